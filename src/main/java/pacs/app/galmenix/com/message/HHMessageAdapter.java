/*
 * Renders a chat-style message list in a RecyclerView by mapping each HHMessageMultiEntity's
 * integer item type to one of the nested ViewHolder classes. Each holder inflates its own
 * data-binding layout and copies fields from the entity's HHMessageViewModel into its views. The
 * constructor builds one shared MessageActionListener and registers every type, and onItemViewType
 * reads the type from the entity at each position. Text, voice, image and file holders subscribe
 * to their model's refreshSignal and, when it fires, ask the adapter through that listener to
 * notify their current position, which runs bindData again. Header and footer rows wrap views
 * stored beforehand with setHeaderView and setFooterView, and addLocalEntity inserts a new message
 * and then calls its model's send().
 */
package pacs.app.galmenix.com.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.model.HHFileModel;
import pacs.app.galmenix.com.databinding.HhMessageEvaluationBinding;
import pacs.app.galmenix.com.databinding.HhMessageFileReceiveBinding;
import pacs.app.galmenix.com.databinding.HhMessageFileSendBinding;
import pacs.app.galmenix.com.databinding.HhMessageImageReceiveBinding;
import pacs.app.galmenix.com.databinding.HhMessageImageSendBinding;
import pacs.app.galmenix.com.databinding.HhMessageLinkNoticeBinding;
import pacs.app.galmenix.com.databinding.HhMessageNoticeBinding;
import pacs.app.galmenix.com.databinding.HhMessageNoticeBlueBinding;
import pacs.app.galmenix.com.databinding.HhMessageNotifyTimeReceiveBinding;
import pacs.app.galmenix.com.databinding.HhMessageNotifyTimeSendBinding;
import pacs.app.galmenix.com.databinding.HhMessagePayLayoutBinding;
import pacs.app.galmenix.com.databinding.HhMessageTextReceiveBinding;
import pacs.app.galmenix.com.databinding.HhMessageTextSendBinding;
import pacs.app.galmenix.com.databinding.HhMessageVoiceReceiveBinding;
import pacs.app.galmenix.com.databinding.HhMessageVoiceSendBinding;
import pacs.app.galmenix.com.uikit.HHCommonUI;

/**
 * The base multi-item adapter owns the item list and sends each create and bind request to the
 * listener registered for the row's view type, so every type that can appear in the list needs an
 * addItemType call in configureItemAdapters.
 */
public class HHMessageAdapter extends BaseMultiItemAdapter<HHMessageMultiEntity> {
    public final Context context;
    /**
     * One instance is built in the constructor and handed to every text, voice, image and file
     * holder. Notice, time, evaluation, pay, header and footer holders get no listener, so they
     * neither report clicks nor request refreshes.
     */
    public final MessageActionListener actionListener;

    /**
     * Read when a click happens, not when a row is bound, so it can be set or replaced after rows
     * are on screen; while it is null, body clicks are dropped.
     */
    public View.OnClickListener bodyClickListener;
    /**
     * Read only when a FooterVH is created, so the footer view must be stored before the first
     * type 21 row is laid out.
     */
    public View footerView;
    /**
     * Read only when a HeaderVH is created, so the header view must be stored before the first
     * type 20 row is laid out.
     */
    public View headerView;

    /**
     * The list goes to the base class, which holds it as the adapter's data. Row types and the
     * view-type function are registered here, inside the constructor, so they are in place before
     * the adapter can be attached and asked for views.
     */
    public HHMessageAdapter(Context context, List<HHMessageMultiEntity> messageList) {
        super(messageList);
        this.context = context;
        this.actionListener = createActionListener();
        initializeAdapter();
    }

    /**
     * messageBodyClick drops the index and forwards only the tapped view to bodyClickListener, so
     * the receiver has to work out the row from the view. onItemChanged turns a holder's refresh
     * request into notifyItemChanged, which makes RecyclerView rebind that position and so run the
     * holder's bindData again against the current entity.
     */
    private MessageActionListener createActionListener() {
        return new MessageActionListener() {
            @Override
            public void messageBodyClick(int index, View view) {
                if (bodyClickListener != null) {
                    bodyClickListener.onClick(view);
                }
            }

            @Override
            public void onItemChanged(int index) {
                notifyItemChanged(index);
            }
        };
    }

    /**
     * Both steps are needed before any binding: without the registrations no holder can be
     * created, and without the view-type function the base adapter cannot tell which registration
     * a position uses.
     */
    private void initializeAdapter() {
        configureItemAdapters();
        configureItemViewType();
    }

    /**
     * Registers one create/bind listener per item type. Some types share a holder class: 6 and 9
     * both use TextRightVH, and 14 and 16 both use NotifyTimeRightVH. Each onBind skips a null
     * item, which leaves the recycled holder showing whatever it bound last.
     */
    private void configureItemAdapters() {
        // Type 6 is the sent text row and the one text type for which TextRightVH updates the
        // sending progress view.
        addItemType(6, new OnMultiItemAdapterListener<HHMessageMultiEntity, TextRightVH>() {
            @NonNull
            @Override
            public TextRightVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // The holder inflates its layout from parent.getContext(); the context argument
                // passed to onCreate is not used.
                return new TextRightVH(parent, actionListener);
            }

            @Override
            public void onBind(@NonNull TextRightVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 1 is the received text row, which adds the doctor name and has no progress view.
        addItemType(1, new OnMultiItemAdapterListener<HHMessageMultiEntity, TextLeftVH>() {
            @NonNull
            @Override
            public TextLeftVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TextLeftVH(parent, actionListener);
            }

            @Override
            public void onBind(@NonNull TextLeftVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 4 is the sent voice row, with a sending progress view and an alert icon that
        // resends the message.
        addItemType(4, new OnMultiItemAdapterListener<HHMessageMultiEntity, VoiceRightVH>() {
            @NonNull
            @Override
            public VoiceRightVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new VoiceRightVH(parent, actionListener);
            }

            @Override
            public void onBind(@NonNull VoiceRightVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 3 is the received voice row, which shows the doctor name but has no progress or
        // resend controls.
        addItemType(3, new OnMultiItemAdapterListener<HHMessageMultiEntity, VoiceLeftVH>() {
            @NonNull
            @Override
            public VoiceLeftVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new VoiceLeftVH(parent, actionListener);
            }

            @Override
            public void onBind(@NonNull VoiceLeftVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 2 is the sent image row, which also covers video and DICOM messages and shows
        // progress, error and feedback indicators.
        addItemType(2, new OnMultiItemAdapterListener<HHMessageMultiEntity, ImageRightVH>() {
            @NonNull
            @Override
            public ImageRightVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ImageRightVH(parent, actionListener);
            }

            @Override
            public void onBind(@NonNull ImageRightVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 5 is the received image row, with the same thumbnail rules as type 2 but no
        // progress or error icon.
        addItemType(5, new OnMultiItemAdapterListener<HHMessageMultiEntity, ImageLeftVH>() {
            @NonNull
            @Override
            public ImageLeftVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ImageLeftVH(parent, actionListener);
            }

            @Override
            public void onBind(@NonNull ImageLeftVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 19 is the sent file row, whose name and size come from JSON held in the message
        // content.
        addItemType(19, new OnMultiItemAdapterListener<HHMessageMultiEntity, FileRightVH>() {
            @NonNull
            @Override
            public FileRightVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new FileRightVH(parent, actionListener);
            }

            @Override
            public void onBind(@NonNull FileRightVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 18 is the received file row, parsed the same way as type 19 and also showing the
        // doctor name.
        addItemType(18, new OnMultiItemAdapterListener<HHMessageMultiEntity, FileLeftVH>() {
            @NonNull
            @Override
            public FileLeftVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new FileLeftVH(parent, actionListener);
            }

            @Override
            public void onBind(@NonNull FileLeftVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 7 is a plain notice. Its holder has no listener and no refreshSignal subscription,
        // so its text changes only when the adapter is notified from outside.
        addItemType(7, new OnMultiItemAdapterListener<HHMessageMultiEntity, NoticeVH>() {
            @NonNull
            @Override
            public NoticeVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new NoticeVH(parent);
            }

            @Override
            public void onBind(@NonNull NoticeVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 12 is a notice whose content is passed through HHStringUtils.formatHtml before
        // display.
        addItemType(12, new OnMultiItemAdapterListener<HHMessageMultiEntity, LinkNoticeVH>() {
            @NonNull
            @Override
            public LinkNoticeVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new LinkNoticeVH(parent);
            }

            @Override
            public void onBind(@NonNull LinkNoticeVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 9 reuses the sent-text holder of type 6 with the same bind code, apart from the
        // progress rule described in bindData.
        addItemType(9, new OnMultiItemAdapterListener<HHMessageMultiEntity, TextRightVH>() {
            @NonNull
            @Override
            public TextRightVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TextRightVH(parent, actionListener);
            }

            @Override
            public void onBind(@NonNull TextRightVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 10 binds the same way as type 7 but into the blue notice layout.
        addItemType(10, new OnMultiItemAdapterListener<HHMessageMultiEntity, NoticeBlueVH>() {
            @NonNull
            @Override
            public NoticeBlueVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new NoticeBlueVH(parent);
            }

            @Override
            public void onBind(@NonNull NoticeBlueVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 11 is the evaluation row. hasEvaluationItem looks for this type, and addLocalEntity
        // uses that check to decide where new messages go.
        addItemType(11, new OnMultiItemAdapterListener<HHMessageMultiEntity, EvaluationVH>() {
            @NonNull
            @Override
            public EvaluationVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new EvaluationVH(parent);
            }

            @Override
            public void onBind(@NonNull EvaluationVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 13 is the received time notice, whose tip text depends on the model's doctorSide
        // flag.
        addItemType(13, new OnMultiItemAdapterListener<HHMessageMultiEntity, NotifyTimeLeftVH>() {
            @NonNull
            @Override
            public NotifyTimeLeftVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new NotifyTimeLeftVH(parent);
            }

            @Override
            public void onBind(@NonNull NotifyTimeLeftVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 14 is the sent time notice. Its icon is chosen from the item type, which lets type
        // 16 share the holder.
        addItemType(14, new OnMultiItemAdapterListener<HHMessageMultiEntity, NotifyTimeRightVH>() {
            @NonNull
            @Override
            public NotifyTimeRightVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new NotifyTimeRightVH(parent);
            }

            @Override
            public void onBind(@NonNull NotifyTimeRightVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 15 uses the same received time-notice layout as type 13 but always hides the tip
        // text.
        addItemType(15, new OnMultiItemAdapterListener<HHMessageMultiEntity, NotifyEndTimeLeftVH>() {
            @NonNull
            @Override
            public NotifyEndTimeLeftVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new NotifyEndTimeLeftVH(parent);
            }

            @Override
            public void onBind(@NonNull NotifyEndTimeLeftVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 16 shares NotifyTimeRightVH with type 14; getNotifyTimeIconRes receives 16 instead
        // of 14, so the two can show different icons.
        addItemType(16, new OnMultiItemAdapterListener<HHMessageMultiEntity, NotifyTimeRightVH>() {
            @NonNull
            @Override
            public NotifyTimeRightVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new NotifyTimeRightVH(parent);
            }

            @Override
            public void onBind(@NonNull NotifyTimeRightVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 17 is the pay row, which inflates its layout and binds nothing from the entity.
        addItemType(17, new OnMultiItemAdapterListener<HHMessageMultiEntity, PayVH>() {
            @NonNull
            @Override
            public PayVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new PayVH(parent);
            }

            @Override
            public void onBind(@NonNull PayVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 20 does not inflate anything and wraps the stored headerView instead.
        // RecyclerView.ViewHolder rejects a null itemView with IllegalArgumentException, so
        // setHeaderView must be called with a view first. Every HeaderVH created wraps that same
        // View instance, and an Android View can have only one parent at a time.
        addItemType(20, new OnMultiItemAdapterListener<HHMessageMultiEntity, HeaderVH>() {
            @NonNull
            @Override
            public HeaderVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new HeaderVH(getHeaderView(HHMessageAdapter.this));
            }

            @Override
            public void onBind(@NonNull HeaderVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });

        // Type 21 works like type 20 with the stored footerView: it must be non-null before a
        // footer row is created, and every FooterVH created wraps that one instance.
        addItemType(21, new OnMultiItemAdapterListener<HHMessageMultiEntity, FooterVH>() {
            @NonNull
            @Override
            public FooterVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new FooterVH(getFooterView(HHMessageAdapter.this));
            }

            @Override
            public void onBind(@NonNull FooterVH holder, int position, @Nullable HHMessageMultiEntity item) {
                if (item != null) {
                    holder.bindData(item);
                }
            }
        });
    }

    /**
     * The view type of a position is the entity's own getItemType, so an entity reporting 19 gets
     * a FileRightVH. A type with no addItemType registration has no listener to create its holder.
     */
    private void configureItemViewType() {
        onItemViewType((position, list) -> list.get(position).getItemType());
    }

    /**
     * Example: with items [text, text, evaluation] (size 3), hasEvaluationItem is true and the new
     * entity goes to index 2, which pushes the evaluation row to index 3. With no type 11 item
     * anywhere, the entity is appended at the end. The index is always the current last position,
     * whichever row is there. The entity must carry a model, because getModel().send() is called
     * on it directly.
     */
    public void addLocalEntity(HHMessageMultiEntity entity) {
        // Insert before the trailing evaluation item when one is present
        if (hasEvaluationItem()) {
            add(getItemCount() - 1, entity);
        } else {
            add(entity);
        }
        // send() runs only after the add, so the row is already in the list, and can be bound and
        // refreshed, when the model starts sending.
        entity.getModel().send();
    }

    /**
     * Only stores the reference. Nothing is notified or re-created, so a FooterVH that already
     * exists keeps the view it was created with.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /**
     * Only stores the reference; a HeaderVH that already exists keeps the view it was created
     * with.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Scans every item on each call and returns true at the first type 11, so several evaluation
     * items still give true, and an empty list gives false. The cost grows with the list length
     * and is paid on each addLocalEntity.
     */
    public final boolean hasEvaluationItem() {
        for (HHMessageMultiEntity item : getItems()) {
            if (item.getItemType() == 11) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holder for sent text, registered for types 6 and 9. boundModel and refreshCallback let it
     * unsubscribe from one model before subscribing to the next when the holder is recycled.
     */
    public static class TextRightVH extends RecyclerView.ViewHolder {
        public final HhMessageTextSendBinding binding;
        public final MessageActionListener listener;
        /**
         * The model whose refreshSignal currently holds refreshCallback; null until the first bind
         * that has a model.
         */
        private HHMessageViewModel boundModel;
        /**
         * Kept so the exact callback object that was added can be removed later; removal needs the
         * same instance.
         */
        private Observable.OnPropertyChangedCallback refreshCallback;

        /**
         * Takes a binding that is already inflated; the holder's itemView is the binding's root
         * view.
         */
        public TextRightVH(@NonNull HhMessageTextSendBinding binding, MessageActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * Inflates with attachToParent false because RecyclerView attaches item views itself; a
         * view attached here would already have a parent when RecyclerView adds it.
         */
        public TextRightVH(ViewGroup parent, MessageActionListener listener) {
            this(HhMessageTextSendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
        }

        /**
         * Static accessor for the holder's listener, the same instance the adapter built in
         * createActionListener.
         */
        public static MessageActionListener getListener(TextRightVH vh) {
            return vh.listener;
        }

        /**
         * The adapter calls this on first bind, on recycling, and again after each
         * notifyItemChanged caused by refreshSignal. A model-less entity returns at once, leaving
         * the views and the existing subscription as they were.
         */
        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            // Each call to bindData removes this holder's earlier callback and registers one on the
            // model's refreshSignal.
            // Whenever the signal fires, the row is re-notified through the adapter at its current
            // position.
            if (boundModel != null && refreshCallback != null) {
                boundModel.refreshSignal.removeOnPropertyChangedCallback(refreshCallback);
            }
            boundModel = model;
            refreshCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (listener != null) {
                        // The position is read when the signal fires, not when the row is bound,
                        // because rows can shift after binding, for example when addLocalEntity
                        // inserts before the evaluation row. NO_POSITION means the holder is not
                        // bound to a current adapter row, so no refresh is requested.
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemChanged(position);
                        }
                    }
                }
            };
            model.refreshSignal.addOnPropertyChangedCallback(refreshCallback);

            // The click listener is replaced on each bind, and onBodyClick looks up the position
            // only at click time.
            binding.textLayout.setOnClickListener(v -> onBodyClick(v));

            TextView contentView = binding.messageText;
            // Any non-null feedbackText, including an empty one, is shown in place of content.
            if (model.feedbackText != null) {
                contentView.setText(model.feedbackText);
            } else {
                contentView.setText(model.content);
            }

            // Only type 6 updates the sending indicator. For type 9, binding.progress keeps whatever
            // visibility the layout or a recycled holder left it with.
            if (entity.getItemType() == 6) {
                binding.progress.setVisibility(model.isSending() ? View.VISIBLE : View.GONE);
            }

            // Called after the text is set, so the link handling is applied to the text bound just
            // now.
            HHCommonUI.interceptHyperLink(binding.messageText.getContext(), binding.messageText);
            // The time and avatar fields are bound last, after the content.
            bindCommonFields(binding, model);
        }

        /**
         * Time is hidden when null or empty and shown otherwise: "" hides the view, while "10:30"
         * is set and made visible. Visibility is set on both paths, so a recycled row never keeps
         * a previous row's state.
         */
        public final void bindCommonFields(HhMessageTextSendBinding binding, HHMessageViewModel model) {
            if (TextUtils.isEmpty(model.time)) {
                binding.messageTime.setVisibility(View.GONE);
            } else {
                binding.messageTime.setText(model.time);
                binding.messageTime.setVisibility(View.VISIBLE);
            }

            // Glide's into() replaces any earlier request on the same ImageView, so an older
            // avatar load for a recycled holder cannot land on this row. The placeholder shows
            // while loading and stays when avatarUrl is null, since no fallback or error drawable
            // is set.
            Glide.with(binding.avatar.getContext())
                    .load(model.avatarUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.hh_loading_icon))
                    .into(binding.avatar);
        }

        /**
         * If the row was removed before the tap, the position is NO_POSITION (-1). The adapter's
         * listener ignores the index, so the tap still reaches bodyClickListener with the view.
         */
        private void onBodyClick(View view) {
            if (listener != null) {
                int position = getBindingAdapterPosition();
                listener.messageBodyClick(position, view);
            }
        }
    }

    /**
     * Holder for received text, type 1. It keeps the same refreshSignal subscription rules as
     * TextRightVH, has no progress view and adds the doctor name.
     */
    public static class TextLeftVH extends RecyclerView.ViewHolder {
        public final HhMessageTextReceiveBinding binding;
        public final MessageActionListener listener;
        private HHMessageViewModel boundModel;
        private Observable.OnPropertyChangedCallback refreshCallback;

        public TextLeftVH(@NonNull HhMessageTextReceiveBinding binding, MessageActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public TextLeftVH(ViewGroup parent, MessageActionListener listener) {
            this(HhMessageTextReceiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
        }

        public static MessageActionListener getListener(TextLeftVH vh) {
            return vh.listener;
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            // The callback is removed from the old model before boundModel is replaced, because a
            // callback left on a model the holder no longer shows would still trigger refreshes of
            // this holder's position.
            if (boundModel != null && refreshCallback != null) {
                boundModel.refreshSignal.removeOnPropertyChangedCallback(refreshCallback);
            }
            boundModel = model;
            refreshCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (listener != null) {
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemChanged(position);
                        }
                    }
                }
            };
            model.refreshSignal.addOnPropertyChangedCallback(refreshCallback);

            binding.textLayout.setOnClickListener(v -> onBodyClick(v));

            TextView contentView = binding.messageText;
            // A non-null feedbackText replaces content here too.
            if (model.feedbackText != null) {
                contentView.setText(model.feedbackText);
            } else {
                contentView.setText(model.content);
            }

            HHCommonUI.interceptHyperLink(binding.messageText.getContext(), binding.messageText);
            bindCommonFields(binding, model);
        }

        public final void bindCommonFields(HhMessageTextReceiveBinding binding, HHMessageViewModel model) {
            if (TextUtils.isEmpty(model.time)) {
                binding.messageTime.setVisibility(View.GONE);
            } else {
                binding.messageTime.setText(model.time);
                binding.messageTime.setVisibility(View.VISIBLE);
            }

            Glide.with(binding.avatar.getContext())
                    .load(model.avatarUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.hh_loading_icon))
                    .into(binding.avatar);

            // Set on every bind, even when doctorName is null, so a recycled row cannot keep a
            // previous sender's name; TextView shows a null text as empty.
            binding.doctorName.setText(model.doctorName);
        }

        private void onBodyClick(View view) {
            if (listener != null) {
                int position = getBindingAdapterPosition();
                listener.messageBodyClick(position, view);
            }
        }
    }

    /**
     * Holder for sent voice, type 4. Besides the shared subscription logic it shows sending
     * progress and an error alert that resends the message.
     */
    public static class VoiceRightVH extends RecyclerView.ViewHolder {
        public final HhMessageVoiceSendBinding binding;
        public final MessageActionListener listener;
        private HHMessageViewModel boundModel;
        private Observable.OnPropertyChangedCallback refreshCallback;

        public VoiceRightVH(@NonNull HhMessageVoiceSendBinding binding, MessageActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public VoiceRightVH(ViewGroup parent, MessageActionListener listener) {
            this(HhMessageVoiceSendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
        }

        public static MessageActionListener getListener(VoiceRightVH vh) {
            return vh.listener;
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            if (boundModel != null && refreshCallback != null) {
                boundModel.refreshSignal.removeOnPropertyChangedCallback(refreshCallback);
            }
            boundModel = model;
            refreshCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (listener != null) {
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemChanged(position);
                        }
                    }
                }
            };
            model.refreshSignal.addOnPropertyChangedCallback(refreshCallback);

            binding.voiceLayout.setOnClickListener(v -> onBodyClick(v));
            binding.messageVoice.loadVoiceUrl(model.contentSound);

            // Unlike the type 9 text row, this row updates progress visibility on every bind from
            // isSending().
            binding.progress.setVisibility(model.isSending() ? View.VISIBLE : View.GONE);
            // The alert icon is visible only while netStatus reports an error. Its click listener
            // is set again on every bind, so after recycling the lambda calls resend() on the
            // model bound now, not on an earlier one.
            binding.alertIcon.setVisibility(model.netStatus.error() ? View.VISIBLE : View.GONE);
            binding.alertIcon.setOnClickListener(v -> model.resend());

            bindCommonFields(binding, model);
        }

        public final void bindCommonFields(HhMessageVoiceSendBinding binding, HHMessageViewModel model) {
            if (TextUtils.isEmpty(model.time)) {
                binding.messageTime.setVisibility(View.GONE);
            } else {
                binding.messageTime.setText(model.time);
                binding.messageTime.setVisibility(View.VISIBLE);
            }

            Glide.with(binding.avatar.getContext())
                    .load(model.avatarUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.hh_loading_icon))
                    .into(binding.avatar);
        }

        private void onBodyClick(View view) {
            if (listener != null) {
                int position = getBindingAdapterPosition();
                listener.messageBodyClick(position, view);
            }
        }
    }

    /**
     * Holder for received voice, type 3. It binds the voice URL, time, avatar and doctor name,
     * with no progress or resend controls.
     */
    public static class VoiceLeftVH extends RecyclerView.ViewHolder {
        public final HhMessageVoiceReceiveBinding binding;
        public final MessageActionListener listener;
        private HHMessageViewModel boundModel;
        private Observable.OnPropertyChangedCallback refreshCallback;

        public VoiceLeftVH(@NonNull HhMessageVoiceReceiveBinding binding, MessageActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public VoiceLeftVH(ViewGroup parent, MessageActionListener listener) {
            this(HhMessageVoiceReceiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
        }

        public static MessageActionListener getListener(VoiceLeftVH vh) {
            return vh.listener;
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            // Same unsubscribe-then-subscribe order as the other message holders, so each holder
            // keeps at most one callback registered.
            if (boundModel != null && refreshCallback != null) {
                boundModel.refreshSignal.removeOnPropertyChangedCallback(refreshCallback);
            }
            boundModel = model;
            refreshCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (listener != null) {
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemChanged(position);
                        }
                    }
                }
            };
            model.refreshSignal.addOnPropertyChangedCallback(refreshCallback);

            binding.voiceLayout.setOnClickListener(v -> onBodyClick(v));
            binding.messageVoice.loadVoiceUrl(model.contentSound);

            bindCommonFields(binding, model);
        }

        public final void bindCommonFields(HhMessageVoiceReceiveBinding binding, HHMessageViewModel model) {
            if (TextUtils.isEmpty(model.time)) {
                binding.messageTime.setVisibility(View.GONE);
            } else {
                binding.messageTime.setText(model.time);
                binding.messageTime.setVisibility(View.VISIBLE);
            }

            Glide.with(binding.avatar.getContext())
                    .load(model.avatarUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.hh_loading_icon))
                    .into(binding.avatar);

            binding.doctorName.setText(model.doctorName);
        }

        private void onBodyClick(View view) {
            if (listener != null) {
                int position = getBindingAdapterPosition();
                listener.messageBodyClick(position, view);
            }
        }
    }

    /**
     * Holder for sent image, video and DICOM messages, type 2. The thumbnail comes from Glide
     * except for DICOM, which uses a fixed drawable.
     */
    public static class ImageRightVH extends RecyclerView.ViewHolder {
        public final HhMessageImageSendBinding binding;
        public final MessageActionListener listener;
        private HHMessageViewModel boundModel;
        private Observable.OnPropertyChangedCallback refreshCallback;

        public ImageRightVH(@NonNull HhMessageImageSendBinding binding, MessageActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public ImageRightVH(ViewGroup parent, MessageActionListener listener) {
            this(HhMessageImageSendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
        }

        public static MessageActionListener getListener(ImageRightVH vh) {
            return vh.listener;
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            if (boundModel != null && refreshCallback != null) {
                boundModel.refreshSignal.removeOnPropertyChangedCallback(refreshCallback);
            }
            boundModel = model;
            refreshCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (listener != null) {
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemChanged(position);
                        }
                    }
                }
            };
            model.refreshSignal.addOnPropertyChangedCallback(refreshCallback);

            binding.thumbLayout.setOnClickListener(v -> onBodyClick(v));

            // The count badge appears only when the model reports several images; otherwise it is
            // hidden so a recycled row does not keep a stale count.
            if (model.hasMultipleImages()) {
                binding.totalCount.setVisibility(View.VISIBLE);
                binding.totalCount.setText(model.getCount());
            } else {
                binding.totalCount.setVisibility(View.GONE);
            }

            // For DICOM, any Glide request still pending on the view is cleared before the static
            // icon is set; otherwise a cover load started by an earlier binding could finish later
            // and overwrite the icon.
            if (model.type == HHMessageType.dicom) {
                Glide.with(binding.imageView.getContext()).clear(binding.imageView);
                binding.imageView.setImageResource(R.drawable.hh_message_dicom_icon);
                binding.videoIcon.setVisibility(View.GONE);
            } else {
                // The video marker is decided only on the non-DICOM path; a DICOM message always
                // hides it.
                binding.videoIcon.setVisibility(model.isVideo() ? View.VISIBLE : View.GONE);

                // The cover is center-cropped with the loading placeholder, and into() replaces
                // any earlier request on this view.
                Glide.with(binding.imageView.getContext())
                        .load(model.getCoverUrl2())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.hh_loading_icon))
                        .into(binding.imageView);
            }

            // Progress and error icon visibility are recomputed on every bind. The error icon's
            // click calls resend() on the model captured by this bind.
            binding.progress.setVisibility(model.isSending() ? View.VISIBLE : View.GONE);
            binding.errorIcon.setVisibility(model.netStatus.error() ? View.VISIBLE : View.GONE);
            binding.errorIcon.setOnClickListener(v -> model.resend());
            // The feedback tag is shown only when status equals HHMessageStatus.feedback; any
            // other status hides it.
            binding.feedbackTag.setVisibility(model.status == HHMessageStatus.feedback ? View.VISIBLE : View.GONE);

            bindCommonFields(binding, model);
        }

        public final void bindCommonFields(HhMessageImageSendBinding binding, HHMessageViewModel model) {
            if (TextUtils.isEmpty(model.time)) {
                binding.messageTime.setVisibility(View.GONE);
            } else {
                binding.messageTime.setText(model.time);
                binding.messageTime.setVisibility(View.VISIBLE);
            }

            // This layout names its avatar view headImage, but it is loaded the same way as the
            // avatars in the other rows.
            Glide.with(binding.headImage.getContext())
                    .load(model.avatarUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.hh_loading_icon))
                    .into(binding.headImage);
        }

        private void onBodyClick(View view) {
            if (listener != null) {
                int position = getBindingAdapterPosition();
                listener.messageBodyClick(position, view);
            }
        }
    }

    /**
     * Holder for received images, type 5, with the same count, DICOM and cover rules as
     * ImageRightVH but no progress or error icon. Its layout's time and name views are sendTime
     * and nameText.
     */
    public static class ImageLeftVH extends RecyclerView.ViewHolder {
        public final HhMessageImageReceiveBinding binding;
        public final MessageActionListener listener;
        private HHMessageViewModel boundModel;
        private Observable.OnPropertyChangedCallback refreshCallback;

        public ImageLeftVH(@NonNull HhMessageImageReceiveBinding binding, MessageActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public ImageLeftVH(ViewGroup parent, MessageActionListener listener) {
            this(HhMessageImageReceiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
        }

        public static MessageActionListener getListener(ImageLeftVH vh) {
            return vh.listener;
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            if (boundModel != null && refreshCallback != null) {
                boundModel.refreshSignal.removeOnPropertyChangedCallback(refreshCallback);
            }
            boundModel = model;
            refreshCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (listener != null) {
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemChanged(position);
                        }
                    }
                }
            };
            model.refreshSignal.addOnPropertyChangedCallback(refreshCallback);

            binding.thumbLayout.setOnClickListener(v -> onBodyClick(v));

            if (model.hasMultipleImages()) {
                binding.totalCount.setVisibility(View.VISIBLE);
                binding.totalCount.setText(model.getCount());
            } else {
                binding.totalCount.setVisibility(View.GONE);
            }

            // The Glide request is cleared before the fixed DICOM icon is set, for the same reason
            // as in the sent-image row.
            if (model.type == HHMessageType.dicom) {
                Glide.with(binding.imageView.getContext()).clear(binding.imageView);
                binding.imageView.setImageResource(R.drawable.hh_message_dicom_icon);
                binding.videoIcon.setVisibility(View.GONE);
            } else {
                binding.videoIcon.setVisibility(model.isVideo() ? View.VISIBLE : View.GONE);

                Glide.with(binding.imageView.getContext())
                        .load(model.getCoverUrl2())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.hh_loading_icon))
                        .into(binding.imageView);
            }

            // Received images show the feedback tag under the same status check as sent ones.
            binding.feedbackTag.setVisibility(model.status == HHMessageStatus.feedback ? View.VISIBLE : View.GONE);

            bindCommonFields(binding, model);
        }

        public final void bindCommonFields(HhMessageImageReceiveBinding binding, HHMessageViewModel model) {
            if (TextUtils.isEmpty(model.time)) {
                binding.sendTime.setVisibility(View.GONE);
            } else {
                binding.sendTime.setText(model.time);
                binding.sendTime.setVisibility(View.VISIBLE);
            }

            Glide.with(binding.headImage.getContext())
                    .load(model.avatarUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.hh_loading_icon))
                    .into(binding.headImage);

            binding.nameText.setText(model.doctorName);
        }

        private void onBodyClick(View view) {
            if (listener != null) {
                int position = getBindingAdapterPosition();
                listener.messageBodyClick(position, view);
            }
        }
    }

    /**
     * Holder for sent files, type 19. The row shows a file name and optional size taken from the
     * message content parsed as HHFileModel.
     */
    public static class FileRightVH extends RecyclerView.ViewHolder {
        public final HhMessageFileSendBinding binding;
        public final MessageActionListener listener;
        private HHMessageViewModel boundModel;
        private Observable.OnPropertyChangedCallback refreshCallback;

        public FileRightVH(@NonNull HhMessageFileSendBinding binding, MessageActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public FileRightVH(ViewGroup parent, MessageActionListener listener) {
            this(HhMessageFileSendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
        }

        public static MessageActionListener getListener(FileRightVH vh) {
            return vh.listener;
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            if (boundModel != null && refreshCallback != null) {
                boundModel.refreshSignal.removeOnPropertyChangedCallback(refreshCallback);
            }
            boundModel = model;
            refreshCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (listener != null) {
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemChanged(position);
                        }
                    }
                }
            };
            model.refreshSignal.addOnPropertyChangedCallback(refreshCallback);

            binding.wrapLayout.setOnClickListener(v -> onBodyClick(v));

            HHFileModel fileModel = null;
            if (!TextUtils.isEmpty(model.content)) {
                // Parses the message content as an HHFileModel in JSON. Empty or null content
                // skips parsing, clears the file name and hides the size view. Gson throws
                // JsonSyntaxException on malformed JSON, and nothing here catches it.
                fileModel = new Gson().fromJson(model.content, new TypeToken<HHFileModel>() {
                }.getType());
            }

            // When nothing was parsed, the name is cleared and the size hidden, so a recycled row
            // never shows the previous file's details.
            if (fileModel != null) {
                binding.nameText.setText(fileModel.getName());
                // The size view is shown only when the file model says so, with fileSize() as its
                // text; otherwise it is hidden.
                if (fileModel.showFileSize()) {
                    binding.sizeText.setVisibility(View.VISIBLE);
                    binding.sizeText.setText(fileModel.fileSize());
                } else {
                    binding.sizeText.setVisibility(View.GONE);
                }
            } else {
                binding.nameText.setText(null);
                binding.sizeText.setVisibility(View.GONE);
            }

            bindCommonFields(binding, model);
        }

        public final void bindCommonFields(HhMessageFileSendBinding binding, HHMessageViewModel model) {
            if (TextUtils.isEmpty(model.time)) {
                binding.messageTime.setVisibility(View.GONE);
            } else {
                binding.messageTime.setText(model.time);
                binding.messageTime.setVisibility(View.VISIBLE);
            }

            Glide.with(binding.avatar.getContext())
                    .load(model.avatarUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.hh_loading_icon))
                    .into(binding.avatar);
        }

        private void onBodyClick(View view) {
            if (listener != null) {
                int position = getBindingAdapterPosition();
                listener.messageBodyClick(position, view);
            }
        }
    }

    /**
     * Holder for received files, type 18. It matches FileRightVH and also shows the doctor name.
     */
    public static class FileLeftVH extends RecyclerView.ViewHolder {
        public final HhMessageFileReceiveBinding binding;
        public final MessageActionListener listener;
        private HHMessageViewModel boundModel;
        private Observable.OnPropertyChangedCallback refreshCallback;

        public FileLeftVH(@NonNull HhMessageFileReceiveBinding binding, MessageActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public FileLeftVH(ViewGroup parent, MessageActionListener listener) {
            this(HhMessageFileReceiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
        }

        public static MessageActionListener getListener(FileLeftVH vh) {
            return vh.listener;
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            if (boundModel != null && refreshCallback != null) {
                boundModel.refreshSignal.removeOnPropertyChangedCallback(refreshCallback);
            }
            boundModel = model;
            refreshCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (listener != null) {
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemChanged(position);
                        }
                    }
                }
            };
            model.refreshSignal.addOnPropertyChangedCallback(refreshCallback);

            binding.wrapLayout.setOnClickListener(v -> onBodyClick(v));

            HHFileModel fileModel = null;
            if (!TextUtils.isEmpty(model.content)) {
                // Same parsing rule as the sent-file holder. Empty content clears the name and hides
                // the size view, and malformed JSON throws from Gson.
                fileModel = new Gson().fromJson(model.content, new TypeToken<HHFileModel>() {
                }.getType());
            }

            // A parsed model fills the name and optional size; the else branch clears both for the
            // same recycling reason as in FileRightVH.
            if (fileModel != null) {
                binding.nameText.setText(fileModel.getName());
                if (fileModel.showFileSize()) {
                    binding.sizeText.setVisibility(View.VISIBLE);
                    binding.sizeText.setText(fileModel.fileSize());
                } else {
                    binding.sizeText.setVisibility(View.GONE);
                }
            } else {
                binding.nameText.setText(null);
                binding.sizeText.setVisibility(View.GONE);
            }

            bindCommonFields(binding, model);
        }

        public final void bindCommonFields(HhMessageFileReceiveBinding binding, HHMessageViewModel model) {
            if (TextUtils.isEmpty(model.time)) {
                binding.messageTime.setVisibility(View.GONE);
            } else {
                binding.messageTime.setText(model.time);
                binding.messageTime.setVisibility(View.VISIBLE);
            }

            Glide.with(binding.avatar.getContext())
                    .load(model.avatarUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.hh_loading_icon))
                    .into(binding.avatar);

            binding.doctorName.setText(model.doctorName);
        }

        public final void onBodyClick(View view) {
            if (listener != null) {
                int position = getBindingAdapterPosition();
                listener.messageBodyClick(position, view);
            }
        }
    }

    /**
     * Holder for type 7 notices. It shows the model's content as plain text and has no listener or
     * subscription.
     */
    public static class NoticeVH extends RecyclerView.ViewHolder {
        public final HhMessageNoticeBinding binding;

        public NoticeVH(@NonNull HhMessageNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public NoticeVH(ViewGroup parent) {
            this(HhMessageNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            // Content is set as given, with no HTML formatting, unlike LinkNoticeVH.
            binding.noticeText.setText(model.content);
        }
    }

    /**
     * Holder for type 10 notices; same binding code as NoticeVH, in the blue layout.
     */
    public static class NoticeBlueVH extends RecyclerView.ViewHolder {
        public final HhMessageNoticeBlueBinding binding;

        public NoticeBlueVH(@NonNull HhMessageNoticeBlueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public NoticeBlueVH(ViewGroup parent) {
            this(HhMessageNoticeBlueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            binding.noticeText.setText(model.content);
        }
    }

    /**
     * Holder for type 12 notices. The content goes through HHStringUtils.formatHtml, and the
     * result is set as the text.
     */
    public static class LinkNoticeVH extends RecyclerView.ViewHolder {
        public final HhMessageLinkNoticeBinding binding;

        public LinkNoticeVH(@NonNull HhMessageLinkNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LinkNoticeVH(ViewGroup parent) {
            this(HhMessageLinkNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            binding.noticeText.setText(HHStringUtils.formatHtml(model.content));
        }
    }

    /**
     * Holder for the type 11 evaluation row. It reads entity.weight and never the model, so it
     * binds even when the entity has no model.
     */
    public static class EvaluationVH extends RecyclerView.ViewHolder {
        public final HhMessageEvaluationBinding binding;
        /**
         * Taken from the parent's context at creation and used for color lookups during binding.
         */
        public final Context context;

        public EvaluationVH(@NonNull HhMessageEvaluationBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public EvaluationVH(ViewGroup parent) {
            this(HhMessageEvaluationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
        }

        public void bindData(HHMessageMultiEntity entity) {
            // A weight above zero counts as evaluated. Example: weight 3 sets three rating stars,
            // the evaluated string and the hh_expert_title color; weight 0 or less uses the
            // unevaluated string in hh_blue.
            boolean hasEva = entity.weight > 0;
            binding.ratingBar.setRating(entity.weight);
            binding.stateText.setText(hasEva ? R.string.hh_message_eva : R.string.hh_message_uneva);
            // ContextCompat.getColor resolves the color resource against the holder's context.
            binding.stateText.setTextColor(ContextCompat.getColor(context, hasEva ? R.color.hh_expert_title : R.color.hh_blue));
        }
    }

    /**
     * Holder for type 13 received time notices. The text is a spannable that the model builds with
     * this holder's context.
     */
    public static class NotifyTimeLeftVH extends RecyclerView.ViewHolder {
        public final HhMessageNotifyTimeReceiveBinding binding;
        public final Context context;

        public NotifyTimeLeftVH(@NonNull HhMessageNotifyTimeReceiveBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public NotifyTimeLeftVH(ViewGroup parent) {
            this(HhMessageNotifyTimeReceiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            // The model's createSpannableString receives the context captured at creation.
            binding.timeText.setText(model.createSpannableString(context));
            // Uses the same layout as NotifyEndTimeLeftVH, but binding.tipText is shown only for
            // doctor-side messages.
            if (model.doctorSide) {
                binding.tipText.setVisibility(View.VISIBLE);
            } else {
                binding.tipText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shares the receive time-notice layout with NotifyTimeLeftVH, but never shows binding.tipText.
     */
    public static class NotifyEndTimeLeftVH extends RecyclerView.ViewHolder {
        public final HhMessageNotifyTimeReceiveBinding binding;
        public final Context context;

        public NotifyEndTimeLeftVH(@NonNull HhMessageNotifyTimeReceiveBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public NotifyEndTimeLeftVH(ViewGroup parent) {
            this(HhMessageNotifyTimeReceiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            binding.timeText.setText(model.createSpannableString(context));
            // The end-time variant always hides binding.tipText, whatever the model's side.
            binding.tipText.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for sent time notices, shared by types 14 and 16. Content is HTML-formatted and the
     * icon depends on the item type.
     */
    public static class NotifyTimeRightVH extends RecyclerView.ViewHolder {
        public final HhMessageNotifyTimeSendBinding binding;

        public NotifyTimeRightVH(@NonNull HhMessageNotifyTimeSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public NotifyTimeRightVH(ViewGroup parent) {
            this(HhMessageNotifyTimeSendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bindData(HHMessageMultiEntity entity) {
            HHMessageViewModel model = entity.getModel();
            if (model == null) {
                return;
            }
            binding.timeText.setText(HHStringUtils.formatHtml(model.content));
            // The icon comes from the entity's item type, not from the model, so one layout can
            // show a different icon for type 14 than for type 16.
            binding.typeIcon.setImageResource(HHMessageUtils.getNotifyTimeIconRes(entity.getItemType()));
        }
    }

    /**
     * Holder for the type 17 pay row, which displays its inflated layout as is.
     */
    public static class PayVH extends RecyclerView.ViewHolder {
        public final HhMessagePayLayoutBinding binding;

        public PayVH(@NonNull HhMessagePayLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public PayVH(ViewGroup parent) {
            this(HhMessagePayLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Binds nothing from the entity, so every pay row looks the same.
         */
        public void bindData(HHMessageMultiEntity entity) {
        }
    }

    /**
     * Wraps the adapter's stored header view instead of inflating a layout.
     */
    public static class HeaderVH extends RecyclerView.ViewHolder {
        public HeaderVH(View itemView) {
            super(itemView);
        }

        /**
         * Nothing is bound; the header shows whatever the caller put into the view passed to
         * setHeaderView.
         */
        public void bindData(HHMessageMultiEntity entity) {
        }
    }

    /**
     * Wraps the adapter's stored footer view instead of inflating a layout.
     */
    public static class FooterVH extends RecyclerView.ViewHolder {
        public FooterVH(View itemView) {
            super(itemView);
        }

        /**
         * Nothing is bound; the footer's contents are managed through the view passed to
         * setFooterView.
         */
        public void bindData(HHMessageMultiEntity entity) {
        }
    }

    /**
     * Called from the type 21 onCreate with the enclosing adapter, so the footer view is read when
     * the holder is created.
     */
    public static View getFooterView(HHMessageAdapter adapter) {
        return adapter.footerView;
    }

    /**
     * Called from the type 20 onCreate, so the header view is read when each HeaderVH is created,
     * not when it is bound.
     */
    public static View getHeaderView(HHMessageAdapter adapter) {
        return adapter.headerView;
    }

    /**
     * Returns the single listener the constructor created, the same instance every message holder
     * receives.
     */
    public static MessageActionListener getActionListener(HHMessageAdapter adapter) {
        return adapter.actionListener;
    }
}
