/*
 * Shows a list of CourtEntity venues fetched through CourtOkHttp.QueryTYCCourt. From the list the
 * user can open one in CourtAdminAddActivity, delete one after a confirmation dialog, or start
 * AddTeamQCActivity. Each request receives the WeakReferenceHandler holder, and results reach
 * handlerMessage: message 1 fills the RecyclerView, and message 10 closes the dialog and queries
 * again. The views, hand and toastUtils are set up in onCreateView, so everything else relies on
 * that method having run first. tiYuCGDM and dialogtwo carry the chosen court from the list
 * callback to the dialog's confirm button.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddTeamQCActivity;
import com.solrovik.ballstarproject.activity.CourtAdminAddActivity;
import com.solrovik.ballstarproject.adapter.StadiumAddAdpater;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.util.List;

/**
 * 体育场馆   增删Fragment
 */
@SuppressLint("ValidFragment")
public class StadiumAddFragment extends Fragment implements View.OnClickListener,WeakReferenceHandler.OnReceiveMessageListener  {
    private View inflatetwo;
    /**
     * Delete-confirmation dialog; every showDialogTwo() call builds a new one, and both the
     * dialog's buttons and message 10 cancel it.
     */
    Dialog dialogtwo;
    /**
     * Set by the one-argument constructor or, if still null, taken from the host activity in
     * onCreateView; the adapter, the dialog and the edit-screen intent all use it.
     */
    Context context;
    @BindView(R.id.add_groundsman)
    LinearLayout addGroundsman;
    @BindView(R.id.groundsman_recy)
    RecyclerView grounds_recy;
    Unbinder unbinder;
    @BindView(R.id.addtext)
    TextView addtext;
    @BindView(R.id.court_linar)
    LinearLayout court_linar;
    private Dialog dialog;
    int tiYuCGDM=0;//体育场馆代码
    /**
     * Created anew in each onCreateView and passed to every request; onResume, onStart and
     * onDestroyView assume it already exists.
     */
    WeakReferenceHandler.HandlerHolder hand;
    /**
     * Kept across view recreation: onCreateView inflates the layout only while this is null and
     * otherwise reuses the same tree.
     */
    public View rootView;
    /**
     * Views here are inflated from context, so an instance made this way takes its context from the
     * host activity in onCreateView.
     */
    public  StadiumAddFragment(){

    }
    /**
     * Created in onCreateView; the no-network branches in onResume and onStart call it, so they
     * depend on that order.
     */
    public ToastUtils toastUtils;
    /**
     * 通过构造函数传入上下文
     */
    public StadiumAddFragment(Context context){
        this.context=context;
    }
    /**
     * handler消息
     * @param msg.obj 集合
     */
    @Override
    public void handlerMessage(Message msg) {
        // Message 1 carries the query result as a List<CourtEntity>; an empty list shows the
        // court_linar panel in place of the list.
        if (msg.what==1){
            List<CourtEntity> courtList= (List<CourtEntity>) msg.obj;
            if (courtList.size()> 0){
                court_linar.setVisibility(View.GONE);
                grounds_recy.setVisibility(View.VISIBLE);
                // A fresh vertical layout manager and adapter are set on each result, so every
                // refresh rebuilds the list from the new data.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                grounds_recy.setLayoutManager(manager);
                StadiumAddAdpater adpater = new StadiumAddAdpater(context, courtList);
                adpater.onStadiumItemClick(new StadiumAddAdpater.StadiumCall() {
                    @Override
                    public void OnItemClick(CourtEntity entity) {
                        //跳转界面传入体育场馆代码
                        Intent intent = new Intent(context, CourtAdminAddActivity.class);
                        intent.putExtra("tiYuCGDM", entity.getTiYuCGDM());
                        context.startActivity(intent);
                    }
                });
                // This callback only records the court code and opens the confirmation; the delete
                // itself waits for the dialog's confirm button in onClick.
                adpater.onStadiumItemClicks(new StadiumAddAdpater.StadiumCalls() {
                    @Override
                    public void OnItemClicks(CourtEntity entity) {
                        tiYuCGDM=entity.getTiYuCGDM();
                        showDialogTwo();
                    }
                });
                grounds_recy.setAdapter(adpater);
            }else {
                court_linar.setVisibility(View.VISIBLE);
                grounds_recy.setVisibility(View.GONE);
            }
        }else if (msg.what==10){
            // Message 10 closes the confirmation dialog and queries the list again so it reflects
            // the change.
            dialogtwo.cancel();
            if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                CourtOkHttp.QueryTYCCourt(0,1, context, toastUtils,hand);
            }else {
                toastUtils.Toast("无网络连接");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the host activity when the no-argument constructor was used.
        if (context==null){
            context=getActivity();
        }
        if (rootView==null){
            rootView=LayoutInflater.from(context).inflate(R.layout.stadium_add_layout,null);
        }
        // Clears the 'zylist' preferences each time a view is created.
        ShareClear();
        unbinder = ButterKnife.bind(this, rootView);
        // A new holder per view; onDestroyView removed the pending messages of the earlier one.
        hand=new WeakReferenceHandler.HandlerHolder(this);
        // A reused rootView may still be attached to the parent of the earlier view, and a View
        // that has a parent cannot be added to another container, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        toastUtils=new ToastUtils(getActivity());
        //查询信息
        if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
            // onResume also queries after this, so the first display sends the request twice.
            CourtOkHttp.QueryTYCCourt(0,1, context, toastUtils,hand);
        }else {
            toastUtils.Toast("无网络连接");
        }
        Log.i("-----------","onCreateView");
        return rootView;
    }
    /**
     * 回到界面时刷新体育场馆列表
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart on every return to the screen, so the list is queried each time
        // whatever the 'succ' flag holds.
        if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                CourtOkHttp.QueryTYCCourt(0,1, context, toastUtils,hand);
        }else {
            toastUtils.Toast("无网络连接");
        }
    }
    /**
     * onStart 刷新体育场馆列表
     */
    @Override
    public void onStart() {
        super.onStart();
        // The 'succ' flag in the 'sx' preferences defaults to false; when it is true, the list is
        // queried once and the flag is written back as false with commit(), so a later onStart
        // skips the query unless the flag is set again.
        SharedPreferences share=getActivity().getSharedPreferences("sx",Context.MODE_PRIVATE);
        boolean suc=share.getBoolean("succ",false);
        Log.i("----------issuccess",suc+"---"+addtext.getText());
            //开启判断上次点击事件成功
            if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                if (suc){
                    CourtOkHttp.QueryTYCCourt(0,1,context, toastUtils,hand);
                    SharedPreferences share1 = getActivity().getSharedPreferences("sx", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = share1.edit();
                    editor.putBoolean("succ", false);
                    editor.commit();
                }
            }else {
                // The no-network toast shows whatever the flag holds.
                toastUtils.Toast("无网络连接");
            }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ShareClear();
        // Dropping pending messages keeps handlerMessage from running for a result that arrives
        // after this view is gone.
        hand.removeCallbacksAndMessages(null);

    }
    /**
     * @method 清除缓存
     */
    public void ShareClear(){
        SharedPreferences sharedya;
        SharedPreferences.Editor editor;
        // Removes every key in the 'zylist' preferences; commit() writes synchronously on the
        // calling thread.
        sharedya = getActivity().getSharedPreferences("zylist", Context.MODE_PRIVATE);
        editor = sharedya.edit();
        editor.clear();
        editor.commit();
    }
    /**
     * 添加管理员至当前用户绑定体育场馆  按钮点击事件
     */
    @OnClick(R.id.add_groundsman)
    public void onViewClicked(View view) {
        // Only add_groundsman is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.add_groundsman://添加管理员
                //开启二维码界面  传入请求码   1
                Intent intent = new Intent(getActivity(), AddTeamQCActivity.class);
                intent.putExtra("qc_id", 1);
                startActivity(intent);
                break;
        }
    }
    public void showDialogTwo() {
        // Each call builds a new Dialog and view and replaces the earlier reference in dialogtwo.
        dialogtwo = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.dialog_dissolution, null);
        TextView dialog_deletes = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView text= (TextView) inflatetwo.findViewById(R.id.isfo_text);
        text.setText("确认删除此体育场?");
        dialog_deletes.setText("确定");
        // Both buttons route to this fragment's onClick, which tells them apart by id.
        dialog_deletes.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialogtwo.setContentView(inflatetwo);
        Window window = dialogtwo.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With CENTER gravity, y moves the window 40 pixels away from the vertical centre.
        lp.y = 40;
        window.setAttributes(lp);
        dialogtwo.show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dialogtwo.cancel();
                break;
            case R.id.dissolution_tv:
                // tiYuCGDM was set by the adapter callback just before the dialog opened, and the
                // dialog is cancelled as soon as deleteRole returns.
                OkhttpHttpClient.deleteRole(9, tiYuCGDM, toastUtils,getActivity(), hand);
                dialogtwo.cancel();
                break;
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
        }
    }
}
