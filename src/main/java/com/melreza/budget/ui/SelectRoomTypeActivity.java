/*
 * Each group's TextViews act as one radio set. A click goes through choose, which marks only that
 * view selected and stores its 1-based position in data at the group's index. The same path
 * preselects the counts in mode 2. The complete item won't return a result until every group has a
 * non-zero count.
 */
package com.melreza.budget.ui;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.budget.R;
import com.melreza.budget.widget.Toast;

/**
 * Picks the layout, one count in each of five groups (rooms, halls, kitchens, bathrooms, balconies).
 * Mode 1 starts blank; mode 2 preselects the counts given beside it. Done returns them as int[] data.
 */
public class SelectRoomTypeActivity extends BaseActivity {
    @BindView(R.id.room1) TextView room1;
    @BindView(R.id.room2) TextView room2;
    @BindView(R.id.room3) TextView room3;
    @BindView(R.id.room4) TextView room4;
    @BindView(R.id.room5) TextView room5;
    @BindView(R.id.room6) TextView room6;
    @BindView(R.id.hall1) TextView hall1;
    @BindView(R.id.hall2) TextView hall2;
    @BindView(R.id.kitchen1) TextView kitchen1;
    @BindView(R.id.kitchen2) TextView kitchen2;
    @BindView(R.id.who1) TextView toilet1;
    @BindView(R.id.who2) TextView toilet2;
    @BindView(R.id.balcony1) TextView balcony1;
    @BindView(R.id.balcony2) TextView balcony2;
    @BindView(R.id.balcony3) TextView balcony3;
    /**
     * Index g matches row g of groups(); 0 means that group has no choice yet.
     */
    private final int[] data = new int[5];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_room_type;
    }

    @Override
    protected void initView() {
        setTitle("选择户型");
        if (getObject(int.class) == 2) {
            int[] counts = getObject(int[].class, 1);
            // counts[g] is 1-based, so {2,1,1,1,1} selects room2, hall1, kitchen1, toilet1 and
            // balcony1 and leaves data equal to counts.
            for (int g = 0; g < data.length; g++) choose(g, groups()[g][counts[g] - 1]);
        }
    }

    /**
     * Built fresh on each call from the bound fields, so it only works once binding has run.
     */
    private TextView[][] groups() {
        return new TextView[][]{{room1, room2, room3, room4, room5, room6}, {hall1, hall2}, {kitchen1, kitchen2},
                {toilet1, toilet2}, {balcony1, balcony2, balcony3}};
    }

    /**
     * Walks the whole group so the earlier choice is cleared. Example: clicking hall2 deselects
     * hall1 and sets data[1] to 2. A view outside the group clears the group's selection and
     * leaves data as it was.
     */
    private void choose(int group, TextView view) {
        TextView[] views = groups()[group];
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(views[i] == view);
            if (views[i] == view) data[group] = i + 1;
        }
    }

    @OnClick({R.id.room1, R.id.room2, R.id.room3, R.id.room4, R.id.room5, R.id.room6})
    public void roomClick(TextView view) {
        choose(0, view);
    }

    @OnClick({R.id.hall1, R.id.hall2})
    public void hallClick(TextView view) {
        choose(1, view);
    }

    @OnClick({R.id.kitchen1, R.id.kitchen2})
    public void kitchenClick(TextView view) {
        choose(2, view);
    }

    @OnClick({R.id.who1, R.id.who2})
    public void toiletClick(TextView view) {
        choose(3, view);
    }

    @OnClick({R.id.balcony1, R.id.balcony2, R.id.balcony3})
    public void balconyClick(TextView view) {
        choose(4, view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.complete) {
            for (int count : data) {
                // Returns true, so the event counts as handled while the screen stays open with
                // the toast.
                if (count == 0) {
                    Toast.show("请选择您的房屋类型");
                    return true;
                }
            }
            // Example: {2,1,1,1,1} for two rooms and one of everything else.
            setResult(RESULT_OK, new Intent().putExtra("data", data));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
