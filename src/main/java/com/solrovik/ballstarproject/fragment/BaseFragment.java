/*
 * Gives its subclasses one hook, lazyLoad, that runs once when the fragment is visible to the
 * user, with two protected flags that track whether the view exists and whether loading has
 * happened.
 */
package com.solrovik.ballstarproject.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * @ClassName BaseFragment
 * @Description Fragment基类
 */
@SuppressLint("ValidFragment")
public abstract class BaseFragment extends Fragment {

  //是否加载完成
  protected boolean isLoadCompleted;
  //界面是否创建完成
  protected boolean isViewCreated;

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Loads only if the page becomes visible while the view already exists and no load has run
    // yet. Setting isLoadCompleted afterwards stops later visibility changes from loading again.
    if (isVisibleToUser && isViewCreated && !isLoadCompleted) {
      lazyLoad();
      isLoadCompleted = true;
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Handles a fragment that is already visible when its activity is created, since an earlier
    // visibility call may have arrived before the view was ready.
    if (getUserVisibleHint()) {
      lazyLoad();
      isLoadCompleted = true;
    }
  }

  /**
   * 由子类去实现懒加载
   */
  protected abstract void lazyLoad();
}
