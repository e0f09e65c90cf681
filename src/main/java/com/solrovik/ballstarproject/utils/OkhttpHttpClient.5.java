package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;
import com.solrovik.ballstarproject.entity.CommunityEntity;
import com.solrovik.ballstarproject.entity.ScreenEntity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

public class OkhttpHttpClient {

    //获取约战列表数据
    public static void FYRequestYZDate(final int whatid, int pageIndex, int pageSize, int yzmsg, ScreenEntity screenentity, final Handler handler, final Context context) {
        // Builds the field list, filters and sort for one page of challenge entries and posts
        // them. On success the handler receives a message whose what is whatid and whose obj is a
        // List of CommunityEntity, which is empty when no rows match. A JSON or date parse error
        // here aborts the call before any request is sent.
        try {
            JSONArray field = new JSONArray();
            field.put(0, "biSaiSJ");
            field.put(1, "biSaiCD");
            field.put(2, "changDiFSM");
            field.put(3, "caiPanSM");
            field.put(4, "yueZhanSM");
            field.put(5, "yingZhanZT");

            // A nested entry is an object with "name" (the related object) and "fields" (its own
            // field list). This is how team badge and team category are pulled in with each row.
            JSONObject qiuduiFields = new JSONObject();
            JSONArray qd_fields = new JSONArray();
            qd_fields.put(0, "qiuDuiMC");
            JSONObject duihuiFields = new JSONObject();
            JSONArray duihui_f = new JSONArray();
            duihui_f.put(0, "cunChuWJM");
            duihuiFields.put("name", "duiHui");
            duihuiFields.put("fields", duihui_f);
            qd_fields.put(1, duihuiFields);
            JSONObject qiuduiLBFields = new JSONObject();
            JSONArray qdlb_fields = new JSONArray();
            qdlb_fields.put(0, "qiuDuiLBMC");
            qiuduiLBFields.put("name", "qiuDuiLB");
            qiuduiLBFields.put("fields", qdlb_fields);
            qd_fields.put(2, qiuduiLBFields);
            qiuduiFields.put("name", "qiuDui");
            qiuduiFields.put("fields", qd_fields);
            field.put(6, qiuduiFields);
            field.put(7, "luRuRQ");
            //所有者
            JSONObject suoyouzheFields = new JSONObject();
            JSONArray syz_fields = new JSONArray();
            syz_fields.put(0, "yongHuMC");
            syz_fields.put(1, "yongHuMC");
            JSONObject touxiangFields = new JSONObject();
            JSONArray tx_fields = new JSONArray();
            tx_fields.put(0, "cunChuWJM");
            touxiangFields.put("name", "touXiang");
            touxiangFields.put("fields", tx_fields);
            syz_fields.put(2, touxiangFields);
            syz_fields.put(3, "dengLuDH");
            suoyouzheFields.put("name", "suoYouZhe");
            suoyouzheFields.put("fields", syz_fields);
            field.put(8, suoyouzheFields);

            JSONObject huodongFields = new JSONObject();
            JSONArray hd_fields = new JSONArray();
            hd_fields.put(0, "huoDongLBMC");
            huodongFields.put("name", "huoDongLB");
            huodongFields.put("fields", hd_fields);
            field.put(9, huodongFields);

            field.put(10, "yueZhanZT");
            field.put(11, "baoZhengJ");

            JSONObject yingZhanQD = new JSONObject();
            JSONArray yz_fields = new JSONArray();
            yz_fields.put(0, "qiuDuiMC");
            JSONObject yzduihuiFields = new JSONObject();
            JSONArray yzduihui_f = new JSONArray();
            yzduihui_f.put(0, "cunChuWJM");
            yzduihuiFields.put("name", "duiHui");
            yzduihuiFields.put("fields", yzduihui_f);
            yz_fields.put(1, yzduihuiFields);
            yingZhanQD.put("name", "yingZhanQD");
            yingZhanQD.put("fields", yz_fields);
            field.put(12, yingZhanQD);

            field.put(13, "biSaiCDJD");
            field.put(14, "biSaiCDWD");

            JSONObject benduispFields = new JSONObject();
            benduispFields.put("name", "benDuiSP");
            JSONArray bdsp_fields = new JSONArray();
            bdsp_fields.put(0, "qiuDuiSPMC");
            benduispFields.put("fields", bdsp_fields);
            field.put(15, benduispFields);

            //活动类别名称
            JSONObject filter1 = new JSONObject();
            //区域筛选
            JSONObject filter2 = new JSONObject();
            //约战id筛选
            JSONObject filter3 = new JSONObject();
            //本队筛选
            JSONObject filter4 = new JSONObject();
            //搜索名称筛选
            JSONObject filter_13 = new JSONObject();
            //开始时间
            JSONObject filter5 = new JSONObject();
            //结束时间
            JSONObject stoptimefilter = new JSONObject();
            if (screenentity != null) {
                // The week bounds are computed whenever a time name is set, even when it matches
                // neither label. In that case both time filters stay empty.
                if (screenentity.getYz_time_name() != null && !screenentity.getYz_time_name().equals("")) {
                    // The week bounds are derived from the current time. A ParseException here is
                    // caught by the outer catch, so no request is sent.
                    CommunityEntity entity = GetTime.getWeekByDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(GetTime.getYMDime() + ""), GetTime.getYMDime());
                    if (screenentity.getYz_time_name().equals("本周")) {
                        filter5.put("property", "biSaiSJ");
                        filter5.put("operator", ">=");
                        filter5.put("value", entity.getYuezhan_start_time());
                        stoptimefilter.put("property", "biSaiSJ");
                        stoptimefilter.put("operator", "<=");
                        stoptimefilter.put("value", entity.getYuezhan_stop_time());
                    } else if (screenentity.getYz_time_name().equals("下周及更晚")) {
                        filter5.put("property", "biSaiSJ");
                        filter5.put("operator", ">");
                        filter5.put("value", entity.getYuezhan_stop_time());
                    }


                }
                if (screenentity.getHuoDongLBMC() != null && !screenentity.getHuoDongLBMC().equals("")) {

                    filter1.put("property", "huoDongLB.huoDongLBDM");
                    filter1.put("operator", "=");
                    filter1.put("value", screenentity.getHuoDongLBMC());
                }
                if (screenentity.getBenDuiSP() != null && !screenentity.getBenDuiSP().equals("")) {
                    filter4.put("property", "benDuiSP.qiuDuiSPDM");
                    filter4.put("operator", "=");
                    filter4.put("value", screenentity.getBenDuiSP());
                }
                // Only the most specific region is filtered: a county code wins over a city code,
                // and a city code wins over a province code. A negative county code matches none
                // of the branches, so no region filter is sent.
                if (screenentity.getQy_xian() > 0) {
                    filter2.put("property", "qiuDui.suoZaiDQ.xianDM");
                    filter2.put("operator", "=");
                    filter2.put("value", screenentity.getQy_xian());
                } else if (screenentity.getQy_xian() == 0 && screenentity.getQy_shi() > 0) {
                    filter2.put("property", "qiuDui.suoZaiDQ.shi.shiDM");
                    filter2.put("operator", "=");
                    filter2.put("value", screenentity.getQy_shi());
                } else if (screenentity.getQy_xian() == 0 && screenentity.getQy_shi() == 0 && screenentity.getQy_sheng() > 0) {
                    filter2.put("property", "qiuDui.suoZaiDQ.shi.sheng.shengDM");
                    filter2.put("operator", "=");
                    filter2.put("value", screenentity.getQy_sheng());
                }
                if (screenentity.getYzid() > 0) {
                    filter3.put("property", "yueZhanDM");
                    filter3.put("operator", "=");
                    filter3.put("value", screenentity.getYzid());
                }
                // The search text is sent as a "like" on the owner's name, with the team name
                // listed under "assist".
                if (screenentity.getSrarch_name() != null && !screenentity.getSrarch_name().equals("")) {
                    filter_13.put("property", "suoYouZhe.yongHuMC");
                    JSONArray array = new JSONArray();
                    array.put(0, "qiuDui.qiuDuiMC");
                    filter_13.put("assist", array);
                    filter_13.put("operator", "like");
                    filter_13.put("value", screenentity.getSrarch_name());
                }
            }

            String gglcfilterstarttime = GetTime.getYMDHMTime() + ":00";
            JSONObject starttimefilter = new JSONObject();
            starttimefilter.put("property", "biSaiSJ");
            starttimefilter.put("operator", ">=");
            starttimefilter.put("value", gglcfilterstarttime);

            // Slots 0 to 6 are always sent. Any condition the screen entity did not set stays an
            // empty JSONObject with no property.
            JSONArray filters = new JSONArray();
            filters.put(0, filter2);
            filters.put(1, filter1);
            filters.put(2, filter3);
            filters.put(3, filter_13);
            filters.put(4, filter4);
            filters.put(5, filter5);
            filters.put(6, stoptimefilter);

            LinkedHashMap<String, String> param = new LinkedHashMap<>();
            // Only yzmsg 1 adds the eighth filter (yingZhanZT = 0) and uses the "listvalid"
            // operation. Any value other than 1 or 2 leaves param empty.
            if (yzmsg == 1) {
                JSONObject filter14 = new JSONObject();
                filter14.put("property", "yingZhanZT");
                filter14.put("operator", "=");
                filter14.put("value", 0);
                filters.put(7, filter14);
                param.put("gn", "yz");
                param.put("cz", "listvalid");
            } else if (yzmsg == 2) {
                param.put("gn", "yz");
                param.put("cz", "list");
            }

            // Newest entries by luRuRQ come first, so paging walks back in time.
            JSONObject sort = new JSONObject();
            sort.put("property", "luRuRQ");
            sort.put("dir", "DESC");
            //[{"property": "luRuRQ", "dir": "DESC"}]
            JSONArray sort_a = new JSONArray();
            sort_a.put(0, sort);
            String url = OkHttpUtils.joinURL(param);
            Request request = OkHttpUtils.doPostLimit(pageIndex, pageSize, url, "", field.toString(), filters.toString(), sort_a.toString(), context);
            //客服端调用
            OkHttpUtils.enqueue(request, new Callback() {
                // Nothing is sent to the handler on failure, so the caller gets no message for
                // this page.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        LogUtil.e("--------查询约球返回结果", res + "");
                        // When success is false, the server's errorMsg is shown and the handler
                        // gets no message.
                        if (jsonObject.getBoolean("success")) {
                            List<CommunityEntity> list = new ArrayList<>();
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            if (rows.length() > 0) {
                                for (int i = 0; i < rows.length(); i++) {
                                    String playtime = rows.getJSONObject(i).getString("biSaiSJ");
                                    String playaddress = rows.getJSONObject(i).getString("biSaiCD");
                                    double longdo = 0;
                                    double yzlatude = 0;
                                    // Coordinates are read only when both the address and the
                                    // longitude are non-empty. Otherwise both stay 0.
                                    if (!playaddress.equals("") && !rows.getJSONObject(i).getString("biSaiCDJD").equals("")) {
                                        longdo = rows.getJSONObject(i).getDouble("biSaiCDJD");
                                        yzlatude = rows.getJSONObject(i).getDouble("biSaiCDWD");
                                    }
                                    String play_cost = rows.getJSONObject(i).getString("changDiFSM");
                                    String playInstruction = rows.getJSONObject(i).getString("caiPanSM");
                                    String yzplayinstruction = rows.getJSONObject(i).getString("yueZhanSM");
                                    int yingzhan_zt = rows.getJSONObject(i).getInt("yingZhanZT");
                                    String lururq = rows.getJSONObject(i).getString("luRuRQ");
                                    // -1 marks an empty yueZhanZT string, which distinguishes it
                                    // from any status the server sends.
                                    int yueZhanZT = -1;
                                    if (!rows.getJSONObject(i).getString("yueZhanZT").equals(""))
                                        yueZhanZT = rows.getJSONObject(i).getInt("yueZhanZT");

                                    String teamname = rows.getJSONObject(i).getJSONObject("qiuDui").getString("qiuDuiMC");
                                    String teambadge = "";
                                    // isNull is true for both a missing key and JSON null, so a
                                    // team without a badge gets "".
                                    if (!rows.getJSONObject(i).getJSONObject("qiuDui").isNull("duiHui"))
                                        teambadge = rows.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("duiHui").getString("cunChuWJM");
                                    String teamType = rows.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    int teamid = rows.getJSONObject(i).getJSONObject("qiuDui").getInt("qiuDuiDM");

                                    String system = rows.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                    String my_user = rows.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    String my_dengLuDH = rows.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");

                                    int yueZhanDM = rows.getJSONObject(i).getInt("yueZhanDM");
                                    String my_touxiang = "";
                                    if (!rows.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang"))
                                        my_touxiang = rows.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    int my_yongHuDM = rows.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");

                                    String yz_benDuiSP = "";
                                    if (!rows.getJSONObject(i).isNull("benDuiSP"))
                                        yz_benDuiSP = rows.getJSONObject(i).getJSONObject("benDuiSP").getString("qiuDuiSPMC");
                                    CommunityEntity entity = new CommunityEntity();
                                    entity.setYz_beiDuisp(yz_benDuiSP);
                                    entity.setYz_biSaiCDJD(longdo);
                                    entity.setYz_biSaiCDWD(yzlatude);
                                    // The accepting team is read only when yingZhanZT is 1. For
                                    // any other status the entity's accepting-team fields are left
                                    // unset.
                                    if (yingzhan_zt == 1) {
                                        JSONObject yingzhan_qd = rows.getJSONObject(i).getJSONObject("yingZhanQD");

                                        String team_mc = yingzhan_qd.getString("qiuDuiMC");
                                        String team_dh = "";
                                        if (!yingzhan_qd.isNull("duiHui"))
                                            team_dh = yingzhan_qd.getJSONObject("duiHui").getString("cunChuWJM");
                                        int team_dm = yingzhan_qd.getInt("qiuDuiDM");
                                        entity.setYz_team_dh(team_dh);
                                        entity.setYz_team_mc(team_mc);
                                        entity.setYz_team_id(team_dm);
                                    }
                                    // An empty deposit string is stored as 0.
                                    if (rows.getJSONObject(i).getString("baoZhengJ").equals("")) {
                                        entity.setBaoZhengJ(0);
                                    } else {
                                        entity.setBaoZhengJ(rows.getJSONObject(i).getInt("baoZhengJ"));
                                    }
                                    entity.setYzid(yueZhanDM);
                                    entity.setComm_yh_dengLuDH(my_dengLuDH);
                                    entity.setComm_qd_image(my_touxiang);
                                    entity.setCommTextname(my_user);
                                    entity.setCommTextdm(my_yongHuDM);
                                    Log.i("-------------duiHui", teambadge + "");
                                    // The last two characters of luRuRQ are dropped before it is
                                    // formatted as "yyyy-MM-dd HH:mm". A value shorter than two
                                    // characters would throw StringIndexOutOfBoundsException,
                                    // which neither catch handles.
                                    entity.setCommTime(GetTime.stringToDate(lururq.substring(0, lururq.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    entity.setCommBadge(teambadge);
                                    entity.setCommTeam_dm(teamid);
                                    entity.setCommTeam(teamname);
                                    entity.setCommTeamType(teamType);
                                    entity.setCommTeamSystem(system);
                                    // An empty match time is kept as "" instead of being passed to
                                    // the date formatter.
                                    if (!playtime.equals("")) {
                                        entity.setCommPlayTime(GetTime.stringToDate(playtime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    } else {
                                        entity.setCommPlayTime("");
                                    }
                                    entity.setCommPlayAddress(playaddress);
                                    entity.setCommPlayCost(play_cost);
                                    entity.setCommPlayInstruction(playInstruction);
                                    entity.setCommYzInstruction(yzplayinstruction);
                                    entity.setCommYZZT(yingzhan_zt);
                                    entity.setCommYueZZT(yueZhanZT);
                                    list.add(entity);
                                }
                            }
                            Message message = new Message();
                            message.what = whatid;
                            message.obj = list;
                            handler.sendMessage(message);
                        } else {
                            Toast.makeText(context, jsonObject.getString("errorMsg") + "", Toast.LENGTH_SHORT).show();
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
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
