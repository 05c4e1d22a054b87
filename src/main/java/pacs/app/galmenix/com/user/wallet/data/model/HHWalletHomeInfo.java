package pacs.app.galmenix.com.user.wallet.data.model;

/**
 * The wallet screen: balances, the doctor's certificate, the withdrawal tips, the score page and
 * the withdrawal agreement.
 */
public class HHWalletHomeInfo {
    public HHWalletCertificate loginInfo;
    public String tips;
    public String scoreURL;
    public CashProtocol protocolInfo;
    public Account account;

    public static class Account {
        /** Total, including the balance still being settled, as shown. */
        public String allMoneyWithPrepbalance;
        /** The amount that can be withdrawn now. */
        public float settlingbalance;
    }
}
