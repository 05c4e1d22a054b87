package pacs.app.galmenix.com.dicom.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One imaging record ("listall"): the patient, its studies, and the server folder of its files.
 */
public class HHDicomDetailModel implements Serializable {
    public String hospital;
    public String patient;
    public String patientsex;
    public String patientage;
    /** Server folder (URL prefix) of the record's image files. */
    public String dicomdir;
    public ArrayList<HHDicomStudyModel> study;

    public String getDicomDirInServer() {
        return dicomdir;
    }
}
