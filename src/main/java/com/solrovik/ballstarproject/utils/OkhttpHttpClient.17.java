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
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches role lists from the server and hands the parsed results to a Handler.
 */
public class OkhttpHttpClient {
    // Posts a paged role query, parses the reply into user and role lists and sends them to the handler.
    public static void initQuery(final int whid, int pageIndex, int pageSize,
                                 final LinkedHashMap<String, String> map,
                                 String loginmc, String loginpw, String url, final int typeid, final Context context, final Handler mhandler) {
        //        1 球员2 裁判 3 教练 4 球场 5摄影  6赞助商 7球迷 8可复医
        Log.i("-----------order", url + "");
        // The body is the map joined by OkHttpUtils.joinURL, sent together with the page index,
        // page size and login values.
        OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageIndex, pageSize, OkHttpUtils.joinURL(map), "", loginmc, loginpw, url, context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any exception while reading the body ends parsing, and no message is sent. That
                // includes a missing key, a type mismatch, or a birth date that is not yyyy-MM-dd.
                try {
                    String body = response.body().string();
                    LogUtil.e("---------查询角色结果123", body + "");
                    final Message msg = new Message();
                    JSONObject jsonObjectAll = new JSONObject(body);
                    List<RoleListEntity> roleListEntities = new ArrayList<RoleListEntity>();
                    // When success is false nothing is sent to the handler, so the caller sees no
                    // reply at all.
                    if (jsonObjectAll.getBoolean("success")) {
                        JSONArray ja = jsonObjectAll.getJSONArray("rows");
                        // An empty rows array skips both passes, so the message still goes out
                        // with an empty list.
                        if (ja.length() > 0) {
                            List<RoleEntity> bt_roleEntities = new ArrayList<RoleEntity>();
                            List<RoleEntity> xt_roleEntities = new ArrayList<RoleEntity>();
                            if (roleListEntities != null) {
                                roleListEntities.clear();
                            }
                            JSONArray qyta = null;
                            // The first pass builds the user list, holding name, address, counts
                            // and age for each row.
                            for (int i = 0; i < ja.length(); i++) {
                                Log.d("---tyid", typeid + "");
                                if (typeid == 4) {
                                    // Venue rows keep the person under yongHu, while the other
                                    // role types keep it under suoYouZhe.
                                    JSONObject qy = ja.getJSONObject(i).getJSONObject("yongHu");//用户yongHu
                                    Log.d("---tyid", qy + "");

                                    // Rows with an empty yongHuMC or a null xian get no user
                                    // entry, while the role pass below adds one entry per row. So
                                    // the user list can be shorter than the role list, and the
                                    // same index in both lists need not refer to the same row.
                                    if (!qy.getString("yongHuMC").equals("") && !qy.isNull("xian")) {
                                        RoleEntity xtre = new RoleEntity();
                                        String city = "";
                                        String shuts = "";
                                        String shutis = "";

                                        if (!qy.isNull("xian")) {
                                            // The address is built only when the county, city and
                                            // province names are all non-empty. A missing shi or
                                            // sheng object throws and drops the whole reply
                                            // instead of falling back to the placeholder.
                                            if (!qy.getJSONObject("xian").getString("xianMC").equals("") && qy.getJSONObject("xian").getString("xianMC") != null &&
                                                    qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC") != null && !qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC").equals("")
                                                    && !qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC").equals("") &&
                                                    qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC") != null) {
                                                shuts = qy.getJSONObject("xian").getString("xianMC");
                                                shutis = qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                                // The names are joined with no separator, province
                                                // first. Province "P", city "C" and county "X" give
                                                // "PCX".
                                                city = qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC") + shutis + shuts;
                                                xtre.setRole_perple_address(city);
                                                Log.d("---tyida", city + "");
                                            } else {
                                                city = "暂未完善";
                                                xtre.setRole_perple_address(city);
                                            }
                                        } else {
                                            city = "暂未完善";
                                            xtre.setRole_perple_address(city);
                                        }

                                        String qiuyuanname = qy.getString("yongHuMC");//姓名
                                        String qychusheng = qy.getString("chuShengRQ");//出生日期
                                        int qyid = qy.getInt("yongHuDM");//用户ID

                                        String qiuyuanphone = qy.getString("dengLuDH");//手机号
                                        // Unlike the suoYouZhe branch, xingBie is required here.
                                        // If it is missing or null the exception ends parsing and
                                        // no message is sent.
                                        String sex = qy.getJSONObject("xingBie").getString("xingBieMC");
                                        if (!qy.isNull("touXiang")) {
                                            // The avatar is the stored file name from touXiang, or
                                            // an empty string when touXiang is null.
                                            xtre.setRole_perple_img(qy.getJSONObject("touXiang").getString("cunChuWJM"));//头像
                                        } else {
                                            xtre.setRole_perple_img("");
                                        }
                                        // An empty string means no value and is stored as "0".
                                        // Otherwise getInt must succeed, so a value like "12"
                                        // becomes "12" and a non-numeric text throws. The key must
                                        // be present in every case.
                                        if (!qy.getString("guanZhuSL").equals("")) {
                                            xtre.setGuanZhuSL(qy.getInt("guanZhuSL") + "");//关注数量
                                        } else {
                                            xtre.setGuanZhuSL(0 + "");
                                        }

                                        if (!qy.getString("fenSiSL").equals("")) {
                                            xtre.setFenSiSL(qy.getInt("fenSiSL") + "");//粉丝数量
                                        } else {
                                            xtre.setFenSiSL(0 + "");
                                        }

                                        if (!qy.getString("jiFen").equals("")) {
                                            xtre.setJiFen(qy.getInt("jiFen") + "");//积分
                                        } else {
                                            xtre.setJiFen(0 + "");
                                        }
                                        // An empty birth date leaves the age blank. Any other
                                        // value must parse as yyyy-MM-dd, and the result gets the
                                        // suffix 岁.
                                        if (!qychusheng.equals("")) {
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                            xtre.setRole_perple_age(DateGetAge.getAge(format.parse(qychusheng)) + "岁");//年龄
                                        } else {
                                            xtre.setRole_perple_age("");
                                        }
                                        xtre.setRole_perple_name(qiuyuanname);

                                        // Only 男 and 女 set a grade icon. Any other value leaves
                                        // the icon unset.
                                        if (sex.equals("男")) {
                                            xtre.setRole_perple_jib(R.mipmap.grade_blue);
                                        } else if (sex.equals("女")) {
                                            xtre.setRole_perple_jib(R.mipmap.grade_red);
                                        }
                                        xtre.setHuiYuanBH(qy.getString("huiYuanBH"));
                                        xtre.setYhid(qyid);
                                        xtre.setYh_name(qiuyuanphone);
                                        xt_roleEntities.add(xtre);
                                        Log.d("---tyida", qyid + "");
                                    }
                                } else {
                                    // Every typeid other than 4, including 14, reads the person
                                    // from suoYouZhe rather than yongHu.
                                    JSONObject qy = ja.getJSONObject(i).getJSONObject("suoYouZhe");//所有者suoYouZhe
                                    if (!qy.getString("yongHuMC").equals("") && !qy.isNull("xian")) {
                                        RoleEntity xtre = new RoleEntity();
                                        String city = "";
                                        String shuts = "";
                                        String shutis = "";
                                        if (!qy.isNull("xian")) {
                                            if (!qy.getJSONObject("xian").getString("xianMC").equals("") && qy.getJSONObject("xian").getString("xianMC") != null &&
                                                    qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC") != null && !qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC").equals("")
                                                    && !qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC").equals("") &&
                                                    qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC") != null) {
                                                shuts = qy.getJSONObject("xian").getString("xianMC");
                                                shutis = qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                                city = qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC") + shutis + shuts;
                                                xtre.setRole_perple_address(city);
                                            } else {
                                                city = "暂未完善";
                                                xtre.setRole_perple_address(city);
                                            }
                                        } else {
                                            city = "暂未完善";
                                            xtre.setRole_perple_address(city);
                                        }


                                        String qiuyuanname = qy.getString("yongHuMC");//姓名
                                        String qychusheng = qy.getString("chuShengRQ");//出生日期
                                        int qyid = qy.getInt("yongHuDM");//用户ID
                                        String qiuyuanphone = qy.getString("dengLuDH");//手机号
                                        // Here a missing xingBie only leaves the grade icon unset.
                                        if (!qy.isNull("xingBie")) {
                                            String sex = qy.getJSONObject("xingBie").getString("xingBieMC");
                                            if (sex.equals("男")) {
                                                xtre.setRole_perple_jib(R.mipmap.grade_blue);
                                            } else if (sex.equals("女")) {
                                                xtre.setRole_perple_jib(R.mipmap.grade_red);
                                            }
                                        }
                                        if (!qy.isNull("touXiang")) {
                                            xtre.setRole_perple_img(qy.getJSONObject("touXiang").getString("cunChuWJM"));//头像
                                        } else {
                                            xtre.setRole_perple_img("");
                                        }
                                        if (!qy.getString("guanZhuSL").equals("")) {
                                            xtre.setGuanZhuSL(qy.getInt("guanZhuSL") + "");//关注数量
                                        } else {
                                            xtre.setGuanZhuSL(0 + "");
                                        }

                                        if (!qy.getString("fenSiSL").equals("")) {
                                            xtre.setFenSiSL(qy.getInt("fenSiSL") + "");//粉丝数量
                                        } else {
                                            xtre.setFenSiSL(0 + "");
                                        }

                                        if (!qy.getString("jiFen").equals("")) {
                                            xtre.setJiFen(qy.getInt("jiFen") + "");//积分
                                        } else {
                                            xtre.setJiFen(0 + "");
                                        }
                                        if (!qychusheng.equals("")) {
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                            xtre.setRole_perple_age(DateGetAge.getAge(format.parse(qychusheng)) + "岁");//年龄
                                        } else {
                                            xtre.setRole_perple_age("");
                                        }
                                        xtre.setRole_perple_name(qiuyuanname);
                                        // huiYuanBH must be present, or the whole reply is
                                        // dropped.
                                        xtre.setHuiYuanBH(qy.getString("huiYuanBH"));
                                        xtre.setYhid(qyid);
                                        xtre.setYh_name(qiuyuanphone);
                                        xt_roleEntities.add(xtre);
                                    }
                                }
                            }
                            // The second pass reads the same rows again and builds the role list.
                            // Its length matches rows only for the typeids handled below; any
                            // other typeid leaves it empty.
                            qyta = ja;
                            if (qyta != null) {
                                // A player may hold more than one row, and each row becomes its
                                // own entry.
                                if (typeid == 1) {  //球员时候，可能会有一个以上
                                    String fenmc = null;
                                    String tiqiu = null;
                                    int qiudui = 0;
                                    for (int j = 0; j < qyta.length(); j++) {
                                        fenmc = qyta.getJSONObject(j).getJSONObject("qiuYuanLB").getString("qiuYuanLBMC");//类别名称
                                        // Only the player branch stores a qyid; the other roles
                                        // leave it unset.
                                        qiudui = qyta.getJSONObject(j).getInt("qiuYuanDM");//球员代码
                                        RoleEntity roleEntity = new RoleEntity();
                                        roleEntity.setRole_perple_du(fenmc);
                                        roleEntity.setQyid(qiudui);
                                        roleEntity.setTypeid(typeid);
                                        roleEntity.setQiuYuanLBDM(1);
                                        // qiuYuanTQWZ must be present. Only its first position is
                                        // shown, and with an empty array the position text stays
                                        // unset.
                                        if (qyta.getJSONObject(j).getJSONArray("qiuYuanTQWZ").length() > 0) {
                                            tiqiu = qyta.getJSONObject(j).getJSONArray("qiuYuanTQWZ").getJSONObject(0).getJSONObject("tiQiuWZ").getString("tiQiuWZMC");//踢球位置
                                            roleEntity.setRole_perple_position("球员" + "\t" + "(" + tiqiu + ")");
                                        }
                                        bt_roleEntities.add(roleEntity);
                                    }
                                } else if (typeid == 2) {
                                    String caijue1 = null;
                                    for (int j = 0; j < qyta.length(); j++) {
                                        caijue1 = qyta.getJSONObject(j).getJSONObject("caiPanDJ").getString("caiPanDJMC");//类别名称
                                        RoleEntity roleEntity = new RoleEntity();
                                        roleEntity.setRole_perple_du(caijue1);
                                        roleEntity.setRole_perple_position("裁判");
                                        roleEntity.setTypeid(typeid);
                                        // Referee rows get code 3 and coach rows get code 2, so
                                        // the code is not always equal to the typeid.
                                        roleEntity.setQiuYuanLBDM(3);
                                        bt_roleEntities.add(roleEntity);
                                    }
                                } else if (typeid == 3) {
                                    String jiaolian = null;
                                    for (int j = 0; j < qyta.length(); j++) {
                                        jiaolian = qyta.getJSONObject(j).getJSONObject("jiaoLianDJ").getString("jiaoLianDJMC");//类别名称
                                        RoleEntity roleEntity = new RoleEntity();
                                        roleEntity.setRole_perple_du(jiaolian);
                                        roleEntity.setRole_perple_position("教练");
                                        roleEntity.setTypeid(typeid);
                                        roleEntity.setQiuYuanLBDM(2);
                                        bt_roleEntities.add(roleEntity);
                                    }
                                } else if (typeid == 4 || typeid == 14) {
                                    Log.d("---tyid2", typeid + "");
                                    String shuliang = null;//数量
                                    for (int j = 0; j < qyta.length(); j++) {
                                        String jzq = "";
                                        RoleEntity roleEntity = new RoleEntity();

                                        // The label lists the allowed pitch sizes in the order 5,
                                        // 7–9, 11. For example, 5R true, 79R false and 11R true
                                        // give "5人制球场-11人大场". When all three flags are false the
                                        // label is left unset.
                                        if (qyta.getJSONObject(j).getBoolean("shiFou5R")) {//是否5人制
                                            if (qyta.getJSONObject(j).getBoolean("shiFou5R") && qyta.getJSONObject(j).getBoolean("shiFou79R") && qyta.getJSONObject(j).getBoolean("shiFou11R")) {
                                                jzq = "5人制球场-7到9人小场-11人大场";
                                                roleEntity.setRole_perple_du(jzq);
                                            } else if (qyta.getJSONObject(j).getBoolean("shiFou5R") && qyta.getJSONObject(j).getBoolean("shiFou79R")) {
                                                jzq = "5人制球场-7到9人小场";
                                                roleEntity.setRole_perple_du(jzq);
                                            } else if (qyta.getJSONObject(j).getBoolean("shiFou5R") && qyta.getJSONObject(j).getBoolean("shiFou11R")) {
                                                jzq = "5人制球场-11人大场";
                                                roleEntity.setRole_perple_du(jzq);
                                            } else {
                                                roleEntity.setRole_perple_du("5人制球场");
                                            }
                                        } else if (qyta.getJSONObject(j).getBoolean("shiFou79R")) {
                                            if (qyta.getJSONObject(j).getBoolean("shiFou79R") && qyta.getJSONObject(j).getBoolean("shiFou11R")) {
                                                jzq = "7到9人小场-11人大场";
                                                roleEntity.setRole_perple_du(jzq);
                                            } else {
                                                jzq = "7到9人小场";
                                                roleEntity.setRole_perple_du(jzq);
                                            }
                                        } else if (qyta.getJSONObject(j).getBoolean("shiFou11R")) {
                                            jzq = "11人大场";
                                            roleEntity.setRole_perple_du(jzq);
                                        }
                                        Log.d("---shsz", qyta.getJSONObject(j).getString("shuLiang"));
                                        Log.d("---tyid2", qyta + "");
                                        // shuLiang must be present in every venue row, and it is
                                        // shown as received.
                                        shuliang = qyta.getJSONObject(j).getString("shuLiang");//数量
                                        roleEntity.setRole_perple_position("球场管理" + "   " + "球场数量：" + shuliang);
                                        // Both 4 and 14 are stored as 4, so readers of typeid
                                        // cannot tell them apart.
                                        roleEntity.setTypeid(4);
                                        roleEntity.setQiuYuanLBDM(4);
                                        bt_roleEntities.add(roleEntity);
                                    }
                                } else if (typeid == 5) {
                                    for (int j = 0; j < qyta.length(); j++) {
                                        String sheying = "";
                                        // A null sheYingSSF gives an empty label rather than an
                                        // unset one.
                                        if (!qyta.getJSONObject(j).isNull("sheYingSSF")) {
                                            sheying = qyta.getJSONObject(j).getJSONObject("sheYingSSF").getString("sheYingSSFMC");
                                        }

                                        RoleEntity roleEntity = new RoleEntity();
                                        roleEntity.setRole_perple_du(sheying);
                                        roleEntity.setRole_perple_position("摄影师");
                                        roleEntity.setTypeid(typeid);
                                        roleEntity.setQiuYuanLBDM(5);
                                        bt_roleEntities.add(roleEntity);
                                    }
                                } else if (typeid == 6) {
                                    String zhanzh = "";
                                    for (int j = 0; j < qyta.length(); j++) {
                                        zhanzh = qyta.getJSONObject(j).getJSONObject("zanZhuLX").getString("zanZhuLXMC");//赞助商类型名称
                                        RoleEntity roleEntity = new RoleEntity();
                                        roleEntity.setRole_perple_du(zhanzh);
                                        roleEntity.setRole_perple_position("赞助商");
                                        roleEntity.setTypeid(typeid);
                                        roleEntity.setQiuYuanLBDM(6);
                                        bt_roleEntities.add(roleEntity);
                                    }
                                } else if (typeid == 7 || typeid == 10) {
                                    for (int j = 0; j < qyta.length(); j++) {
                                        String qiuchi = "";
                                        RoleEntity roleEntity = new RoleEntity();
                                        // The single-status label is set only when danShenQK is
                                        // present and not null.
                                        if (!qyta.getJSONObject(j).isNull("danShenQK")) {
                                            qiuchi = qyta.getJSONObject(j).getJSONObject("danShenQK").getString("danShenQKMC");//是否单身
                                            roleEntity.setRole_perple_du(qiuchi);
                                        }
                                        roleEntity.setRole_perple_position("球迷");
                                        roleEntity.setTypeid(typeid);
                                        roleEntity.setQiuYuanLBDM(7);
                                        bt_roleEntities.add(roleEntity);
                                    }
                                } else if (typeid == 8) {
                                    String jiuyuan = "";
                                    for (int j = 0; j < qyta.length(); j++) {
                                        // The keys must match the reply exactly. The object key is
                                        // shanZhangLY, while the name key inside it is
                                        // shanChangLYMC.
                                        jiuyuan = qyta.getJSONObject(j).getJSONObject("shanZhangLY").getString("shanChangLYMC");//擅长领域名称
                                        RoleEntity roleEntity = new RoleEntity();
                                        roleEntity.setRole_perple_du(jiuyuan);
                                        roleEntity.setRole_perple_position("康复师");
                                        roleEntity.setTypeid(typeid);
                                        roleEntity.setQiuYuanLBDM(8);
                                        bt_roleEntities.add(roleEntity);
                                    }
                                }
                            }
                            Log.i("---------", bt_roleEntities.size() + "--" + xt_roleEntities.size());
                            // Both lists are wrapped in a single RoleListEntity, so receivers read
                            // element 0.
                            RoleListEntity r1 = new RoleListEntity();
                            r1.setRole_bt_user(bt_roleEntities);
                            r1.setRole_xt_user(xt_roleEntities);
                            roleListEntities.add(r1);
                        }
                        // The handler gets what = whid and obj = a List<RoleListEntity>. The list
                        // is empty when rows is empty, and otherwise holds exactly one element.
                        msg.what = whid;
                        msg.obj = roleListEntities;
                        mhandler.sendMessage(msg);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
    }
}
