package pacs.app.galmenix.com.user.wallet.data.model;

import java.io.Serializable;

/**
 * The doctor's withdrawal certificate: payee name, bank card, ID number and the pictures of the
 * ID card (front, back) and the doctor card, with the review state.
 */
public class HHWalletCertificate implements Serializable {
    /** authhh: the review of the certificate, as on the doctor info. */
    public static final int CER_IN_CHECK = 0;
    public static final int CER_PASSED = 1;
    public static final int CER_FAILED = 2;

    public String bacctname;
    public String bacctid;
    public String bacctbank;
    public String bacctbankid;
    public String cardId;
    public String cardurl;
    public String cardurl1;
    public String cardurl2;
    public String superLicenseUrl;
    public String superLicense1Url;
    public int authhh;

    public boolean cerFail() {
        return authhh == CER_FAILED;
    }

    public boolean passCer() {
        return authhh == CER_PASSED;
    }
}
