/*
 * Serializable arguments passed to the scanner screen as the intent extra "param".
 */
package pacs.app.galmenix.com.qr;

import java.io.Serializable;

public class HHScanParam implements Serializable {
    public enum HHScanType {
        print, pcReply;
    }
    public String mTitle;
    public String mNotifyStr;
    public HHScanType mType;
    public String mOderId;
}
