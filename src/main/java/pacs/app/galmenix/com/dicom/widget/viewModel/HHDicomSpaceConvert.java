/*
 * Turns the backslash-separated strings of an HHDicomSpaceModel into DicomSpaceInfo coordinates:
 * position fills pointA, pixel spacing fills pointB, and the six orientation values fill pointC
 * and pointD.
 */
package pacs.app.galmenix.com.dicom.widget.viewModel;

import android.text.TextUtils;

import pacs.app.galmenix.com.dicom.model.HHDicomSpaceModel;
import pacs.app.galmenix.com.dicom.service.parser.Coordinate;
import pacs.app.galmenix.com.dicom.service.parser.DicomSpaceInfo;

//DicomSpaceInfo：对HHDicomSpaceModel的封装转换
class HHDicomSpaceConvert {
    public static DicomSpaceInfo convertSpace(HHDicomSpaceModel model) {
        DicomSpaceInfo spaceInfo = new DicomSpaceInfo();
        spaceInfo.pointA = parsePosition(model.position);
        spaceInfo.pointB = parsePixelSpacing(model.pixelSpacing);
        // The regex matches one backslash, so "1\0\0\0\1\0" gives pointC (1,0,0) and pointD
        // (0,1,0); orientation is split without an empty check, and fewer than six parts leaves
        // pointC and pointD unset.
        String[] arr = model.orientation.split("\\\\");
        if (arr.length < 6) return spaceInfo;
        Coordinate coordinate = new Coordinate();
        coordinate.x = Float.parseFloat(arr[0]);
        coordinate.y = Float.parseFloat(arr[1]);
        coordinate.z = Float.parseFloat(arr[2]);
        spaceInfo.pointC = coordinate;
        coordinate = new Coordinate();
        coordinate.x = Float.parseFloat(arr[3]);
        coordinate.y = Float.parseFloat(arr[4]);
        coordinate.z = Float.parseFloat(arr[5]);
        spaceInfo.pointD = coordinate;
        return spaceInfo;
    }

    /**
     * An empty value or fewer than two parts returns a Coordinate with its defaults; a non-numeric
     * part throws NumberFormatException.
     */
    public static Coordinate parsePixelSpacing(String value) {
        Coordinate coordinate = new Coordinate();
        if (!TextUtils.isEmpty(value)) {
            String[] arr = value.split("\\\\");
            if (arr.length >= 2) {
                coordinate.x = Float.parseFloat(arr[0]);
                coordinate.y = Float.parseFloat(arr[1]);
            }
        }
        return coordinate;
    }

    /**
     * Needs at least three parts, otherwise a default Coordinate is returned; a non-numeric part
     * throws NumberFormatException.
     */
    public static Coordinate parsePosition(String value) {
        Coordinate point = new Coordinate();
        if (!TextUtils.isEmpty(value)) {
            String[] arr = value.split("\\\\");
            if (arr.length >= 3) {
                point.x = Float.parseFloat(arr[0]);
                point.y = Float.parseFloat(arr[1]);
                point.z = Float.parseFloat(arr[2]);
            }
        }
        return point;
    }
}
