/*
 * Sets a new password in one of two modes chosen by the "modify" extra. With 1 it changes the
 * logged-in user's password and asks for the old one; with any other value it resets the password
 * using the phone and code extras sent by ForgotPasswordCodeActivity. initView picks the mode,
 * where the phone number comes from, and which views are shown. submit checks the fields, shows a
 * loading dialog and sends the request for that mode. On success both paths store the new password
 * in the saved user and close the screen; back asks for confirmation before closing.
 */
package com.melreza.budget.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.melreza.budget.widget.ClearEditText;
import com.melreza.budget.widget.Toast;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.old_layout)
    LinearLayout oldLayout;
    @BindView(R.id.old_pwd)
    ClearEditText oldPwd;
    @BindView(R.id.old_line)
    View line;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.pwd)
    ClearEditText pwd;
    @BindView(R.id.okpwd)
    ClearEditText okpwd;
    /**
     * 1 means change mode; any other value means reset mode, including a missing extra, which
     * reads as 0.
     */
    private int modify;
    /**
     * code stays null in change mode and is read only in reset mode.
     */
    private String phone, code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initView() {
        modify = getIntent().getIntExtra("modify", 0);
        if (modify == 1) {
            phone = MyApp.getApp().getUser().getPhone();
            setTitle("修改密码");
            layout.setVisibility(View.GONE);
            oldLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            headLine.setVisibility(View.VISIBLE);
            head.setVisibility(View.GONE);
        } else {
            setTitle("忘记密码");
            phone = getIntent().getStringExtra("phone");
            code = getIntent().getStringExtra("code");
            layout.setVisibility(View.VISIBLE);
            oldLayout.setVisibility(View.GONE);
            headLine.setVisibility(View.GONE);
            head.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.submit)
    public void submit(View view) {
        // Checks run top to bottom and the first one that fails shows its toast. The old password
        // is required only in change mode.
        if (modify==1&&TextUtils.isEmpty(oldPwd.getText())) {
            Toast.show("请输入旧密码");
        } else if (TextUtils.isEmpty(pwd.getText())) {
            Toast.show("请输入新的密码");
        } else if (TextUtils.isEmpty(okpwd.getText())) {
            Toast.show("请再次输入密码");
        } else if (!pwd.getText().toString().equals(okpwd.getText().toString())) {
            Toast.show("确认密码和新密码不符");
        } else {
            // The dialog is dismissed in both the success and the error callbacks.
            final Dialog dialog = new LoadingDialog(this);
            dialog.show();
            if (modify == 1) {
                // Change mode sends the old and new passwords.
                Api.service().forgetPassword(oldPwd.getText().toString(), pwd.getText().toString()).enqueue(new CB<Void>() {
                    @Override
                    public void success(Void o) {

                        dialog.dismiss();
                        Toast.show("密码修改成功");
                        // Updates the saved user so the stored password matches the one just set.
                        User u = MyApp.getApp().getUser();
                        u.setPassword(pwd.getText().toString());
                        MyApp.getApp().saveUser(u);
                        finish();
                    }

                    @Override
                    public void error(Msg msg) {
                        dialog.dismiss();
                        Toast.show(msg.getMsg());
                    }
                });

            } else {
                // Reset mode sends okpwd, which the check above made equal to pwd, with the phone
                // and code from the previous screen.
                Api.service().resetPwd(okpwd.getText().toString(), phone, code).enqueue(new CB<Void>() {
                    @Override
                    public void success(Void aVoid) {
                        dialog.dismiss();
                        Toast.show("密码修改成功");
                        User u = MyApp.getApp().getUser();
                        u.setPassword(pwd.getText().toString());
                        MyApp.getApp().saveUser(u);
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

    }

    @OnClick(R.id.register_now)
    public void toReg(View view) {
        startActivity(new Intent(this, RegisterActivity.class));

    }

    @Override
    public void onBackPressed() {
        // Back only shows a confirmation. OK finishes the screen and cancel keeps it open;
        // super.onBackPressed is never called, so back never closes the screen directly.
        new AlertDialog.Builder(this).setMessage("你确定放弃修改密码").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setNegativeButton(android.R.string.cancel, null).create().show();
    }
}
