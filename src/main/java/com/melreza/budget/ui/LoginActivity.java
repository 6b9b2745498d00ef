package com.melreza.budget.ui;

import com.melreza.budget.R;

public class LoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
    }
}
