/*
 * Handles the first step of a password reset. It asks the server to text a code to a phone number,
 * checks that code with the server, then passes the phone and code to ForgotPasswordActivity and
 * closes. The static requestCode starts a 60-second countdown on the given button, locking it
 * while it counts, and sends the code request; an error cancels the countdown and restores the
 * button. The returned timer is kept so onDestroy can cancel it.
 */
package com.melreza.budget.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.budget.R;
import com.melreza.budget.http.Api;
import com.melreza.budget.http.CB;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.widget.ClearEditText;
import com.melreza.budget.widget.Toast;

public class ForgotPasswordCodeActivity extends BaseActivity {


    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.send_code)
    TextView sendCode;
    /**
     * Holds only the most recently started timer; a new sendCode call replaces the reference.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password_code;
    }

    @Override
    protected void initView() {
        setTitle("忘记密码");
    }

    @OnClick(R.id.send_code)
    public void sendCode(View view) {
        if (TextUtils.isEmpty(phone.getText())) {
            Toast.show("请输入手机号");
        } else {
            countDownTimer = requestCode(sendCode, phone.getText().toString(), "reset");
        }
    }

    /** Asks the server to text a code of the given type and counts sendCode down until it may ask again. */
    static CountDownTimer requestCode(final TextView sendCode, String phone, String type) {
        // The timer runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds by
        // integer division, so 42300 ms left shows "42s". onFinish enables the button again with
        // the text "重发".
        final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button locked until onFinish or an error
                // enables it again.
                sendCode.setEnabled(false);
                sendCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                sendCode.setEnabled(true);
                sendCode.setText("重发");
            }
        };
        // The countdown starts before the request is sent, so the button counts down while the
        // request is still pending.
        countDownTimer.start();
        Api.service().code(phone, type).enqueue(new CB<Void>() {
            @Override
            public void success(Void user) {

                Toast.show("发送成功");
            }

            @Override
            public void error(Msg msg) {
                // On error the countdown stops and the original label comes back, so the user can
                // ask again at once.
                countDownTimer.cancel();
                sendCode.setEnabled(true);
                sendCode.setText("获取验证码");
                Toast.show(msg.getMsg());
            }
        });
        return countDownTimer;
    }

    @OnClick(R.id.submit)
    public void checkCode(View view) {
        // Only checks that both fields are non-empty; the server decides whether the code is
        // valid.
        if (TextUtils.isEmpty(phone.getText())) {
            Toast.show("请输入手机号");
        } else if (TextUtils.isEmpty(code.getText())) {
            Toast.show("请输入验证码");
        } else {

            Api.service().checkCode(phone.getText().toString(),code.getText().toString()).enqueue(new CB<Void>() {
                @Override
                public void success(Void o) {
                    Intent to = new Intent(ForgotPasswordCodeActivity.this, ForgotPasswordActivity.class);
                    // ForgotPasswordActivity reads these extras under the same keys in its reset
                    // mode.
                    to.putExtra("code", code.getText().toString());
                    to.putExtra("phone", phone.getText().toString());
                    startActivity(to);
                    // Closing this screen means back from the next screen does not return to the
                    // code step.
                    finish();
                }
                @Override
                public void error(Msg msg) {
                    Toast.show(msg.getMsg());
                }
            });
        }

    }


    @OnClick(R.id.register_now)
    public void toRegister(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from changing sendCode after the activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
