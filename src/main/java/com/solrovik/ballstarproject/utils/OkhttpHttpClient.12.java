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
 * Builds paged list requests for the server. Responses are delivered as Handler messages.
 */
public class OkhttpHttpClient {

    /**
     * 获取拉赞助列表数据，结果通过 handler 以 whid 发回
     */
    public static void FYRequestLZZDate(final int whid, int pagestart, int pagelimit, int LZZflog,final ScreenEntity lzzscreen, final ToastUtils toastUtils,
                                        final Handler handler, final Context context) {
        try {
            // This is the field list to return. Plain strings are fields of the row. Objects with
            // name and fields select fields of a related record, and they can nest.
            final JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject0 = new JSONObject();
            JSONArray jsonArray0 = new JSONArray();
            jsonArray0.put(0, "laZanZLXMC");
            jsonObject0.put("name", "laZanZLX");
            jsonObject0.put("fields", jsonArray0);
            jsonArray.put(0, jsonObject0);
            jsonArray.put(1, "zanZhuJE");
            jsonArray.put(2, "zanZhuYT");
            jsonArray.put(3, "zanZhuQDHB");
            jsonArray.put(4, "zanZhuBSHB");
            jsonArray.put(5, "zanZhuSM");

            JSONObject jsonObject1 = new JSONObject();
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(0, "yongHuMC");

            JSONObject jsonObject_tx = new JSONObject();
            JSONArray jsonArray_tx = new JSONArray();
            jsonArray_tx.put(0, "cunChuWJM");
            jsonObject_tx.put("name", "touXiang");
            jsonObject_tx.put("fields", jsonArray_tx);

            jsonArray1.put(1, jsonObject_tx);
            jsonArray1.put(2, "dengLuDH");
            jsonObject1.put("name", "suoYouZhe");
            jsonObject1.put("fields", jsonArray1);
            jsonArray.put(6, jsonObject1);

            jsonArray.put(7, "zanZhuYTMC");

            jsonArray.put(8, "luRuRQ");

            jsonArray.put(9, "zanZhuDX");
            // The xian → shi → sheng nesting here must match the chain read in the response at
            // lines 247-251. Otherwise shiMC or shengMC would be missing, and getJSONObject would
            // throw.
            JSONObject jsonObject_xian = new JSONObject();
            jsonObject_xian.put("name", "xian");
            JSONArray jsonArray_xian = new JSONArray();
            jsonArray_xian.put(0, "xianMC");
            JSONObject jsonObject_xian_shi = new JSONObject();
            jsonObject_xian_shi.put("name", "shi");
            JSONArray jsonArray_xian_shi = new JSONArray();
            jsonArray_xian_shi.put(0, "shiMC");
            JSONObject jsonObject_xian_shi_sheng = new JSONObject();
            jsonObject_xian_shi_sheng.put("name", "sheng");
            JSONArray jsonArray_xian_shi_sheng = new JSONArray();
            jsonArray_xian_shi_sheng.put(0, "shengMC");
            jsonObject_xian_shi_sheng.put("fields", jsonArray_xian_shi_sheng);
            jsonArray_xian_shi.put(1, jsonObject_xian_shi_sheng);
            jsonObject_xian_shi.put("fields", jsonArray_xian_shi);
            jsonArray_xian.put(1, jsonObject_xian_shi);
            jsonObject_xian.put("fields", jsonArray_xian);
            jsonArray.put(10, jsonObject_xian);

            JSONObject JSONObject0 = new JSONObject();//选类型
            JSONObject JSONObject1 = new JSONObject();//选地区
            JSONObject lianjieobject3 = new JSONObject();//选金额 小的
            JSONObject lianjieobject5 = new JSONObject();//选金额大的

            JSONObject lianjieobject2 = new JSONObject();//搜索
            if (lzzscreen != null) {
                if (lzzscreen.getLzz_laZanZLXMC() != null) {//筛选类型数据
                    if (!lzzscreen.getLzz_laZanZLXMC().equals("")) {
                        JSONObject0.put("property", "laZanZLX.laZanZLXDM");
                        JSONObject0.put("operator", "=");
                        JSONObject0.put("value", lzzscreen.getLzz_laZanZLXMC().toString());
                    }
                }
                // The labels must match exactly. Any other label adds no amount filter. The two
                // middle ranges use inclusive bounds on both ends, so 10000 matches both
                // "3000-10000元" and "10000元-50000元".
                if (lzzscreen.getLzz_zanZhuJE() != null) {//筛选金额

                    if (!lzzscreen.getLzz_zanZhuJE().equals("")) {
                        if (lzzscreen.getLzz_zanZhuJE().equals("3000元以下")) {

                            lianjieobject3.put("property", "zanZhuJE");
                            lianjieobject3.put("operator", "<");
                            lianjieobject3.put("value", 3000);
                        } else if (lzzscreen.getLzz_zanZhuJE().equals("3000-10000元")) {//3000-10000元
                            lianjieobject3.put("property", "zanZhuJE");
                            lianjieobject3.put("operator", ">=");
                            lianjieobject3.put("value", 3000);
                            lianjieobject5.put("property", "zanZhuJE");
                            lianjieobject5.put("operator", "<=");
                            lianjieobject5.put("value", 10000);
                        } else if (lzzscreen.getLzz_zanZhuJE().equals("10000元-50000元")) {
                            lianjieobject3.put("property", "zanZhuJE");
                            lianjieobject3.put("operator", ">=");
                            lianjieobject3.put("value", 10000);
                            lianjieobject5.put("property", "zanZhuJE");
                            lianjieobject5.put("operator", "<=");
                            lianjieobject5.put("value", 50000);
                        } else if (lzzscreen.getLzz_zanZhuJE().equals("50000元以上")) {
                            lianjieobject3.put("property", "zanZhuJE");
                            lianjieobject3.put("operator", ">");
                            lianjieobject3.put("value", 50000);
                        }

                    }
                }
                // The most specific region wins. The county code is used when xian > 0. The code
                // falls back to shi, then to sheng, only while the finer level is exactly 0. A
                // negative value at any level adds no region filter.
                if (lzzscreen.getQy_xian() > 0) {////筛选地区数据

                    JSONObject1.put("property", "xian.xianDM");
                    JSONObject1.put("operator", "=");
                    JSONObject1.put("value", lzzscreen.getQy_xian());


                } else if (lzzscreen.getQy_xian() == 0) {
                    if (lzzscreen.getQy_shi() > 0) {

                        JSONObject1.put("property", "xian.shi.shiDM");
                        JSONObject1.put("operator", "=");
                        JSONObject1.put("value", lzzscreen.getQy_shi());

                    } else if (lzzscreen.getQy_shi() == 0) {
                        if (lzzscreen.getQy_sheng() > 0) {

                            JSONObject1.put("property", "xian.shi.sheng.shengDM");
                            JSONObject1.put("operator", "=");
                            JSONObject1.put("value", lzzscreen.getQy_sheng());

                        }
                    }
                }
                // The owner name is matched with like. The assist array names qiuDui.qiuDuiMC
                // alongside it.
                if (lzzscreen.getSrarch_name() != null) {//搜索所需数据
                    if (!lzzscreen.getSrarch_name().equals("")) {
                        lianjieobject2.put("property", "suoYouZhe.yongHuMC");

                        JSONArray lianjiearry1 = new JSONArray();
                        lianjiearry1.put(0, "qiuDui.qiuDuiMC");

                        lianjieobject2.put("assist", lianjiearry1);
                        lianjieobject2.put("operator", "like");
                        lianjieobject2.put("value", lzzscreen.getSrarch_name());
                    }
                }

            }
            // The filter array always has five slots in a fixed order: type, region, search, lower
            // amount, upper amount. Filters that were not chosen stay as empty objects in their
            // slot.
            JSONArray arry0 = new JSONArray();
            arry0.put(0, JSONObject0);
            arry0.put(1, JSONObject1);
            arry0.put(2, lianjieobject2);
            arry0.put(3, lianjieobject3);
            arry0.put(4, lianjieobject5);

            LinkedHashMap<String, String> parmas = new LinkedHashMap<>();
            // LZZflog 1 requests the listvalid operation. Any other value, including 0, requests
            // list.
            if (LZZflog == 1) {
                parmas.put("gn", "lzz");
                parmas.put("cz", "listvalid");
            } else {
                parmas.put("gn", "lzz");
                parmas.put("cz", "list");
            }

            // The rows are sorted newest first by luRuRQ.
            JSONObject paixuform0 = new JSONObject();
            paixuform0.put("property", "luRuRQ");
            paixuform0.put("dir", "DESC");
            JSONArray array_2 = new JSONArray();
            array_2.put(0, paixuform0);

            // The callbacks run on an OkHttp worker thread. Results reach the caller only through
            // handler and whid.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pagestart, pagelimit, OkHttpUtils.joinURL(parmas), "", jsonArray.toString(), arry0.toString(), array_2.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        final String data1 = response.body().string();
                        Log.i("---------拉赞助数据返回", data1 + "");
                        JSONObject js = new JSONObject(data1);
                        // A missing success key throws here and is handled like any other parse
                        // failure.
                        boolean success = js.getBoolean("success");
                        final List<CommunityEntity> list = new ArrayList<>();
                        if (!success) {
                            toastUtils.Toast(js.getString("errorMsg") + "");
                            return;
                        } else {
                            //列表
                            JSONArray returnArray = js.getJSONArray("rows");
                            if (returnArray != null) {
                                for (int i = 0; i < returnArray.length(); i++) {

                                    // laZanZLX must be a non-null object in every row. Otherwise a
                                    // JSONException drops the entire page.
                                    String hdMS = returnArray.getJSONObject(i).getJSONObject("laZanZLX").getString("laZanZLXMC");
                                    int money = returnArray.getJSONObject(i).getInt("zanZhuJE");
                                    String WHFW = returnArray.getJSONObject(i).getString("zanZhuYT");
                                    String dxname = returnArray.getJSONObject(i).getString("zanZhuDX");
                                    // An empty zanZhuBSHB is shown as 未填写 instead of a blank
                                    // string.
                                    String zsdx = "未填写";
                                    if (!returnArray.getJSONObject(i).getString("zanZhuBSHB").equals("")) {
                                        zsdx = returnArray.getJSONObject(i).getString("zanZhuBSHB");
                                    }

                                    // An empty zanZhuSM is also replaced with 未填写.
                                    String obsm = "未填写";
                                    if (!returnArray.getJSONObject(i).getString("zanZhuSM").equals("")) {
                                        obsm = returnArray.getJSONObject(i).getString("zanZhuSM");
                                    }


                                    int id = returnArray.getJSONObject(i).getInt("laZanZDM");

                                    String luRuRQ = returnArray.getJSONObject(i).getString("luRuRQ");
                                    String tjname = returnArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    int yzid = returnArray.getJSONObject(i).getInt("laZanZDM");
                                    String username = "";
                                    String image = "";
                                    String szdq = "";
                                    int bsid = 0;
                                    // Without an owner, username and image stay "" and bsid stays
                                    // 0.
                                    if (!returnArray.getJSONObject(i).isNull("suoYouZhe")) {//所有者判空
                                        JSONObject bs_qd_array = returnArray.getJSONObject(i).getJSONObject("suoYouZhe");
                                        username = bs_qd_array.getString("dengLuDH");
                                        bsid = bs_qd_array.getInt("yongHuDM");
                                        // Without an avatar, image stays "".
                                        if (!bs_qd_array.isNull("touXiang")) {//判断有没有头像
                                            image = bs_qd_array.getJSONObject("touXiang").getString("cunChuWJM");
                                        }

                                    }

                                    // Rows without a region keep szdq as "".
                                    if (!returnArray.getJSONObject(i).isNull("xian")) {//判断有没有地区
                                        JSONObject bs_szdq_array = returnArray.getJSONObject(i).getJSONObject("xian");
                                        String bs_qd_qx = bs_szdq_array.getString("xianMC");
                                        String shi = bs_szdq_array.getJSONObject("shi").getString("shiMC");
                                        // Province, city and county names are joined with no
                                        // separator, in that order.
                                        szdq = bs_szdq_array.getJSONObject("shi").getJSONObject("sheng").getString("shengMC") + shi + bs_qd_qx;
                                    }

                                    CommunityEntity entity2 = new CommunityEntity();
                                    entity2.setComm_yh_dengLuDH(username);
                                    entity2.setCommTextdm(bsid);
                                    entity2.setYzid(yzid);
                                    entity2.setComm_qd_image(image);
                                    entity2.setCommTextname(tjname);
                                    entity2.setLzz_szdq(szdq);

                                    // Drops the last two characters of luRuRQ before parsing it
                                    // with the pattern yyyy-MM-dd HH:mm. A ParseException is
                                    // caught below, and then no message is sent for the whole
                                    // page.
                                    entity2.setCommTime(GetTime.stringToDate(luRuRQ.substring(0, luRuRQ.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    entity2.setZanZhuDX(dxname);
                                    entity2.setLaZanZLX(hdMS);
                                    // The amount is read with getInt and shown with 元 appended,
                                    // for example 3000 → "3000元".
                                    entity2.setZanZhuJE(money + "元");
                                    entity2.setZanZhuYTMC(WHFW);
                                    entity2.setZanZhuQDHB(zsdx);
                                    entity2.setZanZhuSM(obsm);
                                    entity2.setLaZanZDM(id);
                                    list.add(entity2);

                                }

                            }
                        }
                        // A message is only sent once every row has parsed. When success is false,
                        // a toast is shown and nothing is sent. Any JSONException or
                        // ParseException also sends nothing. An empty rows array still sends an
                        // empty list under whid.
                        Message msg = new Message();

                        msg.what = whid;
                        msg.obj = list;
                        handler.sendMessage(msg);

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
