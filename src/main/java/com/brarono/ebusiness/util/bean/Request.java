/*
 * Builds a signed request envelope. The constructors fill the fixed protocol fields, stamp the
 * current time and app version, and compute a signature, and the getters expose each field for
 * serialization. The signed string is the caller's appKey, then each field value prefixed by its
 * lowercase key in alphabetical key order, then appKey again, passed to CommonUtil.md5Hex. Setters
 * can change fields afterwards, but Sign is not recomputed, so the signature matches only the
 * values set at construction.
 */
package com.brarono.ebusiness.util.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brarono.ebusiness.util.CommonUtil;

import java.util.Map;

public class Request<T> {


    private String Action;

    private String AppKey;

    private T data;

    private String Format;

    private String platform;

    private String SignMethod;

    private String Timestamp;

    private String version;


    /**
     * Set once in a constructor from the other fields. Renaming, reordering or changing any signed
     * segment changes the resulting hash.
     */
    private String Sign;

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getFormat() {
        return Format;
    }

    public void setFormat(String format) {
        Format = format;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSignMethod() {
        return SignMethod;
    }

    public void setSignMethod(String signMethod) {
        SignMethod = signMethod;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    @Override
    public String toString() {
        return "Request{" +
                "Action='" + Action + '\'' +
                ", AppKey='" + AppKey + '\'' +
                ", Data=" + data +
                ", Format='" + Format + '\'' +
                ", Platform='" + platform + '\'' +
                ", SignMethod='" + SignMethod + '\'' +
                ", Timestamp='" + Timestamp + '\'' +
                ", Version='" + version + '\'' +
                ", Sign='" + Sign + '\'' +
                '}';
    }


    public Request(Context context, Map<String, String> map) {

    }

    /**
     * The appKey argument is used only as the signing key around the string, while the AppKey
     * field that is sent is the fixed value set below.
     */
    public Request(Context context, String appKey, T data) {
        this.data = data;
        Action = "";
        AppKey = "shop";
        Format = "json";
        platform = "Android";
        SignMethod = "md5";
        // This local shadows the field and is captured once, so the timestamp that is signed and
        // the one stored by setTimestamp below are identical.
        String Timestamp = System.currentTimeMillis() + "";
        // HTML escaping is disabled so characters such as < or & appear literally in the signed
        // JSON, rather than as Gson's default unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        StringBuffer mingWen = new StringBuffer();
        // For appKey k and data {"a":1}, the string reads
        // kactionapp_keyshopdata{"a":1}formatjsonplatformAndroidsign_methodmd5timestamp…version…k.
        // Action is empty, so nothing follows the action key.
        mingWen.append(appKey).append("action").append(Action).append("app_key").append(AppKey).append("data").append(gson.toJson(data)).append("format").append(Format).append("platform").
                append(platform).append("sign_method").append(SignMethod).append("timestamp").append(Timestamp).append("version").append(CommonUtil.getVersionName(context)).append(appKey);

        this.setTimestamp(Timestamp);
        this.setVersion(CommonUtil.getVersionName(context));
        this.setSign(CommonUtil.md5Hex(mingWen.toString()));
    }

    public Request(Context context, String appKey) {
        this.Action = "";
        this.AppKey = "shop";
        this.Format = "json";
        this.platform = "Android";
        this.SignMethod = "md5";
        // Data becomes an empty string, so Gson writes it as two quote characters and that segment
        // of the signed text reads data"" followed by format.
        this.data = (T) "";
        String Timestamp = System.currentTimeMillis() + "";
        StringBuffer mingWen = new StringBuffer();
        // A default Gson is used here, and with an empty string as data, HTML escaping makes no
        // difference to the output.
        mingWen.append(appKey).append("action").append(Action).append("app_key").append(AppKey).append("data").append(new Gson().toJson(data)).append("format").append(Format).append("platform").
                append(platform).append("sign_method").append(SignMethod).append("timestamp").append(Timestamp).append("version").append(CommonUtil.getVersionName(context)).append(appKey);

        this.setTimestamp(Timestamp);
        this.setVersion(CommonUtil.getVersionName(context));
        this.setSign(CommonUtil.md5Hex(mingWen.toString()));
    }

}
