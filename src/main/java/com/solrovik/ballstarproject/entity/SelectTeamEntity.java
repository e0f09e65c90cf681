/*
 * Holds one team's int code and String name as public fields with plain getters and setters; an
 * unset code reads 0 and an unset name reads null.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 球队数据实体类
 */

public class SelectTeamEntity {
    // 球队代码
    public int qd_dm;
    // 球队名称
    public String qd_name;

    public int getQd_dm() {
        return qd_dm;
    }

    public void setQd_dm(int qd_dm) {
        this.qd_dm = qd_dm;
    }

    public String getQd_name() {
        return qd_name;
    }

    public void setQd_name(String qd_name) {
        this.qd_name = qd_name;
    }

}
