/*
 * Feeds a RecyclerView of team activity items, choosing one of three row layouts from each item's
 * getDongTaiLX value and adding one load-more footer row after the data. getItemViewType picks the
 * row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * avatar, texts and kind-specific content. It then attaches taps that open
 * MyTeamDynamicDetailsActivity or report the avatar's owner through SelectTeamInTe. The list given
 * to the constructor is kept by reference: AddHeaderItem and AddFooterItem change it, and
 * changeMoreStatus swaps the footer state, each followed by a full refresh.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyTeamDynamicDetailsActivity;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.DynamicEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.CustomJzvd.MyJzvdStd;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class HighlightsAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 底部FooterView的显示状态
    public static final int PULLUP_LOAD_MORE = 0;
    /**
     * Values accepted by changeMoreStatus. The footer switch maps 0, 1 and 2 to footer content,
     * and -1, the initial state, hides the footer; any other value leaves a recycled footer
     * unchanged because the switch has no default.
     */
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;
    //当前上拉加载显示状态
    // 默认为-1，即隐藏底部
    private int mLoadMoreStatus = -1;
    //内容项
    private static final int TYPE_ITEM = 0;
    //底部项
    private static final int TYPE_FOOTER = 4;

    /**
     * Used to inflate rows, load images and start activities, including from click handlers long
     * after binding.
     */
    Context context;
    /**
     * Receives avatar taps and is assigned only through OnItemClickListener. The avatar listeners
     * in all three item branches call it without a check, so it has to be set before items can be
     * tapped.
     */
    public SelectTeamInTe selectTeamInTe;
    public void OnItemClickListener(SelectTeamInTe selectTeamInTe) {
        this.selectTeamInTe = selectTeamInTe;
    }
    /**
     * Backing list: the item at index i occupies adapter position i, and position dlist.size() is
     * the footer.
     */
    List<DynamicEntity> dlist;
    /**
     * Keeps the caller's list object itself, so items added through AddHeaderItem or AddFooterItem
     * also appear in the caller's reference.
     */
    public HighlightsAdpater(Context context, List<DynamicEntity> dlist) {
        this.context = context;
        this.dlist = dlist;
    }


    /**
     * View types 1, 2 and 3 come straight from getDongTaiLX through getItemViewType and map to the
     * image, video and link rows; 4 is the footer. A new item kind needs a branch here and one in
     * onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==1){
            // Item rows are inflated without a parent, so the root element's layout_ attributes
            // are not applied. The footer below passes parent with attachToRoot false instead.
            View view = LayoutInflater.from(context).inflate(R.layout.team_highlights_item, null);
            return new HighlightsHodler(view);
        }else if (viewType==2){
            View view = LayoutInflater.from(context).inflate(R.layout.team_highlights_sp_item, null);
            return new HighlightsSPHodler(view);
        }else if (viewType==3){
            View view = LayoutInflater.from(context).inflate(R.layout.team_highlights_ll_item, null);
            return new HighlightsLLHodler(view);
        }else if (viewType==TYPE_FOOTER){
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    /**
     * Dispatches on the holder's class rather than on the view type. The three item branches
     * repeat the same avatar, header, text and click wiring and differ only in their content
     * block.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer is the only holder that is not one of the item kinds, so it is handled first.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each visible state sets all three footer views it uses, so a recycled footer shows
            // only the latest status; -1 just hides the whole layout.
            switch (mLoadMoreStatus) {
                case -1://隐藏底部
                    footerViewHolder.mLoadLayout.setVisibility(View.GONE);
                    break;
                case PULLUP_LOAD_MORE://上拉加载更多
                    footerViewHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerViewHolder.wgd_image.setVisibility(View.GONE);
                    footerViewHolder.mTvLoadText.setText("上拉加载更多...");
                    break;
                case LOADING_MORE://正在加载更多
                    footerViewHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerViewHolder.wgd_image.setVisibility(View.GONE);
                    footerViewHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case NO_LOAD_MORE://没有加载更多
                    footerViewHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.mPbLoad.setVisibility(View.GONE);
                    footerViewHolder.wgd_image.setVisibility(View.VISIBLE);
                    footerViewHolder.mTvLoadText.setText("没有更多了");
                    break;
            }
        } else if (holder instanceof HighlightsHodler){
            HighlightsHodler Hodler = (HighlightsHodler) holder;
            // Re-shown first because the typeid 2 branch hides index 4 and holders are reused.
            // Without this, a row recycled from a typeid 2 item would keep its address hidden.
            Hodler.dynamic_text.get(4).setVisibility(View.VISIBLE);

            //头像
            if (dlist.get(position).getDynamic_tx()!=null){
                // A null or empty avatar path falls back to the qxll placeholder. A non-empty path
                // is appended to a fixed server prefix and loaded as a circle.
                if (!dlist.get(position).getDynamic_tx().equals("")){
                    GlideImgUtils.loadCircleImage(context,
                            "http://www.sportsapp.example"+dlist.get(position).getDynamic_tx(),
                            Hodler.dynamicImg);
                }else {
                    Hodler.dynamicImg.setImageResource(R.mipmap.qxll);
                }
            }else {
                Hodler.dynamicImg.setImageResource(R.mipmap.qxll);
            }
            //名字
            Hodler.dynamic_text.get(0).setText(dlist.get(position).getDynamic_name());
            //时间
            if (dlist.get(position).getTypeid()==1){
                // typeid 1 fills index 2 from getDynamic_name_age, and typeid 2 below fills it
                // from getDynamic_name_qd. Any other typeid leaves indexes 1 and 2 and dynamicDjtx
                // showing whatever the recycled holder last had.
                Hodler.dynamic_text.get(1).setText(dlist.get(position).getDynamic_time());
                //年龄
                Hodler.dynamic_text.get(2).setText(dlist.get(position).getDynamic_name_age());
                // dynamicDjtx gets grade_blue when getDynamic_xb() equals the literal tested here
                // and grade_red for any other non-null value; a null value leaves the previous
                // image.
                if (dlist.get(position).getDynamic_xb()!=null){
                    if (dlist.get(position).getDynamic_xb().equals("男")){
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_blue);
                    }else {
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_red);
                    }
                }
            }else if (dlist.get(position).getTypeid()==2){
                Hodler.dynamic_text.get(1).setText(dlist.get(position).getDynamic_time());
                if (dlist.get(position).getDynamic_xb()!=null){
                    if (dlist.get(position).getDynamic_xb().equals("男")){
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_blue);
                    }else {
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_red);
                    }
                }
                Hodler.dynamic_text.get(2).setText(dlist.get(position).getDynamic_name_qd());
                // Hidden after the reset at the top of the branch. The address text is still
                // written below but stays invisible for typeid 2.
                Hodler.dynamic_text.get(4).setVisibility(View.GONE);
            }

            //地址
            Hodler.dynamic_text.get(4).setText(dlist.get(position).getDynamic_address());
            //关注人
            Hodler.dynamic_text.get(5).setText(dlist.get(position).getDynamic_follow());
            //赞的个数
            Hodler.dynamic_text.get(6).setText(dlist.get(position).getDynamic_givenumber());
            //动态类型 1.文字+图片 2.文字+视频 3.文字+外部链接
            int djlx=dlist.get(position).getDongTaiLX();


            // This holder is created only for view type 1, which is getDongTaiLX itself, so the
            // check passes for the items bound here.
            if (djlx==1){
                //动态文本
                if (!dlist.get(position).getDynamic_data().equals("")){
                    // An empty text is shown as a single space. getDynamic_data() must be
                    // non-null, because equals is called on it.
                    Hodler.dynamic_text.get(3).setText(dlist.get(position).getDynamic_data());
                }else {
                    Hodler.dynamic_text.get(3).setText(" ");
                }

                // Images go into a three-column grid with a new adapter on every bind. The grid's
                // adapter is cleared when the image list is null.
                if (dlist.get(position).getDynamic_list_tx()!=null){
                    //动态图片
                    DynamicDetailsAdpater dynamicDetailsAdater = new DynamicDetailsAdpater(context,
                            dlist.get(position).getDynamic_list_tx(),2);
                    // Three columns: an item with 4 images shows a row of 3 and a row of 1.
                    GridLayoutManager dynamicDetailsManager = new GridLayoutManager(context, 3);
                    Hodler.dynamicRecycle.setLayoutManager(dynamicDetailsManager);
                    Hodler.dynamicRecycle.setAdapter(dynamicDetailsAdater);
                }else {
                    Hodler.dynamicRecycle.setAdapter(null);
                }
            }

            // Tapping the body opens MyTeamDynamicDetailsActivity with the item's typeid under
            // gr_dt_typeid and getGeRenDTDM under dtdm, read from dlist at the position captured
            // when this row was bound.
            Hodler.dynamic_linear .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到动态详情 绑定数据
                    Intent intent=new Intent(context, MyTeamDynamicDetailsActivity.class);
                    intent.putExtra("gr_dt_typeid",dlist.get(position).getTypeid());
                    intent.putExtra("dtdm",dlist.get(position).getGeRenDTDM());
                    context.startActivity(intent);
                }
            });

            Hodler.dynamicImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // typeid 1 reports getYhid tagged "1" and typeid 2 reports getQdid tagged "2";
                    // any other typeid makes the avatar tap do nothing.
                    if (dlist.get(position).getTypeid()==1){
                        selectTeamInTe.OnItemClick(dlist.get(position).getYhid(),"1");
                    }else if (dlist.get(position).getTypeid()==2){
                        selectTeamInTe.OnItemClick(dlist.get(position).getQdid(),"2");
                    }
                }
            });
        }else if (holder instanceof HighlightsSPHodler){
            HighlightsSPHodler Hodler = (HighlightsSPHodler) holder;
            // Same reset as in the image row, for the same reason: the typeid 2 branch hides index
            // 4.
            Hodler.dynamic_text.get(4).setVisibility(View.VISIBLE);

            //头像
            if (dlist.get(position).getDynamic_tx()!=null){
                if (!dlist.get(position).getDynamic_tx().equals("")){
                    GlideImgUtils.loadCircleImage(context,
                            "http://www.sportsapp.example"+dlist.get(position).getDynamic_tx(),
                            Hodler.dynamicImg);
                }else {
                    Hodler.dynamicImg.setImageResource(R.mipmap.qxll);
                }
            }else {
                Hodler.dynamicImg.setImageResource(R.mipmap.qxll);
            }
            //名字
            Hodler.dynamic_text.get(0).setText(dlist.get(position).getDynamic_name());
            //时间
            if (dlist.get(position).getTypeid()==1){
                Hodler.dynamic_text.get(1).setText(dlist.get(position).getDynamic_time());
                //年龄
                Hodler.dynamic_text.get(2).setText(dlist.get(position).getDynamic_name_age());
                if (dlist.get(position).getDynamic_xb()!=null){
                    if (dlist.get(position).getDynamic_xb().equals("男")){
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_blue);
                    }else {
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_red);
                    }
                }
            }else if (dlist.get(position).getTypeid()==2){
                Hodler.dynamic_text.get(1).setText(dlist.get(position).getDynamic_time());
                if (dlist.get(position).getDynamic_xb()!=null){
                    if (dlist.get(position).getDynamic_xb().equals("男")){
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_blue);
                    }else {
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_red);
                    }
                }
                Hodler.dynamic_text.get(2).setText(dlist.get(position).getDynamic_name_qd());
                Hodler.dynamic_text.get(4).setVisibility(View.GONE);
            }

            //地址
            Hodler.dynamic_text.get(4).setText(dlist.get(position).getDynamic_address());
            //关注人
            Hodler.dynamic_text.get(5).setText(dlist.get(position).getDynamic_follow());
            //赞的个数
            Hodler.dynamic_text.get(6).setText(dlist.get(position).getDynamic_givenumber());
            //动态类型 1.文字+图片 2.文字+视频 3.文字+外部链接
            int djlx=dlist.get(position).getDongTaiLX();
            // 该动态是视频动态
            if (djlx==2){
                //动态文本
                if (!dlist.get(position).getDynamic_data().equals("")){
                    // As in the image row, getDynamic_data() must not be null here, because equals
                    // is called on it above.
                    Hodler.dynamic_text.get(3).setText(dlist.get(position).getDynamic_data());
                }else {
                    Hodler.dynamic_text.get(3).setText(" ");
                }
                // The thumbnail path from getSuoLueTuWJM goes through the same circle loader and
                // prefix as avatars, into the ImageView bound to the videoplayer id. No player is
                // embedded in this row.
                GlideImgUtils.loadCircleImage(context, "http://www.sportsapp.example"+dlist.get(position).getSuoLueTuWJM(), Hodler.iv_videoplayer);
                
                // Tapping the thumbnail starts JzvdStd directly in fullscreen with the prefixed
                // getDynamic_video path and an empty title. The listener is set only when djlx is
                // 2.
                Hodler.iv_videoplayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 视频
                        JzvdStd.startFullscreenDirectly(context,JzvdStd.class,"http://www.sportsapp.example"+dlist.get(position).getDynamic_video(),"");
                    }
                });
            }

            // Same detail-screen and avatar handlers as the image row, with the same extras and
            // tags.
            Hodler.dynamic_linear .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到动态详情 绑定数据
                    Intent intent=new Intent(context, MyTeamDynamicDetailsActivity.class);
                    intent.putExtra("gr_dt_typeid",dlist.get(position).getTypeid());
                    intent.putExtra("dtdm",dlist.get(position).getGeRenDTDM());
                    context.startActivity(intent);
                }
            });

            Hodler.dynamicImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dlist.get(position).getTypeid()==1){
                        selectTeamInTe.OnItemClick(dlist.get(position).getYhid(),"1");
                    }else if (dlist.get(position).getTypeid()==2){
                        selectTeamInTe.OnItemClick(dlist.get(position).getQdid(),"2");
                    }
                }
            });
        }else if (holder instanceof HighlightsLLHodler){
            HighlightsLLHodler Hodler = (HighlightsLLHodler) holder;
            // Reset for reuse, since the typeid 2 branch below hides index 4.
            Hodler.dynamic_text.get(4).setVisibility(View.VISIBLE);

            //头像
            if (dlist.get(position).getDynamic_tx()!=null){
                if (!dlist.get(position).getDynamic_tx().equals("")){
                    GlideImgUtils.loadCircleImage(context,
                            "http://www.sportsapp.example"+dlist.get(position).getDynamic_tx(),
                            Hodler.dynamicImg);
                }else {
                    Hodler.dynamicImg.setImageResource(R.mipmap.qxll);
                }
            }else {
                Hodler.dynamicImg.setImageResource(R.mipmap.qxll);
            }
            //名字
            Hodler.dynamic_text.get(0).setText(dlist.get(position).getDynamic_name());
            //时间
            if (dlist.get(position).getTypeid()==1){
                Hodler.dynamic_text.get(1).setText(dlist.get(position).getDynamic_time());
                //年龄
                Hodler.dynamic_text.get(2).setText(dlist.get(position).getDynamic_name_age());
                if (dlist.get(position).getDynamic_xb()!=null){
                    if (dlist.get(position).getDynamic_xb().equals("男")){
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_blue);
                    }else {
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_red);
                    }
                }
            }else if (dlist.get(position).getTypeid()==2){
                if (dlist.get(position).getDynamic_xb()!=null){
                    if (dlist.get(position).getDynamic_xb().equals("男")){
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_blue);
                    }else {
                        Hodler.dynamicDjtx.setImageResource(R.mipmap.grade_red);
                    }
                }
                Hodler.dynamic_text.get(2).setText(dlist.get(position).getDynamic_name_qd());
                // Same fields as the other rows' typeid 2 branch, set in a different order; the
                // order has no effect because each call targets a different view.
                Hodler.dynamic_text.get(1).setText(dlist.get(position).getDynamic_time());
                Hodler.dynamic_text.get(4).setVisibility(View.GONE);
            }

            //地址
            Hodler.dynamic_text.get(4).setText(dlist.get(position).getDynamic_address());
            //关注人
            Hodler.dynamic_text.get(5).setText(dlist.get(position).getDynamic_follow());
            //赞的个数
            Hodler.dynamic_text.get(6).setText(dlist.get(position).getDynamic_givenumber());
            //动态类型 1.文字+图片 2.文字+视频 3.文字+外部链接
            int djlx=dlist.get(position).getDongTaiLX();
            //url链接
            if (djlx==3){
                // Link rows put getWaiBuLJ into index 3, the slot the other rows use for
                // getDynamic_data, and show getDynamic_data in dynamic_data1 instead.
                Hodler.dynamic_text.get(3).setText(dlist.get(position).getWaiBuLJ());
                Hodler.dynamic_data1.setText(dlist.get(position).getDynamic_data());
            }

            Hodler.dynamic_linear .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到动态详情 绑定数据
                    Intent intent=new Intent(context, MyTeamDynamicDetailsActivity.class);
                    intent.putExtra("gr_dt_typeid",dlist.get(position).getTypeid());
                    intent.putExtra("dtdm",dlist.get(position).getGeRenDTDM());
                    context.startActivity(intent);
                }
            });

            Hodler.dynamicImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dlist.get(position).getTypeid()==1){
                        selectTeamInTe.OnItemClick(dlist.get(position).getYhid(),"1");
                    }else if (dlist.get(position).getTypeid()==2){
                        selectTeamInTe.OnItemClick(dlist.get(position).getQdid(),"2");
                    }
                }
            });
        }
    }

    /**
     * One extra slot for the footer: with 3 items the count is 4 and position 3 is the footer. An
     * empty list still yields a single footer row, and no dlist lookup happens.
     */
    @Override
    public int getItemCount() {
        return dlist.size() + 1;
    }

    class HighlightsHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.dynamic_img)
        ZQImageViewRoundOval dynamicImg;
        @BindViews({R.id.dynamic_name,R.id.dynamic_time, R.id.dynamic_name_age,
                R.id.dynamic_data,R.id.dynamic_address,R.id.dynamic_follow,R.id.dynamic_givenumber})
        List<TextView> dynamic_text;

        @BindView(R.id.dynamic_djtx)
        ImageView dynamicDjtx;
        @BindView(R.id.dynamic_recycle)
        RecyclerView dynamicRecycle;
        @BindView(R.id.dynamic_linear)
        LinearLayout dynamic_linear;

        @BindView(R.id.dynamic_webview)
        LinearLayout dynamic_webview;
        @BindView(R.id.videoplayer)
        MyJzvdStd videoplayer;

        @BindView(R.id.dynamic_givenumberswtich)
        ImageView dynamic_dz;

        public HighlightsHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Video-row holder for team_highlights_sp_item. Here the videoplayer id is an ImageView that
     * only shows the thumbnail and opens fullscreen playback when tapped.
     */
    class HighlightsSPHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.dynamic_img)
        ZQImageViewRoundOval dynamicImg;
        @BindViews({R.id.dynamic_name,R.id.dynamic_time, R.id.dynamic_name_age,
                R.id.dynamic_data,R.id.dynamic_address,R.id.dynamic_follow,R.id.dynamic_givenumber})
        List<TextView> dynamic_text;

        @BindView(R.id.dynamic_djtx)
        ImageView dynamicDjtx;
        @BindView(R.id.dynamic_linear)
        LinearLayout dynamic_linear;
        @BindView(R.id.videoplayer)
        ImageView iv_videoplayer;
        @BindView(R.id.video_linear)
        LinearLayout video_linear;

        @BindView(R.id.dynamic_givenumberswtich)
        ImageView dynamic_dz;

        public HighlightsSPHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Link-row holder for team_highlights_ll_item. dynamic_data1 receives the item text while
     * index 3 shows the link.
     */
    class HighlightsLLHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.dynamic_img)
        ZQImageViewRoundOval dynamicImg;
        @BindViews({R.id.dynamic_name,R.id.dynamic_time, R.id.dynamic_name_age,
                R.id.dynamic_data,R.id.dynamic_address,R.id.dynamic_follow,R.id.dynamic_givenumber})
        List<TextView> dynamic_text;

        @BindView(R.id.dynamic_djtx)
        ImageView dynamicDjtx;
        @BindView(R.id.dynamic_linear)
        LinearLayout dynamic_linear;

        @BindView(R.id.dynamic_webview)
        LinearLayout dynamic_webview;
        @BindView(R.id.dynamic_data1)
        TextView dynamic_data1;

        @BindView(R.id.dynamic_givenumberswtich)
        ImageView dynamic_dz;

        public HighlightsLLHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /*
    在列表头部添加数据项
     */
    public void AddHeaderItem(List<DynamicEntity> list) {
        // Inserts the new items before the existing ones, shifting each old position by
        // list.size(). The full refresh rebinds every row, which also replaces the positions
        // captured by the click listeners.
        dlist.addAll(0, list);
        notifyDataSetChanged();
    }
    /*
    在列表尾部添加数据项
     */
    public void AddFooterItem(List<DynamicEntity> list) {
        // Appends before the footer, which stays last because getItemViewType derives the footer
        // from getItemCount.
        dlist.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * 更新加载更多状态
     *
     * @param status
     */
    public void changeMoreStatus(int status) {
        // Stores the footer state for the next bind; the full refresh is what makes the footer
        // rebind with the new content.
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    /**
     * Only the last position is the footer. Every other position returns the item's getDongTaiLX
     * as its view type, so those values must be 1, 2 or 3 to get a matching holder, and 4 is kept
     * for the footer so the two cannot collide.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一项是Footer
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return dlist.get(position).getDongTaiLX();
    }
}
