/*
 * Serializable bean holding update information as five strings plus a nested ResponseHelpBean. Its
 * fields are private and reached only through the getters and setters.
 */
package com.solrovik.ballstarproject.entity;

import java.io.Serializable;

public class CheckNameBean implements Serializable {

    private String update;
    private String newVerData;
    private String newVerState;
    private String newVerAddress;
    private String newVer;
    /**
     * Java serialization of this bean also writes this object. When it is non-null, its class must
     * be Serializable too, or writing fails with NotSerializableException.
     */
    private ResponseHelpBean responseHelpBean;

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getNewVerData() {
        return newVerData;
    }

    public void setNewVerData(String newVerData) {
        this.newVerData = newVerData;
    }

    public String getNewVerState() {
        return newVerState;
    }

    public void setNewVerState(String newVerState) {
        this.newVerState = newVerState;
    }

    public String getNewVerAddress() {
        return newVerAddress;
    }

    public void setNewVerAddress(String newVerAddress) {
        this.newVerAddress = newVerAddress;
    }

    public String getNewVer() {
        return newVer;
    }

    public void setNewVer(String newVer) {
        this.newVer = newVer;
    }

    
	public ResponseHelpBean getResponseHelpBean() {
		return responseHelpBean;
	}

	public void setResponseHelpBean(ResponseHelpBean responseHelpBean) {
		this.responseHelpBean = responseHelpBean;
	}

	/**
	 * Prints only the five string fields and leaves responseHelpBean out, so two beans that differ
	 * only there print the same.
	 */
	@Override
    public String toString() {
        return "CheckNameBean{" +
                "update='" + update + '\'' +
                ", newVerData='" + newVerData + '\'' +
                ", newVerState='" + newVerState + '\'' +
                ", newVerAddress='" + newVerAddress + '\'' +
                ", newVer='" + newVer + '\'' +
                '}';
    }
}
