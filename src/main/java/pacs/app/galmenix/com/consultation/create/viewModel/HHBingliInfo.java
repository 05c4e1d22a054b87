/*
 * Gson data holder whose field names are the JSON keys HHBingliViewModel reads and writes.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import java.io.Serializable;

class HHBingliInfo implements Serializable {
    public String part;
    public String serialnumber;
    public int count;

    public HHBingliInfo() {}
}
