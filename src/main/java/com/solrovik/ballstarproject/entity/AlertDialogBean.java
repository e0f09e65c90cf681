/*
 * Holds the four strings of a dialog in a Serializable bean: a title, a message and two button
 * labels. It is filled either through the four-argument constructor or through the setters, and
 * toString prints every field.
 */
package com.solrovik.ballstarproject.entity;

import java.io.Serializable;

public class AlertDialogBean implements Serializable {
    private String title;
    private String message;
    private String Positive;
    private String Negative;

    /**
     * All four fields stay null until a setter is called.
     */
    public AlertDialogBean() {
        super();
    }

    /**
     * Arguments go in the order title, message, positive, negative. The last two land in the
     * capitalised fields, and because the parameter names are lower case they do not shadow those
     * fields.
     */
    public AlertDialogBean(String title, String message, String positive, String negative) {
        this.title = title;
        this.message = message;
        Positive = positive;
        Negative = negative;
    }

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

    public String getPositive() {
        return Positive;
    }

    public void setPositive(String positive) {
        Positive = positive;
    }

    public String getNegative() {
        return Negative;
    }

    public void setNegative(String negative) {
        Negative = negative;
    }

    @Override
    public String toString() {
        return "AlertDialogBean{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", Positive='" + Positive + '\'' +
                ", Negative='" + Negative + '\'' +
                '}';
    }
}
