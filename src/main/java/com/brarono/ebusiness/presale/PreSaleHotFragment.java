/*
 * Shows goods in a two-column SuperRecyclerView and routes the grid's pull-to-refresh, load-more
 * and item-click callbacks back to this fragment. onCreateView inflates the layout, has
 * ButterKnife fill the view fields, and only then configures the grid, so the view fields are
 * usable only after that call. showData is the IObjModeView callback a presenter uses to deliver a
 * response; it stops both grid indicators and hides the loading frame. Callers that want one
 * shared object use getInstance.
 */
package com.brarono.ebusiness.presale;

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
import com.brarono.ebusiness.presale.adapter.PreSaleHotAdapter;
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
import java.util.Map;

/**
 * Two-column grid of goods that a ScrollAbleFragment host scrolls through the view returned by
 * getScrollableView.
 */
public class PreSaleHotFragment extends ScrollAbleFragment implements IObjModeView, d_2.d_3, SuperRecyclerView.LoadingListener {
    public static PreSaleHotFragment instance = null;
    /**
     * These five fields are assigned by the generated ViewBinder when ButterKnife.bind runs in
     * onCreateView, and set to null when that binding's unbind is called.
     */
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

    private List<AdverBean> adverList = new ArrayList<>();
    private List<GoodsBean> goodsList;
    private PreSaleHotAdapter adapter;

    /**
     * Lazily creates the fragment on the first call; the static instance field is never reset in
     * this class, so later calls return the same object.
     */
    public static PreSaleHotFragment getInstance() {
        if (instance == null) {
            instance = new PreSaleHotFragment();
        }
        return instance;
    }
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before setupRecyclerView, because setupRecyclerView
        // dereferences rcyView at once.
        View view = inflater.inflate(R.layout.fragment_pre_sale_new, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }


    private void setupRecyclerView() {
        // Two cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadingListener(this);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);
        // One pixel value, derived from 10.0F through DensityUtil and the activity, is reused for
        // two of the spacing arguments.
        int margin = DensityUtil.getInstance().dip2px(getActivity(), 10.0F);
        rcyView.addItemDecoration(new g(0, margin, margin));
        // The adapter is created and attached last, after layout manager, loading listener and
        // spacing are already set on rcyView.
        adapter = new PreSaleHotAdapter(this, goodsList);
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
    }


    @Override
    public void showData(ObjModeBean objModeBean) {
        // Both completion calls and hiding frLoading run for every response, whatever its code, so
        // no spinner or loading frame is left showing once the presenter answers.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
        if (objModeBean.getCode().equals("0")) {
            if (objModeBean.getData() != null) {
            }
        }
    }

    @Override
    public void loadDataOKWithCode(int stateCode, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int stateCode, String msg) {
    }


    private void buildQuery(String query) {
        Map<String, String> map = new HashMap<>();
        map.put("query_str", query);
    }

    /**
     * Called by rcyView because setupRecyclerView registered this fragment as its LoadingListener.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, Object obj, int position) {
    }

    /**
     * Null until onCreateView has bound the views, so a host that asks earlier receives no view.
     */
    @Override
    public View getScrollableView() {
        return rcyView;
    }
}
