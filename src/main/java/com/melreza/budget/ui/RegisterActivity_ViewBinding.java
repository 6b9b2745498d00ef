/*
 * Wires a RegisterActivity to its layout. The three ClearEditText fields and the send_code view
 * are looked up and must exist. send_code is both stored in the sendCode field and wired to
 * sendCode(), and submit is wired to register(). unbind clears the fields and detaches both
 * listeners.
 */
package com.melreza.budget.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;
import com.melreza.budget.widget.ClearEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131558573;
  private View view2131558535;

  public RegisterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
    view2131558573 = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'sendCode'");
    // The view found above is cast, not looked up again, so the field and the click listener share
    // one object.
    target.sendCode = Utils.castView(view2131558573, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131558573.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode(p0);
      }
    });
    // Only the click is bound here, so the submit view is kept in a field just so unbind can
    // detach its listener.
    view2131558535 = Utils.findRequiredView(source, R.id.submit, "method 'register'");
    view2131558535.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

     super.unbind();
    target.phone = null;
    target.code = null;
    target.pwd = null;
    target.sendCode = null;

    view2131558573.setOnClickListener(null);
    view2131558573 = null;
    view2131558535.setOnClickListener(null);
    view2131558535 = null;

  }
}
