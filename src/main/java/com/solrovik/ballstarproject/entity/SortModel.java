/*
 * Holds a letters String, a name and an Integer id with plain accessors; nothing here sorts or
 * checks letters.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 按拼音首字母排序的城市列表项
 */
public class SortModel {
    public String letters;
    public String name;
    /**
     * nameid is a boxed Integer, so it is null until set, and unboxing it into an int at that
     * point throws NullPointerException.
     */
    public Integer nameid;

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNameid() {
        return nameid;
    }

    public void setNameid(Integer nameid) {
        this.nameid = nameid;
    }
}
