/*
 * Shows the members of one chat group, fetched through MemberPresenter for the group id passed in
 * the intent, and lets the group owner manage them. showData takes a successful reply, saves each
 * member into the local LitePal database, then showMembers sorts owner, admins and others and
 * hands that list to the adapter. A long press by the owner opens a menu whose three actions call
 * the Hyphenate group manager on a new thread and report back through handler, which toasts the
 * outcome on the main thread. A successful removal asks the presenter for the list again, so
 * showData and showMembers run once more. Menu positions index the members field, so it must hold
 * the list the adapter shows.
 */
package com.brarono.ebusiness.Friends;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.brarono.ebusiness.Friends.model.FriemdGroupMember;
import com.brarono.ebusiness.Friends.uiadpter.MemberInfoAdapt;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.MemberPresenter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.CommonUtil;
import com.mylhyl.circledialog.a.a_2;
import com.mylhyl.circledialog.a.b_2;
import com.mylhyl.circledialog.a.d_2;
import com.mylhyl.circledialog.a.g;
import com.mylhyl.circledialog.c_2;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.TitleParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class MemberActivity extends AppCompatActivity implements IObjModeView {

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
    @BindView(R.id.recycleviewmember)
    RecyclerView recycleviewmember;

    MemberPresenter memberPresenter;
    List<FriemdGroupMember> members;
    MemberInfoAdapt memberAdapter;

    Unbinder unbinder;
    /**
     * Read from the "groupid" intent extra in onCreate; every presenter request and group-manager
     * call in this class uses it.
     */
    String groupId;
    /**
     * False until the first showMembers call adds the divider, then true for the life of the
     * activity.
     */
    private boolean dividerAdded;


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may show toasts. The worker threads send one what code per outcome: 0 admin added, 6
     * admin removed, 1 blocked, 2 removed, and 3, 4 and 5 for failures of the admin toggle,
     * blocking and removal, each carrying the exception message in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 0) {
                CommonUtil.showToastOnce(getApplicationContext(), "已设为管理");
            } else if (message.what == 1) {
                CommonUtil.showToastOnce(getApplicationContext(), "已拉黑");
            } else if (message.what == 2) {
                // After a removal the list is requested again with the same single-key map as
                // onCreate, so showData can redraw it.
                Map<String,String> map = new HashMap<>();
                map.put("groupid",groupId);
                memberPresenter.loadGroupMembers(map);
                CommonUtil.showToastOnce(getApplicationContext(), "已删除");
            } else if (message.what == 3) {
                CommonUtil.showToastOnce(getApplicationContext(), "操作失败，原因：" + message.obj.toString());
            } else if (message.what == 4) {
                CommonUtil.showToastOnce(getApplicationContext(), "拉黑失败，原因：" + message.obj.toString());
            } else if (message.what == 5) {
                CommonUtil.showToastOnce(getApplicationContext(), "删除失败，原因：" + message.obj.toString());
            } else if (message.what == 6) {
                CommonUtil.showToastOnce(getApplicationContext(), "解除管理员成功");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        // Binding has to follow setContentView, since the generated binder looks each field up by
        // id and throws on a missing view.
        unbinder = ButterKnife.bind(this);
        // The back image is hidden and the back text shown instead; tapping the text closes the
        // activity.
        backImg.setVisibility(View.GONE);
        backTxt.setVisibility(View.VISIBLE);
        backTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra gives null when the extra is absent, and that value goes into the request
        // map as it is.
        groupId = getIntent().getStringExtra("groupid");
        Map<String,String> map = new HashMap<>();
        map.put("groupid",groupId);
        // The presenter gets this activity as its IObjModeView; showData below handles the member
        // reply.
        memberPresenter = new MemberPresenter(this);
        memberPresenter.loadGroupMembers(map);
    }

    /**
     * The members parameter shadows the field; the sorted copy built here is what the adapter
     * shows, and the field then holds it, so the long-press menu acts on the member pressed.
     */
    private void showMembers(List<FriemdGroupMember> members) {
        // The group is looked up through the Hyphenate group manager by id; when it is null the
        // activity closes and no list is drawn.
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        commonTitleText.setText("群成员");
        if (group==null){
            finish();
        }else {
            // Order: owner first, then admins, then the remaining members
            List<String> emAdminList = group.getAdminList();
            List<FriemdGroupMember> friemdGroupMembers = new ArrayList<>();
            List<FriemdGroupMember> friemdGroupAdmins = new ArrayList<>();
            List<FriemdGroupMember> friemdGroupOwners = new ArrayList<>();
            for (FriemdGroupMember friemdGroupMember : members){
                // A uid equal to the owner goes to owners even if it also appears in the admin
                // list, so each member lands in exactly one bucket.
                if (group.getOwner().equals(friemdGroupMember.getUid())){
                    friemdGroupOwners.add(friemdGroupMember);
                }else if (emAdminList.contains(friemdGroupMember.getUid())){
                    friemdGroupAdmins.add(friemdGroupMember);
                }else {
                    friemdGroupMembers.add(friemdGroupMember);
                }
            }
            // With owners at the front, a list of two or more takes the admins right after the
            // owners. For example, with 1 owner, 2 admins and 3 others, the order is owner, admin,
            // admin, then the 3 others.
            friemdGroupMembers.addAll(0,friemdGroupOwners);
            // In every case the admins end up directly after the owners: the only case that skips
            // the insert is fewer than two entries with no admins, where the insert would add
            // nothing.
            if (friemdGroupMembers.size()>=2){
                friemdGroupMembers.addAll(friemdGroupOwners.size(),friemdGroupAdmins);
            }else {
                if (friemdGroupAdmins.size()!=0){
                    friemdGroupMembers.addAll(friemdGroupOwners.size(),friemdGroupAdmins);
                }
            }
            this.members = friemdGroupMembers;
            memberAdapter = new MemberInfoAdapt(this, friemdGroupMembers,emAdminList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // A new layout manager and adapter are set on each call, replacing those from the
            // previous load.
            recycleviewmember.setLayoutManager(linearLayoutManager);
            recycleviewmember.setAdapter(memberAdapter);
            // The list is rebuilt on every reload, but the divider decoration is added on the
            // first load only.
            if (!dividerAdded) {
                recycleviewmember.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
                dividerAdded = true;
            }
            memberAdapter.setOnItemLongClickListener(new MemberInfoAdapt.ItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int position) {
                    // The group is fetched again at press time, so ownership is checked against
                    // the group as it is then, not as it was when the list was drawn; a null group
                    // opens no menu.
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
                    // Only the group owner may manage members
                    if (group != null && CommonUtil.findSignInfoInUse().getUid().equals(group.getOwner()))
                        showMemberMenu(view,position);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every bound view field; this must be the only unbind, since a second one throws.
        unbinder.unbind();
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        // Only a non-null reply whose code is "0" is handled; any other reply leaves the shown
        // list unchanged.
        if (objModeBean!=null && objModeBean.getCode().equals("0")){
            members = new ArrayList<>();
            // The reply's data is taken as the member list; it is stored locally before
            // showMembers builds the sorted copy that the adapter shows.
            members =  (List<FriemdGroupMember>) objModeBean.getData();
            saveMembers(members);
            Log.d("成员showdate：",objModeBean.getData().toString());
            showMembers(members);
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {

    }

    /**
     * position indexes the members field, which matches the adapter order because showMembers
     * stores the sorted list there. The first title reads as removing admin status when the
     * pressed uid is in the admin list when the menu opens, and as adding it otherwise; the action
     * checks the list again when it runs.
     */
    private void showMemberMenu(View v,final int position) {
        String[] titles = {"添加为管理员", "拉黑", "删除"};
        EMGroup emGroup =  EMClient.getInstance().groupManager().getGroup(groupId);
        if (emGroup!=null){
            List<String> adminList = emGroup.getAdminList();
            if (adminList!=null){
                if (adminList.size()>0 && adminList.contains(members.get(position).getUid())){
                    titles = new String[]{"解除管理员", "拉黑", "删除"};
                }
            }
        }
        // The item listener below gets the tapped title's index as which, from 0 to 2, in the
        // order of titles.
        new c_2.a_2(this)
                .a(new b_2() {
                    @Override
                    public void a(DialogParams params) {
                    }
                })
                .a("成员管理")
                .c(Color.BLUE)
                .a(titles, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                        // Index 0 toggles admin status: the worker re-reads the admin list and
                        // removes the member if listed, otherwise adds them, so the result follows
                        // the group state at run time rather than the title that was shown.
                        if (which == 0) {
                            // Each action runs the group-manager call on its own new thread, off
                            // the main thread, and only posts messages back to handler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        EMGroup emGroup =  EMClient.getInstance().groupManager().getGroup(groupId);
                                        if (emGroup!=null){
                                            List<String> adminList = emGroup.getAdminList();
                                            if (adminList!=null){
                                                // Example: with admins [u1, u2], pressing u2 calls
                                                // removeGroupAdmin and sends 6, while pressing u3
                                                // calls addGroupAdmin and sends 0. A null group or a
                                                // null admin list also leads to addGroupAdmin.
                                                if (adminList.size()>0 && adminList.contains(members.get(position).getUid())){
                                                    EMClient.getInstance().groupManager().removeGroupAdmin(groupId, members.get(position).getUid());
                                                    handler.sendEmptyMessage(6);
                                                }else {
                                                    EMClient.getInstance().groupManager().addGroupAdmin(groupId, members.get(position).getUid());
                                                    handler.sendEmptyMessage(0);
                                                }
                                            }else {
                                                EMClient.getInstance().groupManager().addGroupAdmin(groupId, members.get(position).getUid());
                                                handler.sendEmptyMessage(0);
                                            }
                                        }else {
                                            EMClient.getInstance().groupManager().addGroupAdmin(groupId, members.get(position).getUid());
                                            handler.sendEmptyMessage(0);
                                        }
                                    } catch (final HyphenateException e) {
                                        Message message = new Message();
                                        message.what = 3;
                                        message.obj = e.getMessage();
                                        handler.sendMessage(message);
                                        e.printStackTrace();
                                    }
                                }
                            }).start();

                        } else if (which == 1) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Blocking sends code 1 on success, or code 4 with the
                                        // exception message.
                                        EMClient.getInstance().groupManager().blockUser(groupId, members.get(position).getUid());
                                        handler.sendEmptyMessage(1);
                                    } catch (HyphenateException e) {
                                        Message message = new Message();
                                        message.what = 4;
                                        message.obj = e.getMessage();
                                        handler.sendMessage(message);
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } else if (which == 2) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Removal sends code 2, which makes the handler reload the
                                        // list, or code 5 with the exception message.
                                        EMClient.getInstance().groupManager().removeUserFromGroup(groupId, members.get(position).getUid());
                                        handler.sendEmptyMessage(2);
                                    } catch (HyphenateException e) {
                                        Message message = new Message();
                                        message.what = 5;
                                        message.obj = e.getMessage();
                                        handler.sendMessage(message);
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }
                }).a(new g() {
            @Override
            public void a(TitleParams params) {
                params.d = Color.BLACK;//设置标题字体颜色
                params.c = 60;//设置标题字体的大小
            }
        }).a(new d_2() {
            @Override
            public void a(ItemsParams params) {
                params.e = Color.BLACK;//设置条目字体颜色
                params.f = 40;//设置条目字体大小
            }
        }).b("取消", null)
                .b(new a_2() {
                    @Override
                    public void a(ButtonParams params) {
                        params.b = Color.parseColor("#ff3939");//设置文字颜色
                        params.c = 40;//设置文字大小
                    }
                }).a(new d_2() {
            @Override
            public void a(ItemsParams params) {
                params.e = Color.BLACK;//设置条目字体颜色
                params.f = 40;//设置条目字体大小
            }
        }).b();
    }

    /**
     * LongLogTag is suppressed because the log tags below are longer than Android's 23-character
     * tag limit. Upserts each member by uid with one where query per member: when no row matches,
     * the member is inserted; otherwise its fields are copied onto the first matching row, and
     * saving that already stored row updates it. An empty list touches nothing.
     */
    @SuppressLint("LongLogTag")
    private void saveMembers(List<FriemdGroupMember> members) {
        for (FriemdGroupMember member : members) {
            List<FriemdGroupMember> friemdGroupMembers = DataSupport.where("uid = ?", member.getUid()).find(FriemdGroupMember.class);
            Log.d("环信FriemdGroupMember数据库中的数据:","获取的数据条数："+members.size()+"查询数据库："+friemdGroupMembers.size());
            if (friemdGroupMembers.size() == 0) {
                // save reports whether the insert succeeded, and that result is only logged.
                boolean b = member.save();
                Log.d("环信FriemdGroupMember数据库中的数据:","获取的数据条数："+members.size()+"是否成功"+b);
            } else {
                // When several rows share the uid, only the first is updated; setUid writes back
                // the same uid the row was found by.
                FriemdGroupMember friemdGroupMemberss = friemdGroupMembers.get(0);
                friemdGroupMemberss.setHeadPic(member.getHeadPic());
                friemdGroupMemberss.setMemberId(member.getMemberId());
                friemdGroupMemberss.setNickName(member.getNickName());
                friemdGroupMemberss.setUid(member.getUid());
                friemdGroupMemberss.setGroupsGmtCreate(member.getGroupsGmtCreate());
                friemdGroupMemberss.save();
            }
        }
    }
}
