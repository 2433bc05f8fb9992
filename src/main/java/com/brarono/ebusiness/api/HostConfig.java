/*
 * Holds the mutable base URL that ApiAdapter.create reads. getHost loads a saved value from
 * preferences, and falls back to the production host when nothing is stored, so it must run before
 * any service is created.
 */
package com.brarono.ebusiness.api;

import android.content.Context;
import android.text.TextUtils;

import com.brarono.ebusiness.util.PreferenceUtil;

public class HostConfig {


    public static String HOST = "http://192.168.0.181:10083";
    public static final String HOST_SET = "host_setting";


    public static void  getHost(Context context){
        String host = PreferenceUtil.getString(context,HOST_SET);
        if(!TextUtils.isEmpty(host)){
            setHost(host);
        }else{
            HOST = "http://api.shop.example";
        }
    }
    /**
     * Accepts a full http or https URL, or one of the keywords test, dev, stage or product. Any
     * other string leaves HOST unchanged, and null throws.
     */
    public static void  setHost(String host){
        if(host.startsWith("http://") || host.startsWith("https://"))
            HOST = host;
        else if(host.equals("test"))
            HOST = "http://192.168.0.182:10083";
        else if(host.equals("dev"))
            HOST = "http://192.168.0.181:10083";
        else if(host.equals("stage"))
            HOST = "http://203.0.113.44:20011";
        else if(host.equals("product"))
            HOST = "http://api.shop.example";
    }

}
