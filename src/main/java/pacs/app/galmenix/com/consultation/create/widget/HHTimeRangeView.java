/*
 * Shows the time-range section of the consultation form: the constructor inflates
 * hh_create_time_range_view into this frame, and bindData attaches an HHTimeRangeVM to the
 * generated binding.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHTimeRangeVM;
import pacs.app.galmenix.com.databinding.HhCreateTimeRangeViewBinding;

public class HHTimeRangeView extends FrameLayout {
    public HhCreateTimeRangeViewBinding binding;

    public HHTimeRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public final void initView() {
        // This uses getContext, which the FrameLayout constructor has already set, and adds the
        // root by hand because attachToRoot is false.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hh_create_time_range_view, this, false);
        addView(binding.getRoot());
    }


    public void bindData(HHTimeRangeVM vm) {
        this.binding.setViewModel(vm);
    }
}
