/*
 * Shows a swipeable pager of images whose URLs come from the launching intent, starting at a given
 * index, with a "current/total" counter. The list is read from extra "image_list" and the start
 * index from "image_postion", which defaults to 0. PhotoPagerAdapter supplies one page per URL.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity{
    private ViewPager viewPager;
    private TextView tvNum;
    public Intent intent;
    public int image_position;
    private ArrayList<String> urlList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        intent=getIntent();
        // getSerializableExtra returns null when the extra is absent, so urlList is then null.
        urlList = (ArrayList<String>) intent.getSerializableExtra("image_list");
        image_position=intent.getIntExtra("image_postion",0);
        initView();
    }

    private void initView(){
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tvNum = (TextView) findViewById(R.id.tv_num);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager(),urlList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.i("---------1","1");
                // The counter updates while pages scroll and is one-based: position 2 of 5 URLs
                // shows "3/5".
                String show_string=String.valueOf(position+1)+"/"+urlList.size();
                tvNum.setText(show_string);
            }
            @Override
            public void onPageSelected(int position) {
                Log.i("---------1","2");
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("---------1","3");
            }
        });
        // Called after the adapter is set, since the pager needs its pages before it can select
        // the start index.
        viewPager.setCurrentItem(image_position);
    }
}
