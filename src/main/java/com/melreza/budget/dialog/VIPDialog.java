/*
 * Centered, full-width dialog whose open-VIP button notifies a VIPListener and then closes. Clicks
 * are bound in the constructor before the listener is stored, which is fine because no click can
 * arrive before the dialog is shown.
 */
package com.melreza.budget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melreza.budget.R;

public class VIPDialog extends Dialog {
    private Window window;

    private VIPListener listener;

    public VIPDialog(Activity context, VIPListener listener) {
        super(context,R.style.dialog_default);  //设置及加载dialog样式
        setContentView(getLayoutId());           //引入dialog布局
        ButterKnife.bind(this);
        this.listener = listener;
        setWindowAttribute();
    }

    public void show() {
        super.show();
    }

    public void dismiss() {
        super.dismiss();
    }

    /**
     * Called from the constructor, so an override must not rely on subclass fields.
     */
    protected int getLayoutId() {
        return R.layout.dialog_vip;
    }

    protected void setWindowAttribute() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    /**
     * Always passes 0 to refreshArea; the listener learns only that the button was pressed.
     */
    @OnClick(R.id.openvip)
    public void openVIP(View view) {
        listener.refreshArea(0);
        dismiss();
    }

    public interface VIPListener {
        void refreshArea(int area);
    }

}
