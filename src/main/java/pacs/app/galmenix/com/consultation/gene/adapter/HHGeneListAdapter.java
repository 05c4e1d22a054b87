/*
 * Lists gene test items with a check box and remembers which items are selected, in a map keyed by
 * item id. Selection lives apart from the displayed list, so it survives new lists being submitted
 * and can hold items not shown. clickItem toggles an entry, and getSelected returns a copy of the
 * map's values.
 */
package pacs.app.galmenix.com.consultation.gene.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;

public class HHGeneListAdapter extends BaseDifferAdapter<HHGeneItemModel, QuickViewHolder> {

    /**
     * An id is selected exactly when it has a non-null value here. Items seeded by initSelected
     * stay selected even if absent from the current list.
     */
    public final HashMap<String,HHGeneItemModel> selectedMap=new HashMap<>();

    public HHGeneListAdapter(@Nullable List<HHGeneItemModel> data) {
        super(new DiffUtil.ItemCallback<HHGeneItemModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull HHGeneItemModel oldItem, @NonNull HHGeneItemModel newItem) {
                // Rows are matched by id, so ids must be non-null or equals will throw.
                return oldItem.id.equals(newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHGeneItemModel oldItem, @NonNull HHGeneItemModel newItem) {
                return oldItem.id.equals(newItem.id)&&oldItem.name.equals(newItem.name)&&oldItem.price==newItem.price;
            }
        }, data);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HHGeneItemModel item) {
        if(item==null)
            return;
        holder.setText(R.id.name,item.name);
        holder.setText(R.id.price,"￥ "+item.price);
        CheckBox box=holder.getView(R.id.check);
        //选中状态
        boolean selected=isSelected(item.id);
        box.setChecked(selected);
    }

    public final boolean isSelected(@NonNull String id){
        return selectedMap.get(id)!=null;
    }

    public void initSelected(List<HHGeneItemModel> models){
        // Items sharing an id collapse into one entry, and the last one wins.
        for(HHGeneItemModel item:models){
            selectedMap.put(item.id,item);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.hh_gene_list_item,parent);
    }

    public void clickItem(int position,boolean shouldRefresh){
        // position must lie within getItems, or get throws. For example, tapping item "A" once
        // puts it in the map, and tapping again removes it.
        HHGeneItemModel item=getItems().get(position);
        if(item==null) return ;
        boolean isSelected= isSelected(item.id);
        if(isSelected){
            selectedMap.remove(item.id);
        }else {
            selectedMap.put(item.id,item);
        }
        if(shouldRefresh)
            notifyItemChanged(position);
    }

    public List<HHGeneItemModel> getSelected(){
        // Returns a copy, so callers cannot change the map through it. The order is HashMap
        // iteration order.
        return new ArrayList<>(this.selectedMap.values());
    }
}
