package pacs.app.galmenix.com.avchat.trtc.agora

import android.content.Context

import pacs.app.galmenix.com.avchat.trtc.OnRTCListener
import pacs.app.galmenix.com.avchat.trtc.Trtc
import pacs.app.galmenix.com.avchat.trtc.base.Rtc
import pacs.app.galmenix.com.consultation.model.HHConsulationModel

/**
 * The engine for orders whose video runs on the SW (Agora) line (HHConsulationModel.fromSrtc).
 * Agora's SDK isn't served here, so the room, the renders and the sounds run on the TRTC engine;
 * what stays particular is how the view model tells the others of an audio/video switch (the
 * _AGORA commands, chosen by checking for SWRtc).
 */
class SWRtc(context: Context, isCaller: Boolean, order: HHConsulationModel?, listener: OnRTCListener) :
    Rtc by Trtc(context, isCaller, order, listener)
