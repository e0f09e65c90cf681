/*
 * Carries one dynamic post together with its author details, like data and attached media, as
 * public fields with matching getters and setters over the same storage. No logic runs here:
 * counts, lists and type codes are stored exactly as given, so consistency between related fields
 * is left to the code that fills them. An int such as yhid or qdid reads 0 when unset, while
 * Strings and lists read null.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 动态的实体类
 */
public class DynamicEntity {
    public int yhid;//用户ID
    public int geRenDTDM;//个人动态代码
    public String dynamic_tx;//头像
    public String dynamic_name;//姓名
    public String dynamic_xb;//性别
    public String dynamic_data;//内容
    public String dynamic_time;//时间
    public String dynamic_name_age;//年龄
    public String dynamic_name_roole;//角色
    /**
     * Like the other lists, this is kept by reference: setDynamic_list_tx stores the caller's list
     * itself, and getDynamic_list_tx returns that same list.
     */
    public List<String> dynamic_list_tx;
    public String dynamic_address;//位置
    public String dynamic_follow;//关注
    /**
     * The like count is a String, not a number, and is never derived from dynamic_given_list. A
     * post with three entries in that list can still carry "0" here if only the list is updated.
     */
    public String dynamic_givenumber;//点赞的数量
    public List<String> dynamic_given_list;//点赞的列表
    /**
     * Boxed Integer elements allow null entries, so code that unboxes them into int must handle
     * that case.
     */
    public List<Integer> yongHuDM;//用户代码列表
    /**
     * typeid and dongTaiLX are both int type codes held independently. Setting one leaves the
     * other unchanged, so code reading the type must use the same field the writer set.
     */
    public int typeid;//动态类型
    public String dynamic_name_qd;//球队名字
    public int qdid;//球队ID
    /**
     * The thumbnail file name and dynamic_video are separate Strings, and nothing here requires
     * one to be set when the other is.
     */
    public String suoLueTuWJM;// 视频 缩略图 文件名
    public String dynamic_video;//视频
    public int dongTaiLX;//动态类型
    public String waiBuLJ;//外部链接

    public String getDynamic_name_qd() {
        return dynamic_name_qd;
    }

    public void setDynamic_name_qd(String dynamic_name_qd) {
        this.dynamic_name_qd = dynamic_name_qd;
    }

    public int getQdid() {
        return qdid;
    }

    public void setQdid(int qdid) {
        this.qdid = qdid;
    }

    public String getSuoLueTuWJM() {
        return suoLueTuWJM;
    }

    public void setSuoLueTuWJM(String suoLueTuWJM) {
        this.suoLueTuWJM = suoLueTuWJM;
    }

    public String getDynamic_video() {
        return dynamic_video;
    }

    public void setDynamic_video(String dynamic_video) {
        this.dynamic_video = dynamic_video;
    }

    public int getDongTaiLX() {
        return dongTaiLX;
    }

    public void setDongTaiLX(int dongTaiLX) {
        this.dongTaiLX = dongTaiLX;
    }

    public String getWaiBuLJ() {
        return waiBuLJ;
    }

    public void setWaiBuLJ(String waiBuLJ) {
        this.waiBuLJ = waiBuLJ;
    }

    public int getYhid() {
        return yhid;
    }

    public void setYhid(int yhid) {
        this.yhid = yhid;
    }

    public int getGeRenDTDM() {
        return geRenDTDM;
    }

    public void setGeRenDTDM(int geRenDTDM) {
        this.geRenDTDM = geRenDTDM;
    }

    public String getDynamic_tx() {
        return dynamic_tx;
    }

    public void setDynamic_tx(String dynamic_tx) {
        this.dynamic_tx = dynamic_tx;
    }

    public String getDynamic_name() {
        return dynamic_name;
    }

    public void setDynamic_name(String dynamic_name) {
        this.dynamic_name = dynamic_name;
    }

    public String getDynamic_xb() {
        return dynamic_xb;
    }

    public void setDynamic_xb(String dynamic_xb) {
        this.dynamic_xb = dynamic_xb;
    }

    public String getDynamic_time() {
        return dynamic_time;
    }

    public void setDynamic_time(String dynamic_time) {
        this.dynamic_time = dynamic_time;
    }

    public String getDynamic_name_age() {
        return dynamic_name_age;
    }

    public void setDynamic_name_age(String dynamic_name_age) {
        this.dynamic_name_age = dynamic_name_age;
    }

    public String getDynamic_name_roole() {
        return dynamic_name_roole;
    }

    public void setDynamic_name_roole(String dynamic_name_roole) {
        this.dynamic_name_roole = dynamic_name_roole;
    }

    public String getDynamic_data() {
        return dynamic_data;
    }

    public void setDynamic_data(String dynamic_data) {
        this.dynamic_data = dynamic_data;
    }

    public List<String> getDynamic_list_tx() {
        return dynamic_list_tx;
    }

    public void setDynamic_list_tx(List<String> dynamic_list_tx) {
        this.dynamic_list_tx = dynamic_list_tx;
    }

    public String getDynamic_address() {
        return dynamic_address;
    }

    public void setDynamic_address(String dynamic_address) {
        this.dynamic_address = dynamic_address;
    }

    public String getDynamic_givenumber() {
        return dynamic_givenumber;
    }

    public void setDynamic_givenumber(String dynamic_givenumber) {
        this.dynamic_givenumber = dynamic_givenumber;
    }

    public String getDynamic_follow() {
        return dynamic_follow;
    }

    public void setDynamic_follow(String dynamic_follow) {
        this.dynamic_follow = dynamic_follow;
    }

    public List<String> getDynamic_given_list() {
        return dynamic_given_list;
    }

    public void setDynamic_given_list(List<String> dynamic_given_list) {
        this.dynamic_given_list = dynamic_given_list;
    }

    public List<Integer> getYongHuDM() {
        return yongHuDM;
    }

    public void setYongHuDM(List<Integer> yongHuDM) {
        this.yongHuDM = yongHuDM;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
