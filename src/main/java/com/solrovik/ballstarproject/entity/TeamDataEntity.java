/*
 * Holds one row of text values plus a list of further rows of the same type. This lets an instance
 * act either as a single entry or as a group carrying its entries. All fields are public strings
 * or the list, each with a plain getter and setter, and nothing is parsed or validated.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

public class TeamDataEntity {
    public String data_year;
    public String data_name;
    public String data_play;
    public String data_playtime;
    /**
     * Kept as a String, so comparing values as strings orders "10" before "9". Numeric sorting
     * needs parsing first.
     */
    public String data_goal;
    public String data_assists;
    public String data_teamname;
    /**
     * A self-typed list, so each nested row can carry its own list and nesting depth is not
     * limited here. It is null until set, so code walking the tree must check each level.
     */
    public List<TeamDataEntity> teamDataEntities;

    public String getData_year() {
        return data_year;
    }

    public void setData_year(String data_year) {
        this.data_year = data_year;
    }

    public String getData_teamname() {
        return data_teamname;
    }

    public void setData_teamname(String data_teamname) {
        this.data_teamname = data_teamname;
    }

    public List<TeamDataEntity> getTeamDataEntities() {
        return teamDataEntities;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setTeamDataEntities(List<TeamDataEntity> teamDataEntities) {
        this.teamDataEntities = teamDataEntities;
    }

    public String getData_name() {
        return data_name;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public String getData_play() {
        return data_play;
    }

    public void setData_play(String data_play) {
        this.data_play = data_play;
    }

    public String getData_playtime() {
        return data_playtime;
    }

    public void setData_playtime(String data_playtime) {
        this.data_playtime = data_playtime;
    }

    public String getData_goal() {
        return data_goal;
    }

    public void setData_goal(String data_goal) {
        this.data_goal = data_goal;
    }

    public String getData_assists() {
        return data_assists;
    }

    public void setData_assists(String data_assists) {
        this.data_assists = data_assists;
    }
}
