/*
 * Shows one farmer's profile page. onCreate reads the farmer id from the "fId" extra and asks
 * FarmPresenter for the farm info, which arrives in showData and fills the header text and a list
 * of goods rows. Button taps go to onClick, which either opens another screen with the same fId or
 * starts a presenter request; those requests answer through loadDataOKWithCode with codes 1 to 4,
 * or through loadDataFailureWithCode. Donating chains two requests: wallet info (code 2) opens an
 * amount dialog, and the chosen amount triggers a donate order (code 1) that goes on to payment.
 */
package com.brarono.ebusiness.farm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.Friends.ChatActivity;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.detail.SaleDetailActivity;
import com.brarono.ebusiness.presenter.FarmPresenter;
import com.brarono.ebusiness.user.MyHelpHisActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.bean.Chargeinfo;
import com.brarono.ebusiness.util.bean.FarmersBean;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.WalletInfo;
import com.brarono.ebusiness.util.bean.shareinfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 农户主页："fId" 农户 id
 */
public class FarmViewActivity extends TranSlucentActivity implements IObjModeView {
    /**
     * Filled by ButterKnife.bind in onCreate, which sets these fields directly, so they cannot be
     * private.
     */
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.iv_logo)
    SimpleDraweeView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_assist)
    TextView tvAssist;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    /**
     * Created in onCreate and detached in onDestroy; every server call on this screen goes through
     * it.
     */
    private FarmPresenter presenter;
    /**
     * Null if the starting intent had no "fId"; it is sent as-is in requests and forwarded to
     * every screen opened from here.
     */
    private String farmerId;
    /**
     * Stays null until showData runs; onClick and the code 1 branch read it.
     */
    private FarmersBean farmer;
    /**
     * Kept between the amount dialog and the code 1 response, so the payment step gets the amount
     * the user chose.
     */
    private String donateAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_view);
        // Must follow setContentView, because binding looks up views in the layout that was just
        // inflated.
        ButterKnife.bind(this);
        presenter = new FarmPresenter(this);
        farmerId = getIntent().getStringExtra("fId");
        Map<String, String> map = new HashMap<>();
        map.put("farmerId", farmerId);
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        // A guest is sent with an empty memberId rather than with the key left out, so the request
        // carries both keys either way.
        map.put("memberId", signInfo == null ? "" : signInfo.getMemberId());
        presenter.loadFarmInfo(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick({R.id.back_img, R.id.tv_donate, R.id.tv_help, R.id.tv_share, R.id.tv_join, R.id.tv_love_goods,
            R.id.tv_buyers, R.id.tv_history})
    public void onClick(View view) {
        // Back is handled before the farmer check, so it works while the profile is still loading.
        if (view.getId() == R.id.back_img) {
            onBackPressed();
            return;
        }
        if (farmer == null) {
            return;
        }
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        int id = view.getId();
        // Donate, join, help and history need a signed-in member and send a guest to login, while
        // share, buyers and love goods work without one. Because of this check, the donate and
        // join branches below can use signInfo directly.
        if (signInfo == null && (id == R.id.tv_donate || id == R.id.tv_join || id == R.id.tv_help || id == R.id.tv_history)) {
            CommonUtil.toLogin(this);
            return;
        }
        // Filled only by the join and share branches; the other branches leave it unused.
        Map<String, String> map = new HashMap<>();
        switch (id) {
            case R.id.tv_donate:
                // The result comes back as code 2 in loadDataOKWithCode.
                presenter.loadWalletInfo(signInfo.getMemberId());
                break;
            case R.id.tv_join:
                map.put("memberId", signInfo.getMemberId());
                map.put("username", signInfo.getUid());
                map.put("farmerId", farmerId);
                // The result comes back as code 3, carrying the id of the group to chat in.
                presenter.addFriendGroup3(map);
                break;
            case R.id.tv_share:
                map.put("farmerId", farmerId);
                // The result comes back as code 4.
                presenter.loadShareInfo(map);
                break;
            case R.id.tv_help:
                open(new Intent(this, FarmHelpActivity.class).putExtra("fName", farmer.getFarmerName()));
                break;
            case R.id.tv_history:
                open(new Intent(this, MyHelpHisActivity.class));
                break;
            case R.id.tv_buyers:
                open(new Intent(this, BuyMemberList.class));
                break;
            case R.id.tv_love_goods:
                open(new Intent(this, AllLoveGoodsActivity.class));
                break;
        }
    }

    /**
     * Adds the current farmer id as "fId" to every screen this page opens, then plays the slide-in
     * transition.
     */
    private void open(Intent intent) {
        startActivity(intent.putExtra("fId", farmerId));
        CommonUtil.slideInFromRight(this);
    }

    @Override
    public void showData(ObjModeBean bean) {
        // Cast without a check, so the presenter must deliver a FarmersBean to this showData.
        farmer = (FarmersBean) bean.getData();
        commonTitleText.setText(farmer.getFarmerName());
        ImageLoader.loadImageWithPlaceholder(ivLogo, ImageUrlHelper.getFullUrl(farmer.getLogo()), R.drawable.mr_pic);
        tvTitle.setText(farmer.getTitle());
        tvRemark.setText(farmer.getRemark());
        // For example, a family amount of 4 and an income of 12000 give "家庭人口4人 · 年收入¥12000", with
        // the detailed address on a second line.
        tvInfo.setText("家庭人口" + farmer.getFamilyAmount() + "人 · 年收入¥" + farmer.getIncome() + "\n" + farmer.getDetailAddr());
        tvAssist.setText("已获帮扶" + farmer.getUsedAssistCount() + "次，共¥" + farmer.getUsedAssistAmount()
                + " · 需帮扶¥" + farmer.getNeedAssistAmount());
        // Cleared first so that a later showData call replaces the goods rows instead of appending
        // duplicates.
        llGoods.removeAllViews();
        // listGoods 是商品数组的 JSON 文本：gid、name、cur_price、unit
        for (JsonElement e : new JsonParser().parse((String) farmer.getListGoods()).getAsJsonArray()) {
            // Each element must be an object that carries all four keys, because get returns null
            // for a missing key and the following getAsString calls need a value.
            final JsonObject goods = e.getAsJsonObject();
            // Inflated with llGoods as parent but not attached, so the row gets the parent's
            // layout params and is added by addView below; the layout's root must be a TextView
            // for the cast to work.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.farm_goods_item, llGoods, false);
            // For example, name "Apple", cur_price "5.5" and unit "kg" give "Apple  ¥5.5/kg".
            row.setText(goods.get("name").getAsString() + "  ¥" + goods.get("cur_price").getAsString() + "/" + goods.get("unit").getAsString());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // goods is final so the listener can capture it, which makes each row open the
                    // sale detail for its own gid.
                    startActivity(new Intent(FarmViewActivity.this, SaleDetailActivity.class).putExtra("gid", goods.get("gid").getAsString()));
                    CommonUtil.slideInFromRight(FarmViewActivity.this);
                }
            });
            llGoods.addView(row);
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
        // Code 1 is the donate-order response: it dismisses the loading shown before
        // loadDonateInfo and passes the order id and the remembered amount to DonateDialog.toPay.
        if (code == 1) {
            LoadingManager.getInstance().dismissLoading();
            DonateDialog.toPay(this, ((Chargeinfo) bean.getData()).getOrid(), donateAmount, farmerId, farmer.getGroupsId());
        } else if (code == 2) {
            // Code 2 is the wallet response; the dialog shows the balance and calls back with the
            // chosen amount.
            DonateDialog.show(this, ((WalletInfo) bean.getData()).getBalance(), new DonateDialog.OnAmountListener() {
                @Override
                public void onAmount(String amount) {
                    donateAmount = amount;
                    Map<String, String> map = new HashMap<>();
                    // Relies on the sign-in check in onClick having passed before this dialog
                    // could open.
                    map.put("memberId", CommonUtil.findSignInfoInUse().getMemberId());
                    map.put("orderType", "1");
                    map.put("farmerId", farmerId);
                    map.put("amount", amount);
                    // The loading stays up until the code 1 branch or the failure callback
                    // dismisses it.
                    LoadingManager.getInstance().showLoading(FarmViewActivity.this);
                    presenter.loadDonateInfo(map);
                }
            });
        } else if (code == 3) {
            // Code 3 means the join request succeeded; its data is the group id, which is opened
            // in ChatActivity with type 0.
            CommonUtil.showToastOnce(this, "已加入亲友团");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putString("groupid", (String) bean.getData());
            startActivity(new Intent(this, ChatActivity.class).putExtras(bundle));
        } else if (code == 4) {
            // Code 4 carries the share info that is handed to CommonUtil.shareWebPage.
            shareinfo info = (shareinfo) bean.getData();
            CommonUtil.shareWebPage(this, info.getSharePic(), info.getShareTitle(), info.getShareDesc(), info.getShareUrl(), null);
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Dismissed on every failure, including requests that never showed loading, so the spinner
        // started before loadDonateInfo does not stay up after an error.
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, msg);
    }
}
