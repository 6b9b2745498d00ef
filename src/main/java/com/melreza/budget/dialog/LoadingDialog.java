package com.melreza.budget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.melreza.budget.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_default);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
