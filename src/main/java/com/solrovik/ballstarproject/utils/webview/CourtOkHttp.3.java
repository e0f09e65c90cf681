package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.BannerEntity;
import com.solrovik.ballstarproject.entity.CourtEntity;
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
 * Static helpers that send post, activity, court and banner requests and hand the results back
 * through a Handler. Each call returns at once, and results arrive later in the callbacks.
 */
public class CourtOkHttp {
    /*评论帖子*/
    public static void LTPL(String commentOnPostMsg, int postId, Context context, final ToastUtils toastUtils, final Handler handler){
        // Posts a comment on a post. On success the handler gets what=3 with no obj. On any other
        // outcome nothing is sent to it.
        try {
            // LinkedHashMap keeps gn ahead of cz when iterated, so joinURL always sees the two in
            // insertion order.
            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","lt");
            hashMap.put("cz","hf");
            JSONObject entity=new JSONObject();
            entity.put("ltid",postId);
            entity.put("hfnr",commentOnPostMsg);
            /*消息类型*/
            entity.put("xxlx",2);

            // The request runs asynchronously, so this method returns before any toast or message.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(hashMap),entity.toString(),"","",context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {


                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        //网络请求回来的信息存在response中
                        String data=response.body().string();

                        // A body that is not a JSON object, or that lacks a boolean success,
                        // throws JSONException here. It is only printed, and the handler gets
                        // nothing.
                        JSONObject dataObj=new JSONObject(data);

                        //请求是否成功
                        if (dataObj.getBoolean("success")){
                            toastUtils.Toast("评论成功");
                            // The Handler delivers this message on its Looper's thread, so work on
                            // the result belongs in the handler.
                            Message message=new Message();
                            message.what=3;
                            handler.sendMessage(message);
                        }else {
                            toastUtils.Toast(dataObj.getString("errorMsg"));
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
    /*回复帖子评论*/
    public  static void LTHF(int postId,int hfid,String reply,Context context,final ToastUtils toastUtils, final Handler handler){
        // Replies to a comment on a post. It uses the same gn/cz pair as LTPL; only the added hfid
        // sets it apart. Success sends what=3, like LTPL.
        try {
            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","lt");
            hashMap.put("cz","hf");
            JSONObject entity=new JSONObject();
            /*帖子ID*/
            entity.put("ltid",postId);
            /*回复ID*/
            entity.put("hfid",hfid);
            /*消息类型*/
            entity.put("xxlx",2);
            entity.put("hfnr",reply);

            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(hashMap),entity.toString(),"","",context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        //网络请求回来的信息存在response中
                        String data=response.body().string();


                        JSONObject dataObj=new JSONObject(data);

                        //请求是否成功
                        if (dataObj.getBoolean("success")){
                            toastUtils.Toast("回复成功");
                            Message message=new Message();
                            message.what=3;
                            handler.sendMessage(message);
                        }else {
                            toastUtils.Toast(dataObj.getString("errorMsg"));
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

    /*评论活动*/
    public static void HDPL(String commentOnActivityMsg,int actId, Context context, final ToastUtils toastUtils, final Handler handler){
        // Comments on an activity. Unlike the post methods, no xxlx is sent. Success sends what=2,
        // so a shared handler can tell activity results from post results.
        try {
            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","hd");
            hashMap.put("cz","hf");
            JSONObject entity=new JSONObject();
            /*活动ID*/
            entity.put("hdid",actId);

            entity.put("hfnr",commentOnActivityMsg);

            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(hashMap),entity.toString(),"","",context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {


                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        //网络请求回来的信息存在response中
                        String data=response.body().string();


                        JSONObject dataObj=new JSONObject(data);
                        Log.i("--------活动回复返回结果",""+data);
                        //请求是否成功
                        if (dataObj.getBoolean("success")){
                            toastUtils.Toast("评论成功");
                            Message message=new Message();
                            message.what=2;
                            handler.sendMessage(message);
                        }else {
                            toastUtils.Toast(""+dataObj.getString("errorMsg"));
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

    /*回复活动评论*/
    public static void HDHF(int activityId,int replyId,String reply,Context context,final ToastUtils toastUtils, final Handler handler){
        // Replies to an activity comment. It uses the same gn/cz as HDPL and is set apart only by
        // hfid. Success sends what=2.
        try {
            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","hd");
            hashMap.put("cz","hf");
            JSONObject entity=new JSONObject();
            /*活动ID*/
            entity.put("hdid",activityId);
            /*回复ID*/
            entity.put("hfid",replyId);
            entity.put("hfnr",reply);

            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(hashMap),entity.toString(),"","",context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        //网络请求回来的信息存在response中
                        String data=response.body().string();


                        JSONObject dataObj=new JSONObject(data);

                        //请求是否成功
                        if (dataObj.getBoolean("success")){
                            toastUtils.Toast("回复成功");
                            Message message=new Message();
                            message.what=2;
                            handler.sendMessage(message);
                        }else {
                            toastUtils.Toast(dataObj.getString("errorMsg"));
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


    /*查询球场*/
    public static void QueryTeamCourt(int tiYuCGDM,Context context,final ToastUtils toastUtils,final Handler handler){
        // Lists the courts of one venue, tiYuCGDM, sorted descending by luRuRQ. It sends what=1
        // with a List<CourtEntity>, which may be empty.
        try {
            // Plain strings select top-level columns; a {name, fields} object selects columns of a
            // nested record. Positions are filled 0 to 11 in order, and each index must stay
            // unique, since a later put at the same index replaces the earlier entry.
            JSONArray fields = new JSONArray();
            fields.put(0,"qiuChangMC");
            fields.put(1,"qiuChangDZ");
            fields.put(2,"jiaGe");
            fields.put(3,"kaiFangSJ");
            fields.put(4,"jianJie");


            JSONObject shiHeSZ = new JSONObject();
            JSONArray shiHeSZFields = new JSONArray();
            shiHeSZFields.put(0,"shiHeSZDM");
            shiHeSZFields.put(1,"shiHeSZMC");
            shiHeSZ.put("name","shiHeSZ");
            shiHeSZ.put("fields",shiHeSZFields);
            fields.put(5,shiHeSZ);

            JSONObject shiNeiSW = new JSONObject();
            JSONArray shiNeiSWFields = new JSONArray();
            shiNeiSWFields.put(0,"shiNeiSWDM");
            shiNeiSWFields.put(1,"shiNeiSWMC");
            shiNeiSW.put("name","shiNeiSW");
            shiNeiSW.put("fields",shiNeiSWFields);
            fields.put(6,shiNeiSW);

            JSONObject youWuDG = new JSONObject();
            JSONArray youWuDGFields = new JSONArray();
            youWuDGFields.put(0,"youWuDGDM");
            youWuDGFields.put(1,"youWuDGMC");
            youWuDG.put("name","youWuDG");
            youWuDG.put("fields",youWuDGFields);
            fields.put(7,youWuDG);

            JSONObject caoChangLX = new JSONObject();
            JSONArray caoChangLXFields = new JSONArray();
            caoChangLXFields.put(0,"caoChangLXDM");
            caoChangLXFields.put(1,"caoChangLXMC");
            caoChangLX.put("name","caoChangLX");
            caoChangLX.put("fields",caoChangLXFields);
            fields.put(8,caoChangLX);

            // qiuChangTP nests two levels: its fields hold the tuPian object, and that object's
            // fields hold the file columns.
            JSONObject qiuChangTP = new JSONObject();
            JSONArray tuPianFields = new JSONArray();
            tuPianFields.put(0,"fuJianDM");
            tuPianFields.put(1,"cunChuWJM");
            JSONObject tuPian = new JSONObject();
            tuPian.put("name","tuPian");
            tuPian.put("fields",tuPianFields);
            JSONArray tuPianList = new JSONArray();
            tuPianList.put(0,tuPian);
            qiuChangTP.put("name","qiuChangTP");
            qiuChangTP.put("fields",tuPianList);
            fields.put(9,qiuChangTP);

            JSONObject tiYuCG = new JSONObject();
            tiYuCG.put("name","tiYuCG");
            JSONArray tiYuCGFields = new JSONArray();
            tiYuCGFields.put(0,"tiYuCGMC");
            tiYuCGFields.put(1,"changGuanDZ");
            tiYuCG.put("fields",tiYuCGFields);

            fields.put(10,tiYuCG);

            /*开放时间*/
            JSONObject kaiFangSJ = new JSONObject();
            kaiFangSJ.put("name","kaiFangSJ");
            JSONArray kaiFangSJFields = new JSONArray();
            kaiFangSJFields.put(0,"kaiFangSJMC");
            kaiFangSJ.put("fields",kaiFangSJFields);
            fields.put(11,kaiFangSJ);

            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","qc");
            hashMap.put("cz","list");

            JSONObject sort = new JSONObject();
            sort.put("property","luRuRQ");
            sort.put("dir","DESC");
            JSONArray sorts = new JSONArray();
            sorts.put(0,sort);

            JSONObject filter = new JSONObject();
            // The dotted property filters on the code of the nested tiYuCG record.
            filter.put("property","tiYuCG.tiYuCGDM");
            filter.put("operator","=");
            filter.put("value",tiYuCGDM);
            JSONArray filters = new JSONArray();
            filters.put(0,filter);

            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(hashMap),"",fields.toString(),filters.toString(),sorts.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("请求网络异常,请稍后再试,请稍后再试");

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //网络请求回来的信息存在response中
                        String data="" +response.body().string();
                        Log.i("-----------球场",""+data);
                        JSONObject dataObj=new JSONObject(data);
                        // errorMsg is read before success is checked, so every response,
                        // successful ones too, must carry an errorMsg key. Without it getString
                        // throws, and no message reaches the handler.
                        String str=dataObj.getString("errorMsg");

                        //请求是否成功
                        if (dataObj.getBoolean("success")){

                            JSONArray jsonArray = dataObj.getJSONArray("rows");
                            List<CourtEntity> listEntity=new ArrayList<>();

                            // With no rows the loop is skipped, and the handler still gets an
                            // empty list.
                            if (jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    CourtEntity entity = new CourtEntity();
                                    List<String> list = new ArrayList<>();
                                    JSONObject shiHeSZjson = jsonArray.getJSONObject(i).getJSONObject("shiHeSZ");
                                    JSONObject shiNeiSWjson = jsonArray.getJSONObject(i).getJSONObject("shiNeiSW");
                                    JSONObject youWuDGjson = jsonArray.getJSONObject(i).getJSONObject("youWuDG");
                                    JSONObject caoChangLXjson = jsonArray.getJSONObject(i).getJSONObject("caoChangLX");
                                    // This stays an empty object when qiuChangTP is empty, and the
                                    // length check below uses that to skip the picture.
                                    JSONObject tuPianjson=new JSONObject();
                                    // Only the first picture of each court is kept.
                                    if (jsonArray.getJSONObject(i).getJSONArray("qiuChangTP").length()>0){
                                    tuPianjson = jsonArray.getJSONObject(i).getJSONArray("qiuChangTP").getJSONObject(0).getJSONObject("tuPian");
                                    }
                                    // qiuChangDM is read though it is not in the field list, so
                                    // each row must still carry it. A missing key throws, and the
                                    // whole result is dropped without a message.
                                    int DM = jsonArray.getJSONObject(i).getInt("qiuChangDM");
                                    int jiaGe = jsonArray.getJSONObject(i).getInt("jiaGe");
                                    String qiuChangChang = jsonArray.getJSONObject(i).getJSONObject("tiYuCG").getString("tiYuCGMC");
                                    String qiuChangDz = jsonArray.getJSONObject(i).getJSONObject("tiYuCG").getString("changGuanDZ");
                                    int qiuChangId = jsonArray.getJSONObject(i).getJSONObject("tiYuCG").getInt("tiYuCGDM");
                                    // kaiFangSJ comes back as an array of records, and only their
                                    // kaiFangSJMC values are kept.
                                    JSONArray kaiFangSJJsonArray=jsonArray.getJSONObject(i).getJSONArray("kaiFangSJ");
                                    List<String> kaiFangSJList=new ArrayList<>();
                                    for (int j=0;j<kaiFangSJJsonArray.length();j++){
                                    kaiFangSJList.add(kaiFangSJJsonArray.getJSONObject(j).getString("kaiFangSJMC"));
                                    }
                                    String jianJie=jsonArray.getJSONObject(i).getString("jianJie");
                                    entity.setShiHeSZ(shiHeSZjson.getString("shiHeSZMC"));
                                    // tlist_id holds the four codes as strings in a fixed order:
                                    // shiHeSZ, shiNeiSW, youWuDG, caoChangLX. Codes 3, 1, 2, 5
                                    // give ["3", "1", "2", "5"].
                                    list.add(""+shiHeSZjson.getInt("shiHeSZDM"));
                                    entity.setShiNeiSW(shiNeiSWjson.getString("shiNeiSWMC"));
                                    list.add(""+shiNeiSWjson.getInt("shiNeiSWDM"));
                                    entity.setYouWuDG(youWuDGjson.getString("youWuDGMC"));
                                    list.add(""+youWuDGjson.getInt("youWuDGDM"));
                                    entity.setCaoChangLX(caoChangLXjson.getString("caoChangLXMC"));
                                    list.add(""+caoChangLXjson.getInt("caoChangLXDM"));
                                    entity.setQiuChangDM(DM);
                                    entity.setJiaGe(jiaGe);
                                    entity.setQiuChangMC(qiuChangChang);
                                    entity.setQiuChangDZ(qiuChangDz);
                                    entity.setTiYuCGDM(qiuChangId);
                                    // This stores the list's text form. Two names A and B become
                                    // "[A, B]", and no times become "[]".
                                    entity.setKaiFangSJ(""+kaiFangSJList);
                                    entity.setJianJie(jianJie);
                                    // setQiuChangTP is called only when a picture was found.
                                    if (tuPianjson.length()>0) {
                                        List<String> strings=new ArrayList<>();
                                        strings.add("" + tuPianjson.getString("cunChuWJM"));
                                        entity.setQiuChangTP(strings);
                                    }
                                    entity.setTlist_id(list);
                                    listEntity.add(entity);
                                }
                            }
                            Message message=new Message();
                            message.what=1;
                            message.obj=listEntity;
                            handler.sendMessage(message);
                        }
                        else {
                            // getString turns a JSON null into the text "null", so a null errorMsg
                            // shows no toast. Any message that merely contains "null" is also
                            // never shown.
                            if (!str.contains("null")) {
                                toastUtils.Toast(str);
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
    /*获取体育场馆*/
    public static void QueryTYCCourt(int userId,final int what,Context context,final ToastUtils toastUtils,final Handler handler){
        // Lists venues with the fields tiYuCGMC and changGuanDZ. A userId above zero switches to
        // listvalid with a filter on suoYouZhe.yongHuDM; zero or less uses list with no filter.
        // The caller picks what, so one handler can receive several such queries.
        try {
            JSONArray fields = new JSONArray();
            fields.put(0,"tiYuCGMC");
            fields.put(1,"changGuanDZ");


            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","tycg");
            // This stays empty, and is sent as "[]", when userId is not positive.
            JSONArray filters=new JSONArray();
            if (userId>0) {
                hashMap.put("cz", "listvalid");
                JSONObject filter = new JSONObject();
                filter.put("property", "suoYouZhe.yongHuDM");
                filter.put("operator", "=");
                filter.put("value", userId);
                filters.put(0, filter);
            }else {
                hashMap.put("cz", "list");
            }

            JSONObject sort = new JSONObject();
            sort.put("property","luRuRQ");
            sort.put("dir","DESC");
            JSONArray sorts = new JSONArray();
            sorts.put(0,sort);

            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(hashMap),"",fields.toString(),filters.toString(),sorts.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("请求网络异常,请稍后再试,请稍后再试");

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //网络请求回来的信息存在response中
                        String data="" +response.body().string();
                        Log.i("-----------体育场馆",""+data);
                        JSONObject dataObj=new JSONObject(data);
                        String msg=dataObj.getString("errorMsg");

                        //请求是否成功
                        if (dataObj.getBoolean("success")){

                            JSONArray jsonArray = dataObj.getJSONArray("rows");
                            List<CourtEntity> listEntity=new ArrayList<>();

                            if (jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    CourtEntity entity = new CourtEntity();

                                    // tiYuCGDM is read although only the name and address are
                                    // requested, so each row must carry it.
                                    int qiuChangId = jsonArray.getJSONObject(i).getInt("tiYuCGDM");
                                    String qiuChangChang = jsonArray.getJSONObject(i).getString("tiYuCGMC");
                                    String qiuChangDz = jsonArray.getJSONObject(i).getString("changGuanDZ");
                                    entity.setTiYuCGDM(qiuChangId);
                                    entity.setQiuChangMC(qiuChangChang);
                                    entity.setQiuChangDZ(qiuChangDz);
                                    listEntity.add(entity);
                                }
                            }
                            Message message=new Message();
                            message.what=what;
                            message.obj=listEntity;
                            handler.sendMessage(message);
                        }
                        else {
                            if (!msg.contains("null")) {

                                toastUtils.Toast(msg);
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

    /*查询banner*/
    public static void QueryBanner(int weiZhiDm,final int what,Context context,final ToastUtils toastUtils,final Handler handler){
        // Loads the banners for one position code, weiZhiDm, using the listvalid operation. It
        // sends the caller's what with one BannerEntity.
        try {
            JSONArray fields = new JSONArray();
            fields.put(0,"bannerMC");


            JSONObject tuPian = new JSONObject();
            tuPian.put("name","tuPian");
            JSONArray tuPianFields=new JSONArray();
            tuPianFields.put(0,"cunChuWJM");
            tuPian.put("fields",tuPianFields);
            fields.put(1,tuPian);


            JSONObject tiaoZhuanLX = new JSONObject();
            tiaoZhuanLX.put("name","tiaoZhuanLX");
            JSONArray tiaoZhuanLXFields=new JSONArray();
            tiaoZhuanLXFields.put(0,"tiaoZhuanLXMC");
            tiaoZhuanLX.put("fields",tiaoZhuanLXFields);
            fields.put(2,tiaoZhuanLX);
            /*跳转ID*/
            fields.put(3,"tiaoZhuanID");
            /*内容*/
            fields.put(4,"neiRong");

            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","banner");
            hashMap.put("cz","listvalid");

            JSONObject filter = new JSONObject();
            filter.put("property","bannerWZ.weiZhiDM");
            filter.put("operator","=");
            filter.put("value",weiZhiDm);

            JSONArray filters=new JSONArray();
            filters.put(0,filter);

            JSONObject sort = new JSONObject();
            sort.put("property","luRuRQ");
            sort.put("dir","DESC");
            JSONArray sorts = new JSONArray();
            sorts.put(0,sort);

            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(hashMap),"",fields.toString(),filters.toString(),sorts.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {


                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //网络请求回来的信息存在response中
                        String data="" +response.body().string();
                        Log.i("-----------banner",""+data);
                        JSONObject dataObj=new JSONObject(data);

                        String msg=dataObj.getString("errorMsg");
                        //请求是否成功
                        if (dataObj.getBoolean("success")){

                            // The five lists are parallel: index i in each belongs to row i, so
                            // all of them must grow together, once per row.
                            List<String> bannerMCList=new ArrayList<>();
                            List<String> url=new ArrayList<>();
                            List<String> tiaoZhuanLXMCList=new ArrayList<>();
                            List<Integer> tiaoZhuanIDList=new ArrayList<>();
                            List<String> neiRongList=new ArrayList<>();

                            JSONArray jsonArray = dataObj.getJSONArray("rows");

                            // With no rows nothing is sent to the handler. The court queries
                            // differ: they send an empty list.
                            if (jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    jsonArray.getJSONObject(i).getInt("bannerDM");
                                    String bannerMC = jsonArray.getJSONObject(i).getString("bannerMC");
                                    String tuPianUrl = jsonArray.getJSONObject(i).getJSONObject("tuPian").getString("cunChuWJM");
                                    int tiaoZhuanId = 0;
                                    String tiaoZhuanLXMC = "";

                                    // An empty tiaoZhuanID string keeps the id at 0. Otherwise
                                    // getInt reads it, also from a numeric string such as "12".
                                    if (!jsonArray.getJSONObject(i).getString("tiaoZhuanID").equals("")) {
                                        tiaoZhuanId = jsonArray.getJSONObject(i).getInt("tiaoZhuanID");
                                    }

                                    // isNull is true both for a missing key and for a JSON null,
                                    // and both leave the type name as "".
                                    if (!jsonArray.getJSONObject(i).isNull("tiaoZhuanLX")) {
                                        tiaoZhuanLXMC = jsonArray.getJSONObject(i).getJSONObject("tiaoZhuanLX").getString("tiaoZhuanLXMC");
                                    }
                                    String bannerNeiRong=jsonArray.getJSONObject(i).getString("neiRong");


                                    tiaoZhuanLXMCList.add(tiaoZhuanLXMC);
                                    tiaoZhuanIDList.add(tiaoZhuanId);
                                    neiRongList.add(bannerNeiRong);
                                    bannerMCList.add(bannerMC);
                                    // The prefix ends without a slash, so a stored name such as
                                    // "/img/a.jpg" is appended directly after the host.
                                    url.add("http://www.courtapp.example"+tuPianUrl);

                                }

                                BannerEntity bannerEntity=new BannerEntity();
                                bannerEntity.setBannerMC(bannerMCList);
                                bannerEntity.setTuPian(url);
                                bannerEntity.setTiaoZhuanID(tiaoZhuanIDList);
                                bannerEntity.setTiaoZhuanLXMC(tiaoZhuanLXMCList);
                                bannerEntity.setBannerContent(neiRongList);

                                Message message = new Message();
                                message.what = what;
                                message.obj = bannerEntity;
                                handler.sendMessage(message);
                            }
                        }
                        else {
                            if (!msg.contains("null")) {
                                toastUtils.Toast(msg);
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
