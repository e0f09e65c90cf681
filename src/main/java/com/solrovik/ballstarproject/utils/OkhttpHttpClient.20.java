package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;
import com.solrovik.ballstarproject.entity.LableEntity;
import com.solrovik.ballstarproject.entity.TeamDataEntity;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;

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
 * Static helpers that build a column list and filters, post them through OkHttpUtils, and deliver
 * the parsed entities to a Handler. The callbacks run wherever OkHttpUtils.enqueue invokes them,
 * and handler.sendMessage is the only way results reach the caller. On network failure, parse
 * failure or a false success flag, nothing is sent to the handler, so callers must not wait for a
 * message.
 */
public class OkhttpHttpClient {

    /**
     * 按球队日程代码查询日程详情，结果以 what=1 发给 handler
     */
    public static void QueryQDRCJS(ToastUtils Toast, Context context, final Handler handler, int qiuDuiRCDM) {
        try {
            LinkedHashMap paramMap = new LinkedHashMap();
            paramMap.put("gn", "qdrc");
            paramMap.put("cz", "listvalid");

            // Each column is either a plain field name or an object with name and fields that
            // selects fields of a related record. onResponse reads the rows back under these same
            // names, so a renamed column must be renamed there too.
            JSONArray colunms = new JSONArray();
            colunms.put(0, "biSaiSJ");
            colunms.put(1, "biSaiCD");
            colunms.put(2, "changDiFSM");
            colunms.put(3, "caiPanSM");

            JSONObject jsonr6 = new JSONObject();
            JSONArray jsonre6 = new JSONArray();
            jsonre6.put(0, "huoDongLBMC");
            jsonr6.put("name", "huoDongLB");
            jsonr6.put("fields", jsonre6);
            colunms.put(4, jsonr6);


            JSONObject jsonr2 = new JSONObject();
            jsonr2.put("name", "riChengLB");
            JSONArray jsonre2 = new JSONArray();
            jsonre2.put(0, "riChengLBMC");
            jsonr2.put("fields", jsonre2);
            colunms.put(5, jsonr2);

            colunms.put(6, "qiTaSM");

            colunms.put(7, "jingDu");
            colunms.put(8, "weiDu");

            // A filter entry has property, operator and value. Here it is a single equality test
            // on the schedule code.
            JSONObject params = new JSONObject();
            params.put("property", "qiuDuiRCDM");
            params.put("operator", "=");
            params.put("value", qiuDuiRCDM);

            JSONArray filters = new JSONArray();
            filters.put(0, params);

            String paramNames = OkHttpUtils.joinURL(paramMap);

            Request request = OkHttpUtils.doPost(paramNames, "", colunms.toString(), filters.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Toast.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {
                        // string() consumes the body, so it is read once and kept in as for both
                        // parsing and logging.
                        String as = response.body().string();
                        JSONObject jsonObject = new JSONObject(as);
                        Log.i("----------日程介绍", as + "");
                        boolean result = jsonObject.getBoolean("success");
                        if (result) {
                            JSONArray array = jsonObject.getJSONArray("rows");
                            // An empty rows array sends no message at all, so the handler only
                            // hears about a schedule that was found. QueryBSSJ and QueryBSCY, by
                            // contrast, send an empty list.
                            if (array.length() > 0) {
                                double jingdu;
                                double weidu;
                                String caiPanSM = array.getJSONObject(0).getString("caiPanSM");
                                String getchangDi = array.getJSONObject(0).getString("changDiFSM");
                                String getsaiShiJ = array.getJSONObject(0).getString("biSaiSJ");
                                String getsaiCD = array.getJSONObject(0).getString("biSaiCD");
                                String Several = array.getJSONObject(0).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                int Several_id = array.getJSONObject(0).getJSONObject("huoDongLB").getInt("huoDongLBDM");
                                String qtsm = array.getJSONObject(0).getString("qiTaSM");
                                String getrcid = "";
                                int getrcName = 0;
                                // riChengLB may be JSON null. In that case the name stays "" and
                                // the code stays 0.
                                if (!array.getJSONObject(0).isNull("riChengLB")) {

                                    getrcid = array.getJSONObject(0).getJSONObject("riChengLB").getString("riChengLBMC");
                                    getrcName = array.getJSONObject(0).getJSONObject("riChengLB").getInt("riChengLBDM");

                                }


                                // Only jingDu is checked. When it is non-empty, weiDu must also
                                // parse as a number, or the JSONException drops the whole reply.
                                // An empty jingDu sets both coordinates to 0.
                                if(!array.getJSONObject(0).getString("jingDu").equals("")&&!array.getJSONObject(0).getString("jingDu").equals(null)){
                                        jingdu=array.getJSONObject(0).getDouble("jingDu");
                                        weidu=array.getJSONObject(0).getDouble("weiDu");

                                }else {

                                        jingdu=0;
                                        weidu=0;

                                }


                                TeamScheduleEntity entity = new TeamScheduleEntity();
                                entity.setTeam_bscd_jd(jingdu);
                                entity.setTeam_bscd_wd(weidu);
                                entity.setRicheng_qiTaSM(qtsm);
                                // biSaiSJ must match yyyy-MM-dd HH:mm:ss. Otherwise the
                                // ParseException below drops the reply and no message is sent.
                                entity.setSchedule_April(GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
                                entity.setSchedule_field(getsaiCD);
                                entity.setSchedule_Several(Several);
                                entity.setSchedule_cdfsm(getchangDi);
                                entity.setSchedule_cpsm(caiPanSM);
                                entity.setRiChengLBMC(getrcid);
                                entity.setRiChengLBDM(getrcName);
                                entity.setSeveral_id(Several_id);


                                // what 1 marks the schedule detail, and obj is a single
                                // TeamScheduleEntity.
                                Message message = new Message();
                                message.what = 1;
                                message.obj = entity;

                                handler.sendMessage(message);

                            }
                        } else {
                            // A false success flag shows errorMsg and sends no message.
                            String error = jsonObject.getString("errorMsg");
                            Toast.Toast(error);
                        }

                    } catch (JSONException e1) {
                        // Parse errors are only printed, and the handler receives nothing.
                        e1.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // The JSON builder calls declare JSONException. If one is thrown, no request is sent.
            e.printStackTrace();
        }
    }


    /**
     * 查询球员比赛数据，flag 为 1 按球队日程、2 按比赛数据代码、3 按球队筛选，结果以 what=2 发给 handler
     */
    public static void QueryBSSJ(ToastUtils Toast, Context context, final Handler handler, int biSaiSJDM, int flag) {

        try {
            LinkedHashMap paramMap = new LinkedHashMap();
            paramMap.put("gn", "bssj");
            paramMap.put("cz", "listvalid");

            JSONArray colunms = new JSONArray();

            colunms.put(0, "shangChangSJ");
            colunms.put(1, "jinQiu");
            colunms.put(2, "zhuGong");

            JSONObject jsonr3 = new JSONObject();
            JSONArray jsonre3 = new JSONArray();
            jsonre3.put(0, "yongHuMC");
            jsonr3.put("name", "yongHu");
            jsonr3.put("fields", jsonre3);
            colunms.put(3, jsonr3);

            JSONObject params = new JSONObject();

            // Any flag other than 1, 2 or 3 leaves params empty, so the filter array holds a
            // single empty object.
            if (flag==1){
                params.put("property", "qiuDuiRC.qiuDuiRCDM");
                params.put("operator", "=");
                params.put("value", biSaiSJDM);
            } else if (flag==2){
                params.put("property", "biSaiSJDM");
                params.put("operator", "=");
                params.put("value", biSaiSJDM);
            } else if (flag==3){
                params.put("property", "qiuDuiRC.qiuDui.qiuDuiDM");
                params.put("operator", "=");
                params.put("value", biSaiSJDM);

            }


            JSONArray filters = new JSONArray();
            filters.put(0, params);

            String paramNames = OkHttpUtils.joinURL(paramMap);
            Request request = OkHttpUtils.doPost(paramNames, "", colunms.toString(), filters.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Toast.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {

                        String as = response.body().string();
                        JSONObject jsonObject = new JSONObject(as);
                        Log.i("--------球员比赛数据返回结果", as + "");
                        boolean result = jsonObject.getBoolean("success");
                        if (result) {
                            List<TeamDataEntity> list = new ArrayList<>();
                            JSONArray array = jsonObject.getJSONArray("rows");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    TeamDataEntity entity = new TeamDataEntity();

                                    // Blank counts become "0". Other values go through getInt and
                                    // are stored back as text, so each count field always holds an
                                    // integer string.
                                    if (!array.getJSONObject(i).getString("jinQiu").equals("")) {
                                        entity.setData_goal(array.getJSONObject(i).getInt("jinQiu") + "");
                                    } else {
                                        entity.setData_goal("0");
                                    }
                                    if (!array.getJSONObject(i).getString("shangChangSJ").equals("")) {
                                        entity.setData_playtime(array.getJSONObject(i).getInt("shangChangSJ") + "");
                                    } else {
                                        entity.setData_playtime("0");
                                    }

                                    if (!array.getJSONObject(i).getString("zhuGong").equals("")) {
                                        entity.setData_assists(array.getJSONObject(i).getInt("zhuGong") + "");
                                    } else {
                                        entity.setData_assists("0");
                                    }

                                    // Every row must have yongHu as a JSON object. A null there
                                    // throws and discards the whole list, not just that row.
                                    String yongHuMC = array.getJSONObject(i).getJSONObject("yongHu").getString("yongHuMC");
                                    if (yongHuMC.equals("")) {

                                    }

                                    entity.setData_name(yongHuMC);

                                    // 三项数据都为空的不加入列表
                                    if (array.getJSONObject(i).getString("jinQiu").equals("") && array.getJSONObject(i).getString("shangChangSJ").equals("") && array.getJSONObject(i).getString("zhuGong").equals("")) {
                                        continue;
                                    }

                                    list.add(entity);
                                }
                            }
                            // This is sent even when rows is empty or every row was skipped, so
                            // the handler may receive an empty list.
                            Message message = new Message();
                            message.what = 2;
                            message.obj = list;
                            handler.sendMessage(message);
                        } else {
                            String error = jsonObject.getString("errorMsg");
                            Toast.Toast(error);
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询比赛成员，结果以 what=4 发给 handler
     */
    public static void QueryBSCY(ToastUtils Toast, Context context, final Handler handler, int qiudui_id) {

        try {
            LinkedHashMap paramMap = new LinkedHashMap();
            paramMap.put("gn", "bssj");
            paramMap.put("cz", "list");

            JSONArray colunms = new JSONArray();

            // yongHu requests yongHuMC, the cunChuWJM of its nested touXiang record, and yongHuDM.
            // This column therefore nests two levels deep.
            JSONObject jsonr1 = new JSONObject();
            JSONArray jsonre1 = new JSONArray();
            jsonre1.put(0, "yongHuMC");
            JSONObject jsonr2 = new JSONObject();
            JSONArray jsonre2 = new JSONArray();
            jsonre2.put(0,"cunChuWJM");
            jsonr2.put("name", "touXiang");
            jsonr2.put("fields",jsonre2);
            jsonre1.put(1,jsonr2);
            jsonre1.put(2, "yongHuDM");
            jsonr1.put("name", "yongHu");
            jsonr1.put("fields", jsonre1);
            colunms.put(0, jsonr1);
            colunms.put(1, "biSaiSJDM");

            JSONObject params = new JSONObject();
            // qiudui_id is matched against qiuDuiRC.qiuDuiRCDM on each record.
            params.put("property", "qiuDuiRC.qiuDuiRCDM");
            params.put("operator", "=");
            params.put("value", qiudui_id);

            JSONArray filters = new JSONArray();
            filters.put(0, params);

            String paramNames = OkHttpUtils.joinURL(paramMap);
            Request request = OkHttpUtils.doPost(paramNames, "", colunms.toString(), filters.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Toast.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {

                        String as = response.body().string();
                        JSONObject jsonTo = new JSONObject(as);
                        Log.i("--------比赛成员返回结果", as + "");
                        boolean result = jsonTo.getBoolean("success");
                        if (result) {
                            List<LableEntity> list = new ArrayList<>();

                            JSONArray array = jsonTo.getJSONArray("rows");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    LableEntity lableEntity = new LableEntity();
                                    JSONObject yonhu = array.getJSONObject(i).getJSONObject("yongHu");
                                    // Rows whose yongHuDM is blank are left out of the list.
                                    if(!yonhu.getString("yongHuDM").equals("")) {


                                        String  yhname = yonhu.getString("yongHuMC");
                                        String tx="";
                                        // touXiang may be JSON null. The image name then stays "".
                                        if(!yonhu.isNull("touXiang")){

                                            tx = yonhu.getJSONObject("touXiang").getString("cunChuWJM");
                                        }


                                        // biSaiSJDM is stored as qdcyid and yongHuDM as
                                        // czqdcy_list.
                                        int biSaiid = array.getJSONObject(i).getInt("biSaiSJDM");
                                        int yhid= yonhu.getInt("yongHuDM");

                                        lableEntity.setLable_image(tx);
                                        lableEntity.setLable_name(yhname);
                                        lableEntity.setLable_role("");
                                        lableEntity.setQdcyid(biSaiid);
                                        lableEntity.setCzqdcy_list(yhid);
                                        list.add(lableEntity);
                                    }
                                }
                            }
                            // what 4 marks the member list, and obj may be an empty
                            // List<LableEntity>.
                            Message message = new Message();
                            message.what = 4;
                            message.obj = list;
                            handler.sendMessage(message);
                        } else {
                            String error = jsonTo.getString("errorMsg");
                            Toast.Toast(error + "");
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }






    /**
     * 球队日程翻页查询，按比赛时间倒序；cx 为 1 时按 qdid 查日程列表，为 2 时按球队日程代码筛选。
     * 结果以 what=flag 发给 handler
     */
    public static void FYQueryByiDQDRC(final int flag, int star, int limt, final int cx, final ToastUtils Toast, Context context, final Handler handler, int qiuDuiRCDM) {
        LinkedHashMap paramMap = null;
        try {
            paramMap = new LinkedHashMap();
            paramMap.put("gn", "qdrc");
            JSONArray colunms = new JSONArray();

            JSONObject jsonr1 = new JSONObject();
            JSONArray jsonre1 = new JSONArray();
            JSONObject jsonr10 = new JSONObject();
            JSONArray jsonre10 = new JSONArray();
            jsonre10.put(0, "cunChuWJM");
            jsonr10.put("name", "duiHui");
            jsonr10.put("fields", jsonre10);
            jsonre1.put(0, jsonr10);
            jsonre1.put(1, "qiuDuiMC");
            jsonre1.put(2, "qiuDuiDM");
            JSONObject jsonr12 = new JSONObject();
            JSONArray jsonre12 = new JSONArray();
            jsonre12.put(0, "yongHuDM");
            jsonr12.put("name", "suoYouZhe");
            jsonr12.put("fields", jsonre12);
            jsonre1.put(3, jsonr12);
            jsonr1.put("name", "qiuDui");
            jsonr1.put("fields", jsonre1);
            colunms.put(0, jsonr1);
            JSONObject jsonr2 = new JSONObject();
            jsonr2.put("name", "duiFangQD");
            // duiFangQD reuses the very same fields array as qiuDui. Both therefore request
            // duiHui, qiuDuiMC, qiuDuiDM and suoYouZhe, and any edit to jsonre1 changes both
            // columns.
            jsonr2.put("fields", jsonre1);
            colunms.put(1, jsonr2);
            colunms.put(2, "biSaiSJ");
            colunms.put(3, "biSaiCD");
            JSONObject jsonr6 = new JSONObject();
            JSONArray jsonre6 = new JSONArray();
            jsonre6.put(0, "huoDongLBMC");
            jsonr6.put("name", "huoDongLB");
            jsonr6.put("fields", jsonre6);
            colunms.put(4, jsonr6);
            colunms.put(5, "duiFangQDMC");
            colunms.put(6, "biFen");
            JSONObject jsonr7 = new JSONObject();
            JSONArray jsonre7 = new JSONArray();
            jsonre7.put(0, "yueZhanDM");
            jsonr7.put("name", "yueZhan");
            jsonr7.put("fields", jsonre7);
            colunms.put(7, jsonr7);

            JSONObject jsonr8 = new JSONObject();
            jsonr8.put("name", "riChengLB");
            JSONArray jsonre8 = new JSONArray();
            jsonre8.put(0, "riChengLBMC");
            jsonr8.put("fields", jsonre8);
            colunms.put(8, jsonr8);

            JSONArray filters = new JSONArray();
            // With cx 1 the code goes out as the qdid URL parameter and the filter array stays
            // empty. With cx 2 it becomes a qiuDuiRCDM filter. Any other cx sends neither a cz
            // parameter nor a filter.
            if (cx == 1) {
                paramMap.put("cz", "list_by_qdid");
                paramMap.put("qdid", "" + qiuDuiRCDM);
            } else if (cx == 2) {
                paramMap.put("cz", "listvalid");
                JSONObject params = new JSONObject();
                params.put("property", "qiuDuiRCDM");
                params.put("operator", "=");
                params.put("value", qiuDuiRCDM);
                filters.put(0, params);
            }
            // Rows are sorted newest first by biSaiSJ. star and limt are handed to doPostLimit for
            // paging.
            JSONObject sorts1 = new JSONObject();
            sorts1.put("property", "biSaiSJ");
            sorts1.put("dir", "DESC");
            JSONArray sorts = new JSONArray();
            sorts.put(0, sorts1);

            String paramNames = OkHttpUtils.joinURL(paramMap);
            Request request = OkHttpUtils.doPostLimit(star, limt, paramNames, "", colunms.toString(), filters.toString(), sorts.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Toast.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {
                        String as = response.body().string();
                        JSONObject jsonObject = new JSONObject(as);
                        Log.i("----------查询球队日程返回结果", as + "");
                        boolean result = jsonObject.getBoolean("success");
                        if (result) {
                            List<TeamScheduleEntity> list = new ArrayList<>();
                            JSONArray array = jsonObject.getJSONArray("rows");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {

                                    // qiuDui must be present on every row. A null throws and drops
                                    // the whole page.
                                    JSONObject obj = array.getJSONObject(i).getJSONObject("qiuDui");
                                    String qiuDuiMC = obj.getString("qiuDuiMC");
                                    int qiuDuiDM = obj.getInt("qiuDuiDM");
                                    String dh = "";
                                    if (!obj.isNull("duiHui")) {
                                        dh = obj.getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    String getsaiShiJ = array.getJSONObject(i).getString("biSaiSJ");
                                    String getsaiCD = array.getJSONObject(i).getString("biSaiCD");
                                    String Several = array.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                    // This is the row's own schedule code. Inside the callback it
                                    // shadows the method parameter of the same name.
                                    int qiuDuiRCDM = array.getJSONObject(i).getInt("qiuDuiRCDM");

                                    //比分
                                    String biFen = array.getJSONObject(i).getString("biFen");

                                    String getrcName = "";

                                    if (!array.getJSONObject(i).isNull("riChengLB")) {

                                        getrcName = array.getJSONObject(i).getJSONObject("riChengLB").getString("riChengLBMC");

                                    }

                                    TeamScheduleEntity entity = new TeamScheduleEntity();

                                    entity.setRiChengLBMC(getrcName);
                                    // Set to 1 when a yueZhan record is linked, otherwise 0.
                                    if (!array.getJSONObject(i).isNull("yueZhan")) {

                                        entity.setSchedule_rcyzzt(1);

                                    } else {

                                        entity.setSchedule_rcyzzt(0);
                                    }

                                    // A team with no suoYouZhe gets yhid 0.
                                    if (!obj.isNull("suoYouZhe")){
                                        entity.setYhid(obj.getJSONObject("suoYouZhe").getInt("yongHuDM"));
                                    } else {

                                        entity.setYhid(0);

                                    }
                                    // Without a linked opponent team, the free-text duiFangQDMC is
                                    // shown, and qiuDuiDM2 and the opponent badge stay unset.
                                    if (!array.getJSONObject(i).isNull("duiFangQD")) {
                                        JSONObject duiFangQD = array.getJSONObject(i).getJSONObject("duiFangQD");
                                        String qiuDuiMC2 = duiFangQD.getString("qiuDuiMC");
                                        String dh2 = "";
                                        if (!duiFangQD.isNull("duiHui")){
                                            dh2 = duiFangQD.getJSONObject("duiHui").getString("cunChuWJM");
                                        }
                                        entity.setSchedule_qiuDuiDM2(duiFangQD.getInt("qiuDuiDM"));
                                        entity.setSchedule_vsbookteam(qiuDuiMC2);
                                        entity.setSchedule_vsbookdh(dh2);
                                    } else {
                                        entity.setSchedule_vsbookteam(array.getJSONObject(i).getString("duiFangQDMC"));
                                    }

                                    if (!biFen.equals("")) {
                                        entity.setSchedule_Nature(biFen);
                                    } else {
                                        entity.setSchedule_Nature("");
                                    }
                                    entity.setSchedule_qiuDuiDM(qiuDuiDM);
                                    entity.setSchedule_qiuDuiRCDM(qiuDuiRCDM);
                                    // Dates whose year matches GetTime.getYYTime() are shown as
                                    // MM-dd. All others keep the year and are shown as yyyy-MM-dd.
                                    if (GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd", "yyyy").equals("" + GetTime.getYYTime())) {
                                        entity.setSchedule_April(GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd", "MM-dd"));
                                    } else {
                                        entity.setSchedule_April(GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd", "yyyy-MM-dd"));
                                    }

                                    // The full timestamp is kept as well, and the HH:mm part is
                                    // stored separately as the time.
                                    entity.setSchecule_ymdsf(GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
                                    entity.setSchedule_time(GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                                    entity.setSchedule_bookteam(qiuDuiMC);
                                    entity.setSchedule_bookdh(dh);
                                    entity.setSchedule_field(getsaiCD);
                                    entity.setSchedule_Several(Several);
                                    list.add(entity);
                                }

                            }
                            // what carries the caller's flag so one handler can tell several of
                            // these queries apart. obj may be an empty list.
                            Message message = new Message();
                            message.what = flag;
                            message.obj = list;
                            handler.sendMessage(message);
                        } else {
                            String error = jsonObject.getString("errorMsg");
                            Toast.Toast(error);
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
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
