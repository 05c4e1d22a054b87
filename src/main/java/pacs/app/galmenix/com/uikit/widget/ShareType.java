package pacs.app.galmenix.com.uikit.widget;

/**
 * WeChat share targets: the moments timeline or a chat message.
 */
public enum ShareType {
    TIME_LINE, MESSAGE
}
