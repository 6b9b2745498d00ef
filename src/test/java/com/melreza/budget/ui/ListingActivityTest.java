/*
 * Tests the budget listing screen opened from the cost form's default submit: room and
 * construction rows, the room and cabinet dialogs, editing and adding rooms, saving, sharing and
 * the material store link. open drives MainActivity up to the listing and stores its controller,
 * the activity and the total text, which later tests compare against. row finds a list child by
 * its name text, and the dialog helpers click and idle the main looper so that effects are visible
 * at once. Results and budget numbers come from the BudgetMgr singleton, which the listing and its
 * dialogs share.
 */
package com.melreza.budget.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.melreza.budget.R;
import com.melreza.budget.Server;
import com.melreza.budget.dialog.MaterialDetailsDialog;
import com.melreza.budget.pojo.Construction;
import com.melreza.budget.pojo.CostList;
import com.melreza.budget.pojo.Project;
import com.melreza.budget.utils.BudgetMgr;
import com.melreza.budget.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListingActivityTest {
    /**
     * Kept so a test can pause, stop and later restart the listing around other screens.
     */
    private ActivityController<ListingActivity> controller;
    private ListingActivity listing;
    /**
     * The total text as first shown, used to prove that an edit changed or kept the price.
     */
    private String total;

    /** The cost form's default budget (80 m², 2室1厅1厨1卫1阳台, 主卧 first), opened as the form opens it. */
    private void open() throws Exception {
        Server.start();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Submitting before the region arrives would be refused by the form's region check.
        Server.await(() -> Server.<TextView>view(main, R.id.region).length() > 0);
        Server.view(main, R.id.submit).performClick();
        Server.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(ListingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        listing = controller.get();
        total = total();
    }

    private String total() {
        return Server.<TextView>view(listing, R.id.total).getText().toString();
    }

    private void menu(int id) {
        listing.onOptionsItemSelected(new RoboMenuItem(id));
    }

    private View row(String name) {
        // Only children already laid out are searched; a name that is not shown, or was removed,
        // gives null.
        ViewGroup list = Server.view(listing, R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.name))) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** clicks once the dialog is drawn, then lets ButterKnife take clicks again */
    private static Dialog click(Dialog dialog, int id) {
        shadowOf(getMainLooper()).idle();
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    private static Dialog clickRow(View row) {
        row.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private Dialog budgetDialog(boolean ark) {
        // With ark true the ark view inside the 主卧 row is clicked; otherwise the row's dialog is
        // opened and its modify button pressed.
        if (ark) return clickRow(row("主卧").findViewById(R.id.ark));
        click(clickRow(row("主卧")), R.id.modify);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void constructionShowsItsMaterials() throws Exception {
        open();
        Dialog dialog = clickRow(row("铺木地板"));
        // A construction row opens the material dialog, which here lists two materials.
        assertTrue(dialog instanceof MaterialDetailsDialog && dialog.isShowing());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertFalse(click(dialog, R.id.close).isShowing());
    }

    @Test
    public void deletesARoom() throws Exception {
        open();
        click(clickRow(row("主卧")), R.id.delete);
        // The deleted room's row is gone and the total is recalculated.
        assertNull(row("主卧"));
        assertNotEquals(total, total());
    }

    @Test
    public void modifiesARoomArea() throws Exception {
        open();
        Dialog dialog = budgetDialog(false);
        ((TextView) dialog.findViewById(R.id.ed_area)).setText("20");
        click(dialog, R.id.determine);
        // The new area of 20 also changes the construction quantity under that room, read here
        // from the 刷乳胶漆 row.
        assertEquals("20m² 54m²", text(row("主卧"), R.id.area) + " " + text(row("刷乳胶漆"), R.id.num));
        assertNotEquals(total, total());
    }

    @Test
    public void addsACabinet() throws Exception {
        open();
        double money = BudgetMgr.getInstance().money;
        Dialog dialog = budgetDialog(true);
        ((Spinner) dialog.findViewById(R.id.arktype)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.arkhighly)).setSelection(3);
        click(dialog, R.id.determine);
        // The cabinet is added as the third project of the first room.
        Project ark = BudgetMgr.getInstance().getCostList().getRooms().get(0).getProjects().get(2);
        Construction c = ark.getConstructions().get(0);
        assertEquals("立柜 衣柜 m 2.4 900.0", ark.getName() + " " + c.getName() + " " + c.getUnit() + " " + c.getQuantity() + " " + c.getPrice());
        assertEquals("2.4m", text(row("衣柜"), R.id.num));
        // 2.4 m at 900.0 each adds 2.4 × 900 = 2160 to the budget.
        assertEquals(money + 2160, BudgetMgr.getInstance().money, 1e-6);
        assertNotEquals(total, total());
    }

    @Test
    public void appliesEditedRoomAreas() throws Exception {
        open();
        menu(R.id.edit);
        ShadowActivity.IntentForResult edit = shadowOf(listing).getNextStartedActivityForResult();
        EditingRoomActivity editing = Robolectric.buildActivity(EditingRoomActivity.class, edit.intent).setup().get();
        int[] ids = {R.id.main_area, R.id.time_area, R.id.guest_area, R.id.hall_area, R.id.kitchen_area,
                R.id.who_area, R.id.balcony_area, R.id.other_area};
        // Fields receive 20 plus their index, except index 3 (hall_area), which first gets an
        // invalid ".".
        for (int i = 0; i < ids.length; i++) Server.<TextView>view(editing, ids[i]).setText(i == 3 ? "." : "" + (20 + i));
        // The invalid field makes complete return false and keeps the screen open with a toast.
        assertFalse(editing.onOptionsItemSelected(new RoboMenuItem(R.id.complete)));
        assertEquals("无效的面积", ShadowToast.getTextOfLatestToast());
        Server.<TextView>view(editing, ids[3]).setText("23");
        editing.onOptionsItemSelected(new RoboMenuItem(R.id.complete));
        shadowOf(listing).receiveResult(edit.intent, shadowOf(editing).getResultCode(), shadowOf(editing).getResultIntent());
        // main_area 20 and time_area 21 map to 主卧 and 次卧, hall_area 23 to 客厅, balcony_area 26 to
        // 阳台; 铺木地板 follows the main bedroom's 20.
        assertEquals("20m² 21m² 23m² 26m² 20m²", text(row("主卧"), R.id.area) + " " + text(row("次卧"), R.id.area) + " "
                + text(row("客厅"), R.id.area) + " " + text(row("阳台"), R.id.area) + " " + text(row("铺木地板"), R.id.num));
        assertNotEquals(total, total());
    }

    @Test
    public void addsANewRoom() throws Exception {
        open();
        menu(R.id.edit);
        EditingRoomActivity editing = Robolectric.buildActivity(EditingRoomActivity.class,
                shadowOf(listing).getNextStartedActivity()).setup().get();
        // The listing is stopped while the room screens are in front and restarted later, so the
        // new room appears through its restart.
        controller.pause().stop();
        Server.view(editing, R.id.addroom).performClick();
        shadowOf(getMainLooper()).idle();
        NewRoomActivity newRoom = Robolectric.buildActivity(NewRoomActivity.class,
                shadowOf(editing).getNextStartedActivity()).setup().get();
        Server.<TextView>view(newRoom, R.id.name).setText("书房");
        Server.<TextView>view(newRoom, R.id.area).setText("10");
        newRoom.onOptionsItemSelected(new RoboMenuItem(R.id.complete));
        // Completing a valid room closes the screen without a result, because the listing reads
        // the new room from the shared budget.
        assertTrue(newRoom.isFinishing());
        controller.restart().resume();
        assertEquals("10m²", text(row("书房"), R.id.area));
    }

    @Test
    public void savesThenShares() throws Exception {
        open();
        menu(R.id.share);
        // Sharing an unsaved list only shows a notice.
        assertEquals("请先保存您的工程清单", dialogText(android.R.id.message));
        menu(R.id.save);
        Dialog save = click(ShadowDialog.getLatestDialog(), R.id.save);
        // An empty name is refused with a toast, and the save dialog stays open.
        assertEquals("请输入清单名称", ShadowToast.getTextOfLatestToast());
        ((TextView) save.findViewById(R.id.name)).setText("我的家");
        assertFalse(click(save, R.id.save).isShowing());
        CostList list = BudgetMgr.getInstance().getCostList();
        // Saving finishes asynchronously, and the name is set on the shared list only once the
        // server has answered.
        Server.await(() -> "我的家".equals(list.getName()));
        menu(R.id.share);
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String[] shared = send.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertTrue(shared[0].endsWith("工程量清单"));
        // The shared text is a title line followed by a link ending in the list's new id.
        assertTrue(list.getId() > 0 && shared[1].endsWith("/" + list.getId()));
        menu(R.id.save);
        // Opening save again shows the name already used.
        assertEquals("我的家", dialogText(R.id.name));
    }

    @Test
    public void materialListOpensTheStore() throws Exception {
        open();
        menu(R.id.store);
        Intent store = shadowOf(listing).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        Object[] extras = {"深圳", "2室1厅1厨1卫1阳台", BudgetMgr.getInstance().getArea(), false};
        for (int i = 0; i < extras.length; i++) {
            // Each extra dataN holds the Gson JSON of region, layout, area and the saved flag, in
            // that order.
            assertEquals(GsonUtils.defaultGson().toJson(extras[i]), store.getStringExtra("data" + i));
        }
    }

    private static String refused(Dialog dialog) {
        // A dialog that stays open after determine counts as a refusal and yields the latest
        // toast; a closed one yields null.
        return click(dialog, R.id.determine).isShowing() ? ShadowToast.getTextOfLatestToast() : null;
    }

    @Test
    public void budgetDialogChecksItsInput() throws Exception {
        open();
        Dialog dialog = budgetDialog(false);
        // Empty, unparsable and zero areas each show their own message.
        String[][] cases = {{"", "请输入面积"}, {".", "无效的面积"}, {"0", "请输入面积大于0"}};
        for (String[] c : cases) {
            ((TextView) dialog.findViewById(R.id.ed_area)).setText(c[0]);
            assertEquals(c[1], refused(dialog));
        }
        dialog.dismiss();
        dialog = budgetDialog(true);
        assertEquals("请选择立柜的类型", refused(dialog));
        ((Spinner) dialog.findViewById(R.id.arktype)).setSelection(1);
        // The cabinet dialog asks for the type first, then the height.
        assertEquals("请选择立柜的高度", refused(dialog));
        // No refused input may change the total.
        assertEquals(total, total());
    }
}
