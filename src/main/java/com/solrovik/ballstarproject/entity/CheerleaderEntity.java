/*
 * Holds a cheerleader profile as public fields with getters and setters. Several answers are kept
 * twice, as display text and as numeric ids: zhiYe with zhiYeid, danShenQK with danShenQKid, the
 * three shiFou fields with their id fields, and xiHuanGKBS and laLaDYSQ with lists of ids. Each
 * setter changes only its own field, so whoever fills the object must keep each text and id pair
 * in agreement.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

public class CheerleaderEntity {
    public String danWei;//啦啦队所在单位
    /**
     * Text half of the pair with danShenQKid; setDanShenQK does not touch the id.
     */
    public String danShenQK;
    public String zhiChiYYQDMC;//支持的运动球队名称
    public String xiHuanGJD;//喜欢的国籍队名称
    public String xiHuanGKBS;//啦啦队喜欢的篮球馆名称
    public String xiHuanGWJLB;//支持的外籍名将名单
    public String xiHuanGNJLB;//支持的国内名将列表
    public String zuiXiHGNQX;//最喜欢的国内球星
    public String zuiXiHGWQX;//最喜欢的外籍球星
    public String zhiYe;//职业
    /**
     * Each shiFou String has a matching int id field further down, and the String and the id are
     * set separately.
     */
    public String shiFouXQP;//是否需要球票
    public String shiFouMZC;//是否记名字唱
    public String shiFouJCQXCKQ;//是否见出去现场看球
    /**
     * A single String, while its id partner laLaDYSQid is a List<Integer>. The class does not tie
     * this text to the number of ids in that list.
     */
    public String laLaDYSQ;//期望啦啦队要组织啦啦操啦啦队在球队中的角色
    /**
     * Null until set. setXiHuanGKBSid keeps the list reference it is given, so later edits to that
     * list are seen through this object.
     */
    public List<Integer> xiHuanGKBSid;
    /**
     * Stands alone with no text partner. Like every int field here it is 0 until set, which reads
     * the same as an id of 0.
     */
    public int laLaDYDM;
    public int zhiYeid;
    public int danShenQKid;
    /**
     * Held only as an int, unlike the answers that also have a String form; 0 until set.
     */
    public int kaiShiKQSJ;//开始看球时间
    public int shiFouXQPid;
    public int shiFouMZCid;
    public int shiFouJCQXCKQid;
    public List<Integer> laLaDYSQid;

    /**
     * The getters and setters follow their own order, not the field order, and each one only reads
     * or assigns its field.
     */
    public String getXiHuanGKBS() {
        return xiHuanGKBS;
    }

    public void setXiHuanGKBS(String xiHuanGKBS) {
        this.xiHuanGKBS = xiHuanGKBS;
    }

    public List<Integer> getXiHuanGKBSid() {
        return xiHuanGKBSid;
    }

    public void setXiHuanGKBSid(List<Integer> xiHuanGKBSid) {
        this.xiHuanGKBSid = xiHuanGKBSid;
    }

    public int getLaLaDYDM() {
        return laLaDYDM;
    }

    public void setLaLaDYDM(int laLaDYDM) {
        this.laLaDYDM = laLaDYDM;
    }

    public String getZhiYe() {
        return zhiYe;
    }

    public void setZhiYe(String zhiYe) {
        this.zhiYe = zhiYe;
    }

    public int getZhiYeid() {
        return zhiYeid;
    }

    public void setZhiYeid(int zhiYeid) {
        this.zhiYeid = zhiYeid;
    }

    public String getDanWei() {
        return danWei;
    }

    public void setDanWei(String danWei) {
        this.danWei = danWei;
    }

    public String getDanShenQK() {
        return danShenQK;
    }

    public void setDanShenQK(String danShenQK) {
        this.danShenQK = danShenQK;
    }

    public int getDanShenQKid() {
        return danShenQKid;
    }

    public void setDanShenQKid(int danShenQKid) {
        this.danShenQKid = danShenQKid;
    }

    public String getZhiChiYYQDMC() {
       return zhiChiYYQDMC;
    }

    public void setZhiChiYYQDMC(String zhiChiYYQDMC) {
        this.zhiChiYYQDMC = zhiChiYYQDMC;
    }

    public String getXiHuanGJD() {
        return xiHuanGJD;
    }

    public void setXiHuanGJD(String xiHuanGJD) {
        this.xiHuanGJD = xiHuanGJD;
    }

    public String getXiHuanGWJLB() {
        return xiHuanGWJLB;
    }

    public void setXiHuanGWJLB(String xiHuanGWJLB) {
        this.xiHuanGWJLB = xiHuanGWJLB;
    }

    public String getXiHuanGNJLB() {
        return xiHuanGNJLB;
    }

    public void setXiHuanGNJLB(String xiHuanGNJLB) {
        this.xiHuanGNJLB = xiHuanGNJLB;
    }

    public String getZuiXiHGNQX() {
        return zuiXiHGNQX;
    }

    public void setZuiXiHGNQX(String zuiXiHGNQX) {
        this.zuiXiHGNQX = zuiXiHGNQX;
    }

    public String getZuiXiHGWQX() {
        return zuiXiHGWQX;
    }

    public void setZuiXiHGWQX(String zuiXiHGWQX) {
        this.zuiXiHGWQX = zuiXiHGWQX;
    }

    public int getKaiShiKQSJ() {
        return kaiShiKQSJ;
    }

    public void setKaiShiKQSJ(int kaiShiKQSJ) {
        this.kaiShiKQSJ = kaiShiKQSJ;
    }

    public String getShiFouXQP() {
        return shiFouXQP;
    }

    public void setShiFouXQP(String shiFouXQP) {
        this.shiFouXQP = shiFouXQP;
    }

    public int getShiFouXQPid() {
        return shiFouXQPid;
    }

    public void setShiFouXQPid(int shiFouXQPid) {
        this.shiFouXQPid = shiFouXQPid;
    }

    public String getShiFouMZC() {
        return shiFouMZC;
    }

    public void setShiFouMZC(String shiFouMZC) {
        this.shiFouMZC = shiFouMZC;
    }

    public int getShiFouMZCid() {
        return shiFouMZCid;
    }

    public void setShiFouMZCid(int shiFouMZCid) {
        this.shiFouMZCid = shiFouMZCid;
    }

    public String getShiFouJCQXCKQ() {
        return shiFouJCQXCKQ;
    }

    public void setShiFouJCQXCKQ(String shiFouJCQXCKQ) {
        this.shiFouJCQXCKQ = shiFouJCQXCKQ;
    }

    public int getShiFouJCQXCKQid() {
        return shiFouJCQXCKQid;
    }

    public void setShiFouJCQXCKQid(int shiFouJCQXCKQid) {
        this.shiFouJCQXCKQid = shiFouJCQXCKQid;
    }

    public String getLaLaDYSQ() {
        return laLaDYSQ;
    }

    public void setLaLaDYSQ(String laLaDYSQ) {
        this.laLaDYSQ = laLaDYSQ;
    }

    public List<Integer> getLaLaDYSQid() {
        return laLaDYSQid;
    }

    /**
     * Stores the given list as is, replacing any earlier list rather than merging into it.
     */
    public void setLaLaDYSQid(List<Integer> laLaDYSQid) {
        this.laLaDYSQid = laLaDYSQid;
    }
}
