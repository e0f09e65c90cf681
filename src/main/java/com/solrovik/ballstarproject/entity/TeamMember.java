/*
 * Groups a captain string with a list of TeamMemberItem entries, both public with plain accessors.
 * The list is null until setTeamMemberItems stores the caller's reference, not a copy.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

public class TeamMember {
    public String member_admin;//队长
    public List<TeamMemberItem> teamMemberItems;

    public String getMember_admin() {
        return member_admin;
    }

    public void setMember_admin(String member_admin) {
        this.member_admin = member_admin;
    }

    public List<TeamMemberItem> getTeamMemberItems() {
        return teamMemberItems;
    }

    public void setTeamMemberItems(List<TeamMemberItem> teamMemberItems) {
        this.teamMemberItems = teamMemberItems;
    }

}
