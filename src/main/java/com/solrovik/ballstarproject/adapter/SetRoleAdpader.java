/*
 * Shows a list of roles as checkable rows and reports the selected set through an AddRoleActivity
 * listener whenever a box is tapped. typeid picks the mode: 1 hides the avatar area and
 * force-ticks roles flagged in the "cylb" preferences, while 2 shows each role's avatar. Tick
 * state per role id is kept in smap, so it can be restored when holders are recycled. On each tap,
 * the checked boxes of all bound holders are collected into two space-separated buffers, one of
 * role ids and one of role names. The listener must be set before rows are bound, or the rows get
 * no click handler.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

/**
 * 设置角色页面
 */
public class SetRoleAdpader extends RecyclerView.Adapter<SetRoleAdpader.SetRoleHodle> {
    public Context context;
    public List<RoleEntity> role_list;
    /**
     * 1 and 2 are the only modes with special handling; any other value skips both the avatar and
     * the preferences branches.
     */
    public int typeid;

    public SetRoleAdpader(Context context, List<RoleEntity> role_list, int typeid) {
        this.context = context;
        this.role_list = role_list;
        this.typeid = typeid;
    }

    //设置监听事件
    private AddRoleActivity.OnItemClickListener mListener;

    /**
     * Bind reads this, so a listener set after rows are bound does not reach those rows until they
     * are bound again.
     */
    public void setOnItemClickListener(AddRoleActivity.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public SetRoleHodle onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.addrole_item, null);
        return new SetRoleHodle(view);
    }

    //储存勾选框状态的map集合
   public  Map<Integer, Boolean> smap = new HashMap<Integer, Boolean>();
    /**
     * Each holder's CheckBox is added once. A recycled holder's box carries the tag and state of
     * the row it now shows.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();
    /**
     * Shared across all rows and replaced on every bind and tap, so after a bind it holds only the
     * forced role names of the last row bound.
     */
    public StringBuffer sb;
    public  StringBuffer name_sb;
    @Override
    public void onBindViewHolder(final SetRoleHodle holder, final int position) {
        // The avatar area is hidden in mode 1, and in mode 2 the avatar is filled in for every
        // row, so recycled holders do not keep another row's image.
        if (typeid == 1) {
            holder.addrole_rela.setVisibility(View.GONE);
        } else if (typeid == 2) {
            holder.addrole_rela.setVisibility(View.VISIBLE);
            Log.i("--------llll",""+role_list.get(position).getRole_perple_img());
            // Both a null path and an empty path fall back to the placeholder; only a non-empty
            // path is loaded from the fixed host prefix.
            if (role_list.get(position).getRole_perple_img() !=null){
                if (!role_list.get(position).getRole_perple_img().equals("")) {
                    GlideImgUtils.loadCircleImage(context, "http://www.media-host.example" + role_list.get(position).getRole_perple_img(), holder.addrole_image);
                } else {
                    holder.addrole_image.setImageResource(R.mipmap.qxll);
                }
            }else {
                holder.addrole_image.setImageResource(R.mipmap.qxll);
            }

        }

        // Reset per bind, so the forced-role appends below describe this row alone.
        sb = new StringBuffer();
         name_sb = new StringBuffer();
        holder.additem_check.setText(role_list.get(position).getYh_name().toString());
        // Role id used as the smap key and as the checkbox tag; Integer keys match by value, so a
        // new instance still finds an earlier entry.
        final Integer tag = new Integer(role_list.get(position).getQyid());
        holder.additem_check.setTag(tag);
        // Restores the tick saved for this role, defaulting to unticked so a recycled box does not
        // keep the previous row's state.
        if (smap.containsKey(tag)) {
            holder.additem_check.setChecked(smap.get(tag));
        } else {
            holder.additem_check.setChecked(false);
        }
        // The second checkbox only mirrors the first and is never read back.
        holder.select_check.setChecked(holder.additem_check.isChecked());


        // Tracks each holder's box once; the tap handler scans this list, so only rows currently
        // held by a holder count toward the selection.
        if (!checkBoxList.contains(holder.additem_check)) {
            checkBoxList.add(holder.additem_check);
        }

        // Twelve preference flags, each tied to one role name; a true flag forces that role ticked
        // whatever smap says, and appends its name to sb.
        if (typeid == 1) {
            SharedPreferences sp = context.getSharedPreferences("cylb", Context.MODE_PRIVATE);
            boolean qdcy_qdjl = sp.getBoolean("qdcy_qdjl", false);
            boolean qdcy_dz = sp.getBoolean("qdcy_dz", false);
            boolean qdcy_fdz = sp.getBoolean("qdcy_fdz", false);
            boolean qdcy_ld = sp.getBoolean("qdcy_ld", false);
            boolean qdcy_jl = sp.getBoolean("qdcy_jl", false);
            boolean qdcy_qf = sp.getBoolean("qdcy_qf", false);
            boolean qdcy_zc = sp.getBoolean("qdcy_zc", false);
            boolean qdcy_hw = sp.getBoolean("qdcy_hw", false);
            boolean qdcy_mj = sp.getBoolean("qdcy_mj", false);
            boolean qdcy_lldy = sp.getBoolean("qdcy_lldy", false);
            boolean qdcy_ydkfs = sp.getBoolean("qdcy_ydkfs", false);
            boolean qdcy_zzs = sp.getBoolean("qdcy_zzs", false);

            String role_name = role_list.get(position).getYh_name().toString().trim();

            // The manager role is the only one that is also locked: disabled, unclickable and
            // dimmed with a translucent black background, so it stays selected.
            if (qdcy_qdjl && role_name.equals("球队经理")) {
                holder.additem_check.setClickable(false);
                holder.additem_check.setFocusable(false);
                holder.additem_check.setEnabled(false);
                holder.addrole_item_rela.setBackgroundColor(Color.parseColor("#33000000"));
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());

            } else {
                // Undoes the lock for every other row. Without this, a recycled holder that once
                // showed the locked role would stay disabled and dimmed.
                holder.additem_check.setClickable(true);
                holder.additem_check.setFocusable(true);
                holder.additem_check.setEnabled(true);
                holder.addrole_item_rela.setBackgroundDrawable(holder.defaultBg);
            }
            // The remaining roles are force-ticked but stay enabled, so the user can still untick
            // them by tapping.
            if (qdcy_dz && role_name.equals("队长")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
            if (qdcy_fdz && role_name.equals("副队长")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
            if (qdcy_ld && role_name.equals("领队")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
            if (qdcy_jl && role_name.equals("教练")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
            if (qdcy_qf && role_name.equals("前锋")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
            if (qdcy_zc && role_name.equals("中场")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
            if (qdcy_hw && role_name.equals("后卫")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
            if (qdcy_mj && role_name.equals("门将")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
            if (qdcy_lldy && role_name.equals("拉拉队员")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
            if (qdcy_ydkfs && role_name.equals("运动康复师")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
            if (qdcy_zzs && role_name.equals("赞助商")) {
                holder.select_check.setChecked(true);

                holder.additem_check.setChecked(true);
                sb.append("" + holder.additem_check.getText().toString());
            }
        }

        // No handler is attached when the listener is null; an earlier handler on a recycled box
        // stays in place until a later bind with a listener set.
        if (mListener != null) {
            holder.additem_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.additem_check.isChecked()) {
                        holder.select_check.setChecked(true);

                    } else {
                        holder.select_check.setChecked(false);
                    }
                    // Saves the new tick under this role id, so later binds restore it.
                    if (holder.additem_check.isChecked()) {
                        smap.put(tag, true);
                    } else {
                        smap.put(tag, false);
                    }
                    // Both buffers are rebuilt from scratch on every tap rather than edited, so
                    // they always match the boxes currently ticked.
                    sb = new StringBuffer();
                    name_sb = new StringBuffer();
                    // Walks the boxes in the order their holders were first bound. Example: ticked
                    // boxes tagged 3 with text A, then 7 with text B, give sb "3 7 " and name_sb
                    // "A B ". A box is skipped when sb already contains its text.
                    for (CheckBox checkBox : checkBoxList) {
                        if (checkBox.isChecked()) {
                            if (!sb.toString().contains(checkBox.getText().toString())) {
                                //去除掉多次点击选中多次将重复添加
                                sb.append(checkBox.getTag() + " ");
                                name_sb.append(checkBox.getText() + " ");
                            }
                        }

                    }
                    // Both branches send the same buffers, so the listener is called even when
                    // nothing is ticked. In the non-empty case, the adapter then replaces its
                    // fields with new buffers, and the listener keeps the ones it received.
                    if (sb != null&&"".equals(sb.toString())) {
                    mListener.onItemClick(position,sb,name_sb);
                    }else {
                        Log.i("---------sb", "" + sb.toString());
                        mListener.onItemClick(position,sb,name_sb);
                        sb = new StringBuffer();
                        name_sb= new StringBuffer();
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return role_list.size();
    }

    class SetRoleHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.additem_check)
        CheckBox additem_check;

        @BindView(R.id.select_check)
        CheckBox select_check;

        @BindView(R.id.addrole_image)
        ZQImageViewRoundOval addrole_image;
        @BindView(R.id.addrole_rela)
        RelativeLayout addrole_rela;
        @BindView(R.id.addrole_item_rela)
        RelativeLayout addrole_item_rela;

        /**
         * Captured right after binding, before any row is dimmed, so the unlocked branch can
         * restore the layout's own background.
         */
        Drawable defaultBg;

        public SetRoleHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBg = addrole_item_rela.getBackground();
        }
    }
}
