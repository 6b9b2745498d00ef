/*
 * Looks up the required ListView for SelectCityActivity's list field and clears that field again
 * in unbind.
 */
package com.melreza.budget.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.melreza.budget.R;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> extends BaseActivity_ViewBinding<T> {
  public SelectCityActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // super.unbind() runs before the field is cleared, matching the order in the other bindings.
    super.unbind();

    target.list = null;
  }
}
