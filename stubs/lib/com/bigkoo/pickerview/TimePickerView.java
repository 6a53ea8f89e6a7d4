// Stand-in for Android-PickerView 3.x TimePickerView (not served): a bottom dialog with one wheel per
// enabled field (year, month, day, hour, minute, second, as setType's flags say), kept inside the range
// of setRangDate. The fields without a wheel keep the values of the date given to setDate (or now).
// Submit calls OnTimeSelectListener.onTimeSelect with the chosen Date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    /** Lowest value of each field's wheel, so wheel index + low = field value. */
    private final int[] lows = new int[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.submitText, builder.cancelText, builder.titleText,
                builder.subCalSize, builder.outSideCancelable);
        listener = builder.listener;
        type = builder.type;
        if (builder.startDate != null) {
            start = (Calendar) builder.startDate.clone();
        } else {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (builder.endDate != null) {
            end = (Calendar) builder.endDate.clone();
        } else {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (end.before(start)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                final int column = i;
                wheels[i] = addWheel(builder.contentTextSize, builder.dividerColor, builder.lineSpacingMultiplier);
                wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelView wheel, int index) {
                        setField(FIELDS[column], lows[column] + index);
                        refreshWheels();
                    }
                });
            }
        }
        setDate(Calendar.getInstance());
    }

    /** Opens the wheels on this date (kept inside the range). */
    public void setDate(Calendar date) {
        current.setTimeInMillis((date == null ? Calendar.getInstance() : date).getTimeInMillis());
        current.set(Calendar.MILLISECOND, 0);
        refreshWheels();
    }

    /** Recomputes each wheel's range from the fields above it, clamping the value into it. */
    private void refreshWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int low;
            int high;
            if (field == Calendar.YEAR) {
                low = start.get(Calendar.YEAR);
                high = end.get(Calendar.YEAR);
            } else {
                low = current.getActualMinimum(field);
                high = current.getActualMaximum(field);
                boolean atStart = true;
                boolean atEnd = true;
                for (int j = 0; j < i; j++) {
                    atStart &= current.get(FIELDS[j]) == start.get(FIELDS[j]);
                    atEnd &= current.get(FIELDS[j]) == end.get(FIELDS[j]);
                }
                if (atStart) low = Math.max(low, start.get(field));
                if (atEnd) high = Math.min(high, end.get(field));
            }
            if (high < low) high = low;
            int value = Math.max(low, Math.min(high, current.get(field)));
            setField(field, value);
            lows[i] = low;
            if (wheels[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    int shown = field == Calendar.MONTH ? v + 1 : v;
                    items.add((field == Calendar.YEAR ? String.valueOf(shown) : String.format("%02d", shown)) + LABELS[i]);
                }
                wheels[i].setItems(items);
                wheels[i].setCurrentItem(value - low);
            }
        }
    }

    /** Sets one field, keeping the day inside the month when the year or month changes. */
    private void setField(int field, int value) {
        if (current.get(field) == value) return;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
    }

    /** The date the wheels show now, kept inside the range. */
    public Date getSelectedDate() {
        long time = current.getTimeInMillis();
        time = Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), time));
        return new Date(time);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimeSelect(getSelectedDate(), null);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar startDate;
        private Calendar endDate;
        private String submitText;
        private String cancelText;
        private String titleText;
        private int subCalSize = 17;
        private int contentTextSize = 18;
        private int dividerColor;
        private float lineSpacingMultiplier = 1.6f;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Flags for year, month, day, hour, minute, second: which wheels to show. */
        public Builder setType(boolean[] type) {
            if (type != null && type.length == 6) {
                this.type = type.clone();
            }
            return this;
        }

        /** Earliest and latest date that can be chosen. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
