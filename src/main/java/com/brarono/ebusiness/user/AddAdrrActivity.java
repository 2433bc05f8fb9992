/*
 * Screen for creating or editing a delivery address. onCreate binds the views, builds an
 * AddressEditPresenter with this activity as its view, and fills the form when the intent carries
 * an AdrrBean under "gid". The confirm button validates the inputs, then calls addAddress or
 * updateAddress depending on whether an address was passed in. The presenter answers through the
 * IObjModeView callbacks, which close the loading indicator and show the server message. isDefault
 * is the 0/1 flag sent with the request, and province, city and area keep the picker's last
 * choice.
 */
package com.brarono.ebusiness.user;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.AddressEditPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.NetworkUtils;
import com.brarono.ebusiness.util.CommonUtil;
import com.lljjcoder.citypickerview.widget.b_2;

public class AddAdrrActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_adrr)
    EditText edtAdrr;
    @BindView(R.id.txt_def)
    TextView txtDef;
    @BindView(R.id.edt_city)
    TextView edtCity;
    /**
     * Sent as the default flag; apart from this initialiser, only updateDefaultIcon changes it.
     */
    private int isDefault = 0;
    /**
     * Start position of the picker before the user has chosen; each picker selection overwrites
     * it.
     */
    private String province = "广东省";
    private String city = "深圳市";
    private String area = "全部";
    private AddressEditPresenter addressPresenter;
    /**
     * Non-null only in edit mode; whether it is set decides between the add and update requests.
     */
    private AdrrBean address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addadrr);
        ButterKnife.bind(this);
        addressPresenter = new AddressEditPresenter(this);

        commonTitleText.setText("新增地址");
        // With no extra the activity stays in add mode, with the initial title and an empty form.
        address = getIntent().getParcelableExtra("gid");
        if (address != null) {
            fillAddressFields();
            commonTitleText.setText("编辑地址");
        }
    }

    private void fillAddressFields() {
        edtName.setText(address.getConsigneeName());
        edtPhone.setText(address.getConsigneeMobile());
        edtAdrr.setText(address.getDetailAddr());
        edtAdrr.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        edtCity.setText(address.getSelectAddr());
        // Passing the opposite value makes isDefault equal addrStatus: status 0 calls
        // updateDefaultIcon(1), giving isDefault 0 and the def_no icon; any other status gives
        // isDefault 1 and the def icon.
        if (address.getAddrStatus() == 0) {
            updateDefaultIcon(1);
        } else {
            updateDefaultIcon(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (addressPresenter != null) {
            // Detaching here keeps the presenter from calling back into a destroyed activity.
            addressPresenter.detachView();
        }
    }

    @OnClick({R.id.back_img, R.id.btn_sure, R.id.edt_city, R.id.txt_def})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                CommonUtil.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.btn_sure:
                String name = edtName.getText().toString().trim();
                String mobile = edtPhone.getText().toString().trim();
                // This local shadows the address field, so the edit-mode check below must use
                // this.address.
                String address = edtAdrr.getText().toString().trim();

                // Checks run in this order, and the first one that fails shows a toast and aborts;
                // a 10-digit mobile fails the length check before the name is examined.
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtil.showShortToast(this, R.string.hint_mobile);
                    return;
                }

                if (mobile.length() != 11) {
                    CommonUtil.showShortToast(this, R.string.hint_correct_mobile);
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    CommonUtil.showToastOnce(this, "输入姓名");
                    return;
                }

                // The city row keeps its placeholder text until a picker selection replaces it.
                if (edtCity.getText().equals("请选择城市")) {
                    CommonUtil.showToastOnce(this, "请选择城市！");
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    CommonUtil.showToastOnce(this, "输入详细地址");
                    return;
                }

                CommonUtil.hideKeyboard(this);

                // Without a network the tap does nothing further: no loading indicator and no
                // message.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // The indicator stays up until one of the three callbacks below dismisses it.
                    LoadingManager.getInstance().showLoading(this);
                    if (this.address == null) {
                        // The city text sent is whatever the picker wrote, e.g. province and city
                        // joined with no separator when the area was "全部".
                        addressPresenter.addAddress(CommonUtil.findSignInfoInUse().getMemberId(), name, mobile, isDefault, edtCity.getText() + "", address);
                    } else {
                        addressPresenter.updateAddress(this.address.getAddressId(), CommonUtil.findSignInfoInUse().getMemberId(), name, mobile, isDefault, edtCity.getText() + "", address);
                    }
                }
                break;

            case R.id.edt_city:
                CommonUtil.hideKeyboard(this);
                showCityPicker();
                break;

            case R.id.txt_def:
                CommonUtil.hideKeyboard(this);
                // Passing the current value toggles it: isDefault 0 switches to the def icon and
                // isDefault 1, and a second tap returns it to 0.
                updateDefaultIcon(isDefault);
                break;
        }


    }

    // Shows the province/city/area picker, starting at the last selection
    private void showCityPicker() {
        b_2 cityPicker = new b_2.a_2(this)
                .c(18)
                .c("选择地区")
                .b("#ffffff")
                .a(0xA0000000)
                .a("#ee7528")
                .g("#ffffff")
                .h("#ffffff")
                .d(province)
                .e(city)
                .f(area)
                .b(Color.parseColor("#000000"))
                .b(false)
                .c(false)
                .d(false)
                .d(7)
                .e(10)
                .a();
        cityPicker.a();
        cityPicker.a(new b_2.b_3() {

            @Override
            public void a(String... strings) {

                // Stored so the next opening of the picker starts from this selection.
                province = strings[0];
                city = strings[1];
                area = strings[2];
                Bundle bundle = new Bundle();
                bundle.putBoolean("search_key", true);
                bundle.putString("province", strings[0]);
                bundle.putString("city", strings[1]);
                // The "全部" area is left out of the shown text, so choosing 广东省, 深圳市, 全部 displays
                // 广东省深圳市 and puts an empty area in the bundle.
                if (strings[2].equals("全部")) {
                    edtCity.setText(strings[0] + strings[1]);
                    bundle.putString("area", "");
                } else {
                    edtCity.setText(strings[0] + strings[1] + strings[2]);
                    bundle.putString("area", strings[2]);
                }


            }

        });
    }

    /**
     * Maps 0 to the def drawable with isDefault 1, and 1 to def_no with isDefault 0, so the
     * argument is the flag's value before the change.
     */
    private void updateDefaultIcon(int def) {
        Drawable drawable = null;
        if (def == 0) {
            drawable = getResources().getDrawable(R.drawable.def);
            isDefault = 1;
        } else if (def == 1) {
            drawable = getResources().getDrawable(R.drawable.def_no);
            isDefault = 0;
        }
        // setCompoundDrawables draws nothing without bounds, so they are taken from the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        txtDef.setCompoundDrawables(drawable, null, null, null);
    }


    @Override
    public void showData(ObjModeBean model) {
        LoadingManager.getInstance().dismissLoading();
        if (model != null) {
            // Code "0" is success: the message is shown and the screen closes; any other code
            // leaves the form open for correction.
            if (model.getCode().equals("0")) {
                CommonUtil.showToastOnce(this, model.getMsg());
                onBackPressed();
            } else {
                CommonUtil.showToastOnce(this, model.getMsg());
            }
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean model) {
        LoadingManager.getInstance().dismissLoading();
        if (model != null) {
            // Unlike showData, this path shows the message but never closes the screen, whatever
            // the code.
            if (model.getCode().equals("0")) {
                CommonUtil.showToastOnce(this, model.getMsg());
            } else {
                CommonUtil.showToastOnce(this, model.getMsg());
            }
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String errMsg) {
        LoadingManager.getInstance().dismissLoading();
        // The presenter's error text is shown as is, and the form stays filled for a retry.
        CommonUtil.showToastOnce(this, errMsg);
    }
}
