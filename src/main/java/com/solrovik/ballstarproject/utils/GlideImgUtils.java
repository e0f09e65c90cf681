/*
 * Wraps Glide requests that load an image from a URL, a File or a resource id into an ImageView.
 * The plain loadImage overloads add at most a placeholder and an error drawable. The video, news,
 * home and banner helpers share one option set: GlideRoundTransform with 3, the load_zh
 * placeholder, fitCenter, full disk caching and the load_error image. They differ only in override
 * size and source, and they load only when Util.isOnMainThread reports the main thread; on any
 * other thread they return without loading.
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

import java.io.File;

/**
 * Glide加载网络图片的工具类
 */

public class GlideImgUtils {

    /**
     * @param context
     * @param url            图片地址
     * @param errorImg       异常图片
     * @param defaultImg     默认图片
     * @param imageView      imageview
     */
    public static void loadImage(Context context, String url, int errorImg, int defaultImg, ImageView imageView) {
        // placeholder is shown while the request runs and error when it fails; both take drawable
        // resource ids.
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg)
                .error(errorImg);
        // Glide.with ties the request to the context's lifecycle, and into replaces any earlier
        // request on the same view.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * @param context
     * @param url            图片地址
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Empty options keep Glide's defaults, so no placeholder or error image is shown.
        RequestOptions options = new RequestOptions();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }



    /**
     * 加载本地图片文件的方法
      */
    public static void loadImage(Context context, File url, ImageView imageView) {
        // A File source reads the image from local storage instead of the network.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载首页视频显示的方法 设置素材圆角的方法
     *
     */
    public static void loadVideoImage(Context context, String url, ImageView imageView) {
        // Glide requires into to run on the main thread, so this guard silently drops the request
        // on other threads.
        if (Util.isOnMainThread()) {
            // ALL caches both the downloaded source and the transformed result, so a later load of
            // the same URL can skip refetching.
            RequestOptions options = new RequestOptions()
                    //设置为圆角图形
                    .transform(new GlideRoundTransform(context, 3))
                    //设置加载过程中显示的图片
                    .placeholder(R.mipmap.load_zh)
                    .fitCenter()
                    //设置磁盘缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //设置加载失败时显示的图片
                    .error(R.mipmap.load_error);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载资讯圆角图的方法 设置资讯圆角的方法
     *
     */
    public static void loadCircleImagezx(Context context, String url, ImageView imageView) {
        if (Util.isOnMainThread()) {
            // Unlike the video helper, this one asks Glide to decode at 220 by 154 pixels.
            RequestOptions options = new RequestOptions()
                    //设置为圆角图形
                    .transform(new GlideRoundTransform(context, 3))
                    //设置加载过程中显示的图片
                    .placeholder(R.mipmap.load_zh)
                    .override(220, 154)
                    .fitCenter()
                    //设置磁盘缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //设置加载失败时显示的图片
                    .error(R.mipmap.load_error);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载首页圆角图的方法 设置圆角的方法
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // These options match loadVideoImage exactly.
        if (Util.isOnMainThread()) {
            RequestOptions options = new RequestOptions()
                    //设置为圆角图形
                    .transform(new GlideRoundTransform(context, 3))
                    //设置加载过程中显示的图片
                    .placeholder(R.mipmap.load_zh)
                    .fitCenter()
                    //设置磁盘缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //设置加载失败时显示的图片
                    .error(R.mipmap.load_error);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载首页圆角图的方法 设置圆角的方法
     */
    public static void loadCircleImage(Context context, ImageView imageView) {
        if (Util.isOnMainThread()) {
            RequestOptions options = new RequestOptions()
                    //设置为圆角图形
                    .transform(new GlideRoundTransform(context, 3))
                    //设置加载过程中显示的图片
                    .placeholder(R.mipmap.load_zh)
                    .override(750, 350)
                    .fitCenter()
                    //设置磁盘缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //设置加载失败时显示的图片
                    .error(R.mipmap.load_error);
            // The source is the placeholder drawable itself, so the view always shows load_zh,
            // decoded at 750 by 350.
            Glide.with(context)
                    .load(R.mipmap.load_zh)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载图的方法
     */
    public static void loadBannerImage(Context context, String url, ImageView imageView) {
        if (Util.isOnMainThread()) {
            // Uses the same options as the no-URL loadCircleImage but loads the given URL.
            RequestOptions options = new RequestOptions()
                    //设置为圆角图形
                    .transform(new GlideRoundTransform(context, 3))
                    //设置加载过程中显示的图片
                    .placeholder(R.mipmap.load_zh)
                    .override(750, 350)
                    .fitCenter()
                    //设置磁盘缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //设置加载失败时显示的图片
                    .error(R.mipmap.load_error);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }


    /**
     * 加载资源图片
     */

    public static void loadImage(Context context, int url, ImageView imageView) {
        // The int is a drawable resource id, and no options are applied.
        Glide.with(context).load(url).into(imageView);
    }


    public static void loadRoundCornerImage(Context context, String url, ImageView imageView) {
    }


    public static void loadGifImage(Context context, String url, ImageView gifImageView) {

    }
}
