// Stand-in for the DrawView library (com.byox.drawview), which is not served here: the capture
// formats DrawView.createCapture offers.
package com.byox.drawview.enums;

public enum DrawingCapture {
    /** An android.graphics.Bitmap of the drawing. */
    BITMAP,
    /** The drawing as PNG bytes (byte[]). */
    BYTES
}
