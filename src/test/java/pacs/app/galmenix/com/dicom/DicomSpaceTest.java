/*
 * Checks the pure geometry helpers of the DICOM parser. A pixel of a slice turns into a 3-D point
 * from the slice's origin, spacings and direction vectors, and a 3-D point maps back to a pixel. A
 * point picks the slice whose plane is nearest, and an elliptical ROI over a pixel array yields
 * count, mean, min and max. The helpers c and axial build every input, so all slices here are
 * parallel and differ only in z.
 */
package pacs.app.galmenix.com.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;
import android.graphics.RectF;

import org.junit.Test;

import java.util.HashMap;

import pacs.app.galmenix.com.dicom.service.parser.Coordinate;
import pacs.app.galmenix.com.dicom.service.parser.DicomRoi;
import pacs.app.galmenix.com.dicom.service.parser.DicomSpace;
import pacs.app.galmenix.com.dicom.service.parser.DicomSpaceInfo;

/** 2-D/3-D slice mapping, nearest slice, and ROI statistics. */
public class DicomSpaceTest {

    private static Coordinate c(float x, float y, float z) {
        Coordinate c = new Coordinate();
        c.x = x;
        c.y = y;
        c.z = z;
        return c;
    }

    /** An axial slice at height z: rows along +x, columns along +y; row spacing 2, column spacing 0.5. */
    private static DicomSpaceInfo axial(float z) {
        DicomSpaceInfo info = new DicomSpaceInfo();
        // pointA is the slice origin, pointB carries the two spacings, and pointC and pointD the
        // unit direction vectors; nulling pointC later shows the mapping needs it.
        info.pointA = c(10, 20, z);
        info.pointB = c(2f, 0.5f, 0);
        info.pointC = c(1, 0, 0);
        info.pointD = c(0, 1, 0);
        return info;
    }

    @Test
    public void pixelToSpaceAndBack() {
        Coordinate p = DicomSpace.get3dCoordinate(new Point(4, 3), axial(5));
        assertEquals(12f, p.x, 1e-4);   // 10 + 4 * 0.5
        assertEquals(26f, p.y, 1e-4);   // 20 + 3 * 2
        assertEquals(5f, p.z, 1e-4);
        // Mapping back onto the slice at z 9 still gives (4, 3): the planes are parallel, so the
        // point's z of 5 does not change the pixel.
        Point back = DicomSpace.get2DPoint(p, axial(9));
        assertEquals(4, back.x);
        assertEquals(3, back.y);
    }

    @Test
    public void nearestSliceByDistanceToPlane() {
        HashMap<String, DicomSpaceInfo> slices = new HashMap<>();
        slices.put("a", axial(0));
        slices.put("b", axial(5));
        slices.put("c", axial(10));
        // The distances along z from 8 to the planes at 0, 5 and 10 are 8, 3 and 2, so "c" wins. x
        // and y don't count because every plane is axial, which is why (99, -99, -3) picks "a" at
        // distance 3.
        assertEquals("c", DicomSpace.minLengName(c(0, 0, 8), slices));
        assertEquals("a", DicomSpace.minLengName(c(99, -99, -3), slices));
        // An empty map gives null, not an exception.
        assertNull(DicomSpace.minLengName(c(0, 0, 0), new HashMap<>()));
    }

    @Test
    public void missingSpaceDataGivesNoPoint() {
        DicomSpaceInfo info = axial(0);
        info.pointC = null;
        assertNull(DicomSpace.get3dCoordinate(new Point(1, 1), info));
    }

    @Test
    public void roiCountsOnlyPixelsInsideTheEllipse() {
        int width = 5;
        int[] pixels = new int[25];
        for (int i = 0; i < 25; i++) pixels[i] = i;
        // ellipse inscribed in 0..4 x 0..4: centre (2,2), radius 2 -> 13 pixels, corners left out
        DicomRoi.Stats s = DicomRoi.stats(pixels, new RectF(0, 0, 4, 4), width);
        // Each pixel's value equals its index, so the centre holds 12 and the 13 pixels lie
        // symmetrically around it, giving a mean of 12. The min of 2 and max of 22 are the middle
        // pixels of row 0 and row 4, in column 2.
        assertEquals(13, s.count);
        assertEquals(12.0, s.mean, 1e-9);
        assertEquals(2, s.min);
        assertEquals(22, s.max);
        // clipped at the image border
        assertEquals(6, DicomRoi.stats(pixels, new RectF(2, 2, 6, 6), width).count);
    }
}
