/*
 * Shows the entries of an HHGeneItemViewModel in a vertical RecyclerView and lets the user delete
 * one after a confirmation dialog. bindData binds the model, fills the list, and registers a
 * callback so that any change to the observable items list rebuilds the adapter from scratch. A
 * confirmed delete removes the entry through the view model and posts a delGene HHCreateEvent
 * carrying the items list. Because the removal changes that list, the callback then replaces the
 * adapter.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEventType;
import pacs.app.galmenix.com.consultation.create.viewModel.HHGeneItemViewModel;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;
import pacs.app.galmenix.com.databinding.HhCreateGeneItemViewBinding;

public class HHGeneItemView extends FrameLayout {
    public HhCreateGeneItemViewBinding binding;

    public HHGeneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hh_create_gene_item_view, this, false);
        // The layout manager is set once here, because updateData swaps only the adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addView(binding.getRoot());
    }

    public void bindData(HHGeneItemViewModel model) {
        binding.setViewModel(model);
        updateData(model.items);
        // Every kind of change is handled the same way, with a full rebuild, so the positions
        // captured by delete listeners always come from the adapter that matches the current list.
        // Each bindData call adds a further callback.
        model.items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<HHGeneItemModel>>() {
            @Override
            public void onChanged(ObservableList<HHGeneItemModel> sender) {
                updateData(sender);
            }

            @Override
            public void onItemRangeChanged(ObservableList<HHGeneItemModel> sender, int positionStart, int itemCount) {
                updateData(sender);
            }

            @Override
            public void onItemRangeInserted(ObservableList<HHGeneItemModel> sender, int positionStart, int itemCount) {
                updateData(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<HHGeneItemModel> sender, int fromPosition, int toPosition, int itemCount) {
                updateData(sender);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<HHGeneItemModel> sender, int positionStart, int itemCount) {
                updateData(sender);
            }
        });
    }

    /**
     * The delete happens before posting, so the event carries the list without the removed entry.
     * The list sent is the live items list itself.
     */
    public void deleteItem(int position) {
        binding.getViewModel().delete(position);
        HHCreateEvent event = new HHCreateEvent(HHCreateEventType.delGene, binding.getViewModel().items);
        EventBus.getDefault().post(event);
    }

    public void updateData(List<HHGeneItemModel> data) {
        // A new adapter and a new delete listener are created on each call instead of updating the
        // previous adapter in place.
        BaseQuickAdapter<HHGeneItemModel, QuickViewHolder> adapter = new GeneSelectedAdapter();
        adapter.submitList(data);
        adapter.addOnItemChildClickListener(R.id.delete, new BaseQuickAdapter.OnItemChildClickListener<HHGeneItemModel>() {
            @Override
            public void onItemClick(BaseQuickAdapter<HHGeneItemModel, ?> adapter, View view, int position) {
                new AlertDialog.Builder(getContext()).setMessage(R.string.hh_tip_delete_gene_item)
                        .setNegativeButton(R.string.hh_cancel, (dialog, which) -> dialog.cancel())
                        .setPositiveButton(R.string.hh_ok, (dialog, which) -> deleteConfirmed(position, dialog, which))
                        .show();
            }

            public final void deleteConfirmed(int position, DialogInterface dialog, int which) {
                deleteItem(position);
                // Cancelling closes the dialog after the delete has been applied.
                dialog.cancel();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    public static class GeneSelectedAdapter extends BaseQuickAdapter<HHGeneItemModel, QuickViewHolder> {
        @Override
        public void onBindViewHolder(QuickViewHolder holder, int position, HHGeneItemModel item) {
            // A null item leaves the row's views as they were inflated.
            if (item != null) {
                holder.setText(R.id.name, item.name);
                holder.setText(R.id.desc, item.typeDesc());
                // The price is shown after a ￥ sign with no formatting, so an entry priced 88
                // shows "￥88".
                holder.setText(R.id.price, "￥" + item.price);
            }
        }

        @Override
        public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            // Every row uses the same layout whatever the view type.
            return new QuickViewHolder(R.layout.hh_create_gene_show_item_view, parent);
        }

        public GeneSelectedAdapter() {}
    }
}
