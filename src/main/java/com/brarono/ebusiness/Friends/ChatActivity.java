/*
 * Runs a chat screen on the Hyphenate chat client. It reads a group or user id from the intent,
 * sends text, emoji, voice, image, video and location messages, and shows the conversation in an
 * EaseChatMessageList. onCreate sets up the title, input menu and send button, but the message
 * list is built only later in showData, once ChatPresenter returns the group's members and they
 * are stored through LitePal. Sent messages update a locally stored EMContacts row through
 * saveContact. EventBus carries incoming-message refreshes and UnreadMessage notices, and
 * pull-to-refresh pages in older history from the local database or, when fetchHistoryFromServer
 * is set, from the server.
 */
package com.brarono.ebusiness.Friends;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;
import com.brarono.ebusiness.Friends.model.EMChatMessageEvent;
import com.brarono.ebusiness.Friends.model.EMContacts;
import com.brarono.ebusiness.Friends.model.FriemdGroupMember;
import com.brarono.ebusiness.Friends.model.UnreadMessage;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.ChatPresenter;
import com.brarono.ebusiness.user.SelectPhotoActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;
import com.teyou.commonlib.util.LogUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * Acts as the presenter's view: showData receives the member list, and the two code-based
 * callbacks have empty bodies.
 */
public class ChatActivity extends AppCompatActivity implements IObjModeView{

    /**
     * 当前会话的类型
     */
    int chatType;
    /**
     * 当前会话的id
     */
    String conversationId;
    /**
     * 作为消息栏的扩展功能容器
     */
    EaseChatInputMenu inputMenu;
    /**
     * 消息列表类
     */
    EaseChatMessageList messageList;
    /**
     * 下拉刷新控制类
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * 当前会话对象
     */
    protected EMConversation conversation;
    /**
     * 录音控件
     */
    EaseVoiceRecorderView voiceRecorderView;
    /**
     * 输入法管理类
     */
    protected InputMethodManager inputMethodManager;
    /**
     * 展示消息的listview
     */
    protected ListView listView;
    /**
     * 是否正在加载历史消息
     */
    protected boolean isLoadingHistory;
    /**
     * 是否有更多的消息
     */
    protected boolean hasMoreMessages = true;
    /**
     * 每次加载更多消息的个数
     */
    protected int pageSize = 20;
    /**
     * 是否从服务器加载历史消息
     */
    protected boolean fetchHistoryFromServer = false;
    /**
     * 拍照回调
     */
    protected static final int REQUEST_TAKE_PHOTO_FILE = 7;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * REQUEST_CAMERA and REQUEST_WRITE_EXTERNAL_STORAGE below are permission codes handled in
     * onRequestPermissionsResult instead.
     */
    protected static final int REQUEST_PICK_IMAGE = 8;
    static final int REQUEST_RECORD_VIDEO = 9;
    static final int REQUEST_CAPTURE_URI = 1;
    static final int REQUEST_GROUP_INFO = 11;
    static final int REQUEST_MATISSE = 12;
    static final int ITEM_PICTURE = 2;
    static final int ITEM_LOCATION = 3;
    static final int ITEM_VIDEO = 10;
    static final int REQUEST_LOCATION = 4;
    /**
     * 相机权限请求码
     */
    public final int REQUEST_CAMERA = 5;
    /**
     * 文件读取权限请求码
     */
    public final int REQUEST_WRITE_EXTERNAL_STORAGE = 6;
    /**
     * 加号里的图片内容Title图标
     */
    int[] menuTitleIds = new int[]{R.string.attach_take_pic, R.string.attach_picture, R.string.attach_video};
    /**
     * Parallel to menuTitleIds and menuItemIds: entry i of each array describes one extend-menu
     * item, so all three must keep the same length and order, and the ids 1, 2 and 10 are the
     * cases ExtendMenuClickListener switches on.
     */
    int[] menuIconIds = new int[]{R.drawable.takephoto, R.drawable.photo, R.drawable.video};
    /**
     * 加号里的图标按钮Id
     */
    protected int[] menuItemIds = new int[]{
            1, 2, 10};
    /**
     * Filled during ButterKnife.bind(this) in onCreate and set back to null by unbinder.unbind in
     * onDestroy.
     */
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
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.edietext_content)
    EditText edietextContent;
    @BindView(R.id.button_send)
    Button buttonSend;
    @BindView(R.id.groupinfo)
    TextView groupinfo;

    /**
     * Intent extras read in initIntentData; expected to carry groupid and type, plus username for
     * a chat that is not a group.
     */
    Bundle extras;
    /**
     * 选择的文件路径
     */
    List<Uri> selectedUris;
    /**
     * 拍照后得到的文件路径
     */
    protected File cameraFile;
    /**
     * 群组名字
     */
    String groupName;
    /**
     * 长按的消息
     */
    EMMessage longClickedMessage;
    /**
     * Replaced by a new window on every long press in showMessagePopup; PopupClickListener
     * dismisses whichever one was created last.
     */
    PopupWindow popupWindow;
    /**
     * 复制、粘贴
     */
    ClipboardManager clipboardManager;
    /**
     * Camera的路径
     */
    private Uri cameraUri;

    /**
     * Created as a field initializer while the activity is built on the main thread, so the worker
     * thread in fetchJoinedGroups can report back through it; message 0 only logs success.
     */
    Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Log.d("群组：", "成功");
            }
        }
    };
    /**
     * Created in onCreate with this activity as its view; the loadGroupMembers result comes back
     * through showData, and onDestroy detaches it.
     */
    ChatPresenter presenter;
    /**
     * 群组id
     */
    String groupId;
    /**
     * 扩展输入栏事件类
     */
    ExtendMenuClickListener extendMenuListener;
    /**
     * 加载更多消息使用的线程池
     */
    private ExecutorService executor;

    Unbinder unbinder;

    /**
     * EventBus delivers EMChatMessageEvent on the main thread; the list is refreshed only once
     * initMessageList has built it, and refreshSelectLast moves to the newest message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recived(EMChatMessageEvent event) {
        //接收到新消息后刷新聊天页面
        Log.d("环信收到消息eventbus:", event.getMessage());
        if (messageList != null) {
            messageList.refresh();
            messageList.refreshSelectLast();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration comes before the connection check, so the early finish path still
        // matches the unregister in onDestroy. initIntentData must run before initInputMenu,
        // because initInputMenu calls hideInputMethod, which uses the InputMethodManager that
        // initIntentData fetches.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        unbinder = ButterKnife.bind(this);
        //注册事件总线
        EventBus.getDefault().register(this);
        presenter = new ChatPresenter(this);
        if (!EMClient.getInstance().isConnected()) {
            finish();
        } else {
            //获取已经加入的群组
            fetchJoinedGroups();
            //获取字符串传值
            initIntentData();
            //初始化底部编辑栏
            initInputMenu();
            //初始化发送按钮的点击事件
            initSendButton();
        }
    }

    /**
     * 获取已经加入的群组
     */
    private void fetchJoinedGroups() {
        // The server request for joined groups runs on its own thread, off the UI thread; success
        // is posted to mainHandler and a HyphenateException is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取已加入的群组
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    mainHandler.sendEmptyMessage(0);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 初始化底部编辑栏
     */
    private void initInputMenu() {
        // Each extend item is registered with the same listener, and the loop indexes all three
        // menu arrays by the same i.
        inputMenu = (EaseChatInputMenu) this.findViewById(R.id.input_menu);
        //加号功能栏的点击事件
        extendMenuListener = new ExtendMenuClickListener();
        //遍历注册
        for (int i = 0; i < menuTitleIds.length; i++) {
            inputMenu.registerExtendMenuItem(menuTitleIds[i], menuIconIds[i], menuItemIds[i], extendMenuListener);
        }
        //初始化底部栏
        inputMenu.init(null);
        //语音功能的view
        voiceRecorderView = (EaseVoiceRecorderView) this.findViewById(R.id.voice_recorder);
        // Only the group case (chatType 0) sends from these callbacks; saveContact then records
        // the sender label 我 and a short text for this group's contact row.
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            /**
             * 发送消息
             */
            @Override
            public void onSendMessage(String content) {
                //创建文本消息
                EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
                //如果是群聊,设置群聊类型
                if (chatType == 0) {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    if(messageList!=null){
                        messageList.refresh();
                        messageList.refreshSelectLast();
                        saveContact(groupId,groupName,"我",content);
                    }
                }
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                //创建文本消息
                EMMessage message = EMMessage.createTxtSendMessage(emojicon.getIdentityCode(), conversationId);
                //如果是群聊,设置群聊类型
                if (chatType == 0) {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    if (messageList != null) {
                        messageList.refresh();
                        messageList.refreshSelectLast();
                    }
                }
            }

            /**
             * 录音按钮
             */
            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // The recorder view reads the touch events to start and stop recording, and the
                // callback gets the file path and length once a recording completes.
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    /**
                     * 录音结束后发送语音消息
                     */
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        //创建语音消息
                        EMMessage message = EMMessage.createVoiceSendMessage(voiceFilePath, voiceTimeLength, conversationId);
                        //如果是群聊,设置群聊类型
                        if (chatType == 0) {
                            message.setChatType(EMMessage.ChatType.GroupChat);
                            EMClient.getInstance().chatManager().sendMessage(message);
                            saveContact(groupId, groupName, "我", "语音");
                            if (messageList != null) {
                                messageList.refresh();
                                messageList.refreshSelectLast();
                            }
                        }
                    }
                });
            }
        });
        // Starts with the keyboard and the extend menu hidden, so the screen opens on the plain
        // input bar.
        hideInputMethod();
        inputMenu.hideExtendMenuContainer();
    }

    /**
     * 发送文本消息
     */
    private void initSendButton() {
        // The separate send button sends the EditText contents for any chatType, marking the
        // message as a group message only when chatType is 0, and then clears the field.
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EMMessage message = EMMessage.createTxtSendMessage(edietextContent.getText().toString(), conversationId);
                if (chatType == 0) {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                }
                EMClient.getInstance().chatManager().sendMessage(message);
                edietextContent.setText("");
                if (messageList != null) {
                    messageList.refresh();
                    messageList.refreshSelectLast();
                }
            }
        });

    }

    /**
     * 消息列表类的初始化
     */
    private void initMessageList() {
        //消息列表控件
        messageList = (EaseChatMessageList) this.findViewById(R.id.message_list);
        //列表的点击事件,用于关闭弹窗
        messageList.setOnClickListener(new PopupClickListener());
        // initMessageList is called only from showData, after the members are stored. Until then
        // messageList, listView, refreshLayout and conversation are null, which is why the send
        // paths check messageList. A plain click on the list goes to PopupClickListener, whose
        // message_list case closes an open popup.
        listView = messageList.getListView();
        //列表的长按事件,长按弹出弹窗
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("listview长按：", i + "----");
                // Returns false, so the long press is not reported as consumed; the message itself
                // is recorded separately by onBubbleLongClick.
                showMessagePopup(view);
                return false;
            }
        });
        //初始化消息列表
        if (chatType == 0) {
            messageList.init(conversationId, 2, null);
        } else {
            messageList.init(conversationId, 1, null);
        }
        //消息列表的消息体点击事件
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            /**
             * 点击用户头像
             */
            @Override
            public void onUserAvatarClick(String username) {
                Log.d("环信log:", "头像被点击：" + username);
            }

            /**
             * 长按用户头像
             */
            @Override
            public void onUserAvatarLongClick(String username) {
                // The uid column is matched against the upper-cased username. For admin, @admin is
                // inserted first and then, if a member row also matches, the nickname mention as
                // well.
                List<FriemdGroupMember> members = DataSupport.where("uid = ?", username.toUpperCase()).find(FriemdGroupMember.class);
                if (username.equals("admin")) {
                    inputMenu.insertText("@admin ");
                }
                if (members.size() != 0) {
                    inputMenu.insertText("@" + members.get(0).getNickName() + " ");
                    Log.d("环信log:", "头像被点击：" + username);
                }
            }

            /**
             * 记录长按的消息
             */
            @Override
            public void onBubbleLongClick(EMMessage emMessage) {
                // Remembered for the popup's copy and delete actions, which read it only when a
                // popup button is pressed.
                longClickedMessage = emMessage;
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                return false;
            }
        });
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        refreshLayout = messageList.getSwipeRefreshLayout();
        View view = View.inflate(this, R.layout.ease_row_received_message, null);
        view.findViewById(R.id.bubble).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String content = ((Button) view).getText().toString();
                Log.d("长按消息:", content);
                return false;
            }
        });
        // The executor exists only when fetchHistoryFromServer is true, and it must be created
        // before loadConversation and loadMoreRemote use it; with the default false, history comes
        // from the local database.
        if (fetchHistoryFromServer) {
            executor = Executors.newSingleThreadExecutor();
        }
        //下拉刷新
        initRefresh();
        //加载消息
        loadConversation();
    }

    /**
     * 获取传递的参数
     */
    private void initIntentData() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        backTxt.setVisibility(View.VISIBLE);
        groupinfo.setVisibility(View.VISIBLE);
        groupinfo.setText("群资料");
        // The starting intent must carry extras, since they are dereferenced at once.
        extras = getIntent().getExtras();
        groupId = extras.getString("groupid");
        //将群组已读
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
        if (conversation != null) {
            //设置当前会话中的消息已全读
            conversation.markAllMessagesAsRead();
        }
        UnreadMessage um = new UnreadMessage();
        um.setId(groupId);
        EventBus.getDefault().post(um);
        //群聊或单聊
        chatType = extras.getInt("type");
        //如果是群聊
        if (chatType == 0 && !TextUtils.isEmpty(extras.getString("groupid"))) {
            //从本地获取群组
            EMGroup group = EMClient.getInstance().groupManager().getGroup(extras.getString("groupid"));
            // The name comes from the locally cached group; if the group is not cached, the title
            // and groupName stay unset and saveContact stores a null name.
            if (group != null) {
                groupName = group.getGroupName();
                commonTitleText.setText(group.getGroupName());
            }
            conversationId = extras.getString("groupid");
            //获取该群的成员
            fetchGroupMembers(extras.getString("groupid"));
        } else {
            // For other chat types the username extra becomes both the title and the conversation
            // id, and no member load is started here.
            commonTitleText.setText(extras.getString("username"));
            conversationId = extras.getString("username");
        }
        imgShare.setVisibility(View.GONE);
    }

    /**
     * Sends the group id under the key groupid; the member list comes back through showData.
     */
    private void fetchGroupMembers(String groupId) {
        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("groupid", groupId);
        presenter.loadGroupMembers(parmas);
    }

    /**
     * 点击事件
     */
    @OnClick({ R.id.back_txt, R.id.groupinfo})
    void onclick(View v) {
        // Back hides the keyboard through the focused view and through the clicked view's window,
        // then closes the extend menu before finishing. Group info is started for a result, so
        // that a 666 result in onActivityResult can close this chat as well.
        switch (v.getId()) {
            case R.id.back_txt:
                hideInputMethod();
                HideKeyboard(v);
                inputMenu.hideExtendMenuContainer();
                finish();
                break;
            //跳转群资料
            case R.id.groupinfo:
                startActivityForResult(new Intent(ChatActivity.this, GroupInfoActivity.class)
                        .putExtra("groupid", groupId), REQUEST_GROUP_INFO);
        }
    }

    /**
     * Hides the soft keyboard from the view's application window, but only while the input method
     * manager reports it is active.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the ButterKnife binding, the presenter attachment and the EventBus registration
        // made in onCreate.
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();
        //注销事件总线
        EventBus.getDefault().unregister(this);
    }


    @SuppressLint("LongLogTag")
    @Override
    public void showData(ObjModeBean objModeBean) {
        // Only code "0" counts as success. Each member is upserted by uid: a new uid is saved, and
        // an existing row takes the incoming head picture, member id, nickname, uid and group
        // creation time. For example, two members where one uid already exists give one insert and
        // one update. initMessageList then runs, so every successful reply builds the list again.
        if (objModeBean != null && objModeBean.getCode().equals("0")) {
            List<FriemdGroupMember> groupList = (List<FriemdGroupMember>)objModeBean.getData();
            FriemdGroupMember members;
            for (FriemdGroupMember members1:groupList) {
                List<FriemdGroupMember> fmembers = DataSupport.where("uid = ?", members1.getUid()).find(FriemdGroupMember.class);
                Log.d("环信FriemdGroupMember数据库中的数据:", "获取的数据条数：" + groupList.size() + "查询数据库：" + fmembers.size());
                if (fmembers.size() == 0) {
                    boolean success=members1.save();
                    Log.d("环信FriemdGroupMember数据库中的数据:", "获取的数据条数：" + groupList.size() + "是否成功"+success);
                } else {
                    members = fmembers.get(0);
                    members.setHeadPic(members1.getHeadPic());
                    members.setMemberId(members1.getMemberId());
                    members.setNickName(members1.getNickName());
                    members.setUid(members1.getUid());
                    members.setGroupsGmtCreate(members1.getGroupsGmtCreate());
                    members.save();
                }
            }
            //群成员数据获取完毕
            initMessageList();
            // Reads the whole member table back only to log each row and the count.
            List<FriemdGroupMember> fs = DataSupport.findAll(FriemdGroupMember.class);
            for (FriemdGroupMember fmbfs : fs) {
                Log.d("环信FriemdGroupMember数据库中的数据：", fmbfs.getUid() + "---" + fmbfs.getHeadPic() + "----" + fmbfs.getNickName());
            }
            Log.d("环信FriemdGroupMember数据库中的数据：", fs.size() + "");
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //多图选择的回调
        if (requestCode == REQUEST_MATISSE && resultCode == RESULT_OK) {
            // Each selected picture is sent by its own Runnable with the same 600 ms delay,
            // counted from when it is posted, so the sends are not spaced apart. getRealFilePath
            // turns each Uri into a file path.
            selectedUris = Matisse.obtainResult(data);
            for (final Uri uri : selectedUris) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendPhotoMessage(getRealFilePath(ChatActivity.this, uri));
                    }
                }, 600L);
            }
        }
        // GroupInfoActivity can return 666 to close this chat too.
        if (requestCode == REQUEST_GROUP_INFO && resultCode == 666) {
            finish();
        }
        //位置消息
        if (requestCode == REQUEST_LOCATION) {
            // A location is sent only when a non-empty address came back; latitude and longitude
            // fall back to 0 when missing.
            if (data != null) {
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                String locationAddress = data.getStringExtra("address");
                if (locationAddress != null && !locationAddress.equals("")) {
                    EMMessage locationMessage = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, conversationId);

                    if (chatType == 0) {
                        locationMessage.setChatType(EMMessage.ChatType.GroupChat);
                        EMClient.getInstance().chatManager().sendMessage(locationMessage);
                        saveContact(groupId, groupName, "我", "位置");
                        messageList.refresh();
                        messageList.refreshSelectLast();
                    }
                }
            }
        } else if (requestCode == REQUEST_CAPTURE_URI) {
            // cameraUri was set by openCamera, or by the camera branch of
            // onRequestPermissionsResult, before this request was started.
            Toast.makeText(getApplicationContext(), "" + cameraUri.toString(), Toast.LENGTH_LONG).show();
            Log.d("拍照：", cameraUri.toString());
            Random random = new Random();
            File file = new File(cameraUri.toString(), random.nextInt() + ".jpg");
            EMMessage message = EMMessage.createImageSendMessage(file.getAbsolutePath(), false, conversationId);
            if (chatType == 0) {
                message.setChatType(EMMessage.ChatType.GroupChat);
                EMClient.getInstance().chatManager().sendMessage(message);
                saveContact(groupId, groupName, "我", "图片");
                messageList.refresh();
                messageList.refreshSelectLast();
            }
        }
        //拍摄照片的回调
        else if (requestCode == REQUEST_TAKE_PHOTO_FILE) {
            // cameraFile was set by takePhoto, and the image is sent only if the camera actually
            // wrote that file.
            if (resultCode == RESULT_OK) {
                //发送照片消息
                if (cameraFile != null && cameraFile.exists()) {
                    Log.d("拍照：", cameraFile.getAbsolutePath());
                    EMMessage message = EMMessage.createImageSendMessage(cameraFile.getAbsolutePath(), false, conversationId);
                    if (chatType == 0) {
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        EMClient.getInstance().chatManager().sendMessage(message);
                        saveContact(groupId, groupName, "我", "图片");
                        if (messageList != null) {
                            messageList.refresh();
                            messageList.refreshSelectLast();
                        }
                    }
                }
            }
        }
        //图片选择
        else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        // The DATA column gives the file path of the picked image; a missing path
                        // shows a centered toast and stops.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            String picturePath = cursor.getString(columnIndex);
                            cursor.close();
                            if (picturePath == null || picturePath.equals("null")) {
                                Toast toast = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                            sendImageMessage(picturePath);
                        } else {
                            // With no cursor, the Uri's own path is treated as a file path and
                            // must exist.
                            File file = new File(selectedImage.getPath());
                            if (!file.exists()) {
                                Toast toast = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;

                            }
                            sendImageMessage(file.getAbsolutePath());
                        }

                    }
                }
            }
        } else if (requestCode == REQUEST_RECORD_VIDEO) {
            if (data != null) {
                // The recorder returns the video as the uri extra. Its path and duration are read
                // from the media store, and a thumbnail is written to Hyphenate's image directory
                // under a time-stamped name; both paths go into the video message.
                Uri uri = (Uri) data.getParcelableExtra("uri");
                if (uri != null) {
                    String videoPath = null;
                    int duration = 0;

                    String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Video.VideoColumns.DURATION};
                    Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                    if (cursor.moveToFirst()) {
                        videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                        duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        // The smallest thumbnail kind, written as JPEG at quality 100.
                        Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
                        if (ThumbBitmap != null) {
                            ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        }
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    EMMessage message = EMMessage.createVideoSendMessage(videoPath, file.getAbsolutePath(), duration, conversationId);
                    if (chatType == 0) {
                        message.setChatType(EMMessage.ChatType.GroupChat);
                    }

                    // In this branch the video is sent for every chatType; only the group flag
                    // depends on chatType being 0.
                    EMClient.getInstance().chatManager().sendMessage(message);
                    saveContact(groupId, groupName, "我", "视频");
                    if (messageList != null) {
                        messageList.refresh();
                        messageList.refreshSelectLast();
                    }
                }
            }
        }

    }

    /**
     * 发送图片
     */
    private void sendImageMessage(String imagePath) {
        // Used by the gallery-pick path. It sends only for group chats and refreshes messageList
        // without a null check, so it requires showData to have built the list already.
        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, conversationId);
        if (chatType == 0) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            EMClient.getInstance().chatManager().sendMessage(message);
            saveContact(groupId, groupName, "我", "图片");
            messageList.refresh();
            messageList.refreshSelectLast();
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // If the camera permission is missing and no rationale would be shown, a tip dialog
        // appears instead of a request; otherwise the permission is requested and
        // onRequestPermissionsResult opens the camera. With the permission granted, the photo goes
        // to a random-UUID jpg under cater/dish on external storage, and its Uri is kept in
        // cameraUri for the result.
        if (ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //已经禁止提示了
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                LoadingManager.getInstance().showTipDialog(ChatActivity.this, getString(R.string.warning),
                        getString(R.string.camera_permission), getString(R.string.sure), null);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        } else {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/cater/dish/" + UUID.randomUUID() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            cameraUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, REQUEST_CAPTURE_URI);
        }
    }

    /**
     * 权限申请回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked here. The camera case repeats the capture setup
        // from openCamera, and the storage case opens SelectPhotoActivity with type 0 under
        // request 1001.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/cater/dish/" + UUID.randomUUID() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    cameraUri = Uri.fromFile(file);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    startActivityForResult(intent, REQUEST_CAPTURE_URI);
                    break;
                case REQUEST_WRITE_EXTERNAL_STORAGE:
                    Intent intent1 = new Intent(this, SelectPhotoActivity.class);
                    intent1.putExtra("type", 0);
                    startActivityForResult(intent1, 1001);
                    CommonUtil.slideInFromRight(this);
                    break;
                default:
                    break;
            }
        }
        //存储权限申请
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            for (int i = 0; i < permissions.length; i++) {
                switch (grantResults[i]) {
                    case PackageManager.PERMISSION_GRANTED:
                        LogUtil.getInstance().d("onRequestPermissionsResult", "PERMISSION_GRANTED");
                        if (i == permissions.length - 1) {
                            Intent intent = new Intent(this, SelectPhotoActivity.class);
                            intent.putExtra("type", 0);
                            startActivityForResult(intent, 1001);
                            CommonUtil.slideInFromRight(this);
                        }
                        break;
                    case PackageManager.PERMISSION_DENIED:
                        break;
                }
            }
        }
    }


    /**
     * 保存或更新当前会话
     */
    @SuppressLint("LongLogTag")
    private void saveContact(String id, String username, String lastName, String lastMsg) {
        // Keeps one EMContacts row per contactId, inserting when none exists and otherwise
        // updating the first match. Either way it stores the name, the last sender, the last
        // message and the current time formatted as yyyy年MM月dd日 HH:mm:ss.
        EMContacts emContacts = new EMContacts();
        List<EMContacts> contacts = DataSupport.where("contactId = ?", id).find(EMContacts.class);
        Log.d("环信联系人数据库中的数据:", "获取的数据条数：" + contacts.size() + "查询数据库：" + contacts.size());
        if (contacts.size() == 0) {
            emContacts.setContactId(id);
            emContacts.setUsername(username);
            emContacts.setLast_username(lastName);
            emContacts.setLast_Message(lastMsg);
            emContacts.setLast_time("" + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis())));
            boolean success = emContacts.save();
            Log.d("环信联系人数据库中的数据:", "获取的数据条数：" + contacts.size() + "是否成功" + success);
        } else {
            EMContacts c = contacts.get(0);
            c.setUsername(username);
            c.setLast_Message(lastMsg);
            c.setLast_username(lastName);
            c.setLast_time("" + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis())));
            c.setContactId(id);
            c.save();
        }
    }

    /**
     * 拍照
     */
    protected void takePhoto() {
        // Stops with a toast when no SD card is present. The file name is the current user id
        // followed by the current millis, inside Hyphenate's image directory whose folders are
        // created first; the result is handled under REQUEST_TAKE_PHOTO_FILE.
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(ChatActivity.this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        cameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser()
                + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraFile)),
                REQUEST_TAKE_PHOTO_FILE);
    }

    /**
     * 从图库获取图片
     */
    protected void pickImage() {
        Intent intent;
        // Below API 19 any image content is asked for through GET_CONTENT, and from 19 on the
        // picker is pointed at external media images; both results arrive under
        // REQUEST_PICK_IMAGE.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        }
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * 活动暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideInputMethod();

        // Repeats the mark-as-read and UnreadMessage steps from initIntentData, so messages that
        // arrived while the screen was open are marked read as well.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);

        if (conversation != null) {
            //设置当前会话中的消息已全读
            conversation.markAllMessagesAsRead();
        }
        UnreadMessage um = new UnreadMessage();
        um.setId(groupId);
        EventBus.getDefault().post(um);

    }

    /**
     * 隐藏软键盘
     */
    protected void hideInputMethod() {
        // Nothing is hidden when the window is set to start with the keyboard hidden; otherwise
        // the keyboard is hidden from whichever view has focus, if any.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            return;
        }
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化下拉刷新栏
     */
    protected void initRefresh() {
        // Each pull waits 600 ms before loading, and fetchHistoryFromServer chooses between the
        // local and the remote path.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新数据
                        if (!fetchHistoryFromServer) {
                            // 加载更多本地消息
                            loadMoreLocal();
                        } else {
                            // 加载更多数据
                            loadMoreRemote();
                        }
                    }
                }, 600);
            }
        });
    }

    /**
     * 加载本地更多的消息
     */
    private void loadMoreLocal() {
        // Pages in older messages only when the list is at the top, no load is running and more
        // are expected, using the oldest in-memory message id as the cursor. With pageSize 20: 20
        // returned seeks to position 19 and keeps hasMoreMessages true, 7 returned seeks to 6 and
        // sets it false, and 0 returned sets it false. A failed load only stops the spinner.
        if (listView.getFirstVisiblePosition() == 0 && !isLoadingHistory && hasMoreMessages) {
            List<EMMessage> messages;
            try {
                messages = conversation.loadMoreMsgFromDB(conversation.getAllMessages().size() == 0 ? "" : conversation.getAllMessages().get(0).getMsgId(), pageSize);
            } catch (Exception e1) {
                refreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                messageList.refreshSeekTo(messages.size() - 1);
                if (messages.size() != pageSize) {
                    hasMoreMessages = false;
                }
            } else {
                hasMoreMessages = false;
            }
            isLoadingHistory = false;
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_more_messages),
                    Toast.LENGTH_SHORT).show();
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * 加载远程的消息
     */
    private void loadMoreRemote() {
        // Fetches one page older than the oldest in-memory message from the server. The finally
        // block then always runs loadMoreLocal on the UI thread, which pages the fetched messages
        // in and stops the spinner. Nothing runs when executor is null.
        if (!hasMoreMessages) {
            Toast.makeText(this, getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
            refreshLayout.setRefreshing(false);
        } else {
            if (executor != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<EMMessage> messages = conversation.getAllMessages();
                            EMClient.getInstance().chatManager().fetchHistoryMessages(
                                    conversationId, EaseCommonUtils.getConversationType(2), pageSize,
                                    (messages != null && messages.size() > 0) ? messages.get(0).getMsgId() : "");
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        } finally {
                            ChatActivity activity = ChatActivity.this;
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadMoreLocal();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 长按消息时,弹出的弹窗
     */
    private void showMessagePopup(View view) {
        // Builds a new popup on each long press, with the copy, delete and pop_chehui buttons all
        // handled by PopupClickListener; being outside-touchable lets a tap outside close it.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentView = layoutInflater.inflate(R.layout.popupwindowchatlayout, null);
        //获取布局控件
        contentView.findViewById(R.id.pop_copy).setOnClickListener(new PopupClickListener());
        contentView.findViewById(R.id.pop_delete).setOnClickListener(new PopupClickListener());
        contentView.findViewById(R.id.pop_chehui).setOnClickListener(new PopupClickListener());

        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(null);

        popupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Placed with fixed pixel offsets: 85 px above the row's top, and horizontally from the
        // row's center minus popupWindow.getWidth() and a further 160 px.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWindow.getWidth() - 160, location[1] - 85);

        Log.d("弹窗：", location[0] + view.getWidth() / 2 - popupWindow.getWidth() / 2 + "-----" + (location[1] - popupWindow.getHeight()));
    }

    /**
     * 弹窗中的handle方法
     */
    class PopupClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Serves both the popup buttons and clicks on the message list. Copy puts only text
            // bodies on the clipboard, delete removes longClickedMessage from the conversation by
            // id and refreshes, and pop_chehui only dismisses. The list case checks for null
            // because no popup may exist yet.
            switch (v.getId()) {
                case R.id.pop_copy:
                    if (longClickedMessage.getBody() instanceof EMTextMessageBody) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) longClickedMessage.getBody()).getMessage()));
                    }
                    popupWindow.dismiss();
                    break;
                case R.id.pop_delete:
                    if (conversation == null) {
                        popupWindow.dismiss();
                        break;
                    } else {
                        conversation.removeMessage(longClickedMessage.getMsgId());
                        messageList.refresh();
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.pop_chehui:
                    popupWindow.dismiss();
                    break;
                case R.id.message_list:
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化会话
     */
    protected void loadConversation() {
        // Gets the conversation for conversationId and marks it read.
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EaseCommonUtils.getConversationType(2), true);
        //当前会话全部全读
        conversation.markAllMessagesAsRead();
        if (!fetchHistoryFromServer) {
            // 从本地数据库加载消息
            List<EMMessage> messages = conversation.getAllMessages();
            int msgCount = messages != null ? messages.size() : 0;
            // Tops up the in-memory messages to one page from the database. For example, with 5 in
            // memory and 50 stored, the 15 messages older than the oldest in memory are loaded;
            // with 20 or more in memory, or everything stored already loaded, nothing is loaded.
            if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
                String msgId = null;
                if (messages != null && messages.size() > 0) {
                    msgId = messages.get(0).getMsgId();
                }
                conversation.loadMoreMsgFromDB(msgId, pageSize - msgCount);
            }
        } else {
            // 从服务器加载消息
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EMClient.getInstance().chatManager().fetchHistoryMessages(
                                conversationId, EaseCommonUtils.getConversationType(2), pageSize, "");
                        List<EMMessage> messages = conversation.getAllMessages();
                        int msgCount = messages != null ? messages.size() : 0;
                        if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
                            String msgId = null;
                            if (messages != null && messages.size() > 0) {
                                msgId = messages.get(0).getMsgId();
                            }
                            conversation.loadMoreMsgFromDB(msgId, pageSize - msgCount);
                        }
                        messageList.refreshSelectLast();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 调用多图选择器
     */
    private void openMatisse() {
        // Opens the Matisse picker under REQUEST_MATISSE with a thumbnail scale of 0.85; the
        // selection is read back with Matisse.obtainResult in onActivityResult.
        Matisse.from(ChatActivity.this)
                .choose(MimeType.a())
                .a(true)
                .b(9)
                .e(270)
                .c(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.a.a.a_2())
                .f(REQUEST_MATISSE);
    }

    /**
     * 发送多张照片
     */
    private void sendPhotoMessage(String realFilePath) {
        // Called once per picked Uri after the 600 ms delay; it sends only for group chats and
        // records 照片 as the last message.
        EMMessage message = EMMessage.createImageSendMessage(realFilePath, false, conversationId);
        if (chatType == 0) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            EMClient.getInstance().chatManager().sendMessage(message);
            saveContact(groupId, groupName, "我", "照片");
            if (messageList != null) {
                messageList.refresh();
                messageList.refreshSelectLast();
            }
        }
    }

    /**
     * Returns null for a null Uri. A Uri with no scheme or the file scheme gives its path
     * directly. A content Uri is resolved through the media store DATA column and gives null when
     * there is no cursor, no row or no such column. Any other scheme also gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 扩展输入栏的点击事件
     */
    class ExtendMenuClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

        @Override
        public void onClick(int itemId, View view) {
            // The item ids match menuItemIds: 1 takes a photo to a file, 2 opens the multi-picture
            // picker, and 10 starts RecorderVideoActivity, whose Uri result is handled under
            // REQUEST_RECORD_VIDEO. Any other id does nothing.
            switch (itemId) {
                case 1:
                    //拍照功能
                    takePhoto();
                    break;
                case 2:
                    //调用多图选择
                    openMatisse();
                    break;
                case 10:
                    startActivityForResult(new Intent(ChatActivity.this, RecorderVideoActivity.class), REQUEST_RECORD_VIDEO);
                    break;

            }
        }
    }
}
