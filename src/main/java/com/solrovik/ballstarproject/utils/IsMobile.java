/*
 * Static input checks built on three precompiled patterns. IDCardValidate reuses the digits
 * pattern and checks length, digits, birth date and, for 18-character numbers, the check character
 * in that order. It stops at the first failure and returns that message.
 */
package com.solrovik.ballstarproject.utils;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、纯数字、汉字或字母、身份证号
 */
public class IsMobile {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");
    private static final Pattern GB2312 = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z]+$");

    /**
     * 是否为11位大陆手机号码（1开头，第二位3-9）
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 是否全为数字：是返回1，否则返回0
     */
    public static int ISNumber(String str) {
        if (str != null && NUMBER.matcher(str).matches()) {
            return 1;
        }
        return 0;
    }

    /**
     * 是否只含汉字或字母
     */
    public static boolean isGB2312(String str) {
        return str != null && GB2312.matcher(str).matches();
    }

    /**
     * 校验身份证号（15位或18位，18位校验出生日期和校验码）。
     * 有效时返回空串，否则返回错误说明。
     */
    public static String IDCardValidate(String IDStr) throws java.text.ParseException {
        if (IDStr == null || !(IDStr.length() == 15 || IDStr.length() == 18)) {
            return "身份证号码长度应该为15位或18位。";
        }
        // A 15-digit number is widened to 17 digits by inserting 19 after the six-digit region
        // code, so a birth part 850312 becomes 19850312. An 18-character number drops its final
        // check character here.
        String body = IDStr.length() == 18 ? IDStr.substring(0, 17) : IDStr.substring(0, 6) + "19" + IDStr.substring(6, 15);
        if (!NUMBER.matcher(body).matches()) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }
        // Characters 7 to 14 of body hold the birth date as yyyyMMdd.
        int year = Integer.parseInt(body.substring(6, 10));
        int month = Integer.parseInt(body.substring(10, 12));
        int day = Integer.parseInt(body.substring(12, 14));
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Years before 1900 or after the current year fail. A date later in the current year still
        // passes.
        if (year < 1900 || year > now.get(java.util.Calendar.YEAR)) {
            return "身份证生日不在有效范围。";
        }
        if (month < 1 || month > 12) {
            return "身份证月份无效";
        }
        java.util.Calendar birth = java.util.Calendar.getInstance();
        birth.clear();
        // Calendar months are 0-based, hence month - 1. getActualMaximum then gives the real month
        // length, for example 29 for February 2000 but 28 for February 1900.
        birth.set(year, month - 1, 1);
        if (day < 1 || day > birth.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            return "身份证日期无效";
        }
        if (IDStr.length() == 18) {
            int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            char[] check = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
            int sum = 0;
            // Each of the 17 digits is multiplied by its weight and summed. sum % 11 selects the
            // expected last character; for example, a sum of 200 gives 200 % 11 = 2, so the number
            // must end in X.
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * weight[i];
            }
            // toUpperCase lets a lowercase x pass as X.
            if (Character.toUpperCase(IDStr.charAt(17)) != check[sum % 11]) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
