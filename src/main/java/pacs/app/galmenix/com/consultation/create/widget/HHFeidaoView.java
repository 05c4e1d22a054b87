/*
 * Inflates the hh_create_feidao_info_view data-binding layout into this frame during construction,
 * using the view's own context. bindViewModel passes an HHFeidaoInfoViewModel to it, which
 * requires the binding created in initView.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHFeidaoInfoViewModel;
import pacs.app.galmenix.com.databinding.HhCreateFeidaoInfoViewBinding;

public class HHFeidaoView extends FrameLayout {

    public HhCreateFeidaoInfoViewBinding binding;

    public HHFeidaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Attach is false so the root is added explicitly as the single child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hh_create_feidao_info_view, this, false);
        addView(binding.getRoot());
    }

    public void bindViewModel(HHFeidaoInfoViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

}
