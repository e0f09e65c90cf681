package com.solrovik.ballstarproject.myteams;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.server.EsbServer;

import org.json.JSONArray;
import org.json.JSONObject;

/** What only the my-teams tests do: teams, members and matches as other screens store them; not a test. */
final class Club {
    private Club() {
    }

    /** A match of the team as the add-schedule form saves it; answers its code. */
    static int match(User owner, int team, String when, int opponent) throws Exception {
        JSONObject row = new JSONObject().put("qiuDui", new JSONObject().put("qiuDuiDM", team))
                .put("huoDongLB", new JSONObject().put("huoDongLBDM", 1)).put("biSaiSJ", when)
                .put("riChengLB", new JSONObject().put("riChengLBDM", 1)).put("biSaiCD", "朝阳体育场").put("qiTaSM", "");
        if (opponent != 0) row.put("duiFangQDMC", "对手").put("duiFangQD", new JSONObject().put("qiuDuiDM", opponent));
        JSONObject reply = post(owner, "qdrc", "save", new JSONObject().put("append", new JSONArray().put(row)));
        return reply.getJSONArray("rows").getJSONObject(0).getInt("qiuDuiRCDM");
    }

    static String text(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(text(((android.view.ViewGroup) v).getChildAt(i))).append(' ');
        }
        return out.toString();
    }

    /** A team made as the create-team form sends it; answers its code. */
    static int team(User owner, String name) throws Exception {
        JSONObject row = new JSONObject().put("qiuDuiMC", name).put("qiuYiYS", "红").put("zuJianSJ", "2018-01-01")
                .put("zuDuiFS", new JSONObject().put("zuDuiFSDM", 1)).put("suoZaiDQ", new JSONObject().put("xianDM", 1))
                .put("qiuDuiSP", new JSONObject().put("qiuDuiSPDM", 2)).put("qiuDuiLB", new JSONObject().put("qiuDuiLBDM", 1))
                .put("tongChangHDSJ", new JSONObject().put("append", new JSONArray().put(new JSONObject()
                        .put("xingQi", new JSONObject().put("xingQiDM", 6)).put("shiJianD", new JSONObject().put("shiJianDDM", 2)))))
                .put("qiuDuiSZSZ", new JSONObject().put("append", new JSONArray().put(new JSONObject().put("huoDongLB", new JSONObject().put("huoDongLBDM", 1)))))
                .put("qiuDuiSQ", new JSONObject().put("append", new JSONArray().put(new JSONObject().put("qiuDuiSQLB", new JSONObject().put("qiuDuiSQLBDM", 1)))));
        JSONObject reply = post(owner, "qd", "save", new JSONObject().put("append", new JSONArray().put(row)));
        return reply.getJSONArray("rows").getJSONObject(0).getInt("qiuDuiDM");
    }

    /** Another person joins the team the way the team-affairs screen does: invited (as a midfielder), then agreeing. */
    static void join(EsbServer server, User owner, User player, int team) throws Exception {
        post(owner, "qd", "yqrd", new JSONObject().put("qdid", team).put("qyid", player.id).put("cylbid", 7));
        com.google.gson.JsonArray members = server.rows("qdcy");
        int cyid = -1;
        for (int i = 0; i < members.size(); i++) {
            com.google.gson.JsonObject m = members.get(i).getAsJsonObject();
            if (m.getAsJsonObject("yongHu").get("yongHuDM").getAsInt() == player.id
                    && m.getAsJsonObject("qiuDui").get("qiuDuiDM").getAsInt() == team) cyid = m.get("qiuDuiCYDM").getAsInt();
        }
        post(player, "qdcy", "yqrdty", new JSONObject().put("id", cyid));
    }

    /** A stored record of a gn by its code, as the server holds it. */
    static com.google.gson.JsonObject record(EsbServer server, String gn, String codeName, int code) {
        for (com.google.gson.JsonElement e : server.rows(gn)) {
            if (e.getAsJsonObject().get(codeName).getAsInt() == code) return e.getAsJsonObject();
        }
        return null;
    }

    /** A request the user's own phone sends, which must succeed; answers the reply. */
    static JSONObject post(User user, String gn, String cz, JSONObject rows) throws Exception {
        return Phone.post(user, gn, cz, rows.toString());
    }
}
