package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.TeamDynamic;

import java.io.IOException;
import java.text.ParseException;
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
 * Static helpers that query the grdt list and turn each returned row into a TeamDynamic delivered
 * through a Handler.
 */
public class OkhttpHttpClient {

    /**
     * Queries the grdt list for one owner selected by qp and dm, optionally narrowed by type, and
     * posts the resulting TeamDynamic list to handler with what 1. Failures end in a toast or a
     * stack trace, never a message.
     */
    public static void QueryDT(int type, int qp, final ToastUtils toastUtils, Context mContext, final Handler handler, int dm) {
        try {
            JSONArray keysList = new JSONArray();
            // This is the field list sent with the query. tuPian is requested as a nested object
            // carrying cunChuWJM and suoLueTuWJM, which the image loop reads back.
            keysList.put(0, "geRenDTMC");
            JSONObject tukeys = new JSONObject();
            JSONArray jsonArraytu = new JSONArray();
            JSONObject tukeys0 = new JSONObject();
            JSONArray jsonArraytu0 = new JSONArray();
            jsonArraytu0.put(0, "cunChuWJM");
            jsonArraytu0.put(1, "suoLueTuWJM");
            tukeys0.put("name", "tuPian");
            tukeys0.put("fields", jsonArraytu0);
            jsonArraytu.put(0, tukeys0);
            tukeys.put("name", "tuPian");
            tukeys.put("fields", jsonArraytu);
            keysList.put(1, tukeys);
            keysList.put(2, "dianZanS");
            keysList.put(3, "huiFuSL");
            keysList.put(4, "luRuRQ");
            keysList.put(5, "dongTaiLX");
            keysList.put(6, "dongTaiFL");
            keysList.put(7, "waiBuLJ");
            final JSONArray carray = new JSONArray();
            JSONObject cdynamic = new JSONObject();
            JSONObject cdynamic2 = new JSONObject();
            // 查询个人动态
            if (qp == 1) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 1);
                cdynamic.put("property", "suoYouZhe.yongHuDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                carray.put(0, cdynamic);
                carray.put(1, cdynamic2);
            } else if (qp == 2) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 2);
                cdynamic.put("property", "qiuDui.qiuDuiDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                carray.put(0, cdynamic);
                carray.put(1, cdynamic2);
            } else if (qp == 4) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 4);
                cdynamic.put("property", "qiuDuiRC.qiuDuiRCDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                JSONObject cdynamic0 = new JSONObject();
                cdynamic0.put("property", "shiFouSK");
                cdynamic0.put("operator", "=");
                // shiFouSK is compared with the string "true", not a boolean, while the dongTaiFL
                // values above are sent as numbers.
                cdynamic0.put("value", "true");
                carray.put(0, cdynamic);
                carray.put(1, cdynamic0);
                carray.put(2, cdynamic2);
            }
            //动态类型
            JSONObject cdynamic1 = new JSONObject();
            cdynamic1.put("property", "dongTaiLX");
            cdynamic1.put("operator", "=");
            // A type of 0 or below sends no type condition. A positive type other than 1 or 2
            // still appends the condition, with only property and operator set.
            if (type > 0) {
                if (type == 1) {
                    cdynamic1.put("value", "1");
                } else if (type == 2) {
                    cdynamic1.put("value", "2");
                }
                if (qp == 1 || qp == 2 || qp == 3) {
                    // For qp 1 and 2, slots 0 and 1 hold the owner and category conditions. qp 4
                    // fills 0 to 2, hence index 3 there. For qp 3 nothing fills 0 and 1, and
                    // org.json pads the skipped slots with null before placing the condition at 2.
                    carray.put(2, cdynamic1);
                } else if (qp == 4) {
                    carray.put(3, cdynamic1);
                }
            }
            // LinkedHashMap keeps insertion order, so gn is iterated before cz.
            LinkedHashMap<String, String> gn_cz = new LinkedHashMap<>();
            gn_cz.put("gn", "grdt");
            // 查询个人动态
            if (qp == 1) {
                gn_cz.put("cz", "listvalid");
            } else if (qp == 2) {
                // 查询球队对应的个人动态
                gn_cz.put("cz", "listvalid");
            } else if (qp == 3) {
                gn_cz.put("cz", "listvalid");
            } else if (qp == 4) {
                gn_cz.put("cz", "listvalid");
            }
            JSONObject jsonObject_chaxun = new JSONObject();
            jsonObject_chaxun.put("property", "luRuRQ");
            // Results are ordered by luRuRQ descending, newest first.
            jsonObject_chaxun.put("dir", "DESC");
            JSONArray sortArray = new JSONArray();
            sortArray.put(0, jsonObject_chaxun);
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(gn_cz), "", keysList.toString(), carray.toString(), sortArray.toString(), mContext),
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Only a toast follows a network failure; the handler is never
                            // messaged.
                            toastUtils.Toast("网络网络异常");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                // string() reads the whole body at once; the body cannot be read a
                                // second time.
                                String result = response.body().string();
                                JSONObject rootString = new JSONObject(result);
                                Log.i("--------查询球队发布动态结果", "" + result);
                                // A missing "success" key throws as well and ends in the same
                                // catch, with no toast and no message.
                                boolean success = rootString.getBoolean("success");
                                if (success) {
                                    JSONArray jsonArray = rootString.getJSONArray("rows");
                                    String rq;
                                    int hfnum;
                                    String dzshu;
                                    String nr;
                                    JSONArray tp;
                                    int dtdm;
                                    int dylx;
                                    int dtfl;
                                    String dtwbdz;
                                    List<String> list_img = new ArrayList<String>();
                                    List<TeamDynamic> teamDynamicList = new ArrayList<TeamDynamic>();
                                    if (jsonArray.length() > 0) {
                                        Log.i("-----list_img", "" + jsonArray.length());
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // getInt and getString throw JSONException when a
                                            // field is missing or of the wrong type. The catch
                                            // below then drops the whole page, and the handler
                                            // gets no message.
                                            dtfl = jsonArray.getJSONObject(i).getInt("dongTaiFL");
                                            rq = jsonArray.getJSONObject(i).getString("luRuRQ");
                                            hfnum = jsonArray.getJSONObject(i).getInt("huiFuSL");
                                            dzshu = jsonArray.getJSONObject(i).getString("dianZanS");
                                            nr = jsonArray.getJSONObject(i).getString("geRenDTMC");
                                            tp = jsonArray.getJSONObject(i).getJSONArray("tuPian");
                                            dtdm = jsonArray.getJSONObject(i).getInt("geRenDTDM");
                                            dylx = jsonArray.getJSONObject(i).getInt("dongTaiLX");
                                            dtwbdz = jsonArray.getJSONObject(i).getString("waiBuLJ");

                                            TeamDynamic teamdynamic = new TeamDynamic();
                                            teamdynamic.setWaiBuLJ(dtwbdz);
                                            teamdynamic.setDynamic_dm(dtdm);
                                            teamdynamic.setDynamic_data(nr);
                                            // Zero and negative reply counts both display as "0".
                                            if (hfnum > 0) {
                                                teamdynamic.setDynamic_comment("" + hfnum);
                                            } else {
                                                teamdynamic.setDynamic_comment("0");
                                            }
                                            // An empty like count displays as "0"; any other text
                                            // is passed through unchanged.
                                            if (!dzshu.equals("")) {
                                                teamdynamic.setDynamic_dz("" + dzshu);
                                            } else {
                                                teamdynamic.setDynamic_dz("0");
                                            }

                                            // The last two characters of luRuRQ are cut off before
                                            // parsing with "yyyy-MM-dd HH:mm", so luRuRQ must hold
                                            // at least two characters. A shorter one throws
                                            // StringIndexOutOfBoundsException, which neither catch
                                            // below handles. The "MM dd" result has its space
                                            // replaced by 月 and 日 appended, giving "MM月dd日".
                                            teamdynamic.setDynamic_time(GetTime.stringToDate(rq.substring(0, rq.length() - 2), "yyyy-MM-dd HH:mm", "MM dd").replace(" ", "月") + "日");
                                            if (tp.length() > 0) {
                                                teamdynamic.setDynamic_imagenum("" + tp.length());
                                                // dongTaiLX 1 takes each picture's cunChuWJM, and 2
                                                // takes its suoLueTuWJM. Any other value still sets
                                                // the count above but attaches no list.
                                                if (dylx == 1) {
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("cunChuWJM"));
                                                    }
                                                } else if (dylx == 2) {
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("suoLueTuWJM"));
                                                    }
                                                }
                                                teamdynamic.setDynamic_list_image(list_img);
                                            }
                                            teamdynamic.setGr_qd_typeid(dtfl);
                                            teamdynamic.setFjlx(dylx);
                                            teamDynamicList.add(teamdynamic);
                                            if (list_img != null) {
                                                // The previous TeamDynamic keeps a reference to this
                                                // list, so a fresh one is needed before the next
                                                // row. Reusing it would append the next row's images
                                                // to the earlier entry as well. A new list is made
                                                // even after rows that had no images.
                                                list_img = new ArrayList<String>();
                                            }
                                        }
                                    }
                                    // An empty rows array still reaches this point and sends an
                                    // empty list.
                                    Message msg = new Message();
                                    // QueryDT always reports what 1, whatever qp or type were.
                                    msg.what = 1;
                                    msg.obj = teamDynamicList;
                                    // onResponse runs on an OkHttp worker thread, so the list is
                                    // handed over through the Handler instead of being used here.
                                    handler.sendMessage(msg);
                                } else {
                                    // errorMsg must be present too; if it is missing, the
                                    // JSONException is caught and nothing is shown.
                                    toastUtils.Toast("" + rootString.getString("errorMsg"));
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
     * Same query as QueryDT, but paged: startIndex and queryCount go to doPostLimit, and the
     * result arrives with msg.what set to fype.
     */
    public static void FYQueryDT(int fype, int startIndex, int queryCount, int type, int qp, final ToastUtils toastUtils, Context mContext, final Handler handler, int dm) {
        try {
            JSONArray keysList = new JSONArray();
            keysList.put(0, "geRenDTMC");
            JSONObject tukeys = new JSONObject();
            JSONArray jsonArraytu = new JSONArray();
            JSONObject tukeys0 = new JSONObject();
            JSONArray jsonArraytu0 = new JSONArray();
            jsonArraytu0.put(0, "cunChuWJM");
            jsonArraytu0.put(1, "suoLueTuWJM");
            tukeys0.put("name", "tuPian");
            tukeys0.put("fields", jsonArraytu0);
            jsonArraytu.put(0, tukeys0);
            tukeys.put("name", "tuPian");
            tukeys.put("fields", jsonArraytu);
            keysList.put(1, tukeys);
            keysList.put(2, "dianZanS");
            keysList.put(3, "huiFuSL");
            keysList.put(4, "luRuRQ");
            keysList.put(5, "dongTaiLX");
            keysList.put(6, "dongTaiFL");
            keysList.put(7, "waiBuLJ");
            final JSONArray carray = new JSONArray();
            JSONObject cdynamic = new JSONObject();
            JSONObject cdynamic2 = new JSONObject();
            // 查询个人动态
            if (qp == 1) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 1);
                cdynamic.put("property", "suoYouZhe.yongHuDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                carray.put(0, cdynamic);
                carray.put(1, cdynamic2);
            } else if (qp == 2) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 2);
                cdynamic.put("property", "qiuDui.qiuDuiDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                carray.put(0, cdynamic);
                carray.put(1, cdynamic2);
            } else if (qp == 4) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 4);
                cdynamic.put("property", "qiuDuiRC.qiuDuiRCDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                JSONObject cdynamic0 = new JSONObject();
                cdynamic0.put("property", "shiFouSK");
                cdynamic0.put("operator", "=");
                cdynamic0.put("value", "true");
                carray.put(0, cdynamic);
                carray.put(1, cdynamic0);
                carray.put(2, cdynamic2);
            }
            //动态类型
            JSONObject cdynamic1 = new JSONObject();
            cdynamic1.put("property", "dongTaiLX");
            cdynamic1.put("operator", "=");
            if (type > 0) {
                if (type == 1) {
                    cdynamic1.put("value", "1");
                } else if (type == 2) {
                    cdynamic1.put("value", "2");
                }
                if (qp == 1 || qp == 2 || qp == 3) {
                    // Same slot rules as QueryDT: index 2 after qp 1 to 3, and index 3 after qp
                    // 4's three conditions. A qp 3 query leaves null slots ahead of it.
                    carray.put(2, cdynamic1);
                } else if (qp == 4) {
                    carray.put(3, cdynamic1);
                }
            }
            LinkedHashMap<String, String> gn_cz = new LinkedHashMap<>();
            gn_cz.put("gn", "grdt");
            // 查询个人动态
            if (qp == 1) {
                gn_cz.put("cz", "listvalid");
            } else if (qp == 2) {
                // 查询球队对应的个人动态
                gn_cz.put("cz", "listvalid");
            } else if (qp == 3) {
                gn_cz.put("cz", "listvalid");
            } else if (qp == 4) {
                gn_cz.put("cz", "listvalid");
            }
            JSONObject jsonObject_chaxun = new JSONObject();
            jsonObject_chaxun.put("property", "luRuRQ");
            jsonObject_chaxun.put("dir", "DESC");
            JSONArray sortArray = new JSONArray();
            sortArray.put(0, jsonObject_chaxun);
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(startIndex, queryCount, OkHttpUtils.joinURL(gn_cz), "", keysList.toString(),
                    carray.toString(), sortArray.toString(), mContext),
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // As in QueryDT, a network failure only shows a toast and sends the
                            // handler nothing.
                            toastUtils.Toast("网络网络异常");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String result = response.body().string();
                                JSONObject rootString = new JSONObject(result);
                                Log.i("--------查询球队发布动态结果", "" + result);
                                boolean success = rootString.getBoolean("success");
                                if (success) {
                                    JSONArray jsonArray = rootString.getJSONArray("rows");
                                    String rq;
                                    int hfnum;
                                    String dzshu;
                                    String nr;
                                    JSONArray tp;
                                    int dtdm;
                                    int dylx;
                                    int dtfl;
                                    String dtwbdz;
                                    List<String> list_img = new ArrayList<String>();
                                    List<TeamDynamic> teamDynamicList = new ArrayList<TeamDynamic>();
                                    if (jsonArray.length() > 0) {
                                        Log.i("-----list_img", "" + jsonArray.length());
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            dtfl = jsonArray.getJSONObject(i).getInt("dongTaiFL");
                                            rq = jsonArray.getJSONObject(i).getString("luRuRQ");
                                            hfnum = jsonArray.getJSONObject(i).getInt("huiFuSL");
                                            dzshu = jsonArray.getJSONObject(i).getString("dianZanS");
                                            nr = jsonArray.getJSONObject(i).getString("geRenDTMC");
                                            tp = jsonArray.getJSONObject(i).getJSONArray("tuPian");
                                            dtdm = jsonArray.getJSONObject(i).getInt("geRenDTDM");
                                            dylx = jsonArray.getJSONObject(i).getInt("dongTaiLX");
                                            dtwbdz = jsonArray.getJSONObject(i).getString("waiBuLJ");

                                            TeamDynamic teamdynamic = new TeamDynamic();
                                            teamdynamic.setWaiBuLJ(dtwbdz);
                                            teamdynamic.setDynamic_dm(dtdm);
                                            teamdynamic.setDynamic_data(nr);
                                            if (hfnum > 0) {
                                                teamdynamic.setDynamic_comment("" + hfnum);
                                            } else {
                                                teamdynamic.setDynamic_comment("0");
                                            }
                                            if (!dzshu.equals("")) {
                                                teamdynamic.setDynamic_dz("" + dzshu);
                                            } else {
                                                teamdynamic.setDynamic_dz("0");
                                            }

                                            // As in QueryDT, luRuRQ loses its last two characters
                                            // and must be at least two long.
                                            teamdynamic.setDynamic_time(GetTime.stringToDate(rq.substring(0, rq.length() - 2), "yyyy-MM-dd HH:mm", "MM dd").replace(" ", "月") + "日");
                                            if (tp.length() > 0) {

                                                // The count is set for any dongTaiLX, but only 1 and
                                                // 2 fill the image list.
                                                teamdynamic.setDynamic_imagenum("" + tp.length());
                                                if (dylx == 1) {
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("cunChuWJM"));
                                                    }
                                                } else if (dylx == 2) {
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("suoLueTuWJM"));
                                                    }
                                                }
                                                teamdynamic.setDynamic_list_image(list_img);
                                            }
                                            teamdynamic.setGr_qd_typeid(dtfl);
                                            teamdynamic.setFjlx(dylx);
                                            teamDynamicList.add(teamdynamic);
                                            if (list_img != null) {
                                                // As in QueryDT, the previous entry keeps the old
                                                // list, so each row needs its own.
                                                list_img = new ArrayList<String>();
                                            }
                                        }
                                    }
                                    Message msg = new Message();
                                    // fype, rather than a fixed 1, lets one handler tell this
                                    // result apart from other requests.
                                    msg.what = fype;
                                    msg.obj = teamDynamicList;
                                    handler.sendMessage(msg);
                                } else {
                                    toastUtils.Toast("" + rootString.getString("errorMsg"));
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
     * Lists entries owned by user dm whose dongTaiLX is anything but "1", newest first, and posts
     * them with msg.what 1.
     */
    public static void QuerySPDT(int type, final ToastUtils toastUtils, Context mContext, final Handler handler, int dm) {
        try {
            JSONArray keysList = new JSONArray();
            keysList.put(0, "geRenDTMC");
            JSONObject tukeys = new JSONObject();
            JSONArray jsonArraytu = new JSONArray();
            JSONObject tukeys0 = new JSONObject();
            JSONArray jsonArraytu0 = new JSONArray();
            jsonArraytu0.put(0, "cunChuWJM");
            jsonArraytu0.put(1, "suoLueTuWJM");
            tukeys0.put("name", "tuPian");
            tukeys0.put("fields", jsonArraytu0);
            jsonArraytu.put(0, tukeys0);
            tukeys.put("name", "tuPian");
            tukeys.put("fields", jsonArraytu);
            keysList.put(1, tukeys);
            keysList.put(2, "dianZanS");
            keysList.put(3, "huiFuSL");
            keysList.put(4, "luRuRQ");
            keysList.put(5, "dongTaiLX");
            keysList.put(6, "dongTaiFL");
            keysList.put(7, "waiBuLJ");
            JSONArray carray = new JSONArray();
            JSONObject cdynamic = new JSONObject();
            //查询个人视频动态
            cdynamic.put("property", "suoYouZhe.yongHuDM");
            cdynamic.put("operator", "=");
            cdynamic.put("value", dm);
            carray.put(0, cdynamic);
            //动态类型值
            JSONObject cdynamic1 = new JSONObject();
            cdynamic1.put("property", "dongTaiLX");
            // "<>" excludes dongTaiLX 1. No dongTaiFL condition is sent, so entries of every
            // category owned by dm qualify.
            cdynamic1.put("operator", "<>");
            cdynamic1.put("value", "1");
            carray.put(1, cdynamic1);
            LinkedHashMap<String, String> gn_cz = new LinkedHashMap<>();
            gn_cz.put("gn", "grdt");
            gn_cz.put("cz", "listvalid");
            JSONObject jsonObject_chaxun = new JSONObject();
            jsonObject_chaxun.put("property", "luRuRQ");
            jsonObject_chaxun.put("dir", "DESC");
            JSONArray sortArray = new JSONArray();
            sortArray.put(0, jsonObject_chaxun);
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(gn_cz), "", keysList.toString(), carray.toString(), sortArray.toString(), mContext),
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            toastUtils.Toast("网络网络异常");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String result = response.body().string();
                                JSONObject rootString = new JSONObject(result);
                                Log.i("--------查询发布动态结果", "" + result);
                                boolean success = rootString.getBoolean("success");
                                if (success) {
                                    JSONArray jsonArray = rootString.getJSONArray("rows");
                                    String rq;
                                    int hfnum;
                                    String dzshu;
                                    String nr;
                                    JSONArray tp;
                                    int dtdm;
                                    int dylx;
                                    int dtfl;
                                    String dtwbdz;
                                    List<String> list_img = new ArrayList<String>();
                                    List<TeamDynamic> teamDynamicList = new ArrayList<TeamDynamic>();
                                    if (jsonArray.length() > 0) {
                                        Log.i("-----list_img", "" + jsonArray.length());
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            rq = jsonArray.getJSONObject(i).getString("luRuRQ");
                                            hfnum = jsonArray.getJSONObject(i).getInt("huiFuSL");
                                            dzshu = jsonArray.getJSONObject(i).getString("dianZanS");
                                            nr = jsonArray.getJSONObject(i).getString("geRenDTMC");
                                            tp = jsonArray.getJSONObject(i).getJSONArray("tuPian");
                                            dtdm = jsonArray.getJSONObject(i).getInt("geRenDTDM");
                                            dylx = jsonArray.getJSONObject(i).getInt("dongTaiLX");
                                            dtfl = jsonArray.getJSONObject(i).getInt("dongTaiFL");
                                            dtwbdz = jsonArray.getJSONObject(i).getString("waiBuLJ");

                                            TeamDynamic teamdynamic = new TeamDynamic();
                                            teamdynamic.setDynamic_dm(dtdm);
                                            teamdynamic.setDynamic_data(nr);
                                            if (hfnum > 0) {
                                                teamdynamic.setDynamic_comment("" + hfnum);
                                            } else {
                                                teamdynamic.setDynamic_comment("0");
                                            }
                                            if (!dzshu.equals("")) {
                                                teamdynamic.setDynamic_dz("" + dzshu);
                                            } else {
                                                teamdynamic.setDynamic_dz("0");
                                            }

                                            // Same date rule as QueryDT: the last two characters
                                            // are dropped before parsing, and the result reads
                                            // "MM月dd日".
                                            teamdynamic.setDynamic_time(GetTime.stringToDate(rq.substring(0, rq.length() - 2), "yyyy-MM-dd HH:mm", "MM dd").replace(" ", "月") + "日");
                                            if (tp.length() > 0) {
                                                // Unlike QueryDT, the image count is set only for
                                                // dongTaiLX 1 or 2; rows of any other type get no
                                                // count and no list.
                                                if (dylx == 1) {
                                                    teamdynamic.setDynamic_imagenum("" + tp.length());
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("cunChuWJM"));
                                                    }
                                                    teamdynamic.setDynamic_list_image(list_img);
                                                } else if (dylx == 2) {
                                                    teamdynamic.setDynamic_imagenum("" + tp.length());
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("suoLueTuWJM"));
                                                    }
                                                    teamdynamic.setDynamic_list_image(list_img);
                                                }
                                            }
                                            teamdynamic.setWaiBuLJ(dtwbdz);
                                            teamdynamic.setGr_qd_typeid(dtfl);
                                            teamdynamic.setFjlx(dylx);
                                            teamDynamicList.add(teamdynamic);
                                            if (list_img != null) {
                                                // A fresh list per row, as in QueryDT, since the
                                                // previous entry keeps the old one.
                                                list_img = new ArrayList<String>();
                                            }
                                        }
                                    }
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = teamDynamicList;
                                    handler.sendMessage(msg);
                                } else {
                                    toastUtils.Toast("" + rootString.getString("errorMsg"));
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
}
