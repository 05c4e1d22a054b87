package pacs.app.galmenix.com.dicom.service.parser;

/**
 * Lookup for 8-bit pixel data.
 */
public class DicomLookup8 extends DicomLookUp {
    @Override
    public int getMaxValue() {
        return 255;
    }
}
