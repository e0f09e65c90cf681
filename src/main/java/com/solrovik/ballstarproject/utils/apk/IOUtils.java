package com.solrovik.ballstarproject.utils.apk;

import java.io.Closeable;
import java.io.IOException;

/**
 * 描述：关闭流的工具类
 */
public class IOUtils {

    /**
     * Closes each stream that is not null. A failure to close one is printed and the rest are
     * still closed.
     */
    public static void closeAll(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
