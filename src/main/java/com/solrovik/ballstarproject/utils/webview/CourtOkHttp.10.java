package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.AppraiseItem;
import com.solrovik.ballstarproject.entity.CoachEntity;
import com.solrovik.ballstarproject.entity.InformationEntity;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that post requests through OkHttpUtils, with gn and cz in the URL choosing the
 * operation. Parsed results go to the caller's Handler, mostly as what 1. A reply with success
 * false shows its errorMsg as a toast instead.
 */
public class CourtOkHttp {

    /***
     * 查询个人用户信息
     */
    public static void QueryYHXX(final Context mcontext, final ToastUtils toastUtils, final Handler modify_languageHandler) {
        // No columns or filter are sent with this request. Only the first returned row is used.
        LinkedHashMap<String, String> paramLog = new LinkedHashMap<>();
        paramLog.put("gn", "yh");
        paramLog.put("cz", "yhxx");
        Request requestLog = OkHttpUtils.doPost(OkHttpUtils.joinURL(paramLog), "", "", "", mcontext);
        OkHttpUtils.enqueue(requestLog, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络异常,请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A response body can be read only once, so the text is kept in responseData
                    // for both parsing and logging.
                    String responseData = response.body().string();
                    JSONObject jsonObjectList = new JSONObject(responseData);
                    Log.i("----------查询用户信息返回结果", responseData + "");
                    if (jsonObjectList.getBoolean("success")) {
                        JSONArray jsonArray = jsonObjectList.getJSONArray("rows");
                        // Empty rows produce neither a message nor a toast, so the caller hears
                        // nothing.
                        if (jsonArray.length() > 0) {
                            // A missing key here makes getInt or getString throw. The catch below
                            // only prints it, so no message is sent.
                            int jiFen = jsonArray.getJSONObject(0).getInt("jiFen");
                            int fenSiSL = jsonArray.getJSONObject(0).getInt("fenSiSL");
                            int guanZhuSL = jsonArray.getJSONObject(0).getInt("guanZhuSL");
                            String zhenShiXM = jsonArray.getJSONObject(0).getString("zhenShiXM");
                            String yongHuMC = jsonArray.getJSONObject(0).getString("yongHuMC");
                            String chuShengRQ = jsonArray.getJSONObject(0).getString("chuShengRQ");
                            int yongHuDM = jsonArray.getJSONObject(0).getInt("yongHuDM");
                            InformationEntity informationEntity = new InformationEntity();
                            // An empty real name falls back to the user name, which is also stored
                            // as the nickname below.
                            if (!zhenShiXM.equals("")) {
                                informationEntity.setZhenShiXM(zhenShiXM);
                            } else {
                                informationEntity.setZhenShiXM(yongHuMC);
                            }
                            // isNull is true both for a missing key and for JSON null, so either
                            // case gives an empty avatar name.
                            if (!jsonArray.getJSONObject(0).isNull("touXiang")) {
                                informationEntity.setTouXiang(jsonArray.getJSONObject(0).getJSONObject("touXiang").getString("cunChuWJM"));
                            } else {
                                informationEntity.setTouXiang("");
                            }
                            if (!chuShengRQ.equals("")) {
                                // This field holds the result of GetTime.getAge as text, not the
                                // raw birth date. An empty date stays empty.
                                informationEntity.setChuShengRQ(GetTime.getAge(chuShengRQ) + "");
                            } else {
                                informationEntity.setChuShengRQ("");
                            }
                            if (!jsonArray.getJSONObject(0).isNull("xingBie")) {
                                informationEntity.setXingBie(jsonArray.getJSONObject(0).getJSONObject("xingBie").getString("xingBieMC"));
                            } else {
                                informationEntity.setXingBie("");
                            }
                            if (!jsonArray.getJSONObject(0).isNull("xian")) {
                                String xianMC = jsonArray.getJSONObject(0).getJSONObject("xian").getString("xianMC");
                                String shiMC = jsonArray.getJSONObject(0).getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                String shengMC = jsonArray.getJSONObject(0).getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                // Province, city and county names are joined in that order with no
                                // separator, so "A", "B" and "C" give "ABC". Without xian, the
                                // fixed placeholder text is stored instead.
                                informationEntity.setSuoZaiDQ(shengMC + shiMC + xianMC);
                            } else {
                                informationEntity.setSuoZaiDQ("暂未完善");
                            }
                            informationEntity.setNickname(yongHuMC);
                            informationEntity.setJiBenZLDM(yongHuDM);
                            informationEntity.setJiFen(jiFen);
                            informationEntity.setFenSiSL(fenSiSL);
                            informationEntity.setGuanZhuSL(guanZhuSL);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = informationEntity;
                            modify_languageHandler.sendMessage(msg);
                        }
                    } else {
                        String errorMsg = jsonObjectList.getString("errorMsg");
                        toastUtils.Toast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //球队信息
    public static void QueryByIdTeam(int qiuDuiDM, Context mcontext, ToastUtils toastUtils, final Handler teamHandler) {
        try {
            LinkedHashMap<String, String> paramLog = new LinkedHashMap<>();
            paramLog.put("gn", "qd");
            paramLog.put("cz", "listvalid");

            // Each column is either a plain field name or an object. In an object, name is a
            // related entity and fields lists what to fetch from it. Objects nest, here suoZaiDQ,
            // then shi, then sheng, and the reply is parsed along the same paths.
            JSONArray columns = new JSONArray();
            columns.put(0, "qiuDuiMC");

            JSONObject jsonObjectduiHui = new JSONObject();
            JSONArray jsonArrayduiHui = new JSONArray();
            jsonArrayduiHui.put(0, "cunChuWJM");
            jsonObjectduiHui.put("name", "duiHui");
            jsonObjectduiHui.put("fields", jsonArrayduiHui);
            columns.put(1, jsonObjectduiHui);

            JSONObject jsonObjectShi = new JSONObject();
            JSONArray jsonArrayShi = new JSONArray();

            JSONObject jsonObjectShengQu = new JSONObject();
            JSONArray jsonArrayShengQu = new JSONArray();
            jsonArrayShengQu.put(0, "shengMC");
            jsonObjectShengQu.put("name", "sheng");
            jsonObjectShengQu.put("fields", jsonArrayShengQu);

            jsonArrayShi.put(0, jsonObjectShengQu);
            jsonArrayShi.put(1, "shiMC");
            jsonObjectShi.put("name", "shi");
            jsonObjectShi.put("fields", jsonArrayShi);

            JSONObject jsonObjectXian = new JSONObject();
            JSONArray jsonArrayXian = new JSONArray();
            jsonArrayXian.put(0, jsonObjectShi);
            jsonArrayXian.put(1, "xianMC");
            jsonObjectXian.put("name", "suoZaiDQ");
            jsonObjectXian.put("fields", jsonArrayXian);

            columns.put(2, jsonObjectXian);

            columns.put(3, "guanZhuRS");

            columns.put(4, "qiuDuiRS");

            columns.put(5, "pingJunNL");

            JSONObject suoYouZheObject = new JSONObject();
            JSONArray suoYouZheArray = new JSONArray();
            suoYouZheArray.put(0, "yongHuDM");
            suoYouZheObject.put("name", "suoYouZhe");
            suoYouZheObject.put("fields", suoYouZheArray);
            columns.put(6, suoYouZheObject);


            // Only rows whose qiuDuiDM equals the argument are requested, and only the first row
            // returned is used.
            JSONObject jsonObjectFilter2 = new JSONObject();
            jsonObjectFilter2.put("property", "qiuDuiDM");
            jsonObjectFilter2.put("operator", "=");
            jsonObjectFilter2.put("value", qiuDuiDM);
            JSONArray jsonArrayFilter2 = new JSONArray();
            jsonArrayFilter2.put(0, jsonObjectFilter2);

            Request requestLog = OkHttpUtils.doPost(OkHttpUtils.joinURL(paramLog), "", columns.toString(), jsonArrayFilter2.toString(), mcontext);
            // A network failure is ignored, with no toast and no message.
            OkHttpUtils.enqueue(requestLog, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String responseData = response.body().string();
                        Log.i("-----------球队信息", responseData + "");
                        JSONObject jsonObjectList = new JSONObject(responseData);
                        if (jsonObjectList.getBoolean("success")) {
                            JSONArray jsonArray = jsonObjectList.getJSONArray("rows");
                            if (jsonArray.length() > 0) {

                                TeamEntity Lists = new TeamEntity();
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                // The team code comes from the response row. It shadows the
                                // parameter of the same name.
                                int qiuDuiDM = jsonObject.getInt("qiuDuiDM");

                                int yongHuDM = jsonObject.getJSONObject("suoYouZhe").getInt("yongHuDM");

                                String qiuDuiMC = jsonObject.getString("qiuDuiMC");
                                // The region is read without a null check, unlike duiHui. For a
                                // team with no suoZaiDQ this throws, and no message is sent.
                                String xianMC = jsonObject.getJSONObject("suoZaiDQ").getString("xianMC");
                                String shiMC = jsonObject.getJSONObject("suoZaiDQ").getJSONObject("shi").getString("shiMC");
                                String shengMC = jsonObject.getJSONObject("suoZaiDQ").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                String pingJunNL = jsonObject.getString("pingJunNL");
                                String guanZhuRS = jsonObject.getString("guanZhuRS");
                                String qiuDuiRS = jsonObject.getString("qiuDuiRS");
                                String duiHui = "";
                                if (!jsonObject.isNull("duiHui")) {
                                    duiHui = jsonObject.getJSONObject("duiHui").getString("cunChuWJM");
                                }
                                Lists.setTeam_cjr_id(yongHuDM);
                                Lists.setTeam_dm(qiuDuiDM);
                                Lists.setTeam_name(qiuDuiMC);
                                // Names are joined with no separator, in the order province, city,
                                // county.
                                Lists.setTeam_address(shengMC + shiMC + xianMC);

                                // Empty strings fall back to fixed defaults: age 0, member count
                                // 1, follower count 0. A non-numeric value makes parseInt throw,
                                // the catch below swallows it, and the handler then gets no
                                // message at all.
                                if (pingJunNL.equals("")) {
                                    Lists.setTeam_age(0);
                                } else {
                                    Lists.setTeam_age(Integer.parseInt(pingJunNL));
                                }

                                if (qiuDuiRS.equals("")) {
                                    Lists.setTeam_qc_num(1);
                                } else {
                                    Lists.setTeam_qc_num(Integer.parseInt(qiuDuiRS));
                                }

                                if (guanZhuRS.equals("")) {
                                    Lists.setTeam_gzsl(0);
                                } else {
                                    Lists.setTeam_gzsl(Integer.parseInt(guanZhuRS));
                                }
                                Lists.setTeam_picture(duiHui);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = Lists;
                                teamHandler.sendMessage(msg);
                            }
                        } else {
                            String errorMsg = jsonObjectList.getString("errorMsg");
                            toastUtils.Toast("" + errorMsg + "");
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

    //教练信息，qiuDuiDM 大于 0 时按所有者用户代码过滤
    public static void QueryReferee(int qiuDuiDM, Context mcontext, final ToastUtils toastUtils, final Handler refereeHandler) {
        try {
            JSONArray columns = new JSONArray();

            JSONArray jsonArrayQiuDuiLX = new JSONArray();
            JSONObject jsonObjectQiuDuiLX = new JSONObject();
            jsonArrayQiuDuiLX.put(0, "qiuDuiLXDM");
            jsonArrayQiuDuiLX.put(1, "qiuDuiLXMC");
            jsonObjectQiuDuiLX.put("name", "qiuDuiLX");
            jsonObjectQiuDuiLX.put("fields", jsonArrayQiuDuiLX);
            columns.put(0, jsonObjectQiuDuiLX);

            JSONObject jsonObjectJiaoLianDJ = new JSONObject();
            JSONArray jsonArrayJiaoLianDJ = new JSONArray();
            jsonArrayJiaoLianDJ.put(0, "jiaoLianDJDM");
            jsonArrayJiaoLianDJ.put(1, "jiaoLianDJMC");
            jsonObjectJiaoLianDJ.put("name", "jiaoLianDJ");
            jsonObjectJiaoLianDJ.put("fields", jsonArrayJiaoLianDJ);
            columns.put(1, jsonObjectJiaoLianDJ);

            JSONObject jsonObjectJiaoLianYY = new JSONObject();
            JSONArray jsonArrayJiaoLianYY = new JSONArray();
            jsonArrayJiaoLianYY.put(0, "jiaoLianYYDM");
            jsonArrayJiaoLianYY.put(1, "jiaoLianYYMC");
            jsonObjectJiaoLianYY.put("name", "jiaoLianYY");
            jsonObjectJiaoLianYY.put("fields", jsonArrayJiaoLianYY);
            columns.put(2, jsonObjectJiaoLianYY);

            JSONObject jsonObjectZhiJiaoNX = new JSONObject();
            JSONArray jsonArrayZhiJiaoNX = new JSONArray();
            jsonArrayZhiJiaoNX.put(0, "zhiJiaoNXDM");
            jsonArrayZhiJiaoNX.put(1, "zhiJiaoNXMC");
            jsonObjectZhiJiaoNX.put("name", "zhiJiaoNX");
            jsonObjectZhiJiaoNX.put("fields", jsonArrayZhiJiaoNX);
            columns.put(3, jsonObjectZhiJiaoNX);

            JSONObject jsonObjectJiaoLianSF = new JSONObject();
            JSONArray jsonArrayJiaoLianSF = new JSONArray();
            jsonArrayJiaoLianSF.put(0, "zhiYeYYDM");
            jsonArrayJiaoLianSF.put(1, "zhiYeYYMC");
            jsonObjectJiaoLianSF.put("name", "jiaoLianSF");
            jsonObjectJiaoLianSF.put("fields", jsonArrayJiaoLianSF);
            columns.put(4, jsonObjectJiaoLianSF);

            columns.put(5, "renMu");

            columns.put(6, "zhiJiaoJL");

            JSONObject jsonObjectLianZS = new JSONObject();
            jsonObjectLianZS.put("name", "jiaoLianZS");
            JSONArray jsonArrayLianZS = new JSONArray();
            jsonArrayLianZS.put(0, "cunChuWJM");
            jsonObjectLianZS.put("fields", jsonArrayLianZS);
            columns.put(7, jsonObjectLianZS);

            JSONArray jsonArrayLog = new JSONArray();
            // The argument is matched against suoYouZhe.yongHuDM, the owner's user code, not a
            // team code. When it is 0 or less the filter array stays empty, "[]" is sent, and cz
            // becomes list instead of listvalid.
            if (qiuDuiDM > 0) {
                JSONObject jsonObjectFilterLog = new JSONObject();
                jsonObjectFilterLog.put("property", "suoYouZhe.yongHuDM");
                jsonObjectFilterLog.put("operator", "=");
                jsonObjectFilterLog.put("value", qiuDuiDM);
                jsonArrayLog.put(0, jsonObjectFilterLog);
            }
            LinkedHashMap<String, String> paramLog = new LinkedHashMap<>();
            paramLog.put("gn", "jl");
            if (qiuDuiDM > 0) {
                paramLog.put("cz", "listvalid");
            } else {
                paramLog.put("cz", "list");
            }

            // With qiuDuiDM above 0, only the first matching coach is turned into an entity. Any
            // further rows are dropped.
            Request requestLog = OkHttpUtils.doPost(OkHttpUtils.joinURL(paramLog), "", columns.toString(), jsonArrayLog.toString(), mcontext);
            OkHttpUtils.enqueue(requestLog, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("------请求失败Log：", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read outside the try, so an IOException while reading leaves
                    // onResponse instead of reaching the catch.
                    String res = response.body().string() + "";
                    Log.i("-----------请求,后台返回结果", res + "");
                    try {
                        JSONObject jsonObjectList = new JSONObject(res);
                        if (jsonObjectList.getBoolean("success")) {
                            JSONArray jsonArray = jsonObjectList.getJSONArray("rows");
                            if (jsonArray.length() > 0) {
                                // These four related objects are required. If any is missing or
                                // null, getJSONObject throws, the catch below swallows it, and no
                                // message is sent.
                                JSONObject jsonObjectQD = jsonArray.getJSONObject(0).getJSONObject("qiuDuiLX");
                                JSONObject jsonObjectDJ = jsonArray.getJSONObject(0).getJSONObject("jiaoLianDJ");
                                JSONObject jsonObjectNX = jsonArray.getJSONObject(0).getJSONObject("zhiJiaoNX");
                                JSONObject jsonObjectSF = jsonArray.getJSONObject(0).getJSONObject("jiaoLianSF");
                                String zhiJiaoJL = jsonArray.getJSONObject(0).getString("zhiJiaoJL");

                                CoachEntity coachEntity = new CoachEntity();
                                // The certificate is optional. When it is absent, the entity keeps
                                // its default values for both certificate fields.
                                if (!jsonArray.getJSONObject(0).isNull("jiaoLianZS")) {
                                    JSONObject jsonObjecTouX = jsonArray.getJSONObject(0).getJSONObject("jiaoLianZS");
                                    coachEntity.setJiaoLianZS(jsonObjecTouX.getString("cunChuWJM"));
                                    coachEntity.setJiaoLianZSDM(jsonObjecTouX.getInt("fuJianDM"));
                                }

                                // The text names are stored next to their codes, so both are sent
                                // to the handler in the entity.
                                coachEntity.setQiuDuiLX(jsonObjectQD.getString("qiuDuiLXMC") + "");
                                coachEntity.setQiuDuiLXDM(jsonObjectQD.getInt("qiuDuiLXDM"));

                                coachEntity.setJiaoLianDJ(jsonObjectDJ.getString("jiaoLianDJMC") + "");
                                coachEntity.setJiaoLianDJDM(jsonObjectDJ.getInt("jiaoLianDJDM"));

                                coachEntity.setZhiJiaoNX(jsonObjectNX.getString("zhiJiaoNXMC") + "");
                                coachEntity.setZhiJiaoNXDM(jsonObjectNX.getInt("zhiJiaoNXDM"));

                                coachEntity.setJiaoLianSF(jsonObjectSF.getString("zhiYeYYMC") + "");
                                coachEntity.setJiaoLianSFDM(jsonObjectSF.getInt("zhiYeYYDM"));

                                coachEntity.setJiaoLianDM(jsonArray.getJSONObject(0).getInt("jiaoLianDM"));
                                coachEntity.setRenMu(jsonArray.getJSONObject(0).getString("renMu"));
                                coachEntity.setZhiJiaoJL(zhiJiaoJL);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = coachEntity;
                                refereeHandler.sendMessage(msg);
                            }
                        } else {
                            String errorMsg = jsonObjectList.getString("errorMsg").toString();
                            // This branch toasts through the static ToastUtils.showShort with the
                            // context, not through the toastUtils instance the caller passed.
                            ToastUtils.showShort(mcontext, errorMsg);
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

    //上传图片，成功后以 whid 发送附件 id
    public static void sendMultipart(final int whid, final Context mcontext, final ToastUtils toastUtils, final Handler handler, Bitmap bm) {
        // The upload target and its attachType are fixed. Only the bitmap changes from call to
        // call.
        String URL = "http://www.sports-app.example/upload?method=submit&attachType=cpzs";
        Request request = OkHttpUtils.doPostMultipart(URL, bm, mcontext);
        // Network failures are ignored, and the handler receives nothing.
        OkHttpUtils.enqueue(request, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string() + "";
                    JSONObject jsonObjectMSG = new JSONObject(res);
                    Log.i("---------InfoMSG", jsonObjectMSG.toString());
                    if (jsonObjectMSG.getBoolean("success")) {
                        int fjid = jsonObjectMSG.getInt("fjid");
                        Message msg = new Message();
                        // The caller's whid becomes what, so one handler can tell several uploads
                        // apart. obj is the attachment id boxed as an Integer.
                        msg.what = whid;
                        msg.obj = fjid;
                        handler.sendMessage(msg);
                    } else {
                        toastUtils.Toast("" + jsonObjectMSG.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //查询评价标签
    public static void QueryPJBQ(Context mcontext, final ToastUtils toastUtils, final Handler handler, String biaoQianLX) {
        try {
            LinkedHashMap<String, String> paramLog = new LinkedHashMap<>();
            paramLog.put("gn", "pjzb");
            paramLog.put("cz", "select");
            JSONArray columns = new JSONArray();
            columns.put(0, "pingJiaZBMC");
            columns.put(1, "pingJiaZBDM");

            JSONObject jsonObjectFilter2 = new JSONObject();
            jsonObjectFilter2.put("property", "pingJiaLB.pingJiaLBMC");
            jsonObjectFilter2.put("operator", "=");
            // biaoQianLX must not be null, or equals throws outside the JSONException catch. Any
            // code not listed here leaves the filter with a property and an operator but no value.
            if (biaoQianLX.equals("qy")) {
                jsonObjectFilter2.put("value", "球员");
            } else if (biaoQianLX.equals("jl")) {
                jsonObjectFilter2.put("value", "教练");
            } else if (biaoQianLX.equals("cp")) {
                jsonObjectFilter2.put("value", "裁判");
            } else if (biaoQianLX.equals("qcgly")) {
                jsonObjectFilter2.put("value", "球场管理");
            } else if (biaoQianLX.equals("sys")) {
                jsonObjectFilter2.put("value", "摄影师");
            } else if (biaoQianLX.equals("lldy")) {
                jsonObjectFilter2.put("value", "拉拉队员");
            } else if (biaoQianLX.equals("kfs")) {
                jsonObjectFilter2.put("value", "康复师");
            } else if (biaoQianLX.equals("qd")) {
                jsonObjectFilter2.put("value", "球队");
            }
            JSONArray jsonArrayFilter2 = new JSONArray();
            jsonArrayFilter2.put(0, jsonObjectFilter2);
            //排序
            JSONObject jsonObjectSort = new JSONObject();
            // Rows arrive ordered by pingJiaZBDM ascending, and the loop below keeps that order in
            // the list.
            jsonObjectSort.put("property", "pingJiaZBDM");
            jsonObjectSort.put("dir", "ASC");
            JSONArray sortArr = new JSONArray();
            sortArr.put(0, jsonObjectSort);

            Request request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(paramLog), "", columns.toString(), jsonArrayFilter2.toString(), sortArr.toString(), mcontext);
            OkHttpUtils.enqueue(request, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("请求异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String responseData = response.body().string();
                        JSONObject jsonObjectList = new JSONObject(responseData);
                        Log.i("--------查询评价标签返回结果", responseData + "");

                        List<AppraiseItem> list = new ArrayList<AppraiseItem>();

                        if (jsonObjectList.getBoolean("success")) {
                            JSONArray jsonArray = jsonObjectList.getJSONArray("rows");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    AppraiseItem item = new AppraiseItem();
                                    int PJZBDM = jsonArray.getJSONObject(i).getInt("pingJiaZBDM");
                                    String PJZBMC = jsonArray.getJSONObject(i).getString("pingJiaZBMC");
                                    item.setAscen_id(PJZBDM);
                                    // The id is kept both as an int and as text, so 12 gives "12".
                                    item.setAscen_num(PJZBDM + "");
                                    item.setAscen_name(PJZBMC);
                                    list.add(item);
                                }
                            }
                            // Unlike the other queries, a message is sent even when rows is empty,
                            // so the handler must accept an empty list.
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast(jsonObjectList.getString("errorMsg"));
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

    //批量删除
    public static void PLDelete(LinkedHashMap<String, String> paramLog, String ds, Context mcontext, ToastUtils toastUtils, final Handler handler) {
        // The caller's paramLog chooses gn and cz. ds goes in the slot the query methods leave as
        // "".
        Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(paramLog), ds, "", "", mcontext);
        OkHttpUtils.enqueue(request, new okhttp3.Callback() {
            // Network failures are ignored, with no toast and no message.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseData = response.body().string();
                    JSONObject jsonObjectReuest = new JSONObject(responseData);
                    Log.i("-------批量删除返回结果", responseData + "");
                    if (jsonObjectReuest.getBoolean("success")) {
                        toastUtils.Toast("删除成功");
                        // Success is signalled with what 5, not the 1 used by the query methods,
                        // and the message carries no payload.
                        handler.sendEmptyMessage(5);
                    } else {
                        toastUtils.Toast(jsonObjectReuest.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
