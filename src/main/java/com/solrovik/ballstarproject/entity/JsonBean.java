/*
 * Holds an int code, a name and a list of CityBean in public fields with plain accessors; the
 * picker text method reads the same name field as getShengMC.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 省份数据（province.json 用 Gson 解析）：省代码、省名称、下属城市
 */
public class JsonBean {
    public int shengDM;
    public String shengMC;
    public List<CityBean> city;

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

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /** 选择器显示的文字：省名称 */
    public String getPickerViewText() {
        // Returns null until shengMC is set, since a String field starts as null.
        return shengMC;
    }
}
