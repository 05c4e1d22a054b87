package app.galmenix.com.hhsdk.model;

import java.io.Serializable;

public class HHospital implements Serializable {
    public String name;
    public String hospitalid;
    /** The hospital's code in the imaging (DICOM upload) system. */
    public String yingxiangCode;
}
