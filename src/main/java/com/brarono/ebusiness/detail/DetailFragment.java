/*
 * Shows one product's detail screen from a GoodsBean passed in the fragment arguments and lets the
 * user pick a purchase quantity. newInstance stores the bean and onCreate reads it back.
 * onCreateView binds views through ButterKnife, fills them in bindGoodsInfo and reports the
 * starting quantity. The plus and minus buttons keep the quantity between 1 and the stock count,
 * and each change is pushed to the host when it implements QuantityListener. For goods type 3, a
 * countdown timer rewrites the remaining sale time every second; it is cancelled when the view or
 * fragment is destroyed, and before the view fields are unbound.
 */
package com.brarono.ebusiness.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdverBean;
import com.brarono.ebusiness.been.CommentBean;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.been.PostBean;
import com.brarono.ebusiness.detail.adapter.CommentAdapter;
import com.brarono.ebusiness.farm.FarmViewActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.DateParser;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.widget.FlowLayoutFiller;
import com.brarono.ebusiness.widget.PhoViewActivity;
import com.brarono.ebusiness.widget.TipView;
import com.brarono.ebusiness.widget.cbanner.BannerHolder;
import com.brarono.ebusiness.widget.cbanner.BannerHolderCreator;
import com.brarono.ebusiness.widget.cbanner.BannerItemClickListener;
import com.brarono.ebusiness.widget.cbanner.ConvenientBanner;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DetailFragment extends Fragment implements IObjModeView {
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.tx_price)
    TextView txPrice;
    @BindView(R.id.bt_a)
    TextView btA;
    @BindView(R.id.tx_num)
    TextView txNum;
    @BindView(R.id.ll_rco)
    LinearLayout llRco;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.info)
    RelativeLayout info;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_amout)
    TextView tvAmout;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_ku)
    TextView tvKu;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.iv_fp)
    ImageView ivFp;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_com_num)
    TextView tvComNum;
    @BindView(R.id.rcy_comments)
    SuperRecyclerView rcyComments;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Banner pages built by initBanner; it only appends, so onDestroyView clears the list to avoid
     * duplicate pages when the view is created again.
     */
    private List<AdverBean> banners = new ArrayList<>();
    /**
     * Chosen purchase count, starting at 1; it lives on the fragment, so it outlasts view
     * recreation.
     */
    private int quantity = 1;
    private float priceFactor = 100.0f;
    @BindView(R.id.tx_zhouqi)
    TextView txZhouqi;
    @BindView(R.id.tx_riqi)
    TextView txRiqi;
    @BindView(R.id.tip_view)
    TipView tipView;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.bt_d)
    TextView btD;
    @BindView(R.id.growLayout)
    LinearLayout growLayout;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.pingjia)
    LinearLayout pingjia;
    @BindView(R.id.scrollayout)
    ScrollView scrollayout;

    /**
     * Implemented by the host to receive the quantity and its total, which is the quantity times
     * the parsed current price.
     */
    public interface QuantityListener {
        void chang(int quantity, float total);
    }

    QuantityListener quantityListener = null;
    private GoodsBean goodsBean;

    /**
     * Created only for goods type 3 and null otherwise, hence the null checks before each cancel.
     */
    private SaleCountDownTimer countDownTimer;

    @BindView(R.id.flow_view)
    LinearLayout flowView;
    /**
     * Parsed from the goods description JSON; it stays the empty list when parsing fails.
     */
    private List<PostBean> flowTags = new ArrayList<>();

    /**
     * The key "goodsBean" must match the one onCreate reads, and the bean travels in the Bundle as
     * a Serializable.
     */
    public static DetailFragment newInstance(GoodsBean goodsBean) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("goodsBean", goodsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to come from newInstance; without arguments, getArguments() is null
        // and this line throws.
        goodsBean = (GoodsBean) (getArguments().getSerializable("goodsBean"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            // getContext() is the host; if it does not implement QuantityListener, the cast fails
            // and is logged, the field keeps its earlier value, and totals are then not reported.
            quantityListener = (QuantityListener) (getContext());
        } catch (ClassCastException e) {
            Log.e("DetailFragment", "" + e);
        }
        // Views must already be bound here, since bindGoodsInfo writes to them.
        bindGoodsInfo();
        // Reports the initial quantity so the host has a total before any tap.
        notifyQuantityChanged();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        banners.clear();
        // Releases Fresco's in-memory image caches as the banner views go away.
        Fresco.getImagePipeline().clearMemoryCaches();
        // bindGoodsInfo starts a new timer when the view is created again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs after the timer is cancelled because onTick writes txtTime, which unbind sets to
        // null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling a CountDownTimer that is already cancelled has no effect, so repeating it
        // after onDestroyView is harmless.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void bindGoodsInfo() {
        // Only goods type 3 gets the sale countdown; other types hide txtTime and never create a
        // timer.
        if (goodsBean.getGoodsTypeId() == 3) {
            txtTime.setVisibility(View.VISIBLE);
            try {
                Date nowDate = new Date();
                // Formatting now and parsing it back drops the milliseconds, so the remaining time
                // is measured from a whole second.
                String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(nowDate);
                Date endTimeDate = DateParser.getInstance().parse(goodsBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                Date nowTimeDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(nowTime);
                // Example: an end time two hours ahead gives ms = 7,200,000, shown as 02:00:00 and
                // counted down in 1000 ms steps. An end time already past gives a negative ms, and
                // CountDownTimer then calls onFinish as soon as it starts.
                long ms = endTimeDate.getTime() - nowTimeDate.getTime();
                txtTime.setText(formatCountdown(ms));
                countDownTimer = new SaleCountDownTimer(ms, 1000);
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            txtTime.setVisibility(View.GONE);
        }
        txNum.setText(String.valueOf(quantity));
        txName.setText(goodsBean.getGoodsName());
        txPrice.setText(goodsBean.getCurPrice() + "点/" + goodsBean.getUnit());
        tvName.setText("农户姓名：" + goodsBean.getFarmerName());
        tvAmout.setText("家庭：" + goodsBean.getFamilyAmount() + "口人");
        tvIncome.setText("年收入：¥" + goodsBean.getIncome());
        tvKu.setText("库存：" + goodsBean.getNumber());
        // saleType 1 gets the selling-now label; any other value is treated as presale and makes
        // growLayout visible, showing grow days and start time.
        if (goodsBean.getSaleType() == 1) {
            tvTag.setText("现售");
        } else {
            tvTag.setText("预售");
            growLayout.setVisibility(View.VISIBLE);
            txZhouqi.setText(goodsBean.getGrowDays() + "");
            txRiqi.setText(goodsBean.getStartTime() + "");
        }
        if (goodsBean.getSourceType() == 1) {
            ivFp.setVisibility(View.VISIBLE);
        } else {
            ivFp.setVisibility(View.GONE);
        }

        initBanner();
        showTips(goodsBean.getBroad());
        showComments(goodsBean.getComments());

        // description entries
        try {
            // getDecription holds a JSON array of PostBean. A syntax error is swallowed, so
            // flowTags keeps its earlier value. Gson returns null for null or empty input, and the
            // check below skips that case.
            flowTags = new Gson().fromJson(goodsBean.getDecription(), new TypeToken<List<PostBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {

        }
        if (flowTags != null)
            new FlowLayoutFiller().fillFlowView(getActivity(), flowView, flowTags);
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        // The loading overlay is hidden whenever a response arrives, whatever its code.
        frLoading.setVisibility(View.GONE);
        if (objModeBean.getCode().equals("0")
                && objModeBean.getData() != null) {
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean callback) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String error) {

    }

    private void recordQuery(String str) {
        HashMap<String, String> map = new HashMap<>();
        map.put("query_str", str);
    }

    private void initBanner() {
        // listPic is a JSON array of image paths; a null result from Gson becomes an empty list,
        // so the banner then simply has no pages.
        List<String> picList = new Gson().fromJson(goodsBean.getListPic(), new TypeToken<List<String>>() {
        }.getType());
        if (picList == null) {
            picList = new ArrayList<>();
        }
        // A separate list of full URLs for the photo viewer, filled in the same order as banners,
        // so a tapped page index points at the same image.
        final ArrayList<String> picUrls = new ArrayList<>();
        for (String url : picList) {
            AdverBean adverBean = new AdverBean();
            adverBean.setAdvUrl(ImageUrlHelper.getFullUrl(url));
            banners.add(adverBean);
            picUrls.add(ImageUrlHelper.getFullUrl(url));
        }
        cbBanner.setManualPageable(true);
        cbBanner.setPointViewVisible(true);
        cbBanner.setPageIndicator(new int[]{R.drawable.bannerpointun, R.drawable.bannerpoint});
        cbBanner.startTurning(4 * 1000);
        cbBanner.setCanLoop(true);
        cbBanner.setPages(new BannerHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder();
            }
        }, banners).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cbBanner.setOnItemClickListener(new BannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the viewer with every URL and the tapped position as the starting index.
                Intent intent = new Intent(getContext(), PhoViewActivity.class);
                intent.putExtra("data", picUrls);
                intent.putExtra("index", position);
                getActivity().startActivity(intent);
            }
        });

    }

    private void showTips(String[] tips) {
        // A null or empty tip array hides the tip view entirely.
        if (tips != null && tips.length > 0) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setTipList(Arrays.asList(tips));
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    private void showComments(List<CommentBean> commentBeanList) {
        // With no comments, the whole comment section is hidden, but the count is still written
        // below.
        if (commentBeanList == null || commentBeanList.size() == 0) {
            pingjia.setVisibility(View.GONE);
        }
        tvComNum.setText(goodsBean.getCommentsCount());

        if (commentBeanList != null && commentBeanList.size() > 0) {
            rcyComments.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcyComments.setLayoutManager(layoutManager);
            // Refresh and load-more are switched off, so the list shows only the comments already
            // carried in goodsBean.
            rcyComments.setRefreshEnabled(false);
            rcyComments.setLoadMoreEnabled(false);
            CommentAdapter commentAdapter = new CommentAdapter(getContext(), commentBeanList);
            rcyComments.setAdapter(commentAdapter);
        } else {
            rcyComments.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_a, R.id.bt_d, R.id.info, R.id.tv_all_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_a: {
                // The upper bound is the stock count: with stock 5 and quantity 5, a tap only
                // shows the toast and quantity stays 5.
                if (quantity < goodsBean.getNumber()) {
                    quantity += 1;
                } else {
                    CommonUtil.showToastOnce(getContext(), "超过最大可买数量！");
                }
                // Called even when quantity did not change, so the host receives the current total
                // again.
                notifyQuantityChanged();
                break;
            }
            case R.id.bt_d: {
                // The lower bound is 1; a tap at 1 changes nothing.
                if (quantity > 1) {
                    quantity -= 1;
                }
                notifyQuantityChanged();
                break;
            }
            case R.id.info: {
                // Opens the farmer's page with goodsBean's farmer id under "fId"; the all-comments
                // branch below passes the goods id under "goods_id".
                Intent it = new Intent(getContext(), FarmViewActivity.class);
                it.putExtra("fId", goodsBean.getFarmerId());
                startActivity(it);
                CommonUtil.slideInFromRight(getActivity());
                break;
            }

            case R.id.tv_all_comment:
                Intent intent = new Intent(getContext(), SaleCommentsActivity.class);
                intent.putExtra("goods_id", goodsBean.getGoodsId());
                startActivity(intent);
                CommonUtil.slideInFromRight(getActivity());
                break;
        }
    }

    /**
     * Example: quantity 3 and curPrice "2.5" send chang(3, 7.5); the price string is parsed again
     * on every call.
     */
    private void notifyQuantityChanged() {
        txNum.setText(String.valueOf(quantity));
        if (quantityListener != null)
            quantityListener.chang(quantity, quantity * Float.parseFloat(goodsBean.getCurPrice()));
    }

    /**
     * An inner, non-static class, so ticks can write txtTime directly; it must be cancelled before
     * the views are unbound.
     */
    private class SaleCountDownTimer extends CountDownTimer {

        public SaleCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished shrinks by about 1000 on each tick, starting from the ms set in
            // bindGoodsInfo.
            txtTime.setText(formatCountdown(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            txtTime.setText("售卖结束  00:00:00");
            this.cancel();
        }
    }

    // Formats the remaining time as total hours:minutes:seconds
    private String formatCountdown(long ms) {

        // Days are folded into hours: ms = 90,061,000 gives day 1, hour 1, minute 1 and second 1,
        // so allhoure is 25 and the result reads 限时销售:25:01:01.
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        // Seconds come from the whole seconds in ms minus the larger units, so leftover
        // milliseconds are dropped, not rounded.
        long second = ms / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;

        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        long allhoure = day * 24 + hour;
        // Hours are padded to at least two digits; 100 or more hours print in full.
        String allhoures = allhoure < 10 ? "0" + allhoure : "" + allhoure;
        return "限时销售:" + allhoures + ":" + strMinute + ":" + strSecond;
    }

}
