/*
 * Shows the header section of the consultation form: the constructor inflates
 * hh_create_header_info and adds it as the only child, and bindViewModel hands an HHeaderViewModel
 * to the generated binding, which fills the layout.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHeaderViewModel;
import pacs.app.galmenix.com.databinding.HhCreateHeaderInfoBinding;

public class HHeaderView extends FrameLayout {
    public HhCreateHeaderInfoBinding binding;

    public HHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_header_info, this, false);
        addView(binding.getRoot());
    }

    /**
     * Each call replaces the model the layout shows.
     */
    public void bindViewModel(HHeaderViewModel viewModel) {
        binding.setHeaderModel(viewModel);
    }
}
