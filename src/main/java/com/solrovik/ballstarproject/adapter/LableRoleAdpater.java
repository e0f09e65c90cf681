/*
 * Shows label entries in one of two layouts chosen by typeid. With typeid 1, a row shows a role, a
 * name, a rounded image and a delete button; with typeid 2, it shows a number, a name and a
 * rounded image. Images load from a fixed host prefix plus the entry's image path, and a local
 * resource is shown when the path is empty. Row taps go to selectteam and, in mode 1, delete taps
 * go to deleteteam. Both are SelectTeamInTe callbacks that must be set before a tap.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.LableEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class LableRoleAdpater extends RecyclerView.Adapter<LableRoleAdpater.LableRoleHodeler> {
    Context context;
    List<LableEntity> entities;
    /**
     * Set at construction; 1 and 2 are the only values that build and bind a holder.
     */
    int typeid;
    public SelectTeamInTe selectteam;
    public void setOnClick(SelectTeamInTe selectteam){
        this.selectteam=selectteam;
    }
    public SelectTeamInTe deleteteam;
    public void setDeleteClick(SelectTeamInTe deleteteam){
        this.deleteteam=deleteteam;
    }

    public LableRoleAdpater(List<LableEntity> entities, Context context, int typeid) {
        this.context = context;
        this.entities = entities;
        this.typeid = typeid;
    }

    @Override
    public LableRoleHodeler onCreateViewHolder(ViewGroup parent, int viewType) {
        // The fields for the other mode stay null, so a holder can only be bound by the branch of
        // the typeid that created it.
        LableRoleHodeler hodeler = null;
        if (typeid == 1) {
            // The view is inflated without a parent, so the layout's root layout parameters are
            // not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.lable_role_item, null);
            hodeler = new LableRoleHodeler(view);
            hodeler.lableRoleImage = (ZQImageViewRoundOval) view.findViewById(R.id.lable_role_image);
            hodeler.lableRoleName = (TextView) view.findViewById(R.id.lable_role_name);
            hodeler.lableRole = (TextView) view.findViewById(R.id.lable_role);
            hodeler.lable_role_linear=(LinearLayout)view.findViewById(R.id.lable_role_linear);
            hodeler.delete_team_cy_btn=(ImageView)view.findViewById(R.id.delete_team_cy_btn);

        } else if (typeid == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.lable_number_item, null);
            hodeler = new LableRoleHodeler(view);
            hodeler.lableRoleImagetwo = (ZQImageViewRoundOval) view.findViewById(R.id.lable_role_imagetwo);
            hodeler.lableRoleNametwo = (TextView) view.findViewById(R.id.lable_role_nametwo);
            hodeler.lablenumber = (TextView) view.findViewById(R.id.lable_roletwo);
            hodeler.hm_linear=(LinearLayout)view.findViewById(R.id.hm_linear);

        }
        return hodeler;
    }

    @Override
    public void onBindViewHolder(final LableRoleHodeler holder, final int position) {

        if (typeid == 1) {
            // The button is made visible on every bind, and nothing in this adapter hides it.
            holder.delete_team_cy_btn.setVisibility(View.VISIBLE);
            holder.lableRole.setText(entities.get(position).getLable_role());
            holder.lableRoleName.setText(entities.get(position).getLable_name());
            holder.lableRoleImage.setType(ZQImageViewRoundOval.TYPE_ROUND);
            holder.lableRoleImage.setRoundRadius(35);
            // An empty path shows the qxll resource instead of loading a remote image; a null path
            // would throw on equals.
            if(!entities.get(position).getLable_image().equals("")) {
                GlideImgUtils.loadCircleImage(context, "http://www.sample-host.example" + entities.get(position).getLable_image(), holder.lableRoleImage);
            }else {
                holder.lableRoleImage.setImageResource(R.mipmap.qxll);
            }
            holder.lable_role_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends the entry's getQdcyid and its role text for the position captured at
                    // this bind.
                    selectteam.OnItemClick(entities.get(position).getQdcyid(),entities.get(position).getLable_role());
                }
            });
            holder.delete_team_cy_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion identifies the row by getTeam_cyid, a different id from the one the
                    // row tap sends, and passes an empty string as the second argument.
                    deleteteam.OnItemClick(entities.get(position).getTeam_cyid(),"");
                }
            });
        } else if (typeid == 2) {

            // An empty role is shown as "0", so the tap handler below sends "0" rather than an
            // empty string.
            if(entities.get(position).getLable_role().equals("")){
                holder.lablenumber.setText("0");
            }else {
                holder.lablenumber.setText(entities.get(position).getLable_role());
            }

            holder.lableRoleNametwo.setText(entities.get(position).getLable_name());
            // Uses the same empty-path fallback to qxll as mode 1.
            if(!entities.get(position).getLable_image().equals("")) {
                GlideImgUtils.loadCircleImage(context,"http://www.sample-host.example"+ entities.get(position).getLable_image(),holder.lableRoleImagetwo);
            }else {
                holder.lableRoleImagetwo.setImageResource(R.mipmap.qxll);
            }
            holder.lableRoleImagetwo.setType(ZQImageViewRoundOval.TYPE_ROUND);
            holder.lableRoleImagetwo.setRoundRadius(35);
            holder.hm_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the displayed number text rather than the entity field, so the
                    // callback receives the "0" substitution made above.
                    selectteam.OnItemClick(entities.get(position).getQdcyid(),holder.lablenumber.getText().toString());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * One holder class serves both layouts. Its constructor binds nothing, and onCreateViewHolder
     * fills only the fields of the active mode.
     */
    class LableRoleHodeler extends RecyclerView.ViewHolder {
        LinearLayout lable_role_linear,hm_linear;
        ZQImageViewRoundOval lableRoleImage, lableRoleImagetwo;
        TextView lableRoleName, lableRoleNametwo, lableRole, lablenumber;
        ImageView delete_team_cy_btn;
        public LableRoleHodeler(View view) {
            super(view);

        }
    }
}
