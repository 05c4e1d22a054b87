/*
 * Provides an abstract chat screen that connects a keyboard bar (text field, send button, voice
 * recorder and function panel) to abstract send hooks that subclasses implement. Photos from the
 * picker and shots from the camera return through onActivityResult, which passes their file paths
 * to sendMediaFiles. The screen registers itself as the message bind listener in onResume and
 * unregisters in onPause and onDestroy, so it only receives bound messages while in the
 * foreground. binding4 is inflated once by createBinding, and initView hands its views to the
 * inherited fields before the base setup and listener wiring run.
 */
package pacs.app.galmenix.com.consultation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.utils.HHFileUtils;

import com.galmenix.matisse.Matisse;
import com.picker.PhotoPicker;

import io.github.prirevex.annca.Annca;
import io.github.prirevex.annca.internal.configuration.AnncaConfiguration;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.consultation.constants.HHFuncIds;
import pacs.app.galmenix.com.consultation.reply.sender.HHMessageFactory;
import pacs.app.galmenix.com.databinding.ActivityHhconsulationDetailBinding;
import pacs.app.galmenix.com.media.voice.HHAudioPlayer;
import pacs.app.galmenix.com.message.HHMessageAdapter;
import pacs.app.galmenix.com.message.HHMessageBindActListener;
import pacs.app.galmenix.com.message.HHMessageUtils;
import pacs.app.galmenix.com.message.widget.funcView.HHFuncViewModel;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

import sj.keyboard.widget.FuncLayout;

public abstract class HHMessageAct extends HHRecyclerAct<HHMessageAdapter, HHDataController> implements HHMessageBindActListener {
    public HHMessageFactory messageFactory;

    public abstract void onSendSuccess();

    public abstract void sendText(String message);

    public abstract void sendVoice(String path);

    public abstract void sendMediaFiles(ArrayList<String> mPaths, boolean isTakePhoto);

    public abstract void onRefresh();

    public abstract void resetInputState();

    public abstract int getLastPosition();

    /**
     * Stays null until createBinding inflates it. initView, initListeners and the send and reset
     * paths all dereference it, so createBinding must have run before any of them.
     */
    public ActivityHhconsulationDetailBinding binding4;

    /**
     * Request code 368 is the same value that onActivityResult matches to recognise the camera
     * result.
     */
    private void launchCamera2() {
        AnncaConfiguration.Builder builder = new AnncaConfiguration.Builder(this, 368);
        builder.setMediaQuality(14);

        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // If camera permission is missing, an alert is shown and the method returns without
        // launching, so no result ever comes back for 368.
        if(cameraPermission != PackageManager.PERMISSION_GRANTED){
            HHAppUtils.Permission.alert(this, R.string.hh_permission_camera);
            return;
        }

        new Annca(builder.build()).launchCamera();
    }

    /**
     * Dispatches on the function id strings from HHFuncIds. Any other type matches no case and
     * does nothing.
     */
    public void onFuncSelected(HHFuncViewModel clickedView) {
        switch (clickedView.type) {
            case HHFuncIds.PHOTO:
                PhotoPicker.picker(this);
                break;

            case HHFuncIds.CAMER:
                launchCamera2();
                break;
        }
    }

    //输入框尺寸变化时滚动到底部
    public final void onEtChatSizeChanged(int w, int h, int oldw, int oldh) {
        // Uses the posted variant, so the scroll runs on a later message-loop turn rather than
        // inside the size-change callback.
        scrollToBottomDelayed();
    }

    //发送文本域onclick
    public final void onSendClick(View view) {
        // The field text is passed exactly as typed, including an empty string. Any filtering is
        // left to the subclass.
        sendText(binding4.keyboardBar.getEtChat().getText().toString());
    }

    public final void scrollToBottom() {
        // The target row comes from the subclass through getLastPosition.
        recyclerView.scrollToPosition(getLastPosition());
    }

    /**
     * Collapses the keyboard bar first, then lets the subclass clear its own input state.
     */
    public void resetChat() {
        binding4.keyboardBar.reset();
        resetInputState();
    }

    public void scrollToBottomDelayed() {
        // The 10 ms delay defers the scroll past the work already queued on the view's handler.
        recyclerView.postDelayed(() -> {
            scrollToBottom();
        }, 10);
    }

    @Override
    public void finish() {
        // Stops any voice message that is playing so it does not keep sounding after the screen
        // closes.
        HHAudioPlayer.getInstance(this).stop();
        super.finish();
    }

    private void initListeners() {
        binding4.keyboardBar.bindActivity(this);
        binding4.keyboardBar.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> {
            onEtChatSizeChanged(w, h, oldw, oldh);
        });

        //发送按钮
        binding4.keyboardBar.getBtnSend().setOnClickListener(v -> {
            onSendClick(v);
        });

        // When the function panel opens, the list scrolls to the last row so the newest messages
        // stay visible above the panel. Closing the panel does nothing.
        binding4.keyboardBar.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int i) {
                scrollToBottomDelayed();
            }

            @Override
            public void OnFuncClose() {

            }
        });

        // Dismissing the bar resets the subclass input state. A finished recording hands its file
        // path straight to sendVoice.
        binding4.keyboardBar.dismissListener = this::resetInputState;
        binding4.keyboardBar.recordCompleteListener = this::sendVoice;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, are ignored.
        if (resultCode == RESULT_OK) {
            //368: 拍摄返回, 10001: 相册选择返回
            switch (requestCode) {
                case 368:
                    // isTakePhoto is the negation of the "picker" extra. When the extra is absent
                    // it defaults to false, so the files are sent as taken photos.
                    boolean picker = data.getBooleanExtra("picker", false);
                    sendMediaFiles(data.getStringArrayListExtra("io.prirevex.annca.camera_video_file_path"), !picker);
                    break;
                case 10001:
                    // The chosen items are first copied through HHFileUtils.copyFiles, and the
                    // resulting paths are sent with isTakePhoto set to false.
                    ArrayList mPaths = new ArrayList<>(Matisse.obtainResult(data));
                    ArrayList<String> paths = new ArrayList<>(HHFileUtils.copyFiles(this, mPaths));
                    sendMediaFiles(paths, false);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HHMessageUtils.unRegister();
    }

    @Override
    public void onPause() {
        super.onPause();
        HHAudioPlayer.getInstance(this).stop();
        // Both onPause and onDestroy unregister, pairing with the registration in onResume.
        HHMessageUtils.unRegister();
    }

    @Override
    public void onResume() {
        super.onResume();
        HHMessageUtils.registeBindListener(this);
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates only on the first call. Later calls return the same binding, so views wired in
        // initView stay the ones on screen.
        if(binding4 == null){
            binding4 = ActivityHhconsulationDetailBinding.inflate(getLayoutInflater());
        }
        return binding4;
    }

    @Override
    public void initView(){
        // The inherited view fields are filled from binding4 before super.initView runs.
        toolbar = binding4.toolbarLayout.toolbar;
        refreshLayout = binding4.swipeLayout;
        recyclerView = binding4.recycler;
        contentLayout = binding4.view;
        progressLayout = binding4.status;
        super.initView();
        initListeners();
        // Any change in scroll state, including the start of a drag, collapses the keyboard bar
        // and resets input.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                binding4.keyboardBar.reset();
                resetInputState();
            }
        });
    }
}
