/*
 * Shows and edits the signed-in user's profile: a masked phone number, an editable nickname and
 * the head picture, with every other profile row hidden. onCreate binds views, creates the
 * presenter and fills the screen from the stored SignInfo. Tapping the head row opens a popup; the
 * camera or album choice checks its permission, starts another activity, and onActivityResult
 * previews the image and uploads it through ImageUrlHelper, whose callbacks show progress and then
 * ask the presenter to change the head. Submitting sends the nickname to the presenter, and
 * showData, loadDataOKWithCode or loadDataFailureWithCode then close loading and update SignInfo.
 */
package com.brarono.ebusiness.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.ChangeUserInfoPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.CommonUtil;
import com.teyou.commonlib.util.LogUtil;

import java.io.File;
import java.util.UUID;

/**
 * Implements both interfaces so it can be passed to the presenter and registered with
 * ImageUrlHelper, letting request and upload results come back into this one object.
 */
public class UserInfoActivity extends TranSlucentActivity implements IObjModeView, ImageUrlHelper.UploadCallback {

    /**
     * Popup views, assigned from the inflated popup layout in showSelectImagePopup rather than by
     * ButterKnife, so they stay null until the popup is first shown.
     */
    TextView tvCamera;
    TextView tvAlbum;
    TextView tvCancel;
    RelativeLayout rlImg;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Image to upload: the camera output file or the album's chosen path; saved across recreation
     * in onSaveInstanceState and cleared once the upload succeeds.
     */
    private Uri imageUri;
    /**
     * URL returned by the upload; reset to empty before each new upload and read by showData when
     * saving the head picture.
     */
    private String uploadedHeadUrl;

    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;

    private ChangeUserInfoPresenter presenter;
    private SignInfo signInfo;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_degress)
    TextView tvDegress;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_companey_type)
    TextView tvCompaneyType;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_companey)
    TextView tvCompaney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_invent)
    TextView tvInvent;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_child)
    TextView tvChild;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdcard;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_degress)
    LinearLayout llDegress;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_companey_type)
    LinearLayout llCompaneyType;
    @BindView(R.id.ll_companey)
    LinearLayout llCompaney;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.ll_marry)
    LinearLayout llMarry;
    @BindView(R.id.ll_child)
    LinearLayout llChild;
    @BindView(R.id.ll_invent)
    LinearLayout llInvent;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Permission request codes that onRequestPermissionsResult switches on; activity results use
     * separate codes, 1001 for the album and 1002 for the camera.
     */
    public final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    public final int REQUEST_CAMERA = 2;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    /**
     * 界面创建
     *
     * @param savedInstanceState 保存
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding has to come before any bound field is touched, including tvRight and
        // commonTitleText just below.
        ButterKnife.bind(this);
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        presenter = new ChangeUserInfoPresenter(this);
        commonTitleText.setText("个人信息");
        // The capture activity writes to imageUri while this activity may be destroyed; restoring
        // it lets the 1002 result still find the photo.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        loadUserInfo();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Keeps the SignInfo in use in signInfo, which the submit and upload steps later use for the
     * member id and update on success.
     */
    private void loadUserInfo() {
        signInfo = CommonUtil.findSignInfoInUse();
        // Masks the middle digits: for 12345678901 it keeps characters 0 to 2, adds four
        // asterisks, then characters 7 to 10, giving 123****8901; a number shorter than 11
        // characters leaves the field as laid out.
        if (!TextUtils.isEmpty(signInfo.getMobile()) && signInfo.getMobile().length() >= 11) {
            tvPhone.setText(signInfo.getMobile().substring(0, 3) + "****" + signInfo.getMobile().substring(7, 11));
        }
        tvName.setText(signInfo.getNickName());
        // Uses personbg as the placeholder for the stored head picture; the upload preview later
        // passes 0 instead.
        ImageLoader.loadImageWithPlaceholder(ivHead, signInfo.getHeadPic(), R.drawable.personbg);
        // Only the phone, nickname and head rows stay visible; every other profile row is hidden
        // here.
        llAddress.setVisibility(View.GONE);
        llChild.setVisibility(View.GONE);
        llCity.setVisibility(View.GONE);
        llCompaney.setVisibility(View.GONE);
        llCompaneyType.setVisibility(View.GONE);
        llDegress.setVisibility(View.GONE);
        llIdcard.setVisibility(View.GONE);
        llIncome.setVisibility(View.GONE);
        llJob.setVisibility(View.GONE);
        llJoin.setVisibility(View.GONE);
        llMarry.setVisibility(View.GONE);
        llTitle.setVisibility(View.GONE);
        llInvent.setVisibility(View.GONE);
    }

    /**
     * 退出页面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter when the screen goes away; the null check covers
        // destruction before presenter was assigned.
        if (presenter != null)
            presenter.detachView();
    }

    /**
     * 页面进入后台
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 页面进入前台
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler for the three views given listeners by the binder; the view id picks the action.
     */
    @OnClick({R.id.back_img, R.id.ll_head, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.ll_head:
                showSelectImagePopup();
                break;
            case R.id.tv_right:
                CommonUtil.hideKeyboard(this);
                // An empty nickname is rejected locally; a successful reply is handled in
                // loadDataOKWithCode, which saves the name from tvName on code 1.
                if (tvName.getText().toString().equals("")) {
                    CommonUtil.showToastOnce(this, "名称不能为空！");
                } else {
                    presenter.changeNickname(signInfo.getMemberId(), tvName.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The popup view and window are each built once and reused; the button listeners are set again
     * on every call, and both entry animations restart each time the popup opens.
     */
    private void showSelectImagePopup() {
        CommonUtil.hideKeyboard(UserInfoActivity.this);
        if (popupView == null) {
            popupView = View.inflate(this, R.layout.pop_select_img, null);
            tvCamera = (TextView) popupView.findViewById(R.id.tv_camera);
            tvAlbum = (TextView) popupView.findViewById(R.id.tv_album);
            tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);
            rlImg = (RelativeLayout) popupView.findViewById(R.id.rl_img);
        }
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice dismisses the popup first, so it is gone before a permission dialog
                // or another activity appears.
                popupWindow.dismiss();
                openCamera();
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                openAlbum();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //设置背景渐入动画
        popupView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
        //设置内容view的动画效果
        rlImg.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_bottom_in));
        // Full-screen size with a translucent background dims the whole screen behind the sheet;
        // focusable with outside touches off keeps input inside the popup.
        if (popupWindow == null) {
            //创建popupWindow
            popupWindow = new PopupWindow(this);

            //设置宽高
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

            //设置背景
            ColorDrawable dw = new ColorDrawable(0x66000000);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
        }
        popupWindow.setContentView(popupView);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // commonTitleText serves as the anchor supplying the window token; the popup is placed
        // with Gravity.BOTTOM and zero offsets.
        popupWindow.showAtLocation(commonTitleText, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    /**
     * With storage permission granted it opens SelectPhotoActivity at once; otherwise it only
     * requests the permission, and the album is opened from onRequestPermissionsResult.
     */
    private void openAlbum() {
        final int perm = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (perm != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after "don't ask again". In both cases the tip dialog is shown and the permission
            // is requested.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                LoadingManager.getInstance().showTipDialog(this, getString(R.string.warning),
                        getString(R.string.storage_permission), getString(R.string.sure), null);
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } else {// 打开相册
            Intent intent = new Intent(this, SelectPhotoActivity.class);
            intent.putExtra("type", 0);
            // Request code 1001 is the one onActivityResult matches for the album, where the
            // chosen path returns in the drr extra.
            startActivityForResult(intent, 1001);
            CommonUtil.slideInFromRight(this);
        }
    }

    /**
     * Same pattern as openAlbum for the camera permission; when granted it prepares an output file
     * and starts the system capture activity.
     */
    private void openCamera() {
        final int perm2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (perm2 != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                LoadingManager.getInstance().showTipDialog(this, getString(R.string.warning),
                        getString(R.string.camera_permission), getString(R.string.sure), null);
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA);
            }
        } else {// 打开摄像头
            // A random UUID gives each capture its own file under cater/dish on external storage;
            // missing parent directories are created first.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cater/dish/" + UUID.randomUUID() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // imageUri is set before launching because the 1002 result is handled without reading
            // its Intent; the photo is located through this field.
            imageUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, matching the single permission each request asks
        // for; a denial or an empty result skips the switch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQUEST_WRITE_EXTERNAL_STORAGE: // 打开相册
                    Intent intent = new Intent(this, SelectPhotoActivity.class);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1001);
                    CommonUtil.slideInFromRight(this);
                    return;
                case REQUEST_CAMERA: // 打开摄像头
                    // Repeats openCamera's capture steps once the camera permission has been
                    // granted.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/cater/dish/" + UUID.randomUUID() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    imageUri = Uri.fromFile(file);
                    Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent2, 1002);
                    break;
                default:
                    break;
            }
        }

        // This block handles the same request as the switch above, which returns once it has
        // started the album. It starts the album only when the last entry is granted.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    LogUtil.getInstance().d("onRequestPermissionsResult", "PERMISSION_GRANTED");
                    if (i == permissions.length - 1) {
                        Intent intent1 = new Intent(this, SelectPhotoActivity.class);
                        intent1.putExtra("type", 0);
                        startActivityForResult(intent1, 1001);
                        CommonUtil.slideInFromRight(this);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: the path arrives as the drr string extra; an absent or empty extra leaves
        // imageUri null and the method returns with no preview or upload.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            imageUri = null;
            uploadedHeadUrl = "";
            if (!TextUtils.isEmpty(data.getStringExtra("drr"))) {
                imageUri = Uri.parse(data.getStringExtra("drr"));
            }
            if (imageUri == null) {
                return;
            }
            ImageLoader.loadImageWithPlaceholder(ivHead, imageUri.toString(), 0);
            uploadHeadImage();
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            uploadedHeadUrl = "";
            ImageLoader.loadImageWithPlaceholder(ivHead, imageUri.toString(), 0);
            uploadHeadImage();
        }
    }

    /**
     * Shows the loading dialog at 0% and registers this activity as callback before starting the
     * upload, so progress, success and failure reach the methods below.
     */
    private void uploadHeadImage() {
        LoadingManager.getInstance().showLoading(this);
        LoadingManager.getInstance().setLoadingText("正在上传图片0%");
        ImageUrlHelper.getInstance((Activity) this).setUploadCallback(this);
        ImageUrlHelper.getInstance((Activity) this).uploadImage(imageUri);
    }

    @Override
    public void setUploadProgress(long current, long total) {
        // The percentage is computed in long arithmetic before narrowing: 512 of 2048 gives
        // 512*100/2048 = 25, shown in the loading text as 25%.
        int progress = (int) (current * 100L / total);
        LoadingManager.getInstance().setLoadingText("正在上传图片" + progress + "%");
    }

    @Override
    public void uploadSuccess(String url) {
        // The loading dialog stays open with new text while the URL goes to the presenter; it
        // closes in showData, loadDataOKWithCode or loadDataFailureWithCode.
        uploadedHeadUrl = url;
        // Clearing imageUri means a later recreation no longer restores the uploaded image.
        imageUri = null;

        LoadingManager.getInstance().setLoadingText("正在提交信息");
        presenter.changeHead(signInfo.getMemberId(), url);
    }

    @Override
    public void uploadFail() {
        // Closes the dialog opened in uploadHeadImage; uploadedHeadUrl stays empty and the preview
        // keeps showing the local image.
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, "上传失败，请重试");
    }

    @Override
    public void showData(ObjModeBean t) {
        // Saves only the head change; the nickname is left as stored.
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, "修改成功！");
        // The saved head picture comes from uploadedHeadUrl passed through getFullUrl.
        signInfo.setHeadPic(ImageUrlHelper.getFullUrl(uploadedHeadUrl));
        signInfo.save();
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        // Only code 1 counts as success: it saves the nickname currently in tvName, not a value
        // from bean, then leaves the screen with a slide-in-from-left transition; other codes only
        // close the loading dialog.
        if (code == 1) {
            CommonUtil.showToastOnce(this, "修改成功！");
            signInfo.setNickName(tvName.getText().toString());
            signInfo.save();
            onBackPressed();
            CommonUtil.slideInFromLeft(this);
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Closes loading and shows the failure's message as a toast.
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, msg);
    }
}
