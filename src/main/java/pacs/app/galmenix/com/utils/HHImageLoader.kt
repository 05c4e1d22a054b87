/*
 * Loads a URL into an ImageView with Glide, showing defaultRes while it loads; a null or empty URL
 * sets defaultRes directly, and a null view makes the call do nothing.
 */
package pacs.app.galmenix.com.utils

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object HHImageLoader {
    fun commonLoad(url: String?, image: ImageView?, defaultRes: Int) {
        image?.let {
            if (!TextUtils.isEmpty(url)) {
                // dontAnimate skips Glide's transition, so the placeholder is swapped straight for
                // the loaded image.
                Glide.with(it.context)
                        .load(url)
                        .apply(RequestOptions().placeholder(defaultRes).dontAnimate())
                        .into(it)
            } else it.setImageResource(defaultRes)
        }
    }
}
