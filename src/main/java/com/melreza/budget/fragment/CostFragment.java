/*
 * Lets the user give a city, a room layout and a floor area, then requests a budget for them and
 * opens the listing screen. initView fills in defaults and starts a city lookup. The region and
 * type rows open picker screens, and their results come back through onActivityResult. submit
 * checks the three inputs in order, sends the area and the five layout counts, adjusts the
 * response, stores it in the shared BudgetMgr and moves on.
 */
package com.melreza.budget.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.budget.R;
import com.melreza.budget.dialog.LoadingDialog;
import com.melreza.budget.http.Api;
import com.melreza.budget.http.CB;
import com.melreza.budget.http.GraphqlCB;
import com.melreza.budget.pojo.BudgetRoom;
import com.melreza.budget.pojo.City;
import com.melreza.budget.pojo.Construction;
import com.melreza.budget.pojo.CostList;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.pojo.Project;
import com.melreza.budget.ui.ListingActivity;
import com.melreza.budget.ui.SelectCityActivity;
import com.melreza.budget.ui.SelectRoomTypeActivity;
import com.melreza.budget.utils.BudgetMgr;
import com.melreza.budget.utils.GraphQLUtil;
import com.melreza.budget.widget.Toast;

public class CostFragment extends BaseFragment{

    @BindView(R.id.region) TextView region;
    @BindView(R.id.type) TextView type;
    @BindView(R.id.area) EditText area;
    @BindView(R.id.mi) TextView mi;
    /**
     * Counts of bedrooms, halls, kitchens, bathrooms and balconies, in that order; the type label
     * and the budget query both read indices 0 to 4, so the array needs at least five entries.
     */
    private int[] roomtype;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_cost;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(View view) {
        mToolbar.setNavigationIcon(null);
        mTitle.setText("装修预算大师");
        // The city lookup runs asynchronously, so region keeps its layout text until success fills
        // it; on error only a toast appears and the user must pick a city by hand.
        Api.service().locationCity().enqueue(new CB<City>() {
            @Override
            public void success(City city) {
                region.setText(city.getName());
            }

            @Override
            public void error(Msg msg) {
                Toast.show(msg.getMsg());
            }
        });
        // Default area of 80, with the cursor placed after the last digit so typing appends to it.
        area.setText("80");
        area.setSelection(area.getText().toString().length());
        showUnit();
        // Default layout 2,1,1,1,1 is shown at once, so toType and submit have a full array even
        // before the picker is used.
        roomtype = new int[5];
        roomtype[0] = 2;
        roomtype[1] = 1;
        roomtype[2] = 1;
        roomtype[3] = 1;
        roomtype[4] = 1;
        type.setText(roomtype[0]+"室"+roomtype[1]+"厅"+roomtype[2]+"厨"+roomtype[3]+"卫"+roomtype[4]+"阳台");
        area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the edit, so it sees the old text; onTextChanged then sets the
                // unit's visibility from the new text, e.g. deleting the only digit hides the unit
                // there.
                showUnit();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (area.getText().length() > 0){
                    mi.setVisibility(View.VISIBLE);
                }else {
                    mi.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the unit label only while the area field holds at least one character.
     */
    private void showUnit(){
        if (area.getText().length() > 0){
            mi.setVisibility(View.VISIBLE);
        }else {
            mi.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_region)
    public void toRegion(View view){
        Intent to = new Intent(getActivity(),SelectCityActivity.class);
        if (!TextUtils.isEmpty(region.getText())){
            to.putExtra("cityname",region.getText().toString());
        }
        startActivityForResult(to, 1);
    }

    @OnClick(R.id.mi)
    public void AreaMi(View view){
        area.setSelection(area.getText().length());
    }

    @OnClick(R.id.layout_type)
    public void toType(View view){
        // After initView the label is never empty, so the second branch, which passes the current
        // counts, is the usual one; the chosen counts return under request code 1001.
        if (TextUtils.isEmpty(type.getText())){
            startActivity(1001, SelectRoomTypeActivity.class,1);
        }else {
            startActivity(1001, SelectRoomTypeActivity.class,2,roomtype);
        }
    }

    @OnClick(R.id.submit)
    public void submit(View view){
        if (TextUtils.isEmpty(region.getText())){
            Toast.show("请选择您所在地区");
            return;
        }else if (TextUtils.isEmpty(type.getText())){
            Toast.show("请选择您的房屋类型");
            return;
        }else if (TextUtils.isEmpty(area.getText())){
            Toast.show("请输入您的房间面积");
            return;
        }
        // Areas below 1 are rejected, e.g. 0.5, as is text that is not a number, such as a lone
        // "."; only after both checks is the value parsed again for the query.
        try {
            if (Double.parseDouble(area.getText().toString())<1){
                Toast.show("请输入您的面积大于0");
                return;
            }
        } catch (NumberFormatException e) {
            Toast.show("无效的面积");
            return;
        }

        // The loading dialog is dismissed on both the success and the error path.
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.show();
        Api.service().budgets(GraphQLUtil.Query.rooms(Double.parseDouble(area.getText().toString()),
                roomtype[0],roomtype[1],roomtype[2],roomtype[3],roomtype[4]
        )).enqueue(new GraphqlCB<CostList>() {
            @Override public void success(CostList costList) {
                dialog.dismiss();
                // Every returned room is flagged with addConstruction set to true before the list
                // is stored.
                for (BudgetRoom room : costList.getRooms()){
                    room.setAddConstruction(true);
                    for (Project project : room.getProjects()){
                        for (Construction construction : project.getConstructions()){
                            // non-positive loss values are reset to zero
                            if (construction.getLoss()>0){
                                construction.setLoss(construction.getLoss());
                            }else {
                                construction.setLoss(0);
                            }
                        }
                    }
                }
                // The adjusted list becomes the shared BudgetMgr data, and its three profit values
                // are reset to 0 before ListingActivity opens with the region name and false.
                BudgetMgr.getInstance().setData(costList);
                BudgetMgr.getInstance().getCostList().setAuxiProfit(0);
                BudgetMgr.getInstance().getCostList().setMainProfit(0);
                BudgetMgr.getInstance().getCostList().setLaborProfit(0);
                startActivity(ListingActivity.class,region.getText().toString(),false);
            }
            @Override public void error(Msg msg) {
                Toast.show(msg.getMsg());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 carries a new layout array under "data", replacing roomtype so the next submit
        // and toType use it; code 1 carries the chosen city under "cityname". Both read the extras
        // of data only when the result is OK.
        if (requestCode == 1001 && resultCode==Activity.RESULT_OK){
            roomtype = data.getExtras().getIntArray("data");
            type.setText(roomtype[0] + "室" + roomtype[1] + "厅" + roomtype[2] + "厨" + roomtype[3] + "卫" + roomtype[4] + "阳台");
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String cityname = data.getExtras().getString("cityname");
             region.setText(cityname);
         }
     }
}
