package pacs.app.galmenix.com.user.viewModel;

import android.text.TextUtils;

import pacs.app.galmenix.com.user.config.HHUserItemType;

/**
 * One row of the "me" tab or the settings list: its kind, title, value text (state of a switch,
 * cache size...), the switch state and an optional notice under the title.
 */
public class HHUserHomeItem {
    public static final String STATE_ON = "已开启";
    public static final String STATE_OFF = "已关闭";

    public HHUserItemType type;
    public String title;
    public String value;
    public String notifyText;
    public boolean checked;

    public HHUserHomeItem(String title, HHUserItemType type) {
        this.title = title;
        this.type = type;
    }

    /** Sets the switch state and its text; returns the text to show. */
    public CharSequence updateState(boolean on) {
        checked = on;
        value = on ? STATE_ON : STATE_OFF;
        return value;
    }

    public boolean haveNotify() {
        return !TextUtils.isEmpty(notifyText);
    }
}
