/*
 * Lets the user pick one date plus a start time and an end time, shows each choice in a display
 * field, and serializes the full range to JSON. The constructor either resets the display fields
 * to prompts or rebuilds the state from a saved JSON string through restore, which reads the same
 * TimeRange shape that convert writes. The date picker fills date and dateText, and the two time
 * pickers fill startTime with startText and endTime with endText. convert produces output only
 * once all three raw values are set.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.utils.HHDateUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * desc: 时间选择VM
 */
public class HHTimeRangeVM extends BaseObservable {
    /**
     * Raw day string, written by setDate as year, two-digit month and two-digit day joined by
     * dashes, or by restore from the saved begin value.
     */
    public String date;
    public String startTime;
    public String endTime;
    public final ObservableField dateText = new ObservableField<>();
    public final ObservableField startText = new ObservableField<>();
    public final ObservableField endText = new ObservableField<>();
    public final Context context;

    public View.OnClickListener dateClickListener = view -> {
        onDateClick(view);
    };

    public View.OnClickListener startClickListener = view -> {
        onStartClick(view);
    };

    public View.OnClickListener endClickListener = view -> {
        onEndClick(view);
    };

    public HHTimeRangeVM(Context context, String originJson) {
        this.context = context;
        if (TextUtils.isEmpty(originJson)) {
            resetLabels();
        } else {
            restore(originJson);
        }
    }

    private boolean isComplete() {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        if (TextUtils.isEmpty(startTime)) {
            return false;
        }
        if (TextUtils.isEmpty(endTime)) {
            return false;
        }
        return true;
    }

    private void onDateClick(View view) {
        showDatePicker();
    }

    private void onStartClick(View view) {
        showStartTimePicker();
    }

    private void onEndClick(View view) {
        showEndTimePicker();
    }

    public String convert() {
        // Returns null, not an empty string, while any of date, startTime or endTime is empty.
        // Otherwise both ends share the one date: begin is the date, a space, then startTime, and
        // end is built the same way with endTime.
        String res = null;
        if (isComplete()) {
            TimeRange timeRange = new TimeRange();
            timeRange.begin = date + " " + startTime;
            timeRange.end = date + " " + endTime;
            Gson gson = new Gson();
            res = gson.toJson(timeRange);
        }
        return res;
    }

    public final String twoDigits(int num) {
        String str = String.valueOf(num);
        // Pads only values below 10: 5 becomes "05" and 12 stays "12".
        return num < 10 ? "0" + str : str;
    }

    public final void resetLabels() {
        dateText.set("选择日期");
        startText.set("选择开始时间");
        endText.set("选择结束时间");
    }

    public final void setDate(int y, int m, int d) {
        // The picker's month is zero-based, hence the +1: a month of 0 and a day of 7 give
        // "-01-07" after the year.
        date = y + "-" + twoDigits(m + 1) + "-" + twoDigits(d);
    }

    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The display uses the one-based month and day without padding, while the stored value is
        // padded by setDate.
        dateText.set((month + 1) + "月-" + dayOfMonth + "日");
        setDate(year, month, dayOfMonth);
    }

    public final void onEndSelected(Date date) {
        endText.set(HHDateUtils.parseTime(date));
        // The display text and the stored value come from two different HHDateUtils formats of the
        // same Date.
        endTime = HHDateUtils.parseNormal(date);
    }

    public final void onStartSelected(Date date) {
        startText.set(HHDateUtils.parseTime(date));
        startTime = HHDateUtils.parseNormal(date);
    }

    public final void showDatePicker() {
        // The picker opens on today, and setMinDate with the current time blocks earlier days.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, 0,
                (view, year, month, dayOfMonth) -> {
                    onDateSet(view, year, month, dayOfMonth);
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    public final void showEndTimePicker() {
        showTimePicker(date -> {
            onEndSelected(date);
        });
    }

    @Override
    public String toString() {
        // Empty until a date is chosen, even if times are set; with a date but no times, the
        // prompt texts appear in the result.
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String pre = (String)dateText.get();
        String start = (String)startText.get();
        String end = (String)endText.get();
        return pre + "/" + start + "~" + end;
    }

    public final void showStartTimePicker() {
        showTimePicker(date -> {
            onStartSelected(date);
        });
    }

    public final void restore(String originJson) {
        Gson gSon = new Gson();
        // A null result, or a begin or end that str2Date cannot parse, resets the display fields
        // to prompts and leaves the raw values untouched; JSON that Gson cannot parse makes
        // fromJson throw instead.
        TimeRange timeRange = gSon.fromJson(originJson, TimeRange.class);
        if (timeRange == null) {
            resetLabels();
            return;
        }
        Date bdate = HHDateUtils.str2Date(timeRange.begin);
        Date edate = HHDateUtils.str2Date(timeRange.end);
        if (bdate == null || edate == null) {
            resetLabels();
            return;
        }
        // Both times come from their own dates, but the day is taken only from begin, matching
        // convert, which writes one date for both ends.
        date = HHDateUtils.formatDay(bdate);
        dateText.set(HHDateUtils.formatDay(bdate, "MM月dd日"));
        startText.set(HHDateUtils.parseTime(bdate));
        startTime = HHDateUtils.parseNormal(bdate);
        endText.set(HHDateUtils.parseTime(edate));
        endTime = HHDateUtils.parseNormal(edate);
    }

    public final void showTimePicker(TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        // A new hours-and-minutes picker is built on each tap, and the listener receives the
        // chosen Date.
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.HOURS_MINS);
        pvTime.setOnTimeSelectListener(onTimeSelectListener);
        pvTime.show();
    }

    /**
     * The field names begin and end are the JSON keys that convert writes and restore reads.
     */
    public class TimeRange implements Serializable {
        String begin;
        String end;
    }
}
