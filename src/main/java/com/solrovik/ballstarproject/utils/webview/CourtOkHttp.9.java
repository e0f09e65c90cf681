package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;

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
 * Static helpers that post team queries and hand the parsed result to the caller's Handler. Errors
 * end in a toast or a printed stack trace, never a Handler message.
 */
public class CourtOkHttp {

    /**
     * 查询指定球队资料
     */
    public static void QueryTeamDate(int teamDM, final Context mactivity,
                                     final Handler handler, final ToastUtils toastUtils) {
        try {
            // LinkedHashMap keeps insertion order, so joinURL receives gn before cz.
            LinkedHashMap<String, String> urldata = new LinkedHashMap<String, String>();
            urldata.put("gn", "qd");
            urldata.put("cz", "listvalid");

            // Field list for the query. A plain string selects a column, and an object {name,
            // fields} selects a nested record with its own field list. The indices in fa must stay
            // contiguous from 0 to 18, or null entries are sent.
            JSONArray fa = new JSONArray();
            JSONObject fam = new JSONObject();
            JSONArray son = new JSONArray();
            JSONObject ssi = new JSONObject();
            JSONArray ssr = new JSONArray();
            ssr.put(0, "shengMC");
            ssi.put("name", "sheng");
            ssi.put("fields", ssr);

            // JSONArray.put(index, value) pads any gap with nulls, so writing index 1 before 0 is
            // fine once both slots are filled. The result is [ssi, "shiMC"]. A skipped index would
            // send a null entry.
            son.put(1, "shiMC");
            son.put(0, ssi);
            JSONObject si = new JSONObject();
            si.put("name", "shi");
            si.put("fields", son);
            JSONArray sj = new JSONArray();
            sj.put(0, "xianMC");
            sj.put(1, si);
            fam.put("name", "suoZaiDQ");
            fam.put("fields", sj);
            fa.put(0, fam);
            fa.put(1, "qiuDuiMC");
            fa.put(2, "zuJianSJ");
            fa.put(3, "qiuYiYS");

            JSONObject xingqi = new JSONObject();
            JSONArray xq = new JSONArray();
            JSONObject xq1 = new JSONObject();
            JSONArray xq2 = new JSONArray();
            xq.put(0, "xingQiMC");
            xingqi.put("name", "xingQi");
            xingqi.put("fields", xq);

            JSONObject shijian = new JSONObject();
            JSONArray sj1 = new JSONArray();
            sj1.put(0, "shiJianDMC");
            shijian.put("name", "shiJianD");
            shijian.put("fields", sj1);

            xq2.put(0, xingqi);
            xq2.put(1, shijian);
            xq1.put("name", "tongChangHDSJ");
            xq1.put("fields", xq2);

            fa.put(4, xq1);
            fa.put(5, "tongChangHDQC");

            JSONObject tq = new JSONObject();
            JSONArray tq1 = new JSONArray();
            tq1.put(0, "tiQiuPCMC");
            tq.put("name", "tiQiuPC");
            tq.put("fields", tq1);
            fa.put(6, tq);

            JSONObject qs = new JSONObject();
            qs.put("name", "qiuDuiSZSZ");
            JSONArray qs1 = new JSONArray();

            JSONObject qsh = new JSONObject();
            qsh.put("name", "huoDongLB");
            JSONArray qsh1 = new JSONArray();
            qsh1.put(0, "huoDongLBDM");
            qsh1.put(1, "huoDongLBMC");
            qsh.put("fields", qsh1);
            qs1.put(0, qsh);

            qs.put("fields", qs1);
            fa.put(7, qs);

            JSONObject qd = new JSONObject();
            JSONArray qd1 = new JSONArray();
            qd1.put(0, "qiuDuiSPMC");
            qd.put("name", "qiuDuiSP");
            qd.put("fields", qd1);
            fa.put(8, qd);

            fa.put(9, "qiuDuiHDZZ");
            fa.put(10, "canJiaGBS");
            fa.put(11, "zhuYaoRY");

            JSONObject zdfs = new JSONObject();
            JSONArray zd1 = new JSONArray();
            zd1.put(0, "zuDuiFSMC");
            zdfs.put("name", "zuDuiFS");
            zdfs.put("fields", zd1);
            fa.put(12, zdfs);
            JSONObject qiuduilb = new JSONObject();
            qiuduilb.put("name", "qiuDuiLB");
            JSONArray qiuduilb1 = new JSONArray();
            qiuduilb1.put(0, "qiuDuiLBDM");
            qiuduilb.put("fields", qiuduilb1);
            fa.put(13, qiuduilb);

            JSONObject dh = new JSONObject();
            dh.put("name", "duiHui");
            JSONArray dh1 = new JSONArray();
            dh1.put(0, "cunChuWJM");
            dh.put("fields", dh1);
            fa.put(14, dh);

            JSONObject qdsq = new JSONObject();
            JSONArray qdsq1 = new JSONArray();
            qdsq1.put(0, "qiuDuiSQLBDM");
            qdsq1.put(1, "qiuDuiSQLBMC");
            JSONObject qdsq2 = new JSONObject();
            qdsq2.put("name", "qiuDuiSQLB");
            qdsq2.put("fields", qdsq1);
            JSONArray qdsq12 = new JSONArray();
            qdsq12.put(0, qdsq2);
            qdsq.put("name", "qiuDuiSQ");
            qdsq.put("fields", qdsq12);
            fa.put(15, qdsq);
            JSONObject lxr = new JSONObject();
            JSONArray suos = new JSONArray();
            suos.put(0, "yongHuMC");
            lxr.put("name", "suoYouZhe");
            lxr.put("fields", suos);
            fa.put(16, lxr);
            fa.put(17, "tongChangHDQCJD");
            fa.put(18, "tongChangHDQCWD");
            // 封装搜索内容
            JSONObject search = new JSONObject();
            // The only filter is qiuDuiDM equal to teamDM, so at most the matching team is
            // expected back.
            search.put("property", "qiuDuiDM");
            search.put("operator", "=");
            search.put("value", teamDM);
            JSONArray searchAy = new JSONArray();
            searchAy.put(0, search);
            // The field list and the search filter go as the third and fourth arguments, and the
            // second (body) is empty. initTeam uses the opposite layout.
            Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(urldata), "", fa.toString(),
                    searchAy.toString(), mactivity);
            OkHttpUtils.enqueue(call, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport failure only shows a toast. The handler is not notified.
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The OkHttp response body can be read only once, so the text is kept in
                        // jsonstr for both parsing and logging.
                        String jsonstr = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonstr);
                        Log.i("--------查询指定球队资料", jsonstr);
                        List<Integer> qdsq_id = new ArrayList<Integer>();
                        List<Integer> hdsz_id = new ArrayList<Integer>();
                        // A false success flag shows the server's errorMsg. A missing flag throws
                        // into the JSONException handler.
                        boolean success = jsonObject.getBoolean("success");
                        if (!success) {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        } else {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            List<String> tchdsj_timedata = new ArrayList<String>();
                            List<String> tchdsj_zaochenwan = new ArrayList<String>();
                            List<String> tchdsj_xq = new ArrayList<String>();
                            List<Integer> tchdsj_id = new ArrayList<Integer>();
                            // Only the first row is used. With no rows, nothing is sent to the
                            // handler and no toast is shown.
                            if (rows.length() > 0) {
                                JSONObject jsonObject2 = rows.getJSONObject(0);
                                JSONObject jsonObject4 = rows.getJSONObject(0).getJSONObject("suoZaiDQ");
                                String xian_mc = jsonObject4.getString("xianMC");//县mingcheng
                                JSONObject jsonObject5 = jsonObject2.getJSONObject("suoYouZhe");
                                int cjr_id = jsonObject5.getInt("yongHuDM");
                                String cjr_name = jsonObject5
                                        .getString("yongHuMC");
                                JSONObject jsonObject8 = jsonObject4.getJSONObject("shi");
                                String shi_mc = jsonObject8.getString("shiMC");
                                JSONObject jsonObject9 = jsonObject8
                                        .getJSONObject("sheng");
                                String sheng_mc = jsonObject9.getString("shengMC");
                                String tchdqc = jsonObject2.getString("tongChangHDQC");
                                String team_mc = jsonObject2.getString("qiuDuiMC");
                                String zjsj = jsonObject2.getString("zuJianSJ");
                                String qiuYiYS = jsonObject2.getString("qiuYiYS");
                                int team_lbid = jsonObject2.getJSONObject("qiuDuiLB").getInt("qiuDuiLBDM");
                                String qiuDuiSPMC = jsonObject2.getJSONObject("qiuDuiSP").getString("qiuDuiSPMC");
                                String qiuDuiHDZZ = jsonObject2.getString("qiuDuiHDZZ");
                                String canJiaGBS = jsonObject2.getString("canJiaGBS");
                                String zhuYaoRY = jsonObject2.getString("zhuYaoRY");
                                int xian_id = jsonObject4.getInt("xianDM");
                                int qiuDuiSPDM = jsonObject2.getJSONObject("qiuDuiSP").getInt("qiuDuiSPDM");
                                int dm = jsonObject2.getInt("qiuDuiDM");
                                double jd = 0;
                                double wd = 0;
                                // An empty JD string means no coordinates, and both stay 0. Only
                                // JD is checked. WD is read whenever JD is non-empty, and a
                                // non-numeric value throws into the JSONException handler.
                                if (!jsonObject2.getString("tongChangHDQCJD").equals("")) {
                                    jd = jsonObject2.getDouble("tongChangHDQCJD");
                                    wd = jsonObject2.getDouble("tongChangHDQCWD");
                                }
                                TeamEntity teamEntity = new TeamEntity();
                                teamEntity.setTongChangHDQCJD(jd);
                                teamEntity.setTongChangHDQCWD(wd);
                                // isNull is true both for an absent key and for JSON null. In
                                // either case the team type fields stay unset.
                                if (!(jsonObject2.isNull("zuDuiFS"))) {
                                    String zhudui = jsonObject2.getJSONObject("zuDuiFS")
                                            .getString("zuDuiFSMC");
                                    int zhuduiid = jsonObject2.getJSONObject("zuDuiFS").getInt("zuDuiFSDM");
                                    teamEntity.setTeamtype(zhudui);
                                    teamEntity.setTeamtypeid(zhuduiid);
                                }

                                //-----------------------------------------------------------------
                                JSONArray qiuDuiSZSZArray = jsonObject2.getJSONArray("qiuDuiSZSZ");
                                String scsz = "";
                                if (qiuDuiSZSZArray.length() > 0) {
                                    for (int i = 0; i < qiuDuiSZSZArray.length(); i++) {
                                        JSONObject jsonObject3 = qiuDuiSZSZArray
                                                .getJSONObject(i);
                                        JSONObject jsonObject10 = jsonObject3
                                                .getJSONObject("huoDongLB");
                                        hdsz_id.add(jsonObject10.getInt("huoDongLBDM"));
                                        scsz += jsonObject10
                                                .getString("huoDongLBMC") + ",";
                                    }
                                    // Drops the trailing comma from the joined names, so "A,B,"
                                    // becomes "A,B". This only runs when the array has entries, so
                                    // the substring never sees an empty string. With no entries,
                                    // scsz and scszid are left unset.
                                    teamEntity.setScsz(scsz.substring(0, scsz.toString().length() - 1));
                                    teamEntity.setScszid(hdsz_id);
                                }
                                //-----------------------------------------------------------------
                                JSONArray qdsq = jsonObject2.getJSONArray("qiuDuiSQ");
                                String qdsq_mc = "";
                                if (qdsq.length() > 0) {
                                    for (int i = 0; i < qdsq.length(); i++) {
                                        JSONObject jsonObject3 = qdsq.getJSONObject(i);
                                        JSONObject jsonObject10 = jsonObject3
                                                .getJSONObject("qiuDuiSQLB");
                                        qdsq_id.add(jsonObject10.getInt("qiuDuiSQLBDM"));
                                        qdsq_mc += jsonObject10
                                                .getString("qiuDuiSQLBMC") + ",";
                                    }
                                    // Same trailing-comma trim as above. qdsq and qdsqid stay
                                    // unset when qiuDuiSQ is empty.
                                    teamEntity.setQdsq(qdsq_mc.substring(0, qdsq_mc.toString().length() - 1));
                                    teamEntity.setQdsqid(qdsq_id);
                                }
                                //------------Time Info-------------------------------------------------
                                JSONArray tchdsj = jsonObject2.getJSONArray("tongChangHDSJ");
                                if (tchdsj != null) {
                                    Log.i("----------tongchanghdsj", tchdsj.length() + "");
                                    for (int i = 0; i < tchdsj.length(); i++) {
                                        int qdhdsjId = tchdsj.getJSONObject(i).getInt("qiuDuiHDSJDM");
                                        int sjd = tchdsj.getJSONObject(i).getJSONObject("shiJianD").getInt("shiJianDDM");
                                        int xq = tchdsj.getJSONObject(i).getJSONObject("xingQi").getInt("xingQiDM");
                                        String shijian = tchdsj.getJSONObject(i).getJSONObject("shiJianD").getString("shiJianDMC");
                                        String time = tchdsj.getJSONObject(i).getJSONObject("xingQi").getString("xingQiMC");
                                        // These four lists are parallel. Index i in each list
                                        // describes the same tongChangHDSJ entry.
                                        tchdsj_timedata.add(time + shijian);
                                        tchdsj_zaochenwan.add("" + sjd);
                                        tchdsj_xq.add("" + xq);
                                        tchdsj_id.add(qdhdsjId);
                                    }
                                    teamEntity.setTeam_xq(tchdsj_xq);
                                    teamEntity.setTchdsj_id(tchdsj_id);
                                    // List.toString() yields "[a, b]", and the substring strips
                                    // the brackets. For example, ["AX", "BY"] becomes "AX, BY",
                                    // and an empty list gives "".
                                    teamEntity.setTeam_tongChangHDSJ(tchdsj_timedata.toString().substring(1, tchdsj_timedata.toString().length() - 1));
                                    teamEntity.setTeam_sjdl(tchdsj_zaochenwan);
                                }
//--------------------------------------------------------------------------------------------------
                                String cunchuwjm = "";
                                int fujian_dm = 0;
                                // When there is no badge, the picture is "" and the attachment id
                                // is 0.
                                if (!(jsonObject2.isNull("duiHui"))) {
                                    JSONObject duiHui = jsonObject2.getJSONObject("duiHui");

                                    cunchuwjm = duiHui
                                            .getString("cunChuWJM");
                                    fujian_dm = duiHui
                                            .getInt("fuJianDM");
                                }
                                teamEntity.setTeam_duihuiid(fujian_dm);
                                teamEntity.setTeam_picture(cunchuwjm);
                                teamEntity.setTeam_qiuDuiLBDM(team_lbid);
                                teamEntity.setTeam_dm(dm);
                                teamEntity.setTeam_cjr(cjr_name);
                                teamEntity.setTeam_cjr_id(cjr_id);
                                teamEntity.setTeam_name(team_mc);
                                teamEntity.setTeam_address(sheng_mc + shi_mc + xian_mc);
                                teamEntity.setTeam_address_xian_id(xian_id);
                                teamEntity.setTeam_tongChangHDQC(tchdqc);
                                // zuJianSJ is expected as yyyy-MM-dd. A ParseException here is
                                // caught below and no message is sent.
                                teamEntity.setTeam_zjsj(GetTime.stringToDate(zjsj, "yyyy-MM-dd", "yyyy"));
                                teamEntity.setTean_qiuYiYS(qiuYiYS);
                                teamEntity.setTeam_qiuDuiSPMC(qiuDuiSPMC);
                                teamEntity.setTeam_qiuDuiSPDM(qiuDuiSPDM);
                                teamEntity.setTean_qiuDuiHDZZ(qiuDuiHDZZ);
                                teamEntity.setTeam_canJiaGBS(canJiaGBS);
                                teamEntity.setTeam_zhuYaoRY(zhuYaoRY);
                                teamEntity.setTeam_name(team_mc);
                                Message msg = new Message();
                                // what = 6 tells the handler that msg.obj is a single TeamEntity.
                                msg.what = 6;
                                msg.obj = teamEntity;
                                handler.sendMessage(msg);

                            }

                        }

                    } catch (JSONException e) {
                        // A missing key or wrong type anywhere in the response lands here. It is
                        // only printed, so the caller gets neither a message nor a toast.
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
     * @Description:初始化球队列表
     */
    public static void initTeam(final Context mactivity,
                                final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String, String> urldata = new LinkedHashMap<String, String>();
            JSONObject bodyData = new JSONObject();
            // Request body with key "as" set to "". It is passed as the body argument, with the
            // field list and search filter left empty.
            bodyData.put("as", "");
            urldata.put("gn", "qd");
            urldata.put("cz", "wdqd");
            Call date = OkHttpUtils.doPost(OkHttpUtils.joinURL(urldata), bodyData.toString(), "", "", mactivity);
            OkHttpUtils.enqueue(date, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call arg0, Response response) throws IOException {

                    try {
                        String jsonstr = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonstr);
                        List<TeamEntity> list = new ArrayList<TeamEntity>();
                        boolean success = jsonObject.getBoolean("success");
                        if (!success) {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        } else {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            // Unlike QueryTeamDate, an empty rows array still posts a message,
                            // carrying an empty list.
                            if (rows.length() > 0) {
                                for (int i = 0; i < rows.length(); i++) {
                                    TeamEntity teamEntity = new TeamEntity();
                                    JSONObject jsonObject1 = rows
                                            .getJSONObject(i);
                                    JSONObject qiuDui = jsonObject1
                                            .getJSONObject("qiuDui");
                                    teamEntity.setTeam_dm(qiuDui.getInt("qiuDuiDM"));
                                    teamEntity.setTeam_name(qiuDui.getString("qiuDuiMC"));
                                    String cunchuwjm = "";
                                    // A team without a badge gets "" as its picture.
                                    if (!(qiuDui.isNull("duiHui"))) {
                                        JSONObject duiHui = qiuDui.getJSONObject("duiHui");
                                        cunchuwjm = duiHui.getString("cunChuWJM");
                                    }
                                    teamEntity.setTeam_picture(cunchuwjm);
                                    list.add(teamEntity);

                                }
                            }
                            Message msg = new Message();
                            // what = 1 tells the handler that msg.obj is a List of TeamEntity.
                            msg.what = 1;
                            msg.obj = list;
                            handler.sendMessage(msg);

                        }

                    } catch (JSONException e) {
                        // Any parse error here means no message and no toast, so the caller's list
                        // is never refreshed.
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
