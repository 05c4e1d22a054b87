/*
 * Home screen of the find section: a toolbar whose menu opens CreateAct, and two tabs joined to a
 * ViewPager2. Each page is a FindListFragment for one module. initView finds the views, runs
 * setupTabs only when the tab view exists, and always runs setupPages. Tab position i is paired
 * with fragments[i], so the order of addTab calls has to match the order in setupPages.
 */
package pacs.app.galmenix.com.find

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.find.data.ModuleType
import pacs.app.galmenix.com.uikit.HHFragment

class FindFragment : HHFragment() {
    /**
     * Pages are built up front and handed out by position to the pager adapter.
     */
    var fragments = ArrayList<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.activity_find_home_layout
    }

    override fun initData() {

    }

    override fun initView(view: View?) {
        view?.run {
            setupToolbar(findViewById(R.id.toolbar), findViewById(R.id.center_title))
            val viewPager: ViewPager2? = findViewById(R.id.view_pager)
            val tabLayout = findViewById<QMUITabSegment2>(R.id.tab_layout)
            tabLayout?.run {

                setupTabs(tabLayout, viewPager)
            }
            setupPages(viewPager)
        }
    }

    fun setupToolbar(toolbar: Toolbar?, title: TextView?) {
        title?.setText(R.string.app_name)
        title?.visibility = View.VISIBLE
        toolbar?.inflateMenu(R.menu.hh_find_create)
        // Every menu item opens the create page. The listener returns false, so the click is not
        // reported as consumed.
        toolbar?.setOnMenuItemClickListener {
            openCreatePage()
            return@setOnMenuItemClickListener false
        }
    }

    fun openCreatePage() {
        // A detached fragment has a null context; the call then just returns.
        CreateAct.create(context ?: return)
    }

    fun setupTabs(tabs: QMUITabSegment2, viewPager: ViewPager2?) {
        // One builder carries the shared style, and each tab only sets its own text before build.
        val config = styleTabBuilder(tabs.tabBuilder())
        tabs.setIndicator(QMUITabIndicator(QMUIDisplayHelper.dp2px(context, 2), false, true))
        tabs.addTab(config.setText(getString(R.string.hh_find_tab_data)).build(context))
        tabs.addTab(config.setText(getString(R.string.hh_find_tab_recruit)).build(context))
        tabs.setupWithViewPager(viewPager)
        tabs.setMode(QMUITabSegment2.MODE_FIXED)
        tabs.addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {

            }
            override fun onTabUnselected(index: Int) {
            }
            override fun onTabReselected(index: Int) {
            }
            override fun onDoubleTap(index: Int) {
            }
        })
        // Selects the first tab so the first page is active from the start.
        tabs.selectTab(0)
    }

    fun setupPages(viewPager: ViewPager2?) {
        // Clearing first keeps repeated calls from adding a second set of pages.
        fragments.clear()
        fragments.add(FindListFragment.create(ModuleType.WLD))
        fragments.add(FindListFragment.create(ModuleType.RECRUIT))
        viewPager?.setCurrentItem(0, false)
        // FragmentStateAdapter(this) ties the pages to this fragment's child fragment manager and
        // lifecycle. createFragment returns the instances built above instead of new ones.
        viewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
    }

    fun styleTabBuilder(builder: QMUITabBuilder): QMUITabBuilder {
        // requireContext throws when the fragment is not attached, so this is only valid once it
        // is. Both text sizes are 15dp, so selection changes the color and the weight of the text
        // but not its size.
        return builder.setNormalColor(ContextCompat.getColor(requireContext(), R.color.hh_black_646464))
            .setSelectColor(ContextCompat.getColor(requireContext(), R.color.hh_tab_select))
            .setTextSize(QMUIDisplayHelper.dpToPx(15), QMUIDisplayHelper.dpToPx(15))
            .setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
    }

    companion object {
        fun create() : FindFragment {
            return FindFragment()
        }
    }
}
