package com.melreza.budget.http;

import com.google.gson.JsonObject;
import com.melreza.budget.pojo.City;
import com.melreza.budget.pojo.CostList;
import com.melreza.budget.pojo.User;
import com.melreza.budget.pojo.VIPConfirm;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @POST("locationCity")
    Call<City> locationCity();

    @GET("graphql")
    Call<JsonObject> budgets(@Query("query") String query);

    @FormUrlEncoded
    @POST("code")
    Call<Void> code(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("checkCode")
    Call<Void> checkCode(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("register")
    Call<User> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("login")
    Call<User> login(@Field("phone") String phone, @Field("password") String password);

    @POST("logout")
    Call<User> logout();

    @FormUrlEncoded
    @POST("resetPwd")
    Call<Void> resetPwd(@Field("password") String password, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("forgetPassword")
    Call<Void> forgetPassword(@Field("oldPassword") String oldPassword, @Field("password") String password);

    @FormUrlEncoded
    @POST("modifyInfo")
    Call<User> modifyInfo(@Field("userName") String userName);

    @FormUrlEncoded
    @POST("saveBudget")
    Call<CostList> saveBudget(@Field("name") String name, @Field("data") String data);

    @POST("vipConfirm")
    Call<VIPConfirm> vipConfirm();

    @POST("pay")
    Call<Void> pay();
}
