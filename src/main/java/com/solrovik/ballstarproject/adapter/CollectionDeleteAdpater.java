/*
 * Shows CollectionEntity rows in a RecyclerView followed by one load-more footer, with no click
 * handling and with removeItem for dropping a single row. The last position is always the footer.
 * Every other position maps by index into clist and binds into a DetailsCollectionHodler. Rows
 * change through AddHeaderItem, AddFooterItem and removeItem, and the footer changes through
 * changeMoreStatus.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.GlobalInfo;
import com.solrovik.ballstarproject.viewhodle.DetailsCollectionHodler;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class CollectionDeleteAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * The constructor stores the caller's list itself, so the add and remove methods change that
     * same list.
     */
    List<CollectionEntity> clist;
    public int typeid;//判断条目类型（类型：资讯，活动）
    private static final int TYPE_ITEM = 0; //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * A value of -1 hides the footer, and 1 and 2 match the constants below. Any other value,
     * including 0, hits no case and leaves the footer as it was last bound.
     */
    private int mLoadMoreStatus = -1;
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;

    public CollectionDeleteAdpater(Context context, List<CollectionEntity> clist, int typeid) {
        this.context = context;
        this.clist = clist;
        this.typeid = typeid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.collection_item, parent, false);
            return new DetailsCollectionHodler(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        // getItemViewType returns only the two handled types, so this return is not reached
        // through it.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            switch (mLoadMoreStatus) {
                case LOADING_MORE:
                    footerHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerHolder.wgd_image.setVisibility(View.GONE);
                    footerHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case NO_LOAD_MORE:
                    footerHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerHolder.mPbLoad.setVisibility(View.GONE);
                    footerHolder.wgd_image.setVisibility(View.VISIBLE);
                    footerHolder.mTvLoadText.setText("没有更多了");
                    break;

                case -1:     //正常状态，隐藏FootView
                    footerHolder.mLoadLayout.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof DetailsCollectionHodler) {
            DetailsCollectionHodler hodler = (DetailsCollectionHodler) holder;
            // Unlike the title, a null data value leaves colleData untouched rather than clearing
            // it.
            if (clist.get(position).getCollection_data() != null) {
                hodler.colleData.setText(GlobalInfo.delHTMLTag(clist.get(position).getCollection_data()));
            }
            if (clist.get(position).getCollection_image() != null) {
                // A null image path clears the drawable and shows the placeholder as the
                // background instead.
                GlideImgUtils.loadCircleImage(context, "http://www.media-host.example" + clist.get(position).getCollection_image(), hodler.colleImage);
            } else {
                hodler.colleImage.setImageDrawable(null);
                hodler.colleImage.setBackgroundResource(R.mipmap.img_no_image);
            }
            if (clist.get(position).getCollection_title() != null) {
                hodler.colleTitle.setText(GlobalInfo.delHTMLTag(clist.get(position).getCollection_title()));
            } else {
                hodler.colleTitle.setText("");
            }
            hodler.colleTime.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            hodler.colleTime.setText(clist.get(position).getCollection_time());
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the footer, so an empty clist still gives a count of 1.
        return clist.size() + 1;
    }

    /*
     * 将数据源中的数据添加到头布局
     */
    public void AddHeaderItem(List<CollectionEntity> list) {
        // Existing rows shift down by list.size(), and every row is then rebound.
        this.clist.addAll(0, list);
        notifyDataSetChanged();
    }

    /*
     * 将数据源中的数据添加到底部
     */
    public void AddFooterItem(List<CollectionEntity> list) {
        // The new rows go in before the footer, since the footer's position follows clist.size().
        this.clist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 更新加载更多状态
     *
     * @param status
     */
    public void changeMoreStatus(int status) {
        // The value is stored before the refresh so that the footer binds with it.
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 2 rows give a count of 3, so position 2 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * i must be a row index from 0 to clist.size() - 1, not the footer position, because
     * List.remove throws for an out-of-range index. notifyItemRemoved refreshes only that slot,
     * and the rows after it, including the footer, move up by one.
     */
    public void removeItem(int i) {
        this.clist.remove(i);
        notifyItemRemoved(i);
    }

}
