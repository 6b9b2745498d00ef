/*
 * Keeps the application context for code that has none of its own, such as Toast; getContext
 * returns null until init has run.
 */
package com.melreza.budget.utils;

import android.content.Context;

public class TDevice {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
