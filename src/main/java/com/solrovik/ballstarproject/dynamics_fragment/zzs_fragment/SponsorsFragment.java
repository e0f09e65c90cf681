/*
 * Shows sponsor application data for user yhid. onCreateView binds the views, restores yhid and
 * calls CourtOkHttp.QuerySponsor with a handler whose reply reaches handlerMessage. A non-empty
 * list fills eleven rows from its first entry and shows the data panel; an empty list shows the
 * other panel. onDestroyView unbinds and clears the handler queue.
 */
package com.solrovik.ballstarproject.dynamics_fragment.zzs_fragment;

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

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.SponsorEntity;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.util.List;

/**
 * 申请赞助商数据信息Fragment
 */
@SuppressLint("ValidFragment")
public class SponsorsFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * The context and yhid fields are only set by the two-argument constructor. Otherwise context
     * stays null, and yhid is 0 until onCreateView takes it from the saved state.
     */
    public Context context;
    /**
     * Index order sets the rows in handlerMessage: 0 user name through 10 expected match return.
     */
    @BindViews({R.id.sponsg_yhm, R.id.sponsg_zzlx, R.id.sponsg_zzmc, R.id.sponsg_zzdx, R.id.sponsg_zzglx, R.id.sponsg_zzgrlx, R.id.sponsg_zzqdlx,
            R.id.sponsg_zqbslx, R.id.sponsg_zzje, R.id.sponsg_qdhb, R.id.sponsg_bshb})
    List<TextView> tlist;

    @BindView(R.id.referee_cp_linear)
    LinearLayout referee_cp_linear;
    @BindView(R.id.referree_linear)
    LinearLayout referree_linear;

    /**
     * Routes the query reply to handlerMessage on this fragment.
     */
    WeakReferenceHandler.HandlerHolder handler;

    Unbinder unbinder;

    /**
     * Sent to QuerySponsor; stored under "yhid" so it survives re-creation.
     */
    public int yhid;

    public SponsorsFragment() {

    }

    public SponsorsFragment(Context context, int yhid) {
        this.context = context;
        this.yhid = yhid;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreateView reads this key back, keeping the current field when it is absent.
        outState.putInt("yhid", yhid);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.sponsg_data, null);
        // Binding and creating the handler must precede QuerySponsor, because its reply writes
        // into the bound views.
        unbinder = ButterKnife.bind(this, view);
        // A saved value replaces the constructor's value; the default keeps the field when the key
        // is missing.
        if (savedInstanceState != null) yhid = savedInstanceState.getInt("yhid", yhid);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Uses getContext, not the context field, so the call does not depend on which constructor
        // ran.
        CourtOkHttp.QuerySponsor(yhid, getContext(), handler);
        return view;
    }

    @Override
    public void handlerMessage(Message msg) {
        // A reply after onDestroyView finds the bound fields null and is dropped here.
        if (getView() == null) return;
        // Only code 1 is handled; the object is then taken as a list of SponsorEntity.
        if (msg.what == 1) {
            List<SponsorEntity> data = (List<SponsorEntity>) msg.obj;
            // Only the first entry is shown; with two entries, data.get(1) is ignored.
            if (data.size() > 0) {
                this.referree_linear.setVisibility(View.VISIBLE);
                this.referee_cp_linear.setVisibility(View.GONE);
                // Each value is joined to its label by string concatenation, so a null getter
                // result appears as the text "null".
                tlist.get(0).setText("用户名:\t\t" + data.get(0).getZhensName());
                tlist.get(1).setText("个人赞助/公司赞助:\t\t" + data.get(0).getZanZhuLX());
                tlist.get(2).setText("个人名称/公司名称:\t\t" + data.get(0).getZanZhuSMC());
                tlist.get(3).setText("赞助对象:\t\t" + data.get(0).getZanZhuDX());
                tlist.get(4).setText("赞助过的球队/个人:\t\t" + data.get(0).getZanZhuGQDGR());
                tlist.get(5).setText("赞助个人类型:\t\t" + data.get(0).getZanZhuGRLX());
                tlist.get(6).setText("赞助球队类型:\t\t" + data.get(0).getZanZhuQDLX());
                tlist.get(7).setText("赞助比赛类型:\t\t" + data.get(0).getZanZhuBSLX());
                tlist.get(8).setText("赞助金额:\t\t" + data.get(0).getZanZhuJE());
                tlist.get(9).setText("希望赞助球队的回报:\t\t" + data.get(0).getZanZhuQDHB());
                tlist.get(10).setText("希望赞助比赛的回报:\t\t" + data.get(0).getZanZhuBSHB());
            } else {
                // An empty list hides the data rows and shows the other panel.
                this.referee_cp_linear.setVisibility(View.VISIBLE);
                this.referree_linear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending messages. A reply posted later finds no view, and handlerMessage ignores
        // it.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
