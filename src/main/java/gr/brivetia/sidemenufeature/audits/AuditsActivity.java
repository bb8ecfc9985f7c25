/*
 * Hosts the audits screens: a bottom navigation bar swaps three fragments (create, list, more)
 * into one container and updates the toolbar title to match. onCreate wires the listener, builds
 * the toolbar, applies the colors stored under the "layout" setting, copies the audits module type
 * into the static SectionTwo.splitCategories flag and shows the create fragment first. onResume
 * resets SectionTwo's current category each time the screen returns to the foreground, so that
 * static state is shared with SectionTwo rather than owned here.
 */
package gr.brivetia.sidemenufeature.audits;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.activities.SectionTwo;
import gr.brivetia.sidemenufeature.audits.fragments.AddAuditFragment;
import gr.brivetia.sidemenufeature.audits.fragments.ListAuditsFragment;
import gr.brivetia.sidemenufeature.audits.fragments.MoreFragment;

public class AuditsActivity extends AppCompatActivity {

    public static final boolean DEBUG = false;

    private SettingsO setting;

    private ImageView backButton, checkButton;
    private TextView actionbarTitle;
    private Toolbar toolbar;
    private BottomNavigationView bottomNavView;

    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();

    /**
     * When the navigation of the bottom navview is triggered
     */
    private final NavigationBarView.OnItemSelectedListener onItemSelectedListener = item -> {
        int itemId = item.getItemId();
        Fragment selectedFragment = null;

        if (itemId == R.id.audits_create) {
            actionbarTitle.setText(getString(R.string.audits_create_title));
            selectedFragment = new AddAuditFragment();
        } else if (itemId == R.id.audits_list) {
            actionbarTitle.setText(getString(R.string.audits_list_title));
            selectedFragment = new ListAuditsFragment();
        } else if (itemId == R.id.audits_more) {
            actionbarTitle.setText(getString(R.string.audits_more_title));
            selectedFragment = new MoreFragment();
        }

        // The boolean goes back to NavigationBarView, which shows the item as selected only when
        // true.
        return loadFragment(selectedFragment);
    };

    private boolean loadFragment(Fragment fragment) {
        // load fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).commitAllowingStateLoss();

        return fragment != null;
    }

    /**
     * When the activity is created
     *
     * @param savedInstanceState saved instance bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audits);

        bottomNavView = findViewById(R.id.navigation);
        bottomNavView.setOnItemSelectedListener(onItemSelectedListener);

        // Order matters: initializeActionBar must run before checkForAppSetting, which colors the
        // toolbar, title and back button it assigns, and bottomNavView must already be found.
        initializeActionBar();
        checkForAppSetting();
        checkModuleType();
        // The first fragment matches the create title set in initializeActionBar.
        loadFragment(new AddAuditFragment());
    }

    /**
     * Check for the module type
     */
    private void checkModuleType(){
        Modules auditsModule = dbUtils.getModuleAlias("audits");
        if (auditsModule != null && auditsModule.getType() != null) {
            // splitCategories becomes true only for the exact string "1"; any other type sets it
            // false, and a missing module or type leaves the previous static value untouched.
            SectionTwo.splitCategories = auditsModule.getType().equals("1");
        }
    }

    /**
     * Some stuff need to happen on the app resume
     */
    @Override
    protected void onResume() {
        super.onResume();

        SectionTwo.resetCurrentCategory();
    }

    private void initializeActionBar(){
        toolbar = findViewById(R.id.include);
        setSupportActionBar(toolbar);
        actionbarTitle = findViewById(R.id.title);
        actionbarTitle.setText(getString(R.string.audits_create_title));

        backButton = findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(v -> finish());
        checkButton = findViewById(R.id.check_button);
        // The check button keeps the logout icon but is INVISIBLE, so it still takes its space in
        // the toolbar layout.
        checkButton.setImageDrawable(getResources().getDrawable(R.drawable.logout));
        checkButton.setVisibility(View.INVISIBLE);

        // The shared toolbar layout also holds a points label, a section label and a view; GONE
        // removes them from the layout on this screen.
        TextView points = findViewById(R.id.points);
        points.setVisibility(View.GONE);
        TextView section = findViewById(R.id.section_textView);
        section.setVisibility(View.GONE);
        View view = findViewById(R.id.view);
        view.setVisibility(View.GONE);
    }

    /**
     * Check the app settings from the local database
     */
    private void checkForAppSetting() {
        setting = dbUtils.getSetting("layout");
        if (setting != null) {
            // ColorStateList picks the first row whose states match, so a checked item gets
            // TABS_TEXT_SELECTED and any other item TABS_TEXT.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{-android.R.attr.state_checked}, // unchecked
            };
            // Each stored string must be one Color.parseColor accepts, such as "#RRGGBB";
            // otherwise it throws and onCreate fails.
            int[] colors = new int[]{
                    Color.parseColor(setting.getColors().get(Utils.TABS_TEXT_SELECTED)),
                    Color.parseColor(setting.getColors().get(Utils.TABS_TEXT))
            };
            ColorStateList myList = new ColorStateList(states, colors);
            bottomNavView.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
            bottomNavView.setItemTextColor(myList);
            // Icon tint is first cleared so icons draw in their own colors, and is tinted with the
            // same list only when utils.checkForWhite rejects the selected color.
            bottomNavView.setItemIconTintList(null);
            if (!utils.checkForWhite(setting.getColors().get(Utils.TABS_TEXT_SELECTED)))
                bottomNavView.setItemIconTintList(myList);

            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            int textColor = Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM));
            actionbarTitle.setTextColor(textColor);
            backButton.setColorFilter(textColor);
            getWindow().setNavigationBarColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            getWindow().setStatusBarColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
        }
    }

}
