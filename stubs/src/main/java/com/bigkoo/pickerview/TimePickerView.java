// Stand-in for com.bigkoo.pickerview.TimePickerView (PickerView library, not served by the registry).
// A date/time picker dialog (year, month, day, hour, minute and second wheels as setType shows them); OK hands the chosen date and the view given to show() to
// the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final DateWheelDialog dialog;

    private TimePickerView(Builder builder) {
        dialog = builder.dialog;
    }

    public void show(View v) {
        dialog.show(v);
    }

    public static class Builder {
        private final DateWheelDialog dialog;

        public Builder(Context context, final OnTimeSelectListener listener) {
            dialog = new DateWheelDialog(context, new DateWheelDialog.Result() {
                @Override
                public void onDate(Date date, View v) {
                    listener.onTimeSelect(date, v);
                }
            }, 1);
        }

        public Builder setType(boolean[] type) {
            dialog.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            dialog.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * isCenterLabel, setDividerColor, setContentSize, setCancelColor, setSubmitColor and
         * setDecorView ignore their argument in this stub and only return the builder, unlike
         * PickerView, which applies them.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setDate(Calendar date) {
            dialog.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            dialog.start = startDate;
            dialog.end = endDate;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
