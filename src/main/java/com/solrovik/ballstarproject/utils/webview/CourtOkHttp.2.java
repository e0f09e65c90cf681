package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;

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

public class CourtOkHttp {
    /**
     * 添加修改开放时间段
     */
    public static void SaveCourt(final LinkedHashMap<String, String> data, String body, final int typeid, final Context c, final Handler uiHandler, final ToastUtils tu) {
        String BASE_URLSX = OkHttpUtils.joinURL(data);
        Request requestsx = OkHttpUtils.doPost(BASE_URLSX, body, "", "", c);
        OkHttpUtils.enqueue(requestsx, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("------请求失败Log：", e.toString() + "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Appending "" turns a null string into "null", which then fails JSON parsing and
                // is caught below.
                String reslut = response.body().string() + "";
                Log.i("-----------请求,后台返回结果", reslut + "");
                try {
                    JSONObject jo = new JSONObject(reslut);
                    boolean s = jo.getBoolean("success");
                    if (s) {
                        Message message = new Message();
                        message.what = 3;
                        // typeid 1 shows the add toast. Any other value shows the modify toast.
                        // Both send the same what = 3 message.
                        if (typeid == 1) {
                            tu.Toast("添加成功");
                            uiHandler.sendMessage(message);
                        } else {
                            tu.Toast("修改成功");
                            uiHandler.sendMessage(message);
                        }
                        // The "succ" flag in "sx" is written only after a successful save, and it
                        // is never reset here. The Handler message is sent before this write.
                        SharedPreferences sp = c.getSharedPreferences("sx", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();//获取编辑器
                        editor.putBoolean("succ", true);
                        editor.commit();//提交修改
                    } else {
                        // errorMsg must be present when success is false. Otherwise getString
                        // throws and no toast is shown.
                        String error = jo.getString("errorMsg");
                        tu.Toast(error);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除开放时间
    public static void DeleteCourt(int id, final Context c, final ToastUtils tu) {
        // LinkedHashMap keeps insertion order, so joinURL receives gn, cz and id in that order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("gn", "kfsj");
        map.put("cz", "delete");
        // The id travels in the URL map, not in the body, which is left empty.
        map.put("id", id + "");
        String url = OkHttpUtils.joinURL(map);
        Request request = OkHttpUtils.doPost(url, "", "", "", c);
        OkHttpUtils.enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once, so the same string is reused for logging and
                    // parsing.
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i("-----删除开放时间返回结果", result);
                    if (jsonObject.getBoolean("success")) {
                        tu.Toast("已删除");
                    } else {
                        tu.Toast(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加银行卡
     */
    public static void SaveBank(final Context c, final ToastUtils tu, final Handler uiHandler, String huming, String kaHao, int yinhangID) {

        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "yxzh");
            map.put("cz", "save");
            JSONObject list = new JSONObject();
            list.put("kaHao", kaHao);
            list.put("huMing", huming);
            JSONObject ya = new JSONObject();
            // The bank is sent as a nested object holding only its code, not as a flat field.
            ya.put("yinHangDM", yinhangID);
            list.put("yinXing", ya);
            // The wrapper key is written unquoted, and the single record sits in a one-element
            // array. The same pattern is used for every append or update body in this class.
            String BODY = "{append:[" + list.toString() + "]}";
            String BASE_URL = OkHttpUtils.joinURL(map);

            Request request = OkHttpUtils.doPost(BASE_URL, BODY, "", "", c);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    tu.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        Log.i("------添加银行返回结果", result + "");
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getBoolean("success")) {
                            // Success sends only what = 2 with no obj. The handler has to refresh
                            // or close on its own.
                            uiHandler.sendEmptyMessage(2);
                        } else {
                            tu.Toast(jsonObject.getString("errorMsg"));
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
     * 记录已选的成员类别，并查询全部成员类别
     */
    public static void QueryCYLB(final Context c, final ToastUtils tu, final Handler uiHandler, final List<String> data) {
        SharedPreferences sp = c.getSharedPreferences("cylb", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The array must hold at least 12 entries, because indexes 0 to 11 are read for every
        // element of data. A shorter array throws ArrayIndexOutOfBoundsException before any
        // request is sent.
        String[] members = c.getResources().getStringArray(R.array.mlist_role_lable);
        // Flags are only ever set to true here. A category missing from data leaves its earlier
        // stored value in "cylb" unchanged. An empty data list writes nothing, and the category
        // query is still sent.
        for (int i = 0; i < data.size(); i++) {
            // Matching trims the list entry but not the resource string, and compares
            // case-sensitively. The same entry can match more than one index only if the array
            // repeats a label.
            if (data.get(i).toString().trim().equals(members[0])) {
                editor.putBoolean("qdcy_qdjl", true);
            }
            if (data.get(i).toString().trim().equals(members[1])) {
                editor.putBoolean("qdcy_dz", true);
            }
            if (data.get(i).toString().trim().equals(members[2])) {
                editor.putBoolean("qdcy_fdz", true);
            }
            if (data.get(i).toString().trim().equals(members[3])) {
                editor.putBoolean("qdcy_ld", true);
            }
            if (data.get(i).toString().trim().equals(members[4])) {
                editor.putBoolean("qdcy_jl", true);
            }
            if (data.get(i).toString().trim().equals(members[5])) {
                editor.putBoolean("qdcy_qf", true);
            }
            if (data.get(i).toString().trim().equals(members[6])) {
                editor.putBoolean("qdcy_zc", true);
            }
            if (data.get(i).toString().trim().equals(members[7])) {
                editor.putBoolean("qdcy_hw", true);
            }
            if (data.get(i).toString().trim().equals(members[8])) {
                editor.putBoolean("qdcy_mj", true);
            }
            if (data.get(i).toString().trim().equals(members[9])) {
                editor.putBoolean("qdcy_lldy", true);
            }
            if (data.get(i).toString().trim().equals(members[10])) {
                editor.putBoolean("qdcy_ydkfs", true);
            }
            if (data.get(i).toString().trim().equals(members[11])) {
                editor.putBoolean("qdcy_zzs", true);
            }
            editor.commit();
        }

        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "cylb");
            map.put("cz", "select");
            JSONArray field = new JSONArray();
            field.put(0, "chengYuanLBMC");
//            排序
            JSONObject who = new JSONObject();
            who.put("property", "chengYuanLBDM");
            who.put("dir", "ASC");
            JSONArray sort = new JSONArray();
            // The rows come back sorted by chengYuanLBDM in ascending order, so the list sent to
            // the handler keeps that order.
            sort.put(0, who);

            String BASE_URL = OkHttpUtils.joinURL(map);
            Request request = OkHttpUtils.doPostOrder(BASE_URL, "", field.toString(), "", sort.toString(), c);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    tu.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log.i("--------查询成员类别", result + "");
                        if (jsonObject.getBoolean("success")) {
                            List<RoleEntity> roleBeenList = new ArrayList<>();
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            // Each row must carry both chengYuanLBMC and chengYuanLBDM. One row
                            // missing either throws JSONException, so no list is delivered at all,
                            // even though only the name was requested in field.
                            for (int i = 0; i < rows.length(); i++) {
                                RoleEntity roleBeen = new RoleEntity();
                                String roleLable = rows.getJSONObject(i).getString("chengYuanLBMC");
                                int dm = rows.getJSONObject(i).getInt("chengYuanLBDM");
                                roleBeen.setQyid(dm);
                                roleBeen.setYh_name(roleLable);
                                roleBeenList.add(roleBeen);
                            }
                            Message mes = new Message();
                            // what = 1 also carries a List<CourtEntity> in initQueryTYC. The
                            // handler must not assume a single element type for this code.
                            mes.what = 1;
                            mes.obj = roleBeenList;
                            uiHandler.sendMessage(mes);
                        } else {
                            tu.Toast(jsonObject.getString("errorMsg"));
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
     * 查询球队的成员，排除已在列表中的用户
     */
    public static void QueryQDCY(final Context c, final ToastUtils tu, final Handler uiHandler, int qdid, List<Integer> yonghudm_list) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "qdcy");
            map.put("cz", "listvalid");
            // The view asks for yongHu with its name, its code and the nested touXiang file name.
            // The parsing below reads exactly these keys.
            JSONArray view = new JSONArray();
            JSONObject touxiang = new JSONObject();
            JSONArray field = new JSONArray();
            field.put(0, "yongHuMC");
            JSONObject toux = new JSONObject();
            JSONArray pic = new JSONArray();
            pic.put(0, "cunChuWJM");
            toux.put("name", "touXiang");
            toux.put("fields", pic);

            field.put(1, toux);
            field.put(2, "yongHuDM");

            touxiang.put("name", "yongHu");
            touxiang.put("fields", field);
            view.put(0, touxiang);

            JSONObject who2 = new JSONObject();
            // The team filter uses a dotted path into the related qiuDui record. The user
            // exclusions below use yongHu.yongHuDM in the same way.
            who2.put("property", "qiuDui.qiuDuiDM");
            who2.put("operator", "=");
            who2.put("value", qdid);

            JSONObject who3 = new JSONObject();
            who3.put("property", "qiuYuanZT");
            who3.put("operator", "=");
            who3.put("value", 5);

            JSONArray tiaojian = new JSONArray();
            tiaojian.put(0, who2);
            tiaojian.put(1, who3);

            // Each excluded user adds one "<>" condition after the two fixed ones, at index i + 2.
            // For yonghudm_list [7, 9] the array holds four conditions: team, qiuYuanZT = 5, user
            // <> 7, user <> 9. An empty list leaves only the two fixed conditions.
            if (yonghudm_list.size() > 0) {
                for (int i = 0; i < yonghudm_list.size(); i++) {
                    JSONObject who4 = new JSONObject();
                    Log.i("------yonghudm_list沒有分解", String.valueOf(yonghudm_list.get(i)));
                    who4.put("property", "yongHu.yongHuDM");
                    who4.put("operator", "<>");
                    who4.put("value", yonghudm_list.get(i));
                    tiaojian.put(i + 2, who4);
                }
            }
            String BASE_URL = OkHttpUtils.joinURL(map);
            // Unlike QueryCYLB, this uses doPost with the view and condition arrays and no sort
            // order.
            Request request = OkHttpUtils.doPost(BASE_URL, "", view.toString(), tiaojian.toString(), c);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    tu.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log.i("--------查询球队成员返回结果", result + "");
                        if (jsonObject.getBoolean("success")) {
                            List<RoleEntity> namelist = new ArrayList<>();
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            for (int i = 0; i < rows.length(); i++) {
                                RoleEntity roleEntity = new RoleEntity();
                                JSONObject yonghu = rows.getJSONObject(i);
                                JSONObject json = yonghu.getJSONObject("yongHu");
                                String yonghuname = json.getString("yongHuMC");
                                int yonghuID = json.getInt("yongHuDM");
                                String pic = "";
                                // touXiang can be absent or JSON null. In either case the avatar
                                // stays the empty string rather than failing the row.
                                if (!json.isNull("touXiang")) {
                                    JSONObject va = json.getJSONObject("touXiang");
                                    pic = va.getString("cunChuWJM");
                                }
                                roleEntity.setQyid(yonghuID);
                                roleEntity.setRole_perple_img(pic);
                                roleEntity.setYh_name(yonghuname);
                                namelist.add(roleEntity);
                            }
                            Message mes = new Message();
                            // The what codes overlap across methods. Both 1 and 2 carry different
                            // obj types depending on the caller: a RoleEntity list here, an
                            // Integer id from SaveTYC, and no obj from AddQDRC. Each handler must
                            // know which call it made.
                            mes.what = 2;
                            mes.obj = namelist;
                            uiHandler.sendMessage(mes);
                        } else {
                            tu.Toast(jsonObject.getString("errorMsg"));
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
     * 筛选出体育场馆
     */
    public static void initQueryTYC(final Context c, final ToastUtils tu, final Handler uiHandler, int venueId) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "tycg");
            map.put("cz", "select");
            JSONArray field = new JSONArray();
            field.put(0, "tiYuCGMC");
            field.put(1, "changGuanDZ");

//            条件
            JSONObject time1 = new JSONObject();
            // Only the single venue with this id is requested, so rows is expected to hold at most
            // one entry, though all returned rows are mapped.
            time1.put("property", "tiYuCGDM");
            time1.put("operator", "=");
            time1.put("value", venueId);

            JSONArray tiaojian = new JSONArray();
            tiaojian.put(0, time1);
            String BASE_URL = OkHttpUtils.joinURL(map);
            Request request = OkHttpUtils.doPost(BASE_URL, "", field.toString(), tiaojian.toString(), c);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log.i("--------查询体育场返回结果", result + "");
                        List<CourtEntity> courtEntityList = new ArrayList<>();
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            if (rows.length() > 0) {
                                for (int i = 0; i < rows.length(); i++) {
                                    String courtName = rows.getJSONObject(i).getString("tiYuCGMC");
                                    String courtAdd = rows.getJSONObject(i).getString("changGuanDZ");
                                    CourtEntity courtEntity = new CourtEntity();
                                    courtEntity.setQiuChangMC(courtName);
                                    courtEntity.setQiuChangDZ(courtAdd);
                                    courtEntityList.add(courtEntity);
                                }
                            }

                            // The message is sent on success even when rows is empty, so the
                            // handler can receive an empty list.
                            Message mes = new Message();
                            mes.what = 1;
                            mes.obj = courtEntityList;
                            uiHandler.sendMessage(mes);
                        } else {
                            tu.Toast("" + jsonObject.getString("errorMsg"));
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
     * 保存体育场馆
     */
    public static void SaveTYC(int baocun, int id, String tycg_address, String tycg_name, double tycg_longitude, double tycg_latitude, final Context mActivity, final ToastUtils tu, final Handler uiHandler) {
        try {
            JSONObject field = new JSONObject();
            field.put("tiYuCGMC", tycg_name);
            field.put("changGuanDZ", tycg_address);
            field.put("changGuanJD", tycg_longitude);
            field.put("changGuanWD", tycg_latitude);

            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            String body = "";
            map.put("gn", "tycg");
            // baocun 1 appends a new venue and baocun 2 updates the venue with this id. Any other
            // value leaves "cz" unset and the body empty, and the request is still sent.
            if (baocun == 1) {
                map.put("cz", "save");
                body = "{append:[" + field.toString() + "]}";
            } else if (baocun == 2) {
                map.put("cz", "save");
                // The id is added only for updates. An append body never carries one.
                field.put("id", id);
                body = "{update:[" + field.toString() + "]}";
            }

            String BASE_URL = OkHttpUtils.joinURL(map);
            Request request = OkHttpUtils.doPost(BASE_URL, body, "", "", mActivity);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log.i("--------添加体育场馆返回结果", result + "");

                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            // The new or updated venue id is read from the first returned row. If
                            // rows is empty, a JSONException is thrown and caught, so the handler
                            // gets no message.
                            int sxID = rows.getJSONObject(0).getInt("tiYuCGDM");

                            Message mes = new Message();
                            mes.obj = sxID;
                            mes.what = 2;
                            uiHandler.sendMessage(mes);
                        } else {
                            tu.Toast("" + jsonObject.getString("errorMsg"));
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
     * 添加上场球员到球队日程
     */
    public static void AddQDRC(List<Integer> id_list, int qdID, final Context mContext, final ToastUtils tu, final Handler uiHandler) {
        // One request is sent per user id, each with its own callback. The handler can therefore
        // get several what = 2 messages, one per successful add. An empty id_list sends no request
        // and no message.
        for (int i = 0; i < id_list.size(); i++) {
            try {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "bssj");
                map.put("cz", "save");
                JSONObject js = new JSONObject();
                JSONObject who = new JSONObject();
                who.put("yongHuDM", id_list.get(i));
                js.put("yongHu", who);
                JSONObject who2 = new JSONObject();
                who2.put("qiuDuiRCDM", qdID);
                js.put("qiuDuiRC", who2);

                // Each body carries exactly one bssj record linking one user to the team schedule
                // qdID.
                String BODY = "{append:[" + js.toString() + "]}";

                String BASE_URL = OkHttpUtils.joinURL(map);
                Request request = OkHttpUtils.doPost(BASE_URL, BODY, "", "", mContext);
                OkHttpUtils.enqueue(request, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        tu.Toast("网络异常,请稍后再试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject jsonObject = new JSONObject(result);
                            Log.i("------添加球队日程上场球员返回结果", result + "");

                            if (jsonObject.getBoolean("success")) {
                                Message mes = new Message();
                                mes.what = 2;
                                uiHandler.sendMessage(mes);
                            } else {
                                tu.Toast(jsonObject.getString("errorMsg"));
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
    }

    /**
     * 删除上场球员
     */
    public static void DeleteBSSJ(int id, final Context c, final ToastUtils tu, final Handler uiHandler) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("gn", "bssj");
        map.put("cz", "delete");
        // The record id goes in the URL, as in DeleteCourt, and the body stays empty.
        map.put("id", id + "");
        String urls = OkHttpUtils.joinURL(map);
        Request requests = OkHttpUtils.doPost(urls, "", "", "", c);
        OkHttpUtils.enqueue(requests, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                tu.Toast("网络异常,请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String resp = response.body().string();
                    JSONObject res = new JSONObject(resp);
                    if (res.getBoolean("success")) {
                        // Success only shows a toast. uiHandler is not used by this method.
                        tu.Toast("刪除成功");
                    } else {
                        tu.Toast(res.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 回复评论
     */
    public static void HF(int dtid, int uid, String text, final Context c, final ToastUtils tu, final Handler uiHandler) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "grdt");
            map.put("cz", "hf");
            JSONObject js = new JSONObject();
            js.put("dtid", dtid);
            // This request carries hfid in addition to dtid and hfnr. CommentsDT sends the same gn
            // and cz without hfid.
            js.put("hfid", uid);
            js.put("hfnr", text);
            String url = OkHttpUtils.joinURL(map);
            Request request = OkHttpUtils.doPost(url, js.toString(), "", "", c);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    tu.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String resp = response.body().string();
                        JSONObject res = new JSONObject(resp);
                        if (res.getBoolean("success")) {
                            tu.Toast("回复成功");
                            Message message = new Message();
                            message.what = 1;
                            uiHandler.sendMessage(message);
                        } else {
                            tu.Toast(res.getString("errorMsg"));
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
     * 评论动态
     */
    public static void CommentsDT(String text, int uid, final Context c, final ToastUtils tu, final Handler uiHandler) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "grdt");
            map.put("cz", "hf");
            JSONObject js = new JSONObject();
            // The uid parameter is sent as dtid, and no hfid is set.
            js.put("dtid", uid);
            js.put("hfnr", text);
            String url = OkHttpUtils.joinURL(map);
            Request request = OkHttpUtils.doPost(url, js.toString(), "", "", c);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String resp = response.body().string();
                        JSONObject res = new JSONObject(resp);
                        Log.i("--------动态发布返回结果", resp + "");
                        if (res.getBoolean("success")) {
                            tu.Toast("评论成功");
                            Message message = new Message();
                            message.what = 1;
                            uiHandler.sendMessage(message);
                        } else {
                            tu.Toast(res.getString("errorMsg") + "");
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
}
