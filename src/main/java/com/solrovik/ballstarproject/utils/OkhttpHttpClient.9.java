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

public class OkhttpHttpClient {
	
	/**
	 * Requests casual game (scatter) data with the given screen filters and posts the
	 * parsed entities to the handler.
	 */
	public static void FYRequestScatterData(final int message_index, int start, int limit,
			int shstate, ScreenEntity mse, final ToastUtils toast, final Handler handler, Context context) {
        try {
            
            // Field selection tree. A nested object names a related property and lists the
            // sub-fields to return. For example, diQu returns xianMC plus shi, and shi returns
            // shiMC plus sheng.
            JSONArray fields = new JSONArray();
            JSONObject mdiqu = new JSONObject();
            JSONObject mshi = new JSONObject();
            JSONArray mxianfiledsarray = new JSONArray();
            mxianfiledsarray.put(0, "xianMC");
            JSONArray mshiflieldsarray = new JSONArray();
            JSONObject mshen = new JSONObject();
            mshen.put("name","sheng");
            JSONArray mshenflieldsarray = new JSONArray();
            mshenflieldsarray.put(0, "shengMC");
            mshen.put("fields",mshenflieldsarray);
            mshiflieldsarray.put(0, "shiMC");
            mshiflieldsarray.put(1, mshen);
            mshi.put("name","shi");
            mshi.put("fields",mshiflieldsarray);
            mxianfiledsarray.put(1, mshi);
            mdiqu.put("name","diQu");
            mdiqu.put("fields",mxianfiledsarray);
            fields.put(0, mdiqu);
            fields.put(1, "tiQiuSJ");
            fields.put(2, "jingDu");
            fields.put(3, "weiDu");
            JSONArray msaizhifieldsarray = new JSONArray();
            msaizhifieldsarray.put(0, "huoDongLBDM");
            msaizhifieldsarray.put(1, "huoDongLBMC");
            JSONObject msaizhi = new JSONObject();
            msaizhi.put("name", "saiZhi");
            msaizhi.put("fields", msaizhifieldsarray);
            fields.put(4, msaizhi);
            JSONArray mtifafieldsarray = new JSONArray();
            mtifafieldsarray.put(0, "tiFaDM");
            mtifafieldsarray.put(1, "tiFaMC");
            JSONObject mtifa = new JSONObject();
            mtifa.put("name", "tiFa");
            mtifa.put("fields", mtifafieldsarray);
            fields.put(5, mtifa);
            fields.put(6, "gongXuRS");
            fields.put(7, "feiYong");
            fields.put(8, "qiTaSM");
            JSONObject mshouyouzhe = new JSONObject();
            JSONArray mshouyouzhefieldsarray = new JSONArray();
            mshouyouzhefieldsarray.put(0, "yongHuMC");
            JSONObject mtouxiang = new JSONObject();
            JSONArray mtouxiangfieldsarray = new JSONArray();
            mtouxiangfieldsarray.put(0, "cunChuWJM");
            mtouxiang.put("name", "touXiang");
            mtouxiang.put("fields", mtouxiangfieldsarray);
            mshouyouzhefieldsarray.put(1, mtouxiang);
            mshouyouzhefieldsarray.put(2, "dengLuDH");
            mshouyouzhe.put("name", "suoYouZhe");
            mshouyouzhe.put("fields", mshouyouzhefieldsarray);
            fields.put(9, mshouyouzhe);
            fields.put(10, "changDiMC");
            fields.put(11, "luRuRQ");
            
            JSONObject dimObj1 = new JSONObject();
            JSONObject dimObj2 = new JSONObject();
            JSONObject dimObj3 = new JSONObject();
            JSONObject dimObj4 = new JSONObject();
            if (mse != null)
            {
                // Only the most specific region is filtered: county over city over province. A
                // negative county code matches no branch, so no region filter is sent.
                if(mse.getQy_xian() > 0){
                	dimObj1.put("property", "diQu.xianDM");
                    dimObj1.put("operator", "=");
                    dimObj1.put("value", mse.getQy_xian());
                }else if(mse.getQy_xian() == 0 && mse.getQy_shi() >0){
                	dimObj1.put("property", "diQu.shi.shiDM");
                    dimObj1.put("operator", "=");
                    dimObj1.put("value", mse.getQy_shi());
                }else if(mse.getQy_xian() == 0 && mse.getQy_shi() == 0 && mse.getQy_sheng() > 0){
                	dimObj1.put("property", "diQu.shi.sheng.shengDM");
                    dimObj1.put("operator", "=");
                    dimObj1.put("value", mse.getQy_sheng());
                }
                // Null and empty strings both mean no activity-type filter.
                if (mse.getZmdy_huoDongLB() != null && !mse.getZmdy_huoDongLB().equals("")) {
                	//分类-赛制;
                	dimObj3.put("property", "saiZhi.huoDongLBDM");
                    dimObj3.put("operator", "=");
                    dimObj3.put("value", mse.getZmdy_huoDongLB());
                }
                if (mse.getSt_skill() != null && !mse.getSt_skill().equals("")) {//技术特点
                	dimObj4.put("property", "tiFa.tiFaDM");
                    dimObj4.put("operator", "=");
                    dimObj4.put("value", mse.getSt_skill());
                }
            }
            // Always four entries. Any filter not set above stays an empty JSON object.
            JSONArray filters = new JSONArray();
            filters.put(0, dimObj1);
            filters.put(1, dimObj2);
            filters.put(2, dimObj3);
            filters.put(3, dimObj4);
            // ------------------urlParams部分----------------------------
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            // Only 1 gives listvalid and only 2 gives list. Any other shstate leaves params empty,
            // so the URL carries no gn or cz.
            if (shstate == 1) {
            	params.put("gn", "st");
                params.put("cz", "listvalid");
			} else if (shstate == 2) {
				params.put("gn", "st");
	            params.put("cz", "list");
			}
            
            // Rows come back newest first by entry date.
            JSONObject orderObj = new JSONObject();
            orderObj.put("property", "luRuRQ");
            orderObj.put("dir", "DESC");
            JSONArray orders = new JSONArray();
            orders.put(0, orderObj);
            Call call = OkHttpUtils.doPostLimit(start, limit, OkHttpUtils.joinURL(params), "", fields.toString(),
                    filters.toString(), orders.toString(), context);
            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                	// On network failure only a toast is shown. The handler gets no message.
                	toast.Toast("网络网络异常");
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    try {
                        Log.i("---------散踢数据code", String.valueOf(response.code()));
                        // The body can be read only once, so the string is kept for logging and
                        // parsing.
                        String json = response.body().string(); 
                        Log.i("---------散踢数据返回", "" + json);
                        JSONObject jb = new JSONObject(json);
                        boolean boo = jb.getBoolean("success");
                        // When success is false, errorMsg is shown and the handler gets no
                        // message.
                        if (boo) {
                            List<CommunityEntity> list = new ArrayList<CommunityEntity>();
                            CommunityEntity se = null;
                            JSONArray jbr = jb.getJSONArray("rows");
                            if (jbr != null) {
                                for (int i = 0; i < jbr.length(); i++) {

                                    JSONObject mjbr = jbr.getJSONObject(i);
                                    // Any missing key or wrong type in any row throws
                                    // JSONException. That abandons the whole list, so the handler
                                    // receives nothing rather than a partial result.
                                    String mxian = mjbr.getJSONObject("diQu").getString("xianMC");
                                    String mshi = mjbr.getJSONObject("diQu").getJSONObject("shi").getString("shiMC");
                                    String mshen = mjbr.getJSONObject("diQu").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int msantidm = mjbr.getInt("sanTiDM");
                                    String mtiqiusj = mjbr.getString("tiQiuSJ");
                                    String mchangdimc = mjbr.getString("changDiMC");
                                    int mgongxurs = mjbr.getInt("gongXuRS");
                                    int mfeiyong = mjbr.getInt("feiYong");
                                    String mqitasm = mjbr.getString("qiTaSM");
                                    double mjingdu = 0.0;
                                    double mweidu = 0.0;
                                    // Coordinates default to 0.0 when jingDu is an empty string. A
                                    // non-empty jingDu requires weiDu to be numeric as well, or
                                    // the row fails.
                                    if (!mjbr.getString("jingDu").equals("")) {
                                    	mjingdu = mjbr.getDouble("jingDu");
                                    	mweidu = mjbr.getDouble("weiDu");
									}
                                    String mluruShijian = mjbr.getString("luRuRQ");
                                    String mhuoDongMC = mjbr.getJSONObject("saiZhi").getString("huoDongLBMC"); 
                                    String mtiFaMC = mjbr.getJSONObject("tiFa").getString("tiFaMC"); 
                                    String tou_xiang = "";
                                    // A null touXiang leaves the avatar as an empty string.
                                    if (!mjbr.getJSONObject("suoYouZhe").isNull("touXiang")) {
                                    	tou_xiang = mjbr.getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
									}
                                    String mhuoDengMC = mjbr.getJSONObject("suoYouZhe").getString("yongHuMC");
                                    String mlianxifangshiMC = mjbr.getJSONObject("suoYouZhe").getString("dengLuDH");
                                    int yonghudm = mjbr.getJSONObject("suoYouZhe").getInt("yongHuDM");
                                    se = new CommunityEntity();
                                    // Joins province, city and county with no separator. For
                                    // example, "A" + "B" + "C" gives "ABC".
                                    se.setXian(mshen + mshi + mxian);
                                    se.setSanTiDM(msantidm);
                                    se.setJh_biSaiCDJD(mjingdu);
                                    se.setJh_biSaiCDWD(mweidu);
                                    se.setCommTeamSystem(mhuoDongMC);
                                    se.setSt_tiFa(mtiFaMC);
                                    // The headcount is stored as text.
                                    se.setJiuHuoRS(mgongxurs + "");
                                    se.setSt_feiYong(mfeiyong);
                                    se.setQiTaSM(mqitasm);
                                    // Drops the last two characters before parsing with
                                    // "yyyy-MM-dd HH:mm". A value shorter than two characters
                                    // throws StringIndexOutOfBoundsException, which neither catch
                                    // clause below handles.
                                    String qstimmm = mluruShijian.substring(0, mluruShijian.length()-2);
                                	se.setCommTime(GetTime.stringToDate(qstimmm, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                	
                                	// Same trimming as luRuRQ, with the same rule that the value
                                	// must have at least two characters.
                                	String matchtimmm = mtiqiusj.substring(0, mtiqiusj.length()-2);
                                    se.setJh_biSaiSJ(GetTime.stringToDate(matchtimmm, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    se.setCommTextdm(yonghudm);//用户dm
                                    se.setComm_yh_dengLuDH(mlianxifangshiMC);//电话
                                    se.setComm_qd_image(tou_xiang);//头像
                                    se.setCommTextname(mhuoDengMC);//用户名
                                    se.setJh_biSaiCD(mchangdimc);
                                    list.add(se);
                                }
                            }

                            // Sent even when rows is empty, so the handler may receive an empty
                            // list.
                            Message msg = new Message();
                            msg.what = message_index;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            String msg = jb.getString("errorMsg");
                            toast.Toast(msg + "");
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
