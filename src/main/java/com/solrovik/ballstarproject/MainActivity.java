package com.solrovik.ballstarproject;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.fragment.CoreFragment;
import com.solrovik.ballstarproject.fragment.MyinformationFragment;
import com.solrovik.ballstarproject.fragment.NewsFragment;
import com.solrovik.ballstarproject.fragment.PersonalFragment;
import com.solrovik.ballstarproject.fragment.TeamFragment;
import com.solrovik.ballstarproject.view.RedDotLayout;

import java.util.List;

/**
 * 主界面: five bottom tabs (个人, 球队, 社区, 消息, 我的), each hosting one fragment. A fragment is
 * added once and then only hidden and shown, since the fragments load their data in
 * onHiddenChanged(false). The news and my tabs need a signed-in user.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_content)
    RelativeLayout main_content;
    @BindView(R.id.redDot_news)
    RedDotLayout relist;
    @BindViews({R.id.image_person, R.id.image_team, R.id.image_sq, R.id.image_news, R.id.image_my})
    List<ImageView> image_list;
    @BindViews({R.id.text_person, R.id.text_team, R.id.text_news, R.id.text_my})
    List<TextView> tlist;

    Unbinder unbinder;
    /** In tab order: person, team, sq, news, my. */
    Fragment[] fragments = new Fragment[5];
    int current = -1;
    /** Top padding for the fragments: the status bar height, which the content is drawn under. */
    int gd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        gd = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        JMessageClient.registerEventReceiver(this);
    }

    /** The first tab is shown once the fragments can have their views (onHiddenChanged uses them). */
    @Override
    protected void onStart() {
        super.onStart();
        if (current < 0) {
            showTab(0);
        }
    }

    @OnClick({R.id.person_linear, R.id.team_linear, R.id.sq_linear, R.id.news_linear, R.id.my_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_linear:
                showTab(0);
                break;
            case R.id.team_linear:
                showTab(1);
                break;
            case R.id.sq_linear:
                showTab(2);
                break;
            case R.id.news_linear:
                // 消息 and 我的 are the user's own: IsSFDL opens the login screen when not signed in
                if (AppConstants.IsSFDL(this)) {
                    showTab(3);
                }
                break;
            case R.id.my_linear:
                if (AppConstants.IsSFDL(this)) {
                    showTab(4);
                }
                break;
        }
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new PersonalFragment(this, gd);
            case 1:
                return new TeamFragment(this, gd);
            case 2:
                return new CoreFragment(this, gd);
            case 3:
                return new NewsFragment(this, gd);
            default:
                return new MyinformationFragment(this, gd);
        }
    }

    /**
     * A fragment is first added hidden, so that showing it calls its onHiddenChanged(false) as on
     * every later visit.
     */
    private void showTab(int index) {
        if (index == current) {
            return;
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, fragments[index]).hide(fragments[index]).commitNow();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        transaction.show(fragments[index]).commitNow();
        current = index;
        for (int i = 0; i < image_list.size(); i++) {
            image_list.get(i).setAlpha(i == index ? 1f : 0.4f);
        }
        // tlist has no sq entry: person, team, news, my
        int[] tabs = {0, 1, 3, 4};
        for (int i = 0; i < tlist.size(); i++) {
            tlist.get(i).setTextColor(tabs[i] == index ? getResources().getColor(R.color.colororange) : Color.GRAY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnread();
    }

    /**
     * 极光IM: a new chat message updates the news tab's red dot.
     */
    @SuppressWarnings("unused")
    public void onEvent(MessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showUnread();
            }
        });
    }

    private void showUnread() {
        relist.setVisibility(JMessageClient.getAllUnReadMsgCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
        unbinder.unbind();
    }
}
