package pacs.app.galmenix.com.media;

import android.text.TextUtils;

import app.galmenix.com.hhsdk.net.HHRequestType;
import app.galmenix.com.hhsdk.net.HHUrl;

/**
 * Text fields of the consultation form may carry a voice note: the two travel as one string,
 * the text, then {@link #VOICE_MARK}, then the voice file (its storage key once uploaded).
 * Media files are local paths until uploaded, then storage keys or web addresses.
 */
public final class HHMediaUtils {
    public static final String VOICE_MARK = "#voice#";
    public static final String FILE_PATH = "/file/";

    private HHMediaUtils() {
    }

    /** The field value for a text and an optional voice file. */
    public static String convertTextVoice(String text, String voice) {
        String value = text == null ? "" : text;
        return TextUtils.isEmpty(voice) ? value : value + VOICE_MARK + voice;
    }

    /** Splits a field value into its text and voice file ("" when there is none). */
    public static HHTextVoice splitInfo(String info) {
        if (info == null) return new HHTextVoice("", "");
        int index = info.lastIndexOf(VOICE_MARK);
        if (index < 0) return new HHTextVoice(info, "");
        return new HHTextVoice(info.substring(0, index), info.substring(index + VOICE_MARK.length()));
    }

    /** The file is on the server already: a storage key or a web address, not a local path. */
    public static boolean haveInCloud(String path) {
        return !TextUtils.isEmpty(path) && !path.startsWith("/") && !path.startsWith("file:");
    }

    /** Where to play or show a file from: local paths and web addresses as they are, keys on the file host. */
    public static String mediaUrl(String path) {
        if (TextUtils.isEmpty(path)) return path;
        if (!haveInCloud(path) || path.startsWith("http")) return path;
        return HHUrl.getBaseUrl(HHRequestType.order) + FILE_PATH + path;
    }
}
