/*
 * Summary bar view that inflates a data-bound layout as its single child. bindData hands an
 * ImmunoSelectedViewModel to the binding, and updateBasePrice fills the base price notice from a
 * formatted string resource. The only constructor is the two-argument one that layout inflation
 * calls.
 */
package pacs.app.galmenix.com.consultation.immuno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhImmunoSelectedViewBinding;

public class ImmunoSelectedView extends FrameLayout {

    public HhImmunoSelectedViewBinding binding;

    public ImmunoSelectedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflated unattached and then added, so the binding's root becomes this FrameLayout's
        // child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hh_immuno_selected_view, this, false);
        addView(binding.getRoot());
    }

    public void bindData(ImmunoSelectedViewModel model) {
        binding.setViewModel(model);
    }

    public void updateBasePrice(String base) {
        binding.basePriceNotify.setText(getContext().getString(R.string.hh_immuno_base_price_notify, base));
    }
}
