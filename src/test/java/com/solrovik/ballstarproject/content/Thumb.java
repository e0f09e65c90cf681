package com.solrovik.ballstarproject.content;

import static com.solrovik.ballstarproject.Phone.tap;
import static com.solrovik.ballstarproject.Phone.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What only the content tests do: the community tab's pages, nested pages; not a test. */
final class Thumb {
    private static ActivityController<MainActivity> main;

    private Thumb() {
    }

    /** The program started, on the community tab, turned to one of its pages (0..4). */
    static Activity communityPage(int page) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Activity screen = main.get();
        tap(screen, R.id.sq_linear);
        until(() -> screen.findViewById(R.id.core_viewpage) != null);
        ((ViewPager) screen.findViewById(R.id.core_viewpage)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Coming back to the start screen from the screens opened over it: it stops and starts again. */
    static void backToMain() {
        main.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of this class shown in the activity (at any depth), or null. */
    static android.support.v4.app.Fragment fragment(Activity activity, Class<?> type) {
        return fragment(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static android.support.v4.app.Fragment fragment(android.support.v4.app.FragmentManager fm, Class<?> type) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            android.support.v4.app.Fragment inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The direct child of a page's root view with this id (pages nest other pages with the same ids). */
    static View child(View root, int id) {
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == id) return group.getChildAt(i);
        }
        return null;
    }
}
