/*
 * Applies one fixed setup to a Banner: circle indicators centred horizontally, Glide-backed image
 * loading, the default page transition, and autoplay that advances every 5000 ms, i.e. every five
 * seconds.
 */
package pacs.app.galmenix.com.utils

import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer

import pacs.app.galmenix.com.expert.GlideImageLoader

class HHBannerUtils {
    companion object {
        fun config(banner: Banner) {
            banner.apply {
                setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                setImageLoader(GlideImageLoader())
                setBannerAnimation(Transformer.Default)
                isAutoPlay(true)
                setDelayTime(5000)
                setIndicatorGravity(BannerConfig.CENTER)
            }
        }
    }
}
