/*
 * Shows the goods of one order so each can be rated and commented on, or, when not in add mode,
 * shows that order's existing comments read-only. Results from AddCommentPresenter arrive through
 * showData and loadDataOKWithCode, which fill the one comments list shared with CommentAdapter.
 * showPhotoPop takes one goods' photo list, and the chooser, permission and activity-result paths
 * append camera or album paths to that same list. Submitting checks every comment, uploads all
 * photos one after another through ImageUrlHelper callbacks, files the returned URLs per goods,
 * and only then sends the comments.
 */
package com.brarono.ebusiness.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.AddCommentPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.AddCommentBean;
import com.brarono.ebusiness.been.CommentGoods;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.uiadpter.CommentAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.PreferenceUtil;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.teyou.commonlib.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AddCommentActivity extends TranSlucentActivity implements IObjModeView, ImageUrlHelper.UploadCallback {
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    private AddCommentPresenter presenter;
    private List<AddCommentBean> comments;
    private CommentAdapter adapter;
    private String orderId;
    /**
     * Read from the "isAdd" extra, default false. initView uses it to choose between loading goods
     * for new comments and loading existing comments.
     */
    private boolean isAddMode;

    private TextView cameraText, albumText, cancelText, tempText;
    private RelativeLayout imgLayout;
    private View popView;
    private PopupWindow popupWindow;

    /**
     * The photo list from the latest chooser pick. It is kept because permission and activity
     * results arrive later, in separate callbacks, and must know which list to append to.
     */
    private List<String> selectedPaths;
    /**
     * File URI of the pending camera capture. onActivityResult reads it back because the capture
     * writes to this URI.
     */
    private Uri cameraUri;
    private String lastPath;

    /**
     * Grows by one for each successful upload during a submission. Its size plus one is the number
     * shown in the upload progress text.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Maps each photo URI to the goods id it belongs to, so an upload result can be filed under
     * the right comment.
     */
    private Map<Uri, String> uriGoodsMap;
    /**
     * Photos still to upload, in comment order. The head is always the photo currently uploading.
     */
    private List<Uri> pendingUris;

    /**
     * Photo limit per goods, checked before both the camera and the album open.
     */
    private int maxPhotos = 6;
    public final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    public final int REQUEST_CAMERA = 2;

    /**
     * Codes that loadDataOKWithCode branches on. 11 ends the screen as a successful submission; 12
     * replaces the list with existing comments.
     */
    public static final int CODE_COMMENT_ACTION = 11;
    public static final int CODE_GET_ALL_COMMENTS = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcyview_buttom);
        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);
        presenter = new AddCommentPresenter(this);
        // orderId is sent as "orid" in every request this screen makes.
        orderId = getIntent().getStringExtra("orderId");
        isAddMode = getIntent().getBooleanExtra("isAdd", false);
        initView();
    }

    private void initView() {
        commonTitleText.setText(getString(R.string.comment));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        // The list is filled once and never paged, so pull-to-refresh and load-more stay off.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        // comments is created only here and shared with the adapter. Later code clears and refills
        // this same list and never reassigns it, so the adapter keeps the live data.
        comments = new ArrayList<>();
        adapter = new CommentAdapter(this, comments);
        rcyView.setAdapter(adapter);
        if (isAddMode) {
            loadOrderGoods();
            tvBtn.setVisibility(View.VISIBLE);
        } else {
            loadComments();
            tvBtn.setVisibility(View.GONE);
        }


    }

    private void loadOrderGoods() {
        // The loading dialog opened here is closed by whichever result callback arrives: showData,
        // loadDataOKWithCode or loadDataFailureWithCode.
        LoadingManager.getInstance().showLoading(this);
        Map<String, String> body = new HashMap<>();
        body.put("orid", orderId);
        presenter.loadCommentGoods(body);
    }

    private void loadComments() {
        LoadingManager.getInstance().showLoading(this);
        Map<String, String> body = new HashMap<>();
        body.put("orid", orderId);
        presenter.loadGoodsComments(body);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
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
        LoadingManager.getInstance().dismissLoading();
        // A payload that is not a List throws ClassCastException, which is caught. list then stays
        // null and the screen falls to the empty state below.
        List<CommentGoods> list = null;
        try {
            list = (List<CommentGoods>) objModeBean.getData();
        } catch (ClassCastException e) {
        }

        if (list != null && list.size() > 0) {
            setEmptyState(false);
            for (CommentGoods goods : list) {
                // Each goods becomes a blank comment with a default score of "5" and its own empty
                // ArrayList of photos, so photo paths can be appended to it later.
                AddCommentBean addCommentBean = new AddCommentBean();
                addCommentBean.setGoods_id(goods.getGoods_id());
                addCommentBean.setGoods_name(goods.getGoods_name());
                addCommentBean.setScore("5");
                addCommentBean.setPic_urls(new ArrayList<String>());
                comments.add(addCommentBean);
                adapter.f();
            }
        } else {
            setEmptyState(true);
        }
    }

    /**
     * The submit button follows the list, so an order with no goods shows no way to submit.
     */
    private void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            tvBtn.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            tvBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        LoadingManager.getInstance().dismissLoading();
        // After a successful submission, the code shows a toast, posts an Integer on EventBus,
        // stores true under "comment_order", and returns RESULT_OK with the starting intent before
        // finishing.
        if (code == CODE_COMMENT_ACTION) {
            CommonUtil.showToastOnce(this, "评价成功！");
            EventBus.getDefault().post(Integer.valueOf(10002));
            PreferenceUtil.put(this, "comment_order", true);
            setResult(RESULT_OK, getIntent());
            this.finish();
        } else if (code == CODE_GET_ALL_COMMENTS) {
            List<AddCommentBean> list = null;
            try {
                list = (List<AddCommentBean>) objModeBean.getData();
            } catch (ClassCastException e) {
            }
            if (list != null) {
                comments.clear();
                comments.addAll(list);
                // Copies each server urls array into pic_urls, the field that new comments keep
                // photos in. Arrays.asList returns a fixed-size list backed by the array, so add
                // or remove on these lists throws UnsupportedOperationException.
                for (AddCommentBean addCommentBean : comments) {
                    if (addCommentBean.getUrls() != null)
                        addCommentBean.setPic_urls(Arrays.asList(addCommentBean.getUrls()));

                }
                adapter.setReadOnly(true);
            }

        }

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Every failure code is handled the same way: the loading dialog closes and the server
        // message is toasted, and any comments already entered stay in place.
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, msg);
    }

    @OnClick({R.id.back_img, R.id.tv_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_btn:
                checkAndSubmit();
                break;
        }
    }

    /**
     * Starts a submission. The upload state is rebuilt from scratch, and the whole submit stops at
     * the first comment with empty text. Each photo path becomes a pending URI tagged with its
     * goods id. If there are any, only the first is uploaded here and uploadSuccess chains the
     * rest; otherwise the comments go out at once. Example: goods A with two photos and goods B
     * with one give pendingUris [a1, a2, b1].
     */
    private void checkAndSubmit() {
        // With a null or empty list the tap does nothing.
        if (comments != null && comments.size() > 0) {
            uriGoodsMap = new HashMap<>();
            pendingUris = new ArrayList<>();
            // start every submission with no leftovers from an earlier attempt
            uploadedUrls.clear();
            for (AddCommentBean comment : comments) {
                comment.getUrlTemps().clear();
            }
            for (int i = 0; i < comments.size(); i++) {
                if (TextUtils.isEmpty(comments.get(i).getComment())) {
                    CommonUtil.showToastOnce(this, "请填写评价内容！");
                    return;
                }
                if (comments.get(i).getPic_urls() != null && comments.get(i).getPic_urls().size() > 0) {
                    for (int j = 0; j < comments.get(i).getPic_urls().size(); j++) {
                        pendingUris.add(Uri.parse(comments.get(i).getPic_urls().get(j)));
                        // If the same path appears under two goods, the map keeps the goods id of
                        // the later one.
                        uriGoodsMap.put(Uri.parse(comments.get(i).getPic_urls().get(j)), comments.get(i).getGoods_id());
                    }
                }
            }
            if (pendingUris.size() > 0) {
                uploadImage(pendingUris.get(0));
            } else {
                submitComments();
            }
        }

    }


    /**
     * Runs only after every pending upload has finished, or when there were none. It turns each
     * comment's collected urlTemps into its urls array, then sends orid, the member id of the
     * sign-in in use, and the whole comments list as "detail".
     */
    private void submitComments() {
        for (int i = 0; i < comments.size(); i++) {
            int length = comments.get(i).getUrlTemps().size();
            comments.get(i).setUrls(comments.get(i).getUrlTemps().toArray(new String[length]));
        }
        Map<String, Object> body = new HashMap<>();
        SignInfo info = CommonUtil.findSignInfoInUse();
        body.put("orid", orderId);
        body.put("mid", info.getMemberId());
        body.put("detail", comments);
        presenter.commitComment(body);
        // Loading is shown after commitComment is called. loadDataOKWithCode and
        // loadDataFailureWithCode both close it.
        LoadingManager.getInstance().showLoading(this);
    }

    /**
     * Opens the camera/album chooser for one goods' photo list. The pop-up view and window are
     * built once and reused, but the click listeners are set again on each call because each
     * listener must capture this call's paths. Both choices store paths in selectedPaths first,
     * because a permission result may come back later in another callback.
     */
    public void showPhotoPop(final List<String> paths) {
        CommonUtil.hideKeyboard(this);
        if (popView == null) {
            popView = View.inflate(this, R.layout.pop_select_img, null);
            cameraText = (TextView) popView.findViewById(R.id.tv_camera);
            albumText = (TextView) popView.findViewById(R.id.tv_album);
            cancelText = (TextView) popView.findViewById(R.id.tv_cancel);
            imgLayout = (RelativeLayout) popView.findViewById(R.id.rl_img);
        }
        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                selectedPaths = paths;
                takePhoto(paths);

            }
        });
        albumText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                selectedPaths = paths;
                checkAlbumPermission(paths);
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popView.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(),
                R.anim.fade_in));
        imgLayout.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(),
                R.anim.push_bottom_in));
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            ColorDrawable dw = new ColorDrawable(0x66000000);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
        }
        popupWindow.setContentView(popView);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The title view serves only as the parent whose window the pop-up attaches to. With
        // MATCH_PARENT size, the pop-up covers the whole screen.
        popupWindow.showAtLocation(commonTitleText,
                Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    /**
     * A request is made either way. When the system reports no rationale (before the first request,
     * or after "don't ask again"), the tip dialog shows as well.
     */
    private void takePhoto(List<String> paths) {
        // Without camera permission, a request is made, and the camera later opens from
        // onRequestPermissionsResult using selectedPaths. With the permission, the camera opens at
        // once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                LoadingManager.getInstance().showTipDialog(this, getString(R.string.warning), getString(R.string.camera_permission),
                        getString(R.string.sure), null);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        } else {
            openCamera(paths);
        }
    }

    /**
     * Checks existing photos against maxPhotos: with 6 already, the toast shows instead. Otherwise
     * the photo is written to a new UUID-named jpg under cater/dish on external storage, creating
     * the folder first if needed. Request code 1002 brings the result back to onActivityResult.
     */
    private void openCamera(List<String> paths) {
        if (paths.size() < maxPhotos) {
            File path = new
                    File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cater/dish/" + UUID.randomUUID() + ".jpg");
            if (!path.getParentFile().exists()) path.getParentFile().mkdirs();
            cameraUri = Uri.fromFile(path);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, 1002);
        } else {
            CommonUtil.showToastOnce(this, "最多选择" + maxPhotos + "张图片！");
        }
    }

    /**
     * Follows the same pattern as takePhoto, but for storage permission. When the permission is
     * granted later, the album opens from the storage branch of the second switch in
     * onRequestPermissionsResult.
     */
    private void checkAlbumPermission(List<String> paths) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                LoadingManager.getInstance().showTipDialog(this, getString(R.string.warning), getString(R.string.storage_permission),
                        getString(R.string.sure), null);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            openAlbum(paths);

        }
    }

    /**
     * Asks the picker only for the free slots: with 4 photos already, "max" is 6 - 4 = 2. The pick
     * comes back under request code 1001.
     */
    private void openAlbum(List<String> paths) {
        if (paths.size() < maxPhotos) {
            Intent intent = new Intent(AddCommentActivity.this, SelectPhotoActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("max", (maxPhotos - paths.size()));

            startActivityForResult(intent, 1001);
            CommonUtil.slideInFromRight(this);
        } else {
            CommonUtil.showToastOnce(this, "最多选择" + maxPhotos + "张图片！");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request acts in this switch. The storage case is left empty because the
        // second switch below opens the album for it.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQUEST_WRITE_EXTERNAL_STORAGE:
                    break;
                case REQUEST_CAMERA:
                    openCamera(selectedPaths);
                    break;
            }
        }


        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE:
                // The album opens only when the last entry in the result is granted. With the
                // single permission requested here, that entry is the only one.
                for (int i = 0; i < permissions.length; i++) {

                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.getInstance().d("onRequestPermissionsResult", "PERMISSION_GRANTED");
                        if (i == permissions.length - 1) {
                            openAlbum(selectedPaths);
                        }
                    }
                }
                break;
            default:

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: cameraUri is dropped because no capture is pending. The paths from the
        // "drr" extra are appended to selectedPaths, the same list that was handed to
        // showPhotoPop.
        if (requestCode == 1001 && resultCode == RESULT_OK && null != data) {
            cameraUri = null;
            lastPath = "";
            List<String> mSelectPath = data.getStringArrayListExtra("drr");
            if (mSelectPath != null && mSelectPath.size() > 0) {
                selectedPaths.addAll(mSelectPath);
                adapter.f();
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            lastPath = "";
            selectedPaths.add(cameraUri.toString());
            adapter.f();
        }
    }

    /**
     * The number shown counts from the photos already uploaded, so the third upload shows 3. The
     * callback is registered before each upload so that the result reaches uploadSuccess or
     * uploadFail.
     */
    private void uploadImage(Uri uri) {
        int curIndex = uploadedUrls.size() + 1;
        LoadingManager.getInstance().showLoading(this);
        LoadingManager.getInstance().setLoadingText("正在上传第" + curIndex + "张图片");
        ImageUrlHelper.getInstance(this).setUploadCallback(this);
        ImageUrlHelper.getInstance(this).uploadImage(uri);
    }

    @Override
    public void setUploadProgress(long current, long max) {

    }

    @Override
    public void uploadSuccess(String url) {
        // Files the URL under the goods of the head URI, which is the photo just uploaded, using
        // the first comment with that goods id. The lookup must come before the head is removed
        // below.
        uploadedUrls.add(url);
        String goods_id = uriGoodsMap.get(pendingUris.get(0));
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getGoods_id().equals(goods_id)) {
                comments.get(i).getUrlTemps().add(url);
                break;
            }
        }

        pendingUris.remove(0);
        // Uploads run one at a time: the next starts only from this callback, and the last one
        // leads to submitComments.
        if (pendingUris.size() > 0) {
            uploadImage(pendingUris.get(0));
        } else {
            LoadingManager.getInstance().dismissLoading();
            submitComments();
        }

    }

    @Override
    public void uploadFail() {
        // A failure discards the URLs collected in this attempt and stops the chain. The next
        // checkAndSubmit rebuilds pendingUris and uriGoodsMap, so a retry uploads every photo
        // again.
        for (int i = 0; i < comments.size(); i++) {
            comments.get(i).getUrlTemps().clear();
        }
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, "上传失败，请重试");
    }
}
