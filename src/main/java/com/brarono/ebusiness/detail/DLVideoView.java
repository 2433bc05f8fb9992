/*
 * VideoView subclass with no behaviour of its own. Both constructors only pass through to
 * VideoView, and the one taking an AttributeSet is the one layout inflation calls.
 */
package com.brarono.ebusiness.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频播放控件
 */
public class DLVideoView extends VideoView {

    public DLVideoView(Context context) {
        super(context);
    }

    public DLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
