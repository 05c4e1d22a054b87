// Stand-in for the photofilters library (com.zomato.photofilters): a chain of sub-filters applied
// in order to a bitmap, in plain Java instead of the library's native code.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap out = inputImage;
        if (out != null && !out.isMutable()) {
            out = out.copy(Bitmap.Config.ARGB_8888, true);
        }
        for (SubFilter f : subFilters) {
            out = f.process(out);
        }
        return out;
    }
}
