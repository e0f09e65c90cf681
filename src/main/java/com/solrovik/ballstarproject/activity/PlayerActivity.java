/*
 * Builds a person's profile page. It has a header with name, member number, age, place, avatar and
 * fan, following and point counts; follow, contact, invite and pay actions; and tabbed pages that
 * depend on the role shown. onCreate reads the extras, lays out the first role's pages with
 * initTab and fires the network queries; each reply reaches handlerMessage on the main thread,
 * keyed by msg.what. The role list from message 4 feeds showRoleDialog, which calls initTab again,
 * and the follow id kept in hidden_text decides whether a tap follows or unfollows.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;

import com.flyco.tablayout.SlidingTabLayout;
import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.AdminInfoAdapter;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.ballstarproject.adapter.RoleDialog;
import com.solrovik.ballstarproject.callback.OnItemClick;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.dynamics_fragment.cp_fragnebt.RefereeDateFragment;
import com.solrovik.ballstarproject.dynamics_fragment.jl_fragment.CoachDateFragment;
import com.solrovik.ballstarproject.dynamics_fragment.lldy.CheerleadersFragment;
import com.solrovik.ballstarproject.dynamics_fragment.sys_fragment.PhotogDateFragment;
import com.solrovik.ballstarproject.dynamics_fragment.zzs_fragment.SponsorsFragment;
import com.solrovik.ballstarproject.entity.Groundsman;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.fragment.son_fragment.PLayerRecordFragment;
import com.solrovik.ballstarproject.fragment.son_fragment.PerDateFragment;
import com.solrovik.ballstarproject.fragment.son_fragment.PerDynamicsFragent;
import com.solrovik.ballstarproject.fragment.son_fragment.PerEvaluateFragment;
import com.solrovik.ballstarproject.fragment.son_fragment.PlayerDateFragment;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ShareBox;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.CustomViewPager;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A user's profile, opened from any avatar or person row with the int extras "typeid" (the role
 * shown first: 1 球员, 2 裁判, 3 教练, 4 球场管理, 5 摄影师, 6 赞助商, 7 球迷, 8 运动康复师, 9 没有身份)
 * and "yhid"; InvitationHYJRActivity adds "team_id" (invite this user into that team) and
 * ContacthimActivity adds "targetId" (the chat it came from). The header comes from Queryrent as
 * message 6, the user's roles from initReyjs as message 4, the follow state as messages 2/3, and a
 * court manager's courts from initByIdQuery as message 5.
 */
public class PlayerActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    Unbinder unbinder;
    @BindView(R.id.role_img_two)
    ImageView role_img_two;
    @BindView(R.id.player_viewpage)
    CustomViewPager player_viewpage;
    @BindView(R.id.player_date_table)
    SlidingTabLayout player_date_table;
    @BindView(R.id.role_ZQimage)
    ZQImageViewRoundOval role_ZQimage;
    @BindView(R.id.gz_image)
    ImageView gz_image;
    @BindView(R.id.hidden_text)
    TextView hidden_text;
    @BindView(R.id.mainfragment_recy)
    RecyclerView mainfragment_recy;
    @BindView(R.id.role_qy_linear)
    LinearLayout role_qy_linear;
    @BindView(R.id.role_name_roel)
    TextView role_name_roel;
    @BindView(R.id.zz_text)
    TextView zz_text;
    /**
     * Indices follow the order of the ids here: 0 name, 1 member number, 2 age, 3 role name, 4
     * place, 5 fans, 6 following, 7 points; handlerMessage and initTab write by these indices.
     */
    @BindViews({R.id.role_name, R.id.role_occupation, R.id.role_age, R.id.role_name_roel, R.id.role_address,
            R.id.my_fs_text, R.id.my_gzl_text, R.id.my_jf_text})
    List<TextView> role_list;
    /**
     * 0 invite, 1 contact, 2 follow, 3 pay; only index 0 is used by index, in onCreate.
     */
    @BindViews({R.id.player_yqrd, R.id.Contacthim_linear, R.id.gzgr_linear, R.id.zz_linear})
    List<LinearLayout> line_list;
    /**
     * 0 tabbed role pages, 1 court list, 2 no-role note; initTab hides all three and then shows
     * exactly one.
     */
    @BindViews({R.id.qt_role_linear, R.id.qc_linear, R.id.zwjsxx_linear})
    List<LinearLayout> qt_role_linear;

    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    public int typeid;
    public int yhid;
    public int team_id;
    public String targetId;
    /** The user's login number, the chat target id. */
    String phone = "";
    /**
     * Display name from message 6, handed on to the chat and court detail screens; empty until
     * that reply arrives.
     */
    String name = "";
    /** The role labels of this user, as initReyjs lists them. */
    List<String> roles = new ArrayList<>();
    /**
     * Created by the first initTab call and reused whenever the role changes.
     */
    PersonaAdapter adapter;
    /**
     * Assigned before show, so the item listener, which is created earlier, can still dismiss it.
     */
    Dialog roleDialog;
    ShareBox shareBox;
    /**
     * Fan count kept here so that follow and unfollow can change the shown number without asking
     * the server again; set from message 6.
     */
    int fssl = 0;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 2://已关注(查询结果或关注成功)
                // msg.obj is the follow record's id. Keeping it in hidden_text makes the next tap
                // on the follow button an unfollow.
                hidden_text.setText("" + msg.obj);
                gz_image.setImageResource(R.mipmap.collection_se);
                // The tag is set only by a follow tap, so the fan count goes up for a new follow
                // and not for the state query.
                if (gz_image.getTag() != null) {
                    gz_image.setTag(null);
                    fssl++;
                    role_list.get(5).setText(fssl + "");
                }
                break;
            case 3://取消关注
                hidden_text.setText("");
                gz_image.setImageResource(R.mipmap.collection);
                // The count never goes below 0, for example when this reply comes before message 6
                // has set it.
                if (fssl > 0) fssl--;
                role_list.get(5).setText(fssl + "");
                break;
            case 4://角色列表
                // Replaces the whole list; showRoleDialog reads it on each later role switch.
                roles = (List<String>) msg.obj;
                break;
            case 5://球场管理者的球场
                List<Groundsman> groundsmen = (List<Groundsman>) msg.obj;
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                mainfragment_recy.setLayoutManager(manager);
                // The list sits inside the scrolling page, so its own nested scrolling is off and
                // the page scrolls as one.
                mainfragment_recy.setNestedScrollingEnabled(false);
                AdminInfoAdapter adminInfoAdapter = new AdminInfoAdapter(this, groundsmen);
                mainfragment_recy.setAdapter(adminInfoAdapter);
                adminInfoAdapter.setOnItemClickListener(new OnItemClick() {
                    @Override
                    public void OnClickListener(Groundsman groundsman) {
                        // Sticky, as StadiumActivity hands a court to CourtdetailsActivity.
                        EventBus.getDefault().postSticky(groundsman);
                        Intent intent = new Intent(PlayerActivity.this, CourtdetailsActivity.class);
                        intent.putExtra("yhid", yhid);
                        intent.putExtra("yh_name", name);
                        startActivity(intent);
                    }
                });
                break;
            case 6://用户资料
                List<RoleListEntity> list = (List<RoleListEntity>) msg.obj;
                // Both lists must be non-empty; otherwise the header keeps the text from the
                // layout.
                if (list.size() > 0 && list.get(0).getRole_xt_user().size() > 0) {
                    RoleEntity entity = list.get(0).getRole_xt_user().get(0);
                    name = entity.getRole_perple_name();
                    phone = entity.getYh_name();
                    role_list.get(0).setText(name);
                    role_list.get(1).setText("会员编号:\t" + entity.getHuiYuanBH());
                    role_list.get(2).setText(entity.getRole_perple_age());
                    role_list.get(4).setText("所在地:\t" + entity.getRole_perple_address());
                    // FenSiSL must be a decimal integer string: for example, "12" sets fssl to 12,
                    // and a later follow shows 13.
                    fssl = Integer.parseInt(entity.getFenSiSL());
                    role_list.get(5).setText(entity.getFenSiSL());
                    role_list.get(6).setText(entity.getGuanZhuSL());
                    role_list.get(7).setText(entity.getJiFen());
                    // A nonzero value is used directly as a drawable resource id.
                    if (entity.getRole_perple_jib() != 0) {
                        role_img_two.setImageResource(entity.getRole_perple_jib());
                    }
                    role_ZQimage.setType(1);
                    role_ZQimage.setRoundRadius(35);
                    // An empty image path falls back to the bundled default avatar; a non-empty
                    // path is relative and gets the image host prepended.
                    if (!entity.getRole_perple_img().equals("")) {
                        GlideImgUtils.loadCircleImage(this, "http://www.court-images.example" + entity.getRole_perple_img(), role_ZQimage);
                    } else {
                        role_ZQimage.setImageResource(R.mipmap.qxll);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        unbinder = ButterKnife.bind(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(this);
        shareBox = new ShareBox(this);
        Intent intent = getIntent();
        // Defaults to 9, which initTab shows as the no-role note.
        typeid = intent.getIntExtra("typeid", 9);
        yhid = intent.getIntExtra("yhid", 0);
        team_id = intent.getIntExtra("team_id", 0);
        targetId = intent.getStringExtra("targetId");
        // Inviting is offered only when a team was handed over.
        line_list.get(0).setVisibility(team_id > 0 ? View.VISIBLE : View.GONE);
        // initTab reads views bound above, so it must run after ButterKnife.bind.
        initTab(typeid);
        // Without a connection, none of the header, role or follow queries run, so the header
        // keeps the text from the layout.
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            OkhttpHttpClient.Queryrent(yhid, this, handler);
            QueryRoleInfo.initReyjs(yhid, this, toastUtils, handler);
            // The follow state is asked only for a signed-in user; the answer comes as message 2.
            if (AppConstants.IsSFCXSFDL(this)) {
                OkhttpHttpClient.QuerySFGZ(toastUtils, this, handler, yhid, 2);
            }
        } else {
            ToastUtils.showShort(this, "无网络连接");
        }
    }

    /**
     * Shows the pages of one role: its data page, the player's record for a player, the posts, and
     * the reviews for the roles that can be reviewed. A court manager gets the court list instead,
     * and a user without a role the "no role" note.
     */
    public void initTab(int type) {
        typeid = type;
        String[] names = getResources().getStringArray(R.array.player_role_name);
        // type must lie between 1 and the length of player_role_name, because it indexes that
        // array before any range check.
        role_name_roel.setText(names[type - 1]);
        qt_role_linear.get(0).setVisibility(View.GONE);
        qt_role_linear.get(1).setVisibility(View.GONE);
        qt_role_linear.get(2).setVisibility(View.GONE);
        // A court manager gets no tabs; the court list comes later as message 5.
        if (type == 4) {
            qt_role_linear.get(1).setVisibility(View.VISIBLE);
            if (NetworkConnectedUtils.isNetworkConnected(this)) {
                QueryRoleInfo.initByIdQuery(yhid, this, toastUtils, handler);
            }
            return;
        }
        // Any type outside 1 to 8, such as the default 9, shows only the no-role note.
        if (type < 1 || type > 8) {
            qt_role_linear.get(2).setVisibility(View.VISIBLE);
            return;
        }
        qt_role_linear.get(0).setVisibility(View.VISIBLE);
        List<Fragment> fragments = new ArrayList<>();
        // The review category of each role, as PerEvaluateFragment and PublicationActivity number
        // them: 1 球员, 2 教练, 3 裁判, 4 摄影师, 7 球迷, 8 运动康复师.
        int roleid = 0;
        if (type == 1) {
            fragments.add(new PlayerDateFragment(this, yhid));
            fragments.add(new PLayerRecordFragment(this, yhid));
            roleid = 1;
        } else if (type == 2) {
            fragments.add(new RefereeDateFragment(this, yhid));
            roleid = 3;
        } else if (type == 3) {
            fragments.add(new CoachDateFragment(this, yhid));
            roleid = 2;
        } else if (type == 5) {
            fragments.add(new PhotogDateFragment(this, yhid));
            roleid = 4;
        } else if (type == 6) {
            fragments.add(new SponsorsFragment(this, yhid));
        } else if (type == 7) {
            fragments.add(new CheerleadersFragment(this, yhid));
            roleid = 7;
        } else if (type == 8) {
            fragments.add(new PerDateFragment(this, yhid));
            roleid = 8;
        }
        // The posts page is added for every role from 1 to 8, after the role's own pages.
        fragments.add(new PerDynamicsFragent(this, yhid));
        if (roleid > 0) {
            fragments.add(new PerEvaluateFragment(this, yhid, roleid));
        }
        // Titles match the fragments one for one: all[0] data, all[1] only for a player, all[2]
        // posts, and all[3] only with a review page. Type 1 gives four pages titled by entries 0,
        // 1, 2 and 3; type 6, whose roleid stays 0, gives two pages titled by entries 0 and 2.
        String[] all = getResources().getStringArray(R.array.player_tab_title);
        List<String> titles = new ArrayList<>();
        titles.add(all[0]);
        if (type == 1) titles.add(all[1]);
        titles.add(all[2]);
        if (roleid > 0) titles.add(all[3]);
        String[] mtitles = titles.toArray(new String[titles.size()]);
        if (adapter == null) {
            adapter = new PersonaAdapter(getSupportFragmentManager(), fragments, mtitles);
            player_viewpage.setAdapter(adapter);
        } else {
            // Reusing the adapter swaps the pages in place instead of attaching a second adapter
            // to the pager.
            adapter.setFragments(fragments, mtitles);
        }
        // Keeps every page of the role alive, so swiping back to a page does not rebuild it.
        player_viewpage.setOffscreenPageLimit(fragments.size());
        player_viewpage.setCurrentItem(0);
        // Rebinds the tab strip so that it shows the new titles.
        player_date_table.setViewPager(player_viewpage);
    }

    /**
     * Lists the user's other roles; picking one shows that role's pages.
     */
    public void showRoleDialog() {
        // roles stays empty until message 4 arrives, so an early tap only shows a toast.
        if (roles.size() == 0) {
            toastUtils.Toast("暂无其他角色");
            return;
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RoleDialog roleAdapter = new RoleDialog(this, roles);
        recyclerView.setAdapter(roleAdapter);
        roleAdapter.OnItemClick(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int position, String name) {
                String[] names = getResources().getStringArray(R.array.player_role_name);
                // The picked label is matched against player_role_name, and its index i becomes
                // type i + 1, so the third entry opens type 3. A label that matches none leaves
                // the page as it was, though the dialog still closes.
                for (int i = 0; i < names.length; i++) {
                    if (names[i].equals(name)) {
                        initTab(i + 1);
                    }
                }
                roleDialog.dismiss();
            }
        });
        roleDialog = new Dialog(this);
        roleDialog.setContentView(recyclerView);
        roleDialog.show();
    }

    @OnClick({R.id.player_bott_img, R.id.zz_linear, R.id.person_fx_image, R.id.mytwo_image,
            R.id.player_yqrd, R.id.Contacthim_linear, R.id.gzgr_linear})
    public void onButtClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.mytwo_image:
                finish();
                break;
            case R.id.player_bott_img://切换角色
                showRoleDialog();
                break;
            case R.id.person_fx_image://分享
                // Shares this user's id as text.
                shareBox.shareMsg(1, "", "", yhid + "", "");
                break;
            case R.id.player_yqrd://邀请入队
                // This action and the other signed-in actions below run only when
                // AppConstants.IsSFDL returns true for this context.
                if (AppConstants.IsSFDL(this)) {
                    intent = new Intent(this, InvitationTeamActivity.class);
                    // Passes the shown user as qyid, together with the team the user is invited
                    // into.
                    intent.putExtra("qyid", yhid);
                    intent.putExtra("team_id", team_id);
                    startActivity(intent);
                }
                break;
            case R.id.Contacthim_linear://联系他
                if (targetId != null) {
                    // Opened from that chat: going back returns to it.
                    finish();
                } else if (AppConstants.IsSFDL(this)) {
                    intent = new Intent(this, ContacthimActivity.class);
                    // phone stays empty until message 6 has arrived.
                    intent.putExtra("targetId", phone);
                    intent.putExtra("conv_title", name);
                    // Every user is in this app, so the target's app key is the logged-in user's own.
                    intent.putExtra("targetAppKey", JMessageClient.getMyInfo() != null ? JMessageClient.getMyInfo().getAppKey() : null);
                    startActivity(intent);
                }
                break;
            case R.id.zz_linear://支付
                if (AppConstants.IsSFDL(this)) {
                    intent = new Intent(this, MyFeeTeamActivity.class);
                    intent.putExtra("jndf_typeid", 4);
                    intent.putExtra("yhid", yhid);
                    startActivity(intent);
                }
                break;
            case R.id.gzgr_linear://关注/取消关注
                if (!NetworkConnectedUtils.isNetworkConnected(this)) {
                    ToastUtils.showShort(this, "无网络连接");
                } else if (AppConstants.IsSFDL(this)) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("gn", "wdgz");
                    // A non-empty follow id means this user is already followed, so the tap
                    // deletes that record; an empty one starts a new follow.
                    String gzid = hidden_text.getText().toString();
                    if (!gzid.equals("")) {
                        map.put("cz", "delete");
                        map.put("id", gzid);
                        OkhttpHttpClient.AddGZGR(map, "", toastUtils, this, handler, 2);
                    } else {
                        map.put("cz", "save");
                        // Marks that the coming message 2 answers a follow, so the count goes up.
                        gz_image.setTag(1);
                        // The body names the shown user: yhid 42, for example, gives
                        // {append:[{guanZhuLX:1,guanZhuGR:{yongHuDM:42}}]}.
                        OkhttpHttpClient.AddGZGR(map, "{append:[{guanZhuLX:1,guanZhuGR:{yongHuDM:" + yhid + "}}]}", toastUtils, this, handler, 1);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued replies first, so no late message writes into views that unbind is about
        // to release.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
