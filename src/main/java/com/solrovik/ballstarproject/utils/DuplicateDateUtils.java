/*
 * Removes duplicate strings from a list while keeping their order.
 */
package com.solrovik.ballstarproject.utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 去重
 */
public class DuplicateDateUtils {

    /**
     * 去掉重复项，保留每项第一次出现的位置
     */
    public static List<String> removeDuplicate(List<String> list) {
        // LinkedHashSet keeps first-seen order, so [b, a, b] becomes [b, a]. A null list throws
        // NullPointerException.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
