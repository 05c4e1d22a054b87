/*
 * Shows one section's attachments as square thumbnails in a horizontal strip. A DiffUtil callback
 * keyed on imageurl lets submitList update only the entries that changed. The thumbnail edge is
 * computed once from the screen width when the first holder is created and then applied on every
 * bind. Each tile shows a fixed icon or a loaded image, chosen by the item's type flags.
 */
package pacs.app.galmenix.com.avchat.wiget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhBottomDrawerItemImagesItemBinding;
import pacs.app.galmenix.com.utils.HHImageLoader;

public class HHBottomDrawerImagesAdapter extends BaseDifferAdapter<HHCaseImageModel, HHBottomDrawerImagesAdapter.VH> {
    /**
     * Thumbnail edge in pixels, where 0 means not yet computed; once it is set, it never changes
     * for this adapter.
     */
    public int imageHeight = 0;

    public HHBottomDrawerImagesAdapter(ArrayList<HHCaseImageModel> images) {
        super(new DiffUtil.ItemCallback<HHCaseImageModel>() {

            @Override
            public boolean areItemsTheSame(@NonNull HHCaseImageModel oldItem, @NonNull HHCaseImageModel newItem) {
                // Items match by imageurl alone. Contents are compared the same way, so a changed
                // description or flag on an unchanged url does not redraw that tile after a diff.
                return oldItem.imageurl.equals(newItem.imageurl);
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHCaseImageModel oldItem, @NonNull HHCaseImageModel newItem) {
                return oldItem.imageurl.equals(newItem.imageurl);
            }
        }, images);
    }

    @Override
    public void onBindViewHolder(VH vh, int position, HHCaseImageModel model) {
        if (model == null) return;
        vh.bindData(model, imageHeight);
    }

    @Override
    public VH onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // The size is computed here because this is where a Context for screen metrics first
        // arrives.
        if (imageHeight == 0) {
            // About three and a half items fit across the screen width
            int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
            int padding = QMUIDisplayHelper.dp2px(context, 45);
            // Example: on a 1080 px screen at density 3 the padding is 135 px, giving (1080 - 135)
            // / 3.5 = 270 px per tile.
            imageHeight = (int) ((screenWidth - padding) / 3.5);
        }
        return new VH(parent);
    }


    public static class VH extends RecyclerView.ViewHolder {
        public HhBottomDrawerItemImagesItemBinding binding = null;

        public VH(ViewGroup parent) {
            this(HhBottomDrawerItemImagesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public VH(HhBottomDrawerItemImagesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHCaseImageModel model, int imageHeight) {
            QMUIRadiusImageView imageView = binding.imageView;
            TextView desc = binding.descView;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            FrameLayout.LayoutParams descLP = (FrameLayout.LayoutParams) desc.getLayoutParams();
            // Width and height both take imageHeight so the thumbnail is square, and the caption's
            // width matches so its text stays within the tile.
            if (null != params) {
                params.height = imageHeight;
                params.width = imageHeight;
                descLP.width = imageHeight;
            }

            // Both visibilities are set on every bind so a recycled tile does not keep the video
            // badge or caption of a previous item.
            binding.videoIcon.setVisibility(model.isVideo()
                    ? View.VISIBLE
                    : View.GONE);
            binding.descView.setVisibility(model.isPdf()
                    ? View.VISIBLE
                    : View.GONE);
            // A PDF shows a fixed icon with its description and returns before any image loading.
            if (model.isPdf()) {
                binding.imageView.setImageResource(R.drawable.hh_icon_pdf);
                binding.descView.setText(model.imagedesc);
                return;
            }
            // Branch order matters: DICOM, or a meter item whose name contains DICOM, comes first,
            // then other meter items, then isBingLi, and only then a network load.
            if (model.isDicom || (model.isMeter && model.nameContainDicom)) {
                binding.imageView.setImageResource(R.drawable.hh_consulation_dicom_icon);
            } else if (model.isMeter && !model.nameContainDicom) {
                binding.imageView.setImageResource(R.drawable.hh_meter_icon);
            } else if (model.isBingLi) {
                binding.imageView.setImageResource(R.drawable.hh_icon_bingli);
            } else {
                // Videos load their cover url and other images their original url, each with a
                // loading placeholder.
                if (model.isVideo()) {
                    HHImageLoader.INSTANCE.commonLoad(model.getCoverUrl(), binding.imageView, R.drawable.hh_loading_icon);
                } else {
                    HHImageLoader.INSTANCE.commonLoad(model.getOrgUrl(), imageView, R.drawable.hh_loading_icon);
                }
            }
        }
    }
}
