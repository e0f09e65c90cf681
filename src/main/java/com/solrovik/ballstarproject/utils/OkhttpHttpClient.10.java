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
 * Static helpers that build a list query, send it, and hand the parsed rows to the caller through
 * a Handler message.
 */
public class OkhttpHttpClient {

    /**
     * 请求招募数据
     *
     * @param whid           Handler消息的what
     * @param pageIndex      当前页数
     * @param pageSize       每页请求数据量
     * @param flag           1只查有效数据，否则查全部
     * @param mScreenEntity  筛选条件实体类
     * @param toastUtils
     * @param handler
     * @param context
     */
    public static void FYRequestZMJLDate(final int whid, int pageIndex, int pageSize, final int flag, ScreenEntity mScreenEntity, final ToastUtils toastUtils, final Handler handler, Context context) {

        try {
            // List of fields the server should return. A plain string is a field of the record
            // itself. An object {name, fields} names a related object and the fields wanted from
            // it, and it can nest.
            JSONArray json_ls = new JSONArray();

            JSONObject js0 = new JSONObject();
            JSONArray js0_1_2 = new JSONArray();
            js0_1_2.put(0, "quanZhiJZMC");
            js0.put("name", "quanZhiJZ");
            js0.put("fields", js0_1_2);
            json_ls.put(0, js0);

            //针对招募实体
            json_ls.put(1, "zhaoMuRS");
            json_ls.put(2, "zhaoMuSM");

            //三级联动
            JSONObject js1 = new JSONObject();
            JSONArray js1_1_2 = new JSONArray();
            js1_1_2.put(0, "xianMC");
            JSONObject js2 = new JSONObject();
            JSONArray js2_1_2 = new JSONArray();
            js2_1_2.put(0, "shiMC");
            JSONObject js3 = new JSONObject();
            JSONArray js3_1_2 = new JSONArray();
            js3_1_2.put(0, "shengMC");
            js3.put("name", "sheng");
            js3.put("fields", js3_1_2);
            js2_1_2.put(1, js3);
            js2.put("name", "shi");
            js2.put("fields", js2_1_2);
            js1_1_2.put(1, js2);
            js1.put("name", "xian");
            js1.put("fields", js1_1_2);
            json_ls.put(3, js1);

            //球队
            JSONObject js4 = new JSONObject();
            JSONArray js4_1_2 = new JSONArray();
            js4_1_2.put(0, "qiuDuiMC");
            JSONObject js5 = new JSONObject();
            JSONArray js5_2 = new JSONArray();
            js5_2.put(0, "cunChuWJM");
            js5.put("name", "duiHui");
            js5.put("fields", js5_2);
            js4_1_2.put(1, js5);
            JSONObject js6 = new JSONObject();
            JSONArray js6_2 = new JSONArray();
            js6_2.put(0, "qiuDuiLBMC");
            js6.put("name", "qiuDuiLB");
            js6.put("fields", js6_2);
            js4_1_2.put(2, js6);
            // The team code is requested because each row's qiuDuiDM is read into the entity.
            js4_1_2.put(3, "qiuDuiDM");
            js4.put("name", "qiuDui");
            js4.put("fields", js4_1_2);
            json_ls.put(4, js4);

            //招募时间
            json_ls.put(5, "luRuRQ");

            //所有者
            JSONObject js7 = new JSONObject();
            JSONArray js7_2 = new JSONArray();
            js7_2.put(0, "yongHuMC");
            JSONObject js8 = new JSONObject();
            JSONArray js8_2 = new JSONArray();
            js8_2.put(0, "cunChuWJM");
            js8.put("name", "touXiang");
            js8.put("fields", js8_2);
            js7_2.put(1, js8);
            js7_2.put(2, "dengLuDH");
            js7.put("name", "suoYouZhe");
            js7.put("fields", js7_2);
            json_ls.put(6,js7);

            //教练等级要求
            JSONObject js9 = new JSONObject();
            js9.put("name", "jiaoLianDJYQ");
            JSONArray js9_1 = new JSONArray();
            js9_1.put(0, "jiaoLianDJYQMC");
            js9.put("fields", js9_1);
            json_ls.put(7,js9);

            //执教年限要求
            JSONObject jsa = new JSONObject();
            jsa.put("name", "zhiJiaoNXYQ");
            JSONArray js9_1a = new JSONArray();
            js9_1a.put(0, "zhiJiaoNXYQMC");
            jsa.put("fields", js9_1a);
            json_ls.put(8,jsa);




            // Each filter starts as an empty object. One that is not set stays empty but still
            // takes its slot in jarr.
            JSONObject json_se = new JSONObject();
            JSONObject json_se1 = new JSONObject();
            JSONObject json_se2 = new JSONObject();
            JSONObject json_se4 = new JSONObject();
            JSONObject json_se5 = new JSONObject();
            //有入参
            if (mScreenEntity != null) {

                //教练等级要求
                if (mScreenEntity.getZmjl_jiaoLianDJMC() != null && !mScreenEntity.getZmjl_jiaoLianDJMC().equals("")) {
                    json_se1.put("property", "jiaoLianDJYQ.jiaoLianDJYQDM");
                    json_se1.put("operator", "=");
                    // The value must be an integer code in text form, for example "3" is sent as
                    // 3. Text that is not a number makes parseInt throw NumberFormatException.
                    json_se1.put("value", Integer.parseInt(mScreenEntity.getZmjl_jiaoLianDJMC().toString()));
                }
                //执教年限要求
                if (mScreenEntity.getZmjl_zhiJiaoNXMC() != null && !mScreenEntity.getZmjl_zhiJiaoNXMC().equals("")) {
                    json_se2.put("property", "zhiJiaoNXYQ.zhiJiaoNXYQDM");
                    json_se2.put("operator", "=");
                    json_se2.put("value", Integer.parseInt(mScreenEntity.getZmjl_zhiJiaoNXMC().toString()));
                }
                //筛选区域
                if (mScreenEntity.getQy_xian() > 0) {
                    json_se.put("property", "xian.xianDM");
                    json_se.put("operator", "=");
                    json_se.put("value", mScreenEntity.getQy_xian());
                } else if (mScreenEntity.getQy_xian() == 0 && mScreenEntity.getQy_shi() > 0) {
                    json_se.put("property", "xian.shi.shiDM");
                    json_se.put("operator", "=");
                    json_se.put("value", mScreenEntity.getQy_shi());
                } else if (mScreenEntity.getQy_xian() == 0 && mScreenEntity.getQy_shi() == 0 && mScreenEntity.getQy_sheng() > 0) {
                    json_se.put("property", "xian.shi.sheng.shengDM");
                    json_se.put("operator", "=");
                    json_se.put("value", mScreenEntity.getQy_sheng());
                }

                // Keyword search uses "like" on the owner name. The team name is given as an
                // assist field.
                if (mScreenEntity.getSrarch_name() != null && !mScreenEntity.getSrarch_name().equals("")){
                    json_se4.put("property", "suoYouZhe.yongHuMC");
                    JSONArray json_ar10 = new JSONArray();
                    json_ar10.put(0, "qiuDui.qiuDuiMC");
                    json_se4.put("assist", json_ar10);
                    json_se4.put("operator", "like");
                    json_se4.put("value", mScreenEntity.getSrarch_name());
                }

                //筛选全职教职
                if (mScreenEntity.getZmjl_quanZhiJZ() != null && !mScreenEntity.getZmjl_quanZhiJZ().equals("")){
                    json_se5.put("property", "quanZhiJZ.quanZhiJZMC");
                    json_se5.put("operator", "=");
                    json_se5.put("value", mScreenEntity.getZmjl_quanZhiJZ().toString());
                }

            }
            //入参添加
            JSONArray jarr = new JSONArray();
            // The filter order here is fixed, and empty filters are sent as {}.
            jarr.put(0, json_se1);
            jarr.put(1, json_se2);
            jarr.put(2, json_se);
            jarr.put(3, json_se4);
            jarr.put(4, json_se5);


            String string = "";
            LinkedHashMap<String, String> map1 = new LinkedHashMap<>();
            // flag 1 asks for listvalid. Any other value asks for the full list.
            if (flag == 1){
                map1.put("gn", "zmjl");
                map1.put("cz", "listvalid");
            }else {
                map1.put("gn", "zmjl");
                map1.put("cz", "list");
            }

            String s = OkHttpUtils.joinURL(map1);
            //排序
            JSONObject jb = new JSONObject();
            jb.put("property", "luRuRQ");
            jb.put("dir", "DESC");

            JSONArray xxx = new JSONArray();
            xxx.put(0, jb);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageIndex, pageSize, s, string, json_ls.toString(), jarr.toString(), xxx.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the caller only sees a toast. No message reaches the
                    // handler.
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        // The response body can be read only once, so the text is kept and reused
                        // below.
                        final String response1 = response.body().string();
                        Log.i("---------招募教练数据返回", "" + response1);
                        final JSONObject json = new JSONObject(response1);
                        // If "success" is missing, getBoolean throws JSONException, and the catch
                        // below swallows it.
                        boolean succcess = json.getBoolean("success");
                        if (succcess) {
                            List<CommunityEntity> vlist = new ArrayList<>();
                            JSONArray jsonArray = json.getJSONArray("rows");
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    //地址
                                    JSONObject xianJsonObject = jsonArray.getJSONObject(i).getJSONObject("xian");
                                    //县名称
                                    String xianmc = xianJsonObject.getString("xianMC");
                                    //市名称
                                    String shimc = xianJsonObject.getJSONObject("shi").getString("shiMC");
                                    //省名称
                                    String shengmc = xianJsonObject.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    //招募人数
                                    String zhaomurs = jsonArray.getJSONObject(i).getString("zhaoMuRS");
                                    //全职教职  --判空
                                    String quanzhijz = "未填写";
                                    // isNull is true both for a missing key and for JSON null. In
                                    // either case the default "未填写" stays.
                                    if (!jsonArray.getJSONObject(i).isNull("quanZhiJZ")){
                                        quanzhijz = jsonArray.getJSONObject(i).getJSONObject("quanZhiJZ").getString("quanZhiJZMC");
                                    }
                                    //招募说明
                                    String gongzuosm = "未填写";
                                    // An empty description falls back to "未填写". A missing zhaoMuSM
                                    // key throws JSONException.
                                    if (!jsonArray.getJSONObject(i).getString("zhaoMuSM").equals("")){
                                          gongzuosm = jsonArray.getJSONObject(i).getString("zhaoMuSM");
                                    }
                                    //招募记录代码
                                    int jlid = jsonArray.getJSONObject(i).getInt("zhaoMuJLDM");
                                    //招募时间
                                    String luputime = jsonArray.getJSONObject(i).getString("luRuRQ");

                                    //球队
                                    JSONObject qdObject = jsonArray.getJSONObject(i).getJSONObject("qiuDui");
                                    //球队名称
                                    String qiuduimc = qdObject.getString("qiuDuiMC");
                                    //球队id
                                    int qiduiDM = qdObject.getInt("qiuDuiDM");

                                    //队徽
                                    String tuxiangwenjian = "";
                                    // The team badge is optional. Without one, the image name
                                    // stays "".
                                    if (!qdObject.isNull("duiHui")) {
                                        tuxiangwenjian = qdObject.getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    //球队类别
                                    String qiudiLBMC = qdObject.getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");

                                    //所有者、用户名
                                    String sysz = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    //招募记录代码
                                    int yzid = jsonArray.getJSONObject(i).getInt("zhaoMuJLDM");
                                    //头像    ---判空
                                    String touxiang = "";
                                    // The avatar is optional. Without one, the image name stays
                                    // "".
                                    if (!jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")){
                                        touxiang =  jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                    //电话
                                    String dhhaoma = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    //所有者dm
                                    int syzdm = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");

                                    //教练等级要求  ---判空
                                    String jiaolianDJMC = "";
                                    // An empty string stands for "no requirement" in both this
                                    // field and the next.
                                    if (!jsonArray.getJSONObject(i).isNull("jiaoLianDJYQ")){
                                        jiaolianDJMC = jsonArray.getJSONObject(i).getJSONObject("jiaoLianDJYQ").getString("jiaoLianDJYQMC");
                                    }
                                    //执教年限  ---判空
                                    String zhijiaoNXMC = "";
                                    if (!jsonArray.getJSONObject(i).isNull("zhiJiaoNXYQ")){
                                        zhijiaoNXMC = jsonArray.getJSONObject(i).getJSONObject("zhiJiaoNXYQ").getString("zhiJiaoNXYQMC");
                                    }


                                    CommunityEntity entity = new CommunityEntity();
                                    entity.setZmjl_jiaoLianDJYQ(jiaolianDJMC);
                                    entity.setZmjl_zhiJiaoNXYQMC(zhijiaoNXMC);
                                    entity.setCommTextdm(syzdm);
                                    entity.setZhaoMuJLDM(jlid);
                                    entity.setComm_yh_dengLuDH(dhhaoma);
                                    entity.setYzid(yzid);
                                    entity.setComm_qd_image(touxiang);
                                    entity.setCommTextname(sysz);
                                    // Cuts the last two characters of luRuRQ before parsing as
                                    // "yyyy-MM-dd HH:mm". A value shorter than two characters
                                    // throws StringIndexOutOfBoundsException, which is not caught
                                    // here.
                                    entity.setCommTime(GetTime.stringToDate(luputime.substring(0, luputime.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    entity.setCommTeam(qiuduimc);
                                    entity.setCommBadge(tuxiangwenjian);
                                    entity.setQiuDuiDM(qiduiDM);
                                    entity.setCommTeamType(qiudiLBMC);
                                    // Province, city and county names are joined with no
                                    // separator.
                                    entity.setXian(shengmc + shimc + xianmc);
                                    entity.setZhaoMuRS(zhaomurs);
                                    entity.setQuanZhiJZ("" + quanzhijz);
                                    entity.setZhaoMuSM(gongzuosm);
                                    vlist.add(entity);
                                }
                            }
                            // The message is sent even when there are no rows, so the handler
                            // receives an empty list.
                            Message mes = new Message();
                            mes.what = whid;
                            mes.obj = vlist;
                            handler.sendMessage(mes);
                        } else {
                            // When the server reports failure, only errorMsg is shown. The handler
                            // gets nothing.
                            toastUtils.Toast("" + json.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            // If building the request JSON fails, nothing is sent and the caller is never
            // notified.
            e.printStackTrace();
        }
    }

}
