/*
 * Lists role entries in a RecyclerView, with a load-more footer that always takes the final
 * position. getItemCount reports one more than the list size, and getItemViewType marks the last
 * position as the footer, so creation and binding split into item rows and the footer row. Item
 * rows show avatar, badge, name, position, age and address, plus up to three pitch-type labels
 * unless typeid is 2, and they route taps to the RoleCallback. The footer follows mLoadMoreStatus,
 * which callers set through changeMoreStatus, and the Add and EmptyDate methods change the backing
 * list and redraw every row.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.RoleCallback;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.BitmapShape;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class RoleAdpater4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Backing list for the item rows. AddHeaderItem and AddFooterItem change it in place, so it
     * must be a modifiable List, and EmptyDate swaps it for the caller's list.
     */
    public List<RoleEntity> roleEntities;
    /**
     * Set through setOnItemClick. Item taps dereference it, so it must be set before any row is
     * clicked.
     */
    public RoleCallback roleCallback;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    /**
     * Values for changeMoreStatus: LOADING_MORE shows the progress bar, and NO_LOAD_MORE shows the
     * end image instead.
     */
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;
    /**
     * Screen mode given at construction; the value 2 hides the pitch-type row on every item.
     */
    public int typeid;
    //上拉加载更多状态-默认为-1(隐藏)
    private int mLoadMoreStatus = -1;

    public RoleAdpater4(Context context, List<RoleEntity> roleEntities, int typeid) {
        this.context = context;
        this.roleEntities = roleEntities;
        this.typeid = typeid;
    }

    /**
     * View types come only from getItemViewType, so TYPE_ITEM gets the role row layout and
     * TYPE_FOOTER gets the load-more layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_role_itme4, null);
            return new ViewHodler(view);
        }
        if (viewType == TYPE_FOOTER) {
            View foot_view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(foot_view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Any status other than -1 keeps the footer visible. A value outside LOADING_MORE and
            // NO_LOAD_MORE falls to default and leaves the footer views as they were last bound.
            if (mLoadMoreStatus != -1) {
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
                    default:
                        break;
                }
            } else {
                //默认为隐藏加载
                footerViewHolder.mLoadLayout.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHodler) {
            final ViewHodler hodler = (ViewHodler) holder;
            // If filling the row throws, for example when a null pitch-type string reaches equals,
            // the exception is printed. The rest of the row, including the click listener, is left
            // as it was.
            try {
                hodler.role_perple_img.setType(ZQImageViewRoundOval.TYPE_ROUND); //显示为圆角矩形
                hodler.role_perple_img.setRoundRadius(35); //圆角矩形顶角度数
                // A null or empty image path shows the qxll_back placeholder. Otherwise the path
                // is appended to a fixed host prefix and passed to GlideImgUtils.loadCircleImage.
                if (roleEntities.get(position).getRole_perple_img() != null) {
                    if (!roleEntities.get(position).getRole_perple_img().equals("")) {
                        //显示图片的配置
                        String url = "http://www.sample-images.example" + roleEntities.get(position).getRole_perple_img();
                        GlideImgUtils.loadCircleImage(context, url, hodler.role_perple_img);
                    } else {
                        hodler.role_perple_img.setImageResource(R.mipmap.qxll_back);
                    }
                } else {
                    hodler.role_perple_img.setImageResource(R.mipmap.qxll_back);
                }
                // The badge image is read by BitmapShape.readBitMap from the entity's
                // role_perple_jib value.
                Bitmap bitmap = BitmapShape.readBitMap(context, roleEntities.get(position).getRole_perple_jib());
                hodler.role_perple_jib.setImageBitmap(bitmap);
                hodler.role_perple_name.setText(roleEntities.get(position).getRole_perple_name());
                // getRenYuanJS takes precedence, and the role_perple_position value is shown only
                // when it is null.
                if (roleEntities.get(position).getRenYuanJS() != null) {
                    hodler.role_perple_position.setText(roleEntities.get(position).getRenYuanJS());
                } else {
                    hodler.role_perple_position.setText(roleEntities.get(position).getRole_perple_position());
                }
                if (typeid == 2) {
                    hodler.linear_rolekz.setVisibility(View.GONE);
                } else {
                    hodler.linear_rolekz.setVisibility(View.VISIBLE);
                    // role_perple_du holds one to three pitch labels joined by hyphens. Each known
                    // combination puts its labels in order into text_kaoz, text_kaoz2 and
                    // text_kaoz3, and hides the containers text_kaozs2 and text_kaozs3 with
                    // INVISIBLE, which keeps their space, when their slot is unused. For example,
                    // the two-label value fills text_kaoz and text_kaoz2 and hides text_kaozs3. A
                    // value that matches no branch leaves these views untouched.
                    if (roleEntities.get(position).getRole_perple_du().equals("5人制球场-7到9人小场-11人大场")) {
                        hodler.text_kaoz.setText("5人制球场");
                        hodler.text_kaoz2.setText("7到9人小场");
                        hodler.text_kaoz3.setText("11人大场");
                        hodler.text_kaozs2.setVisibility(View.VISIBLE);
                        hodler.text_kaozs3.setVisibility(View.VISIBLE);
                    } else if (roleEntities.get(position).getRole_perple_du().equals("5人制球场-7到9人小场")) {
                        hodler.text_kaoz.setText("5人制球场");
                        hodler.text_kaoz2.setText("7到9人小场");
                        hodler.text_kaozs3.setVisibility(View.INVISIBLE);
                    } else if (roleEntities.get(position).getRole_perple_du().equals("5人制球场-11人大场")) {
                        hodler.text_kaoz.setText("5人制球场");
                        hodler.text_kaoz2.setText("11人大场");
                        hodler.text_kaozs3.setVisibility(View.INVISIBLE);
                    } else if (roleEntities.get(position).getRole_perple_du().equals("5人制球场")) {
                        hodler.text_kaoz.setText("5人制球场");
                        hodler.text_kaozs2.setVisibility(View.INVISIBLE);
                        hodler.text_kaozs3.setVisibility(View.INVISIBLE);
                    } else if (roleEntities.get(position).getRole_perple_du().equals("7到9人小场-11人大场")) {
                        hodler.text_kaozs3.setVisibility(View.INVISIBLE);
                        hodler.text_kaoz.setText("7到9人小场");
                        hodler.text_kaoz2.setText("11人大场");
                    } else if (roleEntities.get(position).getRole_perple_du().equals("7到9人小场")) {
                        hodler.text_kaozs2.setVisibility(View.INVISIBLE);
                        hodler.text_kaoz.setText("7到9人小场");
                        hodler.text_kaozs3.setVisibility(View.INVISIBLE);
                    } else if (roleEntities.get(position).getRole_perple_du().equals("11人大场")) {
                        hodler.text_kaozs3.setVisibility(View.INVISIBLE);
                        hodler.text_kaozs2.setVisibility(View.INVISIBLE);
                        hodler.text_kaoz.setText("11人大场");
                    }
                }
                hodler.role_perple_age.setText(roleEntities.get(position).getRole_perple_age());
                hodler.role_perple_address.setText("所在地:\t" + roleEntities.get(position).getRole_perple_address());
                // Local copy of the entity's own typeid, captured by the click listener. It
                // shadows the adapter's typeid field, which only controls the pitch row.
                final int typeid = roleEntities.get(position).getTypeid();
                hodler.role_linear_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the entity and its typeid to the callback, looked up by the
                        // position this holder was bound at.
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
        // One extra slot for the footer. With 3 entities this returns 4 and position 3 is the
        // footer; an empty list still shows the footer on its own.
        return roleEntities.size() + 1;
    }

    /**
     * Looks up the row's views by id once per inflated layout, so each rebinding reuses them.
     */
    class ViewHodler extends RecyclerView.ViewHolder {
        ZQImageViewRoundOval role_perple_img;
        ImageView role_perple_jib;
        TextView role_perple_name;
        TextView role_perple_position;
        TextView role_perple_age;
        TextView role_perple_address;
        LinearLayout role_linear_one;
        LinearLayout linear_rolekz;

        View role_view;
        TextView text_kaoz;
        TextView text_kaoz2;
        TextView text_kaoz3;
        LinearLayout text_kaozs2;
        LinearLayout text_kaozs3;

        ViewHodler(View view) {
            super(view);
            role_perple_img = (ZQImageViewRoundOval) view.findViewById(R.id.role_image);
            role_perple_jib = (ImageView) view.findViewById(R.id.role_img_two);
            role_perple_name = (TextView) view.findViewById(R.id.role_sai_text);
            role_perple_position = (TextView) view.findViewById(R.id.role_text_team);
            role_perple_age = (TextView) view.findViewById(R.id.role_text_two);
            role_perple_address = (TextView) view.findViewById(R.id.text_address);
            role_linear_one = (LinearLayout) view.findViewById(R.id.role_linear_one);
            role_view = view.findViewById(R.id.role_view);
            linear_rolekz = view.findViewById(R.id.role_item_rolekz);
            text_kaoz = view.findViewById(R.id.role_item_kaz);
            text_kaoz2 = view.findViewById(R.id.role_item_kaz2);
            text_kaoz3 = view.findViewById(R.id.role_item_kaz3);
            text_kaozs2 = view.findViewById(R.id.role_item_rolekz2);
            text_kaozs3 = view.findViewById(R.id.role_item_rolekz3);
        }
    }

    /**
     * 头部插入动态
     *
     * @param list
     */

    public void AddHeaderItem(List<RoleEntity> list) {
        // Prepends the batch and shifts existing rows down; notifyDataSetChanged then rebinds
        // every row, including the footer.
        roleEntities.addAll(0, list); //在第0个位置插入
        notifyDataSetChanged(); //更新数据
    }

    /**
     * 添加底部数据
     *
     * @param list
     */
    public void AddFooterItem(List<RoleEntity> list) {
        // Appends after the last entity, so the new rows appear just above the footer.
        roleEntities.addAll(list);
        notifyDataSetChanged(); //更新数据
    }

    /**
     * 替换全部数据
     *
     * @param roleEntities
     */
    public void EmptyDate(List<RoleEntity> roleEntities) {
        // Replaces the list reference without copying it, so later AddHeaderItem and AddFooterItem
        // calls change the list passed in here.
        this.roleEntities = roleEntities;
        notifyDataSetChanged(); //更新数据
    }

    public void changeMoreStatus(int status) {
        // A status of -1 hides the footer. The full refresh makes onBindViewHolder redraw the
        // footer with the new status.
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is the footer, and every earlier position maps one-to-one onto a
        // roleEntities index.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setOnItemClick(RoleCallback roleCallback) {
        this.roleCallback = roleCallback;
    }
}
