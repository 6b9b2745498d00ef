/*
 * Full-width dialog for naming a budget before saving it. When opened for editing, the name field
 * starts with the name of the current cost list from BudgetMgr. Save passes the trimmed name to an
 * OnSaveClick callback and closes only if that returns true; cancel just closes.
 */
package com.melreza.budget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melreza.budget.R;
import com.melreza.budget.utils.BudgetMgr;

public class SaveBudgetDialog extends Dialog {
    private Window window;
    private OnSaveClick onSaveClick;
    private TextView title;
    private EditText name;
    private boolean isEdit;

    public SaveBudgetDialog(Context context, boolean isEdit) {
        super(context, R.style.dialog_default);
        // Set before setWindowAttribute runs, since that method reads it to decide whether to
        // prefill the name.
        this.isEdit = isEdit;
        setContentView(R.layout.dialog_save_budget);
        ButterKnife.bind(this);
        setWindowAttribute();
    }

    protected void setWindowAttribute() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        name = (EditText) window.findViewById(R.id.name);
        title = (TextView) window.findViewById(R.id.title);
        if(isEdit)
            name.setText(BudgetMgr.getInstance().getCostList().getName());
    }

    public void setOnSaveClick(OnSaveClick l) {
        onSaveClick = l;
    }

    /**
     * Writes into the layout's title view, not the window title, so it works only after the
     * constructor has found that view.
     */
    public void setTitle(String str) {
        title.setText(str);
    }

    public interface OnSaveClick {
        boolean onSave(String name);
    }

    @OnClick({R.id.save, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save: {
                // setOnSaveClick must have been called first. A false result keeps the dialog
                // open, for example to let the user fix the name.
                if (onSaveClick.onSave(name.getText().toString().trim())) dismiss();
                break;
            }
            case R.id.cancel: {
                dismiss();
            }
        }
    }

}
