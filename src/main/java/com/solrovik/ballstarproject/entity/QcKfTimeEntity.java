/*
 * Holds one time slot as an id, a name, start and end time Strings and seven day flags, all public
 * with plain accessors and no checks.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 球场开放时间：时段名称、开始结束时间、星期一到星期日是否开放
 */
public class QcKfTimeEntity {
    /**
     * The end and start times are Strings that are never parsed here, so nothing ensures that
     * kaiShiSJ comes before jieShuSJ or that either is a valid time.
     */
    public String jieShuSJ;
    public String kaiShiSJ;
    /**
     * kf_time_id is an int that reads 0 until set.
     */
    public int kf_time_id;
    public String kf_time_name;
    /**
     * Each day flag defaults to false, so a new instance marks no day until its setters run; the
     * flags are declared in alphabetical order of name, so code that walks them in sequence must
     * map each one by name.
     */
    public boolean zhouEr;
    public boolean zhouLiu;
    public boolean zhouRi;
    public boolean zhouSan;
    public boolean zhouSi;
    public boolean zhouWu;
    public boolean zhouYi;

    public String getJieShuSJ() {
        return jieShuSJ;
    }

    public void setJieShuSJ(String jieShuSJ) {
        this.jieShuSJ = jieShuSJ;
    }

    public String getKaiShiSJ() {
        return kaiShiSJ;
    }

    public void setKaiShiSJ(String kaiShiSJ) {
        this.kaiShiSJ = kaiShiSJ;
    }

    public int getKf_time_id() {
        return kf_time_id;
    }

    public void setKf_time_id(int kf_time_id) {
        this.kf_time_id = kf_time_id;
    }

    public String getKf_time_name() {
        return kf_time_name;
    }

    public void setKf_time_name(String kf_time_name) {
        this.kf_time_name = kf_time_name;
    }

    public boolean isZhouEr() {
        return zhouEr;
    }

    public void setZhouEr(boolean zhouEr) {
        this.zhouEr = zhouEr;
    }

    public boolean isZhouLiu() {
        return zhouLiu;
    }

    public void setZhouLiu(boolean zhouLiu) {
        this.zhouLiu = zhouLiu;
    }

    public boolean isZhouRi() {
        return zhouRi;
    }

    public void setZhouRi(boolean zhouRi) {
        this.zhouRi = zhouRi;
    }

    public boolean isZhouSan() {
        return zhouSan;
    }

    public void setZhouSan(boolean zhouSan) {
        this.zhouSan = zhouSan;
    }

    public boolean isZhouSi() {
        return zhouSi;
    }

    public void setZhouSi(boolean zhouSi) {
        this.zhouSi = zhouSi;
    }

    public boolean isZhouWu() {
        return zhouWu;
    }

    public void setZhouWu(boolean zhouWu) {
        this.zhouWu = zhouWu;
    }

    public boolean isZhouYi() {
        return zhouYi;
    }

    public void setZhouYi(boolean zhouYi) {
        this.zhouYi = zhouYi;
    }
}
