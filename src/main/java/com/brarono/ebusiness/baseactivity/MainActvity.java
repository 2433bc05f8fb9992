/*
 * Two lists built side by side feed the tab layout: one holds the tab entries and the other the
 * fragments shown in fl_content. Badges are found by matching tab titles, so showBadge works only
 * after setupTabs has filled the list. Two listeners refresh the badges, a broadcast receiver for
 * the cart and EventBus subscribers for messages. Both are registered in onCreate and removed in
 * onDestroy. The subscribers run on the main thread and recount from local LitePal rows.
 */
package com.brarono.ebusiness.baseactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarono.ebusiness.Friends.MessageFagment;
import com.brarono.ebusiness.Friends.model.EMChatMessageEvent;
import com.brarono.ebusiness.Friends.model.EMContacts;
import com.brarono.ebusiness.Friends.model.UnreadMessage;
import com.brarono.ebusiness.MyAppIntro;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.ClearNotRead;
import com.brarono.ebusiness.farm.FarmListFragment;
import com.brarono.ebusiness.farm.HelpPoorFragment;
import com.brarono.ebusiness.onsale.OnSaleFragment;
import com.brarono.ebusiness.presale.HomeFragment;
import com.brarono.ebusiness.shoppingcart.ShoppingcartFragment;
import com.brarono.ebusiness.user.UserFragment;
import com.brarono.ebusiness.util.PreferenceUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import java.util.ArrayList;

/**
 * 主界面：底部页签切换应用的主要界面，按应用的顺序：预售首页、现售、农场、扶贫、购物车、消息、我的。
 * 页签用 FragmentTransaction 的 show()/hide() 切换，所以片段切回来时不走 onResume，而是 onHiddenChanged；
 * gettablelayout().setCurrentTab(i) 切到第 i 个页签。
 * 页签在 setupTabs() 里各占一行。
 * 购物车页签的角标是粘性广播 "car" 的 num，消息页签的角标是各会话未读数之和。
 * 首次启动（first_launch 还不是 false）先打开引导页，引导页最后去选推荐区县，之后回到这里。
 */
public class MainActvity extends TranSlucentActivity {

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;

    /**
     * tabs and fragments are index-aligned. addTab is the only place that adds to them, and it
     * adds to both together.
     */
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * num defaults to 0 when absent, so a broadcast without it hides the cart badge.
     */
    private final BroadcastReceiver cartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBadge(R.string.tab_cart, intent.getIntExtra("num", 0));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setupTabs();
        // The lists are handed over only after setupTabs has filled them.
        tablayout.setTabData(tabs, this, R.id.fl_content, fragments);
        registerReceiver(cartReceiver, new IntentFilter("car"));
        EventBus.getDefault().register(this);
        // The first message badge is computed after the tabs exist, because showBadge searches the
        // tabs by title.
        showBadge(R.string.tab_message, unreadCount());

        // The flag defaults to true, so the intro opens on every start until something stores
        // false.
        if (PreferenceUtil.getBoolean(this, "first_launch", true)) {
            startActivity(new Intent(this, MyAppIntro.class));
        }
    }

    /**
     * 页签按应用的顺序各占一行。
     */
    private void setupTabs() {
        addTab(R.string.tab_presale, HomeFragment.getInstance());
        addTab(R.string.tab_onsale, OnSaleFragment.getInstance());
        addTab(R.string.tab_farm, new FarmListFragment());
        addTab(R.string.tab_helppoor, new HelpPoorFragment());
        addTab(R.string.tab_cart, ShoppingcartFragment.getInstance());
        addTab(R.string.tab_message, new MessageFagment());
        addTab(R.string.tab_user, UserFragment.newInstance());
    }

    /**
     * Only the title's resource id is kept, and it is resolved each time getTabTitle is called.
     * Every tab shares the same pair of icons.
     */
    private void addTab(final int title, Fragment fragment) {
        tabs.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return getString(title);
            }

            @Override
            public int getTabSelectedIcon() {
                return R.drawable.tab_icon_selected;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.drawable.tab_icon_normal;
            }
        });
        fragments.add(fragment);
    }

    public CommonTabLayout gettablelayout() {
        return tablayout;
    }

    /** 标题为 title 的页签（已加入时）显示数目 num，0 时不显示 */
    private void showBadge(int title, int num) {
        // The tab is found by comparing resolved titles, one comparison per tab. With the order in
        // setupTabs, tab_cart is index 4, so num 3 calls showMsg(4, 3). A title that is not in the
        // list changes nothing.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getTabTitle().equals(getString(title))) {
                if (num > 0) {
                    tablayout.showMsg(i, num);
                } else {
                    tablayout.hideMsg(i);
                }
            }
        }
    }

    /** 会话列表（EMContacts）里各会话的未读数之和 */
    private int unreadCount() {
        int count = 0;
        // LitePal's findAll reads every row on the main thread and does one conversation lookup
        // per row. A row without a conversation adds nothing, so rows with 2, none and 3 unread
        // give 5.
        for (EMContacts contact : DataSupport.findAll(EMContacts.class)) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(contact.getContactId());
            if (conversation != null) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMessage(UnreadMessage message) {
        showBadge(R.string.tab_message, unreadCount());
    }

    /** 会话列表存好新消息后（新会话此时才有 EMContacts 行）重算未读数 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationSaved(EMChatMessageEvent event) {
        showBadge(R.string.tab_message, unreadCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearNotRead(ClearNotRead clearNotRead) {
        if (clearNotRead.getClear()) {
            // When the clear flag is set, the badge is hidden without a recount. A false flag
            // leaves it as it was.
            showBadge(R.string.tab_message, 0);
        }
    }

    /** 登录或退出后（"login_out"）重算未读数 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(Bundle bundle) {
        // Only a bundle carrying login_out = true triggers a recount.
        if (bundle.getBoolean("login_out")) {
            showBadge(R.string.tab_message, unreadCount());
        }
    }

    @Override
    protected void onDestroy() {
        // Both registrations from onCreate are undone before super.onDestroy.
        unregisterReceiver(cartReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
