/*
 * Shows a horizontal strip of sample case images. initLayout attaches the layout and a horizontal
 * LinearLayoutManager at construction. bindViewModel makes the view visible, creates the
 * HHPhotoItemAdapter on the first call and reuses it on later ones. A click on an item opens the
 * image browser at that position.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.create.adapter.HHPhotoItemAdapter;
import pacs.app.galmenix.com.databinding.HhCreatePhotoDemoBinding;

public class HHPhotoDemoView extends FrameLayout {
    public HhCreatePhotoDemoBinding binding;
    public HHPhotoItemAdapter adapter;

    public HHPhotoDemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public final void initLayout(Context context) {
        binding = HhCreatePhotoDemoBinding.inflate(LayoutInflater.from(context), this, true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
    }

    public void bindViewModel(ArrayList<HHCaseImageModel> demos) {
        // This undoes the GONE that parent views such as HHPhotoView set when there are no demos,
        // so a later bind with demos shows the strip again.
        setVisibility(VISIBLE);
        if (adapter != null) {
            // Later binds only hand the new list to the existing adapter, which keeps the click
            // listener and RecyclerView wiring from the first bind.
            adapter.submitList(demos);
        } else {
            adapter = new HHPhotoItemAdapter(demos);
            adapter.setOnItemClickListener((data, view, position) -> {
                // The browser gets the list the adapter shows now, the last one bound.
                HHConsultationRoute.forwardImageBrowser(getContext(), new ArrayList<>(adapter.getItems()), position);
            });
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
