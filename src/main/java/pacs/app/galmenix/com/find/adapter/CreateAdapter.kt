/*
 * Adapter for the create list, showing two row kinds chosen per entity by its itemType: header
 * rows inflated from the top layout, and item rows whose holder receives the ItemEntity's data.
 * Each kind registers its own listener that creates and binds its holders.
 */
package pacs.app.galmenix.com.find.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import java.util.Objects
import pacs.app.galmenix.com.databinding.HhFindCreateItemLayoutBinding
import pacs.app.galmenix.com.databinding.HhFindCreateTopLayoutBinding
import pacs.app.galmenix.com.find.entity.CreateEntity
import pacs.app.galmenix.com.find.entity.ItemEntity

class CreateAdapter(data: MutableList<CreateEntity>) : BaseMultiItemAdapter<CreateEntity>(data) {
    init {
        // Each addItemType returns the adapter, so the registrations and onItemViewType chain; an
        // itemType other than header or item has no registered listener.
        addItemType(
            CreateEntity.header,
            object :
                BaseMultiItemAdapter.OnMultiItemAdapterListener<CreateEntity, HeaderVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): HeaderVH {
                    val binding = HhFindCreateTopLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        parent, false
                    )
                    return HeaderVH(Objects.requireNonNull(binding))
                }

                // Header rows take no per-item data, so binding does nothing.
                override fun onBind(
                    holder: HeaderVH,
                    position: Int,
                    item: CreateEntity?
                ) {
                }

            }).addItemType(
            CreateEntity.item,
            object :
                BaseMultiItemAdapter.OnMultiItemAdapterListener<CreateEntity, ItemVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemVH {
                    val binding = HhFindCreateItemLayoutBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    // Unlike HeaderVH, ItemVH also receives the inflating context.
                    return ItemVH(context,
                        Objects.requireNonNull(binding)
                    )
                }

                override fun onBind(
                    holder: ItemVH,
                    position: Int,
                    item: CreateEntity?
                ) {
                    // If the row is not an ItemEntity, bindData receives null.
                    val entity = item as? ItemEntity
                    holder.bindData(entity?.data)
                }
            }
        ).onItemViewType { position, list -> list[position].itemType }
    }
}
