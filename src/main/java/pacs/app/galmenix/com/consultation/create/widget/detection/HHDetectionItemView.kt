/*
 * Shows one detection group's tags in a four-column vertical staggered grid. The grid's adapter is
 * rebuilt from the group view model's observable item list. bindData sets the binding's view
 * model, shows the current items, and moves the list-change callback from any previously bound
 * list to the new one. The callback lives only while the view is attached: onAttachedToWindow adds
 * it back and refreshes the grid, and onDetachedFromWindow removes it, so a detached view is never
 * called.
 */
package pacs.app.galmenix.com.consultation.create.widget.detection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionGroupVM
import pacs.app.galmenix.com.consultation.create.widget.immuno.HHImmunoItemView
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag
import pacs.app.galmenix.com.databinding.HhCreateDetectionItemLayoutBinding

class HHDetectionItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var binding: HhCreateDetectionItemLayoutBinding

    init {
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_detection_item_layout, this, false)
        // Four columns, so tags fill rows of four and wrap downward.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        addView(binding.root)
    }

    fun bindData(vm: HHDetectionGroupVM) {
        binding.viewModel = vm
        updateItems(vm.items)
        // Every kind of change rebuilds the whole adapter instead of notifying the affected range.
        // The callback follows the latest bound list and is registered only while attached.
        boundItems?.removeOnListChangedCallback(itemsCallback)
        boundItems = vm.items
        if (isAttachedToWindow) vm.items.addOnListChangedCallback(itemsCallback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        boundItems?.let {
            it.addOnListChangedCallback(itemsCallback)
            // Refreshes because changes made while detached were not observed.
            updateItems(it)
        }
    }

    override fun onDetachedFromWindow() {
        boundItems?.removeOnListChangedCallback(itemsCallback)
        super.onDetachedFromWindow()
    }

    /**
     * The list last passed to bindData. It stays null until the first bind, and while it is null,
     * attaching and detaching do nothing.
     */
    private var boundItems: ObservableList<HHImmunoTag>? = null

    /**
     * Every callback ignores the reported range and redraws from the sender, so inserts, moves and
     * removals all end in a full rebuild.
     */
    private val itemsCallback = object: ObservableList.OnListChangedCallback<ObservableList<HHImmunoTag>>() {
            override fun onChanged(sender: ObservableList<HHImmunoTag>) {
                updateItems(sender)
            }

            override fun onItemRangeChanged(sender: ObservableList<HHImmunoTag>, positionStart: Int, itemCount: Int) {
                updateItems(sender)
            }

            override fun onItemRangeInserted(sender: ObservableList<HHImmunoTag>, positionStart: Int, itemCount: Int) {
                updateItems(sender)
            }

            override fun onItemRangeMoved(sender: ObservableList<HHImmunoTag>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                updateItems(sender)
            }

            override fun onItemRangeRemoved(sender: ObservableList<HHImmunoTag>, positionStart: Int, itemCount: Int) {
                updateItems(sender)
            }
    }

    fun updateItems(items: ObservableList<HHImmunoTag>?) {
        // Null entries are dropped and a null list gives an empty grid. For example, [a, null, b]
        // shows two tags.
        val list = items?.filterNotNull() ?: emptyList()
        // The adapter holds a snapshot of the list, so later changes appear only through another
        // call here.
        binding.recyclerView.adapter = HHImmunoItemView.TagAdapter(list)
    }
}
