/*
 * Provides a text box for notes on one question. The question index travels in the fragment
 * arguments, and every edit sends the whole current text, with that index, to the host activity
 * through NotesInterface.
 */
package gr.brivetia.sidemenufeature.audits.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.utils.NotesInterface;

public class NotesFragment extends Fragment {
    private int question;
    private NotesInterface notes_interface;

    /**
     * The index goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static NotesFragment newInstance(int index) {
        NotesFragment f = new NotesFragment();

        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putInt("question", index);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing key falls back to 0, the first question.
        question = getArguments().getInt("question", 0);


    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.notes_layout, container, false);

        // The host activity must implement NotesInterface, or this cast throws ClassCastException.
        this.notes_interface=(NotesInterface)getActivity();
        EditText text =(EditText)view.findViewById(R.id.notes_text);
        text.addTextChangedListener(new TextWatcher() {
            // Both this callback and onTextChanged pass the full text, not the change, so addNotes
            // is called twice per edit with the same value.
            public void afterTextChanged(Editable s) {
                notes_interface.addNotes(question,s.toString());
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                notes_interface.addNotes(question,s.toString());
            }
        });
        return view;
    }
}
