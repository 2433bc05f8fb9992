/*
 * Shows the address list for the member in the sign-in record currently in use, and opens
 * AddAdrrActivity to add or edit an address. onCreate binds the views and builds the presenter and
 * adapter. Each onResume shows the loading dialog and asks the presenter for the list, so
 * returning from the edit screen reloads it. The presenter answers through showData or
 * loadDataFailureWithCode. Both dismiss the loading dialog and call refreshEmptyState, which
 * switches between the list and the empty panel based on how many entries adapter.a holds.
 */
package com.brarono.ebusiness.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.AddressListPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.uiadpter.AddressAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AdrrListActivity extends TranSlucentActivity implements IObjModeView, d_2.d_3, SuperRecyclerView.b_2 {

    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;

    private AddressAdapter adapter;
    private List<AdrrBean> adrrList = new ArrayList<>();
    private AddressListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfav);
        ButterKnife.bind(this);
        commonTitleText.setText(getString(R.string.set_adr));
        imgAdd.setVisibility(View.VISIBLE);
        presenter = new AddressListPresenter(this);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("AdrrListActivity", "AdrrListActivity onResume ");
        loadAddressList();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(false);//设置下拉刷新是否可见
        rcyView.setLoadMoreEnabled(false);//设置是否可以加载更多

        // The adapter starts with no data, so the refreshEmptyState call below shows the empty
        // panel unless adapter.a already holds entries.
        adapter = new AddressAdapter(this, null);
        adapter.a(this);
        rcyView.setAdapter(adapter);
        refreshEmptyState();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showData(ObjModeBean object) {
        LoadingManager.getInstance().dismissLoading();
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        // Only code "0" with a non-null payload replaces the rows; any other code leaves the
        // previous rows in place, and refreshEmptyState below still runs so visibility matches
        // them. For example, with three rows showing, a reply of code "0" and an empty list leaves
        // adapter.a at size 0, and the empty panel appears.
        if (object.getCode().equals("0") && object.getData() != null) {
            List<AdrrBean> list = (List<AdrrBean>) object.getData();
            // An empty list empties the adapter too, so an address removed since the last load goes.
            if (list != null) {
                adapter.a.clear();
                adapter.a.addAll(list);
                adapter.f();
            }
        }
        refreshEmptyState();
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean object) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // A failed load keeps whatever rows the adapter already has and only re-evaluates whether
        // the list or the empty panel is visible.
        LoadingManager.getInstance().dismissLoading();
        refreshEmptyState();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        // The position must fall inside adapter.a and the clicked item must be an AdrrBean,
        // otherwise the tap does nothing. The bean goes to AddAdrrActivity under the extra key
        // "gid"; the add icon opens the same activity with no extra.
        if (adapter != null && adapter.a != null && adapter.a.size() > position) {
            if (o != null && o instanceof AdrrBean) {
                Intent intent = new Intent(context, AddAdrrActivity.class);
                intent.putExtra("gid", (AdrrBean) o);
                startActivity(intent);
                CommonUtil.slideInFromRight((Activity) context);
            }
        }
    }

    /**
     * 加载收货地址列表
     */
    private void loadAddressList() {

        // The loading dialog appears before the sign-in lookup, and the presenter is called only
        // when CommonUtil finds a sign-in record, whose member id selects the addresses to load.
        LoadingManager.getInstance().showLoading(this);
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        if (signInfo != null) {
            presenter.loadAddressList(signInfo.getMemberId());
        }
    }

    @OnClick({R.id.img_add, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                startActivity(new Intent(context, AddAdrrActivity.class));
                CommonUtil.slideInFromRight((Activity) context);
                break;
            case R.id.back_img:
                onBackPressed();
                break;
        }
    }

    /**
     * 刷新为空视图
     */
    private void refreshEmptyState() {
        // A null adapter counts as empty, so the list is hidden and the empty panel shown.
        if (adapter != null && adapter.a.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }
}
