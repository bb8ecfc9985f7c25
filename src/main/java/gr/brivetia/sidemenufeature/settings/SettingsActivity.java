/*
 * Builds a header-based settings screen with three preference fragments: notifications, orders and
 * general options. The activity puts a toolbar above the preference list and colours it from the
 * stored "layout" setting. It shows two panes on extra-large screens and accepts only whitelisted
 * fragment classes. Each fragment reads its starting values through the Utils storage helpers and
 * installs change listeners that store the new value before returning true, so the framework also
 * keeps the choice. Two static helpers turn stored codes into list labels and pick the language
 * entry.
 */
package gr.brivetia.sidemenufeature.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.RingtonePreference;
import android.preference.SwitchPreference;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class SettingsActivity extends AppCompatPreferenceActivity {

    private static final Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = (preference, value) -> {
        String stringValue = value.toString();

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(stringValue);

            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);

        } else if (preference instanceof RingtonePreference) {
            if (!TextUtils.isEmpty(stringValue)) {
                Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(stringValue));

                if (ringtone == null) {
                    preference.setSummary(null);
                } else {
                    String name = ringtone.getTitle(preference.getContext());
                    preference.setSummary(name);
                }
            }

        } else {
            preference.setSummary(stringValue);
        }
        return true;
    };

    /**
     * Masks out only the size bits of screenLayout and compares them with the XLARGE constant, so
     * any size class at or above extra-large counts.
     */
    private static boolean isXLargeTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    private static void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);

        sBindPreferenceSummaryToValueListener.onPreferenceChange(preference,
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    /**
     * Used only by setupActionBar to look up the stored "layout" setting that drives the toolbar
     * colouring.
     */
    private final DBUtils dbUtils = new DBUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setupActionBar, because PreferenceActivity's onCreate creates the
        // content view that holds android.R.id.list, which setupActionBar looks up.
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    private void setupActionBar() {
        /**
         * We have to add a toolbar to the app to display the action bar and the back arrow
         */
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.list).getParent().getParent().getParent();
        // The toolbar is inflated with attachToRoot false and then added at index 0, so it sits
        // above the list instead of being appended below it.
        Toolbar bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.toolbar_settings, rootView, false);
        rootView.addView(bar, 0);
        setSupportActionBar(bar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // color action bar

            SettingsO settingsLayout = dbUtils.getSetting("layout");

            // When no "layout" setting exists, getSetting returns null and colouring is skipped,
            // but the Up arrow stays enabled.
            if (settingsLayout != null) {
                // The "title" extra may be absent, in which case null is handed to colorActionBar
                // unchanged.
                String titleS = getIntent().getStringExtra("title");
                Utils utils = new Utils();
                utils.colorActionBar(settingsLayout, this, actionBar, titleS);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // On the activity itself, Up behaves like Back and finishes the screen instead of starting
        // a new one.
        if (id == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onIsMultiPane() {
        // True only on extra-large screens, where headers and the selected fragment are shown side
        // by side.
        return isXLargeTablet(this);
    }

    @Override
    public void onBuildHeaders(List<PreferenceActivity.Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // PreferenceActivity calls this before it instantiates a fragment named by a header. Only
        // these four exact class names are accepted, and any other name returns false and is
        // refused.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || NotificationPreferenceFragment.class.getName().equals(fragmentName)
                || OrderPreferenceFragment.class.getName().equals(fragmentName)
                || GeneralPreferenceFragment.class.getName().equals(fragmentName);
    }

    /**
     * This fragment shows notification preferences only.
     */
    public static class NotificationPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_notification);

            // Both lookups are null-checked below, so a layout missing either key simply leaves
            // that switch without a listener.
            SwitchPreference switchNews = (SwitchPreference) findPreference("switch_preference_news");
            SwitchPreference switchOffers = (SwitchPreference) findPreference("switch_preference_offers");

            // A single SyncManager instance is shared by both switch listeners.
            SyncManager manager = new SyncManager();

            if (switchNews != null) {
                switchNews.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        boolean sw = (boolean) newValue;
                        // A switch turned on sends "add" and a switch turned off sends "remove",
                        // with the topic name "news" or "offers" chosen by the switch.
                        String state = sw ? "add" : "remove";
                        manager.settingsPushNotifications("news", state, new ManagerCompleteListener() {
                            @Override
                            public void onComplete(Object result, int error) {
                                // The alert with the no-connection text appears only when the
                                // callback reports error code 0; any other code shows nothing.
                                if (error == 0) {
                                    Utils utils = new Utils();
                                    utils.AlertDialog(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection));
                                }
                            }
                        }, getActivity());
                        // Returning true right away lets the switch change and be persisted before
                        // the manager's callback arrives, whatever the result.
                        return true;
                    }
                });
            }

            if (switchOffers != null) {
                switchOffers.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        boolean sw = (boolean) newValue;
                        String state = sw ? "add" : "remove";
                        manager.settingsPushNotifications("offers", state, new ManagerCompleteListener() {
                            @Override
                            public void onComplete(Object result, int error) {
                                if (error == 0) {
                                    Utils utils = new Utils();
                                    utils.AlertDialog(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection));
                                }
                            }
                        }, getActivity());
                        return true;
                    }
                });
            }
            // Without this call the fragment's onOptionsItemSelected would not receive the Up
            // item.
            setHasOptionsMenu(true);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            // Up starts a new SettingsActivity instance instead of popping the back stack.
            if (id == android.R.id.home) {
                // Respond to the action bar's Up/Home button
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This fragment shows order preferences only.
     */
    public static class OrderPreferenceFragment extends PreferenceFragment {
        /**
         * Set in onCreate before either email helper is called. addEmailPreference,
         * removeEmailPreference and all listeners depend on it.
         */
        Context context;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_orders);
            setHasOptionsMenu(true);
            Utils utils = new Utils();
            context = getActivity();
            // order
            SwitchPreference switchEmail = (SwitchPreference) findPreference("switch_email");
            EditTextPreference emailPref = (EditTextPreference) findPreference("email");
            ListPreference listUnsend = (ListPreference) findPreference("list_preference_unsend");

            // Passing -2 tells showOptionForList to read the stored value for
            // "list_preference_unsend" instead of using an explicit one.
            listUnsend.setSummary(showOptionForList(context, utils, "list_preference_unsend", R.array.pref_example_list_titles, -2));

            PreferenceScreen root = this.getPreferenceScreen();
            // Matches the screen to the switch's current state: the email field is shown only
            // while the switch is checked, and hiding it also clears the stored email.
            if (switchEmail.isChecked()) {
                addEmailPreference(root, emailPref, utils);
            } else {
                removeEmailPreference(root, emailPref, utils);
            }

            switchEmail.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean sw = (boolean) newValue;
                if (sw) {
                    addEmailPreference(root, emailPref, utils);
                } else {
                    removeEmailPreference(root, emailPref, utils);
                }
                return true;
            });

            listUnsend.setOnPreferenceChangeListener((preference, newValue) -> {
                // The list's entry values must be numeric strings. A non-numeric value throws
                // NumberFormatException here.
                int value = Integer.valueOf((String) newValue);
                utils.saveInSharedPreferencesInt(value, "unsend", context);
                // The explicit value is passed because the change listener runs before the
                // framework saves the new value, so reading storage would still give the old
                // choice.
                listUnsend
                        .setSummary(showOptionForList(context, utils, "list_preference_unsend", R.array.pref_example_list_titles, value));
                return true;
            });
            // time preference backgroundTask sync
            TimePreference timePreference = (TimePreference) findPreference("timePrefB_Key");
            // SimpleDateFormat without a Locale formats with the device default locale. "HH:mm"
            // gives a 24-hour time such as 07:05.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String strDt = sdf.format(utils.getCalendarInTimePreferance(context).getTime());
            timePreference.setSummary(strDt);
            timePreference.setOnPreferenceChangeListener((preference, newValue) -> {

                // The new value is saved first, and then the summary is rebuilt through
                // getCalendarInTimePreferance, not from newValue directly.
                utils.saveInSharedPreferences((String) newValue, "timePrefB_Key", context);
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                String strDt1 = sdf1.format(utils.getCalendarInTimePreferance(context).getTime());
                timePreference.setSummary(strDt1);
                return true;
            });
        }

        void addEmailPreference(PreferenceScreen root, EditTextPreference emailPref, Utils utils) {
            // Puts the email field back on the screen and fills both its summary and its edit text
            // from the stored "order-email" value.
            root.addPreference(emailPref);
            String em = utils.getFromSharedPreferences(context, "order-email");
            utils.getFromSharedPreferences(context, "order-pdf");
            emailPref.setSummary(em);
            emailPref.setText(em);
            // Each edit is written to "order-email" before the summary is updated, so the next
            // addEmailPreference call shows the same address.
            emailPref.setOnPreferenceChangeListener((preference, newValue) -> {
                String email = newValue.toString();
                utils.saveInSharedPreferences(email, "order-email", context);
                emailPref.setSummary(newValue.toString());
                return true;
            });
        }

        void removeEmailPreference(PreferenceScreen root, EditTextPreference emailPref, Utils utils) {
            // Hiding the field also deletes the stored "order-email" and "order-pdf" values, so
            // turning the switch back on starts with whatever the storage helper returns for a
            // missing key.
            root.removePreference(emailPref);
            utils.removeFromSharedPreferences("order-email", context);
            utils.removeFromSharedPreferences("order-pdf", context);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            // As in the other fragments, Up launches a fresh SettingsActivity.
            if (id == android.R.id.home) {
                // Respond to the action bar's Up/Home button
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    /* This fragment shows general preferences only.
     */
    public static class GeneralPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general_notification);
            setHasOptionsMenu(true);
            Context context = getActivity();
            SwitchPreference showPricePref = (SwitchPreference) findPreference("showPrices");

            Utils utils = new Utils();

            // The switch is set from the "showPrices" value in Utils storage rather than relying
            // only on the preference's own saved state.
            boolean showPrice = utils.getFromSharedPreferencesBoolean(context, "showPrices");

            showPricePref.setChecked(showPrice);

            showPricePref.setOnPreferenceChangeListener((preference, newValue) -> {
                // Along with storing the new switch state, a "refreshList" flag is set to true on
                // every change.
                utils.saveInSharedPreferences(true, "refreshList", context);
                utils.saveInSharedPreferencesBoolean((boolean) newValue, "showPrices", context);
                return true;
            });

            boolean vis = utils.checkSettingStatus("show_price");
            // When the "show_price" setting status is false, the switch is removed from the
            // screen. Its stored value and listener stay as they are.
            if (!vis) {
                PreferenceScreen prefScreen = getPreferenceScreen();
                prefScreen.removePreference(showPricePref);
            }

            ListPreference listPrefLan = (ListPreference) findPreference("list_preference_lan");
            // Selects the language entry first; the summary on the next line is then worked out
            // separately from the stored "list_preference_lan" value.
            setDefaultLan(listPrefLan, utils, context);

            listPrefLan.setSummary(showOptionForList(context, utils, "list_preference_lan", R.array.pref_lan, -2));

            listPrefLan.setOnPreferenceChangeListener((preference, newValue) -> {
                String value = (String) newValue;
                // The chosen value is stored under "language", the key that setDefaultLan reads
                // back.
                utils.saveInSharedPreferences(value, "language", context);
                Intent intent = new Intent();
                intent.setClassName(context, Activities.MAIN);
                // CLEAR_TASK together with NEW_TASK removes the current task's activities, so the
                // main activity starts as the sole entry of a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                return true;
            });
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            // Up starts a new SettingsActivity rather than returning through the back stack.
            if (id == android.R.id.home) {
                // Respond to the action bar's Up/Home button
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    private static void setDefaultLan(ListPreference listPrefLan, Utils utils, Context context) {
        String lan = utils.getFromSharedPreferences(context, "language");
        // An empty stored language falls back to the device locale's language code.
        if (lan.isEmpty()) {
            lan = Locale.getDefault().getLanguage();
        }

        // Either the code "el" or the stored value "1" selects entry 0, and everything else
        // selects entry 1. For example, a device locale of "en" with nothing stored gives index 1.
        if ("el".equals(lan) || "1".equals(lan)) {
            listPrefLan.setValueIndex(0);
        } else {
            listPrefLan.setValueIndex(1);
        }
    }

    /**
     * When value is -2, the stored string for key is used. Otherwise value is used as the code.
     * The code is mapped to a label in the resource array.
     */
    private static String showOptionForList(Context context, Utils utils, String key, int array, int value) {
        String defaultDays = utils.getFromSharedPreferences(context, key);
        if (value != -2) {
            defaultDays = String.valueOf(value);
        }
        String[] mStringArray = context.getResources().getStringArray(array);

        // Codes map to array positions: "0" gives index 1, "1" gives index 0, and "-1" gives index
        // 2. For example, value 1 becomes "1" and returns mStringArray[0]. The array needs at
        // least three entries for the "-1" case.
        switch (defaultDays) {
            case "0":
                defaultDays = mStringArray[1];
                break;
            case "1":
                defaultDays = mStringArray[0];
                break;
            case "-1":
                defaultDays = mStringArray[2];
                break;
            // Any unrecognised code, including an empty stored value, falls back to the same label
            // as "0", which is index 1.
            default:
                defaultDays = mStringArray[1];
                break;
        }
        return defaultDays;
    }
}
