/*
 * Shows one product's detail page. It reads the goods id and group id from the launching intent
 * and asks SaleDetailPresenter for the product; when the result comes back through showData, it
 * builds three tabs and sets the favorite icon and the bottom buy bar from the product's status,
 * stock and farmer type. Later presenter results arrive in loadDataOKWithCode and are told apart
 * by a request code: favorite toggling, adding to the cart, fetching a share link and counting
 * cart entries. buyNumber is shared between the quantity callback chang and the add-to-cart and
 * buy actions.
 */
package com.brarono.ebusiness.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.SaleDetailPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.been.ShareUrl;
import com.brarono.ebusiness.been.ShoppingCartBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.shoppingcart.ComfirmOrderActivity;
import com.brarono.ebusiness.shoppingcart.ShopCarActivity;
import com.brarono.ebusiness.user.LoginActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleDetailActivity extends TranSlucentActivity implements DetailFragment.QuantityListener, IObjModeView {

    /**
     * Request code that the result handler uses to recognise the cart-list reply; codes 1, 2 and 3
     * are compared there as literals.
     */
    public static final int GET_SHOPCAR_COUNT = 11;

    private String[] tabTitles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private GoodsBean goodsBean;
    private String story;
    private String groupId;

    private String goodsId = "-1";
    /**
     * 0 means not favorited and 1 means favorited; set from the loaded product and flipped after
     * each successful favorite request.
     */
    private int favState = 0;
    /**
     * Quantity sent with add-to-cart and buy; starts at 1 and is replaced whenever the detail tab
     * reports a new quantity through chang.
     */
    private int buyNumber = 1;

    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tx_total)
    TextView txTotal;
    @BindView(R.id.img_fa)
    ImageView imgFa;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.add_shop)
    TextView addShop;
    @BindView(R.id.txt_st)
    TextView txtSt;
    @BindView(R.id.tx_buy)
    TextView txBuy;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;

    private SaleDetailPresenter salePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        goodsId = getIntent().getStringExtra("gid");
        groupId = getIntent().getStringExtra("groupid");
        // bind must follow setContentView so the views exist, and it must precede the title text
        // and the load below; the load also needs the presenter created next.
        ButterKnife.bind(this);
        salePresenter = new SaleDetailPresenter(this);
        commonTitleText.setText("商品详情");
        loadGoodsDetail(goodsId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("SaleDetailActivity", "onNewIntent");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, including right after onCreate, so
        // the cart badge is refreshed after visits to the cart or order screens.
        loadCartCount();
    }

    private void loadCartCount() {
        SignInfo info=CommonUtil.findSignInfoInUse();
        if (salePresenter!=null && info!=null) {
            salePresenter.loadBucketList(info.getMemberId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading indicator still showing from a request that has not answered, then
        // detaches the presenter.
        LoadingManager.getInstance().dismissLoading();
        if (salePresenter!=null) salePresenter.detachView();
    }

    @Override
    public void showData(ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        // Only a reply code of "0" with non-null data changes the page; any other reply just
        // dismisses the loading indicator.
        if (bean.getCode().equals("0")) {
            if (bean.getData()!=null) {
                goodsBean=(GoodsBean) bean.getData();
                // The id from the intent is stamped onto the bean before the tab fragments are
                // built from it.
                goodsBean.setGoodsId(goodsId);
                story=goodsBean.getStory();
                setupTabs();

                // An isCollection of "0" means not favorited: state 0 and the favd image; any
                // other value counts as favorited.
                if (goodsBean.getIsCollection().equals("0")) {
                    favState=0;
                    imgFa.setImageResource(R.drawable.favd);
                }else {
                    favState=1;
                    imgFa.setImageResource(R.drawable.fav);
                }

                // Status 1 with stock shows the total, add-to-cart and buy controls; status 1
                // without stock, or any other status, hides them and shows a sold-out or delisted
                // message instead. A farmerType of 2 hides the cart entry in every branch; for
                // example status 1, number 5, farmerType 2 leaves only the buy button, labelled as
                // pickup.
                if (goodsBean.getStatus()==1) {
                    if (goodsBean.getNumber()>0) { //有货、上架
                        txTotal.setVisibility(View.VISIBLE);
                        addShop.setVisibility(View.VISIBLE);
                        txBuy.setVisibility(View.VISIBLE);
                        txtSt.setVisibility(View.GONE);
                        if (goodsBean.getFarmerType()==2) {
                            rlShopcar.setVisibility(View.GONE);
                            addShop.setVisibility(View.GONE);
                            txBuy.setText(getString(R.string.pickup));
                        }else {
                            rlShopcar.setVisibility(View.VISIBLE);
                            addShop.setVisibility(View.VISIBLE);
                            txBuy.setText(getString(R.string.buy));
                        }
                    }else {  //没货、上架
                        txTotal.setVisibility(View.GONE);
                        addShop.setVisibility(View.GONE);
                        txBuy.setVisibility(View.GONE);
                        txtSt.setVisibility(View.VISIBLE);
                        txtSt.setText("商品已经卖完了~");
                        if (goodsBean.getFarmerType()==2) {
                            rlShopcar.setVisibility(View.GONE);
                        }else {
                            rlShopcar.setVisibility(View.VISIBLE);
                        }
                    }
                }else {    //下架
                    txTotal.setVisibility(View.GONE);
                    addShop.setVisibility(View.GONE);
                    txBuy.setVisibility(View.GONE);
                    txtSt.setVisibility(View.VISIBLE);
                    txtSt.setText("商品已经下架啦~");
                    if (goodsBean.getFarmerType()==2) {
                        rlShopcar.setVisibility(View.GONE);
                    }else {
                        rlShopcar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        // Code 1 is the favorite request; on success the state and icon are flipped from their
        // current value rather than read from the reply.
        if (code==1) {
            if (bean.getCode().equals("0")) {
                if (favState==0) {
                    favState=1;
                    imgFa.setImageResource(R.drawable.fav);
                    CommonUtil.showToastOnce(this,"收藏成功！");
                }else {
                    favState=0;
                    imgFa.setImageResource(R.drawable.favd);
                    CommonUtil.showToastOnce(this,"取消成功！");
                }
            }else {
                CommonUtil.showToastOnce(this,"操作失败！");
            }
        }else if (code==2) {
            if (bean.getCode().equals("0")) {
                CommonUtil.showToastOnce(this,"添加成功！");
                // Refreshes the cart badge after a successful add; that reply comes back as
                // GET_SHOPCAR_COUNT.
                loadCartCount();
            }else {
                CommonUtil.showToastOnce(this,"操作失败！");
            }
        }else if (code==3) {
            ShareUrl shareUrl=(ShareUrl) bean.getData();
            // Sharing needs both the link and the loaded product, whose logo, farmer name and
            // goods name fill the share content.
            if (shareUrl!=null && goodsBean!=null) {
                CommonUtil.shareWebPage(this,goodsBean.getGoodsLogo(),getString(R.string.share_title_1),
                        getString(R.string.share_content_1,goodsBean.getFarmerName(),goodsBean.getGoodsName()),shareUrl.getUrl(),null);
            }else {
                CommonUtil.showToastOnce(this,"分享地址出错！");
            }
        }else if (code==GET_SHOPCAR_COUNT) {
            try {
                // The cast only checks that the data is a List, not its elements; a non-list
                // payload throws ClassCastException and leaves the badge unchanged.
                List<ShoppingCartBean> carts=(List<ShoppingCartBean>) bean.getData();
                if (carts!=null && carts.size()>0) {
                    tvCarNum.setVisibility(View.VISIBLE);
                    // The badge counts cart entries, not units: three entries of two units each
                    // show "3".
                    tvCarNum.setText(carts.size()+"");
                }else{
                    tvCarNum.setVisibility(View.GONE);
                }
            }catch (ClassCastException cast) {

            }
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String error) {
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this,error);
    }

    private void setupTabs() {
        tabTitles =getResources().getStringArray(R.array.detail_tab);
        // Cleared first so that a second successful showData rebuilds the three pages instead of
        // appending more; the page order must match the titles in detail_tab.
        fragments.clear();
        fragments.add(0, DetailFragment.newInstance(goodsBean));
        fragments.add(1, HistoryFragment.newInstance(story));
        fragments.add(2, RecordFragment.newInstance(goodsId,goodsBean.getFarmerName(),goodsBean.getFarmerLogo()));
        // With three pages, a limit of 1 keeps the neighbours of the current page alive, so from
        // the middle tab all three stay.
        pager.setOffscreenPageLimit(1);
        tabs.setViewPager(pager, tabTitles,this,fragments);
    }
    private void loadGoodsDetail(String gid) {
        LoadingManager.getInstance().showLoading(this);
        Map<String,String> map=new HashMap<>();
        map.put("goodsId", gid);
        SignInfo info=CommonUtil.findSignInfoInUse();
        // memberId is sent only when a sign-in record exists, so the detail still loads without
        // one.
        if (info!=null) map.put("memberId",info.getMemberId());
        salePresenter.loadGoodsInfo(map);
    }

    @OnClick({R.id.add_shop, R.id.back_img, R.id.img_fa, R.id.img_share, R.id.rl_shopcar, R.id.tx_buy, R.id.img_fav,
            R.id.tv_tip, R.id.rl_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_shop:
                // Adding to the cart needs a logged-in member; otherwise the login screen opens
                // and no request is sent.
                if (isLoggedIn()) {
                    LoadingManager.getInstance().showLoading(this);
                    Map<String, String> map = new HashMap();
                    map.put("gid", goodsId);
                    SignInfo signInfo = CommonUtil.findSignInfoInUse();
                    if (signInfo != null) map.put("mid", signInfo.getMemberId());
                    // buyNumber is the last quantity reported through chang, or 1 if the detail
                    // tab has not reported one.
                    map.put("number", "" + buyNumber);
                    salePresenter.addToShop(map);
                }else {
                    goToLogin();
                }
                break;
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.img_fav:
            // Both favorite ids share one handler; the icon changes only when loadDataOKWithCode
            // receives a successful code 1 reply.
            case R.id.img_fa:
                if (isLoggedIn()) {
                    LoadingManager.getInstance().showLoading(this);
                    Map<String, String> map = new HashMap<>();
                    map.put("gid", goodsId);
                    SignInfo signInfo = CommonUtil.findSignInfoInUse();
                    if (signInfo != null && signInfo.isLogin()) {
                        map.put("mid", signInfo.getMemberId());
                    }
                    salePresenter.addFavorite(map);
                }else {
                    goToLogin();
                }
                break;
            case R.id.img_share:
                if(salePresenter !=null) {
                    LoadingManager.getInstance().showLoading(this);
                    Map<String, String> map = new HashMap<>();
                    map.put("gid", goodsId);
                    salePresenter.loadShareUrl(map);
                }
                break;
            case R.id.rl_shopcar:
                if (isLoggedIn()) {
                    startActivity(new Intent(this, ShopCarActivity.class));
                    CommonUtil.slideInFromRight(this);
                }else {
                    goToLogin();
                }
                break;
            case R.id.tx_buy:
                // Before the product has loaded there is nothing to order, so the click is
                // ignored.
                if (goodsBean == null) {
                    break;
                }
                if (isLoggedIn()) {
                    Intent intent=new Intent(this, ComfirmOrderActivity.class);
                    // Buying skips the cart: a one-entry list is built from the product and the
                    // current quantity, then passed to the order confirmation screen as
                    // shopping_list, along with the group id from the intent.
                    List<ShoppingCartBean> carts=new ArrayList<>();
                    ShoppingCartBean shoppingCartBean=new ShoppingCartBean();
                    shoppingCartBean.setCur_price(Float.valueOf(goodsBean.getCurPrice()));
                    shoppingCartBean.setFarmer_id(Integer.valueOf(goodsBean.getFarmerId()));
                    shoppingCartBean.setFarmer_name(goodsBean.getFarmerName());
                    shoppingCartBean.setGoods_id(goodsId);
                    shoppingCartBean.setName(goodsBean.getGoodsName());
                    shoppingCartBean.setNumber(buyNumber);
                    shoppingCartBean.setSale_type(goodsBean.getSaleType());
                    shoppingCartBean.setUnit(goodsBean.getUnit());
                    shoppingCartBean.setRemark(goodsBean.getRemark());
                    shoppingCartBean.setLogo(goodsBean.getGoodsLogo());
                    shoppingCartBean.setSale_type(goodsBean.getSaleType());
                    // Two decimal places are added by appending text, so a fee of 10 becomes
                    // "10.00".
                    shoppingCartBean.setPostFee(goodsBean.getPostFee()+".00");
                    carts.add(shoppingCartBean);
                    intent.putExtra("shopping_list", (Serializable) carts);
                    intent.putExtra("groupid",groupId);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(this);
                }else {
                    goToLogin();
                }
                break;
        }
    }
    private boolean isLoggedIn() {
        SignInfo info=CommonUtil.findSignInfoInUse();
        if (info!=null) return info.isLogin();
        return false;
    }

    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        CommonUtil.slideInFromRight(this);
    }

    @Override
    public void chang(int quantity, float money) {
        txTotal.setText(money+"点");
        buyNumber=quantity;
    }
}
