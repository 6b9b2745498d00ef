/*
 * Shows a short toast through the context TDevice holds, so TDevice.init must have run first; the
 * Msg form shows the message's text.
 */
package com.melreza.budget.widget;

import com.melreza.budget.pojo.Msg;
import com.melreza.budget.utils.TDevice;

public class Toast {
    public static void show(String msg) {
        android.widget.Toast.makeText(TDevice.getContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void show(Msg msg) {
        show(msg.getMsg());
    }
}
