/*
 * Carries side-bar selection data: a list of Strings and a list of Integers, plus single typeid,
 * valueid, entitid and entityvalie values. Nothing here keeps the two lists the same length or
 * matches an id to a value. The setters store the list reference passed in, so later changes by
 * the caller show through, and unset lists are null.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 侧滑栏实体类
 */

public class SlideBarEntity {
    public List<String> entityidvalue;
    /**
     * entityidlist holds boxed Integers, so an element can be null, and unboxing a null element
     * into an int throws NullPointerException.
     */
    public List<Integer> entityidlist;
    public int typeid;
    public int valueid;

    public int entitid;


    public String entityvalie;

    public List<String> getEntityidvalue() {
        return entityidvalue;
    }

    public void setEntityidvalue(List<String> entityidvalue) {
        this.entityidvalue = entityidvalue;
    }

    public List<Integer> getEntityidlist() {
        return entityidlist;
    }

    public void setEntityidlist(List<Integer> entityidlist) {
        this.entityidlist = entityidlist;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getValueid() {
        return valueid;
    }

    public void setValueid(int valueid) {
        this.valueid = valueid;
    }

    public int getEntitid() {
        return entitid;
    }

    public void setEntitid(int entitid) {
        this.entitid = entitid;
    }

    public String getEntityvalie() {
        return entityvalie;
    }

    public void setEntityvalie(String entityvalie) {
        this.entityvalie = entityvalie;
    }
}
