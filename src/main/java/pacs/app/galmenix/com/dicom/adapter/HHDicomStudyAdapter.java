/*
 * Shows one flat list that mixes study header rows and series rows, and highlights one selected
 * series. Each row's type comes from its model and picks both the layout created and the bind
 * method used. The selection is held as a string id in selectId. A tap on a series reports its
 * study and series indexes to the SeriesSelectListener and moves selectId, and updateSelectId lets
 * the owner set it directly. Both then rebind every row, so only the matching series is painted
 * blue.
 */
package pacs.app.galmenix.com.dicom.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.dicom.model.HHDicomStudyViewModel;
import pacs.app.galmenix.com.uikit.adapter.HHRecyclerAdapter;

public class HHDicomStudyAdapter extends HHRecyclerAdapter<HHDicomStudyViewModel> {

    public final SeriesSelectListener listener;
    /**
     * Id of the highlighted series. It stays null until a series is bound, clicked or set through
     * updateSelectId.
     */
    public String selectId;

    public HHDicomStudyAdapter(ArrayList<HHDicomStudyViewModel> data, SeriesSelectListener listener) {
        super(data);
        this.listener = listener;
    }

    // 0: study header, 1: series entry
    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows whose type is neither 0 nor 1 fall through the switch and are left unbound.
        HHDicomStudyViewModel item = getItem(position);
        switch (item.type) {
            case 1:
                bindSeriesInfo(item, (HHSeriesInfoViewHolder) holder);
                break;
            case 0:
                bindStudyInfo(item, (HHStudyInfoViewHolder) holder);
                break;
        }
    }

    public final void bindSeriesInfo(HHDicomStudyViewModel model, HHSeriesInfoViewHolder holder) {
        Glide.with(holder.icon.getContext())
                .load(model.thumbnail)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.hh_loading_icon))
                .into(holder.icon);
        holder.number.setText(String.valueOf(model.count));
        holder.layout.setOnClickListener(v -> onSeriesClick(model, v));
        // When nothing is selected yet, the first series row to be bound takes the selection, so
        // the list opens with one series highlighted.
        selectId = selectId == null ? model.createId() : selectId;
        // Compares id strings. updateSelectId builds the id as studyIndex + "/" + seriesIndex, so
        // study 1, series 2 gives "1/2", and a row is highlighted only when its createId returns
        // that same string.
        final boolean same = TextUtils.equals(selectId, model.createId());
        int color = same ? ContextCompat.getColor(holder.layout.getContext(), R.color.hh_blue) : ContextCompat.getColor(holder.layout.getContext(), R.color.dicom_study_info_bg);
        holder.layout.setBackgroundColor(color);
    }

    public final void bindStudyInfo(HHDicomStudyViewModel model, HHStudyInfoViewHolder holder) {
        holder.studyId.setText(model.studyId);
        holder.studyDate.setText(holder.studyDate.getContext().getString(R.string.dicom_date, model.studyDate));
    }

    public final void onSeriesClick(HHDicomStudyViewModel model, View v) {
        listener.onSelectedSeries(model.studyIndex, model.seriesIndex);
        // Every row is rebound after the change so the series highlighted before drops back to the
        // normal background.
        selectId = model.createId();
        this.notifyItemRangeChanged(0, this.getItemCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the study header layout and holder, which matches the
        // header branch in onBindViewHolder.
        if (viewType != 1) {
            return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hh_dicom_study_info_item, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh_dicom_series_info_item, parent, false);
        return createSeriesViewHolder(view);
    }

    public RecyclerView.ViewHolder createSeriesViewHolder(View view) {
        return new HHSeriesInfoViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new HHStudyInfoViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Moves the highlight without a tap. The listener is not called here.
     */
    public void updateSelectId(int studyIndex, int seriesIndex) {
        this.selectId = studyIndex + "/" + seriesIndex;
        this.notifyItemRangeChanged(0, this.getItemCount());
    }


    public interface SeriesSelectListener{
        void onSelectedSeries(int studyIndex, int seriesIndex);
    }

    public class HHStudyInfoViewHolder extends RecyclerView.ViewHolder {

        public TextView studyId;
        public TextView studyDate;

        public HHStudyInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            studyDate = itemView.findViewById(R.id.study_date);
            studyId = itemView.findViewById(R.id.study_id);
        }
    }

    public class HHSeriesInfoViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView number;
        public View layout;

        public HHSeriesInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.series_icon);
            number = itemView.findViewById(R.id.number);
            layout = itemView.findViewById(R.id.series_layout);
        }
    }
}
