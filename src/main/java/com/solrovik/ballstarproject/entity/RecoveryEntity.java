/*
 * Holds one profile as public fields with plain accessors; one list of ints sits among Strings, an
 * int and a boolean, and nothing here checks or links them.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 康复师资料
 */
public class RecoveryEntity {
    public String kangFuDD;
    public int kangFuSDM;
    /**
     * The setter stores the given list reference and the getter returns it, so edits through
     * either side change this object.
     */
    public List<Integer> revocery_id;
    public String shanZhangLY;
    /**
     * shenHeZT defaults to false until set; its getter uses the is prefix, as JavaBeans expects
     * for a boolean.
     */
    public boolean shenHeZT;
    public String shouFeiMS;
    public String yhname;

    public String getKangFuDD() {
        return kangFuDD;
    }

    public void setKangFuDD(String kangFuDD) {
        this.kangFuDD = kangFuDD;
    }

    public int getKangFuSDM() {
        return kangFuSDM;
    }

    public void setKangFuSDM(int kangFuSDM) {
        this.kangFuSDM = kangFuSDM;
    }

    public List<Integer> getRevocery_id() {
        return revocery_id;
    }

    public void setRevocery_id(List<Integer> revocery_id) {
        this.revocery_id = revocery_id;
    }

    public String getShanZhangLY() {
        return shanZhangLY;
    }

    public void setShanZhangLY(String shanZhangLY) {
        this.shanZhangLY = shanZhangLY;
    }

    public boolean isShenHeZT() {
        return shenHeZT;
    }

    public void setShenHeZT(boolean shenHeZT) {
        this.shenHeZT = shenHeZT;
    }

    public String getShouFeiMS() {
        return shouFeiMS;
    }

    public void setShouFeiMS(String shouFeiMS) {
        this.shouFeiMS = shouFeiMS;
    }

    public String getYhname() {
        return yhname;
    }

    public void setYhname(String yhname) {
        this.yhname = yhname;
    }
}
