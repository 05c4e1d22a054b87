/*
 * Splits a source string into text and a voice URL with HHMediaUtils.splitInfo. The title is kept
 * separate only when a voice part exists.
 */
package pacs.app.galmenix.com.consultation.detail.model;

import android.text.TextUtils;

import pacs.app.galmenix.com.media.HHMediaUtils;
import pacs.app.galmenix.com.media.HHTextVoice;

public class HHContentInfo {
    public String content;
    public String voiceUrl;
    public String title;
    public HHContentInfo(String source, String title) {
        this.title = title;
        HHTextVoice textVoice = HHMediaUtils.splitInfo(source);
        this.content = textVoice.text;
        this.voiceUrl = textVoice.voiceUrl;
        // Without a voice part the title is folded into the content
        if (TextUtils.isEmpty(this.voiceUrl)){
            // For example, title "A" and text "B" with no voice URL become content "AB" and an
            // empty title.
            this.content = this.title + this.content;
            this.title = "";
        }
    }

    public boolean haveContent(){
        // TextUtils.isEmpty treats null and "" alike, so either one counts as no content.
        return !TextUtils.isEmpty(content);
    }

    public boolean haveVoice(){
        return !TextUtils.isEmpty(voiceUrl);
    }
}
