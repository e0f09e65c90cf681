/*
 * Feeds a RecyclerView with one row per TeamScheduleEntity in tslist, plus one trailing footer row
 * that shows the load-more state. getItemViewType marks the last position as the footer, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills either the footer
 * from mLoadMoreStatus or a schedule row from tslist. Two callbacks set by the caller receive
 * clicks on a row's score view and on its qdrcyq_btn button. The list is held by reference, so
 * removeItem, AddHeaderItem and AddFooterItem change the caller's list and then notify the view.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.DetailsScheduleHodler;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class DetailsScheduleAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed in, not copied; indexes 0 to size-1 are schedule rows and index size is the
     * footer.
     */
    public List<TeamScheduleEntity> tslist;

    Context context;

    /**
     * Invoked only when the time comparison returns 3, so it must be set before such a click or
     * the call throws NullPointerException.
     */
    public SelectTeamInTe selectTeamInTe;

    /**
     * Receives qdrcyq_btn clicks with the row's getSchedule_qiuDuiRCDM value and an empty string;
     * it must be set before the button is tapped.
     */
    public SelectTeamInTe qdrcfbclick;

    public DetailsScheduleAdpater(Context context, List<TeamScheduleEntity> tslist){
        this.context = context;
        this.tslist = tslist;
    }

    //设置录入比分点击事件
    public void setOnSelectItemClick(SelectTeamInTe selectTeamInTe){
        this.selectTeamInTe = selectTeamInTe;
    }

    //设置上传赛况点击事件
    public void setOnQDRCFBClick(SelectTeamInTe selectTeamInTe){
        this.qdrcfbclick = selectTeamInTe;
    }


    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    public static final int NO_LOAD_MORE = 2;//没有更多数据
    public static final int LOADING_MORE = 1;//正在加载更多
    private int mLoadMoreStatus = -1;//上拉加载更多状态，-1默认不显示，1表示正在加载更多，2表示没有更多数据

    // Text size of schedule_vs as inflated from the layout, in pixels.
    private float vsTextSize;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {//正常显示
            View view = LayoutInflater.from(context).inflate(R.layout.schedule_item, parent, false);
            DetailsScheduleHodler holder = new DetailsScheduleHodler(view);
            // Read before any bind changes it, so the prompt branch in onBindViewHolder can
            // restore it on a recycled holder that was earlier set to 24sp. Every item holder
            // comes from the same layout, so each overwrite stores the same value.
            vsTextSize = holder.schedule_vs.getTextSize();

            return holder;
        } else if (viewType == TYPE_FOOTER) {//上拉加载更多
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }

        // getItemViewType only returns TYPE_ITEM or TYPE_FOOTER, so this is reached only for some
        // other view type.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder)holder;
            // A status other than -1, 1 or 2 matches no case and leaves the footer views as they
            // were last set.
            switch (mLoadMoreStatus){
                case NO_LOAD_MORE:
                    footerHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    //隐藏加载进度
                    footerHolder.mPbLoad.setVisibility(View.GONE);
                    footerHolder.wgd_image.setVisibility(View.VISIBLE);

                    footerHolder.mTvLoadText.setText("没有更多了");
                    break;
                case LOADING_MORE:
                    // The progress bar is shown and wgd_image is hidden here.
                    footerHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerHolder.wgd_image.setVisibility(View.GONE);

                    //显示加载更多
                    footerHolder.mTvLoadText.setText("正加载更多...");
                    break;
                // The default -1 hides the whole footer, so a list whose status was never changed
                // shows no visible footer row.
                case -1:
                    footerHolder.mLoadLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            if (holder instanceof DetailsScheduleHodler) {
                final DetailsScheduleHodler hodler = (DetailsScheduleHodler) holder;

                // Shape and radius are set on every bind because holders are recycled between
                // rows.
                hodler.scheduleBookdh.setType(ZQImageViewRoundOval.TYPE_ROUND);
                hodler.scheduleBookdh.setRoundRadius(35);

                hodler.scheduleVsbookdh.setType(ZQImageViewRoundOval.TYPE_ROUND);
                hodler.scheduleVsbookdh.setRoundRadius(35);

                // A null or empty badge path both clear the image and show the placeholder as
                // background. Otherwise the path is appended to the fixed base URL and loaded as a
                // circle.
                if(tslist.get(position).getSchedule_bookdh() != null) {
                    if (!tslist.get(position).getSchedule_bookdh().equals("")) {
                        GlideImgUtils.loadCircleImage(context,"http://www.teamapp.example"+tslist.get(position).getSchedule_bookdh(),hodler.scheduleBookdh);
                    }else {
                        hodler.scheduleBookdh.setImageDrawable(null);
                        hodler.scheduleBookdh.setBackgroundResource(R.mipmap.team_qxll);
                    }
                }else {
                    hodler.scheduleBookdh.setImageDrawable(null);
                    hodler.scheduleBookdh.setBackgroundResource(R.mipmap.team_qxll);
                }

                hodler.scheduleApril.setText(tslist.get(position).getSchedule_April());

                hodler.scheduleBookteam.setText(tslist.get(position).getSchedule_bookteam());

                hodler.scheduleField.setText(tslist.get(position).getSchedule_field());

                // A getSchedule_qiuDuiDM2 of 0 forces the fixed label even when getRiChengLBMC has
                // text. Otherwise that text is used, and an empty one falls back to the same
                // label.
                if (tslist.get(position).getSchedule_qiuDuiDM2() == 0){
                    hodler.scheduleNature.setText("友谊赛");
                }else if (!StringUtil.isEmpty(tslist.get(position).getRiChengLBMC())){
                    hodler.scheduleNature.setText(tslist.get(position).getRiChengLBMC());
                }else{
                    hodler.scheduleNature.setText("友谊赛");
                }

                hodler.scheduleSeveral.setText(tslist.get(position).getSchedule_Several());

                hodler.scheduleTime.setText(tslist.get(position).getSchedule_time());

                // A non-empty value is shown at 24 scaled pixels. An empty one shows the
                // score-entry prompt at the pixel size saved in vsTextSize, which undoes any 24sp
                // left on a recycled holder.
                if (!tslist.get(position).getSchedule_Nature().equals("")){
                    hodler.schedule_vs.setText(tslist.get(position).getSchedule_Nature());
                    hodler.schedule_vs.setTextSize(24);
                }else {
                    hodler.schedule_vs.setText("录入比分");
                    hodler.schedule_vs.setTextSize(TypedValue.COMPLEX_UNIT_PX, vsTextSize);
                }

                // INVISIBLE rather than GONE keeps the score view's space, so the row layout does
                // not shift for this category.
                if ("内部训练".equals(tslist.get(position).getRiChengLBMC())){
                    hodler.schedule_vs.setVisibility(View.INVISIBLE);
                }else {
                    hodler.schedule_vs.setVisibility(View.VISIBLE);
                }

                Log.i("-------------vs球队队徽",tslist.get(position).getSchedule_vsbookdh()+"");
                // Unlike the home badge, a null path sets the placeholder as the image, while an
                // empty path clears the image and sets the placeholder as background.
                if(tslist.get(position).getSchedule_vsbookdh() != null) {
                    if (!tslist.get(position).getSchedule_vsbookdh().equals("")) {
                        //圆形
                        GlideImgUtils.loadCircleImage(context, "http://www.teamapp.example" + tslist.get(position).getSchedule_vsbookdh(), hodler.scheduleVsbookdh);
                    }else {
                        hodler.scheduleVsbookdh.setImageDrawable(null);
                        hodler.scheduleVsbookdh.setBackgroundResource(R.mipmap.team_qxll);
                    }
                }else{
                    hodler.scheduleVsbookdh.setImageResource(R.mipmap.team_qxll);
                }

                hodler.scheduleVsbookteam.setText(tslist.get(position).getSchedule_vsbookteam());

                hodler.schedule_vs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than taken from the bind
                        // parameter, because removeItem can shift rows without rebinding them.
                        // NO_POSITION means the holder is no longer tied to a row.
                        int position = hodler.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;

                        String times = GetTime.getYMDHMTime();

                        Log.i("---------比赛时间",times +"-----"+tslist.get(position).getSchecule_ymdsf());

                        // getTimeCompareSize compares the row's getSchecule_ymdsf value with the
                        // current time. A result of 1 or 2 shows a toast refusing entry, 3 passes
                        // the row's getSchedule_qiuDuiRCDM and getYhid text to selectTeamInTe, and
                        // any other result does nothing.
                        if(GetTime.getTimeCompareSize(tslist.get(position).getSchecule_ymdsf(),times) == 1 || GetTime.getTimeCompareSize(tslist.get(position).getSchecule_ymdsf(),times) == 2){
                            Toast.makeText(context, "比赛尚未结束,不可录入比分", Toast.LENGTH_SHORT).show();
                        }
                        else if (GetTime.getTimeCompareSize(tslist.get(position).getSchecule_ymdsf(),times) == 3){
                            selectTeamInTe.OnItemClick(tslist.get(position).getSchedule_qiuDuiRCDM(),tslist.get(position).getYhid()+"");
                        }
                    }
                });

                //上传赛况
                if(tslist.get(position).getSchedule_rcyzzt() == 1){
                    hodler.qdrcyq_btn.setVisibility(View.GONE);
                }else{
                    hodler.qdrcyq_btn.setVisibility(View.VISIBLE);
                }

                hodler.qdrcyq_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = hodler.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        qdrcfbclick.OnItemClick(tslist.get(position).getSchedule_qiuDuiRCDM(),"");
                    }
                });


            }

        }
    }

    /**
     * notifyItemRemoved shifts the rows below, including the footer, up by one without rebinding
     * them. pos must be a schedule index below tslist.size().
     */
    public void removeItem(int pos){
        //删除数据源
        tslist.remove(pos);
        //刷新列表
        notifyItemRemoved(pos);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, so an empty list still yields a count of 1.
        return tslist.size()+1;
    }

    /**
     * Inserts the items ahead of existing rows in their given order, then rebinds every visible
     * row.
     */
    public void AddHeaderItem(List<TeamScheduleEntity> items) {
        tslist.addAll(0,items);
        notifyDataSetChanged();
    }
    /**
     * Appends after the last schedule row, so the new rows come before the footer, then rebinds
     * every visible row.
     */
    public void AddFooterItem(List<TeamScheduleEntity> items){
        tslist.addAll(items);
        notifyDataSetChanged();
    }
    /***
     * 更新加载更多状态
     *
     * @param status
     */
    public void changeMoreStatus(int status) {
        // notifyDataSetChanged rebinds the footer along with every other visible row.
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three entities the count is 4, so position 3 is the footer and positions 0
        // to 2 are items. With no entities, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }
}
