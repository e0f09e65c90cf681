/*
 * Shows a team's data list for one qiuDuiRCDM in a RecyclerView, or shows an empty-state layout
 * when the list is empty. Loading goes through OkhttpHttpClient.QueryBSSJ with 1 as the last
 * argument and a HandlerHolder built around this fragment. handlerMessage acts only on messages
 * whose what is 2 and whose obj is a List<TeamDataEntity>. setUserVisibleHint sends the request
 * only while team_data_size is still 0, while onResume sends it on every resume. rootView is kept
 * and reused across view recreations.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MyTeamDataAdpater;
import com.solrovik.ballstarproject.entity.TeamDataEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.List;

@SuppressLint("ValidFragment")
public class DataFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    public Context context;
    @BindView(R.id.data_recycle)
    RecyclerView tramdata_recycle;
    public View rootView;
    public Unbinder unbinder;
    @BindView(R.id.team_data_linear)
    LinearLayout team_data_linear;
    @BindView(R.id.team_Data_scro)
    ScrollView team_Data_scro;
    ToastUtils toastUtils;
    public int qiuDuiRCDM;
    /**
     * Stays 0 until a non-empty list arrives, and setUserVisibleHint reads 0 as not loaded yet. An
     * empty result leaves it at 0, so the next time the page becomes visible it asks again.
     */
    int team_data_size = 0;
    WeakReferenceHandler.HandlerHolder handler;
    public DataFragment() {
    }

    public DataFragment(Context context,int qiuDuiRCDM) {
        this.context = context;
        this.qiuDuiRCDM=qiuDuiRCDM;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("qiuDuiRCDM", qiuDuiRCDM);
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // The cast is unchecked, so obj must hold TeamDataEntity items or a later access
                // fails.
                List<TeamDataEntity> tramDataEntityList = (List<TeamDataEntity>) msg.obj;
                if (tramDataEntityList.size() > 0) {
                    team_data_size = tramDataEntityList.size();
                    // For a non-empty list the scroll view holding the list is shown and the
                    // empty-state layout hidden; the else branch does the reverse. Each delivery
                    // sets a fresh layout manager and adapter, replacing any earlier list.
                    team_Data_scro.setVisibility(View.VISIBLE);
                    team_data_linear.setVisibility(View.GONE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    tramdata_recycle.setLayoutManager(linearLayoutManager);
                    MyTeamDataAdpater myPersonalAdapter = new MyTeamDataAdpater(context, tramDataEntityList,2);
                    tramdata_recycle.setAdapter(myPersonalAdapter);
                } else {
                    team_Data_scro.setVisibility(View.GONE);
                    team_data_linear.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        if (savedInstanceState != null) qiuDuiRCDM = savedInstanceState.getInt("qiuDuiRCDM", qiuDuiRCDM);
        // The kept view is returned again when the page's view is recreated. It must first be
        // detached from its old parent, because a view that still has a parent cannot be added to
        // another.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.team_data, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every onCreateView, even for the reused tree, so the fields always point
        // into rootView.
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        // Each onCreateView replaces any earlier HandlerHolder with a new one.
        handler=new WeakReferenceHandler.HandlerHolder(this);
        return rootView;
    }

    /**
     * 懒加载当做每个子界面都是可视的其中的网络请求耗时操作可以定义在此方法中
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, so handler and toastUtils are created here if they are
        // still null.
        if (isVisibleToUser) {
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                if (team_data_size == 0) {
                    if (handler==null){
                        handler=new WeakReferenceHandler.HandlerHolder(this);
                    }
                    if (toastUtils==null){
                        toastUtils = new ToastUtils(context);
                    }
                    OkhttpHttpClient.QueryBSSJ(toastUtils,context,handler,qiuDuiRCDM,1);
                }
            } else {
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike setUserVisibleHint, this call has no team_data_size check and no network check,
        // so the query is sent on every resume.
        OkhttpHttpClient.QueryBSSJ(toastUtils, context, handler, qiuDuiRCDM, 1);
    }
}
