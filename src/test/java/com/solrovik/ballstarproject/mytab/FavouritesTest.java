/*
 * Checks three my-tab screens against a fresh EsbServer under Robolectric. The first is the points
 * page with its empty bill. The second is the favourites list, where a favourite is created
 * through the app's own HTTP client and then swiped away. The third is the evaluations entry. A
 * further test uses two latches to make the server hold back its favourites reply, so the screen
 * is destroyed while a request is in flight, and again while a pull-to-refresh runs with no
 * network.
 */
package com.solrovik.ballstarproject.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.IntegralBillActivity;
import com.solrovik.ballstarproject.activity.MyCollectionActivity;
import com.solrovik.ballstarproject.activity.MyEvaluateActivity;
import com.solrovik.ballstarproject.activity.MyIntegralActivity;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.server.EsbServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs: see my points and the points bill; see my favourites and remove one; open my evaluations. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Reassigned before each test and stopped after it.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pointsAndTheirBill() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        MainActivity main = Phone.tab(R.id.my_linear);
        Phone.tap(main, R.id.per_lineswitch);
        MyIntegralActivity points = (MyIntegralActivity) Phone.opened(main);
        // A new user's balance settles at 0 once the server answers. The bill opened from it then
        // shows the LoadingLayout's empty-state message 暂无明细.
        Phone.until(() -> ((TextView) points.findViewById(R.id.integral_text)).getText().toString().equals("0"));
        Phone.tap(points, R.id.add_schedule);
        IntegralBillActivity bill = (IntegralBillActivity) Phone.opened(points);
        Phone.until(() -> Hand.stateText(bill.findViewById(R.id.integral_bill_load)).equals("暂无明细"));
    }

    @Test
    public void favouriteIsListedAndRemoved() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        // a forum post, and the post page's collect button (its request) on it
        JSONObject post = Phone.post(me, "lt", "save", "{append:[{biaoTi:'周末约球',neiRong:'周六下午五人制',lunTanTP:[]}]}");
        // The save reply lists the stored post under rows, and its generated lunTanDM is the id
        // the collect request needs.
        int lunTanDM = post.getJSONArray("rows").getJSONObject(0).getInt("lunTanDM");
        OkhttpHttpClient.LTSC(new ToastUtils(RuntimeEnvironment.getApplication()), RuntimeEnvironment.getApplication(),
                new Handler(Looper.getMainLooper()), lunTanDM, 1);
        // LTSC returns before the server has written the favourite, so the test waits for the
        // single wdsz row before opening the list.
        Phone.until(() -> server.rows("wdsz").size() == 1);

        MainActivity main = Phone.tab(R.id.my_linear);
        Phone.tap(main, R.id.collection_linear);
        MyCollectionActivity favourites = (MyCollectionActivity) Phone.opened(main);
        RecyclerView list = favourites.findViewById(R.id.collection_recy);
        // The adapter is set and filled asynchronously. The measure and layout at 1000x2000 then
        // create view holders; without them findViewHolderForAdapterPosition(0) returns null.
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.colle_title);
        assertEquals("周末约球", title.getText().toString());

        // Hand.swipeAndDelete swipes row 0 to the left and taps the item_delete button that shows;
        // the removal is checked on the server rather than on the list.
        Hand.swipeAndDelete(list, 0);
        Phone.until(() -> server.rows("wdsz").size() == 0);
        // toasted looks through every toast shown, so a later toast from another screen does not
        // hide this one.
        assertTrue(Hand.toasted("刪除成功"));
    }

    @Test
    public void favouritesLeftWhileTheListOrARefreshIsOnItsWayIsQuiet() throws Exception {
        Phone.logIn(Phone.user(server, "user"));
        // asked tells the test that the list request reached the server. left holds the handler's
        // reply back until the screen is gone, for at most 10 seconds.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch left = new CountDownLatch(1);
        server.op("wdsz", "list", req -> {
            asked.countDown();
            left.await(10, TimeUnit.SECONDS);
            return JsonParser.parseString("{success:true,rows:[]}").getAsJsonObject();
        });
        // setup runs the activity from create through resume, which sends the list request the
        // handler then blocks.
        ActivityController<MyCollectionActivity> shown = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        Phone.until(() -> asked.getCount() == 0);
        shown.pause().stop().destroy();   // left before the list arrives
        // Releasing the reply only after destroy makes it land on a destroyed screen. The test has
        // no assertions, so it fails only if something thrown during these steps reaches it.
        left.countDown();
        Phone.settle(1000);

        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back once the offline pull has been
        // tried.
        NetworkInfo online = net.getActiveNetworkInfo();
        ActivityController<MyCollectionActivity> again = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        Phone.settle(500);
        // Removing the active network before the pull makes the refresh begin with no connection,
        // and the screen is destroyed while that pull is still pending.
        shadowOf(net).setActiveNetworkInfo(null);
        Phone.pull(again.get().findViewById(R.id.my_colle_swip));
        again.pause().stop().destroy();   // left while the pull waits to ask
        Phone.settle(1000);
        shadowOf(net).setActiveNetworkInfo(online);
    }

    @Test
    public void evaluationEntryOpensMyEvaluations() throws Exception {
        Phone.logIn(Phone.user(server, "user"));
        MainActivity main = Phone.tab(R.id.my_linear);
        MyEvaluateActivity evaluations = (MyEvaluateActivity) Phone.open(main, R.id.evaluate_linear);
        assertEquals("我的评价", ((TextView) evaluations.findViewById(R.id.addschedule_text)).getText().toString());
    }
}
