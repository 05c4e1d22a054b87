/*
 * Drives a RecyclerView form for creating a consultation, in which each element of the entity list
 * becomes one row whose layout depends on the entity's integer item type. The constructor
 * registers a listener for each type number. The listener's onCreate inflates a view-binding
 * layout into a view holder, and its onBind checks the entity's class, casts it and hands the
 * entity's view model (or, for tips, its text) to the custom view inside the binding.
 * onItemViewType reads getItemType from each element, so the number an entity reports picks the
 * listener and holder class for its row. Types 22 and 23 wrap the single View passed to
 * setHeaderView, which must be set before those rows are created. Type 17 opens a meter editor
 * through HHConsultationRoute using the context stored here.
 */
package pacs.app.galmenix.com.consultation.create.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.create.entity.HHBingliEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHCheckBoxEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHCreateEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHDetectionEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHDicomEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHFeidaoEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHGeneEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHGeneItemEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHGeneSimpleEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHImmunoEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHPhotoEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHPhotoTextEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHRadioEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHTimeRangeEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHTipEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHUrlEntity;
import pacs.app.galmenix.com.consultation.create.entity.PatientEntity;
import pacs.app.galmenix.com.consultation.create.entity.TextEntity;
import pacs.app.galmenix.com.consultation.create.entity.TypeEntity;
import pacs.app.galmenix.com.consultation.create.widget.HHUrlView;
import pacs.app.galmenix.com.databinding.HhCreateCommponentCheckboxBinding;
import pacs.app.galmenix.com.databinding.HhCreateCommponentFeidaoBinding;
import pacs.app.galmenix.com.databinding.HhCreateCommponentRadioBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentBingliBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentDetectionBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentDicomBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentGeneBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentGeneItemBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentGeneSimpleBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentImmunoBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentPatientBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentPhotoBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentPhotoTextBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentTextBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentTimeRangeBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentTipsBinding;
import pacs.app.galmenix.com.databinding.HhCreateComponentTypeBinding;
import pacs.app.galmenix.com.databinding.HhCreateItemUrlBinding;

/**
 * Multi-type adapter built on the BaseMultiItemAdapter class from the chad adapter4 library. Item
 * type numbers 1 to 23 are each registered once. The holder class for each number is fixed here,
 * and the entity's getItemType decides which one a row gets.
 */
public class HHCreateAdapter extends BaseMultiItemAdapter<HHCreateEntity> {
    /**
     * Kept so MeterVH can start the meter editor. The context passed into each onCreate is a
     * separate value, and MeterVH does not use it.
     */
    public final Context context;
    /**
     * Public and null until setHeaderView is called. Header holders wrap this exact View instead
     * of inflating a layout.
     */
    public View headerView;
    /**
     * The item list goes straight to the base adapter. Registration order below does not matter
     * because each listener is keyed by its type number.
     */
    public HHCreateAdapter(Context context, List<HHCreateEntity> items) {
        super(items);
        this.context = context;
        // Type 1 maps to TypeVH, which shows a TypeEntity's typeViewModel.
        addItemType(1, new OnMultiItemAdapterListener<HHCreateEntity, TypeVH>() {
            @Override
            public void onBind(TypeVH holder, int position, HHCreateEntity item) {
                // The item must be a TypeEntity for this type number. Otherwise bindData is
                // skipped and the row is not updated from this item.
                if(item instanceof TypeEntity) {
                    holder.bindData((TypeEntity)item);
                }
            }

            @NonNull
            @Override
            public TypeVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // A new binding is inflated only when RecyclerView has no recycled TypeVH of this
                // type to reuse.
                return new TypeVH(parent);
            }
        });
        // Type 2 maps to PatientVH, which shows a PatientEntity's patientViewModel.
        addItemType(2, new OnMultiItemAdapterListener<HHCreateEntity, PatientVH>() {
            @Override
            public void onBind(PatientVH holder, int position, HHCreateEntity item) {
                // The class check guards the cast, so an entity that reports 2 but is not a
                // PatientEntity is left unbound rather than throwing ClassCastException.
                if(item instanceof PatientEntity) {
                    holder.bindData((PatientEntity)item);
                }
            }

            @NonNull
            @Override
            public PatientVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new PatientVH(parent);
            }
        });
        // Type 3 uses TextVH. Types 12, 5 and 4 below use the same holder class and binding, but
        // each has its own type number, so RecyclerView pools and reuses their holders separately.
        addItemType(3, new OnMultiItemAdapterListener<HHCreateEntity, TextVH>() {
            @Override
            public void onBind(TextVH holder, int position, HHCreateEntity item) {
                // Type 3 rows bind through TextEntity.textViewModel, the same path as types 4, 5
                // and 12.
                if(item instanceof TextEntity) {
                    holder.bindData((TextEntity)item);
                }
            }

            @NonNull
            @Override
            public TextVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TextVH(parent);
            }
        });
        // Type 12 also maps to TextVH. For example, a TextEntity reporting 12 is routed here, gets
        // a TextVH from the type-12 pool and binds exactly like a type-3 row.
        addItemType(12, new OnMultiItemAdapterListener<HHCreateEntity, TextVH>() {
            @Override
            public void onBind(TextVH holder, int position, HHCreateEntity item) {
                if(item instanceof TextEntity) {
                    holder.bindData((TextEntity)item);
                }
            }

            @NonNull
            @Override
            public TextVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TextVH(parent);
            }
        });
        // Type 5 is another TextVH registration. Its bind and create bodies match type 3 line for
        // line.
        addItemType(5, new OnMultiItemAdapterListener<HHCreateEntity, TextVH>() {
            @Override
            public void onBind(TextVH holder, int position, HHCreateEntity item) {
                if(item instanceof TextEntity) {
                    holder.bindData((TextEntity)item);
                }
            }

            @NonNull
            @Override
            public TextVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TextVH(parent);
            }
        });
        // Type 4, the last of the four TextVH registrations.
        addItemType(4, new OnMultiItemAdapterListener<HHCreateEntity, TextVH>() {
            @Override
            public void onBind(TextVH holder, int position, HHCreateEntity item) {
                if(item instanceof TextEntity) {
                    holder.bindData((TextEntity)item);
                }
            }

            @NonNull
            @Override
            public TextVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TextVH(parent);
            }
        });
        // Type 6 maps to PhotoTextVH for HHPhotoTextEntity items.
        addItemType(6, new OnMultiItemAdapterListener<HHCreateEntity, PhotoTextVH>() {
            @Override
            public void onBind(PhotoTextVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHPhotoTextEntity) {
                    holder.bindData((HHPhotoTextEntity)item);
                }
            }

            @NonNull
            @Override
            public PhotoTextVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new PhotoTextVH(parent);
            }
        });
        // Type 7 maps to DicomVH, which passes HHDicomEntity.dicomViewModel to the dicom view.
        addItemType(7, new OnMultiItemAdapterListener<HHCreateEntity, DicomVH>() {
            @Override
            public void onBind(DicomVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHDicomEntity) {
                    holder.bindData((HHDicomEntity)item);
                }
            }

            @NonNull
            @Override
            public DicomVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new DicomVH(parent);
            }
        });
        // Type 8 maps to PhotoVH for HHPhotoEntity items.
        addItemType(8, new OnMultiItemAdapterListener<HHCreateEntity, PhotoVH>() {
            @Override
            public void onBind(PhotoVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHPhotoEntity) {
                    holder.bindData((HHPhotoEntity)item);
                }
            }

            @NonNull
            @Override
            public PhotoVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new PhotoVH(parent);
            }
        });
        // Type 9 maps to BingLiVH for HHBingliEntity items.
        addItemType(9, new OnMultiItemAdapterListener<HHCreateEntity, BingLiVH>() {
            @Override
            public void onBind(BingLiVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHBingliEntity) {
                    holder.bindData((HHBingliEntity)item);
                }
            }

            @NonNull
            @Override
            public BingLiVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new BingLiVH(parent);
            }
        });
        // Type 10 maps to TipsVH. This is the only holder that binds a plain string rather than a
        // view model.
        addItemType(10, new OnMultiItemAdapterListener<HHCreateEntity, TipsVH>() {
            @Override
            public void onBind(TipsVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHTipEntity) {
                    holder.bindData((HHTipEntity)item);
                }
            }

            @NonNull
            @Override
            public TipsVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TipsVH(parent);
            }
        });
        // Type 11 maps to FeiDaoVH for HHFeidaoEntity items.
        addItemType(11, new OnMultiItemAdapterListener<HHCreateEntity, FeiDaoVH>() {
            @Override
            public void onBind(FeiDaoVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHFeidaoEntity) {
                    holder.bindData((HHFeidaoEntity)item);
                }
            }

            @NonNull
            @Override
            public FeiDaoVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new FeiDaoVH(parent);
            }
        });
        // Type 13 maps to GeneVH. Type 14 below maps to GeneSimpleVH; the two use different entity
        // classes and layouts.
        addItemType(13, new OnMultiItemAdapterListener<HHCreateEntity, GeneVH>() {
            @Override
            public void onBind(GeneVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHGeneEntity) {
                    holder.bindData((HHGeneEntity)item);
                }
            }

            @NonNull
            @Override
            public GeneVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new GeneVH(parent);
            }
        });
        // Type 14 maps to GeneSimpleVH for HHGeneSimpleEntity items.
        addItemType(14, new OnMultiItemAdapterListener<HHCreateEntity, GeneSimpleVH>() {
            @Override
            public void onBind(GeneSimpleVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHGeneSimpleEntity) {
                    holder.bindData((HHGeneSimpleEntity)item);
                }
            }

            @NonNull
            @Override
            public GeneSimpleVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new GeneSimpleVH(parent);
            }
        });
        // Type 15 maps to ImmunoVH for HHImmunoEntity items.
        addItemType(15, new OnMultiItemAdapterListener<HHCreateEntity, ImmunoVH>() {
            @Override
            public void onBind(ImmunoVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHImmunoEntity) {
                    holder.bindData((HHImmunoEntity)item);
                }
            }

            @NonNull
            @Override
            public ImmunoVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ImmunoVH(parent);
            }
        });
        // Type 16 maps to TimeRangeVH for HHTimeRangeEntity items.
        addItemType(16, new OnMultiItemAdapterListener<HHCreateEntity, TimeRangeVH>() {
            @Override
            public void onBind(TimeRangeVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHTimeRangeEntity) {
                    holder.bindData((HHTimeRangeEntity)item);
                }
            }

            @NonNull
            @Override
            public TimeRangeVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TimeRangeVH(parent);
            }
        });
        // Type 17 pairs the HHUrlEntity class with MeterVH. Only this holder needs a Context
        // beyond the one its layout was inflated with.
        addItemType(17, new OnMultiItemAdapterListener<HHCreateEntity, MeterVH>() {
            @Override
            public void onBind(MeterVH holder, int position, HHCreateEntity item) {
                // Only an HHUrlEntity gets a click handler installed. Any other entity under this
                // type leaves the handler from the holder's previous bind in place.
                if(item instanceof HHUrlEntity) {
                    holder.bindData((HHUrlEntity)item);
                }
            }

            @NonNull
            @Override
            public MeterVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // The qualified HHCreateAdapter.this is required here. The onCreate parameter is
                // also named context and shadows the adapter's field, so a bare context would pass
                // the parameter instead.
                return new MeterVH(parent, HHCreateAdapter.this.context);
            }
        });
        // Type 18 maps to GeneTestSelectedListVH, which binds HHGeneItemEntity.geneItemViewModel.
        addItemType(18, new OnMultiItemAdapterListener<HHCreateEntity, GeneTestSelectedListVH>() {
            @Override
            public void onBind(GeneTestSelectedListVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHGeneItemEntity) {
                    holder.bindData((HHGeneItemEntity)item);
                }
            }

            @NonNull
            @Override
            public GeneTestSelectedListVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new GeneTestSelectedListVH(parent);
            }
        });
        // Type 19 maps to CheckBoxVH, which binds through setData rather than bindViewModel.
        addItemType(19, new OnMultiItemAdapterListener<HHCreateEntity, CheckBoxVH>() {
            @Override
            public void onBind(CheckBoxVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHCheckBoxEntity) {
                    holder.bindData((HHCheckBoxEntity)item);
                }
            }

            @NonNull
            @Override
            public CheckBoxVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new CheckBoxVH(parent);
            }
        });
        // Type 20 maps to RadioVH, which binds through setData like the checkbox row.
        addItemType(20, new OnMultiItemAdapterListener<HHCreateEntity, RadioVH>() {
            @Override
            public void onBind(RadioVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHRadioEntity) {
                    holder.bindData((HHRadioEntity)item);
                }
            }

            @NonNull
            @Override
            public RadioVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new RadioVH(parent);
            }
        });
        // Type 21 maps to DetectionVH for HHDetectionEntity items.
        addItemType(21, new OnMultiItemAdapterListener<HHCreateEntity, DetectionVH>() {
            @Override
            public void onBind(DetectionVH holder, int position, HHCreateEntity item) {
                if(item instanceof HHDetectionEntity) {
                    holder.bindData((HHDetectionEntity)item);
                }
            }

            @NonNull
            @Override
            public DetectionVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new DetectionVH(parent);
            }
        });
        // Type 22 is a header row. onBind is empty because the header View's contents are managed
        // by whoever built it, not by any list entity.
        addItemType(22, new OnMultiItemAdapterListener<HHCreateEntity, HeaderVH>() {
            @Override
            public void onBind(HeaderVH holder, int position, HHCreateEntity item) {
            }

            @NonNull
            @Override
            public HeaderVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // The View is read from the field when the holder is created, not when the adapter
                // is built. If setHeaderView has not been called, this passes null, and
                // RecyclerView.ViewHolder rejects a null itemView with an
                // IllegalArgumentException.
                return new HeaderVH(HHCreateAdapter.this.headerView);
            }
        });
        // Type 23 is registered exactly like type 22. It wraps the same headerView field and has
        // an empty bind.
        addItemType(23, new OnMultiItemAdapterListener<HHCreateEntity, HeaderVH>() {
            @Override
            public void onBind(HeaderVH holder, int position, HHCreateEntity item) {
            }

            @NonNull
            @Override
            public HeaderVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Wraps the same View object as the type-22 holder.
                return new HeaderVH(HHCreateAdapter.this.headerView);
            }
        });
        // The view type is whatever the entity reports, looked up by position in the adapter's
        // current list. For example, a PatientEntity reporting 2 is created by the type-2 listener
        // and bound through PatientVH.
        onItemViewType((position, list) -> list.get(position).getItemType());
    }

    /**
     * Changing the header only affects header holders created after this call. Holders that
     * already exist keep the View they were built with.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Thin holder around an existing View. It has no binding and no bind method, since header
     * content is not driven by entities.
     */
    public static class HeaderVH extends RecyclerView.ViewHolder {

        public HeaderVH(View itemView) {
            super(itemView);
        }
    }


    /**
     * Holder for detection rows. The inflating constructor delegates to the binding constructor so
     * both paths set the same fields.
     */
    public static class DetectionVH extends RecyclerView.ViewHolder {

        public HhCreateComponentDetectionBinding binding;
        public DetectionVH(ViewGroup parent) {
            // Inflates with attachToRoot false. The parent is supplied only for layout parameters,
            // and RecyclerView attaches the row itself.
            this(HhCreateComponentDetectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHDetectionEntity entity) {
            // Passes the view model returned by getMViewModel into the detection view's bindData.
            // Nothing from the entity is copied onto the holder.
            binding.detectionView.bindData(entity.getMViewModel());
        }

        /**
         * The root of the binding becomes itemView, and the binding is kept so bindData can reach
         * detectionView on every rebind.
         */
        public DetectionVH(HhCreateComponentDetectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Holder for single-choice rows.
     */
    public static class RadioVH extends RecyclerView.ViewHolder {

        public HhCreateCommponentRadioBinding binding;
        public RadioVH(ViewGroup parent) {
            this(HhCreateCommponentRadioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHRadioEntity entity) {
            // radioView receives the entity's view model through setData on every bind, so a
            // recycled holder is repointed at the new item.
            binding.radioView.setData(entity.getMViewModel());
        }

        public RadioVH(HhCreateCommponentRadioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for multi-choice rows.
     */
    public static class CheckBoxVH extends RecyclerView.ViewHolder {

        public HhCreateCommponentCheckboxBinding binding;
        public CheckBoxVH(ViewGroup parent) {
            this(HhCreateCommponentCheckboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHCheckBoxEntity entity) {
            // Like the radio row, this passes getMViewModel's result through setData.
            binding.checkboxView.setData(entity.getMViewModel());
        }

        public CheckBoxVH(HhCreateCommponentCheckboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for items in a gene-test selection list.
     */
    public static class GeneTestSelectedListVH extends RecyclerView.ViewHolder {

        public HhCreateComponentGeneItemBinding binding;
        public GeneTestSelectedListVH(ViewGroup parent) {
            this(HhCreateComponentGeneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


        public void bindData(HHGeneItemEntity entity) {
            // Reads the public geneItemViewModel field directly rather than through a getter.
            binding.geneItemView.bindData(entity.geneItemViewModel);
        }

        public GeneTestSelectedListVH(HhCreateComponentGeneItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Holder for a URL row. Tapping it opens the meter editor for the entity's first image. It
     * keeps its own Context because the route call needs one, and the adapter supplies it at
     * creation.
     */
    public static class MeterVH extends RecyclerView.ViewHolder {

        public HhCreateItemUrlBinding binding;
        public final Context context;
        public MeterVH(ViewGroup parent, Context context) {
            // Inflation uses the parent's context. The separately passed context is kept only for
            // the route call in openMeter.
            this(HhCreateItemUrlBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), context);
        }

        /**
         * The click handler is replaced on every bind. Without that, a recycled holder would keep
         * a listener that points at the entity it showed before.
         */
        public void bindData(HHUrlEntity entity) {
            HHUrlView view = binding.urlView;
            // Both checks must pass before openMeter can run. This guarantees images.get(0) has an
            // element: a null or empty list installs a listener that does nothing.
            if (entity.images != null && !entity.images.isEmpty()) {
                // The lambda captures this bind's entity. A tap always opens the image of the item
                // currently bound, not the item that was on screen when the holder was created.
                view.bind(v -> openMeter(entity, v));
            } else {
                // A no-op listener is bound instead of leaving the old one, so a tap on an
                // imageless row does nothing.
                view.bind(v -> { });
            }

        }


        /**
         * Opens the meter editor for the first image of the entity.
         */
        public final void openMeter(HHUrlEntity meterArrayEntity, View v) {
            // Only index 0 is used. For example, with three images, the editor opens with the
            // first image's imageurl and content, and the other two are ignored. This relies on
            // bindData having checked that the list is non-empty.
            HHCaseImageModel image = meterArrayEntity.images.get(0);
            // Starts the editor through HHConsultationRoute with the holder's stored context, not
            // the clicked View's context. The View argument is not used.
            HHConsultationRoute.editMeter(context, image.imageurl, image.content);
        }

        /**
         * Both fields are set here, so context is never null after construction unless null was
         * passed in.
         */
        public MeterVH(HhCreateItemUrlBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }
    }


    /**
     * Holder for a time-range row.
     */
    public static class TimeRangeVH extends RecyclerView.ViewHolder {

        public HhCreateComponentTimeRangeBinding binding;
        public TimeRangeVH(ViewGroup parent) {
            this(HhCreateComponentTimeRangeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHTimeRangeEntity entity) {
            // Passes the entity's timeRangeViewModel field to the time-range view.
            binding.timeRangeView.bindData(entity.timeRangeViewModel);
        }

        public TimeRangeVH(HhCreateComponentTimeRangeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for an immuno row.
     */
    public static class ImmunoVH extends RecyclerView.ViewHolder {

        public HhCreateComponentImmunoBinding binding;
        public ImmunoVH(ViewGroup parent) {
            this(HhCreateComponentImmunoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHImmunoEntity entity) {
            // Binds the immunoViewModel field of HHImmunoEntity.
            binding.immunoView.bindData(entity.immunoViewModel);
        }

        public ImmunoVH(HhCreateComponentImmunoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for the simple gene layout. It is separate from GeneVH, with its own binding class.
     */
    public static class GeneSimpleVH extends RecyclerView.ViewHolder {

        public HhCreateComponentGeneSimpleBinding binding;
        public GeneSimpleVH(ViewGroup parent) {
            this(HhCreateComponentGeneSimpleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHGeneSimpleEntity entity) {
            // Uses bindViewModel with the entity's geneViewModel field. GeneVH reads a field of
            // the same name, but from HHGeneEntity.
            binding.geneSimpleView.bindViewModel(entity.geneViewModel);
        }

        public GeneSimpleVH(HhCreateComponentGeneSimpleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for the full gene layout, used by type 13.
     */
    public static class GeneVH extends RecyclerView.ViewHolder {

        public HhCreateComponentGeneBinding binding;
        public GeneVH(ViewGroup parent) {
            this(HhCreateComponentGeneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHGeneEntity entity) {
            // Binds HHGeneEntity.geneViewModel into geneView.
            binding.geneView.bindViewModel(entity.geneViewModel);
        }

        public GeneVH(HhCreateComponentGeneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Holder for type 11 rows.
     */
    public static class FeiDaoVH extends RecyclerView.ViewHolder {

        public HhCreateCommponentFeidaoBinding binding;
        public FeiDaoVH(ViewGroup parent) {
            this(HhCreateCommponentFeidaoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHFeidaoEntity entity) {
            // Binds feidaoViewModel into feidaoView.
            binding.feidaoView.bindViewModel(entity.feidaoViewModel);
        }

        public FeiDaoVH(HhCreateCommponentFeidaoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Holder for a tip row that only displays text.
     */
    public static class TipsVH extends RecyclerView.ViewHolder {

        public HhCreateComponentTipsBinding binding;
        public TipsVH(ViewGroup parent) {
            this(HhCreateComponentTipsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * The parameter shares its name with its class. Inside this method, HHTipEntity refers to
         * the argument, not the type.
         */
        public void bindData(HHTipEntity HHTipEntity) {
            // Sets the tip string directly on tipsView. No view model sits between the entity and
            // the text.
            binding.tipsView.setText(HHTipEntity.tip);
        }

        public TipsVH(HhCreateComponentTipsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Holder for type 9 rows.
     */
    public static class BingLiVH extends RecyclerView.ViewHolder {

        public HhCreateComponentBingliBinding binding;
        public BingLiVH(ViewGroup parent) {
            this(HhCreateComponentBingliBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHBingliEntity entity) {
            // Binds bingliViewModel into bingliView.
            binding.bingliView.bindViewModel(entity.bingliViewModel);
        }

        public BingLiVH(HhCreateComponentBingliBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for type 7 rows.
     */
    public static class DicomVH extends RecyclerView.ViewHolder {

        public HhCreateComponentDicomBinding binding;
        public DicomVH(ViewGroup parent) {
            this(HhCreateComponentDicomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHDicomEntity entity) {
            // Binds dicomViewModel into dicomView.
            binding.dicomView.bindViewModel(entity.dicomViewModel);
        }

        public DicomVH(HhCreateComponentDicomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for type 8 rows.
     */
    public static class PhotoVH extends RecyclerView.ViewHolder {

        public HhCreateComponentPhotoBinding binding;
        public PhotoVH(ViewGroup parent) {
            this(HhCreateComponentPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHPhotoEntity entity) {
            // Binds photoViewModel into photoView.
            binding.photoView.bindViewModel(entity.photoViewModel);
        }

        public PhotoVH(HhCreateComponentPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for rows combining a photo and text, used by type 6.
     */
    public static class PhotoTextVH extends RecyclerView.ViewHolder {

        public HhCreateComponentPhotoTextBinding binding;
        public PhotoTextVH(ViewGroup parent) {
            this(HhCreateComponentPhotoTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHPhotoTextEntity entity) {
            // Binds photoTextViewModel into photoTextView.
            binding.photoTextView.bindViewModel(entity.photoTextViewModel);
        }

        public PhotoTextVH(HhCreateComponentPhotoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder shared by types 3, 4, 5 and 12. It knows nothing of its type number, only of
     * TextEntity.
     */
    public static class TextVH extends RecyclerView.ViewHolder {

        public HhCreateComponentTextBinding binding;
        public TextVH(ViewGroup parent) {
            this(HhCreateComponentTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(TextEntity entity) {
            // Every TextEntity binds the same way through textViewModel, whichever of the four
            // type numbers it reported.
            binding.textView.bindViewModel(entity.textViewModel);
        }

        public TextVH(HhCreateComponentTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Holder for the patient information row, type 2.
     */
    public static class PatientVH extends RecyclerView.ViewHolder {

        public HhCreateComponentPatientBinding binding;
        public PatientVH(ViewGroup parent) {
            this(HhCreateComponentPatientBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(PatientEntity entity) {
            // Binds patientViewModel into patientInfo.
            binding.patientInfo.bindViewModel(entity.patientViewModel);
        }

        public PatientVH(HhCreateComponentPatientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for type 1 rows.
     */
    public static class TypeVH extends RecyclerView.ViewHolder {

        public HhCreateComponentTypeBinding binding;
        public TypeVH(ViewGroup parent) {
            this(HhCreateComponentTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(TypeEntity entity) {
            // Binds typeViewModel into typeView, the last of the registered holders.
            binding.typeView.bindViewModel(entity.typeViewModel);
        }

        public TypeVH(HhCreateComponentTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
