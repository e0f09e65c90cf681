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
 * Static request helpers. Each one builds a JSON field list and a filter array, posts them through
 * OkHttpUtils, turns the returned rows into CommunityEntity objects, and passes the list to a
 * Handler as Message.obj.
 */
public class OkhttpHttpClient {

    /**
     * 查询约战
     * @param userDM
     */
    public static void RequestByIdYZDate(int userDM, final Handler handler,final Context context){
        // This catch covers only building the request JSON. Errors while parsing the response are
        // handled inside the callback.
        try {
            /**
             * 比赛时间 biSaiSJ
             * 比赛场地 biSaiCD
             * 场地方式名称  changDiFSM
             * 裁判说明 caiPanSM
             * 约战说明 yueZhanSM
             * 应战状态 yingZhanZT
             * 球队信息 qiuDui：分块
             * qiuDuiMC
             * duiHui：分块 |圆标图区
             * cunChuWJM
             * qiuDuiLB：分块 |
             * qiuDuiLBMC
             * luRuRQ
             * suoYouZhe分块
             * yongHuMC
             * touXiang：分块 |圆头像
             * cunChuWJM
             * dengLuDH
             * huoDongLB
             * huoDongLBMC
             * 约战状态 yueZhanZT
             */
            JSONArray jsonArray=new JSONArray();
            // Names the fields the server should return. Nested objects use "name" for the
            // sub-object and "fields" for its own field list. Indices are written in sequence so
            // no null gaps are left.
            jsonArray.put(0,"biSaiSJ");
            jsonArray.put(1,"biSaiCD");
            jsonArray.put(2,"changDiFSM");
            jsonArray.put(3,"caiPanSM");
            jsonArray.put(4,"yueZhanSM");
            jsonArray.put(5,"yingZhanZT");
            /**
             * qiuDui：分块qiuDuiMC
             * duiHui：分块 |cunChuWJM 圆形头像
             * |qiuDuiLB：分块 |qiuDuiLBMC
             */
            JSONObject qiuDuifKJson=new JSONObject();
            // The qiuDui sub-object asks for qiuDuiMC plus the nested duiHui and qiuDuiLB blocks.
            JSONArray qiuDuifkJSA=new JSONArray();
            qiuDuifkJSA.put(0,"qiuDuiMC");
            JSONObject duiHuiKJson=new JSONObject();
            JSONArray duiHuikkJSA=new JSONArray();
            duiHuikkJSA.put(0,"cunChuWJM");
            duiHuiKJson.put("name","duiHui");
            duiHuiKJson.put("fields",duiHuikkJSA);
            qiuDuifkJSA.put(1,duiHuiKJson);

            JSONObject qiuDuiLBKJson=new JSONObject();
            JSONArray qiuDuiLBkkJSA=new JSONArray();
            qiuDuiLBkkJSA.put(0,"qiuDuiLBMC");
            qiuDuiLBKJson.put("name","qiuDuiLB");
            qiuDuiLBKJson.put("fields",qiuDuiLBkkJSA);
            qiuDuifkJSA.put(2,qiuDuiLBKJson);
            qiuDuifKJson.put("name","qiuDui");
            qiuDuifKJson.put("fields",qiuDuifkJSA);
            jsonArray.put(6,qiuDuifKJson);

            jsonArray.put(7,"luRuRQ");

            JSONObject suoYouZhekK=new JSONObject();
            JSONArray suoYouZhekkJSA=new JSONArray();
            suoYouZhekkJSA.put(0,"yongHuMC");

            suoYouZhekkJSA.put(1,"yongHuMC");

            JSONObject touXiangKJson=new JSONObject();
            JSONArray touXiangkJSA=new JSONArray();
            touXiangkJSA.put(0,"cunChuWJM");
            touXiangKJson.put("name","touXiang");
            touXiangKJson.put("fields",touXiangkJSA);
            suoYouZhekkJSA.put(2,touXiangKJson);

            suoYouZhekkJSA.put(3,"dengLuDH");
            suoYouZhekK.put("name","suoYouZhe");
            suoYouZhekK.put("fields",suoYouZhekkJSA);
            jsonArray.put(8,suoYouZhekK);

            JSONObject huoDongLBKJson=new JSONObject();
            JSONArray huoDongLBkkJSA=new JSONArray();
            huoDongLBkkJSA.put(0,"huoDongLBMC");

            huoDongLBKJson.put("name","huoDongLB");
            huoDongLBKJson.put("fields",huoDongLBkkJSA);
            jsonArray.put(9,huoDongLBKJson);
            jsonArray.put(10,"yueZhanZT");

            //拼接过滤条件
            JSONObject jsonobj=new JSONObject();
            // This is the single filter. It compares yueZhanDM for equality with the userDM
            // argument.
            jsonobj.put("property","yueZhanDM");
            jsonobj.put("operator","=");
            jsonobj.put("value",userDM);

            JSONArray jsFilter = new JSONArray();
            jsFilter.put(0,jsonobj);

            String urlPath = "";
            LinkedHashMap<String,String> map = new LinkedHashMap<>();
            // LinkedHashMap keeps gn before cz when the map is iterated to build the path.
            map.put("gn","yz");
            map.put("cz","listvalid");
            urlPath = OkHttpUtils.joinURL(map);
            //结果回调
            OkHttpUtils.enqueue(OkHttpUtils.doPost(urlPath,"",jsonArray.toString(),jsFilter.toString(),context), new Callback() {
                // On network failure nothing is posted to the handler and nothing is shown.
                // Callers get no message in that case.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //解析返回的json串数据
                        String jsonData=response.body().string();
                        JSONObject jsStr=new JSONObject(jsonData);
                        Log.i("--------查询约球返回结果",jsonData+"");
                        //判断是否有数据
                        boolean success=jsStr.getBoolean("success");
                        if(success){

                            List<CommunityEntity> list=new ArrayList<>();
                            JSONArray jsonArray1=jsStr.getJSONArray("rows");
                            // An empty "rows" array still reaches the message below, so the
                            // handler gets an empty list rather than nothing.
                            if(jsonArray1.length()>0){
                                for(int i = 0 ; i < jsonArray1.length() ; i++){
                                    //比赛时间
                                    String biSaiSJ=jsonArray1.getJSONObject(i).getString("biSaiSJ");
                                    //比赛场地 biSaiCD
                                    String biSaiCD=jsonArray1.getJSONObject(i).getString("biSaiCD");
                                    //场地方式名称 changDiFSM
                                    String changDiFSM=jsonArray1.getJSONObject(i).getString("changDiFSM");
                                    //裁判说明 caiPanSM
                                    String caiPanSM=jsonArray1.getJSONObject(i).getString("caiPanSM");
                                    //约战说明 yueZhanSM
                                    String yueZhanSM=jsonArray1.getJSONObject(i).getString("yueZhanSM");
                                    //应战状态 yingZhanZT
                                    int yingZhanZT=jsonArray1.getJSONObject(i).getInt("yingZhanZT");
                                    //录入时间
                                    String luRuRQ=jsonArray1.getJSONObject(i).getString("luRuRQ");
                                    //约战状态 yueZhanZT，为空时取-1
                                    int yueZhanZT=!jsonArray1.getJSONObject(i).getString("yueZhanZT").equals("")?jsonArray1.getJSONObject(i).getInt("yueZhanZT"):-1;
                                    //球队名称
                                    String qiuDuiMC=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getString("qiuDuiMC");
                                    //队徽文件名
                                    String duiHui="";
                                    // isNull is true both when "duiHui" is absent and when it is
                                    // JSON null. Either way duiHui stays "".
                                    if(!jsonArray1.getJSONObject(i).getJSONObject("qiuDui").isNull("duiHui")){
                                        duiHui=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("duiHui").getString("cunChuWJM");
                                    }

                                    //球队类别
                                    String qiuDuiLBMC=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    //球队代码
                                    int qiuDUiDM=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getInt("qiuDuiDM");
                                    //活动类别
                                    String huoDongLBMC=jsonArray1.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                    //拥有者名称
                                    String yongHuMC=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    //登录电话
                                    String dengLuDH=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    //约战代码
                                    int yueZhanDM=jsonArray1.getJSONObject(i).getInt("yueZhanDM");
                                    //头像存储文件名
                                    String touXiang="";
                                    // A missing or null touXiang leaves the image name as "".
                                    if(!jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")){
                                         touXiang=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    }

                                    //用户代码
                                    int yongHuDM=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");
                                    CommunityEntity communityEntity=new CommunityEntity();
                                    communityEntity.setYzid(yueZhanDM);
                                    communityEntity.setComm_yh_dengLuDH(dengLuDH);
                                    communityEntity.setComm_qd_image(touXiang);
                                    communityEntity.setCommTextname(yongHuMC);
                                    communityEntity.setCommTextdm(yongHuDM);
                                    Log.i("-------------duiHui",duiHui+"");
                                    // The last two characters of luRuRQ are cut before parsing, as
                                    // in the recruit query. biSaiSJ on line 210 is parsed whole,
                                    // with no trimming.
                                    communityEntity.setCommTime(GetTime.stringToDate(luRuRQ.substring(0,luRuRQ.length()-2),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                    communityEntity.setCommBadge(duiHui);
                                    communityEntity.setCommTeam_dm(qiuDUiDM);
                                    communityEntity.setCommTeam(qiuDuiMC);
                                    communityEntity.setCommTeamType(qiuDuiLBMC);
                                    communityEntity.setCommTeamSystem(huoDongLBMC);
                                    communityEntity.setCommPlayTime(GetTime.stringToDate(biSaiSJ,"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                    communityEntity.setCommPlayAddress(biSaiCD);
                                    communityEntity.setCommPlayCost(changDiFSM);
                                    communityEntity.setCommPlayInstruction(caiPanSM);
                                    communityEntity.setCommYzInstruction(yueZhanSM);
                                    communityEntity.setCommYZZT(yingZhanZT);
                                    communityEntity.setCommYueZZT(yueZhanZT);
                                    list.add(communityEntity);
                                }
                            }
                            //返回数据
                            Message message=new Message();
                            // The handler tells this result apart by what=2. The recruit query
                            // uses the caller's what instead.
                            message.what=2;
                            message.obj=list;
                            handler.sendMessage(message);
                        }else{
                            Toast.makeText(context,""+jsStr.getString("errorMsg"),Toast.LENGTH_SHORT).show();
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

    /***
     * 招募球员有数量限制加载更多
     * @param what
     * @param page
     * @param rows
     * @param onlyLiveDate
     */
    public static void FYRequestZMQYDate(final int what , int page, int rows, final int onlyLiveDate, ScreenEntity screenEntity, final ToastUtils toastUtils, final Handler handler, final Context context){
        try {
            /**
             * 水平要求　　shuiPingYQ
             * 年龄要求　　nianLingYQ
             * 参加比赛要求　　canJiaBSPCYQ
             * 招募说明　　zhaoMuSM
             * 招募区域位置：分块　　zhaoMuQYWZ
             * 踢球位置：分块 |　tiQiuWZ
             * tiQiuWZMC
             *球队：分块 | qiuDui
             * qiuDuiMC 球队名称
             *  duiHui：分块
             * cunChuWJM 圆形头像
             * qiuDuiLBMC |球队类别名称
             * qiuDuiLB：分块
             * qiuDuiDM  |球队代码
             *  luRuRQ 　录入日期
             *  suoYouZhe 拥有者：分块
             *  yongHuMC |用户名称
             *  touXiang：分块
             * cunChuWJM 圆形头像
             *  dengLuDH 　登录电话
             *  chuQinYQ 　出勤要求
             */
            JSONArray jsonArray=new JSONArray();
            jsonArray.put(0,"shuiPingYQ");
            jsonArray.put(1,"nianLingYQ");
            jsonArray.put(2,"canJiaBSPCYQ");
            jsonArray.put(3,"zhaoMuSM");


            JSONArray zhaoMuQYWZKJSA=new JSONArray();
            JSONObject zhaoMuQYWZKJSO=new JSONObject();
            JSONArray tiQiuWZKJSA=new JSONArray();
            tiQiuWZKJSA.put(0,"tiQiuWZMC");

            JSONObject tiQiuKJSO=new JSONObject();
            tiQiuKJSO.put("name","tiQiuWZ");
            tiQiuKJSO.put("fields",tiQiuWZKJSA);

            zhaoMuQYWZKJSA.put(0,tiQiuKJSO);

            zhaoMuQYWZKJSO.put("name","zhaoMuQYWZ");
            zhaoMuQYWZKJSO.put("fields",zhaoMuQYWZKJSA);

            jsonArray.put(4,zhaoMuQYWZKJSO);

            //qiuDui：分块qiuDuiMC
            // duiHui：分块|cunChuWJM 圆形头像
            // qiuDuiLBMC |球队类别名称
            //qiuDuiLB：分块
            // qiuDuiDM |球队代码
            JSONObject qiuDuifKJson=new JSONObject();
            JSONArray qiuDuifkJSA=new JSONArray();
            qiuDuifkJSA.put(0,"qiuDuiMC");
            JSONObject duiHuiKJson=new JSONObject();
            JSONArray duiHuikkJSA=new JSONArray();
            duiHuikkJSA.put(0,"cunChuWJM");
            duiHuiKJson.put("name","duiHui");
            duiHuiKJson.put("fields",duiHuikkJSA);
            qiuDuifkJSA.put(1,duiHuiKJson);

            JSONObject qiuDuiLBKJson=new JSONObject();
            JSONArray qiuDuiLBkkJSA=new JSONArray();
            qiuDuiLBkkJSA.put(0,"qiuDuiLBMC");
            qiuDuiLBKJson.put("name","qiuDuiLB");
            qiuDuiLBKJson.put("fields",qiuDuiLBkkJSA);
            qiuDuifkJSA.put(2,qiuDuiLBKJson);
            // qiuDuiDM is requested here because the parser reads it with getInt, which throws if
            // the key is missing.
            qiuDuifkJSA.put(3,"qiuDuiDM");
            qiuDuifKJson.put("name","qiuDui");
            qiuDuifKJson.put("fields",qiuDuifkJSA);
            jsonArray.put(5,qiuDuifKJson);
            jsonArray.put(6,"luRuRQ");


            //用户信息
            // yongHuMC |用户名称
            // touXiang圆形头像
            // dengLuDH　登录电话
            JSONObject suoYouZhekK=new JSONObject();
            JSONArray suoYouZhekkJSA=new JSONArray();
            suoYouZhekkJSA.put(0,"yongHuMC");

            suoYouZhekkJSA.put(1,"yongHuMC");
            JSONObject touXiangKJson=new JSONObject();
            JSONArray touXiangkJSA=new JSONArray();
            touXiangkJSA.put(0,"cunChuWJM");

            touXiangKJson.put("name","touXiang");
            touXiangKJson.put("fields",touXiangkJSA);
            suoYouZhekkJSA.put(2,touXiangKJson);
            suoYouZhekkJSA.put(3,"dengLuDH");

            suoYouZhekK.put("name","suoYouZhe");
            suoYouZhekK.put("fields",suoYouZhekkJSA);
            jsonArray.put(7,suoYouZhekK);
            jsonArray.put(8,"chuQinYQ");
            //条件筛选过滤条件
            JSONObject jsProperty = new JSONObject();//地区筛选
            JSONObject jsProperty_zhaoMuQYWZC = new JSONObject();//招募区域位置
            JSONObject jsProperty_yongHuMC = new JSONObject();//用户名称
            JSONObject jsProperty_qiuDuiLB = new JSONObject();//球队类别
            JSONObject jsProperty_zuDuiFS = new JSONObject();//组队方式
            JSONObject jsProperty_nianLingYQ = new JSONObject();//有无年龄要求
            JSONObject jsProperty_huoDongLB = new JSONObject();
            // With a null screenEntity no filter is filled in, and the query returns unfiltered
            // rows.
            if(screenEntity!=null){
                //区域选择
                if (screenEntity.getQy_xian()>0){//县
                    jsProperty.put("property","qiuDui.suoZaiDQ.xianDM");
                    jsProperty.put("operator","=");
                    jsProperty.put("value",screenEntity.getQy_xian());
                }else if(screenEntity.getQy_xian()==0&&screenEntity.getQy_shi()>0){//市
                    jsProperty.put("property","qiuDui.suoZaiDQ.shi.shiDM");
                    jsProperty.put("operator","=");
                    jsProperty.put("value",screenEntity.getQy_shi());
                }else if(screenEntity.getQy_xian()==0&&screenEntity.getQy_shi()==0&&screenEntity.getQy_sheng()>0){//省
                    jsProperty.put("property","qiuDui.suoZaiDQ.shi.sheng.shengDM");
                    jsProperty.put("operator","=");
                    jsProperty.put("value",screenEntity.getQy_sheng());
                }
                //查询传递过来的名字不为null
                if(screenEntity.getSrarch_name()!=null&&!screenEntity.getSrarch_name().equals("")){
                    jsProperty_yongHuMC.put("property","suoYouZhe.yongHuMC");

                    // The "like" filter also carries qiuDui.qiuDuiMC under "assist", next to
                    // suoYouZhe.yongHuMC.
                    JSONArray jsonArray1 = new JSONArray();
                    jsonArray1.put(0,"qiuDui.qiuDuiMC");
                    jsProperty_yongHuMC.put("assist",jsonArray1);
                    jsProperty_yongHuMC.put("operator","like");
                    jsProperty_yongHuMC.put("value",screenEntity.getSrarch_name());
                }
                //球队类别
                if(screenEntity.getQiuDuiLX()!=null&&!screenEntity.getQiuDuiLX().equals("")){
                    jsProperty_qiuDuiLB.put("property","qiuDui.qiuDuiLB.qiuDuiLBDM");
                    jsProperty_qiuDuiLB.put("operator","=");
                    jsProperty_qiuDuiLB.put("value",screenEntity.getQiuDuiLX());
                }
                //组队方式
                if(screenEntity.getZuDuiFS()!=null&&!screenEntity.getZuDuiFS().equals("")){
                    jsProperty_zuDuiFS.put("property","qiuDui.zuDuiFS.zuDuiFSDM");
                    jsProperty_zuDuiFS.put("operator","=");
                    jsProperty_zuDuiFS.put("value",screenEntity.getZuDuiFS());
                }
                //年龄要求
                if(screenEntity.getNianLingYQ()>0){
                    jsProperty_nianLingYQ.put("property","nianLingYQ");
                    if(screenEntity.getNianLingYQ()==1){
                        jsProperty_nianLingYQ.put("operator","=");
                    }else if(screenEntity.getNianLingYQ()==2){
                        jsProperty_nianLingYQ.put("operator","<>");
                    }

                    jsProperty_nianLingYQ.put("value"," ");
                }
                //招募区域位置集合
                if(screenEntity.getZhaoMuQYWZ()!=null&&!screenEntity.getZhaoMuQYWZ().equals("")){
                    jsProperty_zhaoMuQYWZC.put("property","zhaoMuQYWZC");
                    // zhaoMuQYWZ is passed through as one string under the "inset" operator.
                    jsProperty_zhaoMuQYWZC.put("operator","inset");
                    jsProperty_zhaoMuQYWZC.put("value",screenEntity.getZhaoMuQYWZ());
                }
                //招募对应的活动
                if(screenEntity.getZmdy_huoDongLB()!=null&&!screenEntity.getZmdy_huoDongLB().equals("")){
                    jsProperty_huoDongLB.put("property","qiuDui.qiuDuiSZSZC");
                    jsProperty_huoDongLB.put("operator","inset");
                    jsProperty_huoDongLB.put("value",screenEntity.getZmdy_huoDongLB());
                }
            }
            // The filter array always has seven entries at fixed positions. Any condition not
            // chosen, including every condition when screenEntity is null, is sent as an empty
            // object.
            JSONArray jsFilter = new JSONArray();
            jsFilter.put(0,jsProperty);
            jsFilter.put(1,jsProperty_zhaoMuQYWZC);
            jsFilter.put(2,jsProperty_yongHuMC);
            jsFilter.put(3,jsProperty_qiuDuiLB);
            jsFilter.put(4,jsProperty_zuDuiFS);
            jsFilter.put(5,jsProperty_nianLingYQ);
            jsFilter.put(6,jsProperty_huoDongLB);
            LinkedHashMap<String,String> map = new LinkedHashMap<>();
            String urlPath = "";
            // Only the exact value 1 selects listvalid. 0, 2 and negatives all use list.
            if(onlyLiveDate==1){
                map.put("gn","zmqy");
                map.put("cz","listvalid");
            }
            else{
                map.put("gn","zmqy");
                map.put("cz","list");
            }
            urlPath = OkHttpUtils.joinURL(map);

            // Sorts by luRuRQ descending, so later pages hold older entries.
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("property","luRuRQ");
            jsonObject1.put("dir","DESC");
            JSONArray jsonArraySorth = new JSONArray();
            jsonArraySorth.put(0,jsonObject1);
            //结果回调
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(page, rows, urlPath, "", jsonArray.toString(), jsFilter.toString(), jsonArraySorth.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only shows a toast. The handler receives no message for
                    // it.
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //解析返回的json串数据
                        String jsonData=response.body().string();
                        JSONObject jsStr=new JSONObject(jsonData);
                        Log.i("---------------招募球员",jsonData+"");
                        //判断是否有数据
                        boolean success=jsStr.getBoolean("success");

                        if(success){
                            List<CommunityEntity> list=new ArrayList<>();
                            List<String> mlist= new ArrayList<>();
                            JSONArray jsonArray1=jsStr.getJSONArray("rows");
                            // With no rows the loop is skipped, and the handler still receives an
                            // empty list under the caller's what.
                            if(jsonArray1.length()>0){
                                for(int i = 0 ; i < jsonArray1.length() ; i++){
                                    //水平要求
                                    String shuiPingYQ = jsonArray1.getJSONObject(i).getString("shuiPingYQ");
                                    //年龄要求
                                    String nianLingYQ = jsonArray1.getJSONObject(i).getString("nianLingYQ");
                                    //出勤要求
                                    String chuQinYQ = jsonArray1.getJSONObject(i).getString("chuQinYQ");
                                    //招募区域代码
                                    int zhaoMuQYDM = jsonArray1.getJSONObject(i).getInt("zhaoMuQYDM");
                                    //参加比赛要求
                                    String canJiaBSPCYQ = jsonArray1.getJSONObject(i).getString("canJiaBSPCYQ");
                                    //招募说明
                                    String zhaoMuSM = jsonArray1.getJSONObject(i).getString("zhaoMuSM");
                                    //招募区域位置
                                    if (mlist!=null)mlist.clear();
                                    // mlist is shared by all rows. It is cleared at the start of
                                    // each row and refilled from that row's zhaoMuQYWZ entries, in
                                    // server order.
                                    JSONArray jsonArray_qiuWei = jsonArray1.getJSONObject(i).getJSONArray("zhaoMuQYWZ");
                                    for (int j=0;j<jsonArray_qiuWei.length();j++){
                                        String tiQiuWZMC = "" + jsonArray_qiuWei.getJSONObject(j).getJSONObject("tiQiuWZ").getString("tiQiuWZMC");
                                        mlist.add(tiQiuWZMC);
                                    }
                                    //录入日期
                                    String luRuRQ = jsonArray1.getJSONObject(i).getString("luRuRQ");

                                    //球队名称
                                    String qiuDuiMC=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getString("qiuDuiMC");
                                    //队徽文件名
                                    String duiHui="";
                                    // A missing or null duiHui leaves the badge name as "".
                                    if(!jsonArray1.getJSONObject(i).getJSONObject("qiuDui").isNull("duiHui")){
                                        duiHui=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    //球队类别
                                    String qiuDuiLBMC=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    //球队代码
                                    int qiuDuiDM=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getInt("qiuDuiDM");
                                    //用户昵称
                                    String yongHuMC=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    //招募代码
                                    int yueZhanDM= jsonArray1.getJSONObject(i).getInt("zhaoMuQYDM");

                                    //头像存储文件名
                                    String touXiang="";
                                    // A missing or null touXiang leaves the image name as "".
                                    if(!jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")){
                                        touXiang=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                    //登录电话
                                    String dengLuDH=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    //用户代码
                                    int yongHuDM = jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");

                                    CommunityEntity communityEntity=new CommunityEntity();
                                    communityEntity.setChuQinYQ(chuQinYQ);
                                    communityEntity.setZhaoMuQYDM(zhaoMuQYDM);
                                    communityEntity.setCommTextdm(yongHuDM);
                                    // Yzid and ZhaoMuQYDM both receive the zhaoMuQYDM value.
                                    communityEntity.setYzid(yueZhanDM);
                                    communityEntity.setComm_qd_image(touXiang);
                                    communityEntity.setCommTextname(yongHuMC);
                                    Log.i("-------------duiHui",duiHui+"");
                                    // qiuDuiDM is stored both as QiuDuiDM and as CommTeam_dm.
                                    communityEntity.setQiuDuiDM(qiuDuiDM);
                                    communityEntity.setComm_yh_dengLuDH(dengLuDH);
                                    communityEntity.setCommTeam_dm(qiuDuiDM);
                                    // The last two characters of luRuRQ are dropped before parsing
                                    // with "yyyy-MM-dd HH:mm". A 19-character value keeps its
                                    // first 17. A value shorter than two characters throws
                                    // StringIndexOutOfBoundsException, which neither catch below
                                    // handles.
                                    communityEntity.setCommTime(GetTime.stringToDate(luRuRQ.substring(0,luRuRQ.length()-2),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                    communityEntity.setCommBadge(duiHui);
                                    communityEntity.setCommTeam(qiuDuiMC);
                                    communityEntity.setCommTeamType(qiuDuiLBMC);
                                    // mlist.toString() gives "[a, b]", and the substring drops the
                                    // brackets so the entity gets "a, b". An empty list gives
                                    // "[]", which becomes "". It is read here, before the next row
                                    // clears mlist, so each entity gets only its own positions.
                                    communityEntity.setZhaoMuQYWZ(mlist.toString().substring(1,mlist.toString().length()-1));
                                    communityEntity.setShuiPingYQ(shuiPingYQ);
                                    communityEntity.setNianLingYQ(nianLingYQ);
                                    communityEntity.setCanJiaBSPCYQ(canJiaBSPCYQ);
                                    communityEntity.setZmqy_ZMSM(zhaoMuSM);
                                    list.add(communityEntity);
                                }
                            }
                            //返回数据
                            Message message=new Message();
                            // what comes from the caller, so one handler can route several recruit
                            // queries, such as refresh and load more.
                            message.what=what;
                            message.obj=list;
                            handler.sendMessage(message);
                        }else{
                            toastUtils.Toast(""+jsStr.getString("errorMsg"));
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
