/*
 * Shows a paged list of EvaluateEntity rows with a load-more footer as the last row. getItemCount
 * reports one more than the list size, and getItemViewType gives the footer type only to that last
 * position. onCreateViewHolder therefore builds a footer holder there and an evaluation holder
 * everywhere else. Callers add pages with AddHeaderItem or AddFooterItem, replace the list with
 * EmptyDate, and drive the footer with changeMoreStatus; each of these redraws the whole list
 * through notifyDataSetChanged. An evaluation row can also show a nested list of names and scores
 * in its own RecyclerView.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.EvaluateEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class PerEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<EvaluateEntity> entityList;
    private static final int TYPE_ITEM = 0;
    /**
     * TYPE_FOOTER and LOADING_MORE share the value 1 but mean different things: one is a view
     * type, the other a footer state.
     */
    private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;
    /**
     * -1 hides the footer, LOADING_MORE shows the progress bar and NO_LOAD_MORE shows the end
     * image; other values leave the footer views as they were.
     */
    private int mLoadMoreStatus = -1;
    private PerEvaluateAdapter.OnItemClickListener mListener;

    public void setOnItemClickListener(PerEvaluateAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    public PerEvaluateAdapter(Context context, List<EvaluateEntity> entities) {
        this.context = context;
        this.entityList = entities;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.personal_evaluate_item, null);
            return new PervaluViewHodelr(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        // Not reached with the two types that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder simpleFooterHolder = (FooterViewHolder) holder;
            switch (mLoadMoreStatus) {
                case LOADING_MORE:
                    simpleFooterHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    simpleFooterHolder.mPbLoad.setVisibility(View.VISIBLE);
                    simpleFooterHolder.wgd_image.setVisibility(View.GONE);
                    simpleFooterHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case NO_LOAD_MORE:
                    simpleFooterHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    simpleFooterHolder.mPbLoad.setVisibility(View.GONE);
                    simpleFooterHolder.wgd_image.setVisibility(View.VISIBLE);
                    simpleFooterHolder.mTvLoadText.setText("没有更多了");
                    break;
                case -1:
                    //什么都不处理不显示
                    simpleFooterHolder.mLoadLayout.setVisibility(View.GONE);
                    break;

                default:
                    break;

            }
        } else if (holder instanceof PervaluViewHodelr) {
            PervaluViewHodelr pervaluViewHodelr = (PervaluViewHodelr) holder;
            // Appending "" turns the value into text, so a null value shows as the word null.
            pervaluViewHodelr.evaluate_data.setText(entityList.get(position).getEvaluate_data() + "");
            GlideImgUtils.loadCircleImage(context, "http://www.media-host.example" + entityList.get(position).getEvaluate_image(), pervaluViewHodelr.evaluate_image);
            pervaluViewHodelr.evaluate_name.setText(entityList.get(position).getEvaluate_name() + "");
            pervaluViewHodelr.evaluate_time.setText(entityList.get(position).getEvaluate_time() + "");

            if (mListener == null) {
                return;
            }
            ((PervaluViewHodelr) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, entityList.get(position).getEvaluate_name());
                }
            });

            // A row gets a nested adapter only when it has a non-empty name list; otherwise the
            // adapter is cleared, so a reused holder does not keep the previous row's list.
            if (entityList.get(position).getEvaluate_name_list() != null && entityList.get(position).getEvaluate_name_list().size() > 0) {
                //设置布局管理器

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                pervaluViewHodelr.recy_eval_person.setLayoutManager(linearLayoutManager);
                // Turning nested scrolling off lets the inner list move with the outer one instead
                // of scrolling on its own.
                pervaluViewHodelr.recy_eval_person.setNestedScrollingEnabled(false);

                List<String> evaluate_name_list = entityList.get(position).getEvaluate_name_list();
                List<Double> evaluate_fens_list = entityList.get(position).getEvaluate_fens_list();
                // Names and fens scores are passed as parallel lists, read by the same index.
                MyEvaluateAdapter myEvaluateAdapter = new MyEvaluateAdapter(context, evaluate_name_list, null, evaluate_fens_list, 2);
                pervaluViewHodelr.recy_eval_person.setAdapter(myEvaluateAdapter);
            } else {
                pervaluViewHodelr.recy_eval_person.setAdapter(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still has one row. For example, 10 entities
        // give 11 rows: positions 0 to 9 are entities and 10 is the footer.
        return entityList.size() + 1;
    }

    public void AddHeaderItem(List<EvaluateEntity> item) {
        // Inserts the new items at index 0, before the existing ones, keeping their own order.
        entityList.addAll(0, item);
        notifyDataSetChanged();
    }

    public void AddFooterItem(List<EvaluateEntity> item) {
        entityList.addAll(item);
        notifyDataSetChanged();
    }

    public void EmptyDate(List<EvaluateEntity> entityArrayList) {
        // Swaps in the given list object instead of refilling the old one, so later adds change
        // this new list.
        entityList = entityArrayList;
        notifyDataSetChanged();
    }

    //上拉加载更多
    public void changeMoreStatus(int status) {
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 entities getItemCount is 4, so position 3
        // gives TYPE_FOOTER and positions 0 to 2 give TYPE_ITEM.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    class PervaluViewHodelr extends RecyclerView.ViewHolder {
        @BindView(R.id.evaluate_image)
        ImageView evaluate_image;
        @BindView(R.id.evaluate_name)
        TextView evaluate_name;
        @BindView(R.id.evaluate_time)
        TextView evaluate_time;
        @BindView(R.id.evaluate_data)
        TextView evaluate_data;
        @BindView(R.id.recy_eval_person)
        RecyclerView recy_eval_person;

        public PervaluViewHodelr(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    //  添加点击事件接口
    public interface OnItemClickListener {
        /**
         * Receives the tapped position and that entity's evaluate_name.
         */
        void onItemClick(int postion, String Eva_name);
    }

}
