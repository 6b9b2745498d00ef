package com.melreza.budget.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.utils.GsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands on the first field of a GraphQL answer's data, or its first error; HTTP errors as CB does. */
public abstract class GraphqlCB<T> implements Callback<JsonObject> {

    public abstract void success(T data);

    public abstract void error(Msg msg);

    private final CB<JsonObject> cb = new CB<JsonObject>() {
        @Override
        public void success(JsonObject body) {
            JsonArray errors = body.getAsJsonArray("errors");
            if (errors != null && errors.size() > 0) {
                GraphqlCB.this.error(new Msg(errors.get(0).getAsJsonObject().get("message").getAsString()));
                return;
            }
            JsonObject data = body.getAsJsonObject("data");
            Type type = ((ParameterizedType) GraphqlCB.this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            GraphqlCB.this.success(GsonUtils.defaultGson().<T>fromJson(data.entrySet().iterator().next().getValue(), type));
        }

        @Override
        public void error(Msg msg) {
            GraphqlCB.this.error(msg);
        }
    };

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        cb.onResponse(call, response);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        cb.onFailure(call, t);
    }
}
