// Stand-in for the banner library 1.x (com.youth.banner): the page animations a Banner can use.
package com.youth.banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class Transformer {
    /** The plain slide: each page moves with the swipe, unscaled and opaque. */
    public static final Class<? extends ViewPager2.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setTranslationX(0f);
        }
    }
}
