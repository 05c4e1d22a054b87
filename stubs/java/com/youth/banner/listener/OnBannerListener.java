// Stand-in for the banner library 1.x (com.youth.banner): the page-click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** @param position the index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
