/*
 * Shows a list of forum posts in a RecyclerView, with one load-more footer as the last row.
 * getItemCount adds one to the list size and getItemViewType marks that last position as the
 * footer, whose look follows mLoadMoreStatus as set by changeMoreStatus. Each post row fills seven
 * text views by index, loads an avatar, sets up a three-column image grid and wires click
 * listeners that open screens, send a like request or call back through two SelectTeamInTe
 * listeners. A like reply comes back through a Handler into handlerMessage, which stores the count
 * in dzsl; the listener then writes dzsl into the post and redraws.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.BBSConsultingActivity;
import com.solrovik.ballstarproject.activity.MyFeeTeamActivity;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.BbsEntity;
import com.solrovik.ballstarproject.entity.LtdzslBean;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

public class BbsAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Values for changeMoreStatus: 1 shows the progress bar and loading text, 2 shows the end
     * image and end text.
     */
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;
    /**
     * Only these two view types are returned by getItemViewType.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Held by reference, so AddHeaderItem, AddFooterItem and removeItems change the caller's own
     * list.
     */
    public List<BbsEntity> bbs_list;
    public Context context;
    /**
     * Id of the post whose like button was tapped last.
     */
    public int lunTanDM;
    /**
     * Like count from the last handled reply; it stays at its old value until a message 8 arrives.
     */
    public int dzsl;
    public ToastUtils toastUtils;
    public SelectTeamInTe selectTeamInTe;
    public SelectTeamInTe deleteclick;
    public String dz;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * User id of the post whose bbs_ds area was tapped last.
     */
    public int yhid;
    /**
     * -1 hides the footer; it starts hidden until changeMoreStatus is called.
     */
    private int mLoadMoreStatus = -1;
    LtdzslBean ltdzslBean=null;
    /**
     * When 1, every post row shows the delete check box; it is final, so all rows of one adapter
     * get the same choice.
     */
    private final int typeid;

    /**
     * Called with the post id and the row position as a string when a row's delete check box is
     * tapped.
     */
    public void setDeleteClick(SelectTeamInTe deleteclick) {
        this.deleteclick = deleteclick;
    }

    public BbsAdpater(Context context, List<BbsEntity> bbs_list,int typeid) {
        this.context = context;
        this.bbs_list = bbs_list;
        this.typeid = typeid;
    }

    /**
     * Called with the post's user id and an empty string when a row's avatar is tapped.
     */
    public void OnItemClick(SelectTeamInTe selectTeamInTe) {
        this.selectTeamInTe = selectTeamInTe;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // toastUtils and handler are made anew with each post holder; toastUtils is passed on to
        // the like request.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.bbs_item, null);
            BbsHodler hodler = new BbsHodler(view);
            toastUtils = new ToastUtils(context);
            handler=new WeakReferenceHandler.HandlerHolder(this);

            return hodler;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }

        // Not reached, as getItemViewType returns only TYPE_ITEM or TYPE_FOOTER.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) viewHolder;
            // A status other than -1, 1 or 2 leaves the footer as it was last drawn.
            if (mLoadMoreStatus != -1) {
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
                    default:
                        break;
                }
            } else {
                footerHolder.mLoadLayout.setVisibility(View.GONE);
            }
        } else if(viewHolder instanceof BbsHodler){
            final BbsHodler holder = (BbsHodler) viewHolder;
            // Indices follow the order of the holder's bbs_list_text: 0 name, 1 time, 2 role, 3
            // title, 4 body, 5 like count, 6 follow.
            holder.bbs_list_text.get(0).setText(""+bbs_list.get(position).getBbs_name());
            holder.bbs_list_text.get(1).setText(""+bbs_list.get(position).getBbs_time());
            holder.bbs_list_text.get(2).setText(""+bbs_list.get(position).getBbs_name_roole());
            holder.bbs_list_text.get(3).setText(""+bbs_list.get(position).getBbs_title());
            holder.bbs_list_text.get(4).setText(""+bbs_list.get(position).getBbs_data());
            holder.bbs_list_text.get(5).setText(""+bbs_list.get(position).getBbs_givenumber());
            holder.bbs_list_text.get(6).setText(""+bbs_list.get(position).getBbs_follow());
            // The stored avatar path is appended to a fixed host; a null or empty path shows the
            // qxll placeholder.
            if(bbs_list.get(position).getBbs_tx()!=null){
                if(!bbs_list.get(position).getBbs_tx().equals("")){
                    GlideImgUtils.loadCircleImage(context, "http://www.forum-images.example"+bbs_list.get(position).getBbs_tx(), holder.bbs_tx);
            }else {
                    holder.bbs_tx.setImageResource(R.mipmap.qxll);
            }
            }else {
                holder.bbs_tx.setImageResource(R.mipmap.qxll);
            }

            if(typeid==1){
                holder.deletefb_check.setVisibility(View.VISIBLE);
            }
            // Every listener here captures the position at bind time, which removeItems keeps
            // current by rebinding the rows below a removed one.
            holder.deletefb_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Any exception from the callback, including one from an unset
                        // deleteclick, is caught and printed.
                        deleteclick.OnItemClick(bbs_list.get(position).getLunTanDM(),""+position);
                    }catch (Exception e){
                    e.printStackTrace();
                    }
                }
            });
            // The images go in a three-column vertical grid driven by DynamicDetailsAdpater with
            // type 2.
            if(bbs_list.get(position).getBbs_list_tx()!=null){
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                manager.setOrientation(GridLayoutManager.VERTICAL);
                holder.bbs_tp_recy.setLayoutManager(manager);
                holder.bbs_tp_recy.setHasFixedSize(true);
                DynamicDetailsAdpater adpater = new DynamicDetailsAdpater(context,bbs_list.get(position).getBbs_list_tx(),2);

                holder.bbs_tp_recy.setAdapter(adpater);
            }
            // This and the bbs_pl listener both open the detail screen with the post id under the
            // key lunTanDM.
            holder.dynamic_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, BBSConsultingActivity.class);
                    intent.putExtra("lunTanDM",bbs_list.get(position).getLunTanDM());
                    context.startActivity(intent);
                }
            });
            holder.bbs_pl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, BBSConsultingActivity.class);
                    intent.putExtra("lunTanDM",bbs_list.get(position).getLunTanDM());
                    context.startActivity(intent);
                }
            });
            holder.bbs_ds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     // The screen opens only when IsSFDL returns true, with jndf_typeid 8 and the
                     // post's user id.
                     yhid = bbs_list.get(position).getBbs_yhid();
                          if(AppConstants.IsSFDL(context)) {
                              Intent intent = new Intent(context, MyFeeTeamActivity.class);
                              intent.putExtra("jndf_typeid", 8);
                              intent.putExtra("yhid", yhid);
                              context.startActivity(intent);
                          }
                }
            });
            holder.bbs_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     lunTanDM = bbs_list.get(position).getLunTanDM();
                     final BbsEntity bbs = bbs_list.get(position);
                // The request goes out only when IsSFDL returns true. Its reply goes through
                // handlerMessage and then becomes this post's count, which its row shows.
                if(AppConstants.IsSFDL(context)){
                    // The Handler is made on the click's thread, the main thread, so its
                    // handleMessage runs there as well.
                    OkhttpHttpClient.LTZXDZ(lunTanDM, toastUtils, context, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            handlerMessage(msg);
                            // Writes dzsl as a string; after a message other than 8 this is the
                            // count left by an earlier reply.
                            bbs.setBbs_givenumber(""+dzsl);
                            // Redraws every row, which shows the new count at index 5 of this
                            // post's texts.
                            notifyDataSetChanged();
                        }
                    });
                }
                    Log.d("qwe",""+dzsl);
                }
            });
            holder.bbs_tx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTeamInTe.OnItemClick(bbs_list.get(position).getBbs_yhid(),"");
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still yields one row.
        return bbs_list.size() + 1;
    }

    public void AddHeaderItem(List<BbsEntity> list) {
        // New posts go before the current ones, at the top of the list.
        bbs_list.addAll(0, list);
        notifyDataSetChanged();
    }


    public void AddFooterItem(List<BbsEntity> list) {
        bbs_list.addAll(list);
        notifyDataSetChanged();

    }
/**
     * 改变加载更多的状态
     *
     * @param mLoadMoreStatus newStatus
     */
    public void changeMoreStatus(int mLoadMoreStatus) {
        // Redraws every row so the footer picks up the new status.
        this.mLoadMoreStatus = mLoadMoreStatus;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // With 5 posts the count is 6, so position 5 is the footer and positions 0 to 4 are posts.
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void handlerMessage(Message msg) {
        // Only message 8 is handled. Its obj must be a LtdzslBean, whose count replaces dzsl for
        // the liked post's row.
        if(msg.what==8) {
            ltdzslBean = (LtdzslBean) msg.obj;
            dzsl= ltdzslBean.getDzcs();
        }
    }
    /**
     * Its fields are filled by BbsAdpater$BbsHodler_ViewBinding, which throws if the row layout
     * lacks any of these ids.
     */
    class BbsHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.bbs_tx)
        ZQImageViewRoundOval bbs_tx;
        @BindView(R.id.dynamic_givenumber)
        TextView dynamic_givenumber;
        @BindView(R.id.bbs_tp_recy)
        RecyclerView bbs_tp_recy;
        @BindView(R.id.dynamic_linear)
        LinearLayout dynamic_linear;
        @BindView(R.id.bbs_ds)
        LinearLayout bbs_ds;
        @BindView(R.id.bbs_dz)
        LinearLayout bbs_dz;
        @BindView(R.id.bbs_pl)
        LinearLayout bbs_pl;
        @BindView(R.id.deletefb_check)
        CheckBox deletefb_check;
        @BindViews({R.id.bbs_name,R.id.bbs_time,R.id.bbs_type,R.id.bbs_title,R.id.bbs_data,R.id.dynamic_givenumber,R.id.dynamic_follow})
        List<TextView> bbs_list_text;
        public BbsHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
/**
     * 移除删除的item
     */
    public void removeItems(int position) {
        // With 5 posts, removing position 2 leaves a count of 5, so the range (2, 3) rebinds
        // positions 2 to 4, including the footer.
        bbs_list.remove(position);
        notifyItemRemoved(position);
        // The rows below move up one place; rebinding them gives their listeners the new
        // positions.
        notifyItemRangeChanged(position, getItemCount() - position);
    }
}
