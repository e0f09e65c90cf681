/*
 * Holds one court's data as a plain object: each field is public and also has a matching getter
 * and setter, so code may read or write either way and both reach the same field. Nothing is
 * computed, checked or copied. Numeric fields start at 0 or 0.0, and list and String fields start
 * at null until something sets them. The schedule appears twice, as the structured qiuChangKFSJ
 * list and as the kaiFangSJ text, and nothing here keeps the two in step.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 场地的实体类
 */
public class CourtEntity {
    /**
     * No code here ties this list's length or order to qiuChangTPID, so any pairing by index rests
     * on whoever fills both lists.
     */
    public List<String> qiuChangTP;//球场图片列表
    public List<Integer> qiuChangTPID;//球场图片ID列表
    public List<CourtOpenTime> qiuChangKFSJ;//球场开放时间
    /**
     * Entries are plain strings, so the format of each one is set by the code that fills the list.
     * An unset list is null, not empty.
     */
    public List<String> tlist_id;//那天哪段时间不可用
    public String qiuChangMC;//球场名称
    public int qiuChangDM;//球场代码
    public int fjid;//球场详情ID
    public int fj_typeid;//球场详情状态
    public int tiYuCGDM;//体育场馆代码
    public int team_sl;//可以开通的球队数量
    public String shiHeSZ;//适合所在
    public String qiuChangDZ;//球场地址
    /**
     * Both coordinates share one declaration and default to 0.0, so a court whose position was
     * never set reads as 0.0, 0.0 rather than as missing.
     */
    public double changGuanJD, changGuanWD;//场馆经纬度
    public String shiNeiSW;//室内室外
    public String youWuDG;//有无顶棚
    public String caoChangLX;//草场类型
    /**
     * The price is a whole int here, so any fractional part must be dropped or scaled by the
     * caller before it is set.
     */
    public int jiaGe;//价格
    public String kaiFangSJ;//开放时间
    public String jianJie;//球场简介

    public int getFjid() {
        return fjid;
    }

    public void setFjid(int fjid) {
        this.fjid = fjid;
    }

    public int getFj_typeid() {
        return fj_typeid;
    }

    public void setFj_typeid(int fj_typeid) {
        this.fj_typeid = fj_typeid;
    }

    public List<Integer> getQiuChangTPID() {
        return qiuChangTPID;
    }

    /**
     * The setter keeps the list reference it is given, so later changes the caller makes to that
     * list show up through this object.
     */
    public void setQiuChangTPID(List<Integer> qiuChangTPID) {
        this.qiuChangTPID = qiuChangTPID;
    }

    public List<CourtOpenTime> getQiuChangKFSJ() {
        return qiuChangKFSJ;
    }

    public void setQiuChangKFSJ(List<CourtOpenTime> qiuChangKFSJ) {
        this.qiuChangKFSJ = qiuChangKFSJ;
    }

    public int getTeam_sl() {
        return team_sl;
    }

    public void setTeam_sl(int team_sl) {
        this.team_sl = team_sl;
    }

    public int getTiYuCGDM() {
        return tiYuCGDM;
    }

    public void setTiYuCGDM(int tiYuCGDM) {
        this.tiYuCGDM = tiYuCGDM;
    }

    public List<String> getQiuChangTP() {
        return qiuChangTP;
    }

    public void setQiuChangTP(List<String> qiuChangTP) {
        this.qiuChangTP = qiuChangTP;
    }

    public int getQiuChangDM() {
        return qiuChangDM;
    }

    public void setQiuChangDM(int qiuChangDM) {
        this.qiuChangDM = qiuChangDM;
    }

    public String getQiuChangMC() {
        return qiuChangMC;
    }

    public void setQiuChangMC(String qiuChangMC) {
        this.qiuChangMC = qiuChangMC;
    }

    public String getShiHeSZ() {
        return shiHeSZ;
    }

    public void setShiHeSZ(String shiHeSZ) {
        this.shiHeSZ = shiHeSZ;
    }

    public String getQiuChangDZ() {
        return qiuChangDZ;
    }

    public void setQiuChangDZ(String qiuChangDZ) {
        this.qiuChangDZ = qiuChangDZ;
    }

    public double getChangGuanJD() {
        return changGuanJD;
    }

    public void setChangGuanJD(double changGuanJD) {
        this.changGuanJD = changGuanJD;
    }

    public double getChangGuanWD() {
        return changGuanWD;
    }

    public void setChangGuanWD(double changGuanWD) {
        this.changGuanWD = changGuanWD;
    }

    public String getShiNeiSW() {
        return shiNeiSW;
    }

    public void setShiNeiSW(String shiNeiSW) {
        this.shiNeiSW = shiNeiSW;
    }

    public String getYouWuDG() {
        return youWuDG;
    }

    public void setYouWuDG(String youWuDG) {
        this.youWuDG = youWuDG;
    }

    public String getCaoChangLX() {
        return caoChangLX;
    }

    public void setCaoChangLX(String caoChangLX) {
        this.caoChangLX = caoChangLX;
    }

    public int getJiaGe() {
        return jiaGe;
    }

    public void setJiaGe(int jiaGe) {
        this.jiaGe = jiaGe;
    }

    public String getKaiFangSJ() {
        return kaiFangSJ;
    }

    public void setKaiFangSJ(String kaiFangSJ) {
        this.kaiFangSJ = kaiFangSJ;
    }

    public String getJianJie() {
        return jianJie;
    }

    public void setJianJie(String jianJie) {
        this.jianJie = jianJie;
    }

    public List<String> getTlist_id() {
        return tlist_id;
    }

    public void setTlist_id(List<String> tlist_id) {
        this.tlist_id = tlist_id;
    }
}
