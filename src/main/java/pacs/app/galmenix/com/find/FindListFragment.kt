/*
 * Shows the Find list for one ModuleType passed in through the arguments bundle, with a footer row
 * appended after the loaded items. create() stores the type under "type", onCreate reads it back,
 * and initData calls reload. Each refresh asks FindHomeVM to load data for the type, falling back
 * to WLD. The callback stops the refresh indicator, then either builds a fresh adapter from the
 * view model or shows the error message. Row clicks go to the clicked entity's doClick.
 */
package pacs.app.galmenix.com.find

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.util.Objects
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.find.adapter.FindHomeAdapter
import pacs.app.galmenix.com.find.data.ModuleType
import pacs.app.galmenix.com.find.entity.FindItemEntity
import pacs.app.galmenix.com.find.entity.FindItemValue
import pacs.app.galmenix.com.find.entity.FooterEntity
import pacs.app.galmenix.com.find.vm.FindHomeVM
import pacs.app.galmenix.com.find.widget.BusinessDialog
import pacs.app.galmenix.com.uikit.HHRecyclerFragment

class FindListFragment : HHRecyclerFragment<FindHomeAdapter>() {
    /**
     * Built on first access rather than at construction, because FindHomeVM takes
     * requireContext(), which throws while the fragment is not attached.
     */
    val viewModel: FindHomeVM by lazy { createViewModel(this) }
    /**
     * Null until onCreate reads the arguments; a null type loads WLD data, yet setupAdapter's
     * equality check then takes the plain footer branch.
     */
    var moduleType: ModuleType? = null

    companion object {
        private fun createViewModel(fragment: FindListFragment): FindHomeVM {
            return FindHomeVM(fragment.requireContext())
        }

        /**
         * Stops the refresh indicator first so it ends on both outcomes; failure passes the
         * possibly null message to showError.
         */
        private fun handleLoadResult(fragment: FindListFragment, success: Boolean, message: String?) {
            fragment.stopRefresh()
            if (success) {
                fragment.setupAdapter()
            } else {
                fragment.showError(message)
            }
        }

        /**
         * The key "type" must match the one onCreate reads back.
         */
        fun create(type: ModuleType): FindListFragment {
            val fragment = FindListFragment()
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        this.reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argument = this.arguments
        if (argument != null) {
            // The safe cast leaves moduleType null when the key is absent or holds another type.
            moduleType = argument.getSerializable("type") as? ModuleType
        }
    }

    override fun onItemClick(position: Int) {
        // If getItem returns null nothing happens; the context passed is null once the fragment is
        // detached.
        adapter?.getItem(position)?.doClick(context)
    }

    override fun isDividerEnabled(): Boolean {
        return false
    }

    override fun onRefresh() {
        viewModel.loadData(moduleType ?: ModuleType.WLD) { success, message ->
            handleLoadResult(this, success, message)
        }
    }

    private fun setupAdapter() {
        // The load callback can arrive after the fragment has been detached; returning here skips
        // building an adapter without a context.
        if (context == null) {
            return
        }
        val adapter = viewModel.createAdapter(moduleType ?: ModuleType.WLD)
        if (moduleType == ModuleType.WLD) {
            // The WLD list ends with a footer whose button opens the business dialog
            adapter.addItemType(
                FindItemValue.FOOTER.value,
                object :
                    BaseMultiItemAdapter.OnMultiItemAdapterListener<FindItemEntity, QuickViewHolder> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): QuickViewHolder {
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.hh_find_home_wld_add_layout, recyclerView.parent as? ViewGroup, false)
                        // Throws if the layout lacks footer_layout; only this inner layout gets
                        // the rounded corners and the click.
                        val layout = view.findViewById<QMUILinearLayout>(R.id.footer_layout)!!
                        layout.setRadius(QMUIDisplayHelper.dp2px(context, 6))
                        layout.setOnClickListener { view ->
                            showBusinessDialog()
                        }
                        return QuickViewHolder(view)
                    }

                    override fun onBind(
                        holder: QuickViewHolder,
                        position: Int,
                        item: FindItemEntity?
                    ) {
                    }

                })
            // Appended after the loaded items, so the footer is the last row.
            adapter.add(FooterEntity())
        } else {
            adapter.addItemType(
                FindItemValue.FOOTER.value,
                object :
                    BaseMultiItemAdapter.OnMultiItemAdapterListener<FindItemEntity, QuickViewHolder> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): QuickViewHolder {
                        return QuickViewHolder(
                            Objects.requireNonNull(
                                LayoutInflater.from(context).inflate(
                                    R.layout.hh_find_home_footer_layout,
                                    recyclerView.parent as? ViewGroup,
                                    false
                                )
                            )
                        )
                    }

                    override fun onBind(
                        holder: QuickViewHolder,
                        position: Int,
                        item: FindItemEntity?
                    ) {
                    }

                })
            adapter.add(FooterEntity())
        }
        // Set only after the footer type is registered and its entity added, so the footer is
        // present when the list first shows.
        setRecyclerAdapter(adapter)
    }

    fun showBusinessDialog() {
        BusinessDialog(Objects.requireNonNull(requireContext())).addCreateTitle(requireContext().getString(R.string.hh_find_tab_data))
                .buildBusiness().show()
    }
}
