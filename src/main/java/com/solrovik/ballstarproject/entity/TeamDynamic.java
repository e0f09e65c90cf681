/*
 * Mutable record for one feed entry. It holds int jump and type codes, an int id, a list of image
 * strings, time, text, image-count, like and comment strings, and a link string. Every field is
 * public with a getter and setter that pass values straight through. Counts are kept as strings,
 * and no method ties the stored image count to the list's actual size.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

public class TeamDynamic {

    /**
     * Only the value 1 is given a meaning by the comment; the class stores any int. The default 0
     * therefore falls outside that case.
     */
    public int fjlx;//动态跳转类别 1是联盟动态
    /**
     * Per the comment, 0 means personal and 1 means team. An instance whose type was never set
     * reads as 0, i.e. personal.
     */
    public int gr_qd_typeid;//动态跳转类别 0 个人 1 球队
    public int dynamic_dm;//动态代码
    /**
     * Null until set. The image count in dynamic_imagenum is stored independently, so the two can
     * disagree.
     */
    public List<String> dynamic_list_image;//动态栏图片
    public String dynamic_time;//动态时间
    /**
     * An int, unlike the list of image strings above. Both fields can be set at once, and the
     * class does not relate them.
     */
    public int dynamic_image;//动态图片
    public String dynamic_data;//动态数据
    public String dynamic_imagenum; //动态图片数量
    /**
     * Like and comment counts are strings, so incrementing one means parsing, adding and
     * formatting back outside this class.
     */
    public String dynamic_dz;//动态点赞
    public String dynamic_comment;//动态评论
    public String waiBuLJ;

    public String getWaiBuLJ() {
        return waiBuLJ;
    }

    public void setWaiBuLJ(String waiBuLJ) {
        this.waiBuLJ = waiBuLJ;
    }

    public int getFjlx() {
        return fjlx;
    }

    public void setFjlx(int fjlx) {
        this.fjlx = fjlx;
    }

    public int getGr_qd_typeid() {
        return gr_qd_typeid;
    }

    public void setGr_qd_typeid(int gr_qd_typeid) {
        this.gr_qd_typeid = gr_qd_typeid;
    }

    public int getDynamic_dm() {
        return dynamic_dm;
    }

    public void setDynamic_dm(int dynamic_dm) {
        this.dynamic_dm = dynamic_dm;
    }

    public List<String> getDynamic_list_image() {
        return dynamic_list_image;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through the getter.
     */
    public void setDynamic_list_image(List<String> dynamic_list_image) {
        this.dynamic_list_image = dynamic_list_image;
    }

    public String getDynamic_time() {
        return dynamic_time;
    }

    public void setDynamic_time(String dynamic_time) {
        this.dynamic_time = dynamic_time;
    }

    public int getDynamic_image() {
        return dynamic_image;
    }

    public void setDynamic_image(int dynamic_image) {
        this.dynamic_image = dynamic_image;
    }

    public String getDynamic_data() {
        return dynamic_data;
    }

    public void setDynamic_data(String dynamic_data) {
        this.dynamic_data = dynamic_data;
    }

    public String getDynamic_imagenum() {
        return dynamic_imagenum;
    }

    public void setDynamic_imagenum(String dynamic_imagenum) {
        this.dynamic_imagenum = dynamic_imagenum;
    }

    public String getDynamic_dz() {
        return dynamic_dz;
    }

    public void setDynamic_dz(String dynamic_dz) {
        this.dynamic_dz = dynamic_dz;
    }

    public String getDynamic_comment() {
        return dynamic_comment;
    }

    public void setDynamic_comment(String dynamic_comment) {
        this.dynamic_comment = dynamic_comment;
    }
}
