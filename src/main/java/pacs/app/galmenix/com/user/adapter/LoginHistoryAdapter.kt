/*
 * Binds login-history accounts to data-bound list rows, each showing only the text from
 * showAccount().
 */
package pacs.app.galmenix.com.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.galmenix.com.hhsdk.account.HHLoginAccount

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

import pacs.app.galmenix.com.databinding.ListLoginHistoryItemBinding

/**
 * Description:显示医生或者账号的用户名
 */
class LoginHistoryAdapter : BaseQuickAdapter<HHLoginAccount, DataBindingHolder<ListLoginHistoryItemBinding>>() {
    /**
     * The item may be null; TextView.setText(null) then shows empty text.
     */
    override fun onBindViewHolder(holder: DataBindingHolder<ListLoginHistoryItemBinding>, position: Int, item: HHLoginAccount?) {
        holder.binding.name.setText(item?.showAccount())
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ListLoginHistoryItemBinding> {
        // attachToParent is false because the RecyclerView attaches each row itself.
        return DataBindingHolder(ListLoginHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
