/*
 * Holds one profile as public fields with one getter and setter each, and no method validates,
 * converts or cross-checks any field. Several values come as a name plus an int code, and several
 * are lists, which are stored by reference.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 摄影师资料
 */
public class PhotographerEntity {
    public String gongSiMC;
    /**
     * paiSheAL and paiSheALid are separate lists; nothing here keeps their sizes or order in step,
     * so callers cannot assume index i in one matches index i in the other.
     */
    public List<String> paiSheAL;
    public List<Integer> paiSheALid;
    public String paiSheJGJTGFWSMMC;
    public String paiSheJWSMMC;
    /**
     * paiSheNRID is a list of ints while paiSheNRMC is a single String; the two are set
     * independently.
     */
    public List<Integer> paiSheNRID;
    public String paiSheNRMC;
    public String paiSheSBSMMC;
    /**
     * sheYingDQMC and sheYingDQMCdm are a name and an int code set separately; the int reads 0
     * until set, as do sheYingSDM and sheYingSSFdm.
     */
    public String sheYingDQMC;
    public int sheYingDQMCdm;
    public int sheYingSDM;
    /**
     * sheYingSSF pairs with sheYingSSFdm the same way, with no check that they agree.
     */
    public String sheYingSSF;
    public int sheYingSSFdm;

    public String getGongSiMC() {
        return gongSiMC;
    }

    public void setGongSiMC(String gongSiMC) {
        this.gongSiMC = gongSiMC;
    }

    public List<String> getPaiSheAL() {
        return paiSheAL;
    }

    public void setPaiSheAL(List<String> paiSheAL) {
        this.paiSheAL = paiSheAL;
    }

    public List<Integer> getPaiSheALid() {
        return paiSheALid;
    }

    public void setPaiSheALid(List<Integer> paiSheALid) {
        this.paiSheALid = paiSheALid;
    }

    public String getPaiSheJGJTGFWSMMC() {
        return paiSheJGJTGFWSMMC;
    }

    public void setPaiSheJGJTGFWSMMC(String paiSheJGJTGFWSMMC) {
        this.paiSheJGJTGFWSMMC = paiSheJGJTGFWSMMC;
    }

    public String getPaiSheJWSMMC() {
        return paiSheJWSMMC;
    }

    public void setPaiSheJWSMMC(String paiSheJWSMMC) {
        this.paiSheJWSMMC = paiSheJWSMMC;
    }

    public List<Integer> getPaiSheNRID() {
        return paiSheNRID;
    }

    public void setPaiSheNRID(List<Integer> paiSheNRID) {
        this.paiSheNRID = paiSheNRID;
    }

    public String getPaiSheNRMC() {
        return paiSheNRMC;
    }

    public void setPaiSheNRMC(String paiSheNRMC) {
        this.paiSheNRMC = paiSheNRMC;
    }

    public String getPaiSheSBSMMC() {
        return paiSheSBSMMC;
    }

    public void setPaiSheSBSMMC(String paiSheSBSMMC) {
        this.paiSheSBSMMC = paiSheSBSMMC;
    }

    public String getSheYingDQMC() {
        return sheYingDQMC;
    }

    public void setSheYingDQMC(String sheYingDQMC) {
        this.sheYingDQMC = sheYingDQMC;
    }

    public int getSheYingDQMCdm() {
        return sheYingDQMCdm;
    }

    public void setSheYingDQMCdm(int sheYingDQMCdm) {
        this.sheYingDQMCdm = sheYingDQMCdm;
    }

    public int getSheYingSDM() {
        return sheYingSDM;
    }

    public void setSheYingSDM(int sheYingSDM) {
        this.sheYingSDM = sheYingSDM;
    }

    public String getSheYingSSF() {
        return sheYingSSF;
    }

    public void setSheYingSSF(String sheYingSSF) {
        this.sheYingSSF = sheYingSSF;
    }

    public int getSheYingSSFdm() {
        return sheYingSSFdm;
    }

    public void setSheYingSSFdm(int sheYingSSFdm) {
        this.sheYingSSFdm = sheYingSSFdm;
    }
}
