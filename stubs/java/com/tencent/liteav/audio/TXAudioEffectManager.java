/*
 * Stand-in for TXAudioEffectManager of the Tencent LiteAV SDK: background music by id. No sound is
 * played on the host; the manager keeps which music ids are playing.
 */
package com.tencent.liteav.audio;

import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager {
    private final Map<Integer, AudioMusicParam> playing = new HashMap<>();

    public static class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    /** Starts (or restarts) the music under its id; a missing path starts nothing. */
    public synchronized boolean startPlayMusic(AudioMusicParam param) {
        if (param == null || param.path == null || param.path.isEmpty()) return false;
        playing.put(param.id, param);
        return true;
    }

    /** Whether the music under this id is playing (the stand-in's view of the speaker). */
    public synchronized boolean isPlaying(int id) {
        return playing.containsKey(id);
    }

    public synchronized void stopPlayMusic(int id) {
        playing.remove(id);
    }
}
