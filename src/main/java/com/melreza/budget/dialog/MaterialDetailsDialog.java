/*
 * Centered, full-width dialog that lists a given set of Material items in a vertical RecyclerView
 * through DialogAdapter, with a close button. All setup happens in the constructor.
 */
package com.melreza.budget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melreza.budget.R;
import com.melreza.budget.adapter.DialogAdapter;
import com.melreza.budget.pojo.Material;

import java.util.List;

public class MaterialDetailsDialog extends Dialog {
    private Context context;

    private Window window;
    private RecyclerView recyclerview;
    private DialogAdapter adapter;
    private List<Material> data;

    public MaterialDetailsDialog(Context context, List<Material> data) {
        super(context, R.style.dialog_default);  //设置及加载dialog样式
        setContentView(getLayoutId());           //引入dialog布局
        // context and data must be stored before setWindowAttribute, which builds the layout
        // manager from context and the adapter from data.
        this.context = context;
        ButterKnife.bind(this);
        this.data = data;
        setWindowAttribute();   //对dialog 位置和大小的简单布局
    }

    /**
     * Called from the constructor before subclass fields are set, so an override must not depend
     * on them.
     */
    protected int getLayoutId() {
        return R.layout.dialog_materialdetails;
    }

    protected void setWindowAttribute() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Removing the decor padding keeps the full-width content from being inset by the window's
        // own padding.
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        recyclerview = (RecyclerView) window.findViewById(R.id.rv);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the list passed to the constructor and uses the item_dialog layout for
        // each row.
        adapter = new DialogAdapter(R.layout.item_dialog, data);
        recyclerview.setAdapter(adapter);
    }

    public void show() {
        super.show();
    }

    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }

}
