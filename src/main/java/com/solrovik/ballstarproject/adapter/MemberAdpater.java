/*
 * Shows a two-level team list: each outer row is one TeamMember group with a title and a
 * two-column grid of its TeamMemberItems, drawn by the inner MemberTwoAdpater. Tapping a member
 * cell hands that member's YongHuDM and name to the SelectTeamInTe stored by OnItemtClick.
 * MemberTwoAdpater is a non-static inner class, so it reads the outer selectTeamInTe field at
 * click time; the callback must be set before any cell is tapped, or the click dereferences null.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.solrovik.ballstarproject.entity.TeamMember;
import com.solrovik.ballstarproject.entity.TeamMemberItem;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class MemberAdpater  extends RecyclerView.Adapter<MemberAdpater.MemberHodler>{
    public Context context;
    public List<TeamMember> list;
    public SelectTeamInTe selectTeamInTe;

    public  MemberAdpater(Context context,List<TeamMember> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public MemberHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.team_member_item,null);

        return new MemberHodler(view);
    }

    @Override
    public void onBindViewHolder(MemberHodler holder, int position) {
        // A group with no items hides its whole inner block; the title and grid are set only when
        // there is at least one item.
        if (list.get(position).getTeamMemberItems().size()>0){
           holder.memberAdmin.setText(list.get(position).getMember_admin());
           holder.team_member_linearTwo.setVisibility(View.VISIBLE);
           // A new inner adapter and layout manager are built on every bind, so a recycled row
           // always shows the grid of the group at its new position.
           MemberTwoAdpater adpater=new MemberTwoAdpater(context,list.get(position).getTeamMemberItems());
           // Span count 2 places members two per row, e.g. a group of 5 members fills 3 rows.
           holder.member_recycle.setLayoutManager(new GridLayoutManager(context,2));
           holder.member_recycle.setAdapter(adpater);
        }else {
            holder.team_member_linearTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MemberHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.member_admin)
        TextView memberAdmin;
        @BindView(R.id.member_recycle)
        RecyclerView member_recycle;
        @BindView(R.id.team_member_linearTwo)
        LinearLayout team_member_linearTwo;


        public MemberHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    /**
     * Non-static on purpose in effect: onClick below uses the enclosing adapter's selectTeamInTe,
     * which only an inner class can reach.
     */
    class MemberTwoAdpater  extends RecyclerView.Adapter<MemberTwoAdpater.MemberTwoHodler>{
        public Context context;
        public List<TeamMemberItem> list;


        public  MemberTwoAdpater(Context context,List<TeamMemberItem> list){
            this.context=context;
            this.list=list;
        }

        @Override
        public MemberTwoHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(context).inflate(R.layout.team_member_twoitem,null);
            return new MemberTwoHodler(view);
        }

        @Override
        public void onBindViewHolder(MemberTwoHodler hodler, final int position) {
            // An empty member_tx path shows the default mipmap image; otherwise the path is
            // appended to a fixed host prefix and loaded as a circular image. A null path would
            // throw here.
            if(!list.get(position).getMember_tx().equals("")){
                GlideImgUtils.loadCircleImage(context,"http://www.media-host.example"+list.get(position).getMember_tx(),hodler.memberTx);
            }else {
                hodler.memberTx.setImageResource(R.mipmap.qxll);
            }
            hodler.memberName.setText(list.get(position).getMember_name());
            hodler.memberPost.setText(list.get(position).getMember_post());
            // position is captured when the cell is bound, so a click reports the item that was at
            // that index in list then.
            hodler.dysj_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      selectTeamInTe.OnItemClick(list.get(position).getYongHuDM(),list.get(position).getMember_name());
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MemberTwoHodler extends RecyclerView.ViewHolder{
            @BindView(R.id.member_tx)
            ZQImageViewRoundOval memberTx;
            @BindView(R.id.member_name)
            TextView memberName;
            @BindView(R.id.member_post)
            TextView memberPost;
            @BindView(R.id.member_hidden_view)
            View member_hidden_view;
            @BindView(R.id.member_relative)
            LinearLayout dysj_rela;
            public MemberTwoHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }


    /**
     * Stores the callback that MemberTwoAdpater's click handler calls; it is read at click time,
     * so setting it after the grids are bound still takes effect.
     */
    public void OnItemtClick(SelectTeamInTe selectTeamInTe){
        this.selectTeamInTe=selectTeamInTe;

    }

}
