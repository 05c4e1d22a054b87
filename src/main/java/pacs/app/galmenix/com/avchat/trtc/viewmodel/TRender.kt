/*
 * Creates four TXCloudVideoView surfaces, one local and three remote slots, and drives the shared
 * TRTCCloud instance to draw the local camera preview and remote users' big streams into them.
 * initRender has to run first: until then every getter returns null and showLocal does nothing,
 * because its type check fails on null. startLocal only delegates to showLocal. stopLocal and
 * stopRemoteRender undo the preview and a user's view through the same shared instance.
 */
package pacs.app.galmenix.com.avchat.trtc.viewmodel

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

import pacs.app.galmenix.com.avchat.trtc.base.Render
import pacs.app.galmenix.com.avchat.trtc.widget.FrameVideoContainer

class TRender(override var context: Context) : Render {
    private var localRender: View? = null
    private var remoteRender: TXCloudVideoView? = null
    private var remoteRender2: TXCloudVideoView? = null
    private var remoteRender3: TXCloudVideoView? = null
    /**
     * Each view is added with match-parent params so it fills its slot. The local and the second
     * and third remote views go into each container's inner videoFrame, while the main remote view
     * goes straight into the plain FrameLayout.
     */
    override fun initRender(
        localFrame: FrameVideoContainer,
        remoteFrame: FrameLayout,
        remote2Frame: FrameVideoContainer,
        remote3Frame: FrameVideoContainer
    ) {
        localRender = TXCloudVideoView(context)
        localFrame.videoFrame.addView(localRender, matchParentParams())

        remoteRender = TXCloudVideoView(context)
        remoteFrame.addView(remoteRender, matchParentParams())

        remoteRender2 = TXCloudVideoView(context)
        remote2Frame.videoFrame.addView(remoteRender2, matchParentParams())

        remoteRender3 = TXCloudVideoView(context)
        remote3Frame.videoFrame.addView(remoteRender3, matchParentParams())
    }

    override fun showLocal() {
        try {
            // localRender is a mutable View? property, so the compiler cannot smart-cast it after
            // this check; that is why the explicit casts repeat below.
            if (localRender is TXCloudVideoView) {
                val params = TRTCCloudDef.TRTCRenderParams()
                // 设置视频的渲染模式，TRTC_VIDEO_RENDER_MODE_FIT && TRTC_VIDEO_RENDER_MODE_FILL
                params.fillMode = 0
                // Render params are applied before the preview starts, so the first frames already
                // use the chosen fill mode.
                TRTCCloud.sharedInstance((localRender as TXCloudVideoView).context)
                    .setLocalRenderParams(params)
                // The true argument selects the front camera.
                TRTCCloud.sharedInstance((localRender as TXCloudVideoView).context)
                    .startLocalPreview(true, localRender as TXCloudVideoView)
            }
        } catch (e: Exception) {
            // Any failure is only printed, so the caller gets no signal and the local slot simply
            // stays empty.
            e.printStackTrace()
        }
    }

    override fun getLocalRender(): View? {
        return localRender;
    }

    override fun getRemoteRender(): TXCloudVideoView? {
        return remoteRender;
    }

    override fun getRemoteRender2(): TXCloudVideoView? {
        return remoteRender2;
    }

    override fun getRemoteRender3(): TXCloudVideoView? {
        return remoteRender3;
    }

    override fun startLocal() {
        showLocal();
    }

    /**
     * A remote view that is not a TXCloudVideoView is ignored. The view is made visible and given
     * its params before the SDK starts drawing this user's big stream into it.
     */
    override fun startRemoteRender(userId: String?, remote: View) {
        if (remote is TXCloudVideoView) {
            remote.visibility = View.VISIBLE
            val params = TRTCCloudDef.TRTCRenderParams()
            // 设置视频的渲染模式，TRTC_VIDEO_RENDER_MODE_FIT && TRTC_VIDEO_RENDER_MODE_FILL
            params.fillMode = 0
            TRTCCloud.sharedInstance(remote.context)
                .setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params)
            TRTCCloud.sharedInstance(remote.context).startRemoteView(
                userId,
                TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remote
            )
        }
    }
    override fun stopLocal() {
        TRTCCloud.sharedInstance(context).stopLocalPreview()
    }

    /**
     * Stops only the big stream, matching what startRemoteRender starts. The view's visibility is
     * left unchanged.
     */
    override fun stopRemoteRender(userId: String?) {
        TRTCCloud.sharedInstance(context).stopRemoteView(
            userId,
            TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
        )
    }
}
