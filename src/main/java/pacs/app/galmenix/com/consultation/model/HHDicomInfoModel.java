package pacs.app.galmenix.com.consultation.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * How the order's DICOM images come: dicomUploadChannel "0" the doctor uploads them on the web,
 * "1" from a PC (with modalities, dates and regions), "" not at all.
 */
public class HHDicomInfoModel implements Serializable {
    public String dicomUploadChannel;
    public ArrayList<String> dicomDates;
    public ArrayList<String> dicomTypes;
    public String dicomRegions;

    /** The doctor uploads the images themself (web channel or none), no PC upload was booked. */
    public boolean isSelf() {
        return !"1".equals(dicomUploadChannel);
    }
}
