package pacs.app.galmenix.com.pay.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cashier's answer for an order to pay: its pay number and the ways to pay it.
 */
public class HHOrderPayWaysModel implements Serializable {
    public ArrayList<HHPayTypeInfo> paylist;
    public PayOrder order;

    public static class PayOrder implements Serializable {
        public String pay_no;
    }
}
