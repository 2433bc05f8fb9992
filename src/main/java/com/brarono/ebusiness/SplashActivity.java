/*
 * Launch screen that fades in its layout and then decides where to go. With no network it shows a
 * toast and opens the main screen at once. With network it first makes sure it can write to
 * storage, then runs an update check, and whatever the update result it tries to log in the stored
 * user through SplashPresenter. The presenter answers through the IObjModeView callbacks; these
 * save or deactivate the stored SignInfo and then open the main screen. If storage permission is
 * refused, the update check is skipped but login is still tried.
 */
package com.brarono.ebusiness;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.brarono.ebusiness.presenter.SplashPresenter;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.NetworkUtils;
import com.brarono.ebusiness.util.ActivityHelper;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.CommonUtil;
import com.teyou.commonlib.Update.ObjModeBean;
import com.teyou.commonlib.Update.UpdateAgent;
import com.teyou.commonlib.Update.UpdateListener;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends TranSlucentActivity implements IObjModeView {


    /**
     * Length of the fade-in in milliseconds; moving to the next screen does not wait for it to
     * finish.
     */
    private static final int ANIMATION_DURATION = 2000;

    private static final String TAG = "SplashActivity";

    private boolean isBackDisabled = false;
    private SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.addActivity(this);

        View view = View.inflate(this, R.layout.activity_splash, null);

        setContentView(view);

        //启动动画
        startFadeInAnimation(view);


        presenter = new SplashPresenter(this);
        //判断网络情况
        if (NetworkUtils.isNetworkAvailable(this)) {
            //检查权限
            if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 10 is matched in onRequestPermissionsResult, which continues the
                // flow whether permission is granted or not.
                ActivityCompat.requestPermissions(SplashActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            } else {
                checkUpdate();
            }

        } else {
            CommonUtil.showToastOnce(this, getString(R.string.neterror));
            navigateToMain();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 检测更新
     */
    private void checkUpdate() {

        UpdateAgent agent = new UpdateAgent();
        agent.setPackageName(getPackageName());
        agent.setUpdateListener(new UpdateListener() {

            @Override
            public void onUpdateReturned(int updateStatus, ObjModeBean result) {
                // Statuses 1 to 4 (no update, prompt on Wi-Fi, prompt on mobile data, timeout) all
                // go on to login. For any other status nothing further is started here and the
                // splash stays shown.
                switch (updateStatus) {
                    case 1:
                        //未检测到版本更新
                        loginSavedUser();
                        break;
                    case 2:
                        //Wi-FI下提示更新
                        loginSavedUser();
                        break;
                    case 3:
                        //手机网络下提示更新
                        loginSavedUser();
                        break;
                    case 4:
                        //版本更新连接超时
                        loginSavedUser();
                        break;
                }
            }


        });
        agent.update(this);
    }


    // 禁止点击返回
    @Override
    public void onBackPressed() {
        if (!isBackDisabled)
            super.onBackPressed();
    }


    /*
     * 如果有保存用户信息, 使用保存的用户名及密码直接去登陆
     * 跳转到主界面
     */
    private void loginSavedUser() {
        // The stored user that is marked in use, or null. With null there is no one to log in, so
        // the main screen opens directly.
        SignInfo info = CommonUtil.findSignInfoInUse();
        if (info == null) {
            navigateToMain();
            return;
        }
        // utype "0" logs in with the stored mobile and password. Any other utype sends uid, head
        // picture and nickname, with mobile and password left empty. Both go through login3, whose
        // answer comes back to showData or loadDataFailureWithCode.
        if ("0".equals(info.getUtype())) {
            Map<String, String> param = new HashMap<>();
            param.put("mobile", info.getMobile());
            param.put("password", info.getPassword());
            param.put("utype", info.getUtype() + "");
            presenter.login3(this, param);
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("mobile", "");
            param.put("password", "");
            param.put("utype", info.getUtype());
            param.put("uid", info.getUid());
            param.put("headpic", info.getHeadPic());
            param.put("nickname", info.getNickName());
            presenter.login3(this, param);
        }
    }

    private void navigateToMain() {
        // finish takes the splash off the back stack, so pressing back on the main screen does not
        // come back here.
        startActivity(new Intent(this, MainActvity.class));
        finish();
        CommonUtil.slideInFromRight(this);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                // An empty grantResults array, as with an interrupted request, counts as a
                // refusal.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkUpdate();
                } else {
                    // The toast shows only when the system will no longer show a rationale after a
                    // refusal, as after "don't ask again". In every refusal case login goes ahead
                    // without the update check.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(SplashActivity.this, R.string.storage_permission, Toast.LENGTH_SHORT).show();
                    }
                    loginSavedUser();
                }
                break;
        }
    }

    /**
     * 开始启动动画
     */
    private void startFadeInAnimation(View view) {
        // 创建透明度渐变动画
        AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
        // 动画时长
        fadeIn.setDuration(ANIMATION_DURATION);
        // Starts at 30% opacity rather than fully transparent, so the layout shows at once. The
        // listener is attached after the animation starts and its handlers are empty.
        view.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

        });
    }


    @Override
    public void showData(com.brarono.ebusiness.util.bean.ObjModeBean o) {
        // A login counts as successful only when the code is "0" and the payload is a SignInfo;
        // anything else is handled as a failed login.
        if (null != o && o.getCode().equals("0") && o.getData() instanceof SignInfo) {
            SignInfo info = (SignInfo) o.getData();
            // When a stored in-use record exists, the server's fields are copied onto it so its
            // other fields are kept; otherwise the returned object itself is saved. The head
            // picture is turned into a full URL before saving.
            SignInfo signInfo = CommonUtil.findSignInfoInUse();
            if (signInfo == null)
                signInfo = info;
            signInfo.setHeadPic(ImageUrlHelper.getFullUrl(info.getHeadPic()));
            signInfo.setMobile(info.getMobile());
            signInfo.setNickName(info.getNickName());
            signInfo.setRealName(info.getRealName());
            signInfo.setPassword(info.getPassword());
            signInfo.setIsUse(1);
            signInfo.setUtype(info.getUtype());
            signInfo.setLogin(true);
            signInfo.save();
            // Chat login uses uid and getPwd, not the password saved above. Its callbacks only
            // load groups and conversations or write a log line; the navigation below does not
            // wait for them.
            EMClient.getInstance().login(signInfo.getUid(), signInfo.getPwd(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    //登陆成功后，把离线消息加载到内存中
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("main", "登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int i, String s) {

                }

                @Override
                public void onError(int i, String s) {
                    Log.d("main", "登录聊天服务器失败！");
                }
            });
        } else {
            // A rejected or unrecognised response clears the in-use and login flags, so the next
            // launch does not log this user in again.
            SignInfo signInfo = CommonUtil.findSignInfoInUse();
            if (signInfo != null) {
                signInfo.setIsUse(0);
                signInfo.setLogin(false);
                signInfo.save();
            }
        }
        // Reached on both branches, so the main screen opens whatever the login result.
        navigateToMain();
    }

    @Override
    public void loadDataOKWithCode(int code, com.brarono.ebusiness.util.bean.ObjModeBean o) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Same cleanup as a rejected response: show the message, deactivate the stored user, then
        // open the main screen.
        CommonUtil.showToastOnce(this, msg);
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        if (signInfo != null) {
            signInfo.setIsUse(0);
            signInfo.setLogin(false);
            signInfo.save();
        }
        navigateToMain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter's view and clears the field when the activity is destroyed.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
