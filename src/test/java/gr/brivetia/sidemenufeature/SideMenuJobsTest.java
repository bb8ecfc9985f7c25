/*
 * Robolectric tests that run each side-menu screen end to end against a stub supplier server. Each
 * test logs in through the real login screen and builds MainActivity from the intent the login
 * started. It then taps a side-menu row by its visible title and builds whatever that tap started,
 * or reads the fragment it swapped in. Steps go through views, activity results and preference
 * listeners, and the checks cover both the shown text and the JSON bodies the server recorded for
 * each endpoint. The main and server fields are set during login, so they must be set before open
 * or the server checks run.
 */
package gr.brivetia.sidemenufeature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import gr.brivetia.AppRun;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.sidemenufeature.financial_data.FinancialDataActivity;
import gr.brivetia.sidemenufeature.profile.GeneralProfileFragment;
import gr.brivetia.sidemenufeature.settings.SettingsActivity;
import gr.brivetia.sidemenufeature.webview.WebviewActivity;
import stubserver.SupplierServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The side-menu screens, opened from MainActivity's side menu. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuJobsTest {

    /**
     * The application Robolectric creates for each test, used here for the cache directory, shared
     * preferences and the Room database.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Created per test, by logIn or by the test itself, and stopped by stopServer after every
     * test.
     */
    private SupplierServer server;
    /**
     * MainActivity only created, not started or resumed, from the intent the login screen started;
     * open reads its side menu and its started intents.
     */
    private MainActivity main;

    /**
     * Runs after every test, passed or failed.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as login does and opens MainActivity; a seller's customers are synced too. */
    private void logIn(String user, String password) throws Exception {
        // A new stub server for each test, so requests recorded by one test never show up in
        // another.
        server = AppRun.server();
        // Hidden before the app is launched so this login goes straight to MainActivity; the
        // tutorial test keeps the module and logs in as an admin instead.
        server.setModuleVisible("tutorial", false);
        Activity login = AppRun.launchLoaded();
        AppRun.logIn(login, user, password);
        // the login screen finishes once the reply is stored and MainActivity is started (its
        // permission request, started at once, is no sign of that)
        AppRun.waitUntil(login::isFinishing);
        // created only: the side menu is built in onCreate; the home fragment is not needed here
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).create().get();
        // Seller accounts are the user names starting with "S", such as "S2001"; the customer
        // "C1001" skips the catalogue sync, which is why the full-sync test finds the product
        // table empty.
        if (user.startsWith("S")) {
            AppRun.syncCatalogue(main);
        }
    }

    /** Taps the side-menu row with this title and starts the screen it asks for. */
    private <T extends Activity> T open(String title, Class<T> type) {
        // Rows are matched by substring on their collected texts, so the first child whose text
        // contains the title wins; only the list's current children are searched.
        ViewGroup list = main.findViewById(gr.brivetia.product.R.id.side_menu_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(title)) {
                list.getChildAt(i).performClick();
                // The tap must have started exactly the expected class; that same intent then
                // builds the activity with setup, which creates, starts and resumes it as a real
                // launch would.
                Intent intent = shadowOf(main).getNextStartedActivity();
                assertEquals(type.getName(), intent.getComponent().getClassName());
                return Robolectric.buildActivity(type, intent).setup().get();
            }
        }
        // Reached when no row contains the title, for example a module hidden by the server.
        throw new AssertionError("no side menu row " + title);
    }

    /**
     * Waits until the adapter holds more than position items, then forces a measure and layout
     * 1080 px wide and at most 4000 px tall so the view holders are bound; a row that still falls
     * outside that height gives null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The screen this activity started last when it is MainActivity, else null. */
    private static Intent startedMain(Activity activity) {
        // peek leaves the intent queued, so this can be polled inside waitUntil and called again
        // afterwards to build the activity from the same intent.
        Intent last = shadowOf(activity).peekNextStartedActivity();
        // Null when nothing was started, the intent names no component, or the component is any
        // class other than MainActivity.
        return last != null && last.getComponent() != null && Activities.MAIN.equals(last.getComponent().getClassName()) ? last : null;
    }

    /** The row at this position, scrolled into view first (the form rows fill the screen). */
    private static View scrolledRow(RecyclerView list, int position) throws Exception {
        // scrollToPosition only records the target; the layout inside row then brings that
        // position on screen, so rows past the first screenful, such as the support form's comment
        // row 4, get a holder.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        return row(list, position).itemView;
    }

    @Test
    public void complaintWithPhotoReachesServer() throws Exception {
        logIn("C1001", "demo1001");
        ComplaintsFormActivity form = open("Complaints", ComplaintsFormActivity.class);
        Spinner kind = form.findViewById(R.id.complain_kind_spinner2);
        // Index 2 of the kind spinner is expected to read "Other"; the wait below holds until the
        // kinds have loaded and that entry is selected.
        kind.setSelection(2);
        RecyclerView fields = form.findViewById(R.id.formRecycler);
        AppRun.waitUntil(() -> "Other".equals(kind.getSelectedItem()));
        ((TextView) row(fields, 0).itemView.findViewById(R.id.complain_input_text)).setText("Cracked tiles");
        // Lays the form out down to row 2 before the photo result arrives.
        row(fields, 2);
        File photo = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 JPEG, so the uploaded image has a nonzero size, as checked at the end.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the picked photo to the form directly, as request code 3 with RESULT_OK and a file
        // URI.
        form.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        form.findViewById(R.id.contbutton).performClick();

        AppRun.waitUntil(() -> AppRun.dialogText().contains(form.getString(R.string.complaint_success)));
        JsonObject complaint = server.received("api/saveComplaintsForm").get(0);
        assertEquals("Other", complaint.get("kind").getAsString());
        assertEquals("Cracked tiles", complaint.get("comments").getAsString());
        List<JsonObject> photos = server.received("api/uploadComplaintsFormImage");
        assertEquals(1, photos.size());
        // Exactly one upload, numbered from "1".
        assertEquals("1", photos.get(0).get("photoNumber").getAsString());
        assertTrue(photos.get(0).getAsJsonObject("image").get("size").getAsInt() > 0);
    }

    @Test
    public void emptyComplaintShowsNotFill() throws Exception {
        logIn("C1001", "demo1001");
        ComplaintsFormActivity form = open("Complaints", ComplaintsFormActivity.class);
        // Submitting before any kind or text is entered shows the not_fill message at once and
        // sends nothing, so no wait is needed.
        form.findViewById(R.id.contbutton).performClick();

        assertTrue(AppRun.dialogText().contains(form.getString(R.string.not_fill)));
        assertTrue(server.received("api/saveComplaintsForm").isEmpty());
    }

    @Test
    public void customersFoundInDrawnAreaAndMeetingAdded() throws Exception {
        logIn("S2001", "sell2001");
        SearchCustomerActivity search = open("Customers on the map", SearchCustomerActivity.class);
        search.findViewById(R.id.mapFinder).performClick();
        // The map finder asks for a result, so the drawing screen is read from the
        // started-for-result queue.
        Intent map = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(MapDrawing.class.getName(), map.getComponent().getClassName());
        // what MapDrawing.Cont returns for a zone drawn around central Athens
        String zone = "[(37.99|23.70), (37.99|23.75), (37.95|23.75), (37.95|23.70)]";
        // Returned under MapDrawing.LOCATIONS; the search posts the same string unchanged as
        // "coordinates", as checked below.
        shadowOf(search).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra(MapDrawing.LOCATIONS, zone));

        RecyclerView results = search.findViewById(R.id.results);
        AppRun.waitUntil(() -> results.getAdapter() != null);
        // The server's answer for this zone holds two customers.
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals(zone, server.received("api/customerscord").get(0).get("coordinates").getAsString());
        // Row 1 is the second customer, whose id "cu-c1002" must arrive in the added meeting.
        row(results, 1).itemView.findViewById(R.id.layout).performClick();
        Intent add = shadowOf(search).getNextStartedActivity();
        MeetingView meeting = Robolectric.buildActivity(MeetingView.class, add).setup().get();
        ((TextView) meeting.findViewById(R.id.meetingComments)).setText("Show the new catalogue");
        meeting.findViewById(R.id.meetingSave).performClick();

        AppRun.waitUntil(() -> AppRun.dialogText().contains(meeting.getString(R.string.add_success)));
        JsonObject sent = server.received("api/addMeetings").get(0);
        assertEquals("cu-c1002", sent.get("customerID").getAsString());
        assertEquals("Show the new catalogue", sent.get("comments").getAsString());
    }

    @Test
    public void meetingListedAndUpdated() throws Exception {
        logIn("S2001", "sell2001");
        MeetingsActivity meetings = open("Meetings", MeetingsActivity.class);
        RecyclerView results = meetings.findViewById(R.id.results);
        // Row 0 is the stored meeting sent back as "me-0001".
        row(results, 0).itemView.findViewById(R.id.layout).performClick();
        MeetingView meeting = Robolectric.buildActivity(MeetingView.class,
                shadowOf(meetings).getNextStartedActivity()).setup().get();
        ((Spinner) meeting.findViewById(R.id.meetingStatus)).setSelection(2);
        ((TextView) meeting.findViewById(R.id.meetingComments)).setText("Order taken");
        // Status spinner index 2 arrives as status 3, while the date is sent back as stored, since
        // the test never touches it.
        meeting.findViewById(R.id.meetingSave).performClick();

        AppRun.waitUntil(() -> AppRun.dialogText().contains(meeting.getString(R.string.update_success)));
        JsonObject sent = server.received("api/updateMeeting").get(0);
        assertEquals("me-0001", sent.get("_id").getAsString());
        assertEquals(3, sent.get("status").getAsInt());
        assertEquals("12/03/2024", sent.get("date").getAsString());
    }

    @Test
    public void districtReportTableFilled() throws Exception {
        logIn("S2001", "sell2001");
        ReportActivity report = open("District report", ReportActivity.class);
        TableLayout table = report.findViewById(R.id.table_main);
        AppRun.waitUntil(() -> table.getChildCount() > 0);
        // Both forms of 2000.5 are accepted, with or without the locale's grouping and decimal
        // separators.
        assertTrue(AppRun.texts(table).contains("2000.5") || AppRun.texts(table).contains("2.000,5"));
    }

    @Test
    public void financialDataTabsFilled() throws Exception {
        logIn("C1001", "demo1001");
        FinancialDataActivity financial = open("Financial data", FinancialDataActivity.class);
        ViewPager pager = financial.findViewById(R.id.viewpagerprofile);
        // The first tab shows the credit limit with two decimals; label and value come out of
        // texts joined by a newline.
        AppRun.waitUntil(() -> AppRun.texts(pager).contains("Credit limit\n5,000.00"));
        // The ledger table exists only once the pager has built its second page, so the wait below
        // also covers a null lookup.
        pager.setCurrentItem(1);
        TableLayout ledger = financial.findViewById(R.id.table_main);
        AppRun.waitUntil(() -> ledger != null && AppRun.texts(ledger).contains("Τιμολόγιο 1102"));
        assertTrue(server.received("api/profile").size() > 0);
        // the ledger's date filter shows on the ledger's tab alone
        assertEquals(View.VISIBLE, financial.findViewById(R.id.date).getVisibility());
        pager.setCurrentItem(0);
        assertEquals(View.GONE, financial.findViewById(R.id.date).getVisibility());
    }

    @Test
    public void aSellerWithoutACustomerIsAskedForOneAndNotLeftWaiting() throws Exception {
        // A seller has no customer picked, so the screen must ask for one and must not leave the
        // please-wait dialog showing.
        logIn("S2001", "sell2001");
        FinancialDataActivity financial = open("Financial data", FinancialDataActivity.class);
        AppRun.waitUntil(() -> AppRun.dialogText().contains(financial.getString(R.string.please_customer))
                && !AppRun.dialogText().contains(financial.getString(R.string.please_wait)));
    }

    @Test
    public void motivesListed() throws Exception {
        logIn("C1001", "demo1001");
        NewsActivity news = open("Motives", NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.list_activity_news);
        // Waits only for the adapter; the count of three is checked once, with no further wait.
        AppRun.waitUntil(() -> list.getAdapter() != null);
        // the header row and the two motives of C1001
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void priceListsShowTheirTitles() throws Exception {
        logIn("C1001", "demo1001");
        NewsActivity news = open("Price lists", NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.list_activity_news);
        // C1001 has a single price list.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        String title = AppRun.texts(row(list, 0).itemView);
        // The title is taken from the multilingual description; a "{" would mean the raw JSON text
        // was shown.
        assertTrue(title, title.contains("Τιμοκατάλογος 2024") && !title.contains("{"));
    }

    @Test
    public void settingsSwitchSent() throws Exception {
        logIn("C1001", "demo1001");
        SettingsActivity settings = open("Settings", SettingsActivity.class);
        // The preference fragment is added by hand with commitNow, so its preferences exist before
        // findPreference runs.
        SettingsActivity.NotificationPreferenceFragment fragment = new SettingsActivity.NotificationPreferenceFragment();
        settings.getFragmentManager().beginTransaction().add(fragment, "notifications").commitNow();
        android.preference.SwitchPreference news =
                (android.preference.SwitchPreference) fragment.findPreference("switch_preference_news");
        // Calls the listener as a user's toggle would; turning "news" off must be sent as action
        // "remove" for category "news".
        news.getOnPreferenceChangeListener().onPreferenceChange(news, false);

        AppRun.waitUntil(() -> !server.received("api/settingsPushNotifications").isEmpty());
        JsonObject sent = server.received("api/settingsPushNotifications").get(0);
        assertEquals("news", sent.get("category").getAsString());
        assertEquals("remove", sent.get("action").getAsString());
    }

    @Test
    public void aboutShowsTheSyncedVersions() throws Exception {
        logIn("C1001", "demo1001");
        // the home fragment's version check stores the settings (2) and content (3) versions
        new SyncManager().auto_sync(main, (result, status) -> { });
        // Waits for the stored content version 3; the About screen's "v.2.3" pairs the settings
        // version 2 with it.
        AppRun.waitUntil(() -> new Utils().getFromSharedPreferencesIntZero(context, "version") == 3);
        AboutActivity about = open("About", AboutActivity.class);
        assertEquals("v.2.3", ((TextView) about.findViewById(R.id.cv_v)).getText().toString());
        assertEquals("v.1.0", ((TextView) about.findViewById(R.id.av_v)).getText().toString());
    }

    @Test
    public void contactShowsTheModulesEntries() throws Exception {
        logIn("C1001", "demo1001");
        ContactActivity contact = open("Contact", ContactActivity.class);
        assertEquals("210 1234567", ((TextView) contact.findViewById(R.id.phone)).getText().toString());
        assertEquals("info@brivetia.example.gr", ((TextView) contact.findViewById(R.id.region)).getText().toString());
        assertEquals("www.brivetia.example.gr", ((TextView) contact.findViewById(R.id.page)).getText().toString());
    }

    @Test
    public void contactSiteOpensInTheWebPage() throws Exception {
        logIn("C1001", "demo1001");
        ContactActivity contact = open("Contact", ContactActivity.class);
        contact.findViewById(R.id.page).performClick();
        Intent site = shadowOf(contact).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), site.getComponent().getClassName());
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, site).setup().get();
        WebView page = web.findViewById(R.id.webview);
        assertEquals("https://www.brivetia.example.gr", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void supportFormWithCommentShowsSuccess() throws Exception {
        logIn("C1001", "demo1001");
        SupportActivity support = open("Support", SupportActivity.class);
        RecyclerView fields = support.findViewById(R.id.formRecycler);
        // rows: category, model, serial number, date, comment, photos, pdf
        ((TextView) scrolledRow(fields, 4).findViewById(R.id.comment)).setText("The drill stopped");
        // Only the comment row is filled, which is enough for the success message to show straight
        // away.
        support.findViewById(R.id.contbutton).performClick();

        assertTrue(AppRun.dialogText().contains(support.getString(R.string.complaint_success)));
    }

    @Test
    public void returnsFormShowsThePickedProduct() throws Exception {
        logIn("C1001", "demo1001");
        ReturnsFormActivity returns = open("Returns", ReturnsFormActivity.class);
        RecyclerView fields = returns.findViewById(R.id.formRecycler);
        // Row 0's search button opens the product search for a result.
        scrolledRow(fields, 0).findViewById(R.id.button_search).performClick();
        Intent search = shadowOf(returns).getNextStartedActivityForResult().intent;
        assertEquals("gr.brivetia.product.activities.search.SearchActivity", search.getComponent().getClassName());
        // what the search screen returns in picker mode for P1001
        JsonObject p1001 = new JsonObject();
        p1001.addProperty("code", "P1001");
        // The description is a JSON string of per-language texts; the form must show the English
        // one, not the raw JSON.
        p1001.addProperty("description", "{\"el\":\"Πλακάκι δαπέδου Granito 60x60 γκρι\",\"en\":\"Floor tile Granito 60x60 grey\"}");
        shadowOf(returns).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("product", p1001.toString()));

        AppRun.waitUntil(() -> AppRun.texts(fields).contains("Floor tile Granito 60x60 grey"));
        returns.findViewById(R.id.contbutton).performClick();
        // With a product picked, continuing finishes the form.
        assertTrue(returns.isFinishing());
    }

    @Test
    public void goalsShowTheProgressOfTheFirstGoal() throws Exception {
        logIn("C1001", "demo1001");
        GoalsActivity goals = open("Goals", GoalsActivity.class);
        // Collects every text on the screen; "50.0%" is 1500 / 3000 × 100 shown with one decimal.
        String shown = AppRun.texts(goals.findViewById(android.R.id.content));
        // 1500 of 3000
        assertTrue(shown, shown.contains("50.0%") && shown.contains("1500€") && shown.contains("/3000€"));
    }

    @Test
    public void fullSyncFillsTheCatalogueAndOpensMain() throws Exception {
        logIn("C1001", "demo1001");
        SyncActivity sync = open("Sync", SyncActivity.class);
        // Empty because logIn syncs the catalogue only for sellers.
        assertTrue(AppDatabase.getAppDatabase(context).productDao().getAllProducts().isEmpty());
        sync.findViewById(R.id.general_sync).performClick();

        // The full sync ends by starting MainActivity; waiting for that intent marks the end of
        // the sync.
        AppRun.waitUntil(() -> startedMain(sync) != null);
        assertFalse(server.received("api/get_products_dev2").isEmpty());
        // The server holds five products, all stored by the sync.
        assertEquals(5, AppDatabase.getAppDatabase(context).productDao().getAllProducts().size());
        // the sync screen is not left covered by its wave dialog
        AppRun.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.waveLoadingView) != null));
    }

    @Test
    public void settingsSyncBringsTheServersModules() throws Exception {
        logIn("C1001", "demo1001");
        // Hidden after login, so only the settings sync can drop the Goals row from the rebuilt
        // menu.
        server.setModuleVisible("goals", false);
        SyncActivity sync = open("Sync", SyncActivity.class);
        sync.findViewById(R.id.settings_sync).performClick();

        AppRun.waitUntil(() -> startedMain(sync) != null);
        // A new MainActivity built from the sync's intent builds its side menu again from the
        // modules the sync just stored.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, startedMain(sync)).create().get();
        String menu = AppRun.texts(restarted.findViewById(gr.brivetia.product.R.id.side_menu_list));
        assertTrue(menu, menu.contains("Contact") && !menu.contains("Goals"));
    }

    @Test
    public void tutorialPagesAndSkipToMain() throws Exception {
        // Logs in as logIn does, but leaves the tutorial module visible and runs no catalogue
        // sync.
        server = AppRun.server();
        // the tutorial module stays on; an admin's login skips the first-run tutorial
        Activity login = AppRun.launchLoaded();
        AppRun.logIn(login, "A4001", "admin4001");
        AppRun.waitUntil(login::isFinishing);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).create().get();
        TutorialActivity tutorial = open("Tutorial", TutorialActivity.class);
        ViewPager pager = tutorial.findViewById(R.id.pager);
        TextView title = tutorial.findViewById(R.id.title);
        // Two pages, with the shared title following the current page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Welcome", title.getText().toString());
        pager.setCurrentItem(1);
        assertEquals("Place your order", title.getText().toString());
        // The skip menu item must start MainActivity.
        shadowOf(tutorial).clickMenuItem(R.id.skip_name);
        assertEquals(Activities.MAIN, shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsTheUserAfterTheReply() throws Exception {
        logIn("C1001", "demo1001");
        // Built again with setup, not create alone, because this test reads a fragment shown
        // inside MainActivity instead of starting another screen.
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        // stale stored data: the profile's api/getUserInfos reply must bring it back
        new Utils().saveInSharedPreferences("", "phone", context);
        ViewGroup list = main.findViewById(gr.brivetia.product.R.id.side_menu_list);
        // The Profile row swaps a fragment into the container instead of starting an activity, so
        // open can't be used here.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains("Profile")) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        AppRun.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(gr.brivetia.product.R.id.container)
                instanceof GeneralProfileFragment);
        View profile = main.getSupportFragmentManager().findFragmentById(gr.brivetia.product.R.id.container).getView();
        // The phone shows only after the api/getUserInfos reply has replaced the emptied stored
        // value.
        AppRun.waitUntil(() -> "2101234567".equals(((TextView) profile.findViewById(R.id.phone)).getText().toString()));
        assertEquals("Νικόλαος Παπαδόπουλος", ((TextView) profile.findViewById(R.id.profileName)).getText().toString());
        assertFalse(server.received("api/getUserInfos").isEmpty());
    }
}
