/*
 * Drives a bottom drawer list that mixes section-title rows with horizontally scrolling thumbnail
 * strips. Each entity carries a row type: type 0 binds a title holder, and type 1 binds an images
 * holder whose nested RecyclerView takes the adapter cached on the entity's view model. Tapping a
 * thumbnail goes through onItemClick to openImage. That method sends the user to a DICOM viewer, a
 * PDF reader, a meter browser or the general image browser, chosen from flags on the view model
 * and on the tapped image.
 */
package pacs.app.galmenix.com.avchat.wiget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import pacs.app.galmenix.com.avchat.wiget.module.HHBottomDrawerMultiEntity;
import pacs.app.galmenix.com.avchat.wiget.module.HHBottomDrawerViewModel;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.detail.widget.pdf.PdfListActivity;
import pacs.app.galmenix.com.databinding.HhBottomDrawerItemImagesBinding;
import pacs.app.galmenix.com.databinding.HhBottomDrawerItemTitleBinding;

public class HHBottomDrawerAdapter extends BaseMultiItemAdapter<HHBottomDrawerMultiEntity> {

    public HHBottomDrawerAdapter(ArrayList<HHBottomDrawerMultiEntity> list) {
        super(list);
        // Type 0 rows show only the title of the entity's view model.
        addItemType(0, new OnMultiItemAdapterListener<HHBottomDrawerMultiEntity, ItemTitleVH>() {
            @Override
            public ItemTitleVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new ItemTitleVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull ItemTitleVH itemTitleVH, int position, @Nullable HHBottomDrawerMultiEntity entity) {
                // The library passes the item as nullable, and a null item leaves the inflated row
                // unbound.
                if (entity == null) return;
                itemTitleVH.bindData(entity);
            }
        });

        // The adapter's context is handed to type 1 holders so their click handling can start
        // other screens.
        addItemType(1, new OnMultiItemAdapterListener<HHBottomDrawerMultiEntity, ItemImagesVH>() {
            @Override
            public ItemImagesVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new ItemImagesVH(viewGroup, context);
            }

            @Override
            public void onBind(@NonNull ItemImagesVH itemImagesVH, int position, @Nullable HHBottomDrawerMultiEntity entity) {
                if (entity == null) return;
                itemImagesVH.bindData(entity);
            }
        });

        // The view type is read straight from each entity's itemType, so only entities typed 0 or
        // 1 have a registered listener.
        onItemViewType((position, items) -> items.get(position).itemType());
    }

    public static class ItemTitleVH extends RecyclerView.ViewHolder {
        public HhBottomDrawerItemTitleBinding binding = null;

        public ItemTitleVH(ViewGroup viewGroup) {
            this(HhBottomDrawerItemTitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        public ItemTitleVH(HhBottomDrawerItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHBottomDrawerMultiEntity entity) {
            binding.titleView.setText(entity.model().title);
        }
    }

    public static class ItemImagesVH extends RecyclerView.ViewHolder {
        public HhBottomDrawerItemImagesBinding binding = null;

        public final Context context;

        public ItemImagesVH(ViewGroup viewGroup, Context context) {
            this(HhBottomDrawerItemImagesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), context);
        }

        public ItemImagesVH(HhBottomDrawerItemImagesBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bindData(HHBottomDrawerMultiEntity entity) {
            // A new horizontal layout manager is set on every bind because a recycled holder may
            // now show a different section.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
            // getAdapter returns the view model's cached adapter after resubmitting its images, so
            // rebinding the same section reuses one adapter instead of building another.
            HHBottomDrawerImagesAdapter adapter = entity.model().getAdapter();
            // The click listener is replaced on every bind so a tap resolves against the entity
            // currently bound, not one from an earlier bind of this holder.
            adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(entity, adapter1, view, position));
            binding.recyclerView.setAdapter(adapter);
        }

        public final void onItemClick(HHBottomDrawerMultiEntity entity, BaseQuickAdapter adapter, View view, int position) {
            openImage(entity.model(), position);
        }

        /**
         * The checks run in a fixed order. A view model flagged dicom opens the DICOM route by its
         * label, whichever image was tapped. Otherwise the tapped image decides: a PDF comes
         * first, then a meter image, and anything else opens the image browser at that position.
         */
        public final void openImage(HHBottomDrawerViewModel model, int position) {
            if (model.dicom) {
                HHConsultationRoute.forward2Dicom(context, model.label);
                return;
            }
            // The cast is needed because images is a raw ArrayList, and position indexes the same
            // list the thumbnail adapter displays.
            boolean isPdf = ((HHCaseImageModel) model.images.get(position)).isPdf();
            if (isPdf) {
                String filePath = ((HHCaseImageModel) model.images.get(position)).imageurl;
                PdfListActivity.Companion.read(context, filePath, "");
                return;
            }
            boolean isMeterDCM = ((HHCaseImageModel) model.images.get(position)).isMeter;
            if (isMeterDCM) {
                // Meter images open with the whole list and the tapped image's nameContainDicom
                // flag rather than its position.
                HHConsultationRoute.meterBrowser(context, model.images, ((HHCaseImageModel) model.images.get(position)).nameContainDicom);
                return;
            }
            HHConsultationRoute.forwardImageBrowser(context, model.images, position);
        }
    }
}
