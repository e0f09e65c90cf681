package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.solrovik.ballstarproject.entity.CommunityEntity;
import com.solrovik.ballstarproject.entity.ScreenEntity;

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

//OKHTTPClient封装工具类，包含多种查询
public class OkhttpHttpClient {

    /**
     * 寻找球队列表分页查询，结果列表通过handler发送
     * @param handler 回调
     */
    public static void FYRequestXZQDDate(final int whatid, int pageXh, int pageCs, int type, final ScreenEntity sentity, final ToastUtils toastUtils, final Handler handler, final Context mcontext){
        try {
            //活动类型加载
            JSONArray queryArray = new JSONArray();
            // Field selection sent as the query: a plain string asks for a top-level field, and a
            // {name, fields} object asks for fields of a nested record. Slots 0 to 5 are filled in
            // order.
            JSONObject HUODONGLB = new JSONObject();
            JSONArray HUODONFIELD = new JSONArray();
            HUODONFIELD.put(0,"huoDongLBMC");
            HUODONGLB.put("name","huoDongLB");
            HUODONGLB.put("fields",HUODONFIELD);
            queryArray.put(0,HUODONGLB);
            queryArray.put(1,"geRenJS");//个人简述
            JSONObject qiuYuanbm = new JSONObject();//对象
            JSONArray qiuArrayqiuYuan = new JSONArray();
            JSONObject qiuYuanTQWZ = new JSONObject();//对象
            JSONObject tiQiuWZ = new JSONObject();//对象
            JSONArray tiQiuWZMC = new JSONArray();
            tiQiuWZMC.put(0, "tiQiuWZMC");
            tiQiuWZ.put("name","tiQiuWZ");
            tiQiuWZ.put("fields",tiQiuWZMC);
            JSONArray DataTiQiuWZ = new JSONArray();
            DataTiQiuWZ.put(0,tiQiuWZ);
            qiuYuanTQWZ.put("name", "qiuYuanTQWZ");
            qiuYuanTQWZ.put("fields", DataTiQiuWZ);
            qiuArrayqiuYuan.put(0, qiuYuanTQWZ);
            JSONObject qiuTQFS = new JSONObject();//对象
            JSONObject qiuYuanTQFS = new JSONObject();//对象
            JSONArray tiQiuFSMC = new JSONArray();
            tiQiuFSMC.put(0, "tiQiuFSMC");
            qiuYuanTQFS.put("name","tiQiuFS");
            qiuYuanTQFS.put("fields",tiQiuFSMC);
            JSONArray DatatiQiuFS = new JSONArray();
            DatatiQiuFS.put(0,qiuYuanTQFS);
            qiuTQFS.put("name", "qiuYuanTQFS");
            qiuTQFS.put("fields", DatatiQiuFS);
            qiuArrayqiuYuan.put(1, qiuTQFS);
            JSONObject qiuTQSJ = new JSONObject();//对象
            JSONObject qiuYuanTQSJ = new JSONObject();//对象
            JSONArray tiQiuSJMC = new JSONArray();
            tiQiuSJMC.put(0, "tiQiuSJMC");
            qiuYuanTQSJ.put("name","tiQiuSJ");
            qiuYuanTQSJ.put("fields",tiQiuSJMC);
            JSONArray DatatiQiuSJ = new JSONArray();
            DatatiQiuSJ.put(0, qiuYuanTQSJ);
            qiuTQSJ.put("name", "qiuYuanTQSJ");
            qiuTQSJ.put("fields", DatatiQiuSJ);
            qiuArrayqiuYuan.put(2, qiuTQSJ);
            JSONObject qiuYuanTQPC = new JSONObject();//对象
            JSONArray tiQiuPCMC = new JSONArray();
            tiQiuPCMC.put(0, "tiQiuPCMC");
            qiuYuanTQPC.put("name","tiQiuPC");
            qiuYuanTQPC.put("fields",tiQiuPCMC);
            qiuArrayqiuYuan.put(3, qiuYuanTQPC);
            qiuYuanbm.put("name", "qiuYuan");
            qiuYuanbm.put("fields", qiuArrayqiuYuan);
            queryArray.put(2,qiuYuanbm);
            queryArray.put(3,"luRuRQ");//录入日期
            JSONObject suoYouZheyhname = new JSONObject();//对象
            JSONArray suoyouZhequery = new JSONArray();
            suoyouZhequery.put(0, "yongHuMC");//用户名称
            suoyouZhequery.put(1, "yongHuMC");//用户名称
            JSONObject touxiang = new JSONObject();//对象
            JSONArray touxiangArray = new JSONArray();
            touxiangArray.put(0,"cunChuWJM");
            touxiang.put("name","touXiang");
            touxiang.put("fields",touxiangArray);
            suoyouZhequery.put(2,touxiang);
            suoyouZhequery.put(3, "yongHuDM");//用户代码
            suoyouZhequery.put(4, "dengLuDH");//登录电话
            suoYouZheyhname.put("name", "suoYouZhe");
            suoYouZheyhname.put("fields", suoyouZhequery);
            queryArray.put(4,suoYouZheyhname);
            queryArray.put(5,"shuiPingZWPJ");//水平自我评价


            JSONObject filterTQWZDM = new JSONObject();//踢球位置
            JSONObject FYTQWZDM = new JSONObject();
            JSONObject FYTQHDLB = new JSONObject();
            JSONObject FYTQJSRWName = new JSONObject();
            JSONObject FYTQQYLX = new JSONObject();

            if(sentity!=null){
                // Region precedence is county, then city, then province. Only one of them fills
                // FYTQWZDM. If all three are zero or less, the region slot stays empty.
                if(sentity.getQy_xian()>0){//区县>0即为区县级查询
                    FYTQWZDM.put("property", "suoYouZhe.xian.xianDM");
                    FYTQWZDM.put("operator", "=");
                    FYTQWZDM.put("value", sentity.getQy_xian());
                }else if(sentity.getQy_xian()==0&&sentity.getQy_shi()>0){//市级
                    FYTQWZDM.put("property", "suoYouZhe.xian.shi.shiDM");
                    FYTQWZDM.put("operator", "=");
                    FYTQWZDM.put("value", sentity.getQy_shi());
                }
                else if(sentity.getQy_xian()==0&&sentity.getQy_shi()==0&&sentity.getQy_sheng()>0){//省级
                    FYTQWZDM.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    FYTQWZDM.put("operator", "=");
                    FYTQWZDM.put("value", sentity.getQy_sheng());
                }

                // The name search matches suoYouZhe.yongHuMC with "like" and also lists
                // qiuDui.qiuDuiMC under "assist". It is only added for a non-null, non-empty
                // search text.
                if(sentity.getSrarch_name()!=null&&!sentity.getSrarch_name().equals("")){//查询球队名称
                    FYTQJSRWName.put("property", "suoYouZhe.yongHuMC");//suoYouZhe.yongHuMC
                    JSONArray assistArray = new JSONArray();
                    assistArray.put(0,"qiuDui.qiuDuiMC");
                    FYTQJSRWName.put("assist",assistArray);
                    FYTQJSRWName.put("operator", "like");
                    FYTQJSRWName.put("value", sentity.getSrarch_name());
                }

                if(sentity.getXzqd_qiuYuanTQWZ()!=null&&!sentity.getXzqd_qiuYuanTQWZ().equals("")){//查询踢球位置
                    filterTQWZDM.put("property", "qiuYuan.qiuYuanTQWZ.tiQiuWZ.tiQiuWZDM");
                    filterTQWZDM.put("operator", "=");
                    filterTQWZDM.put("value", sentity.getXzqd_qiuYuanTQWZ());
                }

                if(sentity.getXzqd_qylx()!=null&&!sentity.getXzqd_qylx().equals("")){//查询类型
                    FYTQQYLX.put("property", "qiuYuan.qiuYuanLB.qiuYuanLBDM");
                    FYTQQYLX.put("operator", "=");
                    FYTQQYLX.put("value", sentity.getXzqd_qylx());
                }

                if(sentity.getXzqd_huoDongLBMC()!=null&&!sentity.getXzqd_huoDongLBMC().equals("")){//查询活动类型id
                    FYTQHDLB.put("property", "huoDongLB.huoDongLBDM");
                    FYTQHDLB.put("operator", "=");
                    FYTQHDLB.put("value", sentity.getXzqd_huoDongLBMC());
                }

            }


            // The filter array always has six slots in a fixed order. A condition that was not
            // chosen, or a null sentity, leaves its slot as an empty JSON object rather than
            // dropping it.
            JSONArray filterqiuYuanTQWZ = new JSONArray();
            filterqiuYuanTQWZ.put(0,filterTQWZDM);
            filterqiuYuanTQWZ.put(1,FYTQHDLB);
            filterqiuYuanTQWZ.put(2,FYTQWZDM);
            // This filter is added on every request, whatever sentity holds, and compares
            // qiuYuan.qiuYuanDM against an empty string.
            JSONObject qiuyuancz = new JSONObject();//查询队员
            qiuyuancz.put("property", "qiuYuan.qiuYuanDM");
            qiuyuancz.put("operator", "<>");
            qiuyuancz.put("value", "");
            filterqiuYuanTQWZ.put(3,qiuyuancz);
            filterqiuYuanTQWZ.put(4,FYTQJSRWName);
            filterqiuYuanTQWZ.put(5,FYTQQYLX);

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            // type 1 asks for "listvalid", and any other value falls back to "list".
            if(type==1){
                params.put("gn", "xzqd");
                params.put("cz", "listvalid");
            }else {
                params.put("gn", "xzqd");
                params.put("cz", "list");
            }
            JSONObject orderBy = new JSONObject();//倒序
            orderBy.put("property", "luRuRQ");
            orderBy.put("dir", "DESC");
            JSONArray orderByarr = new JSONArray();
            orderByarr.put(0,orderBy);
            // LinkedHashMap keeps insertion order, so gn is always joined before cz.
            String postDataparams = OkHttpUtils.joinURL(params);
            // Results are sorted by luRuRQ descending, newest entry first, and paged by pageXh and
            // pageCs.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageXh,pageCs,postDataparams, "",queryArray.toString(),  filterqiuYuanTQWZ.toString(),orderByarr.toString(),mcontext), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // No message reaches the handler on a network failure, so the receiver gets
                    // nothing for this page.
                    toastUtils.Toast("网络网络异常");
                }
                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // org.json getters throw when a key is missing or has the wrong type. So a row
                    // without huoDongLB, suoYouZhe or qiuYuanTQWZ aborts the whole page, and no
                    // message is sent.
                    try {
                        // The response body can be read only once, so all parsing works on this
                        // string.
                        String string = response.body().string();
                        LogUtil.e("--------寻找球队数据返回", "" + string);
                        JSONObject obj = new JSONObject(string);
                        if (obj.getBoolean("success")) {
                            List<CommunityEntity> qmlist = new ArrayList<CommunityEntity>();
                            JSONArray rowsarr = obj.getJSONArray("rows");
                            List<String> list1 = new ArrayList<String>();
                            List<String> list2 = new ArrayList<String>();
                            List<String> list3 = new ArrayList<String>();
                            if (rowsarr != null) {
                                for (int i = 0; i < rowsarr.length(); i++) {
                                    CommunityEntity qme = new CommunityEntity();
                                    if(rowsarr.getJSONObject(i).getJSONObject("qiuYuan")!=null){
                                        rowsarr.getJSONObject(i).getJSONObject("qiuYuan").getInt("qiuYuanDM");//球员代码
                                        String huoDongLBMC = rowsarr.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                        String geRenJS = rowsarr.getJSONObject(i).getString("geRenJS");//个人简述
                                        int xunZhaoQDDM = rowsarr.getJSONObject(i).getInt("xunZhaoQDDM");//寻找球队代码
                                        String shuiPingZWPJ = rowsarr.getJSONObject(i).getString("shuiPingZWPJ");//水平自我评价
                                        String tiQiuPCMC = "";
                                        // tiQiuPC is optional and leaves tiQiuPCMC as an empty
                                        // string when absent. qiuYuanTQSJ and qiuYuanTQFS are
                                        // optional too, but qiuYuanTQWZ is read without a check.
                                        if(!rowsarr.getJSONObject(i).getJSONObject("qiuYuan").isNull("tiQiuPC")){
                                            tiQiuPCMC = rowsarr.getJSONObject(i).getJSONObject("qiuYuan").getJSONObject("tiQiuPC").getString("tiQiuPCMC");
                                        }
                                        if(!rowsarr.getJSONObject(i).getJSONObject("qiuYuan").isNull("qiuYuanTQSJ")){
                                            JSONArray qiuyuanTQSJarr = rowsarr.getJSONObject(i).getJSONObject("qiuYuan").getJSONArray("qiuYuanTQSJ");
                                            if(qiuyuanTQSJarr.length()>0){
                                                for(int j =0;j<qiuyuanTQSJarr.length();j++){
                                                    String TiQiuSJMC =  qiuyuanTQSJarr.getJSONObject(j).getJSONObject("tiQiuSJ").getString("tiQiuSJMC");
                                                    list1.add(TiQiuSJMC+" ");
                                                }
                                            }
                                        }
                                        if(!rowsarr.getJSONObject(i).getJSONObject("qiuYuan").isNull("qiuYuanTQFS")){
                                            JSONArray qiuyuanTQFSarr = rowsarr.getJSONObject(i).getJSONObject("qiuYuan").getJSONArray("qiuYuanTQFS");
                                            if(qiuyuanTQFSarr.length()>0){
                                                for (int j =0;j<qiuyuanTQFSarr.length();j++){
                                                    String TiQiuFSMC =  qiuyuanTQFSarr.getJSONObject(j).getJSONObject("tiQiuFS").getString("tiQiuFSMC");
                                                    list2.add(TiQiuFSMC+" ");
                                                }
                                            }
                                        }
                                        JSONArray qiuTQWZarr = rowsarr.getJSONObject(i).getJSONObject("qiuYuan").getJSONArray("qiuYuanTQWZ");
                                        if(qiuTQWZarr.length()>0){
                                            for(int j =0;j<qiuTQWZarr.length();j++){
                                                String TiQiuWZMC = qiuTQWZarr.getJSONObject(j).getJSONObject("tiQiuWZ").getString("tiQiuWZMC");
                                                list3.add(TiQiuWZMC+" ");
                                            }
                                        }
                                        String luRuRQ = rowsarr.getJSONObject(i).getString("luRuRQ");//录入日期
                                        String yongHuMC = rowsarr.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");//报名用户名称
                                        // yzid is read from the same xunZhaoQDDM key, so it always
                                        // equals xunZhaoQDDM.
                                        int yzid =  rowsarr.getJSONObject(i).getInt("xunZhaoQDDM");
                                        String qd_Image =  "";
                                        // Without a touXiang record, the image name stays an empty
                                        // string.
                                        if(!rowsarr.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")){
                                            JSONObject suoyouzhe = rowsarr.getJSONObject(i).getJSONObject("suoYouZhe");
                                            JSONObject onedata = suoyouzhe.getJSONObject("touXiang");
                                            qd_Image = onedata.getString("cunChuWJM");
                                        }
                                        int suoYouZheyhID = rowsarr.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");//报名用户ID
                                        String suoYouZheDenglu = rowsarr.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");//报名用户登录电话
                                        qme.setShuiPingZWPJ(shuiPingZWPJ);
                                        qme.setXunZhaoQDDM(xunZhaoQDDM);
                                        qme.setComm_yh_dengLuDH(suoYouZheDenglu);
                                        qme.setCommTextdm(suoYouZheyhID);
                                        qme.setYzid(yzid);
                                        qme.setComm_qd_image(qd_Image);
                                        qme.setCommTextname(yongHuMC);
                                        qme.setXzqd_yhid(suoYouZheyhID);
                                        // The last two characters of luRuRQ are dropped before
                                        // parsing with "yyyy-MM-dd HH:mm". A value shorter than
                                        // two characters throws StringIndexOutOfBoundsException,
                                        // which neither catch below handles.
                                        String substring = luRuRQ.substring(0, luRuRQ.length() - 2);
                                        qme.setCommTime(GetTime.stringToDate(substring, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                        qme.setHuoDongLB(huoDongLBMC);
                                        qme.setGeRenJS(geRenJS);
                                        // Each entry carries a trailing space, so the bracketed
                                        // list text is rewritten before the brackets are cut. For
                                        // ["a ", "b "], "[a , b ]" becomes "[a,,,b,]" and then
                                        // "a,,,b,". replace() keeps the length, so the original
                                        // toString() length still finds the closing bracket. One
                                        // entry gives "a ", and an empty list gives "".
                                        if(list1.size()>1){
                                            qme.setTiQiuSJMC(list1.toString().replace(" ", ",").substring(1,list1.toString().length()-1));
                                        }else {
                                            qme.setTiQiuSJMC(list1.toString().substring(1,list1.toString().length()-1));
                                        }
                                        if(list2.size()>1){
                                            qme.setTiQiuFSMC(list2.toString().replace(" ", ",").substring(1, list2.toString().length() - 1));
                                        }else {
                                            qme.setTiQiuFSMC(list2.toString().substring(1, list2.toString().length() - 1));
                                        }
                                        // Both branches give the same result. Positions keep their
                                        // trailing spaces, so "[a , b ]" becomes "a , b ".
                                        if(list3.size()>1){
                                            qme.setTiQiuWZMC(list3.toString().substring(1,list3.toString().length()-1));
                                        }else {
                                            qme.setTiQiuWZMC(list3.toString().substring(1,list3.toString().length()-1));
                                        }
                                        qme.setTiQiuPCMC(tiQiuPCMC);
                                        qmlist.add(qme);
                                        // list1 to list3 are declared outside the row loop, so
                                        // they must be renewed after each row. Otherwise the
                                        // times, styles and positions of earlier rows would pile
                                        // into every later row.
                                        if(list1!=null){
                                            list1 = new ArrayList<String>();
                                        }
                                        if(list2!=null){
                                            list2 = new ArrayList<String>();
                                        }
                                        if(list3!=null){
                                            list3 = new ArrayList<String>();
                                        }

                                    }
                                }
                            }
                            // The message is sent even when rows is empty, so the receiver gets an
                            // empty list for a page with no results. It is sent from the OkHttp
                            // callback thread and handled on the handler's own looper.
                            Message msg =new Message();
                            msg.what=whatid;
                            msg.obj=qmlist;
                            handler.sendMessage(msg);
                        }else {
                            // On success=false only errorMsg is shown and no message goes to the
                            // handler. A missing errorMsg throws JSONException instead.
                            toastUtils.Toast("" + obj.getString("errorMsg"));
                        }
                    }  catch (JSONException e) {
                        // JSON and date errors are only printed, and the handler receives nothing
                        // for this request.
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (JSONException e) {
            // This catches errors while building the request JSON. Then nothing is enqueued and
            // the handler gets nothing.
            e.printStackTrace();
        }
    }

}
