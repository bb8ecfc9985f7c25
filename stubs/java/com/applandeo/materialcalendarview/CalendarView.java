// A small stand-in for com.applandeo:material-calendar-view (CalendarView), not the real library:
// the app is written against a variant whose DatePicker reloads and dismisses and whose page
// listener receives the month, which the served 1.9.2 does not have. Only the picker types.
package com.applandeo.materialcalendarview;

public class CalendarView {
    public static final int CLASSIC = 0;
    public static final int ONE_DAY_PICKER = 1;
    public static final int MANY_DAYS_PICKER = 2;
    public static final int RANGE_PICKER = 3;
}
