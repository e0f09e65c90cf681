/*
 * Describes one opening slot of a court, the element type of CourtEntity's qiuChangKFSJ list, with
 * public fields plus getters and setters over the same values. Start, end and weekday are plain
 * Strings, so parsing them, ordering them and checking that the start comes before the end are not
 * done here.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 球场开放时间实体类
 */
public class CourtOpenTime {
    public int kf_time_id;//开放时间段代码
    public String ks_time;//开始时间
    public String js_time;//结束时间
    public String week;//星期

    public int getKf_time_id() {
        return kf_time_id;
    }

    public void setKf_time_id(int kf_time_id) {
        this.kf_time_id = kf_time_id;
    }

    public String getKs_time() {
        return ks_time;
    }

    public void setKs_time(String ks_time) {
        this.ks_time = ks_time;
    }

    public String getJs_time() {
        return js_time;
    }

    public void setJs_time(String js_time) {
        this.js_time = js_time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
