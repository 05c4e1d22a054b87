/*
 * Stacks one item view per HHDetectionGroupVM of the bound HHDetectionVM. It exposes add and
 * remove click listeners to the inflated layout, which receives this view as mainContext. Adding
 * asks the view model for a new group and appends its view. Removing first asks for confirmation,
 * then has the view model delete a group and drops the last child view. Child views are only
 * appended or removed at the end, so their order follows the order in which groups were added.
 */
package pacs.app.galmenix.com.consultation.create.widget.detection

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import java.util.Objects
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionGroupVM
import pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionVM
import pacs.app.galmenix.com.databinding.HhCreateDetectionLayoutBinding

class HHDetectionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var binding: HhCreateDetectionLayoutBinding
    private var viewModel: HHDetectionVM? = null
    private val addItemClick = View.OnClickListener { addGroupView() }
    private val removeItemClick = View.OnClickListener { showDeleteDialog() }

    /**
     * Public read-only access to the listeners, which stay the same instances for the view's
     * lifetime.
     */
    val onAddItemClick: View.OnClickListener
        get() = addItemClick
    val onRemoveItemClick: View.OnClickListener
        get() = removeItemClick

    init {
        initView()
    }

    /**
     * A null model is stored but leaves the existing children in place. A non-null one clears the
     * container and rebuilds a child for each entry in mViewModels.
     */
    fun bindData(viewModel: HHDetectionVM?) {
        this.viewModel = viewModel
        if (viewModel != null) {
            binding.container.removeAllViews()
            this.viewModel?.mViewModels?.forEach {
                addDetectionGroup(it)
            }
        }
    }

    private fun addGroupView() {
        viewModel?.let {
            addDetectionGroup(it.addGroup())
            // Showing one group's view is enough to make delete available again.
            binding.delete.visibility = View.VISIBLE
        }
    }

    private fun addDetectionGroup(vm: HHDetectionGroupVM) {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each group gets a bottom margin of the dp_10 dimension, truncated to whole pixels.
        params.bottomMargin = context.resources.getDimension(R.dimen.dp_10).toInt()
        val view = HHDetectionItemView(Objects.requireNonNull(context), null)
        view.bindData(vm)
        binding.container.addView(view, params)
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_detection_layout, this, false)
        addView(binding.root)
        // Gives the layout this view so it can reach onAddItemClick and onRemoveItemClick.
        binding.mainContext = this
    }

    private fun showDeleteDialog() {
        AlertDialog.Builder(context)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(context.getString(R.string.hh_config_delete_detection_group))
                .setPositiveButton(R.string.hh_prep_sure) { dialog: DialogInterface, which: Int ->
                    if (viewModel != null && viewModel!!.deleteGroup()) {
                        // This runs only when deleteGroup returns true, and removes the last
                        // child. For example, with three groups the child at index 2 goes.
                        val index = binding.container.childCount - 1
                        binding.container.removeViewAt(index)
                        // After a removal, delete visibility follows isShowDelete on the view
                        // model.
                        binding.delete.visibility = if (viewModel!!.isShowDelete()) View.VISIBLE else View.GONE
                    }
                }.setNegativeButton(R.string.hh_cancel) { dialog: DialogInterface, which: Int -> dialog.dismiss() }.show()
    }
}
