/*
 * Shows one image row per entry in slist. Each entry is a path that is appended to a fixed host
 * prefix and handed to GlideImgUtils.loadCircleImage to fill select_photo_image. The holder's two
 * ImageViews are bound through ButterKnife, whose generated binding class looks them up by id.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.GlideImgUtils;

import java.util.List;

public class SelectBitmapCourtAdpater extends RecyclerView.Adapter<SelectBitmapCourtAdpater.SelectBitmapCourtHodler> {
    public Context context;

    public List<String> slist;

    /**
     * The argument order is the list first, then the context, which is the reverse of the other
     * adapters here.
     */
    public SelectBitmapCourtAdpater(List<String> slist, Context context) {
        this.context = context;
        this.slist = slist;
    }

    @Override
    public SelectBitmapCourtHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selectbitmap_adpater, null);
        return new SelectBitmapCourtHodler(view);
    }

    @Override
    public void onBindViewHolder(SelectBitmapCourtHodler holder, int position) {
        // Each entry is used as a path suffix after the prefix, so entries are expected to be
        // server-relative paths.
        GlideImgUtils.loadCircleImage(context, "http://www.sample-images.example" + slist.get(position), holder.select_photo_image);
    }

    @Override
    public int getItemCount() {

        // One row per entry, with no header or footer slot.
        return slist.size();
    }

    class SelectBitmapCourtHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.select_photo_image)
        ImageView select_photo_image;
        @BindView(R.id.delete_video_image)
        ImageView delete_video_image;

        public SelectBitmapCourtHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
