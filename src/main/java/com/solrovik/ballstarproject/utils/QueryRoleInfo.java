/*
 * Wraps the app's server calls as static methods; each one builds a request, sends it through
 * OkHttpUtils and passes the outcome to the caller's Handler. Most methods fill a LinkedHashMap
 * with "gn" and "cz" keys, which OkHttpUtils.joinURL turns into the endpoint URL. They also build
 * JSON arrays that name the fields to return (related records appear as objects with "name" and
 * "fields"), plus an optional where array of property/operator/value objects and sometimes a sort
 * array of property/dir objects. The callback reads the reply's "success" flag, then either maps
 * "rows" into entity objects sent as Message.obj under a "what" code the calling screen switches
 * on, or shows "errorMsg" in a toast. JSON and date parse failures are only printed, so in those
 * cases the screen receives no message at all. The class holds no state; the only side effect
 * outside the requests is QueryByIdReyjs clearing the "sq_role" preferences.
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.BillDetailsEntity;
import com.solrovik.ballstarproject.entity.CheerleaderEntity;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.entity.Groundsman;
import com.solrovik.ballstarproject.entity.InformationEntity;
import com.solrovik.ballstarproject.entity.OptionBankEntity;
import com.solrovik.ballstarproject.entity.PhotographerEntity;
import com.solrovik.ballstarproject.entity.RecoveryEntity;
import com.solrovik.ballstarproject.entity.RefereeEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.SponsorEntity;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.entity.TeamDataEntity;
import com.solrovik.ballstarproject.entity.WXParEntity;
import com.solrovik.ballstarproject.utils.select_map.City;

import java.io.File;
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
 * Has no fields and no constructor; every member is a public static void method. Each call returns
 * as soon as the request is queued, and its result arrives later through the Handler or a toast.
 */
public class QueryRoleInfo {
	/**
	 * Posts entity.getLhdl_userid() as "wxid" with gn "yh" and cz "setwxid". On success it fills a
	 * new InformationEntity from the reply, not the argument, and sends it with what 6. The reply
	 * handling is identical to LLDLogin's, so any change to that reply format has to be made in
	 * both places.
	 */
	public static void LLDLoginWXBD(Context context,final ToastUtils toastutils,
			final Handler handler,InformationEntity entity) {
		// The try only covers building the JSON body; errors raised while reading the reply are
		// caught inside the callback.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "yh");
			map.put("cz", "setwxid");
			JSONObject json = new JSONObject();
			json.put("wxid", entity.getLhdl_userid());
			// The two empty strings fill the slots that query methods use for the field list and
			// the where array, because this request carries all of its data in the body.
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					json.toString(), "", "", context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					// A network failure is only logged. The handler gets no message and the user
					// sees no toast, so a screen waiting on what 6 keeps waiting.
					Log.i("------联合登录Log：", "" + e.toString());
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					try {
						String result = "" + response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-----------联合登录,后台返回结果", "" + result);
						// getBoolean throws if "success" is missing or not a boolean. The catch
						// below then swallows the error and nothing is sent.
						if (json.getBoolean("success")) {
							InformationEntity entity = new InformationEntity();
							// Both "setsjmm" and "bm" are read before any branching, so a success
							// reply that lacks either key throws and no message reaches the
							// handler.
							int isSCDL = json.getInt("setsjmm");
							int bm = json.getInt("bm");
							
							// "dldh" is read only when setsjmm is 0. For any other value the login
							// phone stays unset on the entity, and the handler must not rely on
							// it.
							if(isSCDL == 0){
								//未设置过密码
								entity.setLogin_dldh(json.getString("dldh"));
							}
							entity.setLogin_bm(bm);
							entity.setLogin_isSCDL(isSCDL);
							Message msg = new Message();
							msg.obj = entity;
							msg.what = 6;
							// what 6 is the only message this login sends; the entity it carries
							// holds bm, setsjmm and, in the 0 case, dldh.
							handler.sendMessage(msg);
						}else{
							//错误
							String message = json.getString("errorMsg");
							// On a server-side refusal only the errorMsg text is shown; the
							// handler receives nothing.
							toastutils.Toast("" + message);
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
	 * Registers or logs in through gn "yh" and cz "lhdl" using the user id, nickname, avatar and
	 * sometimes the sex taken from entity. The request goes through doRegisterPost instead of
	 * doPost, and the reply handling matches LLDLoginWXBD's.
	 */
	public static void LLDLogin(Context context,final ToastUtils toastutils,final Handler handler,InformationEntity entity) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "yh");
			map.put("cz", "lhdl");
			JSONObject json = new JSONObject();
			json.put("id", entity.getLhdl_userid());
			// Sex is sent only when the value is below 2. For example, 0 or 1 adds "sex" to the
			// body, while 2 leaves the key out. Negative values would also pass this check.
			if(entity.getLhdl_xingBie() < 2){
				json.put("sex", entity.getLhdl_xingBie());
			}
			json.put("nc", entity.getLhdl_nc());
			json.put("tx", entity.getLhdl_tx());
			// doRegisterPost takes only the URL, the body string and the context; it has no
			// field-list or where arguments.
			Call call = OkHttpUtils.doRegisterPost(OkHttpUtils.joinURL(map),
					json.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					Log.i("------联合登录Log：", "" + e.toString());
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					try {
						String result = "" + response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-----------联合登录,后台返回结果", "" + result);
						// From here on the reply path is the same as in LLDLoginWXBD: what 6 with
						// a fresh InformationEntity on success, or a toast carrying errorMsg.
						if (json.getBoolean("success")) {
							InformationEntity entity = new InformationEntity();
							int isSCDL = json.getInt("setsjmm");
							int bm = json.getInt("bm");
							
							if(isSCDL == 0){
								//未设置过密码
								entity.setLogin_dldh(json.getString("dldh"));
							}
							entity.setLogin_bm(bm);
							entity.setLogin_isSCDL(isSCDL);
							Message msg = new Message();
							msg.obj = entity;
							msg.what = 6;
							handler.sendMessage(msg);
						}else{
							//错误
							String message = json.getString("errorMsg");
							toastutils.Toast("" + message);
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

	// 查询裁判
	public static void QueryReferee(int freid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Builds a field list with three nested records (zhengShu, caiPanNX, caiPanDJ), each
		// written as a name plus its fields, followed by two plain fields. The query is then
		// delegated to SaveReferremation with typename "select", so the caller gets what 1 with a
		// RefereeEntity built from the first row.
		try {
			JSONArray arr_option = new JSONArray();
			JSONObject obj = new JSONObject();
			JSONArray ar = new JSONArray();
			// JSONArray.put(index, value) writes at an explicit position and pads any gap with
			// nulls, so the indexes here must run from 0 with no holes.
			ar.put(0, "shangChuanWJM");
			ar.put(1, "cunChuWJM");
			ar.put(2, "fuJianDM");
			obj.put("name", "zhengShu");
			obj.put("fields", ar);
			arr_option.put(0, obj);
			JSONObject obj2 = new JSONObject();
			JSONArray ar2 = new JSONArray();
			ar2.put(0, "caiPanNXDM");
			ar2.put(1, "caiPanNXMC");
			obj2.put("name", "caiPanNX");
			obj2.put("fields", ar2);
			arr_option.put(1, obj2);
			JSONObject obj3 = new JSONObject();
			JSONArray ar3 = new JSONArray();
			ar3.put(0, "caiPanDJDM");
			ar3.put(1, "caiPanDJMC");
			obj3.put("name", "caiPanDJ");
			obj3.put("fields", ar3);
			arr_option.put(2, obj3);
			// Plain string entries next to the nested objects request ordinary scalar columns of
			// the referee row.
			arr_option.put(3, "danChangSFJG");
			arr_option.put(4, "caiPanJL");

			// The where array stays empty when freid is not positive, and it is still sent as
			// "[]".
			JSONArray arr_where = new JSONArray();

			// A positive freid restricts the rows to those whose suoYouZhe.yongHuDM equals it and
			// also switches cz to "listvalid". For example, freid 12 produces
			// [{"property":"suoYouZhe.yongHuDM","operator":"=","value":12}]. For 0 or below, cz is
			// "list" with no filter.
			if (freid > 0) {
				JSONObject obj_where = new JSONObject();
				obj_where.put("property", "suoYouZhe.yongHuDM");
				obj_where.put("operator", "=");
				obj_where.put("value", freid);
				arr_where.put(0, obj_where);
			}
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "cp");
			if (freid > 0) {
				map.put("cz", "listvalid");
			} else {
				map.put("cz", "list");
			}
			// The body is empty because a select sends only the field list and the where array.
			SaveReferremation(map, "", arr_option.toString(), "select",
					context, toastutils, handler, arr_where.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 保存裁判申请信息,包括修改,添加,查询
	public static void SaveReferremation(LinkedHashMap<String, String> map,
			String json, String arr_option, final String typename,
			Context context, final ToastUtils toastutils, final Handler handler,String where) {
		// Shared sender for referee requests that add, update or query. typename decides what
		// happens on success: "save" and "update" each show a toast and send what 4, "select"
		// parses the first row into a RefereeEntity sent as what 1, and any other typename does
		// nothing. map, json, arr_option and where pass straight to doPost in that order.
		Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), json,
				arr_option, where,context);
		OkHttpUtils.enqueue(call, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Unlike several other methods here, a network failure shows a toast, but it still
				// sends no message.
				toastutils.Toast("请求网络异常,请稍后再试");
			}

			@Override
			public void onResponse(Call call, Response response)throws IOException {
				try {
					String result = response.body().string();
					JSONObject json = new JSONObject(result);
					Log.i("---------裁判返回结果", "" + result);
					if (json.getBoolean("success")) {
						Log.i("--------", "" + typename);
						// typename is compared with equals, so it must be non-null; it is final so
						// the callback can read it.
						if (typename.equals("save")) {
							toastutils.Toast("添加成功");
							Message msg = new Message();
							msg.what = 4;
							handler.sendMessage(msg);
						} else if (typename.equals("select")) {
							JSONArray arr = json.getJSONArray("rows");
							// An empty rows array sends nothing, so a screen asking about a user
							// with no referee record simply never hears back.
							if (arr.length() > 0) {
								RefereeEntity entity = new RefereeEntity();
								JSONObject obj = arr.getJSONObject(0);
								entity.setReferene_caiPanJL("" + obj.getString("caiPanJL"));
								// caiPanDJ and caiPanNX are read with getJSONObject without a null
								// check, so a row where either is null throws and the whole reply
								// is dropped. zhengShu, by contrast, is guarded with isNull
								// further down.
								entity.setReferene_caiPanDJ(""+ obj.getJSONObject("caiPanDJ").getString("caiPanDJMC"));
								entity.setReferene_caiPanDJ_id(obj.getJSONObject("caiPanDJ").getInt("caiPanDJDM"));
								// danChangSFJG is first read as text. An empty value stores "",
								// and anything else goes through getInt, which also accepts
								// numeric strings. For example "30" or 30 both store "30", while a
								// non-numeric text throws.
								if (!obj.getString("danChangSFJG").equals("")) {
									entity.setReferene_caiPanSFBZ(""+  obj.getInt("danChangSFJG"));
								} else {
									entity.setReferene_caiPanSFBZ("");
								}
								// A row without a certificate leaves the entity's zhengShu name
								// and id at their defaults.
								if(!obj.isNull("zhengShu")){
									entity.setReferene_zhengShu(""+ obj.getJSONObject("zhengShu").getString("cunChuWJM"));
									entity.setReferene_zhengShu_id(obj.getJSONObject("zhengShu").getInt("fuJianDM"));
								}
								entity.setReferene_caiPanNX(""+ obj.getJSONObject("caiPanNX").getString("caiPanNXMC"));
								entity.setReferene_caiPanNX_id(obj.getJSONObject("caiPanNX").getInt("caiPanNXDM"));
								// caiPanDM is not in the requested field list but is read anyway,
								// so the server must always include it in rows.
								entity.setReferene_id(obj.getInt("caiPanDM"));
								Message msg = new Message();
								msg.what = 1;
								msg.obj = entity;
								handler.sendMessage(msg);
							}

						}else if(typename.equals("update")){
							toastutils.Toast("修改成功");
							Message msg = new Message();
							msg.what = 4;
							handler.sendMessage(msg);
						}

					} else {
						// errorMsg is read with getString, so a failure reply that lacks it throws
						// and is only printed.
						String message = json.getString("errorMsg");
						toastutils.Toast("" + message);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		});
	}

	// 查询摄影师信息
	public static void QuerySYS(int freid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Queries a photographer record and sends the first row as a PhotographerEntity with what
		// 1. As with the referee query, a positive freid filters by owner and uses "listvalid".
		// Unlike SaveReferremation, network failures and non-success replies are only logged or
		// ignored, and the user sees no toast.
		try {
			JSONArray arr_option = new JSONArray();
			JSONObject obj = new JSONObject();
			JSONArray ar = new JSONArray();
			ar.put(0, "sheYingSSFDM");
			ar.put(1, "sheYingSSFMC");
			obj.put("name", "sheYingSSF");
			obj.put("fields", ar);
			arr_option.put(0, obj);
			JSONObject obj2 = new JSONObject();
			JSONArray ar2 = new JSONArray();
			ar2.put(0, "paiSheNRDM");
			ar2.put(1, "paiSheNRMC");
			// paiSheNR is a list relation, so its entry nests a second paiSheNR object whose
			// fields are the code and name. The reply mirrors this: each element of the paiSheNR
			// array holds a paiSheNR object.
			JSONObject obj2_1 = new JSONObject();
			obj2_1.put("name", "paiSheNR");
			obj2_1.put("fields", ar2);
			JSONArray ar2_1 = new JSONArray();
			ar2_1.put(0, obj2_1);
			obj2.put("name", "paiSheNR");
			obj2.put("fields", ar2_1);
			arr_option.put(1, obj2);
			JSONObject obj3 = new JSONObject();
			JSONArray ar3 = new JSONArray();
			ar3.put(0, "sheYingDQDM");
			ar3.put(1, "sheYingDQMC");
			obj3.put("name", "sheYingDQ");
			obj3.put("fields", ar3);
			arr_option.put(2, obj3);
			JSONObject obj4 = new JSONObject();
			obj4.put("name", "paiSheAL");
			JSONArray ar4_2 = new JSONArray();
			ar4_2.put(0, "lianJieDZ");
			obj4.put("fields", ar4_2);
			arr_option.put(3, obj4);
			// The last four entries are plain text columns and are read back as strings at the top
			// of the row parsing.
			arr_option.put(4, "paiSheSBSM");
			arr_option.put(5, "paiSheJWSM");
			arr_option.put(6, "paiSheJGJTGFWSM");
			arr_option.put(7, "gongSiMC");

			JSONArray arr_where = new JSONArray();

			// This builds the same owner filter as QueryReferee; 0 or a negative freid leaves the
			// where array empty.
			if (freid > 0) {
				JSONObject obj_where = new JSONObject();
				obj_where.put("property", "suoYouZhe.yongHuDM");
				obj_where.put("operator", "=");
				obj_where.put("value", freid);
				arr_where.put(0, obj_where);
			}
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "sys");
			if (freid > 0) {
				map.put("cz", "listvalid");
			} else {
				map.put("cz", "list");
			}
			// The request is sent directly rather than through SaveReferremation, because this
			// reply needs its own parsing for the list relations.
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr_option.toString(), arr_where.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					Log.i("------请求失败Log：", "" + e.toString());
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = response.body().string();
					Log.i("-----------摄影师请求后台结果", "" + result);
					try {
						JSONObject json = new JSONObject(result);
						if (json.getBoolean("success")) {
							JSONArray rows_arr = json.getJSONArray("rows");
							// The parsing only runs when success is true and at least one row
							// exists. Otherwise nothing is sent and no toast appears.
							if (rows_arr.length() > 0) {
								String sheYingSSF = "";
								String sheYingDQ = "";
								int sheYingSSFdm = 0;
								int sheYingDQMCdm = 0;
								// sheYingSDM, gongSiMC and the three text fields must be present
								// in the first row. A missing key throws, and the catch of
								// Exception below drops the reply.
								int shengYingDM = rows_arr.getJSONObject(0)
										.getInt("sheYingSDM");
								String gongSi = rows_arr.getJSONObject(0)
										.getString("gongSiMC");
								String shebei = rows_arr.getJSONObject(0)
										.getString("paiSheSBSM");
								String jwsm = rows_arr.getJSONObject(0)
										.getString("paiSheJWSM");
								String jgjt = rows_arr.getJSONObject(0)
										.getString("paiSheJGJTGFWSM");
								PhotographerEntity entity = new PhotographerEntity();
								JSONArray nr = rows_arr.getJSONObject(0)
										.getJSONArray("paiSheNR");
								// The names and codes are collected into two parallel lists in the
								// same order, so index i in the id list belongs to name i.
								if (nr.length() > 0) {
									List<String> list = new ArrayList<String>();
									List<Integer> paishenrid = new ArrayList<Integer>();
									for (int i = 0; i < nr.length(); i++) {
										list.add(""
												+ nr.getJSONObject(i)
														.getJSONObject("paiSheNR")
														.getString("paiSheNRMC"));
										paishenrid.add(nr.getJSONObject(i)
												.getJSONObject("paiSheNR")
												.getInt("paiSheNRDM"));
									}
									// List.toString yields "[a, b]", and the substring strips the
									// brackets. For example, the names x and y become "x, y". This
									// only runs when the list is non-empty, so the substring end
									// never drops below the start.
									String nrmc = list.toString().substring(1,
											list.toString().length() - 1);
									entity.setPaiSheNRMC(nrmc);
									entity.setPaiSheNRID(paishenrid);
								}
								JSONArray PaiSheAL = rows_arr.getJSONObject(0)
										.getJSONArray("paiSheAL");
								// Example links and their paiSheALDM ids are kept as two parallel
								// lists in the order of the reply's array.
								if (PaiSheAL.length() > 0) {
									List<String> list = new ArrayList<String>();
									List<Integer> paishealid = new ArrayList<Integer>();
									for (int j = 0; j < PaiSheAL.length(); j++) {
										list.add(PaiSheAL.getJSONObject(j)
												.getString("lianJieDZ"));
										paishealid.add(PaiSheAL
												.getJSONObject(j).getInt(
														"paiSheALDM"));
									}
									entity.setPaiSheAL(list);
									entity.setPaiSheALid(paishealid);
								}
								// When the sheYingSSF record is null, the name stays "" and the
								// code stays 0. The same fallback applies to sheYingDQ below.
								if (!rows_arr.getJSONObject(0).isNull(
										"sheYingSSF")) {
									sheYingSSF = ""
											+ rows_arr.getJSONObject(0)
													.getJSONObject("sheYingSSF")
													.getString("sheYingSSFMC");
									sheYingSSFdm = rows_arr.getJSONObject(0)
											.getJSONObject("sheYingSSF")
											.getInt("sheYingSSFDM");
								}
								entity.setSheYingSSF(sheYingSSF);
								entity.setSheYingSSFdm(sheYingSSFdm);

								if (!rows_arr.getJSONObject(0).isNull(
										"sheYingDQ")) {
									sheYingDQ = ""
											+ rows_arr.getJSONObject(0)
													.getJSONObject("sheYingDQ")
													.getString("sheYingDQMC");
									sheYingDQMCdm = rows_arr.getJSONObject(0)
											.getJSONObject("sheYingDQ")
											.getInt("sheYingDQDM");
								}
								entity.setSheYingDQMC(sheYingDQ);
								entity.setSheYingDQMCdm(sheYingDQMCdm);
								entity.setPaiSheSBSMMC(shebei);
								entity.setPaiSheJWSMMC(jwsm);
								entity.setPaiSheJGJTGFWSMMC(jgjt);
								entity.setGongSiMC(gongSi);
								entity.setSheYingSDM(shengYingDM);
								Message msg = new Message();
								msg.what = 1;
								msg.obj = entity;
								handler.sendMessage(msg);
							}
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

	/**
	 * Posts a ready-made JSON body to the endpoint in map. A typeid of 1 shows the add-success
	 * toast and any other value shows the modify-success toast; both send what 3 with no obj.
	 * Network failures, server refusals and parse errors each end in a toast and send no message.
	 */
	public static void SaveCamItem(LinkedHashMap<String, String> map,
			String json, final int typeid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Empty field-list and where arguments are passed because json already holds the record to
		// save.
		Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), json, "", "",context);
		OkHttpUtils.enqueue(call, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.i("------请求失败Log：", "" + e.toString());
				toastutils.Toast("请求网络异常,请稍后再试");
			}

			@Override
			public void onResponse(Call call, Response response)throws IOException {
				String result = "" + response.body().string();
				Log.i("-----------请求,后台返回结果", "" + result);
				try {
					JSONObject json = new JSONObject(result);
					if (json.getBoolean("success")) {
						// The message is built before the branch, so both branches send the same
						// what 3, and the caller cannot tell an add from an update by the message.
						Message msg = new Message();
						msg.what = 3;
						if (typeid == 1) {
							toastutils.Toast("添加成功");
							handler.sendMessage(msg);
						} else {
							toastutils.Toast("修改成功");
							handler.sendMessage(msg);
						}
					} else {
						String message = json.getString("errorMsg");
						toastutils.Toast(message);
					}

				} catch (Exception e) {
					// Catching Exception also covers a reply without "success", and the user sees
					// the save-failed toast.
					e.printStackTrace();
					toastutils.Toast("保存失败");
				}
			}
		});

	}

	// 查询赞助商
	public static void QuerySponsor(Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Queries the sponsor list with cz "list" and no where clause, so the result depends
		// entirely on what the server returns for the session. Only the first row is used, and it
		// is sent as a SponsorEntity with what 1.
		try {
			JSONArray arr_option = new JSONArray();
			JSONObject zanZhuLXObj = new JSONObject();
			JSONArray zanZhuLXary = new JSONArray();
			zanZhuLXary.put(0, "zanZhuLXDM");
			zanZhuLXary.put(1, "zanZhuLXMC");
			zanZhuLXObj.put("name", "zanZhuLX");
			zanZhuLXObj.put("fields", zanZhuLXary);
			arr_option.put(0, zanZhuLXObj);
			JSONObject zanZhuDXObj = new JSONObject();
			JSONArray zanZhuDXary = new JSONArray();
			zanZhuDXary.put(0, "zanZhuDXDM");
			zanZhuDXary.put(1, "zanZhuDXMC");
			zanZhuDXObj.put("name", "zanZhuDX");
			zanZhuDXObj.put("fields", zanZhuDXary);
			arr_option.put(1, zanZhuDXObj);
			JSONObject zanZhuGRLXObj = new JSONObject();
			JSONArray zanZhuGRLXary = new JSONArray();
			zanZhuGRLXary.put(0, "zanZhuGRLXDM");
			zanZhuGRLXary.put(1, "zanZhuGRLXMC");
			zanZhuGRLXObj.put("name", "zanZhuGRLX");
			zanZhuGRLXObj.put("fields", zanZhuGRLXary);
			arr_option.put(2, zanZhuGRLXObj);
			JSONObject zanZhuQDLXObj = new JSONObject();
			JSONArray zanZhuQDLXary = new JSONArray();
			zanZhuQDLXary.put(0, "zanZhuQDLXDM");
			zanZhuQDLXary.put(1, "zanZhuQDLXMC");
			zanZhuQDLXObj.put("name", "zanZhuQDLX");
			zanZhuQDLXObj.put("fields", zanZhuQDLXary);
			arr_option.put(3, zanZhuQDLXObj);
			JSONObject zanZhuBSLXObj = new JSONObject();
			JSONArray zanZhuBSLXary = new JSONArray();
			zanZhuBSLXary.put(0, "zanZhuBSLXDM");
			zanZhuBSLXary.put(1, "zanZhuBSLXMC");
			zanZhuBSLXObj.put("name", "zanZhuBSLX");
			zanZhuBSLXObj.put("fields", zanZhuBSLXary);
			arr_option.put(4, zanZhuBSLXObj);
			JSONObject jineobj = new JSONObject();
			JSONArray jineary = new JSONArray();
			jineary.put(0, "zanZhuJEDM");
			jineary.put(1, "zanZhuJEMC");
			jineobj.put("name", "zanZhuJE");
			jineobj.put("fields", jineary);
			arr_option.put(5, jineobj);
			JSONObject qiuduihbobj = new JSONObject();
			JSONArray qiuduihbary = new JSONArray();
			qiuduihbary.put(0, "zanZhuQDHBDM");
			qiuduihbary.put(1, "zanZhuQDHBMC");
			qiuduihbobj.put("name", "zanZhuQDHB");
			qiuduihbobj.put("fields", qiuduihbary);
			arr_option.put(6, qiuduihbobj);
			JSONObject biaosaihbobj = new JSONObject();
			JSONArray biaosaihbary = new JSONArray();
			biaosaihbary.put(0, "zanZhuBSHBDM");
			biaosaihbary.put(1, "zanZhuBSHBMC");
			biaosaihbobj.put("name", "zanZhuBSHB");
			biaosaihbobj.put("fields", biaosaihbary);
			arr_option.put(7, biaosaihbobj);
			// zanZhuSMC and zanZhuGQDGR are plain columns; the eight entries before them are
			// lookup records, each with a code and a name.
			arr_option.put(8, "zanZhuSMC");
			arr_option.put(9, "zanZhuGQDGR");
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "zzs");
			map.put("cz", "list");
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr_option.toString(), "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					Log.i("------请求失败Log：", "" + e.toString());
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = response.body().string();
					Log.i("-----------赞助商求后台结果", "" + result);
					try {
						JSONObject json = new JSONObject(result);
						if (json.getBoolean("success")) {
							JSONArray rows_arr = json.getJSONArray("rows");
							// All eight lookup records are read with getJSONObject without isNull
							// checks, so one null lookup makes the catch below drop the whole
							// reply.
							if (rows_arr.length() > 0) {
								JSONObject zanZhuLX = rows_arr.getJSONObject(0)
										.getJSONObject("zanZhuLX");
								JSONObject zanZhuDX = rows_arr.getJSONObject(0)
										.getJSONObject("zanZhuDX");
								JSONObject zanZhuGRLX = rows_arr
										.getJSONObject(0).getJSONObject(
												"zanZhuGRLX");
								JSONObject zanZhuQDLX = rows_arr
										.getJSONObject(0).getJSONObject(
												"zanZhuQDLX");
								JSONObject zanZhuBSLX = rows_arr
										.getJSONObject(0).getJSONObject(
												"zanZhuBSLX");
								JSONObject zanZhuJE = rows_arr.getJSONObject(0)
										.getJSONObject("zanZhuJE");
								JSONObject zanZhuQDHB = rows_arr
										.getJSONObject(0).getJSONObject(
												"zanZhuQDHB");
								JSONObject zanZhuBSHB = rows_arr
										.getJSONObject(0).getJSONObject(
												"zanZhuBSHB");

								// zanZhuSDM is not in the requested fields but is read as the
								// row's id, so the server must always return it.
								int zanZhuSDM = rows_arr.getJSONObject(0).getInt(
										"zanZhuSDM");
								String zanZhuGQDGR = rows_arr.getJSONObject(0)
										.getString("zanZhuGQDGR");
								
								String zanZhuSMC = rows_arr.getJSONObject(0)
										.getString("zanZhuSMC");
								
								// zanzlist receives the lookup codes in a fixed order: LX, DX,
								// GRLX, QDLX, BSLX, JE, QDHB, BSHB. Anything reading it by index
								// depends on this order, so the add calls below must keep it.
								List<Integer> zanzlist = new ArrayList<Integer>();
								
								SponsorEntity entity = new SponsorEntity();
								entity.setZanZhuLX(zanZhuLX
										.getString("zanZhuLXMC"));
								zanzlist.add(zanZhuLX.getInt("zanZhuLXDM"));
								entity.setZanZhuDX(zanZhuDX
										.getString("zanZhuDXMC"));
								zanzlist.add(zanZhuDX.getInt("zanZhuDXDM"));
								entity.setZanZhuGRLX(zanZhuGRLX
										.getString("zanZhuGRLXMC"));
								zanzlist.add(zanZhuGRLX.getInt("zanZhuGRLXDM"));
								entity.setZanZhuQDLX(zanZhuQDLX
										.getString("zanZhuQDLXMC"));
								zanzlist.add(zanZhuQDLX.getInt("zanZhuQDLXDM"));
								entity.setZanZhuBSLX(zanZhuBSLX
										.getString("zanZhuBSLXMC"));
								zanzlist.add(zanZhuBSLX.getInt("zanZhuBSLXDM"));
								entity.setZanZhuJE(zanZhuJE
										.getString("zanZhuJEMC"));
								zanzlist.add(zanZhuJE.getInt("zanZhuJEDM"));
								entity.setZanZhuQDHB(zanZhuQDHB
										.getString("zanZhuQDHBMC"));
								zanzlist.add(zanZhuQDHB.getInt("zanZhuQDHBDM"));
								entity.setZanZhuBSHB(zanZhuBSHB
										.getString("zanZhuBSHBMC"));
								zanzlist.add(zanZhuBSHB.getInt("zanZhuBSHBDM"));
								entity.setZanZhuSDM(zanZhuSDM);
								entity.setZanZhuSMC(zanZhuSMC);
								entity.setZanZhuGQDGR(zanZhuGQDGR);
								entity.setZanzlist(zanzlist);
							
								// A non-success reply falls through without a toast or a message.
								Message msg = new Message();
								msg.what = 1;
								msg.obj = entity;
								handler.sendMessage(msg);
							}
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

	/**
	 * Has the same contract as SaveCamItem: it posts json to the endpoint in map, shows the add
	 * toast for typeid 1 and the modify toast otherwise, then sends what 3.
	 */
	public static void SaveItem(LinkedHashMap<String, String> map, String json,
			final int typeid, Context context, final ToastUtils toastutils,
			final Handler handler) {
		Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), json, "", "",context);
		OkHttpUtils.enqueue(call, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.i("------请求失败Log：", "" + e.toString());
				toastutils.Toast("请求网络异常,请稍后再试");
			}

			@Override
			public void onResponse(Call call, Response response)throws IOException {
				String result = "" + response.body().string();
				Log.i("-----------请求,后台返回结果", "" + result);
				try {
					JSONObject json = new JSONObject(result);
					if (json.getBoolean("success")) {
						// The toast is chosen first and the single what 3 message is sent after
						// the branch.
						if (typeid == 1) {
							toastutils.Toast("添加成功");
						} else {
							toastutils.Toast("修改成功");
						}
						Message msg = new Message();
						msg.what = 3;
						handler.sendMessage(msg);
					} else {
						String message = json.getString("errorMsg");
						toastutils.Toast(message);
					}

				} catch (Exception e) {
					e.printStackTrace();
					toastutils.Toast("保存失败");
				}
			}
		});
	}

	// 查询啦啦队信息
	public static void QueryCheerleader(int freid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Queries a cheerleader record and sends the first row as a CheerleaderEntity with what 1.
		// The field list mixes lookup records, frequency records, two list relations and plain
		// columns; a positive freid adds the owner filter and uses "listvalid".
		try {
			JSONArray arr_option = new JSONArray();
			JSONObject obj = new JSONObject();
			JSONArray ar = new JSONArray();
			ar.put(0, "zhiYeDM");
			ar.put(1, "zhiYeMC");
			obj.put("name", "zhiYe");
			obj.put("fields", ar);
			arr_option.put(0, obj);
			JSONObject obj2 = new JSONObject();
			JSONArray ar2 = new JSONArray();
			ar2.put(0, "danShenQKDM");
			ar2.put(1, "danShenQKMC");
			obj2.put("name", "danShenQK");
			obj2.put("fields", ar2);
			arr_option.put(1, obj2);
			// ar3 holds the frequency code and name fields and is used by all three of the
			// following frequency entries.
			JSONArray ar3 = new JSONArray();
			ar3.put(0, "pinLvDM");
			ar3.put(1, "pinLvMC");
			JSONObject obj3 = new JSONObject();
			obj3.put("name", "shiFouXQP");
			obj3.put("fields", ar3);
			arr_option.put(2, obj3);
			// shiFouMZC is parsed with the same pinLvMC and pinLvDM keys as shiFouXQP.
			JSONObject obj3_1 = new JSONObject();
			obj3_1.put("name", "shiFouMZC");
			obj3_1.put("fields", ar3); // 数组被重复使用
			arr_option.put(3, obj3_1);
			JSONObject obj3_2 = new JSONObject();
			obj3_2.put("name", "shiFouJCQXCKQ");
			obj3_2.put("fields", ar3);
			arr_option.put(4, obj3_2);
			arr_option.put(5, "danWei");
			arr_option.put(6, "zhiChiYYQDMC");
			arr_option.put(7, "shiFouKYDRJL");
			arr_option.put(8, "kaiShiKQSJ");
			arr_option.put(9, "xiHuanGJD");
			arr_option.put(10, "xiHuanGWJLB");
			arr_option.put(11, "xiHuanGNJLB");
			arr_option.put(12, "zuiXiHGNQX");
			arr_option.put(13, "zuiXiHGWQX");

			// laLaDYSQ is a list relation and is nested like paiSheNR in QuerySYS: the outer entry
			// wraps an inner laLaDYSQLB record whose fields are listed.
			JSONObject laladysq = new JSONObject();
			laladysq.put("name", "laLaDYSQ");
			JSONArray laladysqlb = new JSONArray();
			JSONObject laladysqlbmc = new JSONObject();
			laladysqlbmc.put("name", "laLaDYSQLB");
			JSONArray laladysqlbmc_arr = new JSONArray();
			laladysqlbmc_arr.put(0, "laLaDYSQLBMC");
			laladysqlbmc.put("fields", laladysqlbmc_arr);
			laladysqlb.put(0, laladysqlbmc);
			laladysq.put("fields", laladysqlb);

			arr_option.put(14, laladysq);

			// xiHuanGKBS follows the same pattern, wrapping a biSaiLB record for each element.
			JSONObject xihuangkbs = new JSONObject();
			xihuangkbs.put("name", "xiHuanGKBS");
			JSONArray xihuangkbs_arr = new JSONArray();
			JSONObject bslb = new JSONObject();
			bslb.put("name", "biSaiLB");
			JSONArray arr_bslb = new JSONArray();
			arr_bslb.put(0, "biSaiLBMC");
			bslb.put("fields", arr_bslb);
			xihuangkbs_arr.put(0, bslb);
			xihuangkbs.put("fields", xihuangkbs_arr);
			arr_option.put(15, xihuangkbs);

			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			JSONArray arr_where = new JSONArray();
			map.put("gn", "lldy");
			// Both the filter and the cz choice depend on freid here, so an unfiltered query
			// always uses "list".
			if (freid > 0) {
				JSONObject obj_where = new JSONObject();
				obj_where.put("property", "suoYouZhe.yongHuDM");
				obj_where.put("operator", "=");
				obj_where.put("value", freid);
				arr_where.put(0, obj_where);
				map.put("cz", "listvalid");
			} else {
				map.put("cz", "list");
			}
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr_option.toString(), arr_where.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					Log.i("------请求失败Log：", "" + e.toString());
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = response.body().string();
					Log.i("-----------球迷求后台结果", "" + result);
					try {
						JSONObject json = new JSONObject(result);
						if (json.getBoolean("success")) {
							JSONArray rows_arr = json.getJSONArray("rows");
							// The plain text columns are read before any lookup, so a row missing
							// any of them throws and the catch drops the reply.
							if (rows_arr.length() > 0) {
								JSONObject rows_obj = rows_arr.getJSONObject(0);
								int laLaDYDM = rows_obj.getInt("laLaDYDM");
								String danWei = "";
								String zhiChiYYQDMC = rows_obj
										.getString("zhiChiYYQDMC");
								String xiHuanGJD = rows_obj
										.getString("xiHuanGJD");

								String xiHuanGWJLB = rows_obj
										.getString("xiHuanGWJLB");
								String xiHuanGNJLB = rows_obj
										.getString("xiHuanGNJLB");

								String zuiXiHGNQX = rows_obj
										.getString("zuiXiHGNQX");
								String zuiXiHGWQX = rows_obj
										.getString("zuiXiHGWQX");

								danWei = rows_obj.getString("danWei");

								CheerleaderEntity entity = new CheerleaderEntity();
								// Each of the five lookups is guarded with isNull, and any that
								// are null keep the entity's defaults.
								if (!rows_obj.isNull("zhiYe")) {
									JSONObject zhiye = rows_obj
											.getJSONObject("zhiYe");
									entity.setZhiYe(""
											+ zhiye.getString("zhiYeMC"));
									entity.setZhiYeid(zhiye.getInt("zhiYeDM"));
								}
								if (!rows_obj.isNull("danShenQK")) {
									JSONObject danShenQK = rows_obj
											.getJSONObject("danShenQK");
									entity.setDanShenQK(""
											+ danShenQK
													.getString("danShenQKMC"));
									entity.setDanShenQKid(danShenQK
											.getInt("danShenQKDM"));
								}
								if (!rows_obj.isNull("shiFouXQP")) {
									JSONObject shiFouXQP = rows_obj
											.getJSONObject("shiFouXQP");
									entity.setShiFouXQP(""
											+ shiFouXQP.getString("pinLvMC"));
									entity.setShiFouXQPid(shiFouXQP
											.getInt("pinLvDM"));
								}
								if (!rows_obj.isNull("shiFouMZC")) {
									JSONObject shiFouMZC = rows_obj
											.getJSONObject("shiFouMZC");
									entity.setShiFouMZC(""
											+ shiFouMZC.getString("pinLvMC"));
									entity.setShiFouMZCid(shiFouMZC
											.getInt("pinLvDM"));
								}
								if (!rows_obj.isNull("shiFouJCQXCKQ")) {
									JSONObject shiFouJCQXCKQ = rows_obj
											.getJSONObject("shiFouJCQXCKQ");
									entity.setShiFouJCQXCKQ(""
											+ shiFouJCQXCKQ
													.getString("pinLvMC"));
									entity.setShiFouJCQXCKQid(shiFouJCQXCKQ
											.getInt("pinLvDM"));
								}
								JSONArray laLaDYSQ = rows_obj
										.getJSONArray("laLaDYSQ");
								// Names are joined with a trailing comma that is cut off
								// afterwards. For example, the names A and B become "A,B," and
								// then "A,B". The length check ensures the string is never empty
								// when it is trimmed.
								if (laLaDYSQ.length() > 0) {
									String laLaDYSQMC = "";
									List<Integer> laLaDYSQid = new ArrayList<Integer>();
									for (int i = 0; i < laLaDYSQ.length(); i++) {
										String laLaDYSQLBMC = laLaDYSQ
												.getJSONObject(i)
												.getJSONObject("laLaDYSQLB")
												.getString("laLaDYSQLBMC");
										int laLaDYSQLBDM = laLaDYSQ
												.getJSONObject(i)
												.getJSONObject("laLaDYSQLB")
												.getInt("laLaDYSQLBDM");
										// The codes go into laLaDYSQid in the same order as the
										// names in the joined text.
										laLaDYSQMC += laLaDYSQLBMC + ",";
										laLaDYSQid.add(laLaDYSQLBDM);
									}
									// The same join-and-trim approach is used for the favourite
									// match types below.
									entity.setLaLaDYSQ(laLaDYSQMC.substring(0,
											laLaDYSQMC.length() - 1));
									entity.setLaLaDYSQid(laLaDYSQid);
								}
								JSONArray xiHuanGKBS = rows_obj
										.getJSONArray("xiHuanGKBS");
								if (xiHuanGKBS.length() > 0) {
									String xiHuanGKBSMC = "";
									List<Integer> xiHuanGKBSdm = new ArrayList<Integer>();
									for (int j = 0; j < xiHuanGKBS.length(); j++) {
										String biSaiLBMC = xiHuanGKBS
												.getJSONObject(j)
												.getJSONObject("biSaiLB")
												.getString("biSaiLBMC");
										int biSaiLBDM = xiHuanGKBS
												.getJSONObject(j)
												.getJSONObject("biSaiLB")
												.getInt("biSaiLBDM");
										xiHuanGKBSMC += biSaiLBMC + ",";
										xiHuanGKBSdm.add(biSaiLBDM);
									}
									entity.setXiHuanGKBS(xiHuanGKBSMC
											.substring(0,
													xiHuanGKBSMC.length() - 1));
									entity.setXiHuanGKBSid(xiHuanGKBSdm);
								}
								// An empty kaiShiKQSJ stores 0; otherwise getInt parses it, so a
								// non-numeric text throws and the reply is dropped.
								if (!rows_obj.getString("kaiShiKQSJ").equals(""))
									entity.setKaiShiKQSJ(rows_obj
											.getInt("kaiShiKQSJ"));
								else
									entity.setKaiShiKQSJ(0);

								entity.setXiHuanGJD(xiHuanGJD);
								entity.setXiHuanGWJLB(xiHuanGWJLB);
								entity.setXiHuanGNJLB(xiHuanGNJLB);
								entity.setZuiXiHGNQX(zuiXiHGNQX);
								entity.setZuiXiHGWQX(zuiXiHGWQX);
								
								entity.setDanWei(danWei);
								entity.setLaLaDYDM(laLaDYDM);
								entity.setZhiChiYYQDMC(zhiChiYYQDMC);

								Message msg = new Message();
								msg.what = 1;
								msg.obj = entity;
								handler.sendMessage(msg);
							}
						}
					} catch (Exception e) {
						// Parse errors of any kind are printed only, and the screen gets no
						// message and no toast.
						e.printStackTrace();
					}
				}
			});

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts obj as the body to the endpoint in map. typeid 1 shows the add toast, typeid 2 shows
	 * the modify toast, and any other value shows no toast; in every case success sends what 3.
	 */
	public static void SaveCamer(LinkedHashMap<String, String> map,
			String obj, final int typeid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		Call call;
		call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), obj, "", "",context);
		OkHttpUtils.enqueue(call, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.i("------请求失败Log：", "" + e.toString());
				toastutils.Toast("请求网络异常,请稍后再试");
			}

			@Override
			public void onResponse(Call call, Response response)throws IOException {
				// desi only holds the toast text for the branch that runs.
				String desi = "";
				String result = "" + response.body().string();
				Log.i("-----------请求,后台返回结果", "" + result);
				try {
					JSONObject json = new JSONObject(result);

					if (json.getBoolean("success")) {
						// Unlike SaveItem, a typeid outside 1 and 2 succeeds silently and still
						// sends what 3.
						if (typeid == 1) {
							desi = "添加成功";
							toastutils.Toast("" + desi);
						} else if (typeid == 2) {
							desi = "修改成功";
							toastutils.Toast("" + desi);
						}
						// The message has no obj, so the handler must refetch whatever it shows.
						Message msg = new Message();
						msg.what = 3;
						handler.sendMessage(msg);
					} else {
						String message = json.getString("errorMsg");
						toastutils.Toast(message);
					}

				} catch (Exception e) {
					e.printStackTrace();
					toastutils.Toast("保存失败");
				}
			}
		});

	}

	// 查询康复师信息
	public static void QueryRecovery(Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Queries rehabilitation-specialist data without a where clause and sends the first row as
		// a RecoveryEntity with what 1. Failures and non-success replies are only logged or
		// ignored.
		try {
			JSONArray arr_option = new JSONArray();
			JSONObject obj = new JSONObject();
			JSONArray ar = new JSONArray();
			ar.put(0, "shanChangLYDM");
			ar.put(1, "shanChangLYMC");
			// The record name is spelled shanZhangLY while its fields begin with shanChangLY, and
			// the reply is read with the same spellings further down, so any rename has to be
			// applied to both places.
			obj.put("name", "shanZhangLY");
			obj.put("fields", ar);
			arr_option.put(0, obj);

			JSONObject obj2 = new JSONObject();
			JSONArray ar2 = new JSONArray();
			ar2.put(0, "shouFeiMSDM");
			ar2.put(1, "shouFeiMSMC");
			obj2.put("name", "shouFeiMS");
			obj2.put("fields", ar2);
			arr_option.put(1, obj2);
			// The two plain fields requested here are kangFuDD and a flag that is later read as a
			// boolean.
			arr_option.put(2, "kangFuDD");
			arr_option.put(3, "shiFouYZYKFSJL");

			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "kfs");
			map.put("cz", "list");
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr_option.toString(), "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					Log.i("------请求失败Log：", "" + e.toString());
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = response.body().string();
					Log.i("-----------康复师求后台结果", "" + result);
					try {
						JSONObject json = new JSONObject(result);
						if (json.getBoolean("success")) {
							JSONArray rows_arr = json.getJSONArray("rows");
							// shanZhangLY and shouFeiMS are read without null checks, so a row
							// missing either one is dropped.
							if (rows_arr.length() > 0) {
								JSONObject rows_arr_obj = rows_arr
										.getJSONObject(0);

								JSONObject shanZhangLY = rows_arr_obj
										.getJSONObject("shanZhangLY");
								JSONObject shouFeiMS = rows_arr_obj
										.getJSONObject("shouFeiMS");
								int kangFuSDM = rows_arr_obj.getInt("kangFuSDM");
								String kangFuDD = rows_arr_obj.getString("kangFuDD");
								// The flag must be a real boolean or the text "true"/"false";
								// anything else throws.
								boolean shenhezt = rows_arr_obj.getBoolean("shiFouYZYKFSJL");
								
								// The id list holds exactly two codes: shanChangLYDM at index 0
								// and shouFeiMSDM at index 1.
								List<Integer> revocery_id = new ArrayList<Integer>(); // id数组
								
								RecoveryEntity entity = new RecoveryEntity();
								entity.setShanZhangLY(shanZhangLY
										.getString("shanChangLYMC"));
								revocery_id.add(shanZhangLY.getInt("shanChangLYDM"));
								entity.setShouFeiMS(shouFeiMS
										.getString("shouFeiMSMC"));
								revocery_id.add(shouFeiMS.getInt("shouFeiMSDM"));
								entity.setKangFuSDM(kangFuSDM);
								entity.setKangFuDD(kangFuDD);
								entity.setShenHeZT(shenhezt);
								
								entity.setRevocery_id(revocery_id);
								
								Message msg = new Message();
								msg.what = 1;
								msg.obj = entity;
								handler.sendMessage(msg);
							}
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

	/**
	 * Repeats SaveItem's behaviour: it posts json to the endpoint in map, shows the add toast for
	 * typeid 1 and the modify toast otherwise, and sends what 3 on success.
	 */
	public static void SaveCameramanItem(LinkedHashMap<String, String> map,
			String json, final int typeid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), json, "", "",context);
		OkHttpUtils.enqueue(call, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.i("------请求失败Log：", "" + e.toString());
				toastutils.Toast("请求网络异常,请稍后再试");
			}

			@Override
			public void onResponse(Call call, Response response)throws IOException {
				String result = "" + response.body().string();
				Log.i("-----------请求,后台返回结果", "" + result);
				try {
					JSONObject json = new JSONObject(result);
					// Any exception, including a missing "success" key, ends in the save-failed
					// toast.
					if (json.getBoolean("success")) {
						if (typeid == 1) {
							toastutils.Toast("添加成功");
						} else {
							toastutils.Toast("修改成功");
						}
						Message msg = new Message();
						msg.what = 3;
						handler.sendMessage(msg);
					} else {
						String message = json.getString("errorMsg");
						toastutils.Toast(message);
					}

				} catch (Exception e) {
					e.printStackTrace();
					toastutils.Toast("保存失败");
				}
			}
		});

	}

	// 查询活动
	public static void QueryHD(int lbid, Context context,
			final ToastUtils toastutils, final Handler handler, int hdid) {
		// Lists activities, newest first, as CollectionEntity objects. lbid selects both the cz
		// value and the what code: 1 uses "listvalid" and what 1; 2 sends gn alone and what 4; any
		// other value sends gn alone and what 0. A positive hdid narrows the list to one activity.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "hd");
			// For lbid values other than 1, no cz key is added and the map holds only gn.
			if (lbid == 1) {
				map.put("cz", "listvalid");
			}
			// The picture relation nests two levels deep: huoDongTP wraps tuPian, which supplies
			// the stored file name.
			JSONArray huodongarr = new JSONArray();
			huodongarr.put(0, "huoDongMC");
			huodongarr.put(1, "huoDongSJ");
			JSONObject huodongtpobj = new JSONObject();
			JSONObject tupianobj = new JSONObject();
			JSONArray tupianary = new JSONArray();
			tupianary.put(0, "cunChuWJM");
			tupianobj.put("name", "tuPian");
			tupianobj.put("fields", tupianary);
			JSONArray tupiannameary = new JSONArray();
			tupiannameary.put(0, tupianobj);
			huodongtpobj.put("name", "huoDongTP");
			huodongtpobj.put("fields", tupiannameary);
			huodongarr.put(2, huodongtpobj);
			huodongarr.put(3, "baoMingJZR");
			huodongarr.put(4, "baoMingF");
			huodongarr.put(5, "quanETKSJ");

			JSONArray searchArray = new JSONArray();
			// A positive hdid filters on huoDongDM. For 0 or below, the where array is sent empty.
			if (hdid > 0) {
				JSONObject searchObj = new JSONObject();
				searchObj.put("property", "huoDongDM");
				searchObj.put("operator", "=");
				searchObj.put("value", hdid);
				searchArray.put(0, searchObj);
			}

			// The sort puts the latest luRuRQ first and is sent as doPostOrder's extra last
			// argument.
			JSONObject paixuObj = new JSONObject();
			paixuObj.put("property", "luRuRQ");
			paixuObj.put("dir", "DESC");
			JSONArray paixuArray = new JSONArray();
			paixuArray.put(0, paixuObj);

			// doPostOrder takes the URL, body, field list, where array and sort array in that
			// order.
			Call call = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(map), "",
					huodongarr.toString(), searchArray.toString(),
					paixuArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					try {
						String result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-----------查询活动返回结果", "" + result);
						if (json.getBoolean("success")) {
							// The list is sent even when it is empty, so a screen can clear its
							// old entries.
							JSONArray arr = json.getJSONArray("rows");
							List<CollectionEntity> list = new ArrayList<CollectionEntity>();
							if (arr.length() > 0) {
								for (int i = 0; i < arr.length(); i++) {
									String huoDongSJ = arr.getJSONObject(i)
											.getString("huoDongSJ");
									String huoDongMC = arr.getJSONObject(i)
											.getString("huoDongMC");
									String baoMingJZR = arr.getJSONObject(i)
											.getString("baoMingJZR");
									String quanETKSJ = arr.getJSONObject(i).getString("quanETKSJ");
									JSONArray huodongTPary = arr
											.getJSONObject(i).getJSONArray(
													"huoDongTP");
									int lunTanDm = arr.getJSONObject(i).getInt(
											"huoDongDM");
									int baoMingF = arr.getJSONObject(i).getInt(
											"baoMingF");
									CollectionEntity entity = new CollectionEntity();
									// Only the first picture of each activity is used; activities
									// without pictures keep the entity's default image.
									if (arr.getJSONObject(i)
											.getJSONArray("huoDongTP").length() > 0)
										entity.setCollection_image(""
												+ huodongTPary.getJSONObject(0)
														.getJSONObject("tuPian")
														.getString("cunChuWJM"));
									// GetTime.stringToDate declares ParseException. One bad date
									// in any row aborts the loop, the catch below swallows it, and
									// no list is sent.
									String time = GetTime.stringToDate(huoDongSJ,
											"yyyy-MM-dd", "yyyy-MM-dd");
									entity.setBaoMingF(baoMingF);
									entity.setLunTanDM(lunTanDm);
									// An empty quanETKSJ skips the setter. Any other value is
									// parsed and may throw like the dates.
									if(!quanETKSJ.equals("")){
										entity.setQuanETKSJ(""+GetTime.stringToDate(quanETKSJ,
												"yyyy-MM-dd", "yyyy-MM-dd"));
									}
									entity.setCollection_title(huoDongMC);
									entity.setCollection_time("" + time);
									entity.setBaoMingJZR(GetTime.stringToDate(
											baoMingJZR, "yyyy-MM-dd",
											"yyyy-MM-dd"));
									list.add(entity);
								}
							}
							// A new Message starts with what 0, which is the code that remains for
							// lbid values other than 1 and 2.
							Message msg = new Message();
							if (lbid == 1) {
								msg.what = 1;
							} else if (lbid == 2) {
								msg.what = 4;
							}
							msg.obj = list;
							handler.sendMessage(msg);
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 分页查询活动
	public static void FYQueryHD(int whid,int pages, int rows,int lbid, Context context,
			final ToastUtils toastutils, final Handler handler, int hdid) {
		// Works like QueryHD but adds paging and activity content. pages and rows go to
		// doPostLimit, and the caller's whid becomes the message code.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "hd");
			// Only lbid 1 adds cz. Other values send gn alone, but their reply still goes to the
			// whid code only when lbid is 1 or 2.
			if (lbid == 1) {
				map.put("cz", "listvalid");
			}
			JSONArray huodongarr = new JSONArray();
			huodongarr.put(0, "huoDongMC");
			huodongarr.put(1, "huoDongSJ");
			JSONObject huodongtpobj = new JSONObject();
			JSONObject tupianobj = new JSONObject();
			JSONArray tupianary = new JSONArray();
			tupianary.put(0, "cunChuWJM");
			tupianobj.put("name", "tuPian");
			tupianobj.put("fields", tupianary);
			JSONArray tupiannameary = new JSONArray();
			tupiannameary.put(0, tupianobj);
			huodongtpobj.put("name", "huoDongTP");
			huodongtpobj.put("fields", tupiannameary);
			huodongarr.put(2, huodongtpobj);
			huodongarr.put(3, "baoMingJZR");
			huodongarr.put(4, "baoMingF");
			huodongarr.put(5, "quanETKSJ");
			// huoDongNR is the extra field compared with QueryHD, and it is read back into the
			// entity's collection data.
			huodongarr.put(6, "huoDongNR");

			JSONArray searchArray = new JSONArray();
			if (hdid > 0) {
				JSONObject searchObj = new JSONObject();
				searchObj.put("property", "huoDongDM");
				searchObj.put("operator", "=");
				searchObj.put("value", hdid);
				searchArray.put(0, searchObj);
			}

			JSONObject paixuObj = new JSONObject();
			paixuObj.put("property", "luRuRQ");
			paixuObj.put("dir", "DESC");
			JSONArray paixuArray = new JSONArray();
			paixuArray.put(0, paixuObj);

			// doPostLimit puts the page number and page size before the URL; the other arguments
			// match doPostOrder.
			Call call = OkHttpUtils.doPostLimit(pages, rows,OkHttpUtils.joinURL(map), "",
					huodongarr.toString(), searchArray.toString(),
					paixuArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					try {
						String result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-----------查询活动返回结果", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							List<CollectionEntity> list = new ArrayList<CollectionEntity>();
							// Each row is parsed the same way as in QueryHD, except for the added
							// content field.
							if (arr.length() > 0) {
								for (int i = 0; i < arr.length(); i++) {
									String huoDongSJ = arr.getJSONObject(i)
											.getString("huoDongSJ");
									String huoDongMC = arr.getJSONObject(i)
											.getString("huoDongMC");
									String baoMingJZR = arr.getJSONObject(i)
											.getString("baoMingJZR");
									String quanETKSJ = arr.getJSONObject(i).getString("quanETKSJ");
									String huoDongNR = arr.getJSONObject(i).getString("huoDongNR");
									JSONArray huodongTPary = arr
											.getJSONObject(i).getJSONArray(
													"huoDongTP");
									int lunTanDm = arr.getJSONObject(i).getInt(
											"huoDongDM");
									int baoMingF = arr.getJSONObject(i).getInt(
											"baoMingF");
									CollectionEntity entity = new CollectionEntity();
									if (arr.getJSONObject(i)
											.getJSONArray("huoDongTP").length() > 0)
										entity.setCollection_image(""
												+ huodongTPary.getJSONObject(0)
														.getJSONObject("tuPian")
														.getString("cunChuWJM"));
									String time = GetTime.stringToDate(huoDongSJ,
											"yyyy-MM-dd", "yyyy-MM-dd");
									entity.setBaoMingF(baoMingF);
									// When StringUtil.isEmpty reports the content as empty, "" is
									// stored instead of the raw value.
									if(StringUtil.isEmpty(huoDongNR)){
										huoDongNR = "";
									}
									entity.setCollection_data(huoDongNR);
									entity.setLunTanDM(lunTanDm);
									if(!quanETKSJ.equals("")){
										entity.setQuanETKSJ(""+GetTime.stringToDate(quanETKSJ,
												"yyyy-MM-dd", "yyyy-MM-dd"));
									}
									entity.setCollection_title(huoDongMC);
									entity.setCollection_time("" + time);
									entity.setBaoMingJZR(GetTime.stringToDate(
											baoMingJZR, "yyyy-MM-dd",
											"yyyy-MM-dd"));
									list.add(entity);
								}
							}
							Message msg = new Message();
							if (lbid == 1) {
								// The caller picks the message code through whid whether lbid is
								// 1 or 2. For any other lbid, what stays at the Message default of
								// 0.
								msg.what = whid;
							} else if (lbid == 2) {
								msg.what = whid;
							}
							msg.obj = list;
							handler.sendMessage(msg);
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	
	// 查询活动报名
	public static void QueryHDBM(int whid,int pages, int rows, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Lists the user's activity sign-ups, latest sign-up first, page by page. Each row nests
		// the activity under huoDong, and the top level adds the cancel flag shiFouQX and the
		// sign-up time. No where array is sent.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "hdbm");
			map.put("cz", "list");
			
			JSONArray huodongarr = new JSONArray();
			huodongarr.put(0, "huoDongMC");
			huodongarr.put(1, "huoDongSJ");
			JSONObject huodongtpobj = new JSONObject();
			JSONObject tupianobj = new JSONObject();
			JSONArray tupianary = new JSONArray();
			tupianary.put(0, "cunChuWJM");
			tupianobj.put("name", "tuPian");
			tupianobj.put("fields", tupianary);
			JSONArray tupiannameary = new JSONArray();
			tupiannameary.put(0, tupianobj);
			huodongtpobj.put("name", "huoDongTP");
			huodongtpobj.put("fields", tupiannameary);
			
			
			huodongarr.put(2, huodongtpobj);
			huodongarr.put(3, "baoMingJZR");
			huodongarr.put(4, "baoMingF");
			huodongarr.put(5, "huoDongNR");
			huodongarr.put(6, "quanETKSJ");
			
			// The activity fields are wrapped in a huoDong record, so the reply's activity data
			// sits one level down in each row.
			JSONObject hdObj = new JSONObject();
			hdObj.put("name", "huoDong");
			hdObj.put("fields", huodongarr);
			JSONArray fieldarr = new JSONArray();
			fieldarr.put(0, hdObj);
			fieldarr.put(1, "shiFouQX");
			fieldarr.put(2, "baoMingSJ");

			// Sorting is by baoMingSJ descending, so the newest sign-ups come first.
			JSONObject paixuObj = new JSONObject();
			paixuObj.put("property", "baoMingSJ");
			paixuObj.put("dir", "DESC");
			JSONArray paixuArray = new JSONArray();
			paixuArray.put(0, paixuObj);

			// The empty where argument means the rows are chosen by the server alone.
			Call call = OkHttpUtils.doPostLimit(pages, rows,OkHttpUtils.joinURL(map), "",
					fieldarr.toString(), "",
					paixuArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					try {
						String result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-----------查询活动报名返回结果", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							List<CollectionEntity> list = new ArrayList<CollectionEntity>();
							if (arr.length() > 0) {
								for (int i = 0; i < arr.length(); i++) {
									// huoDong is read without a null check, so a sign-up row
									// without an activity drops the whole page.
									JSONObject huodongobj =  arr.getJSONObject(i).getJSONObject("huoDong");
									
									String huoDongSJ = huodongobj.getString("huoDongSJ");
									String huoDongMC = huodongobj.getString("huoDongMC");
									String baoMingJZR = huodongobj.getString("baoMingJZR");
									String huoDongNR = huodongobj.getString("huoDongNR");
									String quanETKSJ = huodongobj.getString("quanETKSJ");
									JSONArray huodongTPary = huodongobj.getJSONArray("huoDongTP");
									int lunTanDm = huodongobj.getInt("huoDongDM");
									
									// shiFouQX is read from the sign-up row itself, not from the
									// nested activity.
									boolean shiFouQX = arr.getJSONObject(i).getBoolean("shiFouQX");
	
									int baoMingF = huodongobj.getInt("baoMingF");
									CollectionEntity entity = new CollectionEntity();
									if (huodongobj
											.getJSONArray("huoDongTP").length() > 0)
										entity.setCollection_image(""
												+ huodongTPary.getJSONObject(0)
														.getJSONObject("tuPian")
														.getString("cunChuWJM"));
									// The display text combines the formatted huoDongSJ after the
									// start label with the formatted baoMingJZR after the second
									// label. A parse failure here aborts the whole page.
									String natime = "活动开始时间:"+GetTime.stringToDate(huoDongSJ,
											"yyyy-MM-dd", "yyyy-MM-dd")+" -- 活动结束时间"+GetTime.stringToDate(baoMingJZR,
													"yyyy-MM-dd", "yyyy-MM-dd");
									// quanETKSJ is stored exactly as received here, while the
									// activity queries format it as a date first.
									entity.setQuanETKSJ(quanETKSJ);
									entity.setBaoMingF(baoMingF);
									entity.setShiFouQX(shiFouQX);
									entity.setLunTanDM(lunTanDm);
									entity.setCollection_data(huoDongNR);
									entity.setCollection_title(huoDongMC);
									entity.setCollection_time("" + natime);
									list.add(entity);
								}
							}
							Message msg = new Message();
							// The caller's whid becomes the message code, so a handler serving
							// several lists can route each page by it.
							msg.what = whid;
							msg.obj = list;
							handler.sendMessage(msg);
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	
	// 查询应战记录
	public static void QueryXXTeam(final int yingZhanJLDM, final int freid,
			final Context context, final ToastUtils toastutils,
			final Handler handler) {
		// Fetches one challenge record by yingZhanJLDM and sends its details as a SystemNewsEntity
		// with what 3. freid picks which side is requested and parsed: 1 for the challenging team
		// with its badge and owner, 2 for the challenging person with an avatar. For any other
		// value only shiFouTY is requested, and the entity carries nothing else.
		try {
			JSONObject rows_obj = new JSONObject();
			rows_obj.put("property", "yingZhanJLDM");
			rows_obj.put("operator", "=");
			rows_obj.put("value", yingZhanJLDM);
			JSONArray rows_ary = new JSONArray();
			rows_ary.put(0, rows_obj);
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "yzjl");
			map.put("cz", "listvalid");
			// shiFouTY is always the first field, and the team or person record is added at index
			// 1.
			JSONArray arr = new JSONArray();
			arr.put(0, "shiFouTY");
			JSONObject qidu = new JSONObject();
			// For the team case the owner's yongHuDM, dengLuDH and yongHuMC are requested so the
			// screen can contact the owner.
			if (freid == 1) {
				JSONArray qidu_arr = new JSONArray();
				qidu_arr.put(0, "qiuDuiMC");
				JSONObject duihui = new JSONObject();
				JSONArray dui_arr = new JSONArray();
				dui_arr.put(0, "cunChuWJM");
				duihui.put("name", "duiHui");
				duihui.put("fields", dui_arr);
				qidu_arr.put(1, duihui);
				JSONObject suoyouzhe = new JSONObject();
				suoyouzhe.put("name", "suoYouZhe");
				JSONArray suoyouzhe_arr = new JSONArray();
				suoyouzhe_arr.put(0, "yongHuDM");
				suoyouzhe_arr.put(1, "dengLuDH");
				suoyouzhe_arr.put(2, "yongHuMC");
				suoyouzhe.put("fields", suoyouzhe_arr);
				qidu_arr.put(2, suoyouzhe);
				qidu.put("name", "yingZhanQD");
				qidu.put("fields", qidu_arr);
				arr.put(1, qidu);
			} else if (freid == 2) {
				JSONObject qirenobj = new JSONObject();
				JSONArray qiren = new JSONArray();
				JSONObject touxiang = new JSONObject();
				JSONArray touxiang_arr = new JSONArray();
				touxiang_arr.put(0, "cunChuWJM");
				touxiang.put("name", "touXiang");
				touxiang.put("fields", touxiang_arr);
				qiren.put(0, touxiang);
				qiren.put(1, "yongHuMC");
				qiren.put(2, "dengLuDH");
				qirenobj.put("name", "yingZhanR");
				qirenobj.put("fields", qiren);
				arr.put(1, qirenobj);
			}
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr.toString(), rows_ary.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					// result starts as null and is only assigned inside the try, where the body is
					// read.
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("----------查询应战记录返回结果", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							// No rows means no message, so the screen keeps whatever it showed
							// before.
							if (arr.length() > 0) {
								boolean shiFouTY = arr.getJSONObject(0)
										.getBoolean("shiFouTY");
								SystemNewsEntity entity = new SystemNewsEntity();
								// The team's duiHui is read without an isNull check, so a team
								// with no badge throws and nothing is sent.
								if (freid == 1) {
									JSONObject yingzhanqiuduicheng = arr
											.getJSONObject(0).getJSONObject(
													"yingZhanQD");
									String qiuDuiMC = yingzhanqiuduicheng
											.getString("qiuDuiMC");
									String duihuitubiao = yingzhanqiuduicheng
											.getJSONObject("duiHui").getString(
													"cunChuWJM");
									int yongHuDM = yingzhanqiuduicheng
											.getJSONObject("suoYouZhe").getInt(
													"yongHuDM");
									String dengLuDH = yingzhanqiuduicheng
											.getJSONObject("suoYouZhe")
											.getString("dengLuDH");
									String zhenShiXM = yingzhanqiuduicheng
											.getJSONObject("suoYouZhe")
											.getString("yongHuMC");
									entity.setYongHuDM(yongHuDM);
									entity.setZhenShiXM(zhenShiXM);
									entity.setDengLuDH(dengLuDH);
									entity.setYwxg_name(qiuDuiMC);
									entity.setYwxg_image(duihuitubiao);
								} else if (freid == 2) {
									JSONObject yingzhangeren = arr
											.getJSONObject(0).getJSONObject(
													"yingZhanR");
									String zhenShiXM = yingzhangeren
											.getString("yongHuMC");
									String touXiang = yingzhangeren
											.getJSONObject("touXiang").getString(
													"cunChuWJM");
									int yongHuDM = yingzhangeren
											.getInt("yongHuDM");
									String dengLuDH = yingzhangeren
											.getString("dengLuDH");
									entity.setYongHuDM(yongHuDM);
									entity.setZhenShiXM(zhenShiXM);
									entity.setDengLuDH(dengLuDH);
									entity.setYwxg_name(zhenShiXM);
									entity.setYwxg_image(touXiang);
								}
								// shiFouTY is set for every freid, so it is the one field the
								// handler can always rely on.
								entity.setShiFouTY(shiFouTY);
								Message msg = new Message();
								msg.what = 3;
								msg.obj = entity;
								handler.sendMessage(msg);
							}
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 查询应战球队成员
	public static void QueryXXQDCY(final int qday, final int qddm,
			Context context, final ToastUtils toastutils, final Handler handler) {
		// Looks up one team-member record by qiuDuiCYDM and sends a SystemNewsEntity with what 3.
		// qday 1 requests the team's name and badge, qday 2 requests the user's name and avatar,
		// and any other value requests only qiuYuanZT.
		try {
			JSONObject json = new JSONObject();
			json.put("property", "qiuDuiCYDM");
			json.put("operator", "=");
			json.put("value", qddm);
			JSONArray searchArray = new JSONArray();
			searchArray.put(0, json);

			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qdcy");
			map.put("cz", "listvalid");

			// qiuYuanZT is always requested because the accepted flag is derived from it.
			JSONArray arr = new JSONArray();
			arr.put(0, "qiuYuanZT");
			if (qday == 1) {
				JSONObject qiuduiobj = new JSONObject();
				JSONArray duihiary = new JSONArray();
				duihiary.put(0, "cunChuWJM");
				qiuduiobj.put("name", "duiHui");
				qiuduiobj.put("fields", duihiary);

				JSONArray qiuduiary = new JSONArray();
				qiuduiary.put(0, "qiuDuiMC");
				qiuduiary.put(1, qiuduiobj);
				JSONObject qiuduizhuuar = new JSONObject();
				qiuduizhuuar.put("name", "qiuDui");
				qiuduizhuuar.put("fields", qiuduiary);

				arr.put(1, qiuduizhuuar);

			} else if (qday == 2) {
				JSONObject touxiangobj = new JSONObject();
				JSONArray touxiang_ary = new JSONArray();
				touxiang_ary.put(0, "cunChuWJM");
				touxiangobj.put("name", "touXiang");
				touxiangobj.put("fields", touxiang_ary);

				JSONArray yonghuja = new JSONArray();
				yonghuja.put(0, "yongHuMC");
				yonghuja.put(1, touxiangobj);

				JSONObject yonghuobj = new JSONObject();
				yonghuobj.put("name", "yongHu");
				yonghuobj.put("fields", yonghuja);

				arr.put(1, yonghuobj);

			}
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr.toString(), searchArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("----------查询应战记录返回结果", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							if (arr.length() > 0) {
								JSONObject shiobj = arr.getJSONObject(0);
								int qiuYuanZT = shiobj.getInt("qiuYuanZT");
								SystemNewsEntity entity = new SystemNewsEntity();
								// A status of 5 counts as accepted (true), and every other status,
								// including 0, gives false.
								if (qiuYuanZT == 5) {
									entity.setShiFouTY(true);
								} else {
									entity.setShiFouTY(false);
								}
								// For qday values other than 1 and 2, only the accepted flag is
								// filled.
								if (qday == 1) {
									JSONObject objjson = shiobj
											.getJSONObject("qiuDui");
									String qiuDuiMC = objjson
											.getString("qiuDuiMC");
									// qiuDuiDM is read though not requested, so the server must
									// include the team id.
									int qiuDuiDM = objjson.getInt("qiuDuiDM");
									String tu = "";
									if (!objjson.isNull("duiHui")) {
										tu = objjson.getJSONObject("duiHui")
												.getString("cunChuWJM");
									}

									// The team id is stored through setYongHuDM so that the screen
									// can read the id from the same field for both the team and
									// the user case.
									entity.setYongHuDM(qiuDuiDM);
									entity.setYwxg_name(qiuDuiMC);
									entity.setYwxg_image(tu);
								} else if (qday == 2) {
									JSONObject objjson = shiobj
											.getJSONObject("yongHu");
									String zhenshiminc = objjson
											.getString("yongHuMC");
									int yongHuDM = objjson.getInt("yongHuDM");

									String tu = "";
									if (!objjson.isNull("touXiang")) {
										tu = objjson.getJSONObject("touXiang")
												.getString("cunChuWJM");
									}
									entity.setYongHuDM(yongHuDM);
									entity.setYwxg_name(zhenshiminc);
									entity.setYwxg_image(tu);
								}
								Message msg = new Message();
								msg.what = 3;
								msg.obj = entity;
								handler.sendMessage(msg);
							}
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 查询我的关注
	public static void QueryXXWDGZ(final int lbid, final int freid,
			Context context, final ToastUtils toastutils, final Handler handler) {
		// Reads one follow record by woDeGZDM and sends a SystemNewsEntity with what 3 whenever at
		// least one row exists. Only lbid 1 requests and parses the followed user; for any other
		// lbid an empty field list "[]" is sent and the entity goes out empty.
		try {
			JSONObject json = new JSONObject();
			json.put("property", "woDeGZDM");
			json.put("operator", "=");
			json.put("value", freid);
			JSONArray searchArray = new JSONArray();
			searchArray.put(0, json);

			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "wdgz");
			map.put("cz", "listvalid");
			JSONArray arr = new JSONArray();
			// The followed user's fields are yongHuMC, the touXiang avatar, yongHuDM and dengLuDH,
			// all nested under yongHu.
			if (lbid == 1) {
				JSONObject yonghu = new JSONObject();
				JSONArray yonghu_arr = new JSONArray();
				yonghu_arr.put(0, "yongHuMC"); // 个人姓名
				JSONObject yonghu2 = new JSONObject();
				JSONArray yonghu2_arr = new JSONArray();
				yonghu2_arr.put(0, "cunChuWJM"); // 图片
				yonghu2.put("name", "touXiang");
				yonghu2.put("fields", yonghu2_arr);
				yonghu_arr.put(1, yonghu2);
				yonghu_arr.put(2, "yongHuDM");
				yonghu_arr.put(3, "dengLuDH");
				yonghu.put("name", "yongHu");
				yonghu.put("fields", yonghu_arr);
				arr.put(0, yonghu);
			}
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr.toString(), searchArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("----------查询我的关注记录返回结果", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							// The message is sent for any lbid as long as rows exist, so the
							// handler may receive an entity with no fields set.
							if (arr.length() > 0) {
								SystemNewsEntity entity = new SystemNewsEntity();
								if (lbid == 1) {
									JSONObject yongobj = arr.getJSONObject(0)
											.getJSONObject("yongHu");
									String yongHuMC = yongobj
											.getString("yongHuMC");
									String tu = "";
									if (!yongobj.isNull("touXiang")) {
										tu = yongobj.getJSONObject("touXiang")
												.getString("cunChuWJM");
									}
									entity.setYwxg_image("" + tu);
									int yongHuDM = yongobj.getInt("yongHuDM");
									// yongHuMC is read twice and the same value fills both the
									// display name and ZhenShiXM.
									String shizh = yongobj.getString("yongHuMC");
									String dengLuDH = yongobj
											.getString("dengLuDH");
									entity.setYwxg_name(yongHuMC);
									entity.setDengLuDH(dengLuDH);
									entity.setYongHuDM(yongHuDM);
									entity.setZhenShiXM(shizh);
								}
								// The avatar stays "" when touXiang is null, so the image field is
								// never null.
								Message msg = new Message();
								msg.what = 3;
								msg.obj = entity;
								handler.sendMessage(msg);
							}
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 查询球队通知
	public static void QueryQDTZ(int qddm, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Fetches the first team-notice row whose qiuDuiDM equals qddm and sends its team name, id
		// and badge as a SystemNewsEntity with what 3.
		try {
			JSONObject json = new JSONObject();
			json.put("property", "qiuDuiDM");
			json.put("operator", "=");
			json.put("value", qddm);
			JSONArray searchArray = new JSONArray();
			searchArray.put(0, json);

			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qdtz");
			map.put("cz", "list");
			// qiuDuiMC and duiHui sit at the top level of the notice row here, not nested under a
			// team record.
			JSONArray arr = new JSONArray();
			arr.put(0, "qiuDuiMC");
			JSONObject duihuiobj = new JSONObject();
			JSONArray duihui_arr = new JSONArray();
			duihui_arr.put(0, "cunChuWJM");
			duihuiobj.put("name", "duiHui");
			duihuiobj.put("fields", duihui_arr);
			arr.put(1, duihuiobj);

			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr.toString(), searchArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						Log.i("----------查询我的发布信息返回结果s", "" + result);
						JSONObject json = new JSONObject(result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							// No rows means no message; a missing badge leaves the image as "".
							if (arr.length() > 0) {
								SystemNewsEntity entity = new SystemNewsEntity();
								
								JSONObject dj = arr.getJSONObject(0);
								String qiuDuiMC = dj.getString("qiuDuiMC");
								int qiuDuiDM = dj.getInt("qiuDuiDM");
								String tu = "";
								if (!dj.isNull("duiHui")) {
									tu = dj.getJSONObject("duiHui")
											.getString("cunChuWJM");
								}
								entity.setYwxg_image("" + tu);
								entity.setYongHuDM(qiuDuiDM);
								entity.setYwxg_name(qiuDuiMC);
								Message msg = new Message();
								msg.what = 3;
								msg.obj = entity;
								handler.sendMessage(msg);
							}

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 查询球队日程
	public static void QueryQDRCBM(int qddm, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Fetches one team-schedule row by qiuDuiRCDM (the qddm argument) and sends the nested
		// team's name, id and badge as a SystemNewsEntity with what 3.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qdrc");
			map.put("cz", "listvalid");

			// Despite the parameter name, qddm is matched against the schedule id, not the team
			// id.
			JSONObject json = new JSONObject();
			json.put("property", "qiuDuiRCDM");
			json.put("operator", "=");
			json.put("value", qddm);
			JSONArray searchArray = new JSONArray();
			searchArray.put(0, json);

			JSONArray arr = new JSONArray();
			JSONArray qd_arr = new JSONArray();
			qd_arr.put(0, "qiuDuiMC");

			JSONObject duihuiobj = new JSONObject();
			JSONArray duihui_arr = new JSONArray();
			duihui_arr.put(0, "cunChuWJM");
			duihuiobj.put("name", "duiHui");
			duihuiobj.put("fields", duihui_arr);
			qd_arr.put(1, duihuiobj);

			JSONObject qiuduiobj = new JSONObject();
			qiuduiobj.put("name", "qiuDui");
			qiuduiobj.put("fields", qd_arr);
			arr.put(0, qiuduiobj);

			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr.toString(), searchArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						Log.i("----------查询日程报名信息返回结果", "" + result);
						JSONObject json = new JSONObject(result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							if (arr.length() > 0) {
								SystemNewsEntity entity = new SystemNewsEntity();

								// qiuDui is read without a null check, so a schedule row without a
								// team drops the reply.
								JSONObject dj = arr.getJSONObject(0)
										.getJSONObject("qiuDui");
								String qiuDuiMC = dj.getString("qiuDuiMC");
								int qiuDuiDM = dj.getInt("qiuDuiDM");
								String tu = "";
								if (!dj.isNull("duiHui")) {
									tu = dj.getJSONObject("duiHui")
											.getString("cunChuWJM");
								}
								entity.setYwxg_image("" + tu);
								entity.setYwxg_name(qiuDuiMC);
								entity.setYongHuDM(qiuDuiDM);
								Message msg = new Message();
								msg.what = 3;
								msg.obj = entity;
								handler.sendMessage(msg);
							}

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 查询球队赛事
	public static void QueryQYSJ(int qid, int nfid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Asks the server for per-player match statistics of team qid in year nfid, sent in the
		// body as qdid and nd. The rows become TeamDataEntity objects whose numbers are stored as
		// strings, and the list is sent with what 1, even when it is empty.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "bssj");
			map.put("cz", "qdsj");

			// Both values are always sent, including 0, unlike QueryTeamBSSJ, which leaves out
			// non-positive values.
			JSONObject json = new JSONObject();
			json.put("qdid", qid);
			json.put("nd", nfid);

			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					json.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("---------球队成员数据返请求回结果", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							// The list is created before the rows check so that an empty result
							// still reaches the handler.
							List<TeamDataEntity> list = new ArrayList<TeamDataEntity>();
							if (arr.length() > 0) {
								for (int i = 0; i < arr.length(); i++) {
									int zugong = 0;
									// Each statistic is first read as text; an empty value gives
									// 0, and otherwise getInt parses it. For example, ZG ""
									// becomes "0" and ZG 3 becomes "3".
									if(!arr.getJSONObject(i).getString("ZG").equals("")){
										zugong = arr.getJSONObject(i).getInt("ZG");
									}
									int janqiu = 0;
									if(!arr.getJSONObject(i).getString("JQ").equals("")){
										janqiu = arr.getJSONObject(i).getInt("JQ");
									}
									int caichang = 0;
									if(!arr.getJSONObject(i).getString("CS").equals("")){
										caichang = arr.getJSONObject(i).getInt("CS");
									}
									int qiujzr = 0;
									if(!arr.getJSONObject(i).getString("SCSJ").equals("")){
										qiujzr = arr.getJSONObject(i).getInt("SCSJ");
									}
									String name = arr.getJSONObject(i).getString("YHMC");
									TeamDataEntity entity = new TeamDataEntity();

									entity.setData_name(""+name);
									entity.setData_assists(""+zugong);
									entity.setData_goal(""+janqiu);
									entity.setData_play(""+caichang);
									entity.setData_playtime(""+qiujzr);
									list.add(entity);
								}
							}
							// The message always carries a list, which may be empty.
							Message msg = new Message();
							msg.what = 1;
							msg.obj = list;
							handler.sendMessage(msg);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 查询个人赛事数据
	public static void QueryTeamBSSJ(final int qid, int yhid, final int nfid,
			Context context, final ToastUtils toastutils, final Handler handler,final int flag) {
		// Asks for personal match statistics of user yhid. qid and nfid are added only when
		// positive, so 0 widens the query to all teams or all years. For example, qid 0 sends a
		// body without qdid. flag 1 delivers the list as what 1 and any other flag as what 2.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "bssj");
			map.put("cz", "grsj");

			JSONObject json = new JSONObject();
			// qdid and nd are omitted rather than sent as 0 when their values are not positive.
			if(qid>0){
			json.put("qdid", qid);
			}
			if(nfid>0){
			json.put("nd", nfid);
			}
			// yhid is always sent, even when it is 0 or negative.
			json.put("yhid", yhid);

			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					json.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("---------球队成员数据返请求回结果", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							List<TeamDataEntity> list = new ArrayList<TeamDataEntity>();
							if (arr.length() > 0) {
								for (int i = 0; i < arr.length(); i++) {
									int zugong = 0;
									if(!arr.getJSONObject(i).getString("ZG").equals("")){
										zugong = arr.getJSONObject(i).getInt("ZG");
									}
									int janqiu = 0;
									if(!arr.getJSONObject(i).getString("JQ").equals("")){
										janqiu = arr.getJSONObject(i).getInt("JQ");
									}
									int caichang = 0;
									if(!arr.getJSONObject(i).getString("CS").equals("")){
										caichang = arr.getJSONObject(i).getInt("CS");
									}
									int qiujzr = 0;
									if(!arr.getJSONObject(i).getString("SCSJ").equals("")){
										qiujzr = arr.getJSONObject(i).getInt("SCSJ");
									}
									String name = arr.getJSONObject(i).getString("YHMC");
									// BSSJ is a per-row match date that the team query does not
									// read.
									String bssj = arr.getJSONObject(i).getString("BSSJ");
									TeamDataEntity entity = new TeamDataEntity();

									// A date that fails to parse aborts the whole list through the
									// ParseException catch.
									entity.setData_year(GetTime.stringToDate(bssj, "yyyy-MM-dd", "yyyy-MM-dd"));
									entity.setData_name(""+name);
									entity.setData_assists(""+zugong);
									entity.setData_goal(""+janqiu);
									entity.setData_play(""+caichang);
									entity.setData_playtime(""+qiujzr);
									list.add(entity);
								}
							}
							Message msg = new Message();
							// flag lets one screen show two lists fed by the same query; both
							// codes carry the same kind of list.
							if(flag == 1){
							msg.what = 1;
							}else{
								msg.what = 2;
							}
							msg.obj = list;
							handler.sendMessage(msg);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 球队日程发布约球
	public static void QueryQDRCSuccess(int qid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Publishes the schedule entry qid through gn "qdrc" and cz "fbyq". Success shows a toast
		// and sends the empty message 2.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qdrc");
			map.put("cz", "fbyq");

			JSONObject json = new JSONObject();
			// The argument is sent under the key qdrcid, so callers pass a schedule id here even
			// though the parameter is named qid.
			json.put("qdrcid", qid);

			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					json.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("---------球队日程发布约球返回结果", "" + result);
						if (json.getBoolean("success")) {
							toastutils.Toast("" + "发布成功");
							// sendEmptyMessage carries no obj; the code alone signals success.
							handler.sendEmptyMessage(2);
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 查询当前用户是否有球队
	public static void QueryQDISCZ(final int yzid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Checks whether the current user has a team by calling gn "qd" with cz "wdqd". At least
		// one row sends what 10 with yzid as obj; no rows sends what 11 with no obj. yzid is never
		// sent to the server and is only echoed back.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qd");
			map.put("cz", "wdqd");
			JSONArray arr = new JSONArray();
			arr.put(0, "qiuDuiDM");
			arr.put(1, "qiuDuiMC");

			JSONObject json = new JSONObject();
			// The body holds one placeholder key with an empty value; the user is identified by
			// the request context, not the body.
			json.put("as", "");
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					json.toString(), arr.toString(), "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("---------查询当前用户球队返回结果", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							Message msg = new Message();
							// yzid is auto-boxed to an Integer, so the handler must cast obj to
							// Integer.
							if (arr.length() > 0) {
								msg.what = 10;
								msg.obj = yzid;
							} else {
								msg.what = 11;
							}
							handler.sendMessage(msg);
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 重新发布约战
	public static void AgainFBYZ(int yqid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Re-publishes challenge yqid through gn "yz" and cz "cxfb". Success shows a toast and
		// sends what 3 with no obj.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "yz");
			map.put("cz", "cxfb");
			JSONObject obj = new JSONObject();
			obj.put("yqid", yqid);
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					obj.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("---------查询重新发布约战返回结果", "" + result);
						// Any refusal shows the server's errorMsg, and the handler receives
						// nothing.
						if (json.getBoolean("success")) {
							toastutils.Toast("重新发布成功");
							Message msg = new Message();
							msg.what = 3;
							handler.sendMessage(msg);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 取消发布约战
	public static void QXFBYZ(int yqid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Cancels challenge yqid through gn "yz" and cz "qx". It uses the same body, reply
		// handling and what 3 as AgainFBYZ, but shows its own toast text.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "yz");
			map.put("cz", "qx");
			JSONObject obj = new JSONObject();
			obj.put("yqid", yqid);
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					obj.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("---------查询取消发布约战返回结果", "" + result);
						// What 3 is shared with AgainFBYZ, so a screen that uses both cannot tell
						// which action finished.
						if (json.getBoolean("success")) {
							toastutils.Toast("取消发布成功");
							Message msg = new Message();
							msg.what = 3;
							handler.sendMessage(msg);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	public static void initReyjs(int yhid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Loads the role flags of user yhid and sends a list of role labels with what 4, one label
		// per true flag. No rows means no message, and a success reply with every flag false sends
		// an empty list.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "ryjs");
			map.put("cz", "listvalid");
			JSONArray arr = new JSONArray();

			// These nine fields match the ones QueryByIdReyjs requests; renYuanJSDM is requested
			// but not read.
			arr.put(0, "renYuanJSDM");
			arr.put(1, "shiFouQY");
			arr.put(2, "shiFouJL");
			arr.put(3, "shiFouCP");
			arr.put(4, "shiFouQCGLY");
			arr.put(5, "shiFouZZS");
			arr.put(6, "shiFouLLDY");
			arr.put(7, "shiFouSYS");
			arr.put(8, "shiFouYDKFS");

			// The filter matches the owner's yongHuDM; the cz value "listvalid" is always used.
			JSONObject json = new JSONObject();
			json.put("property", "suoYouZhe.yongHuDM");
			json.put("operator", "=");
			json.put("value", yhid);
			JSONArray searchArray = new JSONArray();
			searchArray.put(0, json);
			
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr.toString(), searchArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-------ryjs", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							List<String> list = new ArrayList<String>();
							// Each flag is read with getBoolean, so a null or missing flag throws
							// and no message is sent.
							if (arr.length() > 0) {
								boolean shiFouQY = arr.getJSONObject(0)
										.getBoolean("shiFouQY");
								boolean shiFouJL = arr.getJSONObject(0)
										.getBoolean("shiFouJL");
								boolean shiFouCP = arr.getJSONObject(0)
										.getBoolean("shiFouCP");
								boolean shiFouQCGLY = arr.getJSONObject(0)
										.getBoolean("shiFouQCGLY");
								boolean shiFouZZS = arr.getJSONObject(0)
										.getBoolean("shiFouZZS");
								boolean shiFouLLDY = arr.getJSONObject(0)
										.getBoolean("shiFouLLDY");
								boolean shiFouSYS = arr.getJSONObject(0)
										.getBoolean("shiFouSYS");
								boolean shiFouYDKFS = arr.getJSONObject(0)
										.getBoolean("shiFouYDKFS");
								// The label order is fixed by these checks, not by the field
								// order: the shiFouLLDY label comes first, then QY, JL, CP, QCGLY,
								// ZZS, SYS and YDKFS.
								if (shiFouLLDY) {
									list.add("球迷");
								}
								if (shiFouQY) {
									list.add("球员");
								}
								if (shiFouJL) {
									list.add("教练");
								}
								if (shiFouCP) {
									list.add("裁判");
								}
								if (shiFouQCGLY) {
									list.add("球场管理");
								}
								if (shiFouZZS) {
									list.add("赞助商");
								}
								if (shiFouSYS) {
									list.add("摄影师");
								}
								if (shiFouYDKFS) {
									list.add("运动康复师");
								}
								// The list carries labels only, so a handler that needs role codes
								// must map the text back itself.
								Message msg = new Message();
								msg.what = 4;
								msg.obj = list;
								handler.sendMessage(msg);

							}

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	public static void initByIdQuery(int yhid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Lists the courts owned by user yhid, newest first, each with its venue, price, opening
		// times, four lookup labels, pictures and coordinates. They are sent as Groundsman objects
		// with what 5, even when the list is empty.
		try {
			JSONArray arr = new JSONArray();
			// Venue data sits under tiYuCG, whose four fields are address, name and the two
			// coordinates, as the inline comments below note.
			arr.put(0, "qiuChangMC");
			JSONObject obj = new JSONObject();
			obj.put("name", "tiYuCG");
			// 添加地址,名称,经纬度
			JSONArray creat = new JSONArray();
			creat.put(0, "changGuanDZ"); // 地址
			creat.put(1, "tiYuCGMC"); // 名称
			creat.put(2, "changGuanJD"); // 经度
			creat.put(3, "changGuanWD"); // 纬度
			obj.put("fields", creat);
			arr.put(1, obj);

			// jiaGe is later read with getInt, so it must be a whole number.
			arr.put(2, "jiaGe");
			// 声明开放时间
			JSONObject obj2 = new JSONObject();
			obj2.put("name", "kaiFangSJ");
			JSONArray arr2 = new JSONArray();
			arr2.put(0, "kaiFangSJMC");
			obj2.put("fields", arr2);
			arr.put(3, obj2);

			JSONObject obj3 = new JSONObject();
			JSONArray arr3 = new JSONArray();
			arr3.put(0, "shiHeSZDM");
			arr3.put(1, "shiHeSZMC");
			obj3.put("name", "shiHeSZ");
			obj3.put("fields", arr3);
			arr.put(4, obj3);

			JSONObject obj4 = new JSONObject();
			JSONArray arr4 = new JSONArray();
			arr4.put(0, "shiNeiSWDM");
			arr4.put(1, "shiNeiSWMC");
			obj4.put("name", "shiNeiSW");
			obj4.put("fields", arr4);
			arr.put(5, obj4);

			JSONObject obj5 = new JSONObject();
			JSONArray arr5 = new JSONArray();
			arr5.put(0, "youWuDGDM");
			arr5.put(1, "youWuDGMC");
			obj5.put("name", "youWuDG");
			obj5.put("fields", arr5);
			arr.put(6, obj5);

			JSONObject obj6 = new JSONObject();
			JSONArray arr6 = new JSONArray();
			arr6.put(0, "caoChangLXDM");
			arr6.put(1, "caoChangLXMC");
			obj6.put("name", "caoChangLX");
			obj6.put("fields", arr6);
			arr.put(7, obj6);

			// 添加球场图片
			JSONObject obj7 = new JSONObject();
			// Pictures nest qiuChangTP over tuPian; fuJianDM is requested but only the stored name
			// is read back.
			JSONArray arr7 = new JSONArray();
			arr7.put(0, "fuJianDM");
			arr7.put(1, "cunChuWJM");
			JSONObject obj_1 = new JSONObject();
			obj_1.put("name", "tuPian");
			obj_1.put("fields", arr7);
			JSONArray arr_img = new JSONArray();
			arr_img.put(0, obj_1);
			obj7.put("name", "qiuChangTP");
			obj7.put("fields", arr_img);
			arr.put(8, obj7);
			// jianJie and shuLiang are plain columns. shuLiang is parsed with an empty-text
			// fallback.
			arr.put(9, "jianJie");
			arr.put(10, "shuLiang");

			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

			// cz "listvalid" is paired with the owner filter in arr8.
			map.put("gn", "qc");
			map.put("cz", "listvalid");

			JSONObject obj8 = new JSONObject();
			obj8.put("property", "suoYouZhe.yongHuDM");
			obj8.put("operator", "=");
			obj8.put("value", yhid);
			JSONArray arr8 = new JSONArray();
			arr8.put(0, obj8);

			// Sorting by luRuRQ descending returns the newest courts first.
			JSONObject paixu = new JSONObject(); // 排序条件
			paixu.put("property", "luRuRQ");
			paixu.put("dir", "DESC");
			JSONArray paixu_arr = new JSONArray();
			paixu_arr.put(0, paixu);

			Call call = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(map), "",
					arr.toString(), arr8.toString(), paixu_arr.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				// A network failure here is ignored completely: no log, no toast and no message.
				@Override
				public void onFailure(Call call, IOException e) {
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					try {
						String result = "" + response.body().string();
						Log.i("-----------球场", "" + result);
						JSONObject json = new JSONObject(result);
						// errorMsg is read before success is checked, so a reply without that key
						// throws even when the request succeeded.
						String mess = json.getString("errorMsg");
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							List<Groundsman> list = new ArrayList<Groundsman>();
							List<String> field_image = new ArrayList<String>();
							// Every lookup and the tiYuCG record are read without null checks, so
							// one incomplete court drops the whole list.
							if (arr.length() > 0) {
								for (int i = 0; i < arr.length(); i++) {
									Groundsman entity = new Groundsman();
									JSONObject shihe = arr.getJSONObject(i)
											.getJSONObject("shiHeSZ");
									JSONObject shinei = arr.getJSONObject(i)
											.getJSONObject("shiNeiSW");
									JSONObject youwu = arr.getJSONObject(i)
											.getJSONObject("youWuDG");
									JSONObject caochang = arr.getJSONObject(i)
											.getJSONObject("caoChangLX");
									JSONArray pic = arr.getJSONObject(i)
											.getJSONArray("qiuChangTP");
									
									// An empty shuLiang stays 0; any other value goes through
									// getInt.
									int shuliang = 0;
									if(!arr.getJSONObject(i).getString("shuLiang").equals(""))
									shuliang = arr.getJSONObject(i).getInt("shuLiang");
									
									entity.setShuLiang(shuliang);
									
									// field_image gathers the stored file names of this court's
									// pictures in reply order.
									for (int b = 0; b < pic.length(); b++) {
										JSONObject tupian = pic.getJSONObject(
												b).getJSONObject("tuPian");
										field_image
												.add(""
														+ tupian.getString("cunChuWJM"));
									}
									// The entity keeps a reference to this list, which is why a
									// new list is created after each court.
									entity.setField_image(field_image);
									// 编号
									int qiuChangDM = arr.getJSONObject(i)
											.getInt("qiuChangDM");
									// 价格
									int jiaGe = arr.getJSONObject(i).getInt(
											"jiaGe");
									// 简介
									String jianJie = arr.getJSONObject(i)
											.getString("jianJie");
									// 场馆名称
									String tiYuCGMC = arr.getJSONObject(i)
											.getJSONObject("tiYuCG")
											.getString("tiYuCGMC");
									// 场馆地址
									String changGuanDZ = arr.getJSONObject(i)
											.getJSONObject("tiYuCG")
											.getString("changGuanDZ");
									JSONArray kaifangshijian = arr
											.getJSONObject(i).getJSONArray(
													"kaiFangSJ");
									List<String> list2 = new ArrayList<String>();
									// When there are no opening times, the setter is never called
									// and the entity keeps its default.
									for (int j = 0; j < kaifangshijian.length(); j++) {
										list2.add(""
												+ kaifangshijian.getJSONObject(
														j).getString(
														"kaiFangSJMC"));
										// The setter runs on every pass, so the final value is the
										// whole list's toString, for example "[a, b]" for two
										// times.
										entity.setField_kaitime(list2
												.toString());
									}
									// The array holds four labels in fixed order: the shiHeSZ
									// name, the shiNeiSW name, the youWuDG name followed by the 灯光
									// suffix, and the grass type. Screens read them by index.
									String[] ss = new String[] {
											shihe.getString("shiHeSZMC"),
											shinei.getString("shiNeiSWMC"),
											youwu.getString("youWuDGMC")
													+ "灯光",
											caochang.getString("caoChangLXMC") };
									// 经纬度
									JSONObject tiYuCG = arr.getJSONObject(i)
											.getJSONObject("tiYuCG");
									// An empty coordinate becomes 0.0 rather than failing the
									// parse.
									double jj = 0;
									if(!tiYuCG.getString("changGuanJD").equals("")){
									jj = tiYuCG.getDouble("changGuanJD");
									}
									double ww = 0;
									if(!tiYuCG.getString("changGuanWD").equals("")){
									ww = tiYuCG.getDouble("changGuanWD");
									}

									entity.setQiuChangJD(jj);
									entity.setQiuChangWD(ww);
									entity.setField_name("" + tiYuCGMC);
									entity.setField_price("" + jiaGe);
									entity.setField_address("" + changGuanDZ);
									entity.setField_zhidu(ss);
									entity.setField_profile("" + jianJie);
									entity.setQcid(qiuChangDM);
									list.add(entity);
									// A new list is created after each court, so the next court's
									// pictures do not land in the list already given to this
									// entity.
									if (field_image != null) {
										field_image = new ArrayList<String>();
									}
								}
							}
							Message msg = new Message();
							msg.what = 5;
							msg.obj = list;
							handler.sendMessage(msg);
						} else {
							// An error text containing "null" is not shown, so the user sees
							// nothing for such replies.
							if (!mess.contains("null")) {
								toastutils.Toast("" + mess);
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

	/**
	 * Works out a single role code for user yhid and sends a RoleEntity holding yhid and that code
	 * with what 9. Any success reply produces the message, and no rows gives code 9. The "sq_role"
	 * preferences are wiped before the request, whatever the outcome.
	 */
	public static void QueryByIdReyjs(int yhid,String token, Context context,final ToastUtils toastutils, final Handler handler) {
		// The preferences are cleared with commit, which writes synchronously, so they are already
		// empty when the request starts.
		SharedPreferences preferences = context.getSharedPreferences("sq_role", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
		// The field list and owner filter are the same as in initReyjs, so both methods see the
		// same flags.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "ryjs");
			map.put("cz", "listvalid");
			JSONArray arr = new JSONArray();

			arr.put(0, "renYuanJSDM");
			arr.put(1, "shiFouQY");
			arr.put(2, "shiFouJL");
			arr.put(3, "shiFouCP");
			arr.put(4, "shiFouQCGLY");
			arr.put(5, "shiFouZZS");
			arr.put(6, "shiFouLLDY");
			arr.put(7, "shiFouSYS");
			arr.put(8, "shiFouYDKFS");
			JSONArray searchArray = new JSONArray();
			JSONObject json = new JSONObject();
			json.put("property", "suoYouZhe.yongHuDM");
			json.put("operator", "=");
			json.put("value", yhid);

			searchArray.put(0, json);

			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",arr.toString(), searchArray.toString(), context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-------ryjs", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							// The code starts at 9 and stays there when there are no rows or every
							// flag is false.
							int id = 9; // 1:球员,2:裁判,3:教练,4:场地管理者,5:摄影师,6:赞助商,7:球迷,8:运动康复师,9:没有身份
							if (arr.length() > 0) {
								boolean shiFouQY = arr.getJSONObject(0).getBoolean("shiFouQY");
								boolean shiFouJL = arr.getJSONObject(0).getBoolean("shiFouJL");
								boolean shiFouCP = arr.getJSONObject(0).getBoolean("shiFouCP");
								boolean shiFouQCGLY = arr.getJSONObject(0).getBoolean("shiFouQCGLY");
								boolean shiFouSYS = arr.getJSONObject(0).getBoolean("shiFouSYS");
								boolean shiFouZZS = arr.getJSONObject(0).getBoolean("shiFouZZS");
								boolean shiFouLLDY = arr.getJSONObject(0).getBoolean("shiFouLLDY");
								boolean shiFouYDKFS = arr.getJSONObject(0).getBoolean("shiFouYDKFS");
								// The first true flag wins, checked in this order: QY, CP, JL,
								// QCGLY, SYS, ZZS, LLDY, YDKFS. For example, a user who is both a
								// referee and a coach gets 2, because CP is checked before JL.
								if (shiFouQY) {
									id = 1;
								} else if (shiFouCP) {
									id = 2;
								} else if (shiFouJL) {
									id = 3;
								} else if (shiFouQCGLY) {
									id = 4;
								} else if (shiFouSYS) {
									id = 5;
								} else if (shiFouZZS) {
									id = 6;
								} else if (shiFouLLDY) {
									id = 7;
								} else if (shiFouYDKFS) {
									id = 8;
								}

							}
							// The entity is built outside the rows check, so the handler always
							// receives a code on success.
							RoleEntity entity = new RoleEntity();
							entity.setYhid(yhid);
							entity.setTypeid(id);
							Message msg = new Message();
							msg.what = 9;
							msg.obj = entity;
							handler.sendMessage(msg);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	 * Finds the user id for a login phone number through gn "yh" and cz "listvalid" and sends it
	 * boxed as an Integer with what 1. No matching row sends nothing.
	 */
	public static void QueryByphoneReyjs(String phonenumber,Context context,final ToastUtils toastutils, final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "yh");
			// Only yongHuDM is requested; the phone is matched through dengLuDH in the where
			// array.
			map.put("cz", "listvalid");
			JSONArray arr = new JSONArray();
			arr.put(0, "yongHuDM");
			JSONArray searchArray = new JSONArray();
			JSONObject json = new JSONObject();
			json.put("property", "dengLuDH");
			json.put("operator", "=");
			json.put("value", phonenumber);
			searchArray.put(0, json);

			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",arr.toString(), searchArray.toString(), context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							if (arr.length() > 0) {
								// When several rows match, only the first row's id is used.
								int yhdm = arr.getJSONObject(0).getInt("yongHuDM");
								Message msg = new Message();
								msg.what = 1;
								msg.obj = yhdm;
								handler.sendMessage(msg);
							}

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	 * Deletes record frid from one of eleven modules chosen by tpid 1 through 11. Both cz "delete"
	 * and the id go into the URL map, with no body. The outcome is shown only as a toast, since no
	 * Handler is passed.
	 */
	public static void DeleteYZXX(int tpid, Context context,
			final ToastUtils toastutils, int frid) {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		// A tpid outside 1 to 11 adds no gn, so the map holds only cz and id.
		if (tpid == 1) {
			map.put("gn", "yz");
		} else if (tpid == 2) {
			map.put("gn", "zmqy");
		} else if (tpid == 3) {
			map.put("gn", "xzqd");
		} else if (tpid == 4) {
			map.put("gn", "jh");
		} else if (tpid == 5) {
			map.put("gn", "zmjl");
		} else if (tpid == 6) {
			map.put("gn", "zcp");
		} else if (tpid == 7) {
			map.put("gn", "zsx");
		} else if (tpid == 8) {
			map.put("gn", "lzz");
		} else if (tpid == 9) {
			map.put("gn", "pd");
		} else if (tpid == 10) {
			map.put("gn", "zlldy");
		} else if (tpid == 11) {
			map.put("gn", "lt");
		}
		// LinkedHashMap keeps insertion order, so gn comes before cz and id whenever it is set.
		map.put("cz", "delete");
		map.put("id", "" + frid);
		// All three payload arguments are empty because the id travels in the URL map.
		Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "", "", "",context);
		OkHttpUtils.enqueue(call, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				toastutils.Toast("网络异常,请稍后再试");
			}

			@Override
			public void onResponse(Call call, Response response)throws IOException {
				String result = null;
				try {
					result = response.body().string();
					JSONObject json = new JSONObject(result);
					Log.i("-------删除发布返回结果", "" + result);
					// The caller gets no notification, so a list screen has to refresh on its own
					// after calling this.
					if (json.getBoolean("success")) {
						toastutils.Toast("删除成功");
					} else {
						toastutils.Toast(json.getString("errorMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Removes team member cyid through gn "qd" and cz "ycqd", sent as qdcyid. Success shows a
	 * toast and sends the empty message 3.
	 */
	public static void DeleteINFO(int cyid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qd");
			map.put("cz", "ycqd");
			JSONObject json = new JSONObject();
			// The id is sent in the body here, unlike DeleteYZXX, which puts the id in the URL
			// map.
			json.put("qdcyid", cyid);
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					json.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");

				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("------移除球队成员返回结果", "" + result);
						if (json.getBoolean("success")) {
							toastutils.Toast("移除成功");
							// An empty message with code 3 tells the screen to reload its member
							// list.
							handler.sendEmptyMessage(3);
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	 * Asks the server about the status of order ddbh through gn "dd" and cz "wxddzt". The reply is
	 * only logged, and since no Handler is passed, the caller is never told the result.
	 */
	public static void RefreshYE(String ddbh, Context context,
			final ToastUtils toastutils) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "dd");
			map.put("cz", "wxddzt");
			JSONObject json = new JSONObject();
			json.put("ddbh", ddbh);
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),json.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("------充值后返回查询结果", "" + result);
						// The success flag is read but not acted on. A reply without it throws and
						// is printed.
						json.getBoolean("success");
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
	 * Fetches the current user's balance through gn "yh" and cz "zhje" and sends it as text with
	 * what 2. The value is read from the top-level "zhje" key, not from rows.
	 */
	public static void QueryYE(Context context, final ToastUtils toastutils,
			final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "yh");
			map.put("cz", "zhje");
			JSONArray arr = new JSONArray();
			arr.put(0, "zhangHuYE");
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr.toString(), "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						Log.i("------查询当前用户余额", "" + result);
						JSONObject json = new JSONObject(result);
						if (json.getBoolean("success")) {
							// getString keeps the value as text, so a number such as 150 arrives
							// as "150".
							String zhje = json.getString("zhje");
							Message msg = new Message();
							msg.obj = zhje;
							msg.what = 2;
							handler.sendMessage(msg);
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	 * Loads the user's account entries, newest first by zhangWuMXDM, and sends them as
	 * BillDetailsEntity objects with what 1. Network failures are ignored, and server refusals use
	 * the static ToastUtils.showShort with the context instead of the toastutils instance.
	 */
	public static void QueryZWMX(Context context, final ToastUtils toastutils,
			final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "zwmx");
			map.put("cz", "list");
			JSONArray arr = new JSONArray();
			arr.put(0, "zhangWuMXMC");
			arr.put(1, "zhangWuJE");
			arr.put(2, "zhangHuYE");
			arr.put(3, "zhangWuRQ");

			// The sort entry goes in the sort position of doPostOrder. The where argument before it
			// is "".
			JSONObject sortObj = new JSONObject();
			// The entry id serves as the sort key, so the highest id comes first.
			sortObj.put("property", "zhangWuMXDM");
			sortObj.put("dir", "DESC");
			JSONArray sortArray = new JSONArray();
			sortArray.put(0, sortObj);

			Call call = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(map), "",
					arr.toString(), "", sortArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {

				// A network failure sends nothing and shows nothing.
				@Override
				public void onFailure(Call call, IOException e) {

				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("--------查询账务明细返回结果", result);
						// The list is created before the success check so that an empty rows array
						// still sends an empty list.
						List<BillDetailsEntity> list = new ArrayList<BillDetailsEntity>();
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");

							// zhangWuJE and zhangHuYE are read with getInt, so fractional amounts
							// would throw and drop the list.
							for (int i = 0; i < arr.length(); i++) {
								BillDetailsEntity entity = new BillDetailsEntity();
								int zhangWuJE = arr.getJSONObject(i).getInt(
										"zhangWuJE");
								int yvyong = arr.getJSONObject(i).getInt(
										"zhangHuYE");

								String name = arr.getJSONObject(i).getString(
										"zhangWuMXMC");
								String shijian = arr.getJSONObject(i)
										.getString("zhangWuRQ");
								entity.setBill_aorenter("" + zhangWuJE);
								entity.setBill_personal_name("" + name);
								// The integer balance gets a fixed ".00" suffix. For example, 150
								// displays as "余额:\t150.00".
								entity.setBill_remarks("余额:\t" + yvyong + ".00");
								// The date's format drops the seconds, turning "yyyy-MM-dd
								// HH:mm:ss" into "yyyy-MM-dd HH:mm".
								entity.setBill_time(""
										+ GetTime.stringToDate(shijian,
												"yyyy-MM-dd HH:mm:ss",
												"yyyy-MM-dd HH:mm"));
								list.add(entity);
							}

							Message msg1 = new Message();
							msg1.what = 1;
							msg1.obj = list;
							handler.sendMessage(msg1);

						} else {
							// The context is captured by the callback here, so the Context
							// parameter must stay effectively final.
							ToastUtils.showShort(context, ""
									+ json.getString("errorMsg"));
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
	 * Loads the wallet entries of team qid, newest first by qiuDuiQBMXDM, and sends them as
	 * BillDetailsEntity objects with what 1, using the same row mapping as QueryZWMX.
	 */
	public static void QueryTeamZWMX(int qid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qdqbmx");
			map.put("cz", "select");
			JSONArray arr = new JSONArray();
			arr.put(0, "shuoMing");
			arr.put(1, "jinE");
			arr.put(2, "yuE");
			arr.put(3, "shiJian");

			// The sort array goes in doPostOrder's last slot and the team filter in the where
			// slot.
			JSONObject sortObj = new JSONObject();
			sortObj.put("property", "qiuDuiQBMXDM");
			sortObj.put("dir", "DESC");
			JSONArray sortArray = new JSONArray();
			sortArray.put(0, sortObj);

			// The filter reaches through the related team to match qiuDui.qiuDuiDM.
			JSONObject json = new JSONObject();
			json.put("property", "qiuDui.qiuDuiDM");
			json.put("operator", "=");
			json.put("value", qid);
			JSONArray searchArray = new JSONArray();
			searchArray.put(0, json);

			Call call = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(map), "",
					arr.toString(), searchArray.toString(),
					sortArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {

				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("--------查询账务明细返回结果", result);
						List<BillDetailsEntity> list = new ArrayList<BillDetailsEntity>();
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							for (int i = 0; i < arr.length(); i++) {
								BillDetailsEntity entity = new BillDetailsEntity();
								int zhangWuJE = arr.getJSONObject(i).getInt(
										"jinE");
								int yvyong = arr.getJSONObject(i).getInt("yuE");
								String name = arr.getJSONObject(i).getString(
										"shuoMing");
								String shijian = arr.getJSONObject(i)
										.getString("shiJian");
								entity.setBill_aorenter("" + zhangWuJE);
								// Each name gets the prefix 转账- so that team entries read as
								// transfers.
								entity.setBill_personal_name("转账-" + name);
								// Unlike QueryZWMX, the balance is shown without a ".00" suffix.
								entity.setBill_remarks("余额:\t" + yvyong);
								entity.setBill_time(""
										+ GetTime.stringToDate(shijian,
												"yyyy-MM-dd HH:mm:ss",
												"yyyy-MM-dd HH:mm"));
								list.add(entity);
							}

							Message msg1 = new Message();
							msg1.what = 1;
							msg1.obj = list;
							handler.sendMessage(msg1);

						} else {
							ToastUtils.showShort(context, ""
									+ json.getString("errorMsg"));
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
	 * Loads one page of the user's points history, newest first by jiFenSJ, and sends the list
	 * with the caller's whid as the message code. Each row becomes a BillDetailsEntity holding the
	 * change, the reason, the running total and the formatted time.
	 */
	public static void QueryJFMX(int whid,int pages,int rows,Context context,final ToastUtils toastutils, final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "jfmx");
			map.put("cz", "list");
			JSONArray arr = new JSONArray();
			arr.put(0, "jiFenSM");
			arr.put(1, "jiFen");
			arr.put(2, "jiFenSJ");
			arr.put(3, "zongJiF");

			JSONObject sortObj = new JSONObject();
			sortObj.put("property", "jiFenSJ");
			sortObj.put("dir", "DESC");
			JSONArray sortArray = new JSONArray();
			sortArray.put(0, sortObj);

			// pages and rows go first to doPostLimit; no where array is sent.
			Call call = OkHttpUtils.doPostLimit(pages,rows,OkHttpUtils.joinURL(map), "",arr.toString(), "", sortArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {

				// A network failure is ignored, and the handler receives nothing for this page.
				@Override
				public void onFailure(Call call, IOException e) {

				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("--------查询积分明细返回结果", result);
						List<BillDetailsEntity> list = new ArrayList<BillDetailsEntity>();
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							for (int i = 0; i < arr.length(); i++) {
								BillDetailsEntity entity = new BillDetailsEntity();
								int zhangWuJE = arr.getJSONObject(i).getInt(
										"jiFen");
								// zongJiF is the running total after the change and ends up in the
								// remarks as "总积分:" followed by the number.
								int yvyong = arr.getJSONObject(i).getInt("zongJiF");

								String name = arr.getJSONObject(i).getString("jiFenSM");
								String shijian = arr.getJSONObject(i)
										.getString("jiFenSJ");
								entity.setBill_aorenter("" + zhangWuJE);
								entity.setBill_personal_name("" + name);
								// The change itself goes into the amount field, reusing the bill
								// entity for points.
								entity.setBill_remarks("总积分:" + yvyong);
								entity.setBill_time(""+GetTime.stringToDate(shijian,
												"yyyy-MM-dd HH:mm:ss",
												"yyyy-MM-dd HH:mm"));
								list.add(entity);
							}
							
							Message msg1 = new Message();
							// The message code is the caller's whid, as in the paged activity
							// queries.
							msg1.what = whid;
							msg1.obj = list;
							handler.sendMessage(msg1);

						} else {
							ToastUtils.showShort(context, ""+ json.getString("errorMsg"));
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
	 * Lists the banks through gn "yx" and cz "select" with each bank's name and logo file, and
	 * sends them as AbouttheballEntity objects with what 1.
	 */
	public static void QueryBDYH(Context context,final ToastUtils toastutils, final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "yx");
			map.put("cz", "select");
			JSONArray arr = new JSONArray();
			// yinHangDM is read from each row but is not requested; the server must return it
			// anyway.
			arr.put(0, "yinHangMC");
			JSONObject logoobj = new JSONObject();
			JSONArray logoarr = new JSONArray();
			logoarr.put(0, "cunChuWJM");
			logoobj.put("name", "logo");
			logoobj.put("fields", logoarr);
			arr.put(1, logoobj);
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr.toString(), "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						Log.i("------查询银行返回结果", "" + result);
						JSONObject json = new JSONObject(result);
						List<AbouttheballEntity> list = new ArrayList<AbouttheballEntity>();
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							for (int i = 0; i < arr.length(); i++) {
								int yinHangDM = arr.getJSONObject(i).getInt("yinHangDM");
								String yinHangMC = arr.getJSONObject(i).getString("yinHangMC");
								// The logo is read without a null check, so a bank without a logo
								// drops the whole list.
								String duihui = arr.getJSONObject(i).getJSONObject("logo").getString("cunChuWJM");
								AbouttheballEntity entity = new AbouttheballEntity();
								entity.setType_id(yinHangDM);
								entity.setType_name(yinHangMC);
								entity.setDuihui(duihui);
								list.add(entity);
							}
							Message msg = new Message();
							msg.obj = list;
							msg.what = 1;
							handler.sendMessage(msg);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	 * Lists the user's saved bank accounts through gn "yxzh" and cz "list". Each row becomes an
	 * OptionBankEntity holding the account id, the bank name, kaHaoHSW and the bank logo, and the
	 * list is sent with what 1.
	 */
	public static void QuerySaveYH(Context context,final ToastUtils toastutils, final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "yxzh");
			map.put("cz", "list");
			JSONArray arr = new JSONArray();
			JSONObject logoobj = new JSONObject();
			JSONArray logoarr = new JSONArray();
			logoarr.put(0, "cunChuWJM");
			logoobj.put("name", "logo");
			logoobj.put("fields", logoarr);

			// The bank name and logo come from the related yinXing record, with the logo nested
			// one level further.
			JSONObject yinhanobj = new JSONObject();
			yinhanobj.put("name", "yinXing");
			JSONArray yinhangary = new JSONArray();
			yinhangary.put(0, logoobj);
			yinhangary.put(1, "yinHangMC");
			yinhanobj.put("fields", yinhangary);
			arr.put(0, yinhanobj);
			arr.put(1, "kaHaoHSW");
			arr.put(2, "yinHangZHMC");
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr.toString(), "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						Log.i("------查询添加银行返回结果", "" + result);
						JSONObject json = new JSONObject(result);
						List<OptionBankEntity> list = new ArrayList<OptionBankEntity>();
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							for (int i = 0; i < arr.length(); i++) {
								// yinHangZHDM is read as the account id though it is not listed,
								// so the server must include it.
								int dm = arr.getJSONObject(i).getInt(
										"yinHangZHDM");
								String yinhang = arr.getJSONObject(i)
										.getJSONObject("yinXing")
										.getString("yinHangMC");
								String hsw = arr.getJSONObject(i).getString(
										"kaHaoHSW");
								// As with QueryBDYH, a missing logo makes the whole list fail to
								// parse.
								String tu = arr.getJSONObject(i)
										.getJSONObject("yinXing")
										.getJSONObject("logo")
										.getString("cunChuWJM");
								OptionBankEntity entity = new OptionBankEntity();
								entity.setBank_dm(dm);
								entity.setBank_type(yinhang);
								entity.setBank_hsw(hsw);
								entity.setBank_icon(tu);
								list.add(entity);
							}
							Message msg = new Message();
							msg.obj = list;
							msg.what = 1;
							handler.sendMessage(msg);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	 * Reads team qid's wallet balance through gn "qdqb" and cz "list" and sends it as a boxed
	 * Integer with what 2.
	 */
	public static void TeamRefreshYE(int qid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qdqb");
			map.put("cz", "list");
			JSONArray arr = new JSONArray();
			arr.put(0, "yuE");

			JSONObject json = new JSONObject();
			json.put("property", "qiuDui.qiuDuiDM");
			json.put("operator", "=");
			json.put("value", qid);
			JSONArray searchArray = new JSONArray();
			searchArray.put(0, json);

			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					arr.toString(), searchArray.toString(),context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("------缴纳队费后返回查询结果", "" + result);
						if (json.getBoolean("success")) {
							JSONArray arr = json.getJSONArray("rows");
							// Only the first row is used. With no rows, getJSONObject(0) throws,
							// the catch prints the error and no message is sent.
							int yuE = arr.getJSONObject(0).getInt("yuE");
							Message msg = new Message();
							// obj is an Integer here, while QueryYE sends a String under the same
							// what code.
							msg.obj = yuE;
							msg.what = 2;
							handler.sendMessage(msg);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 查询队球员列表
	public static void QueryDQQDCY(int qddm, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Lists the members of team qddm through gn "qd" and cz "qdcy" and sends them as
		// RoleEntity objects with what 2. Each entity holds the member's user id, name and avatar.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qd");
			map.put("cz", "qdcy");
			JSONObject json = new JSONObject();
			json.put("qdid", qddm);
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					json.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("------查询转移联系人权限球队成员返回结果", "" + result);
						if (json.getBoolean("success")) {
							List<RoleEntity> list = new ArrayList<RoleEntity>();
							JSONArray arr = json.getJSONArray("rows");
							if (arr.length() > 0) {
								for (int i = 0; i < arr.length(); i++) {
									RoleEntity entity = new RoleEntity();
									JSONObject objyonghu = arr.getJSONObject(i)
											.getJSONObject("yongHu");
									String yonghumc = objyonghu
											.getString("yongHuMC");
									int yonghudm = objyonghu.getInt("yongHuDM");
									// The avatar stays "" when touXiang is null, so the image text
									// is never null.
									String img = "";
									if (!objyonghu.isNull("touXiang")) {
										img = objyonghu.getJSONObject(
												"touXiang")
												.getString("cunChuWJM");
									}
									// The user id goes into setQyid, which is the id the member
									// screens read back.
									entity.setQyid(yonghudm);
									entity.setRole_perple_img("" + img);
									entity.setYh_name("" + yonghumc);
									list.add(entity);
								}
							}
							// The list is sent even when it is empty.
							Message msg = new Message();
							msg.what = 2;
							msg.obj = list;
							handler.sendMessage(msg);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	// 查询管理员队球员列表
	public static void QueryGLYDQQDCY(int qddm, Context context,
			final ToastUtils toastutils, final Handler handler) {
		// Sends the same members request as QueryDQQDCY but maps each member into an
		// AbouttheballEntity and sends the list with what 1, for screens built on that entity.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qd");
			map.put("cz", "qdcy");
			JSONObject json = new JSONObject();
			json.put("qdid", qddm);
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					json.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("------查询转移联系人权限球队成员返回结果", "" + result);
						if (json.getBoolean("success")) {
							List<AbouttheballEntity> list = new ArrayList<AbouttheballEntity>();
							JSONArray arr = json.getJSONArray("rows");
							if (arr.length() > 0) {
								for (int i = 0; i < arr.length(); i++) {
									AbouttheballEntity entity = new AbouttheballEntity();
									JSONObject objyonghu = arr.getJSONObject(i)
											.getJSONObject("yongHu");
									String yonghumc = objyonghu
											.getString("yongHuMC");
									int yonghudm = objyonghu.getInt("yongHuDM");
									String img = "";
									if (!objyonghu.isNull("touXiang")) {
										img = objyonghu.getJSONObject(
												"touXiang")
												.getString("cunChuWJM");
									}
									// The user id, avatar and name reuse the type id, badge and
									// type name slots of AbouttheballEntity.
									entity.setType_id(yonghudm);
									entity.setDuihui("" + img);
									entity.setType_name("" + yonghumc);
									// Every member gets the same id value of 1.
									entity.setId(1);
									list.add(entity);
								}
							}
							// The log tag matches QueryDQQDCY's; only the message code and entity
							// type differ.
							Message msg = new Message();
							msg.what = 1;
							msg.obj = list;
							handler.sendMessage(msg);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	 * Answers challenge yqid on behalf of team rcid through gn "yz" and cz "yz". zffs is sent only
	 * when positive. yz is never sent and only decides how a success reply is read: a positive yz
	 * expects payment fields and sends a WXParEntity with what 1, while 0 or below shows a toast
	 * and sends the empty message 2.
	 */
	public static void YQTema(int yqid, int rcid, int zffs, int yz,
			Context context, final ToastUtils toastutils, final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "yz");
			map.put("cz", "yz");
			JSONObject json = new JSONObject();
			json.put("yqid", yqid);
			json.put("yzqdid", rcid);
			// A zffs of 0 or below leaves the key out of the body entirely.
			if (zffs > 0) {
				json.put("zffs", zffs);
			}
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					json.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-----------约战请求返回结果", "" + result);

						if (json.getBoolean("success")) {
							// When yz is positive, prepayid, noncestr, timestamp, sign and ddbh
							// must all be in the reply, or getString throws and nothing is sent.
							if (yz > 0) {
								String prepayid = json.getString("prepayid");
								String noncestr = json.getString("noncestr");
								String timestamp = json.getString("timestamp");
								String sign = json.getString("sign");
								String ddbh = json.getString("ddbh");
								// The app id, partner id and package value are fixed strings in
								// code; the other fields come from the reply.
								WXParEntity entity = new WXParEntity();
								entity.setAppid("YOUR_WX_APP_ID");
								entity.setPrepayid(prepayid);
								entity.setPartnerid("YOUR_WX_PARTNER_ID");
								entity.setNoncestr(noncestr);
								entity.setTimestamp(timestamp);
								entity.setPackages("Sign=WXPay");
								entity.setSign(sign);
								entity.setDdbh(ddbh);
								Message msg = new Message();
								msg.obj = entity;
								msg.what = 1;
								handler.sendMessage(msg);
							} else {
								// The no-payment path sends no obj, only the code 2.
								toastutils.Toast("" + "已提交应战申请");
								handler.sendEmptyMessage(2);
							}
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	 * Submits feedback text through gn "wtfk" and cz "save". Success shows a thank-you toast and
	 * sends the empty message 1, while network failures are ignored.
	 */
	public static void YJFKFB(String content, Context context,
			final ToastUtils toastutils, final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "wtfk");
			map.put("cz", "save");
			JSONObject json = new JSONObject();
			json.put("fanKuiNR", content);
			// The body wraps the object in an append array through string concatenation, with the
			// key append left unquoted. For example, content hi becomes
			// {append:[{"fanKuiNR":"hi"}]}. JSONObject escapes the content, so quotes in the text
			// stay valid.
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
					"{append:[" + json.toString() + "]}", "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {

				// A network failure gives no toast and no message, so the form keeps waiting.
				@Override
				public void onFailure(Call call, IOException e) {

				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("---------意见反馈发布结果", "" + result);
						// Any refusal shows errorMsg, and the handler gets nothing.
						if (json.getBoolean("success")) {
							toastutils.Toast("提交成功,感谢你的反馈");
							handler.sendEmptyMessage(1);

						} else {
							toastutils.Toast(json.getString("errorMsg"));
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
	 * Cancels the sign-up for activity hdid through gn "hd" and cz "qxbm". Success sends the empty
	 * message 5 without a toast; a refusal shows errorMsg.
	 */
	public static void QXbm(int hdid, Context context,
			final ToastUtils toastutils, final Handler handler) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "hd");
			map.put("cz", "qxbm");
			JSONObject json = new JSONObject();
			json.put("hdid", hdid);
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map),json.toString(), "", "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastutils.Toast("网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					String result = null;
					try {
						result = response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-----------取消报名请求返回结果", "" + result);
						if (json.getBoolean("success")) {
							// The screen must give its own feedback on code 5, since no toast is
							// shown here.
							handler.sendEmptyMessage(5);
						} else {
							toastutils.Toast(json.getString("errorMsg"));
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

	/*
	 * 初始化全部城市
	 */
	public static void initShi(Context context, final ToastUtils utils,
			final Handler handler) {
		// Loads every city with its name, pinyin and citycode and sends a list of City objects
		// with what 1. Network failures are ignored, and server refusals use the static showShort
		// with the context.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "shi");
			map.put("cz", "listvalid");
			JSONArray fields = new JSONArray();
			fields.put(0, "shiMC");
			fields.put(1, "guoBiaoM");
			fields.put(2, "pinYinQC");
			// guoBiaoM is requested but not copied into the City objects.
			fields.put(3, "citycode");
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					fields.toString(), "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {

				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					try {
						String result = "" + response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-----------市名称", "" + json);
						// results and pinyi are created but not filled; only list is sent.
						List<String> results = new ArrayList<String>();
						List<String> pinyi = new ArrayList<String>();
						List<City> list = new ArrayList<City>();
						if (json.getBoolean("success")) {
							JSONArray rows = json.getJSONArray("rows");
							// getJSONArray throws rather than returning null, so a missing rows
							// key ends in the catch.
							if (rows != null) {
								for (int i = 0; i < rows.length(); i++) {
									City city = new City();
									city.setName(rows.getJSONObject(i).getString(
											"shiMC"));
									city.setPinyi(rows.getJSONObject(i).getString(
											"pinYinQC"));
									city.setCitycode(rows.getJSONObject(i).getInt(
											"citycode"));
									list.add(city);
								}
								Message msg = new Message();
								msg.what = 1;
								msg.obj = list;
								handler.sendMessage(msg);
							}
						} else {
							// context must stay effectively final because the callback captures
							// it.
							ToastUtils.showShort(context, ""
									+ json.getString("errorMsg"));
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

	/*
	 * 查询热门城市
	 */
	public static void QueryRMShi(final ArrayList<City> citylist,
			Context context, final Handler handler) {
		// Loads the popular cities, each nested under a shi record, and sends one City that holds
		// both the citylist passed in and the new popular list, with what 2. citylist is not
		// requested here; it is passed through so the handler gets both lists in one message.
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "rmcs");
			map.put("cz", "listvalid");
			// The fields sit inside a shi record, so each row's city data is one level down.
			JSONArray fields = new JSONArray();
			JSONObject json = new JSONObject();
			json.put("name", "shi");
			JSONArray arrar = new JSONArray();
			arrar.put(0, "shiMC"); // 市名称
			arrar.put(1, "pinYinQC"); // 拼音
			arrar.put(2, "citycode");
			json.put("fields", arrar);
			fields.put(0, json);
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "",
					fields.toString(), "",context);
			OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {

				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					try {
						String result = "" + response.body().string();
						JSONObject json = new JSONObject(result);
						Log.i("-----------查询热门城市返回结果", "" + json);
						// Non-success replies send nothing and show nothing, because no ToastUtils
						// is passed.
						ArrayList<City> list = new ArrayList<City>();
						if (json.getBoolean("success")) {
							JSONArray rows = json.getJSONArray("rows");
							if (rows != null) {
								for (int i = 0; i < rows.length(); i++) {
									City city = new City();
									JSONObject jsonshi = rows.getJSONObject(i)
											.getJSONObject("shi");
									city.setName(jsonshi.getString("shiMC"));
									city.setPinyi(jsonshi.getString("pinYinQC"));
									city.setCitycode(jsonshi
											.getInt("citycode"));
									list.add(city);
								}
								// The wrapper City carries only the two lists; its name, pinyin
								// and code stay unset.
								City c = new City();
								c.setQblist(citylist);
								c.setRmlist(list);

								Message msg = new Message();
								msg.what = 2;
								msg.obj = c;
								handler.sendMessage(msg);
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

	/**
	 * Deletes court picture tuid through gn "qctp" and cz "delete" with the id in the URL map.
	 * Success shows a toast and sends what 6 with type as a boxed Integer, so the screen knows
	 * which picture slot to clear.
	 */
	public static void deleteQCImage(int type,int tuid,ToastUtils toastUtil,Context context,final Handler handler) {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
				map.put("gn", "qctp");
				map.put("cz", "delete");
				// The id travels in the URL map, and all three payload arguments are empty.
				map.put("id", ""+tuid);
		
			Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "", "", "",context);
					OkHttpUtils.enqueue(call, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
				}

				@Override
				public void onResponse(Call call, Response response)throws IOException {
					try {
						String json = "" + response.body().string();
						JSONObject obj = new JSONObject(json);
						Log.i("-------删除球场图片返回结果", "" + json);
						if(obj.getBoolean("success")){
							toastUtil.Toast(""+"删除成功");
							Message msg = new Message();
							// type is only echoed back to the handler and is never sent to the
							// server.
							msg.obj = type;
							msg.what = 6;
							handler.sendMessage(msg);
						} else{
							toastUtil.Toast(""+obj.getString("errorMsg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
	}
	
	/**
	 * Uploads several files for a court picture slot to a fixed upload address through
	 * doPostDuoZhangMultipart. A success reply's fjid is paired with imageid in a CourtEntity and
	 * sent with what 7. Network failures are ignored; server refusals show errorMsg.
	 */
	public static void QcsendMultipart(final int imageid,ArrayList<File> file,Context context,final Handler handler,final ToastUtils toast) {
		String url = "https://www.sportsapp.example/upload?method=submit&attachType=qctp"; // 网络请求地址
		// The attachment type is part of the fixed query string, so this upload always lands in
		// the court-picture category.
		Call call = OkHttpUtils.doPostDuoZhangMultipart(url, file,context);
		OkHttpUtils.enqueue(call, new Callback() {
			// An upload that fails on the network sends nothing, and the slot stays waiting.
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)throws IOException {
				try {
					String json = "" + response.body().string();
					JSONObject obj = new JSONObject(json);
					Log.i("---------InfoMSG", obj.toString());
					if(obj.getBoolean("success")){
						// Only one fjid is read from the reply, even when several files were
						// uploaded.
						int id = obj.getInt("fjid");
						CourtEntity entity = new CourtEntity();
						entity.setFjid(id);
						entity.setFj_typeid(imageid);
						Message msg = new Message();
						msg.obj = entity;
						msg.what = 7;
						handler.sendMessage(msg);
					} else{
						toast.Toast(""+obj.getString("errorMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		});
	}
	
	/**
	 * Uploads a single Bitmap to the same address through doPostMultipart and reports the same way
	 * as the file overload: a CourtEntity with fjid and imageid under what 7.
	 */
	public static void QcsendMultipart(final int imageid,Bitmap bitmap,Context context,final Handler handler,final ToastUtils toast) {
		String url = "https://www.sportsapp.example/upload?method=submit&attachType=qctp"; // 网络请求地址
		// doPostMultipart takes the Bitmap directly, so the caller does not write a file first.
		Call call = OkHttpUtils.doPostMultipart(url, bitmap,context);
		OkHttpUtils.enqueue(call, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)throws IOException {
				try {
					String json = "" + response.body().string();
					JSONObject obj = new JSONObject(json);
					Log.i("---------InfoMSG", obj.toString());
					if(obj.getBoolean("success")){
						int id = obj.getInt("fjid");
						CourtEntity entity = new CourtEntity();
						entity.setFjid(id);
						entity.setFj_typeid(imageid);
						Message msg = new Message();
						msg.obj = entity;
						// Both overloads send what 7 with the same entity type, so the handler
						// cannot tell which one produced the result.
						msg.what = 7;
						handler.sendMessage(msg);
					} else{
						toast.Toast(""+obj.getString("errorMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		});
	}
}
