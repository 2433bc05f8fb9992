/*
 * Matisse stand-in (com.zhihu.matisse.ui): the picker screen. A grid of the device's images of the
 * chosen types (MediaStore, newest first); a tap chooses or unchooses an image (numbered when
 * countable, up to the maximum); "确定" returns the chosen Uris (Matisse.obtainResult), "取消"
 * returns nothing.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.SelectionCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Matisse picker, this screen has no album switcher and no full-size preview: it shows
 * one grid and returns only the chosen Uris.
 */
public class MatisseActivity extends Activity {

    private final List<Uri> images = new ArrayList<>();
    /**
     * The choice is not saved across recreation here, unlike Matisse, which keeps its selection in
     * the instance state.
     */
    private final ArrayList<Uri> chosen = new ArrayList<>();
    private SelectionCreator spec;
    private Button apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionCreator.current;
        if (spec == null) {
            finish();
            return;
        }
        setRequestedOrientation(spec.orientation);
        // This stub queries the images synchronously on the main thread, unlike Matisse, which
        // loads them in the background through loaders.
        loadImages();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        apply = new Button(this);
        apply.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", chosen));
            finish();
        });
        bar.addView(cancel);
        bar.addView(apply);
        root.addView(bar);
        final GridView grid = new GridView(this);
        grid.setColumnWidth(spec.gridExpectedSize);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setAdapter(new Cells());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Uri uri = images.get(position);
            if (chosen.contains(uri)) chosen.remove(uri);
            else if (chosen.size() >= spec.maxSelectable) Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "张", Toast.LENGTH_SHORT).show();
            else chosen.add(uri);
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            showCount();
        });
        root.addView(grid);
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            root.addView(empty);
        }
        setContentView(root);
        showCount();
    }

    private void showCount() {
        apply.setText("确定(" + chosen.size() + "/" + spec.maxSelectable + ")");
        apply.setEnabled(!chosen.isEmpty());
    }

    private void loadImages() {
        String[] types = spec.mimeTypeNames();
        String where = MediaStore.Images.Media.MIME_TYPE + " IN (" + TextUtils.join(",", java.util.Collections.nCopies(types.length, "?")) + ")";
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = getContentResolver().query(base, new String[]{MediaStore.Images.Media._ID}, where, types,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) images.add(ContentUris.withAppendedId(base, c.getLong(0)));
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
        }
    }

    private class Cells extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                ImageView image = new ImageView(MatisseActivity.this);
                cell.addView(image, new FrameLayout.LayoutParams(spec.gridExpectedSize, spec.gridExpectedSize));
                TextView mark = new TextView(MatisseActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(Color.rgb(0x1E, 0x8A, 0xE8));
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
            }
            Uri uri = images.get(position);
            spec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (spec.gridExpectedSize * spec.thumbnailScale), (ImageView) cell.getChildAt(0), uri);
            int n = chosen.indexOf(uri);
            TextView mark = (TextView) cell.getChildAt(1);
            mark.setVisibility(n < 0 ? View.GONE : View.VISIBLE);
            mark.setText(spec.countable ? String.valueOf(n + 1) : "✓");
            return cell;
        }
    }
}
