/*
 * Builds the body for a doctor reply that carries DICOM data, adding patientDirs and a fixed dicom
 * contentType to the doctor body.
 */
package pacs.app.galmenix.com.consultation.reply.sender;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

public class HHAddDicom extends HHDoctorMessage {
    public String patientDirs;

    public HHAddDicom(Context context, String orderId, String doctorid) {
        super(context, orderId, doctorid);
    }

    @Override
    public ImmutableMap<String, Object> getBody(int status) {
        ImmutableMap.Builder<String, Object> builder = getDoctorBody(status);
        // patientDirs must be set before this call, because Guava builders reject null values.
        builder.put("patientDirs", patientDirs);
        builder.put("contentType", "dicom");
        return builder.build();
    }
}
