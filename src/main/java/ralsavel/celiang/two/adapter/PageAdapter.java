/*
 * Serves a fixed list of BaseFragment pages to a ViewPager. The page count is the list's size and
 * getItem returns the instance at that index, so pages are never created here. The list is kept by
 * reference, so later changes to it change what the adapter reports.
 */
package ralsavel.celiang.two.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ralsavel.celiang.two.base.BaseFragment;

import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public PageAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
