package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.PlayerEntity;

import java.io.IOException;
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
 * Static request helpers: each builds a request, queues it through OkHttpUtils and reports the
 * result on the OkHttp callback, either by a Handler message or a toast.
 */
public class OkhttpHttpClient {

	/**
	 * 指定球员操作
	 */
	public static void initQuery(final Context context, String yongHuDM, String vcode,
			final ToastUtils toastUtils, final Handler handler, final int type) {
		try {
			// Field list for the query. A plain string names a scalar field. An object {name,
			// fields} names a related record and lists which of its fields to return. Indexes are
			// explicit, so keep them contiguous when inserting.
			JSONArray params = new JSONArray();
			JSONArray innerParam;
			params.put(0, "shenGao");
			params.put(1, "tiZhong");
			params.put(2, "qiuLing");
			params.put(3, "danWei");
			params.put(4, "tiQiuQY");
			params.put(5, "zuiXiHQYHM");
			params.put(6, "zhuYaoRY");
			params.put(7, "shiFouYYCWZYQY");

			JSONObject objQiuYuanLB = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "qiuYuanLBDM");
			innerParam.put(1, "qiuYuanLBMC");
			objQiuYuanLB.put("name", "qiuYuanLB");
			objQiuYuanLB.put("fields", innerParam);
			params.put(8, objQiuYuanLB);

			JSONObject objZhiYe = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "zhiYeDM");
			innerParam.put(1, "zhiYeMC");
			objZhiYe.put("name", "zhiYe");
			objZhiYe.put("fields", innerParam);
			params.put(9, objZhiYe);

			JSONObject objQiuYiCC = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "qiuYiCCDM");
			innerParam.put(1, "qiuYiCCMC");
			objQiuYiCC.put("name", "qiuYiCC");
			objQiuYiCC.put("fields", innerParam);
			params.put(10, objQiuYiCC);

			JSONObject objTiQiuPC = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "tiQiuPCDM");
			innerParam.put(1, "tiQiuPCMC");
			objTiQiuPC.put("name", "tiQiuPC");
			objTiQiuPC.put("fields", innerParam);
			params.put(11, objTiQiuPC);

			JSONObject objGuanYongJ = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "guanYongJDM");
			innerParam.put(1, "guanYongJMC");
			objGuanYongJ.put("name", "guanYongJ");
			objGuanYongJ.put("fields", innerParam);
			params.put(12, objGuanYongJ);

			JSONObject dsqk = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "danShenQKDM");
			innerParam.put(1, "danShenQKMC");
			dsqk.put("name", "danShenQK");
			dsqk.put("fields", innerParam);
			params.put(13, dsqk);

			params.put(14, "guoJiaD");
			params.put(15, "guoWaiJLB");
			params.put(16, "guoNeiJLB");
			params.put(17, "qiuXing");
			JSONObject objqiuYuanJL = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "qiuYuanJLDM");
			innerParam.put(1, "qiuYuanJLMC");
			innerParam.put(2, "yingWenJC");
			objqiuYuanJL.put("name", "qiuYuanJL");
			objqiuYuanJL.put("fields", innerParam);
			params.put(18, objqiuYuanJL);

			// This one is nested two levels deep: each qiuYuanTQWZ entry holds a tiQiuWZ object.
			// The loop that reads tiQiuWZ from each entry relies on this shape, and qiuYuanSQ
			// below follows the same pattern.
			JSONObject qiuYuanTQWZ = new JSONObject();
			JSONArray arrTQWZ = new JSONArray();
			arrTQWZ.put(0, "tiQiuWZDM");
			arrTQWZ.put(1, "tiQiuWZMC");
			JSONObject objTQWZ = new JSONObject();
			objTQWZ.put("name", "tiQiuWZ");
			objTQWZ.put("fields", arrTQWZ);
			JSONArray arrTQWZ1 = new JSONArray();
			arrTQWZ1.put(0, objTQWZ);
			qiuYuanTQWZ.put("name", "qiuYuanTQWZ");
			qiuYuanTQWZ.put("fields", arrTQWZ1);
			params.put(19, qiuYuanTQWZ);

			JSONObject qiuYuanSQ = new JSONObject();
			JSONArray arrSuQiu = new JSONArray();
			arrSuQiu.put(0, "qiuYuanSQLBDM");
			arrSuQiu.put(1, "suQiuLBMC");
			JSONObject objSuQiu = new JSONObject();
			objSuQiu.put("name", "qiuYuanSQLB");
			objSuQiu.put("fields", arrSuQiu);
			JSONArray arrSuQiu1 = new JSONArray();
			arrSuQiu1.put(0, objSuQiu);
			qiuYuanSQ.put("name", "qiuYuanSQ");
			qiuYuanSQ.put("fields", arrSuQiu1);
			params.put(20, qiuYuanSQ);
			params.put(21, "shiFouYYCWZYQY");

			JSONObject suoYouZhe = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "yongHuMC");
			suoYouZhe.put("name", "suoYouZhe");
			suoYouZhe.put("fields", innerParam);
			params.put(22, suoYouZhe);

			final LinkedHashMap<String, String> list = new LinkedHashMap<String, String>();
			list.put("gn", "qy");
			// Type 1 sends cz=list and type 2 sends cz=listvalid. Any other type sends no cz at
			// all.
			if (type == 1) {
				list.put("cz", "list");
			} else if (type == 2) {
				list.put("cz", "listvalid");
			}
			String url = OkHttpUtils.joinURL(list);
			OkHttpUtils.enqueue(OkHttpUtils.doPost(url, "", params.toString(), vcode, context), new Callback() { // 将请求加入到请求调度中
				@Override
				public void onFailure(Call call, IOException e) {
					toastUtils.Toast("请求网络网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					JSONObject jalpLoginObj;
					try {

						String rs = response.body().string();
						rs = rs + "";
						Log.i("-----------指定球员查询信息返回结果", "" + rs);
						jalpLoginObj = new JSONObject(rs);

						// errorMsg is read before success is checked. If the key is missing,
						// JSONException ends the parse, so no toast is shown and no message is
						// sent.
						String msg = jalpLoginObj.getString("errorMsg");
						if (!jalpLoginObj.getBoolean("success")) {
							// A message containing "null" is not shown as a toast.
							if (!msg.contains("null")) {
								toastUtils.Toast(msg);
							}
							return;
						} else {
							@SuppressWarnings("unchecked")
							List<Integer> qyysu = new ArrayList();
							@SuppressWarnings("unchecked")
							List<Integer> qyysu2 = new ArrayList();
							JSONArray jsonArr = jalpLoginObj.getJSONArray("rows");
							Message message;
							message = new Message();
							message.what = 1;
							// Only the first row is read. qiuYuanLB is fetched with getJSONObject,
							// so it must be present and non-null or the whole parse is dropped.
							if (jsonArr.length() > 0) {
								//球员类别
								JSONObject qiuYuanLBObject = jsonArr.getJSONObject(0).getJSONObject("qiuYuanLB");
								PlayerEntity playerEntity = new PlayerEntity();
								//职业
								JSONObject zhiYeObject = jsonArr.getJSONObject(0).optJSONObject("zhiYe");
								// optJSONObject gives null for a missing key or a JSON null, so
								// these fields keep the entity defaults.
								if(zhiYeObject != null){
									playerEntity.setZhiYe(zhiYeObject.getString("zhiYeMC"));
									playerEntity.setZhiYeDM(zhiYeObject.getInt("zhiYeDM"));
								}

								//管用脚
								JSONObject guanYongJObject = jsonArr.getJSONObject(0).optJSONObject("guanYongJ");
								if(guanYongJObject != null){
									playerEntity.setGuanYongJ(guanYongJObject.getString("guanYongJMC"));
									playerEntity.setGuanYongJDM(guanYongJObject.getInt("guanYongJDM"));
								}

								//球员经历
								JSONObject qiuYuanJLObject = jsonArr.getJSONObject(0).optJSONObject("qiuYuanJL");
								if(qiuYuanJLObject != null){
									playerEntity.setQiuYuanJL(qiuYuanJLObject.getString("qiuYuanJLMC"));
									playerEntity.setQiuYuanJLDM(qiuYuanJLObject.getInt("qiuYuanJLDM"));
								}

								String shengao = jsonArr.getJSONObject(0).getString("shenGao");
								String tizhong = jsonArr.getJSONObject(0).getString("tiZhong");
								// An empty tiZhong leaves the weight unset. A non-numeric value
								// throws NumberFormatException, which the JSONException handler
								// below does not catch.
								if(!StringUtil.isEmpty(tizhong)){
									playerEntity.setTiZhong(Integer.parseInt(tizhong));
								}
								String danwei = jsonArr.getJSONObject(0).getString("danWei");
								String zhuyaoRy = jsonArr.getJSONObject(0).getString("zhuYaoRY");

								String yongHuMC = jsonArr.getJSONObject(0).getJSONObject("suoYouZhe")
										.getString("yongHuMC");
								boolean valid = jsonArr.getJSONObject(0).getBoolean("shiFouYYCWZYQY");
								JSONArray tiQiuWZArray = jsonArr.getJSONObject(0).getJSONArray("qiuYuanTQWZ");
								JSONArray qiuYuanSQArray = jsonArr.getJSONObject(0).getJSONArray("qiuYuanSQ");
								//踢球位置列表
								if (tiQiuWZArray.length() > 0) {
									String qiuYuanTQWZ = "";
									for (int i = 0; i < tiQiuWZArray.length(); i++) {
										JSONObject tiQiuWZObject = tiQiuWZArray.getJSONObject(i).getJSONObject("tiQiuWZ");
										qiuYuanTQWZ += tiQiuWZObject.getString("tiQiuWZMC") + ",";
										qyysu.add(tiQiuWZObject.getInt("tiQiuWZDM"));
									}
									qiuYuanTQWZ = qiuYuanTQWZ.substring(0, qiuYuanTQWZ.length() - 1);
									playerEntity.setQiuYuanTQWZ(qiuYuanTQWZ);
									playerEntity.setTqwz_dm_list(qyysu);
								}
								// qiuYuanSQ 名称以逗号连接，代码存入列表
								if (qiuYuanSQArray.length() > 0) {
									String qiuYuanSQ = "";
									for (int i = 0; i < qiuYuanSQArray.length(); i++) {
										JSONObject qiuYuanSQLBObject = qiuYuanSQArray.getJSONObject(i).getJSONObject("qiuYuanSQLB");
										qiuYuanSQ += qiuYuanSQLBObject.getString("suQiuLBMC") + ",";
										qyysu2.add(qiuYuanSQLBObject.getInt("qiuYuanSQLBDM"));
									}
									playerEntity.setQiuyuansu(qyysu2);
									qiuYuanSQ = qiuYuanSQ.substring(0, qiuYuanSQ.length() - 1);
									playerEntity.setQiuyuansuName(qiuYuanSQ);
								}
								playerEntity.setQiuYuanLB(qiuYuanLBObject.getString("qiuYuanLBMC"));
								playerEntity.setQiuYuanLBDM(qiuYuanLBObject.getInt("qiuYuanLBDM"));

								playerEntity.setPerfect_id(jsonArr.getJSONObject(0).getInt("qiuYuanDM"));

								String zuiXiHQY = jsonArr.getJSONObject(0).getString("zuiXiHQYHM");

								// isNull is also true for a missing key. In that case the name
								// becomes "" and the code is left unset.
								if(jsonArr.getJSONObject(0).isNull("qiuYiCC")){
									playerEntity.setQiuYiCC("");
								}else{
									JSONObject qiuYiCCObject = jsonArr.getJSONObject(0).optJSONObject("qiuYiCC");
									playerEntity.setQiuYiCC(qiuYiCCObject.getString("qiuYiCCMC"));
									playerEntity.setQiuYiCCDM(qiuYiCCObject.getInt("qiuYiCCDM"));
								}

								if(!jsonArr.getJSONObject(0).isNull("danShenQK")){
									JSONObject danShenQKObject = jsonArr.getJSONObject(0).getJSONObject("danShenQK");
									playerEntity.setDanShenQK(danShenQKObject.getString("danShenQKMC"));
									playerEntity.setDanShenQKDM(danShenQKObject.getInt("danShenQKDM"));
								}

								playerEntity.setZuiXiHQYHM(zuiXiHQY);
								playerEntity.setQy_name(yongHuMC);
								playerEntity.setShenGao(shengao);
								// An empty qiuLing becomes 0. Otherwise getInt also accepts a
								// numeric string, so "5" gives 5.
								if(jsonArr.getJSONObject(0).getString("qiuLing").equals("")){
									playerEntity.setQiuLing(0);

								}else{
									playerEntity.setQiuLing(jsonArr.getJSONObject(0).getInt("qiuLing"));
								}
								playerEntity.setDanWei(danwei);
								playerEntity.setZhuYaoRY(zhuyaoRy);
								playerEntity.setShiFouYYCWZYQY(valid);
								message.obj = playerEntity;

							} else {
								// The receiver of what=1 must handle a null obj.
								message.obj = null;
							}

							handler.sendMessage(message);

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
	 * 修改当前操作人员角色
	 */
	public static void initRYJS(final Context context, final ToastUtils toastUtils, final Handler handler, int id) {
		String params;
		try {

			LinkedHashMap<String, String> list = new LinkedHashMap<String, String>();
			list.put("gn", "ryjs");
			list.put("cz", "save");
			Log.i("-------查询修改人员角色结果", id + "");
			JSONObject jsonObject1 = new JSONObject();
			if (id == 1) {
				jsonObject1.put("shiFouQY", true);
			} else if (id == 2) {
				jsonObject1.put("shiFouCP", true);
			} else if (id == 3) {
				jsonObject1.put("shiFouJL", true);
			} else if (id == 4) {
				jsonObject1.put("shiFouQCGLY", true);
			} else if (id == 5) {
				jsonObject1.put("shiFouSYS", true);
			} else if (id == 6) {
				jsonObject1.put("shiFouZZS", true);
			} else if (id == 7) {
				jsonObject1.put("shiFouLLDY", true);
			} else if (id == 8) {
				jsonObject1.put("shiFouYDKFS", true);
			}
			SharedPreferences sharedPre = context.getSharedPreferences("ryjs", Context.MODE_PRIVATE);
			int size = sharedPre.getInt("ryjs_size", 0);

			int renYuanJSDM = sharedPre.getInt("renYuanJSDM", 0);
			Log.i("---------id", size + "" + "-----" + renYuanJSDM);
			// 已有角色记录时更新，否则新增
			if (renYuanJSDM > 0) {
				jsonObject1.put("id", renYuanJSDM);
				params = "{update:[" + jsonObject1 + "]}";
			} else {
				params = "{append:[" + jsonObject1 + "]}";
			}

			String url = OkHttpUtils.joinURL(list);
			OkHttpUtils.enqueue(OkHttpUtils.doPost(url, params, "", "", context), new Callback() { // 将请求加入到请求调度中
				@Override
				public void onFailure(Call call, IOException e) {
					toastUtils.Toast("网络网络异常");
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					JSONObject jalpLoginObj;
					try {

						String rs = response.body().string();

						jalpLoginObj = new JSONObject(rs);
						Log.i("-------查询修改人员角色结果", rs);
						if (jalpLoginObj.getBoolean("success")) {
							Message message;
							message = new Message();
							message.what = 2;
							handler.sendMessage(message);
						} else {
							toastUtils.Toast(jalpLoginObj.getString("errorMsg") + "");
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
