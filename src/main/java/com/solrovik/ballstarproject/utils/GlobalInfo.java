/*
 * Turns HTML into plain text.
 */
package com.solrovik.ballstarproject.utils;

/**
 * 文本处理
 */
public class GlobalInfo {

    /**
     * 去掉 HTML 标签（含 script、style 段）、常见实体和首尾空白，留下纯文本
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Script and style blocks go first, with their contents, because the generic tag pass
        // below would leave their inner text behind. (?is) makes matching case-insensitive and
        // lets . span line breaks.
        String text = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        text = text.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        // Strips every remaining tag, leaving the text between tags.
        text = text.replaceAll("<[^>]+>", "");
        // &amp; is replaced last, so "&amp;lt;" ends as the text "&lt;" and not as "<".
        text = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&");
        return text.trim();
    }
}
