/*
 * Carries one record as public fields, each also reachable through a getter and setter that read
 * or assign it directly. Most text fields sit beside an int field with the same stem plus DM.
 * Nothing here keeps such a pair in step: setting one leaves the other unchanged.
 */
package com.solrovik.ballstarproject.entity;

/**
 * Because the fields are public, direct writes bypass the setters, so adding checks to a setter
 * would not cover every write. No equals or hashCode override exists, so instances compare by
 * identity.
 */
public class CoachEntity {
    //教练主键
    public int jiaoLianDM;
    //教练姓名
    public String zhengshixm;
    //球队类型
    public String qiuDuiLX;
    //球队类型主键
    public int qiuDuiLXDM;
    //教练简介
    public String zhiJiaoJL;
    //教练等级
    public String jiaoLianDJ;
    //教练等级
    public int jiaoLianDJDM;
    //教练身份
    public String jiaoLianSF;
    //教练身份
    public int jiaoLianSFDM;
    //执教年限
    public String zhiJiaoNX;
    //执教年限
    public int zhiJiaoNXDM;
    //任目
    public String renMu;
    //教练证书
    public String jiaoLianZS;

    /**
     * Paired with jiaoLianZS like the other DM fields. As an int it starts at 0, so an unset value
     * reads the same as a stored 0.
     */
    public int jiaoLianZSDM;

    public String getJiaoLianZS() {
        return jiaoLianZS;
    }

    /**
     * Assigns without trimming or null checks; after a null is set, getJiaoLianZS returns null.
     */
    public void setJiaoLianZS(String jiaoLianZS) {
        this.jiaoLianZS = jiaoLianZS;
    }

    public int getJiaoLianZSDM() {
        return jiaoLianZSDM;
    }

    public void setJiaoLianZSDM(int jiaoLianZSDM) {
        this.jiaoLianZSDM = jiaoLianZSDM;
    }

    public String getZhiJiaoJL() {
        return zhiJiaoJL;
    }

    public void setZhiJiaoJL(String zhiJiaoJL) {
        this.zhiJiaoJL = zhiJiaoJL;
    }

    public int getQiuDuiLXDM() {
        return qiuDuiLXDM;
    }

    public void setQiuDuiLXDM(int qiuDuiLXDM) {
        this.qiuDuiLXDM = qiuDuiLXDM;
    }

    public int getJiaoLianDJDM() {
        return jiaoLianDJDM;
    }

    public void setJiaoLianDJDM(int jiaoLianDJDM) {
        this.jiaoLianDJDM = jiaoLianDJDM;
    }

    public int getJiaoLianSFDM() {
        return jiaoLianSFDM;
    }

    public void setJiaoLianSFDM(int jiaoLianSFDM) {
        this.jiaoLianSFDM = jiaoLianSFDM;
    }

    public int getZhiJiaoNXDM() {
        return zhiJiaoNXDM;
    }

    public void setZhiJiaoNXDM(int zhiJiaoNXDM) {
        this.zhiJiaoNXDM = zhiJiaoNXDM;
    }

    public String getZhengshixm() {
        return zhengshixm;
    }

    /**
     * zhengshixm, zhiJiaoJL and renMu have no matching int field, so each is set on its own.
     */
    public void setZhengshixm(String zhengshixm) {
        this.zhengshixm = zhengshixm;
    }

    public int getJiaoLianDM() {
        return jiaoLianDM;
    }

    public void setJiaoLianDM(int jiaoLianDM) {
        this.jiaoLianDM = jiaoLianDM;
    }

    public String getQiuDuiLX() {
        return qiuDuiLX;
    }

    public void setQiuDuiLX(String qiuDuiLX) {
        this.qiuDuiLX = qiuDuiLX;
    }

    public String getJiaoLianDJ() {
        return jiaoLianDJ;
    }

    public void setJiaoLianDJ(String jiaoLianDJ) {
        this.jiaoLianDJ = jiaoLianDJ;
    }

    public String getJiaoLianSF() {
        return jiaoLianSF;
    }

    public void setJiaoLianSF(String jiaoLianSF) {
        this.jiaoLianSF = jiaoLianSF;
    }

    public String getZhiJiaoNX() {
        return zhiJiaoNX;
    }

    public void setZhiJiaoNX(String zhiJiaoNX) {
        this.zhiJiaoNX = zhiJiaoNX;
    }

    public String getRenMu() {
        return renMu;
    }

    public void setRenMu(String renMu) {
        this.renMu = renMu;
    }
}
