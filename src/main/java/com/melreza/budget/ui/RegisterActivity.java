/*
 * Creates an account from phone, SMS code and password. sendCode has
 * ForgotPasswordCodeActivity.requestCode send a "register" code and keeps the CountDownTimer it
 * returns. register checks all three fields and posts them through Api, and on success the
 * returned User is logged in through MyApp before the screen closes. The timer is cancelled in
 * onDestroy so it stops once the screen is gone.
 */
package com.melreza.budget.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.budget.MyApp;
import com.melreza.budget.R;
import com.melreza.budget.http.Api;
import com.melreza.budget.http.CB;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.pojo.User;
import com.melreza.budget.widget.ClearEditText;
import com.melreza.budget.widget.Toast;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.pwd)
    ClearEditText pwd;
    @BindView(R.id.send_code)
    TextView sendCode;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitle("注册");
    }

    @OnClick(R.id.send_code)
    public void sendCode(View view) {
        if (TextUtils.isEmpty(phone.getText())) {
            Toast.show("请输入手机号");
            return;
        }
        // The returned timer is kept only so onDestroy can cancel it; pressing again replaces the
        // reference.
        countDownTimer = ForgotPasswordCodeActivity.requestCode(sendCode, phone.getText().toString(), "register");
    }

    @OnClick(R.id.submit)
    public void register(View view) {
        if (TextUtils.isEmpty(phone.getText())) {
            Toast.show("请输入手机号");
        } else if (TextUtils.isEmpty(code.getText())) {
            Toast.show("请输入验证码");
        } else if (TextUtils.isEmpty(pwd.getText())) {
            Toast.show("请输入密码");
        } else {
            final String password = pwd.getText().toString();
            Api.service().register(phone.getText().toString(), code.getText().toString(), password).enqueue(new CB<User>() {
                @Override
                public void success(User user) {
                    // As in login, the typed password is put on the returned User before it goes
                    // to MyApp.login.
                    user.setPassword(password);
                    MyApp.getApp().login(user);
                    finish();
                }

                @Override
                public void error(Msg msg) {
                    // A failure only shows the server's message; the screen and the entered fields
                    // stay as they were.
                    Toast.show(msg.getMsg());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
