package com.solrovik.ballstarproject.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.IntegralBillActivity;
import com.solrovik.ballstarproject.activity.MyCollectionActivity;
import com.solrovik.ballstarproject.activity.MyIntegralActivity;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.server.EsbServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs: see my points and the points bill; see my favourites and remove one. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void pointsAndTheirBill() throws Exception {
        Hand.newUserLogsIn(server, "13700000021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Hand.tap(main, R.id.my_linear);
        Hand.tap(main, R.id.per_lineswitch);
        MyIntegralActivity points = Hand.open(Hand.started(main), MyIntegralActivity.class);
        Hand.until(() -> ((TextView) points.findViewById(R.id.integral_text)).getText().toString().equals("0"));
        Hand.tap(points, R.id.add_schedule);
        IntegralBillActivity bill = Hand.open(Hand.started(points), IntegralBillActivity.class);
        Hand.until(() -> Hand.stateText(bill.findViewById(R.id.integral_bill_load)).equals("暂无明细"));
    }

    @Test
    public void favouriteIsListedAndRemoved() throws Exception {
        Hand.newUserLogsIn(server, "13700000022");
        // a forum post, and the post page's collect button (its request) on it
        JSONObject post = Hand.asUser("lt", "save", "{append:[{biaoTi:'周末约球',neiRong:'周六下午五人制',lunTanTP:[]}]}");
        int lunTanDM = post.getJSONArray("rows").getJSONObject(0).getInt("lunTanDM");
        OkhttpHttpClient.LTSC(new ToastUtils(RuntimeEnvironment.getApplication()), RuntimeEnvironment.getApplication(),
                new Handler(Looper.getMainLooper()), lunTanDM, 1);
        Hand.until(() -> server.rows("wdsz").size() == 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Hand.tap(main, R.id.my_linear);
        Hand.tap(main, R.id.collection_linear);
        MyCollectionActivity favourites = Hand.open(Hand.started(main), MyCollectionActivity.class);
        RecyclerView list = favourites.findViewById(R.id.collection_recy);
        Hand.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.colle_title);
        assertEquals("周末约球", title.getText().toString());

        Hand.swipeAndDelete(list, 0);
        Hand.until(() -> server.rows("wdsz").size() == 0);
        assertTrue(Hand.toasted("刪除成功"));
    }
}
