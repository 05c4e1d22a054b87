package pacs.app.galmenix.com.avchat.trtc.agora

import android.content.Context

import pacs.app.galmenix.com.avchat.trtc.OnRTCListener
import pacs.app.galmenix.com.avchat.trtc.Trtc
import pacs.app.galmenix.com.avchat.trtc.base.Rtc
import pacs.app.galmenix.com.consultation.model.HHConsulationModel

/**
 * The engine for orders that come from the SRTC line (HHConsulationModel.fromSrtc). The room, the
 * renders and the sounds run on the TRTC engine; what differs is how the view model signals a
 * switch of audio/video to the others (the _AGORA commands, chosen by checking for SWRtc).
 */
class SWRtc(context: Context, isCaller: Boolean, order: HHConsulationModel?, listener: OnRTCListener) :
    Rtc by Trtc(context, isCaller, order, listener)
