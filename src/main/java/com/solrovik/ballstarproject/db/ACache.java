/*
 * Stores string values as UTF-8 files under the app cache directory, one file per key named after
 * the key's hashCode. get hands out one instance per directory path. put and getAsString are
 * synchronized on that instance, so calls through it do not interleave. I/O errors are printed and
 * swallowed: a failed put leaves no sign, and a failed read returns null.
 */
package com.solrovik.ballstarproject.db;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个键一个文件，存放在应用缓存目录的 ACache 文件夹中
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Keyed by absolute path, so repeated get calls with any Context of the same app return the
     * same instance and share its lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        String key = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            // The result of mkdirs is not checked here; put calls it again before each write.
            dir.mkdirs();
            cache = new ACache(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    /**
     * 保存文字
     */
    public synchronized void put(String key, String value) {
        File file = newFile(key);
        FileOutputStream out = null;
        try {
            // Recreates the directory in case the cache directory was cleared after get created
            // it.
            cacheDir.mkdirs();
            out = new FileOutputStream(file);
            out.write(value.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取文字，没有时为 null
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file's length at this moment, cast to int.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so it loops. If the file shrank, -1 ends the
            // loop and only the bytes read are decoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private File newFile(String key) {
        // Keys with equal hash codes share one file, e.g. "Aa" and "BB" (both 2112). A negative
        // hash gives a name starting with "-".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
