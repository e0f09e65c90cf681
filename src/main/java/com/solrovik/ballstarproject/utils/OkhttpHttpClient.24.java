package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.Comment;
import com.solrovik.ballstarproject.entity.DynamicEntity;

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
 * Static helpers that each build the JSON field list, filter list and sort list for one server
 * query, post it, and parse the reply. Results go back to the caller as a Message on the supplied
 * Handler. Server-side failures are shown as a toast with the server's errorMsg.
 */
public class OkhttpHttpClient {

    //按个人/球队类型分页查询动态列表
    public static void FYQueryDTXQ(final int what, int pageNum, int pageSize, ToastUtils toastutis, final Context context, final Handler handler, int toxs, int gr_qd_typeid, String nr) {
        try {
            //查询字段数组

            JSONArray qdchxzd = new JSONArray();

            JSONObject oo = new JSONObject();
            JSONArray hm2 = new JSONArray();
            hm2.put(0, "yongHuMC");
            hm2.put(1, "chuShengRQ");
            JSONObject tt = new JSONObject();
            JSONArray hm3 = new JSONArray();
            hm3.put(0, "cunChuWJM");
            tt.put("name", "touXiang");
            tt.put("fields", hm3);
            hm2.put(2, tt);
            JSONObject tt2 = new JSONObject();
            JSONArray hm4 = new JSONArray();
            hm4.put(0, "xingBieMC");
            tt2.put("name", "xingBie");
            tt2.put("fields", hm4);
            hm2.put(3, tt2);
            oo.put("name", "suoYouZhe");
            oo.put("fields", hm2);
            qdchxzd.put(0, oo);

            qdchxzd.put(1, "geRenDTMC");
            //图片字段
            JSONObject ttt = new JSONObject();
            JSONObject oo5 = new JSONObject();
            JSONArray hm5 = new JSONArray();
            hm5.put(0, "cunChuWJM");
            hm5.put(1, "suoLueTuWJM");
            oo5.put("name", "tuPian");
            oo5.put("fields", hm5);
            JSONArray hm6 = new JSONArray();
            hm6.put(0, oo5);
            ttt.put("name", "tuPian");
            ttt.put("fields", hm6);
            qdchxzd.put(2, ttt);

            qdchxzd.put(3, "luRuRQ");
            qdchxzd.put(4, "huiFuSL");
            qdchxzd.put(5, "dianZanS");

            JSONObject canShu = new JSONObject();
            JSONArray canShuShuZu = new JSONArray();
            qdchxzd.put(6, "geRenDTDM");
            qdchxzd.put(7, "dongTaiLX");
            qdchxzd.put(8, "dongTaiFL");
            qdchxzd.put(9, "waiBuLJ");

            //判断是不是球队身份
            if (gr_qd_typeid == 2 || gr_qd_typeid == 3) {
                JSONObject qiudui = new JSONObject();
                JSONArray qd = new JSONArray();
                JSONObject qiudui2 = new JSONObject();
                JSONArray qiudui3 = new JSONArray();
                qiudui3.put(0, "cunChuWJM");
                qiudui2.put("name", "duiHui");
                qiudui2.put("fields", qiudui3);
                qd.put(0, qiudui2);
                qd.put(1, "qiuDuiMC");
                qiudui.put("name", "qiuDui");
                qiudui.put("fields", qd);
                qdchxzd.put(10, qiudui);

            }

            //查询筛选条件
            JSONArray cxtj = new JSONArray();
            JSONObject shuxing = new JSONObject();
            // Exactly one base filter at index 0 for types 1 to 3.
            if (gr_qd_typeid == 3) {
                shuxing.put("property", "shiFouSK");
                shuxing.put("operator", "=");
                shuxing.put("value", false);
                cxtj.put(0, shuxing);
            } else if (gr_qd_typeid == 2) {
                shuxing.put("property", "dongTaiFL");
                shuxing.put("operator", "=");
                shuxing.put("value", 2);
                cxtj.put(0, shuxing);
            } else if (gr_qd_typeid == 1) {
                shuxing.put("property", "dongTaiFL");
                shuxing.put("operator", "=");
                shuxing.put("value", 1);
                cxtj.put(0, shuxing);
            }

            // The id filter always sits at index 1, so the name filter below knows its slot from
            // toxs alone.
            JSONObject shuxing2 = new JSONObject();
            if (toxs > 0) {
                shuxing2.put("property", "geRenDTDM");
                shuxing2.put("operator", "=");
                shuxing2.put("value", toxs);
                cxtj.put(1, shuxing2);
            }
            JSONObject mcc = new JSONObject();
            mcc.put("property", "suoYouZhe.yongHuMC");
            mcc.put("operator", "like");
            mcc.put("value", nr);
            JSONObject sssl2 = new JSONObject();
            sssl2.put("property", "qiuDui.qiuDuiMC");
            sssl2.put("operator", "like");
            sssl2.put("value", nr);
            // The name filter goes into the slot after the filters already added. With an id
            // filter it goes at index 2, without one at index 1. Type 1 searches the owner's user
            // name and type 2 searches the team name. Type 3 never gets a name filter.
            if (!nr.equals("") && toxs > 0) {
                if (gr_qd_typeid == 1) {
                    cxtj.put(2, mcc);
                } else if (gr_qd_typeid == 2) {
                    cxtj.put(2, sssl2);
                }
            } else if (!nr.equals("") && toxs == 0) {
                if (gr_qd_typeid == 1) {
                    cxtj.put(1, mcc);
                } else if (gr_qd_typeid == 2) {
                    cxtj.put(1, sssl2);
                }
            }

            //排序
            JSONObject sort = new JSONObject();
            sort.put("property", "luRuRQ");
            sort.put("dir", "DESC");

            JSONArray px = new JSONArray();
            // Newest dynamics first, by luRuRQ.
            px.put(0, sort);

            //请求地址
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "grdt");
            params.put("cz", "listvalid");
            String urls = OkHttpUtils.joinURL(params);

            // Paged post: pageNum and pageSize select the page, and the field, filter and sort
            // arrays are sent as JSON strings.
            Request requests = OkHttpUtils.doPostLimit(pageNum, pageSize, urls, "", qdchxzd.toString(), cxtj.toString(), px.toString(), context);
            OkHttpUtils.enqueue(requests, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The response body can be read only once, so the string is kept and
                        // reused for both parsing and logging.
                        String json = response.body().string();
                        JSONObject object = new JSONObject(json);
                        LogUtil.e("-----------个人动态详情返回结果", "" + json);
                        // success false means the server rejected the query. Its errorMsg is
                        // toasted and no message is posted.
                        boolean yorn = object.getBoolean("success");
                        if (yorn) {
                            JSONArray jsonArray1 = object.getJSONArray("rows");
                            List<String> pic = new ArrayList<>();
                            List<DynamicEntity> dynamics = new ArrayList<>();
                            for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                                int dynamic_type = jsonArray1.getJSONObject(i1).getInt("dongTaiLX");
                                // Only dongTaiLX 1 (images), 2 (video) and 3 (external link) are
                                // turned into entities; other rows are skipped.
                                if (dynamic_type == 1 || dynamic_type == 2 || dynamic_type == 3) {
                                    DynamicEntity entity = new DynamicEntity();
                                    String urls = jsonArray1.getJSONObject(i1).getString("waiBuLJ");
                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(i1).getJSONObject("suoYouZhe");
                                    JSONArray jsonArray2 = jsonArray1.getJSONObject(i1).getJSONArray("tuPian");
                                    int fl = jsonArray1.getJSONObject(i1).getInt("dongTaiFL");
                                    String name = jsonObject1.getString("yongHuMC");
                                    String da = jsonObject1.getString("chuShengRQ");
                                    int yhid = jsonObject1.getInt("yongHuDM");
                                    String tx = "";
                                    if (!jsonObject1.isNull("touXiang")) {
                                        tx = jsonObject1.getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                    String xb = "";
                                    if (!jsonObject1.isNull("xingBie")) {
                                        xb = jsonObject1.getJSONObject("xingBie").getString("xingBieMC");
                                    }

                                    String content = jsonArray1.getJSONObject(i1).getString("geRenDTMC");
                                    String time = jsonArray1.getJSONObject(i1).getString("luRuRQ");
                                    int fo = jsonArray1.getJSONObject(i1).getInt("huiFuSL");
                                    String give = jsonArray1.getJSONObject(i1).getString("dianZanS");
                                    int id = jsonArray1.getJSONObject(i1).getInt("geRenDTDM");
                                    // For type 3 the display depends on each row's own dongTaiFL:
                                    // 2 shows the team, 1 shows the person. Any other value leaves
                                    // the name and avatar fields unset.
                                    if (gr_qd_typeid == 3) {
                                        if (fl == 2) {
                                            // Labeled block. When the row has no qiuDui, break
                                            // total skips the team fields, but the entity is still
                                            // added with the common fields set below.
                                            total:
                                            {
                                                JSONObject jsonObject = null;
                                                String tx_qd_logo = "";
                                                if (!jsonArray1.getJSONObject(i1).isNull("qiuDui")) {
                                                    jsonObject = jsonArray1.getJSONObject(i1).getJSONObject("qiuDui");
                                                } else {
                                                    break total;
                                                }
                                                if (!jsonObject.getString("qiuDuiMC").equals("")) {
                                                    String name_qd = jsonObject.getString("qiuDuiMC");
                                                    int qdid = jsonObject.getInt("qiuDuiDM");
                                                    if (!jsonObject.isNull("duiHui")) {
                                                        tx_qd_logo = jsonObject.getJSONObject("duiHui").getString("cunChuWJM");
                                                    }
                                                    entity.setDynamic_tx(tx_qd_logo);
                                                    entity.setDynamic_name(name_qd);
                                                    entity.setQdid(qdid);
                                                    entity.setDynamic_xb(xb);
                                                    // Dynamic_name carries the team name here, and the
                                                    // owner's user name moves to Dynamic_name_qd.
                                                    entity.setDynamic_name_qd(name);
                                                }
                                            }
                                        } else if (fl == 1) {
                                            // An empty chuShengRQ is shown as 暂未完善 instead of
                                            // computing an age.
                                            if (!da.equals("")) {
                                                int age = GetTime.getAge(da);
                                                entity.setDynamic_name_age(age + "岁");
                                            } else {
                                                entity.setDynamic_name_age("暂未完善");
                                            }
                                            entity.setDynamic_name(name);
                                            entity.setDynamic_tx(tx);
                                            entity.setDynamic_xb(xb);
                                            entity.setYhid(yhid);
                                        }

                                    } else if (gr_qd_typeid == 2) {
                                        total:
                                        {
                                            JSONObject jsonObject = null;
                                            String tx_qd_logo = "";
                                            if (!jsonArray1.getJSONObject(i1).isNull("qiuDui")) {
                                                jsonObject = jsonArray1.getJSONObject(i1).getJSONObject("qiuDui");
                                            } else {
                                                break total;
                                            }
                                            if (!jsonObject.getString("qiuDuiMC").equals("")) {
                                                String name_qd = jsonObject.getString("qiuDuiMC");
                                                int qdid = jsonObject.getInt("qiuDuiDM");
                                                if (!jsonObject.isNull("duiHui")) {
                                                    tx_qd_logo = jsonObject.getJSONObject("duiHui").getString("cunChuWJM");
                                                }
                                                entity.setDynamic_tx(tx_qd_logo);
                                                entity.setDynamic_name(name_qd);
                                                entity.setQdid(qdid);
                                                entity.setDynamic_xb(xb);
                                                entity.setDynamic_name_qd(name);
                                            }
                                        }
                                    } else if (gr_qd_typeid == 1) {
                                        int age = GetTime.getAge(da);
                                        entity.setDynamic_name_age(age + "岁");
                                        entity.setDynamic_name(name);
                                        entity.setDynamic_tx(tx);
                                        entity.setDynamic_xb(xb);
                                        entity.setYhid(yhid);
                                    }
                                    entity.setDongTaiLX(dynamic_type);
                                    entity.setTypeid(fl);
                                    entity.setGeRenDTDM(id);
                                    entity.setDynamic_data(content); //动态内容
                                    // The address text is a fixed string, not read from the row.
                                    entity.setDynamic_address("所在地址:" + "\t" + "sssss");
                                    //发布时间去掉末尾两位后格式化
                                    String sktk = GetTime.stringToDate(time.substring(0, time.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
                                    entity.setDynamic_time(sktk); //发布动态时间
                                    entity.setDynamic_follow(fo + ""); //回复数量
                                    // An empty dianZanS is shown as a like count of "0".
                                    if (give.equals("")) {
                                        entity.setDynamic_givenumber("0");
                                    } else {
                                        entity.setDynamic_givenumber(give + "");   //动态点赞个数
                                    }
                                    if (dynamic_type == 1) {//图片
                                        for (int i = 0; i < jsonArray2.length(); i++) {

                                            String ss = jsonArray2.getJSONObject(i).getJSONObject("tuPian").getString("cunChuWJM");
                                            pic.add(ss); //动态图片
                                        }
                                        // The images are added in the server's tuPian order.
                                        entity.setDynamic_list_tx(pic);
                                    } else if (dynamic_type == 2) {//视频
                                        // A video row uses only the first tuPian entry, for both
                                        // the file and its thumbnail, so it needs at least one
                                        // entry.
                                        String ss1 = jsonArray2.getJSONObject(0).getJSONObject("tuPian").getString("cunChuWJM");
                                        String ss2 = jsonArray2.getJSONObject(0).getJSONObject("tuPian").getString("suoLueTuWJM");
                                        entity.setDynamic_video(ss1);
                                        entity.setSuoLueTuWJM(ss2);
                                    } else if (dynamic_type == 3) {//外部连接
                                        entity.setWaiBuLJ(urls);
                                    }
                                    dynamics.add(entity);
                                    // pic is never null here. A fresh list is started after every
                                    // row, so each image dynamic gets only its own pictures.
                                    if (pic != null) {
                                        pic = new ArrayList<>();
                                    }
                                }
                            }
                            Message message = new Message();
                            message.what = what;
                            message.obj = dynamics;
                            handler.sendMessage(message);
                        } else {
                            String ss = object.getString("errorMsg");
                            toastutis.Toast("" + ss);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Loads all replies for activity hdid, oldest first by huiFuSJ, and posts the list of Comment
     * with what = 2. Network failure shows a toast.
     */
    public static void QueryHDPL(final ToastUtils toastUtils, final Context context, final Handler handler, final int hdkb_comment_pageIndex, final int hdid) {
        try {
            JSONObject hdid2 = new JSONObject();
            hdid2.put("property", "huoDong.huoDongDM");
            hdid2.put("operator", "=");
            hdid2.put("value", hdid);
            JSONArray soso = new JSONArray();
            soso.put(0, hdid2);
            JSONArray hm11 = new JSONArray();
            hm11.put(0, "huoDongHFNR");
            JSONObject hm12 = new JSONObject();
            JSONArray hm13 = new JSONArray();
            JSONObject hm121 = new JSONObject();
            JSONArray hm122 = new JSONArray();
            hm122.put(0, "cunChuWJM");
            hm121.put("name", "touXiang");
            hm121.put("fields", hm122);

            hm13.put(0, hm121);
            hm13.put(1, "yongHuMC");
            hm12.put("name", "yongHu");
            hm12.put("fields", hm13);
            hm11.put(1, hm12);
            hm11.put(2, "huiFuSJ");
            JSONObject hhdd = new JSONObject();
            JSONArray hm9 = new JSONArray();
            hm9.put(0, "huoDongDM");
            hhdd.put("name", "huoDong");
            hhdd.put("fields", hm9);
            hm11.put(3, hhdd);
            // Nested huoDongHF entry, so a reply also carries the text, time and user of the reply
            // it answers.
            JSONObject yh = new JSONObject();
            JSONArray aa1 = new JSONArray();
            aa1.put(0, "huoDongHFNR");
            aa1.put(1, "huiFuSJ");
            JSONObject hm1231 = new JSONObject();
            JSONArray hm1232 = new JSONArray();
            JSONObject hm12311 = new JSONObject();
            JSONArray hm12312 = new JSONArray();
            hm12312.put(0, "cunChuWJM");
            hm12311.put("name", "touXiang");
            hm12311.put("fields", hm12312);
            hm1232.put(0, hm12311);
            hm1232.put(1, "yongHuMC");
            hm1231.put("name", "yongHu");
            hm1231.put("fields", hm1232);
            aa1.put(2, hm1231);
            yh.put("name", "huoDongHF");
            yh.put("fields", aa1);
            hm11.put(4, yh);

            LinkedHashMap<String, String> params1 = new LinkedHashMap<>();
            params1.put("gn", "hdhf");
            params1.put("cz", "listvalid");
            String urls = OkHttpUtils.joinURL(params1);
            JSONArray paixuArray = new JSONArray();
            JSONObject paixuObject = new JSONObject();
            paixuObject.put("property", "huiFuSJ");
            paixuObject.put("dir", "ASC");
            paixuArray.put(0, paixuObject);
            // Ordered post without paging, so every matching reply comes back in one response.
            Request loginRequest1 = OkHttpUtils.doPostOrder(urls, "", hm11.toString(), soso.toString(), paixuArray.toString(), context);
            OkHttpUtils.enqueue(loginRequest1, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        JSONObject object = new JSONObject(json);
                        Log.i("---------资讯评论--回复内容", "" + json);
                        boolean SUCCESS = object.getBoolean("success");
                        JSONArray jsonArray1;
                        List<Comment> comment_list = new ArrayList<>();
                        if (SUCCESS) {
                            jsonArray1 = object.getJSONArray("rows");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                Comment comment = new Comment();
                                // A row with a non-null huoDongHF is a reply to another reply. The
                                // nested record fills the comment_* fields, and the row's own
                                // user, avatar and text fill the hf_* fields. Otherwise the row
                                // itself is the comment and hf_data is empty.
                                if (!jsonArray1.getJSONObject(j).isNull("huoDongHF")) {
                                    JSONObject jsonObject = jsonArray1.getJSONObject(j).getJSONObject("huoDongHF");
                                    String comment_content = jsonArray1.getJSONObject(j).getString("huoDongHFNR");
                                    String comment_name = jsonArray1.getJSONObject(j).getJSONObject("yongHu").getString("yongHuMC");
                                    int hdid = jsonArray1.getJSONObject(j).getJSONObject("huoDong").getInt("huoDongDM");
                                    String infomation_pl = jsonObject.getString("huoDongHFNR");
                                    String time = jsonObject.getString("huiFuSJ");
                                    String hf_comment_name = jsonObject.getJSONObject("yongHu").getString("yongHuMC");
                                    int hf_comment_yh_id = jsonObject.getJSONObject("yongHu").getInt("yongHuDM");
                                    String hf_comment_tx = "";
                                    if (!jsonArray1.getJSONObject(j).getJSONObject("yongHu").isNull("touXiang")) {
                                        hf_comment_tx = jsonArray1.getJSONObject(j).getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM");
                                    }

                                    // The activity reply id and the activity id are stored through
                                    // the GeRenDTHFDM and GeRenDTDM setters.
                                    comment.setGeRenDTHFDM(jsonObject.getInt("huoDongHFDM"));
                                    comment.setGeRenDTDM(hdid);
                                    // Same trimming as the dynamic list: the last two characters
                                    // of huiFuSJ are dropped before formatting.
                                    String sskt = GetTime.stringToDate(time.substring(0, time.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
                                    comment.setComment_time(sskt);
                                    comment.setComment_data(infomation_pl);
                                    comment.setComment_name(hf_comment_name);
                                    comment.setHf_yh_id(hf_comment_yh_id);
                                    comment.setHf_tx(hf_comment_tx);
                                    comment.setHf_name(comment_name);
                                    comment.setHf_data(comment_content);
                                } else {
                                    int hdid = jsonArray1.getJSONObject(j).getJSONObject("huoDong").getInt("huoDongDM");
                                    String infomation_pl = jsonArray1.getJSONObject(j).getString("huoDongHFNR");
                                    String time = jsonArray1.getJSONObject(j).getString("huiFuSJ");
                                    String hf_comment_name = jsonArray1.getJSONObject(j).getJSONObject("yongHu").getString("yongHuMC");
                                    int hf_comment_yh_id = jsonArray1.getJSONObject(j).getJSONObject("yongHu").getInt("yongHuDM");
                                    String hf_comment_tx = "";
                                    if (!jsonArray1.getJSONObject(j).getJSONObject("yongHu").isNull("touXiang")) {
                                        hf_comment_tx = jsonArray1.getJSONObject(j).getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                    comment.setGeRenDTHFDM(jsonArray1.getJSONObject(j).getInt("huoDongHFDM"));
                                    comment.setGeRenDTDM(hdid);
                                    String sskt = GetTime.stringToDate(time.substring(0, time.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
                                    comment.setComment_time(sskt);
                                    comment.setComment_data(infomation_pl);
                                    comment.setComment_name(hf_comment_name);
                                    comment.setComment_tx(hf_comment_tx);
                                    comment.setComment_yh_id(hf_comment_yh_id);
                                    comment.setHf_data("");
                                }
                                comment_list.add(comment);

                            }
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = comment_list;
                            handler.sendMessage(msg);
                        } else {
                            String ss = object.getString("errorMsg");
                            toastUtils.Toast("" + ss);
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

    //按角色编号删除对应身份
    public static void deleteRole(final int number, int yh, ToastUtils toastUtil, final Context context, final Handler handler) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (number == 1) {
            params.put("gn", "qy");
        } else if (number == 2) {
            params.put("gn", "cp");
        } else if (number == 3) {
            params.put("gn", "jl");
        } else if (number == 4) {
            params.put("gn", "qc");
        } else if (number == 5) {
            params.put("gn", "sys");
        } else if (number == 6) {
            params.put("gn", "zzs");
        } else if (number == 7) {
            params.put("gn", "lldy");
        } else if (number == 8) {
            params.put("gn", "kfs");
        } else if (number == 9) {
            params.put("gn", "tycg");
        }
        params.put("cz", "delete");
        params.put("id", "" + yh);

        String urls = OkHttpUtils.joinURL(params);
        // No fields, filters or sort are sent; the id in the URL is the whole request.
        Request loginRequest = OkHttpUtils.doPost(urls, "", "", "", context);
        OkHttpUtils.enqueue(loginRequest, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    JSONObject object = new JSONObject(json);
                    Log.i("-------删除摄影师角色返回结果", "" + json);
                    boolean SUCCESS = object.getBoolean("success");
                    if (SUCCESS) {//成功
                        toastUtil.Toast("删除成功");
                        Message msg = new Message();
                        msg.what = 10;
                        handler.sendMessage(msg);
                    } else {
                        String ss = object.getString("errorMsg");
                        toastUtil.Toast(ss);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
