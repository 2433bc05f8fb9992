/*
 * Lists the signed-in member's FundationBean rows in a paged, pull-to-refresh list. onCreate binds
 * the views, swaps the back image for the back text, requests page 1 and sets up the list. Pulling
 * down clears the items and asks for page 1 again, and scrolling to the end asks for the next
 * page. Each request sends the member id, page number and page size through FundationPresenter,
 * and each successful response appends its rows, so the list grows page by page. frLoading is
 * shown when a request is made and is hidden by either response callback.
 */
package com.brarono.ebusiness.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.FundationPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.FundationBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.uiadpter.FoundationAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFundationActivity extends TranSlucentActivity implements IObjModeView,
        d_2.d_3, SuperRecyclerView.b_2 {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.back_txt)
    TextView backTxt;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.groupinfo)
    TextView groupinfo;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private FoundationAdapter adapter;
    private List<FundationBean.RowsBean> rows;
    private FundationPresenter presenter;
    private View footerView;

    /**
     * Current page number, starting at 1; onRefresh resets it and onLoadMore increments it before
     * each request.
     */
    int page = 1;
    /**
     * Sent as the "rows" parameter of every request.
     */
    int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fundation);
        ButterKnife.bind(this);
        presenter = new FundationPresenter(this);
        commonTitleText.setText(getString(R.string.fundation));
        // Only back_txt stays visible as the way back; back_img and tv_right are hidden, so their
        // onClick branches run only if the views are shown again.
        tvRight.setVisibility(View.GONE);
        backImg.setVisibility(View.GONE);
        backTxt.setVisibility(View.VISIBLE);
        // The first page is requested before initRecyclerView runs, while page is still 1.
        loadPage(page);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true); //上拉加载
        adapter = new FoundationAdapter(this, rows);
        adapter.a(this);
        rcyView.setAdapter(adapter);

        rows = new ArrayList<>();
        adapter.a.addAll(rows);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showData(ObjModeBean TObjModeBean) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
        // Only code "0" with data counts as success, and the empty view is updated only in that
        // case, so other responses leave the screen as it was.
        if (TObjModeBean.getCode().equals("0") && TObjModeBean.getData() != null) {
            FundationBean bean = (FundationBean) TObjModeBean.getData();
            if (bean != null) {
                if (bean != null) {
                    // Rows are appended, not replaced: page 1 with 20 rows followed by page 2 with
                    // 5 rows leaves 25 items, and onRefresh clears the list so that a refresh
                    // starts from zero.
                    adapter.a.addAll(bean.getRows());
                    adapter.notifyDataSetChanged();
                }
            }
            updateEmptyView();
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean TObjModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Hides the overlay and shows the message once; the list keeps its current items.
        frLoading.setVisibility(View.GONE);
        CommonUtil.showToastOnce(this, msg);
    }

    /**
     * 加载数据
     */
    private void loadPage(int pagenum) {
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        Map<String, String> req = new HashMap<>();
        req.put("memberId", signInfo.getMemberId());
        // Numbers are sent as strings, so loadPage(3) sends page "3" and rows "20".
        req.put("page", pagenum + "");
        req.put("rows", pageSize + "");
        presenter.loadFundation(req);
        // The overlay is shown after the request is handed to the presenter and is hidden in
        // showData or loadDataFailureWithCode.
        frLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The old items are dropped before page 1 is requested, so the appended response rebuilds
        // the list from empty.
        adapter.a.clear();
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one requested; after the first load and two load-mores,
        // page is 3.
        page += 1;
        loadPage(page);
    }

    @Override
    public void onItemClick(View view, Object obj, int position) {

    }

    @OnClick({R.id.back_txt, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_txt:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void updateEmptyView() {
        // Shows the list when the adapter holds at least one item and rl_empty otherwise; a null
        // adapter counts as empty.
        if (adapter != null && adapter.a.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_img, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Opens FoundationDefineActivity and then applies the shared slide-in transition.
                startActivity(new Intent(MyFundationActivity.this, FoundationDefineActivity.class));
                CommonUtil.slideInFromRight(MyFundationActivity.this);
                break;
        }
    }
}
