package com.melreza.budget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melreza.budget.R;

/** Asks whether to delete or modify the thing named in its message. */
public class DeleteModifyDialog extends Dialog {
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.modify)
    TextView modify;
    private DeleteModifyListener listener;

    public DeleteModifyDialog(Context context, String message, DeleteModifyListener listener) {
        super(context, R.style.dialog_default);
        setContentView(R.layout.dialog_delete_modify);
        ButterKnife.bind(this);
        this.listener = listener;
        msg.setText(message);
    }

    public interface DeleteModifyListener {
        void onDelete();

        void onModify();
    }

    @OnClick(R.id.delete)
    public void delete(View view) {
        dismiss();
        listener.onDelete();
    }

    @OnClick(R.id.modify)
    public void modify(View view) {
        dismiss();
        listener.onModify();
    }
}
