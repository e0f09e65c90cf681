/*
 * Serializable holder for banner data: a code, several lists of strings and integers, and
 * bannerBean, a list of nested BannerEntity objects. Every field except bannerBean is public, and
 * each has a plain getter and setter.
 */
package com.solrovik.ballstarproject.entity;

import java.io.Serializable;
import java.util.List;

public class BannerEntity implements Serializable {
    public List<String> bannerContent;
    /**
     * The only private field, reachable only through getBannerBean and setBannerBean. Java
     * serialization of a banner walks this list and every nested banner in it.
     */
    private List<BannerEntity> bannerBean;
    /**
     * Defaults to 0 until set.
     */
    public int bannerDM;
    /**
     * The class keeps no link between the sizes of bannerMC, tuPian, tiaoZhuanID and
     * tiaoZhuanLXMC. Callers that read them by the same index must make sure each list has enough
     * entries.
     */
    public List<String> bannerMC;
    public List<String> tuPian;
    public List<Integer> tiaoZhuanID;
    public List<String> tiaoZhuanLXMC;

    public List<String> getBannerContent() {
        return bannerContent;
    }

    public void setBannerContent(List<String> bannerContent) {
        this.bannerContent = bannerContent;
    }

    public List<BannerEntity> getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(List<BannerEntity> bannerBean) {
        this.bannerBean = bannerBean;
    }

    public int getBannerDM() {
        return bannerDM;
    }

    public void setBannerDM(int bannerDM) {
        this.bannerDM = bannerDM;
    }

    public List<String> getBannerMC() {
        return bannerMC;
    }

    public void setBannerMC(List<String> bannerMC) {
        this.bannerMC = bannerMC;
    }

    public List<String> getTuPian() {
        return tuPian;
    }

    public void setTuPian(List<String> tuPian) {
        this.tuPian = tuPian;
    }

    public List<Integer> getTiaoZhuanID() {
        return tiaoZhuanID;
    }

    public void setTiaoZhuanID(List<Integer> tiaoZhuanID) {
        this.tiaoZhuanID = tiaoZhuanID;
    }

    public List<String> getTiaoZhuanLXMC() {
        return tiaoZhuanLXMC;
    }

    public void setTiaoZhuanLXMC(List<String> tiaoZhuanLXMC) {
        this.tiaoZhuanLXMC = tiaoZhuanLXMC;
    }
}
