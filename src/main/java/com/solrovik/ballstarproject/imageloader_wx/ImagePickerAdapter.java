/*
 * Backs a picture-picker grid. setImages copies the chosen items and, while fewer than maxImgCount
 * are chosen, appends one blank ImageItem as an add cell and sets isAdded. Each holder's bind
 * shows either the add icon or the picture file and records which position to report; taps go to
 * the single registered listener. getImages strips the add cell again, so callers only ever get
 * back real picks.
 */
package com.solrovik.ballstarproject.imageloader_wx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.GlideImgUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe：仿微信的选图九宫格，未选满时末尾一格为"添加"（点击时 position 为 IMAGE_ITEM_ADD）
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    /**
     * Reported in place of a position when the add cell is tapped. Real positions from the adapter
     * are never negative, so the two cannot be confused.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private int maxImgCount;
    private Context mContext;
    private List<ImageItem> mData;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    /**
     * Must stay in step with mData: when true, the last element of mData is the blank add item,
     * not a picture.
     */
    private boolean isAdded;   //是否额外添加了"添加"按钮

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // Copies the caller's list, so later changes to that list do not alter the grid.
        mData = new ArrayList<>(data);
        // getItemCount reads mData, which at this point holds only real items. With maxImgCount 9,
        // eight picks get a ninth add cell, while nine picks get none.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    //已选的图片（不含"添加"格）
    public List<ImageItem> getImages() {
        // When an add cell exists, this returns a new list without it. When the grid is full, it
        // returns the internal list itself, so edits to the result reach the adapter.
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    /**
     * maxImgCount has to be assigned before setImages runs, because setImages compares against it.
     */
    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            // The holder itself is the click listener, so it reports whatever clickPosition the
            // latest bind stored.
            itemView.setOnClickListener(this);
            // Only the last slot is the add cell, and only when one was appended. With a full
            // grid, the last slot is a normal picture.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.grid_add_image);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                // The item's path is read as a local file path.
                GlideImgUtils.loadImage(mContext, new File(mData.get(position).path), iv_img);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, taps are ignored.
            if (listener != null) listener.onItemClick(v, clickPosition);
        }
    }
}
