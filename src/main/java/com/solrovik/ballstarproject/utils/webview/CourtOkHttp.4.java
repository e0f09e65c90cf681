package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.Comment;
import com.solrovik.ballstarproject.entity.SlideBarEntity;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.IsMobile;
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

public class CourtOkHttp {


    //筛选
    public static void initOccupation(Context cotext, final Handler mhandler, LinkedHashMap<String, String> url, String condition, JSONArray propertyValue, final String MC, final String DM, final int ARG1, String ORDER) {
        okhttp3.Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(url), condition, propertyValue.toString(), ORDER, cotext);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A network failure is only logged. The Handler receives nothing, so the caller
                // cannot tell a failure from a pending request.
                Log.i("------请求失败Log：", "" + e.toString());
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // OkHttp's body().string() consumes the body, so it is read exactly once and
                // reused from s.
                String s = "" + response.body().string();
                Log.i("-----------请求,后台返回结果", "" + s);
                try {
                    JSONObject jsonOCC = new JSONObject(s);
                    boolean success = jsonOCC.getBoolean("success");
                    // When success is false, nothing is sent and no toast is shown. This is
                    // different from the other requests in this class, which toast errorMsg.
                    if (success) {
                        JSONArray arrJSON = jsonOCC.getJSONArray("rows");
                        List<String> strList = new ArrayList<>();
                        List<Integer> codeList = new ArrayList<>();
                        SlideBarEntity slideBarEntity = new SlideBarEntity();
                        // strList and codeList stay index-aligned: entry i of each comes from row
                        // i. If any row lacks the MC or DM key, getString/getInt throws, the catch
                        // below swallows it, and no message is sent at all.
                        for (int i = 0; i < arrJSON.length(); i++) {
                            strList.add(arrJSON.getJSONObject(i).getString("" + MC));
                            codeList.add(arrJSON.getJSONObject(i).getInt("" + DM));
                        }
                        slideBarEntity.setEntityidlist(codeList);
                        slideBarEntity.setEntityidvalue(strList);
                        Message message = new Message();
                        message.what = 1;
                        message.obj = slideBarEntity;
                        // what is always 1 here. Callers that share this Handler with other
                        // requests must not use 1 for anything else.
                        mhandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //个人动态评论
     public static void QueryHF(final int geRenDTDM, final Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            JSONObject object = new JSONObject();
            // The filter limits replies to the single personal post identified by geRenDTDM.
            object.put("property", "geRenDT.geRenDTDM");
            object.put("operator", "=");
            object.put("value", geRenDTDM);
            JSONArray propertyValue = new JSONArray();
            propertyValue.put(0, object);
            // 请求字段：回复内容、回复人(头像、用户名称)、回复时间、个人动态代码、上一条回复
            JSONArray arrJSON = new JSONArray();
            arrJSON.put(0, "huiFuNR");
            JSONObject object1 = new JSONObject();
            JSONArray arrJSON1 = new JSONArray();
            JSONObject object2 = new JSONObject();
            JSONArray arrJSON2 = new JSONArray();
            arrJSON2.put(0, "cunChuWJM");
            object2.put("name", "touXiang");
            object2.put("fields", arrJSON2);
            arrJSON1.put(0, object2);
            arrJSON1.put(1, "yongHuMC");
            object1.put("name", "huiFuR");
            object1.put("fields", arrJSON1);
            arrJSON.put(1, object1);
            arrJSON.put(2, "huiFuSJ");
            JSONObject geRenDT = new JSONObject();
            JSONArray jsonArray_geRenDT = new JSONArray();
            jsonArray_geRenDT.put(0,"geRenDTDM");
            geRenDT.put("name", "geRenDT");
            geRenDT.put("fields", jsonArray_geRenDT);
            arrJSON.put(3, geRenDT);
            JSONObject shangYiHF = new JSONObject();
            JSONArray arrJSON4 = new JSONArray();
            arrJSON4.put(0, "huiFuNR");
            arrJSON4.put(1, "huiFuSJ");
            arrJSON4.put(2, "huiFuSJ");
            JSONObject object4 = new JSONObject();
            JSONArray arrJSON5 = new JSONArray();
            JSONObject object5 = new JSONObject();
            JSONArray arrJSON6 = new JSONArray();
            arrJSON6.put(0, "cunChuWJM");
            object5.put("name", "touXiang");
            object5.put("fields", arrJSON6);
            arrJSON5.put(0, object5);
            arrJSON5.put(1, "yongHuMC");
            object4.put("name", "huiFuR");
            object4.put("fields", arrJSON5);
            // This put targets index 2, the same index used two lines above. The second put
            // replaces the entry stored there, so it does not add a new one.
            arrJSON4.put(2, object4);
            shangYiHF.put("name", "shangYiHF");
            shangYiHF.put("fields", arrJSON4);
            arrJSON.put(4, shangYiHF);
            // LinkedHashMap keeps gn before cz when joinURL iterates the map.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "grdthf");
            map.put("cz", "listvalid");
            JSONArray SortArr = new JSONArray();
            JSONObject SortObj = new JSONObject();
            SortObj.put("property", "huiFuSJ");
            // The sort is ascending by huiFuSJ, so the list handed to the Handler is in server
            // order, oldest reply first.
            SortObj.put("dir", "ASC");
            SortArr.put(0, SortObj);
            // The empty condition, field list, filter and sort are each sent as JSON text, in the
            // order this overload takes them.
            okhttp3.Call call = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(map), "",arrJSON.toString(), propertyValue.toString(), SortArr.toString(), context);
            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // On a network failure the user sees a toast and the Handler gets no message.
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        JSONObject mObject = new JSONObject(s);
                        Log.i("---------个人动态评论||回复内容", "" + s);
                        boolean success = mObject.getBoolean("success");
                        List<Comment> list = new ArrayList<>();
                        if (success) {
                            JSONArray jsonArray = mObject.getJSONArray("rows");
                            // An empty rows array still reaches the Handler as what = 2 with an
                            // empty list. Only success == false produces the errorMsg toast
                            // instead.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Comment comment = new Comment();
                                    // A row with shangYiHF answers an earlier reply. In that case
                                    // the Hf_* setters hold this reply and
                                    // Comment_data/Comment_name hold the earlier one. Without
                                    // shangYiHF the row is read as a plain comment and goes into
                                    // the Comment_* setters.
                                    if (!jsonArray.getJSONObject(i).isNull("shangYiHF")) {
                                        JSONObject shangYiHF = jsonArray.getJSONObject(i).getJSONObject("shangYiHF");
                                        JSONObject json = jsonArray.getJSONObject(i);
                                        String huifuneirong = json.getString("huiFuNR");
                                        String huifuneirong_name = json.getJSONObject("huiFuR").getString("yongHuMC");
                                        // yongHuDM and geRenDTHFDM are not in the requested field
                                        // list, yet getInt demands them. If a response lacks
                                        // either one, the whole list is dropped.
                                        int huifuneirong_yh_id=json.getJSONObject("huiFuR").getInt("yongHuDM");
                                        int getRenDTDM=json.getJSONObject("geRenDT").getInt("geRenDTDM");
                                        int geRenDTHFDM=json.getInt("geRenDTHFDM");
                                        String hufuneirong_time = json.getString("huiFuSJ");
                                        String touxiang= "";
                                        if (!json.getJSONObject("huiFuR").isNull("touXiang")){
                                            touxiang=json.getJSONObject("huiFuR").getJSONObject("touXiang").getString("cunChuWJM");
                                        }
                                        String hufuneirong_neirong = shangYiHF.getString("huiFuNR");
                                        String hufuneirong_name = shangYiHF.getJSONObject("huiFuR").getString("yongHuMC");
                                        comment.setGeRenDTHFDM(geRenDTHFDM);
                                        comment.setGeRenDTDM(getRenDTDM);
                                        comment.setComment_data(hufuneirong_neirong);//上一条回复内容
                                        comment.setComment_name(hufuneirong_name);//上一条回复人的昵称
                                        comment.setHf_tx(touxiang);//回复人的头像
                                        comment.setHf_yh_id(huifuneirong_yh_id);//回复人用户代码
                                        comment.setHf_name(huifuneirong_name);//回复人昵称
                                        comment.setHf_data(huifuneirong);//回复人回复内容
                                        // The last two characters are cut before parsing with
                                        // "yyyy-MM-dd HH:mm". A huiFuSJ shorter than two
                                        // characters makes substring throw
                                        // StringIndexOutOfBoundsException, which neither catch
                                        // block below handles.
                                        comment.setHf_time(GetTime.stringToDate(hufuneirong_time.substring(0,hufuneirong_time.length()-2),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));//回复人回复时间
                                    } else {
                                        int getRenDTDM=jsonArray.getJSONObject(i).getJSONObject("geRenDT").getInt("geRenDTDM");
                                        String huifuneirong = jsonArray.getJSONObject(i).getString("huiFuNR");
                                        String hufuneirong_time = jsonArray.getJSONObject(i).getString("huiFuSJ");
                                        String huifuneirong_name = jsonArray.getJSONObject(i).getJSONObject("huiFuR").getString("yongHuMC");
                                        // Unlike the shangYiHF branch, touXiang is read here
                                        // without an isNull check. A top-level reply whose author
                                        // has no avatar throws JSONException, and then no message
                                        // is sent for any row.
                                        String touxiang = jsonArray.getJSONObject(i).getJSONObject("huiFuR").getJSONObject("touXiang").getString("cunChuWJM");
                                        int geRenDTHFDM=jsonArray.getJSONObject(i).getInt("geRenDTHFDM");
                                        int huiFuRYongHuDM=jsonArray.getJSONObject(i).getJSONObject("huiFuR").getInt("yongHuDM");
                                        comment.setGeRenDTHFDM(geRenDTHFDM);
                                        comment.setComment_yh_id(huiFuRYongHuDM);
                                        comment.setGeRenDTDM(getRenDTDM);
                                        comment.setComment_time(GetTime.stringToDate(hufuneirong_time.substring(0,hufuneirong_time.length()-2),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));//回复人回复时间
                                        comment.setComment_data(huifuneirong);//回复内容
                                        comment.setComment_name(huifuneirong_name);//回复人的昵称
                                        comment.setComment_tx(touxiang);//回复人的头像
                                        // Hf_data is left as an empty string on this path, while
                                        // the other path fills it with the reply text.
                                        comment.setHf_data("");
                                    }
                                    list.add(comment);
                                }
                            }
                            Message message = new Message();
                            message.what = 2;
                            message.obj = list;
                            handler.sendMessage(message);
                        }else{
                            // When success is false, only the server's errorMsg is shown.
                            // getString throws if the key is absent, and that exception is caught
                            // and printed.
                            toastUtils.Toast(""+mObject.getString("errorMsg"));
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
     * 检索2
     */
    public static void initTeam2(final int FH_number, int stratNumber, final int wh, Context context, final ToastUtils toastUtils, final Handler handler) {
        try {

            JSONArray jsonArray_gximgfly = new JSONArray();
            jsonArray_gximgfly.put(0, "qiuDuiMC");
            JSONObject object0011 = new JSONObject();
            JSONArray arr001 = new JSONArray();
            arr001.put(0, "cunChuWJM");
            object0011.put("name", "duiHui");
            object0011.put("fields", arr001);
            jsonArray_gximgfly.put(1, object0011);

            JSONObject object_qiuduilb = new JSONObject();
            JSONArray arr_qiuduilb = new JSONArray();
            arr_qiuduilb.put(0, "qiuDuiLBMC");
            object_qiuduilb.put("name", "qiuDuiLB");
            object_qiuduilb.put("fields", arr_qiuduilb);
            jsonArray_gximgfly.put(2, object_qiuduilb);

            JSONObject suozaiDQ = new JSONObject();
            JSONArray arr_suozaiDQ = new JSONArray();
            JSONObject shi = new JSONObject();
            JSONArray arr_shi = new JSONArray();
            JSONObject sheng = new JSONObject();
            JSONArray arr_sheng = new JSONArray();
            arr_sheng.put(0, "shengMC");
            sheng.put("name", "sheng");
            sheng.put("fields", arr_sheng);
            arr_shi.put(0, sheng);
            arr_shi.put(1, "shiMC");
            shi.put("name", "shi");
            shi.put("fields", arr_shi);
            arr_suozaiDQ.put(0, shi);
            arr_suozaiDQ.put(1, "xianMC");//所在地区-县
            suozaiDQ.put("name", "suoZaiDQ");
            suozaiDQ.put("fields", arr_suozaiDQ);
            jsonArray_gximgfly.put(3, suozaiDQ);
            jsonArray_gximgfly.put(4, "qiuDuiRS");
            jsonArray_gximgfly.put(5, "pingJunNL");


/*        _______________从用户手机中得到城市信息,将模糊的城市名解析成为标准名字,发送给服务器_________________________*/
            LinkedHashMap<String, String> map11 = new LinkedHashMap<>();
            map11.put("gn", "qd");
            map11.put("cz", "listvalid");
            JSONObject object_paixu = new JSONObject();
            object_paixu.put("property","pingFen");
            object_paixu.put("dir","DESC");
            JSONArray array_paixu=new JSONArray();
            array_paixu.put(0,object_paixu);
            JSONArray arr_property = new JSONArray();
            // The city filter is sent only when the stored city code is non-null, non-empty and
            // IsMobile.ISNumber returns 1. Otherwise arr_property stays empty and "[]" is sent, so
            // the query is not restricted by city.
            if (AppConstants.getCityCode(context)!=null){
                if (!AppConstants.getCityCode(context).equals("")){
                    String CITYCODE=AppConstants.getCityCode(context);
                    // TeamSQCityName turns the numeric code into the city name the server expects,
                    // and that name becomes the only filter entry.
                    if (IsMobile.ISNumber(CITYCODE)==1){
                        String city=AppConstants.TeamSQCityName(CITYCODE);
                        arr_property.put(0,city);
                    }
                }
            }
            // The empty condition, field list, city filter and sort are sent as JSON text together
            // with the two paging numbers.
            okhttp3.Call call = OkHttpUtils.doPostLimit(FH_number, stratNumber, OkHttpUtils.joinURL(map11), "", jsonArray_gximgfly.toString(), arr_property.toString(),array_paixu.toString(), context);

            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    try {
                        String str = response.body().string();
                        Log.i("----------qd", "" + str);
                        JSONObject jsonObject = new JSONObject(str);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            List<TeamEntity> list = new ArrayList<>();
                            // An empty rows array still sends the message with an empty list, so
                            // the receiver can clear its view.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    TeamEntity entity = new TeamEntity();
                                    String QiuDui_name = jsonArray.getJSONObject(i).getString("qiuDuiMC");
                                    String QiuDui_pic = "";//头像路径
                                    // The team emblem is optional: when duiHui is null, the
                                    // picture path stays "". qiuDuiLB and suoZaiDQ are read
                                    // without a check, so a row missing either one throws.
                                    if (!jsonArray.getJSONObject(i).isNull("duiHui")) {
                                        QiuDui_pic = jsonArray.getJSONObject(i).getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    String QiuDuiLBMC = jsonArray.getJSONObject(i).getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    JSONObject jsonObject_qiuduiDQ = jsonArray.getJSONObject(i).getJSONObject("suoZaiDQ");
                                    String district = jsonObject_qiuduiDQ.getString("xianMC");
                                    String city = jsonObject_qiuduiDQ.getJSONObject("shi").getString("shiMC");
                                    String provice = jsonObject_qiuduiDQ.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int QiuDuiDM = jsonArray.getJSONObject(i).getInt("qiuDuiDM");
                                    // getString returns numbers in string form, so an empty string
                                    // is the only value treated as missing. Missing values become
                                    // 0, and any other non-numeric text makes getInt throw, which
                                    // drops the whole list.
                                    if (!jsonArray.getJSONObject(i).getString("qiuDuiRS").equals("")) {
                                        entity.setTeam_qc_num(jsonArray.getJSONObject(i).getInt("qiuDuiRS"));
                                    } else {
                                        entity.setTeam_qc_num(0);
                                    }
                                    if (!jsonArray.getJSONObject(i).getString("pingJunNL").equals("")) {
                                        entity.setTeam_age(jsonArray.getJSONObject(i).getInt("pingJunNL"));
                                    } else {
                                        entity.setTeam_age(0);
                                    }

                                    entity.setTeam_picture(QiuDui_pic);
                                    entity.setTeam_name(QiuDui_name);
                                    entity.setTeamtype(QiuDuiLBMC);
                                    // The address parts are joined with no separator, so province
                                    // "A", city "B" and district "C" give "ABC".
                                    entity.setTeam_address(provice + city + district);
                                    entity.setTeam_dm(QiuDuiDM);
                                    list.add(entity);
                                }
                            }
                            Message message = new Message();
                            message.what = wh;
                            message.obj = list;
                            // Results are posted through the Handler, so the receiving code runs
                            // on that Handler's thread and not in this callback.
                            handler.sendMessage(message);
                        } else
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /***
     * 检索
     */
    public static void initTeam(final int FH_number, int stratNumber, final int wh, Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            JSONArray jsonArray_gximgfly = new JSONArray();
            jsonArray_gximgfly.put(0, "qiuDuiMC");
            JSONObject object0011 = new JSONObject();
            JSONArray arr001 = new JSONArray();
            arr001.put(0, "cunChuWJM");
            object0011.put("name", "duiHui");
            object0011.put("fields", arr001);
            jsonArray_gximgfly.put(1, object0011);

            JSONObject object_qiuduilb = new JSONObject();
            JSONArray arr_qiuduilb = new JSONArray();
            arr_qiuduilb.put(0, "qiuDuiLBMC");
            object_qiuduilb.put("name", "qiuDuiLB");
            object_qiuduilb.put("fields", arr_qiuduilb);
            jsonArray_gximgfly.put(2, object_qiuduilb);

            JSONObject suozaiDQ = new JSONObject();
            JSONArray arr_suozaiDQ = new JSONArray();
            JSONObject shi = new JSONObject();
            JSONArray arr_shi = new JSONArray();
            JSONObject sheng = new JSONObject();
            JSONArray arr_sheng = new JSONArray();
            arr_sheng.put(0, "shengMC");
            sheng.put("name", "sheng");
            sheng.put("fields", arr_sheng);
            arr_shi.put(0, sheng);
            arr_shi.put(1, "shiMC");
            shi.put("name", "shi");
            shi.put("fields", arr_shi);
            arr_suozaiDQ.put(0, shi);
            arr_suozaiDQ.put(1, "xianMC");//所在地区-县
            suozaiDQ.put("name", "suoZaiDQ");
            suozaiDQ.put("fields", arr_suozaiDQ);
            jsonArray_gximgfly.put(3, suozaiDQ);
            jsonArray_gximgfly.put(4, "qiuDuiRS");
            jsonArray_gximgfly.put(5, "pingJunNL");


/*        _______________从用户手机中得到城市信息,将模糊的城市名解析成为标准名字,发送给服务器_________________________*/
            LinkedHashMap<String, String> map11 = new LinkedHashMap<>();
            map11.put("gn", "qd");
            map11.put("cz", "listvalid");
            JSONObject object_paixu = new JSONObject();
            object_paixu.put("property", "luRuRQ");
            object_paixu.put("dir", "DESC");
            JSONArray array_paixu = new JSONArray();
            array_paixu.put(0, object_paixu);
            JSONArray arr_property = new JSONArray();
            // The same city rule as in initTeam2 applies. Without a valid numeric city code, the
            // request carries an empty filter array.
            if (AppConstants.getCityCode(context) != null) {
                if (!AppConstants.getCityCode(context).equals("")) {
                    String CITYCODE = AppConstants.getCityCode(context);
                    if (IsMobile.ISNumber(CITYCODE) == 1) {
                        String city = AppConstants.TeamSQCityName(CITYCODE);
                        arr_property.put(0, city);
                    }
                }
            }
            okhttp3.Call call = OkHttpUtils.doPostLimit(FH_number, stratNumber, OkHttpUtils.joinURL(map11), "", jsonArray_gximgfly.toString(), arr_property.toString(), array_paixu.toString(), context);

            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    try {
                        String str = response.body().string();
                        Log.i("----------qd", "" + str);
                        JSONObject jsonObject = new JSONObject(str);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            List<TeamEntity> list = new ArrayList<>();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    TeamEntity entity = new TeamEntity();
                                    String QiuDui_name = jsonArray.getJSONObject(i).getString("qiuDuiMC");
                                    String QiuDui_pic = "";//头像路径
                                    if (!jsonArray.getJSONObject(i).isNull("duiHui")) {
                                        QiuDui_pic = jsonArray.getJSONObject(i).getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    String QiuDuiLBMC = jsonArray.getJSONObject(i).getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    JSONObject jsonObject_qiuduiDQ = jsonArray.getJSONObject(i).getJSONObject("suoZaiDQ");
                                    String district = jsonObject_qiuduiDQ.getString("xianMC");
                                    String city = jsonObject_qiuduiDQ.getJSONObject("shi").getString("shiMC");
                                    String provice = jsonObject_qiuduiDQ.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int QiuDuiDM = jsonArray.getJSONObject(i).getInt("qiuDuiDM");
                                    // An empty qiuDuiRS or pingJunNL is stored as 0. Non-numeric
                                    // text other than "" throws and no message is sent.
                                    if (!jsonArray.getJSONObject(i).getString("qiuDuiRS").equals("")) {
                                        entity.setTeam_qc_num(jsonArray.getJSONObject(i).getInt("qiuDuiRS"));
                                    } else {
                                        entity.setTeam_qc_num(0);
                                    }
                                    if (!jsonArray.getJSONObject(i).getString("pingJunNL").equals("")) {
                                        entity.setTeam_age(jsonArray.getJSONObject(i).getInt("pingJunNL"));
                                    } else {
                                        entity.setTeam_age(0);
                                    }

                                    entity.setTeam_picture(QiuDui_pic);
                                    entity.setTeam_name(QiuDui_name);
                                    entity.setTeamtype(QiuDuiLBMC);
                                    // The address is province, city and district joined without
                                    // separators, as in initTeam2.
                                    entity.setTeam_address(provice + city + district);
                                    entity.setTeam_dm(QiuDuiDM);
                                    list.add(entity);
                                }
                            }
                            Message message = new Message();
                            message.what = wh;
                            message.obj = list;
                            // what comes from the caller, so the same Handler can receive the
                            // results of initTeam and initTeam2 under different codes.
                            handler.sendMessage(message);
                        } else
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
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
