/*
 * Shows one item's details: forDetail starts the screen with a Long id, onCreate binds the layout,
 * attaches an ItemDetailVM for that id and starts loading, and a successful load shows the content
 * and a horizontal list of experts.
 */
package pacs.app.galmenix.com.item

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.consultation.HHConsultationRoute
import pacs.app.galmenix.com.databinding.ActivityItemDetailLayoutBinding
import pacs.app.galmenix.com.item.vm.ItemDetailVM
import pacs.app.galmenix.com.uikit.HHBindActivity

/**
 * 项目详情页
 */
class ItemDetailAct: HHBindActivity() {

    private var binding: ActivityItemDetailLayoutBinding? = null

    companion object {

        /**
         * The id goes in as a Long under "id"; onCreate reads it with default 0, so a missing
         * extra counts as id 0.
         */
        fun forDetail(context: Context, id: Long) {
            val intent = Intent(context, ItemDetailAct::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private fun initViews() {
        binding?.toolbarLayout?.toolbar?.let { setupToolbar(it) }
        val layout = LinearLayoutManager(this@ItemDetailAct)
        layout.orientation = RecyclerView.HORIZONTAL
        binding?.recyclerView?.layoutManager = layout
    }

    private fun loadDetail() {
        binding?.progressLayout?.setLoadingColor()
        binding?.progressLayout?.showLoading()
        // Only the success branch touches the progress layout or the list; on failure the loading
        // state is left as it is.
        binding?.viewModel?.loadData {
            if(it) {
                binding?.progressLayout?.showContent()
                binding?.recyclerView?.adapter = binding?.viewModel?.getExpertAdapter()
                // Hide the expert section when there is nothing to show
                if(binding?.recyclerView?.adapter == null || binding?.recyclerView?.adapter?.itemCount == 0) {
                    binding?.expertLayout?.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews and loadDetail, since every later call goes
        // through binding?. and would do nothing on null.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_detail_layout)
        initViews()

        val id = intent.getLongExtra("id", 0)
        // Set before loadDetail, which reaches loadData only through binding?.viewModel.
        binding?.viewModel = ItemDetailVM(this, id)
        loadDetail()

        // Id 0 leaves for the main screen. The full Long is compared, so 4294967296 stays
        // on this screen.
        if(id == 0L) {
            HHConsultationRoute.backMain(this@ItemDetailAct)
        }
    }
}
