/*
 * Stand-in for Umeng's UMShareAPI (no platform app, no network). getPlatformInfo answers with the account
 * that stubs/com/umeng/socialize/accounts.properties gives for the platform (keys <PLATFORM>.uid, .name,
 * .iconurl, e.g. QQ.uid); a platform without an entry cancels, as a user backing out of the sign-in would.
 * A test chooses the account by the platform it signs in with, or by that file.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        DeviceConfig.context = context.getApplicationContext();
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Properties accounts = new Properties();
        try (InputStream in = UMShareAPI.class.getResourceAsStream("accounts.properties")) {
            if (in != null) {
                accounts.load(new InputStreamReader(in, "UTF-8"));
            }
        } catch (IOException e) {
            listener.onError(platform, ACTION_GET_PROFILE, e);
            return;
        }
        String uid = accounts.getProperty(platform.name() + ".uid");
        if (uid == null) {
            listener.onCancel(platform, ACTION_GET_PROFILE);
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("name", accounts.getProperty(platform.name() + ".name", ""));
        data.put("iconurl", accounts.getProperty(platform.name() + ".iconurl", ""));
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }
}
