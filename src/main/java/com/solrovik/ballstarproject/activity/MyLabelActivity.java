/*
 * Shows a role page and a number page in a tabbed pager, both built with the qd_dm extra, default
 * 0. The activity registers with the default EventBus on creation and unregisters on destruction.
 * Leaving through the back view finishes the activity and posts the sticky string "qdcy". That
 * event stays on the bus for later sticky subscribers until this activity's onDestroy removes all
 * sticky events.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.ballstarproject.fragment.team_fragment.LableNubmerFragment;
import com.solrovik.ballstarproject.fragment.team_fragment.LableRoleFragment;
import com.flyco.tablayout.SlidingTabLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyLabelActivity extends BaseActivity {

    @BindView(R.id.my_lable_table)
    SlidingTabLayout myLableTable;
    @BindView(R.id.my_lable_viewpage)
    ViewPager myLableViewpage;
    Unbinder unbinder;
    public Intent intent;
    public int qd_dm=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_label);
        unbinder= ButterKnife.bind(this);
        intent=getIntent();
        // Registering delivers any sticky String already on the bus to helloEventBus straight
        // away.
        EventBus.getDefault().register(this);
        // qd_dm must be set before initTable, which hands it to both fragments.
        qd_dm=intent.getIntExtra("qd_dm",0);

        initTable();
    }

    public void initTable(){
        List<Fragment>fragments=new ArrayList<>();
        fragments.add(new LableRoleFragment(this, qd_dm));
        fragments.add(new LableNubmerFragment(this, qd_dm));
        // Titles pair with fragments by index: 角色 with LableRoleFragment and 号码 with
        // LableNubmerFragment.
        String[] mlist={"角色","号码"};
        PersonaAdapter adapter=new PersonaAdapter(getSupportFragmentManager(),fragments,mlist);
        myLableViewpage.setAdapter(adapter);
        myLableTable.setViewPager(myLableViewpage);
    }
    @OnClick(R.id.label_back)
    public void back(View v){
        switch (v.getId()){
            case R.id.label_back:
                finish();
                // The post follows finish, but finish only schedules destruction. The event
                // therefore still reaches registered subscribers and stays sticky until onDestroy.
                EventBus.getDefault().postSticky("qdcy");
                break;
        }
    }

    /**
     * Receives every posted String on the main thread, sticky ones included, and ignores it; this
     * includes the "qdcy" that this activity posts itself.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // This drops every sticky event on the default bus, not only "qdcy".
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
