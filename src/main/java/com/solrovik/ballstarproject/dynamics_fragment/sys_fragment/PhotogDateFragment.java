/*
 * Shows a photographer's profile for user yhid. onCreateView binds the layout, settles context and
 * yhid, then starts QueryRoleInfo.QuerySYS with a handler that delivers the reply to
 * handlerMessage on this fragment. handlerMessage fills labeled rows from a PhotographerEntity, or
 * swaps to the other panel when the entity is null. Up to three case links fill the underlined
 * views, and tapping one with non-empty text opens PhotographyCaseActivity. onDestroyView unbinds
 * the views and clears the handler queue, so a late reply changes nothing.
 */
package com.solrovik.ballstarproject.dynamics_fragment.sys_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PhotographyCaseActivity;
import com.solrovik.ballstarproject.entity.PhotographerEntity;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.List;

/**
 * 摄影师数据信息Fragment
 */
@SuppressLint("ValidFragment")
public class PhotogDateFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * The context and yhid fields are set by the two-argument constructor. After a re-creation
     * through the no-argument constructor, onCreateView takes the activity and the saved yhid.
     */
    public Context context;
    /**
     * The order of these ids fixes the indexes handlerMessage writes: 0 identity, 1 company name,
     * 2 region, 3 content, 4 equipment, 6 price and service, 7 case-link heading; index 5 is not
     * written in this class.
     */
    @BindViews({R.id.photog_syssf, R.id.photog_psfw, R.id.photog_sysb, R.id.photog_sydq, R.id.photog_sysj, R.id.photog_sfbz,
            R.id.photog_jgfwsm, R.id.photog_psan})
    List<TextView> tlist;

    /**
     * Index i receives the i-th entry of getPaiSheAL, and onButtClick reads the same index back
     * when that view is tapped.
     */
    @BindViews({R.id.an_one_text, R.id.an_two_text, R.id.an_switch_text})
    List<TextView> textViewList;

    /**
     * Shown only when the reply carries no entity; handlerMessage always sets it to the opposite
     * visibility of referree_linear.
     */
    @BindView(R.id.referee_cp_linear)
    LinearLayout referee_cp_linear;
    @BindView(R.id.referree_linear)
    LinearLayout referree_linear;


    /**
     * Created anew in each onCreateView with this fragment as its listener.
     */
    WeakReferenceHandler.HandlerHolder handler;

    ToastUtils toastUtils;

    Unbinder unbinder;

    /**
     * User id sent to the query; stored under "yhid" so it survives re-creation.
     */
    public int yhid;

    /**
     * Used on re-creation; context and yhid are then filled in by onCreateView.
     */
    public PhotogDateFragment() {

    }

    public PhotogDateFragment(Context context, int yhid) {
        this.context = context;
        this.yhid = yhid;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreateView reads this key back, keeping the current field when the key is absent.
        outState.putInt("yhid", yhid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.photog_data, null);
        unbinder = ButterKnife.bind(this, view);
        // Falls back to the host activity when the two-argument constructor was not used.
        if (context == null) context = getActivity();
        if (savedInstanceState != null) yhid = savedInstanceState.getInt("yhid", yhid);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Runs after binding and handler creation, because the reply, handled at what == 1, writes
        // into the bound views.
        QueryRoleInfo.QuerySYS(yhid, context, toastUtils, handler);

        // Marks the three case-link views as underlined.
        textViewList.get(0).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        textViewList.get(1).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        textViewList.get(2).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        return view;
    }


    @OnClick({R.id.an_one_text, R.id.an_two_text, R.id.an_switch_text})
    public void onButtClick(View view) {
        // The intent is built once, and a branch starts it only when the tapped view's text is
        // non-empty, so an unfilled link opens nothing.
        Intent intent = new Intent(context, PhotographyCaseActivity.class);
        String video;
        // Each case reads the list entry at the same index as its id in the binding and passes the
        // text as extra "psal_text".
        switch (view.getId()) {
            case R.id.an_one_text:
                video = textViewList.get(0).getText().toString();
                if (!video.equals("")) {
                    intent.putExtra("psal_text", video);
                    startActivity(intent);
                }
                break;
            case R.id.an_two_text:
                video = textViewList.get(1).getText().toString();
                if (!video.equals("")) {
                    intent.putExtra("psal_text", video);
                    startActivity(intent);
                }
                break;
            case R.id.an_switch_text:
                video = textViewList.get(2).getText().toString();
                if (!video.equals("")) {
                    intent.putExtra("psal_text", video);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // A message that arrives after the view is destroyed finds the bound fields null, so it is
        // dropped here.
        if (getView() == null) return;
        // Only code 1 is handled; any other what value is ignored.
        if (msg.what == 1) {
            PhotographerEntity entity = (PhotographerEntity) msg.obj;
            if (entity != null) {
                this.referree_linear.setVisibility(View.VISIBLE);
                this.referee_cp_linear.setVisibility(View.GONE);

                // Identity, region and content fall back to the placeholder on null; for example a
                // null region shows "拍摄地区:\t\t暂未完善".
                if (entity.getSheYingSSF() != null) {
                    tlist.get(0).setText("摄影师身份:\t\t" + entity.getSheYingSSF());
                } else {
                    tlist.get(0).setText("摄影师身份:\t\t" + "暂未完善");
                }
                // The company row is tested against the empty string: "" hides row 1, while "X"
                // shows it as "公司名称:\t\tX".
                if (entity.getGongSiMC().equals("")) {
                    tlist.get(1).setVisibility(View.GONE);
                } else {
                    tlist.get(1).setVisibility(View.VISIBLE);
                    tlist.get(1).setText("公司名称:\t\t" + entity.getGongSiMC());
                }
                if (entity.getSheYingDQMC() != null) {
                    tlist.get(2).setText("拍摄地区:\t\t" + entity.getSheYingDQMC());
                } else {
                    tlist.get(2).setText("拍摄地区:\t\t" + "暂未完善");
                }
                if (entity.getPaiSheNRMC() != null) {
                    tlist.get(3).setText("拍摄内容:\t\t" + entity.getPaiSheNRMC());
                } else {
                    tlist.get(3).setText("拍摄内容:\t\t" + "暂未完善");
                }
                // Equipment and price rows test for empty text rather than null before choosing
                // the placeholder.
                if (!entity.getPaiSheSBSMMC().equals("")) {
                    tlist.get(4).setText("拍摄设备及机位说明:\t\t" + entity.getPaiSheSBSMMC());
                } else {
                    tlist.get(4).setText("拍摄设备及机位说明:\t\t" + "暂未完善");
                }
                if (!entity.getPaiSheJGJTGFWSMMC().equals("")) {
                    tlist.get(6).setText("拍摄价格及提供服务说明:\t\t" + entity.getPaiSheJGJTGFWSMMC());
                } else {
                    tlist.get(6).setText("拍摄价格及提供服务说明:\t\t" + "暂未完善");
                }
                // Each link view is filled and shown only when the list has that many entries;
                // with size 2, views 0 and 1 are set and view 2 keeps its previous text and
                // visibility.
                if (entity.getPaiSheAL() != null) {
                    if (entity.getPaiSheAL().size() >= 1) {
                        textViewList.get(0).setText((CharSequence) entity.getPaiSheAL().get(0));
                        textViewList.get(0).setVisibility(View.VISIBLE);
                    }
                    if (entity.getPaiSheAL().size() >= 2) {
                        textViewList.get(1).setText((CharSequence) entity.getPaiSheAL().get(1));
                        textViewList.get(1).setVisibility(View.VISIBLE);
                    }
                    if (entity.getPaiSheAL().size() >= 3) {
                        textViewList.get(2).setText((CharSequence) entity.getPaiSheAL().get(2));
                        textViewList.get(2).setVisibility(View.VISIBLE);
                    }
                    // With a list present the heading has no placeholder, even when the list is
                    // empty.
                    tlist.get(7).setText("拍摄案例视频链接:");
                } else {
                    tlist.get(7).setText("拍摄案例视频链接:" + "\t\t" + "暂未完善");
                }

            } else {
                this.referee_cp_linear.setVisibility(View.VISIBLE);
                this.referree_linear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending messages. A query reply posted later finds no view, and handlerMessage
        // ignores it.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }

}
