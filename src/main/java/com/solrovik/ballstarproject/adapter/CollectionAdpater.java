/*
 * Shows a list of CollectionEntity rows in a RecyclerView, followed by one load-more footer, and
 * typeid decides how each row shows its time and data text and which screen a tap opens.
 * getItemCount and getItemViewType keep the last position for the footer. onCreateViewHolder
 * inflates a CollectionHodler or a FooterViewHolder by that type, and onBindViewHolder fills it
 * from clist or from mLoadMoreStatus. Callers change the rows through AddHeaderItem and
 * AddFooterItem and the footer through changeMoreStatus, and each of these rebinds the whole list.
 * Taps on a row's cancel button go out through the SelectTeamInTe that onItemClickLinear
 * registers.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.BBSConsultingActivity;
import com.solrovik.ballstarproject.activity.InformationXQActivity;
import com.solrovik.ballstarproject.activity.ParticularsActivity;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.GlobalInfo;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

/**
 * @describe：收藏条目
 */
public class CollectionAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, load images and start activities from inside the click listeners.
     */
    Context context;
    /**
     * The constructor stores the caller's list itself, so AddHeaderItem and AddFooterItem add to
     * that same list. Index i of clist is adapter position i, and the footer sits at position
     * clist.size().
     */
    List<CollectionEntity> clist;
    /**
     * onBindViewHolder reads the values 1, 2 and 3. Any other value only puts the time into
     * colleData and attaches no click listeners.
     */
    public int typeid;//判断条目类型（类型：资讯，活动）
    private static final int TYPE_ITEM = 0; //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * A value of -1 hides the footer, and 0, 1 and 2 match the constants below. Any other value
     * hits no case, so the footer keeps whatever state it was last bound with.
     */
    private int mLoadMoreStatus = -1;
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;
    public static final int PULLUP_LOAD_MORE = 0;//上拉加载更多
    /**
     * Stays null until onItemClickLinear is called. The qxbm_check listener calls it for rows that
     * are not cancelled, so it has to be set before such a tap.
     */
    public SelectTeamInTe selectTeamInTe;

    /**
     * Replaces any listener registered earlier. It does not rebind rows, because the row listeners
     * read this field only when they are clicked.
     */
    public void onItemClickLinear(SelectTeamInTe selectTeamInTe) {
        this.selectTeamInTe = selectTeamInTe;
    }

    public CollectionAdpater(Context context, List<CollectionEntity> clist, int typeid) {
        this.context = context;
        this.clist = clist;
        this.typeid = typeid;
    }

    /**
     * getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so the final null return is not
     * reached through it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.collection_item, parent, false);
            return new CollectionHodler(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is tested first. Its position equals clist.size(), so clist.get is never
        // called with that index.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            switch (mLoadMoreStatus) {
                // Each visible case sets all three child views, because a recycled footer may
                // still show the state of another case. PULLUP_LOAD_MORE and LOADING_MORE differ
                // only in their text.
                case PULLUP_LOAD_MORE:
                    footerHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerHolder.wgd_image.setVisibility(View.GONE);
                    footerHolder.mTvLoadText.setText("上拉加载更多...");
                    break;
                case LOADING_MORE:
                    footerHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerHolder.wgd_image.setVisibility(View.GONE);
                    footerHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case NO_LOAD_MORE:
                    footerHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    // Hides the progress bar and shows wgd_image; the loading cases restore both
                    // views.
                    footerHolder.mPbLoad.setVisibility(View.GONE);
                    footerHolder.wgd_image.setVisibility(View.VISIBLE);
                    footerHolder.mTvLoadText.setText("没有更多了");
                    break;
                case -1:     //正常状态，隐藏FootView
                    // Only the outer layout is hidden here. The child views keep their last state
                    // until a visible case sets them again.
                    footerHolder.mLoadLayout.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof CollectionHodler) {
            final CollectionHodler hodler = (CollectionHodler) holder;
            // Only types other than 1 and 2 fill colleData, and they fill it with the time. Type 2
            // hides colleData further down, and type 1 leaves whatever text the view already has.
            if (typeid != 1 && typeid != 2) {
                hodler.colleData.setText(clist.get(position).getCollection_time());
            }
            // A non-null image path is appended to a fixed host and loaded into colleImage. A null
            // path clears the drawable and shows the placeholder as the background.
            if (clist.get(position).getCollection_image() != null) {
                GlideImgUtils.loadCircleImagezx(context, "http://www.media-host.example" + clist.get(position).getCollection_image(), hodler.colleImage);
            } else {
                hodler.colleImage.setImageDrawable(null);
                hodler.colleImage.setBackgroundResource(R.mipmap.img_no_image);
            }
            // A null title sets empty text so that a recycled row does not keep the previous row's
            // title.
            if (clist.get(position).getCollection_title() != null) {
                hodler.colleTitle.setText(GlobalInfo.delHTMLTag(clist.get(position).getCollection_title()));
            } else {
                hodler.colleTitle.setText("");
            }
            // A tap routes by getCollection_ltlx. A value of 1 opens BBSConsultingActivity with
            // lunTanDM. A value of 0 or 2 opens InformationXQActivity with the id, image, title
            // and content. A value of 3 opens ParticularsActivity with the id passed as huoDongDM.
            // Any other value does nothing.
            if (typeid == 1) {
                hodler.colleTime.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                hodler.colleTime.setText(clist.get(position).getCollection_time());
                // The listener captures the position from this bind and reads clist.get(position)
                // when it is clicked. It therefore sees whatever entry is at that index at click
                // time.
                hodler.collection_rela.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clist.get(position).getCollection_ltlx() == 1) {
                            Intent intent = new Intent(context, BBSConsultingActivity.class);
                            intent.putExtra("lunTanDM", clist.get(position).getLunTanDM());
                            context.startActivity(intent);
                        } else if (clist.get(position).getCollection_ltlx() == 2 || clist.get(position).getCollection_ltlx() == 0) {//跳转图文资讯
                            Intent intent = new Intent(context, InformationXQActivity.class);
                            intent.putExtra("lunTanDM", clist.get(position).getLunTanDM());
                            intent.putExtra("urlImg", "http://www.media-host.example" + clist.get(position).getCollection_image());
                            intent.putExtra("urlTitle", GlobalInfo.delHTMLTag(clist.get(position).getCollection_title()));
                            intent.putExtra("urlContent", GlobalInfo.delHTMLTag(clist.get(position).getCollection_data()));
                            context.startActivity(intent);
                        } else if (clist.get(position).getCollection_ltlx() == 3) {
                            Intent intent = new Intent(context, ParticularsActivity.class);
                            intent.putExtra("huoDongDM", clist.get(position).getLunTanDM());
                            intent.putExtra("urlImg", "http://www.media-host.example" + clist.get(position).getCollection_image());
                            intent.putExtra("urlTitle", GlobalInfo.delHTMLTag(clist.get(position).getCollection_title()));
                            intent.putExtra("urlContent", GlobalInfo.delHTMLTag(clist.get(position).getCollection_data()));
                            context.startActivity(intent);
                        }
                    }
                });
            } else if (typeid == 2 || typeid == 3) {
                if (typeid == 3) {
                    hodler.qxbm_linear.setVisibility(View.VISIBLE);
                    hodler.colleTime.setVisibility(View.GONE);
                    // Both branches set the background, the checked state, the text and
                    // focusability. This way a recycled row never keeps the other state. A
                    // cancelled entry is shown unchecked and not focusable.
                    if (clist.get(position).isShiFouQX()) {
                        hodler.qxbm_check.setBackgroundResource(R.drawable.comm_btn_noback);
                        hodler.qxbm_check.setChecked(false);
                        hodler.qxbm_check.setText("已取消");
                        hodler.qxbm_check.setFocusable(false);
                    } else {
                        hodler.qxbm_check.setText("取消报名");
                        hodler.qxbm_check.setBackgroundResource(R.drawable.comm_btn_back);
                        hodler.qxbm_check.setChecked(true);
                        hodler.qxbm_check.setFocusable(true);
                    }
                } else if (typeid == 2) {
                    // Visibility is set explicitly in both directions here, because the type 3
                    // branch hides colleTime and shows qxbm_linear.
                    hodler.qxbm_linear.setVisibility(View.GONE);
                    hodler.colleData.setVisibility(View.GONE);
                    hodler.colleTime.setVisibility(View.VISIBLE);
                }
                hodler.colleTime.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                // This text is set for type 3 as well, even though colleTime is hidden there.
                hodler.colleTime.setText(clist.get(position).getCollection_time());
                hodler.collection_rela.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ParticularsActivity.class);
                        intent.putExtra("huoDongDM", clist.get(position).getLunTanDM());
                        intent.putExtra("urlImg", "http://www.media-host.example" + clist.get(position).getCollection_image());
                        intent.putExtra("urlTitle", GlobalInfo.delHTMLTag(clist.get(position).getCollection_title()));
                        intent.putExtra("urlContent", GlobalInfo.delHTMLTag(clist.get(position).getCollection_data()));
                        context.startActivity(intent);
                    }
                });
                // The listener is attached for both type 2 and type 3, but the button is shown
                // only for type 3. It sends the row's getLunTanDM together with an empty string,
                // and taps on already cancelled entries are ignored.
                hodler.qxbm_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!clist.get(position).isShiFouQX()) {
                            selectTeamInTe.OnItemClick(clist.get(position).getLunTanDM(), "");
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count always includes the footer. An empty clist gives 1, with only the footer at
        // position 0.
        return clist.size() + 1;
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * CollectionAdpater$CollectionHodler_ViewBinding. They are package-private so that class can
     * assign them.
     */
    class CollectionHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.colle_image)
        ImageView colleImage;
        @BindView(R.id.colle_title)
        TextView colleTitle;
        @BindView(R.id.colle_data)
        TextView colleData;
        @BindView(R.id.colle_time)
        TextView colleTime;
        @BindView(R.id.collection_rela)
        RelativeLayout collection_rela;
        @BindView(R.id.qxbm_check)
        CheckBox qxbm_check;
        @BindView(R.id.qxbm_linear)
        LinearLayout qxbm_linear;

        public CollectionHodler(View view) {
            super(view);
            // Binding runs in the constructor, so every field is set before onBindViewHolder reads
            // it.
            ButterKnife.bind(this, view);
        }
    }

    /*
     * 将数据源中的数据添加到头布局
     */
    public void AddHeaderItem(List<CollectionEntity> list) {
        // Inserting at index 0 shifts every existing row down by list.size(). The full refresh
        // rebinds all rows, so the positions captured by the click listeners are refreshed too.
        this.clist.addAll(0, list);
        notifyDataSetChanged();
    }

    /*
     * 将数据源中的数据添加到底部
     */
    public void AddFooterItem(List<CollectionEntity> list) {
        // The new rows land before the footer, because the footer's position is computed from
        // clist.size().
        this.clist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 更新加载更多状态
     *
     * @param status
     */
    public void changeMoreStatus(int status) {
        // The status is stored before the refresh so that binding the footer reads the new value.
        // The whole list is rebound, not just the footer.
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 3 rows give a count of 4, so position 3 is the footer and positions 0 to 2
        // are items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

}
