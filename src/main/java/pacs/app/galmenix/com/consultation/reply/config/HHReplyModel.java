/*
 * Parsed response payload shared by every reply request configuration.
 */
package pacs.app.galmenix.com.consultation.reply.config;

import java.io.Serializable;

public class HHReplyModel implements Serializable {
    /**
     * Filled from the orderAsk field of the server reply.
     */
    public HHReplyResult orderAsk;
}
