/*
 * Shows bill records in a RecyclerView, with one extra footer row at the end that reports the
 * paging state. getItemCount adds one slot for the footer and getItemViewType marks the last
 * position as the footer, so onCreateViewHolder and onBindViewHolder each branch on that type.
 * Callers grow or replace the data through AddHeaderItem, AddFooterItem and EmptyDate, and set the
 * footer state through changeMoreStatus. Each of these redraws the whole list. typeid, fixed at
 * construction, picks how the amount is formatted.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.BillDetailsEntity;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class MyBillAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<BillDetailsEntity> billlist;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Footer state. -1 hides the footer, LOADING_MORE shows the progress bar with the loading
     * text, and NO_LOAD_MORE shows the image with the no-more text. Any other value leaves the
     * footer views as they were last bound.
     */
    private int mLoadMoreStatus = -1;
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;
    /**
     * Only 1 or 2 fill the name and amount in onBindViewHolder; any other value leaves those two
     * views with whatever a recycled holder last showed.
     */
    int typeid;

    public MyBillAdpater(Context context, List<BillDetailsEntity> billlist, int typeid) {
        this.context = context;
        this.billlist = billlist;
        this.typeid = typeid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, which returns only TYPE_ITEM or TYPE_FOOTER.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.my_bill_item, null);
            holder = new MyBillHodler(view);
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
        //上拉加载更多
        if (holder instanceof FooterViewHolder) {
            // The footer is bound from mLoadMoreStatus alone, and the return keeps the bill code
            // below from casting it to MyBillHodler.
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
        MyBillHodler hodler = (MyBillHodler) holder;

        // The amount string must be integer text. For example, "-30" gives -30, while "12.5" or ""
        // throws NumberFormatException. The position is always below billlist.size() here, because
        // the footer occupies index size.
        int aorenter = Integer.parseInt(billlist.get(position).getBill_aorenter());

        //按typeid区分金额的显示格式
        if (typeid == 1) {
            hodler.billPersonalName.setText(billlist.get(position).getBill_personal_name());
            // Positive amounts get a leading "+" and colour #e4472a; zero and negatives print as
            // stored, in black. For example, "50" becomes "+50" and "-20" stays "-20".
            if (aorenter > 0) {
                hodler.billAorenter.setText("+" + billlist.get(position).getBill_aorenter());
                hodler.billAorenter.setTextColor(Color.parseColor("#e4472a"));
            } else {
                hodler.billAorenter.setText("" + billlist.get(position).getBill_aorenter());
                hodler.billAorenter.setTextColor(Color.parseColor("#000000"));
            }

        } else if (typeid == 2) {
            if (aorenter > 0) {
                // typeid 2 also appends ".00": "50" becomes "+50.00" and "-20" becomes "-20.00".
                hodler.billAorenter.setText("+" + billlist.get(position).getBill_aorenter() + ".00");
                hodler.billAorenter.setTextColor(Color.parseColor("#e4472a"));
            } else {
                hodler.billAorenter.setText(billlist.get(position).getBill_aorenter() + ".00");
                hodler.billAorenter.setTextColor(Color.parseColor("#000000"));
            }
            hodler.billPersonalName.setText(billlist.get(position).getBill_personal_name());
        }

        hodler.billRemarks.setText(billlist.get(position).getBill_remarks());
        hodler.billTime.setText(billlist.get(position).getBill_time());

    }

    @Override
    public int getItemCount() {
        // Adds the footer slot. An empty list still gives a count of 1, and position 0 is then the
        // footer.
        return billlist.size() + 1;
    }

    /*在最前面加入数据*/
    public void AddHeaderItem(List<BillDetailsEntity> list) {
        /*将要加载的数据放在最前方*/
        billlist.addAll(0, list);
        // notifyDataSetChanged rebinds every row, including the footer.
        notifyDataSetChanged();
    }

    /*在最后面加入数据*/
    public void AddFooterItem(List<BillDetailsEntity> list) {
        /*将要加载的数据放在后面*/
        billlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void EmptyDate(List<BillDetailsEntity> mlist) {
        // Keeps the caller's list object itself, so later AddHeaderItem or AddFooterItem calls
        // change mlist too.
        this.billlist = mlist;
        notifyDataSetChanged();
    }

    /*上拉加载更改状态*/
    public void changeMoreStatus(int status) {
        // The status value is read only when the footer is bound, so the redraw is what makes a
        // new status visible.
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 bills give a count of 4, so position 3 is the footer and positions 0 to 2 are
        // items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Row holder whose four TextView fields are filled by the binding class through
     * ButterKnife.bind.
     */
    class MyBillHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.bill_personal_name)
        TextView billPersonalName;
        @BindView(R.id.bill_time)
        TextView billTime;
        @BindView(R.id.bill_remarks)
        TextView billRemarks;
        @BindView(R.id.bill_aorenter)
        TextView billAorenter;

        public MyBillHodler(View itemView) {
            super(itemView);
            // ButterKnife.bind finds MyBillAdpater$MyBillHodler_ViewBinding for this holder and
            // fills the annotated fields from itemView.
            ButterKnife.bind(this, itemView);


        }
    }


}
