/*
 * Lists the reports for one object and lets a logged-in member praise a single row. newInstance
 * packs the object id, name and logo URL into the arguments, and onCreate copies them into public
 * fields. onCreateView binds the views, creates a RecordPresenter with this fragment as its view,
 * and calls initList, which builds the list and asks the presenter for the reports of objectId
 * while a loading indicator shows. showData fills the list or shows the empty view.
 * loadDataOKWithCode treats its code as the row index that praise passed to giveGood and bumps
 * that row's praise count.
 */
package com.brarono.ebusiness.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.RecordPresenter;
import com.brarono.ebusiness.been.ReportBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.detail.adapter.ReportAdapter;
import com.brarono.ebusiness.user.LoginActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class RecordFragment extends Fragment implements IObjModeView {

    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * objectId is the key that loadRecords sends. It is set only from the arguments, in onCreate.
     */
    public String objectId;
    public String objectName;
    public String logoUrl;

    private String placeholder;
    private RecordPresenter presenter;

    private List<ReportBean> reports;
    private ReportAdapter adapter;
    private boolean hasPraised = false;

    public static RecordFragment newInstance(String oid, String name, String logo) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putString("oid", oid);
        args.putString("name", name);
        args.putString("logo", logo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        objectId = getArguments().getString("oid");
        objectName = getArguments().getString("name");
        logoUrl = getArguments().getString("logo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        ButterKnife.bind(this, view);
        presenter = new RecordPresenter(this);
        // reports must exist before initList hands it to the adapter. showData later refills this
        // same list object rather than replacing it.
        reports = new ArrayList<>();
        initList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        // Refresh and load-more are both off, so reports are requested once each time the view is
        // created.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        adapter = new ReportAdapter(this, reports);
        rcyView.setAdapter(adapter);
        loadRecords();
    }

    private void loadRecords() {
        // presenter is set in onCreateView just before initList runs, so this guard only skips the
        // request if no presenter exists.
        if (presenter != null) {
            LoadingManager.getInstance().showLoading(getContext());
            presenter.loadReports(objectId);
        }
    }

    /**
     * position is a row index into reports and must be in range; unless a member is logged in, the
     * login screen opens instead.
     */
    public void praise(int position) {
        if (isLoggedIn()) {
            SignInfo signInfo = CommonUtil.findSignInfoInUse();
            Map<String, String> map = new HashMap<>();
            map.put("commentType", "0");
            // This relies on the isLoggedIn check above for a non-null signInfo.
            map.put("memberId", signInfo.getMemberId());
            map.put("growRecordId", reports.get(position).getGrowRecordId());
            presenter.giveGood(position, map);
        } else {
            gotoLogin();
        }
    }

    private boolean isLoggedIn() {
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        return signInfo != null && signInfo.isLogin();
    }

    private void gotoLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        CommonUtil.slideInFromRight(getActivity());
    }

    @Override
    public void showData(ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        List<ReportBean> list = null;
        try {
            // The cast is unchecked. It throws only when getData() is not a List at all, and then
            // list stays null and the empty view shows. Elements of another type are not caught
            // here.
            list = (List<ReportBean>) bean.getData();
        } catch (ClassCastException ignored) {
        }
        // A null or empty result hides the list and shows the empty view, without touching the
        // current reports.
        if (list != null && list.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            reports.clear();
            reports.addAll(list);
            adapter.f();
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This ends the loading indicator and shows the empty view, the same screen state as an empty
     * result in showData.
     */
    public void showLoadFailure(int code, String message) {
        LoadingManager.getInstance().dismissLoading();
        rcyView.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {
        LoadingManager.getInstance().dismissLoading();
        hasPraised = true;
        if (adapter != null) {
            // code is the row index from praise, and the count rises by one locally without
            // reloading. For example, a row with 4 praises shows 5. An index outside reports
            // throws.
            reports.get(code).setPraiseCount(reports.get(code).getPraiseCount() + 1);
            adapter.f(code);
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String message) {
        LoadingManager.getInstance().dismissLoading();
        // On failure the count is left unchanged and the message is shown as a toast.
        CommonUtil.showToastOnce(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
