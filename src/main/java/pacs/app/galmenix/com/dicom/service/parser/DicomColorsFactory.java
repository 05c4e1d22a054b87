package pacs.app.galmenix.com.dicom.service.parser;

/**
 * Turns pixel values into ARGB colours through a window lookup table. The lookup is indexed by
 * pixel value + add (add shifts the smallest pixel value to 0).
 */
public final class DicomColorsFactory {
    private DicomColorsFactory() {
    }

    /** Grey image: one sample per pixel. */
    public static int[] createImageColors(int planarConfiguration, int width, int height, int[] lookup, int[] pixelData, int add) {
        int count = width * height;
        int[] colors = new int[count];
        for (int i = 0; i < count && i < pixelData.length; i++) {
            int v = grey(lookup, pixelData[i] + add);
            colors[i] = 0xFF000000 | (v << 16) | (v << 8) | v;
        }
        return colors;
    }

    /**
     * 8-bit RGB image: planar configuration 0 stores R,G,B per pixel, 1 stores the whole R plane,
     * then G, then B.
     */
    public static int[] createImage24Colors(int planarConfiguration, int width, int height, int[] lookup, int[] pixelData, int add) {
        int count = width * height;
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            int r, g, b;
            if (planarConfiguration == 1) {
                r = sample(pixelData, i);
                g = sample(pixelData, i + count);
                b = sample(pixelData, i + 2 * count);
            } else {
                r = sample(pixelData, 3 * i);
                g = sample(pixelData, 3 * i + 1);
                b = sample(pixelData, 3 * i + 2);
            }
            colors[i] = 0xFF000000 | (grey(lookup, r + add) << 16) | (grey(lookup, g + add) << 8) | grey(lookup, b + add);
        }
        return colors;
    }

    private static int sample(int[] data, int index) {
        return index < data.length ? data[index] : 0;
    }

    private static int grey(int[] lookup, int index) {
        if (index < 0) index = 0;
        if (index >= lookup.length) index = lookup.length - 1;
        int v = lookup[index];
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
