/*
 * Inflates the hh_create_pathology_info data-binding layout into this frame during construction,
 * so the binding exists before any call to bindViewModel. bindViewModel passes an
 * HHBingliViewModel to that layout.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHBingliViewModel;
import pacs.app.galmenix.com.databinding.HhCreatePathologyInfoBinding;

public class HHBingliView extends FrameLayout {
    public HhCreatePathologyInfoBinding binding;

    public HHBingliView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with attach set to false returns the layout's own binding, whose root is then
        // added explicitly as the frame's only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_pathology_info, this, false);
        addView(binding.getRoot());
    }

    public void bindViewModel(HHBingliViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
