package com.solrovik.ballstarproject.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddRoleActivity;
import com.solrovik.ballstarproject.activity.MyRoleInfoActivity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.server.EsbServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: see my profile summary; edit it (avatar upload, nickname, sex, birth date, region); the summary shows the change. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The picture chooser: tick the first file, OK; the result goes back to the screen that asked. */
    static void choosePicture(Activity asker) {
        Intent chooser = shadowOf(asker).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, chooser).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).setItemChecked(0, true);
        root.getChildAt(2).performClick();
        shadowOf(asker).receiveResult(chooser, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void editedProfileShowsInTheSummary() throws Exception {
        Hand.newUserLogsIn(server, "13700000001");
        Hand.pictureOnPhone("me.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Hand.tap(main, R.id.my_linear);
        Hand.until(() -> text(main, R.id.infor_jf_text).equals("0"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.info_xn_linear).getVisibility());

        Hand.tap(main, R.id.my_info_right_linear);
        MyRoleInfoActivity info = Hand.open(Hand.started(main), MyRoleInfoActivity.class);
        Hand.until(() -> !text(info, R.id.infor_id).isEmpty());
        Hand.tap(info, R.id.add_schedule);
        assertEquals("请上传头像", Hand.toast());

        Hand.tap(info, R.id.touXiang_image);
        Hand.tap(Hand.dialog().findViewById(R.id.album_text));
        choosePicture(info);
        Hand.until(() -> server.rows("fj").size() == 1);

        Hand.tap(info, R.id.btn_sheng);
        Hand.pick(1);                       // 广东省, then its cities open
        Hand.pick(0);                       // 广州市, then its counties
        Hand.pick(0);
        String region = text(info, R.id.tv_szdq);
        Hand.tap(info, R.id.info_birth);
        Hand.okDate();
        Hand.type(info.getWindow().getDecorView(), R.id.nick_name, "飞毛腿");
        Hand.tap(info, R.id.male_btn);
        Hand.tap(info, R.id.add_schedule);
        Hand.until(info::isFinishing);
        assertTrue(Hand.toasted("保存成功"));
        // no role yet: setting up goes on with choosing one
        Hand.open(Hand.started(info), AddRoleActivity.class);

        JsonObject me = server.rows("yh").get(0).getAsJsonObject();
        assertEquals("飞毛腿", me.get("yongHuMC").getAsString());
        assertEquals("男", me.getAsJsonObject("xingBie").get("xingBieMC").getAsString());
        JsonObject avatar = server.rows("fj").get(0).getAsJsonObject();
        assertEquals("yhtx", avatar.get("fuJianLX").getAsString());
        assertEquals(avatar.get("cunChuWJM"), me.getAsJsonObject("touXiang").get("cunChuWJM"));
        Hand.until(() -> text(main, R.id.role_text).equals("飞毛腿"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.info_xn_linear).getVisibility());
        assertEquals(GetTime.getAge(me.get("chuShengRQ").getAsString()) + "岁", text(main, R.id.user_age_text));
        assertEquals("所在地:\t" + region, text(main, R.id.user_address_text));
        assertTrue(region.startsWith("广东省广州市"));
    }
}
