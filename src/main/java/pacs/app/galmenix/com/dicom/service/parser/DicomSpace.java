package pacs.app.galmenix.com.dicom.service.parser;

import android.graphics.Point;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps between a slice's pixels and patient space. For a slice: A = image position (the centre of
 * the first pixel), B = pixel spacing (x = row spacing, y = column spacing), C = row direction
 * cosines (column index grows along it), D = column direction cosines (row index grows along it).
 */
public final class DicomSpace {
    private DicomSpace() {
    }

    /** The patient-space point of pixel p (x = column, y = row); null without full space data. */
    public static Coordinate get3dCoordinate(Point p, DicomSpaceInfo info) {
        if (p == null || info == null || !info.checkData()) return null;
        float col = p.x * info.pointB.y;
        float row = p.y * info.pointB.x;
        Coordinate c = new Coordinate();
        c.x = info.pointA.x + col * info.pointC.x + row * info.pointD.x;
        c.y = info.pointA.y + col * info.pointC.y + row * info.pointD.y;
        c.z = info.pointA.z + col * info.pointC.z + row * info.pointD.z;
        return c;
    }

    /** The pixel of the slice nearest to the patient-space point P; null without full space data. */
    public static Point get2DPoint(Coordinate point, DicomSpaceInfo info) {
        if (point == null || info == null || !info.checkData()) return null;
        float vx = point.x - info.pointA.x;
        float vy = point.y - info.pointA.y;
        float vz = point.z - info.pointA.z;
        float alongRow = vx * info.pointC.x + vy * info.pointC.y + vz * info.pointC.z;
        float alongCol = vx * info.pointD.x + vy * info.pointD.y + vz * info.pointD.z;
        int x = info.pointB.y == 0 ? 0 : Math.round(alongRow / info.pointB.y);
        int y = info.pointB.x == 0 ? 0 : Math.round(alongCol / info.pointB.x);
        return new Point(x, y);
    }

    /** The key of the slice whose plane lies nearest to P; null for no slices. */
    public static String minLengName(Coordinate point, HashMap<String, DicomSpaceInfo> spaces) {
        if (point == null || spaces == null || spaces.isEmpty()) return null;
        String best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Map.Entry<String, DicomSpaceInfo> entry : spaces.entrySet()) {
            DicomSpaceInfo info = entry.getValue();
            if (info == null || !info.checkData()) continue;
            double distance = distanceToPlane(point, info);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = entry.getKey();
            }
        }
        return best;
    }

    /** |(P - A) . N| with N the unit normal C x D of the slice. */
    public static double distanceToPlane(Coordinate p, DicomSpaceInfo info) {
        Coordinate c = info.pointC, d = info.pointD;
        double nx = c.y * d.z - c.z * d.y;
        double ny = c.z * d.x - c.x * d.z;
        double nz = c.x * d.y - c.y * d.x;
        double length = Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (length == 0) length = 1;
        double dot = (p.x - info.pointA.x) * nx + (p.y - info.pointA.y) * ny + (p.z - info.pointA.z) * nz;
        return Math.abs(dot / length);
    }
}
