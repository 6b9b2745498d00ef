package com.melreza.budget.http;

import com.melreza.budget.pojo.Msg;
import com.melreza.budget.utils.GsonUtils;
import com.melreza.budget.utils.TLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CB<T> implements Callback<T> {

    public abstract void success(T data);

    public abstract void error(Msg msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(response.body());
            return;
        }
        Msg msg = null;
        try {
            msg = GsonUtils.defaultGson().fromJson(response.errorBody().string(), Msg.class);
        } catch (Exception e) {
            TLog.e(e.getMessage());
        }
        error(msg != null && msg.getMsg() != null ? msg : new Msg("服务器错误 " + response.code()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        TLog.e(t.getMessage());
        error(new Msg("网络连接失败"));
    }
}
