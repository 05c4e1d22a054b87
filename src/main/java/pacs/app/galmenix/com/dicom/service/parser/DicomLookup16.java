package pacs.app.galmenix.com.dicom.service.parser;

/**
 * Lookup for 16-bit pixel data.
 */
public class DicomLookup16 extends DicomLookUp {
    @Override
    public int getMaxValue() {
        return 65535;
    }
}
