/*
 * Holds one team member shown in a tagging list: two member-ID ints, an operation code, and image,
 * name and role text, each public with a getter and setter.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 加标签的实体类
 */
public class LableEntity {
    public int team_cyid;//球队成员ID
    /**
     * Holds a single int value, not a collection.
     */
    public int czqdcy_list;//操作球队成员
    /**
     * Stored separately from team_cyid, and nothing here requires the two IDs to match.
     */
    public int qdcyid;//球队成员ID
    public String lable_image;//加标签图片
    public String lable_name;//加标签姓名
    public String lable_role;//加标签角色

    public int getTeam_cyid() {
        return team_cyid;
    }

    public void setTeam_cyid(int team_cyid) {
        this.team_cyid = team_cyid;
    }

    public int getCzqdcy_list() {
        return czqdcy_list;
    }

    public void setCzqdcy_list(int czqdcy_list) {
        this.czqdcy_list = czqdcy_list;
    }

    public int getQdcyid() {
        return qdcyid;
    }

    public void setQdcyid(int qdcyid) {
        this.qdcyid = qdcyid;
    }

    public String getLable_image() {
        return lable_image;
    }

    public void setLable_image(String lable_image) {
        this.lable_image = lable_image;
    }

    public String getLable_name() {
        return lable_name;
    }

    public void setLable_name(String lable_name) {
        this.lable_name = lable_name;
    }

    public String getLable_role() {
        return lable_role;
    }

    public void setLable_role(String lable_role) {
        this.lable_role = lable_role;
    }
}
