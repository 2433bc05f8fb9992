/*
 * Lists the love buyers of one farmer. onCreate passes the "fId" extra as farmerId to the buy-list
 * presenter. The result arrives in showData, which replaces the rows and shows the empty layout
 * when there are none. Rows have no click handler, refresh and load-more are off, and a failed
 * load only shows a toast.
 */
package com.brarono.ebusiness.farm;

import android.content.Context;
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
import com.brarono.ebusiness.been.BuyUserBean;
import com.brarono.ebusiness.presenter.BuyListPresenter;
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
 * 农户的爱心买家："fId" 农户 id
 */
public class BuyMemberList extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private BuyListPresenter presenter;
    private BuyerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_rows);
        // Binding has to follow setContentView, since the bound fields are found in that layout.
        ButterKnife.bind(this);
        commonTitleText.setText("爱心买家");
        presenter = new BuyListPresenter(this);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        // Starts empty, so rows appear only once showData runs.
        adapter = new BuyerAdapter(this, new ArrayList<BuyUserBean>());
        rcyView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        // If the "fId" extra is missing, getStringExtra returns null and that null is sent as
        // farmerId.
        map.put("farmerId", getIntent().getStringExtra("fId"));
        presenter.loadBuyList(map);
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
        // Clear then refill, so each response replaces the list. Null data leaves it empty and
        // makes rlEmpty visible.
        adapter.a.clear();
        if (bean.getData() != null) {
            adapter.a.addAll((List<BuyUserBean>) bean.getData());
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
     * Binds each BuyUserBean into buy_member_item: the head picture as a full URL, and "会员"
     * followed by the member id. For example, id 1024 gives "会员1024".
     */
    static class BuyerAdapter extends d_2 {
        BuyerAdapter(Context context, List<BuyUserBean> list) {
            super(context, list);
        }

        @Override
        protected int b(int position, Object item) {
            return R.layout.buy_member_item;
        }

        @Override
        protected void b(c_2 holder, Object item, int position) {
            BuyUserBean buyer = (BuyUserBean) item;
            holder.a(R.id.iv_head, ImageUrlHelper.getFullUrl(buyer.getHeadPic()))
                    .a(R.id.tv_member, "会员" + buyer.getMemerId());
        }
    }
}
