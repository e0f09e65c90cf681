/*
 * Shows one user's coach profile. onCreateView binds the coach_data layout, restores the user id
 * and starts CourtOkHttp.QueryCoach with a handler built around this fragment. handlerMessage
 * takes message 1 carrying a CoachEntity: a non-null entity fills six text lines and an optional
 * certificate image that opens PhotoViewActivity, while a null one shows the no-data panel.
 * onDestroyView unbinds the views and drops queued messages, so late messages are ignored.
 */
package com.solrovik.ballstarproject.dynamics_fragment.jl_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PhotoViewActivity;
import com.solrovik.ballstarproject.entity.CoachEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ValidFragment")
public class CoachDateFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Used for toasts, image loading and starting the photo viewer; it stays null after the empty
     * constructor until onCreateView takes the host activity.
     */
    public Context context;
    /**
     * User id sent with the coach query and kept across recreation under the "yhid" key.
     */
    public int yhid;


    @BindView(R.id.referee_cp_linear)
    LinearLayout referee_cp_linear;//暂无教练数据布局
    @BindView(R.id.referree_linear)
    LinearLayout referree_linear;//教练数据布局
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;//是否有教练证书布局
    @BindView(R.id.jlzs_image)
    ImageView jlzs_image;//教练证书

    /**
     * The order of these ids fixes the tlist indexes 0 to 5 that handlerMessage writes to
     * directly.
     */
    @BindViews({R.id.coach_jlsf,R.id.coach_zjjlb,R.id.coach_jldj,R.id.coach_zjnx,R.id.coach_wlmbyy,R.id.coach_zjjsx})
    List<TextView> tlist;


    WeakReferenceHandler.HandlerHolder handler;

    ToastUtils toastUtils;

    public CoachDateFragment(){}
    /**
     * Only this constructor sets context and yhid; a fragment the system recreates comes through
     * the empty one, so onCreateView restores both.
     */
    public CoachDateFragment(Context context, int YHID) {
        this.context = context;
        yhid=YHID;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("yhid", yhid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coach_data, null);
        unbinder = ButterKnife.bind(this, view);
        if (context == null) context = getActivity();
        // A saved id overrides the constructor value, and getInt keeps the current value when the
        // key is absent.
        if (savedInstanceState != null) yhid = savedInstanceState.getInt("yhid", yhid);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(CoachDateFragment.this);

        // This runs on each view creation, so a view rebuilt from the back stack queries again.
        CourtOkHttp.QueryCoach(yhid,context,toastUtils,handler);

        return view;
    }
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops pending messages and callbacks so none reach handlerMessage after unbind has
        // cleared the views.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Messages that arrive while no view exists are dropped.
        if (getView() == null) return;
        switch (msg.what){
            case 1:
                // A null entity means no coach data and switches to the empty layout below.
                CoachEntity coach_list= (CoachEntity) msg.obj;

                if(coach_list!=null){
                    referree_linear.setVisibility(View.VISIBLE);
                    referee_cp_linear.setVisibility(View.GONE);

                    tlist.get(0).setText("教练身份:\t\t" + coach_list.getJiaoLianSF());
                    // RenMu and ZhiJiaoJL get the "暂未完善" placeholder when they are empty strings;
                    // the other four fields are printed as returned.
                    if (!coach_list.getRenMu().equals("")) {
                        tlist.get(1).setText("现执教球队或俱乐部名称:\t\t" + coach_list.getRenMu());
                    } else tlist.get(1).setText("现执教球队或俱乐部名称:\t\t暂未完善");
                    tlist.get(2).setText("教练等级:\t\t" + coach_list.getJiaoLianDJ());
                    tlist.get(3).setText("执教年限:\t\t" + coach_list.getZhiJiaoNX());
                    if (!coach_list.getZhiJiaoJL().equals("")) {
                        tlist.get(4).setText("执教经历及荣誉:\t\t" + coach_list.getZhiJiaoJL());
                    } else tlist.get(4).setText("执教经历及荣誉:\t\t暂未完善");
                    tlist.get(5).setText("现执教球队或俱乐部属性:\t\t" + coach_list.getQiuDuiLX());

                    // The certificate row appears only when a path is present, and the path is
                    // appended to the server address for loading.
                    if(coach_list.getJiaoLianZS()!=null){
                        ll_zs.setVisibility(View.VISIBLE);
                        GlideImgUtils.loadCircleImage(context,"http://www.appserver.example"+coach_list.getJiaoLianZS(),jlzs_image);
                        jlzs_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, PhotoViewActivity.class);
                                // The viewer gets a one-item list holding the certificate path and
                                // starts at position 0.
                                intent.putStringArrayListExtra("image_list", new ArrayList<>(Arrays.asList(coach_list.getJiaoLianZS())));
                                intent.putExtra("image_postion", 0);
                                context.startActivity(intent);
                            }
                        });
                    }else ll_zs.setVisibility(View.GONE);

                }else {
                    referee_cp_linear.setVisibility(View.VISIBLE);
                    referree_linear.setVisibility(View.GONE);
                }
                break;
        }


    }
}
