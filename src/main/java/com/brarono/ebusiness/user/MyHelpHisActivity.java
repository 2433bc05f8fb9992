/*
 * Shows the history list for the farmer id passed in the intent, and opens an order-detail screen
 * when an entry is tapped. onCreate binds views, creates HelpHistoryPresenter with this activity
 * as its view, sends the request and sets up the recycler. Results come back through showData or
 * loadDataFailureWithCode, and both hide the frLoading overlay that requestHelpList shows. On
 * success the items are appended to the adapter, and updateEmptyState switches between the list
 * and rlEmpty. The presenter is detached in onDestroy.
 */
package com.brarono.ebusiness.user;

import android.app.Activity;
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
import com.brarono.ebusiness.presenter.HelpHistoryPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.OrderHelpSim;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.order.OrderFinishDetailActivity;
import com.brarono.ebusiness.user.order.OrderReciverDetailActivity;
import com.brarono.ebusiness.user.order.OrderUnpickDetailActivity;
import com.brarono.ebusiness.user.uiadpter.OrderHelpAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.BottomSpaceDecoration;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的帮赠历史
 */

public class MyHelpHisActivity extends TranSlucentActivity implements IObjModeView, d_2.d_3, SuperRecyclerView.b_2{
    /**
     * Created in onCreate before any request is sent, and detached in onDestroy.
     */
    private HelpHistoryPresenter helpPresenter;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private View placeholderView;

    private OrderHelpAdapter adapter;

    /**
     * Read from the "fId" intent extra and sent as the farmerId parameter; it is null if the extra
     * is absent.
     */
    private String farmerId;
    /**
     * Backing list handed to OrderHelpAdapter in setupRecycler.
     */
    private List<OrderHelpSim> helpList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fundation);
        ButterKnife.bind(this);
        helpPresenter = new HelpHistoryPresenter(this);
        commonTitleText.setText(getString(R.string.buy_history));
        farmerId = getIntent().getStringExtra("fId");
        // showData uses adapter, which setupRecycler creates just below, so the result must be
        // delivered after onCreate finishes.
        requestHelpList();//获取列表数据
        setupRecycler();
    }

    /**
     * tv_right also lands here, but only back_img has a case, so tapping tv_right does nothing.
     */
    @OnClick({R.id.back_img, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Builds a vertical list with refresh and load-more both turned off, which leaves onRefresh
     * and onLoadMore idle. The adapter starts empty, so rlEmpty shows until data arrives.
     */
    private void setupRecycler(){
        tvContent.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 1 is the value of LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        helpList = new ArrayList<>();
        adapter = new OrderHelpAdapter(this, helpList);
        adapter.a(this);
        rcyView.setAdapter(adapter);

        rcyView.addItemDecoration(new BottomSpaceDecoration(DensityUtil.getInstance().dip2px(this, 5.0F)));
        // The item's status chooses the screen: 1 opens OrderUnpickDetailActivity, 2 opens
        // OrderReciverDetailActivity and 3 opens OrderFinishDetailActivity, each given the order
        // detail id as "orderId". Any other status leaves intent null, so nothing opens. An item
        // object that is not an OrderHelpSim is caught and ignored.
        adapter.a(new d_2.d_3() {
            @Override
            public void onItemClick(View itemView, Object obj, int pos) {
                try {
                    OrderHelpSim sim = (OrderHelpSim) obj;
                    //跳转到列表进入订单详情
                    Intent intent = null;
                    if (sim.getStatus() == 1) {
                        intent = new Intent(context, OrderUnpickDetailActivity.class);
                        intent.putExtra("orderId", sim.getOrderDetailId());
                    } else if (sim.getStatus() == 2) {
                        intent = new Intent(context, OrderReciverDetailActivity.class);
                        intent.putExtra("orderId", sim.getOrderDetailId());
                    } else if (sim.getStatus() == 3){
                        intent = new Intent(context, OrderFinishDetailActivity.class);
                        intent.putExtra("orderId", sim.getOrderDetailId());
                    }
                    if (intent != null){
                        startActivity(intent);
                        // Runs only after startActivity, applying the slide-in transition with
                        // context cast to Activity.
                        CommonUtil.slideInFromRight(((Activity) context));
                    }
                } catch (ClassCastException e){

                }


            }
        });
        // adapter.a holds nothing yet, so this hides the list and shows rlEmpty.
        updateEmptyState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (helpPresenter != null) {
            helpPresenter.detachView();
        }
    }


    @Override
    public void showData(ObjModeBean obj) {
        // Stops any refresh or load-more indicator, even though both features are disabled.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
        // Only code "0" with non-null data counts as success. Any other code hides the overlay but
        // leaves the list and the empty state untouched.
        if (obj.getCode().equals("0")&& obj.getData() != null) {
            List<OrderHelpSim> list = (List<OrderHelpSim>) obj.getData();
            if (list != null && list.size() > 0) {
                // New items are appended to whatever adapter.a already holds, and then adapter.f()
                // is called.
                adapter.a.addAll(list);
                adapter.f();
            }
            // Runs on every success, including an empty list, in which case rlEmpty stays shown.
            updateEmptyState();
        }

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Only hides the overlay and shows msg once; the list and the empty view keep their
        // current state.
        frLoading.setVisibility(View.GONE);
        CommonUtil.showToastOnce(this, msg);
    }


    /**
     * Sends mid, the member id from the sign info in use, together with farmerId, then shows the
     * overlay until one of the callbacks hides it.
     */
    private void requestHelpList(){
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        Map<String, String> map = new HashMap<>();
        map.put("mid", signInfo.getMemberId());
        map.put("farmerId", farmerId);
        helpPresenter.loadHelpList(map);
        frLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View itemView, Object obj, int pos) {

    }

    /**
     * back_img is bound to onClick above, so only img_share is bound here.
     */
    @OnClick({ R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.img_share:
                break;
        }
    }

    /**
     * A null adapter counts as empty, just like an adapter.a of size zero; in both cases rlEmpty
     * is shown instead of the list.
     */
    private void updateEmptyState(){
        if (adapter == null || adapter.a.size() <= 0){
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        }
    }

}
