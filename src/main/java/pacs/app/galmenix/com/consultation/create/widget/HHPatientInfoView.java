/*
 * Shows the patient information section of the consultation form: the constructor inflates
 * hh_create_patient_info into this frame, and bindViewModel later hands an HHPatientInfoViewModel
 * to the generated binding, which fills the layout.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHPatientInfoViewModel;
import pacs.app.galmenix.com.databinding.HhCreatePatientInfoBinding;

public class HHPatientInfoView extends FrameLayout {
    public HhCreatePatientInfoBinding binding;

    public HHPatientInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public final void inflateView(Context context) {
        // The layout is inflated with attachToRoot false and added on the next line, so its root
        // becomes this frame's only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_patient_info, this, false);
        addView(binding.getRoot());
    }

    public void bindViewModel(HHPatientInfoViewModel viewModel) {
        binding.setPatientViewModel(viewModel);
    }
}
