/*
 * A plain Dialog whose content is the view inflated from R.layout.loading.
 */
package com.brarono.ebusiness.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brarono.ebusiness.R;

public class LoadingDialog extends Dialog {

    private ImageView imageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * Builds the dialog with the framework's Theme_Panel style.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, android.R.style.Theme_Panel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent means the root's layout parameters are not taken from a
        // container. setContentView installs the view when the dialog is first created.
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.loading, null);
        this.setContentView(layoutView);

    }

    @Override
    public void onDetachedFromWindow(){
        super.onDetachedFromWindow();
    }
}
