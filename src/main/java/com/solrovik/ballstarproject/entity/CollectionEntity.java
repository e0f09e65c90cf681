/*
 * Holds one record as public fields with matching getters and setters that assign and return
 * values directly. Counts and times are stored as Strings. A category is split between an int
 * (collection_ltlx) and a String (collection_ltfl), and another entity is attached by reference
 * through roleEntity. Nothing is validated or derived; each value is whatever the last write put
 * there.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 论坛，我的收藏实体类
 */
public class CollectionEntity {
    /**
     * woDeSCDM and lunTanDM are separate ints that start at 0, and nothing here links one to the
     * other.
     */
    public int woDeSCDM;//我的收藏代码主键
    public int lunTanDM;//帖子主键
    public String collection_image;//图片
    public String collection_title;//标题
    public String collection_data;//内容
    public String collection_time;//时间
    /**
     * Stored as Strings, so any arithmetic on coll_dzsl or coll_plsl needs a parse first. Compared
     * as text, a value such as "12" sorts below "9".
     */
    public String coll_dzsl;//点赞数量
    public String coll_plsl;//评论数量
    /**
     * typeid has no inline note; as an int it defaults to 0 until setTypeid is called.
     */
    public int typeid;
    public int collection_ltlx;//帖子类型（战报和友谊赛）
    public String collection_ltfl;//帖子分类（热门和精华）
    /**
     * A primitive boolean, so it reads false until set, and its getter is isShiFouQX.
     */
    public boolean shiFouQX;
    //报名费
    public int baoMingF;
    //团队信息
    public RoleEntity roleEntity;
    //全额退款时间
    public String quanETKSJ;
    //报名截至日
    public String baoMingJZR;

    /**
     * baoMingJZR, quanETKSJ and collection_time are plain Strings, so no format is checked, and
     * getBaoMingJZR returns exactly what was set.
     */
    public String getBaoMingJZR() {
        return baoMingJZR;
    }

    public void setBaoMingJZR(String baoMingJZR) {
        this.baoMingJZR = baoMingJZR;
    }

    public String getQuanETKSJ() {
        return quanETKSJ;
    }

    public void setQuanETKSJ(String quanETKSJ) {
        this.quanETKSJ = quanETKSJ;
    }

    public boolean isShiFouQX() {
        return shiFouQX;
    }

    public void setShiFouQX(boolean shiFouQX) {
        this.shiFouQX = shiFouQX;
    }

    public int getBaoMingF() {
        return baoMingF;
    }

    public void setBaoMingF(int baoMingF) {
        this.baoMingF = baoMingF;
    }

    public int getWoDeSCDM() {
        return woDeSCDM;
    }

    public void setWoDeSCDM(int woDeSCDM) {
        this.woDeSCDM = woDeSCDM;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getCollection_ltlx() {
        return collection_ltlx;
    }

    public void setCollection_ltlx(int collection_ltlx) {
        this.collection_ltlx = collection_ltlx;
    }

    public String getCollection_ltfl() {
        return collection_ltfl;
    }

    public void setCollection_ltfl(String collection_ltfl) {
        this.collection_ltfl = collection_ltfl;
    }

    public RoleEntity getRoleEntity() {
        return roleEntity;
    }

    /**
     * Stores the reference as passed, null included. Later changes made through that object are
     * seen via getRoleEntity.
     */
    public void setRoleEntity(RoleEntity roleEntity) {
        this.roleEntity = roleEntity;
    }

    public String getColl_dzsl() {
        return coll_dzsl;
    }

    public void setColl_dzsl(String coll_dzsl) {
        this.coll_dzsl = coll_dzsl;
    }

    public String getColl_plsl() {
        return coll_plsl;
    }

    public void setColl_plsl(String coll_plsl) {
        this.coll_plsl = coll_plsl;
    }

    public int getLunTanDM() {
        return lunTanDM;
    }

    public void setLunTanDM(int lunTanDM) {
        this.lunTanDM = lunTanDM;
    }

    public String getCollection_image() {
        return collection_image;
    }

    public void setCollection_image(String collection_image) {
        this.collection_image = collection_image;
    }

    public String getCollection_title() {
        return collection_title;
    }

    public void setCollection_title(String collection_title) {
        this.collection_title = collection_title;
    }

    public String getCollection_data() {
        return collection_data;
    }

    public void setCollection_data(String collection_data) {
        this.collection_data = collection_data;
    }

    public String getCollection_time() {
        return collection_time;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }
}
