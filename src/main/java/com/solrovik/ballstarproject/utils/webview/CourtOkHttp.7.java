package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;

import java.io.IOException;
import java.net.URLDecoder;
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
 * Static request helpers. Each builds a JSON query, posts it through OkHttpUtils.doPostLimit, and
 * hands parsed rows to the caller's Handler with msg.what set to whid. The OkHttp callbacks run
 * off the UI thread, so results travel through the Handler.
 */
public class CourtOkHttp {

    /** 查询与我相关的消息
     * */
    public static void FYinitYWXG(final int whid, int pagenum, final int pageIndex, final Context context, final Handler handler) {
        try {
            // The only filter actually sent; filterothers holds just this entry.
            JSONObject ywjcfilterothers = new JSONObject();
            ywjcfilterothers.put("property", "xiaoXiLB.yingWenJC");
            ywjcfilterothers.put("operator", "=");
            ywjcfilterothers.put("value", "ywxg");

            JSONObject gongnengfilterothers = new JSONObject();
            gongnengfilterothers.put("property", "gongNeng");
            gongnengfilterothers.put("operator", "<>");
            gongnengfilterothers.put("value", "null");

            JSONArray filterothers = new JSONArray();
            filterothers.put(0, ywjcfilterothers);

            // A plain string asks for a column. A {"name", "fields"} object asks for columns of a
            // related record, here faSongR with its nested touXiang.
            JSONArray fields = new JSONArray();
            fields.put(0, "neiRong");
            fields.put(1, "faSongSJ");

            JSONObject farenorbj = new JSONObject();
            JSONArray farenorarr = new JSONArray();
            farenorarr.put(0, "zhenShiXM");

            JSONObject fareninnerobj = new JSONObject();
            JSONArray fareninnerarr = new JSONArray();
            fareninnerarr.put(0, "cunChuWJM");
            fareninnerobj.put("name", "touXiang");
            fareninnerobj.put("fields", fareninnerarr);

            farenorarr.put(1, fareninnerobj);
            farenorbj.put("name", "faSongR");
            farenorbj.put("fields", farenorarr);

            fields.put(2, farenorbj);

            JSONObject fareninnerobj1 = new JSONObject();
            JSONArray fareninnerarr1 = new JSONArray();
            fareninnerarr1.put(0, "gongNengDH");
            fareninnerobj1.put("name", "gongNeng");
            fareninnerobj1.put("fields", fareninnerarr1);

            fields.put(3, fareninnerobj1);

            fields.put(4, "duiXiangDM");
            fields.put(4, "lianJieDZ");

            LinkedHashMap<String, String> ropfRequest = new LinkedHashMap<>();
            ropfRequest.put("gn", "xx");
            ropfRequest.put("cz", "list");

            // A single {property, dir} entry passed in doPostLimit's sixth argument, with faSongSJ
            // in DESC order.
            JSONObject groupBy = new JSONObject();
            groupBy.put("property", "faSongSJ");
            groupBy.put("dir", "DESC");

            JSONArray groupbyarr = new JSONArray();
            groupbyarr.put(0, groupBy);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pagenum, pageIndex, OkHttpUtils.joinURL(
                    ropfRequest), "", fields.toString(), filterothers.toString(), groupbyarr.toString(), context),
                    new Callback() {
                // A network failure posts nothing to the handler, so the caller gets no message
                // for this page.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The OkHttp body can be read only once, so the whole response is taken as
                        // a string here.
                        String result = response.body().string();
                        JSONObject all = new JSONObject(result);
                        Log.i("-------------查询与我相关消息", "" + result);
                        if (all.getBoolean("success")) {
                            JSONArray info = all.getJSONArray("rows");
                            List<SystemNewsEntity> courtEntities = new ArrayList<>();
                            if (info.length() > 0) {
                                for (int i = 0; i < info.length(); i++) {
                                    // Every getInt/getString below throws JSONException when its
                                    // key is missing. That abandons the whole page, and no message
                                    // is sent.
                                    int xiaoXiDM = info.getJSONObject(i).getInt("xiaoXiDM");
                                    String neirong = info.getJSONObject(i).getString("neiRong");
                                    String faSongSJ = info.getJSONObject(i).getString("faSongSJ");
                                    String lianJieDZ = info.getJSONObject(i).getString("lianJieDZ");

                                    SystemNewsEntity courtEntity = new SystemNewsEntity();
                                    courtEntity.setXiaoXiDM(xiaoXiDM);
                                    // A row with an empty lianJieDZ is never added to the list.
                                    if(!lianJieDZ.equals("")){
                                        // lianJieDZ arrives URL-encoded JSON, e.g. "%7B" decodes
                                        // to "{", so it must be decoded before it can be parsed.
                                        String url = URLDecoder.decode(lianJieDZ, "UTF-8");
                                        Log.i("----------url", "" + url);
                                        JSONObject json = new JSONObject(url);
                                        String start_gnbh = json.getString("ljdz");
                                        courtEntity.setStart_gnbh(start_gnbh);
                                        // Only these three ljdz routes, and only when yhmc is
                                        // present and not null, produce an entry. For those rows,
                                        // yhid and yhtx must also exist or the page is lost.
                                        if ((start_gnbh.equals("/gn=xx&lb=ywxg") || start_gnbh.equals("/gn=xx&lb=jgtz&slb=grqbrz")
                                                || start_gnbh.equals("/gn=xx&lb=wdgz&slb=gzgr")
                                                ) && !json.isNull("yhmc")) {
                                            String yhmc = json.getString("yhmc");
                                            int yhid = json.getInt("yhid");
                                            String yhtx = json.getString("yhtx");
                                            courtEntity.setYwxg_name(yhmc);
                                            courtEntity.setYwxg_image(yhtx);
                                            courtEntity.setYongHuDM(yhid);
                                            courtEntity.setYwxg_date(neirong);
                                            // Drops the last two characters before parsing with
                                            // "yyyy-MM-dd HH:mm", so faSongSJ must be at least two
                                            // characters long.
                                            faSongSJ = faSongSJ.substring(0, faSongSJ.length() - 2);
                                            // Reformats for display as "MM-dd HH:mm". A
                                            // ParseException here abandons the whole page.
                                            faSongSJ = GetTime.stringToDate(faSongSJ, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
                                            courtEntity.setYwxg_time(faSongSJ);
                                            courtEntities.add(courtEntity);
                                        }
                                    }
                                }
                            }
                            // Sent even when no row passed the filter, so the handler must accept
                            // an empty list.
                            Message msg = new Message();
                            msg.what = whid;
                            msg.obj = courtEntities;
                            handler.sendMessage(msg);
                            Log.i("---------result", "" + result);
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
     * 查询个人关注我的
     * @param whid 是哪一个
     * @param pagenum
     * @param pageIndex
     * @param context
     * @param toastUtils
     */
    public static void FYQueryGZGR(final int whid, int pagenum, final int pageIndex,
                                   final Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String, String> rop = new LinkedHashMap<>();
            rop.put("gn", "wdgz");
            rop.put("cz", "gzwd_list");

            JSONArray fields = new JSONArray();
            fields.put(0, "yongHuMC");

            // Nested spec xian → shi → sheng, so each row carries xianMC, shiMC and shengMC for
            // the address built below.
            JSONObject xianresultobj = new JSONObject();
            JSONArray xianresultarr = new JSONArray();
            xianresultarr.put(0, "xianMC");

            JSONObject shiresultobj = new JSONObject();
            JSONArray shiresultarr = new JSONArray();

            JSONObject shengresultobj = new JSONObject();
            JSONArray shengresultarr = new JSONArray();
            shengresultarr.put(0, "shengMC");

            shengresultobj.put("name", "sheng");
            shengresultobj.put("fields", shengresultarr);

            shiresultarr.put(0, "shiMC");
            shiresultarr.put(1, shengresultobj);

            shiresultobj.put("name", "shi");
            shiresultobj.put("fields", shiresultarr);

            xianresultarr.put(1, shiresultobj);

            xianresultobj.put("name", "xian");
            xianresultobj.put("fields", xianresultarr);

            fields.put(1, xianresultobj);

            JSONObject touxiangobj = new JSONObject();
            JSONArray touxiangarr = new JSONArray();
            touxiangarr.put(0, "cunChuWJM");
            touxiangobj.put("name", "touXiang");
            touxiangobj.put("fields", touxiangarr);

            fields.put(2, touxiangobj);

            fields.put(3, "chuShengRQ");

            JSONObject xingbieobj = new JSONObject();
            JSONArray xingbiearr = new JSONArray();
            xingbiearr.put(0, "xingBieMC");

            xingbieobj.put("name", "xingBie");
            xingbieobj.put("fields", xingbiearr);

            fields.put(4, xingbieobj);
            fields.put(5, "yongHuDM");
            fields.put(6, "dengLuDH");
            fields.put(7, "renYuanJS");

            // Wraps the column list under "yongHu". Each returned row is therefore {"yongHu":
            // {...}}, which is the key read during parsing.
            JSONObject others = new JSONObject();
            others.put("name", "yongHu");
            others.put("fields", fields);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, others);

            // The value is the number 1, not a string.
            JSONObject filterothers = new JSONObject();
            filterothers.put("property", "guanZhuLX");
            filterothers.put("operator", "=");
            filterothers.put("value", 1);

            JSONArray filter = new JSONArray();
            filter.put(0, filterothers);

            JSONObject groupBy = new JSONObject();
            groupBy.put("property", "guanZhuSJ");
            groupBy.put("dir", "DESC");

            JSONArray groupbyarr = new JSONArray();
            groupbyarr.put(0, groupBy);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pagenum, pageIndex, OkHttpUtils.joinURL(
                    rop), "", jsonArray.toString(), filter.toString(), groupbyarr.toString(), context),
                    new Callback() {
                        // As in FYinitYWXG, a network failure sends nothing and shows nothing.
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String result = response.body().string();
                                JSONObject all = new JSONObject(result);
                                Log.i("---------查询关注我的返回结果", "" + result);
                                // Created before the success check, but only sent when success is
                                // true.
                                List<RoleListEntity> roleXtStandardBeen = new ArrayList<>();
                                if (all.getBoolean("success")) {
                                    JSONArray info = all.getJSONArray("rows");
                                    List<RoleEntity> roleLists = new ArrayList<>();
                                    if(info.length() > 0){
                                        for (int i = 0;i < info.length();i++){
                                            JSONObject yongHuobj = info.getJSONObject(i).getJSONObject("yongHu");
                                            //头像
                                            String touxiangurl = "";
                                            // A null touXiang leaves the image URL as "".
                                            if(!yongHuobj.isNull("touXiang")){
                                                touxiangurl = yongHuobj.getJSONObject("touXiang").getString("cunChuWJM");
                                            }
                                            //姓名
                                            String yongHuMC = yongHuobj.getString("yongHuMC");
                                            // Default text when xian is null. When xian is
                                            // present, shi and sheng must be present too, or the
                                            // page is lost. The parts are joined with no
                                            // separator, e.g. shengMC "A", shiMC "B", xianMC "C"
                                            // gives "ABC".
                                            String address = "暂未完善";
                                            if(!yongHuobj.isNull("xian")){
                                                JSONObject xianobj = yongHuobj.getJSONObject("xian");
                                                String xianMC = xianobj.getString("xianMC");
                                                String shiMC = xianobj.getJSONObject("shi").getString("shiMC");
                                                String shengMC = xianobj.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                                address = shengMC + shiMC + xianMC;
                                            }
                                            int yongHuDM = yongHuobj.getInt("yongHuDM");
                                            // A null xingBie falls back to "男", so such users get
                                            // grade_blue. A value other than "男" or "女" sets no
                                            // grade icon.
                                            String xingBieMC = "男";
                                            if(!yongHuobj.isNull("xingBie")){
                                                xingBieMC = yongHuobj.getJSONObject("xingBie").getString("xingBieMC");
                                            }
                                            String chuShengRQ = yongHuobj.getString("chuShengRQ");
                                            String dengLuDH = yongHuobj.getString("dengLuDH");
                                            RoleEntity roleEntity = new RoleEntity();
                                            roleEntity.setRole_perple_address(address);
                                            int age = GetTime.getAge(chuShengRQ);
                                            // Age is shown with the unit appended, e.g. 25 becomes
                                            // "25岁".
                                            roleEntity.setRole_perple_age(age + "岁");
                                            roleEntity.setRole_perple_name(yongHuMC);
                                            roleEntity.setRole_perple_img(touxiangurl);
                                            if(xingBieMC.equals("男")){
                                                roleEntity.setRole_perple_jib(R.mipmap.grade_blue);
                                            }else if(xingBieMC.equals("女")){
                                                roleEntity.setRole_perple_jib(R.mipmap.grade_red);
                                            }
                                            roleEntity.setYhid(yongHuDM);
                                            // Yh_name holds dengLuDH; the display name goes to
                                            // Role_perple_name.
                                            roleEntity.setYh_name(dengLuDH);
                                            roleLists.add(roleEntity);
                                        }
                                        // All rows of the page go into one RoleListEntity.
                                        RoleListEntity roleListEntity = new RoleListEntity();
                                        roleListEntity.setRole_xt_user(roleLists);
                                        roleXtStandardBeen.add(roleListEntity);
                                    }
                                    Message msg = new Message();
                                    msg.what = whid;
                                    msg.obj = roleXtStandardBeen;
                                    handler.sendMessage(msg);
                                }else {
                                    // On success false, errorMsg is toasted and no message is
                                    // sent. A missing errorMsg key throws and is caught below.
                                    toastUtils.Toast(all.getString("errorMsg"));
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
     * 查询个人我关注的
     * @param whid
     * @param pagenum
     * @param pageIndex
     * @param context
     * @param toastUtils
     */
    public static void FYQueryWDGZ(final int whid, int pagenum, final int pageIndex,
                                   final Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String, String> rop = new LinkedHashMap<>();
            rop.put("gn", "wdgz");
            rop.put("cz", "list");

            JSONArray fields = new JSONArray();
            fields.put(0, "yongHuMC");

            JSONObject xianresultobj = new JSONObject();
            JSONArray xianresultarr = new JSONArray();
            xianresultarr.put(0, "xianMC");

            JSONObject shiresultobj = new JSONObject();
            JSONArray shiresultarr = new JSONArray();

            JSONObject shengresultobj = new JSONObject();
            JSONArray shengresultarr = new JSONArray();
            shengresultarr.put(0, "shengMC");

            shengresultobj.put("name", "sheng");
            shengresultobj.put("fields", shengresultarr);

            shiresultarr.put(0, "shiMC");
            shiresultarr.put(1, shengresultobj);

            shiresultobj.put("name", "shi");
            shiresultobj.put("fields", shiresultarr);

            xianresultarr.put(1, shiresultobj);

            xianresultobj.put("name", "xian");
            xianresultobj.put("fields", xianresultarr);

            fields.put(1, xianresultobj);

            JSONObject touxiangobj = new JSONObject();
            JSONArray touxiangarr = new JSONArray();
            touxiangarr.put(0, "cunChuWJM");
            touxiangobj.put("name", "touXiang");
            touxiangobj.put("fields", touxiangarr);

            fields.put(2, touxiangobj);

            fields.put(3, "chuShengRQ");

            JSONObject xingbieobj = new JSONObject();
            JSONArray xingbiearr = new JSONArray();
            xingbiearr.put(0, "xingBieMC");

            xingbieobj.put("name", "xingBie");
            xingbieobj.put("fields", xingbiearr);

            fields.put(4, xingbieobj);
            fields.put(5, "yongHuDM");
            fields.put(6, "dengLuDH");
            fields.put(7, "renYuanJS");

            JSONObject others = new JSONObject();
            // This key must match the one read from each row during parsing.
            others.put("name", "guanZhuGR");
            others.put("fields", fields);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, others);

            JSONObject filterothers = new JSONObject();
            filterothers.put("property", "guanZhuLX");
            filterothers.put("operator", "=");
            filterothers.put("value", 1);

            JSONArray filter = new JSONArray();
            filter.put(0, filterothers);

            JSONObject groupBy = new JSONObject();
            groupBy.put("property", "guanZhuSJ");
            groupBy.put("dir", "DESC");

            JSONArray groupbyarr = new JSONArray();
            groupbyarr.put(0, groupBy);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pagenum, pageIndex, OkHttpUtils.joinURL(
                    rop), "", jsonArray.toString(), filter.toString(), groupbyarr.toString(), context),
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // The toast is the only reaction to a network failure; the handler
                            // gets no message.
                            toastUtils.Toast("网络异常,请稍后再试");
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String result = response.body().string();
                                JSONObject all = new JSONObject(result);
                                Log.i("---------查询关注个人返回结果", "" + result);
                                List<RoleListEntity> roleXtStandardBeen = new ArrayList<>();
                                if (all.getBoolean("success")) {
                                    JSONArray info = all.getJSONArray("rows");
                                    List<RoleListEntity> roleXtStandardBeen1 = new ArrayList<>();
                                    List<RoleEntity> roleLists = new ArrayList<>();
                                    if(roleXtStandardBeen!= null && roleXtStandardBeen.size()>0){
                                        roleXtStandardBeen.clear();
                                    }
                                    if(info.length() > 0){
                                        for (int i = 0;i < info.length();i++){
                                            // A row without a "guanZhuGR" object throws, and the
                                            // whole page is dropped.
                                            JSONObject guanZhuGRobj = info.getJSONObject(i).getJSONObject("guanZhuGR");

                                            // 未填写性别的用户不加入列表
                                            if(!guanZhuGRobj.isNull("xingBie")){
                                                //头像
                                                String touxiangurl = "";
                                                if(!guanZhuGRobj.isNull("touXiang")){
                                                    touxiangurl = guanZhuGRobj.getJSONObject("touXiang").getString("cunChuWJM");
                                                }
                                                //姓名
                                                String yongHuMC = guanZhuGRobj.getString("yongHuMC");
                                                int yongHuDM = guanZhuGRobj.getInt("yongHuDM");
                                                //生日
                                                String chuShengRQ = guanZhuGRobj.getString("chuShengRQ");
                                                //电话号码
                                                String dengLuDH = guanZhuGRobj.getString("dengLuDH");
                                                RoleEntity roleEntity = new RoleEntity();
                                                //地区
                                                if(!guanZhuGRobj.isNull("xian")){
                                                    JSONObject xianobj = guanZhuGRobj.getJSONObject("xian");
                                                    String xianMC = xianobj.getString("xianMC");
                                                    String shiMC = xianobj.getJSONObject("shi").getString("shiMC");
                                                    String shengMC = xianobj.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                                    String address = shengMC + shiMC + xianMC;
                                                    roleEntity.setRole_perple_address(address);
                                                }else {
                                                    String address = "暂未完善";
                                                    roleEntity.setRole_perple_address(address);
                                                }
                                                // An empty chuShengRQ is shown as "0岁" without
                                                // calling GetTime.getAge.
                                                if(!chuShengRQ.equals("")){
                                                    int age = GetTime.getAge(chuShengRQ);
                                                    roleEntity.setRole_perple_age(age + "岁");
                                                }else {
                                                    roleEntity.setRole_perple_age("0岁");
                                                }
                                                roleEntity.setRole_perple_name(yongHuMC);
                                                roleEntity.setRole_perple_img(touxiangurl);
                                                //性别
                                                if(!guanZhuGRobj.isNull("xingBie")){
                                                    String xingBieMC = guanZhuGRobj.getJSONObject("xingBie").getString("xingBieMC");
                                                    if(xingBieMC.equals("男")){
                                                        roleEntity.setRole_perple_jib(R.mipmap.grade_blue);
                                                    }else if(xingBieMC.equals("女")){
                                                        roleEntity.setRole_perple_jib(R.mipmap.grade_red);
                                                    }
                                                }
                                                roleEntity.setYhid(yongHuDM);
                                                roleEntity.setYh_name(dengLuDH);

                                                roleLists.add(roleEntity);
                                            }

                                            RoleListEntity roleListEntity = new RoleListEntity();
                                            roleListEntity.setRole_xt_user(roleLists);
                                            roleXtStandardBeen.add(roleListEntity);
                                        }
                                    }

                                    // Sent even when the page has no rows, in which case the list
                                    // is empty.
                                    Message msg = new Message();
                                    msg.what = whid;
                                    msg.obj = roleXtStandardBeen;
                                    handler.sendMessage(msg);
                                }else {
                                    // On success false, errorMsg is toasted instead of sending a
                                    // message.
                                    toastUtils.Toast(all.getString("errorMsg"));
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
