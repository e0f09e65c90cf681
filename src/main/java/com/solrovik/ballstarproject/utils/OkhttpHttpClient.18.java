package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.LableEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.entity.TeamMember;
import com.solrovik.ballstarproject.entity.TeamMemberItem;

import java.io.IOException;
import java.text.SimpleDateFormat;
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
 * These are static helpers that post list queries and send each parsed result to the given
 * Handler. The result type is told apart only by message.what, so the receiving handler has to
 * match these codes.
 */
public class OkhttpHttpClient {
    
     //按用户代码查询用户资料
    public static void Queryrent(final int userid, final Context context, final Handler handler){
        try {
            // This is the list of fields to return. A plain string selects a column. An object
            // with name and fields selects columns of a related record, here nested as xian, then
            // shi, then sheng.
            JSONArray fields = new JSONArray();
            JSONObject rent = new JSONObject();
            JSONArray arrayrent = new JSONArray();
            arrayrent.put(0, "xianMC");
            JSONObject city = new JSONObject();
            JSONArray arraycity = new JSONArray();
            JSONObject privince = new JSONObject();
            JSONArray arrayprivince = new JSONArray();
            arrayprivince.put(0, "shengMC");
            privince.put("name", "sheng");
            privince.put("fields", arrayprivince);
            arraycity.put(0, "shiMC");
            arraycity.put(1, "shiMC");
            arraycity.put(2, privince);
            city.put("name", "shi");
            city.put("fields", arraycity);
            arrayrent.put(1, city);
            rent.put("name", "xian");
            rent.put("fields", arrayrent);
            fields.put(0, rent);
            fields.put(1, "chuShengRQ");
            fields.put(2, "yongHuMC");
            fields.put(3, "yongHuMC");
            fields.put(4, "dengLuDH");
            JSONObject touxiang = new JSONObject();
            JSONArray array_touxiang = new JSONArray();
            array_touxiang.put(0, "cunChuWJM");
            touxiang.put("name","touXiang");
            touxiang.put("fields",array_touxiang);
            fields.put(5,touxiang);
            JSONObject sex = new JSONObject();
            JSONArray array_sex = new JSONArray();
            array_sex.put(0,"xingBieMC");
            sex.put("name","xingBie");
            sex.put("fields",array_sex);
            fields.put(6,sex);
            fields.put(7,"guanZhuSL");
            fields.put(8,"fenSiSL");
            fields.put(9,"jiFen");
            fields.put(10,"huiYuanBH");

            LinkedHashMap<String, String> param = new LinkedHashMap<String, String>();
            param.put("gn", "yh");

            param.put("cz", "listvalid");

            // Only the row whose yongHuDM equals userid is requested.
            JSONObject condition = new JSONObject();
            condition.put("property", "yongHuDM");
            condition.put("operator", "=");
            condition.put("value",userid );
            JSONArray conditionarry = new JSONArray();
            conditionarry.put(0, condition);
            // gn and cz are joined into the URL in insertion order, which is why a LinkedHashMap
            // is used.
            String url_ = OkHttpUtils.joinURL(param);
            
            OkHttpUtils.enqueue(OkHttpUtils.doPost(url_, "",fields.toString(),conditionarry.toString(),context) , new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so it is kept as a string for both
                        // logging and parsing.
                        String responsestr = response.body().string();
                        Log.i("---------查询不同角色结果",""+responsestr);
                        Message message = new Message();
                        JSONObject rootObject = new JSONObject(responsestr);
                        List<RoleListEntity> rolel = new ArrayList<>();
                        if(rootObject.getBoolean("success")){

                            JSONArray array  = rootObject.getJSONArray("rows");

                            if(array.length()>0) {
                                List<RoleEntity> rolistes = new ArrayList<>();
                                if(rolel != null){
                                    rolel.clear();
                                }
                                for (int i=0;i<array.length();i++){
                                    JSONObject roojs = array.getJSONObject(i);
                                    // Rows with an empty yongHuMC are skipped and produce no
                                    // RoleEntity.
                                    if(!roojs.getString("yongHuMC").equals("")) {
                                        String rolex = "";
                                        String roleshi = "";
                                        String rolesheng = "";
                                        String roleName = "";
                                        String rolebirthday = "";
                                        int roleid = 0;
                                        String rolephone = "";
                                        String rolesix = "";
                                        if(!roojs.isNull("xian")){
                                            rolex = roojs.getJSONObject("xian").getString("xianMC");
                                            roleshi = roojs.getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                            rolesheng = roojs.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                        }else {
                                            rolex = "暂未选择地址";
                                            roleshi = "";
                                            rolesheng = "";

                                        }
                                        if(roojs.getString("yongHuMC") != null){
                                            roleName = roojs.getString("yongHuMC");
                                        }else{
                                            roleName = "未填写名称";
                                        }
                                        if(roojs.getString("chuShengRQ") != null){
                                            rolebirthday = roojs.getString("chuShengRQ");
                                        }
                                        roleid = roojs.getInt("yongHuDM");
                                        if(roojs.getString("dengLuDH") != null){
                                            rolephone = roojs.getString("dengLuDH");
                                        }
                                        if(!roojs.isNull("xingBie")){
                                            rolesix = roojs.getJSONObject("xingBie").getString("xingBieMC");
                                        }
                                        RoleEntity roleEntity = new RoleEntity();
                                        roleEntity.setHuiYuanBH(roojs.getString("huiYuanBH"));
                                        // A missing avatar is stored as an empty string.
                                        if(!roojs.isNull("touXiang")){
                                            roleEntity.setRole_perple_img(roojs.getJSONObject("touXiang").getString("cunChuWJM"));
                                        }else{
                                            roleEntity.setRole_perple_img("");
                                        }
                                        // An empty count becomes "0". Otherwise the value is read
                                        // as an int and turned back into text, so a non-numeric
                                        // value throws and drops the whole result.
                                        if(!roojs.getString("guanZhuSL").equals("")){
                                            roleEntity.setGuanZhuSL(""+roojs.getInt("guanZhuSL"));
                                        }else{
                                            roleEntity.setGuanZhuSL("0");
                                        }
                                        if(!roojs.getString("fenSiSL").equals("")){
                                            roleEntity.setFenSiSL(""+roojs.getInt("fenSiSL"));
                                        }else{
                                            roleEntity.setFenSiSL("0");
                                        }
                                        if(!roojs.getString("jiFen").equals("")){
                                            roleEntity.setJiFen(""+roojs.getInt("jiFen"));
                                        }else{
                                            roleEntity.setJiFen("0");
                                        }
                                        // Birthdays must be yyyy-MM-dd. A parse failure is caught
                                        // below, the whole result is dropped and no message
                                        // reaches the handler.
                                        if(!rolebirthday.equals("")){
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                            roleEntity.setRole_perple_age(DateGetAge.getAge(format.parse(rolebirthday)) + "岁");
                                        }else{
                                            roleEntity.setRole_perple_age("");
                                        }
                                        // The address is joined as province, then city, then
                                        // county, with no separator.
                                        roleEntity.setRole_perple_address(rolesheng + roleshi + rolex);
                                        roleEntity.setRole_perple_name(roleName);
                                        // Any gender text other than 男 or 女 leaves the grade image
                                        // unset.
                                        if(rolesix.equals("男")){
                                            roleEntity.setRole_perple_jib(R.mipmap.grade_blue);
                                        }else if(rolesix.equals("女")){
                                            roleEntity.setRole_perple_jib(R.mipmap.grade_red);
                                        }
                                        roleEntity.setYhid(roleid);
                                        roleEntity.setYh_name(rolephone);
                                        rolistes.add(roleEntity);
                                    }

                                }
                                RoleListEntity rl = new RoleListEntity();
                                rl.setRole_xt_user(rolistes);
                                rolel.add(rl);
                            }


                            // what = 6 carries a list holding at most one RoleListEntity. The list
                            // is empty when rows is empty, and nothing is sent when success is
                            // false.
                            message.what = 6;
                            message.obj =rolel;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // Any exception while parsing is only printed, so the handler receives no
                        // message for this request.
                        e.printStackTrace();
                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

//关注
    public static void AddGZGR(LinkedHashMap<String,String> map,String requestbody, final ToastUtils toastUtils, final Context context, final Handler handler, final int typeis){
        // The caller's requestbody is posted as given, and the field and condition parts are left
        // empty.
        String url = OkHttpUtils.joinURL(map);
        OkHttpUtils.enqueue(OkHttpUtils.doPost(url,requestbody,"","",context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responsestr = response.body().string();
                    JSONObject rootObject = new JSONObject(responsestr);
                    Log.i("-----------关注个人返回结果",""+responsestr);
                    if (rootObject.getBoolean("success")) {
                        // typeis 1 reports a follow with what = 2 and the gzid in obj. typeis 2
                        // reports an unfollow with what = 3. Any other value sends nothing, even
                        // on success.
                        if(typeis==1){
                            toastUtils.Toast("关注成功");
                            int guanzhuid = rootObject.getInt("gzid");
                            Message message = new Message();
                            message.obj = guanzhuid;
                            message.what = 2;
                            handler.sendMessage(message);
                        }else if(typeis==2){
                            toastUtils.Toast("取消关注");
                            Message message = new Message();
                            message.what=3;
                            handler.sendMessage(message);
                        }
                    }else {
                        // When success is false the server's errorMsg is shown and no message is
                        // sent.
                        toastUtils.Toast(rootObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    //是否关注个人或球队
    public static void QuerySFGZ(final ToastUtils toastUtils, final Context context, final Handler handler, final int querytype, int zhuangtai){
        try {
            LinkedHashMap<String, String> parampost = new LinkedHashMap<String, String>();
            parampost.put("gn", "wdgz");
            parampost.put("cz", "list");
            JSONArray fields = new JSONArray();
            fields.put(0, "woDeGZDM");
            JSONObject condition = new JSONObject();
            // zhuangtai 1 filters by team id and 2 by user id, and both use querytype as the
            // value. Any other value leaves the condition object empty.
            if(zhuangtai==1){
                condition.put("property", "guanZhuQD.qiuDuiDM");
                condition.put("operator", "=");
                condition.put("value", querytype);
            }else if(zhuangtai==2){
                condition.put("property", "guanZhuGR.yongHuDM");
                condition.put("operator", "=");
                condition.put("value", querytype);
            }

            JSONArray conditionarry = new JSONArray();
            conditionarry.put(0, condition);
            String gzurl = OkHttpUtils.joinURL(parampost);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(gzurl, "",fields.toString(),conditionarry.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String bodystr = response.body().string();
                        JSONObject jsobject = new JSONObject(bodystr);
                        Log.i("----------是否已关注返回结果",""+bodystr);
                        if(jsobject.getBoolean("success")){
                            JSONArray array = jsobject.getJSONArray("rows");
                            // When nothing matches, no message is sent at all, so the handler has
                            // to treat silence as "not followed". A match sends what = 2 with the
                            // follow id, the same code AddGZGR sends after a successful follow.
                            if(array.length()>0){//已关注
                                int guanzhuid = array.getJSONObject(0).getInt("woDeGZDM");
                                Message message = new Message();
                                message.what=2;
                                message.obj = guanzhuid;
                                handler.sendMessage(message);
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
    //查询球队成员及其标签
    public static void QueryDBQ(final ToastUtils toastUtils, final Context context, final Handler handler, int teamid){
        try {
            LinkedHashMap<String,String> loginMap = new LinkedHashMap<>();
            loginMap.put("gn","qdcy");
            loginMap.put("cz","list");

            // This selects the member's name, avatar and id, plus the names of the member's
            // categories.
            JSONArray arrayfiles = new JSONArray();
            JSONObject filesyh = new JSONObject();
            JSONArray arryyh = new JSONArray();
            arryyh.put(0,"yongHuMC");
            JSONObject touxiang = new JSONObject();
            JSONArray array_touxiang = new JSONArray();
            array_touxiang.put(0, "cunChuWJM");
            touxiang.put("name","touXiang");
            touxiang.put("fields",array_touxiang);
            arryyh.put(1,touxiang);
            arryyh.put(2,"yongHuDM");
            filesyh.put("name","yongHu");
            filesyh.put("fields",arryyh);
            JSONObject filescy = new JSONObject();
            JSONArray arraycy = new JSONArray();
            JSONObject filescylb = new JSONObject();
            JSONArray arraycylb = new JSONArray();
            arraycylb.put(0,"chengYuanLBMC");
            filescylb.put("name","chengYuanLB");
            filescylb.put("fields",arraycylb);
            arraycy.put(0,filescylb);
            filescy.put("name","qiuDuiCYLB");
            filescy.put("fields",arraycy);

            arrayfiles.put(0,filesyh);
            arrayfiles.put(1,filescy);
            // A row is returned only when both conditions hold: the team id matches and qiuYuanZT
            // equals 5.
            JSONArray arrayCondition = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("property","qiuDui.qiuDuiDM");
            object.put("operator","=");
            object.put("value",teamid);
            JSONObject object1 = new JSONObject();
            object1.put("property","qiuYuanZT");
            object1.put("operator","=");
            object1.put("value",5);
            arrayCondition.put(0,object);
            arrayCondition.put(1,object1);
            // Rows are ordered by jiaRuSJ descending, so the latest entries come first.
            JSONObject orderob = new JSONObject();
            orderob.put("property","jiaRuSJ");
            orderob.put("dir","DESC");
            JSONArray orderarry = new JSONArray();
            orderarry.put(0,orderob);

            String url = OkHttpUtils.joinURL(loginMap);
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(url ,"", arrayfiles.toString(),arrayCondition.toString(),orderarry.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String responsestr = response.body().string();
                        JSONObject rootobject = new JSONObject(responsestr);
                        Log.i("--------打标签查询返回结果",""+responsestr);

                        if(rootobject.getBoolean("success")){

                            List<LableEntity> lablelist = new ArrayList<>();
                            List<String> stringList = new ArrayList<>();
                            JSONArray rootarray = rootobject.getJSONArray("rows");
                            if(rootarray.length()>0){

                                for(int i=0;i<rootarray.length();i++){
                                    LableEntity lableEntity = new LableEntity();
                                    String lable_name = "";
                                    String lable_image = "";
                                    int yh_id = 0;
                                    lable_name = rootarray.getJSONObject(i).getJSONObject("yongHu").getString("yongHuMC");
                                    if(!rootarray.getJSONObject(i).getJSONObject("yongHu").isNull("touXiang")){
                                        lableEntity.setLable_image(rootarray.getJSONObject(i).getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM"));
                                    }else{
                                        lableEntity.setLable_image("");
                                    }
                                    yh_id = rootarray.getJSONObject(i).getJSONObject("yongHu").getInt("yongHuDM");
                                    JSONArray array_lable = rootarray.getJSONObject(i).getJSONArray("qiuDuiCYLB");
                                    for(int j=0;j<array_lable.length();j++){
                                        JSONObject jsobjct = array_lable.getJSONObject(j).getJSONObject("chengYuanLB");
                                        stringList.add(jsobjct.getString("chengYuanLBMC"));

                                    }

                                    // Team_cyid receives qiuDuiCYDM and Qdcyid receives the user
                                    // id yongHuDM.
                                    lableEntity.setTeam_cyid(rootarray.getJSONObject(i).getInt("qiuDuiCYDM"));
                                    lableEntity.setLable_name(lable_name);
                                    // This strips the brackets from List.toString(). Tags A and B
                                    // give "[A, B]" and then "A, B"; no tags give "[]" and then an
                                    // empty string.
                                    lableEntity.setLable_role(stringList.toString().substring(1,stringList.toString().length()-1));
                                    lableEntity.setQdcyid(yh_id);
                                    lablelist.add(lableEntity);
                                    // The tag list is shared across rows, so it is cleared after
                                    // each row has copied its joined text. Without this, every
                                    // member would also carry the tags of all earlier members.
                                    if(stringList != null){
                                        stringList.clear();
                                    }
                                }
                            }
                            // what = 1 is sent even when no rows came back, so the handler gets an
                            // empty list rather than nothing.
                            Message message = new Message();
                            message.what = 1;
                            message.obj = lablelist;
                            handler.sendMessage(message);

                        }else {
                            toastUtils.Toast(""+rootobject.getString("errorMsg"));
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
    //查询球队成员
    public static void QdcyDate(final ToastUtils toastUtils, final Context context, final Handler handler,int teamid, int mansage){
        try {
            // This selects the category name, and for each team member the name, avatar and shirt
            // number.
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            JSONArray arryd = new JSONArray();
            arryd.put(0,"chengYuanLBMC");
            obj.put("name","chengYuanLB");
            obj.put("fields",arryd);
            array.put(0,obj);
            JSONObject object1 = new JSONObject();
            JSONObject object3 = new JSONObject();
            JSONArray array3 = new JSONArray();
            array3.put(0,"yongHuMC");
                JSONObject touxiang = new JSONObject();
                JSONArray array_touxiang = new JSONArray();
                array_touxiang.put(0, "cunChuWJM");
                touxiang.put("name","touXiang");
                touxiang.put("fields",array_touxiang);
            array3.put(1,touxiang);
            array3.put(2,"yongHuMC");
            object3.put("name","yongHu");
            object3.put("fields",array3);
            JSONArray array4 = new JSONArray();
            array4.put(0,object3);
            array4.put(1,"qiuYiHM");
            object1.put("name","qiuDuiCY");
            object1.put("fields",array4);
            array.put(1,object1);
            // Only members of teamid whose qiuYuanZT equals 5 are returned.
            JSONObject filter0 = new JSONObject();
            filter0.put("property","qiuDuiCY.qiuDui.qiuDuiDM");
            filter0.put("operator","=");
            filter0.put("value",teamid);
            JSONObject filter1 = new JSONObject();
            filter1.put("property","qiuDuiCY.qiuYuanZT");
            filter1.put("operator","=");
            filter1.put("value",5);
            JSONArray array5 = new JSONArray();
            array5.put(0,filter0);
            array5.put(1,filter1);

            LinkedHashMap<String,String>  map2 = new LinkedHashMap<>();
            map2.put("gn","qdcylb");
            if(mansage == 1){
                map2.put("cz","listvalid");
            }else {
                map2.put("cz","listvalid");
            }

            // Rows come back in ascending member id, so members within a group keep that order.
            JSONObject orderitem = new JSONObject();
            orderitem.put("property","qiuDuiCY.qiuDuiCYDM");
            orderitem.put("dir","ASC");

            JSONArray ordernarry = new JSONArray();
            ordernarry.put(0,orderitem);


            String url = OkHttpUtils.joinURL(map2);
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(url ,"", array.toString(),array5.toString(),ordernarry.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String bodystr = response.body().string();
                        Log.i("---------查询球队成员返回结果",""+bodystr);
                        JSONObject jsobj = new JSONObject(bodystr);

                        List<TeamMember> listm = new ArrayList<>();
                        List<TeamMemberItem> listteamlb = new ArrayList<>();
                        // The context is used inside the callback, so it must still be usable when
                        // the response arrives.
                        String[] array = context.getResources().getStringArray(R.array.mlist_role);

                        if(jsobj.getBoolean("success")){

                            JSONArray array1 = jsobj.getJSONArray("rows");
                            if(array1.length()>0){

                                // The outer loop runs once per name in R.array.mlist_role and
                                // scans every row each time, so the cost is groups times rows.
                                // Group order follows the resource array, not the response.
                                for(int i=0;i<array.length;i++){
                                    TeamMember listm2 = new TeamMember();
                                    listm2.setMember_admin(array[i]);
                                    for(int j=0;j<array1.length();j++){

                                        // Only rows with a non-empty category name are placed into
                                        // a group.
                                        JSONObject obj1 = array1.getJSONObject(j).getJSONObject("chengYuanLB");
                                        if(obj1 != null){
                                            if(!obj1.getString("chengYuanLBMC").equals("")) {
                                                TeamMemberItem item = new TeamMemberItem();
                                                JSONObject obj4 = array1.getJSONObject(j).getJSONObject("qiuDuiCY").getJSONObject("yongHu");
                                                String atname = obj1.getString("chengYuanLBMC");
                                                int atid = obj1.getInt("chengYuanLBDM");
                                                int teamnum = 0;
                                                // An empty qiuYiHM leaves the number at 0, so such a
                                                // member is shown as "0号".
                                                if (!array1.getJSONObject(j).getJSONObject("qiuDuiCY").getString("qiuYiHM").equals("")) {
                                                    teamnum = array1.getJSONObject(j).getJSONObject("qiuDuiCY").getInt("qiuYiHM");
                                                }
                                                String member_name = obj4.getString("yongHuMC");
                                                int yhid = obj4.getInt("yongHuDM");
                                                if (!obj4.isNull("touXiang")) {
                                                    item.setMember_tx(obj4.getJSONObject("touXiang").getString("cunChuWJM"));
                                                } else {
                                                    item.setMember_tx("");
                                                }
                                                item.setMember_name(member_name);
                                                item.setYongHuDM(yhid);
                                                // Categories with ids 1 to 5 are added only to the
                                                // first group (i == 0) and show the category name as
                                                // their post. In later groups a row is added when
                                                // its category name equals that group's name, and it
                                                // then shows the shirt number, e.g. 10 becomes
                                                // "10号".
                                                if ((atid == 1 && i == 0) || (atid == 2 && i == 0) || (atid == 3 && i == 0) || (atid == 4 && i == 0) || (atid == 5 && i == 0)) {
                                                    item.setMember_post(atname);
                                                    listteamlb.add(item);
                                                } else if (atname.equals(array[i])) {
                                                    item.setMember_post(teamnum + "号");
                                                    listteamlb.add(item);
                                                }

                                            }
                                        }

                                    }
                                    listm2.setTeamMemberItems(listteamlb);
                                    listm.add(listm2);
                                    // A fresh list is started for the next group because the
                                    // previous one now belongs to the TeamMember just added.
                                    // Clearing it instead would also empty that group.
                                    if(listteamlb != null){
                                        listteamlb = new ArrayList<>();
                                    }

                                }

                            }
                            // what = 1 is sent even when rows is empty, and in that case the list
                            // holds no groups.
                            Message message = new Message();
                            message.what = 1;
                            message.obj = listm;
                            handler.sendMessage(message);

                        }else {

                            toastUtils.Toast(""+jsobj.getString("errorMsg"));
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
