/*
 * Shows a screen listing case files passed in the "fileList" extra and opens a tapped file through
 * HHPdfReader. onCreate must run initViews before loadFileList, since loading assigns the adapter
 * to the recycler view that setContentView creates. The companion lets callers skip the list when
 * exactly one file is given.
 */
package pacs.app.galmenix.com.consultation.detail.widget.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.galmenix.com.hhsdk.model.HHCaseImageModel

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.ActivityPdfListBinding
import pacs.app.galmenix.com.pdf.reader.HHPdfReader
import pacs.app.galmenix.com.uikit.HHBindActivity

class PdfListActivity: HHBindActivity() {

    var binding: ActivityPdfListBinding? = null
    /**
     * Backs the adapter, so a click position indexes the same item that was shown.
     */
    private val images = arrayListOf<HHCaseImageModel>()

    fun getList(): ArrayList<HHCaseImageModel>{
        return images
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        loadFileList()
    }

    private fun loadFileList(){
        // With no extra or a non-list value nothing is added; items that are not HHCaseImageModel
        // are dropped.
        val list = intent.getSerializableExtra("fileList")
        (list as? ArrayList<*>)?.let { data ->
            data.forEach {
                if (it is HHCaseImageModel) images.add(it)
            }
        }
        val adapter = PdfListAdapter()
        adapter.submitList(images)
        adapter.setOnItemClickListener { _, _, position -> read(this, images[position].imageurl, images[position].imagedesc) }
        binding?.recyclerview?.adapter = adapter
    }

    fun initViews(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_list)
        binding?.let { setupToolbar(it.toolbarBinding.toolbar) }
        val manager = LinearLayoutManager(this)

        binding?.recyclerview?.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding?.recyclerview?.layoutManager = manager
    }

    companion object {
        // A single file is opened directly; several are shown as a list first
        fun forwardPdfList(context: Context, list: ArrayList<HHCaseImageModel>) {
            // An empty list goes to the else branch and opens the screen with no rows.
            if (list.size == 1) {
                read(context, list[0].imageurl, list[0].imagedesc)
            } else {
                val intent = Intent(context, PdfListActivity::class.java)
                // The ArrayList is passed as a Serializable extra under the key that loadFileList
                // reads back.
                intent.putExtra("fileList", list)
                context.startActivity(intent)
            }
        }

        fun read(context: Context, url:String, title:String?){
            HHPdfReader.read(context, url, title)
        }
    }
}
