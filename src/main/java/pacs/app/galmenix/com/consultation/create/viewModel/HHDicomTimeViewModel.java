/*
 * Backs one date entry of the DICOM section. It holds a date string that keeps placeholder text
 * until a date is chosen, an optional number, and flags for error display and deletion.
 * dataComplatge checks that a date was chosen and, when numberHint is non-empty, that a number was
 * entered. getSelectCalendar turns a stored yyyy-MM-dd string back into a Calendar.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pacs.app.galmenix.com.R;

public class HHDicomTimeViewModel extends BaseObservable {
    public ObservableField date = new ObservableField();
    public ObservableField dicomNumber = new ObservableField();
    public ObservableBoolean showError = new ObservableBoolean();
    public ObservableBoolean deleted = new ObservableBoolean();
    public String numberHint;

    public HHDicomTimeViewModel(String dicomNumberRequire,String dateText) {
        if (TextUtils.isEmpty(dateText)) {
         // The placeholder doubles as the "no date yet" marker: haveTime compares against this
         // exact text, so both must change together.
         this.date.set("点击选择时间");
        } else {
          this.date.set(dateText);
        }
        // A null or empty requirement means this entry needs no number.
        this.numberHint = dicomNumberRequire;
    }

    private boolean checkValid() {
        boolean valid = haveTime();
        if (needDicomNumber()) {
            valid = valid && !TextUtils.isEmpty((String) dicomNumber.get());
        }
        return valid;
    }

    public boolean dataComplatge() {
        boolean ret = checkValid();
        if (!ret) {
            // A failed check flips the flag rather than setting it, so every call on an incomplete
            // entry produces a change for bound views.
            showError.set(!showError.get());
        }
        return ret;
    }

    public void delAlert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_alert_del_dicom_time)
                .setNegativeButton(R.string.hh_cancel, null)
                .setPositiveButton(R.string.hh_ok, (di, i)->{
                    // Only the confirm button marks the entry deleted; cancel does nothing.
                    deleted.set(true);
                })
                .show();
    }

    public Calendar getSelectCalendar() {
       Calendar c = Calendar.getInstance();
        // Falls back to the current date when no date is chosen or parsing fails.
        if (haveSelectDate()) {
            Date selectedDate = splitDate();
            if (selectedDate != null) {
                c.setTime(selectedDate);
            }
        }
        return c;
    }

    public boolean haveNumber() {
        return !TextUtils.isEmpty((String)dicomNumber.get())&& needDicomNumber();
    }

    public boolean haveSelectDate() {
        // Requiring a '-' keeps the placeholder text away from the parser.
        return !TextUtils.isEmpty((String)date.get())&&((String)date.get()).contains("-");
    }

    public boolean haveTime() {
        return !TextUtils.equals("点击选择时间",(String)date.get());
    }

    public boolean needDicomNumber() {
        return !TextUtils.isEmpty(numberHint);
    }

    public Date splitDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse((String)date.get());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
