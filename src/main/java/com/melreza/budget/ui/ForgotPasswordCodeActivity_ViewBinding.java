/*
 * Connects ForgotPasswordCodeActivity to its layout. The constructor stores the code and phone
 * fields in target. It uses the send_code view both as a field and as a click target, and it wires
 * submit to checkCode and register_now to toRegister, each with a debouncing listener. unbind runs
 * the base unbind, then clears the fields and all three listeners.
 */
package com.melreza.budget.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;
import com.melreza.budget.widget.ClearEditText;

public class ForgotPasswordCodeActivity_ViewBinding<T extends ForgotPasswordCodeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These three fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131558573;
  private View view2131558535;
  private View view2131558570;

  public ForgotPasswordCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    // send_code is looked up once, then cast and stored as a field and also given a click
    // listener, so both uses share the same view.
    view2131558573 = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'sendCode'");
    // castView throws if the view is not a TextView.
    target.sendCode = Utils.castView(view2131558573, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131558573.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing stops a quick double tap from starting two countdowns and sending two code
        // requests.
        target.sendCode(p0);
      }
    });
    view2131558535 = Utils.findRequiredView(source, R.id.submit, "method 'checkCode'");
    view2131558535.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCode(p0);
      }
    });
    view2131558570 = Utils.findRequiredView(source, R.id.register_now, "method 'toRegister'");
    view2131558570.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local variable before the base unbind so the fields below can still
    // be cleared.
    T target = this.target;

     super.unbind();
    target.code = null;
    target.phone = null;
    target.sendCode = null;

    // Removing each listener means the views no longer refer back to the activity through the
    // inner listener classes.
    view2131558573.setOnClickListener(null);
    view2131558573 = null;
    view2131558535.setOnClickListener(null);
    view2131558535 = null;
    view2131558570.setOnClickListener(null);
    view2131558570 = null;

  }
}
