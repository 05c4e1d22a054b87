package pacs.app.galmenix.com.pay.model;

import java.io.Serializable;

/**
 * One way to pay offered by the cashier: its icon and its code.
 */
public class HHPayTypeInfo implements Serializable {
    public String icon_url;
    public String pay_code;
    public String name;
}
