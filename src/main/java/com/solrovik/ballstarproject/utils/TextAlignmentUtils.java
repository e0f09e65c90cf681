package com.solrovik.ballstarproject.utils;

/**
 * 文字两端对齐
 */
public class TextAlignmentUtils {

    /**
     * 在字与字之间均匀插入全角空格，使文字占满 size 个字宽；已够宽时原样返回
     */
    public static String justifyString(String text, int size) {
        if (text == null) {
            return "";
        }
        int length = text.length();
        int blanks = size - length;
        if (blanks <= 0) {
            return text;
        }
        if (length == 1) {
            StringBuilder sb = new StringBuilder(text);
            for (int i = 0; i < blanks; i++) {
                sb.append('\u3000');
            }
            return sb.toString();
        }
        int gaps = length - 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(text.charAt(i));
            if (i < gaps) {
                int count = blanks / gaps + (i < blanks % gaps ? 1 : 0);
                for (int j = 0; j < count; j++) {
                    sb.append('\u3000');
                }
            }
        }
        return sb.toString();
    }
}
