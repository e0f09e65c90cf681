/*
 * Shows a list of comments in which each row is either a plain comment or a reply, depending on
 * whether getHf_data is empty. onBindViewHolder fills the header (name, time, avatar) from the
 * reply fields or from the comment fields. It also toggles the reply block, the label before the
 * comment text and the row background to match. Taps on the row go to roleCallback with two ids
 * from the entry, and taps on the avatar go to selectTeamInTe with the user id of whoever is shown
 * in the header. Both callbacks must be set before the first tap.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.LthfCallback;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.Comment;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class DynamicCommentAdpater extends RecyclerView.Adapter<DynamicCommentAdpater.CommentHodler>{
    public List<Comment> comments;
    public Context context;
    //头像点击事件
    public SelectTeamInTe selectTeamInTe;

    public LthfCallback roleCallback;

    public DynamicCommentAdpater(Context context, List<Comment> comments){
        this.context = context;
        this.comments = comments;
    }

    //设置头像点击事件
    public void setOnItemClick(SelectTeamInTe selectTeamInTe){
        this.selectTeamInTe = selectTeamInTe;
    }

    //接口回调
    public void setOnItemClick(LthfCallback roleCallback){
        this.roleCallback = roleCallback;
    }

    @Override
    public CommentHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.details_comment,null);
        return new CommentHodler(view);
    }

    @Override
    public void onBindViewHolder(CommentHodler hodler, final int position) {

        // TYPE_OVAL is reapplied on each bind because holders are reused.
        hodler.commentImg.setType(ZQImageViewRoundOval.TYPE_OVAL);

        // Reply mode: the header shows the replier and hf_text shows the reply. The original
        // comment is shown greyed under a label made of its author's name and a colon.
        if(!comments.get(position).getHf_data().equals("")){

            hodler.plrnr_text.setVisibility(View.VISIBLE);

            hodler.commentname.setText(comments.get(position).getHf_name());

            hodler.commenttime.setText(comments.get(position).getHf_time());

            // A null or empty avatar path shows the placeholder. Otherwise the path is appended to
            // the base URL and loaded as a circle.
            if(comments.get(position).getHf_tx() != null) {
                if (!comments.get(position).getHf_tx().equals("")) {
                    GlideImgUtils.loadCircleImage(context, "http://www.teamapp.example" + comments.get(position).getHf_tx(), hodler.commentImg);
                }else {
                    hodler.commentImg.setImageResource(R.mipmap.qxll);
                }
            }else{
                hodler.commentImg.setImageResource(R.mipmap.qxll);
            }

            hodler.hf_linear.setVisibility(View.VISIBLE);

            hodler.hf_text.setText(comments.get(position).getHf_data());

            // This fixed colour replaces the layout's background. The other branch restores
            // plrBackground so that a holder reused from a reply row does not keep this colour.
            hodler.plr_linear.setBackgroundColor(Color.parseColor("#F1F1F1"));

            hodler.comment_data.setTextColor(Color.parseColor("#999999"));

            hodler.comment_data.setText(comments.get(position).comment_data);

            hodler.plrnr_text.setText(comments.get(position).getComment_name()+":");

        }else{
            // Plain mode resets every view the reply branch changed: text colour, label,
            // background and reply block.
            hodler.comment_data.setTextColor(Color.parseColor("#000000"));

            hodler.plrnr_text.setVisibility(View.GONE);

            hodler.plr_linear.setBackgroundDrawable(hodler.plrBackground);

            hodler.comment_data.setText(comments.get(position).comment_data);
            hodler.commentname.setText(comments.get(position).comment_name);
            hodler.commenttime.setText(comments.get(position).comment_time);

            if(comments.get(position).getComment_tx() != null) {
                if (!comments.get(position).getComment_tx().equals("")) {
                    GlideImgUtils.loadCircleImage(context, "http://www.teamapp.example" + comments.get(position).getComment_tx(), hodler.commentImg);
                }else {
                    hodler.commentImg.setImageResource(R.mipmap.qxll);
                }
            }else{
                hodler.commentImg.setImageResource(R.mipmap.qxll);
            }

            hodler.hf_linear.setVisibility(View.GONE);
        }

        // Both listeners use the position given at bind time. The row tap passes the entry's
        // getGeRenDTDM and getGeRenDTHFDM values.
        hodler.details_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roleCallback.OnItemClickListener(comments.get(position).getGeRenDTDM(),comments.get(position).getGeRenDTHFDM());

            }
        });

        hodler.commentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same empty test as the bind, so the id passed belongs to the user shown
                // in the header.
                if(!comments.get(position).getHf_data().equals("")){
                    selectTeamInTe.OnItemClick(comments.get(position).getHf_yh_id(),"");
                }else {
                    selectTeamInTe.OnItemClick(comments.get(position).getComment_yh_id(),"");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class CommentHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.comment_img)
        ZQImageViewRoundOval commentImg;
        @BindView(R.id.comment_name)
        TextView commentname;
        @BindView(R.id.comment_time)
        TextView commenttime;
        @BindView(R.id.comment_data)
        TextView comment_data;

        @BindView(R.id.details_rela)
        RelativeLayout details_rela;

        @BindView(R.id.hf_text)
        TextView hf_text;
        @BindView(R.id.hfr_name)
        TextView hfr_name;
        @BindView(R.id.hf_plr_name)
        TextView hf_plr_name;
        @BindView(R.id.hf_linear)
        LinearLayout hf_linear;

        //评论内容
        @BindView(R.id.plrnr_text)
        TextView plrnr_text;

        @BindView(R.id.plr_linear)
        LinearLayout plr_linear;

        /**
         * Captured right after binding, before any bind recolours it, so plain rows can restore
         * the layout's own background.
         */
        Drawable plrBackground;


        public CommentHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            plrBackground = plr_linear.getBackground();
        }
    }
}
