/*
 * Shows a caller-chosen layout as an HHBaseDialog; tapping the i_known button closes it and then
 * runs the optional callback.
 */
package pacs.app.galmenix.com.user.authdemo

import android.content.Context
import android.view.View
import android.widget.Button

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.privacy.dialog.HHBaseDialog

class AuthLicenceDemo(context: Context, val callback : (()->Unit)?) : HHBaseDialog(context, true) {
    companion object {
        fun showDemo(context: Context, layoutId : Int, callback: (()->Unit)? = null) {
            AuthLicenceDemo(context, callback).apply {
                setContentView(layoutId)
                show()
            }
        }
    }

    override fun setupUI(root: View?) {
        super.setupUI(root)
        // A layout without an i_known button gets no listener, so the callback never runs.
        root?.findViewById<Button>(R.id.i_known)?.setOnClickListener {
            onKnownClick(it)
        }
    }

    private fun onKnownClick(v : View) {
        // The dialog is dismissed before the callback runs, so the callback may open another
        // screen.
        dismiss()
        callback?.invoke()
    }
}
