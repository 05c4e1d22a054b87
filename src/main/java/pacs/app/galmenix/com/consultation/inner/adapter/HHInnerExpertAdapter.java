/*
 * Backs a RecyclerView list of doctors with DiffUtil diffing and tracks a single selected doctor
 * by both id and row position. select records the tapped doctor's id, then rebinds the previously
 * selected row and the new one. When a row is bound, its id is compared with selectedId to choose
 * the highlight colour or the white background. getSelectedDocInfo looks the doctor up again by id
 * in the current items, so the selection survives list updates, and haveSelected builds on that
 * lookup.
 */
package pacs.app.galmenix.com.consultation.inner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import pacs.app.galmenix.com.R;

public class HHInnerExpertAdapter extends BaseDifferAdapter<HHDoctorInfo, QuickViewHolder> {

    public HHInnerExpertAdapter(List<HHDoctorInfo> data) {
        // Items match on id; contents also compare name and description, so a changed doctor is
        // rebound by the diff.
        super(new DiffUtil.ItemCallback<HHDoctorInfo>() {
            @Override
            public boolean areItemsTheSame(HHDoctorInfo oldItem, HHDoctorInfo newItem) {
                return oldItem.id.equals(newItem.id);
            }

            @Override
            public boolean areContentsTheSame(HHDoctorInfo oldItem, HHDoctorInfo newItem) {
                return oldItem.id.equals(newItem.id)
                        && TextUtils.equals(oldItem.name, newItem.name)
                        && TextUtils.equals(oldItem.descn, newItem.descn);
            }
        }, data);
    }

    /**
     * -1 means nothing is selected; getSelectedDocInfo moves it to wherever the selected id now
     * sits.
     */
    public int selectedPosition = -1;
    public String selectedId;


    /**
     * selectedId is set before either notify so both rebinds see the new id; e.g. with row 2
     * selected, select(5) rebinds row 2 without highlight and row 5 with it.
     */
    public void select(int position) {
        HHDoctorInfo info = getItem(position);
        this.selectedId = info.id;
        int prePosition = this.selectedPosition;
        if (prePosition >= 0) {
            notifyItemChanged(prePosition);
        }
        this.selectedPosition = position;
        notifyItemChanged(position);
    }

    /**
     * Linear scan by id that returns null when no current item matches. As a side effect it
     * rewrites selectedPosition to the match's index, e.g. to 1 after the selected doctor moves
     * from row 3 to row 1.
     */
    public HHDoctorInfo getSelectedDocInfo() {
        List<HHDoctorInfo> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).id, selectedId)) {
                selectedPosition = i;
                return items.get(i);
            }
        }
        return null;
    }

    /**
     * Because it calls getSelectedDocInfo, this check also realigns selectedPosition.
     */
    public boolean haveSelected() {
        // Needs a position and a non-empty id whose doctor is still in the list.
        return selectedPosition >= 0 && !TextUtils.isEmpty(selectedId) && getSelectedDocInfo() != null;
    }

    @Override
    public void onBindViewHolder(QuickViewHolder viewHolder, int position, HHDoctorInfo info) {
        if (info != null) {
            viewHolder.setText(R.id.name, info.name);
            viewHolder.setText(R.id.des, info.descn);
            // The highlight is chosen by id rather than position, so the right row stays marked
            // after the diff moves items.
            if (TextUtils.equals(info.id, selectedId)) {
                viewHolder.setBackgroundColor(R.id.content_layout, ContextCompat.getColor(viewHolder.getView(R.id.content_layout).getContext(), R.color.hh_select_bg));
            } else {
                viewHolder.setBackgroundResource(R.id.content_layout, R.drawable.hh_white_item_bg);
            }
        }
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int viewType) {
        return new QuickViewHolder(R.layout.hh_inner_expert_item, viewGroup);
    }
}
