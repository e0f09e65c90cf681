/*
 * Shows a list of event groups, each row a heading text plus a nested RecyclerView of matches. The
 * outer adapter binds each EventEntity and, when its match list is non-empty, builds an
 * EventTwoAdpater for that list. The inner adapter fills team names, badges, time and result, and
 * forwards taps on the team row to the SelectTeamInTe set through setOnClick. Because the inner
 * class is non-static, it reads the outer adapter's callback field directly, so setOnClick must be
 * called before any team row is tapped.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.EventEntity;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;

import java.util.List;

public class EventAdpater extends RecyclerView.Adapter<EventAdpater.EventHodler> {
    public Context context;
    public List<EventEntity> list;

    public EventAdpater(Context context, List<EventEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public EventHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.team_event_item, null);
        return new EventHodler(view);
    }

    @Override
    public void onBindViewHolder(EventHodler hodler, int position) {
        hodler.event_admin.setText(list.get(position).getEventtime());
        // A new inner adapter and layout manager are created on every bind. For an empty match
        // list the adapter is cleared, so a recycled holder does not keep showing matches from the
        // group it held before.
        if (list.get(position).getEventlist().size() > 0) {
            EventTwoAdpater twoAdpater = new EventTwoAdpater(context,list.get(position).getEventlist());
            hodler.event_recycle.setLayoutManager(new LinearLayoutManager(context));
            hodler.event_recycle.setAdapter(twoAdpater);
        } else {
            hodler.event_recycle.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row holder for an event group; ButterKnife fills the annotated fields through
     * EventAdpater$EventHodler_ViewBinding.
     */
    class EventHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.event_admin)
        TextView event_admin;
        @BindView(R.id.event_recycle)
        RecyclerView event_recycle;

        public EventHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds its own context and list fields, which shadow the outer adapter's fields inside this
     * class.
     */
    class EventTwoAdpater extends RecyclerView.Adapter<EventTwoAdpater.EventTwoHodler> {
        public Context context;
        public List<TeamScheduleEntity> list;

        public EventTwoAdpater(Context context, List<TeamScheduleEntity> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public EventTwoHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.team_event_twoitem, null);
            return new EventTwoHodler(view);
        }

        @Override
        public void onBindViewHolder(EventTwoHodler hodler, final int position) {
            hodler.playTime.setText(list.get(position).getSchedule_April());
            hodler.teamJname.setText(list.get(position).getSchedule_bookteam());
            hodler.teamYname.setText(list.get(position).getSchedule_vsbookteam());
            hodler.playResults.setText(list.get(position).getSchedule_Nature());
           // An empty badge path falls back to the bundled team_qxll image; otherwise the path is
           // appended to a fixed host and loaded as a circle. The else branch matters because
           // holders are recycled and would otherwise keep the previous row's badge.
           if(!list.get(position).getSchedule_vsbookdh().equals("")){
               GlideImgUtils.loadCircleImage(context,"http://www.media-host.example"+list.get(position).getSchedule_vsbookdh(),hodler.teamYbadge);
           }else {
               hodler.teamYbadge.setImageResource(R.mipmap.team_qxll);
           }
           if(!list.get(position).getSchedule_bookdh().equals("")){
               GlideImgUtils.loadCircleImage(context,"http://www.media-host.example"+list.get(position).getSchedule_bookdh(),hodler.teamJbadge);
           }else {
               hodler.teamJbadge.setImageResource(R.mipmap.team_qxll);
           }
           hodler.team_ss_linear.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Passes the match's schedule code and an empty string to the outer adapter's
                   // callback; position is the final value captured when the row was bound.
                   selectTeamInTe.OnItemClick(list.get(position).getSchedule_qiuDuiRCDM(),"");
               }
           });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class EventTwoHodler extends RecyclerView.ViewHolder {
            @BindView(R.id.play_time)
            TextView playTime;
            @BindView(R.id.team_jname)
            TextView teamJname;
            @BindView(R.id.team_jbadge)
            ImageView teamJbadge;
            @BindView(R.id.play_results)
            TextView playResults;
            @BindView(R.id.team_ybadge)
            ImageView teamYbadge;
            @BindView(R.id.team_yname)
            TextView teamYname;
            @BindView(R.id.team_ss_linear)
            LinearLayout team_ss_linear;

            public EventTwoHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Set through setOnClick and read by every EventTwoAdpater row click.
     */
    public SelectTeamInTe selectTeamInTe;
    public void setOnClick(SelectTeamInTe selectTeamInTe){
        this.selectTeamInTe = selectTeamInTe;
    }
}
