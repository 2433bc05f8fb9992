/*
 * Shows platform-wide totals and a paged list of farmers filtered by area, each row with donate
 * and join-group buttons. A refresh asks the presenter for the totals and page 1, and load-more
 * asks for the next page. Farmer pages come back through showData, and the other answers through
 * loadDataOKWithCode, where the code selects totals, wallet info, a created donation order or a
 * joined group. A donation runs as a chain: wallet info opens the amount dialog, the amount
 * requests an order, and the order goes to payment. donateFarmer and donateAmount carry state
 * between these steps.
 */
package com.brarono.ebusiness.farm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.Friends.ChatActivity;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.VaillageListActivity;
import com.brarono.ebusiness.been.VillageBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.presenter.FarmListPresenter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.bean.Chargeinfo;
import com.brarono.ebusiness.util.bean.FarmersBean;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.ObjModeBean2;
import com.brarono.ebusiness.util.bean.WalletInfo;
import com.brarono.ebusiness.util.bean.tatolbean;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 农户列表：平台合计、按地区（村镇）分页的农户，捐赠（钱包）和加入亲友团
 */
public class FarmListFragment extends Fragment implements IObjModeView, SuperRecyclerView.b_2 {
    /**
     * Sent as rows. A page shorter than this marks the end of the list.
     */
    private static final int ROWS = 20;
    @BindView(R.id.tv_amount_total)
    TextView tvAmountTotal;
    @BindView(R.id.tv_people_total)
    TextView tvPeopleTotal;
    @BindView(R.id.tv_goods_total)
    TextView tvGoodsTotal;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_area)
    TextView tvArea;

    private FarmListPresenter presenter;
    private FarmAdapter adapter;
    /**
     * page is the page being requested. loadedPage is the last page showData accepted, so
     * load-more counts on from what was actually shown.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Sent as areaId, and stays empty until a village is chosen.
     */
    private String areaId = "";
    /**
     * Set by donate and read when the donation order comes back. donateAmount is set when the
     * dialog is confirmed.
     */
    private FarmersBean donateFarmer;
    private String donateAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_farm_list, container, false);
        // The presenter and adapter are built before onRefresh starts the first load, because the
        // callbacks use both.
        ButterKnife.bind(this, view);
        presenter = new FarmListPresenter(this);
        rcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        rcyView.setLoadingListener(this);
        adapter = new FarmAdapter(this, new ArrayList<FarmersBean>());
        adapter.a(new d_2.d_3() {
            @Override
            public void onItemClick(View itemView, Object obj, int pos) {
                Intent intent = new Intent(getContext(), FarmViewActivity.class);
                intent.putExtra("fId", ((FarmersBean) obj).getFarmerId());
                startActivity(intent);
                CommonUtil.slideInFromRight(getActivity());
            }
        });
        rcyView.setAdapter(adapter);
        // Registered here and unregistered in onDestroyView, so area choices are received only
        // while the views exist.
        EventBus.getDefault().register(this);
        onRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @OnClick(R.id.tv_area)
    public void chooseArea() {
        Intent intent = new Intent(getContext(), VaillageListActivity.class);
        intent.putExtra("sel_name", tvArea.getText().toString());
        startActivity(intent);
    }

    /**
     * 选村镇页返回的地区（"地区" 为全部）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaChosen(Bundle bundle) {
        // Runs on the main thread, so tvArea can be updated directly. Bundles whose "data" entry
        // is not a VillageBean are ignored.
        if (bundle.getSerializable("data") instanceof VillageBean) {
            VillageBean village = (VillageBean) bundle.getSerializable("data");
            tvArea.setText(village.getVillageName());
            areaId = village.getVillageId();
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes showData clear the old rows. The totals are fetched again,
        // with argument "0", on every refresh.
        page = 1;
        presenter.requestTotalData("0");
        requestFarms();
    }

    @Override
    public void onLoadMore() {
        // The page after the last one shown, so a page whose load failed is asked for again.
        page = loadedPage + 1;
        // For example, with pages 1 and 2 shown, loadedPage is 2 and page 3 is requested. If page
        // 3 fails, loadedPage stays at 2.
        requestFarms();
    }

    private void requestFarms() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(ROWS));
        map.put("areaId", areaId);
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        // Without a signed-in user, memberId is sent as an empty string, so the list still loads.
        map.put("memberId", signInfo == null ? "" : signInfo.getMemberId());
        presenter.requestFarmList(map);
    }

    /**
     * 没有登录时去登录，返回 null
     */
    private SignInfo signedIn() {
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        if (signInfo == null) {
            CommonUtil.toLogin(getActivity());
        }
        return signInfo;
    }

    void donate(FarmersBean farmer) {
        SignInfo signInfo = signedIn();
        if (signInfo != null) {
            // Remembered for the wallet and order callbacks, since only the member id is passed to
            // the presenter.
            donateFarmer = farmer;
            presenter.requestWalletInfo(signInfo.getMemberId());
        }
    }

    void joinGroup(FarmersBean farmer) {
        SignInfo signInfo = signedIn();
        if (signInfo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberId", signInfo.getMemberId());
            map.put("username", signInfo.getUid());
            map.put("farmerId", farmer.getFarmerId());
            presenter.requestAddFriendGroup(map);
        }
    }

    @Override
    public void showData(ObjModeBean bean) {
        // Both spinners are stopped because this one callback answers both refresh and load-more.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        ObjModeBean2 data = (ObjModeBean2) bean.getData();
        // Records the page as shown before the rows change, so the next load-more continues from
        // here.
        loadedPage = page;
        if (page == 1) {
            adapter.a.clear();
        }
        if (data != null && data.getRows() != null) {
            adapter.a.addAll(data.getRows());
            // No more pages when this page is short or the list has reached the server total. For
            // example, with ROWS 20 and total 45, pages 1 and 2 give 40 rows, and page 3 returns
            // 5, which sets no-more.
            rcyView.setNoMore(data.getRows().size() < ROWS || adapter.a.size() >= data.getTotal());
        }
        adapter.f();
        // The empty layout shows only when no farmers are left in the list after this response.
        rlEmpty.setVisibility(adapter.a.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
        // Code 1 carries the created donation order. Its order id, the remembered amount and the
        // remembered farmer's id and group id go to the payment page.
        if (code == 1) {
            LoadingManager.getInstance().dismissLoading();
            Chargeinfo info = (Chargeinfo) bean.getData();
            DonateDialog.toPay(getActivity(), info.getOrid(), donateAmount, donateFarmer.getFarmerId(), donateFarmer.getGroupsId());
        } else if (code == 2) {
            // Code 2 carries wallet info. The balance is shown in the dialog, and a confirmed
            // amount starts the donation request with orderType "1".
            DonateDialog.show(getContext(), ((WalletInfo) bean.getData()).getBalance(), new DonateDialog.OnAmountListener() {
                @Override
                public void onAmount(String amount) {
                    donateAmount = amount;
                    Map<String, String> map = new HashMap<>();
                    map.put("memberId", CommonUtil.findSignInfoInUse().getMemberId());
                    map.put("orderType", "1");
                    map.put("farmerId", donateFarmer.getFarmerId());
                    map.put("amount", amount);
                    // The loading indicator stays up until code 1 or a failure dismisses it.
                    LoadingManager.getInstance().showLoading(getContext());
                    presenter.requestDonate(map);
                }
            });
        } else if (code == 3) {
            tatolbean total = (tatolbean) bean.getData();
            // Code 3 fills the totals. The amount goes through the rmb string format, and the
            // counts get 人 and 件 suffixes.
            tvAmountTotal.setText(getString(R.string.rmb, total.getPayAmountTotal()));
            tvPeopleTotal.setText(total.getNumberPeopleTotal() + "人");
            tvGoodsTotal.setText(total.getGoodsNumberTotal() + "件");
        } else if (code == 4) {
            // Code 4 returns the joined group's id, which opens the chat screen with type 0.
            CommonUtil.showToastOnce(getContext(), "已加入亲友团");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putString("groupid", (String) bean.getData());
            startActivity(new Intent(getContext(), ChatActivity.class).putExtras(bundle));
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Every failure stops the loading indicator and both spinners, whichever request failed.
        LoadingManager.getInstance().dismissLoading();
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        CommonUtil.showToastOnce(getContext(), msg);
    }

    /**
     * Keeps the fragment so each row's buttons can call back into donate and joinGroup.
     */
    static class FarmAdapter extends d_2 {
        private final FarmListFragment fragment;

        FarmAdapter(FarmListFragment fragment, List<FarmersBean> farms) {
            super(fragment.getContext(), farms);
            this.fragment = fragment;
        }

        @Override
        protected int b(int position, Object item) {
            return R.layout.farm_item;
        }

        @Override
        protected void b(c_2 holder, Object item, int position) {
            final FarmersBean farmer = (FarmersBean) item;
            // For example, familyAmount 4 and income 3000 give "家庭人口4人 · 年收入¥3000". Both button
            // listeners capture this row's farmer.
            holder.a(R.id.iv_logo, ImageUrlHelper.getFullUrl(farmer.getLogo()))
                    .a(R.id.tv_name, farmer.getFarmerName() + "  " + farmer.getTitle())
                    .a(R.id.tv_info, "家庭人口" + farmer.getFamilyAmount() + "人 · 年收入¥" + farmer.getIncome())
                    .a(R.id.tv_assist, "已获帮扶" + farmer.getUsedAssistCount() + "次，共¥" + farmer.getUsedAssistAmount()
                            + " · 需帮扶¥" + farmer.getNeedAssistAmount())
                    .a(R.id.tv_donate, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.donate(farmer);
                        }
                    })
                    .a(R.id.tv_join, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.joinGroup(farmer);
                        }
                    });
        }
    }
}
