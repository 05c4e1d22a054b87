/*
 * Shows a bottom sheet explaining which permissions are about to be requested, with one row per
 * requested kind and a start button. The constructor or show records which rows to reveal. build
 * inflates the layout, wraps it in a FocusBottomSheet and keeps that sheet, so the start button
 * can dismiss it and then notify the listener's onNext.
 */
package pacs.app.galmenix.com.uikit.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import pacs.app.galmenix.com.R

class PermissionPresent {
    val context: Context
    val camera: Boolean
    val audio: Boolean
    val location: Boolean
    val storage: Boolean
    val listener: OnPermissionListener?

    constructor(context: Context, camera: Boolean = false, audio: Boolean = false,
         location: Boolean, storage: Boolean = false, listener: OnPermissionListener? = null) {
        this.context = context
        this.camera = camera
        this.audio = audio
        this.location = location
        this.storage = storage
        this.listener = listener
    }

    private fun onConfirmClick(view: View){
        sheet?.dismiss()
        listener?.onNext()
    }

    fun createView(): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.hp_permission_des_dialog_layout, null)
        // Only rows whose flag is true are made visible; the others keep whatever visibility the
        // layout gives them, and a missing view id throws through !!.
        if(camera) view.findViewById<View>(R.id.permission_video)!!.visibility = View.VISIBLE
        if(audio) view.findViewById<View>(R.id.permission_audio)!!.visibility = View.VISIBLE
        if(location) view.findViewById<View>(R.id.permission_location)!!.visibility = View.VISIBLE
        if(storage) view.findViewById<View>(R.id.permission_storage)!!.visibility = View.VISIBLE
        val start = view.findViewById<Button>(R.id.start)!!
        start.setOnClickListener { onConfirmClick(it) }
        return view
    }

    private var sheet: FocusBottomSheet? = null


    fun build(): QMUIBottomSheet? {
        sheet = FocusBottomSheet(context)
        sheet?.addContentView(createView())
        return sheet
    }

    companion object {
        /**
         * location has no default, so callers must pass it by name whenever they skip earlier
         * defaulted arguments.
         */
        fun show (context: Context, camera: Boolean = false, audio: Boolean = false,
                  location: Boolean, storage: Boolean = false,
                  listener: OnPermissionListener? = null){
            PermissionPresent(context, camera, audio, location, storage, listener).build()?.show()
        }
    }
}
