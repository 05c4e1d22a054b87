/*
 * Renders a mixed list of MedicCellEntity rows in a RecyclerView, where each row's itemType picks
 * one of eight registered cell kinds. The init block pairs each MedicCellType value with a
 * listener that inflates that kind's view binding into a holder and, on bind, hands the item to
 * the holder's bindData. Each bindData checks the entity's concrete class and pushes its data or
 * view model into the custom views of the layout. The date and part cells also write user edits
 * back into the entity, so the list data holds the current form state.
 */
package pacs.app.galmenix.com.patient.adapter

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import java.util.Calendar
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhPatientMedicCellBaseInfoLayoutBinding
import pacs.app.galmenix.com.databinding.HhPatientMedicCellEvaluateLayoutBinding
import pacs.app.galmenix.com.databinding.HhPatientMedicCellFollowLayoutBinding
import pacs.app.galmenix.com.databinding.HhPatientMedicCellInputLayoutBinding
import pacs.app.galmenix.com.databinding.HhPatientMedicCellPartLayoutBinding
import pacs.app.galmenix.com.databinding.HhPatientMedicCellPhotoLayoutBinding
import pacs.app.galmenix.com.databinding.HhPatientMedicCellSelectLayoutBinding
import pacs.app.galmenix.com.databinding.HhPatientMedicCellTextBinding
import pacs.app.galmenix.com.patient.data.model.OperationPartType
import pacs.app.galmenix.com.patient.entity.FollowCellEntity
import pacs.app.galmenix.com.patient.entity.InputCellEntity
import pacs.app.galmenix.com.patient.entity.MedicCellEntity
import pacs.app.galmenix.com.patient.entity.MedicCellType
import pacs.app.galmenix.com.patient.entity.PartCellEntity
import pacs.app.galmenix.com.patient.entity.PartCellVM
import pacs.app.galmenix.com.patient.entity.PatientCellEntity
import pacs.app.galmenix.com.patient.entity.PhotoCellEntity
import pacs.app.galmenix.com.patient.entity.SelectDateEntity
import pacs.app.galmenix.com.patient.entity.TextCellEntity

/**
 * The list passed in becomes the adapter's data, and every entity's itemType must equal one of the
 * MedicCellType values registered below for its row to get a holder.
 */
class WriteAdapter(data: MutableList<MedicCellEntity>) : BaseMultiItemAdapter<MedicCellEntity>(data) {
    init {
        // Every registration follows the same pattern: inflate with attachToParent false, because
        // RecyclerView attaches the item view itself, then wrap the binding in the matching
        // holder.
        addItemType(MedicCellType.PATIENT.value, object : OnMultiItemAdapterListener<MedicCellEntity, PatientVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PatientVH {
                return PatientVH(HhPatientMedicCellBaseInfoLayoutBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false))
            }

            // The item is nullable, but bindData does nothing for null because the type check in
            // the holder fails.
            override fun onBind(holder: PatientVH, position: Int, item: MedicCellEntity?) {
                holder.bindData(item)
            }

        })
        addItemType(MedicCellType.INPUT.value, object: OnMultiItemAdapterListener<MedicCellEntity, InputVH>{
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): InputVH {
                return InputVH(HhPatientMedicCellInputLayoutBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                    , parent, false))
            }

            override fun onBind(holder: InputVH, position: Int, item: MedicCellEntity?) {
                holder.bindData(item)
            }
        })
        addItemType(MedicCellType.PART.value, object : OnMultiItemAdapterListener<MedicCellEntity, PartVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PartVH {
                return PartVH(
                    HhPatientMedicCellPartLayoutBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                    , parent
                    , false))
            }

            override fun onBind(holder: PartVH, position: Int, item: MedicCellEntity?) {
                holder.bindData(item)
            }
        })
        addItemType(MedicCellType.DATE.value, object : OnMultiItemAdapterListener<MedicCellEntity, DateVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DateVH {
                return DateVH(HhPatientMedicCellSelectLayoutBinding.inflate(LayoutInflater.from(context)
                    , parent, false))
            }

            override fun onBind(holder: DateVH, position: Int, item: MedicCellEntity?) {
                holder.bindData(item)
            }

        })
        addItemType(MedicCellType.PHOTO.value, object : OnMultiItemAdapterListener<MedicCellEntity, PhotoVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PhotoVH {
                return PhotoVH(HhPatientMedicCellPhotoLayoutBinding.inflate(LayoutInflater.from(context), parent
                , false))
            }

            override fun onBind(holder: PhotoVH, position: Int, item: MedicCellEntity?) {
                holder.bindData(item)
            }

        })
        addItemType(MedicCellType.FOLLOW.value, object : OnMultiItemAdapterListener<MedicCellEntity, FollowVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FollowVH {
                return FollowVH(
                    HhPatientMedicCellFollowLayoutBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                    , parent
                    , false))
            }

            override fun onBind(holder: FollowVH, position: Int, item: MedicCellEntity?) {
                holder.bindData(item)
            }

        })
        addItemType(MedicCellType.TEXT.value, object : OnMultiItemAdapterListener<MedicCellEntity, TextVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TextVH {
                return TextVH(HhPatientMedicCellTextBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(holder: TextVH, position: Int, item: MedicCellEntity?) {
                holder.bindData(item)
            }

        })
        // The evaluate layout is inflated and shown as is, because its onBind passes nothing from
        // the item to the holder.
        addItemType(MedicCellType.EVALUATE.value, object: OnMultiItemAdapterListener<MedicCellEntity, EvaluateVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EvaluateVH {
                return EvaluateVH(HhPatientMedicCellEvaluateLayoutBinding.inflate(LayoutInflater.from(context)
                , parent, false))
            }

            override fun onBind(holder: EvaluateVH, position: Int, item: MedicCellEntity?) {

            }

        })
        // The view type comes straight from the entity at that position, so the entity alone
        // decides which registered listener creates and binds its row.
        onItemViewType { position, list -> list[position].itemType }
    }
    class PatientVH(val patientBinding: HhPatientMedicCellBaseInfoLayoutBinding): RecyclerView.ViewHolder(patientBinding.root) {
        fun bindData(entity: MedicCellEntity?) {
            // itemType and the entity's class are not linked by the compiler. A PATIENT row whose
            // object is not a PatientCellEntity binds nothing and keeps whatever a recycled view
            // last showed.
            if (entity is PatientCellEntity) {
                patientBinding.content.bind(entity.medicData)
            }
        }
    }
    class TextVH(val textBinding: HhPatientMedicCellTextBinding) : RecyclerView.ViewHolder(textBinding.root) {
        fun bindData(item: MedicCellEntity?) {
            if (item is TextCellEntity) {
                textBinding.textView.bindData(item.vm)
            }
        }
    }
    class FollowVH(val followBinding: HhPatientMedicCellFollowLayoutBinding) :
        RecyclerView.ViewHolder(followBinding.root) {
        fun bindData(item: MedicCellEntity?) {
            if (item is FollowCellEntity) {
                followBinding.content.bindData(item.vm)
            }
        }
    }
    /**
     * Declared inner, so each holder keeps a reference to the enclosing adapter, though bindData
     * uses none of its members.
     */
    inner class PhotoVH(val photoBinding: HhPatientMedicCellPhotoLayoutBinding) : RecyclerView.ViewHolder(photoBinding.root) {
        fun bindData(item: MedicCellEntity?) {
            if (item is PhotoCellEntity) {
                photoBinding.photo.bindData(item.vm)
            }
        }
    }
    class DateVH(val dateBinding: HhPatientMedicCellSelectLayoutBinding) :
        RecyclerView.ViewHolder(dateBinding.root) {
        fun bindData(item: MedicCellEntity?) {
            if (item is SelectDateEntity) {
                dateBinding.selectTitle.context?.let { dateBinding.selectTitle.setTitle(it.getString(R.string.hh_patient_medic_create_section_time)) }
                // The entity is handed this holder's TextView so that the picker callback, which
                // only receives the entity, can refresh the visible text.
                item.selectDate = dateBinding.selectDate
                // Shows the stored value on every bind, so a recycled view never keeps another
                // row's date.
                item.selectDate?.text = item.data
                // The listener is replaced on each bind, so a tap always opens the picker for the
                // item bound most recently.
                dateBinding.selectParent.setOnClickListener {
                    val context = dateBinding.selectParent.context
                    showDatePicker(context, item)
                }
            }
        }

        /**
         * The dialog opens on the current day and uses the context's default dialog theme, because
         * the theme argument is 0.
         */
        fun showDatePicker(context: Context, entity: SelectDateEntity) {
            val calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(context, 0, { _, year, monthOfYear, dayOfMonth ->
                updateDateText(context, year, monthOfYear, dayOfMonth, entity)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            // A minimum of the current moment disables every earlier day while still allowing
            // today.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        fun updateDateText(context: Context, year: Int, monthOfYear: Int, dayOfMonth: Int, entity: SelectDateEntity) {
            // DatePicker months are zero-based, so January arrives as monthOfYear 0 and is
            // formatted as 1.
            val selectedDate = context.getString(R.string.hh_patient_medic_operation_time, year, monthOfYear + 1, dayOfMonth)
            // The new text goes into data first, so a later rebind shows it. The TextView is
            // updated through a safe call because selectDate stays null until the row has been
            // bound.
            entity.data = selectedDate
            entity.selectDate?.text = selectedDate
        }
    }

    /**
     * 部位
     */
    class PartVH(val partBinding: HhPatientMedicCellPartLayoutBinding) : RecyclerView.ViewHolder(partBinding.root) {
        /**
         * Rebuilds the five checkboxes from the view model's selected ids, then wires them so that
         * user taps flow back into the view model.
         */
        fun bindData(item: MedicCellEntity?) {
            if (item is PartCellEntity) {
                listOf(partBinding.checkboxJz, partBinding.checkboxXz, partBinding.checkboxYz,
                    partBinding.checkboxQl, partBinding.checkboxHl).forEach {
                    // The listener is cleared before unticking. Otherwise resetting a recycled box
                    // would fire onPartChecked with the previous item's view model, or with this
                    // one, and call select(false, ...).
                    it.setOnCheckedChangeListener(null)
                    it.isChecked = false
                }
                // Only ticks boxes for ids in selectIds, after every box has been unticked. Ids
                // that match none of the five part types are skipped.
                item.vm.selectIds.forEach {
                    when (it) {
                        OperationPartType.JZ.type -> {
                            partBinding.checkboxJz.isChecked = true
                        }
                        OperationPartType.XZ.type -> {
                            partBinding.checkboxXz.isChecked = true
                        }
                        OperationPartType.YZ.type -> {
                            partBinding.checkboxYz.isChecked = true
                        }
                        OperationPartType.QL.type -> {
                            partBinding.checkboxQl.isChecked = true
                        }
                        OperationPartType.HL.type -> {
                            partBinding.checkboxHl.isChecked = true
                        }
                    }
                }
                partBinding.partTitle.setTitle("手术部位")
                // Listeners are attached only after all ticks are set, so the programmatic state
                // changes above never reach vm.select.
                bindCheckListener(item.vm, partBinding.checkboxJz)
                bindCheckListener(item.vm, partBinding.checkboxXz)
                bindCheckListener(item.vm, partBinding.checkboxYz)
                bindCheckListener(item.vm, partBinding.checkboxQl)
                bindCheckListener(item.vm, partBinding.checkboxHl)
            }
        }

        /**
         * Each box gets its own lambda bound to the current view model. Setting a new listener
         * replaces any earlier one.
         */
        fun bindCheckListener(vm: PartCellVM, checkBox: CheckBox) {
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onPartChecked(vm, buttonView, isChecked)
            }
        }

        companion object {
            @JvmStatic
            fun onPartChecked(vm: PartCellVM, buttonView: CompoundButton, isChecked: Boolean) {
                // JZ is also the fallback, so a button whose id matches none of the five branches
                // is reported as JZ.
                var id = OperationPartType.JZ.type
                when (buttonView.id) {
                    R.id.checkbox_jz -> {
                        id = OperationPartType.JZ.type
                    }
                    R.id.checkbox_xz -> {
                        id = OperationPartType.XZ.type
                    }
                    R.id.checkbox_yz -> {
                        id = OperationPartType.YZ.type
                    }
                    R.id.checkbox_ql -> {
                        id = OperationPartType.QL.type
                    }
                    R.id.checkbox_hl -> {
                        id = OperationPartType.HL.type
                    }
                }
                vm.select(isChecked, id)
            }
        }
    }
    /**
     * Has no bindData, so nothing from the item reaches this layout.
     */
    class EvaluateVH(val evaluateBinding: HhPatientMedicCellEvaluateLayoutBinding): RecyclerView.ViewHolder(evaluateBinding.root)
    class InputVH(val inputBinding: HhPatientMedicCellInputLayoutBinding): RecyclerView.ViewHolder(inputBinding.root) {
        /**
         * Only InputCellEntity items are bound, and their info goes to the layout's custom content
         * view.
         */
        fun bindData(item: MedicCellEntity?) {
            if (item is InputCellEntity) {
                inputBinding.content.bind(item.info)
            }
        }
    }
}
