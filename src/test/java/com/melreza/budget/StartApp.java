/*
 * Launches the app's launcher activity under Robolectric against the server URL from the api
 * system property. It waits for the first screen to fill in, then writes every visible text view
 * and the latest toast to standard output. start drives the run and hands the window's decor view
 * to print, which walks the view tree recursively.
 */
package com.melreza.budget;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Not part of the test run: starts the app in Robolectric, its launcher activity against the stand-in server at
 * -Dapi (default AppConfig.API_URL), and prints what its first screen shows (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The override must come before the activity is built so that its requests use this URL;
        // without -Dapi the current value is kept.
        AppConfig.API_URL = System.getProperty("api", AppConfig.API_URL);
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so whichever activity the manifest
        // marks as launcher is started, not a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        TextView region = Server.view(activity, R.id.region);
        try {
            // Ready means the region field got text or any toast appeared; a timeout surfaces as
            // AssertionError, which is caught so the screen is still printed.
            Server.await(() -> region.length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        } catch (AssertionError e) {
            System.out.println("(no answer from " + AppConfig.API_URL + ")");
        }
        System.out.println(app.getClass().getName() + " started " + activity.getClass().getName() + " on " + AppConfig.API_URL);
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in parentheses after the colon, so placeholders still
            // show up in the dump.
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.length() == 0 && text.getHint() != null ? "(" + text.getHint() + ")" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
