/*
 * Shows a paged list of system news items, with one extra footer row at the end for the load-more
 * state. getItemCount adds the footer, getItemViewType gives the footer type for the last position
 * and each item's news type id elsewhere, and onCreateViewHolder picks a layout from that type.
 * The edit mode decides what a row shows and what a tap does. Mode 0 hides the check images and
 * sends some taps to the PostedCallback. Any other mode shows selected or unselected images and
 * sends each tap to the edit-mode listener.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.utils.OnClickListenerWrapper;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;
import com.solrovik.ballstarproject.viewhodle.NewsYqrdHodler;

import java.util.ArrayList;
import java.util.List;

public class TeamStsteMNewAdpaters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private StsteMNewAdpater.OnItemClickListener mOnItemClickListener;

    /**
     * MYLIVE_MODE_CHECK, TYPE_FOOTER and TYPE_ITEM are all 0, so a check against any one of them
     * also matches the others.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int TYPE_FOOTER = 0; // 尾部
    private static final int TYPE_ITEM = 0;  // 普通Item
    int mEditMode = MYLIVE_MODE_CHECK;

//加载更多
    private int mLoadMoreStatus = -1;

    /**
     * Footer states set through changeMoreStatus(). The starting status, -1, hides the footer's
     * layout.
     */
    public static final int LOADING_MORE = 1;

    public static final int NO_LOAD_MORE = 2;


    /**
     * Sets the PostedCallback that taps in mode 0 use. It must be set before such a tap meets the
     * conditions in the click handler.
     */
    public void OnItemClick(PostedCallback selectTeamInTe) {

        this.selectTeamInTe = selectTeamInTe;

    }

    public PostedCallback selectTeamInTe;


    public void OnTXItemClick(SelectTeamInTe selectTeamInTe) {

        this.txselectTeamInTe = selectTeamInTe;

    }

    public SelectTeamInTe txselectTeamInTe;

    Context context;

    public   List<SystemNewsEntity> slist;

    public int typeid;
    /**
     * Keeps the caller's list itself, not a copy, so the later appends and removals change that
     * same list.
     */
    public TeamStsteMNewAdpaters(Context context, List<SystemNewsEntity> slist, int typeid) {
        this.context = context;
        this.slist = slist;

        this.typeid=typeid;


    }

    /**
     * 上滑加载或者下拉刷新
     *
     * @param list
     */
    public void notifyAdapter(List<SystemNewsEntity> list, boolean isForRefresh) {
        // True (a refresh) replaces the list with the given one. False appends to the current list.
        if (isForRefresh) {
            slist = list;
        } else {
            // Appending changes the list held now, which may be the caller's list, and then
            // redraws every row.
            slist.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps a null list for an empty one, so callers always get a list they can add to.
     */
    public List<SystemNewsEntity> getMyLiveList() {
        if (slist == null) {
            slist = new ArrayList<>();
        }
        return slist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 进行判断显示类型，来创建返回不同的View
        if (viewType == 8) {
            // View type 8 gets the news row layout.
            View view = LayoutInflater.from(context).inflate(R.layout.news_qdtz_item, null);




                return new NewsYqrdHodler(view);

        } else if (viewType == TYPE_FOOTER) {
            // Inflating with the parent and attachToRoot false lets the footer keep its layout
            // params without being added twice.
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }

        // Any other view type gets the news item holder.
        return new NewsYqrdHodler(LayoutInflater.from(context).inflate(R.layout.news_qdtz_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        FooterViewHolder footerViewHolder;
        // 根据返回的viewType,来绑定不同的数据
        if (holder instanceof FooterViewHolder) {
            footerViewHolder = (FooterViewHolder) holder;
            // A status other than the three cases leaves the footer views as they were on the
            // recycled holder.
            switch (mLoadMoreStatus) {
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

                // The starting status hides the layout and the image. The progress bar's
                // visibility is left unchanged.
                case -1:
                    footerViewHolder.mLoadLayout.setVisibility(View.GONE);
                    footerViewHolder.wgd_image.setVisibility(View.GONE);
                    footerViewHolder.mTvLoadText.setText("加载完成");
                    break;
            }


        } else if (holder instanceof NewsYqrdHodler) {
            final NewsYqrdHodler newsHolder = (NewsYqrdHodler) holder;

            // Drops the first five characters, so a yyyy-MM-dd string shows as MM-dd. A string
            // shorter than five characters throws.
            newsHolder.xtxxDate.setText(slist.get(position).getYwxg_date().substring(5));
            newsHolder.xtxxTime.setText(slist.get(position).getYwxg_time());

            // toggles between a single ellipsized line and the full text
            newsHolder.xtxxDate.setOnClickListener(new OnClickListenerWrapper() {
                // A new listener, and so a new flag, is made on each bind, so every bound row
                // starts from the collapsed state. The first tap expands the text and the next tap
                // collapses it again.
                Boolean flag = true;
                @Override
                protected  void onSingleClick(View v) {
                    Log.i("tv.getLineCount()",newsHolder.xtxxDate.getHeight()+"");
                    if (flag){

                        flag = false;
                        newsHolder.xtxxDate.setEllipsize(null);
                        newsHolder.xtxxDate.setSingleLine(flag);

                    }else {
                        flag = true;
                        newsHolder.xtxxDate.setEllipsize(TextUtils.TruncateAt.END);
                        newsHolder.xtxxDate.setSingleLine(flag);

                    }

                }
            });



            // Uses the holder's current adapter position rather than the position passed to this
            // bind.
            SystemNewsEntity systemNewsEntity = slist.get(newsHolder.getAdapterPosition());
            // In mode 0 the check image is hidden. Any other mode shows the selected or unselected
            // image from the entity's isSelect().
            if (mEditMode == MYLIVE_MODE_CHECK) {
                newsHolder.mCheckBox.setVisibility(View.GONE);
            } else {
                newsHolder.mCheckBox.setVisibility(View.VISIBLE);
                if (systemNewsEntity.isSelect()) {
                    newsHolder.mCheckBox.setImageResource(R.mipmap.addrole_select);
                } else {
                    newsHolder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }

            newsHolder.sysnews_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mEditMode != MYLIVE_MODE_CHECK) {
                        // Passes the current position and the whole list, not a single item, to
                        // the edit-mode listener. That listener must be set before edit mode is
                        // used.
                        mOnItemClickListener.onItemClickListener(newsHolder.getAdapterPosition(), slist);
                    } else {

                        // This branch reads the current adapter position.
                        int position = newsHolder.getAdapterPosition();
                        Log.i("--------M",slist.get(position).getDuiXiangDM()+"--"+ slist.get(position).getStart_gnbh()+"--");
                        // Fires only when the object code is above 0 and the start path is exactly
                        // this string. The callback gets 1, a fixed key, and the user and object
                        // codes as strings. In any other case the tap does nothing.
                        if (slist.get(position).getDuiXiangDM()>0&&slist.get(position).getStart_gnbh().equals("/gn=xx&lb=jgtz&slb=yz")){
                           selectTeamInTe.OnItemClickListener(1,"tyhjjrc",slist.get(position).getYongHuDM()+"",
                                    slist.get(position).getDuiXiangDM()+"");
                        }

                    }


                }
            });
        }

    }

    public void removeItem(int position) {
        // Removing shifts the later items up by one. notifyItemRemoved updates only that row, and
        // the footer stays last.
        slist.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still gives 1, the footer alone.
        return slist.size() + 1; // 多了个尾部
    }


    @Override
    public int getItemViewType(int position) {
        // For example, with 3 items the count is 4, and position 3 is the footer.
        if ((position + 1) == getItemCount()) { // 最后一行，即尾部
            return TYPE_FOOTER;// 尾部
        }
        // The entity's news type id is used as the view type. It feeds the branches in
        // onCreateViewHolder, where 8 and 0 are the ones checked.
        return slist.get(position).getNews_typeid();
    }


    /**
     * 添加头部数据
     *
     * @param mlist
     */
    public void AddHeaderItem(List<SystemNewsEntity> mlist) {
        // Puts the new items at the front in their given order, then redraws every row.
        slist.addAll(0, mlist);

        notifyDataSetChanged();
    }

    /**
     * 添加　尾部数据
     *
     * @param mlist
     */
    public void AddFooterItem(List<SystemNewsEntity> mlist) {
        slist.addAll(mlist);
        notifyDataSetChanged();
    }


    /**
     * Stores a new footer state and redraws every row, which rebinds the footer.
     */
    public void changeMoreStatus(int status) {
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        // 点击整个item
        void onItemClickListener(int position, List<SystemNewsEntity> mData);

    }

    /**
     * Sets the listener for taps in any mode other than 0. It is typed with StsteMNewAdpater's
     * interface, not the one declared above.
     */
    public void setOnItemClickListener(StsteMNewAdpater.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Any value other than 0 shows the check images and sends taps to the edit-mode listener. All
     * rows are rebound to apply it.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;

        notifyDataSetChanged();
    }
}
