/*
 * Fetches one doctor's detail by uuid through HHNetFetch and hands the result to an optional
 * callback.
 */
package pacs.app.galmenix.com.avchat.data

import android.content.Context

import app.galmenix.com.hhsdk.datacontroller.HHDataController
import app.galmenix.com.hhsdk.net.HHNetFetch

import com.google.common.collect.ImmutableMap

import pacs.app.galmenix.com.avchat.data.model.HHDoctorInfoModel

/**
 * Desc: HHGetDoctorInfoDC
 *
 */
class HHGetDoctorInfoDC(val context: Context) : HHDataController<HHDoctorInfoModel>(context) {

    fun getDoctorInfo(uuid:String, callback: ((HHDoctorInfoModel?)->Unit)?){
        val config = HHGetDoctorInfoConfig(ImmutableMap.of("doctorUuid", uuid))
        // The uuid is sent as the doctorUuid parameter. Both outcomes reach the same callback:
        // success passes the parsed model and failure passes null.
        HHNetFetch.request<HHDoctorInfoModel>(context, config, {
            callback?.invoke(it)
        }, {
            callback?.invoke(null)
        })
    }

}
