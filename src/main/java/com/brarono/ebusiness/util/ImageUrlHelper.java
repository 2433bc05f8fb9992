/*
 * Builds full image addresses from server-relative paths and uploads one local image by reading it
 * wholly into memory and posting the bytes with OkHttp. getInstance must run before uploadImage,
 * because it stores the context used to open content Uris. setUploadCallback sets the listener
 * that each upload captures when it starts. Progress, success and failure are all posted to the
 * main thread through one Handler.
 */
package com.brarono.ebusiness.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brarono.ebusiness.api.HostConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * 图片地址与图片上传。
 * 服务器保存的图片是相对路径（如 upload/1.jpg），显示时接在 HostConfig.HOST 后面；
 * 上传：POST HOST/upload，请求体是图片本身，成功时 data 是保存后的相对路径，回调在主线程。
 */
public class ImageUrlHelper {

    private static final ImageUrlHelper INSTANCE = new ImageUrlHelper();
    /**
     * One client shared by every upload, so OkHttp pools its connections and threads across them.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Posting through the main looper puts every callback on the UI thread, whichever thread reads
     * the file or runs the OkHttp callback.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by all callers of the singleton; holds the application context from the latest
     * getInstance call.
     */
    private Context context;
    private UploadCallback callback;

    /**
     * 完整的图片地址：http 开头的原样返回，相对路径接在服务器地址后面
     */
    public static String getFullUrl(String path) {
        // Null or empty paths come back unchanged; the "http" prefix also matches "https"
        // addresses.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        String host = HostConfig.HOST.endsWith("/") ? HostConfig.HOST : HostConfig.HOST + "/";
        return host + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static ImageUrlHelper getInstance(Activity activity) {
        // Keeping the application context rather than the activity stops the singleton from
        // holding on to a finished activity.
        INSTANCE.context = activity.getApplicationContext();
        return INSTANCE;
    }

    public void setUploadCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 上传一张图片（相册或相机的 Uri，或本地文件路径）
     */
    public void uploadImage(Uri uri) {
        // Captured once, so a later setUploadCallback cannot redirect this upload's progress or
        // result.
        final UploadCallback target = callback;
        final byte[] bytes;
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            fail(target);
            return;
        }
        // An empty image is reported as a failure without sending any request.
        if (bytes.length == 0) {
            fail(target);
            return;
        }
        // The body replays the in-memory bytes and reports their exact length, so the request
        // carries a known Content-Length.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return bytes.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Writes in chunks of up to 8192 bytes and posts progress after each: 20000 bytes
                // report 8192, 16384, then 20000 of 20000.
                for (int done = 0; done < bytes.length; ) {
                    int n = Math.min(8192, bytes.length - done);
                    sink.write(bytes, done, n);
                    done += n;
                    final long written = done;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (target != null) {
                                target.setUploadProgress(written, bytes.length);
                            }
                        }
                    });
                }
            }
        };
        // Resolves to HOST followed by "upload".
        Request request = new Request.Builder().url(getFullUrl("upload")).post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(target);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String path = null;
                try {
                    // Non-JSON text or a missing "code" or "data" field throws a RuntimeException,
                    // and an empty body parses to null and fails on the field read; both are
                    // caught below, leaving path null.
                    JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
                    // Success needs both an HTTP success status and a "code" of "0" in the answer.
                    if (response.isSuccessful() && "0".equals(answer.get("code").getAsString())) {
                        path = answer.get("data").getAsString();
                    }
                } catch (IOException | RuntimeException e) {
                    // not the server's JSON answer: a failed upload
                } finally {
                    // Closing in finally releases the connection even when parsing throws.
                    response.close();
                }
                if (path == null) {
                    fail(target);
                    return;
                }
                final String uploaded = path;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (target != null) {
                            target.uploadSuccess(uploaded);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the failure to the main thread; a null callback is skipped there.
     */
    private void fail(final UploadCallback target) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.uploadFail();
                }
            }
        });
    }

    public interface UploadCallback {
        void setUploadProgress(long current, long max);

        void uploadSuccess(String url);

        void uploadFail();
    }
}
