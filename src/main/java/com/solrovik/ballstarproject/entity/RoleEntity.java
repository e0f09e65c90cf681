/*
 * Holds one player role record as plain mutable data: identity numbers, display text such as
 * image, name, age, position and address, the list in role_perple_kaoz, and match and social
 * counts. Every field is public and each getter or setter only reads or writes its own field, so
 * direct field access and accessor calls see the same state. Nothing is validated or derived;
 * unset int fields read 0 and unset String and List fields read null.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 角色信息
 */
public class RoleEntity {
    /**
     * qyid and yhid are plain ints, so a value of 0 cannot be told apart from never set.
     */
    public int qyid;
    public int yhid;
    public String huiYuanBH;//会员编号
    /**
     * yhid_list is a String kept apart from yhid; the class neither parses it nor keeps the two in
     * step.
     */
    public String yhid_list;
    public int qiuYuanLBDM;//球员类别
    public int typeid;
    public String role_perple_img;//角色图片
    public String role_perple_name;//角色名称
    public String role_perple_du;
    /**
     * Each element is a String array whose length and meaning are decided by whoever fills it;
     * this class never inspects them.
     */
    public List<String[]> role_perple_kaoz;
    public int role_perple_jib;//角色级别
    public String role_perple_age;//角色年龄
    public String role_perple_position;//角色位置
    public String role_perple_address;//角色住址
    public String renYuanJS;
    /**
     * These counts are Strings while jinQiu and zhuGong below are ints, so callers must parse
     * these before doing arithmetic.
     */
    public String guanZhuSL;//关注数量
    public String fenSiSL;//粉丝数量
    public String jiFen;//积分
    public int shangChangSJ;
    public int jinQiu;//进球
    public int zhuGong;//助攻
    /**
     * qc holds an int while qcsl holds a String; setting one leaves the other unchanged.
     */
    public int qc;//全场数量
    public String qc5;//五人数量
    public String qc7;//七人数量
    public String qc11;//十一人数量
    public String qcsl;//全场数量
    public String yh_name;

    public String getQcsl() {
        return qcsl;
    }

    public void setQcsl(String qcsl) {
        this.qcsl = qcsl;
    }

    public int getQc() {
        return qc;
    }

    public void setQc(int qc) {
        this.qc = qc;
    }

    public String getQc5() {
        return qc5;
    }

    public void setQc5(String qc5) {
        this.qc5 = qc5;
    }

    public String getQc7() {
        return qc7;
    }

    public void setQc7(String qc7) {
        this.qc7 = qc7;
    }

    public String getQc11() {
        return qc11;
    }

    public void setQc11(String qc11) {
        this.qc11 = qc11;
    }

    public String getHuiYuanBH() {
        return huiYuanBH;
    }

    public void setHuiYuanBH(String huiYuanBH) {
        this.huiYuanBH = huiYuanBH;
    }

    public String getYhid_list() {
        return yhid_list;
    }

    public void setYhid_list(String yhid_list) {
        this.yhid_list = yhid_list;
    }

    public int getQiuYuanLBDM() {
        return qiuYuanLBDM;
    }

    /**
     * Any int is accepted as the category code; nothing checks it against a known set.
     */
    public void setQiuYuanLBDM(int qiuYuanLBDM) {
        this.qiuYuanLBDM = qiuYuanLBDM;
    }

    public int getShangChangSJ() {
        return shangChangSJ;
    }

    public void setShangChangSJ(int shangChangSJ) {
        this.shangChangSJ = shangChangSJ;
    }

    public int getJinQiu() {
        return jinQiu;
    }

    public void setJinQiu(int jinQiu) {
        this.jinQiu = jinQiu;
    }

    public int getZhuGong() {
        return zhuGong;
    }

    public void setZhuGong(int zhuGong) {
        this.zhuGong = zhuGong;
    }

    public String getRenYuanJS() {
        return renYuanJS;
    }

    public void setRenYuanJS(String renYuanJS) {
        this.renYuanJS = renYuanJS;
    }
    public String getGuanZhuSL() {
        return guanZhuSL;
    }

    public void setGuanZhuSL(String guanZhuSL) {
        this.guanZhuSL = guanZhuSL;
    }

    public String getJiFen() {
        return jiFen;
    }

    public void setJiFen(String jiFen) {
        this.jiFen = jiFen;
    }

    public String getFenSiSL() {
        return fenSiSL;
    }

    public void setFenSiSL(String fenSiSL) {
        this.fenSiSL = fenSiSL;
    }

    public String getYh_name() {
        return yh_name;
    }

    public void setYh_name(String yh_name) {
        this.yh_name = yh_name;
    }

    public int getQyid() {
        return qyid;
    }

    public void setQyid(int qyid) {
        this.qyid = qyid;
    }

    public int getYhid() {
        return yhid;
    }

    public void setYhid(int yhid) {
        this.yhid = yhid;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getRole_perple_img() {
        return role_perple_img;
    }

    public void setRole_perple_img(String role_perple_img) {
        this.role_perple_img = role_perple_img;
    }

    public String getRole_perple_name() {
        return role_perple_name;
    }

    public void setRole_perple_name(String role_perple_name) {
        this.role_perple_name = role_perple_name;
    }

    public String getRole_perple_du() {
        return role_perple_du;
    }

    public void setRole_perple_du(String role_perple_du) {
        this.role_perple_du = role_perple_du;
    }

    /**
     * Returns the very list object held in the field, so changes made through it alter this
     * record.
     */
    public List<String[]> getRole_perple_kaoz() {
        return role_perple_kaoz;
    }

    /**
     * Stores the caller's list reference without copying; later edits to that list, or to the
     * arrays inside it, show through here.
     */
    public void setRole_perple_kaoz(List<String[]> role_perple_kaoz) {
        this.role_perple_kaoz = role_perple_kaoz;
    }

    public int getRole_perple_jib() {
        return role_perple_jib;
    }

    /**
     * Any int is accepted as the level; there is no range check.
     */
    public void setRole_perple_jib(int role_perple_jib) {
        this.role_perple_jib = role_perple_jib;
    }

    /**
     * Age is kept as text, so nothing checks that it is a number.
     */
    public String getRole_perple_age() {
        return role_perple_age;
    }

    public void setRole_perple_age(String role_perple_age) {
        this.role_perple_age = role_perple_age;
    }

    public String getRole_perple_position() {
        return role_perple_position;
    }

    public void setRole_perple_position(String role_perple_position) {
        this.role_perple_position = role_perple_position;
    }

    public String getRole_perple_address() {
        return role_perple_address;
    }

    public void setRole_perple_address(String role_perple_address) {
        this.role_perple_address = role_perple_address;
    }
}
