/*
 * Shows followed teams in a RecyclerView with one trailing footer row for paging status, and
 * tapping a team opens TeamInfoActivity with that team's code. getItemCount adds one slot and
 * getItemViewType marks the last position as the footer, which drives the two branches in
 * onCreateViewHolder and onBindViewHolder. AddHeaderItem and AddFooterItem grow followTeams in
 * place, and changeMoreStatus sets the footer state. Each of these redraws the whole list.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.TeamInfoActivity;
import com.solrovik.ballstarproject.entity.MyFollowTeamEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class MyFollowAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MyFollowTeamEntity> followTeams;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Footer state. -1 hides the footer, LOADING_MORE shows the progress bar with the loading
     * text, and NO_LOAD_MORE shows the image with the end text. Any other value leaves the footer
     * as last bound.
     */
    private int mLoadMoreStatus = -1;
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;

    public MyFollowAdpater(Context context, List<MyFollowTeamEntity> followTeams) {
        this.context = context;
        this.followTeams = followTeams;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, which returns only TYPE_ITEM or TYPE_FOOTER.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.myteamitem, null);
            holder = new MyFollowHodler(view);
            return holder;
        } else if (viewType == TYPE_FOOTER) {
            // 加载更多的底部布局
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout,
                    parent, false);
            holder = new FooterViewHolder(view);
            return holder;
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FooterViewHolder) {
            // The footer is bound from mLoadMoreStatus alone, and the return stops the cast to
            // MyFollowHodler below.
            FooterViewHolder fholder = (FooterViewHolder) holder;
            switch (mLoadMoreStatus) {
                case LOADING_MORE:
                    fholder.mLoadLayout.setVisibility(View.VISIBLE);
                    fholder.mPbLoad.setVisibility(View.VISIBLE);
                    fholder.wgd_image.setVisibility(View.GONE);
                    fholder.mTvLoadText.setText("正加载更多...");
                    break;
                case NO_LOAD_MORE:
                    fholder.mLoadLayout.setVisibility(View.VISIBLE);
                    fholder.mPbLoad.setVisibility(View.GONE);
                    fholder.wgd_image.setVisibility(View.VISIBLE);
                    fholder.mTvLoadText.setText("没有更多了");

                    break;
                case -1:
                    fholder.mLoadLayout.setVisibility(View.GONE);
                    break;
            }
            return;
        }


        MyFollowHodler hodler = (MyFollowHodler) holder;
        // The image address is a fixed host prefix joined to the entity's relative image path, so
        // "/img/a.png" is appended directly after the prefix.
        Log.i("-------image", "http://www.teamimages.example" + followTeams.get(position).getFollow_team_img());
        GlideImgUtils.loadCircleImage(context, "http://www.teamimages.example" + followTeams.get(position).getFollow_team_img(), hodler.followImage);
        // These are set on every bind, after the load request, so every row's image uses rounded
        // mode with radius 35.
        hodler.followImage.setType(ZQImageViewRoundOval.TYPE_ROUND);
        hodler.followImage.setRoundRadius(35);
        // Concatenating with "" turns a null name into the text "null".
        hodler.followText.setText(followTeams.get(position).getFollow_team_name() + "");
        hodler.followTextTwo.setText("平均年龄:" + "\t\t" + followTeams.get(position).getFollow_team_age());
        hodler.followTextSwitch.setText("球员数:" + "\t\t" + followTeams.get(position).getFollow_team_number());


        hodler.textAddress.setText("所在地:" + followTeams.get(position).getFollow_team_address());

        // Each bind replaces the row's click listener, and the captured position indexes
        // followTeams when the tap happens.
        hodler.team_item_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, TeamInfoActivity.class);
                // The team code is sent under the extra key "teamdm".
                intent.putExtra("teamdm",followTeams.get(position).getQiuDuiDM());
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // For example, 5 teams give 6 rows with the footer at position 5; an empty list shows only
        // the footer.
        return followTeams.size() + 1;
    }

    /*在最前面加入数据*/
    public void AddHeaderItem(List<MyFollowTeamEntity> list) {
        /*将要加载的数据放在最前方*/
        followTeams.addAll(0, list);
        // Prepends in the given order, so adding [A, B] to [C] gives [A, B, C].
        // notifyDataSetChanged redraws every row.
        notifyDataSetChanged();
    }

    /*在最后面加入数据*/
    public void AddFooterItem(List<MyFollowTeamEntity> list) {
        /*将要加载的数据放在后面*/
        followTeams.addAll(list);
        // Items are appended after the existing ones, and the footer stays last because its
        // position is derived from the list size.
        notifyDataSetChanged();
    }


    /*上拉加载更改状态*/
    public void changeMoreStatus(int status) {
        mLoadMoreStatus = status;
        // The footer reads mLoadMoreStatus only when it is bound, so this redraw is what shows the
        // new state.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // position + 1 == getItemCount() holds exactly when position equals followTeams.size().
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    class MyFollowHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.follow_image)
        ZQImageViewRoundOval followImage;
        @BindView(R.id.follow_text)
        TextView followText;
        @BindView(R.id.follow_text_two)
        TextView followTextTwo;
        @BindView(R.id.follow_text_switch)
        TextView followTextSwitch;
        @BindView(R.id.text_address)
        TextView textAddress;
        @BindView(R.id.team_item_rela)
        RelativeLayout team_item_rela;

        MyFollowHodler(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields through
            // MyFollowAdpater$MyFollowHodler_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }


}
