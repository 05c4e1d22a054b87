/*
 * Inflates the header layout into itself once in the constructor and keeps the binding; bindModel
 * pushes a view model into the binding and loads the avatar separately with Glide.
 */
package pacs.app.galmenix.com.user.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhUserHeaderLayoutBinding;
import pacs.app.galmenix.com.user.viewModel.HHUserViewModel;
import pacs.app.galmenix.com.utils.HImageUtils;

/**
 * The header of the "me" tab: the doctor's photo, name, hospital, department and title, with the
 * edit-profile link.
 */
public class HHUserView extends FrameLayout {
    private final HhUserHeaderLayoutBinding binding;

    public HHUserView(Context context) {
        this(context, null);
    }

    public HHUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated layout as this view's child.
        binding = HhUserHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindModel(HHUserViewModel model) {
        binding.setHeaderModel(model);
        // Runs the bindings now instead of on the next frame, so the texts match the model right
        // away.
        binding.executePendingBindings();
        // A null model or empty photoUrl falls back to the default avatar, so an earlier photo
        // does not stay.
        if (model != null && !TextUtils.isEmpty(model.photoUrl)) {
            Glide.with(getContext()).load(model.photoUrl).apply(HImageUtils.getUserOptions()).into(binding.avatar);
        } else {
            binding.avatar.setImageResource(R.drawable.hh_sdk_audio_avatar);
        }
    }
}
