package com.melreza.budget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;

public class SaveBudgetDialog_ViewBinding<T extends SaveBudgetDialog> implements Unbinder {
  protected T target;

  private View view2131558676;

  private View view2131558666;

  public SaveBudgetDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view2131558676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view2131558666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558676.setOnClickListener(null);
    view2131558676 = null;
    view2131558666.setOnClickListener(null);
    view2131558666 = null;

    this.target = null;
  }
}
