/*
 * Holds one profile as public fields with a getter and setter for each, doing no checks or
 * conversions. Most descriptive values come as a String plus an int field ending in DM, and
 * several values are lists; a setter stores the list reference it is given. Unset ints read 0, the
 * boolean reads false, and Strings and lists read null.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 球员资料
 */
public class PlayerEntity {
    /**
     * Each String here and its DM int are written by separate setters; nothing keeps them matched,
     * so a caller changing one has to set the other too.
     */
    public String danShenQK;
    public int danShenQKDM;
    public String danWei;
    public String guanYongJ;
    public int guanYongJDM;
    /**
     * perfect_id and qiuLing are plain ints with no range check; 0 is both the default and a
     * possible value, so it cannot tell unset from set.
     */
    public int perfect_id;
    public int qiuLing;
    public String qiuYiCC;
    public int qiuYiCCDM;
    public String qiuYuanJL;
    public int qiuYuanJLDM;
    public String qiuYuanLB;
    public int qiuYuanLBDM;
    public String qiuYuanTQWZ;
    /**
     * qiuyuansu is a list of ints while qiuyuansuName is one String; the two are stored
     * independently.
     */
    public List<Integer> qiuyuansu;
    public String qiuyuansuName;
    public String qy_name;
    /**
     * shenGao is kept as a String while tiZhong is an int; no parsing or conversion happens here.
     */
    public String shenGao;
    /**
     * The getter for this boolean uses the is prefix, so JavaBeans-style readers see it as a
     * property named shiFouYYCWZYQY.
     */
    public boolean shiFouYYCWZYQY;
    /**
     * ss_team_id, ss_tean_duihui and ss_tean_name are three separate lists; nothing here keeps
     * their lengths or order in step, so code that reads them by a shared index has to check sizes
     * first.
     */
    public List<Integer> ss_team_id;
    public List<String> ss_tean_duihui;
    public List<String> ss_tean_name;
    public int tiZhong;
    /**
     * tqwz_dm_list holds int codes alongside the single qiuYuanTQWZ String and qiuYuanTQWZDM int,
     * and no method syncs the list with them.
     */
    public List<Integer> tqwz_dm_list;
    public String zhiYe;
    public int zhiYeDM;
    public String zhuYaoRY;
    public String zuiXiHQYHM;
    /**
     * Declared last, but read and written like the other DM ints, with a default of 0.
     */
    public int qiuYuanTQWZDM;

    public String getDanShenQK() {
        return danShenQK;
    }

    public void setDanShenQK(String danShenQK) {
        this.danShenQK = danShenQK;
    }

    public int getDanShenQKDM() {
        return danShenQKDM;
    }

    public void setDanShenQKDM(int danShenQKDM) {
        this.danShenQKDM = danShenQKDM;
    }

    public String getDanWei() {
        return danWei;
    }

    public void setDanWei(String danWei) {
        this.danWei = danWei;
    }

    public String getGuanYongJ() {
        return guanYongJ;
    }

    public void setGuanYongJ(String guanYongJ) {
        this.guanYongJ = guanYongJ;
    }

    public int getGuanYongJDM() {
        return guanYongJDM;
    }

    public void setGuanYongJDM(int guanYongJDM) {
        this.guanYongJDM = guanYongJDM;
    }

    public int getPerfect_id() {
        return perfect_id;
    }

    public void setPerfect_id(int perfect_id) {
        this.perfect_id = perfect_id;
    }

    public int getQiuLing() {
        return qiuLing;
    }

    public void setQiuLing(int qiuLing) {
        this.qiuLing = qiuLing;
    }

    public String getQiuYiCC() {
        return qiuYiCC;
    }

    public void setQiuYiCC(String qiuYiCC) {
        this.qiuYiCC = qiuYiCC;
    }

    public int getQiuYiCCDM() {
        return qiuYiCCDM;
    }

    public void setQiuYiCCDM(int qiuYiCCDM) {
        this.qiuYiCCDM = qiuYiCCDM;
    }

    public String getQiuYuanJL() {
        return qiuYuanJL;
    }

    public void setQiuYuanJL(String qiuYuanJL) {
        this.qiuYuanJL = qiuYuanJL;
    }

    public int getQiuYuanJLDM() {
        return qiuYuanJLDM;
    }

    public void setQiuYuanJLDM(int qiuYuanJLDM) {
        this.qiuYuanJLDM = qiuYuanJLDM;
    }

    public String getQiuYuanLB() {
        return qiuYuanLB;
    }

    public void setQiuYuanLB(String qiuYuanLB) {
        this.qiuYuanLB = qiuYuanLB;
    }

    public int getQiuYuanLBDM() {
        return qiuYuanLBDM;
    }

    public void setQiuYuanLBDM(int qiuYuanLBDM) {
        this.qiuYuanLBDM = qiuYuanLBDM;
    }

    public String getQiuYuanTQWZ() {
        return qiuYuanTQWZ;
    }

    public void setQiuYuanTQWZ(String qiuYuanTQWZ) {
        this.qiuYuanTQWZ = qiuYuanTQWZ;
    }

    public List<Integer> getQiuyuansu() {
        return qiuyuansu;
    }

    public void setQiuyuansu(List<Integer> qiuyuansu) {
        this.qiuyuansu = qiuyuansu;
    }

    public String getQiuyuansuName() {
        return qiuyuansuName;
    }

    public void setQiuyuansuName(String qiuyuansuName) {
        this.qiuyuansuName = qiuyuansuName;
    }

    public String getQy_name() {
        return qy_name;
    }

    public void setQy_name(String qy_name) {
        this.qy_name = qy_name;
    }

    public String getShenGao() {
        return shenGao;
    }

    public void setShenGao(String shenGao) {
        this.shenGao = shenGao;
    }

    public boolean isShiFouYYCWZYQY() {
        return shiFouYYCWZYQY;
    }

    public void setShiFouYYCWZYQY(boolean shiFouYYCWZYQY) {
        this.shiFouYYCWZYQY = shiFouYYCWZYQY;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object.
     */
    public List<Integer> getSs_team_id() {
        return ss_team_id;
    }

    public void setSs_team_id(List<Integer> ss_team_id) {
        this.ss_team_id = ss_team_id;
    }

    public List<String> getSs_tean_duihui() {
        return ss_tean_duihui;
    }

    public void setSs_tean_duihui(List<String> ss_tean_duihui) {
        this.ss_tean_duihui = ss_tean_duihui;
    }

    public List<String> getSs_tean_name() {
        return ss_tean_name;
    }

    public void setSs_tean_name(List<String> ss_tean_name) {
        this.ss_tean_name = ss_tean_name;
    }

    public int getTiZhong() {
        return tiZhong;
    }

    public void setTiZhong(int tiZhong) {
        this.tiZhong = tiZhong;
    }

    public List<Integer> getTqwz_dm_list() {
        return tqwz_dm_list;
    }

    public void setTqwz_dm_list(List<Integer> tqwz_dm_list) {
        this.tqwz_dm_list = tqwz_dm_list;
    }

    public String getZhiYe() {
        return zhiYe;
    }

    public void setZhiYe(String zhiYe) {
        this.zhiYe = zhiYe;
    }

    public int getZhiYeDM() {
        return zhiYeDM;
    }

    public void setZhiYeDM(int zhiYeDM) {
        this.zhiYeDM = zhiYeDM;
    }

    public String getZhuYaoRY() {
        return zhuYaoRY;
    }

    public void setZhuYaoRY(String zhuYaoRY) {
        this.zhuYaoRY = zhuYaoRY;
    }

    public String getZuiXiHQYHM() {
        return zuiXiHQYHM;
    }

    public void setZuiXiHQYHM(String zuiXiHQYHM) {
        this.zuiXiHQYHM = zuiXiHQYHM;
    }

    public int getQiuYuanTQWZDM() {
        return qiuYuanTQWZDM;
    }

    public void setQiuYuanTQWZDM(int qiuYuanTQWZDM) {
        this.qiuYuanTQWZDM = qiuYuanTQWZDM;
    }
}
