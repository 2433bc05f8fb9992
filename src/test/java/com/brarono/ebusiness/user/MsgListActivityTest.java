/*
 * Signs in, opens the system messages, and checks both the visible texts in order and the picture
 * frames of the recycler view rows. Clicking a picture must start PhoViewActivity with every
 * picture path of that row in data and the clicked picture's position in index.
 */
package com.brarono.ebusiness.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.widget.PhoViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * System messages: the general messages, newest first, each with its pictures; a picture opens the
 * viewer on it.
 */
public class MsgListActivityTest extends AppTestBase {

    @Test
    public void messagesShowNewestFirstWithTheirPictures() throws Exception {
        logIn("13800000001", "123456");
        MsgListActivity screen = launch(MsgListActivity.class);
        waitUntil("the messages", () -> texts(screen).contains("欢迎加入"));
        assertEquals(Arrays.asList("返回", "系统消息",
                "暖心卡上线", "2024-04-01 09:00:00", "钱包支持暖心卡充值。",
                "荔枝认养开始", "2024-03-01 09:00:00", "石岩荔枝认养已经开始，数量有限。",
                "欢迎加入"), texts(screen)); // the rest is below the fold

        // The frame at adapter position 1 must be empty and the one at position 2 must hold two
        // pictures; the second of those is clicked, so the viewer should open at index 1.
        RecyclerView list = screen.findViewById(R.id.rcy_view);
        ViewGroup lychee = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.flayout);
        assertEquals(0, ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.flayout)).getChildCount());
        assertEquals(2, lychee.getChildCount());
        lychee.getChildAt(1).performClick();
        // getNextStartedActivity takes the intent that the click started off the application's
        // queue.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("img/lychee.png", "img/lychee2.png"), viewer.getStringArrayListExtra("data"));
        assertEquals(1, viewer.getIntExtra("index", -1));
    }
}
