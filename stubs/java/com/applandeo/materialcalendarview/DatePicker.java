// A small stand-in for com.applandeo:material-calendar-view (DatePicker), not the real library
// (see CalendarView). Shows the platform date picker in a dialog: paging to a later month calls
// the forward page listener with that month's first day, reloadTable replaces the disabled days,
// and OK hands the chosen day to the select listener unless that day is disabled.
package com.applandeo.materialcalendarview;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.applandeo.materialcalendarview.builders.DatePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DatePicker {
    private final DatePickerBuilder builder;
    private List<Calendar> disabledDays;
    private android.widget.DatePicker picker;
    private AlertDialog dialog;

    public DatePicker(DatePickerBuilder builder) {
        this.builder = builder;
        this.disabledDays = new ArrayList<>(builder.disabledDays);
    }

    public DatePicker show() {
        picker = new android.widget.DatePicker(builder.context);
        Calendar date = builder.date;
        if (builder.minimumDate != null) {
            picker.setMinDate(builder.minimumDate.getTimeInMillis());
        }
        if (builder.maximumDate != null) {
            picker.setMaxDate(builder.maximumDate.getTimeInMillis());
        }
        final int[] month = {date.get(Calendar.YEAR) * 12 + date.get(Calendar.MONTH)};
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                (view, year, monthOfYear, dayOfMonth) -> {
                    int shown = year * 12 + monthOfYear;
                    if (shown > month[0] && builder.forwardPageChangeListener != null) {
                        Calendar first = Calendar.getInstance();
                        first.clear();
                        first.set(year, monthOfYear, 1);
                        builder.forwardPageChangeListener.onChange(first);
                    }
                    month[0] = shown;
                });
        dialog = new AlertDialog.Builder(builder.context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (DialogInterface d, int which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    if (!isDisabled(chosen) && builder.onSelectDateListener != null) {
                        // Only the one day on the platform picker is ever reported, whatever
                        // picker type was set, unlike the library, whose many-days and range
                        // pickers report several days.
                        builder.onSelectDateListener.onSelect(Collections.singletonList(chosen));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        return this;
    }

    public void reloadTable(List<Calendar> disabledDays) {
        this.disabledDays = new ArrayList<>(disabledDays);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private boolean isDisabled(Calendar day) {
        for (Calendar disabled : disabledDays) {
            if (disabled.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && disabled.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }
}
