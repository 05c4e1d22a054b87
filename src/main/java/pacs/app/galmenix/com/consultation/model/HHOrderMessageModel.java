package pacs.app.galmenix.com.consultation.model;

import java.io.Serializable;

/**
 * The order's current notice (msg, with a color when it needs attention) and the buttons the
 * server allows on it. showImmuno is 1 when the immunohistochemistry notice is to be shown.
 */
public class HHOrderMessageModel implements Serializable {
    public String msg;
    public String color;
    public boolean replyShowNeedMoreButton;
    public boolean showNeedMoreButton;
    public boolean showRefuseButton;
    public boolean showSelfReplyButton;
    public boolean askButtion;
    public boolean needDoctorFeedback;
    public int showImmuno;
}
