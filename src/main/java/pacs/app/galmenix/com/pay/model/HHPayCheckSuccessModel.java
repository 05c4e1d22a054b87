package pacs.app.galmenix.com.pay.model;

import java.io.Serializable;

/**
 * Whether an order's payment has arrived.
 */
public class HHPayCheckSuccessModel implements Serializable {
    /** 1 once paid. */
    public int payStatus;

    public boolean success() {
        return payStatus == 1;
    }
}
