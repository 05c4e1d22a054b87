package pacs.app.hhmedic.com.consultation.reply.config;

/**
 * Declares no members.
 */
public class HHReplyStatus {
}
