/*
 * Feeds a ViewPager with fragments from a list handed in by the caller, one page per element.
 */
package com.lorvevia.ddtx.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AnimViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * This is a raw list: every element must be a Fragment, or getItem throws ClassCastException.
     * The constructor keeps the caller's list itself, so later changes to that list alter
     * getCount.
     */
    public List fragments;

    public AnimViewPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
