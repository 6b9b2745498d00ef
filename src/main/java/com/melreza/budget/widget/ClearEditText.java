/*
 * An AppCompatEditText with only the constructor that layout inflation uses; as shown, it adds no
 * behaviour of its own.
 */
package com.melreza.budget.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class ClearEditText extends AppCompatEditText {
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
