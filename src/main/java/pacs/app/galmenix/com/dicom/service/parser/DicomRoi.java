/*
 * Computes pixel statistics inside an ellipse inscribed in a rectangle on a row-major pixel array.
 * stats scans only the rectangle's bounding box, clipped to the image, keeps pixels whose
 * positions fall inside the ellipse, and gathers count, sum, sum of squares, min and max in one
 * pass. roi turns those figures into a label and converts the pixel count to an area with the
 * pixel spacing.
 */
package pacs.app.galmenix.com.dicom.service.parser;

import android.graphics.RectF;

import java.util.Locale;

/**
 * Statistics of the pixels inside an ellipse (region of interest) drawn on a slice.
 */
public final class DicomRoi {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private DicomRoi() {
    }

    /**
     * rect is in image pixels; the ellipse is the one inscribed in it, clipped to the image.
     * Returns the text shown beside the ellipse: count, mean, SD, min, max and area (mm²).
     */
    public static String roi(int[] pixelData, RectF rect, int width, float spacingX, float spacingY) throws Exception {
        Stats s = stats(pixelData, rect, width);
        // With no pixels, min and max still hold their start values and mean is 0, so the call
        // fails instead of printing them.
        if (s.count == 0) throw new Exception("empty roi");
        // Each pixel covers spacingX by spacingY; for example, 100 pixels at 0.5 × 0.5 mm give
        // 25.0 mm².
        double area = s.count * spacingX * spacingY;
        // Locale.US keeps the decimal point a dot whatever the device language is.
        return String.format(Locale.US, "Mean:%.1f SD:%.1f\nMin:%d Max:%d\nArea:%.1fmm² (%d px)",
                s.mean, s.sd, s.min, s.max, area, s.count);
    }

    /**
     * min and max start at the int extremes so the first counted pixel replaces both; they keep
     * those values when count stays 0.
     */
    public static final class Stats {
        public int count;
        public double mean;
        public double sd;
        public int min = Integer.MAX_VALUE;
        public int max = Integer.MIN_VALUE;
    }

    public static Stats stats(int[] pixelData, RectF rect, int width) {
        Stats s = new Stats();
        if (pixelData == null || rect == null || width <= 0) return s;
        // Integer division, so only whole rows are addressed; a 10-wide array of 105 values gives
        // height 10.
        int height = pixelData.length / width;
        // Ordering the edges lets a rectangle dragged in any direction work.
        float left = Math.min(rect.left, rect.right), right = Math.max(rect.left, rect.right);
        float top = Math.min(rect.top, rect.bottom), bottom = Math.max(rect.top, rect.bottom);
        double cx = (left + right) / 2.0, cy = (top + bottom) / 2.0;
        double rx = (right - left) / 2.0, ry = (bottom - top) / 2.0;
        // A flat rectangle has no area and would divide by zero below.
        if (rx <= 0 || ry <= 0) return s;
        // floor and ceil widen the box to cover the whole ellipse, then it is clipped to the
        // image; for example, left -3.2 becomes 0. When the rectangle lies off the image, x0 > x1
        // and no pixel is read.
        int x0 = Math.max(0, (int) Math.floor(left)), x1 = Math.min(width - 1, (int) Math.ceil(right));
        int y0 = Math.max(0, (int) Math.floor(top)), y1 = Math.min(height - 1, (int) Math.ceil(bottom));
        double sum = 0, sumSq = 0;
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                // Pixel indices are tested against the normalised ellipse. With left 0 and right
                // 10, cx = 5 and rx = 5, so x = 10 gives dx = 1 and still counts.
                double dx = (x - cx) / rx, dy = (y - cy) / ry;
                if (dx * dx + dy * dy > 1) continue;
                int v = pixelData[y * width + x];
                s.count++;
                sum += v;
                // The cast comes before the multiply so large pixel values don't overflow int.
                sumSq += (double) v * v;
                if (v < s.min) s.min = v;
                if (v > s.max) s.max = v;
            }
        }
        if (s.count > 0) {
            s.mean = sum / s.count;
            // Variance is mean of squares minus squared mean; values 2 and 4 give 10 − 9 = 1, so
            // SD 1. The max with 0 stops rounding from passing a tiny negative to sqrt.
            s.sd = Math.sqrt(Math.max(0, sumSq / s.count - s.mean * s.mean));
        }
        return s;
    }
}
