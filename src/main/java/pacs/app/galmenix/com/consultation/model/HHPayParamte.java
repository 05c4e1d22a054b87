package pacs.app.galmenix.com.consultation.model;

import java.io.Serializable;

/** The payment parameters the server attaches to an order awaiting payment. */
public class HHPayParamte implements Serializable {
    public String transId;
    public String feePay;
    public String paySellerId;
    public String coopId;
    public String subject;
    public String notify_url;
    public String extra_body;
    public String sign;
}
