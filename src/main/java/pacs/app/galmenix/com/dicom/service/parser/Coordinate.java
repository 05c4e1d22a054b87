package pacs.app.galmenix.com.dicom.service.parser;

/**
 * A point or vector in the patient's 3-D space (millimetres).
 */
public class Coordinate {
    public float x;
    public float y;
    public float z;

    public Coordinate() {
    }
}
