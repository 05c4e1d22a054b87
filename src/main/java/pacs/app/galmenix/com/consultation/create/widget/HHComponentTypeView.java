/*
 * Inflates the hh_create_item_info data-binding layout into this frame during construction, so the
 * binding is ready before bindViewModel runs. bindViewModel passes an HHComponentTypeViewModel to
 * the layout through its typeViewModel variable.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHComponentTypeViewModel;
import pacs.app.galmenix.com.databinding.HhCreateItemInfoBinding;

public class HHComponentTypeView extends FrameLayout {
    public HhCreateItemInfoBinding binding;

    public HHComponentTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // Attach is false so the binding's root can be added explicitly as the single child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_item_info, this, false);
        addView(binding.getRoot());
    }

    public void bindViewModel(HHComponentTypeViewModel viewModel) {
        binding.setTypeViewModel(viewModel);
    }
}
