package com.melreza.budget.pay;

import com.melreza.budget.R;
import com.melreza.budget.ui.BaseActivity;

public class PayActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
    }
}
