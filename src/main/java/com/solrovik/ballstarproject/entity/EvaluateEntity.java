/*
 * Holds one review as public fields with matching getters and setters: a star count, text,
 * per-item score names and values, and a nested list of AppraiseItem. Values are stored as given,
 * with no range check on evaluate_star and no link kept between evaluate_name_list and
 * evaluate_fens_list.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 评价的实体类
 */
public class EvaluateEntity {
    public String evaluate_image;//评价图片
    public String evaluate_name;//评价姓名
    public String evaluate_time;//评价时间
    /**
     * Any int is accepted, so a value such as 7 or -1 is stored unchanged. Limiting it to the
     * number of stars that can be drawn is up to the reader.
     */
    public int evaluate_star;//分数星星，有几颗点亮
    public String evaluate_data;//评价的内容
    public List<String> evaluate_name_list;//评分的内容
    public List<Double> evaluate_fens_list;//分数的列表
    public List<AppraiseItem> applist;//审核（评价）列表
    /**
     * The field name starts with a capital letter, and the setter's parameter itemViewType differs
     * from it only in case, so the unqualified assignment in setItemViewType still writes this
     * field.
     */
    public int ItemViewType;

    public String getEvaluate_image() {
        return evaluate_image;
    }

    public void setEvaluate_image(String evaluate_image) {
        this.evaluate_image = evaluate_image;
    }

    public String getEvaluate_name() {
        return evaluate_name;
    }

    public void setEvaluate_name(String evaluate_name) {
        this.evaluate_name = evaluate_name;
    }

    public String getEvaluate_time() {
        return evaluate_time;
    }

    public void setEvaluate_time(String evaluate_time) {
        this.evaluate_time = evaluate_time;
    }

    public int getEvaluate_star() {
        return evaluate_star;
    }

    public void setEvaluate_star(int evaluate_star) {
        this.evaluate_star = evaluate_star;
    }

    public String getEvaluate_data() {
        return evaluate_data;
    }

    public void setEvaluate_data(String evaluate_data) {
        this.evaluate_data = evaluate_data;
    }

    public List<String> getEvaluate_name_list() {
        return evaluate_name_list;
    }

    public void setEvaluate_name_list(List<String> evaluate_name_list) {
        this.evaluate_name_list = evaluate_name_list;
    }

    public List<Double> getEvaluate_fens_list() {
        return evaluate_fens_list;
    }

    public void setEvaluate_fens_list(List<Double> evaluate_fens_list) {
        this.evaluate_fens_list = evaluate_fens_list;
    }

    public List<AppraiseItem> getApplist() {
        return applist;
    }

    public void setApplist(List<AppraiseItem> applist) {
        this.applist = applist;
    }

    public int getItemViewType() {
        return ItemViewType;
    }

    public void setItemViewType(int itemViewType) {
        ItemViewType = itemViewType;
    }
}
