/*
 * Shows a tabbed history screen with one HHistoryFragment page per HHGroup that
 * HHGroup.historyTypes returns for the "bingliben" extra. createBinding inflates the layout, and
 * initView then sets it as the content view, fills the pager and attaches a TabLayoutMediator that
 * labels each tab with the adapter's page title. The "index" extra picks the first tab shown. A
 * RESULT_OK result from an activity launched from here also closes this screen.
 */
package pacs.app.galmenix.com.consultation.history;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import pacs.app.galmenix.com.consultation.constants.HHGroup;
import pacs.app.galmenix.com.databinding.ActivityHhistoryBinding;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.uikit.adapter.HHFragmentAdapter;

public class HHistoryAct extends HHActivity {

    public ActivityHhistoryBinding binding;

    @Override
    public ViewBinding createBinding() {
        // The binding is inflated only once, so repeated calls return the same instance that
        // initView uses.
        if (binding == null) {
            binding = ActivityHhistoryBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initView() {
        // initView dereferences binding, so createBinding must have run first or this throws a
        // NullPointerException.
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        // 设置ViewPager2
        setupViewPager(binding.viewPager);
        // 使用TabLayoutMediator将TabLayout和ViewPager2绑定
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                this::configureTab
        );
        // attach() comes after setupViewPager because TabLayoutMediator throws
        // IllegalStateException if the ViewPager2 has no adapter yet.
        tabLayoutMediator.attach();
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        onReady();
    }

    // 抽取Tab配置方法
    public final void configureTab(TabLayout.Tab tab, int position) {
        // 从pagerAdapter获取标题并设置给对应的tab
        if (binding.viewPager.getAdapter() != null) {
            // The cast relies on the pager holding the HHFragmentAdapter installed by
            // setupViewPager.
            HHFragmentAdapter pagerAdapter = (HHFragmentAdapter) binding.viewPager.getAdapter();
            tab.setText(pagerAdapter.getPageTitle(position));
        }
    }

    public void setupViewPager(ViewPager2 viewPager) {
        HHFragmentAdapter adapter = new HHFragmentAdapter(this);
        // The "bingliben" extra is false when absent, and it decides which groups get a tab.
        boolean bingliben = getIntent().getBooleanExtra("bingliben", false);
        for (HHGroup group : HHGroup.historyTypes(bingliben)) {
            adapter.addFragment(HHistoryFragment.newInstance(group), group.getGroupTitle());
        }
        viewPager.setAdapter(adapter);
        // The "index" extra picks the starting tab and defaults to the first one, so index 1 opens
        // on the second group's page.
        int index = getIntent().getIntExtra("index", 0);
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes the history screen, whatever the request code; other results leave
        // it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
