/*
 * Shows a data-bound form plus a container of time rows, one child row for each
 * HHDicomTimeViewModel in the view model's timeModels list. bindViewModel stores and binds the
 * model, then builds rows only if the container is still empty. The add button appends a model and
 * a row when the view model allows it. Each row watches its model's deleted flag and removes the
 * row and the model at the same index, so container children and timeModels must stay in the same
 * order.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHDicomInfoViewModel;
import pacs.app.galmenix.com.consultation.create.viewModel.HHDicomTimeViewModel;
import pacs.app.galmenix.com.databinding.HhSelectDicomUploadInfoBinding;

public class HHDicomInfoView extends FrameLayout {
    public final Context context;
    public HhSelectDicomUploadInfoBinding binding;
    public HHDicomInfoViewModel viewModel;

    public HHDicomInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public void bindViewModel(HHDicomInfoViewModel viewModel) {
        this.viewModel = viewModel;
        binding.setViewModel(viewModel);
        // This call has to follow the assignment above, because initTimeViews reads viewModel.
        initTimeViews();
    }

    public final void addNewTime() {
        if (viewModel.canAddNewTime()) {
            HHDicomTimeViewModel time = viewModel.addNewTimeModel();
            addTimeView(time);
        }
    }

    public final void addTimeView(HHDicomTimeViewModel model) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.hh_select_dicom_time_item, binding.timeInfo.timeContainer, false);
        HHDicomTimeNumberView timeNumberView = itemView.findViewById(R.id.time_view);
        // Any change to deleted triggers removal, whatever its new value.
        model.deleted.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                removeTimeView(model);
            }
        });
        timeNumberView.bindViewModel(model);
        binding.timeInfo.timeContainer.addView(itemView);
    }

    public final void initTimeViews() {
        // Rows are built only when the container is empty, so binding again does not duplicate
        // them. checkEmptyTime runs before the loop, so rows are built for whatever it leaves in
        // timeModels.
        if (binding.timeInfo.timeContainer.getChildCount() == 0) {
            viewModel.checkEmptyTime();
            for (HHDicomTimeViewModel model : viewModel.timeModels) {
                addTimeView(model);
            }
        }
    }

    public final void removeTimeView(HHDicomTimeViewModel model) {
        if (viewModel.canDelTime()) {
            // The model's index in timeModels is also its child index in the container. For
            // example, deleting the second model removes child 1 and then list entry 1. When
            // canDelTime refuses, both the row and the model stay.
            int idx = viewModel.timeModels.indexOf(model);
            binding.timeInfo.timeContainer.removeViewAt(idx);
            viewModel.timeModels.remove(idx);
        }
    }

    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_select_dicom_upload_info, this, false);
        addView(binding.getRoot());
        binding.timeInfo.addTime.setOnClickListener(this::onAddClick);
    }

    public final void onAddClick(View view) {
        addNewTime();
    }
}
