package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.DynamicEntity;
import com.solrovik.ballstarproject.entity.LtdzslBean;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static request helpers. Each one puts the gn and cz values into a query map, posts through
 * OkHttpUtils, parses the JSON reply in the callback and passes the result to the caller's Handler
 * as a Message with a fixed what code. If the request fails, the reply has no success flag or
 * success is false, the handler gets no message.
 */
public class OkhttpHttpClient {

    // 论坛资讯点赞
    public static void LTZXDZs(int ltid, final ToastUtils toastUtils, Context mContext, final Handler mHandler) {
        try {
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            phMap.put("gn", "lt");
            phMap.put("cz", "dz");
            JSONObject roleObj = new JSONObject();
            roleObj.put("ltid", ltid);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(phMap), roleObj.toString(), "", "", mContext), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A response body can be read only once, so the text is kept in res for
                        // both parsing and logging.
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        Log.i("-------论坛资讯点赞返回结果", "" + res);
                        // getBoolean throws JSONException if success is missing. The catch below
                        // then swallows it, so the handler hears nothing.
                        if (jsonObject.getBoolean("success")) {
                            Message message = new Message();
                            // sfdz reports the state after the toggle: true means the item is now
                            // liked (obj 1) and false means the like was withdrawn (obj 0).
                            if (jsonObject.getBoolean("sfdz")) {
                                toastUtils.Toast("点赞成功");
                                message.obj = 1;
                            } else {
                                toastUtils.Toast("已取消点赞");
                                message.obj = 0;
                            }
                            message.what = 8;
                            mHandler.sendMessage(message);
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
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

    //论坛资讯点赞，含返回赞次数
    public static void LTZXDZ(int ltid, final ToastUtils toastUtils, Context mContext, final Handler mHandler) {
        try {
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            phMap.put("gn", "lt");
            phMap.put("cz", "dz");
            JSONObject roleObj = new JSONObject();
            roleObj.put("ltid", ltid);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(phMap), roleObj.toString(), "", "", mContext), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        Log.i("-------论坛资讯点赞返回结果", "" + res);
                        if (jsonObject.getBoolean("success")) {
                            // Only dzcs is read from the reply. The bean's sfdz is always set to
                            // true here.
                            int count = jsonObject.getInt("dzcs");
                            LtdzslBean ltdzslBean = new LtdzslBean();
                            ltdzslBean.setDzcs(count);
                            ltdzslBean.setSfdz(true);
                            Message message = new Message();
                            message.what = 8;
                            // LTZXDZs posts the same request and also uses what 8, but its obj is
                            // an Integer (1 or 0), not an LtdzslBean, so a handler shared by both
                            // must check the type of obj before casting.
                            message.obj = ltdzslBean;
                            mHandler.sendMessage(message);
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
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

    // 点赞个人动态
    public static void GRDTDZ(int dtid, final ToastUtils toastUtils, Context mContext, final Handler mHandler) {
        try {
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            phMap.put("gn", "grdt");
            phMap.put("cz", "dz");
            JSONObject roleObj = new JSONObject();
            roleObj.put("dtid", dtid);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(phMap), roleObj.toString(), "", "", mContext), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        Log.i("-------个人动态点赞返回结果", "" + res);
                        if (jsonObject.getBoolean("success")) {
                            Message message = new Message();
                            boolean sfdz = jsonObject.getBoolean("sfdz");
                            if (sfdz) {
                                toastUtils.Toast("点赞成功");
                                message.obj = 1;
                            } else {
                                toastUtils.Toast("已取消点赞");
                                message.obj = 0;
                            }

                            // Likes on personal posts report on what 5, apart from the forum's
                            // what 8, with the same 1/0 meaning in obj.
                            message.what = 5;
                            mHandler.sendMessage(message);
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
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


    // 查询点赞用户信息
    public static void QueryDZTX(final ToastUtils toastUtils, Context context, final Handler handler, int grdtdm) {
        try {
            // A field list mixes plain column names with {name, fields} objects that select
            // sub-fields of a related record. Here that is dianZanR's yongHuDM plus the cunChuWJM
            // of its touXiang.
            JSONArray fieldsArray = new JSONArray(); // 查询字段JSONArray
            JSONObject roleObj_top = new JSONObject();
            // 添加头像
            JSONObject wenJianObj = new JSONObject();
            JSONArray wenJianArray = new JSONArray();
            wenJianArray.put(0, "cunChuWJM");
            wenJianObj.put("name", "touXiang");
            wenJianObj.put("fields", wenJianArray);
            JSONArray bt_user = new JSONArray();
            bt_user.put(0, wenJianObj);
            bt_user.put(1, "yongHuDM"); // 用户代码
            roleObj_top.put("name", "dianZanR");
            roleObj_top.put("fields", bt_user);
            fieldsArray.put(0, roleObj_top);

            JSONObject filterObj = new JSONObject();
            // This keeps only like rows whose geRenDT.geRenDTDM equals grdtdm.
            filterObj.put("property", "geRenDT.geRenDTDM");
            filterObj.put("operator", "=");
            filterObj.put("value", grdtdm);
            JSONArray filterArray = new JSONArray();
            filterArray.put(0, filterObj);
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            phMap.put("gn", "grdtdz");
            phMap.put("cz", "listvalid");
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(phMap), "", fieldsArray.toString(),
                    filterArray.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        Log.i("-------查询点赞用户信息返回结果", "" + res);
                        JSONObject jsonObject = new JSONObject(res);
                        List<String> TXlist = new ArrayList<>();
                        List<Integer> YHIDlist = new ArrayList<>();
                        // The success flag is not checked here. A reply without rows throws and
                        // sends no message.
                        JSONArray json_local = jsonObject.getJSONArray("rows");
                        DynamicEntity dynamic = new DynamicEntity();
                        if (json_local.length() > 0) {
                            for (int i = 0; i < json_local.length(); i++) {
                                JSONObject json_local2 = json_local.getJSONObject(i);
                                JSONObject jsonchild = json_local2.getJSONObject("dianZanR");
                                String url = "";
                                // A missing avatar adds an empty string rather than being skipped,
                                // so TXlist and YHIDlist stay index-aligned. For example, the
                                // third URL belongs to the third user id.
                                if (!jsonchild.isNull("touXiang")) {
                                    JSONObject jsontx = jsonchild.getJSONObject("touXiang");
                                    url = jsontx.getString("cunChuWJM");
                                }
                                int id = jsonchild.getInt("yongHuDM");
                                TXlist.add(url);
                                YHIDlist.add(id);
                            }
                            // With zero rows the lists are never set, yet the DynamicEntity is
                            // still sent on what 6. Receivers must handle an entity with no lists.
                            dynamic.setDynamic_given_list(TXlist);
                            dynamic.setYongHuDM(YHIDlist);
                        }
                        Message message = new Message();
                        message.what = 6;
                        message.obj = dynamic;
                        handler.sendMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 删除我的动态
    public static void DeleteWDDT(int GRDTDM, Context context, final Handler handler, final ToastUtils toastUtils) {
        LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
        phMap.put("gn", "grdt");
        phMap.put("cz", "delete");
        // The post id travels as a query parameter in the URL. The request body and both JSON
        // arguments are empty.
        phMap.put("id", GRDTDM + "");
        String address = OkHttpUtils.joinURL(phMap);
        OkHttpUtils.enqueue(OkHttpUtils.doPost(address, "", "", "", context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    // Success here only shows a toast. No message is posted to handler.
                    if (jsonObject.getBoolean("success")) {
                        toastUtils.Toast("刪除成功");
                    } else {
                        toastUtils.Toast(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 发送报名内容
    public static void FSbmContent(int qdrcid, Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            phMap.put("gn", "qdrc");
            phMap.put("cz", "fsbmtz");
            JSONObject roleObj = new JSONObject();
            roleObj.put("qdrcid", qdrcid);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(phMap), roleObj.toString(), "", "", context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常,稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        Log.i("------查询我的球队返回结果", "" + res);
                        JSONObject object = new JSONObject(res);
                        if (object.getBoolean("success")) {
                            Message message = new Message();
                            // A successful send posts what 1 with no obj.
                            message.what = 1;
                            handler.sendMessage(message);
                        } else {
                            toastUtils.Toast("" + object.getString("errorMsg"));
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

    // 查询用户，邀请入队查询用户
    public static void QueryYH(final int WHAT, int pageIndex, int pageSize, Context context,
                               String filter, final Handler handler) {
        try {
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            // The index of each entry sets the field order in the request. The address chain nests
            // xian, then shi, then sheng, and each level is a {name, fields} object.
            JSONArray fieldsArray = new JSONArray(); // 查询字段JSONArray
            //所在地
            JSONObject roleObj_top = new JSONObject();
            JSONArray fieldsArray1 = new JSONArray();
            fieldsArray1.put(0, "xianMC");
            JSONObject roleObj1 = new JSONObject();
            JSONArray fieldsArray2 = new JSONArray();
            fieldsArray2.put(0, "shiMC");
            fieldsArray2.put(1, "shiMC");
            JSONObject roleObj3 = new JSONObject();
            JSONArray fieldsArray3 = new JSONArray();
            fieldsArray3.put(0, "shengMC");
            roleObj3.put("name", "sheng");
            roleObj3.put("fields", fieldsArray3);
            fieldsArray2.put(2, roleObj3);
            roleObj1.put("name", "shi");
            roleObj1.put("fields", fieldsArray2);
            fieldsArray1.put(1, roleObj1);
            roleObj_top.put("name", "xian");
            roleObj_top.put("fields", fieldsArray1);
            fieldsArray.put(0, roleObj_top);
            fieldsArray.put(1, "chuShengRQ"); // 出生日期
            // 用户名称
            fieldsArray.put(2, "yongHuMC");
            fieldsArray.put(3, "dengLuDH"); // 手机号码
            // 头像
            JSONObject roleObj_tx = new JSONObject();
            JSONArray roleObj_tx_array = new JSONArray();
            roleObj_tx_array.put(0, "cunChuWJM");
            roleObj_tx.put("name", "touXiang");
            roleObj_tx.put("fields", roleObj_tx_array);
            fieldsArray.put(4, roleObj_tx);
            // 性别
            JSONObject roleObj_xb = new JSONObject();
            JSONArray roleObj_xb_array = new JSONArray();
            roleObj_xb_array.put(0, "xingBieMC");
            roleObj_xb.put("name", "xingBie");
            roleObj_xb.put("fields", roleObj_xb_array);
            fieldsArray.put(5, roleObj_xb);
            fieldsArray.put(6, "guanZhuSL"); // 关注数量
            fieldsArray.put(7, "fenSiSL"); // 粉丝数量
            fieldsArray.put(8, "jiFen"); // 积分
            fieldsArray.put(9, "huiYuanBH"); // 会员编号
            String paramterJSON = "";
            phMap.put("gn", "yh");
            phMap.put("cz", "listvalid");
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageIndex, pageSize, OkHttpUtils.joinURL(phMap), "", fieldsArray.toString(),
                    filter, paramterJSON, context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        LogUtil.e("---------邀请入队查询用户返回结果", "" + res);
                        Message message = new Message();
                        JSONObject jsonObject = new JSONObject(res);
                        // list stays empty when rows is empty. Otherwise it holds exactly one
                        // RoleListEntity.
                        List<Object> list = new ArrayList<>();
                        if (jsonObject.getBoolean("success")) {
                            JSONArray array = jsonObject.getJSONArray("rows");
                            if (array.length() > 0) {
                                // Only xt_list is filled below, so receivers get an empty
                                // role_bt_user list.
                                List<RoleEntity> bt_list = new ArrayList<>();
                                List<RoleEntity> xt_list = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    // Users with an empty yongHuMC are left out of the result.
                                    if (!object.getString("yongHuMC").equals("")) {
                                        // Rows without a xian object are skipped, so the address
                                        // branch below always takes its first path. Every listed
                                        // user has a full province, city and county chain.
                                        if (object.isNull("xian")) {
                                            continue;
                                        }
                                        RoleEntity entity = new RoleEntity();
                                        if (!object.isNull("xian")) {
                                            String xianMc = object.getJSONObject("xian").getString("xianMC");
                                            String shiMc = object.getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                            String shengMc = object.getJSONObject("xian").getJSONObject("shi")
                                                    .getJSONObject("sheng").getString("shengMC");
                                            // The parts are joined with no separator in the order
                                            // province, city, county. For example, "A省" + "B市" +
                                            // "C县" gives "A省B市C县".
                                            entity.setRole_perple_address(shengMc + shiMc + xianMc);
                                        } else {
                                            entity.setRole_perple_address("暂未完善");
                                        }
                                        String name = object.getString("yongHuMC");
                                        String age = object.getString("chuShengRQ");
                                        int yhid = object.getInt("yongHuDM");
                                        String yh_name = object.getString("dengLuDH");
                                        // getJSONObject throws if xingBie is null, so a user
                                        // without gender aborts the whole page through the outer
                                        // catch.
                                        String xingbie = object.getJSONObject("xingBie").getString("xingBieMC");
                                        if (!object.isNull("touXiang")) {
                                            entity.setRole_perple_img(object.getJSONObject("touXiang").getString("cunChuWJM"));
                                        } else {
                                            entity.setRole_perple_img("");
                                        }
                                        // getInt on an empty string would throw, so an empty count
                                        // is mapped to "0" first. Counts are stored as strings.
                                        if (!object.getString("guanZhuSL").equals("")) {
                                            entity.setGuanZhuSL(object.getInt("guanZhuSL") + "");
                                        } else {
                                            entity.setGuanZhuSL("0");
                                        }
                                        if (!object.getString("fenSiSL").equals("")) {
                                            entity.setFenSiSL(object.getInt("fenSiSL") + "");
                                        } else {
                                            entity.setFenSiSL("0");
                                        }
                                        if (!object.getString("jiFen").equals("")) {
                                            entity.setJiFen(object.getInt("jiFen") + "");
                                        } else {
                                            entity.setJiFen("0");
                                        }
                                        // The birth date must look like "2000-01-31" (yyyy-MM-dd).
                                        // The age text is the DateGetAge result followed by "岁",
                                        // or empty when no date is given.
                                        if (!age.equals("")) {
                                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(age);
                                            entity.setRole_perple_age(DateGetAge.getAge(date) + "岁");
                                        } else {
                                            entity.setRole_perple_age("");
                                        }
                                        entity.setRole_perple_name(name);
                                        // Only "男" and "女" set a grade icon. Any other value
                                        // leaves the entity's default.
                                        if (xingbie.equals("男")) {
                                            entity.setRole_perple_jib(R.mipmap.grade_blue);
                                        } else if (xingbie.equals("女")) {
                                            entity.setRole_perple_jib(R.mipmap.grade_red);
                                        }
                                        entity.setHuiYuanBH(object.getString("huiYuanBH"));
                                        entity.setYhid(yhid);
                                        entity.setYh_name(yh_name);
                                        xt_list.add(entity);
                                    }
                                }
                                Log.i("---------", bt_list.size() + "--" + xt_list.size());
                                RoleListEntity roleListEntity = new RoleListEntity();
                                roleListEntity.setRole_bt_user(bt_list);
                                roleListEntity.setRole_xt_user(xt_list);
                                list.add(roleListEntity);
                            }
                            // The message is sent only when success is true, even if every row was
                            // filtered out.
                            message.what = WHAT;
                            message.obj = list;
                            handler.sendMessage(message);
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

}
