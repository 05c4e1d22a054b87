package pacs.app.galmenix.com.expert;

import java.io.Serializable;

/**
 * What the expert screens carry between them when a doctor picks an expert for an order: the
 * service type, the order being changed, the order being submitted again, and whether the screen
 * closes by itself after the pick.
 */
public class HHExpertParam implements Serializable {
    public String type;
    public String orderId;
    public String oldOrderId;
    public boolean autoFinish = false;

    public HHExpertParam() {
    }

    public HHExpertParam(String orderId) {
        this.orderId = orderId;
    }
}
