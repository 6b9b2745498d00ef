/*
 * Connects ForgotPasswordActivity to its layout. The constructor stores the two layouts, the three
 * password fields, the heading and two divider views in target. It attaches debouncing click
 * listeners to submit and register_now that call target.submit and target.toReg. unbind runs the
 * base unbind, then clears every field and both listeners.
 */
package com.melreza.budget.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;
import com.melreza.budget.widget.ClearEditText;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These two fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131558535;
  private View view2131558570;

  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.oldLayout = Utils.findRequiredViewAsType(source, R.id.old_layout, "field 'oldLayout'", LinearLayout.class);
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", ClearEditText.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    // line and headLine are looked up without a type cast because the fields are declared as View.
    target.line = Utils.findRequiredView(source, R.id.old_line, "field 'line'");
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
    target.okpwd = Utils.findRequiredViewAsType(source, R.id.okpwd, "field 'okpwd'", ClearEditText.class);
    view2131558535 = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    // The debouncing listener drops rapid repeat taps on submit, which would otherwise start a
    // second request.
    view2131558535.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view2131558570 = Utils.findRequiredView(source, R.id.register_now, "method 'toReg'");
    view2131558570.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReg(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local variable before the base unbind so the field clearing below
    // has the activity to write to.
    T target = this.target;

     super.unbind();
    target.layout = null;
    target.oldLayout = null;
    target.oldPwd = null;
    target.head = null;
    target.line = null;
    target.headLine = null;
    target.pwd = null;
    target.okpwd = null;

    // Removing both listeners means the views no longer refer back to the activity through the
    // inner listener classes.
    view2131558535.setOnClickListener(null);
    view2131558535 = null;
    view2131558570.setOnClickListener(null);
    view2131558570 = null;

  }
}
