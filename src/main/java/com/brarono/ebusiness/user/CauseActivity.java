/*
 * Screen with four date tabs (today, this month, all and a picked range) above a record list, plus
 * a cash row and a team link. onCreate inflates the layout, binds views, runs setupList, which
 * attaches a CauseAdapter and lets refreshEmptyView choose the list or the empty panel, then sets
 * the title and the right-hand text. Each tab click calls selectTab to move the underline and the
 * selected state, stores startTime and endTime, and passes them to queryRecords. queryRecords
 * turns each non-empty bound into a start_time or end_time parameter. The picked-range tab gets
 * its dates through a BillDateDialog callback, and the cash row opens CashInActivity.
 */
package com.brarono.ebusiness.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.BillDateDialog;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.uiadpter.CauseAdapter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class CauseActivity extends TranSlucentActivity implements IObjModeView{

    @BindView(R.id.back_img)
    ImageView backImg;

    @BindView(R.id.common_title_text)
    TextView commonTitleText;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.img_add)
    ImageView imgAdd;

    @BindView(R.id.title_head)
    RelativeLayout titleHead;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.ti)
    TextView ti;

    @BindView(R.id.txt_tig)
    TextView txtTig;

    @BindView(R.id.ll_rco)
    LinearLayout llRco;

    @BindView(R.id.fr_loading)
    FrameLayout frLoading;

    @BindView(R.id.tip_pic)
    ImageView tipPic;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.btn_today)
    TextView btnToday;

    @BindView(R.id.line_today)
    View lineToday;

    @BindView(R.id.btn_month)
    TextView btnMonth;

    @BindView(R.id.line_month)
    View lineMonth;

    @BindView(R.id.btn_all)
    TextView btnAll;

    @BindView(R.id.line_all)
    View lineAll;

    @BindView(R.id.btn_more)
    TextView btnMore;

    @BindView(R.id.line_more)
    View lineMore;

    @BindView(R.id.v_controler)
    LinearLayout vControler;

    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;

    private CauseAdapter adapter;
    private List<AdrrBean> dataList;

    @BindView(R.id.emp)
    LinearLayout emp;

    @BindView(R.id.rl_cash)
    RelativeLayout rlCash;


    /**
     * These hold the current tab's date range and are set by every tab click. Today uses one date
     * for both bounds, and the all tab sets both to empty strings.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cause);
        ButterKnife.bind(this);
        setupList();
        commonTitleText.setText(getString(R.string.shiye));
        // The right-hand text view must be made visible here before it can act as the link to
        // GroupListActivity.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("查看团队");

    }



    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        // The adapter is attached before setupList assigns dataList, and the new list is added to
        // the adapter afterwards.
        adapter = new CauseAdapter(this, dataList);
        rcyView.setAdapter(adapter);

        dataList = new ArrayList<>();
        adapter.a.addAll(dataList);
        adapter.f();

        // Runs after the adapter holds the new list, so the visibility choice reflects what was
        // just added.
        refreshEmptyView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showData(ObjModeBean args) {

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {

    }

    private void queryRecords(boolean reset_data, String startTime, String endTime) {
        // LitePal's findFirst returns the first stored SignInfo row, or null when that table has
        // no rows.
        SignInfo sign = DataSupport.findFirst(SignInfo.class);
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and empty strings, so the all tab adds neither
        // key and the map stays empty.
        if (!TextUtils.isEmpty(startTime)) {
            params.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("end_time", endTime);
        }


    }

    /**
     * This id list matches the listeners the generated binder attaches, and one switch routes all
     * seven clicks by view id.
     */
    @OnClick({R.id.back_img, R.id.btn_more, R.id.btn_today, R.id.btn_month, R.id.btn_all, R.id.rl_cash, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_more:
                // The tab is marked at once, but startTime and endTime change only inside
                // onDateSelected, so until the dialog reports a range they keep the previous tab's
                // values.
                selectTab(btnMore);
                BillDateDialog dialog = new BillDateDialog(this);
                dialog.showDateRangePicker(new BillDateDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String startDate, String endDate) {
                        startTime = startDate;
                        endTime = endDate;
                        queryRecords(true, startTime, endTime);
                    }
                });
                break;
            case R.id.btn_today:
                selectTab(btnToday);
                startTime = BillDateDialog.currentDate();
                // Equal start and end dates make a one-day range.
                endTime = startTime;
                queryRecords(true, startTime, endTime);
                break;
            case R.id.btn_month:
                selectTab(btnMonth);
                // The range runs from the first to the last day of the current month, both
                // supplied by BillDateDialog.
                startTime = BillDateDialog.firstDayOfMonth();
                endTime = BillDateDialog.lastDayOfMonth();
                queryRecords(true, startTime, endTime);
                break;
            case R.id.btn_all:
                selectTab(btnAll);
                startTime = "";
                endTime = "";
                queryRecords(true, startTime, endTime);
                break;
            case R.id.rl_cash:
                Intent intent = new Intent(this, CashInActivity.class);
                startActivity(intent);
                CommonUtil.slideInFromRight(this);
                break;
            case R.id.tv_right:
                // This reuses the intent variable declared in the rl_cash case, which is legal
                // because all cases of a switch share one scope, and it is assigned here before
                // use.
                intent = new Intent(this, GroupListActivity.class);
                startActivity(intent);
                CommonUtil.slideInFromRight(this);
                break;
        }
    }

    /**
     * Hides all four underlines, shows the one whose tab id matches, then marks only the matching
     * tab as selected. For example, selectTab(btnMonth) leaves only lineMonth visible and only
     * btnMonth selected. A view matching none of the four ids hides every underline and deselects
     * every tab.
     */
    private void selectTab(View view) {
        ArrayList<View> tabViewList = new ArrayList<>();
        ArrayList<View> tabLineList = new ArrayList<>();
        tabViewList.add(btnToday);
        tabViewList.add(btnMonth);
        tabViewList.add(btnAll);
        tabViewList.add(btnMore);

        // The underlines are listed in a different order from the tabs, so pairing comes from the
        // if chain below, not from list position.
        tabLineList.add(lineAll);
        tabLineList.add(lineMonth);
        tabLineList.add(lineMore);
        tabLineList.add(lineToday);

        for (View v : tabLineList) {
            // INVISIBLE rather than GONE keeps each underline's space, so the tab strip does not
            // shift when the selection moves.
            v.setVisibility(View.INVISIBLE);
        }
        if (view.getId() == btnToday.getId()) {
            lineToday.setVisibility(View.VISIBLE);
        } else if (view.getId() == btnMonth.getId()) {
            lineMonth.setVisibility(View.VISIBLE);
        } else if (view.getId() == btnMore.getId()) {
            lineMore.setVisibility(View.VISIBLE);
        } else if (view.getId() == btnAll.getId()) {
            lineAll.setVisibility(View.VISIBLE);
        }

        for (View v : tabViewList) {
            if (view.getId() == v.getId()) {
                v.setSelected(true);
            } else {
                v.setSelected(false);
            }
        }
    }

    /**
     * Exactly one of the list and the empty panel ends up visible. A null adapter or a size of
     * zero shows the empty panel, and any positive size shows the list.
     */
    private void refreshEmptyView() {
        if (adapter != null && adapter.a.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            emp.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            emp.setVisibility(View.VISIBLE);
        }
    }


}
