/*
 * Holds one sponsorship record as four public String fields, each with a getter and setter; no
 * value is checked or converted.
 */
package com.solrovik.ballstarproject.entity;

public class BillDetailsEntity {
    public String bill_personal_name;//赞助人名称
    public String bill_remarks;//赞助备注
    /**
     * The time stays a String in whatever format it was set, with no parsing here.
     */
    public String bill_time;//赞助时间
    public String bill_aorenter;//申请人昵称

    public String getBill_personal_name() {
        return bill_personal_name;
    }

    public void setBill_personal_name(String bill_personal_name) {
        this.bill_personal_name = bill_personal_name;
    }

    public String getBill_remarks() {
        return bill_remarks;
    }

    public void setBill_remarks(String bill_remarks) {
        this.bill_remarks = bill_remarks;
    }

    public String getBill_time() {
        return bill_time;
    }

    public void setBill_time(String bill_time) {
        this.bill_time = bill_time;
    }

    public String getBill_aorenter() {
        return bill_aorenter;
    }

    public void setBill_aorenter(String bill_aorenter) {
        this.bill_aorenter = bill_aorenter;
    }
}
