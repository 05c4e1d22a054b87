/*
 * Adapter for the evaluation list: tag chips followed by a footer with a comment box. Item type 1
 * binds an EvaluationItemEntity's tag and shows it selected when its id is in selectedIds. Type 0
 * binds the footer and attaches the shared text watcher, which copies each edit into editContent.
 * select toggles a tag by position and redraws that row, while getTagIds and getEditContent hand
 * the current picks and comment to the screen at submit time.
 */
package pacs.app.galmenix.com.consultation.evaluation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pacs.app.galmenix.com.databinding.HhEvaluationFooterBinding;
import pacs.app.galmenix.com.databinding.HhEvaluationTagItemBinding;

public class HHEvaTagAdapter extends BaseMultiItemAdapter<EvaluationEntity> {
    /**
     * Used as a set: each selected tag id maps to itself, so a tag is selected exactly when its id
     * is a key.
     */
    public final HashMap<Integer, Integer> selectedIds = new HashMap<>();
    /**
     * Null until the user first types in the footer; after that it holds the whole current text.
     */
    public String editContent;
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editContent = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public HHEvaTagAdapter(List<EvaluationEntity> models) {
        super(models);
        addItemType(1, new OnMultiItemAdapterListener<EvaluationEntity, ItemVH>() {
            @Override
            public ItemVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemVH holder, int position, @Nullable EvaluationEntity item) {
                if (item instanceof EvaluationItemEntity) {
                    HHEvaTagModel model = ((EvaluationItemEntity) item).getData();
                    if (null != model) {
                        holder.bindData(model, selectedIds);
                    }
                }
            }
        });
        addItemType(0, new OnMultiItemAdapterListener<EvaluationEntity, FooterVH>() {
            @Override
            public FooterVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new FooterVH(parent);
            }

            @Override
            public void onBind(@NonNull FooterVH holder, int position, @Nullable EvaluationEntity item) {
                holder.bindWatcher(textWatcher);
            }
        });
        // Each entity's getItemType picks the layout, so it has to return one of the two types
        // registered above: 1 for tags, 0 for the footer.
        onItemViewType((location, list) -> list.get(location).getItemType());
    }

    /**
     * Does not redraw rows itself; the screen calls it right before submitting a new list, so
     * picks made for another star count are dropped.
     */
    public void clearSelect() {
        selectedIds.clear();
    }

    public String getEditContent() {
        return editContent;
    }

    /**
     * Order follows the HashMap's iteration, not the order in which tags were tapped.
     */
    public ArrayList<Integer> getTagIds() {
        return new ArrayList<>(selectedIds.values());
    }

    /**
     * Positions holding the footer, or a tag entity without data, are ignored. Example: tapping
     * tag id 7 once puts 7 into selectedIds, tapping it again removes it, and each tap rebinds the
     * row so its selected state matches.
     */
    public void select(int position) {
        if (getItem(position) instanceof EvaluationItemEntity) {
            HHEvaTagModel model = ((EvaluationItemEntity) getItem(position)).getData();
            if (null != model) {
                Integer tagId =  model.id;
                boolean isSelect = selectedIds.get(tagId) != null;
                if (isSelect) {
                    selectedIds.remove(tagId);
                } else {
                    selectedIds.put(tagId, tagId);
                }
                notifyItemChanged(position);
            }
        }
    }

    public static class ItemVH extends RecyclerView.ViewHolder {
        public final HhEvaluationTagItemBinding binding;

        public ItemVH(ViewGroup parent) {
            this(HhEvaluationTagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public ItemVH(HhEvaluationTagItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHEvaTagModel model, HashMap<Integer, Integer> selectedIds) {
            binding.tag.setText(model.name);
            // Selection is read from the shared map on every bind rather than kept in the holder,
            // so a recycled holder shows the pick state of the tag it now holds.
            boolean isSelected = selectedIds.get(model.id) != null;
            binding.tag.setSelected(isSelected);
        }
    }

    public static class FooterVH extends RecyclerView.ViewHolder {
        public final HhEvaluationFooterBinding binding;

        public FooterVH(ViewGroup viewGroup) {
            this(HhEvaluationFooterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        public FooterVH(HhEvaluationFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindWatcher(TextWatcher textWatcher) {
            binding.comment.addTextChangedListener(textWatcher);
        }
    }
}
