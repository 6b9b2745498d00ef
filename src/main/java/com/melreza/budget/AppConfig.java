/*
 * Holds app-wide settings as mutable static fields: a debug flag, the database name, the budget
 * file path and the backend URL.
 */
package com.melreza.budget;

import android.os.Environment;

public class AppConfig {
    public static boolean DEBUG = false;
    public static String DB_NAME = "construction.db";
    public static String budgetFile = Environment.getExternalStorageDirectory() + "/budget/budget.txt";
    /** the backend's base URL; tests and runs point it elsewhere */
    public static String API_URL = "http://127.0.0.1:8080/";
}
