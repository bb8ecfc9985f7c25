/*
 * Shows a fixed terms-of-service web page in a WebView; the page is loaded again each time the
 * view is created.
 */
package gr.brivetia.sidemenufeature.audits.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import gr.brivetia.sidemenufeature.R;

public class MoreFragment extends Fragment {

    WebView terms;
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {

        terms=view.findViewById(R.id.terms);
        terms.loadUrl("https://policies.google.com/terms?hl=en&gl=US");
    }
}
