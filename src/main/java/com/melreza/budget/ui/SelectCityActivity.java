/*
 * Lists the names from the cities array resource in a single-choice ListView and marks the one
 * passed in. A tap returns the tapped name and closes the screen.
 */
package com.melreza.budget.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.melreza.budget.R;

import java.util.Arrays;
import java.util.List;

/** Picks a city; the current one, given as cityname, is marked, and the chosen one goes back as cityname. */
public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.list)
    ListView list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        setTitle("选择城市");
        // The same list backs the adapter and the click listener, so a row position maps directly
        // to a city name.
        final List<String> cities = Arrays.asList(getResources().getStringArray(R.array.cities));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, cities));
        // indexOf gives -1 when cityname is missing or not among the cities.
        list.setItemChecked(cities.indexOf(getIntent().getStringExtra("cityname")), true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping the third row returns the array's third name as cityname with
                // RESULT_OK.
                setResult(RESULT_OK, new Intent().putExtra("cityname", cities.get(position)));
                finish();
            }
        });
    }
}
