/*
 * Lets the user pick one of the signed-in member's addresses and returns it to the caller. The
 * list is fetched through AddressListPresenter2 on every onResume, so an address added in
 * AddAdrrActivity appears on return. showData refills the adapter and marks the id that arrived in
 * the selAddrId extra. Tapping a row puts that AdrrBean in the result under selAddress with
 * RESULT_OK and closes the screen. updateEmptyView switches between the list and the empty panel
 * after setup and after each response.
 */
package com.brarono.ebusiness.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.AddressListPresenter2;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.uiadpter.ChooseAddressAdapter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChooseAdrrListActivity extends TranSlucentActivity implements IObjModeView,
        d_2.d_3 ,
        SuperRecyclerView.b_2 {
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;

    private AddressListPresenter2 presenter;

    private List<AdrrBean> addressList = new ArrayList<>();
    private ChooseAddressAdapter addressAdapter;

    /**
     * Taken from the caller's selAddrId extra and handed to the adapter each time data arrives. It
     * is null when the extra is absent.
     */
    private String selectedAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfav);
        ButterKnife.bind(this);
        commonTitleText.setText(getString(R.string.set_adr));
        imgAdd.setVisibility(View.VISIBLE);
        selectedAddressId = getIntent().getStringExtra("selAddrId");
        presenter = new AddressListPresenter2(this);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the list when the user comes back
        // from another screen, such as the add screen.
        loadAddresses();
    }

    /**
     * 实例化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);

        // Pull-to-refresh and load-more are both off, so the list changes only through
        // loadAddresses.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);

        addressAdapter = new ChooseAddressAdapter(this, null);
        addressAdapter.a(this);
        rcyView.setAdapter(addressAdapter);

        // Sets the initial visibility from the adapter's contents before the first load has
        // returned.
        updateEmptyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showData(ObjModeBean objModeBean) {
        LoadingManager.getInstance().dismissLoading();
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        // Only a code of "0" with non-null data replaces the items. Any other response leaves the
        // previous items in place.
        if (objModeBean.getCode().equals("0") && objModeBean.getData() != null){
            List<AdrrBean> result = (List<AdrrBean>) objModeBean.getData();
            addressAdapter.a.clear();
            // With an empty result the items stay cleared and the selection is not reapplied, so
            // updateEmptyView below shows the empty panel.
            if (result != null && result.size() != 0){
                addressAdapter.a.addAll(result);

                addressAdapter.setSelectedAddressId(selectedAddressId);
            }
        }
        updateEmptyView();
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
        // On failure the current items stay and only the list and empty-panel visibility is
        // recomputed.
        updateEmptyView();
    }

    private void loadAddresses() {
        LoadingManager.getInstance().showLoading(this);
        SignInfo info = CommonUtil.findSignInfoInUse();
        // No request is sent when no SignInfo is in use.
        if(info!=null){
            presenter.loadAddressList(info.getMemberId());

        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, Object o, int i) {
        // Ignores positions at or past the size of addressAdapter.a, and items that are not an
        // AdrrBean, leaving the screen open in both cases.
        if (addressAdapter == null || addressAdapter.a == null
                || addressAdapter.a.size() <= i){
            return;
        }

       if (o == null || !(o instanceof  AdrrBean)){
            return;
        }

        AdrrBean selectedAddress = (AdrrBean) o;
        selectedAddressId = ((AdrrBean) o).getAddressId();
        Intent intent = new Intent();
        // The caller receives the whole AdrrBean under selAddress together with RESULT_OK.
        intent.putExtra("selAddress", selectedAddress);
        setResult(RESULT_OK, intent);

        finish();
    }

    @OnClick({R.id.back_img, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.img_add:
                // No result is expected from the add screen. The new address appears when onResume
                // reloads the list.
                startActivity(new Intent(context, AddAdrrActivity.class));
                CommonUtil.slideInFromRight((Activity) context);
                break;
        }
    }

    /**
     * 更新空页面
     */
    private void updateEmptyView(){
        // A null adapter or an empty addressAdapter.a hides the list and shows the empty panel.
        // One or more items do the reverse.
        if (addressAdapter != null && addressAdapter.a.size() > 0){
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        }else{
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }
}
