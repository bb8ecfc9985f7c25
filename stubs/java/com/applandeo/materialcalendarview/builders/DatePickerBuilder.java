// A small stand-in for com.applandeo:material-calendar-view (DatePickerBuilder), not the real
// library (see CalendarView). Collects the picker's settings for DatePicker.
package com.applandeo.materialcalendarview.builders;

import android.content.Context;

import com.applandeo.materialcalendarview.DatePicker;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerBuilder {
    public final Context context;
    public final OnSelectDateListener onSelectDateListener;
    public int pickerType;
    public Calendar date = Calendar.getInstance();
    public Calendar minimumDate;
    public Calendar maximumDate;
    public int headerColor;
    public List<Calendar> disabledDays = new ArrayList<>();
    public OnCalendarPageChangeListener forwardPageChangeListener;

    public DatePickerBuilder(Context context, OnSelectDateListener onSelectDateListener) {
        this.context = context;
        this.onSelectDateListener = onSelectDateListener;
    }

    /**
     * Stored but never read by this stub's DatePicker, which always shows a single-day platform
     * picker; the library uses the type to choose classic, single, many-days or range selection.
     */
    public DatePickerBuilder setPickerType(int pickerType) {
        this.pickerType = pickerType;
        return this;
    }

    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public DatePickerBuilder setMinimumDate(Calendar minimumDate) {
        this.minimumDate = minimumDate;
        return this;
    }

    public DatePickerBuilder setMaximumDate(Calendar maximumDate) {
        this.maximumDate = maximumDate;
        return this;
    }

    public DatePickerBuilder setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
        return this;
    }

    public DatePickerBuilder setDisabledDays(List<Calendar> disabledDays) {
        this.disabledDays = new ArrayList<>(disabledDays);
        return this;
    }

    public DatePickerBuilder setForwardPageChangeListener(OnCalendarPageChangeListener listener) {
        this.forwardPageChangeListener = listener;
        return this;
    }

    public DatePicker build() {
        return new DatePicker(this);
    }
}
