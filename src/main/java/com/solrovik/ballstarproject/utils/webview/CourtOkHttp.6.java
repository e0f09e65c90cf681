package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.LogUtil;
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
 * Builds message-list queries and turns the returned rows into SystemNewsEntity lists, which are
 * delivered to a Handler.
 */
public class CourtOkHttp {

    /**
     * 获取球队公告
     */
    public static void FYinitQDTZ(final int whid, final int BallTeamid , int page , int zl , final Context context, ToastUtils toastUtils, final Handler handler){
        // Queries messages of category qdsw, newest first. The request is identical to the one in
        // FYinitQDSW; only the client-side filtering by team and link differs.
        try {
            //查询条件
            JSONArray filterArray = new JSONArray();
            JSONObject filterItem = new JSONObject();
            filterItem.put("property", "xiaoXiLB.yingWenJC");
            filterItem.put("operator", "=");
            filterItem.put("value", "qdsw");
            JSONObject filterItem1 = new JSONObject();
            filterItem1.put("property", "gongNeng");
            filterItem1.put("operator", "<>");
            filterItem1.put("value", "null");
            filterArray.put(0, filterItem);
            //显示字段列
            JSONArray fieldArray = new JSONArray();
            // Each fieldArray entry is either a plain column name or an object with name and
            // fields that selects columns of a related record. Here faSongR pulls its touXiang
            // file name and user details.
            fieldArray.put(0, "neiRong");
            fieldArray.put(1, "faSongSJ");

            JSONObject object2 = new JSONObject();
            JSONArray array2 = new JSONArray();
            array2.put(0, "gongNengDH");
            fieldArray.put(2, object2.put("name", "gongNeng").put("fields", array2));
            fieldArray.put(3, "duiXiangDM");
            fieldArray.put(4, "shiFouCL");

            JSONObject object4 = new JSONObject();
            JSONArray array4 = new JSONArray();
            JSONObject object5 = new JSONObject();
            JSONArray array5 = new JSONArray();
            array5.put(0, "cunChuWJM");
            array4.put(0, object5.put("name", "touXiang").put("fields", array5));
            array4.put(1, "yongHuMC");
            array4.put(2, "dengLuDH");
            array4.put(3, "yongHuDM");
            fieldArray.put(5, object4.put("name", "faSongR").put("fields", array4));
            //关联地址
            fieldArray.put(6, "lianJieDZ");
            //处理结果
            fieldArray.put(7, "chuLiJG");

            // LinkedHashMap keeps insertion order, so joinURL sees gn before cz.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "xx");
            params.put("cz", "list");

            JSONArray sortArray = new JSONArray();
            JSONObject sortItem = new JSONObject();
            // Sorting by send time descending puts the latest notices on the first page.
            sortItem.put("property", "faSongSJ");
            sortItem.put("dir", "DESC");
            sortArray.put(0, sortItem);

            Call call = OkHttpUtils.doPostLimit(page,zl,OkHttpUtils.joinURL(params), "", fieldArray.toString(),
                    filterArray.toString(), sortArray.toString(), context);
            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Any JSONException or ParseException from a single row aborts the whole
                    // response. The catch only prints it and no message reaches the handler, so
                    // one malformed row hides every other row on the page.
                    try {
                        // The response body can be consumed only once, so the text is kept in
                        // result for all later parsing.
                        String result = response.body().string();
                        LogUtil.e("----------球队事务信息返回结果",result+"");
                        JSONObject resultObject = new JSONObject(result);
                        // When success is false, nothing is sent to the handler. A successful
                        // response with no rows still sends an empty list.
                        if (resultObject.getBoolean("success")) {
                            //获取请求数据成功
                            JSONArray array = resultObject.getJSONArray("rows");
                            final List<SystemNewsEntity> list = new ArrayList<>();
                            if (array.length() > 0) {
                                int xiaoxi_id;
                                String neiRong;
                                String qd_name = "";
                                String qd_phone = "";
                                String url = "";
                                String chuLiJG;
                                String faSongSJ;
                                for (int i = 0; i < array.length(); i++) {
                                    // The empty-string check must run before getInt, because
                                    // getInt on an empty string throws JSONException and ends the
                                    // whole parse. A missing duiXiangDM key also throws, from
                                    // getString.
                                    if (!array.getJSONObject(i).getString("duiXiangDM").equals("")){
                                        // Rows are filtered to the given team on the client after
                                        // paging. A page of zl rows can therefore yield fewer
                                        // entries, or none, while later pages still hold matches
                                        // for this team.
                                        if (array.getJSONObject(i).getInt("duiXiangDM") == BallTeamid){
                                            //消息ID
                                            xiaoxi_id = array.getJSONObject(i).getInt("xiaoXiDM");
                                            //获取内容
                                            neiRong = array.getJSONObject(i).getString("neiRong");
                                            //关联地址
                                            url = array.getJSONObject(i).getString("lianJieDZ");
                                            //处理结果json
                                            chuLiJG = array.getJSONObject(i).getString("chuLiJG");
                                            faSongSJ = array.getJSONObject(i).getString("faSongSJ");
                                            SystemNewsEntity systemNewsEntity = new SystemNewsEntity();
                                            systemNewsEntity.setSystem_id(xiaoxi_id);
                                            //是否处理
                                            boolean isCL = array.getJSONObject(i).getBoolean("shiFouCL");
                                            systemNewsEntity.setYwxg_date(neiRong);
                                            systemNewsEntity.setShiFouCL(isCL);
                                            // Drops the last two characters before parsing with
                                            // the yyyy-MM-dd HH:mm pattern; a 19-character value
                                            // keeps its first 17. A value shorter than two
                                            // characters makes substring throw. A remainder that
                                            // does not match the pattern raises ParseException.
                                            String originalTime = faSongSJ.substring(0, faSongSJ.length() - 2);
                                            String time = GetTime.stringToDate(originalTime, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
                                            systemNewsEntity.setYwxg_time(time);
                                            systemNewsEntity.setDuiXiangDM(array.getJSONObject(i).getInt("duiXiangDM"));
                                            if (!url.equals("")) {
                                                //将原来的encoding进行解码
                                                url = URLDecoder.decode(url, "UTF-8");
                                                Log.i("----------url", url + "");
                                                JSONObject urlObject = new JSONObject(url);
                                                String gnbh = urlObject.getString("ljdz");
                                                systemNewsEntity.setStart_gnbh(gnbh);
                                                // chuLiJG is only decoded inside the non-empty link
                                                // branch, so a row with a processing result but no
                                                // link never has it read.
                                                chuLiJG = URLDecoder.decode(chuLiJG, "UTF-8");
                                                if (!chuLiJG.equals("")) {
                                                    // 只读取 sfty，结果不使用
                                                    JSONObject chuliObject = new JSONObject(chuLiJG);
                                                    // Even though the value is not used, a missing or
                                                    // non-numeric sfty throws here and drops the whole
                                                    // response.
                                                    chuliObject.getInt("sfty");
                                                }
                                                if (gnbh.equals("/gn=xx&lb=qdtz")) {       //球队邀请
                                                    systemNewsEntity.setNews_typeid(8);
                                                    qd_name = urlObject.getString("qdmc");
                                                    int qdid = urlObject.getInt("qdid");
                                                    qd_phone = urlObject.getString("qddh");
                                                    systemNewsEntity.setYwxg_name(qd_name);
                                                    systemNewsEntity.setYwxg_image(qd_phone);
                                                    systemNewsEntity.setYongHuDM(qdid);
                                                }
                                                // Only rows with a non-empty link are added here, so
                                                // notices without lianJieDZ never reach the handler
                                                // from this method.
                                                list.add(systemNewsEntity);
                                            } else {
                                                systemNewsEntity.setStart_gnbh("");
                                            }
                                        }
                                    }
                                }
                            }
                            // whid becomes message.what so the caller can tell which request the
                            // list answers. The Handler delivers the message on its own looper
                            // thread, not on the network callback thread.
                            Message message = new Message();
                            message.what = whid;
                            message.obj = list;
                            handler.sendMessage(message);
                            Log.i("---------result", list.size() + "");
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
     * 获取球队事务
     */
    public static void FYinitQDSW(final int whid, int page, int zl , final Context context, ToastUtils toastUtils, final Handler handler){
        // Queries messages of category qdsw, newest first, and maps every row to an entity whose
        // type is chosen by the decoded link.
        try {
            //查询条件
            JSONArray filterArray = new JSONArray();
            JSONObject filterItem = new JSONObject();
            filterItem.put("property", "xiaoXiLB.yingWenJC");
            filterItem.put("operator", "=");
            filterItem.put("value", "qdsw");
            JSONObject filterItem1 = new JSONObject();
            filterItem1.put("property", "gongNeng");
            filterItem1.put("operator", "<>");
            filterItem1.put("value", "null");
            filterArray.put(0, filterItem);
            //显示字段列
            JSONArray fieldArray = new JSONArray();
            fieldArray.put(0, "neiRong");
            fieldArray.put(1, "faSongSJ");

            JSONObject object2 = new JSONObject();
            JSONArray array2 = new JSONArray();
            array2.put(0, "gongNengDH");
            fieldArray.put(2, object2.put("name", "gongNeng").put("fields", array2));
            fieldArray.put(3, "duiXiangDM");
            fieldArray.put(4, "shiFouCL");

            JSONObject object4 = new JSONObject();
            JSONArray array4 = new JSONArray();
            JSONObject object5 = new JSONObject();
            JSONArray array5 = new JSONArray();
            array5.put(0, "cunChuWJM");
            array4.put(0, object5.put("name", "touXiang").put("fields", array5));
            array4.put(1, "yongHuMC");
            array4.put(2, "dengLuDH");
            array4.put(3, "yongHuDM");
            fieldArray.put(5, object4.put("name", "faSongR").put("fields", array4));
            //关联地址
            fieldArray.put(6, "lianJieDZ");
            //处理结果
            fieldArray.put(7, "chuLiJG");

            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "xx");
            params.put("cz", "list");

            JSONArray sortArray = new JSONArray();
            JSONObject sortItem = new JSONObject();
            sortItem.put("property", "faSongSJ");
            sortItem.put("dir", "DESC");
            sortArray.put(0, sortItem);

            Call call = OkHttpUtils.doPostLimit(page,zl,OkHttpUtils.joinURL(params), "", fieldArray.toString(),
                    filterArray.toString(), sortArray.toString(), context);
            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        LogUtil.e("----------球队事务信息返回结果",result+"");
                        JSONObject resultObject = new JSONObject(result);
                        if (resultObject.getBoolean("success")) {
                            //获取请求数据成功
                            JSONArray array = resultObject.getJSONArray("rows");
                            final List<SystemNewsEntity> list = new ArrayList<>();
                            if (array.length() > 0) {
                                int xiaoxi_id;
                                String neiRong;
                                // These keep values across loop iterations, but every branch that
                                // reads them assigns them first, so no row inherits names from the
                                // previous row.
                                String gr_name = "";
                                String gr_tx = "";
                                String qd_name = "";
                                String qd_phone = "";
                                int yh_id = 0;
                                String url = "";
                                String chuLiJG;
                                String faSongSJ;
                                for (int i = 0; i < array.length(); i++) {
                                    //消息ID
                                    xiaoxi_id = array.getJSONObject(i).getInt("xiaoXiDM");
                                    //获取内容
                                     neiRong = array.getJSONObject(i).getString("neiRong");
                                    //关联地址
                                       url = array.getJSONObject(i).getString("lianJieDZ");
                                    //处理结果json
                                    chuLiJG = array.getJSONObject(i).getString("chuLiJG");
                                    faSongSJ = array.getJSONObject(i).getString("faSongSJ");
                                    SystemNewsEntity systemNewsEntity = new SystemNewsEntity();
                                    systemNewsEntity.setSystem_id(xiaoxi_id);
                                    //是否处理
                                    boolean isCL = array.getJSONObject(i).getBoolean("shiFouCL");
                                    systemNewsEntity.setYwxg_date(neiRong);
                                    systemNewsEntity.setShiFouCL(isCL);
                                    // Same trimming as in FYinitQDTZ: a 19-character value keeps
                                    // its first 17 characters, which are read as yyyy-MM-dd HH:mm
                                    // and rewritten as MM-dd HH:mm.
                                    String originalTime = faSongSJ.substring(0, faSongSJ.length() - 2);
                                    String time = GetTime.stringToDate(originalTime, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
                                    systemNewsEntity.setYwxg_time(time);
                                    if (!array.getJSONObject(i).getString("duiXiangDM").equals("")){
                                        systemNewsEntity.setDuiXiangDM(array.getJSONObject(i).getInt("duiXiangDM"));
                                    }
                                    if (!url.equals("")) {
                                        //将原来的encoding进行解码
                                        url = URLDecoder.decode(url, "UTF-8");
                                        Log.i("----------url", url + "");
                                        JSONObject urlObject = new JSONObject(url);
                                        String gnbh = urlObject.getString("ljdz");
                                        systemNewsEntity.setStart_gnbh(gnbh);
                                        chuLiJG = URLDecoder.decode(chuLiJG, "UTF-8");
                                        // The 0 default is never stored on its own. Each branch
                                        // calls setShiFouTY only when chuLiJG is non-empty, and
                                        // only for the values 0 and 1; any other sfty leaves it
                                        // unset.
                                        int shiFouTY = 0;
                                        if (!chuLiJG.equals("")) {
                                            JSONObject chuliObject = new JSONObject(chuLiJG);
                                            // This is read for every linked row before the type is
                                            // known, so a result object without sfty throws even
                                            // for types that never use it.
                                            shiFouTY = chuliObject.getInt("sfty");
                                        }
                                        // ljdz selects the message type. The ids run 1 to 13 plus
                                        // 15, and branch order does not matter because the strings
                                        // are distinct. A link that matches no branch keeps
                                        // start_gnbh but gets no type id, names or ids.
                                        if (gnbh.equals("/gn=xx&lb=yzjl")) {           //评价记录
                                            systemNewsEntity.setNews_typeid(1);
                                            String yzrId = urlObject.getString("id");
                                            String yhmc = urlObject.getString("yhmc");
                                            String yhtx = urlObject.getString("yhtx");
                                            int yhid = urlObject.getInt("yhid");
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYzr_id(yzrId);
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            // For team-related types, ywxg_image carries the team
                                            // phone qddh, while person-related types put the
                                            // avatar yhtx there. Check news_typeid before treating
                                            // the field as an image.
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                            systemNewsEntity.setYzr_tx(yhtx);
                                            systemNewsEntity.setYzr_yh_id(yhid);
                                            systemNewsEntity.setYzr_name(yhmc);
                                            if (!chuLiJG.equals("")) {
                                                if (shiFouTY == 0) {
                                                    systemNewsEntity.setShiFouTY(false);
                                                } else if (shiFouTY == 1) {
                                                    systemNewsEntity.setShiFouTY(true);
                                                }
                                            }
                                        } else if (gnbh.equals("/gn=xx&lb=wdgz&slb=gzqd")) { //关注球队
                                            systemNewsEntity.setNews_typeid(2);
                                            gr_name = urlObject.getString("yhmc");
                                            yh_id = urlObject.getInt("yhid");
                                            gr_tx = urlObject.getString("yhtx");
                                            systemNewsEntity.setYwxg_name(gr_name);
                                            systemNewsEntity.setYwxg_image(gr_tx);
                                            systemNewsEntity.setYongHuDM(yh_id);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=yz")) {  //签到邀请
                                            systemNewsEntity.setNews_typeid(3);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=sqrd")) { //申请入队邀请加入
                                            systemNewsEntity.setNews_typeid(4);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=yqrd")) { //邀请加入
                                            systemNewsEntity.setNews_typeid(5);
                                            gr_name = urlObject.getString("yhmc");
                                            yh_id = urlObject.getInt("yhid");
                                            gr_tx = urlObject.getString("yhtx");
                                            systemNewsEntity.setYwxg_name(gr_name);
                                            systemNewsEntity.setYwxg_image(gr_tx);
                                            systemNewsEntity.setYongHuDM(yh_id);
                                        } else if (gnbh.equals("/gn=xx&lb=sqrd")) {//申请入队
                                            systemNewsEntity.setNews_typeid(6);
                                            gr_name = urlObject.getString("yhmc");
                                            yh_id = urlObject.getInt("yhid");
                                            gr_tx = urlObject.getString("yhtx");
                                            systemNewsEntity.setYwxg_name(gr_name);
                                            systemNewsEntity.setYwxg_image(gr_tx);
                                            systemNewsEntity.setYongHuDM(yh_id);
                                            if (!chuLiJG.equals("")) {
                                                if (shiFouTY == 0) {
                                                    systemNewsEntity.setShiFouTY(false);
                                                } else if (shiFouTY == 1) {
                                                    systemNewsEntity.setShiFouTY(true);
                                                }
                                            }
                                        } else if (gnbh.equals("/gn=xx&lb=yqrd")) { //邀请入队
                                            systemNewsEntity.setNews_typeid(7);
                                            gr_name = urlObject.getString("yhmc");
                                            gr_tx = urlObject.getString("yhtx");
                                            yh_id = urlObject.getInt("yhid");
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            // Type 7 stores the team in the ywxg fields and the
                                            // inviting user in the yzr fields, in the same layout
                                            // as type 1.
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                            systemNewsEntity.setYzr_tx(gr_tx);
                                            systemNewsEntity.setYzr_yh_id(yh_id);
                                            systemNewsEntity.setYzr_name(gr_name);
                                            if (!chuLiJG.equals("")) {
                                                if (shiFouTY == 0) {
                                                    systemNewsEntity.setShiFouTY(false);
                                                } else if (shiFouTY == 1) {
                                                    systemNewsEntity.setShiFouTY(true);
                                                }
                                            }
                                        } else if (gnbh.equals("/gn=xx&lb=qdtz")) {       //球队邀请
                                            systemNewsEntity.setNews_typeid(8);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        } else if (gnbh.equals("/gn=xx&lb=qdrc")) { //球队签到
                                            systemNewsEntity.setNews_typeid(9);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                            if (!chuLiJG.equals("")) {
                                                if (shiFouTY == 0) {
                                                    systemNewsEntity.setShiFouTY(false);
                                                } else if (shiFouTY == 1) {
                                                    systemNewsEntity.setShiFouTY(true);
                                                }
                                            }
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=ycqd")) { //移除球队
                                            systemNewsEntity.setNews_typeid(10);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=tcqd")) { //退出球队
                                            // The id here is 15, not 14; the type ids are not
                                            // contiguous.
                                            systemNewsEntity.setNews_typeid(15);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        } else if (gnbh.equals("/gn=xx&lb=wdgz&slb=gzgr")) { //关注个人
                                            systemNewsEntity.setNews_typeid(11);
                                            gr_name = urlObject.getString("yhmc");
                                            yh_id = urlObject.getInt("yhid");
                                            gr_tx = urlObject.getString("yhtx");
                                            systemNewsEntity.setYwxg_name(gr_name);
                                            systemNewsEntity.setYwxg_image(gr_tx);
                                            systemNewsEntity.setYongHuDM(yh_id);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=jsqd")) { //解散球队
                                            systemNewsEntity.setNews_typeid(12);
                                            qd_name = urlObject.getString("qdmc");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            // This type reads no qdid, so YongHuDM is fixed at 0
                                            // for type 12.
                                            systemNewsEntity.setYongHuDM(0);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=qdqbrz")) { //入住邀请
                                            systemNewsEntity.setNews_typeid(13);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        }
                                    } else {
                                        systemNewsEntity.setStart_gnbh("");
                                    }
                                    // Unlike FYinitQDTZ, every row is added here. Rows without a
                                    // link keep an empty start_gnbh and no type id.
                                    list.add(systemNewsEntity);
                                }
                            }
                            // As above, whid tags the reply, and the list is handed to the
                            // handler's looper thread.
                            Message message = new Message();
                            message.what = whid;
                            message.obj = list;
                            handler.sendMessage(message);
                            Log.i("---------result", list.size() + "");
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
