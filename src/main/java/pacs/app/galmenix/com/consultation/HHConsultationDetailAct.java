/*
 * Runs the detail screen for one consultation order: a chat-style message list framed by a detail
 * header and an empty footer, with either a bottom menu or a message keyboard below it for
 * replies. The data controller loads the order named by the intent's orderId, and after each
 * successful load initDetailView rebuilds the view model and the message factory, then fills or
 * replaces the adapter list, the notify bars, the input area and the options menu. User actions
 * come in through adapter child clicks, keyboard function items and EventBus HHConsulationEvent
 * posts. Each is routed to a reply mode, a dialog, a route or a controller request. Results return
 * through onActivityResult request codes and three permission launchers. Order changes go out to
 * list screens as HHListEvent posts unless the screen shows history.
 */
package pacs.app.galmenix.com.consultation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHNetFetch;
import app.galmenix.com.hhsdk.utils.HHFileUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.galmenix.matisse.Matisse;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.logger.Logger;
import com.picker.PhotoPicker;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.application.HHProvideType;
import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.create.viewModel.HHDicomViewModel;
import pacs.app.galmenix.com.consultation.dataController.HHConsulationDetailController;
import pacs.app.galmenix.com.consultation.detail.adapter.HHCancelDialogAdapter;
import pacs.app.galmenix.com.consultation.detail.widget.HHConsultationDetailView;
import pacs.app.galmenix.com.consultation.event.DoctorReplyEvent;
import pacs.app.galmenix.com.consultation.event.HHConsulationEvent;
import pacs.app.galmenix.com.consultation.event.HHListEvent;
import pacs.app.galmenix.com.consultation.event.HHListEventType;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;
import pacs.app.galmenix.com.consultation.reply.sender.HHAddDicom;
import pacs.app.galmenix.com.consultation.reply.sender.HHMessageContent;
import pacs.app.galmenix.com.consultation.reply.sender.HHMessageFactory;
import pacs.app.galmenix.com.consultation.viewModel.HHConsDetailViewModel;
import pacs.app.galmenix.com.databinding.ActivityHhconsulationDetailBinding;
import pacs.app.galmenix.com.item.data.GetProjectInfo;
import pacs.app.galmenix.com.item.data.ProjectInfoResult;
import pacs.app.galmenix.com.media.voice.HHAudioPlayer;
import pacs.app.galmenix.com.media.voice.HHAudioRecorder;
import pacs.app.galmenix.com.message.HHMessageAdapter;
import pacs.app.galmenix.com.message.HHMessageBindActListener;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.message.HHMessageUtils;
import pacs.app.galmenix.com.message.widget.funcView.HHFuncViewModel;
import pacs.app.galmenix.com.qr.HHQrUtils;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;
import pacs.app.galmenix.com.uikit.adapter.HHBottomSheetAdapter;
import pacs.app.galmenix.com.uikit.widget.HHNotifyView;
import pacs.app.galmenix.com.uikit.widget.OnPermissionListener;
import pacs.app.galmenix.com.uikit.widget.PermissionPresent;

import sj.keyboard.widget.FuncLayout;

/**
 * Generic in V so a subclass can narrow the type of viewModel. initDetailView casts the result of
 * createViewModel to V, so a subclass that narrows V must also override createViewModel to return
 * that type.
 */
public class HHConsultationDetailAct<V extends HHConsDetailViewModel>
        extends HHRecyclerAct<HHMessageAdapter, HHConsulationDetailController>
        implements HHMessageBindActListener {
    /**
     * Request codes matched in onActivityResult. REQUEST_PAY is passed to HHConsultationRoute.pay,
     * so the payment screen's OK result comes back here and marks the order paid.
     */
    private static final int REQUEST_INVITE = 20;
    private static final int REQUEST_PAY = 21;

    /**
     * Assigned only in initDetailView, which onRefresh calls after a successful detail request, so
     * it is null until the first load. It is replaced on every refresh, and any reference kept to
     * an older instance no longer reflects the screen.
     */
    public V viewModel;
    /**
     * Recreated for the current order on each load. Its message type is the HHReplyType that the
     * next text, image or voice message is built with, and onSendSuccess branches on that type.
     */
    public HHMessageFactory messageFactory;
    /**
     * Set as a side effect of createHeaderView, so it exists only after setupAdapter has run once
     * on the first load.
     */
    public HHConsultationDetailView detailView;
    /**
     * Read from the "history" intent extra. When true, postOrderUpdate posts nothing and the QR
     * scan menu item is not added.
     */
    public boolean isHistory;
    /**
     * When true, updateInputArea always shows the message keyboard, and the options menu offers
     * the edit action instead of QR scan.
     */
    public boolean isOnlyCollectionData = false;
    /**
     * Recomputed by loadProjectInfo for WLD orders. It gates the edit menu item on collection-only
     * screens, and it stays true for other order types.
     */
    public boolean canEdit = true;
    /**
     * Inflated once by createBinding and reused after that, so the base class and this class work
     * on the same view tree.
     */
    public ActivityHhconsulationDetailBinding binding2;
    /**
     * AndroidX requires registerForActivityResult to be called before the activity is started, so
     * these are set up in initView rather than when a permission is first needed.
     */
    public ActivityResultLauncher cameraPermissionLauncher;
    public ActivityResultLauncher storagePermissionLauncher;
    public ActivityResultLauncher videoPermissionLauncher;
    /**
     * Hold the output paths returned when the camera is launched. They must survive until
     * onActivityResult, which sends photoPath for request code 101 and videoPath for 102 when
     * non-empty.
     */
    public String photoPath;
    public String videoPath;
    
    /**
     * Shows or hides the bottom menu badge based on the controller's unread check. initDetailView
     * asks for the check only when the menu already has a badge view.
     */
    public final HHConsulationDetailController.HHMsgUnReadListener mdtUnReadListener = isExist -> {
        if (isExist) binding2.menu.notifyBadge();
        else binding2.menu.hiddenBadge();
    };

    @Override
    public HHConsulationDetailController createDataController() {
        // getStringExtra returns null when the intent has no "orderId" extra, and the controller
        // is then built with a null id.
        return new HHConsulationDetailController(getIntent().getStringExtra("orderId"), this);
    }

    @Override
    public ViewBinding createBinding() {
        // Returns the cached binding when one exists, so repeated calls don't inflate a second
        // layout that the fields would no longer point to.
        return binding2 != null ? binding2 : (binding2 = ActivityHhconsulationDetailBinding.inflate(getLayoutInflater()));
    }

    @Override
    public void initView() {
        registerPermissionLaunchers();

        // The base HHRecyclerAct works through these fields, so they must point at this layout's
        // views before super.initView runs.
        toolbar = binding2.toolbarLayout.toolbar;
        refreshLayout = binding2.swipeLayout;
        recyclerView = binding2.recycler;
        contentLayout = binding2.view;
        progressLayout = binding2.status;
        super.initView();
        // Needs binding2, which createBinding has already inflated at this point.
        bindListeners();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state collapses the input panel, and the menu comes back
                // only when the order is paid.
                resetInputPanel();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    super.onScrolled(recyclerView, dx, dy);
                    // Pull-to-refresh is enabled only while the first child sits flush at the top.
                    // With no children, getChildAt(0) returns null, and the exception it causes is
                    // logged instead of being thrown.
                    boolean firstVisible = recyclerView.getChildAt(0).getTop() == 0;
                    refreshLayout.setEnabled(firstVisible);
                } catch (Exception e) {
                    Logger.e(e.toString());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration pairs with the unregister call in onDestroy. The two @Subscribe methods
        // receive events only while the activity is registered.
        EventBus.getDefault().register(this);
        // The list stays hidden until initDetailView posts showRecyclerView after the first load.
        recyclerView.setVisibility(View.GONE);
        reload();
        isHistory = getIntent().getBooleanExtra("history", false);
        isOnlyCollectionData = getIntent().getBooleanExtra("isOnlyCollectionData", false);
    }

    public final void bindListeners() {
        binding2.keyboardBar.bindActivity(this);
        binding2.keyboardBar.getBtnSend().setOnClickListener(this::onSendClick);
        binding2.keyboardBar.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {
            }

            @Override
            public void OnFuncClose() {
            }
        });
        // Closing the keyboard bar goes back to the bottom menu through restoreInputPanel. A
        // finished recording is sent as a message from its URL.
        binding2.keyboardBar.dismissListener = this::restoreInputPanel;
        binding2.keyboardBar.recordCompleteListener = this::sendUrlMessage;
    }

    private void onSendClick(View view) {
        // Sends the edit text exactly as typed, with no trimming or check for empty text before it
        // is handed to the message content.
        sendTextMessage(binding2.keyboardBar.getEtChat().getText().toString());
    }

    /** A tap on the message list closes the open input panel. */
    @Override
    public void onItemClick2(int position) {
        restoreInputPanel();
    }

    @Override
    public void onRefresh() {
        // Success rebuilds the whole screen through initDetailView and failure shows the message.
        // In both cases the refresh spinner is stopped.
        dataController.requestDetail((isSuccess, message) -> {
            if (isSuccess) {
                initDetailView();
            } else {
                showError(message);
            }
            refreshLayout.setRefreshing(false);
        });
    }

    public final void refreshOrderStatus() {
        // Does nothing before the first load. An empty string is passed below rather than null, so
        // postOrderUpdate clears orderStatusTips instead of leaving it unchanged.
        if (viewModel == null || viewModel.getDetailData() == null) return;
        viewModel.getDetailData().order.orderMessage.color = "";
        if (viewModel.getDetailData().order.orderService.isInvite()) {
            refreshNotifyViews();
        }
        postOrderUpdate("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with HHMessageUtils.unRegister in onPause and onDestroy, so this screen is bound
        // only while it is in the foreground.
        HHMessageUtils.registeBindListener(this);
    }

    public final void initDetailView() {
        invalidateOptionsMenu();
        // Stops any clip that is playing, because the message list it belongs to is about to be
        // replaced.
        HHAudioPlayer.getInstance(this).stop();
        this.viewModel = (V) createViewModel();
        this.messageFactory = new HHMessageFactory(this, viewModel.getOrderId());
        messageFactory.updateMessageType(viewModel.getReplyType());
        ArrayList<HHMessageMultiEntity> datas = viewModel.getmMessageList();
        // The first load builds the adapter with its header, footer and click listeners. Later
        // loads only swap in the new list, so listeners are not added twice.
        if (isAdapterEmpty()) {
            setupAdapter(datas);
        } else {
            submitMessageList(datas);
        }

        // detailView was assigned while setupAdapter built the header, so this relies on the
        // adapter setup above having run once.
        detailView.bindData(viewModel.headerList, viewModel.normalMDT());
        refreshNotifyViews();
        updateInputArea();
        scrollToBottom();
        // Passes null so the order's existing status tip is kept while list screens receive the
        // reloaded model.
        postOrderUpdate(null);
        // Made visible after a 10 ms delay. The scroll to the bottom queued by scrollToBottom runs
        // later, at 100 ms.
        recyclerView.postDelayed(this::showRecyclerView, 10);
        if (binding2.menu.haveBageView()) {
            dataController.getMdtUnReadMsg(mdtUnReadListener);
        }

        this.showContent();
        // Returns at once unless the order type is WLD. For WLD orders it fetches project info to
        // decide canEdit and then rebuilds the menu.
        loadProjectInfo();
    }

    /**
     * Wraps the passed-in list with an entity of item type 20 at the front and one of type 21 at
     * the end, changing that list in place. submitMessageList adds the same pair, so both paths
     * give the adapter the same shape.
     */
    public final void setupAdapter(ArrayList<HHMessageMultiEntity> datas) {
        View header = createHeaderView();
        View footer = createEmptyFooter();

        datas.add(0, new HHMessageMultiEntity(20, null));
        datas.add(new HHMessageMultiEntity(21, null));

        // The private child-click handlers for link notices, evaluation, image, PDF and add-video
        // also call resetInputPanel. The pay, notify-text and long-press handlers do not.
        HHMessageAdapter messageAdapter = new HHMessageAdapter(this, datas);
        messageAdapter.setHeaderView(header);
        messageAdapter.setFooterView(footer);
        // A click on a message body resets the input panel through onFooterClick.
        messageAdapter.bodyClickListener = this::onFooterClick;
        messageAdapter.addOnItemChildClickListener(R.id.h_chat_link_notice, (adapter, view, position) -> this.onLinkNoticeClick(adapter, view, position));
        messageAdapter.addOnItemChildClickListener(R.id.evaluation_layout, (adapter, view, position) -> this.onEvaluationClick(adapter, view, position));
        messageAdapter.addOnItemChildClickListener(R.id.h_chat_image, (adapter, view, position) -> this.onImageClick(adapter, view, position));
        messageAdapter.addOnItemChildClickListener(R.id.pdf_container, (adapter, view, position) -> this.onPdfClick(adapter, view, position));
        messageAdapter.addOnItemChildClickListener(R.id.hh_add_video, (adapter, view, position) -> this.onAddVideoItemClick(adapter, view, position));

        messageAdapter.addOnItemChildClickListener(
                R.id.pay_layout, new BaseQuickAdapter.OnItemChildClickListener<HHMessageMultiEntity>() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<HHMessageMultiEntity, ?> adapter, @NonNull View view, int position) {
                        onPayClick();
                    }
                });

        messageAdapter.addOnItemChildLongClickListener(
                R.id.h_chat_text, new BaseQuickAdapter.OnItemChildLongClickListener<HHMessageMultiEntity>() {
                    @Override
                    public boolean onItemLongClick(@NonNull BaseQuickAdapter<HHMessageMultiEntity, ?> adapter, @NonNull View view, int position) {
                        // Returning true consumes the long press.
                        onChatTextLongClick(view, position);
                        return true;
                    }
                });

        messageAdapter.addOnItemChildClickListener(
                R.id.h_notify_text, new BaseQuickAdapter.OnItemChildClickListener<HHMessageMultiEntity>() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<HHMessageMultiEntity, ?> adapter, @NonNull View view, int position) {
                        onNotifyTextClick(view, position);
                    }
                });

        setRecyclerAdapter(messageAdapter);
    }

    public void scrollToBottom() {
        if (adapter != null && recyclerView != null) {
            // Targets the last adapter position. With 5 items it scrolls to 4, and an empty
            // adapter gives -1, so nothing is scheduled.
            final int count = adapter.getItemCount() - 1;
            if (count >= 0) {
                // The 100 ms delay queues the scroll after any list update posted just before it.
                recyclerView.postDelayed(() -> scrollToPositionSafely(count), 100);
            }
        }
    }

    private void submitListSafely(ArrayList<HHMessageMultiEntity> datas) {
        try {
            // Runs from a runnable posted by submitMessageList. If submitList throws, it falls
            // back to a full notifyDataSetChanged.
            adapter.submitList(datas);
        } catch (Exception e) {
            Logger.e("Error updating adapter after layout: " + e.getMessage());
            adapter.notifyDataSetChanged();
        }
    }

    private void scrollToPositionSafely(int position) {
        try {
            // Retries the same scroll once if the first call throws, then only logs.
            recyclerView.scrollToPosition(position);
        } catch (Exception e) {
            try {
                recyclerView.scrollToPosition(position);
            } catch (Exception e1) {
                Logger.e("Error scrolling to bottom: " + e1.getMessage());
            }
        }
    }

    public final View createHeaderView() {
        // Inflated against the recycler's parent so it gets matching layout params, but not
        // attached (false), because the adapter owns it as its header.
        View view = LayoutInflater.from(this).inflate(R.layout.hh_consulation_detail_header, (ViewGroup) recyclerView.getParent(), false);
        detailView = view.findViewById(R.id.detail);
        return view;
    }

    private View createEmptyFooter() {
        View view = LayoutInflater.from(this).inflate(R.layout.hh_empty_footer, (ViewGroup) recyclerView.getParent(), false);
        // A tap on empty space below the messages resets the keyboard bar and restores the menu
        // when the order is paid.
        view.setOnClickListener(this::onEmptyFooterClick);
        return view;
    }

    public void updateInputArea() {
        // The bottom menu and the keyboard bar are shown one at a time. A collection-only screen
        // always gets the keyboard, whatever the view model says.
        boolean needCustomKeyboard = viewModel.needMessageKeyboard();
        if (isOnlyCollectionData) {
            needCustomKeyboard = true;
        }
        binding2.menu.setVisibility(needCustomKeyboard ? View.GONE : View.VISIBLE);
        binding2.keyboardBar.hiddenKeyboard(needCustomKeyboard ? View.VISIBLE : View.GONE);
        // The menu is bound to bottom menus only when it is shown, and the keyboard's function
        // items are refreshed only when the keyboard is shown.
        if (!needCustomKeyboard) {
            binding2.menu.bindViewModel(viewModel.getBottomMenus());
        } else {
            binding2.keyboardBar.updateFuncsItem(viewModel.getKeyboardFuncs(), this::handleFuncClick);
        }
    }

    private void handleFuncClick(HHFuncViewModel func) {
        // Maps function type strings to actions, and an unknown type does nothing. The "dicom" and
        // "close" cases first go through a view model step that calls back with a dialog click,
        // and that callback runs the request.
        switch (func.type) {
            case "photo":
                choosePhoto();
                break;
            case "fapiao":
                this.viewModel.receipt();
                break;
            case "carmer":
                takePhotoWithPermission();
                break;
            case "print":
                this.viewModel.printOrder();
                break;
            case "video":
                takeVideoWithPermission();
                break;
            case "dicom":
                this.viewModel.addDicom((dialogInterface, i) -> sendDicomRequest());
                break;
            case "resubmit":
                showProvideTypeDialog();
                break;
            case "close":
                this.viewModel.closeAsk((dialogInterface, i) -> requestCloseAsk());
                break;
            case "invit":
                invite();
                break;
        }
    }

    private void resetInputPanel() {
        // Resets the keyboard bar first. restoreInputPanel then swaps back to the menu only when
        // the order is paid.
        binding2.keyboardBar.reset();
        restoreInputPanel();
    }

    public final void choosePhoto() {
        String[] permissions = getStoragePermissions();
        // An empty permission list counts as granted. Otherwise a prompt is shown first, and the
        // system request runs only from its onNext, with the result handled in
        // onStoragePermissionResult.
        if (permissions.length == 0 || hasPermissions(permissions)) {
            PhotoPicker.forImageAndVideo(HHConsultationDetailAct.this);
            return;
        }
        PermissionPresent.Companion.show(
                this,
                false,
                false,
                false,
                true,
                new OnPermissionListener() {
                    @Override
                    public void onNext() {
                        storagePermissionLauncher.launch(permissions);
                    }
                }
        );
    }

    private void takePhotoWithPermission() {
        String[] permissions = getCameraPermissions();
        // When permissions are missing, the same prompt flow runs, and onCameraPermissionResult
        // starts the camera once all are granted.
        if (hasPermissions(permissions)) {
            takePhoto();
            return;
        }
        PermissionPresent.Companion.show(
                this,
                true,
                false,
                false,
                true,
                new OnPermissionListener() {
                    @Override
                    public void onNext() {
                        cameraPermissionLauncher.launch(permissions);
                    }
                }
        );
    }

    private void takeVideoWithPermission() {
        String[] permissions = getVideoPermissions();
        // Follows the same flow with the video permission set, and onVideoPermissionResult calls
        // takeVideo after all are granted.
        if (hasPermissions(permissions)) {
            takeVideo();
            return;
        }
        PermissionPresent.Companion.show(
                this,
                true,
                true,
                false,
                true,
                new OnPermissionListener() {
                    @Override
                    public void onNext() {
                        videoPermissionLauncher.launch(permissions);
                    }
                }
        );
    }

    private void takePhoto() {
        // Stores the path returned by HHAppUtils so onActivityResult can send the file after the
        // camera comes back.
        photoPath = HHAppUtils.onTakePhoto(this);
    }

    private void takeVideo() {
        videoPath = HHAppUtils.onTakeVideo(this);
    }

    private void sendTextMessage(String content) {
        // The factory's content carries the current reply type. setmText fills it and the content
        // is shown locally at once.
        HHMessageContent messageContent = messageFactory.getMessageContent();
        messageContent.setmText(content);
        addLocalMessage(messageContent);
    }

    private void sendImages(final ArrayList<String> paths, final boolean isPick) {
        final HHMessageContent messageContent = messageFactory.getMessageContent();
        // Images are added to the list only after the content accepts the paths. Errors are shown
        // as toasts and no entity is added.
        messageContent.setImagePaths(paths, isPick, new HHMessageContent.OnMessageContent() {
            @Override
            public void onError(String message) {
                showToast(message);
            }

            @Override
            public void onSuccess() {
                addLocalMessage(messageContent);
            }
        });
    }

    public final void addLocalMessage(HHMessageContent content) {
        // Converts the content's local view model into a list entity, appends it, scrolls to it
        // and calls resumeEdit on the keyboard bar.
        adapter.addLocalEntity(HHMessageUtils.convertEntity(content.creatLocalViewModel()));
        scrollToBottom();
        binding2.keyboardBar.resumeEdit();
    }

    private void sendUrlMessage(String url) {
        HHMessageContent messageContent = messageFactory.getMessageContent();
        // Voice clips travel as a URL on the same content object that text and images use.
        messageContent.setmSundUrl(url);
        addLocalMessage(messageContent);
    }

    private void restoreInputPanel() {
        // Acts only when a view model exists and paid is true. openReply sets paid, so closing the
        // keyboard returns to the menu. onTotalReplySent clears it, and after that the keyboard is
        // left in place.
        if (viewModel != null && viewModel.paid) {
            binding2.menu.setVisibility(View.VISIBLE);
            binding2.keyboardBar.hiddenKeyboard(View.GONE);
            binding2.keyboardBar.reset();
        }
    }

    public final void refreshAfterDiscuss() {
        refreshOrderStatus();
    }

    public final void openReply(HHReplyType type) {
        // Switches the factory to the requested reply type, swaps the menu for the keyboard and
        // opens the soft keyboard. paid is set before the function items are reloaded so the
        // keyboard matches the new state.
        messageFactory.updateMessageType(type);
        binding2.menu.setVisibility(View.GONE);
        binding2.keyboardBar.hiddenKeyboard(View.VISIBLE);
        binding2.keyboardBar.openSoftKeyboard();
        viewModel.paid = true;
        binding2.keyboardBar.updateFuncsItem(viewModel.getKeyboardFuncs(), this::handleFuncClick);
    }

    private void onOrderMenuSelected(int position) {
        // Must use the same hidePrice flag that showMoreMenu used to pick its array, because
        // positions map differently. With the flag, 0 prints and 1 resubmits. Without it, 0
        // prints, 1 requests a receipt and 2 resubmits.
        if (dataController.mData.order.hidePrice) {
            if (position == 0) {
                viewModel.printOrder();
            } else if (position == 1) {
                showProvideTypeDialog();
            }
        } else {
            if (position == 0) {
                viewModel.printOrder();
            } else if (position == 1) {
                viewModel.receipt();
            } else if (position == 2) {
                showProvideTypeDialog();
            }
        }
    }

    private void onReplyMenuSelected(int position) {
        // Position 0 opens a Total reply, 1 invites, and any other position does nothing.
        if (position == 0) {
            openReply(HHReplyType.Total);
        } else if (position == 1) {
            invite();
        }
    }

    @Override
    public void onSendSuccess() {
        // The order status is refreshed for every reply type. The return below skips the
        // type-specific follow-up when no factory or type is set.
        refreshOrderStatus();
        if (messageFactory == null || messageFactory.getmMessageType() == null) return;
        switch (messageFactory.getmMessageType()) {
            case Total:
                onTotalReplySent();
                break;
            case ESupp:
                onEsuppSent();
                break;
            // A successful Reject posts a full list reload and closes the screen, because the
            // order has left this doctor's queue.
            case Reject:
                showToastMessage(getString(R.string.hh_refuse_success));
                postReloadEvent();
                finish();
                break;
            default:
                break;
        }
    }

    public void onTotalReplySent() {
        // Same-department orders keep their reply state, and the menu is rebound to the view
        // model's new bottom menus.
        boolean sameDept = viewModel.getDetailData().order.isSameDept();
        if (sameDept) {
            this.viewModel.sameDeptRepySuccess();
            binding2.menu.bindViewModel(viewModel.getBottomMenus());
            return;
        }
        // Clears paid so restoreInputPanel stops returning to the menu. An evaluation entity with
        // weight 0 is appended only if the list has none yet and the order is not an invite.
        this.viewModel.paid = false;
        if (!this.viewModel.haveEvaInList() && !this.viewModel.getDetailData().order.orderService.isInvite()) {
            adapter.add(HHMessageUtils.createEvaluate(0));
            scrollToBottom();
        }
    }

    /**
     * Called after an ESupp reply is sent successfully.
     * Default implementation does nothing.
     */
    public void onEsuppSent() {
    }

    /**
     * Empty here; subclasses may override it to react to notify-text clicks.
     */
    public void onNotifyTextClick(View view, int position) {
    }

    public void onChatTextLongClick(View view, int position) {
        // Copies only when the long-pressed view is the chat text itself, and passes the adapter
        // position to the view model.
        if (R.id.h_chat_text == view.getId()) {
            viewModel.copyText(position);
        }
    }

    /**
     * Empty here; the pay child click calls it and does not reset the input panel.
     */
    public void onPayClick() {
    }

    /**
     * Called when the "add video" item is clicked.
     * Default implementation does nothing.
     */
    public void onAddVideoClick() {
    }

    public final void invite() {
        // Opens the invite flow for the loaded order's id, so viewModel must already be set.
        HHConsultationRoute.invite(this, viewModel.getOrderId());
    }

    public void refreshNotifyViews() {
        // notifyView first gets the DICOM notice, with the nurse alert click attached only when
        // needNurse is true. It is then rebound to the invited message when needShowInvitedMsg is
        // true, so the invited message replaces the DICOM notice.
        HHNotifyView.HHNotifyViewModel notifyDicom = viewModel.getNotifyDicom();
        if (viewModel.needNurse()) {
            notifyDicom.clickListener = this::onNurseNotifyClick;
        }
        binding2.notifyView.bindModel(notifyDicom);
        binding2.notifyBingli.bindModel(viewModel.getNotifyBingli());
        if (viewModel.needShowInvitedMsg()) {
            binding2.notifyView.bindModel(viewModel.getInvitedMsg());
        }
    }

    public final void showUnsupportedTip() {
        // Shows a fixed toast. Link notice clicks use it instead of opening anything.
        showToast("手机端暂未支持");
    }

    private void onFooterClick(View view) {
        // The adapter's body click listener, which collapses the keyboard like a scroll does.
        resetInputPanel();
    }

    private void onEmptyFooterClick(View view) {
        // Performs the same steps as resetInputPanel.
        binding2.keyboardBar.reset();
        restoreInputPanel();
    }

    private void onLinkNoticeClick(BaseQuickAdapter adapter, View view, int position) {
        showUnsupportedTip();
        resetInputPanel();
    }

    public void postOrderUpdate(String message) {
        // History screens never broadcast order changes.
        if (isHistory) {
            return;
        }

        HHConsulationModel model = viewModel.getDetailData().order;
        // null leaves orderStatusTips as it was, while "" sets it to empty. initDetailView passes
        // null, and status refreshes pass "".
        if (message != null) {
            model.orderStatusTips = message;
        }
        HHListEvent listEvent = new HHListEvent(HHListEventType.Update, model);
        // Stamped with getEventSource so listeners can tell which kind of detail screen sent the
        // update.
        listEvent.mEventSource = getEventSource();
        EventBus.getDefault().post(listEvent);
    }

    public final void postReloadEvent() {
        // Carries no model and asks listeners to reload in full rather than patch one order.
        HHListEvent listEvent = new HHListEvent(HHListEventType.Reload, null);
        listEvent.mEventSource = getEventSource();
        EventBus.getDefault().post(listEvent);
    }

    private void onEvaluationClick(BaseQuickAdapter adapter, View view, int position) {
        openEvaluation();
        resetInputPanel();
    }

    private void onImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the adapter position as given, then collapses the input panel.
        viewModel.clickMessageImage(position);
        resetInputPanel();
    }

    private void onPdfClick(BaseQuickAdapter adapter, View view, int position) {
        viewModel.clickPdfFile(position);
        resetInputPanel();
    }

    private void onAddVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        onAddVideoClick();
        resetInputPanel();
    }

    private void onNurseNotifyClick(View view) {
        // Attached to the DICOM notice only when the view model says a nurse is needed.
        requestAlertDicom();
    }

    public HHListEvent.Source getEventSource() {
        // Overridable so subclasses can stamp their list events with another source.
        return HHListEvent.Source.normal;
    }

    private void onCancelItemClick(DialogPlus dialog, Object item, View view, int position) {
        // The dialog is dismissed first. Position 0 changes the expert, 1 cancels the order, and
        // any other position does nothing.
        dialog.dismiss();
        if (position == 0) {
            viewModel.changeExpert();
        } else if (position == 1) {
            requestCancelOrder();
        }
    }

    private void onMoreItemClick(DialogPlus dialog, Object item, View view, int position) {
        dialog.dismiss();
        // The chosen action runs 320 ms later on contentLayout, after the sheet has been
        // dismissed, since it may open another dialog or screen.
        contentLayout.postDelayed(() -> onOrderMenuSelected(position), 320);
    }

    private void onVideoMoreItemClick(DialogPlus dialog, Object item, View view, int position) {
        dialog.dismiss();
        contentLayout.postDelayed(() -> onReplyMenuSelected(position), 320);
    }

    private void onRefuseItemClick(DialogPlus dialog, Object item, View view, int position) {
        // Position 0 invites another doctor, and 1 opens the Reject reply.
        dialog.dismiss();
        if (position == 0) {
            invite();
        } else if (position == 1) {
            openReply(HHReplyType.Reject);
        }
    }

    private void onProvideTypeClick(DialogPlus dialog, Object item, View view, int position) {
        dialog.dismiss();
        // HHProvideType maps the position to a type string. A null or empty result means nothing
        // is resubmitted.
        String type = HHProvideType.getTypeByPosition(position);
        if (!TextUtils.isEmpty(type)) {
            viewModel.reSubmit(type);
        }
    }

    public final void requestCloseAsk() {
        showProgress();
        // The progress view stays up until the controller calls back. Success shows a
        // confirmation, and failure shows the controller's message.
        dataController.closeAsk((isSuccess, message) -> {
            dismissProgress();
            if (isSuccess) {
                showToastMessage(getString(R.string.hh_close_ask_success));
            } else {
                showToast(message);
            }
        });
    }

    public final void requestAlertDicom() {
        showProgress();
        // Follows the same pattern as requestCloseAsk, for the DICOM alert request.
        dataController.alertDicom((isSuccess, message) -> {
            dismissProgress();
            if (isSuccess) {
                showToastMessage(getString(R.string.hh_alert_dicom_success));
            } else {
                showToast(message);
            }
        });
    }

    public final void onOrderCancelled() {
        // The local model is marked GIVEUP before the broadcast, so list screens receive the
        // cancelled state and the cancel tip, and then the screen closes.
        viewModel.getDetailData().order.state = HHConsulationState.GIVEUP.getCode();
        postOrderUpdate(getString(R.string.hh_cancel_order_tips));
        showToastMessage(getString(R.string.hh_cancel_order_success));
        finish();
    }

    public final void requestCancelOrder() {
        showProgress();
        // Only a successful cancel reaches onOrderCancelled. Failures leave the screen open with a
        // toast.
        dataController.cancelOrder((isSuccess, message) -> {
            dismissProgress();
            if (isSuccess) {
                onOrderCancelled();
            } else {
                showToast(message);
            }
        });
    }

    public final void sendDicomRequest() {
        showProgress();
        // Built with the logged-in doctor's id from HHAccount and sent as a DAsk reply, with the
        // patient directories taken from HHDicomViewModel.selfDicomJson.
        HHAddDicom dicom = new HHAddDicom(this, viewModel.getOrderId(), HHAccount.getInstance(this).getmDoctorInfo().doctorid);
        dicom.replyType = HHReplyType.DAsk;
        dicom.patientDirs = HHDicomViewModel.selfDicomJson();
        dicom.send((isSuccess, message) -> {
            dismissProgress();
            if (isSuccess) {
                // On success a local notify entity is appended, the same one that request code 15
                // adds.
                onAddDicomNotify();
            } else {
                showToast(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's EventBus registration and the message bind listener, and clears the
        // shared audio player.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HHMessageUtils.unRegister();
        HHAudioPlayer.getInstance(this).clear();
    }

    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The base view model wraps the controller's loaded data. Subclasses with a narrower V
     * override this so the cast in initDetailView holds.
     */
    public HHConsDetailViewModel createViewModel() {
        return new HHConsDetailViewModel(this, dataController.mData);
    }

    @Override
    public void finish() {
        // Stops playback on every close path, including Reject, cancel and request code 17.
        HHAudioPlayer.getInstance(this).stop();
        super.finish();
    }

    public final String getOrderIdValue() {
        // Prefers the loaded view model's id and falls back to the intent extra, so it also works
        // before the first load finishes.
        if (viewModel != null && !TextUtils.isEmpty(viewModel.getOrderId())) {
            return viewModel.getOrderId();
        }
        return getIntent().getStringExtra("orderId");
    }

    public final void submitMessageList(ArrayList<HHMessageMultiEntity> datas) {
        // Ignored until the adapter and recycler exist.
        if (adapter == null || recyclerView == null) return;
        datas.add(0, new HHMessageMultiEntity(20, null));
        datas.add(new HHMessageMultiEntity(21, null));
        try {
            // Submitting while the recycler is computing layout or has layout suppressed can
            // throw, so the submit is posted to run afterwards. Any exception here falls back to
            // notifyDataSetChanged, and a failure of that is only logged.
            if (recyclerView.isLayoutSuppressed() || recyclerView.isComputingLayout()) {
                recyclerView.post(() -> submitListSafely(datas));
            } else {
                adapter.submitList(datas);
            }
        } catch (Exception e) {
            Logger.e("Error updating adapter: " + e.getMessage());
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e1) {
                Logger.e("Error with notifyDataSetChanged: " + e1.getMessage());
            }
        }
    }

    public final void onAddDicomNotify() {
        // Appends a notify entity with a fixed string after DICOM files are added, then scrolls to
        // it.
        adapter.add(HHMessageUtils.createNotify(getString(R.string.hh_notify_add_dicom_after_send)));
        scrollToBottom();
    }

    public final void loadProjectInfo() {
        HHConsulationModel model = viewModel.getDetailData().order;
        // Only WLD orders need project info, and canEdit keeps its current value for other orders.
        if (!TextUtils.equals(model.orderType, "WLD")) {
            return;
        }
        showProgress();
        HHNetFetch.request(this, new GetProjectInfo(model.orderid),
                new Response.Listener<ProjectInfoResult>() {
                    @Override
                    public void onResponse(ProjectInfoResult response) {
                        dismissProgress();
                        // Example: isMany false and isReject true gives true, and wldStatus 2
                        // gives true whatever else holds. isMany true with wldStatus 1 gives
                        // false.
                        canEdit = (!response.isMany() && viewModel.isReject()) || response.getWldStatus() == 2;
                        invalidateOptionsMenu();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        showToast(HHNetErrorHelper.getMessage(error));
                        // A failed request leaves editing allowed and shows the network error
                        // message.
                        canEdit = true;
                        invalidateOptionsMenu();
                    }
                });
    }

    public final void editOrder() {
        HHConsulationModel model = viewModel.getDetailData().order;
        // Non-WLD orders go straight to the edit screen with the model. WLD orders first fetch
        // project info, and the editor receives it along with the model.
        if (!TextUtils.equals(model.orderType, "WLD")) {
            HHConsultationRoute.forwardEditConsultation(this, model);
            return;
        }
        showProgress();
        HHNetFetch.request(this, new GetProjectInfo(model.orderid),
                new Response.Listener<ProjectInfoResult>() {
                    @Override
                    public void onResponse(ProjectInfoResult response) {
                        dismissProgress();
                        HHConsultationRoute.editWldOrder(HHConsultationDetailAct.this, model, response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        showToast(HHNetErrorHelper.getMessage(error));
                    }
                });
    }

    public final void openEvaluation() {
        // Opens the evaluation screen only when the order has not been evaluated yet, passing
        // whether the view is the expert's.
        if (!viewModel.isEva()) {
            HHConsultationRoute.evaluation(this, viewModel.getOrderId(), viewModel.isExpert());
        }
    }

    public final void onMdtNewMessage(String orderId) {
        // Badges only when the event's order id matches the loaded order, and does nothing before
        // the first load.
        if (viewModel != null && TextUtils.equals(orderId, viewModel.getOrderId())) {
            binding2.menu.notifyBadge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(HHConsulationEvent event) {
        // EventBus delivers these on the main thread. Unknown types fall through to default and do
        // nothing.
        switch (event.type) {
            case Dicom:
                HHConsultationRoute.forward2Dicom(this, viewModel.getOrderId());
                break;
            case Group:
                viewModel.clickGroup(event.intValue);
                break;
            case More:
                showMoreMenu();
                break;
            case VideoMore:
                showVideoMoreMenu();
                break;
            case Cancel:
                showCancelDialog();
                break;
            case Refuse:
                // Shows a choice between inviting and refusing only when the view model asks for
                // it. Otherwise it goes straight to a Reject reply.
                if (viewModel.needAlertRefuse()) {
                    showRefuseDialog();
                } else {
                    openReply(HHReplyType.Reject);
                }
                break;
            case Edit:
                editOrder();
                break;
            case Change:
                viewModel.changeExpert();
                break;
            case Reply:
                openReply(HHReplyType.Total);
                break;
            case AddSup:
                openReply(HHReplyType.DSupp);
                break;
            case EAddSup:
                openReply(HHReplyType.ESupp);
                break;
            case Print:
                viewModel.printOrder();
                break;
            case Fapiao:
                viewModel.receipt();
                break;
            case Resubmit:
                showProvideTypeDialog();
                break;
            case AutoRefresh:
                reload();
                break;
            case Invite:
                invite();
                break;
            case DiscussSendSuccess:
                refreshAfterDiscuss();
                break;
            case Pay:
                HHConsultationRoute.pay(this, viewModel.getDetailData().order, REQUEST_PAY);
                break;
            case MdtNewMessage:
                onMdtNewMessage(event.text);
                break;
            case Feedback:
                HHConsultationRoute.forwardOrderFeedback(this, viewModel.getOrderId());
                break;
            case Meter:
                viewModel.meterBrowser();
                break;
            case Pathology:
                HHConsultationRoute.forwardPathology(this, viewModel.getOrderId(), viewModel.getDetailData().order.doctor.hospitalid);
                break;
            case HisInfo:
                viewModel.hisBrowser(event.intValue);
                break;
            case Discuss:
                // When needed, an empty status tip is broadcast before the discussion opens, so
                // list screens drop the old tip.
                if (viewModel.needRefreshWhenDiscuss()) {
                    postOrderUpdate("");
                }
                viewModel.discuss();
                break;
            case MDT_REPLY:
                openReply(HHReplyType.Single);
                break;
            case MDT_REPLY_ASK:
                openReply(HHReplyType.ReplyAsk);
                break;
            case DoctorAsk:
                openReply(HHReplyType.DAsk);
                break;
            default:
        }
    }

    public final void showMoreMenu() {
        HHBottomSheetAdapter adapter = new HHBottomSheetAdapter(this,
                getResources().getStringArray(dataController.mData.order.hidePrice ? R.array.hh_order_detail_more_hide_price : R.array.hh_order_detail_more));
        DialogPlus.newDialog(this).setContentHolder(new ListHolder())
                .setCancelable(true)
                .setExpanded(false)
                .setAdapter(adapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(this::onMoreItemClick)
                .create().show();
    }

    public final void showVideoMoreMenu() {
        HHBottomSheetAdapter adapter = new HHBottomSheetAdapter(this,
                getResources().getStringArray(R.array.hh_video_order_detail_more));
        DialogPlus.newDialog(this).setContentHolder(new ListHolder())
                .setCancelable(true)
                .setExpanded(false)
                .setAdapter(adapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(this::onVideoMoreItemClick)
                .create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and each request code leads to one follow-up.
        if (RESULT_OK == resultCode) {
            if (requestCode == 368) {
                // Reads a path list from the string extra and a "picker" flag. The flag is negated
                // before it becomes the isPick argument of sendImages.
                boolean isPick = data.getBooleanExtra("picker", false);
                sendImages(data.getStringArrayListExtra("io.prirevex.annca.camera_video_file_path"), !isPick);
            } else if (requestCode == 10001) {
                // Matisse URIs are copied to local files through HHFileUtils, and the resulting
                // paths are sent with isPick false.
                ArrayList<Uri> uris = new ArrayList<>(Matisse.obtainResult(data));
                sendImages(new ArrayList<>(HHFileUtils.copyFiles(this, uris)), false);
            } else if (requestCode == 101) {
                if (!TextUtils.isEmpty(photoPath)) {
                    sendImages(Lists.newArrayList(photoPath), false);
                }
            } else if (requestCode == 102) {
                if (!TextUtils.isEmpty(videoPath)) {
                    sendImages(Lists.newArrayList(videoPath), false);
                }
            } else if (requestCode == 13) {
                // The "star" extra defaults to 0 when absent, and the value updates or adds the
                // evaluation entity.
                float value = data.getFloatExtra("star", 0);
                updateStar(value);
            } else if (requestCode == REQUEST_INVITE) {
                // After an invite, list screens reload, the view model records the invite, the
                // input area is rebuilt, and the detail is fetched again.
                postReloadEvent();
                viewModel.inviteSuccess();
                updateInputArea();
                reload();
            } else if (requestCode == REQUEST_PAY) {
                // Payment marks the view model paid, rebuilds the input area and broadcasts the
                // order with its status tip cleared.
                viewModel.paySuccess();
                updateInputArea();
                postOrderUpdate("");
            } else if (requestCode == 12 || requestCode == 16) {
                reload();
            } else if (requestCode == 17) {
                // Passes RESULT_OK back to the caller before closing.
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 15) {
                onAddDicomNotify();
            } else if (requestCode == 25) {
                binding2.menu.hiddenBadge();
            }
        }
    }

    public final void updateStar(float value) {
        // The view model's star is updated first. The loop then patches the list entries of item
        // type 11 in place.
        this.viewModel.updateStar(value);
        // 找到原来是否有这个数据，有的话就修改值
        ArrayList<HHMessageMultiEntity> datas = (ArrayList<HHMessageMultiEntity>) adapter.getItems();
        boolean isUpdate = false;
        for (int idx = 0; idx < datas.size(); idx++) {
            HHMessageMultiEntity entity = datas.get(idx);
            if (entity.getItemType() == 11) {
                isUpdate = true;
                // Each matching entity gets the new weight and is set back at the same index. For
                // value 4.5 and one type-11 item, that item's weight becomes 4.5 and nothing is
                // appended.
                entity.weight = value;
                adapter.set(idx, entity);
            }
        }
        // With no type-11 entity in the list, a new evaluation entity carrying the value is
        // appended.
        if (!isUpdate) {
            adapter.add(HHMessageUtils.createEvaluate(value));
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Collection-only screens show the edit action only for unfinished orders with canEdit
        // true. Other screens show QR scan when the view model asks for it and the order is not
        // history. Each invalidateOptionsMenu call re-runs this.
        if (isOnlyCollectionData) {
            // The findItem check keeps the edit item from being inflated twice into the same menu.
            if (viewModel != null && !viewModel.isFinished() && canEdit && menu.findItem(R.id.action_edit) == null) {
                inflater.inflate(R.menu.hh_detail_edit, menu);
            }
        } else {
            // The same findItem guard applies to the scan item.
            if (viewModel != null && viewModel.needQRScan() && !isHistory && menu.findItem(R.id.action_scan) == null) {
                inflater.inflate(R.menu.hh_qr_scan_menu, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoctorReply(DoctorReplyEvent event) {
        // Ignores empty events and screens that are closing. replyText is compared with the
        // current order id, and only a matching order refreshes.
        if (event == null || TextUtils.isEmpty(event.replyText)) return;
        if (isFinishing() || isDestroyed()) return;
        String currOrderId = getOrderIdValue();
        if (TextUtils.equals(event.replyText, currOrderId)) {
            onRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_scan) {
            // Opens the QR scanner with the view model's PC reply parameter. The item exists only
            // after a load, so viewModel is set by then.
            HHQrUtils.openQr(this, viewModel.getPCReplyParam());
            return true;
        }

        if(id == R.id.action_edit){
            // The edit item exists only when viewModel is set, and editOrder reads the loaded
            // order from it.
            editOrder();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Stops playback and any recording in progress, and drops the message bind listener that
        // onResume registers again.
        super.onPause();
        HHAudioPlayer.getInstance(this).stop();
        HHAudioRecorder.createRecorder(this).stopRecord();

        HHMessageUtils.unRegister();
    }

    public final void showProvideTypeDialog() {
        // Positions map to types through HHProvideType in onProvideTypeClick.
        HHBottomSheetAdapter adapter = new HHBottomSheetAdapter(this, getResources().getStringArray(R.array.hh_provideType_group));
        DialogPlus.newDialog(this).setContentHolder(new ListHolder())
                .setCancelable(true)
                .setExpanded(false)
                .setAdapter(adapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(this::onProvideTypeClick).create().show();
    }

    public final void showCancelDialog() {
        // Items come from HHCancelDialogAdapter. Position 0 changes the expert and 1 cancels the
        // order.
        DialogPlus.newDialog(this).setContentHolder(new ListHolder())
                .setCancelable(true)
                .setExpanded(false)
                .setHeader(R.layout.hh_detail_cancel_header)
                .setAdapter(new HHCancelDialogAdapter(this))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(this::onCancelItemClick).create().show();
    }

    public final void showRefuseDialog() {
        // Position 0 invites and 1 opens the Reject reply, as handled in onRefuseItemClick.
        HHBottomSheetAdapter adapter = new HHBottomSheetAdapter(this, getResources().getStringArray(R.array.hh_detail_refuse));
        DialogPlus.newDialog(this).setContentHolder(new ListHolder())
                .setCancelable(true)
                .setExpanded(false)
                .setHeader(R.layout.hh_detail_refuse_header)
                .setAdapter(adapter)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener(this::onRefuseItemClick).create().show();
    }

    private String[] getCameraPermissions() {

        String[] arr;

        // On API 33 (TIRAMISU) and above only CAMERA is requested. Below that, storage read and
        // write are requested as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arr = new String[]{
                    Manifest.permission.CAMERA
            };
        } else {
            arr = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE

            };
        }

        return arr;
    }

    private String[] getStoragePermissions() {

        String[] arr;

        // API 33 and above use the granular media read permissions for images and video, while
        // older versions use external storage read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arr = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
            };
        } else {
            arr = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        return arr;
    }

    private String[] getVideoPermissions() {

        String[] arr;

        // CAMERA and RECORD_AUDIO on every version. Below API 33, external storage write is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arr = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            };
        } else {
            arr = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }


        return arr;
    }

    private boolean hasPermissions(String[] permissions) {
        // Returns false at the first permission not granted. An empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    private void registerPermissionLaunchers() {
        // Each launcher requests several permissions and reports a map of permission name to grant
        // result to its handler.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onCameraPermissionResult);
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onStoragePermissionResult);
        videoPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onVideoPermissionResult);
    }

    private void onCameraPermissionResult(Map<String, Boolean> maps) {
        // Checks the same list that was requested. A key missing from the result map counts as
        // denied through getOrDefault(false), and the first denial shows an alert and stops.
        for (String key : getCameraPermissions()) {
            if (Boolean.FALSE.equals(maps.getOrDefault(key, false))) {
                HHAppUtils.Permission.alert(this, R.string.hh_permission_camera);
                return;
            }
        }
        takePhoto();
    }

    private void onStoragePermissionResult(Map<String, Boolean> maps) {
        // Uses the same check. The picker opens only when every storage permission was granted.
        for (String key : getStoragePermissions()) {
            if (Boolean.FALSE.equals(maps.getOrDefault(key, false))) {
                HHAppUtils.Permission.alert(this, R.string.hh_permission_read_storage);
                return;
            }
        }
        PhotoPicker.forImageAndVideo(HHConsultationDetailAct.this);
    }

    private void onVideoPermissionResult(Map<String, Boolean> maps) {
        // A video permission denial shows the camera permission message, and takeVideo runs only
        // when all permissions were granted.
        for (String key : getVideoPermissions()) {
            if (Boolean.FALSE.equals(maps.getOrDefault(key, false))) {
                HHAppUtils.Permission.alert(this, R.string.hh_permission_camera);
                return;
            }
        }
        takeVideo();
    }

    /**
     * Empty here; subclasses may override it.
     */
    public void onViewClick(int viewId) {
    }
}
