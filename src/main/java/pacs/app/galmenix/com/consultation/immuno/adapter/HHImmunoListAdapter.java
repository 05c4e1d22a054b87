/*
 * Shows a flat list of section rows in a RecyclerView: type 0 rows show a category title and type
 * 1 rows show a tag name with a check box. Selection lives in selectedMap, keyed by tag id.
 * toggleSelect and del change the map and redraw the matching row, and each ItemVH reads the same
 * map when bound. toggleSelect reports every change through OnSelectListener, while del and
 * initSelected change the map without calling it.
 */
package pacs.app.galmenix.com.consultation.immuno.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.HashMap;
import java.util.List;

import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;
import pacs.app.galmenix.com.consultation.immuno.entity.HHImmunoSection;
import pacs.app.galmenix.com.databinding.HhImmunoListItemBinding;
import pacs.app.galmenix.com.databinding.HhListSectionBinding;

public class HHImmunoListAdapter extends BaseMultiItemAdapter<HHImmunoSection> {

    /**
     * Callback told after each toggleSelect; it may be null, which notifyChange checks.
     */
    public final OnSelectListener listener;
    /**
     * Selected tags by id; this same map is passed to every ItemVH bind, so a row's check mark is
     * whatever the map holds at bind time.
     */
    public final HashMap<String, HHImmunoTag> selectedMap = new HashMap<>();


    public HHImmunoListAdapter(List<HHImmunoSection> list , OnSelectListener listener) {
        super(list);
        this.listener = listener;

        // 0: section header
        addItemType(0, new OnMultiItemAdapterListener<HHImmunoSection, SectionVH>() {
            @NonNull
            @Override
            public SectionVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new SectionVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull SectionVH holder, int position, @Nullable HHImmunoSection item) {
                if (item != null) holder.bind(item);
            }
        });

        // 1: selectable item
        addItemType(1, new OnMultiItemAdapterListener<HHImmunoSection, ItemVH>() {
            @NonNull
            @Override
            public ItemVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new ItemVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull ItemVH holder, int position, @Nullable HHImmunoSection item) {
                if (item != null) holder.bind(item, selectedMap);
            }
        });

        // Each row's own getItemType picks the view type, so every section must carry 0 or 1 to
        // match a registered listener; HHImmunoListDC.getShowList builds headers with 0 and tags
        // with 1.
        onItemViewType((position, immunoSections) -> immunoSections.get(position).getItemType());
    }

    /**
     * Toggles the tag at the given adapter position; a row whose data is null is ignored by
     * toggleSelect.
     */
    public void clickItem(int position, boolean update) {
        HHImmunoSection item = getItems().get(position);
        toggleSelect(item.data, update);
    }

    /**
     * Drops a selection by id and redraws its row if one is found; unlike toggleSelect it does not
     * call the listener. An empty or null id returns at once.
     */
    public void del(String id) {
        if (TextUtils.isEmpty(id)) return;
        selectedMap.remove(id);
        int position = findPosition(id);
        if (position != -1) notifyItemChanged(position);
    }

    /**
     * Returns the live map, not a copy, so a caller's changes affect what rows show on their next
     * bind.
     */
    public HashMap<String, HHImmunoTag> getSelectedItems() {
        return selectedMap;
    }

    /**
     * Merges into the current selections without clearing them or redrawing rows, so rows already
     * on screen keep their old check mark until rebound; null is ignored.
     */
    public void initSelected(HashMap<String, HHImmunoTag> hhImmunoTagMap) {
        if (hhImmunoTagMap != null) selectedMap.putAll(hhImmunoTagMap);
    }

    public final void notifyChange() {
        if (listener != null) listener.onChange();
    }

    /**
     * Linear scan over every row for the first tag with this id, skipping rows with no data;
     * returns -1 when none matches. With duplicate ids only the first row is redrawn.
     */
    public final int findPosition(String id) {
        for (int i = 0; i < getItemCount(); i++) {
            HHImmunoSection item = getItem(i);
            HHImmunoTag tag = item.data;
            if (tag != null && TextUtils.equals(tag.id, id)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isSelected(String id) {
        return selectedMap.get(id) != null;
    }


    /**
     * Flips membership: a selected id is removed, an unselected tag is stored under its id. With
     * update true the row is redrawn; the listener is called either way, so a caller passing false
     * must refresh the row itself. A null tag returns before the listener fires.
     */
    public final void toggleSelect(HHImmunoTag item, boolean update) {
        if (item == null) return;
        boolean selected = isSelected(item.id);
        if (selected) {
            selectedMap.remove(item.id);
        } else {
            selectedMap.put(item.id, item);
        }

        if (update) {
            int position = findPosition(item.id);
            if (position != -1) notifyItemChanged(position);
        }
        notifyChange();
    }

    public interface OnSelectListener {
        void onChange();
    }

    public static class SectionVH extends RecyclerView.ViewHolder {

        public final HhListSectionBinding binding;

        public SectionVH(HhListSectionBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        public SectionVH(ViewGroup parent) {
            this(HhListSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bind(HHImmunoSection item) {
            binding.title.setText(item.title);
        }
    }

    public static class ItemVH extends RecyclerView.ViewHolder {

        public final HhImmunoListItemBinding binding;

        public ItemVH(HhImmunoListItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        public ItemVH(ViewGroup parent) {
            this(HhImmunoListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public final boolean isChecked(String id, HashMap<String, HHImmunoTag> selectedMap) {
            return selectedMap.get(id) != null;
        }


        /**
         * Sets the name and a check mark derived from selectedMap; binding never changes the map.
         */
        public void bind(HHImmunoSection item, HashMap<String, HHImmunoTag> selectedMap) {
            HHImmunoTag tag = item.data;
            binding.name.setText(tag.name);
            binding.check.setChecked(isChecked(tag.id, selectedMap));
        }
    }
}
