/*
 * Gson data holding a date and a choice code, AGREE "1" or UNAGREE "0".
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import java.io.Serializable;

public class HHFeidaoInfo implements Serializable {
    public String date;
    public String changeExpert;
    public static final String AGREE = "1";
    public static final String UNAGREE = "0";
}
