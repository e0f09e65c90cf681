/*
 * Mutable record for one team member, made of three String fields and one int field. The fields
 * are public and also reachable through matching getters and setters. There is no explicit
 * constructor, so the strings start null and yongHuDM starts 0 until something sets them.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 球队成员
 */
public class TeamMemberItem {
    public String member_name;
    public String member_post;
    public String member_tx;
    public int yongHuDM;

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_post() {
        return member_post;
    }

    public void setMember_post(String member_post) {
        this.member_post = member_post;
    }

    public String getMember_tx() {
        return member_tx;
    }

    public void setMember_tx(String member_tx) {
        this.member_tx = member_tx;
    }

    public int getYongHuDM() {
        return yongHuDM;
    }

    public void setYongHuDM(int yongHuDM) {
        this.yongHuDM = yongHuDM;
    }
}
