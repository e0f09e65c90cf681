/*
 * Converts Chinese text to pinyin with pinyin4j: getPingYin gives full lowercase toneless
 * spellings, and getFirstSpell gives initials only. Both keep non-Chinese characters, but
 * getFirstSpell then strips every non-word character.
 */
package com.solrovik.ballstarproject.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音工具
 */

public class PinyinUtils {

    /**
     * 将汉字字符串转换为全拼,仅转汉字，其它不变
     */
    public static String getPingYin(String source) {
        String result = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);//设置小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//设置不带音调
        format.setVCharType(HanyuPinyinVCharType.WITH_V);//ü 用 v 表示
        // Input is trimmed first. Each character in U+4E00–U+9FA5 becomes the first reading
        // pinyin4j returns, with ü written as v, and all other characters are appended unchanged.
        // Example: "张a" gives "zhanga".
        char[] charList = source.trim().toCharArray();
        try {
            for (char temp : charList) {
                if (Character.toString(temp).matches("[\\u4E00-\\u9FA5]+")) {//判断汉字的正则
                    String[] strs = PinyinHelper.toHanyuPinyinStringArray(temp, format);//获取字符串
                    result += strs[0];
                } else {
                    result += Character.toString(temp);//不是汉字,直接追加原字符串
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        return result;
    }

    /**
     * 提取每个汉字的首字母
     * @param chinese:传入的汉字
     * @return
     */
    public static String getFirstSpell(String chinese) {
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char curchar : arr) {
            // Characters above 128 give the first letter of their first reading. A null result,
            // for non-Chinese characters, adds nothing.
            if (curchar > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, defaultFormat);
                    if (temp != null) {
                        pybf.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(curchar);
            }
        }
        // \W strips everything except letters, digits and underscores. Example: "李 小-明" becomes "l
        // x-m" and then "lxm".
        return pybf.toString().replaceAll("\\W", "").trim();
    }

}
