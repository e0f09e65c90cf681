// Stand-in for cn.jpush.im.android.api.content.VoiceContent (JMessage, not served by the registry).
package cn.jpush.im.android.api.content;

import java.io.File;

import cn.jpush.im.android.api.enums.ContentType;

public class VoiceContent extends MessageContent {
    private final String localPath;
    private final int duration;

    /**
     * Never checks the file exists; JMessage's constructor throws FileNotFoundException.
     */
    public VoiceContent(File voice, int duration) {
        this.localPath = voice.getAbsolutePath();
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }
}
