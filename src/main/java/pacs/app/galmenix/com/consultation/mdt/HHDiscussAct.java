/*
 * Shows the message thread of a discussion order and lets the user send text, voice and images to
 * it. initData2 reads the order id and tips from the intent, sets up a Discuss message factory and
 * the data controller, then reloads. Each refresh fetches the talk through the controller and, on
 * success, rebuilds HHDiscussViewModel from its data. The first load creates the adapter with a
 * footer and a trailing type 21 entry, and later loads submit the new list to it. Sent messages
 * are appended locally at once, and an MdtNewMessage event for the same order triggers a refresh;
 * the EventBus registration made in initView is undone in onDestroy.
 */
package pacs.app.galmenix.com.consultation.mdt;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHMessageAct;
import pacs.app.galmenix.com.consultation.event.HHCEventType;
import pacs.app.galmenix.com.consultation.event.HHConsulationEvent;
import pacs.app.galmenix.com.consultation.mdt.data.HHDiscussDataController;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;
import pacs.app.galmenix.com.consultation.reply.sender.HHMessageContent;
import pacs.app.galmenix.com.consultation.reply.sender.HHMessageFactory;
import pacs.app.galmenix.com.consultation.utils.HHConsulationUtils;
import pacs.app.galmenix.com.media.voice.HHAudioPlayer;
import pacs.app.galmenix.com.message.HHMessageAdapter;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.message.HHMessageUtils;

public class HHDiscussAct extends HHMessageAct {
    /**
     * Holds the fetched talk in mData, which loadMessages reads after each successful refresh.
     */
    public HHDiscussDataController dataController3;
    public String orderId;
    public HHDiscussViewModel viewModel;
    /**
     * Optional text from the intent; when it is non-empty, the view model puts it first as a
     * notice.
     */
    public String tips;

    /**
     * Image taps open a viewer and long presses on text copy it, both using the adapter position
     * as an index into the view model's messages.
     */
    public void bindItemListeners(HHMessageAdapter adapter) {
        adapter.addOnItemChildClickListener(R.id.h_chat_image, this::onImageClick);
        adapter.addOnItemChildLongClickListener(R.id.h_chat_text, this::onTextLongClick);
    }

    public final void onImageClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        viewModel.openImage(position);
        resetChat();
    }

    public final boolean onTextLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showCopyMenu(view, position);
        return true;
    }

    /**
     * A new view model is built on every successful load, so the positions used by openImage and
     * copyText refer to the latest list.
     */
    private void loadMessages() {
        viewModel = new HHDiscussViewModel(this, dataController3.mData, this.tips);
        if (isAdapterEmpty()) {
            initAdapterWithFooter();
            scrollToBottomDelayed();
        } else {
            // Later loads hand the adapter only the view model's messages, without the extra entry
            // added on the first load.
            adapter.submitList(viewModel.getMessages());
        }
    }

    private void initAdapterWithFooter() {
        // Copies the list so the trailing type 21 entry goes only to the adapter; since it is
        // last, the indexes of the real messages stay the same in both lists.
        ArrayList<HHMessageMultiEntity> message = new ArrayList<>(viewModel.getMessages());
        HHMessageMultiEntity emptyEntity = new HHMessageMultiEntity(21, null);
        message.add(emptyEntity);
        HHMessageAdapter adapter = new HHMessageAdapter(this, message);
        View footer = createFooterView();
        adapter.setFooterView(footer);
        // Taps on the empty body, the footer and images all call resetChat.
        adapter.bodyClickListener = this::onEmptyClick;
        bindItemListeners(adapter);
        setRecyclerAdapter(adapter);
    }

    private View createFooterView() {
        View v = LayoutInflater.from(this).inflate(R.layout.hh_empty_footer, (ViewGroup) recyclerView.getParent(), false);
        v.setOnClickListener(this::onFooterClick);
        return v;
    }

    public final void onFooterClick(View v) {
        resetChat();
    }

    public final void onEmptyClick(View v) {
        resetChat();
    }

    @Override
    public void onItemClick2(int position) {
    }

    @Override
    public int getLastPosition() {
        if (viewModel != null) {
            // Count of view model messages, including the tip notice; 0 before the first load.
            return viewModel.getMessageCount();
        }
        return 0;
    }

    @Override
    public void onRefresh() {
        this.dataController3.getMdtTalk(this::onMdtTalkResult);
    }

    public final void onMdtTalkResult(boolean success, String errMsg) {
        // Stops the refresh indicator whether the fetch succeeded or failed.
        refreshLayout.setRefreshing(false);
        if (success) {
            loadMessages();
        } else {
            showToast(errMsg);
        }
    }

    @Override
    public void resetInputState() {
    }

    @Override
    public void sendVoice(String path) {
        // Contents come from messageFactory, which initData2 bound to this order and the Discuss
        // type.
        HHMessageContent content = messageFactory.getMessageContent();
        content.setmSundUrl(path);
        addSentMessage(content);
    }

    @Override
    public void sendText(String body) {
        HHMessageContent content = messageFactory.getMessageContent();
        content.setmText(body);
        addSentMessage(content);
    }

    @Override
    public void sendMediaFiles(ArrayList paths, boolean fromCamera) {
        HHMessageContent content = messageFactory.getMessageContent();
        // Images are prepared asynchronously: the message is shown only from onSuccess, and
        // onError shows a toast instead.
        content.setImagePaths(paths, fromCamera, new HHMessageContent.OnMessageContent() {
            @Override
            public void onSuccess() {
                onContentSent(HHDiscussAct.this, content);
            }

            @Override
            public void onError(String msg) {
                onContentError(HHDiscussAct.this, msg);
            }

        });
    }

    public static void onContentSent(HHDiscussAct act, HHMessageContent content) {
        act.addSentMessage(content);
    }

    public static void onContentError(HHDiscussAct act, String errMsg) {
        act.showToast(errMsg);
    }

    /**
     * Shows the local copy at once, scrolls to it and re-enables editing.
     */
    private void addSentMessage(HHMessageContent content) {
        adapter.addLocalEntity(HHMessageUtils.convertEntity(content.creatLocalViewModel()));
        scrollToBottomDelayed();
        binding4.keyboardBar.resumeEdit();
    }

    @Override
    public HHDataController createDataController() {
        // Reads the id from the intent itself, the same extra that initData2 stores in orderId.
        String orderId = getIntent().getStringExtra("orderId");
        return new HHDiscussDataController(this, orderId);
    }

    @Override
    public void initView() {
        super.initView();
        binding4.menu.setVisibility(View.GONE);
        binding4.keyboardBar.hiddenKeyboard(View.VISIBLE);
        binding4.keyboardBar.updateFuncsItem(HHConsulationUtils.getCommonList(), (item) -> onFuncSelected(item));
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        orderId = getIntent().getStringExtra("orderId");
        messageFactory = new HHMessageFactory(this, orderId);
        messageFactory.updateMessageType(HHReplyType.Discuss);
        // The cast holds because createDataController returns an HHDiscussDataController.
        this.dataController3 = (HHDiscussDataController) this.createDataController();
        this.tips = getIntent().getStringExtra("tips");
        // Runs last, after the factory and controller exist.
        this.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(HHConsulationEvent event) {
        if (event.type == HHCEventType.MdtNewMessage) {
            // The event text carries an order id; events for other orders are ignored.
            onOrderUpdated(event.text);
        }
    }

    public final void onOrderUpdated(String orderId) {
        if (TextUtils.equals(orderId, this.orderId)) {
            this.onRefresh();
        }
    }

    @Override
    public void onSendSuccess() {
        EventBus.getDefault().post(new HHConsulationEvent(HHCEventType.DiscussSendSuccess, 0));
    }

    @Override
    public void finish() {
        // Every call to finish reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    public void showCopyMenu(View view, int position) {
        viewModel.copyText(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared audio player obtained through getInstance.
        HHAudioPlayer.getInstance(this).clear();
    }
}
