package com.melreza.budget.http;

import com.melreza.budget.AppConfig;
import com.melreza.budget.utils.GsonUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    private static ApiService service;
    private static String url;

    public static synchronized ApiService service() {
        if (service == null || !AppConfig.API_URL.equals(url)) {
            url = AppConfig.API_URL;
            service = new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.defaultGson()))
                    .build().create(ApiService.class);
        }
        return service;
    }
}
