/*
 * Builds a tabbed screen of five child fragments. onCreateView inflates the layout, binds the
 * annotated views with ButterKnife and finds the pager by hand. It then calls init, which applies
 * the top padding gd, and initTable, which fills the pager and links it to the sliding tab strip.
 * A click on the publish image opens LTReleaseActivity only when the network is up and
 * AppConstants.IsSFDL allows it. onDestroyView releases the bindings made in onCreateView.
 */
package com.solrovik.ballstarproject.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LTReleaseActivity;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.fragment.core_fragment.ActivityFragment;
import com.solrovik.ballstarproject.fragment.core_fragment.BbsFragment;
import com.solrovik.ballstarproject.fragment.core_fragment.CommunityFragment;
import com.solrovik.ballstarproject.fragment.core_fragment.ConsultingFragment;
import com.solrovik.ballstarproject.fragment.core_fragment.DynamicsFragment;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.view.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CoreFragment extends Fragment {
  @BindView(R.id.core_table)
  SlidingTabLayout core_table;
  @BindView(R.id.fb_lt_image)
  ImageView fb_lt_image;
  /**
   * Set only by the two-argument constructor. With the no-argument constructor, context stays null
   * and gd stays 0, and context is still passed to every child page and to the click checks.
   */
  private Context context;
  CustomViewPager core_viewpage;
  public View rootView;
  @BindView(R.id.core_rela)
  RelativeLayout core_rela;
  ToastUtils toastUtils;
  /**
   * Top padding in pixels that init applies to core_rela.
   */
  public int gd;

  public CoreFragment(Activity context, int gd) {
    this.context = context;
    this.gd = gd;
  }

  public CoreFragment() {
  }

  Unbinder unbinder;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflated without a parent view. The fragment manager attaches the returned rootView itself.
    rootView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_core, null);
    // Must run before init, because init uses the bound core_rela.
    unbinder = ButterKnife.bind(this, rootView);
    // The pager is not annotated for binding, so it is looked up here. It must be set before
    // initTable uses it.
    core_viewpage = (CustomViewPager) rootView.findViewById(R.id.core_viewpage);
    toastUtils = new ToastUtils(getActivity());
    init();
    initTable();
    return rootView;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      System.out.println("不可见");
    }
  }

  public void initTable() {

    // The order of the pages must match the order of the titles in R.array.core_data, because the
    // adapter pairs them by index. BbsFragment is position 4.
    List<Fragment> list = new ArrayList<>();
    list.add(new CommunityFragment(context));
    list.add(new ConsultingFragment(context));
    list.add(new DynamicsFragment(context));
    list.add(new ActivityFragment(context));
    list.add(new BbsFragment(context));

    String[] data =
        getActivity().getResources().getStringArray(R.array.core_data);

    // Uses the child fragment manager so that the pages belong to this fragment and not to the
    // activity.
    PersonaAdapter adapter = new PersonaAdapter(getChildFragmentManager(), list, data);
    core_viewpage.setAdapter(adapter);
    // Called after setAdapter so the tab strip can build its tabs from the pager's pages.
    core_table.setViewPager(core_viewpage);
    core_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Jumps straight to the selected page without a smooth scroll.
        core_viewpage.setCurrentItem(position, false);
        // the publish button stays hidden on every page
        if (position == 4) {
          fb_lt_image.setVisibility(View.GONE);
        } else {
          fb_lt_image.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  public void init() {
    // Only the top padding changes; the left, right and bottom padding are set to 0.
    core_rela.setPadding(0, gd, 0, 0);
  }

  @OnClick(R.id.fb_lt_image)
  public void onButtClick(View view) {
    switch (view.getId()) {
      case R.id.fb_lt_image:
        // The network is checked first, and being offline shows a toast. If the device is online
        // but IsSFDL returns false, the click does nothing.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
          if (AppConstants.IsSFDL(context)) {
            startActivity(new Intent(context, LTReleaseActivity.class));
          }
        } else {
          ToastUtils.showShort(context, "无网络连接");
        }
        break;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the fields bound in onCreateView. A second call would throw, because the binding
    // refuses to unbind twice.
    unbinder.unbind();
  }
}
