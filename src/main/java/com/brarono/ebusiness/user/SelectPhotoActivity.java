/*
 * Lists the device's images from MediaStore, grouped into albums, in a grid. onCreate reads the
 * extras, loadAlbums fills albums once, and showAlbum points photos at one album's list and
 * refreshes the shared adapter. Grid taps go to onPhotoClick, which either returns at once or
 * toggles the path in selected. PhotoAdapter reads photos, type and selected straight from the
 * activity, so every change is followed by notifyDataSetChanged. The album popup reuses the same
 * albums list and calls back into showAlbum.
 */
package com.brarono.ebusiness.user;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.bean.AlbumBean;
import com.brarono.ebusiness.widget.AlbumPopup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择图片：列出手机里的图片，按相册切换。
 * "type" 0：点一张即返回，结果 "drr" 是这张图片的路径（String）；
 * "type" 1：最多选 "max" 张，点“完成”返回，结果 "drr" 是路径列表（ArrayList<String>）。
 */
public class SelectPhotoActivity extends TranSlucentActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.gv_photo)
    GridView gvPhoto;

    /**
     * Any value other than 1 behaves as single pick.
     */
    private int type;
    /**
     * Limit for multi-pick, 9 when the intent gives none.
     */
    private int max;
    private final List<AlbumBean> albums = new ArrayList<>();
    /**
     * Not final because showAlbum replaces it with the chosen album's own list; it starts empty so
     * the adapter can draw before any album is shown.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Paths in the order they were picked, kept across album switches; since membership is by
     * path, an image picked in the all-images album also shows as checked in its own album.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * Created with the activity and registered once; it always reads whatever list photos holds at
     * draw time.
     */
    private final PhotoAdapter adapter = new PhotoAdapter();
    /**
     * Built on the first album tap and reused afterwards.
     */
    private AlbumPopup albumPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        max = getIntent().getIntExtra("max", 9);
        commonTitleText.setText("选择图片");
        // The done button appears only in multi-pick mode, starting as 完成(0/max).
        if (type == 1) {
            tvRight.setVisibility(View.VISIBLE);
            showSelectedCount();
        }
        gvPhoto.setAdapter(adapter);
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the current album's list, which is the same list the adapter is showing.
                onPhotoClick(photos.get(position));
            }
        });
        // The MediaStore query runs on the main thread during onCreate.
        loadAlbums();
        // With no images the grid stays on its empty initial list and only a toast is shown.
        if (albums.isEmpty()) {
            CommonUtil.showShortToast(this, R.string.cant_find_pictures);
        } else {
            // Album 0 is the all-images album built first in loadAlbums.
            showAlbum(0);
        }
    }

    /**
     * 读取手机里的图片，新的在前；第一个相册是“所有图片”
     */
    private void loadAlbums() {
        // Only the file path and bucket name are read. Sorting by DATE_MODIFIED descending puts
        // the newest images first, and every album list inherits that order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves albums empty, which onCreate reports with a toast.
        if (cursor == null) {
            return;
        }
        AlbumBean all = null;
        Map<String, AlbumBean> byName = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            // Created from the first row only, so the all-images album is built with the newest
            // image's path.
            if (all == null) {
                all = new AlbumBean("所有图片", path);
            }
            all.getList().add(path);
            // LinkedHashMap keeps albums in the order their newest image appears. Example: rows
            // A/Camera, B/WeChat, C/Camera give all=[A,B,C], Camera=[A,C], WeChat=[B].
            AlbumBean album = byName.get(name);
            if (album == null) {
                album = new AlbumBean(name, path);
                byName.put(name, album);
            }
            album.getList().add(path);
        }
        cursor.close();
        // all stays null only when the cursor had no rows; otherwise the all-images album is
        // placed ahead of the named ones.
        if (all != null) {
            albums.add(all);
            albums.addAll(byName.values());
        }
    }

    private void showAlbum(int position) {
        // Uses the album's list itself rather than a copy; the adapter reads it through this
        // field.
        photos = albums.get(position).getList();
        tvAlbum.setText(albums.get(position).getName_album());
        adapter.notifyDataSetChanged();
    }

    private void onPhotoClick(String path) {
        // Single pick returns the tapped path as a String extra and closes the screen.
        if (type != 1) {
            setResult(RESULT_OK, new Intent().putExtra("drr", path));
            finish();
            return;
        }
        // A tap on a selected path always removes it, even at the limit; a new path is refused
        // once selected holds max entries. Example: with max 9 and nine picked, a tenth tap only
        // shows the toast.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= max) {
            CommonUtil.showToastOnce(this, "最多选择" + max + "张图片！");
        } else {
            selected.add(path);
        }
        // Both refreshes run after every branch, including the refused one.
        showSelectedCount();
        adapter.notifyDataSetChanged();
    }

    private void showSelectedCount() {
        tvRight.setText("完成(" + selected.size() + "/" + max + ")");
    }

    @OnClick({R.id.back_img, R.id.tv_right, R.id.tv_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Returns the picks as a string list in pick order; it may be empty if the user
                // taps done without picking.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("drr", selected));
                finish();
                break;
            case R.id.tv_album:
                // Without albums there is nothing for the popup to show.
                if (albums.isEmpty()) {
                    break;
                }
                if (albumPopup == null) {
                    // Full screen width and half the screen height; it is given the albums list
                    // itself, so its positions line up with albums.
                    albumPopup = new AlbumPopup(this, DensityUtil.getInstance().getScreenWidth(this),
                            DensityUtil.getInstance().getScreenHeight(this) / 2, albums);
                    albumPopup.setOnItemClickListener(new AlbumPopup.ItemClickListener() {
                        @Override
                        public void onItemClick(int position, String name) {
                            // The popup's position is used as an index into albums.
                            showAlbum(position);
                        }
                    });
                }
                albumPopup.showAtAnchor(tvAlbum);
                break;
        }
    }

    /**
     * Inner class so it can read photos, type and selected from the activity without copies.
     */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids; the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every field below is reset for the new path.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_select_photo, parent, false);
            }
            String path = photos.get(position);
            ImageLoader.loadImageWithPlaceholder((SimpleDraweeView) convertView.findViewById(R.id.iv_photo), path, R.drawable.def);
            ImageView check = (ImageView) convertView.findViewById(R.id.iv_check);
            // The check mark is only shown in multi-pick mode.
            check.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            // The checked icon is chosen by whether this path is in selected, so it stays right
            // after album switches.
            check.setImageResource(selected.contains(path) ? R.drawable.square_choose_h : R.drawable.square_choose);
            return convertView;
        }
    }
}
