/*
 * Shows the result screen after an order is paid. onCreate reads the order from the "pay_info"
 * extra, an optional "groupid" and "order_type", and prints the time the screen opened. When an
 * order is present it asks PayResultPresenter for share info. The presenter answers through the
 * IObjModeView callbacks: loadDataOKWithCode with code 1 opens a share dialog, and showData,
 * reached after a group-join request, opens the group chat. The tv_back button either opens the
 * chat directly, when the user is already in that chat group, or sends the join request first.
 */
package com.brarono.ebusiness.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.brarono.ebusiness.Friends.ChatActivity;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.presenter.PayResultPresenter;
import com.brarono.ebusiness.user.MyOrderActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.shareinfo;
import com.mylhyl.circledialog.CircleDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayResultActivity extends TranSlucentActivity implements IObjModeView {


    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Null when the intent has no "pay_info" extra; the share request and the whole tv_back flow
     * are skipped in that case.
     */
    private CreateOrderResult orderResult;
    @BindView(R.id.tv_time)
    TextView tvTime;

    PayResultPresenter presenter;
    /**
     * Defaults to 0; the value 1 hides the order-detail button.
     */
    private int orderType;
    @BindView(R.id.back_txt)
    TextView backTxt;
    @BindView(R.id.back_img)
    ImageView backImg;
    /**
     * Starts as the "groupid" extra; tv_back replaces it with the order's group id when that is
     * non-empty, and showData opens the chat with whatever value it holds then.
     */
    private String groupId;
    /**
     * Filled only by loadDataOKWithCode; the share dialog and share read it, so they must run
     * after that callback.
     */
    shareinfo shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result_layout);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The text back button is shown and the image back button hidden below, so back_txt is the
        // visible way out.
        backTxt.setVisibility(View.VISIBLE);
        orderResult = getIntent().getParcelableExtra("pay_info");
        groupId = getIntent().getStringExtra("groupid");
        presenter = new PayResultPresenter(this);
        SignInfo signInfo = CommonUtil.findSignInfoInUse();

        if (orderResult != null) {
            // The share request is keyed by the signed-in member id and the order id.
            Map<String, String> shareParams = new HashMap<String, String>();
            shareParams.put("uid", signInfo.getMemberId());
            shareParams.put("orderId", orderResult.getOrid());
            presenter.loadShareInfo(shareParams);
        }
        orderType = getIntent().getIntExtra("order_type", 0);
        commonTitleText.setText("支付结果");
        backImg.setVisibility(View.GONE);
        // The pattern gives year, month and day followed by 24-hour time to the second, taken from
        // the device clock when the screen opens.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        tvTime.setText(str + "");
        if (orderType == 1) {
            tvDetail.setVisibility(View.GONE);
        }
        if (orderResult != null) {
        }

    }

    /**
     * On a message with what == 0, opens the chat for the order's group and closes this screen; it
     * reads orderResult, so it needs an order.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                startActivity(new Intent(PayResultActivity.this, ChatActivity.class).putExtra("groupid", orderResult.getGroupid()));
                finish();
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_detail, R.id.tv_back, R.id.back_txt})
    public void onClick(View view) {
        // Dispatches by view id, because all three bound views share this one handler.
        switch (view.getId()) {
            case R.id.back_txt:
                onBackPressed();
                break;
            case R.id.tv_detail:
                // The list screen gets index 0, and this screen finishes so Back from the list
                // does not return to it.
                Intent intent = new Intent(this, MyOrderActivity.class);

                intent.putExtra("index", 0);

                startActivity(intent);
                CommonUtil.slideInFromRight(this);
                finish();
                break;
            case R.id.tv_back:
                if (orderResult != null) {
                    // The order's own group id wins over the intent extra, which is kept only when
                    // the order carries none.
                    if (!TextUtils.isEmpty(orderResult.getGroupid())){
                        groupId = orderResult.getGroupid();
                    }
                    SignInfo signInfo = CommonUtil.findSignInfoInUse();
                    // isEQ becomes true only when a user is signed in and the chat SDK's local
                    // group list holds groupId; a null groupId never matches.
                    boolean isEQ = false;
                    if (signInfo != null) {
                        List<EMGroup> allGroups = EMClient.getInstance().groupManager().getAllGroups();
                        for (EMGroup group : allGroups) {
                            if (group.getGroupId().equals(groupId)) {
                                isEQ = true;
                                break;
                            }
                        }
                    }
                    if (isEQ) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("groupid", groupId);

                        // Unlike the detail path, this screen stays open beneath the chat.
                        startActivity(new Intent(this, ChatActivity.class).putExtras(bundle));
                    } else {
                        // Not yet a member, so a join request is sent with farmerId fixed at "0";
                        // success arrives in showData, which opens the chat. Nothing happens when
                        // no user is signed in.
                        Map<String, String> params = new HashMap<String, String>();
                        if (null != signInfo) {

                            params.put("orderId", orderResult.getOrid());
                            params.put("username", signInfo.getUid());
                            params.put("memberId", signInfo.getMemberId());
                            params.put("farmerId", "0");

                            Log.d("群组id:", orderResult.getGroupid() + "---" + orderResult.getOrid() + "---" + orderResult.getFarmid());

                            presenter.addFriendGroup2(params);
                        }
                    }


                }

                break;
        }
    }

    /**
     * Asks for confirmation, then sends the same join request as the tv_back path, so its success
     * also lands in showData.
     */
    private void showJoinGroupDialog() {


        new CircleDialog.Builder(this).setTitle("是否加入亲友团").setText("是否加入亲友团").setPositive("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInfo signInfo = CommonUtil.findSignInfoInUse();
                Map<String, String> params = new HashMap<String, String>();
                if (null != signInfo) {

                    params.put("orderId", orderResult.getOrid());
                    params.put("username", signInfo.getUid());
                    params.put("memberId", signInfo.getMemberId());
                    params.put("farmerId", "0");

                    Log.d("群组id:", orderResult.getGroupid() + "---" + orderResult.getOrid() + "---" + orderResult.getFarmid());

                    presenter.addFriendGroup2(params);
                }
            }
        }).setNegative("取消", null).show();

    }

    /**
     * The positive button shares using the fields of shareInfo; the negative button has no
     * listener and only closes the dialog.
     */
    private void showShareDialog() {
        new CircleDialog.Builder(this).setTitle("分享给朋友").setText("是否分享").setPositive("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(shareInfo.getShareTitle(), shareInfo.getShareDesc(), shareInfo.getShareUrl());
            }
        }).setNegative("取消", null).show();
    }

    /**
     * Builds a web-link share: the thumbnail is the app icon when sharePic is empty, otherwise the
     * full URL built from sharePic. The panel offers WeChat, WeChat Moments, QQ and Sina Weibo;
     * the callbacks are empty, so the share outcome is ignored.
     */
    public void share(String title, String details, String urlIn) {

        UMWeb web = new UMWeb(urlIn);
        if (TextUtils.isEmpty(shareInfo.getSharePic())) {
            web.setThumb(new UMImage(this, R.mipmap.icon));
        } else {
            web.setThumb(new UMImage(this, ImageUrlHelper.getFullUrl(shareInfo.getSharePic())));
        }
        web.setTitle(title);
        web.setDescription(details);


        new ShareAction(this).withText(details).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .open();
    }
    /**
     * The entity is ignored; the chat opens with the groupId field, which tv_back set before
     * sending the request.
     */
    @Override
    public void showData(ObjModeBean entity) {

        CommonUtil.showToastOnce(this, "已加入");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("groupid", groupId);

        startActivity(new Intent(this, ChatActivity.class).putExtras(bundle));


    }

    /**
     * Only code 1 is handled, and only a non-null payload, cast to shareinfo, triggers the share
     * dialog; other codes are ignored.
     */
    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {

        if (code == 1) {
            if (data.getData() != null) {
                shareInfo = (shareinfo) data.getData();
                showShareDialog();
            }

        }
    }

    /**
     * Failures are ignored, so a failed share or join request leaves the screen as it is.
     */
    @Override
    public void loadDataFailureWithCode(int code, String errorMessage) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can finish a share that went through
        // another platform's screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
