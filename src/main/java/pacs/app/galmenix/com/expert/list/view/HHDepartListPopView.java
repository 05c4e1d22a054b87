/*
 * Popup that lists departments as buttons in a four-column vertical staggered grid and reports the
 * tapped one. parserView finds the grid and the background view that show and setDepartments use,
 * so it must have run before either of them. Tapping the background dismisses the popup; tapping a
 * department hands it to departSelectListener, when one is set, and then dismisses.
 */
package pacs.app.galmenix.com.expert.list.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;
import pacs.app.galmenix.com.uikit.widget.HHPopup;

/**
 * 科室选择
 */
class HHDepartListPopView extends HHPopup {

    public RecyclerView departRecycler;
    public View backgroundView;

    public HHDepartListPopView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.hh_depart_list_pop;
    }

    @Override
    public void parserView(View contentView) {
        departRecycler = contentView.findViewById(R.id.depart_view);
        departRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        backgroundView = contentView.findViewById(R.id.bg);
        backgroundView.setOnClickListener(this::onBackgroundClick);
    }

    public final void onBackgroundClick(View view) {
        dismiss();
    }

    public void show(View referView) {
        this.showPopup(referView);
        this.showBackground(backgroundView);
    }


    /**
     * Highlights the selected department in blue, keeping the selection as an id rather than a
     * position.
     */
    public static class DepartAdapter extends BaseDifferAdapter<HHDeptModel, QuickViewHolder> {

        public int selectedId;

        public DepartAdapter(List<HHDeptModel> data, int selectedIndex) {
            // Both diff checks compare only ids, so a renamed department with an unchanged id is
            // not rebound.
            super(new DiffUtil.ItemCallback<HHDeptModel>() {
                @Override
                public boolean areItemsTheSame(@NonNull HHDeptModel oldItem, @NonNull HHDeptModel newItem) {
                    return oldItem.id == newItem.id;
                }
                @Override
                public boolean areContentsTheSame(@NonNull HHDeptModel oldItem,@NonNull HHDeptModel newItem) {
                    return oldItem.id == newItem.id;
                }
            }, data);
            // An index outside the list leaves selectedId at 0, the int default, so only a
            // department with id 0 would be highlighted.
            if (selectedIndex >= 0 && selectedIndex < data.size()) {
                selectedId = data.get(selectedIndex).id;
            }
        }

        @Override
        public void onBindViewHolder(QuickViewHolder holder, int position, HHDeptModel item) {
            if (item == null) return;
            Button button = holder.getView(R.id.depart);
            button.setText(item.name);
            // Both branches set the colour, so a recycled button never keeps the previous row's
            // highlight.
            if (item.id == selectedId) {
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.hh_blue));
            } else {
                button.setTextColor(ContextCompat.getColor(button.getContext(), android.R.color.black));
            }
        }

        @Override
        public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.hh_depart_pop_item, parent);
        }
    }

    /**
     * Each call replaces the adapter; the listener is read at click time, so it may be set before
     * or after this call.
     */
    public void setDepartments(ArrayList<HHDeptModel> departments, int selectedDepartmentIndex) {
        final DepartAdapter departAdapter = new DepartAdapter(departments, selectedDepartmentIndex);
        departAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (departSelectListener != null) {
                departSelectListener.onSelect(adapter.getItem(position));
            }
            // Dismisses after every item tap, with or without a listener.
            dismiss();
        });
        departRecycler.setAdapter(departAdapter);
    }

    public OnDepartSelect departSelectListener;

    public void setDepartSelectListener(OnDepartSelect departSelectListener) {
        this.departSelectListener = departSelectListener;
    }

    public interface OnDepartSelect {
        void onSelect(HHDeptModel department);
    }
}
