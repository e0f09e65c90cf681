/*
 * Serves a list of fragments and matching tab titles to a ViewPager, and setFragments can swap the
 * whole set. On replacement it removes the old fragments from the FragmentManager and runs that
 * transaction at once, before storing the new lists. Because getItemPosition always returns
 * POSITION_NONE, notifyDataSetChanged makes the pager drop its current pages and ask getItem
 * again. Item ids come from each fragment's hashCode, so a different fragment object at the same
 * position normally gets a different id.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

public class PersonaAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private List<Fragment> fragments;
    private String[] titles;

    public PersonaAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(List<Fragment> fragments, String[] titles) {
        if(this.fragments != null){
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f:this.fragments){
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    //此方法用来显示tab上的名字
    @Override
    public CharSequence getPageTitle(int position) {
        Log.i("-------t",titles[position] + "");
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end falls back to the last fragment; an empty list still throws
        // here.
        if (position >= fragments.size()) {
            return fragments.get(fragments.size() - 1);
        } else
            return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        if (fragments != null && position < fragments.size()) {
            return fragments.get(position).hashCode();
        } else
            return super.getItemId(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept instead of being destroyed
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }



}
