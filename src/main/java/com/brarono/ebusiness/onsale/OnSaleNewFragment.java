/*
 * Shows a two-column, pull-to-refresh product grid inside a scrollable container fragment, filled
 * at creation with a fixed sample list. onCreateView inflates the layout, binds the views with
 * ButterKnife and runs initView. initView configures the grid, attaches the adapter and then loads
 * eight sample goods into it, and onDestroyView releases the bindings. getInstance and onDestroy
 * share the static instance field, so callers get one fragment until it is destroyed. Lifecycle
 * steps are written to the debug log under the OnSaleNewFragment tag.
 */
package com.brarono.ebusiness.onsale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.onsale.adapter.NewSaleAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.widget.ScrollAbleFragment;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnSaleNewFragment extends ScrollAbleFragment implements IObjModeView,
        d_2.d_3,SuperRecyclerView.b_2  {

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



    private List<GoodsBean> goods ;
    private NewSaleAdapter adapter;
    private Unbinder unbinder;

    public static OnSaleNewFragment instance;
    /**
     * Creates the fragment only when instance is null, then logs on every call, reuse included.
     */
    public static OnSaleNewFragment getInstance() {
        if (instance == null){
            instance = new OnSaleNewFragment();
        }
        Log.d("OnSaleNewFragment", "OnSaleNewFragment newInstance ");
        return instance;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the view for this fragment
        View view = inflater.inflate(R.layout.fragment_on_sale_new, container, false);
        // Views must be bound before initView touches rcyView; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        Log.d("OnSaleNewFragment", "OnSaleNewFragment onCreateView ");
        initView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("OnSaleNewFragment", "OnSaleNewFragment onResume ");
    }

    private void initView() {
        // 设置列表
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rcyView.setLayoutManager(manager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadingListener(this);
        // refresh and load-more indicator styles
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);
        // 10 dp is turned into pixels for the screen density, and the decoration gets that value
        // for all three of its arguments.
        int spacing = DensityUtil.getInstance().dip2px(getActivity(), 10.0F);
        g decoration = new g(spacing,spacing,spacing);
        rcyView.addItemDecoration(decoration);
        // The adapter is built before goods is assigned below, so it receives whatever the field
        // holds at this point. The sample items reach it only through a.addAll.
        adapter = new NewSaleAdapter(this, goods);
        adapter.a(this);
        rcyView.setAdapter(adapter);


        // sample goods shown in the list
        goods = new ArrayList<>();
        // One GoodsBean object is added eight times, so all entries share the same logo, name and
        // price, and editing one edits them all.
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setLogo("http://shop-assets.example/test/20170817ff5f220ac07c4fca9dee67a286d5b623.jpg");
        goodsBean.setName("334s店用户登录4s店用户登录4s店用户登录4s店用户登录");
        goodsBean.setPrice("100");
        goods.add(goodsBean);
        goods.add(goodsBean);
        goods.add(goodsBean);
        goods.add(goodsBean);
        goods.add(goodsBean);
        goods.add(goodsBean);
        goods.add(goodsBean);
        goods.add(goodsBean);


        // The eight entries are appended to the adapter's list a, and notifyDataSetChanged makes
        // the grid redraw with them.
        adapter.a.addAll(goods);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Setting unbinder to null makes a second onDestroyView skip unbind, which throws if
            // called twice.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it is this fragment, leaving any other stored
        // instance in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void showData(ObjModeBean data) {
        // Both indicators are stopped and the loading overlay hidden before the code check, so a
        // failed response ends them too.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
        // Success requires the code string 0 together with non-null data.
        if (data.getCode().equals("0") && data.getData() != null) {
        }
    }

    @Override
    public void loadDataOKWithCode(int requestCode, ObjModeBean data) {

    }

    @Override
    public void loadDataFailureWithCode(int requestCode, String error) {

    }


    private void putQuery(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("query_str", content);
    }



    @Override
    public void onItemClick(View view, Object data, int pos) {

    }

    @Override
    public View getScrollableView() {
        // The grid is this fragment's scrollable view; the field is null outside the span between
        // binding and onDestroyView.
        return rcyView;
    }
}
