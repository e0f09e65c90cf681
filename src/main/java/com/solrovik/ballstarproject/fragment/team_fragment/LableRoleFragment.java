/*
 * Lists a team's members with their roles and lets the user edit a member's roles or remove the
 * member. onCreateView registers with EventBus and starts OkhttpHttpClient.QueryDBQ with the
 * handler; message 1 carries the list that handlerMessage puts in the RecyclerView. A row click
 * opens LableRoleActivity with that row's role names, and a delete click opens a confirmation
 * dialog that calls QueryRoleInfo.DeleteINFO. Messages 2 and 3 both re-run the query, and 2 is
 * posted when a "dbqcg" event arrives.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LableRoleActivity;
import com.solrovik.ballstarproject.adapter.LableRoleAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.List;

/**
 * 角色
 */
@SuppressLint("ValidFragment")
public class LableRoleFragment extends Fragment implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.lable_recycle)
    RecyclerView lable_recycle;
    ToastUtils toastUtils;
    public Context context;
    /**
     * hidden_id is the id of the last row opened for editing, passed on as team_cyid.
     */
    public int qd_dm,hidden_id;
    private Dialog dialogtwo;
    private View inflatetwo;
    /**
     * Id of the row chosen for removal; it starts at 0, and onClick only sends a delete when it is
     * above 0.
     */
    public int qdcyid = 0;
    Unbinder unbinder;
    WeakReferenceHandler.HandlerHolder handler;

    public LableRoleFragment() {
    }

    public LableRoleFragment(Context context, int qd_dm) {
        this.context = context;
        this.qd_dm = qd_dm;
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (lable_recycle == null) {
                    break;
                }
                // Case 1 rebuilds the layout manager and adapter from the posted list on every
                // reload.
                final List entities = (List) msg.obj;
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                lable_recycle.setLayoutManager(manager);
                LableRoleAdpater adpater = new LableRoleAdpater(entities, getActivity(), 1);
                lable_recycle.setAdapter(adpater);
                adpater.setOnClick(new SelectTeamInTe() {
                    @Override
                    public void OnItemClick(int id, String name) {
                        Log.i("----name",name);
                        hidden_id=id;
                        /**
                         * 跳转dbq
                         */
                        Intent intent = new Intent(context, LableRoleActivity.class);
                        // A comma-separated name is passed as a String array under role_list_id 1,
                        // e.g. "x,y" becomes ["x","y"]; otherwise the single string goes with
                        // role_list_id 2.
                        if(name.contains(",")){
                            String[] role=name.split(",");
                            intent.putExtra("role_list_id",1);
                            intent.putExtra("role_list",(Serializable)role);
                        }else{
                            intent.putExtra("role_list_id",2);
                            intent.putExtra("role_list",name);
                        }
                        intent.putExtra("role", "dbq");
                        /**
                         * 球队代码
                         */
                        intent.putExtra("team_id", qd_dm);
                        intent.putExtra("team_cyid",hidden_id);
                        // Started from the stored context, which is either the constructor's
                        // context or the host activity.
                        context.startActivity(intent);
                    }
                });
                adpater.setDeleteClick(new SelectTeamInTe() {
                    @Override
                    public void OnItemClick(int id, String name) {
                        qdcyid=id;
                        showDialogTwo();
                    }
                });
                break;
            case 2:
                /**
                 * 刷新
                 */
                OkhttpHttpClient.QueryDBQ(toastUtils, context, handler,qd_dm);
                break;
            case 3:
                /**
                 * 刷新
                 */
                OkhttpHttpClient.QueryDBQ(toastUtils, context, handler,qd_dm);
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) context = getActivity();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.team_lablerole, null);
        unbinder = ButterKnife.bind(this, view);
        toastUtils = new ToastUtils(context);
        // Registered before the first query and unregistered in onDestroyView, so events reach
        // only a fragment that has a view.
        EventBus.getDefault().register(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        /**
         * 查询球队成员角色
         */
        OkhttpHttpClient.QueryDBQ(toastUtils, context, handler,qd_dm);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        if (message.equals("dbqcg")) {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clears every sticky event on the default bus, not only those sent to this fragment.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        /**
         * 清空handler的所有消息
         */
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reuses the dialog_dissolution layout with its message and button text set to member removal;
     * a new dialog is built on every call.
     */
    public void showDialogTwo() {
        dialogtwo = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.dialog_dissolution, null);
        TextView dissolution_tv = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView info_tv = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        info_tv.setText("确认移除此成员吗?");
        dissolution_tv.setText("移除");
        dissolution_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        //将布局设置给Dialog
        dialogtwo.setContentView(inflatetwo);
        Window dialogWindow = dialogtwo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialogtwo.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dissolution_tv:
                // The preferences flag below is written whether or not a delete request went out,
                // and before that request has completed.
                if (qdcyid > 0) {
                    QueryRoleInfo.DeleteINFO(qdcyid, context, toastUtils, handler);
                }
                /**
                 * 标记号码界面需要刷新
                 */
                SharedPreferences.Editor edit = context.getSharedPreferences("qdcy_delete", Activity.MODE_PRIVATE).edit();
                edit.putBoolean("isdelete", true);
                edit.commit();
                dialogtwo.dismiss();
                break;
            case R.id.cancel_tv:
                dialogtwo.dismiss();
                break;
        }
    }
}
