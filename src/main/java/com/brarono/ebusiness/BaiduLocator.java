/*
 * Wraps a Baidu LocationClient so that callers register listeners, can swap options, and then
 * start or stop location requests. The constructor creates the client and applies the default
 * option, which is built lazily. setOption replaces that option and stops any running request
 * first. Results reach callers only through the registered listeners. start and stop lock on the
 * same object and check isStarted, so repeated calls do nothing.
 */
package com.brarono.ebusiness;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位SDK二次开发封装
 */
public class BaiduLocator {
    /**
     * Set in the constructor. The listener and option methods use it without a null check.
     */
    private LocationClient client = null;
    /**
     * Holds only an option passed to setOption. It stays null while the client runs on the
     * default, so getOption returns null until setOption succeeds.
     */
    private LocationClientOption option;

    /**
     * Built on the first call to getDefaultOption and reused after that.
     */
    private LocationClientOption defaultOption;

    /**
     * Guards client creation, and keeps each isStarted test together with the start or stop that
     * follows it.
     */
    private Object lock = new Object();

    /***
     * 构造函数
     */
    public BaiduLocator(Context context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    /***
     * 添加定位回调
     */

    public boolean addLocationListener(BDLocationListener listener) {
        // A null listener is not passed to the client and is reported as false.
        if (listener != null) {
            client.registerLocationListener(listener);
            return true;
        }
        return false;
    }

    /***
     * 移除定位回调
     */
    public void removeLocationListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /***
     * 设置百度SDK LocationOption参数
     */
    public boolean setOption(LocationClientOption option) {
        if (option != null) {
            /**
             * 设置Option前先停止正在进行的定位
             */
            if (client.isStarted()) {
                // Nothing here restarts the client, so after setOption the caller must call start
                // again to resume locating.
                client.stop();
            }
            this.option = option;
            client.setLocOption(option);
            return true;
        }
        return false;
    }

    /***
     * 获取当前百度定位SDK option
     */
    public LocationClientOption getOption() {
        return option;
    }

    /**
     * Builds the option once and caches it. Callers get the shared instance, so any change they
     * make to it also changes what later calls return.
     */
    public LocationClientOption getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
            defaultOption.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
            defaultOption.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
            defaultOption.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            defaultOption.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
            defaultOption.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
            defaultOption.setLocationNotify(false);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
            defaultOption.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            defaultOption.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            defaultOption.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            defaultOption.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
            defaultOption.setIsNeedAltitude(false);//可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用

        }
        return defaultOption;
    }

    /**
     * 启动定位
     */
    public void start() {
        synchronized (lock) {
            // Skipping an already started client avoids sending a second start request.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    /**
     * 结束定位
     */
    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
