package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solrovik.ballstarproject.db.ACache;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;

import java.io.IOException;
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
 * Static helpers that post a JSON array body and turn the "rows" of a successful reply into
 * AbouttheballEntity lists for the caller's Handler. Each row gives type_id from the key named by
 * typeId and type_name from the key named by typeName. Every entity gets the same id argument. A
 * JSONException anywhere, including one row missing a key, discards the whole list and only prints
 * the trace.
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
}
