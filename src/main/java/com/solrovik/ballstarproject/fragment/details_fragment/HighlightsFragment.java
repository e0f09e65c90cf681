/*
 * Shows a team's dynamic entries for one qiuDuiRCDM in a RecyclerView through
 * MyTeamDynamicAdpater, or shows the empty-state layout personal_linear_no when the list is empty.
 * Each time the page becomes visible and a network connection exists, setUserVisibleHint calls
 * OkhttpHttpClient.QueryDT and passes this fragment's handler. That handler acts only on messages
 * whose what is 1 and whose obj carries a List<TeamDynamic>. The root view is kept in rootView and
 * reused when the view is recreated.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MyTeamDynamicAdpater;
import com.solrovik.ballstarproject.entity.DynamicEntity;
import com.solrovik.ballstarproject.entity.TeamDynamic;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;

import java.util.List;

@SuppressLint("ValidFragment")
public class HighlightsFragment extends Fragment {
    public Context context;
    @BindView(R.id.highlights_recy)
    RecyclerView highlights_recy;
    List<Integer> integers;
    @BindView(R.id.personal_linear_no)
    LinearLayout personal_linear_no;
    public List<DynamicEntity> entities;
    public int qiuDuiRCDM;
    public View rootView;
    Unbinder unbinder;
    ToastUtils toastUtils;

    public HighlightsFragment() {
    }

    public HighlightsFragment(Context context, int qiuDuiRCDM) {
        this.context = context;
        this.qiuDuiRCDM = qiuDuiRCDM;
    }

    /**
     * The no-argument Handler constructor ties it to the Looper of the thread that constructs the
     * fragment, so handleMessage runs on that thread and touches views there.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Unchecked cast: msg.obj must be a List<TeamDynamic>. A null list throws at
                    // size().
                    List<TeamDynamic> dynamicEntities = (List<TeamDynamic>) msg.obj;
                    // A non-empty list shows the RecyclerView and hides the empty state; the else
                    // branch does the reverse. Each delivery installs a new adapter, replacing the
                    // previous one.
                    if (dynamicEntities.size() > 0) {
                        highlights_recy.setVisibility(View.VISIBLE);
                        personal_linear_no.setVisibility(View.GONE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        highlights_recy.setLayoutManager(linearLayoutManager);
                        // Declaring a fixed size lets RecyclerView skip relayout of itself when
                        // its item contents change.
                        highlights_recy.setHasFixedSize(true);
                        MyTeamDynamicAdpater myPersonalAdapter = new MyTeamDynamicAdpater(context, dynamicEntities,3);
                        highlights_recy.setAdapter(myPersonalAdapter);
                    } else {
                        highlights_recy.setVisibility(View.GONE);
                        personal_linear_no.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        // As in DataFragment, the inflated tree is reused and is detached from any previous parent
        // before it is returned.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.team_highlights, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils =new ToastUtils(context);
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
        if (isVisibleToUser) {
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                // There is no check for data already shown, so every time the page becomes visible
                // a new request is sent.
                OkhttpHttpClient.QueryDT(1, 3, toastUtils, context, handler, qiuDuiRCDM);
            } else {
                // Without a network, only the no-network toast is shown and the current views are
                // left unchanged.
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
