package pacs.app.galmenix.com.dicom.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The imaging home list: the hospital's name and its studies.
 */
public class HHDicomHomeModel implements Serializable {
    public String hospital;
    public ArrayList<HHDicomHomeItemModel> list;
}
