/*
 * Builds the mix-transcoding configuration for the combined stream. It uses a 270 by 480 canvas
 * with fixed video and audio settings. The local main picture fills the canvas at zOrder 0, and
 * three small remote slots are stacked down the right edge above it.
 */
package pacs.app.galmenix.com.avchat.trtc

import com.orhanobut.logger.Logger
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudDef.TRTCMixUser
import com.tencent.trtc.TRTCCloudDef.TRTCTranscodingConfig

class MixTranscoding {
    companion object{

        private fun createMixUser(userId: String?, roomId: String?, zOrder: Int, position: Position): TRTCMixUser
        {
            return TRTCMixUser().apply {
                this.roomId = roomId
                this.userId = userId
                this.zOrder = zOrder
                this.x = position.x
                this.y = position.y
                this.width = position.width
                this.height = position.height
                this.pureAudio = false
                this.streamType  = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
                this.inputType = TRTCCloudDef.TRTC_MIX_INPUT_TYPE_AUDIO_VIDEO
            }
        }

        fun create(data: MixData): TRTCTranscodingConfig {
            val config = TRTCTranscodingConfig().apply {
                appId = 1253206475      // 腾讯云直播 AppId
                bizId = 21587       // 腾讯云直播 BizId
                mode = 3//TRTC_TranscodingConfigMode_Manual = 3
                videoWidth = 270
                videoHeight = 480
                videoBitrate = 350
                videoFramerate = 15
                videoGOP = 2
                audioSampleRate = 48000
                audioBitrate = 64
                audioChannels = 2
            }

            // 配置直播房间画面
            val mixUsers = arrayListOf<TRTCMixUser>()
            val mainPosition = Position(0, 0, 270, 480)
            // The dollar signs are escaped so that Kotlin passes the placeholder ids as literal
            // text instead of treating them as string templates.
            mixUsers.add(createMixUser("\$PLACE_HOLDER_LOCAL_MAIN\$", data.roomId, 0, mainPosition))
            var y = 10
            var index  = 0
            // Each slot is 54 by 96 at x = 270 - 54 - 10 = 206. The y value starts at 10 and grows
            // by 106, giving 10, 116 and 222, and zOrder runs 1, 2 and 3.
            for(i in 0 until 3) {
                index++
                val slotPosition = Position(270 - 54 - 10, y, 54, 96)
                mixUsers.add(createMixUser("\$PLACE_HOLDER_REMOTE\$", data.roomId, index, slotPosition))
                y += 96 + 10
            }
            config.mixUsers = mixUsers

            // 配置直播流参数
            config.streamId = "${config.bizId}_${data.orderId}_${data.userId}"
            // For example, order "A1" and user "7" give the stream id "21587_A1_7". A null id
            // appears as the text null.
            Logger.e("mix streamId ---->${config.streamId}")

            return config
        }

    }
}
