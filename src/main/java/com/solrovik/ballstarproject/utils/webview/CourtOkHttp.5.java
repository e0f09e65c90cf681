package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.ScreenEntity;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;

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

public class CourtOkHttp {

    /**
     * 分页动态条件查询球队，通过handler返回ArrayList<TeamEntity>
     *
     * @param whid
     * @param pages
     * @param rows
     * @param entity 筛选条件
     * @param teamname
     * @param datatype
     * @param tbzlbid  球队列表类型
     * @param token
     * @param context
     * @param toastUtils 吐司
     * @param handler    接收查询结果
     */
    public static void FYQueryInforTeam(final int whid, int pages, int rows, ScreenEntity entity, String teamname, String datatype, int tbzlbid, final String token, final Context context, final ToastUtils toastUtils,
                                        final Handler handler) {

        try {
            JSONObject jsonZdfs = new JSONObject();
            JSONObject jsonHdlb = new JSONObject();
            JSONObject jsonQdsp = new JSONObject();
            JSONObject jsonZntStart = new JSONObject();
            JSONObject jsonZntStop = new JSONObject();
            JSONObject jsonSSQ = new JSONObject();

            JSONObject jsonMc = new JSONObject();
            JSONObject jsonModel1 = new JSONObject();
            JSONArray jsonFilter = new JSONArray();

            /* 球队类别条件：1和4都按类别1查询，0不限类别 */
            if (tbzlbid == 1 || tbzlbid == 4) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 1);
                jsonFilter.put(0, jsonModel1);
            } else if (tbzlbid == 2) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 2);
                jsonFilter.put(0, jsonModel1);
            } else if (tbzlbid == 3) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 3);
                jsonFilter.put(0, jsonModel1);
            } else if (tbzlbid == 0) {
                // With 0, slot 0 holds an empty object, so no category condition is sent. A value
                // outside 0 to 4 leaves slot 0 unset, and the put at index 1 below pads that slot
                // with null instead.
                jsonFilter.put(0, jsonModel1);
            }

            // 筛选框条件查询
            if (entity != null) {
                if (entity.getTeam_zdfs() != null && !entity.getTeam_zdfs().equals("")) {
                    // parseInt throws NumberFormatException on a non-numeric value. The catch at
                    // the end handles only JSONException, so that exception reaches the caller and
                    // no request is sent.
                    int type = Integer.parseInt(entity.getTeam_zdfs());
                    jsonZdfs.put("property", "zuDuiFS.zuDuiFSDM");
                    jsonZdfs.put("operator", "=");
                    jsonZdfs.put("value", type);
                }
                if (entity.getTeam_qdsp() != null && !entity.getTeam_qdsp().equals("")) {
                    jsonQdsp.put("property", "qiuDuiSP.qiuDuiSPDM");
                    jsonQdsp.put("operator", "=");
                    jsonQdsp.put("value", entity.getTeam_qdsp());
                }
                // Both age bounds are strict, and a value of 0 or less means unset. With 20 and
                // 30, a team whose average age is exactly 20 or 30 is excluded.
                if (entity.getStart_avg_age() > 0) {
                    jsonZntStart.put("property", "pingJunNL");
                    jsonZntStart.put("operator", ">");
                    jsonZntStart.put("value", entity.getStart_avg_age());
                }
                if (entity.getStop_avg_age() > 0) {
                    jsonZntStop.put("property", "pingJunNL");
                    jsonZntStop.put("operator", "<");
                    jsonZntStop.put("value", entity.getStop_avg_age());
                }

                // Only the most specific region is sent, in the order county, city, province. For
                // example, xian 0, shi 5 and sheng 2 sends only the city condition. A negative
                // xian sends no region condition at all.
                if (entity.getQy_xian() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.xianDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_xian());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.shi.shiDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_shi());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() == 0 && entity.getQy_sheng() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.shi.sheng.shengDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_sheng());
                }
            }
            // This is a "like" match on the name. An empty name leaves {} in slot 6.
            if (!teamname.equals("")) {
                jsonMc.put("property", "qiuDuiMC");
                jsonMc.put("operator", "like");
                jsonMc.put("value", teamname);
            }
            // Every condition object goes into a fixed slot even when it is empty, so slot
            // positions are the same on every call. An unset condition is sent as an empty object
            // {}.
            jsonFilter.put(1, jsonZdfs);
            jsonFilter.put(2, jsonHdlb);
            jsonFilter.put(3, jsonQdsp);
            jsonFilter.put(4, jsonZntStart);
            jsonFilter.put(5, jsonZntStop);
            jsonFilter.put(6, jsonMc);
            jsonFilter.put(7, jsonSSQ);
            // This is set to 1 only when the city filter occupies slot 8, and it decides where the
            // QDSQ condition goes.
            int flag = 0;

            // The city filter is added only when teamname is not "1", a stored city code exists
            // and is non-empty, and IsMobile.ISNumber returns 1 for it. teamname must not be null
            // here or at the name check above.
            if (!teamname.equals("1") && AppConstants.getCityCode(context) != null) {
                if (!AppConstants.getCityCode(context).equals("")) {
                    String cityCode = AppConstants.getCityCode(context);
                    int cityflag = IsMobile.ISNumber(cityCode);
                    if (cityflag == 1) {
                        flag = 1;
                        jsonFilter.put(8, AppConstants.TeamSQCityName(cityCode));
                    }

                }
            }

            if (entity != null) {
                // jsonHdlb already sits in slot 2 of jsonFilter. Filling it only now still reaches
                // the request because the array holds this same object and is turned into text
                // only at the doPostLimit call below. Serializing the filter before this block
                // would drop the condition.
                if (entity.getTeam_hdlb() != null && !entity.getTeam_hdlb().equals("")) {
                    String hdlb = entity.getTeam_hdlb();
                    // This drops the last character and assumes the value ends with a trailing
                    // separator, e.g. "1,2,3," becomes "1,2,3". A one-character value becomes "".
                    hdlb = hdlb.substring(0, hdlb.length() - 1);
                    jsonHdlb.put("property", "qiuDuiSZSZC");
                    jsonHdlb.put("operator", "inset");
                    jsonHdlb.put("value", hdlb);
                }
                // Unlike the fields above, getQDSQ() is dereferenced without a null check, so the
                // entity must hold at least an empty string. The last character is trimmed as with
                // hdlb, so "5,8," is sent as "5,8".
                if (!entity.getQDSQ().equals("")) {
                    JSONObject jsonQdsq = new JSONObject();
                    String sq = entity.getQDSQ();
                    sq = sq.substring(0, sq.length() - 1);
                    jsonQdsq.put("property", "qiuDuiSQC");
                    jsonQdsq.put("operator", "inset");
                    jsonQdsq.put("value", sq);
                    // When flag is 1, slot 8 already holds the city filter, so this condition
                    // moves to slot 9. Writing it to slot 8 would replace the city filter.
                    if (flag == 1) {
                        jsonFilter.put(9, jsonQdsq);
                        Log.i("----query", "111");
                    } else {
                        Log.i("----query", "2222");
                        jsonFilter.put(8, jsonQdsq);
                    }
                }

            }


            // These are the requested columns. A plain string is a column of the team itself. An
            // object {name, fields} asks for columns of a related object, and such objects nest:
            // suoZaiDQ holds shi, which holds sheng. The response parser reads the address back
            // through the same nesting.
            JSONArray jsonField = new JSONArray();
            jsonField.put(0, "qiuDuiMC");
            JSONObject json1 = new JSONObject();
            JSONArray jsonArray2 = new JSONArray();
            jsonArray2.put(0, "cunChuWJM");

            json1.put("name", "duiHui");
            json1.put("fields", jsonArray2);
            jsonField.put(1, json1);
            JSONObject json2 = new JSONObject();
            JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, "zuDuiFSMC");
            json2.put("name", "zuDuiFS");
            json2.put("fields", jsonArray3);
            jsonField.put(2, json2);
            JSONObject json3 = new JSONObject();
            JSONArray jsonArray4 = new JSONArray();
            JSONObject json5 = new JSONObject();
            JSONArray jsonArray10 = new JSONArray();

            JSONObject json6 = new JSONObject();
            JSONArray jsonArray5 = new JSONArray();
            jsonArray5.put(0, "shengMC");
            json6.put("name", "sheng");
            json6.put("fields", jsonArray5);


            jsonArray10.put(0, json6);
            jsonArray10.put(1, "shiMC");
            json5.put("name", "shi");
            json5.put("fields", jsonArray10);
            jsonArray4.put(0, json5);
            jsonArray4.put(1, "xianMC");

            json3.put("name", "suoZaiDQ");
            json3.put("fields", jsonArray4);
            jsonField.put(3, json3);
            jsonField.put(4, "qiuDuiRS");
            jsonField.put(5, "pingJunNL");

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "qd");
            params.put("cz", "listvalid");

            // pages and rows go through for paging. Both lists are serialized here, after every
            // condition object has been filled.
            Call call = OkHttpUtils.doPostLimit(pages, rows, OkHttpUtils.joinURL(params), "", jsonField.toString(), jsonFilter.toString(), token, context);
            OkHttpUtils.enqueue(call, new Callback() {

                @Override
                public void onResponse(Call call, Response arg1) throws IOException {
                    try {
                        String json = arg1.body().string();
                        Log.i("----------qd", "" + json);
                        JSONObject jsonObject = new JSONObject(json);
                        // When success is false, only the server's errorMsg is toasted. The
                        // handler gets no message, so a caller waiting for whid is not notified.
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            List<TeamEntity> lists = new ArrayList<TeamEntity>();
                            Log.i("----------qd", "" + jsonArray.length());
                            String teampicture, autograph;
                            // An empty rows array still sends a message, and it carries an empty
                            // list rather than null.
                            if (jsonArray.length() > 0) {
                                for (int k = 0; k < jsonArray.length(); k++) {
                                    TeamEntity entity2 = new TeamEntity();
                                    teampicture = "";
                                    String teamname = jsonArray.getJSONObject(k).getString("qiuDuiMC");
                                    // The team emblem and formation type are optional and default
                                    // to "". suoZaiDQ, its shi and sheng, and qiuDuiDM are
                                    // required; if any is missing, a JSONException drops the page.
                                    if (!jsonArray.getJSONObject(k).isNull("duiHui")) {
                                        teampicture = jsonArray.getJSONObject(k).getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    autograph = "";
                                    if (!jsonArray.getJSONObject(k).isNull("zuDuiFS")) {
                                        autograph = jsonArray.getJSONObject(k).getJSONObject("zuDuiFS").getString("zuDuiFSMC");
                                    }
                                    JSONObject object = jsonArray.getJSONObject(k).getJSONObject("suoZaiDQ");
                                    int num = 0;
                                    // An empty string counts as 0. getInt also accepts a numeric
                                    // string, but a JSON null reads back as the text "null", which
                                    // is not empty, so getInt throws.
                                    if (!jsonArray.getJSONObject(k).getString("qiuDuiRS").equals("")) {
                                        num = jsonArray.getJSONObject(k).getInt("qiuDuiRS");
                                        entity2.setTeam_qc_num(num);
                                    } else {
                                        entity2.setTeam_qc_num(0);
                                    }
                                    int age = 0;
                                    if (!jsonArray.getJSONObject(k).getString("pingJunNL").equals("")) {
                                        age = jsonArray.getJSONObject(k).getInt("pingJunNL");
                                        entity2.setTeam_age(age);
                                    } else {
                                        entity2.setTeam_age(0);
                                    }
                                    String team_xian = object.getString("xianMC");
                                    String team_shi = object.getJSONObject("shi").getString("shiMC");
                                    String team_sheng = object.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int teamdm = jsonArray.getJSONObject(k).getInt("qiuDuiDM");
                                    Log.i("-----------qiuduidm", "" + jsonArray.getJSONObject(k).getInt("qiuDuiDM"));
                                    entity2.setTeam_picture(teampicture);
                                    entity2.setTeam_name(teamname);
                                    entity2.setTeamtype(autograph);
                                    // The province, city and county names are joined with no
                                    // separator.
                                    entity2.setTeam_address(team_sheng + team_shi + team_xian);
                                    entity2.setTeam_dm(teamdm);
                                    lists.add(entity2);
                                }
                            }
                            Message msg = new Message();
                            msg.what = whid;
                            // msg.obj carries a List<TeamEntity>, and the receiver has to cast it
                            // back. msg.what is the caller's whid, which lets one handler tell
                            // queries apart.
                            msg.obj = lists;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure also sends nothing to the handler, only the toast.
                    toastUtils.Toast("网络异常,请稍后再试");
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 分页动态条件查询球队，通过handler返回ArrayList<TeamEntity>
     *
     * @param whid
     * @param pages
     * @param rows
     * @param entity   筛选条件
     * @param teamname
     * @param typeid   球队列表类型
     * @param token
     * @param context
     * @param toastUtils 吐司
     * @param handler    接收查询结果
     */
    public static void FYQueryInforTeams(final int whid, int pages, int rows, ScreenEntity entity, String teamname, int typeid, final String token, final Context context, final ToastUtils toastUtils,
                                         final Handler handler) {

        // This builds the same query as FYQueryInforTeam without the city filter. The QDSQ
        // condition therefore always goes to slot 8.
        try {
            JSONObject jsonZdfs = new JSONObject();
            JSONObject jsonHdlb = new JSONObject();
            JSONObject jsonQdsp = new JSONObject();
            JSONObject jsonZntStart = new JSONObject();
            JSONObject jsonZntStop = new JSONObject();
            JSONObject jsonSSQ = new JSONObject();

            JSONObject jsonMc = new JSONObject();
            JSONObject jsonModel1 = new JSONObject();
            JSONArray jsonFilter = new JSONArray();

            /* 球队类别条件：1和4都按类别1查询，其他值不加类别条件 */
            if (typeid == 1 || typeid == 4) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 1);
                jsonFilter.put(0, jsonModel1);
            } else if (typeid == 2) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 2);
                jsonFilter.put(0, jsonModel1);
            } else if (typeid == 3) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 3);
                jsonFilter.put(0, jsonModel1);
            }

            // 筛选框条件查询
            if (entity != null) {
                if (entity.getTeam_zdfs() != null && !entity.getTeam_zdfs().equals("")) {
                    int type = Integer.parseInt(entity.getTeam_zdfs());
                    jsonZdfs.put("property", "zuDuiFS.zuDuiFSDM");
                    jsonZdfs.put("operator", "=");
                    jsonZdfs.put("value", type);
                }
                if (entity.getTeam_qdsp() != null && !entity.getTeam_qdsp().equals("")) {
                    jsonQdsp.put("property", "qiuDuiSP.qiuDuiSPDM");
                    jsonQdsp.put("operator", "=");
                    jsonQdsp.put("value", entity.getTeam_qdsp());
                }
                if (entity.getStart_avg_age() > 0) {
                    jsonZntStart.put("property", "pingJunNL");
                    jsonZntStart.put("operator", ">");
                    jsonZntStart.put("value", entity.getStart_avg_age());
                }
                if (entity.getStop_avg_age() > 0) {
                    jsonZntStop.put("property", "pingJunNL");
                    jsonZntStop.put("operator", "<");
                    jsonZntStop.put("value", entity.getStop_avg_age());
                }

                if (entity.getQy_xian() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.xianDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_xian());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.shi.shiDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_shi());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() == 0 && entity.getQy_sheng() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.shi.sheng.shengDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_sheng());
                }
            }
            if (!teamname.equals("")) {
                jsonMc.put("property", "qiuDuiMC");
                jsonMc.put("operator", "like");
                jsonMc.put("value", teamname);
            }
            // For a typeid other than 1 to 4, slot 0 is never set, so this put pads it with null.
            // FYQueryInforTeam sends an empty object there for 0.
            jsonFilter.put(1, jsonZdfs);
            jsonFilter.put(2, jsonHdlb);
            jsonFilter.put(3, jsonQdsp);
            jsonFilter.put(4, jsonZntStart);
            jsonFilter.put(5, jsonZntStop);
            jsonFilter.put(6, jsonMc);
            jsonFilter.put(7, jsonSSQ);

            // As above, jsonHdlb is already in slot 2 and is filled in place before the filter is
            // serialized.
            if (entity != null) {
                if (entity.getTeam_hdlb() != null && !entity.getTeam_hdlb().equals("")) {
                    String hdlb = entity.getTeam_hdlb();
                    hdlb = hdlb.substring(0, hdlb.length() - 1);
                    jsonHdlb.put("property", "qiuDuiSZSZC");
                    jsonHdlb.put("operator", "inset");
                    jsonHdlb.put("value", hdlb);
                }
                // getQDSQ() must not be null here either. The trailing character is dropped, so
                // "5,8," becomes "5,8".
                if (!entity.getQDSQ().equals("")) {
                    JSONObject jsonQdsq = new JSONObject();
                    String sq = entity.getQDSQ();
                    sq = sq.substring(0, sq.length() - 1);
                    jsonQdsq.put("property", "qiuDuiSQC");
                    jsonQdsq.put("operator", "inset");
                    jsonQdsq.put("value", sq);
                    Log.i("----query", "2222");
                    jsonFilter.put(8, jsonQdsq);
                }

            }


            JSONArray jsonField = new JSONArray();
            jsonField.put(0, "qiuDuiMC");
            JSONObject json1 = new JSONObject();
            JSONArray jsonArray2 = new JSONArray();
            jsonArray2.put(0, "cunChuWJM");

            json1.put("name", "duiHui");
            json1.put("fields", jsonArray2);
            jsonField.put(1, json1);
            JSONObject json2 = new JSONObject();
            JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, "zuDuiFSMC");
            json2.put("name", "zuDuiFS");
            json2.put("fields", jsonArray3);
            jsonField.put(2, json2);
            JSONObject json3 = new JSONObject();
            JSONArray jsonArray4 = new JSONArray();
            JSONObject json5 = new JSONObject();
            JSONArray jsonArray10 = new JSONArray();

            JSONObject json6 = new JSONObject();
            JSONArray jsonArray5 = new JSONArray();
            jsonArray5.put(0, "shengMC");
            json6.put("name", "sheng");
            json6.put("fields", jsonArray5);


            jsonArray10.put(0, json6);
            jsonArray10.put(1, "shiMC");
            json5.put("name", "shi");
            json5.put("fields", jsonArray10);
            jsonArray4.put(0, json5);
            jsonArray4.put(1, "xianMC");

            json3.put("name", "suoZaiDQ");
            json3.put("fields", jsonArray4);
            jsonField.put(3, json3);
            jsonField.put(4, "qiuDuiRS");
            jsonField.put(5, "pingJunNL");

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "qd");
            params.put("cz", "listvalid");

            Call call = OkHttpUtils.doPostLimit(pages, rows, OkHttpUtils.joinURL(params), "", jsonField.toString(), jsonFilter.toString(), token, context);
            OkHttpUtils.enqueue(call, new Callback() {

                @Override
                public void onResponse(Call call, Response arg1) throws IOException {
                    try {
                        String json = arg1.body().string();
                        Log.i("----------qd", "" + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            List<TeamEntity> lists = new ArrayList<TeamEntity>();
                            Log.i("----------qd", "" + jsonArray.length());
                            String teampicture, autograph;
                            if (jsonArray.length() > 0) {
                                for (int k = 0; k < jsonArray.length(); k++) {
                                    TeamEntity entity2 = new TeamEntity();
                                    teampicture = "";
                                    String teamname = jsonArray.getJSONObject(k).getString("qiuDuiMC");
                                    if (!jsonArray.getJSONObject(k).isNull("duiHui")) {
                                        teampicture = jsonArray.getJSONObject(k).getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    autograph = "";
                                    if (!jsonArray.getJSONObject(k).isNull("zuDuiFS")) {
                                        autograph = jsonArray.getJSONObject(k).getJSONObject("zuDuiFS").getString("zuDuiFSMC");
                                    }
                                    JSONObject object = jsonArray.getJSONObject(k).getJSONObject("suoZaiDQ");
                                    int num = 0;
                                    if (!jsonArray.getJSONObject(k).getString("qiuDuiRS").equals("")) {
                                        num = jsonArray.getJSONObject(k).getInt("qiuDuiRS");
                                        entity2.setTeam_qc_num(num);
                                    } else {
                                        entity2.setTeam_qc_num(0);
                                    }
                                    int age = 0;
                                    if (!jsonArray.getJSONObject(k).getString("pingJunNL").equals("")) {
                                        age = jsonArray.getJSONObject(k).getInt("pingJunNL");
                                        entity2.setTeam_age(age);
                                    } else {
                                        entity2.setTeam_age(0);
                                    }
                                    String team_xian = object.getString("xianMC");
                                    String team_shi = object.getJSONObject("shi").getString("shiMC");
                                    String team_sheng = object.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int teamdm = jsonArray.getJSONObject(k).getInt("qiuDuiDM");
                                    Log.i("-----------qiuduidm", "" + jsonArray.getJSONObject(k).getInt("qiuDuiDM"));
                                    entity2.setTeam_picture(teampicture);
                                    entity2.setTeam_name(teamname);
                                    entity2.setTeamtype(autograph);
                                    entity2.setTeam_address(team_sheng + team_shi + team_xian);
                                    entity2.setTeam_dm(teamdm);
                                    lists.add(entity2);
                                }
                            }
                            Message msg = new Message();
                            msg.what = whid;
                            msg.obj = lists;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 查询余额
     *
     * @param whid
     * @param typeid 1.个人  2.球队
     * @param qiuduidm
     * @param context
     * @param toastUtils
     * @param handler
     */
    public static void QueryZHYE(final int whid, int typeid, int qiuduidm, final Context context, final ToastUtils toastUtils,
                                 final Handler handler) {
        try {
            JSONArray fields = new JSONArray();
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            JSONArray jsonFilter = new JSONArray();

            // typeid picks both the endpoint and the column. With 1, zhangHuYE is read from the yh
            // list without a filter. With 2, yuE is read from qdqb filtered by qiuduidm. Any other
            // typeid sends empty params and fields.
            if (typeid == 1) {
                params.put("gn", "yh");
                params.put("cz", "list");
                fields.put(0, "zhangHuYE");
            } else if (typeid == 2) {
                params.put("gn", "qdqb");
                params.put("cz", "select");
                fields.put(0, "yuE");

                JSONObject jsonModel = new JSONObject();
                jsonModel.put("property", "qiuDui.qiuDuiDM");
                jsonModel.put("operator", "=");
                jsonModel.put("value", qiuduidm);
                jsonFilter.put(0, jsonModel);
            }

            Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", fields.toString(), jsonFilter.toString(), context);
            OkHttpUtils.enqueue(call, new Callback() {

                @Override
                public void onResponse(Call call, Response arg1) throws IOException {
                    try {
                        String json = arg1.body().string();
                        Log.i("----------账户余额", "" + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            // Only the first row is read. An empty rows array throws
                            // JSONException, which is caught below, so no message is sent. The
                            // balance is read with getInt, so a value like 12.5 arrives as 12.
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            Message msg = new Message();
                            if (typeid == 1) {
                                msg.obj = jsonArray.getJSONObject(0).getInt("zhangHuYE");
                            } else if (typeid == 2) {
                                msg.obj = jsonArray.getJSONObject(0).getInt("yuE");
                            }
                            msg.what = whid;   //通知执行
                            handler.sendMessage(msg);
                        } else {
                            // On failure only the errorMsg is toasted, and the handler is not
                            // notified.
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
