/*
 * Holds city data in two shapes: parallel lists of codes and names, and single fields for one
 * city.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 城市：最近选择的城市记录，以及一组城市名称和代码
 */
public class CityShiEntity {
    /**
     * Matched to cityName by index; nothing here keeps the two lists the same length.
     */
    public List<Integer> cityDm;
    public List<String> cityName;
    public int city_id;
    public String city_name;
    /**
     * An int, whereas AppConstants stores the chosen code as a String and parses it with
     * Integer.parseInt. String.valueOf gives text that parses back to the same number.
     */
    public int citycode;

    public List<Integer> getCityDm() {
        return cityDm;
    }

    public void setCityDm(List<Integer> cityDm) {
        this.cityDm = cityDm;
    }

    public List<String> getCityName() {
        return cityName;
    }

    public void setCityName(List<String> cityName) {
        this.cityName = cityName;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getCitycode() {
        return citycode;
    }

    public void setCitycode(int citycode) {
        this.citycode = citycode;
    }
}
