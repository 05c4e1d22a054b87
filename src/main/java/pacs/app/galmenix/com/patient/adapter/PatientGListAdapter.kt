/*
 * Shows a patient list that mixes two row kinds, chosen by each PatientListItem's itemType: type 1
 * uses the section layout and type 2 uses the patient row layout. Each patient row holder wires
 * its click once, in its init block. The click is routed through dispatchClick, which looks up the
 * row's current position and item and hands both to the listener set with setOnItemClickListener.
 */
package pacs.app.galmenix.com.patient.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import pacs.app.galmenix.com.databinding.HhPatientCompleteSectionBinding
import pacs.app.galmenix.com.databinding.HhPatientListItemLayoutBinding
import pacs.app.galmenix.com.patient.entity.PatientListItem

class PatientGListAdapter(data: List<PatientListItem>) : BaseMultiItemAdapter<PatientListItem>(data) {
    companion object {
        /**
         * Returns itemType unchanged, so only the values 1 and 2 have a registered layout below.
         */
        fun resolveItemType(position: Int, list: List<PatientListItem>): Int {
            val entity = list[position]
            return entity.itemType
        }

        fun dispatchClick(vh: PatientGListAdapter.ItemVH, adapter: PatientGListAdapter, view: View) {
            // bindingAdapterPosition is read at click time rather than captured at bind, so a
            // recycled holder reports the row it currently shows. The value is -1
            // (RecyclerView.NO_POSITION) when the holder is no longer tied to a row, for example
            // during a pending removal, and such clicks are dropped.
            val position = vh.bindingAdapterPosition
            if (position != -1) {
                val itemData = adapter.getItem(position)
                // itemClickListener is private but reachable here because a companion object
                // shares its class's private scope. If no listener has been set, the click does
                // nothing.
                adapter.itemClickListener?.invoke(position, itemData)
            }
        }
    }

    /**
     * Holds at most one listener; each call to setOnItemClickListener replaces the previous one.
     */
    private var itemClickListener: ((Int, PatientListItem?) -> Unit)? = null

    init {
        addItemType(1, object : OnMultiItemAdapterListener<PatientListItem, SectionVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SectionVH {
                val binding =
                    HhPatientCompleteSectionBinding.inflate(LayoutInflater.from(context), parent, false)
                return SectionVH(binding, context)
            }

            override fun onBind(holder: SectionVH, position: Int, item: PatientListItem?) {
                holder.bindData(item)
            }
        })
            .addItemType(2, object : OnMultiItemAdapterListener<PatientListItem, ItemVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    val binding =
                        HhPatientListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemVH(binding, context)
                }

                override fun onBind(holder: ItemVH, position: Int, item: PatientListItem?) {
                    holder.bindData(item)
                }
            })
            .onItemViewType(::resolveItemType)
    }

    fun setOnItemClickListener(listener: (position: Int, itemData: PatientListItem?) -> Unit) {
        this.itemClickListener = listener
    }

    class SectionVH(val binding: HhPatientCompleteSectionBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: PatientListItem?) {
            binding.executePendingBindings()
        }
    }

    inner class ItemVH(val binding: HhPatientListItemLayoutBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
            /**
             * ItemVH is an inner class so the click handler can pass its owning adapter. The
             * listener is attached once when the holder is created, not on every bind.
             */
            init { binding.root.setOnClickListener { PatientGListAdapter.dispatchClick(this, this@PatientGListAdapter, it) } }
        fun bindData(item: PatientListItem?) {
            // A null item leaves the row showing its previous content.
            item?.let {
                binding.patient = item
                binding.context = context
                // executePendingBindings applies the new variables immediately, so the row is
                // measured with the current patient rather than on a later frame.
                binding.executePendingBindings()
            }
        }
    }
}
