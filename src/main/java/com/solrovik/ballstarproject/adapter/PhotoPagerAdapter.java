/*
 * Pages through a list of image URLs, building a new PhotoFragment for each position from the URL
 * at that index; the page count is the list size.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrovik.ballstarproject.fragment.photo_fragment.PhotoFragment;

import java.util.ArrayList;

public class PhotoPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> urlList;

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<String> urlList){
        super(fm);
        this.urlList = urlList;
    }
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager does not already hold a
        // fragment for the position.
        return PhotoFragment.newInstance(urlList.get(position ));
    }

    @Override
    public int getCount() {
        return urlList.size();
    }
}
