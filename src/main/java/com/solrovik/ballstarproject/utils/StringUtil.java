/*
 * Blank test where whitespace counts as empty, so "  " is empty.
 */
package com.solrovik.ballstarproject.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null、空串或只含空白时为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
