/*
 * Shows one row of statistics per TeamDataEntity and chooses which columns to fill from the typeid
 * given to the constructor. Goals and assists are set for every row; typeid 1, 2 or 3 decides what
 * goes into the name, play and play-time columns. MyTeamDataHodler gets its five TextViews through
 * ButterKnife.bind and the matching MyTeamDataAdpater$MyTeamDataHodler_ViewBinding.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.TeamDataEntity;

import java.util.List;

public class MyTeamDataAdpater extends RecyclerView.Adapter<MyTeamDataAdpater.MyTeamDataHodler>{

    List<TeamDataEntity> teamDataEntities;
    Context context;
    /**
     * Nothing in this class changes typeid after the constructor, so every row takes the same
     * branch in onBindViewHolder. With a value other than 1, 2 or 3, name, play and play time keep
     * whatever the layout or an earlier bind left in them.
     */
    int typeid;

    public MyTeamDataAdpater(Context context,List<TeamDataEntity> teamDataEntities,int typeid){
        this.context=context;
        this.teamDataEntities = teamDataEntities;
        this.typeid = typeid;
    }

    @Override
    public MyTeamDataHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means the item layout's root layout params are not applied; the RecyclerView
        // supplies its default params.
        View view= LayoutInflater.from(context).inflate(R.layout.team_data_item,null);
        return new MyTeamDataHodler(view);
    }

    @Override
    public void onBindViewHolder(MyTeamDataHodler hodler, int position) {
        hodler.dataAssists.setText(teamDataEntities.get(position).getData_assists());
        hodler.dataGoal.setText(teamDataEntities.get(position).getData_goal());
        // typeid 1 fills all three columns from the entity.
        if(typeid == 1){
            hodler.dataPlay.setText(teamDataEntities.get(position).getData_play());
            hodler.dataName.setText(teamDataEntities.get(position).getData_name());
            hodler.dataPlaytime.setText(teamDataEntities.get(position).getData_playtime());
        }else if(typeid == 2){
            hodler.dataName.setText(teamDataEntities.get(position).getData_name());
            hodler.dataPlaytime.setText(teamDataEntities.get(position).getData_playtime());
            hodler.dataPlay.setVisibility(View.GONE);
        }else if(typeid == 3){
            // typeid 3 puts the year, not the name, into the dataName column.
            hodler.dataName.setText(teamDataEntities.get(position).getData_year());
            hodler.dataPlay.setText(teamDataEntities.get(position).getData_play());
            hodler.dataPlaytime.setText(teamDataEntities.get(position).getData_playtime());
        }
    }

    @Override
    public int getItemCount() {
        return teamDataEntities.size();
    }

     class MyTeamDataHodler extends RecyclerView.ViewHolder{

        @BindView(R.id.data_name)
        TextView dataName;

        @BindView(R.id.data_play)
        TextView dataPlay;

        @BindView(R.id.data_playtime)
        TextView dataPlaytime;

        @BindView(R.id.data_goal)
        TextView dataGoal;

        @BindView(R.id.data_assists)
        TextView dataAssists;

        public MyTeamDataHodler( View itemView) {
            super(itemView);

            // Assigns the five fields from itemView; onBindViewHolder relies on all of them being
            // set.
            ButterKnife.bind(this,itemView);
        }
    }
}
