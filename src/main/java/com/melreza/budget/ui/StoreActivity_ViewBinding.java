/*
 * Binds StoreActivity's list, fixed head bar and tab views, and sends clicks on the three tabs to
 * onHeadClick, which picks the item set by the clicked view's id. unbind nulls the activity's
 * fields and detaches the three listeners; like the constructor, it assumes a single bind followed
 * by a single unbind.
 */
package com.melreza.budget.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;

public class StoreActivity_ViewBinding<T extends StoreActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the tab listeners; only the three clickable tabs need such a
   * field.
   */
  private View mainMainView;

  private View mainAuxiView;

  private View mainAllView;

  public StoreActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Views without a click handler are looked up and cast in one call, which throws if the id is
    // missing or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerview'", RecyclerView.class);
    target.mainLayoutHead = Utils.findRequiredViewAsType(source, R.id.main_layout_head, "field 'mainLayoutHead'", LinearLayout.class);
    target.f = Utils.findRequiredViewAsType(source, R.id.f, "field 'f'", FrameLayout.class);
    target.txtLine1 = Utils.findRequiredViewAsType(source, R.id.main_line1, "field 'txtLine1'", TextView.class);
    target.txtLine2 = Utils.findRequiredViewAsType(source, R.id.main_line2, "field 'txtLine2'", TextView.class);
    target.txtLine3 = Utils.findRequiredViewAsType(source, R.id.main_line3, "field 'txtLine3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_main, "field 'txtMain' and method 'onHeadClick'");
    target.txtMain = Utils.castView(view, R.id.main_main, "field 'txtMain'", TextView.class);
    mainMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View is passed through unchanged because onHeadClick takes a View, so no
        // cast step is needed.
        target.onHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_auxi, "field 'txtAuxi' and method 'onHeadClick'");
    target.txtAuxi = Utils.castView(view, R.id.main_auxi, "field 'txtAuxi'", TextView.class);
    mainAuxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_all, "field 'txtAll' and method 'onHeadClick'");
    target.txtAll = Utils.castView(view, R.id.main_all, "field 'txtAll'", TextView.class);
    mainAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recyclerview = null;
    target.mainLayoutHead = null;
    target.f = null;
    target.txtLine1 = null;
    target.txtLine2 = null;
    target.txtLine3 = null;
    target.txtMain = null;
    target.txtAuxi = null;
    target.txtAll = null;

    // Removing each listener releases the final target it captured, so these views no longer
    // reference the activity.
    mainMainView.setOnClickListener(null);
    mainMainView = null;
    mainAuxiView.setOnClickListener(null);
    mainAuxiView = null;
    mainAllView.setOnClickListener(null);
    mainAllView = null;
  }
}
