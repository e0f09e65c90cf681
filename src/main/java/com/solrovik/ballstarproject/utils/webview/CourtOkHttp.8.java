package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.entity.MyFollowTeamEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.StringUtil;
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

public class CourtOkHttp {
    
    
    // 分页 查询球场球队关注
    public static void FYQueryTeamGZ(final int whid,int idx,int len, final Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String,String> parameter = new LinkedHashMap<String, String>();
            parameter.put("gn", "wdgz");
            parameter.put("cz", "list");
            JSONArray select = new JSONArray();
            // A plain string selects a field. A {name, fields} object selects fields of a related
            // record, nesting as deep as needed (suoZaiDQ, then shi, then sheng).
            select.put(0, "qiuDuiMC");
            JSONObject suozai = new JSONObject();
            JSONArray mc = new JSONArray();
            mc.put(0, "xianMC");
            JSONObject sheng = new JSONObject();
            JSONArray fields = new JSONArray();
            JSONObject provice = new JSONObject();
            JSONArray array1 = new JSONArray();
            array1.put(0, "shengMC");
            provice.put("name", "sheng");
            provice.put("fields", array1);
            fields.put(0, "shiMC");
            fields.put(1, provice);
            sheng.put("name", "shi");
            sheng.put("fields", fields);
            mc.put(1, sheng);
            suozai.put("name", "suoZaiDQ");
            suozai.put("fields", mc);
            select.put(1, suozai);
            JSONObject touxiang = new JSONObject();
            JSONArray arrayy = new JSONArray();
            arrayy.put(0, "cunChuWJM");
            touxiang.put("name", "duiHui");
            touxiang.put("fields", arrayy);
            select.put(2, touxiang);
            select.put(3, "qiuDuiRS");
            select.put(4, "pingJunNL");
            JSONObject guanzhuqudao = new JSONObject();
            guanzhuqudao.put("name","guanZhuQD");
            // Wrapping the select under guanZhuQD makes each row carry a guanZhuQD object. The
            // parser at the getJSONObject("guanZhuQD") call depends on this nesting.
            guanzhuqudao.put("fields",select);
            JSONArray select3 = new JSONArray();
            select3.put(0, guanzhuqudao);
            JSONObject where1 = new JSONObject();
            where1.put("property","guanZhuLX");
            where1.put("operator","=");
            where1.put("value",2);
            JSONObject where2 = new JSONObject();
            where2.put("property", "guanZhuQD.shiFouJS");
            where2.put("operator", "=");
            where2.put("value", false);
            // Both conditions are sent in one array. The server is expected to apply them
            // together.
            JSONArray where = new JSONArray();
            where.put(0, where1);
            where.put(1, where2);
            JSONObject sorts = new JSONObject();
            sorts.put("property","guanZhuSJ");
            sorts.put("dir","DESC");
            JSONArray sort = new JSONArray();
            sort.put(0,sorts);
            // idx and len are passed through for paging. Rows are ordered by guanZhuSJ, newest
            // first.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(idx, len, OkHttpUtils.joinURL(parameter), "", select3.toString(), where.toString(), sort.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures only show a toast. The handler is never notified.
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so the string is kept and reused for
                        // logging and for the fastjson parse.
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        Log.i("---------查询关注球队返回结果", s + "");
                        List<MyFollowTeamEntity> list = new ArrayList<MyFollowTeamEntity>();
                        // If success is false, only errorMsg is shown. The handler is not called,
                        // so the caller must not wait for a message.
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsarray = jsonObject.getJSONArray("rows");
                            if (jsarray.length() > 0) {
                                for (int i = 0; i < jsarray.length(); i++) {
                                    JSONObject obj1 = jsarray.getJSONObject(i);
                                    JSONObject obj = obj1.getJSONObject("guanZhuQD");
                                    String img = "";
                                    // isNull is true for both a missing key and a JSON null. In
                                    // either case the badge path stays "".
                                    if(!obj.isNull("duiHui")) {
                                        JSONObject img1 = obj.getJSONObject("duiHui");
                                        img = img1.getString("cunChuWJM");
                                    }
                                    String name = obj.getString("qiuDuiMC");
                                    JSONObject areaDM = obj.getJSONObject("suoZaiDQ");
                                    String areaMC = areaDM.getString("xianMC");
                                    String shiMC = areaDM.getJSONObject("shi").getString("shiMC");
                                    String shengMC = areaDM.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int age = 0;
                                    // getString returns numbers as text, so this only guards
                                    // against the server sending an empty string. getInt would
                                    // throw on "" and abort the whole page.
                                    if(!obj.getString("pingJunNL").equals("")) {
                                        age = obj.getInt("pingJunNL");
                                    }
                                    int renshu = 0;
                                    if(!obj.getString("qiuDuiRS").equals("")) {
                                        renshu = obj.getInt("qiuDuiRS");
                                    }
                                    // qiuDuiDM is not in the select list but must still come back
                                    // in every row. A missing value throws, the catch below drops
                                    // the whole page, and the handler gets no message.
                                    int uid = obj.getInt("qiuDuiDM");
                                    MyFollowTeamEntity entity = new MyFollowTeamEntity();
                                    entity.setQiuDuiDM(uid);
                                    // The three names are joined with no separator, e.g. "A" + "B"
                                    // + "C" gives "ABC".
                                    entity.setFollow_team_address(shengMC+shiMC+areaMC);
                                    entity.setFollow_team_age(age);
                                    entity.setFollow_team_img(img);
                                    entity.setFollow_team_name(name);
                                    entity.setFollow_team_number(renshu);
                                    list.add(entity);
                                }
                            }
                            // 发送msg
                            Message msg = new Message();
                            // The caller chooses whid so one handler can tell this reply apart
                            // from others. An empty list is still sent.
                            msg.what = whid;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            // errorMsg must exist when success is false, or the JSONException is
                            // caught and nothing is shown.
                            String error = jsonObject.getString("errorMsg");
                            toastUtils.Toast(error);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // This is reached only if building the request JSON fails. In that case no request is
            // sent.
            e.printStackTrace();
        }
    }

    // 分页 查询收藏
    public static void FYQuerySC(final int whid, int idx, int len, final Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String,String> parameter = new LinkedHashMap<String, String>();
            parameter.put("gn", "wdsz");
            parameter.put("cz", "list");
            JSONArray select = new JSONArray();
            select.put(0, "woDeSCDM");
            //论坛
            JSONObject lunTan = new JSONObject();
            lunTan.put("name", "lunTan");
            JSONArray ltArray1 = new JSONArray();
            ltArray1.put(0, "biaoTi");
            ltArray1.put(1, "neiRong");
            ltArray1.put(2, "luRuRQ");
            JSONObject ttjj = new JSONObject();
            JSONObject ttjj1 = new JSONObject();
            JSONArray ttjjjArray = new JSONArray();
            ttjjjArray.put(0, "cunChuWJM");
            ttjj1.put("name", "tuPian");
            ttjj1.put("fields", ttjjjArray);
            JSONArray ttArray = new JSONArray();
            ttArray.put(0, ttjj1);
            ttjj.put("name", "lunTanTP");
            ttjj.put("fields", ttArray);
            ltArray1.put(3, ttjj);
            lunTan.put("fields", ltArray1);
            select.put(1, lunTan);
            //活动
            JSONObject huoDong = new JSONObject();
            huoDong.put("name", "huoDong");
            JSONArray huodongArray = new JSONArray();
            huodongArray.put(0, "huoDongMC");
            huodongArray.put(1, "huoDongNR");
            huodongArray.put(2, "luRuRQ");
            JSONObject huo = new JSONObject();
            JSONObject huo1 = new JSONObject();
            JSONArray huojj = new JSONArray();
            huojj.put(0, "cunChuWJM");
            huo1.put("name", "tuPian");
            huo1.put("fields", huojj);
            JSONArray huoArray = new JSONArray();
            huoArray.put(0, huo1);
            huo.put("name", "huoDongTP");
            huo.put("fields", huoArray);
            huodongArray.put(3, huo);
            huoDong.put("fields", huodongArray);
            select.put(2, huoDong);
            // shouCangLB decides whether the lunTan or the huoDong part of a row is read.
            select.put(3, "shouCangLB");
            JSONObject sorts = new JSONObject();
            sorts.put("property", "luRuRQ");
            sorts.put("dir", "DESC");
            JSONArray sort = new JSONArray();
            sort.put(0, sorts);
            // No where clause is sent, so every collection type comes back in one page, newest
            // luRuRQ first.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(idx, len, OkHttpUtils.joinURL(parameter), "", select.toString(), "", sort.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the handler gets no message, so any paging state the
                    // caller holds is left unchanged.
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        Log.i("---------我的收藏查询返回结果", s + "");
                        if (jsonObject.getBoolean("success")) {
                            List<CollectionEntity> list = new ArrayList<CollectionEntity>();
                            JSONArray row = jsonObject.getJSONArray("rows");
                            if (row.length() > 0) {
                                for (int i = 0; i < row.length(); i++) {
                                    CollectionEntity entity = new CollectionEntity();
                                    JSONObject o = row.getJSONObject(i);
                                    int collectionDM = o.getInt("woDeSCDM");
                                    int coltype = o.getInt("shouCangLB"); // 1、2:论坛
                                    // 3:活动
                                    entity.setCollection_ltlx(coltype);
                                    entity.setWoDeSCDM(collectionDM);
                                    // Types 1 and 2 are forum posts and 3 is an activity. Any
                                    // other type is still added to the list, with only its id and
                                    // type set.
                                    if (coltype == 1 || coltype == 2) {
                                        JSONObject collection = o.getJSONObject("lunTan");
                                        String title = collection.getString("biaoTi");
                                        String content = collection.getString("neiRong");
                                        String luruTime = collection.getString("luRuRQ");
                                        JSONArray lunTanTP = collection.getJSONArray("lunTanTP");
                                        // Only the first image is shown. A post with no images
                                        // leaves the image unset.
                                        if (lunTanTP.length() > 0) {
                                            String img = lunTanTP.getJSONObject(0).getJSONObject("tuPian").getString("cunChuWJM");
                                            entity.setCollection_image(img);
                                        }
                                        // lunTanDM is read without being selected. If it is
                                        // missing, the whole page is lost just as with a missing
                                        // qiuDuiDM.
                                        entity.setLunTanDM(collection.getInt("lunTanDM"));
                                        entity.setCollection_data(content);
                                        // The input and output patterns are the same, so this only
                                        // checks the time format. A ParseException from any row
                                        // drops the whole page at the catch below.
                                        entity.setCollection_time(GetTime.stringToDate(luruTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                        entity.setCollection_title(title);
                                    } else if (coltype == 3) {
                                        JSONObject huodong = o.getJSONObject("huoDong");
                                        if (!StringUtil.isEmpty(huodong.toString())) {
                                            String title = huodong.getString("huoDongMC");
                                            String content = huodong.getString("huoDongNR");
                                            String luruTime = huodong.getString("luRuRQ");
                                            // org.json's getJSONArray throws when the key is
                                            // missing, so the whole body is parsed again with
                                            // fastjson, whose getJSONArray returns null instead.
                                            // Row i here is the same row as o because both come
                                            // from the same string s.
                                            com.alibaba.fastjson.JSONArray huodongtp = com.alibaba.fastjson.JSONObject.parseObject(s).getJSONArray("rows").getJSONObject(i).getJSONObject("huoDong").getJSONArray("huoDongTP");
                                            if(huodongtp!=null&&huodongtp.size()>0) {
                                                String img = huodongtp.getJSONObject(0).getJSONObject("tuPian").getString("cunChuWJM");
                                                entity.setCollection_image(img);
                                            }
                                            // The activity id goes into the same field as the
                                            // forum id. Readers must use typeid to tell which kind
                                            // of id it holds.
                                            entity.setLunTanDM(huodong.getInt("huoDongDM"));
                                            entity.setCollection_data(content);
                                            entity.setCollection_time(GetTime.stringToDate(luruTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                            entity.setCollection_title(title);
                                        }
                                    }
                                    entity.setTypeid(coltype);
                                    list.add(entity);
                                }
                            }
                            // The list is sent even when rows is empty, so the caller can clear
                            // its page.
                            Message msg = new Message();
                            msg.what = whid;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            String error = jsonObject.getString("errorMsg");
                            toastUtils.Toast(error);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // If building the request fails, nothing is sent and the caller gets neither a toast
            // nor a message.
            e.printStackTrace();
        }
    }
}
