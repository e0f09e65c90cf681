package com.solrovik.ballstarproject.utils.apk;

import com.solrovik.ballstarproject.entity.DownLoadBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：下载订阅工具类
 */
public class DownLoadSubscribeUtils implements ObservableOnSubscribe<DownLoadBean> {
    private DownLoadBean mDownLoadBean;
    private HashMap<String, Call> mMap;
    private OkHttpClient mClient;

    public DownLoadSubscribeUtils(DownLoadBean downLoadBean, HashMap<String, Call> map, OkHttpClient client) {
        mDownLoadBean = downLoadBean;
        mMap = map;
        mClient = client;
    }

    /**
     * Emits the same bean before the request and after every written chunk, then completes.
     * Observers see its progress field change in place rather than receive new objects.
     */
    @Override
    public void subscribe(ObservableEmitter<DownLoadBean> observableEmitter) throws Exception {
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        OutputStream fos = null;
        DownLoadBean downLoadEntity = mDownLoadBean;
        String downloadURL = downLoadEntity.getDownLoadURL();
        // Resumes from the stored progress. The range starts at the bytes already counted, and on
        // a 206 answer the file is opened in append mode below, so new data lands after them.
        // With progress 4096 and total 10000, the header is "bytes=4096-10000".
        long currentProgress = downLoadEntity.getProgress();
        long fileSize = downLoadEntity.getFileTotal();
        System.out.println("StartDownLoad :" + "fileName：" + downLoadEntity.getFileName() + " filePath：" + downLoadEntity.getFilePath() + " currentProgress：" + currentProgress + " fileSize：" + fileSize);
        observableEmitter.onNext(downLoadEntity);
        // 从已下载的位置继续请求
        Request request = new Request.Builder()
                .addHeader("RANGE", "bytes=" + currentProgress + "-" + fileSize)
                .url(downloadURL)
                .build();
        //得到call对象，并用map记录
        Call call = mClient.newCall(request);
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected response code: " + response.code());
        }
        // A server that ignores the range answers 200 with the whole file, which then replaces
        // the partial file instead of being appended to it.
        boolean append = response.code() == 206;
        if (!append) {
            currentProgress = 0;
        }
        // The call is recorded under its URL only after execute() returns, and removed only after
        // the body is fully read. If reading throws, the entry stays in the map.
        mMap.put(downloadURL, call);

        File file = new File(mDownLoadBean.getFilePath() + "/");
        System.out.println("DownLoadApkName :" + file.getName());
        System.out.println("DownLoadApkStoragePath :" + file.getPath());
        try {
            is = response.body().byteStream();
            fos = new FileOutputStream(file, append);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                // Progress counts cumulative bytes written, not percent.
                currentProgress = currentProgress + len;
                downLoadEntity.setProgress(currentProgress);
                observableEmitter.onNext(downLoadEntity);
            }
            fos.flush();
            //从Map中移除
            mMap.remove(downloadURL);
        } finally {
            // Streams are closed on both success and failure. onComplete is reached only when the
            // read loop ends normally.
            IOUtils.closeAll(is, fos);
        }
        observableEmitter.onComplete();
    }
}
