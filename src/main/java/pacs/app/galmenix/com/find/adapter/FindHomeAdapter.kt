/*
 * Shows a mixed list of find-page entries as three kinds of rounded cards: recruit, live and data.
 * The init block registers one listener per FindItemValue code. Each listener inflates its view
 * binding into a matching holder and passes the bound entity to that holder's bindData.
 * onItemViewType reads each entity's itemType to choose which listener serves a row. Each holder
 * binds only when the entity is the subclass it expects, so a mismatched itemType leaves that
 * card's views untouched.
 */
package pacs.app.galmenix.com.find.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhFindListItemDataBinding
import pacs.app.galmenix.com.databinding.HhFindListItemLiveBinding
import pacs.app.galmenix.com.databinding.HhFindListItemRecruitBinding
import pacs.app.galmenix.com.find.entity.DataEntity
import pacs.app.galmenix.com.find.entity.FindItemEntity
import pacs.app.galmenix.com.find.entity.FindItemValue
import pacs.app.galmenix.com.find.entity.LiveEntity
import pacs.app.galmenix.com.find.entity.RecruitEntity
import pacs.app.galmenix.com.utils.HHImageLoader

/**
 * The list passed here becomes the adapter's backing data, which onItemViewType indexes by
 * position.
 */
class FindHomeAdapter(data: List<FindItemEntity>) : BaseMultiItemAdapter<FindItemEntity>(data) {
    init {
        addItemType(FindItemValue.RECRUIT.value,
            object : OnMultiItemAdapterListener<FindItemEntity, RecruitVH> {
                override fun onBind(holder: RecruitVH, position: Int, item: FindItemEntity?) {
                    // The base class types the item as nullable; a null item skips binding
                    // entirely.
                    item?.let { holder.bindData(it) }
                }

                override fun onCreate(context: Context,
                                      parent: ViewGroup,
                                      viewType: Int): RecruitVH {
                    // Inflating with attachToRoot false leaves RecyclerView to add the row view to
                    // the parent itself.
                    return RecruitVH(context,
                        HhFindListItemRecruitBinding.inflate(LayoutInflater.from(context),
                            parent, false))
                }
            })
        addItemType(FindItemValue.LIVE.value,
            object : OnMultiItemAdapterListener<FindItemEntity, LiveVH> {
                override fun onBind(holder: LiveVH, position: Int, item: FindItemEntity?) {
                    item?.let { holder.bindData(it) }
                }

                override fun onCreate(context: Context,
                                      parent: ViewGroup,
                                      viewType: Int): LiveVH {
                    return LiveVH(context,
                        HhFindListItemLiveBinding.inflate(LayoutInflater.from(context),
                            parent, false))
                }
            })

        addItemType(FindItemValue.DATA.value,
            object : OnMultiItemAdapterListener<FindItemEntity, DataVH> {
                override fun onBind(holder: DataVH, position: Int, item: FindItemEntity?) {
                    item?.let { holder.bindData(it) }
                }

                override fun onCreate(context: Context,
                                      parent: ViewGroup,
                                      viewType: Int): DataVH {
                    return DataVH(context,
                        HhFindListItemDataBinding.inflate(LayoutInflater.from(context),
                            parent, false))
                }
            })
        // Each entity's itemType must equal one of the three codes registered above, or no
        // listener exists to build or bind that row.
        onItemViewType { position, list -> list[position].itemType }
    }


    class RecruitVH(val context: Context, val binding: HhFindListItemRecruitBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: FindItemEntity) {
            if (item is RecruitEntity) {
                // The corner radius is reapplied on every bind as 6 dp converted to pixels for the
                // current screen density.
                binding.container.radius = QMUIDisplayHelper.dp2px(context, 6)
                binding.title.text = item.mTitle
                binding.indication.text = item.mIndication
                binding.stages.text = item.mStages
            }
        }
    }

    class LiveVH(val context: Context, val binding: HhFindListItemLiveBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: FindItemEntity) {
            if (item is LiveEntity) {
                binding.container.radius = QMUIDisplayHelper.dp2px(context, 6)
                // TextUtils.isEmpty treats a null URL like an empty one, so either case hides the
                // icon instead of trying to load it.
                if(TextUtils.isEmpty(item.mIconUrl)){
                    binding.icon.visibility = View.GONE
                }else{
                    binding.icon.visibility = View.VISIBLE
                    // The loading drawable is handed to the loader as the image to show while the
                    // URL is fetched.
                    HHImageLoader.commonLoad(item.mIconUrl,binding.icon,R.drawable.hh_loading_icon)
                }
                binding.title.text = item.mTitle
                binding.date.text = item.mDate
                binding.state.text = item.mState
                // A null status counts as 0, which picks grey; any status of 1 or more picks blue,
                // so status 2 shows blue and status 0 shows grey.
                if((item.mStatus?:0) >= 1) binding.state.setTextColor(context.getColor(R.color.hh_blue))
                else binding.state.setTextColor(context.getColor(R.color.hh_969696))
            }
        }
    }

    class DataVH(val context: Context, val binding: HhFindListItemDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: FindItemEntity) {
            if (item is DataEntity) {
                binding.container.radius = QMUIDisplayHelper.dp2px(context, 6)
                // The title is a spannable that puts the public or invite icon before the text.
                binding.title.text = buildTitle(context,item)
                binding.group.text = item.mGroup
                binding.brief.text = item.mBrief
            }
        }
        // The "[icon]" prefix is a placeholder that the image span covers.
        fun buildTitle(context: Context, item: DataEntity):SpannableString{
            // A null title leaves only the six-character prefix, so the icon still appears with no
            // text after it.
            val titleStr = "[icon]"+(item.mTitle?:"")
            val spannableString = SpannableString(titleStr)
            // isPublic chooses between the public and invite drawables for the leading icon.
            val drawable = ContextCompat.getDrawable(context,
                if(item.isPublic) R.drawable.hh_find_icon_public
                else R.drawable.hh_find_icon_invite)
            // The span draws using the drawable's bounds, so they are set to its intrinsic size; a
            // null drawable skips this step.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val span = QMUIMarginImageSpan(drawable, -100, 0, QMUIDisplayHelper.dp2px(context, 6))
            // The span covers indices 0 to 6, exactly the prefix; INCLUSIVE_EXCLUSIVE extends the
            // span over text inserted at its start but not at its end.
            spannableString.setSpan(span, 0,
                "[icon]".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableString
        }
    }
}
