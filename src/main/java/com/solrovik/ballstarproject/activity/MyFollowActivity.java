/*
 * Shows two fragment pages in a swipeable pager with a tab strip: MyFollowFragment first and
 * FolowMyFragment second, titled from the mlist_follow string array. The typeid extra, default 0,
 * is passed to the first fragment and chooses the starting page. The back view finishes the
 * activity.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.ballstarproject.fragment.follow_fragment.FolowMyFragment;
import com.solrovik.ballstarproject.fragment.follow_fragment.MyFollowFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity {

    @BindView(R.id.follow_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.follow_viewpage)
    ViewPager viewPager;
    List<Fragment> fragments;
    Unbinder unbinder;
    public Intent intent;
    public int typeid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        unbinder= ButterKnife.bind(this);
        intent=getIntent();
        // typeid must be read before initRecycle, which passes it to MyFollowFragment.
        typeid=intent.getIntExtra("typeid",0);
        initRecycle();
        // typeid 1 opens page 1, FolowMyFragment. typeid 2 selects page 0, which is already the
        // pager's first page. Any other value, including the default 0, also leaves page 0
        // showing.
        if(typeid==1){
            viewPager.setCurrentItem(1);
        }else if(typeid==2){
            viewPager.setCurrentItem(0);
        }
    }

    public void initRecycle(){
        fragments=new ArrayList<>();
        fragments.add(new MyFollowFragment(this,typeid));
        fragments.add(new FolowMyFragment(this));
        // Titles are matched to fragments by position: title 0 labels MyFollowFragment and title 1
        // labels FolowMyFragment.
        String[] mlist=getResources().getStringArray(R.array.mlist_follow);
        PersonaAdapter adapter=new PersonaAdapter(getSupportFragmentManager(),fragments,mlist);
        viewPager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so this call must come after
        // setAdapter.
        tabLayout.setViewPager(viewPager);
    }
    @OnClick(R.id.follow_back)
    public void FollowBack(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
