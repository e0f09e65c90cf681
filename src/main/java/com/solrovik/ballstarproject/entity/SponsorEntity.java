/*
 * Mutable holder for one sponsor record. It keeps a numeric code, name and contact strings, an
 * amount, poster strings and an integer list, each in a public field with a getter and setter that
 * read or write it directly. Nothing is validated or converted on the way in or out. Callers may
 * use the fields or the accessors interchangeably, and both see the same value.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

public class SponsorEntity {
    public String zhensName;//真实姓名
    /**
     * A primitive int, so a record whose code was never set reads as 0, not null.
     */
    public int zanZhuSDM;//赞助商代码
    public String zanZhuSMC;//赞助商真实姓名||赞助商名称企业
    public String zanZhuLX;//赞助商联系方式
    public String zanZhuDX;//赞助的队伍||赞助的个人
    public String zanZhuGQDGR;//赞助个人||赞助双赞
    public String zanZhuGRLX;//赞助的个人联系方式||赞助的双赞联系方式
    public String zanZhuQDLX;//赞助的球队联系方式
    public String zanZhuBSLX;//赞助赛事联系方式
    /**
     * Held as text, not a number. Any arithmetic must parse it first, and a null or non-numeric
     * string reaches the caller unchanged.
     */
    public String zanZhuJE;//赞助金额
    public String zanZhuQDHB;//赞助球队海报
    public String zanZhuBSHB;//赞助赛事海报

    /**
     * Stays null until setZanzlist is called, so readers must handle a missing list.
     */
    public List<Integer> zanzlist;

    public String getZhensName() {
        return zhensName;
    }

    public void setZhensName(String zhensName) {
        this.zhensName = zhensName;
    }

    public int getZanZhuSDM() {
        return zanZhuSDM;
    }

    public void setZanZhuSDM(int zanZhuSDM) {
        this.zanZhuSDM = zanZhuSDM;
    }

    public String getZanZhuSMC() {
        return zanZhuSMC;
    }

    public void setZanZhuSMC(String zanZhuSMC) {
        this.zanZhuSMC = zanZhuSMC;
    }

    public String getZanZhuLX() {
        return zanZhuLX;
    }

    public void setZanZhuLX(String zanZhuLX) {
        this.zanZhuLX = zanZhuLX;
    }

    public String getZanZhuDX() {
        return zanZhuDX;
    }

    public void setZanZhuDX(String zanZhuDX) {
        this.zanZhuDX = zanZhuDX;
    }

    public String getZanZhuGQDGR() {
        return zanZhuGQDGR;
    }

    public void setZanZhuGQDGR(String zanZhuGQDGR) {
        this.zanZhuGQDGR = zanZhuGQDGR;
    }

    public String getZanZhuGRLX() {
        return zanZhuGRLX;
    }

    public void setZanZhuGRLX(String zanZhuGRLX) {
        this.zanZhuGRLX = zanZhuGRLX;
    }

    public String getZanZhuQDLX() {
        return zanZhuQDLX;
    }

    public void setZanZhuQDLX(String zanZhuQDLX) {
        this.zanZhuQDLX = zanZhuQDLX;
    }

    public String getZanZhuBSLX() {
        return zanZhuBSLX;
    }

    public void setZanZhuBSLX(String zanZhuBSLX) {
        this.zanZhuBSLX = zanZhuBSLX;
    }

    public String getZanZhuJE() {
        return zanZhuJE;
    }

    public void setZanZhuJE(String zanZhuJE) {
        this.zanZhuJE = zanZhuJE;
    }

    public String getZanZhuQDHB() {
        return zanZhuQDHB;
    }

    public void setZanZhuQDHB(String zanZhuQDHB) {
        this.zanZhuQDHB = zanZhuQDHB;
    }

    public String getZanZhuBSHB() {
        return zanZhuBSHB;
    }

    public void setZanZhuBSHB(String zanZhuBSHB) {
        this.zanZhuBSHB = zanZhuBSHB;
    }

    public List<Integer> getZanzlist() {
        return zanzlist;
    }

    /**
     * Stores the caller's list reference itself. Later changes the caller makes to that list show
     * through getZanzlist, and the reverse holds too.
     */
    public void setZanzlist(List<Integer> zanzlist) {
        this.zanzlist = zanzlist;
    }
}
