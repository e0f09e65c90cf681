package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrovik.ballstarproject.R;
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
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpHttpClient {

	/**
	 * Builds the requested field list (order1) and the gn/cz pair for role type typeId. These go
	 * to initQuery together with paging, ticket, signature, context and handler; whid is passed
	 * through unchanged. If building the JSON throws, the stack trace is printed and no request is
	 * sent.
	 */
	public static void QueryInforent(final int whid,final int offset,final int limit,final String ticket,final String signature,final int typeId,
			final Context cx,final Handler han){
		try {
			// JSONArray.put(index, value) fills any skipped index with null. The indices in every
			// array built below must stay contiguous from 0.
			JSONArray order1 = new JSONArray();
				// fields of the owning user (suoYouZhe)
				JSONArray fs = new JSONArray();
				JSONObject xian = new JSONObject();
				JSONArray xianFs = new JSONArray();
				xianFs.put(0, "xianMC");
				JSONObject shi = new JSONObject();
				JSONArray shiFs = new JSONArray();
				JSONObject sheng = new JSONObject();
				JSONArray shengFs = new JSONArray();
				shengFs.put(0, "shengMC");
				sheng.put("name", "sheng");
				sheng.put("fields", shengFs);
				shiFs.put(0, "shiMC");
				shiFs.put(1, "shiMC");
				shiFs.put(2, sheng);
				shi.put("name", "shi");
				shi.put("fields", shiFs);
				xianFs.put(1, shi);
				xian.put("name", "xian");
				xian.put("fields", xianFs);
				fs.put(0, xian);
				fs.put(1, "chuShengRQ");
				fs.put(2, "yongHuMC");
				fs.put(3, "dengLuDH");
				JSONObject touXiang = new JSONObject();
				JSONArray touXiangFs = new JSONArray();
				touXiangFs.put(0, "cunChuWJM");
				touXiang.put("name", "touXiang");
				touXiang.put("fields", touXiangFs);
				fs.put(4, touXiang);
				JSONObject xingBie = new JSONObject();
				JSONArray xingBieFs = new JSONArray();
				xingBieFs.put(0, "xingBieMC");
				xingBie.put("name", "xingBie");
				xingBie.put("fields", xingBieFs);
				fs.put(5, xingBie);
				fs.put(6, "guanZhuSL");
				fs.put(7, "fenSiSL");
				fs.put(8, "jiFen");
				fs.put(9, "huiYuanBH");
				JSONObject syz = new JSONObject();
				syz.put("name", "suoYouZhe");
				syz.put("fields", fs);
			// LinkedHashMap keeps insertion order, so gn is always ahead of cz in the map.
			LinkedHashMap<String, String> Lhm = new LinkedHashMap<>();
			if (typeId == 1) {//球员
				JSONObject qyld = new JSONObject();
				qyld.put("name", "qiuYuanLB");
				JSONArray aqyld = new JSONArray();
				aqyld.put(0, "qiuYuanLBMC");
				qyld.put("fields", aqyld);
				JSONObject qytqwz = new JSONObject();
				qytqwz.put("name", "qiuYuanTQWZ");
				JSONArray aqytqwz = new JSONArray();
				
					JSONArray tiQiuWZ = new JSONArray();
					tiQiuWZ.put(0, "tiQiuWZMC");
					JSONObject tiQiuWZ1 = new JSONObject();
					tiQiuWZ1.put("name", "tiQiuWZ");
					tiQiuWZ1.put("fields", tiQiuWZ);
				aqytqwz.put(0, tiQiuWZ1);
				qytqwz.put("fields", aqytqwz);
				order1.put(0, qyld);//球员联赛类别
				order1.put(1, qytqwz);//T球位置
				order1.put(2, syz);//用户
				order1.put(3, "qiuYuanDM");

				Lhm.put("gn", "qy");
				Lhm.put("cz", "listvalid");
			}else if (typeId == 2) {//裁判
					JSONArray caiPanDJMC = new JSONArray();
					JSONObject cp = new JSONObject();
					caiPanDJMC.put(0, "caiPanDJMC");
					cp.put("name", "caiPanDJ");
					cp.put("fields", caiPanDJMC);
				order1.put(0, cp);
				order1.put(1, syz);
				Lhm.put("gn", "cp");
				Lhm.put("cz", "listvalid");
			}else if (typeId == 3) {//教练
				JSONArray jiaoLianDJMC = new JSONArray();
				JSONObject djl = new JSONObject();
				jiaoLianDJMC.put(0, "jiaoLianDJMC");
				djl.put("name", "jiaoLianDJ");
				djl.put("fields", jiaoLianDJMC);
			order1.put(0, djl);
			order1.put(1, syz);
			Lhm.put("gn", "jl");
			Lhm.put("cz", "listvalid");
			}else if(typeId==4||typeId==14){//球场管理员
			JSONObject yh = new JSONObject();
			yh.put("name", "yongHu");
			yh.put("fields", fs);
			order1.put(0, "shuLiang");
			order1.put(1, "shiFou5R");
			order1.put(2, "shiFou79R");
			order1.put(3, "shiFou11R");
			order1.put(4, yh);
			Lhm.put("gn", "qctj");
			JSONObject fejx = new JSONObject();
			fejx.put("property","qiuChangTJDM");
			fejx.put("dir", "DESC");
			// yh's fields are the same fs array object that syz uses, not a copy, so changes to fs
			// show up in both. Only yh goes into order1 here, and it is sorted by qiuChangTJDM in
			// descending order.
			yh.put("orderBy", fejx);
			// Types 4 and 14 send the same field list and ordering. Only cz differs: list_qcgly
			// for 4, listvalid for 14.
			if (typeId == 4) {
				Lhm.put("cz", "list_qcgly");
			} else if (typeId == 14) {
				Lhm.put("cz", "listvalid");
			}
			}else if(typeId==5){//摄影师
				JSONObject djl = new JSONObject();
				JSONArray sheYingSSFDM = new JSONArray();
				sheYingSSFDM.put(0, "sheYingSSFDM");
				sheYingSSFDM.put(1, "sheYingSSFMC");
				djl.put("name", "sheYingSSF");
				djl.put("fields", sheYingSSFDM);
			order1.put(0, djl);
			order1.put(1, syz);
			Lhm.put("gn", "sys");
			Lhm.put("cz", "listvalid");
			}else if(typeId==6){//赞助商
				JSONArray zanZhuLXMC = new JSONArray();
				JSONObject zzs = new JSONObject();
				zanZhuLXMC.put(0, "zanZhuLXMC");
				zzs.put("name", "zanZhuLX");
				zzs.put("fields", zanZhuLXMC);
			order1.put(0, zzs);
			order1.put(1, syz);
			Lhm.put("gn", "zzs");
			Lhm.put("cz", "listvalid");
			}else if(typeId==7){//球迷
				JSONArray danShenQKMC = new JSONArray();
				JSONObject djl = new JSONObject();
				danShenQKMC.put(0, "danShenQKMC");
				djl.put("name", "danShenQK");
				djl.put("fields", danShenQKMC);
			order1.put(0, djl);
			order1.put(1, syz);
			Lhm.put("gn", "lldy");
			Lhm.put("cz", "listvalid");
			}else if(typeId==8){//康复师
				JSONArray shanChangLYMC = new JSONArray();
				JSONObject zzs = new JSONObject();
				shanChangLYMC.put(0, "shanChangLYMC");
				zzs.put("name", "shanZhangLY");
				zzs.put("fields", shanChangLYMC);
			order1.put(0, zzs);
			order1.put(1, syz);
			Lhm.put("gn", "kfs");
			Lhm.put("cz", "listvalid");
			}else if(typeId==10){//球迷列表
				JSONArray danShenQKMC = new JSONArray();
				JSONObject djl = new JSONObject();
				danShenQKMC.put(0, "danShenQKMC");
				djl.put("name", "danShenQK");
				djl.put("fields", danShenQKMC);
			order1.put(0, djl);
			order1.put(1, syz);
			Lhm.put("gn", "lldy");
			Lhm.put("cz", "listvalid");
			}

			// A typeId not handled above, such as 9, leaves order1 empty and Lhm with no entries.
			// initQuery is still called, with "[]" and an empty map.
			initQuery(whid,offset,limit, Lhm, order1.toString(), ticket, signature, typeId,cx,han);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the same request as QueryInforent for every typeId except 5, which asks for paiSheZT
	 * instead, then hands it to initQuery. If building the JSON throws, the stack trace is printed
	 * and no request is sent.
	 */
	public static void QueryInforent3(final int whid,final int offset,final int limit,final String ticket,final String signature,final int typeId,
			final Context cx,final Handler han){
		try {
			JSONArray order1 = new JSONArray();
				// fields of the owning user (suoYouZhe)
				JSONArray fs = new JSONArray();
				JSONObject xian = new JSONObject();
				JSONArray xianFs = new JSONArray();
				xianFs.put(0, "xianMC");
				JSONObject shi = new JSONObject();
				JSONArray shiFs = new JSONArray();
				JSONObject sheng = new JSONObject();
				JSONArray shengFs = new JSONArray();
				shengFs.put(0, "shengMC");
				sheng.put("name", "sheng");
				sheng.put("fields", shengFs);
				shiFs.put(0, "shiMC");
				shiFs.put(1, "shiMC");
				shiFs.put(2, sheng);
				shi.put("name", "shi");
				shi.put("fields", shiFs);
				xianFs.put(1, shi);
				xian.put("name", "xian");
				xian.put("fields", xianFs);
				fs.put(0, xian);
				fs.put(1, "chuShengRQ");
				fs.put(2, "yongHuMC");
				fs.put(3, "dengLuDH");
				JSONObject touXiang = new JSONObject();
				JSONArray touXiangFs = new JSONArray();
				touXiangFs.put(0, "cunChuWJM");
				touXiang.put("name", "touXiang");
				touXiang.put("fields", touXiangFs);
				fs.put(4, touXiang);
				JSONObject xingBie = new JSONObject();
				JSONArray xingBieFs = new JSONArray();
				xingBieFs.put(0, "xingBieMC");
				xingBie.put("name", "xingBie");
				xingBie.put("fields", xingBieFs);
				fs.put(5, xingBie);
				fs.put(6, "guanZhuSL");
				fs.put(7, "fenSiSL");
				fs.put(8, "jiFen");
				fs.put(9, "huiYuanBH");
				JSONObject syz = new JSONObject();
				syz.put("name", "suoYouZhe");
				syz.put("fields", fs);
			LinkedHashMap<String, String> Lhm = new LinkedHashMap<>();
			if (typeId == 1) {//球员
				JSONObject qyld = new JSONObject();
				qyld.put("name", "qiuYuanLB");
				JSONArray aqyld = new JSONArray();
				aqyld.put(0, "qiuYuanLBMC");
				qyld.put("fields", aqyld);
				JSONObject qytqwz = new JSONObject();
				qytqwz.put("name", "qiuYuanTQWZ");
				JSONArray aqytqwz = new JSONArray();
				
					JSONArray tiQiuWZ = new JSONArray();
					tiQiuWZ.put(0, "tiQiuWZMC");
					JSONObject tiQiuWZ1 = new JSONObject();
					tiQiuWZ1.put("name", "tiQiuWZ");
					tiQiuWZ1.put("fields", tiQiuWZ);
				aqytqwz.put(0, tiQiuWZ1);
				qytqwz.put("fields", aqytqwz);
				order1.put(0, qyld);//球员联赛类别
				order1.put(1, qytqwz);//T球位置
				order1.put(2, syz);//用户
				order1.put(3, "qiuYuanDM");

				Lhm.put("gn", "qy");
				Lhm.put("cz", "listvalid");
			}else if (typeId == 2) {//裁判
					JSONArray caiPanDJMC = new JSONArray();
					JSONObject cp = new JSONObject();
					caiPanDJMC.put(0, "caiPanDJMC");
					cp.put("name", "caiPanDJ");
					cp.put("fields", caiPanDJMC);
				order1.put(0, cp);
				order1.put(1, syz);
				Lhm.put("gn", "cp");
				Lhm.put("cz", "listvalid");
			}else if (typeId == 3) {//教练
				JSONArray jiaoLianDJMC = new JSONArray();
				JSONObject djl = new JSONObject();
				jiaoLianDJMC.put(0, "jiaoLianDJMC");
				djl.put("name", "jiaoLianDJ");
				djl.put("fields", jiaoLianDJMC);
			order1.put(0, djl);
			order1.put(1, syz);
			Lhm.put("gn", "jl");
			Lhm.put("cz", "listvalid");
			}else if(typeId==4||typeId==14){//球场管理员
			JSONObject yh = new JSONObject();
			yh.put("name", "yongHu");
			yh.put("fields", fs);
			order1.put(0, "shuLiang");
			order1.put(1, "shiFou5R");
			order1.put(2, "shiFou79R");
			order1.put(3, "shiFou11R");
			order1.put(4, yh);
			Lhm.put("gn", "qctj");
			JSONObject fejx = new JSONObject();
			fejx.put("property","qiuChangTJDM");
			fejx.put("dir", "DESC");
			yh.put("orderBy", fejx);
			if (typeId == 4) {
				Lhm.put("cz", "list_qcgly");
			} else if (typeId == 14) {
				Lhm.put("cz", "listvalid");
			}
			}else if(typeId==5){//摄影师
				// This is the only branch where QueryInforent3 differs from QueryInforent. Type 5
				// asks for paiSheZT with paiSheZTMC, instead of sheYingSSF with sheYingSSFDM and
				// sheYingSSFMC.
				JSONObject djl = new JSONObject();
				JSONArray sheYingSSFDM = new JSONArray();
				sheYingSSFDM.put(0, "paiSheZTMC");
				djl.put("name", "paiSheZT");
				djl.put("fields", sheYingSSFDM);
			order1.put(0, djl);
			order1.put(1, syz);
			Lhm.put("gn", "sys");
			Lhm.put("cz", "listvalid");
			}else if(typeId==6){//赞助商
				JSONArray zanZhuLXMC = new JSONArray();
				JSONObject zzs = new JSONObject();
				zanZhuLXMC.put(0, "zanZhuLXMC");
				zzs.put("name", "zanZhuLX");
				zzs.put("fields", zanZhuLXMC);
			order1.put(0, zzs);
			order1.put(1, syz);
			Lhm.put("gn", "zzs");
			Lhm.put("cz", "listvalid");
			}else if(typeId==7){//球迷
				JSONArray danShenQKMC = new JSONArray();
				JSONObject djl = new JSONObject();
				danShenQKMC.put(0, "danShenQKMC");
				djl.put("name", "danShenQK");
				djl.put("fields", danShenQKMC);
			order1.put(0, djl);
			order1.put(1, syz);
			Lhm.put("gn", "lldy");
			Lhm.put("cz", "listvalid");
			}else if(typeId==8){//康复师
				JSONArray shanChangLYMC = new JSONArray();
				JSONObject zzs = new JSONObject();
				shanChangLYMC.put(0, "shanChangLYMC");
				zzs.put("name", "shanZhangLY");
				zzs.put("fields", shanChangLYMC);
			order1.put(0, zzs);
			order1.put(1, syz);
			Lhm.put("gn", "kfs");
			Lhm.put("cz", "listvalid");
			}else if(typeId==10){//球迷列表
				JSONArray danShenQKMC = new JSONArray();
				JSONObject djl = new JSONObject();
				danShenQKMC.put(0, "danShenQKMC");
				djl.put("name", "danShenQK");
				djl.put("fields", danShenQKMC);
			order1.put(0, djl);
			order1.put(1, syz);
			Lhm.put("gn", "lldy");
			Lhm.put("cz", "listvalid");
			}

			initQuery(whid,offset,limit, Lhm, order1.toString(), ticket, signature, typeId,cx,han);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 静态通用方法获取，你需要查的
	 * @param urm 参数
	 */
    private static void initQuery2(final int whid, int offset, int limit, final LinkedHashMap<String, String> urm, String ord, String ticket, String sig, final int typeid, final Context cx, final Handler handler){
	        // This method posts the query and turns a successful response into one RoleListEntity
	        // sent to handler with what set to whid. urm is turned into the URL by
	        // OkHttpUtils.joinURL; ord, ticket and sig go to OkHttpUtils.doPostLimit with the
	        // paging values.
	        Log.i("-----------order",""+sig);
	        Request req = OkHttpUtils.doPostLimit(offset,limit,OkHttpUtils.joinURL(urm),"",ord,ticket,sig,cx);

	        OkHttpUtils.enqueue(req, new Callback() {
	            @Override
	            public void onFailure(Call call, IOException e) {

	            }

	            @Override
	            public void onResponse(Call call, Response response) throws IOException {
	                try {
	                    // An OkHttp response body can be read only once, so data is the only copy
	                    // of it.
	                    String data=response.body().string();
	                    LogUtil.e("---------查询角色结果",""+data);
	                    Message message=new Message();
	                    JSONObject jObject=new JSONObject(data);
	                    List<RoleListEntity> roleListArr=new ArrayList<RoleListEntity>();
	                    if (jObject.getBoolean("success")) {
	                        JSONArray json_date=jObject.getJSONArray("rows");
	                        if (json_date.length()>0) {
	                            List<RoleEntity> roleList=new ArrayList<RoleEntity>();
	                            List<RoleEntity> roleList2=new ArrayList<RoleEntity>();
	                            if (roleListArr!=null) {
	                                roleListArr.clear();
	                            }

	                            for (int i = 0; i < json_date.length(); i++) {
	                                JSONObject suoyouuser=json_date.getJSONObject(i).getJSONObject("suoYouZhe");
	                                // A row whose owner has an empty yongHuMC or a null xian is
	                                // left out of roleList2 only; it still gets an entry in
	                                // roleList below.
	                                if (!suoyouuser.getString("yongHuMC").equals("")&&!suoyouuser.isNull("xian")) {
	                                    RoleEntity roleEntity2=new RoleEntity();
	                                    String address="";
	                                    if (!suoyouuser.isNull("xian")) {
	                                        String xian=suoyouuser.getJSONObject("xian").getString("xianMC");
	                                        String shi=suoyouuser.getJSONObject("xian").getJSONObject("shi").getString("shiMC");
	                                        String sheng=suoyouuser.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
	                                        // Province, city and county names are joined province
	                                        // first with no separator. For example, "A", "B" and
	                                        // "C" give "ABC".
	                                        address=sheng+shi+xian;
	                                        roleEntity2.setRole_perple_address(address);
	                                    }else {
	                                        roleEntity2.setRole_perple_address("暂未完善");
	                                    }
	                                    String nums="";
	                                    String name=suoyouuser.getString("yongHuMC");
	                                    String timel=suoyouuser.getString("chuShengRQ");

	                                    int number=suoyouuser.getInt("yongHuDM");
	                                    String mobile=suoyouuser.getString("dengLuDH");
	                                    String sex=suoyouuser.getJSONObject("xingBie").getString("xingBieMC");
	                                    String imgurl="";
	                                    if (!suoyouuser.isNull("touXiang")) {
	                                        imgurl=suoyouuser.getJSONObject("touXiang").getString("cunChuWJM");
	                                        roleEntity2.setRole_perple_img(imgurl);
	                                    }else {
	                                        roleEntity2.setRole_perple_img("");
	                                    }
	                                    // An empty count becomes "0". Any other value must parse
	                                    // as an int, or getInt throws and the whole response is
	                                    // dropped. The same rule holds for fenSiSL and jiFen
	                                    // below.
	                                    if (!suoyouuser.getString("guanZhuSL").equals("")) {
	                                        nums=suoyouuser.getInt("guanZhuSL")+"";
	                                        roleEntity2.setGuanZhuSL(nums);
	                                    }else {
	                                        roleEntity2.setGuanZhuSL("0");
	                                    }
	                                    if (!suoyouuser.getString("fenSiSL").equals("")) {
	                                        nums=suoyouuser.getInt("fenSiSL")+"";
	                                        roleEntity2.setFenSiSL(nums);
	                                    }else {
	                                        roleEntity2.setFenSiSL("0");
	                                    }
	                                    if (!suoyouuser.getString("jiFen").equals("")) {
	                                        nums=suoyouuser.getInt("jiFen")+"";
	                                        roleEntity2.setJiFen(nums);
	                                    }else {
	                                        roleEntity2.setJiFen("0");
	                                    }

	                                    // Birth dates are read as yyyy-MM-dd, for example
	                                    // "1990-05-20", and the age from DateGetAge gets 岁
	                                    // appended. An empty date leaves the age as an empty
	                                    // string instead of failing.
	                                    if (!timel.equals("")) {
	                                        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
	                                        Date begin=dfs.parse(timel);
	                                        int age= DateGetAge.getAge(begin);
	                                        roleEntity2.setRole_perple_age(age+"岁");
	                                    }else {
	                                        roleEntity2.setRole_perple_age("");
	                                    }
	                                    roleEntity2.setRole_perple_name(name);
	                                    // Any value other than 男 or 女 leaves the grade icon unset.
	                                    if (sex.equals("男")) {
	                                        roleEntity2.setRole_perple_jib(R.mipmap.grade_blue);
	                                    }else if (sex.equals("女")) {
	                                        roleEntity2.setRole_perple_jib(R.mipmap.grade_red);
	                                    }

	                                    //会员编号
	                                    roleEntity2.setHuiYuanBH(suoyouuser.getString("huiYuanBH"));
	                                    roleEntity2.setYhid(number);
	                                    roleEntity2.setYh_name(mobile);
	                                    roleList2.add(roleEntity2);
	                                }
	                            }
	                            // roleList gets one entry per row, but roleList2 gets only rows
	                            // whose owner has a non-empty yongHuMC and a non-null xian. The
	                            // two lists can therefore differ in length, and the same index
	                            // need not point at the same row in both.
	                            if (json_date!=null) {
	                                if (typeid==1) {//球员

	                                    for (int i = 0; i < json_date.length(); i++) {
	                                        // Each row of type 1 must carry a qiuYuanLB object and
	                                        // an int qiuYuanDM, or the whole response is dropped.
	                                        String title=json_date.getJSONObject(i).getJSONObject("qiuYuanLB").getString("qiuYuanLBMC");
	                                        int qiuYuanDM=json_date.getJSONObject(i).getInt("qiuYuanDM");
	                                        RoleEntity roleEntity=new RoleEntity();
	                                        roleEntity.setRole_perple_du(title);
	                                        roleEntity.setQyid(qiuYuanDM);
	                                        roleEntity.setTypeid(typeid);
	                                        roleEntity.setQiuYuanLBDM(1);
	                                        // Only the first kicking position is shown. If there
	                                        // is none, the position text is left unset for that
	                                        // row.
	                                        if (json_date.getJSONObject(i).getJSONArray("qiuYuanTQWZ").length()>0) {
	                                            String tiquwz=json_date.getJSONObject(i).getJSONArray("qiuYuanTQWZ").getJSONObject(0).getJSONObject("tiQiuWZ").getString("tiQiuWZMC");
	                                            roleEntity.setRole_perple_position("球员"+"\t("+tiquwz+")");
	                                        }
	                                        roleList.add(roleEntity);
	                                    }

	                                }else if (typeid==2) {//裁判

	                                    for (int i = 0; i < json_date.length(); i++) {
	                                        String title=json_date.getJSONObject(i).getJSONObject("caiPanDJ").getString("caiPanDJMC");
	                                        RoleEntity roleEntity=new RoleEntity();
	                                        roleEntity.setRole_perple_du(title);
	                                        roleEntity.setRole_perple_position("裁判");
	                                        roleEntity.setTypeid(typeid);
	                                        // Referees get code 3 and coaches get code 2, the
	                                        // reverse of their typeid values. Types 1, 4, 5, 6 and
	                                        // 8 use their own number, 10 shares 7 with type 7, and
	                                        // 14 shares 4.
	                                        roleEntity.setQiuYuanLBDM(3);
	                                        roleList.add(roleEntity);
	                                    }

	                                }else if (typeid==3) {//教练

	                                    for (int i = 0; i < json_date.length(); i++) {
	                                        String title=json_date.getJSONObject(i).getJSONObject("jiaoLianDJ").getString("jiaoLianDJMC");
	                                        RoleEntity roleEntity=new RoleEntity();
	                                        roleEntity.setRole_perple_du(title);
	                                        roleEntity.setRole_perple_position("教练");
	                                        roleEntity.setTypeid(typeid);
	                                        roleEntity.setQiuYuanLBDM(2);
	                                        roleList.add(roleEntity);
	                                    }

	                                }
	                                else if(typeid==4||typeid==14){//球场管理者
	                                    for (int i = 0; i < json_date.length(); i++) {
	                                        RoleEntity roleEntity=new RoleEntity();
	                                        String title=""+json_date.getJSONObject(i).getJSONObject("shiHeSZ").getString("shiHeSZMC");
	                                        roleEntity.setRole_perple_du(title);
	                                        roleEntity.setRole_perple_position("球场管理");
	                                        // Type 14 rows are stored with typeid 4, the same as
	                                        // type 4 rows.
	                                        roleEntity.setTypeid(4);
	                                        roleEntity.setQiuYuanLBDM(4);
	                                        roleList.add(roleEntity);
	                                    }
	                                }
	                                else if (typeid==5) {//摄影师
	                                    for (int i = 0; i < json_date.length(); i++) {

	                                        String title="暂未完善";
	                                        // A null paiSheZT falls back to 暂未完善 instead of
	                                        // throwing.
	                                        if (!json_date.getJSONObject(i).isNull("paiSheZT")) {
	                                            title=json_date.getJSONObject(i).getJSONObject("paiSheZT").getString("paiSheZTMC");
	                                        }

	                                        RoleEntity roleEntity=new RoleEntity();
	                                        roleEntity.setRole_perple_du(title);
	                                        roleEntity.setRole_perple_position("摄影师");
	                                        roleEntity.setTypeid(typeid);
	                                        roleEntity.setQiuYuanLBDM(5);
	                                        roleList.add(roleEntity);


	                                    }
	                                }else if(typeid==6){//赞助商
	                                    for (int i = 0; i < json_date.length(); i++) {
	                                        String title=""+json_date.getJSONObject(i).getJSONObject("zanZhuLX").getString("zanZhuLXMC");
	                                        RoleEntity roleEntity=new RoleEntity();
	                                        roleEntity.setRole_perple_du(title);
	                                        roleEntity.setRole_perple_position("赞助商");
	                                        roleEntity.setTypeid(typeid);
	                                        roleEntity.setQiuYuanLBDM(6);
	                                        roleList.add(roleEntity);
	                                    }
	                                }else if(typeid==7||typeid==10){//球迷
	                                    for (int i = 0; i < json_date.length(); i++) {
	                                        String title=""+json_date.getJSONObject(i).getJSONObject("danShenQK").getString("danShenQKMC");
	                                        RoleEntity roleEntity=new RoleEntity();
	                                        roleEntity.setRole_perple_du(title);
	                                        roleEntity.setRole_perple_position("球迷");
	                                        roleEntity.setTypeid(typeid);
	                                        roleEntity.setQiuYuanLBDM(7);
	                                        roleList.add(roleEntity);

	                                    }
	                                }else if(typeid==8){//康复师
	                                    for (int i = 0; i < json_date.length(); i++) {
	                                        String title=""+json_date.getJSONObject(i).getJSONObject("shanZhangLY").getString("shanChangLYMC");
	                                        RoleEntity roleEntity=new RoleEntity();
	                                        roleEntity.setRole_perple_du(title);
	                                        roleEntity.setRole_perple_position("康复师");
	                                        roleEntity.setTypeid(typeid);
	                                        roleEntity.setQiuYuanLBDM(8);
	                                        roleList.add(roleEntity);


	                                    }
	                                }
	                            }

	                        Log.i("---------", roleList.size()+"--"+roleList2.size());
	                        RoleListEntity entity=new RoleListEntity();
	                        entity.setRole_bt_user(roleList);
	                        entity.setRole_xt_user(roleList2);
	                        roleListArr.add(entity);

	                        }
	                        // The handler gets a message only when the response's success flag is
	                        // true. A network failure, a false flag or any exception while parsing
	                        // sends it nothing. If rows came back, obj holds exactly one
	                        // RoleListEntity; if there were zero rows, obj is an empty list.
	                        message.what=whid;
	                        message.obj=roleListArr;
	                        handler.sendMessage(message);
	                    }
	                } catch (Exception e) {
	                    // Any missing key, wrong type or unparsable birth date in any row ends up
	                    // here. One bad row drops the whole response, not just that row.
	                    e.printStackTrace();
	                }
	            }
	        });
	    }

}
