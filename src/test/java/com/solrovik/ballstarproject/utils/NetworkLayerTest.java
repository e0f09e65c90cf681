/*
 * Saves a favourite with OkhttpHttpClient.LTSC, then lists favourites with QuerySFSC, for a user
 * signed in on a new EsbServer. Both replies reach a Handler on the main looper, which keeps one
 * copy of each message by its `what` code. The test checks the stored shouCangLB and that the
 * Integer in the list reply equals the one in the save reply.
 */
package com.solrovik.ballstarproject.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** A favourite saved through OkhttpHttpClient.LTSC is found again by the QuerySFSC list request. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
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
     * Holds the last message received for each `what`. Later replies with the same code replace
     * earlier ones.
     */
    private final Map<Integer, Message> received = new HashMap<>();

    /**
     * Runs the main looper every 20 ms for up to 10 s, until a message with this code has arrived.
     * It gives null on timeout, which the assertNotNull calls report.
     */
    private Message await(int what) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!received.containsKey(what) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return received.get(what);
    }

    @Test
    public void savedFavouriteComesBackFromTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OkHttpUtils.getInstance();
        // favourites are the signed-in user's own: signed up, with the session cookie kept as the app keeps it
        Phone.signIn(Phone.user(server, "13900000042", null));
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Android recycles a Message after handleMessage returns, so a copy is stored
                // instead of msg itself.
                Message copy = new Message();
                copy.copyFrom(msg);
                received.put(msg.what, copy);
            }
        };
        ToastUtils toast = new ToastUtils(context);

        // The last argument, 3, is stored as shouCangLB. The save's reply arrives with what 4.
        OkhttpHttpClient.LTSC(toast, context, handler, 42, 3);
        Message saved = await(4);
        assertNotNull("save reply reached the handler", saved);
        int code = (Integer) saved.obj;
        assertEquals(3, server.rows("wdsz").get(0).getAsJsonObject().get("shouCangLB").getAsInt());

        OkhttpHttpClient.QuerySFSC(toast, context, handler, 42, 2);
        // The list reply arrives with what 7. Its obj must equal the code from the save reply.
        Message listed = await(7);
        assertNotNull("list reply reached the handler", listed);
        assertEquals(code, ((Integer) listed.obj).intValue());
    }
}
