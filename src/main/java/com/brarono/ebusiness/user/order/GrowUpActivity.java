/*
 * Shows the growth record for one ordered good. onCreate reads the order, good and farm extras
 * from the intent and places a RecordFragment in fr_content on first creation. It then asks the
 * presenter for the good's number data by order id. The presenter's answer arrives through the
 * IObjModeView callbacks: showData fills or hides the two number rows, and a failure shows a
 * toast. Either outcome closes the loading dialog that the request opened.
 */
package com.brarono.ebusiness.user.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.GrowUpPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.GoodNosInfo;
import com.brarono.ebusiness.detail.RecordFragment;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class GrowUpActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.fr_content)
    FrameLayout frContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_nos)
    TextView tvNos;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_nos)
    LinearLayout llNos;
    /**
     * Created in onCreate after the views are bound and detached in onDestroy; it reports back
     * through this activity's IObjModeView methods.
     */
    private GrowUpPresenter presenter;
    /**
     * Taken from the "order_id" extra and is null when the intent lacks it; it is the only
     * parameter of the number request.
     */
    private String orderId;
    private String goodId;
    private String farmName;
    private String farmLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grow_up_activity);
        ButterKnife.bind(this);
        presenter = new GrowUpPresenter(this);
        orderId = getIntent().getStringExtra("order_id");
        goodId = getIntent().getStringExtra("good_id");
        farmName = getIntent().getStringExtra("farm_name");
        farmLogo = getIntent().getStringExtra("farm_logo");
        commonTitleText.setText("成长记录");
        // A re-created activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Without a back stack entry, a back press leaves the activity rather than removing
            // the fragment first.
            FragmentTransaction transaction = fragmentManager.beginTransaction().disallowAddToBackStack();
            transaction.add(R.id.fr_content, RecordFragment.newInstance(goodId, farmName, farmLogo));
            // Allowing state loss stops the commit from throwing if the state has already been
            // saved.
            transaction.commitAllowingStateLoss();
        }
        // The request is sent on every creation, including a re-created activity, and always with
        // the loading dialog.
        loadGrowthInfo(true);
    }

    /**
     * Whatever showDialog is, the loading is dismissed only in showData or
     * loadDataFailureWithCode, so one of them must follow each request.
     */
    private void loadGrowthInfo(boolean showDialog) {
        if (showDialog)
            LoadingManager.getInstance()
                    .showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        presenter.loadGoodNos(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }


    @Override
    public void showData(ObjModeBean obj) {
        LoadingManager.getInstance()
                .dismissLoading();
        // The cast assumes this presenter always delivers GoodNosInfo; any other payload throws
        // ClassCastException.
        GoodNosInfo nosInfos = (GoodNosInfo) obj.getData();
        if (nosInfos != null) {
            llNos.setVisibility(View.VISIBLE);
            llNum.setVisibility(View.VISIBLE);
            tvNum.setText(nosInfos.getGoodsNum());
            // A null list number is shown as an empty string.
            tvNos.setText(nosInfos.getListNo() == null ? "" : nosInfos.getListNo());
        } else {
            // With no data, both rows are hidden, so stale numbers are not left visible.
            llNos.setVisibility(View.GONE);
            llNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataOKWithCode(int type, ObjModeBean obj) {
    }

    @Override
    public void loadDataFailureWithCode(int type, String error) {
        LoadingManager.getInstance()
                .dismissLoading();
        // The toast goes through showToastOnce, and the loading is dismissed first so the error is
        // not shown behind the dialog.
        CommonUtil.showToastOnce(this, error);
    }

    /**
     * Joins names with "、" between items and none after the last, e.g. {"a","b","c"} gives
     * "a、b、c"; an empty array gives "", and a null array throws.
     */
    private String joinNames(String[] names) {
        StringBuffer sb = new StringBuffer();
        int len = names.length;
        for (int i = 0; i < len; i++) {
            sb.append(names[i]);
            if (i != len - 1)
                sb.append("、");
        }
        return sb.toString();
    }
}
