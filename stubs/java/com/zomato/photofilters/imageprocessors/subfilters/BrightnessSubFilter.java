// Stand-in for the photofilters library (com.zomato.photofilters): adds a brightness offset to
// each colour channel, clamped to 0..255.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        // A null bitmap gives null here, while the library passes the bitmap to its processor
        // without a check, so null throws there.
        if (inputImage == null) return null;
        int w = inputImage.getWidth(), h = inputImage.getHeight();
        int[] pixels = new int[w * h];
        inputImage.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000) | (clamp(((p >> 16) & 0xFF) + brightness) << 16)
                    | (clamp(((p >> 8) & 0xFF) + brightness) << 8) | clamp((p & 0xFF) + brightness);
        }
        inputImage.setPixels(pixels, 0, w, 0, 0, w, h);
        return inputImage;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
