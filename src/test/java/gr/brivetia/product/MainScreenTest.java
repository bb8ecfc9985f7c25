/*
 * Robolectric tests of the main screen reached by logging in against the stub server, with the
 * tutorial hidden. openMain and openMainController log in, wait for login to finish and build
 * MainActivity from the intent login started. The helpers shown, tapMenu and firstRow let this
 * class and other test classes read the fragment in the container, open side-menu entries by title
 * and wait for list rows. Each test checks what a screen shows, what the app stored through
 * DBUtils or preferences and which requests the server received. The tests poll with waitUntil
 * because loads finish asynchronously.
 */
package gr.brivetia.product;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gr.brivetia.AppRun;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.activities.ScanQrActivity;
import gr.brivetia.product.activities.counting.CountingActivity;
import gr.brivetia.product.fragments.variousLists.HistoryFragment;
import gr.brivetia.product.fragments.variousLists.NotificationsFragment;
import gr.brivetia.product.fragments.variousLists.ProofOfDeliveryFragment;
import gr.brivetia.product.fragments.variousLists.SpecialOffersFragment;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import android.app.Activity;
import android.os.Bundle;
import gr.brivetia.loginfeature.LoginActivity;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.product.fragments.order.OrderFragment;
import stubserver.SupplierServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as login opens it: home fragment, side menu, browsing. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * A new stub is started before each test and stopped after it, so the request logs hold only
     * this test's calls.
     */
    private SupplierServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.server();
        server.setModuleVisible("tutorial", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as login does and starts the MainActivity intent it sent. */
    public static MainActivity openMain(String user, String password) throws Exception {
        return openMainController(user, password).get();
    }

    /**
     * The controller is returned instead of the activity so callers can pause and resume it later;
     * setup has already driven it through its start-up.
     */
    static org.robolectric.android.controller.ActivityController<MainActivity> openMainController(String user, String password) throws Exception {
        LoginActivity login = (LoginActivity) AppRun.launchLoaded();
        AppRun.logIn(login, user, password);
        // Waiting for login to finish ensures its next started intent has been recorded before it
        // is read.
        AppRun.waitUntil(login::isFinishing);
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    public static Fragment shown(MainActivity main) {
        // This is the fragment currently in R.id.container, or null when none has been added
        // there.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void loginOpensTheHomeFragmentOfTheMainSetting() throws Exception {
        MainActivity main = openMain("C1001", "demo1001");
        // The home fragment is an OrderFragment, and its categories list should fill with three
        // entries from the stub.
        assertTrue(shown(main) instanceof OrderFragment);
        RecyclerView mcategories = main.findViewById(R.id.mcategories);
        AppRun.waitUntil(() -> mcategories.getAdapter() != null && mcategories.getAdapter().getItemCount() == 3);
    }

    @Test
    public void menuIconOpensTheSideMenuWithTheScreensTheModulesAllow() throws Exception {
        MainActivity main = openMain("C1001", "demo1001");
        // The menu's click listener is attached only after loading, so clicking earlier could do
        // nothing.
        AppRun.waitUntil(() -> main.findViewById(R.id.menu).hasOnClickListeners());
        main.findViewById(R.id.menu).performClick();
        String menu = AppRun.texts(main.findViewById(R.id.side_menu_list));
        // The menu text is the failure message, so a failed check shows what was listed; this
        // customer sees order history and log out but not users.
        assertTrue(menu, menu.contains("Order history") && menu.contains("Log out"));
        assertTrue(menu, !menu.contains("Users"));
    }

    /** Taps the side-menu row with this title. */
    public static void tapMenu(MainActivity main, String title) {
        LinearLayout list = main.findViewById(R.id.side_menu_list);
        // Rows are checked in order, and the first whose text contains the title is clicked, so a
        // shorter title can match a longer entry.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(title)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The calling test fails when no row matches, instead of going on without the click.
        throw new AssertionError("no side-menu row " + title);
    }

    /** The first row of a RecyclerView found under root, once it has one. */
    public static View firstRow(View root, int id) throws Exception {
        AppRun.waitUntil(() -> {
            // The list is looked up again on each poll because it may not exist until its fragment
            // is shown.
            RecyclerView list = root.findViewById(id);
            return list != null && list.getChildCount() > 0;
        });
        // getChildAt returns the first laid-out child, which is the first row as long as the list
        // has not been scrolled.
        return ((RecyclerView) root.findViewById(id)).getChildAt(0);
    }

    @Test
    public void browsingACategoryAndAddingAProductWritesACartRow() throws Exception {
        MainActivity main = openMain("C1001", "demo1001");
        // Tapping the first category replaces the home fragment with another OrderFragment whose
        // "index" argument is 1.
        firstRow(main.findViewById(R.id.container), R.id.mcategories).findViewById(R.id.categoryLayout).performClick();
        AppRun.waitUntil(() -> shown(main) instanceof OrderFragment && shown(main).getArguments().getInt("index") == 1);
        View product = firstRow(shown(main).getView(), R.id.list);
        product.findViewById(R.id.addportion).performClick();
        // Adding a portion of the first product writes one row to the cart table.
        AppRun.waitUntil(() -> new DBUtils().getRowCountProductOrder() == 1);
    }

    @Test
    public void historyShowsTheServersPendingOrderInItsFirstTab() throws Exception {
        MainActivity main = openMain("C1001", "demo1001");
        // Five order categories must be in the database before the history opens, matching the
        // five tabs expected below.
        AppRun.waitUntil(() -> new DBUtils().getOrderCategory("order").size() == 5);
        tapMenu(main, "Order history");
        AppRun.waitUntil(() -> shown(main) instanceof HistoryFragment);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabsOrder);
        AppRun.waitUntil(() -> tabs.getTabCount() == 5);
        AppRun.waitUntil(() -> !server.received("api/getPendingOrders").isEmpty());
        // "1002-24" is a pending order number from the stub, shown once api/getPendingOrders has
        // answered.
        AppRun.waitUntil(() -> AppRun.texts(main.findViewById(R.id.container)).contains("1002-24"));
    }

    @Test
    public void adminsHistoryListsEveryUsersOrders() throws Exception {
        MainActivity main = openMain("A4001", "admin4001");
        tapMenu(main, "Order history");
        AppRun.waitUntil(() -> shown(main) instanceof HistoryFragment);
        AppRun.waitUntil(() -> AppRun.texts(main.findViewById(R.id.container)).contains("2001-24"));
        // The admin sees another user's order "2001-24" and a total written with a comma as the
        // decimal mark.
        assertTrue(AppRun.texts(main.findViewById(R.id.container)).contains("13,60"));
        // The orders list is fetched with a limit of 40.
        assertEquals("40", server.received("GET api/orders").get(0).get("_limit").getAsString());
    }

    @Test
    public void anUnsentOrderIsRemindedAndTheReminderOpensTheHistory() throws Exception {
        LoginActivity login = (LoginActivity) AppRun.launchLoaded();
        AppRun.logIn(login, "C1001", "demo1001");
        AppRun.waitUntil(login::isFinishing);
        // A saved order with an empty product list is inserted after login but before MainActivity
        // is built, so the main screen finds it when it starts.
        gr.brivetia.core.objects.Order unsent = new gr.brivetia.core.objects.Order();
        unsent.setSaved(true);
        unsent.setProducts(new java.util.ArrayList<>());
        new DBUtils().insertOrder(unsent);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        assertTrue(AppRun.dialogText().contains(main.getString(R.string.no_send_orders)));
        // The showing SweetAlertDialog is picked from every dialog Robolectric recorded, since
        // earlier dialogs stay in that list; its confirm button opens the history.
        org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof cn.pedant.SweetAlert.SweetAlertDialog && dialog.isShowing()).findFirst().get()
                .findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppRun.waitUntil(() -> shown(main) instanceof HistoryFragment);
    }

    @Test
    public void notificationsListTheUsersOwn() throws Exception {
        MainActivity main = openMain("C1001", "demo1001");
        tapMenu(main, "Notifications");
        AppRun.waitUntil(() -> shown(main) instanceof NotificationsFragment);
        RecyclerView list = main.findViewById(R.id.notificationsList);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void countingModeOpensTheHomeFragmentWithCountingOn() throws Exception {
        MainActivity main = openMain("C1001", "demo1001");
        tapMenu(main, "Counting");
        // Counting runs in a separate CountingActivity, not in a fragment of the main screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CountingActivity.class.getName(), intent.getComponent().getClassName());
        CountingActivity counting = Robolectric.buildActivity(CountingActivity.class, intent).setup().get();
        // The fragment in that activity's container gets counting set to true.
        assertTrue(shown(counting).getArguments().getBoolean("counting"));
        // In counting mode the menu icon finishes the activity.
        counting.findViewById(R.id.menu).performClick();
        assertTrue(counting.isFinishing());
    }

    @Test
    public void mainScreenFillsTheCatalogueAndAsksForNewVersions() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> main = openMainController("C1001", "demo1001");
        // The wait passes once the catalogue has categories and the "c-floor" category has
        // products.
        AppRun.waitUntil(() -> new DBUtils().getCatCount() > 0 && new DBUtils().getProductByCategory("c-floor").size() > 0);
        // Pausing and resuming the main screen is followed by a version request to the server.
        main.pause().resume();
        AppRun.waitUntil(() -> !server.received("api/get_version").isEmpty());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = openMain("C1001", "demo1001");
        tapMenu(main, "Log out");
        // Logout finishes the main screen at once, starts LoginActivity and empties the stored
        // token.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new Utils().getFromSharedPreferences(main, "token").isEmpty());
    }

    @Test
    public void proofOfDeliveryShowsTheScannedCode() throws Exception {
        MainActivity main = openMain("C1001", "demo1001");
        tapMenu(main, "Proof of delivery");
        AppRun.waitUntil(() -> shown(main) instanceof ProofOfDeliveryFragment);
        main.findViewById(R.id.scan_here).performClick();
        // The scanner is started for a result, and the recorded intent is reused below to route
        // that result back.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        ScanQrActivity scanner = Robolectric.buildActivity(ScanQrActivity.class, scan).setup().get();
        // handleResult receives a decoded QR result directly, so no camera is involved.
        scanner.handleResult(new Result("DLV-1001-24", null, null, BarcodeFormat.QR_CODE));
        // The scanner's result intent is delivered to the main screen as if the scanner had
        // returned OK, and the dialog then shows the code.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        AppRun.waitUntil(() -> AppRun.dialogText().contains("DLV-1001-24"));
    }

    @Test
    public void specialOffersOfAProductListTheOfferProductsOfItsCategory() throws Exception {
        MainActivity main = openMain("C1001", "demo1001");
        Product product = new Product();
        product.setCode("P1001");
        product.setDescription("Granito");
        SpecialOffersFragment offers = new SpecialOffersFragment();
        Bundle args = new Bundle();
        // The fragment reads its product as JSON from the "item" argument.
        args.putString("item", new Gson().toJson(product));
        offers.setArguments(args);
        new UtilsApp().loadFragment(offers, main);
        AppRun.waitUntil(() -> !server.received("api/getSpecialOffers").isEmpty());
        RecyclerView list = main.findViewById(R.id.special_offers_list);
        // One offer product is expected for the product's category.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
