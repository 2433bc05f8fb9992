/*
 * Shows the detail of a single order awaiting receipt and lets the user confirm that the goods
 * arrived. onCreate reads the "orderId" extra and, when it is non-empty, asks
 * OrderReceiverDetailPresenter to load it. The presenter answers through the IObjModeView
 * callbacks, where showData builds a list of goods with address, poster and certificate headers
 * and a footer chosen by order type. Tapping the pay text opens a confirmation dialog whose
 * confirm button calls presenter.confirmReceive, and a result with request code 1 posts EventBus
 * events and stores a preference flag. A blank id or any failure shows the empty layout instead.
 */
package com.brarono.ebusiness.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.OrderReceiverDetailPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.OrderFinishBean;
import com.brarono.ebusiness.been.OrderGoods;
import com.brarono.ebusiness.been.PosterInfo;
import com.brarono.ebusiness.user.uiadpter.PosterInfoAdapter;
import com.brarono.ebusiness.user.uiadpter.OrderCartAdapter;
import com.brarono.ebusiness.util.bean.Complete;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.PreferenceUtil;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.widget.FlowLayout;
import com.brarono.ebusiness.widget.PhoViewActivity;
import com.brarono.ebusiness.widget.ScrollListView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderReciverDetailActivity extends TranSlucentActivity implements IObjModeView {
    
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView  commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout    rlEmpty;
    @BindView(R.id.tv_pay)
    TextView          tvPay;
    /**
     * Recreated on every showOrderDetail call, so headers and footers from an earlier load are
     * never stacked onto the new list.
     */
    private OrderCartAdapter           adapter;
    private OrderFinishBean            orderDetail;
    private String                     orderId;
    private OrderReceiverDetailPresenter presenter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_unget_layout);
        // Views must be bound before the text and visibility calls below, and the presenter must
        // exist before loadOrderDetail uses it.
        ButterKnife.bind(this);
        presenter = new OrderReceiverDetailPresenter(this);
        orderId = getIntent().getStringExtra("orderId");
        commonTitleText.setText(getString(R.string.order_detail));
        tvPay.setText(getString(R.string.confirm_recive));
        // A missing or empty id skips the request entirely and goes straight to the empty layout.
        if (!TextUtils.isEmpty(orderId)) {
            loadOrderDetail();
        } else {
            showEmptyState();
        }
        
    }
    
    private void loadOrderDetail() {
        // The loading indicator shown here is dismissed in whichever callback the presenter
        // invokes, success or failure.
        LoadingManager.getInstance().showLoading(OrderReciverDetailActivity.this);
        presenter.loadReceiverDetail(orderId);
    }
    
    private void showOrderDetail(OrderFinishBean order){
        // 显示待提货样式按钮
        if (order.getPostStatus() == 1){
            tvPay.setVisibility(View.VISIBLE);
        }else {
            tvPay.setVisibility(View.GONE);
        }
        rcyView.setVisibility(View.VISIBLE);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        // Refresh and load-more are both switched off, so the list only shows what this call
        // supplies.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);
        // The goods total is built with BigDecimal. For order types other than 1 the list stays
        // empty and the total stays 0.0, shown as "0.0点" in the regular footer.
        BigDecimal amount = new BigDecimal("0.0");
        List<OrderGoods> goodsList = new ArrayList<>();
        if (order.getOrderType() == 1){
            if (order.getListGoods() != null && order.getListGoods().size() >0){
                for (int n = 0; n<order.getListGoods().size();n++){
                    OrderGoods orderGoods = order.getListGoods().get(n);
                    // Each goods item receives the order's farmer id, farmer name and unit before
                    // it is added to the list.
                    orderGoods.setFarmerId(order.getFarmerId());
                    orderGoods.setFarmerName(order.getFarmerName());
                    orderGoods.setUnit(order.getUnit());
                    goodsList.add(orderGoods);
                    // Both factors go through String.valueOf, so BigDecimal works on their printed
                    // decimal form. Price 12.5 and number 2 give exactly 25.0, and a second line
                    // of 3.5 × 1 brings the total to 28.5.
                    amount = amount.add(new BigDecimal(String.valueOf(orderGoods.getGoodsPrice()))
                            .multiply(new BigDecimal(String.valueOf(orderGoods.getGoodsNumber()))));
                }
            }
        }else if (order.getOrderType() ==0){

        }
        adapter = new OrderCartAdapter(this, goodsList);
        rcyView.setAdapter(adapter);
        // 头部地址信息布局
        final View headView = getLayoutInflater().inflate(R.layout.address_yes_header,(ViewGroup) rcyView.getParent(),
                false);
        final TextView tv_phone = (TextView) headView.findViewById(R.id.tv_phone);
        final TextView tv_name = (TextView) headView.findViewById(R.id.tv_name);
        final TextView tv_address = (TextView) headView.findViewById(R.id.tv_address);
        final TextView tv_tag = (TextView) headView.findViewById(R.id.tv_tag);
        tv_name.setText(order.getConsigneeName());
        // Appending an empty string turns the mobile value into text whatever its type, so setText
        // never receives a raw int that would be read as a resource id.
        tv_phone.setText(order.getConsigneemobile()+"");
        tv_address.setText(order.getDetailAddr());
        tv_tag.setVisibility(View.GONE);
        // Headers are added in a fixed order: the address first, then the poster list and the
        // certificate images when they have entries.
        adapter.addHeaderView(headView);
        addPosterList(order.getListPost());
        // 质品证书布局
        addCertImages(order.getListCert());

        // 预售底部信息布局
        if (order.getOrderType() ==0){
            final View footerView;
            footerView = getLayoutInflater().inflate(R.layout.pre_sale_detail_order,(ViewGroup) rcyView.getParent(), false);
            final TextView amountTxt = (TextView) footerView.findViewById(R.id.tv_farmer);
            final TextView payTxt = (TextView) footerView.findViewById(R.id.tv_gname);
            final TextView typeTxt = (TextView) footerView.findViewById(R.id.tv_amount);
            final TextView timeTxt = (TextView) footerView.findViewById(R.id.tv_time);
            final TextView no = (TextView) footerView.findViewById(R.id.tv_no);
            final TextView orderNo = (TextView) footerView.findViewById(R.id.tv_order_no);
            amountTxt.setText(order.getFarmerName());
            payTxt.setText(order.getGoodsName());
            typeTxt.setText(order.getPickCount());
            timeTxt.setText(order.getPickTime());
            no.setText(order.getPickNo());
            orderNo.setText(order.getOrderNo());
            adapter.addFooterView(footerView);
        }else {
            // 底部订单信息布局
            final View footerView;
            footerView = getLayoutInflater().inflate(R.layout.footer_order_details,(ViewGroup) rcyView.getParent(), false);
            final TextView amountTxt = (TextView) footerView.findViewById(R.id.tv_amount);
            final TextView payTxt = (TextView) footerView.findViewById(R.id.tv_pay);
            final TextView typeTxt = (TextView) footerView.findViewById(R.id.tv_deliver);
            final TextView timeTxt = (TextView) footerView.findViewById(R.id.tv_createon);
            final TextView no = (TextView) footerView.findViewById(R.id.tv_order_no);
            final TextView pay_type = (TextView) footerView.findViewById(R.id.tv_pay_type);
            final TextView payTime = (TextView) footerView.findViewById(R.id.tv_pay_time);
            amountTxt.setText(amount.toPlainString()+"点");
            payTxt.setText(order.getPayAmount()+"点");
            // The delivery type text is fixed rather than taken from the order.
            typeTxt.setText("到付");
            timeTxt.setText(order.getOrderTime());
            no.setText(order.getOrderNo());
            pay_type.setText(CommonUtil.getPayWayText(order.getPayWay()));
            payTime.setText(order.getPayTime());
            adapter.addFooterView(footerView);
        }
    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            // The presenter is detached and cleared only once; the null check makes a repeated or
            // early onDestroy do nothing.
            presenter.detachView();
            presenter = null;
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
    public void showData(ObjModeBean modeBean) {
        LoadingManager.getInstance().dismissLoading();
        // A null modeBean only dismisses the loading indicator and leaves the screen unchanged. A
        // non-null bean with null data falls back to the empty layout.
        if (modeBean != null){
            // The cast assumes the payload is an OrderFinishBean; any other type would throw
            // ClassCastException here.
            OrderFinishBean orderFinishBean = (OrderFinishBean) modeBean.getData();
            if (orderFinishBean != null){
                orderDetail = orderFinishBean;
                rlEmpty.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
                showOrderDetail(orderFinishBean);
            }else {
                showEmptyState();
            }
        }
    }
    
    private void showEmptyState() {
        rcyView.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
        
    }
    
    @Override
    public void loadDataOKWithCode(int requestCode, ObjModeBean modeBean) {
        LoadingManager.getInstance().dismissLoading();
        // Only request code 1 is acted on. The confirm button is hidden so it cannot be pressed
        // again, two events are posted for other subscribers, and the "pick_goods" flag is saved.
        // Other codes only dismiss the loading indicator.
        if (requestCode == 1){
            tvPay.setVisibility(View.GONE);
            EventBus.getDefault().post(10000);
            // 发送订单确认收到货物通知
            Complete complete = new Complete();
            complete.setComplete(true);
            EventBus.getDefault().post(complete);
            PreferenceUtil.put(this, "pick_goods", true);
        }
    }
    
    @Override
    public void loadDataFailureWithCode(int requestCode, String str) {
        LoadingManager.getInstance().dismissLoading();
        // Every failure, whether from loading or from confirming receipt, hides the list and the
        // confirm button and shows the empty layout.
        showEmptyState();
        CommonUtil.showToastOnce(this, str);
    }
    
    /**
     * Also reached through the generated binder, which forwards taps on both views here.
     */
    @OnClick({R.id.back_img, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.back_img:
                onBackPressed();
                break;
            // 确认收货
            case R.id.tv_pay:
                confirmReceipt();
                break;
            default:
                break;
        }
    }
    
    private void confirmReceipt(){
        // The cancel button gets no listener. Only the confirm button starts loading and sends
        // confirmReceive, whose result arrives in loadDataOKWithCode or loadDataFailureWithCode.
        LoadingManager.getInstance().showConfirmDialog(this, "确认收货", "请收到货品后点击确认按钮", "取消", "确认", null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoadingManager.getInstance().showLoading(mContext);
                        presenter.confirmReceive(orderId);
                    }
                });
    }

    private void addPosterList(List<PosterInfo> posterInfoVOLists) {
        // A null or empty poster list adds no header.
        if (posterInfoVOLists!=null && posterInfoVOLists.size()>0){
            final View headView = getLayoutInflater().inflate(R.layout.scrolllist_header,
                    (ViewGroup) rcyView.getParent(), false);
            ScrollListView scrollListView = (ScrollListView) headView.findViewById(R.id.list_view);
            scrollListView.setAdapter(new PosterInfoAdapter(this,posterInfoVOLists));
            adapter.addHeaderView(headView);
        }
    }
    
    private void addCertImages(String[] imgList){
        // A null array becomes a null list, so both null and zero-length arrays skip the
        // certificate header.
        List<String> imgs = imgList == null ? null : Arrays.asList(imgList);
        if (imgs != null && imgs.size()>0){
            final View headView = getLayoutInflater().inflate(R.layout.cer_img_layout,
                    (ViewGroup) rcyView.getParent(), false);
            FlowLayout flowLayout = (FlowLayout) headView.findViewById(R.id.iv_flow);
            // One 80dp square layout with 6dp top and right margins is shared by every thumbnail
            // in the flow layout.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    DensityUtil.getInstance().dip2px(this, 80), DensityUtil.getInstance().dip2px(this, 80));
            params.setMargins(0, DensityUtil.getInstance().dip2px(this, 6), DensityUtil.getInstance().dip2px(this, 6), 0);
            final ArrayList<String> imageUrls = new ArrayList<>();
            for (int n=0 ;n<imgs.size();n++){
                final SimpleDraweeView draweeView = new SimpleDraweeView(this);
                // The position is stored as the view's tag so the click handler can open the
                // viewer at this image.
                draweeView.setTag(n);
                imageUrls.add(ImageUrlHelper.getFullUrl(imgs.get(n)));
                // The thumbnail loads a 100×100 resized URL with the default placeholder, while
                // imageUrls keeps the full URLs for the viewer.
                ImageLoader.loadImageWithPlaceholder(draweeView,
                        CommonUtil.resizeImageUrl(ImageUrlHelper.getFullUrl(imgs.get(n)),
                                100, 100), R
                                .drawable.defal_pro);
                flowLayout.addView(draweeView, params);
                draweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The viewer receives every full URL as "data" and the tapped position
                            // as "index". A tag that is not an Integer raises ClassCastException,
                            // which is caught and only logged.
                            Intent intent = new Intent(mContext, PhoViewActivity.class);
                            intent.putExtra("data", imageUrls);
                            intent.putExtra("index", (int) draweeView.getTag());
                            mContext.startActivity(intent);
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            adapter.addHeaderView(headView);
        }
    }
}
