package pacs.app.galmenix.com.dicom.model;

import java.io.Serializable;

/**
 * A DSA run as a video; name is its URL.
 */
public class HHDsaVideo implements Serializable {
    public String name;
}
