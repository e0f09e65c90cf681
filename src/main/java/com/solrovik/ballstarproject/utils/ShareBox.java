/*
 * Builds a plain-text share from a title, content and link, and hands it to the system chooser
 * started from the held activity.
 */
package com.solrovik.ballstarproject.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享：把标题、内容和链接交给系统分享面板
 */
public class ShareBox {

    /** 分享链接的前缀，后接类型和编号 */
    private static final String SHARE_URL = "http://www.service-host.example/share?lx=";

    private final Activity activity;

    public ShareBox(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param type    1 个人主页，3 外部链接（title 即链接），4 论坛资讯，5 活动
     * @param title   标题
     * @param content 内容
     * @param id      被分享对象的编号
     * @param img     图片地址
     */
    public void shareMsg(int type, String title, String content, String id, String img) {
        // Type 3 uses title itself as the link. Every other type builds the link from the prefix;
        // for example, type 4 with id 17 appends 4&id=17.
        String url = type == 3 ? title : SHARE_URL + type + "&id=" + id;
        StringBuilder text = new StringBuilder();
        // The text is title, content and link on separate lines, and a blank part is skipped. For
        // type 3 the title is left out because it already is the link.
        if (type != 3 && !StringUtil.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!StringUtil.isEmpty(content)) {
            text.append(content).append('\n');
        }
        text.append(url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (type != 3 && !StringUtil.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // createChooser shows the app picker on every share instead of reusing a remembered
        // default app.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
