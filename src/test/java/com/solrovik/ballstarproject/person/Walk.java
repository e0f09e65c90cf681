package com.solrovik.ballstarproject.person;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.server.EsbServer;

/** What only the person-tab tests do: users with a profile, list rows as the adapter binds them; not a test. */
final class Walk {
    private Walk() {
    }

    /** A user with a name and a profile in Shenzhen (county 5). */
    static User user(EsbServer server, String name) throws Exception {
        return user(server, name, 5);
    }

    /** A user with a name and a profile in that county, as the profile form saves it. */
    static User user(EsbServer server, String name, int xianDM) throws Exception {
        User user = Phone.user(server, name);
        Phone.post(user, "yh", "save", "{update:[{yongHuDM:" + user.id + ",xian:{xianDM:" + xianDM + "},"
                + "xingBie:{xingBieDM:1},chuShengRQ:'1995-05-01'}]}");
        return user;
    }

    /** The text a row of the list shows in one of its views, as the adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String text(RecyclerView list, int row, int id) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(row));
        a.bindViewHolder(h, row);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
