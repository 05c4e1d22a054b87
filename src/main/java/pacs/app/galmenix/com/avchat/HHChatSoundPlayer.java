package pacs.app.galmenix.com.avchat;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import com.orhanobut.logger.Logger;

/**
 * The call screen's own sounds (the hang-up tone), played on the voice-call stream. One player per
 * process; stop() ends whatever it is playing, so other call sounds don't overlap it.
 */
public class HHChatSoundPlayer {
    /** How long the hang-up tone sounds. */
    public static final int HANG_UP_TONE_MS = 600;

    private static HHChatSoundPlayer instance;

    private ToneGenerator toneGenerator;

    private HHChatSoundPlayer() {
    }

    public static synchronized HHChatSoundPlayer instance(Context context) {
        if (instance == null) {
            instance = new HHChatSoundPlayer();
        }
        return instance;
    }

    /** Plays the hang-up tone once, replacing anything still playing. */
    public synchronized void playHandUp() {
        stop();
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME / 2);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_PROMPT, HANG_UP_TONE_MS);
        } catch (RuntimeException e) {
            // No audio device for tones: the call still ends, silently.
            Logger.e("playHandUp error:" + e.getMessage());
            toneGenerator = null;
        }
    }

    public synchronized void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
