/*
 * Shows the signed-in profile: name, tax number, address, region code, phone, an optional email
 * and a customer block, all read from shared preferences through Utils. onCreateView fills the
 * views at once from the stored values. When the network is available, it also calls
 * LoginManager.profileOnline and fills them again when that call completes. Divider and image
 * colours come from the "layout" setting in the database. Which customer views show depends on the
 * "seller" flag and on whether DBUtils finds a picked user.
 */
package gr.brivetia.sidemenufeature.profile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import de.hdodenhof.circleimageview.CircleImageView;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.managers.LoginManager;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;

public class GeneralProfileFragment extends Fragment {

    private final DBUtils dbUtils = new DBUtils();
    Utils utils=new Utils();
    private TextView addressLabel, afmLabel, codeLabel, customerLabel,phoneLabel, emailLabel,customerAddressLabel,customerAfmLabel;
    /**
     * Set in onAttach; loadData reads shared preferences through it, so loadData must not run
     * before the fragment is attached.
     */
    private Context context;
    private View view;
    private LinearLayout profile_pick_containter,customerInfoLayout,emailLayout;

    public GeneralProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_general_profile, container, false);

        if (utils.isNetworkAvailable(context)) {

            LoginManager loginManager = new LoginManager();
            // The callback ignores the response data and code and re-reads shared preferences
            // through loadData.
            loginManager.profileOnline(context, new ManagerCompleteListener() {
                @Override
                public void onComplete(Object responseData, int responseCode) {

                    loadData();

                }
            });
        }


        // Runs right away whatever the network state, so stored values show before, or without,
        // the online refresh.
        loadData();
        loadSettings();
        return view;
    }

    /**
     * Looks up every view again on each call and only sets text, colours and visibility without
     * adding views, so it can run a second time from the online callback.
     */
    private void loadData() {
        profile_pick_containter=view.findViewById(R.id.profile_pick_containter);

        TextView address = view.findViewById(R.id.address);
        TextView afm = view.findViewById(R.id.afm);
        TextView region = view.findViewById(R.id.region);
        TextView phone = view.findViewById(R.id.phone);
        TextView profileName = view.findViewById(R.id.profileName);
        TextView email = view.findViewById(R.id.email);
        TextView customer_address = view.findViewById(R.id.customer_address);
        TextView customer_afm = view.findViewById(R.id.customer_afm);

        View view1 = view.findViewById(R.id.view1);
        View view2 = view.findViewById(R.id.view2);
        View view3 = view.findViewById(R.id.view3);
        View view4 = view.findViewById(R.id.view4);
        View view5 = view.findViewById(R.id.view5);
        View view7 = view.findViewById(R.id.view7);


        CircleImageView profile_image = view.findViewById(R.id.profile_image);

        addressLabel = view.findViewById(R.id.address_label);
        afmLabel = view.findViewById(R.id.afm_label);
        codeLabel = view.findViewById(R.id.code_label);
        customerLabel = view.findViewById(R.id.customer_label);
        phoneLabel = view.findViewById(R.id.phone_label);
        emailLabel = view.findViewById(R.id.email_label);
        emailLayout=view.findViewById(R.id.emailLayout);
        customerInfoLayout=view.findViewById(R.id.customerInfoLayout);
        customerAddressLabel = view.findViewById(R.id.customer_address_label);
        customerAfmLabel = view.findViewById(R.id.customer_afm_label);

        SettingsO settingsO = dbUtils.getSetting("layout");

        // Without a "layout" setting, the image and the six divider views keep the colours from
        // the layout.
        if (settingsO != null) {

            profile_image.setColorFilter(Color.parseColor(settingsO.getColors().get(Utils.MAINCOLOR)), PorterDuff.Mode.SRC_ATOP);


            view1.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.INDICATORCOLOR)));
            view2.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.INDICATORCOLOR)));
            view3.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.INDICATORCOLOR)));
            view4.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.INDICATORCOLOR)));
            view5.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.INDICATORCOLOR)));
            view7.setBackgroundColor(Color.parseColor(settingsO.getColors().get(Utils.INDICATORCOLOR)));

        }

        afm.setText(utils.getFromSharedPreferences(context,"afm"));
        address.setText(utils.getFromSharedPreferences(context,"address"));
        region.setText(utils.getFromSharedPreferences(context,"code"));
        phone.setText(utils.getFromSharedPreferences(context,"phone"));
        profileName.setText(utils.getFromSharedPreferences(context,"name"));


        // The customer block shows the same stored address and tax number as the main block.
        customer_address.setText(utils.getFromSharedPreferences(context,"address"));
        customer_afm.setText(utils.getFromSharedPreferences(context,"afm"));


        // The stored email must be non-null because isEmpty() is called on it; an empty value
        // hides both the email row and its divider view5.
        if (utils.getFromSharedPreferences(context,"user-email").isEmpty()){

            emailLayout.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);

        }else{
            emailLayout.setVisibility(View.VISIBLE);
            view5.setVisibility(View.VISIBLE);
            email.setText(utils.getFromSharedPreferences(context,"user-email"));
        }

        // After both checks: a seller with a picked user sees the customer block and its label,
        // and a seller without one has the block hidden. A non-seller always sees the block with
        // the label hidden, because the second check overrides the first.
        if (dbUtils.findIfHavePickUser(true)!=null && utils.getFromSharedPreferencesBooleanFalse(context,"seller")){

            customerLabel.setVisibility(View.VISIBLE);
            customerInfoLayout.setVisibility(View.VISIBLE);

        }else{

            customerInfoLayout.setVisibility(View.GONE);

        }
        if (!utils.getFromSharedPreferencesBooleanFalse(context,"seller")){

            customerInfoLayout.setVisibility(View.VISIBLE);
            customerLabel.setVisibility(View.GONE);

        }

    }

    private void loadSettings() {

        SettingsO profileSettings = dbUtils.getSetting("profile");
        dbUtils.getSetting("layout");

        if (profileSettings != null) {

            profileSettings.getHeader().booleanValue();

        }
    }


    /**
     * Sets the label's background to the right-corner drawable tinted with the given colour, and
     * makes its text white; wrapping with DrawableCompat lets the tint apply on older platform
     * versions too.
     */
    private void setHeader(TextView label, int color) {
        Drawable eligibilityHeader = AppCompatResources.getDrawable(context, R.drawable.bg_blue_right_corner);
        Drawable wrappedDrawable2 = DrawableCompat.wrap(eligibilityHeader);
        DrawableCompat.setTint(wrappedDrawable2, color);
        label.setBackground(wrappedDrawable2);
        label.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
