/*
 * Turns an HHDicomFile's pixel data into an RGB_565 bitmap for a given window width and centre,
 * and measures a region of interest on the file. image builds a lookup table from the file's pixel
 * range and passes it, with the pixel data, to DicomColorsFactory. The three-sample path is used
 * for 8-bit RGB images. image and getLookUp also set scaleX and scaleY as a side effect.
 */
package pacs.app.galmenix.com.dicom.service.parser;

import android.graphics.Bitmap;
import android.graphics.RectF;

import pacs.app.galmenix.com.dicom.model.HHDicomFile;

public class HHDicomDecode {
    public float scaleX = 0.5f;
    public float scaleY = 0.5f;
    public final HHDicomFile file;

    public HHDicomDecode(HHDicomFile file) {
        this.file = file;
    }

    public final boolean is16Bit() {
        return file.bitsAllocated == 16;
    }

    /**
     * For example, size 3000 gives 2, 20000 gives 25 and 50000 gives 50; exactly 5000 or 40000
     * falls into the middle band and gives 25.
     */
    public final void setScaleForSize(int size) {
        if (size < 5000) {
            scaleX = scaleY = 2;
        } else if (size > 40000) {
            scaleX = scaleY = 50;
        } else {
            scaleX = scaleY = 25;
        }
    }

    public final void setSmallScale() {
        scaleY = scaleX = 0.1f;
    }


    public boolean decode24Image() {
        return 8 == file.bitsAllocated && file.samplesPerPixel == 3;
    }

    public boolean signed16() {
        return file.signedImg && is16Bit();
    }

    public DicomLookUp getLookUp() {
        switch (file.bitsAllocated) {
            case 8:
                setSmallScale();
                return new DicomLookup8();
            case 16:
                return new DicomLookup16();
            default:
                return new DicomLookup16();
        }
    }

    public Bitmap image(int windowWidth, int windowCenter) {
        if (is16Bit()) {
            // For 16-bit data, the window width picks the scale band; all other bit depths get
            // 0.1.
            setScaleForSize(windowWidth);
        } else {
            setSmallScale();
        }
        int[] lookup = DicomLookUp.lookupTableNew(windowWidth, windowCenter,
                file.maxPixel, file.minPixel, file.bwReverse);
        int width = file.width;
        int height = file.height;

        // offset that shifts negative pixel values into the lookup table range
        int add = -file.minPixel;

        Bitmap bmp;
        // This path is taken for 8 bits per sample with three samples per pixel. Both branches
        // create RGB_565 bitmaps, which need at least width * height colours at a stride of width.
        if (decode24Image()) {
            int[] colors = DicomColorsFactory.createImage24Colors(file.planarConfiguration, width, height, lookup, file.pixelData, add);
            bmp = Bitmap.createBitmap(colors, 0, width, width, height, Bitmap.Config.RGB_565);
        } else {
            int[] colors = DicomColorsFactory.createImageColors(file.planarConfiguration, width, height, lookup, file.pixelData, add);
            bmp = Bitmap.createBitmap(colors, 0, width, width, height, Bitmap.Config.RGB_565);
        }
        return bmp;
    }

    /**
     * Returns DicomRoi's text, or "error" when the file is null or the measurement throws.
     */
    public String roi(RectF rectF) {
        if (file != null) {
            try {
                return DicomRoi.roi(file.pixelData, rectF, file.width, file.pixelSpacingX, file.pixelSpacingY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "error";
    }
}
