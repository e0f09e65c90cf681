/*
 * Walks a new user through the profile editor and back to the my tab's summary against a fresh
 * EsbServer. The editor refuses to save without an avatar and without a sex. The test uploads an
 * avatar and an identity-card image from the gallery, picks a region in three dialogs and a birth
 * date, types a nickname and saves. It then checks the stored yh and fj rows, and that the summary
 * shows the nickname, age and region.
 */
package com.solrovik.ballstarproject.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddRoleActivity;
import com.solrovik.ballstarproject.activity.MyRoleInfoActivity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** Job: see my profile summary; edit it (avatar upload, nickname, sex, birth date, region); the summary shows the change. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads a TextView's text by id, for the waits and assertions below.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editedProfileShowsInTheSummary() throws Exception {
        Phone.logIn(Phone.user(server, "user"));
        Phone.pickable(RuntimeEnvironment.getApplication(), "me.png", Color.BLUE);
        MainActivity main = Phone.tab(R.id.my_linear);
        Phone.until(() -> text(main, R.id.infor_jf_text).equals("0"));
        // info_xn_linear is INVISIBLE before any profile is saved and must be VISIBLE at the end,
        // once the saved profile is shown.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.info_xn_linear).getVisibility());

        Phone.tap(main, R.id.my_info_right_linear);
        MyRoleInfoActivity info = (MyRoleInfoActivity) Phone.opened(main);
        Phone.until(() -> !text(info, R.id.infor_id).isEmpty());
        Phone.tap(info, R.id.add_schedule);
        // The avatar is checked before any other field, so saving straight away toasts 请上传头像.
        assertEquals("请上传头像", Phone.toast());

        Phone.tap(info, R.id.touXiang_image);
        Phone.tap(Hand.dialog().findViewById(R.id.album_text));
        Phone.pickInGallery(info, 0);
        // Each picked image is stored as one fj row, so the counts 1 and then 2 show that each
        // upload has finished.
        Phone.until(() -> server.rows("fj").size() == 1);
        // the identity card's front after it: the avatar stays
        Phone.tap(info, R.id.sfz_imageView);
        Phone.tap(Hand.dialog().findViewById(R.id.album_text));
        Phone.pickInGallery(info, 0);
        Phone.until(() -> server.rows("fj").size() == 2);

        Phone.tap(info, R.id.btn_sheng);
        Hand.pick(1);                       // 广东省, then its cities open
        Hand.pick(0);                       // 广州市, then its counties
        Hand.pick(0);
        // The region is read after the three picks so that the summary's address can be compared
        // with it.
        String region = text(info, R.id.tv_szdq);
        Phone.tap(info, R.id.info_birth);
        // The date is accepted as the picker opened, so the expected age is later computed from
        // the stored chuShengRQ rather than from a fixed value.
        Hand.okDate();
        Phone.type(info, R.id.nick_name, "飞毛腿");
        // a profile without a sex ticks neither button: saving asks for one
        Phone.tap(info, R.id.add_schedule);
        assertEquals("请选择性别", Phone.toast());
        Phone.tap(info, R.id.male_btn);
        Phone.tap(info, R.id.add_schedule);
        Phone.until(info::isFinishing);
        assertTrue(Hand.toasted("保存成功"));
        // no role yet: setting up goes on with choosing one
        assertTrue(Phone.opened(info) instanceof AddRoleActivity);

        JsonObject me = server.rows("yh").get(0).getAsJsonObject();
        assertEquals("飞毛腿", me.get("yongHuMC").getAsString());
        assertEquals("男", me.getAsJsonObject("xingBie").get("xingBieMC").getAsString());
        // fj row 0 is the avatar uploaded first. Its fuJianLX is yhtx and its cunChuWJM matches
        // the user's touXiang, so the identity-card upload did not replace it.
        JsonObject avatar = server.rows("fj").get(0).getAsJsonObject();
        assertEquals("yhtx", avatar.get("fuJianLX").getAsString());
        assertEquals(avatar.get("cunChuWJM"), me.getAsJsonObject("touXiang").get("cunChuWJM"));
        Phone.until(() -> text(main, R.id.role_text).equals("飞毛腿"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.info_xn_linear).getVisibility());
        // The age shown is GetTime.getAge of the stored birth date followed by 岁, and the address
        // is the region prefixed with 所在地 and a tab.
        assertEquals(GetTime.getAge(me.get("chuShengRQ").getAsString()) + "岁", text(main, R.id.user_age_text));
        assertEquals("所在地:\t" + region, text(main, R.id.user_address_text));
        assertTrue(region.startsWith("广东省广州市"));
    }
}
