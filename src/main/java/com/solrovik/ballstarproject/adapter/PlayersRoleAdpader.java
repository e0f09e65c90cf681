/*
 * Shows role entries as rows with a round avatar, a name checkbox and a mirror checkbox, and
 * reports the ids of the checked rows to a listener. onBindViewHolder fills each row and restores
 * its check state from smap, keyed by the entry's qyid. A click handler is attached only when a
 * listener has been set. On a click it stores the new state in smap, scans the registered
 * checkboxes, collects the tags of the checked ones into sb as space-separated ids, and hands sb
 * to the listener with the clicked position.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddRoleActivity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayersRoleAdpader extends RecyclerView.Adapter<PlayersRoleAdpader.PlayersRoleHodle> {
    public Context context;
    public int typeid;
    public List<RoleEntity> role_list;
    private AddRoleActivity.OnItemClickListener mListener;
    /**
     * Gains one entry on every bind, so a recycled holder's box is added again each time it is
     * rebound. The click handler scans this list.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();
    public StringBuffer sb;
    /**
     * Check state by qyid, kept apart from the views so a recycled row shows the state of the
     * entry it now holds. A missing key shows as unchecked.
     */
    public Map<Integer,Boolean> smap = new HashMap<>();

    public PlayersRoleAdpader(Context context, List<RoleEntity> role_list, int typeid) {
        this.context = context;
        this.role_list = role_list;
        this.typeid = typeid;
    }

    public void setOnItemClickListener(AddRoleActivity.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public PlayersRoleHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addrole_item, null);
        return new PlayersRoleAdpader.PlayersRoleHodle(view);
    }

    @Override
    public void onBindViewHolder(final PlayersRoleHodle holder, final int position) {
        holder.addrole_rela.setVisibility(View.VISIBLE);

        Log.i("--------llll",""+role_list.get(position).getRole_perple_img());
        // A null or empty image path falls back to the local placeholder. Any other path is
        // appended to the site root and loaded as a circle.
        if(role_list.get(position).getRole_perple_img() != null){
            if(!role_list.get(position).getRole_perple_img().equals("")){
                GlideImgUtils.loadCircleImage(context,"http://www.sports-app.example"+role_list.get(position).getRole_perple_img(),holder.addrole_image);
            }else {
                holder.addrole_image.setImageResource(R.mipmap.qxll);
            }
        }else {
            holder.addrole_image.setImageResource(R.mipmap.qxll);
        }
        // Every bind replaces the shared buffer, so ids gathered before this bind are dropped.
        sb = new StringBuffer ( );
        holder.additem_check.setText(role_list.get(position).getYh_name().toString());
        // The qyid is both the box tag and the smap key. For example, qyid 7 becomes tag 7 and is
        // later appended to sb as "7 ".
        final Integer tag = new Integer ( role_list.get ( position ).getQyid () );
        holder.additem_check.setTag(tag);

        if (smap.containsKey(tag)){
            holder.additem_check.setChecked(smap.get(tag));
            holder.select_check.setChecked(smap.get(tag));
        }else {
            holder.additem_check.setChecked(false);
            holder.select_check.setChecked(false);
        }

        checkBoxList.add(holder.additem_check);
        // Without a listener the row still shows its stored state, but clicks are neither recorded
        // in smap nor reported.
        if (mListener == null) {
            return;
        }
        holder.additem_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the click has already toggled additem_check, so
                // select_check copies its new state.
                if (holder.additem_check.isChecked()){
                    holder.select_check.setChecked(true);
                }else {
                    holder.select_check.setChecked(false);
                }

                if (holder.additem_check.isChecked()) {
                    smap.put(tag,true);
                } else {
                    smap.put(tag,false);
                }

                for (CheckBox checkBox : checkBoxList) {
                    if (checkBox.isChecked()) {
                        // Wrapping both sides in spaces matches whole ids only. With sb "12 " and
                        // tag 1, " 12 " does not contain " 1 ", so "1 " is appended, giving "12 1
                        // ".
                        if (!(" " + sb.toString()).contains(" " + checkBox.getTag() + " "))
                            sb.append(checkBox.getTag() + " ");
                    }
                }

                // sb is set during bind, before any click, so it is not null here. A non-empty
                // result is reported and then replaced, so the next click rebuilds the ids from
                // the boxes. An empty result is reported as it is.
                if (sb!=null && !"".equals(sb.toString())) {
                    Log.i("---------sb",""+sb.toString());
                    mListener.onItemClick(position, sb,null);//将当前点击的位置传出去
                    sb = new StringBuffer ( );
                } else {
                    mListener.onItemClick(position, sb,null);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return role_list.size ();
    }

    /**
     * The four fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    class PlayersRoleHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.additem_check)
        CheckBox additem_check;
        @BindView(R.id.select_check)
        CheckBox select_check;
        @BindView(R.id.addrole_image)
        ZQImageViewRoundOval addrole_image;
        @BindView(R.id.addrole_rela)
        RelativeLayout addrole_rela;

        public PlayersRoleHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
