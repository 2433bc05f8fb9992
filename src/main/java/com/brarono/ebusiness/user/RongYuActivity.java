/*
 * Shows a titled screen with a visible share icon, a vertical list topped by an inflated header,
 * and a panel that takes the list's place when it has no entries. onCreate binds the views, then
 * initRecyclerView builds the list and adapter and calls updateEmptyView to choose between the
 * list and the panel. This activity registers itself for the IObjModeView, list and item
 * callbacks. showData ends the list's refresh and load-more states and hides the loading overlay,
 * and the back icon leaves the screen through onBackPressed.
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.user.uiadpter.RongYuAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongYuActivity extends TranSlucentActivity implements IObjModeView, d_2.d_3, SuperRecyclerView.b_2 {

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
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;


    /**
     * Inflated once in initRecyclerView and added to the adapter as a header above the rows.
     */
    private View headerView;


    private RongYuAdapter adapter;
    private List<AdrrBean> addressList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yongyu);
        ButterKnife.bind(this);
        initRecyclerView();
        commonTitleText.setText(getString(R.string.rongyu));
        imgShare.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initRecyclerView() {
        // A vertical LinearLayoutManager lays the rows out in a single scrolling column.
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(ms);
        // Pull-to-refresh and load-more are both turned off on the list during setup.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        // Inflating against the list's parent supplies layout params, while attachToRoot set to
        // false leaves the actual placement of the view to the adapter's header.
        headerView = getLayoutInflater().inflate(R.layout.rongyu_top, (ViewGroup) rcyView.getParent(), false);
        adapter = new RongYuAdapter(this, addressList);
        adapter.a(this);
        // The header is added before setAdapter, so it is part of the adapter from the first
        // layout pass.
        adapter.addHeaderView(headerView);
        rcyView.setAdapter(adapter);
        addressList = new ArrayList<>();
        adapter.a.addAll(addressList);
        adapter.f();
        // Runs last in setup, so the choice between the list and the panel reflects whatever the
        // adapter holds after setup.
        updateEmptyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }




    @Override
    public void showData(ObjModeBean objModeBean) {
        // The list's loading states and the overlay are cleared before the code is read, so they
        // end even when the code is not "0".
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
        if (objModeBean.getCode().equals("0")) {
            if (objModeBean.getData() != null) {

            }
        } else {
        }
    }

    @Override
    public void loadDataOKWithCode(int i, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int i, String s) {

    }

    /**
     * 查询参数
     */
    private void buildQuery(String queryStr) {
        Map<String, String> params = new HashMap<>();
        params.put("query_str", queryStr);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onItemClick(View view, Object o, int i) {

    }

    @OnClick({R.id.back_img, R.id.img_share})
    public void onViewClicked(View view) {
        // Both bound clickable views arrive here and are told apart by id; the back icon behaves
        // like the system back key.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.img_share:
                break;
        }
    }

    /**
     * 显示空View
     */
    private void updateEmptyView() {
        // A null adapter counts as empty, and the list is shown only when the adapter's a has at
        // least one entry. The two views are always toggled together, so exactly one of them is
        // visible.
        if (adapter != null && adapter.a.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }

    }

}
