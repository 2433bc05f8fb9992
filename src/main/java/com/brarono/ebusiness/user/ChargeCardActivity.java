/*
 * Charges a card by the number typed in. The commit button sends the signed-in member's id and the
 * trimmed card number to CardChargePresenter, or opens LoginActivity when no SignInfo is in use.
 * The presenter reports back through the IObjModeView callbacks. A non-null result shows a success
 * toast and closes the screen, and failure code 1 shows the server message.
 */
package com.brarono.ebusiness.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.CardChargePresenter;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;

public class ChargeCardActivity extends AppCompatActivity implements IObjModeView {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.back_txt)
    TextView backTxt;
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
    @BindView(R.id.editextcardnumber)
    EditText editextcardnumber;
    @BindView(R.id.commit)
    Button commit;
    /**
     * Created in initView and used on every commit click.
     */
    CardChargePresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_card);
        ButterKnife.bind(this);
        commonTitleText.setText("暖心卡充值");
        // Runs after the title is set above, so the title set inside initView is the one that
        // shows.
        initView();
    }

    @OnClick({R.id.back_txt, R.id.commit})
    void onclick(View view){
        switch (view.getId()){
            case R.id.back_txt:
                onBackPressed();
                break;
            case R.id.commit:
                SignInfo info = CommonUtil.findSignInfoInUse();
                if (info != null) {
                    // The trimmed text must be non-empty. Spaces alone count as empty and show the
                    // prompt toast instead of sending a request.
                    if(!TextUtils.isEmpty(editextcardnumber.getText().toString().trim())){
                        presenter.cardCharge(info.getMemberId(), editextcardnumber.getText().toString().trim());
                    }else{
                        CommonUtil.showToastOnce(this, "请输入充值卡号");
                    }

                } else {
                    // Without a signed-in user no request is made. The login screen opens on top
                    // of this one instead.
                    startActivity(new Intent(ChargeCardActivity.this, LoginActivity.class));
                }

                break;
        }
    }


    private void initView(){
        presenter = new CardChargePresenter(this);
        // Hides the back image and shows the back text, which is the view bound to the back
        // action.
        backImg.setVisibility(View.GONE);
        backTxt.setVisibility(View.VISIBLE);
        commonTitleText.setText("卡充值");


    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        if(objModeBean!=null){
            // The toast uses the application context, which outlives this activity once finish
            // closes it on the next line.
            CommonUtil.showToastOnce(getApplicationContext(), "充值成功");
            finish();

        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Only code 1 gives feedback, with msg appended to the fixed prefix. Other codes produce
        // no message.
        if(code==1){
            CommonUtil.showToastOnce(ChargeCardActivity.this, "充值失败"+msg);
        }

    }
}
