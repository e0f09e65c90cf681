/*
 * Builds a city picker whose rows come from two shared lists: cities, the full set loaded once,
 * and shown, the subset currently on screen. onCreate wires the row click and the search box, then
 * calls filter("") so "全国" is choosable at once, and starts initShi only when a connection is
 * reported. initShi posts over OkHttp; its callback runs off the UI thread and hands the parsed
 * list to the handler. handlerMessage then replaces cities and re-runs filter on whatever is
 * typed, so a search typed before the data arrived still applies.
 */
package com.solrovik.ballstarproject.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.select_map.City;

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
 * City picker of the person and team tabs. It lists "全国" and every city from initShi (message 1);
 * shi_edit narrows the list by name or pinyin, and tv_noresult shows when nothing matches. A pick
 * is saved with AppConstants.SaveCity, which also marks both tabs for a reload, and the screen
 * closes.
 */
public class SelectCityMapActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Released in onDestroy after pending handler messages are dropped.
     */
    Unbinder unbinder;
    @BindView(R.id.search_result)
    ListView resultList;
    @BindView(R.id.shi_edit)
    EditText sh;
    @BindView(R.id.tv_noresult)
    TextView tv_noresult;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;

    /**
     * Carries the parsed city list from the OkHttp callback thread to handlerMessage on the UI
     * thread.
     */
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    /**
     * Stays empty until message 1 arrives, so until then filter can only offer "全国".
     */
    List<City> cities = new ArrayList<>();
    /** The rows on screen, index-aligned with the list view; a null entry is "全国". */
    List<City> shown = new ArrayList<>();

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The whole list is replaced, not merged, so a second load would drop cities from
                // the first.
                cities = (List<City>) msg.obj;
                // Re-applies the current search text so the new list is narrowed the same way as
                // the old one.
                filter(sh.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city_map);
        unbinder = ButterKnife.bind(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(this);
        addschedule_text.setText("选择城市");
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shown, which filter rebuilds together with the adapter, so the
                // tapped row and the city always match.
                City city = shown.get(position);
                if (city == null) {
                    // "全国" is stored as an empty code and an empty name.
                    AppConstants.SaveCity(SelectCityMapActivity.this, "", "");
                } else {
                    // The int code is turned into a string by the concatenation, e.g. 110 becomes
                    // "110".
                    AppConstants.SaveCity(SelectCityMapActivity.this, city.getCitycode() + "", city.getName());
                }
                finish();
            }
        });
        sh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each keystroke rebuilds the list and its adapter.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Called before any network work so the list is never blank, even offline.
        filter("");
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            initShi();
        } else {
            // Offline, only "全国" stays available and nothing retries later.
            ToastUtils.showShort(this, "无网络连接");
        }
    }

    /**
     * Loads every city with its code (shiDM, the value the person and team lists filter on) and
     * sends message 1 with one City per row.
     */
    public void initShi() {
        try {
            // LinkedHashMap keeps gn before cz when joinURL walks the entries.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "shi");
            map.put("cz", "listvalid");
            // The column names requested from the server, in fixed order 0 to 2.
            JSONArray fields = new JSONArray();
            fields.put(0, "shiDM");
            fields.put(1, "shiMC");
            fields.put(2, "pinYinQC");
            // enqueue returns at once; both callbacks below run later on an OkHttp worker thread.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "", fields.toString(), "", this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        // When success is false no message is sent and the server's errorMsg is
                        // shown instead.
                        if (json.getBoolean("success")) {
                            JSONArray rows = json.getJSONArray("rows");
                            List<City> list = new ArrayList<>();
                            for (int i = 0; i < rows.length(); i++) {
                                City city = new City();
                                // getInt throws for a missing or non-numeric shiDM, which drops
                                // the whole list, not only that row, since the catch below skips
                                // sending the message.
                                city.setCitycode(rows.getJSONObject(i).getInt("shiDM"));
                                city.setName(rows.getJSONObject(i).getString("shiMC"));
                                // optString gives "" when pinYinQC is absent, so cities built here
                                // never carry a null pinyin.
                                city.setPinyi(rows.getJSONObject(i).optString("pinYinQC"));
                                list.add(city);
                            }
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = list;
                            // The list reaches handlerMessage as msg.obj with what = 1.
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast(json.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        // A parse failure leaves the previously shown list untouched.
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the cities whose name contains the text or whose pinyin starts with it; with no text
     * "全国" heads the list.
     */
    public void filter(String text) {
        // New lists on every call, so shown and the new adapter's names stay index-aligned.
        shown = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Example: typing " Bei " gives key "bei", which keeps a city whose pinyin is "BeiJing"
        // (compared lowercased), or whose name contains "bei".
        String key = text.trim().toLowerCase();
        // "全国" is offered only with an empty key, so any search text hides it.
        if (key.equals("")) {
            shown.add(null);
            names.add("全国");
        }
        for (City city : cities) {
            // The name test is contains on the raw name, while the pinyin test only matches from
            // the start of the pinyin.
            if (key.equals("") || city.getName().contains(key)
                    || (city.getPinyi() != null && city.getPinyi().toLowerCase().startsWith(key))) {
                shown.add(city);
                names.add(city.getName());
            }
        }
        resultList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The no-result text can only show for a non-empty key, because an empty key always lists
        // "全国".
        tv_noresult.setVisibility(names.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.title_back)
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued message 1 so handlerMessage never touches views after they are unbound.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
