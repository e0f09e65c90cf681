package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.CommunityEntity;
import com.solrovik.ballstarproject.entity.ScreenEntity;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds list queries as JSON field trees, filter slots and a sort, posts them through
 * OkHttpUtils, and turns the rows into CommunityEntity lists for a Handler.
 */
public class OkhttpHttpClient {




    /**
     * 拼队 请求
     */

    public static void FYRequestPDDate(final int whid, int page, int limit, int mode, ScreenEntity screenEntity,
                                    final ToastUtils toastUtils, final Handler fp_handler, Context context) {
        // Requests one page of team-up entries, filtered by screenEntity (null means no filter),
        // and hands a list of CommunityEntity to fp_handler with what = whid. The method returns
        // before any result arrives.
        try {

            //filed
            JSONArray fileds = new JSONArray();
            // JSONArray.put(index, ...) pads with nulls when the index is past the end. Indexes
            // here must stay contiguous; skipping one sends a null entry in the field list.
            fileds.put(0, "qiuDuiRS");
            fileds.put(1, "pingJunNL");
            JSONObject xian = new JSONObject();
            JSONArray xian_fileds = new JSONArray();
            xian_fileds.put(0, "xianMC");

            JSONObject shi = new JSONObject();
            JSONArray shi_fileds = new JSONArray();
            shi_fileds.put(0, "shiMC");

            JSONObject sheng = new JSONObject();
            JSONArray sheng_fileds = new JSONArray();
            sheng_fileds.put(0, "shengMC");

            sheng.put("name", "sheng");
            sheng.put("fields", sheng_fileds);

            // Nests province inside city inside county, matching the xian.shi.sheng path read back
            // from each row in onResponse.
            shi_fileds.put(1, sheng);

            shi.put("name", "shi");
            shi.put("fields", shi_fileds);

            xian_fileds.put(1, shi);

            xian.put("name", "xian");
            xian.put("fields", xian_fileds);

            fileds.put(2, xian);
            fileds.put(3, "huoDongCD");

            JSONObject tiQiuPC = new JSONObject();
            JSONArray tiQiuPC_fileds = new JSONArray();
            tiQiuPC_fileds.put(0, "tiQiuPCMC");

            tiQiuPC.put("name", "tiQiuPC");
            tiQiuPC.put("fields", tiQiuPC_fileds);
            fileds.put(4, tiQiuPC);

            fileds.put(5, "pinDuiSM");


            JSONObject qiuDui = new JSONObject();
            JSONArray qiuDui_fileds = new JSONArray();
            qiuDui_fileds.put(0, "qiuDuiMC");

            JSONObject duiHui = new JSONObject();
            JSONArray duiHui_fileds = new JSONArray();
            duiHui_fileds.put(0, "cunChuWJM");

            duiHui.put("name", "duiHui");
            duiHui.put("fields", duiHui_fileds);

            qiuDui_fileds.put(1, duiHui);

            JSONObject qiuDuiLB = new JSONObject();
            JSONArray qiuDuiLB_fileds = new JSONArray();
            qiuDuiLB_fileds.put(0, "qiuDuiLBMC");

            qiuDuiLB.put("name", "qiuDuiLB");
            qiuDuiLB.put("fields", qiuDuiLB_fileds);
            qiuDui_fileds.put(2, qiuDuiLB);


            qiuDui.put("name", "qiuDui");
            qiuDui.put("fields", qiuDui_fileds);

            fileds.put(6, qiuDui);

            fileds.put(7, "luRuRQ");

            JSONObject suoYouZhe = new JSONObject();
            JSONArray suoYouZhe_fileds = new JSONArray();
            suoYouZhe_fileds.put(0, "yongHuMC");

            JSONObject touXiang = new JSONObject();
            JSONArray touXiang_fileds = new JSONArray();
            touXiang_fileds.put(0, "cunChuWJM");

            touXiang.put("name", "touXiang");
            touXiang.put("fields", touXiang_fileds);

            suoYouZhe_fileds.put(1, touXiang);
            suoYouZhe_fileds.put(2, "dengLuDH");

            suoYouZhe.put("name", "suoYouZhe");
            suoYouZhe.put("fields", suoYouZhe_fileds);

            fileds.put(8, suoYouZhe);

            JSONObject huoDongLB = new JSONObject();
            JSONArray huoDongLB_fileds = new JSONArray();
            huoDongLB_fileds.put(0, "huoDongLBMC");

            huoDongLB.put("name", "huoDongLB");
            huoDongLB.put("fields", huoDongLB_fileds);

            fileds.put(9, huoDongLB);

            //filter
            JSONObject huoDongLBfilter = new JSONObject();
            JSONObject pingJunNLFilter = new JSONObject();
            JSONObject pingJunNLFilters = new JSONObject();
            JSONObject diquFilter = new JSONObject();
            JSONObject Prompt = new JSONObject();

            if (screenEntity != null) {
                if (screenEntity.getJieshouname() != null && !screenEntity.getJieshouname().equals("")) {
                    huoDongLBfilter.put("property", "huoDongLB.huoDongLBMC");
                    huoDongLBfilter.put("operator", "=");
                    huoDongLBfilter.put("value", screenEntity.getJieshouname());

                }
                if (screenEntity.getJieshoutwo() != null && !screenEntity.getJieshoutwo().equals("")) {
                    pingJunNLFilter.put("property", "pingJunNL");
                    pingJunNLFilter.put("operator", ">");
                    // The text must parse as an int. Otherwise NumberFormatException escapes the
                    // JSONException catch and reaches the caller before any request is sent. The
                    // same holds for the upper bound below.
                    pingJunNLFilter.put("value", Integer.parseInt(screenEntity.getJieshoutwo()));

                }
                if (screenEntity.getJieshifou() != null && !screenEntity.getJieshifou().equals("")) {
                    pingJunNLFilters.put("property", "pingJunNL");
                    pingJunNLFilters.put("operator", "<");
                    pingJunNLFilters.put("value", Integer.parseInt(screenEntity.getJieshifou()));
                }
                // The area filter uses the narrowest level given. County code when qy_xian > 0;
                // else city code when qy_xian is 0 and qy_shi > 0; else province code when both
                // are 0, even if qy_sheng is also 0. A negative qy_xian, or qy_xian 0 with a
                // negative qy_shi, leaves slot 3 empty.
                if(screenEntity.getQy_xian()>0){
                    diquFilter.put("property", "suoYouZhe.xian.xianDM");
                    diquFilter.put("operator", "=");
                    diquFilter.put("value", screenEntity.getQy_xian());

                }else if(screenEntity.getQy_xian()==0&&screenEntity.getQy_shi()>0){
                    diquFilter.put("property", "suoYouZhe.xian.shi.shiDM");
                    diquFilter.put("operator", "=");
                    diquFilter.put("value", screenEntity.getQy_shi());
                }else if(screenEntity.getQy_xian()==0&&screenEntity.getQy_shi()==0){
                    diquFilter.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    diquFilter.put("operator", "=");
                    diquFilter.put("value", screenEntity.getQy_sheng());
                }

                // The keyword is matched with like against the owner's user name, with
                // qiuDui.qiuDuiMC passed as assist.
                if(screenEntity.getSrarch_name()!=null&&!screenEntity.getSrarch_name().equals("")){
                    Prompt.put("property", "suoYouZhe.yongHuMC");
                    JSONArray prompt_fileds = new JSONArray();
                    prompt_fileds.put(0, "qiuDui.qiuDuiMC");
                    Prompt.put("assist", prompt_fileds);
                    Prompt.put("operator", "like");
                    Prompt.put("value", screenEntity.getSrarch_name());
                }
            }

            // The filter array always has five slots in this fixed order. A condition that is not
            // set stays an empty JSONObject in its slot rather than being dropped, so the indexes
            // never shift.
            JSONArray fiter = new JSONArray();
            fiter.put(0, huoDongLBfilter);
            fiter.put(1, pingJunNLFilter);
            fiter.put(2, pingJunNLFilters);
            fiter.put(3, diquFilter);
            fiter.put(4, Prompt);

            LinkedHashMap<String, String> bizParamsInfo = new LinkedHashMap<>();
            // mode 1 asks for "listvalid"; any other value, including 0 or negatives, asks for
            // "list".
            if (mode == 1) {
                bizParamsInfo.put("gn", "pd");
                bizParamsInfo.put("cz", "listvalid");
            } else {
                bizParamsInfo.put("gn", "pd");
                bizParamsInfo.put("cz", "list");
            }

            // Newest first by luRuRQ, so pages follow entry order from the latest back.
            JSONObject sort = new JSONObject();
            sort.put("property", "luRuRQ");
            sort.put("dir", "DESC");

            JSONArray sorts = new JSONArray();
            sorts.put(0, sort);


            // Page and limit are passed through unchanged; fields, filters and sorts go as JSON
            // text.
            okhttp3.Call call = OkHttpUtils.doPostLimit(page, limit, OkHttpUtils.joinURL(bizParamsInfo), "", fileds.toString(), fiter.toString(), sorts.toString(),context);

            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(final Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    // A JSONException or ParseException abandons the whole page, and nothing is
                    // posted to fp_handler. This includes a single row missing a required key.
                    // Only duiHui and touXiang may be null; they fall back to "".
                    try {
                        final String s = response.body().string();
                        Log.i("---------拼队数据返回", "" + s);
                        JSONObject jsonObject = new JSONObject(s);
                        boolean success = jsonObject.getBoolean("success");
                        // When success is false, or the call fails, only a toast is shown. No
                        // Message reaches fp_handler, so the caller must not wait for one.
                        if (!success) {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));

                        } else {
                            ArrayList<CommunityEntity> communityEntities = new ArrayList<>();
                            JSONArray array = jsonObject.getJSONArray("rows");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    int TeamNumber = array.getJSONObject(i).getInt("qiuDuiRS");
                                    // pinDuiDM and yongHuDM are read with getInt though they are
                                    // not listed in fileds; getInt throws if the server leaves
                                    // them out. code and yzid both hold pinDuiDM.
                                    int code = array.getJSONObject(i).getInt("pinDuiDM");
                                    int age=array.getJSONObject(i).getInt("pingJunNL");
                                    JSONObject xian = array.getJSONObject(i).getJSONObject("xian");
                                    String xianmc = xian.getString("xianMC");
                                    String shimc = xian.getJSONObject("shi").getString("shiMC");
                                    String shengmc = xian.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    String tiQiuPC = array.getJSONObject(i).getJSONObject("tiQiuPC").getString("tiQiuPCMC");
                                    String pinDuiSM = array.getJSONObject(i).getString("pinDuiSM");
                                    String luRuRQ = array.getJSONObject(i).getString("luRuRQ");
                                    String teamTetxtname = array.getJSONObject(i).getJSONObject("qiuDui").getString("qiuDuiMC");
                                    String badge = "";
                                    if (!array.getJSONObject(i).getJSONObject("qiuDui").isNull("duiHui")) {
                                        badge = array.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    String type = array.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    String system = array.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                    String cuntexname = array.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    int yzid = array.getJSONObject(i).getInt("pinDuiDM");
                                    String touXiang = "";
                                    if (!array.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")) {
                                        touXiang = array.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                    String dengLuDH = array.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    int commTextdm = array.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");
                                    CommunityEntity communityEntity = new CommunityEntity();
                                    communityEntity.setPinDuiDM(code);
                                    communityEntity.setCommTextdm(commTextdm);
                                    communityEntity.setComm_yh_dengLuDH(dengLuDH);
                                    communityEntity.setYzid(yzid);
                                    communityEntity.setComm_qd_image(touXiang);
                                    communityEntity.setCommTextname(cuntexname);
                                    Log.i("-------------duiHui",""+badge);


                                    // Drops the last two characters before parsing so the rest
                                    // fits "yyyy-MM-dd HH:mm"; an 18-character value keeps its
                                    // first 16. A value shorter than two characters throws
                                    // StringIndexOutOfBoundsException, which neither catch
                                    // handles.
                                    communityEntity.setCommTime(GetTime.stringToDate(luRuRQ.substring(0, luRuRQ.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    communityEntity.setCommBadge(badge);
                                    communityEntity.setCommTeam(teamTetxtname);
                                    communityEntity.setCommTeamType(type);
                                    communityEntity.setCommTeamSystem(system);
                                    communityEntity.setQiuDuiRS(""+TeamNumber);//队伍人数
                                    communityEntity.setPingJunNL(""+age);//年龄
                                    // Province, city and county names joined with no separator,
                                    // province first.
                                    communityEntity.setHuoDongDQ(shengmc+shimc+xianmc);//活动地点
                                    communityEntity.setTiQiuPC(tiQiuPC);
                                    communityEntity.setPinDuiSM(pinDuiSM);//拼队说明
                                    communityEntities.add(communityEntity);
                                }
                            }
                            // An empty rows array still sends a Message with an empty list. whid
                            // becomes msg.what so one Handler can tell several requests apart.
                            Message msg = new Message();
                            msg.what =whid ;
                            msg.obj = communityEntities;
                            fp_handler.sendMessage(msg);
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            });
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //找啦啦队员请求

    public static void FYRequestZLLDYDate(final int whid, int page, int limit, int mode, ScreenEntity screenEntity,
                                          final ToastUtils toastUtils, final Handler fp_handler, Context context) {

        // Requests one page of cheerleader entries, with the same flow and delivery rules as
        // FYRequestPDDate: results go to fp_handler with what = whid, and failures produce only a
        // toast or a stack trace.
        try {
            //filed
            JSONArray fileds = new JSONArray();

            JSONObject xian = new JSONObject();
            JSONArray xian_fileds = new JSONArray();
            xian_fileds.put(0, "xianMC");

            JSONObject shi = new JSONObject();
            JSONArray shi_fileds = new JSONArray();
            shi_fileds.put(0, "shiMC");

            JSONObject sheng = new JSONObject();
            JSONArray sheng_fileds = new JSONArray();
            sheng_fileds.put(0, "shengMC");

            sheng.put("name", "sheng");
            sheng.put("fields", sheng_fileds);
            shi_fileds.put(1, sheng);

            shi.put("name", "shi");
            shi.put("fields", shi_fileds);
            xian_fileds.put(1, shi);

            xian.put("name", "xian");
            xian.put("fields", xian_fileds);
            fileds.put(0, xian);

            JSONObject laLaDYYT = new JSONObject();
            JSONArray laLaDYYT_fileds = new JSONArray();
            laLaDYYT_fileds.put(0, "laLaDYYTMC");

            laLaDYYT.put("name", "laLaDYYT");
            laLaDYYT.put("fields", laLaDYYT_fileds);

            fileds.put(1, laLaDYYT);

            JSONObject shiFouDS = new JSONObject();
            JSONArray shiFouDS_fileds = new JSONArray();
            shiFouDS_fileds.put(0, "danShenQKMC");
            shiFouDS.put("name", "shiFouDS");
            shiFouDS.put("fields", shiFouDS_fileds);
            fileds.put(2, shiFouDS);


            JSONObject suoYouZhe = new JSONObject();
            JSONArray suoYouZhe_fileds = new JSONArray();
            suoYouZhe_fileds.put(0, "yongHuMC");

            JSONObject touXiang = new JSONObject();
            JSONArray touXiang_fileds = new JSONArray();
            touXiang_fileds.put(0, "cunChuWJM");

            touXiang.put("name", "touXiang");
            touXiang.put("fields", touXiang_fileds);

            suoYouZhe_fileds.put(1, touXiang);
            suoYouZhe_fileds.put(2, "dengLuDH");

            suoYouZhe.put("name", "suoYouZhe");
            suoYouZhe.put("fields", suoYouZhe_fileds);

            fileds.put(3, suoYouZhe);

            fileds.put(4, "shuLiang");
            fileds.put(5, "shuoMing");
            fileds.put(6, "luRuRQ");


            //filter
            JSONObject huoDongLBfilter = new JSONObject();
            JSONObject pingJunNLFilter = new JSONObject();
            JSONObject pingJunNLFilters = new JSONObject();
            JSONObject diquFilter = new JSONObject();
            JSONObject Prompt = new JSONObject();

            if (screenEntity != null) {
                if (screenEntity.getJieshouname() != null && !screenEntity.getJieshouname().equals("")) {
                    // Despite the variable name, this slot filters laLaDYYT.laLaDYYTMC, and the
                    // next two slots bound shuLiang.
                    huoDongLBfilter.put("property", "laLaDYYT.laLaDYYTMC");
                    huoDongLBfilter.put("operator", "=");
                    huoDongLBfilter.put("value", screenEntity.getJieshouname().toString());

                }
                if (screenEntity.getJieshoutwo() != null&&!screenEntity.getJieshoutwo().equals("")) {
                    pingJunNLFilter.put("property", "shuLiang");
                    pingJunNLFilter.put("operator", ">");
                    // Unlike the team list, the shuLiang bounds are sent as strings without
                    // parsing, so no NumberFormatException can arise here.
                    pingJunNLFilter.put("value", screenEntity.getJieshoutwo().toString());

                }
                if (screenEntity.getJieshifou() != null&&!screenEntity.getJieshifou().equals("")) {
                    pingJunNLFilters.put("property", "shuLiang");
                    pingJunNLFilters.put("operator", "<");
                    pingJunNLFilters.put("value", screenEntity.getJieshifou().toString());
                }
                // Only a positive address adds an area filter, on the county code; zero or
                // negative leaves slot 3 empty.
                if (screenEntity.getAddress() > 0) {
                    diquFilter.put("property", "xian.xianDM");
                    diquFilter.put("operator", "=");
                    diquFilter.put("value", screenEntity.getAddress());

                }

                if(screenEntity.getSrarch_name()!=null&&!screenEntity.getSrarch_name().equals("")){
                    Prompt.put("property", "suoYouZhe.yongHuMC");
                    JSONArray prompt_fileds = new JSONArray();
                    // The assist names qiuDui.qiuDuiMC, the same as in the team list.
                    prompt_fileds.put(0, "qiuDui.qiuDuiMC");
                    Prompt.put("assist", prompt_fileds);
                    Prompt.put("operator", "like");
                    Prompt.put("value", screenEntity.getSrarch_name());
                }
            }

            JSONArray fiter = new JSONArray();
            fiter.put(0, huoDongLBfilter);
            fiter.put(1, pingJunNLFilter);
            fiter.put(2, pingJunNLFilters);
            fiter.put(3, diquFilter);
            fiter.put(4, Prompt);

            LinkedHashMap<String, String> bizParamsInfo = new LinkedHashMap<>();
            if (mode == 1) {
                bizParamsInfo.put("gn", "zlldy");
                bizParamsInfo.put("cz", "listvalid");
            } else {
                bizParamsInfo.put("gn", "zlldy");
                bizParamsInfo.put("cz", "list");
            }

            JSONObject sort = new JSONObject();
            sort.put("property", "luRuRQ");
            sort.put("dir", "DESC");

            JSONArray sorts = new JSONArray();
            sorts.put(0, sort);


            okhttp3.Call call = OkHttpUtils.doPostLimit(page, limit, OkHttpUtils.joinURL(bizParamsInfo), "", fileds.toString(), fiter.toString(), sorts.toString(),context);

            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(final Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    // A row missing a required key abandons the whole page and sends no Message.
                    // Only touXiang may be null; it falls back to "".
                    try {
                        final String s = response.body().string();
                        Log.i("---------找啦啦队员数据返回", "" + s);
                        JSONObject jsonObject = new JSONObject(s);
                        boolean success = jsonObject.getBoolean("success");
                        if (!success) {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));

                        } else {
                            ArrayList<CommunityEntity> communityEntities = new ArrayList<>();
                            JSONArray array = jsonObject.getJSONArray("rows");

                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject xian = array.getJSONObject(i).getJSONObject("xian");
                                    String xianmc = xian.getString("xianMC");
                                    String shimc = xian.getJSONObject("shi").getString("shiMC");
                                    String shengmc = xian.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");

                                    String laLaDYYT = array.getJSONObject(i).getJSONObject("laLaDYYT").getString("laLaDYYTMC");
                                    String shuLiang = "" + array.getJSONObject(i).getInt("shuLiang");
                                    String shiFoudanshen = array.getJSONObject(i).getJSONObject("shiFouDS").getString("danShenQKMC");
                                    String shuoMing = array.getJSONObject(i).getString("shuoMing");
                                    // zhaoLaLDYDM fills both ZhaoLaLDYDM and yzid.
                                    int zhaoLaLDYDM = array.getJSONObject(i).getInt("zhaoLaLDYDM");
                                    String luRuRQ = array.getJSONObject(i).getString("luRuRQ");
                                    String cuntexname = array.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    int yzid = array.getJSONObject(i).getInt("zhaoLaLDYDM");
                                    String touXiang = "";
                                    if (!array.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")) {
                                        touXiang = array.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                    String dengLuDH = array.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    int commTextdm = array.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");
                                    CommunityEntity communityEntity = new CommunityEntity();
                                    communityEntity.setZhaoLaLDYDM(zhaoLaLDYDM);
                                    communityEntity.setYzid(yzid);
                                    communityEntity.setCommTextdm(commTextdm);
                                    communityEntity.setComm_qd_image(touXiang);
                                    communityEntity.setCommTextname(cuntexname);
                                    // Same two-character trim as the team list, but "HH:mm" is
                                    // passed as the third argument instead of "yyyy-MM-dd HH:mm".
                                    communityEntity.setCommTime(GetTime.stringToDate(luRuRQ.substring(0, luRuRQ.length() - 2), "yyyy-MM-dd HH:mm", "HH:mm"));
                                    communityEntity.setComm_yh_dengLuDH(dengLuDH);
                                    communityEntity.setSuoZaiDQ(shengmc + shimc + xianmc);//所在地区
                                    communityEntity.setLaLaDYYT(laLaDYYT);
                                    communityEntity.setShuLiang(shuLiang);//数量
                                    communityEntity.setShiFouDS(shiFoudanshen);//是否单身
                                    communityEntity.setShuoMingt(shuoMing);//说明
                                    communityEntities.add(communityEntity);
                                }
                            }


                            // An empty rows array still sends a Message with an empty list.
                            Message msg = new Message();
                            msg.what = whid;
                            msg.obj = communityEntities;
                            fp_handler.sendMessage(msg);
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
