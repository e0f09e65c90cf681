/*
 * Feeds a RecyclerView with person rows plus one trailing load-more footer. getItemCount adds one
 * slot to the list size and getItemViewType marks the last slot as the footer, so
 * onCreateViewHolder and onBindViewHolder branch on that type. Callers grow or replace the list
 * through AddHeaderItem, AddFooterItem and EmptyDate, and drive the footer through
 * changeMoreStatus; each of these redraws the whole list. Row taps go to the RoleCallback set with
 * setOnItemClick.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.RoleCallback;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.BitmapShape;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class FolowMyAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<RoleEntity> roleEntities;
    public int typeid;

    public FolowMyAdpater(Context context, List<RoleEntity> roleEntities, int typeid) {
        this.context = context;
        this.roleEntities = roleEntities;
        this.typeid = typeid;
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * -1 hides the footer, while LOADING_MORE and NO_LOAD_MORE show it. It starts at -1, so the
     * footer stays hidden until changeMoreStatus is called.
     */
    private int mLoadMoreStatus = -1;
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.folow_my_item, null);
            return new ViewHodler(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footView = (FooterViewHolder) holder;
            // Any other status value matches no case and leaves the footer views as a previous
            // bind left them.
            switch (mLoadMoreStatus) {
                case LOADING_MORE:
                    footView.mLoadLayout.setVisibility(View.VISIBLE);
                    footView.mPbLoad.setVisibility(View.VISIBLE);
                    footView.wgd_image.setVisibility(View.GONE);
                    footView.mTvLoadText.setText("正加载更多...");
                    break;
                case NO_LOAD_MORE:
                    footView.mLoadLayout.setVisibility(View.VISIBLE);
                    footView.mPbLoad.setVisibility(View.GONE);
                    footView.wgd_image.setVisibility(View.VISIBLE);
                    footView.mTvLoadText.setText("没有更多了");

                    break;
                case -1:
                    footView.mLoadLayout.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof ViewHodler) {
            ViewHodler hodler = (ViewHodler) holder;
            // Any exception while binding a row is printed and the rest of that row is left
            // unbound, so one bad entity does not stop the list from drawing.
            try {
                // Type and radius are set on every bind because holders are recycled.
                hodler.role_perple_img.setType(ZQImageViewRoundOval.TYPE_ROUND);
                hodler.role_perple_img.setRoundRadius(35);
                // A null or empty image path shows the qxll_back placeholder; otherwise the path
                // is appended to a fixed host and loaded as a circle.
                if (roleEntities.get(position).getRole_perple_img() != null) {
                    if (!roleEntities.get(position).getRole_perple_img().equals("")) {
                        GlideImgUtils.loadCircleImage(context, "http://www.media-host.example" + roleEntities.get(position).getRole_perple_img(), hodler.role_perple_img);
                    } else {
                        hodler.role_perple_img.setImageResource(R.mipmap.qxll_back);
                    }
                } else {
                    hodler.role_perple_img.setImageResource(R.mipmap.qxll_back);
                }
                Bitmap bitmap = BitmapShape.readBitMap(context, roleEntities.get(position).getRole_perple_jib());
                hodler.role_perple_jib.setImageBitmap(bitmap);
                hodler.role_perple_name.setText(roleEntities.get(position).getRole_perple_name());
                hodler.role_perple_age.setText(roleEntities.get(position).getRole_perple_age());
                hodler.role_perple_address.setText("所在地:\t" + roleEntities.get(position).getRole_perple_address());
                // The click reports the entity's own typeid, not the adapter's typeid field passed
                // to the constructor.
                final int typeid = roleEntities.get(position).getTypeid();
                hodler.role_linear_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roleCallback.RoleOnItemClick(typeid, roleEntities.get(position));
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size, so even an empty list shows the footer slot.
        return roleEntities.size() + 1;
    }

    /**
     * Prepends the new entities to the shared list, keeping their order; AddFooterItem appends
     * instead.
     */
    public void AddHeaderItem(List<RoleEntity> list) {
        roleEntities.addAll(0, list);
        notifyDataSetChanged();
    }

    public void AddFooterItem(List<RoleEntity> list) {
        roleEntities.addAll(list);
        notifyDataSetChanged();
    }

    public void EmptyDate(List<RoleEntity> list) {
        // Swaps in the caller's list object itself, so later adds go into that list.
        roleEntities = list;
        notifyDataSetChanged();
    }

    public void changeMoreStatus(int status) {   //加载更多状态
        // The status is read only when the footer is bound, so the full refresh is what makes a
        // new status appear.
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with five entities getItemCount is 6, so only position 5 satisfies position + 1
        // == 6 and gets TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.role_image)
        ZQImageViewRoundOval role_perple_img;
        @BindView(R.id.role_sai_text)
        TextView role_perple_name;
        @BindView(R.id.role_img_two)
        ImageView role_perple_jib;
        @BindView(R.id.role_text_two)
        TextView role_perple_age;
        @BindView(R.id.text_address)
        TextView role_perple_address;
        @BindView(R.id.role_linear_one)
        LinearLayout role_linear_one;
        @BindView(R.id.folow_my_check)
        Button folow_my_check;

        ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row's typeid and entity on each tap of role_linear_one.
     */
    public RoleCallback roleCallback;

    public void setOnItemClick(RoleCallback roleCallback) {
        this.roleCallback = roleCallback;
    }

    public SelectTeamInTe selectteaminte;

    public void setGZOnClick(SelectTeamInTe selectteaminte) {
        this.selectteaminte = selectteaminte;
    }
}
