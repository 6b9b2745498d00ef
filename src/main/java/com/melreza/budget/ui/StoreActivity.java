/*
 * Shows a budget's item list, titled as a material list. initView reads the region, type, area and
 * a saved flag passed to the screen, fills a header card with totals from BudgetMgr, and loads the
 * all, auxiliary or main item set into a RecyclerView. Two tab rows call the same three show
 * methods: one scrolls inside the header card, and the other sits in a fixed bar that appears once
 * that card has scrolled away. The show methods keep the underlines of both rows in step. Users
 * who are not VIP get a VIPDialog whose callback leads to login or payment, and sharing needs the
 * saved flag.
 */
package com.melreza.budget.ui;

import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.budget.MyApp;
import com.melreza.budget.R;
import com.melreza.budget.adapter.StoreAdapter;
import com.melreza.budget.dialog.LoadingDialog;
import com.melreza.budget.dialog.VIPDialog;
import com.melreza.budget.http.Api;
import com.melreza.budget.http.CB;
import com.melreza.budget.pay.PayActivity;
import com.melreza.budget.pojo.Msg;
import com.melreza.budget.pojo.VIPConfirm;
import com.melreza.budget.utils.BudgetMgr;
import com.melreza.budget.utils.NumberFormat;
import com.melreza.budget.utils.ShareUtils;
import com.melreza.budget.views.DividerItemDecoration;
import com.melreza.budget.widget.Toast;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Implements VIPListener so that the VIPDialog opened in initView can call refreshArea on this
 * activity.
 */
public class StoreActivity extends BaseActivity implements VIPDialog.VIPListener {
    @BindView(R.id.rv)
    RecyclerView recyclerview;
    @BindView(R.id.main_layout_head)
    LinearLayout mainLayoutHead;
    @BindView(R.id.f)
    FrameLayout f;
    private StoreAdapter adapter;
    private BaseViewHolder holder;
    @BindView(R.id.main_line1)
    TextView txtLine1;
    @BindView(R.id.main_line2)
    TextView txtLine2;
    @BindView(R.id.main_line3)
    TextView txtLine3;
    @BindView(R.id.main_main)
    TextView txtMain;
    @BindView(R.id.main_auxi)
    TextView txtAuxi;
    @BindView(R.id.main_all)
    TextView txtAll;
    private String reregion;

    private TextView line1;
    private TextView line2;
    private TextView line3;

    /**
     * While this stays false, the share menu shows a reminder instead of sharing.
     */
    private boolean isSave = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void initView() {
        setTitle("材料清单");
        // Region, type, area and the saved flag are taken from the objects passed to this screen,
        // the last three at positions 1, 2 and 3. A caller must supply values of these types at
        // those positions.
        reregion = getObject(String.class);
        String retype = getObject(String.class, 1);
        double rearea = getObject(double.class, 2);
        isSave = getObject(boolean.class, 3);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // Because setAction gets a null listener, the snackbar shows no action button, only the
        // rotation hint.
        Snackbar.make(f, "本页面支持旋转横屏查看", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();

        // This initial main list is replaced by getAllData when showAll runs at the end
        // of initView.
        adapter = new StoreAdapter(R.layout.item_stroe, R.layout.item_store_header, BudgetMgr.getInstance().getMainList());
        recyclerview.setAdapter(adapter);

        // Must come after setAdapter because it calls adapter.addHeaderView. Must also come before
        // the post below and before showAll, since it creates holder and line1 to line3.
        addHead(retype, rearea, reregion);

        // The header's height is known only after layout, so it is read in a posted runnable.
        // Until that runnable runs, headViewHeight stays 0 and the scroll listener leaves the
        // fixed bar as it is.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                headViewHeight = holder.getView(R.id.layout).getHeight();
            }
        });
        // Shows the fixed tab bar once the header card is fully off the top. For example, with
        // headViewHeight 400, a header top of -420 gives 420 >= 400 and shows the bar, while -150
        // hides it. A first visible position other than 0 means the header is gone, so the bar is
        // shown.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int currentPosition = mLayoutManager.findFirstVisibleItemPosition();

                if (mCurrentPosition != currentPosition) {
                    mCurrentPosition = currentPosition;
                }
                if (mCurrentPosition == 0) {
                    View itemView = mLayoutManager.findViewByPosition(mCurrentPosition);
                    if (headViewHeight > 0) {
                        if (-itemView.getTop() >= headViewHeight) {
                            mainLayoutHead.setVisibility(View.VISIBLE);
                        } else {
                            mainLayoutHead.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mainLayoutHead.setVisibility(View.VISIBLE);
                }

            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Starts on the "all" tab. This needs line1 to line3, which addHead sets.
        showAll();
        // Checked once when the screen is built; the dialog reports the user's choice back through
        // refreshArea.
        if (!MyApp.getApp().getUser().isBudgetVip()) {
            new VIPDialog(this, this).show();
        }
    }

    /**
     * The card is inflated without a parent and attached through addHeaderView, so it becomes
     * adapter position 0, which the scroll listener relies on. This method also sets the three
     * underline views that every show method uses.
     */
    private void addHead(String retype, double rearea, String reregion) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_store_top, null);
        holder = new BaseViewHolder(view);
        holder.setText(R.id.region, reregion);
        holder.setText(R.id.type, retype);
        holder.setText(R.id.area, NumberFormat.doubleToString(rearea) + "m²");
        holder.setText(R.id.money, NumberFormat.formatSpecialPrice(BudgetMgr.getInstance().money, null, null));
        holder.setText(R.id.main_money, "主材总额:" + NumberFormat.formatSpecialPrice(BudgetMgr.getInstance().mainProfitMoney, null));
        holder.setText(R.id.material_money, "辅材总额:" + NumberFormat.formatSpecialPrice(BudgetMgr.getInstance().auxiProfitMoney, null));
        // The price per square metre is the total money divided by the area, so 120000 over 80 m²
        // gives 1500. An area of 0 yields infinity or NaN from the double division and does not
        // throw.
        holder.setText(R.id.area_price, NumberFormat.formatSpecialPrice(BudgetMgr.getInstance().money / rearea, null));
        line1 = holder.getView(R.id.line1);
        line2 = holder.getView(R.id.line2);
        line3 = holder.getView(R.id.line3);
        // These header tabs and the fixed bar's tabs call the same show methods, so switching in
        // either row updates both.
        holder.setOnClickListener(R.id.all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAll();
            }
        });
        holder.setOnClickListener(R.id.auxi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAuxi();
            }
        });
        holder.setOnClickListener(R.id.main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMain();
            }
        });
        adapter.addHeaderView(view);
    }

    private int mCurrentPosition = 0;
    private int headViewHeight = 0;

    private void showAll() {
        adapter.setNewData(BudgetMgr.getInstance().getAllData());
        txtLine1.setVisibility(View.VISIBLE);
        txtLine2.setVisibility(View.GONE);
        txtLine3.setVisibility(View.GONE);

        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
    }

    private void showAuxi() {
        adapter.setNewData(BudgetMgr.getInstance().getAuxiData());
        txtLine2.setVisibility(View.VISIBLE);
        txtLine1.setVisibility(View.GONE);
        txtLine3.setVisibility(View.GONE);

        line2.setVisibility(View.VISIBLE);
        line1.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
    }

    private void showMain() {
        // Reads getMainData, not the getMainList that filled the adapter when it was first
        // created.
        adapter.setNewData(BudgetMgr.getInstance().getMainData());
        txtLine3.setVisibility(View.VISIBLE);
        txtLine2.setVisibility(View.GONE);
        txtLine1.setVisibility(View.GONE);

        line2.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        line3.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the list is not saved, a reminder opens whose confirm button only closes it. The
        // item is passed on to super in every case.
        if (item.getItemId() == R.id.share) {
            if (!isSave) {
                new AlertDialog.Builder(this).setTitle("温馨提醒")
                        .setMessage("请先保存您的工程清单")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            } else {
                new ShareUtils(getApplicationContext()).shareInventory(1);
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the fixed bar's three tabs, bound in StoreActivity_ViewBinding; any other id leaves
     * the switch without action.
     */
    @OnClick({R.id.main_all, R.id.main_auxi, R.id.main_main})
    public void onHeadClick(View v) {
        switch (v.getId()) {
            case R.id.main_all:
                showAll();
                break;
            case R.id.main_auxi:
                showAuxi();
                break;
            case R.id.main_main:
                showMain();
                break;
        }
    }

    /**
     * Only type 0 does anything. A logged-in user sees a loading dialog while vipConfirm runs
     * asynchronously, and both outcomes close that dialog before either opening PayActivity with
     * the result or showing the error. A user who is not logged in goes to LoginActivity.
     */
    @Override
    public void refreshArea(int type) {
        switch (type) {
            case 0:
                if (MyApp.getApp().isLogin()) {
                    final LoadingDialog dialog = new LoadingDialog(this);
                    dialog.show();
                    Api.service().vipConfirm().enqueue(new CB<VIPConfirm>() {
                        @Override
                        public void success(VIPConfirm bean) {
                            dialog.dismiss();
                            startActivity(PayActivity.class, bean);
                        }

                        @Override
                        public void error(Msg msg) {
                            dialog.dismiss();
                            Toast.show(msg);
                        }
                    });

                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }
}
