/*
 * Holds one profile as Strings, ints and an id, all public fields with a getter and setter each.
 * Three values come as a String beside an _id int, and no method keeps a pair in step.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 裁判资料
 */
public class RefereeEntity {
    /**
     * referene_caiPanDJ and referene_caiPanDJ_id are set by separate setters, so changing one
     * leaves the other as it was.
     */
    public String referene_caiPanDJ;
    public int referene_caiPanDJ_id;
    /**
     * referene_caiPanJL and referene_caiPanSFBZ are lone Strings with no int partner.
     */
    public String referene_caiPanJL;
    public String referene_caiPanNX;
    public int referene_caiPanNX_id;
    public String referene_caiPanSFBZ;
    /**
     * referene_id is an int that reads 0 until set, so 0 cannot mark a missing id apart from a
     * real one.
     */
    public int referene_id;
    /**
     * referene_zhengShu pairs with referene_zhengShu_id in the same unchecked way.
     */
    public String referene_zhengShu;
    public int referene_zhengShu_id;

    public String getReferene_caiPanDJ() {
        return referene_caiPanDJ;
    }

    public void setReferene_caiPanDJ(String referene_caiPanDJ) {
        this.referene_caiPanDJ = referene_caiPanDJ;
    }

    public int getReferene_caiPanDJ_id() {
        return referene_caiPanDJ_id;
    }

    public void setReferene_caiPanDJ_id(int referene_caiPanDJ_id) {
        this.referene_caiPanDJ_id = referene_caiPanDJ_id;
    }

    public String getReferene_caiPanJL() {
        return referene_caiPanJL;
    }

    public void setReferene_caiPanJL(String referene_caiPanJL) {
        this.referene_caiPanJL = referene_caiPanJL;
    }

    public String getReferene_caiPanNX() {
        return referene_caiPanNX;
    }

    public void setReferene_caiPanNX(String referene_caiPanNX) {
        this.referene_caiPanNX = referene_caiPanNX;
    }

    public int getReferene_caiPanNX_id() {
        return referene_caiPanNX_id;
    }

    public void setReferene_caiPanNX_id(int referene_caiPanNX_id) {
        this.referene_caiPanNX_id = referene_caiPanNX_id;
    }

    public String getReferene_caiPanSFBZ() {
        return referene_caiPanSFBZ;
    }

    public void setReferene_caiPanSFBZ(String referene_caiPanSFBZ) {
        this.referene_caiPanSFBZ = referene_caiPanSFBZ;
    }

    public int getReferene_id() {
        return referene_id;
    }

    public void setReferene_id(int referene_id) {
        this.referene_id = referene_id;
    }

    public String getReferene_zhengShu() {
        return referene_zhengShu;
    }

    public void setReferene_zhengShu(String referene_zhengShu) {
        this.referene_zhengShu = referene_zhengShu;
    }

    public int getReferene_zhengShu_id() {
        return referene_zhengShu_id;
    }

    public void setReferene_zhengShu_id(int referene_zhengShu_id) {
        this.referene_zhengShu_id = referene_zhengShu_id;
    }
}
