/*
 * Signs the user in by phone and password. initView pre-fills the phone from the user MyApp
 * already holds. login checks both fields, shows a LoadingDialog and posts the request through
 * Api. The CB callback then either hands the returned User to MyApp.login and closes the screen,
 * or shows the server's message. The other two buttons open registration, which replaces this
 * screen, or the forgotten-password flow, which comes back here.
 */
package com.melreza.budget.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.budget.MyApp;
import com.melreza.budget.R;
import com.melreza.budget.dialog.LoadingDialog;
import com.melreza.budget.http.Api;
import com.melreza.budget.http.CB;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.pojo.User;
import com.melreza.budget.widget.ClearEditText;
import com.melreza.budget.widget.Toast;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.pwd)
    ClearEditText pwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setTitle("登录");
        phone.setText(MyApp.getApp().getUser().getPhone());
    }

    @OnClick(R.id.submit)
    public void login(View view) {
        if (TextUtils.isEmpty(phone.getText())) {
            Toast.show("请输入手机号");
        } else if (TextUtils.isEmpty(pwd.getText())) {
            Toast.show("请输入密码");
        } else {
            // The dialog is dismissed in both callbacks, so it stays up until the request ends
            // either way.
            final Dialog dialog = new LoadingDialog(this);
            dialog.show();
            final String password = pwd.getText().toString();
            Api.service().login(phone.getText().toString(), password).enqueue(new CB<User>() {
                @Override
                public void success(User user) {
                    dialog.dismiss();
                    // The returned User is given the password that was typed, so the object passed
                    // to MyApp.login carries it.
                    user.setPassword(password);
                    MyApp.getApp().login(user);
                    finish();
                }

                @Override
                public void error(Msg msg) {
                    dialog.dismiss();
                    Toast.show(msg.getMsg());
                }
            });
        }
    }

    @OnClick(R.id.register_now)
    public void toRegister(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
        // Finishing here means Back from registration doesn't land on this screen again; toForgot
        // leaves it in place.
        finish();
    }

    @OnClick(R.id.forgot_pwd)
    public void toForgot(View view) {
        startActivity(new Intent(this, ForgotPasswordCodeActivity.class));
    }
}
