/*
 * Shows the user's role pages as tabs in a ViewPager, one fragment per role, inside a
 * LoadingLayout that switches between loading, content and empty messages. On start it either
 * builds pages straight from a space-separated role_name extra through helloEventBus, or asks the
 * server for role flags in initReyjs. In that second case the flags are stored in the "ryjs"
 * preferences, and handlerMessage then calls initTab, which rebuilds the pages from those stored
 * flags. Network callbacks do not change views themselves; they post what codes 1 to 4 to handler,
 * and handlerMessage does the view work. The add-role button checks the user's basic profile with
 * QueryByYh before it opens AddRoleActivity.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.ballstarproject.fragment.mydata_fragment.CameramanAdd;
import com.solrovik.ballstarproject.fragment.mydata_fragment.CheerleaderAdd;
import com.solrovik.ballstarproject.fragment.mydata_fragment.CoachAdd;
import com.solrovik.ballstarproject.fragment.mydata_fragment.InformationPerfect;
import com.solrovik.ballstarproject.fragment.mydata_fragment.RecoveryAdd;
import com.solrovik.ballstarproject.fragment.mydata_fragment.RefereeAdd;
import com.solrovik.ballstarproject.fragment.mydata_fragment.SponsorAdd;
import com.solrovik.ballstarproject.fragment.mydata_fragment.StadiumAddFragment;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on both the back image and the add-role row, and receives the messages that
 * network callbacks post to handler.
 */
public class MyDataActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Released in onDestroy; after that the bound view fields are null, which handlerMessage tests
     * before touching any view.
     */
    Unbinder unbinder;
    @BindView(R.id.tablayout)
    TabLayout my_data_tab;
    @BindView(R.id.my_add_role)
    RelativeLayout my_add_role;
    @BindView(R.id.my_data_viewpage)
    ViewPager my_data_viewpage;

    @BindView(R.id.my_data_load)
    LoadingLayout my_data_load;
    /**
     * Adapter over flist, replaced with a new instance on every initTab call.
     */
    PersonaAdapter per;

    ToastUtils toastutils;
    /**
     * Fragment list shared by helloEventBus and initTab; both clear and refill this same list, so
     * the adapter built over it shows whatever was filled last.
     */
    List<Fragment> flist = new ArrayList<>();

    /**
     * Static, so it keeps its value across instances until onDestroy resets it to 0; helloEventBus
     * sets it to 1 and initTab's explicit-list path sets it to 2.
     */
    public static int idname;
    ImageView my_data_back;
    /**
     * Read from the launching intent; when true the back image is hidden, the back key is
     * swallowed, and the flag is passed on to AddRoleActivity.
     */
    boolean first_go;
    /**
     * Target of every network callback in this class; handlerMessage is the receiving side.
     */
    WeakReferenceHandler.HandlerHolder handler;

    @Override
    public void handlerMessage(Message msg) {
        // Bound views become null after unbind in onDestroy, so a reply that lands after the
        // screen is gone is dropped here.
        if (my_data_load == null) {
            return;
        }
        switch (msg.what) {
            // Posted by initReyjs when at least one role flag is true; passing null lists makes
            // initTab read the flags back from the "ryjs" preferences.
            case 1:
                my_data_load.showContent();
                my_add_role.setVisibility(View.VISIBLE);
                try {
                    initTab(null, null, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("-----------", "异常2");
                }
                break;
            // Posted when the server returns no rows or when every role flag is false.
            case 2:
                my_data_load.showEmpty("暂无角色，添加角色后体验完整功能");
                break;
            // Posted by QueryJBXX when the basic profile is complete; it fetches the role flags
            // again through initReyjs.
            case 3:
                my_data_load.showContent();
                my_add_role.setVisibility(View.VISIBLE);
                initReyjs();
                break;
            // Posted by QueryJBXX when the profile is incomplete; the add-role row is hidden
            // because roles need a complete profile first.
            case 4:
                my_add_role.setVisibility(View.GONE);
                my_data_load.showEmpty("完善个人信息后才可添加角色信息哦");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        toastutils = new ToastUtils(MyDataActivity.this);
        unbinder = ButterKnife.bind(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        my_data_back = (ImageView) findViewById(R.id.my_data_back);
        // Without a network connection neither branch below runs, so the loader stays in its
        // loading state.
        my_data_load.showLoading();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            // A non-empty role_name extra means the pages come from the extra itself, and no
            // server request is made for role flags.
            String role_typeid = getIntent().getStringExtra("role_name");
            if (!StringUtil.isEmpty(role_typeid)) {
                helloEventBus(role_typeid);
            } else {
                initReyjs();
            }
        }
        Intent intent = getIntent();
        // The back image and the back key both depend on first_go, so this must run before the
        // user can press either.
        if (intent != null) {
            first_go = intent.getBooleanExtra("first_go", false);
            if (first_go) {
                my_data_back.setVisibility(View.GONE);
            } else {
                my_data_back.setVisibility(View.VISIBLE);
            }
        }
        my_data_back.setOnClickListener(this);
        my_add_role.setOnClickListener(this);
    }


    /**
     * Posts the list of role-flag field names as a JSON array body and reads the first row of the
     * reply. The role id and the flags are stored in the "ryjs" preferences, then what 1 is posted
     * when any flag is true, otherwise what 2. A reply whose success is false posts nothing, so
     * the loader stays as it was.
     */
    public void initReyjs() {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "ryjs");
            map.put("cz", "list");
            JSONArray action1 = new JSONArray();
            // JSONArray.put with an index can throw JSONException, which the outer catch handles;
            // the request is then never sent.
            action1.put(0, "renYuanJSDM");
            action1.put(1, "shiFouQY");
            action1.put(2, "shiFouJL");
            action1.put(3, "shiFouCP");
            action1.put(4, "shiFouQCGLY");
            action1.put(5, "shiFouZZS");
            action1.put(6, "shiFouLLDY");
            action1.put(7, "shiFouSYS");
            action1.put(8, "shiFouYDKFS");
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "", action1.toString(), "", MyDataActivity.this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastutils.Toast("异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        Log.i("-------ryjs", "" + json);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray1 = jsonObject.getJSONArray("rows");
                            if (jsonArray1.length() > 0) {

                                SharedPreferences sharedvalues = getSharedPreferences("ryjs",
                                        MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedvalues.edit();
                                // Only the first row is read; a missing field throws
                                // JSONException, which is caught below, and no message is posted.
                                boolean shift = jsonArray1.getJSONObject(0).getBoolean("shiFouQY");
                                boolean shiftl = jsonArray1.getJSONObject(0).getBoolean("shiFouJL");
                                boolean shiftc = jsonArray1.getJSONObject(0).getBoolean("shiFouCP");
                                boolean shiftq = jsonArray1.getJSONObject(0).getBoolean("shiFouQCGLY");
                                boolean shiftz = jsonArray1.getJSONObject(0).getBoolean("shiFouZZS");
                                boolean shiftil = jsonArray1.getJSONObject(0).getBoolean("shiFouLLDY");
                                boolean shifts = jsonArray1.getJSONObject(0).getBoolean("shiFouSYS");
                                boolean shiftd = jsonArray1.getJSONObject(0).getBoolean("shiFouYDKFS");
                                int id = jsonArray1.getJSONObject(0).getInt("renYuanJSDM");
                                editor.putInt("renYuanJSDM", id);
                                editor.putBoolean("shiFouQY", shift);
                                editor.putBoolean("shiFouJL", shiftl);
                                editor.putBoolean("shiFouCP", shiftc);
                                editor.putBoolean("shiFouQCGLY", shiftq);
                                editor.putBoolean("shiFouZZS", shiftz);
                                editor.putBoolean("shiFouLLDY", shiftil);
                                editor.putBoolean("shiFouSYS", shifts);
                                editor.putBoolean("shiFouYDKFS", shiftd);


                                if (shift || shiftl || shiftc || shiftq || shiftz || shiftil || shifts || shiftd) {
                                    int num = 1;
                                    // Counts the true flags. ryjs_size is rewritten with the
                                    // running count at each true flag, so it ends as the total,
                                    // while num ends one above it. With three true flags,
                                    // ryjs_size is 3 and num is 4.
                                    boolean[] sshif = new boolean[]{shift, shiftl, shiftc, shiftq, shiftz, shiftil, shifts, shiftd};
                                    for (int i = 0; i < sshif.length; i++) {
                                        Log.i("------shiftrue", "" + sshif[i]);
                                        if (sshif[i]) {


                                            editor.putInt("ryjs_size", num);
                                            num++;
                                        }
                                    }

                                    // Committed before the message is posted, so initTab, run from
                                    // handlerMessage, reads the new values from the "ryjs"
                                    // preferences.
                                    editor.commit();
                                    Log.i("------------id", "" + num);


                                    Message message = new Message();
                                    message.what = 1;
                                    // handlerMessage does not read obj.
                                    message.obj = num;
                                    handler.sendMessage(message);
                                } else {
                                      // Storing 0 stops initTab from building pages from a count
                                      // left by an earlier reply.
                                      editor.putInt("ryjs_size", 0);
                                    editor.commit();
                                    Message message = new Message();
                                    message.what = 2;
                                    handler.sendMessage(message);
                                }
                            } else {
                                // An empty rows array is treated like a user with no roles;
                                // nothing is written to the preferences.
                                Message message = new Message();
                                message.what = 2;
                                handler.sendMessage(message);

                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks whether the basic profile is filled in and posts what 3 (complete) or what 4
     * (incomplete). A failed request only shows a toast.
     */
    public void QueryJBXX() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("gn", "yh");
        map.put("cz", "yhxx");

        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "", "", "", MyDataActivity.this), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--------", "" + e.toString());
                toastutils.Toast("请求异常");


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getBoolean("success")) {

                        Log.i("---------基本资料返回结果", "" + json);
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        // Complete here means that rows[0] has a non-null xian and a non-empty
                        // chuShengRQ. An empty rows array throws JSONException, which is caught,
                        // and nothing is posted.
                        if (!jsonArray.getJSONObject(0).isNull("xian") && !jsonArray.getJSONObject(0).getString("chuShengRQ").equals("")) {
                            Log.i("--------基本资料", "111");
                            Message message = new Message();
                            message.what = 3;
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 4;
                            handler.sendMessage(message);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With a null ftlist or ftitle, rebuilds the pages from the flags in the "ryjs" preferences.
     * Otherwise it sets the adapter over flist with ftitle as titles and selects the tab whose
     * title equals select_type. The tab mode depends only on the size of the list that was passed
     * in.
     */
    public void initTab(List<Fragment> ftlist, String[] ftitle, String select_type) {
        SharedPreferences sharedvalues = getSharedPreferences("ryjs",
                MODE_PRIVATE);
        if (ftlist != null) {
            // Five or more pages use a scrollable tab strip; fewer use fixed tabs that share the
            // width.
            if (ftlist.size() >= 5) {
                my_data_tab.setSelectedTabIndicatorColor(Color.parseColor("#e4472a"));
                my_data_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                my_data_tab.setSelectedTabIndicatorColor(Color.parseColor("#e4472a"));
                my_data_tab.setTabMode(TabLayout.MODE_FIXED);
            }

        } else {
            my_data_tab.setSelectedTabIndicatorColor(Color.parseColor("#e4472a"));
            my_data_tab.setTabMode(TabLayout.MODE_FIXED);

        }
        Log.i("---------ftlist.size", "" + sharedvalues.getInt("ryjs_size", 0) + sharedvalues.getInt("renYuanJSDM", 0));
        if (ftlist == null || ftitle == null) {
            // Rebuild the tabs from the role flags stored by initReyjs
            if (sharedvalues.getInt("ryjs_size", 0) > 0) {
                // Nothing is built when ryjs_size is 0, so the pager keeps its current adapter.
                my_data_viewpage.removeAllViews();

                // Titles are appended in the same order as the fragments below, so page i gets
                // title i. Keep the two in step when adding a role.
                StringBuilder rl = new StringBuilder();
                // flist may still hold pages from an earlier call; clearing it avoids duplicate
                // pages.
                if (flist.size() > 0) {
                    flist.clear();
                }
                if (sharedvalues.getBoolean("shiFouQY", false)) {
                    flist.add(new InformationPerfect(this));
                    rl.append("球员").append(" ");
                }
                if (sharedvalues.getBoolean("shiFouCP", false)) {
                    flist.add(new RefereeAdd(this));
                    rl.append("裁判").append(" ");
                }
                if (sharedvalues.getBoolean("shiFouJL", false)) {
                    flist.add(new CoachAdd(this));
                    rl.append("教练").append(" ");
                }
                if (sharedvalues.getBoolean("shiFouQCGLY", false)) {
                    flist.add(new StadiumAddFragment(this));
                    rl.append("球场管理").append(" ");
                }
                if (sharedvalues.getBoolean("shiFouSYS", false)) {
                    flist.add(new CameramanAdd(this));
                    rl.append("摄影师").append(" ");
                }
                if (sharedvalues.getBoolean("shiFouLLDY", false)) {
                    flist.add(new CheerleaderAdd(this));
                    rl.append("球迷").append(" ");
                }
                if (sharedvalues.getBoolean("shiFouZZS", false)) {
                    flist.add(new SponsorAdd(this));
                    rl.append("赞助商").append(" ");
                }
                if (sharedvalues.getBoolean("shiFouYDKFS", false)) {
                    flist.add(new RecoveryAdd(this));
                    rl.append("运动康复师").append(" ");
                }


                // split drops the trailing empty string left by the last space, so "球员 裁判 " gives
                // exactly two titles for two fragments.
                String[] mrl = rl.toString().split(" ");
                per = new PersonaAdapter(getSupportFragmentManager(), flist, mrl);
                my_data_viewpage.setAdapter(per);
                my_data_tab.setupWithViewPager(my_data_viewpage);

            }
        } else {
            my_data_viewpage.removeAllViews();

            // The adapter is built over flist, which helloEventBus has just filled, so pages
            // follow the order of names in the role string.
            per = new PersonaAdapter(getSupportFragmentManager(), flist, ftitle);
            my_data_viewpage.setAdapter(per);
            my_data_tab.setupWithViewPager(my_data_viewpage);
            // jj ends as the last index whose title equals select_type, or 0 if none matches. With
            // titles {球员, 裁判} and select_type 裁判, the pager opens on page 1.
            int jj = 0;
            for (int j = 0; j < ftitle.length; j++) {
                Log.i("----ftitle]", ftitle[j]);
                if (ftitle[j].equals(select_type)) {
                    jj = j;
                }
            }
            Log.i("----ftitleddd", select_type + "---" + jj);
            my_data_viewpage.setCurrentItem(jj);
            idname = 2;
        }
        my_data_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                my_data_viewpage.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Builds one page per space-separated role name and shows them at once. The titles are the
     * split names themselves, so pages and titles line up only when every name matches one of the
     * eight checks below.
     */
    public void helloEventBus(String role_typeid) {
        if (StringUtil.isEmpty(role_typeid)) {
            return;
        }
        Log.i("----role_typeid", "--" + role_typeid);
        // Each space-separated name becomes one title. Repeated spaces give empty names, which add
        // no page but still count as titles.
        String[] mroot = role_typeid.split(" ");

        // onStop clears this file, so select_name only holds what was written after the last stop;
        // when it is missing, the first tab is selected.
        SharedPreferences sharedvalues = getSharedPreferences("ro",
                MODE_PRIVATE);

        if (flist != null) {
            flist.clear();
        }
        // Pages follow the order of names in the string, unlike initTab's stored-flag path, which
        // always uses a fixed role order.
        for (int l = 0; l < mroot.length; l++) {
            Log.i("------------选择的角色", "" + mroot[l]);
            if (mroot[l].equals("球迷")) {

                flist.add(new CheerleaderAdd(this));
            }
            if (mroot[l].equals("球员")) {

                flist.add(new InformationPerfect(this));
            }
            if (mroot[l].equals("裁判")) {

                flist.add(new RefereeAdd(this));
            }
            if (mroot[l].equals("教练")) {

                flist.add(new CoachAdd(this));
            }

            if (mroot[l].equals("球场管理")) {

                flist.add(new StadiumAddFragment(this));
            }
            if (mroot[l].equals("摄影师")) {

                flist.add(new CameramanAdd(this));
            }
            if (mroot[l].equals("赞助商")) {

                flist.add(new SponsorAdd(this));
            }
            if (mroot[l].equals("运动康复师")) {

                flist.add(new RecoveryAdd(this));
            }


        }


        // idname is set to 1 just before the test, so initTab is the branch that runs here.
        idname = 1;
        if (idname == 1) {
            my_data_load.showContent();
            initTab(flist, mroot, sharedvalues.getString("select_name", ""));
        } else {
            my_data_load.showContent();
            per.setFragments(flist, mroot);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // When first_go hid the back image, the back key is consumed and the screen cannot
                // be closed this way.
                if (my_data_back.getVisibility()==View.VISIBLE){
                    return super.onKeyDown(keyCode, event);
                }else {
                   return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_data_back:
                finish();
                break;
            case R.id.my_add_role:
                // Opening the add-role screen needs a server check, so without a network it only
                // shows a toast.
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    QueryByYh();
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
        }
    }

    /**
     * Opens AddRoleActivity only when the server's profile row has a non-empty name and birth
     * field and non-null xingBie and xian; otherwise it shows a toast asking the user to complete
     * the profile. A failed request, a false success or empty rows gives no feedback.
     */
    public void QueryByYh() {
        LinkedHashMap<String, String> map4 = new LinkedHashMap<>();
        map4.put("gn", "yh");
        map4.put("cz", "yhxx");
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map4), "", "", "", MyDataActivity.this), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {

                    String json = response.body().string();
                    Log.i("-----添加角色查询用户是否添加基本信息", "" + json);
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getBoolean("success")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("rows");

                        if (jsonArray.length() > 0) {
                            String userName = jsonArray.getJSONObject(0).getString("yongHuMC");
                            // getString runs before the isNull checks below; a field missing
                            // entirely throws JSONException, which the catch below handles.
                            String usericon = jsonArray.getJSONObject(0).getString("chuShengRQ");
                            if (!jsonArray.getJSONObject(0).isNull("yongHuMC") && !jsonArray.getJSONObject(0).isNull("chuShengRQ") && !userName.equals("") && !usericon.equals("") && !jsonArray.getJSONObject(0).isNull("xingBie") && !jsonArray.getJSONObject(0).isNull("xian")) {
                                Intent i = new Intent(MyDataActivity.this, AddRoleActivity.class);
                                i.putExtra("dataid", 1);
                                // first_go is forwarded so the next screen keeps the same
                                // back-button behaviour.
                                i.putExtra("first_go", first_go);
                                startActivity(i);
                                // Closes this screen so it is not left underneath AddRoleActivity.
                                MyDataActivity.this.finish();
                            } else {
                                toastutils.Toast("请先完善个人资料");
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the "ro" preferences each time the screen stops, which drops the select_name that
        // helloEventBus reads.
        SharedPreferences sharedvalues2 = getSharedPreferences("ro",
                MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedvalues2.edit();
        editor2.clear();
        editor2.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Resets the static idname so the next instance starts at 0.
        idname = 0;
        // Drops queued messages so none reach handlerMessage after teardown.
        handler.removeCallbacksAndMessages(null);
        // Clears the "zylist" preferences file whenever this screen is destroyed.
        SharedPreferences zysList = getSharedPreferences("zylist",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = zysList.edit();
        editor.clear();
        editor.commit();
    }

}
