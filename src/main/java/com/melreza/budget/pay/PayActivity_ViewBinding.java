package com.melreza.budget.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;
import com.melreza.budget.ui.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding<T extends PayActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131558680;

  public PayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "method 'pay'");
    view2131558680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.name = null;
    target.price = null;
    target.days = null;

    view2131558680.setOnClickListener(null);
    view2131558680 = null;
  }
}
