/*
 * Lists teams to choose from, pairing each entry with an image resource taken from a parallel
 * array. Tapping a name reports the team code and a shortened display name through the
 * SelectTeamInTe callback. The callback must be registered with OnItemClick before any tap, and
 * ints must have at least as many entries as id_list.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.SelectTeamEntity;

import java.util.List;

/**
 * 高校联盟选择自己的球队
 */
public class SelectTeamAdpater extends RecyclerView.Adapter<SelectTeamAdpater.SelectTeamHodler> {
    public Context context;
    public List<SelectTeamEntity> id_list;
    /**
     * Drawable resource ids indexed by the same position as id_list; a shorter array fails during
     * bind.
     */
    public Integer[] ints;
    //回调接口
    public SelectTeamInTe selectteaminte;

    //给回调接口设置值
    public void OnItemClick(SelectTeamInTe selectteaminte) {
        this.selectteaminte = selectteaminte;
    }


    public SelectTeamAdpater(Context context, List<SelectTeamEntity> id_list, Integer[] ints) {
        this.context = context;
        this.id_list = id_list;
        this.ints = ints;
    }

    @Override
    public SelectTeamHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_team_item, null);
        return new SelectTeamHodler(view);
    }

    @Override
    public void onBindViewHolder(SelectTeamHodler holder, final int position) {
        // Keeps only the text before the first "球" character, then re-adds "球队" when displaying.
        // Example: a name of X球队 becomes X, then shows as X球队. A name with no such character is
        // kept whole, and one that starts with it gives an empty prefix.
        final String qdname = id_list.get(position).getQd_name().split("球")[0];
        holder.dh_image.setImageResource(ints[position]);
        holder.university_team.setText(qdname + "球队");
        holder.university_team.setTag(id_list.get(position).getQd_dm());
        holder.university_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same shortened name that is shown, not the raw entity name, along with
                // the team code.
                selectteaminte.OnItemClick(id_list.get(position).getQd_dm(), qdname + "球队");
            }
        });
    }

    @Override
    public int getItemCount() {
        return id_list.size();
    }

    class SelectTeamHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.university_team)
        TextView university_team;
        @BindView(R.id.dh_image)
        ImageView dh_image;

        public SelectTeamHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
