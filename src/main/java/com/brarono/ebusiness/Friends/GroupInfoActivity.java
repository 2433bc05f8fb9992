/*
 * Shows one chat group's details for the id passed in the launching Intent's "groupid" extra, and
 * lets the user pin it, mute it, edit it or leave it. onCreate binds the views, then initGroupInfo
 * reads the id and fills in name, owner and members, and only after that does initSettings restore
 * the two switches from the local EMContacts table, which needs the id. Blocking EMClient calls,
 * leaving the group and fetching the announcement, run on worker threads and report back through
 * handler, which updates views only if they are still bound. Each switch change is written to
 * EMContacts and then announced on EventBus.
 */
package com.brarono.ebusiness.Friends;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.brarono.ebusiness.Friends.model.EMChatMessageEvent;
import com.brarono.ebusiness.Friends.model.EMContacts;
import com.brarono.ebusiness.Friends.model.FriemdGroupMember;
import com.hyphenate.easeui.utils.Db_utils.GlideCircleTransform;
import com.brarono.ebusiness.Friends.uiadpter.MemberAdapter;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.GroupInfoPresenter;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class GroupInfoActivity extends AppCompatActivity implements IObjModeView {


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
    @BindView(R.id.groupName)
    TextView groupName;
    @BindView(R.id.groupNumber)
    TextView groupNumber;
    @BindView(R.id.groupManager)
    TextView groupManager;
    @BindView(R.id.groupmeber)
    TextView groupmeber;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.groupMembers)
    RecyclerView groupMembers;
    @BindView(R.id.groupNotifi)
    TextView groupNotifi;
    @BindView(R.id.groupTop)
    Switch groupTop;
    @BindView(R.id.groupNoBreak)
    Switch groupNoBreak;
    @BindView(R.id.groupCreateTime)
    TextView groupCreateTime;
    @BindView(R.id.groupOut)
    TextView groupOut;
    @BindView(R.id.groupNameEdite)
    LinearLayout groupNameEdite;
    @BindView(R.id.groupNumEdite)
    LinearLayout groupNumEdite;
    @BindView(R.id.groupManegerEdite)
    LinearLayout groupManegerEdite;
    @BindView(R.id.groupMemberEdite)
    RelativeLayout groupMemberEdite;
    @BindView(R.id.groupNotifiEdite)
    LinearLayout groupNotifiEdite;
    @BindView(R.id.managerHead)
    ImageView managerHead;
    /**
     * Replaced with a new adapter each time showMembers receives a non-empty list; null until
     * then.
     */
    MemberAdapter memberAdapter;
    /**群成员数据加载器*/
    GroupInfoPresenter loader;
    Unbinder unbinder;
    /**
     * Read from the Intent in initGroupInfo and used as the key for every EMClient, EMContacts and
     * intent-extra lookup below, so it must be set before initSettings runs.
     */
    String groupId;
    /**
     * Holds the rows whose uid matches the group owner; only the first row is read.
     */
    List<FriemdGroupMember> members ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        // Binding must come before initGroupInfo and initSettings, because both write to the bound
        // views at once.
        unbinder = ButterKnife.bind(this);
        initGroupInfo();
        initSettings();
    }

    /**
     * Draws the member avatars as a horizontal list. An empty list leaves whatever was shown
     * before, and a null groupMembers means the views were unbound by onDestroy before the data
     * arrived.
     */
    private void showMembers(List<FriemdGroupMember> data) {
        if (data.size() == 0 )
            return;
        if (groupMembers == null )
            return;
        memberAdapter = new MemberAdapter(this,data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        groupMembers.setLayoutManager(layoutManager);
        groupMembers.setAdapter(memberAdapter);
    }

    /**
     * Both switches are set from the stored row before their listeners are attached, so restoring
     * the saved state does not call saveContactSettings; with no stored row they keep their layout
     * defaults.
     */
    private void initSettings() {
        //获取置顶与免打扰的设置
        List<EMContacts> st = DataSupport.where("contactId = ?",groupId).find(EMContacts.class);
        if (st.size() > 0){
            groupNoBreak.setChecked(st.get(0).getNotifa());
            groupTop.setChecked(st.get(0).getTop());
        }
        //设置置顶与免打扰的监听
        groupTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each listener passes its own new value together with the other switch's current
                // state, so the stored row always gets both flags; for example, turning pin on
                // while mute is off saves top=true, nb=false.
                saveContactSettings(isChecked,groupNoBreak.isChecked());
            }
        });
        groupNoBreak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveContactSettings(groupTop.isChecked(),isChecked);
            }
        });
    }

    /**
     * Upserts the group's EMContacts row by contactId: it inserts when none exists and otherwise
     * updates the first match. The username is refreshed only when EMClient knows the group
     * locally.
     */
    @SuppressLint("LongLogTag")
    private void saveContactSettings(boolean top, boolean nb) {
        EMGroup ms = EMClient.getInstance().groupManager().getGroup(groupId);
        EMContacts contacts = new EMContacts();
        List<EMContacts> st = DataSupport.where("contactId = ?",groupId).find(EMContacts.class);
        Log.d("环信联系人数据库中的数据:","获取的数据条数：" + st.size() + "查询数据库：" +st.size());
        if (st.size() == 0){
            contacts.setContactId(groupId);
            contacts.setNotifa(nb);
            contacts.setTop(top);
            if(ms != null)
                contacts.setUsername(ms.getGroupName());
            boolean result = contacts.save();
            Log.d("环信联系人数据库中的数据:","获取的数据条数：" + st.size() + "是否成功"  + result);
        }
        else {
            EMContacts emContacts = st.get(0);
            emContacts.setNotifa(nb);
            emContacts.setTop(top);
            emContacts.setContactId(groupId);
            if (ms != null)
                emContacts.setUsername(ms.getGroupName());
            emContacts.save();
        }
        /**群设置保存好之后，发送置顶事件*/
        EMChatMessageEvent chatMessageEvent = new EMChatMessageEvent("置顶");
        // Posted on every change, including the mute switch, so subscribers reload both flags from
        // the table rather than trusting the event.
        EventBus.getDefault().post(chatMessageEvent);
    }

    /**
     * groupTop and groupNoBreak are in this list but reach the default branch, so for them the
     * click does nothing; their state is saved by the checked-change listeners instead.
     */
    @OnClick({R.id.back_img,R.id.groupManegerEdite,R.id.groupNameEdite,R.id.groupTop,R.id.groupNoBreak,R.id.groupNotifiEdite,R.id.groupOut,R.id.groupMemberEdite})
    void groupinfonclick(View view){
        // Looked up on every click, even for back; both may be null when the group isn't cached or
        // no sign-in is active, and each branch checks for that.
        EMGroup ms = EMClient.getInstance().groupManager().getGroup(groupId);
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        switch (view.getId()){
            case R.id.back_img:
                this.finish();
                break;
            case R.id.groupNameEdite:
                if(signInfo == null) {
                    break;
                }
                // Only the owner or a listed admin opens the name editor; anyone else's click does
                // nothing.
                if(ms != null && (ms.getAdminList().contains(signInfo.getUid()) || ms.getOwner().equals(signInfo.getUid()))) {
                    Intent LOGINintent = new Intent(this, EditeGroupNameActivity.class).putExtra("groupid",groupId);
                    this.startActivity(LOGINintent);
                }
                break;
            case R.id.groupNotifiEdite:
                if (ms != null){
                    List<String> admins = ms.getAdminList();
                    SignInfo sign = CommonUtil.findSignInfoInUse();
                    if(sign == null) {
                        break;
                    }
                    // With a non-empty admin list, only admins get the editor and everyone else,
                    // the owner included, gets no response. With an empty list, the owner gets the
                    // editor and others get the read-only ShowNotifiActivity.
                    if (admins.size() > 0){
                        if (admins.contains(sign.getUid())){
                            Intent intent = new Intent(this,EditeNotifiActivity.class).putExtra("groupid",groupId);
                            this.startActivity(intent);
                        }
                    }else {
                        if (ms.getOwner().equals(sign.getUid())){
                            Intent intent = new Intent(this,EditeNotifiActivity.class).putExtra("groupid",groupId);
                            this.startActivity(intent);
                        }else {
                            Intent intent = new Intent(this,ShowNotifiActivity.class).putExtra("groupid",groupId);
                            this.startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.groupOut://退出群聊
                // leaveGroup blocks on the network, so it runs off the main thread and reports the
                // outcome as code 0 or 1 through handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMClient.getInstance().groupManager().leaveGroup(groupId);
                            handler.sendEmptyMessage(0);
                        } catch (HyphenateException e) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = e.getMessage();
                            handler.sendMessage(msg);
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.groupMemberEdite:
                // Opens the member list with no permission check, unlike the name and notice
                // branches.
                Intent GLintent = new Intent(this,MemberActivity.class).putExtra("groupid",groupId);
                this.startActivity(GLintent);
                break;
            default:
                break;
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views. Codes: 0 means leave succeeded, 1 means leave failed with the error text in obj, 3
     * and 4 carry announcement text from onResume and initGroupInfo.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){//退出成功
                // The local pin and mute row is deleted only after leaving succeeds; result code
                // 666 tells the caller this group is gone.
                DataSupport.deleteAll(EMContacts.class,"contactId = ?",groupId);
                GroupInfoActivity.this.setResult(666);
                GroupInfoActivity.this.finish();
                CommonUtil.showToastOnce(getApplicationContext(),"退出成功");
            }else if(msg.what == 1 ){
                CommonUtil.showToastOnce(getApplicationContext(),"退出失败：" +msg.obj.toString());
            }else if(msg.what == 2){

            }else if (msg.what == 3){
                // The fetch can return after onDestroy has unbound the views, so the null check
                // skips the update then. Code 4 is guarded the same way.
                if (groupNotifi != null)
                    groupNotifi.setText((String) msg.obj);
            }else if (msg.what == 4){
                // Same guard as code 3, for the announcement fetched in initGroupInfo.
                if (groupNotifi != null)
                    groupNotifi.setText((String) msg.obj);
            }
        }
    };

    /**
     * Sets groupId first because everything after it, including initSettings called next from
     * onCreate, keys on it. Member data arrives later through showData, the IObjModeView callback.
     */
    private void initGroupInfo() {
        loader = new GroupInfoPresenter(this);
        groupId = getIntent().getStringExtra("groupid");
        Map<String,String> map = new HashMap<>();
        map.put("groupid",groupId);
        loader.loadGroupMembers(map);
        EMGroup ms = EMClient.getInstance().groupManager().getGroup(groupId);
        if (ms != null) {
            commonTitleText.setText(ms.getGroupName());
            groupName.setText(ms.getGroupName());
            // The raw owner id is shown first and replaced by the nickname only if a matching
            // FriemdGroupMember row exists; otherwise create time and avatar stay unset.
            groupManager.setText(ms.getOwner());
            //获取到群主的昵称
            members = DataSupport.where("uid = ?",ms.getOwner().toUpperCase()).find(FriemdGroupMember.class);
            if (members.size() != 0){
                groupManager.setText(members.get(0).getNickName());
                groupCreateTime.setText(members.get(0).getGroupsGmtCreate());
                Glide.with(this).load(ImageUrlHelper.getFullUrl(members.get(0).getHeadPic())).transform(new GlideCircleTransform(this)).into(managerHead);
            }
        }
        // The id itself is shown as the group number, and this is done even when the group isn't
        // cached locally.
        groupNumber.setText(groupId);
        // On first launch this fetch and onResume's fetch both run, so the announcement may be set
        // twice, by whichever of codes 4 and 3 arrives last.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String aither = EMClient.getInstance().groupManager().fetchGroupAnnouncement(groupId);
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = aither;
                    handler.sendMessage(msg);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除视图绑定
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume so an announcement edited in EditeNotifiActivity shows on
        // return.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String aither = EMClient.getInstance().groupManager().fetchGroupAnnouncement(groupId);
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = aither;
                    handler.sendMessage(msg);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        EMGroup ms = EMClient.getInstance().groupManager().getGroup(groupId);
        if (ms != null) {
            // A rename made in EditeGroupNameActivity shows up here, and the stored username is
            // updated to match; the title text is not refreshed.
            groupName.setText(ms.getGroupName());
            //获取环信联系人数据
            List<EMContacts> st = DataSupport.where("contactId = ?",groupId).find(EMContacts.class);
            if ( st.size() > 0){
                EMContacts emContacts = st.get(0);
                emContacts.setUsername(ms.getGroupName());//修改群聊名称之后刷新数据库中对应的群聊名称
                emContacts.save();
            }
        }
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        // Only a response whose code is the string "0" is shown; any other code or a null bean
        // leaves the member list as it was.
        if (objModeBean != null){
            if (objModeBean.getCode().equals("0")){
                List<FriemdGroupMember> fs = new ArrayList<>();
                // The data is cast without checking its type, so the presenter must deliver a List
                // of FriemdGroupMember.
                fs = (List<FriemdGroupMember>) objModeBean.getData();
                Log.d("成员showdate：",objModeBean.getData().toString());
                showMembers(fs);
            }
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {

    }


}
