/*
 * Shows a refreshable list of broadcasts. onCreateView inflates the layout, sets up the list for
 * pull-to-refresh only, and asks HelpPoorPresenter for broadcasts. Each response, whether from the
 * first load or a refresh, reaches showData, which replaces the adapter's whole list and shows the
 * empty view when nothing came back. A failure ends the refresh and shows the message as a toast,
 * and BroadcastAdapter maps each BroadCastInfo onto the broadcast_item layout.
 */
package com.brarono.ebusiness.farm;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.HelpPoorPresenter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.bean.BroadCastInfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 扶贫播报
 */
public class HelpPoorFragment extends Fragment implements IObjModeView, SuperRecyclerView.b_2 {
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Created in onCreateView and detached in onDestroyView, so it follows the life of the view
     * rather than the fragment.
     */
    private HelpPoorPresenter presenter;
    private BroadcastAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_poor, container, false);
        ButterKnife.bind(this, view);
        presenter = new HelpPoorPresenter(this);
        rcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more is switched off, which is why onLoadMore is empty; every load fetches the full
        // list.
        rcyView.setLoadMoreEnabled(false);
        rcyView.setLoadingListener(this);
        // Starts with an empty list that showData later fills.
        adapter = new BroadcastAdapter(getContext(), new ArrayList<BroadCastInfo>());
        rcyView.setAdapter(adapter);
        presenter.loadBroadcasts();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        // Sends the same request as the first load, and showData replaces the list with the
        // result.
        presenter.loadBroadcasts();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showData(ObjModeBean bean) {
        // Ends the refresh spinner whether or not data arrived.
        rcyView.completeRefresh();
        adapter.a.clear();
        // Null data is treated as an empty list, which then shows the empty view.
        if (bean.getData() != null) {
            // Unchecked cast, so the presenter must deliver a List of BroadCastInfo.
            adapter.a.addAll((List<BroadCastInfo>) bean.getData());
        }
        adapter.f();
        // rlEmpty is visible only when the list is empty after this update.
        rlEmpty.setVisibility(adapter.a.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Ends the refresh so that a failed pull does not leave the spinner running; the list
        // keeps its previous contents.
        rcyView.completeRefresh();
        CommonUtil.showToastOnce(getContext(), msg);
    }

    static class BroadcastAdapter extends d_2 {
        BroadcastAdapter(Context context, List<BroadCastInfo> list) {
            super(context, list);
        }

        @Override
        protected int b(int position, Object item) {
            // Every item uses the same layout, whatever its position.
            return R.layout.broadcast_item;
        }

        @Override
        protected void b(c_2 holder, Object item, int position) {
            // Cast without a check, so the list must hold only BroadCastInfo items.
            BroadCastInfo info = (BroadCastInfo) item;
            holder.a(R.id.tv_title, info.getTitle()).a(R.id.tv_content, info.getContent()).a(R.id.tv_time, info.getTime());
        }
    }
}
