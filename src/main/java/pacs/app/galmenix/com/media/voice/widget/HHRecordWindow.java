/*
 * Full-screen popup that hosts an HHRecordView and links its buttons to HHAudioRecorder and
 * HHAudioPlayer. show resets the view and shows it at the bottom of the parent. Recording then
 * starts after a short delay, or when the keyboard start view reports onStart. Cancel discards the
 * recording through the recorder. Send stops playback and passes the recorded file path to
 * OnRecordComplete. Dismissing stops playback, puts the view in review mode and clears both the
 * player and the recorder.
 */
package pacs.app.galmenix.com.media.voice.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.galmenix.com.hhsdk.utils.HHDateUtils;

import com.orhanobut.logger.Logger;

import pacs.app.galmenix.com.media.voice.HHAudioPlayer;
import pacs.app.galmenix.com.media.voice.HHAudioRecorder;
import pacs.app.galmenix.com.media.voice.cache.HHVoiceCache;
import pacs.app.galmenix.com.message.widget.funcView.OnKeyBoardRecordListener;

public class HHRecordWindow extends PopupWindow {

    public final Context context;
    public HHRecordView recordView;
    public OnRecordComplete completeListener;

    public HHRecordWindow(Context context) {
        super(context);
        this.context = context;
        initWindow(context);
    }

    public final void initWindow(Context context){
        recordView = new HHRecordView(context);
        recordView.listener = new OnRecordViewListener() {
            @Override
            public void onControlClick() {
                final HHAudioRecorder recorder = HHAudioRecorder.createRecorder(context);
                // True means the recorder is not recording after handling the tap, so the button
                // acts on playback. False leads to stopRecord, which shows the review controls.
                boolean notRecording = recorder.onControlClick();
                if(notRecording){
                    String voicePath = HHAudioRecorder.createRecorder(context).getVoicePath();
                    HHAudioPlayer player = HHAudioPlayer.getInstance(context);
                    // A tap while this file plays pauses it and shows the play icon.
                    if(player.playing(voicePath)){
                        player.pause();
                        recordView.pausePlay();
                        return;
                    }
                    // If nothing can be resumed, playback starts fresh with a listener that drives
                    // the ring and time text. Either way the stop icon is shown.
                    boolean resume = player.resume();
                    if(!resume){
                        player.play(voicePath, new HHAudioPlayer.HHAudioListener() {
                            @Override
                            public void progress(int position, int percent) {
                                recordView.updateProgress(percent);
                                // position is shown in the time text, so during playback the timer
                                // shows playback position rather than recorded length.
                                recordView.updateRecordTime(HHDateUtils.formatTimeFromLong(position));
                            }

                            @Override
                            public void finish() {
                                recordView.playFinish();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                    recordView.playing();
                }else{
                    recordView.stopRecord();
                }
            }

            @Override
            public void onCancel() {
                HHAudioRecorder.createRecorder(context).cancel(true);
                HHAudioPlayer.getInstance(context).stop();

                // The overridden dismiss also clears the player and recorder.
                dismiss();
            }

            @Override
            public void onSend() {
                HHAudioPlayer.getInstance(context).stop();

                // Playback stops and the window closes before the recorded path goes to
                // completeListener, if one is set.
                dismiss();
                if(completeListener != null){
                    HHAudioRecorder recorder = HHAudioRecorder.createRecorder(context);
                    completeListener.onFinish(recorder.getVoicePath());
                }
            }

            @Override
            public void onBgClick() {
            }
        };
        recordView.setFocusable(true);
        recordView.setFocusableInTouchMode(true);
        setContentView(recordView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Outside touches are off by default. show turns them on when recording is not automatic.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // onWindowDismissed runs after each dismissal and resets the view to review mode.
        setOnDismissListener(this::onWindowDismissed);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        HHAudioPlayer.getInstance(context).clear();
        HHAudioRecorder.createRecorder(context).clear();
    }

    public final void onWindowDismissed(){
        recordView.stopRecord();
        HHAudioPlayer.getInstance(context).stop();
    }

    public final void startRecording(){
        recordView.hiddenInitView();
        HHAudioRecorder.createRecorder(context)
                .start(HHVoiceCache.getRecordFile(context), new HHAudioRecorder.OnAudioRecorderListener() {
                    @Override
                    public void onUpdateMic(double db) {
                        Logger.e("onUpdateMic ---->" + db);
                    }

                    @Override
                    public void onComplete() {
                        recordView.stopRecord();
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onRecording(long time) {
                        recordView.updateRecordTime(HHDateUtils.formatTimeFromLong(time));
                    }
                });
    }

    public final void postStartRecording(){
        // Queued on the view's handler, so recording begins 100 ms later, after show has returned.
        recordView.postDelayed(this::startRecording, 100);
    }

    public void show(View parentView, boolean isAuto){
        // The flag is never set back to false here, so after one non-automatic show, outside
        // touches keep dismissing this window on later shows.
        if(!isAuto){
            setOutsideTouchable(true);
        }

        recordView.reset();
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        recordView.showBg();

        if(isAuto){
            postStartRecording();
        }else{
            recordView.noAuto(new OnKeyBoardRecordListener() {
                @Override
                public void onStart() {
                    // Recording starts when the keyboard view reports onStart. onStop does
                    // nothing.
                    HHRecordWindow.this.postStartRecording();
                }

                @Override
                public void onStop() {

                }
            });
        }
    }

    public interface OnRecordComplete{
        void onFinish(String path);
    }
}
