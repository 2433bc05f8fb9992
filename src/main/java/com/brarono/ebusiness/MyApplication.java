/*
 * Sets up the whole app process. MultiDex is installed first, then onCreate runs these steps in
 * order: the Fresco image pipeline, host settings, a one-shot location request, the local city
 * table, crash reporting, the chat SDK and social sharing. Location results arrive later in
 * locationListener, which copies the first good fix into public static fields and into a sticky
 * broadcast that other screens can read. getProxy builds one i instance per application object on
 * first use and keeps it in proxyServer.
 */
package com.brarono.ebusiness;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.util.Log;

import okhttp3.OkHttpClient;

import com.b.a.i;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.brarono.ebusiness.api.HostConfig;
import com.brarono.ebusiness.presenter.CityListPresenter;
import com.brarono.ebusiness.been.CityBean;
import com.brarono.ebusiness.been.LocationBaseData;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

public class MyApplication extends LitePalApplication {
    private static final String TAG = "MyApplication";
    /**
     * The last known position. Only locationListener writes these, on a good fix; until then they
     * hold 0.0 and the empty string, so readers must cope with unset values.
     */
    public static double latitude = 0.0D;
    public static double longitude = 0.0D;
    public static String address = "";
    public static String city = "";
    /**
     * Shared location snapshot. Its code field becomes "200" after a good fix and "300" after a
     * failed callback; before the first callback it keeps whatever create() set.
     */
    public static LocationBaseData locationData = LocationBaseData.create();

    private static final String CACHE_DIR_NAME = "4s_cache";
    /**
     * The runtime's maximum heap in bytes, cast to int. The bitmap memory cache takes a third of
     * it: a 192 MB heap (201326592 bytes) gives a 67108864-byte cache.
     */
    private static final int MAX_MEMORY = (int) Runtime.getRuntime().maxMemory();
    /**
     * 300 MB, that is 314572800 bytes, used as the cap of the Fresco main disk cache.
     */
    public static final int DISK_CACHE_SIZE = 300 * 1024 * 1024;
    public static final int MEMORY_CACHE_SIZE = MAX_MEMORY / 3;

    private OkHttpClient httpClientProvider;
    private i proxyServer;


    private BaiduLocator locationHelper;

    /**
     * Receives callbacks from the locator started in initLocation. It is removed after the first
     * usable fix, so the static fields hold one fix per process start.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation locationData) {
            // The parameter hides the static locationData field, which is why the static is
            // reached as MyApplication.locationData below. On null or any of the three error types
            // the snapshot gets "300" and the method returns, leaving the listener registered and
            // the locator running.
            if (locationData == null || locationData.getLocType() == BDLocation.TypeServerError
                    || locationData.getLocType() == BDLocation.TypeNetWorkException
                    || locationData.getLocType() == BDLocation.TypeCriteriaException) {
                MyApplication.locationData.code = "300";
                return;
            }
            // Receive Location
            StringBuffer sb = new StringBuffer(256);
            sb.append("lan=");
            sb.append(locationData.getLatitude());
            sb.append(",lon=");
            sb.append(locationData.getLongitude());
            sb.append("\naddress_detail=");
            sb.append(locationData.getAddrStr());// 详细地址
            sb.append("\n getCity=");
            sb.append(locationData.getCity()); // 城市名
            sb.append("\n getTime=");
            sb.append(locationData.getTime());

            Log.e("Location", sb.toString());
            latitude = locationData.getLatitude();
            longitude = locationData.getLongitude();
            address = locationData.getAddrStr();
            city = locationData.getCity();
            MyApplication.locationData.address = locationData.getAddrStr();
            MyApplication.locationData.latitude = locationData.getLatitude() + "";
            MyApplication.locationData.longitude = locationData.getLongitude() + "";
            MyApplication.locationData.city = city;
            MyApplication.locationData.code = "200";
            // The broadcast is sticky, so a receiver registered for the "BD" action after this
            // point still gets the last fix, carried as the BDLocation under "msg".
            sendStickyBroadcast(new Intent("BD").putExtra("msg", locationData));
            // The listener is removed and the locator stopped after one good fix; later code reads
            // the cached statics.
            locationHelper.removeLocationListener(locationListener);
            locationHelper.stop();
            if (locationData.getLocType() == BDLocation.TypeGpsLocation) {
                // GPS定位结果

            } else if (locationData.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
            } else if (locationData.getLocType() == BDLocation.TypeOffLineLocation) {
                // 离线定位结果
            } else if (locationData.getLocType() == BDLocation.TypeServerError) {
            } else if (locationData.getLocType() == BDLocation.TypeNetWorkException) {
            } else if (locationData.getLocType() == BDLocation.TypeCriteriaException) {
            }

        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This has to run here, before onCreate, so classes placed in secondary dex files can be
        // loaded by the setup code that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Fresco is set up first so image views inflated by any later component find the pipeline
        // ready.
        initFresco();
        HostConfig.getHost(getApplicationContext());

        initLocation();
        initCityData();


        //bugly 初始化
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        initChat();

        initUmengShare();
    }

    private void initUmengShare()
    {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        //各个平台的配置，建议放在application的onCreate()或者为了防止在开启线程中出现为空的情况，可以放在主Activity中执行
        {

            //微信 appId appsecret
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            //新浪微博 appkey appsecret
            PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
            //QQ appid appkey
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        }
    }

    /**
     * environment initialization
     */
    private void initEaseUi()
    {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        EaseUI.getInstance().init(this, options);
    }

    /**
     * Passes the same options to EaseUI and then to EMClient: invitations need confirmation,
     * attachments upload automatically and thumbnails download automatically. The process-name
     * check afterwards only logs when the code runs outside the main package process; both SDKs
     * are already set up by then.
     */
    private void initChat()
    {
        int pid = android.os.Process.myPid();
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        //自动将消息附件上传
        options.setAutoTransferMessageAttachments(true);
        //自动下载缩略图
        options.setAutoDownloadThumbnail(true);
        EaseUI.getInstance().init(this, options);
        /**
         * SDK初始化的一些配置
         */
        EMClient.getInstance().init(this, options);
        String processAppName = getProcessName(pid);
        // 默认的APP会在以包名为默认的process name下运行
        if (processAppName == null || !processAppName.equalsIgnoreCase(getPackageName())) {
            Log.e(TAG, "enter the service process!");
        }

    }

    /**
     * Scans the running processes in order for the given pid and returns that entry's name, or
     * null when none matches.
     */
    private String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        getPackageManager();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            try {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private void initShareApi()
    {
        UMShareAPI.get(this);
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    /**
     * Builds the pipeline on a new OkHttpClient, kept in httpClientProvider, with downsampling
     * turned on.
     */
    private void initFresco() {

        // Create an OkHttpClient
        httpClientProvider = new OkHttpClient();

        // Initialize Fresco using the OkHttpClient we created
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(this, httpClientProvider)
                .setDownsampleEnabled(true)
                .setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {
                        // The arguments are max cache bytes, max entries, eviction-queue bytes,
                        // eviction-queue entries and max size of one entry. Only the two byte
                        // limits are bounded, both at MEMORY_CACHE_SIZE; the counts and the entry
                        // size are Integer.MAX_VALUE.
                        return new MemoryCacheParams(
                                MEMORY_CACHE_SIZE,
                                Integer.MAX_VALUE,
                                MEMORY_CACHE_SIZE,
                                Integer.MAX_VALUE,
                                Integer.MAX_VALUE);
                    }
                })
                .setMainDiskCacheConfig(
                        DiskCacheConfig.newBuilder(this).
                                setBaseDirectoryName(CACHE_DIR_NAME)
                                .setMaxCacheSize(DISK_CACHE_SIZE)
                                .build())
                .build();

        Fresco.initialize(this, config);
    }

    /**
     * The context's application context must be this MyApplication, or the cast throws
     * ClassCastException. The first call creates the instance, passing the application, and stores
     * it; later calls return the stored one.
     */
    public static i getProxy( Context context)
    {
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxyServer == null ? (app.proxyServer = app.createProxy()) : app.proxyServer;
    }

    private i createProxy()
    {
        return new i(this);
    }

    private void initLocation() {
        // Uses the application context. The listener is added before start so the first result
        // reaches it.
        locationHelper = new BaiduLocator(getApplicationContext());
        locationHelper.addLocationListener(locationListener);
        locationHelper.start();
    }

    private void initCityData() {
        // Fills the local city table through CityListPresenter only when it has no rows (null or
        // zero); a filled table is left alone. The check therefore runs on every launch until the
        // save has stored rows.
        List<CityBean> cityList = DataSupport.findAll(CityBean.class);
        if (cityList == null || cityList.size() <= 0) {
            new CityListPresenter().saveCityList(getContext());
        }
    }
}
