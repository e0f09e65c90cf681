// Stand-in for com.helin.loadinglayout.LoadingLayout (outside library, not served by the registry).
// A FrameLayout that shows one of four states: loading, empty (with a message), error ("state",
// tap to retry) or content (its own children, if any). Works without children, as the layouts
// place it as an empty element above the list it reports on.
package com.helin.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    public static final int CONTENT = 0, LOADING = 1, EMPTY = 2, ERROR = 3;
    private static final String EMPTY_TEXT = "暂无数据";
    private static final String ERROR_TEXT = "加载失败，点击重试";

    private final LinearLayout stateView;
    private final ProgressBar progress;
    private final TextView message;
    private View.OnClickListener stateClickListener;
    private int state = CONTENT;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        stateView.setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        stateView.addView(progress);
        stateView.addView(message);
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == ERROR && stateClickListener != null) {
                    stateClickListener.onClick(LoadingLayout.this);
                }
            }
        });
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        apply(CONTENT, null);
    }

    public void showLoading() {
        apply(LOADING, null);
    }

    public void showEmpty() {
        apply(EMPTY, EMPTY_TEXT);
    }

    public void showEmpty(String text) {
        apply(EMPTY, text);
    }

    /** The error state: the load failed; a tap calls the state click listener. */
    public void showState() {
        apply(ERROR, ERROR_TEXT);
    }

    public void showContent() {
        apply(CONTENT, null);
    }

    public void setStateClickListener(View.OnClickListener listener) {
        stateClickListener = listener;
    }

    private void apply(int newState, String text) {
        state = newState;
        stateView.setVisibility(newState == CONTENT ? GONE : VISIBLE);
        progress.setVisibility(newState == LOADING ? VISIBLE : GONE);
        message.setVisibility(text == null ? GONE : VISIBLE);
        message.setText(text);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                child.setVisibility(newState == CONTENT ? VISIBLE : GONE);
            }
        }
    }
}
