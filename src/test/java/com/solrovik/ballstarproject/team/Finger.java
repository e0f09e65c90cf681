package com.solrovik.ballstarproject.team;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;

import org.json.JSONObject;

/** What only the team tests do: other users' teams of any kind; not a test. */
final class Finger {
    private Finger() {
    }

    /** A team that user creates: its category (1 social, 2 college, 3 youth), way of forming and county. */
    static int team(User owner, String name, int category, int zuDuiFS, int xianDM) throws Exception {
        JSONObject row = new JSONObject().put("qiuDuiMC", name).put("zuJianSJ", "2015-01-01")
                .put("qiuDuiLB", new JSONObject().put("qiuDuiLBDM", category))
                .put("suoZaiDQ", new JSONObject().put("xianDM", xianDM))
                .put("qiuDuiSP", new JSONObject().put("qiuDuiSPDM", 2))
                .put("zuDuiFS", new JSONObject().put("zuDuiFSDM", zuDuiFS));
        return Phone.post(owner, "qd", "save", "{append:[" + row + "]}").getJSONArray("rows").getJSONObject(0).getInt("qiuDuiDM");
    }
}
