/*
 * Pairs an int code with a String name through public fields and direct getters and setters; an
 * unset code reads 0 and an unset name reads null.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 县实体类
 */

public class ShengBean {
    public int xianDM; // 代码
    public String xianMC; // 名称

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
