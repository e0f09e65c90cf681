/*
 * Holds a city code and name with a list of ShengBean rows, exposed both as public fields and
 * through getters and setters.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

public class CityBean {

    /**
     * shiDM : 1
     * shiMC : 北京
     * rows : []
     */

    public int shiDM;
    public String shiMC;
    /**
     * Null until set; setRows keeps the caller's list reference.
     */
    public List<ShengBean> rows;

    public int getShiDM() {
        return shiDM;
    }

    public void setShiDM(int shiDM) {
        this.shiDM = shiDM;
    }

    public String getShiMC() {
        return shiMC;
    }

    public void setShiMC(String shiMC) {
        this.shiMC = shiMC;
    }

    public List<ShengBean> getRows() {
        return rows;
    }

    public void setRows(List<ShengBean> rows) {
        this.rows = rows;
    }
}
