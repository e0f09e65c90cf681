/*
 * Drives the forum (community page 4, BbsFragment) against a fresh server. One test publishes a
 * post through LTReleaseActivity, checking each required field's toast. It picks two images,
 * checks the stored lt row and the lttp uploads, then browses by category and replies. Another
 * test checks that a slow like answer updates only its own row, and that a like made while signed
 * out goes to the login screen. The last one pays a tip of 0.5 from the balance and reads the
 * author's balance back.
 */
package com.solrovik.ballstarproject.content;

import static com.solrovik.ballstarproject.Phone.*;
import static com.solrovik.ballstarproject.content.Thumb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.BBSConsultingActivity;
import com.solrovik.ballstarproject.activity.LTReleaseActivity;
import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.activity.MyFeeTeamActivity;
import com.solrovik.ballstarproject.fragment.core_fragment.BbsFragment;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: the forum — publish a post with title, body, tag and images (or none); browse by category; open it and reply; tip its author. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    /**
     * Static so the static stored helper can reach it; startServer replaces it before each test,
     * and stopServer stops it after.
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


    /** The stored forum post with this title (seed records come before it, however many). */
    private static JsonObject stored(String title) {
        // Scans every lt row rather than taking an index. It skips rows whose biaoTi is missing or
        // is not a primitive, so getAsString is never called on them.
        for (JsonElement e : server.rows("lt")) {
            JsonObject post = e.getAsJsonObject();
            if (post.has("biaoTi") && post.get("biaoTi").isJsonPrimitive() && title.equals(post.get("biaoTi").getAsString())) return post;
        }
        // Failing here, rather than returning null, turns a missing post into an assertion error
        // that names the title.
        throw new AssertionError("no post " + title);
    }

    @Test
    public void postIsPublishedWithImagesFoundByCategoryAndReplied() throws Exception {
        User me = user(server);
        signIn(me);
        Activity main = communityPage(4);
        View page = fragment(main, BbsFragment.class).getView();
        Activity form = open(main, child(page, R.id.fab_fblt));
        assertTrue(form instanceof LTReleaseActivity);

        // Save is tapped twice to check the required fields in order: first the title, then the
        // tag.
        tap(form, R.id.dynamic_save);
        assertEquals("请输入标题", toast());
        type(form, R.id.lt_title_edit, "周末约球的朋友看过来");
        tap(form, R.id.dynamic_save);
        assertEquals("请选择标签", toast());

        tap(form, R.id.lt_bq_btn);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tags = ShadowDialog.getLatestDialog();
        // The tag dialog's row 成人爱好者 is chosen and confirmed with determine_adout_tv; the stored
        // post's lunTanFLDM is later expected to be 6.
        tap(clickable(row(tags.findViewById(R.id.adout_data_recy), "成人爱好者")));
        tap(tags.findViewById(R.id.determine_adout_tv));
        type(form, R.id.lt_data_edit, "每周六下午五人制,欢迎加入。");

        // Two images, a.jpg and b.jpg, are made pickable, and pickInGallery then picks both, at
        // indexes 0 and 1.
        pickable(form, "a.jpg", Color.RED);
        pickable(form, "b.jpg", Color.BLUE);
        RecyclerView grid = form.findViewById(R.id.recycler);
        row(grid, "");
        tap(grid.getChildAt(0).findViewById(R.id.fiv));
        pickInGallery(form, 0, 1);
        tap(form, R.id.dynamic_save);
        until(form::isFinishing);

        JsonObject post = stored("周末约球的朋友看过来");
        assertEquals("周末约球的朋友看过来", post.get("biaoTi").getAsString());
        assertEquals(6, post.getAsJsonObject("lunTanFL").get("lunTanFLDM").getAsInt());
        // Two entries in lunTanTP and two lttp rows in fj: one upload per picked image.
        assertEquals(2, post.getAsJsonArray("lunTanTP").size());
        int uploads = 0;
        for (JsonElement f : server.rows("fj")) {
            if ("lttp".equals(f.getAsJsonObject().get("fuJianLX").getAsString())) uploads++;
        }
        assertEquals(2, uploads);

        backToMain();
        // a post without images, as the form sends one (no lunTanTP), is listed beside it
        post(me, "lt", "save", "{append:[{biaoTi:\"只有文字\",neiRong:\"周日踢球 \",lunTanFL:{lunTanFLDM:6},leiXing:{xinXiLXDM:2}}]}");
        // browse: the category strip narrows the list to one category
        RecyclerView strip = (RecyclerView) child(page, R.id.recyclerView_gridView);
        RecyclerView posts = child(page, R.id.qdlt_lt_load).findViewById(R.id.qblt_recy);
        until(() -> row(posts, "周末约球的朋友看过来") != null);
        View pager = child(page, R.id.core_bbs_viewpage);
        until(() -> pager.getBottom() == page.getHeight());   // the tag pages (their lists) take the room the tab gives them
        until(() -> row(strip, "教练") != null);
        // The test expects 教练 to hold neither post, so the list is hidden behind the empty page;
        // choosing 成人爱好者 must bring both posts back.
        tap(clickable(row(strip, "教练")));
        until(() -> !posts.isShown());   // the empty page covers the list
        tap(clickable(row(strip, "成人爱好者")));
        until(() -> posts.isShown() && row(posts, "周末约球的朋友看过来") != null && row(posts, "只有文字") != null);

        // deleting is offered in one's own posts list only, not on the forum's rows
        assertEquals(View.GONE, row(posts, "周末约球的朋友看过来").findViewById(R.id.deletefb_check).getVisibility());
        Activity read = open(main, row(posts, "周末约球的朋友看过来").findViewById(R.id.dynamic_linear));
        assertTrue(read instanceof BBSConsultingActivity);
        until(() -> shows(read.getWindow().getDecorView(), "周末约球的朋友看过来"));   // the post has loaded
        Activity write = open(read, R.id.information_ss_linear);
        type(write, R.id.pl_edit, "算我一个");
        tap(write, R.id.add_schedule);
        until(write::isFinishing);
        RecyclerView comments = read.findViewById(R.id.infor_pl__recy);
        until(() -> row(comments, "算我一个") != null);
        // The stored post's huiFuS counts the single reply.
        assertEquals(1, stored("周末约球的朋友看过来").get("huiFuS").getAsInt());
    }

    /**
     * Reads a post row's like count as its shown text, so the checks compare strings such as "1".
     */
    private static String likes(RecyclerView posts, String title) {
        return ((TextView) row(posts, title).findViewById(R.id.dynamic_givenumber)).getText().toString();
    }

    @Test
    public void aLikeShowsThatPostsOwnCount() throws Exception {
        User author = user(server), reader = user(server);
        post(author, "lt", "save", "{append:[{biaoTi:\"甲帖\",neiRong:\"一\",lunTanFL:{lunTanFLDM:6},leiXing:{xinXiLXDM:2}}]}");
        post(author, "lt", "save", "{append:[{biaoTi:\"乙帖\",neiRong:\"二\",lunTanFL:{lunTanFLDM:6},leiXing:{xinXiLXDM:2}}]}");
        signIn(reader);
        Activity main = communityPage(4);
        RecyclerView posts = child(fragment(main, BbsFragment.class).getView(), R.id.qdlt_lt_load).findViewById(R.id.qblt_recy);
        until(() -> row(posts, "甲帖") != null && row(posts, "乙帖") != null);
        settle(1000);   // the page's own reloads are done
        // the like's answer comes after the row's half second
        server.op("lt", "dz", req -> {
            Thread.sleep(800);
            return JsonParser.parseString("{success:true,sfdz:true,dzcs:1}").getAsJsonObject();
        });
        tap(row(posts, "甲帖").findViewById(R.id.bbs_dz));
        until(() -> "1".equals(likes(posts, "甲帖")));
        // signed out, a like opens the login screen and the other post keeps its own count
        RuntimeEnvironment.getApplication().getSharedPreferences("iscdl", 0).edit().putBoolean("scdl", false).commit();
        tap(row(posts, "乙帖").findViewById(R.id.bbs_dz));
        assertEquals(LoginInfoActivity.class.getName(), next(main).getComponent().getClassName());
        settle(700);
        // After 700 ms, 乙帖 still shows 0 and 甲帖 keeps 1, so the delayed reply was applied only to
        // the row that sent it.
        assertEquals("0", likes(posts, "乙帖"));
        assertEquals("1", likes(posts, "甲帖"));
    }

    @Test
    public void aTipWithCentsReachesThePostsAuthor() throws Exception {
        User author = user(server), reader = user(server);
        // The reader gets a balance of 1, enough for a 0.5 tip.
        credit(server, reader, 1);
        signIn(reader);
        // the pay page a post's reward button opens for its author; 余额, then 确定
        Activity pay = show(new Intent(RuntimeEnvironment.getApplication(), MyFeeTeamActivity.class)
                .putExtra("jndf_typeid", 8).putExtra("yhid", author.id));
        type(pay, R.id.czje_edit, "0.5");
        tap(pay, R.id.zfb_rela);
        tap(pay, R.id.zf_text);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        until(() -> "打赏成功".equals(toast()));
        // The author's zhje read back as "0.5" shows that the cents arrived without rounding.
        assertEquals("0.5", post(author, "yh", "zhje", "{}").getString("zhje"));
    }
}
