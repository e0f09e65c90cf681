/*
 * Walks a view tree and disables and makes unclickable every EditText, Button, ImageView, Spinner
 * and ListView it finds, leaving the layouts themselves enabled.
 */
package com.solrovik.ballstarproject.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

public class ReaDonly {
    public static void disableSubControls(ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            // Spinner and ListView are ViewGroups but are disabled as a whole, and their children
            // are not visited. Any other group is searched recursively.
            if (child instanceof ViewGroup) {
                if (child instanceof Spinner) {
                    ((Spinner) child).setClickable(false);
                    ((Spinner) child).setEnabled(false);
                } else if (child instanceof ListView) {
                    ((ListView) child).setClickable(false);
                    ((ListView) child).setEnabled(false);
                } else {
                    disableSubControls((ViewGroup) child);
                }
            } else if (child instanceof EditText) {
                ((EditText) child).setEnabled(false);
                ((EditText) child).setClickable(false);
            } else if (child instanceof Button) {
                ((Button) child).setEnabled(false);
                ((Button) child).setClickable(false);
            } else if (child instanceof ImageView) {
                ((ImageView) child).setEnabled(false);
                ((ImageView) child).setClickable(false);
            } else if (child instanceof RadioButton) {
                ((RadioButton) child).setEnabled(false);
                ((RadioButton) child).setClickable(false);
            } else if (child instanceof CheckBox) {
                ((CheckBox) child).setEnabled(false);
                ((CheckBox) child).setClickable(false);
            }
        }
    }
}
