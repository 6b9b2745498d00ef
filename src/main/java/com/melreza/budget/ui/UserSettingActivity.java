/*
 * Lets the signed-in user edit their profile. The nickname field is filled from the user stored in
 * MyApp. The complete menu item sends the nickname through Api.service().modifyInfo and saves the
 * returned user with the earlier password put back on it. The header button opens a dialog to take
 * a photo or pick one from the gallery; the image goes to ImageUtils.startActionCrop, and the
 * cropped file is shown when request 0 returns. initUserInfo runs in initView and again on every
 * onResume, so the name and cached password are re-read whenever the screen comes back.
 */
package com.melreza.budget.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.budget.MyApp;
import com.melreza.budget.R;
import com.melreza.budget.dialog.LoadingDialog;
import com.melreza.budget.http.Api;
import com.melreza.budget.http.CB;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.pojo.User;
import com.melreza.budget.utils.ImageUtils;
import com.melreza.budget.views.CircleImageView;
import com.melreza.budget.widget.Toast;

import java.io.File;

/**
 * 个人资料设置
 */
public class UserSettingActivity extends BaseActivity {
    @BindView(R.id.img)
    CircleImageView img;
    private User user;
    @BindView(R.id.user_name)
    EditText userName;
    /**
     * Password of the stored user, read by initUserInfo so it can be set on the user returned by
     * modifyInfo before that object is saved.
     */
    private String pwd;
    /**
     * Content URI of the camera output file, kept from the dialog until request 1 returns so it
     * can be handed to cropping.
     */
    private Uri origUri;
    /**
     * Set when cropping starts after request 1 or 2, and read when request 0 returns to show the
     * result.
     */
    private Uri cropUri;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initView() {
        setTitle("资料设置");
        initUserInfo();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.complete,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 完成编辑，提交修改后的昵称
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id==R.id.complete){
            // Blank or whitespace-only names are rejected before any request, and returning false
            // leaves the event unhandled.
            if(TextUtils.isEmpty(userName.getText().toString().trim())){
                Toast.show("请输入昵称");
                return false;
            }
            final LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            Api.service().modifyInfo(userName.getText().toString())
                    .enqueue(new CB<User>() {
                        @Override
                        public void success(User user) {
                            dialog.dismiss();
                            // The returned user is saved whole, so the cached password is copied
                            // onto it first to keep the stored credentials.
                            user.setPassword(pwd);
                            MyApp.getApp().saveUser(user);
                            Toast.show("完成");
                            // RESULT_OK tells the calling screen that the profile changed before
                            // this one closes.
                            setResult(RESULT_OK);
                            onBackPressed();
                        }

                        @Override
                        public void error(Msg msg) {
                            dialog.dismiss();
                            Toast.show(msg.toString());
                        }
                    });
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }
    }



    /**
     * 进入忘记密码界面实现修改密码功能
     */
    @OnClick(R.id.modify_pwd)
    public void modifyPwd(View v){
        Intent i = new Intent(this, ForgotPasswordActivity.class);
        i.putExtra("modify",1);
        startActivity(i);
    }

    @OnClick(R.id.modify_head)
    public void modifyHead(View v){
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped item's index: 0 is the camera entry and 1 the gallery entry.
                if (which == 0) {
                    // The photo file goes in the external cache dir and is exposed through the
                    // FileProvider authority so the camera app can write to it. The millisecond
                    // timestamp gives each capture its own name.
                    origUri = FileProvider.getUriForFile(UserSettingActivity.this, "com.melreza.budget.fileprovider", new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg"));
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, origUri), 1);
                } else {
                    // Gallery picks use request code 2, and their URI arrives in the result
                    // intent's data.
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
                }
            }
        }).show();
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.submit)
    public void submit(View v){
        // Logs out through MyApp, then returns RESULT_OK so the caller can react before this
        // screen finishes.
        MyApp.getApp().logout();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
    }

    /**
     * 初始化该界面用户的资料
     */
    private void initUserInfo(){
        user = MyApp.getApp().getUser();
        userName.setText(user.getUserName());
        pwd = user.getPassword();
        // Moves the cursor to the end of the loaded name.
        userName.setSelection(userName.getText().toString().length());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // Cancelled or failed results are dropped, so a cancelled crop keeps the current image.
        if(resultCode!=RESULT_OK) return;
        switch (requestCode){
            case 1:
                cropUri = ImageUtils.startActionCrop(this, origUri);
                break;
            case 2:
                cropUri = ImageUtils.startActionCrop(this,imageReturnIntent.getData());
                break;
            // Request 0 shows whatever file cropUri points to, which was set when cropping
            // started.
            case 0:
                showImage(cropUri);
                break;
        }
    }

    private void showImage(Uri uri) {
        // Decodes straight from the URI's path, so this works only when cropUri holds a
        // file-system path.
        img.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }
}
