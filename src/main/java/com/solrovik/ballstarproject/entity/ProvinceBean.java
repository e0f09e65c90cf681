/*
 * Holds an int code and a String name with plain accessors; unlike JsonBean it carries no list of
 * cities.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 省：代码和名称
 */
public class ProvinceBean {
    public int shengDM;
    public String shengMC;

    public int getShengDM() {
        return shengDM;
    }

    public void setShengDM(int shengDM) {
        this.shengDM = shengDM;
    }

    public String getShengMC() {
        return shengMC;
    }

    public void setShengMC(String shengMC) {
        this.shengMC = shengMC;
    }
}
