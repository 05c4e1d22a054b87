/*
 * Lays out the consultation detail header as a list of three row kinds, chosen by each entity's
 * itemType: 0 for text with optional voice, 1 for the patient name and 2 for a nested image grid.
 * Every row reads its data from the HHConsDetailHeaderViewModel carried by its entity. The image
 * row gets its inner HHConsHeaderImageAdapter from that model. Taps on grid cells are mapped to an
 * HHCEventType and posted on the default EventBus together with the cell position.
 */
package pacs.app.galmenix.com.consultation.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.consultation.detail.model.HHConsDetailHeaderViewModel;
import pacs.app.galmenix.com.consultation.detail.model.HHConsHeaderImageModel;
import pacs.app.galmenix.com.consultation.detail.model.HHConsHeaderMultiEntity;
import pacs.app.galmenix.com.consultation.detail.model.HHContentInfo;
import pacs.app.galmenix.com.consultation.event.HHCEventType;
import pacs.app.galmenix.com.consultation.event.HHConsulationEvent;
import pacs.app.galmenix.com.databinding.HhConsulationDetailHeaderImageBinding;
import pacs.app.galmenix.com.databinding.HhConsulationDetailHeaderInfoBinding;
import pacs.app.galmenix.com.databinding.HhConsulationDetailHeaderPatientBinding;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHConsDetailHeaderAdapter extends BaseMultiItemAdapter<HHConsHeaderMultiEntity> {
    /**
     * Column count for the image grid. HHConsHeaderImageAdapter computes cell height by dividing
     * the spare width by 4 on its own, so changing this alone makes cells no longer square to
     * their columns.
     */
    public static final int SPAN_COUNT = 4;
    public HHConsDetailHeaderAdapter(ArrayList<HHConsHeaderMultiEntity> list) {
        super(list);
        // Key 0 registers the text row; the keys here must match the values stored in
        // HHConsHeaderMultiEntity.type.
        addItemType(0, new BaseMultiItemAdapter.OnMultiItemAdapterListener<HHConsHeaderMultiEntity, TextVH>() {
            @Override
            public TextVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new TextVH(parent);
            }

            @Override
            public void onBind(TextVH holder, int position, HHConsHeaderMultiEntity item) {
                // Null items are skipped, so the holder keeps whatever it showed last.
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });
        // Key 1 registers the patient-name row.
        addItemType(1, new BaseMultiItemAdapter.OnMultiItemAdapterListener<HHConsHeaderMultiEntity, PatientVH>() {
            @Override
            public PatientVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new PatientVH(parent);
            }

            @Override
            public void onBind(PatientVH holder, int position, HHConsHeaderMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });
        // Key 2 registers the image-grid row.
        addItemType(2, new BaseMultiItemAdapter.OnMultiItemAdapterListener<HHConsHeaderMultiEntity, ImageVH>() {
            @Override
            public ImageVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new ImageVH(parent);
            }

            @Override
            public void onBind(ImageVH holder, int position, HHConsHeaderMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });
        // The view type is read straight from the entity, so every entity's type must be one of
        // the three keys registered above.
        onItemViewType((position, items) -> items.get(position).itemType());
    }

    public static int spanCount() {
        return SPAN_COUNT;
    }

    /**
     * Shows only the model's patientName; no other field of the model is read.
     */
    public static class PatientVH extends RecyclerView.ViewHolder {
        public HhConsulationDetailHeaderPatientBinding binding;
        public PatientVH(@NonNull ViewGroup parent) {
            this(HhConsulationDetailHeaderPatientBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,false));
        }
        public PatientVH(@NonNull HhConsulationDetailHeaderPatientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHConsHeaderMultiEntity item){
            HHConsDetailHeaderViewModel model = item.model();
            binding.name.setText(model.patientName);
        }

    }

    /**
     * Shows a title, then an optional voice player and optional text, each shown or hidden by
     * HHContentInfo's haveVoice and haveContent.
     */
    public static class TextVH extends RecyclerView.ViewHolder {
        public HhConsulationDetailHeaderInfoBinding binding;
        public TextVH(@NonNull ViewGroup parent) {
            this(HhConsulationDetailHeaderInfoBinding.inflate(LayoutInflater.from(parent.getContext())
                    , parent, false));
        }

        public TextVH(@NonNull HhConsulationDetailHeaderInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHConsHeaderMultiEntity item){
            HHConsDetailHeaderViewModel model = item.model();
            HHContentInfo info = model.contentInfo;
            // With no content info the row is cleared.
            if (info == null) {
                binding.title.setText("");
                binding.voiceView.setVisibility(View.GONE);
                binding.content.setVisibility(View.GONE);
                return;
            }
            binding.title.setText(info.title);
            // Applied before the visibility check and again after a voice URL is loaded, so the
            // voice view gets this style in both branches.
            binding.voiceView.setLeftBlue();
            if (info.haveVoice()){
                binding.voiceView.setVisibility(View.VISIBLE);
                binding.voiceView.loadVoiceUrl(info.voiceUrl);
                binding.voiceView.setLeftBlue();
            }else {
                binding.voiceView.setVisibility(View.GONE);
            }
            if (info.haveContent()){
                binding.content.setVisibility(View.VISIBLE);
                binding.content.setText(info.content);
                // Called only after the text is set, so it acts on the content just bound.
                HHCommonUI.interceptHyperLink(binding.getRoot().getContext(),
                        binding.content);
            }else {
                binding.content.setVisibility(View.GONE);
            }
        }
    }

    public static class ImageVH extends RecyclerView.ViewHolder {
        public HhConsulationDetailHeaderImageBinding binding;
        public ImageVH(@NonNull ViewGroup parent) {
            this(HhConsulationDetailHeaderImageBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,false));
        }
        public ImageVH(@NonNull HhConsulationDetailHeaderImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHConsHeaderMultiEntity item){
            // Each bind installs a fresh GridLayoutManager and click listener on the same nested
            // RecyclerView.
            RecyclerView rv = binding.recyclerView;
            rv.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(),
                            spanCount()));
            // getAdapter builds the image adapter on first use; on later binds it submits the
            // model's current images to the existing adapter.
            HHConsHeaderImageAdapter adapter = item.model().getAdapter();
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter,view,position));
            rv.setAdapter(adapter);
        }
        /**
         * Types without a case here, such as NORMAl and PDF, keep the default Group. For example,
         * a DICOM tile at position 1 posts (Dicom, 1).
         */
        public final void postClickEvent(HHConsHeaderImageModel model, int position){
            HHCEventType type = HHCEventType.Group;
            switch (model.mType){
                case HISINFO:
                    type = HHCEventType.HisInfo;
                    break;
                case METER:
                    type = HHCEventType.Meter;
                    break;
                case DICOM:
                    type = HHCEventType.Dicom;
                    break;
                case BINGLI:
                    type = HHCEventType.Pathology;
                    break;
            }
            EventBus.getDefault().post(new HHConsulationEvent(type, position));
        }
        /**
         * The inner adapter's item at the tapped position is cast to HHConsHeaderImageModel; the
         * position sent is the cell's index within the grid.
         */
        public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            postClickEvent((HHConsHeaderImageModel) baseQuickAdapter.getItem(position), position);
        }
    }

}
