/*
 * Mutable record for one message in a user's message list. It holds int type and id codes, title,
 * date and time strings, the originator's avatar, name and action time, a jump code, two boolean
 * flags and details of a verifying person. Every field is public, and each getter or setter reads
 * or writes it directly with no checks. Date and time are kept as separate strings, so any sorting
 * or formatting of messages happens outside this class.
 */
package com.solrovik.ballstarproject.entity;

public class SystemNewsEntity {
    /**
     * With getter isSelect() and setter setSelect, JavaBeans introspection exposes this as the
     * property "select", while the field itself is named isSelect.
     */
    public boolean isSelect;
    public int news_typeid;//消息类别代码
    /**
     * This field and system_id carry the same description but are separate ints. Setting one
     * leaves the other unchanged, and both start at 0.
     */
    public int xiaoXiDM;// 消息代码
    public int system_id;//消息代码
    public String system_title;//消息标题
    public String system_date;//消息日期
    public String system_time;//消息时间
    public String ywxg_image;//业务相关消息发起人头像URL
    public String ywxg_name;//业务相关消息发起人名称
    public String ywxg_date;//业务相关消息操作日期
    public String ywxg_time;//业务相关消息操作时间
    /**
     * A plain string with no checked set of values. Whatever the caller stores is returned as is,
     * including null.
     */
    public String start_gnbh;//业务相关消息跳转功能编号
    public int duiXiangDM;//对象代码
    /**
     * Defaults to false, so a newly built message reads as not agreed until setShiFouTY(true) is
     * called.
     */
    public boolean shiFouTY;//是否同意  是否同意加入收藏
    /**
     * Defaults to false as well. An instance built without calling setShiFouCL therefore reads as
     * unprocessed.
     */
    public boolean shiFouCL;//是否处理  是否处理成员申请，是否处理邀请

    public String zhenShiXM;//真实姓名
    public String dengLuDH;//登录电话
    /**
     * The verifier ID is held as a String, while yzr_yh_id below is an int. The class does not
     * link or convert between the two.
     */
    public String yzr_id;//验证人ID
    public String yzr_name;//验证人姓名
    public String yzr_tx;//验证人头像
    public int yzr_yh_id;//验证人用户ID

    public int getNews_typeid() {
        return news_typeid;
    }

    public void setNews_typeid(int news_typeid) {
        this.news_typeid = news_typeid;
    }

    public int getXiaoXiDM() {
        return xiaoXiDM;
    }

    public void setXiaoXiDM(int xiaoXiDM) {
        this.xiaoXiDM = xiaoXiDM;
    }

    /**
     * A boolean getter named after the field. Together with setSelect it forms the "select"
     * property pair.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getYzr_yh_id() {
        return yzr_yh_id;
    }

    public void setYzr_yh_id(int yzr_yh_id) {
        this.yzr_yh_id = yzr_yh_id;
    }

    public String getYzr_tx() {
        return yzr_tx;
    }

    public void setYzr_tx(String yzr_tx) {
        this.yzr_tx = yzr_tx;
    }

    public String getYzr_name() {
        return yzr_name;
    }

    public void setYzr_name(String yzr_name) {
        this.yzr_name = yzr_name;
    }

    public String getYzr_id() {
        return yzr_id;
    }

    public void setYzr_id(String yzr_id) {
        this.yzr_id = yzr_id;
    }


    public String getDengLuDH() {
        return dengLuDH;
    }

    public void setDengLuDH(String dengLuDH) {
        this.dengLuDH = dengLuDH;
    }

    public String getZhenShiXM() {
        return zhenShiXM;
    }

    public void setZhenShiXM(String zhenShiXM) {
        this.zhenShiXM = zhenShiXM;
    }

    public boolean isShiFouTY() {
        return shiFouTY;
    }

    public void setShiFouTY(boolean shiFouTY) {
        this.shiFouTY = shiFouTY;
    }

    public boolean isShiFouCL() {
        return shiFouCL;
    }

    public void setShiFouCL(boolean shiFouCL) {
        this.shiFouCL = shiFouCL;
    }


    public int getDuiXiangDM() {
        return duiXiangDM;
    }

    public void setDuiXiangDM(int duiXiangDM) {
        this.duiXiangDM = duiXiangDM;
    }

    public String getStart_gnbh() {
        return start_gnbh;
    }

    public void setStart_gnbh(String start_gnbh) {
        this.start_gnbh = start_gnbh;
    }

    public int getSystem_id() {
        return system_id;
    }

    public void setSystem_id(int system_id) {
        this.system_id = system_id;
    }

    public String getSystem_title() {
        return system_title;
    }

    public void setSystem_title(String system_title) {
        this.system_title = system_title;
    }

    public String getSystem_date() {
        return system_date;
    }

    public void setSystem_date(String system_date) {
        this.system_date = system_date;
    }

    public String getSystem_time() {
        return system_time;
    }

    public void setSystem_time(String system_time) {
        this.system_time = system_time;
    }

    public String getYwxg_image() {
        return ywxg_image;
    }

    public void setYwxg_image(String ywxg_image) {
        this.ywxg_image = ywxg_image;
    }

    public String getYwxg_name() {
        return ywxg_name;
    }

    public void setYwxg_name(String ywxg_name) {
        this.ywxg_name = ywxg_name;
    }

    public String getYwxg_date() {
        return ywxg_date;
    }

    public void setYwxg_date(String ywxg_date) {
        this.ywxg_date = ywxg_date;
    }

    public String getYwxg_time() {
        return ywxg_time;
    }

    public void setYwxg_time(String ywxg_time) {
        this.ywxg_time = ywxg_time;
    }

    public int getYongHuDM() {
        return yongHuDM;
    }

    public void setYongHuDM(int yongHuDM) {
        this.yongHuDM = yongHuDM;
    }

    /**
     * Declared after its accessors, which Java allows. Like the other int fields it reads 0 until
     * set.
     */
    public int yongHuDM;
}
