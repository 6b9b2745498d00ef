/*
 * Dialog that asks either for a floor area or for a cabinet type and height, depending on mode,
 * and hands the validated input to an AreaListener before closing. The constructor binds the
 * confirm and cancel clicks, then shows only the widgets for that mode. onClickOK validates the
 * input and calls refreshArea or refreshArk.
 */
package com.melreza.budget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melreza.budget.R;
import com.melreza.budget.widget.Toast;

import java.util.Arrays;
import java.util.List;

public class BudgetDialog extends Dialog {

    private int mode; // 0:面积 其他:立柜
    private AreaListener listener;

    private EditText edArea;
    private List<String> arkHeights;
    private Spinner arkType, arkHeight;

    public BudgetDialog(Context context, int mode, AreaListener listener) {
        super(context, R.style.dialog_default);
        setContentView(R.layout.dialog_budget);
        ButterKnife.bind(this);
        this.mode = mode;
        this.listener = listener;
        edArea = (EditText) findViewById(R.id.ed_area);
        arkType = (Spinner) findViewById(R.id.arktype);
        arkHeight = (Spinner) findViewById(R.id.arkhighly);
        // Kept so the selected height position can be mapped to its text; it must list the same
        // entries in the same order as the height spinner.
        arkHeights = Arrays.asList(context.getResources().getStringArray(R.array.ark_height));
        edArea.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        arkType.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        arkHeight.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
    }

    public interface AreaListener {
        void refreshArea(String area);

        void refreshArk(int index, String height);
    }

    public void show() {
        super.show();
    }

    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.determine)
    public void determineOnClick(View view) {
        onClickOK();
    }

    @OnClick(R.id.cancel)
    public void cancelOnClick(View view) {
        dismiss();
    }

    private void onClickOK() {

        if (mode == 0) {
            // When the field is empty, the field's own hint is shown as the message instead of a
            // fixed text.
            if (TextUtils.isEmpty(edArea.getText())) {
                Toast.show(edArea.getHint().toString());
                return;
            }
            double value;
            try {
                value = Double.parseDouble(edArea.getText().toString());
            } catch (NumberFormatException e) {
                Toast.show("无效的面积");
                return;
            }
            // Zero and negatives are rejected: for example "0" parses to 0.0 and stops here. The
            // listener receives the raw text, not the parsed number.
            if (value <= 0) {
                Toast.show("请输入面积大于0");
                return;
            }
            listener.refreshArea(edArea.getText().toString());
        } else {

            // Position 0 of each spinner counts as no choice, so only later entries pass.
            if (arkType.getSelectedItemPosition() == 0) {
                Toast.show("请选择立柜的类型");
                return;
            }
            if (arkHeight.getSelectedItemPosition() == 0) {
                Toast.show("请选择立柜的高度");
                return;
            }
            // Keeps the part before the first "m", so an entry like "2.4m" gives "2.4"; an entry
            // without "m" is passed whole.
            String[] split = arkHeights.get(arkHeight.getSelectedItemPosition()).split("m");

            listener.refreshArk(arkType.getSelectedItemPosition(), split[0]);
        }
        dismiss();
    }

}
