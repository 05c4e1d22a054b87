/*
 * Compound view that inflates its own layout and shows a vertical list of payment-way icons with
 * dividers. setData builds a fresh HHPayAdapter for the given strings. A row click is passed on to
 * selectListener as the row's position.
 */
package pacs.app.galmenix.com.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import pacs.app.galmenix.com.databinding.HhPayWaysLayoutBinding;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHPayWaysView extends FrameLayout
{
   public HhPayWaysLayoutBinding binding;

    /**
     * May stay null; clicks are then ignored.
     */
    public OnSelectListener selectListener;

    public HHPayWaysView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Attaching to this view puts the layout's children directly inside this FrameLayout.
     */
    private void initView(Context context){
        binding = HhPayWaysLayoutBinding.inflate(LayoutInflater.from(context),this,true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(context));
    }

    private void onItemSelected(BaseQuickAdapter adapter, View v, int position){
        if(selectListener != null){
            selectListener.onSelect(position);
        }
    }

    /**
     * Each call replaces the previous adapter, and a reported position is the zero-based index
     * into payways.
     */
    public void setData(ArrayList<String> payways){
        BaseQuickAdapter adapter = new HHPayAdapter(payways);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemSelected(baseQuickAdapter,view,i));
        binding.recyclerView.setAdapter(adapter);
    }

    public interface OnSelectListener{
        void onSelect(int pos);
    }
}
