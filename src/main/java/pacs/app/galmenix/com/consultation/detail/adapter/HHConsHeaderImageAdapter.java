/*
 * Renders image-group tiles for the header grid and diffs submitted lists with DiffUtil. All cells
 * share one height, worked out from the screen width when the first holder is created. A tile with
 * a local drawable shows that icon and a count or tap-to-open label. A tile without one loads its
 * first image's cover URL through HHImageLoader.
 */
package pacs.app.galmenix.com.consultation.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Objects;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.detail.model.HHConsHeaderImageModel;
import pacs.app.galmenix.com.databinding.HhConsulationImageItemBinding;
import pacs.app.galmenix.com.utils.HHImageLoader;

public class HHConsHeaderImageAdapter extends
        BaseDifferAdapter<HHConsHeaderImageModel, HHConsHeaderImageAdapter.VH> {
    /**
     * 0 means not yet computed; once set it applies to every cell this adapter binds.
     */
    public int itemHeight = 0;

    public HHConsHeaderImageAdapter(ArrayList<HHConsHeaderImageModel> arrayList) {
        super(new DiffUtil.ItemCallback<HHConsHeaderImageModel>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull HHConsHeaderImageModel oldItem,
                                                   @NonNull HHConsHeaderImageModel newItem) {
                        // Identity is the type alone, so two models of the same type count as the
                        // same item for diffing.
                        return oldItem.mType.ordinal() == newItem.mType.ordinal();
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull HHConsHeaderImageModel oldItem,
                                                      @NonNull HHConsHeaderImageModel newItem) {
                        // Contents match only when the type, the local drawable id and the title,
                        // count label and cover URL all agree; Objects.equals lets null strings
                        // compare equal.
                        return oldItem.mType.ordinal() == newItem.mType.ordinal()
                                && oldItem.mLocalImage == newItem.mLocalImage
                                && Objects.equals(oldItem.mTitle, newItem.mTitle)
                                && Objects.equals(oldItem.mNumberStr, newItem.mNumberStr)
                                && Objects.equals(oldItem.firstImage, newItem.firstImage);
                    }
                }, arrayList);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position,
                                    @Nullable HHConsHeaderImageModel item) {
        holder.bindData(item, itemHeight);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent,
                                    int viewType) {
        if (itemHeight == 0){
            // The screen width minus 90dp is split across 4 columns. For example, a 1080px screen
            // at density 3 gives (1080 - 270) / 4 = 202px.
            itemHeight = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 90)) / 4;
        }
        return new VH(parent);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public HhConsulationImageItemBinding binding;

        public VH(@NonNull ViewGroup parent) {
            this(HhConsulationImageItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,false));
        }
        public VH(@NonNull HhConsulationImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHConsHeaderImageModel model, int height){

            QMUIRelativeLayout layout = binding.imageLayout;
            layout.setRadius(QMUIDisplayHelper.dp2px(binding.getRoot().getContext(), 5));
            // The height is written into the layout's existing params, and only when the layout
            // has params.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layout.getLayoutParams();
            if (params != null){
                params.height = height;
            }
            binding.title.setText(model.mTitle);
            int localImage = model.mLocalImage;
            // A local drawable id of 0 means the tile has no bundled icon and shows a remote image
            // instead.
            boolean show = (localImage == 0);
            if (!show){
                String hhTiShiStr = binding.getRoot().getContext().getString(R.string.hh_tap_open);
                String numberStr = model.mNumberStr;
                // With a local icon, a missing count, or one equal to the tap-open text, shows the
                // tap-open text; any other count string is shown as is.
                if (numberStr == null || TextUtils.isEmpty(numberStr) ||
                        numberStr.equalsIgnoreCase(hhTiShiStr)){
                    show = true;
                }else {
                    show = false;
                }

                binding.number.setText(show ? hhTiShiStr : model.mNumberStr);
                binding.image.setImageResource(localImage);
            }else {
                // Remote tiles show the count string unchanged and use hh_loading_icon as the
                // placeholder while firstImage loads.
                binding.number.setText(model.mNumberStr);
                HHImageLoader.INSTANCE.commonLoad(model.firstImage, binding.image,
                        R.drawable.hh_loading_icon);
            }

        }
    }
}
