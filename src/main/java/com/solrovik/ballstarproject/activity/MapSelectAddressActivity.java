/*
 * Lets the user pick an address on a map or through a keyword search, then hands the choice back
 * by writing static fields on the screen that map_typeid selects and finishing. onCreate shows a
 * loading dialog and binds the views. On Android 6.0 or later it asks for location and phone-state
 * permissions before initData sets up the geocoder, the POI search and the location client. The
 * first location fix centres the map, records the city and reverse geocodes the point, and the
 * client is then stopped; whenever a map movement finishes, the new centre is reverse geocoded
 * too. Reverse-geocode results fill the nearby list, and keyword results fill the search list.
 * Tapping an item in either list publishes the address and closes the screen, while acStateIsMap
 * tracks which of the two panels is visible.
 */
package com.solrovik.ballstarproject.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.map.PoiListAdapter;
import com.solrovik.ballstarproject.adapter.map.SearchListAdapter;
import com.solrovik.ballstarproject.fragment.mydata_fragment.RecoveryAdd;
import com.solrovik.ballstarproject.utils.MyDialog;

import java.util.ArrayList;
import java.util.List;

public class MapSelectAddressActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener,OnGetGeoCoderResultListener,BDLocationListener,OnGetPoiSearchResultListener,View.OnClickListener{

	protected static final String TAG = "MainActivity";
	private MapView map;
	/**
	 * Static, so the value outlives this instance. onReceiveLocation checks it for null, and
	 * onDestroy resets it.
	 */
	private static BaiduMap mBaiduMap;
	/**
	 * Created in initData, so it is null until permission is granted; the map status listener is
	 * registered in the same method, so map movements only reverse geocode once this exists.
	 */
	private GeoCoder geoCoder;
	private LinearLayout ll_map,ll_search;
	private ListView lv_near_address,lv_search;
	private EditText keyWorldsView;
	private ImageView iv_left;
	/**
	 * True while ll_map is visible and false while ll_search is; the search field click, the back
	 * arrow listener from initData and onKeyDown each change it together with the two panels'
	 * visibility.
	 */
	private boolean acStateIsMap = true;
	public Intent intent;
	/**
	 * Request code for the single combined permission request; onRequestPermissionsResult acts
	 * only on this code.
	 */
	private static final int BAIDU_READ_PHONE_STATE = 100;
	// 地图初始化

	private LocationClient mLocClient;
	private LatLng locationLatLng;

	ImageView dw_image;
	/**
	 * Latest location fix, set in onReceiveLocation and read by the locate button set up in
	 * onCreate.
	 */
	LatLng ll;
	private MyLocationConfiguration.LocationMode mCurrentMode;
	/**
	 * City name from the location fix; the keyword search uses it, or a fixed default city when it
	 * is null or empty.
	 */
	private String city;
	MyDialog myDialog;
	private PoiSearch mPoiSearch;
	/**
	 * Selects which screen's static fields receive the chosen address, read from the map_typeid
	 * extra; it is 0 when the extra is absent, and any value outside 1 to 10 stores nothing but
	 * still finishes.
	 */
	int map_typeid;
	/**
	 * initView must run before initData or the permission request, because both use mBaiduMap and
	 * the bound views; the dialog shown here is cancelled by the map-loaded callback set in
	 * initView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_select_address);
		intent = getIntent();
		map_typeid = intent.getIntExtra("map_typeid", 0);
		myDialog = MyDialog.showDialog( this );
		if ( !isFinishing() ){
			myDialog.show();
		}
		initView();
		//android 6.0以上要权限处理
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
             // On Android 6.0 and later the runtime permission check decides when initData runs;
             // older versions call initData directly.
             showContacts();
        }else {
			//android 6.0以下初始化地图
			initData();
		}
		// Locate button: it does nothing until initData has created mLocClient, and otherwise
		// requests a new fix and pans to the last one stored in ll.
		dw_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mLocClient == null) {
					return;
				}
				mLocClient.requestLocation();
				MapStatusUpdate ms = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(ms);
			}
		});
		//隐藏缩放控件(方式二）
		View child = map.getChildAt(1);
		// Hides the MapView's child at index 1 when it is an image or zoom control, on top of
		// showZoomControls(false) in initView.
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
			child.setVisibility(View.GONE);
		}
	}

	/**
	 * initData runs at once only when all three permissions are already held; if any one is
	 * missing, a toast is shown and all three are requested together, with the answer going to
	 * onRequestPermissionsResult.
	 */
	public void showContacts() {
       				 if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                       || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				    || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
                // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义)
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
            }else{
				//已有权限直接加载地图
				initData();
            }
       }
	//用户权限 申请 的回调方法
		  @Override
		  public void onRequestPermissionsResult(int requestCode, String[] permissions, int [] grantResults){
				  // Only grantResults[0], the coarse-location entry because it was listed first in
				  // the request, decides whether initData runs.
				  super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				  if (requestCode == BAIDU_READ_PHONE_STATE) {
						  //如果用户同意，则调用相应方法
						  if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
								  initData();
						  }else {
								  Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
						  }
				  }
		  }
    /**
     * Set on iv_left in initView and only finishes; initData later replaces it on the same view
     * with a listener that first leaves the search panel.
     */
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_left:
				finish();
				break;

			default:
				break;
		}
	}

	/**
	 * mBaiduMap is static, so it is cleared only while it still belongs to this map view, which
	 * leaves a newer instance's map untouched; once cleared, onReceiveLocation ignores late fixes.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myDialog != null) {
			myDialog.removeDialog();
			myDialog = null;
		}
		if ( geoCoder != null ){
			geoCoder.destroy();
		}
		if (mLocClient != null) {
			mLocClient.stop();
		}
		if (mPoiSearch != null) {
			mPoiSearch.destroy();
		}
		if (mBaiduMap == map.getMap()) {
			mBaiduMap = null;
		}
		map.onDestroy();
	}

	/**
	 * The MapView is given the activity's resume and pause calls so it follows the activity's
	 * state.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		map.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		map.onPause();
	}
	/**
	 * Binds the views and stores the MapView's map in the static mBaiduMap; the load callback
	 * cancels myDialog, so onCreate creates the dialog before calling this.
	 */
	private void initView() {
		dw_image= (ImageView) findViewById(R.id.dw_image);
		map=(MapView) findViewById(R.id.map);
		lv_near_address=(ListView) findViewById(R.id.lv_near_address);
		ll_map=(LinearLayout) findViewById(R.id.ll_map);
		ll_search=(LinearLayout) findViewById(R.id.ll_search);
		lv_search=(ListView) findViewById(R.id.lv_search);
		keyWorldsView=(EditText) findViewById(R.id.et_search);
		iv_left=(ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);

		mBaiduMap = map.getMap();
		map.showZoomControls(false);
		//sdk加载完成监听
		mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				myDialog.cancel();
			}
		});
	}
	//设置围栏
	private void setDeliveryScope(){

		//大围栏
		LatLng p1 = new LatLng(Double.parseDouble("34.22898269265894"), Double.parseDouble("108.87636764022244"));
		LatLng p2 = new LatLng(Double.parseDouble("34.225323612679404"), Double.parseDouble("108.87819186944901"));
		LatLng p3 = new LatLng(Double.parseDouble("34.22578857521661"), Double.parseDouble("108.88394050365343"));
		LatLng p4 = new LatLng(Double.parseDouble("34.2297155315396"), Double.parseDouble("108.88647470436645"));

		// Appends the four corners to the shared mPoints list, so each call adds four more points;
		// the containment checks in onMapStatusChangeFinish and onReceiveLocation read this list.
		mPoints.add(p1);
		mPoints.add(p2);
		mPoints.add(p3);
		mPoints.add(p4);
		PolygonOptions polygonOption = new PolygonOptions()
				.points(mPoints).stroke(new Stroke(5, 0xAA00FF00))
				.fillColor(0xAAFFFF00);
		mBaiduMap.addOverlay(polygonOption);
	}

	/**
	 * Polygon vertices shared by setDeliveryScope and both point-in-polygon checks; the list stays
	 * empty until setDeliveryScope adds to it.
	 */
	List<LatLng> mPoints = new ArrayList<LatLng>(); //画围栏数据
	/**
	 * Sets up everything that needs location permission: a starting zoom of 15, the map status
	 * listener, the geocoder, the POI search, panel switching, the keyword watcher, and a location
	 * client that asks for GPS, address, description and nearby POIs in high-accuracy mode.
	 */
	private void initData() {
		//设置地图缩放等级
		MapStatus mMapStatus = new MapStatus.Builder().zoom(15).build();
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mapStatusUpdate);

		//地图状态改变监听函数(用于地图滑动手指抬起后监听最后停止点坐标)
		mBaiduMap.setOnMapStatusChangeListener(this);

		//逆地理编码
	   geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);

		//poi搜索
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);

		//----返回
		iv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From the search panel this returns to the map panel; from the map panel it
				// closes the screen.
				if (acStateIsMap == false) {
					ll_map.setVisibility(View.VISIBLE);
					ll_search.setVisibility(View.GONE);
					acStateIsMap = true;
				} else {
					finish();
				}
			}
		});

		//输入搜索条件的点击事件
		keyWorldsView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap switches to the search panel; further taps do nothing while that
				// panel is already shown.
				if (acStateIsMap == true) {
					ll_map.setVisibility(View.GONE);
					ll_search.setVisibility(View.VISIBLE);
					acStateIsMap = false;
				}
			}
		});

		//输入关键字的改变监听
		keyWorldsView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Each change that leaves non-empty text starts a new city search, so typing "ab"
				// sends one search for "a" and another for "ab", with results going to
				// onGetPoiResult; clearing the field sends nothing and leaves the last results
				// listed.
				if(s.length() <= 0){
					return;
				}
				//对搜索关键字进行搜索
				mPoiSearch.searchInCity(new PoiCitySearchOption()
						.city(city != null && !city.isEmpty() ? city : "北京")
						.keyword(s.toString())
				);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});





		//定位相关
		mBaiduMap.setMyLocationEnabled(true);
		// Turns on the location layer in normal mode with direction shown; onReceiveLocation turns
		// it off again after the first fix.
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		mBaiduMap.setMyLocationConfigeration(
				new MyLocationConfiguration(mCurrentMode, true, null));

		mLocClient = new LocationClient(getApplicationContext());
		mLocClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		// Asks for bd09ll coordinates so each fix is passed straight to the map and geocoder
		// without conversion in this class.
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		// 可选，设置是否需要地址描述
		option.setIsNeedLocationDescribe(true);
		// 可选，设置是否需要POI结果
		option.setIsNeedLocationPoiList(true);
		// 可选，默认false，设置是否使用gps
		option.setOpenGps(true);
		//可选，设置定位模式，默认高精度
		//LocationMode.Hight_Accuracy：高精度；
		//LocationMode. Battery_Saving：低功耗；
		//LocationMode. Device_Sensors：仅使用设备；
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		mLocClient.setLocOption(option);
		// Fixes arrive in onReceiveLocation, which stops the client after handling one.
		mLocClient.start();

	}


	/**
	 * 地图的状态，包含比例尺、截图等信息
	 * @param mapStatus 当前变化的状态
	 */
	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {
		//这个就是地图的最后停止点
		LatLng latLng = mapStatus.target;

		// Runs when any map movement ends, including the animations started by onReceiveLocation
		// and by the locate button, so each of these also refreshes the nearby list through
		// onGetReverseGeoCodeResult.
		Log.i(TAG, "最后停止点:" + latLng.latitude +","+ latLng.longitude);
		boolean isIn = SpatialRelationUtil.isPolygonContainsPoint(mPoints, latLng);
		//查询地址信息
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
	}


	/**
	 * Intermediate status changes are ignored; only the finish callback acts.
	 */
	@Override
	public void onMapStatusChange(MapStatus mapStatus) {

	}
	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {

	}

	/**
	 * 逆地理编码
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
		//逆地理编码的结果
		final List<PoiInfo> poiInfos= reverseGeoCodeResult.getPoiList();
		if (poiInfos != null) {
			for (int i = 0; i < poiInfos.size(); i++) {
				Log.i(TAG, "这里的值:" + poiInfos.get(i).name);
			}
		}
		final LatLng latlng = reverseGeoCodeResult.getLocation();

		// A new adapter is built for every result. The click listener captures this result's list
		// and location, so a tap publishes the reverse-geocoded point rather than the tapped POI's
		// own coordinates.
		if (poiInfos!=null && !"".equals(poiInfos)) {
			PoiListAdapter adapter = new PoiListAdapter(this,poiInfos);
			lv_near_address.setAdapter(adapter);
			lv_near_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The POI name goes in parentheses before its address, so name "Park" with
					// address "1 Main St" gives "(Park)1 Main St".
					String address = "(" + poiInfos.get(position).name + ")" + poiInfos.get(position).address;
					Log.i("-----------poiInfos",poiInfos.get(position).address+"");
					// map_typeid picks the receiving screen; types 3 and 7 get only the address,
					// while the other matched types also get the longitude and latitude.
					if (map_typeid == 1){
						AddTeamQCActivity.address = address;
						AddTeamQCActivity.longitude = latlng.longitude;
						AddTeamQCActivity.latitude = latlng.latitude;
					}else if (map_typeid == 2){
						PostedBallActivity.map_address = address;
						PostedBallActivity.map_longitude = latlng.longitude;
						PostedBallActivity.map_latitude = latlng.latitude;
					}else if (map_typeid == 3){
						RecoveryAdd.map_address = address;
					}else if(map_typeid == 4){
						AddSocioActivity.map_address = address;
						AddSocioActivity.map_longitude = latlng.longitude;
						AddSocioActivity.map_latitude = latlng.latitude;
					}else if (map_typeid == 5){
						EditScheduleActivity.map_address = address;
						EditScheduleActivity.map_longitude = latlng.longitude;
						EditScheduleActivity.map_latitude = latlng.latitude;
					}else if (map_typeid == 6){
						PostedPutFireActivity.map_address = address;
						PostedPutFireActivity.map_longitude = latlng.longitude;
						PostedPutFireActivity.map_latitude = latlng.latitude;
					}else if (map_typeid == 7 ){
						FindSpellTeamActivity.map_address = address;
					}else if (map_typeid == 8 ){
						InsterScheduleActivity.map_address = address;
						InsterScheduleActivity.map_longitude = latlng.longitude;
						InsterScheduleActivity.map_latitude = latlng.latitude;
					}else if (map_typeid == 9 ){
						MyTeamInfoActivity.map_address = address;
						MyTeamInfoActivity.map_longitude = latlng.longitude;
						MyTeamInfoActivity.map_latitude = latlng.latitude;
					}else if(map_typeid == 10 ){
						PostedScatterActivity.map_address = address;
						PostedScatterActivity.map_longitude = latlng.longitude;
						PostedScatterActivity.map_latitude = latlng.latitude;
					}

					// Closes the picker in every case, including a map_typeid that matched no
					// branch.
					finish();

				}

			});
		}
	}

	/**
	 * Only reverse geocoding is requested in this class, so this callback has nothing to handle.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
		//地理编码的结果
	}

	/**
	 * Handles one fix: it shows the fix on the location layer, animates to it, records the city
	 * and reverse geocodes the point, then stops the client and disables the layer. The mBaiduMap
	 * null check drops fixes that arrive after onDestroy has cleared it.
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		// map view 销毁后不在处理新接收的位置
		if (location == null || mBaiduMap == null)
			return;
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				// 此处设置开发者获取到的方向信息，顺时针0-360
				.direction(location.getDirection()).latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		mBaiduMap.setMyLocationData(locData);
		ll = new LatLng(location.getLatitude(),
				location.getLongitude());
		boolean isIn = SpatialRelationUtil.isPolygonContainsPoint(mPoints, ll);
		// Zooms in to 18, closer than the 15 that initData sets at the start.
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(ll,18);
		mBaiduMap.animateMapStatus(msu);
		locationLatLng = new LatLng(location.getLatitude(),
				location.getLongitude());
		// Used by the keyword search in onTextChanged.
		city = location.getCity();
		ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
		reverseGeoCodeOption.location(new LatLng(location.getLatitude(),location.getLongitude()));
		geoCoder.reverseGeoCode(reverseGeoCodeOption);

		// Stopping here means the client stops delivering fixes on its own after this first one.
		mLocClient.stop();
		mBaiduMap.setMyLocationEnabled(false);

	}

	//Poi搜索结果回调---------------------------------------------------------------------------------------------------------------------
	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		//关键字热门搜索结果
		Log.i("MainActivity", "poiListener-----onGetPoiResult");
		// When the result or its POI list is null, a no-data toast is shown and the old list
		// stays; an empty, non-null list produces an empty adapter instead.
		if (poiResult != null && poiResult.getAllPoi() != null) {
			for (PoiInfo poiInfo : poiResult.getAllPoi()) {
				Log.i("MainActivity", "当前的搜索信息:" + poiInfo.name + " " + poiInfo.address);
			}
			final List<PoiInfo> poiInfos = poiResult.getAllPoi();
			SearchListAdapter adapter = new SearchListAdapter(this,poiInfos);
			lv_search.setAdapter(adapter);
			lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Unlike the nearby list, a tap here publishes the tapped POI's own location.
					LatLng la = poiInfos.get(position).location;
					String address = "(" + poiInfos.get(position).name + ")" + poiInfos.get(position).address;
					Log.i("------poi搜索异常",la.longitude+"----"+la.latitude);
					try {
						// The branches cover types 1 to 10.
						if (map_typeid == 1){
							AddTeamQCActivity.address = address;
							AddTeamQCActivity.longitude = la.longitude;
							AddTeamQCActivity.latitude = la.latitude;
						}else if (map_typeid == 2){
							PostedBallActivity.map_address = address;
							PostedBallActivity.map_longitude = la.longitude;
							PostedBallActivity.map_latitude = la.latitude;
						}else if (map_typeid == 3){
							RecoveryAdd.map_address = address;
						}else if(map_typeid == 4){
							AddSocioActivity.map_address = address;
							AddSocioActivity.map_longitude = la.longitude;
							AddSocioActivity.map_latitude = la.latitude;
						}else if(map_typeid == 5){
							EditScheduleActivity.map_address = address;
							EditScheduleActivity.map_longitude = la.longitude;
							EditScheduleActivity.map_latitude = la.latitude;
						}else if(map_typeid == 6){
							PostedPutFireActivity.map_address = address;
							PostedPutFireActivity.map_longitude = la.longitude;
							PostedPutFireActivity.map_latitude = la.latitude;
						}else if (map_typeid == 7 ){
							FindSpellTeamActivity.map_address = address;
						}else if (map_typeid == 8 ){
							InsterScheduleActivity.map_address = address;
							InsterScheduleActivity.map_longitude = la.longitude;
							InsterScheduleActivity.map_latitude = la.latitude;
						}else if (map_typeid == 9 ){
							MyTeamInfoActivity.map_address = address;
							MyTeamInfoActivity.map_longitude = la.longitude;
							MyTeamInfoActivity.map_latitude = la.latitude;
						}else if (map_typeid == 10 ){
							PostedScatterActivity.map_address = address;
							PostedScatterActivity.map_longitude = la.longitude;
							PostedScatterActivity.map_latitude = la.latitude;
						}
					}catch (Exception e){
						e.printStackTrace();
					}

					// Finishes even when map_typeid matched no branch or an exception was caught
					// above.
					finish();

				}
			});
		}else{
			Toast.makeText(getApplicationContext(), "暂时没有数据", Toast.LENGTH_SHORT).show();

		}
	}
	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
		//热门搜索词详情搜索结果
	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

	}
	/**
	 * 捕获手机的返回按钮，使页面保持连续状态
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

			// Back from the search panel returns to the map panel, and back from the map panel
			// finishes; the method returns false for every key, including back, so none is
			// reported as consumed.
			if(keyCode==KeyEvent.KEYCODE_BACK){
				if(acStateIsMap==false){
					ll_map.setVisibility(View.VISIBLE);
					ll_search.setVisibility(View.GONE);
					acStateIsMap=true;
				}else{
					finish();
				}
			}
			return false;
	}
}
