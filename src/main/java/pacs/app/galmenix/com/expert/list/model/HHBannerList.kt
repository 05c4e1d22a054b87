/*
 * Groups the small and big banners, and lets the big ones be read by position.
 */
package pacs.app.galmenix.com.expert.list.model

import java.io.Serializable

class HHBannerList : Serializable {
    var small: ArrayList<HHBanner>? = null
    var big: ArrayList<HHBanner>? = null

    fun isHaveBanner(): Boolean {
        // Only the big list counts; banners in small do not make this true.
        return big?.isNotEmpty() ?: false
    }

    fun getBigBanners() : List<String>? {
        return big?.let {
            val urls = ArrayList<String>(it.size)
            for(banner in it) {
                // A null imageUrl becomes "" rather than being dropped, so position i here is
                // still big[i] and matches getForwardUrl(i).
                urls.add(if (banner.imageUrl == null) "" else banner.imageUrl!!)
            }
            urls
        }
    }

    fun getForwardUrl(index: Int) : String? {
        return big?.let {
            // index must lie within big; it is only null-safe when big itself is null.
            val banner = it[index]
            return banner?.openURL
        }
    }
}
