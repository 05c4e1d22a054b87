/*
 * Banner image loader backed by Glide.
 */
package pacs.app.galmenix.com.expert

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {
    /**
     * Nothing is loaded when the context or the view is null.
     */
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        if (context != null) {
            if (context is Activity) {
                // Glide ties a request to the lifecycle of its activity and refuses a destroyed
                // one. The load is therefore skipped once the activity is finishing.
                if (!context.isFinishing) {
                    imageView?.let {
                        Glide.with(context).load(path).into(imageView)
                    }
                }
            } else {
                imageView?.let {
                    Glide.with(context).load(path).into(imageView)
                }
            }
        }
    }
}
