package pacs.app.galmenix.com.expert.list.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

/**
 * An MDT team's detail: the team itself (groupBase) and its member doctors.
 */
public class HHMdtInfo implements Serializable {
    public HHDoctorInfo groupBase;
    public ArrayList<HHDoctorInfo> doctorList;
}
