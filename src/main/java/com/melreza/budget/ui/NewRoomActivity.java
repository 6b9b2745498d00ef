/*
 * The form is read only when the menu's complete item is tapped. A blank name, or an area that
 * isn't a positive number, keeps the screen open with a toast. Otherwise the room is appended to
 * the shared cost list, and BudgetMgr.refresh recomputes the totals before the screen closes.
 */
package com.melreza.budget.ui;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.melreza.budget.R;
import com.melreza.budget.pojo.BudgetRoom;
import com.melreza.budget.utils.BudgetMgr;
import com.melreza.budget.widget.Toast;

/** Adds a room, by name and area, to the list held by BudgetMgr. */
public class NewRoomActivity extends BaseActivity {
    private EditText name, area;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_room;
    }

    @Override
    protected void initView() {
        setTitle("添加房间");
        name = (EditText) getWindow().findViewById(R.id.name);
        area = (EditText) getWindow().findViewById(R.id.area);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.complete) {
            String n = name.getText().toString().trim();
            double a;
            try {
                // Text that doesn't parse, including an empty field, becomes 0, so it fails the a
                // <= 0 check below instead of throwing.
                a = Double.parseDouble(area.getText().toString());
            } catch (NumberFormatException e) {
                a = 0;
            }
            if (TextUtils.isEmpty(n)) {
                Toast.show("请输入房间名称");
                return false;
            }
            if (a <= 0) {
                Toast.show("请输入面积大于0");
                return false;
            }
            // The room goes straight into the list BudgetMgr holds; refresh is needed because its
            // sums change only when refresh runs.
            BudgetMgr.getInstance().getCostList().getRooms().add(new BudgetRoom(n, a));
            BudgetMgr.getInstance().refresh();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
