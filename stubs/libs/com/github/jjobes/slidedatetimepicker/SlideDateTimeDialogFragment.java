// Stand-in for SlideDateTimePicker (jjobes), which no registry here serves: the dialog that
// SlideDateTimePicker.show() opens. It shows a DatePicker above a TimePicker, built in code; OK
// reports the chosen date and time (never earlier than the minimum date) to the listener, Cancel
// or Back reports a cancel.
package com.github.jjobes.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class SlideDateTimeDialogFragment extends DialogFragment {

    private SlideDateTimeListener listener;
    private Date initialDate = new Date();
    private Date minDate;
    private boolean is24HourTime;
    private boolean reported;

    private DatePicker datePicker;
    private TimePicker timePicker;

    public SlideDateTimeDialogFragment() {
    }

    void setup(SlideDateTimeListener listener, Date initialDate, Date minDate, boolean is24HourTime) {
        this.listener = listener;
        this.initialDate = initialDate;
        this.minDate = minDate;
        this.is24HourTime = is24HourTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener cannot be saved in a Bundle, so the fragment is kept across rotations.
        setRetainInstance(true);
    }

    /**
     * Unlike the library's dialog, which puts the date and the time on separate sliding tabs, this
     * one shows a DatePicker above a TimePicker in a single scrolling AlertDialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(initialDate);

        datePicker = new DatePicker(context);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        if (minDate != null) {
            datePicker.setMinDate(startOfDay(minDate));
        }

        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(is24HourTime);
        setTime(timePicker, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(datePicker, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        column.addView(timePicker, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);

        return new AlertDialog.Builder(context)
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportSet();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportCancel();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        reportCancel();
    }

    @Override
    public void onDestroyView() {
        // Keeps a retained dialog from being dismissed when the activity is recreated.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private void reportSet() {
        if (reported) {
            return;
        }
        reported = true;
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                getHour(timePicker), getMinute(timePicker), 0);
        Date date = chosen.getTime();
        if (minDate != null && date.before(minDate)) {
            date = new Date(minDate.getTime());
        }
        if (listener != null) {
            listener.onDateTimeSet(date);
        }
    }

    private void reportCancel() {
        if (reported) {
            return;
        }
        reported = true;
        if (listener != null) {
            listener.onDateTimeCancel();
        }
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @SuppressWarnings("deprecation")
    private static void setTime(TimePicker picker, int hour, int minute) {
        if (Build.VERSION.SDK_INT >= 23) {
            picker.setHour(hour);
            picker.setMinute(minute);
        } else {
            picker.setCurrentHour(hour);
            picker.setCurrentMinute(minute);
        }
    }

    @SuppressWarnings("deprecation")
    private static int getHour(TimePicker picker) {
        return Build.VERSION.SDK_INT >= 23 ? picker.getHour() : picker.getCurrentHour();
    }

    @SuppressWarnings("deprecation")
    private static int getMinute(TimePicker picker) {
        return Build.VERSION.SDK_INT >= 23 ? picker.getMinute() : picker.getCurrentMinute();
    }
}
