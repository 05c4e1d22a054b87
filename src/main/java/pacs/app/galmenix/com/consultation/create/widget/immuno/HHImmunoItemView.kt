/*
 * Hosts a data-bound layout in a FrameLayout and shows a view model's tags as a four-column
 * staggered grid. bindData sets the binding's view model, shows its tags and remembers that list
 * so a change callback can rebuild the grid. The callback is added when the view is attached and
 * removed when it is detached, so the list holds a reference to the view only while it is in a
 * window. Any change to the list, whatever its kind, replaces the whole adapter with one built
 * from the current contents.
 */
package pacs.app.galmenix.com.consultation.create.widget.immuno

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoItemViewModel
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag
import pacs.app.galmenix.com.databinding.HhCreateImmunoItemInfoViewBinding

class HHImmunoItemView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    lateinit var binding: HhCreateImmunoItemInfoViewBinding
    init {
        initView(context)
    }

    fun initView(context: Context){
        // attachToRoot is false, so the root is not yet a child; the addView below is what puts it
        // on screen.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.hh_create_immuno_item_info_view,
            this,
            false
        )
        // Four columns, filled row by row from the top.
        binding.recyclerview.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        addView(binding.root)
    }

    fun bindTags(tags:ObservableList<HHImmunoTag>){
        // TagAdapter copies the list, so it never follows later changes on its own; each change
        // needs a new adapter.
        binding.recyclerview.adapter = TagAdapter(tags)
    }

    fun bindData(viewModel:HHImmunoItemViewModel){
        binding.viewModel = viewModel
        bindTags(viewModel.tags)
        // Rebuild the tag list whenever the view model's tags change. The callback follows the
        // latest bound list and is registered only while attached.
        boundTags?.removeOnListChangedCallback(tagsCallback)
        boundTags = viewModel.tags
        if (isAttachedToWindow) viewModel.tags.addOnListChangedCallback(tagsCallback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Tags may have changed while detached with no callback registered, so the grid is rebuilt
        // from the current list on every attach.
        boundTags?.let {
            it.addOnListChangedCallback(tagsCallback)
            bindTags(it)
        }
    }

    override fun onDetachedFromWindow() {
        // Removing an absent callback does nothing, so this holds even if bindData was never
        // called.
        boundTags?.removeOnListChangedCallback(tagsCallback)
        super.onDetachedFromWindow()
    }

    /**
     * Stays null until bindData is called; it is the list the callback is added to and removed
     * from.
     */
    private var boundTags: ObservableList<HHImmunoTag>? = null

    /**
     * All five notifications do the same full rebuild and ignore the positions and counts they
     * receive.
     */
    private val tagsCallback = object :ObservableList.OnListChangedCallback<ObservableList<HHImmunoTag>>(){
            override fun onChanged(sender: ObservableList<HHImmunoTag>) {
                bindTags(sender)
            }

            override fun onItemRangeChanged(
                sender: ObservableList<HHImmunoTag>,
                positionStart: Int,
                itemCount: Int
            ) {
                bindTags(sender)
            }

            override fun onItemRangeInserted(
                sender: ObservableList<HHImmunoTag>,
                positionStart: Int,
                itemCount: Int
            ) {
                bindTags(sender)
            }

            override fun onItemRangeMoved(
                sender: ObservableList<HHImmunoTag>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                bindTags(sender)
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<HHImmunoTag>,
                positionStart: Int,
                itemCount: Int
            ) {
                bindTags(sender)
            }

        }

    /**
     * The list is copied with toMutableList, so later changes to the source list do not reach this
     * adapter.
     */
    class TagAdapter(data:List<HHImmunoTag>): BaseQuickAdapter<HHImmunoTag, QuickViewHolder>(data.toMutableList()){
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HHImmunoTag?) {
            // A null item shows as empty text.
            holder.setText(R.id.tag, item?.name ?: "")
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.hh_immuno_item_view_selected_item, parent)
        }

    }
}
