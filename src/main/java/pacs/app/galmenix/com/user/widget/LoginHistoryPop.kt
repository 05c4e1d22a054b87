/*
 * Shows saved login accounts in a dropdown list under an anchor view. Tapping a row hands that
 * account to onSelect and closes the popup. Tapping a row's delete button removes the account from
 * the account cache by phone number, tells onDelete and drops the row, while the popup stays open.
 */
package pacs.app.galmenix.com.user.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galmenix.com.hhsdk.account.HHAccountCache
import app.galmenix.com.hhsdk.account.HHLoginAccount
import com.chad.library.adapter4.BaseQuickAdapter
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.uikit.HHCommonUI
import pacs.app.galmenix.com.user.adapter.LoginHistoryAdapter
import java.util.ArrayList

open class LoginHistoryPop(
    private val context: Context,
    private val onSelect: ((HHLoginAccount) -> Unit)?,
    private val onDelete: (() -> Unit)?
) : PopupWindow() {
    private var recyclerView: RecyclerView? = null
    private var adapter = LoginHistoryAdapter()

    init {
        initView()
    }

    private fun initView() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.hh_user_login_history_layout, null)
        setContentView(contentView)

        // 弹窗大小
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Full width, and only as tall as its rows need.
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and touchable outside, so a touch outside or a back press dismisses it; the
        // transparent background leaves the layout's own background visible.
        isOutsideTouchable = true
        isFocusable  = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        recyclerView = contentView.findViewById(R.id.recycler)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(HHCommonUI.getRecyclerDiver(context))
        recyclerView?.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            adapter.getItem(position)?.let { onSelect?.invoke(it) }
            dismiss()
        }
        adapter.addOnItemChildClickListener(R.id.delete, object : BaseQuickAdapter.OnItemChildClickListener<HHLoginAccount> {
            override fun onItemClick(adapter: BaseQuickAdapter<HHLoginAccount, *>, view: View, position: Int) {
                // For an account without a phone number, the cache is not touched and onDelete is
                // not called, but the row is still removed from the list.
                adapter.getItem(position)?.phoneNumber?.let {
                    HHAccountCache.deleteCacheAccount(context, it)
                    onDelete?.invoke()
                }
                adapter.removeAt(position)
            }
        })
    }

    /**
     * Replaces the whole list each time before showing; any exception is printed and not passed on
     * to the caller.
     */
    fun show(anchor: View, list: ArrayList<HHLoginAccount>) {
        try {
            adapter.submitList(list)
            showAsDropDown(anchor)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
