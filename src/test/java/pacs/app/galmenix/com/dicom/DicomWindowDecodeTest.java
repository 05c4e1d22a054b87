/*
 * Checks the grey window lookup and the two colour decoders that feed pixel samples through it
 * into ARGB ints. A lookup table is indexed by pixel value plus an offset that undoes the minimum,
 * so the decoder must be handed the same offset. Every output colour is opaque: grey copies one
 * value into all three channels, and RGB takes one sample per channel.
 */
package pacs.app.galmenix.com.dicom;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pacs.app.galmenix.com.dicom.service.parser.DicomColorsFactory;
import pacs.app.galmenix.com.dicom.service.parser.DicomLookUp;

/** Window/level lookup and the grey/RGB colour decode built on it. */
public class DicomWindowDecodeTest {

    @Test
    public void lookupMapsWindowLinearlyAndClampsOutside() {
        // window 100..300 (ww 200, wc 200) over pixel values -100..500
        int[] lookup = DicomLookUp.lookupTableNew(200, 200, 500, -100, false);
        // The table starts at the minimum of -100, so value v sits at index v + 100. The window's
        // low edge 100 maps to 0, the centre 200 to 127 (100 of 200 steps times 255 is 127.5,
        // truncated), and the top 300 to 255.
        int add = 100;
        assertEquals(0, lookup[-100 + add]);
        assertEquals(0, lookup[100 + add]);
        assertEquals(127, lookup[200 + add]);
        assertEquals(255, lookup[300 + add]);
        assertEquals(255, lookup[500 + add]);
    }

    @Test
    public void reversedLookupInvertsGrey() {
        int[] lookup = DicomLookUp.lookupTableNew(200, 200, 300, 100, true);
        // With a minimum of 100 the offset is -100, and reversing swaps the ends, so the low edge
        // is white and the high edge black.
        int add = -100;
        assertEquals(255, lookup[100 + add]);
        assertEquals(0, lookup[300 + add]);
    }

    @Test
    public void presetsAndDefault() {
        assertEquals(1300, HHDicomConstants.getWindowLevelPreset(6).ww);
        assertEquals(-700, HHDicomConstants.getWindowLevelPreset(6).wl);
        assertEquals(true, HHDicomConstants.getWindowLevelPreset(0).isDefault());
    }

    @Test
    public void greyColoursGoThroughLookupWithOffset() {
        int[] lookup = DicomLookUp.lookupTableNew(200, 200, 300, 100, false);
        // The offset of -100 matches the table's minimum of 100, so the samples 100, 200 and 300
        // read entries 0, 100 and 200, giving 0, 127 and 255 in each channel.
        int[] colors = DicomColorsFactory.createImageColors(0, 3, 1, lookup, new int[]{100, 200, 300}, -100);
        assertEquals(0xFF000000, colors[0]);
        assertEquals(0xFF7F7F7F, colors[1]);
        assertEquals(0xFFFFFFFF, colors[2]);
    }

    @Test
    public void rgbColoursReadInterleavedOrPlanarSamples() {
        int[] identity = new int[256];
        for (int i = 0; i < 256; i++) identity[i] = i;
        // An identity table passes samples through unchanged. With a first argument of 0 the
        // samples are read as one RGB triple per pixel; with 1 they are read as a red plane, then
        // green, then blue, so pixel 0 takes 1, 3 and 5.
        int[] interleaved = DicomColorsFactory.createImage24Colors(0, 2, 1, identity, new int[]{1, 2, 3, 4, 5, 6}, 0);
        assertEquals(0xFF010203, interleaved[0]);
        assertEquals(0xFF040506, interleaved[1]);
        int[] planar = DicomColorsFactory.createImage24Colors(1, 2, 1, identity, new int[]{1, 2, 3, 4, 5, 6}, 0);
        assertEquals(0xFF010305, planar[0]);
        assertEquals(0xFF020406, planar[1]);
    }
}
