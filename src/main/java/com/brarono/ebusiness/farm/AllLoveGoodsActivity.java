/*
 * Shows one farmer's love goods in a single list with no paging. onCreate reads the farmer id from
 * the "fId" extra and sends it to the presenter as farmerId. The presenter answers through the
 * IObjModeView callbacks: showData replaces the rows and switches the empty-state layout, and a
 * failure only shows a toast. Tapping a row opens the sale detail page for that goods id.
 */
package com.brarono.ebusiness.farm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.FarmGoodsBean;
import com.brarono.ebusiness.detail.SaleDetailActivity;
import com.brarono.ebusiness.presenter.LoveGoodsPresenter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 爱心商品（无劳动能力农户的商品）："fId" 农户 id
 */
public class AllLoveGoodsActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private LoveGoodsPresenter presenter;
    private LoveGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_rows);
        // Must come after setContentView and before any bound field is used, because the fields
        // are looked up in the inflated layout.
        ButterKnife.bind(this);
        commonTitleText.setText("爱心商品");
        presenter = new LoveGoodsPresenter(this);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        // Refresh and load-more are both off because the request carries no page parameter and the
        // whole list comes back at once.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        adapter = new LoveGoodsAdapter(this, new ArrayList<FarmGoodsBean>());
        adapter.a(new d_2.d_3() {
            @Override
            public void onItemClick(View itemView, Object obj, int pos) {
                // The goods id of the tapped row goes to the detail page as the "gid" extra.
                startActivity(new Intent(context, SaleDetailActivity.class).putExtra("gid", ((FarmGoodsBean) obj).getGoodsId()));
                CommonUtil.slideInFromRight(AllLoveGoodsActivity.this);
            }
        });
        rcyView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("farmerId", getIntent().getStringExtra("fId"));
        presenter.loadLoveGoods(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void showData(ObjModeBean bean) {
        // Clearing first makes a repeated response replace the rows rather than append to them.
        // Null data leaves the list empty, which shows rlEmpty.
        adapter.a.clear();
        if (bean.getData() != null) {
            // The cast to List is unchecked, so an element of another type only fails later, when
            // b casts the row item to FarmGoodsBean.
            adapter.a.addAll((List<FarmGoodsBean>) bean.getData());
        }
        adapter.f();
        rlEmpty.setVisibility(adapter.a.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        CommonUtil.showToastOnce(this, msg);
    }

    /**
     * Adapter that uses love_goods_item for every row and fills it from a FarmGoodsBean.
     */
    static class LoveGoodsAdapter extends d_2 {
        LoveGoodsAdapter(Context context, List<FarmGoodsBean> list) {
            super(context, list);
        }

        @Override
        protected int b(int position, Object item) {
            return R.layout.love_goods_item;
        }

        @Override
        protected void b(c_2 holder, Object item, int position) {
            FarmGoodsBean goods = (FarmGoodsBean) item;
            // The logo path is turned into a full URL. For example, curPrice 12.5, unit "kg" and
            // number 30 give the price text "¥12.5/kg  剩余30".
            holder.a(R.id.iv_logo, ImageUrlHelper.getFullUrl(goods.getGoodsLogo()))
                    .a(R.id.tv_name, goods.getGoodsName())
                    .a(R.id.tv_price, "¥" + goods.getCurPrice() + "/" + goods.getUnit() + "  剩余" + goods.getNumber())
                    .a(R.id.tv_farmer, goods.getFarmerName());
        }
    }
}
