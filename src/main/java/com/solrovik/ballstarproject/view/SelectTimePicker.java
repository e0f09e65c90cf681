/*
 * Tunes a TimePicker's wheels: it finds the platform minute NumberPicker by its system id,
 * replaces its values with steps of the given interval, then walks the view tree setting each
 * NumberPicker's input text size. After the change the wheel's value is a step index, not a
 * minute: with interval 15, value 2 shows 30.
 */
package com.solrovik.ballstarproject.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

/**
 * 设置 TimePicker 里数字滚轮的字号，并把分钟滚轮改成按 interval 分钟一格（0、interval、2*interval…）
 */
public class SelectTimePicker {

    private static final float TEXT_SIZE_SP = 16f;

    public void setNumberPickerTextSize(TimePicker timePicker, int interval) {
        Resources system = Resources.getSystem();
        int minuteId = system.getIdentifier("minute", "id", "android");
        // getIdentifier returns 0 when no such id exists; then only the text size changes.
        NumberPicker minutePicker = minuteId != 0 ? (NumberPicker) timePicker.findViewById(minuteId) : null;
        if (minutePicker != null && interval > 0) {
            // Integer division: interval 15 gives 4 steps (00, 15, 30, 45); interval 7 gives 8,
            // ending at 49.
            int count = 60 / interval;
            String[] values = new String[count];
            for (int i = 0; i < count; i++) {
                values[i] = String.format("%02d", i * interval);
            }
            // Clearing first keeps the picker from indexing the old array while the range changes;
            // the new array is set once 0..count-1 matches its length.
            minutePicker.setDisplayedValues(null);
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(count - 1);
            minutePicker.setDisplayedValues(values);
        }
        setTextSize(timePicker);
    }

    private void setTextSize(View view) {
        // Only the EditText inside each NumberPicker gets the 16 sp size.
        if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            for (int i = 0; i < picker.getChildCount(); i++) {
                View child = picker.getChildAt(i);
                if (child instanceof android.widget.EditText) {
                    ((android.widget.EditText) child).setTextSize(TEXT_SIZE_SP);
                }
            }
        } else if (view instanceof ViewGroup) {
            // Other containers are searched recursively, so pickers at any depth are reached.
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextSize(group.getChildAt(i));
            }
        }
    }
}
