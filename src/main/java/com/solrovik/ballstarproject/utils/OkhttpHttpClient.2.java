package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.db.ACache;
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
 * 封装okhttp访问服务器
 */
public class OkhttpHttpClient {

    /**
     * Posts array1 as the body to the URL built from map1 and passes the parsed rows to handler
     * under msg.what = lbid, so the caller picks the message code. Nothing reaches the handler on
     * network failure, on success false, on any JSON error, or when rows is empty. Callers waiting
     * for the message must cope with never getting one.
     */
    public static void initTQPC3(final Context context, final int lbid, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        // Only the URL comes from map1; the request body is the text form of array1.
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call only shows a toast. The handler is not told, so a screen waiting
                // on the message stays as it was.
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once. An IOException while reading escapes
                    // onResponse instead of reaching the JSONException catch below.
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    // getBoolean throws when "success" is absent or not a boolean. The reply is
                    // then dropped in the catch with no toast.
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        // An empty rows array sends no message at all, so the receiver keeps
                        // whatever list it already has.
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                // Rows named 野球 are dropped only when the name column is
                                // "huoDongLBMC". For any other column every row is kept.
                                if (MC.equals("huoDongLBMC")) {
                                    if (!jsonobj.getJSONObject(i).getString(MC).equals("野球")) {
                                        // getInt takes a number or a numeric string. Any other
                                        // value throws and discards the whole reply, not just this
                                        // row.
                                        abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                        abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                        // Every entry carries the typeid passed in by the caller,
                                        // not a value taken from the row.
                                        abouttheball.setId(typeid);
                                        list.add(abouttheball);
                                    }
                                } else {
                                    abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                    abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                    abouttheball.setId(typeid);
                                    list.add(abouttheball);
                                }
                            }
                            // This point is reached whenever rows is non-empty, not when list is,
                            // so the 野球 filter can still deliver an empty list. For example, two
                            // rows both named 野球 give a message whose list has size 0.
                            Message msg = new Message();
                            msg.what = lbid;
                            // The list is built fresh for each reply and this method keeps no
                            // reference to it after sending.
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        // getString throws when errorMsg is missing. The catch then swallows it
                        // and no toast appears.
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // A parse error ends the call with only a stack trace: no message and no
                    // toast.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request, 野球 filter and parsing as initTQPC3, but the reply always uses msg.what = 9
     * instead of a caller-chosen code.
     */
    public static void initTQPC4(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        // As in initTQPC3, an empty rows array sends nothing, while rows made only
                        // of 野球 send an empty list.
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (!jsonobj.getJSONObject(i).getString(MC).equals("野球")) {
                                        abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                        abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                        abouttheball.setId(typeid);
                                        list.add(abouttheball);
                                    }
                                } else {
                                    abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                    abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                    abouttheball.setId(typeid);
                                    list.add(abouttheball);
                                }
                            }
                            Message msg = new Message();
                            msg.what = 9;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 不访问网络，读取 initTQPC5 缓存在 "qyjl" 下的返回结果
    public static void initTQPC5date(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        // Reads the raw reply that initTQPC5 stored under "qyjl" and parses it on the calling
        // thread without any request. Whatever was stored is replayed, so a stored body with
        // success false shows its errorMsg toast again.
        String qyjl=ACache.get(context).getAsString("qyjl");
                try {
                    String str_json = qyjl;
                    Log.i("-------查询球员经历", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (!jsonobj.getJSONObject(i).getString(MC).equals("野球")) {
                                        abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                        abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                        abouttheball.setId(typeid);
                                        list.add(abouttheball);
                                    }
                                } else {
                                    abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                    abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                    abouttheball.setId(typeid);
                                    list.add(abouttheball);
                                }
                            }
                            Message msg = new Message();
                            // This uses code 8, the same as initTQPC5, so the handler cannot tell
                            // a cached list from a fresh one. sendMessage only queues the message,
                            // so handleMessage runs later even when this method is called on the
                            // handler's own thread.
                            msg.what = 8;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
    }

    /**
     * Network counterpart of initTQPC5date. It stores the body under "qyjl" and replies with
     * msg.what = 8, the same code the cached path uses.
     */
    public static void initTQPC5(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    // The raw body is cached before it is parsed or checked. Error replies and
                    // unparseable text therefore also overwrite "qyjl", and initTQPC5date later
                    // reads exactly that.
                    ACache.get(context).put("qyjl", str_json);
                    Log.i("-------查询我的球员经历", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        // As above, an empty rows array leaves the handler without a message even
                        // though "qyjl" has already been overwritten.
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (!jsonobj.getJSONObject(i).getString(MC).equals("野球")) {
                                        abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                        abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                        abouttheball.setId(typeid);
                                        list.add(abouttheball);
                                    }
                                } else {
                                    abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                    abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                    abouttheball.setId(typeid);
                                    list.add(abouttheball);
                                }
                            }
                            Message msg = new Message();
                            msg.what = 8;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Like initTQPC4 but without the 野球 filter: every row is kept whatever MC is. Replies with
     * msg.what = 25.
     */
    public static void initTQPCsyssf(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                // DM must name a numeric field and MC a present one in every row;
                                // one bad row throws and loses the whole list.
                                abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            // A handler that receives from several of these methods tells them
                            // apart only by what, so 21 to 27, 8 and 9 must not be reused for
                            // other lists there.
                            msg.what = 25;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 26.
     */
    public static void initTQPCsysdq(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 26;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 27.
     */
    public static void initTQPCsysnr(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 27;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 21.
     */
    public static void initTQPCqcsz(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 21;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 22.
     */
    public static void initTQPCqcsnsw(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 22;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 23.
     */
    public static void initTQPCqcywdg(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 23;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 24.
     */
    public static void initTQPCqccd(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray jsonobj = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        // Here too an empty rows array sends no message, while success false shows
                        // errorMsg instead.
                        if (jsonobj.length() > 0) {
                            for (int i = 0; i < jsonobj.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(jsonobj.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(jsonobj.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 24;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
