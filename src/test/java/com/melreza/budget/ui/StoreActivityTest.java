/*
 * Tests the material store screen: the header totals, the tab switching in the header and the
 * sticky bar, sharing, the VIP offer and payment flow, and how materials are summed. start asks
 * the local server for a 100 m² budget, loads it into the shared BudgetMgr, refreshes the derived
 * data and opens StoreActivity with the same extras the listing sends. rows flattens section lists
 * into header names and "name num" strings, so the shown adapter data can be compared with the
 * manager's main, auxiliary and combined lists.
 */
package com.melreza.budget.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.melreza.budget.MyApp;
import com.melreza.budget.R;
import com.melreza.budget.Server;
import com.melreza.budget.adapter.StoreAdapter;
import com.melreza.budget.dialog.VIPDialog;
import com.melreza.budget.http.Api;
import com.melreza.budget.http.GraphqlCB;
import com.melreza.budget.pay.PayActivity;
import com.melreza.budget.pojo.CostList;
import com.melreza.budget.pojo.Material;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.pojo.User;
import com.melreza.budget.utils.BudgetMgr;
import com.melreza.budget.utils.GraphQLUtil;
import com.melreza.budget.utils.GsonUtils;
import com.melreza.budget.utils.NumberFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.BudgetServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    /**
     * The singleton is shared with the app, so values the tests load here are what StoreActivity
     * reads.
     */
    private final BudgetMgr mgr = BudgetMgr.getInstance();

    private StoreActivity start(boolean isSave) throws Exception {
        Server.start();
        final CostList[] got = new CostList[1];
        // Counts of two rooms and one of each other kind, which the server reports as 2室1厅1厨1卫1阳台.
        Api.service().budgets(GraphQLUtil.Query.rooms(100, 2, 1, 1, 1, 1)).enqueue(new GraphqlCB<CostList>() {
            @Override
            public void success(CostList data) {
                got[0] = data;
            }

            @Override
            public void error(Msg msg) {
            }
        });
        Server.await(() -> got[0] != null);
        mgr.setData(got[0]);
        // refresh rebuilds the money totals and material sections from the loaded list, which the
        // store screen displays.
        mgr.refresh();
        Intent intent = BaseActivity.intent(MyApp.getApp(), StoreActivity.class, "深圳", got[0].getLayout(), 100.0, isSave);
        return Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
    }

    private static String text(StoreActivity a, int id) {
        return Server.<TextView>view(a, id).getText().toString();
    }

    private static String rows(List<SectionEntity<Material>> list) {
        List<String> rows = new ArrayList<>();
        // Header entries print their title, and material entries print name plus formatted total
        // num.
        for (SectionEntity<Material> e : list) rows.add(e.isHeader ? e.header : e.t.getName() + " " + NumberFormat.doubleToString(e.t.getNum()));
        return rows.toString();
    }

    private static String shown(StoreActivity a) {
        return rows(((StoreAdapter) Server.<RecyclerView>view(a, R.id.rv).getAdapter()).getData());
    }

    @Test
    public void headerCardShowsTheTotals() throws Exception {
        StoreActivity a = start(false);
        assertEquals("深圳", text(a, R.id.region));
        assertEquals("2室1厅1厨1卫1阳台", text(a, R.id.type));
        assertEquals("100m²", text(a, R.id.area));
        assertEquals(NumberFormat.formatSpecialPrice(mgr.money), text(a, R.id.money));
        assertEquals("主材总额:" + NumberFormat.formatSpecialPrice(mgr.mainProfitMoney), text(a, R.id.main_money));
        assertEquals("辅材总额:" + NumberFormat.formatSpecialPrice(mgr.auxiProfitMoney), text(a, R.id.material_money));
        // Price per area divides the total by the 100 m² passed to start.
        assertEquals(NumberFormat.formatSpecialPrice(mgr.money / 100), text(a, R.id.area_price));
        assertTrue(mgr.mainProfitMoney > 0 && mgr.auxiProfitMoney > 0);
    }

    @Test
    public void tabsInHeaderAndStickyBarSwapTheList() throws Exception {
        StoreActivity a = start(false);
        String[] expected = {rows(mgr.getAuxiData()), rows(mgr.getMainData()), rows(mgr.getAllData())};
        // The combined list is shown first.
        assertEquals(expected[2], shown(a));
        View[] header = views(a, R.id.auxi, R.id.main, R.id.all), sticky = views(a, R.id.main_auxi, R.id.main_main, R.id.main_all);
        // Lines are ordered so that index j % 3 matches the tab index i of auxiliary, main and all
        // in both bars.
        View[] lines = views(a, R.id.line2, R.id.line3, R.id.line1, R.id.main_line2, R.id.main_line3, R.id.main_line1);
        RecyclerView rv = Server.view(a, R.id.rv);
        for (View[] tabs : new View[][]{header, sticky}) {
            if (tabs == sticky) {
                // Scrolling to the last item makes the sticky bar visible, and only then are its
                // tabs clicked.
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(View.VISIBLE, Server.view(a, R.id.main_layout_head).getVisibility());
            }
            for (int i = 0; i < 3; i++) {
                tabs[i].performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(expected[i], shown(a));
                // Each click must show exactly the underline of the chosen tab in both bars.
                for (int j = 0; j < 6; j++) assertEquals(i == j % 3, lines[j].getVisibility() == View.VISIBLE);
            }
        }
    }

    private static View[] views(StoreActivity a, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) views[i] = Server.view(a, ids[i]);
        return views;
    }

    @Test
    public void shareNeedsASavedList() throws Exception {
        StoreActivity a = start(false);
        a.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof AlertDialog && notice.isShowing());
        assertEquals("请先保存您的工程清单", ((TextView) notice.getWindow().getDecorView().findViewById(android.R.id.message)).getText().toString());
        // Without a saved list, no share activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());

        a = start(true);
        // With the saved flag, the link uses the list's id, so 42 leads to a text ending in
        // /42/material.
        mgr.getCostList().setId(42);
        a.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/42/material"));
    }

    @Test
    public void vipOfferLeadsToLoginOrPaymentWhichStaysUnpaid() throws Exception {
        StoreActivity a = start(false);
        Dialog vip = ShadowDialog.getLatestDialog();
        // A user who is not a VIP sees the VIP dialog as soon as the store opens.
        assertTrue(vip instanceof VIPDialog && vip.isShowing());
        vip.findViewById(R.id.openvip).performClick();
        // When logged out, the offer leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        String phone = "13900005501";
        Api.service().code(phone, "register").execute();
        User user = Api.service().register(phone, BudgetServer.codes.get(phone), "pw5501").execute().body();
        MyApp.getApp().login(user);
        shadowOf(Looper.getMainLooper()).idle();
        StoreActivity store = start(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.openvip).performClick();
        // When logged in, the payment screen opens only after an asynchronous reply.
        Server.await(() -> shadowOf(store).peekNextStartedActivity() != null);
        Intent pay = shadowOf(store).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        PayActivity p = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        assertEquals("VIP会员", Server.<TextView>view(p, R.id.name).getText().toString());
        assertEquals(NumberFormat.formatSpecialPrice(98), Server.<TextView>view(p, R.id.price).getText().toString());
        assertEquals("365天", Server.<TextView>view(p, R.id.days).getText().toString());
        Server.view(p, R.id.pay).performClick();
        // The payment stays unfinished here, so the user stays non-VIP and the payment screen
        // stays open.
        assertEquals("支付未完成", Server.awaitToast());
        assertFalse(MyApp.getApp().getUser().isBudgetVip());
        assertFalse(p.isFinishing());

        user.setBudgetVip(true);
        MyApp.getApp().saveUser(user);
        // The dialog record is reset so that the null check below sees only dialogs shown by the
        // next start.
        ShadowDialog.reset();
        start(false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void materialsAreSummedByNameWithLossAndSplitMainFromAuxiliary() {
        // One construction template is filled with quantity, loss and materials per room.
        String c = "{name:c,quantity:%s,price:1,loss:%s,materials:[%s]}";
        String tile = "{name:砖,unit:m²,price:2,num:1,main:true}", glue = "{name:胶,unit:kg,price:1,num:2,main:false}";
        String json = "{layout:'1室',rooms:[{name:A,area:10,projects:[{name:p,constructions:[" + String.format(c, 10, 0.1, tile + "," + glue)
                + "]}]},{name:B,area:5,projects:[{name:p,constructions:[" + String.format(c, 5, 0, tile) + "]}]}]}";
        mgr.setData(GsonUtils.defaultGson().fromJson(json, CostList.class));
        mgr.refresh();
        // Tile: room A gives 10 × 1 × 1.1 = 11, room B gives 5 × 1 × 1 = 5, so one row with 16.
        assertEquals("[主材, 砖 16]", rows(mgr.getMainData()));
        // Glue appears only in room A: 10 × 2 × 1.1 = 22.
        assertEquals("[辅材, 胶 22]", rows(mgr.getAuxiData()));
        // The combined list puts the main section before the auxiliary one.
        assertEquals("[主材, 砖 16, 辅材, 胶 22]", rows(mgr.getAllData()));
    }
}
