/*
 * Carries the parameter set of one WeChat Pay request as eight public String fields with getters
 * and setters. Nothing here validates, orders or combines the values. Whatever fills the object
 * must supply fields that already agree with each other, including sign.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 微信支付参数
 */
public class WXParEntity {
    public String appid;
    public String ddbh;
    public String noncestr;
    public String packages;
    public String partnerid;
    public String prepayid;
    /**
     * Stored exactly as given. No method here recomputes it when another field changes, so
     * replacing a field after sign is set leaves sign describing the old values.
     */
    public String sign;
    /**
     * Held as a String rather than a number, so no parsing or range check happens here.
     */
    public String timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getDdbh() {
        return ddbh;
    }

    public void setDdbh(String ddbh) {
        this.ddbh = ddbh;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
