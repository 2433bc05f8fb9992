/*
 * Picks a "/temp" folder on external storage when it is mounted, or else under the app cache
 * directory, creates files there, and writes bitmaps into them as JPEG at quality 80. The cache
 * path is static but is only set by the constructor, so the fallback needs an instance to have
 * been created first.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyFileUtil {

    private static final String FOLDER_NAME="/temp";
    /**
     * Read once, when the class loads.
     */
    private static String mSdRootPath=Environment.getExternalStorageDirectory().getPath();
    private static String mDataRootPath=null;
    public MyFileUtil(Context context){
        mDataRootPath=context.getCacheDir().getPath();
    }

    public static String getStorageDirectory(){


        String dir= Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)?
                 mSdRootPath+FOLDER_NAME:mDataRootPath+FOLDER_NAME;
        return dir;
    }

    /**
     * Creates the folder if needed, then an empty file by that name; if the file already exists,
     * createNewFile leaves it alone and the same file is returned.
     */
    public static File getFirstFile(String fileName) throws IOException {

       String dir= getStorageDirectory();
       File file=new File(dir);
       if(!file.exists()){
           file.mkdirs();
       }
       file=new File(dir+File.separator+fileName);

       file.createNewFile();

        return file;
    }

    public void makeDirs(){

        String dir= getStorageDirectory();
        File file=new File(dir);
        if(!file.exists()){
            file.mkdirs();
        }

    }

    public static File save2local(Bitmap bitmap) throws IOException {
        if(bitmap==null)return null;

        // The name is the current time in milliseconds, so two saves in the same millisecond share
        // a file and the later write replaces the earlier one.
        File file = getFirstFile(String.valueOf(System.currentTimeMillis()));
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            bitmap.compress( Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
        } finally {
            // The stream is closed even when compress or flush throws, and the exception still
            // reaches the caller.
            fileOutputStream.close();
        }
        return file;
    }
}
