/*
 * Builds a QMUI custom dialog from an inflated layout that holds a refuse button, an apply button
 * and a text area. Callers set the listeners and the HTML content through the chaining methods
 * before create(), because onCreateContent reads those fields when it builds the dialog content.
 * Each button dismisses the dialog first and then passes the click to its stored listener, if one
 * was added.
 */
package pacs.app.galmenix.com.item.widget

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView

import pacs.app.galmenix.com.R

class AuthDialogBuilder(context: Context) : QMUIDialog.CustomDialogBuilder(context) {
    var refuseClickListener: View.OnClickListener?=null
    var applyClickListener: View.OnClickListener?=null
    var content:String?=null
    fun addApplyClick(listener: View.OnClickListener): AuthDialogBuilder {
        this.applyClickListener = listener;
        return this;
    }

    fun addRefuseClick(listener: View.OnClickListener): AuthDialogBuilder {
        this.refuseClickListener = listener;
        return this;
    }
    /**
     * Dismissing first closes the dialog even when no listener was added; the listener then
     * receives the clicked button view.
     */
    private fun handleRefuseClick(dialog: QMUIDialog, builder: AuthDialogBuilder, v: View): Unit {
        dialog.dismiss();
        builder.refuseClickListener?.onClick(v);
    }
    private fun handleApplyClick(dialog: QMUIDialog, builder: AuthDialogBuilder, v: View): Unit {
        dialog.dismiss();
        builder.applyClickListener?.onClick(v);
    }
    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.hh_auth_dialog_layout, parent, false);
        // Safe calls skip any view missing from the layout instead of throwing.
        view.findViewById<Button>(R.id.refuse)?.setOnClickListener {
            handleRefuseClick(dialog, this, it);
        };
        view.findViewById<Button>(R.id.apply)?.setOnClickListener {
            handleApplyClick(dialog, this, it);
        };
        // Null content leaves the layout's own text; otherwise the string is parsed as HTML before
        // display.
        content?.let {it->
            view.findViewById<TextView>(R.id.text_content)?.text = Html.fromHtml(it);
        }
        return view;
    }

    fun loadContent(content:String?):AuthDialogBuilder {
        Logger.e("show content ----->"+content);
        this.content = content;
        return this;
    }

}
