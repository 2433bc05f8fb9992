/*
 * Stand-in for the video cache proxy (danikula AndroidVideoCache's HttpProxyCacheServer, obfuscated as
 * com.b.a.i; not served by any registry). No proxy is run: a(url) gives the address to play, the cached
 * file's when the video is in the cache (<cache dir>/video-cache/<md5 of url>), else the url itself;
 * b(address) tells whether the video is cached.
 */
package com.b.a;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class i {

    private final File cacheDir;

    public i(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String a(String url) {
        File file = cached(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    public boolean b(String address) {
        return address.startsWith("file:") ? new File(Uri.parse(address).getPath()).exists() : cached(address).exists();
    }

    private File cached(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
