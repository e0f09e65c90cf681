/*
 * Sorts SortModel items by their letters string: "@" goes first, "#" goes last, and everything
 * else follows String.compareTo.
 */
package com.solrovik.ballstarproject.utils;

import com.solrovik.ballstarproject.entity.SortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return -1;
        }else if(o1.getLetters().equals("#")
                || o2.getLetters().equals("@")){
            return 1;
        }else{
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
