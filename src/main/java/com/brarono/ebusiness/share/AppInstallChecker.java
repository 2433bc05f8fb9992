/*
 * Tells whether the client app for a share Platform is installed by asking PackageManager for the
 * package that matches the platform. One shared, stateless instance is reached through
 * getInstance.
 */
package com.brarono.ebusiness.share;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 分享平台的客户端是否已安装
 */
public class AppInstallChecker {

    private static final AppInstallChecker INSTANCE = new AppInstallChecker();

    public static AppInstallChecker getInstance() {
        return INSTANCE;
    }

    public boolean isInstalled(Context context, Platform platform) {
        // QQ and WEIBO get their own package names, and every other platform value falls back to
        // the third one.
        String packageName = platform == Platform.QQ ? "com.tencent.mobileqq"
                : platform == Platform.WEIBO ? "com.sina.weibo" : "com.tencent.mm";
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that is turned into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
