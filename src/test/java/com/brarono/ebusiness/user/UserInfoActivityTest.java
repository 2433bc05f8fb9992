/*
 * Checks the profile screen: editing the nickname with an empty and then a real value, and
 * replacing the avatar with a picture chosen from the album. addPhoto puts an image in the media
 * store and writes its bytes at the path the store reports, so the album picker has one picture to
 * list. The avatar test hands the picker's result back to the profile screen by hand and waits for
 * the upload. It then checks the new address in the sign-in record, in a fresh login and in the
 * bytes the server returns for it.
 */
package com.brarono.ebusiness.user;

import static com.brarono.ebusiness.user.LoginActivityTest.type;
import static com.brarono.ebusiness.user.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.util.CommonUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The profile: the nickname and the avatar picked from the album, uploaded, then saved.
 */
public class UserInfoActivityTest extends AppTestBase {

    /**
     * The Robolectric application, used for the content resolver and for granting permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void changesTheNickname() throws Exception {
        logIn("13800000001", "123456");
        MainActvity main = launch(MainActvity.class);
        click(main, "我的");
        click(main, "小王");
        Activity info = launchStarted();
        // The mobile number is shown masked, with its middle four digits hidden.
        assertTrue(texts(info).contains("138****0001"));
        // An empty name must be refused with a toast.
        type(info, R.id.tv_name, "");
        click(info, "提交");
        waitForToast("名称不能为空！");

        type(info, R.id.tv_name, "老王");
        click(info, "提交");
        waitForToast("修改成功！");
        assertTrue(info.isFinishing());
        backTo(main);
        assertTrue(texts(main).contains("老王"));
        // A fresh login returns the nickname the server stored, not only what the screen shows.
        assertEquals("老王", logIn("13800000001", "123456").getNickName());
    }

    /** Puts an image on the device (MediaStore, then its file) as the camera would. */
    private void addPhoto(byte[] bytes) throws Exception {
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "head.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The insert only creates the media store row, and the file does not exist until it is
        // written below.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            // The folder from the stored path may not exist yet, and Files.write fails without it.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
        }
    }

    @Test
    public void changesTheAvatarFromTheAlbum() throws Exception {
        logIn("13800000001", "123456");
        // These bytes are both the photo's content and the expected download at the end.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        addPhoto(png);
        // The permission is granted before the profile screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        UserInfoActivity info = launch(UserInfoActivity.class);
        click(info, "头像");
        click(info, "从相册选择");
        Activity picker = launchStarted();
        assertTrue(texts(picker).contains("所有图片"));
        GridView grid = picker.findViewById(R.id.gv_photo);
        // Clicking the first cell picks the single photo added above, and the picker finishes with
        // it as its result.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results by itself, so the picker's result intent is handed
        // to the profile screen as the answer to the request that started the picker.
        shadowOf(info).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitForToast("修改成功！");

        String headPic = CommonUtil.findSignInfoInUse().getHeadPic();
        // The uploaded file is expected under upload/1.png on the server.
        assertTrue(headPic, headPic.endsWith("/upload/1.png"));
        assertEquals(headPic, logIn("13800000001", "123456").getHeadPic());
        // Downloading the saved address must return exactly the bytes written into the photo.
        assertArrayEquals(png, new OkHttpClient().newCall(new Request.Builder().url(headPic).build()).execute().body().bytes());
    }
}
