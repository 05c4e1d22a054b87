/*
 * Shows the home list of DICOM entries in a RecyclerView, each row with a name, an optional
 * study-count line, a Glide-loaded icon and a nested list of study names. Updates go through
 * BaseDifferAdapter, so only rows whose id or content changed are redrawn. Each bind gives the
 * row's nested RecyclerView a fresh HHDicomStudyNameAdapter built from the item's studyData.
 */
package pacs.app.galmenix.com.dicom.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.dicom.model.HHDicomHomeItemModel;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

public class HHDicomListAdapter extends BaseDifferAdapter<HHDicomHomeItemModel, QuickViewHolder> {

    /**
     * Kept from construction and used during binding for the string resource and the nested list's
     * layout manager, not the context passed to onCreateViewHolder.
     */
    public final Context context;

    public HHDicomListAdapter(Context context, ArrayList<HHDicomHomeItemModel> data) {
        super(new DiffUtil.ItemCallback<HHDicomHomeItemModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull HHDicomHomeItemModel oldItem, @NonNull HHDicomHomeItemModel newItem) {
                // Rows count as the same entry when their ids match, so a changed name or url
                // updates the row in place instead of replacing it.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHDicomHomeItemModel oldItem, @NonNull HHDicomHomeItemModel newItem) {
                // Objects.equals keeps the comparison null-safe for name, url and studyData, and
                // any difference makes DiffUtil rebind the row.
                return oldItem.id == newItem.id
                        && Objects.equals(oldItem.name, newItem.name)
                        && Objects.equals(oldItem.url, newItem.url)
                        && Objects.equals(oldItem.studyData(), newItem.studyData());
            }
        }, data);
        this.context = context;
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new QuickViewHolder(R.layout.hh_dicom_home_item, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder vh, int position, @Nullable HHDicomHomeItemModel item) {
        if (item == null) {
            return;
        }
        vh.setText(R.id.dicom_name, item.name);
        if (item.hasStudy()) {
            String studyStr = context.getString(R.string.hh_dicom_study_name, item.studyCount());
            vh.setText(R.id.study_name, HHStringUtils.formatHtml(studyStr));
        } else {
            // Holders are recycled, so a row with no study must clear the text or it would keep
            // the study line of an earlier item.
            vh.setText(R.id.study_name, "");
        }
        ImageView imageView = vh.getView(R.id.dicom_icon);
        Glide.with(imageView.getContext()).load(item.url).apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.hh_loading_icon))
                .into(imageView);
        RecyclerView studyList = vh.getView(R.id.study_list);
        setStudyList(studyList, item.studyData());
    }

    public final void setStudyList(RecyclerView recyclerView, List data) {
        // Runs on every bind, so the nested list always gets a new layout manager and an adapter
        // holding only this item's data.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new HHDicomStudyNameAdapter(data));
    }
}
