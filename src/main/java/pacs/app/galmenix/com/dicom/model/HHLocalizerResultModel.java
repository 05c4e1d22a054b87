package pacs.app.galmenix.com.dicom.model;

import java.io.Serializable;

/**
 * One line on the localizer image; start and end are "x,y" in image pixels.
 */
public class HHLocalizerResultModel implements Serializable {
    public String start;
    public String end;
}
