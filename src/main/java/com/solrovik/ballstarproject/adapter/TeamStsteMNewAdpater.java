/*
 * Shows a list of SystemNewsEntity messages in a RecyclerView, with one load-more footer row after
 * the last entry. getItemViewType reads each entry's news type id, and onCreateViewHolder turns it
 * into one of five message holders or the footer holder. onBindViewHolder fills the holder from
 * slist and attaches click handlers. These handlers pass the entry's codes to three registered
 * callbacks or open TeamInfoActivity. The list, the footer status and the edit mode are shared
 * state, and each method that changes them calls a notify method so bound rows are drawn again.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.TeamInfoActivity;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.OnClickListenerWrapper;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;
import com.solrovik.ballstarproject.viewhodle.NewsRCBMHodler;
import com.solrovik.ballstarproject.viewhodle.NewsSqrdHodler;
import com.solrovik.ballstarproject.viewhodle.NewsYZHodler;
import com.solrovik.ballstarproject.viewhodle.NewsYqTYJJHodler;
import com.solrovik.ballstarproject.viewhodle.NewsYqrdHodler;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter position except the last maps straight onto the same index in slist, and the last
 * position is the footer. Click handlers call the registered callbacks without null checks, so
 * OnItemClick, OnTXItemClick and setOnItemClickListener must be called before the user can tap a
 * row.
 */
public class TeamStsteMNewAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer uses view type 0, so onCreateViewHolder also builds a footer holder for any entry
     * whose news type id is 0.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 0;
    /**
     * Starts at -1, which hides the footer's load layout and image. changeMoreStatus stores
     * LOADING_MORE or NO_LOAD_MORE here, and the footer bind maps each value to its visibility and
     * text.
     */
    private int mLoadMoreStatus = -1;
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;
    /**
     * Receives button and row actions as (action, code, id string, DuiXiangDM string). The shown
     * calls pass action 1 for the ty/bm buttons and row taps, and action 2 for the jj/bmbcy
     * buttons. Set through OnItemClick.
     */
    public PostedCallback selectTeamInTe;
    /**
     * Receives a YongHuDM or a Yzr_yh_id, always with an empty string as second argument. Set
     * through OnTXItemClick.
     */
    public SelectTeamInTe txselectTeamInTe;
    /**
     * Backing list indexed by adapter position. notifyAdapter(..., false) swaps in the caller's
     * list object. The other add and remove methods change the current list in place, so whoever
     * holds that same list sees the changes.
     */
    public List<SystemNewsEntity> slist;
    Context context;
    /**
     * Only the value 1 enables the image tap, avatar tap and checkbox state for NewsYqrdHodler
     * rows. The row tap in that layout is wired whatever this value is.
     */
    public int typeid;
    /**
     * Row-tap callback used in edit mode by every item layout, and in check mode by the sqrd and
     * invitation layouts as well. Set through setOnItemClickListener.
     */
    private StsteMNewAdpater.OnItemClickListener mOnItemClickListener;

    private static final int MYLIVE_MODE_CHECK = 0;
    /**
     * Holds MYLIVE_MODE_CHECK (0) by default. Any other value passed to setEditMode shows the
     * per-row checkboxes and sends row taps to mOnItemClickListener.
     */
    int mEditMode = MYLIVE_MODE_CHECK;

    /**
     * Keeps the given references as they are. A null list is allowed only until getMyLiveList or
     * notifyAdapter replaces it, because getItemCount calls size on it.
     */
    public TeamStsteMNewAdpater(Context context, List<SystemNewsEntity> slist, int typeid) {
        this.context = context;
        this.slist = slist;
        this.typeid = typeid;
    }

    /**
     * Registers the callback for accept, reject and row actions.
     */
    public void OnItemClick(PostedCallback selectTeamInTe) {
        this.selectTeamInTe = selectTeamInTe;
    }

    /**
     * Registers the callback for avatar and person-image taps.
     */
    public void OnTXItemClick(SelectTeamInTe txselectTeamInTe) {
        this.txselectTeamInTe = txselectTeamInTe;
    }

    /**
     * 根据是否加载更多而判断刷新列表还是追加列表
     *
     * @param datas   数据源
     * @param isShift 是否加载更多
     */
    public void notifyAdapter(List<SystemNewsEntity> datas, boolean isShift) {
        // Without shift, the adapter adopts datas itself, so later appends go into the caller's
        // list object.
        if (!isShift) {
            slist = datas;
        } else {
            // Appending needs a non-null slist, which is either the constructor's list or one
            // created by getMyLiveList.
            slist.addAll(datas);
        }
        // A full refresh rebinds every row and the footer, so each row's click handlers capture
        // their new positions.
        notifyDataSetChanged();
    }

    /**
     * Never returns null: a missing list is replaced by an empty one and kept, so later appends
     * through this reference reach the adapter.
     */
    public List<SystemNewsEntity> getMyLiveList() {
        if (slist == null) {
            slist = new ArrayList<>();
        }
        return slist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The news type id picks the holder. Types 1 and 7 share one layout but use different
        // holder classes. For example, a type id of 5 gives a NewsYqrdHodler and a type id of 9
        // gives a NewsRCBMHodler.
        if (viewType == 1) {//约战通知
            // Message rows are inflated with no parent, so the inflater does not apply the root
            // element's layout_ attributes to them.
            View view = LayoutInflater.from(context).inflate(R.layout.news_yqrd_tj_item, null);
            return new NewsYZHodler(view);
        } else if (viewType == 2 ||
                viewType == 3 || viewType == 4 ||
                viewType == 5 || viewType == 8 ||
                viewType == 10 || viewType == 11 ||
                viewType == 12 || viewType == 13 ||
                viewType == 15) {
            View view = LayoutInflater.from(context).inflate(R.layout.news_yqrd_item, null);
            return new NewsYqrdHodler(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.news_sqrd_item, null);
            return new NewsSqrdHodler(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.news_yqrd_tj_item, null);
            return new NewsYqTYJJHodler(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(context).inflate(R.layout.news_rcbm_item, null);
            return new NewsRCBMHodler(view);
        } else if (viewType == TYPE_FOOTER) {
            // Passing parent with attachToRoot false keeps the footer's layout_ attributes, while
            // RecyclerView attaches the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        // Any other type id, for example 14 or 16, gets null instead of a holder.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footViewHolder = (FooterViewHolder) viewHolder;
            // The switch has no default branch, so a status other than -1, 1 or 2 leaves the
            // footer views as the last bind set them.
            switch (mLoadMoreStatus) {
                case LOADING_MORE:
                    footViewHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footViewHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footViewHolder.wgd_image.setVisibility(View.GONE);
                    footViewHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case NO_LOAD_MORE:
                    footViewHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footViewHolder.mPbLoad.setVisibility(View.GONE);
                    footViewHolder.wgd_image.setVisibility(View.VISIBLE);
                    footViewHolder.mTvLoadText.setText("没有更多了");
                    break;
                // The initial status hides the layout and image but does not touch the progress
                // bar's visibility.
                case -1:
                    footViewHolder.mLoadLayout.setVisibility(View.GONE);
                    footViewHolder.wgd_image.setVisibility(View.GONE);
                    footViewHolder.mTvLoadText.setText("加载完成");
                    break;
            }
        } else if (viewHolder instanceof NewsYqrdHodler) {
            final NewsYqrdHodler holder = (NewsYqrdHodler) viewHolder;
            // The avatar falls back to the placeholder from isteam_person when the path is null,
            // the literal text "null" or blank after trimming.
            if (slist.get(position).getYwxg_image() != null) {
                if (slist.get(position).getYwxg_image().equals("null") ||
                        slist.get(position).getYwxg_image().trim().equals("")) {
                    isteam_person(holder.xtxxImage, slist.get(position).getStart_gnbh());

                } else {
                    // Any other path is appended to the fixed host prefix and loaded as a circular
                    // image. For example, "/img/a.png" becomes the prefix followed by
                    // "/img/a.png".
                    GlideImgUtils.loadCircleImage(context, "http://www.sportsclub.example" + slist.get(position).getYwxg_image(), holder.xtxxImage);
                }
            } else {
                isteam_person(holder.xtxxImage, slist.get(position).getStart_gnbh());
            }
            holder.xtxxName.setText(slist.get(position).getYwxg_name());
            holder.xtxxDate.setText(slist.get(position).getYwxg_date());
            // Tapping the date text alternates between expanded and collapsed. The first tap
            // removes the ellipsis and allows several lines, and the second tap restores
            // single-line text with an ellipsis at the end.
            holder.xtxxDate.setOnClickListener(new OnClickListenerWrapper() {
                // Each bind creates a new listener, so the toggle state belongs to that bind and
                // starts as true (collapsed).
                Boolean flag = true;

                @Override
                protected void onSingleClick(View v) {
                    // Only logs the view's current height. It has no effect on the toggle.
                    Log.i("tv.getLineCount()", holder.xtxxDate.getHeight() + "");

                    if (flag) {
                        flag = false;
                        holder.xtxxDate.setEllipsize(null);
                        holder.xtxxDate.setSingleLine(flag);
                    } else {
                        flag = true;
                        holder.xtxxDate.setEllipsize(TextUtils.TruncateAt.END);
                        holder.xtxxDate.setSingleLine(flag);
                    }
                }
            });
            holder.xtxxTime.setText(slist.get(position).getYwxg_time());
            // Every row tap handler below is still set when typeid is not 1. Only the image,
            // avatar and checkbox handling depends on it.
            if (typeid == 1) {
                if (!slist.get(position).getStart_gnbh().equals("bm") && !slist.get(position).getStart_gnbh().equals("/gn=xx&lb=wdgz&slb=gzqd")
                        && !slist.get(position).getStart_gnbh().equals("/gn=xx&lb=wdgz&slb=gzgr") && !slist.get(position).getStart_gnbh().equals("/gn=xx&lb=jgtz&slb=yz")
                        && !slist.get(position).getStart_gnbh().equals("/gn=xx&lb=jgtz&slb=yqrd") && !slist.get(position).getStart_gnbh().equals("/gn=xx&lb=jgtz&slb=sqrd")) {
                    slist.get(position).getStart_gnbh().equals("/gn=xx&lb=qdtz");
                }
                // Codes in the first group open the team page, and codes in the second group go to
                // txselectTeamInTe. Any other code does nothing. This layout's first group also
                // contains the yz, jsqd and qdqbrz codes.
                holder.xtxxImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The code is read at tap time from the position captured when this row
                        // was bound.
                        final String strGnbh = slist.get(position).getStart_gnbh();
                        if (strGnbh.equals("/gn=xx&lb=qdrc") || strGnbh.equals("/gn=xx&lb=yzjl") ||
                                strGnbh.equals("/gn=xx&lb=yqrd") || strGnbh.equals("/gn=xx&lb=qdtz") ||
                                strGnbh.equals("/gn=xx&lb=jgtz&slb=sqrd") ||
                                strGnbh.equals("/gn=xx&lb=jgtz&slb=ycqd") || strGnbh.equals("/gn=xx&lb=jgtz&slb=tcqd") ||
                                strGnbh.equals("/gn=xx&lb=jgtz&slb=yz") || strGnbh.equals("/gn=xx&lb=jgtz&slb=jsqd") ||
                                strGnbh.equals("/gn=xx&lb=jgtz&slb=qdqbrz")) {
                            // A YongHuDM of 0 or less shows the toast "球队已解散" instead of opening
                            // TeamInfoActivity with "teamdm".
                            if (slist.get(position).getYongHuDM() > 0) {
                                Intent intent = new Intent(context, TeamInfoActivity.class);
                                intent.putExtra("teamdm", slist.get(position).getYongHuDM());
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "球队已解散", Toast.LENGTH_SHORT).show();
                            }

                        } else if (strGnbh.equals("/gn=xx&lb=wdgz&slb=gzgr") || strGnbh.equals("/gn=xx&lb=wdgz&slb=gzqd") || strGnbh.equals("/gn=xx&lb=sqrd")
                                || strGnbh.equals("/gn=xx&lb=jgtz&slb=yqrd")) {
                            // Person-related codes pass the entry's YongHuDM to txselectTeamInTe.
                            txselectTeamInTe.OnItemClick(slist.get(position).getYongHuDM(), "");
                        }
                    }
                });
                // The avatar tap passes Yzr_yh_id, not YongHuDM, so it targets a different id
                // field from the image tap.
                holder.yhtx_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txselectTeamInTe.OnItemClick(slist.get(position).getYzr_yh_id(), "");
                    }
                });
                // Reads the entry for the checkbox through the holder's adapter position rather
                // than the captured position.
                SystemNewsEntity systemNewsEntity = slist.get(holder.getAdapterPosition());
                // In check mode the checkbox is hidden. In edit mode it shows addrole_select or
                // ic_uncheck depending on isSelect.
                if (mEditMode == MYLIVE_MODE_CHECK) {
                    holder.mCheckBox.setVisibility(View.GONE);
                } else {
                    holder.mCheckBox.setVisibility(View.VISIBLE);
                    if (systemNewsEntity.isSelect()) {
                        holder.mCheckBox.setImageResource(R.mipmap.addrole_select);
                    } else {
                        holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
                    }
                }
            }
            // Wired for every NewsYqrdHodler row, whether typeid is 1 or not.
            holder.sysnews_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In check mode a tap fires only for the jgtz yz code with a positive
                    // DuiXiangDM. For example, YongHuDM 12 and DuiXiangDM 40 give (1, "tyhjjrc",
                    // "12", "40"). Every other row in check mode does nothing.
                    if (mEditMode == MYLIVE_MODE_CHECK) {
                        Log.i("--------M", slist.get(position).getDuiXiangDM() + "--" + slist.get(position).getStart_gnbh() + "--");
                        if (slist.get(position).getDuiXiangDM() > 0 && slist.get(position).getStart_gnbh().equals("/gn=xx&lb=jgtz&slb=yz")) {
                            selectTeamInTe.OnItemClickListener(1, "tyhjjrc", slist.get(position).getYongHuDM() + "", slist.get(position).getDuiXiangDM() + "");

                        }
                    } else {
                        // In edit mode the row position and the whole list go to the row-tap
                        // callback.
                        mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), slist);
                    }

                }
            });
        } else if (viewHolder instanceof NewsSqrdHodler) {
            // Holder for type id 6. It shows a handled or pending state with accept and reject
            // buttons.
            final NewsSqrdHodler holder = (NewsSqrdHodler) viewHolder;
            if (slist.get(position).getYwxg_image() != null) {
                if (slist.get(position).getYwxg_image().equals("null") ||
                        slist.get(position).getYwxg_image().trim().equals("")) {
                    isteam_person(holder.xtxxImage, slist.get(position).getStart_gnbh());
                } else {
                    GlideImgUtils.loadCircleImage(context, "http://www.sportsclub.example" + slist.get(position).getYwxg_image(), holder.xtxxImage);
                }
            } else {
                isteam_person(holder.xtxxImage, slist.get(position).getStart_gnbh());
            }
            // Status views change only for the "/gn=xx&lb=sqrd" code, so rows with other codes
            // keep whatever visibility the layout or a previous bind left.
            if (slist.get(position).getStart_gnbh().equals("/gn=xx&lb=sqrd")) {
                // When isShiFouCL is true, the buttons are hidden and one label shows "已同意" if
                // isShiFouTY is true or "已拒绝" otherwise. When isShiFouCL is false, both buttons
                // show and the label is hidden.
                if (slist.get(position).isShiFouCL()) {
                    if (slist.get(position).isShiFouTY()) {
                        holder.system_yty_linear.setVisibility(View.VISIBLE);
                        holder.system_yty_text.setText("已同意");
                        holder.system_ty_linear.setVisibility(View.GONE);
                        holder.system_jj_linear.setVisibility(View.GONE);
                    } else {
                        holder.system_yty_text.setText("已拒绝");
                        holder.system_yty_linear.setVisibility(View.VISIBLE);
                        holder.system_ty_linear.setVisibility(View.GONE);
                        holder.system_jj_linear.setVisibility(View.GONE);
                    }
                } else {
                    holder.system_yty_linear.setVisibility(View.GONE);
                    holder.system_ty_linear.setVisibility(View.VISIBLE);
                    holder.system_jj_linear.setVisibility(View.VISIBLE);
                }
            }
            // The accept button sends action 1 with the entry's code and its DuiXiangDM.
            holder.system_ty_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTeamInTe.OnItemClickListener(1, slist.get(position).getStart_gnbh(), "", slist.get(position).getDuiXiangDM() + "");
                }
            });
            // The reject button sends action 2 in the same form. For example, DuiXiangDM 7 gives
            // (2, "/gn=xx&lb=sqrd", "", "7").
            holder.system_jj_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTeamInTe.OnItemClickListener(2, slist.get(position).getStart_gnbh(), "", slist.get(position).getDuiXiangDM() + "");
                }
            });
            holder.xtxxName.setText(slist.get(position).getYwxg_name());
            holder.xtxxDate.setText(slist.get(position).getYwxg_date());
            holder.xtxxTime.setText(slist.get(position).getYwxg_time());
            holder.xtxxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strGnbh = slist.get(position).getStart_gnbh();
                    // This group has qdqbrz but not yz or jsqd, and unlike the NewsYqrdHodler rows
                    // it opens the team page without checking YongHuDM.
                    if (strGnbh.equals("/gn=xx&lb=qdrc") || strGnbh.equals("/gn=xx&lb=yzjl") ||
                            strGnbh.equals("/gn=xx&lb=yqrd") || strGnbh.equals("/gn=xx&lb=qdtz") ||
                            strGnbh.equals("/gn=xx&lb=jgtz&slb=sqrd") ||
                            strGnbh.equals("/gn=xx&lb=jgtz&slb=ycqd") || strGnbh.equals("/gn=xx&lb=jgtz&slb=tcqd") ||
                            strGnbh.equals("/gn=xx&lb=jgtz&slb=qdqbrz")) {
                        Intent intent = new Intent(context, TeamInfoActivity.class);
                        intent.putExtra("teamdm", slist.get(position).getYongHuDM());
                        context.startActivity(intent);

                    } else if (strGnbh.equals("/gn=xx&lb=wdgz&slb=gzgr") || strGnbh.equals("/gn=xx&lb=wdgz&slb=gzqd") || strGnbh.equals("/gn=xx&lb=sqrd")
                            || strGnbh.equals("/gn=xx&lb=jgtz&slb=yqrd")) {
                        txselectTeamInTe.OnItemClick(slist.get(position).getYongHuDM(), "");
                    }
                }
            });
            // Unlike NewsYqrdHodler rows, the checkbox state here does not depend on typeid.
            SystemNewsEntity systemNewsEntity = slist.get(holder.getAdapterPosition());
            if (mEditMode == MYLIVE_MODE_CHECK) {
                holder.mCheckBox.setVisibility(View.GONE);
            } else {
                holder.mCheckBox.setVisibility(View.VISIBLE);
                if (systemNewsEntity.isSelect()) {
                    holder.mCheckBox.setImageResource(R.mipmap.addrole_select);
                } else {
                    holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }
            // This layout hands every row tap to mOnItemClickListener, in check mode as well as
            // edit mode.
            holder.sysnews_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), slist);
                }
            });
            // Works the same way as the date toggle in the first layout, with a new flag on each
            // bind.
            holder.xtxxDate.setOnClickListener(new OnClickListenerWrapper() {
                Boolean flag = true;

                @Override
                protected void onSingleClick(View v) {
                    Log.i("tv.getLineCount()", holder.xtxxDate.getHeight() + "");
                    if (flag) {
                        flag = false;
                        holder.xtxxDate.setEllipsize(null);
                        holder.xtxxDate.setSingleLine(flag);
                    } else {
                        flag = true;
                        holder.xtxxDate.setEllipsize(TextUtils.TruncateAt.END);
                        holder.xtxxDate.setSingleLine(flag);
                    }
                }
            });
        } else if (viewHolder instanceof NewsYqTYJJHodler) {
            // Holder for type id 7. It shares its layout with type 1 and adds an inviter area.
            final NewsYqTYJJHodler holder = (NewsYqTYJJHodler) viewHolder;
            if (slist.get(position).getYwxg_image() != null) {
                if (slist.get(position).getYwxg_image().equals("null") ||
                        slist.get(position).getYwxg_image().trim().equals("")) {
                    isteam_person(holder.xtxxImage, slist.get(position).getStart_gnbh());
                } else {
                    GlideImgUtils.loadCircleImage(context, "http://www.sportsclub.example" + slist.get(position).getYwxg_image(), holder.xtxxImage);
                }
            } else {
                isteam_person(holder.xtxxImage, slist.get(position).getStart_gnbh());
            }
            holder.xtxxName.setText(slist.get(position).getYwxg_name());
            holder.xtxxDate.setText(slist.get(position).getYwxg_date());
            holder.xtxxTime.setText(slist.get(position).getYwxg_time());
            // The inviter area, its "邀请人:" label and the status views change only for the
            // "/gn=xx&lb=yqrd" code.
            if (slist.get(position).getStart_gnbh().equals("/gn=xx&lb=yqrd")) {
                holder.yzrxs_linear.setVisibility(View.VISIBLE);
                holder.yzr_text.setText("邀请人:");
                // A null Yzr_tx leaves both the inviter avatar and the inviter name as they were.
                // An empty Yzr_tx shows the qxll placeholder.
                if (slist.get(position).getYzr_tx() != null) {
                    if (!slist.get(position).getYzr_tx().equals("")) {
                        Log.i("-----------ss", "http://www.sportsclub.example" + slist.get(position).getYzr_tx());
                        GlideImgUtils.loadCircleImage(context, "http://www.sportsclub.example" + slist.get(position).getYzr_tx(), holder.yhtx_image);
                    } else {
                        holder.yhtx_image.setImageResource(R.mipmap.qxll);
                    }
                    holder.yhtx_name.setText(slist.get(position).getYzr_name());
                }
                // Status and buttons are shown only for a positive DuiXiangDM, following the same
                // isShiFouCL and isShiFouTY rules as the sqrd layout.
                if (slist.get(position).getDuiXiangDM() > 0) {
                    if (slist.get(position).isShiFouCL()) {
                        if (slist.get(position).isShiFouTY()) {
                            holder.system_yty_linear.setVisibility(View.VISIBLE);
                            holder.system_yty_text.setText("已同意");
                            holder.system_ty_linear.setVisibility(View.GONE);
                            holder.system_jj_linear.setVisibility(View.GONE);
                        } else {
                            holder.system_yty_text.setText("已拒绝");
                            holder.system_yty_linear.setVisibility(View.VISIBLE);
                            holder.system_ty_linear.setVisibility(View.GONE);
                            holder.system_jj_linear.setVisibility(View.GONE);
                        }
                    } else {
                        holder.system_yty_linear.setVisibility(View.GONE);
                        holder.system_ty_linear.setVisibility(View.VISIBLE);
                        holder.system_jj_linear.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no positive DuiXiangDM both buttons are hidden, and the status label
                    // keeps its earlier visibility.
                    holder.system_jj_linear.setVisibility(View.GONE);
                    holder.system_ty_linear.setVisibility(View.GONE);

                }
            }
            holder.system_ty_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTeamInTe.OnItemClickListener(1, slist.get(position).getStart_gnbh(), "", slist.get(position).getDuiXiangDM() + "");
                }
            });
            holder.system_jj_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTeamInTe.OnItemClickListener(2, slist.get(position).getStart_gnbh(), "", slist.get(position).getDuiXiangDM() + "");
                }
            });
            holder.xtxxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strGnbh = slist.get(position).getStart_gnbh();
                    // The team-page group here has neither qdqbrz, yz nor jsqd. Entries with those
                    // codes and this layout do nothing on an image tap.
                    if (strGnbh.equals("/gn=xx&lb=qdrc") || strGnbh.equals("/gn=xx&lb=yzjl") ||
                            strGnbh.equals("/gn=xx&lb=yqrd") || strGnbh.equals("/gn=xx&lb=qdtz") ||
                            strGnbh.equals("/gn=xx&lb=jgtz&slb=sqrd") ||
                            strGnbh.equals("/gn=xx&lb=jgtz&slb=ycqd") || strGnbh.equals("/gn=xx&lb=jgtz&slb=tcqd")) {
                        Intent intent = new Intent(context, TeamInfoActivity.class);
                        intent.putExtra("teamdm", slist.get(position).getYongHuDM());
                        context.startActivity(intent);

                    } else if (strGnbh.equals("/gn=xx&lb=wdgz&slb=gzgr") || strGnbh.equals("/gn=xx&lb=wdgz&slb=gzqd") || strGnbh.equals("/gn=xx&lb=sqrd")
                            || strGnbh.equals("/gn=xx&lb=jgtz&slb=yqrd")) {
                        txselectTeamInTe.OnItemClick(slist.get(position).getYongHuDM(), "");
                    }
                }
            });
            // Sends the inviter's Yzr_yh_id, as in the first layout.
            holder.yhtx_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txselectTeamInTe.OnItemClick(slist.get(position).getYzr_yh_id(), "");
                }
            });
            SystemNewsEntity systemNewsEntity = slist.get(holder.getAdapterPosition());
            if (mEditMode == MYLIVE_MODE_CHECK) {
                holder.mCheckBox.setVisibility(View.GONE);
            } else {
                holder.mCheckBox.setVisibility(View.VISIBLE);
                if (systemNewsEntity.isSelect()) {
                    holder.mCheckBox.setImageResource(R.mipmap.addrole_select);
                } else {
                    holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }
            // Like the sqrd layout, every row tap goes to mOnItemClickListener whatever the mode.
            holder.sysnews_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), slist);
                }
            });
            holder.xtxxDate.setOnClickListener(new OnClickListenerWrapper() {
                Boolean flag = true;

                @Override
                protected void onSingleClick(View v) {
                    Log.i("tv.getLineCount()", holder.xtxxDate.getHeight() + "");
                    if (flag) {
                        flag = false;
                        holder.xtxxDate.setEllipsize(null);
                        holder.xtxxDate.setSingleLine(flag);
                    } else {
                        flag = true;

                        holder.xtxxDate.setEllipsize(TextUtils.TruncateAt.END);
                        holder.xtxxDate.setSingleLine(flag);
                    }
                }
            });
        } else if (viewHolder instanceof NewsYZHodler) {
            // Holder for type id 1, the match-notice layout.
            final NewsYZHodler holder = (NewsYZHodler) viewHolder;
            if (slist.get(position).getYwxg_image() != null) {
                if (slist.get(position).getYwxg_image().equals("null") ||
                        slist.get(position).getYwxg_image().trim().equals("")) {
                    isteam_person(holder.xtxxImage, slist.get(position).getStart_gnbh());
                } else {
                    GlideImgUtils.loadCircleImage(context, "http://www.sportsclub.example" + slist.get(position).getYwxg_image(), holder.xtxxImage);
                }
            } else {
                isteam_person(holder.xtxxImage, slist.get(position).getStart_gnbh());
            }
            holder.xtxxName.setText(slist.get(position).getYwxg_name());
            holder.xtxxDate.setText(slist.get(position).getYwxg_date());
            holder.xtxxTime.setText(slist.get(position).getYwxg_time());
            // The inviter area and the status views change only for the "/gn=xx&lb=yzjl" code.
            // Unlike the invitation layout, no label text is set here and the status does not
            // depend on DuiXiangDM.
            if (slist.get(position).getStart_gnbh().equals("/gn=xx&lb=yzjl")) {
                holder.yzrxs_linear.setVisibility(View.VISIBLE);
                if (slist.get(position).getYzr_tx() != null) {
                    if (!slist.get(position).getYzr_tx().equals("")) {
                        Log.i("-----------ss", "http://www.sportsclub.example" + slist.get(position).getYzr_tx());
                        GlideImgUtils.loadCircleImage(context, "http://www.sportsclub.example" + slist.get(position).getYzr_tx(), holder.yhtx_image);
                    } else {
                        holder.yhtx_image.setImageResource(R.mipmap.qxll);
                    }
                    holder.yhtx_name.setText(slist.get(position).getYzr_name());
                }
                if (slist.get(position).isShiFouCL()) {
                    if (slist.get(position).isShiFouTY()) {
                        holder.system_yty_text.setText("已同意");
                        holder.system_yty_linear.setVisibility(View.VISIBLE);
                        holder.system_ty_linear.setVisibility(View.GONE);
                        holder.system_jj_linear.setVisibility(View.GONE);
                    } else {
                        holder.system_yty_text.setText("已拒绝");
                        holder.system_yty_linear.setVisibility(View.VISIBLE);
                        holder.system_ty_linear.setVisibility(View.GONE);
                        holder.system_jj_linear.setVisibility(View.GONE);
                    }
                } else {
                    holder.system_yty_linear.setVisibility(View.GONE);
                    holder.system_ty_linear.setVisibility(View.VISIBLE);
                    holder.system_jj_linear.setVisibility(View.VISIBLE);
                }
            }
            // Accept and reject send actions 1 and 2 with the code and DuiXiangDM, as in the other
            // layouts.
            holder.system_ty_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTeamInTe.OnItemClickListener(1, slist.get(position).getStart_gnbh(), "", slist.get(position).getDuiXiangDM() + "");
                }
            });
            holder.system_jj_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTeamInTe.OnItemClickListener(2, slist.get(position).getStart_gnbh(), "", slist.get(position).getDuiXiangDM() + "");
                }
            });
            // Uses the same team and person code groups as the invitation layout.
            holder.xtxxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strGnbh = slist.get(position).getStart_gnbh();
                    if (strGnbh.equals("/gn=xx&lb=qdrc") || strGnbh.equals("/gn=xx&lb=yzjl") ||
                            strGnbh.equals("/gn=xx&lb=yqrd") || strGnbh.equals("/gn=xx&lb=qdtz") ||
                            strGnbh.equals("/gn=xx&lb=jgtz&slb=sqrd") ||
                            strGnbh.equals("/gn=xx&lb=jgtz&slb=ycqd") || strGnbh.equals("/gn=xx&lb=jgtz&slb=tcqd")) {
                        Intent intent = new Intent(context, TeamInfoActivity.class);
                        intent.putExtra("teamdm", slist.get(position).getYongHuDM());
                        context.startActivity(intent);

                    } else if (strGnbh.equals("/gn=xx&lb=wdgz&slb=gzgr") || strGnbh.equals("/gn=xx&lb=wdgz&slb=gzqd") || strGnbh.equals("/gn=xx&lb=sqrd")
                            || strGnbh.equals("/gn=xx&lb=jgtz&slb=yqrd")) {
                        txselectTeamInTe.OnItemClick(slist.get(position).getYongHuDM(), "");
                    }
                }
            });
            holder.yhtx_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txselectTeamInTe.OnItemClick(slist.get(position).getYzr_yh_id(), "");
                }
            });
            SystemNewsEntity systemNewsEntity = slist.get(holder.getAdapterPosition());
            if (mEditMode == MYLIVE_MODE_CHECK) {
                holder.mCheckBox.setVisibility(View.GONE);
            } else {
                holder.mCheckBox.setVisibility(View.VISIBLE);
                if (systemNewsEntity.isSelect()) {
                    holder.mCheckBox.setImageResource(R.mipmap.addrole_select);
                } else {
                    holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }
            holder.sysnews_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In edit mode this row click goes to mOnItemClickListener. In check mode a
                    // non-empty Yzr_id is sent with the "yzjr" key. A null Yzr_id falls back to
                    // "fbrc" when the start code is "/gn=xx&lb=qdrc" and DuiXiangDM is positive.
                    // An empty Yzr_id sends nothing.
                    if (mEditMode != MYLIVE_MODE_CHECK) {
                        mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), slist);
                    } else {
                        if (slist.get(position).getYzr_id() != null) {
                            if (!slist.get(position).getYzr_id().equals("")) {
                                selectTeamInTe.OnItemClickListener(1, "yzjr", "", slist.get(position).getYzr_id() + "");

                            }
                        } else {
                            if (slist.get(position).getDuiXiangDM() > 0 && slist.get(position).getStart_gnbh().equals("/gn=xx&lb=qdrc")) {
                                selectTeamInTe.OnItemClickListener(1, "fbrc", "", slist.get(position).getDuiXiangDM() + "");

                            }
                        }

                    }

                }
            });
            // Works the same way as the date toggle in the other layouts.
            holder.xtxxDate.setOnClickListener(new OnClickListenerWrapper() {
                Boolean flag = true;

                @Override
                protected void onSingleClick(View v) {
                    Log.i("tv.getLineCount()", holder.xtxxDate.getHeight() + "");

                    if (flag) {
                        flag = false;
                        holder.xtxxDate.setEllipsize(null);
                        holder.xtxxDate.setSingleLine(flag);
                    } else {
                        flag = true;

                        holder.xtxxDate.setEllipsize(TextUtils.TruncateAt.END);
                        holder.xtxxDate.setSingleLine(flag);
                    }
                }
            });
        } else if (viewHolder instanceof NewsRCBMHodler) {
            // Holder for type id 9, with sign-up and decline buttons in place of accept and
            // reject.
            final NewsRCBMHodler holder = (NewsRCBMHodler) viewHolder;
            if (slist.get(position).getYwxg_image() != null) {
                if (slist.get(position).getYwxg_image().equals("null") ||
                        slist.get(position).getYwxg_image().trim().equals("")) {
                    isteam_person(holder.xtxxImage, slist.get(position).getStart_gnbh());
                } else {
                    GlideImgUtils.loadCircleImage(context, "http://www.sportsclub.example" + slist.get(position).getYwxg_image(), holder.xtxxImage);
                }
            } else {
                isteam_person(holder.xtxxImage, slist.get(position).getStart_gnbh());
            }
            holder.xtxxName.setText(slist.get(position).getYwxg_name());
            holder.xtxxDate.setText(slist.get(position).getYwxg_date());
            holder.xtxxTime.setText(slist.get(position).getYwxg_time());
            // Only the "/gn=xx&lb=qdrc" code sets the status. A handled entry shows "已报名" when
            // isShiFouTY is true and "不参加" when it is false. An unhandled entry shows both
            // buttons.
            if (slist.get(position).getStart_gnbh().equals("/gn=xx&lb=qdrc")) {
                // Logs the two flags that the status choice below depends on.
                Log.i("------slit", slist.get(position).isShiFouTY() + "--" + slist.get(position).isShiFouCL());
                if (slist.get(position).isShiFouCL()) {
                    if (slist.get(position).isShiFouTY()) {
                        holder.system_yty_linear.setVisibility(View.VISIBLE);
                        holder.system_yty_text.setText("已报名");
                        holder.system_bm_linear.setVisibility(View.GONE);
                        holder.system_bmbcy_linear.setVisibility(View.GONE);
                    } else {
                        holder.system_yty_linear.setVisibility(View.VISIBLE);
                        holder.system_yty_text.setText("不参加");
                        holder.system_bm_linear.setVisibility(View.GONE);
                        holder.system_bmbcy_linear.setVisibility(View.GONE);
                    }

                } else {
                    holder.system_yty_linear.setVisibility(View.GONE);
                    holder.system_bm_linear.setVisibility(View.VISIBLE);
                    holder.system_bmbcy_linear.setVisibility(View.VISIBLE);
                }
            }
            // The sign-up button sends action 1 with the code and DuiXiangDM.
            holder.system_bm_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTeamInTe.OnItemClickListener(1, slist.get(position).getStart_gnbh(), "", slist.get(position).getDuiXiangDM() + "");
                }
            });
            // The decline button sends action 2 in the same form.
            holder.system_bmbcy_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTeamInTe.OnItemClickListener(2, slist.get(position).getStart_gnbh(), "", slist.get(position).getDuiXiangDM() + "");
                }
            });
            holder.xtxxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strGnbh = slist.get(position).getStart_gnbh();
                    if (strGnbh.equals("/gn=xx&lb=qdrc") || strGnbh.equals("/gn=xx&lb=yzjl") ||
                            strGnbh.equals("/gn=xx&lb=yqrd") || strGnbh.equals("/gn=xx&lb=qdtz") ||
                            strGnbh.equals("/gn=xx&lb=jgtz&slb=sqrd") ||
                            strGnbh.equals("/gn=xx&lb=jgtz&slb=ycqd") || strGnbh.equals("/gn=xx&lb=jgtz&slb=tcqd")) {
                        Intent intent = new Intent(context, TeamInfoActivity.class);
                        intent.putExtra("teamdm", slist.get(position).getYongHuDM());
                        context.startActivity(intent);

                    } else if (strGnbh.equals("/gn=xx&lb=wdgz&slb=gzgr") || strGnbh.equals("/gn=xx&lb=wdgz&slb=gzqd") || strGnbh.equals("/gn=xx&lb=sqrd")
                            || strGnbh.equals("/gn=xx&lb=jgtz&slb=yqrd")) {
                        txselectTeamInTe.OnItemClick(slist.get(position).getYongHuDM(), "");
                    }
                }
            });
            holder.yhtx_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txselectTeamInTe.OnItemClick(slist.get(position).getYzr_yh_id(), "");
                }
            });

            SystemNewsEntity systemNewsEntity = slist.get(holder.getAdapterPosition());
            if (mEditMode == MYLIVE_MODE_CHECK) {
                holder.mCheckBox.setVisibility(View.GONE);
            } else {
                holder.mCheckBox.setVisibility(View.VISIBLE);
                if (systemNewsEntity.isSelect()) {
                    holder.mCheckBox.setImageResource(R.mipmap.addrole_select);
                } else {
                    holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
                }
            }
            holder.sysnews_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here check mode runs the Yzr_id and "fbrc" callbacks, and edit mode goes to
                    // mOnItemClickListener, as in the match-notice layout.
                    if (mEditMode == MYLIVE_MODE_CHECK) {
                        if (slist.get(position).getYzr_id() != null) {
                            if (!slist.get(position).getYzr_id().equals("")) {
                                selectTeamInTe.OnItemClickListener(1, "yzjr", "", slist.get(position).getYzr_id() + "");

                            }
                        } else {
                            if (slist.get(position).getDuiXiangDM() > 0 && slist.get(position).getStart_gnbh().equals("/gn=xx&lb=qdrc")) {
                                // Unlike the match-notice layout, the "fbrc" call here also passes
                                // YongHuDM. For example, YongHuDM 3 and DuiXiangDM 9 give (1,
                                // "fbrc", "3", "9").
                                selectTeamInTe.OnItemClickListener(1, "fbrc", slist.get(position).getYongHuDM() + "", slist.get(position).getDuiXiangDM() + "");

                            }
                        }

                    } else {
                        mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), slist);
                    }

                }
            });
            // Works the same way as the date toggle in the other layouts.
            holder.xtxxDate.setOnClickListener(new OnClickListenerWrapper() {
                Boolean flag = true;

                @Override
                protected void onSingleClick(View v) {
                    Log.i("tv.getLineCount()", holder.xtxxDate.getHeight() + "");
                    if (flag) {
                        flag = false;
                        holder.xtxxDate.setEllipsize(null);
                        holder.xtxxDate.setSingleLine(flag);
                    } else {
                        flag = true;

                        holder.xtxxDate.setEllipsize(TextUtils.TruncateAt.END);
                        holder.xtxxDate.setSingleLine(flag);
                    }
                }
            });
        }
    }

    /**
     * Start codes that belong to teams get the team placeholder, and every other code, including
     * unknown ones, gets the person placeholder. strGnbh must not be null, because equals is
     * called on it.
     */
    public void isteam_person(ZQImageViewRoundOval imageView, String strGnbh) {
        // For example, "/gn=xx&lb=sqrd" and "/gn=xx&lb=wdgz&slb=gzgr" are not in this list, so
        // they get the qxll person placeholder.
        if (strGnbh.equals("/gn=xx&lb=yqrd") || strGnbh.equals("/gn=xx&lb=wdgz&slb=gzqd") ||
                strGnbh.equals("/gn=xx&lb=qdtz") || strGnbh.equals("/gn=xx&lb=qdrc") ||
                strGnbh.equals("/gn=xx&lb=jgtz&slb=yz") || strGnbh.equals("/gn=xx&lb=jgtz&slb=sqrd") ||
                strGnbh.equals("/gn=xx&lb=jgtz&slb=qdqbrz") || strGnbh.equals("/gn=xx&lb=jgtz&slb=jsqd") ||
                strGnbh.equals("/gn=xx&lb=jgtz&slb=ycqd") || strGnbh.equals("/gn=xx&lb=jgtz&slb=tcqd") || strGnbh.equals("/gn=xx&lb=yzjl")) {
            imageView.setImageResource(R.mipmap.team_qxll);
        } else {
            imageView.setImageResource(R.mipmap.qxll);
        }
    }

    /**
     * An index outside the list makes List.remove throw. The footer stays last because
     * getItemCount is recomputed from the smaller list.
     */
    public void removeItem(int position) {
        slist.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, so an empty list still shows one row (the footer).
        return slist.size() + 1;
    }

    /**
     * 填充头部数据
     *
     * @param datas 头部数据源集合
     */
    public void AddHeaderItem(List<SystemNewsEntity> datas) {
        // Entries are put in front of the current ones, which moves every existing entry down by
        // datas.size(). The full refresh then rebinds all rows so their handlers pick up the new
        // positions.
        slist.addAll(0, datas);
        notifyDataSetChanged();
    }

    /**
     * 填充尾部数据
     *
     * @param datas 尾部数据源集合
     */
    public void AddFooterItem(List<SystemNewsEntity> datas) {
        // Does the same as notifyAdapter with shift set to true.
        slist.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 更改加载更多状态
     *
     * @param status 状态码
     */
    public void changeMoreStatus(int status) {
        // A full refresh is what rebinds the footer row with the new status.
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    /**
     * 获取不同布局的type值
     */
    @Override
    public int getItemViewType(int position) {
        // With 3 entries getItemCount is 4, so position 3 is the footer and positions 0 to 2 use
        // each entry's news type id.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return slist.get(position).getNews_typeid();
        }
    }

    /**
     * The listener's type is the OnItemClickListener of StsteMNewAdpater, not the interface
     * declared at the end of this class.
     */
    public void setOnItemClickListener(StsteMNewAdpater.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置为编辑模式，然后刷新数据源
     */
    public void setEditMode(int mode) {
        // The full refresh applies the new mode to every bound row's checkbox and row-tap
        // handling.
        mEditMode = mode;
        this.notifyDataSetChanged();
    }

    /**
     * Receives the tapped row's adapter position together with the whole backing list.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<SystemNewsEntity> list);
    }
}
