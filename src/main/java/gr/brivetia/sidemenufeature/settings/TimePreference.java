/*
 * A dialog preference that picks a time of day in a 24-hour TimePicker and persists it as "HH:mm"
 * text. The hour and minute fields hold the parsed time: onSetInitialValue fills them from the
 * stored value or the default, onBindDialogView copies them into the picker, and onDialogClosed
 * formats the picker's choice and stores it through setTime. When there is no value, 08:59 is
 * used.
 */
package gr.brivetia.sidemenufeature.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * A time of day picked in a dialog and kept as "HH:mm" text (key timePrefB_Key in pref_orders).
 * The change listener gets the new "HH:mm" text before it is saved.
 */
public class TimePreference extends DialogPreference {

    private int hour = 8;
    private int minute = 59;
    private TimePicker picker;

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPositiveButtonText(android.R.string.ok);
        setNegativeButtonText(android.R.string.cancel);
    }

    @Override
    protected View onCreateDialogView() {
        // onCreateDialogView runs before onBindDialogView, so picker is already set by the time it
        // is read there and in onDialogClosed.
        picker = new TimePicker(getContext());
        picker.setIs24HourView(true);
        return picker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            // %02d pads each part to two digits, for example hour 7 and minute 5 become "07:05".
            // Locale.ENGLISH keeps the digits ASCII, which setTime can parse.
            String time = String.format(Locale.ENGLISH, "%02d:%02d", picker.getHour(), picker.getMinute());
            // When the listener returns false, nothing is parsed or saved, and the fields keep
            // their old time.
            if (callChangeListener(time)) {
                setTime(time);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // This is the android:defaultValue string, or null when none is set; onSetInitialValue
        // then falls back to "08:59".
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        String time = restorePersistedValue ? getPersistedString("08:59")
                : (defaultValue == null ? "08:59" : defaultValue.toString());
        setTime(time);
    }

    private void setTime(String time) {
        // For example, "18:30" gives hour 18 and minute 30, and then the text is saved as given. A
        // string without a colon, or with non-numbers, throws; the catch then returns before
        // persistString, so nothing is stored.
        String[] parts = time.split(":");
        try {
            hour = Integer.parseInt(parts[0]);
            minute = Integer.parseInt(parts[1]);
        } catch (RuntimeException e) {
            return;
        }
        persistString(time);
    }
}
