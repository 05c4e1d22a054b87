/*
 * Plays a looping ringtone through the TRTC audio effect manager while a call is waiting. start
 * and stop share the music id 100001, so stop halts the same track that start began. The stopped
 * flag keeps onBGMComplete from restarting the track after stop.
 */
package pacs.app.galmenix.com.avchat.trtc;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;

/**
 * 播放呼叫音
 */
public class CallingSound implements TRTCCloud.BGMNotify {
    private final Context context;
    private boolean stopped;

    public CallingSound(Context context) {
        this.context = context;
    }

    public void start() {
        try {
            stopped = false;
            TXAudioEffectManager.AudioMusicParam music = new TXAudioEffectManager.AudioMusicParam(100001, "https://cdn.example/video/001/calling.mp3");
            // Integer.MAX_VALUE loops keep the ring going until stop is called.
            music.loopCount = Integer.MAX_VALUE;
            TRTCCloud.sharedInstance(context).getAudioEffectManager().startPlayMusic(music);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void stop() {
        try {
            stopped = true;
            TRTCCloud.sharedInstance(context).getAudioEffectManager().stopPlayMusic(100001);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onBGMStart(int errCode) {
        Logger.e("start play sound");
    }

    @Override
    public void onBGMProgress(long progressMS, long durationMS) {

    }

    /**
     * When a track finishes and stop has not been called, playback starts again.
     */
    @Override
    public void onBGMComplete(int errCode) {
        if (stopped) return;
        start();
    }
}
