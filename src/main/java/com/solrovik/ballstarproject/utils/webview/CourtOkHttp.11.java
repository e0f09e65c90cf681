package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.CommunityEntity;
import com.solrovik.ballstarproject.entity.EventEntity;
import com.solrovik.ballstarproject.entity.PlayerEntity;
import com.solrovik.ballstarproject.entity.SignUpEntity;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;
import com.solrovik.ballstarproject.utils.DuplicateDateUtils;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp查询信息,结果通过Handler返回
 */

public class CourtOkHttp {

	/**
	 * Fetches one team's schedule and groups its games by month. On success the handler gets
	 * what=1 with a List<EventEntity>, one per month key. When success is false, only the server
	 * errorMsg is toasted and no message is sent.
	 */
	public static void QueryByiDQDRC(int qiuDim,Context context,ToastUtils toastUtils,Handler handler){
		try {
			LinkedHashMap<String,String> params = new LinkedHashMap <>();
			params.put("gn","qdrc");
			params.put("cz","list_by_qdid");
			params.put("qdid",qiuDim+"");
			JSONArray fields = new JSONArray();
			JSONObject qiuDui = new JSONObject();
			JSONArray qiuniFields = new JSONArray();
			JSONObject duiHui = new JSONObject();
			JSONArray duiHuiFields = new JSONArray();
			duiHuiFields.put(0,"cunChuWJM");
			duiHui.put("name","duiHui");
			duiHui.put("fields",duiHuiFields);
			qiuniFields.put(0,duiHui);
			qiuniFields.put(1,"qiuDuiMC");
			qiuniFields.put(2,"qiuDuiDM");
			qiuDui.put("name","qiuDui");
			qiuDui.put("fields",qiuniFields);
			fields.put(0,qiuDui);
			JSONObject duifang = new JSONObject();
			duifang.put("name","duiFangQD");
			// The opponent reuses qiuniFields, so it returns the same name, code and nested duiHui
			// badge as the own team. Changing qiuniFields changes both.
			duifang.put("fields",qiuniFields);
			fields.put(1,duifang);
			fields.put(2,"biSaiSJ");
			fields.put(3,"duiFangQDMC");
			JSONArray order = new JSONArray();
			JSONObject order1 = new JSONObject();
			order1.put("property","biSaiSJ");
			order1.put("dir","DESC");
			order.put(0,order1);
			// The server sorts rows by biSaiSJ descending, so games inside each month keep that
			// newest-first order.
			Request request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params),"",fields.toString(),"",order.toString(),context);
			OkHttpUtils.enqueue(request, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastUtils.Toast("异常");
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					try {
						// The response body can be read only once, so msg is the single source for
						// logging and parsing.
						String msg = response.body().string();
						JSONObject jsonObject = new JSONObject(msg);
						List<EventEntity> listevent = null;
						Log.i("----------查询球队日程返回结果",""+msg);
						if(jsonObject.getBoolean("success")){
							List<TeamScheduleEntity> list = new ArrayList <>();
							JSONArray array = jsonObject.getJSONArray("rows");
							List<String> timelist = new ArrayList <>();
							listevent = new ArrayList <>();
							if(array.length()>0){
								for(int i = 0;i<array.length();i++){
									String time = array.getJSONObject(i).getString("biSaiSJ");
									// timelist lines up index for index with rows. Each entry is
									// reduced to a yyyy-MM key so games in the same month share
									// one key.
									timelist.add(GetTime.stringToDate(time,"yyyy-MM-dd","yyyy-MM"));
									Log.i("-----------timelist",""+timelist.get(i));
								}
								List<String> list1 = GetTime.TimeDemo(timelist);
								// list2 gets one entry per distinct month, and each entry becomes
								// one EventEntity below.
								List<String> list2 = DuplicateDateUtils.removeDuplicate(list1);
								for(int i = 0;i<list2.size();i++){
									EventEntity eventEntity = new EventEntity();
									// A yyyy-MM key is split on "-" and shown as year + 年 + month
									// + 月. This relies on every key having exactly that two-part
									// form.
									eventEntity.setEventtime(list2.get(i).split("-")[0]+"年"+list2.get(i).split("-")[1]+"月");
									// Every row is rebuilt for every month and kept only if it
									// matches that month. The work grows with months × rows.
									for(int j = 0;j<array.length();j++){
										String gametime = array.getJSONObject(j).getString("biSaiSJ");
										JSONObject jsonObject1 = array.getJSONObject(j).getJSONObject("qiuDui");
										String qiuduiname = jsonObject1.getString("qiuDuiMC");
										int teamid = jsonObject1.getInt("qiuDuiDM");
										String qiuduihuiname = "";
										if(!jsonObject1.isNull("duiHui")){
											JSONObject jsonObject8 = jsonObject1.getJSONObject("duiHui");
											qiuduihuiname = jsonObject8.getString("cunChuWJM");
										}
										TeamScheduleEntity teamScheduleEntity = new TeamScheduleEntity();
										String vsbookteam = "";int vsteamid = 0;
										String vsbookdh = "";
										if(!array.getJSONObject(j).isNull("duiFangQD")){
											JSONObject jsonObject2 = array.getJSONObject(j).getJSONObject("duiFangQD");
											vsbookteam = jsonObject2.getString("qiuDuiMC");
											vsteamid = jsonObject2.getInt("qiuDuiDM");
											teamScheduleEntity.setSchedule_qiuDuiDM2(vsteamid);
											if(!jsonObject2.isNull("duiHui")){
												JSONObject jsonObject5 = jsonObject2.getJSONObject("duiHui");
												vsbookdh = jsonObject5.getString("cunChuWJM");
											}
											teamScheduleEntity.setSchedule_vsbookteam(vsbookteam);
											teamScheduleEntity.setSchedule_vsbookdh(vsbookdh);
										}else{
											vsbookteam = array.getJSONObject(j).getString("duiFangQDMC");
											teamScheduleEntity.setSchedule_vsbookteam(vsbookteam);
											teamScheduleEntity.setSchedule_vsbookdh("");
										}
										int teamrc1 = array.getJSONObject(j).getInt("qiuDuiRCDM");
										teamScheduleEntity.setSchedule_qiuDuiDM(teamid);
										teamScheduleEntity.setSchedule_qiuDuiRCDM(teamrc1);
										teamScheduleEntity.setSchedule_April(GetTime.stringToDate(gametime,"yyyy-MM-dd HH:mm","MM-dd HH:mm"));
										teamScheduleEntity.setSchedule_bookteam(qiuduiname);
										teamScheduleEntity.setSchedule_bookdh(qiuduihuiname);
										teamScheduleEntity.setSchedule_Nature("VS");
										// This is the only filter that puts a game into the
										// current month. The key has to be made exactly as in the
										// timelist loop, or no game would match.
										if(GetTime.stringToDate(gametime,"yyyy-MM-dd","yyyy-MM").equals(list2.get(i))){
											list.add(teamScheduleEntity);
										}
									}
									eventEntity.setEventlist(list);
									// Each month's EventEntity keeps its own list. Reusing the old
									// list would mix later months' games into earlier ones.
									list = new ArrayList <>();
									listevent.add(eventEntity);
								}
							}
						}else{
							toastUtils.Toast(jsonObject.getString("errorMsg"));
							return;
						}
						// Reached only on success. With no rows, listevent is an empty list, not
						// null.
						Message message = new Message();
						message.what = 1;
						message.obj = listevent;
						handler.sendMessage(message);
					} catch (JSONException e) {
						// Parse errors are only printed, so the handler receives no message at
						// all.
						e.printStackTrace();
					}catch (ParseException e){
						e.printStackTrace();
					}
				}
			});
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	//按约战代码查询约战
	public static void QueryYZById(int YueZId,Context context,ToastUtils toastUtils,Handler handler){
		try {
			JSONArray field1 = new JSONArray();
			field1.put(0,"biSaiSJ");
			field1.put(1,"biSaiCD");
			field1.put(2,"changDiFSM");
			field1.put(3,"caiPanSM");
			field1.put(4,"yueZhanSM");
			field1.put(5,"yingZhanZT");
			JSONObject jsonObject = new JSONObject();
			JSONArray array = new JSONArray();
			array.put(0,"qiuDuiMC");
			JSONObject jsonObject8 = new JSONObject();
			JSONArray array8 = new JSONArray();
			array8.put(0,"cunChuWJM");
			jsonObject8.put("name","duiHui");
			jsonObject8.put("fields",array8);
			array.put(1,jsonObject8);
			JSONObject jsonObject3 = new JSONObject();
			JSONArray array3 = new JSONArray();
			array3.put(0,"qiuDuiLBMC");
			jsonObject3.put("name","qiuDuiLB");
			jsonObject3.put("fields",array3);
			array.put(2,jsonObject3);
			jsonObject.put("name","qiuDui");
			jsonObject.put("fields",array);
			field1.put(6,jsonObject);
			JSONObject jsonObject1 = new JSONObject();
			JSONArray array1 = new JSONArray();
			array1.put(0,"huoDongLBMC");
			jsonObject1.put("name","huoDongLB");
			jsonObject1.put("fields",array1);
			field1.put(7,jsonObject1);
			field1.put(8,"yueZhanZT");
			field1.put(9,"baoZhengJ");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.put("name","benDuiSP");
			JSONArray array2 = new JSONArray();
			array2.put(0,"qiuDuiSPMC");
			jsonObject2.put("fields",array2);
			field1.put(10,jsonObject2);
			LinkedHashMap<String,String> queryParam = new LinkedHashMap <>();
			queryParam.put("gn","yz");
			queryParam.put("cz","list");
			JSONObject data = new JSONObject();
			data.put("property","yueZhanDM");
			data.put("operator","=");
			data.put("value",YueZId);
			JSONArray array4 = new JSONArray();
			array4.put(0,data);
			Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(queryParam),"",field1.toString(),array4.toString(),context);
			OkHttpUtils.enqueue(request, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {

				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					try {
						String msg = response.body().string();
						JSONObject jsonObject = new JSONObject(msg);
						Log.i("--------查询约球返回结果",""+msg);
						if(jsonObject.getBoolean("success")){
							List<CommunityEntity> communitylist = new ArrayList <>();
							JSONArray array = jsonObject.getJSONArray("rows");
							if(array.length()>0){
								for (int i = 0;i<array.length();i++){
									String yZtime = array.getJSONObject(i).getString("biSaiSJ");
									String yZaddress = array.getJSONObject(i).getString("biSaiCD");
									String yZCost = array.getJSONObject(i).getString("changDiFSM");
									String yZInstruction = array.getJSONObject(i).getString("caiPanSM");
									String yzhanbeizhu = array.getJSONObject(i).getString("yueZhanSM");
									int yZZT = array.getJSONObject(i).getInt("yingZhanZT");
									// -1 stands for an empty yueZhanZT string. getInt on "" would
									// throw and drop the whole result.
									int YzhanZT = -1;
									if(!array.getJSONObject(i).getString("yueZhanZT").equals("")){
										YzhanZT = array.getJSONObject(i).getInt("yueZhanZT");
									}
									// Without benDuiSP, the name stays "" and the id stays 0.
									String BdSP = "";
									int bdsp_id = 0;
									if(!array.getJSONObject(i).isNull("benDuiSP")){
										JSONObject jsonObject5 = array.getJSONObject(i).getJSONObject("benDuiSP");
										BdSP = jsonObject5.getString("qiuDuiSPMC");
										bdsp_id = jsonObject5.getInt("qiuDuiSPDM");
									}
									JSONObject jsonObject1 = array.getJSONObject(i).getJSONObject("qiuDui");
									String team = jsonObject1.getString("qiuDuiMC");
									int teamId = jsonObject1.getInt("qiuDuiDM");
									JSONObject jsonObject2 = array.getJSONObject(i).getJSONObject("huoDongLB");
									String SystemName = jsonObject2.getString("huoDongLBMC");
									int SystemId = jsonObject2.getInt("huoDongLBDM");
									int communityId = array.getJSONObject(i).getInt("yueZhanDM");
									CommunityEntity communityEntity = new CommunityEntity();
									communityEntity.setYzid(communityId);
									communityEntity.setCommTeam(team);
									communityEntity.setCommTeam_dm(teamId);
									communityEntity.setYz_beiDuisp(BdSP);
									communityEntity.setYz_beiDuispid(bdsp_id);
									communityEntity.setCommTeamSystem(SystemName);
									communityEntity.setCommTeamSystemid(SystemId);
									communityEntity.setCommPlayTime(GetTime.stringToDate(yZtime,"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
									communityEntity.setCommPlayAddress(yZaddress);
									communityEntity.setCommPlayCost(yZCost);
									communityEntity.setCommPlayInstruction(yZInstruction);
									communityEntity.setCommYzInstruction(yzhanbeizhu);
									communityEntity.setCommYZZT(yZZT);
									communityEntity.setCommYueZZT(YzhanZT);
									communitylist.add(communityEntity);
								}
							}
							// On success, what=2 is always sent, with an empty list when no rows
							// match.
							Message message = new Message();
							message.what = 2;
							message.obj = communitylist;
							handler.sendMessage(message);
						}else{
							ToastUtils.showShort(context,jsonObject.getString("errorMsg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			});
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * Lists the teams of user userDm that match all three filters. The handler gets what=2 with a
	 * PlayerEntity.
	 */
	public static void QuerySSTeamQDCY(final int userDm, Context context, final ToastUtils toastUtils, final Handler handler){
		try {
			LinkedHashMap<String,String> params = new LinkedHashMap <>();
			params.put("gn","qdcy");
			params.put("cz","listvalid");
			JSONArray JFields = new JSONArray();
			JSONObject quidui = new JSONObject();
			quidui.put("name","qiuDui");
			JSONArray array = new JSONArray();
			array.put(0,"qiuDuiMC");
			JSONObject duihui = new JSONObject();
			duihui.put("name","duiHui");
			JSONArray duiHuiFields = new JSONArray();
			duiHuiFields.put(0,"cunChuWJM");
			duihui.put("fields",duiHuiFields);
			array.put(1,duihui);
			quidui.put("fields",array);
			JFields.put(0,quidui);
			JSONObject filter1 = new JSONObject();
			filter1.put("property","yongHu.yongHuDM");
			filter1.put("operator","=");
			filter1.put("value",userDm);
			JSONObject filter2 = new JSONObject();
			filter2.put("property","qiuYuanZT");
			filter2.put("operator","=");
			filter2.put("value",5);
			JSONObject filter3 = new JSONObject();
			filter3.put("property","qiuDui.shiFouJS");
			filter3.put("operator","=");
			filter3.put("value",false);
			JSONArray filter = new JSONArray();
			filter.put(0,filter1);
			filter.put(1,filter2);
			filter.put(2,filter3);
			Request request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params),"",JFields.toString(),filter.toString(),context);
			OkHttpUtils.enqueue(request, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {

				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					try {
						String msg = response.body().string();
						JSONObject jsonObject = new JSONObject(msg);
						// entity stays null when there are no rows, so the handler then receives
						// what=2 with a null obj.
						PlayerEntity entity = null;
						Log.i("--------查询球队成员返回结果",""+jsonObject);
						List<String> list = new ArrayList <>();
						List<String> list2 = new ArrayList <>();
						List<Integer> list3 = new ArrayList <>();
						if(jsonObject.getBoolean("success")){
							JSONArray array = jsonObject.getJSONArray("rows");
							if(array.length()>0){
								for(int i = 0;i<array.length();i++){
									JSONObject jsonObject1 = array.getJSONObject(i).getJSONObject("qiuDui");
									String teamname = jsonObject1.getString("qiuDuiMC");
									// A team without a badge gets "", which keeps the three lists
									// the same length.
									String duihui = "";
									if(!jsonObject1.isNull("duiHui")){
										JSONObject jsonObject5 = jsonObject1.getJSONObject("duiHui");
										duihui = jsonObject5.getString("cunChuWJM");
									}
									int teamId = jsonObject1.getInt("qiuDuiDM");
									// The name, id and badge lists are filled in step, so index i
									// refers to the same team in all three. Adding to only one
									// would break that pairing.
									list2.add(duihui);
									list.add(teamname);
									list3.add(teamId);
								}
								entity = new PlayerEntity();
								entity.setSs_tean_name(list);
								entity.setSs_team_id(list3);
								entity.setSs_tean_duihui(list2);
							}
							Message message = new Message();
							message.what = 2;
							message.obj = entity;
							handler.sendMessage(message);
						}else{
							toastUtils.Toast(jsonObject.getString("errorMsg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	//查询报名时间
	public static void initBMSJ(int yzid,boolean shiFouQX,int rcId,Context context, final ToastUtils toast, final Handler handler){
		try {
			LinkedHashMap<String,String> params = new LinkedHashMap <>();
			params.put("gn","rcbm");
			params.put("cz","listvalid");
			JSONObject filter1 = new JSONObject();
			filter1.put("property","qiuDuiRC.qiuDuiRCDM");
			filter1.put("operator","=");
			filter1.put("value",rcId);
			JSONObject filter2 = new JSONObject();
			filter2.put("property","shiFouQX");
			filter2.put("operator","=");
			filter2.put("value",shiFouQX);
			JSONObject filter3 = new JSONObject();
			filter3.put("property","qiuDui.qiuDuiDM");
			filter3.put("operator","=");
			filter3.put("value",yzid);
			JSONArray filter = new JSONArray();
			filter.put(0,filter1);
			filter.put(1,filter2);
			filter.put(2,filter3);
			JSONArray Fields = new JSONArray();
			Fields.put(0,"baoMingSJ");
			JSONObject data = new JSONObject();
			data.put("name","yongHu");
			JSONArray array1 = new JSONArray();
			array1.put(0,"yongHuMC");
			data.put("fields",array1);
			Fields.put(1,data);
			Request request1 = OkHttpUtils.doPost(OkHttpUtils.joinURL(params),"",Fields.toString(),filter.toString(),context);
			OkHttpUtils.enqueue(request1, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toast.Toast("异常");
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					try {
						String msg = response.body().string();
						JSONObject jsonObject2 = new JSONObject(msg);
						List<SignUpEntity> list = new ArrayList <>();
						Log.i("-------查询报名返回结果",""+msg);
						if(jsonObject2.getBoolean("success")){
							JSONArray array = jsonObject2.getJSONArray("rows");
							if(array.length()>0){
								for(int i = 0;i<array.length();i++){
									JSONObject jsonObject3 = array.getJSONObject(i);
									JSONObject jsonObject5 = jsonObject3.getJSONObject("yongHu");
									String userName = jsonObject5.getString("yongHuMC");
									String time = jsonObject3.getString("baoMingSJ");
									SignUpEntity signUpEntity = new SignUpEntity();
									signUpEntity.setBm_time(GetTime.stringToDate(time,"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
									signUpEntity.setBm_yhname(userName);
									list.add(signUpEntity);
								}
							}
							// On success, what=1 is always sent, with an empty list when nobody
							// signed up.
							Message message = new Message();
							message.what = 1;
							message.obj = list;
							handler.sendMessage(message);
						}else{
							toast.Toast(jsonObject2.getString("errorMsg"));
						}
					} catch (ParseException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

}
