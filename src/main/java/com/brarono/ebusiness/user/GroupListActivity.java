/*
 * Team screen: a title bar above a SlidingTabLayout whose two tabs page through two GroupFragment
 * instances in a ViewPager. onCreate binds the views, builds the pages and sets the title; the
 * back image closes the screen. The IObjModeView callbacks have empty bodies.
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GroupListActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * titles[i] is the tab label for fragments[i], so both must keep the same order and length.
     */
    private String[] titles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        // Binding must precede initViewPager, which uses pager and tabs.
        ButterKnife.bind(this);
        initViewPager();
        commonTitleText.setText("我的团队");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showData(ObjModeBean data) {


    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String errMsg) {

    }

    private void initViewPager(){
        titles = new String[2];
        titles[0] = "直接（4）";
        titles[1] = "间接（10）";
        // Clearing first keeps the list at exactly two pages if this runs again.
        fragments.clear();
        fragments.add(0, new GroupFragment());
        fragments.add(1, new GroupFragment());
        // A limit of 1 keeps one page on each side alive, so with two pages both fragments stay
        // created.
        pager.setOffscreenPageLimit(1);
        // The tab layout is handed the pager, the labels, this activity and the fragments to build
        // its pages from.
        tabs.setViewPager(pager,titles,GroupListActivity.this,fragments);
    }


    private void buildQueryMap(String str) {
        Map<String, String> map = new HashMap<>();
        map.put("query_str", str);
    }


    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        // Only the back image is routed here, so other ids do nothing.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;

        }
    }
}
