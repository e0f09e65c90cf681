/*
 * Mutable record for one team, covering display data, filter choices and the values entered when a
 * team is created or edited. Every field is public, with a getter and setter that read or write it
 * directly and validate nothing. Several choices are kept twice, once as display text and once as
 * an id list (qdsq/qdsqid, scsz/scszid, team_tongChangHDSJ/tchdsj_id). Nothing here keeps each
 * pair in step, so whoever fills one must fill the other. Ints default to 0, doubles to 0.0 and
 * references to null until set.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

public class TeamEntity {
    /**
     * An int code, so an unset team reads as 0 rather than null.
     */
    public int team_dm;//球队特征-球队代码
    public String team_picture;//球队特征-球队头像
    public String team_name;//球队特征-球队名字
    public String teamtype;// 球队特征-组队类型名称
    /**
     * Age and player count are ints defaulting to 0, so a team with no data reads as age 0 and 0
     * players.
     */
    public int team_age;//球队特征-球队年龄
    public int team_qc_num;//球队特征-球队全场参赛人数
    public String team_address;//球队特征-组队所在地区


    /**
     * The video code is an int, and its name lives separately in team_qiuDuiSPMC. The two are not
     * linked here.
     */
    public int team_qiuDuiSPDM;//球队视频代码
    public int team_address_xian_id;//所在区域


    /**
     * Ids are held as a list while the matching name in qdsq is a single string. Joining or
     * splitting between them happens elsewhere.
     */
    public List<Integer> qdsqid;//申请球队ID s
    public String qdsq;//申请球队名称   类
    /**
     * The badge id is a bare int with no picture reference attached. team_picture is the separate
     * string for the avatar.
     */
    public int team_duihuiid;//队徽ID
    /**
     * This and team_qiuDuiLBDM are both category ids, and teamtype holds the name text. All three
     * are independent fields, and setting one changes none of the others.
     */
    public int teamtypeid;//球队类别ID


    public String scsz;//筛选属性  类
    /**
     * The id list paired with the scsz text. Null until setScszid is called.
     */
    public List<Integer> scszid;//筛选属性ID
    //球队增加   球队编辑
    public int team_qiuDuiLBDM;//类别ID
    /**
     * A list of strings, null until set, and stored by reference when set.
     */
    public List<String> team_sjdl;
    public List<String> team_xq;//等级需求
    public int team_gzsl;
    /**
     * Text form of the usual activity time. The id form is the tchdsj_id list declared further
     * down.
     */
    public String team_tongChangHDSJ;//球队常用活动时间
    public String team_cjr;//创建人
    /**
     * A time held as a string, with no format enforced by this class.
     */
    public String team_zjsj;//注册时间
    public String tean_qiuYiYS;//球衣颜色
    public String team_tongChangHDQC;//通常活动球场
    public String team_tiQiuPC;//踢球频次
    public String team_qiuDuiSPMC;//球队视频名称
    public String tean_qiuDuiHDZZ;//球队活动组织
    public String team_canJiaGBS;//参加赛事
    public String team_zhuYaoRY;//主要荣誉
    public String team_cjr_name;//创建人真实名字
    public String team_cjr_yongHuMC;//创建人用户名称
    /**
     * The creator's numeric id. team_cjr, team_cjr_name and team_cjr_yongHuMC are the string
     * forms, and none are derived from this one.
     */
    public int team_cjr_id;//创建代码
    /**
     * Longitude and latitude default to 0.0, which is itself a valid coordinate. An unset base
     * cannot be told from one at 0°, 0° by these values alone.
     */
    public double tongChangHDQCJD;//基地经度
    public double tongChangHDQCWD;//基地纬度

    public double getTongChangHDQCJD() {
        return tongChangHDQCJD;
    }

    public void setTongChangHDQCJD(double tongChangHDQCJD) {
        this.tongChangHDQCJD = tongChangHDQCJD;
    }

    public double getTongChangHDQCWD() {
        return tongChangHDQCWD;
    }

    public void setTongChangHDQCWD(double tongChangHDQCWD) {
        this.tongChangHDQCWD = tongChangHDQCWD;
    }

    public String getScsz() {
        return scsz;
    }

    public void setScsz(String scsz) {
        this.scsz = scsz;
    }

    public List<Integer> getScszid() {
        return scszid;
    }

    public void setScszid(List<Integer> scszid) {
        this.scszid = scszid;
    }

    public int getTeam_qiuDuiSPDM() {
        return team_qiuDuiSPDM;
    }

    public void setTeam_qiuDuiSPDM(int team_qiuDuiSPDM) {
        this.team_qiuDuiSPDM = team_qiuDuiSPDM;
    }

    public int getTeam_address_xian_id() {
        return team_address_xian_id;
    }

    public void setTeam_address_xian_id(int team_address_xian_id) {
        this.team_address_xian_id = team_address_xian_id;
    }

    public int getTeamtypeid() {
        return teamtypeid;
    }

    public void setTeamtypeid(int teamtypeid) {
        this.teamtypeid = teamtypeid;
    }

    /**
     * Refers to tchdsj_id, which is declared further down. Java permits a field to be used before
     * its declaration inside a method.
     */
    public List<Integer> getTchdsj_id() {
        return tchdsj_id;
    }

    /**
     * Stores the caller's list reference, so later changes to that list appear through the getter.
     */
    public void setTchdsj_id(List<Integer> tchdsj_id) {
        this.tchdsj_id = tchdsj_id;
    }

    public String getQdsq() {
        return qdsq;
    }

    public void setQdsq(String qdsq) {
        this.qdsq = qdsq;
    }

    public List<Integer> getQdsqid() {
        return qdsqid;
    }

    public void setQdsqid(List<Integer> qdsqid) {
        this.qdsqid = qdsqid;
    }

    public int getTeam_duihuiid() {
        return team_duihuiid;
    }

    public void setTeam_duihuiid(int team_duihuiid) {
        this.team_duihuiid = team_duihuiid;
    }

    public int getTeam_cjr_id() {
        return team_cjr_id;
    }

    public void setTeam_cjr_id(int team_cjr_id) {
        this.team_cjr_id = team_cjr_id;
    }

    /**
     * Id form of the usual activity time, paired with the team_tongChangHDSJ text.
     */
    public List<Integer> tchdsj_id;//球队常用活动时间


    public int getTeam_qiuDuiLBDM() {
        return team_qiuDuiLBDM;
    }

    public void setTeam_qiuDuiLBDM(int team_qiuDuiLBDM) {
        this.team_qiuDuiLBDM = team_qiuDuiLBDM;
    }

    public String getTeam_cjr_name() {
        return team_cjr_name;
    }

    public void setTeam_cjr_name(String team_cjr_name) {
        this.team_cjr_name = team_cjr_name;
    }

    public String getTeam_cjr_yongHuMC() {
        return team_cjr_yongHuMC;
    }

    public void setTeam_cjr_yongHuMC(String team_cjr_yongHuMC) {
        this.team_cjr_yongHuMC = team_cjr_yongHuMC;
    }

    public List<String> getTeam_sjdl() {
        return team_sjdl;
    }

    public void setTeam_sjdl(List<String> team_sjdl) {
        this.team_sjdl = team_sjdl;
    }

    public List<String> getTeam_xq() {
        return team_xq;
    }

    public void setTeam_xq(List<String> team_xq) {
        this.team_xq = team_xq;
    }

    public int getTeam_gzsl() {
        return team_gzsl;
    }

    public void setTeam_gzsl(int team_gzsl) {
        this.team_gzsl = team_gzsl;
    }

    public String getTeam_tongChangHDSJ() {
        return team_tongChangHDSJ;
    }

    public void setTeam_tongChangHDSJ(String team_tongChangHDSJ) {
        this.team_tongChangHDSJ = team_tongChangHDSJ;
    }

    public String getTeam_cjr() {
        return team_cjr;
    }

    public void setTeam_cjr(String team_cjr) {
        this.team_cjr = team_cjr;
    }

    public String getTeam_zjsj() {
        return team_zjsj;
    }

    public void setTeam_zjsj(String team_zjsj) {
        this.team_zjsj = team_zjsj;
    }

    public String getTean_qiuYiYS() {
        return tean_qiuYiYS;
    }

    public void setTean_qiuYiYS(String tean_qiuYiYS) {
        this.tean_qiuYiYS = tean_qiuYiYS;
    }

    public String getTeam_tongChangHDQC() {
        return team_tongChangHDQC;
    }

    public void setTeam_tongChangHDQC(String team_tongChangHDQC) {
        this.team_tongChangHDQC = team_tongChangHDQC;
    }

    public String getTeam_tiQiuPC() {
        return team_tiQiuPC;
    }

    public void setTeam_tiQiuPC(String team_tiQiuPC) {
        this.team_tiQiuPC = team_tiQiuPC;
    }

    public String getTeam_qiuDuiSPMC() {
        return team_qiuDuiSPMC;
    }

    public void setTeam_qiuDuiSPMC(String team_qiuDuiSPMC) {
        this.team_qiuDuiSPMC = team_qiuDuiSPMC;
    }

    public String getTean_qiuDuiHDZZ() {
        return tean_qiuDuiHDZZ;
    }

    public void setTean_qiuDuiHDZZ(String tean_qiuDuiHDZZ) {
        this.tean_qiuDuiHDZZ = tean_qiuDuiHDZZ;
    }

    public String getTeam_canJiaGBS() {
        return team_canJiaGBS;
    }

    public void setTeam_canJiaGBS(String team_canJiaGBS) {
        this.team_canJiaGBS = team_canJiaGBS;
    }

    public String getTeam_zhuYaoRY() {
        return team_zhuYaoRY;
    }

    public void setTeam_zhuYaoRY(String team_zhuYaoRY) {
        this.team_zhuYaoRY = team_zhuYaoRY;
    }

    public int getTeam_dm() {
        return team_dm;
    }

    public void setTeam_dm(int team_dm) {
        this.team_dm = team_dm;
    }

    public String getTeam_picture() {
        return team_picture;
    }

    public void setTeam_picture(String team_picture) {
        this.team_picture = team_picture;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeamtype() {
        return teamtype;
    }

    public void setTeamtype(String teamtype) {
        this.teamtype = teamtype;
    }

    public int getTeam_age() {
        return team_age;
    }

    public void setTeam_age(int team_age) {
        this.team_age = team_age;
    }

    public int getTeam_qc_num() {
        return team_qc_num;
    }

    public void setTeam_qc_num(int team_qc_num) {
        this.team_qc_num = team_qc_num;
    }

    public String getTeam_address() {
        return team_address;
    }

    public void setTeam_address(String team_address) {
        this.team_address = team_address;
    }


}
