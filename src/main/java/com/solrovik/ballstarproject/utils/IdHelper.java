/*
 * Uses reflection to find an int array in the app's generated R.styleable class by scanning its
 * public fields for the given name. Returns null when no field matches or when anything throws,
 * such as the class failing to load.
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;

import java.lang.reflect.Field;

public class IdHelper {


    /**
     * 通过 xml文件定义的View内部的属性相关的 id 数组
     *
     * @param packageContext : Application Context
     * @param styleableName  TextView,ImageView ....
     * @return int[]
     */
    public static int[] getResourceDeclareStyleableIntArray(Context packageContext, String styleableName) {
        try {
            Class idCalzz = Class.forName("com.solrovik.ballstarproject.R$styleable");
            Field[] fields = idCalzz.getFields();
            for (Field field : fields) {
                if (field.getName().equals(styleableName)) {
                    return (int[]) field.get(null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

}
