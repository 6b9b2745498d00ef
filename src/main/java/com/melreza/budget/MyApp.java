/*
 * Application subclass that keeps the single app instance, sets up the image loader at start, and
 * manages the logged-in user. The user is cached in memory and persisted to a private preferences
 * file. getUser lazily rebuilds it from that file and saveUser writes it back. login and logout
 * flip an in-memory flag; login also broadcasts a login event, while logout trims the stored data
 * and calls the backend. Every broadcast uses one shared intent action, carrying an action name
 * and an optional JSON payload.
 */
package com.melreza.budget;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melreza.budget.R;
import com.melreza.budget.http.Api;
import com.melreza.budget.http.CB;
import com.melreza.budget.pojo.City;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.pojo.User;
import com.melreza.budget.utils.CyptoUtils;
import com.melreza.budget.utils.GsonUtils;
import com.melreza.budget.utils.TDevice;
import com.melreza.budget.utils.TLog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

public class MyApp extends Application {

    /**
     * Set in onCreate; getApp returns null before that runs.
     */
    private static MyApp _instance;
    private City _city = null;
    private User _user;

    /**
     * Held only in memory, so it starts false in every new process even when credentials are
     * stored.
     */
    private boolean _islogin = false;

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
        TDevice.init(this);

        initImageLoader();
        dailyPushStart();
    }

    private void dailyPushStart() {

    }


    private void initImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_product_no_image) // 设置图片加载或解码过程中发生错误显示的图片
                .showImageForEmptyUri(R.drawable.ic_product_no_image) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.ic_product_no_image) // 设置图片在下载期间显示的图片
                .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                .cacheInMemory(true)// 是否使用内存缓存
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new BaseImageDownloader(this) {
                    @Override
                    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
                        // Adds a User-agent header to every image request on top of the default
                        // connection.
                        HttpURLConnection conn = super.createConnection(url, extra);
                        conn.setRequestProperty("User-agent", "Mozilla/4.0");
                        return conn;
                    }
                })
                .defaultDisplayImageOptions(options)
                .build();

        ImageLoader.getInstance().init(config);
    }

    public void sendBroadcast(String action, Object value) {
        sendBroadcast(this, action, value);
    }

    /**
     * Does nothing when action is null. When value is null the intent goes out without a data
     * extra; otherwise value is serialized with Gson into the data extra as JSON.
     */
    public static void sendBroadcast(Context context, String action, Object value) {
        if (action != null) {
            Intent intent = new Intent("com.melreza.pcw_store.commone_action");
            intent.putExtra("action", action);
            if (value != null)
                intent.putExtra("data", GsonUtils.defaultGson().toJson(value));
            context.sendBroadcast(intent);
        }
    }

    public static MyApp getApp() {
        return _instance;
    }

    /**
     * Builds the user once from the preferences file and caches it. If any read fails, the failure
     * is logged and the partly filled user is still returned and cached.
     */
    public User getUser() {
        if (_user != null) return _user;
        _user = new User();
        try {
            SharedPreferences sp = getSharedPreferences("budgetlitelogin", MODE_PRIVATE);

            _user.setUserName(sp.getString("username", null));
            _user.setPhone(sp.getString("phone", null));

            _user.setPassword(CyptoUtils.decode("budget.example", sp.getString("password", null)));
            _user.setBudgetVip(sp.getBoolean("budeget_vip", false));
            // An end_time of 0 means no end date, matching dateToLong, so a user saved without one
            // comes back with it unset.
            long l = sp.getLong("end_time", 0);
            if (l != 0) {
                _user.setEndTime(new Date(l));
            }

        } catch (Exception e) {
            TLog.e(e.getMessage());
        }
        return _user;
    }

    public void saveUser(User user) {
        this._user = user;
        SharedPreferences sp = getSharedPreferences("budgetlitelogin", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // All fields go through one editor and are committed synchronously. The password is stored
        // encoded with CyptoUtils and decoded with the same key in getUser.
        editor.putString("username", user.getUserName()).putString("phone", user.getPhone()).putString("password", CyptoUtils.encode("budget.example", user.getPassword()))
                .putBoolean("budeget_vip", user.isBudgetVip()).putLong("end_time", dateToLong(user.getEndTime())).commit();
    }

    public static long dateToLong(Date date) {
        return date == null ? 0 : date.getTime();
    }

    public boolean isLogin() {
        return _islogin;
    }

    public void login(User user) {
        _islogin = true;
        sendBroadcast("login", null);
        saveUser(user);
    }

    public void logout() {
        _islogin = false;
        // Only the password and VIP flag are removed; username, phone and end time stay. Clearing
        // _user makes the next getUser rebuild the user from what remains.
        SharedPreferences sp = getSharedPreferences("budgetlitelogin", MODE_PRIVATE);
        sp.edit().remove("password").commit();
        sp.edit().remove("budeget_vip").commit();
        _user = null;
        Api.service().logout().enqueue(new CB<User>() {
            @Override
            public void success(User data) {

            }

            @Override
            public void error(Msg error) {

            }
        });

    }
}
