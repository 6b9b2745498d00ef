/*
 * Walks the account screens end to end against the local server: registering, logging in and out,
 * editing the nickname, changing and resetting the password, replacing the head image, and the
 * field and server checks. Tests reach each screen the way a user does, through MainActivity's
 * user menu item, whose target changes with the login state. account creates a logged-in user
 * directly through the API, taking the verification code from BudgetServer.codes. All helpers
 * share one pattern: type text, click, idle the main looper, then await the asynchronous reply or
 * toast.
 */
package com.melreza.budget.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.melreza.budget.MyApp;
import com.melreza.budget.R;
import com.melreza.budget.Server;
import com.melreza.budget.http.Api;
import com.melreza.budget.pojo.User;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.BudgetServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Server.start();
    }

    @Test
    public void registers() throws Exception {
        LoginActivity login = menu(LoginActivity.class);
        click(login, R.id.register_now);
        // The register screen is opened from the intent the login screen started, so the test
        // follows the real navigation.
        ActivityController<RegisterActivity> c = open(login, RegisterActivity.class);
        Activity r = c.get();
        code(r, "13900000001");
        // After a code has been sent the send button stays disabled, so it cannot be pressed again
        // at once.
        assertFalse(Server.view(r, R.id.send_code).isEnabled());
        type(r, R.id.pwd, "p1");
        click(r, R.id.submit);
        Server.await(r::isFinishing);
        assertTrue(MyApp.getApp().isLogin());
        assertEquals("p1", MyApp.getApp().getUser().getPassword());
        // The register screen is torn down before the test ends so its countdown does not keep
        // running.
        destroy(c);
    }

    @Test
    public void logsOutAndIn() throws Exception {
        account("13900000002", "p2");
        // Pressing submit on the settings screen logs out, and the next login screen shows the
        // last phone number already filled in.
        click(menu(UserSettingActivity.class), R.id.submit);
        assertFalse(MyApp.getApp().isLogin());
        Activity login = menu(LoginActivity.class);
        assertEquals("13900000002", text(login, R.id.phone));
        logIn(login, "p2");
    }

    @Test
    public void changesNickname() throws Exception {
        account("13900000003", "p3");
        Activity s = menu(UserSettingActivity.class);
        assertEquals("13900000003", text(s, R.id.user_name));
        type(s, R.id.user_name, "老王");
        s.onOptionsItemSelected(new RoboMenuItem(R.id.complete));
        Server.await(s::isFinishing);
        assertEquals("老王", MyApp.getApp().getUser().getUserName());
        // Saving the nickname must keep the locally held password, and the server must return the
        // new nickname at the next login.
        assertEquals("p3", MyApp.getApp().getUser().getPassword());
        assertEquals("老王", Api.service().login("13900000003", "p3").execute().body().getUserName());
    }

    @Test
    public void modifiesPassword() throws Exception {
        account("13900000004", "old");
        Activity s = menu(UserSettingActivity.class);
        click(s, R.id.modify_pwd);
        Activity f = open(s, ForgotPasswordActivity.class).get();
        type(f, R.id.old_pwd, "old");
        newPassword(f, "new");
        // Logging out makes the user menu open the login screen again, so the new password can be
        // tried there.
        MyApp.getApp().logout();
        logIn(menu(LoginActivity.class), "new");
    }

    @Test
    public void resetsForgottenPassword() throws Exception {
        account("13900000005", "old");
        MyApp.getApp().logout();
        Activity login = menu(LoginActivity.class);
        click(login, R.id.forgot_pwd);
        ActivityController<ForgotPasswordCodeActivity> c = open(login, ForgotPasswordCodeActivity.class);
        code(c.get(), "13900000005");
        click(c.get(), R.id.submit);
        Server.await(c.get()::isFinishing);
        // The reset screen is opened from the code screen's started intent before that screen is
        // destroyed.
        Activity f = open(c.get(), ForgotPasswordActivity.class).get();
        destroy(c);
        newPassword(f, "new");
        logIn(login, "new");
    }

    @Test
    public void changesHead() throws Exception {
        account("13900000006", "p6");
        Activity s = menu(UserSettingActivity.class);
        // Dialog item 1 starts the gallery with request code 2, item 0 starts the camera with
        // request code 1.
        IntentForResult gallery = choose(s, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals(2, gallery.requestCode);
        IntentForResult camera = choose(s, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1, camera.requestCode);
        shadowOf(s).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // A camera result starts a crop with request code 0 whose input is the file the camera was
        // told to write to.
        IntentForResult crop = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.intent.getData());
        assertEquals(0, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            // A 4×4 PNG is written where the crop was told to save, so the head image can be
            // checked by its width of 4.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(s).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals(4, Server.<ImageView>view(s, R.id.img).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void screensCheckTheirFields() {
        Activity a = menu(LoginActivity.class);
        // Login checks the phone before the password, so an empty form shows the phone message
        // first.
        refuse(a, R.id.submit, "请输入手机号");
        type(a, R.id.phone, "1");
        refuse(a, R.id.submit, "请输入密码");
        a = Robolectric.setupActivity(RegisterActivity.class);
        refuse(a, R.id.send_code, "请输入手机号");
        refuse(a, R.id.submit, "请输入手机号");
        type(a, R.id.phone, "1");
        refuse(a, R.id.submit, "请输入验证码");
        type(a, R.id.code, "1");
        refuse(a, R.id.submit, "请输入密码");
        a = Robolectric.setupActivity(ForgotPasswordCodeActivity.class);
        refuse(a, R.id.send_code, "请输入手机号");
        refuse(a, R.id.submit, "请输入手机号");
        type(a, R.id.phone, "1");
        refuse(a, R.id.submit, "请输入验证码");
        a = Robolectric.setupActivity(ForgotPasswordActivity.class);
        type(a, R.id.pwd, "a");
        type(a, R.id.okpwd, "b");
        refuse(a, R.id.submit, "确认密码和新密码不符");
        a = Robolectric.setupActivity(UserSettingActivity.class);
        type(a, R.id.user_name, "  ");
        a.onOptionsItemSelected(new RoboMenuItem(R.id.complete));
        // A nickname of only spaces is refused, which means it is trimmed before the empty check.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalsShowAsToasts() throws Exception {
        Activity a = Robolectric.setupActivity(RegisterActivity.class);
        type(a, R.id.phone, "13900000070");
        type(a, R.id.code, "1");
        type(a, R.id.pwd, "p");
        click(a, R.id.submit);
        // The local server rejects the made-up code 1, and its message must appear as a toast.
        toast("验证码错误");
        type(a, R.id.phone, " ");
        click(a, R.id.send_code);
        TextView send = Server.view(a, R.id.send_code);
        // When the server refuses a send, the button must be enabled again with its starting
        // label.
        Server.await(send::isEnabled);
        assertEquals("获取验证码", send.getText().toString());
        a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.phone, "13900000070");
        type(a, R.id.pwd, "bad");
        click(a, R.id.submit);
        toast("手机号或密码错误");
    }

    private static void account(String phone, String pwd) throws Exception {
        Api.service().code(phone, "register").execute();
        // register expects the code the server just issued for this phone, which is read from
        // BudgetServer.codes.
        User u = Api.service().register(phone, BudgetServer.codes.get(phone), pwd).execute().body();
        // The password is set on the returned user before login, so later checks can compare the
        // stored password.
        u.setPassword(pwd);
        MyApp.getApp().login(u);
    }

    private static <T extends Activity> T menu(Class<T> cls) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The user menu item opens LoginActivity when logged out and UserSettingActivity when
        // logged in.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.user));
        return open(main, cls).get();
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails fast if navigation went to a different screen than the caller expects.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup();
    }

    private static void code(Activity a, String phone) throws Exception {
        // The old code is removed first, so the await waits for the code from this send, not a
        // leftover one.
        BudgetServer.codes.remove(phone);
        type(a, R.id.phone, phone);
        click(a, R.id.send_code);
        Server.await(() -> BudgetServer.codes.containsKey(phone));
        type(a, R.id.code, BudgetServer.codes.get(phone));
    }

    private static void destroy(ActivityController<?> c) {
        c.destroy(); // its countdown must stop with it
        // The clock is moved 61 seconds ahead so that any delayed task due in that span runs now,
        // not in a later test step.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
    }

    private static IntentForResult choose(Activity s, int item) {
        click(s, R.id.modify_head);
        // Picks an entry of the head-source dialog and returns the request it started.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(item);
        return shadowOf(s).getNextStartedActivityForResult();
    }

    private static void newPassword(Activity f, String pwd) throws Exception {
        type(f, R.id.pwd, pwd);
        type(f, R.id.okpwd, pwd);
        click(f, R.id.submit);
        toast("密码修改成功");
    }

    private static void logIn(Activity login, String pwd) throws Exception {
        type(login, R.id.pwd, pwd);
        click(login, R.id.submit);
        Server.await(() -> MyApp.getApp().isLogin() && login.isFinishing());
    }

    private static String text(Activity a, int id) {
        return Server.<TextView>view(a, id).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        Server.<TextView>view(a, id).setText(s);
    }

    private static void click(Activity a, int id) {
        Server.view(a, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void refuse(Activity a, int id, String msg) {
        // Resetting first makes sure an older toast cannot pass the check.
        ShadowToast.reset();
        click(a, id);
        assertEquals(msg, ShadowToast.getTextOfLatestToast());
    }

    private static void toast(String msg) throws Exception {
        Server.await(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        // Reset after a match so that the next toast helper call waits for a fresh message.
        ShadowToast.reset();
    }
}
