package com.solrovik.ballstarproject.view;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MenuMultiRadiosAdapter;
import com.solrovik.ballstarproject.adapter.MenuRadiosAdapter;
import com.solrovik.ballstarproject.adapter.map.MultiSelects1Adpater;
import com.solrovik.ballstarproject.adapter.map.MultiSelectsAdpater;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import java.util.List;

//菜单条右侧侧滑布局
public class RightSideslipLay extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, WeakReferenceHandler.OnReceiveMessageListener {

    public RecyclerView tqjl_recy;
    public RecyclerView zysq_recy;
    public View view;
    /**
     * All selection fields start as "" so a read before any click yields an empty string, never
     * null. Each holds the object string its grid's adapter last reported. jieshouname is written
     * by fifteen grids (cases 10, 18, 20, 21, 29, 31, 35, 42, 45, 46, 48, 49, 50, 51, 52), so only
     * the latest click among them is kept.
     */
    public String jieshouname = "";
    /**
     * Written by nine grids (cases 11, 17, 19, 28, 32, 36, 43, 44, 47); a click in any of them
     * replaces the value set by another.
     */
    String jieshoutwo = "";
    /**
     * Shared by cases 9, 22, 25 and 33; the last click among those grids wins.
     */
    String jieshifou = "";
    /**
     * Shared by cases 7, 23 and 26.
     */
    String nvsf = "";
    /**
     * Shared by cases 24 and 30.
     */
    String grassland = "";
    String qylx_name = "";
    /**
     * Holds the item name of the last click in any grid, whichever case built that grid.
     */
    String name = "";
    /**
     * Each of these has a single writer: tqjl case 8, ztwz case 39, qdlx_name case 38, zdfs case
     * 40, sys_psnr case 27, qy_zysq case 12, qm_zysq case 13, team_sq case 34. The exception is
     * zmsz, which cases 307 and 37 both write.
     */
    public String tqjl = "";
    public String ztwz = "";
    public String zmsz = "";
    public String qdlx_name = "";
    public String zdfs = "";
    public String sys_psnr = "";
    public String qy_zysq = "";
    public String qm_zysq = "";
    public String team_sq = "";

    /**
     * Used to build every layout manager and adapter in handlerMessage, so it must be set before
     * the first list message arrives.
     */
    public Context context;
    /**
     * Static, so one value is shared by every instance of this class. Each list message overwrites
     * it with the first item's id, so it tracks the last list received, not the last click. A list
     * whose first id is 12 leaves "12" here.
     */
    public static String tyid = "";

    /**
     * These four fields are reused by most cases and end up pointing at the grid from the most
     * recent such message. Cases 11, 12, 13, 32 and 34 use only locals. Case 10 replaces
     * menuRadiosAdapter3 but not the other three. Cases 307 and 39 replace alist4, recycler4 and
     * line4 but leave menuRadiosAdapter3 alone.
     */
    List<AbouttheballEntity> alist4;
    RecyclerView recycler4;
    GridLayoutManager line4;
    MenuRadiosAdapter menuRadiosAdapter3;

    /**
     * The casts from msg.obj cannot fail on any List. A list of some other element type only fails
     * at get(0).getId() with a ClassCastException, which the catch below absorbs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handlerMessage(Message msg) {
        // Builds one option grid per message. msg.what selects the RecyclerView inside view and
        // the field a click writes. For every code except 14, 15 and 16, msg.obj must be a
        // non-empty List<AbouttheballEntity>. An empty list throws at get(0), so that grid keeps
        // whatever adapter it had, and tyid keeps its old value. A null view, or an id absent from
        // it, throws before the adapter is set. This try covers only the setup. The click
        // callbacks registered below run later, outside it.
        try {
            // Codes not listed here are ignored. Case order does not matter, which is why 14, 15
            // and 16 can sit at the end.
            switch (msg.what) {
                // Binds zmdy_ztsz_recy with MenuMultiRadiosAdapter. Case 37 binds the same grid
                // with MenuRadiosAdapter, and both write zmsz, so whichever message arrives later
                // decides the adapter.
                case 307:
                    // The field is reassigned before get(0). Even when the list is empty and the
                    // case aborts, alist4 already refers to the new list.
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    //获取条目的id
                    tyid = alist4.get(0).getId() + "";
                    // Looked up on view, not on this layout, so the id must exist in whatever view
                    // holds.
                    recycler4 = (RecyclerView) view.findViewById(R.id.zmdy_ztsz_recy);
                    // A fresh manager per message is required. A RecyclerView rejects a
                    // LayoutManager already attached to another RecyclerView, so reusing one
                    // instance across grids would throw. With 3 columns, 7 options fill rows of 3,
                    // 3 and 1.
                    line4 = new GridLayoutManager(context, 3);
                    // VERTICAL is already GridLayoutManager's default; keeping it explicit keeps
                    // every case uniform.
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    // Held only in a local, so menuRadiosAdapter3 still refers to whatever an
                    // earlier case stored there.
                    MenuMultiRadiosAdapter adapter = new MenuMultiRadiosAdapter(context, alist4);
                    recycler4.setAdapter(adapter);
                    // The callback fires on user clicks after this method has returned, so an
                    // exception inside it is not caught by the try above.
                    adapter.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            // itemname must be non-null; toString on a String returns the same
                            // string and throws on null.
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            zmsz = object;
                        }
                    });
                    break;
                // Selection goes to nvsf, which cases 23 and 26 also write.
                case 7:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    //获取条目的id
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.dsqk_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            nvsf = object;
                        }
                    });
                    break;
                // tqjl has no other writer, so it always reflects this grid.
                case 8:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.tqjl_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            tqjl = object;
                        }
                    });
                    break;
                // Selection goes to jieshifou, shared with cases 22, 25 and 33.
                case 9:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.qiuyuan_xinbie);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshifou = object;
                        }
                    });
                    break;
                // Uses local list, view and manager variables, but still replaces
                // menuRadiosAdapter3.
                case 10:
                    List<AbouttheballEntity> list5 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list5.get(0).getId() + "";
                    RecyclerView recycler5 = (RecyclerView) view.findViewById(R.id.qiuyuan_recycle);
                    GridLayoutManager line5 = new GridLayoutManager(context, 3);
                    line5.setOrientation(GridLayoutManager.VERTICAL);
                    recycler5.setLayoutManager(line5);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, list5);
                    recycler5.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                            // Only the exact strings "1", "2" and "3" call spDate1, with the
                            // matching int; "2" gives spDate1(2). Any other value is stored
                            // without a call. The other grids that write jieshouname never call
                            // spDate1.
                            if (jieshouname.equals("1")) {
                                spDate1(1);
                            } else if (jieshouname.equals("2")) {
                                spDate1(2);
                            } else if (jieshouname.equals("3")) {
                                spDate1(3);
                            }
                        }
                    });
                    break;
                // The only case that uses MultiSelectsAdpater; the selection lands in jieshoutwo,
                // shared with eight other grids.
                case 11:
                    List<AbouttheballEntity> list6 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list6.get(0).getId() + "";
                    RecyclerView recycler6 = (RecyclerView) view.findViewById(R.id.qiuyuan_recycle_switch);
                    GridLayoutManager line6 = new GridLayoutManager(context, 3);
                    line6.setOrientation(GridLayoutManager.VERTICAL);
                    recycler6.setLayoutManager(line6);
                    MultiSelectsAdpater multiSelectsAdapter = new MultiSelectsAdpater(context, list6);
                    recycler6.setAdapter(multiSelectsAdapter);
                    multiSelectsAdapter.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Binds with MultiSelects1Adpater and locals only. qy_zysq has no other writer.
                case 12:
                    List<AbouttheballEntity> list7 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list7.get(0).getId() + "";
                    RecyclerView recycler7 = (RecyclerView) view.findViewById(R.id.zysq_recy);
                    GridLayoutManager line7 = new GridLayoutManager(context, 3);
                    line7.setOrientation(GridLayoutManager.VERTICAL);
                    recycler7.setLayoutManager(line7);
                    MultiSelects1Adpater multiSelectsAdapter2 = new MultiSelects1Adpater(context, list7);
                    recycler7.setAdapter(multiSelectsAdapter2);
                    multiSelectsAdapter2.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            qy_zysq = object;
                        }
                    });
                    break;
                // Same adapter type as case 12, but with its own grid and its own field, qm_zysq.
                case 13:
                    List<AbouttheballEntity> list8 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list8.get(0).getId() + "";
                    RecyclerView recycler8 = (RecyclerView) view.findViewById(R.id.qm_zysq_recy);
                    GridLayoutManager line8 = new GridLayoutManager(context, 3);
                    line8.setOrientation(GridLayoutManager.VERTICAL);
                    recycler8.setLayoutManager(line8);
                    MultiSelects1Adpater multiSelectsAdapter3 = new MultiSelects1Adpater(context, list8);
                    recycler8.setAdapter(multiSelectsAdapter3);
                    multiSelectsAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            qm_zysq = object;
                        }
                    });
                    break;
                // Selection goes to jieshoutwo.
                case 17:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.caipan_recycle);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname, without the spDate1 step that case 10 adds.
                case 18:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.caipan_recycle_two);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshoutwo.
                case 19:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.jiaolian_recycle);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 20:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.jiaolian_recycle_two);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 21:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.admin_recycle);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshifou.
                case 22:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.admin_recycle_sn);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshifou = object;
                        }
                    });
                    break;
                // Selection goes to nvsf.
                case 23:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.admin_recycle_dg);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            nvsf = object;
                        }
                    });
                    break;
                // Selection goes to grassland, shared with case 30.
                case 24:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.admin_recycle_cd);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            grassland = object;
                        }
                    });
                    break;
                // Selection goes to jieshifou.
                case 25:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.sys_sf);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshifou = object;
                        }
                    });
                    break;
                // Selection goes to nvsf.
                case 26:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.sys_dq);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            nvsf = object;
                        }
                    });
                    break;
                // sys_psnr is written only here.
                case 27:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.sys_nr);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            sys_psnr = object;
                        }
                    });
                    break;
                // Selection goes to jieshoutwo.
                case 28:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.qm_qp);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 29:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.qm_zc);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to grassland, shared with case 24.
                case 30:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.qm_kq);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            grassland = object;
                        }
                    });
                    break;
                // Binds recy_zdfs but writes jieshouname; zdfs itself is set only by case 40.
                case 31:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.recy_zdfs);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Locals only, with MultiSelects1Adpater; the selection goes to jieshoutwo.
                case 32:
                    List<AbouttheballEntity> list3 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list3.get(0).getId() + "";
                    RecyclerView recycler3 = (RecyclerView) view.findViewById(R.id.recy_ztsz);
                    GridLayoutManager line3 = new GridLayoutManager(context, 3);
                    line3.setOrientation(GridLayoutManager.VERTICAL);
                    recycler3.setLayoutManager(line3);
                    MultiSelects1Adpater multiSelectsAdapter1 = new MultiSelects1Adpater(context, list3);
                    recycler3.setAdapter(multiSelectsAdapter1);
                    multiSelectsAdapter1.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Selection goes to jieshifou.
                case 33:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.recy_qdsp);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshifou = object;
                        }
                    });
                    break;
                // Locals only; team_sq has no other writer.
                case 34:
                    List<AbouttheballEntity> list2 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list2.get(0).getId() + "";
                    RecyclerView recycler2 = (RecyclerView) view.findViewById(R.id.recy_qdsq);
                    GridLayoutManager line2 = new GridLayoutManager(context, 3);
                    line2.setOrientation(GridLayoutManager.VERTICAL);
                    recycler2.setLayoutManager(line2);
                    MultiSelects1Adpater multiSelectsAdapter6 = new MultiSelects1Adpater(context, list2);
                    recycler2.setAdapter(multiSelectsAdapter6);
                    multiSelectsAdapter6.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            team_sq = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 35:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.aboutball_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshoutwo.
                case 36:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.bdsp_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Rebinds the same grid as case 307, now with a single-choice adapter. It also
                // writes zmsz, so the later of the two messages wins.
                case 37:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zmdy_ztsz_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            zmsz = object;
                        }
                    });
                    break;
                // qdlx_name is written only here.
                case 38:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zmdy_qdlx_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            qdlx_name = object;
                            // Only "1", "2" and "3" call qdDate1 with the matching int; other
                            // values are stored only.
                            if (qdlx_name.equals("1")) {
                                qdDate1(1);
                            } else if (qdlx_name.equals("2")) {
                                qdDate1(2);
                            } else if (qdlx_name.equals("3")) {
                                qdDate1(3);
                            }
                        }
                    });
                    break;
                // Uses a local MenuMultiRadiosAdapter, so menuRadiosAdapter3 keeps its previous
                // adapter. ztwz is written only here.
                case 39:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    //获取条目的id
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zmdy_zmwz_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    MenuMultiRadiosAdapter menuMultiRadiosAdapter = new MenuMultiRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuMultiRadiosAdapter);
                    menuMultiRadiosAdapter.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            ztwz = object;
                        }
                    });
                    break;
                // zdfs is written only here.
                case 40:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    //获取条目的id
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zmdy_zdfs_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            zdfs = object;
                        }
                    });
                    break;
                // qylx_name is written only here.
                case 41:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.look_qylx_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            qylx_name = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 42:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.look_scwz_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshoutwo.
                case 43:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.look_hdlb_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Selection goes to jieshoutwo.
                case 44:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.fire_jhwz_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 45:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.fire_hdlb_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 46:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.type_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshoutwo.
                case 47:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.play_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 48:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.cp_bslx_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 49:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.cp_hdlb_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 50:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.psjfwnr_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 51:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zzdx_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Selection goes to jieshouname.
                case 52:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.scatter_skill_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // The dialog cases take a raw List and skip get(0), so neither an empty list nor
                // these codes touch tyid.
                case 14:
                    showAddDialog((List) msg.obj);
                    break;
                case 15:
                    showAddDialog2((List) msg.obj);
                    break;
                case 16:
                    showAddDialog3((List) msg.obj);
                    break;
            }
        } catch (Exception e) {
            // The failure is only printed. The handler stays registered and later messages are
            // still processed.
            e.printStackTrace();
        }
    }
}
