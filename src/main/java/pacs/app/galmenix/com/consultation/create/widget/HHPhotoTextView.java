/*
 * Shows the photo section with a voice note. bindViewModel passes thumbnails and demo images to
 * the child views and restores any saved voice clip, while the record and delete buttons start a
 * recording. A recording runs through checkRecordPermission, then startRecording, then a lazily
 * built HHRecordWindow. When the window completes it calls onFinish, which shows the clip and
 * stores its path in the view model. The voice model reports through onFail and onSuccess once
 * bindViewModel makes this view its listener. The view's context must be an Activity, because the
 * permission request casts it.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoTextViewModel;
import pacs.app.galmenix.com.consultation.create.viewModel.HHVoiceListener;
import pacs.app.galmenix.com.databinding.HhCreatePhotoTextBinding;
import pacs.app.galmenix.com.media.voice.widget.HHRecordWindow;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHPhotoTextView extends FrameLayout implements HHRecordWindow.OnRecordComplete, HHVoiceListener {

    public HhCreatePhotoTextBinding binding;
    public HHPhotoTextViewModel viewModel;
    public HHRecordWindow recordWindow;


    public HHPhotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void bindViewModel(HHPhotoTextViewModel viewModel) {
        this.viewModel = viewModel;
        binding.setViewModel(viewModel);
        binding.thumbnailView.bindViewModel(this.viewModel.thumbnails);
        if (viewModel.haveDemo()) {
            binding.demoView.bindViewModel(viewModel.demos);
        } else binding.demoView.setVisibility(GONE);
        if (this.viewModel.haveVoicePath()) {
            // A clip saved earlier is replayed through onFinish so the voice row shows again after
            // rebinding, and the same path is handed back to addVoicePath.
            onFinish(this.viewModel.getVoice().getmVoicePath());
        }
        this.viewModel.getVoice().listener = this;
    }

    public final HHRecordWindow getRecordWindow() {
        // The window is built on first use and kept, with this view as its completion listener, so
        // repeated recordings share one window.
        if (recordWindow == null) {
            recordWindow = new HHRecordWindow(getContext());
            recordWindow.completeListener = this;
        }
        return recordWindow;
    }

    public final void clearVoice() {
        binding.voiceLayout.voiceContainer.setVisibility(View.GONE);
        viewModel.getVoice().delVoicePath();
    }

    public final void startRecording() {
        if (HHAppUtils.Permission.audio(getContext())) {
            getRecordWindow().show(this,false);
        }
    }

    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_photo_text, this, false);
        addView(binding.getRoot());
        binding.voiceLayout.voiceView.setLeftBlue();
        binding.recordLayout.recordButton.setOnClickListener(this::onRecordClick);
        binding.voiceLayout.deleteButton.setOnClickListener(this::onDeleteClick);
    }

    public final void onRecordClick(View view) {
        checkRecordPermission();
    }

    public final void onDeleteClick(View view) {
        removeVoice();
    }

    public final void reuploadVoice(){
        viewModel.getVoice().reUpload();
    }

    public void removeVoice() {
        clearVoice();
        // Deleting clears the clip and at once starts a new recording, so delete works as
        // re-record.
        checkRecordPermission();
    }

    public void checkRecordPermission() {
        HHCommonUI.closeSoftKeyboard(getContext());
        // With RECORD_AUDIO already granted, recording starts now. Otherwise the system request
        // uses code 1006, and its result is delivered to the hosting Activity, not to this view.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        } else ActivityCompat.requestPermissions((Activity) getContext(),
                new String[]{Manifest.permission.RECORD_AUDIO}, 1006);
    }

    @Override
    public void onFail() {
        binding.voiceLayout.voiceView.error();
        // The voice view's error callback then asks the voice model to upload again.
        binding.voiceLayout.voiceView.errorListener = this::reuploadVoice;
    }

    @Override
    public void onSuccess() {
        binding.voiceLayout.voiceView.hiddenError();
    }

    @Override
    public void onFinish(String path) {
        binding.voiceLayout.voiceContainer.setVisibility(View.VISIBLE);
        binding.voiceLayout.voiceView.loadVoiceUrl(path);
        if (viewModel != null)
            viewModel.getVoice().addVoicePath(path);
    }
}
