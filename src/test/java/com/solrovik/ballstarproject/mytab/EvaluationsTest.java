package com.solrovik.ballstarproject.mytab;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyEvaluateActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: open my evaluations from the my tab. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {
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
    public void evaluationEntryOpensMyEvaluations() throws Exception {
        Phone.logIn(Phone.user(server, "user"));
        MainActivity main = Phone.tab(R.id.my_linear);
        MyEvaluateActivity evaluations = (MyEvaluateActivity) Phone.open(main, R.id.evaluate_linear);
        assertEquals("我的评价", ((TextView) evaluations.findViewById(R.id.addschedule_text)).getText().toString());
    }
}
