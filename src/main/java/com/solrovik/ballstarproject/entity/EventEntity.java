/*
 * Pairs a time String with a list of team schedule entries; the setter keeps the caller's list
 * reference, so later changes to that list show here.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * 按日期分组的球队日程
 */
public class EventEntity {
    public List<TeamScheduleEntity> eventlist;
    public String eventtime;

    public List<TeamScheduleEntity> getEventlist() {
        return eventlist;
    }

    public void setEventlist(List<TeamScheduleEntity> eventlist) {
        this.eventlist = eventlist;
    }

    public String getEventtime() {
        return eventtime;
    }

    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }
}
