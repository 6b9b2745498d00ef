/*
 * Collects eight room areas from text fields, checks them one at a time in a fixed order, and
 * returns them to the calling activity as formatted strings. initView sets the window to pan for
 * the soft keyboard and sets the title. The complete menu item drives onOptionsItemSelected, which
 * stops at the first field that is empty, not a number or below 1, and shows a toast for it. Only
 * when all eight pass does it build a String array in field order, with " m²" after each value. It
 * puts that array in the "data" extra, sets RESULT_OK and leaves through onBackPressed. The
 * addroom button opens NewRoomActivity and expects no result.
 */
package com.melreza.budget.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.budget.R;
import com.melreza.budget.utils.NumberFormat;
import com.melreza.budget.widget.Toast;

public class EditingRoomActivity extends BaseActivity {

    /**
     * The eight area inputs are read in the order they are declared, and the result array keeps
     * that order: secondArea (bound to time_area) is index 1 and toiletArea (bound to who_area) is
     * index 5.
     */
    @BindView(R.id.main_area)
    EditText mainArea;
    @BindView(R.id.time_area)
    EditText secondArea;
    @BindView(R.id.guest_area)
    EditText guestArea;
    @BindView(R.id.hall_area)
    EditText hallArea;
    @BindView(R.id.kitchen_area)
    EditText kitchenArea;
    @BindView(R.id.who_area)
    EditText toiletArea;
    @BindView(R.id.balcony_area)
    EditText balconyArea;
    @BindView(R.id.other_area)
    EditText otherArea;
    @BindView(R.id.room_area)
    TextView roomArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editingroom;
    }

    @Override
    protected void initView() {
        // Pan mode shifts the window so the focused area field stays above the keyboard, instead
        // of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTitle.setText("编辑房间");

    }

    /**
     * Opens NewRoomActivity with startActivity, not startActivityForResult, so nothing it produces
     * comes back to this screen.
     */
    @OnClick(R.id.addroom)
    public void addRoom(View view) {
        startActivity(new Intent(this, NewRoomActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the complete menu; its item R.id.complete is the only one handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each field must be non-empty, parse as a double and be at least 1. For example "0.5"
        // parses but fails the < 1 test and shows that field's toast, while "abc" throws
        // NumberFormatException and reaches the catch below. Checks after the first failure never
        // run.
        if (item.getItemId() == R.id.complete) {

            try {
                if (TextUtils.isEmpty(mainArea.getText())) {
                    Toast.show("请输入主卧面积");
                } else {
                    // This branch returns false at once; the other failing branches fall through
                    // to the same return false after the try.
                    double mainarea = Double.parseDouble(mainArea.getText().toString());
                    if (mainarea < 1) {
                        Toast.show("请输入主卧面积大于0");
                        return false;
                    } else {
                        if (TextUtils.isEmpty(secondArea.getText())) {
                            Toast.show("请输入次卧面积");
                        } else {
                            double secondarea = Double.parseDouble(secondArea.getText().toString());
                            if (secondarea < 1) {
                                Toast.show("请输入次卧面积大于0");
                            } else {
                                if (TextUtils.isEmpty(guestArea.getText())) {
                                    Toast.show("请输入客卧面积");
                                } else {
                                    double guestarea = Double.parseDouble(guestArea.getText().toString());
                                    if (guestarea < 1) {
                                        Toast.show("请输入客卧面积大于0");
                                    } else {
                                        if (TextUtils.isEmpty(hallArea.getText())) {
                                            Toast.show("请输入客厅面积");
                                        } else {
                                            double hallarea = Double.parseDouble(hallArea.getText().toString());
                                            if (hallarea < 1) {
                                                Toast.show("请输入客厅面积大于0");
                                            } else {
                                                if (TextUtils.isEmpty(kitchenArea.getText())) {
                                                    Toast.show("请输入厨房面积");
                                                } else {
                                                    double kitchenarea = Double.parseDouble(kitchenArea.getText().toString());
                                                    if (kitchenarea < 1) {
                                                        Toast.show("请输入厨房面积大于0");
                                                    } else {
                                                        if (TextUtils.isEmpty(toiletArea.getText())) {
                                                            Toast.show("请输入卫生间面积");
                                                        } else {
                                                            double toiletarea = Double.parseDouble(toiletArea.getText().toString());
                                                            if (toiletarea < 1) {
                                                                Toast.show("请输入卫生间面积大于0");
                                                            } else {
                                                                if (TextUtils.isEmpty(balconyArea.getText())) {
                                                                    Toast.show("请输入阳台面积");
                                                                } else {
                                                                    double balconyarea = Double.parseDouble(balconyArea.getText().toString());
                                                                    if (balconyarea < 1) {
                                                                        Toast.show("请输入阳台面积大于0");
                                                                    } else {
                                                                        if (TextUtils.isEmpty(otherArea.getText())) {
                                                                            Toast.show("请输入其它面积");
                                                                        } else {
                                                                            double otherarea = Double.parseDouble(otherArea.getText().toString());
                                                                            if (otherarea < 1) {
                                                                                Toast.show("请输入其它面积大于0");
                                                                            } else {

                                                                                // This point is reached only when all eight values
                                                                                // are at least 1.
                                                                                final Intent data = new Intent();
                                                                                // Each value goes through
                                                                                // NumberFormat.doubleToString before the unit is
                                                                                // added. The receiver must index the array in the
                                                                                // order main, second, guest, hall, kitchen, toilet,
                                                                                // balcony, other.
                                                                                String[] areas = new String[]{NumberFormat.doubleToString(mainarea) + " m²", NumberFormat.doubleToString(secondarea) + " m²", NumberFormat.doubleToString(guestarea) + " m²", NumberFormat.doubleToString(hallarea) + " m²", NumberFormat.doubleToString(kitchenarea) + " m²", NumberFormat.doubleToString(toiletarea) + " m²", NumberFormat.doubleToString(balconyarea) + " m²", NumberFormat.doubleToString(otherarea) + " m²"};
                                                                                data.putExtra("data", areas);
                                                                                // The result is set before leaving so the caller
                                                                                // receives RESULT_OK together with the data extra.
                                                                                setResult(RESULT_OK, data);
                                                                                onBackPressed();
                                                                                // Returning true marks the menu event as consumed.
                                                                                return true;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // Any area field that does not parse ends the whole check here with a single
                // generic "invalid area" toast, whatever field it was.
                Toast.show("无效的面积");
            }
            // A failed check still returns false for the complete item and does not pass it on to
            // super.
            return false;
        }
        // Every item other than complete, such as the home button, goes to the base handling.
        return super.onOptionsItemSelected(item);
    }
}
