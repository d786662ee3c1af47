/*
 * Holds the pages of a ViewPager as fragments with titles, kept in two parallel lists. addFragment
 * appends to both, so index i in one matches index i in the other, and getItem, getCount and
 * getPageTitle read them by position. Pages added after the adapter is attached appear only after
 * notifyDataSetChanged.
 */
package com.pelrorex.rainbow.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of tabs added with addFragment; the titles list is public
 * so a host can retitle a tab and call notifyDataSetChanged.
 */
public class FragPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Public so titles can be changed in place. A list shorter than mFragments makes getPageTitle
     * throw for the missing positions.
     */
    public List<String> mFragmentTitles = new ArrayList<>();

    public FragPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles.get(position);
    }

    /**
     * Pages are kept attached instead of detached: the lazy tabs load only once and would show an
     * empty list if their views were rebuilt when the pager brings them back.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
