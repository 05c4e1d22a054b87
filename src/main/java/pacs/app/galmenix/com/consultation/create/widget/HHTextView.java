/*
 * Shows the free-text section of the consultation form with an optional voice note. The
 * constructor reads the content area's minimum height from the hh_text attributes, and tapping
 * that area opens the keyboard on the edit field. A recording runs through checkRecordPermission,
 * then startRecording, then a lazily built HHRecordWindow, then onFinish, which shows the clip and
 * stores its path. The voice model drives onFail and onSuccess once bindViewModel sets this view
 * as its listener. The view's context must be an Activity for the permission request cast.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.consultation.create.viewModel.HHTextViewModel;
import pacs.app.galmenix.com.consultation.create.viewModel.HHVoiceListener;
import pacs.app.galmenix.com.databinding.HhCreateTextInfoBinding;
import pacs.app.galmenix.com.media.voice.widget.HHRecordWindow;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHTextView extends FrameLayout implements HHRecordWindow.OnRecordComplete, HHVoiceListener {

    public HhCreateTextInfoBinding binding;
    public HHTextViewModel viewModel;
    public HHRecordWindow recordWindow;
    public float minHeight;

    public HHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.hh_text);
        // first attribute of hh_text: minimum height of the text area
        minHeight = array.getDimension(0,
                context.getResources().getDimension(R.dimen.hh_text_min_height));
        // With no attribute set, the hh_text_min_height dimension is used, and recycling returns
        // the TypedArray to the shared pool after the value is copied out.
        array.recycle();
        // This must follow the attribute read, because initView applies minHeight to the content
        // layout, which would otherwise get 0.
        initView(context);
    }

    private HHRecordWindow getRecordWindow() {
        if (recordWindow == null) {
            recordWindow = new HHRecordWindow(getContext());
            recordWindow.completeListener = this;
        }
        return recordWindow;
    }

    private void clearVoice() {
        binding.voiceLayout.voiceContainer.setVisibility(View.GONE);
        viewModel.getVoice().delVoicePath();
    }

    private void startRecording() {
        if (HHAppUtils.Permission.audio(getContext())) {
            getRecordWindow().show(this,false);
        }
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_text_info, this, false);
        addView(binding.getRoot());

        binding.contentLayout.setMinimumHeight((int) minHeight);
        // A tap anywhere in the content area, not only on the edit field, raises the keyboard for
        // contentEdit.
        binding.contentLayout.setOnClickListener(this::onEditClick);
        binding.voiceLayout.voiceView.setLeftBlue();
        binding.recordLayout.recordButton.setOnClickListener(this::onRecordClick);
        binding.voiceLayout.deleteButton.setOnClickListener(this::onDeleteClick);
    }

    private void onEditClick(View view) {
        HHCommonUI.openSoftKeyboard(binding.contentEdit);
    }

    private void onRecordClick(View view) {
        checkRecordPermission();
    }

    public void bindViewModel(HHTextViewModel viewModel) {
        this.viewModel = viewModel;
        binding.setTextViewModel(viewModel);
        // The record button is hidden in both branches, so with this layout recording starts from
        // removeVoice or an outside call to checkRecordPermission. A stored voice path is replayed
        // through onFinish so the clip row reappears, and the listener set after it lets the voice
        // model report upload failure or success to this view.
        if (this.viewModel != null) {
            binding.recordLayout.recordButton.setVisibility(GONE);
            if (this.viewModel.haveVoicePath()) {
                onFinish(this.viewModel.getVoice().getmVoicePath());
            }
            this.viewModel.getVoice().listener = this;
        } else {
            binding.recordLayout.recordButton.setVisibility(GONE);
        }
    }

    public final void onDeleteClick(View view) {
        removeVoice();
    }

    public final void reuploadVoice(){
        viewModel.getVoice().reUpload();
    }

    public void removeVoice() {
        clearVoice();
        // Deleting clears the clip and at once asks to record a new one.
        checkRecordPermission();
    }

    public void checkRecordPermission() {
        HHCommonUI.closeSoftKeyboard(getContext());
        // If RECORD_AUDIO is granted, recording starts here. Otherwise the request uses code 1005,
        // and its result reaches the hosting Activity, not this view.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        } else ActivityCompat.requestPermissions((Activity) getContext(),
                new String[]{Manifest.permission.RECORD_AUDIO}, 1005);
    }

    @Override
    public void onFail() {
        binding.voiceLayout.voiceView.error();
        // The voice view's error callback is routed to reUpload on the voice model.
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
        // With no bound model, only the voice row is updated and the path is not stored.
        if (viewModel != null)
            viewModel.getVoice().addVoicePath(path);
    }
}
