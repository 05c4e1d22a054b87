package pacs.app.galmenix.com.dicom.model;

/**
 * Root of a downloaded raw-file JSON: {"data": {...}}.
 */
public class HHDicomJsonFile {
    public HHDicomFile data;
}
