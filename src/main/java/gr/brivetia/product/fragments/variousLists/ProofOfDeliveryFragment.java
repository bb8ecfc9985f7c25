/*
 * Shows a proof-of-delivery screen. When the view is created it colours the toolbar and background
 * from the stored "layout" setting, then makes the scan button launch ScanQrActivity for a result.
 * When that activity returns with request code 1 and RESULT_OK, the "result" string extra is shown
 * in an alert dialog. The Context used for the intent and the dialog is the one saved in onAttach,
 * so scanning and result handling rely on the fragment being attached.
 */
package gr.brivetia.product.fragments.variousLists;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.activities.ScanQrActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProofOfDeliveryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProofOfDeliveryFragment extends Fragment {
    private View view;
    private NotificationsFragment.OnFragmentInteractionListener mListener;
    /**
     * Set in onAttach and used both to build the scanner intent and to show the result dialog; it
     * is null before the fragment is attached.
     */
    private Context context;

    private final DBUtils dbUtils = new DBUtils();
    private SettingsO setting;

    private final Utils utils = new Utils();

    public ProofOfDeliveryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ProofOfDeliveryFragment.
     */
    public static ProofOfDeliveryFragment newInstance(String param1, String param2) {
        // Neither parameter is stored, and the fragment is given an empty arguments bundle.
        ProofOfDeliveryFragment fragment = new ProofOfDeliveryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_proof_of_delivery, container, false);

       // Both helpers look up views inside the freshly inflated layout, so they must run after
       // inflation and before the view is returned.
       getSettings();
        openBarcodeScanner();
        return view;
    }

    /**
     * This method opens the scanner screen for reading barcode or qr
     * */
    private void openBarcodeScanner(){
        Button scanner = view.findViewById(R.id.scan_here);
        // Request code 1 is the value onActivityResult checks, so the two must be changed
        // together.
        scanner.setOnClickListener(view ->
                startActivityForResult(new Intent(context, ScanQrActivity.class), 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if(requestCode == 1)
        {
            if(resultCode == Activity.RESULT_OK)
            {
                // The scanner hands back its decoded text under the "result" extra, and that extra
                // is read only when the result code is RESULT_OK.
                String barcode = intent.getStringExtra("result");
                new Utils().AlertDialog(context, barcode);
            }
        }
    }


    private void getSettings() {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ImageView logo = view.findViewById(R.id.logo);
        // The logo is hidden on this screen whether or not a layout setting exists.
        logo.setVisibility(View.GONE);
        ImageView menu = view.findViewById(R.id.menu);
        ConstraintLayout background = view.findViewById(R.id.background);


        setting = dbUtils.getSetting("layout");
        // Without a stored "layout" setting, the toolbar, menu icon and background keep the look
        // defined in the XML layout.
        if (setting != null) {
            toolbar.setBackgroundColor(
                    Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            // When checkForWhite accepts the action-bar colour, the dark menu drawable is swapped
            // in and tinted with the action-bar item colour so the icon stays visible.
            if (utils.checkForWhite(setting.getColors().get(Utils.ACTION_BAR))) {
                menu.setImageDrawable(getResources().getDrawable(R.drawable.menu_black));
                menu.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);

            }

            // The background uses the action-bar item colour, the same colour used for the menu
            // tint above.
            background.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)));
        }
    }

    /**
     * Forwards the uri only when a listener is present.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for passing interaction events of this fragment on.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
