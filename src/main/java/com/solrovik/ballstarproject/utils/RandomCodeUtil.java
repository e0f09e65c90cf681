/*
 * Builds random strings, either from the 62 letters and digits in ALLCHAR or from the digits 1 to
 * 9.
 */
package com.solrovik.ballstarproject.utils;

import java.util.Random;

/**
 * 随机生成字符串
 */

public class RandomCodeUtil {
    public static final String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static String getRandomCode(int length) {//length表示生成字符串的长度
        String base = ALLCHAR;
        StringBuffer sb=new StringBuffer();
        Random ran=new Random();
        // Each position is drawn independently and uniformly from the 62 characters; a length of 0
        // or less returns "".
        for(int i=0;i<length;i++) {
            int number=ran.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
    /**
     * 随机生成指定位数的数字（每位为1-9）
     *
     * @return
     */
    public static String getRandomNumber(int digit) {
        Random rand = new Random();// 生成随机数
        StringBuffer sb = new StringBuffer();
        for (int i =1; i <= digit; i++) {
            // nextInt(9) gives 0 to 8, so each digit is 1 to 9 and never 0. Example: digit 4 can
            // give "3819".
            sb.append(""+(1+rand.nextInt(9)));
        }

        return sb.toString();
    }
}
