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
 * Static helpers that build paged list requests and hand the parsed rows back to the caller
 * through a Handler.
 */
public class OkhttpHttpClient {


    /**
     * @param type 1 = listvalid, 2 = list
     */

    public static void FYRequestJHDate(final int whatid, final int pagenum, final int rownum, int type,
                                       ScreenEntity entity, final ToastUtils toastUtils, final Handler handler, Context context) {

        try {
            JSONArray jsonarray = new JSONArray();
            JSONArray jsonarray2 = new JSONArray();
            JSONObject obj = new JSONObject();
            JSONObject obj1 = new JSONObject();
            JSONObject obj2 = new JSONObject();
            JSONObject obj3 = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Field list sent to the server. Each nested object pairs a relation name with its own
            // "fields". Every path the response loop reads, such as qiuDui.qiuDuiLB.qiuDuiLBMC,
            // has a matching entry here, so keep the two in step.
            jsonArray.put(0, "biSaiSJ");
            jsonArray.put(1, "biSaiCD");
            jsonArray.put(2, "jiuHuoRS");
            jsonArray.put(3, "feiYongSM");
            jsonArray.put(4, "jiuHuoSM");
            JSONArray jsonArray2 = new JSONArray();
            JSONObject json3 = new JSONObject();
            json3.put("name","tiQiuWZ");
            JSONArray jsonArray5 = new JSONArray();
            jsonArray5.put(0,"tiQiuWZMC");
            json3.put("fields",jsonArray5);
            jsonArray2.put(0,json3);
            JSONObject json4 = new JSONObject();
            json4.put("name","jiuHuoWZ");
            json4.put("fields",jsonArray2);
            jsonArray.put(5,json4);

            JSONObject json9 = new JSONObject();
            JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, "qiuDuiMC");
            JSONObject json6 = new JSONObject();
            JSONArray jsonArray6 = new JSONArray();
            jsonArray6.put(0,"cunChuWJM");
            json6.put("name","duiHui");
            json6.put("fields",jsonArray6);
            jsonArray3.put(1,json6);
            JSONObject json7 = new JSONObject();
            JSONArray jsonArray7 = new JSONArray();
            jsonArray7.put(0,"qiuDuiLBMC");
            json7.put("name","qiuDuiLB");
            json7.put("fields",jsonArray7);
            jsonArray3.put(2,json7);
            json9.put("name","qiuDui");
            json9.put("fields",jsonArray3);
            jsonArray.put(6,json9);
            jsonArray.put(7, "luRuRQ");

            JSONObject json1 = new JSONObject();
            JSONArray jsonArray4 = new JSONArray();
            jsonArray4.put(0,"yongHuMC");
            JSONObject json10 = new JSONObject();
            JSONArray jsonArray8  = new JSONArray();
            jsonArray8.put(0,"cunChuWJM");
            json10.put("name","touXiang");
            json10.put("fields",jsonArray8);
            jsonArray4.put(1,json10);
            jsonArray4.put(2,"dengLuDH");
            json1.put("name","suoYouZhe");
            json1.put("fields",jsonArray4);
            jsonArray.put(8,json1);

            JSONObject json5 = new JSONObject();
            JSONArray jsonArray9 = new JSONArray();
            jsonArray9.put(0,"huoDongLBMC");
            json5.put("name","huoDongLB");
            json5.put("fields",jsonArray9);
            jsonArray.put(9,json5);

            jsonArray.put(10, "jingDu");
            jsonArray.put(11, "weiDu");

            // With a null entity, no filter is set and all four filter slots go out as empty
            // objects.
            if (entity != null) {

                // 如果不为空添加筛选条件
                if (entity.getJh_jiuHuoWZ() != null
                        && !entity.getJh_jiuHuoWZ().equals("")) {
                    obj.put("property", "jiuHuoWZ.tiQiuWZ.tiQiuWZDM");
                    obj.put("operator", "=");
                    obj.put("value", entity.getJh_jiuHuoWZ().toString().trim()
                            + "");
                }
                if (entity.getJh_huoDongLB() != null
                        && !entity.getJh_huoDongLB().equals("")) {
                    obj1.put("property", "huoDongLB.huoDongLBDM");
                    obj1.put("operator", "=");
                    obj1.put("value", entity.getJh_huoDongLB().toString().trim()
                            + "");
                }
                //地区的筛选
                if (entity.getQy_xian() > 0) {
                    obj2.put("property", "qiuDui.suoZaiDQ.xianDM");
                    obj2.put("operator", "=");
                    obj2.put("value", entity.getQy_xian());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() > 0) {
                    obj2.put("property", "qiuDui.suoZaiDQ.shi.shiDM");
                    obj2.put("operator", "=");
                    obj2.put("value", entity.getQy_shi());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() == 0 && entity.getQy_sheng() > 0) {
                    obj2.put("property", "qiuDui.suoZaiDQ.shi.sheng.shengDM");
                    obj2.put("operator", "=");
                    obj2.put("value", entity.getQy_sheng());
                }
                if (entity.getSrarch_name() != null
                        && !entity.getSrarch_name().equals("")) {
                    obj3.put("property", "suoYouZhe.yongHuMC");
                    JSONArray jsona = new JSONArray();
                    jsona.put(0, "qiuDui.qiuDuiMC");
                    obj3.put("assist", jsona);
                    // The search text is sent as given, untrimmed, unlike the two code filters
                    // above, which are trimmed.
                    obj3.put("operator", "like");
                    obj3.put("value", entity.getSrarch_name());
                }
            }


            // The four slots are always sent in this order, whether or not each one was filled.
            jsonarray.put(0, obj);
            jsonarray.put(1, obj1);
            jsonarray.put(2, obj2);
            jsonarray.put(3, obj3);

            LinkedHashMap<String,String> map = new LinkedHashMap<>();

            if (type == 1){
                map.put("gn","jh");
                map.put("cz","listvalid");
            }else if (type == 2){
                map.put("gn","jh");
                map.put("cz","list");
            }

            JSONObject josn = new JSONObject();
            // Newest entries come first, sorted by entry date descending.
            josn.put("property","luRuRQ");
            josn.put("dir","DESC");

            jsonarray2.put(0,josn);

            //回调
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pagenum, rownum, OkHttpUtils.joinURL(map),"",jsonArray.toString(),jsonarray.toString(),jsonarray2.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        Log.i("---------救火数据code", response.code() + "");
                        // The body can be read only once, so the raw text is kept in shuju for
                        // both the log and the parse.
                        String shuju = response.body().string();
                        Log.i("---------救火数据返回", shuju + "");
                        JSONObject jsonObject = new JSONObject(shuju);
                        //是否成功
                        if (jsonObject.getBoolean("success")) {
                            List<CommunityEntity> count = new ArrayList<CommunityEntity>();
                            JSONArray array = jsonObject.getJSONArray("rows");

                            if(array != null){
                                //遍历

                                for (int fy = 0 ; fy < array.length();fy++){
                                    //得到id

                                    int yzid = array.getJSONObject(fy).getInt("jiuHuoDM");
                                    String biSaiSJ = array.getJSONObject(fy).getString("biSaiSJ");
                                    String biSaiCD = array.getJSONObject(fy).getString("biSaiCD");
                                    int jiuHuoRS = array.getJSONObject(fy).getInt("jiuHuoRS");
                                    String feiYongSM = array.getJSONObject(fy).getString("feiYongSM");
                                    String jiuHuoSM = array.getJSONObject(fy).getString("jiuHuoSM");
                                    double jingDu  = 0;
                                    double weiDu  = 0;
                                    // Coordinates stay 0 when jingDu is an empty string. When
                                    // jingDu is set, weiDu must also be numeric or getDouble
                                    // throws.
                                    if (!array.getJSONObject(fy).getString("jingDu").equals("")){
                                         jingDu = array.getJSONObject(fy).getDouble("jingDu");
                                         weiDu = array.getJSONObject(fy).getDouble("weiDu");
                                    }
                                    String luRuRQ = array.getJSONObject(fy).getString("luRuRQ");
                                    int jiuHuoDM = array.getJSONObject(fy).getInt("jiuHuoDM");
                                    String qiuDuiMC = array.getJSONObject(fy).getJSONObject("qiuDui").getString("qiuDuiMC");

                                    String duiHui = "";
                                    // A missing or null badge leaves duiHui as "" rather than
                                    // failing the row.
                                    if(!array.getJSONObject(fy).getJSONObject("qiuDui").isNull("duiHui")){
                                        duiHui = array.getJSONObject(fy).getJSONObject("qiuDui").getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    String qiuDuiLBMC = array.getJSONObject(fy).getJSONObject("qiuDui").getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    String huoDongLBMC = array.getJSONObject(fy).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                    String yongHuMC = array.getJSONObject(fy).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    String dengLuDH = array.getJSONObject(fy).getJSONObject("suoYouZhe").getString("dengLuDH");

                                    int qiuDuiDM = array.getJSONObject(fy).getJSONObject("qiuDui").getInt("qiuDuiDM");
                                    int yongHuDM = array.getJSONObject(fy).getJSONObject("suoYouZhe").getInt("yongHuDM");

                                    JSONArray jiuHuoWZ = array.getJSONObject(fy).getJSONArray("jiuHuoWZ");
                                    String tiQiuWZMC = "";
                                    if (jiuHuoWZ.length() > 0) {
                                        for (int z = 0; z < jiuHuoWZ.length(); z++) {
                                            // Names are joined with a trailing comma, for example
                                            // "A,B,". The comma is removed before storing.
                                            tiQiuWZMC += (jiuHuoWZ.getJSONObject(z).getJSONObject("tiQiuWZ").getString("tiQiuWZMC") + ",");
                                        }
                                    }
                                    //头像
                                    CommunityEntity entity = new CommunityEntity();
                                    if(!array.getJSONObject(fy).getJSONObject("suoYouZhe").isNull("touXiang")){
                                        JSONObject touxiang = array.getJSONObject(fy).getJSONObject("suoYouZhe").getJSONObject("touXiang");
                                        String touXiangUrl = touxiang.getString("cunChuWJM");
                                        entity.setComm_qd_image(touXiangUrl);
                                    }

                                    entity.setJh_biSaiCDJD(jingDu);
                                    entity.setJh_biSaiCDWD(weiDu);
                                    entity.setJiuHuoDM(jiuHuoDM);
                                    entity.setCommTextdm(yongHuDM);
                                    entity.setComm_yh_dengLuDH(dengLuDH);
                                    entity.setYzid(yzid);
                                    entity.setCommTextname(yongHuMC);
                                    Log.i("-------------duiHui",duiHui + "");
                                    // The last two characters are cut before parsing, so luRuRQ
                                    // must be at least two characters long. Otherwise substring
                                    // throws, which neither catch block handles.
                                    entity.setCommTime(GetTime.stringToDate(luRuRQ.substring(0,luRuRQ.length()-2), "yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));//时间
                                    entity.setCommTeam_dm(qiuDuiDM);
                                    entity.setCommBadge(duiHui);
                                    entity.setCommTeam(qiuDuiMC);
                                    entity.setCommTeamType(qiuDuiLBMC);
                                    entity.setCommTeamSystem(huoDongLBMC);
                                    // biSaiSJ is cut and parsed the same way as luRuRQ.
                                    entity.setJh_biSaiSJ(GetTime.stringToDate(biSaiSJ.substring(0,biSaiSJ.length()-2), "yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                    entity.setJh_biSaiCD(biSaiCD);
                                    entity.setJiuHuoRS(jiuHuoRS + "");
                                    entity.setFeiYongSM(feiYongSM);
                                    entity.setJiuHuoSM(jiuHuoSM);
                                    // 去掉末尾的逗号
                                    entity.setTiQiuWZMC(tiQiuWZMC.isEmpty() ? tiQiuWZMC : tiQiuWZMC.substring(0, tiQiuWZMC.length() - 1));

                                    count.add(entity);
                                }
                            }
                            //Handler开始传消息给主线程
                            Message msg = new Message();
                            // whatid lets a single handler tell this result apart from other
                            // requests.
                            msg.what = whatid;
                            msg.obj = count;
                            handler.sendMessage(msg);
                        }else {
                            // The server's errorMsg is shown only when success is false. A missing
                            // errorMsg throws and is caught below without any toast.
                            toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                        }
                    }  catch(JSONException e){
                        e.printStackTrace();
                    } catch(
                    ParseException e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        } catch(
    JSONException e)

    {
        // This catch covers only building the request. In that case nothing is enqueued and the
        // handler gets no message.
        e.printStackTrace();
    }

}

}
