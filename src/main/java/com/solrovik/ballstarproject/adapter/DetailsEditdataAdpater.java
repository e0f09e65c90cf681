/*
 * Shows a list of labels in a RecyclerView, each row with a name and a rounded image. Rows use a
 * shared BaseViewHolder whose two view fields are filled by findViewById when the holder is
 * created. removeItem deletes an entry from the backing list and notifies the view, so the row
 * disappears with RecyclerView's item-removal update.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.LableEntity;
import com.solrovik.ballstarproject.utils.BaseViewHolder;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class DetailsEditdataAdpater extends RecyclerView.Adapter<BaseViewHolder> {

    Context context;
    List<LableEntity> entities;
    public SelectTeamInTe selectteam;


    public void setOnClick(SelectTeamInTe selectteam) {
        this.selectteam = selectteam;
    }

    public DetailsEditdataAdpater(List<LableEntity> entities, Context context) {
        this.context = context;
        // The caller's list is kept by reference, so removeItem changes that same list.
        this.entities = entities;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false applies the parent's layout params without attaching the
        // row; RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.editdata_item, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        baseViewHolder.lableRoleImage = (ZQImageViewRoundOval) view.findViewById(R.id.detauls_edit_image);
        baseViewHolder.lableRoleName = (TextView) view.findViewById(R.id.detauls_edit_name);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        holder.lableRoleName.setText(entities.get(position).getLable_name());
        // A null or empty image path falls back to the bundled qxll image. Any other path is
        // appended to the server base URL and loaded as a circle.
        if (entities.get(position).getLable_image() != null) {
            if (!entities.get(position).getLable_image().equals("")) {
                GlideImgUtils.loadCircleImage(context, "http://www.courtserver.example" + entities.get(position).getLable_image(), holder.lableRoleImage);
            } else {
                holder.lableRoleImage.setImageResource(R.mipmap.qxll);
            }
        } else {
            holder.lableRoleImage.setImageResource(R.mipmap.qxll);
        }
        // Shape and radius are set again on every bind, so a recycled view always ends up rounded
        // with radius 35.
        holder.lableRoleImage.setType(ZQImageViewRoundOval.TYPE_ROUND);
        holder.lableRoleImage.setRoundRadius(35);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the view shows no rows instead of throwing.
        return entities != null ? entities.size() : 0;
    }

    /**
     * index must be between 0 and size - 1, or the list throws IndexOutOfBoundsException before
     * the notification runs.
     */
    public void removeItem(int index) {
        entities.remove(index);
        //用来通知Adapter更新界面
        notifyItemRemoved(index);
    }
}
