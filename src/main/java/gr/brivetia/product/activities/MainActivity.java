/*
 * Runs the main screen. onCreate shows activity_main, makes the host handle the toolbar "menu"
 * icon of each fragment and builds the side menu once. On a first start only, it also puts the
 * home fragment into R.id.container. loadSideMenu builds the side menu rows from the stored
 * modules plus a fixed list, and a tap closes the drawer and runs the row's action. That action
 * either loads a fragment through UtilsApp or starts an activity by class name.
 */
package gr.brivetia.product.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import gr.brivetia.core.databinding.MenuItemBinding;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.fragments.order.OrderFragment;
import gr.brivetia.product.fragments.order.OrderWithImagesFragment;
import gr.brivetia.product.fragments.order.OrderWithTitlesFragment;
import gr.brivetia.product.fragments.variousLists.HistoryFragment;
import gr.brivetia.product.fragments.variousLists.NotificationsFragment;
import gr.brivetia.product.fragments.variousLists.ProofOfDeliveryFragment;
import gr.brivetia.product.fragments.variousLists.UsersFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen that login opens (Activities.MAIN): hosts the home fragment, chosen from the
 * "main" setting's first level, and the screens UtilsApp loads over it in R.id.container, with
 * the side menu that the "menu" icon of every top-level fragment opens.
 */
public class MainActivity extends AppCompatActivity {

    private final Utils utils = new Utils();
    private final UtilsApp utilsApp = new UtilsApp();
    private final DBUtils dbUtils = new DBUtils();
    private DrawerLayout drawer;

    // counting mode (CountingActivity) shows the same fragments with counting=true
    protected boolean isCounting() {
        // A subclass returns true to switch on counting mode. The flag becomes the home fragment's
        // "counting" argument, and it turns off the offline-order reminder and the offer popup in
        // onCreate.
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The drawer must be found before loadSideMenu runs, because the menu rows, onMenuIcon and
        // onBackPressed all use it.
        drawer = findViewById(R.id.drawer_layout);
        // The fragments leave the click of their toolbar's "menu" icon to the host; one that
        // set its own (the back arrow of a deeper screen) keeps it.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                ImageView menu = v.findViewById(R.id.menu);
                // A fragment view without R.id.menu gives null and is skipped.
                if (menu != null && !menu.hasOnClickListeners()) {
                    menu.setOnClickListener(view -> onMenuIcon());
                }
            }
        }, false);
        // Runs once per creation. Rows are appended to side_menu_list, so calling it again would
        // add a second set.
        loadSideMenu();
        // Only runs on a first start. After recreation the FragmentManager restores the fragments
        // itself, and loading home again would replace the restored screen.
        if (savedInstanceState == null) {
            startFromHome();
        }
        if (!isCounting()) {
            // a confirmed reminder opens the saved (offline) orders tab of the history
            utils.checkForOfflineOrders(this, (o, code) -> {
                utils.saveInSharedPreferences("saved", "saved", this);
                utilsApp.loadFragment(new HistoryFragment(), this);
            });
            new SyncManager().showOfferPopup(this);
        }
    }

    /**
     * Clears the screens loaded over the home fragment and shows the home fragment again, as the
     * "main" setting's first level picks it (the mapping of ProductCategoriesImagesAdapter).
     */
    public void startFromHome() {
        FragmentManager manager = getSupportFragmentManager();
        // Pops every back-stack entry at once, so the screens loaded through UtilsApp are gone
        // before the home fragment replaces the container.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        bundle.putString("mother", "");
        bundle.putBoolean("counting", isCounting());
        Fragment fragment;
        SettingsO main = dbUtils.getSetting("main");
        // The first level decides the fragment. A missing setting, or a null or empty level list,
        // gives "", which falls to the default OrderFragment. For example, levels
        // ["top_level_grid"] give an OrderWithImagesFragment with "grid" true.
        String level = main != null && main.getLevels() != null && !main.getLevels().isEmpty() ? main.getLevels().get(0) : "";
        switch (level) {
            case "top_level":
                fragment = new OrderWithTitlesFragment();
                break;
            case "top_level_grid":
                bundle.putBoolean("grid", true);
                fragment = new OrderWithImagesFragment();
                break;
            case "top_level_img":
                fragment = new OrderWithImagesFragment();
                break;
            default:
                fragment = new OrderFragment();
                break;
        }
        fragment.setArguments(bundle);
        // Not added to the back stack, so home is the bottom screen and back from it leaves the
        // activity.
        manager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Ends the session: clears the stored data and token and opens the login screen as a new
     * task, as SyncManager.auto_sync does on a 401.
     */
    public void logout() {
        utils.cleanAll(this);
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "gr.brivetia.loginfeature.LoginActivity");
        // NEW_TASK with CLEAR_TASK removes the existing task, so back from login cannot return
        // here; finish also ends this instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // the toolbar's "menu" icon of a top-level fragment
    protected void onMenuIcon() {
        // A subclass can override this to give the icon another action; here it opens the drawer.
        openSideMenu();
    }

    public void openSideMenu() {
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does it pop a fragment
        // or leave the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    // ---------------------------------- side menu ----------------------------------

    /** One row of the side menu: its title and what a tap does. */
    private static class MenuEntry {
        final String title;
        /**
         * Runs after the drawer is closed and opens either a fragment or an activity.
         */
        final Runnable open;

        MenuEntry(String title, Runnable open) {
            this.title = title;
            this.open = open;
        }
    }

    /**
     * The rows: the visible modules of type "menu" (by ordering) whose screen is known, then the
     * screens every user has, then logout. Colours come from the "layout" setting.
     */
    private void loadSideMenu() {
        List<MenuEntry> entries = new ArrayList<>();
        List<Modules> modules = dbUtils.getModules();
        // Sorts the returned list in place by ordering. Equal orderings keep the order getModules
        // returned, since List.sort is stable.
        modules.sort((a, b) -> Integer.compare(a.getOrdering(), b.getOrdering()));
        for (Modules module : modules) {
            // A module whose visible is null counts as hidden, the same as one with visible false.
            if (!"menu".equals(module.getType()) || module.getVisible() == null || !module.getVisible()) {
                continue;
            }
            // The title is the module name run through getTranlation. Aliases for which
            // entryForModule gives null are left out.
            MenuEntry entry = entryForModule(module.getAlias(), utils.getTranlation(this, module.getName(), false));
            if (entry != null) {
                entries.add(entry);
            }
        }
        entries.add(new MenuEntry(getString(R.string.menu_history), () -> openFragment(new HistoryFragment())));
        entries.add(new MenuEntry(getString(R.string.menu_notifications), () -> openFragment(new NotificationsFragment())));
        // The users screen is listed only for admin users.
        if (utils.checkUserType("admin")) {
            entries.add(new MenuEntry(getString(R.string.menu_users), () -> openFragment(new UsersFragment())));
        }
        // Fragments of other modules are made by class name through the FragmentFactory, so this
        // module refers to them only as strings.
        entries.add(new MenuEntry(getString(R.string.profile_1), () -> openFragment(getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), "gr.brivetia.sidemenufeature.profile.GeneralProfileFragment"))));
        entries.add(new MenuEntry(getString(R.string.menu_sync), () -> openActivity("gr.brivetia.sidemenufeature.SyncActivity", getString(R.string.menu_sync), null)));
        entries.add(new MenuEntry(getString(R.string.menu_settings), () -> openActivity("gr.brivetia.sidemenufeature.settings.SettingsActivity", getString(R.string.menu_settings), null)));
        entries.add(new MenuEntry(getString(R.string.menu_about), () -> openActivity("gr.brivetia.sidemenufeature.AboutActivity", getString(R.string.menu_about), null)));
        entries.add(new MenuEntry(getString(R.string.menu_logout), this::logout));

        SettingsO setting = dbUtils.getSetting("layout");
        LinearLayout list = findViewById(R.id.side_menu_list);
        // Without a "layout" setting, the menu keeps the colours of its layout file. With one,
        // each colour string goes through Color.parseColor, which accepts a value such as
        // "#000000" and throws on a value it can't read.
        if (setting != null) {
            findViewById(R.id.side_menu).setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.SIDEMENU)));
        }
        for (MenuEntry entry : entries) {
            // Inflated with the list as parent for its layout attributes but not attached. The
            // addView call below attaches it with full width and wrapped height.
            MenuItemBinding row = MenuItemBinding.inflate(LayoutInflater.from(this), list, false);
            row.menuTitle.setText(entry.title);
            // Every row hides its description and shows the same menu_black icon.
            row.descriptionMenu.setVisibility(View.GONE);
            row.menuIcon.setImageResource(R.drawable.menu_black);
            if (setting != null) {
                row.menuTitle.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
                row.menuIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(Utils.ICONS_COLOR))));
            }
            row.getRoot().setOnClickListener(v -> {
                // The drawer is closed before the action runs, so the opened screen is not covered
                // by it.
                drawer.closeDrawer(GravityCompat.START);
                entry.open.run();
            });
            list.addView(row.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The row of a "menu" module by its alias, null for an alias with no screen here. */
    private MenuEntry entryForModule(String alias, String title) {
        // Prefix of the side-menu feature's classes, joined with the names below; for example,
        // "goals" gives "gr.brivetia.sidemenufeature.GoalsActivity".
        String sideMenu = "gr.brivetia.sidemenufeature.";
        switch (alias) {
            case "customer":
                return new MenuEntry(title, () -> openActivity(Activities.CUSTOMER, title, null));
            case "inbox":
                return new MenuEntry(title, () -> openActivity(Activities.INBOX, title, null));
            case "tutorial":
                return new MenuEntry(title, () -> openActivity(Activities.TUTORIAL, title, null));
            case "news":
                return new MenuEntry(title, () -> openActivity(Activities.NEWSLIST, title, null));
            case "counting":
                return new MenuEntry(title, () -> openActivity(Activities.MAINCOUNTING, title, null));
            case "newsoffers":
                return new MenuEntry(title, () -> openFragment(getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), "gr.brivetia.newsoffersfeature.OffersFragment")));
            case "proof_of_delivery":
                return new MenuEntry(title, () -> openFragment(new ProofOfDeliveryFragment()));
            case "contact":
                return new MenuEntry(title, () -> openActivity(sideMenu + "ContactActivity", title, null));
            case "complaint_form":
                return new MenuEntry(title, () -> openActivity(sideMenu + "ComplaintsFormActivity", title, null));
            case "support":
                return new MenuEntry(title, () -> openActivity(sideMenu + "SupportActivity", title, null));
            case "returns_form":
                return new MenuEntry(title, () -> openActivity(sideMenu + "ReturnsFormActivity", title, null));
            case "meetings":
                return new MenuEntry(title, () -> openActivity(sideMenu + "MeetingsActivity", title, null));
            case "customers_map":
                return new MenuEntry(title, () -> openActivity(sideMenu + "SearchCustomerActivity", title, null));
            case "goals":
                return new MenuEntry(title, () -> openActivity(sideMenu + "GoalsActivity", title, null));
            case "district_table":
                return new MenuEntry(title, () -> openActivity(sideMenu + "ReportActivity", title, null));
            case "financial_data":
                return new MenuEntry(title, () -> openActivity(sideMenu + "financial_data.FinancialDataActivity", title, null));
            case "audits":
                return new MenuEntry(title, () -> openActivity(sideMenu + "audits.AuditsActivity", title, null));
            // These four aliases open the same NewsActivity and differ only by the alias passed as
            // its "type" extra; for example, "offers" gives type "offers".
            case "priceList":
            case "offers":
            case "point":
            case "motives":
                return new MenuEntry(title, () -> openActivity(sideMenu + "NewsActivity", title, alias));
            // Any other alias returns null, which loadSideMenu skips.
            default:
                return null;
        }
    }

    private void openFragment(Fragment fragment) {
        // Replaces the container and adds the change to the back stack, so back returns to the
        // screen that was shown before.
        utilsApp.loadFragment(fragment, this);
    }

    /**
     * Opens a screen by class name with its "title" (and NewsActivity's "type"). A screen whose
     * class is not in the app opens nothing, as Utils.openCleanMain does for the tutorial.
     */
    private void openActivity(String className, String title, String type) {
        try {
            // The class is looked up by name at tap time, so a class not in the app fails here at
            // run time rather than at compile time.
            Intent intent = new Intent(this, Class.forName(className));
            intent.putExtra("title", title);
            if (type != null) {
                intent.putExtra("type", type);
            }
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            Log.e("side menu", e.toString());
        }
    }
}
