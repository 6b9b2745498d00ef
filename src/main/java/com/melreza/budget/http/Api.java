package com.melreza.budget.http;

import android.os.Handler;
import android.os.Looper;

import com.melreza.budget.AppConfig;
import com.melreza.budget.utils.GsonUtils;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    private static ApiService service;
    private static String url;

    public static synchronized ApiService service() {
        if (service == null || !AppConfig.API_URL.equals(url)) {
            url = AppConfig.API_URL;
            service = new Retrofit.Builder().baseUrl(url)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.defaultGson()))
                    .build().create(ApiService.class);
        }
        return service;
    }
}
