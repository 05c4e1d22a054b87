// Stand-in for the banner library 1.x (com.youth.banner): the image loader a Banner fills its pages with.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes each banner page's view and loads one image path into it.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
