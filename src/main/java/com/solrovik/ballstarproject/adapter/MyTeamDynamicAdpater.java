/*
 * Shows a team's posts in a RecyclerView, followed by one load-more footer row, and picks each
 * post's layout from its getFjlx() value. getItemViewType returns the footer type for the final
 * position and the post's fjlx for every other one. onCreateViewHolder turns 1 or 2 into a
 * DeleteMyTeamDynamicHodler, 3 into a LjDeleteMyTeamDynamicHodler and the footer type into a
 * FooterViewHolder, and onBindViewHolder fills whichever holder it receives. The caller grows the
 * list with AddHeaderItem or AddFooterItem, drives the footer with changeMoreStatus, and can pass
 * a non-zero value to initType so that rows no longer open MyTeamDynamicDetailsActivity on tap.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyTeamDynamicDetailsActivity;
import com.solrovik.ballstarproject.entity.TeamDynamic;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.viewhodle.DeleteMyTeamDynamicHodler;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;
import com.solrovik.ballstarproject.viewhodle.LjDeleteMyTeamDynamicHodler;

import java.util.List;

public class MyTeamDynamicAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object that the constructor received; removeItem and the Add methods change it
     * in place, so the caller sees those changes too.
     */
    public List<TeamDynamic> teamDynamics;
    public Context context;
    public int typeiid;
    /**
     * Status values for changeMoreStatus; onBindViewHolder also handles -1, the initial value, by
     * hiding the footer.
     */
    public static final int LOADING_MORE = 1; //上拉加载更多
    public static final int NO_LOAD_MORE = 2; //没有更多数据了
    private static final int TYPE_ITEM = 0; //普通Item
    /**
     * Returned for the last position; onCreateViewHolder tests it before any post type.
     */
    private static final int TYPE_FOOTER = 0; //底部FootView
    /**
     * 0 lets post rows open the details screen on tap; initType can set any other value to turn
     * that off for rows bound afterwards.
     */
    public int leibie_id = 0;
    /**
     * Stays -1 until changeMoreStatus is called. A status other than -1, LOADING_MORE or
     * NO_LOAD_MORE matches no case, so the footer keeps whatever it showed before.
     */
    private int mLoadMoreStatus = -1;

    public MyTeamDynamicAdpater(Context context,List<TeamDynamic> teamDynamics,int typeiid){
        this.context = context;
        this.teamDynamics = teamDynamics;
        this.typeiid = typeiid;
    }
    public void initType(int leibie_id){
        this.leibie_id = leibie_id;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the footer type and types 1, 2 and 3 produce a holder; any other viewType reaches
        // return null.
        if(viewType == TYPE_FOOTER){
            // The footer inflates against parent with attachToRoot false, so its root layout
            // params are kept, unlike the post rows, which inflate with a null root.
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }else if(viewType==1||viewType==2){
            View view  = LayoutInflater.from(context).inflate(R.layout.myteam_dynamic,null);
           return new DeleteMyTeamDynamicHodler(view);
        }else if(viewType==3){
            View view  = LayoutInflater.from(context).inflate(R.layout.lj_myteam_dynamic,null);
            return new LjDeleteMyTeamDynamicHodler(view);
        }
    return null;
    }
    protected boolean isScrolling = false;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class, not on the view type, and reads teamDynamics only for
        // post holders, so the footer position, equal to teamDynamics.size(), is never used as a
        // list index.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (mLoadMoreStatus) {
                // Loading shows the progress bar and text and hides wgd_image; the no-more state
                // does the reverse with the progress bar and wgd_image.
                case LOADING_MORE:
                    footerViewHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerViewHolder.wgd_image.setVisibility(View.GONE);
                    footerViewHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case NO_LOAD_MORE:
                    footerViewHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.mPbLoad.setVisibility(View.GONE);
                    footerViewHolder.wgd_image.setVisibility(View.VISIBLE);
                    footerViewHolder.mTvLoadText.setText("没有更多了");
                    break;
                case -1:
                    footerViewHolder.mLoadLayout.setVisibility(View.GONE);
                    break;
            }
        } else if(holder instanceof DeleteMyTeamDynamicHodler){
            DeleteMyTeamDynamicHodler hodler = (DeleteMyTeamDynamicHodler)holder;
            hodler.teamDynamicText.setText(teamDynamics.get(position).getDynamic_time());
            hodler.teamDynamicTextfive.setText(teamDynamics.get(position).getDynamic_comment());
            hodler.teamDynamicTextfor.setText(teamDynamics.get(position).getDynamic_dz());
            // getDynamic_data() must not be null, since equals is called on it; an empty text is
            // shown as a single space.
            if(teamDynamics.get(position).getDynamic_data().equals("")){
                hodler.teamDynamicTexttwo.setText(" ");
            }else {
                hodler.teamDynamicTexttwo.setText(teamDynamics.get(position).getDynamic_data());
            }
            Log.i("----------teamDynamics",teamDynamics.get(position).getDynamic_imagenum()+"");
            // A recycled row may come from an image post without images, which hid the image.
            hodler.video_linear.setVisibility(View.VISIBLE);
            hodler.teamDynamicImage.setVisibility(View.VISIBLE);
            // fjlx 2 rows show the first image of getDynamic_list_image() with team_dynamic_video
            // visible and no count text. A non-null list must hold at least one entry, because
            // get(0) is read.
            if(teamDynamics.get(position).getFjlx()==2){
                hodler.teamDynamicTextswitch.setVisibility(View.GONE);
                if(teamDynamics.get(position).getDynamic_list_image()!=null){
                    GlideImgUtils.loadCircleImage(context, "http://www.media-server.example"+teamDynamics.get(position).getDynamic_list_image().get(0)
                            , hodler.teamDynamicImage);
                    hodler.team_dynamic_video.setVisibility(View.VISIBLE);
                    hodler.video_linear.setVisibility(View.VISIBLE);

                }else {
                    hodler.teamDynamicImage.setImageResource(R.mipmap.load_zh);
                }

                // The listener reads teamDynamics.get(position) when tapped, using the position
                // captured at this bind, so a row whose position changed must be rebound before
                // its tap opens the right post.
                if(leibie_id == 0) {
                    hodler.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MyTeamDynamicDetailsActivity.class);
                            intent.putExtra("dtdm", teamDynamics.get(position).getDynamic_dm());
                            intent.putExtra("gr_dt_typeid", teamDynamics.get(position).getGr_qd_typeid());
                            context.startActivity(intent);
                        }
                    });
                }
            }else if(teamDynamics.get(position).getFjlx()==1){

                // The count text's layout params are reset to wrap content and the text is shown
                // again, because the fjlx 2 branch hides it on a holder that can later be reused
                // for this branch.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                hodler.teamDynamicTextswitch.setLayoutParams(layoutParams);
                hodler.teamDynamicTextswitch.setVisibility(View.VISIBLE);
               hodler.team_dynamic_video.setVisibility(View.GONE);
                // With getDynamic_imagenum() of 4, for example, the text reads 共4张; when it is
                // null the text is hidden.
                if(teamDynamics.get(position).getDynamic_imagenum()!=null){
                  hodler.teamDynamicTextswitch.setText("共"+  teamDynamics.get(position).getDynamic_imagenum()+"张");
                }else {
                    hodler.teamDynamicTextswitch.setVisibility(View.GONE);
                }
              if(teamDynamics.get(position).getDynamic_list_image()!=null){
                  GlideImgUtils.loadCircleImage(context, "http://www.media-server.example"+teamDynamics.get(position).getDynamic_list_image().get(0), hodler.teamDynamicImage);
              }else {
                  // Without images the whole image area is hidden, though the placeholder is still
                  // set on the hidden image.
                  hodler.video_linear.setVisibility(View.GONE);
                  hodler.teamDynamicImage.setVisibility(View.GONE);
                  hodler.teamDynamicImage.setImageResource(R.mipmap.load_zh);
              }
                if(leibie_id == 0) {
                    hodler.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MyTeamDynamicDetailsActivity.class);
                            intent.putExtra("dtdm", teamDynamics.get(position).getDynamic_dm());
                            intent.putExtra("gr_dt_typeid", teamDynamics.get(position).getGr_qd_typeid());
                            context.startActivity(intent);
                        }
                    });
                }
            }
        }else if(holder instanceof LjDeleteMyTeamDynamicHodler){
            LjDeleteMyTeamDynamicHodler hodler = (LjDeleteMyTeamDynamicHodler)holder;
            hodler.teamDynamicTextfive.setText(teamDynamics.get(position).getDynamic_comment());
            hodler.teamDynamicTextfor.setText(teamDynamics.get(position).getDynamic_dz());
            hodler.teamDynamicText.setText(teamDynamics.get(position).getDynamic_time());
            if(teamDynamics.get(position).getDynamic_data().equals("")){
                hodler.teamDynamicTexttwo.setText(" ");
            }else {
                hodler.teamDynamicTexttwo.setText(teamDynamics.get(position).getDynamic_data());
            }

            // This holder is created only for view type 3, and getItemViewType takes the view type
            // from getFjlx(), so the check matches for any post bound under the type it was
            // created for.
            if(teamDynamics.get(position).getFjlx() == 3){
                hodler.teamDynamicTextswitch.setText(teamDynamics.get(position).getWaiBuLJ());
                if(leibie_id == 0){

                    // The tap listener goes on item_layout here, where the other holder uses
                    // itemView.
                    hodler.item_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        Intent intent = new Intent(context,MyTeamDynamicDetailsActivity.class);
                            intent.putExtra("dtdm",teamDynamics.get(position).getDynamic_dm());
                        intent.putExtra("gr_dt_typeid",teamDynamics.get(position).getGr_qd_typeid());
                        context.startActivity(intent);
                      }
                    });
                }
            }
        }
    }
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }
    /**
     * Removes one post and animates its row out. position must point at a post, not at the
     * footer.
     */
    public void removeItem(int position){
       teamDynamics.remove(position);
       // With 5 posts, removing position 2 leaves 4 posts and a count of 5, so the range that
       // follows covers positions 2 to 4: the two posts that moved up and the footer.
       notifyItemRemoved(position);
       // The rows below move up one place; rebinding them gives their tap actions the new
       // positions.
       notifyItemRangeChanged(position, getItemCount() - position);
    }

    @Override
    public int getItemCount() {
     // The extra 1 is the footer row. With 3 posts, positions 0 to 2 are posts and position 3 is
     // the footer.
     return teamDynamics.size() + 1;
    }

    public void AddHeaderItem(List<TeamDynamic> items) {
        // New posts go in front and shift every existing position, so the whole list is rebound,
        // which also refreshes each row's captured position.
        teamDynamics.addAll(0,items);
        notifyDataSetChanged();
    }

    public void AddFooterItem(List<TeamDynamic> items) {
        // Appends after the last post; the full refresh also rebinds the footer, which moves down.
        teamDynamics.addAll(items);
        notifyDataSetChanged();
    }

    public void changeMoreStatus(int status) {
        // A full refresh rebinds the footer at position teamDynamics.size() together with every
        // post.
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {

        // position + 1 == getItemCount() holds only for position teamDynamics.size(). With 3
        // posts, position 3 gives TYPE_FOOTER and position 1 gives that post's getFjlx().
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return teamDynamics.get(position).getFjlx();
        }
    }

}
