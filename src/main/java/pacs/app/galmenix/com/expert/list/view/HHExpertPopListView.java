/*
 * Implements a focusable dropdown popup that lists strings in a RecyclerView. show and
 * showDropDown each build a fresh adapter from the given items and anchor the window below a view.
 * Clicking a row passes its position to OnSelect and then closes the popup. If no listener was set
 * through addListener, clicks do nothing and the popup stays open.
 */
package pacs.app.galmenix.com.expert.list.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHExpertPopListView extends PopupWindow {

    private OnSelect selectListener;
    private RecyclerView recyclerView;

    /**
     * The given layout must contain a RecyclerView with id recycler, which initView looks up.
     */
    public HHExpertPopListView(Context context, int layout) {
        super(context);
        initView(context, layout);
    }

    public HHExpertPopListView(Context context) {
        super(context);
        initView(context, R.layout.hh_pop_list);
    }

    public HHExpertPopListView addListener(OnSelect listener) {
        this.selectListener = listener;
        return this;
    }

    private void initView(Context context, int layout) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(context));

        setContentView(view);
        setAuto();
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent drawable is set as the popup background.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * DiffUtil treats two rows as the same item, and as having the same content, whenever their
     * strings are equal.
     */
    public static class ArrayAdapter extends BaseDifferAdapter<String, QuickViewHolder> {

        public ArrayAdapter(List<String> items) {
            super(new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }
            }, items);
        }

        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int position, String item) {
            quickViewHolder.setText(R.id.name, item);
        }

        @NonNull
        @Override
        public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
            // Each row inflates hh_pop_list_item, and onBindViewHolder writes the string into its
            // name view.
            return new QuickViewHolder(R.layout.hh_pop_list_item, viewGroup);
        }
    }

    public interface OnSelect {
        void onSelectItem(int pos);
    }

    public void setAuto() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(View view, ArrayList<String> items) {
        ArrayAdapter adapter = new ArrayAdapter(items);
        adapter.setOnItemClickListener((adapter1, view1, position) -> onItemSelected(adapter1, view1, position));
        recyclerView.setAdapter(adapter);

        showAsDropDown(view);
        // Called after showAsDropDown so the window picks up its current size and position.
        update();
    }

    /**
     * Dismisses only after a listener has received the position.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        if (selectListener != null) {
            selectListener.onSelectItem(position);
            dismiss();
        }
    }

    public void showDropDown(View view, ArrayList<String> items) {
        ArrayAdapter adapter = new ArrayAdapter(items);
        adapter.setOnItemClickListener((adapter1, view1, position) -> onDropItemSelected(adapter1, view1, position));
        recyclerView.setAdapter(adapter);

        showAsDropDown(view);
        update();
    }

    private void onDropItemSelected(BaseQuickAdapter adapter, View view, int position) {
        if (selectListener != null) {
            selectListener.onSelectItem(position);
            dismiss();
        }
    }
}
