/*
 * Shows the internal logistics steps for the shipment named by the "gno" extra, as a fixed list
 * with no refresh or load-more. onCreate creates the presenter and reads gno, then setupRecycler
 * builds the list and starts the single request through loadTrace. showData expects a PostInfo. If
 * PostInfo carries agent entries, showData appends one extra entry built from the PostInfo's
 * farmer and BD fields and shows them all. A missing, wrongly typed or empty result switches to
 * the empty view.
 */
package com.brarono.ebusiness.user.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.TraceInnerPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.InnerTraceBean;
import com.brarono.ebusiness.been.PostInfo;
import com.brarono.ebusiness.detail.adapter.InnerTraceAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部物流
 */
public class TraceInnerActivity extends TranSlucentActivity implements IObjModeView {

    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private TraceInnerPresenter presenter;
    private InnerTraceAdapter adapter;
    private List<InnerTraceBean> traceList;
    private String gno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcyview_padding);
        ButterKnife.bind(this);

        // This must come before setupRecycler, because that method ends by calling loadTrace,
        // which skips the request when the presenter is null.
        presenter = new TraceInnerPresenter(this);
        gno = getIntent().getStringExtra("gno");

        setupRecycler();
    }

    private void setupRecycler() {
        commonTitleText.setText("内部物流");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        rcyView.setLayoutManager(layoutManager);
        // With refresh and load-more both off, the list loads once per activity instance.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);

        traceList = new ArrayList<>();
        adapter = new InnerTraceAdapter(this, traceList);
        rcyView.setAdapter(adapter);

        loadTrace();
    }

    private void loadTrace() {
        if (presenter != null) {
            LoadingManager.getInstance().showLoading(this);
            presenter.loadPostInfo(gno);
        }

    }

    private void showEmpty() {
        rcyView.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        LoadingManager.getInstance().dismissLoading();
        PostInfo info = null;
        // A result of another type is swallowed here and leaves info null, which leads to the
        // empty view.
        try {
            info = (PostInfo) objModeBean.getData();
        } catch (ClassCastException ex) {
        }

        if (info != null) {
            if (info.getListAgent() != null && info.getListAgent().size() > 0) {
                // The extra entry is added to the end of the response's own list before the copy.
                // It uses level -1 and an empty handle time, with the farmer's name and address
                // and the BD name as its fields.
                InnerTraceBean falseBean = new InnerTraceBean();
                falseBean.setHandleTime("");
                falseBean.setAgentName(info.getFarmerName());
                falseBean.setLevel(-1);
                falseBean.setDetailAddr(info.getFarmerAddress());
                falseBean.setUserName(info.getBdName());
                info.getListAgent().add(falseBean);


                // Adds to traceList rather than replacing its contents; traceList starts empty
                // from setupRecycler.
                traceList.addAll(info.getListAgent());
                adapter.notifyDataSetChanged();
            } else {
                showEmpty();
            }
        } else {
            showEmpty();
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        // Only closes the dialog and leaves the list and empty view unchanged.
        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    public void loadDataFailureWithCode(int code, String erroMsg) {
        // A failure shows the message but does not switch to the empty view.
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, erroMsg);
    }

    @OnClick({R.id.back_img})
    public void onClick() {
        this.onBackPressed();
    }

}
