/*
 * Chat SDK stand-in (com.hyphenate.util): the folder for the chat's image files (photos taken for a
 * message, video thumbnails), in the app's external files (internal files when there is none).
 */
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** The image folder, made if missing. */
    public File getImagePath() {
        Context context = EMClient.getInstance().getContext();
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "chat/image");
        dir.mkdirs();
        return dir;
    }
}
