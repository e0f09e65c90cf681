/*
 * Carries an applicant's id, name, average score and ranking, both as single values and as lists,
 * plus alist of nested items so one instance can hold others. Every field is public and also has a
 * getter and setter, so direct access and the accessors read and write the same state.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

public class AppraiseItem {
    /**
     * Until set, ascen_id is 0 and ascen_zongHePJ is 0.0, which read the same as real zero values.
     */
    public int ascen_id;//申请人ID
    public double ascen_zongHePJ;//综合评价均分
    public String ascen_name;//申请人名字
    /**
     * The ranking is kept as a String here but as Integer values in ascen_num_list, so moving
     * between the two needs a conversion that this class does not do.
     */
    public String ascen_num;//平台排名
    public List<Integer> ascen_num_list;//平台排名（列表）
    public List<Double> ascen_zongHePJ_list;//综合评价均分（列表）
    public List<String> ascen_name_list;//申请人名字（列表）
    /**
     * Nested items of the same type; null until set. The setter stores the given list reference
     * itself, so later changes to that list show through here.
     */
    public List<AppraiseItem> alist;

    public int getAscen_id() {
        return ascen_id;
    }

    public void setAscen_id(int ascen_id) {
        this.ascen_id = ascen_id;
    }

    public double getAscen_zongHePJ() {
        return ascen_zongHePJ;
    }

    public void setAscen_zongHePJ(double ascen_zongHePJ) {
        this.ascen_zongHePJ = ascen_zongHePJ;
    }

    public String getAscen_name() {
        return ascen_name;
    }

    public void setAscen_name(String ascen_name) {
        this.ascen_name = ascen_name;
    }

    public String getAscen_num() {
        return ascen_num;
    }

    public void setAscen_num(String ascen_num) {
        this.ascen_num = ascen_num;
    }

    public List<Integer> getAscen_num_list() {
        return ascen_num_list;
    }

    public void setAscen_num_list(List<Integer> ascen_num_list) {
        this.ascen_num_list = ascen_num_list;
    }

    public List<Double> getAscen_zongHePJ_list() {
        return ascen_zongHePJ_list;
    }

    public void setAscen_zongHePJ_list(List<Double> ascen_zongHePJ_list) {
        this.ascen_zongHePJ_list = ascen_zongHePJ_list;
    }

    public List<String> getAscen_name_list() {
        return ascen_name_list;
    }

    public void setAscen_name_list(List<String> ascen_name_list) {
        this.ascen_name_list = ascen_name_list;
    }

    public List<AppraiseItem> getAlist() { return alist; }

    public void setAlist(List<AppraiseItem> alist) { this.alist = alist; }
}
