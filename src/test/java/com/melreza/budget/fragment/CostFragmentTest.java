/*
 * Drives the cost form in MainActivity against the local test server: picking a city and a room
 * layout, validating and submitting the area, and the budget arithmetic in the BudgetMgr
 * singleton. Each test starts the server and a fresh MainActivity, then waits until the region
 * field is filled, which marks the form as ready. The click and text helpers route every
 * interaction through Server.view and idle the main looper, so posted UI work has run before the
 * assertions. submit returns the money total that BudgetMgr holds once the listing screen has been
 * requested.
 */
package com.melreza.budget.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.melreza.budget.R;
import com.melreza.budget.Server;
import com.melreza.budget.http.Api;
import com.melreza.budget.http.GraphqlCB;
import com.melreza.budget.pojo.CostList;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.ui.ListingActivity;
import com.melreza.budget.ui.MainActivity;
import com.melreza.budget.ui.SelectCityActivity;
import com.melreza.budget.ui.SelectRoomTypeActivity;
import com.melreza.budget.utils.BudgetMgr;
import com.melreza.budget.utils.GraphQLUtil;
import com.melreza.budget.utils.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CostFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Server.start();
        main = Robolectric.setupActivity(MainActivity.class);
        // The region text arrives asynchronously; tests that read or submit the form before it is
        // set would see an empty region.
        Server.await(() -> text(R.id.region).length() > 0);
    }

    private String text(int id) {
        return Server.<TextView>view(main, id).getText().toString();
    }

    private void click(int id) {
        Server.view(main, id).performClick();
        // Idling runs the click's posted main-thread work, such as starting activities or showing
        // toasts, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void regionRowPicksACity() {
        click(R.id.layout_region);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), request.intent.getComponent().getClassName());
        // The form passes its current city to the picker, which pre-checks it: 深圳 sits at list
        // position 3, and clicking position 1 returns 上海.
        assertEquals("深圳", request.intent.getStringExtra("cityname"));
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, request.intent).setup().get();
        ListView list = Server.view(picker, R.id.list);
        assertEquals(3, list.getCheckedItemPosition());
        list.performItemClick(null, 1, 1);
        // The picker's result intent is fed back to MainActivity by hand, because Robolectric does
        // not deliver results between activities on its own.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("上海", text(R.id.region));
    }

    private void chooseLayout() {
        click(R.id.layout_type);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SelectRoomTypeActivity picker = Robolectric.buildActivity(SelectRoomTypeActivity.class, request.intent).setup().get();
        assertTrue(Server.view(picker, R.id.room2).isSelected());
        // The picker starts with two rooms selected; these four clicks change rooms, halls, the
        // who count and balconies while leaving the kitchen at 1.
        for (int id : new int[]{R.id.room3, R.id.hall2, R.id.who2, R.id.balcony2}) {
            Server.view(picker, id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(!Server.view(picker, R.id.room2).isSelected() && Server.view(picker, R.id.room3).isSelected());
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.complete));
        Intent result = shadowOf(picker).getResultIntent();
        // The counts come back in display order, so {3, 2, 1, 2, 2} renders as 3室2厅1厨2卫2阳台.
        assertArrayEquals(new int[]{3, 2, 1, 2, 2}, result.getIntArrayExtra("data"));
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void layoutRowPicksTheCounts() {
        chooseLayout();
        assertEquals("3室2厅1厨2卫2阳台", text(R.id.type));
    }

    private double submit(String area) throws Exception {
        // Without clearing, the await below would return at once on the intent left over from an
        // earlier submit.
        shadowOf(main).clearNextStartedActivities();
        Server.<TextView>view(main, R.id.area).setText(area);
        click(R.id.submit);
        Server.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent listing = shadowOf(main).getNextStartedActivity();
        assertEquals(ListingActivity.class.getName(), listing.getComponent().getClassName());
        // money is read from the shared singleton, which the submit flow refills before it starts
        // ListingActivity.
        return BudgetMgr.getInstance().money;
    }

    @Test
    public void submitPricesTheBudgetAndOpensTheListing() throws Exception {
        chooseLayout();
        double money = submit("120");
        CostList list = BudgetMgr.getInstance().getCostList();
        assertEquals(10, list.getRooms().size());
        assertEquals(120, BudgetMgr.getInstance().getArea(), 1e-9);
        assertEquals(0, list.getMainProfit() + list.getAuxiProfit() + list.getLaborProfit(), 0);
        assertTrue(list.getRooms().get(0).isAddConstruction());
        // Resubmitting with 90 instead of 120 must move the total by more than 1, which shows that
        // the area feeds the price.
        assertNotEquals(money, submit("90"), 1);
    }

    @Test
    public void submitChecksTheForm() {
        Server.<TextView>view(main, R.id.area).setText(".");
        click(R.id.submit);
        assertEquals("无效的面积", ShadowToast.getTextOfLatestToast());
        Server.<TextView>view(main, R.id.area).setText("0.5");
        click(R.id.submit);
        // A value of 0.5 passes the number check but is refused with the greater-than-zero
        // message.
        assertEquals("请输入您的面积大于0", ShadowToast.getTextOfLatestToast());
        Server.<TextView>view(main, R.id.area).setText("");
        click(R.id.submit);
        assertEquals("请输入您的房间面积", ShadowToast.getTextOfLatestToast());
        Server.<TextView>view(main, R.id.region).setText("");
        // Area and region are both empty here, yet the region message wins, so the region check
        // runs before the area checks.
        click(R.id.submit);
        assertEquals("请选择您所在地区", ShadowToast.getTextOfLatestToast());
        // None of the refused submits may open the listing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void budgetSumsCountLossAndProfit() {
        BudgetMgr mgr = BudgetMgr.getInstance();
        mgr.setData(GsonUtils.defaultGson().fromJson("{layout:'1室',mainProfit:0.1,auxiProfit:0.2,laborProfit:0.3,"
                + "rooms:[{name:'主卧',area:10,projects:[{constructions:[{quantity:10,price:20,loss:0.1,materials:["
                + "{name:'木地板',price:5,num:1,main:true},{name:'腻子粉',price:1,num:2}]}]}]}]}", CostList.class));
        // Main materials are expected as quantity 10 × price 5 × num 1 × (1 + loss 0.1) × (1 +
        // mainProfit 0.1) = 60.5.
        assertEquals(10 * 5 * 1.1 * 1.1, mgr.mainProfitMoney, 1e-9);
        // Auxiliary materials use the same chain with auxiProfit: 10 × 1 × 2 × 1.1 × 1.2 = 26.4.
        assertEquals(10 * 2 * 1.1 * 1.2, mgr.auxiProfitMoney, 1e-9);
        // Construction price takes laborProfit but no loss: 10 × 20 × 1.3 = 260, plus 60.5 and
        // 26.4, gives 346.9.
        assertEquals(10 * 20 * 1.3 + mgr.mainProfitMoney + mgr.auxiProfitMoney, mgr.money, 1e-9);
        assertEquals("10m² 1室 ", mgr.getDesc());
    }

    @Test
    public void graphqlErrorReachesError() throws Exception {
        final Msg[] got = new Msg[1];
        // A negative count of -1 goes straight to the service; the server's refusal must reach
        // error rather than success.
        Api.service().budgets(GraphQLUtil.Query.rooms(120, -1, 1, 1, 1, 1)).enqueue(new GraphqlCB<CostList>() {
            @Override
            public void success(CostList data) {
            }

            @Override
            public void error(Msg msg) {
                got[0] = msg;
            }
        });
        Server.await(() -> got[0] != null);
        assertEquals("房间数量不能为负数", got[0].getMsg());
    }
}
