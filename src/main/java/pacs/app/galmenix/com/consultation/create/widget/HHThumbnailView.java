/*
 * Fills three image slots (top, center, bottom) from a case's images and keeps them in step with
 * the view model's observable image list. bindViewModel loads the images once and then registers a
 * list callback. Insertions, moves and removals call refresh, which lets the view model update
 * before all three slots are reloaded through Glide. Whole-list and item-change notifications are
 * ignored.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHThumbnailViewModel;
import pacs.app.galmenix.com.databinding.HhThumbnailViewBinding;

public class HHThumbnailView extends FrameLayout {

    public HhThumbnailViewBinding binding;

    public HHThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_thumbnail_view, this, false);
        addView(binding.getRoot());
    }

    public void bindViewModel(HHThumbnailViewModel viewModel) {
        binding.setViewModel(viewModel);
        loadImages(viewModel);
        // The callback captures viewModel, so refresh works on the model given to this bind call.
        viewModel.images.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<HHCaseImageModel>>() {
            @Override
            public void onChanged(ObservableList<HHCaseImageModel> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<HHCaseImageModel> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<HHCaseImageModel> sender, int positionStart, int itemCount) {
                refresh(viewModel);
            }

            @Override
            public void onItemRangeMoved(ObservableList<HHCaseImageModel> sender, int fromPosition, int toPosition, int itemCount) {
                refresh(viewModel);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<HHCaseImageModel> sender, int positionStart, int itemCount) {
                refresh(viewModel);
            }
        });
    }

    public final void loadImages(HHThumbnailViewModel viewModel) {
        // With no images nothing is loaded, and the slots keep whatever they showed before.
        if (viewModel.haveImages()) {
            // These options only shape the low-resolution preview request: it is decoded at 200 by
            // 200 pixels and cached on disk in both source and transformed form, so it can appear
            // before the full image.
            RequestOptions options = new RequestOptions()
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Each slot loads the same URL twice. The small thumbnail request shows first, then
            // the full request replaces it, centre-cropped, with the loading icon as placeholder
            // until either arrives.
            Glide.with(binding.topImage.getContext())
                    .load(viewModel.getImageUrl(HHThumbnailViewModel.HHThumPosition.top))
                    .thumbnail(Glide.with(binding.topImage.getContext())
                            .load(viewModel.getImageUrl(HHThumbnailViewModel.HHThumPosition.top))
                            .apply(options))
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hh_loading_icon))
                    .into(binding.topImage);

            Glide.with(binding.centerImage.getContext())
                    .load(viewModel.getImageUrl(HHThumbnailViewModel.HHThumPosition.center))
                    .thumbnail(Glide.with(binding.centerImage.getContext())
                            .load(viewModel.getImageUrl(HHThumbnailViewModel.HHThumPosition.center))
                            .apply(options))
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hh_loading_icon))
                    .into(binding.centerImage);

            Glide.with(binding.bottomImage.getContext())
                    .load(viewModel.getImageUrl(HHThumbnailViewModel.HHThumPosition.bottom))
                    .thumbnail(Glide.with(binding.bottomImage.getContext())
                            .load(viewModel.getImageUrl(HHThumbnailViewModel.HHThumPosition.bottom))
                            .apply(options))
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hh_loading_icon))
                    .into(binding.bottomImage);

        }
    }

    public final void refresh(HHThumbnailViewModel viewModel) {
        // update runs first so that loadImages reads the URLs from the model's state after the
        // list change.
        viewModel.update();
        loadImages(viewModel);
    }
}
