/*
 * One Gson instance is shared by every caller instead of a new one being built each time.
 */
package com.melreza.budget.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static Gson defaultGson() {
        return gson;
    }
}
