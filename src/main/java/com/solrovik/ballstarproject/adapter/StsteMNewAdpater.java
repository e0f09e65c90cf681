/*
 * Shows a list of SystemNewsEntity rows in a RecyclerView, with one extra footer row after them.
 * getItemCount adds one slot for the footer. getItemViewType marks the last position as the
 * footer. onCreateViewHolder and onBindViewHolder then build and fill either a message row or the
 * footer. The footer's look follows mLoadMoreStatus, set through changeMoreStatus. Row checkboxes
 * follow mEditMode, set through setEditMode, and each setter triggers a full refresh. How a row
 * looks and reacts to taps depends on typeid, which is fixed in the constructor.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;
import com.solrovik.ballstarproject.viewhodle.StsteMNewHodler;

import java.util.ArrayList;
import java.util.List;

public class StsteMNewAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference, so AddHeaderItem, AddFooterItem, removeItem and appending through
     * notifyAdapter all change the caller's list as well.
     */
    public List<SystemNewsEntity> slist;
    Context context;
    public PostedCallback selectTeamInTe;
    public SelectTeamInTe txselectTeamInTe;
    /**
     * Only 2 and 3 get extra row handling in onBindViewHolder; any other value shows just the
     * image, name, date and time.
     */
    public int typeid;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  // 底部FootView
    public static final int LOADING_MORE = 1;//上拉加载更多
    public static final int NO_LOAD_MORE = 2;//没有加载更多
    /**
     * With -1 the footer layout is hidden. Any value other than -1, LOADING_MORE or NO_LOAD_MORE
     * matches no case, so the footer views keep whatever state the holder already had.
     */
    private int mLoadMoreStatus = -1;//上拉加载更多状态-默认为-1
    private OnItemClickListener mOnItemClickListener;
    private static final int MYLIVE_MODE_CHECK = 0;//非编辑状态
    /**
     * Any value other than MYLIVE_MODE_CHECK counts as edit mode and shows each row's checkbox.
     */
    int mEditMode = MYLIVE_MODE_CHECK;

    public StsteMNewAdpater(Context context, List<SystemNewsEntity> slist, int typeid) {
        this.context = context;
        this.slist = slist;
        this.typeid = typeid;
    }


    public void OnItemClick(PostedCallback selectTeamInTe) {
        this.selectTeamInTe = selectTeamInTe;
    }


    public void OnTXItemClick(SelectTeamInTe txselectTeamInTe) {
        this.txselectTeamInTe = txselectTeamInTe;
    }

    /**
     * With isLoad false the adapter switches to the given list. With isLoad true the items are
     * appended to the current list. For example, 10 rows plus 5 loaded gives 15 rows and a count
     * of 16 with the footer.
     */
    public void notifyAdapter(List<SystemNewsEntity> slist, boolean isLoad) {
        if (!isLoad) {
            this.slist = slist;
        } else {
            this.slist.addAll(slist);
        }

        notifyDataSetChanged();
    }

    /**
     * Creates an empty list if none is set, so callers never get null. The returned list is the
     * same instance the adapter displays.
     */
    public List<SystemNewsEntity> getMyLiveList() {
        if (null == slist)
            slist = new ArrayList<>();
        return slist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever returns TYPE_ITEM or TYPE_FOOTER, so these two branches cover
        // every call from it.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.systemnew_item, parent, false);
            return new StsteMNewHodler(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holer, final int position) {
        if (holer instanceof FooterViewHolder) {
            FooterViewHolder hodler = (FooterViewHolder) holer;
            // Sets all four footer views in each visible state, because a recycled footer holder
            // may still hold the other state's visibility.
            switch (mLoadMoreStatus) {
                case LOADING_MORE:
                    hodler.mLoadLayout.setVisibility(View.VISIBLE);
                    hodler.mPbLoad.setVisibility(View.VISIBLE);
                    hodler.wgd_image.setVisibility(View.GONE);
                    hodler.mTvLoadText.setText("正加载更多...");
                    break;

                case NO_LOAD_MORE:
                    hodler.mLoadLayout.setVisibility(View.VISIBLE);
                    hodler.mPbLoad.setVisibility(View.GONE);
                    hodler.wgd_image.setVisibility(View.VISIBLE);

                    hodler.mTvLoadText.setText("没有更多了");
                    break;

                // Hides only the outer layout; the child views keep their last settings until a
                // visible state sets them again.
                case -1:
                    hodler.mLoadLayout.setVisibility(View.GONE);
                    break;
            }
        } else if (holer instanceof StsteMNewHodler) {
            final StsteMNewHodler hodler = (StsteMNewHodler) holer;
            Log.i("------------context", "http://www.appserver.example" + slist.get(position).getYwxg_image());
            // A server image is loaded only when the path is non-null, not the literal text "null"
            // and not blank, and then it is prefixed with the fixed server address. Every other
            // case falls back to the local icon chosen by isteam_person.
            if (slist.get(position).getYwxg_image() != null) {
                if (!slist.get(position).getYwxg_image().equals("null") && !slist.get(position).getYwxg_image().trim().equals("")) {
                    Log.i("------log", slist.get(position).getYwxg_image() + "--" + slist.get(position).getYwxg_name());
                    GlideImgUtils.loadCircleImage(context, "http://www.appserver.example" + slist.get(position).getYwxg_image(), hodler.xtxxImage);
                } else {
                    isteam_person(hodler, slist.get(position).getStart_gnbh());
                }
            } else {
                isteam_person(hodler, slist.get(position).getStart_gnbh());
            }
            hodler.xtxxName.setText(slist.get(position).getYwxg_name());
            hodler.xtxxDate.setText(slist.get(position).getYwxg_date());
            hodler.xtxxTime.setText(slist.get(position).getYwxg_time());
            // In mode 2 the image is tappable and passes the row's getYongHuDM value to
            // txselectTeamInTe, which must be set through OnTXItemClick first.
            if (typeid == 2) {
                hodler.system_bm_linear.setVisibility(View.GONE);
                hodler.system_bmbcy_linear.setVisibility(View.GONE);
                hodler.system_ty_linear.setVisibility(View.GONE);
                hodler.system_jj_linear.setVisibility(View.GONE);

                hodler.xtxxImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is read when the click happens, so it follows rows moved or
                        // removed since binding.
                        txselectTeamInTe.OnItemClick(slist.get(hodler.getAdapterPosition()).getYongHuDM(), "");
                    }
                });

                // Edit mode shows the checkbox, and the entity's isSelect flag picks the selected
                // or unchecked image.
                SystemNewsEntity entity = slist.get(hodler.getAdapterPosition());
                if (mEditMode == MYLIVE_MODE_CHECK) {
                    hodler.mCheckBox.setVisibility(View.GONE);
                } else {
                    hodler.mCheckBox.setVisibility(View.VISIBLE);
                    if (entity.isSelect()) {
                        hodler.mCheckBox.setImageResource(R.mipmap.addrole_select);
                    } else {
                        hodler.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
                    }
                }
                // Passes the current adapter position and the whole list to mOnItemClickListener,
                // which must be set through setOnItemClickListener before any tap.
                hodler.item_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClickListener(hodler.getAdapterPosition(), slist);

                    }
                });


            } else if (typeid == 3) {
                // Mode 3 hides the image even though an image was loaded above, and it has no
                // image click handler.
                hodler.xtxxImage.setVisibility(View.GONE);
                hodler.system_bm_linear.setVisibility(View.GONE);
                hodler.system_bmbcy_linear.setVisibility(View.GONE);
                hodler.system_ty_linear.setVisibility(View.GONE);
                hodler.system_jj_linear.setVisibility(View.GONE);

                SystemNewsEntity entity = slist.get(hodler.getAdapterPosition());
                if (mEditMode == MYLIVE_MODE_CHECK) {
                    hodler.mCheckBox.setVisibility(View.GONE);
                } else {
                    hodler.mCheckBox.setVisibility(View.VISIBLE);
                    if (entity.isSelect()) {
                        hodler.mCheckBox.setImageResource(R.mipmap.addrole_select);
                    } else {
                        hodler.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
                    }
                }
                hodler.item_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClickListener(hodler.getAdapterPosition(), slist);

                    }
                });
            }
        }
    }

    /**
     * Sets a fallback icon from the row's start string. Six exact strings get team_qxll and any
     * other non-null value gets qxll. With a null value the image is left unchanged, so a recycled
     * holder can keep its previous picture.
     */
    public void isteam_person(StsteMNewHodler hodler, String bh) {
        if (bh != null) {
            if (bh.equals("/gn=xx&lb=xtxx") || bh.equals("/gn=xx&lb=yqrd") || bh.equals("/gn=xx&lb=wdgz&slb=gzqd") || bh.equals("/gn=xx&lb=qdtz") || bh.equals("/gn=xx&lb=qdrc") || bh.equals("/gn=xx&lb=jgtz&slb=yz")) {
                hodler.xtxxImage.setImageResource(R.mipmap.team_qxll);
            } else {
                hodler.xtxxImage.setImageResource(R.mipmap.qxll);
            }
        }
    }

    /**
     * nowPosition must index into slist and not point at the footer. notifyItemRemoved updates
     * only that row and shifts the later positions, including the footer's, down by one.
     */
    public void removeItem(int nowPosition) {
        slist.remove(nowPosition);
        notifyItemRemoved(nowPosition);
    }

    @Override
    public int getItemCount() {
        // The footer is always counted, so an empty list still gives a count of 1 and shows only
        // the footer. slist must not be null here.
        // 额外一项为底部FootView
        return slist.size() + 1;
    }

    //添加数据s
    public void AddHeaderItem(List<SystemNewsEntity> items) {
        // Inserts at the front, so each existing row's position moves up by items.size().
        slist.addAll(0, items);
        notifyDataSetChanged();
    }

    //添加数据s
    public void AddFooterItem(List<SystemNewsEntity> items) {
        slist.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Expects LOADING_MORE, NO_LOAD_MORE or -1; the full refresh rebinds the footer with the new
     * state.
     */
    public void changeMoreStatus(int status) {
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is always the footer. For example, 3 entities give a count of 4, so
        // position 3 is the footer and 0 to 2 are items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Implemented by the host to receive row taps in both typeid modes.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<SystemNewsEntity> list);
    }

    /**
     * 设置item的监听事件的接口
     *
     * @param listener 接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The full refresh makes every visible row rebind and show or hide its checkbox.
     */
    public void setEditMode(int mode) {
        mEditMode = mode;
        notifyDataSetChanged();
    }

}
