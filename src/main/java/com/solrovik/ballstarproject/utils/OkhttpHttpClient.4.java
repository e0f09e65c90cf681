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
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that post a request and hand the parsed rows to the caller's Handler as a
 * List<AbouttheballEntity> in Message.obj. Network failures show a toast, and JSON errors are only
 * printed.
 */
public class OkhttpHttpClient {
    /**
     * 查询当前身份的被激活的球对
     */
    public static void ISTeamBeing(final Context context, final ToastUtils toastUtils, final Handler handler) {
        // This outer try only covers building the request, because JSONArray.put(int, Object) and
        // JSONObject.put declare JSONException. Errors in the reply are caught inside onResponse.
        try {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "qiuDuiDM");//当前球队ID
            LinkedHashMap<String, String> linkedHashSet = new LinkedHashMap<>();
            linkedHashSet.put("gn", "qd");
            linkedHashSet.put("cz", "wdqd");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("as", "");
            // This request sends a single field name and an object with an empty "as" value, the
            // same shape as QueryWDQD minus "qiuDuiMC".
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashSet),
                    jsonObject.toString(), jsonArray.toString(), "", context), new Callback() {
                // Network failures are ignored here, with no toast and no message, so the caller
                // gets no reply at all.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A response body can be read only once, so all parsing below works from
                        // this string.
                        String string = response.body().string();
                        Log.i("----------", "" + string);
                        JSONObject jsonObject = new JSONObject(string);
                        // getBoolean throws when "success" is missing or not a boolean, which also
                        // ends in the catch below.
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            Message message = new Message();
                            // what 3 is sent only when at least one row came back. When success is
                            // false nothing is sent and no toast is shown.
                            if (rows.length() > 0) {
                                message.what = 3;
                                handler.sendMessage(message);
                            } else {
                                toastUtils.Toast("请先添加球队");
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
     * 初始化条件筛选，typeid 为 6 时同时保存到本地
     */
    public static void initTQPCs(final Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String MC, final String DM, final Handler handler) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures reach here; a reply with success false is handled in
                // onResponse instead.
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();
                    Log.i("-------查询我的球队返回", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("success")) {
                        // This local jsonArray shadows the request parameter of the same name.
                        // From here on it refers to the response rows.
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity type = new AbouttheballEntity();
                                // Only when MC is "huoDongLBMC" are rows whose MC value is "野球"
                                // dropped. With any other MC every row is kept.
                                if (MC.equals("huoDongLBMC")) {

                                    if (!jsonArray.getJSONObject(i).getString(MC).equals("野球")) {

                                        // When id is 6, each kept row is also saved as a Scwz
                                        // before it is added to the list. Saves happen row by row,
                                        // so a JSONException on a later row leaves the earlier
                                        // rows saved while no message reaches the handler.
                                        if(id==6){
                                            Scwz scwz=new Scwz();
                                            scwz.setName(jsonArray.getJSONObject(i).getString(MC));
                                            scwz.setId(jsonArray.getJSONObject(i).getInt(DM));
                                            scwz.save();
                                        }

                                        type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                        type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                        type.setId(id);
                                        list.add(type);
                                    }
                                } else {
                                    // Same save as the filtered branch above, applied to every row
                                    // because no filter applies when MC is anything else.
                                    if(id==6){
                                        Scwz scwz=new Scwz();
                                        scwz.setName(jsonArray.getJSONObject(i).getString(MC));
                                        scwz.setId(jsonArray.getJSONObject(i).getInt(DM));
                                        scwz.save();
                                    }

                                    type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                    type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                    type.setId(id);
                                    list.add(type);
                                }

                            }

                            // Sent only inside the non-empty branch, so an empty "rows" sends no
                            // message at all and the handler keeps whatever it showed before.
                            // initTQPCQuery sends an empty list instead.
                            Message msg = new Message();
                            msg.what = 13;
                            msg.obj = list;
                            handler.sendMessage(msg);

                        }

                    } else {
                        // Shows the server's errorMsg when success is false. If that key is
                        // missing, getString throws and nothing is shown.
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // Any missing or mistyped field lands here and is only printed, so neither the
                    // handler nor the toast hears of it. This covers getInt on DM, getString on
                    // MC, "rows" and "errorMsg".
                    e.printStackTrace();
                }

            }
        });
    }

    /***
     * 初始化条件筛选
     * */
    public static void JHinitTQPC(final Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String MC, final String DM, final Handler handler) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();
                    Log.i("-------查询我的球队返回", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity type = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {

                                    if (!("野球".equals(jsonArray.getJSONObject(i).getString(MC)))) {
                                        type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                        type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                        type.setId(id);
                                        list.add(type);
                                    }
                                } else {
                                    type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                    type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                    type.setId(id);
                                    list.add(type);
                                }

                            }

                            // As in initTQPCs, an empty "rows" sends no message, so the handler
                            // cannot tell an empty result from a reply that never came.
                            Message msg = new Message();
                            msg.what = 11;
                            msg.obj = list;
                            handler.sendMessage(msg);

                        }

                    } else {
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /***
     * 带查询条件的条件筛选，结果以 what = 11 发送
     */
    public static void initTQPCQuery(String string, Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String MC, final String DM, final Handler handler) {
        // The extra query string goes in as the fourth doPost argument, which the other filter
        // methods leave empty.
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), string, context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();
                    Log.i("-------查询我的球队返回", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity type = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {

                                    if (!jsonArray.getJSONObject(i).getString(MC).equals("野球")) {
                                        type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                        type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                        type.setId(id);
                                        list.add(type);
                                    }
                                } else {
                                    type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                    type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                    type.setId(id);
                                    list.add(type);
                                }

                            }
                        }

                        // Sent even when "rows" is empty, so the handler receives an empty list
                        // rather than nothing.
                        Message msg = new Message();
                        msg.what = 11;
                        msg.obj = list;
                        handler.sendMessage(msg);

                    } else {
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 带查询条件的条件筛选，结果以 what = 12 发送
     */
    public static void initTQPCQuery1(String string, Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String MC, final String DM, final Handler handler) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), string, context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();
                    Log.i("-------查询我的球队返回", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity type = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {

                                    if (!jsonArray.getJSONObject(i).getString(MC).equals("野球")) {
                                        type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                        type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                        type.setId(id);
                                        list.add(type);
                                    }
                                } else {
                                    type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                    type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                    type.setId(id);
                                    list.add(type);
                                }

                            }
                        }

                        // Sent even when "rows" is empty, with what 12 so the caller can keep
                        // these results apart from initTQPCQuery's what 11.
                        Message msg = new Message();
                        msg.what = 12;
                        msg.obj = list;
                        handler.sendMessage(msg);

                    } else {
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 查询列表，排除球队经理
     */
    public static void SQRDTeam(Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String MC, final String DM, final Handler handler) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String string = response.body().string();
                    Log.i("-------查询我的球队返回", "" + string);
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                // Rows whose MC value is "球队经理" are dropped whatever field MC
                                // names.
                                if (!rows.getJSONObject(i).getString(MC).equals("球队经理")) {
                                    AbouttheballEntity type = new AbouttheballEntity();
                                    type.setType_id(rows.getJSONObject(i).getInt(DM));
                                    type.setType_name(rows.getJSONObject(i).getString(MC));
                                    type.setId(id);
                                    list.add(type);
                                }
                            }
                        }
                        // Sent even when every row was filtered out or "rows" was empty, as an
                        // empty list.
                        Message msg = new Message();
                        msg.what = 11;
                        msg.obj = list;
                        handler.sendMessage(msg);

                    } else {
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 所有球队查询
     */
    public static void QueryTeamList(Context context, final ToastUtils toastUtils, final Handler handler) {
        // Covers only the JSONException declared by JSONArray.put while building the field-name
        // array; reply parsing has its own catch.
        try {
            LinkedHashMap<String, String> linkedHashSet = new LinkedHashMap<>();
            linkedHashSet.put("gn", "qd");
            linkedHashSet.put("cz", "list");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "qiuDuiDM");
            jsonArray.put(1, "qiuDuiMC");
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashSet),
                    "", jsonArray.toString(), "", context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常,稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        Log.i("------查询球队返回结果", "" + string);
                        JSONObject jsonObject = new JSONObject(string);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            List<AbouttheballEntity> list = new ArrayList<>();
                            if (rows.length() > 0) {
                                for (int n = 0; n < rows.length(); n++) {
                                    // Rows in this reply are the team objects themselves, not
                                    // wrapped in "qiuDui" as in QueryWDQD and QueryinitTeam.
                                    JSONObject jsonObject1 = rows.getJSONObject(n);
                                    String duiHui_name = "";
                                    // isNull is true both for a missing "duiHui" key and for an
                                    // explicit JSON null, so either case leaves the empty string.
                                    if (!jsonObject1.isNull("duiHui")) {
                                        duiHui_name = jsonObject1.getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    AbouttheballEntity type = new AbouttheballEntity();
                                    type.setType_id(jsonObject1.getInt("qiuDuiDM"));
                                    type.setDuihui(duiHui_name);
                                    type.setType_name(jsonObject1.getString("qiuDuiMC"));
                                    // Every entry from this query gets id 1, as no id parameter
                                    // exists here.
                                    type.setId(1);

                                    list.add(type);
                                }
                            }
                            Message msg = new Message();
                            // what 11 is also used by JHinitTQPC, initTQPCQuery, SQRDTeam,
                            // QueryWDQD and QueryinitTeam, so a handler that starts more than one
                            // of them cannot tell the replies apart by what alone.
                            msg.what = 11;
                            msg.obj = list;
                            handler.sendMessage(msg);

                        } else {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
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
     * 我的球队查询
     */
    public static void QueryWDQD(Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String, String> linkedHashSet = new LinkedHashMap<>();
            linkedHashSet.put("gn", "qd");
            linkedHashSet.put("cz", "wdqd");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "qiuDuiDM");
            jsonArray.put(1, "qiuDuiMC");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("as", "");
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashSet),
                    jsonObject.toString(), jsonArray.toString(), "", context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常,稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        Log.i("------查询我的球队返回结果", "" + string);
                        JSONObject jsonObject = new JSONObject(string);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            List<AbouttheballEntity> list = new ArrayList<>();
                            if (rows.length() > 0) {
                                for (int n = 0; n < rows.length(); n++) {
                                    // Unlike QueryTeamList, each row here wraps the team in a
                                    // "qiuDui" object. A row without it throws, so the whole reply
                                    // is dropped and no message is sent.
                                    JSONObject jsonObject1 = rows.getJSONObject(n).getJSONObject("qiuDui");
                                    String duiHui_name = "";
                                    // A team without "duiHui", or with it set to null, gets an
                                    // empty string rather than a missing value.
                                    if (!jsonObject1.isNull("duiHui")) {
                                        duiHui_name = jsonObject1.getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    AbouttheballEntity type = new AbouttheballEntity();
                                    type.setType_id(jsonObject1.getInt("qiuDuiDM"));
                                    type.setDuihui(duiHui_name);
                                    type.setType_name(jsonObject1.getString("qiuDuiMC"));
                                    // Fixed id 1, the same as in QueryTeamList.
                                    type.setId(1);
                                    list.add(type);
                                }
                            }
                            Message msg = new Message();
                            msg.what = 11;
                            msg.obj = list;
                            handler.sendMessage(msg);

                        } else {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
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
     * 初始化球队
     */
    public static void QueryinitTeam(Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, String string1, final Handler handler) {

        // The caller supplies the second doPost argument directly and the field-name array is left
        // empty, unlike the other queries, which send a JSON array of field names.
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), string1, "", "", context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String string = response.body().string();
                    Log.i("--------------球队", "" + string);
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            // The "全部" entry with type_id 0 goes in at index 0 only when at least
                            // one team came back. An empty reply therefore sends an empty list
                            // without it, and list positions of real teams start at 1 otherwise.
                            AbouttheballEntity type = new AbouttheballEntity();
                            type.setType_id(0);
                            type.setType_name("全部");
                            // The pseudo entry carries the caller's id like every real team, so
                            // the handler can treat the whole list uniformly.
                            type.setId(id);
                            list.add(0, type);

                            for (int n = 0; n < rows.length(); n++) {
                                AbouttheballEntity type1 = new AbouttheballEntity();
                                JSONObject jsonObject1 = rows.getJSONObject(n).getJSONObject("qiuDui");
                                int qiuDuiDM = jsonObject1.getInt("qiuDuiDM");
                                String qiuDuiMC = jsonObject1.getString("qiuDuiMC");

                                type1.setType_id(qiuDuiDM);
                                type1.setType_name(qiuDuiMC);
                                String duiHui_name = "";
                                if (!jsonObject1.isNull("duiHui")) {
                                    duiHui_name = jsonObject1.getJSONObject("duiHui").getString("cunChuWJM");
                                }
                                type1.setDuihui(duiHui_name);

                                type1.setId(id);


                                list.add(type1);
                            }
                        }

                        Message msg = new Message();
                        msg.what = 11;
                        msg.obj = list;
                        handler.sendMessage(msg);
                    } else {
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
