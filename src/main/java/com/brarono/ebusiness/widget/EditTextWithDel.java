/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has text and is
 * enabled, and empties the field when a touch is lifted over its right edge. init loads the icon
 * and registers a text watcher and a focus listener, both of which call updateClearIcon, and
 * losing focus removes the icon. onTouchEvent checks where the tap ended before passing the event
 * on to normal EditText handling.
 */
package com.brarono.ebusiness.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brarono.ebusiness.R;

@SuppressLint("AppCompatCustomView")
public class EditTextWithDel extends EditText {
    private final static String TAG = "EditTextWithDel";

    private Drawable clearIcon;
    private Drawable clearIconPressed;
    private Context context;

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EditTextWithDel(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // 获取EditText的清空按钮图标
        clearIcon = context.getResources()
                .getDrawable(R.drawable.ic_clear);

        // 设置文字改变和焦点改变的监听
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();

            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateClearIcon();
                } else {
                    // The left, top and bottom drawables are kept; only the right slot is cleared.
                    setCompoundDrawablesWithIntrinsicBounds(
                            getCompoundDrawables()[0],
                            getCompoundDrawables()[1],
                            null,
                            getCompoundDrawables()[3]);
                }
            }
        });
        // The superclass constructor may already have set text from the layout before the watcher
        // existed, so the initial icon state is set here.
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (length() < 1) {
            setCompoundDrawablesWithIntrinsicBounds(
                    getCompoundDrawables()[0],
                    getCompoundDrawables()[1],
                    null,
                    getCompoundDrawables()[3]);
        } else {
            // When the field is disabled and has text, the right slot is left exactly as it was.
            if (isEnabled()) {
                setCompoundDrawablesWithIntrinsicBounds(
                        getCompoundDrawables()[0],
                        getCompoundDrawables()[1],
                        clearIcon,
                        getCompoundDrawables()[3]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // The hit area is the rightmost 80 pixels of the view's visible rectangle. The raw
            // touch coordinates are compared against that rectangle.
            rect.left = rect.right - 80;
            // Clearing happens only while a right drawable is showing. setText then fires the
            // watcher, which removes the icon.
            if (rect.contains(x, y) && getCompoundDrawables() != null && getCompoundDrawables()[2] != null) {
                setText("");
            }
        }
        // The event is always passed on, so cursor placement and focus still work after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
