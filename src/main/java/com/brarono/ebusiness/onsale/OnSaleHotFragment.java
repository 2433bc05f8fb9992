/*
 * Shows one tab of the on-sale pager: a two-column SuperRecyclerView grid backed by
 * HotSaleAdapter. OnSaleFragment gets it through the static getInstance and drives its outer
 * scrolling through getScrollableView. onCreateView binds the views with ButterKnife, then
 * configures the list and registers this fragment with setLoadingListener. The refresh, load-more
 * and item-click callbacks are empty. showData only ends the list's refresh and load-more states
 * and hides the loading overlay.
 */
package com.brarono.ebusiness.onsale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdverBean;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.onsale.adapter.HotSaleAdapter;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.widget.ScrollAbleFragment;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnSaleHotFragment extends ScrollAbleFragment implements IObjModeView,
        d_2.d_3, SuperRecyclerView.b_2 {
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Shared instance from getInstance, cleared when this fragment is destroyed.
     */
    public static OnSaleHotFragment instance;
    private String[] tabTitles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<AdverBean> banners = new ArrayList<>();
    private HotSaleAdapter adapter;
    private List<GoodsBean> goods;

    public static OnSaleHotFragment getInstance() {
        if (instance == null) {
            instance = new OnSaleHotFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pre_sale_new, container, false);
        // Binding must come before initRecyclerView, which uses rcyView.
        ButterKnife.bind(this, rootView);

        initRecyclerView();

        return rootView;
    }

    private void initRecyclerView() {
        // A span count of 2 lays the items out in two columns.
        GridLayoutManager manger = new GridLayoutManager(getActivity(), 2);
        rcyView.setLayoutManager(manger);
        // With refresh enabled, pull and load-more events reach onRefresh and onLoadMore through
        // the listener set on the next line.
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadingListener(this);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);
        int space = DensityUtil.getInstance().dip2px(getActivity(), 10);
        g decoration = new g(0, space, space);
        rcyView.addItemDecoration(decoration);
        adapter = new HotSaleAdapter(this, goods);
        adapter.a(this);
        rcyView.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static slot only while it still points at this object, so an older instance
        // being destroyed cannot drop a newer one that getInstance created.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public void showData(ObjModeBean objModeBean) {
        // Ends both the refresh and the load-more states whichever one started the load, and hides
        // the loading overlay before the result is checked.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
        // Calls equals on getCode(), so the code must not be null; success means code "0" with
        // non-null data.
        if (objModeBean.getCode().equals("0") && objModeBean.getData() != null) {

        }
    }

    @Override

    public void loadDataOKWithCode(int requstCode, ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataFailureWithCode(int requstCode, String message) {

    }

    private void buildQuery(String index) {
        HashMap<String, String> user = new HashMap<>();
        user.put("query_str", index);
    }

    //recyview 组件 刷新，加载更多
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    //recyview 组件 item 对应点击序列
    @Override
    public void onItemClick(View itemView, Object item, int position) {
    }

    @Override
    public View getScrollableView() {
        return rcyView;
    }

}
