/*
 * Static helpers shared by the screens: MD5 hashing, version lookup, single-slot toasts, slide
 * transitions, keyboard hiding, LitePal lookups of the stored sign-in record, opening login, image
 * URLs, number and colour helpers, pay-way labels and web-page sharing. The only shared state is
 * the static toast field: showToastOnce cancels and replaces it on each call, so at most one of
 * these toasts is pending at a time. Everything else is stateless and can be called in any order.
 */
package com.brarono.ebusiness.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.share.ShareCallback;
import com.brarono.ebusiness.share.ShareContent;
import com.brarono.ebusiness.share.ShareDialog;

import org.litepal.crud.DataSupport;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 公共工具方法
 */
public class CommonUtil {

    /**
     * 当前显示的提示，新的提示替换它
     */
    private static Toast toast;

    /**
     * 32 位小写十六进制的 MD5
     */
    public static String md5Hex(String text) {
        try {
            // Hashing the UTF-8 bytes keeps the digest independent of the device's default
            // charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints a negative byte as its unsigned value, so
                // 0x0a gives "0a" and -1 gives "ff"; the 16 digest bytes make 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5; the checked exception is rethrown
            // unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 清单里的 versionName
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for basic package info, which already includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get an empty string instead of an exception if the app's own package cannot
            // be found.
            return "";
        }
    }

    /**
     * 短提示；同一时间只显示一条，新的替换旧的
     */
    public static void showToastOnce(Context context, String message) {
        if (toast != null) {
            // Cancelling the previous toast stops messages from queuing up and showing one after
            // another.
            toast.cancel();
        }
        // The application context keeps the static field from holding a destroyed Activity.
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 字符串资源的短提示
     */
    public static void showShortToast(Context context, int messageRes) {
        // Resolves the string first and then goes through showToastOnce, so it also replaces any
        // current toast.
        showToastOnce(context, context.getString(messageRes));
    }

    /**
     * 打开新界面时的动画：从右侧滑入
     */
    public static void slideInFromRight(Activity activity) {
        // Must be called right after startActivity or finish to take effect: the new screen enters
        // from the right while the old one leaves to the left.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * 返回时的动画：从左侧滑入
     */
    public static void slideInFromLeft(Activity activity) {
        // Uses the platform's built-in animations.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void hideKeyboard(Activity activity) {
        // Hiding the keyboard needs the focused view's window token; with nothing focused the call
        // is skipped.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 正在使用的登录信息（isUse 为 1 的记录），没有时为 null
     */
    public static SignInfo findSignInfoInUse() {
        // findFirst returns the first row matching this fixed condition.
        return DataSupport.where("isUse = 1").findFirst(SignInfo.class);
    }

    public static SignInfo findSignInfoByMemberId(String memberId) {
        // A null id returns null without querying; otherwise the id is bound to the ? placeholder
        // instead of being put into the SQL text.
        return memberId == null ? null : DataSupport.where("memberId = ?", memberId).findFirst(SignInfo.class);
    }

    /**
     * 去登录
     */
    public static void toLogin(Activity activity) {
        // The login screen is named by a string in this app's package, so no class reference is
        // needed here; a wrong name only fails when the activity is started.
        activity.startActivity(new Intent().setClassName(activity, "com.brarono.ebusiness.user.LoginActivity"));
        // The slide transition is applied right after startActivity, as the platform requires.
        slideInFromRight(activity);
    }

    /**
     * 图片显示用的地址：完整地址；服务器只存一种尺寸，width、height 是显示的大小
     */
    public static String resizeImageUrl(String path, int width, int height) {
        return ImageUrlHelper.getFullUrl(path);
    }

    /**
     * 一位小数以内，如 5、4.5
     */
    public static String formatDecimal(float value) {
        // "0.#" keeps at most one decimal and drops a trailing zero: 5.0f gives "5" and 4.5f gives
        // "4.5". US symbols make the separator a dot on any device locale.
        return new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US)).format(value);
    }

    /**
     * 整数文字转成 int，不是整数时为 0
     */
    public static int toInt(String text) {
        try {
            // The text is trimmed first: " 12 " gives 12, while "1.5", "abc" or null give 0, so a
            // result of 0 cannot tell a real zero from bad input.
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 两个颜色之间按 fraction（0 到 1）取中间色
     */
    public static int evaluateColor(float fraction, int startColor, int endColor) {
        int result = 0;
        // Each pass handles one 8-bit channel at shifts 0, 8, 16 and 24 (blue, green, red and
        // alpha of an ARGB int). Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF keeps alpha
        // at 255, and each colour gives 0 + 0.5 x 255 = 127.5, truncated to 127, for 0xFF7F7F7F.
        for (int shift = 0; shift < 32; shift += 8) {
            // The unsigned shift and the mask isolate one channel without sign extension from the
            // alpha byte.
            int start = (startColor >>> shift) & 0xff;
            int end = (endColor >>> shift) & 0xff;
            result |= ((int) (start + fraction * (end - start)) & 0xff) << shift;
        }
        return result;
    }

    /**
     * 支付方式：0 微信，1 支付宝，2 钱包；其他值原样显示
     */
    public static String getPayWayText(String payWay) {
        if ("0".equals(payWay)) {
            return "微信支付";
        } else if ("1".equals(payWay)) {
            return "支付宝支付";
        } else if ("2".equals(payWay)) {
            return "钱包支付";
        }
        // Unknown codes such as "3" are shown as they are, and null becomes an empty label.
        return payWay == null ? "" : payWay;
    }

    /**
     * 打开分享面板（微信、朋友圈），分享一个网页
     */
    public static void shareWebPage(FragmentActivity activity, String imagePath, String title, String text, String url,
                                    ShareCallback callback) {
        // The callback goes to the Weixin handlers, and the image path is expanded to a full URL
        // before it becomes the shared page's image source.
        new ShareDialog.Builder(activity)
                .addWeixinHandlers(callback)
                .addWebPage(title, text, url, new ShareContent.ShareImageSource().setUrl(ImageUrlHelper.getFullUrl(imagePath)))
                .show(activity);
    }
}
