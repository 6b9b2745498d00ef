/*
 * Fills the msg, delete and modify fields of a DeleteModifyDialog from the given view and routes
 * clicks on delete and modify to the dialog's methods of the same names. unbind nulls those fields
 * and removes the listeners, so the dialog must not use them afterwards.
 */
package com.melreza.budget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;

public class DeleteModifyDialog_ViewBinding<T extends DeleteModifyDialog> implements Unbinder {
  protected T target;

  private View view2131558534;

  private View view2131558669;

  public DeleteModifyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'delete'");
    // The same view serves as both the field and the click source and is cast to TextView; a view
    // of another type makes this fail.
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view2131558534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify, "field 'modify' and method 'modify'");
    target.modify = Utils.castView(view, R.id.modify, "field 'modify'", TextView.class);
    view2131558669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reads target into a local first; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msg = null;
    target.delete = null;
    target.modify = null;

    view2131558534.setOnClickListener(null);
    view2131558534 = null;
    view2131558669.setOnClickListener(null);
    view2131558669 = null;

    this.target = null;
  }
}
