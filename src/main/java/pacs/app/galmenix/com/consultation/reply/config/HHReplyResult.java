/*
 * Serializable record of the id and order id returned in HHReplyModel.orderAsk.
 */
package pacs.app.galmenix.com.consultation.reply.config;

import java.io.Serializable;

public class HHReplyResult implements Serializable {
    public long id;
    public String orderId;
}
