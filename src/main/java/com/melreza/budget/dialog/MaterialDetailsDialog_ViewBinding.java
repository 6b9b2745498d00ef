/*
 * Routes clicks on the close view of a MaterialDetailsDialog to its close method through a
 * debouncing listener, and removes that listener in unbind.
 */
package com.melreza.budget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;

public class MaterialDetailsDialog_ViewBinding<T extends MaterialDetailsDialog> implements Unbinder {
  protected T target;

  private View view2131558671;

  public MaterialDetailsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131558671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws when called again after the target was cleared; the stored view is released together
    // with its listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558671.setOnClickListener(null);
    view2131558671 = null;

    this.target = null;
  }
}
