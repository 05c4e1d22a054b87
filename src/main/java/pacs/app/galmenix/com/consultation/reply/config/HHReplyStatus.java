/*
 * Declares an empty class with no fields or methods of its own.
 */
package pacs.app.galmenix.com.consultation.reply.config;

public class HHReplyStatus {
}
