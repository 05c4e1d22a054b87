/*
 * Adapter for the expert history list, which shows one text row per doctor. It diffs list updates
 * with a callback that matches rows by doctorid and rebinds a row only when the id or the name
 * differs.
 */
package pacs.app.galmenix.com.expert.select.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.ArrayList;
import java.util.Objects;

import pacs.app.galmenix.com.R;

public class HHExpertHistoryAdapter extends BaseDifferAdapter<HHDoctorInfo, QuickViewHolder> {
    public HHExpertHistoryAdapter(ArrayList<HHDoctorInfo> data) {
        super(new DiffUtil.ItemCallback<HHDoctorInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull HHDoctorInfo oldItem, @NonNull HHDoctorInfo newItem) {
                // doctorid is dereferenced directly, so any item with a null doctorid throws here
                // during a diff.
                return oldItem.doctorid.equals(newItem.doctorid);
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHDoctorInfo oldItem, @NonNull HHDoctorInfo newItem) {
                // doctorid and the shown name are compared, so a doctor with the same id but a new
                // name gets the row text rebound after a list update.
                return oldItem.doctorid.equals(newItem.doctorid)
                        && Objects.equals(oldItem.name, newItem.name);
            }
        }, data);
    }


    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HHDoctorInfo item) {
        // The base adapter can hand in a null item, and then the row keeps whatever text it was
        // last bound with.
        if (item != null) {
            holder.setText(R.id.hh_history_expert_text, item.name);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from one layout, and viewType is ignored, so all rows look alike.
        return new QuickViewHolder(R.layout.hh_expert_history_item, parent);
    }
}
