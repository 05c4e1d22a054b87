/*
 * Full-screen recording panel with a time label, a play/stop toggle, a circular progress ring and
 * cancel/send buttons, whose taps go to an OnRecordViewListener. The owner sets its look through
 * state calls. reset puts it in recording mode with an animated wave beside the time. stopRecord
 * switches to review mode with the controls and ring shown. playing, pausePlay, playFinish and
 * updateProgress follow playback, while noAuto and hiddenInitView show and hide a
 * keyboard-triggered start view.
 */
package pacs.app.galmenix.com.media.voice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.nineoldandroids.animation.ObjectAnimator;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhRecordViewBinding;
import pacs.app.galmenix.com.message.widget.funcView.HHKeyboardRecordView;
import pacs.app.galmenix.com.message.widget.funcView.OnKeyBoardRecordListener;

public class HHRecordView extends FrameLayout {

    public View layout;

    public ImageView playIcon;

    public TextView timeText;

    public DonutProgress progressView;

    public View hintView;

    public View bgView;

    public HHKeyboardRecordView keyboardView;

    /**
     * Must be set before the send or control buttons are tapped, because those paths call it
     * without a null check.
     */
    public OnRecordViewListener listener;

    public HHVoiceWave wave;

    public HHRecordView(Context context){
        super(context);
        initViews();
    }

    public HHRecordView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        initViews();
    }

    public final void initViews(){
        // Inflated with attach set to true, so the layout's views become children of this
        // FrameLayout.
        final HhRecordViewBinding binding = HhRecordViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        layout = binding.controlLayout;
        playIcon = binding.stopOrPlay;
        timeText = binding.timeText;
        progressView = binding.donutProgress;
        hintView = binding.notifyText;
        bgView = binding.background;
        keyboardView = binding.initView;

        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.stopOrPlay.setOnClickListener(this::onControlButtonClick);
        binding.sendButton.setOnClickListener(this::onSendButtonClick);
        // With a maximum of 100, values passed to updateProgress are percentages from 0 to 100.
        progressView.setMax(100);

        initWave();
        bgView.setOnClickListener(this::onBgClick);
    }

    public final void initWave(){
        // The drawable is built once and reused. Later calls only reattach and restart it.
        if (wave == null) {
            wave = new HHVoiceWave();
            // Compound drawables need explicit bounds to be drawn, so this sets each wave to 100
            // by 100.
            wave.setBounds(0, 0, 100, 100);
            wave.setColor(ContextCompat.getColor(getContext(), R.color.hh_blue));
        }

        // The same drawable instance is placed both left and right of the time.
        timeText.setCompoundDrawables(wave, null, wave, null);
        wave.start();
    }

    public final void onCancelClick(View v){
        cancelRecord();
    }

    public final void onControlButtonClick(View v){
        handleControlClick();
    }

    public final void onSendButtonClick(View v){
        sendRecord();
    }

    public final void onBgClick(View v){
        if(listener != null){
            listener.onBgClick();
        }
    }

    public void sendRecord(){
        listener.onSend();
    }

    public void handleControlClick() {
        listener.onControlClick();
    }

    public void cancelRecord(){
        if(listener != null){
            listener.onCancel();
        }

        // The wave stops even when no listener is set.
        if(wave != null) wave.stop();
    }

    public void pausePlay(){
        playIcon.setImageResource(R.drawable.hh_record_play);
    }

    public void updateRecordTime(String time){
        timeText.setText(time);
    }

    public void playing(){
        playIcon.setImageResource(R.drawable.hh_record_stop);
    }

    public void playFinish(){
        pausePlay();
        updateProgress(0);
    }

    public void updateProgress(int progress){
        progressView.setProgress(progress);
    }

    public void stopRecord(){
        layout.setVisibility(View.VISIBLE);
        playIcon.setImageResource(R.drawable.hh_record_play);
        progressView.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        if(wave != null) wave.stop();
        // Removing the drawables hides the wave. reset calls initWave to put it back.
        timeText.setCompoundDrawables(null, null, null, null);
    }

    public void reset(){
        updateRecordTime("0:00");
        layout.setVisibility(View.GONE);
        // The stop icon stands for recording in progress. stopRecord and pausePlay switch it to
        // play.
        playIcon.setImageResource(R.drawable.hh_record_stop);
        progressView.setVisibility(View.GONE);
        updateProgress(0);
        hintView.setVisibility(View.VISIBLE);

        initWave();
    }

    public void showBg(){
        // Fades the background from transparent to opaque over one second, once.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bgView,"alpha",0f,1.0f);
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setRepeatCount(0);
        animator.start();
    }

    public void hiddenInitView() {
        keyboardView.setVisibility(View.GONE);
    }

    public void noAuto(OnKeyBoardRecordListener keyboardListener) {
        keyboardView.setVisibility(View.VISIBLE);
        // Assigned straight to the keyboard view's field, replacing any earlier listener.
        keyboardView.recordListener = keyboardListener;
    }
}
