/*
 * Builds the address of the DICOM web viewer page, with a signed query for one study id.
 */
package pacs.app.galmenix.com.dicom

import app.galmenix.com.hhsdk.config.HHConfig
import app.galmenix.com.hhsdk.net.HHNetConstants

class DicomViewer {
    companion object {
        /** The viewer's test host: a setting, as HHUrl's hosts are. */
        @JvmField
        var testHost = "https://test.imaging.example"

        /**
         * The query is Nonce=id, CurTime=now in milliseconds, and CheckSum=checkSum(id, curTime).
         * For id 42 at time t this gives ...?Nonce=42&CurTime=t&CheckSum=checkSum("42", "t").
         */
        fun viewUrl(id: Long) : String {
            val page = if (HHConfig.isTest()) "$testHost/dicom/dicomviewer/viewer.html"
                else "https://dicom.imaging.example/dicomviewer/viewer.html"
            // The time is read once, so the CurTime in the URL is the same string that the
            // checksum was computed from.
            val curTime = System.currentTimeMillis().toString()
            return StringBuilder(page)
                .append("?Nonce=").append(id)
                .append("&CurTime=").append(curTime)
                .append("&CheckSum=")
                .append(HHNetConstants.checkSum(id.toString(), curTime)).toString()
        }
    }
}
