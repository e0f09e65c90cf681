/*
 * Holds one forum post as plain public fields with matching getters and setters. It does no
 * parsing or checking, so values such as the like count and the follow state stay as text exactly
 * as they were set.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

public class BbsEntity {
    /**
     * Both int ids default to 0, which cannot be told apart from a real id of 0.
     */
    public int bbs_yhid;//论坛ID
    public int lunTanDM;//论坛代码
    public String bbs_tx;//发帖人头像
    public String bbs_name;//用户昵称
    /**
     * The time is kept as a String, so its format is whatever the setter was given, and no
     * ordering or date arithmetic is done here.
     */
    public String bbs_time;//时间
    public String bbs_name_roole;//发帖人角色名称
    public String bbs_data;//帖子内容
    public String bbs_title;//论坛内容
    /**
     * Null until setBbs_list_tx is called; the setter keeps the caller's list reference rather
     * than a copy.
     */
    public List<String> bbs_list_tx;//发帖列表图片
    /**
     * Stored as text, so counting likes up or down needs parsing outside this class.
     */
    public String bbs_givenumber;//点赞数量
    /**
     * Also a String, not a boolean; which values mean followed is left to the code that sets and
     * reads it.
     */
    public String bbs_follow;//是否已关注发帖人

    public int getBbs_yhid() {
        return bbs_yhid;
    }

    public void setBbs_yhid(int bbs_yhid) {
        this.bbs_yhid = bbs_yhid;
    }

    public int getLunTanDM() {
        return lunTanDM;
    }

    public void setLunTanDM(int lunTanDM) {
        this.lunTanDM = lunTanDM;
    }

    public String getBbs_tx() {
        return bbs_tx;
    }

    public void setBbs_tx(String bbs_tx) {
        this.bbs_tx = bbs_tx;
    }

    public String getBbs_name() {
        return bbs_name;
    }

    public void setBbs_name(String bbs_name) {
        this.bbs_name = bbs_name;
    }

    public String getBbs_time() {
        return bbs_time;
    }

    public void setBbs_time(String bbs_time) {
        this.bbs_time = bbs_time;
    }

    public String getBbs_name_roole() {
        return bbs_name_roole;
    }

    public void setBbs_name_roole(String bbs_name_roole) {
        this.bbs_name_roole = bbs_name_roole;
    }

    public String getBbs_data() {
        return bbs_data;
    }

    public void setBbs_data(String bbs_data) {
        this.bbs_data = bbs_data;
    }

    public String getBbs_title() {
        return bbs_title;
    }

    public void setBbs_title(String bbs_title) {
        this.bbs_title = bbs_title;
    }

    public List<String> getBbs_list_tx() {
        return bbs_list_tx;
    }

    public void setBbs_list_tx(List<String> bbs_list_tx) {
        this.bbs_list_tx = bbs_list_tx;
    }

    public String getBbs_givenumber() {
        return bbs_givenumber;
    }

    public void setBbs_givenumber(String bbs_givenumber) {
        this.bbs_givenumber = bbs_givenumber;
    }

    public String getBbs_follow() {
        return bbs_follow;
    }

    public void setBbs_follow(String bbs_follow) {
        this.bbs_follow = bbs_follow;
    }
}
