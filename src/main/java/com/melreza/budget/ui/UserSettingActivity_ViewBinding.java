/*
 * Connects UserSettingActivity to its layout. The constructor finds img and userName by id and
 * stores them in the activity's fields. It hooks the modify_pwd, modify_head and submit views to
 * modifyPwd, modifyHead and submit through debouncing click listeners. unbind reverses all of this
 * by clearing the fields and the listeners.
 */
package com.melreza.budget.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;
import com.melreza.budget.views.CircleImageView;

public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View view2131558645;
  private View view2131558643;
  private View view2131558535;

  public UserSettingActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // Fails if the id is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd, "method 'modifyPwd'");
    view2131558645 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start the
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_head, "method 'modifyHead'");
    view2131558643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131558535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind runs, so it can still be reached
    // afterwards.
    T target = this.target;

    super.unbind();
    target.img = null;
    target.userName = null;

    // Detaching the listeners and nulling the fields drops the references back to the activity.
    view2131558645.setOnClickListener(null);
    view2131558645 = null;
    view2131558643.setOnClickListener(null);
    view2131558643 = null;
    view2131558535.setOnClickListener(null);
    view2131558535 = null;
  }
}
