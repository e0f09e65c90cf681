/*
 * Shows a player's match records in a list and lets the user narrow them by team and by year
 * through a pop-up picker. Network results come back as Messages to handlerMessage through a
 * WeakReferenceHandler. Case 1 fills the first load, case 2 a filtered load, and case 11 brings a
 * team list that opens the picker. The first load starts from setUserVisibleHint when the page
 * turns visible, and from the retry click on the loading layout. team_list stays 0 until records
 * arrive and blocks repeat loads after that. Picks made in the dialog go into name, tagid and
 * year_name, and judge() turns them plus the two header labels into the query arguments.
 */
package com.solrovik.ballstarproject.fragment.son_fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MyTeamDataAdpater;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.adapter.YearSelectAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//-------球员----战绩----------
@SuppressLint("ValidFragment")
public class PLayerRecordFragment extends Fragment implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.tramdata_recycle)
    RecyclerView tramdata_recycle;
    @BindView(R.id.year_text)
    TextView team_tet_Record;
    @BindView(R.id.recor_linear)
    LinearLayout recor_linear;
    @BindView(R.id.team_data_load)
    LoadingLayout team_data_load;
    /**
     * Index 0 is the team label and index 1 the year label, in the order of the ids; judge() reads
     * back both texts to choose the query.
     */
    @BindViews({R.id.record_teamname, R.id.record_yearname})
    List<TextView> tlist;
    public Unbinder unbinder;
    public Context context;
    public ToastUtils toastUtils;
    /**
     * Replaced on each onCreateView; setUserVisibleHint creates one only if none exists yet, and
     * all queries and delayed retries share it.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Kept across view re-creations so the inflated layout, and any list already shown in it, is
     * reused.
     */
    View rootView;
    /**
     * User id passed to every query as the second argument of QueryTeamBSSJ.
     */
    public int yhdm;
    /**
     * Record count from the last non-empty first load; 0 means nothing has loaded yet, which lets
     * setUserVisibleHint query and onCreateView show the spinner.
     */
    int team_list = 0;

    /**
     * Only the two-argument constructor sets context and yhdm; after a re-creation through this
     * one, onCreateView takes the host activity and the saved yhdm.
     */
    public PLayerRecordFragment() {
    }

    public PLayerRecordFragment(Context context, int yhdm) {
        this.context = context;
        this.yhdm = yhdm;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("yhdm", yhdm);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) context = getActivity();
        if (savedInstanceState != null) yhdm = savedInstanceState.getInt("yhdm", yhdm);
        // Inflation runs only once; later view creations return the same tree.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.team_record, container, false);
        }
        // Each view creation gets its own handler, and onDestroyView clears the queued work of the
        // current one.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        // A reused view whose records have loaded keeps them, as no new request follows.
        if (team_list == 0) team_data_load.showLoading();
        // A reused rootView may still hang on its former container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Offline at creation: the retry state replaces the spinner at once.
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            team_data_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
        // Tapping the retry state shows the spinner, then after 600 ms queries again if online, or
        // after 100 ms falls back to the retry state, so the spinner shows for a moment either
        // way.
        team_data_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team_data_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //-------------请求队员----后台比赛数据-----

                            QueryRoleInfo.QueryTeamBSSJ(0, yhdm, 0, context, toastUtils, handler, 1);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            team_data_load.showState();
                        }
                    }, 100);
                }
            }
        });
        return rootView;
    }

    /**
     * 当fragment显示或者隐藏的时候，系统当了会调这个方法
     *
     * @param isVisibleToUser 当前fragment可见：true，不可见：false
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            //相当于Fragment的onResume方法
            Log.i("-------Playe", "可见" + isVisibleToUser);
            // Queries only while no records have loaded; once team_list is set, returning to the
            // page keeps the list already shown.
            if (team_list == 0) {
                // This hint can arrive before onCreateView, so the helpers are made here if
                // absent.
                if (toastUtils == null) {
                    toastUtils = new ToastUtils(context);
                }
                if (handler == null) {
                    handler = new WeakReferenceHandler.HandlerHolder(this);
                }

                //-------------请求队员----后台比赛数据-----
                QueryRoleInfo.QueryTeamBSSJ(0, yhdm, 0, context, toastUtils, handler, 1);

            }

        } else {
            Log.i("-------Player", "不可见" + isVisibleToUser);
        }
    }

    YearSelectAdpater about;
    SocioAdpater socio;
    private Dialog dialog;
    private View inflatetwo;
    public RecyclerView adout_data_recy;


    /**
     * Team id of the team picked in the dialog; 0 when 全部 is picked or no team has been picked.
     */
    int tagid = 0;
    /**
     * Team name picked in the team dialog, empty until a pick.
     */
    String name = "";
    /**
     * Year text picked in the year dialog, empty until a pick.
     */
    String year_name = "";
    /**
     * Entries of the year picker, rebuilt by each showAddDialog call.
     */
    List<String> slist = new ArrayList<>();

    @OnClick({R.id.record_year, R.id.record_team})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.record_team:
                //-------点击-----队名字筛选

                try {
                    // The team picker is not opened here; it opens when handlerMessage gets case
                    // 11 with a team list.
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONObject teamRequest = new JSONObject();
                        teamRequest.put("yhid", yhdm);

                        LinkedHashMap<String, String> param = new LinkedHashMap<String, String>();
                        param.put("gn", "qd");
                        param.put("cz", "wdqd");
                        OkhttpHttpClient.QueryinitTeam(context, toastUtils, 1, param, teamRequest.toString(), handler);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.record_year:
                //-------点击-----比赛时间筛选
                if (!dialogFlag) {
                    showAddDialog(null);
                }

                break;


        }
    }

    /**
     * A null list gives the year picker over slist; a non-null list gives the team picker over
     * those entities. Item clicks only record the pick in year_name or in name and tagid. Nothing
     * is applied until the confirm button calls judge().
     */
    public void showAddDialog(List<AbouttheballEntity> list) {
        int yy = GetTime.getYYTime();
        // ff counts years past 2018. With ff = 3 the loop appends 2019, 2020 and 2021 after 全部 and
        // 2018; with ff of 0 or less only those two entries remain.
        int ff = yy - 2018;

        slist.add("全部");
        slist.add("2018");
        if (ff > 0) {
            for (int i = 0; i < ff; i++) {
                slist.add("" + (2019 + i));
            }
        }

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(mLayoutManager);

        if (list == null) {
            about = new YearSelectAdpater(context, slist);
            adout_data_recy.setAdapter(about);

            about.onItemClick(new AddSocioCallback() {
                @Override
                public void OnItemClickListener(int position, int tagid, String ballName) {
                    // Highlights the tapped row and keeps its text; a later tap overwrites the
                    // earlier pick.
                    about.setCurrentItem(position);
                    about.notifyDataSetChanged();
                    year_name = ballName.toString();
                }
            });
        } else {
            socio = new SocioAdpater(context, list, 2);
            adout_data_recy.setAdapter(socio);
            socio.onItemClick(new AddSocioCallback() {
                @Override
                public void OnItemClickListener(int position, int tagid, String ballName) {
                    socio.setCurrentItem(position);
                    socio.notifyDataSetChanged();
                    name = ballName.toString();
                    // Picking 全部 clears the team filter by forcing tagid to 0, whatever id the
                    // adapter passes.
                    if (name.contains("全部")) {
                        PLayerRecordFragment.this.tagid = 0;
                    } else {
                        PLayerRecordFragment.this.tagid = tagid;
                    }

                }
            });
        }
        // Both buttons go to the fragment's onClick, which tells them apart by id.
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Outside touches don't dismiss, so the dialog closes only through its buttons or the back
        // key, and each of these paths clears dialogFlag.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> dialogFlag = false);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Shifts the centred window by 40 pixels on the y axis.
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Cleared by Cancel, the back key, or judge() once something has been selected.
        dialogFlag = true;

        // The adapter keeps the filled list; the field gets a new empty one so the next call does
        // not append to these entries.
        if (slist != null) {
            slist = new ArrayList<>();
        }
    }

    private boolean dialogFlag = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cancel_adout_tv:
                // cancel() also fires the cancel listener set in showAddDialog, which clears
                // dialogFlag too.
                dialog.cancel();
                dialogFlag = false;
                break;
            case R.id.determine_adout_tv:
                // With no network only a toast follows. judge() shows the spinner when it sends a
                // query.
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    judge();

                } else {
                    ToastUtils.showShort(context, "无网络连接");
                }

                break;
        }

    }

    //------------判断筛选,赋值显示结果
    public void judge() {
        // Picks are first written to the header labels, then the query is chosen from the label
        // texts, so an earlier pick still counts when only the other filter changes. Example: team
        // 全部 (tagid 0) and year 2019 set the labels to 全部 and 2019. The first three tests fail,
        // and the year branch sends QueryTeamBSSJ(0, yhdm, 2019, ...).
        if (name.equals("") && year_name.equals("")) {
            // Nothing picked: only a toast, and the dialog stays open.
            Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
        } else {
            if (name.equals("全部")) {
                tlist.get(0).setText(name);
                team_tet_Record.setText(name);
            }

            // tagid becomes positive only through a team pick other than 全部, so this writes a real
            // team name.
            if (tagid > 0) {
                tlist.get(0).setText(name);
                team_tet_Record.setText(name);
            }
            if (!year_name.equals("")) {
                tlist.get(1).setText(year_name);
            }

            String team_select = tlist.get(0).getText().toString();
            String year_select = tlist.get(1).getText().toString();

            // The first three tests all send the unfiltered query, with team id 0 and year 0.
            if (team_select.equals("全部") && year_select.equals("全部")) {
                team_data_load.showLoading();
                //-------------请求队员----后台比赛数据-----
                QueryRoleInfo.QueryTeamBSSJ(0, yhdm, 0, context, toastUtils, handler, 2);
                Log.i("---------==1", "进入1");
            } else if (team_select.equals("全部") && year_select.equals("")) {
                team_data_load.showLoading();
                QueryRoleInfo.QueryTeamBSSJ(0, yhdm, 0, context, toastUtils, handler, 2);
                Log.i("---------==2", "进入2");
            } else if (year_select.equals("全部") && team_select.equals("")) {
                team_data_load.showLoading();
                Log.i("---------==3", "进入3");
                QueryRoleInfo.QueryTeamBSSJ(0, yhdm, 0, context, toastUtils, handler, 2);


            } else if (!year_select.equals("") && !year_select.equals("全部")) {
                team_data_load.showLoading();
                if (tagid > 0) {
                    Log.i("---------==4", "进入4");
                    QueryRoleInfo.QueryTeamBSSJ(tagid, yhdm, Integer.parseInt(year_select), context, toastUtils, handler, 2);
                } else {
                    Log.i("---------==5", "进入5");
                    //-------------请求队员----后台比赛数据,只传年份----后台数据
                    QueryRoleInfo.QueryTeamBSSJ(0, yhdm, Integer.parseInt(year_select), context, toastUtils, handler, 2);
                }
            } else if (!team_select.equals("") && !team_select.equals("全部") && tagid > 0) {
                team_data_load.showLoading();
                Log.i("---------==6", "进入6");
                if (year_select.equals("") || year_select.equals("全部")) {
                    //-------------请求队员----后台比赛数据
                    QueryRoleInfo.QueryTeamBSSJ(tagid, yhdm, 0, context, toastUtils, handler, 2);

                } else {
                    QueryRoleInfo.QueryTeamBSSJ(tagid, yhdm, Integer.parseInt(year_select), context, toastUtils, handler, 2);
                }

            }
            // The dialog closes after any non-empty pick, even when no branch above sent a query.
            dialog.cancel();
            dialogFlag = false;
        }
    }

    @Override
    public void handlerMessage(Message message) {
        switch (message.what) {
            case 1:
                List playerlist = (List) message.obj;

                // Non-empty: the count is stored so later visibility changes skip the reload, and
                // the header row shows with the list in adapter mode 3.
                if (playerlist.size() > 0) {
                    team_list = playerlist.size();
                    team_data_load.showContent();
                    recor_linear.setVisibility(View.VISIBLE);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                    tramdata_recycle.setLayoutManager(mLayoutManager);
                    MyTeamDataAdpater myTeamDataAdpater = new MyTeamDataAdpater(getActivity(), playerlist, 3);
                    tramdata_recycle.setAdapter(myTeamDataAdpater);
                } else {
                    // Empty: empty state with the header hidden; team_list stays 0, so the next
                    // visible hint queries again.
                    team_data_load.showEmpty("暂无比赛数据");
                    recor_linear.setVisibility(View.GONE);
                }

                break;

            case 2:
                List team_mess_list = (List) message.obj;

                // Filtered results replace the adapter; the header row keeps the visibility the
                // first load gave it.
                team_data_load.showContent();
                if (team_mess_list.size() > 0) {
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                    tramdata_recycle.setLayoutManager(mLayoutManager);
                    MyTeamDataAdpater    myTeamDataAdpater = new MyTeamDataAdpater(getActivity(), team_mess_list, 3);
                    tramdata_recycle.setAdapter(myTeamDataAdpater);
                } else {
                    team_data_load.showEmpty("未查询到数据");
                }
                break;

            case 11:
                //-------点击-------队名---筛选

                List<AbouttheballEntity> entityList = (List<AbouttheballEntity>) message.obj;
                // Ignored while a picker is already open.
                if (!dialogFlag) {
                    showAddDialog(entityList);
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending retries and messages so none of them reach the view after it is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
