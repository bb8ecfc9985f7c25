// A small stand-in for com.applandeo:material-calendar-view (OnCalendarPageChangeListener), not
// the real library (see CalendarView). Receives the first day of the month paged to.
package com.applandeo.materialcalendarview.listeners;

import java.util.Calendar;

public interface OnCalendarPageChangeListener {
    void onChange(Calendar calendar);
}
