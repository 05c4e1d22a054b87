/*
 * Lists experts under section headings (type 1) with expert rows (type 2), and tracks a single
 * selected row. selectedPosition holds the chosen adapter position, or -1 when none is chosen.
 * updateSelect rebinds the old and new rows, and the expert binder compares each position with
 * selectedPosition to draw the highlight. getSelectInfo then returns the expert data of that row.
 */
package pacs.app.galmenix.com.expert.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.ArrayList;

import pacs.app.galmenix.com.databinding.HhExpertListItemBinding;
import pacs.app.galmenix.com.databinding.HhExpertSectionViewBinding;
import pacs.app.galmenix.com.expert.list.entity.HHExpertSectionEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.utils.HImageUtils;

public class HHExpertListAdapter extends BaseMultiItemAdapter<HHExpertSectionEntity>{
    /**
     * -1 means nothing is selected, which is what haveSelect tests. resetSelect only clears the
     * index, so a drawn highlight stays until that row is rebound.
     */
    public int selectedPosition = -1;

    public HHExpertListAdapter(ArrayList<HHExpertSectionEntity> items) {
        super(items);
        // Section headings get the position so the first one can add top space.
        addItemType(1, new OnMultiItemAdapterListener<HHExpertSectionEntity, SectionVH>() {
            @Override
            public SectionVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new SectionVH(parent);
            }

            @Override
            public void onBind(SectionVH holder, int position, HHExpertSectionEntity item) {
                if (item == null) return;
                holder.bindData(item, position);
            }
        });

        addItemType(2, new OnMultiItemAdapterListener<HHExpertSectionEntity, ExpertVH>() {
            @Override
            public ExpertVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new ExpertVH(parent);
            }

            @Override
            public void onBind(ExpertVH holder, int position, HHExpertSectionEntity item) {
                if (item == null) return;
                // The highlight is recomputed on every bind from selectedPosition, so it follows
                // the index and not the holder.
                holder.bindData(item, position == selectedPosition);
            }
        });

        onItemViewType((position, list) -> list.get(position).getItemType());
    }

    public HHExpertInfo getSelectInfo() {
        // Expects a selection; check haveSelect first, since selectedPosition is -1 when nothing
        // is chosen.
        return getItem(selectedPosition).data;
    }

    public boolean haveSelect() {
        return selectedPosition >= 0;
    }

    public void resetSelect() {
        selectedPosition = -1;
    }

    public void updateSelect(int position) {
        // Rebinds the previous row before moving the index, then rebinds the new one. Moving from
        // 3 to 5 redraws row 3 without the highlight and row 5 with it.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }


    public static class ExpertVH extends RecyclerView.ViewHolder {
        public final HhExpertListItemBinding binding;

        public ExpertVH(ViewGroup parent) {
            this(HhExpertListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public ExpertVH(@NonNull HhExpertListItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Expert rows expect entity.data to be set, since every field below reads from it.
         */
        public void bindData(HHExpertSectionEntity entity, boolean select) {
            HHExpertInfo info = entity.data;
            binding.name.setText(info.name);
            binding.brief.setText(info.brief);
            binding.hospital.setText(info.hospital);
            binding.department.setText(info.department);

            // Info layout is always shown and the bottom line always hidden. Both are set on each
            // bind because holders are reused.
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.bottomLine.setVisibility(View.GONE);

            binding.replyAverage.setText(info.replyAverage);
            binding.jobTitle.setText(info.jobTitle);

            // The special icon is loaded only for a non-empty URL. Otherwise it is hidden, so a
            // reused holder does not keep the previous expert's icon.
            if (TextUtils.isEmpty(info.specialIcon)) {
                binding.specialIcon.setVisibility(View.GONE);
            } else {
                binding.specialIcon.setVisibility(View.VISIBLE);
                Glide.with(binding.specialIcon.getContext())
                        .load(info.specialIcon)
                        .apply(HImageUtils.getImageLoadOptions())
                        .into(binding.specialIcon);
            }

            // The photo is loaded on every bind with the user image options. Glide takes the
            // view's own context.
            Glide.with(binding.photo.getContext())
                    .load(info.photo)
                    .apply(HImageUtils.getUserOptions())
                    .into(binding.photo);

            boolean offline = !info.online;
            TextView statusView = binding.status;
            View statusLine = binding.statusLine;
            // Offline experts show statusDesc text and a divider line. Online experts hide both.
            if (offline) {
                //离线
                statusView.setText(info.statusDesc);
                statusView.setVisibility(View.VISIBLE);
                statusLine.setVisibility(View.VISIBLE);
            } else {
                //在线
                statusView.setVisibility(View.GONE);
                statusLine.setVisibility(View.GONE);
            }

            // The select icon, line and background all follow the select flag together.
            binding.selectIcon.setVisibility(select ? View.VISIBLE : View.GONE);
            binding.selectLine.setVisibility(select ? View.VISIBLE : View.GONE);
            binding.selectBg.setVisibility(select ? View.VISIBLE : View.GONE);

            binding.typeView.setVisibility(View.VISIBLE);
            // Badges come from the same type view model that the MDT screen uses for its feidao
            // and video buttons.
            binding.typeView.bindModel(info.getTypeViewmodel());
        }
    }

    public static class SectionVH extends RecyclerView.ViewHolder {
        public final HhExpertSectionViewBinding binding;

        public SectionVH(ViewGroup parent) {
            this(HhExpertSectionViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public SectionVH(@NonNull HhExpertSectionViewBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

        public void bindData(HHExpertSectionEntity entity, int position) {
            // Only a heading at position 0 gets the top space.
            binding.topSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            binding.title.setText(entity.title);
        }
    }



}
