package pacs.app.galmenix.com.user.wallet.data.model;

import java.io.Serializable;

/**
 * Bank details known for a card number, or the doctor's cash card: the ID number, the bank's id
 * and name.
 */
public class HHBankInfo implements Serializable {
    public BankInfo bankinfo;

    public static class BankInfo implements Serializable {
        public String cardId;
        public String bacctbankid;
        public String bacctbank;
    }
}
