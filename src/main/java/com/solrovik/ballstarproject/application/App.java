package com.solrovik.ballstarproject.application;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.target.ViewTarget;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.broadcastreceiver.NotificationClickEventReceiver;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * The application: keeps the leak watcher that screens hand themselves to when they are
 * destroyed, and listens for taps on IM notifications once per process.
 */
public class App extends Application {

    private RefWatcher refWatcher;

    static {
        // Glide keeps its request under its own tag id, so the screens' setTag(id) stays theirs
        // (once per process: Glide refuses a second setTagId)
        ViewTarget.setTagId(R.id.glide_tag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refWatcher = LeakCanary.install(this);
        // the one HTTP client that every request goes through
        OkHttpUtils.getInstance();
        // 极光IM: a tapped chat notification opens the chat screen
        new NotificationClickEventReceiver(getApplicationContext());
    }

    public static RefWatcher getRefWatcher(Context context) {
        App application = (App) context.getApplicationContext();
        return application.refWatcher;
    }
}
