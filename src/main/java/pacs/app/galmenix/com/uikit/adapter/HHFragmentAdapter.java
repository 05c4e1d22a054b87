/*
 * ViewPager2 adapter over fragments and titles kept in two parallel lists; addFragment appends to
 * both, so one index names the same page in each.
 */
package pacs.app.galmenix.com.uikit.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class HHFragmentAdapter extends FragmentStateAdapter {
    public final List fragments;
    public final List titles;

    public HHFragmentAdapter(FragmentActivity fa) {
        super(fa);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance rather than building a new one, so each page's fragment
        // must be created before addFragment.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * Not part of FragmentStateAdapter; callers read titles by the same position used for pages.
     */
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
