/*
 * A worker thread fetches the announcement for the "groupid" extra and posts one message to
 * uiHandler. The handler writes the text into shownotifi on the main thread. Success and failure
 * post the same kind of message, with what left at 0, so a failure's message text appears in the
 * same view as an announcement would.
 */
package com.brarono.ebusiness.Friends;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.brarono.ebusiness.R;

/**
 * 查看群公告Activity: shows the group's announcement to a member who may not edit it.
 */
public class ShowNotifiActivity extends AppCompatActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.shownotifi)
    TextView shownotifi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_notifi);
        ButterKnife.bind(this);
        commonTitleText.setText("群公告");
        // A final local, so the anonymous thread can capture it.
        final String groupId = getIntent().getStringExtra("groupid");
        new Thread(new Runnable() {
            public void run() {
                Message msg = new Message();
                try {
                    msg.obj = EMClient.getInstance().groupManager().fetchGroupAnnouncement(groupId);
                } catch (HyphenateException e) {
                    // The exception's message takes the announcement's place in the message
                    // object.
                    msg.obj = e.getMessage();
                }
                uiHandler.sendMessage(msg);
            }
        }).start();
    }

    @OnClick(R.id.back_img)
    void onclick(View view) {
        onBackPressed();
    }

    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null or empty text, as when no announcement is set, shows the "暂无群公告" placeholder
            // instead.
            shownotifi.setText(TextUtils.isEmpty((String) msg.obj) ? "暂无群公告" : (String) msg.obj);
        }
    };
}
