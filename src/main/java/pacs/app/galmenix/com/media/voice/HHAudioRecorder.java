/*
 * Records microphone audio to an AMR-NB file and plays a bundled prompt tone when a recording
 * ends. start releases any earlier recorder, prepares and starts a new one at the given path, and
 * starts a 500 ms daemon timer whose ticks are posted to the Handler created in the constructor.
 * Each tick reports the elapsed time and stops the recording at 300000 ms. stopRecord, reached
 * from a tick or from onControlClick, stops the timer, releases the recorder, plays the tone and
 * reports onComplete. The recorder, timer and duration are shared between the caller's thread and
 * the handler's thread, under locks on the class and on the instance.
 */
package pacs.app.galmenix.com.media.voice;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import pacs.app.galmenix.com.R;

public class HHAudioRecorder {
    public interface OnAudioRecorderListener {

        void onRecording(long time);

        void onComplete();

        void onUpdateMic(double size);

        void onError(String error);
    }

    private MediaRecorder recorder;
    private Timer timer;
    private long duration;
    private OnAudioRecorderListener listener;
    private MediaPlayer recordSoundPlayer;

    private String voicePath;
    private final Handler handler;

    private static HHAudioRecorder instance;

    /**
     * Only the first call's context is used to build the shared instance; later calls return it
     * unchanged.
     */
    public static HHAudioRecorder createRecorder(Context ctx) {
        synchronized (HHAudioRecorder.class) {
            if (instance == null) {
                instance = new HHAudioRecorder(ctx);
            }
        }
        return instance;
    }


    public HHAudioRecorder(Context ctx) {
        //释放录音机和计时器
        cancel(false);
        //装载录音提示
        initRecordSound(ctx);
        // Bound to the constructing thread's looper, so recording ticks and listener callbacks run
        // on that thread.
        this.handler = new Handler();
    }

    public void clear() {
        this.listener = null;
    }

    /**
     * 删除录音文件
     */
    private void deleteVoiceFile() {
        if (voicePath != null) {
            File file = new File(voicePath);
            // Removes the file at the path last passed to start, if that file exists.
            if (file.exists()) file.delete();
        }
    }

    /**
     * 释放计时器
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 加载录音提示
     *
     * @param ctx 上下文
     */
    private void initRecordSound(Context ctx) {
        if (recordSoundPlayer == null) {
            recordSoundPlayer = new MediaPlayer();
            recordSoundPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            AssetFileDescriptor fd = ctx.getResources().openRawResourceFd(R.raw.record);
            try {
                recordSoundPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // Rewinding after each playback lets the next playRecordSound play the tone from
                // its start.
                recordSoundPlayer.setOnCompletionListener(mp -> rewindRecordSound(mp));
                fd.close();
                recordSoundPlayer.prepare();
            } catch (IOException e) {
                // Without the tone, recordSoundPlayer stays null and playRecordSound skips it.
                recordSoundPlayer = null;
            }
        }
    }

    /**
     * 构建录音机
     *
     * @return 录音机
     */
    private MediaRecorder createMediaRecorder() {
        MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        return mediaRecorder;
    }

    public synchronized void cancel(boolean delete) {
        releaseRecorder();
        // The recorder is released before the file is deleted, so it is no longer writing to the
        // file when the file is removed.
        if (delete) deleteVoiceFile();
        cancelTimer();
    }

    /**
     * 获取录音文件路径
     *
     * @return 录音文件路径
     */
    public String getVoicePath() {
        return this.voicePath;
    }

    //重置录音提示
    private void rewindRecordSound(MediaPlayer mp) {
        recordSoundPlayer.seekTo(0);
    }

    //录音计时
    private void onRecordingTick() {
        synchronized (HHAudioRecorder.class) {
            // Ticks still queued on the handler after the recorder is released do nothing.
            if (recorder != null) {
                if (this.listener != null) {
                    // The value is reported before it grows, so ticks report 0, 500, 1000 and so
                    // on; the tick that raises it from 299500 to 300000 stops the recording, which
                    // makes 299500 the last value reported.
                    listener.onRecording(duration);
                }
                duration += 500;
                if (duration >= 300000) {//超过5分钟
                    stopRecord();
                }
            }//end recorder != null
        }//end lock
    }

    private void playRecordSound() {
        if (recordSoundPlayer != null) {
            recordSoundPlayer.start();
        }
    }

    private void releaseRecorder() {
        synchronized (HHAudioRecorder.class) {
            try {
                if (recorder != null) {
                    recorder.stop();
                }
            } catch (Exception e) {
                // Failures from stop are logged and not rethrown; the recorder is still released.
                Logger.e(e.toString());
            } finally {
                // Release happens in finally, so the recorder is freed and cleared even when stop
                // throws.
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
            }
        }
    }


    private void startDurationTimer() {
        cancelTimer();
        this.timer = new Timer(true);
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // The timer thread only posts; the tick itself runs on the handler's thread.
                handler.post(() -> onRecordingTick());
            }
        };
        // The first tick fires at once, then every 500 ms, matching the 500 added to duration per
        // tick.
        timer.schedule(task, 0, 500);
    }

    public boolean onControlClick() {
        synchronized (this) {
            // A null timer means no recording is running, and true tells the caller to start one;
            // otherwise the current recording is stopped and false is returned.
            if (timer == null) {
                return true;
            } else {
                stopRecord();
                return false;
            }
        }
    }

    public synchronized void start(String path, OnAudioRecorderListener listener) {
        // Any earlier recording is released without deleting its file.
        cancel(false);
        this.listener = listener;
        duration = 0;
        try {
            recorder = createMediaRecorder();
            recorder.setOutputFile(path);
            recorder.prepare();// 准备录制
            recorder.start();// 开始录制
            startDurationTimer();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure no timer is started, so onControlClick still reports the recorder as
            // idle.
            if (this.listener != null) listener.onError(e.toString());
        }
        // The path is stored whether or not recording started, so getVoicePath and cancel(true)
        // refer to it afterwards.
        this.voicePath = path;
    }


    public synchronized void stopRecord() {
        // A second stopRecord for the same recording, from a tick or a click, returns here, so the
        // tone and onComplete happen only once.
        if(recorder == null) return;
        cancelTimer();
        releaseRecorder();
        playRecordSound();
        if (listener != null) listener.onComplete();
    }
}
