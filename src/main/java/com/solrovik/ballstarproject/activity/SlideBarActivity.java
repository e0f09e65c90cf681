/*
 * Shows a searchable picker list indexed by initial letter and reports the chosen entry back over
 * EventBus. onCreate reads value_id from the launching intent, and QueryByid sends one of four
 * list queries through CourtOkHttp with this activity's handler. The reply reaches handlerMessage
 * as what 1 and carries parallel name and id lists. initViews turns them into SortModel rows keyed
 * by pinyin initial, sorts them, binds the RecyclerView and wires the side letter bar and the
 * filter box. Tapping a row posts a SlideBarEntity with value_id and the row's id and name, then
 * closes the activity.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SortAdapter;
import com.solrovik.ballstarproject.entity.SlideBarEntity;
import com.solrovik.ballstarproject.entity.SortModel;
import com.solrovik.ballstarproject.utils.PinyinComparator;
import com.solrovik.ballstarproject.utils.PinyinUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.ClearEditText;
import com.solrovik.ballstarproject.view.SideBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlideBarActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    ImageView filter_back;
    /**
     * Passed to every CourtOkHttp call so replies arrive in handlerMessage; onDestroy removes any
     * messages still queued on it.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public Intent intent;
    public int typeid;
    /**
     * Chooses which query QueryByid sends: 1 to 4 each send one, and any other value sends none,
     * so the list is never built. It is also copied into the posted SlideBarEntity as its valueid.
     */
    public int value_id;
    private SideBar sideBar;
    private TextView dialog;
    private SortAdapter adapter;
    private ClearEditText mClearEditText;
    private RecyclerView mRecyclerView;
    /**
     * All rows in comparator order; filterData searches it and hands it back to the adapter when
     * the filter text is empty. It stays null until the first what-1 reply has run initViews.
     */
    private List<SortModel> SourceDateList;

    private PinyinComparator pinyinComparator;
    LinearLayoutManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_bar);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        filter_back = (ImageView) findViewById(R.id.filter_back);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        dialog = (TextView) findViewById(R.id.dialog);
        filter_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        intent = getIntent();
        typeid = intent.getIntExtra("typeid", 0);
        value_id = intent.getIntExtra("value_id", 0);
        // The list, side bar listener and filter watcher are all set up only when the reply
        // reaches handlerMessage, so typing or touching the bar before then has no effect on the
        // list.
        QueryByid(value_id);
    }

    /**
     * Each branch lists the code and name columns in jsonArray, passes the name and code field
     * names separately and uses its own integer argument. Branches 2 and 3 use the same gn value
     * and differ only in the shiFouGW flag. That flag is sent both as a plain object and as a
     * one-element property/operator/value condition array. Branches 1 and 4 send empty strings in
     * both of those places.
     */
    public void QueryByid(int valueId) {
        try {
            if (valueId == 1) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(0, "guoJiaDDM");
                jsonArray.put(1, "guoJiaDMC");

                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("gn", "gjd");
                map.put("cz", "select");
                CourtOkHttp.initOccupation(this, handler, map, "", jsonArray, "guoJiaDMC", "guoJiaDDM", 2, "");
            } else if (valueId == 2) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(0, "juLeBDM");
                jsonArray.put(1, "juLeBMC");
                JSONObject obj = new JSONObject();
                obj.put("shiFouGW", true);

                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("gn", "jlb");
                map.put("cz", "select");
                JSONObject obj2 = new JSONObject();
                obj2.put("property", "shiFouGW");
                obj2.put("operator", "=");
                obj2.put("value", true);
                JSONArray array1 = new JSONArray();
                array1.put(0, obj2);
                CourtOkHttp.initOccupation(this, handler, map, obj.toString(), jsonArray, "juLeBMC", "juLeBDM", 3, array1.toString());
            } else if (valueId == 3) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(0, "juLeBDM");
                jsonArray.put(1, "juLeBMC");
                JSONObject obj = new JSONObject();
                obj.put("shiFouGW", false);
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

                map.put("gn", "jlb");
                map.put("cz", "select");
                JSONObject obj2 = new JSONObject();
                obj2.put("property", "shiFouGW");
                obj2.put("operator", "=");
                obj2.put("value", false);
                JSONArray array1 = new JSONArray();
                array1.put(0, obj2);
                CourtOkHttp.initOccupation(this, handler, map, obj.toString(), jsonArray, "juLeBMC", "juLeBDM", 4, array1.toString());
            } else if (valueId == 4) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(0, "qiuXingDM");
                jsonArray.put(1, "qiuXingMC");

                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("gn", "qx");
                map.put("cz", "select");

                CourtOkHttp.initOccupation(this, handler, map, "", jsonArray, "qiuXingMC", "qiuXingDM", 5, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * datelist holds display names and dateid their ids at the same indices. The comparator,
     * adapter and layout manager created here are used later by filterData and the side bar
     * listener.
     */
    private void initViews(List<String> datelist, List<Integer> dateid) {
        // 实例化汉语转拼音类
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar
                .OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row carries that letter, and the list
                // then stays put; otherwise the first such row is scrolled to the top with zero
                // offset.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // Rows are sorted in place before they are given to the adapter, so the adapter starts in
        // comparator order.
        SourceDateList = filledData(datelist, dateid);

        // 对数据进行排序
        Collections.sort(SourceDateList, pinyinComparator);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        adapter = new SortAdapter(this, SourceDateList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position counts rows in the adapter's current list, which after filtering is the
                // filtered list, so the row is read from the adapter and not from SourceDateList.
                String uname = ((SortModel) adapter.getItem(position)).getName();
                int nameid = ((SortModel) adapter.getItem(position)).getNameid();
                Log.i("---------", nameid + "===" + uname);
                SlideBarEntity slideBarEntity = new SlideBarEntity();
                slideBarEntity.setValueid(value_id);
                slideBarEntity.setEntitid(nameid);
                slideBarEntity.setEntityvalie(uname);
                // The selection is posted before finish, so subscribers receive it as the activity
                // closes.
                EventBus.getDefault().post(slideBarEntity);
                SlideBarActivity.this.finish();
            }
        });

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds one SortModel per name, in input order. dataid must have at least as many entries as
     * data, because dataid.get(i) is read for every i.
     */
    private List<SortModel> filledData(List<String> data, List<Integer> dataid) {
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(data.get(i));
            sortModel.setNameid(dataid.get(i));
            // 汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(data.get(i));
            // Takes the first pinyin character, upper-cased. Pinyin starting with 'b' gives 'B'.
            // Pinyin starting with '3' fails the [A-Z] test below and is filed under '#'. The
            // pinyin must be non-empty for substring(0, 1) to succeed.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter reuses SourceDateList itself rather than a copy, so the sort below
            // reorders the master list in place.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A row matches when its name contains the text, or when its pinyin initials start
                // with it, tried as returned, lower-cased and upper-cased. If the initials come
                // back as "ZGDJ", typing "zg" matches through the lower-cased test.
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateList(filterDateList);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(SlideBarEntity s) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops queued messages so a pending what-1 reply does not run initViews after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Only what 1 is handled. The entity's value list supplies the names and its id list the
        // matching ids, passed in that order to initViews.
        switch (msg.what) {
            case 1:
                SlideBarEntity slideBarEntity = (SlideBarEntity) msg.obj;
                initViews(slideBarEntity.getEntityidvalue(), slideBarEntity.getEntityidlist());
                break;
        }
    }
}
