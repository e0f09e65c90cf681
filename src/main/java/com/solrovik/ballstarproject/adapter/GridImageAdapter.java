/*
 * Shows the chosen pictures or videos as a grid of thumbnails, with one extra "add" cell at the
 * end while fewer than selectMax items are chosen. The list size decides both the cell count and
 * the cell type: the position equal to list.size() is the add cell, and every lower position is a
 * picture. Tapping the add cell calls the add listener. Tapping a delete button removes that entry
 * from the list given to setList, updates the grid and calls the deletion listener. Tapping a
 * picture reports its current position to the optional item listener.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.GlideImgUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe：发布页的已选图片/视频九宫格，末尾一格为"添加"（未选满时）
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on chosen items that decides whether the add cell exists; it can be changed through
     * setSelectMax.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private onAddPicdlelListener mOnAddPicdlelListener;
    private OnItemClickListener mItemClickListener;

    //点击"添加"
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    //删除了一项
    public interface onAddPicdlelListener {
        void onAddPicdlel();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, onAddPicdlelListener mOnAddPicdlelListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mOnAddPicdlelListener = mOnAddPicdlelListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself, so deletions made in the grid show up in the caller's list;
     * nothing is refreshed here, so the caller must notify the adapter.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 items and a cap of 9 there are 4 cells (3 pictures plus add); with 9 items there
        // are 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra cell sits at list.size(), so a full list never produces TYPE_CAMERA.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both cell types use the same layout; onBindViewHolder sets each one up differently.
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.grid_add_image);
            // INVISIBLE keeps the button's space in the layout, so the add cell has the same size
            // as the picture cells.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // The add cell has no media behind it, so binding stops here before list.get.
            return;
        }
        LocalMedia media = list.get(position);
        // Recycled holders may have shown the add cell, so the delete button is made visible
        // again.
        viewHolder.ll_del.setVisibility(View.VISIBLE);
        viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than taken from the bound position,
                // because earlier deletions shift later cells; the check skips holders that are
                // detached or out of range.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                    mOnAddPicdlelListener.onAddPicdlel();
                }
            }
        });
        //压缩、裁剪过的优先
        String path = media.getCompressPath() != null ? media.getCompressPath()
                : media.getCutPath() != null ? media.getCutPath() : media.getPath();
        // The compressed copy is used first, then the cropped copy, then the original file.
        GlideImgUtils.loadImage(context, new File(path), viewHolder.mImg);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read at click time so that it stays correct after earlier
                    // cells have been removed.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }
}
