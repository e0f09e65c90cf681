// Stand-in for cn.jpush.im.android.api.content.CustomContent (JMessage, not served by the registry):
// named values of a custom message.
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {
    private final Map<String, Object> values = new HashMap<>();

    public void setNumberValue(String key, Number value) {
        values.put(key, value);
    }

    public void setBooleanValue(String key, Boolean value) {
        values.put(key, value);
    }

    public void setStringValue(String key, String value) {
        values.put(key, value);
    }

    public Number getNumberValue(String key) {
        Object v = values.get(key);
        return v instanceof Number ? (Number) v : null;
    }

    public Boolean getBooleanValue(String key) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : null;
    }

    public String getStringValue(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
