/*
 * Shows one category of pre-sale goods as a paged two-column grid, fed by PreSaleNewPresenter and
 * reloaded when a city is chosen. newInstance stores the category id, onCreate reads it back, and
 * onCreateView binds views, subscribes to EventBus, creates the presenter and requests page 1.
 * Answers arrive in showData or loadDataFailureWithCode, which stop the spinners and either fill
 * goodsList or show the empty panel. pageIndex is the shared cursor: refresh, city selection and
 * tapping the empty panel reset it to 1.
 */
package com.brarono.ebusiness.presale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.MyApplication;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.PreSaleNewPresenter;
import com.brarono.ebusiness.been.CityBean;
import com.brarono.ebusiness.been.GoodsItemSim;
import com.brarono.ebusiness.detail.SaleDetailActivity;
import com.brarono.ebusiness.presale.adapter.PreSaleNewAdapter;
import com.brarono.ebusiness.util.CommonUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class PreSaleNewFragment extends ScrollAbleFragment implements IObjModeView, d_2.d_3, SuperRecyclerView.LoadingListener {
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

    private List<GoodsItemSim> goodsList;
    private PreSaleNewAdapter adapter;
    private PreSaleNewPresenter presenter;
    private String categoryId;
    private CityBean selectedCity;
    /**
     * 1-based number of the next page to request; it advances only after a non-empty successful
     * page, so a failed or empty load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private static final int pageSize = 30;

    /**
     * Build the fragment here: onCreate reads the "cid" argument, and getArguments() is null for a
     * fragment made with the bare constructor.
     */
    public static PreSaleNewFragment newInstance(String cateId) {
        PreSaleNewFragment fragment = new PreSaleNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getArguments().getString("cid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pre_sale_new, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so onCitySel is delivered only while the view
        // exists.
        EventBus.getDefault().register(this);
        presenter = new PreSaleNewPresenter(this);
        loadData(true);
        setupRecyclerView();
        return view;
    }


    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadingListener(this);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);
        int margin = DensityUtil.getInstance().dip2px(getActivity(), 10.0F);
        rcyView.addItemDecoration(new g(margin, margin, margin));

        // goodsList is the adapter's backing list; showData mutates this same object and then
        // notifies the adapter, so it must not be swapped for another list.
        goodsList = new ArrayList<>();
        adapter = new PreSaleNewAdapter(this, goodsList);
        adapter.a(this);
        rcyView.setAdapter(adapter);
    }

    private void loadData(boolean showProgress) {
        // A city picked through EventBus wins; otherwise the name in MyApplication.city is matched
        // against cityname in the LitePal CityBean table, and with no name or no row cid stays
        // empty.
        String cid = "";
        if (selectedCity == null) {
            if (!TextUtils.isEmpty(MyApplication.city)) {
                CityBean city = DataSupport.where("cityname = ? ", MyApplication.city).findFirst(CityBean.class);
                if (city != null)
                    cid = city.cityid;
            }
        } else {
            cid = selectedCity.cityid;
        }
        Map<String, String> map = new HashMap<>();
        map.put("gcat", categoryId);
        map.put("cid", cid);
        map.put("pi", pageIndex + "");
        map.put("ps", pageSize + "");
        presenter.loadCatGoods(map);
        // Refresh and load-more pass false and rely on the grid's own indicators.
        if (showProgress)
            frLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes onCreateView, so city events stop reaching a fragment whose views are gone.
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showData(ObjModeBean objModeBean) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.GONE);
        rcyView.setVisibility(View.VISIBLE);
        if (objModeBean.getCode().equals("0")) {
            if (objModeBean.getData() != null) {
                List<GoodsItemSim> list = (List<GoodsItemSim>) objModeBean.getData();
                // An empty page returns without advancing pageIndex: on page 1 the grid gives way
                // to the empty panel, and on later pages the shown items stay.
                if (list == null || list.size() == 0) {
                    if (pageIndex == 1) {
                        showEmpty();
                    }
                    return;
                }
                // Page 1 replaces the list, which is how refresh and a city change drop old items;
                // only this first page sets the no-more flag: 12 items (below 30) stops load-more,
                // while 30 items keeps it enabled.
                if (pageIndex == 1) {
                    goodsList.clear();
                    goodsList.addAll(list);
                    if (goodsList.size() < pageSize) {
                        rcyView.setNoMore(true);
                    } else {
                        rcyView.setNoMore(false);
                    }
                } else {
                    goodsList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                pageIndex++;
            }
        }
    }

    private void showEmpty() {
        rlEmpty.setVisibility(View.VISIBLE);
        rcyView.setVisibility(View.GONE);
    }

    @Override
    public void loadDataOKWithCode(int stateCode, ObjModeBean objModeBean) {

    }

    /**
     * pageIndex is left as it is, so after a failed later page the items stay and the next
     * load-more retries that page; on page 1 the empty panel appears.
     */
    @Override
    public void loadDataFailureWithCode(int stateCode, String msg) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
        if (pageIndex == 1)
            showEmpty();
    }


    private void buildQuery(String query) {
        Map<String, String> map = new HashMap<>();
        map.put("query_str", query);
    }

    @Override
    public void onRefresh() {
        // With pageIndex at 1, showData replaces the list instead of appending to it.
        pageIndex = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onItemClick(View view, Object obj, int position) {
        // obj must be a GoodsItemSim; its gid goes to SaleDetailActivity as the "gid" extra, and
        // the slide transition is applied after startActivity.
        Intent intent = new Intent(getActivity(), SaleDetailActivity.class);
        intent.putExtra("gid", ((GoodsItemSim) obj).getGid());
        startActivity(intent);
        CommonUtil.slideInFromRight(getActivity());
    }

    @Override
    public View getScrollableView() {
        return rcyView;
    }


    /**
     * Delivered on the main thread, so it may update views; from then on the chosen city overrides
     * MyApplication.city in loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCitySel(CityBean city) {
        pageIndex = 1;
        selectedCity = city;
        loadData(true);
    }

    /**
     * Reached through the generated binder's debounced listener on rl_empty; it reloads page 1
     * with the loading frame.
     */
    @OnClick(R.id.rl_empty)
    public void onClick() {
        pageIndex = 1;
        loadData(true);
    }
}
