/*
 * Lists images for upload and keeps the user's picks in the separate selected list, deleting
 * picked rows on demand. Rows are diffed by filePath. Progress, success and error updates find the
 * model with that filePath and set its fields directly. doDelAction reports the removed paths on
 * the default EventBus as a delMedia HHCreateEvent, then submits the shortened list. Apart from
 * selectAll, nothing here notifies rows of selection changes.
 */
package pacs.app.galmenix.com.consultation.create.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEventType;
import pacs.app.galmenix.com.consultation.create.viewModel.HHUploadViewModel;
import pacs.app.galmenix.com.databinding.HhUploadImageListItemBinding;

public class HHUploadImageAdapter extends BaseDifferAdapter<HHUploadViewModel, DataBindingHolder<HhUploadImageListItemBinding>> {

    public final ArrayList<HHUploadViewModel> selected = Lists.newArrayList();

    public HHUploadImageAdapter(List<HHUploadViewModel> data) {
        super(new DiffUtil.ItemCallback<HHUploadViewModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull HHUploadViewModel oldItem, @NonNull HHUploadViewModel newItem) {
                // Both callbacks compare filePath only, so a submit does not rebind a row whose
                // other fields change under the same path. Changes of that kind arrive through the
                // fields set in updateProgress, updateSuccess and updateError.
                return oldItem.filePath.equals(newItem.filePath);
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHUploadViewModel oldItem, @NonNull HHUploadViewModel newItem) {
                return oldItem.filePath.equals(newItem.filePath);
            }
        }, data);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder holder, int position, @Nullable HHUploadViewModel item) {
        if (item == null) return;
        HhUploadImageListItemBinding binding = (HhUploadImageListItemBinding) holder.getBinding();
        binding.setViewModel(item);
        binding.executePendingBindings();
        ImageView imageView = binding.image;
        // A non-empty fileKey wins over filePath. Once a model carries a key, Glide loads the key
        // instead of the path.
        String image = TextUtils.isEmpty(item.fileKey) ? item.filePath : item.fileKey;
        Glide.with(imageView.getContext())
                .load(image)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hh_loading_icon))
                .into(imageView);
        // The checkbox is recomputed from the selected list on every bind, because a recycled view
        // would otherwise keep another row's check.
        binding.select.setChecked(isSelected(item));
    }

    @NonNull
    @Override
    public DataBindingHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<HhUploadImageListItemBinding>(R.layout.hh_upload_image_list_item, parent);
    }

    public void setEditModel() {
        setAllEditable(true);
    }

    public final boolean isSelected(final HHUploadViewModel item) {
        return selected.contains(item);
    }

    /**
     * Toggles the item at position in the selection and reports whether anything is still picked;
     * position must lie within getItems. For example, picking row 2 of an empty selection returns
     * true, and picking it again returns false. Nothing is notified, so the caller refreshes the
     * row.
     */
    public boolean checkIndex(final int position) {
        HHUploadViewModel model = getItems().get(position);
        if (isSelected(model)) {
            selected.remove(model);
        } else {
            selected.add(model);
        }
        return !selected.isEmpty();
    }

    public void doDelAction() {
        setAllEditable(false);
        List<HHUploadViewModel> models = new ArrayList<>(getItems());
        models.removeAll(selected);
        // The event must be posted before the clear below, because getSelectedIds reads the
        // selected list; after the clear it would send no paths.
        EventBus.getDefault().post(new HHCreateEvent(HHCreateEventType.delMedia, getSelectedIds()));
        selected.clear();
        submitList(models);
    }

    public boolean emptyData() {
        return getItemCount() == 0;
    }

    public final void setAllEditable(boolean editable) {
        for (HHUploadViewModel model : getItems()) {
            model.failed.set(editable);
        }
    }

    @Nullable
    public final HHUploadViewModel findModel(String path) {
        for (HHUploadViewModel item : getItems()) {
            if (TextUtils.equals(path, item.filePath)) {
                return item;
            }
        }
        return null;
    }

    /**
     * A path with no matching row is ignored, so an update for a row that is already gone is
     * dropped.
     */
    public void updateProgress(int progress, String filepath) {
        HHUploadViewModel uploadViewModel = findModel(filepath);
        if (uploadViewModel != null) {
            uploadViewModel.progress.set(progress);
            uploadViewModel.uploading.set(false);
        }
    }

    public void updateSuccess(String filepath) {
        HHUploadViewModel uploadViewModel = findModel(filepath);
        if (uploadViewModel != null) {
            uploadViewModel.uploading.set(false);
            // Success pins progress to 100 whatever value was last reported.
            uploadViewModel.progress.set(100);
        }
    }

    public void updateError(String filepath) {
        HHUploadViewModel uploadViewModel = findModel(filepath);
        if (uploadViewModel != null) {
            uploadViewModel.uploading.set(false);
        }
    }

    public final ArrayList<String> getSelectedIds() {
        ArrayList<String> paths = Lists.newArrayList();
        for (HHUploadViewModel model : selected) {
            paths.add(model.filePath);
        }
        return paths;
    }

    public boolean haveSelect() {
        return !selected.isEmpty();
    }

    /**
     * Compares counts only. With no items and nothing picked this is true, since 0 equals 0.
     */
    public boolean isSelectAll() {
        return selected.size() == getItemCount();
    }

    /**
     * Toggles between all and none, then rebinds every row so the checkboxes follow. For example,
     * with 3 items and 1 picked the selection becomes all 3 and this returns true; a second call
     * clears it and returns false.
     */
    public boolean selectAll() {
        if (isSelectAll()) {
            selected.clear();
        } else {
            selected.clear();
            selected.addAll(getItems());
        }
        notifyItemRangeChanged(0, getItemCount());
        return !selected.isEmpty();
    }
}
