/*
 * Shows one user's cheerleader profile. onCreateView binds cheerleaders_date and restores the user
 * id. It calls QueryRoleInfo.QueryCheerleader with a handler holding this fragment only when
 * NetworkConnectedUtils reports a connection; otherwise it shows a short toast. handlerMessage
 * takes message 1 carrying a CheerleaderEntity and writes fourteen labelled lines with a
 * placeholder for missing values, or shows the no-data panel when the entity is null. The id
 * survives recreation through saved state, and onDestroyView unbinds views and clears the handler
 * queue.
 */
package com.solrovik.ballstarproject.dynamics_fragment.lldy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.CheerleaderEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.List;

@SuppressLint("ValidFragment")
public class CheerleadersFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Set by the two-argument constructor or, when that was not used, from the host activity in
     * onCreateView; used for the toast helper, the network check and the no-connection toast.
     */
    public Context context;
    /**
     * User id sent with the cheerleader query and saved under "yhid".
     */
    public int yhid;

    @BindView(R.id.referee_cp_linear)
    LinearLayout referee_cp_linear;//暂无啦啦队数据布局
    @BindView(R.id.referree_linear)
    LinearLayout referree_linear;//啦啦队数据布局


    /**
     * The id order fixes tlist indexes 0 to 13, which handlerMessage addresses directly, so adding
     * or moving an id shifts every later index.
     */
    @BindViews({R.id.cheer_dsqk,R.id.cheer_zy,R.id.cheer_dw,R.id.cheer_kskqsj,R.id.cheer_xhgkbs,R.id.cheer_sfxqp, R.id.cheer_sfmzc,
            R.id.cheer_shiFouJCQXCKQ, R.id.cheer_xhgjd, R.id.cheer_zxhgwjlb, R.id.cheer_zxhgnjlb,
            R.id.cheer_zxhgnqx, R.id.cheer_zxhgwqx, R.id.cheer_lldysq})
    List<TextView> tlist;

    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;

    public CheerleadersFragment() {
    }

    /**
     * Only this constructor sets context and yhid; after system recreation the empty constructor
     * runs and onCreateView restores both.
     */
    public CheerleadersFragment(Context context, int YHID) {
        this.context = context;
        yhid = YHID;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreateView recover the id when the fragment is rebuilt through the empty
        // constructor.
        outState.putInt("yhid", yhid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cheerleaders_date, null);
        unbinder = ButterKnife.bind(this, view);
        if (context == null) context = getActivity();
        // A saved id overrides the constructor value, and getInt keeps the current value when the
        // key is absent.
        if (savedInstanceState != null) yhid = savedInstanceState.getInt("yhid", yhid);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(CheerleadersFragment.this);

        // Without a connection no query is sent from here and the panels keep their layout state.
        if(NetworkConnectedUtils.isNetworkConnected(context)){
            QueryRoleInfo.QueryCheerleader(yhid, context, toastUtils, handler);
        }else Toast.makeText(context,"无网络连接",Toast.LENGTH_SHORT).show();

        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Discards queued messages so nothing arrives for views that unbind has just cleared.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlerMessage(Message msg) {
        // unbind sets this field to null, so a message delivered after onDestroyView stops here.
        if (referree_linear == null) return;
        switch (msg.what) {
            case 1:
                CheerleaderEntity cheerleaderEntity = (CheerleaderEntity) msg.obj;
                if (cheerleaderEntity != null) {
                    referree_linear.setVisibility(View.VISIBLE);
                    referee_cp_linear.setVisibility(View.GONE);
                    // This field alone uses StringUtil.isEmpty, so the placeholder covers whatever
                    // that helper treats as empty.
                    tlist.get(0).setText("单身情况:\t\t" + (!StringUtil.isEmpty(cheerleaderEntity.getDanShenQK()) ? cheerleaderEntity.getDanShenQK() : "暂未完善"));

                    // ZhiYe, XiHuanGKBS, ShiFouXQP, ShiFouMZC, ShiFouJCQXCKQ and LaLaDYSQ get the
                    // placeholder only when null; an empty string prints as an empty value after
                    // the label.
                    if(cheerleaderEntity.getZhiYe()!=null){
                        tlist.get(1).setText("职业:\t\t" + cheerleaderEntity.getZhiYe());
                    }else tlist.get(1).setText("职业:\t\t暂未完善");

                    // DanWei, XiHuanGJD, XiHuanGWJLB, XiHuanGNJLB, ZuiXiHGNQX and ZuiXiHGWQX are
                    // tested with equals(""), so only an empty string gets the placeholder.
                    if (!cheerleaderEntity.getDanWei().equals("")) {
                        tlist.get(2).setText("单位学校:\t\t" + cheerleaderEntity.getDanWei());
                    } else tlist.get(2).setText("单位学校:\t\t暂未完善");

                    // The value is shown only when positive: 2012 becomes "2012年", while 0 or a
                    // negative value shows the placeholder.
                    if(cheerleaderEntity.getKaiShiKQSJ()>0){
                        tlist.get(3).setText("开始看球时间:\t\t" + cheerleaderEntity.getKaiShiKQSJ() + "年");
                    }else tlist.get(3).setText("开始看球时间:\t\t暂未完善");

                    if(cheerleaderEntity.getXiHuanGKBS()!=null){
                        tlist.get(4).setText("喜欢观看比赛:\t\t" + cheerleaderEntity.getXiHuanGKBS());
                    }else tlist.get(4).setText("喜欢观看比赛:\t\t暂未完善");

                    if(cheerleaderEntity.getShiFouXQP()!=null){
                        tlist.get(5).setText("是否写球评:\t\t" + cheerleaderEntity.getShiFouXQP());
                    }else tlist.get(5).setText("是否写球评:\t\t暂未完善");

                    if(cheerleaderEntity.getShiFouMZC()!=null){
                        tlist.get(6).setText("是否买足彩:\t\t" + cheerleaderEntity.getShiFouMZC());
                    }else tlist.get(6).setText("是否买足彩:\t\t暂未完善");

                    if(cheerleaderEntity.getShiFouJCQXCKQ()!=null){
                        tlist.get(7).setText("是否经常去现场看球:\t\t" + cheerleaderEntity.getShiFouJCQXCKQ());
                    }else tlist.get(7).setText("是否经常去现场看球:\t\t暂未完善");

                    if(!cheerleaderEntity.getXiHuanGJD().equals("")){
                        tlist.get(8).setText("最喜欢的国家队:\t\t" + cheerleaderEntity.getXiHuanGJD());
                    }else tlist.get(8).setText("最喜欢的国家队:\t\t暂未完善");

                    if(!cheerleaderEntity.getXiHuanGWJLB().equals("")){
                        tlist.get(9).setText("最喜欢的国外俱乐部:\t\t" + cheerleaderEntity.getXiHuanGWJLB());
                    }else tlist.get(9).setText("最喜欢的国外俱乐部:\t\t暂未完善");

                    if(!cheerleaderEntity.getXiHuanGNJLB().equals("")){
                        tlist.get(10).setText("最喜欢的国内俱乐部:\t\t" + cheerleaderEntity.getXiHuanGNJLB());
                    }else tlist.get(10).setText("最喜欢的国内俱乐部:\t\t暂未完善");

                    if(!cheerleaderEntity.getZuiXiHGNQX().equals("")){
                        tlist.get(11).setText("最喜欢国内球星:\t\t" + cheerleaderEntity.getZuiXiHGNQX());
                    }else tlist.get(11).setText("最喜欢国内球星:\t\t暂未完善");

                    if(!cheerleaderEntity.getZuiXiHGWQX().equals("")){
                        tlist.get(12).setText("最喜欢国外球星:\t\t" + cheerleaderEntity.getZuiXiHGWQX());
                    }else tlist.get(12).setText("最喜欢国外球星:\t\t暂未完善");

                    if(cheerleaderEntity.getLaLaDYSQ()!=null){
                        tlist.get(13).setText("主要诉求:\t\t" + cheerleaderEntity.getLaLaDYSQ());
                    }else tlist.get(13).setText("主要诉求:\t\t暂未完善");
                } else {
                    // A null entity hides the data panel and shows the no-data panel.
                    referree_linear.setVisibility(View.GONE);
                    referee_cp_linear.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
