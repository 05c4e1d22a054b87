package pacs.app.galmenix.com.media;

/** A text with an optional voice note, as one form field keeps them (see HHMediaUtils). */
public class HHTextVoice {
    public String text;
    public String voiceUrl;

    public HHTextVoice(String text, String voiceUrl) {
        this.text = text;
        this.voiceUrl = voiceUrl;
    }
}
