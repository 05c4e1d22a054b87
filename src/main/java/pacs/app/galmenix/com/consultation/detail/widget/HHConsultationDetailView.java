/*
 * Shows a vertical list of consultation header entries with divider lines between rows, plus a
 * separate divider view that can be switched off. The layout is inflated and the list set up once
 * in the constructor, so bindData can be called any number of times afterwards. Each call builds a
 * fresh adapter over the given entries and replaces the one shown.
 */
package pacs.app.galmenix.com.consultation.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.detail.adapter.HHConsDetailHeaderAdapter;
import pacs.app.galmenix.com.consultation.detail.model.HHConsHeaderMultiEntity;
import pacs.app.galmenix.com.databinding.HhConsulationDetailViewBinding;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHConsultationDetailView extends FrameLayout {
    public HhConsulationDetailViewBinding binding;

    public HHConsultationDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // Passing this view as parent with attach set to true makes the inflated layout a child of
        // this FrameLayout.
        binding = HhConsulationDetailViewBinding.inflate(LayoutInflater.from(context) , this , true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(context));
    }

    public void bindData(ArrayList<HHConsHeaderMultiEntity> dataSources , boolean useDevider){
        HHConsDetailHeaderAdapter adapter = new HHConsDetailHeaderAdapter(dataSources);
        binding.recyclerView.setAdapter(adapter);
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
        binding.viewDivider.setVisibility(useDevider ? VISIBLE : GONE);
    }
}
