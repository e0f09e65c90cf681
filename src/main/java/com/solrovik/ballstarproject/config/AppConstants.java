/*
 * Keeps app-wide state in SharedPreferences: the login flag, the chosen city, and separate refresh
 * flags for the people and team lists. It also builds city filter conditions and merges user and
 * role lists. SaveCity ties the state together, because storing a city also raises both refresh
 * flags, so each list can requery with the new city when it next checks. The three city builders
 * share cityCondition, which writes a property/operator/value object with the city code as an
 * integer.
 */
package com.solrovik.ballstarproject.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局状态：登录状态、所选城市、列表刷新标记，都存放在 SharedPreferences 中
 */
public class AppConstants {

    /**
     * 是否已登录（登录成功时 LoginInfoActivity 写入 iscdl/scdl=true，退出时写回 false）。
     * 未登录时打开登录界面并返回 false。
     */
    public static boolean IsSFDL(Context context) {
        if (IsSFCXSFDL(context)) {
            return true;
        }
        Intent intent = new Intent(context, LoginInfoActivity.class);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or Android refuses it. Activity callers stay in their own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Returns as soon as the login screen is launched, without waiting for a login result.
        // Callers should treat false as "stop this action".
        return false;
    }

    /**
     * 只查询是否已登录，不打开登录界面
     */
    public static boolean IsSFCXSFDL(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iscdl", Context.MODE_PRIVATE);
        // A missing file or key reads as false, so a fresh install counts as logged out.
        return sharedPreferences.getBoolean("scdl", false);
    }

    /**
     * 所选城市的编码（市代码），未选时为 ""
     */
    public static String getCityCode(Context context) {
        SharedPreferences city = context.getSharedPreferences("city", Context.MODE_PRIVATE);
        return city.getString("citycode", "");
    }

    /**
     * 所选城市的名称（PositionCityActivity 写入 city/cityname），未选或全国时为 ""
     */
    public static String getCityName(Context context) {
        SharedPreferences city = context.getSharedPreferences("city", Context.MODE_PRIVATE);
        return city.getString("cityname", "");
    }

    /**
     * 保存所选城市，并标记个人和球队列表需要按新城市刷新
     */
    public static void SaveCity(Context context, String cityCode, String cityName) {
        SharedPreferences.Editor editor = context.getSharedPreferences("city", Context.MODE_PRIVATE).edit();
        editor.putString("citycode", cityCode);
        editor.putString("cityname", cityName);
        // commit writes synchronously, so the city is stored before the refresh flags below are
        // raised.
        editor.commit();
        IsRefer(context, true);
        IsTeamRefer(context, true);
    }

    /**
     * 人员列表的城市条件：所有者所在市等于该市代码
     */
    public static JSONObject SQCityName(String cityCode) {
        return cityCondition("suoYouZhe.xian.shi.shiDM", cityCode);
    }

    /**
     * 以用户为主的列表的城市条件：用户所在市等于该市代码
     */
    public static JSONObject SQCCityName(String cityCode) {
        return cityCondition("yongHu.xian.shi.shiDM", cityCode);
    }

    /**
     * 球队列表的城市条件（JSON 文本）：球队所在地区的市等于该市代码
     */
    public static String TeamSQCityName(String cityCode) {
        return cityCondition("suoZaiDQ.shi.shiDM", cityCode).toString();
    }

    /**
     * Shared by the three city builders; only the property path differs between them.
     */
    private static JSONObject cityCondition(String property, String cityCode) {
        JSONObject condition = new JSONObject();
        try {
            condition.put("property", property);
            condition.put("operator", "=");
            // The code is stored as a number, not text: "320100" gives
            // {"property":...,"operator":"=","value":320100}. Text that isn't a decimal integer,
            // including the "" default of getCityCode, throws NumberFormatException, which the
            // catch below does not handle. Callers therefore need a chosen city.
            condition.put("value", Integer.parseInt(cityCode));
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned.
            e.printStackTrace();
        }
        return condition;
    }

    /**
     * 人员列表是否需要刷新（选城市后 PositionCityActivity 写入 query/is_query=true）
     */
    public static boolean getIsRefer(Context context) {
        // Uses the same key name as the team flag but a different preferences file, so the two
        // flags never affect each other.
        return context.getSharedPreferences("query", Context.MODE_PRIVATE).getBoolean("is_query", false);
    }

    /**
     * Sets the people-list flag read by getIsRefer; commit makes the new value visible before
     * returning.
     */
    public static void IsRefer(Context context, boolean refer) {
        SharedPreferences.Editor editor = context.getSharedPreferences("query", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_query", refer);
        editor.commit();
    }

    /**
     * 球队列表是否需要刷新
     */
    public static boolean getIsTeamRefer(Context context) {
        return context.getSharedPreferences("team_query", Context.MODE_PRIVATE).getBoolean("is_query", false);
    }

    /**
     * Sets the team-list flag read by getIsTeamRefer, independent of the people-list flag.
     */
    public static void IsTeamRefer(Context context, boolean refer) {
        SharedPreferences.Editor editor = context.getSharedPreferences("team_query", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_query", refer);
        editor.commit();
    }

    /**
     * 把查询结果中的用户信息（role_xt_user）和同一位置的角色信息（role_bt_user）合成列表项
     */
    public static List<RoleEntity> initRoleList(List<RoleListEntity> list) {
        List<RoleEntity> result = new ArrayList<>();
        // list must not be null. Each element contributes its users in order, one after another.
        for (RoleListEntity roleList : list) {
            List<RoleEntity> users = roleList.getRole_xt_user();
            List<RoleEntity> roles = roleList.getRole_bt_user();
            // An element without users contributes nothing, even if it has roles.
            if (users == null) {
                continue;
            }
            for (int i = 0; i < users.size(); i++) {
                RoleEntity user = users.get(i);
                // Users and roles are paired by index. With 3 users and 2 roles, the first two
                // users get role fields and the third is added as it is. Extra roles are ignored.
                if (roles != null && i < roles.size()) {
                    RoleEntity role = roles.get(i);
                    // The user objects are changed in place, so the same entities inside the input
                    // list carry the role fields afterwards.
                    user.setRole_perple_du(role.getRole_perple_du());
                    user.setRole_perple_position(role.getRole_perple_position());
                    user.setTypeid(role.getTypeid());
                    user.setQiuYuanLBDM(role.getQiuYuanLBDM());
                }
                result.add(user);
            }
        }
        return result;
    }
}
