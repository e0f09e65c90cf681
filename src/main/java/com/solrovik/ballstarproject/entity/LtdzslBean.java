/*
 * Holds a count and a flag in public fields; they start at 0 and false, and nothing ties the flag
 * to the count.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 论坛点赞：点赞数量和是否已点赞
 */
public class LtdzslBean {
    public int dzcs;
    public boolean sfdz;

    public int getDzcs() {
        return dzcs;
    }

    public void setDzcs(int dzcs) {
        this.dzcs = dzcs;
    }

    public boolean isSfdz() {
        return sfdz;
    }

    public void setSfdz(boolean sfdz) {
        this.sfdz = sfdz;
    }
}
