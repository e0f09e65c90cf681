/*
 * Holds a user's login state, profile, counts, identity-document data and third-party login
 * details as public fields with getters and setters. Nothing here validates or formats any value.
 * The base profile fields and the lhdl_ fields are separate, and nothing copies one into the
 * other. Unset ints read 0, and unset Strings or lists read null.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 信息的实体类
 */
public class InformationEntity {
    public int login_bm;//匹配代码
    /**
     * This is an int rather than a boolean, so any value is accepted; which values count as true
     * is decided by the code that reads it.
     */
    public int login_isSCDL;//是否输入过登录
    /**
     * Kept as a String, so leading zeros or a leading plus sign survive where an int would drop
     * them.
     */
    public String login_dldh;//登录电话
    public int jiBenZLDM;//基本资料代码
    public String touXiang;//头像
    public String nickname;//昵称
    public int jiFen;//积分
    public int fenSiSL;//粉丝数量
    public int guanZhuSL;//关注数量
    public String suoZaiDQ;//所在地区
    /**
     * The birth date is text with no parsing here, so its format is whatever the setter was given.
     */
    public String chuShengRQ;//出生日期
    /**
     * Gender is a String here but lhdl_xingBie is an int, so code comparing the two must convert
     * between them.
     */
    public String xingBie;//性别
    public String zhenShiXM;//真实姓名
    /**
     * This is a String, so no digit or length check happens when it is set, and any letters in it
     * are kept as they are.
     */
    public String shenFenZH;//身份证号
    public String shenFenZZMZP;//身份证正面照片
    public String shenFenZFMZP;//身份证反面照片
    public List<String> infor_list;
    //三方登录
    public String lhdl_userid;//用户ID
    public int lhdl_xingBie;//性别
    public String lhdl_nc;//昵称
    public String lhdl_tx;//头像

    public int getLogin_bm() {
        return login_bm;
    }

    public void setLogin_bm(int login_bm) {
        this.login_bm = login_bm;
    }

    public int getLogin_isSCDL() {
        return login_isSCDL;
    }

    public void setLogin_isSCDL(int login_isSCDL) {
        this.login_isSCDL = login_isSCDL;
    }

    public String getLogin_dldh() {
        return login_dldh;
    }

    public void setLogin_dldh(String login_dldh) {
        this.login_dldh = login_dldh;
    }

    public String getLhdl_userid() {
        return lhdl_userid;
    }

    public void setLhdl_userid(String lhdl_userid) {
        this.lhdl_userid = lhdl_userid;
    }

    public int getLhdl_xingBie() {
        return lhdl_xingBie;
    }

    public void setLhdl_xingBie(int lhdl_xingBie) {
        this.lhdl_xingBie = lhdl_xingBie;
    }

    public String getLhdl_nc() {
        return lhdl_nc;
    }

    public void setLhdl_nc(String lhdl_nc) {
        this.lhdl_nc = lhdl_nc;
    }

    public String getLhdl_tx() {
        return lhdl_tx;
    }

    public void setLhdl_tx(String lhdl_tx) {
        this.lhdl_tx = lhdl_tx;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getJiFen() {
        return jiFen;
    }

    public void setJiFen(int jiFen) {
        this.jiFen = jiFen;
    }

    public int getFenSiSL() {
        return fenSiSL;
    }

    public void setFenSiSL(int fenSiSL) {
        this.fenSiSL = fenSiSL;
    }

    public int getGuanZhuSL() {
        return guanZhuSL;
    }

    public void setGuanZhuSL(int guanZhuSL) {
        this.guanZhuSL = guanZhuSL;
    }

    public String getTouXiang() {
        return touXiang;
    }

    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    public int getJiBenZLDM() {
        return jiBenZLDM;
    }

    public void setJiBenZLDM(int jiBenZLDM) {
        this.jiBenZLDM = jiBenZLDM;
    }

    public String getSuoZaiDQ() {
        return suoZaiDQ;
    }

    public void setSuoZaiDQ(String suoZaiDQ) {
        this.suoZaiDQ = suoZaiDQ;
    }

    public String getChuShengRQ() {
        return chuShengRQ;
    }

    public void setChuShengRQ(String chuShengRQ) {
        this.chuShengRQ = chuShengRQ;
    }

    public String getXingBie() {
        return xingBie;
    }

    public void setXingBie(String xingBie) {
        this.xingBie = xingBie;
    }

    public String getZhenShiXM() {
        return zhenShiXM;
    }

    public void setZhenShiXM(String zhenShiXM) {
        this.zhenShiXM = zhenShiXM;
    }

    public String getShenFenZH() {
        return shenFenZH;
    }

    public void setShenFenZH(String shenFenZH) {
        this.shenFenZH = shenFenZH;
    }

    public String getShenFenZZMZP() {
        return shenFenZZMZP;
    }

    public void setShenFenZZMZP(String shenFenZZMZP) {
        this.shenFenZZMZP = shenFenZZMZP;
    }

    public String getShenFenZFMZP() {
        return shenFenZFMZP;
    }

    public void setShenFenZFMZP(String shenFenZFMZP) {
        this.shenFenZFMZP = shenFenZFMZP;
    }

    public List<String> getInfor_list() {
        return infor_list;
    }

    public void setInfor_list(List<String> infor_list) {
        this.infor_list = infor_list;
    }
}
