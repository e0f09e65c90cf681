/*
 * Holds a title and a message String in public fields with plain accessors; both stay null until
 * set.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 进度对话框的标题和内容
 */
public class ProgressDialogBean {
    public String title;
    public String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
