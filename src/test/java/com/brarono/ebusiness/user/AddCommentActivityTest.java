/*
 * Builds a finished order with OrderTestBase helpers: place an on-sale order, receive it, and open
 * my orders where 评价 shows. It then opens the comment screen. pickPhoto feeds a file path back as
 * SelectPhotoActivity's result, so the screen uploads it on submit. A path to a file never written
 * makes the upload fail and keeps the screen open. After a successful submit the row offers 查看评价,
 * which reopens the screen read-only.
 */
package com.brarono.ebusiness.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.user.order.OrderTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Commenting on a finished order (stars, text, a photo), and viewing the comment made. */
public class AddCommentActivityTest extends OrderTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void commentWithStarsTextAndPhotoThenViewIt() throws Exception {
        // A successful comment must finish the screen, toast 评价成功！ and reload the finished tab.
        MyOrderActivity orders = finishedOrder();
        Activity comment = open(orders, "评价", "请输入评价内容");
        ((RatingBar) comment.findViewById(R.id.rb_score)).setRating(4);
        ((EditText) comment.findViewById(R.id.et_content)).setText("很甜");
        pickPhoto(comment, "photo.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        tap(comment, "提交评价");
        // The comment screen finishes itself once the comment is saved.
        waitUntil("the comment", comment::isFinishing);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        waitUntil("the finished tab reloaded", () -> texts(orders).contains("查看评价"));

        // The view mode shows the saved four stars, the text disabled, one photo, and no submit
        // button.
        Activity view = open(orders, "查看评价", "很甜");
        assertEquals(4f, ((RatingBar) view.findViewById(R.id.rb_score)).getRating(), 0);
        assertFalse(view.findViewById(R.id.et_content).isEnabled());
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.fl_logo_img)).getChildCount());
        assertFalse(texts(view).contains("提交评价"));
    }

    @Test
    public void commentNeedsTextAndItsPhotosUploaded() throws Exception {
        Activity comment = open(finishedOrder(), "评价", "请输入评价内容");
        // Empty text is refused with a toast before any upload.
        tap(comment, "提交评价");
        assertEquals("请填写评价内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.et_content)).setText("很甜");
        // Null bytes leave gone.png unwritten, so the upload fails and the screen stays open.
        pickPhoto(comment, "gone.png", null);
        tap(comment, "提交评价");
        waitUntil("the failed upload", () -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(comment.isFinishing());
    }

    /** A received on-sale order in the finished tab of my orders. */
    private MyOrderActivity finishedOrder() throws Exception {
        // Orders one of goods 102 and marks row "2" received, which moves it to the finished tab.
        order("102", 1, true);
        receive(rowId("2"));
        return myOrders(4, "评价");
    }

    /** Adds a photo from the album as SelectPhotoActivity hands it back (bytes null: a file that is gone). */
    private void pickPhoto(Activity comment, String name, byte[] bytes) throws Exception {
        File photo = new File(app.getCacheDir(), name);
        // The file is written only when bytes are given; otherwise the path points at nothing.
        if (bytes != null) {
            Files.write(photo.toPath(), bytes);
        }
        // The storage permission is granted before 添加图片 is tapped, so the album choice is offered
        // rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(comment, "添加图片");
        tap(comment, "从相册选择");
        // getNextStartedActivity takes the album's intent from the queue; it must be
        // SelectPhotoActivity.
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), album.getComponent().getClassName());
        // Hands back RESULT_OK with a one-path "drr" list, as the album does.
        shadowOf(comment).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("drr", new ArrayList<>(Collections.singletonList(photo.getPath()))));
    }
}
