/*
 * Groups two lists of RoleEntity records, role_bt_user and role_xt_user, as public fields with
 * pass-through accessors; either list is null until set, and the setters keep the given list
 * reference without copying.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

public class RoleListEntity {
    public List<RoleEntity> role_bt_user;
    public List<RoleEntity> role_xt_user;

    public List<RoleEntity> getRole_bt_user() {
        return role_bt_user;
    }

    public void setRole_bt_user(List<RoleEntity> role_bt_user) {
        this.role_bt_user = role_bt_user;
    }

    public List<RoleEntity> getRole_xt_user() {
        return role_xt_user;
    }

    public void setRole_xt_user(List<RoleEntity> role_xt_user) {
        this.role_xt_user = role_xt_user;
    }
}
