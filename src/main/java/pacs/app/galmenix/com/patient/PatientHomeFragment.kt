/*
 * Builds the patient management screen: a toolbar title, an add-patient button, a search field and
 * two tabs bound to a ViewPager. The pager holds two PatientListFragment pages, one for ALL and
 * one for FOLLOW. A tab listener keeps selectedTab current, and the search button reads it to
 * decide which page state the search screen gets.
 */
package pacs.app.galmenix.com.patient

import android.graphics.Typeface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.patient.data.PatientPageState
import pacs.app.galmenix.com.uikit.HHFragment

/**
 * 患者管理
 */
class PatientHomeFragment : HHFragment() {

    companion object {
        fun create(): PatientHomeFragment {
            return PatientHomeFragment()
        }
    }

    /**
     * 0 means the ALL list and any other index means the FOLLOW list, as read by the search
     * button.
     */
    private var selectedTab = 0
    private val fragments = mutableListOf<Fragment>()

    /**
     * Sets gray text for normal tabs and hh_tab_select for the selected tab, 15 dp text in both
     * states, and a default typeface paired with a bold one.
     */
    private fun styleTabBuilder(tabBuilder: QMUITabBuilder): QMUITabBuilder {
        return tabBuilder.setNormalColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.hh_black_646464
            )
        )
            .setSelectColor(ContextCompat.getColor(requireContext(), R.color.hh_tab_select))
            .setTextSize(
                QMUIDisplayHelper.dpToPx(15),
                QMUIDisplayHelper.dpToPx(15)
            ).setTypeface(
                Typeface.DEFAULT,
                Typeface.DEFAULT_BOLD
            )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_patient_manager_layout
    }

    override fun initView(root: View?) {
        root?.let {
            setupToolbar(
                it.findViewById(R.id.toolbar),
                it.findViewById(R.id.center_title)
            )
            //添加患者
            it.findViewById<ImageButton>(R.id.add_patient)?.setOnClickListener { _ ->
                AddPatientListAct.start(it.context)
            }
            //搜索
            it.findViewById<TextView>(R.id.search)?.setOnClickListener { _ ->
                PatientSearchAct.startSearch(it.context,
                    if (selectedTab == 0) PatientPageState.ALL.value else PatientPageState.FOLLOW.value
                )
            }
            val viewPager = it.findViewById<ViewPager>(R.id.patient_view_pager)
            val tabLayout = it.findViewById<QMUITabSegment>(R.id.tab_layout)
            // Tabs are built and bound to the pager before setupPager gives the pager its adapter.
            tabLayout?.let {
                this.setupTabs(tabLayout, viewPager)
            }
            setupPager(viewPager)
        }
    }

    private fun setupToolbar(toolbar: Toolbar?, title: TextView?) {
        title?.setText(R.string.hh_patient_manager_title)
        title?.visibility = View.VISIBLE
        // Returning false leaves menu item clicks unconsumed.
        toolbar?.setOnMenuItemClickListener { false }
    }

    fun setupPager(viewPager: ViewPager?) {
        // The order of these adds sets the page order, index 0 ALL and index 1 FOLLOW. This
        // matches the tab order in setupTabs and the selectedTab check in search.
        fragments.add(PatientListFragment.create(PatientPageState.ALL))
        fragments.add(PatientListFragment.create(PatientPageState.FOLLOW))
        // The pages are the instances held in fragments, managed through this fragment's child
        // fragment manager.
        viewPager?.adapter = object : FragmentPagerAdapter(
            childFragmentManager
        ) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
    }

    override fun initData() {
    }

    fun setupTabs(tabLayout: QMUITabSegment, viewPager: ViewPager?) {
        val tabBuilder = styleTabBuilder(tabLayout.tabBuilder())

        val tabIndicator = QMUITabIndicator(
            QMUIDisplayHelper.dp2px(
                context, 2
            ), false, true
        )
        tabLayout.setIndicator(tabIndicator)

        // One builder serves both tabs; only the text changes between builds, so both tabs share
        // the style from styleTabBuilder.
        tabLayout.addTab(tabBuilder.setText(getString(R.string.hh_patient_tab_all)).build(context))
        tabLayout.addTab(tabBuilder.setText(getString(R.string.hh_patient_tab_sf)).build(context))
        tabLayout.setupWithViewPager(viewPager, false)
        tabLayout.mode = QMUITabSegment.MODE_FIXED
        tabLayout.addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabUnselected(index: Int) {
            }

            // Without this update, search would always open with ALL.
            override fun onTabSelected(index: Int) {
                selectedTab = index
            }

            override fun onTabReselected(index: Int) {
            }

            override fun onDoubleTap(index: Int) {
            }

        })
        // Starts on the first tab, in line with selectedTab's initial 0.
        tabLayout.selectTab(0)
    }
}
