/*
 * Holds four Coordinate points, A to D. checkData returns true only when none of the four is null,
 * so callers can test that the set is complete before using it.
 */
package pacs.app.galmenix.com.dicom.service.parser;

public class DicomSpaceInfo {

    public Coordinate pointA;
    public Coordinate pointB;
    public Coordinate pointC;
    public Coordinate pointD;

    public final boolean isNotNull(Object v) {
        return null != v;
    }

    public boolean checkData() {
        return isNotNull(pointB)
                && isNotNull(pointA) && isNotNull(pointC)
                && isNotNull(pointD);
    }

}
