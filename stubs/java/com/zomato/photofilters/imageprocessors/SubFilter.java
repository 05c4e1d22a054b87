// Stand-in for the photofilters library (com.zomato.photofilters): one step of a Filter.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    /** Applies this step to a mutable bitmap and returns the result. */
    Bitmap process(Bitmap inputImage);
}
