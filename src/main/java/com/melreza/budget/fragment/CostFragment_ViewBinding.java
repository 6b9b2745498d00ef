/*
 * Binds the cost screen's views to CostFragment. The constructor looks up each required view by
 * id, fills the fragment's fields and attaches click listeners that forward to toRegion, toType,
 * submit and AreaMi. The clickable views are kept in fields so unbind can detach their listeners
 * and clear both them and the fragment's fields.
 */
package com.melreza.budget.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;

public class CostFragment_ViewBinding<T extends CostFragment> extends BaseFragment_ViewBinding<T> {

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View miView;
  private View regionView;
  private View typeView;
  private View submitView;

  public CostFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", EditText.class);
    // The mi view is both a field and a click target, so it is found once and then cast instead of
    // being looked up twice.
    View miView = Utils.findRequiredView(source, R.id.mi, "field 'mi' and method 'AreaMi'");
    target.mi = Utils.castView(miView, R.id.mi, "field 'mi'", TextView.class);
    this.miView = miView;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling the
    // fragment method.
    miView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AreaMi(p0);
      }
    });
    View regionView = Utils.findRequiredView(source, R.id.layout_region, "method 'toRegion'");
    this.regionView = regionView;
    regionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegion(p0);
      }
    });
    View typeView = Utils.findRequiredView(source, R.id.layout_type, "method 'toType'");
    this.typeView = typeView;
    typeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toType(p0);
      }
    });
    View submitView = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    this.submitView = submitView;
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind runs, so the fragment's fields can still be
    // cleared through it afterwards.
    T target = this.target;

    super.unbind();

    target.region = null;
    target.type = null;
    target.area = null;
    target.mi = null;

    // Each listener captures the fragment, so detaching them stops the views from referring back
    // to it once unbound.
    miView.setOnClickListener(null);
    miView = null;
    regionView.setOnClickListener(null);
    regionView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
