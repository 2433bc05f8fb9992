/*
 * On open, a worker thread fetches the group's current announcement and posts it to uiHandler,
 * which puts it into the edit box. Tapping the title's right-hand text sends the edited text on
 * another thread. The handler then either closes the screen or shows the error. Both remote calls
 * block, so they run off the main thread, and every view change goes back through uiHandler. The
 * groupId read from the "groupid" extra is shared by the fetch and the publish.
 */
package com.brarono.ebusiness.Friends;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.util.CommonUtil;

/**
 * 编辑群公告Activity: the owner or an admin edits the group's announcement and publishes it.
 */
public class EditeNotifiActivity extends AppCompatActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.groupinfo)
    TextView groupinfo;
    /**
     * 群公告
     */
    @BindView(R.id.editextnotifi)
    EditText editextnotifi;

    /**
     * 群id
     */
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_notifi);
        ButterKnife.bind(this);
        // The title bar's right-hand text view is reused as the publish button, so it is made
        // visible and relabelled here.
        groupinfo.setVisibility(View.VISIBLE);
        groupinfo.setText("发布");
        commonTitleText.setText("群公告");
        // The id is read before the fetch thread starts, because that thread reads this field.
        groupId = getIntent().getStringExtra("groupid");
        new Thread(new Runnable() {
            public void run() {
                try {
                    Message msg = new Message();
                    msg.what = 0;
                    // fetchGroupAnnouncement blocks on the network, which is why it runs on this
                    // thread. Its result goes out as what 0.
                    msg.obj = EMClient.getInstance().groupManager().fetchGroupAnnouncement(groupId);
                    uiHandler.sendMessage(msg);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    // On failure, what 3 carries the library's message for the "获取群公告失败" toast,
                    // and the edit box keeps whatever it held.
                    uiHandler.obtainMessage(3, e.getMessage()).sendToTarget();
                }
            }
        }).start();
    }

    @OnClick({R.id.back_img, R.id.groupinfo})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;

            case R.id.groupinfo:
                // The text is read on the main thread before the worker starts, because views must
                // not be touched from the worker. It is sent as is, even when empty.
                final String text = editextnotifi.getText().toString();
                new Thread(new Runnable() {
                    public void run() {
                        Message msg = new Message();
                        try {
                            // If this call returns without throwing, the announcement counts as
                            // published.
                            EMClient.getInstance().groupManager().updateGroupAnnouncement(groupId, text);
                            msg.what = 1;
                        } catch (HyphenateException e) {
                            // The exception's message rides along so that the failure toast can
                            // show it.
                            msg.what = 2;
                            msg.obj = e.getMessage();
                        }
                        // Exactly one message is sent per attempt, either what 1 or what 2.
                        uiHandler.sendMessage(msg);
                    }
                }).start();
                break;
        }
    }

    /**
     * what 0 carries the current announcement, 1 means it was published, 2 carries the refusal, 3 why
     * the current announcement could not be fetched.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any what value other than 0 to 3 are ignored.
            if (msg.what == 0) {
                editextnotifi.setText((String) msg.obj);
            } else if (msg.what == 1) {
                CommonUtil.showToastOnce(getApplicationContext(), "发布成功");
                // The screen closes only on success, so after a failure the text stays in place
                // for another try.
                finish();
            } else if (msg.what == 2) {
                CommonUtil.showToastOnce(getApplicationContext(), "发布失败:" + msg.obj);
            } else if (msg.what == 3) {
                CommonUtil.showToastOnce(getApplicationContext(), "获取群公告失败:" + msg.obj);
            }
        }
    };

}
