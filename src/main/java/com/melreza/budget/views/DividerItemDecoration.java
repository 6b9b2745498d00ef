/*
 * Passes context and orientation straight to the support library's DividerItemDecoration and adds
 * nothing else.
 */
package com.melreza.budget.views;

import android.content.Context;

public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
