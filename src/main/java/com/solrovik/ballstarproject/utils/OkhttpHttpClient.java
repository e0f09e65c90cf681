package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.db.ACache;
import com.solrovik.ballstarproject.db.Scwz;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.AppraiseItem;
import com.solrovik.ballstarproject.entity.BbsEntity;
import com.solrovik.ballstarproject.entity.CollectionEntity;
import com.solrovik.ballstarproject.entity.Comment;
import com.solrovik.ballstarproject.entity.CommunityEntity;
import com.solrovik.ballstarproject.entity.DynamicEntity;
import com.solrovik.ballstarproject.entity.EvaluateEntity;
import com.solrovik.ballstarproject.entity.LableEntity;
import com.solrovik.ballstarproject.entity.LtdzslBean;
import com.solrovik.ballstarproject.entity.PlayerEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.entity.ScreenEntity;
import com.solrovik.ballstarproject.entity.TeamDataEntity;
import com.solrovik.ballstarproject.entity.TeamDynamic;
import com.solrovik.ballstarproject.entity.TeamMember;
import com.solrovik.ballstarproject.entity.TeamMemberItem;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;

import java.io.IOException;
import java.text.ParseException;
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

//OKHTTPClient封装工具类，包含多种查询
/**
 * Static helpers that post a JSON array body and turn the "rows" of a successful reply into
 * AbouttheballEntity lists for the caller's Handler. Each row gives type_id from the key named by
 * typeId and type_name from the key named by typeName. Every entity gets the same id argument. A
 * JSONException anywhere, including one row missing a key, discards the whole list and only prints
 * the trace.
 *
 * 封装okhttp访问服务器
 *
 * Static helpers that send HTTP requests through OkHttpUtils, parse the JSON reply,
 * and pass the resulting entity list to a Handler.
 *
 * Static helpers that post a request and hand the parsed rows to the caller's Handler as a
 * List<AbouttheballEntity> in Message.obj. Network failures show a toast, and JSON errors are only
 * printed.
 *
 * Static request helpers. Each one builds a JSON field list and a filter array, posts them through
 * OkHttpUtils, turns the returned rows into CommunityEntity objects, and passes the list to a
 * Handler as Message.obj.
 *
 * Static helpers that build paged list requests and hand the parsed rows back to the caller
 * through a Handler.
 *
 * Static helpers that build a list query, send it, and hand the parsed rows to the caller through
 * a Handler message.
 *
 * Static helpers that build one paged, filtered list request, send it through OkHttpUtils, and
 * hand the parsed rows to a Handler as a List<CommunityEntity>. Nothing is returned; results
 * arrive only as a Handler message or a toast.
 *
 * Builds paged list requests for the server. Responses are delivered as Handler messages.
 *
 * Builds list queries as JSON field trees, filter slots and a sort, posts them through
 * OkHttpUtils, and turns the rows into CommunityEntity lists for a Handler.
 *
 * Static request helpers: each builds a request, queues it through OkHttpUtils and reports the
 * result on the OkHttp callback, either by a Handler message or a toast.
 *
 * Builds member query requests over OkHttp and hands the parsed results to a handler.
 *
 * Fetches role lists from the server and hands the parsed results to a Handler.
 *
 * These are static helpers that post list queries and send each parsed result to the given
 * Handler. The result type is told apart only by message.what, so the receiving handler has to
 * match these codes.
 *
 * Static helpers that query the grdt list and turn each returned row into a TeamDynamic delivered
 * through a Handler.
 *
 * Static helpers that build a column list and filters, post them through OkHttpUtils, and deliver
 * the parsed entities to a Handler. The callbacks run wherever OkHttpUtils.enqueue invokes them,
 * and handler.sendMessage is the only way results reach the caller. On network failure, parse
 * failure or a false success flag, nothing is sent to the handler, so callers must not wait for a
 * message.
 *
 * Static helpers that build JSON query specs for OkHttpUtils and hand each parsed result list to a
 * caller's Handler in a Message. Parse failures are only printed, so the handler then receives
 * nothing.
 *
 * Static request helpers that build JSON query bodies, send them through
 * OkHttpUtils, and turn the JSON replies into entities sent back to a Handler.
 *
 * okhttp网络请求的类
 *
 * Static helpers that each build the JSON field list, filter list and sort list for one server
 * query, post it, and parse the reply. Results go back to the caller as a Message on the supplied
 * Handler. Server-side failures are shown as a toast with the server's errorMsg.
 *
 * Static request helpers. Each one puts the gn and cz values into a query map, posts through
 * OkHttpUtils, parses the JSON reply in the callback and passes the result to the caller's Handler
 * as a Message with a fixed what code. If the request fails, the reply has no success flag or
 * success is false, the handler gets no message.
 */
public class OkhttpHttpClient {
   //类别查询，直接读取缓存（"tqwz"）中的数据
   public static void initTQPCdate(final Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String typeName, final String typeId, final Handler handler) {
      // This shows whatever body initTQPC1 or initTQPC2 last stored under "tqwz", including a
      // non-success reply. That is why the success flag is checked again here. The list always
      // goes out as what=11, whatever lbid the request that filled the cache used.
      try{
         //把缓存中的数据先显示出来
         String obj = ACache.get(context).getAsString("tqwz");
         Log.i("-------查询我的球队返回1","" + obj);
         JSONObject  response=new JSONObject(obj);

         if (response.getBoolean("success")) {
            JSONArray messageArray = response.getJSONArray("rows");
            List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
            // An empty "rows" array sends no message, so the screen keeps whatever list it already
            // had.
            if (messageArray.length() > 0) {
               for (int i = 0; i < messageArray.length(); i++) {
                  AbouttheballEntity messageEntity = new AbouttheballEntity();
                  messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                  messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                  messageEntity.setId(id);
                  messageHotEntities.add(messageEntity);
               }
               Message message = new Message();
               message.what = 11;
               message.obj = messageHotEntities;
               handler.sendMessage(message);
            }
         } else {
            // If "errorMsg" is absent, getString throws. The catch below swallows it, and no toast
            // is shown.
            toastUtils.Toast("" + response.getString("errorMsg"));
         }
      }catch (JSONException e1) {
         e1.printStackTrace();
      }
   }

   //获取我的球队的方法
   public static void initTQPC1(final Context context, final int lbid, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String typeName, final String typeId, final Handler handler) {
      // The reply replaces the "tqwz" cache and goes out as what=lbid. Each call overwrites the
      // entry regardless of which request it came from.
      Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context);
      OkHttpUtils.enqueue(call, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            toastUtils.Toast("网络网络异常,稍后再试");
         }

         @Override
         public void onResponse(Call call, final Response response) throws IOException {
            try{
               //把获取到的数据加入缓存中
               String asString = response.body().string();
               // This write happens before the success check and before parsing. An error reply,
               // or a body that is not JSON, still replaces the "tqwz" entry that initTQPCdate
               // later reads.
               ACache.get(context).put("tqwz",asString);

               Log.i("-------查询我的球队返回2","" + asString);
               JSONObject  response1=new JSONObject(asString);

               if (response1.getBoolean("success")) {
                  JSONArray messageArray = response1.getJSONArray("rows");
                  List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
                  if (messageArray.length()>0) {
                     for(int i=0;i<messageArray.length();i++) {
                        AbouttheballEntity messageEntity = new AbouttheballEntity();
                        // Rows named "野球" are dropped only when the key is "huoDongLBMC". With
                        // rows A, 野球, B the list holds two entities. Any other typeName keeps
                        // every row.
                        if (typeName.equals("huoDongLBMC")){
                           if (messageArray.getJSONObject(i).getString(typeName).equals("野球")){
                           }else{
                              messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                              messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                              messageEntity.setId(id);
                              messageHotEntities.add(messageEntity);
                           }
                        }else{
                           messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                           messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                           messageEntity.setId(id);
                           messageHotEntities.add(messageEntity);
                        }
                     }
                     Message message = new Message();
                     // The caller chooses the message code, so one Handler can tell several lists
                     // apart.
                     message.what = lbid;
                     message.obj = messageHotEntities;
                     // sendMessage queues the list for the Handler's own looper thread. The list
                     // is consumed there, not inside this callback.
                     handler.sendMessage(message);
                  }
               } else {
                  toastUtils.Toast("" + response1.getString("errorMsg"));
               }
            }catch (JSONException e1) {
               e1.printStackTrace();
            }
         }
      });
   }

   /**
    * This follows the same flow as initTQPC1, but the body is cached under "tf" and there is no
    * "野球" filter. Results go out as what=lbid.
    */
   public static void initScatterSkill(final Context context, final int lbid, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String typeName, final String typeId, final Handler handler) {
      Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context);
      OkHttpUtils.enqueue(call, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            toastUtils.Toast("网络网络异常,稍后再试");
         }

         @Override
         public void onResponse(Call call, final Response response) throws IOException {
            try{
               //把获取到的数据加入缓存中
               String asString = response.body().string();
               // Stored before parsing, so a non-success body also replaces the "tf" entry.
               ACache.get(context).put("tf",asString);

               Log.i("-------查询踢法返回2","" + asString);
               JSONObject  response1=new JSONObject(asString);

               // Results are sent only when success is true and "rows" is non-empty. Otherwise the
               // caller sees a toast or nothing.
               if (response1.getBoolean("success")) {
                  JSONArray messageArray = response1.getJSONArray("rows");
                  List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
                  if (messageArray.length()>0) {
                     for(int i=0;i<messageArray.length();i++) {
                        AbouttheballEntity messageEntity = new AbouttheballEntity();
                        messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                        messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                        messageEntity.setId(id);
                        messageHotEntities.add(messageEntity);
                     }
                     Message message = new Message();
                     // The code is chosen by the caller, as in initTQPC1.
                     message.what = lbid;
                     message.obj = messageHotEntities;
                     handler.sendMessage(message);
                  }
               } else {
                  toastUtils.Toast("" + response1.getString("errorMsg"));
               }
            }catch (JSONException e1) {
               e1.printStackTrace();
            }
         }
      });
   }



   //组队方式
   public static void initTQPCzdfs1(final Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String typeName, final String typeId, final Handler handler) {
      // Unlike the other helpers, this sends what=31 even when "rows" is empty. A network failure,
      // or a reply with success false, sends nothing and shows no toast.
      Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context);
      OkHttpUtils.enqueue(call, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {

         }

         @Override
         public void onResponse(Call call, final Response response) throws IOException {
            try{
               String asString = response.body().string();
               Log.i("--------------组队方式","" + asString);
               JSONObject response1=new JSONObject(asString);
               if (response1.getBoolean("success")) {
                  JSONArray messageArray = response1.getJSONArray("rows");

                  List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
                  // The loop count comes from the array length, so an empty array yields an empty
                  // list rather than skipping the send.
                  if (messageArray!=null) {
                     for(int i=0;i<messageArray.length();i++) {
                        AbouttheballEntity messageEntity = new AbouttheballEntity();
                        messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                        messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                        messageEntity.setId(id);
                        messageHotEntities.add(messageEntity);
                     }
                  }
                  // This sits outside the row loop. On success the Handler always receives a list,
                  // which may be empty.
                  Message message = new Message();
                  message.what = 31;
                  message.obj = messageHotEntities;
                  handler.sendMessage(message);
               }
            }catch (JSONException e1) {
               e1.printStackTrace();
            }
         }
      });
   }

   //类别查询，typeName为"huoDongLBMC"时跳过"野球"
   public static void initTQPCyzsz1(final Context context, final int lbid, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String typeName, final String typeId, final Handler handler) {
      // Not cached. The list goes out as what=lbid, so callers choose the code.
      Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context);
      OkHttpUtils.enqueue(call, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            toastUtils.Toast("网络网络异常,稍后再试");
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            try{
               String asString = response.body().string();
               Log.i("-------查询我的球队返回","" + asString);
               JSONObject  response1=new JSONObject(asString);
               if (response1.getBoolean("success")) {
                  JSONArray messageArray = response1.getJSONArray("rows");
                  List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
                  if (messageArray.length()>0) {
                     for(int i=0;i<messageArray.length();i++) {
                        AbouttheballEntity messageEntity = new AbouttheballEntity();
                        if (typeName.equals("huoDongLBMC")){
                           if (messageArray.getJSONObject(i).getString(typeName).equals("野球")){
                           }else{
                              messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                              messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                              messageEntity.setId(id);
                              messageHotEntities.add(messageEntity);
                           }
                        }else{
                           messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                           messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                           messageEntity.setId(id);
                           messageHotEntities.add(messageEntity);
                        }

                     }
                     Message message = new Message();
                     message.what = lbid;
                     message.obj = messageHotEntities;
                     handler.sendMessage(message);
                  }
               } else {
                  toastUtils.Toast("" + response1.getString("errorMsg"));
               }
            }catch (JSONException e1) {
               e1.printStackTrace();
            }
         }
      });
   }

   //类别查询，typeName为"huoDongLBMC"时跳过"野球"
   public static void initTQPCyzsz(final Context context, final int lbid, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String typeName, final String typeId, final Handler handler) {
      // Same flow as initTQPCyzsz1, with nothing cached and results sent as what=lbid.
      Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context);
      OkHttpUtils.enqueue(call, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            toastUtils.Toast("网络网络异常,稍后再试");
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            try{
               String asString = response.body().string();
               Log.i("-------查询我的球队返回","" + asString);
               JSONObject  response1=new JSONObject(asString);
               if (response1.getBoolean("success")) {
                  JSONArray messageArray = response1.getJSONArray("rows");
                  List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
                  if (messageArray.length()>0) {
                     for(int i=0;i<messageArray.length();i++) {
                        AbouttheballEntity messageEntity = new AbouttheballEntity();
                        if (typeName.equals("huoDongLBMC")){
                           if (messageArray.getJSONObject(i).getString(typeName).equals("野球")){
                           }else{
                              messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                              messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                              messageEntity.setId(id);
                              messageHotEntities.add(messageEntity);
                           }
                        }else{
                           messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                           messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                           messageEntity.setId(id);
                           messageHotEntities.add(messageEntity);
                        }

                     }
                     Message message = new Message();
                     message.what = lbid;
                     message.obj = messageHotEntities;
                     handler.sendMessage(message);
                  }
               } else {
                  toastUtils.Toast("" + response1.getString("errorMsg"));
               }
            }catch (JSONException e1) {
               e1.printStackTrace();
            }
         }
      });
   }

   //类别查询，结果以 what=36 发送
   public static void initTQPCyzsp(final Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String typeName, final String typeId, final Handler handler) {
      // Not cached. The "huoDongLBMC" filter applies here as in initTQPC, even though the code is
      // fixed at 36.
      Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context);
      OkHttpUtils.enqueue(call, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            toastUtils.Toast("网络网络异常,稍后再试");
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            try{
               String asString = response.body().string();
               Log.i("-------查询我的球队返回","" + asString);
               JSONObject  response1=new JSONObject(asString);
               if (response1.getBoolean("success")) {
                  JSONArray messageArray = response1.getJSONArray("rows");
                  List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
                  if (messageArray.length()>0) {
                     for(int i=0;i<messageArray.length();i++) {
                        AbouttheballEntity messageEntity = new AbouttheballEntity();
                        if (typeName.equals("huoDongLBMC")){
                           if (messageArray.getJSONObject(i).getString(typeName).equals("野球")){
                           }else{
                              messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                              messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                              messageEntity.setId(id);
                              messageHotEntities.add(messageEntity);
                           }
                        }else{
                           messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                           messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                           messageEntity.setId(id);
                           messageHotEntities.add(messageEntity);
                        }
                     }
                     Message message = new Message();
                     message.what = 36;
                     message.obj = messageHotEntities;
                     handler.sendMessage(message);
                  }
               } else {
                  toastUtils.Toast("" + response1.getString("errorMsg"));
               }
            }catch (JSONException e1) {
               e1.printStackTrace();
            }
         }
      });
   }

   //带排序的类别查询，列表首项为"全部"
   public static void initTQPCLT(final Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String typeName, final String typeId,final String order, final Handler handler) {
      // Sent through doPostOrder, which also receives the order string. The list always goes out
      // as what=11.
      Call call = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "",order, context);
      OkHttpUtils.enqueue(call, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            toastUtils.Toast("网络网络异常,稍后再试");
         }

         @Override
         public void onResponse(Call call, final Response response) throws IOException {
            try{
               String string = response.body().string();
               Log.i("-------查询我的球队返回","" +string );
               JSONObject jsonObject=new JSONObject(string);
               if (jsonObject.getBoolean("success")) {
                  JSONArray messageArray = jsonObject.getJSONArray("rows");
                  List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
                  // If "rows" is empty, the "全部" entry is not sent either. The Handler gets no
                  // message at all.
                  if (messageArray.length()>0) {
                     // The loop runs one step past the row count so that index 0 can hold the "全部"
                     // entry, and server rows are read at i-1. With 3 rows the list holds 4
                     // entities: "全部" first, then the rows in reply order.
                     for(int i=0;i<messageArray.length()+1;i++) {
                        AbouttheballEntity messageEntity = new AbouttheballEntity();
                        if (i==0){
                           // The "全部" entry uses type_id 0 and setId is never called for it. A
                           // server row whose own type_id is 0 shares that value with it.
                           messageEntity.setType_id(0);
                           messageEntity.setType_name("全部");
                           messageHotEntities.add(messageEntity);
                        }else {
                           // Row i-1 feeds entity i, which keeps the server order behind the
                           // leading "全部".
                           messageEntity.setType_id(messageArray.getJSONObject(i-1).getInt(typeId));
                           messageEntity.setType_name(messageArray.getJSONObject(i-1).getString(typeName));
                           messageEntity.setId(id);
                           messageHotEntities.add(messageEntity);
                        }

                     }
                     Message message = new Message();
                     message.what = 11;
                     message.obj = messageHotEntities;
                     handler.sendMessage(message);
                  }
               } else {
                  toastUtils.Toast("" + jsonObject.getString("errorMsg"));
               }
            }catch (JSONException e1) {
               e1.printStackTrace();
            }
         }
      });
   }

   //带排序的查询，typeName为"huoDongLBMC"时跳过"野球"
   public static void initTQPCZZDX(final Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray,final String order, final String typeName, final String typeId, final Handler handler) {
      // Here the order argument comes before typeName and typeId, the reverse of initTQPCLT.
      // Callers must pass them in this order. The list goes out as what=11.
      Call call = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", order, context);
      OkHttpUtils.enqueue(call, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            toastUtils.Toast("网络网络异常,稍后再试");
         }

         @Override
         public void onResponse(Call call, final Response response) throws IOException {
            try{
               String string = response.body().string();
               Log.i("-------查询我的球队返回","" +string );
               JSONObject jsonObject=new JSONObject(string);
               if (jsonObject.getBoolean("success")) {
                  JSONArray messageArray = jsonObject.getJSONArray("rows");
                  List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
                  if (messageArray.length()>0) {
                     for(int i=0;i<messageArray.length();i++) {
                        AbouttheballEntity messageEntity = new AbouttheballEntity();
                        if (typeName.equals("huoDongLBMC")){
                           if (messageArray.getJSONObject(i).getString(typeName).equals("野球")){
                           }else{
                              messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                              messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                              messageEntity.setId(id);
                              messageHotEntities.add(messageEntity);
                           }
                        }else{
                           messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                           messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                           messageEntity.setId(id);
                           messageHotEntities.add(messageEntity);
                        }
                     }
                     Message message = new Message();
                     message.what = 11;
                     message.obj = messageHotEntities;
                     handler.sendMessage(message);
                  }
               } else {
                  toastUtils.Toast("" + jsonObject.getString("errorMsg"));
               }
            }catch (JSONException e1) {
               e1.printStackTrace();
            }
         }
      });
   }

   //查询列表，typeName为"huoDongLBMC"时跳过"野球"，结果以 what=11 发送
   public static void initTQPC(final Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String typeName, final String typeId, final Handler handler) {
      // Not cached. The list always goes out as what=11, so a Handler cannot tell this reply from
      // initTQPCdate, initTQPCLT or initTQPCZZDX by its code.
      Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context);
      OkHttpUtils.enqueue(call, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            toastUtils.Toast("网络网络异常,稍后再试");
         }

         @Override
         public void onResponse(Call call, final Response response) throws IOException {
            try{
               String asString = response.body().string();
               Log.i("-------查询我的球队返回","" + asString);
               JSONObject  response1=new JSONObject(asString);
               if (response1.getBoolean("success")) {
                  JSONArray messageArray = response1.getJSONArray("rows");
                  List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
                  if (messageArray.length()>0) {
                     for(int i=0;i<messageArray.length();i++) {
                        AbouttheballEntity messageEntity = new AbouttheballEntity();
                        if (typeName.equals("huoDongLBMC")){
                           if (messageArray.getJSONObject(i).getString(typeName).equals("野球")){
                           }else{
                              messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                              messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                              messageEntity.setId(id);
                              messageHotEntities.add(messageEntity);
                           }
                        }else{
                           messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                           messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                           messageEntity.setId(id);
                           messageHotEntities.add(messageEntity);
                        }
                     }
                     Message message = new Message();
                     message.what = 11;
                     message.obj = messageHotEntities;
                     handler.sendMessage(message);
                  }

               } else {
                  toastUtils.Toast("" + response1.getString("errorMsg"));
               }
            }catch (JSONException e1) {
               e1.printStackTrace();
            }
         }
      });
   }

   //类别查询，结果同时写入缓存（"tqwz"）
   public static void initTQPC2(final Context context, final int lbid, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String typeName, final String typeId, final Handler handler) {
      // The reply replaces "tqwz" just as in initTQPC1 and goes out as what=lbid.
      Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context);
      OkHttpUtils.enqueue(call, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            toastUtils.Toast("网络网络异常,稍后再试");
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            try{
               //把获取到的数据加入缓存中
               String asString = response.body().string();
               // This write comes before the success check, so a failed reply also becomes what
               // initTQPCdate shows next.
               ACache.get(context).put("tqwz",asString);

               Log.i("-------查询我的球队返回2","" + asString);
               JSONObject  response1=new JSONObject(asString);
               if (response1.getBoolean("success")) {
                  JSONArray messageArray = response1.getJSONArray("rows");
                  List<AbouttheballEntity> messageHotEntities = new ArrayList<>();
                  if (messageArray.length()>0) {
                     for(int i=0;i<messageArray.length();i++) {
                        AbouttheballEntity messageEntity = new AbouttheballEntity();
                        // Both branches build the entity the same way, so no row is dropped here.
                        // "野球" rows stay in the list and in the cache.
                        if (typeName.equals("huoDongLBMC")){
                              messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                              messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                              messageEntity.setId(id);
                              messageHotEntities.add(messageEntity);

                        }else{
                           messageEntity.setType_id(messageArray.getJSONObject(i).getInt(typeId));
                           messageEntity.setType_name(messageArray.getJSONObject(i).getString(typeName));
                           messageEntity.setId(id);
                           messageHotEntities.add(messageEntity);
                        }
                     }
                     Message message = new Message();
                     message.what = lbid;
                     message.obj = messageHotEntities;
                     handler.sendMessage(message);
                  }

               } else {
                  toastUtils.Toast("" + response1.getString("errorMsg"));
               }
            }catch (JSONException e1) {
               e1.printStackTrace();
            }
         }
      });
   }

    /**
     * Posts array1 as the body to the URL built from map1 and passes the parsed rows to handler
     * under msg.what = lbid, so the caller picks the message code. Nothing reaches the handler on
     * network failure, on success false, on any JSON error, or when rows is empty. Callers waiting
     * for the message must cope with never getting one.
     */
    public static void initTQPC3(final Context context, final int lbid, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        // Only the URL comes from map1; the request body is the text form of array1.
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call only shows a toast. The handler is not told, so a screen waiting
                // on the message stays as it was.
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once. An IOException while reading escapes
                    // onResponse instead of reaching the JSONException catch below.
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    // getBoolean throws when "success" is absent or not a boolean. The reply is
                    // then dropped in the catch with no toast.
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        // An empty rows array sends no message at all, so the receiver keeps
                        // whatever list it already has.
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                // Rows named 野球 are dropped only when the name column is
                                // "huoDongLBMC". For any other column every row is kept.
                                if (MC.equals("huoDongLBMC")) {
                                    if (!rows.getJSONObject(i).getString(MC).equals("野球")) {
                                        // getInt takes a number or a numeric string. Any other
                                        // value throws and discards the whole reply, not just this
                                        // row.
                                        abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                        abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                        // Every entry carries the typeid passed in by the caller,
                                        // not a value taken from the row.
                                        abouttheball.setId(typeid);
                                        list.add(abouttheball);
                                    }
                                } else {
                                    abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                    abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                    abouttheball.setId(typeid);
                                    list.add(abouttheball);
                                }
                            }
                            // This point is reached whenever rows is non-empty, not when list is,
                            // so the 野球 filter can still deliver an empty list. For example, two
                            // rows both named 野球 give a message whose list has size 0.
                            Message msg = new Message();
                            msg.what = lbid;
                            // The list is built fresh for each reply and this method keeps no
                            // reference to it after sending.
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        // getString throws when errorMsg is missing. The catch then swallows it
                        // and no toast appears.
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // A parse error ends the call with only a stack trace: no message and no
                    // toast.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request, 野球 filter and parsing as initTQPC3, but the reply always uses msg.what = 9
     * instead of a caller-chosen code.
     */
    public static void initTQPC4(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        // As in initTQPC3, an empty rows array sends nothing, while rows made only
                        // of 野球 send an empty list.
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (!rows.getJSONObject(i).getString(MC).equals("野球")) {
                                        abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                        abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                        abouttheball.setId(typeid);
                                        list.add(abouttheball);
                                    }
                                } else {
                                    abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                    abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                    abouttheball.setId(typeid);
                                    list.add(abouttheball);
                                }
                            }
                            Message msg = new Message();
                            msg.what = 9;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 不访问网络，读取 initTQPC5 缓存在 "qyjl" 下的返回结果
    public static void initTQPC5date(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        // Reads the raw reply that initTQPC5 stored under "qyjl" and parses it on the calling
        // thread without any request. Whatever was stored is replayed, so a stored body with
        // success false shows its errorMsg toast again.
        String qyjl=ACache.get(context).getAsString("qyjl");
                try {
                    String str_json = qyjl;
                    Log.i("-------查询球员经历", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (!rows.getJSONObject(i).getString(MC).equals("野球")) {
                                        abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                        abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                        abouttheball.setId(typeid);
                                        list.add(abouttheball);
                                    }
                                } else {
                                    abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                    abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                    abouttheball.setId(typeid);
                                    list.add(abouttheball);
                                }
                            }
                            Message msg = new Message();
                            // This uses code 8, the same as initTQPC5, so the handler cannot tell
                            // a cached list from a fresh one. sendMessage only queues the message,
                            // so handleMessage runs later even when this method is called on the
                            // handler's own thread.
                            msg.what = 8;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
    }

    /**
     * Network counterpart of initTQPC5date. It stores the body under "qyjl" and replies with
     * msg.what = 8, the same code the cached path uses.
     */
    public static void initTQPC5(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    // The raw body is cached before it is parsed or checked. Error replies and
                    // unparseable text therefore also overwrite "qyjl", and initTQPC5date later
                    // reads exactly that.
                    ACache.get(context).put("qyjl", str_json);
                    Log.i("-------查询我的球员经历", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        // As above, an empty rows array leaves the handler without a message even
                        // though "qyjl" has already been overwritten.
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (!rows.getJSONObject(i).getString(MC).equals("野球")) {
                                        abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                        abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                        abouttheball.setId(typeid);
                                        list.add(abouttheball);
                                    }
                                } else {
                                    abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                    abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                    abouttheball.setId(typeid);
                                    list.add(abouttheball);
                                }
                            }
                            Message msg = new Message();
                            msg.what = 8;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Like initTQPC4 but without the 野球 filter: every row is kept whatever MC is. Replies with
     * msg.what = 25.
     */
    public static void initTQPCsyssf(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                // DM must name a numeric field and MC a present one in every row;
                                // one bad row throws and loses the whole list.
                                abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            // A handler that receives from several of these methods tells them
                            // apart only by what, so 21 to 27, 8 and 9 must not be reused for
                            // other lists there.
                            msg.what = 25;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 26.
     */
    public static void initTQPCsysdq(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 26;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 27.
     */
    public static void initTQPCsysnr(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 27;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 21.
     */
    public static void initTQPCqcsz(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 21;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 22.
     */
    public static void initTQPCqcsnsw(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 22;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 23.
     */
    public static void initTQPCqcywdg(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 23;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as initTQPCsyssf with no 野球 filter, but replies with msg.what = 24.
     */
    public static void initTQPCqccd(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> map1, JSONArray array1, final String MC, final String DM, final Handler handler) {
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map1),"",array1.toString(),"",context);
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_json = response.body().string();
                    Log.i("-------查询我的球队返回", "" + str_json);
                    JSONObject jsonObject = new JSONObject(str_json);
                    boolean b = jsonObject.getBoolean("success");
                    if (b) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        // Here too an empty rows array sends no message, while success false shows
                        // errorMsg instead.
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                AbouttheballEntity abouttheball = new AbouttheballEntity();
                                abouttheball.setType_id(rows.getJSONObject(i).getInt(DM));
                                abouttheball.setType_name(rows.getJSONObject(i).getString(MC));
                                abouttheball.setId(typeid);
                                list.add(abouttheball);
                            }
                            Message msg = new Message();
                            msg.what = 24;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }else {
                        toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the request and, on a successful reply, sends one AbouttheballEntity per kept row with
     * what = 28. MC and DM name the JSON keys read from each row for the display name and the
     * code.
     */
    public static void initTQPCqmqp(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                  JSONArray array, final String MC, final String DM, final Handler handler) {
        final Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure covers only transport errors. An HTTP error status still arrives in
                // onResponse, where a body that is not JSON ends in the JSONException catch.
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body in one go and can be called only once per
                    // response. An IOException from it is not caught below; it leaves onResponse,
                    // so neither a toast nor a message follows.
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    // A reply with success false shows errorMsg and sends no message, so the
                    // Handler only ever receives lists from successful replies.
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        // An empty "rows" array sends no message at all. The Handler gets an empty
                        // list only when rows existed and every one was filtered out.
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                // The "野球" test runs only when MC is exactly "huoDongLBMC"
                                // (case-sensitive equals); any other key name keeps every row. The
                                // length check above counts rows before this filter, so a reply
                                // whose rows are all "野球" still sends an empty list.
                                if (MC.equals("huoDongLBMC")) {
                                    // entries named "野球" are skipped for activity categories
                                    if (infoJson.getJSONObject(k).getString(MC).equals("野球")) {
                                    } else {
                                        // typeid 6 entries are also stored locally as Scwz records
                                        if (typeid == 6){
                                            Scwz scwz = new Scwz();
                                            scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                            scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                            // This save happens row by row, before the entry joins
                                            // the list. If a later row throws JSONException, the
                                            // rows already saved stay saved while no message is
                                            // sent.
                                            scwz.save();
                                        }
                                        // Android's JSONObject.getInt also accepts a numeric
                                        // string and truncates a fractional number, so both "12"
                                        // and 12.7 give 12.
                                        team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                        team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                        // Every entry gets the caller's typeid as its id, while
                                        // type_id and type_name come from the row. For typeid 6
                                        // and a row whose DM key holds 12 and whose MC key holds
                                        // "A", the entry is type_id 12, type_name "A", id 6.
                                        team_mode.setId(typeid);
                                        list.add(team_mode);
                                    }
                                } else {
                                    if (typeid == 6){
                                        Scwz scwz = new Scwz();
                                        scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                        scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                        scwz.save();
                                    }
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            // 28 marks results of initTQPCqmqp. The sibling methods send 29, 30,
                            // 17, 18 and 7. A Handler shared between them tells the lists apart
                            // only by these codes, so reusing a code would mix them up.
                            message.what = 28;
                            message.obj = list;
                            // obj carries the list itself, and the Handler processes it on its own
                            // thread rather than the one running this callback. Rows keep their
                            // response order.
                            handler.sendMessage(message);
                        }
                    } else {
                        // errorMsg is read with getString. A failure reply without that key throws
                        // JSONException, so no toast appears.
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // A missing "success", "rows", MC or DM key, or a DM value that is not
                    // numeric, ends parsing here. No toast is shown and no message is sent, so the
                    // Handler hears nothing for this request.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same parsing, filtering and Scwz storage as initTQPCqmqp; results go out with what = 29.
     */
    public static void initTQPCqmzc(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, final String MC, final String DM, final Handler handler) {
        final Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    // Matching is exact: a row named "野球" with surrounding spaces
                                    // or other text is kept.
                                    if (infoJson.getJSONObject(k).getString(MC).equals("野球")) {

                                    } else {
                                        if (typeid == 6){
                                            Scwz scwz = new Scwz();
                                            scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                            scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                            scwz.save();
                                        }
                                        team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                        team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                        team_mode.setId(typeid);
                                        list.add(team_mode);
                                    }
                                } else {
                                    if (typeid == 6){
                                        Scwz scwz = new Scwz();
                                        scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                        scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                        scwz.save();
                                    }
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            // 29 marks results of initTQPCqmzc and must differ from the codes sent
                            // by the neighbouring methods.
                            message.what = 29;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same parsing, filtering and Scwz storage as initTQPCqmqp; results go out with what = 30.
     */
    public static void initTQPCqmkq(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                   JSONArray array, final String MC, final String DM, final Handler handler) {
        final Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (infoJson.getJSONObject(k).getString(MC).equals("野球")) {

                                    } else {
                                        if (typeid == 6){
                                            Scwz scwz = new Scwz();
                                            scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                            scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                            scwz.save();
                                        }
                                        team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                        team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                        team_mode.setId(typeid);
                                        list.add(team_mode);
                                    }
                                } else {
                                    if (typeid == 6){
                                        Scwz scwz = new Scwz();
                                        scwz.setName(infoJson.getJSONObject(k).getString(MC));
                                        scwz.setId(infoJson.getJSONObject(k).getInt(DM));
                                        scwz.save();
                                    }
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            // 30 marks results of initTQPCqmkq.
                            message.what = 30;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one entry per row, with no "野球" filter and no Scwz storage. The caller's lbid becomes
     * message.what.
     */
    public static void initTQPCzzdx(final Context context, final int lbid, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, String orderNo, final String MC, final String DM, final Handler handler) {
        // This request goes through doPostOrder and carries orderNo; only this method and
        // initTQPCcpdj do so.
        final Call request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params), "", array.toString(), "", orderNo, context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                {
                                    // Every row must carry both the DM and MC keys. One row
                                    // without them aborts the whole list through the JSONException
                                    // catch.
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            // lbid is chosen by the caller. On a shared Handler, a value equal to
                            // one of the fixed codes (7, 17, 18, 28, 29, 30) could not be told
                            // apart from those lists.
                            message.what = lbid;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same row handling as initTQPCzzdx, but sent with doPost and without an order number.
     */
    public static void initTQPCjldj(final Context context, final int lbid, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, final String MC, final String DM, final Handler handler) {
        final Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                {
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            message.what = lbid;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same row handling as initTQPCjldj; the caller's lbid again becomes message.what.
     */
    public static void initTQPCjlnx(final Context context, final int lbid, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, final String MC, final String DM, final Handler handler) {
        final Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                {
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            message.what = lbid;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * No filter and no Scwz storage. It sends with doPostOrder and orderNo and always reports with
     * what = 17.
     */
    public static void initTQPCcpdj(final Context context,  final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, String orderNo, final String MC, final String DM, final Handler handler) {
        final Call request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params), "", array.toString(), "", orderNo, context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                {
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            message.what = 17;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * No filter and no Scwz storage; it always reports with what = 18.
     */
    public static void initTQPCcpzf(final Context context,  final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                    JSONArray array, final String MC, final String DM, final Handler handler) {
        final Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                {
                                    // All entries in this list share the same id, typeid, so the
                                    // receiver can tell rows apart only by type_id.
                                    team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                    team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                    team_mode.setId(typeid);
                                    list.add(team_mode);
                                }
                            }
                            Message message = new Message();
                            message.what = 18;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies the same "野球" filter as initTQPCqmqp, but never writes Scwz records, even when
     * typeid is 6. It reports with what = 7.
     */
    public static void initTQPC6(final Context context, final ToastUtils toastUtils, final int typeid, LinkedHashMap<String, String> params,
                                  JSONArray array, final String MC, final String DM, final Handler handler) {
        final Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array.toString(), "", context);
        OkHttpUtils.enqueue(request, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("-------查询我的球队返回",""+result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray infoJson = object.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (infoJson.length() > 0) {
                            for (int k = 0; k < infoJson.length(); k++) {
                                AbouttheballEntity team_mode = new AbouttheballEntity();
                                // As elsewhere, the length check counts rows before this filter,
                                // so if every row is "野球" the Handler still receives an empty list
                                // under code 7.
                                if (MC.equals("huoDongLBMC")) {
                                    if (infoJson.getJSONObject(k).getString(MC).equals("野球")) {
                                    } else {
                                        team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                        team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                        team_mode.setId(typeid);
                                        list.add(team_mode);
                                    }
                                } else {
                                        team_mode.setType_id(infoJson.getJSONObject(k).getInt(DM));
                                        team_mode.setType_name(infoJson.getJSONObject(k).getString(MC));
                                        team_mode.setId(typeid);
                                        list.add(team_mode);

                                }
                            }
                            Message message = new Message();
                            message.what = 7;
                            message.obj = list;
                            handler.sendMessage(message);
                        }
                    } else {
                        toastUtils.Toast(""+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询当前身份的被激活的球对
     */
    public static void ISTeamBeing(final Context context, final ToastUtils toastUtils, final Handler handler) {
        // This outer try only covers building the request, because JSONArray.put(int, Object) and
        // JSONObject.put declare JSONException. Errors in the reply are caught inside onResponse.
        try {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "qiuDuiDM");//当前球队ID
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "qd");
            params.put("cz", "wdqd");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("as", "");
            // This request sends a single field name and an object with an empty "as" value, the
            // same shape as QueryWDQD minus "qiuDuiMC".
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(params),
                    jsonObject.toString(), jsonArray.toString(), "", context), new Callback() {
                // Network failures are ignored here, with no toast and no message, so the caller
                // gets no reply at all.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A response body can be read only once, so all parsing below works from
                        // this string.
                        String string = response.body().string();
                        Log.i("----------", "" + string);
                        JSONObject jsonObject = new JSONObject(string);
                        // getBoolean throws when "success" is missing or not a boolean, which also
                        // ends in the catch below.
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            Message message = new Message();
                            // what 3 is sent only when at least one row came back. When success is
                            // false nothing is sent and no toast is shown.
                            if (rows.length() > 0) {
                                message.what = 3;
                                handler.sendMessage(message);
                            } else {
                                toastUtils.Toast("请先添加球队");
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
     * 初始化条件筛选，typeid 为 6 时同时保存到本地
     */
    public static void initTQPCs(final Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String MC, final String DM, final Handler handler) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures reach here; a reply with success false is handled in
                // onResponse instead.
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();
                    Log.i("-------查询我的球队返回", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("success")) {
                        // This local jsonArray shadows the request parameter of the same name.
                        // From here on it refers to the response rows.
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity type = new AbouttheballEntity();
                                // Only when MC is "huoDongLBMC" are rows whose MC value is "野球"
                                // dropped. With any other MC every row is kept.
                                if (MC.equals("huoDongLBMC")) {

                                    if (!jsonArray.getJSONObject(i).getString(MC).equals("野球")) {

                                        // When id is 6, each kept row is also saved as a Scwz
                                        // before it is added to the list. Saves happen row by row,
                                        // so a JSONException on a later row leaves the earlier
                                        // rows saved while no message reaches the handler.
                                        if(id==6){
                                            Scwz scwz=new Scwz();
                                            scwz.setName(jsonArray.getJSONObject(i).getString(MC));
                                            scwz.setId(jsonArray.getJSONObject(i).getInt(DM));
                                            scwz.save();
                                        }

                                        type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                        type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                        type.setId(id);
                                        list.add(type);
                                    }
                                } else {
                                    // Same save as the filtered branch above, applied to every row
                                    // because no filter applies when MC is anything else.
                                    if(id==6){
                                        Scwz scwz=new Scwz();
                                        scwz.setName(jsonArray.getJSONObject(i).getString(MC));
                                        scwz.setId(jsonArray.getJSONObject(i).getInt(DM));
                                        scwz.save();
                                    }

                                    type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                    type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                    type.setId(id);
                                    list.add(type);
                                }

                            }

                            // Sent only inside the non-empty branch, so an empty "rows" sends no
                            // message at all and the handler keeps whatever it showed before.
                            // initTQPCQuery sends an empty list instead.
                            Message msg = new Message();
                            msg.what = 13;
                            msg.obj = list;
                            handler.sendMessage(msg);

                        }

                    } else {
                        // Shows the server's errorMsg when success is false. If that key is
                        // missing, getString throws and nothing is shown.
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // Any missing or mistyped field lands here and is only printed, so neither the
                    // handler nor the toast hears of it. This covers getInt on DM, getString on
                    // MC, "rows" and "errorMsg".
                    e.printStackTrace();
                }

            }
        });
    }

    /***
     * 初始化条件筛选
     * */
    public static void JHinitTQPC(final Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String MC, final String DM, final Handler handler) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();
                    Log.i("-------查询我的球队返回", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity type = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {

                                    if (!("野球".equals(jsonArray.getJSONObject(i).getString(MC)))) {
                                        type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                        type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                        type.setId(id);
                                        list.add(type);
                                    }
                                } else {
                                    type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                    type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                    type.setId(id);
                                    list.add(type);
                                }

                            }

                            // As in initTQPCs, an empty "rows" sends no message, so the handler
                            // cannot tell an empty result from a reply that never came.
                            Message msg = new Message();
                            msg.what = 11;
                            msg.obj = list;
                            handler.sendMessage(msg);

                        }

                    } else {
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /***
     * 带查询条件的条件筛选，结果以 what = 11 发送
     */
    public static void initTQPCQuery(String string, Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String MC, final String DM, final Handler handler) {
        // The extra query string goes in as the fourth doPost argument, which the other filter
        // methods leave empty.
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), string, context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();
                    Log.i("-------查询我的球队返回", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity type = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {

                                    if (!jsonArray.getJSONObject(i).getString(MC).equals("野球")) {
                                        type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                        type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                        type.setId(id);
                                        list.add(type);
                                    }
                                } else {
                                    type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                    type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                    type.setId(id);
                                    list.add(type);
                                }

                            }
                        }

                        // Sent even when "rows" is empty, so the handler receives an empty list
                        // rather than nothing.
                        Message msg = new Message();
                        msg.what = 11;
                        msg.obj = list;
                        handler.sendMessage(msg);

                    } else {
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 带查询条件的条件筛选，结果以 what = 12 发送
     */
    public static void initTQPCQuery1(String string, Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String MC, final String DM, final Handler handler) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), string, context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();
                    Log.i("-------查询我的球队返回", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity type = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {

                                    if (!jsonArray.getJSONObject(i).getString(MC).equals("野球")) {
                                        type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                        type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                        type.setId(id);
                                        list.add(type);
                                    }
                                } else {
                                    type.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                    type.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                    type.setId(id);
                                    list.add(type);
                                }

                            }
                        }

                        // Sent even when "rows" is empty, with what 12 so the caller can keep
                        // these results apart from initTQPCQuery's what 11.
                        Message msg = new Message();
                        msg.what = 12;
                        msg.obj = list;
                        handler.sendMessage(msg);

                    } else {
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 查询列表，排除球队经理
     */
    public static void SQRDTeam(Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, JSONArray jsonArray, final String MC, final String DM, final Handler handler) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), "", jsonArray.toString(), "", context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String string = response.body().string();
                    Log.i("-------查询我的球队返回", "" + string);
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                // Rows whose MC value is "球队经理" are dropped whatever field MC
                                // names.
                                if (!rows.getJSONObject(i).getString(MC).equals("球队经理")) {
                                    AbouttheballEntity type = new AbouttheballEntity();
                                    type.setType_id(rows.getJSONObject(i).getInt(DM));
                                    type.setType_name(rows.getJSONObject(i).getString(MC));
                                    type.setId(id);
                                    list.add(type);
                                }
                            }
                        }
                        // Sent even when every row was filtered out or "rows" was empty, as an
                        // empty list.
                        Message msg = new Message();
                        msg.what = 11;
                        msg.obj = list;
                        handler.sendMessage(msg);

                    } else {
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 所有球队查询
     */
    public static void QueryTeamList(Context context, final ToastUtils toastUtils, final Handler handler) {
        // Covers only the JSONException declared by JSONArray.put while building the field-name
        // array; reply parsing has its own catch.
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "qd");
            params.put("cz", "list");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "qiuDuiDM");
            jsonArray.put(1, "qiuDuiMC");
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(params),
                    "", jsonArray.toString(), "", context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常,稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        Log.i("------查询球队返回结果", "" + string);
                        JSONObject jsonObject = new JSONObject(string);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            List<AbouttheballEntity> list = new ArrayList<>();
                            if (rows.length() > 0) {
                                for (int n = 0; n < rows.length(); n++) {
                                    // Rows in this reply are the team objects themselves, not
                                    // wrapped in "qiuDui" as in QueryWDQD and QueryinitTeam.
                                    JSONObject jsonObject1 = rows.getJSONObject(n);
                                    String duiHui_name = "";
                                    // isNull is true both for a missing "duiHui" key and for an
                                    // explicit JSON null, so either case leaves the empty string.
                                    if (!jsonObject1.isNull("duiHui")) {
                                        duiHui_name = jsonObject1.getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    AbouttheballEntity type = new AbouttheballEntity();
                                    type.setType_id(jsonObject1.getInt("qiuDuiDM"));
                                    type.setDuihui(duiHui_name);
                                    type.setType_name(jsonObject1.getString("qiuDuiMC"));
                                    // Every entry from this query gets id 1, as no id parameter
                                    // exists here.
                                    type.setId(1);

                                    list.add(type);
                                }
                            }
                            Message msg = new Message();
                            // what 11 is also used by JHinitTQPC, initTQPCQuery, SQRDTeam,
                            // QueryWDQD and QueryinitTeam, so a handler that starts more than one
                            // of them cannot tell the replies apart by what alone.
                            msg.what = 11;
                            msg.obj = list;
                            handler.sendMessage(msg);

                        } else {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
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
     * 我的球队查询
     */
    public static void QueryWDQD(Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "qd");
            params.put("cz", "wdqd");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "qiuDuiDM");
            jsonArray.put(1, "qiuDuiMC");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("as", "");
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(params),
                    jsonObject.toString(), jsonArray.toString(), "", context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常,稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        Log.i("------查询我的球队返回结果", "" + string);
                        JSONObject jsonObject = new JSONObject(string);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            List<AbouttheballEntity> list = new ArrayList<>();
                            if (rows.length() > 0) {
                                for (int n = 0; n < rows.length(); n++) {
                                    // Unlike QueryTeamList, each row here wraps the team in a
                                    // "qiuDui" object. A row without it throws, so the whole reply
                                    // is dropped and no message is sent.
                                    JSONObject jsonObject1 = rows.getJSONObject(n).getJSONObject("qiuDui");
                                    String duiHui_name = "";
                                    // A team without "duiHui", or with it set to null, gets an
                                    // empty string rather than a missing value.
                                    if (!jsonObject1.isNull("duiHui")) {
                                        duiHui_name = jsonObject1.getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    AbouttheballEntity type = new AbouttheballEntity();
                                    type.setType_id(jsonObject1.getInt("qiuDuiDM"));
                                    type.setDuihui(duiHui_name);
                                    type.setType_name(jsonObject1.getString("qiuDuiMC"));
                                    // Fixed id 1, the same as in QueryTeamList.
                                    type.setId(1);
                                    list.add(type);
                                }
                            }
                            Message msg = new Message();
                            msg.what = 11;
                            msg.obj = list;
                            handler.sendMessage(msg);

                        } else {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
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
     * 初始化球队
     */
    public static void QueryinitTeam(Context context, final ToastUtils toastUtils, final int id, LinkedHashMap<String, String> linkedHashMap, String string1, final Handler handler) {

        // The caller supplies the second doPost argument directly and the field-name array is left
        // empty, unlike the other queries, which send a JSON array of field names.
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), string1, "", "", context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常,稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String string = response.body().string();
                    Log.i("--------------球队", "" + string);
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (rows.length() > 0) {
                            // The "全部" entry with type_id 0 goes in at index 0 only when at least
                            // one team came back. An empty reply therefore sends an empty list
                            // without it, and list positions of real teams start at 1 otherwise.
                            AbouttheballEntity type = new AbouttheballEntity();
                            type.setType_id(0);
                            type.setType_name("全部");
                            // The pseudo entry carries the caller's id like every real team, so
                            // the handler can treat the whole list uniformly.
                            type.setId(id);
                            list.add(0, type);

                            for (int n = 0; n < rows.length(); n++) {
                                AbouttheballEntity type1 = new AbouttheballEntity();
                                JSONObject jsonObject1 = rows.getJSONObject(n).getJSONObject("qiuDui");
                                int qiuDuiDM = jsonObject1.getInt("qiuDuiDM");
                                String qiuDuiMC = jsonObject1.getString("qiuDuiMC");

                                type1.setType_id(qiuDuiDM);
                                type1.setType_name(qiuDuiMC);
                                String duiHui_name = "";
                                if (!jsonObject1.isNull("duiHui")) {
                                    duiHui_name = jsonObject1.getJSONObject("duiHui").getString("cunChuWJM");
                                }
                                type1.setDuihui(duiHui_name);

                                type1.setId(id);


                                list.add(type1);
                            }
                        }

                        Message msg = new Message();
                        msg.what = 11;
                        msg.obj = list;
                        handler.sendMessage(msg);
                    } else {
                        toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取约战列表数据
    public static void FYRequestYZDate(final int whatid, int pageIndex, int pageSize, int yzmsg, ScreenEntity screenentity, final Handler handler, final Context context) {
        // Builds the field list, filters and sort for one page of challenge entries and posts
        // them. On success the handler receives a message whose what is whatid and whose obj is a
        // List of CommunityEntity, which is empty when no rows match. A JSON or date parse error
        // here aborts the call before any request is sent.
        try {
            JSONArray field = new JSONArray();
            field.put(0, "biSaiSJ");
            field.put(1, "biSaiCD");
            field.put(2, "changDiFSM");
            field.put(3, "caiPanSM");
            field.put(4, "yueZhanSM");
            field.put(5, "yingZhanZT");

            // A nested entry is an object with "name" (the related object) and "fields" (its own
            // field list). This is how team badge and team category are pulled in with each row.
            JSONObject qiuduiFields = new JSONObject();
            JSONArray qd_fields = new JSONArray();
            qd_fields.put(0, "qiuDuiMC");
            JSONObject duihuiFields = new JSONObject();
            JSONArray duihui_f = new JSONArray();
            duihui_f.put(0, "cunChuWJM");
            duihuiFields.put("name", "duiHui");
            duihuiFields.put("fields", duihui_f);
            qd_fields.put(1, duihuiFields);
            JSONObject qiuduiLBFields = new JSONObject();
            JSONArray qdlb_fields = new JSONArray();
            qdlb_fields.put(0, "qiuDuiLBMC");
            qiuduiLBFields.put("name", "qiuDuiLB");
            qiuduiLBFields.put("fields", qdlb_fields);
            qd_fields.put(2, qiuduiLBFields);
            qiuduiFields.put("name", "qiuDui");
            qiuduiFields.put("fields", qd_fields);
            field.put(6, qiuduiFields);
            field.put(7, "luRuRQ");
            //所有者
            JSONObject suoyouzheFields = new JSONObject();
            JSONArray syz_fields = new JSONArray();
            syz_fields.put(0, "yongHuMC");
            syz_fields.put(1, "yongHuMC");
            JSONObject touxiangFields = new JSONObject();
            JSONArray tx_fields = new JSONArray();
            tx_fields.put(0, "cunChuWJM");
            touxiangFields.put("name", "touXiang");
            touxiangFields.put("fields", tx_fields);
            syz_fields.put(2, touxiangFields);
            syz_fields.put(3, "dengLuDH");
            suoyouzheFields.put("name", "suoYouZhe");
            suoyouzheFields.put("fields", syz_fields);
            field.put(8, suoyouzheFields);

            JSONObject huodongFields = new JSONObject();
            JSONArray hd_fields = new JSONArray();
            hd_fields.put(0, "huoDongLBMC");
            huodongFields.put("name", "huoDongLB");
            huodongFields.put("fields", hd_fields);
            field.put(9, huodongFields);

            field.put(10, "yueZhanZT");
            field.put(11, "baoZhengJ");

            JSONObject yingZhanQD = new JSONObject();
            JSONArray yz_fields = new JSONArray();
            yz_fields.put(0, "qiuDuiMC");
            JSONObject yzduihuiFields = new JSONObject();
            JSONArray yzduihui_f = new JSONArray();
            yzduihui_f.put(0, "cunChuWJM");
            yzduihuiFields.put("name", "duiHui");
            yzduihuiFields.put("fields", yzduihui_f);
            yz_fields.put(1, yzduihuiFields);
            yingZhanQD.put("name", "yingZhanQD");
            yingZhanQD.put("fields", yz_fields);
            field.put(12, yingZhanQD);

            field.put(13, "biSaiCDJD");
            field.put(14, "biSaiCDWD");

            JSONObject benduispFields = new JSONObject();
            benduispFields.put("name", "benDuiSP");
            JSONArray bdsp_fields = new JSONArray();
            bdsp_fields.put(0, "qiuDuiSPMC");
            benduispFields.put("fields", bdsp_fields);
            field.put(15, benduispFields);

            //活动类别名称
            JSONObject filter1 = new JSONObject();
            //区域筛选
            JSONObject filter2 = new JSONObject();
            //约战id筛选
            JSONObject filter3 = new JSONObject();
            //本队筛选
            JSONObject filter4 = new JSONObject();
            //搜索名称筛选
            JSONObject filter_13 = new JSONObject();
            //开始时间
            JSONObject filter5 = new JSONObject();
            //结束时间
            JSONObject stoptimefilter = new JSONObject();
            if (screenentity != null) {
                // The week bounds are computed whenever a time name is set, even when it matches
                // neither label. In that case both time filters stay empty.
                if (screenentity.getYz_time_name() != null && !screenentity.getYz_time_name().equals("")) {
                    // The week bounds are derived from the current time. A ParseException here is
                    // caught by the outer catch, so no request is sent.
                    CommunityEntity entity = GetTime.getWeekByDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(GetTime.getYMDime() + ""), GetTime.getYMDime());
                    if (screenentity.getYz_time_name().equals("本周")) {
                        filter5.put("property", "biSaiSJ");
                        filter5.put("operator", ">=");
                        filter5.put("value", entity.getYuezhan_start_time());
                        stoptimefilter.put("property", "biSaiSJ");
                        stoptimefilter.put("operator", "<=");
                        stoptimefilter.put("value", entity.getYuezhan_stop_time());
                    } else if (screenentity.getYz_time_name().equals("下周及更晚")) {
                        filter5.put("property", "biSaiSJ");
                        filter5.put("operator", ">");
                        filter5.put("value", entity.getYuezhan_stop_time());
                    }


                }
                if (screenentity.getHuoDongLBMC() != null && !screenentity.getHuoDongLBMC().equals("")) {

                    filter1.put("property", "huoDongLB.huoDongLBDM");
                    filter1.put("operator", "=");
                    filter1.put("value", screenentity.getHuoDongLBMC());
                }
                if (screenentity.getBenDuiSP() != null && !screenentity.getBenDuiSP().equals("")) {
                    filter4.put("property", "benDuiSP.qiuDuiSPDM");
                    filter4.put("operator", "=");
                    filter4.put("value", screenentity.getBenDuiSP());
                }
                // Only the most specific region is filtered: a county code wins over a city code,
                // and a city code wins over a province code. A negative county code matches none
                // of the branches, so no region filter is sent.
                if (screenentity.getQy_xian() > 0) {
                    filter2.put("property", "qiuDui.suoZaiDQ.xianDM");
                    filter2.put("operator", "=");
                    filter2.put("value", screenentity.getQy_xian());
                } else if (screenentity.getQy_xian() == 0 && screenentity.getQy_shi() > 0) {
                    filter2.put("property", "qiuDui.suoZaiDQ.shi.shiDM");
                    filter2.put("operator", "=");
                    filter2.put("value", screenentity.getQy_shi());
                } else if (screenentity.getQy_xian() == 0 && screenentity.getQy_shi() == 0 && screenentity.getQy_sheng() > 0) {
                    filter2.put("property", "qiuDui.suoZaiDQ.shi.sheng.shengDM");
                    filter2.put("operator", "=");
                    filter2.put("value", screenentity.getQy_sheng());
                }
                if (screenentity.getYzid() > 0) {
                    filter3.put("property", "yueZhanDM");
                    filter3.put("operator", "=");
                    filter3.put("value", screenentity.getYzid());
                }
                // The search text is sent as a "like" on the owner's name, with the team name
                // listed under "assist".
                if (screenentity.getSrarch_name() != null && !screenentity.getSrarch_name().equals("")) {
                    filter_13.put("property", "suoYouZhe.yongHuMC");
                    JSONArray array = new JSONArray();
                    array.put(0, "qiuDui.qiuDuiMC");
                    filter_13.put("assist", array);
                    filter_13.put("operator", "like");
                    filter_13.put("value", screenentity.getSrarch_name());
                }
            }

            String gglcfilterstarttime = GetTime.getYMDHMTime() + ":00";
            JSONObject starttimefilter = new JSONObject();
            starttimefilter.put("property", "biSaiSJ");
            starttimefilter.put("operator", ">=");
            starttimefilter.put("value", gglcfilterstarttime);

            // Slots 0 to 6 are always sent. Any condition the screen entity did not set stays an
            // empty JSONObject with no property.
            JSONArray filters = new JSONArray();
            filters.put(0, filter2);
            filters.put(1, filter1);
            filters.put(2, filter3);
            filters.put(3, filter_13);
            filters.put(4, filter4);
            filters.put(5, filter5);
            filters.put(6, stoptimefilter);

            LinkedHashMap<String, String> param = new LinkedHashMap<>();
            // Only yzmsg 1 adds the eighth filter (yingZhanZT = 0) and uses the "listvalid"
            // operation. Any value other than 1 or 2 leaves param empty.
            if (yzmsg == 1) {
                JSONObject filter14 = new JSONObject();
                filter14.put("property", "yingZhanZT");
                filter14.put("operator", "=");
                filter14.put("value", 0);
                filters.put(7, filter14);
                param.put("gn", "yz");
                param.put("cz", "listvalid");
            } else if (yzmsg == 2) {
                param.put("gn", "yz");
                param.put("cz", "list");
            }

            // Newest entries by luRuRQ come first, so paging walks back in time.
            JSONObject sort = new JSONObject();
            sort.put("property", "luRuRQ");
            sort.put("dir", "DESC");
            //[{"property": "luRuRQ", "dir": "DESC"}]
            JSONArray sort_a = new JSONArray();
            sort_a.put(0, sort);
            String url = OkHttpUtils.joinURL(param);
            Call request = OkHttpUtils.doPostLimit(pageIndex, pageSize, url, "", field.toString(), filters.toString(), sort_a.toString(), context);
            //客服端调用
            OkHttpUtils.enqueue(request, new Callback() {
                // Nothing is sent to the handler on failure, so the caller gets no message for
                // this page.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        LogUtil.e("--------查询约球返回结果", res + "");
                        // When success is false, the server's errorMsg is shown and the handler
                        // gets no message.
                        if (jsonObject.getBoolean("success")) {
                            List<CommunityEntity> list = new ArrayList<>();
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            if (rows.length() > 0) {
                                for (int i = 0; i < rows.length(); i++) {
                                    String playtime = rows.getJSONObject(i).getString("biSaiSJ");
                                    String playaddress = rows.getJSONObject(i).getString("biSaiCD");
                                    double longdo = 0;
                                    double yzlatude = 0;
                                    // Coordinates are read only when both the address and the
                                    // longitude are non-empty. Otherwise both stay 0.
                                    if (!playaddress.equals("") && !rows.getJSONObject(i).getString("biSaiCDJD").equals("")) {
                                        longdo = rows.getJSONObject(i).getDouble("biSaiCDJD");
                                        yzlatude = rows.getJSONObject(i).getDouble("biSaiCDWD");
                                    }
                                    String play_cost = rows.getJSONObject(i).getString("changDiFSM");
                                    String playInstruction = rows.getJSONObject(i).getString("caiPanSM");
                                    String yzplayinstruction = rows.getJSONObject(i).getString("yueZhanSM");
                                    int yingzhan_zt = rows.getJSONObject(i).getInt("yingZhanZT");
                                    String lururq = rows.getJSONObject(i).getString("luRuRQ");
                                    // -1 marks an empty yueZhanZT string, which distinguishes it
                                    // from any status the server sends.
                                    int yueZhanZT = -1;
                                    if (!rows.getJSONObject(i).getString("yueZhanZT").equals(""))
                                        yueZhanZT = rows.getJSONObject(i).getInt("yueZhanZT");

                                    String teamname = rows.getJSONObject(i).getJSONObject("qiuDui").getString("qiuDuiMC");
                                    String teambadge = "";
                                    // isNull is true for both a missing key and JSON null, so a
                                    // team without a badge gets "".
                                    if (!rows.getJSONObject(i).getJSONObject("qiuDui").isNull("duiHui"))
                                        teambadge = rows.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("duiHui").getString("cunChuWJM");
                                    String teamType = rows.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    int teamid = rows.getJSONObject(i).getJSONObject("qiuDui").getInt("qiuDuiDM");

                                    String system = rows.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                    String my_user = rows.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    String my_dengLuDH = rows.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");

                                    int yueZhanDM = rows.getJSONObject(i).getInt("yueZhanDM");
                                    String my_touxiang = "";
                                    if (!rows.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang"))
                                        my_touxiang = rows.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    int my_yongHuDM = rows.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");

                                    String yz_benDuiSP = "";
                                    if (!rows.getJSONObject(i).isNull("benDuiSP"))
                                        yz_benDuiSP = rows.getJSONObject(i).getJSONObject("benDuiSP").getString("qiuDuiSPMC");
                                    CommunityEntity entity = new CommunityEntity();
                                    entity.setYz_beiDuisp(yz_benDuiSP);
                                    entity.setYz_biSaiCDJD(longdo);
                                    entity.setYz_biSaiCDWD(yzlatude);
                                    // The accepting team is read only when yingZhanZT is 1. For
                                    // any other status the entity's accepting-team fields are left
                                    // unset.
                                    if (yingzhan_zt == 1) {
                                        JSONObject yingzhan_qd = rows.getJSONObject(i).getJSONObject("yingZhanQD");

                                        String team_mc = yingzhan_qd.getString("qiuDuiMC");
                                        String team_dh = "";
                                        if (!yingzhan_qd.isNull("duiHui"))
                                            team_dh = yingzhan_qd.getJSONObject("duiHui").getString("cunChuWJM");
                                        int team_dm = yingzhan_qd.getInt("qiuDuiDM");
                                        entity.setYz_team_dh(team_dh);
                                        entity.setYz_team_mc(team_mc);
                                        entity.setYz_team_id(team_dm);
                                    }
                                    // An empty deposit string is stored as 0.
                                    if (rows.getJSONObject(i).getString("baoZhengJ").equals("")) {
                                        entity.setBaoZhengJ(0);
                                    } else {
                                        entity.setBaoZhengJ(rows.getJSONObject(i).getInt("baoZhengJ"));
                                    }
                                    entity.setYzid(yueZhanDM);
                                    entity.setComm_yh_dengLuDH(my_dengLuDH);
                                    entity.setComm_qd_image(my_touxiang);
                                    entity.setCommTextname(my_user);
                                    entity.setCommTextdm(my_yongHuDM);
                                    Log.i("-------------duiHui", teambadge + "");
                                    // The last two characters of luRuRQ are dropped before it is
                                    // formatted as "yyyy-MM-dd HH:mm". A value shorter than two
                                    // characters would throw StringIndexOutOfBoundsException,
                                    // which neither catch handles.
                                    entity.setCommTime(GetTime.stringToDate(lururq.substring(0, lururq.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    entity.setCommBadge(teambadge);
                                    entity.setCommTeam_dm(teamid);
                                    entity.setCommTeam(teamname);
                                    entity.setCommTeamType(teamType);
                                    entity.setCommTeamSystem(system);
                                    // An empty match time is kept as "" instead of being passed to
                                    // the date formatter.
                                    if (!playtime.equals("")) {
                                        entity.setCommPlayTime(GetTime.stringToDate(playtime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    } else {
                                        entity.setCommPlayTime("");
                                    }
                                    entity.setCommPlayAddress(playaddress);
                                    entity.setCommPlayCost(play_cost);
                                    entity.setCommPlayInstruction(playInstruction);
                                    entity.setCommYzInstruction(yzplayinstruction);
                                    entity.setCommYZZT(yingzhan_zt);
                                    entity.setCommYueZZT(yueZhanZT);
                                    list.add(entity);
                                }
                            }
                            Message message = new Message();
                            message.what = whatid;
                            message.obj = list;
                            handler.sendMessage(message);
                        } else {
                            Toast.makeText(context, jsonObject.getString("errorMsg") + "", Toast.LENGTH_SHORT).show();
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
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询约战
     * @param userDM
     */
    public static void RequestByIdYZDate(int userDM, final Handler handler,final Context context){
        // This catch covers only building the request JSON. Errors while parsing the response are
        // handled inside the callback.
        try {
            /**
             * 比赛时间 biSaiSJ
             * 比赛场地 biSaiCD
             * 场地方式名称  changDiFSM
             * 裁判说明 caiPanSM
             * 约战说明 yueZhanSM
             * 应战状态 yingZhanZT
             * 球队信息 qiuDui：分块
             * qiuDuiMC
             * duiHui：分块 |圆标图区
             * cunChuWJM
             * qiuDuiLB：分块 |
             * qiuDuiLBMC
             * luRuRQ
             * suoYouZhe分块
             * yongHuMC
             * touXiang：分块 |圆头像
             * cunChuWJM
             * dengLuDH
             * huoDongLB
             * huoDongLBMC
             * 约战状态 yueZhanZT
             */
            JSONArray jsonArray=new JSONArray();
            // Names the fields the server should return. Nested objects use "name" for the
            // sub-object and "fields" for its own field list. Indices are written in sequence so
            // no null gaps are left.
            jsonArray.put(0,"biSaiSJ");
            jsonArray.put(1,"biSaiCD");
            jsonArray.put(2,"changDiFSM");
            jsonArray.put(3,"caiPanSM");
            jsonArray.put(4,"yueZhanSM");
            jsonArray.put(5,"yingZhanZT");
            /**
             * qiuDui：分块qiuDuiMC
             * duiHui：分块 |cunChuWJM 圆形头像
             * |qiuDuiLB：分块 |qiuDuiLBMC
             */
            JSONObject qiuDuifKJson=new JSONObject();
            // The qiuDui sub-object asks for qiuDuiMC plus the nested duiHui and qiuDuiLB blocks.
            JSONArray qiuDuifkJSA=new JSONArray();
            qiuDuifkJSA.put(0,"qiuDuiMC");
            JSONObject duiHuiKJson=new JSONObject();
            JSONArray duiHuikkJSA=new JSONArray();
            duiHuikkJSA.put(0,"cunChuWJM");
            duiHuiKJson.put("name","duiHui");
            duiHuiKJson.put("fields",duiHuikkJSA);
            qiuDuifkJSA.put(1,duiHuiKJson);

            JSONObject qiuDuiLBKJson=new JSONObject();
            JSONArray qiuDuiLBkkJSA=new JSONArray();
            qiuDuiLBkkJSA.put(0,"qiuDuiLBMC");
            qiuDuiLBKJson.put("name","qiuDuiLB");
            qiuDuiLBKJson.put("fields",qiuDuiLBkkJSA);
            qiuDuifkJSA.put(2,qiuDuiLBKJson);
            qiuDuifKJson.put("name","qiuDui");
            qiuDuifKJson.put("fields",qiuDuifkJSA);
            jsonArray.put(6,qiuDuifKJson);

            jsonArray.put(7,"luRuRQ");

            JSONObject suoYouZhekK=new JSONObject();
            JSONArray suoYouZhekkJSA=new JSONArray();
            suoYouZhekkJSA.put(0,"yongHuMC");

            suoYouZhekkJSA.put(1,"yongHuMC");

            JSONObject touXiangKJson=new JSONObject();
            JSONArray touXiangkJSA=new JSONArray();
            touXiangkJSA.put(0,"cunChuWJM");
            touXiangKJson.put("name","touXiang");
            touXiangKJson.put("fields",touXiangkJSA);
            suoYouZhekkJSA.put(2,touXiangKJson);

            suoYouZhekkJSA.put(3,"dengLuDH");
            suoYouZhekK.put("name","suoYouZhe");
            suoYouZhekK.put("fields",suoYouZhekkJSA);
            jsonArray.put(8,suoYouZhekK);

            JSONObject huoDongLBKJson=new JSONObject();
            JSONArray huoDongLBkkJSA=new JSONArray();
            huoDongLBkkJSA.put(0,"huoDongLBMC");

            huoDongLBKJson.put("name","huoDongLB");
            huoDongLBKJson.put("fields",huoDongLBkkJSA);
            jsonArray.put(9,huoDongLBKJson);
            jsonArray.put(10,"yueZhanZT");

            //拼接过滤条件
            JSONObject jsonobj=new JSONObject();
            // This is the single filter. It compares yueZhanDM for equality with the userDM
            // argument.
            jsonobj.put("property","yueZhanDM");
            jsonobj.put("operator","=");
            jsonobj.put("value",userDM);

            JSONArray jsFilter = new JSONArray();
            jsFilter.put(0,jsonobj);

            String urlPath = "";
            LinkedHashMap<String,String> map = new LinkedHashMap<>();
            // LinkedHashMap keeps gn before cz when the map is iterated to build the path.
            map.put("gn","yz");
            map.put("cz","listvalid");
            urlPath = OkHttpUtils.joinURL(map);
            //结果回调
            OkHttpUtils.enqueue(OkHttpUtils.doPost(urlPath,"",jsonArray.toString(),jsFilter.toString(),context), new Callback() {
                // On network failure nothing is posted to the handler and nothing is shown.
                // Callers get no message in that case.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //解析返回的json串数据
                        String jsonData=response.body().string();
                        JSONObject jsStr=new JSONObject(jsonData);
                        Log.i("--------查询约球返回结果",jsonData+"");
                        //判断是否有数据
                        boolean success=jsStr.getBoolean("success");
                        if(success){

                            List<CommunityEntity> list=new ArrayList<>();
                            JSONArray jsonArray1=jsStr.getJSONArray("rows");
                            // An empty "rows" array still reaches the message below, so the
                            // handler gets an empty list rather than nothing.
                            if(jsonArray1.length()>0){
                                for(int i = 0 ; i < jsonArray1.length() ; i++){
                                    //比赛时间
                                    String biSaiSJ=jsonArray1.getJSONObject(i).getString("biSaiSJ");
                                    //比赛场地 biSaiCD
                                    String biSaiCD=jsonArray1.getJSONObject(i).getString("biSaiCD");
                                    //场地方式名称 changDiFSM
                                    String changDiFSM=jsonArray1.getJSONObject(i).getString("changDiFSM");
                                    //裁判说明 caiPanSM
                                    String caiPanSM=jsonArray1.getJSONObject(i).getString("caiPanSM");
                                    //约战说明 yueZhanSM
                                    String yueZhanSM=jsonArray1.getJSONObject(i).getString("yueZhanSM");
                                    //应战状态 yingZhanZT
                                    int yingZhanZT=jsonArray1.getJSONObject(i).getInt("yingZhanZT");
                                    //录入时间
                                    String luRuRQ=jsonArray1.getJSONObject(i).getString("luRuRQ");
                                    //约战状态 yueZhanZT，为空时取-1
                                    int yueZhanZT=!jsonArray1.getJSONObject(i).getString("yueZhanZT").equals("")?jsonArray1.getJSONObject(i).getInt("yueZhanZT"):-1;
                                    //球队名称
                                    String qiuDuiMC=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getString("qiuDuiMC");
                                    //队徽文件名
                                    String duiHui="";
                                    // isNull is true both when "duiHui" is absent and when it is
                                    // JSON null. Either way duiHui stays "".
                                    if(!jsonArray1.getJSONObject(i).getJSONObject("qiuDui").isNull("duiHui")){
                                        duiHui=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("duiHui").getString("cunChuWJM");
                                    }

                                    //球队类别
                                    String qiuDuiLBMC=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    //球队代码
                                    int qiuDUiDM=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getInt("qiuDuiDM");
                                    //活动类别
                                    String huoDongLBMC=jsonArray1.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                    //拥有者名称
                                    String yongHuMC=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    //登录电话
                                    String dengLuDH=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    //约战代码
                                    int yueZhanDM=jsonArray1.getJSONObject(i).getInt("yueZhanDM");
                                    //头像存储文件名
                                    String touXiang="";
                                    // A missing or null touXiang leaves the image name as "".
                                    if(!jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")){
                                         touXiang=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    }

                                    //用户代码
                                    int yongHuDM=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");
                                    CommunityEntity communityEntity=new CommunityEntity();
                                    communityEntity.setYzid(yueZhanDM);
                                    communityEntity.setComm_yh_dengLuDH(dengLuDH);
                                    communityEntity.setComm_qd_image(touXiang);
                                    communityEntity.setCommTextname(yongHuMC);
                                    communityEntity.setCommTextdm(yongHuDM);
                                    Log.i("-------------duiHui",duiHui+"");
                                    // The last two characters of luRuRQ are cut before parsing, as
                                    // in the recruit query. biSaiSJ below is parsed whole,
                                    // with no trimming.
                                    communityEntity.setCommTime(GetTime.stringToDate(luRuRQ.substring(0,luRuRQ.length()-2),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                    communityEntity.setCommBadge(duiHui);
                                    communityEntity.setCommTeam_dm(qiuDUiDM);
                                    communityEntity.setCommTeam(qiuDuiMC);
                                    communityEntity.setCommTeamType(qiuDuiLBMC);
                                    communityEntity.setCommTeamSystem(huoDongLBMC);
                                    communityEntity.setCommPlayTime(GetTime.stringToDate(biSaiSJ,"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                    communityEntity.setCommPlayAddress(biSaiCD);
                                    communityEntity.setCommPlayCost(changDiFSM);
                                    communityEntity.setCommPlayInstruction(caiPanSM);
                                    communityEntity.setCommYzInstruction(yueZhanSM);
                                    communityEntity.setCommYZZT(yingZhanZT);
                                    communityEntity.setCommYueZZT(yueZhanZT);
                                    list.add(communityEntity);
                                }
                            }
                            //返回数据
                            Message message=new Message();
                            // The handler tells this result apart by what=2. The recruit query
                            // uses the caller's what instead.
                            message.what=2;
                            message.obj=list;
                            handler.sendMessage(message);
                        }else{
                            Toast.makeText(context,""+jsStr.getString("errorMsg"),Toast.LENGTH_SHORT).show();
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

    /***
     * 招募球员有数量限制加载更多
     * @param what
     * @param page
     * @param rows
     * @param onlyLiveDate
     */
    public static void FYRequestZMQYDate(final int what , int page, int rows, final int onlyLiveDate, ScreenEntity screenEntity, final ToastUtils toastUtils, final Handler handler, final Context context){
        try {
            /**
             * 水平要求　　shuiPingYQ
             * 年龄要求　　nianLingYQ
             * 参加比赛要求　　canJiaBSPCYQ
             * 招募说明　　zhaoMuSM
             * 招募区域位置：分块　　zhaoMuQYWZ
             * 踢球位置：分块 |　tiQiuWZ
             * tiQiuWZMC
             *球队：分块 | qiuDui
             * qiuDuiMC 球队名称
             *  duiHui：分块
             * cunChuWJM 圆形头像
             * qiuDuiLBMC |球队类别名称
             * qiuDuiLB：分块
             * qiuDuiDM  |球队代码
             *  luRuRQ 　录入日期
             *  suoYouZhe 拥有者：分块
             *  yongHuMC |用户名称
             *  touXiang：分块
             * cunChuWJM 圆形头像
             *  dengLuDH 　登录电话
             *  chuQinYQ 　出勤要求
             */
            JSONArray jsonArray=new JSONArray();
            jsonArray.put(0,"shuiPingYQ");
            jsonArray.put(1,"nianLingYQ");
            jsonArray.put(2,"canJiaBSPCYQ");
            jsonArray.put(3,"zhaoMuSM");


            JSONArray zhaoMuQYWZKJSA=new JSONArray();
            JSONObject zhaoMuQYWZKJSO=new JSONObject();
            JSONArray tiQiuWZKJSA=new JSONArray();
            tiQiuWZKJSA.put(0,"tiQiuWZMC");

            JSONObject tiQiuKJSO=new JSONObject();
            tiQiuKJSO.put("name","tiQiuWZ");
            tiQiuKJSO.put("fields",tiQiuWZKJSA);

            zhaoMuQYWZKJSA.put(0,tiQiuKJSO);

            zhaoMuQYWZKJSO.put("name","zhaoMuQYWZ");
            zhaoMuQYWZKJSO.put("fields",zhaoMuQYWZKJSA);

            jsonArray.put(4,zhaoMuQYWZKJSO);

            //qiuDui：分块qiuDuiMC
            // duiHui：分块|cunChuWJM 圆形头像
            // qiuDuiLBMC |球队类别名称
            //qiuDuiLB：分块
            // qiuDuiDM |球队代码
            JSONObject qiuDuifKJson=new JSONObject();
            JSONArray qiuDuifkJSA=new JSONArray();
            qiuDuifkJSA.put(0,"qiuDuiMC");
            JSONObject duiHuiKJson=new JSONObject();
            JSONArray duiHuikkJSA=new JSONArray();
            duiHuikkJSA.put(0,"cunChuWJM");
            duiHuiKJson.put("name","duiHui");
            duiHuiKJson.put("fields",duiHuikkJSA);
            qiuDuifkJSA.put(1,duiHuiKJson);

            JSONObject qiuDuiLBKJson=new JSONObject();
            JSONArray qiuDuiLBkkJSA=new JSONArray();
            qiuDuiLBkkJSA.put(0,"qiuDuiLBMC");
            qiuDuiLBKJson.put("name","qiuDuiLB");
            qiuDuiLBKJson.put("fields",qiuDuiLBkkJSA);
            qiuDuifkJSA.put(2,qiuDuiLBKJson);
            // qiuDuiDM is requested here because the parser reads it with getInt, which throws if
            // the key is missing.
            qiuDuifkJSA.put(3,"qiuDuiDM");
            qiuDuifKJson.put("name","qiuDui");
            qiuDuifKJson.put("fields",qiuDuifkJSA);
            jsonArray.put(5,qiuDuifKJson);
            jsonArray.put(6,"luRuRQ");


            //用户信息
            // yongHuMC |用户名称
            // touXiang圆形头像
            // dengLuDH　登录电话
            JSONObject suoYouZhekK=new JSONObject();
            JSONArray suoYouZhekkJSA=new JSONArray();
            suoYouZhekkJSA.put(0,"yongHuMC");

            suoYouZhekkJSA.put(1,"yongHuMC");
            JSONObject touXiangKJson=new JSONObject();
            JSONArray touXiangkJSA=new JSONArray();
            touXiangkJSA.put(0,"cunChuWJM");

            touXiangKJson.put("name","touXiang");
            touXiangKJson.put("fields",touXiangkJSA);
            suoYouZhekkJSA.put(2,touXiangKJson);
            suoYouZhekkJSA.put(3,"dengLuDH");

            suoYouZhekK.put("name","suoYouZhe");
            suoYouZhekK.put("fields",suoYouZhekkJSA);
            jsonArray.put(7,suoYouZhekK);
            jsonArray.put(8,"chuQinYQ");
            //条件筛选过滤条件
            JSONObject jsProperty = new JSONObject();//地区筛选
            JSONObject jsProperty_zhaoMuQYWZC = new JSONObject();//招募区域位置
            JSONObject jsProperty_yongHuMC = new JSONObject();//用户名称
            JSONObject jsProperty_qiuDuiLB = new JSONObject();//球队类别
            JSONObject jsProperty_zuDuiFS = new JSONObject();//组队方式
            JSONObject jsProperty_nianLingYQ = new JSONObject();//有无年龄要求
            JSONObject jsProperty_huoDongLB = new JSONObject();
            // With a null screenEntity no filter is filled in, and the query returns unfiltered
            // rows.
            if(screenEntity!=null){
                //区域选择
                if (screenEntity.getQy_xian()>0){//县
                    jsProperty.put("property","qiuDui.suoZaiDQ.xianDM");
                    jsProperty.put("operator","=");
                    jsProperty.put("value",screenEntity.getQy_xian());
                }else if(screenEntity.getQy_xian()==0&&screenEntity.getQy_shi()>0){//市
                    jsProperty.put("property","qiuDui.suoZaiDQ.shi.shiDM");
                    jsProperty.put("operator","=");
                    jsProperty.put("value",screenEntity.getQy_shi());
                }else if(screenEntity.getQy_xian()==0&&screenEntity.getQy_shi()==0&&screenEntity.getQy_sheng()>0){//省
                    jsProperty.put("property","qiuDui.suoZaiDQ.shi.sheng.shengDM");
                    jsProperty.put("operator","=");
                    jsProperty.put("value",screenEntity.getQy_sheng());
                }
                //查询传递过来的名字不为null
                if(screenEntity.getSrarch_name()!=null&&!screenEntity.getSrarch_name().equals("")){
                    jsProperty_yongHuMC.put("property","suoYouZhe.yongHuMC");

                    // The "like" filter also carries qiuDui.qiuDuiMC under "assist", next to
                    // suoYouZhe.yongHuMC.
                    JSONArray jsonArray1 = new JSONArray();
                    jsonArray1.put(0,"qiuDui.qiuDuiMC");
                    jsProperty_yongHuMC.put("assist",jsonArray1);
                    jsProperty_yongHuMC.put("operator","like");
                    jsProperty_yongHuMC.put("value",screenEntity.getSrarch_name());
                }
                //球队类别
                if(screenEntity.getQiuDuiLX()!=null&&!screenEntity.getQiuDuiLX().equals("")){
                    jsProperty_qiuDuiLB.put("property","qiuDui.qiuDuiLB.qiuDuiLBDM");
                    jsProperty_qiuDuiLB.put("operator","=");
                    jsProperty_qiuDuiLB.put("value",screenEntity.getQiuDuiLX());
                }
                //组队方式
                if(screenEntity.getZuDuiFS()!=null&&!screenEntity.getZuDuiFS().equals("")){
                    jsProperty_zuDuiFS.put("property","qiuDui.zuDuiFS.zuDuiFSDM");
                    jsProperty_zuDuiFS.put("operator","=");
                    jsProperty_zuDuiFS.put("value",screenEntity.getZuDuiFS());
                }
                //年龄要求
                if(screenEntity.getNianLingYQ()>0){
                    jsProperty_nianLingYQ.put("property","nianLingYQ");
                    if(screenEntity.getNianLingYQ()==1){
                        jsProperty_nianLingYQ.put("operator","=");
                    }else if(screenEntity.getNianLingYQ()==2){
                        jsProperty_nianLingYQ.put("operator","<>");
                    }

                    jsProperty_nianLingYQ.put("value"," ");
                }
                //招募区域位置集合
                if(screenEntity.getZhaoMuQYWZ()!=null&&!screenEntity.getZhaoMuQYWZ().equals("")){
                    jsProperty_zhaoMuQYWZC.put("property","zhaoMuQYWZC");
                    // zhaoMuQYWZ is passed through as one string under the "inset" operator.
                    jsProperty_zhaoMuQYWZC.put("operator","inset");
                    jsProperty_zhaoMuQYWZC.put("value",screenEntity.getZhaoMuQYWZ());
                }
                //招募对应的活动
                if(screenEntity.getZmdy_huoDongLB()!=null&&!screenEntity.getZmdy_huoDongLB().equals("")){
                    jsProperty_huoDongLB.put("property","qiuDui.qiuDuiSZSZC");
                    jsProperty_huoDongLB.put("operator","inset");
                    jsProperty_huoDongLB.put("value",screenEntity.getZmdy_huoDongLB());
                }
            }
            // The filter array always has seven entries at fixed positions. Any condition not
            // chosen, including every condition when screenEntity is null, is sent as an empty
            // object.
            JSONArray jsFilter = new JSONArray();
            jsFilter.put(0,jsProperty);
            jsFilter.put(1,jsProperty_zhaoMuQYWZC);
            jsFilter.put(2,jsProperty_yongHuMC);
            jsFilter.put(3,jsProperty_qiuDuiLB);
            jsFilter.put(4,jsProperty_zuDuiFS);
            jsFilter.put(5,jsProperty_nianLingYQ);
            jsFilter.put(6,jsProperty_huoDongLB);
            LinkedHashMap<String,String> map = new LinkedHashMap<>();
            String urlPath = "";
            // Only the exact value 1 selects listvalid. 0, 2 and negatives all use list.
            if(onlyLiveDate==1){
                map.put("gn","zmqy");
                map.put("cz","listvalid");
            }
            else{
                map.put("gn","zmqy");
                map.put("cz","list");
            }
            urlPath = OkHttpUtils.joinURL(map);

            // Sorts by luRuRQ descending, so later pages hold older entries.
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("property","luRuRQ");
            jsonObject1.put("dir","DESC");
            JSONArray jsonArraySorth = new JSONArray();
            jsonArraySorth.put(0,jsonObject1);
            //结果回调
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(page, rows, urlPath, "", jsonArray.toString(), jsFilter.toString(), jsonArraySorth.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only shows a toast. The handler receives no message for
                    // it.
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //解析返回的json串数据
                        String jsonData=response.body().string();
                        JSONObject jsStr=new JSONObject(jsonData);
                        Log.i("---------------招募球员",jsonData+"");
                        //判断是否有数据
                        boolean success=jsStr.getBoolean("success");

                        if(success){
                            List<CommunityEntity> list=new ArrayList<>();
                            List<String> mlist= new ArrayList<>();
                            JSONArray jsonArray1=jsStr.getJSONArray("rows");
                            // With no rows the loop is skipped, and the handler still receives an
                            // empty list under the caller's what.
                            if(jsonArray1.length()>0){
                                for(int i = 0 ; i < jsonArray1.length() ; i++){
                                    //水平要求
                                    String shuiPingYQ = jsonArray1.getJSONObject(i).getString("shuiPingYQ");
                                    //年龄要求
                                    String nianLingYQ = jsonArray1.getJSONObject(i).getString("nianLingYQ");
                                    //出勤要求
                                    String chuQinYQ = jsonArray1.getJSONObject(i).getString("chuQinYQ");
                                    //招募区域代码
                                    int zhaoMuQYDM = jsonArray1.getJSONObject(i).getInt("zhaoMuQYDM");
                                    //参加比赛要求
                                    String canJiaBSPCYQ = jsonArray1.getJSONObject(i).getString("canJiaBSPCYQ");
                                    //招募说明
                                    String zhaoMuSM = jsonArray1.getJSONObject(i).getString("zhaoMuSM");
                                    //招募区域位置
                                    if (mlist!=null)mlist.clear();
                                    // mlist is shared by all rows. It is cleared at the start of
                                    // each row and refilled from that row's zhaoMuQYWZ entries, in
                                    // server order.
                                    JSONArray jsonArray_qiuWei = jsonArray1.getJSONObject(i).getJSONArray("zhaoMuQYWZ");
                                    for (int j=0;j<jsonArray_qiuWei.length();j++){
                                        String tiQiuWZMC = "" + jsonArray_qiuWei.getJSONObject(j).getJSONObject("tiQiuWZ").getString("tiQiuWZMC");
                                        mlist.add(tiQiuWZMC);
                                    }
                                    //录入日期
                                    String luRuRQ = jsonArray1.getJSONObject(i).getString("luRuRQ");

                                    //球队名称
                                    String qiuDuiMC=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getString("qiuDuiMC");
                                    //队徽文件名
                                    String duiHui="";
                                    // A missing or null duiHui leaves the badge name as "".
                                    if(!jsonArray1.getJSONObject(i).getJSONObject("qiuDui").isNull("duiHui")){
                                        duiHui=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    //球队类别
                                    String qiuDuiLBMC=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    //球队代码
                                    int qiuDuiDM=jsonArray1.getJSONObject(i).getJSONObject("qiuDui").getInt("qiuDuiDM");
                                    //用户昵称
                                    String yongHuMC=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    //招募代码
                                    int yueZhanDM= jsonArray1.getJSONObject(i).getInt("zhaoMuQYDM");

                                    //头像存储文件名
                                    String touXiang="";
                                    // A missing or null touXiang leaves the image name as "".
                                    if(!jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")){
                                        touXiang=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                    //登录电话
                                    String dengLuDH=jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    //用户代码
                                    int yongHuDM = jsonArray1.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");

                                    CommunityEntity communityEntity=new CommunityEntity();
                                    communityEntity.setChuQinYQ(chuQinYQ);
                                    communityEntity.setZhaoMuQYDM(zhaoMuQYDM);
                                    communityEntity.setCommTextdm(yongHuDM);
                                    // Yzid and ZhaoMuQYDM both receive the zhaoMuQYDM value.
                                    communityEntity.setYzid(yueZhanDM);
                                    communityEntity.setComm_qd_image(touXiang);
                                    communityEntity.setCommTextname(yongHuMC);
                                    Log.i("-------------duiHui",duiHui+"");
                                    // qiuDuiDM is stored both as QiuDuiDM and as CommTeam_dm.
                                    communityEntity.setQiuDuiDM(qiuDuiDM);
                                    communityEntity.setComm_yh_dengLuDH(dengLuDH);
                                    communityEntity.setCommTeam_dm(qiuDuiDM);
                                    // The last two characters of luRuRQ are dropped before parsing
                                    // with "yyyy-MM-dd HH:mm". A 19-character value keeps its
                                    // first 17. A value shorter than two characters throws
                                    // StringIndexOutOfBoundsException, which neither catch below
                                    // handles.
                                    communityEntity.setCommTime(GetTime.stringToDate(luRuRQ.substring(0,luRuRQ.length()-2),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                    communityEntity.setCommBadge(duiHui);
                                    communityEntity.setCommTeam(qiuDuiMC);
                                    communityEntity.setCommTeamType(qiuDuiLBMC);
                                    // mlist.toString() gives "[a, b]", and the substring drops the
                                    // brackets so the entity gets "a, b". An empty list gives
                                    // "[]", which becomes "". It is read here, before the next row
                                    // clears mlist, so each entity gets only its own positions.
                                    communityEntity.setZhaoMuQYWZ(mlist.toString().substring(1,mlist.toString().length()-1));
                                    communityEntity.setShuiPingYQ(shuiPingYQ);
                                    communityEntity.setNianLingYQ(nianLingYQ);
                                    communityEntity.setCanJiaBSPCYQ(canJiaBSPCYQ);
                                    communityEntity.setZmqy_ZMSM(zhaoMuSM);
                                    list.add(communityEntity);
                                }
                            }
                            //返回数据
                            Message message=new Message();
                            // what comes from the caller, so one handler can route several recruit
                            // queries, such as refresh and load more.
                            message.what=what;
                            message.obj=list;
                            handler.sendMessage(message);
                        }else{
                            toastUtils.Toast(""+jsStr.getString("errorMsg"));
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
                                        qme.setCommTime(GetTime.stringToDate(luRuRQ.substring(0, luRuRQ.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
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


    /**
     * @param type 1 = listvalid, 2 = list
     */

    public static void FYRequestJHDate(final int whatid, final int pagenum, final int rownum, int type,
                                       ScreenEntity entity, final ToastUtils toastUtils, final Handler handler, Context context) {

        try {
            JSONArray jsonarray = new JSONArray();
            JSONArray jsonarray2 = new JSONArray();
            JSONObject obj = new JSONObject();
            JSONObject obj1 = new JSONObject();
            JSONObject obj2 = new JSONObject();
            JSONObject obj3 = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Field list sent to the server. Each nested object pairs a relation name with its own
            // "fields". Every path the response loop reads, such as qiuDui.qiuDuiLB.qiuDuiLBMC,
            // has a matching entry here, so keep the two in step.
            jsonArray.put(0, "biSaiSJ");
            jsonArray.put(1, "biSaiCD");
            jsonArray.put(2, "jiuHuoRS");
            jsonArray.put(3, "feiYongSM");
            jsonArray.put(4, "jiuHuoSM");
            JSONArray jsonArray2 = new JSONArray();
            JSONObject json3 = new JSONObject();
            json3.put("name","tiQiuWZ");
            JSONArray jsonArray5 = new JSONArray();
            jsonArray5.put(0,"tiQiuWZMC");
            json3.put("fields",jsonArray5);
            jsonArray2.put(0,json3);
            JSONObject json4 = new JSONObject();
            json4.put("name","jiuHuoWZ");
            json4.put("fields",jsonArray2);
            jsonArray.put(5,json4);

            JSONObject json9 = new JSONObject();
            JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, "qiuDuiMC");
            JSONObject json6 = new JSONObject();
            JSONArray jsonArray6 = new JSONArray();
            jsonArray6.put(0,"cunChuWJM");
            json6.put("name","duiHui");
            json6.put("fields",jsonArray6);
            jsonArray3.put(1,json6);
            JSONObject json7 = new JSONObject();
            JSONArray jsonArray7 = new JSONArray();
            jsonArray7.put(0,"qiuDuiLBMC");
            json7.put("name","qiuDuiLB");
            json7.put("fields",jsonArray7);
            jsonArray3.put(2,json7);
            json9.put("name","qiuDui");
            json9.put("fields",jsonArray3);
            jsonArray.put(6,json9);
            jsonArray.put(7, "luRuRQ");

            JSONObject json1 = new JSONObject();
            JSONArray jsonArray4 = new JSONArray();
            jsonArray4.put(0,"yongHuMC");
            JSONObject json10 = new JSONObject();
            JSONArray jsonArray8  = new JSONArray();
            jsonArray8.put(0,"cunChuWJM");
            json10.put("name","touXiang");
            json10.put("fields",jsonArray8);
            jsonArray4.put(1,json10);
            jsonArray4.put(2,"dengLuDH");
            json1.put("name","suoYouZhe");
            json1.put("fields",jsonArray4);
            jsonArray.put(8,json1);

            JSONObject json5 = new JSONObject();
            JSONArray jsonArray9 = new JSONArray();
            jsonArray9.put(0,"huoDongLBMC");
            json5.put("name","huoDongLB");
            json5.put("fields",jsonArray9);
            jsonArray.put(9,json5);

            jsonArray.put(10, "jingDu");
            jsonArray.put(11, "weiDu");

            // With a null entity, no filter is set and all four filter slots go out as empty
            // objects.
            if (entity != null) {

                // 如果不为空添加筛选条件
                if (entity.getJh_jiuHuoWZ() != null
                        && !entity.getJh_jiuHuoWZ().equals("")) {
                    obj.put("property", "jiuHuoWZ.tiQiuWZ.tiQiuWZDM");
                    obj.put("operator", "=");
                    obj.put("value", entity.getJh_jiuHuoWZ().toString().trim()
                            + "");
                }
                if (entity.getJh_huoDongLB() != null
                        && !entity.getJh_huoDongLB().equals("")) {
                    obj1.put("property", "huoDongLB.huoDongLBDM");
                    obj1.put("operator", "=");
                    obj1.put("value", entity.getJh_huoDongLB().toString().trim()
                            + "");
                }
                //地区的筛选
                if (entity.getQy_xian() > 0) {
                    obj2.put("property", "qiuDui.suoZaiDQ.xianDM");
                    obj2.put("operator", "=");
                    obj2.put("value", entity.getQy_xian());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() > 0) {
                    obj2.put("property", "qiuDui.suoZaiDQ.shi.shiDM");
                    obj2.put("operator", "=");
                    obj2.put("value", entity.getQy_shi());
                } else if (entity.getQy_xian() == 0 && entity.getQy_shi() == 0 && entity.getQy_sheng() > 0) {
                    obj2.put("property", "qiuDui.suoZaiDQ.shi.sheng.shengDM");
                    obj2.put("operator", "=");
                    obj2.put("value", entity.getQy_sheng());
                }
                if (entity.getSrarch_name() != null
                        && !entity.getSrarch_name().equals("")) {
                    obj3.put("property", "suoYouZhe.yongHuMC");
                    JSONArray jsona = new JSONArray();
                    jsona.put(0, "qiuDui.qiuDuiMC");
                    obj3.put("assist", jsona);
                    // The search text is sent as given, untrimmed, unlike the two code filters
                    // above, which are trimmed.
                    obj3.put("operator", "like");
                    obj3.put("value", entity.getSrarch_name());
                }
            }


            // The four slots are always sent in this order, whether or not each one was filled.
            jsonarray.put(0, obj);
            jsonarray.put(1, obj1);
            jsonarray.put(2, obj2);
            jsonarray.put(3, obj3);

            LinkedHashMap<String,String> map = new LinkedHashMap<>();

            if (type == 1){
                map.put("gn","jh");
                map.put("cz","listvalid");
            }else if (type == 2){
                map.put("gn","jh");
                map.put("cz","list");
            }

            JSONObject josn = new JSONObject();
            // Newest entries come first, sorted by entry date descending.
            josn.put("property","luRuRQ");
            josn.put("dir","DESC");

            jsonarray2.put(0,josn);

            //回调
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pagenum, rownum, OkHttpUtils.joinURL(map),"",jsonArray.toString(),jsonarray.toString(),jsonarray2.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        Log.i("---------救火数据code", response.code() + "");
                        // The body can be read only once, so the raw text is kept in shuju for
                        // both the log and the parse.
                        String shuju = response.body().string();
                        Log.i("---------救火数据返回", shuju + "");
                        JSONObject jsonObject = new JSONObject(shuju);
                        //是否成功
                        if (jsonObject.getBoolean("success")) {
                            List<CommunityEntity> list = new ArrayList<CommunityEntity>();
                            JSONArray array = jsonObject.getJSONArray("rows");

                            if(array != null){
                                //遍历

                                for (int fy = 0 ; fy < array.length();fy++){
                                    //得到id

                                    int yzid = array.getJSONObject(fy).getInt("jiuHuoDM");
                                    String biSaiSJ = array.getJSONObject(fy).getString("biSaiSJ");
                                    String biSaiCD = array.getJSONObject(fy).getString("biSaiCD");
                                    int jiuHuoRS = array.getJSONObject(fy).getInt("jiuHuoRS");
                                    String feiYongSM = array.getJSONObject(fy).getString("feiYongSM");
                                    String jiuHuoSM = array.getJSONObject(fy).getString("jiuHuoSM");
                                    double jingDu  = 0;
                                    double weiDu  = 0;
                                    // Coordinates stay 0 when jingDu is an empty string. When
                                    // jingDu is set, weiDu must also be numeric or getDouble
                                    // throws.
                                    if (!array.getJSONObject(fy).getString("jingDu").equals("")){
                                         jingDu = array.getJSONObject(fy).getDouble("jingDu");
                                         weiDu = array.getJSONObject(fy).getDouble("weiDu");
                                    }
                                    String luRuRQ = array.getJSONObject(fy).getString("luRuRQ");
                                    int jiuHuoDM = array.getJSONObject(fy).getInt("jiuHuoDM");
                                    String qiuDuiMC = array.getJSONObject(fy).getJSONObject("qiuDui").getString("qiuDuiMC");

                                    String duiHui = "";
                                    // A missing or null badge leaves duiHui as "" rather than
                                    // failing the row.
                                    if(!array.getJSONObject(fy).getJSONObject("qiuDui").isNull("duiHui")){
                                        duiHui = array.getJSONObject(fy).getJSONObject("qiuDui").getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    String qiuDuiLBMC = array.getJSONObject(fy).getJSONObject("qiuDui").getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    String huoDongLBMC = array.getJSONObject(fy).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                    String yongHuMC = array.getJSONObject(fy).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    String dengLuDH = array.getJSONObject(fy).getJSONObject("suoYouZhe").getString("dengLuDH");

                                    int qiuDuiDM = array.getJSONObject(fy).getJSONObject("qiuDui").getInt("qiuDuiDM");
                                    int yongHuDM = array.getJSONObject(fy).getJSONObject("suoYouZhe").getInt("yongHuDM");

                                    JSONArray jiuHuoWZ = array.getJSONObject(fy).getJSONArray("jiuHuoWZ");
                                    String tiQiuWZMC = "";
                                    if (jiuHuoWZ.length() > 0) {
                                        for (int z = 0; z < jiuHuoWZ.length(); z++) {
                                            // Names are joined with a trailing comma, for example
                                            // "A,B,". The comma is removed before storing.
                                            tiQiuWZMC += (jiuHuoWZ.getJSONObject(z).getJSONObject("tiQiuWZ").getString("tiQiuWZMC") + ",");
                                        }
                                    }
                                    //头像
                                    CommunityEntity entity = new CommunityEntity();
                                    if(!array.getJSONObject(fy).getJSONObject("suoYouZhe").isNull("touXiang")){
                                        JSONObject touxiang = array.getJSONObject(fy).getJSONObject("suoYouZhe").getJSONObject("touXiang");
                                        String touXiangUrl = touxiang.getString("cunChuWJM");
                                        entity.setComm_qd_image(touXiangUrl);
                                    }

                                    entity.setJh_biSaiCDJD(jingDu);
                                    entity.setJh_biSaiCDWD(weiDu);
                                    entity.setJiuHuoDM(jiuHuoDM);
                                    entity.setCommTextdm(yongHuDM);
                                    entity.setComm_yh_dengLuDH(dengLuDH);
                                    entity.setYzid(yzid);
                                    entity.setCommTextname(yongHuMC);
                                    Log.i("-------------duiHui",duiHui + "");
                                    // The last two characters are cut before parsing, so luRuRQ
                                    // must be at least two characters long. Otherwise substring
                                    // throws, which neither catch block handles.
                                    entity.setCommTime(GetTime.stringToDate(luRuRQ.substring(0,luRuRQ.length()-2), "yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));//时间
                                    entity.setCommTeam_dm(qiuDuiDM);
                                    entity.setCommBadge(duiHui);
                                    entity.setCommTeam(qiuDuiMC);
                                    entity.setCommTeamType(qiuDuiLBMC);
                                    entity.setCommTeamSystem(huoDongLBMC);
                                    // biSaiSJ is cut and parsed the same way as luRuRQ.
                                    entity.setJh_biSaiSJ(GetTime.stringToDate(biSaiSJ.substring(0,biSaiSJ.length()-2), "yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                    entity.setJh_biSaiCD(biSaiCD);
                                    entity.setJiuHuoRS(jiuHuoRS + "");
                                    entity.setFeiYongSM(feiYongSM);
                                    entity.setJiuHuoSM(jiuHuoSM);
                                    // 去掉末尾的逗号
                                    entity.setTiQiuWZMC(tiQiuWZMC.isEmpty() ? tiQiuWZMC : tiQiuWZMC.substring(0, tiQiuWZMC.length() - 1));

                                    list.add(entity);
                                }
                            }
                            //Handler开始传消息给主线程
                            Message msg = new Message();
                            // whatid lets a single handler tell this result apart from other
                            // requests.
                            msg.what = whatid;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }else {
                            // The server's errorMsg is shown only when success is false. A missing
                            // errorMsg throws and is caught below without any toast.
                            toastUtils.Toast(""+jsonObject.getString("errorMsg"));
                        }
                    }  catch(JSONException e){
                        e.printStackTrace();
                    } catch(
                    ParseException e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        } catch(
    JSONException e)

    {
        // This catch covers only building the request. In that case nothing is enqueued and the
        // handler gets no message.
        e.printStackTrace();
    }

}
	
	/**
	 * Requests casual game (scatter) data with the given screen filters and posts the
	 * parsed entities to the handler.
	 */
	public static void FYRequestScatterData(final int message_index, int start, int limit,
			int shstate, ScreenEntity mse, final ToastUtils toast, final Handler handler, Context context) {
        try {
            
            // Field selection tree. A nested object names a related property and lists the
            // sub-fields to return. For example, diQu returns xianMC plus shi, and shi returns
            // shiMC plus sheng.
            JSONArray fields = new JSONArray();
            JSONObject mdiqu = new JSONObject();
            JSONObject mshi = new JSONObject();
            JSONArray mxianfiledsarray = new JSONArray();
            mxianfiledsarray.put(0, "xianMC");
            JSONArray mshiflieldsarray = new JSONArray();
            JSONObject mshen = new JSONObject();
            mshen.put("name","sheng");
            JSONArray mshenflieldsarray = new JSONArray();
            mshenflieldsarray.put(0, "shengMC");
            mshen.put("fields",mshenflieldsarray);
            mshiflieldsarray.put(0, "shiMC");
            mshiflieldsarray.put(1, mshen);
            mshi.put("name","shi");
            mshi.put("fields",mshiflieldsarray);
            mxianfiledsarray.put(1, mshi);
            mdiqu.put("name","diQu");
            mdiqu.put("fields",mxianfiledsarray);
            fields.put(0, mdiqu);
            fields.put(1, "tiQiuSJ");
            fields.put(2, "jingDu");
            fields.put(3, "weiDu");
            JSONArray msaizhifieldsarray = new JSONArray();
            msaizhifieldsarray.put(0, "huoDongLBDM");
            msaizhifieldsarray.put(1, "huoDongLBMC");
            JSONObject msaizhi = new JSONObject();
            msaizhi.put("name", "saiZhi");
            msaizhi.put("fields", msaizhifieldsarray);
            fields.put(4, msaizhi);
            JSONArray mtifafieldsarray = new JSONArray();
            mtifafieldsarray.put(0, "tiFaDM");
            mtifafieldsarray.put(1, "tiFaMC");
            JSONObject mtifa = new JSONObject();
            mtifa.put("name", "tiFa");
            mtifa.put("fields", mtifafieldsarray);
            fields.put(5, mtifa);
            fields.put(6, "gongXuRS");
            fields.put(7, "feiYong");
            fields.put(8, "qiTaSM");
            JSONObject mshouyouzhe = new JSONObject();
            JSONArray mshouyouzhefieldsarray = new JSONArray();
            mshouyouzhefieldsarray.put(0, "yongHuMC");
            JSONObject mtouxiang = new JSONObject();
            JSONArray mtouxiangfieldsarray = new JSONArray();
            mtouxiangfieldsarray.put(0, "cunChuWJM");
            mtouxiang.put("name", "touXiang");
            mtouxiang.put("fields", mtouxiangfieldsarray);
            mshouyouzhefieldsarray.put(1, mtouxiang);
            mshouyouzhefieldsarray.put(2, "dengLuDH");
            mshouyouzhe.put("name", "suoYouZhe");
            mshouyouzhe.put("fields", mshouyouzhefieldsarray);
            fields.put(9, mshouyouzhe);
            fields.put(10, "changDiMC");
            fields.put(11, "luRuRQ");
            
            JSONObject dimObj1 = new JSONObject();
            JSONObject dimObj2 = new JSONObject();
            JSONObject dimObj3 = new JSONObject();
            JSONObject dimObj4 = new JSONObject();
            if (mse != null)
            {
                // Only the most specific region is filtered: county over city over province. A
                // negative county code matches no branch, so no region filter is sent.
                if(mse.getQy_xian() > 0){
                	dimObj1.put("property", "diQu.xianDM");
                    dimObj1.put("operator", "=");
                    dimObj1.put("value", mse.getQy_xian());
                }else if(mse.getQy_xian() == 0 && mse.getQy_shi() >0){
                	dimObj1.put("property", "diQu.shi.shiDM");
                    dimObj1.put("operator", "=");
                    dimObj1.put("value", mse.getQy_shi());
                }else if(mse.getQy_xian() == 0 && mse.getQy_shi() == 0 && mse.getQy_sheng() > 0){
                	dimObj1.put("property", "diQu.shi.sheng.shengDM");
                    dimObj1.put("operator", "=");
                    dimObj1.put("value", mse.getQy_sheng());
                }
                // Null and empty strings both mean no activity-type filter.
                if (mse.getZmdy_huoDongLB() != null && !mse.getZmdy_huoDongLB().equals("")) {
                	//分类-赛制;
                	dimObj3.put("property", "saiZhi.huoDongLBDM");
                    dimObj3.put("operator", "=");
                    dimObj3.put("value", mse.getZmdy_huoDongLB());
                }
                if (mse.getSt_skill() != null && !mse.getSt_skill().equals("")) {//技术特点
                	dimObj4.put("property", "tiFa.tiFaDM");
                    dimObj4.put("operator", "=");
                    dimObj4.put("value", mse.getSt_skill());
                }
            }
            // Always four entries. Any filter not set above stays an empty JSON object.
            JSONArray filters = new JSONArray();
            filters.put(0, dimObj1);
            filters.put(1, dimObj2);
            filters.put(2, dimObj3);
            filters.put(3, dimObj4);
            // ------------------urlParams部分----------------------------
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            // Only 1 gives listvalid and only 2 gives list. Any other shstate leaves params empty,
            // so the URL carries no gn or cz.
            if (shstate == 1) {
            	params.put("gn", "st");
                params.put("cz", "listvalid");
			} else if (shstate == 2) {
				params.put("gn", "st");
	            params.put("cz", "list");
			}
            
            // Rows come back newest first by entry date.
            JSONObject orderObj = new JSONObject();
            orderObj.put("property", "luRuRQ");
            orderObj.put("dir", "DESC");
            JSONArray orders = new JSONArray();
            orders.put(0, orderObj);
            Call call = OkHttpUtils.doPostLimit(start, limit, OkHttpUtils.joinURL(params), "", fields.toString(),
                    filters.toString(), orders.toString(), context);
            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                	// On network failure only a toast is shown. The handler gets no message.
                	toast.Toast("网络网络异常");
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    try {
                        Log.i("---------散踢数据code", String.valueOf(response.code()));
                        // The body can be read only once, so the string is kept for logging and
                        // parsing.
                        String json = response.body().string(); 
                        Log.i("---------散踢数据返回", "" + json);
                        JSONObject jb = new JSONObject(json);
                        boolean boo = jb.getBoolean("success");
                        // When success is false, errorMsg is shown and the handler gets no
                        // message.
                        if (boo) {
                            List<CommunityEntity> list = new ArrayList<CommunityEntity>();
                            CommunityEntity se = null;
                            JSONArray jbr = jb.getJSONArray("rows");
                            if (jbr != null) {
                                for (int i = 0; i < jbr.length(); i++) {

                                    JSONObject mjbr = jbr.getJSONObject(i);
                                    // Any missing key or wrong type in any row throws
                                    // JSONException. That abandons the whole list, so the handler
                                    // receives nothing rather than a partial result.
                                    String mxian = mjbr.getJSONObject("diQu").getString("xianMC");
                                    String mshi = mjbr.getJSONObject("diQu").getJSONObject("shi").getString("shiMC");
                                    String mshen = mjbr.getJSONObject("diQu").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    int msantidm = mjbr.getInt("sanTiDM");
                                    String mtiqiusj = mjbr.getString("tiQiuSJ");
                                    String mchangdimc = mjbr.getString("changDiMC");
                                    int mgongxurs = mjbr.getInt("gongXuRS");
                                    int mfeiyong = mjbr.getInt("feiYong");
                                    String mqitasm = mjbr.getString("qiTaSM");
                                    double mjingdu = 0.0;
                                    double mweidu = 0.0;
                                    // Coordinates default to 0.0 when jingDu is an empty string. A
                                    // non-empty jingDu requires weiDu to be numeric as well, or
                                    // the row fails.
                                    if (!mjbr.getString("jingDu").equals("")) {
                                    	mjingdu = mjbr.getDouble("jingDu");
                                    	mweidu = mjbr.getDouble("weiDu");
									}
                                    String mluruShijian = mjbr.getString("luRuRQ");
                                    String mhuoDongMC = mjbr.getJSONObject("saiZhi").getString("huoDongLBMC"); 
                                    String mtiFaMC = mjbr.getJSONObject("tiFa").getString("tiFaMC"); 
                                    String tou_xiang = "";
                                    // A null touXiang leaves the avatar as an empty string.
                                    if (!mjbr.getJSONObject("suoYouZhe").isNull("touXiang")) {
                                    	tou_xiang = mjbr.getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
									}
                                    String mhuoDengMC = mjbr.getJSONObject("suoYouZhe").getString("yongHuMC");
                                    String mlianxifangshiMC = mjbr.getJSONObject("suoYouZhe").getString("dengLuDH");
                                    int yonghudm = mjbr.getJSONObject("suoYouZhe").getInt("yongHuDM");
                                    se = new CommunityEntity();
                                    // Joins province, city and county with no separator. For
                                    // example, "A" + "B" + "C" gives "ABC".
                                    se.setXian(mshen + mshi + mxian);
                                    se.setSanTiDM(msantidm);
                                    se.setJh_biSaiCDJD(mjingdu);
                                    se.setJh_biSaiCDWD(mweidu);
                                    se.setCommTeamSystem(mhuoDongMC);
                                    se.setSt_tiFa(mtiFaMC);
                                    // The headcount is stored as text.
                                    se.setJiuHuoRS(mgongxurs + "");
                                    se.setSt_feiYong(mfeiyong);
                                    se.setQiTaSM(mqitasm);
                                    // Drops the last two characters before parsing with
                                    // "yyyy-MM-dd HH:mm". A value shorter than two characters
                                    // throws StringIndexOutOfBoundsException, which neither catch
                                    // clause below handles.
                                	se.setCommTime(GetTime.stringToDate(mluruShijian.substring(0, mluruShijian.length()-2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                	
                                	// Same trimming as luRuRQ, with the same rule that the value
                                	// must have at least two characters.
                                    se.setJh_biSaiSJ(GetTime.stringToDate(mtiqiusj.substring(0, mtiqiusj.length()-2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    se.setCommTextdm(yonghudm);//用户dm
                                    se.setComm_yh_dengLuDH(mlianxifangshiMC);//电话
                                    se.setComm_qd_image(tou_xiang);//头像
                                    se.setCommTextname(mhuoDengMC);//用户名
                                    se.setJh_biSaiCD(mchangdimc);
                                    list.add(se);
                                }
                            }

                            // Sent even when rows is empty, so the handler may receive an empty
                            // list.
                            Message msg = new Message();
                            msg.what = message_index;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            toast.Toast(jb.getString("errorMsg") + "");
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
     * 请求招募数据
     *
     * @param whid           Handler消息的what
     * @param pageIndex      当前页数
     * @param pageSize       每页请求数据量
     * @param flag           1只查有效数据，否则查全部
     * @param mScreenEntity  筛选条件实体类
     * @param toastUtils
     * @param handler
     * @param context
     */
    public static void FYRequestZMJLDate(final int whid, int pageIndex, int pageSize, final int flag, ScreenEntity mScreenEntity, final ToastUtils toastUtils, final Handler handler, Context context) {

        try {
            // List of fields the server should return. A plain string is a field of the record
            // itself. An object {name, fields} names a related object and the fields wanted from
            // it, and it can nest.
            JSONArray json_ls = new JSONArray();

            JSONObject js0 = new JSONObject();
            JSONArray js0_1_2 = new JSONArray();
            js0_1_2.put(0, "quanZhiJZMC");
            js0.put("name", "quanZhiJZ");
            js0.put("fields", js0_1_2);
            json_ls.put(0, js0);

            //针对招募实体
            json_ls.put(1, "zhaoMuRS");
            json_ls.put(2, "zhaoMuSM");

            //三级联动
            JSONObject js1 = new JSONObject();
            JSONArray js1_1_2 = new JSONArray();
            js1_1_2.put(0, "xianMC");
            JSONObject js2 = new JSONObject();
            JSONArray js2_1_2 = new JSONArray();
            js2_1_2.put(0, "shiMC");
            JSONObject js3 = new JSONObject();
            JSONArray js3_1_2 = new JSONArray();
            js3_1_2.put(0, "shengMC");
            js3.put("name", "sheng");
            js3.put("fields", js3_1_2);
            js2_1_2.put(1, js3);
            js2.put("name", "shi");
            js2.put("fields", js2_1_2);
            js1_1_2.put(1, js2);
            js1.put("name", "xian");
            js1.put("fields", js1_1_2);
            json_ls.put(3, js1);

            //球队
            JSONObject js4 = new JSONObject();
            JSONArray js4_1_2 = new JSONArray();
            js4_1_2.put(0, "qiuDuiMC");
            JSONObject js5 = new JSONObject();
            JSONArray js5_2 = new JSONArray();
            js5_2.put(0, "cunChuWJM");
            js5.put("name", "duiHui");
            js5.put("fields", js5_2);
            js4_1_2.put(1, js5);
            JSONObject js6 = new JSONObject();
            JSONArray js6_2 = new JSONArray();
            js6_2.put(0, "qiuDuiLBMC");
            js6.put("name", "qiuDuiLB");
            js6.put("fields", js6_2);
            js4_1_2.put(2, js6);
            // The team code is requested because each row's qiuDuiDM is read into the entity.
            js4_1_2.put(3, "qiuDuiDM");
            js4.put("name", "qiuDui");
            js4.put("fields", js4_1_2);
            json_ls.put(4, js4);

            //招募时间
            json_ls.put(5, "luRuRQ");

            //所有者
            JSONObject js7 = new JSONObject();
            JSONArray js7_2 = new JSONArray();
            js7_2.put(0, "yongHuMC");
            JSONObject js8 = new JSONObject();
            JSONArray js8_2 = new JSONArray();
            js8_2.put(0, "cunChuWJM");
            js8.put("name", "touXiang");
            js8.put("fields", js8_2);
            js7_2.put(1, js8);
            js7_2.put(2, "dengLuDH");
            js7.put("name", "suoYouZhe");
            js7.put("fields", js7_2);
            json_ls.put(6,js7);

            //教练等级要求
            JSONObject js9 = new JSONObject();
            js9.put("name", "jiaoLianDJYQ");
            JSONArray js9_1 = new JSONArray();
            js9_1.put(0, "jiaoLianDJYQMC");
            js9.put("fields", js9_1);
            json_ls.put(7,js9);

            //执教年限要求
            JSONObject jsa = new JSONObject();
            jsa.put("name", "zhiJiaoNXYQ");
            JSONArray js9_1a = new JSONArray();
            js9_1a.put(0, "zhiJiaoNXYQMC");
            jsa.put("fields", js9_1a);
            json_ls.put(8,jsa);




            // Each filter starts as an empty object. One that is not set stays empty but still
            // takes its slot in jarr.
            JSONObject json_se = new JSONObject();
            JSONObject json_se1 = new JSONObject();
            JSONObject json_se2 = new JSONObject();
            JSONObject json_se4 = new JSONObject();
            JSONObject json_se5 = new JSONObject();
            //有入参
            if (mScreenEntity != null) {

                //教练等级要求
                if (mScreenEntity.getZmjl_jiaoLianDJMC() != null && !mScreenEntity.getZmjl_jiaoLianDJMC().equals("")) {
                    json_se1.put("property", "jiaoLianDJYQ.jiaoLianDJYQDM");
                    json_se1.put("operator", "=");
                    // The value must be an integer code in text form, for example "3" is sent as
                    // 3. Text that is not a number makes parseInt throw NumberFormatException.
                    json_se1.put("value", Integer.parseInt(mScreenEntity.getZmjl_jiaoLianDJMC().toString()));
                }
                //执教年限要求
                if (mScreenEntity.getZmjl_zhiJiaoNXMC() != null && !mScreenEntity.getZmjl_zhiJiaoNXMC().equals("")) {
                    json_se2.put("property", "zhiJiaoNXYQ.zhiJiaoNXYQDM");
                    json_se2.put("operator", "=");
                    json_se2.put("value", Integer.parseInt(mScreenEntity.getZmjl_zhiJiaoNXMC().toString()));
                }
                //筛选区域
                if (mScreenEntity.getQy_xian() > 0) {
                    json_se.put("property", "xian.xianDM");
                    json_se.put("operator", "=");
                    json_se.put("value", mScreenEntity.getQy_xian());
                } else if (mScreenEntity.getQy_xian() == 0 && mScreenEntity.getQy_shi() > 0) {
                    json_se.put("property", "xian.shi.shiDM");
                    json_se.put("operator", "=");
                    json_se.put("value", mScreenEntity.getQy_shi());
                } else if (mScreenEntity.getQy_xian() == 0 && mScreenEntity.getQy_shi() == 0 && mScreenEntity.getQy_sheng() > 0) {
                    json_se.put("property", "xian.shi.sheng.shengDM");
                    json_se.put("operator", "=");
                    json_se.put("value", mScreenEntity.getQy_sheng());
                }

                // Keyword search uses "like" on the owner name. The team name is given as an
                // assist field.
                if (mScreenEntity.getSrarch_name() != null && !mScreenEntity.getSrarch_name().equals("")){
                    json_se4.put("property", "suoYouZhe.yongHuMC");
                    JSONArray json_ar10 = new JSONArray();
                    json_ar10.put(0, "qiuDui.qiuDuiMC");
                    json_se4.put("assist", json_ar10);
                    json_se4.put("operator", "like");
                    json_se4.put("value", mScreenEntity.getSrarch_name());
                }

                //筛选全职教职
                if (mScreenEntity.getZmjl_quanZhiJZ() != null && !mScreenEntity.getZmjl_quanZhiJZ().equals("")){
                    json_se5.put("property", "quanZhiJZ.quanZhiJZMC");
                    json_se5.put("operator", "=");
                    json_se5.put("value", mScreenEntity.getZmjl_quanZhiJZ().toString());
                }

            }
            //入参添加
            JSONArray jarr = new JSONArray();
            // The filter order here is fixed, and empty filters are sent as {}.
            jarr.put(0, json_se1);
            jarr.put(1, json_se2);
            jarr.put(2, json_se);
            jarr.put(3, json_se4);
            jarr.put(4, json_se5);


            String string = "";
            LinkedHashMap<String, String> map1 = new LinkedHashMap<>();
            // flag 1 asks for listvalid. Any other value asks for the full list.
            if (flag == 1){
                map1.put("gn", "zmjl");
                map1.put("cz", "listvalid");
            }else {
                map1.put("gn", "zmjl");
                map1.put("cz", "list");
            }

            String s = OkHttpUtils.joinURL(map1);
            //排序
            JSONObject jb = new JSONObject();
            jb.put("property", "luRuRQ");
            jb.put("dir", "DESC");

            JSONArray sorts = new JSONArray();
            sorts.put(0, jb);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageIndex, pageSize, s, string, json_ls.toString(), jarr.toString(), sorts.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the caller only sees a toast. No message reaches the
                    // handler.
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        // The response body can be read only once, so the text is kept and reused
                        // below.
                        final String response1 = response.body().string();
                        Log.i("---------招募教练数据返回", "" + response1);
                        final JSONObject json = new JSONObject(response1);
                        // If "success" is missing, getBoolean throws JSONException, and the catch
                        // below swallows it.
                        boolean succcess = json.getBoolean("success");
                        if (succcess) {
                            List<CommunityEntity> vlist = new ArrayList<>();
                            JSONArray jsonArray = json.getJSONArray("rows");
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    //地址
                                    JSONObject xianJsonObject = jsonArray.getJSONObject(i).getJSONObject("xian");
                                    //县名称
                                    String xianmc = xianJsonObject.getString("xianMC");
                                    //市名称
                                    String shimc = xianJsonObject.getJSONObject("shi").getString("shiMC");
                                    //省名称
                                    String shengmc = xianJsonObject.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    //招募人数
                                    String zhaomurs = jsonArray.getJSONObject(i).getString("zhaoMuRS");
                                    //全职教职  --判空
                                    String quanzhijz = "未填写";
                                    // isNull is true both for a missing key and for JSON null. In
                                    // either case the default "未填写" stays.
                                    if (!jsonArray.getJSONObject(i).isNull("quanZhiJZ")){
                                        quanzhijz = jsonArray.getJSONObject(i).getJSONObject("quanZhiJZ").getString("quanZhiJZMC");
                                    }
                                    //招募说明
                                    String gongzuosm = "未填写";
                                    // An empty description falls back to "未填写". A missing zhaoMuSM
                                    // key throws JSONException.
                                    if (!jsonArray.getJSONObject(i).getString("zhaoMuSM").equals("")){
                                          gongzuosm = jsonArray.getJSONObject(i).getString("zhaoMuSM");
                                    }
                                    //招募记录代码
                                    int jlid = jsonArray.getJSONObject(i).getInt("zhaoMuJLDM");
                                    //招募时间
                                    String luputime = jsonArray.getJSONObject(i).getString("luRuRQ");

                                    //球队
                                    JSONObject qdObject = jsonArray.getJSONObject(i).getJSONObject("qiuDui");
                                    //球队名称
                                    String qiuduimc = qdObject.getString("qiuDuiMC");
                                    //球队id
                                    int qiduiDM = qdObject.getInt("qiuDuiDM");

                                    //队徽
                                    String tuxiangwenjian = "";
                                    // The team badge is optional. Without one, the image name
                                    // stays "".
                                    if (!qdObject.isNull("duiHui")) {
                                        tuxiangwenjian = qdObject.getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    //球队类别
                                    String qiudiLBMC = qdObject.getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");

                                    //所有者、用户名
                                    String sysz = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    //招募记录代码
                                    int yzid = jsonArray.getJSONObject(i).getInt("zhaoMuJLDM");
                                    //头像    ---判空
                                    String touxiang = "";
                                    // The avatar is optional. Without one, the image name stays
                                    // "".
                                    if (!jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")){
                                        touxiang =  jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                    //电话
                                    String dhhaoma = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    //所有者dm
                                    int syzdm = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");

                                    //教练等级要求  ---判空
                                    String jiaolianDJMC = "";
                                    // An empty string stands for "no requirement" in both this
                                    // field and the next.
                                    if (!jsonArray.getJSONObject(i).isNull("jiaoLianDJYQ")){
                                        jiaolianDJMC = jsonArray.getJSONObject(i).getJSONObject("jiaoLianDJYQ").getString("jiaoLianDJYQMC");
                                    }
                                    //执教年限  ---判空
                                    String zhijiaoNXMC = "";
                                    if (!jsonArray.getJSONObject(i).isNull("zhiJiaoNXYQ")){
                                        zhijiaoNXMC = jsonArray.getJSONObject(i).getJSONObject("zhiJiaoNXYQ").getString("zhiJiaoNXYQMC");
                                    }


                                    CommunityEntity entity = new CommunityEntity();
                                    entity.setZmjl_jiaoLianDJYQ(jiaolianDJMC);
                                    entity.setZmjl_zhiJiaoNXYQMC(zhijiaoNXMC);
                                    entity.setCommTextdm(syzdm);
                                    entity.setZhaoMuJLDM(jlid);
                                    entity.setComm_yh_dengLuDH(dhhaoma);
                                    entity.setYzid(yzid);
                                    entity.setComm_qd_image(touxiang);
                                    entity.setCommTextname(sysz);
                                    // Cuts the last two characters of luRuRQ before parsing as
                                    // "yyyy-MM-dd HH:mm". A value shorter than two characters
                                    // throws StringIndexOutOfBoundsException, which is not caught
                                    // here.
                                    entity.setCommTime(GetTime.stringToDate(luputime.substring(0, luputime.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    entity.setCommTeam(qiuduimc);
                                    entity.setCommBadge(tuxiangwenjian);
                                    entity.setQiuDuiDM(qiduiDM);
                                    entity.setCommTeamType(qiudiLBMC);
                                    // Province, city and county names are joined with no
                                    // separator.
                                    entity.setXian(shengmc + shimc + xianmc);
                                    entity.setZhaoMuRS(zhaomurs);
                                    entity.setQuanZhiJZ("" + quanzhijz);
                                    entity.setZhaoMuSM(gongzuosm);
                                    vlist.add(entity);
                                }
                            }
                            // The message is sent even when there are no rows, so the handler
                            // receives an empty list.
                            Message mes = new Message();
                            mes.what = whid;
                            mes.obj = vlist;
                            handler.sendMessage(mes);
                        } else {
                            // When the server reports failure, only errorMsg is shown. The handler
                            // gets nothing.
                            toastUtils.Toast("" + json.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            // If building the request JSON fails, nothing is sent and the caller is never
            // notified.
            e.printStackTrace();
        }
    }

    /**
     * 找裁判请求数据
     *
     * @param whid         通知参数
     * @param pageNo       分页参数
     * @param pageSize     每页条数
     * @param mark         标志参数：为1时查询有效数据(listvalid)，否则查询全部(list)
     * @param screenEntity 筛选属性entity
     */
    public static void FYRequestZCPDate(final int whid, int pageNo,
                                        int pageSize, int mark, ScreenEntity screenEntity,
                                        final ToastUtils toastUtils, final Handler mHandler, final Context context) {
        // Builds the field list, filters and sort for "zcp", then enqueues the request. A
        // non-empty category or match-type id that is not a number makes Integer.parseInt throw
        // NumberFormatException, which this catch does not handle, so it reaches the caller before
        // any request is sent.
        try {
            // Field projection sent with the request. Plain strings name columns; objects with
            // "name" and "fields" name a related record and the columns wanted from it, nesting as
            // deep as needed. The parser below calls getString and getJSONObject on these keys,
            // and org.json throws when a key is absent, so dropping an entry here can make every
            // row fail to parse.
            JSONArray field = new JSONArray();
            JSONObject fieldBiSaiLX = new JSONObject();
            JSONArray jsonArrayZCP = new JSONArray();
            jsonArrayZCP.put(0, "biSaiLXMC");
            fieldBiSaiLX.put("name", "biSaiLX");
            fieldBiSaiLX.put("fields", jsonArrayZCP);

            // Indexes are explicit and must stay contiguous, because JSONArray.put(index, value)
            // pads any gap with null entries.
            field.put(0, fieldBiSaiLX);
            field.put(1, "biSaiSJ");
            field.put(2, "biSaiCD");
            field.put(3, "caiPanFY");
            field.put(4, "caiPanSL");
            field.put(5, "shuoMing");
            field.put(6, "luRuRQ");

            //所属人员
            JSONObject jsonObject_suoYouZhe = new JSONObject();
            JSONArray jsonArray_suoYouZhe = new JSONArray();
            jsonArray_suoYouZhe.put(0, "yongHuMC");

            JSONObject object = new JSONObject();
            JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, "cunChuWJM");
            object.put("name", "touXiang");
            object.put("fields", jsonArray3);
            jsonArray_suoYouZhe.put(1, object);

            jsonArray_suoYouZhe.put(2, "dengLuDH");
            jsonObject_suoYouZhe.put("name", "suoYouZhe");
            jsonObject_suoYouZhe.put("fields", jsonArray_suoYouZhe);
            field.put(7, jsonObject_suoYouZhe);

            //活动类别
            JSONObject json_filter = new JSONObject();
            JSONObject objectHD = new JSONObject();
            objectHD.put("name", "huoDongLB");
            JSONArray jsonArray2 = new JSONArray();
            jsonArray2.put(0, "huoDongLBMC");
            objectHD.put("fields", jsonArray2);
            field.put(8, objectHD);


            //区域筛选
            JSONObject jsonObjectQY = new JSONObject();
            JSONArray jsonArrayQY = new JSONArray();
            jsonArrayQY.put(0, "shiMC");
            JSONObject objectQYS = new JSONObject();
            JSONArray jsonArrayQYS = new JSONArray();
            jsonArrayQYS.put(0, "shengMC");
            objectQYS.put("name", "sheng");
            objectQYS.put("fields", jsonArrayQYS);
            jsonArrayQY.put(1, objectQYS);
            jsonObjectQY.put("name", "shi");
            jsonObjectQY.put("fields", jsonArrayQY);

            // Region nests xian, then shi, then sheng, so each row carries all three names for the
            // combined region text.
            JSONArray jsonArrayQYX = new JSONArray();
            jsonArrayQYX.put(0, "xianMC");
            jsonArrayQYX.put(1, jsonObjectQY);

            JSONObject jsonObjectQYX = new JSONObject();
            jsonObjectQYX.put("name", "xian");
            jsonObjectQYX.put("fields", jsonArrayQYX);
            field.put(9, jsonObjectQYX);
            //end

            //筛选
            JSONObject json = new JSONObject();
            JSONObject json1_filter = new JSONObject();
            JSONObject json2_filter = new JSONObject();
            JSONObject json3_filter = new JSONObject();
            // A null screenEntity sends the request with every filter slot left empty.
            if (screenEntity != null) {
                //比赛类型id
                if (screenEntity.getZcp_biSaiLXMC() != null && !screenEntity.getZcp_biSaiLXMC().equals("")) {
                    int bsLXid = Integer.parseInt(screenEntity.getZcp_biSaiLXMC().toString());
                    json2_filter.put("property", "biSaiLX.biSaiLXDM");
                    json2_filter.put("operator", "=");
                    json2_filter.put("value", bsLXid);
                }
                //活动类别ID
                if (screenEntity.getZcp_huoDongLBMC() != null && !screenEntity.getZcp_huoDongLBMC().equals("")) {
                    int hdLBMCId = Integer.parseInt(screenEntity.getZcp_huoDongLBMC());
                    json_filter.put("property", "huoDongLB.huoDongLBDM");
                    json_filter.put("operator", "=");
                    json_filter.put("value", hdLBMCId);
                }

                //地区
                if (screenEntity.getQy_xian() > 0) {
                    json3_filter.put("property", "xian.xianDM");
                    json3_filter.put("operator", "=");
                    json3_filter.put("value", screenEntity.getQy_xian());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() > 0) {
                    json3_filter.put("property", "xian.shi.shiDM");
                    json3_filter.put("operator", "=");
                    json3_filter.put("value", screenEntity.getQy_shi());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() == 0 && screenEntity.getQy_sheng() > 0) {
                    json3_filter.put("property", "xian.shi.sheng.shengDM");
                    json3_filter.put("operator", "=");
                    json3_filter.put("value", screenEntity.getQy_sheng());
                }

                if (screenEntity.getSrarch_name() != null && !screenEntity.getSrarch_name().equals("")) {
                    json1_filter.put("property", "suoYouZhe.yongHuMC");
                    JSONArray array = new JSONArray();
                    array.put(0, "qiuDui.qiuDuiMC");
                    json1_filter.put("assist", array);
                    json1_filter.put("operator", "like");
                    json1_filter.put("value", screenEntity.getSrarch_name());
                }
            }

            // The filter array always has five slots in a fixed order. A condition that was not
            // set stays in place as an empty object instead of being left out. The last slot is
            // never filled.
            JSONArray array = new JSONArray();
            array.put(0, json_filter);
            array.put(1, json2_filter);
            array.put(2, json3_filter);
            array.put(3, json1_filter);
            array.put(4, json);

            LinkedHashMap<String, String> headParams = new LinkedHashMap<>();

            // mark 1 asks for "listvalid" and any other value asks for "list"; gn selects zcp
            // either way.
            if (mark == 1) {
                headParams.put("gn", "zcp");
                headParams.put("cz", "listvalid");
            } else {
                headParams.put("gn", "zcp");
                headParams.put("cz", "list");
            }
            // Newest entries first, by entry date.
            JSONObject object2 = new JSONObject();
            object2.put("property", "luRuRQ");
            object2.put("dir", "DESC");
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(0, object2);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageNo, pageSize, OkHttpUtils.joinURL(headParams), "", field.toString(), array.toString(), jsonArray1.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // No Handler message is sent on failure, so a screen waiting on whid gets only
                    // this toast.
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so str is reused for both logging and
                        // parsing.
                        String str = response.body().string();
                        Log.i("---------找裁判数据返回", "" + str);
                        JSONObject jsonobject = new JSONObject(str);
                        // When success is false, only errorMsg is toasted and no Handler message
                        // is sent.
                        if (jsonobject.getBoolean("success")) {
                            List<CommunityEntity> list = new ArrayList<CommunityEntity>();
                            JSONArray jsonArray = jsonobject.getJSONArray("rows");
                            if (jsonArray != null) {
                                // Every row must carry each key read below. One missing key throws
                                // JSONException, which abandons the whole page rather than only
                                // the bad row.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String biSaiSJ = jsonArray.getJSONObject(i).getString("biSaiSJ");
                                    String biSaiCD = jsonArray.getJSONObject(i).getString("biSaiCD");
                                    String biSaiLX = jsonArray.getJSONObject(i).getJSONObject("biSaiLX").getString("biSaiLXMC");
                                    String huoDongLBMC = jsonArray.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");

                                    JSONObject jsonObject = jsonArray.getJSONObject(i).getJSONObject("xian");
                                    String huoDongDQ = jsonObject.getString("xianMC");
                                    String huoDongDQ1 = jsonObject.getJSONObject("shi").getString("shiMC");
                                    String huoDongDQ2 = jsonObject.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");

                                    String caiPanSL = jsonArray.getJSONObject(i).getString("caiPanSL");
                                    String cCaiPanFY = jsonArray.getJSONObject(i).getString("caiPanFY");
                                    String shuoMing = jsonArray.getJSONObject(i).getString("shuoMing");
                                    // zhaoCaiPDM is read again below for yzid, so ZhaoCaiPDM and
                                    // Yzid hold the same id.
                                    int zhaoCaiPDM = jsonArray.getJSONObject(i).getInt("zhaoCaiPDM");
                                    String LuruRQ = jsonArray.getJSONObject(i).getString("luRuRQ");
                                    String suoYouZhe = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    int yzid = jsonArray.getJSONObject(i).getInt("zhaoCaiPDM");

                                    // A null touXiang means the owner has no avatar; the image
                                    // becomes "" instead of failing the row.
                                    String comm_qd_image_url = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang") ? "" :
                                            jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    String comm_yh_dengLuDH = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    int yonghudm = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");

                                    CommunityEntity entity = new CommunityEntity();
                                    entity.setZhaoCaiPDM(zhaoCaiPDM);
                                    entity.setComm_yh_dengLuDH(comm_yh_dengLuDH);
                                    entity.setYzid(yzid);
                                    entity.setComm_qd_image(comm_qd_image_url);
                                    entity.setCommTextdm(yonghudm);
                                    entity.setCommTextname(suoYouZhe);
                                    // The last two characters of luRuRQ are dropped, and the rest
                                    // must match "yyyy-MM-dd HH:mm". A mismatch throws
                                    // ParseException and drops the page the same way a JSON error
                                    // does. A string shorter than two characters throws
                                    // StringIndexOutOfBoundsException, which is not caught here.
                                    entity.setCommTime(GetTime.stringToDate(LuruRQ.substring(0, LuruRQ.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));

                                    entity.setBiSaiSJ(biSaiSJ);
                                    entity.setBiSaiCD(biSaiCD);
                                    entity.setBiSaiLX(biSaiLX);
                                    entity.setHuoDongLB(huoDongLBMC);
                                    // Region text is province + city + county, joined with no
                                    // separator.
                                    entity.setHuoDongDQ(huoDongDQ2 + huoDongDQ1 + huoDongDQ);
                                    entity.setCaiPanSL(caiPanSL);
                                    entity.setCaiPanFY(cCaiPanFY);
                                    entity.setShuoMing(shuoMing);
                                    list.add(entity);
                                }
                            }
                            // Sent even when rows is empty, so the receiver gets an empty list
                            // rather than nothing. what = whid lets one Handler tell requests
                            // apart; obj must be cast back to List<CommunityEntity>.
                            Message massage = new Message();
                            massage.what = whid;
                            massage.obj = list;
                            mHandler.sendMessage(massage);
                        } else {
                            toastUtils.Toast("" + jsonobject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        // JSON and date errors are only printed; the Handler gets no message for
                        // this response.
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
     * 找摄像请求数据
     *
     * @param whid         通知参数
     * @param pageNo       分页参数
     * @param pageSize     每页条数
     * @param mark         标志参数：为1时查询有效数据(listvalid)，否则查询全部(list)
     * @param screenEntity 筛选条件
     */
    public static void FYRequestZSXDate(final int whid, int pageNo, int pageSize,
                                        int mark, ScreenEntity screenEntity,
                                        final ToastUtils toastUtils, final Handler mHandler, final Context context) {
        // Same flow as FYRequestZCPDate but for "zsx": field list, up to three filters,
        // newest-first sort, and rows mapped to CommunityEntity. A non-numeric person id throws
        // NumberFormatException out of this method.
        try {
            JSONArray field = new JSONArray();
            //区域筛选
            JSONObject jsonObjectQYX = new JSONObject();
            JSONArray jsonArrayQYX = new JSONArray();
            jsonArrayQYX.put(0, "xianMC");
            JSONObject jsonObjectQY = new JSONObject();
            JSONArray jsonArrayQY = new JSONArray();
            jsonArrayQY.put(0, "shiMC");
            JSONObject objectQYS = new JSONObject();
            JSONArray jsonArrayQYS = new JSONArray();
            jsonArrayQYS.put(0, "shengMC");
            objectQYS.put("name", "sheng");
            objectQYS.put("fields", jsonArrayQYS);
            jsonArrayQY.put(1, objectQYS);
            jsonObjectQY.put("name", "shi");
            jsonObjectQY.put("fields", jsonArrayQY);
            jsonArrayQYX.put(1, jsonObjectQY);
            jsonObjectQYX.put("name", "xian");
            jsonObjectQYX.put("fields", jsonArrayQYX);
            // Region comes first in this projection. The order differs from the zcp request, but
            // each index must still be filled without gaps.
            field.put(0, jsonObjectQYX);
            // end
            // 职业/摄像负责人
            JSONObject jsonObject_zhiye = new JSONObject();
            JSONArray jsonArrray_zhiye = new JSONArray();
            jsonArrray_zhiye.put(0, "zhiYeYYMC");
            jsonObject_zhiye.put("name", "zhiYeYY");
            jsonObject_zhiye.put("fields", jsonArrray_zhiye);
            field.put(1, jsonObject_zhiye);
            JSONObject object_fuzeren = new JSONObject();
            JSONArray jsonArray_fuzeren = new JSONArray();
            jsonArray_fuzeren.put(0, "sheXiangPSNRMC");
            object_fuzeren.put("name", "sheXiangPSNR");
            object_fuzeren.put("fields", jsonArray_fuzeren);
            field.put(2, object_fuzeren);
            //end

            //摄像设备
            JSONObject jsobject_sheshang = new JSONObject();
            JSONArray jsonArray_sheshang = new JSONArray();
            jsonArray_sheshang.put(0, "sheYingSBMC");
            jsobject_sheshang.put("name", "sheXiangSB");
            jsobject_sheshang.put("fields", jsonArray_sheshang);
            field.put(3, jsobject_sheshang);
            //end

            field.put(4, "luRuRQ");

            //所属人员
            JSONObject jsonObject_suoYouZhe = new JSONObject();
            JSONArray jsonArray_suoYouZhe = new JSONArray();
            jsonArray_suoYouZhe.put(0, "yongHuMC");

            JSONObject object = new JSONObject();
            JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, "cunChuWJM");
            object.put("name", "touXiang");
            object.put("fields", jsonArray3);
            jsonArray_suoYouZhe.put(1, object);

            jsonArray_suoYouZhe.put(2, "dengLuDH");
            jsonObject_suoYouZhe.put("name", "suoYouZhe");
            jsonObject_suoYouZhe.put("fields", jsonArray_suoYouZhe);
            field.put(5, jsonObject_suoYouZhe);
            //end
            field.put(6, "paiSheSM");
            field.put(7, "paiSheDD");
            field.put(8, "paiSheRQ");
            field.put(9, "paiSheSJ");

            //筛选条件
            JSONObject json1_filter = new JSONObject();
            JSONObject json2_filter = new JSONObject();
            JSONObject json3_filter = new JSONObject();
            if (screenEntity != null) {
                //摄像负责人
                if (screenEntity.getZsx_sheXiangPSNRMC() != null && !screenEntity.getZsx_sheXiangPSNRMC().equals("")) {
                    int fId = Integer.parseInt(screenEntity.getZsx_sheXiangPSNRMC());
                    json1_filter.put("property", "sheXiangPSNR.sheXiangPSNRDM");
                    json1_filter.put("operator", "=");
                    json1_filter.put("value", fId);
                }
                //地区
                if (screenEntity.getQy_xian() > 0) {
                    json2_filter.put("property", "xian.xianDM");
                    json2_filter.put("operator", "=");
                    json2_filter.put("value", screenEntity.getQy_xian());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() > 0) {
                    json2_filter.put("property", "xian.shi.shiDM");
                    json2_filter.put("operator", "=");
                    json2_filter.put("value", screenEntity.getQy_shi());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() == 0 && screenEntity.getQy_sheng() > 0) {
                    json2_filter.put("property", "xian.shi.sheng.shengDM");
                    json2_filter.put("operator", "=");
                    json2_filter.put("value", screenEntity.getQy_sheng());
                }
                //名称搜索
                if (screenEntity.getSrarch_name() != null && !screenEntity.getSrarch_name().equals("")) {
                    json3_filter.put("property", "suoYouZhe.yongHuMC");
                    JSONArray array = new JSONArray();
                    array.put(0, "qiuDui.qiuDuiMC");
                    json3_filter.put("assist", array);
                    json3_filter.put("operator", "like");
                    json3_filter.put("value", screenEntity.getSrarch_name());
                }
            }

            // Three fixed slots: person, region, name. Unset ones are sent as empty objects.
            JSONArray array = new JSONArray();
            array.put(0, json1_filter);
            array.put(1, json2_filter);
            array.put(2, json3_filter);

            LinkedHashMap<String, String> headParams = new LinkedHashMap<>();


            if (mark == 1) {
                headParams.put("gn", "zsx");
                headParams.put("cz", "listvalid");
            } else {
                headParams.put("gn", "zsx");
                headParams.put("cz", "list");
            }

            JSONObject object2 = new JSONObject();
            object2.put("property", "luRuRQ");
            object2.put("dir", "DESC");
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(0, object2);

            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageNo, pageSize, OkHttpUtils.joinURL(headParams), "", field.toString(), array.toString(), jsonArray1.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String str = response.body().string();
                        Log.i("---------找摄像数据返回", "" + str);
                        JSONObject jsonobject = new JSONObject(str);
                        if (jsonobject.getBoolean("success")) {
                            List<CommunityEntity> list = new ArrayList<CommunityEntity>();
                            JSONArray jsonArray = jsonobject.getJSONArray("rows");
                            // As in the zcp parser, one missing key in any row abandons the whole
                            // page.
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i).getJSONObject("xian");
                                    String huoDongDQ = jsonObject.getString("xianMC");
                                    String huoDongDQ1 = jsonObject.getJSONObject("shi").getString("shiMC");
                                    String huoDongDQ2 = jsonObject.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");

                                    String fuZeRen = jsonArray.getJSONObject(i).getJSONObject("sheXiangPSNR").getString("sheXiangPSNRMC");//负责人
                                    String shuoMing = jsonArray.getJSONObject(i).getString("paiSheSM");//拍摄简介
                                    // zhaoSheXDM is read again below for yzid, so ZhaoSheXDM and
                                    // Yzid hold the same id.
                                    int bsid_sx = jsonArray.getJSONObject(i).getInt("zhaoSheXDM");
                                    String paiSheDD = jsonArray.getJSONObject(i).getString("paiSheDD");// 拍摄地点
                                    String paiSheRQ = jsonArray.getJSONObject(i).getString("paiSheRQ");// 拍摄日期
                                    String paiSheSJ = jsonArray.getJSONObject(i).getString("paiSheSJ");//拍摄时间
                                    // Date and time are joined with one space and stored unparsed;
                                    // only luRuRQ goes through date parsing.
                                    String paiSheTime = paiSheRQ + " " + paiSheSJ;//拼接上拍摄时间
                                    int yzid = jsonArray.getJSONObject(i).getInt("zhaoSheXDM");//验重ID
                                    String comm_qd_image_url = jsonArray.getJSONObject(i)
                                            .getJSONObject("suoYouZhe").isNull("touXiang") ? "" :
                                            jsonArray.getJSONObject(i).getJSONObject("suoYouZhe")
                                                    .getJSONObject("touXiang").getString("cunChuWJM");//头像图片URL
                                    int yonghuDM = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe")
                                            .getInt("yongHuDM");
                                    String LuruRQ = jsonArray.getJSONObject(i).getString("luRuRQ");// 录入日期
                                    String suoYouZhe = jsonArray.getJSONObject(i)
                                            .getJSONObject("suoYouZhe").getString("yongHuMC");// 用户名称
                                    String comm_yh_dengLuDH = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");    //所属用户登录电话

                                    CommunityEntity entity = new CommunityEntity();
                                    entity.setZsx_paiSheDD(paiSheDD);// 拍摄地点
                                    entity.setZsx_paiSheRQ(paiSheTime);// 拍摄时间
                                    entity.setYzid(yzid);
                                    entity.setCommTextdm(yonghuDM);
                                    entity.setCommTextname(suoYouZhe);
                                    entity.setComm_qd_image(comm_qd_image_url);
                                    entity.setComm_yh_dengLuDH(comm_yh_dengLuDH);
                                    // Same trimming rule as the zcp request: the last two
                                    // characters are dropped before parsing with "yyyy-MM-dd
                                    // HH:mm".
                                    entity.setCommTime(GetTime.stringToDate(LuruRQ.substring(0, LuruRQ.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));

                                    entity.setSheXiangDQ(huoDongDQ2 + huoDongDQ1 + huoDongDQ);
                                    entity.setSheXiangPSNR(fuZeRen);
                                    entity.setPaiSheSM(shuoMing);//简介
                                    entity.setZhaoSheXDM(bsid_sx);//id
                                    list.add(entity);
                                }
                            }

                            // Sent even for an empty page. The receiver casts obj back to
                            // List<CommunityEntity> and tells requests apart by whid.
                            Message massage = new Message();
                            massage.what = whid;
                            massage.obj = list;
                            mHandler.sendMessage(massage);

                        } else {
                            toastUtils.Toast("" + jsonobject.getString("errorMsg"));
                        }

                    } catch (JSONException e) {
                        // Parse failures are only printed, and no message reaches the Handler.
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
     * 获取拉赞助列表数据，结果通过 handler 以 whid 发回
     */
    public static void FYRequestLZZDate(final int whid, int pagestart, int pagelimit, int LZZflog,final ScreenEntity lzzscreen, final ToastUtils toastUtils,
                                        final Handler handler, final Context context) {
        try {
            // This is the field list to return. Plain strings are fields of the row. Objects with
            // name and fields select fields of a related record, and they can nest.
            final JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject0 = new JSONObject();
            JSONArray jsonArray0 = new JSONArray();
            jsonArray0.put(0, "laZanZLXMC");
            jsonObject0.put("name", "laZanZLX");
            jsonObject0.put("fields", jsonArray0);
            jsonArray.put(0, jsonObject0);
            jsonArray.put(1, "zanZhuJE");
            jsonArray.put(2, "zanZhuYT");
            jsonArray.put(3, "zanZhuQDHB");
            jsonArray.put(4, "zanZhuBSHB");
            jsonArray.put(5, "zanZhuSM");

            JSONObject jsonObject1 = new JSONObject();
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(0, "yongHuMC");

            JSONObject jsonObject_tx = new JSONObject();
            JSONArray jsonArray_tx = new JSONArray();
            jsonArray_tx.put(0, "cunChuWJM");
            jsonObject_tx.put("name", "touXiang");
            jsonObject_tx.put("fields", jsonArray_tx);

            jsonArray1.put(1, jsonObject_tx);
            jsonArray1.put(2, "dengLuDH");
            jsonObject1.put("name", "suoYouZhe");
            jsonObject1.put("fields", jsonArray1);
            jsonArray.put(6, jsonObject1);

            jsonArray.put(7, "zanZhuYTMC");

            jsonArray.put(8, "luRuRQ");

            jsonArray.put(9, "zanZhuDX");
            // The xian → shi → sheng nesting here must match the chain read in the response
            // below. Otherwise shiMC or shengMC would be missing, and getJSONObject would
            // throw.
            JSONObject jsonObject_xian = new JSONObject();
            jsonObject_xian.put("name", "xian");
            JSONArray jsonArray_xian = new JSONArray();
            jsonArray_xian.put(0, "xianMC");
            JSONObject jsonObject_xian_shi = new JSONObject();
            jsonObject_xian_shi.put("name", "shi");
            JSONArray jsonArray_xian_shi = new JSONArray();
            jsonArray_xian_shi.put(0, "shiMC");
            JSONObject jsonObject_xian_shi_sheng = new JSONObject();
            jsonObject_xian_shi_sheng.put("name", "sheng");
            JSONArray jsonArray_xian_shi_sheng = new JSONArray();
            jsonArray_xian_shi_sheng.put(0, "shengMC");
            jsonObject_xian_shi_sheng.put("fields", jsonArray_xian_shi_sheng);
            jsonArray_xian_shi.put(1, jsonObject_xian_shi_sheng);
            jsonObject_xian_shi.put("fields", jsonArray_xian_shi);
            jsonArray_xian.put(1, jsonObject_xian_shi);
            jsonObject_xian.put("fields", jsonArray_xian);
            jsonArray.put(10, jsonObject_xian);

            JSONObject JSONObject0 = new JSONObject();//选类型
            JSONObject JSONObject1 = new JSONObject();//选地区
            JSONObject lianjieobject3 = new JSONObject();//选金额 小的
            JSONObject lianjieobject5 = new JSONObject();//选金额大的

            JSONObject lianjieobject2 = new JSONObject();//搜索
            if (lzzscreen != null) {
                if (lzzscreen.getLzz_laZanZLXMC() != null) {//筛选类型数据
                    if (!lzzscreen.getLzz_laZanZLXMC().equals("")) {
                        JSONObject0.put("property", "laZanZLX.laZanZLXDM");
                        JSONObject0.put("operator", "=");
                        JSONObject0.put("value", lzzscreen.getLzz_laZanZLXMC().toString());
                    }
                }
                // The labels must match exactly. Any other label adds no amount filter. The two
                // middle ranges use inclusive bounds on both ends, so 10000 matches both
                // "3000-10000元" and "10000元-50000元".
                if (lzzscreen.getLzz_zanZhuJE() != null) {//筛选金额

                    if (!lzzscreen.getLzz_zanZhuJE().equals("")) {
                        if (lzzscreen.getLzz_zanZhuJE().equals("3000元以下")) {

                            lianjieobject3.put("property", "zanZhuJE");
                            lianjieobject3.put("operator", "<");
                            lianjieobject3.put("value", 3000);
                        } else if (lzzscreen.getLzz_zanZhuJE().equals("3000-10000元")) {//3000-10000元
                            lianjieobject3.put("property", "zanZhuJE");
                            lianjieobject3.put("operator", ">=");
                            lianjieobject3.put("value", 3000);
                            lianjieobject5.put("property", "zanZhuJE");
                            lianjieobject5.put("operator", "<=");
                            lianjieobject5.put("value", 10000);
                        } else if (lzzscreen.getLzz_zanZhuJE().equals("10000元-50000元")) {
                            lianjieobject3.put("property", "zanZhuJE");
                            lianjieobject3.put("operator", ">=");
                            lianjieobject3.put("value", 10000);
                            lianjieobject5.put("property", "zanZhuJE");
                            lianjieobject5.put("operator", "<=");
                            lianjieobject5.put("value", 50000);
                        } else if (lzzscreen.getLzz_zanZhuJE().equals("50000元以上")) {
                            lianjieobject3.put("property", "zanZhuJE");
                            lianjieobject3.put("operator", ">");
                            lianjieobject3.put("value", 50000);
                        }

                    }
                }
                // The most specific region wins. The county code is used when xian > 0. The code
                // falls back to shi, then to sheng, only while the finer level is exactly 0. A
                // negative value at any level adds no region filter.
                if (lzzscreen.getQy_xian() > 0) {////筛选地区数据

                    JSONObject1.put("property", "xian.xianDM");
                    JSONObject1.put("operator", "=");
                    JSONObject1.put("value", lzzscreen.getQy_xian());


                } else if (lzzscreen.getQy_xian() == 0) {
                    if (lzzscreen.getQy_shi() > 0) {

                        JSONObject1.put("property", "xian.shi.shiDM");
                        JSONObject1.put("operator", "=");
                        JSONObject1.put("value", lzzscreen.getQy_shi());

                    } else if (lzzscreen.getQy_shi() == 0) {
                        if (lzzscreen.getQy_sheng() > 0) {

                            JSONObject1.put("property", "xian.shi.sheng.shengDM");
                            JSONObject1.put("operator", "=");
                            JSONObject1.put("value", lzzscreen.getQy_sheng());

                        }
                    }
                }
                // The owner name is matched with like. The assist array names qiuDui.qiuDuiMC
                // alongside it.
                if (lzzscreen.getSrarch_name() != null) {//搜索所需数据
                    if (!lzzscreen.getSrarch_name().equals("")) {
                        lianjieobject2.put("property", "suoYouZhe.yongHuMC");

                        JSONArray lianjiearry1 = new JSONArray();
                        lianjiearry1.put(0, "qiuDui.qiuDuiMC");

                        lianjieobject2.put("assist", lianjiearry1);
                        lianjieobject2.put("operator", "like");
                        lianjieobject2.put("value", lzzscreen.getSrarch_name());
                    }
                }

            }
            // The filter array always has five slots in a fixed order: type, region, search, lower
            // amount, upper amount. Filters that were not chosen stay as empty objects in their
            // slot.
            JSONArray arry0 = new JSONArray();
            arry0.put(0, JSONObject0);
            arry0.put(1, JSONObject1);
            arry0.put(2, lianjieobject2);
            arry0.put(3, lianjieobject3);
            arry0.put(4, lianjieobject5);

            LinkedHashMap<String, String> parmas = new LinkedHashMap<>();
            // LZZflog 1 requests the listvalid operation. Any other value, including 0, requests
            // list.
            if (LZZflog == 1) {
                parmas.put("gn", "lzz");
                parmas.put("cz", "listvalid");
            } else {
                parmas.put("gn", "lzz");
                parmas.put("cz", "list");
            }

            // The rows are sorted newest first by luRuRQ.
            JSONObject paixuform0 = new JSONObject();
            paixuform0.put("property", "luRuRQ");
            paixuform0.put("dir", "DESC");
            JSONArray array_2 = new JSONArray();
            array_2.put(0, paixuform0);

            // The callbacks run on an OkHttp worker thread. Results reach the caller only through
            // handler and whid.
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pagestart, pagelimit, OkHttpUtils.joinURL(parmas), "", jsonArray.toString(), arry0.toString(), array_2.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        final String data1 = response.body().string();
                        Log.i("---------拉赞助数据返回", data1 + "");
                        JSONObject js = new JSONObject(data1);
                        // A missing success key throws here and is handled like any other parse
                        // failure.
                        boolean success = js.getBoolean("success");
                        final List<CommunityEntity> list = new ArrayList<>();
                        if (!success) {
                            toastUtils.Toast(js.getString("errorMsg") + "");
                            return;
                        } else {
                            //列表
                            JSONArray returnArray = js.getJSONArray("rows");
                            if (returnArray != null) {
                                for (int i = 0; i < returnArray.length(); i++) {

                                    // laZanZLX must be a non-null object in every row. Otherwise a
                                    // JSONException drops the entire page.
                                    String hdMS = returnArray.getJSONObject(i).getJSONObject("laZanZLX").getString("laZanZLXMC");
                                    int money = returnArray.getJSONObject(i).getInt("zanZhuJE");
                                    String WHFW = returnArray.getJSONObject(i).getString("zanZhuYT");
                                    String dxname = returnArray.getJSONObject(i).getString("zanZhuDX");
                                    // An empty zanZhuBSHB is shown as 未填写 instead of a blank
                                    // string.
                                    String zsdx = "未填写";
                                    if (!returnArray.getJSONObject(i).getString("zanZhuBSHB").equals("")) {
                                        zsdx = returnArray.getJSONObject(i).getString("zanZhuBSHB");
                                    }

                                    // An empty zanZhuSM is also replaced with 未填写.
                                    String obsm = "未填写";
                                    if (!returnArray.getJSONObject(i).getString("zanZhuSM").equals("")) {
                                        obsm = returnArray.getJSONObject(i).getString("zanZhuSM");
                                    }


                                    int id = returnArray.getJSONObject(i).getInt("laZanZDM");

                                    String luRuRQ = returnArray.getJSONObject(i).getString("luRuRQ");
                                    String tjname = returnArray.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    int yzid = returnArray.getJSONObject(i).getInt("laZanZDM");
                                    String dengLuDH = "";
                                    String image = "";
                                    String szdq = "";
                                    int bsid = 0;
                                    // Without an owner, dengLuDH and image stay "" and bsid stays
                                    // 0.
                                    if (!returnArray.getJSONObject(i).isNull("suoYouZhe")) {//所有者判空
                                        JSONObject suoYouZhe = returnArray.getJSONObject(i).getJSONObject("suoYouZhe");
                                        dengLuDH = suoYouZhe.getString("dengLuDH");
                                        bsid = suoYouZhe.getInt("yongHuDM");
                                        // Without an avatar, image stays "".
                                        if (!suoYouZhe.isNull("touXiang")) {//判断有没有头像
                                            image = suoYouZhe.getJSONObject("touXiang").getString("cunChuWJM");
                                        }

                                    }

                                    // Rows without a region keep szdq as "".
                                    if (!returnArray.getJSONObject(i).isNull("xian")) {//判断有没有地区
                                        JSONObject xian = returnArray.getJSONObject(i).getJSONObject("xian");
                                        String bs_qd_qx = xian.getString("xianMC");
                                        String shi = xian.getJSONObject("shi").getString("shiMC");
                                        // Province, city and county names are joined with no
                                        // separator, in that order.
                                        szdq = xian.getJSONObject("shi").getJSONObject("sheng").getString("shengMC") + shi + bs_qd_qx;
                                    }

                                    CommunityEntity entity2 = new CommunityEntity();
                                    entity2.setComm_yh_dengLuDH(dengLuDH);
                                    entity2.setCommTextdm(bsid);
                                    entity2.setYzid(yzid);
                                    entity2.setComm_qd_image(image);
                                    entity2.setCommTextname(tjname);
                                    entity2.setLzz_szdq(szdq);

                                    // Drops the last two characters of luRuRQ before parsing it
                                    // with the pattern yyyy-MM-dd HH:mm. A ParseException is
                                    // caught below, and then no message is sent for the whole
                                    // page.
                                    entity2.setCommTime(GetTime.stringToDate(luRuRQ.substring(0, luRuRQ.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    entity2.setZanZhuDX(dxname);
                                    entity2.setLaZanZLX(hdMS);
                                    // The amount is read with getInt and shown with 元 appended,
                                    // for example 3000 → "3000元".
                                    entity2.setZanZhuJE(money + "元");
                                    entity2.setZanZhuYTMC(WHFW);
                                    entity2.setZanZhuQDHB(zsdx);
                                    entity2.setZanZhuSM(obsm);
                                    entity2.setLaZanZDM(id);
                                    list.add(entity2);

                                }

                            }
                        }
                        // A message is only sent once every row has parsed. When success is false,
                        // a toast is shown and nothing is sent. Any JSONException or
                        // ParseException also sends nothing. An empty rows array still sends an
                        // empty list under whid.
                        Message msg = new Message();

                        msg.what = whid;
                        msg.obj = list;
                        handler.sendMessage(msg);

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
     * 拼队 请求
     */

    public static void FYRequestPDDate(final int whid, int page, int limit, int mode, ScreenEntity screenEntity,
                                    final ToastUtils toastUtils, final Handler fp_handler, Context context) {
        // Requests one page of team-up entries, filtered by screenEntity (null means no filter),
        // and hands a list of CommunityEntity to fp_handler with what = whid. The method returns
        // before any result arrives.
        try {

            //filed
            JSONArray fileds = new JSONArray();
            // JSONArray.put(index, ...) pads with nulls when the index is past the end. Indexes
            // here must stay contiguous; skipping one sends a null entry in the field list.
            fileds.put(0, "qiuDuiRS");
            fileds.put(1, "pingJunNL");
            JSONObject xian = new JSONObject();
            JSONArray xian_fileds = new JSONArray();
            xian_fileds.put(0, "xianMC");

            JSONObject shi = new JSONObject();
            JSONArray shi_fileds = new JSONArray();
            shi_fileds.put(0, "shiMC");

            JSONObject sheng = new JSONObject();
            JSONArray sheng_fileds = new JSONArray();
            sheng_fileds.put(0, "shengMC");

            sheng.put("name", "sheng");
            sheng.put("fields", sheng_fileds);

            // Nests province inside city inside county, matching the xian.shi.sheng path read back
            // from each row in onResponse.
            shi_fileds.put(1, sheng);

            shi.put("name", "shi");
            shi.put("fields", shi_fileds);

            xian_fileds.put(1, shi);

            xian.put("name", "xian");
            xian.put("fields", xian_fileds);

            fileds.put(2, xian);
            fileds.put(3, "huoDongCD");

            JSONObject tiQiuPC = new JSONObject();
            JSONArray tiQiuPC_fileds = new JSONArray();
            tiQiuPC_fileds.put(0, "tiQiuPCMC");

            tiQiuPC.put("name", "tiQiuPC");
            tiQiuPC.put("fields", tiQiuPC_fileds);
            fileds.put(4, tiQiuPC);

            fileds.put(5, "pinDuiSM");


            JSONObject qiuDui = new JSONObject();
            JSONArray qiuDui_fileds = new JSONArray();
            qiuDui_fileds.put(0, "qiuDuiMC");

            JSONObject duiHui = new JSONObject();
            JSONArray duiHui_fileds = new JSONArray();
            duiHui_fileds.put(0, "cunChuWJM");

            duiHui.put("name", "duiHui");
            duiHui.put("fields", duiHui_fileds);

            qiuDui_fileds.put(1, duiHui);

            JSONObject qiuDuiLB = new JSONObject();
            JSONArray qiuDuiLB_fileds = new JSONArray();
            qiuDuiLB_fileds.put(0, "qiuDuiLBMC");

            qiuDuiLB.put("name", "qiuDuiLB");
            qiuDuiLB.put("fields", qiuDuiLB_fileds);
            qiuDui_fileds.put(2, qiuDuiLB);


            qiuDui.put("name", "qiuDui");
            qiuDui.put("fields", qiuDui_fileds);

            fileds.put(6, qiuDui);

            fileds.put(7, "luRuRQ");

            JSONObject suoYouZhe = new JSONObject();
            JSONArray suoYouZhe_fileds = new JSONArray();
            suoYouZhe_fileds.put(0, "yongHuMC");

            JSONObject touXiang = new JSONObject();
            JSONArray touXiang_fileds = new JSONArray();
            touXiang_fileds.put(0, "cunChuWJM");

            touXiang.put("name", "touXiang");
            touXiang.put("fields", touXiang_fileds);

            suoYouZhe_fileds.put(1, touXiang);
            suoYouZhe_fileds.put(2, "dengLuDH");

            suoYouZhe.put("name", "suoYouZhe");
            suoYouZhe.put("fields", suoYouZhe_fileds);

            fileds.put(8, suoYouZhe);

            JSONObject huoDongLB = new JSONObject();
            JSONArray huoDongLB_fileds = new JSONArray();
            huoDongLB_fileds.put(0, "huoDongLBMC");

            huoDongLB.put("name", "huoDongLB");
            huoDongLB.put("fields", huoDongLB_fileds);

            fileds.put(9, huoDongLB);

            //filter
            JSONObject huoDongLBfilter = new JSONObject();
            JSONObject pingJunNLFilter = new JSONObject();
            JSONObject pingJunNLFilters = new JSONObject();
            JSONObject diquFilter = new JSONObject();
            JSONObject Prompt = new JSONObject();

            if (screenEntity != null) {
                if (screenEntity.getJieshouname() != null && !screenEntity.getJieshouname().equals("")) {
                    huoDongLBfilter.put("property", "huoDongLB.huoDongLBMC");
                    huoDongLBfilter.put("operator", "=");
                    huoDongLBfilter.put("value", screenEntity.getJieshouname());

                }
                if (screenEntity.getJieshoutwo() != null && !screenEntity.getJieshoutwo().equals("")) {
                    pingJunNLFilter.put("property", "pingJunNL");
                    pingJunNLFilter.put("operator", ">");
                    // The text must parse as an int. Otherwise NumberFormatException escapes the
                    // JSONException catch and reaches the caller before any request is sent. The
                    // same holds for the upper bound below.
                    pingJunNLFilter.put("value", Integer.parseInt(screenEntity.getJieshoutwo()));

                }
                if (screenEntity.getJieshifou() != null && !screenEntity.getJieshifou().equals("")) {
                    pingJunNLFilters.put("property", "pingJunNL");
                    pingJunNLFilters.put("operator", "<");
                    pingJunNLFilters.put("value", Integer.parseInt(screenEntity.getJieshifou()));
                }
                // The area filter uses the narrowest level given. County code when qy_xian > 0;
                // else city code when qy_xian is 0 and qy_shi > 0; else province code when both
                // are 0, even if qy_sheng is also 0. A negative qy_xian, or qy_xian 0 with a
                // negative qy_shi, leaves slot 3 empty.
                if(screenEntity.getQy_xian()>0){
                    diquFilter.put("property", "suoYouZhe.xian.xianDM");
                    diquFilter.put("operator", "=");
                    diquFilter.put("value", screenEntity.getQy_xian());

                }else if(screenEntity.getQy_xian()==0&&screenEntity.getQy_shi()>0){
                    diquFilter.put("property", "suoYouZhe.xian.shi.shiDM");
                    diquFilter.put("operator", "=");
                    diquFilter.put("value", screenEntity.getQy_shi());
                }else if(screenEntity.getQy_xian()==0&&screenEntity.getQy_shi()==0){
                    diquFilter.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    diquFilter.put("operator", "=");
                    diquFilter.put("value", screenEntity.getQy_sheng());
                }

                // The keyword is matched with like against the owner's user name, with
                // qiuDui.qiuDuiMC passed as assist.
                if(screenEntity.getSrarch_name()!=null&&!screenEntity.getSrarch_name().equals("")){
                    Prompt.put("property", "suoYouZhe.yongHuMC");
                    JSONArray prompt_fileds = new JSONArray();
                    prompt_fileds.put(0, "qiuDui.qiuDuiMC");
                    Prompt.put("assist", prompt_fileds);
                    Prompt.put("operator", "like");
                    Prompt.put("value", screenEntity.getSrarch_name());
                }
            }

            // The filter array always has five slots in this fixed order. A condition that is not
            // set stays an empty JSONObject in its slot rather than being dropped, so the indexes
            // never shift.
            JSONArray fiter = new JSONArray();
            fiter.put(0, huoDongLBfilter);
            fiter.put(1, pingJunNLFilter);
            fiter.put(2, pingJunNLFilters);
            fiter.put(3, diquFilter);
            fiter.put(4, Prompt);

            LinkedHashMap<String, String> bizParamsInfo = new LinkedHashMap<>();
            // mode 1 asks for "listvalid"; any other value, including 0 or negatives, asks for
            // "list".
            if (mode == 1) {
                bizParamsInfo.put("gn", "pd");
                bizParamsInfo.put("cz", "listvalid");
            } else {
                bizParamsInfo.put("gn", "pd");
                bizParamsInfo.put("cz", "list");
            }

            // Newest first by luRuRQ, so pages follow entry order from the latest back.
            JSONObject sort = new JSONObject();
            sort.put("property", "luRuRQ");
            sort.put("dir", "DESC");

            JSONArray sorts = new JSONArray();
            sorts.put(0, sort);


            // Page and limit are passed through unchanged; fields, filters and sorts go as JSON
            // text.
            okhttp3.Call call = OkHttpUtils.doPostLimit(page, limit, OkHttpUtils.joinURL(bizParamsInfo), "", fileds.toString(), fiter.toString(), sorts.toString(),context);

            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(final Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    // A JSONException or ParseException abandons the whole page, and nothing is
                    // posted to fp_handler. This includes a single row missing a required key.
                    // Only duiHui and touXiang may be null; they fall back to "".
                    try {
                        final String s = response.body().string();
                        Log.i("---------拼队数据返回", "" + s);
                        JSONObject jsonObject = new JSONObject(s);
                        boolean success = jsonObject.getBoolean("success");
                        // When success is false, or the call fails, only a toast is shown. No
                        // Message reaches fp_handler, so the caller must not wait for one.
                        if (!success) {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));

                        } else {
                            ArrayList<CommunityEntity> communityEntities = new ArrayList<>();
                            JSONArray array = jsonObject.getJSONArray("rows");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    int TeamNumber = array.getJSONObject(i).getInt("qiuDuiRS");
                                    // pinDuiDM and yongHuDM are read with getInt though they are
                                    // not listed in fileds; getInt throws if the server leaves
                                    // them out. code and yzid both hold pinDuiDM.
                                    int code = array.getJSONObject(i).getInt("pinDuiDM");
                                    int age=array.getJSONObject(i).getInt("pingJunNL");
                                    JSONObject xian = array.getJSONObject(i).getJSONObject("xian");
                                    String xianmc = xian.getString("xianMC");
                                    String shimc = xian.getJSONObject("shi").getString("shiMC");
                                    String shengmc = xian.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                    String tiQiuPC = array.getJSONObject(i).getJSONObject("tiQiuPC").getString("tiQiuPCMC");
                                    String pinDuiSM = array.getJSONObject(i).getString("pinDuiSM");
                                    String luRuRQ = array.getJSONObject(i).getString("luRuRQ");
                                    String teamTetxtname = array.getJSONObject(i).getJSONObject("qiuDui").getString("qiuDuiMC");
                                    String badge = "";
                                    if (!array.getJSONObject(i).getJSONObject("qiuDui").isNull("duiHui")) {
                                        badge = array.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    String type = array.getJSONObject(i).getJSONObject("qiuDui").getJSONObject("qiuDuiLB").getString("qiuDuiLBMC");
                                    String system = array.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                    String cuntexname = array.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    int yzid = array.getJSONObject(i).getInt("pinDuiDM");
                                    String touXiang = "";
                                    if (!array.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")) {
                                        touXiang = array.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                    String dengLuDH = array.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    int commTextdm = array.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");
                                    CommunityEntity communityEntity = new CommunityEntity();
                                    communityEntity.setPinDuiDM(code);
                                    communityEntity.setCommTextdm(commTextdm);
                                    communityEntity.setComm_yh_dengLuDH(dengLuDH);
                                    communityEntity.setYzid(yzid);
                                    communityEntity.setComm_qd_image(touXiang);
                                    communityEntity.setCommTextname(cuntexname);
                                    Log.i("-------------duiHui",""+badge);


                                    // Drops the last two characters before parsing so the rest
                                    // fits "yyyy-MM-dd HH:mm"; an 18-character value keeps its
                                    // first 16. A value shorter than two characters throws
                                    // StringIndexOutOfBoundsException, which neither catch
                                    // handles.
                                    communityEntity.setCommTime(GetTime.stringToDate(luRuRQ.substring(0, luRuRQ.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                    communityEntity.setCommBadge(badge);
                                    communityEntity.setCommTeam(teamTetxtname);
                                    communityEntity.setCommTeamType(type);
                                    communityEntity.setCommTeamSystem(system);
                                    communityEntity.setQiuDuiRS(""+TeamNumber);//队伍人数
                                    communityEntity.setPingJunNL(""+age);//年龄
                                    // Province, city and county names joined with no separator,
                                    // province first.
                                    communityEntity.setHuoDongDQ(shengmc+shimc+xianmc);//活动地点
                                    communityEntity.setTiQiuPC(tiQiuPC);
                                    communityEntity.setPinDuiSM(pinDuiSM);//拼队说明
                                    communityEntities.add(communityEntity);
                                }
                            }
                            // An empty rows array still sends a Message with an empty list. whid
                            // becomes msg.what so one Handler can tell several requests apart.
                            Message msg = new Message();
                            msg.what =whid ;
                            msg.obj = communityEntities;
                            fp_handler.sendMessage(msg);
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            });
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //找啦啦队员请求

    public static void FYRequestZLLDYDate(final int whid, int page, int limit, int mode, ScreenEntity screenEntity,
                                          final ToastUtils toastUtils, final Handler fp_handler, Context context) {

        // Requests one page of cheerleader entries, with the same flow and delivery rules as
        // FYRequestPDDate: results go to fp_handler with what = whid, and failures produce only a
        // toast or a stack trace.
        try {
            //filed
            JSONArray fileds = new JSONArray();

            JSONObject xian = new JSONObject();
            JSONArray xian_fileds = new JSONArray();
            xian_fileds.put(0, "xianMC");

            JSONObject shi = new JSONObject();
            JSONArray shi_fileds = new JSONArray();
            shi_fileds.put(0, "shiMC");

            JSONObject sheng = new JSONObject();
            JSONArray sheng_fileds = new JSONArray();
            sheng_fileds.put(0, "shengMC");

            sheng.put("name", "sheng");
            sheng.put("fields", sheng_fileds);
            shi_fileds.put(1, sheng);

            shi.put("name", "shi");
            shi.put("fields", shi_fileds);
            xian_fileds.put(1, shi);

            xian.put("name", "xian");
            xian.put("fields", xian_fileds);
            fileds.put(0, xian);

            JSONObject laLaDYYT = new JSONObject();
            JSONArray laLaDYYT_fileds = new JSONArray();
            laLaDYYT_fileds.put(0, "laLaDYYTMC");

            laLaDYYT.put("name", "laLaDYYT");
            laLaDYYT.put("fields", laLaDYYT_fileds);

            fileds.put(1, laLaDYYT);

            JSONObject shiFouDS = new JSONObject();
            JSONArray shiFouDS_fileds = new JSONArray();
            shiFouDS_fileds.put(0, "danShenQKMC");
            shiFouDS.put("name", "shiFouDS");
            shiFouDS.put("fields", shiFouDS_fileds);
            fileds.put(2, shiFouDS);


            JSONObject suoYouZhe = new JSONObject();
            JSONArray suoYouZhe_fileds = new JSONArray();
            suoYouZhe_fileds.put(0, "yongHuMC");

            JSONObject touXiang = new JSONObject();
            JSONArray touXiang_fileds = new JSONArray();
            touXiang_fileds.put(0, "cunChuWJM");

            touXiang.put("name", "touXiang");
            touXiang.put("fields", touXiang_fileds);

            suoYouZhe_fileds.put(1, touXiang);
            suoYouZhe_fileds.put(2, "dengLuDH");

            suoYouZhe.put("name", "suoYouZhe");
            suoYouZhe.put("fields", suoYouZhe_fileds);

            fileds.put(3, suoYouZhe);

            fileds.put(4, "shuLiang");
            fileds.put(5, "shuoMing");
            fileds.put(6, "luRuRQ");


            //filter
            JSONObject laLaDYYTFilter = new JSONObject();
            JSONObject minShuLiangFilter = new JSONObject();
            JSONObject maxShuLiangFilter = new JSONObject();
            JSONObject diquFilter = new JSONObject();
            JSONObject Prompt = new JSONObject();

            if (screenEntity != null) {
                if (screenEntity.getJieshouname() != null && !screenEntity.getJieshouname().equals("")) {
                    // This slot filters laLaDYYT.laLaDYYTMC, and the next two slots bound
                    // shuLiang.
                    laLaDYYTFilter.put("property", "laLaDYYT.laLaDYYTMC");
                    laLaDYYTFilter.put("operator", "=");
                    laLaDYYTFilter.put("value", screenEntity.getJieshouname().toString());

                }
                if (screenEntity.getJieshoutwo() != null&&!screenEntity.getJieshoutwo().equals("")) {
                    minShuLiangFilter.put("property", "shuLiang");
                    minShuLiangFilter.put("operator", ">");
                    // Unlike the team list, the shuLiang bounds are sent as strings without
                    // parsing, so no NumberFormatException can arise here.
                    minShuLiangFilter.put("value", screenEntity.getJieshoutwo().toString());

                }
                if (screenEntity.getJieshifou() != null&&!screenEntity.getJieshifou().equals("")) {
                    maxShuLiangFilter.put("property", "shuLiang");
                    maxShuLiangFilter.put("operator", "<");
                    maxShuLiangFilter.put("value", screenEntity.getJieshifou().toString());
                }
                // Only a positive address adds an area filter, on the county code; zero or
                // negative leaves slot 3 empty.
                if (screenEntity.getAddress() > 0) {
                    diquFilter.put("property", "xian.xianDM");
                    diquFilter.put("operator", "=");
                    diquFilter.put("value", screenEntity.getAddress());

                }

                if(screenEntity.getSrarch_name()!=null&&!screenEntity.getSrarch_name().equals("")){
                    Prompt.put("property", "suoYouZhe.yongHuMC");
                    JSONArray prompt_fileds = new JSONArray();
                    // The assist names qiuDui.qiuDuiMC, the same as in the team list.
                    prompt_fileds.put(0, "qiuDui.qiuDuiMC");
                    Prompt.put("assist", prompt_fileds);
                    Prompt.put("operator", "like");
                    Prompt.put("value", screenEntity.getSrarch_name());
                }
            }

            JSONArray fiter = new JSONArray();
            fiter.put(0, laLaDYYTFilter);
            fiter.put(1, minShuLiangFilter);
            fiter.put(2, maxShuLiangFilter);
            fiter.put(3, diquFilter);
            fiter.put(4, Prompt);

            LinkedHashMap<String, String> bizParamsInfo = new LinkedHashMap<>();
            if (mode == 1) {
                bizParamsInfo.put("gn", "zlldy");
                bizParamsInfo.put("cz", "listvalid");
            } else {
                bizParamsInfo.put("gn", "zlldy");
                bizParamsInfo.put("cz", "list");
            }

            JSONObject sort = new JSONObject();
            sort.put("property", "luRuRQ");
            sort.put("dir", "DESC");

            JSONArray sorts = new JSONArray();
            sorts.put(0, sort);


            okhttp3.Call call = OkHttpUtils.doPostLimit(page, limit, OkHttpUtils.joinURL(bizParamsInfo), "", fileds.toString(), fiter.toString(), sorts.toString(),context);

            OkHttpUtils.enqueue(call, new Callback() {
                @Override
                public void onFailure(final Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    // A row missing a required key abandons the whole page and sends no Message.
                    // Only touXiang may be null; it falls back to "".
                    try {
                        final String s = response.body().string();
                        Log.i("---------找啦啦队员数据返回", "" + s);
                        JSONObject jsonObject = new JSONObject(s);
                        boolean success = jsonObject.getBoolean("success");
                        if (!success) {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));

                        } else {
                            ArrayList<CommunityEntity> communityEntities = new ArrayList<>();
                            JSONArray array = jsonObject.getJSONArray("rows");

                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject xian = array.getJSONObject(i).getJSONObject("xian");
                                    String xianmc = xian.getString("xianMC");
                                    String shimc = xian.getJSONObject("shi").getString("shiMC");
                                    String shengmc = xian.getJSONObject("shi").getJSONObject("sheng").getString("shengMC");

                                    String laLaDYYT = array.getJSONObject(i).getJSONObject("laLaDYYT").getString("laLaDYYTMC");
                                    String shuLiang = "" + array.getJSONObject(i).getInt("shuLiang");
                                    String shiFoudanshen = array.getJSONObject(i).getJSONObject("shiFouDS").getString("danShenQKMC");
                                    String shuoMing = array.getJSONObject(i).getString("shuoMing");
                                    // zhaoLaLDYDM fills both ZhaoLaLDYDM and yzid.
                                    int zhaoLaLDYDM = array.getJSONObject(i).getInt("zhaoLaLDYDM");
                                    String luRuRQ = array.getJSONObject(i).getString("luRuRQ");
                                    String cuntexname = array.getJSONObject(i).getJSONObject("suoYouZhe").getString("yongHuMC");
                                    int yzid = array.getJSONObject(i).getInt("zhaoLaLDYDM");
                                    String touXiang = "";
                                    if (!array.getJSONObject(i).getJSONObject("suoYouZhe").isNull("touXiang")) {
                                        touXiang = array.getJSONObject(i).getJSONObject("suoYouZhe").getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                    String dengLuDH = array.getJSONObject(i).getJSONObject("suoYouZhe").getString("dengLuDH");
                                    int commTextdm = array.getJSONObject(i).getJSONObject("suoYouZhe").getInt("yongHuDM");
                                    CommunityEntity communityEntity = new CommunityEntity();
                                    communityEntity.setZhaoLaLDYDM(zhaoLaLDYDM);
                                    communityEntity.setYzid(yzid);
                                    communityEntity.setCommTextdm(commTextdm);
                                    communityEntity.setComm_qd_image(touXiang);
                                    communityEntity.setCommTextname(cuntexname);
                                    // Same two-character trim as the team list, but "HH:mm" is
                                    // passed as the third argument instead of "yyyy-MM-dd HH:mm".
                                    communityEntity.setCommTime(GetTime.stringToDate(luRuRQ.substring(0, luRuRQ.length() - 2), "yyyy-MM-dd HH:mm", "HH:mm"));
                                    communityEntity.setComm_yh_dengLuDH(dengLuDH);
                                    communityEntity.setSuoZaiDQ(shengmc + shimc + xianmc);//所在地区
                                    communityEntity.setLaLaDYYT(laLaDYYT);
                                    communityEntity.setShuLiang(shuLiang);//数量
                                    communityEntity.setShiFouDS(shiFoudanshen);//是否单身
                                    communityEntity.setShuoMingt(shuoMing);//说明
                                    communityEntities.add(communityEntity);
                                }
                            }


                            // An empty rows array still sends a Message with an empty list.
                            Message msg = new Message();
                            msg.what = whid;
                            msg.obj = communityEntities;
                            fp_handler.sendMessage(msg);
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
	 * 指定球员操作
	 */
	public static void initQuery(final Context context, String yongHuDM, String filters,
			final ToastUtils toastUtils, final Handler handler, final int type) {
		try {
			// Field list for the query. A plain string names a scalar field. An object {name,
			// fields} names a related record and lists which of its fields to return. Indexes are
			// explicit, so keep them contiguous when inserting.
			JSONArray params = new JSONArray();
			JSONArray innerParam;
			params.put(0, "shenGao");
			params.put(1, "tiZhong");
			params.put(2, "qiuLing");
			params.put(3, "danWei");
			params.put(4, "tiQiuQY");
			params.put(5, "zuiXiHQYHM");
			params.put(6, "zhuYaoRY");
			params.put(7, "shiFouYYCWZYQY");

			JSONObject objQiuYuanLB = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "qiuYuanLBDM");
			innerParam.put(1, "qiuYuanLBMC");
			objQiuYuanLB.put("name", "qiuYuanLB");
			objQiuYuanLB.put("fields", innerParam);
			params.put(8, objQiuYuanLB);

			JSONObject objZhiYe = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "zhiYeDM");
			innerParam.put(1, "zhiYeMC");
			objZhiYe.put("name", "zhiYe");
			objZhiYe.put("fields", innerParam);
			params.put(9, objZhiYe);

			JSONObject objQiuYiCC = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "qiuYiCCDM");
			innerParam.put(1, "qiuYiCCMC");
			objQiuYiCC.put("name", "qiuYiCC");
			objQiuYiCC.put("fields", innerParam);
			params.put(10, objQiuYiCC);

			JSONObject objTiQiuPC = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "tiQiuPCDM");
			innerParam.put(1, "tiQiuPCMC");
			objTiQiuPC.put("name", "tiQiuPC");
			objTiQiuPC.put("fields", innerParam);
			params.put(11, objTiQiuPC);

			JSONObject objGuanYongJ = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "guanYongJDM");
			innerParam.put(1, "guanYongJMC");
			objGuanYongJ.put("name", "guanYongJ");
			objGuanYongJ.put("fields", innerParam);
			params.put(12, objGuanYongJ);

			JSONObject dsqk = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "danShenQKDM");
			innerParam.put(1, "danShenQKMC");
			dsqk.put("name", "danShenQK");
			dsqk.put("fields", innerParam);
			params.put(13, dsqk);

			params.put(14, "guoJiaD");
			params.put(15, "guoWaiJLB");
			params.put(16, "guoNeiJLB");
			params.put(17, "qiuXing");
			JSONObject objqiuYuanJL = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "qiuYuanJLDM");
			innerParam.put(1, "qiuYuanJLMC");
			innerParam.put(2, "yingWenJC");
			objqiuYuanJL.put("name", "qiuYuanJL");
			objqiuYuanJL.put("fields", innerParam);
			params.put(18, objqiuYuanJL);

			// This one is nested two levels deep: each qiuYuanTQWZ entry holds a tiQiuWZ object.
			// The loop that reads tiQiuWZ from each entry relies on this shape, and qiuYuanSQ
			// below follows the same pattern.
			JSONObject qiuYuanTQWZ = new JSONObject();
			JSONArray arrTQWZ = new JSONArray();
			arrTQWZ.put(0, "tiQiuWZDM");
			arrTQWZ.put(1, "tiQiuWZMC");
			JSONObject objTQWZ = new JSONObject();
			objTQWZ.put("name", "tiQiuWZ");
			objTQWZ.put("fields", arrTQWZ);
			JSONArray arrTQWZ1 = new JSONArray();
			arrTQWZ1.put(0, objTQWZ);
			qiuYuanTQWZ.put("name", "qiuYuanTQWZ");
			qiuYuanTQWZ.put("fields", arrTQWZ1);
			params.put(19, qiuYuanTQWZ);

			JSONObject qiuYuanSQ = new JSONObject();
			JSONArray arrSuQiu = new JSONArray();
			arrSuQiu.put(0, "qiuYuanSQLBDM");
			arrSuQiu.put(1, "suQiuLBMC");
			JSONObject objSuQiu = new JSONObject();
			objSuQiu.put("name", "qiuYuanSQLB");
			objSuQiu.put("fields", arrSuQiu);
			JSONArray arrSuQiu1 = new JSONArray();
			arrSuQiu1.put(0, objSuQiu);
			qiuYuanSQ.put("name", "qiuYuanSQ");
			qiuYuanSQ.put("fields", arrSuQiu1);
			params.put(20, qiuYuanSQ);
			params.put(21, "shiFouYYCWZYQY");

			JSONObject suoYouZhe = new JSONObject();
			innerParam = new JSONArray();
			innerParam.put(0, "yongHuMC");
			suoYouZhe.put("name", "suoYouZhe");
			suoYouZhe.put("fields", innerParam);
			params.put(22, suoYouZhe);

			final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "qy");
			// Type 1 sends cz=list and type 2 sends cz=listvalid. Any other type sends no cz at
			// all.
			if (type == 1) {
				map.put("cz", "list");
			} else if (type == 2) {
				map.put("cz", "listvalid");
			}
			String url = OkHttpUtils.joinURL(map);
			OkHttpUtils.enqueue(OkHttpUtils.doPost(url, "", params.toString(), filters, context), new Callback() { // 将请求加入到请求调度中
				@Override
				public void onFailure(Call call, IOException e) {
					toastUtils.Toast("请求网络网络异常,请稍后再试");
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					JSONObject jsonObject;
					try {

						String rs = response.body().string();
						rs = rs + "";
						Log.i("-----------指定球员查询信息返回结果", "" + rs);
						jsonObject = new JSONObject(rs);

						// errorMsg is read before success is checked. If the key is missing,
						// JSONException ends the parse, so no toast is shown and no message is
						// sent.
						String msg = jsonObject.getString("errorMsg");
						if (!jsonObject.getBoolean("success")) {
							// A message containing "null" is not shown as a toast.
							if (!msg.contains("null")) {
								toastUtils.Toast(msg);
							}
							return;
						} else {
							@SuppressWarnings("unchecked")
							List<Integer> qyysu = new ArrayList();
							@SuppressWarnings("unchecked")
							List<Integer> qyysu2 = new ArrayList();
							JSONArray jsonArr = jsonObject.getJSONArray("rows");
							Message message;
							message = new Message();
							message.what = 1;
							// Only the first row is read. qiuYuanLB is fetched with getJSONObject,
							// so it must be present and non-null or the whole parse is dropped.
							if (jsonArr.length() > 0) {
								//球员类别
								JSONObject qiuYuanLBObject = jsonArr.getJSONObject(0).getJSONObject("qiuYuanLB");
								PlayerEntity playerEntity = new PlayerEntity();
								//职业
								JSONObject zhiYeObject = jsonArr.getJSONObject(0).optJSONObject("zhiYe");
								// optJSONObject gives null for a missing key or a JSON null, so
								// these fields keep the entity defaults.
								if(zhiYeObject != null){
									playerEntity.setZhiYe(zhiYeObject.getString("zhiYeMC"));
									playerEntity.setZhiYeDM(zhiYeObject.getInt("zhiYeDM"));
								}

								//管用脚
								JSONObject guanYongJObject = jsonArr.getJSONObject(0).optJSONObject("guanYongJ");
								if(guanYongJObject != null){
									playerEntity.setGuanYongJ(guanYongJObject.getString("guanYongJMC"));
									playerEntity.setGuanYongJDM(guanYongJObject.getInt("guanYongJDM"));
								}

								//球员经历
								JSONObject qiuYuanJLObject = jsonArr.getJSONObject(0).optJSONObject("qiuYuanJL");
								if(qiuYuanJLObject != null){
									playerEntity.setQiuYuanJL(qiuYuanJLObject.getString("qiuYuanJLMC"));
									playerEntity.setQiuYuanJLDM(qiuYuanJLObject.getInt("qiuYuanJLDM"));
								}

								String shengao = jsonArr.getJSONObject(0).getString("shenGao");
								String tizhong = jsonArr.getJSONObject(0).getString("tiZhong");
								// An empty tiZhong leaves the weight unset. A non-numeric value
								// throws NumberFormatException, which the JSONException handler
								// below does not catch.
								if(!StringUtil.isEmpty(tizhong)){
									playerEntity.setTiZhong(Integer.parseInt(tizhong));
								}
								String danwei = jsonArr.getJSONObject(0).getString("danWei");
								String zhuyaoRy = jsonArr.getJSONObject(0).getString("zhuYaoRY");

								String yongHuMC = jsonArr.getJSONObject(0).getJSONObject("suoYouZhe")
										.getString("yongHuMC");
								boolean valid = jsonArr.getJSONObject(0).getBoolean("shiFouYYCWZYQY");
								JSONArray tiQiuWZArray = jsonArr.getJSONObject(0).getJSONArray("qiuYuanTQWZ");
								JSONArray qiuYuanSQArray = jsonArr.getJSONObject(0).getJSONArray("qiuYuanSQ");
								//踢球位置列表
								if (tiQiuWZArray.length() > 0) {
									String qiuYuanTQWZ = "";
									for (int i = 0; i < tiQiuWZArray.length(); i++) {
										JSONObject tiQiuWZObject = tiQiuWZArray.getJSONObject(i).getJSONObject("tiQiuWZ");
										qiuYuanTQWZ += tiQiuWZObject.getString("tiQiuWZMC") + ",";
										qyysu.add(tiQiuWZObject.getInt("tiQiuWZDM"));
									}
									qiuYuanTQWZ = qiuYuanTQWZ.substring(0, qiuYuanTQWZ.length() - 1);
									playerEntity.setQiuYuanTQWZ(qiuYuanTQWZ);
									playerEntity.setTqwz_dm_list(qyysu);
								}
								// qiuYuanSQ 名称以逗号连接，代码存入列表
								if (qiuYuanSQArray.length() > 0) {
									String qiuYuanSQ = "";
									for (int i = 0; i < qiuYuanSQArray.length(); i++) {
										JSONObject qiuYuanSQLBObject = qiuYuanSQArray.getJSONObject(i).getJSONObject("qiuYuanSQLB");
										qiuYuanSQ += qiuYuanSQLBObject.getString("suQiuLBMC") + ",";
										qyysu2.add(qiuYuanSQLBObject.getInt("qiuYuanSQLBDM"));
									}
									playerEntity.setQiuyuansu(qyysu2);
									qiuYuanSQ = qiuYuanSQ.substring(0, qiuYuanSQ.length() - 1);
									playerEntity.setQiuyuansuName(qiuYuanSQ);
								}
								playerEntity.setQiuYuanLB(qiuYuanLBObject.getString("qiuYuanLBMC"));
								playerEntity.setQiuYuanLBDM(qiuYuanLBObject.getInt("qiuYuanLBDM"));

								playerEntity.setPerfect_id(jsonArr.getJSONObject(0).getInt("qiuYuanDM"));

								String zuiXiHQY = jsonArr.getJSONObject(0).getString("zuiXiHQYHM");

								// isNull is also true for a missing key. In that case the name
								// becomes "" and the code is left unset.
								if(jsonArr.getJSONObject(0).isNull("qiuYiCC")){
									playerEntity.setQiuYiCC("");
								}else{
									JSONObject qiuYiCCObject = jsonArr.getJSONObject(0).optJSONObject("qiuYiCC");
									playerEntity.setQiuYiCC(qiuYiCCObject.getString("qiuYiCCMC"));
									playerEntity.setQiuYiCCDM(qiuYiCCObject.getInt("qiuYiCCDM"));
								}

								if(!jsonArr.getJSONObject(0).isNull("danShenQK")){
									JSONObject danShenQKObject = jsonArr.getJSONObject(0).getJSONObject("danShenQK");
									playerEntity.setDanShenQK(danShenQKObject.getString("danShenQKMC"));
									playerEntity.setDanShenQKDM(danShenQKObject.getInt("danShenQKDM"));
								}

								playerEntity.setZuiXiHQYHM(zuiXiHQY);
								playerEntity.setQy_name(yongHuMC);
								playerEntity.setShenGao(shengao);
								// An empty qiuLing becomes 0. Otherwise getInt also accepts a
								// numeric string, so "5" gives 5.
								if(jsonArr.getJSONObject(0).getString("qiuLing").equals("")){
									playerEntity.setQiuLing(0);

								}else{
									playerEntity.setQiuLing(jsonArr.getJSONObject(0).getInt("qiuLing"));
								}
								playerEntity.setDanWei(danwei);
								playerEntity.setZhuYaoRY(zhuyaoRy);
								playerEntity.setShiFouYYCWZYQY(valid);
								message.obj = playerEntity;

							} else {
								// The receiver of what=1 must handle a null obj.
								message.obj = null;
							}

							handler.sendMessage(message);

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
	 * 修改当前操作人员角色
	 */
	public static void initRYJS(final Context context, final ToastUtils toastUtils, final Handler handler, int id) {
		String params;
		try {

			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("gn", "ryjs");
			map.put("cz", "save");
			Log.i("-------查询修改人员角色结果", id + "");
			JSONObject jsonObject1 = new JSONObject();
			if (id == 1) {
				jsonObject1.put("shiFouQY", true);
			} else if (id == 2) {
				jsonObject1.put("shiFouCP", true);
			} else if (id == 3) {
				jsonObject1.put("shiFouJL", true);
			} else if (id == 4) {
				jsonObject1.put("shiFouQCGLY", true);
			} else if (id == 5) {
				jsonObject1.put("shiFouSYS", true);
			} else if (id == 6) {
				jsonObject1.put("shiFouZZS", true);
			} else if (id == 7) {
				jsonObject1.put("shiFouLLDY", true);
			} else if (id == 8) {
				jsonObject1.put("shiFouYDKFS", true);
			}
			SharedPreferences sharedPre = context.getSharedPreferences("ryjs", Context.MODE_PRIVATE);
			int size = sharedPre.getInt("ryjs_size", 0);

			int renYuanJSDM = sharedPre.getInt("renYuanJSDM", 0);
			Log.i("---------id", size + "" + "-----" + renYuanJSDM);
			// 已有角色记录时更新，否则新增
			if (renYuanJSDM > 0) {
				jsonObject1.put("id", renYuanJSDM);
				params = "{update:[" + jsonObject1 + "]}";
			} else {
				params = "{append:[" + jsonObject1 + "]}";
			}

			String url = OkHttpUtils.joinURL(map);
			OkHttpUtils.enqueue(OkHttpUtils.doPost(url, params, "", "", context), new Callback() { // 将请求加入到请求调度中
				@Override
				public void onFailure(Call call, IOException e) {
					toastUtils.Toast("网络网络异常");
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					JSONObject jsonObject;
					try {

						String rs = response.body().string();

						jsonObject = new JSONObject(rs);
						Log.i("-------查询修改人员角色结果", rs);
						if (jsonObject.getBoolean("success")) {
							Message message;
							message = new Message();
							message.what = 2;
							handler.sendMessage(message);
						} else {
							toastUtils.Toast(jsonObject.getString("errorMsg") + "");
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
            fieldsArr9.put(0, "danShenQKMC");

            JSONObject roleJson9 = new JSONObject();
            roleJson9.put("name", "danShenQK");
            roleJson9.put("fields", fieldsArr9);

            // danShenQK is placed at index 0 and the owner field block at index 1. The response
            // reads both from each row.
            dbSearch.put(0, roleJson9);
            dbSearch.put(1, roleJson);

            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "lldy");
            map.put("cz", "listvalid");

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
            orderJson.put("property", "luRuRQ");
            orderJson.put("dir", "DESC");

            JSONArray order = new JSONArray();
            order.put(0, orderJson);

            url = OkHttpUtils.joinURL(map);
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
                                    JSONObject row = rows.getJSONObject(q);

                                    JSONObject obj = row.getJSONObject("suoYouZhe");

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
                                        JSONObject danShenQK;
                                        danShenQK = item.getJSONObject("danShenQK");
                                        String role_perple_du = danShenQK.getString("danShenQKMC");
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
    public static void QueryInforent2(final int whid, final int offset, int limit, String filters, String sorts, final int typeid, final Context context, final Handler mHandler) {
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
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            if (typeid == 1) {//1、查询队员
                JSONArray fieldsArreade = new JSONArray();
                fieldsArreade.put(0, "qiuYuanLBMC");

                JSONObject roleJSONObjectsjzs = new JSONObject();
                roleJSONObjectsjzs.put("name", "qiuYuanLB");
                roleJSONObjectsjzs.put("fields", fieldsArreade);

                JSONArray fieldsArreadekzxz = new JSONArray();
                JSONArray fieldsArreadeTQWZ = new JSONArray();
                fieldsArreadeTQWZ.put(0, "tiQiuWZMC");

                JSONObject taikongTQWZ = new JSONObject();
                taikongTQWZ.put("name", "tiQiuWZ");
                taikongTQWZ.put("fields", fieldsArreadeTQWZ);


                fieldsArreadekzxz.put(0, taikongTQWZ);

                JSONObject roleJSONObjectTQWZ = new JSONObject();
                roleJSONObjectTQWZ.put("name", "qiuYuanTQWZ");
                roleJSONObjectTQWZ.put("fields", fieldsArreadekzxz);

                dbSearch.put(0, roleJSONObjectsjzs);
                dbSearch.put(1, roleJSONObjectTQWZ);
                dbSearch.put(2, roleJson);

                // The player code is asked for as a plain top-level field, after the three nested
                // blocks.
                dbSearch.put(3, "qiuYuanDM");//球员代码

                map.put("gn", "qy");
                map.put("cz", "listvalid");

            } else if (typeid == 2) {//2、查询裁判
                JSONArray fieldscpArr = new JSONArray();
                fieldscpArr.put(0, "caiPanDJMC");

                JSONObject jzjsonObject = new JSONObject();
                jzjsonObject.put("name", "caiPanDJ");
                jzjsonObject.put("fields", fieldscpArr);

                dbSearch.put(0, jzjsonObject);

                dbSearch.put(1, roleJson);
                map.put("gn", "cp");
                map.put("cz", "listvalid");
            } else if (typeid == 3) {//3、查询教练
                JSONArray fieldsjlArr = new JSONArray();
                fieldsjlArr.put(0, "jiaoLianDJMC");

                JSONObject jiaoLianDJJSONObject = new JSONObject();
                jiaoLianDJJSONObject.put("name", "jiaoLianDJ");
                jiaoLianDJJSONObject.put("fields", fieldsjlArr);

                dbSearch.put(0, jiaoLianDJJSONObject);

                dbSearch.put(1, roleJson);
                map.put("gn", "jl");
                map.put("cz", "listvalid");
            } else if (typeid == 4 || typeid == 14) {//4、查询球场管理员
                JSONArray taikongArr = new JSONArray();
                taikongArr.put(0, "shiHeSZMC");

                JSONObject shiheszMCJSONObject = new JSONObject();
                shiheszMCJSONObject.put("name", "shiHeSZ");
                shiheszMCJSONObject.put("fields", taikongArr);

                dbSearch.put(0, shiheszMCJSONObject);

                // The field name is a plain string at index 1, between the nested block and the
                // owner fields.
                dbSearch.put(1, "qiuChangMC");
                dbSearch.put(2, roleJson);

                map.put("gn", "qc");
                // Types 4 and 14 share the same fields and the "qc" function but use different
                // operations: 4 uses list_qcgly and 14 uses listvalid.
                if (typeid == 4) {
                    map.put("cz", "list_qcgly");
                } else {
                    map.put("cz", "listvalid");
                }
            } else if (typeid == 5) {
                JSONArray fieldsArrzxz = new JSONArray();
                fieldsArrzxz.put(0, "paiSheZTMC");

                JSONObject roleJSONObjectzxz = new JSONObject();
                roleJSONObjectzxz.put("name", "paiSheZT");
                roleJSONObjectzxz.put("fields", fieldsArrzxz);

                dbSearch.put(0, roleJSONObjectzxz);

                dbSearch.put(1, roleJson);
                map.put("gn", "sys");
                map.put("cz", "listvalid");
            } else if (typeid == 6) {//6、赞助商
                JSONArray fieldszzsArr = new JSONArray();
                fieldszzsArr.put(0, "zanZhuLXMC");

                JSONObject roleJSONObjectzzs = new JSONObject();
                roleJSONObjectzzs.put("name", "zanZhuLX");
                roleJSONObjectzzs.put("fields", fieldszzsArr);

                dbSearch.put(0, roleJSONObjectzzs);

                dbSearch.put(1, roleJson);

                map.put("gn", "zzs");
                map.put("cz", "listvalid");
            } else if (typeid == 7 || typeid == 10) {//7、单身狗
                JSONArray fieldsdsqkArr = new JSONArray();
                fieldsdsqkArr.put(0, "danShenQKMC");

                JSONObject roledszcJSONObject = new JSONObject();
                roledszcJSONObject.put("name", "danShenQK");
                roledszcJSONObject.put("fields", fieldsdsqkArr);

                dbSearch.put(0, roledszcJSONObject);

                dbSearch.put(1, roleJson);
                map.put("gn", "lldy");
                map.put("cz", "listvalid");
            }  else if (typeid == 8) {//8、主场管理员
                JSONArray fieldszcglArr = new JSONArray();
                fieldszcglArr.put(0, "shanChangLYMC");

                JSONObject roleJSONObjectzcgl = new JSONObject();
                roleJSONObjectzcgl.put("name", "shanZhangLY");
                roleJSONObjectzcgl.put("fields", fieldszcglArr);

                dbSearch.put(0, roleJSONObjectzcgl);

                dbSearch.put(1, roleJson);
                map.put("gn", "kfs");
                map.put("cz", "listvalid");
            }

            // Both request codes and typeid are passed through unchanged, and the field tree is
            // passed as its JSON string.
            initQuery2(whid, offset, limit, map, dbSearch.toString(), filters, sorts, typeid, context, mHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Builds the requested field list (order1) and the gn/cz pair for role type typeId. These go
	 * to initQuery together with paging, filters, sorts, context and handler; whid is passed
	 * through unchanged. If building the JSON throws, the stack trace is printed and no request is
	 * sent.
	 */
	public static void QueryInforent(final int whid,final int offset,final int limit,final String filters,final String sorts,final int typeId,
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
			initQuery(whid,offset,limit, Lhm, order1.toString(), filters, sorts, typeId,cx,han);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the same request as QueryInforent for every typeId except 5, which asks for paiSheZT
	 * instead, then hands it to initQuery. If building the JSON throws, the stack trace is printed
	 * and no request is sent.
	 */
	public static void QueryInforent3(final int whid,final int offset,final int limit,final String filters,final String sorts,final int typeId,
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

			initQuery(whid,offset,limit, Lhm, order1.toString(), filters, sorts, typeId,cx,han);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 静态通用方法获取，你需要查的
	 * @param urm 参数
	 */
    private static void initQuery2(final int whid, int offset, int limit, final LinkedHashMap<String, String> urm, String fields, String filters, String sorts, final int typeid, final Context cx, final Handler handler){
	        // This method posts the query and turns a successful response into one RoleListEntity
	        // sent to handler with what set to whid. urm is turned into the URL by
	        // OkHttpUtils.joinURL; fields, filters and sorts go to OkHttpUtils.doPostLimit with the
	        // paging values.
	        Log.i("-----------order",""+sorts);
	        Call req = OkHttpUtils.doPostLimit(offset,limit,OkHttpUtils.joinURL(urm),"",fields,filters,sorts,cx);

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

    // Posts a paged role query, parses the reply into user and role lists and sends them to the handler.
    public static void initQuery(final int whid, int pageIndex, int pageSize,
                                 final LinkedHashMap<String, String> map,
                                 String fields, String filters, String sorts, final int typeid, final Context context, final Handler mhandler) {
        //        1 球员2 裁判 3 教练 4 球场 5摄影  6赞助商 7球迷 8可复医
        Log.i("-----------order", sorts + "");
        // The body is the map joined by OkHttpUtils.joinURL, sent together with the page index,
        // page size, fields, filters and sorts.
        OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageIndex, pageSize, OkHttpUtils.joinURL(map), "", fields, filters, sorts, context), new Callback() {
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
                                if (typeid == 4 || typeid == 14) {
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
                                        String address = "";
                                        String xianMC = "";
                                        String shiMC = "";

                                        if (!qy.isNull("xian")) {
                                            // The address is built only when the county, city and
                                            // province names are all non-empty. A missing shi or
                                            // sheng object throws and drops the whole reply
                                            // instead of falling back to the placeholder.
                                            if (!qy.getJSONObject("xian").getString("xianMC").equals("") && qy.getJSONObject("xian").getString("xianMC") != null &&
                                                    qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC") != null && !qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC").equals("")
                                                    && !qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC").equals("") &&
                                                    qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC") != null) {
                                                xianMC = qy.getJSONObject("xian").getString("xianMC");
                                                shiMC = qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                                // The names are joined with no separator, province
                                                // first. Province "P", city "C" and county "X" give
                                                // "PCX".
                                                address = qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC") + shiMC + xianMC;
                                                xtre.setRole_perple_address(address);
                                                Log.d("---tyida", address + "");
                                            } else {
                                                address = "暂未完善";
                                                xtre.setRole_perple_address(address);
                                            }
                                        } else {
                                            address = "暂未完善";
                                            xtre.setRole_perple_address(address);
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
                                    // Every typeid other than 4 and 14 reads the person from
                                    // suoYouZhe rather than yongHu.
                                    JSONObject qy = ja.getJSONObject(i).getJSONObject("suoYouZhe");//所有者suoYouZhe
                                    if (!qy.getString("yongHuMC").equals("") && !qy.isNull("xian")) {
                                        RoleEntity xtre = new RoleEntity();
                                        String address = "";
                                        String xianMC = "";
                                        String shiMC = "";
                                        if (!qy.isNull("xian")) {
                                            if (!qy.getJSONObject("xian").getString("xianMC").equals("") && qy.getJSONObject("xian").getString("xianMC") != null &&
                                                    qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC") != null && !qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC").equals("")
                                                    && !qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC").equals("") &&
                                                    qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC") != null) {
                                                xianMC = qy.getJSONObject("xian").getString("xianMC");
                                                shiMC = qy.getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                                address = qy.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC") + shiMC + xianMC;
                                                xtre.setRole_perple_address(address);
                                            } else {
                                                address = "暂未完善";
                                                xtre.setRole_perple_address(address);
                                            }
                                        } else {
                                            address = "暂未完善";
                                            xtre.setRole_perple_address(address);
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
                                    int qiuYuanDM = 0;
                                    for (int j = 0; j < qyta.length(); j++) {
                                        fenmc = qyta.getJSONObject(j).getJSONObject("qiuYuanLB").getString("qiuYuanLBMC");//类别名称
                                        // Only the player branch stores a qyid; the other roles
                                        // leave it unset.
                                        qiuYuanDM = qyta.getJSONObject(j).getInt("qiuYuanDM");//球员代码
                                        RoleEntity roleEntity = new RoleEntity();
                                        roleEntity.setRole_perple_du(fenmc);
                                        roleEntity.setQyid(qiuYuanDM);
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
    
     //按用户代码查询用户资料
    public static void Queryrent(final int userid, final Context context, final Handler handler){
        try {
            // This is the list of fields to return. A plain string selects a column. An object
            // with name and fields selects columns of a related record, here nested as xian, then
            // shi, then sheng.
            JSONArray fields = new JSONArray();
            JSONObject rent = new JSONObject();
            JSONArray arrayrent = new JSONArray();
            arrayrent.put(0, "xianMC");
            JSONObject city = new JSONObject();
            JSONArray arraycity = new JSONArray();
            JSONObject privince = new JSONObject();
            JSONArray arrayprivince = new JSONArray();
            arrayprivince.put(0, "shengMC");
            privince.put("name", "sheng");
            privince.put("fields", arrayprivince);
            arraycity.put(0, "shiMC");
            arraycity.put(1, "shiMC");
            arraycity.put(2, privince);
            city.put("name", "shi");
            city.put("fields", arraycity);
            arrayrent.put(1, city);
            rent.put("name", "xian");
            rent.put("fields", arrayrent);
            fields.put(0, rent);
            fields.put(1, "chuShengRQ");
            fields.put(2, "yongHuMC");
            fields.put(3, "yongHuMC");
            fields.put(4, "dengLuDH");
            JSONObject touxiang = new JSONObject();
            JSONArray array_touxiang = new JSONArray();
            array_touxiang.put(0, "cunChuWJM");
            touxiang.put("name","touXiang");
            touxiang.put("fields",array_touxiang);
            fields.put(5,touxiang);
            JSONObject sex = new JSONObject();
            JSONArray array_sex = new JSONArray();
            array_sex.put(0,"xingBieMC");
            sex.put("name","xingBie");
            sex.put("fields",array_sex);
            fields.put(6,sex);
            fields.put(7,"guanZhuSL");
            fields.put(8,"fenSiSL");
            fields.put(9,"jiFen");
            fields.put(10,"huiYuanBH");

            LinkedHashMap<String, String> param = new LinkedHashMap<String, String>();
            param.put("gn", "yh");

            param.put("cz", "listvalid");

            // Only the row whose yongHuDM equals userid is requested.
            JSONObject condition = new JSONObject();
            condition.put("property", "yongHuDM");
            condition.put("operator", "=");
            condition.put("value",userid );
            JSONArray conditionarry = new JSONArray();
            conditionarry.put(0, condition);
            // gn and cz are joined into the URL in insertion order, which is why a LinkedHashMap
            // is used.
            String url_ = OkHttpUtils.joinURL(param);
            
            OkHttpUtils.enqueue(OkHttpUtils.doPost(url_, "",fields.toString(),conditionarry.toString(),context) , new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so it is kept as a string for both
                        // logging and parsing.
                        String responsestr = response.body().string();
                        Log.i("---------查询不同角色结果",""+responsestr);
                        Message message = new Message();
                        JSONObject rootObject = new JSONObject(responsestr);
                        List<RoleListEntity> rolel = new ArrayList<>();
                        if(rootObject.getBoolean("success")){

                            JSONArray array  = rootObject.getJSONArray("rows");

                            if(array.length()>0) {
                                List<RoleEntity> rolistes = new ArrayList<>();
                                if(rolel != null){
                                    rolel.clear();
                                }
                                for (int i=0;i<array.length();i++){
                                    JSONObject roojs = array.getJSONObject(i);
                                    // Rows with an empty yongHuMC are skipped and produce no
                                    // RoleEntity.
                                    if(!roojs.getString("yongHuMC").equals("")) {
                                        String rolex = "";
                                        String roleshi = "";
                                        String rolesheng = "";
                                        String roleName = "";
                                        String rolebirthday = "";
                                        int roleid = 0;
                                        String rolephone = "";
                                        String rolesix = "";
                                        if(!roojs.isNull("xian")){
                                            rolex = roojs.getJSONObject("xian").getString("xianMC");
                                            roleshi = roojs.getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                            rolesheng = roojs.getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");
                                        }else {
                                            rolex = "暂未选择地址";
                                            roleshi = "";
                                            rolesheng = "";

                                        }
                                        if(roojs.getString("yongHuMC") != null){
                                            roleName = roojs.getString("yongHuMC");
                                        }else{
                                            roleName = "未填写名称";
                                        }
                                        if(roojs.getString("chuShengRQ") != null){
                                            rolebirthday = roojs.getString("chuShengRQ");
                                        }
                                        roleid = roojs.getInt("yongHuDM");
                                        if(roojs.getString("dengLuDH") != null){
                                            rolephone = roojs.getString("dengLuDH");
                                        }
                                        if(!roojs.isNull("xingBie")){
                                            rolesix = roojs.getJSONObject("xingBie").getString("xingBieMC");
                                        }
                                        RoleEntity roleEntity = new RoleEntity();
                                        roleEntity.setHuiYuanBH(roojs.getString("huiYuanBH"));
                                        // A missing avatar is stored as an empty string.
                                        if(!roojs.isNull("touXiang")){
                                            roleEntity.setRole_perple_img(roojs.getJSONObject("touXiang").getString("cunChuWJM"));
                                        }else{
                                            roleEntity.setRole_perple_img("");
                                        }
                                        // An empty count becomes "0". Otherwise the value is read
                                        // as an int and turned back into text, so a non-numeric
                                        // value throws and drops the whole result.
                                        if(!roojs.getString("guanZhuSL").equals("")){
                                            roleEntity.setGuanZhuSL(""+roojs.getInt("guanZhuSL"));
                                        }else{
                                            roleEntity.setGuanZhuSL("0");
                                        }
                                        if(!roojs.getString("fenSiSL").equals("")){
                                            roleEntity.setFenSiSL(""+roojs.getInt("fenSiSL"));
                                        }else{
                                            roleEntity.setFenSiSL("0");
                                        }
                                        if(!roojs.getString("jiFen").equals("")){
                                            roleEntity.setJiFen(""+roojs.getInt("jiFen"));
                                        }else{
                                            roleEntity.setJiFen("0");
                                        }
                                        // Birthdays must be yyyy-MM-dd. A parse failure is caught
                                        // below, the whole result is dropped and no message
                                        // reaches the handler.
                                        if(!rolebirthday.equals("")){
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                            roleEntity.setRole_perple_age(DateGetAge.getAge(format.parse(rolebirthday)) + "岁");
                                        }else{
                                            roleEntity.setRole_perple_age("");
                                        }
                                        // The address is joined as province, then city, then
                                        // county, with no separator.
                                        roleEntity.setRole_perple_address(rolesheng + roleshi + rolex);
                                        roleEntity.setRole_perple_name(roleName);
                                        // Any gender text other than 男 or 女 leaves the grade image
                                        // unset.
                                        if(rolesix.equals("男")){
                                            roleEntity.setRole_perple_jib(R.mipmap.grade_blue);
                                        }else if(rolesix.equals("女")){
                                            roleEntity.setRole_perple_jib(R.mipmap.grade_red);
                                        }
                                        roleEntity.setYhid(roleid);
                                        roleEntity.setYh_name(rolephone);
                                        rolistes.add(roleEntity);
                                    }

                                }
                                RoleListEntity rl = new RoleListEntity();
                                rl.setRole_xt_user(rolistes);
                                rolel.add(rl);
                            }


                            // what = 6 carries a list holding at most one RoleListEntity. The list
                            // is empty when rows is empty, and nothing is sent when success is
                            // false.
                            message.what = 6;
                            message.obj =rolel;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // Any exception while parsing is only printed, so the handler receives no
                        // message for this request.
                        e.printStackTrace();
                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

//关注
    public static void AddGZGR(LinkedHashMap<String,String> map,String requestbody, final ToastUtils toastUtils, final Context context, final Handler handler, final int typeis){
        // The caller's requestbody is posted as given, and the field and condition parts are left
        // empty.
        String url = OkHttpUtils.joinURL(map);
        OkHttpUtils.enqueue(OkHttpUtils.doPost(url,requestbody,"","",context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responsestr = response.body().string();
                    JSONObject rootObject = new JSONObject(responsestr);
                    Log.i("-----------关注个人返回结果",""+responsestr);
                    if (rootObject.getBoolean("success")) {
                        // typeis 1 reports a follow with what = 2 and the gzid in obj. typeis 2
                        // reports an unfollow with what = 3. Any other value sends nothing, even
                        // on success.
                        if(typeis==1){
                            toastUtils.Toast("关注成功");
                            int guanzhuid = rootObject.getInt("gzid");
                            Message message = new Message();
                            message.obj = guanzhuid;
                            message.what = 2;
                            handler.sendMessage(message);
                        }else if(typeis==2){
                            toastUtils.Toast("取消关注");
                            Message message = new Message();
                            message.what=3;
                            handler.sendMessage(message);
                        }
                    }else {
                        // When success is false the server's errorMsg is shown and no message is
                        // sent.
                        toastUtils.Toast(rootObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //是否关注个人或球队
    public static void QuerySFGZ(final ToastUtils toastUtils, final Context context, final Handler handler, final int dm, int zhuangtai){
        try {
            LinkedHashMap<String, String> parampost = new LinkedHashMap<String, String>();
            parampost.put("gn", "wdgz");
            parampost.put("cz", "list");
            JSONArray fields = new JSONArray();
            fields.put(0, "woDeGZDM");
            JSONObject condition = new JSONObject();
            // zhuangtai 1 filters by team id and 2 by user id, and both use dm as the
            // value. Any other value leaves the condition object empty.
            if(zhuangtai==1){
                condition.put("property", "guanZhuQD.qiuDuiDM");
                condition.put("operator", "=");
                condition.put("value", dm);
            }else if(zhuangtai==2){
                condition.put("property", "guanZhuGR.yongHuDM");
                condition.put("operator", "=");
                condition.put("value", dm);
            }

            JSONArray conditionarry = new JSONArray();
            conditionarry.put(0, condition);
            String gzurl = OkHttpUtils.joinURL(parampost);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(gzurl, "",fields.toString(),conditionarry.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String bodystr = response.body().string();
                        JSONObject jsobject = new JSONObject(bodystr);
                        Log.i("----------是否已关注返回结果",""+bodystr);
                        if(jsobject.getBoolean("success")){
                            JSONArray array = jsobject.getJSONArray("rows");
                            // When nothing matches, no message is sent at all, so the handler has
                            // to treat silence as "not followed". A match sends what = 2 with the
                            // follow id, the same code AddGZGR sends after a successful follow.
                            if(array.length()>0){//已关注
                                int guanzhuid = array.getJSONObject(0).getInt("woDeGZDM");
                                Message message = new Message();
                                message.what=2;
                                message.obj = guanzhuid;
                                handler.sendMessage(message);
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

    //查询球队成员及其标签
    public static void QueryDBQ(final ToastUtils toastUtils, final Context context, final Handler handler, int teamid){
        try {
            LinkedHashMap<String,String> map = new LinkedHashMap<>();
            map.put("gn","qdcy");
            map.put("cz","list");

            // This selects the member's name, avatar and id, plus the names of the member's
            // categories.
            JSONArray arrayfiles = new JSONArray();
            JSONObject filesyh = new JSONObject();
            JSONArray arryyh = new JSONArray();
            arryyh.put(0,"yongHuMC");
            JSONObject touxiang = new JSONObject();
            JSONArray array_touxiang = new JSONArray();
            array_touxiang.put(0, "cunChuWJM");
            touxiang.put("name","touXiang");
            touxiang.put("fields",array_touxiang);
            arryyh.put(1,touxiang);
            arryyh.put(2,"yongHuDM");
            filesyh.put("name","yongHu");
            filesyh.put("fields",arryyh);
            JSONObject filescy = new JSONObject();
            JSONArray arraycy = new JSONArray();
            JSONObject filescylb = new JSONObject();
            JSONArray arraycylb = new JSONArray();
            arraycylb.put(0,"chengYuanLBMC");
            filescylb.put("name","chengYuanLB");
            filescylb.put("fields",arraycylb);
            arraycy.put(0,filescylb);
            filescy.put("name","qiuDuiCYLB");
            filescy.put("fields",arraycy);

            arrayfiles.put(0,filesyh);
            arrayfiles.put(1,filescy);
            // A row is returned only when both conditions hold: the team id matches and qiuYuanZT
            // equals 5.
            JSONArray arrayCondition = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("property","qiuDui.qiuDuiDM");
            object.put("operator","=");
            object.put("value",teamid);
            JSONObject object1 = new JSONObject();
            object1.put("property","qiuYuanZT");
            object1.put("operator","=");
            object1.put("value",5);
            arrayCondition.put(0,object);
            arrayCondition.put(1,object1);
            // Rows are ordered by jiaRuSJ descending, so the latest entries come first.
            JSONObject orderob = new JSONObject();
            orderob.put("property","jiaRuSJ");
            orderob.put("dir","DESC");
            JSONArray orderarry = new JSONArray();
            orderarry.put(0,orderob);

            String url = OkHttpUtils.joinURL(map);
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(url ,"", arrayfiles.toString(),arrayCondition.toString(),orderarry.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String responsestr = response.body().string();
                        JSONObject rootobject = new JSONObject(responsestr);
                        Log.i("--------打标签查询返回结果",""+responsestr);

                        if(rootobject.getBoolean("success")){

                            List<LableEntity> lablelist = new ArrayList<>();
                            List<String> stringList = new ArrayList<>();
                            JSONArray rootarray = rootobject.getJSONArray("rows");
                            if(rootarray.length()>0){

                                for(int i=0;i<rootarray.length();i++){
                                    LableEntity lableEntity = new LableEntity();
                                    String lable_name = "";
                                    String lable_image = "";
                                    int yh_id = 0;
                                    lable_name = rootarray.getJSONObject(i).getJSONObject("yongHu").getString("yongHuMC");
                                    if(!rootarray.getJSONObject(i).getJSONObject("yongHu").isNull("touXiang")){
                                        lableEntity.setLable_image(rootarray.getJSONObject(i).getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM"));
                                    }else{
                                        lableEntity.setLable_image("");
                                    }
                                    yh_id = rootarray.getJSONObject(i).getJSONObject("yongHu").getInt("yongHuDM");
                                    JSONArray array_lable = rootarray.getJSONObject(i).getJSONArray("qiuDuiCYLB");
                                    for(int j=0;j<array_lable.length();j++){
                                        JSONObject jsobjct = array_lable.getJSONObject(j).getJSONObject("chengYuanLB");
                                        stringList.add(jsobjct.getString("chengYuanLBMC"));

                                    }

                                    // Team_cyid receives qiuDuiCYDM and Qdcyid receives the user
                                    // id yongHuDM.
                                    lableEntity.setTeam_cyid(rootarray.getJSONObject(i).getInt("qiuDuiCYDM"));
                                    lableEntity.setLable_name(lable_name);
                                    // This strips the brackets from List.toString(). Tags A and B
                                    // give "[A, B]" and then "A, B"; no tags give "[]" and then an
                                    // empty string.
                                    lableEntity.setLable_role(stringList.toString().substring(1,stringList.toString().length()-1));
                                    lableEntity.setQdcyid(yh_id);
                                    lablelist.add(lableEntity);
                                    // The tag list is shared across rows, so it is cleared after
                                    // each row has copied its joined text. Without this, every
                                    // member would also carry the tags of all earlier members.
                                    if(stringList != null){
                                        stringList.clear();
                                    }
                                }
                            }
                            // what = 1 is sent even when no rows came back, so the handler gets an
                            // empty list rather than nothing.
                            Message message = new Message();
                            message.what = 1;
                            message.obj = lablelist;
                            handler.sendMessage(message);

                        }else {
                            toastUtils.Toast(""+rootobject.getString("errorMsg"));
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

    //查询球队成员
    public static void QdcyDate(final ToastUtils toastUtils, final Context context, final Handler handler,int teamid, int mansage){
        try {
            // This selects the category name, and for each team member the name, avatar and shirt
            // number.
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            JSONArray arryd = new JSONArray();
            arryd.put(0,"chengYuanLBMC");
            obj.put("name","chengYuanLB");
            obj.put("fields",arryd);
            array.put(0,obj);
            JSONObject object1 = new JSONObject();
            JSONObject object3 = new JSONObject();
            JSONArray array3 = new JSONArray();
            array3.put(0,"yongHuMC");
                JSONObject touxiang = new JSONObject();
                JSONArray array_touxiang = new JSONArray();
                array_touxiang.put(0, "cunChuWJM");
                touxiang.put("name","touXiang");
                touxiang.put("fields",array_touxiang);
            array3.put(1,touxiang);
            array3.put(2,"yongHuMC");
            object3.put("name","yongHu");
            object3.put("fields",array3);
            JSONArray array4 = new JSONArray();
            array4.put(0,object3);
            array4.put(1,"qiuYiHM");
            object1.put("name","qiuDuiCY");
            object1.put("fields",array4);
            array.put(1,object1);
            // Only members of teamid whose qiuYuanZT equals 5 are returned.
            JSONObject filter0 = new JSONObject();
            filter0.put("property","qiuDuiCY.qiuDui.qiuDuiDM");
            filter0.put("operator","=");
            filter0.put("value",teamid);
            JSONObject filter1 = new JSONObject();
            filter1.put("property","qiuDuiCY.qiuYuanZT");
            filter1.put("operator","=");
            filter1.put("value",5);
            JSONArray array5 = new JSONArray();
            array5.put(0,filter0);
            array5.put(1,filter1);

            LinkedHashMap<String,String>  map2 = new LinkedHashMap<>();
            map2.put("gn","qdcylb");
            if(mansage == 1){
                map2.put("cz","listvalid");
            }else {
                map2.put("cz","listvalid");
            }

            // Rows come back in ascending member id, so members within a group keep that order.
            JSONObject orderitem = new JSONObject();
            orderitem.put("property","qiuDuiCY.qiuDuiCYDM");
            orderitem.put("dir","ASC");

            JSONArray ordernarry = new JSONArray();
            ordernarry.put(0,orderitem);


            String url = OkHttpUtils.joinURL(map2);
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(url ,"", array.toString(),array5.toString(),ordernarry.toString(),context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String bodystr = response.body().string();
                        Log.i("---------查询球队成员返回结果",""+bodystr);
                        JSONObject jsobj = new JSONObject(bodystr);

                        List<TeamMember> listm = new ArrayList<>();
                        List<TeamMemberItem> listteamlb = new ArrayList<>();
                        // The context is used inside the callback, so it must still be usable when
                        // the response arrives.
                        String[] array = context.getResources().getStringArray(R.array.mlist_role);

                        if(jsobj.getBoolean("success")){

                            JSONArray array1 = jsobj.getJSONArray("rows");
                            if(array1.length()>0){

                                // The outer loop runs once per name in R.array.mlist_role and
                                // scans every row each time, so the cost is groups times rows.
                                // Group order follows the resource array, not the response.
                                for(int i=0;i<array.length;i++){
                                    TeamMember listm2 = new TeamMember();
                                    listm2.setMember_admin(array[i]);
                                    for(int j=0;j<array1.length();j++){

                                        // Only rows with a non-empty category name are placed into
                                        // a group.
                                        JSONObject obj1 = array1.getJSONObject(j).getJSONObject("chengYuanLB");
                                        if(obj1 != null){
                                            if(!obj1.getString("chengYuanLBMC").equals("")) {
                                                TeamMemberItem item = new TeamMemberItem();
                                                JSONObject obj4 = array1.getJSONObject(j).getJSONObject("qiuDuiCY").getJSONObject("yongHu");
                                                String atname = obj1.getString("chengYuanLBMC");
                                                int atid = obj1.getInt("chengYuanLBDM");
                                                int teamnum = 0;
                                                // An empty qiuYiHM leaves the number at 0, so such a
                                                // member is shown as "0号".
                                                if (!array1.getJSONObject(j).getJSONObject("qiuDuiCY").getString("qiuYiHM").equals("")) {
                                                    teamnum = array1.getJSONObject(j).getJSONObject("qiuDuiCY").getInt("qiuYiHM");
                                                }
                                                String member_name = obj4.getString("yongHuMC");
                                                int yhid = obj4.getInt("yongHuDM");
                                                if (!obj4.isNull("touXiang")) {
                                                    item.setMember_tx(obj4.getJSONObject("touXiang").getString("cunChuWJM"));
                                                } else {
                                                    item.setMember_tx("");
                                                }
                                                item.setMember_name(member_name);
                                                item.setYongHuDM(yhid);
                                                // Categories with ids 1 to 5 are added only to the
                                                // first group (i == 0) and show the category name as
                                                // their post. In later groups a row is added when
                                                // its category name equals that group's name, and it
                                                // then shows the shirt number, e.g. 10 becomes
                                                // "10号".
                                                if ((atid == 1 && i == 0) || (atid == 2 && i == 0) || (atid == 3 && i == 0) || (atid == 4 && i == 0) || (atid == 5 && i == 0)) {
                                                    item.setMember_post(atname);
                                                    listteamlb.add(item);
                                                } else if (atname.equals(array[i])) {
                                                    item.setMember_post(teamnum + "号");
                                                    listteamlb.add(item);
                                                }

                                            }
                                        }

                                    }
                                    listm2.setTeamMemberItems(listteamlb);
                                    listm.add(listm2);
                                    // A fresh list is started for the next group because the
                                    // previous one now belongs to the TeamMember just added.
                                    // Clearing it instead would also empty that group.
                                    if(listteamlb != null){
                                        listteamlb = new ArrayList<>();
                                    }

                                }

                            }
                            // what = 1 is sent even when rows is empty, and in that case the list
                            // holds no groups.
                            Message message = new Message();
                            message.what = 1;
                            message.obj = listm;
                            handler.sendMessage(message);

                        }else {

                            toastUtils.Toast(""+jsobj.getString("errorMsg"));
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
     * Queries the grdt list for one owner selected by qp and dm, optionally narrowed by type, and
     * posts the resulting TeamDynamic list to handler with what 1. Failures end in a toast or a
     * stack trace, never a message.
     */
    public static void QueryDT(int type, int qp, final ToastUtils toastUtils, Context mContext, final Handler handler, int dm) {
        try {
            JSONArray keysList = new JSONArray();
            // This is the field list sent with the query. tuPian is requested as a nested object
            // carrying cunChuWJM and suoLueTuWJM, which the image loop reads back.
            keysList.put(0, "geRenDTMC");
            JSONObject tukeys = new JSONObject();
            JSONArray jsonArraytu = new JSONArray();
            JSONObject tukeys0 = new JSONObject();
            JSONArray jsonArraytu0 = new JSONArray();
            jsonArraytu0.put(0, "cunChuWJM");
            jsonArraytu0.put(1, "suoLueTuWJM");
            tukeys0.put("name", "tuPian");
            tukeys0.put("fields", jsonArraytu0);
            jsonArraytu.put(0, tukeys0);
            tukeys.put("name", "tuPian");
            tukeys.put("fields", jsonArraytu);
            keysList.put(1, tukeys);
            keysList.put(2, "dianZanS");
            keysList.put(3, "huiFuSL");
            keysList.put(4, "luRuRQ");
            keysList.put(5, "dongTaiLX");
            keysList.put(6, "dongTaiFL");
            keysList.put(7, "waiBuLJ");
            final JSONArray carray = new JSONArray();
            JSONObject cdynamic = new JSONObject();
            JSONObject cdynamic2 = new JSONObject();
            // 查询个人动态
            if (qp == 1) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 1);
                cdynamic.put("property", "suoYouZhe.yongHuDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                carray.put(0, cdynamic);
                carray.put(1, cdynamic2);
            } else if (qp == 2) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 2);
                cdynamic.put("property", "qiuDui.qiuDuiDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                carray.put(0, cdynamic);
                carray.put(1, cdynamic2);
            } else if (qp == 4) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 4);
                cdynamic.put("property", "qiuDuiRC.qiuDuiRCDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                JSONObject cdynamic0 = new JSONObject();
                cdynamic0.put("property", "shiFouSK");
                cdynamic0.put("operator", "=");
                // shiFouSK is compared with the string "true", not a boolean, while the dongTaiFL
                // values above are sent as numbers.
                cdynamic0.put("value", "true");
                carray.put(0, cdynamic);
                carray.put(1, cdynamic0);
                carray.put(2, cdynamic2);
            }
            //动态类型
            JSONObject cdynamic1 = new JSONObject();
            cdynamic1.put("property", "dongTaiLX");
            cdynamic1.put("operator", "=");
            // A type of 0 or below sends no type condition. A positive type other than 1 or 2
            // still appends the condition, with only property and operator set.
            if (type > 0) {
                if (type == 1) {
                    cdynamic1.put("value", "1");
                } else if (type == 2) {
                    cdynamic1.put("value", "2");
                }
                if (qp == 1 || qp == 2 || qp == 3) {
                    // For qp 1 and 2, slots 0 and 1 hold the owner and category conditions. qp 4
                    // fills 0 to 2, hence index 3 there. For qp 3 nothing fills 0 and 1, and
                    // org.json pads the skipped slots with null before placing the condition at 2.
                    carray.put(2, cdynamic1);
                } else if (qp == 4) {
                    carray.put(3, cdynamic1);
                }
            }
            // LinkedHashMap keeps insertion order, so gn is iterated before cz.
            LinkedHashMap<String, String> gn_cz = new LinkedHashMap<>();
            gn_cz.put("gn", "grdt");
            // 查询个人动态
            if (qp == 1) {
                gn_cz.put("cz", "listvalid");
            } else if (qp == 2) {
                // 查询球队对应的个人动态
                gn_cz.put("cz", "listvalid");
            } else if (qp == 3) {
                gn_cz.put("cz", "listvalid");
            } else if (qp == 4) {
                gn_cz.put("cz", "listvalid");
            }
            JSONObject jsonObject_chaxun = new JSONObject();
            jsonObject_chaxun.put("property", "luRuRQ");
            // Results are ordered by luRuRQ descending, newest first.
            jsonObject_chaxun.put("dir", "DESC");
            JSONArray sortArray = new JSONArray();
            sortArray.put(0, jsonObject_chaxun);
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(gn_cz), "", keysList.toString(), carray.toString(), sortArray.toString(), mContext),
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Only a toast follows a network failure; the handler is never
                            // messaged.
                            toastUtils.Toast("网络网络异常");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                // string() reads the whole body at once; the body cannot be read a
                                // second time.
                                String result = response.body().string();
                                JSONObject rootObject = new JSONObject(result);
                                Log.i("--------查询球队发布动态结果", "" + result);
                                // A missing "success" key throws as well and ends in the same
                                // catch, with no toast and no message.
                                boolean success = rootObject.getBoolean("success");
                                if (success) {
                                    JSONArray jsonArray = rootObject.getJSONArray("rows");
                                    String rq;
                                    int hfnum;
                                    String dzshu;
                                    String nr;
                                    JSONArray tp;
                                    int dtdm;
                                    int dylx;
                                    int dtfl;
                                    String dtwbdz;
                                    List<String> list_img = new ArrayList<String>();
                                    List<TeamDynamic> teamDynamicList = new ArrayList<TeamDynamic>();
                                    if (jsonArray.length() > 0) {
                                        Log.i("-----list_img", "" + jsonArray.length());
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // getInt and getString throw JSONException when a
                                            // field is missing or of the wrong type. The catch
                                            // below then drops the whole page, and the handler
                                            // gets no message.
                                            dtfl = jsonArray.getJSONObject(i).getInt("dongTaiFL");
                                            rq = jsonArray.getJSONObject(i).getString("luRuRQ");
                                            hfnum = jsonArray.getJSONObject(i).getInt("huiFuSL");
                                            dzshu = jsonArray.getJSONObject(i).getString("dianZanS");
                                            nr = jsonArray.getJSONObject(i).getString("geRenDTMC");
                                            tp = jsonArray.getJSONObject(i).getJSONArray("tuPian");
                                            dtdm = jsonArray.getJSONObject(i).getInt("geRenDTDM");
                                            dylx = jsonArray.getJSONObject(i).getInt("dongTaiLX");
                                            dtwbdz = jsonArray.getJSONObject(i).getString("waiBuLJ");

                                            TeamDynamic teamdynamic = new TeamDynamic();
                                            teamdynamic.setWaiBuLJ(dtwbdz);
                                            teamdynamic.setDynamic_dm(dtdm);
                                            teamdynamic.setDynamic_data(nr);
                                            // Zero and negative reply counts both display as "0".
                                            if (hfnum > 0) {
                                                teamdynamic.setDynamic_comment("" + hfnum);
                                            } else {
                                                teamdynamic.setDynamic_comment("0");
                                            }
                                            // An empty like count displays as "0"; any other text
                                            // is passed through unchanged.
                                            if (!dzshu.equals("")) {
                                                teamdynamic.setDynamic_dz("" + dzshu);
                                            } else {
                                                teamdynamic.setDynamic_dz("0");
                                            }

                                            // The last two characters of luRuRQ are cut off before
                                            // parsing with "yyyy-MM-dd HH:mm", so luRuRQ must hold
                                            // at least two characters. A shorter one throws
                                            // StringIndexOutOfBoundsException, which neither catch
                                            // below handles. The "MM dd" result has its space
                                            // replaced by 月 and 日 appended, giving "MM月dd日".
                                            teamdynamic.setDynamic_time(GetTime.stringToDate(rq.substring(0, rq.length() - 2), "yyyy-MM-dd HH:mm", "MM dd").replace(" ", "月") + "日");
                                            if (tp.length() > 0) {
                                                teamdynamic.setDynamic_imagenum("" + tp.length());
                                                // dongTaiLX 1 takes each picture's cunChuWJM, and 2
                                                // takes its suoLueTuWJM. Any other value still sets
                                                // the count above but attaches no list.
                                                if (dylx == 1) {
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("cunChuWJM"));
                                                    }
                                                } else if (dylx == 2) {
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("suoLueTuWJM"));
                                                    }
                                                }
                                                teamdynamic.setDynamic_list_image(list_img);
                                            }
                                            teamdynamic.setGr_qd_typeid(dtfl);
                                            teamdynamic.setFjlx(dylx);
                                            teamDynamicList.add(teamdynamic);
                                            if (list_img != null) {
                                                // The previous TeamDynamic keeps a reference to this
                                                // list, so a fresh one is needed before the next
                                                // row. Reusing it would append the next row's images
                                                // to the earlier entry as well. A new list is made
                                                // even after rows that had no images.
                                                list_img = new ArrayList<String>();
                                            }
                                        }
                                    }
                                    // An empty rows array still reaches this point and sends an
                                    // empty list.
                                    Message msg = new Message();
                                    // QueryDT always reports what 1, whatever qp or type were.
                                    msg.what = 1;
                                    msg.obj = teamDynamicList;
                                    // onResponse runs on an OkHttp worker thread, so the list is
                                    // handed over through the Handler instead of being used here.
                                    handler.sendMessage(msg);
                                } else {
                                    // errorMsg must be present too; if it is missing, the
                                    // JSONException is caught and nothing is shown.
                                    toastUtils.Toast("" + rootObject.getString("errorMsg"));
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
     * Same query as QueryDT, but paged: startIndex and queryCount go to doPostLimit, and the
     * result arrives with msg.what set to fype.
     */
    public static void FYQueryDT(int fype, int startIndex, int queryCount, int type, int qp, final ToastUtils toastUtils, Context mContext, final Handler handler, int dm) {
        try {
            JSONArray keysList = new JSONArray();
            keysList.put(0, "geRenDTMC");
            JSONObject tukeys = new JSONObject();
            JSONArray jsonArraytu = new JSONArray();
            JSONObject tukeys0 = new JSONObject();
            JSONArray jsonArraytu0 = new JSONArray();
            jsonArraytu0.put(0, "cunChuWJM");
            jsonArraytu0.put(1, "suoLueTuWJM");
            tukeys0.put("name", "tuPian");
            tukeys0.put("fields", jsonArraytu0);
            jsonArraytu.put(0, tukeys0);
            tukeys.put("name", "tuPian");
            tukeys.put("fields", jsonArraytu);
            keysList.put(1, tukeys);
            keysList.put(2, "dianZanS");
            keysList.put(3, "huiFuSL");
            keysList.put(4, "luRuRQ");
            keysList.put(5, "dongTaiLX");
            keysList.put(6, "dongTaiFL");
            keysList.put(7, "waiBuLJ");
            final JSONArray carray = new JSONArray();
            JSONObject cdynamic = new JSONObject();
            JSONObject cdynamic2 = new JSONObject();
            // 查询个人动态
            if (qp == 1) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 1);
                cdynamic.put("property", "suoYouZhe.yongHuDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                carray.put(0, cdynamic);
                carray.put(1, cdynamic2);
            } else if (qp == 2) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 2);
                cdynamic.put("property", "qiuDui.qiuDuiDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                carray.put(0, cdynamic);
                carray.put(1, cdynamic2);
            } else if (qp == 4) {
                cdynamic2.put("property", "dongTaiFL");
                cdynamic2.put("operator", "=");
                cdynamic2.put("value", 4);
                cdynamic.put("property", "qiuDuiRC.qiuDuiRCDM");
                cdynamic.put("operator", "=");
                cdynamic.put("value", dm);
                JSONObject cdynamic0 = new JSONObject();
                cdynamic0.put("property", "shiFouSK");
                cdynamic0.put("operator", "=");
                cdynamic0.put("value", "true");
                carray.put(0, cdynamic);
                carray.put(1, cdynamic0);
                carray.put(2, cdynamic2);
            }
            //动态类型
            JSONObject cdynamic1 = new JSONObject();
            cdynamic1.put("property", "dongTaiLX");
            cdynamic1.put("operator", "=");
            if (type > 0) {
                if (type == 1) {
                    cdynamic1.put("value", "1");
                } else if (type == 2) {
                    cdynamic1.put("value", "2");
                }
                if (qp == 1 || qp == 2 || qp == 3) {
                    // Same slot rules as QueryDT: index 2 after qp 1 to 3, and index 3 after qp
                    // 4's three conditions. A qp 3 query leaves null slots ahead of it.
                    carray.put(2, cdynamic1);
                } else if (qp == 4) {
                    carray.put(3, cdynamic1);
                }
            }
            LinkedHashMap<String, String> gn_cz = new LinkedHashMap<>();
            gn_cz.put("gn", "grdt");
            // 查询个人动态
            if (qp == 1) {
                gn_cz.put("cz", "listvalid");
            } else if (qp == 2) {
                // 查询球队对应的个人动态
                gn_cz.put("cz", "listvalid");
            } else if (qp == 3) {
                gn_cz.put("cz", "listvalid");
            } else if (qp == 4) {
                gn_cz.put("cz", "listvalid");
            }
            JSONObject jsonObject_chaxun = new JSONObject();
            jsonObject_chaxun.put("property", "luRuRQ");
            jsonObject_chaxun.put("dir", "DESC");
            JSONArray sortArray = new JSONArray();
            sortArray.put(0, jsonObject_chaxun);
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(startIndex, queryCount, OkHttpUtils.joinURL(gn_cz), "", keysList.toString(),
                    carray.toString(), sortArray.toString(), mContext),
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // As in QueryDT, a network failure only shows a toast and sends the
                            // handler nothing.
                            toastUtils.Toast("网络网络异常");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String result = response.body().string();
                                JSONObject rootObject = new JSONObject(result);
                                Log.i("--------查询球队发布动态结果", "" + result);
                                boolean success = rootObject.getBoolean("success");
                                if (success) {
                                    JSONArray jsonArray = rootObject.getJSONArray("rows");
                                    String rq;
                                    int hfnum;
                                    String dzshu;
                                    String nr;
                                    JSONArray tp;
                                    int dtdm;
                                    int dylx;
                                    int dtfl;
                                    String dtwbdz;
                                    List<String> list_img = new ArrayList<String>();
                                    List<TeamDynamic> teamDynamicList = new ArrayList<TeamDynamic>();
                                    if (jsonArray.length() > 0) {
                                        Log.i("-----list_img", "" + jsonArray.length());
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            dtfl = jsonArray.getJSONObject(i).getInt("dongTaiFL");
                                            rq = jsonArray.getJSONObject(i).getString("luRuRQ");
                                            hfnum = jsonArray.getJSONObject(i).getInt("huiFuSL");
                                            dzshu = jsonArray.getJSONObject(i).getString("dianZanS");
                                            nr = jsonArray.getJSONObject(i).getString("geRenDTMC");
                                            tp = jsonArray.getJSONObject(i).getJSONArray("tuPian");
                                            dtdm = jsonArray.getJSONObject(i).getInt("geRenDTDM");
                                            dylx = jsonArray.getJSONObject(i).getInt("dongTaiLX");
                                            dtwbdz = jsonArray.getJSONObject(i).getString("waiBuLJ");

                                            TeamDynamic teamdynamic = new TeamDynamic();
                                            teamdynamic.setWaiBuLJ(dtwbdz);
                                            teamdynamic.setDynamic_dm(dtdm);
                                            teamdynamic.setDynamic_data(nr);
                                            if (hfnum > 0) {
                                                teamdynamic.setDynamic_comment("" + hfnum);
                                            } else {
                                                teamdynamic.setDynamic_comment("0");
                                            }
                                            if (!dzshu.equals("")) {
                                                teamdynamic.setDynamic_dz("" + dzshu);
                                            } else {
                                                teamdynamic.setDynamic_dz("0");
                                            }

                                            // As in QueryDT, luRuRQ loses its last two characters
                                            // and must be at least two long.
                                            teamdynamic.setDynamic_time(GetTime.stringToDate(rq.substring(0, rq.length() - 2), "yyyy-MM-dd HH:mm", "MM dd").replace(" ", "月") + "日");
                                            if (tp.length() > 0) {

                                                // The count is set for any dongTaiLX, but only 1 and
                                                // 2 fill the image list.
                                                teamdynamic.setDynamic_imagenum("" + tp.length());
                                                if (dylx == 1) {
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("cunChuWJM"));
                                                    }
                                                } else if (dylx == 2) {
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("suoLueTuWJM"));
                                                    }
                                                }
                                                teamdynamic.setDynamic_list_image(list_img);
                                            }
                                            teamdynamic.setGr_qd_typeid(dtfl);
                                            teamdynamic.setFjlx(dylx);
                                            teamDynamicList.add(teamdynamic);
                                            if (list_img != null) {
                                                // As in QueryDT, the previous entry keeps the old
                                                // list, so each row needs its own.
                                                list_img = new ArrayList<String>();
                                            }
                                        }
                                    }
                                    Message msg = new Message();
                                    // fype, rather than a fixed 1, lets one handler tell this
                                    // result apart from other requests.
                                    msg.what = fype;
                                    msg.obj = teamDynamicList;
                                    handler.sendMessage(msg);
                                } else {
                                    toastUtils.Toast("" + rootObject.getString("errorMsg"));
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
     * Lists entries owned by user dm whose dongTaiLX is anything but "1", newest first, and posts
     * them with msg.what 1.
     */
    public static void QuerySPDT(int type, final ToastUtils toastUtils, Context mContext, final Handler handler, int dm) {
        try {
            JSONArray keysList = new JSONArray();
            keysList.put(0, "geRenDTMC");
            JSONObject tukeys = new JSONObject();
            JSONArray jsonArraytu = new JSONArray();
            JSONObject tukeys0 = new JSONObject();
            JSONArray jsonArraytu0 = new JSONArray();
            jsonArraytu0.put(0, "cunChuWJM");
            jsonArraytu0.put(1, "suoLueTuWJM");
            tukeys0.put("name", "tuPian");
            tukeys0.put("fields", jsonArraytu0);
            jsonArraytu.put(0, tukeys0);
            tukeys.put("name", "tuPian");
            tukeys.put("fields", jsonArraytu);
            keysList.put(1, tukeys);
            keysList.put(2, "dianZanS");
            keysList.put(3, "huiFuSL");
            keysList.put(4, "luRuRQ");
            keysList.put(5, "dongTaiLX");
            keysList.put(6, "dongTaiFL");
            keysList.put(7, "waiBuLJ");
            JSONArray carray = new JSONArray();
            JSONObject cdynamic = new JSONObject();
            //查询个人视频动态
            cdynamic.put("property", "suoYouZhe.yongHuDM");
            cdynamic.put("operator", "=");
            cdynamic.put("value", dm);
            carray.put(0, cdynamic);
            //动态类型值
            JSONObject cdynamic1 = new JSONObject();
            cdynamic1.put("property", "dongTaiLX");
            // "<>" excludes dongTaiLX 1. No dongTaiFL condition is sent, so entries of every
            // category owned by dm qualify.
            cdynamic1.put("operator", "<>");
            cdynamic1.put("value", "1");
            carray.put(1, cdynamic1);
            LinkedHashMap<String, String> gn_cz = new LinkedHashMap<>();
            gn_cz.put("gn", "grdt");
            gn_cz.put("cz", "listvalid");
            JSONObject jsonObject_chaxun = new JSONObject();
            jsonObject_chaxun.put("property", "luRuRQ");
            jsonObject_chaxun.put("dir", "DESC");
            JSONArray sortArray = new JSONArray();
            sortArray.put(0, jsonObject_chaxun);
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(gn_cz), "", keysList.toString(), carray.toString(), sortArray.toString(), mContext),
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            toastUtils.Toast("网络网络异常");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String result = response.body().string();
                                JSONObject rootObject = new JSONObject(result);
                                Log.i("--------查询发布动态结果", "" + result);
                                boolean success = rootObject.getBoolean("success");
                                if (success) {
                                    JSONArray jsonArray = rootObject.getJSONArray("rows");
                                    String rq;
                                    int hfnum;
                                    String dzshu;
                                    String nr;
                                    JSONArray tp;
                                    int dtdm;
                                    int dylx;
                                    int dtfl;
                                    String dtwbdz;
                                    List<String> list_img = new ArrayList<String>();
                                    List<TeamDynamic> teamDynamicList = new ArrayList<TeamDynamic>();
                                    if (jsonArray.length() > 0) {
                                        Log.i("-----list_img", "" + jsonArray.length());
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            rq = jsonArray.getJSONObject(i).getString("luRuRQ");
                                            hfnum = jsonArray.getJSONObject(i).getInt("huiFuSL");
                                            dzshu = jsonArray.getJSONObject(i).getString("dianZanS");
                                            nr = jsonArray.getJSONObject(i).getString("geRenDTMC");
                                            tp = jsonArray.getJSONObject(i).getJSONArray("tuPian");
                                            dtdm = jsonArray.getJSONObject(i).getInt("geRenDTDM");
                                            dylx = jsonArray.getJSONObject(i).getInt("dongTaiLX");
                                            dtfl = jsonArray.getJSONObject(i).getInt("dongTaiFL");
                                            dtwbdz = jsonArray.getJSONObject(i).getString("waiBuLJ");

                                            TeamDynamic teamdynamic = new TeamDynamic();
                                            teamdynamic.setDynamic_dm(dtdm);
                                            teamdynamic.setDynamic_data(nr);
                                            if (hfnum > 0) {
                                                teamdynamic.setDynamic_comment("" + hfnum);
                                            } else {
                                                teamdynamic.setDynamic_comment("0");
                                            }
                                            if (!dzshu.equals("")) {
                                                teamdynamic.setDynamic_dz("" + dzshu);
                                            } else {
                                                teamdynamic.setDynamic_dz("0");
                                            }

                                            // Same date rule as QueryDT: the last two characters
                                            // are dropped before parsing, and the result reads
                                            // "MM月dd日".
                                            teamdynamic.setDynamic_time(GetTime.stringToDate(rq.substring(0, rq.length() - 2), "yyyy-MM-dd HH:mm", "MM dd").replace(" ", "月") + "日");
                                            if (tp.length() > 0) {
                                                // Unlike QueryDT, the image count is set only for
                                                // dongTaiLX 1 or 2; rows of any other type get no
                                                // count and no list.
                                                if (dylx == 1) {
                                                    teamdynamic.setDynamic_imagenum("" + tp.length());
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("cunChuWJM"));
                                                    }
                                                    teamdynamic.setDynamic_list_image(list_img);
                                                } else if (dylx == 2) {
                                                    teamdynamic.setDynamic_imagenum("" + tp.length());
                                                    for (int j = 0; j < tp.length(); j++) {
                                                        list_img.add(tp.getJSONObject(j).getJSONObject("tuPian").getString("suoLueTuWJM"));
                                                    }
                                                    teamdynamic.setDynamic_list_image(list_img);
                                                }
                                            }
                                            teamdynamic.setWaiBuLJ(dtwbdz);
                                            teamdynamic.setGr_qd_typeid(dtfl);
                                            teamdynamic.setFjlx(dylx);
                                            teamDynamicList.add(teamdynamic);
                                            if (list_img != null) {
                                                // A fresh list per row, as in QueryDT, since the
                                                // previous entry keeps the old one.
                                                list_img = new ArrayList<String>();
                                            }
                                        }
                                    }
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = teamDynamicList;
                                    handler.sendMessage(msg);
                                } else {
                                    toastUtils.Toast("" + rootObject.getString("errorMsg"));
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
     * 按球队日程代码查询日程详情，结果以 what=1 发给 handler
     */
    public static void QueryQDRCJS(ToastUtils Toast, Context context, final Handler handler, int qiuDuiRCDM) {
        try {
            LinkedHashMap map = new LinkedHashMap();
            map.put("gn", "qdrc");
            map.put("cz", "listvalid");

            // Each column is either a plain field name or an object with name and fields that
            // selects fields of a related record. onResponse reads the rows back under these same
            // names, so a renamed column must be renamed there too.
            JSONArray colunms = new JSONArray();
            colunms.put(0, "biSaiSJ");
            colunms.put(1, "biSaiCD");
            colunms.put(2, "changDiFSM");
            colunms.put(3, "caiPanSM");

            JSONObject jsonr6 = new JSONObject();
            JSONArray jsonre6 = new JSONArray();
            jsonre6.put(0, "huoDongLBMC");
            jsonr6.put("name", "huoDongLB");
            jsonr6.put("fields", jsonre6);
            colunms.put(4, jsonr6);


            JSONObject jsonr2 = new JSONObject();
            jsonr2.put("name", "riChengLB");
            JSONArray jsonre2 = new JSONArray();
            jsonre2.put(0, "riChengLBMC");
            jsonr2.put("fields", jsonre2);
            colunms.put(5, jsonr2);

            colunms.put(6, "qiTaSM");

            colunms.put(7, "jingDu");
            colunms.put(8, "weiDu");

            // A filter entry has property, operator and value. Here it is a single equality test
            // on the schedule code.
            JSONObject filter = new JSONObject();
            filter.put("property", "qiuDuiRCDM");
            filter.put("operator", "=");
            filter.put("value", qiuDuiRCDM);

            JSONArray filters = new JSONArray();
            filters.put(0, filter);

            String url = OkHttpUtils.joinURL(map);

            Call request = OkHttpUtils.doPost(url, "", colunms.toString(), filters.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Toast.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {
                        // string() consumes the body, so it is read once and kept in as for both
                        // parsing and logging.
                        String as = response.body().string();
                        JSONObject jsonObject = new JSONObject(as);
                        Log.i("----------日程介绍", as + "");
                        boolean result = jsonObject.getBoolean("success");
                        if (result) {
                            JSONArray array = jsonObject.getJSONArray("rows");
                            // An empty rows array sends no message at all, so the handler only
                            // hears about a schedule that was found. QueryBSSJ and QueryBSCY, by
                            // contrast, send an empty list.
                            if (array.length() > 0) {
                                double jingdu;
                                double weidu;
                                String caiPanSM = array.getJSONObject(0).getString("caiPanSM");
                                String getchangDi = array.getJSONObject(0).getString("changDiFSM");
                                String getsaiShiJ = array.getJSONObject(0).getString("biSaiSJ");
                                String getsaiCD = array.getJSONObject(0).getString("biSaiCD");
                                String Several = array.getJSONObject(0).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                int Several_id = array.getJSONObject(0).getJSONObject("huoDongLB").getInt("huoDongLBDM");
                                String qtsm = array.getJSONObject(0).getString("qiTaSM");
                                String riChengLBMC = "";
                                int riChengLBDM = 0;
                                // riChengLB may be JSON null. In that case the name stays "" and
                                // the code stays 0.
                                if (!array.getJSONObject(0).isNull("riChengLB")) {

                                    riChengLBMC = array.getJSONObject(0).getJSONObject("riChengLB").getString("riChengLBMC");
                                    riChengLBDM = array.getJSONObject(0).getJSONObject("riChengLB").getInt("riChengLBDM");

                                }


                                // Only jingDu is checked. When it is non-empty, weiDu must also
                                // parse as a number, or the JSONException drops the whole reply.
                                // An empty jingDu sets both coordinates to 0.
                                if(!array.getJSONObject(0).getString("jingDu").equals("")&&!array.getJSONObject(0).getString("jingDu").equals(null)){
                                        jingdu=array.getJSONObject(0).getDouble("jingDu");
                                        weidu=array.getJSONObject(0).getDouble("weiDu");

                                }else {

                                        jingdu=0;
                                        weidu=0;

                                }


                                TeamScheduleEntity entity = new TeamScheduleEntity();
                                entity.setTeam_bscd_jd(jingdu);
                                entity.setTeam_bscd_wd(weidu);
                                entity.setRicheng_qiTaSM(qtsm);
                                // biSaiSJ must match yyyy-MM-dd HH:mm:ss. Otherwise the
                                // ParseException below drops the reply and no message is sent.
                                entity.setSchedule_April(GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
                                entity.setSchedule_field(getsaiCD);
                                entity.setSchedule_Several(Several);
                                entity.setSchedule_cdfsm(getchangDi);
                                entity.setSchedule_cpsm(caiPanSM);
                                entity.setRiChengLBMC(riChengLBMC);
                                entity.setRiChengLBDM(riChengLBDM);
                                entity.setSeveral_id(Several_id);


                                // what 1 marks the schedule detail, and obj is a single
                                // TeamScheduleEntity.
                                Message message = new Message();
                                message.what = 1;
                                message.obj = entity;

                                handler.sendMessage(message);

                            }
                        } else {
                            // A false success flag shows errorMsg and sends no message.
                            String error = jsonObject.getString("errorMsg");
                            Toast.Toast(error);
                        }

                    } catch (JSONException e1) {
                        // Parse errors are only printed, and the handler receives nothing.
                        e1.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // The JSON builder calls declare JSONException. If one is thrown, no request is sent.
            e.printStackTrace();
        }
    }


    /**
     * 查询球员比赛数据，flag 为 1 按球队日程、2 按比赛数据代码、3 按球队筛选，结果以 what=2 发给 handler
     */
    public static void QueryBSSJ(ToastUtils Toast, Context context, final Handler handler, int biSaiSJDM, int flag) {

        try {
            LinkedHashMap map = new LinkedHashMap();
            map.put("gn", "bssj");
            map.put("cz", "listvalid");

            JSONArray colunms = new JSONArray();

            colunms.put(0, "shangChangSJ");
            colunms.put(1, "jinQiu");
            colunms.put(2, "zhuGong");

            JSONObject jsonr3 = new JSONObject();
            JSONArray jsonre3 = new JSONArray();
            jsonre3.put(0, "yongHuMC");
            jsonr3.put("name", "yongHu");
            jsonr3.put("fields", jsonre3);
            colunms.put(3, jsonr3);

            JSONObject filter = new JSONObject();

            // Any flag other than 1, 2 or 3 leaves filter empty, so the filter array holds a
            // single empty object.
            if (flag==1){
                filter.put("property", "qiuDuiRC.qiuDuiRCDM");
                filter.put("operator", "=");
                filter.put("value", biSaiSJDM);
            } else if (flag==2){
                filter.put("property", "biSaiSJDM");
                filter.put("operator", "=");
                filter.put("value", biSaiSJDM);
            } else if (flag==3){
                filter.put("property", "qiuDuiRC.qiuDui.qiuDuiDM");
                filter.put("operator", "=");
                filter.put("value", biSaiSJDM);

            }


            JSONArray filters = new JSONArray();
            filters.put(0, filter);

            String url = OkHttpUtils.joinURL(map);
            Call request = OkHttpUtils.doPost(url, "", colunms.toString(), filters.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Toast.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {

                        String as = response.body().string();
                        JSONObject jsonObject = new JSONObject(as);
                        Log.i("--------球员比赛数据返回结果", as + "");
                        boolean result = jsonObject.getBoolean("success");
                        if (result) {
                            List<TeamDataEntity> list = new ArrayList<>();
                            JSONArray array = jsonObject.getJSONArray("rows");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    TeamDataEntity entity = new TeamDataEntity();

                                    // Blank counts become "0". Other values go through getInt and
                                    // are stored back as text, so each count field always holds an
                                    // integer string.
                                    if (!array.getJSONObject(i).getString("jinQiu").equals("")) {
                                        entity.setData_goal(array.getJSONObject(i).getInt("jinQiu") + "");
                                    } else {
                                        entity.setData_goal("0");
                                    }
                                    if (!array.getJSONObject(i).getString("shangChangSJ").equals("")) {
                                        entity.setData_playtime(array.getJSONObject(i).getInt("shangChangSJ") + "");
                                    } else {
                                        entity.setData_playtime("0");
                                    }

                                    if (!array.getJSONObject(i).getString("zhuGong").equals("")) {
                                        entity.setData_assists(array.getJSONObject(i).getInt("zhuGong") + "");
                                    } else {
                                        entity.setData_assists("0");
                                    }

                                    // Every row must have yongHu as a JSON object. A null there
                                    // throws and discards the whole list, not just that row.
                                    String yongHuMC = array.getJSONObject(i).getJSONObject("yongHu").getString("yongHuMC");
                                    if (yongHuMC.equals("")) {

                                    }

                                    entity.setData_name(yongHuMC);

                                    // 三项数据都为空的不加入列表
                                    if (array.getJSONObject(i).getString("jinQiu").equals("") && array.getJSONObject(i).getString("shangChangSJ").equals("") && array.getJSONObject(i).getString("zhuGong").equals("")) {
                                        continue;
                                    }

                                    list.add(entity);
                                }
                            }
                            // This is sent even when rows is empty or every row was skipped, so
                            // the handler may receive an empty list.
                            Message message = new Message();
                            message.what = 2;
                            message.obj = list;
                            handler.sendMessage(message);
                        } else {
                            String error = jsonObject.getString("errorMsg");
                            Toast.Toast(error);
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询比赛成员，结果以 what=4 发给 handler
     */
    public static void QueryBSCY(ToastUtils Toast, Context context, final Handler handler, int qiuDuiRCDM) {

        try {
            LinkedHashMap map = new LinkedHashMap();
            map.put("gn", "bssj");
            map.put("cz", "list");

            JSONArray colunms = new JSONArray();

            // yongHu requests yongHuMC, the cunChuWJM of its nested touXiang record, and yongHuDM.
            // This column therefore nests two levels deep.
            JSONObject jsonr1 = new JSONObject();
            JSONArray jsonre1 = new JSONArray();
            jsonre1.put(0, "yongHuMC");
            JSONObject jsonr2 = new JSONObject();
            JSONArray jsonre2 = new JSONArray();
            jsonre2.put(0,"cunChuWJM");
            jsonr2.put("name", "touXiang");
            jsonr2.put("fields",jsonre2);
            jsonre1.put(1,jsonr2);
            jsonre1.put(2, "yongHuDM");
            jsonr1.put("name", "yongHu");
            jsonr1.put("fields", jsonre1);
            colunms.put(0, jsonr1);
            colunms.put(1, "biSaiSJDM");

            JSONObject filter = new JSONObject();
            // qiuDuiRCDM is matched against qiuDuiRC.qiuDuiRCDM on each record.
            filter.put("property", "qiuDuiRC.qiuDuiRCDM");
            filter.put("operator", "=");
            filter.put("value", qiuDuiRCDM);

            JSONArray filters = new JSONArray();
            filters.put(0, filter);

            String url = OkHttpUtils.joinURL(map);
            Call request = OkHttpUtils.doPost(url, "", colunms.toString(), filters.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Toast.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {

                        String as = response.body().string();
                        JSONObject jsonTo = new JSONObject(as);
                        Log.i("--------比赛成员返回结果", as + "");
                        boolean result = jsonTo.getBoolean("success");
                        if (result) {
                            List<LableEntity> list = new ArrayList<>();

                            JSONArray array = jsonTo.getJSONArray("rows");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    LableEntity lableEntity = new LableEntity();
                                    JSONObject yonhu = array.getJSONObject(i).getJSONObject("yongHu");
                                    // Rows whose yongHuDM is blank are left out of the list.
                                    if(!yonhu.getString("yongHuDM").equals("")) {


                                        String  yhname = yonhu.getString("yongHuMC");
                                        String tx="";
                                        // touXiang may be JSON null. The image name then stays "".
                                        if(!yonhu.isNull("touXiang")){

                                            tx = yonhu.getJSONObject("touXiang").getString("cunChuWJM");
                                        }


                                        // biSaiSJDM is stored as qdcyid and yongHuDM as
                                        // czqdcy_list.
                                        int biSaiid = array.getJSONObject(i).getInt("biSaiSJDM");
                                        int yhid= yonhu.getInt("yongHuDM");

                                        lableEntity.setLable_image(tx);
                                        lableEntity.setLable_name(yhname);
                                        lableEntity.setLable_role("");
                                        lableEntity.setQdcyid(biSaiid);
                                        lableEntity.setCzqdcy_list(yhid);
                                        list.add(lableEntity);
                                    }
                                }
                            }
                            // what 4 marks the member list, and obj may be an empty
                            // List<LableEntity>.
                            Message message = new Message();
                            message.what = 4;
                            message.obj = list;
                            handler.sendMessage(message);
                        } else {
                            String error = jsonTo.getString("errorMsg");
                            Toast.Toast(error + "");
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }






    /**
     * 球队日程翻页查询，按比赛时间倒序；cx 为 1 时按 qdid 查日程列表，为 2 时按球队日程代码筛选。
     * 结果以 what=flag 发给 handler
     */
    public static void FYQueryByiDQDRC(final int flag, int star, int limt, final int cx, final ToastUtils Toast, Context context, final Handler handler, int qiuDuiRCDM) {
        LinkedHashMap map = null;
        try {
            map = new LinkedHashMap();
            map.put("gn", "qdrc");
            JSONArray colunms = new JSONArray();

            JSONObject jsonr1 = new JSONObject();
            JSONArray jsonre1 = new JSONArray();
            JSONObject jsonr10 = new JSONObject();
            JSONArray jsonre10 = new JSONArray();
            jsonre10.put(0, "cunChuWJM");
            jsonr10.put("name", "duiHui");
            jsonr10.put("fields", jsonre10);
            jsonre1.put(0, jsonr10);
            jsonre1.put(1, "qiuDuiMC");
            jsonre1.put(2, "qiuDuiDM");
            JSONObject jsonr12 = new JSONObject();
            JSONArray jsonre12 = new JSONArray();
            jsonre12.put(0, "yongHuDM");
            jsonr12.put("name", "suoYouZhe");
            jsonr12.put("fields", jsonre12);
            jsonre1.put(3, jsonr12);
            jsonr1.put("name", "qiuDui");
            jsonr1.put("fields", jsonre1);
            colunms.put(0, jsonr1);
            JSONObject jsonr2 = new JSONObject();
            jsonr2.put("name", "duiFangQD");
            // duiFangQD reuses the very same fields array as qiuDui. Both therefore request
            // duiHui, qiuDuiMC, qiuDuiDM and suoYouZhe, and any edit to jsonre1 changes both
            // columns.
            jsonr2.put("fields", jsonre1);
            colunms.put(1, jsonr2);
            colunms.put(2, "biSaiSJ");
            colunms.put(3, "biSaiCD");
            JSONObject jsonr6 = new JSONObject();
            JSONArray jsonre6 = new JSONArray();
            jsonre6.put(0, "huoDongLBMC");
            jsonr6.put("name", "huoDongLB");
            jsonr6.put("fields", jsonre6);
            colunms.put(4, jsonr6);
            colunms.put(5, "duiFangQDMC");
            colunms.put(6, "biFen");
            JSONObject jsonr7 = new JSONObject();
            JSONArray jsonre7 = new JSONArray();
            jsonre7.put(0, "yueZhanDM");
            jsonr7.put("name", "yueZhan");
            jsonr7.put("fields", jsonre7);
            colunms.put(7, jsonr7);

            JSONObject jsonr8 = new JSONObject();
            jsonr8.put("name", "riChengLB");
            JSONArray jsonre8 = new JSONArray();
            jsonre8.put(0, "riChengLBMC");
            jsonr8.put("fields", jsonre8);
            colunms.put(8, jsonr8);

            JSONArray filters = new JSONArray();
            // With cx 1 the code goes out as the qdid URL parameter and the filter array stays
            // empty. With cx 2 it becomes a qiuDuiRCDM filter. Any other cx sends neither a cz
            // parameter nor a filter.
            if (cx == 1) {
                map.put("cz", "list_by_qdid");
                map.put("qdid", "" + qiuDuiRCDM);
            } else if (cx == 2) {
                map.put("cz", "listvalid");
                JSONObject filter = new JSONObject();
                filter.put("property", "qiuDuiRCDM");
                filter.put("operator", "=");
                filter.put("value", qiuDuiRCDM);
                filters.put(0, filter);
            }
            // Rows are sorted newest first by biSaiSJ. star and limt are handed to doPostLimit for
            // paging.
            JSONObject sorts1 = new JSONObject();
            sorts1.put("property", "biSaiSJ");
            sorts1.put("dir", "DESC");
            JSONArray sorts = new JSONArray();
            sorts.put(0, sorts1);

            String url = OkHttpUtils.joinURL(map);
            Call request = OkHttpUtils.doPostLimit(star, limt, url, "", colunms.toString(), filters.toString(), sorts.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Toast.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {
                        String as = response.body().string();
                        JSONObject jsonObject = new JSONObject(as);
                        Log.i("----------查询球队日程返回结果", as + "");
                        boolean result = jsonObject.getBoolean("success");
                        if (result) {
                            List<TeamScheduleEntity> list = new ArrayList<>();
                            JSONArray array = jsonObject.getJSONArray("rows");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {

                                    // qiuDui must be present on every row. A null throws and drops
                                    // the whole page.
                                    JSONObject obj = array.getJSONObject(i).getJSONObject("qiuDui");
                                    String qiuDuiMC = obj.getString("qiuDuiMC");
                                    int qiuDuiDM = obj.getInt("qiuDuiDM");
                                    String dh = "";
                                    if (!obj.isNull("duiHui")) {
                                        dh = obj.getJSONObject("duiHui").getString("cunChuWJM");
                                    }
                                    String getsaiShiJ = array.getJSONObject(i).getString("biSaiSJ");
                                    String getsaiCD = array.getJSONObject(i).getString("biSaiCD");
                                    String Several = array.getJSONObject(i).getJSONObject("huoDongLB").getString("huoDongLBMC");
                                    // This is the row's own schedule code. Inside the callback it
                                    // shadows the method parameter of the same name.
                                    int qiuDuiRCDM = array.getJSONObject(i).getInt("qiuDuiRCDM");

                                    //比分
                                    String biFen = array.getJSONObject(i).getString("biFen");

                                    String getrcName = "";

                                    if (!array.getJSONObject(i).isNull("riChengLB")) {

                                        getrcName = array.getJSONObject(i).getJSONObject("riChengLB").getString("riChengLBMC");

                                    }

                                    TeamScheduleEntity entity = new TeamScheduleEntity();

                                    entity.setRiChengLBMC(getrcName);
                                    // Set to 1 when a yueZhan record is linked, otherwise 0.
                                    if (!array.getJSONObject(i).isNull("yueZhan")) {

                                        entity.setSchedule_rcyzzt(1);

                                    } else {

                                        entity.setSchedule_rcyzzt(0);
                                    }

                                    // A team with no suoYouZhe gets yhid 0.
                                    if (!obj.isNull("suoYouZhe")){
                                        entity.setYhid(obj.getJSONObject("suoYouZhe").getInt("yongHuDM"));
                                    } else {

                                        entity.setYhid(0);

                                    }
                                    // Without a linked opponent team, the free-text duiFangQDMC is
                                    // shown, and qiuDuiDM2 and the opponent badge stay unset.
                                    if (!array.getJSONObject(i).isNull("duiFangQD")) {
                                        JSONObject duiFangQD = array.getJSONObject(i).getJSONObject("duiFangQD");
                                        String qiuDuiMC2 = duiFangQD.getString("qiuDuiMC");
                                        String dh2 = "";
                                        if (!duiFangQD.isNull("duiHui")){
                                            dh2 = duiFangQD.getJSONObject("duiHui").getString("cunChuWJM");
                                        }
                                        entity.setSchedule_qiuDuiDM2(duiFangQD.getInt("qiuDuiDM"));
                                        entity.setSchedule_vsbookteam(qiuDuiMC2);
                                        entity.setSchedule_vsbookdh(dh2);
                                    } else {
                                        entity.setSchedule_vsbookteam(array.getJSONObject(i).getString("duiFangQDMC"));
                                    }

                                    if (!biFen.equals("")) {
                                        entity.setSchedule_Nature(biFen);
                                    } else {
                                        entity.setSchedule_Nature("");
                                    }
                                    entity.setSchedule_qiuDuiDM(qiuDuiDM);
                                    entity.setSchedule_qiuDuiRCDM(qiuDuiRCDM);
                                    // Dates whose year matches GetTime.getYYTime() are shown as
                                    // MM-dd. All others keep the year and are shown as yyyy-MM-dd.
                                    if (GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd", "yyyy").equals("" + GetTime.getYYTime())) {
                                        entity.setSchedule_April(GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd", "MM-dd"));
                                    } else {
                                        entity.setSchedule_April(GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd", "yyyy-MM-dd"));
                                    }

                                    // The full timestamp is kept as well, and the HH:mm part is
                                    // stored separately as the time.
                                    entity.setSchecule_ymdsf(GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
                                    entity.setSchedule_time(GetTime.stringToDate(getsaiShiJ, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                                    entity.setSchedule_bookteam(qiuDuiMC);
                                    entity.setSchedule_bookdh(dh);
                                    entity.setSchedule_field(getsaiCD);
                                    entity.setSchedule_Several(Several);
                                    list.add(entity);
                                }

                            }
                            // what carries the caller's flag so one handler can tell several of
                            // these queries apart. obj may be an empty list.
                            Message message = new Message();
                            message.what = flag;
                            message.obj = list;
                            handler.sendMessage(message);
                        } else {
                            String error = jsonObject.getString("errorMsg");
                            Toast.Toast(error);
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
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
     * 查询个人评价平均分集合
     * @param toastUtils
     * @param pagehandler
     * @param yhid
     */
    public static void QueryPJ(final ToastUtils toastUtils, Context context, final Handler pagehandler, int yhid, int type_chioce) {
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
                        toastUtils.Toast("网络网络异常");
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
                                toastUtils.Toast(backpv.getString("errorMsg"));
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
    public static void QueryPL(int whid,int pageone,int pagecount,final ToastUtils toastUtils, Context context, final Handler pagehandler, int yhid, int type_chioce) {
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
                    toastUtils.Toast("网络网络异常");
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
                            toastUtils.Toast(backpv.getString("errorMsg"));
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
    public static void FYQueryLTXX(int whid, int pageone, int pageline,final ToastUtils toastUtils, Context context, final Handler pagehandler,final int general_lunitan, final int lieleibie) {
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
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String chak = response.body().string();
                        JSONObject backqd = new JSONObject(chak);
                        Log.i("-----------论坛详情返回结果",""+chak);
                        if (backqd.getBoolean("success")){
                            JSONArray rows= backqd.getJSONArray("rows");
                            List<BbsEntity> bbsList =new ArrayList<BbsEntity>();
                            List<String> list_img =new ArrayList<String>();
                            // Rows are read in server order, which is descending luRuRQ.
                            if (rows.length()>0) {
                                for (int j = 0; j < rows.length(); j++) {
                                    JSONObject row = rows.getJSONObject(j);
                                    JSONObject ico = row.getJSONObject("suoYouZhe");
                                        JSONArray img_list = row.getJSONArray("lunTanTP");
                                        String name = "" + ico.getString("yongHuMC");
                                    int userid = ico.getInt("yongHuDM");
                                    String imge = "";
                                    // A null touXiang leaves imge empty.
                                    if (!ico.isNull("touXiang")){
                                        imge =ico.getJSONObject("touXiang").getString("cunChuWJM");
                                    }
                                        String time = "" + row.getString("luRuRQ");
                                        String titlename = "" + row.getJSONObject("lunTanFL").getString("lunTanFLMC");
                                        String titencont = row.getString("biaoTi");
                                        String neironocont = row.getString("neiRong");
                                        String dianzans=row.getString("dianZanS");
                                        String huifus=row.getString("huiFuS");
                                        int lundm=row.getInt("lunTanDM");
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
                                    bbsList.add(entity_bbs);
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
                            mes.obj=bbsList;
                            pagehandler.sendMessage(mes);
                        }else {
                            toastUtils.Toast(""+backqd.getString("errorMsg"));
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

    /**
     * Queries the lt list for one record, filtered on lunTanDM equal to ltdm and on the type
     * id. Each row becomes a CollectionEntity, and the list is sent to handler with what = 5. For
     * type 2, the owner's name and avatar file are also requested and attached as a RoleEntity.
     */
    public static void QueryConsult(final ToastUtils toastUtils, Context context, final Handler handler, int lt_typeid, int ltdm) {

        try {
            JSONObject filters = new JSONObject();
            filters.put("property", "lunTanDM");
            filters.put("operator", "=");
            filters.put("value", ltdm);
            JSONObject filters2 = new JSONObject();
            filters2.put("property", "leiXing.xinXiLXDM");
            filters2.put("operator", "=");
            filters2.put("value", lt_typeid);
            JSONArray array_filter = new JSONArray();
            array_filter.put(0, filters);
            array_filter.put(1, filters2);

            JSONArray array_fields = new JSONArray();
            array_fields.put(0, "biaoTi");
            array_fields.put(1, "dianZanS");
            array_fields.put(2, "huiFuS");
            array_fields.put(3, "luRuRQ");
            array_fields.put(4, "neiRong");
            JSONObject fields = new JSONObject();
            JSONArray array_ltmc = new JSONArray();
            array_ltmc.put(0, "lunTanFLMC");
            fields.put("name", "lunTanFL");
            fields.put("fields", array_ltmc);
            array_fields.put(5, fields);

            //个人动态的类型是2的时候读取头像
            if (lt_typeid == 2) {
                JSONObject fields2 = new JSONObject();
                fields2.put("name", "suoYouZhe");
                JSONArray array_ltmc2 = new JSONArray();
                array_ltmc2.put(0, "yongHuMC");
                JSONObject fields3 = new JSONObject();
                JSONArray array_ltmc3 = new JSONArray();
                array_ltmc3.put(0, "cunChuWJM");
                fields3.put("name", "touXiang");
                fields3.put("fields", array_ltmc3);
                array_ltmc2.put(1, fields3);
                fields2.put("fields", array_ltmc2);
                // JSONArray.put(index, value) fills any gap before index with nulls. Indices 0 to
                // 6 are filled in order, so no nulls are inserted.
                array_fields.put(6, fields2);
            }
            // LinkedHashMap keeps gn before cz in iteration order.
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "lt");
            params.put("cz", "listvalid");
            Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", array_fields.toString(), array_filter.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The response body can be read only once, so the text is kept in data for
                        // both parsing and logging.
                        String data = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(data);
                        Log.i("---------个人动态回复内容", data + "");
                        if (jsonObject1.getBoolean("success")) {
                            List<CollectionEntity> list = new ArrayList<CollectionEntity>();
                            JSONArray array = jsonObject1.getJSONArray("rows");

                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    String dateStr = array.getJSONObject(i).getString("luRuRQ");
                                    String title = array.getJSONObject(i).getString("biaoTi");
                                    // An empty-string count is read as 0. Any other value must
                                    // parse as an int, or JSONException ends the loop and no
                                    // message is sent.
                                    int dzsl = array.getJSONObject(i).getString("dianZanS").equals("") ? 0 : (array.getJSONObject(i).getInt("dianZanS"));
                                    int plsl = array.getJSONObject(i).getString("huiFuS").equals("") ? 0 : (array.getJSONObject(i).getInt("huiFuS"));
                                    String data2 = array.getJSONObject(i).getString("neiRong");
                                    int lunTanDM = array.getJSONObject(i).getInt("lunTanDM");
                                    CollectionEntity entity = new CollectionEntity();
                                    entity.setLunTanDM(lunTanDM);
                                    // isNull is true both for a missing key and for a JSON null,
                                    // so the category name is simply left unset in either case.
                                    if (!array.getJSONObject(i).isNull("lunTanFL"))
                                        entity.setCollection_ltfl(array.getJSONObject(i).getJSONObject("lunTanFL").getString("lunTanFLMC"));
                                    entity.setColl_plsl(plsl + "");
                                    entity.setCollection_data(data2);
                                    // Unlike QueryZXPL, luRuRQ is parsed whole, with no characters
                                    // trimmed. Any ParseException is only printed, so the handler
                                    // gets no message for the whole reply.
                                    entity.setCollection_time(GetTime.stringToDate(dateStr, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));

                                    entity.setCollection_title(title);
                                    entity.setColl_dzsl(dzsl + "");
                                    //类型为2时带上所有者的头像和名字
                                    if (lt_typeid == 2) {
                                        RoleEntity roleEntity = new RoleEntity();
                                        JSONObject object = array.getJSONObject(i).getJSONObject("suoYouZhe");
                                        String name = object.getString("yongHuMC");
                                        int yhid = object.getInt("yongHuDM");
                                        String img = "";
                                        if (!object.isNull("touXiang"))
                                            img = object.getJSONObject("touXiang").getString("cunChuWJM");
                                        roleEntity.setYhid(yhid);
                                        roleEntity.setRole_perple_name(name);
                                        roleEntity.setRole_perple_img(img);
                                        entity.setRoleEntity(roleEntity);
                                    }
                                    list.add(entity);
                                }
                            }
                            // This is sent even when rows is empty, so the handler receives an
                            // empty list rather than nothing.
                            Message msg = new Message();
                            // The receiving Handler tells replies apart by what. Here it is 5; the
                            // others are 1 (likes), 2 (comments), 4 (saved), and 6 (unsaved).
                            // These values must stay distinct if one Handler serves several
                            // queries.
                            msg.what = 5;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject1.getString("errorMsg"));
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
     * Lists the likes on one lt record, newest dianZanSJ first. The liker ids and avatar file
     * names are collected into two lists that share the same index order, and they are sent in one
     * Comment with what = 1.
     */
    public static void QueryHLTDZ(final ToastUtils toastUtils, Context context, final Handler handler, int lt_typeid, int dm) {
        try {
            JSONObject filters_1 = new JSONObject();
            filters_1.put("property", "lunTan.lunTanDM");
            filters_1.put("operator", "=");
            filters_1.put("value", dm);
            JSONObject filters_2 = new JSONObject();
            filters_2.put("property", "lunTan.leiXing.xinXiLXDM");
            filters_2.put("operator", "=");
            filters_2.put("value", lt_typeid);

            JSONArray array_filter = new JSONArray();
            array_filter.put(0, filters_1);
            array_filter.put(1, filters_2);

            JSONArray array_fields = new JSONArray();
            JSONObject fields_dzr = new JSONObject();
            JSONArray array_dzr = new JSONArray();
            JSONObject fields_tx = new JSONObject();
            JSONArray array_tx = new JSONArray();
            array_tx.put(0, "cunChuWJM");
            fields_tx.put("name", "touXiang");
            fields_tx.put("fields", array_tx);
            array_dzr.put(0, fields_tx);
            fields_dzr.put("name", "dianZanR");
            fields_dzr.put("fields", array_dzr);
            array_fields.put(0, fields_dzr);

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "ltdz");
            params.put("cz", "listvalid");
            JSONArray array_order = new JSONArray();
            JSONObject order = new JSONObject();
            order.put("property", "dianZanSJ");
            order.put("dir", "DESC");
            array_order.put(0, order);
            Call request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params), "", array_fields.toString(), array_filter.toString(), array_order.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String data = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(data);
                        Log.i("---------查询资讯点赞返回结果", data + "");
                        if (jsonObject1.getBoolean("success")) {
                            List<String> list_txs = new ArrayList<String>();
                            List<Integer> list_yhids = new ArrayList<Integer>();
                            Comment comment = new Comment();
                            JSONArray array = jsonObject1.getJSONArray("rows");

                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object1 = array.getJSONObject(i).getJSONObject("dianZanR");
                                    String tx = "";
                                    // Each liker adds one entry to both lists, so
                                    // list_yhids.get(i) and list_txs.get(i) describe the same
                                    // person. A missing avatar is stored as an empty string so the
                                    // indices stay aligned.
                                    int yhid = object1.getInt("yongHuDM");
                                    if (!object1.isNull("touXiang"))
                                        tx = object1.getJSONObject("touXiang").getString("cunChuWJM");
                                    list_txs.add(tx);
                                    list_yhids.add(yhid);
                                }
                                // When rows is empty, these setters are skipped, and the Comment
                                // keeps whatever lists its constructor gives it.
                                comment.setComm_yhid_list(list_yhids);
                                comment.setComm_tx_list(list_txs);
                            }
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = comment;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject1.getString("errorMsg"));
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
     * Lists replies on one lt record in ascending huiFuSJ order and sends them as a List of
     * Comment with what = 2. Each reply also requests its shangYiHF, the earlier reply it answers,
     * with the same user fields.
     */
    public static void QueryZXPL(final ToastUtils toastUtils, Context context, final Handler handler, int lt_typeid, int ltdm) {
        try {
            JSONObject filters_1 = new JSONObject();
            filters_1.put("property", "lunTan.lunTanDM");
            filters_1.put("operator", "=");
            filters_1.put("value", ltdm);
            JSONObject filters_2 = new JSONObject();
            filters_2.put("property", "lunTan.leiXing.xinXiLXDM");
            filters_2.put("operator", "=");
            filters_2.put("value", lt_typeid);

            JSONArray array_filter = new JSONArray();
            array_filter.put(0, filters_1);
            array_filter.put(1, filters_2);

            JSONArray array_fields = new JSONArray();
            array_fields.put(0, "huiFuNR");

            JSONObject fields_yh = new JSONObject();
            JSONArray array_yh = new JSONArray();
            JSONObject fields_tx = new JSONObject();
            JSONArray array_tx = new JSONArray();
            array_tx.put(0, "cunChuWJM");
            fields_tx.put("name", "touXiang");
            fields_tx.put("fields", array_tx);
            array_yh.put(0, fields_tx);
            array_yh.put(1, "yongHuMC");
            fields_yh.put("name", "yongHu");
            fields_yh.put("fields", array_yh);

            array_fields.put(1, fields_yh);

            array_fields.put(2, "huiFuSJ");

            JSONObject fields_tadm = new JSONObject();
            JSONArray array_tadm = new JSONArray();
            array_tadm.put(0, "lunTanDM");
            fields_tadm.put("name", "lunTan");
            fields_tadm.put("fields", array_tadm);
            array_fields.put(3, fields_tadm);

            JSONObject fields_sy = new JSONObject();
            JSONArray array_sy = new JSONArray();
            array_sy.put(0, "huiFuNR");
            array_sy.put(1, "huiFuSJ");

            JSONObject sy_yy = new JSONObject();
            JSONArray array_yyyy = new JSONArray();
            JSONObject tx_yy = new JSONObject();
            JSONArray tx_yyyy = new JSONArray();
            tx_yyyy.put(0, "cunChuWJM");
            tx_yy.put("name", "touXiang");
            tx_yy.put("fields", tx_yyyy);
            array_yyyy.put(0, tx_yy);
            array_yyyy.put(1, "yongHuMC");
            sy_yy.put("name", "yongHu");
            sy_yy.put("fields", array_yyyy);
            array_sy.put(2, sy_yy);
            fields_sy.put("name", "shangYiHF");
            fields_sy.put("fields", array_sy);
            array_fields.put(4, fields_sy);

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "lthf");
            params.put("cz", "listvalid");
            JSONArray array_order = new JSONArray();
            JSONObject order = new JSONObject();
            order.put("property", "huiFuSJ");
            order.put("dir", "ASC");
            array_order.put(0, order);

            Call request = OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(params), "", array_fields.toString(), array_filter.toString(), array_order.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String data = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(data);
                        Log.i("---------资讯评论--回复内容", data + "");
                        if (jsonObject1.getBoolean("success")) {
                            List<Comment> list = new ArrayList<Comment>();
                            JSONArray array = jsonObject1.getJSONArray("rows");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    Comment comment = new Comment();
                                    // Rows that have a shangYiHF and rows that don't fill
                                    // different Comment fields; see the notes on each branch.
                                    if (!array.getJSONObject(i).isNull("shangYiHF")) {
                                        JSONObject object = array.getJSONObject(i).getJSONObject("shangYiHF");
                                        String comment_data = array.getJSONObject(i).getString("huiFuNR");
                                        String hf_name = array.getJSONObject(i).getJSONObject("yongHu").getString("yongHuMC");
                                        int hf_id = array.getJSONObject(i).getJSONObject("yongHu").getInt("yongHuDM");
                                        int lunTanDM = array.getJSONObject(i).getJSONObject("lunTan").getInt("lunTanDM");
                                        String hf_tx = "";
                                        if (!array.getJSONObject(i).getJSONObject("yongHu").isNull("touXiang"))
                                            hf_tx = array.getJSONObject(i).getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM");
                                        String hf_time = array.getJSONObject(i).getString("huiFuSJ");


                                        String data2 = object.getString("huiFuNR");
                                        String time2 = object.getString("huiFuSJ");
                                        String name = object.getJSONObject("yongHu").getString("yongHuMC");
                                        int yh_id = object.getJSONObject("yongHu").getInt("yongHuDM");
                                        String tx = "";
                                        if (!object.getJSONObject("yongHu").isNull("touXiang"))
                                            tx = object.getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM");
                                        // In this branch the id comes from the nested earlier
                                        // reply's lunTanHFDM, not from the row itself. The else
                                        // branch below uses the row's own lunTanHFDM.
                                        int geRenDTHFDM = object.getInt("lunTanHFDM");

                                        comment.setComment_yh_id(yh_id);
                                        comment.setGeRenDTHFDM(geRenDTHFDM);
                                        comment.setGeRenDTDM(lunTanDM);
                                        // The reply text here comes from the nested shangYiHF
                                        // record, so comment_* describes the earlier reply and
                                        // hf_* (read above) describes this row's own reply. The
                                        // last two characters of huiFuSJ are dropped before
                                        // parsing against "yyyy-MM-dd HH:mm". For example, an
                                        // 18-character value keeps its first 16, which is the
                                        // pattern's length. A value shorter than two characters
                                        // throws StringIndexOutOfBoundsException, which neither
                                        // catch clause below handles.
                                        comment.setComment_time(GetTime.stringToDate(time2.substring(0, time2.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                        comment.setComment_data(data2);
                                        comment.setComment_name(name);
                                        comment.setComment_tx(tx);
                                        comment.setHf_yh_id(hf_id);
                                        comment.setHf_name(hf_name);
                                        comment.setHf_data(comment_data);
                                        comment.setHf_tx(hf_tx);
                                        comment.setHf_time(GetTime.stringToDate(hf_time.substring(0, hf_time.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));

                                    } else {
                                        int lunTanDM = array.getJSONObject(i).getJSONObject("lunTan").getInt("lunTanDM");
                                        String content = array.getJSONObject(i).getString("huiFuNR");
                                        String time = array.getJSONObject(i).getString("huiFuSJ");
                                        String name = array.getJSONObject(i).getJSONObject("yongHu").getString("yongHuMC");
                                        int yh_id = array.getJSONObject(i).getJSONObject("yongHu").getInt("yongHuDM");
                                        String tx = "";
                                        if (!array.getJSONObject(i).getJSONObject("yongHu").isNull("touXiang"))
                                            tx = array.getJSONObject(i).getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM");
                                        comment.setGeRenDTHFDM(array.getJSONObject(i).getInt("lunTanHFDM"));
                                        comment.setComment_yh_id(yh_id);
                                        comment.setGeRenDTDM(lunTanDM);
                                        // Two characters are cut here as well, so the time string
                                        // must be at least two characters long.
                                        comment.setComment_time(GetTime.stringToDate(time.substring(0, time.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
                                        comment.setComment_data(content);
                                        comment.setComment_name(name);
                                        comment.setComment_tx(tx);
                                        // An empty hf_data marks a top-level comment with no
                                        // earlier reply. Only this branch leaves hf_yh_id,
                                        // hf_name, hf_tx and hf_time unset.
                                        comment.setHf_data("");
                                    }
                                    list.add(comment);
                                }
                            }
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast("" + jsonObject1.getString("errorMsg"));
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
     * Saves a favourite. shouCangLB 1 or 2 links the record as lunTan, and 3 links it as huoDong.
     * Any other value sends only shouCangLB with no linked record. On success, the new woDeSCDM is
     * sent with what = 4.
     */
    public static void LTSC(final ToastUtils toastUtils, Context context, final Handler handler, int ltdm, int shouCangLB) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("gn", "wdsz");
            params.put("cz", "save");
            JSONObject object = new JSONObject();
            object.put("shouCangLB", shouCangLB);
            JSONObject object1 = new JSONObject();
            switch (shouCangLB) {
                case 1:
                case 2:
                    object1.put("lunTanDM", ltdm);
                    object.put("lunTan", object1);
                    break;
                case 3:
                    object1.put("huoDongDM", ltdm);
                    object.put("huoDong", object1);
                    break;
            }
            // The record goes in the append array of the first argument. The fields and filter
            // arguments are empty because nothing is listed.
            Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "{append:[" + object.toString() + "]}", "", "", context);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String data = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(data);
                        Log.i("--------我的收藏返回结果", data + "");
                        if (jsonObject1.getBoolean("success")) {
                            toastUtils.Toast("收藏成功");
                            JSONArray rows = jsonObject1.getJSONArray("rows");
                            // Only the first returned row is read. An empty rows array throws
                            // JSONException, which is printed, and no message is sent even though
                            // the success toast was already shown.
                            int woDeSCDM = rows.getJSONObject(0).getInt("woDeSCDM");
                            Message msg = new Message();
                            msg.what = 4;
                            msg.obj = woDeSCDM;
                            handler.sendMessage(msg);

                        } else {
                            toastUtils.Toast(jsonObject1.getString("errorMsg"));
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
     * Removes a favourite by id. The id travels as a URL parameter, and no JSON body, field list
     * or filter is sent. On success, a message with what = 6 and no obj is sent.
     */
    public static void QXLtSC(final ToastUtils toastUtils, Context context, final Handler handler, int id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("gn", "wdsz");
        params.put("cz", "delete");
        // The id is added after gn and cz, so it comes last in the map's iteration order.
        params.put("id", id + "");
        Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", "", "", context);
        OkHttpUtils.enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    JSONObject jsonObject1 = new JSONObject(data);
                    if (jsonObject1.getBoolean("success")) {
                        toastUtils.Toast("已取消收藏");
                        Message msg = new Message();
                        msg.what = 6;
                        handler.sendMessage(msg);
                    } else {
                        toastUtils.Toast(jsonObject1.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询是否被收藏
     */
    public static void QuerySFSC(final ToastUtils toastUtils, Context mContext, final Handler handler, final int dm, final  int qqd_typeid) {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put("gn", "wdsz");
            map.put("cz", "list");
            //json查询收藏参数
            JSONArray fields = new JSONArray();
            fields.put(0,"woDeSCDM");
            JSONObject properties = new JSONObject();
            JSONArray arrays = new JSONArray();
            // With a type other than 1 or 2, properties stays empty, but the empty object is still
            // sent as the only filter.
            if (qqd_typeid ==1){
                properties.put("property","lunTan.lunTanDM");
                properties.put("operator","=");
                properties.put("value", dm);
            }else if (qqd_typeid ==2){
                properties.put("property","huoDong.huoDongDM");
                properties.put("operator","=");
                properties.put("value", dm);
            }

            arrays.put(0,properties);
            //执行
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map),
                    "", fields.toString(), arrays.toString(),mContext), new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so the string is kept and parsed from
                        // here.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        Log.i("--------查询当前活动是否被收藏",""+json);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray jsonarray = jsonObject.getJSONArray("rows");
                            // Empty rows send no message, so the handler is not told either way.
                            if (0 < jsonarray.length()){
                                int sfsc = jsonarray.getJSONObject(0).getInt("woDeSCDM");
                                Message msg = new Message();
                                // what 7 carries woDeSCDM of the first row as a boxed Integer.
                                msg.what = 7;
                                msg.obj = sfsc;
                                handler.sendMessage(msg);
                            }
                        } else {
                            // A missing errorMsg throws JSONException, which is only logged; no
                            // toast appears.
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // If building the query fails, no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 动态详情
     */
    public static void QueryDTXQ(final ToastUtils toastUtils, final Context mContext, final Handler handler, int dtdm, final int gr_qd_typeid) {
        // In fields, a nested object with "name" and "fields" selects sub-fields of a related
        // record; a plain string selects a column. Positions 0 to 9 are fixed.
        try {
            JSONArray fields = new JSONArray();
            //用户表
            JSONObject yonghubiao =new JSONObject();
            JSONArray array =new JSONArray();
            array.put(0, "yongHuMC");
            array.put(1, "chuShengRQ");
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "cunChuWJM");
            jsonObject.put("name", "touXiang");
            jsonObject.put("fields", jsonArray);
            array.put(2, jsonObject);
            JSONObject jsonObject1 = new JSONObject();
            JSONArray jsonArray2 = new JSONArray();
            jsonArray2.put(0, "xingBieMC");
            jsonObject1.put("name", "xingBie");
            jsonObject1.put("fields", jsonArray2);
            array.put(3, jsonObject1);
            yonghubiao.put("name","suoYouZhe");
            yonghubiao.put("fields",array);
            fields.put(0,yonghubiao);
            //个人动态条目名称
            fields.put(1,"geRenDTMC");
            //图片
            JSONObject tupian = new JSONObject();
            JSONObject wenjian =new JSONObject();
            JSONArray array2 =new JSONArray();
            array2.put(0, "cunChuWJM");
            array2.put(1,"suoLueTuWJM");
            wenjian.put("name", "tuPian");
            wenjian.put("fields", array2);
            JSONArray array3 =new JSONArray();
            array3.put(0, wenjian);
            tupian.put("name","tuPian");
            tupian.put("fields",array3);
            fields.put(2,tupian);
            //录入时间
            fields.put(3, "luRuRQ");

            fields.put(4, "huiFuSL");

            fields.put(5, "dianZanS");

            JSONArray rr = new JSONArray();

            JSONObject yrr = new JSONObject();

            fields.put(6,"geRenDTDM");
            fields.put(7,"dongTaiLX");
            fields.put(8,"dongTaiFL");
            //外部连接
            fields.put(9,"waiBuLJ");

            // The qiuDui block with its badge and name is requested only for types 2 and 3, at
            // position 10.
            if (gr_qd_typeid == 2||gr_qd_typeid==3) {
                //球队
                JSONObject qiudui = new JSONObject();
                JSONArray qiuduiarray =new JSONArray();

                //球队队徽
                JSONObject duihui = new JSONObject();
                JSONArray duihuiarray = new JSONArray();
                duihuiarray.put(0, "cunChuWJM");
                duihui.put("name", "duiHui");
                duihui.put("fields", duihuiarray);

                qiuduiarray.put(0, duihui);
                qiuduiarray.put(1, "qiuDuiMC");

                qiudui.put("name", "qiuDui");
                qiudui.put("fields", qiuduiarray);

                fields.put(10,qiudui);

            }

            JSONArray jsonArray7 = new JSONArray();
            JSONObject jsonObject8;
            //查询动态列表
            if (gr_qd_typeid == 3) {
                jsonObject8 = new JSONObject();
                jsonObject8.put("property", "shiFouSK");
                jsonObject8.put("operator", "=");
                jsonObject8.put("value", false);
                jsonArray7.put(0, jsonObject8);
            }else if (gr_qd_typeid == 2) {
                jsonObject8 = new JSONObject();
                jsonObject8.put("property", "dongTaiFL");
                jsonObject8.put("operator", "=");
                jsonObject8.put("value", 2);
                jsonArray7.put(0, jsonObject8);
            }else if (gr_qd_typeid == 1) {
                jsonObject8 = new JSONObject();
                jsonObject8.put("property", "dongTaiFL");
                jsonObject8.put("operator", "=");
                jsonObject8.put("value", 1);
                jsonArray7.put(0, jsonObject8);

            }else if (gr_qd_typeid == 4){
                jsonObject8 = new JSONObject();
                jsonObject8.put("property", "dongTaiFL");
                jsonObject8.put("operator", "=");
                jsonObject8.put("value", 4);
                jsonArray7.put(0, jsonObject8);

            }

            JSONObject jsonObject2 = new JSONObject();
            // dtdm is compared with geRenDTDM, so a positive value narrows the query to that
            // single entry. Zero or a negative value adds no second filter. If no first filter was
            // set, org.json pads index 0 with null.
            if (0<dtdm) {
                jsonObject2.put("property", "geRenDTDM");
                jsonObject2.put("operator", "=");
                jsonObject2.put("value", dtdm);
                jsonArray7.put(1, jsonObject2);
            }

            // Rows come back newest first by luRuRQ.
            JSONObject objectorder = new JSONObject();
            objectorder.put("property", "luRuRQ");
            objectorder.put("dir", "DESC");

            JSONArray arrayorder =new JSONArray();
            arrayorder.put(0,objectorder);

            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "grdt");
            map.put("cz", "listvalid");


            // This is the same POST as the list query plus a sort argument, with an empty second
            // parameter as in QuerySFSC.
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(map),
                    "", fields.toString(), jsonArray7.toString(),arrayorder.toString(),mContext), new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject5 = new JSONObject(json);
                        LogUtil.e("-----------个人动态详情返回结果",""+json);
                        boolean success = jsonObject5.getBoolean("success");
                        if (success) {
                            JSONArray jsonArray = jsonObject5.getJSONArray("rows");
                            // list collects the image names of the current entry only and is
                            // replaced after each added entry.
                            List<String> list = new ArrayList<>();
                            List<DynamicEntity> lists = new ArrayList<>();
                            // Any required key missing from any row throws JSONException and
                            // abandons the whole loop. No message reaches the handler, even for
                            // rows that parsed.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                int DongTaiLX = jsonArray.getJSONObject(i).getInt("dongTaiLX");
                                //1图片2视频3文字加外链
                                if(DongTaiLX==1||DongTaiLX==2||DongTaiLX==3){

                                // Only dongTaiLX 1, 2 and 3 become entities; other rows are
                                // skipped silently.
                                DynamicEntity dynamicEntity = new DynamicEntity();
                                String waibulianjie = jsonArray.getJSONObject(i).getString("waiBuLJ");
                                JSONObject suoyouzhe = jsonArray.getJSONObject(i).getJSONObject("suoYouZhe");
                                JSONArray array = jsonArray.getJSONObject(i).getJSONArray("tuPian");
                                    int DongTaiFL =  jsonArray.getJSONObject(i).getInt("dongTaiFL");
                                String yongHuMC = suoyouzhe.getString("yongHuMC");
                                String chuShengRQ = suoyouzhe.getString("chuShengRQ");
                                int yongHuDM = suoyouzhe.getInt("yongHuDM");
                                String dynamic_tx="";
                                // touXiang and xingBie may be null; the avatar and gender then
                                // stay empty strings.
                                if(!suoyouzhe.isNull("touXiang")){
                                    dynamic_tx = suoyouzhe.getJSONObject("touXiang").getString("cunChuWJM");
                                }
                                String dynamic_xb="";
                                if(!suoyouzhe.isNull("xingBie")){
                                    dynamic_xb = suoyouzhe.getJSONObject("xingBie").getString("xingBieMC");
                                }



                                String dongTaiMC = jsonArray.getJSONObject(i).getString("geRenDTMC");
                                String luRuRW = jsonArray.getJSONObject(i).getString("luRuRQ");
                                    int huiFuSL =  jsonArray.getJSONObject(i).getInt("huiFuSL");
                                    String dianZanS = jsonArray.getJSONObject(i).getString("dianZanS");

                                // Every entry gets this same address text.
                                String dynamic_address = "所在地址:\t"+"sssss";
                                int gerenDTDM = jsonArray.getJSONObject(i).getInt("geRenDTDM");
                                    // This stays 0 when the row has no usable team, so setQdid is
                                    // not called.
                                    int qiuduiDM = 0;
                                    //根据分类查询结果
                                    if (gr_qd_typeid == 4){
                                        if(DongTaiFL == 2){
                                            // The team header is set only when qiuDui is present
                                            // and its name is non-empty. Otherwise the entity has
                                            // no name or avatar set.
                                            if(!jsonArray.getJSONObject(i).isNull("qiuDui")) {
                                                JSONObject qiuDui = jsonArray.getJSONObject(i).getJSONObject("qiuDui");
                                                if (!qiuDui.getString("qiuDuiMC").equals("")) {
                                                    String qdMC = qiuDui.getString("qiuDuiMC");
                                                    qiuduiDM = qiuDui.getInt("qiuDuiDM");
                                                    String dui_tx = "";
                                                    if (!qiuDui.isNull("duiHui")) {
                                                        dui_tx = qiuDui.getJSONObject("duiHui").getString("cunChuWJM");
                                                    }
                                                    dynamicEntity.setDynamic_tx(dui_tx);
                                                    dynamicEntity.setDynamic_name(qdMC);
                                                    dynamicEntity.setQdid(qiuduiDM);
                                                    dynamicEntity.setDynamic_xb(dynamic_xb);
                                                    // For team entries the team name goes to
                                                    // dynamic_name, and the owner's name moves to
                                                    // dynamic_name_qd.
                                                    dynamicEntity.setDynamic_name_qd(yongHuMC);


                                                }
                                            }


                                        }else if (DongTaiFL == 1){
                                            // The age comes from chuShengRQ with the 岁 suffix
                                            // appended.
                                            dynamicEntity.setDynamic_name_age(GetTime.getAge(chuShengRQ)+"岁");
                                            dynamicEntity.setDynamic_name(yongHuMC);
                                            dynamicEntity.setDynamic_tx(dynamic_tx);
                                            dynamicEntity.setDynamic_xb(dynamic_xb);
                                            dynamicEntity.setYhid(yongHuDM);

                                        }else if (DongTaiFL == 4){
                                            dynamicEntity.setDynamic_name_age(GetTime.getAge(chuShengRQ)+"岁");
                                            dynamicEntity.setDynamic_name(yongHuMC);
                                            dynamicEntity.setDynamic_tx(dynamic_tx);
                                            dynamicEntity.setDynamic_xb(dynamic_xb);
                                            dynamicEntity.setYhid(yongHuDM);

                                        }
                                    }
                                    // Only one of the type 4, 3, 2 and 1 blocks can match, because
                                    // gr_qd_typeid is fixed for the call.
                                    if (gr_qd_typeid == 3){
                                        if(DongTaiFL == 2){
                                                if(!jsonArray.getJSONObject(i).isNull("qiuDui")) {
                                                    JSONObject qiuDui = jsonArray.getJSONObject(i).getJSONObject("qiuDui");
                                                    if (!qiuDui.getString("qiuDuiMC").equals("")) {
                                                        String qdMC = qiuDui.getString("qiuDuiMC");
                                                        qiuduiDM = qiuDui.getInt("qiuDuiDM");
                                                        String dui_tx = "";
                                                        if (!qiuDui.isNull("duiHui")) {
                                                            dui_tx = qiuDui.getJSONObject("duiHui").getString("cunChuWJM");
                                                        }
                                                        dynamicEntity.setDynamic_tx(dui_tx);
                                                        dynamicEntity.setDynamic_name(qdMC);
                                                        dynamicEntity.setQdid(qiuduiDM);
                                                        dynamicEntity.setDynamic_xb(dynamic_xb);
                                                        dynamicEntity.setDynamic_name_qd(yongHuMC);


                                                    }
                                                }


                                        }else if (DongTaiFL == 1){
                                            dynamicEntity.setDynamic_name_age(GetTime.getAge(chuShengRQ)+"岁");
                                            dynamicEntity.setDynamic_name(yongHuMC);
                                            dynamicEntity.setDynamic_tx(dynamic_tx);
                                            dynamicEntity.setDynamic_xb(dynamic_xb);
                                            dynamicEntity.setYhid(yongHuDM);

                                        }
                                    }else if (gr_qd_typeid == 2){

                                        // Type 2 applies the team header without checking
                                        // dongTaiFL, because the request already filtered on
                                        // dongTaiFL 2.
                                        if (!jsonArray.getJSONObject(i).isNull("qiuDui")) {
                                                JSONObject qiuDui = jsonArray.getJSONObject(i).getJSONObject("qiuDui");
                                                if (!qiuDui.getString("qiuDuiMC").equals("")) {
                                                    String qdMC = qiuDui.getString("qiuDuiMC");
                                                    qiuduiDM = qiuDui.getInt("qiuDuiDM");
                                                    String dui_tx = "";
                                                    if (!qiuDui.isNull("duiHui")) {
                                                        dui_tx = qiuDui.getJSONObject("duiHui").getString("cunChuWJM");
                                                    }
                                                    dynamicEntity.setDynamic_tx(dui_tx);
                                                    dynamicEntity.setDynamic_name(qdMC);

                                                    dynamicEntity.setQdid(qiuduiDM);

                                                    dynamicEntity.setDynamic_xb(dynamic_xb);
                                                    dynamicEntity.setDynamic_name_qd(yongHuMC);
                                                }
                                        }




                                    }else if (gr_qd_typeid == 1){
                                        dynamicEntity.setDynamic_name_age(GetTime.getAge(chuShengRQ)+"岁");
                                        dynamicEntity.setDynamic_name(yongHuMC);
                                        dynamicEntity.setDynamic_tx(dynamic_tx);
                                        dynamicEntity.setDynamic_xb(dynamic_xb);
                                        dynamicEntity.setYhid(yongHuDM);

                                    }
                                // These fields are set for every kept entry, whatever header
                                // branch ran.
                                dynamicEntity.setDongTaiLX(DongTaiLX);
                                dynamicEntity.setTypeid(DongTaiFL);
                                        dynamicEntity.setGeRenDTDM(gerenDTDM);
                                dynamicEntity.setDynamic_data(dongTaiMC);
                                dynamicEntity.setDynamic_address(dynamic_address);
                                // luRuRQ loses its last two characters before parsing, so a value
                                // must be at least 18 characters long to leave the 16 that
                                // "yyyy-MM-dd HH:mm" needs. A value shorter than two characters
                                // throws StringIndexOutOfBoundsException, which neither catch
                                // below handles.
                                dynamicEntity.setDynamic_time(GetTime.stringToDate(luRuRW.substring(0,luRuRW.length()-2),
                                        "yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
                                        dynamicEntity.setDynamic_follow(huiFuSL+"");
                                        // An empty like count is shown as "0".
                                        if (dianZanS.equals("")){
                                            dynamicEntity.setDynamic_givenumber("0");
                                        }else {
                                            dynamicEntity.setDynamic_givenumber(dianZanS+"");
                                        }

                                if(DongTaiLX ==1) {
                                    //图片
                                    for (int j = 0; j < array.length(); j++) {
                                        JSONObject array3 = jsonArray.getJSONObject(i).getJSONArray("tuPian").
                                                getJSONObject(j);

                                        String dynamic_list = array3.getJSONObject("tuPian").getString("cunChuWJM");
                                        list.add(dynamic_list);

                                    }
                                    dynamicEntity.setDynamic_list_tx(list);
                                }else if(DongTaiLX ==2){
                                    //视频
                                    String dynamic_video = array.getJSONObject(0).getJSONObject("tuPian").
                                            getString("cunChuWJM");
                                    // A video entry uses only element 0 of tuPian, for both the
                                    // file and the thumbnail. An empty tuPian array throws
                                    // JSONException and drops the whole response.
                                    String suoLueTuWJM =  array.getJSONObject(0).getJSONObject("tuPian").
                                            getString("suoLueTuWJM");
                                    dynamicEntity.setDynamic_video(dynamic_video);
                                    dynamicEntity.setSuoLueTuWJM(suoLueTuWJM);

                                }else if(DongTaiLX ==3){
                                    //文字加外链
                                    dynamicEntity.setWaiBuLJ(waibulianjie);
                                }





                                    lists.add(dynamicEntity);
                                // This condition is always true, so each kept entry ends with a
                                // fresh list. The entity keeps the list it was given, and without
                                // the reset the image names would pile up across entries.
                                if (list!=null) {
                                    list = new ArrayList<>();
                                }
                                }
                            }
                            // what 1 carries the List<DynamicEntity> and is sent even when the
                            // list is empty.
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = lists;
                            handler.sendMessage(msg);
                        } else {
                            // On failure the server's errorMsg is shown and the handler gets no
                            // message.
                            toastUtils.Toast("" + jsonObject5.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        // A JSON or date parse error abandons the whole list; nothing is sent to
                        // the handler.
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // If building the request fails, nothing is sent.
            e.printStackTrace();
        }
    }

    //按个人/球队类型分页查询动态列表
    public static void FYQueryDTXQ(final int what, int pageNum, int pageSize, ToastUtils toastutis, final Context context, final Handler handler, int geRenDTDM, int gr_qd_typeid, String nr) {
        try {
            //查询字段数组

            JSONArray qdchxzd = new JSONArray();

            JSONObject suoYouZhe = new JSONObject();
            JSONArray suoYouZheFields = new JSONArray();
            suoYouZheFields.put(0, "yongHuMC");
            suoYouZheFields.put(1, "chuShengRQ");
            JSONObject touXiang = new JSONObject();
            JSONArray touXiangFields = new JSONArray();
            touXiangFields.put(0, "cunChuWJM");
            touXiang.put("name", "touXiang");
            touXiang.put("fields", touXiangFields);
            suoYouZheFields.put(2, touXiang);
            JSONObject xingBie = new JSONObject();
            JSONArray xingBieFields = new JSONArray();
            xingBieFields.put(0, "xingBieMC");
            xingBie.put("name", "xingBie");
            xingBie.put("fields", xingBieFields);
            suoYouZheFields.put(3, xingBie);
            suoYouZhe.put("name", "suoYouZhe");
            suoYouZhe.put("fields", suoYouZheFields);
            qdchxzd.put(0, suoYouZhe);

            qdchxzd.put(1, "geRenDTMC");
            //图片字段
            JSONObject tuPian = new JSONObject();
            JSONObject tuPianFile = new JSONObject();
            JSONArray tuPianFileFields = new JSONArray();
            tuPianFileFields.put(0, "cunChuWJM");
            tuPianFileFields.put(1, "suoLueTuWJM");
            tuPianFile.put("name", "tuPian");
            tuPianFile.put("fields", tuPianFileFields);
            JSONArray tuPianFields = new JSONArray();
            tuPianFields.put(0, tuPianFile);
            tuPian.put("name", "tuPian");
            tuPian.put("fields", tuPianFields);
            qdchxzd.put(2, tuPian);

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
                JSONObject duiHui = new JSONObject();
                JSONArray duiHuiFields = new JSONArray();
                duiHuiFields.put(0, "cunChuWJM");
                duiHui.put("name", "duiHui");
                duiHui.put("fields", duiHuiFields);
                qd.put(0, duiHui);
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
            // geRenDTDM alone.
            JSONObject shuxing2 = new JSONObject();
            if (geRenDTDM > 0) {
                shuxing2.put("property", "geRenDTDM");
                shuxing2.put("operator", "=");
                shuxing2.put("value", geRenDTDM);
                cxtj.put(1, shuxing2);
            }
            JSONObject yongHuMCFilter = new JSONObject();
            yongHuMCFilter.put("property", "suoYouZhe.yongHuMC");
            yongHuMCFilter.put("operator", "like");
            yongHuMCFilter.put("value", nr);
            JSONObject qiuDuiMCFilter = new JSONObject();
            qiuDuiMCFilter.put("property", "qiuDui.qiuDuiMC");
            qiuDuiMCFilter.put("operator", "like");
            qiuDuiMCFilter.put("value", nr);
            // The name filter goes into the slot after the filters already added. With an id
            // filter it goes at index 2, without one at index 1. Type 1 searches the owner's user
            // name and type 2 searches the team name. Type 3 never gets a name filter.
            if (!nr.equals("") && geRenDTDM > 0) {
                if (gr_qd_typeid == 1) {
                    cxtj.put(2, yongHuMCFilter);
                } else if (gr_qd_typeid == 2) {
                    cxtj.put(2, qiuDuiMCFilter);
                }
            } else if (!nr.equals("") && geRenDTDM == 0) {
                if (gr_qd_typeid == 1) {
                    cxtj.put(1, yongHuMCFilter);
                } else if (gr_qd_typeid == 2) {
                    cxtj.put(1, qiuDuiMCFilter);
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
            Call requests = OkHttpUtils.doPostLimit(pageNum, pageSize, urls, "", qdchxzd.toString(), cxtj.toString(), px.toString(), context);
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
                                    entity.setDynamic_time(GetTime.stringToDate(time.substring(0, time.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm")); //发布动态时间
                                    entity.setDynamic_follow(fo + ""); //回复数量
                                    // An empty dianZanS is shown as a like count of "0".
                                    if (give.equals("")) {
                                        entity.setDynamic_givenumber("0");
                                    } else {
                                        entity.setDynamic_givenumber(give + "");   //动态点赞个数
                                    }
                                    if (dynamic_type == 1) {//图片
                                        for (int i = 0; i < jsonArray2.length(); i++) {

                                            pic.add(jsonArray2.getJSONObject(i).getJSONObject("tuPian").getString("cunChuWJM")); //动态图片
                                        }
                                        // The images are added in the server's tuPian order.
                                        entity.setDynamic_list_tx(pic);
                                    } else if (dynamic_type == 2) {//视频
                                        // A video row uses only the first tuPian entry, for both
                                        // the file and its thumbnail, so it needs at least one
                                        // entry.
                                        String video = jsonArray2.getJSONObject(0).getJSONObject("tuPian").getString("cunChuWJM");
                                        String suoLueTuWJM = jsonArray2.getJSONObject(0).getJSONObject("tuPian").getString("suoLueTuWJM");
                                        entity.setDynamic_video(video);
                                        entity.setSuoLueTuWJM(suoLueTuWJM);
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
                            toastutis.Toast("" + object.getString("errorMsg"));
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
            JSONObject filter = new JSONObject();
            filter.put("property", "huoDong.huoDongDM");
            filter.put("operator", "=");
            filter.put("value", hdid);
            JSONArray filters = new JSONArray();
            filters.put(0, filter);
            JSONArray fields = new JSONArray();
            fields.put(0, "huoDongHFNR");
            JSONObject yongHu = new JSONObject();
            JSONArray yongHuFields = new JSONArray();
            JSONObject touXiang = new JSONObject();
            JSONArray touXiangFields = new JSONArray();
            touXiangFields.put(0, "cunChuWJM");
            touXiang.put("name", "touXiang");
            touXiang.put("fields", touXiangFields);

            yongHuFields.put(0, touXiang);
            yongHuFields.put(1, "yongHuMC");
            yongHu.put("name", "yongHu");
            yongHu.put("fields", yongHuFields);
            fields.put(1, yongHu);
            fields.put(2, "huiFuSJ");
            JSONObject huoDong = new JSONObject();
            JSONArray huoDongFields = new JSONArray();
            huoDongFields.put(0, "huoDongDM");
            huoDong.put("name", "huoDong");
            huoDong.put("fields", huoDongFields);
            fields.put(3, huoDong);
            // Nested huoDongHF entry, so a reply also carries the text, time and user of the reply
            // it answers.
            JSONObject huoDongHF = new JSONObject();
            JSONArray huoDongHFFields = new JSONArray();
            huoDongHFFields.put(0, "huoDongHFNR");
            huoDongHFFields.put(1, "huiFuSJ");
            JSONObject hfYongHu = new JSONObject();
            JSONArray hfYongHuFields = new JSONArray();
            JSONObject hfTouXiang = new JSONObject();
            JSONArray hfTouXiangFields = new JSONArray();
            hfTouXiangFields.put(0, "cunChuWJM");
            hfTouXiang.put("name", "touXiang");
            hfTouXiang.put("fields", hfTouXiangFields);
            hfYongHuFields.put(0, hfTouXiang);
            hfYongHuFields.put(1, "yongHuMC");
            hfYongHu.put("name", "yongHu");
            hfYongHu.put("fields", hfYongHuFields);
            huoDongHFFields.put(2, hfYongHu);
            huoDongHF.put("name", "huoDongHF");
            huoDongHF.put("fields", huoDongHFFields);
            fields.put(4, huoDongHF);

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
            Call request = OkHttpUtils.doPostOrder(urls, "", fields.toString(), filters.toString(), paixuArray.toString(), context);
            OkHttpUtils.enqueue(request, new Callback() {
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
                                    comment.setComment_time(GetTime.stringToDate(time.substring(0, time.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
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
                                    comment.setComment_time(GetTime.stringToDate(time.substring(0, time.length() - 2), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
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
                            toastUtils.Toast("" + object.getString("errorMsg"));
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
        Call request = OkHttpUtils.doPost(urls, "", "", "", context);
        OkHttpUtils.enqueue(request, new Callback() {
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
                        toastUtil.Toast(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    // 论坛资讯点赞
    public static void LTZXDZs(int ltid, final ToastUtils toastUtils, Context mContext, final Handler mHandler) {
        try {
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            phMap.put("gn", "lt");
            phMap.put("cz", "dz");
            JSONObject requestBody = new JSONObject();
            requestBody.put("ltid", ltid);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(phMap), requestBody.toString(), "", "", mContext), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A response body can be read only once, so the text is kept in res for
                        // both parsing and logging.
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        Log.i("-------论坛资讯点赞返回结果", "" + res);
                        // getBoolean throws JSONException if success is missing. The catch below
                        // then swallows it, so the handler hears nothing.
                        if (jsonObject.getBoolean("success")) {
                            Message message = new Message();
                            // sfdz reports the state after the toggle: true means the item is now
                            // liked (obj 1) and false means the like was withdrawn (obj 0).
                            if (jsonObject.getBoolean("sfdz")) {
                                toastUtils.Toast("点赞成功");
                                message.obj = 1;
                            } else {
                                toastUtils.Toast("已取消点赞");
                                message.obj = 0;
                            }
                            message.what = 8;
                            mHandler.sendMessage(message);
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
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

    //论坛资讯点赞，含返回赞次数
    public static void LTZXDZ(int ltid, final ToastUtils toastUtils, Context mContext, final Handler mHandler) {
        try {
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            phMap.put("gn", "lt");
            phMap.put("cz", "dz");
            JSONObject requestBody = new JSONObject();
            requestBody.put("ltid", ltid);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(phMap), requestBody.toString(), "", "", mContext), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        Log.i("-------论坛资讯点赞返回结果", "" + res);
                        if (jsonObject.getBoolean("success")) {
                            // Only dzcs is read from the reply. The bean's sfdz is always set to
                            // true here.
                            int count = jsonObject.getInt("dzcs");
                            LtdzslBean ltdzslBean = new LtdzslBean();
                            ltdzslBean.setDzcs(count);
                            ltdzslBean.setSfdz(true);
                            Message message = new Message();
                            message.what = 8;
                            // LTZXDZs posts the same request and also uses what 8, but its obj is
                            // an Integer (1 or 0), not an LtdzslBean, so a handler shared by both
                            // must check the type of obj before casting.
                            message.obj = ltdzslBean;
                            mHandler.sendMessage(message);
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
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

    // 点赞个人动态
    public static void GRDTDZ(int dtid, final ToastUtils toastUtils, Context mContext, final Handler mHandler) {
        try {
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            phMap.put("gn", "grdt");
            phMap.put("cz", "dz");
            JSONObject requestBody = new JSONObject();
            requestBody.put("dtid", dtid);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(phMap), requestBody.toString(), "", "", mContext), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        Log.i("-------个人动态点赞返回结果", "" + res);
                        if (jsonObject.getBoolean("success")) {
                            Message message = new Message();
                            boolean sfdz = jsonObject.getBoolean("sfdz");
                            if (sfdz) {
                                toastUtils.Toast("点赞成功");
                                message.obj = 1;
                            } else {
                                toastUtils.Toast("已取消点赞");
                                message.obj = 0;
                            }

                            // Likes on personal posts report on what 5, apart from the forum's
                            // what 8, with the same 1/0 meaning in obj.
                            message.what = 5;
                            mHandler.sendMessage(message);
                        } else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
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


    // 查询点赞用户信息
    public static void QueryDZTX(final ToastUtils toastUtils, Context context, final Handler handler, int grdtdm) {
        try {
            // A field list mixes plain column names with {name, fields} objects that select
            // sub-fields of a related record. Here that is dianZanR's yongHuDM plus the cunChuWJM
            // of its touXiang.
            JSONArray fieldsArray = new JSONArray(); // 查询字段JSONArray
            JSONObject roleObj_top = new JSONObject();
            // 添加头像
            JSONObject wenJianObj = new JSONObject();
            JSONArray wenJianArray = new JSONArray();
            wenJianArray.put(0, "cunChuWJM");
            wenJianObj.put("name", "touXiang");
            wenJianObj.put("fields", wenJianArray);
            JSONArray bt_user = new JSONArray();
            bt_user.put(0, wenJianObj);
            bt_user.put(1, "yongHuDM"); // 用户代码
            roleObj_top.put("name", "dianZanR");
            roleObj_top.put("fields", bt_user);
            fieldsArray.put(0, roleObj_top);

            JSONObject filterObj = new JSONObject();
            // This keeps only like rows whose geRenDT.geRenDTDM equals grdtdm.
            filterObj.put("property", "geRenDT.geRenDTDM");
            filterObj.put("operator", "=");
            filterObj.put("value", grdtdm);
            JSONArray filterArray = new JSONArray();
            filterArray.put(0, filterObj);
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            phMap.put("gn", "grdtdz");
            phMap.put("cz", "listvalid");
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(phMap), "", fieldsArray.toString(),
                    filterArray.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        Log.i("-------查询点赞用户信息返回结果", "" + res);
                        JSONObject jsonObject = new JSONObject(res);
                        List<String> TXlist = new ArrayList<>();
                        List<Integer> YHIDlist = new ArrayList<>();
                        // The success flag is not checked here. A reply without rows throws and
                        // sends no message.
                        JSONArray json_local = jsonObject.getJSONArray("rows");
                        DynamicEntity dynamic = new DynamicEntity();
                        if (json_local.length() > 0) {
                            for (int i = 0; i < json_local.length(); i++) {
                                JSONObject json_local2 = json_local.getJSONObject(i);
                                JSONObject jsonchild = json_local2.getJSONObject("dianZanR");
                                String url = "";
                                // A missing avatar adds an empty string rather than being skipped,
                                // so TXlist and YHIDlist stay index-aligned. For example, the
                                // third URL belongs to the third user id.
                                if (!jsonchild.isNull("touXiang")) {
                                    JSONObject jsontx = jsonchild.getJSONObject("touXiang");
                                    url = jsontx.getString("cunChuWJM");
                                }
                                int id = jsonchild.getInt("yongHuDM");
                                TXlist.add(url);
                                YHIDlist.add(id);
                            }
                            // With zero rows the lists are never set, yet the DynamicEntity is
                            // still sent on what 6. Receivers must handle an entity with no lists.
                            dynamic.setDynamic_given_list(TXlist);
                            dynamic.setYongHuDM(YHIDlist);
                        }
                        Message message = new Message();
                        message.what = 6;
                        message.obj = dynamic;
                        handler.sendMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 删除我的动态
    public static void DeleteWDDT(int GRDTDM, Context context, final Handler handler, final ToastUtils toastUtils) {
        LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
        phMap.put("gn", "grdt");
        phMap.put("cz", "delete");
        // The post id travels as a query parameter in the URL. The request body and both JSON
        // arguments are empty.
        phMap.put("id", GRDTDM + "");
        String address = OkHttpUtils.joinURL(phMap);
        OkHttpUtils.enqueue(OkHttpUtils.doPost(address, "", "", "", context), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    // Success here only shows a toast. No message is posted to handler.
                    if (jsonObject.getBoolean("success")) {
                        toastUtils.Toast("刪除成功");
                    } else {
                        toastUtils.Toast(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 发送报名内容
    public static void FSbmContent(int qdrcid, Context context, final ToastUtils toastUtils, final Handler handler) {
        try {
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            phMap.put("gn", "qdrc");
            phMap.put("cz", "fsbmtz");
            JSONObject requestBody = new JSONObject();
            requestBody.put("qdrcid", qdrcid);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(phMap), requestBody.toString(), "", "", context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("网络网络异常,稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        Log.i("------查询我的球队返回结果", "" + res);
                        JSONObject object = new JSONObject(res);
                        if (object.getBoolean("success")) {
                            Message message = new Message();
                            // A successful send posts what 1 with no obj.
                            message.what = 1;
                            handler.sendMessage(message);
                        } else {
                            toastUtils.Toast("" + object.getString("errorMsg"));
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

    // 查询用户，邀请入队查询用户
    public static void QueryYH(final int WHAT, int pageIndex, int pageSize, Context context,
                               String filter, final Handler handler) {
        try {
            LinkedHashMap<String, String> phMap = new LinkedHashMap<>();
            // The index of each entry sets the field order in the request. The address chain nests
            // xian, then shi, then sheng, and each level is a {name, fields} object.
            JSONArray fieldsArray = new JSONArray(); // 查询字段JSONArray
            //所在地
            JSONObject roleObj_top = new JSONObject();
            JSONArray fieldsArray1 = new JSONArray();
            fieldsArray1.put(0, "xianMC");
            JSONObject roleObj1 = new JSONObject();
            JSONArray fieldsArray2 = new JSONArray();
            fieldsArray2.put(0, "shiMC");
            fieldsArray2.put(1, "shiMC");
            JSONObject roleObj3 = new JSONObject();
            JSONArray fieldsArray3 = new JSONArray();
            fieldsArray3.put(0, "shengMC");
            roleObj3.put("name", "sheng");
            roleObj3.put("fields", fieldsArray3);
            fieldsArray2.put(2, roleObj3);
            roleObj1.put("name", "shi");
            roleObj1.put("fields", fieldsArray2);
            fieldsArray1.put(1, roleObj1);
            roleObj_top.put("name", "xian");
            roleObj_top.put("fields", fieldsArray1);
            fieldsArray.put(0, roleObj_top);
            fieldsArray.put(1, "chuShengRQ"); // 出生日期
            // 用户名称
            fieldsArray.put(2, "yongHuMC");
            fieldsArray.put(3, "dengLuDH"); // 手机号码
            // 头像
            JSONObject roleObj_tx = new JSONObject();
            JSONArray roleObj_tx_array = new JSONArray();
            roleObj_tx_array.put(0, "cunChuWJM");
            roleObj_tx.put("name", "touXiang");
            roleObj_tx.put("fields", roleObj_tx_array);
            fieldsArray.put(4, roleObj_tx);
            // 性别
            JSONObject roleObj_xb = new JSONObject();
            JSONArray roleObj_xb_array = new JSONArray();
            roleObj_xb_array.put(0, "xingBieMC");
            roleObj_xb.put("name", "xingBie");
            roleObj_xb.put("fields", roleObj_xb_array);
            fieldsArray.put(5, roleObj_xb);
            fieldsArray.put(6, "guanZhuSL"); // 关注数量
            fieldsArray.put(7, "fenSiSL"); // 粉丝数量
            fieldsArray.put(8, "jiFen"); // 积分
            fieldsArray.put(9, "huiYuanBH"); // 会员编号
            String paramterJSON = "";
            phMap.put("gn", "yh");
            phMap.put("cz", "listvalid");
            OkHttpUtils.enqueue(OkHttpUtils.doPostLimit(pageIndex, pageSize, OkHttpUtils.joinURL(phMap), "", fieldsArray.toString(),
                    filter, paramterJSON, context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String res = response.body().string();
                        LogUtil.e("---------邀请入队查询用户返回结果", "" + res);
                        Message message = new Message();
                        JSONObject jsonObject = new JSONObject(res);
                        // list stays empty when rows is empty. Otherwise it holds exactly one
                        // RoleListEntity.
                        List<Object> list = new ArrayList<>();
                        if (jsonObject.getBoolean("success")) {
                            JSONArray array = jsonObject.getJSONArray("rows");
                            if (array.length() > 0) {
                                // Only xt_list is filled below, so receivers get an empty
                                // role_bt_user list.
                                List<RoleEntity> bt_list = new ArrayList<>();
                                List<RoleEntity> xt_list = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    // Users with an empty yongHuMC are left out of the result.
                                    if (!object.getString("yongHuMC").equals("")) {
                                        // Rows without a xian object are skipped, so the address
                                        // branch below always takes its first path. Every listed
                                        // user has a full province, city and county chain.
                                        if (object.isNull("xian")) {
                                            continue;
                                        }
                                        RoleEntity entity = new RoleEntity();
                                        if (!object.isNull("xian")) {
                                            String xianMc = object.getJSONObject("xian").getString("xianMC");
                                            String shiMc = object.getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                            String shengMc = object.getJSONObject("xian").getJSONObject("shi")
                                                    .getJSONObject("sheng").getString("shengMC");
                                            // The parts are joined with no separator in the order
                                            // province, city, county. For example, "A省" + "B市" +
                                            // "C县" gives "A省B市C县".
                                            entity.setRole_perple_address(shengMc + shiMc + xianMc);
                                        } else {
                                            entity.setRole_perple_address("暂未完善");
                                        }
                                        String name = object.getString("yongHuMC");
                                        String chuShengRQ = object.getString("chuShengRQ");
                                        int yhid = object.getInt("yongHuDM");
                                        String yh_name = object.getString("dengLuDH");
                                        // getJSONObject throws if xingBie is null, so a user
                                        // without gender aborts the whole page through the outer
                                        // catch.
                                        String xingbie = object.getJSONObject("xingBie").getString("xingBieMC");
                                        if (!object.isNull("touXiang")) {
                                            entity.setRole_perple_img(object.getJSONObject("touXiang").getString("cunChuWJM"));
                                        } else {
                                            entity.setRole_perple_img("");
                                        }
                                        // getInt on an empty string would throw, so an empty count
                                        // is mapped to "0" first. Counts are stored as strings.
                                        if (!object.getString("guanZhuSL").equals("")) {
                                            entity.setGuanZhuSL(object.getInt("guanZhuSL") + "");
                                        } else {
                                            entity.setGuanZhuSL("0");
                                        }
                                        if (!object.getString("fenSiSL").equals("")) {
                                            entity.setFenSiSL(object.getInt("fenSiSL") + "");
                                        } else {
                                            entity.setFenSiSL("0");
                                        }
                                        if (!object.getString("jiFen").equals("")) {
                                            entity.setJiFen(object.getInt("jiFen") + "");
                                        } else {
                                            entity.setJiFen("0");
                                        }
                                        // The birth date must look like "2000-01-31" (yyyy-MM-dd).
                                        // The age text is the DateGetAge result followed by "岁",
                                        // or empty when no date is given.
                                        if (!chuShengRQ.equals("")) {
                                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(chuShengRQ);
                                            entity.setRole_perple_age(DateGetAge.getAge(date) + "岁");
                                        } else {
                                            entity.setRole_perple_age("");
                                        }
                                        entity.setRole_perple_name(name);
                                        // Only "男" and "女" set a grade icon. Any other value
                                        // leaves the entity's default.
                                        if (xingbie.equals("男")) {
                                            entity.setRole_perple_jib(R.mipmap.grade_blue);
                                        } else if (xingbie.equals("女")) {
                                            entity.setRole_perple_jib(R.mipmap.grade_red);
                                        }
                                        entity.setHuiYuanBH(object.getString("huiYuanBH"));
                                        entity.setYhid(yhid);
                                        entity.setYh_name(yh_name);
                                        xt_list.add(entity);
                                    }
                                }
                                Log.i("---------", bt_list.size() + "--" + xt_list.size());
                                RoleListEntity roleListEntity = new RoleListEntity();
                                roleListEntity.setRole_bt_user(bt_list);
                                roleListEntity.setRole_xt_user(xt_list);
                                list.add(roleListEntity);
                            }
                            // The message is sent only when success is true, even if every row was
                            // filtered out.
                            message.what = WHAT;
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
}
