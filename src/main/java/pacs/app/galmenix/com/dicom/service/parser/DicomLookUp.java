/*
 * Builds tables that map raw pixel values to 0–255 grey levels for a DICOM window width and
 * centre. An instance keeps the window's bounds from setWindow and turns them into a linear scale
 * in computeScale; buildTable then applies that scale. lookup chains these steps for values 0
 * through getMaxValue. The static methods build standalone tables that run from the pixel minimum
 * to the maximum and can invert the greys.
 */
package pacs.app.galmenix.com.dicom.service.parser;

import java.util.HashMap;

public abstract class DicomLookUp {
    public float upperBound, lowerBound;

    public abstract int getMaxValue();

    public final double computeScale(int windowWidth, int windowCenter) {
        setWindow(windowWidth, windowCenter);
        // An upper bound of exactly 0 is replaced by getMaxValue and stored. The range is kept at
        // 1 or more so that the scale stays finite. Example: width 400 and centre 40 give bounds
        // 240 and -160, a range of 400 and a scale of 255 / 400 = 0.6375.
        float range = upperBound == 0 ? this.upperBound = getMaxValue() : upperBound;
        range -= lowerBound;
        if (range < 1) range = 1;
        return 255.0 / range;
    }

    public final void setWindow(int windowWidth, int windowCenter) {
        this.upperBound = (float) (windowCenter + windowWidth * 0.5);
        this.lowerBound = upperBound - windowWidth;
    }

    public static HashMap<Integer, Integer> ComputeLookupTableNew(
            int ww, int wc, int piMax, int piMin, boolean bwReverse) {

        // ww / 2 is integer division: width 401 and centre 40 give wl = -160 and wu = 240.
        int wl = wc - ww / 2;
        int wu = wc + ww / 2;

        int iValue = 255;
        int iFactor = 1;

        if (bwReverse) {
            iFactor = -1;
            iValue = 255;
        }
        // The base is 0 normally and 255 when reversed; with the factor of -1, the greys then run
        // from 255 down to 0 across the window.
        iValue = iFactor == -1 ? iValue : 0;

        HashMap<Integer, Integer> dcmLookup = new HashMap<Integer, Integer>();
        for (int i = piMin; i <= piMax; i++) {
            int value;
            if (ww > 0) {
                if (i < wl) {
                    value = iValue;
                } else if (i > wu) {
                    value = iValue + (255 * iFactor);
                } else {
                    // Example: i = 40, wl = -160, ww = 400 gives (200 * 255) / 400 = 127.
                    // Reversed, it gives -127 + 255 = 128.
                    value = ((i - wl) * iFactor * 255) / ww;
                    value += iValue;
                }
            } else {
                // With a width of zero or less, the raw pixel value passes through unchanged and
                // is not clamped to 0–255.
                value = i;
            }
            dcmLookup.put(i, value);
        }
        return dcmLookup;
    }

    public static int[] lookupTableNew(int ww, int wc, int piMax, int piMin,
                                       boolean bwReverse) {
        int wl = wc - ww / 2;
        int wu = wc + ww / 2;

        int iValue = 255;
        int iFactor = 1;
        if (bwReverse) {
            iFactor = -1;
            iValue = 255;
        }

        iValue = iFactor == -1 ? iValue : 0;
        int[] dcmLookup = null;
        // The table is indexed by pixel value plus -piMin, so piMin maps to index 0. For example,
        // with piMin = -1024 and piMax = 3071, indices 0 to 4095 are filled.
        int add = -piMin;
        if (add < 0) {
            dcmLookup = new int[(piMax - piMin + 1)];
        } else {
            dcmLookup = new int[(piMax - piMin + add + 1)];
        }

        for (int i = piMin; i <= piMax; i++) {
            if (ww > 0) {
                if (i < wl) {
                    dcmLookup[add + i] = iValue;
                } else if (i > wu) {
                    dcmLookup[add + i] = iValue + 255 * iFactor;
                } else {
                    dcmLookup[add + i] = (((i - wl) * iFactor * 255) / ww)
                            + iValue;
                }
            } else {
                dcmLookup[add + i] = i;
            }
        }
        return dcmLookup;
    }

    /**
     * maxValue is the table length. Values at or below the lower bound map to 0, values at or
     * above the upper bound map to 255, and values in between are scaled linearly from the lower
     * bound.
     */
    public final int[] buildTable(int maxValue, double scal) {
        int i = 0;

        int[] table = new int[maxValue];

        while (i < maxValue) {
            if (i <= lowerBound) {
                table[i] = 0;
            } else if (i >= upperBound) {
                table[i] = 255;
            } else {
                table[i] = (int) ((i - lowerBound) * scal);
            }
            i++;
        }
        return table;
    }

    public int[] lookup(int windowWidth, int windowCenter) {
        double scal = computeScale(windowWidth, windowCenter);
        // The + 1 gives getMaxValue itself an entry in the table.
        return buildTable(getMaxValue() + 1, scal);
    }
}
