/*
 * Drives "my dynamics" and the team and community feeds against a fresh server, through the
 * publish forms for photos, text, video and a team. Dynamics are read back from the grdt rows by
 * their text through stored, and on screen from team_dynamic_recycle and the feed lists. The
 * paging tests seed rows through post before signing in, then scroll and check the adapter's item
 * count and contents. The video tests share videoFormWithAClip, which builds the form through a
 * controller so a test can destroy it while a save or upload is still unanswered; server.op
 * replaces the server's answers.
 */
package com.solrovik.ballstarproject.content;

import static com.solrovik.ballstarproject.Phone.*;
import static com.solrovik.ballstarproject.content.Thumb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyOnlyTeamActivity;
import com.solrovik.ballstarproject.activity.MyTeamDynamicDetailsActivity;
import com.solrovik.ballstarproject.activity.PhotoViewActivity;
import com.solrovik.ballstarproject.activity.PublishDynamicActivity;
import com.solrovik.ballstarproject.activity.TeamDynamicActivity;
import com.solrovik.ballstarproject.activity.VideoRecordsActivity;
import com.solrovik.ballstarproject.fragment.core_fragment.DynamicsFragment;
import com.solrovik.server.EsbServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** Jobs: dynamics — publish with photos (one picked let go again), a video or for my team; search the team feed; open one, like, comment, view its photos; delete one of mine, and the list pages on with none skipped. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicsTest {
    /**
     * Static so the static helpers can reach it; startServer replaces it before each test and
     * stopServer stops it after.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /** "My dynamics", signed in as a new user (who has no avatar). */
    private static Activity myDynamics() throws Exception {
        signIn(user(server));
        Activity main = tab(R.id.my_linear);
        settle(1500);
        return open(main, R.id.my_dynamic_linear);
    }

    /** The choice the add button offers, answered with one of its buttons. */
    private static Activity choose(Activity mine, int button) throws Exception {
        // The add button opens a choice dialog, and the button id picks the form: photo_btn leads
        // to PublishDynamicActivity and video_btn to VideoRecordsActivity, as the tests assert.
        tap(mine, R.id.add_schedule);
        return open(mine, ShadowDialog.getLatestDialog().findViewById(button));
    }

    private static JsonObject stored(String text) {
        // Matches geRenDTMC by prefix and returns the first such row, or null when none matches,
        // which the delete test asserts.
        for (JsonElement e : server.rows("grdt")) {
            if (e.getAsJsonObject().get("geRenDTMC").getAsString().startsWith(text)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void photoDynamicIsPublishedOpenedLikedCommentedAndViewedFullScreen() throws Exception {
        Activity mine = myDynamics();
        Activity form = choose(mine, R.id.photo_btn);
        assertTrue(form instanceof PublishDynamicActivity);
        tap(form, R.id.dynamic_save);
        // Saving with no text is refused by toast before any photo is picked.
        assertEquals("内容不允许为空", toast());

        type(form, R.id.dt_content_edit, "周末训练照片");
        pickable(form, "a.jpg", Color.RED);
        pickable(form, "b.jpg", Color.GREEN);
        pickable(form, "c.jpg", Color.BLUE);
        RecyclerView grid = form.findViewById(R.id.recycler);
        row(grid, "");
        tap(grid.getChildAt(0).findViewById(R.id.fiv));
        // All three images are picked, at indexes 0 to 2; removing the third leaves two, which the
        // stored tuPian array must hold.
        pickInGallery(form, 0, 1, 2);
        row(grid, "");
        tap(grid.getChildAt(2).findViewById(R.id.ll_del));   // the third is let go again
        row(grid, "");
        tap(form, R.id.dynamic_save);
        until(form::isFinishing);
        assertEquals("发布成功", toast());
        JsonObject saved = stored("周末训练照片");
        // Photo dynamics store dongTaiLX 1; the link one in DynamicsTest stores 3, and the video
        // one below stores 2.
        assertEquals(1, saved.get("dongTaiLX").getAsInt());
        assertEquals(2, saved.getAsJsonArray("tuPian").size());
        // The fj upload rows start with a dttp row for these photos.
        assertEquals("dttp", server.rows("fj").get(0).getAsJsonObject().get("fuJianLX").getAsString());

        // the list reloads on its own; a photo row shows its count and opens the dynamic
        RecyclerView list = mine.findViewById(R.id.team_dynamic_recycle);
        // 共2张 is the row's photo count text, shown once the reloaded list holds the two-photo
        // dynamic.
        until(() -> row(list, "共2张") != null);
        View photoRow = row(list, "周末训练照片");
        // A stroke with no horizontal travel, 20 px right of and 10 px below the row's top-left
        // corner, opens the dynamic; opened(mine) takes the activity it started.
        stroke(list, photoRow.getLeft() + 20, photoRow.getTop() + 10, 0);
        Activity details = opened(mine);
        assertTrue(details instanceof MyTeamDynamicDetailsActivity);
        TextView likes = details.findViewById(R.id.dynamic_givenumber);
        until(() -> "0".equals(likes.getText().toString()));
        // One tap on the switch moves the count from 0 to 1 and adds one grdtdz row.
        tap(details, R.id.dynamic_givenumberswtich);
        until(() -> "1".equals(likes.getText().toString()));
        assertEquals(1, server.rows("grdtdz").size());

        Activity write = open(details, R.id.details_ss_linear);
        type(write, R.id.pl_edit, "拍得真好");
        tap(write, R.id.add_schedule);
        until(write::isFinishing);
        // the writer has no avatar: the comment still shows
        until(() -> row(details.findViewById(R.id.details_pl_recy), "拍得真好") != null);
        // The stored dynamic's huiFuSL counts the single comment.
        assertEquals(1, stored("周末训练照片").get("huiFuSL").getAsInt());

        RecyclerView album = details.findViewById(R.id.dynamic_recycle);
        until(() -> album.getAdapter() != null && album.getAdapter().getItemCount() == 2);
        row(album, "");
        // Tapping the second album child opens the viewer at 2/2, so it starts on the tapped
        // photo, not the first.
        Activity photos = open(details, album.getChildAt(1).findViewById(R.id.details_item_img));
        assertTrue(photos instanceof PhotoViewActivity);
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void myDynamicsPageOnWithNoneSkippedAfterADelete() throws Exception {
        User me = user(server);
        // Twelve dynamics, 动态1 to 动态12 each with a trailing space, are seeded with dongTaiFL 1 and
        // dongTaiLX 1: more than the ten one page holds.
        for (int i = 1; i <= 12; i++) {
            post(me, "grdt", "save", "{append:[{geRenDTMC:'动态" + i + " ',suoYouZhe:{yongHuDM:" + me.id + "},dongTaiFL:1,dongTaiLX:1}]}");
        }
        signIn(me);
        Activity main = tab(R.id.my_linear);
        settle(1500);
        Activity mine = open(main, R.id.my_dynamic_linear);
        RecyclerView list = mine.findViewById(R.id.team_dynamic_recycle);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);   // ten, and the footer
        // one of the first page is swiped away and deleted
        View first = row(list, 0);
        // Stroking 300 px to the left from 2 px inside the right edge swipes the row open to show
        // item_delete. The next stroke lands on the button's centre, found by mapping its drawing
        // rect into the list's coordinates.
        stroke(list, first.getRight() - 2, first.getTop() + 10, -300);
        View delete = first.findViewById(R.id.item_delete);
        Rect at = new Rect();
        delete.getDrawingRect(at);
        list.offsetDescendantRectToMyCoords(delete, at);
        stroke(list, at.centerX(), at.centerY(), 0);
        until(() -> "刪除成功".equals(toast()));
        // After the delete, the first page holds nine dynamics plus the footer: 10 items.
        assertEquals(10, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(9);
        // Scrolling to the last loaded position loads the next page. With eleven rows left on the
        // server, the test expects that page to continue from the first dynamic not yet shown.
        until(() -> list.getAdapter().getItemCount() > 10);
        settle(1000);
        // the eleven left, each once, and the footer
        java.util.Set<Integer> shown = new java.util.HashSet<>();
        for (com.solrovik.ballstarproject.entity.TeamDynamic d : ((com.solrovik.ballstarproject.adapter.MyTeamDynamicAdpater) list.getAdapter()).teamDynamics) {
            shown.add(d.getDynamic_dm());
        }
        // Eleven distinct getDynamic_dm values plus the footer make 12 items: no dynamic was
        // skipped and none was shown twice.
        assertEquals(11, shown.size());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aPhotoDynamicKeepsItsPictureWhenTheListIsRedrawn() throws Exception {
        User me = user(server);
        // Five text rows are seeded first, then one whose tuPian entry points at /files/a.png, so
        // the photo row comes sixth.
        for (int i = 1; i <= 5; i++) {
            post(me, "grdt", "save", "{append:[{geRenDTMC:'文字" + i + "',suoYouZhe:{yongHuDM:" + me.id + "},dongTaiFL:1,dongTaiLX:1}]}");
        }
        post(me, "grdt", "save", "{append:[{geRenDTMC:'照片',suoYouZhe:{yongHuDM:" + me.id + "},dongTaiFL:1,dongTaiLX:1,"
                + "tuPian:{append:[{tuPian:{cunChuWJM:'/files/a.png'}}]}}]}");
        signIn(me);
        Activity main = tab(R.id.my_linear);
        settle(1500);
        Activity mine = open(main, R.id.my_dynamic_linear);
        RecyclerView list = mine.findViewById(R.id.team_dynamic_recycle);
        until(() -> row(list, "共1张") != null);
        // scrolled to its end: the page after is empty, and every row is drawn again
        settle(500);   // the screen lays the list out at its own height
        list.smoothScrollToPosition(6);
        // 没有更多了 appears once the following page comes back empty; after that redraw, the photo
        // row's video_linear and team_dynamic_image must still be visible.
        until(() -> shows(list, "没有更多了"));
        View photo = row(list, "共1张");
        assertEquals(View.VISIBLE, photo.findViewById(R.id.video_linear).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.team_dynamic_image).getVisibility());
    }

    @Test
    public void textDynamicOfMineIsDeletedBySwipingItsRow() throws Exception {
        Activity mine = myDynamics();
        Activity form = choose(mine, R.id.photo_btn);
        type(form, R.id.dt_content_edit, "今天不踢球");
        tap(form, R.id.dynamic_save);
        until(form::isFinishing);
        // A dynamic saved from the photo form with no photos still stores a tuPian array, and that
        // array is empty.
        assertEquals(0, stored("今天不踢球").getAsJsonArray("tuPian").size());
        Activity main = communityPage(2);
        View feed = fragment(main, DynamicsFragment.class).getView();
        RecyclerView feedList = feed.findViewById(R.id.dynamics_recy);
        until(() -> row(feedList, "今天不踢球") != null);

        RecyclerView list = mine.findViewById(R.id.team_dynamic_recycle);
        until(() -> row(list, "今天不踢球") != null);
        View mineRow = row(list, "今天不踢球");
        stroke(list, mineRow.getRight() - 2, mineRow.getTop() + 10, -300);
        View delete = mineRow.findViewById(R.id.item_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        row(list, "");
        Rect at = new Rect();
        delete.getDrawingRect(at);
        list.offsetDescendantRectToMyCoords(delete, at);
        stroke(list, at.centerX(), at.centerY(), 0);
        until(() -> "刪除成功".equals(toast()));
        // The dynamic is gone both from the grdt rows, where stored now returns null, and from the
        // list.
        assertNull(stored("今天不踢球"));
        assertNull(row(list, "今天不踢球"));
        // the community feed, pulled again, has none left: it shows its empty page, not the deleted row
        pull(feed.findViewById(R.id.dt_swiplayoit));
        until(() -> shows(feed, "暂无动态") && !shows(feed, "今天不踢球"));
    }

    @Test
    public void videoDynamicIsPickedCompressedUploadedAndPublished() throws Exception {
        Activity mine = myDynamics();
        Activity form = choose(mine, R.id.video_btn);
        assertTrue(form instanceof VideoRecordsActivity);
        tap(form, R.id.dynamic_save);
        assertEquals("请选择视频", toast());

        java.io.File clip = new java.io.File(form.getExternalFilesDir("picker"), "clip.mp4");
        // Writes a 200 000-byte clip.mp4 into the form's external picker folder;
        // pickInGallery(form, 0) later picks it.
        java.nio.file.Files.write(clip.toPath(), new byte[200_000]);
        // the screen's video button offers a local video or a recording
        tap(form, R.id.video_btn);
        assertEquals("本地视频", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.photo_btn)).getText().toString());
        assertEquals("录制视频", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wb_video_btn)).getText().toString());
        // The photo_btn in this dialog is the 本地视频 choice, as asserted just above.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_btn));
        pickInGallery(form, 0);
        // the compressed copy lands in the downloads folder
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        // Waits for exactly one VID_*.mp4 file in the downloads folder with the clip's length;
        // here the compressed copy keeps all 200 000 bytes.
        until(() -> {
            java.io.File[] out = downloads.listFiles((d, n) -> n.startsWith("VID_") && n.endsWith(".mp4"));
            return out != null && out.length == 1 && out[0].length() == clip.length();
        });

        type(form, R.id.dt_content_edit, "射门瞬间");
        tap(form, R.id.dynamic_save);
        // the file goes to an https:// address (the server replacement answers it too)
        until(form::isFinishing);
        JsonObject saved = stored("射门瞬间");
        // Video dynamics store dongTaiLX 2, and the last fj row is the dtsp upload.
        assertEquals(2, saved.get("dongTaiLX").getAsInt());
        com.google.gson.JsonArray files = server.rows("fj");
        assertEquals("dtsp", files.get(files.size() - 1).getAsJsonObject().get("fuJianLX").getAsString());
    }

    @Test
    public void videoDynamicRefusedOrUploadedWithNoServerLeavesNoPublishingDialogOpen() throws Exception {
        VideoRecordsActivity form = videoFormWithAClip().get();
        // The save is answered with success false and an errorMsg, which the form must show as its
        // toast.
        server.op("grdt", "save", req -> JsonParser.parseString("{success:false,errorMsg:'暂不能发布'}").getAsJsonObject());
        tap(form, R.id.dynamic_save);
        until(() -> "暂不能发布".equals(toast()));
        settle(200);   // the dialog is closed by a post made just after the toast's
        // myDialog, the publishing dialog, must be closed after a refusal too.
        assertFalse(form.myDialog.isShowing());
        // With the server stopped, the save fails to connect and gives the generic error toast;
        // the dialog must close in this case as well.
        server.stop();
        tap(form, R.id.dynamic_save);
        until(() -> "异常,稍后再试".equals(toast()));
        settle(200);
        assertFalse(form.myDialog.isShowing());
    }

    @Test
    public void videoDynamicAnsweredAfterTheFormIsLeftIsNoCrash() throws Exception {
        ActivityController<VideoRecordsActivity> form = videoFormWithAClip();
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch left = new CountDownLatch(1);
        // the post is answered only once the user has left the form
        server.op("grdt", "save", req -> {
            asked.countDown();
            left.await(10, TimeUnit.SECONDS);
            return JsonParser.parseString("{success:true}").getAsJsonObject();
        });
        tap(form.get(), R.id.dynamic_save);
        until(() -> asked.getCount() == 0);
        form.pause().stop().destroy();
        left.countDown();
        // The test passes if nothing throws while the late reply is handled.
        settle(1000);   // the late reply reaches the closed form
    }

    @Test
    public void videoUploadedAfterTheFormIsLeftIsNoCrash() throws Exception {
        ActivityController<VideoRecordsActivity> form = videoFormWithAClip();
        tap(form.get(), R.id.dynamic_save);
        form.pause().stop().destroy();   // left while the clip uploads
        settle(1000);   // the upload's answer reaches the closed form
    }

    /** The video post form, opened from my dynamics, with a clip picked and compressed. */
    private ActivityController<VideoRecordsActivity> videoFormWithAClip() throws Exception {
        Activity mine = myDynamics();
        tap(mine, R.id.add_schedule);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.video_btn));
        // Built with Robolectric.buildActivity from the intent mine started, rather than through
        // open, so the caller holds the controller and can drive the form's lifecycle itself.
        ActivityController<VideoRecordsActivity> form = Robolectric.buildActivity(VideoRecordsActivity.class, next(mine)).setup();
        java.nio.file.Files.write(new java.io.File(form.get().getExternalFilesDir("picker"), "clip.mp4").toPath(), new byte[200_000]);
        tap(form.get(), R.id.video_btn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_btn));
        pickInGallery(form.get(), 0);
        until(() -> !form.get().myDialog.isShowing());   // compressed
        return form;
    }

    @Test
    public void teamDynamicIsPublishedAndFoundBySearchingTheTeamFeed() throws Exception {
        User me = user(server);
        signIn(me);
        com.google.gson.JsonArray users = server.rows("yh");
        // The last yh row is the user just made; its yongHuDM goes to the team page as yhid.
        int yhid = users.get(users.size() - 1).getAsJsonObject().get("yongHuDM").getAsInt();
        // The team is created by a qd save. The qiuDuiDM in the returned rows becomes both the
        // team page's qddm and the id the stored dynamic must carry.
        int team = post(me, "qd", "save", "{\"append\":[{\"qiuDuiMC\":\"飞鹰队\"}]}")
                .getJSONArray("rows").getJSONObject(0).getInt("qiuDuiDM");
        Activity home = show(new Intent(RuntimeEnvironment.getApplication(), MyOnlyTeamActivity.class)
                .putExtra("qddm", team).putExtra("yhid", yhid));
        Activity ours = open(home, R.id.dynamic_linear);
        Activity form = choose(ours, R.id.photo_btn);
        type(form, R.id.dt_content_edit, "飞鹰队训练日");
        tap(form, R.id.dynamic_save);
        until(form::isFinishing);
        JsonObject saved = stored("飞鹰队训练日");
        // Posted from the team page, the dynamic stores dongTaiFL 2, not the 1 the seeded personal
        // dynamics use.
        assertEquals(2, saved.get("dongTaiFL").getAsInt());
        assertEquals(team, saved.getAsJsonObject("qiuDui").get("qiuDuiDM").getAsInt());
        until(() -> row(ours.findViewById(R.id.team_dynamic_recycle), "飞鹰队训练日") != null);

        Activity main = communityPage(2);
        View page = fragment(main, DynamicsFragment.class).getView();
        Activity teams = open(main, page.findViewById(R.id.dynamics_qddt));
        assertTrue(teams instanceof TeamDynamicActivity);
        RecyclerView list = teams.findViewById(R.id.qd_recy);
        until(() -> row(list, "飞鹰队训练日") != null);
        tap(teams, R.id.search_btn);
        // An empty search is refused by toast.
        assertEquals("请输入搜索内容", toast());
        settle(500);
        assertTrue(list.isShown());   // an empty search leaves the feed shown, not a spinner
        type(teams, R.id.search_edit, "猛虎");   // the search is by team name
        tap(teams, R.id.search_btn);
        // 猛虎 matches no team name here, so the list hides behind person_dt_loading showing 暂无球队动态;
        // 飞鹰 matches part of 飞鹰队 and brings the dynamic back.
        until(() -> !list.isShown() && shows(teams.findViewById(R.id.person_dt_loading), "暂无球队动态"));
        type(teams, R.id.search_edit, "飞鹰");
        tap(teams, R.id.search_btn);
        until(() -> list.isShown() && row(list, "飞鹰队训练日") != null);
    }
}
