package com.melreza.budget;

import android.os.Environment;

public class AppConfig {
    public static boolean DEBUG = false;
    public static String DB_NAME = "construction.db";
    public static String budgetFile = Environment.getExternalStorageDirectory() + "/budget/budget.txt";
}
