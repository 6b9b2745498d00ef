package com.melreza.budget.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.budget.MyApp;
import com.melreza.budget.R;
import com.melreza.budget.dialog.LoadingDialog;
import com.melreza.budget.http.Api;
import com.melreza.budget.http.CB;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.pojo.User;
import com.melreza.budget.pojo.VIPConfirm;
import com.melreza.budget.ui.BaseActivity;
import com.melreza.budget.utils.NumberFormat;
import com.melreza.budget.widget.Toast;

/** Shows the VIP offer given as extra 0 and pays for it; a paid user becomes VIP. */
public class PayActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.days)
    TextView days;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        setTitle("开通VIP");
        VIPConfirm bean = getObject(VIPConfirm.class);
        name.setText(bean.getTitle());
        price.setText(NumberFormat.formatSpecialPrice(bean.getPrice()));
        days.setText(bean.getDays() + "天");
    }

    @OnClick(R.id.pay)
    public void pay(View view) {
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        Api.service().pay().enqueue(new CB<Void>() {
            @Override
            public void success(Void data) {
                dialog.dismiss();
                User user = MyApp.getApp().getUser();
                user.setBudgetVip(true);
                MyApp.getApp().saveUser(user);
                finish();
            }

            @Override
            public void error(Msg msg) {
                dialog.dismiss();
                Toast.show(msg);
            }
        });
    }
}
