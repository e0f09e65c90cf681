/*
 * Shows role entries as rows followed by one trailing footer row that reflects the load-more
 * state. getItemCount reports the list size plus one, and getItemViewType marks the last position
 * as the footer, so positions 0 to size-1 map straight to list entries. changeMoreStatus sets the
 * footer state and refreshes the list. AddHeaderItem, AddFooterItem and EmptyDate prepend to,
 * append to or replace the list, then refresh. Row clicks go to the RoleCallback set by
 * setOnItemClick, which receives the entry's own typeid and the entry.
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
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class RoleAdpater extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * These values are the footer cases in onBindViewHolder. Any other value except -1 leaves the
     * footer unchanged.
     */
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;

    /**
     * Starts at -1, so the footer stays hidden until changeMoreStatus sets another value.
     */
    private int mLoadMoreStatus = -1;

    public Context context;
    public List <RoleEntity> roleEntities;
    public int typeid;
    public RoleCallback roleCallback;

    public RoleAdpater(Context context,List<RoleEntity> roleEntities,int typeid) {
        this.context = context;
        this.roleEntities = roleEntities;
        this.typeid = typeid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item rows are inflated without a parent, while the footer gets the parent without being
        // attached to it.
        if (viewType == TYPE_ITEM) {
        View layout = LayoutInflater.from(context).inflate(R.layout.activity_role_itme, null);
            return new ViewHodler(layout);
        } else if(viewType == TYPE_FOOTER){
            View layout = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout,parent,false);
            return new FooterViewHolder(layout);
        }
        // getItemViewType returns only the two types above, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The footer fields are set in full for each state, so a recycled footer does not keep
            // the previous state's views.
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

                case -1:
                    footerViewHolder.mLoadLayout.setVisibility(View.GONE);
                    break;
            }
        } else if(holder instanceof ViewHodler){
            ViewHodler hodler = (ViewHodler) holder;
            // Any exception while filling a row is printed, and the row keeps whatever was set
            // before the failure.
            try {
                hodler.role_perple_img.setType(ZQImageViewRoundOval.TYPE_ROUND);
                hodler.role_perple_img.setRoundRadius(35);
                // A null or empty image path shows the local placeholder. Any other path is loaded
                // from the site root as a circle.
                if(roleEntities.get(position).getRole_perple_img() != null){
                    if(!roleEntities.get(position).getRole_perple_img().equals("")){
                        GlideImgUtils.loadCircleImage(context,"http://www.sports-app.example" + roleEntities.get(position).getRole_perple_img(),hodler.role_perple_img);
                    }else {
                        hodler.role_perple_img.setImageResource(R.mipmap.qxll_back);
                    }
                }else {
                    hodler.role_perple_img.setImageResource(R.mipmap.qxll_back);

                }
                 // A zero value clears the bitmap, so a recycled row does not keep the previous
                 // entry's image.
                 if(roleEntities.get(position).getRole_perple_jib() != 0){
                     Bitmap bitmap = BitmapShape.readBitMap(context, roleEntities.get(position).getRole_perple_jib());
                     hodler.role_perple_jib.setImageBitmap(bitmap);
                }else {
                    hodler.role_perple_jib.setImageBitmap(null);
                }
                 hodler.role_perple_name.setText(roleEntities.get(position).getRole_perple_name());
                // RenYuanJS is shown when it is non-null. Otherwise the position text is used.
                if ( roleEntities.get(position).getRenYuanJS() != null){
                   hodler.role_perple_position.setText(roleEntities.get(position).getRenYuanJS());
                }else {
                    hodler.role_perple_position.setText(roleEntities.get(position).getRole_perple_position());
                }

                // When the adapter's typeid is 2, the rolekz row is always hidden. For other
                // values it is shown only when the entry's du text is not empty.
                if (typeid == 2){
                    hodler.linear_rolekz.setVisibility(View.GONE);
                }else {
                    if (!StringUtil.isEmpty(roleEntities.get(position).getRole_perple_du())){
                        hodler.linear_rolekz.setVisibility(View.VISIBLE);
                        hodler.text_kaoz.setText(roleEntities.get(position).getRole_perple_du());
                    }else {
                        hodler.linear_rolekz.setVisibility(View.GONE);
                    }
                }

                hodler.role_perple_age.setText(roleEntities.get(position).getRole_perple_age());
                hodler.role_perple_address.setText("所在地:\t"+roleEntities.get(position).getRole_perple_address());

                // This local shadows the adapter's typeid, so the callback gets the entry's
                // typeid, not the adapter's.
                final int typeid = roleEntities.get ( position ).getTypeid ();
                hodler.role_linear_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time. setOnItemClick must have been
                        // called before any row is clicked.
                        roleCallback.RoleOnItemClick( typeid,roleEntities.get ( position ) );
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
    //点击监听
    public void setOnItemClick(RoleCallback roleCallback){
        this.roleCallback = roleCallback;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one row.
        return roleEntities.size()+1;
    }

    //刷新
    public void AddHeaderItem(List<RoleEntity> items) {
        // Prepending shifts existing entries down by items.size(). The footer stays last because
        // it is derived from the count.
        roleEntities.addAll(0,items);
        notifyDataSetChanged();
    }

    //加载
    public void AddFooterItem(List<RoleEntity> items){
        // Appends after the last entry. The footer moves down by the number of new entries.
        roleEntities.addAll(items);
        notifyDataSetChanged();

    }

    //刷新清空数据重新获取
    public void EmptyDate(List<RoleEntity> items) {
        // Keeps the given list itself, so later AddHeaderItem and AddFooterItem calls change the
        // caller's list.
        roleEntities = items;
        notifyDataSetChanged();
    }

    /**
     * Refreshes the whole list, not only the footer, so the footer is rebound with the new state.
     */
    public void changeMoreStatus(int status){
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 entries getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // entries. With an empty list, position 0 is the footer.
        if(position + 1 == getItemCount()){
            return TYPE_FOOTER;
        }else {
            return TYPE_ITEM;
        }
    }

    /**
     * Looks up its views by id once, when the holder is created, so binding only sets their
     * content.
     */
    class ViewHodler extends RecyclerView.ViewHolder{
        ZQImageViewRoundOval role_perple_img;
        ImageView role_perple_jib;
        TextView role_perple_name,role_perple_position,role_perple_age,role_perple_address,text_kaoz;
        LinearLayout role_linear_one,linear_rolekz;
        View role_view;

        ViewHodler(View itemView) {
            super(itemView);
            role_perple_img = (ZQImageViewRoundOval) itemView.findViewById(R.id.role_image);
            role_perple_jib = (ImageView) itemView.findViewById(R.id.role_img_two);
            role_perple_name = (TextView) itemView.findViewById(R.id.role_sai_text);
            role_perple_position = (TextView) itemView.findViewById(R.id.role_text_team);
            role_perple_age = (TextView) itemView.findViewById(R.id.role_text_two);
            role_perple_address = (TextView) itemView.findViewById(R.id.text_address);
            role_linear_one = (LinearLayout) itemView.findViewById(R.id.role_linear_one);
            role_view = itemView.findViewById(R.id.role_view);
            linear_rolekz = (LinearLayout) itemView.findViewById ( R.id.role_item_rolekz );
            text_kaoz = (TextView) itemView.findViewById ( R.id.role_item_kaz );
        }
    }

}
