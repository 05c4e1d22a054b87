/*
 * Builds a bottom sheet holding a bound request form; a tap validates the form through BusinessVM,
 * submits it through CreateVM with the chosen title, and closes the sheet only when the submit
 * reports success.
 */
package pacs.app.galmenix.com.find.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhBusinessDialogLayoutBinding
import pacs.app.galmenix.com.find.CreateVM
import pacs.app.galmenix.com.utils.HHCommonUtils

class BusinessDialog(val context: Context) {
    private var sheet: QMUIBottomSheet? = null

    private var title: String? = null
    fun addCreateTitle(title: String?): BusinessDialog {
        this.title = title
        return this
    }

    fun buildBusiness(): QMUIBottomSheet {
        return QMUIBottomSheet(context).apply {
            addContentView(createContentView())
            // Kept so submit can dismiss this sheet later; the title is read when submit runs, not
            // here.
            this@BusinessDialog.sheet = this
        }
    }

    private fun createContentView(): View {
        val binding =
            DataBindingUtil.inflate<HhBusinessDialogLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.hh_business_dialog_layout,
                null,
                false
            )
        val vm = BusinessVM(context).apply {
            onClick = View.OnClickListener {
                // The && short-circuits, so a fast repeated tap skips check; check runs before the
                // fields are read because it may overwrite name, phone and company.
                if (!HHCommonUtils.isFastClick() && check())
                    submit(BusinessInfo(name.get(), phone.get(), company.get(), remark.get()))
            }
        }
        binding.viewModel = vm
        return binding.root
    }

    private fun submit(info: BusinessInfo) {
        CreateVM(context).doSubmit(info, title) {
            if (it) {
                sheet?.dismiss()
            }
        }
    }
}
