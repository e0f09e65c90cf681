/*
 * Shows two fragment pages, "全部" and "我参与的", in a pager that cannot be swiped, linked to a sliding
 * tab bar. ButterKnife injects the views in onCreate and releases them in onDestroy. Selecting the
 * second tab checks the network and the login state before that page is allowed.
 */
package com.solrovik.ballstarproject.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.dynamics_fragment.AllActivityFragment;
import com.solrovik.ballstarproject.dynamics_fragment.ParticipationFragment;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.view.NonSwipeableViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态界面
 */
public class HotSpotActivity extends BaseActivity {
    /**
     * 热门活动
     */
    @BindView(R.id.hotspot_table)
    SlidingTabLayout hotspot_table;
    /**
     * 热门活动
     */
    @BindView(R.id.hotspot_pager)
    NonSwipeableViewPager hotspot_pager;
    /**
     * 集合
     */
    List<Fragment> flist;
    /**
     * 热门活动文字
     */
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    /**
     * Returned by ButterKnife.bind in onCreate and used in onDestroy to clear the injected fields.
     */
    Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_spot);
        unbinder = ButterKnife.bind(this);
        addschedule_text.setText("热门活动");
        //初始化Pager
        initPager();

    }

    public void initPager() {
        // The list order must match the title array ss: index 0 is the all-activities page and
        // index 1 is the participation page.
        flist = new ArrayList<>();
        /**
         * 活动1
         */
        AllActivityFragment allfragment = new AllActivityFragment(this);
        /**
         * 活动2
         */
        ParticipationFragment involvedfragment = new ParticipationFragment(this);


        //在集合中添加对象
        flist.add(allfragment);
        flist.add(involvedfragment);

        //给界面添加标题内容
        String ss[] = {"全部", "我参与的"};

        //实例化适配器
        PersonaAdapter personaAdapter = new PersonaAdapter(getSupportFragmentManager(), flist, ss);
        // setViewPager builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        hotspot_pager.setAdapter(personaAdapter);
        hotspot_table.setViewPager(hotspot_pager);
        hotspot_table.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.i("-----点击", "111" + position);
                // For tab 1 with a network, a positive IsSFDL result keeps page 1 and any other
                // result sends the pager back to page 0; with no network only a toast is shown.
                // Tab 0 needs no check.
                if (position == 1) {
                    if (NetworkConnectedUtils.isNetworkConnected(HotSpotActivity.this)) {
                        if (AppConstants.IsSFDL(HotSpotActivity.this)) {
                            hotspot_pager.setCurrentItem(1);
                        } else {
                            hotspot_pager.setCurrentItem(0);
                        }
                    } else {
                        Toast.makeText(HotSpotActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Selecting the tab that is already open only logs.
                Log.i("-----点击", "222");
            }
        });
    }

    /**
     * 返回逻辑
     */
    @OnClick(R.id.title_back)
    public void OnButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the injected fields and the back listener, so the views are not used
        // after the activity is destroyed.
        super.onDestroy();
        unbinder.unbind();
    }
}
