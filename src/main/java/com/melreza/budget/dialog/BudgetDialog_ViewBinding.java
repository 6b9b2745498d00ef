/*
 * Connects the confirm and cancel views of a BudgetDialog to its determineOnClick and
 * cancelOnClick methods through debouncing click listeners, and undoes this in unbind. The views
 * are kept so unbind can remove the listeners.
 */
package com.melreza.budget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;

public class BudgetDialog_ViewBinding<T extends BudgetDialog> implements Unbinder {
  protected T target;

  private View view2131558667;

  private View view2131558666;

  public BudgetDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.determine, "method 'determineOnClick'");
    view2131558667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.determineOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelOnClick'");
    view2131558666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind, or one after target was cleared, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558667.setOnClickListener(null);
    view2131558667 = null;
    view2131558666.setOnClickListener(null);
    view2131558666 = null;

    this.target = null;
  }
}
