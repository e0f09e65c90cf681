/*
 * Holds one court listing with name, images, rules, price, hours, address and coordinates, as
 * public fields with matching getters and setters. It stores values as given and computes nothing.
 * Price and opening time are free-text Strings.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 场地
 */
public class Groundsman {
    public String field_profile;//缩略图名称
    public int qcid;//球场ID
    public List<String> field_image;//图片列表
    public String field_name;//场地名称
    /**
     * Unlike the List fields, this is an array. getField_zhidu returns the array itself, so
     * writing into an element through it changes this object's contents too.
     */
    public String[] field_zhidu;//制度列表
    public String field_price;//价格
    public String field_kaitime;//开放时间
    public String field_address;//地址
    /**
     * This is an int, so whatever distance is stored here has already been rounded or cut to a
     * whole number by the caller.
     */
    public int shuLiang;//距离
    /**
     * Latitude is declared before longitude here, the reverse of the order in CourtEntity, so code
     * that maps between the two classes must pair fields by name, not by position.
     */
    public double qiuChangWD;//纬度
    public double qiuChangJD;//经度

    public int getShuLiang() {
        return shuLiang;
    }

    public void setShuLiang(int shuLiang) {
        this.shuLiang = shuLiang;
    }

    public double getQiuChangWD() {
        return qiuChangWD;
    }

    public void setQiuChangWD(double qiuChangWD) {
        this.qiuChangWD = qiuChangWD;
    }

    public double getQiuChangJD() {
        return qiuChangJD;
    }

    public void setQiuChangJD(double qiuChangJD) {
        this.qiuChangJD = qiuChangJD;
    }

    public String getField_profile() {
        return field_profile;
    }

    public int getQcid() {
        return qcid;
    }

    public void setQcid(int qcid) {
        this.qcid = qcid;
    }

    public void setField_profile(String field_profile) {
        this.field_profile = field_profile;
    }

    public List<String> getField_image() {
        return field_image;
    }

    public void setField_image(List<String> field_image) {
        this.field_image = field_image;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String[] getField_zhidu() {
        return field_zhidu;
    }

    public void setField_zhidu(String[] field_zhidu) {
        this.field_zhidu = field_zhidu;
    }

    public String getField_price() {
        return field_price;
    }

    public void setField_price(String field_price) {
        this.field_price = field_price;
    }

    public String getField_kaitime() {
        return field_kaitime;
    }

    public void setField_kaitime(String field_kaitime) {
        this.field_kaitime = field_kaitime;
    }

    public String getField_address() {
        return field_address;
    }

    public void setField_address(String field_address) {
        this.field_address = field_address;
    }
}
