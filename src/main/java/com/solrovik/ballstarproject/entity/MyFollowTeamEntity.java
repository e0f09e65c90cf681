/*
 * Holds one followed team's code, image, name, follow count, age and address as public fields with
 * getters and setters; nothing is computed or checked.
 */
package com.solrovik.ballstarproject.entity;

public class MyFollowTeamEntity {
    public int qiuDuiDM;//球队代码
    public String follow_team_img;//球队图像
    public String follow_team_name;//球队名称
   /**
    * Stored as an int, so a count above Integer.MAX_VALUE (2147483647) cannot be held and would
    * have to be capped by the caller.
    */
   public int follow_team_number;//球队关注度
    /**
     * A whole number stored as given; this class does not derive it from any founding date.
     */
    public int follow_team_age;//球队建立的年龄
    public String follow_team_address;//球队所在地址

    public int getQiuDuiDM() {
        return qiuDuiDM;
    }

    public void setQiuDuiDM(int qiuDuiDM) {
        this.qiuDuiDM = qiuDuiDM;
    }

    public String getFollow_team_img() {
        return follow_team_img;
    }

    public void setFollow_team_img(String follow_team_img) {
        this.follow_team_img = follow_team_img;
    }

    public String getFollow_team_name() {
        return follow_team_name;
    }

    public void setFollow_team_name(String follow_team_name) {
        this.follow_team_name = follow_team_name;
    }

    public int getFollow_team_number() {
        return follow_team_number;
    }

    public void setFollow_team_number(int follow_team_number) {
        this.follow_team_number = follow_team_number;
    }

    public int getFollow_team_age() {
        return follow_team_age;
    }

    public void setFollow_team_age(int follow_team_age) {
        this.follow_team_age = follow_team_age;
    }

    public String getFollow_team_address() {
        return follow_team_address;
    }

    public void setFollow_team_address(String follow_team_address) {
        this.follow_team_address = follow_team_address;
    }
}
