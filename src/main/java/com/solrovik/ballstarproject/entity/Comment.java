/*
 * Carries two groups of public fields, one prefixed hf_ and one prefixed comment_, each with an
 * int id and four Strings for time, tx, name and data. It also has two int keys and two lists.
 * Getters and setters read and assign the fields directly with no checks, so direct field access
 * and accessor calls see the same state.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * No equals or hashCode override exists, so two instances with identical fields are still unequal
 * under equals.
 */
public class Comment {
    public int hf_yh_id;//回复人的yh_id
    /**
     * Ids here are primitive ints starting at 0, so an unset id can't be told from id 0.
     */
    public int comment_yh_id;
    public String hf_time;//回复时间
    public String hf_tx;//回复人头像
    public String hf_name;//回复人姓名
    public String hf_data;//回复人数据
    public int geRenDTHFDM;//个人电台回复代码
    public int geRenDTDM;//个人电台主键

    public String comment_tx;//评论人头像
    public String comment_name;//评论人姓名
    public String comment_time;//评论时间
    public String comment_data;//评论数据

    /**
     * Holds boxed Integers, so a null element throws NullPointerException if it is unboxed into an
     * int.
     */
    public List<Integer> comm_yhid_list;
    /**
     * Nothing here ties this list to comm_yhid_list. Each setter replaces one reference and leaves
     * the other unchanged, so equal sizes aren't guaranteed.
     */
    public List<String> comm_tx_list;

    public int getHf_yh_id() {
        return hf_yh_id;
    }

    public void setHf_yh_id(int hf_yh_id) {
        this.hf_yh_id = hf_yh_id;
    }

    public List<Integer> getComm_yhid_list() {
        return comm_yhid_list;
    }

    public void setComm_yhid_list(List<Integer> comm_yhid_list) {
        this.comm_yhid_list = comm_yhid_list;
    }

    public List<String> getComm_tx_list() {
        return comm_tx_list;
    }

    public void setComm_tx_list(List<String> comm_tx_list) {
        this.comm_tx_list = comm_tx_list;
    }

    public int getComment_yh_id() {
        return comment_yh_id;
    }

    public void setComment_yh_id(int comment_yh_id) {
        this.comment_yh_id = comment_yh_id;
    }

    public String getHf_time() {
        return hf_time;
    }

    public void setHf_time(String hf_time) {
        this.hf_time = hf_time;
    }

    public String getHf_tx() {
        return hf_tx;
    }

    public void setHf_tx(String hf_tx) {
        this.hf_tx = hf_tx;
    }

    public String getHf_name() {
        return hf_name;
    }

    public void setHf_name(String hf_name) {
        this.hf_name = hf_name;
    }

    public String getHf_data() {
        return hf_data;
    }

    public void setHf_data(String hf_data) {
        this.hf_data = hf_data;
    }

    public int getGeRenDTHFDM() {
        return geRenDTHFDM;
    }

    public void setGeRenDTHFDM(int geRenDTHFDM) {
        this.geRenDTHFDM = geRenDTHFDM;
    }

    public int getGeRenDTDM() {
        return geRenDTDM;
    }

    public void setGeRenDTDM(int geRenDTDM) {
        this.geRenDTDM = geRenDTDM;
    }

    public String getComment_tx() {
        return comment_tx;
    }

    public void setComment_tx(String comment_tx) {
        this.comment_tx = comment_tx;
    }

    public String getComment_name() {
        return comment_name;
    }

    public void setComment_name(String comment_name) {
        this.comment_name = comment_name;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getComment_data() {
        return comment_data;
    }

    public void setComment_data(String comment_data) {
        this.comment_data = comment_data;
    }
}
