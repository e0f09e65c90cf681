/*
 * Feeds a RecyclerView of community posts: every position but the last is a post row, and the last
 * is a load-more footer whose look follows mLoadMoreStatus. A post row is first reset to a common
 * hidden state, then the adapter-wide type chooses which labelled fields to fill and which blocks
 * to show. If the post has coordinates a map button appears, and btnVisi with typeid switch the
 * row to the "my posts" buttons. Taps go to five caller-supplied SelectTeamInTe callbacks, each
 * given an int and a string.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.CommunityEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.solrovik.ballstarproject.viewhodle.FooterViewHolder;

import java.util.List;

/**
 * @describe：社区各版块的帖子列表（带底部"加载更多"）
 * type：1约战 2招募球员 3寻找球队 4救火 5招募教练 6找裁判 7找摄像 8拉赞助 9拼队 10拉拉队 11散踢
 */
public class CommunityAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values for changeMoreStatus; any other value, including the initial -1, hides the footer.
     */
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;
    public static final int PULLUP_LOAD_MORE = 0;//上拉加载更多
    private static final int TYPE_ITEM = 0; //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * Prefix for the relative image paths that loadImage receives.
     */
    private static final String IMG_HOST = "http://www.media-host.example";
    public Context context;
    /**
     * Holds the caller's list itself, so AddFooterItem and removeItem change that list too.
     */
    public List<CommunityEntity> clist;
    public int type;//版块类型
    public int typeid;//1：我的发布中的约战（显示重新发布、取消发布等按钮）
    public boolean btnVisi;//我的发布：显示删除按钮，隐藏应战/邀请按钮
    /**
     * Starts outside the three known values so the footer stays hidden until changeMoreStatus is
     * called.
     */
    private int mLoadMoreStatus = -1;
    public SelectTeamInTe onClick;
    public SelectTeamInTe chatClick;
    public SelectTeamInTe cxfbClick;
    public SelectTeamInTe qxfbClick;
    public SelectTeamInTe deleteClick;

    public CommunityAdpater(Context context, List<CommunityEntity> clist, int type) {
        this.context = context;
        this.clist = clist;
        this.type = type;
    }

    //应战、申请入队、邀请入队
    public void getOnClick(SelectTeamInTe onClick) {
        this.onClick = onClick;
    }

    //聊天（头像）
    public void setChatlick(SelectTeamInTe chatClick) {
        this.chatClick = chatClick;
    }

    //重新发布
    public void setCXFBClick(SelectTeamInTe cxfbClick) {
        this.cxfbClick = cxfbClick;
    }

    //取消发布
    public void setQXFBClick(SelectTeamInTe qxfbClick) {
        this.qxfbClick = qxfbClick;
    }

    //删除发布
    public void setDeleteClick(SelectTeamInTe deleteClick) {
        this.deleteClick = deleteClick;
    }

    public void setBtnVisi(boolean btnVisi) {
        this.btnVisi = btnVisi;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns TYPE_FOOTER only for the last position.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.community_item, parent, false);
        return new CommunityHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The footer's position equals clist.size(), so returning here keeps clist.get below from
        // going out of range.
        if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) viewHolder;
            switch (mLoadMoreStatus) {
                case PULLUP_LOAD_MORE:
                    footerHolder.mLoadLayout.setVisibility(View.VISIBLE);
                    footerHolder.mPbLoad.setVisibility(View.VISIBLE);
                    // The end-of-list image shows only in the no-more state, replacing the
                    // spinner.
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
                    footerHolder.mPbLoad.setVisibility(View.GONE);
                    footerHolder.wgd_image.setVisibility(View.VISIBLE);
                    footerHolder.mTvLoadText.setText("没有更多了");
                    break;
                default:
                    footerHolder.mLoadLayout.setVisibility(View.GONE);
                    break;
            }
            return;
        }
        final CommunityHodler holder = (CommunityHodler) viewHolder;
        // The row code below runs only for post positions, which are always below clist.size().
        final CommunityEntity entity = clist.get(position);
        loadImage(entity.getComm_qd_image(), holder.commImage);
        holder.commTextname.setText(text(entity.getCommTextname()));
        holder.commTime.setText(text(entity.getCommTime()));

        //各版块默认收起的部分
        holder.communit_team.setVisibility(View.GONE);
        holder.comm_yz_team_linear.setVisibility(View.GONE);
        holder.feiyong_ll.setVisibility(View.GONE);
        holder.llPlayRace.setVisibility(View.GONE);
        holder.llPlayArea.setVisibility(View.GONE);
        holder.jj_ll.setVisibility(View.GONE);
        holder.person_jj_linear.setVisibility(View.GONE);
        holder.person_jhsz_linear.setVisibility(View.GONE);
        holder.dt_gps_image.setVisibility(View.GONE);
        holder.tlist.get(4).setVisibility(View.VISIBLE);
        holder.commYzInstruction.setVisibility(View.VISIBLE);
        holder.role_btn_type.setVisibility(View.GONE);
        holder.role_btn_type.setEnabled(true);
        holder.role_btn_type.setOnClickListener(null);

        // Both stay 0 unless a case reads coordinates; 0 and 0 means no map button.
        double jd = 0, wd = 0;
        switch (type) {
            case 1: //约战
                showTeam(holder, entity);
                // A blank or missing match time is shown as "待定".
                row(holder.tlist.get(0), holder.commPlayTime, "比赛时间：", "".equals(text(entity.getCommPlayTime())) ? "待定" : entity.getCommPlayTime());
                row(holder.tlist.get(1), holder.commPlayAddress, "比赛场地：", entity.getCommPlayAddress());
                holder.feiyong_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(2), holder.commPlayCost, "场地费用：", entity.getCommPlayCost());
                holder.llPlayRace.setVisibility(View.VISIBLE);
                row(holder.commPlayRaceTitle, holder.commPlayRace, "球队水平：", entity.getYz_beiDuisp());
                holder.jj_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(3), holder.commPlayInstruction, "裁判说明：", entity.getCommPlayInstruction());
                row(holder.tlist.get(4), holder.commYzInstruction, "约战说明：", entity.getCommYzInstruction());
                jd = entity.getYz_biSaiCDJD();
                wd = entity.getYz_biSaiCDWD();
                // CommYZZT 1 shows the accepting team and leaves the button disabled with no
                // listener, since the reset cleared it.
                if (entity.getCommYZZT() == 1) {
                    //已有球队应战
                    holder.comm_yz_team_linear.setVisibility(View.VISIBLE);
                    loadImage(entity.getYz_team_dh(), holder.comm_team_dh_img);
                    holder.comm_team_mc_img.setText(text(entity.getYz_team_mc()));
                    holder.role_btn_type.setText("已应战");
                    holder.role_btn_type.setEnabled(false);
                } else {
                    holder.role_btn_type.setText("应战");
                    holder.role_btn_type.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onClick != null) {
                                // Passes the challenge id and the deposit turned into a string.
                                onClick.OnItemClick(entity.getYzid(), "" + entity.getBaoZhengJ());
                            }
                        }
                    });
                }
                holder.role_btn_type.setVisibility(View.VISIBLE);
                break;
            case 2: //招募球员
                showTeam(holder, entity);
                row(holder.tlist.get(0), holder.commPlayTime, "招募位置：", entity.getZhaoMuQYWZ());
                row(holder.tlist.get(1), holder.commPlayAddress, "水平要求：", entity.getShuiPingYQ());
                holder.feiyong_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(2), holder.commPlayCost, "年龄要求：", entity.getNianLingYQ());
                holder.llPlayRace.setVisibility(View.VISIBLE);
                row(holder.commPlayRaceTitle, holder.commPlayRace, "出勤要求：", entity.getChuQinYQ());
                holder.llPlayArea.setVisibility(View.VISIBLE);
                row(holder.comm_title_area, holder.commPlayArea, "参赛频次：", entity.getCanJiaBSPCYQ());
                row(holder.tlist.get(4), holder.commYzInstruction, "招募说明：", entity.getZmqy_ZMSM());
                holder.role_btn_type.setText("申请入队");
                holder.role_btn_type.setVisibility(View.VISIBLE);
                holder.role_btn_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClick != null) {
                            // Passes the team code and an empty string.
                            onClick.OnItemClick(entity.getQiuDuiDM(), "");
                        }
                    }
                });
                break;
            case 3: //寻找球队
                row(holder.tlist.get(0), holder.commPlayTime, "踢球时间：", entity.getTiQiuSJMC());
                row(holder.tlist.get(1), holder.commPlayAddress, "踢球位置：", entity.getTiQiuWZMC());
                holder.feiyong_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(2), holder.commPlayCost, "踢球方式：", entity.getTiQiuFSMC());
                holder.llPlayRace.setVisibility(View.VISIBLE);
                row(holder.commPlayRaceTitle, holder.commPlayRace, "水平自评：", entity.getShuiPingZWPJ());
                holder.llPlayArea.setVisibility(View.VISIBLE);
                row(holder.comm_title_area, holder.commPlayArea, "活动类别：", entity.getHuoDongLB());
                holder.person_jj_linear.setVisibility(View.VISIBLE);
                row(holder.per_list.get(0), holder.per_list.get(1), "个人介绍：", entity.getGeRenJS());
                // Only this case hides the fifth title and its text; the reset at the top shows
                // them again for other rows.
                hideYz(holder);
                holder.role_btn_type.setText("邀请入队");
                holder.role_btn_type.setVisibility(View.VISIBLE);
                holder.role_btn_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClick != null) {
                            // Passes the poster's user id and the post's code as a string.
                            onClick.OnItemClick(entity.getXzqd_yhid(), "" + entity.getCommTextdm());
                        }
                    }
                });
                break;
            case 4: //救火
                showTeam(holder, entity);
                row(holder.tlist.get(0), holder.commPlayTime, "比赛时间：", entity.getJh_biSaiSJ());
                row(holder.tlist.get(1), holder.commPlayAddress, "比赛场地：", entity.getJh_biSaiCD());
                holder.feiyong_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(2), holder.commPlayCost, "费用说明：", entity.getFeiYongSM());
                holder.llPlayRace.setVisibility(View.VISIBLE);
                row(holder.commPlayRaceTitle, holder.commPlayRace, "救火人数：", entity.getJiuHuoRS());
                holder.llPlayArea.setVisibility(View.VISIBLE);
                row(holder.comm_title_area, holder.commPlayArea, "踢球位置：", entity.getTiQiuWZMC());
                row(holder.tlist.get(4), holder.commYzInstruction, "救火说明：", entity.getJiuHuoSM());
                // Cases 4 and 11 read the same jh coordinate fields; case 1 reads its own.
                jd = entity.getJh_biSaiCDJD();
                wd = entity.getJh_biSaiCDWD();
                break;
            case 5: //招募教练
                showTeam(holder, entity);
                row(holder.tlist.get(0), holder.commPlayTime, "招募人数：", entity.getZhaoMuRS());
                row(holder.tlist.get(1), holder.commPlayAddress, "所在地区：", entity.getXian());
                holder.feiyong_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(2), holder.commPlayCost, "全职/兼职：", entity.getQuanZhiJZ());
                holder.llPlayRace.setVisibility(View.VISIBLE);
                row(holder.commPlayRaceTitle, holder.commPlayRace, "教练等级：", entity.getZmjl_jiaoLianDJYQ());
                holder.person_jhsz_linear.setVisibility(View.VISIBLE);
                // zmjl_list_view holds the title at index 0 and the value at index 1.
                row(holder.zmjl_list_view.get(0), holder.zmjl_list_view.get(1), "执教年限：", entity.getZmjl_zhiJiaoNXYQMC());
                row(holder.tlist.get(4), holder.commYzInstruction, "工作说明：", entity.getZhaoMuSM());
                break;
            case 6: //找裁判
                row(holder.tlist.get(0), holder.commPlayTime, "比赛时间：", entity.getBiSaiSJ());
                row(holder.tlist.get(1), holder.commPlayAddress, "比赛场地：", entity.getBiSaiCD());
                holder.feiyong_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(2), holder.commPlayCost, "裁判费用：", entity.getCaiPanFY());
                holder.llPlayRace.setVisibility(View.VISIBLE);
                row(holder.commPlayRaceTitle, holder.commPlayRace, "裁判数量：", entity.getCaiPanSL());
                holder.llPlayArea.setVisibility(View.VISIBLE);
                row(holder.comm_title_area, holder.commPlayArea, "活动地区：", entity.getHuoDongDQ());
                holder.jj_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(3), holder.commPlayInstruction, "比赛赛制：", entity.getHuoDongLB());
                row(holder.tlist.get(4), holder.commYzInstruction, "说明：", entity.getShuoMing());
                break;
            case 7: //找摄像
                row(holder.tlist.get(0), holder.commPlayTime, "拍摄时间：", entity.getZsx_paiSheRQ());
                row(holder.tlist.get(1), holder.commPlayAddress, "拍摄地点：", entity.getZsx_paiSheDD());
                holder.llPlayArea.setVisibility(View.VISIBLE);
                row(holder.comm_title_area, holder.commPlayArea, "所在地区：", entity.getSheXiangDQ());
                holder.jj_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(3), holder.commPlayInstruction, "拍摄内容：", entity.getSheXiangPSNR());
                row(holder.tlist.get(4), holder.commYzInstruction, "简介：", entity.getPaiSheSM());
                break;
            case 8: //拉赞助
                row(holder.tlist.get(0), holder.commPlayTime, "赞助对象：", entity.getZanZhuDX());
                row(holder.tlist.get(1), holder.commPlayAddress, "所在地区：", entity.getLzz_szdq());
                holder.feiyong_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(2), holder.commPlayCost, "赞助金额：", entity.getZanZhuJE());
                holder.llPlayRace.setVisibility(View.VISIBLE);
                row(holder.commPlayRaceTitle, holder.commPlayRace, "活动类型：", entity.getLaZanZLX());
                holder.llPlayArea.setVisibility(View.VISIBLE);
                row(holder.comm_title_area, holder.commPlayArea, "赞助用途：", entity.getZanZhuYTMC());
                holder.jj_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(3), holder.commPlayInstruction, "回报：", entity.getZanZhuQDHB());
                row(holder.tlist.get(4), holder.commYzInstruction, "说明：", entity.getZanZhuSM());
                break;
            case 9: //拼队
                showTeam(holder, entity);
                row(holder.tlist.get(0), holder.commPlayTime, "踢球频次：", entity.getTiQiuPC());
                row(holder.tlist.get(1), holder.commPlayAddress, "活动地区：", entity.getHuoDongDQ());
                holder.feiyong_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(2), holder.commPlayCost, "球队人数：", entity.getQiuDuiRS());
                holder.llPlayRace.setVisibility(View.VISIBLE);
                row(holder.commPlayRaceTitle, holder.commPlayRace, "平均年龄：", entity.getPingJunNL());
                row(holder.tlist.get(4), holder.commYzInstruction, "拼队说明：", entity.getPinDuiSM());
                break;
            case 10: //拉拉队
                row(holder.tlist.get(0), holder.commPlayTime, "所在地区：", entity.getSuoZaiDQ());
                row(holder.tlist.get(1), holder.commPlayAddress, "拉拉用途：", entity.getLaLaDYYT());
                holder.feiyong_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(2), holder.commPlayCost, "数量：", entity.getShuLiang());
                holder.llPlayRace.setVisibility(View.VISIBLE);
                row(holder.commPlayRaceTitle, holder.commPlayRace, "是否单身：", entity.getShiFouDS());
                row(holder.tlist.get(4), holder.commYzInstruction, "说明：", entity.getShuoMingt());
                break;
            case 11: //散踢
                row(holder.tlist.get(0), holder.commPlayTime, "比赛时间：", entity.getJh_biSaiSJ());
                row(holder.tlist.get(1), holder.commPlayAddress, "比赛场地：", entity.getJh_biSaiCD());
                holder.feiyong_ll.setVisibility(View.VISIBLE);
                // A missing fee reads "null元" after the concatenation, and text() turns that into
                // "元".
                row(holder.tlist.get(2), holder.commPlayCost, "费用：", entity.getSt_feiYong() + "元");
                holder.llPlayRace.setVisibility(View.VISIBLE);
                row(holder.commPlayRaceTitle, holder.commPlayRace, "赛制：", entity.getCommTeamSystem());
                holder.llPlayArea.setVisibility(View.VISIBLE);
                row(holder.comm_title_area, holder.commPlayArea, "所需人数：", entity.getJiuHuoRS());
                holder.jj_ll.setVisibility(View.VISIBLE);
                row(holder.tlist.get(3), holder.commPlayInstruction, "踢法：", entity.getSt_tiFa());
                row(holder.tlist.get(4), holder.commYzInstruction, "其他说明：", entity.getQiTaSM());
                jd = entity.getJh_biSaiCDJD();
                wd = entity.getJh_biSaiCDWD();
                break;
            // An unknown type leaves only the name, time and image, with every block still in its
            // reset state.
            default:
                break;
        }

        //有场地坐标时可在地图中查看
        if (jd != 0 || wd != 0) {
            final String geo = "geo:" + wd + "," + jd + "?q=" + Uri.encode(text(holder.commPlayAddress.getText().toString()));
            holder.dt_gps_image.setVisibility(View.VISIBLE);
            holder.dt_gps_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geo)));
                }
            });
        }

        //我的发布：可删除，约战另有发布状态按钮
        holder.deletefb_check.setVisibility(btnVisi ? View.VISIBLE : View.GONE);
        if (btnVisi) {
            holder.role_btn_type.setVisibility(View.GONE);
        }
        holder.yzbtn_relala.setVisibility(btnVisi && typeid == 1 ? View.VISIBLE : View.GONE);
        // All four status buttons are reset, and at most one is shown below.
        holder.cxfb_check.setVisibility(View.GONE);
        holder.ddzf_check.setVisibility(View.GONE);
        holder.qxfb_check.setVisibility(View.GONE);
        holder.yzcg_check.setVisibility(View.GONE);
        if (btnVisi && typeid == 1) {
            // CommYZZT is checked first; otherwise CommYueZZT 2 shows republish, 0 awaiting
            // payment, and any other value cancel.
            if (entity.getCommYZZT() == 1) {
                holder.yzcg_check.setVisibility(View.VISIBLE);//约战成功
            } else if (entity.getCommYueZZT() == 2) {
                holder.cxfb_check.setVisibility(View.VISIBLE);//已取消，可重新发布
            } else if (entity.getCommYueZZT() == 0) {
                holder.ddzf_check.setVisibility(View.VISIBLE);//等待支付
            } else {
                holder.qxfb_check.setVisibility(View.VISIBLE);//发布中，可取消
            }
        }
        // Set on every row, even when hidden; the position is sent as a string so the caller can
        // act on that row.
        holder.cxfb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cxfbClick != null) {
                    cxfbClick.OnItemClick(entity.getYzid(), "" + position);
                }
            }
        });
        holder.qxfb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qxfbClick != null) {
                    qxfbClick.OnItemClick(entity.getYzid(), "" + position);
                }
            }
        });
        holder.deletefb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteClick != null) {
                    deleteClick.OnItemClick(entity.getYzid(), "" + position);
                }
            }
        });

        // One listener serves both the chat icon and the poster's image and sends the post's code.
        View.OnClickListener chat = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatClick != null) {
                    chatClick.OnItemClick(entity.getCommTextdm(), "");
                }
            }
        };
        holder.community_lt_image.setOnClickListener(chat);
        holder.commImage.setOnClickListener(chat);
        holder.phone_team_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; a missing number
                // becomes "tel:".
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text(entity.getComm_yh_dengLuDH())));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Shows the team block; the system label is hidden when its text is empty after text().
     */
    private void showTeam(CommunityHodler holder, CommunityEntity entity) {
        holder.communit_team.setVisibility(View.VISIBLE);
        loadImage(entity.getCommBadge(), holder.commBadge);
        holder.commTeam.setText(text(entity.getCommTeam()));
        holder.commTeamType.setText(text(entity.getCommTeamType()));
        holder.commTeamSystem.setText(text(entity.getCommTeamSystem()));
        holder.commTeamSystem.setVisibility("".equals(text(entity.getCommTeamSystem())) ? View.GONE : View.VISIBLE);
    }

    private void hideYz(CommunityHodler holder) {
        holder.tlist.get(4).setVisibility(View.GONE);
        holder.commYzInstruction.setVisibility(View.GONE);
    }

    /**
     * Writes a label and its value, with the value cleaned by text().
     */
    private static void row(TextView title, TextView value, String name, String text) {
        title.setText(name);
        value.setText(text(text));
    }

    /**
     * Removes the word "null" only as a whole word: "null 元" becomes "元", while "nullable" is left
     * unchanged.
     */
    private static String text(String s) {
        return s == null ? "" : s.replaceAll("\\bnull\\b", "").trim();
    }

    /**
     * A null or empty path shows the built-in image; otherwise the path is appended to IMG_HOST.
     */
    private void loadImage(String path, ImageView imageView) {
        if (path != null && !path.equals("")) {
            GlideImgUtils.loadCircleImage(context, IMG_HOST + path, imageView);
        } else {
            imageView.setImageResource(R.mipmap.qxll);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so an empty list still has one item.
        return clist.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 posts, positions 0 to 9 are posts and position 10 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void AddFooterItem(List<CommunityEntity> list) {
        // Adds to the held list in place, after the posts already shown.
        clist.addAll(list);
        notifyDataSetChanged();
    }

    //清空（换成新的集合）
    public void EmptyDate(List<CommunityEntity> list) {
        // Swaps the reference, so later AddFooterItem calls append to this new list.
        this.clist = list;
        notifyDataSetChanged();
    }

    /**
     * 移除删除的item
     */
    public void removeItem(int position) {
        // Removes by index and shifts later posts up; the position must be below clist.size(), or
        // the footer's index would throw.
        clist.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 改变加载更多的状态
     */
    public void changeMoreStatus(int mLoadMoreStatus) {
        // Redraws everything, although only the footer's look depends on this value.
        this.mLoadMoreStatus = mLoadMoreStatus;
        notifyDataSetChanged();
    }

    /**
     * Binds all fields at creation; a layout missing any required id throws there.
     */
    class CommunityHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.comm_qd_image)
        ZQImageViewRoundOval commImage;
        @BindView(R.id.comm_textname)
        TextView commTextname;
        @BindView(R.id.comm_time)
        TextView commTime;
        @BindView(R.id.comm_badge)
        ZQImageViewRoundOval commBadge;
        @BindView(R.id.comm_team)
        TextView commTeam;
        @BindView(R.id.comm_team_type)
        TextView commTeamType;
        @BindView(R.id.comm_team_system)
        TextView commTeamSystem;
        @BindView(R.id.comm_play_time)
        TextView commPlayTime;
        @BindView(R.id.comm_play_address)
        TextView commPlayAddress;
        @BindView(R.id.comm_play_cost)
        TextView commPlayCost;
        @BindView(R.id.ll_play_sz)
        LinearLayout llPlayRace;
        @BindView(R.id.ll_play_area)
        LinearLayout llPlayArea;
        @BindView(R.id.comm_title_sz)
        TextView commPlayRaceTitle;
        @BindView(R.id.comm_play_sz)
        TextView commPlayRace;
        @BindView(R.id.comm_play_area)
        TextView commPlayArea;
        @BindView(R.id.comm_play_instruction)
        TextView commPlayInstruction;
        @BindView(R.id.comm_yz_instruction)
        TextView commYzInstruction;
        @BindView(R.id.communit_team)
        LinearLayout communit_team;
        @BindView(R.id.feiyong_ll)
        LinearLayout feiyong_ll;
        @BindView(R.id.jj_ll)
        LinearLayout jj_ll;
        @BindView(R.id.person_jj_linear)
        LinearLayout person_jj_linear;
        @BindView(R.id.person_jhsz_linear)
        LinearLayout person_jhsz_linear;
        @BindView(R.id.role_btn_type)
        CheckBox role_btn_type;
        @BindView(R.id.cxfb_check)
        CheckBox cxfb_check;
        @BindView(R.id.ddzf_check)
        CheckBox ddzf_check;
        @BindView(R.id.qxfb_check)
        CheckBox qxfb_check;
        @BindView(R.id.yzcg_check)
        CheckBox yzcg_check;
        @BindView(R.id.yzbtn_relala)
        LinearLayout yzbtn_relala;
        @BindView(R.id.community_lt_image)
        ImageView community_lt_image;
        @BindView(R.id.phone_team_image)
        ImageView phone_team_image;
        @BindView(R.id.deletefb_check)
        CheckBox deletefb_check;
        @BindView(R.id.community_linear)
        LinearLayout community_linear;
        @BindView(R.id.comm_team_dh_img)
        ZQImageViewRoundOval comm_team_dh_img;
        @BindView(R.id.comm_yz_team_linear)
        LinearLayout comm_yz_team_linear;
        @BindView(R.id.comm_team_mc_img)
        TextView comm_team_mc_img;
        @BindView(R.id.dt_gps_image)
        ImageView dt_gps_image;
        @BindView(R.id.comm_title_area)
        TextView comm_title_area;
        /**
         * Index 0 is the title, index 1 the text.
         */
        @BindViews({R.id.comm_jj_title, R.id.comm_jj_instruction})
        List<TextView> per_list;
        /**
         * The switch relies on this order: time, address, cost, play and the challenge-note title
         * at index 4.
         */
        @BindViews({R.id.comm_time_title, R.id.comm_address_title, R.id.comm_cost_title, R.id.comm_play_title, R.id.comm_yz_title})
        List<TextView> tlist;
        @BindViews({R.id.comm_jhsz_title, R.id.comm_jhsz_instruction})
        List<TextView> zmjl_list_view;

        public CommunityHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
