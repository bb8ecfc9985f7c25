/*
 * A dialog fragment that opens a time picker set to the current time. It uses the 24-hour clock
 * when the device is set to it and passes the chosen hour and minute to its host. The host must
 * implement OnFragmentInteractionListener, or attaching the fragment throws.
 */
package gr.brivetia.core.utils;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private static final String ARG_MIN_MIN = "param1";
    private static final String ARG_MIN_HR = "param2";
    private static final String ARG_MAX_MIN = "param3";
    private static final String ARG_MAX_HR = "param4";
    private static final String ARG_SOURCE = "param5";

    /**
     * The argument bundle is set but left empty.
     */
    public static TimePickerFragment newInstance() {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public TimePickerFragment() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The initial hour (0–23) and minute come from the default time zone's current time.
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // The fragment itself is the OnTimeSetListener, so a confirmed choice arrives in onTimeSet
        // below.
        return new TimePickerDialog(getActivity(), this, hour, minute, DateFormat.is24HourFormat(getActivity()));
    }

    private Context context;

    /**
     * Throws RuntimeException when the host does not implement OnFragmentInteractionListener, so a
     * wrong host fails as soon as the fragment attaches.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Only context is cleared here; mListener keeps the host reference.
        this.context = null;
        super.onDetach();
    }

    private OnFragmentInteractionListener mListener;

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        mListener.onFragmentInteraction(hourOfDay, minute);
    }

    /**
     * Implemented by the host Activity, which receives the confirmed hour and minute.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int hourOfDay, int minute);
    }
}
