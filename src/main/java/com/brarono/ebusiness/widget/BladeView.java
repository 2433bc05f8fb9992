/*
 * Draws a vertical strip of index labels and turns the finger's position on it into a selected
 * label. setSections supplies the labels. onDraw splits the view height into a fixed number of
 * equal slots and draws each label centred in its slot. dispatchTouchEvent maps the touch y to a
 * slot, notifies the SectionSelectListener and shows that label in a popup at the centre of the
 * screen. Lifting the finger clears the selection and hides the popup 800 ms later, using a
 * Handler and a Runnable that showHint can cancel.
 */
package com.brarono.ebusiness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.util.DensityUtil;

/**
 * 此类是滑动导读的控件
 */
public class BladeView extends View {
    /**
     * 导读文字
     */
    private String[] sections;

    public BladeView(Context context) {
        super(context);
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BladeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置导读文字
     *
     * @param sections
     */
    public void setSections(String[] sections) {
        this.sections = sections;
        // Redraws at once with the new labels.
        invalidate();
    }

    boolean touching = false;
    /**
     * 导读格数
     */
    private int sectionCount = 27;
    /**
     * 被选中的格数
     */
    private int selectedIndex = -1;

    private Paint paint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (sections == null) {
            return;
        }
        if (touching) {

        }

        int viewHeight = getHeight();
        int viewWidth = getWidth();
        // Integer division, so a view 540 px high gives slots 20 px high, and the label at index 2
        // has its baseline at 20 * 2 + 20 = 60.
        int sectionHeight = viewHeight / sectionCount;

        for (int i = 0; i < sections.length; i++) {
            // The paint is reset at the end of each pass, so every property has to be set again
            // for each label.
            paint.setColor(Color.parseColor("#007Aff"));
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.size_20));
            paint.setFakeBoldText(true);
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#007Aff"));
            }
            // Subtracting half the measured text width from the view's half-width centres each
            // label horizontally.
            float xPos = viewWidth / 2 - paint.measureText(sections[i]) / 2;
            canvas.drawText(sections[i], xPos, sectionHeight * i + sectionHeight, paint);
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int action = event.getAction();
        float y = event.getY();
        int oldSelectedIndex = selectedIndex;
        // 计算当前滑动位置
        int c = (int) (y / getHeight() * sectionCount);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (oldSelectedIndex != c) {
                    if (sections != null && c < sections.length) {
                        notifySelected(c);
                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex != c) {
                    // Unlike the down case, this also rejects negative slots, which occur when the
                    // finger slides above the top of the view.
                    if (sections != null && c >= 0 && c < sections.length) {
                        notifySelected(c);
                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                // The selection is cleared and the hint popup is hidden after a delay rather than
                // at once.
                selectedIndex = -1;
                scheduleDismiss();
                invalidate();
                break;
            default:
                break;
        }
        // Returning true keeps every event of the gesture coming here. Because super is not
        // called, onTouchEvent and click handling on this view never run.
        return true;
    }

    private PopupWindow popup;
    private TextView hintView;

    /**
     * Shared by scheduleDismiss, which posts it, and showHint, which removes it.
     */
    Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (popup != null) {
                popup.dismiss();
            }
        }
    };

    /**
     * 显示点击的是那个导读
     *
     * @param index
     */
    private void showHint(int index) {

        // A pending dismiss is cancelled, so a new selection within 800 ms of lifting keeps the
        // popup visible.
        handler.removeCallbacks(dismissTask);
        // The popup and its text view are created once, on the first hint, and reused after that.
        if (popup == null) {
            hintView = new TextView(getContext());

            hintView.setBackgroundColor(Color.GRAY);// popup背景色

            hintView.setTextColor(Color.WHITE);
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(
                    R.dimen.text_size_20));
            hintView.setGravity(Gravity.CENTER);
            LinearLayout lay = new LinearLayout(getContext());
            lay.setBackgroundColor(Color.GRAY);// popup背景色,与hintView颜色一致
            lay.setGravity(Gravity.CENTER);
            lay.addView(hintView);

            // 指定大小
            int size = DensityUtil.getInstance().dip2px(getContext(), 85);
            // An 85 dp square with the label centred in it.
            popup = new PopupWindow(lay, size, size);
        }
        String str = sections[index];

        hintView.setText(str);

        // A popup that is already showing is updated in place rather than shown a second time.
        if (popup.isShowing()) {
            popup.update();// 如果已经显示，就更新布局
        } else {
            // 显示在中央
            popup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    private Handler handler = new Handler();

    /**
     * 800毫秒之后隐藏显示
     */
    private void scheduleDismiss() {
        // The same Runnable can be removed by showHint before it runs.
        handler.postDelayed(dismissTask, 800);
    }

    public void setOnItemClickListener(SectionSelectListener listener) {
        this.listener = listener;
    }

    private void notifySelected(int selectedIndex) {
        if (listener != null) {
            // The hint popup is shown only when a listener is registered, because showHint is
            // called inside this check.
            listener.onSectionSelected(sections[selectedIndex]);
            showHint(selectedIndex);
        }
    }

    private SectionSelectListener listener;

    public interface SectionSelectListener {
        public void onSectionSelected(String str);
    }
}
