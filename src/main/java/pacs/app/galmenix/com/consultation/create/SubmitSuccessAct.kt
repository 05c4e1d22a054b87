/*
 * Shows a confirmation screen after case data is submitted and offers no way back. The toolbar
 * back is hidden and onBackPressed is empty, so the only exit is the success button, which returns
 * to ItemDetailAct.
 */
package pacs.app.galmenix.com.consultation.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.ActivitySubmitItemDataSuccessLayoutBinding
import pacs.app.galmenix.com.item.ItemDetailAct
import pacs.app.galmenix.com.uikit.HHBindActivity

/**
 * describe：提交病例信息成功
 */
class SubmitSuccessAct : HHBindActivity() {
    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, SubmitSuccessAct::class.java))
        }
    }

    private fun openItemDetail() {
        val intent = Intent(this, ItemDetailAct::class.java)
        // With CLEAR_TOP plus SINGLE_TOP, an existing ItemDetailAct in the task gets the intent
        // through onNewIntent instead of being recreated. Activities above it, including this one,
        // are closed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySubmitItemDataSuccessLayoutBinding>(this, R.layout.activity_submit_item_data_success_layout)
        setupToolbar(binding.toolbarBinding.toolbar)
        binding.successButton.setOnClickListener {
            openItemDetail()
        }
        hiddenBack()
    }

    /**
     * Left empty so the system back key cannot leave this screen.
     */
    override fun onBackPressed() {
    }
}
