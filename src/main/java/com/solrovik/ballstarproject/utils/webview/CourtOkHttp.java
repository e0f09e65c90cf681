/*
 * Wraps many separate backend calls, one static method each. Each method fills a gn/cz map for
 * joinURL and serializes up to three JSON texts: a field list, a filter list and a sort list. In
 * the field list a plain column is a string, and a related record is an object with a name and a
 * nested fields array; the reply mirrors that shape as nested objects or arrays. Every callback
 * checks the reply's success flag before it builds any entity, and the entities reach the caller
 * only as a Message whose what is either fixed per method or passed in. The class has no fields,
 * SaveCourt and QueryCYLB are the only methods that write SharedPreferences, and none of the
 * methods calls another.
 */
package com.solrovik.ballstarproject.utils.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.AppraiseItem;
import com.solrovik.ballstarproject.entity.BannerEntity;
import com.solrovik.ballstarproject.entity.CityBean;
import com.solrovik.ballstarproject.entity.CoachEntity;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.entity.Comment;
import com.solrovik.ballstarproject.entity.CommunityEntity;
import com.solrovik.ballstarproject.entity.CountyBean;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.entity.CourtOpenTime;
import com.solrovik.ballstarproject.entity.EventEntity;
import com.solrovik.ballstarproject.entity.InformationEntity;
import com.solrovik.ballstarproject.entity.MyFollowTeamEntity;
import com.solrovik.ballstarproject.entity.PlayerEntity;
import com.solrovik.ballstarproject.entity.ProvinceBean;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.entity.ScreenEntity;
import com.solrovik.ballstarproject.entity.SignUpEntity;
import com.solrovik.ballstarproject.entity.SlideBarEntity;
import com.solrovik.ballstarproject.entity.SponsorEntity;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;
import com.solrovik.ballstarproject.utils.DuplicateDateUtils;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.LogUtil;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;

import java.io.IOException;
import java.net.URLDecoder;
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
 * Static request helpers for the court, forum and region screens. Each one builds the field list,
 * filter and sort as JSON strings and posts them asynchronously through OkHttpUtils. Results reach
 * the caller only as a Message on the given Handler. The what codes are 1 for court detail, 14 for
 * provinces, 15 for cities, 16 for counties, and the caller's whid for forum posts.
 *
 * Static helpers that send post, activity, court and banner requests and hand the results back
 * through a Handler. Each call returns at once, and results arrive later in the callbacks.
 *
 * Builds message-list queries and turns the returned rows into SystemNewsEntity lists, which are
 * delivered to a Handler.
 *
 * Static request helpers. Each builds a JSON query, posts it through OkHttpUtils.doPostLimit, and
 * hands parsed rows to the caller's Handler with msg.what set to whid. The OkHttp callbacks run
 * off the UI thread, so results travel through the Handler.
 *
 * Static helpers that post team queries and hand the parsed result to the caller's Handler. Errors
 * end in a toast or a printed stack trace, never a Handler message.
 *
 * Static helpers that post requests through OkHttpUtils, with gn and cz in the URL choosing the
 * operation. Parsed results go to the caller's Handler, mostly as what 1. A reply with success
 * false shows its errorMsg as a toast instead.
 *
 * okhttp查询信息,结果通过Handler返回
 *
 * Static helpers that each post one request built from gn/cz query pairs and hand the outcome to
 * the caller's Handler as a Message. Results arrive in an OkHttp Callback rather than in the
 * calling method.
 */
public class CourtOkHttp {

    /****************************************查询论坛信息的接口*********************************/
    public static void  FYQueryConsult(final int whid, int page,int pagesize,Context context,final ToastUtils toastUtils, final Handler handler) {
        //上传参数构建
        try {
            // Only gn lt and cz listvalid go into the URL map. The page number and page size
            // travel separately, as the first two arguments of doPostLimit further down.
            LinkedHashMap<String,String> queryString=new LinkedHashMap<>();
            //接口参数gn、cz
            queryString.put("gn", "lt");
            queryString.put("cz", "listvalid");
            // The slots in the field list are fixed: biaoTi at 0, luRuRQ at 1, the nested lunTanTP
            // record at 2 and neiRong at 3. onResponse reads these same keys back from every row,
            // so renaming one here means renaming it there too.
            JSONArray objfields=new JSONArray();
            objfields.put(0, "biaoTi");
            objfields.put(1, "luRuRQ");
            // objfields2 becomes the lunTanTP record and objfield3 becomes the tuPian record
            // inside it. The picture name therefore comes back at lunTanTP[i].tuPian.cunChuWJM,
            // which is the path the parser walks.
            JSONObject objfields2=new JSONObject();
            JSONObject objfield3=new JSONObject();
            JSONArray objfifield3=new JSONArray();
            objfifield3.put(0,"cunChuWJM");
            //tuPian
            objfield3.put("name", "tuPian");
            // The fields entry of tuPian is an array holding just cunChuWJM. No other picture
            // column is requested, so the parser can read nothing else from it.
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
            // This is the only filter: leiXing.xinXiLXDM must equal the number 1. Any post with
            // another leiXing code is left out on the server side.
            JSONObject obj3 = new JSONObject();
            obj3.put("property", "leiXing.xinXiLXDM");
            obj3.put("operator", "=");
            obj3.put("value", 1);
            //排序
            JSONObject objorder1=new JSONObject();
            objorder1.put("property","lunTanDM");
            objorder1.put("dir","DESC");
            JSONArray listorder=new JSONArray();
            listorder.put(0,objorder1);
            JSONArray list = new JSONArray();
            list.put(0, obj3);
            // In doPostLimit the page and the size come first, then the URL, then an empty string
            // in the slot that the posting methods further down fill with a JSON body, then
            // fields, filter and sort as JSON text.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(page, pagesize, OkHttpUtils.joinURL(queryString), "", objfields.toString(), list.toString(),listorder.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure only reaches toastUtils.Toast. No message is posted, so
                    // a screen waiting for whid gets nothing on that path.
                    toastUtils.Toast("网络异常,请稍后再试");

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body is read into a string once, because an OkHttp response body can
                        // be consumed only once. The same string then serves both the parse and
                        // the log.
                        String finaljsondata = response.body().string();
                        JSONObject obj=new JSONObject(finaljsondata);
                        Log.i("-------请求资讯返回结果",""+finaljsondata);
                        List<CollectionEntity> list = new ArrayList<CollectionEntity>();
                        // On success the list is posted even when rows is empty, so the caller
                        // gets an empty list instead of silence.
                        if(obj.getBoolean("success")){
                            JSONArray rows=obj.getJSONArray("rows");
                            if(rows.length()>0){
                                for(int j=0;j<rows.length();j++){
                                    CollectionEntity entity=new CollectionEntity();
                                    // Every row must carry biaoTi, neiRong, luRuRQ, lunTanDM and a
                                    // lunTanTP array. If one of them is missing, a JSONException
                                    // ends the callback and the whole page is lost, with no
                                    // message and no toast.
                                    String biaoti=rows.getJSONObject(j).getString("biaoTi");
                                    String neirong=rows.getJSONObject(j).getString("neiRong");
                                    String time=rows.getJSONObject(j).getString("luRuRQ");
                                    // lunTanDM is not named in the field list, yet it is read with
                                    // getInt. The reply must therefore include the record key on
                                    // its own, and that value becomes the entity's id.
                                    int lunTanDM=rows.getJSONObject(j).getInt("lunTanDM");
                                    entity.setCollection_title(biaoti);
                                    entity.setCollection_data(neirong);
                                    // luRuRQ is parsed with a pattern that includes seconds and is
                                    // reformatted to the date part only. A ParseException on any
                                    // single row ends the callback, and no message is sent for
                                    // that page.
                                    entity.setCollection_time(GetTime.stringToDate(time,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
                                    entity.setLunTanDM(lunTanDM);
                                    //读取图片
                                    JSONArray listtp2=rows.getJSONObject(j).getJSONArray("lunTanTP");
                                    // Only the first lunTanTP entry supplies the picture. A post
                                    // with no pictures keeps an unset image on its
                                    // CollectionEntity rather than an empty string.
                                    if(listtp2.length()>0){
                                        String cuncuwjm=listtp2.getJSONObject(0).getJSONObject("tuPian").getString("cunChuWJM");
                                        entity.setCollection_image(cuncuwjm);
                                    }


                                    list.add(entity);
                                }
                            }
                            // The Message carries the caller's whid and a List<CollectionEntity>
                            // in obj, with entries in the order the reply listed them.
                            Message msg=new Message();
                            msg.what=whid;
                            msg.obj=list;
                            handler.sendMessage(msg);
                        }else {
                            // When success is false, the server's errorMsg is passed to the toast
                            // unchanged and the Handler receives nothing.
                            toastUtils.Toast(obj.getString("errorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (JSONException e){
            // This is reached only if building the request JSON fails. In that case no request is
            // enqueued and no callback ever runs.
            e.printStackTrace();
        }
    }

    /*****************************查询省********************************/
    public static void QuerySheng(Context context,
                                  final ToastUtils toastUtils,
                                  final Handler handler){
        try {
            // Provinces are fetched unpaged through doPostOrder. No filter is set, so every row
            // the select returns is listed.
            LinkedHashMap<String,String> queryString = new LinkedHashMap<String, String>();
            queryString.put("gn", "sheng");
            queryString.put("cz", "select");
            //上传参数
            JSONArray fields = new JSONArray();
            // Only shengDM and shengMC are requested. Those are the two values each ProvinceBean
            // receives.
            fields.put(0, "shengDM");
            fields.put(1, "shengMC");
            JSONObject obj1=new JSONObject();
            //排序
            JSONObject orderbys=new JSONObject();
            String listporder =null;
            // The sort is built in its own try block. A failure here leaves listporder null, and
            // the request is still sent with that null in the sort slot.
            try {
                // Rows are ordered by guoBiaoM ascending. guoBiaoM is not requested as a field,
                // and the client never re-sorts, so the list keeps the order of the reply.
                orderbys.put("property","guoBiaoM");
                orderbys.put("dir","ASC");
                JSONArray listorder=new JSONArray();
                listorder.put(0,orderbys);
                listporder=listorder.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The filter slot is an empty string here. QueryShi and QueryXian put a one-element
            // filter list in the same slot.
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
                        // A false success shows errorMsg. A true one posts the province list,
                        // possibly empty, as what 14.
                        if(obj.getBoolean("success")){
                            JSONArray rows=obj.getJSONArray("rows");
                            if(rows.length()>0){
                                for(int j=0;j<rows.length();j++){
                                    ProvinceBean entity=new ProvinceBean();
                                    String shengmc=rows.getJSONObject(j).getString("shengMC");
                                    // shengDM is read with getInt. A non-numeric value throws, and
                                    // the whole province list is dropped.
                                    int shengdm=rows.getJSONObject(j).getInt("shengDM");
                                    entity.setShengMC(shengmc);
                                    entity.setShengDM(shengdm);
                                    list.add(entity);
                                }
                            }
                            Message msg=new Message();
                            // what 14 is fixed and is distinct from the codes QueryShi and
                            // QueryXian use, so one Handler can receive all three region lists.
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

    /**
     * Same flow as QuerySheng one level down: the cities whose sheng.shengDM equals shengDM,
     * posted as what 15 with a List<CityBean>.
     */
    public static void QueryShi(int shengDM,Context context,
                                  final ToastUtils toastUtils,
                                  final Handler handler){
        try {
            LinkedHashMap<String,String> queryString = new LinkedHashMap<String, String>();
            queryString.put("gn", "shi");
            queryString.put("cz", "select");
            //上传参数
            JSONArray fields = new JSONArray();
            // Each CityBean is filled from shiDM and shiMC, the only two columns requested.
            fields.put(0, "shiDM");
            fields.put(1, "shiMC");
            JSONObject obj1=new JSONObject();
            // The single filter ties every city to the province code passed in. A code with no
            // cities still posts an empty list.
            obj1.put("property","sheng.shengDM");
            obj1.put("operator", "=");
            obj1.put("value", shengDM);
            JSONArray list = new JSONArray();
            list.put(0, obj1);
            //排序
            JSONObject orderbys=new JSONObject();
            String listporder =null;
            try {
                // Cities are sorted by guoBiaoM ascending, the same key as the province list.
                orderbys.put("property","guoBiaoM");
                orderbys.put("dir","ASC");
                JSONArray listorder=new JSONArray();
                listorder.put(0,orderbys);
                listporder=listorder.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The filter list goes in the fourth slot of doPostOrder and the sort text in the
            // fifth, after the empty body slot.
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
                                    // shiDM must be numeric for getInt. A bad row ends the
                                    // callback without a message.
                                    int shidm=rows.getJSONObject(j).getInt("shiDM");
                                    entity.setShiMC(shimc);
                                    entity.setShiDM(shidm);
                                    list.add(entity);
                                }
                            }
                            Message msg=new Message();
                            // what 15 marks the city list. A caller that asks for provinces and
                            // cities at once tells the replies apart by this code.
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

    /**
     * Counties of the city shiDM, posted as what 16 with a List<CountyBean>. This is the third
     * level after QuerySheng and QueryShi.
     */
    public static void QueryXian(int shiDM,Context context,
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
            // The filter matches shi.shiDM, so only counties of that one city come back.
            obj1.put("property","shi.shiDM");
            obj1.put("operator", "=");
            obj1.put("value", shiDM);
            JSONArray list = new JSONArray();
            list.put(0, obj1);
            //排序
            JSONObject orderbys=new JSONObject();
            String listporder =null;
            try {
                // Unlike the province and city lists, counties are sorted by pinYinM ascending.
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
                                    // The variables named shimc and shidm here hold xianMC and
                                    // xianDM from the row, and those values go into the
                                    // CountyBean.
                                    String shimc=rows.getJSONObject(j).getString("xianMC");
                                    int shidm=rows.getJSONObject(j).getInt("xianDM");
                                    entity.setXianMC(shimc);
                                    entity.setXianDM(shidm);
                                    list.add(entity);
                                }
                            }
                            Message msg=new Message();
                            // what 16 carries the county list, empty when the city has none.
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
            // The court field list fills slots 0 to 10: three plain columns, the kaiFangSJ record,
            // jianJie, four lookup records, the picture chain and shuLiang. The parser reads row 0
            // by these same names.
            objfields.put(0, "qiuChangMC");
            objfields.put(1, "qiuChangDZ");
            objfields.put(2, "jiaGe");
            //开放时间
            JSONObject objfield4=new JSONObject();
            // kaiFangSJ asks for a start time, an end time and seven weekday flags. onResponse
            // turns each entry into one CourtOpenTime with a comma-joined day list.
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
            // shiHeSZ, shiNeiSW, youWuDG and caoChangLX each request a code and a name. The names
            // are set on the entity, and the codes, as strings, go into tlist in that order.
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
            // The picture chain is qiuChangTP, then tuPian, then fuJianDM and cunChuWJM. The
            // parser also reads qiuChangTPDM from each qiuChangTP entry, a value the reply has to
            // supply.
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

            // gn qc with cz list. The filter below pins qiuChangDM to courtid, and only the first
            // returned row is ever mapped.
            LinkedHashMap<String,String> queryString = new LinkedHashMap<String, String>();
            queryString.put("gn", "qc");
            queryString.put("cz", "list");
            //构建参数2
            JSONObject obj2=new JSONObject();
            obj2.put("property","qiuChangDM");
            obj2.put("operator", "=");
            obj2.put("value", courtid);
            JSONArray list=new JSONArray();
            list.put(0, obj2);
            // Plain doPost: no paging and no sort, just the field list and the single filter.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(queryString), "", objfields.toString(), list.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure shows a toast only. The Handler is not told, so any
                    // waiting state on the screen stays as it was.
                    toastUtils.Toast("请求网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                      String finaljsondata=""+response.body().string();
                      Log.i("-----------球场",""+finaljsondata);
                        JSONObject obj=new JSONObject(finaljsondata);
                        // errorMsg is read before success. The key must therefore exist on every
                        // reply; if it is absent, a JSONException stops everything before success
                        // is looked at.
                        String errormsg=obj.getString("errorMsg");
                        boolean success=obj.getBoolean("success");
                        JSONArray rows=obj.getJSONArray("rows");
                        // Only row 0 is mapped. A successful reply with zero rows falls into the
                        // else branch, so it ends in a toast or in silence, never in an empty
                        // message.
                        if(success&&rows.length()>0){
                            List<String> tlist=new ArrayList<String>();
                            JSONObject shiheSZ=rows.getJSONObject(0).getJSONObject("shiHeSZ");
                            JSONObject shineisw=rows.getJSONObject(0).getJSONObject("shiNeiSW");
                            JSONObject youwudg=rows.getJSONObject(0).getJSONObject("youWuDG");
                            JSONObject caochanglx=rows.getJSONObject(0).getJSONObject("caoChangLX");
                            JSONArray listtp=rows.getJSONObject(0).getJSONArray("qiuChangTP");
                            // qiuChangDM is read although it is not in the field list, so the
                            // reply has to include the record key.
                            int qiuchangdm=rows.getJSONObject(0).getInt("qiuChangDM");
                            int jiage=rows.getJSONObject(0).getInt("jiaGe");
                            String jianjie=rows.getJSONObject(0).getString("jianJie");
                            int shuliang=rows.getJSONObject(0).getInt("shuLiang");

                            CourtEntity cou=new CourtEntity();
                            cou.setTeam_sl(shuliang);
                            cou.setShiHeSZ(shiheSZ.getString("shiHeSZMC"));
                            // The order of tlist is fixed: shiHeSZDM, shiNeiSWDM, youWuDGDM,
                            // caoChangLXDM, each turned into a string. For example, codes 2, 1, 1
                            // and 3 give ["2","1","1","3"].
                            tlist.add(""+shiheSZ.getInt("shiHeSZDM"));
                            cou.setShiNeiSW(shineisw.getString("shiNeiSWMC"));
                            tlist.add(""+shineisw.getInt("shiNeiSWDM"));
                            cou.setYouWuDG(youwudg.getString("youWuDGMC"));
                            tlist.add(""+youwudg.getInt("youWuDGDM"));
                            cou.setCaoChangLX(caochanglx.getString("caoChangLXMC"));
                            tlist.add(""+caochanglx.getInt("caoChangLXDM"));
                            cou.setQiuChangDM(qiuchangdm);
                            cou.setJiaGe(jiage);
                            JSONArray kf=rows.getJSONObject(0).getJSONArray("kaiFangSJ");
                            List<CourtOpenTime> listtime=new ArrayList<CourtOpenTime>();
                            // One CourtOpenTime is made per kaiFangSJ entry. Each of the seven
                            // flags must be present and boolean, or the reply is dropped.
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
                                // weekstr collects each set day in the fixed order zhouYi to
                                // zhouRi, each followed by a comma. With zhouYi and zhouSan set it
                                // reads 一,三, before the trailing comma is cut.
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
                                // An entry with no weekday flags keeps an empty week string,
                                // because the length check skips the cut.
                                time.setWeek(weekstr);

                                // kaiFangSJDM is not among the requested nested fields, yet it is
                                // read from every entry and stored with setKf_time_id.
                                time.setKf_time_id(kf.getJSONObject(j).getInt("kaiFangSJDM"));
                                listtime.add(time);
                            }
                            cou.setQiuChangKFSJ(listtime);

                            // The flat kaiFangSJ text is set to an empty string. The opening times
                            // travel only in the structured list set just above.
                            cou.setKaiFangSJ("");
                            cou.setJianJie(jianjie);
                            List<String> listtpstring=new ArrayList<String>();
                            List<Integer>listtpid=new ArrayList<Integer>();
                            // setQiuChangTP is called only when at least one picture exists.
                            // setQiuChangTPID always receives a list, which is empty when the
                            // court has no pictures.
                            if(listtp.length()>0){
                                for(int j=0;j<listtp.length();j++){
                                       listtpstring.add(listtp.getJSONObject(j).getJSONObject("tuPian").getString("cunChuWJM"));
                                       listtpid.add(listtp.getJSONObject(j).getInt("qiuChangTPDM"));
                                }
                                cou.setQiuChangTP(listtpstring);
                            }
                            cou.setQiuChangTPID(listtpid);

                            cou.setTlist_id(tlist);

                            // what 1 carries a single CourtEntity. AddQueryCourt posts the same
                            // code with a similar entity whose opening times are flat text.
                            Message msg=new Message();
                            msg.what=1;
                            msg.obj=cou;
                            handler.sendMessage(msg);
                        }else{
                            // getString turns a JSON null into the text null, so an errorMsg that
                            // is null, or that merely contains that word, is not shown.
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

    /**
     * 添加修改开放时间段
     */
    public static void SaveCourt(final LinkedHashMap<String, String> data, String body, final int typeid, final Context c, final Handler uiHandler, final ToastUtils tu) {
        // The caller supplies both the gn/cz map and a ready JSON body, so this method fixes
        // neither the operation nor the payload. The field and filter slots stay empty.
        String BASE_URLSX = OkHttpUtils.joinURL(data);
        Call requestsx = OkHttpUtils.doPost(BASE_URLSX, body, "", "", c);
        OkHttpUtils.enqueue(requestsx, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged: no toast and no message.
                Log.i("------请求失败Log：", e.toString() + "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String reslut = response.body().string() + "";
                Log.i("-----------请求,后台返回结果", reslut + "");
                try {
                    JSONObject jo = new JSONObject(reslut);
                    // On success what 3 is sent whatever typeid is. typeid only picks the toast
                    // text: 1 for the add text, any other value for the change text.
                    if (jo.getBoolean("success")) {
                        Message message = new Message();
                        message.what = 3;
                        if (typeid == 1) {
                            tu.Toast("添加成功");
                            uiHandler.sendMessage(message);
                        } else {
                            tu.Toast("修改成功");
                            uiHandler.sendMessage(message);
                        }
                        // After the message is sent, the sx preference file gets succ set to true
                        // through commit, which writes synchronously. Nothing in this class reads
                        // the flag or resets it.
                        SharedPreferences sp = c.getSharedPreferences("sx", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();//获取编辑器
                        editor.putBoolean("succ", true);
                        editor.commit();//提交修改
                    } else {
                        // success false shows errorMsg and sends no message, so the caller's what
                        // 3 means success only.
                        String error = jo.getString("errorMsg");
                        tu.Toast(error);
                    }

                } catch (Exception e) {
                    // The catch covers every Exception. A malformed reply, or one that lacks
                    // errorMsg, ends with a printed trace and no feedback.
                    e.printStackTrace();
                }
            }
        });
    }

    //删除开放时间
    public static void DeleteCourt(int id, final Context c, final ToastUtils tu) {
        // The record id is sent as a third URL pair after gn and cz, with no body. LinkedHashMap
        // keeps the three pairs in insertion order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("gn", "kfsj");
        map.put("cz", "delete");
        map.put("id", id + "");
        String url = OkHttpUtils.joinURL(map);
        Call request = OkHttpUtils.doPost(url, "", "", "", c);
        OkHttpUtils.enqueue(request, new Callback() {
            // A network failure is ignored completely.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i("-----删除开放时间返回结果", result);
                    // The outcome is reported only by toast. There is no Handler parameter, so a
                    // caller cannot tell when the delete finished.
                    if (jsonObject.getBoolean("success")) {
                        tu.Toast("已删除");
                    } else {
                        tu.Toast(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加银行卡
     */
    public static void SaveBank(final Context c, final ToastUtils tu, final Handler uiHandler, String huming, String kaHao, int yinhangID) {

        try {
            // gn yxzh with cz save. The account record travels in the body, and the field and
            // filter slots stay empty.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "yxzh");
            map.put("cz", "save");
            // The account object carries kaHao and huMing, plus a nested yinXing object that holds
            // only yinHangDM, taken from yinhangID.
            JSONObject account = new JSONObject();
            account.put("kaHao", kaHao);
            account.put("huMing", huming);
            JSONObject bank = new JSONObject();
            bank.put("yinHangDM", yinhangID);
            account.put("yinXing", bank);
            // The append wrapper is built by string concatenation around the serialized account,
            // with the append key written without quotes. One call sends one account.
            String BODY = "{append:[" + account.toString() + "]}";
            String BASE_URL = OkHttpUtils.joinURL(map);

            Call request = OkHttpUtils.doPost(BASE_URL, BODY, "", "", c);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    tu.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        Log.i("------添加银行返回结果", result + "");
                        JSONObject jsonObject = new JSONObject(result);
                        // Success sends an empty message with what 2 and no obj. Failure shows
                        // errorMsg.
                        if (jsonObject.getBoolean("success")) {
                            uiHandler.sendEmptyMessage(2);
                        } else {
                            tu.Toast(jsonObject.getString("errorMsg"));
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
     * 记录已选的成员类别，并查询全部成员类别
     */
    public static void QueryCYLB(final Context c, final ToastUtils tu, final Handler uiHandler, final List<String> data) {
        // Before the query, each label in data is compared with the first twelve entries of
        // mlist_role_lable, and a true flag is stored in the cylb preference file under the key
        // for each entry that matches.
        SharedPreferences sp = c.getSharedPreferences("cylb", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // When data is not empty, indexes 0 to 11 of the string array are read, so the array must
        // hold at least twelve entries or ArrayIndexOutOfBoundsException is thrown before any
        // request is made.
        String[] members = c.getResources().getStringArray(R.array.mlist_role_lable);
        for (int i = 0; i < data.size(); i++) {
            // Labels are trimmed before comparison. A label that matches none of the twelve is
            // ignored. Flags are only ever set to true here, so a true written by an earlier call
            // survives a call where that label is absent.
            if (data.get(i).toString().trim().equals(members[0])) {
                editor.putBoolean("qdcy_qdjl", true);
            }
            if (data.get(i).toString().trim().equals(members[1])) {
                editor.putBoolean("qdcy_dz", true);
            }
            if (data.get(i).toString().trim().equals(members[2])) {
                editor.putBoolean("qdcy_fdz", true);
            }
            if (data.get(i).toString().trim().equals(members[3])) {
                editor.putBoolean("qdcy_ld", true);
            }
            if (data.get(i).toString().trim().equals(members[4])) {
                editor.putBoolean("qdcy_jl", true);
            }
            if (data.get(i).toString().trim().equals(members[5])) {
                editor.putBoolean("qdcy_qf", true);
            }
            if (data.get(i).toString().trim().equals(members[6])) {
                editor.putBoolean("qdcy_zc", true);
            }
            if (data.get(i).toString().trim().equals(members[7])) {
                editor.putBoolean("qdcy_hw", true);
            }
            if (data.get(i).toString().trim().equals(members[8])) {
                editor.putBoolean("qdcy_mj", true);
            }
            if (data.get(i).toString().trim().equals(members[9])) {
                editor.putBoolean("qdcy_lldy", true);
            }
            if (data.get(i).toString().trim().equals(members[10])) {
                editor.putBoolean("qdcy_ydkfs", true);
            }
            if (data.get(i).toString().trim().equals(members[11])) {
                editor.putBoolean("qdcy_zzs", true);
            }
            // commit runs once per data entry and writes every flag set so far. With an empty data
            // list nothing is written, but the query below still runs.
            editor.commit();
        }

        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // The full category list is fetched regardless of data: chengYuanLBMC only, no filter,
            // sorted by chengYuanLBDM ascending through doPostOrder.
            map.put("gn", "cylb");
            map.put("cz", "select");
            JSONArray field = new JSONArray();
            field.put(0, "chengYuanLBMC");
//            排序
            JSONObject who = new JSONObject();
            who.put("property", "chengYuanLBDM");
            who.put("dir", "ASC");
            JSONArray sort = new JSONArray();
            sort.put(0, who);

            String BASE_URL = OkHttpUtils.joinURL(map);
            Call request = OkHttpUtils.doPostOrder(BASE_URL, "", field.toString(), "", sort.toString(), c);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    tu.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log.i("--------查询成员类别", result + "");
                        if (jsonObject.getBoolean("success")) {
                            List<RoleEntity> roleBeenList = new ArrayList<>();
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            for (int i = 0; i < rows.length(); i++) {
                                RoleEntity roleBeen = new RoleEntity();
                                String roleLable = rows.getJSONObject(i).getString("chengYuanLBMC");
                                // chengYuanLBDM is read although only the name was requested. Each
                                // RoleEntity gets the code through setQyid and the name through
                                // setYh_name.
                                int dm = rows.getJSONObject(i).getInt("chengYuanLBDM");
                                roleBeen.setQyid(dm);
                                roleBeen.setYh_name(roleLable);
                                roleBeenList.add(roleBeen);
                            }
                            Message mes = new Message();
                            // what 1 carries a List<RoleEntity>, which is empty when no categories
                            // come back.
                            mes.what = 1;
                            mes.obj = roleBeenList;
                            uiHandler.sendMessage(mes);
                        } else {
                            tu.Toast(jsonObject.getString("errorMsg"));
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
     * 查询球队的成员，排除已在列表中的用户
     */
    public static void QueryQDCY(final Context c, final ToastUtils tu, final Handler uiHandler, int qdid, List<Integer> yonghudm_list) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "qdcy");
            map.put("cz", "listvalid");
            // The field list holds a single yongHu record with yongHuMC, the touXiang picture
            // record and yongHuDM, so each row comes back with one nested yongHu object.
            JSONArray view = new JSONArray();
            JSONObject yongHu = new JSONObject();
            JSONArray field = new JSONArray();
            field.put(0, "yongHuMC");
            JSONObject toux = new JSONObject();
            JSONArray pic = new JSONArray();
            pic.put(0, "cunChuWJM");
            toux.put("name", "touXiang");
            toux.put("fields", pic);

            field.put(1, toux);
            field.put(2, "yongHuDM");

            yongHu.put("name", "yongHu");
            yongHu.put("fields", field);
            view.put(0, yongHu);

            // The two fixed conditions: the team code must equal qdid and qiuYuanZT must equal 5.
            JSONObject who2 = new JSONObject();
            who2.put("property", "qiuDui.qiuDuiDM");
            who2.put("operator", "=");
            who2.put("value", qdid);

            JSONObject who3 = new JSONObject();
            who3.put("property", "qiuYuanZT");
            who3.put("operator", "=");
            who3.put("value", 5);

            JSONArray tiaojian = new JSONArray();
            tiaojian.put(0, who2);
            tiaojian.put(1, who3);

            // Each id in yonghudm_list adds a <> condition after the two fixed ones. For example,
            // [7, 9] fills indexes 2 and 3, and an empty list adds nothing.
            if (yonghudm_list.size() > 0) {
                for (int i = 0; i < yonghudm_list.size(); i++) {
                    JSONObject who4 = new JSONObject();
                    Log.i("------yonghudm_list沒有分解", String.valueOf(yonghudm_list.get(i)));
                    who4.put("property", "yongHu.yongHuDM");
                    who4.put("operator", "<>");
                    who4.put("value", yonghudm_list.get(i));
                    tiaojian.put(i + 2, who4);
                }
            }
            String BASE_URL = OkHttpUtils.joinURL(map);
            // No paging and no sort: doPost with the field and filter lists only, so the reply's
            // order is kept.
            Call request = OkHttpUtils.doPost(BASE_URL, "", view.toString(), tiaojian.toString(), c);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    tu.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log.i("--------查询球队成员返回结果", result + "");
                        if (jsonObject.getBoolean("success")) {
                            List<RoleEntity> namelist = new ArrayList<>();
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            for (int i = 0; i < rows.length(); i++) {
                                RoleEntity roleEntity = new RoleEntity();
                                JSONObject row = rows.getJSONObject(i);
                                JSONObject yongHu = row.getJSONObject("yongHu");
                                String yonghuname = yongHu.getString("yongHuMC");
                                int yonghuID = yongHu.getInt("yongHuDM");
                                String pic = "";
                                // A user without touXiang gets an empty picture string instead of
                                // a read that would throw.
                                if (!yongHu.isNull("touXiang")) {
                                    JSONObject va = yongHu.getJSONObject("touXiang");
                                    pic = va.getString("cunChuWJM");
                                }
                                roleEntity.setQyid(yonghuID);
                                roleEntity.setRole_perple_img(pic);
                                roleEntity.setYh_name(yonghuname);
                                namelist.add(roleEntity);
                            }
                            Message mes = new Message();
                            // what 2 carries a List<RoleEntity> whose qyid holds yongHuDM.
                            // QueryCYLB uses what 1 with the same entity type, where qyid holds
                            // the category code.
                            mes.what = 2;
                            mes.obj = namelist;
                            uiHandler.sendMessage(mes);
                        } else {
                            tu.Toast(jsonObject.getString("errorMsg"));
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
     * 筛选出体育场馆
     */
    public static void initQueryTYC(final Context c, final ToastUtils tu, final Handler uiHandler, int venueId) {
        try {
            // Looks up one tiYuCG record by its code with gn tycg and cz select.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "tycg");
            map.put("cz", "select");
            JSONArray field = new JSONArray();
            // Name, address and the two coordinate columns changGuanJD and changGuanWD are
            // requested, and they are the four values stored on each CourtEntity.
            field.put(0, "tiYuCGMC");
            field.put(1, "changGuanDZ");
            field.put(2, "changGuanJD");
            field.put(3, "changGuanWD");

//            条件
            JSONObject filter = new JSONObject();
            filter.put("property", "tiYuCGDM");
            filter.put("operator", "=");
            filter.put("value", venueId);

            JSONArray tiaojian = new JSONArray();
            tiaojian.put(0, filter);
            String BASE_URL = OkHttpUtils.joinURL(map);
            Call request = OkHttpUtils.doPost(BASE_URL, "", field.toString(), tiaojian.toString(), c);
            OkHttpUtils.enqueue(request, new Callback() {
                // A network failure is silent: no toast and no message.
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log.i("--------查询体育场返回结果", result + "");
                        List<CourtEntity> courtEntityList = new ArrayList<>();
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            if (rows.length() > 0) {
                                for (int i = 0; i < rows.length(); i++) {
                                    String courtName = rows.getJSONObject(i).getString("tiYuCGMC");
                                    String courtAdd = rows.getJSONObject(i).getString("changGuanDZ");
                                    CourtEntity courtEntity = new CourtEntity();
                                    courtEntity.setQiuChangMC(courtName);
                                    courtEntity.setQiuChangDZ(courtAdd);
                                    // optDouble falls back to 0 when a coordinate is missing or
                                    // not numeric, so a venue without coordinates still loads, at
                                    // 0, 0.
                                    courtEntity.setChangGuanJD(rows.getJSONObject(i).optDouble("changGuanJD", 0));
                                    courtEntity.setChangGuanWD(rows.getJSONObject(i).optDouble("changGuanWD", 0));
                                    courtEntityList.add(courtEntity);
                                }
                            }

                            Message mes = new Message();
                            // what 1 carries a List<CourtEntity>, which is empty when no venue
                            // matches venueId.
                            mes.what = 1;
                            mes.obj = courtEntityList;
                            uiHandler.sendMessage(mes);
                        } else {
                            tu.Toast("" + jsonObject.getString("errorMsg"));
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
     * 保存体育场馆
     */
    public static void SaveTYC(int baocun, int id, String tycg_address, String tycg_name, double tycg_longitude, double tycg_latitude, final Context mActivity, final ToastUtils tu, final Handler uiHandler) {
        try {
            // One object holds the four venue columns. It is wrapped either as an append for a new
            // record or as an update that also carries id.
            JSONObject field = new JSONObject();
            field.put("tiYuCGMC", tycg_name);
            field.put("changGuanDZ", tycg_address);
            field.put("changGuanJD", tycg_longitude);
            field.put("changGuanWD", tycg_latitude);

            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            String body = "";
            map.put("gn", "tycg");
            // baocun 1 adds and baocun 2 updates the record id. With any other value no cz pair is
            // added and the body stays an empty string.
            if (baocun == 1) {
                map.put("cz", "save");
                // As in SaveBank, the wrapper is built by concatenation, with an unquoted key.
                body = "{append:[" + field.toString() + "]}";
            } else if (baocun == 2) {
                map.put("cz", "save");
                // id is put on the object only in the update branch, so a new venue is sent
                // without one.
                field.put("id", id);
                body = "{update:[" + field.toString() + "]}";
            }

            String BASE_URL = OkHttpUtils.joinURL(map);
            Call request = OkHttpUtils.doPost(BASE_URL, body, "", "", mActivity);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log.i("--------添加体育场馆返回结果", result + "");

                        // On success, tiYuCGDM is read from row 0 of the reply. An empty rows
                        // array throws, and nothing is sent.
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            int sxID = rows.getJSONObject(0).getInt("tiYuCGDM");

                            Message mes = new Message();
                            mes.obj = sxID;
                            // what 2 carries the venue code as an Integer in obj, for both add and
                            // update.
                            mes.what = 2;
                            uiHandler.sendMessage(mes);
                        } else {
                            tu.Toast("" + jsonObject.getString("errorMsg"));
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
     * 添加上场球员到球队日程
     */
    public static void AddQDRC(List<Integer> id_list, int qdID, final Context mContext, final ToastUtils tu, final Handler uiHandler) {
        // One separate save request goes out per id in id_list. An empty list sends nothing, and
        // the requests may finish in any order.
        for (int i = 0; i < id_list.size(); i++) {
            // The try sits inside the loop, so a JSON error while building one body skips only
            // that id and the rest are still sent.
            try {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "bssj");
                map.put("cz", "save");
                // The body links a yongHu, by yongHuDM, to a qiuDuiRC, by qiuDuiRCDM. The qdID
                // argument is the value used as that qiuDuiRCDM.
                JSONObject js = new JSONObject();
                JSONObject who = new JSONObject();
                who.put("yongHuDM", id_list.get(i));
                js.put("yongHu", who);
                JSONObject who2 = new JSONObject();
                who2.put("qiuDuiRCDM", qdID);
                js.put("qiuDuiRC", who2);

                String BODY = "{append:[" + js.toString() + "]}";

                String BASE_URL = OkHttpUtils.joinURL(map);
                Call request = OkHttpUtils.doPost(BASE_URL, BODY, "", "", mContext);
                OkHttpUtils.enqueue(request, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        tu.Toast("网络异常,请稍后再试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject jsonObject = new JSONObject(result);
                            Log.i("------添加球队日程上场球员返回结果", result + "");

                            // Each successful save sends its own what 2 with no obj, so n ids can
                            // produce up to n messages. A rejected one shows errorMsg instead.
                            if (jsonObject.getBoolean("success")) {
                                Message mes = new Message();
                                mes.what = 2;
                                uiHandler.sendMessage(mes);
                            } else {
                                tu.Toast(jsonObject.getString("errorMsg"));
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

    /**
     * 删除上场球员
     */
    public static void DeleteBSSJ(int id, final Context c, final ToastUtils tu, final Handler uiHandler) {
        // id goes as a URL pair with gn bssj and cz delete. The result is shown only as a toast,
        // and uiHandler is never sent anything.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("gn", "bssj");
        map.put("cz", "delete");
        map.put("id", id + "");
        String urls = OkHttpUtils.joinURL(map);
        Call requests = OkHttpUtils.doPost(urls, "", "", "", c);
        OkHttpUtils.enqueue(requests, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                tu.Toast("网络异常,请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String resp = response.body().string();
                    JSONObject res = new JSONObject(resp);
                    if (res.getBoolean("success")) {
                        tu.Toast("刪除成功");
                    } else {
                        tu.Toast(res.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 回复评论
     */
    public static void HF(int dtid, int hfid, String text, final Context c, final ToastUtils tu, final Handler uiHandler) {
        try {
            // gn grdt with cz hf. The body carries dtid, hfid and the text hfnr, so this is the
            // form that names an existing entry to answer.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "grdt");
            map.put("cz", "hf");
            JSONObject js = new JSONObject();
            js.put("dtid", dtid);
            js.put("hfid", hfid);
            js.put("hfnr", text);
            String url = OkHttpUtils.joinURL(map);
            Call request = OkHttpUtils.doPost(url, js.toString(), "", "", c);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    tu.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String resp = response.body().string();
                        JSONObject res = new JSONObject(resp);
                        // Success shows a toast and sends what 1 without obj. Failure shows
                        // errorMsg.
                        if (res.getBoolean("success")) {
                            tu.Toast("回复成功");
                            Message message = new Message();
                            message.what = 1;
                            uiHandler.sendMessage(message);
                        } else {
                            tu.Toast(res.getString("errorMsg"));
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
     * 评论动态
     */
    public static void CommentsDT(String text, int dtid, final Context c, final ToastUtils tu, final Handler uiHandler) {
        try {
            // This is the same gn grdt and cz hf operation as HF, with only dtid and hfnr in the
            // body.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "grdt");
            map.put("cz", "hf");
            JSONObject js = new JSONObject();
            // No hfid is set.
            js.put("dtid", dtid);
            js.put("hfnr", text);
            String url = OkHttpUtils.joinURL(map);
            Call request = OkHttpUtils.doPost(url, js.toString(), "", "", c);
            OkHttpUtils.enqueue(request, new Callback() {
                // A network failure is silent here, while HF shows a toast for the same case.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String resp = response.body().string();
                        JSONObject res = new JSONObject(resp);
                        Log.i("--------动态发布返回结果", resp + "");
                        if (res.getBoolean("success")) {
                            // Success sends what 1 without obj, the same code HF uses, so a caller
                            // cannot tell the two apart by what.
                            tu.Toast("评论成功");
                            Message message = new Message();
                            message.what = 1;
                            uiHandler.sendMessage(message);
                        } else {
                            tu.Toast(res.getString("errorMsg") + "");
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

    /*评论帖子*/
    public static void LTPL(String commentOnPostMsg, int postId, Context context, final ToastUtils toastUtils, final Handler handler){
        try {
            // gn lt with cz hf. The body holds ltid, the text hfnr and xxlx set to 2.
            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","lt");
            hashMap.put("cz","hf");
            JSONObject entity=new JSONObject();
            entity.put("ltid",postId);
            entity.put("hfnr",commentOnPostMsg);
            /*消息类型*/
            entity.put("xxlx",2);

            // A network failure is ignored. Only a reply from the server produces a toast or a
            // message.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(hashMap),entity.toString(),"","",context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {


                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        //网络请求回来的信息存在response中
                        String data=response.body().string();

                        JSONObject dataObj=new JSONObject(data);

                        //请求是否成功
                        if (dataObj.getBoolean("success")){
                            // Success sends what 3 with no obj, the same code LTHF uses.
                            toastUtils.Toast("评论成功");
                            Message message=new Message();
                            message.what=3;
                            handler.sendMessage(message);
                        }else {
                            toastUtils.Toast(dataObj.getString("errorMsg"));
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

    /*回复帖子评论*/
    public  static void LTHF(int postId,int hfid,String reply,Context context,final ToastUtils toastUtils, final Handler handler){
        try {
            // The same request as LTPL with hfid added to the body. xxlx is again 2.
            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","lt");
            hashMap.put("cz","hf");
            JSONObject entity=new JSONObject();
            /*帖子ID*/
            entity.put("ltid",postId);
            /*回复ID*/
            entity.put("hfid",hfid);
            /*消息类型*/
            entity.put("xxlx",2);
            entity.put("hfnr",reply);

            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(hashMap),entity.toString(),"","",context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Unlike LTPL, a network failure here shows a toast.
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        //网络请求回来的信息存在response中
                        String data=response.body().string();


                        JSONObject dataObj=new JSONObject(data);

                        //请求是否成功
                        if (dataObj.getBoolean("success")){
                            toastUtils.Toast("回复成功");
                            Message message=new Message();
                            message.what=3;
                            handler.sendMessage(message);
                        }else {
                            toastUtils.Toast(dataObj.getString("errorMsg"));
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

    /*评论活动*/
    public static void HDPL(String commentOnActivityMsg,int actId, Context context, final ToastUtils toastUtils, final Handler handler){
        try {
            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            // gn hd with cz hf. The body carries hdid and hfnr. No xxlx is sent, unlike the lt
            // pair.
            hashMap.put("gn","hd");
            hashMap.put("cz","hf");
            JSONObject entity=new JSONObject();
            /*活动ID*/
            entity.put("hdid",actId);

            entity.put("hfnr",commentOnActivityMsg);

            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(hashMap),entity.toString(),"","",context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {


                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        //网络请求回来的信息存在response中
                        String data=response.body().string();


                        JSONObject dataObj=new JSONObject(data);
                        Log.i("--------活动回复返回结果",""+data);
                        //请求是否成功
                        if (dataObj.getBoolean("success")){
                            toastUtils.Toast("评论成功");
                            Message message=new Message();
                            // Success sends what 2 without obj. HDHF uses the same code.
                            message.what=2;
                            handler.sendMessage(message);
                        }else {
                            toastUtils.Toast(""+dataObj.getString("errorMsg"));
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

    /*回复活动评论*/
    public static void HDHF(int activityId,int replyId,String reply,Context context,final ToastUtils toastUtils, final Handler handler){
        try {
            // HDPL with hfid added, so the body names the entry being answered as well as the hdid
            // it belongs to.
            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","hd");
            hashMap.put("cz","hf");
            JSONObject entity=new JSONObject();
            /*活动ID*/
            entity.put("hdid",activityId);
            /*回复ID*/
            entity.put("hfid",replyId);
            entity.put("hfnr",reply);

            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(hashMap),entity.toString(),"","",context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        //网络请求回来的信息存在response中
                        String data=response.body().string();


                        JSONObject dataObj=new JSONObject(data);

                        //请求是否成功
                        if (dataObj.getBoolean("success")){
                            toastUtils.Toast("回复成功");
                            Message message=new Message();
                            // what 2 again, with no obj. Failures show errorMsg or the network
                            // text.
                            message.what=2;
                            handler.sendMessage(message);
                        }else {
                            toastUtils.Toast(dataObj.getString("errorMsg"));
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


    /*查询球场*/
    public static void QueryTeamCourt(int tiYuCGDM,Context context,final ToastUtils toastUtils,final Handler handler){
        try {
            JSONArray fields = new JSONArray();
            // Courts of one venue. Slot 3 names kaiFangSJ as a plain column, and slot 11 names it
            // again as a record with kaiFangSJMC. The reply is read as an array of those records.
            fields.put(0,"qiuChangMC");
            fields.put(1,"qiuChangDZ");
            fields.put(2,"jiaGe");
            fields.put(3,"kaiFangSJ");
            fields.put(4,"jianJie");


            JSONObject shiHeSZ = new JSONObject();
            JSONArray shiHeSZFields = new JSONArray();
            shiHeSZFields.put(0,"shiHeSZDM");
            shiHeSZFields.put(1,"shiHeSZMC");
            shiHeSZ.put("name","shiHeSZ");
            shiHeSZ.put("fields",shiHeSZFields);
            fields.put(5,shiHeSZ);

            JSONObject shiNeiSW = new JSONObject();
            JSONArray shiNeiSWFields = new JSONArray();
            shiNeiSWFields.put(0,"shiNeiSWDM");
            shiNeiSWFields.put(1,"shiNeiSWMC");
            shiNeiSW.put("name","shiNeiSW");
            shiNeiSW.put("fields",shiNeiSWFields);
            fields.put(6,shiNeiSW);

            JSONObject youWuDG = new JSONObject();
            JSONArray youWuDGFields = new JSONArray();
            youWuDGFields.put(0,"youWuDGDM");
            youWuDGFields.put(1,"youWuDGMC");
            youWuDG.put("name","youWuDG");
            youWuDG.put("fields",youWuDGFields);
            fields.put(7,youWuDG);

            JSONObject caoChangLX = new JSONObject();
            JSONArray caoChangLXFields = new JSONArray();
            caoChangLXFields.put(0,"caoChangLXDM");
            caoChangLXFields.put(1,"caoChangLXMC");
            caoChangLX.put("name","caoChangLX");
            caoChangLX.put("fields",caoChangLXFields);
            fields.put(8,caoChangLX);

            JSONObject qiuChangTP = new JSONObject();
            JSONArray tuPianFields = new JSONArray();
            tuPianFields.put(0,"fuJianDM");
            tuPianFields.put(1,"cunChuWJM");
            JSONObject tuPian = new JSONObject();
            tuPian.put("name","tuPian");
            tuPian.put("fields",tuPianFields);
            JSONArray tuPianList = new JSONArray();
            tuPianList.put(0,tuPian);
            qiuChangTP.put("name","qiuChangTP");
            qiuChangTP.put("fields",tuPianList);
            fields.put(9,qiuChangTP);

            // The tiYuCG record adds the venue's name and address. These values, not qiuChangMC
            // and qiuChangDZ, fill the entity's name and address further down.
            JSONObject tiYuCG = new JSONObject();
            tiYuCG.put("name","tiYuCG");
            JSONArray tiYuCGFields = new JSONArray();
            tiYuCGFields.put(0,"tiYuCGMC");
            tiYuCGFields.put(1,"changGuanDZ");
            tiYuCG.put("fields",tiYuCGFields);

            fields.put(10,tiYuCG);

            /*开放时间*/
            JSONObject kaiFangSJ = new JSONObject();
            kaiFangSJ.put("name","kaiFangSJ");
            JSONArray kaiFangSJFields = new JSONArray();
            kaiFangSJFields.put(0,"kaiFangSJMC");
            kaiFangSJ.put("fields",kaiFangSJFields);
            fields.put(11,kaiFangSJ);

            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","qc");
            hashMap.put("cz","list");

            // Newest first by luRuRQ descending.
            JSONObject sort = new JSONObject();
            sort.put("property","luRuRQ");
            sort.put("dir","DESC");
            JSONArray sorts = new JSONArray();
            sorts.put(0,sort);

            // Only courts whose tiYuCG.tiYuCGDM equals the code passed in are listed.
            JSONObject filter = new JSONObject();
            filter.put("property","tiYuCG.tiYuCGDM");
            filter.put("operator","=");
            filter.put("value",tiYuCGDM);
            JSONArray filters = new JSONArray();
            filters.put(0,filter);

            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(hashMap),"",fields.toString(),filters.toString(),sorts.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("请求网络异常,请稍后再试,请稍后再试");

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //网络请求回来的信息存在response中
                        String data="" +response.body().string();
                        Log.i("-----------球场",""+data);
                        JSONObject dataObj=new JSONObject(data);
                        // errorMsg is read up front, so it must exist even on a successful reply.
                        String errorMsg=dataObj.getString("errorMsg");

                        //请求是否成功
                        if (dataObj.getBoolean("success")){

                            JSONArray jsonArray = dataObj.getJSONArray("rows");
                            List<CourtEntity> listEntity=new ArrayList<>();

                            // Every row becomes a CourtEntity. Success with no rows still posts
                            // what 1 with an empty list.
                            if (jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    CourtEntity entity = new CourtEntity();
                                    List<String> list = new ArrayList<>();
                                    JSONObject shiHeSZjson = jsonArray.getJSONObject(i).getJSONObject("shiHeSZ");
                                    JSONObject shiNeiSWjson = jsonArray.getJSONObject(i).getJSONObject("shiNeiSW");
                                    JSONObject youWuDGjson = jsonArray.getJSONObject(i).getJSONObject("youWuDG");
                                    JSONObject caoChangLXjson = jsonArray.getJSONObject(i).getJSONObject("caoChangLX");
                                    // tuPianjson starts as an empty object and is replaced only
                                    // when qiuChangTP has an entry. Its length later shows whether
                                    // a picture was found.
                                    JSONObject tuPianjson=new JSONObject();
                                    if (jsonArray.getJSONObject(i).getJSONArray("qiuChangTP").length()>0){
                                    tuPianjson = jsonArray.getJSONObject(i).getJSONArray("qiuChangTP").getJSONObject(0).getJSONObject("tuPian");
                                    }
                                    int DM = jsonArray.getJSONObject(i).getInt("qiuChangDM");
                                    int jiaGe = jsonArray.getJSONObject(i).getInt("jiaGe");
                                    // The court's displayed name and address come from the nested
                                    // tiYuCG record.
                                    String qiuChangChang = jsonArray.getJSONObject(i).getJSONObject("tiYuCG").getString("tiYuCGMC");
                                    String qiuChangDz = jsonArray.getJSONObject(i).getJSONObject("tiYuCG").getString("changGuanDZ");
                                    // tiYuCGDM is read from the nested record although only its
                                    // name and address were requested, so the reply must include
                                    // it.
                                    int qiuChangId = jsonArray.getJSONObject(i).getJSONObject("tiYuCG").getInt("tiYuCGDM");
                                    JSONArray kaiFangSJJsonArray=jsonArray.getJSONObject(i).getJSONArray("kaiFangSJ");
                                    List<String> kaiFangSJList=new ArrayList<>();
                                    // The kaiFangSJMC names are gathered in reply order. The whole
                                    // list is later stored as its toString text.
                                    for (int j=0;j<kaiFangSJJsonArray.length();j++){
                                    kaiFangSJList.add(kaiFangSJJsonArray.getJSONObject(j).getString("kaiFangSJMC"));
                                    }
                                    String jianJie=jsonArray.getJSONObject(i).getString("jianJie");
                                    entity.setShiHeSZ(shiHeSZjson.getString("shiHeSZMC"));
                                    list.add(""+shiHeSZjson.getInt("shiHeSZDM"));
                                    entity.setShiNeiSW(shiNeiSWjson.getString("shiNeiSWMC"));
                                    list.add(""+shiNeiSWjson.getInt("shiNeiSWDM"));
                                    entity.setYouWuDG(youWuDGjson.getString("youWuDGMC"));
                                    list.add(""+youWuDGjson.getInt("youWuDGDM"));
                                    entity.setCaoChangLX(caoChangLXjson.getString("caoChangLXMC"));
                                    list.add(""+caoChangLXjson.getInt("caoChangLXDM"));
                                    entity.setQiuChangDM(DM);
                                    entity.setJiaGe(jiaGe);
                                    entity.setQiuChangMC(qiuChangChang);
                                    entity.setQiuChangDZ(qiuChangDz);
                                    entity.setTiYuCGDM(qiuChangId);
                                    // ArrayList.toString keeps the brackets. Two names a and b
                                    // give [a, b], and no names give [].
                                    entity.setKaiFangSJ(""+kaiFangSJList);
                                    entity.setJianJie(jianJie);
                                    // At most one picture is kept, from the first qiuChangTP
                                    // entry. Without pictures setQiuChangTP is never called.
                                    if (tuPianjson.length()>0) {
                                        List<String> strings=new ArrayList<>();
                                        strings.add("" + tuPianjson.getString("cunChuWJM"));
                                        entity.setQiuChangTP(strings);
                                    }
                                    // tlist is in the same order as in QueryCourt: shiHeSZDM,
                                    // shiNeiSWDM, youWuDGDM, caoChangLXDM, as strings.
                                    entity.setTlist_id(list);
                                    listEntity.add(entity);
                                }
                            }
                            Message message=new Message();
                            message.what=1;
                            message.obj=listEntity;
                            handler.sendMessage(message);
                        }
                        else {
                            if (!errorMsg.contains("null")) {
                                toastUtils.Toast(errorMsg);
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

    /*获取体育场馆*/
    public static void QueryTYCCourt(int userId,final int what,Context context,final ToastUtils toastUtils,final Handler handler){
        try {
            // Only name and address are requested. tiYuCGDM is still read from every row, so the
            // reply must include it.
            JSONArray fields = new JSONArray();
            fields.put(0,"tiYuCGMC");
            fields.put(1,"changGuanDZ");


            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","tycg");
            JSONArray filters=new JSONArray();
            // A userId above 0 switches to listvalid and keeps only venues whose
            // suoYouZhe.yongHuDM equals userId. A userId of 0 or less uses list and sends [] as
            // the filter.
            if (userId>0) {
                hashMap.put("cz", "listvalid");
                JSONObject filter = new JSONObject();
                filter.put("property", "suoYouZhe.yongHuDM");
                filter.put("operator", "=");
                filter.put("value", userId);
                filters.put(0, filter);
            }else {
                hashMap.put("cz", "list");
            }

            // Newest first by luRuRQ in both cases.
            JSONObject sort = new JSONObject();
            sort.put("property","luRuRQ");
            sort.put("dir","DESC");
            JSONArray sorts = new JSONArray();
            sorts.put(0,sort);

            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(hashMap),"",fields.toString(),filters.toString(),sorts.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("请求网络异常,请稍后再试,请稍后再试");

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //网络请求回来的信息存在response中
                        String data="" +response.body().string();
                        Log.i("-----------体育场馆",""+data);
                        JSONObject dataObj=new JSONObject(data);
                        String msg=dataObj.getString("errorMsg");

                        //请求是否成功
                        if (dataObj.getBoolean("success")){

                            JSONArray jsonArray = dataObj.getJSONArray("rows");
                            List<CourtEntity> listEntity=new ArrayList<>();

                            if (jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    CourtEntity entity = new CourtEntity();

                                    int qiuChangId = jsonArray.getJSONObject(i).getInt("tiYuCGDM");
                                    String qiuChangChang = jsonArray.getJSONObject(i).getString("tiYuCGMC");
                                    String qiuChangDz = jsonArray.getJSONObject(i).getString("changGuanDZ");
                                    entity.setTiYuCGDM(qiuChangId);
                                    entity.setQiuChangMC(qiuChangChang);
                                    entity.setQiuChangDZ(qiuChangDz);
                                    listEntity.add(entity);
                                }
                            }
                            Message message=new Message();
                            // The caller's what is used rather than a fixed code, and obj is a
                            // List<CourtEntity> that may be empty.
                            message.what=what;
                            message.obj=listEntity;
                            handler.sendMessage(message);
                        }
                        else {
                            if (!msg.contains("null")) {

                                toastUtils.Toast(msg);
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

    /*查询banner*/
    public static void QueryBanner(int weiZhiDm,final int what,Context context,final ToastUtils toastUtils,final Handler handler){
        try {
            JSONArray fields = new JSONArray();
            // Field list: bannerMC, the tuPian record, the tiaoZhuanLX record, tiaoZhuanID and
            // neiRong.
            fields.put(0,"bannerMC");


            JSONObject tuPian = new JSONObject();
            tuPian.put("name","tuPian");
            JSONArray tuPianFields=new JSONArray();
            tuPianFields.put(0,"cunChuWJM");
            tuPian.put("fields",tuPianFields);
            fields.put(1,tuPian);


            JSONObject tiaoZhuanLX = new JSONObject();
            tiaoZhuanLX.put("name","tiaoZhuanLX");
            JSONArray tiaoZhuanLXFields=new JSONArray();
            tiaoZhuanLXFields.put(0,"tiaoZhuanLXMC");
            tiaoZhuanLX.put("fields",tiaoZhuanLXFields);
            fields.put(2,tiaoZhuanLX);
            /*跳转ID*/
            fields.put(3,"tiaoZhuanID");
            /*内容*/
            fields.put(4,"neiRong");

            LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
            hashMap.put("gn","banner");
            hashMap.put("cz","listvalid");

            // Only banners at weiZhiDm, matched through bannerWZ.weiZhiDM, under listvalid, newest
            // first by luRuRQ.
            JSONObject filter = new JSONObject();
            filter.put("property","bannerWZ.weiZhiDM");
            filter.put("operator","=");
            filter.put("value",weiZhiDm);

            JSONArray filters=new JSONArray();
            filters.put(0,filter);

            JSONObject sort = new JSONObject();
            sort.put("property","luRuRQ");
            sort.put("dir","DESC");
            JSONArray sorts = new JSONArray();
            sorts.put(0,sort);

            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(hashMap),"",fields.toString(),filters.toString(),sorts.toString(),context), new Callback() {
                // A network failure is silent.
                @Override
                public void onFailure(Call call, IOException e) {


                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //网络请求回来的信息存在response中
                        String data="" +response.body().string();
                        Log.i("-----------banner",""+data);
                        JSONObject dataObj=new JSONObject(data);

                        String msg=dataObj.getString("errorMsg");
                        //请求是否成功
                        if (dataObj.getBoolean("success")){

                            // Five parallel lists. Index i in each one belongs to row i, so all
                            // five always have the same length.
                            List<String> bannerMCList=new ArrayList<>();
                            List<String> url=new ArrayList<>();
                            List<String> tiaoZhuanLXMCList=new ArrayList<>();
                            List<Integer> tiaoZhuanIDList=new ArrayList<>();
                            List<String> neiRongList=new ArrayList<>();

                            JSONArray jsonArray = dataObj.getJSONArray("rows");

                            // The message is sent only when there is at least one row. A
                            // successful reply with zero rows sends nothing at all.
                            if (jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    // bannerDM is read and the value discarded. The call still
                                    // throws if the key is missing, and that drops the whole
                                    // reply.
                                    jsonArray.getJSONObject(i).getInt("bannerDM");
                                    String bannerMC = jsonArray.getJSONObject(i).getString("bannerMC");
                                    // tuPian is required on every row. A null or missing picture
                                    // makes getJSONObject throw, and no banners are delivered.
                                    String tuPianUrl = jsonArray.getJSONObject(i).getJSONObject("tuPian").getString("cunChuWJM");
                                    int tiaoZhuanId = 0;
                                    String tiaoZhuanLXMC = "";

                                    // An empty tiaoZhuanID stays 0. Any other value must be
                                    // numeric for getInt.
                                    if (!jsonArray.getJSONObject(i).getString("tiaoZhuanID").equals("")) {
                                        tiaoZhuanId = jsonArray.getJSONObject(i).getInt("tiaoZhuanID");
                                    }

                                    // A null tiaoZhuanLX leaves the type name as an empty string,
                                    // so the lists stay aligned.
                                    if (!jsonArray.getJSONObject(i).isNull("tiaoZhuanLX")) {
                                        tiaoZhuanLXMC = jsonArray.getJSONObject(i).getJSONObject("tiaoZhuanLX").getString("tiaoZhuanLXMC");
                                    }
                                    String bannerNeiRong=jsonArray.getJSONObject(i).getString("neiRong");


                                    tiaoZhuanLXMCList.add(tiaoZhuanLXMC);
                                    tiaoZhuanIDList.add(tiaoZhuanId);
                                    neiRongList.add(bannerNeiRong);
                                    bannerMCList.add(bannerMC);
                                    // Each stored picture address is a fixed base address followed
                                    // by cunChuWJM.
                                    url.add("http://www.courtapp.example"+tuPianUrl);

                                }

                                BannerEntity bannerEntity=new BannerEntity();
                                bannerEntity.setBannerMC(bannerMCList);
                                bannerEntity.setTuPian(url);
                                bannerEntity.setTiaoZhuanID(tiaoZhuanIDList);
                                bannerEntity.setTiaoZhuanLXMC(tiaoZhuanLXMCList);
                                bannerEntity.setBannerContent(neiRongList);

                                Message message = new Message();
                                // The caller's what is used, with one BannerEntity holding all
                                // five lists in obj.
                                message.what = what;
                                message.obj = bannerEntity;
                                handler.sendMessage(message);
                            }
                        }
                        else {
                            if (!msg.contains("null")) {
                                toastUtils.Toast(msg);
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


    //筛选
    public static void initOccupation(Context cotext, final Handler mhandler, LinkedHashMap<String, String> url, String condition, JSONArray fields, final String MC, final String DM, final int ARG1, String query) {
        // A generic lookup. The caller passes the URL map, the body text, the field list and the
        // filter text, plus MC and DM, which name the keys read from each row.
        okhttp3.Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(url), condition, fields.toString(), query, cotext);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A network failure is only logged.
                Log.i("------请求失败Log：", "" + e.toString());
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                String s = "" + response.body().string();
                Log.i("-----------请求,后台返回结果", "" + s);
                try {
                    JSONObject jsonOCC = new JSONObject(s);
                    boolean success = jsonOCC.getBoolean("success");
                    // A false success is not reported at all. Only a successful reply sends a
                    // message.
                    if (success) {
                        JSONArray arrJSON = jsonOCC.getJSONArray("rows");
                        List<String> strList = new ArrayList<>();
                        List<Integer> codeList = new ArrayList<>();
                        SlideBarEntity slideBarEntity = new SlideBarEntity();
                        for (int i = 0; i < arrJSON.length(); i++) {
                            // Row i gives strList[i] from key MC and codeList[i] from key DM. A DM
                            // value that is not an int throws, and the broad catch then drops the
                            // whole reply.
                            strList.add(arrJSON.getJSONObject(i).getString("" + MC));
                            codeList.add(arrJSON.getJSONObject(i).getInt("" + DM));
                        }
                        slideBarEntity.setEntityidlist(codeList);
                        slideBarEntity.setEntityidvalue(strList);
                        Message message = new Message();
                        // what 1 carries a SlideBarEntity holding the two parallel lists, the
                        // codes as ids and the names as values.
                        message.what = 1;
                        message.obj = slideBarEntity;
                        mhandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //个人动态评论
     public static void QueryHF(final int geRenDTDM, final Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            // Replies to one personal post: the filter is geRenDT.geRenDTDM equal to the given
            // code, and the sort is huiFuSJ ascending, so the oldest replies come first.
            JSONObject object = new JSONObject();
            object.put("property", "geRenDT.geRenDTDM");
            object.put("operator", "=");
            object.put("value", geRenDTDM);
            JSONArray propertyValue = new JSONArray();
            propertyValue.put(0, object);
            // 请求字段：回复内容、回复人(头像、用户名称)、回复时间、个人动态代码、上一条回复
            JSONArray arrJSON = new JSONArray();
            arrJSON.put(0, "huiFuNR");
            JSONObject object1 = new JSONObject();
            JSONArray arrJSON1 = new JSONArray();
            JSONObject object2 = new JSONObject();
            JSONArray arrJSON2 = new JSONArray();
            arrJSON2.put(0, "cunChuWJM");
            object2.put("name", "touXiang");
            object2.put("fields", arrJSON2);
            arrJSON1.put(0, object2);
            arrJSON1.put(1, "yongHuMC");
            object1.put("name", "huiFuR");
            object1.put("fields", arrJSON1);
            arrJSON.put(1, object1);
            arrJSON.put(2, "huiFuSJ");
            JSONObject geRenDT = new JSONObject();
            JSONArray jsonArray_geRenDT = new JSONArray();
            jsonArray_geRenDT.put(0,"geRenDTDM");
            geRenDT.put("name", "geRenDT");
            geRenDT.put("fields", jsonArray_geRenDT);
            arrJSON.put(3, geRenDT);
            // The final field array of shangYiHF holds huiFuNR, huiFuSJ and the huiFuR record with
            // touXiang and yongHuMC, so the earlier entry's text and author are available.
            JSONObject shangYiHF = new JSONObject();
            JSONArray arrJSON4 = new JSONArray();
            arrJSON4.put(0, "huiFuNR");
            arrJSON4.put(1, "huiFuSJ");
            arrJSON4.put(2, "huiFuSJ");
            JSONObject object4 = new JSONObject();
            JSONArray arrJSON5 = new JSONArray();
            JSONObject object5 = new JSONObject();
            JSONArray arrJSON6 = new JSONArray();
            arrJSON6.put(0, "cunChuWJM");
            object5.put("name", "touXiang");
            object5.put("fields", arrJSON6);
            arrJSON5.put(0, object5);
            arrJSON5.put(1, "yongHuMC");
            object4.put("name", "huiFuR");
            object4.put("fields", arrJSON5);
            arrJSON4.put(2, object4);
            shangYiHF.put("name", "shangYiHF");
            shangYiHF.put("fields", arrJSON4);
            arrJSON.put(4, shangYiHF);
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "grdthf");
            map.put("cz", "listvalid");
            JSONArray SortArr = new JSONArray();
            JSONObject SortObj = new JSONObject();
            SortObj.put("property", "huiFuSJ");
            SortObj.put("dir", "ASC");
            SortArr.put(0, SortObj);
            okhttp3.Call call = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(map), "",arrJSON.toString(), propertyValue.toString(), SortArr.toString(), context);
            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        JSONObject mObject = new JSONObject(s);
                        Log.i("---------个人动态评论||回复内容", "" + s);
                        boolean success = mObject.getBoolean("success");
                        List<Comment> list = new ArrayList<>();
                        // A successful reply with no rows still posts what 2 with an empty list.
                        if (success) {
                            JSONArray jsonArray = mObject.getJSONArray("rows");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Comment comment = new Comment();
                                    // A row with a shangYiHF object is treated as a reply to an
                                    // earlier entry. Its own text, author, avatar and time go to
                                    // the Hf setters, and the earlier entry's text and author name
                                    // go to Comment_data and Comment_name.
                                    if (!jsonArray.getJSONObject(i).isNull("shangYiHF")) {
                                        JSONObject shangYiHF = jsonArray.getJSONObject(i).getJSONObject("shangYiHF");
                                        JSONObject json = jsonArray.getJSONObject(i);
                                        String huifuneirong = json.getString("huiFuNR");
                                        String huifuneirong_name = json.getJSONObject("huiFuR").getString("yongHuMC");
                                        // yongHuDM, geRenDTDM and geRenDTHFDM are read from every
                                        // row, and each must be present, or the whole reply is
                                        // lost.
                                        int huifuneirong_yh_id=json.getJSONObject("huiFuR").getInt("yongHuDM");
                                        int getRenDTDM=json.getJSONObject("geRenDT").getInt("geRenDTDM");
                                        int geRenDTHFDM=json.getInt("geRenDTHFDM");
                                        String hufuneirong_time = json.getString("huiFuSJ");
                                        String touxiang= "";
                                        if (!json.getJSONObject("huiFuR").isNull("touXiang")){
                                            touxiang=json.getJSONObject("huiFuR").getJSONObject("touXiang").getString("cunChuWJM");
                                        }
                                        String hufuneirong_neirong = shangYiHF.getString("huiFuNR");
                                        String hufuneirong_name = shangYiHF.getJSONObject("huiFuR").getString("yongHuMC");
                                        comment.setGeRenDTHFDM(geRenDTHFDM);
                                        comment.setGeRenDTDM(getRenDTDM);
                                        comment.setComment_data(hufuneirong_neirong);//上一条回复内容
                                        comment.setComment_name(hufuneirong_name);//上一条回复人的昵称
                                        comment.setHf_tx(touxiang);//回复人的头像
                                        comment.setHf_yh_id(huifuneirong_yh_id);//回复人用户代码
                                        comment.setHf_name(huifuneirong_name);//回复人昵称
                                        comment.setHf_data(huifuneirong);//回复人回复内容
                                        // The last two characters of huiFuSJ are cut before
                                        // GetTime reformats the rest with the same minute pattern
                                        // on both sides. A ParseException on any row drops the
                                        // whole list.
                                        comment.setHf_time(GetTime.stringToDate(hufuneirong_time.substring(0,hufuneirong_time.length()-2),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));//回复人回复时间
                                    } else {
                                        // A row without shangYiHF is a top-level entry. Its data
                                        // goes to the Comment setters, and Hf_data is set to an
                                        // empty string.
                                        int getRenDTDM=jsonArray.getJSONObject(i).getJSONObject("geRenDT").getInt("geRenDTDM");
                                        String huifuneirong = jsonArray.getJSONObject(i).getString("huiFuNR");
                                        String hufuneirong_time = jsonArray.getJSONObject(i).getString("huiFuSJ");
                                        String huifuneirong_name = jsonArray.getJSONObject(i).getJSONObject("huiFuR").getString("yongHuMC");
                                        // As in the shangYiHF branch, an author without an avatar gives "".
                                        String touxiang = jsonArray.getJSONObject(i).getJSONObject("huiFuR").isNull("touXiang") ? "" : jsonArray.getJSONObject(i).getJSONObject("huiFuR").getJSONObject("touXiang").getString("cunChuWJM");
                                        int geRenDTHFDM=jsonArray.getJSONObject(i).getInt("geRenDTHFDM");
                                        int huiFuRYongHuDM=jsonArray.getJSONObject(i).getJSONObject("huiFuR").getInt("yongHuDM");
                                        comment.setGeRenDTHFDM(geRenDTHFDM);
                                        comment.setComment_yh_id(huiFuRYongHuDM);
                                        comment.setGeRenDTDM(getRenDTDM);
                                        comment.setComment_time(GetTime.stringToDate(hufuneirong_time.substring(0,hufuneirong_time.length()-2),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));//回复人回复时间
                                        comment.setComment_data(huifuneirong);//回复内容
                                        comment.setComment_name(huifuneirong_name);//回复人的昵称
                                        comment.setComment_tx(touxiang);//回复人的头像
                                        comment.setHf_data("");
                                    }
                                    list.add(comment);
                                }
                            }
                            Message message = new Message();
                            // what 2 carries a List<Comment> in the sorted order of the reply.
                            message.what = 2;
                            message.obj = list;
                            handler.sendMessage(message);
                        }else{
                            toastUtils.Toast(""+mObject.getString("errorMsg"));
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
     * 检索2
     */
    public static void initTeam2(final int FH_number, int stratNumber, final int wh, Context context, final ToastUtils toastUtils, final Handler handler) {
        try {

            // Field list: qiuDuiMC, the duiHui picture, the qiuDuiLB name, the suoZaiDQ chain,
            // qiuDuiRS and pingJunNL.
            JSONArray fields = new JSONArray();
            fields.put(0, "qiuDuiMC");
            JSONObject object_duihui = new JSONObject();
            JSONArray arr_duihui = new JSONArray();
            arr_duihui.put(0, "cunChuWJM");
            object_duihui.put("name", "duiHui");
            object_duihui.put("fields", arr_duihui);
            fields.put(1, object_duihui);

            JSONObject object_qiuduilb = new JSONObject();
            JSONArray arr_qiuduilb = new JSONArray();
            arr_qiuduilb.put(0, "qiuDuiLBMC");
            object_qiuduilb.put("name", "qiuDuiLB");
            object_qiuduilb.put("fields", arr_qiuduilb);
            fields.put(2, object_qiuduilb);

            // suoZaiDQ nests shi, and shi nests sheng, so the names come back at suoZaiDQ.xianMC,
            // suoZaiDQ.shi.shiMC and suoZaiDQ.shi.sheng.shengMC.
            JSONObject suozaiDQ = new JSONObject();
            JSONArray arr_suozaiDQ = new JSONArray();
            JSONObject shi = new JSONObject();
            JSONArray arr_shi = new JSONArray();
            JSONObject sheng = new JSONObject();
            JSONArray arr_sheng = new JSONArray();
            arr_sheng.put(0, "shengMC");
            sheng.put("name", "sheng");
            sheng.put("fields", arr_sheng);
            arr_shi.put(0, sheng);
            arr_shi.put(1, "shiMC");
            shi.put("name", "shi");
            shi.put("fields", arr_shi);
            arr_suozaiDQ.put(0, shi);
            arr_suozaiDQ.put(1, "xianMC");//所在地区-县
            suozaiDQ.put("name", "suoZaiDQ");
            suozaiDQ.put("fields", arr_suozaiDQ);
            fields.put(3, suozaiDQ);
            fields.put(4, "qiuDuiRS");
            fields.put(5, "pingJunNL");


/*        _______________从用户手机中得到城市信息,将模糊的城市名解析成为标准名字,发送给服务器_________________________*/
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "qd");
            map.put("cz", "listvalid");
            JSONObject object_paixu = new JSONObject();
            // This variant sorts by pingFen descending. The first initTeam overload builds the
            // same request but sorts by luRuRQ.
            object_paixu.put("property","pingFen");
            object_paixu.put("dir","DESC");
            JSONArray array_paixu=new JSONArray();
            array_paixu.put(0,object_paixu);
            JSONArray arr_property = new JSONArray();
            // The filter array gets a bare city-name string only when a city code is stored, is
            // not empty and IsMobile.ISNumber returns 1 for it. Otherwise the filter is sent as
            // [].
            if (AppConstants.getCityCode(context)!=null){
                if (!AppConstants.getCityCode(context).equals("")){
                    String CITYCODE=AppConstants.getCityCode(context);
                    if (IsMobile.ISNumber(CITYCODE)==1){
                        String city=AppConstants.TeamSQCityName(CITYCODE);
                        arr_property.put(0,city);
                    }
                }
            }
            // FH_number and stratNumber fill the two paging slots of doPostLimit, in that order.
            okhttp3.Call call = OkHttpUtils.doPostLimit(FH_number, stratNumber, OkHttpUtils.joinURL(map), "", fields.toString(), arr_property.toString(),array_paixu.toString(), context);

            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    try {
                        String str = response.body().string();
                        Log.i("----------qd", "" + str);
                        JSONObject jsonObject = new JSONObject(str);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            List<TeamEntity> list = new ArrayList<>();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    TeamEntity entity = new TeamEntity();
                                    String QiuDui_name = jsonArray.getJSONObject(i).getString("qiuDuiMC");
                                    String QiuDui_pic = "";//头像路径
                                    // A team without duiHui gets an empty picture string.
                                    if (!jsonArray.getJSONObject(i).isNull("duiHui")) {
                                        QiuDui_pic = jsonArray.getJSONObject(i).getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    String QiuDuiLBMC = jsonArray.getJSONObject(i).getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    JSONObject jsonObject_qiuduiDQ = jsonArray.getJSONObject(i).getJSONObject("suoZaiDQ");
                                    String district = jsonObject_qiuduiDQ.getString("xianMC");
                                    String city = jsonObject_qiuduiDQ.getJSONObject("shi").getString("shiMC");
                                    String provice = jsonObject_qiuduiDQ.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int QiuDuiDM = jsonArray.getJSONObject(i).getInt("qiuDuiDM");
                                    // qiuDuiRS and pingJunNL may come back empty. getInt throws on
                                    // an empty string, so the empty case is checked first and
                                    // stored as 0.
                                    if (!jsonArray.getJSONObject(i).getString("qiuDuiRS").equals("")) {
                                        entity.setTeam_qc_num(jsonArray.getJSONObject(i).getInt("qiuDuiRS"));
                                    } else {
                                        entity.setTeam_qc_num(0);
                                    }
                                    if (!jsonArray.getJSONObject(i).getString("pingJunNL").equals("")) {
                                        entity.setTeam_age(jsonArray.getJSONObject(i).getInt("pingJunNL"));
                                    } else {
                                        entity.setTeam_age(0);
                                    }

                                    entity.setTeam_picture(QiuDui_pic);
                                    entity.setTeam_name(QiuDui_name);
                                    entity.setTeamtype(QiuDuiLBMC);
                                    // shengMC, shiMC and xianMC are joined with no separator, in
                                    // that order, into one address string.
                                    entity.setTeam_address(provice + city + district);
                                    entity.setTeam_dm(QiuDuiDM);
                                    list.add(entity);
                                }
                            }
                            Message message = new Message();
                            // The caller's wh is used as what, with a List<TeamEntity> that may be
                            // empty.
                            message.what = wh;
                            message.obj = list;
                            handler.sendMessage(message);
                        } else
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /***
     * 检索
     */
    public static void initTeam(final int FH_number, int stratNumber, final int wh, Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            // Same request and parsing as initTeam2; only the sort key differs.
            JSONArray fields = new JSONArray();
            fields.put(0, "qiuDuiMC");
            JSONObject object_duihui = new JSONObject();
            JSONArray arr_duihui = new JSONArray();
            arr_duihui.put(0, "cunChuWJM");
            object_duihui.put("name", "duiHui");
            object_duihui.put("fields", arr_duihui);
            fields.put(1, object_duihui);

            JSONObject object_qiuduilb = new JSONObject();
            JSONArray arr_qiuduilb = new JSONArray();
            arr_qiuduilb.put(0, "qiuDuiLBMC");
            object_qiuduilb.put("name", "qiuDuiLB");
            object_qiuduilb.put("fields", arr_qiuduilb);
            fields.put(2, object_qiuduilb);

            JSONObject suozaiDQ = new JSONObject();
            JSONArray arr_suozaiDQ = new JSONArray();
            JSONObject shi = new JSONObject();
            JSONArray arr_shi = new JSONArray();
            JSONObject sheng = new JSONObject();
            JSONArray arr_sheng = new JSONArray();
            arr_sheng.put(0, "shengMC");
            sheng.put("name", "sheng");
            sheng.put("fields", arr_sheng);
            arr_shi.put(0, sheng);
            arr_shi.put(1, "shiMC");
            shi.put("name", "shi");
            shi.put("fields", arr_shi);
            arr_suozaiDQ.put(0, shi);
            arr_suozaiDQ.put(1, "xianMC");//所在地区-县
            suozaiDQ.put("name", "suoZaiDQ");
            suozaiDQ.put("fields", arr_suozaiDQ);
            fields.put(3, suozaiDQ);
            fields.put(4, "qiuDuiRS");
            fields.put(5, "pingJunNL");


/*        _______________从用户手机中得到城市信息,将模糊的城市名解析成为标准名字,发送给服务器_________________________*/
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "qd");
            map.put("cz", "listvalid");
            JSONObject object_paixu = new JSONObject();
            // Newest first by luRuRQ descending.
            object_paixu.put("property", "luRuRQ");
            object_paixu.put("dir", "DESC");
            JSONArray array_paixu = new JSONArray();
            array_paixu.put(0, object_paixu);
            JSONArray arr_property = new JSONArray();
            // The city name is added only for a stored numeric city code. Without one the filter
            // serializes as [] and every valid team qualifies.
            if (AppConstants.getCityCode(context) != null) {
                if (!AppConstants.getCityCode(context).equals("")) {
                    String CITYCODE = AppConstants.getCityCode(context);
                    if (IsMobile.ISNumber(CITYCODE) == 1) {
                        String city = AppConstants.TeamSQCityName(CITYCODE);
                        arr_property.put(0, city);
                    }
                }
            }
            // The paging values go first and the sort text last. The empty string fills the body
            // slot.
            okhttp3.Call call = OkHttpUtils.doPostLimit(FH_number, stratNumber, OkHttpUtils.joinURL(map), "", fields.toString(), arr_property.toString(), array_paixu.toString(), context);

            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    try {
                        String str = response.body().string();
                        Log.i("----------qd", "" + str);
                        JSONObject jsonObject = new JSONObject(str);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            List<TeamEntity> list = new ArrayList<>();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    TeamEntity entity = new TeamEntity();
                                    String QiuDui_name = jsonArray.getJSONObject(i).getString("qiuDuiMC");
                                    String QiuDui_pic = "";//头像路径
                                    if (!jsonArray.getJSONObject(i).isNull("duiHui")) {
                                        QiuDui_pic = jsonArray.getJSONObject(i).getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    String QiuDuiLBMC = jsonArray.getJSONObject(i).getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    JSONObject jsonObject_qiuduiDQ = jsonArray.getJSONObject(i).getJSONObject("suoZaiDQ");
                                    String district = jsonObject_qiuduiDQ.getString("xianMC");
                                    String city = jsonObject_qiuduiDQ.getJSONObject("shi").getString("shiMC");
                                    String provice = jsonObject_qiuduiDQ.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int QiuDuiDM = jsonArray.getJSONObject(i).getInt("qiuDuiDM");
                                    // Empty counts are stored as 0 instead of calling getInt,
                                    // which would throw on an empty string.
                                    if (!jsonArray.getJSONObject(i).getString("qiuDuiRS").equals("")) {
                                        entity.setTeam_qc_num(jsonArray.getJSONObject(i).getInt("qiuDuiRS"));
                                    } else {
                                        entity.setTeam_qc_num(0);
                                    }
                                    if (!jsonArray.getJSONObject(i).getString("pingJunNL").equals("")) {
                                        entity.setTeam_age(jsonArray.getJSONObject(i).getInt("pingJunNL"));
                                    } else {
                                        entity.setTeam_age(0);
                                    }

                                    entity.setTeam_picture(QiuDui_pic);
                                    entity.setTeam_name(QiuDui_name);
                                    entity.setTeamtype(QiuDuiLBMC);
                                    // Address text is shengMC, shiMC and xianMC run together with
                                    // no separator.
                                    entity.setTeam_address(provice + city + district);
                                    entity.setTeam_dm(QiuDuiDM);
                                    list.add(entity);
                                }
                            }
                            Message message = new Message();
                            message.what = wh;
                            message.obj = list;
                            handler.sendMessage(message);
                        } else
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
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
     * 分页动态条件查询球队，通过handler返回ArrayList<TeamEntity>
     *
     * @param whid
     * @param pages
     * @param rows
     * @param entity 筛选条件
     * @param teamname
     * @param datatype
     * @param tbzlbid  球队列表类型
     * @param orderBy
     * @param context
     * @param toastUtils 吐司
     * @param handler    接收查询结果
     */
    public static void FYQueryInforTeam(final int whid, int pages, int rows, ScreenEntity entity, String teamname, String datatype, int tbzlbid, final String orderBy, final Context context, final ToastUtils toastUtils,
                                        final Handler handler) {

        try {
            // Eight filter objects are created up front. Those whose condition is not set stay
            // empty and are still placed at their fixed index, so the slot numbers never shift.
            JSONObject jsonZdfs = new JSONObject();
            JSONObject jsonHdlb = new JSONObject();
            JSONObject jsonQdsp = new JSONObject();
            JSONObject jsonZntStart = new JSONObject();
            JSONObject jsonZntStop = new JSONObject();
            JSONObject jsonSSQ = new JSONObject();

            JSONObject jsonMc = new JSONObject();
            JSONObject jsonModel1 = new JSONObject();
            JSONArray jsonFilter = new JSONArray();

            /* 球队类别条件：1和4都按类别1查询，0不限类别 */
            if (tbzlbid == 1 || tbzlbid == 4) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 1);
                jsonFilter.put(0, jsonModel1);
            } else if (tbzlbid == 2) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 2);
                jsonFilter.put(0, jsonModel1);
            } else if (tbzlbid == 3) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 3);
                jsonFilter.put(0, jsonModel1);
            } else if (tbzlbid == 0) {
                // tbzlbid 0 puts the empty object at index 0. Any value outside 0 to 4 leaves
                // index 0 unset, and the put at index 1 below pads it with JSON null.
                jsonFilter.put(0, jsonModel1);
            }

            // 筛选框条件查询
            if (entity != null) {
                // The zdfs value arrives as text and goes through Integer.parseInt, so it must
                // hold digits. A NumberFormatException is not caught by the JSONException handler.
                if (entity.getTeam_zdfs() != null && !entity.getTeam_zdfs().equals("")) {
                    int type = Integer.parseInt(entity.getTeam_zdfs());
                    jsonZdfs.put("property", "zuDuiFS.zuDuiFSDM");
                    jsonZdfs.put("operator", "=");
                    jsonZdfs.put("value", type);
                }
                if (entity.getTeam_qdsp() != null && !entity.getTeam_qdsp().equals("")) {
                    jsonQdsp.put("property", "qiuDuiSP.qiuDuiSPDM");
                    jsonQdsp.put("operator", "=");
                    // qdsp is sent as the string itself, without conversion to a number.
                    jsonQdsp.put("value", entity.getTeam_qdsp());
                }
                // The age bounds are strict, greater than start and less than stop, and a bound of
                // 0 or less is left out. With 20 and 30, only pingJunNL values 21 to 29 match when
                // ages are whole numbers.
                if (entity.getStart_avg_age() > 0) {
                    jsonZntStart.put("property", "pingJunNL");
                    jsonZntStart.put("operator", ">");
                    jsonZntStart.put("value", entity.getStart_avg_age());
                }
                if (entity.getStop_avg_age() > 0) {
                    jsonZntStop.put("property", "pingJunNL");
                    jsonZntStop.put("operator", "<");
                    jsonZntStop.put("value", entity.getStop_avg_age());
                }

                // Region uses the narrowest level that is set: xian if above 0, else shi, else
                // sheng. With all three at 0 no region condition is sent.
                if (entity.getQy_xian() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.xianDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_xian());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.shi.shiDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_shi());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() == 0 && entity.getQy_sheng() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.shi.sheng.shengDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_sheng());
                }
            }
            // teamname must not be null. A non-empty value adds a like condition on qiuDuiMC.
            if (!teamname.equals("")) {
                jsonMc.put("property", "qiuDuiMC");
                jsonMc.put("operator", "like");
                jsonMc.put("value", teamname);
            }
            // Indexes 1 to 7 are always filled, empty objects included. jsonHdlb is placed now but
            // filled further down, and that works because the array holds the object itself, which
            // is serialized only at send time.
            jsonFilter.put(1, jsonZdfs);
            jsonFilter.put(2, jsonHdlb);
            jsonFilter.put(3, jsonQdsp);
            jsonFilter.put(4, jsonZntStart);
            jsonFilter.put(5, jsonZntStop);
            jsonFilter.put(6, jsonMc);
            jsonFilter.put(7, jsonSSQ);
            int flag = 0;

            // The city condition is skipped when teamname is exactly 1. Otherwise a stored numeric
            // city code puts the city name as a bare string at index 8 and sets flag to 1.
            if (!teamname.equals("1") && AppConstants.getCityCode(context) != null) {
                if (!AppConstants.getCityCode(context).equals("")) {
                    String cityCode = AppConstants.getCityCode(context);
                    int cityflag = IsMobile.ISNumber(cityCode);
                    if (cityflag == 1) {
                        flag = 1;
                        jsonFilter.put(8, AppConstants.TeamSQCityName(cityCode));
                    }

                }
            }

            if (entity != null) {
                if (entity.getTeam_hdlb() != null && !entity.getTeam_hdlb().equals("")) {
                    String hdlb = entity.getTeam_hdlb();
                    // The last character is dropped before sending. For example, 2,5, becomes 2,5,
                    // and that text goes to an inset condition on qiuDuiSZSZC.
                    hdlb = hdlb.substring(0, hdlb.length() - 1);
                    jsonHdlb.put("property", "qiuDuiSZSZC");
                    jsonHdlb.put("operator", "inset");
                    jsonHdlb.put("value", hdlb);
                }
                // getQDSQ must not return null. A non-empty value is trimmed the same way and
                // placed at index 9 when the city took index 8, otherwise at index 8.
                if (!entity.getQDSQ().equals("")) {
                    JSONObject jsonQdsq = new JSONObject();
                    String sq = entity.getQDSQ();
                    sq = sq.substring(0, sq.length() - 1);
                    jsonQdsq.put("property", "qiuDuiSQC");
                    jsonQdsq.put("operator", "inset");
                    jsonQdsq.put("value", sq);
                    if (flag == 1) {
                        jsonFilter.put(9, jsonQdsq);
                        Log.i("----query", "111");
                    } else {
                        Log.i("----query", "2222");
                        jsonFilter.put(8, jsonQdsq);
                    }
                }

            }


            // Field list for each team: name, the duiHui picture, the zuDuiFS name, the suoZaiDQ
            // chain, qiuDuiRS and pingJunNL.
            JSONArray jsonField = new JSONArray();
            jsonField.put(0, "qiuDuiMC");
            JSONObject json1 = new JSONObject();
            JSONArray jsonArray2 = new JSONArray();
            jsonArray2.put(0, "cunChuWJM");

            json1.put("name", "duiHui");
            json1.put("fields", jsonArray2);
            jsonField.put(1, json1);
            JSONObject json2 = new JSONObject();
            JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, "zuDuiFSMC");
            json2.put("name", "zuDuiFS");
            json2.put("fields", jsonArray3);
            jsonField.put(2, json2);
            JSONObject json3 = new JSONObject();
            JSONArray jsonArray4 = new JSONArray();
            JSONObject json5 = new JSONObject();
            JSONArray jsonArray10 = new JSONArray();

            JSONObject json6 = new JSONObject();
            JSONArray jsonArray5 = new JSONArray();
            jsonArray5.put(0, "shengMC");
            json6.put("name", "sheng");
            json6.put("fields", jsonArray5);


            jsonArray10.put(0, json6);
            jsonArray10.put(1, "shiMC");
            json5.put("name", "shi");
            json5.put("fields", jsonArray10);
            jsonArray4.put(0, json5);
            jsonArray4.put(1, "xianMC");

            json3.put("name", "suoZaiDQ");
            json3.put("fields", jsonArray4);
            jsonField.put(3, json3);
            jsonField.put(4, "qiuDuiRS");
            jsonField.put(5, "pingJunNL");

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "qd");
            params.put("cz", "listvalid");

            // orderBy is passed through unchanged, so the caller controls sorting. pages and rows
            // are the paging pair.
            Call call = OkHttpUtils.doPostLimit(pages, rows, OkHttpUtils.joinURL(params), "", jsonField.toString(), jsonFilter.toString(), orderBy, context);
            OkHttpUtils.enqueue(call, new Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        Log.i("----------qd", "" + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            List<TeamEntity> lists = new ArrayList<TeamEntity>();
                            Log.i("----------qd", "" + jsonArray.length());
                            String teampicture, teamtype;
                            if (jsonArray.length() > 0) {
                                for (int k = 0; k < jsonArray.length(); k++) {
                                    TeamEntity entity2 = new TeamEntity();
                                    teampicture = "";
                                    // This teamname is a new local that shadows the parameter and
                                    // holds the row's qiuDuiMC.
                                    String teamname = jsonArray.getJSONObject(k).getString("qiuDuiMC");
                                    if (!jsonArray.getJSONObject(k).isNull("duiHui")) {
                                        teampicture = jsonArray.getJSONObject(k).getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    teamtype = "";
                                    // A null zuDuiFS leaves the team type empty rather than
                                    // throwing.
                                    if (!jsonArray.getJSONObject(k).isNull("zuDuiFS")) {
                                        teamtype = jsonArray.getJSONObject(k).getJSONObject("zuDuiFS").getString("zuDuiFSMC");
                                    }
                                    JSONObject object = jsonArray.getJSONObject(k).getJSONObject("suoZaiDQ");
                                    int num = 0;
                                    // An empty qiuDuiRS or pingJunNL gives 0. Any other value must
                                    // be numeric for getInt.
                                    if (!jsonArray.getJSONObject(k).getString("qiuDuiRS").equals("")) {
                                        num = jsonArray.getJSONObject(k).getInt("qiuDuiRS");
                                        entity2.setTeam_qc_num(num);
                                    } else {
                                        entity2.setTeam_qc_num(0);
                                    }
                                    int age = 0;
                                    if (!jsonArray.getJSONObject(k).getString("pingJunNL").equals("")) {
                                        age = jsonArray.getJSONObject(k).getInt("pingJunNL");
                                        entity2.setTeam_age(age);
                                    } else {
                                        entity2.setTeam_age(0);
                                    }
                                    String team_xian = object.getString("xianMC");
                                    String team_shi = object.getJSONObject("shi").getString("shiMC");
                                    String team_sheng = object.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int teamdm = jsonArray.getJSONObject(k).getInt("qiuDuiDM");
                                    Log.i("-----------qiuduidm", "" + jsonArray.getJSONObject(k).getInt("qiuDuiDM"));
                                    entity2.setTeam_picture(teampicture);
                                    entity2.setTeam_name(teamname);
                                    entity2.setTeamtype(teamtype);
                                    entity2.setTeam_address(team_sheng + team_shi + team_xian);
                                    entity2.setTeam_dm(teamdm);
                                    lists.add(entity2);
                                }
                            }
                            Message msg = new Message();
                            // The caller's whid is used as what, with a List<TeamEntity> that may
                            // be empty.
                            msg.what = whid;
                            msg.obj = lists;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 分页动态条件查询球队，通过handler返回ArrayList<TeamEntity>
     *
     * @param whid
     * @param pages
     * @param rows
     * @param entity   筛选条件
     * @param teamname
     * @param typeid   球队列表类型
     * @param orderBy
     * @param context
     * @param toastUtils 吐司
     * @param handler    接收查询结果
     */
    public static void FYQueryInforTeams(final int whid, int pages, int rows, ScreenEntity entity, String teamname, int typeid, final String orderBy, final Context context, final ToastUtils toastUtils,
                                         final Handler handler) {

        // The same builder as FYQueryInforTeam, but with no tbzlbid 0 branch and no city
        // condition, so the qiuDuiSQC condition always lands at index 8.
        try {
            JSONObject jsonZdfs = new JSONObject();
            JSONObject jsonHdlb = new JSONObject();
            JSONObject jsonQdsp = new JSONObject();
            JSONObject jsonZntStart = new JSONObject();
            JSONObject jsonZntStop = new JSONObject();
            JSONObject jsonSSQ = new JSONObject();

            JSONObject jsonMc = new JSONObject();
            JSONObject jsonModel1 = new JSONObject();
            JSONArray jsonFilter = new JSONArray();

            /* 球队类别条件：1和4都按类别1查询，其他值不加类别条件 */
            if (typeid == 1 || typeid == 4) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 1);
                jsonFilter.put(0, jsonModel1);
            } else if (typeid == 2) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 2);
                jsonFilter.put(0, jsonModel1);
            } else if (typeid == 3) {
                jsonModel1.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonModel1.put("operator", "=");
                jsonModel1.put("value", 3);
                jsonFilter.put(0, jsonModel1);
            }

            // 筛选框条件查询
            if (entity != null) {
                // zdfs is parsed with Integer.parseInt and must hold digits, as in
                // FYQueryInforTeam.
                if (entity.getTeam_zdfs() != null && !entity.getTeam_zdfs().equals("")) {
                    int type = Integer.parseInt(entity.getTeam_zdfs());
                    jsonZdfs.put("property", "zuDuiFS.zuDuiFSDM");
                    jsonZdfs.put("operator", "=");
                    jsonZdfs.put("value", type);
                }
                if (entity.getTeam_qdsp() != null && !entity.getTeam_qdsp().equals("")) {
                    jsonQdsp.put("property", "qiuDuiSP.qiuDuiSPDM");
                    jsonQdsp.put("operator", "=");
                    jsonQdsp.put("value", entity.getTeam_qdsp());
                }
                // The age bounds are strict and a bound of 0 or less is omitted. With start 18 and
                // stop 25, only whole ages 19 to 24 match.
                if (entity.getStart_avg_age() > 0) {
                    jsonZntStart.put("property", "pingJunNL");
                    jsonZntStart.put("operator", ">");
                    jsonZntStart.put("value", entity.getStart_avg_age());
                }
                if (entity.getStop_avg_age() > 0) {
                    jsonZntStop.put("property", "pingJunNL");
                    jsonZntStop.put("operator", "<");
                    jsonZntStop.put("value", entity.getStop_avg_age());
                }

                // Only one region level is sent, the narrowest one above 0, checked in the order
                // xian, shi, sheng.
                if (entity.getQy_xian() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.xianDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_xian());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.shi.shiDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_shi());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() == 0 && entity.getQy_sheng() > 0) {
                    jsonSSQ.put("property", "suoZaiDQ.shi.sheng.shengDM");
                    jsonSSQ.put("operator", "=");
                    jsonSSQ.put("value", entity.getQy_sheng());
                }
            }
            if (!teamname.equals("")) {
                jsonMc.put("property", "qiuDuiMC");
                jsonMc.put("operator", "like");
                jsonMc.put("value", teamname);
            }
            // For a typeid outside 1 to 4, index 0 is never set and becomes JSON null once index 1
            // is filled.
            jsonFilter.put(1, jsonZdfs);
            jsonFilter.put(2, jsonHdlb);
            jsonFilter.put(3, jsonQdsp);
            jsonFilter.put(4, jsonZntStart);
            jsonFilter.put(5, jsonZntStop);
            jsonFilter.put(6, jsonMc);
            jsonFilter.put(7, jsonSSQ);

            if (entity != null) {
                if (entity.getTeam_hdlb() != null && !entity.getTeam_hdlb().equals("")) {
                    String hdlb = entity.getTeam_hdlb();
                    // One trailing character is removed, so a value ending in a separator loses
                    // it. For example, 1,3, becomes 1,3.
                    hdlb = hdlb.substring(0, hdlb.length() - 1);
                    jsonHdlb.put("property", "qiuDuiSZSZC");
                    jsonHdlb.put("operator", "inset");
                    jsonHdlb.put("value", hdlb);
                }
                // getQDSQ is called without a null check, so a non-null entity must supply a
                // non-null string there.
                if (!entity.getQDSQ().equals("")) {
                    JSONObject jsonQdsq = new JSONObject();
                    String sq = entity.getQDSQ();
                    sq = sq.substring(0, sq.length() - 1);
                    jsonQdsq.put("property", "qiuDuiSQC");
                    jsonQdsq.put("operator", "inset");
                    jsonQdsq.put("value", sq);
                    Log.i("----query", "2222");
                    jsonFilter.put(8, jsonQdsq);
                }

            }


            JSONArray jsonField = new JSONArray();
            jsonField.put(0, "qiuDuiMC");
            JSONObject json1 = new JSONObject();
            JSONArray jsonArray2 = new JSONArray();
            jsonArray2.put(0, "cunChuWJM");

            json1.put("name", "duiHui");
            json1.put("fields", jsonArray2);
            jsonField.put(1, json1);
            JSONObject json2 = new JSONObject();
            JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, "zuDuiFSMC");
            json2.put("name", "zuDuiFS");
            json2.put("fields", jsonArray3);
            jsonField.put(2, json2);
            JSONObject json3 = new JSONObject();
            JSONArray jsonArray4 = new JSONArray();
            JSONObject json5 = new JSONObject();
            JSONArray jsonArray10 = new JSONArray();

            JSONObject json6 = new JSONObject();
            JSONArray jsonArray5 = new JSONArray();
            jsonArray5.put(0, "shengMC");
            json6.put("name", "sheng");
            json6.put("fields", jsonArray5);


            jsonArray10.put(0, json6);
            jsonArray10.put(1, "shiMC");
            json5.put("name", "shi");
            json5.put("fields", jsonArray10);
            jsonArray4.put(0, json5);
            jsonArray4.put(1, "xianMC");

            json3.put("name", "suoZaiDQ");
            json3.put("fields", jsonArray4);
            jsonField.put(3, json3);
            jsonField.put(4, "qiuDuiRS");
            jsonField.put(5, "pingJunNL");

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "qd");
            params.put("cz", "listvalid");

            // The caller's orderBy text and the paging pair are passed to doPostLimit unchanged.
            Call call = OkHttpUtils.doPostLimit(pages, rows, OkHttpUtils.joinURL(params), "", jsonField.toString(), jsonFilter.toString(), orderBy, context);
            OkHttpUtils.enqueue(call, new Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        Log.i("----------qd", "" + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            List<TeamEntity> lists = new ArrayList<TeamEntity>();
                            Log.i("----------qd", "" + jsonArray.length());
                            String teampicture, teamtype;
                            if (jsonArray.length() > 0) {
                                for (int k = 0; k < jsonArray.length(); k++) {
                                    TeamEntity entity2 = new TeamEntity();
                                    teampicture = "";
                                    String teamname = jsonArray.getJSONObject(k).getString("qiuDuiMC");
                                    if (!jsonArray.getJSONObject(k).isNull("duiHui")) {
                                        teampicture = jsonArray.getJSONObject(k).getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    teamtype = "";
                                    // A team with no zuDuiFS gets an empty type string.
                                    if (!jsonArray.getJSONObject(k).isNull("zuDuiFS")) {
                                        teamtype = jsonArray.getJSONObject(k).getJSONObject("zuDuiFS").getString("zuDuiFSMC");
                                    }
                                    JSONObject object = jsonArray.getJSONObject(k).getJSONObject("suoZaiDQ");
                                    int num = 0;
                                    if (!jsonArray.getJSONObject(k).getString("qiuDuiRS").equals("")) {
                                        num = jsonArray.getJSONObject(k).getInt("qiuDuiRS");
                                        entity2.setTeam_qc_num(num);
                                    } else {
                                        entity2.setTeam_qc_num(0);
                                    }
                                    int age = 0;
                                    if (!jsonArray.getJSONObject(k).getString("pingJunNL").equals("")) {
                                        age = jsonArray.getJSONObject(k).getInt("pingJunNL");
                                        entity2.setTeam_age(age);
                                    } else {
                                        entity2.setTeam_age(0);
                                    }
                                    String team_xian = object.getString("xianMC");
                                    String team_shi = object.getJSONObject("shi").getString("shiMC");
                                    String team_sheng = object.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int teamdm = jsonArray.getJSONObject(k).getInt("qiuDuiDM");
                                    Log.i("-----------qiuduidm", "" + jsonArray.getJSONObject(k).getInt("qiuDuiDM"));
                                    entity2.setTeam_picture(teampicture);
                                    entity2.setTeam_name(teamname);
                                    entity2.setTeamtype(teamtype);
                                    // The address is the sheng, shi and xian names joined with no
                                    // separator.
                                    entity2.setTeam_address(team_sheng + team_shi + team_xian);
                                    entity2.setTeam_dm(teamdm);
                                    lists.add(entity2);
                                }
                            }
                            Message msg = new Message();
                            // The caller's whid is used as what, with a List<TeamEntity>.
                            msg.what = whid;
                            msg.obj = lists;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 查询余额
     *
     * @param whid
     * @param typeid 1.个人  2.球队
     * @param qiuduidm
     * @param context
     * @param toastUtils
     * @param handler
     */
    public static void QueryZHYE(final int whid, int typeid, int qiuduidm, final Context context, final ToastUtils toastUtils,
                                 final Handler handler) {
        try {
            JSONArray fields = new JSONArray();
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            JSONArray jsonFilter = new JSONArray();

            // typeid picks the source: 1 asks gn yh with cz list for zhangHuYE with no filter, and
            // 2 asks gn qdqb with cz select for the yuE of team qiuduidm.
            if (typeid == 1) {
                params.put("gn", "yh");
                params.put("cz", "list");
                fields.put(0, "zhangHuYE");
            } else if (typeid == 2) {
                params.put("gn", "qdqb");
                params.put("cz", "select");
                fields.put(0, "yuE");

                JSONObject jsonModel = new JSONObject();
                jsonModel.put("property", "qiuDui.qiuDuiDM");
                jsonModel.put("operator", "=");
                jsonModel.put("value", qiuduidm);
                jsonFilter.put(0, jsonModel);
            }

            // For typeid 1 the filter serializes as []. For a value other than 1 or 2 no gn or cz
            // pair is added at all.
            Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", fields.toString(), jsonFilter.toString(), context);
            OkHttpUtils.enqueue(call, new Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        Log.i("----------账户余额", "" + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            Message msg = new Message();
                            // Only row 0 is read, and an empty rows array throws before anything
                            // is sent. obj is an Integer, or null when typeid is neither 1 nor 2.
                            if (typeid == 1) {
                                msg.obj = jsonArray.getJSONObject(0).getInt("zhangHuYE");
                            } else if (typeid == 2) {
                                msg.obj = jsonArray.getJSONObject(0).getInt("yuE");
                            }
                            // The caller's whid is used as what. The toast on a false success
                            // carries errorMsg.
                            msg.what = whid;   //通知执行
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 获取球队公告
     */
    public static void FYinitQDTZ(final int whid, final int BallTeamid , int page , int zl , final Context context, ToastUtils toastUtils, final Handler handler){
        try {
            //查询条件
            JSONArray filterArray = new JSONArray();
            JSONObject filterItem = new JSONObject();
            // The filter keeps messages whose xiaoXiLB.yingWenJC equals qdsw.
            filterItem.put("property", "xiaoXiLB.yingWenJC");
            filterItem.put("operator", "=");
            filterItem.put("value", "qdsw");
            JSONObject filterItem1 = new JSONObject();
            filterItem1.put("property", "gongNeng");
            filterItem1.put("operator", "<>");
            filterItem1.put("value", "null");
            filterArray.put(0, filterItem);
            //显示字段列
            JSONArray fieldArray = new JSONArray();
            // Field list: neiRong, faSongSJ, the gongNeng record, duiXiangDM, shiFouCL, the
            // faSongR record with touXiang, yongHuMC, dengLuDH and yongHuDM, then lianJieDZ and
            // chuLiJG.
            fieldArray.put(0, "neiRong");
            fieldArray.put(1, "faSongSJ");

            JSONObject object2 = new JSONObject();
            JSONArray array2 = new JSONArray();
            array2.put(0, "gongNengDH");
            // JSONObject.put returns the same object, so name and fields are chained onto object2
            // within one expression.
            fieldArray.put(2, object2.put("name", "gongNeng").put("fields", array2));
            fieldArray.put(3, "duiXiangDM");
            fieldArray.put(4, "shiFouCL");

            JSONObject object4 = new JSONObject();
            JSONArray array4 = new JSONArray();
            JSONObject object5 = new JSONObject();
            JSONArray array5 = new JSONArray();
            array5.put(0, "cunChuWJM");
            array4.put(0, object5.put("name", "touXiang").put("fields", array5));
            array4.put(1, "yongHuMC");
            array4.put(2, "dengLuDH");
            array4.put(3, "yongHuDM");
            fieldArray.put(5, object4.put("name", "faSongR").put("fields", array4));
            //关联地址
            fieldArray.put(6, "lianJieDZ");
            //处理结果
            fieldArray.put(7, "chuLiJG");

            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "xx");
            params.put("cz", "list");

            JSONArray sortArray = new JSONArray();
            JSONObject sortItem = new JSONObject();
            sortItem.put("property", "faSongSJ");
            sortItem.put("dir", "DESC");
            sortArray.put(0, sortItem);

            // page and zl are the paging pair. The sort is newest first by faSongSJ.
            Call call = OkHttpUtils.doPostLimit(page,zl,OkHttpUtils.joinURL(params), "", fieldArray.toString(),
                    filterArray.toString(), sortArray.toString(), context);
            OkHttpUtils.enqueue(call, new Callback() {
                // A network failure is silent, and the toastUtils parameter is not used in either
                // callback.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        LogUtil.e("----------球队事务信息返回结果",result+"");
                        JSONObject resultObject = new JSONObject(result);
                        if (resultObject.getBoolean("success")) {
                            //获取请求数据成功
                            JSONArray array = resultObject.getJSONArray("rows");
                            final List<SystemNewsEntity> list = new ArrayList<>();
                            if (array.length() > 0) {
                                int xiaoxi_id;
                                String neiRong;
                                String qd_name = "";
                                String qd_phone = "";
                                String url = "";
                                String chuLiJG;
                                String faSongSJ;
                                for (int i = 0; i < array.length(); i++) {
                                    // Rows with an empty duiXiangDM are skipped before getInt is
                                    // tried. Of the rest, only those whose duiXiangDM equals
                                    // BallTeamid are considered.
                                    if (!array.getJSONObject(i).getString("duiXiangDM").equals("")){
                                        if (array.getJSONObject(i).getInt("duiXiangDM") == BallTeamid){
                                            //消息ID
                                            xiaoxi_id = array.getJSONObject(i).getInt("xiaoXiDM");
                                            //获取内容
                                            neiRong = array.getJSONObject(i).getString("neiRong");
                                            //关联地址
                                            url = array.getJSONObject(i).getString("lianJieDZ");
                                            //处理结果json
                                            chuLiJG = array.getJSONObject(i).getString("chuLiJG");
                                            faSongSJ = array.getJSONObject(i).getString("faSongSJ");
                                            SystemNewsEntity systemNewsEntity = new SystemNewsEntity();
                                            systemNewsEntity.setSystem_id(xiaoxi_id);
                                            //是否处理
                                            boolean isCL = array.getJSONObject(i).getBoolean("shiFouCL");
                                            systemNewsEntity.setYwxg_date(neiRong);
                                            systemNewsEntity.setShiFouCL(isCL);
                                            // The last two characters of faSongSJ are dropped and
                                            // the rest is reformatted to MM-dd HH:mm.
                                            String originalTime = faSongSJ.substring(0, faSongSJ.length() - 2);
                                            String time = GetTime.stringToDate(originalTime, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
                                            systemNewsEntity.setYwxg_time(time);
                                            systemNewsEntity.setDuiXiangDM(array.getJSONObject(i).getInt("duiXiangDM"));
                                            // Only rows with a non-empty lianJieDZ are added to
                                            // the list. A matching row with an empty link is built
                                            // and then discarded.
                                            if (!url.equals("")) {
                                                //将原来的encoding进行解码
                                                url = URLDecoder.decode(url, "UTF-8");
                                                Log.i("----------url", url + "");
                                                JSONObject urlObject = new JSONObject(url);
                                                String gnbh = urlObject.getString("ljdz");
                                                systemNewsEntity.setStart_gnbh(gnbh);
                                                // chuLiJG is decoded the same way. When it is not
                                                // empty it must parse as JSON with an integer sfty,
                                                // or the page is lost.
                                                chuLiJG = URLDecoder.decode(chuLiJG, "UTF-8");
                                                if (!chuLiJG.equals("")) {
                                                    // 只读取 sfty，结果不使用
                                                    JSONObject chuliObject = new JSONObject(chuLiJG);
                                                    chuliObject.getInt("sfty");
                                                }
                                                // Only the qdtz path is recognised here. It sets
                                                // news type 8, with qdmc as the name, qddh as the
                                                // image text and qdid in YongHuDM. Other paths keep
                                                // their ljdz but get no type.
                                                if (gnbh.equals("/gn=xx&lb=qdtz")) {       //球队邀请
                                                    systemNewsEntity.setNews_typeid(8);
                                                    qd_name = urlObject.getString("qdmc");
                                                    int qdid = urlObject.getInt("qdid");
                                                    qd_phone = urlObject.getString("qddh");
                                                    systemNewsEntity.setYwxg_name(qd_name);
                                                    systemNewsEntity.setYwxg_image(qd_phone);
                                                    systemNewsEntity.setYongHuDM(qdid);
                                                }
                                                list.add(systemNewsEntity);
                                            } else {
                                                systemNewsEntity.setStart_gnbh("");
                                            }
                                        }
                                    }
                                }
                            }
                            // The message is sent only when success is true. A false success and a
                            // network failure produce neither a message nor a toast.
                            Message message = new Message();
                            message.what = whid;
                            message.obj = list;
                            handler.sendMessage(message);
                            Log.i("---------result", list.size() + "");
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
     * 获取球队事务
     */
    public static void FYinitQDSW(final int whid, int page, int zl , final Context context, ToastUtils toastUtils, final Handler handler){
        try {
            //查询条件
            JSONArray filterArray = new JSONArray();
            JSONObject filterItem = new JSONObject();
            // The same qdsw filter as FYinitQDTZ, but with no per-team test on duiXiangDM.
            filterItem.put("property", "xiaoXiLB.yingWenJC");
            filterItem.put("operator", "=");
            filterItem.put("value", "qdsw");
            JSONObject filterItem1 = new JSONObject();
            filterItem1.put("property", "gongNeng");
            filterItem1.put("operator", "<>");
            filterItem1.put("value", "null");
            filterArray.put(0, filterItem);
            //显示字段列
            JSONArray fieldArray = new JSONArray();
            fieldArray.put(0, "neiRong");
            fieldArray.put(1, "faSongSJ");

            JSONObject object2 = new JSONObject();
            JSONArray array2 = new JSONArray();
            array2.put(0, "gongNengDH");
            fieldArray.put(2, object2.put("name", "gongNeng").put("fields", array2));
            fieldArray.put(3, "duiXiangDM");
            fieldArray.put(4, "shiFouCL");

            JSONObject object4 = new JSONObject();
            JSONArray array4 = new JSONArray();
            JSONObject object5 = new JSONObject();
            JSONArray array5 = new JSONArray();
            array5.put(0, "cunChuWJM");
            array4.put(0, object5.put("name", "touXiang").put("fields", array5));
            array4.put(1, "yongHuMC");
            array4.put(2, "dengLuDH");
            array4.put(3, "yongHuDM");
            fieldArray.put(5, object4.put("name", "faSongR").put("fields", array4));
            //关联地址
            fieldArray.put(6, "lianJieDZ");
            //处理结果
            fieldArray.put(7, "chuLiJG");

            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "xx");
            params.put("cz", "list");

            JSONArray sortArray = new JSONArray();
            JSONObject sortItem = new JSONObject();
            sortItem.put("property", "faSongSJ");
            sortItem.put("dir", "DESC");
            sortArray.put(0, sortItem);

            // page and zl are the paging pair. The field and sort lists match FYinitQDTZ.
            Call call = OkHttpUtils.doPostLimit(page,zl,OkHttpUtils.joinURL(params), "", fieldArray.toString(),
                    filterArray.toString(), sortArray.toString(), context);
            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        LogUtil.e("----------球队事务信息返回结果",result+"");
                        JSONObject resultObject = new JSONObject(result);
                        if (resultObject.getBoolean("success")) {
                            //获取请求数据成功
                            JSONArray array = resultObject.getJSONArray("rows");
                            final List<SystemNewsEntity> list = new ArrayList<>();
                            if (array.length() > 0) {
                                int xiaoxi_id;
                                String neiRong;
                                String gr_name = "";
                                String gr_tx = "";
                                String qd_name = "";
                                String qd_phone = "";
                                int yh_id = 0;
                                String url = "";
                                String chuLiJG;
                                String faSongSJ;
                                // Unlike FYinitQDTZ, every row is added to the list, whether or
                                // not it has a link.
                                for (int i = 0; i < array.length(); i++) {
                                    //消息ID
                                    xiaoxi_id = array.getJSONObject(i).getInt("xiaoXiDM");
                                    //获取内容
                                     neiRong = array.getJSONObject(i).getString("neiRong");
                                    //关联地址
                                       url = array.getJSONObject(i).getString("lianJieDZ");
                                    //处理结果json
                                    chuLiJG = array.getJSONObject(i).getString("chuLiJG");
                                    faSongSJ = array.getJSONObject(i).getString("faSongSJ");
                                    SystemNewsEntity systemNewsEntity = new SystemNewsEntity();
                                    systemNewsEntity.setSystem_id(xiaoxi_id);
                                    //是否处理
                                    boolean isCL = array.getJSONObject(i).getBoolean("shiFouCL");
                                    systemNewsEntity.setYwxg_date(neiRong);
                                    systemNewsEntity.setShiFouCL(isCL);
                                    // Two trailing characters are cut from faSongSJ before
                                    // reformatting to MM-dd HH:mm. A ParseException drops the
                                    // whole page.
                                    String originalTime = faSongSJ.substring(0, faSongSJ.length() - 2);
                                    String time = GetTime.stringToDate(originalTime, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
                                    systemNewsEntity.setYwxg_time(time);
                                    // duiXiangDM is optional here: only a non-empty value is read
                                    // as an int.
                                    if (!array.getJSONObject(i).getString("duiXiangDM").equals("")){
                                        systemNewsEntity.setDuiXiangDM(array.getJSONObject(i).getInt("duiXiangDM"));
                                    }
                                    if (!url.equals("")) {
                                        //将原来的encoding进行解码
                                        url = URLDecoder.decode(url, "UTF-8");
                                        Log.i("----------url", url + "");
                                        JSONObject urlObject = new JSONObject(url);
                                        String gnbh = urlObject.getString("ljdz");
                                        systemNewsEntity.setStart_gnbh(gnbh);
                                        chuLiJG = URLDecoder.decode(chuLiJG, "UTF-8");
                                        // shiFouTY defaults to 0 when chuLiJG is empty, but it
                                        // reaches the entity only when chuLiJG is not empty.
                                        int shiFouTY = 0;
                                        if (!chuLiJG.equals("")) {
                                            JSONObject chuliObject = new JSONObject(chuLiJG);
                                            shiFouTY = chuliObject.getInt("sfty");
                                        }
                                        // Each known ljdz path fixes news_typeid: yzjl 1, wdgz
                                        // gzqd 2, jgtz yz 3, jgtz sqrd 4, jgtz yqrd 5, sqrd 6,
                                        // yqrd 7, qdtz 8, qdrc 9, jgtz ycqd 10, wdgz gzgr 11, jgtz
                                        // jsqd 12, jgtz qdqbrz 13 and jgtz tcqd 15. An unknown
                                        // path leaves the type unset.
                                        if (gnbh.equals("/gn=xx&lb=yzjl")) {           //评价记录
                                            systemNewsEntity.setNews_typeid(1);
                                            // Type 1 stores the team through ywxg name, image and
                                            // YongHuDM, and the yhid user through the yzr fields.
                                            // The link's id text goes to setYzr_id.
                                            String yzrId = urlObject.getString("id");
                                            String yhmc = urlObject.getString("yhmc");
                                            String yhtx = urlObject.getString("yhtx");
                                            int yhid = urlObject.getInt("yhid");
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYzr_id(yzrId);
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                            systemNewsEntity.setYzr_tx(yhtx);
                                            systemNewsEntity.setYzr_yh_id(yhid);
                                            systemNewsEntity.setYzr_name(yhmc);
                                            if (!chuLiJG.equals("")) {
                                                // An sfty of 0 sets false and 1 sets true. Any other
                                                // value leaves ShiFouTY untouched.
                                                if (shiFouTY == 0) {
                                                    systemNewsEntity.setShiFouTY(false);
                                                } else if (shiFouTY == 1) {
                                                    systemNewsEntity.setShiFouTY(true);
                                                }
                                            }
                                        } else if (gnbh.equals("/gn=xx&lb=wdgz&slb=gzqd")) { //关注球队
                                            systemNewsEntity.setNews_typeid(2);
                                            // Branches that read yhmc, yhid and yhtx put yhid in
                                            // YongHuDM. Branches that read qdmc, qdid and qddh put
                                            // qdid there and qddh in the image field.
                                            gr_name = urlObject.getString("yhmc");
                                            yh_id = urlObject.getInt("yhid");
                                            gr_tx = urlObject.getString("yhtx");
                                            systemNewsEntity.setYwxg_name(gr_name);
                                            systemNewsEntity.setYwxg_image(gr_tx);
                                            systemNewsEntity.setYongHuDM(yh_id);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=yz")) {  //签到邀请
                                            systemNewsEntity.setNews_typeid(3);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=sqrd")) { //申请入队邀请加入
                                            systemNewsEntity.setNews_typeid(4);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=yqrd")) { //邀请加入
                                            systemNewsEntity.setNews_typeid(5);
                                            gr_name = urlObject.getString("yhmc");
                                            yh_id = urlObject.getInt("yhid");
                                            gr_tx = urlObject.getString("yhtx");
                                            systemNewsEntity.setYwxg_name(gr_name);
                                            systemNewsEntity.setYwxg_image(gr_tx);
                                            systemNewsEntity.setYongHuDM(yh_id);
                                        } else if (gnbh.equals("/gn=xx&lb=sqrd")) {//申请入队
                                            systemNewsEntity.setNews_typeid(6);
                                            gr_name = urlObject.getString("yhmc");
                                            yh_id = urlObject.getInt("yhid");
                                            gr_tx = urlObject.getString("yhtx");
                                            systemNewsEntity.setYwxg_name(gr_name);
                                            systemNewsEntity.setYwxg_image(gr_tx);
                                            systemNewsEntity.setYongHuDM(yh_id);
                                            if (!chuLiJG.equals("")) {
                                                if (shiFouTY == 0) {
                                                    systemNewsEntity.setShiFouTY(false);
                                                } else if (shiFouTY == 1) {
                                                    systemNewsEntity.setShiFouTY(true);
                                                }
                                            }
                                        } else if (gnbh.equals("/gn=xx&lb=yqrd")) { //邀请入队
                                            // Type 7 stores both parties: the team goes to the
                                            // ywxg fields and YongHuDM, and the user goes to the
                                            // yzr fields.
                                            systemNewsEntity.setNews_typeid(7);
                                            gr_name = urlObject.getString("yhmc");
                                            gr_tx = urlObject.getString("yhtx");
                                            yh_id = urlObject.getInt("yhid");
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                            systemNewsEntity.setYzr_tx(gr_tx);
                                            systemNewsEntity.setYzr_yh_id(yh_id);
                                            systemNewsEntity.setYzr_name(gr_name);
                                            if (!chuLiJG.equals("")) {
                                                if (shiFouTY == 0) {
                                                    systemNewsEntity.setShiFouTY(false);
                                                } else if (shiFouTY == 1) {
                                                    systemNewsEntity.setShiFouTY(true);
                                                }
                                            }
                                        } else if (gnbh.equals("/gn=xx&lb=qdtz")) {       //球队邀请
                                            systemNewsEntity.setNews_typeid(8);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        } else if (gnbh.equals("/gn=xx&lb=qdrc")) { //球队签到
                                            systemNewsEntity.setNews_typeid(9);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                            if (!chuLiJG.equals("")) {
                                                if (shiFouTY == 0) {
                                                    systemNewsEntity.setShiFouTY(false);
                                                } else if (shiFouTY == 1) {
                                                    systemNewsEntity.setShiFouTY(true);
                                                }
                                            }
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=ycqd")) { //移除球队
                                            systemNewsEntity.setNews_typeid(10);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=tcqd")) { //退出球队
                                            systemNewsEntity.setNews_typeid(15);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        } else if (gnbh.equals("/gn=xx&lb=wdgz&slb=gzgr")) { //关注个人
                                            systemNewsEntity.setNews_typeid(11);
                                            gr_name = urlObject.getString("yhmc");
                                            yh_id = urlObject.getInt("yhid");
                                            gr_tx = urlObject.getString("yhtx");
                                            systemNewsEntity.setYwxg_name(gr_name);
                                            systemNewsEntity.setYwxg_image(gr_tx);
                                            systemNewsEntity.setYongHuDM(yh_id);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=jsqd")) { //解散球队
                                            // Type 12 reads no qdid and sets YongHuDM to 0.
                                            systemNewsEntity.setNews_typeid(12);
                                            qd_name = urlObject.getString("qdmc");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(0);
                                        } else if (gnbh.equals("/gn=xx&lb=jgtz&slb=qdqbrz")) { //入住邀请
                                            systemNewsEntity.setNews_typeid(13);
                                            qd_name = urlObject.getString("qdmc");
                                            int qdid = urlObject.getInt("qdid");
                                            qd_phone = urlObject.getString("qddh");
                                            systemNewsEntity.setYwxg_name(qd_name);
                                            systemNewsEntity.setYwxg_image(qd_phone);
                                            systemNewsEntity.setYongHuDM(qdid);
                                        }
                                    } else {
                                        // A row without a link gets an empty start path and no
                                        // type, but it is still added to the list.
                                        systemNewsEntity.setStart_gnbh("");
                                    }
                                    list.add(systemNewsEntity);
                                }
                            }
                            Message message = new Message();
                            // The caller's whid is used as what, with a List<SystemNewsEntity> in
                            // reply order.
                            message.what = whid;
                            message.obj = list;
                            handler.sendMessage(message);
                            Log.i("---------result", list.size() + "");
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

    /** 查询与我相关的消息
     * */
    public static void FYinitYWXG(final int whid, int pagenum, final int pageIndex, final Context context, final Handler handler) {
        try {
            JSONObject ywjcfilterothers = new JSONObject();
            // The filter keeps messages whose xiaoXiLB.yingWenJC equals ywxg.
            ywjcfilterothers.put("property", "xiaoXiLB.yingWenJC");
            ywjcfilterothers.put("operator", "=");
            ywjcfilterothers.put("value", "ywxg");

            JSONObject gongnengfilterothers = new JSONObject();
            gongnengfilterothers.put("property", "gongNeng");
            gongnengfilterothers.put("operator", "<>");
            gongnengfilterothers.put("value", "null");

            JSONArray filterothers = new JSONArray();
            filterothers.put(0, ywjcfilterothers);

            // The final field list is neiRong, faSongSJ, the faSongR record with zhenShiXM and
            // touXiang, the gongNeng record and, at index 4, lianJieDZ.
            JSONArray fields = new JSONArray();
            fields.put(0, "neiRong");
            fields.put(1, "faSongSJ");

            JSONObject farenorbj = new JSONObject();
            JSONArray farenorarr = new JSONArray();
            farenorarr.put(0, "zhenShiXM");

            JSONObject fareninnerobj = new JSONObject();
            JSONArray fareninnerarr = new JSONArray();
            fareninnerarr.put(0, "cunChuWJM");
            fareninnerobj.put("name", "touXiang");
            fareninnerobj.put("fields", fareninnerarr);

            farenorarr.put(1, fareninnerobj);
            farenorbj.put("name", "faSongR");
            farenorbj.put("fields", farenorarr);

            fields.put(2, farenorbj);

            JSONObject fareninnerobj1 = new JSONObject();
            JSONArray fareninnerarr1 = new JSONArray();
            fareninnerarr1.put(0, "gongNengDH");
            fareninnerobj1.put("name", "gongNeng");
            fareninnerobj1.put("fields", fareninnerarr1);

            fields.put(3, fareninnerobj1);

            fields.put(4, "duiXiangDM");
            fields.put(4, "lianJieDZ");

            LinkedHashMap<String, String> ropfRequest = new LinkedHashMap<>();
            ropfRequest.put("gn", "xx");
            ropfRequest.put("cz", "list");

            JSONObject orderBy = new JSONObject();
            orderBy.put("property", "faSongSJ");
            orderBy.put("dir", "DESC");

            JSONArray orderByArr = new JSONArray();
            orderByArr.put(0, orderBy);

            // pagenum and pageIndex are the paging pair. The sort is faSongSJ descending.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pagenum, pageIndex, OkHttpUtils.joinURL(
                    ropfRequest), "", fields.toString(), filterothers.toString(), orderByArr.toString(), context),
                    new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        JSONObject all = new JSONObject(result);
                        Log.i("-------------查询与我相关消息", "" + result);
                        if (all.getBoolean("success")) {
                            JSONArray info = all.getJSONArray("rows");
                            List<SystemNewsEntity> newsEntities = new ArrayList<>();
                            if (info.length() > 0) {
                                for (int i = 0; i < info.length(); i++) {
                                    int xiaoXiDM = info.getJSONObject(i).getInt("xiaoXiDM");
                                    String neirong = info.getJSONObject(i).getString("neiRong");
                                    String faSongSJ = info.getJSONObject(i).getString("faSongSJ");
                                    String lianJieDZ = info.getJSONObject(i).getString("lianJieDZ");

                                    SystemNewsEntity newsEntity = new SystemNewsEntity();
                                    newsEntity.setXiaoXiDM(xiaoXiDM);
                                    // A row is kept only if its decoded link is one of three paths
                                    // and carries a non-null yhmc. All other rows are dropped, so
                                    // the list can be shorter than rows.
                                    if(!lianJieDZ.equals("")){
                                        String url = URLDecoder.decode(lianJieDZ, "UTF-8");
                                        Log.i("----------url", "" + url);
                                        JSONObject json = new JSONObject(url);
                                        String start_gnbh = json.getString("ljdz");
                                        newsEntity.setStart_gnbh(start_gnbh);
                                        if ((start_gnbh.equals("/gn=xx&lb=ywxg") || start_gnbh.equals("/gn=xx&lb=jgtz&slb=grqbrz")
                                                || start_gnbh.equals("/gn=xx&lb=wdgz&slb=gzgr")
                                                ) && !json.isNull("yhmc")) {
                                            String yhmc = json.getString("yhmc");
                                            int yhid = json.getInt("yhid");
                                            String yhtx = json.getString("yhtx");
                                            newsEntity.setYwxg_name(yhmc);
                                            newsEntity.setYwxg_image(yhtx);
                                            newsEntity.setYongHuDM(yhid);
                                            newsEntity.setYwxg_date(neirong);
                                            // faSongSJ loses two trailing characters and is
                                            // reformatted to MM-dd HH:mm. A ParseException drops
                                            // the whole page.
                                            faSongSJ = faSongSJ.substring(0, faSongSJ.length() - 2);
                                            faSongSJ = GetTime.stringToDate(faSongSJ, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
                                            newsEntity.setYwxg_time(faSongSJ);
                                            newsEntities.add(newsEntity);
                                        }
                                    }
                                }
                            }
                            Message msg = new Message();
                            // The caller's whid is used as what. A false success sends nothing and
                            // shows nothing.
                            msg.what = whid;
                            msg.obj = newsEntities;
                            handler.sendMessage(msg);
                            Log.i("---------result", "" + result);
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
     * 查询个人关注我的
     * @param whid 是哪一个
     * @param pagenum
     * @param pageIndex
     * @param context
     * @param toastUtils
     */
    public static void FYQueryGZGR(final int whid, int pagenum, final int pageIndex,
                                   final Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            // gn wdgz with cz gzwd_list. The only filter is guanZhuLX equal to 1, and the sort is
            // guanZhuSJ descending.
            LinkedHashMap<String, String> rop = new LinkedHashMap<>();
            rop.put("gn", "wdgz");
            rop.put("cz", "gzwd_list");

            // The user columns are wrapped in a single yongHu record, so each row comes back with
            // one nested yongHu object.
            JSONArray fields = new JSONArray();
            fields.put(0, "yongHuMC");

            // xian nests shi, which nests sheng, so the reply path is yongHu.xian.shi.sheng.
            JSONObject xianresultobj = new JSONObject();
            JSONArray xianresultarr = new JSONArray();
            xianresultarr.put(0, "xianMC");

            JSONObject shiresultobj = new JSONObject();
            JSONArray shiresultarr = new JSONArray();

            JSONObject shengresultobj = new JSONObject();
            JSONArray shengresultarr = new JSONArray();
            shengresultarr.put(0, "shengMC");

            shengresultobj.put("name", "sheng");
            shengresultobj.put("fields", shengresultarr);

            shiresultarr.put(0, "shiMC");
            shiresultarr.put(1, shengresultobj);

            shiresultobj.put("name", "shi");
            shiresultobj.put("fields", shiresultarr);

            xianresultarr.put(1, shiresultobj);

            xianresultobj.put("name", "xian");
            xianresultobj.put("fields", xianresultarr);

            fields.put(1, xianresultobj);

            JSONObject touxiangobj = new JSONObject();
            JSONArray touxiangarr = new JSONArray();
            touxiangarr.put(0, "cunChuWJM");
            touxiangobj.put("name", "touXiang");
            touxiangobj.put("fields", touxiangarr);

            fields.put(2, touxiangobj);

            fields.put(3, "chuShengRQ");

            JSONObject xingbieobj = new JSONObject();
            JSONArray xingbiearr = new JSONArray();
            xingbiearr.put(0, "xingBieMC");

            xingbieobj.put("name", "xingBie");
            xingbieobj.put("fields", xingbiearr);

            fields.put(4, xingbieobj);
            fields.put(5, "yongHuDM");
            fields.put(6, "dengLuDH");
            fields.put(7, "renYuanJS");

            JSONObject others = new JSONObject();
            others.put("name", "yongHu");
            others.put("fields", fields);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, others);

            JSONObject filterothers = new JSONObject();
            filterothers.put("property", "guanZhuLX");
            filterothers.put("operator", "=");
            filterothers.put("value", 1);

            JSONArray filter = new JSONArray();
            filter.put(0, filterothers);

            JSONObject orderBy = new JSONObject();
            orderBy.put("property", "guanZhuSJ");
            orderBy.put("dir", "DESC");

            JSONArray orderByArr = new JSONArray();
            orderByArr.put(0, orderBy);

            // pagenum and pageIndex are the paging pair. jsonArray with the one yongHu record is
            // the field list.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pagenum, pageIndex, OkHttpUtils.joinURL(
                    rop), "", jsonArray.toString(), filter.toString(), orderByArr.toString(), context),
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String result = response.body().string();
                                JSONObject all = new JSONObject(result);
                                Log.i("---------查询关注我的返回结果", "" + result);
                                List<RoleListEntity> roleXtStandardBeen = new ArrayList<>();
                                if (all.getBoolean("success")) {
                                    JSONArray info = all.getJSONArray("rows");
                                    List<RoleEntity> roleLists = new ArrayList<>();
                                    if(info.length() > 0){
                                        for (int i = 0;i < info.length();i++){
                                            JSONObject yongHuobj = info.getJSONObject(i).getJSONObject("yongHu");
                                            //头像
                                            String touxiangurl = "";
                                            if(!yongHuobj.isNull("touXiang")){
                                                touxiangurl = yongHuobj.getJSONObject("touXiang").getString("cunChuWJM");
                                            }
                                            //姓名
                                            String yongHuMC = yongHuobj.getString("yongHuMC");
                                            // A user with no xian gets the fixed placeholder
                                            // address text instead of a region.
                                            String address = "暂未完善";
                                            if(!yongHuobj.isNull("xian")){
                                                JSONObject xianobj = yongHuobj.getJSONObject("xian");
                                                String xianMC = xianobj.getString("xianMC");
                                                String shiMC = xianobj.getJSONObject("shi").getString("shiMC");
                                                String shengMC = xianobj.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                                address = shengMC + shiMC + xianMC;
                                            }
                                            int yongHuDM = yongHuobj.getInt("yongHuDM");
                                            // A missing xingBie defaults to 男, which selects the
                                            // blue grade icon. 女 selects the red one, and any
                                            // other name sets no icon.
                                            String xingBieMC = "男";
                                            if(!yongHuobj.isNull("xingBie")){
                                                xingBieMC = yongHuobj.getJSONObject("xingBie").getString("xingBieMC");
                                            }
                                            String chuShengRQ = yongHuobj.getString("chuShengRQ");
                                            String dengLuDH = yongHuobj.getString("dengLuDH");
                                            RoleEntity roleEntity = new RoleEntity();
                                            roleEntity.setRole_perple_address(address);
                                            // The age comes from GetTime.getAge on chuShengRQ as
                                            // stored and is shown with the suffix 岁.
                                            int age = GetTime.getAge(chuShengRQ);
                                            roleEntity.setRole_perple_age(age + "岁");
                                            roleEntity.setRole_perple_name(yongHuMC);
                                            roleEntity.setRole_perple_img(touxiangurl);
                                            if(xingBieMC.equals("男")){
                                                roleEntity.setRole_perple_jib(R.mipmap.grade_blue);
                                            }else if(xingBieMC.equals("女")){
                                                roleEntity.setRole_perple_jib(R.mipmap.grade_red);
                                            }
                                            roleEntity.setYhid(yongHuDM);
                                            // setYh_name receives dengLuDH, not yongHuMC. The
                                            // display name goes to setRole_perple_name.
                                            roleEntity.setYh_name(dengLuDH);
                                            roleLists.add(roleEntity);
                                        }
                                        // All users go into one RoleListEntity, so the posted list
                                        // has one element, or none when rows is empty.
                                        RoleListEntity roleListEntity = new RoleListEntity();
                                        roleListEntity.setRole_xt_user(roleLists);
                                        roleXtStandardBeen.add(roleListEntity);
                                    }
                                    Message msg = new Message();
                                    msg.what = whid;
                                    msg.obj = roleXtStandardBeen;
                                    handler.sendMessage(msg);
                                }else {
                                    toastUtils.Toast(all.getString("errorMsg"));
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
     * 查询个人我关注的
     * @param whid
     * @param pagenum
     * @param pageIndex
     * @param context
     * @param toastUtils
     */
    public static void FYQueryWDGZ(final int whid, int pagenum, final int pageIndex,
                                   final Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String, String> rop = new LinkedHashMap<>();
            // Same shape as FYQueryGZGR, but with cz list and the user columns under guanZhuGR.
            rop.put("gn", "wdgz");
            rop.put("cz", "list");

            JSONArray fields = new JSONArray();
            fields.put(0, "yongHuMC");

            JSONObject xianresultobj = new JSONObject();
            JSONArray xianresultarr = new JSONArray();
            xianresultarr.put(0, "xianMC");

            JSONObject shiresultobj = new JSONObject();
            JSONArray shiresultarr = new JSONArray();

            JSONObject shengresultobj = new JSONObject();
            JSONArray shengresultarr = new JSONArray();
            shengresultarr.put(0, "shengMC");

            shengresultobj.put("name", "sheng");
            shengresultobj.put("fields", shengresultarr);

            shiresultarr.put(0, "shiMC");
            shiresultarr.put(1, shengresultobj);

            shiresultobj.put("name", "shi");
            shiresultobj.put("fields", shiresultarr);

            xianresultarr.put(1, shiresultobj);

            xianresultobj.put("name", "xian");
            xianresultobj.put("fields", xianresultarr);

            fields.put(1, xianresultobj);

            JSONObject touxiangobj = new JSONObject();
            JSONArray touxiangarr = new JSONArray();
            touxiangarr.put(0, "cunChuWJM");
            touxiangobj.put("name", "touXiang");
            touxiangobj.put("fields", touxiangarr);

            fields.put(2, touxiangobj);

            fields.put(3, "chuShengRQ");

            JSONObject xingbieobj = new JSONObject();
            JSONArray xingbiearr = new JSONArray();
            xingbiearr.put(0, "xingBieMC");

            xingbieobj.put("name", "xingBie");
            xingbieobj.put("fields", xingbiearr);

            fields.put(4, xingbieobj);
            fields.put(5, "yongHuDM");
            fields.put(6, "dengLuDH");
            fields.put(7, "renYuanJS");

            JSONObject others = new JSONObject();
            others.put("name", "guanZhuGR");
            others.put("fields", fields);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, others);

            JSONObject filterothers = new JSONObject();
            filterothers.put("property", "guanZhuLX");
            filterothers.put("operator", "=");
            filterothers.put("value", 1);

            JSONArray filter = new JSONArray();
            filter.put(0, filterothers);

            JSONObject orderBy = new JSONObject();
            orderBy.put("property", "guanZhuSJ");
            orderBy.put("dir", "DESC");

            JSONArray orderByArr = new JSONArray();
            orderByArr.put(0, orderBy);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pagenum, pageIndex, OkHttpUtils.joinURL(
                    rop), "", jsonArray.toString(), filter.toString(), orderByArr.toString(), context),
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Unlike FYQueryGZGR, a network failure here shows a toast.
                            toastUtils.Toast("网络异常,请稍后再试");
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String result = response.body().string();
                                JSONObject all = new JSONObject(result);
                                Log.i("---------查询关注个人返回结果", "" + result);
                                List<RoleListEntity> roleXtStandardBeen = new ArrayList<>();
                                if (all.getBoolean("success")) {
                                    JSONArray info = all.getJSONArray("rows");
                                    List<RoleListEntity> roleXtStandardBeen1 = new ArrayList<>();
                                    List<RoleEntity> roleLists = new ArrayList<>();
                                    if(roleXtStandardBeen!= null && roleXtStandardBeen.size()>0){
                                        roleXtStandardBeen.clear();
                                    }
                                    if(info.length() > 0){
                                        for (int i = 0;i < info.length();i++){
                                            JSONObject guanZhuGRobj = info.getJSONObject(i).getJSONObject("guanZhuGR");

                                            // 未填写性别的用户不加入列表
                                            if(!guanZhuGRobj.isNull("xingBie")){
                                                //头像
                                                String touxiangurl = "";
                                                if(!guanZhuGRobj.isNull("touXiang")){
                                                    touxiangurl = guanZhuGRobj.getJSONObject("touXiang").getString("cunChuWJM");
                                                }
                                                //姓名
                                                String yongHuMC = guanZhuGRobj.getString("yongHuMC");
                                                // yongHuDM, chuShengRQ and dengLuDH must exist on
                                                // every accepted user, or the page is lost.
                                                int yongHuDM = guanZhuGRobj.getInt("yongHuDM");
                                                //生日
                                                String chuShengRQ = guanZhuGRobj.getString("chuShengRQ");
                                                //电话号码
                                                String dengLuDH = guanZhuGRobj.getString("dengLuDH");
                                                RoleEntity roleEntity = new RoleEntity();
                                                //地区
                                                if(!guanZhuGRobj.isNull("xian")){
                                                    // With xian present the address is shengMC, shiMC
                                                    // and xianMC joined. Otherwise it is the placeholder
                                                    // text.
                                                    JSONObject xianobj = guanZhuGRobj.getJSONObject("xian");
                                                    String xianMC = xianobj.getString("xianMC");
                                                    String shiMC = xianobj.getJSONObject("shi").getString("shiMC");
                                                    String shengMC = xianobj.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                                    String address = shengMC + shiMC + xianMC;
                                                    roleEntity.setRole_perple_address(address);
                                                }else {
                                                    String address = "暂未完善";
                                                    roleEntity.setRole_perple_address(address);
                                                }
                                                // An empty chuShengRQ gives 0岁 instead of calling
                                                // getAge.
                                                if(!chuShengRQ.equals("")){
                                                    int age = GetTime.getAge(chuShengRQ);
                                                    roleEntity.setRole_perple_age(age + "岁");
                                                }else {
                                                    roleEntity.setRole_perple_age("0岁");
                                                }
                                                roleEntity.setRole_perple_name(yongHuMC);
                                                roleEntity.setRole_perple_img(touxiangurl);
                                                //性别
                                                if(!guanZhuGRobj.isNull("xingBie")){
                                                    String xingBieMC = guanZhuGRobj.getJSONObject("xingBie").getString("xingBieMC");
                                                    // 男 and 女 select the blue and red icons. Other names
                                                    // set none.
                                                    if(xingBieMC.equals("男")){
                                                        roleEntity.setRole_perple_jib(R.mipmap.grade_blue);
                                                    }else if(xingBieMC.equals("女")){
                                                        roleEntity.setRole_perple_jib(R.mipmap.grade_red);
                                                    }
                                                }
                                                roleEntity.setYhid(yongHuDM);
                                                roleEntity.setYh_name(dengLuDH);

                                                roleLists.add(roleEntity);
                                            }

                                            // A RoleListEntity is added for every row, skipped
                                            // users included, and each one wraps the same
                                            // roleLists object. Three rows give three entries that
                                            // all show every accepted user.
                                            RoleListEntity roleListEntity = new RoleListEntity();
                                            roleListEntity.setRole_xt_user(roleLists);
                                            roleXtStandardBeen.add(roleListEntity);
                                        }
                                    }

                                    Message msg = new Message();
                                    // The caller's whid is used as what, with a
                                    // List<RoleListEntity>, which is empty when rows is empty.
                                    msg.what = whid;
                                    msg.obj = roleXtStandardBeen;
                                    handler.sendMessage(msg);
                                }else {
                                    toastUtils.Toast(all.getString("errorMsg"));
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
    
    
    // 分页 查询球场球队关注
    public static void FYQueryTeamGZ(final int whid,int idx,int len, final Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            // Followed teams: guanZhuLX equal to 2 and the followed team's shiFouJS false, newest
            // follow first.
            LinkedHashMap<String,String> parameter = new LinkedHashMap<String, String>();
            parameter.put("gn", "wdgz");
            parameter.put("cz", "list");
            JSONArray select = new JSONArray();
            select.put(0, "qiuDuiMC");
            JSONObject suozai = new JSONObject();
            JSONArray mc = new JSONArray();
            mc.put(0, "xianMC");
            JSONObject shi = new JSONObject();
            JSONArray fields = new JSONArray();
            JSONObject sheng = new JSONObject();
            JSONArray array1 = new JSONArray();
            array1.put(0, "shengMC");
            sheng.put("name", "sheng");
            sheng.put("fields", array1);
            fields.put(0, "shiMC");
            fields.put(1, sheng);
            shi.put("name", "shi");
            shi.put("fields", fields);
            mc.put(1, shi);
            suozai.put("name", "suoZaiDQ");
            suozai.put("fields", mc);
            select.put(1, suozai);
            JSONObject duiHui = new JSONObject();
            JSONArray arrayy = new JSONArray();
            arrayy.put(0, "cunChuWJM");
            duiHui.put("name", "duiHui");
            duiHui.put("fields", arrayy);
            select.put(2, duiHui);
            select.put(3, "qiuDuiRS");
            select.put(4, "pingJunNL");
            // All team columns sit under the guanZhuQD record, which is the only element of
            // select3, the list actually sent.
            JSONObject guanzhuqudao = new JSONObject();
            guanzhuqudao.put("name","guanZhuQD");
            guanzhuqudao.put("fields",select);
            JSONArray select3 = new JSONArray();
            select3.put(0, guanzhuqudao);
            JSONObject where1 = new JSONObject();
            where1.put("property","guanZhuLX");
            where1.put("operator","=");
            where1.put("value",2);
            JSONObject where2 = new JSONObject();
            where2.put("property", "guanZhuQD.shiFouJS");
            where2.put("operator", "=");
            where2.put("value", false);
            JSONArray where = new JSONArray();
            where.put(0, where1);
            where.put(1, where2);
            JSONObject sorts = new JSONObject();
            sorts.put("property","guanZhuSJ");
            sorts.put("dir","DESC");
            JSONArray sort = new JSONArray();
            sort.put(0,sorts);
            // idx and len are the paging pair for doPostLimit.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(idx, len, OkHttpUtils.joinURL(parameter), "", select3.toString(), where.toString(), sort.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        Log.i("---------查询关注球队返回结果", s + "");
                        List<MyFollowTeamEntity> list = new ArrayList<MyFollowTeamEntity>();
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsarray = jsonObject.getJSONArray("rows");
                            if (jsarray.length() > 0) {
                                for (int i = 0; i < jsarray.length(); i++) {
                                    JSONObject obj1 = jsarray.getJSONObject(i);
                                    // Each row wraps the team in guanZhuQD. qiuDuiDM is read from
                                    // it although only names and counts were requested.
                                    JSONObject obj = obj1.getJSONObject("guanZhuQD");
                                    String img = "";
                                    if(!obj.isNull("duiHui")) {
                                        JSONObject img1 = obj.getJSONObject("duiHui");
                                        img = img1.getString("cunChuWJM");
                                    }
                                    String name = obj.getString("qiuDuiMC");
                                    JSONObject areaDM = obj.getJSONObject("suoZaiDQ");
                                    String areaMC = areaDM.getString("xianMC");
                                    String shiMC = areaDM.getJSONObject("shi").getString("shiMC");
                                    String shengMC = areaDM.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int age = 0;
                                    // Empty pingJunNL and qiuDuiRS values read as 0.
                                    if(!obj.getString("pingJunNL").equals("")) {
                                        age = obj.getInt("pingJunNL");
                                    }
                                    int renshu = 0;
                                    if(!obj.getString("qiuDuiRS").equals("")) {
                                        renshu = obj.getInt("qiuDuiRS");
                                    }
                                    int qiuDuiDM = obj.getInt("qiuDuiDM");
                                    MyFollowTeamEntity entity = new MyFollowTeamEntity();
                                    entity.setQiuDuiDM(qiuDuiDM);
                                    // The address is the three names joined with no separator.
                                    entity.setFollow_team_address(shengMC+shiMC+areaMC);
                                    entity.setFollow_team_age(age);
                                    entity.setFollow_team_img(img);
                                    entity.setFollow_team_name(name);
                                    entity.setFollow_team_number(renshu);
                                    list.add(entity);
                                }
                            }
                            // 发送msg
                            Message msg = new Message();
                            // The caller's whid is used as what, with a List<MyFollowTeamEntity>.
                            msg.what = whid;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            String error = jsonObject.getString("errorMsg");
                            toastUtils.Toast(error);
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

    // 分页 查询收藏
    public static void FYQuerySC(final int whid, int idx, int len, final Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String,String> parameter = new LinkedHashMap<String, String>();
            parameter.put("gn", "wdsz");
            parameter.put("cz", "list");
            JSONArray select = new JSONArray();
            // Each saved row asks for woDeSCDM, the lunTan record, the huoDong record and
            // shouCangLB. shouCangLB decides which of the two records is read.
            select.put(0, "woDeSCDM");
            //论坛
            JSONObject lunTan = new JSONObject();
            lunTan.put("name", "lunTan");
            JSONArray ltArray1 = new JSONArray();
            ltArray1.put(0, "biaoTi");
            ltArray1.put(1, "neiRong");
            ltArray1.put(2, "luRuRQ");
            JSONObject ttjj = new JSONObject();
            JSONObject ttjj1 = new JSONObject();
            JSONArray ttjjjArray = new JSONArray();
            ttjjjArray.put(0, "cunChuWJM");
            ttjj1.put("name", "tuPian");
            ttjj1.put("fields", ttjjjArray);
            JSONArray ttArray = new JSONArray();
            ttArray.put(0, ttjj1);
            ttjj.put("name", "lunTanTP");
            ttjj.put("fields", ttArray);
            ltArray1.put(3, ttjj);
            lunTan.put("fields", ltArray1);
            select.put(1, lunTan);
            //活动
            JSONObject huoDong = new JSONObject();
            huoDong.put("name", "huoDong");
            JSONArray huodongArray = new JSONArray();
            huodongArray.put(0, "huoDongMC");
            huodongArray.put(1, "huoDongNR");
            huodongArray.put(2, "luRuRQ");
            JSONObject huo = new JSONObject();
            JSONObject huo1 = new JSONObject();
            JSONArray huojj = new JSONArray();
            huojj.put(0, "cunChuWJM");
            huo1.put("name", "tuPian");
            huo1.put("fields", huojj);
            JSONArray huoArray = new JSONArray();
            huoArray.put(0, huo1);
            huo.put("name", "huoDongTP");
            huo.put("fields", huoArray);
            huodongArray.put(3, huo);
            huoDong.put("fields", huodongArray);
            select.put(2, huoDong);
            select.put(3, "shouCangLB");
            JSONObject sorts = new JSONObject();
            sorts.put("property", "luRuRQ");
            sorts.put("dir", "DESC");
            JSONArray sort = new JSONArray();
            sort.put(0, sorts);
            // No filter text is sent. The sort is luRuRQ descending, with idx and len as the
            // paging pair.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(idx, len, OkHttpUtils.joinURL(parameter), "", select.toString(), "", sort.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        Log.i("---------我的收藏查询返回结果", s + "");
                        if (jsonObject.getBoolean("success")) {
                            List<CollectionEntity> list = new ArrayList<CollectionEntity>();
                            JSONArray row = jsonObject.getJSONArray("rows");
                            if (row.length() > 0) {
                                for (int i = 0; i < row.length(); i++) {
                                    CollectionEntity entity = new CollectionEntity();
                                    JSONObject o = row.getJSONObject(i);
                                    int collectionDM = o.getInt("woDeSCDM");
                                    int coltype = o.getInt("shouCangLB"); // 1、2:论坛
                                    // 3:活动
                                    entity.setCollection_ltlx(coltype);
                                    entity.setWoDeSCDM(collectionDM);
                                    // A shouCangLB of 1 or 2 reads lunTan and 3 reads huoDong. Any
                                    // other value leaves the entity with only its codes and type.
                                    if (coltype == 1 || coltype == 2) {
                                        JSONObject collection = o.getJSONObject("lunTan");
                                        String title = collection.getString("biaoTi");
                                        String content = collection.getString("neiRong");
                                        String luruTime = collection.getString("luRuRQ");
                                        JSONArray lunTanTP = collection.getJSONArray("lunTanTP");
                                        if (lunTanTP.length() > 0) {
                                            String img = lunTanTP.getJSONObject(0).getJSONObject("tuPian").getString("cunChuWJM");
                                            entity.setCollection_image(img);
                                        }
                                        // Forum saves store lunTanDM through setLunTanDM. Activity
                                        // saves put huoDongDM through the same setter.
                                        entity.setLunTanDM(collection.getInt("lunTanDM"));
                                        entity.setCollection_data(content);
                                        // The time is parsed and written with the same minute
                                        // pattern. A ParseException drops the page.
                                        entity.setCollection_time(GetTime.stringToDate(luruTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                        entity.setCollection_title(title);
                                    } else if (coltype == 3) {
                                        JSONObject huodong = o.getJSONObject("huoDong");
                                        if (!StringUtil.isEmpty(huodong.toString())) {
                                            String title = huodong.getString("huoDongMC");
                                            String content = huodong.getString("huoDongNR");
                                            String luruTime = huodong.getString("luRuRQ");
                                            // The picture array is read with fastjson by reparsing
                                            // the whole body and walking to row i. fastjson
                                            // returns null for a missing array, hence the null
                                            // test.
                                            com.alibaba.fastjson.JSONArray huodongtp = com.alibaba.fastjson.JSONObject.parseObject(s).getJSONArray("rows").getJSONObject(i).getJSONObject("huoDong").getJSONArray("huoDongTP");
                                            if(huodongtp!=null&&huodongtp.size()>0) {
                                                String img = huodongtp.getJSONObject(0).getJSONObject("tuPian").getString("cunChuWJM");
                                                entity.setCollection_image(img);
                                            }
                                            entity.setLunTanDM(huodong.getInt("huoDongDM"));
                                            entity.setCollection_data(content);
                                            entity.setCollection_time(GetTime.stringToDate(luruTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                            entity.setCollection_title(title);
                                        }
                                    }
                                    entity.setTypeid(coltype);
                                    list.add(entity);
                                }
                            }
                            Message msg = new Message();
                            // The caller's whid is used as what, with a List<CollectionEntity>.
                            msg.what = whid;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            String error = jsonObject.getString("errorMsg");
                            toastUtils.Toast(error);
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
     * 查询指定球队资料
     */
    public static void QueryTeamDate(int teamDM, final Context mactivity,
                                     final Handler handler, final ToastUtils toastUtils) {
        try {
            LinkedHashMap<String, String> urldata = new LinkedHashMap<String, String>();
            urldata.put("gn", "qd");
            urldata.put("cz", "listvalid");

            // fa asks for the suoZaiDQ chain, team details, tongChangHDSJ with xingQi and
            // shiJianD, tiQiuPC, qiuDuiSZSZ with huoDongLB, qiuDuiSP, zuDuiFS, qiuDuiLB, duiHui,
            // qiuDuiSQ with qiuDuiSQLB, suoYouZhe and two coordinate columns.
            JSONArray fa = new JSONArray();
            JSONObject fam = new JSONObject();
            JSONArray son = new JSONArray();
            JSONObject ssi = new JSONObject();
            JSONArray ssr = new JSONArray();
            ssr.put(0, "shengMC");
            ssi.put("name", "sheng");
            ssi.put("fields", ssr);

            // Index 1 is put before index 0. put pads the gap with null and the next line replaces
            // it, so son ends as the sheng record followed by shiMC.
            son.put(1, "shiMC");
            son.put(0, ssi);
            JSONObject si = new JSONObject();
            si.put("name", "shi");
            si.put("fields", son);
            JSONArray sj = new JSONArray();
            sj.put(0, "xianMC");
            sj.put(1, si);
            fam.put("name", "suoZaiDQ");
            fam.put("fields", sj);
            fa.put(0, fam);
            fa.put(1, "qiuDuiMC");
            fa.put(2, "zuJianSJ");
            fa.put(3, "qiuYiYS");

            JSONObject xingqi = new JSONObject();
            JSONArray xq = new JSONArray();
            JSONObject xq1 = new JSONObject();
            JSONArray xq2 = new JSONArray();
            xq.put(0, "xingQiMC");
            xingqi.put("name", "xingQi");
            xingqi.put("fields", xq);

            JSONObject shijian = new JSONObject();
            JSONArray sj1 = new JSONArray();
            sj1.put(0, "shiJianDMC");
            shijian.put("name", "shiJianD");
            shijian.put("fields", sj1);

            xq2.put(0, xingqi);
            xq2.put(1, shijian);
            xq1.put("name", "tongChangHDSJ");
            xq1.put("fields", xq2);

            fa.put(4, xq1);
            fa.put(5, "tongChangHDQC");

            JSONObject tq = new JSONObject();
            JSONArray tq1 = new JSONArray();
            tq1.put(0, "tiQiuPCMC");
            tq.put("name", "tiQiuPC");
            tq.put("fields", tq1);
            fa.put(6, tq);

            JSONObject qs = new JSONObject();
            qs.put("name", "qiuDuiSZSZ");
            JSONArray qs1 = new JSONArray();

            JSONObject qsh = new JSONObject();
            qsh.put("name", "huoDongLB");
            JSONArray qsh1 = new JSONArray();
            qsh1.put(0, "huoDongLBDM");
            qsh1.put(1, "huoDongLBMC");
            qsh.put("fields", qsh1);
            qs1.put(0, qsh);

            qs.put("fields", qs1);
            fa.put(7, qs);

            JSONObject qd = new JSONObject();
            JSONArray qd1 = new JSONArray();
            qd1.put(0, "qiuDuiSPMC");
            qd.put("name", "qiuDuiSP");
            qd.put("fields", qd1);
            fa.put(8, qd);

            fa.put(9, "qiuDuiHDZZ");
            fa.put(10, "canJiaGBS");
            fa.put(11, "zhuYaoRY");

            JSONObject zdfs = new JSONObject();
            JSONArray zd1 = new JSONArray();
            zd1.put(0, "zuDuiFSMC");
            zdfs.put("name", "zuDuiFS");
            zdfs.put("fields", zd1);
            fa.put(12, zdfs);
            JSONObject qiuduilb = new JSONObject();
            qiuduilb.put("name", "qiuDuiLB");
            JSONArray qiuduilb1 = new JSONArray();
            qiuduilb1.put(0, "qiuDuiLBDM");
            qiuduilb.put("fields", qiuduilb1);
            fa.put(13, qiuduilb);

            JSONObject dh = new JSONObject();
            dh.put("name", "duiHui");
            JSONArray dh1 = new JSONArray();
            dh1.put(0, "cunChuWJM");
            dh.put("fields", dh1);
            fa.put(14, dh);

            JSONObject qdsq = new JSONObject();
            JSONArray qdsq1 = new JSONArray();
            qdsq1.put(0, "qiuDuiSQLBDM");
            qdsq1.put(1, "qiuDuiSQLBMC");
            JSONObject qdsq2 = new JSONObject();
            qdsq2.put("name", "qiuDuiSQLB");
            qdsq2.put("fields", qdsq1);
            JSONArray qdsq12 = new JSONArray();
            qdsq12.put(0, qdsq2);
            qdsq.put("name", "qiuDuiSQ");
            qdsq.put("fields", qdsq12);
            fa.put(15, qdsq);
            JSONObject lxr = new JSONObject();
            JSONArray suos = new JSONArray();
            suos.put(0, "yongHuMC");
            lxr.put("name", "suoYouZhe");
            lxr.put("fields", suos);
            fa.put(16, lxr);
            fa.put(17, "tongChangHDQCJD");
            fa.put(18, "tongChangHDQCWD");
            // 封装搜索内容
            JSONObject search = new JSONObject();
            search.put("property", "qiuDuiDM");
            search.put("operator", "=");
            search.put("value", teamDM);
            JSONArray searchAy = new JSONArray();
            searchAy.put(0, search);
            // One team by qiuDuiDM under listvalid, with no paging and no sort.
            Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(urldata), "", fa.toString(),
                    searchAy.toString(), mactivity);
            OkHttpUtils.enqueue(call, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String jsonstr = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonstr);
                        Log.i("--------查询指定球队资料", jsonstr);
                        List<Integer> qdsq_id = new ArrayList<Integer>();
                        List<Integer> hdsz_id = new ArrayList<Integer>();
                        boolean success = jsonObject.getBoolean("success");
                        // A false success shows errorMsg. A successful reply with an empty rows
                        // array sends nothing.
                        if (!success) {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        } else {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            List<String> tchdsj_timedata = new ArrayList<String>();
                            List<String> tchdsj_zaochenwan = new ArrayList<String>();
                            List<String> tchdsj_xq = new ArrayList<String>();
                            List<Integer> tchdsj_id = new ArrayList<Integer>();
                            if (rows.length() > 0) {
                                JSONObject jsonObject2 = rows.getJSONObject(0);
                                JSONObject jsonObject4 = rows.getJSONObject(0).getJSONObject("suoZaiDQ");
                                String xian_mc = jsonObject4.getString("xianMC");//县mingcheng
                                JSONObject jsonObject5 = jsonObject2.getJSONObject("suoYouZhe");
                                int cjr_id = jsonObject5.getInt("yongHuDM");
                                String cjr_name = jsonObject5
                                        .getString("yongHuMC");
                                JSONObject jsonObject8 = jsonObject4.getJSONObject("shi");
                                String shi_mc = jsonObject8.getString("shiMC");
                                JSONObject jsonObject9 = jsonObject8
                                        .getJSONObject("sheng");
                                String sheng_mc = jsonObject9.getString("shengMC");
                                String tchdqc = jsonObject2.getString("tongChangHDQC");
                                String team_mc = jsonObject2.getString("qiuDuiMC");
                                String zjsj = jsonObject2.getString("zuJianSJ");
                                String qiuYiYS = jsonObject2.getString("qiuYiYS");
                                int team_lbid = jsonObject2.getJSONObject("qiuDuiLB").getInt("qiuDuiLBDM");
                                // qiuDuiSP, qiuDuiLB, suoYouZhe and suoZaiDQ are required records,
                                // and a null one throws. zuDuiFS and duiHui are checked with
                                // isNull first.
                                String qiuDuiSPMC = jsonObject2.getJSONObject("qiuDuiSP").getString("qiuDuiSPMC");
                                String qiuDuiHDZZ = jsonObject2.getString("qiuDuiHDZZ");
                                String canJiaGBS = jsonObject2.getString("canJiaGBS");
                                String zhuYaoRY = jsonObject2.getString("zhuYaoRY");
                                int xian_id = jsonObject4.getInt("xianDM");
                                int qiuDuiSPDM = jsonObject2.getJSONObject("qiuDuiSP").getInt("qiuDuiSPDM");
                                int dm = jsonObject2.getInt("qiuDuiDM");
                                double jd = 0;
                                double wd = 0;
                                // Both coordinates are read only when tongChangHDQCJD is not
                                // empty. Otherwise both stay 0.
                                if (!jsonObject2.getString("tongChangHDQCJD").equals("")) {
                                    jd = jsonObject2.getDouble("tongChangHDQCJD");
                                    wd = jsonObject2.getDouble("tongChangHDQCWD");
                                }
                                TeamEntity teamEntity = new TeamEntity();
                                teamEntity.setTongChangHDQCJD(jd);
                                teamEntity.setTongChangHDQCWD(wd);
                                if (!(jsonObject2.isNull("zuDuiFS"))) {
                                    String zhudui = jsonObject2.getJSONObject("zuDuiFS")
                                            .getString("zuDuiFSMC");
                                    int zhuduiid = jsonObject2.getJSONObject("zuDuiFS").getInt("zuDuiFSDM");
                                    teamEntity.setTeamtype(zhudui);
                                    teamEntity.setTeamtypeid(zhuduiid);
                                }

                                //-----------------------------------------------------------------
                                JSONArray qiuDuiSZSZArray = jsonObject2.getJSONArray("qiuDuiSZSZ");
                                String scsz = "";
                                // Activity names are joined with commas and the last comma is
                                // dropped, so names A and B give A,B. The codes go to hdsz_id in
                                // the same order, and both setters run only when entries exist.
                                if (qiuDuiSZSZArray.length() > 0) {
                                    for (int i = 0; i < qiuDuiSZSZArray.length(); i++) {
                                        JSONObject jsonObject3 = qiuDuiSZSZArray
                                                .getJSONObject(i);
                                        JSONObject jsonObject10 = jsonObject3
                                                .getJSONObject("huoDongLB");
                                        hdsz_id.add(jsonObject10.getInt("huoDongLBDM"));
                                        scsz += jsonObject10
                                                .getString("huoDongLBMC") + ",";
                                    }
                                    teamEntity.setScsz(scsz.substring(0, scsz.toString().length() - 1));
                                    teamEntity.setScszid(hdsz_id);
                                }
                                //-----------------------------------------------------------------
                                JSONArray qdsq = jsonObject2.getJSONArray("qiuDuiSQ");
                                String qdsq_mc = "";
                                // qiuDuiSQ is handled the same way: qiuDuiSQLBMC names are
                                // comma-joined and trimmed, and qiuDuiSQLBDM codes are collected
                                // into qdsq_id.
                                if (qdsq.length() > 0) {
                                    for (int i = 0; i < qdsq.length(); i++) {
                                        JSONObject jsonObject3 = qdsq.getJSONObject(i);
                                        JSONObject jsonObject10 = jsonObject3
                                                .getJSONObject("qiuDuiSQLB");
                                        qdsq_id.add(jsonObject10.getInt("qiuDuiSQLBDM"));
                                        qdsq_mc += jsonObject10
                                                .getString("qiuDuiSQLBMC") + ",";
                                    }
                                    teamEntity.setQdsq(qdsq_mc.substring(0, qdsq_mc.toString().length() - 1));
                                    teamEntity.setQdsqid(qdsq_id);
                                }
                                //------------Time Info-------------------------------------------------
                                JSONArray tchdsj = jsonObject2.getJSONArray("tongChangHDSJ");
                                // getJSONArray throws rather than return null, so this block runs
                                // whenever tongChangHDSJ exists. Zero entries give empty lists and
                                // an empty string.
                                if (tchdsj != null) {
                                    Log.i("----------tongchanghdsj", tchdsj.length() + "");
                                    for (int i = 0; i < tchdsj.length(); i++) {
                                        int qdhdsjId = tchdsj.getJSONObject(i).getInt("qiuDuiHDSJDM");
                                        int sjd = tchdsj.getJSONObject(i).getJSONObject("shiJianD").getInt("shiJianDDM");
                                        int xq = tchdsj.getJSONObject(i).getJSONObject("xingQi").getInt("xingQiDM");
                                        String shijian = tchdsj.getJSONObject(i).getJSONObject("shiJianD").getString("shiJianDMC");
                                        String time = tchdsj.getJSONObject(i).getJSONObject("xingQi").getString("xingQiMC");
                                        // For each slot, the xingQiMC and shiJianDMC names are
                                        // joined into one label. The numeric shiJianDDM and
                                        // xingQiDM codes go to separate string lists at the same
                                        // index.
                                        tchdsj_timedata.add(time + shijian);
                                        tchdsj_zaochenwan.add("" + sjd);
                                        tchdsj_xq.add("" + xq);
                                        tchdsj_id.add(qdhdsjId);
                                    }
                                    teamEntity.setTeam_xq(tchdsj_xq);
                                    teamEntity.setTchdsj_id(tchdsj_id);
                                    // List.toString gives [a, b], and cutting one character from
                                    // each end leaves a, b. An empty list gives [] and so an empty
                                    // string.
                                    teamEntity.setTeam_tongChangHDSJ(tchdsj_timedata.toString().substring(1, tchdsj_timedata.toString().length() - 1));
                                    teamEntity.setTeam_sjdl(tchdsj_zaochenwan);
                                }
//--------------------------------------------------------------------------------------------------
                                String cunchuwjm = "";
                                int fujian_dm = 0;
                                if (!(jsonObject2.isNull("duiHui"))) {
                                    JSONObject duiHui = jsonObject2.getJSONObject("duiHui");

                                    cunchuwjm = duiHui
                                            .getString("cunChuWJM");
                                    // fuJianDM is read from duiHui although only cunChuWJM was
                                    // requested. A team without duiHui keeps 0 and an empty
                                    // picture.
                                    fujian_dm = duiHui
                                            .getInt("fuJianDM");
                                }
                                teamEntity.setTeam_duihuiid(fujian_dm);
                                teamEntity.setTeam_picture(cunchuwjm);
                                teamEntity.setTeam_qiuDuiLBDM(team_lbid);
                                teamEntity.setTeam_dm(dm);
                                teamEntity.setTeam_cjr(cjr_name);
                                teamEntity.setTeam_cjr_id(cjr_id);
                                teamEntity.setTeam_name(team_mc);
                                teamEntity.setTeam_address(sheng_mc + shi_mc + xian_mc);
                                teamEntity.setTeam_address_xian_id(xian_id);
                                teamEntity.setTeam_tongChangHDQC(tchdqc);
                                // zuJianSJ is reformatted to its year only. A ParseException drops
                                // the whole reply.
                                teamEntity.setTeam_zjsj(GetTime.stringToDate(zjsj, "yyyy-MM-dd", "yyyy"));
                                teamEntity.setTean_qiuYiYS(qiuYiYS);
                                teamEntity.setTeam_qiuDuiSPMC(qiuDuiSPMC);
                                teamEntity.setTeam_qiuDuiSPDM(qiuDuiSPDM);
                                teamEntity.setTean_qiuDuiHDZZ(qiuDuiHDZZ);
                                teamEntity.setTeam_canJiaGBS(canJiaGBS);
                                teamEntity.setTeam_zhuYaoRY(zhuYaoRY);
                                teamEntity.setTeam_name(team_mc);
                                Message msg = new Message();
                                // what 6 carries a single TeamEntity.
                                msg.what = 6;
                                msg.obj = teamEntity;
                                handler.sendMessage(msg);

                            }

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
     * @Description:初始化球队列表
     */
    public static void initTeam(final Context mactivity,
                                final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String, String> urldata = new LinkedHashMap<String, String>();
            // This initTeam overload takes no paging: gn qd with cz wdqd, and a body whose only
            // key is as, set to an empty string.
            JSONObject bodyData = new JSONObject();
            bodyData.put("as", "");
            urldata.put("gn", "qd");
            urldata.put("cz", "wdqd");
            Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(urldata), bodyData.toString(), "", "", mactivity);
            OkHttpUtils.enqueue(call, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        String jsonstr = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonstr);
                        List<TeamEntity> list = new ArrayList<TeamEntity>();
                        boolean success = jsonObject.getBoolean("success");
                        if (!success) {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        } else {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            if (rows.length() > 0) {
                                for (int i = 0; i < rows.length(); i++) {
                                    TeamEntity teamEntity = new TeamEntity();
                                    // Each row wraps the team in a qiuDui object. Only its code,
                                    // its name and the duiHui picture are kept.
                                    JSONObject jsonObject1 = rows
                                            .getJSONObject(i);
                                    JSONObject qiuDui = jsonObject1
                                            .getJSONObject("qiuDui");
                                    teamEntity.setTeam_dm(qiuDui.getInt("qiuDuiDM"));
                                    teamEntity.setTeam_name(qiuDui.getString("qiuDuiMC"));
                                    String cunchuwjm = "";
                                    if (!(qiuDui.isNull("duiHui"))) {
                                        JSONObject duiHui = qiuDui.getJSONObject("duiHui");
                                        cunchuwjm = duiHui.getString("cunChuWJM");
                                    }
                                    teamEntity.setTeam_picture(cunchuwjm);
                                    list.add(teamEntity);

                                }
                            }
                            Message msg = new Message();
                            // what 1 carries a List<TeamEntity>, possibly empty.
                            msg.what = 1;
                            msg.obj = list;
                            handler.sendMessage(msg);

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

    /***
     * 查询个人用户信息
     */
    public static void QueryYHXX(final Context mcontext, final ToastUtils toastUtils, final Handler handler) {
        // No body, fields or filter: gn yh with cz yhxx is the whole request.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", "yh");
        params.put("cz", "yhxx");
        Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", "", "", mcontext);
        OkHttpUtils.enqueue(request, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络异常,请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseData = response.body().string();
                    JSONObject jsonObjectList = new JSONObject(responseData);
                    Log.i("----------查询用户信息返回结果", responseData + "");
                    if (jsonObjectList.getBoolean("success")) {
                        JSONArray jsonArray = jsonObjectList.getJSONArray("rows");
                        // Only row 0 is used, and an empty rows array sends nothing.
                        if (jsonArray.length() > 0) {
                            int jiFen = jsonArray.getJSONObject(0).getInt("jiFen");
                            int fenSiSL = jsonArray.getJSONObject(0).getInt("fenSiSL");
                            int guanZhuSL = jsonArray.getJSONObject(0).getInt("guanZhuSL");
                            String zhenShiXM = jsonArray.getJSONObject(0).getString("zhenShiXM");
                            String yongHuMC = jsonArray.getJSONObject(0).getString("yongHuMC");
                            String chuShengRQ = jsonArray.getJSONObject(0).getString("chuShengRQ");
                            int yongHuDM = jsonArray.getJSONObject(0).getInt("yongHuDM");
                            InformationEntity informationEntity = new InformationEntity();
                            // An empty zhenShiXM falls back to yongHuMC. yongHuMC is also stored
                            // as the nickname either way.
                            if (!zhenShiXM.equals("")) {
                                informationEntity.setZhenShiXM(zhenShiXM);
                            } else {
                                informationEntity.setZhenShiXM(yongHuMC);
                            }
                            if (!jsonArray.getJSONObject(0).isNull("touXiang")) {
                                informationEntity.setTouXiang(jsonArray.getJSONObject(0).getJSONObject("touXiang").getString("cunChuWJM"));
                            } else {
                                informationEntity.setTouXiang("");
                            }
                            if (!chuShengRQ.equals("")) {
                                // setChuShengRQ receives the computed age as text, not the birth
                                // date. An empty birth date gives empty text.
                                informationEntity.setChuShengRQ(GetTime.getAge(chuShengRQ) + "");
                            } else {
                                informationEntity.setChuShengRQ("");
                            }
                            if (!jsonArray.getJSONObject(0).isNull("xingBie")) {
                                informationEntity.setXingBie(jsonArray.getJSONObject(0).getJSONObject("xingBie").getString("xingBieMC"));
                            } else {
                                informationEntity.setXingBie("");
                            }
                            if (!jsonArray.getJSONObject(0).isNull("xian")) {
                                String xianMC = jsonArray.getJSONObject(0).getJSONObject("xian").getString("xianMC");
                                String shiMC = jsonArray.getJSONObject(0).getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                String shengMC = jsonArray.getJSONObject(0).getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                informationEntity.setSuoZaiDQ(shengMC + shiMC + xianMC);
                            } else {
                                // A user with no xian gets the placeholder region text.
                                informationEntity.setSuoZaiDQ("暂未完善");
                            }
                            informationEntity.setNickname(yongHuMC);
                            informationEntity.setJiBenZLDM(yongHuDM);
                            informationEntity.setJiFen(jiFen);
                            informationEntity.setFenSiSL(fenSiSL);
                            informationEntity.setGuanZhuSL(guanZhuSL);
                            Message msg = new Message();
                            // what 1 carries one InformationEntity.
                            msg.what = 1;
                            msg.obj = informationEntity;
                            handler.sendMessage(msg);
                        }
                    } else {
                        String errorMsg = jsonObjectList.getString("errorMsg");
                        toastUtils.Toast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //球队信息
    public static void QueryByIdTeam(int qiuDuiDM, Context mcontext, ToastUtils toastUtils, final Handler teamHandler) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "qd");
            params.put("cz", "listvalid");

            JSONArray columns = new JSONArray();
            // The columns are qiuDuiMC, duiHui, the suoZaiDQ chain, guanZhuRS, qiuDuiRS, pingJunNL
            // and suoYouZhe with yongHuDM.
            columns.put(0, "qiuDuiMC");

            JSONObject jsonObjectduiHui = new JSONObject();
            JSONArray jsonArrayduiHui = new JSONArray();
            jsonArrayduiHui.put(0, "cunChuWJM");
            jsonObjectduiHui.put("name", "duiHui");
            jsonObjectduiHui.put("fields", jsonArrayduiHui);
            columns.put(1, jsonObjectduiHui);

            JSONObject jsonObjectShi = new JSONObject();
            JSONArray jsonArrayShi = new JSONArray();

            JSONObject jsonObjectShengQu = new JSONObject();
            JSONArray jsonArrayShengQu = new JSONArray();
            jsonArrayShengQu.put(0, "shengMC");
            jsonObjectShengQu.put("name", "sheng");
            jsonObjectShengQu.put("fields", jsonArrayShengQu);

            jsonArrayShi.put(0, jsonObjectShengQu);
            jsonArrayShi.put(1, "shiMC");
            jsonObjectShi.put("name", "shi");
            jsonObjectShi.put("fields", jsonArrayShi);

            JSONObject jsonObjectXian = new JSONObject();
            JSONArray jsonArrayXian = new JSONArray();
            jsonArrayXian.put(0, jsonObjectShi);
            jsonArrayXian.put(1, "xianMC");
            jsonObjectXian.put("name", "suoZaiDQ");
            jsonObjectXian.put("fields", jsonArrayXian);

            columns.put(2, jsonObjectXian);

            columns.put(3, "guanZhuRS");

            columns.put(4, "qiuDuiRS");

            columns.put(5, "pingJunNL");

            JSONObject suoYouZheObject = new JSONObject();
            JSONArray suoYouZheArray = new JSONArray();
            suoYouZheArray.put(0, "yongHuDM");
            suoYouZheObject.put("name", "suoYouZhe");
            suoYouZheObject.put("fields", suoYouZheArray);
            columns.put(6, suoYouZheObject);


            JSONObject jsonObjectFilter2 = new JSONObject();
            jsonObjectFilter2.put("property", "qiuDuiDM");
            jsonObjectFilter2.put("operator", "=");
            jsonObjectFilter2.put("value", qiuDuiDM);
            JSONArray jsonArrayFilter2 = new JSONArray();
            jsonArrayFilter2.put(0, jsonObjectFilter2);

            // The same qiuDuiDM filter and listvalid as QueryTeamDate, with a smaller column set.
            Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", columns.toString(), jsonArrayFilter2.toString(), mcontext);
            OkHttpUtils.enqueue(request, new okhttp3.Callback() {
                // A network failure is silent here.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String responseData = response.body().string();
                        Log.i("-----------球队信息", responseData + "");
                        JSONObject jsonObjectList = new JSONObject(responseData);
                        if (jsonObjectList.getBoolean("success")) {
                            JSONArray jsonArray = jsonObjectList.getJSONArray("rows");
                            if (jsonArray.length() > 0) {

                                TeamEntity teamEntity = new TeamEntity();
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                int qiuDuiDM = jsonObject.getInt("qiuDuiDM");

                                int yongHuDM = jsonObject.getJSONObject("suoYouZhe").getInt("yongHuDM");

                                String qiuDuiMC = jsonObject.getString("qiuDuiMC");
                                String xianMC = jsonObject.getJSONObject("suoZaiDQ").getString("xianMC");
                                String shiMC = jsonObject.getJSONObject("suoZaiDQ").getJSONObject("shi").getString("shiMC");
                                String shengMC = jsonObject.getJSONObject("suoZaiDQ").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                String pingJunNL = jsonObject.getString("pingJunNL");
                                String guanZhuRS = jsonObject.getString("guanZhuRS");
                                String qiuDuiRS = jsonObject.getString("qiuDuiRS");
                                String duiHui = "";
                                if (!jsonObject.isNull("duiHui")) {
                                    duiHui = jsonObject.getJSONObject("duiHui").getString("cunChuWJM");
                                }
                                teamEntity.setTeam_cjr_id(yongHuDM);
                                teamEntity.setTeam_dm(qiuDuiDM);
                                teamEntity.setTeam_name(qiuDuiMC);
                                teamEntity.setTeam_address(shengMC + shiMC + xianMC);

                                // Empty pingJunNL and guanZhuRS give 0, but an empty qiuDuiRS
                                // counts as 1.
                                if (pingJunNL.equals("")) {
                                    teamEntity.setTeam_age(0);
                                } else {
                                    // Integer.parseInt on a non-numeric value throws
                                    // NumberFormatException. The broad catch takes it, and no
                                    // message is sent.
                                    teamEntity.setTeam_age(Integer.parseInt(pingJunNL));
                                }

                                if (qiuDuiRS.equals("")) {
                                    teamEntity.setTeam_qc_num(1);
                                } else {
                                    teamEntity.setTeam_qc_num(Integer.parseInt(qiuDuiRS));
                                }

                                if (guanZhuRS.equals("")) {
                                    teamEntity.setTeam_gzsl(0);
                                } else {
                                    teamEntity.setTeam_gzsl(Integer.parseInt(guanZhuRS));
                                }
                                teamEntity.setTeam_picture(duiHui);

                                Message msg = new Message();
                                // what 1 carries a TeamEntity with the owner's yongHuDM in
                                // team_cjr_id.
                                msg.what = 1;
                                msg.obj = teamEntity;
                                teamHandler.sendMessage(msg);
                            }
                        } else {
                            String errorMsg = jsonObjectList.getString("errorMsg");
                            toastUtils.Toast("" + errorMsg + "");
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

    //教练信息，yhid 大于 0 时按所有者用户代码过滤
    public static void QueryCoach(int yhid, Context mcontext, final ToastUtils toastUtils, final Handler coachHandler) {
        try {
            JSONArray columns = new JSONArray();

            // Five lookup records are requested, each with a code and a name. jiaoLianSF is asked
            // for with zhiYeYY columns, and those are what the parser reads back from it.
            JSONArray jsonArrayQiuDuiLX = new JSONArray();
            JSONObject jsonObjectQiuDuiLX = new JSONObject();
            jsonArrayQiuDuiLX.put(0, "qiuDuiLXDM");
            jsonArrayQiuDuiLX.put(1, "qiuDuiLXMC");
            jsonObjectQiuDuiLX.put("name", "qiuDuiLX");
            jsonObjectQiuDuiLX.put("fields", jsonArrayQiuDuiLX);
            columns.put(0, jsonObjectQiuDuiLX);

            JSONObject jsonObjectJiaoLianDJ = new JSONObject();
            JSONArray jsonArrayJiaoLianDJ = new JSONArray();
            jsonArrayJiaoLianDJ.put(0, "jiaoLianDJDM");
            jsonArrayJiaoLianDJ.put(1, "jiaoLianDJMC");
            jsonObjectJiaoLianDJ.put("name", "jiaoLianDJ");
            jsonObjectJiaoLianDJ.put("fields", jsonArrayJiaoLianDJ);
            columns.put(1, jsonObjectJiaoLianDJ);

            JSONObject jsonObjectJiaoLianYY = new JSONObject();
            JSONArray jsonArrayJiaoLianYY = new JSONArray();
            jsonArrayJiaoLianYY.put(0, "jiaoLianYYDM");
            jsonArrayJiaoLianYY.put(1, "jiaoLianYYMC");
            jsonObjectJiaoLianYY.put("name", "jiaoLianYY");
            jsonObjectJiaoLianYY.put("fields", jsonArrayJiaoLianYY);
            columns.put(2, jsonObjectJiaoLianYY);

            JSONObject jsonObjectZhiJiaoNX = new JSONObject();
            JSONArray jsonArrayZhiJiaoNX = new JSONArray();
            jsonArrayZhiJiaoNX.put(0, "zhiJiaoNXDM");
            jsonArrayZhiJiaoNX.put(1, "zhiJiaoNXMC");
            jsonObjectZhiJiaoNX.put("name", "zhiJiaoNX");
            jsonObjectZhiJiaoNX.put("fields", jsonArrayZhiJiaoNX);
            columns.put(3, jsonObjectZhiJiaoNX);

            JSONObject jsonObjectJiaoLianSF = new JSONObject();
            JSONArray jsonArrayJiaoLianSF = new JSONArray();
            jsonArrayJiaoLianSF.put(0, "zhiYeYYDM");
            jsonArrayJiaoLianSF.put(1, "zhiYeYYMC");
            jsonObjectJiaoLianSF.put("name", "jiaoLianSF");
            jsonObjectJiaoLianSF.put("fields", jsonArrayJiaoLianSF);
            columns.put(4, jsonObjectJiaoLianSF);

            columns.put(5, "renMu");

            columns.put(6, "zhiJiaoJL");

            // The jiaoLianZS picture record lists only cunChuWJM, yet fuJianDM is read from it too
            // when it is present.
            JSONObject jsonObjectLianZS = new JSONObject();
            jsonObjectLianZS.put("name", "jiaoLianZS");
            JSONArray jsonArrayLianZS = new JSONArray();
            jsonArrayLianZS.put(0, "cunChuWJM");
            jsonObjectLianZS.put("fields", jsonArrayLianZS);
            columns.put(7, jsonObjectLianZS);

            JSONArray jsonArrayFilter = new JSONArray();
            // yhid is matched against suoYouZhe.yongHuDM, the owner's user code. When it is 0 or
            // less the filter array stays empty, "[]" is sent, and cz becomes list instead of
            // listvalid.
            if (yhid > 0) {
                JSONObject jsonObjectFilter = new JSONObject();
                jsonObjectFilter.put("property", "suoYouZhe.yongHuDM");
                jsonObjectFilter.put("operator", "=");
                jsonObjectFilter.put("value", yhid);
                jsonArrayFilter.put(0, jsonObjectFilter);
            }
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "jl");
            if (yhid > 0) {
                params.put("cz", "listvalid");
            } else {
                params.put("cz", "list");
            }

            // With yhid above 0, only the first matching coach is turned into an entity. Any
            // further rows are dropped.
            Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", columns.toString(), jsonArrayFilter.toString(), mcontext);
            OkHttpUtils.enqueue(request, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure is only logged.
                    Log.i("------请求失败Log：", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String res = response.body().string() + "";
                    Log.i("-----------请求,后台返回结果", res + "");
                    try {
                        JSONObject jsonObjectList = new JSONObject(res);
                        if (jsonObjectList.getBoolean("success")) {
                            JSONArray jsonArray = jsonObjectList.getJSONArray("rows");
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObjectQD = jsonArray.getJSONObject(0).getJSONObject("qiuDuiLX");
                                JSONObject jsonObjectDJ = jsonArray.getJSONObject(0).getJSONObject("jiaoLianDJ");
                                JSONObject jsonObjectNX = jsonArray.getJSONObject(0).getJSONObject("zhiJiaoNX");
                                JSONObject jsonObjectSF = jsonArray.getJSONObject(0).getJSONObject("jiaoLianSF");
                                String zhiJiaoJL = jsonArray.getJSONObject(0).getString("zhiJiaoJL");

                                CoachEntity coachEntity = new CoachEntity();
                                // A null jiaoLianZS leaves both picture fields unset on the
                                // entity.
                                if (!jsonArray.getJSONObject(0).isNull("jiaoLianZS")) {
                                    JSONObject jsonObjecTouX = jsonArray.getJSONObject(0).getJSONObject("jiaoLianZS");
                                    coachEntity.setJiaoLianZS(jsonObjecTouX.getString("cunChuWJM"));
                                    coachEntity.setJiaoLianZSDM(jsonObjecTouX.getInt("fuJianDM"));
                                }

                                coachEntity.setQiuDuiLX(jsonObjectQD.getString("qiuDuiLXMC") + "");
                                coachEntity.setQiuDuiLXDM(jsonObjectQD.getInt("qiuDuiLXDM"));

                                coachEntity.setJiaoLianDJ(jsonObjectDJ.getString("jiaoLianDJMC") + "");
                                coachEntity.setJiaoLianDJDM(jsonObjectDJ.getInt("jiaoLianDJDM"));

                                coachEntity.setZhiJiaoNX(jsonObjectNX.getString("zhiJiaoNXMC") + "");
                                coachEntity.setZhiJiaoNXDM(jsonObjectNX.getInt("zhiJiaoNXDM"));

                                coachEntity.setJiaoLianSF(jsonObjectSF.getString("zhiYeYYMC") + "");
                                coachEntity.setJiaoLianSFDM(jsonObjectSF.getInt("zhiYeYYDM"));

                                // jiaoLianDM is read from row 0 although it is not in the column
                                // list. The reply must therefore carry it.
                                coachEntity.setJiaoLianDM(jsonArray.getJSONObject(0).getInt("jiaoLianDM"));
                                coachEntity.setRenMu(jsonArray.getJSONObject(0).getString("renMu"));
                                coachEntity.setZhiJiaoJL(zhiJiaoJL);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = coachEntity;
                                coachHandler.sendMessage(msg);
                            }
                        } else {
                            String errorMsg = jsonObjectList.getString("errorMsg").toString();
                            // The failure text goes through the static ToastUtils.showShort with
                            // the context, not through the ToastUtils instance.
                            ToastUtils.showShort(mcontext, errorMsg);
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

    //上传图片，成功后以 whid 发送附件 id
    public static void sendMultipart(final int whid, final Context mcontext, final ToastUtils toastUtils, final Handler handler, Bitmap bm) {
        // The upload target is a fixed address written into this method, not one built with
        // joinURL.
        String URL = "http://www.sports-app.example/upload?method=submit&attachType=cpzs";
        // doPostMultipart receives the bitmap directly. Its encoding is left to OkHttpUtils.
        Call request = OkHttpUtils.doPostMultipart(URL, bm, mcontext);
        OkHttpUtils.enqueue(request, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string() + "";
                    JSONObject jsonObjectMSG = new JSONObject(res);
                    Log.i("---------InfoMSG", jsonObjectMSG.toString());
                    if (jsonObjectMSG.getBoolean("success")) {
                        // fjid must be an int in the reply. It is sent as an Integer obj under the
                        // caller's whid.
                        int fjid = jsonObjectMSG.getInt("fjid");
                        Message msg = new Message();
                        msg.what = whid;
                        msg.obj = fjid;
                        handler.sendMessage(msg);
                    } else {
                        toastUtils.Toast("" + jsonObjectMSG.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //查询评价标签
    public static void QueryPJBQ(Context mcontext, final ToastUtils toastUtils, final Handler handler, String biaoQianLX) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "pjzb");
            params.put("cz", "select");
            JSONArray columns = new JSONArray();
            columns.put(0, "pingJiaZBMC");
            columns.put(1, "pingJiaZBDM");

            JSONObject jsonObjectFilter2 = new JSONObject();
            jsonObjectFilter2.put("property", "pingJiaLB.pingJiaLBMC");
            jsonObjectFilter2.put("operator", "=");
            // biaoQianLX maps eight codes to the name matched against pingJiaLB.pingJiaLBMC. An
            // unknown code leaves the filter with a property and an operator but no value.
            if (biaoQianLX.equals("qy")) {
                jsonObjectFilter2.put("value", "球员");
            } else if (biaoQianLX.equals("jl")) {
                jsonObjectFilter2.put("value", "教练");
            } else if (biaoQianLX.equals("cp")) {
                jsonObjectFilter2.put("value", "裁判");
            } else if (biaoQianLX.equals("qcgly")) {
                jsonObjectFilter2.put("value", "球场管理");
            } else if (biaoQianLX.equals("sys")) {
                jsonObjectFilter2.put("value", "摄影师");
            } else if (biaoQianLX.equals("lldy")) {
                jsonObjectFilter2.put("value", "拉拉队员");
            } else if (biaoQianLX.equals("kfs")) {
                jsonObjectFilter2.put("value", "康复师");
            } else if (biaoQianLX.equals("qd")) {
                jsonObjectFilter2.put("value", "球队");
            }
            JSONArray jsonArrayFilter2 = new JSONArray();
            jsonArrayFilter2.put(0, jsonObjectFilter2);
            //排序
            JSONObject jsonObjectSort = new JSONObject();
            // Items are ordered by pingJiaZBDM ascending.
            jsonObjectSort.put("property", "pingJiaZBDM");
            jsonObjectSort.put("dir", "ASC");
            JSONArray sortArr = new JSONArray();
            sortArr.put(0, jsonObjectSort);

            Call request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params), "", columns.toString(), jsonArrayFilter2.toString(), sortArr.toString(), mcontext);
            OkHttpUtils.enqueue(request, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("请求异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String responseData = response.body().string();
                        JSONObject jsonObjectList = new JSONObject(responseData);
                        Log.i("--------查询评价标签返回结果", responseData + "");

                        List<AppraiseItem> list = new ArrayList<AppraiseItem>();

                        if (jsonObjectList.getBoolean("success")) {
                            JSONArray jsonArray = jsonObjectList.getJSONArray("rows");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    AppraiseItem item = new AppraiseItem();
                                    int PJZBDM = jsonArray.getJSONObject(i).getInt("pingJiaZBDM");
                                    String PJZBMC = jsonArray.getJSONObject(i).getString("pingJiaZBMC");
                                    // The same code fills ascen_id as an int and ascen_num as
                                    // text.
                                    item.setAscen_id(PJZBDM);
                                    item.setAscen_num(PJZBDM + "");
                                    item.setAscen_name(PJZBMC);
                                    list.add(item);
                                }
                            }
                            Message msg = new Message();
                            // what 1 carries a List<AppraiseItem>, possibly empty.
                            msg.what = 1;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast(jsonObjectList.getString("errorMsg"));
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

    //批量删除
    public static void PLDelete(LinkedHashMap<String, String> params, String ds, Context mcontext, ToastUtils toastUtils, final Handler handler) {
        // The caller's params choose gn and cz. ds goes in the slot the query methods leave as
        // "".
        Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), ds, "", "", mcontext);
        OkHttpUtils.enqueue(request, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseData = response.body().string();
                    JSONObject jsonObjectReuest = new JSONObject(responseData);
                    Log.i("-------批量删除返回结果", responseData + "");
                    if (jsonObjectReuest.getBoolean("success")) {
                        // Success shows a toast and sends an empty what 5. A false success shows
                        // errorMsg, and a network failure is silent.
                        toastUtils.Toast("删除成功");
                        handler.sendEmptyMessage(5);
                    } else {
                        toastUtils.Toast(jsonObjectReuest.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

	/**
	 * Fetches the schedule of one team and groups its entries by year and month into EventEntity
	 * objects, which are posted as what 1.
	 */
	public static void QueryByiDQDRC(int qiuDim,Context context,ToastUtils toastUtils,Handler handler){
		try {
			LinkedHashMap<String,String> params = new LinkedHashMap <>();
			// The team id goes as a qdid URL pair with cz list_by_qdid. No filter text is sent.
			params.put("gn","qdrc");
			params.put("cz","list_by_qdid");
			params.put("qdid",qiuDim+"");
			JSONArray fields = new JSONArray();
			// qiuniFields is placed under both qiuDui and duiFangQD, so both sides are asked for
			// duiHui, qiuDuiMC and qiuDuiDM.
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
			duifang.put("fields",qiuniFields);
			fields.put(1,duifang);
			fields.put(2,"biSaiSJ");
			fields.put(3,"duiFangQDMC");
			JSONArray order = new JSONArray();
			JSONObject order1 = new JSONObject();
			// Newest biSaiSJ first.
			order1.put("property","biSaiSJ");
			order1.put("dir","DESC");
			order.put(0,order1);
			Call request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params),"",fields.toString(),"",order.toString(),context);
			OkHttpUtils.enqueue(request, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					toastUtils.Toast("异常");
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					try {
						String msg = response.body().string();
						JSONObject jsonObject = new JSONObject(msg);
						// listevent stays null until success. The failure branch returns, so the
						// message further down always carries a list.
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
									// Each row's biSaiSJ is cut to yyyy-MM to form the month keys.
									timelist.add(GetTime.stringToDate(time,"yyyy-MM-dd","yyyy-MM"));
									Log.i("-----------timelist",""+timelist.get(i));
								}
								// GetTime.TimeDemo and DuplicateDateUtils.removeDuplicate turn
								// those keys into list2, the keys the outer loop walks.
								List<String> list1 = GetTime.TimeDemo(timelist);
								List<String> list2 = DuplicateDateUtils.removeDuplicate(list1);
								for(int i = 0;i<list2.size();i++){
									EventEntity eventEntity = new EventEntity();
									// A key split on '-' becomes its first part, then 年, then its
									// second part, then 月.
									eventEntity.setEventtime(list2.get(i).split("-")[0]+"年"+list2.get(i).split("-")[1]+"月");
									// For each key the whole rows array is scanned again, so the
									// work grows as keys times rows.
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
										// A row with a duiFangQD record takes its name, code and
										// badge. Without one, the text duiFangQDMC fills
										// vsbookteam and the badge is empty.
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
										// qiuDuiRCDM is read from each row although it is not in
										// the field list.
										int teamrc1 = array.getJSONObject(j).getInt("qiuDuiRCDM");
										teamScheduleEntity.setSchedule_qiuDuiDM(teamid);
										teamScheduleEntity.setSchedule_qiuDuiRCDM(teamrc1);
										teamScheduleEntity.setSchedule_April(GetTime.stringToDate(gametime,"yyyy-MM-dd HH:mm","MM-dd HH:mm"));
										teamScheduleEntity.setSchedule_bookteam(qiuduiname);
										teamScheduleEntity.setSchedule_bookdh(qiuduihuiname);
										teamScheduleEntity.setSchedule_Nature("VS");
										// A row joins a key's list only when its own yyyy-MM
										// matches that key. The entity is built for every row
										// first.
										if(GetTime.stringToDate(gametime,"yyyy-MM-dd","yyyy-MM").equals(list2.get(i))){
											list.add(teamScheduleEntity);
										}
									}
									// Each EventEntity keeps its own list, and a fresh list is
									// made before the next key.
									eventEntity.setEventlist(list);
									list = new ArrayList <>();
									listevent.add(eventEntity);
								}
							}
						}else{
							toastUtils.Toast(jsonObject.getString("errorMsg"));
							// The return skips the message, so the Handler hears nothing when
							// success is false.
							return;
						}
						Message message = new Message();
						// what 1 carries a List<EventEntity>, empty when there are no rows.
						message.what = 1;
						message.obj = listevent;
						handler.sendMessage(message);
					} catch (JSONException e) {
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
			// The field list has six plain columns, the qiuDui record with duiHui and qiuDuiLB,
			// the huoDongLB record, yueZhanZT, baoZhengJ and the benDuiSP record.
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
			// The filter is yueZhanDM equal to YueZId, under cz list.
			Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(queryParam),"",field1.toString(),array4.toString(),context);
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
									// yingZhanZT must be numeric. yueZhanZT may be empty and then
									// stays -1.
									int yZZT = array.getJSONObject(i).getInt("yingZhanZT");
									int YzhanZT = -1;
									if(!array.getJSONObject(i).getString("yueZhanZT").equals("")){
										YzhanZT = array.getJSONObject(i).getInt("yueZhanZT");
									}
									String BdSP = "";
									int bdsp_id = 0;
									// benDuiSP is optional. Without it the name stays empty and
									// the id stays 0.
									if(!array.getJSONObject(i).isNull("benDuiSP")){
										JSONObject jsonObject5 = array.getJSONObject(i).getJSONObject("benDuiSP");
										BdSP = jsonObject5.getString("qiuDuiSPMC");
										bdsp_id = jsonObject5.getInt("qiuDuiSPDM");
									}
									JSONObject jsonObject1 = array.getJSONObject(i).getJSONObject("qiuDui");
									String team = jsonObject1.getString("qiuDuiMC");
									int teamId = jsonObject1.getInt("qiuDuiDM");
									// huoDongLBDM, qiuDuiDM and yueZhanDM are read although the
									// field list names only the names.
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
									// biSaiSJ is parsed and written with the same minute pattern.
									// A ParseException drops the list.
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
							Message message = new Message();
							// what 2 carries a List<CommunityEntity>.
							message.what = 2;
							message.obj = communitylist;
							handler.sendMessage(message);
						}else{
							// The failure text goes through the static ToastUtils.showShort.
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
	 * Lists the qiuDui records of the qdcy rows for user userDm, packed as parallel lists into one
	 * PlayerEntity and posted as what 2.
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
			// Three filters: the user code is userDm, qiuYuanZT is 5, and the team's shiFouJS is
			// false.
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
			Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params),"",JFields.toString(),filter.toString(),context);
			OkHttpUtils.enqueue(request, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {

				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					try {
						String msg = response.body().string();
						JSONObject jsonObject = new JSONObject(msg);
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
									String duihui = "";
									if(!jsonObject1.isNull("duiHui")){
										JSONObject jsonObject5 = jsonObject1.getJSONObject("duiHui");
										duihui = jsonObject5.getString("cunChuWJM");
									}
									int teamId = jsonObject1.getInt("qiuDuiDM");
									// Three parallel lists by row index: badge, name, code.
									list2.add(duihui);
									list.add(teamname);
									list3.add(teamId);
								}
								// The PlayerEntity is created only when rows exist. With none,
								// what 2 is sent with a null obj.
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
			// Filters: qiuDuiRC.qiuDuiRCDM equals rcId, shiFouQX equals the given flag, and
			// qiuDui.qiuDuiDM equals yzid.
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
			// Only baoMingSJ and the yongHu record's yongHuMC are requested.
			JSONArray Fields = new JSONArray();
			Fields.put(0,"baoMingSJ");
			JSONObject data = new JSONObject();
			data.put("name","yongHu");
			JSONArray array1 = new JSONArray();
			array1.put(0,"yongHuMC");
			data.put("fields",array1);
			Fields.put(1,data);
			Call request1 = OkHttpUtils.doPost(OkHttpUtils.joinURL(params),"",Fields.toString(),filter.toString(),context);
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
									// baoMingSJ is parsed and written with the same minute
									// pattern. A ParseException drops the list.
									signUpEntity.setBm_time(GetTime.stringToDate(time,"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
									signUpEntity.setBm_yhname(userName);
									list.add(signUpEntity);
								}
							}
							Message message = new Message();
							// what 1 carries a List<SignUpEntity>.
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


    public static void DBQRole(int qdId, int yhId,List<Integer> cylb,Context context,ToastUtils toastUtils,Handler handler) {
        try {
            LinkedHashMap<String, String> query = new LinkedHashMap<String, String>();
            query.put("gn", "qdcy");
            query.put("cz", "dbq");
            // The body holds qdid, yhid and cylbs, with one object per entry in cylb. For example,
            // [3, 5] gives cylbs [{cylbdm:3},{cylbdm:5}], and an empty cylb sends an empty array.
            JSONObject data = new JSONObject();
            data.put("qdid", qdId);
            data.put("yhid", yhId);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < cylb.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cylbdm", cylb.get(i));
                jsonArray.put(i, jsonObject);
            }
            data.put("cylbs", jsonArray);
            String json = data.toString();
            // A network failure is silent.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(query), json, "", "", context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String listData = response.body().string();
                        JSONObject jsonObject = new JSONObject(listData);
                        Log.i("----------修改打标签返回结果",listData+"");
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            // Success shows a toast and sends what 2 without obj. Failure shows
                            // errorMsg.
                            toastUtils.Toast("成功");
                            Message message = new Message();
                            message.what = 2;
                            handler.sendMessage(message);
                        } else {
                            String errorMsg = jsonObject.getString("errorMsg");
                            toastUtils.Toast(errorMsg+"");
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

    public static void QuerySponsor(int yh_id, Context context, Handler handler) {
        try {
            // Eight lookup records, each with only a name column, then suoYouZhe with zhenShiXM
            // and three plain columns.
            JSONArray jsonArray = new JSONArray();
            JSONObject zanZhuLX = new JSONObject();
            JSONArray zanZhuLXMC = new JSONArray();
            zanZhuLXMC.put(0, "zanZhuLXMC");
            zanZhuLX.put("name", "zanZhuLX");
            zanZhuLX.put("fields", zanZhuLXMC);
            jsonArray.put(0, zanZhuLX);
            JSONObject zanZhuDX = new JSONObject();
            JSONArray zanZhuDXMC = new JSONArray();
            zanZhuDXMC.put(0, "zanZhuDXMC");
            zanZhuDX.put("name", "zanZhuDX");
            zanZhuDX.put("fields", zanZhuDXMC);
            jsonArray.put(1, zanZhuDX);
            JSONObject zanZhuGRLX = new JSONObject();
            JSONArray zanZhuGRLXMC = new JSONArray();
            zanZhuGRLXMC.put(0, "zanZhuGRLXMC");
            zanZhuGRLX.put("name", "zanZhuGRLX");
            zanZhuGRLX.put("fields", zanZhuGRLXMC);
            jsonArray.put(2, zanZhuGRLX);
            JSONObject zanZhuQDLX = new JSONObject();
            JSONArray zanZhuQDLXMC = new JSONArray();
            zanZhuQDLXMC.put(0, "zanZhuQDLXMC");
            zanZhuQDLX.put("name", "zanZhuQDLX");
            zanZhuQDLX.put("fields", zanZhuQDLXMC);
            jsonArray.put(3, zanZhuQDLX);
            JSONObject zanZhuBSLX = new JSONObject();
            JSONArray zanZhuBSLXMC = new JSONArray();
            zanZhuBSLXMC.put(0, "zanZhuBSLXMC");
            zanZhuBSLX.put("name", "zanZhuBSLX");
            zanZhuBSLX.put("fields", zanZhuBSLXMC);
            jsonArray.put(4, zanZhuBSLX);
            JSONObject zanZhuJE = new JSONObject();
            JSONArray zanZhuJEMC = new JSONArray();
            zanZhuJEMC.put(0, "zanZhuJEMC");
            zanZhuJE.put("name", "zanZhuJE");
            zanZhuJE.put("fields", zanZhuJEMC);
            jsonArray.put(5, zanZhuJE);
            JSONObject zanZhuQDHB = new JSONObject();
            JSONArray zanZhuQDHBMC = new JSONArray();
            zanZhuQDHBMC.put(0, "zanZhuQDHBMC");
            zanZhuQDHB.put("name", "zanZhuQDHB");
            zanZhuQDHB.put("fields", zanZhuQDHBMC);
            jsonArray.put(6, zanZhuQDHB);
            JSONObject zanZhuBSHB = new JSONObject();
            JSONArray zanZhuBSHBMC = new JSONArray();
            zanZhuBSHBMC.put(0, "zanZhuBSHBMC");
            zanZhuBSHB.put("name", "zanZhuBSHB");
            zanZhuBSHB.put("fields", zanZhuBSHBMC);
            jsonArray.put(7, zanZhuBSHB);
            JSONArray zhenShiXM = new JSONArray();
            zhenShiXM.put(0, "zhenShiXM");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "suoYouZhe");
            jsonObject.put("fields", zhenShiXM);
            jsonArray.put(8, jsonObject);
            jsonArray.put(9, "zanZhuGQDGR");
            jsonArray.put(10, "zanZhuSMC");
            jsonArray.put(11, "shouFeiBZ");

            // Only rows owned by yh_id, under listvalid.
            JSONObject whereProperty = new JSONObject();
            whereProperty.put("property", "suoYouZhe.yongHuDM");
            whereProperty.put("operator", "=");
            whereProperty.put("value", yh_id);
            JSONArray whereArray = new JSONArray();
            whereArray.put(0, whereProperty);
            LinkedHashMap<String, String> query = new LinkedHashMap<String, String>();
            query.put("gn", "zzs");
            query.put("cz", "listvalid");
            String select = jsonArray.toString();
            String where = whereArray.toString();
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(query), "", select, where, context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("------请求失败Log：",e.toString()+"");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String listData = response.body().string() + "";
                    Log.i("-----------赞助商求后台结果", listData + "");
                    try {
                        JSONObject jsonObject = new JSONObject(listData);
                        boolean success = jsonObject.getBoolean("success");
                        // A false success sends nothing and shows nothing. This method has no
                        // ToastUtils parameter.
                        if (success) {
                            JSONArray data = jsonObject.getJSONArray("rows");
                            String zanZhuLXmc = "";
                            String zanZhuDXmc = "";
                            String zanZhuGRLXmc = "";
                            String zanZhuQDLXmc = "";
                            String zanZhuBSLXmc = "";
                            String zanZhuJEMC = "";
                            String zanZhuQDHBMC = "";
                            String zanZhuBSHBMC = "";
                            String zhenShiXM = "";
                            String zanZhuGQDGR = "";
                            String zanZhuSMC = "";
                            List<SponsorEntity> list = new ArrayList<SponsorEntity>();
                            // Only row 0 is mapped, so the list holds one SponsorEntity or none.
                            // shouFeiBZ is requested but never read.
                            if (data.length() > 0) {
                                zanZhuLXmc = data.getJSONObject(0).getJSONObject("zanZhuLX").getString("zanZhuLXMC");
                                zanZhuDXmc = data.getJSONObject(0).getJSONObject("zanZhuDX").getString("zanZhuDXMC");
                                zanZhuGRLXmc = data.getJSONObject(0).getJSONObject("zanZhuGRLX").getString("zanZhuGRLXMC");
                                zanZhuQDLXmc = data.getJSONObject(0).getJSONObject("zanZhuQDLX").getString("zanZhuQDLXMC");
                                zanZhuBSLXmc = data.getJSONObject(0).getJSONObject("zanZhuBSLX").getString("zanZhuBSLXMC");
                                zanZhuJEMC = data.getJSONObject(0).getJSONObject("zanZhuJE").getString("zanZhuJEMC");
                                zanZhuQDHBMC = data.getJSONObject(0).getJSONObject("zanZhuQDHB").getString("zanZhuQDHBMC");
                                zanZhuBSHBMC = data.getJSONObject(0).getJSONObject("zanZhuBSHB").getString("zanZhuBSHBMC");
                                zhenShiXM = data.getJSONObject(0).getJSONObject("suoYouZhe").getString("zhenShiXM");
                                zanZhuGQDGR = data.getJSONObject(0).getString("zanZhuGQDGR");
                                zanZhuSMC = data.getJSONObject(0).getString("zanZhuSMC");
                                SponsorEntity entity=new SponsorEntity();
                                entity.setZhensName(zhenShiXM);
                                entity.setZanZhuBSHB(zanZhuBSHBMC);
                                entity.setZanZhuQDHB(zanZhuQDHBMC);
                                entity.setZanZhuGQDGR(zanZhuGQDGR);
                                entity.setZanZhuBSLX(zanZhuBSLXmc);
                                entity.setZanZhuDX(zanZhuDXmc);
                                entity.setZanZhuSMC(zanZhuSMC);
                                entity.setZanZhuQDLX(zanZhuQDLXmc);
                                entity.setZanZhuLX(zanZhuLXmc);
                                entity.setZanZhuJE(zanZhuJEMC);
                                entity.setZanZhuGRLX(zanZhuGRLXmc);
                                list.add(entity);
                            }
                            Message message = new Message();
                            // what 1 carries a List<SponsorEntity>.
                            message.what = 1;
                            message.obj = list;
                            handler.sendMessage(message);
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

    public static void QueryTeamById(int qiuDuiDM, Context context, ToastUtils toastUtils, Handler handler) {
        try {
            LinkedHashMap<String, String> query = new LinkedHashMap<String, String>();
            query.put("gn", "qd");
            query.put("cz", "listvalid");
            // The columns are name, duiHui, the suoZaiDQ chain, qiuDuiLB, suoYouZhe with
            // chuShengRQ, yongHuMC and dengLuDH, then the three counts.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "qiuDuiMC");
            JSONObject duihuiJson = new JSONObject();
            JSONArray duihuiJsonArray = new JSONArray();
            duihuiJsonArray.put(0, "cunChuWJM");
            duihuiJson.put("name", "duiHui");
            duihuiJson.put("fields", duihuiJsonArray);
            jsonArray.put(1, duihuiJson);
            JSONObject suoZaiDQJson = new JSONObject();
            JSONArray suoZaiDQJsonArray = new JSONArray();
            JSONObject shiJson = new JSONObject();
            JSONArray shiJsonArray = new JSONArray();
            JSONObject shengJson = new JSONObject();
            JSONArray shengJsonArray = new JSONArray();
            shengJsonArray.put(0, "shengMC");
            shengJson.put("name", "sheng");
            shengJson.put("fields", shengJsonArray);
            shiJsonArray.put(0, shengJson);
            shiJsonArray.put(1, "shiMC");
            shiJson.put("name", "shi");
            shiJson.put("fields", shiJsonArray);
            suoZaiDQJsonArray.put(0, shiJson);
            suoZaiDQJsonArray.put(1, "xianMC");
            suoZaiDQJson.put("name", "suoZaiDQ");
            suoZaiDQJson.put("fields", suoZaiDQJsonArray);
            jsonArray.put(2, suoZaiDQJson);
            JSONObject qiuDuiLBJson = new JSONObject();
            JSONArray qiuDuiLBJsonArray = new JSONArray();
            qiuDuiLBJsonArray.put(0, "qiuDuiLBMC");
            qiuDuiLBJson.put("name", "qiuDuiLB");
            qiuDuiLBJson.put("fields", qiuDuiLBJsonArray);
            jsonArray.put(3, qiuDuiLBJson);
            JSONObject suoYouZheJson = new JSONObject();
            JSONArray suoYouZheJsonArray = new JSONArray();
            suoYouZheJsonArray.put(0, "chuShengRQ");
            suoYouZheJsonArray.put(1, "yongHuMC");
            suoYouZheJsonArray.put(2, "dengLuDH");
            suoYouZheJson.put("name", "suoYouZhe");
            suoYouZheJson.put("fields", suoYouZheJsonArray);
            jsonArray.put(4, suoYouZheJson);
            jsonArray.put(5, "qiuDuiRS");
            jsonArray.put(6, "pingJunNL");
            jsonArray.put(7, "guanZhuRS");
            JSONObject whereJson = new JSONObject();
            whereJson.put("property", "qiuDuiDM");
            whereJson.put("operator", "=");
            whereJson.put("value", qiuDuiDM);
            JSONArray whereJsonArray = new JSONArray();
            whereJsonArray.put(0, whereJson);
            String select = jsonArray.toString();
            String where = whereJsonArray.toString();
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(query), "", select, where, context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String listData = response.body().string() + "";
                        Log.i("-----------球队信息", listData + "");
                        JSONObject jsonObject = new JSONObject(listData);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray data = jsonObject.getJSONArray("rows");
                            // The entity is created before the row check, so an empty rows array
                            // still sends what 1 with a blank TeamEntity.
                            TeamEntity entity = new TeamEntity();
                            if (data.length() > 0) {
                                int qiuDuiDM = data.getJSONObject(0).getInt("qiuDuiDM");
                                String qiuDuiMC = data.getJSONObject(0).getString("qiuDuiMC");
                                String xianMC = data.getJSONObject(0).getJSONObject("suoZaiDQ").getString("xianMC");
                                String shiMC = data.getJSONObject(0).getJSONObject("suoZaiDQ").getJSONObject("shi").getString("shiMC");
                                String shengMC = data.getJSONObject(0).getJSONObject("suoZaiDQ").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                String qiuDuiLBMC = data.getJSONObject(0).getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                String cunChuWJM = "";
                                if (!data.getJSONObject(0).isNull("duiHui")) {
                                    cunChuWJM = data.getJSONObject(0).getJSONObject("duiHui").getString("cunChuWJM");
                                }
                                String yongHuMC = data.getJSONObject(0).getJSONObject("suoYouZhe").getString("yongHuMC");
                                String dengLuDH = data.getJSONObject(0).getJSONObject("suoYouZhe").getString("dengLuDH");
                                // guanZhuRS must be numeric here. An empty or non-numeric value
                                // throws, and the broad catch drops the reply.
                                int guanZhuRS = data.getJSONObject(0).getInt("guanZhuRS");
                                if (!data.getJSONObject(0).getString("qiuDuiRS").equals("")) {
                                    entity.setTeam_qc_num(data.getJSONObject(0).getInt("qiuDuiRS"));
                                } else {
                                    entity.setTeam_qc_num(0);
                                }
                                if (!data.getJSONObject(0).getString("pingJunNL").equals("")) {
                                    entity.setTeam_age(data.getJSONObject(0).getInt("pingJunNL"));
                                } else {
                                    entity.setTeam_age(0);
                                }
                                entity.setTeam_cjr_name(yongHuMC);
                                // The owner's yongHuMC goes to setTeam_cjr_name and dengLuDH goes
                                // to setTeam_cjr_yongHuMC.
                                entity.setTeam_cjr_yongHuMC(dengLuDH);
                                entity.setTeam_gzsl(guanZhuRS);
                                entity.setTeam_picture(cunChuWJM);
                                entity.setTeam_dm(qiuDuiDM);
                                entity.setTeam_name(qiuDuiMC);
                                entity.setTeam_address(shengMC + shiMC + xianMC);
                                entity.setTeamtype(qiuDuiLBMC);
                            }
                            Message message = new Message();
                            message.obj = entity;
                            message.what = 1;
                            handler.sendMessage(message);
                        } else {
                            String errorMsg = jsonObject.getString("errorMsg");
                            toastUtils.Toast(errorMsg + "");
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

    public static void AddQueryCourt(int qiuChangDM, Context context, ToastUtils toastUtils, Handler handler) {
        try {

            // Same field list as QueryCourt, except that kaiFangSJ asks only for kaiFangSJMC.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "qiuChangMC");
            jsonArray.put(1, "qiuChangDZ");
            jsonArray.put(2, "jiaGe");
            JSONObject kaiFangSJ = new JSONObject();
            kaiFangSJ.put("name", "kaiFangSJ");
            JSONArray kaiFangSJArray = new JSONArray();
            kaiFangSJArray.put(0, "kaiFangSJMC");
            kaiFangSJ.put("fields", kaiFangSJArray);
            jsonArray.put(3, kaiFangSJ);
            jsonArray.put(4, "jianJie");
            JSONObject shiHeSZ = new JSONObject();
            JSONArray shiHeSZArray = new JSONArray();
            shiHeSZArray.put(0, "shiHeSZDM");
            shiHeSZArray.put(1, "shiHeSZMC");
            shiHeSZ.put("name", "shiHeSZ");
            shiHeSZ.put("fields", shiHeSZArray);
            jsonArray.put(5, shiHeSZ);
            JSONObject shiNeiSW = new JSONObject();
            JSONArray shiNeiSWArray = new JSONArray();
            shiNeiSWArray.put(0, "shiNeiSWDM");
            shiNeiSWArray.put(1, "shiNeiSWMC");
            shiNeiSW.put("name", "shiNeiSW");
            shiNeiSW.put("fields", shiNeiSWArray);
            jsonArray.put(6, shiNeiSW);
            JSONObject youWuDG = new JSONObject();
            JSONArray youWuDGArray = new JSONArray();
            youWuDGArray.put(0, "youWuDGDM");
            youWuDGArray.put(1, "youWuDGMC");
            youWuDG.put("name", "youWuDG");
            youWuDG.put("fields", youWuDGArray);
            jsonArray.put(7, youWuDG);
            JSONObject caoChangLX = new JSONObject();
            JSONArray caoChangLXArray = new JSONArray();
            caoChangLXArray.put(0, "caoChangLXDM");
            caoChangLXArray.put(1, "caoChangLXMC");
            caoChangLX.put("name", "caoChangLX");
            caoChangLX.put("fields", caoChangLXArray);
            jsonArray.put(8, caoChangLX);
            JSONObject qiuChangTP = new JSONObject();
            JSONArray qiuChangTPArray = new JSONArray();
            JSONArray qcArray=new JSONArray();
            qcArray.put(0, "fuJianDM");
            qcArray.put(1, "cunChuWJM");

            JSONObject tuPian = new JSONObject();
            tuPian.put("name", "tuPian");
            tuPian.put("fields", qcArray);
            qiuChangTPArray.put(0, tuPian);
            qiuChangTP.put("name", "qiuChangTP");
            qiuChangTP.put("fields", qiuChangTPArray);
            jsonArray.put(9,qiuChangTP);
            jsonArray.put(10,"shuLiang");
            LinkedHashMap<String, String> query = new LinkedHashMap<String, String>();
            query.put("gn", "qc");
            query.put("cz", "list");
            JSONObject whereJson = new JSONObject();
            whereJson.put("property", "qiuChangDM");
            whereJson.put("operator", "=");
            whereJson.put("value", qiuChangDM);
            JSONArray whereJsonArray = new JSONArray();
            whereJsonArray.put(0, whereJson);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(query), "", jsonArray.toString(), whereJsonArray.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("请求异常,请稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String listData = response.body().string() + "";
                        Log.i("-----------球场", listData + "");
                        JSONObject jsonObject = new JSONObject(listData);
                        // errorMsg is read before success, so it must exist on every reply.
                        String errorMsg = jsonObject.getString("errorMsg");
                        boolean success = jsonObject.getBoolean("success");
                        JSONArray data = jsonObject.getJSONArray("rows");
                        // Only row 0 is mapped. Success with no rows falls into the else branch.
                        if (success &&  data.length()>0) {
                            List<String>  tlist_id=new ArrayList();
                            JSONObject shiHeSZ = data.getJSONObject(0).getJSONObject("shiHeSZ");
                            JSONObject shiNeiSW = data.getJSONObject(0).getJSONObject("shiNeiSW");
                            JSONObject youWuDG = data.getJSONObject(0).getJSONObject("youWuDG");
                            JSONObject caoChangLX = data.getJSONObject(0).getJSONObject("caoChangLX");
                            JSONArray qiuChangTP = data.getJSONObject(0).getJSONArray("qiuChangTP");
                            int qiuChangDM = data.getJSONObject(0).getInt("qiuChangDM");
                            int jiaGe = data.getJSONObject(0).getInt("jiaGe");
                            String jianJie=data.getJSONObject(0).getString("jianJie");
                            int shuLiang=data.getJSONObject(0).getInt("shuLiang");
                            CourtEntity entity = new CourtEntity();
                            entity.setTeam_sl(shuLiang);
                            entity.setShiHeSZ(shiHeSZ.getString("shiHeSZMC"));
                            tlist_id.add(shiHeSZ.getInt("shiHeSZDM")+"");
                            entity.setShiNeiSW(shiNeiSW.getString("shiNeiSWMC"));
                            tlist_id.add(shiNeiSW.getInt("shiNeiSWDM")+"");
                            entity.setYouWuDG(youWuDG.getString("youWuDGMC"));
                            tlist_id.add(youWuDG.getInt("youWuDGDM")+"");
                            entity.setCaoChangLX(caoChangLX.getString("caoChangLXMC"));
                            tlist_id.add(caoChangLX.getInt("caoChangLXDM")+"");
                            entity.setQiuChangDM(qiuChangDM);
                            entity.setJiaGe(jiaGe);
                            JSONArray ja = data.getJSONObject(0).getJSONArray("kaiFangSJ");
                            // Opening times, one per line
                            String s = "";
                            // Names are joined with a newline between them and none after the
                            // last, so a, b and c give three lines. No entries give an empty
                            // string.
                            for (int i = 0; i < ja.length(); i++) {
                                if (i != ja.length() - 1) {
                                    s += ja.getJSONObject(i).getString("kaiFangSJMC") + "\n";
                                } else {
                                    s += ja.getJSONObject(i).getString("kaiFangSJMC");
                                }
                            }
                            entity.setKaiFangSJ(s);
                            entity.setJianJie(jianJie);
                            List<String>  list=new ArrayList();
                            // setQiuChangTP is called inside the loop with the same growing list,
                            // so it ends up holding every picture. With no pictures it is never
                            // called.
                            for (int i = 0; i <qiuChangTP.length() ; i++) {
                                list.add(qiuChangTP.getJSONObject(i).getJSONObject("tuPian").getString("cunChuWJM"));
                                entity.setQiuChangTP(list);
                            }
                           // tlist_id order matches QueryCourt: shiHeSZDM, shiNeiSWDM, youWuDGDM,
                           // caoChangLXDM, as strings.
                           entity.setTlist_id(tlist_id);
                            Message message = new Message();
                            // what 1 carries a single CourtEntity, the same code QueryCourt uses.
                            message.what = 1;
                            message.obj = entity;
                            handler.sendMessage(message);
                        } else {
                            // An errorMsg containing the text null is not shown. That includes a
                            // JSON null, which getString returns as that text.
                            if (!errorMsg.contains("null")) {
                                toastUtils.Toast(errorMsg);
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
}
