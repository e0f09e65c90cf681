/*
 * Lists teams in a RecyclerView from three parallel lists: names, ids and head image paths, all
 * read at the same position. The row count comes from the name list alone, so the id and image
 * lists must be at least as long. Each row shows the name and either the image loaded from a fixed
 * host prefix or a local placeholder. A tap sends the team id with an empty string to the
 * SelectTeamInTe set through OnItemClick.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class PalyerSSTeamAdpater extends RecyclerView.Adapter<PalyerSSTeamAdpater.PalyerSSTeamHodler> {

    List<String> team_name;
    List<Integer> team_id;//获取id
    List<String> team_duihui;
    public Context context;
    public SelectTeamInTe selectTeamInTe;

    /**
     * Must be called before any row is tapped, because the click listener reads this field.
     */
    public void OnItemClick(SelectTeamInTe inTe) {
        selectTeamInTe = inTe;
    }

    public PalyerSSTeamAdpater(Context context, List<String> team_name, List<Integer> team_id, List<String> teamHead) {
        this.team_id = team_id;
        this.team_name = team_name;
        team_duihui = teamHead;
        this.context = context;
    }

    @Override
    public PalyerSSTeamHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.player_item, null);

        return new PalyerSSTeamHodler(view);
    }

    @Override
    public void onBindViewHolder(final PalyerSSTeamHodler holder, final int position) {
        holder.player_item_text.setText(team_name.get(position));
        // An empty path picks the R.mipmap.team_qxll placeholder instead; a null entry throws
        // here, since equals is called on it.
        if (!team_duihui.get(position).equals(""))
            GlideImgUtils.loadCircleImage(context, "http://www.media-host.example" + team_duihui.get(position), holder.player_dh_image);
        else holder.player_dh_image.setImageResource(R.mipmap.team_qxll);
        holder.player_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument from this adapter is always the empty string.
                selectTeamInTe.OnItemClick(team_id.get(position), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return team_name.size();
    }

    class PalyerSSTeamHodler extends RecyclerView.ViewHolder {


        @BindView(R.id.player_item_text)
        TextView player_item_text;
        @BindView(R.id.player_dh_image)
        ZQImageViewRoundOval player_dh_image;
        @BindView(R.id.player_linear)
        LinearLayout player_linear;

        public PalyerSSTeamHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
