package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.entity.SponsorEntity;
import com.solrovik.ballstarproject.entity.TeamEntity;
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

/**
 * Static helpers that each post one request built from gn/cz query pairs and hand the outcome to
 * the caller's Handler as a Message. Results arrive in an OkHttp Callback rather than in the
 * calling method.
 */
public class CourtOkHttp {


    /**
     * Sends the selected cylb codes for one qdId/yhId pair as a JSON body. Each element becomes
     * {"cylbdm": n} in list order, e.g. [3, 5] gives "cylbs":[{"cylbdm":3},{"cylbdm":5}]. An empty
     * list sends an empty array, and a null list throws NullPointerException, which is not caught
     * here.
     */
    public static void DBQRole(int qdId, int yhId,List<Integer> cylb,Context context,ToastUtils toastUtils,Handler handler) {
        try {
            LinkedHashMap<String, String> query = new LinkedHashMap<String, String>();
            query.put("gn", "qdcy");
            query.put("cz", "dbq");
            JSONObject data = new JSONObject();
            data.put("qdid", qdId);
            data.put("yhid", yhId);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < cylb.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cylbdm", cylb.get(i));
                jsonArray.put(i, jsonObject);
            }
            data.put("cylbs", jsonArray);
            String json = data.toString();
            // The JSON goes as the body, with both trailing string arguments empty; the query
            // methods below do the reverse.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(query), json, "", "", context), new Callback() {
                // A network failure here produces neither a toast nor a handler message.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String listData = response.body().string();
                        JSONObject jsonObject = new JSONObject(listData);
                        Log.i("----------修改打标签返回结果",listData+"");
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            toastUtils.Toast("成功");
                            Message message = new Message();
                            // Success is signalled with what = 2 and no obj; the lookups in this
                            // class use what = 1 with a result object.
                            message.what = 2;
                            handler.sendMessage(message);
                        } else {
                            // If a failed reply has no errorMsg key, getString throws, the
                            // exception is caught, and no toast is shown.
                            String errorMsg = jsonObject.getString("errorMsg");
                            toastUtils.Toast(errorMsg+"");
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
     * Loads the sponsor record owned by yh_id and delivers a List<SponsorEntity> with what = 1.
     * Network failures are only logged.
     */
    public static void QueryRecovery(int yh_id, Context context, Handler handler) {
        try {
            // The select list names related entities as {"name": X, "fields": [...]} and the row's
            // own columns as plain strings. For example, index 0 is
            // {"name":"zanZhuLX","fields":["zanZhuLXMC"]}, while index 9 is just "zanZhuGQDGR".
            // Each field read from a row in onResponse must first be listed here.
            JSONArray jsonArray = new JSONArray();
            JSONObject zanZhuLX = new JSONObject();
            JSONArray zanZhuLXMC = new JSONArray();
            zanZhuLXMC.put(0, "zanZhuLXMC");
            zanZhuLX.put("name", "zanZhuLX");
            zanZhuLX.put("fields", zanZhuLXMC);
            jsonArray.put(0, zanZhuLX);
            JSONObject zanZhuDX = new JSONObject();
            JSONArray zanZhuDXMC = new JSONArray();
            zanZhuDXMC.put(0, "zanZhuDXMC");
            zanZhuDX.put("name", "zanZhuDX");
            zanZhuDX.put("fields", zanZhuDXMC);
            jsonArray.put(1, zanZhuDX);
            JSONObject zanZhuGRLX = new JSONObject();
            JSONArray zanZhuGRLXMC = new JSONArray();
            zanZhuGRLXMC.put(0, "zanZhuGRLXMC");
            zanZhuGRLX.put("name", "zanZhuGRLX");
            zanZhuGRLX.put("fields", zanZhuGRLXMC);
            jsonArray.put(2, zanZhuGRLX);
            JSONObject zanZhuQDLX = new JSONObject();
            JSONArray zanZhuQDLXMC = new JSONArray();
            zanZhuQDLXMC.put(0, "zanZhuQDLXMC");
            zanZhuQDLX.put("name", "zanZhuQDLX");
            zanZhuQDLX.put("fields", zanZhuQDLXMC);
            jsonArray.put(3, zanZhuQDLX);
            JSONObject zanZhuBSLX = new JSONObject();
            JSONArray zanZhuBSLXMC = new JSONArray();
            zanZhuBSLXMC.put(0, "zanZhuBSLXMC");
            zanZhuBSLX.put("name", "zanZhuBSLX");
            zanZhuBSLX.put("fields", zanZhuBSLXMC);
            jsonArray.put(4, zanZhuBSLX);
            JSONObject zanZhuJE = new JSONObject();
            JSONArray zanZhuJEMC = new JSONArray();
            zanZhuJEMC.put(0, "zanZhuJEMC");
            zanZhuJE.put("name", "zanZhuJE");
            zanZhuJE.put("fields", zanZhuJEMC);
            jsonArray.put(5, zanZhuJE);
            JSONObject zanZhuQDHB = new JSONObject();
            JSONArray zanZhuQDHBMC = new JSONArray();
            zanZhuQDHBMC.put(0, "zanZhuQDHBMC");
            zanZhuQDHB.put("name", "zanZhuQDHB");
            zanZhuQDHB.put("fields", zanZhuQDHBMC);
            jsonArray.put(6, zanZhuQDHB);
            JSONObject zanZhuBSHB = new JSONObject();
            JSONArray zanZhuBSHBMC = new JSONArray();
            zanZhuBSHBMC.put(0, "zanZhuBSHBMC");
            zanZhuBSHB.put("name", "zanZhuBSHB");
            zanZhuBSHB.put("fields", zanZhuBSHBMC);
            jsonArray.put(7, zanZhuBSHB);
            JSONArray zhenShiXM = new JSONArray();
            zhenShiXM.put(0, "zhenShiXM");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "suoYouZhe");
            jsonObject.put("fields", zhenShiXM);
            jsonArray.put(8, jsonObject);
            jsonArray.put(9, "zanZhuGQDGR");
            jsonArray.put(10, "zanZhuSMC");
            jsonArray.put(11, "shouFeiBZ");

            JSONObject whereProperty = new JSONObject();
            // A dotted property filters on a field of the related entity, here the owner's
            // yongHuDM, which must equal yh_id.
            whereProperty.put("property", "suoYouZhe.yongHuDM");
            whereProperty.put("operator", "=");
            whereProperty.put("value", yh_id);
            JSONArray whereArray = new JSONArray();
            whereArray.put(0, whereProperty);
            LinkedHashMap<String, String> query = new LinkedHashMap<String, String>();
            query.put("gn", "zzs");
            query.put("cz", "listvalid");
            String select = jsonArray.toString();
            String where = whereArray.toString();
            // Query-style call: the body is "", and the select and where arrays travel as the
            // third and fourth arguments, the reverse of the write in DBQRole.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(query), "", select, where, context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("------请求失败Log：",e.toString()+"");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String listData = response.body().string() + "";
                    Log.i("-----------赞助商求后台结果", listData + "");
                    try {
                        JSONObject jsonObject = new JSONObject(listData);
                        boolean success = jsonObject.getBoolean("success");
                        // When success is false, nothing is sent and nothing is shown, so the
                        // handler must not wait on this reply.
                        if (success) {
                            JSONArray data = jsonObject.getJSONArray("rows");
                            String zanZhuLXmc = "";
                            String zanZhuDXmc = "";
                            String zanZhuGRLXmc = "";
                            String zanZhuQDLXmc = "";
                            String zanZhuBSLXmc = "";
                            String zanZhuJEMC = "";
                            String zanZhuQDHBMC = "";
                            String zanZhuBSHBMC = "";
                            String zhenShiXM = "";
                            String zanZhuGQDGR = "";
                            String zanZhuSMC = "";
                            List<SponsorEntity> list = new ArrayList<SponsorEntity>();
                            // At most one SponsorEntity is built, from the first row only, so the
                            // list sent to the handler holds zero or one entries; an empty list
                            // still goes out with what = 1.
                            if (data.length() > 0) {
                                // Every nested object and field listed in the select must be
                                // present in the row; one missing key throws, the exception is
                                // caught below, and no message is sent.
                                zanZhuLXmc = data.getJSONObject(0).getJSONObject("zanZhuLX").getString("zanZhuLXMC");
                                zanZhuDXmc = data.getJSONObject(0).getJSONObject("zanZhuDX").getString("zanZhuDXMC");
                                zanZhuGRLXmc = data.getJSONObject(0).getJSONObject("zanZhuGRLX").getString("zanZhuGRLXMC");
                                zanZhuQDLXmc = data.getJSONObject(0).getJSONObject("zanZhuQDLX").getString("zanZhuQDLXMC");
                                zanZhuBSLXmc = data.getJSONObject(0).getJSONObject("zanZhuBSLX").getString("zanZhuBSLXMC");
                                zanZhuJEMC = data.getJSONObject(0).getJSONObject("zanZhuJE").getString("zanZhuJEMC");
                                zanZhuQDHBMC = data.getJSONObject(0).getJSONObject("zanZhuQDHB").getString("zanZhuQDHBMC");
                                zanZhuBSHBMC = data.getJSONObject(0).getJSONObject("zanZhuBSHB").getString("zanZhuBSHBMC");
                                zhenShiXM = data.getJSONObject(0).getJSONObject("suoYouZhe").getString("zhenShiXM");
                                zanZhuGQDGR = data.getJSONObject(0).getString("zanZhuGQDGR");
                                zanZhuSMC = data.getJSONObject(0).getString("zanZhuSMC");
                                SponsorEntity entity=new SponsorEntity();
                                entity.setZhensName(zhenShiXM);
                                entity.setZanZhuBSHB(zanZhuBSHBMC);
                                entity.setZanZhuQDHB(zanZhuQDHBMC);
                                entity.setZanZhuGQDGR(zanZhuGQDGR);
                                entity.setZanZhuBSLX(zanZhuBSLXmc);
                                entity.setZanZhuDX(zanZhuDXmc);
                                entity.setZanZhuSMC(zanZhuSMC);
                                entity.setZanZhuQDLX(zanZhuQDLXmc);
                                entity.setZanZhuLX(zanZhuLXmc);
                                entity.setZanZhuJE(zanZhuJEMC);
                                entity.setZanZhuGRLX(zanZhuGRLXmc);
                                list.add(entity);
                            }
                            Message message = new Message();
                            message.what = 1;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one team by qiuDuiDM and delivers a TeamEntity with what = 1. A failure reply shows
     * errorMsg as a toast, and a network failure shows a fixed toast.
     */
    public static void QueryTeamById(int qiuDuiDM, Context context, ToastUtils toastUtils, Handler handler) {
        try {
            LinkedHashMap<String, String> query = new LinkedHashMap<String, String>();
            query.put("gn", "qd");
            query.put("cz", "listvalid");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "qiuDuiMC");
            JSONObject duihuiJson = new JSONObject();
            JSONArray duihuiJsonArray = new JSONArray();
            duihuiJsonArray.put(0, "cunChuWJM");
            duihuiJson.put("name", "duiHui");
            duihuiJson.put("fields", duihuiJsonArray);
            jsonArray.put(1, duihuiJson);
            JSONObject suoZaiDQJson = new JSONObject();
            JSONArray suoZaiDQJsonArray = new JSONArray();
            // Three levels of nesting: suoZaiDQ holds xianMC and shi, shi holds shiMC and sheng,
            // and sheng holds shengMC. onResponse walks the same path, so the two must change
            // together.
            JSONObject shiJson = new JSONObject();
            JSONArray shiJsonArray = new JSONArray();
            JSONObject shengJson = new JSONObject();
            JSONArray shengJsonArray = new JSONArray();
            shengJsonArray.put(0, "shengMC");
            shengJson.put("name", "sheng");
            shengJson.put("fields", shengJsonArray);
            shiJsonArray.put(0, shengJson);
            shiJsonArray.put(1, "shiMC");
            shiJson.put("name", "shi");
            shiJson.put("fields", shiJsonArray);
            suoZaiDQJsonArray.put(0, shiJson);
            suoZaiDQJsonArray.put(1, "xianMC");
            suoZaiDQJson.put("name", "suoZaiDQ");
            suoZaiDQJson.put("fields", suoZaiDQJsonArray);
            jsonArray.put(2, suoZaiDQJson);
            JSONObject qiuDuiLBJson = new JSONObject();
            JSONArray qiuDuiLBJsonArray = new JSONArray();
            qiuDuiLBJsonArray.put(0, "qiuDuiLBMC");
            qiuDuiLBJson.put("name", "qiuDuiLB");
            qiuDuiLBJson.put("fields", qiuDuiLBJsonArray);
            jsonArray.put(3, qiuDuiLBJson);
            JSONObject suoYouZheJson = new JSONObject();
            JSONArray suoYouZheJsonArray = new JSONArray();
            suoYouZheJsonArray.put(0, "chuShengRQ");
            suoYouZheJsonArray.put(1, "yongHuMC");
            suoYouZheJsonArray.put(2, "dengLuDH");
            suoYouZheJson.put("name", "suoYouZhe");
            suoYouZheJson.put("fields", suoYouZheJsonArray);
            jsonArray.put(4, suoYouZheJson);
            jsonArray.put(5, "qiuDuiRS");
            jsonArray.put(6, "pingJunNL");
            jsonArray.put(7, "guanZhuRS");
            JSONObject whereJson = new JSONObject();
            whereJson.put("property", "qiuDuiDM");
            whereJson.put("operator", "=");
            whereJson.put("value", qiuDuiDM);
            JSONArray whereJsonArray = new JSONArray();
            whereJsonArray.put(0, whereJson);
            String select = jsonArray.toString();
            String where = whereJsonArray.toString();
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(query), "", select, where, context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String listData = response.body().string() + "";
                        Log.i("-----------球队信息", listData + "");
                        JSONObject jsonObject = new JSONObject(listData);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray data = jsonObject.getJSONArray("rows");
                            TeamEntity entity = new TeamEntity();
                            // Only the first row is read. With zero rows the handler still
                            // receives what = 1 and a TeamEntity with every field left at its
                            // default.
                            if (data.length() > 0) {
                                // This local shadows the method parameter of the same name; the
                                // value stored on the entity comes from the reply row, not from
                                // the argument.
                                int qiuDuiDM = data.getJSONObject(0).getInt("qiuDuiDM");
                                String qiuDuiMC = data.getJSONObject(0).getString("qiuDuiMC");
                                String xianMC = data.getJSONObject(0).getJSONObject("suoZaiDQ").getString("xianMC");
                                String shiMC = data.getJSONObject(0).getJSONObject("suoZaiDQ").getJSONObject("shi").getString("shiMC");
                                String shengMC = data.getJSONObject(0).getJSONObject("suoZaiDQ").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                String qiuDuiLBMC = data.getJSONObject(0).getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                String cunChuWJM = "";
                                // duiHui may be JSON null when the team has no badge; the picture
                                // then stays "".
                                if (!data.getJSONObject(0).isNull("duiHui")) {
                                    cunChuWJM = data.getJSONObject(0).getJSONObject("duiHui").getString("cunChuWJM");
                                }
                                String yongHuMC = data.getJSONObject(0).getJSONObject("suoYouZhe").getString("yongHuMC");
                                String dengLuDH = data.getJSONObject(0).getJSONObject("suoYouZhe").getString("dengLuDH");
                                int guanZhuRS = data.getJSONObject(0).getInt("guanZhuRS");
                                // qiuDuiRS and pingJunNL may come back as empty strings; those map
                                // to 0, and any other value must parse as an int or the whole team
                                // result is dropped.
                                if (!data.getJSONObject(0).getString("qiuDuiRS").equals("")) {
                                    entity.setTeam_qc_num(data.getJSONObject(0).getInt("qiuDuiRS"));
                                } else {
                                    entity.setTeam_qc_num(0);
                                }
                                if (!data.getJSONObject(0).getString("pingJunNL").equals("")) {
                                    entity.setTeam_age(data.getJSONObject(0).getInt("pingJunNL"));
                                } else {
                                    entity.setTeam_age(0);
                                }
                                entity.setTeam_cjr_name(yongHuMC);
                                entity.setTeam_cjr_yongHuMC(dengLuDH);
                                entity.setTeam_gzsl(guanZhuRS);
                                entity.setTeam_picture(cunChuWJM);
                                entity.setTeam_dm(qiuDuiDM);
                                entity.setTeam_name(qiuDuiMC);
                                // The three place names are joined with no separator, e.g. "A" +
                                // "B" + "C" gives "ABC".
                                entity.setTeam_address(shengMC + shiMC + xianMC);
                                entity.setTeamtype(qiuDuiLBMC);
                            }
                            Message message = new Message();
                            message.obj = entity;
                            message.what = 1;
                            handler.sendMessage(message);
                        } else {
                            String errorMsg = jsonObject.getString("errorMsg");
                            toastUtils.Toast(errorMsg + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one court by qiuChangDM and delivers a CourtEntity with what = 1. Network failures
     * show a toast.
     */
    public static void AddQueryCourt(int qiuChangDM, Context context, ToastUtils toastUtils, Handler handler) {
        try {

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "qiuChangMC");
            jsonArray.put(1, "qiuChangDZ");
            jsonArray.put(2, "jiaGe");
            JSONObject kaiFangSJ = new JSONObject();
            kaiFangSJ.put("name", "kaiFangSJ");
            JSONArray kaiFangSJArray = new JSONArray();
            kaiFangSJArray.put(0, "kaiFangSJMC");
            kaiFangSJ.put("fields", kaiFangSJArray);
            jsonArray.put(3, kaiFangSJ);
            jsonArray.put(4, "jianJie");
            JSONObject shiHeSZ = new JSONObject();
            JSONArray shiHeSZArray = new JSONArray();
            shiHeSZArray.put(0, "shiHeSZDM");
            shiHeSZArray.put(1, "shiHeSZMC");
            shiHeSZ.put("name", "shiHeSZ");
            shiHeSZ.put("fields", shiHeSZArray);
            jsonArray.put(5, shiHeSZ);
            JSONObject shiNeiSW = new JSONObject();
            JSONArray shiNeiSWArray = new JSONArray();
            shiNeiSWArray.put(0, "shiNeiSWDM");
            shiNeiSWArray.put(1, "shiNeiSWMC");
            shiNeiSW.put("name", "shiNeiSW");
            shiNeiSW.put("fields", shiNeiSWArray);
            jsonArray.put(6, shiNeiSW);
            JSONObject youWuDG = new JSONObject();
            JSONArray youWuDGArray = new JSONArray();
            youWuDGArray.put(0, "youWuDGDM");
            youWuDGArray.put(1, "youWuDGMC");
            youWuDG.put("name", "youWuDG");
            youWuDG.put("fields", youWuDGArray);
            jsonArray.put(7, youWuDG);
            JSONObject caoChangLX = new JSONObject();
            JSONArray caoChangLXArray = new JSONArray();
            caoChangLXArray.put(0, "caoChangLXDM");
            caoChangLXArray.put(1, "caoChangLXMC");
            caoChangLX.put("name", "caoChangLX");
            caoChangLX.put("fields", caoChangLXArray);
            jsonArray.put(8, caoChangLX);
            // Pictures are nested twice: each qiuChangTP entry carries a tuPian object, and the
            // reply is read back along that same path.
            JSONObject qiuChangTP = new JSONObject();
            JSONArray qiuChangTPArray = new JSONArray();
            JSONArray qcArray=new JSONArray();
            qcArray.put(0, "fuJianDM");
            qcArray.put(1, "cunChuWJM");

            JSONObject tuPian = new JSONObject();
            tuPian.put("name", "tuPian");
            tuPian.put("fields", qcArray);
            qiuChangTPArray.put(0, tuPian);
            qiuChangTP.put("name", "qiuChangTP");
            qiuChangTP.put("fields", qiuChangTPArray);
            jsonArray.put(9,qiuChangTP);
            jsonArray.put(10,"shuLiang");
            LinkedHashMap<String, String> query = new LinkedHashMap<String, String>();
            query.put("gn", "qc");
            // This lookup uses cz "list", unlike the "listvalid" used by the sponsor and team
            // queries.
            query.put("cz", "list");
            JSONObject whereJson = new JSONObject();
            whereJson.put("property", "qiuChangDM");
            whereJson.put("operator", "=");
            whereJson.put("value", qiuChangDM);
            JSONArray whereJsonArray = new JSONArray();
            whereJsonArray.put(0, whereJson);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(query), "", jsonArray.toString(), whereJsonArray.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("请求异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String listData = response.body().string() + "";
                        Log.i("-----------球场", listData + "");
                        JSONObject jsonObject = new JSONObject(listData);
                        // errorMsg is read before success is checked, so every response, even a
                        // successful one, must carry an errorMsg key; without it getString throws,
                        // the JSONException is caught and the handler gets no message at all.
                        String errorMsg = jsonObject.getString("errorMsg");
                        boolean success = jsonObject.getBoolean("success");
                        JSONArray data = jsonObject.getJSONArray("rows");
                        // A successful reply with zero rows falls into the else branch, so "no
                        // court found" is reported only through errorMsg, never as a message to
                        // the handler.
                        if (success &&  data.length()>0) {
                            List<String>  tlist_id=new ArrayList();
                            JSONObject shiHeSZ = data.getJSONObject(0).getJSONObject("shiHeSZ");
                            JSONObject shiNeiSW = data.getJSONObject(0).getJSONObject("shiNeiSW");
                            JSONObject youWuDG = data.getJSONObject(0).getJSONObject("youWuDG");
                            JSONObject caoChangLX = data.getJSONObject(0).getJSONObject("caoChangLX");
                            JSONArray qiuChangTP = data.getJSONObject(0).getJSONArray("qiuChangTP");
                            int qiuChangDM = data.getJSONObject(0).getInt("qiuChangDM");
                            int jiaGe = data.getJSONObject(0).getInt("jiaGe");
                            String jianJie=data.getJSONObject(0).getString("jianJie");
                            int shuLiang=data.getJSONObject(0).getInt("shuLiang");
                            CourtEntity entity = new CourtEntity();
                            entity.setTeam_sl(shuLiang);
                            entity.setShiHeSZ(shiHeSZ.getString("shiHeSZMC"));
                            // tlist_id always holds exactly four codes in this fixed order:
                            // shiHeSZDM, shiNeiSWDM, youWuDGDM, caoChangLXDM. Each is stored as
                            // its decimal text, e.g. 3 becomes "3".
                            tlist_id.add(shiHeSZ.getInt("shiHeSZDM")+"");
                            entity.setShiNeiSW(shiNeiSW.getString("shiNeiSWMC"));
                            tlist_id.add(shiNeiSW.getInt("shiNeiSWDM")+"");
                            entity.setYouWuDG(youWuDG.getString("youWuDGMC"));
                            tlist_id.add(youWuDG.getInt("youWuDGDM")+"");
                            entity.setCaoChangLX(caoChangLX.getString("caoChangLXMC"));
                            tlist_id.add(caoChangLX.getInt("caoChangLXDM")+"");
                            entity.setQiuChangDM(qiuChangDM);
                            entity.setJiaGe(jiaGe);
                            // kaiFangSJ is requested as a related entity with field kaiFangSJMC,
                            // but the reply is read here as an array of such objects, one per
                            // opening time.
                            JSONArray ja = data.getJSONObject(0).getJSONArray("kaiFangSJ");
                            // Opening times, one per line
                            String s = "";
                            // Joins every opening time with "\n" and adds none after the last,
                            // e.g. ["A", "B"] gives "A\nB"; an empty array leaves s as "".
                            for (int i = 0; i < ja.length(); i++) {
                                if (i != ja.length() - 1) {
                                    s += ja.getJSONObject(i).getString("kaiFangSJMC") + "\n";
                                } else {
                                    s += ja.getJSONObject(i).getString("kaiFangSJMC");
                                }
                            }
                            entity.setKaiFangSJ(s);
                            entity.setJianJie(jianJie);
                            List<String>  list=new ArrayList();
                            for (int i = 0; i <qiuChangTP.length() ; i++) {
                                list.add(qiuChangTP.getJSONObject(i).getJSONObject("tuPian").getString("cunChuWJM"));
                                // The setter runs inside the loop, so with zero pictures it is
                                // never called and the entity keeps whatever default CourtEntity
                                // gives it; with pictures, each call passes the same growing list.
                                entity.setQiuChangTP(list);
                            }
                           entity.setTlist_id(tlist_id);
                            Message message = new Message();
                            message.what = 1;
                            message.obj = entity;
                            handler.sendMessage(message);
                        } else {
                            // Any error text containing "null" is not shown, so a reply whose
                            // errorMsg reads as that word ends the request with no toast and no
                            // message.
                            if (!errorMsg.contains("null")) {
                                toastUtils.Toast(errorMsg);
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


}
