package com.solrovik.ballstarproject.view;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import com.solrovik.ballstarproject.db.ACache;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 右侧弹出筛选界面，以及筛选数据的加载
 */


public class RightSideslipLay extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Every network callback in this class reports back through hand. It must be set before any
     * loader runs, or the first sendMessage throws NullPointerException on the OkHttp callback
     * thread.
     */
    WeakReferenceHandler.HandlerHolder hand;
    /**
     * toastUtils shows the offline message for each block that finds no connection, and it is
     * handed to every OkhttpHttpClient call.
     */
    public ToastUtils toastUtils;
    /**
     * context is used for the connectivity check, the request and ACache in every loader, so it
     * must be non-null before any of them is called.
     */
    public Context context;

    /**
     * 踢球频次筛选条件   数据加载，结果以消息 33 发给 Handler
     */
    public void initTQPCqdsp(String what, String param1, final int successCode, LinkedHashMap<String, String> mapnameid, JSONArray array, String tag) {
        // The request body is the column array as JSON text, for example ["pinLvDM","pinLvMC"].
        // The URL comes from mapnameid, and successCode is not read anywhere in this method.
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(mapnameid), "", array.toString(), tag, context), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // ResponseBody.string() consumes the body, so it can be read only once per
                    // response. Everything below works from responseStr.
                    String responseStr = response.body().string();
                    Log.i("--------------踢球频次", responseStr + "");
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // When success is false, no message is sent. A missing "success" or "rows"
                    // key, or a body that is not JSON, ends in the JSONException catch and also
                    // sends nothing.
                    boolean isOk = jsonObject.getBoolean("success");
                    JSONArray jsonArray = null;
                    if (isOk) {

                        jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> li = new ArrayList<>();
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity abouttheballEntity = new AbouttheballEntity();
                                // When the name field is huoDongLBMC, rows whose huoDongLBMC
                                // equals "野球" are dropped. The list sent on can therefore be
                                // shorter than the server's rows, or empty. Every other field
                                // keeps all rows.
                                if (what.equals("huoDongLBMC")) {
                                    if (!jsonArray.getJSONObject(i).getString("huoDongLBMC").equals("野球")) {
                                        // type_id is read as an int from the param1 column and
                                        // type_name as a string from the what column. A row
                                        // missing either key, or with a non-numeric id, throws
                                        // JSONException. The catch below then drops the whole
                                        // list, not just that row.
                                        abouttheballEntity.setType_id(jsonArray.getJSONObject(i).getInt(param1));
                                        abouttheballEntity.setType_name(jsonArray.getJSONObject(i).getString(what));
                                        li.add(abouttheballEntity);
                                    }
                                } else {
                                    abouttheballEntity.setType_id(jsonArray.getJSONObject(i).getInt(param1));
                                    abouttheballEntity.setType_name(jsonArray.getJSONObject(i).getString(what));
                                    li.add(abouttheballEntity);
                                }
                            }
                        }
                        // A new message with what = 33 and the possibly empty list is sent through
                        // hand. The receiver tells this loader apart from initTQPCqdsq only by
                        // that number.
                        Message msg = new Message();
                        msg.what = 33;
                        msg.obj = li;
                        hand.sendMessage(msg);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 同上的筛选条件数据加载，结果以另一消息 34 发给 Handler
     */
    public void initTQPCqdsq(String what, String param1, final int successCode, LinkedHashMap<String, String> mapnameid, JSONArray array, String tag) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(mapnameid), "", array.toString(), tag, context), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    Log.i("--------------踢球频次", responseStr + "");
                    JSONObject jsonObject = new JSONObject(responseStr);
                    boolean isOk = jsonObject.getBoolean("success");
                    JSONArray jsonArray = null;
                    if (isOk) {

                        jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> li = new ArrayList<>();
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity abouttheballEntity = new AbouttheballEntity();
                                if (what.equals("huoDongLBMC")) {
                                    if (!jsonArray.getJSONObject(i).getString("huoDongLBMC").equals("野球")) {
                                        abouttheballEntity.setType_id(jsonArray.getJSONObject(i).getInt(param1));
                                        abouttheballEntity.setType_name(jsonArray.getJSONObject(i).getString(what));
                                        li.add(abouttheballEntity);
                                    }
                                } else {
                                    abouttheballEntity.setType_id(jsonArray.getJSONObject(i).getInt(param1));
                                    abouttheballEntity.setType_name(jsonArray.getJSONObject(i).getString(what));
                                    li.add(abouttheballEntity);
                                }
                            }
                        }
                        // This is the same parsing as initTQPCqdsp. Only what = 34 differs, so the
                        // receiver can route the two lists separately.
                        Message msg = new Message();
                        msg.what = 34;
                        msg.obj = li;
                        hand.sendMessage(msg);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 筛选条件数据加载
     */
    public void qmSQDate() {
        // Each filter block checks connectivity on its own. When offline, this method shows one
        // "无网络连接" toast per block, six in all, and sends no requests.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                // JSONArray.put(index, value) pads any gap with nulls and then overwrites it.
                // Writing index 1 first gives [null, "laLaDYSQLBMC"], and then index 0 gives
                // ["laLaDYSQLBDM", "laLaDYSQLBMC"]. So every array built in this class ends up as
                // [code field, name field], whatever order the puts are written in.
                array.put(0, "laLaDYSQLBDM");
                array.put(1, "laLaDYSQLBMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // LinkedHashMap keeps insertion order, so gn is always ahead of cz when the map is
                // walked to build the URL.
                map.put("gn", "lldysqlb");
                map.put("cz", "select");


                // Here the call sits inside the try, so it is skipped if building the array
                // throws. In blocks where the puts alone are in the try, the call still runs with
                // whatever the array holds.
                OkhttpHttpClient.initTQPCs(context, toastUtils, 6, map, array, "laLaDYSQLBMC", "laLaDYSQLBDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                // Index 1 is written before index 0 here, but the array still ends as
                // ["danShenQKDM", "danShenQKMC"]. That is the same code-then-name order as the
                // blocks that put index 0 first.
                array.put(1, "danShenQKMC");
                array.put(0, "danShenQKDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "dsqk");
            map.put("cz", "select");
            // The dsqk and xb queries here match the ones in spDate, and they go through the same
            // initTQPC6 and initTQPC4 calls.
            OkhttpHttpClient.initTQPC6(context, toastUtils, 6, map, array, "danShenQKMC", "danShenQKDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "xingBieMC");
                array.put(0, "xingBieDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "xb");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPC4(context, toastUtils, 6, map, array, "xingBieMC", "xingBieDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        // The same pl query with the same columns is issued three times, once through each of
        // initTQPCqmqp, initTQPCqmzc and initTQPCqmkq.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(0, "pinLvDM");
                array.put(1, "pinLvMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "pl");
                map.put("cz", "select");


                OkhttpHttpClient.initTQPCqmqp(context, toastUtils, 6, map, array, "pinLvMC", "pinLvDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(0, "pinLvDM");
                array.put(1, "pinLvMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "pl");
                map.put("cz", "select");


                OkhttpHttpClient.initTQPCqmzc(context, toastUtils, 6, map, array, "pinLvMC", "pinLvDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(0, "pinLvDM");
                array.put(1, "pinLvMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "pl");
                map.put("cz", "select");


                OkhttpHttpClient.initTQPCqmkq(context, toastUtils, 6, map, array, "pinLvMC", "pinLvDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * 摄影的筛选数据加载
     */
    public void sysDate() {
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "sheYingSSFMC");
                array.put(0, "sheYingSSFDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "syssf");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPCsyssf(context, toastUtils, 6, map, array, "sheYingSSFMC", "sheYingSSFDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "sheYingDQMC");
                array.put(0, "sheYingDQDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "sydq");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPCsysdq(context, toastUtils, 6, map, array, "sheYingDQMC", "sheYingDQDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "paiSheNRMC");
                array.put(0, "paiSheNRDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "psnr");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPCsysnr(context, toastUtils, 6, map, array, "paiSheNRMC", "paiSheNRDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }

    }

    /**
     * 草场筛选数据加载
     */
    public void qcglDate() {
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "shiHeSZMC");
                array.put(0, "shiHeSZDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "shsz");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPCqcsz(context, toastUtils, 6, map, array, "shiHeSZMC", "shiHeSZDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "caoChangLXMC");
                array.put(0, "caoChangLXDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "cclx");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPCqccd(context, toastUtils, 6, map, array, "caoChangLXMC", "caoChangLXDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * 教练的筛选条件加载
     */
    public void jlDate() {
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "jiaoLianDJMC");
                array.put(0, "jiaoLianDJDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "jldj");
            map.put("cz", "select");
            // Unlike most calls here, this overload takes an extra int right after context. jlnx,
            // tqwz and qylb get different values in the same position.
            OkhttpHttpClient.initTQPCjldj(context, 19, toastUtils, 6, map, array, "jiaoLianDJMC", "jiaoLianDJDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(0, "zhiJiaoNXDM");
                array.put(1, "zhiJiaoNXMC");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "zjnx");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPCjlnx(context, 20, toastUtils, 6, map, array, "zhiJiaoNXMC", "zhiJiaoNXDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * 裁判的筛选条件
     */
    public void cpDate() {
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "caiPanDJMC");
                array.put(0, "caiPanDJDM");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "cpdj");
                map.put("cz", "select");
                // A sort spec is passed along with the query:
                // [{"property":"caiPanDJDM","dir":"ASC"}]. It asks for the levels in ascending
                // code order.
                JSONObject sortJson = new JSONObject();
                sortJson.put("property", "caiPanDJDM");
                sortJson.put("dir", "ASC");
                JSONArray jsonarray = new JSONArray();
                jsonarray.put(0, sortJson);
                OkhttpHttpClient.initTQPCcpdj(context, toastUtils, 6, map, array, jsonarray.toString(), "caiPanDJMC", "caiPanDJDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "caiPanNXMC");
                array.put(0, "caiPanNXDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "cpnx");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPCcpzf(context, toastUtils, 6, map, array, "caiPanNXMC", "caiPanNXDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * 球员筛选数据条件加载
     */
    public void spDate() {
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "tiQiuWZMC");
                array.put(0, "tiQiuWZDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "tqwz");
            map.put("cz", "select");
            // The cached string for "tqwz" is read here, but the result is not kept. The request
            // below goes out either way.
            ACache.get(context).getAsString("tqwz");
            OkhttpHttpClient.initTQPC1(context, 11, toastUtils, 6, map, array, "tiQiuWZMC", "tiQiuWZDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "qiuYuanJLMC");
                array.put(0, "qiuYuanJLDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "qyjl");
            map.put("cz", "select");
            ACache.get(context).getAsString("tqwz");
            OkhttpHttpClient.initTQPC5(context, toastUtils, 6, map, array, "qiuYuanJLMC", "qiuYuanJLDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "danShenQKMC");
                array.put(0, "danShenQKDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "dsqk");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPC6(context, toastUtils, 6, map, array, "danShenQKMC", "danShenQKDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "qiuYuanLBMC");
                array.put(0, "qiuYuanLBDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "qylb");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPC3(context, 10, toastUtils, 6, map, array, "qiuYuanLBMC", "qiuYuanLBDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "xingBieMC");
                array.put(0, "xingBieDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "xb");
            map.put("cz", "select");
            OkhttpHttpClient.initTQPC4(context, toastUtils, 6, map, array, "xingBieMC", "xingBieDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }


    /**
     * 球员筛选数据条件加载，按球队类别编号过滤
     */
    public void spDate1(int i) {
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                // Unlike the other blocks, the code column qiuYuanSQLBDM and the name column
                // suQiuLBMC have different stems. The last two arguments of the call repeat that
                // same pair.
                array.put(0, "qiuYuanSQLBDM");
                array.put(1, "suQiuLBMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "qysqlb");
                map.put("cz", "select");
                JSONObject jsonObjectq = new JSONObject();
                jsonObjectq.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonObjectq.put("operator", "=");
                // The filter only gets a "value" key for i equal to 1, 2 or 3. For example, i = 2
                // gives [{"property":"qiuDuiLB.qiuDuiLBDM","operator":"=","value":2}]. Any other i
                // sends the filter with property and operator but no value.
                if (i == 1) {
                    jsonObjectq.put("value", 1);
                } else if (i == 2) {
                    jsonObjectq.put("value", 2);
                } else if (i == 3) {
                    jsonObjectq.put("value", 3);
                }
                JSONArray jsonArrayq = new JSONArray();
                jsonArrayq.put(0, jsonObjectq);
                OkhttpHttpClient.initTQPCQuery1(jsonArrayq.toString(), context, toastUtils, 12, map, array, "suQiuLBMC", "qiuYuanSQLBDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }


}
