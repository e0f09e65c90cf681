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
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that build one paged, filtered list request, send it through OkHttpUtils, and
 * hand the parsed rows to a Handler as a List<CommunityEntity>. Nothing is returned; results
 * arrive only as a Handler message or a toast.
 */
public class OkhttpHttpClient {

    /**
     * 找裁判请求数据
     *
     * @param whid         通知参数
     * @param pageNo       分页参数
     * @param pageSize     每页条数
     * @param mark         标志参数：为1时查询有效数据(listvalid)，否则查询全部(list)
     * @param screenEntity 筛选属性entity
     */
    public static void FYRequestZCPDate(final int whid, int pageNo,
                                        int pageSize, int mark, ScreenEntity screenEntity,
                                        final ToastUtils toastUtils, final Handler mHandler, final Context context) {
        // Builds the field list, filters and sort for "zcp", then enqueues the request. A
        // non-empty category or match-type id that is not a number makes Integer.parseInt throw
        // NumberFormatException, which this catch does not handle, so it reaches the caller before
        // any request is sent.
        try {
            // Field projection sent with the request. Plain strings name columns; objects with
            // "name" and "fields" name a related record and the columns wanted from it, nesting as
            // deep as needed. The parser below calls getString and getJSONObject on these keys,
            // and org.json throws when a key is absent, so dropping an entry here can make every
            // row fail to parse.
            JSONArray field = new JSONArray();
            JSONObject fieldBiSaiLX = new JSONObject();
            JSONArray jsonArrayZCP = new JSONArray();
            jsonArrayZCP.put(0, "biSaiLXMC");
            fieldBiSaiLX.put("name", "biSaiLX");
            fieldBiSaiLX.put("fields", jsonArrayZCP);

            // Indexes are explicit and must stay contiguous, because JSONArray.put(index, value)
            // pads any gap with null entries.
            field.put(0, fieldBiSaiLX);
            field.put(1, "biSaiSJ");
            field.put(2, "biSaiCD");
            field.put(3, "caiPanFY");
            field.put(4, "caiPanSL");
            field.put(5, "shuoMing");
            field.put(6, "luRuRQ");

            //所属人员
            JSONObject jsonObject_suoYouZhe = new JSONObject();
            JSONArray jsonArray_suoYouZhe = new JSONArray();
            jsonArray_suoYouZhe.put(0, "yongHuMC");

            JSONObject object = new JSONObject();
            JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, "cunChuWJM");
            object.put("name", "touXiang");
            object.put("fields", jsonArray3);
            jsonArray_suoYouZhe.put(1, object);

            jsonArray_suoYouZhe.put(2, "dengLuDH");
            jsonObject_suoYouZhe.put("name", "suoYouZhe");
            jsonObject_suoYouZhe.put("fields", jsonArray_suoYouZhe);
            field.put(7, jsonObject_suoYouZhe);

            //活动类别
            JSONObject json_filter = new JSONObject();
            JSONObject objectHD = new JSONObject();
            objectHD.put("name", "huoDongLB");
            JSONArray jsonArray2 = new JSONArray();
            jsonArray2.put(0, "huoDongLBMC");
            objectHD.put("fields", jsonArray2);
            field.put(8, objectHD);


            //区域筛选
            JSONObject jsonObjectQY = new JSONObject();
            JSONArray jsonArrayQY = new JSONArray();
            jsonArrayQY.put(0, "shiMC");
            JSONObject objectQYS = new JSONObject();
            JSONArray jsonArrayQYS = new JSONArray();
            jsonArrayQYS.put(0, "shengMC");
            objectQYS.put("name", "sheng");
            objectQYS.put("fields", jsonArrayQYS);
            jsonArrayQY.put(1, objectQYS);
            jsonObjectQY.put("name", "shi");
            jsonObjectQY.put("fields", jsonArrayQY);

            // Region nests xian, then shi, then sheng, so each row carries all three names for the
            // combined region text.
            JSONArray jsonArrayQYX = new JSONArray();
            jsonArrayQYX.put(0, "xianMC");
            jsonArrayQYX.put(1, jsonObjectQY);

            JSONObject jsonObjectQYX = new JSONObject();
            jsonObjectQYX.put("name", "xian");
            jsonObjectQYX.put("fields", jsonArrayQYX);
            field.put(9, jsonObjectQYX);
            //end

            //筛选
            JSONObject json = new JSONObject();
            JSONObject json1_filter = new JSONObject();
            JSONObject json2_filter = new JSONObject();
            JSONObject json3_filter = new JSONObject();
            // A null screenEntity sends the request with every filter slot left empty.
            if (screenEntity != null) {
                //比赛类型id
                if (screenEntity.getZcp_biSaiLXMC() != null && !screenEntity.getZcp_biSaiLXMC().equals("")) {
                    int bsLXid = Integer.parseInt(screenEntity.getZcp_biSaiLXMC().toString());
                    json2_filter.put("property", "biSaiLX.biSaiLXDM");
                    json2_filter.put("operator", "=");
                    json2_filter.put("value", bsLXid);
                }
                //活动类别ID
                if (screenEntity.getZcp_huoDongLBMC() != null && !screenEntity.getZcp_huoDongLBMC().equals("")) {
                    int hdLBMCId = Integer.parseInt(screenEntity.getZcp_huoDongLBMC());
                    json_filter.put("property", "huoDongLB.huoDongLBDM");
                    json_filter.put("operator", "=");
                    json_filter.put("value", hdLBMCId);
                }

                //地区
                if (screenEntity.getQy_xian() > 0) {
                    json3_filter.put("property", "xian.xianDM");
                    json3_filter.put("operator", "=");
                    json3_filter.put("value", screenEntity.getQy_xian());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() > 0) {
                    json3_filter.put("property", "xian.shi.shiDM");
                    json3_filter.put("operator", "=");
                    json3_filter.put("value", screenEntity.getQy_shi());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() == 0 && screenEntity.getQy_sheng() > 0) {
                    json3_filter.put("property", "xian.shi.sheng.shengDM");
                    json3_filter.put("operator", "=");
                    json3_filter.put("value", screenEntity.getQy_sheng());
                }

                if (screenEntity.getSrarch_name() != null && !screenEntity.getSrarch_name().equals("")) {
                    json1_filter.put("property", "suoYouZhe.yongHuMC");
                    JSONArray array = new JSONArray();
                    array.put(0, "qiuDui.qiuDuiMC");
                    json1_filter.put("assist", array);
                    json1_filter.put("operator", "like");
                    json1_filter.put("value", screenEntity.getSrarch_name());
                }
            }

            // The filter array always has five slots in a fixed order. A condition that was not
            // set stays in place as an empty object instead of being left out. The last slot is
            // never filled.
            JSONArray array = new JSONArray();
            array.put(0, json_filter);
            array.put(1, json2_filter);
            array.put(2, json3_filter);
            array.put(3, json1_filter);
            array.put(4, json);

            LinkedHashMap<String, String> headParams = new LinkedHashMap<>();

            // mark 1 asks for "listvalid" and any other value asks for "list"; gn selects zcp
            // either way.
            if (mark == 1) {
                headParams.put("gn", "zcp");
                headParams.put("cz", "listvalid");
            } else {
                headParams.put("gn", "zcp");
                headParams.put("cz", "list");
            }
            // Newest entries first, by entry date.
            JSONObject object2 = new JSONObject();
            object2.put("property", "luRuRQ");
            object2.put("dir", "DESC");
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(0, object2);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageNo, pageSize, OkHttpUtils.joinURL(headParams), "", field.toString(), array.toString(), jsonArray1.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // No Handler message is sent on failure, so a screen waiting on whid gets only
                    // this toast.
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so str is reused for both logging and
                        // parsing.
                        String str = response.body().string();
                        Log.i("---------找裁判数据返回", "" + str);
                        JSONObject jsonobject = new JSONObject(str);
                        // When success is false, only errorMsg is toasted and no Handler message
                        // is sent.
                        if (jsonobject.getBoolean("success")) {
                            List<CommunityEntity> list = new ArrayList<CommunityEntity>();
                            JSONArray jsonArray = jsonobject.getJSONArray("rows");
                            if (jsonArray != null) {
                                // Every row must carry each key read below. One missing key throws
                                // JSONException, which abandons the whole page rather than only
                                // the bad row.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String biSaiSJ = jsonArray.getJSONObject(i).getString("biSaiSJ");
                                    String biSaiCD = jsonArray.getJSONObject(i).getString("biSaiCD");
                                    String huoDongLB = jsonArray.getJSONObject(i).getJSONObject("biSaiLX").getString("biSaiLXMC");
                                    String huoDongLBMC = jsonArray.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");

                                    JSONObject jsonObject = jsonArray.getJSONObject(i).getJSONObject("xian");
                                    String huoDongDQ = jsonObject.getString("xianMC");
                                    String huoDongDQ1 = jsonObject.getJSONObject("shi").getString("shiMC");
                                    String huoDongDQ2 = jsonObject.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");

                                    String caiPanSL = jsonArray.getJSONObject(i).getString("caiPanSL");
                                    String cCaiPanFY = jsonArray.getJSONObject(i).getString("caiPanFY");
                                    String shuoMing = jsonArray.getJSONObject(i).getString("shuoMing");
                                    // zhaoCaiPDM is read again below for yzid, so ZhaoCaiPDM and
                                    // Yzid hold the same id.
                                    int biSaiDM = jsonArray.getJSONObject(i).getInt("zhaoCaiPDM");
                                    String LuruRQ = jsonArray.getJSONObject(i).getString("luRuRQ");
                                    String suoYouZhe = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    int yzid = jsonArray.getJSONObject(i).getInt("zhaoCaiPDM");

                                    // A null touXiang means the owner has no avatar; the image
                                    // becomes "" instead of failing the row.
                                    String comm_qd_image_url = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang") ? "" :
                                            jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    String comm_yh_dengLuDH = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    int yonghudm = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");

                                    CommunityEntity entity = new CommunityEntity();
                                    entity.setZhaoCaiPDM(biSaiDM);
                                    entity.setComm_yh_dengLuDH(comm_yh_dengLuDH);
                                    entity.setYzid(yzid);
                                    entity.setComm_qd_image(comm_qd_image_url);
                                    entity.setCommTextdm(yonghudm);
                                    entity.setCommTextname(suoYouZhe);
                                    // The last two characters of luRuRQ are dropped, and the rest
                                    // must match "yyyy-MM-dd HH:mm". A mismatch throws
                                    // ParseException and drops the page the same way a JSON error
                                    // does. A string shorter than two characters throws
                                    // StringIndexOutOfBoundsException, which is not caught here.
                                    entity.setCommTime(GetTime.stringToDate(LuruRQ.substring(0, LuruRQ.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));

                                    entity.setBiSaiSJ(biSaiSJ);
                                    entity.setBiSaiCD(biSaiCD);
                                    entity.setBiSaiLX(huoDongLB);
                                    entity.setHuoDongLB(huoDongLBMC);
                                    // Region text is province + city + county, joined with no
                                    // separator.
                                    entity.setHuoDongDQ(huoDongDQ2 + huoDongDQ1 + huoDongDQ);
                                    entity.setCaiPanSL(caiPanSL);
                                    entity.setCaiPanFY(cCaiPanFY);
                                    entity.setShuoMing(shuoMing);
                                    list.add(entity);
                                }
                            }
                            // Sent even when rows is empty, so the receiver gets an empty list
                            // rather than nothing. what = whid lets one Handler tell requests
                            // apart; obj must be cast back to List<CommunityEntity>.
                            Message massage = new Message();
                            massage.what = whid;
                            massage.obj = list;
                            mHandler.sendMessage(massage);
                        } else {
                            toastUtils.Toast("" + jsonobject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        // JSON and date errors are only printed; the Handler gets no message for
                        // this response.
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
     * 找摄像请求数据
     *
     * @param whid         通知参数
     * @param pageNo       分页参数
     * @param pageSize     每页条数
     * @param mark         标志参数：为1时查询有效数据(listvalid)，否则查询全部(list)
     * @param screenEntity 筛选条件
     */
    public static void FYRequestZSXDate(final int whid, int pageNo, int pageSize,
                                        int mark, ScreenEntity screenEntity,
                                        final ToastUtils toastUtils, final Handler mHandler, final Context context) {
        // Same flow as FYRequestZCPDate but for "zsx": field list, up to three filters,
        // newest-first sort, and rows mapped to CommunityEntity. A non-numeric person id throws
        // NumberFormatException out of this method.
        try {
            JSONArray field = new JSONArray();
            //区域筛选
            JSONObject jsonObjectQYX = new JSONObject();
            JSONArray jsonArrayQYX = new JSONArray();
            jsonArrayQYX.put(0, "xianMC");
            JSONObject jsonObjectQY = new JSONObject();
            JSONArray jsonArrayQY = new JSONArray();
            jsonArrayQY.put(0, "shiMC");
            JSONObject objectQYS = new JSONObject();
            JSONArray jsonArrayQYS = new JSONArray();
            jsonArrayQYS.put(0, "shengMC");
            objectQYS.put("name", "sheng");
            objectQYS.put("fields", jsonArrayQYS);
            jsonArrayQY.put(1, objectQYS);
            jsonObjectQY.put("name", "shi");
            jsonObjectQY.put("fields", jsonArrayQY);
            jsonArrayQYX.put(1, jsonObjectQY);
            jsonObjectQYX.put("name", "xian");
            jsonObjectQYX.put("fields", jsonArrayQYX);
            // Region comes first in this projection. The order differs from the zcp request, but
            // each index must still be filled without gaps.
            field.put(0, jsonObjectQYX);
            // end
            // 职业/摄像负责人
            JSONObject jsonObject_zhiye = new JSONObject();
            JSONArray jsonArrray_zhiye = new JSONArray();
            jsonArrray_zhiye.put(0, "zhiYeYYMC");
            jsonObject_zhiye.put("name", "zhiYeYY");
            jsonObject_zhiye.put("fields", jsonArrray_zhiye);
            field.put(1, jsonObject_zhiye);
            JSONObject object_fuzeren = new JSONObject();
            JSONArray jsonArray_fuzeren = new JSONArray();
            jsonArray_fuzeren.put(0, "sheXiangPSNRMC");
            object_fuzeren.put("name", "sheXiangPSNR");
            object_fuzeren.put("fields", jsonArray_fuzeren);
            field.put(2, object_fuzeren);
            //end

            //摄像设备
            JSONObject jsobject_sheshang = new JSONObject();
            JSONArray jsonArray_sheshang = new JSONArray();
            jsonArray_sheshang.put(0, "sheYingSBMC");
            jsobject_sheshang.put("name", "sheXiangSB");
            jsobject_sheshang.put("fields", jsonArray_sheshang);
            field.put(3, jsobject_sheshang);
            //end

            field.put(4, "luRuRQ");

            //所属人员
            JSONObject jsonObject_suoYouZhe = new JSONObject();
            JSONArray jsonArray_suoYouZhe = new JSONArray();
            jsonArray_suoYouZhe.put(0, "yongHuMC");

            JSONObject object = new JSONObject();
            JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, "cunChuWJM");
            object.put("name", "touXiang");
            object.put("fields", jsonArray3);
            jsonArray_suoYouZhe.put(1, object);

            jsonArray_suoYouZhe.put(2, "dengLuDH");
            jsonObject_suoYouZhe.put("name", "suoYouZhe");
            jsonObject_suoYouZhe.put("fields", jsonArray_suoYouZhe);
            field.put(5, jsonObject_suoYouZhe);
            //end
            field.put(6, "paiSheSM");
            field.put(7, "paiSheDD");
            field.put(8, "paiSheRQ");
            field.put(9, "paiSheSJ");

            //筛选条件
            JSONObject json1_filter = new JSONObject();
            JSONObject json2_filter = new JSONObject();
            JSONObject json3_filter = new JSONObject();
            if (screenEntity != null) {
                //摄像负责人
                if (screenEntity.getZsx_sheXiangPSNRMC() != null && !screenEntity.getZsx_sheXiangPSNRMC().equals("")) {
                    int fId = Integer.parseInt(screenEntity.getZsx_sheXiangPSNRMC());
                    json1_filter.put("property", "sheXiangPSNR.sheXiangPSNRDM");
                    json1_filter.put("operator", "=");
                    json1_filter.put("value", fId);
                }
                //地区
                if (screenEntity.getQy_xian() > 0) {
                    json2_filter.put("property", "xian.xianDM");
                    json2_filter.put("operator", "=");
                    json2_filter.put("value", screenEntity.getQy_xian());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() > 0) {
                    json2_filter.put("property", "xian.shi.shiDM");
                    json2_filter.put("operator", "=");
                    json2_filter.put("value", screenEntity.getQy_shi());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() == 0 && screenEntity.getQy_sheng() > 0) {
                    json2_filter.put("property", "xian.shi.sheng.shengDM");
                    json2_filter.put("operator", "=");
                    json2_filter.put("value", screenEntity.getQy_sheng());
                }
                //名称搜索
                if (screenEntity.getSrarch_name() != null && !screenEntity.getSrarch_name().equals("")) {
                    json3_filter.put("property", "suoYouZhe.yongHuMC");
                    JSONArray array = new JSONArray();
                    array.put(0, "qiuDui.qiuDuiMC");
                    json3_filter.put("assist", array);
                    json3_filter.put("operator", "like");
                    json3_filter.put("value", screenEntity.getSrarch_name());
                }
            }

            // Three fixed slots: person, region, name. Unset ones are sent as empty objects.
            JSONArray array = new JSONArray();
            array.put(0, json1_filter);
            array.put(1, json2_filter);
            array.put(2, json3_filter);

            LinkedHashMap<String, String> headParams = new LinkedHashMap<>();


            if (mark == 1) {
                headParams.put("gn", "zsx");
                headParams.put("cz", "listvalid");
            } else {
                headParams.put("gn", "zsx");
                headParams.put("cz", "list");
            }

            JSONObject object2 = new JSONObject();
            object2.put("property", "luRuRQ");
            object2.put("dir", "DESC");
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(0, object2);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageNo, pageSize, OkHttpUtils.joinURL(headParams), "", field.toString(), array.toString(), jsonArray1.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String str = response.body().string();
                        Log.i("---------找摄像数据返回", "" + str);
                        JSONObject jsonobject = new JSONObject(str);
                        if (jsonobject.getBoolean("success")) {
                            List<CommunityEntity> list = new ArrayList<CommunityEntity>();
                            JSONArray jsonArray = jsonobject.getJSONArray("rows");
                            // As in the zcp parser, one missing key in any row abandons the whole
                            // page.
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i).getJSONObject("xian");
                                    String huoDongDQ = jsonObject.getString("xianMC");
                                    String huoDongDQ1 = jsonObject.getJSONObject("shi").getString("shiMC");
                                    String huoDongDQ2 = jsonObject.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");

                                    String fuZeRen = jsonArray.getJSONObject(i).getJSONObject("sheXiangPSNR").getString("sheXiangPSNRMC");//负责人
                                    String shuoMing = jsonArray.getJSONObject(i).getString("paiSheSM");//拍摄简介
                                    // zhaoSheXDM is read again below for yzid, so ZhaoSheXDM and
                                    // Yzid hold the same id.
                                    int bsid_sx = jsonArray.getJSONObject(i).getInt("zhaoSheXDM");
                                    String paiSheDD = jsonArray.getJSONObject(i).getString("paiSheDD");// 拍摄地点
                                    String paiSheRQ = jsonArray.getJSONObject(i).getString("paiSheRQ");// 拍摄日期
                                    String paiSheSJ = jsonArray.getJSONObject(i).getString("paiSheSJ");//拍摄时间
                                    // Date and time are joined with one space and stored unparsed;
                                    // only luRuRQ goes through date parsing.
                                    String paiSheTime = paiSheRQ + " " + paiSheSJ;//拼接上拍摄时间
                                    int zhaoCaiPDM = jsonArray.getJSONObject(i).getInt("zhaoSheXDM");//验重ID
                                    String comm_qd_image_url = jsonArray.getJSONObject(i)
                                            .getJSONObject("suoYouZhe").isNull("touXiang") ? "" :
                                            jsonArray.getJSONObject(i).getJSONObject("suoYouZhe")
                                                    .getJSONObject("touXiang").getString("cunChuWJM");//头像图片URL
                                    int yonghuDM = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe")
                                            .getInt("yongHuDM");
                                    String LuruRQ = jsonArray.getJSONObject(i).getString("luRuRQ");// 录入日期
                                    String suoYouZhe = jsonArray.getJSONObject(i)
                                            .getJSONObject("suoYouZhe").getString("yongHuMC");// 用户名称
                                    String comm_yh_dengLuDH = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");    //所属用户登录电话

                                    CommunityEntity entity = new CommunityEntity();
                                    entity.setZsx_paiSheDD(paiSheDD);// 拍摄地点
                                    entity.setZsx_paiSheRQ(paiSheTime);// 拍摄时间
                                    entity.setYzid(zhaoCaiPDM);
                                    entity.setCommTextdm(yonghuDM);
                                    entity.setCommTextname(suoYouZhe);
                                    entity.setComm_qd_image(comm_qd_image_url);
                                    entity.setComm_yh_dengLuDH(comm_yh_dengLuDH);
                                    // Same trimming rule as the zcp request: the last two
                                    // characters are dropped before parsing with "yyyy-MM-dd
                                    // HH:mm".
                                    entity.setCommTime(GetTime.stringToDate(LuruRQ.substring(0, LuruRQ.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));

                                    entity.setSheXiangDQ(huoDongDQ2 + huoDongDQ1 + huoDongDQ);
                                    entity.setSheXiangPSNR(fuZeRen);
                                    entity.setPaiSheSM(shuoMing);//简介
                                    entity.setZhaoSheXDM(bsid_sx);//id
                                    list.add(entity);
                                }
                            }

                            // Sent even for an empty page. The receiver casts obj back to
                            // List<CommunityEntity> and tells requests apart by whid.
                            Message massage = new Message();
                            massage.what = whid;
                            massage.obj = list;
                            mHandler.sendMessage(massage);

                        } else {
                            toastUtils.Toast("" + jsonobject.getString("errorMsg"));
                        }

                    } catch (JSONException e) {
                        // Parse failures are only printed, and no message reaches the Handler.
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
