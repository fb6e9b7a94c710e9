package com.sytalin.www.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments. The page count is the fragment list's size; the titles
 * array may be shorter, and pages past its end have an empty title.
 */
public class TabIndicatorAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<Fragment> list;

    public TabIndicatorAdapter(FragmentManager fm, String[] titles, List<Fragment> list) {
        super(fm);
        this.titles = titles;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position < titles.length) {
            return titles[position];
        }
        return "";
    }
}
