/*
 * 用于登录页面：校验手机号和密码，或发起第三方授权，把凭据交给 LoginPresenter，结果经 IObjModeView 回调返回。成功时 showData 用返回的 uid 和 pwd
 * 登录聊天服务器，保存 SignInfo 记录，把头像和 uid 写入 SharedPreferences，在 EventBus 上发送 login_out=true 的
 * Bundle，然后关闭页面。请求开始时显示加载提示，在 showData、loadDataFailureWithCode 或授权的 onError、onCancel
 * 中关闭。聊天登录成功后注册一个静态连接监听器，断线时弹出提示。
 */
package com.brarono.ebusiness.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.LoginPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.NetworkUtils;
import com.brarono.ebusiness.util.ActivityHelper;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.CommonUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用 用于登录页面
 */
public class LoginActivity extends TranSlucentActivity implements IObjModeView {
    /**
     * 由生成的 binder 赋值，unbind 后变为 null。
     */
    @BindView(R.id.edt_usrname)
    EditText edtUsrname;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * 在 onCreate 末尾创建，在 onDestroy 中 detach。
     */
    private LoginPresenter presenter;

    /** The one listener of the chat connection; a later login replaces it. */
    private static EMConnectionListener connectionListener;

    /**
     * 用于第三方授权回调的日志。
     */
    private static final String TAG = "TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);//加载布局
        // 必须在 setContentView 之后调用，因为查找控件依赖已加载的布局。
        ButterKnife.bind(this);//绑定控件
        ActivityHelper.addActivity(this);
        // 把当前页面作为 view 传入，以便接收 showData 和 loadDataFailureWithCode 回调。
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 判空是因为 presenter 只在 onCreate 最后一步才赋值。
        if (presenter != null)
            presenter.detachView();
    }

    @OnClick({R.id.btn_login, R.id.tv_forget,R.id.tv_register, R.id.img_back, R.id.login_qq,R.id.login_weichat,R.id.login_blog})
    public void onClick(View view) {
        // 七个控件的点击都由 binder 转到这里。
        switch (view.getId()) {
            case R.id.btn_login:
                // 两个值都先 trim，所以只有空格的输入也算空。
                String mobile = edtUsrname.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtil.showShortToast(this, R.string.hint_mobile);
                    break;
                }
                // 要求 trim 后正好 11 个字符，例如 10 位的 "1381234567" 会被拒绝；这里不检查是否全为数字。
                if (mobile.length() != 11) {
                    CommonUtil.showShortToast(this, R.string.hint_correct_mobile);
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    CommonUtil.showShortToast(this, R.string.hint_password);
                    break;
                }
                // 发请求前先收起键盘。
                CommonUtil.hideKeyboard(this);
                // 没有网络时既不发请求也不显示加载提示。
                if (NetworkUtils.isNetworkAvailable(this)) {
                    presenter.login2(mobile, password);
                    LoadingManager.getInstance().showLoading(this);//加载提示
                }
                break;
            case R.id.tv_forget://忘记密码
                CommonUtil.hideKeyboard(this);
                startActivity(new Intent(this, FindPasswordActivity.class));
                CommonUtil.slideInFromRight(this);
                break;
            case R.id.tv_register://注册
                CommonUtil.hideKeyboard(this);
                startActivity(new Intent(this, RegisterActivity.class));
                CommonUtil.slideInFromRight(this);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.login_blog://微博登录
                // 先显示加载提示，授权出错或取消时关闭，收到登录结果时也会关闭。
                LoadingManager.getInstance().showLoading(this);//加载提示
                // 第二个参数决定 onComplete 中传给 presenter 的平台编号：QQ 为 1，WEIXIN 为 2，SINA 为 3。
                authThirdParty(SHARE_MEDIA.SINA, 3);
                break;
            case R.id.login_qq://qq登录
                LoadingManager.getInstance().showLoading(this);//加载提示
                authThirdParty(SHARE_MEDIA.QQ, 1);
                break;
            case R.id.login_weichat://微信登录
                LoadingManager.getInstance().showLoading(this);//加载提示
                authThirdParty(SHARE_MEDIA.WEIXIN, 2);
                break;

        }
    }

    @Override
    public void showData(ObjModeBean obj) {
        LoadingManager.getInstance().dismissLoading();
        // 只有 obj 不为 null、code 为 "0" 且 data 是 SignInfo 才算成功，其余情况走 else 分支。
        if (obj != null && obj.getCode().equals("0") && obj.getData() instanceof SignInfo) {
            SignInfo info = (SignInfo) obj.getData();
            Log.i("环信",info.getUid());
            //登陆IM服务器
            loginChatServer(info.getUid(),info.getPwd());

            //登录成功，写入数据库
            SignInfo infoFromDB = CommonUtil.findSignInfoByMemberId(info.getMemberId());
            // 按 memberId 查找已有记录并复用，save 时更新该记录；查不到则新建一条。
            if (infoFromDB == null) {
                infoFromDB = new SignInfo();
            }
            // 头像经 ImageUrlHelper 补全为完整 URL 后保存。
            infoFromDB.setHeadPic(ImageUrlHelper.getFullUrl(info.getHeadPic()));
            infoFromDB.setMemberId(info.getMemberId());
            infoFromDB.setMobile(info.getMobile());
            infoFromDB.setRealName(info.getRealName());
            infoFromDB.setNickName(info.getNickName());
            infoFromDB.setLogin(true);
            infoFromDB.setIsUse(1);
            infoFromDB.setUid(info.getUid());
            infoFromDB.setUtype(info.getUtype());
            // Password 保存输入框中当前密码的 MD5 十六进制串，pwd 则保存服务器返回的聊天密码。
            infoFromDB.setPassword(CommonUtil.md5Hex(edtPassword.getText().toString().trim()));
            infoFromDB.setPwd(info.getPwd());
            infoFromDB.save();//保存用户信息
            //拿到登录信息缓存
            cacheLoginInfo(ImageUrlHelper.getFullUrl(info.getHeadPic()),infoFromDB.getUid());


            //通知登录状态变化
            Bundle bundle = new Bundle();
            // 订阅 Bundle 事件的页面会收到 login_out 为 true。
            bundle.putBoolean("login_out", true);
            EventBus.getDefault().post(bundle);

            // 先 finish 再执行滑入动画。
            finish();//finish  当前界面
            CommonUtil.slideInFromRight(this);
        } else {
            // msg 为空时显示默认的“登录失败”。
            CommonUtil.showToastOnce(this, TextUtils.isEmpty(obj.getMsg()) ? "登录失败" : obj.getMsg());
        }
    }

    //登陆环信服务器
    private void loginChatServer(String userID,String pwd) {
        // uid 或 pwd 任一为空时不登录聊天服务器。
        if (!TextUtils.isEmpty(userID)&&!TextUtils.isEmpty(pwd)){

        EMClient.getInstance().login(userID, pwd, new EMCallBack() {

            @Override
            public void onSuccess() {

                // 登录成功后先加载群组和会话，再注册连接监听器。
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.i("main环信","登录聊天服务器成功！");
                registerConnectionListener();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // 聊天登录失败只记日志；showData 不等待这个结果，会照常保存记录并关闭页面。
                Log.i("main环信","登录聊天服务器失败！"+message);
            }
        });
        }
    }

    private void registerConnectionListener() {
        // 注册新监听器前先移除旧的，保证多次登录后只保留一个。
        if (connectionListener != null) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
        connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(final int error) {
                // 显示帐号在其他设备登录等
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 通过 runOnUiThread 在主线程弹出提示。错误码 207 提示帐号已被移除，206 提示帐号在其他设备登录。
                        if (error == 207) {
                            // 显示帐号已经被移除
                            Toast.makeText(getApplicationContext(), "帐号已经被移除", Toast.LENGTH_SHORT).show();
                        } else if (error == 206) {
                            // 在其他设备登录了当前帐号
                            Toast.makeText(getApplicationContext(), "帐号在其他设备登录", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他错误码只在 NetUtils 判断无网络时提示，否则不提示。
                            if (!NetUtils.hasNetwork(LoginActivity.this)) {
                                // 当前网络不可用
                                Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onConnected() {


            }

        };
        // 注册后监听器一直有效，直到下次登录时被替换。
        EMClient.getInstance().addConnectionListener(connectionListener);
    }


    /**
     * 登录结果只经 showData 返回，所以这里不处理。
     */
    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
        // msg 为空时回退为“登录失败”，与 showData 的处理相同。
        CommonUtil.showToastOnce(this, TextUtils.isEmpty(msg) ? "登录失败" : msg);
    }


    /**
     * 第三方授权
     *
     * @param shareMedia 分享平台
     * @param type       类型
     */
    private void authThirdParty(SHARE_MEDIA shareMedia, final int type) {
        // 授权结果经监听器异步返回；部分平台还依赖 onActivityResult 中的转发。
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d(TAG, "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d(TAG, "onComplete 授权完成");
                String uid = map.get("uid");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");

                // 平台编号与 presenter 参数的对应：type 1（QQ）传 "2"，type 2（WEIXIN）传 "1"，type 3（SINA）传 "3"。还会传入
                // map 中的 uid、iconurl、name，缺少的键为 null；手机号和密码传 null。
                if (type == 1) {
                    presenter.loginThirdParty(null, null, "2", map.get("uid"), map.get("iconurl"), map.get("name"));
                } else if (type == 2) {
                    presenter.loginThirdParty(null, null, "1", map.get("uid"), map.get("iconurl"), map.get("name"));
                } else if (type == 3) {
                    presenter.loginThirdParty(null, null, "3", map.get("uid"), map.get("iconurl"), map.get("name"));
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d(TAG, "onError 授权失败");
                // 出错或取消时只关闭加载提示，不弹出任何提示。
                LoadingManager.getInstance().dismissLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d(TAG, "onCancel 授权取消");
                LoadingManager.getInstance().dismissLoading();
            }
        });

    }

    //将授权结果交给友盟处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 先调用 super，再转发给 UMShareAPI，这样授权监听器才会收到回调。
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //第三方登录成功
    private void loginWithThirdPartyInfo(Map<String, String> map) {
        //登录成功，写入数据库
        SignInfo infoFromDB = CommonUtil.findSignInfoByMemberId(map.get("uid"));
        // 这里的 memberId 直接用第三方的 uid 查找。
        if (infoFromDB == null) {
            infoFromDB = new SignInfo();
        }
        infoFromDB.setHeadPic(map.get("iconurl"));
        infoFromDB.setMemberId(map.get("uid"));
        // 手机号、真实姓名和密码设为空字符串；uid 和 pwd 不会被设置，复用的记录保留原来的值。
        infoFromDB.setMobile("");
        infoFromDB.setRealName("");
        infoFromDB.setNickName(map.get("name"));
        infoFromDB.setLogin(true);
        infoFromDB.setIsUse(1);
        infoFromDB.setPassword("");
        infoFromDB.save();

        //通知登录状态变化
        Bundle bundle = new Bundle();
        bundle.putBoolean("login_out", true);
        EventBus.getDefault().post(bundle);

        finish();//finish  当前界面
        CommonUtil.slideInFromRight(this);
    }

    /**
     * 拿到登录信息缓存
     * @param headPic 头像
     * @param uid 用户名
     */
    private void cacheLoginInfo(String headPic,String uid) {
        // 使用私有的 "EMChatlogin" 偏好文件。commit 在返回前完成写入，返回值这里没有使用。
        SharedPreferences.Editor edit = getSharedPreferences("EMChatlogin", Context.MODE_PRIVATE).edit();
        edit.putString("user_head",headPic);
        edit.putString("username",uid);
        edit.commit();
    }

}
