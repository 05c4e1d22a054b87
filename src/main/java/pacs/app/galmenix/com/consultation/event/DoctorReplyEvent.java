/*
 * Carries a doctor's reply text in one final field that is set once by the constructor.
 */
package pacs.app.galmenix.com.consultation.event;

/**
 * {医生回复消息的事件}
 */
public class DoctorReplyEvent {
    //回复内容
    public final String replyText;

    public DoctorReplyEvent(String replyText) {
        this.replyText = replyText;
    }
}
