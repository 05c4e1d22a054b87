// Stand-in for Android-PickerView's com.bigkoo.pickerview.TimePickerView (not served): the
// members the app calls, done with the platform's DatePickerDialog and TimePickerDialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    /** Which parts of the time are picked. */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private final Calendar calendar = Calendar.getInstance();
    private int startYear = 0;
    private int endYear = 0;
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    /** The years the date part may take, inclusive. */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        if (date != null) calendar.setTime(date);
    }

    /** The platform pickers don't wrap around; kept for the callers. */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (type == Type.HOURS_MINS) {
            showTime();
        } else {
            showDate();
        }
    }

    private boolean hasTime() {
        return type == Type.ALL || type == Type.MONTH_DAY_HOUR_MIN;
    }

    /**
     * The date and time come from two dialogs in turn, with the time dialog opening after the date
     * is set, whereas the library shows every part on one wheel view. YEAR_MONTH gets the full
     * date dialog here, so a day is picked as well.
     */
    private void showDate() {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            if (hasTime()) {
                showTime();
            } else {
                select();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (startYear > 0 && endYear >= startYear) {
            Calendar min = Calendar.getInstance();
            min.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
            Calendar max = Calendar.getInstance();
            max.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
            dialog.getDatePicker().setMinDate(min.getTimeInMillis());
            dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private void showTime() {
        TimePickerDialog dialog = new TimePickerDialog(context, (view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            select();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private void select() {
        if (listener != null) listener.onTimeSelect(calendar.getTime());
    }
}
