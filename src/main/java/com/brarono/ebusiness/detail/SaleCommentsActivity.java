/*
 * Pages through the comments of one goods item, named by the goods_id intent extra, in a list with
 * pull-to-refresh and load-more. onCreate binds the views, creates a SaleCommentsPresenter, and
 * calls initRecycler, which sets up the list, registers this activity as its loading listener and
 * requests the first page. loadComments sends the member id, goods id, page index and page size to
 * the presenter. showData appends each non-empty page and advances pageIndex. onRefresh resets
 * pageIndex to 1 so the next result replaces the list. onDestroy detaches the presenter's view.
 */
package com.brarono.ebusiness.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.SaleCommentsPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.CommentBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.detail.adapter.CommentAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleCommentsActivity extends TranSlucentActivity implements IObjModeView, SuperRecyclerView.b_2 {

    /**
     * Each request asks for 30 comments. A shorter page does not end paging; only an empty page
     * after the first does.
     */
    private static final int PAGE_SIZE = 30;

    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private String goodsId;
    private List<CommentBean> comments;
    private CommentAdapter adapter;
    private SaleCommentsPresenter presenter;
    /**
     * pageIndex is the next page to request, starting at 1. It moves forward only after a
     * non-empty page arrives, so an empty or failed request leaves it unchanged.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcyview);
        ButterKnife.bind(this);

        goodsId = getIntent().getStringExtra("goods_id");
        presenter = new SaleCommentsPresenter(this);
        initRecycler();
    }

    private void initRecycler() {
        commonTitleText.setText(getString(R.string.all_comment));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);

        comments = new ArrayList<>();
        adapter = new CommentAdapter(this, comments);
        rcyView.setAdapter(adapter);

        loadComments(true);
    }

    private void loadComments(boolean loading) {
        if (presenter != null) {
            // mid is sent only when a sign-in is in use; the screen also opens logged out.
            SignInfo signInfo = CommonUtil.findSignInfoInUse();
            Map<String, String> maps = new HashMap<>();
            if (signInfo != null) maps.put("mid", signInfo.getMemberId());
            maps.put("gid", goodsId);
            // Page index and size travel as strings. For the second page that is pi "2" and ps
            // "30".
            maps.put("pi", "" + pageIndex);
            maps.put("ps", PAGE_SIZE + "");
            presenter.loadAllComments(maps);
            // Only the first load shows the loading dialog. Refresh and load-more pass false and
            // rely on the list's own indicators.
            if (loading) {
                LoadingManager.getInstance().showLoading(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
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
    public void showData(ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        // Both list indicators are completed first, so an empty or malformed reply still stops
        // them.
        rcyView.completeLoadMore();
        rcyView.completeRefresh();
        List<CommentBean> list = null;
        try {
            // This unchecked cast throws only if getData() is not a List. In that case list stays
            // null and the reply counts as empty.
            list = (List<CommentBean>) bean.getData();
        } catch (ClassCastException ignored) {
        }
        if (list != null && list.size() > 0) {
            // Clearing only on page 1 makes a refresh replace the list while later pages append.
            // After a refresh, a 30-item reply clears and refills the list, then pageIndex becomes
            // 2.
            if (pageIndex == 1) comments.clear();
            comments.addAll(list);
            adapter.f();
            pageIndex++;
        } else {
            // An empty first page means there are no comments at all. An empty later page only
            // marks the end of the list.
            if (pageIndex == 1) {
                showEmptyView();
            } else {
                rcyView.setNoMore(true);
            }
        }
    }

    private void showEmptyView() {
        rcyView.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {
        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    public void loadDataFailureWithCode(int code, String message) {
        LoadingManager.getInstance().dismissLoading();
        // Failure stops the indicators without changing pageIndex, so the next load-more asks for
        // the same page again.
        rcyView.completeLoadMore();
        rcyView.completeRefresh();
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showData clear the old comments when the fresh first page arrives.
        pageIndex = 1;
        loadComments(false);
    }

    @Override
    public void onLoadMore() {
        // This requests pageIndex as it stands, which is already one past the last page shown.
        loadComments(false);
    }
}
