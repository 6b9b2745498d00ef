/*
 * Wires a LoginActivity to its layout. The constructor looks up the two ClearEditText fields and
 * the three clickable views, failing if any is missing, and routes each click to login, toRegister
 * or toForgot. unbind undoes all of it, and the three views are kept in fields only so unbind can
 * detach their listeners.
 */
package com.melreza.budget.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;
import com.melreza.budget.widget.ClearEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131558535;
  private View view2131558570;
  private View view2131558571;

  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
    view2131558535 = Utils.findRequiredView(source, R.id.submit, "method 'login'");
    // DebouncingOnClickListener ignores a second tap that comes right after the first, so a double
    // tap can't start two login requests.
    view2131558535.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view2131558570 = Utils.findRequiredView(source, R.id.register_now, "method 'toRegister'");
    view2131558570.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister(p0);
      }
    });
    view2131558571 = Utils.findRequiredView(source, R.id.forgot_pwd, "method 'toForgot'");
    view2131558571.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgot(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below can still be
    // cleared whatever the superclass does with its own reference.
    T target = this.target;

     super.unbind();
    target.phone = null;
    target.pwd = null;

    view2131558535.setOnClickListener(null);
    view2131558535 = null;
    view2131558570.setOnClickListener(null);
    view2131558570 = null;
    view2131558571.setOnClickListener(null);
    view2131558571 = null;

  }
}
