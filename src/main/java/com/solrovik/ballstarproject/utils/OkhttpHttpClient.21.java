package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.AppraiseItem;
import com.solrovik.ballstarproject.entity.BbsEntity;
import com.solrovik.ballstarproject.entity.EvaluateEntity;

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
 * Static helpers that build JSON query specs for OkHttpUtils and hand each parsed result list to a
 * caller's Handler in a Message. Parse failures are only printed, so the handler then receives
 * nothing.
 */
public class OkhttpHttpClient {

    /**
     * 查询个人评价平均分集合
     * @param instreet
     * @param pagehandler
     * @param yhid
     */
    public static void QueryPJ(final ToastUtils instreet, Context context, final Handler pagehandler, int yhid, int type_chioce) {
        /**
         * 查询用户评价平均分集合
         */
        try {
            // The gn/cz pair is joined into the request URL and selects the function and
            // operation. Insertion order is kept by LinkedHashMap.
            LinkedHashMap<String, String> parm_ryyh = new LinkedHashMap<String, String>();
            parm_ryyh.put("gn", "pjtj");  //功能
            parm_ryyh.put("cz", "listvalid");  //操作
            JSONArray field_ryyh = new JSONArray();
            // The field list is posted as a JSON array. A plain string selects a field, and a
            // nested {name, fields} object selects fields of the related records under that name.
            // Indexes must stay consecutive, because JSONArray.put(int, ...) pads any gap with
            // null.
            field_ryyh.put(0, "zongHePJ");

            JSONObject jo_beipingjir = new JSONObject();
            jo_beipingjir.put("name", "pingJiaZBTJ");
            JSONArray field_beipingjir = new JSONArray();

            JSONObject jo_pinGjiaZB = new JSONObject();
            JSONArray field_pinGjiaZB = new JSONArray();
            field_pinGjiaZB.put(0, "pingJiaZBMC");
            jo_pinGjiaZB.put("name","pingJiaZB");
            jo_pinGjiaZB.put("fields",field_pinGjiaZB);
            // Averages are read per indicator below, as pingJiaZBTJ[j].pingJiaZB.pingJiaZBMC,
            // pingJiaCS and zongHePF. This nesting must match the parsing in onResponse.
            field_beipingjir.put(0,jo_pinGjiaZB);
            field_beipingjir.put(1, "pingJiaCS");
            field_beipingjir.put(2, "zongHePF");
            jo_beipingjir.put("fields", field_beipingjir);
            field_ryyh.put(1, jo_beipingjir);

            JSONObject jo_pingjialb = new JSONObject();
            JSONArray field_pingjialb = new JSONArray();
            field_pingjialb.put(0, "pingJiaLBMC");
            jo_pingjialb.put("name", "pingJiaLB");
            jo_pingjialb.put("fields", field_pingjialb);
            field_ryyh.put(2, jo_pingjialb);

            //加入筛选条件
            JSONObject filter = new JSONObject();
            // Category 9 is filtered by team code, and every other category by user code. In both
            // cases yhid supplies the value.
            if (type_chioce==9){
                filter.put("property", "beiPingJQD.qiuDuiDM");
            }else {
                filter.put("property", "beiPingJR.yongHuDM");
            }
            filter.put("operator", "=");
            filter.put("value", yhid);

            JSONObject filter1 = new JSONObject();
            filter1.put("property", "pingJiaLB.pingJiaLBDM");
            filter1.put("operator", "=");
            filter1.put("value", type_chioce);

            JSONArray field_filter = new JSONArray();
            field_filter.put(0, filter);
            // The category filter is sent only for a positive type_chioce. Zero or a negative
            // value queries all categories for the subject.
            if (type_chioce>0) {
                field_filter.put(1, filter1);
            }
            // The spec, field list and filters are sent as JSON strings in a single POST.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(parm_ryyh), "", field_ryyh
                        .toString(), field_filter.toString(), context), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure only shows a toast, and no Message reaches
                        // pagehandler.
                        instreet.Toast("网络网络异常");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The response body can be read only once, so the string is kept in a
                            // and reused for parsing and logging.
                            String a = response.body().string();
                            JSONObject backpv = new JSONObject(a);
                            Log.i("--------查询个人标签评价返回结果", "" + a);
                            if (backpv.getBoolean("success")) {
                                JSONArray jsonAra = backpv.getJSONArray("rows");
                                List<AppraiseItem> items = new ArrayList<>();
                                List<AppraiseItem> ascen_list_sy = new ArrayList<>();
                                List<Integer> ascen_npm__sy = new ArrayList<Integer>();
                                List<Double> ascen_zongHEPJ = new ArrayList<Double>();
                                List<String> ascen_name = new ArrayList<String>();
                                // Only the first row is read. With no rows, items stays empty, but
                                // a Message is still sent so the page can show an empty state.
                                if (jsonAra.length() > 0) {
                                    AppraiseItem ap = new AppraiseItem();
                                    double zoghepj = jsonAra.getJSONObject(0).getDouble("zongHePJ");
                                    JSONArray jsonarr = jsonAra.getJSONObject(0).getJSONArray("pingJiaZBTJ");
                                    Log.i("----------jsonar", "" + jsonarr.length());
                                    for (int j = 0; j < jsonarr.length(); j++) {
                                        // Every appraise_item is given references to the same
                                        // three lists. After the loop, each item therefore sees
                                        // all indicators, not only the one from its own pass.
                                        AppraiseItem appraise_item = new AppraiseItem();
                                        String npmc = jsonarr.getJSONObject(j).getJSONObject("pingJiaZB").getString("pingJiaZBMC");
                                        int zhepj = jsonarr.getJSONObject(j).getInt("pingJiaCS");
                                        double zongHEpf = jsonarr.getJSONObject(j).getDouble("zongHePF");
                                        ascen_npm__sy.add(zhepj);
                                        ascen_name.add(npmc);
                                        ascen_zongHEPJ.add(zongHEpf);
                                        appraise_item.setAscen_name_list(ascen_name);
                                        appraise_item.setAscen_num_list(ascen_npm__sy);
                                        appraise_item.setAscen_zongHePJ_list(ascen_zongHEPJ);
                                        ascen_list_sy.add(appraise_item);
                                    }
                                    ap.setAlist(ascen_list_sy);
                                    ap.setAscen_zongHePJ(zoghepj);
                                    items.add(ap);
                                }
                                Message mes = new Message();
                                // The what code is fixed at 2 here, whereas the other queries take
                                // it from the caller.
                                mes.what = 2;
                                mes.obj = items;
                                pagehandler.sendMessage(mes);
                            } else {
                                instreet.Toast(backpv.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch(
                    JSONException e)

                    {
                        e.printStackTrace();
                    }
            }

    /**
     * 查询个人评论信息集合
     * @param pagehandler
     * @param yhid
     */
    public static void QueryPL(int whid,int pageone,int pagecount,final ToastUtils instreet, Context context, final Handler pagehandler, int yhid, int type_chioce) {
        // Fetches one page of individual reviews for a user or team. The reviews are returned as
        // EvaluateEntity objects with message code whid.
        try {
            LinkedHashMap<String, String> parm_ryyh = new LinkedHashMap<String, String>();
            parm_ryyh.put("gn", "pj");  //功能
            parm_ryyh.put("cz", "listvalid");  //操作
            JSONArray field_ryyh = new JSONArray();
            field_ryyh.put(0, "zongHePF");
            field_ryyh.put(1, "pingJia");
            JSONObject jo_suoyouzhe = new JSONObject();
            JSONArray field_suoyouzhe = new JSONArray();
            field_suoyouzhe.put(0, "yongHuMC");
            JSONObject jo_touxiang = new JSONObject();
            JSONArray field_touxiang = new JSONArray();
            field_touxiang.put(0, "cunChuWJM");

            jo_touxiang.put("name", "touXiang");
            jo_touxiang.put("fields", field_touxiang);
            field_suoyouzhe.put(1, jo_touxiang);
            field_suoyouzhe.put(2, "yongHuMC");
            jo_suoyouzhe.put("name", "suoYouZhe");
            jo_suoyouzhe.put("fields", field_suoyouzhe);
            field_ryyh.put(2, jo_suoyouzhe);
            field_ryyh.put(3, "luRuRQ");

            JSONObject jo_beipingjir = new JSONObject();
            jo_beipingjir.put("name", "pingJiaZBMX");
            JSONArray field_beipingjir = new JSONArray();
            JSONObject jo_pinGjiaZB = new JSONObject();
            jo_pinGjiaZB.put("name","pingJiaZB");
            JSONArray field_pinGjiaZB = new JSONArray();
            field_pinGjiaZB.put(0,"pingJiaZBMC");
            jo_pinGjiaZB.put("fields",field_pinGjiaZB);
            // The per-indicator scores come back as pingJiaZBMX[j].pingFen plus
            // pingJiaZB.pingJiaZBMC. Both are read in the inner loop.
            field_beipingjir.put(0,"pingFen");
            field_beipingjir.put(1,jo_pinGjiaZB);
            jo_beipingjir.put("fields", field_beipingjir);
            field_ryyh.put(4, jo_beipingjir);

            //加入筛选条件
            JSONObject filter1 = new JSONObject();
            filter1.put("property", "pingJiaLB.pingJiaLBDM");
            filter1.put("operator", "=");
            filter1.put("value", type_chioce);
            JSONObject filter = new JSONObject();
            if (type_chioce==9){
                filter.put("property", "beiPingJQD.qiuDuiDM");
            }else {
                filter.put("property", "beiPingJR.yongHuDM");
            }
            filter.put("operator", "=");
            filter.put("value", yhid);

            JSONArray field_filter =new JSONArray();
            // Unlike QueryPJ, the category filter is always sent here, even when type_chioce is
            // zero or negative.
            field_filter.put(0,filter1);
            field_filter.put(1,filter);

            // Newest reviews come first, and pageone and pagecount page through that order.
            JSONObject sort = new JSONObject();
            sort.put("property","luRuRQ");
            sort.put("dir","DESC");
            JSONArray field_sort =new JSONArray();
            field_sort.put(0,sort);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageone,pagecount,OkHttpUtils.joinURL(parm_ryyh), "", field_ryyh
                    .toString(), field_filter.toString(),field_sort.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    instreet.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String a = response.body().string();
                        JSONObject backpv = new JSONObject(a);
                        Log.i("--------查询个人评价返回结果", "" + a);
                        if (backpv.getBoolean("success")) {
                            JSONArray jsonAra = backpv.getJSONArray("rows");
                            List<EvaluateEntity> bbslist = new ArrayList<EvaluateEntity>();
                            List<Double> fensnums = new ArrayList<Double>();
                            List<String> fensname = new ArrayList<String>();
                            if (jsonAra.length() > 0) {
                                for (int i = 0; i < jsonAra.length(); i++) {
                                    EvaluateEntity bbs = new EvaluateEntity();
                                    JSONObject jsonico = jsonAra.getJSONObject(i);
                                    String riqi = jsonico.getString("luRuRQ");
                                    int dianzan=0;
                                    // An empty zongHePF leaves the star count at 0. Otherwise the
                                    // score is truncated toward zero, so 4.6 becomes 4.
                                    if (!jsonico.getString("zongHePF").equals("")){
                                        dianzan = (int)jsonico.getDouble("zongHePF");
                                    }

                                    // An empty review text is replaced by a single space, not an
                                    // empty string.
                                    String huifu = " ";
                                    if (!jsonico.getString("pingJia").equals("")){
                                            huifu=jsonico.getString("pingJia");
                                    }
                                    String zuozhe = jsonico.getJSONObject("suoYouZhe").getString("yongHuMC");
                                    // A null touXiang means the author has no avatar. The empty
                                    // file name then stands for "no image".
                                    if (!jsonico.getJSONObject("suoYouZhe").isNull("touXiang")){
                                        bbs.setEvaluate_image(jsonico.getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM"));
                                    }else {
                                        bbs.setEvaluate_image("");
                                    }
                                    // Each indicator score is widened to double, so 3 becomes 3.0,
                                    // to match the list type of the entity.
                                    if (jsonico.getJSONArray("pingJiaZBMX").length() > 0) {
                                        JSONArray list = jsonico.getJSONArray("pingJiaZBMX");
                                        for (int j = 0; j < list.length(); j++) {
                                            String fenmc = list.getJSONObject(j).getJSONObject("pingJiaZB").getString("pingJiaZBMC");
                                            int fn = list.getJSONObject(j).getInt("pingFen");
                                            fensnums.add((double) fn);
                                            fensname.add(fenmc);
                                        }
                                    }
                                    bbs.setEvaluate_fens_list(fensnums);
                                    bbs.setEvaluate_name_list(fensname);
                                    bbs.setEvaluate_data(huifu);
                                    bbs.setEvaluate_name(zuozhe);
                                    bbs.setEvaluate_star(dianzan);
                                    // The full timestamp is reparsed into the shorter
                                    // month-day-hour-minute form for display. A ParseException
                                    // drops the whole page, not just this row.
                                    bbs.setEvaluate_time(GetTime.stringToDate(riqi,"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm"));
                                    bbslist.add(bbs);
                                    // New lists are created after each row, so every entity keeps
                                    // its own scores. Clearing the shared lists would instead wipe
                                    // the entities that are already added.
                                    if (fensname!=null)
                                    fensname=new ArrayList<String>();;
                                    if (fensnums!=null)
                                    fensnums=new ArrayList<Double>();;
                                }
                            }
                            Message mes = new Message();
                            // The message code comes from the caller, so one handler can tell
                            // several lists apart.
                            mes.what = whid;
                            mes.obj = bbslist;
                            pagehandler.sendMessage(mes);
                        } else {
                            instreet.Toast(backpv.getString("errorMsg"));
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
     * 论坛详情
     * @param pagehandler
     */
    public static void FYQueryLTXX(int whid, int pageone, int pageline,final ToastUtils instreet, Context context, final Handler pagehandler,final int general_lunitan, final int lieleibie) {
        // Fetches one page of forum posts of information type 2, newest first. The posts are
        // returned as BbsEntity objects with message code whid.
        try {
            JSONArray list = new JSONArray();
            JSONObject obj_suoyouzhe = new JSONObject();
            JSONArray list_suoyouzhe = new JSONArray();
            list_suoyouzhe.put(0, "yongHuMC");
            list_suoyouzhe.put(1, "chuShengRQ");
            JSONObject obj_touxiang = new JSONObject();
            JSONArray list_touxiang = new JSONArray();
            list_touxiang.put(0, "cunChuWJM");
            obj_touxiang.put("name", "touXiang");
            obj_touxiang.put("fields", list_touxiang);
            list_suoyouzhe.put(2, obj_touxiang);
            obj_suoyouzhe.put("name", "suoYouZhe");
            obj_suoyouzhe.put("fields", list_suoyouzhe);
            // The author block includes the avatar file name, which onResponse reads from
            // suoYouZhe.touXiang.
            list.put(0, obj_suoyouzhe);
            list.put(1, "neiRong");

            JSONObject tuPian = new JSONObject();
            JSONObject tuPianOBJ = new JSONObject();
            JSONArray array_tuPin = new JSONArray();

            array_tuPin.put(0, "cunChuWJM");
            tuPianOBJ.put("name", "tuPian");
            tuPianOBJ.put("fields", array_tuPin);
            JSONArray array_tuPin_list = new JSONArray();
            // Post images are nested two levels deep as lunTanTP[k].tuPian.cunChuWJM. The loop in
            // onResponse relies on this path.
            array_tuPin_list.put(0, tuPianOBJ);
            tuPian.put("name", "lunTanTP");
            tuPian.put("fields", array_tuPin_list);
            list.put(2, tuPian);

            list.put(3, "luRuRQ");
            list.put(4, "huiFuS");
            list.put(5, "dianZanS");

            list.put(6, "biaoTi");
            list.put(7, "lunTanDM");

            JSONObject lunTanFl = new JSONObject();
            JSONArray lunTanFl_list = new JSONArray();
            lunTanFl_list.put(0, "lunTanFLMC");
            lunTanFl.put("name", "lunTanFL");
            lunTanFl.put("fields", lunTanFl_list);
            list.put(8, lunTanFl);

            //查询资讯类型
            JSONObject zixunleixing = new JSONObject();
            JSONArray zixunleixing_list = new JSONArray();
            zixunleixing_list.put(0, "xinXiLXDM");
            zixunleixing.put("name", "leiXing");
            zixunleixing.put("fields", zixunleixing_list);
            list.put(9, zixunleixing);


            //加入筛选条件
            JSONObject filter = new JSONObject();
            // Only records of information type 2 are queried.
            filter.put("property", "leiXing.xinXiLXDM");  //类型
            filter.put("operator", "=");
            filter.put("value",2);

            JSONObject filter_lei = new JSONObject();
            // A positive general_lunitan restricts results to one forum category. Zero or a
            // negative value lists all categories.
            if (general_lunitan>0) {
                filter_lei.put("property", "lunTanFL.lunTanFLDM");
                filter_lei.put("operator", "=");
                filter_lei.put("value", general_lunitan);
            }
            JSONArray jsonobj_all = new JSONArray();
            jsonobj_all.put(0,filter);
            if (general_lunitan>0) {
                jsonobj_all.put(1, filter_lei);
            }

            //加入排序条件
            JSONObject sort = new JSONObject();
            sort.put("property","luRuRQ");
            sort.put("dir",  "DESC");
            JSONArray field_sort =new JSONArray();
            field_sort.put(0,sort);
            //查询论坛详情
            LinkedHashMap<String, String> parm_xwsq = new LinkedHashMap<String, String>();
            parm_xwsq.put("gn", "lt");  //功能
            // A lieleibie of 1 uses the listvalid operation, and any other value uses list.
            if (lieleibie==1) {
                parm_xwsq.put("cz", "listvalid");//操作
            } else {
                parm_xwsq.put("cz", "list");//操作
            }
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageone,pageline,OkHttpUtils.joinURL(parm_xwsq), "", list
                    .toString(),jsonobj_all.toString(),field_sort.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    instreet.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String chak = response.body().string();
                        JSONObject backqd = new JSONObject(chak);
                        Log.i("-----------论坛详情返回结果",""+chak);
                        if (backqd.getBoolean("success")){
                            JSONArray jsoninowwn_list= backqd.getJSONArray("rows");
                            List<BbsEntity> inninstlist =new ArrayList<BbsEntity>();
                            List<String> list_img =new ArrayList<String>();
                            // Rows are read in server order, which is descending luRuRQ.
                            if (jsoninowwn_list.length()>0) {
                                for (int j = 0; j < jsoninowwn_list.length(); j++) {
                                    JSONObject getjuso = jsoninowwn_list.getJSONObject(j);
                                    JSONObject ico = getjuso.getJSONObject("suoYouZhe");
                                        JSONArray img_list = getjuso.getJSONArray("lunTanTP");
                                        String name = "" + ico.getString("yongHuMC");
                                    int userid = ico.getInt("yongHuDM");
                                    String imge = "";
                                    // A null touXiang leaves imge empty.
                                    if (!ico.isNull("touXiang")){
                                        imge =ico.getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                        String time = "" + getjuso.getString("luRuRQ");
                                        String titlename = "" + getjuso.getJSONObject("lunTanFL").getString("lunTanFLMC");
                                        String titencont = getjuso.getString("biaoTi");
                                        String neironocont = getjuso.getString("neiRong");
                                        String dianzans=getjuso.getString("dianZanS");
                                        String huifus=getjuso.getString("huiFuS");
                                        int lundm=getjuso.getInt("lunTanDM");
                                        // The images of this post are appended to list_img, which
                                        // is replaced by a new list after each row so posts do not
                                        // share images.
                                        for (int k=0;k<img_list.length();k++){
                                            list_img.add(img_list.getJSONObject(k).getJSONObject("tuPian").getString("cunChuWJM"));
                                        }
                                    BbsEntity entity_bbs=new BbsEntity();
                                        entity_bbs.setBbs_yhid(userid);
                                    entity_bbs.setLunTanDM(lundm);
                                    entity_bbs.setBbs_tx(""+imge);
                                    entity_bbs.setBbs_name_roole(titlename);
                                    entity_bbs.setBbs_data(neironocont);
                                    entity_bbs.setBbs_title(titencont);
                                    entity_bbs.setBbs_name(name);
                                    // The last two characters are dropped before the
                                    // minute-precision pattern is applied. A time string shorter
                                    // than two characters throws StringIndexOutOfBoundsException,
                                    // which neither catch below handles.
                                    entity_bbs.setBbs_time(GetTime.stringToDate(time.substring(0,time.length()-2),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                    // An empty like count is shown as "0". An empty reply count is
                                    // passed through unchanged.
                                    if (dianzans.equals("")){
                                        entity_bbs.setBbs_givenumber("0");
                                    }else {
                                        entity_bbs.setBbs_givenumber(""+dianzans);
                                    }
                                    entity_bbs.setBbs_follow(""+huifus);
                                    Log.d("---hf",huifus);
                                    entity_bbs.setBbs_list_tx(list_img);
                                    inninstlist.add(entity_bbs);
                                    if (list_img!=null) {
                                        list_img = new ArrayList<String>();
                                        ;
                                    }
                                }
                            }
                            // The Message is sent even when there are no rows, carrying an empty
                            // list.
                            Message mes =new Message();
                            mes.what=whid;
                            mes.obj=inninstlist;
                            pagehandler.sendMessage(mes);
                        }else {
                            instreet.Toast(""+backqd.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch(
        JSONException e)

        {
            e.printStackTrace();
        }

    }


}
