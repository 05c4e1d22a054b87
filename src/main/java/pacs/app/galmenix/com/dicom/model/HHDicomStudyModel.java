package pacs.app.galmenix.com.dicom.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One study of a record with its series. havedcm: 0 = only plain image files, 1 = raw dcm files
 * on the DICOM server, 2 = server images only.
 */
public class HHDicomStudyModel implements Serializable {
    public String studyid;
    public String studydate;
    public String studydesc;
    public String studyinstanceid;
    public int havedcm;
    /** File name of the study's localizer (scout) image, if any. */
    public String localizer;
    public ArrayList<HHDicomSeriesModel> series;

    public String getLocalizerName() {
        return localizer;
    }
}
