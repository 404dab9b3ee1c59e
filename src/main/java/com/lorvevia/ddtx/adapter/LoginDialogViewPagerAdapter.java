/*
 * Supplies ViewPager pages from a list the caller passes in, so the page count and page order
 * follow that list exactly.
 */
package com.lorvevia.ddtx.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class LoginDialogViewPagerAdapter extends FragmentPagerAdapter {


    public List fragments;

    public LoginDialogViewPagerAdapter(@NonNull FragmentManager fm, List fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each element must be a Fragment, because the raw list is cast on every lookup.
        return (Fragment) fragments.get(position);
    }
}
