/*
 * QMUI bottom sheet that, once created, is not dismissed by touches outside its content.
 */
package pacs.app.galmenix.com.uikit.widget

import android.content.Context
import android.os.Bundle
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class FocusBottomSheet : QMUIBottomSheet{

    constructor(context: Context) : super(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
    }
}
