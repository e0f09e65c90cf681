/*
 * Holds an int code and a String name in public fields; the getters and setters read and write
 * them directly, unchecked.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 县（区）：代码和名称
 */
public class CountyBean {
    public int xianDM;
    public String xianMC;

    public int getXianDM() {
        return xianDM;
    }

    public void setXianDM(int xianDM) {
        this.xianDM = xianDM;
    }

    public String getXianMC() {
        return xianMC;
    }

    public void setXianMC(String xianMC) {
        this.xianMC = xianMC;
    }
}
