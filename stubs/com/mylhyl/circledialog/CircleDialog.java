/*
 * Stand-in for the CircleDialog library (com.mylhyl.circledialog; not served by any registry). Builder makes
 * a real dialog (android.app.AlertDialog) with a title, a text or a list of items, and a positive and a
 * negative button; a button or item closes the dialog and then calls its listener. The text colours and
 * sizes set through the params classes are applied. c_2.a_2 is the same builder under the obfuscated names.
 */
package com.mylhyl.circledialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.TitleParams;

public class CircleDialog {

    public static class Builder {
        private final Activity activity;
        final DialogParams dialogParams = new DialogParams();
        final TitleParams titleParams = new TitleParams();
        final ItemsParams itemsParams = new ItemsParams();
        final ButtonParams positiveParams = new ButtonParams();
        final ButtonParams negativeParams = new ButtonParams();
        private String title;
        private String text;
        private String[] items;
        private AdapterView.OnItemClickListener itemListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveParams.text = text;
            positiveParams.listener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeParams.text = text;
            negativeParams.listener = listener;
            return this;
        }

        void setItems(String[] items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            this.itemListener = listener;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(styled(title, titleParams.d, titleParams.c));
            if (items != null) {
                CharSequence[] styledItems = new CharSequence[items.length];
                for (int i = 0; i < items.length; i++) {
                    styledItems[i] = styled(items[i], itemsParams.e, itemsParams.f);
                }
                builder.setItems(styledItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (itemListener != null) {
                            itemListener.onItemClick(null, null, which, which);
                        }
                    }
                });
            } else {
                builder.setMessage(text);
            }
            final AlertDialog dialog = builder.create();
            addButton(dialog, AlertDialog.BUTTON_POSITIVE, positiveParams);
            addButton(dialog, AlertDialog.BUTTON_NEGATIVE, negativeParams);
            dialog.show();
            color(dialog.getButton(AlertDialog.BUTTON_POSITIVE), positiveParams);
            color(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeParams);
            return dialog;
        }

        private void addButton(final AlertDialog dialog, final int which, final ButtonParams params) {
            if (params.text == null) {
                return;
            }
            dialog.setButton(which, params.text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                    if (params.listener != null) {
                        params.listener.onClick(dialog.getButton(which));
                    }
                }
            });
        }

        private static void color(Button button, ButtonParams params) {
            if (button != null && params.b != 0) {
                button.setTextColor(params.b);
            }
            if (button != null && params.c > 0) {
                button.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, params.c);
            }
        }

        private static CharSequence styled(String text, int color, int sizePx) {
            if (text == null) {
                return null;
            }
            SpannableString styled = new SpannableString(text);
            if (color != 0) {
                styled.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (sizePx > 0) {
                styled.setSpan(new AbsoluteSizeSpan(sizePx), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return styled;
        }
    }
}
