/*
 * Logs an error under the tag "budget"; a null message is logged as "null".
 */
package com.melreza.budget.utils;

import android.util.Log;

public class TLog {
    public static void e(String msg) {
        Log.e("budget", String.valueOf(msg));
    }
}
