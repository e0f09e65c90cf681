/*
 * Shows a searchable, letter-indexed list of cities and saves the user's pick in shared
 * preferences before closing. onCreate binds the views, sends a POST request for the city list and
 * starts location services. The reply is parsed into parallel lists of names and codes and passed
 * to the handler as message 1, where handlerMessage calls initViews to build the sorted list, the
 * side letter bar and the search filter. Tapping a city, or quan_city_text, writes the name (or an
 * empty string) under city/cityname, sets query/is_query to true and finishes. The location
 * listener only shows the province in position_city_text and logs everything else.
 */
package com.solrovik.ballstarproject.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SortAdapter;
import com.solrovik.ballstarproject.db.DbCityBase;
import com.solrovik.ballstarproject.entity.CityShiEntity;
import com.solrovik.ballstarproject.entity.SortModel;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.PinyinComparator;
import com.solrovik.ballstarproject.utils.PinyinUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.ClearEditText;
import com.solrovik.ballstarproject.view.SideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PositionCityActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.city_recy)
    RecyclerView city_recy;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.position_city_text)
    TextView position_city_text;
    private SortAdapter adapter;
    public DbCityBase cityBase;
    private LocationClient mLocationClient;
    /**
     * Created together with the activity, so it already exists when initLocation registers it with
     * the location client.
     */
    public BDLocationListener myListener = new MyLocationListener();
    private PinyinComparator pinyinComparator;
    /**
     * Assigned in initViews and used by the side bar to jump to the first row for a letter.
     */
    LinearLayoutManager manager;
    private SideBar sideBar;
    private TextView dialog;
    /**
     * Full city list, sorted once in initViews; filterData selects from it, and for an empty
     * filter shows and re-sorts this same list.
     */
    private List<SortModel> SourceDateList;
    ToastUtils toastUtils;
    @BindView(R.id.shi_edit)
    ClearEditText shi_edit;
    @BindView(R.id.zjfwcs_linear)
    LinearLayout zjfwcs_linear;
    WeakReferenceHandler.HandlerHolder handler;
    public Intent intent;
    @Override
    public void handlerMessage(Message msg) {
        // Only message 1, sent from the initShi reply, is handled; any other what value is
        // ignored.
        switch (msg.what) {
            case 1:
                // get(0) needs at least one row in the reply; because all entities share the same
                // two lists, the first entity already carries every name and code.
                List<CityShiEntity> cityEntities = (List<CityShiEntity>) msg.obj;
                initViews(cityEntities.get(0).getCityName(), cityEntities.get(0).getCityDm());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_city);
        // Binding must happen before the annotated fields are used, including by initViews once
        // the city reply arrives.
        ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        cityBase = new DbCityBase(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        iniQueryCity();

        // Only queues the city request, so the list stays empty until the reply reaches
        // handlerMessage.
        initShi("");

        addschedule_text.setText("城市选择");

        initDW();

    }


    /**
     * Runs once per city reply. It fills and sorts SourceDateList, sets up the RecyclerView with a
     * vertical LinearLayoutManager and a SortAdapter, and attaches the side bar, item click and
     * search listeners; name and nameid are parallel lists matched by index.
     */
    private void initViews(List<String> name, List<Integer> nameid) {

        // 实例化汉字转拼音类
        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) findViewById(R.id.sideBar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row has that letter, and the list then
                // stays where it is; otherwise that row is scrolled to the top with no offset.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        SourceDateList = filledData(name, nameid);
        Collections.sort(SourceDateList, pinyinComparator);
        manager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        manager.setOrientation(OrientationHelper.VERTICAL);
        //设置布局管理器
        city_recy.setLayoutManager(manager);
        //设置Adapter
        adapter = new SortAdapter(this, SourceDateList);
        city_recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the name is stored; the id is only logged.
                String cityname = ((SortModel) adapter.getItem(position)).getName();
                Log.i("---------", ((SortModel) adapter.getItem(position)).getNameid() + "===" + cityname);
                SharedPreferences city = getSharedPreferences("city", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = city.edit();
                edit1.putString("cityname", cityname);
                // commit writes synchronously and returns after saving, so both values are stored
                // before finish is called.
                edit1.commit();

                SharedPreferences query = getSharedPreferences("query", MODE_PRIVATE);
                SharedPreferences.Editor edit2 = query.edit();
                edit2.putBoolean("is_query", true);
                edit2.commit();

                finish();

            }
        });
        shi_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当文本框内容改变的时候执行的方法
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds one SortModel per city, holding its name, its id and an index letter. For example, a
     * pinyin of "beijing" gives "B", while a pinyin starting with a digit or symbol gives "#".
     * nameid must be at least as long as name, and getPingYin must return a non-empty string,
     * because substring(0, 1) needs one character.
     */
    private List<SortModel> filledData(List<String> name, List<Integer> nameid) {
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < name.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(name.get(i));
            sortModel.setNameid(nameid.get(i));
            // 汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(name.get(i));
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
     * 根据输入框中的值来过滤数据并更新adapter
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                        ) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateList(filterDateList);
    }

    /**
     * Creates and starts the location client with its listener before checking permission. If fine
     * location is already granted, requestLocation applies the options and starts the client
     * again; if not, the system dialog is shown with request code 1 and onRequestPermissionsResult
     * continues from there.
     */
    public void initDW() {
        initLocation();
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(PositionCityActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(PositionCityActivity.this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            requestLocation();
        }
    }

    @OnClick({R.id.title_back, R.id.quan_city_text})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.quan_city_text:
                SharedPreferences city = getSharedPreferences("city", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = city.edit();
                // This choice saves an empty cityname instead of a tapped city's name, and sets
                // is_query to true just as a city pick does.
                edit1.putString("cityname", "");
                edit1.commit();

                SharedPreferences query = getSharedPreferences("query", MODE_PRIVATE);
                SharedPreferences.Editor edit2 = query.edit();
                edit2.putBoolean("is_query", true);
                edit2.commit();

                finish();
                break;
        }

    }

    public void iniQueryCity() {
    }

    /**
     * Receives each fix from the location client; only the province reaches the screen, and every
     * other field goes only to the log.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            double currentLatitude = location.getLatitude();
            double currentLongitude = location.getLongitude();
            String country = location.getCountry();

            String countryCode = location.getCountryCode();
            String province = location.getProvince();

            String city = location.getCity();
            String cityCode = location.getCityCode();
            String district = location.getDistrict();
            String district1 = location.getDistrict();
            String street = location.getStreet();

            String streetNumber = location.getStreetNumber();

            String address = "详细位置：" + location.getAddress() + "----" + location.getAddrStr();
            // Appending "" turns a null province into the text "null" instead of passing null to
            // setText.
            position_city_text.setText(location.getProvince() + "");
            String currentPosition = "纬度：" + currentLatitude + "\n" + "经度：" + currentLongitude + "\n"
                    + "国家：" + country + "\n" + "国家code：" + countryCode + "\n" + "省：" + province + "\n" + "市：" + city + "\n" + "市code：" + cityCode + "\n" + "县：" + district + "\n"
                    + "区：" + district1 + "\n" + "街道：" + street + "\n" + "门牌号：" + streetNumber + "\n" + address;
            Log.i("--currentPosition", currentPosition + "");

        }
    }

    //市选择框
    public void initShi(String shiMC) {
        try {
            LinkedHashMap<String, String> value = new LinkedHashMap<>();
            value.put("gn", "shi");
            value.put("cz", "listvalid");
            final JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "shiMC");
            jsonArray.put(1, "guoBiaoM");
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(value), "", jsonArray.toString(), "", this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        Log.i("-----------市名称", jsonObject + "");
                        final List<String> shimc = new ArrayList<String>();
                        final List<Integer> shiid = new ArrayList<Integer>();
                        List<CityShiEntity> cityShiEntitiesList = new ArrayList<CityShiEntity>();
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            if (rows != null) {
                                for (int i = 0; i < rows.length(); i++) {
                                    CityShiEntity cityShiEntity = new CityShiEntity();
                                    shimc.add(rows.getJSONObject(i).getString("shiMC"));
                                    shiid.add(rows.getJSONObject(i).getInt("shiDM"));
                                    // The same shimc and shiid lists are set on every entity, so
                                    // after the loop each entity refers to all rows.
                                    cityShiEntity.setCityDm(shiid);
                                    cityShiEntity.setCityName(shimc);
                                    cityShiEntitiesList.add(cityShiEntity);
                                }
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = cityShiEntitiesList;
                                handler.sendMessage(msg);
                            }

                        } else {
                            ToastUtils.showShort(PositionCityActivity.this, jsonObject.getString("errorMsg"));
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
     * Registers myListener and starts the client without options; requestLocation later sets the
     * options and calls start again.
     */
    private void initLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * Asks for a fix every 5000 ms with address details, so the province gets filled in; it runs
     * only once fine-location permission is known to be granted.
     */
    private void requestLocation() {
        //配置信息
        LocationClientOption option = new LocationClientOption();
        //定位间隔
        option.setScanSpan(5000);
        //呈现地址
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        //开始定位
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the listener no longer writes to this activity's view.
        mLocationClient.stop();
        // Drops any pending message, so a late city reply does not call initViews on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array only shows a retry toast; any denied entry stops here with
                // a toast, and location starts only when every entry is granted.
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this, "同意权限才能使用定位哦", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    requestLocation();
                } else {
                    Toast.makeText(this, "稍后再试", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
