/*
 * Shows the DICOM selection section. bindViewModel gives an HHDicomViewModel to the layout and its
 * dicomInfo part to the nested dicomInfoView, and updateTips swaps the tip text.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHDicomViewModel;
import pacs.app.galmenix.com.databinding.HhSelectDicomBinding;

public class HHSelectDicomView extends FrameLayout {
    public HhSelectDicomBinding binding;

    public HHSelectDicomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_select_dicom, this, false);
        addView(binding.getRoot());
    }

    public void bindViewModel(HHDicomViewModel viewModel) {
        binding.setViewModel(viewModel);
        binding.dicomInfoView.bindViewModel(viewModel.dicomInfo);
    }

    /**
     * id must be a string resource id, because TextView.setText(int) resolves it and throws
     * Resources.NotFoundException for any other value.
     */
    public void updateTips(int id) {
        binding.tipsText.setText(id);
    }
}
