/*
 * Shows one pick record passed in the launching intent under the key pickDetail. onCreate reads
 * that parcelable and, when present, showDetail copies its fields into the bound text views. No
 * request is made here, and the presenter callbacks accept data without touching the screen, so
 * all content comes from the intent.
 */
package com.brarono.ebusiness.user.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.PickDetailPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.PickHisBean;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;

public class PickDetailActivity extends TranSlucentActivity implements IObjModeView {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_dname)
    TextView tvDname;
    @BindView(R.id.tv_deliver_no)
    TextView tvDeliverNo;
    @BindView(R.id.tv_deliver_time)
    TextView tvDeliverTime;
    @BindView(R.id.tv_farmer)
    TextView tvFarmer;
    @BindView(R.id.tv_gname)
    TextView tvGname;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_recive_time)
    TextView tvReciveTime;
    @BindView(R.id.ll_recive)
    LinearLayout llRecive;
    private PickDetailPresenter presenter;
    private PickHisBean pickDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_detail_layout);
        ButterKnife.bind(this);
        presenter = new PickDetailPresenter(this);
        // A missing extra gives null, and the views then keep whatever text the layout gives them.
        pickDetail = getIntent().getParcelableExtra("pickDetail");
        commonTitleText.setText("提货详情");
        if (pickDetail!=null){
            showDetail(pickDetail);
        }
    }

    /**
     * Fills each text field except the tag from the bean. It must run after ButterKnife.bind,
     * because the view fields are null before that.
     */
    private void showDetail(PickHisBean pickDetail) {
        // Consignee and mobile share one line, joined by four spaces.
        tvName.setText(pickDetail.getConsignee() +"    "+pickDetail.getMobile());
        tvAddress.setText(pickDetail.getAddress());
        tvDeliverNo.setText(pickDetail.getPostNo());
        tvDname.setText(pickDetail.getPostName());
        tvDeliverTime.setText(pickDetail.getPostTime());
        tvFarmer.setText(pickDetail.getFarmerName());
        tvGname.setText(pickDetail.getTitle());
        tvAmount.setText(pickDetail.getNum());
        tvTime.setText(pickDetail.getApplyTime());
        tvNo.setText(pickDetail.getApplyNo());
        tvOrderNo.setText(pickDetail.getOrderDetailNo());
        // The receive row and its time are shown only when the post status equals 2; any other
        // status hides the row.
        if (pickDetail.getPostStatus() ==2) {
            llRecive.setVisibility(View.VISIBLE);
            tvReciveTime.setText(pickDetail.getReceiveTime());
        }else {
            llRecive.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound to back_img by the view binder, which calls this method without the clicked view.
     */
    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showData(ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String error) {

    }
}
