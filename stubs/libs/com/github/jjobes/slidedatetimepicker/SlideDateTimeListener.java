// Stand-in for SlideDateTimePicker (jjobes), which no registry here serves: only the members this
// app calls. Told the date and time the user set, or that the picker was cancelled.
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);

    /** Called when the user cancels the picker. Does nothing unless overridden. */
    public void onDateTimeCancel() {
    }
}
