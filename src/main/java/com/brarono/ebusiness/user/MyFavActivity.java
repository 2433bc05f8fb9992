/*
 * Shows the signed-in member's favourite goods in a two-column pull-to-refresh grid and opens a
 * detail page when an item is tapped. onCreate binds the views, creates a FavPresenter and sets up
 * the grid. Every onResume and every pull-to-refresh calls loadFavorites, which shows a loading
 * indicator and asks the presenter for the member's list. Results come back through the view
 * callbacks showData and loadDataFailureWithCode, which dismiss the indicator, refill the adapter
 * and switch between the grid and the empty placeholder.
 */
package com.brarono.ebusiness.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.FavPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.FavBean;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.detail.SaleDetailActivity;
import com.brarono.ebusiness.user.uiadpter.FavAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.g;

import java.util.List;

/**
 * 我的收藏
 */

public class MyFavActivity extends TranSlucentActivity implements IObjModeView,
        d_2.d_3, SuperRecyclerView.b_2 {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private FavAdapter favAdapter;
    private List<GoodsBean> favorites;

    private FavPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfav);
        // Binding has to come before initRecyclerView and the title text, because both use the
        // bound fields.
        ButterKnife.bind(this);
        presenter = new FavPresenter(this);
        initRecyclerView();
        commonTitleText.setText(getString(R.string.shouchang));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("MyFavActivity", "MyFavActivity onResume ");
        // Reloading on every resume refreshes the grid after the user returns from a detail page,
        // at the cost of one request each time the screen comes to the front.
        loadFavorites();
    }

    private void initRecyclerView() {
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rcyView.setLayoutManager(manager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(false);
        rcyView.setLoadingListener(this);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);
        // 10dp converted to pixels for the current screen and used for each spacing value of the
        // decoration.
        int offset = DensityUtil.getInstance().dip2px(this, 10.0F);
        rcyView.addItemDecoration(new g(offset, offset, offset));
        favAdapter = new FavAdapter(this, null);
        favAdapter.a(this);
        rcyView.setAdapter(favAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showData(ObjModeBean TObjModeBean) {
        LoadingManager.getInstance().dismissLoading();
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        // Only a code of "0" with non-null data counts as success; any other response keeps the
        // current items but still updates the empty view below.
        if (TObjModeBean.getCode().equals("0") && TObjModeBean.getData() != null) {
            List rows = (List) TObjModeBean.getData();
            if (rows != null) {
                // Clearing before adding makes each reload replace the items instead of appending
                // a second copy of the favourites.
                favAdapter.a.clear();
                favAdapter.a.addAll(rows);
                favAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every response, so an empty result shows rl_empty instead of a blank grid.
        updateEmptyView();
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean TObjModeBean) {
        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
        rcyView.completeRefresh();
        // Items already loaded are kept on failure, so the empty placeholder appears only if
        // nothing was loaded before.
        CommonUtil.showToastOnce(this, msg);
        updateEmptyView();
    }

    /**
     * 加载收藏列表
     */
    private void loadFavorites() {
        LoadingManager.getInstance().showLoading(this);
        // The member id comes from the sign-in record currently in use; the whole list is
        // requested at once, with no page number.
        presenter.loadFavList(CommonUtil.findSignInfoInUse().getMemberId());
    }


    @Override
    public void onRefresh() {
        loadFavorites();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, Object obj, int position) {
        // Rejects a position outside the adapter's items (position 5 with 5 items is refused), and
        // only FavBean items open a detail page.
        if (favAdapter != null && favAdapter.a != null && favAdapter.a.size() > position && obj != null) {
            if(obj instanceof FavBean) {
                Intent intent = new Intent(context, SaleDetailActivity.class);
                // The goods id is passed to the detail screen in the "gid" extra.
                intent.putExtra("gid", ((FavBean) obj).getGid());
                startActivity(intent);
                CommonUtil.slideInFromRight((Activity) context);
            }
        }

    }

    @OnClick({R.id.back_img, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_right:
                break;
        }
    }

    /**
     * Shows the grid when the adapter holds at least one item and rl_empty otherwise; a null
     * adapter counts as empty.
     */
    private void updateEmptyView() {
        if (favAdapter != null && favAdapter.a.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }
}
