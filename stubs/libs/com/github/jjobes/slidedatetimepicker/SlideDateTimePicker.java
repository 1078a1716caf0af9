// Stand-in for SlideDateTimePicker (jjobes), which no registry here serves: only the members this
// app calls. show() opens a dialog with a DatePicker and a TimePicker (see
// SlideDateTimeDialogFragment) and reports the chosen moment to the listener.
package com.github.jjobes.slidedatetimepicker;

import android.support.v4.app.FragmentManager;

import java.util.Date;

public class SlideDateTimePicker {

    private static final String TAG = "SlideDateTimePicker";

    private final FragmentManager fragmentManager;
    private final SlideDateTimeListener listener;
    private final Date initialDate;
    private final Date minDate;
    private final boolean is24HourTime;

    private SlideDateTimePicker(Builder builder) {
        fragmentManager = builder.fragmentManager;
        listener = builder.listener;
        initialDate = builder.initialDate;
        minDate = builder.minDate;
        is24HourTime = builder.is24HourTime;
    }

    public void show() {
        if (listener == null) {
            throw new IllegalStateException("SlideDateTimePicker needs a listener: call setListener");
        }
        Date initial = initialDate != null ? initialDate : new Date();
        if (minDate != null && initial.before(minDate)) {
            initial = minDate;
        }
        SlideDateTimeDialogFragment dialog = new SlideDateTimeDialogFragment();
        dialog.setup(listener, initial, minDate, is24HourTime);
        dialog.show(fragmentManager, TAG);
    }

    public static class Builder {

        private final FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private Date initialDate;
        private Date minDate;
        private boolean is24HourTime;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        /** The earliest moment that can be chosen; an earlier choice is raised to it. */
        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            this.is24HourTime = is24HourTime;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }
}
