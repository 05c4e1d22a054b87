package pacs.app.galmenix.com.dicom

import app.galmenix.com.hhsdk.config.HHConfig
import app.galmenix.com.hhsdk.net.HHNetConstants

class DicomViewer {
    companion object {
        fun viewUrl(id: Long) : String {
            val page = if (HHConfig.isTest()) "https://test.imaging.example/dicom/dicomviewer/viewer.html"
                else "https://dicom.imaging.example/dicomviewer/viewer.html"
            // The same curTime string goes into the URL and into the checksum, so both always use
            // one value.
            val curTime = System.currentTimeMillis().toString()
            return StringBuilder(page)
                .append("?Nonce=").append(id)
                .append("&CurTime=").append(curTime)
                .append("&CheckSum=")
                .append(HHNetConstants.checkSum(id.toString(), curTime)).toString()
        }
    }
}
