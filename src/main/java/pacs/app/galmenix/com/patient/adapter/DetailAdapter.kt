/*
 * Shows a patient's details as a RecyclerView list of mixed cells, where each MedicCellEntity's
 * itemType picks one of four registered layouts. The init block registers a create and bind
 * listener for each MedicCellType value, then installs resolveItemType. For each position, the
 * library asks resolveItemType for the type, creates the matching holder through that type's
 * listener, and passes the item to the holder's bind. Each bind checks the entity's concrete
 * subclass before handing its data to the view inside the binding.
 */
package pacs.app.galmenix.com.patient.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import pacs.app.galmenix.com.databinding.HhPatientMedicCellBaseInfoLayoutBinding
import pacs.app.galmenix.com.databinding.HhPatientMedicCellEvaluateLayoutBinding
import pacs.app.galmenix.com.databinding.HhPatientMedicCellPhotoLayoutBinding
import pacs.app.galmenix.com.databinding.HhPatientMedicCellTextBinding
import pacs.app.galmenix.com.patient.entity.MedicCellEntity
import pacs.app.galmenix.com.patient.entity.MedicCellType
import pacs.app.galmenix.com.patient.entity.PatientCellEntity
import pacs.app.galmenix.com.patient.entity.PhotoCellEntity
import pacs.app.galmenix.com.patient.entity.TextCellEntity

/**
 * resolveItemType returns each entity's itemType unchanged, so every itemType that can appear in
 * the list needs a matching addItemType registration below.
 */
class DetailAdapter(data: List<MedicCellEntity>) :
    BaseMultiItemAdapter<MedicCellEntity>(data) {
    companion object {
        /**
         * Maps a position to a view type by reading itemType directly from the list the library
         * passes in. list[position] throws if the position is outside the list.
         */
        fun resolveItemType(position: Int, list: List<MedicCellEntity>): Int {
            val entity = list[position]
            return entity.itemType
        }
    }

    init {
        // Each addItemType call returns the adapter, so the four registrations chain into one
        // expression that ends with onItemViewType.
        addItemType(
            MedicCellType.PATIENT.value,
            object : OnMultiItemAdapterListener<MedicCellEntity, BaseInfoVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BaseInfoVH {
                    // attachToParent is false because RecyclerView adds the item view to its
                    // parent itself. The parent is still passed so the root's layout params are
                    // resolved against it.
                    val binding = HhPatientMedicCellBaseInfoLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                    return BaseInfoVH(binding)
                }

                // item is nullable in the listener signature, so the null and subtype checks are
                // left to the holder's bind.
                override fun onBind(holder: BaseInfoVH, position: Int, item: MedicCellEntity?) {
                    holder.bind(item)
                }

            })
            .addItemType(
                MedicCellType.TEXT.value,
                object : OnMultiItemAdapterListener<MedicCellEntity, TextVH> {
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TextVH {
                        val binding = HhPatientMedicCellTextBinding.inflate(LayoutInflater.from(context), parent, false)
                        return TextVH(binding)
                    }

                    override fun onBind(holder: TextVH, position: Int, item: MedicCellEntity?) {
                        holder.bind(item)
                    }

                })
            .addItemType(
                MedicCellType.PHOTO.value,
                object : OnMultiItemAdapterListener<MedicCellEntity, PhotoVH> {
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PhotoVH {
                        val binding = HhPatientMedicCellPhotoLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                        return PhotoVH(binding)
                    }

                    override fun onBind(holder: PhotoVH, position: Int, item: MedicCellEntity?) {
                        holder.bind(item)
                    }
                })
            .addItemType(
                MedicCellType.EVALUATE.value,
                object : OnMultiItemAdapterListener<MedicCellEntity, EvaluateVH> {
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EvaluateVH {
                        val binding = HhPatientMedicCellEvaluateLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                        return EvaluateVH(binding)
                    }

                    override fun onBind(holder: EvaluateVH, position: Int, item: MedicCellEntity?) {
                        holder.bind(item)
                    }

                })
            .onItemViewType(::resolveItemType)
    }

    class BaseInfoVH(val binding: HhPatientMedicCellBaseInfoLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: MedicCellEntity?) {
            // If the entity is not a PatientCellEntity, which includes null, nothing is bound, so
            // a recycled holder keeps showing its previous content.
            if (entity is PatientCellEntity) {
                binding.content.bind(entity.medicData)
            }
        }
    }

    class TextVH(val binding: HhPatientMedicCellTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: MedicCellEntity?) {
            // Only a TextCellEntity is bound; any other entity leaves the view as it was.
            if (entity is TextCellEntity) {
                binding.textView.bindData(entity.vm)
            }
        }
    }

    class PhotoVH(val binding: HhPatientMedicCellPhotoLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: MedicCellEntity?) {
            // Only a PhotoCellEntity is bound; any other entity leaves the view as it was.
            if (entity is PhotoCellEntity) {
                binding.photo.bindData(entity.vm)
            }
        }
    }

    class EvaluateVH(val binding: HhPatientMedicCellEvaluateLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: MedicCellEntity?) {

        }
    }

}
