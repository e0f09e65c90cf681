/*
 * Shows a team's schedule in a RecyclerView inside a LoadingLayout. It is fetched with
 * CourtOkHttp.QueryByiDQDRC when the fragment turns visible with a network present, or when the
 * user taps the state view. Replies reach handlerMessage through a
 * WeakReferenceHandler.HandlerHolder. Tapping an item posts a sticky TeamScheduleEntity on the
 * default EventBus and then starts MyTeamGameDetailsActivity with the team code as an extra. The
 * fragment registers with the bus in onCreateView and unregisters in onDestroyView, where it also
 * clears the handler.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyTeamGameDetailsActivity;
import com.solrovik.ballstarproject.adapter.EventAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * The context and team code come through the constructor rather than through arguments, so the
 * no-argument-constructor lint check is silenced. The empty constructor, which re-creation uses,
 * leaves teamdm 0 and context to onCreateView, which takes the host activity.
 */
@SuppressLint("ValidFragment")
public class TeamEventFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.event_recy)
    RecyclerView event_recy;

    @BindView(R.id.team_event_load)
    LoadingLayout team_event_load;

    Unbinder unbinder;
    /**
     * Carries schedule replies to handlerMessage and the delayed retry runnables; replaced on each
     * onCreateView.
     */
    WeakReferenceHandler.HandlerHolder handler;

    public Context context;
    public View rootView;
    public ToastUtils toastUtils;
    /**
     * Team code used for the schedule query and sent to the detail activity as the "team_dm"
     * extra; 0 after the empty constructor.
     */
    public int teamdm;

    public TeamEventFragment() {
    }

    public TeamEventFragment(Context context, int teamdm) {
        this.context = context;
        this.teamdm = teamdm;
    }

    @Override
    public void handlerMessage(Message msg) {
        // Only what == 1 is handled, with obj read as the schedule list. A non-empty list gets a
        // new vertical layout manager, adapter and click handler each time; an empty list shows
        // the empty state.
        switch (msg.what) {
            case 1: {
                List teamScheduleEntityList = (List) msg.obj;
                if (teamScheduleEntityList.size() > 0) {
                    team_event_load.showContent();
                    // Uses getActivity() rather than the context field, so this step needs the
                    // fragment to be attached when the reply arrives.
                    LinearLayoutManager headerLayoutManager = new LinearLayoutManager(getActivity());
                    headerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    event_recy.setLayoutManager(headerLayoutManager);
                    // Nested scrolling is disabled, so the list does not hand nested scroll events
                    // to a scrolling parent.
                    event_recy.setNestedScrollingEnabled(false);
                    EventAdpater eventAdpater = new EventAdpater(getActivity(), teamScheduleEntityList);
                    event_recy.setAdapter(eventAdpater);
                    eventAdpater.setOnClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int status, String name) {
                            // The clicked item's status becomes schedule_qiuDuiRCDM, and
                            // schedule_yhdqid is set to 0 on a fresh entity.
                            TeamScheduleEntity entity = new TeamScheduleEntity();
                            entity.setSchedule_qiuDuiRCDM(status);
                            entity.setSchedule_yhdqid(0);
                            // A sticky post stays on the bus as the latest event of its type, so a
                            // subscriber that registers later still receives it. It is therefore
                            // posted before the activity starts.
                            EventBus.getDefault().postSticky(entity);
                            Intent intent = new Intent(context, MyTeamGameDetailsActivity.class);
                            intent.putExtra("team_dm",teamdm);
                            context.startActivity(intent);
                        }
                    });

                } else
                    team_event_load.showEmpty("暂无赛程");
            }
            break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) context = getActivity();
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.teamevent, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Paired with unregister in onDestroyView. EventBus rejects a second registration of the
        // same subscriber, so each view creation must be matched by one destruction.
        EventBus.getDefault().register(this);
        toastUtils = new ToastUtils(context);
        // Binding has to come before the team_event_load calls below, which would otherwise hit a
        // null field.
        unbinder = ButterKnife.bind(this, rootView);

        team_event_load.showLoading();
        team_event_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team_event_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context))
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Uses teamdm, context, toastUtils and handler as they are when the
                            // runnable runs, 600 ms after the tap.
                            CourtOkHttp.QueryByiDQDRC(teamdm, context, toastUtils, handler);
                        }
                    }, 600);
                else handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        team_event_load.showState();
                        ToastUtils.showShort(context, "无网络连接");
                    }
                }, 100);
            }
        });

        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            team_event_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Queries on each turn to visible with a network, creating handler and toastUtils first if
        // onCreateView has not run yet.
        if (isVisibleToUser && NetworkConnectedUtils.isNetworkConnected(context)) {
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(context);
            }
            CourtOkHttp.QueryByiDQDRC(teamdm, context, toastUtils, handler);
        }
    }

    /**
     * Sticky subscriber on the main thread; registration delivers the most recent sticky
     * TeamScheduleEntity to it immediately.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(TeamScheduleEntity message) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here balances the register in onDestroyView's counterpart, so the next
        // onCreateView can register again.
        EventBus.getDefault().unregister(this);
        // Clearing every pending message and callback keeps late replies and retry runnables away
        // from the destroyed views.
        handler.removeCallbacksAndMessages(null);
    }
}
