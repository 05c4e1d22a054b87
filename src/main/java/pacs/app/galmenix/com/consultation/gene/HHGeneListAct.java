/*
 * Shows a gene test list for an order and lets the user toggle items on or off. A refresh asks the
 * data controller for the list. When that finishes, the first load creates the adapter, seeded
 * with any earlier selection passed in the "data" extra. Later loads submit the new list to the
 * same adapter, so the selection map survives reloads. After loads and refreshing taps, a
 * horizontal strip of the selected names and the total price are rebuilt. Confirming sends the
 * selection back under the same "data" key.
 */
package pacs.app.galmenix.com.consultation.gene;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.io.Serializable;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.gene.adapter.HHGeneListAdapter;
import pacs.app.galmenix.com.consultation.gene.data.HHGeneListDC;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;
import pacs.app.galmenix.com.databinding.HhGeneListLayoutBinding;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHGeneListAct extends HHRecyclerAct<HHGeneListAdapter,HHGeneListDC>{

    public HhGeneListLayoutBinding binding;
    @Override
    public HHGeneListDC createDataController(){
        return new HHGeneListDC(this,getIntent());
    }

    /**
     * A null adapter means this is the first successful load. Otherwise, submitting to the
     * existing adapter keeps its selection map across refreshes.
     */
    private void initAdapter(){
        if (isAdapterEmpty()){
            HHGeneListAdapter adapter = new HHGeneListAdapter(dataController.mData);
            // The cast is unchecked: the extra is expected to be a List<HHGeneItemModel>, the same
            // shape that confirmSelection writes.
            Serializable data=getIntent().getSerializableExtra("data");
            if(data!=null)
                adapter.initSelected((List<HHGeneItemModel>) data);
            adapter.setOnItemClickListener(this::onItemClicked);
            setRecyclerAdapter(adapter);
        }else {
            adapter.submitList(dataController.mData);
        }
        // Runs after every load so that selections seeded from the intent appear in the strip and
        // price at once.
        refreshPriceSummary();
    }

    public final void onItemClicked(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Passes shouldRefresh as false, so this path neither rebinds the row nor recomputes the
        // price summary.
        this.adapter.clickItem(position,false);
    }

    @Override
    public void onItemClick2(int position) {
        if(adapter!=null){
            adapter.clickItem(position,true);
            refreshPriceSummary();
        }
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates only on the first call, so later calls return the same binding whose views
        // initView reads.
        if (binding == null) binding = HhGeneListLayoutBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView(){
        toolbar = binding.toolbar;
        refreshLayout = binding.swipeLayout;
        recyclerView = binding.recycler;
        contentLayout = binding.container;
        super.initView();
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
        binding.selectedList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        binding.finish.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData2(){
        super.initData2();
        reload();
    }

    private void onConfirmClick(@Nullable View view) {
        confirmSelection();
    }

    public void confirmSelection(){
        // If no list has loaded yet, the activity finishes without setting a result, which Android
        // reports to the caller as RESULT_CANCELED.
        if(adapter!=null){
            Intent intent=new Intent();
            // getSelected returns an ArrayList, which is Serializable. Its order follows HashMap
            // iteration, not the on-screen list order.
            intent.putExtra("data",(Serializable) adapter.getSelected());
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    public final void refreshPriceSummary(){
        if(adapter!=null) {
            List<HHGeneItemModel> selected=adapter.getSelected();
            // A new adapter is created on every call instead of diffing into the old one.
            binding.selectedList.setAdapter(new SelectGeneAdapter(selected));
            // Uses the default locale. For example, selected prices 12.5 and 30 give "￥42.50", and
            // an empty selection gives "￥0.00".
            binding.price.setText(String.format("￥%.2f", sumPrice(selected)));
        }
    }

    public final float sumPrice(List<HHGeneItemModel> models){
        float res=0;
        for(HHGeneItemModel item:models){
            // Accumulates in a float starting from 0, so an empty list yields 0.
            res+=item.price;
        }
        return res;
    }

    @Override
    public void onRefresh() {
        // With no order id, the controller reports failure straight away. Either way,
        // onGeneListLoaded runs.
        dataController.requestGeneList(this::onGeneListLoaded);
    }

    /**
     * Neither success nor message is checked, so a failed request still stops the refresh
     * indicator and rebuilds the list from whatever data the controller holds.
     */
    private void onGeneListLoaded(boolean success,String message){
        stopRefresh();
        initAdapter();
    }

    /**
     * Shows only the names of the selected items, matching rows by id.
     */
    public static class SelectGeneAdapter extends BaseDifferAdapter<HHGeneItemModel, QuickViewHolder>{


        public SelectGeneAdapter(@Nullable List<HHGeneItemModel> data){
            super(new DiffUtil.ItemCallback<HHGeneItemModel>() {
                @Override
                public boolean areItemsTheSame(@NonNull HHGeneItemModel oldItem, @NonNull HHGeneItemModel newItem) {
                    return oldItem.id.equals(newItem.id);
                }

                @Override
                public boolean areContentsTheSame(@NonNull HHGeneItemModel oldItem, @NonNull HHGeneItemModel newItem) {
                    // Two items count as unchanged only when id, name and price all match. A price
                    // change alone rebinds the row.
                    return oldItem.id.equals(newItem.id)&&oldItem.name.equals(newItem.name)&&oldItem.price==newItem.price;
                }
            }, data);
        }

        @NonNull
        @Override
        public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.hh_gene_name_item_view,parent);
        }

        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HHGeneItemModel item) {
            // A null item leaves the holder untouched.
            if(item==null) return ;
            holder.setText(R.id.name,item.name);
        }
    }

}
