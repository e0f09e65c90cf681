package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.DynamicEntity;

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
 * okhttp网络请求的类
 */
public class OkhttpHttpClient {

    /**
     * 查询是否被收藏
     */
    public static void QuerySFSC(final ToastUtils toastUtils, Context mContext, final Handler handler, final int qiuDuiDM, final  int qqd_typeid) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put("gn", "wdsz");
            map.put("cz", "list");
            //json查询收藏参数
            JSONArray fields = new JSONArray();
            fields.put(0,"woDeSCDM");
            JSONObject properties = new JSONObject();
            JSONArray arrays = new JSONArray();
            // With a type other than 1 or 2, properties stays empty, but the empty object is still
            // sent as the only filter.
            if (qqd_typeid ==1){
                properties.put("property","lunTan.lunTanDM");
                properties.put("operator","=");
                properties.put("value", qiuDuiDM);
            }else if (qqd_typeid ==2){
                properties.put("property","huoDong.huoDongDM");
                properties.put("operator","=");
                properties.put("value", qiuDuiDM);
            }

            arrays.put(0,properties);
            //执行
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
                    "", fields.toString(), arrays.toString(),mContext), new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so the string is kept and parsed from
                        // here.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        Log.i("--------查询当前活动是否被收藏",""+json);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray jsonarray = jsonObject.getJSONArray("rows");
                            // Empty rows send no message, so the handler is not told either way.
                            if (0 < jsonarray.length()){
                                int sfsc = jsonarray.getJSONObject(0).getInt("woDeSCDM");
                                Message msg = new Message();
                                // what 7 carries woDeSCDM of the first row as a boxed Integer.
                                msg.what = 7;
                                msg.obj = sfsc;
                                handler.sendMessage(msg);
                            }
                        } else {
                            // A missing errorMsg throws JSONException, which is only logged; no
                            // toast appears.
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // If building the query fails, no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 动态详情
     */
    public static void QueryDTXQ(final ToastUtils toastUtils, final Context mContext, final Handler handler, int yhDM, final int gr_qd_typeid) {
        // In fields, a nested object with "name" and "fields" selects sub-fields of a related
        // record; a plain string selects a column. Positions 0 to 9 are fixed.
        try {
            JSONArray fields = new JSONArray();
            //用户表
            JSONObject yonghubiao =new JSONObject();
            JSONArray array =new JSONArray();
            array.put(0, "yongHuMC");
            array.put(1, "chuShengRQ");
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "cunChuWJM");
            jsonObject.put("name", "touXiang");
            jsonObject.put("fields", jsonArray);
            array.put(2, jsonObject);
            JSONObject jsonObject1 = new JSONObject();
            JSONArray jsonArray2 = new JSONArray();
            jsonArray2.put(0, "xingBieMC");
            jsonObject1.put("name", "xingBie");
            jsonObject1.put("fields", jsonArray2);
            array.put(3, jsonObject1);
            yonghubiao.put("name","suoYouZhe");
            yonghubiao.put("fields",array);
            fields.put(0,yonghubiao);
            //个人动态条目名称
            fields.put(1,"geRenDTMC");
            //图片
            JSONObject tupian = new JSONObject();
            JSONObject wenjian =new JSONObject();
            JSONArray array2 =new JSONArray();
            array2.put(0, "cunChuWJM");
            array2.put(1,"suoLueTuWJM");
            wenjian.put("name", "tuPian");
            wenjian.put("fields", array2);
            JSONArray array3 =new JSONArray();
            array3.put(0, wenjian);
            tupian.put("name","tuPian");
            tupian.put("fields",array3);
            fields.put(2,tupian);
            //录入时间
            fields.put(3, "luRuRQ");

            fields.put(4, "huiFuSL");

            fields.put(5, "dianZanS");

            JSONArray rr = new JSONArray();

            JSONObject yrr = new JSONObject();

            fields.put(6,"geRenDTDM");
            fields.put(7,"dongTaiLX");
            fields.put(8,"dongTaiFL");
            //外部连接
            fields.put(9,"waiBuLJ");

            // The qiuDui block with its badge and name is requested only for types 2 and 3, at
            // position 10.
            if (gr_qd_typeid == 2||gr_qd_typeid==3) {
                //球队
                JSONObject qiudui = new JSONObject();
                JSONArray qiuduiarray =new JSONArray();

                //球队队徽
                JSONObject duihui = new JSONObject();
                JSONArray duihuiarray = new JSONArray();
                duihuiarray.put(0, "cunChuWJM");
                duihui.put("name", "duiHui");
                duihui.put("fields", duihuiarray);

                qiuduiarray.put(0, duihui);
                qiuduiarray.put(1, "qiuDuiMC");

                qiudui.put("name", "qiuDui");
                qiudui.put("fields", qiuduiarray);

                fields.put(10,qiudui);

            }

            JSONArray jsonArray7 = new JSONArray();
            JSONObject jsonObject8;
            //查询动态列表
            if (gr_qd_typeid == 3) {
                jsonObject8 = new JSONObject();
                jsonObject8.put("property", "shiFouSK");
                jsonObject8.put("operator", "=");
                jsonObject8.put("value", false);
                jsonArray7.put(0, jsonObject8);
            }else if (gr_qd_typeid == 2) {
                jsonObject8 = new JSONObject();
                jsonObject8.put("property", "dongTaiFL");
                jsonObject8.put("operator", "=");
                jsonObject8.put("value", 2);
                jsonArray7.put(0, jsonObject8);
            }else if (gr_qd_typeid == 1) {
                jsonObject8 = new JSONObject();
                jsonObject8.put("property", "dongTaiFL");
                jsonObject8.put("operator", "=");
                jsonObject8.put("value", 1);
                jsonArray7.put(0, jsonObject8);

            }else if (gr_qd_typeid == 4){
                jsonObject8 = new JSONObject();
                jsonObject8.put("property", "dongTaiFL");
                jsonObject8.put("operator", "=");
                jsonObject8.put("value", 4);
                jsonArray7.put(0, jsonObject8);

            }

            JSONObject jsonObject2 = new JSONObject();
            // yhDM is compared with geRenDTDM, so a positive value narrows the query to that
            // single entry. Zero or a negative value adds no second filter. If no first filter was
            // set, org.json pads index 0 with null.
            if (0<yhDM) {
                jsonObject2.put("property", "geRenDTDM");
                jsonObject2.put("operator", "=");
                jsonObject2.put("value", yhDM);
                jsonArray7.put(1, jsonObject2);
            }

            // Rows come back newest first by luRuRQ.
            JSONObject objectorder = new JSONObject();
            objectorder.put("property", "luRuRQ");
            objectorder.put("dir", "DESC");

            JSONArray arrayorder =new JSONArray();
            arrayorder.put(0,objectorder);

            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "grdt");
            map.put("cz", "listvalid");


            // This is the same POST as the list query plus a sort argument, with an empty second
            // parameter as in QuerySFSC.
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(map),
                    "", fields.toString(), jsonArray7.toString(),arrayorder.toString(),mContext), new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject5 = new JSONObject(json);
                        LogUtil.e("-----------个人动态详情返回结果",""+json);
                        boolean success = jsonObject5.getBoolean("success");
                        if (success) {
                            JSONArray jsonArray = jsonObject5.getJSONArray("rows");
                            // list collects the image names of the current entry only and is
                            // replaced after each added entry.
                            List<String> list = new ArrayList<>();
                            List<DynamicEntity> lists = new ArrayList<>();
                            // Any required key missing from any row throws JSONException and
                            // abandons the whole loop. No message reaches the handler, even for
                            // rows that parsed.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                int DongTaiLX = jsonArray.getJSONObject(i).getInt("dongTaiLX");
                                //1图片2视频3文字加外链
                                if(DongTaiLX==1||DongTaiLX==2||DongTaiLX==3){

                                // Only dongTaiLX 1, 2 and 3 become entities; other rows are
                                // skipped silently.
                                DynamicEntity dynamicEntity = new DynamicEntity();
                                String waibulianjie = jsonArray.getJSONObject(i).getString("waiBuLJ");
                                JSONObject suoyouzhe = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe");
                                JSONArray array = jsonArray.getJSONObject(i).getJSONArray("tuPian");
                                    int DongTaiFL =  jsonArray.getJSONObject(i).getInt("dongTaiFL");
                                String dynamic_name_age = suoyouzhe.getString("yongHuMC");
                                String chuShengRQ = suoyouzhe.getString("chuShengRQ");
                                int yongHuDM = suoyouzhe.getInt("yongHuDM");
                                String dynamic_tx="";
                                // touXiang and xingBie may be null; the avatar and gender then
                                // stay empty strings.
                                if(!suoyouzhe.isNull("touXiang")){
                                    dynamic_tx = suoyouzhe.getJSONObject("touXiang").getString("cunChuWJM");
                                }
                                String dynamic_xb="";
                                if(!suoyouzhe.isNull("xingBie")){
                                    dynamic_xb = suoyouzhe.getJSONObject("xingBie").getString("xingBieMC");
                                }



                                String dongTaiMC = jsonArray.getJSONObject(i).getString("geRenDTMC");
                                String luRuRW = jsonArray.getJSONObject(i).getString("luRuRQ");
                                    int huiFuSL =  jsonArray.getJSONObject(i).getInt("huiFuSL");
                                    String dianZanS = jsonArray.getJSONObject(i).getString("dianZanS");

                                // Every entry gets this same address text.
                                String dynamic_address = "所在地址:\t"+"sssss";
                                int gerenDTDM = jsonArray.getJSONObject(i).getInt("geRenDTDM");
                                    // This stays 0 when the row has no usable team, so setQdid is
                                    // not called.
                                    int qiuduiDM = 0;
                                    //根据分类查询结果
                                    if (gr_qd_typeid == 4){
                                        if(DongTaiFL == 2){
                                            // The team header is set only when qiuDui is present
                                            // and its name is non-empty. Otherwise the entity has
                                            // no name or avatar set.
                                            if(!jsonArray.getJSONObject(i).isNull("qiuDui")) {
                                                JSONObject qiuDui = jsonArray.getJSONObject(i).getJSONObject("qiuDui");
                                                if (!qiuDui.getString("qiuDuiMC").equals("")) {
                                                    String qdMC = qiuDui.getString("qiuDuiMC");
                                                    qiuduiDM = qiuDui.getInt("qiuDuiDM");
                                                    String dui_tx = "";
                                                    if (!qiuDui.isNull("duiHui")) {
                                                        dui_tx = qiuDui.getJSONObject("duiHui").getString("cunChuWJM");
                                                    }
                                                    dynamicEntity.setDynamic_tx(dui_tx);
                                                    dynamicEntity.setDynamic_name(qdMC);
                                                    dynamicEntity.setQdid(qiuduiDM);
                                                    dynamicEntity.setDynamic_xb(dynamic_xb);
                                                    // For team entries the team name goes to
                                                    // dynamic_name, and the owner's name moves to
                                                    // dynamic_name_qd.
                                                    dynamicEntity.setDynamic_name_qd(dynamic_name_age);


                                                }
                                            }


                                        }else if (DongTaiFL == 1){
                                            // The age comes from chuShengRQ with the 岁 suffix
                                            // appended.
                                            dynamicEntity.setDynamic_name_age(GetTime.getAge(chuShengRQ)+"岁");
                                            dynamicEntity.setDynamic_name(dynamic_name_age);
                                            dynamicEntity.setDynamic_tx(dynamic_tx);
                                            dynamicEntity.setDynamic_xb(dynamic_xb);
                                            dynamicEntity.setYhid(yongHuDM);

                                        }else if (DongTaiFL == 4){
                                            dynamicEntity.setDynamic_name_age(GetTime.getAge(chuShengRQ)+"岁");
                                            dynamicEntity.setDynamic_name(dynamic_name_age);
                                            dynamicEntity.setDynamic_tx(dynamic_tx);
                                            dynamicEntity.setDynamic_xb(dynamic_xb);
                                            dynamicEntity.setYhid(yongHuDM);

                                        }
                                    }
                                    // Only one of the type 4, 3, 2 and 1 blocks can match, because
                                    // gr_qd_typeid is fixed for the call.
                                    if (gr_qd_typeid == 3){
                                        if(DongTaiFL == 2){
                                                if(!jsonArray.getJSONObject(i).isNull("qiuDui")) {
                                                    JSONObject qiuDui = jsonArray.getJSONObject(i).getJSONObject("qiuDui");
                                                    if (!qiuDui.getString("qiuDuiMC").equals("")) {
                                                        String qdMC = qiuDui.getString("qiuDuiMC");
                                                        qiuduiDM = qiuDui.getInt("qiuDuiDM");
                                                        String dui_tx = "";
                                                        if (!qiuDui.isNull("duiHui")) {
                                                            dui_tx = qiuDui.getJSONObject("duiHui").getString("cunChuWJM");
                                                        }
                                                        dynamicEntity.setDynamic_tx(dui_tx);
                                                        dynamicEntity.setDynamic_name(qdMC);
                                                        dynamicEntity.setQdid(qiuduiDM);
                                                        dynamicEntity.setDynamic_xb(dynamic_xb);
                                                        dynamicEntity.setDynamic_name_qd(dynamic_name_age);


                                                    }
                                                }


                                        }else if (DongTaiFL == 1){
                                            dynamicEntity.setDynamic_name_age(GetTime.getAge(chuShengRQ)+"岁");
                                            dynamicEntity.setDynamic_name(dynamic_name_age);
                                            dynamicEntity.setDynamic_tx(dynamic_tx);
                                            dynamicEntity.setDynamic_xb(dynamic_xb);
                                            dynamicEntity.setYhid(yongHuDM);

                                        }
                                    }else if (gr_qd_typeid == 2){

                                        // Type 2 applies the team header without checking
                                        // dongTaiFL, because the request already filtered on
                                        // dongTaiFL 2.
                                        if (!jsonArray.getJSONObject(i).isNull("qiuDui")) {
                                                JSONObject qiuDui = jsonArray.getJSONObject(i).getJSONObject("qiuDui");
                                                if (!qiuDui.getString("qiuDuiMC").equals("")) {
                                                    String qdMC = qiuDui.getString("qiuDuiMC");
                                                    qiuduiDM = qiuDui.getInt("qiuDuiDM");
                                                    String dui_tx = "";
                                                    if (!qiuDui.isNull("duiHui")) {
                                                        dui_tx = qiuDui.getJSONObject("duiHui").getString("cunChuWJM");
                                                    }
                                                    dynamicEntity.setDynamic_tx(dui_tx);
                                                    dynamicEntity.setDynamic_name(qdMC);

                                                    dynamicEntity.setQdid(qiuduiDM);

                                                    dynamicEntity.setDynamic_xb(dynamic_xb);
                                                    dynamicEntity.setDynamic_name_qd(dynamic_name_age);
                                                }
                                        }




                                    }else if (gr_qd_typeid == 1){
                                        dynamicEntity.setDynamic_name_age(GetTime.getAge(chuShengRQ)+"岁");
                                        dynamicEntity.setDynamic_name(dynamic_name_age);
                                        dynamicEntity.setDynamic_tx(dynamic_tx);
                                        dynamicEntity.setDynamic_xb(dynamic_xb);
                                        dynamicEntity.setYhid(yongHuDM);

                                    }
                                // These fields are set for every kept entry, whatever header
                                // branch ran.
                                dynamicEntity.setDongTaiLX(DongTaiLX);
                                dynamicEntity.setTypeid(DongTaiFL);
                                        dynamicEntity.setGeRenDTDM(gerenDTDM);
                                dynamicEntity.setDynamic_data(dongTaiMC);
                                dynamicEntity.setDynamic_address(dynamic_address);
                                // luRuRQ loses its last two characters before parsing, so a value
                                // must be at least 18 characters long to leave the 16 that
                                // "yyyy-MM-dd HH:mm" needs. A value shorter than two characters
                                // throws StringIndexOutOfBoundsException, which neither catch
                                // below handles.
                                dynamicEntity.setDynamic_time(GetTime.stringToDate(luRuRW.substring(0,luRuRW.length()-2),
                                        "yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                        dynamicEntity.setDynamic_follow(huiFuSL+"");
                                        // An empty like count is shown as "0".
                                        if (dianZanS.equals("")){
                                            dynamicEntity.setDynamic_givenumber("0");
                                        }else {
                                            dynamicEntity.setDynamic_givenumber(dianZanS+"");
                                        }

                                if(DongTaiLX ==1) {
                                    //图片
                                    for (int j = 0; j < array.length(); j++) {
                                        JSONObject array3 = jsonArray.getJSONObject(i).getJSONArray("tuPian").
                                                getJSONObject(j);

                                        String dynamic_list = array3.getJSONObject("tuPian").getString("cunChuWJM");
                                        list.add(dynamic_list);

                                    }
                                    dynamicEntity.setDynamic_list_tx(list);
                                }else if(DongTaiLX ==2){
                                    //视频
                                    String dynamic_video = array.getJSONObject(0).getJSONObject("tuPian").
                                            getString("cunChuWJM");
                                    // A video entry uses only element 0 of tuPian, for both the
                                    // file and the thumbnail. An empty tuPian array throws
                                    // JSONException and drops the whole response.
                                    String suoLueTuWJM =  array.getJSONObject(0).getJSONObject("tuPian").
                                            getString("suoLueTuWJM");
                                    dynamicEntity.setDynamic_video(dynamic_video);
                                    dynamicEntity.setSuoLueTuWJM(suoLueTuWJM);

                                }else if(DongTaiLX ==3){
                                    //文字加外链
                                    dynamicEntity.setWaiBuLJ(waibulianjie);
                                }





                                    lists.add(dynamicEntity);
                                // This condition is always true, so each kept entry ends with a
                                // fresh list. The entity keeps the list it was given, and without
                                // the reset the image names would pile up across entries.
                                if (list!=null) {
                                    list = new ArrayList<>();
                                }
                                }
                            }
                            // what 1 carries the List<DynamicEntity> and is sent even when the
                            // list is empty.
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = lists;
                            handler.sendMessage(msg);
                        } else {
                            // On failure the server's errorMsg is shown and the handler gets no
                            // message.
                            toastUtils.Toast("" + jsonObject5.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        // A JSON or date parse error abandons the whole list; nothing is sent to
                        // the handler.
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // If building the request fails, nothing is sent.
            e.printStackTrace();
        }
    }

}
