/*
 * Renders one time row: a date field that opens a date picker when tapped and asks to delete when
 * long-pressed, and a number field that is shown only when the model needs a number. bindViewModel
 * registers three callbacks on the model. A showError change paints each field's border red when
 * its value is missing, and any later change to date or dicomNumber resets that field's border to
 * gray. A picked date is written into timeText.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import java.util.Calendar;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHDicomTimeViewModel;
import pacs.app.galmenix.com.databinding.HhDicomTimeNumberBinding;

public class HHDicomTimeNumberView extends FrameLayout {
    public final Context context;
    public HhDicomTimeNumberBinding binding;
    public HHDicomTimeViewModel viewModel;

    public HHDicomTimeNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public void bindViewModel(HHDicomTimeViewModel model) {
        // Visibility and hint are set directly on the view, so they follow needDicomNumber as it
        // is at bind time only.
        if (model.needDicomNumber()) {
            binding.numberEdit.setVisibility(View.VISIBLE);
            binding.numberEdit.setHint(model.numberHint);
        } else {
            binding.numberEdit.setVisibility(View.GONE);
        }
        binding.setViewModel(model);
        // This fires on any showError change, true or false, and recomputes both borders from
        // haveTime and haveNumber.
        model.showError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setBorderColors(!model.haveTime(), !model.haveNumber());
            }
        });
        model.date.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.timeLayout.setBackgroundResource(R.drawable.hh_gray_line_bg);
            }
        });
        model.dicomNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.numberEdit.setBackgroundResource(R.drawable.hh_gray_line_bg);
            }
        });
        // deleteAlert and showDatePicker read viewModel, so they need bindViewModel to have run
        // first.
        this.viewModel = model;
    }

    public final void setBorderColors(boolean timeError, boolean numberError) {
        binding.timeLayout.setBackgroundResource(timeError ? R.drawable.hh_red_line_bg : R.drawable.hh_gray_line_bg);
        binding.numberEdit.setBackgroundResource(numberError ? R.drawable.hh_red_line_bg : R.drawable.hh_gray_line_bg);
    }

    public final void deleteAlert() {
        viewModel.delAlert(context);
    }

    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_dicom_time_number, this, false);
        addView(binding.getRoot());
        binding.timeLayout.setOnClickListener(this::onDateClick);
        binding.timeLayout.setOnLongClickListener(this::onLongClick);
    }

    public final void onDateClick(View v) {
        showDatePicker();
    }

    public final boolean onLongClick(View view) {
        deleteAlert();
        return true;
    }

    public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1. Fields are not zero-padded, so month
        // index 0 and day 5 end in "-1-5".
        binding.timeText.setText(String.format("%s-%s-%s", year, monthOfYear + 1, dayOfMonth));
    }

    public final void showDatePicker() {
        Calendar c = viewModel.getSelectCalendar();
        // Theme 0 makes the dialog take its theme from the context. The picker opens on the
        // model's selected calendar.
        DatePickerDialog dialog = new DatePickerDialog(context, 0, this::onDateSet,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Later days cannot be picked; the limit is the current time when the dialog is built.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
