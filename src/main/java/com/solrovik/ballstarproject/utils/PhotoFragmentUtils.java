/*
 * Fragment counterparts of PhotoUtils' picture helpers. Each helper builds the same intent through
 * PhotoUtils' package-private factory methods but starts it from the fragment. The result
 * therefore arrives in that fragment's onActivityResult with the given request code. The two read
 * helpers just delegate.
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * 拍照、相册选图、裁剪和读取图片（在 Fragment 中使用，结果回到该 Fragment）
 */
public class PhotoFragmentUtils {

    public static void takePicture(Fragment fragment, Uri imageUri, int requestCode) {
        // Started from the fragment rather than its activity, so the request code is routed back
        // to this fragment.
        fragment.startActivityForResult(PhotoUtils.takePictureIntent(imageUri), requestCode);
    }

    public static void openPic(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(PhotoUtils.openPicIntent(), requestCode);
    }

    public static void cropImageUri(Fragment fragment, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        // Same crop extras as the activity version; only the starting component differs.
        fragment.startActivityForResult(PhotoUtils.cropIntent(orgUri, desUri, aspectX, aspectY, width, height), requestCode);
    }

    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        return PhotoUtils.getBitmapFromUri(uri, context);
    }

    public static String getPath(Context context, Uri uri) {
        return PhotoUtils.getPath(context, uri);
    }
}
