/*
 * Adapts a flat list of section models into two row kinds: section headers (type 0) and
 * consultation rows (type 1), chosen by each model's getItemType. It also serves a sticky-header
 * decoration. For any position it walks back to the nearest header row and binds that row's title
 * and "more" button into the pinned header view, which uses the same layout as the in-list
 * headers. Rows show a patient name, a title or highlighted message, a colored status tip from the
 * cached backgrounds in HHConsulationTips, and an optional type icon.
 */
package pacs.app.galmenix.com.consultation.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHProvideType;
import pacs.app.galmenix.com.consultation.constants.HHConsulationTips;
import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel;
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel;
import pacs.app.galmenix.com.databinding.HhConsulationListItemBinding;
import pacs.app.galmenix.com.databinding.HhConsulationListSectionBinding;
import pacs.app.galmenix.com.uikit.widget.StickHeaderItemDecoration;

//会诊列表适配器
public class HHConsultationListAdapter extends BaseMultiItemAdapter<HHConsListSectionModel> implements StickHeaderItemDecoration.StickyHeaderInterface{
    public HHConsultationListAdapter(List<HHConsListSectionModel> list) {
        super(list);

        // Type 0 creates header holders. A null item is skipped in both registrations, so the
        // holder keeps whatever it showed before.
        addItemType(0, new OnMultiItemAdapterListener<HHConsListSectionModel,HeaderVH>(){

            @NonNull
            @Override
            public HeaderVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new HeaderVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull HeaderVH holder, int position, @Nullable HHConsListSectionModel item) {
                if(item != null){
                    holder.bindData(item);
                }
            }
        });
        addItemType(1, new OnMultiItemAdapterListener<HHConsListSectionModel, ItemVH>() {
            @NonNull
            @Override
            public ItemVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new ItemVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull ItemVH holder, int position, @Nullable HHConsListSectionModel item) {
                if(item != null){
                    holder.bindData(item);
                }
            }
        });

        // getItemType must return 0 or 1 to match one of the two registered types.
        onItemViewType((position, items) -> items.get(position).getItemType());
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        if(headerPosition < 0){
            return;
        }
        int size = getItems().size();
        if(headerPosition < size){
            HHConsListSectionModel model = getItems().get(headerPosition);
            TextView txt = (TextView)header.findViewById(R.id.cons_section_txt);
            txt.setText(model.title);
            View btn = header.findViewById(R.id.more);
            btn.setVisibility(model.hiddenMore ? View.GONE : android.view.View.VISIBLE);
        } else {
            View btn = header.findViewById(R.id.more);
            btn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Every header uses the same layout, so the cons_section_txt and more ids found in
        // bindHeaderData match those in HeaderVH.
        return R.layout.hh_consulation_list_section;
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int tPosition = itemPosition;
        do{
            if(isHeader(tPosition)){
                return tPosition;
            }
            tPosition --;
        }while (tPosition >= 0);
        return -1;
    }

    @Override
    public boolean isHeader(int itemPosition) {
        List<HHConsListSectionModel> list = getItems();
        // Positions at or past the end count as non-headers rather than failing.
        if(itemPosition < list.size()){
            HHConsListSectionModel model = list.get(itemPosition);
            return model.isHeader();
        }
        return false;
    }

    public static class HeaderVH extends RecyclerView.ViewHolder{
        public final HhConsulationListSectionBinding binding;
        public HeaderVH(@NonNull ViewGroup parent) {
            this(HhConsulationListSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public HeaderVH(@NonNull HhConsulationListSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHConsListSectionModel model){
            binding.consSectionTxt.setText(model.title);
            binding.more.setVisibility(model.hiddenMore ? View.GONE : View.VISIBLE);
        }
    }

    public static class ItemVH extends RecyclerView.ViewHolder{
        public final HhConsulationListItemBinding binding;
        public ItemVH(@NonNull ViewGroup parent) {
            this(HhConsulationListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public ItemVH(@NonNull HhConsulationListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHConsListSectionModel model){
            binding.title.setText(model.data.patientName);
            binding.content.setText(model.data.title);
            if(model.data.isHiddenStatusTips()){
                binding.statusTips.setVisibility(View.GONE);
            } else {
                // The background drawable is cached per status color.
                GradientDrawable drawable = HHConsulationTips.Background.getBackground(model.data.statusColor());
                binding.statusTips.setBackground(drawable);
                binding.statusTips.setVisibility(View.VISIBLE);
            }
            int iconRes = HHProvideType.getTypeIcon(model.data.provideType);
            // HHProvideType.getTypeIcon returns 0 when there is no icon for the type, and the icon
            // view is then hidden.
            boolean hasIcon = iconRes != 0;
            binding.typeIcon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
            if(hasIcon){
                binding.typeIcon.setImageResource(iconRes);
            }
            binding.statusTips.setText(model.data.statusTips);
            binding.extraText.setText(model.data.timeHeader);
            binding.extraText.setVisibility(model.data.hasTimeHeader ? View.VISIBLE : View.GONE);
            // hasMessage shows exactly one of the two: the highlighted message or the plain
            // content line.
            binding.highlightText.setVisibility(model.data.hasMessage ? View.VISIBLE : View.GONE);
            binding.content.setVisibility(model.data.hasMessage ? View.GONE : View.VISIBLE);
            // The mark is shown only when fromWmp is false.
            binding.mark.setVisibility(!model.data.fromWmp ? View.VISIBLE : View.GONE);
            binding.highlightText.setText(model.data.message);
            binding.highlightText.setTextColor(model.data.messageColor);
        }
    }
}
