/*
 * Shows a single clickable link row: the constructor inflates hh_consulation_item_url straight
 * into this frame, and bind sets the click handler for the whole row.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhConsulationItemUrlBinding;

public class HHUrlView extends FrameLayout {
    public HhConsulationItemUrlBinding binding;

    public HHUrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // attachToRoot is true, so the inflated root is already a child of this frame and no
        // addView is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hh_consulation_item_url, this, true);
    }

    public void bind(View.OnClickListener listener) {
        binding.getRoot().setOnClickListener(listener);
    }
}
