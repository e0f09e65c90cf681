/*
 * Shows a team's data list for one year, starting with the current year from GetTime.getYYTime and
 * letting the user pick another year from a dialog. onCreateView does not start loading:
 * setUserVisibleHint calls QueryRoleInfo.QueryQYSJ when the page becomes visible while online and
 * no data has been shown yet, and the retry and year-confirm paths call it too. Results come back
 * through the weak-reference handler to handlerMessage under code 1. The year dialog builds its
 * choices in slist and keeps the picked year in name, which onClick reads when the confirm button
 * is pressed.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MyTeamDataAdpater;
import com.solrovik.ballstarproject.adapter.YearSelectAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Like the appraisal fragment, this one takes its context and teamdm only through the constructor.
 * Nothing stores them in the arguments Bundle. The empty constructor, which re-creation uses,
 * leaves teamdm 0 and context to onCreateView, which takes the host activity.
 */
@SuppressLint("ValidFragment")
public class TeamDataFragment extends Fragment implements View.OnClickListener,WeakReferenceHandler.OnReceiveMessageListener{
    public View rootView;
    public Context context;
    public int teamdm;
    WeakReferenceHandler.HandlerHolder handler;
    private Dialog dialog;
    private View inflatetwo;
    public RecyclerView adout_data_recy;
    YearSelectAdpater about;
    /**
     * The year label picked in the dialog; empty means nothing has been picked since the dialog
     * opened.
     */
    String name;
    /**
     * Year labels for the dialog; showAddDialog fills it, then replaces it with an empty list
     * after each show.
     */
    List<String> slist;
    int tagid;
    ToastUtils toastUtils;
    Unbinder unbinder;
    @BindView(R.id.team_data_load)
    LoadingLayout team_data_load;
    @BindView(R.id.year_select_linear)
    LinearLayout year_select_linear;
    @BindView(R.id.year_text)
    TextView year_text;
    @BindView(R.id.data_recy)
    RecyclerView data_recy;

    /**
     * Size of the last non-empty result; empty results leave it at 0, so setUserVisibleHint keeps
     * querying until some data has arrived.
     */
    int data_list=0;

    @Override
    public void handlerMessage(Message msg) {
        // Any other message code is ignored.
        if (msg.what == 1) {
            List teamDataItemList= (List) msg.obj;
            if(teamDataItemList.size()>0){
                data_list=teamDataItemList.size();
                team_data_load.showContent();
                LinearLayoutManager llm =new LinearLayoutManager(getActivity());
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                data_recy.setLayoutManager(llm);
                // The adapter is rebuilt for every result, so picking another year replaces the
                // whole list; the flag 1 is passed as it stands.
                MyTeamDataAdpater myTeamDataAdpater = new MyTeamDataAdpater(getActivity(),teamDataItemList,1);
                data_recy.setAdapter(myTeamDataAdpater);
            }else {
                team_data_load.showEmpty("暂无数据");
            }
        }
    }
    public TeamDataFragment() {
        // Delegating here means the list and name defaults are set whichever constructor is used.
        this(null, 0);
    }

    public TeamDataFragment(Context context, int teamdm) {
        tagid = 0;
        name="";
        slist = new ArrayList<>();
        this.context = context;
        this.teamdm = teamdm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the empty constructor is used, context is null and the host activity fills it.
        if (context == null) context = getActivity();
        if (rootView == null) {
            // Inflated with a null root, so the layout's root element gets no parent layout params
            // during inflation; later calls reuse the cached view and detach it from any old
            // parent below.
            rootView = LayoutInflater.from(context).inflate(R.layout.teamdata, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder= ButterKnife.bind(this,rootView);
        toastUtils = new ToastUtils(context);
        team_data_load.showLoading();
        // The label starts at the current year, the same year the visibility and retry queries
        // use.
        year_text.setText(""+ GetTime.getYYTime());
        team_data_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team_data_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Retry always queries the current year, even when the label shows
                            // another year picked in the dialog.
                            QueryRoleInfo.QueryQYSJ(teamdm, GetTime.getYYTime(), context, toastUtils, handler);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            team_data_load.showState();
                            ToastUtils.showShort(context, "无网络连接");
                        }
                    }, 100);
                }
            }
        });
        // Offline, the error state shows at once; online, the view stays in loading until
        // setUserVisibleHint or a retry starts a query.
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            team_data_load.showState();
            ToastUtils.showShort(context,"无网络连接");
        }
        return rootView;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, so the toast helper and handler are created here if
        // missing. Example: the first time the page is visible while online with data_list 0, it
        // queries the current year; once a non-empty list has set data_list, later visits do not
        // reload.
        if (isVisibleToUser&&NetworkConnectedUtils.isNetworkConnected(context)&&data_list==0 ) {
            if(toastUtils==null){
                toastUtils = new ToastUtils(context);
            }
            if(handler==null){
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            QueryRoleInfo.QueryQYSJ(teamdm, GetTime.getYYTime(), context, toastUtils, handler);
        }
    }
    public void showAddDialog() {
        // Example: year 2021 gives subtractNum 3 and slist 2018, 2019, 2020, 2021; year 2018 or
        // earlier gives only 2018.
        int subtractNum = GetTime.getYYTime()-2018;
        slist.add("2018");
        if (subtractNum > 0){
            for (int i = 0; i < subtractNum  ; i++) {
                slist.add(""+(2019 + i));
            }
        }

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog, null);
        TextView determineTv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancelTv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);

        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager llm =new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(llm);
        about = new YearSelectAdpater(context,slist);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int venueid, String venuename) {
                // Marks the tapped row as current and keeps its label in name for the confirm
                // button.
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                name = venuename.toString();
            }
        });
        determineTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Moves the centered dialog by 40 on the y axis.
        layoutParams.y = 40;
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        // Reset after show so each dialog needs a fresh pick, and slist is replaced so the next
        // call builds the years from an empty list instead of appending duplicates.
        name="";
        tagid = 0;
        if (slist !=null){
            slist = new ArrayList<>();
        }
    }

    @OnClick(R.id.year_select_linear)
    public void onButtClick(View v){
        switch (v.getId()){
            case R.id.year_select_linear:
                // The dialog opens only while online, because confirming a year runs a query
                // straight away.
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    showAddDialog();
                }else {
                    ToastUtils.showShort(context,"无网络连接");
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            case R.id.determine_adout_tv:
                // An empty name means no row was tapped since the dialog opened, so the user is
                // asked to choose instead.
                if (!name.equals("")) {
                    year_text.setText(name);
                    // name holds a year label such as 2020, which parseInt turns into the year
                    // passed to the query.
                    QueryRoleInfo.QueryQYSJ(teamdm,Integer.parseInt(name), context, toastUtils, handler);
                    dialog.cancel();
                } else {
                    Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending retry runnables and undelivered messages so that none runs after the
        // view is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
