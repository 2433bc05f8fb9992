/*
 * Runs the settings screen: it shows the app version, restores four toggles from a private
 * preferences file, and shows the logout button only when the stored sign record is logged in.
 * Taps on the back image, the about entry and the password-change, password-recovery and address
 * entries go through onClick by view id. The last three of those need a logged-in record and
 * otherwise open LoginActivity. Each switch toggle writes its new state under a fixed key. Logout
 * asks for confirmation, then clears chat and local contact data, updates the sign record and
 * posts EventBus events before closing.
 */
package com.brarono.ebusiness.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.brarono.ebusiness.Friends.model.EMContacts;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.ClearNotRead;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * Desc : 设置 .
 */
public class SetActivity extends TranSlucentActivity implements IObjModeView {

    /**
     * SwitchSaveData and SwitchgetData both use this preferences file name, so it must match in
     * both for saved toggles to be read back.
     */
    private static final String PREFS_NAME = "notifis";
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_vesion_code)
    TextView tvVesionCode;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.line_phone)
    TextView linePhone;
    @BindView(R.id.line_get)
    TextView lineGet;
    @BindView(R.id.tv_adr)
    TextView tvAdr;
    @BindView(R.id.back_txt)
    TextView backTxt;
    @BindView(R.id.switch_notifi)
    Switch switchNotifi;
    @BindView(R.id.switch_message)
    Switch switchMessage;
    @BindView(R.id.switch_voice)
    Switch switchVoice;
    /**
     * Bound to the id weitch_zhendong; its stored preference key is "zhendong".
     */
    @BindView(R.id.weitch_zhendong)
    Switch switchZhendong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_layout);
        // The layout must be set before binding, and binding must finish before initSwitches and
        // the setText calls, because those read fields that bind fills.
        ButterKnife.bind(this);
        // Listeners are already attached, so setChecked fires OnCheckedChangeListener whenever a
        // restored value differs from the layout's starting state; that call only writes back the
        // value just read.
        initSwitches();
        commonTitleText.setText("设置");
        tvVesionCode.setText(CommonUtil.getVersionName(this));
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        // A missing sign record counts as logged out and hides the button.
        if (signInfo != null && signInfo.isLogin()) {
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
        }

    }

    @OnCheckedChanged({R.id.switch_notifi, R.id.switch_message, R.id.switch_voice, R.id.weitch_zhendong})
    public void OnCheckedChangeListener(CompoundButton where, boolean yesno) {

        // Maps each switch id to its preference key; for example, turning switch_voice off stores
        // voice=false in the notifis file. Ids not listed fall through and save nothing.
        switch (where.getId()) {
            case R.id.switch_notifi:
                SwitchSaveData("notifi", yesno);
                break;
            case R.id.switch_message:
                SwitchSaveData("message", yesno);
                break;
            case R.id.switch_voice:
                SwitchSaveData("voice", yesno);
                break;
            case R.id.weitch_zhendong:
                SwitchSaveData("zhendong", yesno);
                break;
        }

    }

    private void initSwitches() {
        // Each key is read with a default of true, so before any toggle has been saved all four
        // switches show as on.
        switchNotifi.setChecked(SwitchgetData("notifi"));
        switchMessage.setChecked(SwitchgetData("message"));
        switchVoice.setChecked(SwitchgetData("voice"));
        switchZhendong.setChecked(SwitchgetData("zhendong"));
    }

    /**
     * The three IObjModeView callbacks have empty bodies, so any result delivered to this screen
     * is ignored.
     */
    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {

    }

    @Override
    public void showData(ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataFailureWithCode(int loadCount, String errString) {

    }

    @OnClick({R.id.back_img, R.id.btn_logout, R.id.tv_about, R.id.line_phone, R.id.line_get, R.id.tv_adr})
    public void onClick(View view) {
        // All six ids bound to this handler share one dispatch on the clicked view's id.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_logout: {
                logout2();
                break;
            }

            // The about screen opens without a login check, unlike the three entries below it.
            case R.id.tv_about: {
                Intent intent = new Intent(mContext, AboutActivity.class);
                startActivity(intent);
                CommonUtil.slideInFromRight((Activity) mContext);
            }
            break;
            case R.id.line_phone: {
                //修改密码
                if (!isLoggedIn()) {
                    navigateToLogin();
                    return;
                }

                Intent intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                CommonUtil.slideInFromRight(this);
            }
            break;
            case R.id.line_get: {
                //找回密码
                if (!isLoggedIn()) {
                    navigateToLogin();
                    return;
                }

                Intent intent = new Intent(this, FindPasswordActivity.class);
                startActivity(intent);
                CommonUtil.slideInFromRight(this);
            }
            break;
            case R.id.tv_adr: {
                //地址list
                if (!isLoggedIn()) {
                    navigateToLogin();
                    return;
                }

                Intent intent = new Intent(this, AdrrListActivity.class);
                startActivity(intent);
                CommonUtil.slideInFromRight(this);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation. On "sure" it clears unread state, logs out of the chat, deletes every stored EMContacts
     * row, marks the in-use sign record logged out and not in use, saves it, passes a "login_out"
     * bundle to EventBus, then closes this screen.
     */
    private void logout2() {
        LoadingManager.getInstance().showConfirmDialog(this, getString(R.string.warning),
                "确定退出吗？",
                getString(R.string.sure),
                getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The unread-clear signal goes out first, as a ClearNotRead event with
                        // clear set to true.
                        ClearNotRead clearNotRead = new ClearNotRead();
                        clearNotRead.setClear(true);
                        EventBus.getDefault().post(clearNotRead);
                        // Chat logout runs on its own thread, so the steps below continue without
                        // waiting for it and may finish before it does.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                //调用sdk logout方法
                                EMClient.getInstance().logout(true);
                            }
                        }).start();
                        DataSupport.deleteAll(EMContacts.class);
                        SignInfo signInfoInUse = CommonUtil.findSignInfoInUse();
                        signInfoInUse.setLogin(false);
                        signInfoInUse.setIsUse(0);
                        signInfoInUse.save();
                        // EventBus delivers by event type, so this Bundle reaches Bundle
                        // subscribers, which can check the login_out key.
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("login_out", true);
                        EventBus.getDefault().post(mBundle);

                        // Closes the settings screen only after the sign record has been saved and
                        // both events have been posted.
                        onBackPressed();
                    }
                }, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private boolean isLoggedIn() {
        // Same test as in onCreate: a null record or one not flagged as logged in yields false.
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        return signInfo != null && signInfo.isLogin();
    }


    private void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        CommonUtil.slideInFromRight(this);
    }

    /**
     * Writes one boolean and commits synchronously, so a following SwitchgetData for the same key
     * sees the new value.
     */
    public void SwitchSaveData(String key, boolean values) {

        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, values);
        editor.commit();
    }

    public boolean SwitchgetData(String key) {

        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Any key that has never been saved reads as true.
        Boolean result = sharedPreferences.getBoolean(key, true);

        return result;

    }
}
