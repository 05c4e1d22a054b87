/*
 * Shows the photo section of the consultation form. bindViewModel pushes an HHPhotoViewModel into
 * the inflated layout and forwards demo images and thumbnails to the child HHPhotoDemoView and
 * HHThumbnailView. It also picks the select-image drawable from the model's finished flag.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel;
import pacs.app.galmenix.com.databinding.HhCreatePhotoBinding;

public class HHPhotoView extends FrameLayout {
    public HhCreatePhotoBinding binding;

    public HHPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_photo, this, false);
        addView(binding.getRoot());
    }

    public void bindViewModel(HHPhotoViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Without demos the demo strip is hidden, and HHPhotoDemoView.bindViewModel makes it
        // visible again when a later model has demos.
        if (viewModel.haveDemo()) {
            binding.demoView.bindViewModel(viewModel.demos);
        } else binding.demoView.setVisibility(GONE);
        binding.thumbnailView.bindViewModel(viewModel.thumbnails);
        // A finished model shows the disabled select-image drawable, and any other model shows the
        // normal background.
        if (viewModel.finished) {
            binding.selectImage.setImageResource(R.drawable.hh_select_image_disable);
        } else binding.selectImage.setImageResource(R.drawable.hh_select_image_bg);
    }
}
