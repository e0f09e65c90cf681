package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.entity.Comment;
import com.solrovik.ballstarproject.entity.RoleEntity;

import java.io.IOException;
import java.text.ParseException;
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
 * Static request helpers that build JSON query bodies, send them through
 * OkHttpUtils, and turn the JSON replies into entities sent back to a Handler.
 */
public class OkhttpHttpClient {
    /**
     * Queries the lt list for one record, filtered on lunTanDM equal to phonenum and on the type
     * id. Each row becomes a CollectionEntity, and the list is sent to handler with what = 5. For
     * type 2, the owner's name and avatar file are also requested and attached as a RoleEntity.
     */
    public static void QueryConsult(final ToastUtils toastUtils, Context context, final Handler handler, int lt_typeid, int phonenum) {

        try {
            JSONObject filters = new JSONObject();
            filters.put("property", "lunTanDM");
            filters.put("operator", "=");
            // phonenum is used here as the lunTanDM filter value.
            filters.put("value", phonenum);
            JSONObject filters2 = new JSONObject();
            filters2.put("property", "leiXing.xinXiLXDM");
            filters2.put("operator", "=");
            filters2.put("value", lt_typeid);
            JSONArray array_filter = new JSONArray();
            array_filter.put(0, filters);
            array_filter.put(1, filters2);

            JSONArray array_fields = new JSONArray();
            array_fields.put(0, "biaoTi");
            array_fields.put(1, "dianZanS");
            array_fields.put(2, "huiFuS");
            array_fields.put(3, "luRuRQ");
            array_fields.put(4, "neiRong");
            JSONObject fields = new JSONObject();
            JSONArray array_ltmc = new JSONArray();
            array_ltmc.put(0, "lunTanFLMC");
            fields.put("name", "lunTanFL");
            fields.put("fields", array_ltmc);
            array_fields.put(5, fields);

            //个人动态的类型是2的时候读取头像
            if (lt_typeid == 2) {
                JSONObject fields2 = new JSONObject();
                fields2.put("name", "suoYouZhe");
                JSONArray array_ltmc2 = new JSONArray();
                array_ltmc2.put(0, "yongHuMC");
                JSONObject fields3 = new JSONObject();
                JSONArray array_ltmc3 = new JSONArray();
                array_ltmc3.put(0, "cunChuWJM");
                fields3.put("name", "touXiang");
                fields3.put("fields", array_ltmc3);
                array_ltmc2.put(1, fields3);
                fields2.put("fields", array_ltmc2);
                // JSONArray.put(index, value) fills any gap before index with nulls. Indices 0 to
                // 6 are filled in order, so no nulls are inserted.
                array_fields.put(6, fields2);
            }
            // LinkedHashMap keeps gn before cz in iteration order.
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "lt");
            params.put("cz", "listvalid");
            Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array_fields.toString(), array_filter.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The response body can be read only once, so the text is kept in data for
                        // both parsing and logging.
                        String data = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(data);
                        Log.i("---------个人动态回复内容", data + "");
                        if (jsonObject1.getBoolean("success")) {
                            List<CollectionEntity> list = new ArrayList<CollectionEntity>();
                            JSONArray array = jsonObject1.getJSONArray("rows");

                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    String dateStr = array.getJSONObject(i).getString("luRuRQ");
                                    String title = array.getJSONObject(i).getString("biaoTi");
                                    // An empty-string count is read as 0. Any other value must
                                    // parse as an int, or JSONException ends the loop and no
                                    // message is sent.
                                    int dzsl = array.getJSONObject(i).getString("dianZanS").equals("") ? 0 : (array.getJSONObject(i).getInt("dianZanS"));
                                    int plsl = array.getJSONObject(i).getString("huiFuS").equals("") ? 0 : (array.getJSONObject(i).getInt("huiFuS"));
                                    String data2 = array.getJSONObject(i).getString("neiRong");
                                    int lunTanDM = array.getJSONObject(i).getInt("lunTanDM");
                                    CollectionEntity entity = new CollectionEntity();
                                    entity.setLunTanDM(lunTanDM);
                                    // isNull is true both for a missing key and for a JSON null,
                                    // so the category name is simply left unset in either case.
                                    if (!array.getJSONObject(i).isNull("lunTanFL"))
                                        entity.setCollection_ltfl(array.getJSONObject(i).getJSONObject("lunTanFL").getString("lunTanFLMC"));
                                    entity.setColl_plsl(plsl + "");
                                    entity.setCollection_data(data2);
                                    // Unlike QueryZXPL, luRuRQ is parsed whole, with no characters
                                    // trimmed. Any ParseException is only printed, so the handler
                                    // gets no message for the whole reply.
                                    entity.setCollection_time(GetTime.stringToDate(dateStr, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));

                                    entity.setCollection_title(title);
                                    entity.setColl_dzsl(dzsl + "");
                                    //类型为2时带上所有者的头像和名字
                                    if (lt_typeid == 2) {
                                        RoleEntity roleEntity = new RoleEntity();
                                        JSONObject object = array.getJSONObject(i).getJSONObject("suoYouZhe");
                                        String name = object.getString("yongHuMC");
                                        int yhid = object.getInt("yongHuDM");
                                        String img = "";
                                        if (!object.isNull("touXiang"))
                                            img = object.getJSONObject("touXiang").getString("cunChuWJM");
                                        roleEntity.setYhid(yhid);
                                        roleEntity.setRole_perple_name(name);
                                        roleEntity.setRole_perple_img(img);
                                        entity.setRoleEntity(roleEntity);
                                    }
                                    list.add(entity);
                                }
                            }
                            // This is sent even when rows is empty, so the handler receives an
                            // empty list rather than nothing.
                            Message msg = new Message();
                            // The receiving Handler tells replies apart by what. Here it is 5; the
                            // others are 1 (likes), 2 (comments), 4 (saved), and 6 (unsaved).
                            // These values must stay distinct if one Handler serves several
                            // queries.
                            msg.what = 5;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject1.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the likes on one lt record, newest dianZanSJ first. The liker ids and avatar file
     * names are collected into two lists that share the same index order, and they are sent in one
     * Comment with what = 1.
     */
    public static void QueryHLTDZ(final ToastUtils toastUtils, Context context, final Handler handler, int lt_typeid, int dm) {
        try {
            JSONObject filters_1 = new JSONObject();
            filters_1.put("property", "lunTan.lunTanDM");
            filters_1.put("operator", "=");
            filters_1.put("value", dm);
            JSONObject filters_2 = new JSONObject();
            filters_2.put("property", "lunTan.leiXing.xinXiLXDM");
            filters_2.put("operator", "=");
            filters_2.put("value", lt_typeid);

            JSONArray array_filter = new JSONArray();
            array_filter.put(0, filters_1);
            array_filter.put(1, filters_2);

            JSONArray array_fields = new JSONArray();
            JSONObject fields_dzr = new JSONObject();
            JSONArray array_dzr = new JSONArray();
            JSONObject fields_tx = new JSONObject();
            JSONArray array_tx = new JSONArray();
            array_tx.put(0, "cunChuWJM");
            fields_tx.put("name", "touXiang");
            fields_tx.put("fields", array_tx);
            array_dzr.put(0, fields_tx);
            fields_dzr.put("name", "dianZanR");
            fields_dzr.put("fields", array_dzr);
            array_fields.put(0, fields_dzr);

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "ltdz");
            params.put("cz", "listvalid");
            JSONArray array_order = new JSONArray();
            JSONObject order = new JSONObject();
            order.put("property", "dianZanSJ");
            order.put("dir", "DESC");
            array_order.put(0, order);
            Request request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params), "", array_fields.toString(), array_filter.toString(), array_order.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String data = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(data);
                        Log.i("---------查询资讯点赞返回结果", data + "");
                        if (jsonObject1.getBoolean("success")) {
                            List<String> list_txs = new ArrayList<String>();
                            List<Integer> list_yhids = new ArrayList<Integer>();
                            Comment comment = new Comment();
                            JSONArray array = jsonObject1.getJSONArray("rows");

                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object1 = array.getJSONObject(i).getJSONObject("dianZanR");
                                    String tx = "";
                                    // Each liker adds one entry to both lists, so
                                    // list_yhids.get(i) and list_txs.get(i) describe the same
                                    // person. A missing avatar is stored as an empty string so the
                                    // indices stay aligned.
                                    int yhid = object1.getInt("yongHuDM");
                                    if (!object1.isNull("touXiang"))
                                        tx = object1.getJSONObject("touXiang").getString("cunChuWJM");
                                    list_txs.add(tx);
                                    list_yhids.add(yhid);
                                }
                                // When rows is empty, these setters are skipped, and the Comment
                                // keeps whatever lists its constructor gives it.
                                comment.setComm_yhid_list(list_yhids);
                                comment.setComm_tx_list(list_txs);
                            }
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = comment;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject1.getString("errorMsg"));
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
     * Lists replies on one lt record in ascending huiFuSJ order and sends them as a List of
     * Comment with what = 2. Each reply also requests its shangYiHF, the earlier reply it answers,
     * with the same user fields.
     */
    public static void QueryZXPL(final ToastUtils toastUtils, Context context, final Handler handler, int lt_typeid, int ltdm) {
        try {
            JSONObject filters_1 = new JSONObject();
            filters_1.put("property", "lunTan.lunTanDM");
            filters_1.put("operator", "=");
            filters_1.put("value", ltdm);
            JSONObject filters_2 = new JSONObject();
            filters_2.put("property", "lunTan.leiXing.xinXiLXDM");
            filters_2.put("operator", "=");
            filters_2.put("value", lt_typeid);

            JSONArray array_filter = new JSONArray();
            array_filter.put(0, filters_1);
            array_filter.put(1, filters_2);

            JSONArray array_fields = new JSONArray();
            array_fields.put(0, "huiFuNR");

            JSONObject fields_yh = new JSONObject();
            JSONArray array_yh = new JSONArray();
            JSONObject fields_tx = new JSONObject();
            JSONArray array_tx = new JSONArray();
            array_tx.put(0, "cunChuWJM");
            fields_tx.put("name", "touXiang");
            fields_tx.put("fields", array_tx);
            array_yh.put(0, fields_tx);
            array_yh.put(1, "yongHuMC");
            fields_yh.put("name", "yongHu");
            fields_yh.put("fields", array_yh);

            array_fields.put(1, fields_yh);

            array_fields.put(2, "huiFuSJ");

            JSONObject fields_tadm = new JSONObject();
            JSONArray array_tadm = new JSONArray();
            array_tadm.put(0, "lunTanDM");
            fields_tadm.put("name", "lunTan");
            fields_tadm.put("fields", array_tadm);
            array_fields.put(3, fields_tadm);

            JSONObject fields_sy = new JSONObject();
            JSONArray array_sy = new JSONArray();
            array_sy.put(0, "huiFuNR");
            array_sy.put(1, "huiFuSJ");

            JSONObject sy_yy = new JSONObject();
            JSONArray array_yyyy = new JSONArray();
            JSONObject tx_yy = new JSONObject();
            JSONArray tx_yyyy = new JSONArray();
            tx_yyyy.put(0, "cunChuWJM");
            tx_yy.put("name", "touXiang");
            tx_yy.put("fields", tx_yyyy);
            array_yyyy.put(0, tx_yy);
            array_yyyy.put(1, "yongHuMC");
            sy_yy.put("name", "yongHu");
            sy_yy.put("fields", array_yyyy);
            array_sy.put(2, sy_yy);
            fields_sy.put("name", "shangYiHF");
            fields_sy.put("fields", array_sy);
            array_fields.put(4, fields_sy);

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "lthf");
            params.put("cz", "listvalid");
            JSONArray array_order = new JSONArray();
            JSONObject order = new JSONObject();
            order.put("property", "huiFuSJ");
            order.put("dir", "ASC");
            array_order.put(0, order);

            Request request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params), "", array_fields.toString(), array_filter.toString(), array_order.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String data = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(data);
                        Log.i("---------资讯评论--回复内容", data + "");
                        if (jsonObject1.getBoolean("success")) {
                            List<Comment> list = new ArrayList<Comment>();
                            JSONArray array = jsonObject1.getJSONArray("rows");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    Comment comment = new Comment();
                                    // Rows that have a shangYiHF and rows that don't fill
                                    // different Comment fields; see the notes on each branch.
                                    if (!array.getJSONObject(i).isNull("shangYiHF")) {
                                        JSONObject object = array.getJSONObject(i).getJSONObject("shangYiHF");
                                        String comment_data = array.getJSONObject(i).getString("huiFuNR");
                                        String hf_name = array.getJSONObject(i).getJSONObject("yongHu").getString("yongHuMC");
                                        int hf_id = array.getJSONObject(i).getJSONObject("yongHu").getInt("yongHuDM");
                                        int phonenum = array.getJSONObject(i).getJSONObject("lunTan").getInt("lunTanDM");
                                        String hf_tx = "";
                                        if (!array.getJSONObject(i).getJSONObject("yongHu").isNull("touXiang"))
                                            hf_tx = array.getJSONObject(i).getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM");
                                        String hf_time = array.getJSONObject(i).getString("huiFuSJ");


                                        String data2 = object.getString("huiFuNR");
                                        String time2 = object.getString("huiFuSJ");
                                        String name = object.getJSONObject("yongHu").getString("yongHuMC");
                                        int yh_id = object.getJSONObject("yongHu").getInt("yongHuDM");
                                        String tx = "";
                                        if (!object.getJSONObject("yongHu").isNull("touXiang"))
                                            tx = object.getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM");
                                        // In this branch the id comes from the nested earlier
                                        // reply's lunTanHFDM, not from the row itself. The else
                                        // branch at line 370 uses the row's own lunTanHFDM.
                                        int geRenDTHFDM = object.getInt("lunTanHFDM");

                                        comment.setComment_yh_id(yh_id);
                                        comment.setGeRenDTHFDM(geRenDTHFDM);
                                        comment.setGeRenDTDM(phonenum);
                                        // The reply text here comes from the nested shangYiHF
                                        // record, so comment_* describes the earlier reply and
                                        // hf_* (lines 355-359) describes this row's own reply. The
                                        // last two characters of huiFuSJ are dropped before
                                        // parsing against "yyyy-MM-dd HH:mm". For example, an
                                        // 18-character value keeps its first 16, which is the
                                        // pattern's length. A value shorter than two characters
                                        // throws StringIndexOutOfBoundsException, which neither
                                        // catch clause below handles.
                                        comment.setComment_time(GetTime.stringToDate(time2.substring(0, time2.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                        comment.setComment_data(data2);
                                        comment.setComment_name(name);
                                        comment.setComment_tx(tx);
                                        comment.setHf_yh_id(hf_id);
                                        comment.setHf_name(hf_name);
                                        comment.setHf_data(comment_data);
                                        comment.setHf_tx(hf_tx);
                                        comment.setHf_time(GetTime.stringToDate(hf_time.substring(0, hf_time.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));

                                    } else {
                                        int phonenum = array.getJSONObject(i).getJSONObject("lunTan").getInt("lunTanDM");
                                        String content = array.getJSONObject(i).getString("huiFuNR");
                                        String time = array.getJSONObject(i).getString("huiFuSJ");
                                        String name = array.getJSONObject(i).getJSONObject("yongHu").getString("yongHuMC");
                                        int yh_id = array.getJSONObject(i).getJSONObject("yongHu").getInt("yongHuDM");
                                        String tx = "";
                                        if (!array.getJSONObject(i).getJSONObject("yongHu").isNull("touXiang"))
                                            tx = array.getJSONObject(i).getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM");
                                        comment.setGeRenDTHFDM(array.getJSONObject(i).getInt("lunTanHFDM"));
                                        comment.setComment_yh_id(yh_id);
                                        comment.setGeRenDTDM(phonenum);
                                        // Two characters are cut here as well, so the time string
                                        // must be at least two characters long.
                                        comment.setComment_time(GetTime.stringToDate(time.substring(0, time.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                        comment.setComment_data(content);
                                        comment.setComment_name(name);
                                        comment.setComment_tx(tx);
                                        // An empty hf_data marks a top-level comment with no
                                        // earlier reply. Only this branch leaves hf_yh_id,
                                        // hf_name, hf_tx and hf_time unset.
                                        comment.setHf_data("");
                                    }
                                    list.add(comment);
                                }
                            }
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject1.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a favourite. shouCangLB 1 or 2 links the record as lunTan, and 3 links it as huoDong.
     * Any other value sends only shouCangLB with no linked record. On success, the new woDeSCDM is
     * sent with what = 4.
     */
    public static void LTSC(final ToastUtils toastUtils, Context context, final Handler handler, int ltdm, int shouCangLB) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "wdsz");
            params.put("cz", "save");
            JSONObject object = new JSONObject();
            object.put("shouCangLB", shouCangLB);
            JSONObject object1 = new JSONObject();
            switch (shouCangLB) {
                case 1:
                case 2:
                    object1.put("lunTanDM", ltdm);
                    object.put("lunTan", object1);
                    break;
                case 3:
                    object1.put("huoDongDM", ltdm);
                    object.put("huoDong", object1);
                    break;
            }
            // The record goes in the append array of the first argument. The fields and filter
            // arguments are empty because nothing is listed.
            Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "{append:[" + object.toString() + "]}", "", "", context);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String data = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(data);
                        Log.i("--------我的收藏返回结果", data + "");
                        if (jsonObject1.getBoolean("success")) {
                            toastUtils.Toast("收藏成功");
                            JSONArray validTime = jsonObject1.getJSONArray("rows");
                            // Only the first returned row is read. An empty rows array throws
                            // JSONException, which is printed, and no message is sent even though
                            // the success toast was already shown.
                            int yyfwsj = validTime.getJSONObject(0).getInt("woDeSCDM");
                            Message msg = new Message();
                            msg.what = 4;
                            msg.obj = yyfwsj;
                            handler.sendMessage(msg);

                        } else {
                            toastUtils.Toast(jsonObject1.getString("errorMsg"));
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
     * Removes a favourite by id. The id travels as a URL parameter, and no JSON body, field list
     * or filter is sent. On success, a message with what = 6 and no obj is sent.
     */
    public static void QXLtSC(final ToastUtils toastUtils, Context context, final Handler handler, int id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("gn", "wdsz");
        params.put("cz", "delete");
        // The id is added after gn and cz, so it comes last in the map's iteration order.
        params.put("id", id + "");
        Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", "", "", context);
        OkHttpUtils.enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    JSONObject jsonObject1 = new JSONObject(data);
                    if (jsonObject1.getBoolean("success")) {
                        toastUtils.Toast("已取消收藏");
                        Message msg = new Message();
                        msg.what = 6;
                        handler.sendMessage(msg);
                    } else {
                        toastUtils.Toast(jsonObject1.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
