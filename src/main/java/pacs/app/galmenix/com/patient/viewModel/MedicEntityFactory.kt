/*
 * Builds the ordered cell list for the record detail screen from loaded MedicData. The list starts
 * with the patient cell, then five record rows, three photo cells (before, during and after the
 * operation) and one closing cell. When complete is true the rows are read-only text and the
 * closing cell is an evaluation cell. Otherwise the rows are tagged inputs, a part picker and a
 * date picker, and the list closes with a follow toggle. MedicDetailVM reads these cells back by
 * itemType, MedicTextType and PhotoType, so the cell classes and tags chosen here are what
 * buildMedicRecord and getImageUrls depend on.
 */
package pacs.app.galmenix.com.patient.viewModel

import android.content.Context
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.patient.data.model.CanUpdateState
import pacs.app.galmenix.com.patient.data.model.MedicData
import pacs.app.galmenix.com.patient.entity.EvaluateCellEntity
import pacs.app.galmenix.com.patient.entity.FollowCellEntity
import pacs.app.galmenix.com.patient.entity.InputCellEntity
import pacs.app.galmenix.com.patient.entity.MedicCellEntity
import pacs.app.galmenix.com.patient.entity.MedicTextType
import pacs.app.galmenix.com.patient.entity.PartCellEntity
import pacs.app.galmenix.com.patient.entity.PartCellVM
import pacs.app.galmenix.com.patient.entity.PatientCellEntity
import pacs.app.galmenix.com.patient.entity.PhotoCellEntity
import pacs.app.galmenix.com.patient.entity.SelectDateEntity
import pacs.app.galmenix.com.patient.entity.TextCellEntity
import pacs.app.galmenix.com.patient.widget.MedicFollowVM
import pacs.app.galmenix.com.patient.widget.MedicInputVM
import pacs.app.galmenix.com.patient.widget.MedicPhotoVM
import pacs.app.galmenix.com.patient.widget.MedicTextVM
import pacs.app.galmenix.com.patient.widget.PhotoType

class MedicEntityFactory {
    companion object {
        /**
         * A null data returns an empty list, which leaves the screen with no cells at all.
         */
        fun baseEntity(context: Context, complete: Boolean, data: MedicData?): MutableList<MedicCellEntity> {
            val result = mutableListOf<MedicCellEntity>()
            data ?: return result
            result.add(PatientCellEntity(data))
            if (complete) {
                val mainSuit = MedicTextVM(
                        context.getString(R.string.hh_patient_medic_create_section_main_suit),
                        data.medicRecord?.mainSuit,
                        false)
                result.add(TextCellEntity(mainSuit))

                val diagnosis = MedicTextVM(
                        context.getString(R.string.hh_patient_medic_create_section_diagnosis),
                        data.medicRecord?.diagnose,
                        false)
                result.add(TextCellEntity(diagnosis))

                // Only the read-only row replaces a null specialFeature with fixed fallback text;
                // the input row below passes null through.
                val sign = MedicTextVM(
                        context.getString(R.string.hh_patient_medic_create_section_sign),
                        data.medicRecord?.specialFeature ?: "无",
                        false)
                result.add(TextCellEntity(sign))

                val part = MedicTextVM(
                        context.getString(R.string.hh_patient_medic_create_section_part),
                        data.medicRecord?.operationPartShow(),
                        false)
                result.add(TextCellEntity(part))

                val time = MedicTextVM(
                        context.getString(R.string.hh_patient_medic_create_section_time),
                        data.medicRecord?.operationTime,
                        false)
                result.add(TextCellEntity(time))
            } else {
                // Each input takes a title, a hint and the current value. The MedicTextType tag is
                // what buildMedicRecord uses to route the content to mainSuit, diagnose or
                // specialFeature.
                val mainSuit = MedicInputVM(
                        context.getString(R.string.hh_patient_medic_create_section_main_suit),
                        context.getString(R.string.hh_patient_medic_create_section_main_suit_hint),
                        data.medicRecord?.mainSuit)
                result.add(InputCellEntity(mainSuit, MedicTextType.MainSuit))

                val diagnosis = MedicInputVM(
                        context.getString(R.string.hh_patient_medic_create_section_diagnosis),
                        context.getString(R.string.hh_patient_medic_create_section_diagnosis_hint),
                        data.medicRecord?.diagnose)
                result.add(InputCellEntity(diagnosis, MedicTextType.Diagnosis))

                val sign = MedicInputVM(
                        context.getString(R.string.hh_patient_medic_create_section_sign),
                        context.getString(R.string.hh_patient_medic_create_section_sign_hint),
                        data.medicRecord?.specialFeature)
                result.add(InputCellEntity(sign, MedicTextType.Sign))

                // Seeded from operationPartList, but its content is written back as
                // operationPartIdList when saving.
                val partVM = PartCellVM(data.medicRecord?.operationPartList)
                result.add(PartCellEntity(partVM))

                // Starts from the operationTime string, while buildMedicRecord reads the cell
                // content back as a Long timestamp.
                result.add(SelectDateEntity(data.medicRecord?.operationTime))
            }

            // Photo editability is separate from complete: photos are locked only when a record
            // exists and its state is Complete. For example, OnlyPhoto gives read-only text rows
            // yet editable photos, and a missing record leaves photos editable.
            var editable = true
            if (data.medicRecord != null && data.medicRecord?.canUpdateState == CanUpdateState.Complete.type) {
                editable = false
            }
            val before = MedicPhotoVM(context, context.getString(R.string.hh_patient_medic_create_section_photo_before),
                    PhotoType.Before, editable)
            before.setData(data.medicRecord?.beforeOperationDicomList)
            result.add(PhotoCellEntity(before))

            val inPhoto = MedicPhotoVM(context, context.getString(R.string.hh_patient_medic_create_section_photo_in),
                    PhotoType.In, editable)
            inPhoto.setData(data.medicRecord?.intraOperationDicomList)
            result.add(PhotoCellEntity(inPhoto))

            val afterPhoto = MedicPhotoVM(context, context.getString(R.string.hh_patient_medic_create_section_photo_after),
                    PhotoType.After, editable)
            afterPhoto.setData(data.medicRecord?.afterOperationDicomList)
            result.add(PhotoCellEntity(afterPhoto))

            // The toggle is checked only when isFollow equals 1; 0 or any other value leaves it
            // unchecked.
            if (complete) {
                result.add(EvaluateCellEntity())
            } else {
                val followVM = MedicFollowVM(
                        context.getString(R.string.hh_patient_medic_create_section_follow),
                        data.medicRecord?.isFollow == 1)
                result.add(FollowCellEntity(followVM))
            }
            return result
        }
    }
}
