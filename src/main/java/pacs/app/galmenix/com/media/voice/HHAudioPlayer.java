/*
 * Plays one local audio file at a time through a MediaPlayer on the ring stream and reports its
 * progress to one HHAudioListener. play stops any earlier playback, sends cancel to the old
 * listener, prepares the new file synchronously, starts it and starts a 100 ms daemon timer. Each
 * tick, on the timer thread, posts reportProgress to the Handler created in the constructor, which
 * passes on the position and a percentage. On natural completion the player is stopped, a bundled
 * end tone plays, and the listener gets finish and is then dropped.
 */
package pacs.app.galmenix.com.media.voice;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import pacs.app.galmenix.com.R;

public class HHAudioPlayer {
    private static HHAudioPlayer instance;

    /**
     * The context is used only by the first call, which builds the instance; later calls return
     * that instance and ignore their argument.
     */
    public static HHAudioPlayer getInstance(Context ctx) {
        synchronized (HHAudioPlayer.class) {
            if (instance == null) {
                instance = new HHAudioPlayer(ctx);
            }
        }
        return instance;
    }

    public interface HHAudioListener {
        void progress(int duration, int pr);

        void cancel();

        void finish();
    }

    private MediaPlayer player;
    private MediaPlayer endSoundPlayer;
    private Timer progressTimer;
    private HHAudioListener listener;

    private String playingPath;

    private final Handler handler;

    //region 构造方法
    public HHAudioPlayer(Context ctx) {
        // Done once, at construction: the audio mode is set to normal and output is routed to the
        // speakerphone.
        configureAudio(ctx);
        loadEndSound(ctx);
        // A Handler built without a looper binds to the constructing thread's looper, so progress
        // callbacks run on that thread.
        this.handler = new Handler();
    }

    public void clear() {
        this.listener = null;
    }
    //endregion


    /**
     * 释放计时器
     */
    private void cancelTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * 停止播放，并播放提示
     */
    private void stopAndPlayEnd() {
        stop();
        playEndSound();
    }

    //声音设备
    private void configureAudio(Context ctx) {
        AudioManager audioMgr = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        audioMgr.setMode(AudioManager.MODE_NORMAL);
        audioMgr.setSpeakerphoneOn(true);

    }

    /**
     * 获取录音时长
     *
     * @param path 路径
     * @return 时长。秒
     */
    public String getAudioTime(String path) {
        // A separate player is used so the playing one is untouched; the finally block releases it
        // whether or not preparing succeeds.
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        String time = "";
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();

            // Milliseconds become seconds with one decimal, for example 1500 ms gives "1.5″"; any
            // failure leaves the empty string.
            time = String.format("%.1f″", (duration * 1.0 / 1000));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        return time;
    }

    /**
     * 加载停止播放提示
     *
     * @param ctx 上下文
     */
    private void loadEndSound(Context ctx) {
        if (endSoundPlayer == null) {
            endSoundPlayer = new MediaPlayer();
            endSoundPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            AssetFileDescriptor fd = ctx.getResources().openRawResourceFd(R.raw.playend);
            try {
                endSoundPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // Rewinding on completion lets the next playEndSound play the tone from its
                // beginning.
                endSoundPlayer.setOnCompletionListener(mp -> rewindEndSound(mp));
                fd.close();
                endSoundPlayer.prepare();
            } catch (IOException e) {
                // An unreadable tone leaves endSoundPlayer null, which playEndSound checks, so
                // playback still works without the tone.
                endSoundPlayer = null;
            }
        }
    }

    //播放状态
    private boolean isMainPlaying() {
        return player != null && player.isPlaying();
    }

    //重置播放提示
    private void rewindEndSound(MediaPlayer mp) {
        endSoundPlayer.seekTo(0);
    }

    //播放结束
    private void onMainCompletion(MediaPlayer mp) {
        stopAndPlayEnd();
        if (listener != null) {
            listener.finish();
            // Clearing the listener after finish keeps a later play or stop from calling it again.
            listener = null;
        }
    }

    //计算结果
    private void reportProgress() {
        if (isMainPlaying()) {
            int position = player.getCurrentPosition();
            // With a duration of 8000 ms and a position of 2000 ms, the listener gets
            // progress(2000, 25); a non-positive duration reports nothing, which avoids dividing
            // by zero.
            if (player.getDuration() > 0 && listener != null) {
                listener.progress(position, position * 100 / player.getDuration());
            }
        }
    }


    private void startProgressTimer() {
        cancelTimer();
        progressTimer = new Timer(true);
        TimerTask progressTask = new TimerTask() {
            @Override
            public void run() {
                dispatchProgress();
            }
        };
        // The first tick fires at once, then every 100 ms; the daemon flag keeps the timer thread
        // from holding the process alive.
        progressTimer.schedule(progressTask, 0, 100);
    }

    private void playEndSound() {
        if (endSoundPlayer != null) endSoundPlayer.start();
    }

    private synchronized void dispatchProgress() {
        if (listener != null) {
            // Checked on the timer thread to avoid posting needless work; reportProgress checks
            // playback again on the handler thread because playback may have stopped in between.
            if (isMainPlaying()) {
                handler.post(() -> reportProgress());
            }
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
        // The timer is cancelled even when there is no player, so nothing is reported while
        // paused; resume starts a fresh timer.
        cancelTimer();
    }

    public boolean play(String path, HHAudioListener listener) {
        // The previous listener is cancelled and cleared before stop, so stop does not call cancel
        // on it a second time.
        if (this.listener != null) {
            this.listener.cancel();
            this.listener = null;
        }
        stop();
        this.playingPath = path;
        this.listener = listener;
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_RING);
        try {
            player.setDataSource(path);
            player.prepare();
            player.setOnCompletionListener(mp -> onMainCompletion(mp));
            player.start();
            startProgressTimer();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the player is released and cleared, so playing and resume treat it as
            // absent, and false is returned.
            player.release();
            player = null;
        }
        return false;
    }

    public boolean playing(String path) {
        // True only when the path equals the one last passed to play and that player is still
        // playing.
        return player != null && TextUtils.equals(path, playingPath) ? player.isPlaying() : false;
    }

    public boolean resume() {
        if (player != null) {
            player.start();
            startProgressTimer();
            return true;
        }
        return false;
    }

    public synchronized void stop() {
        cancelTimer();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            // The listener is notified but not cleared here; play and onMainCompletion clear it.
            if (listener != null) listener.cancel();
        }
    }

}
