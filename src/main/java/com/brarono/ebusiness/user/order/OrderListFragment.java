/*
 * Shows one tab of the user's order list as a paged, pull-to-refresh list filtered by an order
 * type read from the fragment arguments. Requests go through OrderListPresenter, which answers
 * through showData and the loadData callbacks; the field page carries the next page to request
 * between these calls. Reloads restart at page 1 and come from pull-to-refresh, the pick_goods and
 * comment_order preference flags checked in onResume, and Integer EventBus events. Load-more
 * continues from the current page. onCreate must run before onCreateView, because the list setup
 * and the first request both depend on orderType.
 */
package com.brarono.ebusiness.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.brarono.ebusiness.presenter.OrderListPresenter;
import com.brarono.ebusiness.been.OrderSimItem;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.been.UnpayOrderBean;
import com.brarono.ebusiness.user.uiadpter.OrderListAdapter;
import com.brarono.ebusiness.util.BaseFragment;
import com.brarono.ebusiness.util.BottomSpaceDecoration;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.PreferenceUtil;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment implements IObjModeView, SuperRecyclerView.b_2 {

    @BindView(R.id.serve_rcy)
    SuperRecyclerView rcyView;

    @BindView(R.id.tip_pic)
    ImageView tipPic;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    private OrderListAdapter adapter;
    // 类型：0 全部，1-4 对应订单状态 0-3
    private int orderType;

    /**
     * Holds the next page to request, starting at 1. showData advances it after each non-empty
     * page, so onLoadMore can send it unchanged.
     */
    private int page = 1;

    /**
     * Sent as the rows parameter; a first page with fewer rows than this is taken as the last
     * page.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * Rows shown by the adapter; showData clears it for page 1 and appends later pages before
     * notifying the adapter it was given to.
     */
    private List<OrderSimItem> orders;

    /**
     * Set in onCreateView and nulled in onDestroyView; while it is null, loadOrders sends nothing.
     */
    private OrderListPresenter presenter;


    /**
     * @param type 类型：0 全部，1-4 对应订单状态 0-3
     */
    public static OrderListFragment newInstance(int type) {

        // The type reaches the fragment only through these arguments, so onCreate expects a
        // fragment built by this method.
        OrderListFragment fragment = new OrderListFragment();
        Bundle data = new Bundle();
        data.putInt("type", type);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views are bound from the view returned by super.onCreateView, so it must contain all
        // five bound ids. The EventBus registration is paired with the unregister in
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        presenter = new OrderListPresenter(this);
        initRecyclerView();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The pick_goods flag reloads only tabs 2 and 3, and comment_order reloads only tabs 0 and
        // 4. MyOrderActivity clears both once every tab has read them.
        if (PreferenceUtil.getBoolean(getContext(), "pick_goods", false)) {
            // No tab is in both flag groups, so one resume reloads at most once, always from page
            // 1 and without the loading overlay.
            if (orderType == 2 || orderType == 3) {
                page = 1;
                loadOrders(false);
            }

        }

        if (PreferenceUtil.getBoolean(getContext(), "comment_order", false)) {
            if (orderType == 0 || orderType == 4) {
                page = 1;
                loadOrders(false);
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rcyView.setLayoutManager(manager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);

        rcyView.addItemDecoration(new BottomSpaceDecoration(DensityUtil.getInstance().dip2px(getContext(), 5.0F)));

        // The first request is sent only after the list and adapter exist, so showData can fill
        // them.
        orders = new ArrayList<>();
        adapter = new OrderListAdapter(getContext(), orders, orderType);
        rcyView.setAdapter(adapter);

        // On tab 0 the detail screen follows each item's own status, 0 to 3 matching the unpaid,
        // unpick, reciver and finish detail activities. Tabs 1 to 4 open those same activities in
        // that order whatever the item's status is.
        adapter.a(new d_2.d_3() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                try {
                    OrderSimItem item = (OrderSimItem) data;
                    Intent intent = null;
                    if (orderType == 0) {
                        if (item.getOrderStatus() == 0) {
                            intent = new Intent(getContext(), OrderUnpayDetailActivity.class);
                            intent.putExtra("orderId", item.getOrderId());
                        } else if (item.getOrderStatus() == 1) {
                            intent = new Intent(getContext(), OrderUnpickDetailActivity.class);
                            intent.putExtra("orderId", item.getOrderId());
                        } else if (item.getOrderStatus() == 2) {
                            intent = new Intent(getContext(), OrderReciverDetailActivity.class);
                            intent.putExtra("orderId", item.getOrderId());
                        } else if (item.getOrderStatus() == 3) {
                            intent = new Intent(getContext(), OrderFinishDetailActivity.class);
                            intent.putExtra("orderId", item.getOrderId());
                        } else if (item.getOrderType() == 2) {

                            intent = new Intent(getContext(), OrderUnpayDetailActivity.class);
                            intent.putExtra("orderId", item.getOrderId());
                        }

                    } else if (orderType == 1) {
                        intent = new Intent(getContext(), OrderUnpayDetailActivity.class);
                        intent.putExtra("orderId", item.getOrderId());
                    } else if (orderType == 2) {
                        intent = new Intent(getContext(), OrderUnpickDetailActivity.class);
                        intent.putExtra("orderId", item.getOrderId());
                    } else if (orderType == 3) {
                        intent = new Intent(getContext(), OrderReciverDetailActivity.class);
                        intent.putExtra("orderId", item.getOrderId());
                    } else if (orderType == 4) {
                        intent = new Intent(getContext(), OrderFinishDetailActivity.class);
                        intent.putExtra("orderId", item.getOrderId());
                    }
                    if (intent != null) {
                        startActivity(intent);
                        CommonUtil.slideInFromRight(getActivity());
                    }

                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        });


        page = 1;
        loadOrders(true);

    }

    /**
     * Builds the request from the signed-in member, page and PAGE_SIZE. Tab 0 calls
     * loadAllOrderList without a status, and tabs 1 to 4 send status orderType minus 1; for
     * example, tab 3 sends status 2. Any other type sends nothing.
     */
    private void loadOrders(Boolean showLoading) {
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        // Without sign-in info, or after onDestroyView has nulled the presenter, no request is
        // made and no overlay is shown.
        if (signInfo != null && presenter != null) {
            if (showLoading) {
                frLoading.setVisibility(View.VISIBLE);
            }
            Map<String, String> params = new HashMap<>();
            params.put("memberId", signInfo.getMemberId());
            params.put("page", "" + page);
            params.put("rows", "" + PAGE_SIZE);
            if (orderType == 0) {
                presenter.loadAllOrderList(params);
            } else if (orderType == 1) {
                params.put("status", "0");
                presenter.loadOrderList(params);
            } else if (orderType == 2) {
                params.put("status", "1");
                presenter.loadOrderList(params);
            } else if (orderType == 3) {
                params.put("status", "2");
                presenter.loadOrderList(params);
            } else if (orderType == 4) {
                params.put("status", "3");
                presenter.loadOrderList(params);
            }
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching and nulling the presenter makes later loadOrders calls no-ops once the view is
        // gone.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so that the adapter and the first request made in onCreateView already see the
        // right type.
        orderType = getArguments().getInt("type");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadOrders(false);
    }

    @Override
    public void onLoadMore() {
        // page is not reset here, because it already holds the page after the last one that
        // showData accepted.
        loadOrders(false);
    }


    private void showEmptyState() {
        rlEmpty.setVisibility(View.VISIBLE);
        rcyView.setVisibility(View.GONE);
    }

    @Override
    public void showData(ObjModeBean bean) {

        // Both indicators are stopped whether refresh or load-more started the request, and a null
        // bean changes nothing else.
        rcyView.completeLoadMore();
        rcyView.completeRefresh();
        frLoading.setVisibility(View.GONE);

        if (bean != null) {
            UnpayOrderBean beans = (UnpayOrderBean) bean.getData();
            // An empty result on page 1 replaces the list with the empty view. On a later page it
            // only marks the end. In both cases page is not advanced.
            if (beans == null || beans.getRows() == null || beans.getRows().size() <= 0) {
                if (page == 1) {
                    showEmptyState();
                } else {
                    rcyView.setNoMore(true);
                }

                return;
            }

            // Page 1 is a fresh load, so old rows are dropped and the list is shown again in case
            // an earlier empty result hid it. For example, a first page of 12 rows is under 30, so
            // no more pages are loaded.
            if (page == 1) {
                orders.clear();
                rlEmpty.setVisibility(View.GONE);
                rcyView.setVisibility(View.VISIBLE);

                if (beans.getRows().size() < PAGE_SIZE) {
                    rcyView.setNoMore(true);
                }
            }

            orders.addAll(beans.getRows());
            adapter.notifyDataSetChanged();
            // After 30 rows arrive for page 1, page becomes 2, and the next onLoadMore asks for
            // page 2.
            page++;

        }
    }

    @Override
    public void loadDataOKWithCode(int requestCode, ObjModeBean bean) {
        // Only the loading overlay is hidden; the refresh and load-more indicators are left
        // unchanged.
        frLoading.setVisibility(View.GONE);

    }

    @Override
    public void loadDataFailureWithCode(int requestCode, String errorMessage) {
        // page is not advanced on failure, so the next load-more asks for the same page again.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
    }

    // 10000、10001、10002 为刷新事件码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Integer action) {
        // Tab 4 reloads on all three codes, and integers other than these three are ignored.
        if (action == 10000 || action == 10001) {
            if (orderType == 2 || orderType == 3 || orderType == 4) {
                page = 1;
                loadOrders(false);
            }

        } else if (action == 10002) {
            if (orderType == 0 || orderType == 4) {
                page = 1;
                loadOrders(false);
            }
        }
    }
}
