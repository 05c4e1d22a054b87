package app.galmenix.com.hhsdk.model;

import java.io.Serializable;

/** A doctor's title: its text and its key. */
public class HHDoctorTitle implements Serializable {
    public String value;
    public String keyStr;
}
