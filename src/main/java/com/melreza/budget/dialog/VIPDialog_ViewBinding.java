/*
 * Routes clicks on the openvip view of a VIPDialog to openVIP through a debouncing listener and
 * removes that listener again in unbind.
 */
package com.melreza.budget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;

public class VIPDialog_ViewBinding<T extends VIPDialog> implements Unbinder {
  protected T target;

  private View view2131558675;

  public VIPDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.openvip, "method 'openVIP'");
    view2131558675 = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not run
    // openVIP twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVIP(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; the view reference is dropped after its listener is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558675.setOnClickListener(null);
    view2131558675 = null;

    this.target = null;
  }
}
