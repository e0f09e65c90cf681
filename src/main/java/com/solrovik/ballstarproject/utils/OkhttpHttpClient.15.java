package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;

import java.io.IOException;
import java.text.SimpleDateFormat;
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
 * Builds member query requests over OkHttp and hands the parsed results to a handler.
 */
public class OkhttpHttpClient {

    /**
     * 单身情况（队员）
     * @param QUERYPTSPY9 请求代号
     */
    public static void QueryQY(final int QUERYPTSPY9, int mpage, int msize, final Context context, ToastUtils toastWith, final Handler mHandler) {
        // This catch covers only building the request. Errors in the response are handled inside
        // the callback.
        try {
            JSONArray dbSearch = new JSONArray();

            JSONArray fieldsArr = new JSONArray();
            // Each value is put at index i, so position 0 is always the location tree and
            // positions 1 to 9 are the remaining owner fields in this fixed order.
            for (int i = 0; i < 10; i++) {
                if (i == 0) {
                    //所在地区fieldsArr
                    JSONObject dashiJson = new JSONObject();//县
                    JSONArray dashi = new JSONArray();

                    JSONObject shiJson = new JSONObject();//市
                    JSONArray shi = new JSONArray();

                    JSONObject shengJson = new JSONObject();//省
                    JSONArray sheng = new JSONArray();
                    sheng.put(0, "shengMC");
                    shengJson.put("name", "sheng");
                    shengJson.put("fields", sheng);

                    shi.put(0, "shiMC");
                    shi.put(1, "shiMC");
                    // The nesting xian > shi > sheng asks for the same path that the response
                    // parser walks when it builds the address. A change here has to be matched in
                    // onResponse.
                    shi.put(2, shengJson);
                    shiJson.put("name", "shi");
                    shiJson.put("fields", shi);


                    dashi.put(0, "xianMC");
                    dashi.put(1, shiJson);
                    dashiJson.put("name", "xian");
                    dashiJson.put("fields", dashi);

                    fieldsArr.put(i, dashiJson);//所在地区fieldsArr
                } else if (i == 1) {
                    fieldsArr.put(i, "chuShengRQ");//生日
                } else if (i == 2) {
                    fieldsArr.put(i, "yongHuMC");//用户名
                } else if (i == 3) {
                    fieldsArr.put(i, "dengLuDH");//电话
                } else if (i == 4) {
                    JSONObject touxiangJson = new JSONObject();//头像
                    JSONArray touxiang = new JSONArray();
                    touxiang.put(0, "cunChuWJM");
                    touxiangJson.put("name", "touXiang");
                    touxiangJson.put("fields", touxiang);
                    fieldsArr.put(i, touxiangJson);
                } else if (i == 5) {
                    JSONObject xingbieJson = new JSONObject();//性别
                    JSONArray xingbie = new JSONArray();
                    xingbie.put(0, "xingBieMC");
                    xingbieJson.put("name", "xingBie");
                    xingbieJson.put("fields", xingbie);
                    fieldsArr.put(i, xingbieJson);
                } else if (i == 6) {
                    //关注数量guanZhuSL
                    fieldsArr.put(i, "guanZhuSL");
                } else if (i == 7) {
                    //粉丝数量fenSiSL
                    fieldsArr.put(i, "fenSiSL");
                } else if (i == 8) {
                    //积分
                    fieldsArr.put(i, "jiFen");
                } else if (i == 9) {
                    //会员编号
                    fieldsArr.put(i, "huiYuanBH");
                }
            }

            JSONObject roleJson = new JSONObject();
            roleJson.put("name", "suoYouZhe");
            roleJson.put("fields", fieldsArr);

            JSONArray fieldsArr9 = new JSONArray();
            String str9 = "danShenQKMC";
            fieldsArr9.put(0, str9);

            JSONObject roleJson9 = new JSONObject();
            roleJson9.put("name", "danShenQK");
            roleJson9.put("fields", fieldsArr9);

            // danShenQK is placed at index 0 and the owner field block at index 1. The response
            // reads both from each row.
            dbSearch.put(0, roleJson9);
            dbSearch.put(1, roleJson);

            LinkedHashMap<String, String> object = new LinkedHashMap<>();
            object.put("gn", "lldy");
            object.put("cz", "listvalid");

            String url = "";
            String json = dbSearch.toString();

            JSONArray juzhuInrent = new JSONArray();
            // The city filter is added only when a city code is stored and IsMobile.ISNumber
            // returns 1 for it. Otherwise the filter is sent as an empty array "[]".
            if (AppConstants.getCityCode(context) != null && !AppConstants.getCityCode(context).equals("")) {
                String jzCode = AppConstants.getCityCode(context);
                // jzCode is converted to a name by AppConstants.SQCityName, and that name is what
                // gets sent as the filter.
                if (IsMobile.ISNumber(jzCode) == 1) {
                    juzhuInrent.put(0, AppConstants.SQCityName(jzCode));
                }
            }

            JSONObject orderJson = new JSONObject();
            String str_jzInrent = "luRuRQ";
            orderJson.put("property", str_jzInrent);
            orderJson.put("dir", "DESC");

            JSONArray order = new JSONArray();
            order.put(0, orderJson);

            url = OkHttpUtils.joinURL(object);
            // mpage and msize are passed straight to doPostLimit for paging. The field tree goes
            // in as json, and the city filter goes in as its string form.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(mpage, msize, url, "", json, juzhuInrent.toString(), "", context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The response body can be read only once, so the text is kept in result
                        // and used for both logging and parsing.
                        String result = response.body().string();
                        LogUtil.e("---------查询拉拉队员结果", result + "");
                        Message msg = new Message();

                        JSONObject jsonRoot = new JSONObject(result);
                        List<Object> listss = new ArrayList<>();
                        // A message is sent only when "success" is true. If it is false, or the
                        // request fails, the handler receives nothing.
                        if (jsonRoot.getBoolean("success")) {
                            JSONArray rows = jsonRoot.getJSONArray("rows");
                            if (rows.length() > 0) {
                                List<RoleEntity> role_bt_user = new ArrayList<>();
                                List<RoleEntity> role_xt_user = new ArrayList<>();
                                for (int q = 0; q < rows.length(); q++) {
                                    JSONObject qudoasnhu = rows.getJSONObject(q);

                                    JSONObject obj = qudoasnhu.getJSONObject("suoYouZhe");

                                    // Only rows with a non-empty user name and a non-null county
                                    // become entries in role_xt_user; every other row is skipped
                                    // here.
                                    if (!obj.getString("yongHuMC").equals("") && !obj.isNull("xian")) {
                                        RoleEntity ren = new RoleEntity();
                                        String address;
                                        if (!obj.isNull("xian")) {
                                            String xianMC = obj.getJSONObject("xian").getString("xianMC");
                                            String shiMC = obj.getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                            String shengMC = obj.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                            // The parts are joined without separators, province
                                            // first, then city, then county.
                                            address = shengMC + shiMC + xianMC;
                                            ren.setRole_perple_address(address);
                                        } else {
                                            ren.setRole_perple_address("暂未完善");
                                        }
                                        String name = obj.getString("yongHuMC");
                                        String shengri = obj.getString("chuShengRQ");
                                        // yongHuDM is read as a required integer even though it is
                                        // not in the requested field list. A row without it aborts
                                        // the whole response.
                                        int yhid = obj.getInt("yongHuDM");
                                        String dianhua = obj.getString("dengLuDH");
                                        String xingbie = obj.getJSONObject("xingBie").getString("xingBieMC");

                                        // A missing avatar is stored as an empty file name, so
                                        // later code never sees null here.
                                        if (!obj.isNull("touXiang")) {
                                            ren.setRole_perple_img(obj.getJSONObject("touXiang").getString("cunChuWJM"));
                                        } else {
                                            ren.setRole_perple_img("");
                                        }

                                        // A count that comes back as an empty string is shown as
                                        // "0". A non-empty value that is not an integer makes
                                        // getInt throw, which aborts the whole response.
                                        if (!obj.getString("guanZhuSL").equals("")) {
                                            ren.setGuanZhuSL(obj.getInt("guanZhuSL") + "");
                                        } else {
                                            ren.setGuanZhuSL("0");
                                        }
                                        if (!obj.getString("fenSiSL").equals("")) {
                                            ren.setFenSiSL(obj.getInt("fenSiSL") + "");
                                        } else {
                                            ren.setFenSiSL("0");
                                        }
                                        if (!obj.getString("jiFen").equals("")) {
                                            ren.setJiFen(obj.getInt("jiFen") + "");
                                        } else {
                                            ren.setJiFen("0");
                                        }

                                        // The birthday must be in yyyy-MM-dd form. An empty value
                                        // leaves the age blank instead of being parsed.
                                        if (!shengri.equals("")) {
                                            SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd");
                                            int age = DateGetAge.getAge(dd.parse(shengri));
                                            ren.setRole_perple_age(age + "岁");
                                        } else {
                                            ren.setRole_perple_age("");
                                        }
                                        ren.setRole_perple_name(name);

                                        // Any gender value other than these two leaves the grade
                                        // icon unset on the entity.
                                        if (xingbie.equals("男")) {
                                            ren.setRole_perple_jib(R.mipmap.grade_blue);
                                        } else if (xingbie.equals("女")) {
                                            ren.setRole_perple_jib(R.mipmap.grade_red);
                                        }

                                        ren.setHuiYuanBH(obj.getString("huiYuanBH"));
                                        ren.setYhid(yhid);
                                        ren.setYh_name(dianhua);
                                        role_xt_user.add(ren);
                                    }
                                }


                                // This loop adds one entry for every row, including rows skipped
                                // above, so role_bt_user can be longer than role_xt_user and the
                                // two lists do not line up by index.
                                if (rows != null) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject item = rows.getJSONObject(i);
                                        JSONObject qiuyuanlb;
                                        qiuyuanlb = item.getJSONObject("danShenQK");
                                        String role_perple_du = qiuyuanlb.getString("danShenQKMC");
                                        RoleEntity ren = new RoleEntity();
                                        ren.setRole_perple_du(role_perple_du);
                                        // Every entry here is tagged with typeid 7 and the same
                                        // position text, whatever the row holds.
                                        ren.setRole_perple_position("球迷");
                                        ren.setTypeid(7);
                                        ren.setQiuYuanLBDM(7);
                                        role_bt_user.add(ren);
                                    }
                                }

                                Log.i("---------", role_bt_user.size() + "--" + role_xt_user.size());
                                RoleListEntity rolePerple = new RoleListEntity();
                                rolePerple.setRole_bt_user(role_bt_user);
                                rolePerple.setRole_xt_user(role_xt_user);
                                listss.add(rolePerple);
                            }

                            // On success with zero rows the handler still gets a message, but
                            // listss is empty. Otherwise listss holds exactly one RoleListEntity.
                            msg.what = QUERYPTSPY9;
                            msg.obj = listss;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // Any exception while reading or parsing drops the whole response and
                        // sends no message. This includes a single malformed row, a non-numeric
                        // count or a birthday that does not match yyyy-MM-dd.
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询各种人员
     * @param typeid 查询类别，决定查询的字段和接口
     */
    public static void QueryInforent2(final int QUERYTYPE9, final int QUERYTYPE, int num, String id, String qdmc, final int typeid, final Context context, final Handler mHandler) {
        try {

            JSONArray dbSearch = new JSONArray();

            JSONArray fieldsArr = new JSONArray();
            // This builds the same owner field block as QueryQY. Both copies must stay in step
            // with the parsing code that reads them.
            for (int i = 0; i < 10; i++) {
                if (i == 0) {
                    //所在地区fieldsArr
                    JSONObject dashiJson = new JSONObject();//县
                    JSONArray dashi = new JSONArray();

                    JSONObject shiJson = new JSONObject();//市
                    JSONArray shi = new JSONArray();

                    JSONObject shengJson = new JSONObject();//省
                    JSONArray sheng = new JSONArray();
                    sheng.put(0, "shengMC");
                    shengJson.put("name", "sheng");
                    shengJson.put("fields", sheng);

                    shi.put(0, "shiMC");
                    shi.put(1, "shiMC");
                    shi.put(2, shengJson);
                    shiJson.put("name", "shi");
                    shiJson.put("fields", shi);


                    dashi.put(0, "xianMC");
                    dashi.put(1, shiJson);
                    dashiJson.put("name", "xian");
                    dashiJson.put("fields", dashi);

                    fieldsArr.put(i, dashiJson);//所在地区fieldsArr
                } else if (i == 1) {
                    fieldsArr.put(i, "chuShengRQ");//生日
                } else if (i == 2) {
                    fieldsArr.put(i, "yongHuMC");//用户名
                } else if (i == 3) {
                    fieldsArr.put(i, "dengLuDH");//电话
                } else if (i == 4) {
                    JSONObject touxiangJson = new JSONObject();//头像
                    JSONArray touxiang = new JSONArray();
                    touxiang.put(0, "cunChuWJM");
                    touxiangJson.put("name", "touXiang");
                    touxiangJson.put("fields", touxiang);
                    fieldsArr.put(i, touxiangJson);
                } else if (i == 5) {
                    JSONObject xingbieJson = new JSONObject();//性别
                    JSONArray xingbie = new JSONArray();
                    xingbie.put(0, "xingBieMC");
                    xingbieJson.put("name", "xingBie");
                    xingbieJson.put("fields", xingbie);
                    fieldsArr.put(i, xingbieJson);
                } else if (i == 6) {
                    //关注数量guanZhuSL
                    fieldsArr.put(i, "guanZhuSL");
                } else if (i == 7) {
                    //粉丝数量fenSiSL
                    fieldsArr.put(i, "fenSiSL");
                } else if (i == 8) {
                    //积分
                    fieldsArr.put(i, "jiFen");
                } else if (i == 9) {
                    //会员编号
                    fieldsArr.put(i, "huiYuanBH");
                }
            }

            JSONObject roleJson = new JSONObject();
            roleJson.put("name", "suoYouZhe");
            roleJson.put("fields", fieldsArr);

            // Only typeid values 1, 2, 3, 4, 14, 5, 6, 7, 10 and 8 fill this map. Any other value
            // leaves it empty and leaves dbSearch as "[]" when it reaches initQuery2.
            LinkedHashMap<String, String> object = new LinkedHashMap<>();
            if (typeid == 1) {//1、查询队员
                JSONArray fieldsArreade = new JSONArray();
                String str_qiudui = "qiuYuanLBMC";
                fieldsArreade.put(0, str_qiudui);

                JSONObject roleJSONObjectsjzs = new JSONObject();
                roleJSONObjectsjzs.put("name", "qiuYuanLB");
                roleJSONObjectsjzs.put("fields", fieldsArreade);

                JSONArray fieldsArreadekzxz = new JSONArray();
                JSONArray fieldsArreadeTQWZ = new JSONArray();
                String str_wz = "tiQiuWZMC";
                fieldsArreadeTQWZ.put(0, str_wz);

                JSONObject taikongTQWZ = new JSONObject();
                taikongTQWZ.put("name", "tiQiuWZ");
                taikongTQWZ.put("fields", fieldsArreadeTQWZ);


                fieldsArreadekzxz.put(0, taikongTQWZ);

                JSONObject issueJSONObjectfb = new JSONObject();
                issueJSONObjectfb.put("name", "qiuYuanTQWZ");
                issueJSONObjectfb.put("fields", fieldsArreadekzxz);

                dbSearch.put(0, roleJSONObjectsjzs);
                dbSearch.put(1, issueJSONObjectfb);
                dbSearch.put(2, roleJson);

                // The player code is asked for as a plain top-level field, after the three nested
                // blocks.
                dbSearch.put(3, "qiuYuanDM");//球员代码

                object.put("gn", "qy");
                object.put("cz", "listvalid");

            } else if (typeid == 2) {//2、查询裁判
                JSONArray fieldscpArr = new JSONArray();
                String field1type = "caiPanDJMC";//caiPanDJMC
                fieldscpArr.put(0, field1type);

                JSONObject jzjsonObject = new JSONObject();
                jzjsonObject.put("name", "caiPanDJ");
                jzjsonObject.put("fields", fieldscpArr);

                dbSearch.put(0, jzjsonObject);

                dbSearch.put(1, roleJson);
                object.put("gn", "cp");
                object.put("cz", "listvalid");
            } else if (typeid == 3) {//3、查询教练
                JSONArray fieldsjlArr = new JSONArray();
                String strjl = "jiaoLianDJMC";//jiaoLianDJMC
                fieldsjlArr.put(0, strjl);

                JSONObject jiaoLianDJJSONObject = new JSONObject();
                jiaoLianDJJSONObject.put("name", "jiaoLianDJ");
                jiaoLianDJJSONObject.put("fields", fieldsjlArr);

                dbSearch.put(0, jiaoLianDJJSONObject);

                dbSearch.put(1, roleJson);
                object.put("gn", "jl");
                object.put("cz", "listvalid");
            } else if (typeid == 4 || typeid == 14) {//4、查询球场管理员
                JSONArray taikongArr = new JSONArray();
                String taikongstjl = "shiHeSZMC";//shiHeSZMC
                taikongArr.put(0, taikongstjl);

                JSONObject shiheszMCJSONObject = new JSONObject();
                shiheszMCJSONObject.put("name", "shiHeSZ");
                shiheszMCJSONObject.put("fields", taikongArr);

                dbSearch.put(0, shiheszMCJSONObject);

                String ccc = "qiuChangMC";
                // The field name is a plain string at index 1, between the nested block and the
                // owner fields.
                dbSearch.put(1, ccc);
                dbSearch.put(2, roleJson);

                object.put("gn", "qc");
                // Types 4 and 14 share the same fields and the "qc" function but use different
                // operations: 4 uses list_qcgly and 14 uses listvalid.
                if (typeid == 4) {
                    object.put("cz", "list_qcgly");
                } else {
                    object.put("cz", "listvalid");
                }
            } else if (typeid == 5) {
                JSONArray fieldsArrzxz = new JSONArray();
                String str_zxz = "paiSheZTMC";//paiSheZT
                fieldsArrzxz.put(0, str_zxz);

                JSONObject roleJSONObjectzxz = new JSONObject();
                roleJSONObjectzxz.put("name", "paiSheZT");
                roleJSONObjectzxz.put("fields", fieldsArrzxz);

                dbSearch.put(0, roleJSONObjectzxz);

                dbSearch.put(1, roleJson);
                object.put("gn", "sys");
                object.put("cz", "listvalid");
            } else if (typeid == 6) {//6、赞助商
                JSONArray fieldszzsArr = new JSONArray();
                String strzzs = "zanZhuLXMC";
                fieldszzsArr.put(0, strzzs);

                JSONObject roleJSONObjectzzs = new JSONObject();
                roleJSONObjectzzs.put("name", "zanZhuLX");
                roleJSONObjectzzs.put("fields", fieldszzsArr);

                dbSearch.put(0, roleJSONObjectzzs);

                dbSearch.put(1, roleJson);

                object.put("gn", "zzs");
                object.put("cz", "listvalid");
            } else if (typeid == 7 || typeid == 10) {//7、单身狗
                JSONArray fieldsdsqkArr = new JSONArray();
                String strdsqkzt = "danShenQKMC";
                fieldsdsqkArr.put(0, strdsqkzt);

                JSONObject roledszcJSONObject = new JSONObject();
                roledszcJSONObject.put("name", "danShenQK");
                roledszcJSONObject.put("fields", fieldsdsqkArr);

                dbSearch.put(0, roledszcJSONObject);

                dbSearch.put(1, roleJson);
                object.put("gn", "lldy");
                object.put("cz", "listvalid");
            }  else if (typeid == 8) {//8、主场管理员
                JSONArray fieldszcglArr = new JSONArray();
                String strzcgl = "shanChangLYMC";
                fieldszcglArr.put(0, strzcgl);

                JSONObject roleJSONObjectzcgl = new JSONObject();
                roleJSONObjectzcgl.put("name", "shanZhangLY");
                roleJSONObjectzcgl.put("fields", fieldszcglArr);

                dbSearch.put(0, roleJSONObjectzcgl);

                dbSearch.put(1, roleJson);
                object.put("gn", "kfs");
                object.put("cz", "listvalid");
            }

            // Both request codes and typeid are passed through unchanged, and the field tree is
            // passed as its JSON string.
            initQuery2(QUERYTYPE9, QUERYTYPE, num, object, dbSearch.toString(), id, qdmc, typeid, context, mHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
