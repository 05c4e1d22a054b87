/*
 * Frame view that inflates the detail-price data-binding layout into itself and hands it a view
 * model through bindViewModel.
 */
package pacs.app.galmenix.com.expert.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhExpertDetailPriceBinding;

public class HHDetailPriceView extends FrameLayout {

    public HhExpertDetailPriceBinding binding;

    public HHDetailPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public final void inflateBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToParent false and then added by hand, so the root is attached
        // exactly once.
        binding = DataBindingUtil.inflate(inflater,R.layout.hh_expert_detail_price,this,false);
        this.addView(binding.getRoot());
    }

    public void bindViewModel(HHDetailPriceViewModel viewModel) {
        binding.setModel(viewModel);
    }
}
