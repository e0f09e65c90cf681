/*
 * Plain data holder for a list entry; the multi-select adapters show type_name without spaces.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 通用列表项：编号、类型编号、类型名称、队徽、电话
 */
public class AbouttheballEntity {
    public String duihui;
    public int id;
    /**
     * The multi-select adapters key checked state by this value, so two entries sharing a type_id
     * check and uncheck together.
     */
    public int type_id;
    public String type_name;
    public String phone;

    public String getDuihui() {
        return duihui;
    }

    public void setDuihui(String duihui) {
        this.duihui = duihui;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
