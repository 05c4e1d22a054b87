package pacs.app.galmenix.com.dicom.model;

import java.io.Serializable;

/**
 * Space data of one slice, as DICOM multi-values separated by '\': position (ImagePositionPatient
 * x\y\z), pixelSpacing (row\column) and orientation (ImageOrientationPatient, six cosines).
 */
public class HHDicomSpaceModel implements Serializable {
    public String name;
    public String position;
    public String pixelSpacing;
    public String orientation;
}
