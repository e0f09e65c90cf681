/*
 * Wraps OkHttp for the app: one static client shared by all static methods, builders for form and
 * multipart POST calls, and an RxJava download pipeline. Most request builders read a cookie
 * string from the "cookie" SharedPreferences file under key "cookiename" and send it as a Cookie
 * header. They return an unstarted Call (doPostLogin returns a Request), which the caller runs
 * with execute or enqueue. getInstance(), doRegisterPost or doPostLogin must have run before any
 * method that uses the client. The download path goes createDownInfo, then ReadFileName, then
 * DownLoadSubscribeUtils, sharing the downCalls map with it.
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.solrovik.ballstarproject.base.DownLoadObserver;
import com.solrovik.ballstarproject.entity.DownLoadBean;
import com.solrovik.ballstarproject.utils.apk.DownLoadSubscribeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp网络请求工具类
 */
public class OkHttpUtils {

    private static OkHttpUtils mInstance;
    /**
     * Null until getInstance() runs the constructor. doRegisterPost and doPostLogin replace it
     * with a client that has ReceivedCookiesInterceptor but not the timeouts set below. execute,
     * enqueue and the doPost* calls throw NullPointerException if none of these has run.
     */
    private static OkHttpClient mClicent;
    public static OkHttpClient.Builder builder;
    public static final MediaType FORM_CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Keyed by download URL; download skips any URL already present here.
     */
    private static HashMap<String, Call> downCalls;//用于存放下载call的map

    /**
     * Builds a default client, then rebuilds it through a builder with read 30 s, connect 10 s and
     * write 30 s timeouts. The builder stays public in builder.
     */
    private OkHttpUtils() {
        mClicent = new OkHttpClient();
        builder = mClicent.newBuilder();
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        mClicent = builder.build();
        downCalls = new HashMap<>();
    }

    /**
     * 单例模式获取OkHttpUtils的实例
     * double-check
     *
     * @return
     */
    public static OkHttpUtils getInstance() {
        // The second null check inside the lock stops two threads that both passed the first one
        // from each creating an instance and each replacing mClicent.
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 同步get请求
     *
     * @param request
     * @return
     * @throws IOException
     */
    public static Response execute(Request request) throws IOException {
        // Blocks the calling thread until the response arrives; on Android's main thread this
        // throws NetworkOnMainThreadException.
        return mClicent.newCall(request).execute();
    }

    public static void enqueue(Request request, Callback callback) {
        // OkHttp runs the call on its dispatcher threads and invokes the callback there, not on
        // the UI thread.
        mClicent.newCall(request).enqueue(callback);
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
    /**
     * post请求 rest网络接口
     * @param Url
     * @param rows
     * @param fields
     * @param query
     * @param context
     * @return
     */
    public static Call doPostOrder(String Url, String rows, String fields, String query,String orderBy, Context context) {
        // With no stored cookie, the header is sent with an empty value.
        SharedPreferences sp = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        String cook = sp.getString("cookiename", "");
        //设置实体对象
        //1.设置参数体
        Map<String, String> params = new HashMap<String, String>();
        params.put("rows", rows);
        params.put("fields", fields);
        params.put("query", query);
        // orderBy is sent only when non-null and non-empty. A null rows, fields or query is sent
        // as the text "null", since String.valueOf turns null into that.
        if(orderBy!=null&&!orderBy.equals("")){
            params.put("orderBy", orderBy);
        }
        Log.i("-------order",""+params.toString());
        //2.通过键值对来设置参数
        StringBuffer tempParams = new StringBuffer();
        try {
            // Values are URL-encoded as UTF-8. HashMap order means field order is not fixed.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                tempParams.append(entry.getKey());
                tempParams.append("=");
                tempParams.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                tempParams.append("&");
            }
            // Drops the trailing "&". The map always holds at least three entries, so the buffer
            // is never empty here. Example: rows=a, fields=b, query=c becomes
            // "rows=a&fields=b&query=c" in some order.
            tempParams.deleteCharAt(tempParams.length()-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(FORM_CONTENT_TYPE, tempParams.toString());

        return mClicent.newCall(new Request.Builder().addHeader("Cookie", cook).url(Url).post(body).build());
    }

    public static Call doPostLimit(int start,int limit,String Url, String rows, String fields, String query,String orderBy, Context context) {
        SharedPreferences sp = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        String cook = sp.getString("cookiename", "");
        //设置实体对象
        //1.设置参数体
        Map<String, String> params = new HashMap<String, String>();
        params.put("rows", rows);
        params.put("fields", fields);
        params.put("query", query);
        if(orderBy!=null&&!orderBy.equals("")){
            params.put("orderBy", orderBy);
        }
        // Negative start or limit leaves that field out. Example: start 0, limit 20 adds "start=0"
        // and "limit=20"; limit -1 omits limit.
        if(start>=0){
            params.put("start",start+"");
        }
        if(limit>=0){
            params.put("limit",limit+"");
        }
        Log.i("-------order",""+params.toString());
        //2.通过键值对来设置参数
        StringBuffer tempParams = new StringBuffer();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                tempParams.append(entry.getKey());
                tempParams.append("=");
                tempParams.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                tempParams.append("&");
            }
            tempParams.deleteCharAt(tempParams.length()-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(FORM_CONTENT_TYPE, tempParams.toString());

        return mClicent.newCall(new Request.Builder().addHeader("Cookie", cook).url(Url).post(body).build());
    }

    /**
     * post请求 rest网络接口
     * @param Url
     * @param rows
     * @param fields
     * @param query
     * @param context
     * @return
     */
    public static Call doPost(String Url, String rows, String fields, String query, Context context) {
        SharedPreferences sp = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        String cook = sp.getString("cookiename", "");
        //设置实体对象
        //1.设置参数体
        Map<String, String> params = new HashMap<String, String>();
        params.put("rows", rows);
        params.put("fields", fields);
        params.put("query", query);
        Log.i("-------params",""+params.toString());
        //2.通过键值对来设置参数
        StringBuffer tempParams = new StringBuffer();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                tempParams.append(entry.getKey());
                tempParams.append("=");
                tempParams.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                tempParams.append("&");
            }
            tempParams.deleteCharAt(tempParams.length()-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(FORM_CONTENT_TYPE, tempParams.toString());

        return mClicent.newCall(new Request.Builder().addHeader("Cookie", cook).url(Url).post(body).build());
    }

    /**
     * post请求 注册
     * @param url
     * @param rows
     * @param context
     * @return
     */
    public static Call doRegisterPost(String url, String rows,Context context) {
        //设置实体对象
        //1.设置参数体
        Map<String, String> params = new HashMap<String, String>();
        params.put("rows", rows);
        //2.通过键值对来设置参数
        StringBuffer tempParams = new StringBuffer();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                tempParams.append(entry.getKey());
                tempParams.append("=");
                tempParams.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                tempParams.append("&");
            }
            tempParams.deleteCharAt(tempParams.length()-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //创建一个OkHttpClient对象
        mClicent = new OkHttpClient.Builder()
                .addInterceptor(new ReceivedCookiesInterceptor(context))
                .build();
        RequestBody body = RequestBody.create(FORM_CONTENT_TYPE, tempParams.toString());
        return mClicent.newCall(new Request.Builder().url(url).post(body).build());
    }
    /**
     * post请求 登陆
     */
    public static Request doPostLogin(String url, String username,String password,Context context) {
        //创建一个OkHttpClient对象
        mClicent = new OkHttpClient.Builder()
                .addInterceptor(new ReceivedCookiesInterceptor(context))
                .build();
        // FormBody URL-encodes each field, as the hand-built bodies above do.
        RequestBody body = new FormBody.Builder()
                .add("dengLuDH", username)
                .add("dengLuMM", password)
                .build();
        return new Request.Builder().url(url).post(body).build();
    }

    /**
     * post 提交一张图像 上传图像
     *
     * @param Url
     * @param bitmap
     * @param context
     * @return
     */
    public static Call doPostMultipart(String Url, Bitmap bitmap, Context context) {
        SharedPreferences sp = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        String cook = sp.getString("cookiename", "");
        // The bitmap goes through FileUtilcll.saveFile as "temphead.jpg", and the returned path is
        // uploaded as part "filename" with file name "image.jpg".
        String tmpPath = FileUtilcll.saveFile(context, "temphead.jpg", bitmap);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(tmpPath);
        RequestBody build = multipartBodyBuilder.addFormDataPart("filename", "image.jpg", RequestBody.create(MEDIA_TYPE_PNG, file))
                .build();
        return mClicent.newCall(new Request.Builder().addHeader("Cookie", cook).url(Url).post(build).build());
    }
    /**
     * post 提交页面多张 上传图像
     */
    public static Call doPostDuoZhangMultipart(String Url, List<File> tmpFile, Context context) {
        SharedPreferences sp = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        String cook = sp.getString("cookiename", "");
        int count=0;
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Parts are named fileename0, fileename1 and so on in list order, each with file name
        // dttp.jpg. With a null or empty list no part is added, and MultipartBody.Builder.build()
        // throws IllegalStateException.
        if (tmpFile != null) {
            for (File file : tmpFile) {
                Log.i("-------fff", "" + file.getPath());
                multipartBodyBuilder.addFormDataPart("fileename"+count, "dttp.jpg", RequestBody.create(MEDIA_TYPE_PNG, file))
                        .build();
                count++;
            }
        }
        RequestBody build =multipartBodyBuilder.build();
        return mClicent.newCall(new Request.Builder().addHeader("Cookie", cook).url(Url).post(build).build());
    }

    /**
     * 获取验证码
     * @param Url
     * @param rows
     * @param context
     * @return
     */
    public static Call doPostYZM(String Url, String rows,Context context) {
        //设置实体对象
        //1.设置参数体
        Map<String, String> params = new HashMap<String, String>();
        params.put("rows", rows);
        Log.i("--------",""+params);
        //2.通过键值对来设置参数
        FormBody body = new FormBody.Builder()
                .add("rows", rows)
                .build();
        return mClicent.newCall(new Request.Builder().url(Url).post(body).build());
    }

    /**
     * Joins entries in insertion order as key=value& with no URL encoding, then cuts the last "&"
     * and prefixes the fixed service address. Example: {a=1, b=2} gives "...esb?a=1&b=2". An empty
     * map makes substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    public static String joinURL(LinkedHashMap<String, String> params) {
        String param = "";
        for (String key : params.keySet()) {
            param += key + "=" + params.get(key);
            param += "&";
        }
        param = param.substring(0, param.length() - 1);
        Log.i("---------------", "http://www.service-host.example/esb?" + param);
        return "http://www.service-host.example/esb?" + param;
    }
    /*****************下载start***************************************************************************/
    /**
     * 获取下载长度
     *
     * @param downloadUrl
     * @return
     * @throws IOException
     */
    private long getContentLength(String downloadUrl) throws IOException {
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        Response response = mClicent.newCall(request).execute();
        if (response.isSuccessful()) {
            long contentLength = response.body().contentLength();
            response.close();
            System.out.println("FileSize: " + contentLength);
            return contentLength == 0 ? -1 : contentLength;
        }
        response.close();
        return -1;
    }

    /**
     * 重命名文件
     *
     * @param downLoadBean
     * @return
     */
    private DownLoadBean ReadFileName(DownLoadBean downLoadBean) {
        String fileName = downLoadBean.getFileName();
        long fileSize = downLoadBean.getFileTotal();
        long startsPoint = 0;//开始点
        String standardDir;
        String fileNumber = "1";
        int prefix = 1;
        File publicDir = Environment.getExternalStorageDirectory();
        standardDir = publicDir.toString();
        File fileDir = new File(standardDir + File.separator + "BallStarProject");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
            System.out.println("CreateFile: " + fileDir.getName());
        }
        File file = new File(fileDir.getPath() + "/" + fileName);
        if (file.exists()) {
            startsPoint = file.length();
        }
        // 已有完整文件时，在原文件名后加序号另存
        while (fileSize > 0 && startsPoint >= fileSize) {
            int dot = fileName.lastIndexOf(".");
            String newName;
            if (dot == -1) {
                newName = fileName + "(" + fileNumber + ")";
            } else {
                newName = fileName.substring(0, dot) + "(" + fileNumber + ")" + fileName.substring(dot);
            }
            prefix++;
            fileNumber = String.valueOf(prefix);
            file = new File(fileDir.getPath(), "/" + newName);
            if (file.exists()) {
                startsPoint = file.length();
            } else {
                startsPoint = 0;
            }
        }
        downLoadBean.setProgress(startsPoint);
        // File.getName drops the leading "/" that createDownInfo leaves on the name.
        downLoadBean.setFileName(file.getName());
        downLoadBean.setFilePath(file.getPath());
        System.out.println("FilePath: " + file.getPath());
        return downLoadBean;
    }

    private void cancelDownLoad(String url) {
        Call call = downCalls.get(url);
        if (call != null) {
            call.cancel();
        }
        downCalls.remove(url);
    }

    /**
     * A URL already in downCalls is filtered out, so the observer gets only onComplete.
     * subscribeOn(io) moves the whole upstream chain, including the blocking size request, onto an
     * io thread wherever it appears in the chain. observeOn then delivers to the observer on the
     * main thread. An IOException from createDownInfo inside flatMap reaches the observer as
     * onError.
     */
    public void download(String url, DownLoadObserver observer) {
        Log.i("------dourl", "" + url);
        Observable.just(url).filter(s -> !downCalls.containsKey(s))
                .flatMap(s -> Observable.just(createDownInfo(s)))
                .map(this::ReadFileName)
                .flatMap((Function<DownLoadBean, ObservableSource<DownLoadBean>>) downLoadBean
                        -> Observable.create(new DownLoadSubscribeUtils(downLoadBean, downCalls, mClicent)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 生成下载文件信息
     *
     * @param downloadUrl
     * @return
     * @throws IOException
     */
    private DownLoadBean createDownInfo(String downloadUrl) throws IOException {
        Log.i("------url", downloadUrl);
        DownLoadBean downLoadBean = new DownLoadBean(downloadUrl);
        downLoadBean.setFileTotal(getContentLength(downloadUrl));
        downLoadBean.setFileName(downloadUrl.substring(downloadUrl.lastIndexOf("/")));
        System.out.println("CreateDownLoadBeanInfo: " + "downLoadUrl: " + downLoadBean.getDownLoadURL() +
                "fileName: " + downLoadBean.getFileName() + "filePath: " + downLoadBean.getFilePath() +
                "currentProgress: " + downLoadBean.getProgress() + "fileSize: " + downLoadBean.getFilePath());
        return downLoadBean;
    }
    /***********************下载end*******************************************************************/
}
