/*
 * Inflates the hh_create_gene_simple_info data-binding layout into this frame during construction
 * and binds an HHGeneViewModel to it through bindViewModel. It takes the same view model type as
 * HHGeneView but uses a different layout.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel;
import pacs.app.galmenix.com.databinding.HhCreateGeneSimpleInfoBinding;

public class HHGeneSimpleView extends FrameLayout {
    public HhCreateGeneSimpleInfoBinding binding;

    public HHGeneSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Attach is false so the binding's root can be added explicitly as the only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hh_create_gene_simple_info, this, false);
        addView(binding.getRoot());
    }

    public void bindViewModel(HHGeneViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

}
