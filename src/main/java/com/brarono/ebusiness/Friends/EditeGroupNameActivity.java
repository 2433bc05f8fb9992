/*
 * Lets the user rename a chat group. The screen reuses the shared title bar, showing a text back
 * button and turning the groupinfo view into a save button. On save, a non-empty name is sent to
 * the Hyphenate group manager on a new thread, because that call blocks. Success comes back
 * through uiHandler, which shows a toast and closes the screen. A failure shows the error message
 * through runOnUiThread.
 */
package com.brarono.ebusiness.Friends;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.util.CommonUtil;

/**
 * 编辑群名称Activity
 */
public class EditeGroupNameActivity extends AppCompatActivity {
    @BindView(R.id.back_txt)
    TextView backTxt;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.groupinfo)
    TextView groupinfo;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    /**
     * 群名称
     */
    @BindView(R.id.editextgroupname)
    EditText editextgroupname;

    /**
     * 群id
     */
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_group_name);
        ButterKnife.bind(this);
        // The title bar has both an image and a text back button, and this screen shows only the
        // text one.
        backImg.setVisibility(View.GONE);
        backTxt.setVisibility(View.VISIBLE);
        groupinfo.setVisibility(View.VISIBLE);
        groupinfo.setText("保存");
        commonTitleText.setText("群名称");
        // The caller passes the group id under the key groupid. It is null if the extra is
        // missing, and it is passed unchanged to the rename call.
        groupId = getIntent().getStringExtra("groupid");
    }

    @OnClick({R.id.back_txt, R.id.groupinfo})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_txt:
                onBackPressed();
                break;

            case R.id.groupinfo:
                // An empty name stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(editextgroupname.getText().toString())) {
                    CommonUtil.showToastOnce(this, "请输入群名称");
                    return;
                }
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            EMClient.getInstance().groupManager().changeGroupName(groupId, editextgroupname.getText().toString());
                            // Message 1 is the only code uiHandler acts on, and it signals a
                            // completed rename.
                            uiHandler.sendEmptyMessage(1);
                        } catch (HyphenateException e) {
                            runOnUiThread(() -> CommonUtil.showToastOnce(getApplicationContext(), "修改失败:" + e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and can show
     * toasts and call finish.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                CommonUtil.showToastOnce(getApplicationContext(), "修改成功");
                finish();
            }
        }
    };

}
