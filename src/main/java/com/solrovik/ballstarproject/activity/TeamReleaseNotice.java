/*
 * Lets the user type a notice for one team and post it to the server. onCreate binds the views and
 * reads the team code from the launching intent. Tapping the publish text checks the input and
 * passes it to FBTZ, which queues a POST request. If the reply's success flag is true, the
 * callback shows a toast and closes the screen. Tapping back just closes the screen.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: TeamReleaseNotice  </p>
 * 发布队群通知
 */

public class TeamReleaseNotice extends BaseActivity {

    @BindView(R.id.tznr_edit)
    EditText tznr_edit;

    Unbinder unbinder;
    public Intent intent;
    public ToastUtils toastUtils;
    /**
     * Team code read from the intent extra "team_dm". It is 0 if the extra is absent, and it is
     * sent as qdid.
     */
    public int team_dm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_release_notice);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        intent = getIntent();
        team_dm = intent.getIntExtra("team_dm", 0);
    }

    @OnClick(R.id.notice_back)
    public void NoticeBack() {
        finish();
    }

    @OnClick({R.id.fbtz_text})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.fbtz_text:
                String tznr = tznr_edit.getText().toString();
                // Only an exactly empty string is rejected, so text made of spaces alone is still
                // sent.
                if (tznr.equals("")) {
                    Toast.makeText(this, "请输入通知内容", Toast.LENGTH_SHORT).show();
                } else {
                    FBTZ(tznr);
                }
                break;

        }
    }

    /**
     * 队群通知
     */
    public void FBTZ(String tznr) {
        // The URL query comes from the gn and cz pairs, kept in insertion order by the
        // LinkedHashMap. The body is a JSON object holding the team code and the text. For
        // example, team 5 with text "hi" gives {"qdid":5,"tznr":"hi"}.
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("gn", "qd");
            params.put("cz", "qdtz");
            JSONObject json = new JSONObject();
            json.put("qdid", team_dm);
            json.put("tznr", tznr);

            // The request is queued, so FBTZ returns before any reply. The outcome reaches the
            // user only through this callback.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(params), json.toString(), "", "", this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        JSONObject FBTZ = new JSONObject(string);
                        Log.i("---------发布通知结果", string + "");
                        // If success is missing, the JSONException is logged and an error message
                        // is shown.
                        Boolean success = FBTZ.getBoolean("success");
                        if (success) {
                            toastUtils.Toast("发布成功");
                            finish();
                        } else {
                            // When the flag is false, the server's errorMsg is shown. If errorMsg
                            // is missing, the JSONException handler below shows the generic
                            // message instead.
                            String errorMsg = FBTZ.getString("errorMsg");
                            toastUtils.Toast(errorMsg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastUtils.Toast("异常");
                    }
                }
            });
        } catch (JSONException e) {
            // This is reached only if building the JSON body fails. In that case nothing is queued
            // and the user sees no toast.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings after the activity is destroyed. Calling unbind a second time
        // would throw.
        unbinder.unbind();
    }
}
