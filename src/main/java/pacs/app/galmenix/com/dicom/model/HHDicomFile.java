package pacs.app.galmenix.com.dicom.model;

/**
 * A decoded DICOM image as the server sends it: its pixel format, the pixel values and the
 * current window (ww/wl, seeded by the server, changed by the viewer).
 */
public class HHDicomFile {
    public int bitsAllocated;
    public int samplesPerPixel;
    public int planarConfiguration;
    public int width;
    public int height;
    public int maxPixel;
    public int minPixel;
    public boolean signedImg;
    public boolean bwReverse;
    public int[] pixelData;
    public float pixelSpacingX;
    public float pixelSpacingY;
    public int ww;
    public int wl;
}
