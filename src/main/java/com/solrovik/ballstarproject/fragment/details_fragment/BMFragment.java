/*
 * Builds a two-page ViewPager with a SlidingTabLayout strip. The pages are a SignUpFragment and a
 * NoSignUpFragment, and both get the same context, qiuDuiRCDM and team_dm. onSaveInstanceState
 * writes the two ids to the Bundle, and onCreateView reads them back before initView runs, so
 * after a recreation the child pages are built from the restored values rather than the defaults
 * of 0.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The ValidFragment suppression covers the lint warning about the argument-taking constructor,
 * because the framework recreates fragments only through the empty one.
 */
@SuppressLint({"BMFragment", "ValidFragment"})
public class BMFragment extends Fragment {

    public Context context;

    @BindView(R.id.bm_tb)
    SlidingTabLayout bm_tb;

    @BindView(R.id.bm_vp)
    ViewPager bm_vp;

    public Unbinder unbinder;
    public int qiuDuiRCDM;
    public int team_dm;

    public BMFragment() {
    }

    // context and the two ids are set through this constructor. The empty one leaves them to
    // onCreateView, which takes the host activity and the saved ids; both are passed on to the
    // child pages.
    public BMFragment(Context context, int qiuDuiRCDM, int team_dm) {
        this.context = context;
        this.qiuDuiRCDM = qiuDuiRCDM;
        this.team_dm = team_dm;
    }

    // The keys must match the ones onCreateView reads, or a fragment recreated through the empty
    // constructor would build its pages with both ids at 0.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("qiuDuiRCDM", qiuDuiRCDM);
        outState.putInt("team_dm", team_dm);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout params are not resolved against any
        // container.
        View inflate = inflater.inflate(R.layout.bmfragment, null);
        // Binding has to run before initView, because initView uses bm_vp and bm_tb.
        unbinder = ButterKnife.bind(this,inflate);
        if (context == null) {
            context = getActivity();
        }
        // Saved values override whatever the constructor set; the current field value is used only
        // if a key is absent.
        if (savedInstanceState != null) {
            qiuDuiRCDM = savedInstanceState.getInt("qiuDuiRCDM", qiuDuiRCDM);
            team_dm = savedInstanceState.getInt("team_dm", team_dm);
        }
        initView();
        return inflate;
    }

    public void initView() {
        // List order sets tab order. Index 0 is the taking-part page (参加) and index 1 the
        // not-taking-part page (不参加), so mTitles must stay index-aligned with list_one.
        List<Fragment> list_one = new ArrayList<>();
        list_one.add(new SignUpFragment(context,qiuDuiRCDM,team_dm));
        list_one.add(new NoSignUpFragment(context,qiuDuiRCDM,team_dm));
        String[] mTitles = {"参加", "不参加"};
        // The child fragment manager makes the two pages children of this fragment, so they follow
        // this fragment's lifecycle rather than the activity's.
        PersonaAdapter personaAdapter = new PersonaAdapter(getChildFragmentManager(), list_one, mTitles);
        bm_vp.setAdapter(personaAdapter);
        bm_tb.setViewPager(bm_vp);
        bm_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
