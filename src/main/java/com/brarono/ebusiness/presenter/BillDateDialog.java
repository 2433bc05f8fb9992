/*
 * Builds and shows date pickers inside plain dialogs, using the context given at construction.
 * There are three of them: a single-date picker that writes its choice into a TextView, a
 * date-and-time picker seeded from a dash-separated string, and a start/end range picker that
 * reports back through DateSelectListener. Each show method inflates a layout, wires its OK and
 * cancel buttons, and restyles the pickers' inner NumberPicker columns, which it finds by walking
 * the view tree. Only then does it set the view as the dialog's content. Static helpers format the
 * current month's first and last day and today, and compareDates orders two yyyy-MM-dd strings.
 */
package com.brarono.ebusiness.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BillDateDialog {
    /**
     * Used to create every dialog, to get the layout inflater, for dp-to-pixel conversion and for
     * the range dialog's toast.
     */
    private Context context;

    public BillDateDialog(Context context) {
        this.context = context;
    }

    /**
     * 获取本月第一天
     *
     * @return
     */
    public static String firstDayOfMonth() {
        // Both calendars start at the current moment, and only the day of month is moved to its
        // minimum, 1. So on the 20th of a month the result is that same month with day 01, as
        // yyyy-MM-dd.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Calendar cal = java.util.Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        cal.setTime(date);
        java.util.Calendar current = java.util.Calendar.getInstance();
        current.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return df.format(current.getTime());
    }

    /**
     * 获取本月最后一天
     *
     * @return
     */
    public static String lastDayOfMonth() {
        // Stays empty only until the format call below replaces it.
        String str = "";
        java.util.Calendar lastDate = new GregorianCalendar();
        lastDate.set(java.util.Calendar.DATE, 1);//设为当前月的1号
        // roll changes only the day field and wraps inside the month, so day 1 rolled back by one
        // lands on 30 in a 30-day month or 28 in a common-year February. It never reaches the
        // previous month's end.
        lastDate.roll(java.util.Calendar.DATE, -1);//减1,变为当前月有多少天

        // The pattern ends with a space, so the returned text has a trailing space after the day.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd ");
        str = df.format(lastDate.getTime());
        return str;
    }

    /**
     * Today in the same trailing-space yyyy-MM-dd pattern as lastDayOfMonth.
     */
    public static String currentDate() {
        Calendar cle = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd ");
        Date date = cle.getTime();

        return df.format(date);

    }

    /**
     * Builds a display label with the year, month and day characters and no zero padding. Callers
     * pass the 1-based month, so picker month index 2 shows as 3月.
     */
    private String formatDate(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("年").append(month).append("月").append(day).append("日");
        return sb.toString();
    }

    /**
     * Parses both strings as yyyy-MM-dd and returns Date.compareTo: negative when s1 is earlier,
     * zero when equal, positive when later. If either fails to parse, the stack trace is printed
     * and 0 is returned, the same value as for equal dates.
     */
    public int compareDates(String s1, String s2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int result = 0;
        try {
            Date date1 = sdf.parse(s1);
            Date date2 = sdf.parse(s2);
            result = date1.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The picked day at 00:00:00 is compared with this moment plus 90 days. Because that bound
     * keeps the current time of day, the 90th day ahead still passes and the 91st returns true.
     */
    private boolean isAfterMaxDate(DatePicker datePicker){
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DAY_OF_YEAR, 90);

        Calendar pickCalendar  = Calendar.getInstance();
        pickCalendar.set(datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth(),0,0,0);
        return pickCalendar.after(maxCalendar);
    }

    /**
     * The picked day at midnight is compared with the current moment, so today itself also returns
     * true. The caller's reset then re-inits the picker to today, which leaves the same date.
     */
    private boolean isBeforeToday(DatePicker datePicker) {
        Calendar maxCalendar = Calendar.getInstance();

        Calendar pickCalendar = Calendar.getInstance();
        pickCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
        return pickCalendar.before(maxCalendar);
    }

    /**
     * Opens a one-date picker that starts on today and blocks earlier days. OK writes the choice
     * as zero-padded yyyy-MM-dd into both the text and the tag of target; cancel closes without
     * touching target.
     */
    public void showSingleDatePicker(final TextView target) {
        final Dialog pickerDialog = new Dialog(context);
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown empty here and gets the inflated view from setContentView at the end
        // of the method, after listeners and styling are in place.
        pickerDialog.show();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_bill_date2, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.dp_start);
        final TextView startText = ((TextView) dialogView.findViewById(R.id.tv_start));
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The label takes the 1-based month, while DatePicker and Calendar use 0-based months.
        startText.setText(formatDate(year, month + 1, day));
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                startText.setText(formatDate(year, month + 1, day));
            }
        });
        // The minimum is one second before now, so today stays selectable while every earlier day
        // is blocked.
        datePicker.setMinDate(calendar.getTimeInMillis() - 1000);  //最小日期大于当前设置为今天
        // Highlights the label whenever a drag event reaches the picker. Returning false does not
        // consume the event.
        datePicker.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                startText.setTextColor(Color.parseColor("#ff7d25"));
                return false;
            }
        });
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Month is 0-based in DatePicker, hence the +1, and %02d pads single digits, so
                // month index 2 with day 7 gives -03-07.
                String monthStr = String.format("%02d", datePicker.getMonth() + 1);
                String dayStr = String.format("%02d", datePicker.getDayOfMonth());
                String startDate = datePicker.getYear() + "-" + monthStr + "-" + dayStr;
                target.setText(startDate);
                target.setTag(startDate);
                pickerDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });
        // Passing false skips the per-column widths and keeps only the text styling and the
        // unpadded number formatter.
        styleDatePicker(datePicker, false);
        datePicker.setFocusable(false);
        datePicker.setClickable(false);
        pickerDialog.setContentView(dialogView);
    }

    /**
     * Opens a date picker plus a 24-hour time picker seeded from data. data must split on '-' into
     * at least five numeric parts: year, 1-based month, day, hour and minute. OK writes yyyy-MM-dd
     * H:mm into target's text and tag when target is not null. This method uses its context
     * parameter instead of the field.
     */
    public void showDateTimePicker(Context context, String data, final TextView target) {
        final Dialog pickerDialog = new Dialog(context);
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.show();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_bill_date_time, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.dp_start);
        TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.time_p);
        // One-element arrays let the anonymous listeners write the hour and minute that OK later
        // reads. They hold the parsed values until the time picker reports a change.
        final int[] hourRef = new int[1];
        final int[] minute = new int[1];
        timePicker.setIs24HourView(true);
        String[] split = data.split("-");
        hourRef[0] = Integer.valueOf(split[3]);
        minute[0] = Integer.valueOf(split[4]);
        // The month part of data is 1-based, so 1 is subtracted for DatePicker.
        datePicker.init(CommonUtil.toInt(split[0]), CommonUtil.toInt(split[1]) - 1, CommonUtil.toInt(split[2]), new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                String monthStr = String.format("%02d", datePicker.getMonth() + 1);
                String dayStr = String.format("%02d", datePicker.getDayOfMonth());
            }
        });
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute1) {
                hourRef[0] = hourOfDay;
                minute[0] = minute1;
            }
        });
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String monthStr = String.format("%02d", datePicker.getMonth() + 1);
                String dayStr = String.format("%02d", datePicker.getDayOfMonth());
                if (target != null) {
                    // Minutes are padded by hand and hours are not, so hour 9 with minute 5 gives
                    // 9:05 and hour 14 with minute 30 gives 14:30.
                    target.setText(datePicker.getYear() + "-" + monthStr + "-" + dayStr + " " + hourRef[0] + ":" + (minute[0] < 10 ? "0" + minute[0] : minute[0]));
                    target.setTag(datePicker.getYear() + "-" + monthStr + "-" + dayStr + " " + hourRef[0] + ":" + (minute[0] < 10 ? "0" + minute[0] : minute[0]));
                }
                pickerDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });
        // Passing true applies the per-column widths to the date columns. The time columns are
        // then split evenly, and the date columns get a light divider colour.
        styleDatePicker(datePicker, true);
        setTimePickerLayout(timePicker);
        setDividerColor(datePicker);
        pickerDialog.setContentView(dialogView);
    }

    /**
     * Gives each NumberPicker column of the time picker width 0 and weight 1, so the columns share
     * the row evenly, with 3-pixel side margins. The LinearLayout params assume the columns sit in
     * a LinearLayout.
     */
    private void setTimePickerLayout(TimePicker timePicker) {
        List<NumberPicker> npList = findNumberPickers((ViewGroup) timePicker);
        for (NumberPicker picker : npList) {
            LinearLayout.LayoutParams paramsNp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsNp.weight = 1;
            paramsNp.setMargins(3, 0, 3, 0);
            picker.setLayoutParams(paramsNp);
        }
    }

    /**
     * Both pickers start on today, with no preset dates and no range limit.
     */
    public void showDateRangePicker(DateSelectListener dateSelectListener) {
        showDateRangeDialog(null, null, 0, 0, false, dateSelectListener);
    }

    /**
     * Start is today shifted by offStart days, or date1 when it parses as yyyy-MM-dd after '/'
     * becomes '-'. End is that start shifted by offEnd days, or date2 when it parses; for example,
     * offStart -7 and offEnd 7 with no dates give a week ago to today. When b is true, each picker
     * is kept between today and today plus 90 days. OK reports zero-padded dates only when start
     * is not after end.
     */
    private void showDateRangeDialog(String date1, String date2, int offStart, int offEnd, boolean b, final DateSelectListener dateSelectListener) {
        final Dialog pickerDialog = new Dialog(context);
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.show();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_bill_date, null);
        final DatePicker startPicker = (DatePicker) dialogView.findViewById(R.id.dp_start);
        final DatePicker endPicker = (DatePicker) dialogView.findViewById(R.id.dp_end);
        final TextView startText = ((TextView) dialogView.findViewById(R.id.tv_start));
        final TextView endText = ((TextView) dialogView.findViewById(R.id.tv_end));
        Calendar calendar = Calendar.getInstance();
        final boolean limitRange = b;
        int start = offStart;
        calendar.add(Calendar.DAY_OF_YEAR, start);
        try {
            if (!TextUtils.isEmpty(date1)) {
                date1 = date1.replace("/", "-");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // A date1 that fails to parse leaves the offset date in place, because the
                // exception is only printed.
                calendar.setTime(sdf.parse(date1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        startText.setText(formatDate(year, month + 1, day));
        startPicker.init(year, month, day, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                // Out-of-range choices are moved back by re-initialising the picker with this same
                // listener: first to today, then to the day 90 days ahead.
                if (limitRange) {
                    if(isBeforeToday(datePicker)){
                        Calendar nowCalendar = Calendar.getInstance();
                        datePicker.init(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH), this);
                    }
                    if (isAfterMaxDate(datePicker)) {
                        Calendar maxCalendar = Calendar.getInstance();
                        maxCalendar.add(Calendar.DAY_OF_YEAR, 90);
                        datePicker.init(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH), this);
                    }
                }
                startText.setText(formatDate(year, month + 1, day));
            }
        });

        // offEnd is added to the start date already chosen, not to today, so the end follows date1
        // when one was given.
        calendar.add(Calendar.DAY_OF_YEAR, offEnd);
        try {
            if (!TextUtils.isEmpty(date2)) {
                date2 = date2.replace("/", "-");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                calendar.setTime(sdf.parse(date2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        endText.setText(formatDate(year, month + 1, day));
        endPicker.init(year, month, day, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                if (limitRange) {
                    if(isBeforeToday(datePicker)){
                        Calendar nowCalendar = Calendar.getInstance();
                        datePicker.init(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH), this);
                    }
                    if (isAfterMaxDate(datePicker)) {
                        Calendar maxCalendar = Calendar.getInstance();
                        maxCalendar.add(Calendar.DAY_OF_YEAR, 90);
                        datePicker.init(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH), this);
                    }
                }
                endText.setText(formatDate(year, month + 1, day));
            }
        });
        // Dragging either picker greys the other label and highlights its own, marking which end
        // of the range is being edited.
        endPicker.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                startText.setTextColor(Color.parseColor("#606060"));
                endText.setTextColor(Color.parseColor("#ff7d25"));
                return false;
            }
        });
        startPicker.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                endText.setTextColor(Color.parseColor("#606060"));
                startText.setTextColor(Color.parseColor("#ff7d25"));
                return false;
            }
        });
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String monthStr1 = String.format("%02d", startPicker.getMonth() + 1);
                String monthStr2 = String.format("%02d", endPicker.getMonth() + 1);
                String dayStr1 = String.format("%02d", startPicker.getDayOfMonth());
                String dayStr2 = String.format("%02d", endPicker.getDayOfMonth());
                String startDate = startPicker.getYear() + "-" + monthStr1 + "-" + dayStr1;
                String endDate = endPicker.getYear() + "-" + monthStr2 + "-" + dayStr2;
                // A start later than the end keeps the dialog open and shows a toast; equal dates
                // are accepted.
                if (compareDates(startDate, endDate) > 0) {
                    CommonUtil.showToastOnce(context, "开始日期不能晚于结束日期");
                    return;
                }
                pickerDialog.dismiss();
                // The dialog is dismissed before the listener runs, and a null listener just
                // closes it.
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelected(startDate, endDate);
                }
            }
        });
        dialogView.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });
        styleDatePicker(endPicker, true);
        styleDatePicker(startPicker, true);
        pickerDialog.setContentView(dialogView);
    }

    /**
     * Reaches the spinner row by position, which requires the picker's first child to be a
     * LinearLayout whose first child holds only NumberPickers. It then sets each column's private
     * mSelectionDivider field through reflection to a light grey drawable. The field is matched by
     * name, the loop stops at the first match, and reflection errors are only printed.
     */
    private void setDividerColor(DatePicker picker) {


        LinearLayout mSpinners = (LinearLayout) ((LinearLayout) picker.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker2 =
                    (NumberPicker) mSpinners.getChildAt(i);
            Field[] pickerFields =
                    NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker2, new ColorDrawable(Color.parseColor("#e8e8e8")));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;

                }
            }
        }
    }

    /**
     * Restyles every NumberPicker that findNumberPickers returns. When verticle is true, the first
     * column gets a wider width than the rest. Each input field is made non-editable and centred,
     * and a formatter shows plain numbers without leading zeros.
     */
    private void styleDatePicker(FrameLayout frameLayout1, boolean verticle) {
        int i = 0;
        List<NumberPicker> pickers = findNumberPickers(frameLayout1);
        for (NumberPicker picker : pickers) {
            if (verticle) {
                setPickerWidth(picker, i);
            }
            styleEditText(picker);
            i++;
            picker.setFormatter(new NumberPicker.Formatter() {

                @Override
                public String format(int value) {
                    return String.valueOf(value);
                }
            });
        }
    }

    /**
     * The base width is 44dp converted to pixels. Column 0 gets 1.4 times that and every other
     * column 0.9 times, so the widths come to about 61dp and 39dp. The margins of 10 are raw
     * pixels.
     */
    private void setPickerWidth(NumberPicker picker, int i) {
        int pickerWidth = DensityUtil.getInstance().dip2px(context, 44.0F);
        if (i == 0) {
            pickerWidth = (int) (pickerWidth * 1.4d);
        } else {
            pickerWidth = (int) (pickerWidth * 0.9d);
        }
        LinearLayout.LayoutParams paramsNp = new LinearLayout.LayoutParams(pickerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsNp.setMargins(10, 0, 10, 0);
        picker.setLayoutParams(paramsNp);
    }

    /**
     * Disables the column's inner text field so values change only by scrolling, and shows its
     * text centred in black.
     */
    private void styleEditText(NumberPicker picker) {
        EditText editText = findEditText(picker);
        editText.setFocusable(false);
        editText.setGravity(Gravity.CENTER);
        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setTextColor(Color.parseColor("#000000"));
    }


    /**
     * Returns the first direct EditText child, or null when numberPicker is null or has no such
     * child.
     */
    protected EditText findEditText(NumberPicker numberPicker) {
        if (numberPicker == null)
            return null;
        for (int i = 0; i < numberPicker.getChildCount(); i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof android.widget.EditText) {
                return (EditText) child;
            }
        }
        return null;
    }


    /**
     * 递归查找DatePicker中所有NumberPicker组件
     *
     * @param parent DatePicker
     * @return 该DatePicker中所有NumberPicker
     */
    private List<NumberPicker> findNumberPickers(ViewGroup parent) {
        // Direct NumberPicker children are collected. However, the first nested LinearLayout that
        // yields any picker returns its list at once, dropping pickers gathered so far at this
        // level. A null parent gives an empty list.
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        if (parent == null) {
            return npList;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NumberPicker) {
                npList.add((NumberPicker) child);
            } else if (child instanceof LinearLayout) {
                List<NumberPicker> result = findNumberPickers((ViewGroup) child);
                if (result.size() > 0) {
                    return result;
                }
            }
        }
        return npList;
    }


    /**
     * Called once per confirmed range with start and end as zero-padded yyyy-MM-dd, start never
     * after end.
     */
    public interface DateSelectListener {
        void onDateSelected(String startDate, String endDate);
    }

}
