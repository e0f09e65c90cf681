package com.solrovik.ballstarproject.utils.select_map;

import java.util.List;

/**
 * 城市：名称、拼音、代码；也用来同时带回全部城市和热门城市两个列表
 */
public class City {
    public String name;
    public String pinyi;
    public int citycode;
    public List<City> qblist;
    public List<City> rmlist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyi() {
        return pinyi;
    }

    public void setPinyi(String pinyi) {
        this.pinyi = pinyi;
    }

    public int getCitycode() {
        return citycode;
    }

    public void setCitycode(int citycode) {
        this.citycode = citycode;
    }

    public List<City> getQblist() {
        return qblist;
    }

    public void setQblist(List<City> qblist) {
        this.qblist = qblist;
    }

    public List<City> getRmlist() {
        return rmlist;
    }

    public void setRmlist(List<City> rmlist) {
        this.rmlist = rmlist;
    }
}
