package pacs.app.galmenix.com.pay.model;

import java.io.Serializable;

/**
 * The cashier page to open for the chosen way to pay.
 */
public class HHPaySelectTypeModel implements Serializable {
    public String pay_url;
}
