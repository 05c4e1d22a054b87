/*
 * Shows the AuthDialogBuilder dialog with no listeners or content set, so either button only
 * dismisses it.
 */
package pacs.app.galmenix.com.item.widget

import android.content.Context

object AuthDialog {
    fun alert(context: Context) {
        AuthDialogBuilder(context).create().show()
    }
}
