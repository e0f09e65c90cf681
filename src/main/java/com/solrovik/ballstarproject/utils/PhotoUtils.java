/*
 * Starts camera, gallery and crop screens from an activity and turns returned uris into bitmaps or
 * file paths. The intents come from package-private factory methods that PhotoFragmentUtils also
 * uses, so both callers send identical extras. getPath resolves document, content and file uris.
 * Its content cases all end in getDataColumn, which reads the _data column of the first matching
 * row.
 */
package com.solrovik.ballstarproject.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照、相册选图、裁剪和读取图片（在 Activity 中使用）
 */
public class PhotoUtils {

    /**
     * 拍照，照片存到 imageUri
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        activity.startActivityForResult(takePictureIntent(imageUri), requestCode);
    }

    /**
     * 从相册选一张图片
     */
    public static void openPic(Activity activity, int requestCode) {
        activity.startActivityForResult(openPicIntent(), requestCode);
    }

    /**
     * 裁剪 orgUri 的图片，结果存到 desUri
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        activity.startActivityForResult(cropIntent(orgUri, desUri, aspectX, aspectY, width, height), requestCode);
    }

    static Intent takePictureIntent(Uri imageUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On Android 7.0 and later, these flags let the camera app read and write the uri passed
        // in. Below that, no grant is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // With EXTRA_OUTPUT set, the photo is written to imageUri. The caller reads it from there
        // rather than from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }

    static Intent openPicIntent() {
        // The chosen item's uri comes back as the result's data, ready for getPath or
        // getBitmapFromUri.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    static Intent cropIntent(Uri orgUri, Uri desUri, int aspectX, int aspectY, int width, int height) {
        // This action string has no constant in the platform SDK. Starting it throws
        // ActivityNotFoundException if no installed app handles it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX:aspectY sets the crop box ratio, and outputX/outputY the result size in pixels.
        // For example, 1, 1, 300, 300 yields a square 300×300 image.
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // return-data false, together with EXTRA_OUTPUT, makes the cropped image land in desUri
        // instead of inside the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    /**
     * 读取 uri 指向的图片，读不到时为 null
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // decodeStream returns null for bytes that are not a decodable image. A null result
            // can therefore mean either a missing uri or bad data.
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path. A failure while closing is only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 由相册返回的 uri 得到图片文件的路径
     */
    @SuppressLint("NewApi")
    public static String getPath(Context context, Uri uri) {
        // Document uris exist only from KitKat. Older versions and non-document uris go to the
        // scheme checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // External storage ids look like primary:DCIM/a.jpg, so split[1] is the path under
                // the storage root. Other volumes fall through to null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // Download ids are expected to be numeric. A non-numeric id makes parseLong
                    // throw, and the method returns null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like image:42. The part before the colon picks the media table,
                // and the part after becomes the _id argument.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // An unknown media kind leaves contentUri null, and getDataColumn answers that
                // with null.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Non-document content uris are queried directly. File uris already carry the path.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Reached for unknown document authorities, non-primary storage volumes and any other
        // scheme.
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String column = MediaStore.MediaColumns.DATA;
        // getColumnIndexOrThrow below throws IllegalArgumentException if the cursor lacks this
        // column.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, and an empty result gives null. The cursor is closed on
            // both paths.
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            cursor.close();
        }
        return null;
    }
}
