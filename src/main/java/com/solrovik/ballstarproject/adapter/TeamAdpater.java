/*
 * Shows a list of TeamEntity teams in a RecyclerView, followed by one footer row. The footer
 * states work through changeMoreStatus and mLoadMoreStatus just as in StsteMNewAdpater. Each team
 * row shows a picture, or a default image when there is no picture path. It also shows the name,
 * address, type, average age and player count. Tapping a row opens TeamInfoActivity for that team.
 * The list changes through AddHeaderItem, AddFooterItem and EmptyDate, and each one triggers a
 * full refresh.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.TeamInfoActivity;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class TeamAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Held by reference, so AddHeaderItem and AddFooterItem also change the list the caller passed
     * in.
     */
    public List<TeamEntity> list;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  // 底部FootView
    public static final int LOADING_MORE = 1;//上拉加载更多
    public static final int NO_LOAD_MORE = 2;//没有加载更多
    /**
     * Only -1, LOADING_MORE and NO_LOAD_MORE change the footer in onBindViewHolder.
     */
    private int mLoadMoreStatus = -1;//上拉加载更多状态-默认为-1
    public TeamAdpater(Context context, List<TeamEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.team_itme, parent, false);
            return new TeamViewHodler(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder hodler = (FooterViewHolder) holder;
            switch (mLoadMoreStatus) {
                case LOADING_MORE:
                    hodler.mLoadLayout.setVisibility(View.VISIBLE);
                    hodler.mPbLoad.setVisibility(View.VISIBLE);
                    hodler.wgd_image.setVisibility(View.GONE);
                    hodler.mTvLoadText.setText("正加载更多...");
                    break;

                case NO_LOAD_MORE:
                    hodler.mLoadLayout.setVisibility(View.VISIBLE);
                    hodler.mPbLoad.setVisibility(View.GONE);
                    hodler.wgd_image.setVisibility(View.VISIBLE);

                    hodler.mTvLoadText.setText("没有更多了");
                    break;

                case -1:
                    hodler.mLoadLayout.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof TeamViewHodler) {
            TeamViewHodler hodler = (TeamViewHodler) holder;
            // Shape and radius are set again on every bind, so each recycled holder gets the same
            // rounded style.
            hodler.teamTx.setType(ZQImageViewRoundOval.TYPE_ROUND);
            hodler.teamTx.setRoundRadius(35);
            // A picture is loaded only for a non-null, non-empty path. Clearing the background
            // before loading, and the drawable before showing the default, keeps a recycled holder
            // from showing the previous team's picture.
            if (list.get(position).getTeam_picture()!=null){
                if (!list.get(position).getTeam_picture().equals("")){
                    String url = "http://www.appserver.example" + list.get(position).getTeam_picture();
                    hodler.teamTx.setBackgroundResource(0);
                    GlideImgUtils.loadCircleImage(context,url, hodler.teamTx);
                }
                else{
                    hodler.teamTx.setImageDrawable(null);
                    hodler.teamTx.setBackgroundResource(R.mipmap.team_qxll);
                }
            }
            else{
                hodler.teamTx.setImageDrawable(null);
                hodler.teamTx.setBackgroundResource(R.mipmap.team_qxll);
            }

            hodler.teamAppellation.setText(list.get(position).getTeam_name());
            // Each label is joined to its value with a tab. The age and count get their unit text
            // added after the value.
            hodler.teamAddress.setText("所在地:\t" + list.get(position).getTeam_address());
            hodler.teamZdType.setText(list.get(position).getTeamtype());
            hodler.teamAge.setText("平均年龄:\t" + list.get(position).getTeam_age() + "岁");
            hodler.teamPersonNum.setText("球员数:\t" + list.get(position).getTeam_qc_num() + "人");
            // The listener keeps the position from this bind and reads list at that index only
            // when the row is tapped.
            hodler.team_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TeamInfoActivity.class);
                    // TeamInfoActivity receives the team code under the extra key "teamdm".
                    intent.putExtra("teamdm", list.get(position).getTeam_dm());
                    context.startActivity(intent);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // The footer is always counted, so an empty list still gives a count of 1. list must not
        // be null here.
        // 额外一项为底部FootView
        return list.size() + 1;
    }


    //添加数据s
    public void AddHeaderItem(List<TeamEntity> items) {
        // Inserts at the front, so every existing row and the footer shift down by items.size().
        list.addAll(0, items);
        notifyDataSetChanged();
    }

    //添加数据s
    public void AddFooterItem(List<TeamEntity> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    //替换数据并刷新
    public void EmptyDate(List<TeamEntity> items) {
        // Switches to the given list instead of clearing the old one; later additions change this
        // new list.
        list = items;
        notifyDataSetChanged();
    }

    public void changeMoreStatus(int status) {
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is always the footer. For example, 2 teams give a count of 3, so position
        // 2 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * The fields are not private so that the ButterKnife binding class can assign them.
     */
    class TeamViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.team_tx)
        ZQImageViewRoundOval teamTx;
        @BindView(R.id.team_appellation)
        TextView teamAppellation;
        @BindView(R.id.team_zd_type)
        TextView teamZdType;
        @BindView(R.id.team_age)
        TextView teamAge;
        @BindView(R.id.team_person_num)
        TextView teamPersonNum;
        @BindView(R.id.team_address)
        TextView teamAddress;
        @BindView(R.id.team_relative)
        RelativeLayout team_relative;

        TeamViewHodler(View view) {
            super(view);
            // Fills the annotated fields from the row view; this needs the row layout to contain
            // every bound id.
            ButterKnife.bind(this, view);
        }
    }
}
