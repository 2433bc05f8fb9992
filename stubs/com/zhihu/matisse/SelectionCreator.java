/*
 * Matisse stand-in (com.zhihu.matisse): the picker's options, under the names the app calls:
 * a(countable: number the chosen images), b(max images), e(grid cell size in px), c(screen
 * orientation), thumbnailScale, imageEngine (loads the thumbnails); f(requestCode) opens the picker
 * for a result. The options of the open picker are kept in `current`.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.a.a.a_2;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {

    public static SelectionCreator current;

    private final Matisse matisse;
    public final Set<MimeType> mimeTypes;
    public boolean countable;
    public int maxSelectable = 1, gridExpectedSize = 270, orientation = -1;
    public float thumbnailScale = 0.5f;
    public a_2 imageEngine = new a_2();

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public String[] mimeTypeNames() {
        String[] names = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) names[i++] = t.mimeTypeName;
        return names;
    }

    public SelectionCreator a(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator b(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator e(int gridExpectedSize) {
        this.gridExpectedSize = gridExpectedSize;
        return this;
    }

    public SelectionCreator c(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(a_2 engine) {
        imageEngine = engine;
        return this;
    }

    public void f(int requestCode) {
        current = this;
        matisse.activity.startActivityForResult(new Intent(matisse.activity, MatisseActivity.class), requestCode);
    }
}
