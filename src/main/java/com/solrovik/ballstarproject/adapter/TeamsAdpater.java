/*
 * Shows a list of teams in a RecyclerView followed by one extra footer row that reports load-more
 * status. getItemCount adds one slot for the footer, and getItemViewType marks the last position
 * as the footer. onCreateViewHolder and onBindViewHolder then pick the layout and the filling by
 * that type. Callers change the shared list through the Add and Empty methods and set the footer
 * state with changeMoreStatus, and each of these redraws the whole list. Tapping a team row opens
 * the schedule editor with that team's name, its code and the adapter's team_id, then finishes the
 * host if the context is an Activity.
 */
package com.solrovik.ballstarproject.adapter;

import android.app.Activity;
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
import com.solrovik.ballstarproject.activity.EditScheduleActivity;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class TeamsAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<TeamEntity> list;//数据源
    public Context context;
    private static final int TYPE_ITEM = 0;//这个就是item
    private static final int TYPE_FOOTER = 1;//这个就是footViewHolder

    /**
     * -1 hides the footer, so it stays hidden until changeMoreStatus sets LOADING_MORE or
     * NO_LOAD_MORE.
     */
    private int mLoadMoreStatus = -1;//判断footview 的状态
    public final static int LOADING_MORE = 1;//正在加载更多
    public final static int NO_LOAD_MORE = 2;//完全加载完毕
    /**
     * Passed unchanged into the intent of every row click.
     */
    public int team_id;

    public TeamsAdpater(Context context, List<TeamEntity> list, int team_id) {
        this.context = context;
        this.list = list;
        this.team_id = team_id;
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
        // getItemViewType only returns TYPE_ITEM or TYPE_FOOTER, so this branch is reached only
        // for another view type.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {//判断为footview 的时候，做为他的显示和隐藏的判断
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // LOADING_MORE shows the layout and the progress bar and hides the image. Any status
            // other than these three leaves the footer as it was.
            switch (mLoadMoreStatus) {
                case NO_LOAD_MORE:
                    footerHolder.mLoadLayout.setVisibility(View.VISIBLE);//底部布局显示
                    footerHolder.mPbLoad.setVisibility(View.GONE);//进度条隐藏了
                    footerHolder.wgd_image.setVisibility(View.VISIBLE);
                    footerHolder.mTvLoadText.setText("没有更多了");//加载完毕
                    break;
                case LOADING_MORE:
                    footerHolder.mLoadLayout.setVisibility(View.VISIBLE);//布局显示了，说明他没有完全加载完毕
                    footerHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerHolder.wgd_image.setVisibility(View.GONE);
                    footerHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case -1:
                    footerHolder.mLoadLayout.setVisibility(View.GONE);//什么都不做，直接隐藏布局
                    break;
            }

        } else if (holder instanceof TeamViewHodler) {//这里是内容布局
            TeamViewHodler hodler = (TeamViewHodler) holder;
            // Shape and radius are set again on every bind because holders are reused across rows.
            hodler.teamTx.setType(ZQImageViewRoundOval.TYPE_ROUND);
            hodler.teamTx.setRoundRadius(35);
            // A null or empty picture path both fall back to the default team image. Clearing the
            // drawable first stops a reused holder from showing the previous team's loaded
            // picture.
            if(list.get(position).getTeam_picture()!=null){
                if(!list.get(position).getTeam_picture().equals("")){
                    // The stored path is appended to a fixed server address with no separator
                    // added.
                    String url="http://www.teamserver.example"+list.get(position).getTeam_picture();
                    // Removes a default background left by an earlier bind, so it does not show
                    // behind the loaded image.
                    hodler.teamTx.setBackgroundResource(0);
                    GlideImgUtils.loadCircleImage(context,url,hodler.teamTx);
                }else{
                    hodler.teamTx.setImageDrawable(null);
                    hodler.teamTx.setBackgroundResource(R.mipmap.team_qxll);
                }
            }else{
                hodler.teamTx.setImageDrawable(null);
                hodler.teamTx.setBackgroundResource(R.mipmap.team_qxll);
            }

            hodler.teamAppellation.setText(list.get(position).getTeam_name());
            hodler.teamAddress.setText("所在地:\t"+list.get(position).getTeam_address());
            hodler.teamZdType.setText(list.get(position).getTeamtype());
            // For example, a team age of 23 displays as "平均年龄:\t23岁".
            hodler.teamAge.setText("平均年龄:\t"+list.get(position).getTeam_age()+"岁");
            hodler.teamPersonNum.setText("球员数:\t"+list.get(position).getTeam_qc_num()+"人");

            // The listener captures the position from bind time and reads the list entry at that
            // position when tapped.
            hodler.team_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, EditScheduleActivity.class);
                    intent.putExtra("teamnm", list.get(position).getTeam_name());
                    intent.putExtra("teamdm", list.get(position).getTeam_dm());
                    intent.putExtra("team_id", team_id);
                    context.startActivity(intent);

                    // finish runs only when the context is an Activity; with any other context the
                    // current screen stays open.
                    if (Activity.class.isInstance(context)){
                        ((Activity) context).finish();
                    }
                }
            });


        }


    }

    @Override
    public int getItemCount() {
        // Always one more than the data size, so an empty list still gives 1, the footer alone.
        return list.size() + 1;
    }

    public void AddHeaderItem(List<TeamEntity> items) {
        // Inserts the new teams at the front; notifyDataSetChanged rebinds every row, footer
        // included.
        list.addAll(0, items);
        notifyDataSetChanged();
    }

    public void AddFooterItem(List<TeamEntity> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Swaps the list reference rather than clearing the old list, so later Add calls change the
     * list passed in here.
     */
    public void EmptyDate(List<TeamEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * For example, changeMoreStatus(LOADING_MORE) stores 1, and the footer shows its progress bar
     * on the redraw.
     */
    public void changeMoreStatus(int status) {
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With three teams the count is 4, so position 3 is the footer and positions 0 to 2 are
        // teams.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    class TeamViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.team_tx)
        ZQImageViewRoundOval teamTx;
        @BindView(R.id.team_appellation)
        TextView teamAppellation;
        @BindView(R.id.team_address)
        TextView teamAddress;
        @BindView(R.id.team_age)
        TextView teamAge;
        @BindView(R.id.team_person_num)
        TextView teamPersonNum;
        @BindView(R.id.team_zd_type)
        TextView teamZdType;
        @BindView(R.id.team_relative)
        RelativeLayout team_relative;

        TeamViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
