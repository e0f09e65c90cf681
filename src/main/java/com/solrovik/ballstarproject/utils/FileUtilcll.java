/*
 * Saves data to a file and returns the file's path. The bitmap overloads compress the image to
 * JPEG bytes and pass them to the byte-array saveFile, which chooses the directory, creates it and
 * writes the file. When no path is given, the byte saver uses a new folder under external storage
 * named with the current time, so each such call writes into its own directory stamped to the
 * second. Failures come back as an empty string instead of an exception.
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtilcll {

    public static String saveFile(Context context,
                                  String fileName, Bitmap bitmap) {
        // An empty path makes the byte saver choose the timestamped default directory.
        return saveFile(context, "", fileName, bitmap);
    }

    public static String saveFile(Context context,
                                  String path, String fileName, Bitmap bitmap) {
        return saveFile(context, path, fileName, bitmapToBytes(bitmap));
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and the whole compressed image is held in
        // memory as one array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return output.toByteArray();
    }

    /**
     * 保存文件，未指定目录时存到外部存储下以当前时间命名的目录
     *
     * @return 文件路径，失败时返回空字符串
     */
    public static String saveFile(Context context,
                                  String path, String fileName, byte[] bytes) {

        File file = null;

        FileOutputStream outputStream = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            // The stamp has second resolution, so two default-path saves in the same second share
            // one folder.
            String tempNum = format.format(new Date());

            if (path == null || path.trim().length() == 0) {
                path = Environment.getExternalStorageDirectory() + "/XiaoCao/" + tempNum + "/";
            }

            file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            // Concatenating with an empty string turns a null name into a file named null.
            file = new File(path, "" + fileName);
            outputStream = new FileOutputStream(new File(path, "" + fileName));
            outputStream.write(bytes);
            return file.getPath();
        } catch (Exception e) {
            return "";
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();

                } catch (IOException e) {
                    // If closing the stream throws, this return replaces the path already returned
                    // from the try block.
                    return "";
                }

            }
        }
    }


}
