package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.db.Scwz;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that send HTTP requests through OkHttpUtils, parse the JSON reply,
 * and pass the resulting entity list to a Handler.
 */
public class OkhttpHttpClient {

    /**
     * Posts the request and, on a successful reply, sends one AbouttheballEntity per kept row with
     * what = 28. MC and DM name the JSON keys read from each row for the display name and the
     * code.
     */
    public static void initTQPCqmqp(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                  JSONArray array, final String MC, final String DM, final Handler handler) {
        final Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure covers only transport errors. An HTTP error status still arrives in
                // onResponse, where a body that is not JSON ends in the JSONException catch.
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body in one go and can be called only once per
                    // response. An IOException from it is not caught below; it leaves onResponse,
                    // so neither a toast nor a message follows.
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    // A reply with success false shows errorMsg and sends no message, so the
                    // Handler only ever receives lists from successful replies.
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        // An empty "rows" array sends no message at all. The Handler gets an empty
                        // list only when rows existed and every one was filtered out.
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                // The "野球" test runs only when MC is exactly "huoDongLBMC"
                                // (case-sensitive equals); any other key name keeps every row. The
                                // length check above counts rows before this filter, so a reply
                                // whose rows are all "野球" still sends an empty list.
                                if (MC.equals("huoDongLBMC")) {
                                    // entries named "野球" are skipped for activity categories
                                    if (infoJson.getJSONObject(k).getString(MC).equals("野球")) {
                                    } else {
                                        // typeid 6 entries are also stored locally as Scwz records
                                        if (typeid == 6){
                                            Scwz scwz = new Scwz();
                                            scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                            scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                            // This save happens row by row, before the entry joins
                                            // the list. If a later row throws JSONException, the
                                            // rows already saved stay saved while no message is
                                            // sent.
                                            scwz.save();
                                        }
                                        // Android's JSONObject.getInt also accepts a numeric
                                        // string and truncates a fractional number, so both "12"
                                        // and 12.7 give 12.
                                        team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                        team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                        // Every entry gets the caller's typeid as its id, while
                                        // type_id and type_name come from the row. For typeid 6
                                        // and a row whose DM key holds 12 and whose MC key holds
                                        // "A", the entry is type_id 12, type_name "A", id 6.
                                        team_mode.setId(typeid);
                                        list.add(team_mode);
                                    }
                                } else {
                                    if (typeid == 6){
                                        Scwz scwz = new Scwz();
                                        scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                        scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                        scwz.save();
                                    }
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            // 28 marks results of initTQPCqmqp. The sibling methods send 29, 30,
                            // 17, 18 and 7. A Handler shared between them tells the lists apart
                            // only by these codes, so reusing a code would mix them up.
                            message.what = 28;
                            message.obj = list;
                            // obj carries the list itself, and the Handler processes it on its own
                            // thread rather than the one running this callback. Rows keep their
                            // response order.
                            handler.sendMessage(message);
                        }
                    } else {
                        // errorMsg is read with getString. A failure reply without that key throws
                        // JSONException, so no toast appears.
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // A missing "success", "rows", MC or DM key, or a DM value that is not
                    // numeric, ends parsing here. No toast is shown and no message is sent, so the
                    // Handler hears nothing for this request.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same parsing, filtering and Scwz storage as initTQPCqmqp; results go out with what = 29.
     */
    public static void initTQPCqmzc(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, final String MC, final String DM, final Handler handler) {
        final Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    // Matching is exact: a row named "野球" with surrounding spaces
                                    // or other text is kept.
                                    if (infoJson.getJSONObject(k).getString(MC).equals("野球")) {

                                    } else {
                                        if (typeid == 6){
                                            Scwz scwz = new Scwz();
                                            scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                            scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                            scwz.save();
                                        }
                                        team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                        team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                        team_mode.setId(typeid);
                                        list.add(team_mode);
                                    }
                                } else {
                                    if (typeid == 6){
                                        Scwz scwz = new Scwz();
                                        scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                        scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                        scwz.save();
                                    }
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            // 29 marks results of initTQPCqmzc and must differ from the codes sent
                            // by the neighbouring methods.
                            message.what = 29;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same parsing, filtering and Scwz storage as initTQPCqmqp; results go out with what = 30.
     */
    public static void initTQPCqmkq(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                   JSONArray array, final String MC, final String DM, final Handler handler) {
        final Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (infoJson.getJSONObject(k).getString(MC).equals("野球")) {

                                    } else {
                                        if (typeid == 6){
                                            Scwz scwz = new Scwz();
                                            scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                            scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                            scwz.save();
                                        }
                                        team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                        team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                        team_mode.setId(typeid);
                                        list.add(team_mode);
                                    }
                                } else {
                                    if (typeid == 6){
                                        Scwz scwz = new Scwz();
                                        scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                        scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                        scwz.save();
                                    }
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            // 30 marks results of initTQPCqmkq.
                            message.what = 30;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one entry per row, with no "野球" filter and no Scwz storage. The caller's lbid becomes
     * message.what.
     */
    public static void initTQPCzzdx(final Context context, final int lbid, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, String orderNo, final String MC, final String DM, final Handler handler) {
        // This request goes through doPostOrder and carries orderNo; only this method and
        // initTQPCcpdj do so.
        final Request request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params), "", array.toString(), "", orderNo, context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                {
                                    // Every row must carry both the DM and MC keys. One row
                                    // without them aborts the whole list through the JSONException
                                    // catch.
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            // lbid is chosen by the caller. On a shared Handler, a value equal to
                            // one of the fixed codes (7, 17, 18, 28, 29, 30) could not be told
                            // apart from those lists.
                            message.what = lbid;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same row handling as initTQPCzzdx, but sent with doPost and without an order number.
     */
    public static void initTQPCjldj(final Context context, final int lbid, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, final String MC, final String DM, final Handler handler) {
        final Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                {
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            message.what = lbid;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same row handling as initTQPCjldj; the caller's lbid again becomes message.what.
     */
    public static void initTQPCjlnx(final Context context, final int lbid, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, final String MC, final String DM, final Handler handler) {
        final Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                {
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            message.what = lbid;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * No filter and no Scwz storage. It sends with doPostOrder and orderNo and always reports with
     * what = 17.
     */
    public static void initTQPCcpdj(final Context context,  final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, String orderNo, final String MC, final String DM, final Handler handler) {
        final Request request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params), "", array.toString(), "", orderNo, context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                {
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            message.what = 17;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * No filter and no Scwz storage; it always reports with what = 18.
     */
    public static void initTQPCcpzf(final Context context,  final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, final String MC, final String DM, final Handler handler) {
        final Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                {
                                    // All entries in this list share the same id, typeid, so the
                                    // receiver can tell rows apart only by type_id.
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            message.what = 18;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies the same "野球" filter as initTQPCqmqp, but never writes Scwz records, even when
     * typeid is 6. It reports with what = 7.
     */
    public static void initTQPC6(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                  JSONArray array, final String MC, final String DM, final Handler handler) {
        final Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                // As elsewhere, the length check counts rows before this filter,
                                // so if every row is "野球" the Handler still receives an empty list
                                // under code 7.
                                if (MC.equals("huoDongLBMC")) {
                                    if (infoJson.getJSONObject(k).getString(MC).equals("野球")) {
                                    } else {
                                        team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                        team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                        team_mode.setId(typeid);
                                        list.add(team_mode);
                                    }
                                } else {
                                        team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                        team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                        team_mode.setId(typeid);
                                        list.add(team_mode);

                                }
                            }
                            Message message = new Message();
                            message.what = 7;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
