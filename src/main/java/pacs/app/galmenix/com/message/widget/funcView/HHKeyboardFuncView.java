/*
 * Function grid panel that inflates a layout holding a RecyclerView in a 4-column vertical grid.
 * It fills the grid through setData and forwards item taps to clickListener with the tapped model.
 * The first setData creates the adapter; later calls diff the new list into it. getDataSize
 * reports the adapter's count and is 0 until setData has run.
 */
package pacs.app.galmenix.com.message.widget.funcView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import pacs.app.galmenix.com.databinding.HhMessageKeyboardFuncviewBinding;

public class HHKeyboardFuncView extends FrameLayout {

    public HhMessageKeyboardFuncviewBinding binding;
    public OnFuncViewClick clickListener;

    public HHKeyboardFuncView(Context context) {
        super(context, null);
        initLayout(context);
    }

    public HHKeyboardFuncView( Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public final void initLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = HhMessageKeyboardFuncviewBinding.inflate(inflater, this, true);
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL));
    }

    public final void onAdapterItemClick(BaseQuickAdapter adapter,
                                    @NonNull View view,
                                    int position) {
        dispatchItemClick(position);
    }

    public final void dispatchItemClick(int position) {
        // Nothing is dispatched until both a listener and an adapter exist; the tapped position is
        // resolved to the adapter's current item.
        if (clickListener != null && binding.recyclerView.getAdapter() != null) {
            HHFuncViewAdapter adapter = (HHFuncViewAdapter)binding.recyclerView.getAdapter();
            clickListener.onClick(adapter.getItem(position));
        }
    }

    public final void onAdapterItemClickRefresh(BaseQuickAdapter adapter,
                                    View view,
                                    int position) {
        dispatchItemClick(position);
    }

    public int getDataSize() {
        // Returns 0 before the first setData, since the adapter is created there.
        if (binding.recyclerView.getAdapter() == null) {
            return 0;
        }
        return binding.recyclerView.getAdapter().getItemCount();
    }

    public void setData(ArrayList<HHFuncViewModel> lists) {
        // The first call builds the adapter with the list as its initial items. Later calls set a
        // click handler again, which also routes to dispatchItemClick, and submit the list for
        // diffing.
        if (binding.recyclerView.getAdapter() == null) {
            HHFuncViewAdapter adapter = new HHFuncViewAdapter(lists);
            adapter.setOnItemClickListener(this::onAdapterItemClick);
            binding.recyclerView.setAdapter(adapter);
        } else {
            HHFuncViewAdapter adapter = (HHFuncViewAdapter)binding.recyclerView.getAdapter();
            adapter.setOnItemClickListener(this::onAdapterItemClickRefresh);
            adapter.submitList(lists);
        }
    }
}
