/*
 * Declares the rendering contract for a video call. An implementation receives one local and three
 * remote containers through initRender, then hands out the view for each slot and starts or stops
 * local capture and per-user remote rendering. matchParentParams supplies a default layout that
 * fills its parent.
 */
package pacs.app.galmenix.com.avchat.trtc.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import pacs.app.galmenix.com.avchat.trtc.widget.FrameVideoContainer

interface Render {
    fun initRender(
        localFrame: FrameVideoContainer,
        remoteFrame: FrameLayout,
        remote2Frame: FrameVideoContainer,
        remote3Frame: FrameVideoContainer
    )

    fun getLocalRender(): View?
    fun getRemoteRender(): View?
    fun getRemoteRender2(): View?
    fun getRemoteRender3(): View?

    var context: Context

    fun startLocal()

    fun showLocal()

    fun startRemoteRender(userId: String?, remote: View)

    fun stopRemoteRender(userId: String?)

    fun stopLocal()

    fun matchParentParams(): RelativeLayout.LayoutParams? {
        return RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
    }
}
