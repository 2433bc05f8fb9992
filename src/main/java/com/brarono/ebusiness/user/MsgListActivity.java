/*
 * 消息界面：onCreate 绑定控件，设置标题，并配置关闭了下拉刷新和加载更多的 SuperRecyclerView。随后先显示空布局，再向 MsgListPresenter
 * 请求当前使用中的登录记录的消息。presenter 通过 showData 返回结果，把非空的 MsgBean 列表交给 adapter，并由 updateEmptyView
 * 在列表和空布局之间切换。只有返回按钮响应点击，刷新、加载更多和条目点击回调都为空。
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.MsgListPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.MsgBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.uiadpter.MsgAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.widget.RecyclerViewPager;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */

public class MsgListActivity extends TranSlucentActivity implements IObjModeView, d_2.d_3, SuperRecyclerView.b_2 {


    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;//消息列表

    @BindView(R.id.vp_pager)
    RecyclerViewPager vpPager;
    @BindView(R.id.fly_layout)
    FrameLayout flyLayout;
    @BindView(R.id.view_bg)
    View viewBg;

    /**
     * 在 initRecyclerView 之前创建，因为 loadMessages 会用到它。
     */
    private MsgListPresenter presenter;
    private MsgAdapter adapter;
    private List<MsgBean> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msglist);//加载布局
        ButterKnife.bind(this);//绑定控件
        // 必须在 initRecyclerView 之前赋值，因为 initRecyclerView 最后会调用 loadMessages。
        presenter = new MsgListPresenter(this);

        initRecyclerView();
        commonTitleText.setText(getString(R.string.msg));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("MsgListActivity", "MsgListActivity onResume ");
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//纵向
        rcyView.setLayoutManager(manager);
        // 刷新和加载更多都已关闭，所以 onRefresh 和 onLoadMore 保持为空也不影响使用。
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        // adapter 创建时数据为 null，数据只从 showData 传入。
        adapter = new MsgAdapter(this, null);
        adapter.a(this);
        rcyView.setAdapter(adapter);

        // 数据返回前先显示空布局。
        updateEmptyView();
        loadMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showData(ObjModeBean obj) {
        // 无论结果如何，都先结束刷新和加载更多状态并关闭加载提示。
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        LoadingManager.getInstance().dismissLoading();
        // code 不为 "0" 时列表不变，但仍会更新空布局的显示。
        if (obj.getCode().equals("0")) {
            if (obj.getData() != null) {
                // 未经检查地转换为 List<MsgBean>，所以 data 必须是该类型的列表。
                List<MsgBean> tmpMsgBeans = (List<MsgBean>) obj.getData();
                if (tmpMsgBeans != null && tmpMsgBeans.size() != 0) {
                    adapter.a.addAll(tmpMsgBeans);
                    adapter.f();//刷新列表
                }
            }
        }
        // 在每个分支之后执行，保证列表与空布局的显示和当前数据一致。
        updateEmptyView();
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {

    }

    private void loadMessages() {
        LoadingManager.getInstance().showLoading(this);
        // 前提是存在使用中的记录，因为这里直接读取它的 memberId，没有判空。
        SignInfo infoInUse = CommonUtil.findSignInfoInUse();
        presenter.loadMsgList(infoInUse.getMemberId());
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, Object mData, int m) {

    }

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 唯一处理的点击，行为与系统返回键相同。
            case R.id.back_img://返回按钮
                onBackPressed();
                break;
        }
    }

    private void updateEmptyView() {
        // adapter 为 null 时按空处理，显示空布局。
        if (adapter != null && adapter.a.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }


}
