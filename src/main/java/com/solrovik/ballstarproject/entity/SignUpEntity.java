/*
 * Carries one row of the sign-up list: a name and a time, both kept as Strings, so the time is
 * stored as text and never parsed here.
 */
package com.solrovik.ballstarproject.entity;

public class SignUpEntity {
    //报名列表姓名
    public String bm_yhname;
    //报名列表时间
    public String bm_time;

    public String getBm_yhname() {
        return bm_yhname;
    }

    public void setBm_yhname(String bm_yhname) {
        this.bm_yhname = bm_yhname;
    }

    public String getBm_time() {
        return bm_time;
    }

    public void setBm_time(String bm_time) {
        this.bm_time = bm_time;
    }
}
