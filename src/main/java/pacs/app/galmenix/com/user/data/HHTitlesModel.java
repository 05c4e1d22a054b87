package pacs.app.galmenix.com.user.data;

import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHDoctorTitle;
import app.galmenix.com.hhsdk.model.HHSubDept;

/**
 * What registration offers to pick: the standard departments (orientations) and the doctor
 * titles.
 */
public class HHTitlesModel {
    public ArrayList<HHSubDept> standardDeptList;
    public DoctorInfo doctorInfo;

    public static class DoctorInfo {
        public ArrayList<HHDoctorTitle> doctorCategryList;
    }
}
