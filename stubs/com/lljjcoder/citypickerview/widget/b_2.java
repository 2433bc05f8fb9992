/*
 * Stand-in for the CityPickerView library's picker (the app calls it as com.lljjcoder.citypickerview.widget.b_2,
 * its builder b_2.a_2 and its listener b_2.b_3, under the obfuscated names; not served by any registry).
 * A dialog at the bottom of the screen with three wheels, province, city and area, over regions.json beside
 * this file. It opens on the province, city and area the builder names (or the first ones), and its
 * confirm text hands the three names picked to the listener; cancel just closes it.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class b_2 {

    /** Receives province, city and area, in this order. */
    public interface b_3 {
        void a(String... selected);
    }

    private static JsonObject regions;

    private final a_2 config;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private b_3 listener;

    private b_2(a_2 config) {
        this.config = config;
        Context context = config.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor(config.panelColor));
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(config.titleBackground));
        TextView cancel = barText(context, "取消", config.textColor);
        TextView title = barText(context, config.title, config.textColor);
        TextView confirm = barText(context, "确定", Color.parseColor(config.confirmColor));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.parseColor(config.wheelColor));
        row.setPadding(config.padding, config.padding, config.padding, config.padding);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);

        fill(0, names(regions(), null), config.province);
        fillCities(config.city, config.district);
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas(null);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.a(picked(0), picked(1), picked(2));
                }
            }
        });
        dialog.setContentView(root);
    }

    /** Shows the picker. */
    public void a() {
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(Color.alpha(config.backgroundPop) / 255f);
    }

    public void a(b_3 listener) {
        this.listener = listener;
    }

    private TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(config.textSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 20, 30, 20);
        return view;
    }

    private void fillCities(String city, String area) {
        fill(1, names(regions().getAsJsonObject(picked(0)), null), city);
        fillAreas(area);
    }

    private void fillAreas(String area) {
        fill(2, names(null, regions().getAsJsonObject(picked(0)).getAsJsonArray(picked(1))), area);
    }

    private void fill(int wheel, List<String> names, String wanted) {
        NumberPicker picker = wheels[wheel];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setValue(Math.max(0, names.indexOf(wanted)));
        picker.setWrapSelectorWheel(config.cyclic[wheel]);
    }

    private String picked(int wheel) {
        return wheels[wheel].getDisplayedValues()[wheels[wheel].getValue()];
    }

    /** The keys of an object (those not starting with "_"), or the texts of an array. */
    private static List<String> names(JsonObject object, Iterable<JsonElement> array) {
        List<String> names = new ArrayList<>();
        if (object != null) {
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    names.add(entry.getKey());
                }
            }
        } else {
            for (JsonElement element : array) {
                names.add(element.getAsString());
            }
        }
        return names;
    }

    private static synchronized JsonObject regions() {
        if (regions == null) {
            regions = JsonParser.parseReader(new InputStreamReader(
                    b_2.class.getResourceAsStream("regions.json"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return regions;
    }

    /** Builder: the setters keep their values for the dialog; a() builds the picker. */
    public static class a_2 {
        private final Context context;
        private int textSize = 16;
        private int textColor = Color.BLACK;
        private int backgroundPop = 0x80000000;
        private int padding;
        private String title = "";
        private String titleBackground = "#ffffff";
        private String confirmColor = "#000000";
        private String wheelColor = "#ffffff";
        private String panelColor = "#ffffff";
        private String province;
        private String city;
        private String district;
        private final boolean[] cyclic = {true, true, true};

        public a_2(Context context) {
            this.context = context;
        }

        /** Text size of the title bar, in sp. */
        public a_2 c(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public a_2 c(String title) {
            this.title = title;
            return this;
        }

        /** Background colour of the title bar. */
        public a_2 b(String color) {
            this.titleBackground = color;
            return this;
        }

        /** Colour that dims the screen behind the picker (its alpha is used). */
        public a_2 a(int color) {
            this.backgroundPop = color;
            return this;
        }

        /** Colour of the confirm text. */
        public a_2 a(String color) {
            this.confirmColor = color;
            return this;
        }

        /** Background colour of the wheels. */
        public a_2 g(String color) {
            this.wheelColor = color;
            return this;
        }

        /** Background colour of the whole panel. */
        public a_2 h(String color) {
            this.panelColor = color;
            return this;
        }

        public a_2 d(String province) {
            this.province = province;
            return this;
        }

        public a_2 e(String city) {
            this.city = city;
            return this;
        }

        public a_2 f(String district) {
            this.district = district;
            return this;
        }

        /** Colour of the title and cancel texts. */
        public a_2 b(int color) {
            this.textColor = color;
            return this;
        }

        /** Whether the province wheel wraps around. */
        public a_2 b(boolean cyclic) {
            this.cyclic[0] = cyclic;
            return this;
        }

        public a_2 c(boolean cyclic) {
            this.cyclic[1] = cyclic;
            return this;
        }

        public a_2 d(boolean cyclic) {
            this.cyclic[2] = cyclic;
            return this;
        }

        /** Rows in view: a NumberPicker always shows three, so the value is not used. */
        public a_2 d(int visibleItems) {
            return this;
        }

        /** Padding around the wheels, in pixels. */
        public a_2 e(int padding) {
            this.padding = padding;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
