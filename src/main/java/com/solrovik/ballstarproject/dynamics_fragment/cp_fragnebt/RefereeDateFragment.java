/*
 * Shows one referee's profile for the user id yhid. onCreateView settles the context and yhid,
 * binds the views and asks QueryRoleInfo.QueryReferee for the data, handing it a HandlerHolder
 * around this fragment. The reply reaches handlerMessage as what 1, with a RefereeEntity or null
 * in obj. A non-null entity fills the four text fields and the certificate row and shows
 * referree_linear, while null shows referee_cp_linear instead. yhid is written to the saved state
 * and read back on re-creation.
 */
package com.solrovik.ballstarproject.dynamics_fragment.cp_fragnebt;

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
import com.solrovik.ballstarproject.entity.RefereeEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ValidFragment")
public class RefereeDateFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener{
    public Context context;
    @BindView(R.id.referee_cp_linear)
    LinearLayout referee_cp_linear;
    @BindView(R.id.referree_linear)
    LinearLayout referree_linear;
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;
    @BindView(R.id.referee_zs)
    ImageView refereeZs;
    /**
     * handlerMessage writes by position 0 to 3, so the list follows this id order, and reordering
     * the ids moves the texts.
     */
    @BindViews({R.id.referee_cpdj, R.id.referee_cpnx, R.id.referee_jljry, R.id.referee_sfms})
    List<TextView> tlist;
    WeakReferenceHandler.HandlerHolder handler;
    Unbinder unbinder;
    /**
     * Passed to QueryReferee. After a re-creation through the no-argument constructor it comes
     * back from the saved state.
     */
    public int yhid;
    ToastUtils toastUtils;
    public RefereeDateFragment() {
    }

    @SuppressLint("ValidFragment")
    public RefereeDateFragment(Context context,int yhid) {
        this.context = context;
        this.yhid=yhid;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreateView.
        outState.putInt("yhid", yhid);
    }

    @Override
    public void handlerMessage(Message msg) {
        // With no view the bound fields may be null, so the reply is dropped.
        if (getView() == null) return;
        switch (msg.what) {
            case 1:
                final RefereeEntity refer = (RefereeEntity) msg.obj;
                // The two panels are shown one at a time: data present shows referree_linear, and
                // null shows referee_cp_linear.
                if (refer != null) {
                    referree_linear.setVisibility(View.VISIBLE);
                    referee_cp_linear.setVisibility(View.GONE);
                    tlist.get(0).setText("裁判等级:"+"\t"+"\t" + refer.getReferene_caiPanDJ());
                    tlist.get(1).setText("执法年限:"+"\t"+"\t" + refer.getReferene_caiPanNX());
                    // An empty value shows a fixed placeholder instead of a blank field.
                    if (refer.getReferene_caiPanJL().equals("")){
                        tlist.get(2).setText("暂未完善");
                    }else {
                        tlist.get(2).setText(refer.getReferene_caiPanJL());
                    }
                    // A non-empty fee is shown with a unit suffix, so a value of 120 reads as the
                    // label, two tabs, 120 and the suffix; an empty one gets the placeholder.
                    if (!refer.getReferene_caiPanSFBZ().equals("")) {
                        tlist.get(3).setText("单场收费价格:" + "\t" + "\t" + refer.getReferene_caiPanSFBZ() + "元");
                    } else {
                        tlist.get(3).setText("单场收费价格:" + "\t" + "\t" + "暂未完善");
                    }
                    // A non-null certificate path shows the row and loads the image as a circle
                    // from a fixed server prefix joined with that path; null hides the row.
                    if (refer.getReferene_zhengShu() != null) {
                        ll_zs.setVisibility(View.VISIBLE);
                        GlideImgUtils.loadCircleImage(context, "http://www.appserver.example"+refer.getReferene_zhengShu(),refereeZs);
                        // The listener is set again on each reply and captures that reply's
                        // entity.
                        refereeZs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, PhotoViewActivity.class);
                                // putStringArrayListExtra needs an ArrayList, so the single path
                                // is wrapped in one, and position 0 selects it.
                                intent.putStringArrayListExtra("image_list",   new ArrayList<String>(Arrays.asList(refer.getReferene_zhengShu())));
                                intent.putExtra("image_postion", 0);
                                context.startActivity(intent);
                            }
                        });

                    } else {
                        ll_zs.setVisibility(View.GONE);
                    }
                } else {
                    referee_cp_linear.setVisibility(View.VISIBLE);
                    referree_linear.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.referee_data, null);
        unbinder = ButterKnife.bind(this, mView);
        // Uses the constructor's context rather than getContext(), or the activity after a
        // re-creation.
        if (context == null) context = getActivity();
        // The default argument keeps the constructor's value when the key is missing.
        if (savedInstanceState != null) yhid = savedInstanceState.getInt("yhid", yhid);
        toastUtils=new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Runs each time the view is created, so the profile is fetched again after returning to
        // this fragment.
        QueryRoleInfo.QueryReferee(yhid,context,toastUtils,handler);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops pending replies. One posted later finds no view, and handlerMessage ignores it.
        handler.removeCallbacksAndMessages(null);
    }
}
