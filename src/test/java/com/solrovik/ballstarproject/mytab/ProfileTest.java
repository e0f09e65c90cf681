package com.solrovik.ballstarproject.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddRoleActivity;
import com.solrovik.ballstarproject.activity.MyRoleInfoActivity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.server.EsbServer;
import com.luck.picture.lib.PictureSelectorActivity;

import android.app.Activity;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: see my profile summary; edit my profile (avatar upload, nickname, sex, birth date, region); the summary shows the change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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

    @Before
    public void client() {
        OkHttpUtils.getInstance();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

        // avatar: album, the picture chooser, back with the picture; it is uploaded
        Hand.tap(info, R.id.touXiang_image);
        Hand.tap(Hand.dialog().findViewById(R.id.album_text));
        Intent chooser = shadowOf(info).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, chooser).setup().get();
        ListView files = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0).findViewWithTag(null);
        ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        EOF
true
