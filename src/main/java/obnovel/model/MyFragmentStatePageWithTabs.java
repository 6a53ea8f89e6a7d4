/*
 * Serves a ViewPager from a fragment list kept by reference, with titles matched by index. The
 * state pager removes off-screen fragments and calls getItem again later, which returns the same
 * instance from the list.
 */
package obnovel.model;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over fragments whose off-screen pages give up their state, with one tab title per page.
 */
public class MyFragmentStatePageWithTabs extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public MyFragmentStatePageWithTabs(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional. A null list, or a position past its end, returns null: two titles
        // leave page 2 and later without a title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
