/*
 * Fragment that shows a vertical list of AdrrBean rows through GroupAdapter inside a
 * SuperRecyclerView, or an empty-state layout when there are none. onCreateView inflates the
 * layout, binds the views and sets up the list, which starts empty, so the empty layout shows. It
 * implements the IObjModeView callbacks; showData only hides the loading frame.
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.AdverBean;
import com.brarono.ebusiness.user.uiadpter.GroupAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupFragment extends Fragment implements IObjModeView {
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;


    /**
     * Public field written by newInstance() and cleared in onDestroy().
     */
    public GroupFragment instance;


    private GroupAdapter adapter;
    private List<AdverBean> adverList = new ArrayList<AdverBean>();
    private List<AdrrBean> addressList;

    /**
     * 创建新的实例并保存到 instance
     */
    public GroupFragment newInstance() {
        // Creates a separate fragment and stores it in this fragment's field; the new fragment's
        // own instance stays null.
        instance = new GroupFragment();

        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_group, container, false);
        // Views must be bound before initRecyclerView, which uses rcyView and rlEmpty.
        ButterKnife.bind(this, view);
        initRecyclerView();

        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the list only changes through code.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        // The adapter is built before addressList is assigned below, so on the first call it
        // receives null.
        adapter = new GroupAdapter(this, addressList);
        rcyView.setAdapter(adapter);

        // A fresh empty list is added through the adapter, so nothing is shown and updateEmptyView
        // picks the empty layout.
        addressList = new ArrayList<>();
        adapter.a.addAll(addressList);
        adapter.notifyDataSetChanged();
        updateEmptyView();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adverList lives on with the fragment, so it is emptied when the views go away.
        adverList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void showData(ObjModeBean data) {
        // The loading frame is hidden whatever the reply; data is dereferenced without a null
        // check.
        frLoading.setVisibility(View.GONE);
        if (data.getCode().equals("0") && data.getData() != null) {


        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String errMsg) {

    }


    private void buildQueryMap(String str) {
        Map<String, String> map = new HashMap<>();
        map.put("query_str", str);
    }


    private void updateEmptyView() {
        // A null adapter or a size of zero both count as empty: the list is hidden and rlEmpty
        // shown.
        if (adapter == null || adapter.a.size() <= 0) {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        }
    }

}
