// A small stand-in for com.applandeo:material-calendar-view (OnSelectDateListener), not the real
// library (see CalendarView). Receives the chosen days when the picker's OK is pressed.
package com.applandeo.materialcalendarview.listeners;

import java.util.Calendar;
import java.util.List;

public interface OnSelectDateListener {
    void onSelect(List<Calendar> calendars);
}
