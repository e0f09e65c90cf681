package com.solrovik.ballstarproject.view;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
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
 * Side-slip panel that loads code/name lists from the server and hands each one to hand as a
 * List<AbouttheballEntity>. The message what code marks which list it is.
 */
public class RightSideslipLay extends RelativeLayout implements View.OnClickListener,View.OnTouchListener, WeakReferenceHandler.OnReceiveMessageListener{
    /**
     * context, toastUtils and hand are used without null checks, so all three must be set before
     * any load method runs.
     */
    public Context context;
    WeakReferenceHandler.HandlerHolder hand;
    public ToastUtils toastUtils;
    /**
     * Loads sponsorship types, sorted by code, under what = 51.
     */
    public void lzzDate() {
        // 拉赞助类型
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                // put(1, …) on an empty JSONArray pads index 0 with null, and put(0, …) then fills
                // it. The array ends as [code field, name field], the same as the blocks that put
                // index 0 first, so the order of these two calls does not change the request.
                property.put(1, "laZanZLXMC");
                property.put(0, "laZanZLXDM");

                //排序
                JSONObject sort = new JSONObject();
                // Sorts rows by code ascending. The server receives
                // [{"property":"laZanZLXDM","dir":"ASC"}] as a string, with key order inside the
                // object not fixed.
                sort.put("property","laZanZLXDM");
                sort.put("dir","ASC");
                JSONArray sortJson = new JSONArray();
                sortJson.put(0,sort);

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "lzzlx");
                data.put("cz", "select");
                OkhttpHttpClient.initTQPCzzdx(context, 51, toastUtils, 6, data, property, sortJson.toString(),"laZanZLXMC","laZanZLXDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

    }

    public void zsxDate(){
        //摄像拍摄内容
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "sheXiangPSNRMC");
                property.put(0, "sheXiangPSNRDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "sxpsnr");
            data.put("cz", "select");
            OkhttpHttpClient.initTQPCjldj(context, 50, toastUtils, 6,data, property,"sheXiangPSNRMC","sheXiangPSNRDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Each block checks the network on its own. With no connection, this method shows the toast
     * once per block, here twice.
     */
    public void zcpDate(){
        //比赛类型
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "biSaiLXMC");
                property.put(0, "biSaiLXDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "bslx");
            data.put("cz", "select");
            OkhttpHttpClient.initTQPCjldj(context, 48, toastUtils, 6,data, property,"biSaiLXMC","biSaiLXDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }

        //比赛活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                OkhttpHttpClient.initTQPCyzsz(context, 49, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads coach level (46) and coaching-years (47) requirements as two independent requests.
     */
    public void zmjlDate(){
        //教练等级要求
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "jiaoLianDJYQMC");
                property.put(0, "jiaoLianDJYQDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "jldjyq");
            data.put("cz", "select");
            OkhttpHttpClient.initTQPCjldj(context, 46, toastUtils, 6,data, property,"jiaoLianDJYQMC","jiaoLianDJYQDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        //执教年限要求
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "zhiJiaoNXYQMC");
                property.put(0, "zhiJiaoNXYQDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "zjnxyq");
            data.put("cz", "select");
            OkhttpHttpClient.initTQPCjlnx(context, 47, toastUtils, 6,data, property,"zhiJiaoNXYQMC","zhiJiaoNXYQDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads kick positions (44) and activity categories (45).
     */
    public void jhDate(){
        //踢球位置
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "tiQiuWZMC");
                property.put(0, "tiQiuWZDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "tqwz");
            data.put("cz", "select");
            OkhttpHttpClient.initTQPC1(context, 44, toastUtils, 6,data, property,"tiQiuWZMC","tiQiuWZDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        //比赛活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                OkhttpHttpClient.initTQPCyzsz1(context, 45, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

    }

    /**
     * Loads activity categories (37) and play styles (52).
     */
    public void scatterData(){
        //查询活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                OkhttpHttpClient.initTQPC2(context, 37, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        //查询踢法
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(0, "tiFaDM");
                property.put(1, "tiFaMC");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "tf");
            data.put("cz", "select");
            OkhttpHttpClient.initScatterSkill(context, 52, toastUtils,2, data, property,"tiFaMC","tiFaDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads player types (41), kick positions (42) and activity categories (43).
     */
    public void xzqdDate(){
        //球员类型
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "qiuYuanLBMC");
                property.put(0, "qiuYuanLBDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "qylb");
            data.put("cz", "select");
            OkhttpHttpClient.initTQPC3(context, 41, toastUtils, 6,data, property,"qiuYuanLBMC","qiuYuanLBDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        //踢球位置
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "tiQiuWZMC");
                property.put(0, "tiQiuWZDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "tqwz");
            data.put("cz", "select");
            OkhttpHttpClient.initTQPC1(context, 42, toastUtils, 6,data, property,"tiQiuWZMC","tiQiuWZDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        //比赛活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                OkhttpHttpClient.initTQPCyzsz(context, 43, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Three independent requests: team types (38), activity categories (307) and kick positions
     * (39). With no network, the toast appears three times.
     */
    public void zmqyDate(){
        //球队类型
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "qiuDuiLBDM");
                property.put(1, "qiuDuiLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "qdlb");
                data.put("cz", "select");
                OkhttpHttpClient.initTQPCyzsz(context, 38, toastUtils,2, data, property,"qiuDuiLBMC","qiuDuiLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        //比赛活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                // Replies come back asynchronously and in any order, so the what code is the only
                // way the listener tells lists apart. This call and the one above both fetch
                // "hdlb" through initTQPCyzsz, so they need different codes, 38 and 307.
                OkhttpHttpClient.initTQPCyzsz(context, 307, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

        //踢球位置
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(0, "tiQiuWZDM");
                property.put(1, "tiQiuWZMC");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "tqwz");
            data.put("cz", "select");
            OkhttpHttpClient.initTQPC1(context, 39, toastUtils, 6,data, property,"tiQiuWZMC","tiQiuWZDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * id is the team-category code that limits the team-building modes returned. The result is
     * posted under what = 40.
     */
    public void qdDate1(int id){
        //组队方式
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(0, "zuDuiFSDM");
                property.put(1, "zuDuiFSMC");

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "zdfs");
                data.put("cz", "select");

                JSONObject fil = new JSONObject();
                fil.put("property","qiuDuiLB.qiuDuiLBDM");
                fil.put("operator","=");
                // The filter restricts team-building modes to one team category. For id = 2 it
                // sends a one-element array whose object has property "qiuDuiLB.qiuDuiLBDM",
                // operator "=" and value 2. Key order inside the object is not fixed.
                fil.put("value",id);
                JSONArray filter = new JSONArray();
                filter.put(0,fil);

                initTQPC("zuDuiFSMC","zuDuiFSDM", 40, data, property,filter.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

    }

    /**
     * The first request posts activity categories under 35. initTQPCyzsp takes no what argument,
     * so the team-review list's code is set inside that method.
     */
    public void yzDate(){
        //比赛活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                OkhttpHttpClient.initTQPCyzsz(context, 35, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "qiuDuiSPDM");
                property.put(1, "qiuDuiSPMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "qdsp");
                data.put("cz", "select");
                // A JSONException from the puts above skips this request only. The
                // activity-category request has already been sent.
                OkhttpHttpClient.initTQPCyzsp(context, toastUtils,3, data, property,"qiuDuiSPMC","qiuDuiSPDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads team review types with no filter. The result goes through initTQPCqdsp with lbid 4.
     */
    public void qdspDate(){
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            new JSONArray();
            try {
                JSONArray property = new JSONArray();
                property.put(0, "qiuDuiSPDM");
                property.put(1, "qiuDuiSPMC");

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "qdsp");
                data.put("cz", "select");
                initTQPCqdsp("qiuDuiSPMC","qiuDuiSPDM", 4, data, property,"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads team application categories with no filter, through initTQPCqdsq with lbid 1.
     */
    public void qdsqzDate(){
        // 获取球队申请类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            new JSONArray();
            try {
                JSONArray property = new JSONArray();
                property.put(0, "qiuDuiSQLBDM");
                property.put(1, "qiuDuiSQLBMC");

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "qdsqlb");
                data.put("cz", "select");
                initTQPCqdsq("qiuDuiSQLBMC","qiuDuiSQLBDM", 1, data, property,"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads activity categories through initTQPCztsz, so the list arrives under what = 32.
     */
    public void qdZtszDate(){
        //获取活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            new JSONArray();
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                // This lbid is passed, but initTQPCztsz always posts its list with what = 32, so
                // the handler receives this activity-category list under 32, not 3.
                initTQPCztsz("huoDongLBMC","huoDongLBDM", 3, data, property,"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    public void qdDate(int id){
        //组队方式
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(0, "zuDuiFSDM");
                property.put(1, "zuDuiFSMC");

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "zdfs");
                data.put("cz", "select");

                JSONObject fil = new JSONObject();
                fil.put("property","qiuDuiLB.qiuDuiLBDM");
                fil.put("operator","=");
                fil.put("value",id);
                JSONArray filter = new JSONArray();
                filter.put(0,fil);


                // This is the same request as qdDate1 except for the what code: 31 here, 40 there.
                // Callers choose the method by which code their listener expects.
                initTQPC("zuDuiFSMC","zuDuiFSDM", 31, data, property,filter.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

    }

    // 查询类型列表(活动类别中去掉"野球"),结果以 lbid 为 what 发给 hand
    public void initTQPC(final String MC,final String DM, final int lbid, LinkedHashMap<String, String> data, JSONArray property, String questionData) {

        // LinkedHashMap keeps "gn" before "cz" when the map is iterated, so the query parameters
        // keep insertion order. The third argument is the requested field list, the fourth the
        // filter or "" for none.
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(data), "", property.toString(), questionData, context);
        OkHttpUtils.enqueue(call, new okhttp3.Callback() {
            // A network failure posts nothing to hand, so screens waiting on this lbid keep
            // whatever list they already had.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A response body can be read only once, so dataString is the only copy used
                    // for logging and parsing.
                    String dataString = response.body().string();
                    Log.i("--------------踢球频次", dataString + "");
                    JSONObject j = new JSONObject(dataString);
                    // A body that is not JSON, or has no "success" key, throws here. When success
                    // is false, nothing is posted either, so the listener only hears about
                    // successful replies.
                    if (j.getBoolean("success")) {
                        // getJSONArray throws when "rows" is absent or not an array. That ends in
                        // the catch below with no message, so prs is never null past this line.
                        JSONArray prs = j.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (prs != null) {
                            for (int i = 0; i < prs.length(); i++) {
                                AbouttheballEntity entity = new AbouttheballEntity();
                                // Only activity-category lists drop the "野球" row, by exact string
                                // match. Every other list keeps all rows. An empty "rows" still
                                // posts an empty list.
                                if (MC.equals("huoDongLBMC")) {
                                    if (!prs.getJSONObject(i).getString(MC).equals("野球")) {
                                        // getInt accepts a number or a numeric string. Any other
                                        // code value throws, which drops the whole list and sends
                                        // no message for this lbid, not just the bad row.
                                        entity.setType_id(prs.getJSONObject(i).getInt(DM));
                                        entity.setType_name(prs.getJSONObject(i).getString(MC));
                                        list.add(entity);
                                    }
                                }else{
                                    entity.setType_id(prs.getJSONObject(i).getInt(DM));
                                    entity.setType_name(prs.getJSONObject(i).getString(MC));
                                    list.add(entity);
                                }
                            }
                        }

                        // onResponse runs on an OkHttp worker thread. The list goes to hand, which
                        // delivers it through its own looper, so no view is touched from this
                        // thread. Each reply builds a new list, which the receiver then owns.
                        Message msg = new Message();
                        msg.what = lbid;
                        msg.obj = list;
                        hand.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 同 initTQPC,但结果固定以 what = 32 发给 hand
    public void initTQPCztsz(final String MC,final String DM, final int lbid, LinkedHashMap<String, String> data, JSONArray property, String questionData) {

        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(data), "", property.toString(), questionData, context);
        OkHttpUtils.enqueue(call, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String dataString = response.body().string();
                    Log.i("--------------踢球频次", dataString + "");
                    JSONObject j = new JSONObject(dataString);
                    if (j.getBoolean("success")) {
                        JSONArray prs = j.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (prs != null) {
                            for (int i = 0; i < prs.length(); i++) {
                                AbouttheballEntity entity = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (!prs.getJSONObject(i).getString(MC).equals("野球")) {
                                        entity.setType_id(prs.getJSONObject(i).getInt(DM));
                                        entity.setType_name(prs.getJSONObject(i).getString(MC));
                                        list.add(entity);
                                    }
                                }else{
                                    entity.setType_id(prs.getJSONObject(i).getInt(DM));
                                    entity.setType_name(prs.getJSONObject(i).getString(MC));
                                    list.add(entity);
                                }
                            }
                        }

                        Message msg = new Message();
                        msg.what = 32;
                        msg.obj = list;
                        hand.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
