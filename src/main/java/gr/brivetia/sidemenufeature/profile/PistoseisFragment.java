/*
 * Shows a customer's financial figures as a stack of label and value text views. onCreateView
 * inflates the layout and applies the stored background color. When the network is available,
 * onResume clears the container and asks Manager.profile for the data, and its callback passes the
 * JSON to loadProfileData. For sellers, that request is made only when
 * dbUtils.findIfHavePickUser(true) returns non-null. loadProfileData reads the label list from the
 * "financial_data" module alias and sorts it by ordering. For each entry it adds a title and the
 * matching response value, shown either as a percentage or as a two-decimal euro amount.
 */
package gr.brivetia.sidemenufeature.profile;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Translation;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.Manager;
import gr.brivetia.sidemenufeature.R;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

public class PistoseisFragment extends Fragment {
    /**
     * Holds every generated row; it is emptied at the start of each online resume so repeated
     * resumes do not stack duplicate rows.
     */
    LinearLayout financial_container;
    private OnFragmentInteractionListener mListener;

    private View view;
    /**
     * Assigned in onAttach and used by onResume and the profile callbacks, so those paths need the
     * fragment to be attached.
     */
    private Context context;
    Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();

    public PistoseisFragment() {
        // Required empty public constructor
    }


    /**
     * The arguments bundle is empty, and nothing in this class reads it back.
     */
    public static PistoseisFragment newInstance() {
        PistoseisFragment fragment = new PistoseisFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_pistoseis, container, false);
        financial_container= view.findViewById(R.id.financial_container);

        // Must run after view is assigned, because loadSettings looks up the background layout
        // inside it.
        loadSettings();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The progress bar shown here is hidden at the end of loadProfileData, or here when no
        // profile is requested.
        utils.show_progressBar(context, getResources().getString(R.string.please_wait) );
        if (utils.isNetworkAvailable(context)) {
            financial_container.removeAllViews();
            if (utils.getFromSharedPreferencesBoolean(context,"seller")){
                // For a seller, the profile request is made only when a pick user is found;
                // otherwise the spinner is hidden and an alert asks for a customer.
                if (dbUtils.findIfHavePickUser(true)!=null){
                    new Manager().profile(
                        context, view, new ManagerCompleteListener() {
                        @Override
                        public void onComplete(Object object, int flag) {
                            loadProfileData(context, view,(JsonObject) object) ;
                        }
                    });
                }
                else {
                    utils.hide_progressBar();
                    utils.AlertDialogCustomer(context,context.getString(R.string.please_customer));
                }
              

            }
            else {
                new Manager().profile(
                        context, view, new ManagerCompleteListener() {
                            @Override
                            public void onComplete(Object object, int flag) {
                                loadProfileData(context, view,(JsonObject) object) ;
                            }
                        });
            }

        }
        else {
            utils.hide_progressBar();
        }
    }


    /**
     * Runs from the profile callback. It expects the "financial_data" module alias to exist and
     * its data to be a JSON array of Translation entries, each naming the response key to show
     * through getAlias.
     */
    public void loadProfileData(Context context, View view,final JsonObject response) {
        Modules modulesAlias = dbUtils.getModuleAlias("financial_data");

        Log.e("financial_data", response.toString() );
        Log.e("module", modulesAlias.getData() );

        Type translationlistType = new TypeToken<ArrayList<Translation>>(){}.getType();
        ArrayList<Translation> translation = new Gson().fromJson(modulesAlias.getData(), translationlistType);

        LinearLayout.LayoutParams lp_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_text.setMargins(30, 20, 30, 30);

        LinearLayout.LayoutParams lp_text1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_text1.setMargins(30, 30, 30, 0);

        int color = context.getResources().getColor(R.color.text_grey);

        SettingsO setting = dbUtils.getSetting("layout");
        // Values take the layout setting's GENERAL_BUTTON color when a layout setting exists;
        // titles always use text_grey.
        final int valueColor = setting != null ? Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON)) : color;

        // Ascending by ordering, so entries ordered 3, 1, 2 are shown as 1, 2, 3.
        Collections.sort(translation, (f1, f2) -> f1.getOrdering() - f2.getOrdering() );

        for (int i = 0; i < translation.size() ; i++) {
            try{
                // The title is added before the value is read, so a label stays on screen even
                // when its value fails to render.
                financial_container.addView(utils.createTextviewTitle(context, utils.findLan(context, translation.get(i)), lp_text1, color, 1, 15) );
                JsonElement jsonElement = response.get(translation.get(i).getAlias());

                // A zero value is only logged; it is still shown below
                if (jsonElement.getAsFloat() == 0) {
                    Log.e("sfsefs","error");
                }
                // If either label text from getEl or getEn contains "%", the raw value string is
                // shown with a percentage sign and no number formatting.
                if (translation.get(i).getEl().contains("%") || translation.get(i).getEn().contains("%")){
                    financial_container.addView(utils.createTextviewTitle(context, response.get(translation.get(i).getAlias()).getAsString() + utils.percentageSign(),
                            lp_text, valueColor, 0, 15));
                }
                else {
                    // Two decimals with grouping by threes, using the default locale's separators.
                    // For example, 1234.5 gives 1,234.50 in an English locale. The value is read
                    // as a decimal number first.
                    DecimalFormat mDecimalFormat = new DecimalFormat("#0.00");
                    mDecimalFormat.setGroupingUsed(true);
                    mDecimalFormat.setGroupingSize(3);

                    String formattedValue = mDecimalFormat.format(response.get(translation.get(i).getAlias()).getAsBigDecimal()) + utils.euroSing() ;
                    financial_container.addView(utils.createTextviewTitle(context, formattedValue,
                            lp_text, valueColor, 0, 15));
                }
            } catch (IndexOutOfBoundsException throwable) {
                // An index error is only logged, and no value row is added for that entry.
                Log.e("error out of bounds", throwable.getMessage());
            }catch (Exception e) {
                Log.e("error", e.getMessage());
                // Gson's JsonElement accessors throw UnsupportedOperationException with the
                // element's simple class name as the message, so a JSON null arrives here as
                // "JsonNull" and is shown as a dash.
                if (e.getMessage().equals("JsonNull")){
                    financial_container.addView(utils.createTextviewTitle(context, "-",
                            lp_text, valueColor, 0, 15));
                }
                else {
                    // Other failures fall back to the raw string. For example, a value of "n/a"
                    // fails getAsFloat with a NumberFormatException and is then shown as "n/a".
                    try {
                        financial_container.addView(utils.createTextviewTitle(context, response.get(translation.get(i).getAlias()).getAsString() ,
                                lp_text, valueColor, 0, 15));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

        }
        utils.hide_progressBar();
        // After rendering, the whole response is re-serialized to a JSON string and stored
        // together with the name "financial_data".
        utils.saveInSharedPreferences(new Gson().toJson(response),"financial_data", context);
    }

    /**
     * With no layout setting, the background keeps the color from the layout file.
     */
    private void loadSettings() {
        SettingsO setting = dbUtils.getSetting("layout");
        LinearLayout background= view.findViewById(R.id.background);
        if (setting != null) {
            background.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.BACKGROUNDCOLOR)));
        }
    }

    /**
     * Forwards the URI only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Lets the hosting activity receive interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
