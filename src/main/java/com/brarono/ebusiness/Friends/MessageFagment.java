/*
 * Shows conversations stored locally as EMContacts rows when sign-in info is found, and keeps them
 * current as chat messages arrive. onCreateView binds the views, registers with EventBus and adds
 * a chat message listener; onDestroyView undoes all three. Each received message posts an
 * UnreadMessage, may ring, vibrate or notify depending on stored flags, and starts a group member
 * load. That load's result reaches showData, which stores the members and, for text, the
 * conversation preview; image, voice and video changes save their preview directly. Each save
 * posts an EMChatMessageEvent, and recived then rebuilds the list from the database with pinned
 * rows first.
 */
package com.brarono.ebusiness.Friends;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.brarono.ebusiness.Friends.model.CmdMessage;
import com.brarono.ebusiness.Friends.model.EMChatMessageEvent;
import com.brarono.ebusiness.Friends.model.EMContacts;
import com.brarono.ebusiness.Friends.model.FriemdGroupMember;
import com.brarono.ebusiness.Friends.model.UnreadMessage;
import com.brarono.ebusiness.Friends.uiadpter.MessageAdapt;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.MessageMemberPresenter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.mylhyl.circledialog.a.a_2;
import com.mylhyl.circledialog.a.b_2;
import com.mylhyl.circledialog.a.d_2;
import com.mylhyl.circledialog.a.g;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.TitleParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class MessageFagment extends Fragment implements IObjModeView {

    /**
     * Set in onCreateView and released in onDestroyView; each binding must be unbound exactly
     * once, because a second unbind throws.
     */
    Unbinder unbinder;
    /**
     * Holds the rows of the last database read; a long click swaps in the displayed order, so the
     * delete dialog's position points at the row the user pressed.
     */
    List<EMContacts> contacts;
    MessageAdapt adapter;
    @BindView(R.id.listview_contact)
    ListView listviewContact;
    PopupWindow popupWindow;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Recreated for every received message; it reports back to this fragment through showData.
     */
    MessageMemberPresenter presenter;
    boolean isLoaded = false;
    List<FriemdGroupMember> groupMembers;
    /**
     * Last received message; showData saves its text preview once the member load for its group
     * answers.
     */
    EMMessage latestMessage;
    /**
     * Kept so that onDestroyView removes the same instance that registerMessageListener added.
     */
    EMMessageListener messageListener;


    /**
     * Runs on the main thread for every EMChatMessageEvent, including those that saveConversation
     * and onMessageChanged post. It rebuilds the list when views are bound and sign-in info
     * exists, otherwise it shows the empty layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recived(EMChatMessageEvent data) {
        Log.d("环信收到消息eventbus:", data.getMessage());
        contacts = DataSupport.findAll(EMContacts.class);
        if (listviewContact != null) {
            if (CommonUtil.findSignInfoInUse() != null) {
                refreshContacts();

            } else {
                rlEmpty.setVisibility(View.VISIBLE);

            }
        } else {
            adapter = new MessageAdapt(EMClient.getInstance().getContext(), contacts);
            rlEmpty.setVisibility(View.VISIBLE);


        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.messagefragmentlayout, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Registering here and unregistering in onDestroyView ties event delivery to the lifetime
        // of this view.
        EventBus.getDefault().register(this);
        // One chat listener is added per view creation, and onDestroyView removes it again.
        registerMessageListener();
        // Without sign-in info no rows are read, and only the empty layout is shown.
        if (CommonUtil.findSignInfoInUse() != null) {
            refreshContacts();

        } else
            rlEmpty.setVisibility(View.VISIBLE);


        return v;
    }


    /**
     * Called by the binder's debounced click listener for the tip image.
     */
    @OnClick({R.id.tip_pic})
    void onclick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tip_pic:
                break;
            default:
                break;
        }
    }

    /**
     * Reads every EMContacts row and rebuilds the adapter and both item listeners on each call.
     * Each pinned row is inserted at index 0, so pinned rows come first in reverse database order,
     * while unpinned rows keep database order. For rows A (pinned), B, C (pinned) the list shows
     * C, A, B.
     */
    private void refreshContacts() {
        final List<EMContacts> sortedContacts = new ArrayList<>();
        contacts = DataSupport.findAll(EMContacts.class);
        // An empty table hides the list and shows the empty layout; no new adapter is set in that
        // case.
        if (contacts.size() == 0) {
            listviewContact.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);


        } else {
            rlEmpty.setVisibility(View.GONE);
            for (EMContacts contact : contacts) {

                if (contact.getTop()) {
                    sortedContacts.add(0, contact);
                } else {
                    sortedContacts.add(contact);
                }


            }

            listviewContact.setVisibility(View.VISIBLE);
            adapter = new MessageAdapt(EMClient.getInstance().getContext(), sortedContacts);
            listviewContact.setAdapter(adapter);

            // Both listeners capture this call's sortedContacts, so a position maps to the row as
            // it is displayed.
            listviewContact.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Pointing contacts at the displayed order lets showDeleteDialog look up the
                    // pressed row with the same position.
                    contacts = sortedContacts;
                    showDeleteDialog(null, position);
                    return true;
                }
            });
            listviewContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {

                    // Opens ChatActivity with type 0 and the row's contactId under the key
                    // groupid, the same keys that showNotification uses.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putString("groupid", sortedContacts.get(position).getContactId());
                    Intent intent = new Intent(EMClient.getInstance().getContext(), ChatActivity.class).putExtras(bundle);
                    startActivity(intent);
                }
            });


        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reverses onCreateView: clears the bound views, stops EventBus delivery and removes the chat
     * listener.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }


    /**
     * Builds a confirmation dialog with a single item; choosing it deletes the contact at position
     * in contacts, which the long-click handler has just set to the displayed order. The view
     * argument is not read.
     */
    private void showDeleteDialog(View view, final int position) {


        final String[] items = {"确定"};
        new com.mylhyl.circledialog.c_2.a_2(getActivity())
                .a(new b_2() {
                    @Override
                    public void a(DialogParams params) {

                    }
                })

                .a("是否删除 ? ")

                .c(Color.BLUE)
                .a(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                        // The database delete matches on contactId, so every stored row with that
                        // id is removed, and the loop drops every in-memory entry with the same id
                        // before refreshContacts rereads the table.
                        String contactId = contacts.get(position).getContactId();
                        DataSupport.deleteAll(EMContacts.class, "contactId = ?", contactId);
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while the list is being walked.
                        for (Iterator<EMContacts> iterator = contacts.iterator(); iterator.hasNext(); ) {
                            if (contactId.equals(iterator.next().getContactId())) {
                                iterator.remove();
                            }
                        }
                        refreshContacts();
                    }


                }).a(new g() {
            @Override
            public void a(TitleParams params) {
                params.d = Color.BLACK;
                params.c = 40;
            }
        }).a(new d_2() {
            @Override
            public void a(ItemsParams params) {
                params.e = Color.BLACK;
                params.f = 40;
            }
        })

                .b("取消", null)

                .b(new a_2() {
                    @Override
                    public void a(ButtonParams params) {
                        params.b = Color.BLACK;
                        params.c = 40;
                    }
                })
                .a(new d_2() {
                    @Override
                    public void a(ItemsParams params) {
                        params.e = Color.BLACK;
                        params.f = 40;
                    }
                })
                .b();

    }


    /**
     * Creates the chat listener, stores it in messageListener and adds it to the chat manager.
     * Both batch callbacks read only the first message of each list.
     */
    private void registerMessageListener() {
        messageListener = new EMMessageListener() {
            Gson gson;

            @Override
            public void onMessageReceived(List<EMMessage> list) {
                // The UnreadMessage carries the message's recipient id, the same value that
                // saveConversation uses as contactId.
                UnreadMessage message = new UnreadMessage();
                message.setId(list.get(0).getTo());

                EventBus.getDefault().post(message);
                // A stored contact whose getNotifa is true silences sound and vibration for that
                // conversation; a conversation with no stored row follows the stored flags alone.
                List<EMContacts> emContacts = DataSupport.where("contactId = ?", list.get(0).getTo()).find(EMContacts.class);
                if (emContacts.size() > 0) {
                    if (!emContacts.get(0).getNotifa()) {
                        if (isSettingEnabled("voice")) {
                            playRingtone();
                        }


                        if (isSettingEnabled("zhendong")) {
                            vibrate2();
                        }

                    }
                } else {
                    if (isSettingEnabled("voice"))
                        playRingtone();
                    if (isSettingEnabled("zhendong"))
                        vibrate2();
                }


                // The notification is shown only when the setting is on and the app process is in
                // the background. Its text is the body string with its first "txt:" removed and its
                // first and last characters dropped, so txt:"hi" becomes hi.
                if (isSettingEnabled("notifi")) {
                    if (isAppInBackground(EMClient.getInstance().getContext())) {
                        showNotification(EMClient.getInstance().getContext(), list.get(0).getTo(), 0, list.get(0).getBody().toString().replaceFirst("txt:", "").substring(1, list.get(0).getBody().toString().replaceFirst("txt:", "").length() - 1));
                    }
                }
                Log.d("环信收到消息:", list.get(0).getUserName() + "---" + list.get(0).getFrom() + "-----" + list.get(0).getBody().toString());
                latestMessage = list.get(0);
                // A fresh presenter loads the members of the recipient group; the answer arrives
                // in showData, which then saves the text preview for latestMessage.
                presenter = new MessageMemberPresenter(MessageFagment.this);
                Map<String, String> map = new HashMap<>();
                map.put("groupid", list.get(0).getTo());
                presenter.loadGroupMembers(map);


            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                // The body string loses its first five characters and its last one before it is
                // parsed as CmdMessage JSON. For a body 20 characters long, characters 5 through
                // 18 are parsed. The result is posted on EventBus.
                gson = new Gson();
                Log.d("收到透传消息:", list.get(0).getBody().toString().substring(5, list.get(0).getBody().toString().length() - 1));
                CmdMessage cmdMessage = gson.fromJson(list.get(0).getBody().toString().substring(5, list.get(0).getBody().toString().length() - 1), CmdMessage.class);
                EventBus.getDefault().post(cmdMessage);


            }

            // Read, delivery and recall callbacks are ignored.
            @Override
            public void onMessageRead(List<EMMessage> list) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {
            }

            // Posts an event named after the message type, then saves a preview for image (1),
            // voice (3) and video (2) messages. Text previews are saved through showData instead,
            // and other types only post the event.
            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {


                EventBus.getDefault().post(new EMChatMessageEvent("" + emMessage.getType()));
                if (emMessage.getType() == EMMessage.Type.IMAGE)
                    saveConversation(emMessage, 1);
                else if (emMessage.getType() == EMMessage.Type.VOICE) {
                    saveConversation(emMessage, 3);
                } else if (emMessage.getType() == EMMessage.Type.VIDEO) {
                    saveConversation(emMessage, 2);

                }
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Writes the conversation preview for a message to the EMContacts row whose contactId equals
     * the recipient id, and creates that row when it is missing. For type, 0 takes the text from
     * the body, while 1, 2 and 3 store fixed labels for image, video and voice; any other value
     * leaves the preview unset. The sender's nickname comes from the first stored
     * FriemdGroupMember whose uid matches, with a fixed fallback when none is stored.
     */
    @SuppressLint("LongLogTag")
    private void saveConversation(EMMessage emMessage, int type) {

        List<EMContacts> emContacts = DataSupport.where("contactId = ?", emMessage.getTo()).find(EMContacts.class);
        List<FriemdGroupMember> friemdGroupMembers = DataSupport.where("uid = ?", emMessage.getFrom()).find(FriemdGroupMember.class);
        Log.d("环信联系人数据库中的数据:", "获取的数据条数：" + emContacts.size() + "查询数据库：" + emContacts.size());
        // The group may be null here, so both branches check it before reading its name.
        EMGroup group = EMClient.getInstance().groupManager().getGroup(emMessage.getTo());

        // A new row gets a contactId and a group name only for group chats; for other chat types
        // it is saved without them.
        if (emContacts.size() == 0) {
            EMContacts emContact = new EMContacts();

            if (emMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                emContact.setContactId(emMessage.getTo());
                if (group != null) {

                    emContact.setUsername(group.getGroupName());
                } else {
                    List<EMGroup> grouplist = EMClient.getInstance().groupManager().getAllGroups();
                    // When no groups are known at all, nothing is saved and no event is posted.
                    if (grouplist.size() == 0) {

                        return;
                    }

                    // The fallback scan keeps the name of the last matching group; with no match
                    // the username stays unset.
                    for (EMGroup group1 : grouplist) {
                        if (group1.getGroupId().equals(emMessage.getTo())) {
                            emContact.setUsername(group1.getGroupName());
                        }

                    }


                }
            }

            if (friemdGroupMembers.size() > 0) {
                emContact.setLast_username(friemdGroupMembers.get(0).getNickName());
            } else {
                emContact.setLast_username("匿名");
            }


            // For text, the piece after the first "txt" loses two leading characters and one
            // trailing character. Example: txt:"hi" splits into "" and :"hi", which becomes hi.
            // Only the first "txt" splits, so text that itself contains "txt" stays whole.
            String[] re = emMessage.getBody().toString().split("txt", 2);
            if (type == 0) {
                emContact.setLast_Message(re[1].substring(2, re[1].length() - 1));
            } else if (type == 1) {
                emContact.setLast_Message("[图片]");


            } else if (type == 2)
                emContact.setLast_Message("[视频]");

            else if (type == 3)
                emContact.setLast_Message("[语音]");


            // The time is the current local time, formatted like 2000-01-31 14:05:09; a formatter
            // is created per call, so no instance is shared between threads.
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = formatter.format(currentTime);

            emContact.setLast_time(dateString + "");

            emContact.save();
        } else {
            // An existing row is updated in place: its name is refreshed when the group is found,
            // and its nickname, preview and time are overwritten before it is saved.
            EMContacts emContact = emContacts.get(0);


            if (group != null)
                emContact.setUsername(group.getGroupName() + "");
            if (friemdGroupMembers.size() > 0) {
                emContact.setLast_username(friemdGroupMembers.get(0).getNickName());
            } else {
                emContact.setLast_username("匿名");
            }
            String[] re = emMessage.getBody().toString().split("txt", 2);
            if (type == 0) {
                emContact.setLast_Message(re[1].substring(2, re[1].length() - 1));
            } else if (type == 1) {
                emContact.setLast_Message("[图片]");
            } else if (type == 2)
                emContact.setLast_Message("[视频]");

            else if (type == 3)
                emContact.setLast_Message("[语音]");


            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = formatter.format(currentTime);
            emContact.setLast_time(dateString + "");
            if (emMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                emContact.setContactId(emMessage.getTo());
                if (group != null) {
                    emContact.setUsername(group.getGroupName());
                }
            }
            emContact.save();
        }
        // Posting this event makes recived reread the table and redraw the list on the main
        // thread.
        EventBus.getDefault().post(new EMChatMessageEvent("收到的消息"));

    }


    /**
     * When the fragment becomes visible and its views exist, the list is rebuilt; without sign-in
     * info the list is hidden instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            contacts = DataSupport.findAll(EMContacts.class);
            if (listviewContact != null) {


                if (CommonUtil.findSignInfoInUse() != null) {

                    refreshContacts();


                } else

                    listviewContact.setVisibility(View.GONE);


            }


        }
    }

    /**
     * Rebuilds the list on every resume when views are bound and sign-in info exists; unlike
     * setUserVisibleHint, it leaves visibility unchanged otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        contacts = DataSupport.findAll(EMContacts.class);
        if (listviewContact != null) {


            if (CommonUtil.findSignInfoInUse() != null) {

                refreshContacts();


            }


        }
    }

    private void reloadContacts() {
        contacts = DataSupport.findAll(EMContacts.class);
        if (listviewContact != null) {
            if (CommonUtil.findSignInfoInUse() != null) {
                refreshContacts();

            } else
                listviewContact.setVisibility(View.GONE);


        }
    }

    /**
     * Plays the device's default notification sound once per call, using the chat client's
     * application context.
     */
    private void playRingtone() {

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(EMClient.getInstance().getContext().getApplicationContext(), notification);
        ringtone.play();

    }

    /**
     * Vibrates for 1000 ms on each call.
     */
    private void vibrate2() {
        Vibrator vibrator = (Vibrator) EMClient.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
    }

    /**
     * Posts a notification that opens ChatActivity with the given groupid and type. It always uses
     * notification id 0 and request code 0 with FLAG_CANCEL_CURRENT, so each new message replaces
     * the previous notification and its pending intent, and only the latest conversation can be
     * opened from it.
     */
    public static void showNotification(Context context, String groupid, int type, String title) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);


        Intent intent = new Intent(context, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("groupid", groupid);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.icon);
        builder.setTicker("你好");
        builder.setContentText(title);
        //设置通知的标
        builder.setContentTitle("收到一条消息");
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        manager.notify(0, builder.build());
    }

    /**
     * Reads a flag from the notifis preferences file; a key that was never stored counts as
     * enabled, so sound, vibration and notification are on by default.
     */
    public boolean isSettingEnabled(String type) {
        SharedPreferences preferences = EMClient.getInstance().getContext().getSharedPreferences("notifis", Context.MODE_PRIVATE);
        boolean b = preferences.getBoolean(type, true);
        return b;
    }


    /**
     * Finds this app's process by its package name and returns true only when its importance is
     * IMPORTANCE_BACKGROUND. Other levels, such as visible or service, count as foreground, and a
     * process missing from the list yields false.
     */
    public static boolean isAppInBackground(Context context) {
        boolean isInBackground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.processName.equals(context.getPackageName())) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i("后台", processInfo.processName);
                    isInBackground = true;
                } else {
                    Log.i("前台", processInfo.processName);
                    isInBackground = false;
                }
                return isInBackground;
            }
        }

        return isInBackground;
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {

    }

    /**
     * Handles the group member load started in onMessageReceived. With code "0" the members are
     * stored, then a text latestMessage gets its preview saved with type 0; a null result or any
     * other code saves nothing.
     */
    @Override
    public void showData(ObjModeBean objModeBean) {
        if (objModeBean != null) {
            if (objModeBean.getCode().equals("0")) {
                groupMembers = new ArrayList<>();
                groupMembers = (List<FriemdGroupMember>) objModeBean.getData();
                saveGroupMembers(groupMembers);

                if (latestMessage.getType() == EMMessage.Type.TXT)
                    saveConversation(latestMessage, 0);


            }
        }


    }

    @Override
    public void loadDataFailureWithCode(int code, String strMsg) {

    }


    /**
     * Upserts each member by uid. A new uid is inserted; otherwise the first stored row with that
     * uid gets the incoming fields copied over and is saved. When the input repeats a uid, the
     * later entry updates the row that the earlier one inserted.
     */
    @SuppressLint("LongLogTag")
    private void saveGroupMembers(List<FriemdGroupMember> friemdGroupMembers) {

        for (FriemdGroupMember friemdGroupMember : friemdGroupMembers) {

            List<FriemdGroupMember> friemdGroupMembers_db = DataSupport.where("uid = ?", friemdGroupMember.getUid()).find(FriemdGroupMember.class);
            Log.d("环信FriemdGroupMember数据库中的数据:", "获取的数据条数：" + friemdGroupMembers.size() + "查询数据库：" + friemdGroupMembers_db.size());
            if (friemdGroupMembers_db.size() == 0) {
                boolean b = friemdGroupMember.save();
                Log.d("环信FriemdGroupMember数据库中的数据:", "获取的数据条数：" + friemdGroupMembers.size() + "是否成功" + b);
            } else {
                FriemdGroupMember friemdGroupMember1 = friemdGroupMembers_db.get(0);
                friemdGroupMember1.setHeadPic(friemdGroupMember.getHeadPic());
                friemdGroupMember1.setMemberId(friemdGroupMember.getMemberId());
                friemdGroupMember1.setNickName(friemdGroupMember.getNickName());
                friemdGroupMember1.setUid(friemdGroupMember.getUid());
                friemdGroupMember1.setGroupsGmtCreate(friemdGroupMember.getGroupsGmtCreate());
                friemdGroupMember1.save();


            }

        }
    }
}
