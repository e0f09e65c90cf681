/*
 * Hands the listener the tapped row's position together with its RoleEntity.
 */
package com.solrovik.ballstarproject.callback;

import com.solrovik.ballstarproject.entity.RoleEntity;

/**
 * 角色列表项点击回调
 */
public interface RoleCallback {
    void RoleOnItemClick(int position, RoleEntity roleEntity);
}
