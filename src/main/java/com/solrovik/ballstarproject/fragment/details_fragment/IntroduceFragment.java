/*
 * Shows one schedule entry's details in four text views and opens a map dialog for its venue when
 * the venue text is tapped. onCreateView reuses a cached root view, binds the views and, if a
 * network is connected, requests the entry for qiuDuiRCDM through OkhttpHttpClient.QueryQDRCJS.
 * onResume sends the same request again on every resume, without the network check. The reply
 * reaches handlerMessage through the handler. handlerMessage fills the views and stores the venue
 * address and coordinates that onButtClick later passes to MyMapDialog. qiuDuiRCDM is kept across
 * re-creation through the saved instance state.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.map.MyMapDialog;

import java.util.List;

/**
 * 球队信息fragment
 */
@SuppressLint("ValidFragment")
public class IntroduceFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Inflated only once and kept across onCreateView calls, so the same view object is returned
     * each time the view is recreated.
     */
    public View rootView;
    public Unbinder unbinder;
    MyMapDialog myMapDialog;
    /**
     * The order sets the indices that handlerMessage writes to: 0 month, 1 venue, 2 a third
     * schedule field, 3 the note. Index 1 is also the view that onButtClick listens on. unbind
     * sets the list to null.
     */
    @BindViews({R.id.introduce_bssj, R.id.introduce_bscd, R.id.introduce_bslb, R.id.introduce_cdfsm})
    List<TextView> tlist;
    /**
     * Passed to every QueryQDRCJS call. It comes from the two-argument constructor or from the
     * saved state.
     */
    public int qiuDuiRCDM;
    public Context context;

    public IntroduceFragment() {
    }

    /**
     * Sets context and id directly. Re-creation goes through the empty constructor instead, and
     * onCreateView then takes the host activity and the saved id.
     */
    @SuppressLint("ValidFragment")
    public IntroduceFragment(Context context, int qiuDuiRCDM) {
        this.context = context;
        this.qiuDuiRCDM = qiuDuiRCDM;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreateView, or a recreated fragment keeps the
        // default id 0.
        outState.putInt("qiuDuiRCDM", qiuDuiRCDM);
    }

    public ToastUtils toastUtils;


    @Override
    public void handlerMessage(Message message) {
        // Only messages with what equal to 1 are handled. tlist is null after unbind, so a reply
        // that arrives after the view is destroyed changes nothing.
        if (message.what == 1 && tlist != null) {
            Object obj = message.obj;
            // message.obj is expected to be a TeamScheduleEntity. A null obj skips the whole
            // update and leaves the previous address and coordinates in place.
            TeamScheduleEntity bscd_entit = (TeamScheduleEntity) obj;
            if (bscd_entit != null) {
                //月份
                tlist.get(0).setText(bscd_entit.getSchedule_April());
                //比赛场地
                tlist.get(1).setText(bscd_entit.getSchedule_field());
                tlist.get(2).setText(bscd_entit.getSchedule_Several());
                //备注
                if (!bscd_entit.getRicheng_qiTaSM().equals("")) {
                    tlist.get(3).setText(bscd_entit.getRicheng_qiTaSM());
                } else {
                    tlist.get(3).setText("暂无费用及其他说明");
                }
                // Kept for onButtClick. Until the first reply arrives, the address is "" and both
                // coordinates are 0.0.
                bs_address = bscd_entit.getSchedule_field();
                jd = bscd_entit.getTeam_bscd_jd();
                wd = bscd_entit.getTeam_bscd_wd();
            }
        }
    }

    WeakReferenceHandler.HandlerHolder handler;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (context == null) {
            context = getActivity();
        }
        // A saved value replaces the constructor's id. The current field is the default, so a
        // bundle without the key keeps the id unchanged.
        if (savedInstanceState != null) qiuDuiRCDM = savedInstanceState.getInt("qiuDuiRCDM", qiuDuiRCDM);
        // Inflated with a null parent, because the view is attached by the fragment machinery
        // after it is returned.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.team_introduce, null);
        }
        // On a second onCreateView the cached view may still belong to the old container. Android
        // throws IllegalStateException when a view that already has a parent is added again, so it
        // is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // A new handler is made each time the view is created and passed to the request, so the
        // reply is delivered to handlerMessage.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Binding must happen after the root view exists and before any reply is handled, since
        // handlerMessage reads tlist.
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        myMapDialog = new MyMapDialog(context);
        // The network check guards only this first request; the one in onResume is sent either
        // way.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            //获取球队详细资料
            OkhttpHttpClient.QueryQDRCJS(toastUtils, context, handler, qiuDuiRCDM);
        } else {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取球队基本资料
        OkhttpHttpClient.QueryQDRCJS(toastUtils, context, handler, qiuDuiRCDM);
    }

    /**
     * 场地地址
     */
    String bs_address = "";
    /**
     * Venue coordinates from the last reply. showMap receives them in the order wd, jd, followed
     * by the address.
     */
    double jd, wd;

    /**
     * Bound to introduce_bscd, the venue text shown at tlist index 1.
     */
    @OnClick({R.id.introduce_bscd})
    public void onButtClick(View view) {
        if (view.getId() == R.id.introduce_bscd) {
            // Before the first reply this opens the map with coordinates 0.0, 0.0 and an empty
            // address.
            myMapDialog.showMap(wd, jd, bs_address);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are dropped. A reply that arrives after unbind has set tlist to null is
        // skipped by handlerMessage.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
