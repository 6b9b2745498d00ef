/*
 * Test helpers. start launches BudgetServer once and sets AppConfig.API_URL to its port. await and
 * awaitToast poll a condition while running the main looper. view finds a view by id.
 */
package com.melreza.budget;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.BudgetServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in server for a test, waits for the app's answers on the main looper, finds views. */
public class Server {
    private static HttpServer server;

    public static void start() {
        // Port 0 lets the system pick a free port; the server is reused across tests, but the URL
        // is set on every call.
        if (server == null) server = BudgetServer.start(0, "深圳");
        AppConfig.API_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void await(Callable<Boolean> done) throws Exception {
        // Up to 200 rounds of 20 ms, about 4 seconds; idling the main looper runs the callbacks
        // that requests post to it.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.call()) throw new AssertionError("no answer");
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity activity, int id) {
        // The cast is unchecked, so asking for the wrong view type fails only where the result is
        // used.
        return (T) activity.getWindow().getDecorView().findViewById(id);
    }

    public static String awaitToast() throws Exception {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
