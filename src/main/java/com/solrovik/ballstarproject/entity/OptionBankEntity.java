/*
 * Holds one bank card or bank-list entry as public fields with getters and setters. It mixes card
 * details (code, icon, type, last digits, card name) with a bank's name and short name. Nothing is
 * checked or computed.
 */
package com.solrovik.ballstarproject.entity;

public class OptionBankEntity {
    public int bank_dm;//银行编码

    public String bank_icon;//银行图标

    public String bank_type;//银行类型

    /**
     * This is a String, so last digits such as "0123" keep their leading zero, which an int would
     * turn into 123.
     */
    public String bank_hsw;//银行后四位

    public String type_name;//卡名称

    public String yh_list_name;// 银行名称

    /**
     * A String kept separate from the int bank_dm code; nothing here links the two.
     */
    public String yh_list_id;// 银行名称 缩写

    public String getYh_list_name() {
        return yh_list_name;
    }

    public void setYh_list_name(String yh_list_name) {
        this.yh_list_name = yh_list_name;
    }

    public String getYh_list_id() {
        return yh_list_id;
    }

    public void setYh_list_id(String yh_list_id) {
        this.yh_list_id = yh_list_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getBank_dm() {
        return bank_dm;
    }

    public void setBank_dm(int bank_dm) {
        this.bank_dm = bank_dm;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_hsw() {
        return bank_hsw;
    }

    public void setBank_hsw(String bank_hsw) {
        this.bank_hsw = bank_hsw;
    }
}
