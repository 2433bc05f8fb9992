/*
 * Drives the user profile tab. It shows the avatar, name and mobile number, a count badge and a
 * wallet balance in the host activity, plus click targets that open further screens. The current
 * SignInfo is read through CommonUtil.findSignInfoInUse on each refresh. onResume and becoming
 * un-hidden trigger refreshes, which ask UserPresenter for the unpaid count and wallet info. The
 * presenter answers through the IObjModeView callbacks showData, loadDataOKWithCode and
 * loadDataFailureWithCode. Most click targets check the login state first and send a signed-out
 * user to LoginActivity. The fields are filled by the Butter Knife binder in onCreateView, so any
 * view access depends on that having run.
 */
package com.brarono.ebusiness.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.UserPresenter;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.been.UnpayCount;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.WalletInfo;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.CommonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import org.litepal.crud.DataSupport;

import java.lang.reflect.Method;

/**
 * Implements IObjModeView so UserPresenter can push results back. The presenter is created in
 * onCreate, detached in onDestroyView, and detached and dropped in onDetach.
 */
public class UserFragment extends Fragment implements IObjModeView {
    private static final String TAG = "UserFragment";
    /**
     * Bound fields are package-visible because the binder in this package assigns them directly.
     * Each needs a matching id in user_fragment_layout.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_dianzhang)
    TextView tvDianzhang;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_user)
    RelativeLayout llUser;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.ll_myorder)
    LinearLayout llMyorder;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_payed)
    TextView tvPayed;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_rongyu)
    TextView tvRongyu;
    @BindView(R.id.tv_shiye)
    TextView tvShiye;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_set)
    TextView tvSet;
    /**
     * Last avatar URL loaded into sdvPic. refreshUserInfo compares it with the stored picture, so
     * the image is reloaded and saved only when the URL changes. It is reset to empty on sign-out.
     */
    private String headPicUrl = "";
    /**
     * Null after onDetach; every use checks for null first.
     */
    private UserPresenter presenter;


    public static UserFragment newInstance() {

        UserFragment fragment = new UserFragment();

        return fragment == null ? new UserFragment() : fragment;
    }

    public UserFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance, before any view exists. Requests are only issued
        // from onResume and onHiddenChanged, after onCreateView has bound the views.
        presenter = new UserPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.user_fragment_layout, container, false);
        // Fills the @BindView fields and attaches the click listeners through the binder in this
        // package.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     * With a stored SignInfo, asks the presenter for the unpaid count and the wallet info for that
     * member id; the results arrive in showData and loadDataOKWithCode. Only a null SignInfo takes
     * the else branch: a stored record that is not marked as logged in still triggers both
     * requests. Without a record, the badge is hidden right away.
     */
    private void refreshData() {
        SignInfo info = CommonUtil.findSignInfoInUse();
        if (info != null && presenter != null) {
            presenter.loadUnpayCount(info.getMemberId());
            presenter.loadWalletInfo(info.getMemberId());
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Show and hide transactions do not call onResume. Becoming visible again re-requests the
     * counts here, but the profile text is not refreshed on this path.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        refreshUserInfo();
        refreshData();
        // walletnum lives in the host activity's layout, not in this fragment's, so it is looked
        // up through getActivity. It is hidden only when no SignInfo is stored at all.
        SignInfo info = CommonUtil.findSignInfoInUse();
        TextView walletNum = getActivity().findViewById(R.id.walletnum);
        if (info == null) {
            walletNum.setVisibility(View.GONE);
        } else {
            walletNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Signed in means a stored SignInfo with isLogin true. Example: headPicUrl is "" and the
     * stored head picture is a non-empty URL. The two differ, so the URL is saved to preferences
     * and loaded into sdvPic at 80dp square, converted to pixels. On the next resume with the same
     * URL nothing reloads. An empty stored picture leaves the current image unchanged.
     */
    private void refreshUserInfo() {
        SignInfo info = CommonUtil.findSignInfoInUse();
        if (info != null && info.isLogin()) {
            if (!headPicUrl.equals(info.getHeadPic()) && !TextUtils.isEmpty(info.getHeadPic())) {
                headPicUrl = info.getHeadPic();
                saveLoginPrefs(headPicUrl, null);
                ImageLoader.loadImageWithPlaceholder(sdvPic, CommonUtil.resizeImageUrl(headPicUrl, DensityUtil.getInstance().dip2px(getActivity(), 80.0F), DensityUtil.getInstance().dip2px(getActivity(), 80.0F)), 0);
            }
            tvSign.setVisibility(View.VISIBLE);
            // With a nickname, tvLogin shows it and tvSign shows the mobile number. Without one,
            // both show the mobile number.
            if (info.getNickName() != null && !info.getNickName().equals("")) {
                tvLogin.setText(info.getNickName());
                tvSign.setText(info.getMobile());
            } else {
                tvLogin.setText(info.getMobile());
                tvSign.setText(info.getMobile());
            }
        } else {
            // Clearing the cached URL makes the next sign-in reload the avatar, even when it is
            // the same URL as before.
            headPicUrl = "";
            sdvPic.setImageResource(R.drawable.personbg);
            tvLogin.setText("请先登录");
            tvSign.setVisibility(View.GONE);
        }
    }

    private boolean isLoggedIn() {
        SignInfo info = CommonUtil.findSignInfoInUse();
        return info != null && info.isLogin();
    }

    /**
     * Opens LoginActivity with the shared slide-in transition. The tapped entry's own action is
     * not carried out after sign-in.
     */
    private void gotoLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        CommonUtil.slideInFromRight(getActivity());
    }

    /**
     * One handler for all the ids bound by the binder. Every case except tv_set and tv_share first
     * checks isLoggedIn and redirects to login when signed out. sdv_pic has no case and falls to
     * default, so tapping it does nothing.
     */
    @OnClick({R.id.sdv_pic, R.id.ll_user, R.id.ll_myorder, R.id.tv_pending, R.id.tv_payed, R.id.tv_finish, R.id.tv_cancel, R.id.tv_adr, R.id.tv_rongyu, R.id.tv_shiye, R.id.tv_fav, R.id.tv_msg, R.id.tv_set, R.id.tv_share, R.id.tv_wallets})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_user:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.ll_myorder:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_pending:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    // The index extra differs per entry: 1 here, 2 for tv_payed, 3 for tv_finish
                    // and 4 for tv_cancel. The ll_myorder entry passes none.
                    intent.putExtra("index", 1);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_payed:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_finish:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("index", 3);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_cancel:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("index", 4);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_rongyu:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), MyFundationActivity.class);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_shiye:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), CauseActivity.class);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_adr:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), AdrrListActivity.class);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_fav:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), MyFavActivity.class);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_msg:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), MsgListActivity.class);
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_set:
                // Settings opens without a login check, so it is reachable when signed out.
                intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);
                CommonUtil.slideInFromRight(getActivity());
                break;
            case R.id.tv_wallets:
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    intent = new Intent(getActivity(), MywalletActivity.class);
                    // Started for a result with request code 2. onActivityResult checks that code,
                    // and a result code of 120 switches the host's tab bar to tab 0.
                    startActivityForResult(intent, 2);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
            case R.id.tv_share:
                // Shares a fixed title, description and link, and needs no login.
                showShareDialog("小伙伴邀请你一起【去扶贫】", "\"打造有温度、有亲情的社交扶贫。精准、透明的N对1帮扶，让你的爱心有“迹”可寻。", "http://wap.app.example/appdownload.html",
                        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1524560836873&di=df98e9eca53ee4ea288af906f8ac9136&imgtype=0&src=http%3A%2F%2Fpic13.photophoto.cn%2F20091217%2F0007019914634880_b.jpg");

                break;

            default:
                break;
        }
    }

    @Override
    public void showData(ObjModeBean obj) {
        if (obj == null || obj.getData() == null) {
            return;
        }
        UnpayCount info = null;
        try {
            info = (UnpayCount) obj.getData();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        if (info != null) {
            if (info.getCount() > 0) {
                tvCount.setText(info.getCount() + "");
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {
        if (obj == null || obj.getData() == null) {
            return;
        }
        if (code == 1) {
            WalletInfo info = (WalletInfo) obj.getData();
            TextView walletNum = getActivity().findViewById(R.id.walletnum);
            walletNum.setText((int) info.getBalance() + "点");
        }

    }

    @Override
    public void loadDataFailureWithCode(int code, String message) {
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(getActivity(), message);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter but keeps the reference; only onDetach sets it to null.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * On confirm, deletes every stored SignInfo row through LitePal, opens LoginActivity and
     * finishes the host activity.
     */
    private void showLogoutDialog() {

        LoadingManager.getInstance().showConfirmDialog(
                getContext(),
                getString(R.string.warning),
                "确定退出吗？",
                getString(R.string.sure),
                getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DataSupport.deleteAll(SignInfo.class);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }, null);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK marks the stored SignInfo as logged in, saves it and
        // refreshes the header. findSignInfoInUse must return a record at this point.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            SignInfo info = CommonUtil.findSignInfoInUse();
            info.setLogin(true);
            info.save();
            refreshUserInfo();
        } else if (requestCode == 2 && resultCode == 120) {
            ((MainActvity) getActivity()).gettablelayout().setCurrentTab(0);
        }
    }

    /**
     * Writes only non-empty values into the EMChatlogin preferences and commits only when at least
     * one value was written. For example, (url, null) stores user_head alone and leaves username
     * untouched. commit writes synchronously on the calling thread.
     */
    private void saveLoginPrefs(String userIcon, String nickName) {
        SharedPreferences pres = getActivity().getSharedPreferences("EMChatlogin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pres.edit();
        if (!TextUtils.isEmpty(userIcon))
            editor.putString("user_head", userIcon);
        if (!TextUtils.isEmpty(nickName))
            editor.putString("username", nickName);
        if (!TextUtils.isEmpty(userIcon) || !TextUtils.isEmpty(nickName))
            editor.commit();
    }

    /**
     * Builds a web share with the given title, description and link, using the app icon as the
     * thumbnail. It then opens a share board at the bottom of the screen listing four platforms.
     * The callbacks do nothing, so share outcomes are not acted on.
     */
    public void showShareDialog(final String title, final String text, String url, String imgUrl) {

        UMImage image = new UMImage(getActivity(), R.mipmap.icon);//资源文件
        UMWeb web = new UMWeb(url);
        if (TextUtils.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(getActivity(), R.mipmap.icon));  //缩略图
        } else {
            web.setThumb(new UMImage(getActivity(), R.mipmap.icon));  //缩略图
        }

        web.setTitle(title);//标题
        web.setDescription(text);//描述
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        // When the device shows an on-screen navigation bar, the board's cancel button is hidden.
        if (hasNavigationBar(getActivity())) {
            config.setCancelButtonVisibility(false);
        }
        new ShareAction(getActivity())
                .withText(text)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)//显示的平台
                .withMedia(web)//网页地址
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
                .open(config);
    }

    /**
     * Starts from the framework bool config_showNavigationBar when that resource exists, and from
     * false otherwise. The system property qemu.hw.mainkeys then overrides it: "1" gives false,
     * "0" gives true, and any other value keeps the resource result. SystemProperties is reached
     * by reflection; if the lookup throws, the exception is swallowed and the resource result
     * stands.
     */
    public static boolean hasNavigationBar(Context mContext) {
        Resources resources = mContext.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (id > 0) {
            hasNav = resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // 检查虚拟菜单(虚拟按钮)
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }
}
