package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.entity.CityBean;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.entity.CountyBean;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.entity.CourtOpenTime;
import com.solrovik.ballstarproject.entity.ProvinceBean;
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
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static request helpers for the court, forum and region screens. Each one builds the field list,
 * filter and sort as JSON strings and posts them asynchronously through OkHttpUtils. Results reach
 * the caller only as a Message on the given Handler. The what codes are 1 for court detail, 14 for
 * provinces, 15 for cities, 16 for counties, and the caller's whid for forum posts.
 */
public class CourtOkHttp {

    /****************************************查询论坛信息的接口*********************************/
    public static void  FYQueryConsult(final int whid, int page,int pagesize,Context context,final ToastUtils toastUtils, final Handler handler) {
        //上传参数构建
        try {
            // LinkedHashMap keeps gn before cz when joinURL builds the query string.
            LinkedHashMap<String,String> queryString=new LinkedHashMap<>();
            //接口参数gn、cz
            queryString.put("gn", "lt");
            queryString.put("cz", "listvalid");
            // Field list for the forum query. Plain strings name columns, and an object {name,
            // fields} names a related entity and its own columns. This nests lunTanTP → tuPian →
            // cunChuWJM, matching the path read back in onResponse.
            JSONArray objfields=new JSONArray();
            objfields.put(0, "biaoTi");
            objfields.put(1, "luRuRQ");
            JSONObject objfields2=new JSONObject();
            JSONObject objfield3=new JSONObject();
            JSONArray objfifield3=new JSONArray();
            objfifield3.put(0,"cunChuWJM");
            //tuPian
            objfield3.put("name", "tuPian");
            objfield3.put("fields",objfifield3);
            JSONArray listtp = new JSONArray();
            listtp.put(0, objfield3);
            //lunTanTP
            objfields2.put("name","lunTanTP");
            objfields2.put("fields", listtp);
            //构建2:lunTanTP
            objfields.put(2, objfields2);
            //3:neiRong
            objfields.put(3, "neiRong");
            JSONObject obj3 = new JSONObject();
            // Only posts whose leiXing.xinXiLXDM equals 1 are listed.
            obj3.put("property", "leiXing.xinXiLXDM");
            obj3.put("operator", "=");
            obj3.put("value", 1);
            //排序
            JSONObject objorder1=new JSONObject();
            // Sorting lunTanDM descending puts the highest post codes first.
            objorder1.put("property","lunTanDM");
            objorder1.put("dir","DESC");
            JSONArray listorder=new JSONArray();
            listorder.put(0,objorder1);
            JSONArray list = new JSONArray();
            list.put(0, obj3);
            // page and pagesize are passed straight to doPostLimit. The callbacks run on OkHttp's
            // worker thread, so the Handler is what moves the list onto its own looper thread.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(page, pagesize, OkHttpUtils.joinURL(queryString), "", objfields.toString(), list.toString(),listorder.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On network failure only a toast is shown and the handler receives no
                    // message.
                    toastUtils.Toast("网络异常,请稍后再试");

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so the text is kept in finaljsondata for
                        // both parsing and logging.
                        String finaljsondata = response.body().string();
                        JSONObject obj=new JSONObject(finaljsondata);
                        Log.i("-------请求资讯返回结果",""+finaljsondata);
                        List<CollectionEntity> list = new ArrayList<CollectionEntity>();
                        if(obj.getBoolean("success")){
                            JSONArray rows=obj.getJSONArray("rows");
                            // On success an empty rows array still sends a message with an empty
                            // list. The handler can therefore tell "no posts" apart from a failed
                            // request, which sends nothing.
                            if(rows.length()>0){
                                for(int j=0;j<rows.length();j++){
                                    CollectionEntity entity=new CollectionEntity();
                                    String biaoti=rows.getJSONObject(j).getString("biaoTi");
                                    String neirong=rows.getJSONObject(j).getString("neiRong");
                                    String time=rows.getJSONObject(j).getString("luRuRQ");
                                    int lunTanDM=rows.getJSONObject(j).getInt("lunTanDM");
                                    entity.setCollection_title(biaoti);
                                    entity.setCollection_data(neirong);
                                    // Keeps only the date part of luRuRQ, turning "yyyy-MM-dd
                                    // HH:mm:ss" into "yyyy-MM-dd". A value in any other format
                                    // throws ParseException.
                                    entity.setCollection_time(GetTime.stringToDate(time,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
                                    entity.setLunTanDM(lunTanDM);
                                    //读取图片
                                    JSONArray listtp2=rows.getJSONObject(j).getJSONArray("lunTanTP");
                                    // Only the first attached picture of a post is shown. Posts
                                    // without pictures leave the entity's image at its default.
                                    if(listtp2.length()>0){
                                        String cuncuwjm=listtp2.getJSONObject(0).getJSONObject("tuPian").getString("cunChuWJM");
                                        entity.setCollection_image(cuncuwjm);
                                    }


                                    list.add(entity);
                                }
                            }
                            Message msg=new Message();
                            // The caller chooses the what code, so several screens can share this
                            // query with their own handler cases.
                            msg.what=whid;
                            msg.obj=list;
                            handler.sendMessage(msg);
                        }else {
                            toastUtils.Toast(obj.getString("errorMsg"));
                        }

                    } catch (JSONException e) {
                        // A JSON or date-parse error in any row drops the whole page. Nothing is
                        // sent to the handler and no toast is shown.
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /*****************************查询省********************************/
    public static void QuerySheng(Context context,
                                  final ToastUtils toastUtils,
                                  final Handler handler){
        try {
            LinkedHashMap<String,String> queryString = new LinkedHashMap<String, String>();
            queryString.put("gn", "sheng");
            queryString.put("cz", "select");
            //上传参数
            JSONArray fields = new JSONArray();
            fields.put(0, "shengDM");
            fields.put(1, "shengMC");
            JSONObject obj1=new JSONObject();
            //排序
            JSONObject orderbys=new JSONObject();
            // Stays null if the sort JSON cannot be built, and the null is then passed on to
            // doPostOrder.
            String listporder =null;
            try {
                // Provinces are ordered by guoBiaoM ascending.
                orderbys.put("property","guoBiaoM");
                orderbys.put("dir","ASC");
                JSONArray listorder=new JSONArray();
                listorder.put(0,orderbys);
                listporder=listorder.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(queryString), "", fields.toString(), "", listporder, context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String finaljsondata = response.body().string();
                        JSONObject obj=new JSONObject(finaljsondata);
                        Log.i("sss-------请求资讯返回结果1",""+finaljsondata);
                        List<ProvinceBean> list = new ArrayList<ProvinceBean>();
                        if(obj.getBoolean("success")){
                            JSONArray rows=obj.getJSONArray("rows");
                            if(rows.length()>0){
                                for(int j=0;j<rows.length();j++){
                                    ProvinceBean entity=new ProvinceBean();
                                    String shengmc=rows.getJSONObject(j).getString("shengMC");
                                    int shengdm=rows.getJSONObject(j).getInt("shengDM");
                                    entity.setShengMC(shengmc);
                                    entity.setShengDM(shengdm);
                                    list.add(entity);
                                }
                            }
                            Message msg=new Message();
                            // Province lists arrive with what = 14.
                            msg.what=14;
                            msg.obj=list;
                            handler.sendMessage(msg);
                        }else {
                            toastUtils.Toast(obj.getString("errorMsg"));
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

    public static void QueryShi(int position,Context context,
                                  final ToastUtils toastUtils,
                                  final Handler handler){
        try {
            LinkedHashMap<String,String> queryString = new LinkedHashMap<String, String>();
            queryString.put("gn", "shi");
            queryString.put("cz", "select");
            //上传参数
            JSONArray fields = new JSONArray();
            fields.put(0, "shiDM");
            fields.put(1, "shiMC");
            JSONObject obj1=new JSONObject();
            // position is matched against sheng.shengDM, so callers pass a province code rather
            // than a list index.
            obj1.put("property","sheng.shengDM");
            obj1.put("operator", "=");
            obj1.put("value", position);
            JSONArray list = new JSONArray();
            list.put(0, obj1);
            //排序
            JSONObject orderbys=new JSONObject();
            String listporder =null;
            try {
                orderbys.put("property","guoBiaoM");
                orderbys.put("dir","ASC");
                JSONArray listorder=new JSONArray();
                listorder.put(0,orderbys);
                listporder=listorder.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(queryString), "", fields.toString(), list.toString(), listporder, context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String finaljsondata = response.body().string();
                        JSONObject obj=new JSONObject(finaljsondata);
                        Log.i("sss-------请求资讯返回结果1",""+finaljsondata);
                        List<CityBean> list = new ArrayList<CityBean>();
                        if(obj.getBoolean("success")){
                            JSONArray rows=obj.getJSONArray("rows");
                            if(rows.length()>0){
                                for(int j=0;j<rows.length();j++){
                                    CityBean entity=new CityBean();
                                    String shimc=rows.getJSONObject(j).getString("shiMC");
                                    int shidm=rows.getJSONObject(j).getInt("shiDM");
                                    entity.setShiMC(shimc);
                                    entity.setShiDM(shidm);
                                    list.add(entity);
                                }
                            }
                            Message msg=new Message();
                            // City lists arrive with what = 15.
                            msg.what=15;
                            msg.obj=list;
                            handler.sendMessage(msg);
                        }else {
                            toastUtils.Toast(obj.getString("errorMsg"));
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
    public static void QueryXian(int position,Context context,
                                final ToastUtils toastUtils,
                                final Handler handler){
        try {
            LinkedHashMap<String,String> queryString = new LinkedHashMap<String, String>();
            queryString.put("gn", "xian");
            queryString.put("cz", "select");
            //上传参数
            JSONArray fields = new JSONArray();
            fields.put(0, "xianDM");
            fields.put(1, "xianMC");
            JSONObject obj1=new JSONObject();
            // position is matched against shi.shiDM, so callers pass a city code.
            obj1.put("property","shi.shiDM");
            obj1.put("operator", "=");
            obj1.put("value", position);
            JSONArray list = new JSONArray();
            list.put(0, obj1);
            //排序
            JSONObject orderbys=new JSONObject();
            String listporder =null;
            try {
                // Counties are sorted by pinYinM, while provinces and cities use guoBiaoM.
                orderbys.put("property","pinYinM");
                orderbys.put("dir","ASC");
                JSONArray listorder=new JSONArray();
                listorder.put(0,orderbys);
                listporder=listorder.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(queryString), "", fields.toString(), list.toString(), listporder,context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String finaljsondata = response.body().string();
                        JSONObject obj=new JSONObject(finaljsondata);
                        Log.i("sss-------请求资讯返回结果1",""+finaljsondata);
                        List<CountyBean> list = new ArrayList<CountyBean>();
                        if(obj.getBoolean("success")){
                            JSONArray rows=obj.getJSONArray("rows");
                            if(rows.length()>0){
                                for(int j=0;j<rows.length();j++){
                                    CountyBean entity=new CountyBean();
                                    String shimc=rows.getJSONObject(j).getString("xianMC");
                                    int shidm=rows.getJSONObject(j).getInt("xianDM");
                                    entity.setXianMC(shimc);
                                    entity.setXianDM(shidm);
                                    list.add(entity);
                                }
                            }
                            Message msg=new Message();
                            // County lists arrive with what = 16.
                            msg.what=16;
                            msg.obj=list;
                            handler.sendMessage(msg);
                        }else {
                            toastUtils.Toast(obj.getString("errorMsg"));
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



    /*******************************************查询球场的详细信息******************************/
    public static void QueryCourt(int courtid,Context context,final ToastUtils toastUtils,final Handler handler){

//构建参数
        try {
            //构建关系1
            JSONArray objfields = new JSONArray();
            // Court detail field list, indexes 0–10. Index 3 nests the opening-time columns, 5–8
            // are code/name pairs, and 9 nests qiuChangTP → tuPian for the pictures.
            objfields.put(0, "qiuChangMC");
            objfields.put(1, "qiuChangDZ");
            objfields.put(2, "jiaGe");
            //开放时间
            JSONObject objfield4=new JSONObject();
            objfield4.put("name","kaiFangSJ");
            JSONArray arrayfield=new JSONArray();
            arrayfield.put(0,"kaiShiSJ");
            arrayfield.put(1,"jieShuSJ");
            arrayfield.put(2,"zhouYi");
            arrayfield.put(3,"zhouEr");
            arrayfield.put(4, "zhouSan");
            arrayfield.put(5,"zhouSi");
            arrayfield.put(6,"zhouWu");
            arrayfield.put(7,"zhouLiu");
            arrayfield.put(8,"zhouRi");
            objfield4.put("fields",arrayfield);
            objfields.put(3, objfield4);
            objfields.put(4, "jianJie");
            //shiHeSZ
            JSONObject objfieldobj5=new JSONObject();
            JSONArray objfield5 = new JSONArray();
            objfield5.put(0, "shiHeSZDM");
            objfield5.put(1, "shiHeSZMC");
            objfieldobj5.put("name","shiHeSZ");
            objfieldobj5.put("fields",objfield5);
            objfields.put(5, objfieldobj5);
            //shiNeiSW
            JSONObject objfieldobj6=new JSONObject();
            JSONArray objfield6 = new JSONArray();
            objfield6.put(0, "shiNeiSWDM");
            objfield6.put(1, "shiNeiSWMC");
            objfieldobj6.put("name","shiNeiSW");
            objfieldobj6.put("fields",objfield6);
            objfields.put(6, objfieldobj6);

            //youWuDG
            JSONObject objfieldobj7=new JSONObject();
            JSONArray objfield7 = new JSONArray();
            objfield7.put(0, "youWuDGDM");
            objfield7.put(1, "youWuDGMC");
            objfieldobj7.put("name","youWuDG");
            objfieldobj7.put("fields",objfield7);
            objfields.put(7,objfieldobj7);

            //草场类型
            JSONObject objfieldobj8=new JSONObject();
            JSONArray objfield8 = new JSONArray();
            objfield8.put(0, "caoChangLXDM");
            objfield8.put(1, "caoChangLXMC");
            objfieldobj8.put("name","caoChangLX");
            objfieldobj8.put("fields",objfield8);
            objfields.put(8,objfieldobj8);

            //构建9图片
            JSONObject tp1=new JSONObject();
            tp1.put("name","qiuChangTP");
            JSONArray tp2=new JSONArray();
            tp2.put(0,"fuJianDM");
            tp2.put(1, "cunChuWJM");
            JSONObject tp3=new JSONObject();
            tp3.put("name","tuPian");
            tp3.put("fields",tp2);
            JSONArray tp4=new JSONArray();
            tp4.put(0,tp3);
            tp1.put("fields",tp4);
            objfields.put(9,tp1);
            //数量
            objfields.put(10,"shuLiang");

            LinkedHashMap<String,String> queryString = new LinkedHashMap<String, String>();
            queryString.put("gn", "qc");
            queryString.put("cz", "list");
            //构建参数2
            JSONObject obj2=new JSONObject();
            // Selects the single court whose qiuChangDM equals courtid.
            obj2.put("property","qiuChangDM");
            obj2.put("operator", "=");
            obj2.put("value", courtid);
            JSONArray list=new JSONArray();
            list.put(0, obj2);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(queryString), "", objfields.toString(), list.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("请求网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                      String finaljsondata=""+response.body().string();
                      Log.i("-----------球场",""+finaljsondata);
                        JSONObject obj=new JSONObject(finaljsondata);
                        String errormsg=obj.getString("errorMsg");
                        boolean success=obj.getBoolean("success");
                        JSONArray rows=obj.getJSONArray("rows");
                        // Only the first row is used, since the filter on qiuChangDM selects one
                        // court. Success with zero rows is not sent to the handler, unlike the
                        // list queries, which send an empty list.
                        if(success&&rows.length()>0){
                            List<String> tlist=new ArrayList<String>();
                            JSONObject shiheSZ=rows.getJSONObject(0).getJSONObject("shiHeSZ");
                            JSONObject shineisw=rows.getJSONObject(0).getJSONObject("shiNeiSW");
                            JSONObject youwudg=rows.getJSONObject(0).getJSONObject("youWuDG");
                            JSONObject caochanglx=rows.getJSONObject(0).getJSONObject("caoChangLX");
                            JSONArray listtp=rows.getJSONObject(0).getJSONArray("qiuChangTP");
                            int qiuchangdm=rows.getJSONObject(0).getInt("qiuChangDM");
                            int jiage=rows.getJSONObject(0).getInt("jiaGe");
                            String jianjie=rows.getJSONObject(0).getString("jianJie");
                            int shuliang=rows.getJSONObject(0).getInt("shuLiang");

                            CourtEntity cou=new CourtEntity();
                            cou.setTeam_sl(shuliang);
                            cou.setShiHeSZ(shiheSZ.getString("shiHeSZMC"));
                            // tlist holds the four codes as strings in a fixed order: shiHeSZ,
                            // shiNeiSW, youWuDG, caoChangLX. Readers of setTlist_id depend on that
                            // position order, so keep the four adds in this sequence.
                            tlist.add(""+shiheSZ.getInt("shiHeSZDM"));
                            cou.setShiNeiSW(shineisw.getString("shiNeiSWMC"));
                            tlist.add(""+shineisw.getInt("shiNeiSWDM"));
                            cou.setYouWuDG(youwudg.getString("youWuDGMC"));
                            tlist.add(""+youwudg.getInt("youWuDGDM"));
                            cou.setCaoChangLX(caochanglx.getString("caoChangLXMC"));
                            tlist.add(""+caochanglx.getInt("caoChangLXDM"));
                            cou.setQiuChangDM(qiuchangdm);
                            cou.setJiaGe(jiage);
                            // Each kaiFangSJ entry becomes one CourtOpenTime, holding start and
                            // end times plus the set weekdays as Chinese day characters.
                            JSONArray kf=rows.getJSONObject(0).getJSONArray("kaiFangSJ");
                            List<CourtOpenTime> listtime=new ArrayList<CourtOpenTime>();
                            for(int j=0;j<kf.length();j++){
                                CourtOpenTime time=new CourtOpenTime();
                                boolean yi=kf.getJSONObject(j).getBoolean("zhouYi");
                                boolean er=kf.getJSONObject(j).getBoolean("zhouEr");
                                boolean san=kf.getJSONObject(j).getBoolean("zhouSan");
                                boolean si=kf.getJSONObject(j).getBoolean("zhouSi");
                                boolean wu=kf.getJSONObject(j).getBoolean("zhouWu");
                                boolean liu=kf.getJSONObject(j).getBoolean("zhouLiu");
                                boolean ri=kf.getJSONObject(j).getBoolean("zhouRi");
                                time.setKs_time(kf.getJSONObject(j).getString("kaiShiSJ"));
                                time.setJs_time(kf.getJSONObject(j).getString("jieShuSJ"));
                                String weekstr="";
                                if(yi)weekstr+="一,";
                                if(er)weekstr+="二,";
                                if(san)weekstr+="三,";
                                if(si)weekstr+="四,";
                                if(wu)weekstr+="五,";
                                if(liu)weekstr+="六,";
                                if(ri)weekstr+="日,";
                                //去掉末尾的逗号
                                if(weekstr.length()>0)weekstr=weekstr.toString().substring(0,weekstr.length()-1);
                                time.setWeek(weekstr);

                                time.setKf_time_id(kf.getJSONObject(j).getInt("kaiFangSJDM"));
                                listtime.add(time);
                            }
                            cou.setQiuChangKFSJ(listtime);

                            // The single opening-time text is cleared, and the structured list set
                            // above is used instead.
                            cou.setKaiFangSJ("");
                            cou.setJianJie(jianjie);
                            List<String> listtpstring=new ArrayList<String>();
                            List<Integer>listtpid=new ArrayList<Integer>();
                            if(listtp.length()>0){
                                for(int j=0;j<listtp.length();j++){
                                       listtpstring.add(listtp.getJSONObject(j).getJSONObject("tuPian").getString("cunChuWJM"));
                                       listtpid.add(listtp.getJSONObject(j).getInt("qiuChangTPDM"));
                                }
                                // The picture name list is set only when pictures exist, while the
                                // ID list is always set, possibly empty. Index j of both lists
                                // refers to the same qiuChangTP entry.
                                cou.setQiuChangTP(listtpstring);
                            }
                            cou.setQiuChangTPID(listtpid);

                            cou.setTlist_id(tlist);

                            Message msg=new Message();
                            // Court detail arrives with what = 1, carrying one CourtEntity.
                            msg.what=1;
                            msg.obj=cou;
                            handler.sendMessage(msg);
                        }else{
                            // errorMsg was read before success was checked. A JSON null reads back
                            // from getString as the text "null", so that case shows no toast. The
                            // else branch also runs when success is true but rows is empty.
                            if(!errormsg.contains("null")){
                                toastUtils.Toast(errormsg);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }catch (JSONException e){
            e.printStackTrace();
        }

    }





}
