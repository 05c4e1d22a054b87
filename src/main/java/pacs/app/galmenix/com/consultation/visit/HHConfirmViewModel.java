/*
 * Holds the confirm form's bindable fields and click handlers, validates them, and turns them into
 * the submit request map and the result intent. The date comes from a date picker, which also sets
 * hasDate; until a date is picked, date holds hint text.
 */
package pacs.app.galmenix.com.consultation.visit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.utils.HHDateUtils;

import com.google.common.collect.ImmutableMap;

import java.util.Calendar;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.uikit.HHUIViewModel;

public class HHConfirmViewModel extends HHUIViewModel {

    public final ObservableField price = new ObservableField();
    public final ObservableField date = new ObservableField();
    public final ObservableField description = new ObservableField();
    public final ObservableField way = new ObservableField();
    public final ObservableBoolean hasDate = new ObservableBoolean();

    public View.OnClickListener helpClickListener;
    public View.OnClickListener dateClickListener;
    public View.OnClickListener submitClickListener;

    public HHConfirmViewModel(Context context) {
        super(context);
        this.helpClickListener = v -> onHelpClick(v);
        this.dateClickListener = v -> onDateClick(v);
        // date starts as hint text, so hasDate, not date's content, tells whether a date was
        // chosen.
        date.set(context.getString(R.string.hh_visit_time_hint));
    }

    private void onHelpClick(View v) {
        HHBrowser.web(context, "http://www.consult-service.example/content/broadcast/819.html");
    }

    private void onDateClick(View v) {
        showDatePicker();
    }

    /**
     * Way is checked before date, so at most one toast shows per attempt.
     */
    public boolean canSubmit() {
        if(TextUtils.isEmpty((String)way.get())) {
            showToast(R.string.hh_visit_way_empty);
            return false;
        }

        if(!hasDate.get()) {
            showToast(R.string.hh_visit_date_empty);
            return false;
        }

        return true;
    }

    public Intent getIntentData() {
        Intent intent = new Intent();
        intent.putExtra("price", (String)price.get());
        intent.putExtra("date", (String)date.get());
        intent.putExtra("des", (String)description.get());
        intent.putExtra("way", (String)way.get());
        return intent;
    }

    /**
     * feidaoTime is the date string parsed by HHDateUtils.timeStr2Long and divided by 1000,
     * turning milliseconds into seconds. feidaoDescn is always present, as an empty string when no
     * description was entered. The builder is returned unbuilt.
     */
    public ImmutableMap.Builder<String, Object> getRequestParam() {
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builder();
        builder.put("priceType", getWayValue())
                .put("feidaoTime", HHDateUtils.timeStr2Long((String) date.get())/1000);
        if(!TextUtils.isEmpty((String) description.get())) {
            builder.put("feidaoDescn", description.get());
        } else {
            builder.put("feidaoDescn", "");
        }
        return builder;
    }

    /**
     * A null or empty way becomes an empty string.
     */
    public final String getWayValue() {
        return !TextUtils.isEmpty((String)way.get()) ? ((String)way.get()) : "";
    }

    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so one is added, with no zero padding: month index 2
        // and day 5 give a "-3-5" ending.
        date.set(year + "-" + ((monthOfYear+1)) + "-" + (dayOfMonth));
        hasDate.set(true);
    }

    public final void showDatePicker() {
        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, 0, (view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)).show();
    }
}
