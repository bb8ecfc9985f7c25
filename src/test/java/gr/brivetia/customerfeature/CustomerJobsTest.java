/*
 * Drives the customer screens end to end under Robolectric. Each test uses a SupplierServer with
 * its tutorial module hidden, and the server is stopped afterwards. Package-visible static helpers
 * log in and sync, open CustomersActivity and find a row by customer code; openSignup and
 * openFirstUsersDetails build the signup form and an admin's user details from the intents the app
 * itself starts. Tests click views, then wait through AppRun.waitUntil for server requests,
 * preferences, database rows or dialog text. Finally they assert on the JSON bodies the server
 * recorded.
 */
package gr.brivetia.customerfeature;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gr.brivetia.AppRun;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.customerfeature.customers.CustomerDetails;
import gr.brivetia.customerfeature.customers.CustomersActivity;
import gr.brivetia.customerfeature.customers.NewCustomerActivity;
import gr.brivetia.loginfeature.LoginActivity;
import gr.brivetia.product.MainScreenTest;
import gr.brivetia.product.activities.MainActivity;
import stubserver.SupplierServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    private SupplierServer server;
    private final Utils utils = new Utils();

    @Before
    public void startServer() throws Exception {
        server = AppRun.server();
        server.setModuleVisible("tutorial", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as login does and syncs the catalogue (customers, products) as the main screen does. */
    static LoginActivity logInAndSync(String user, String password) throws Exception {
        LoginActivity login = (LoginActivity) AppRun.launchLoaded();
        AppRun.logIn(login, user, password);
        // Login is treated as done only once its activity is finishing; the catalogue sync runs
        // after that.
        AppRun.waitUntil(login::isFinishing);
        AppRun.syncCatalogue(login);
        return login;
    }

    /**
     * Returns product codes in the order getAllProducts gives them. A caller compares the result
     * with an ordered list, so the order matters.
     */
    static List<String> gamaCodes() {
        List<String> codes = new ArrayList<>();
        for (Product product : AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).productDao().getAllProducts()) {
            codes.add(product.getCode());
        }
        return codes;
    }

    /** CustomersActivity as Utils.AlertDialogCustomer opens it, with its list loaded. */
    static RecyclerView openCustomers() throws Exception {
        Intent intent = new Intent();
        // The explicit class name gives buildActivity a launch intent like the one the app sends.
        intent.setClassName(RuntimeEnvironment.getApplication(), "gr.brivetia.customerfeature.customers.CustomersActivity");
        Activity activity = Robolectric.buildActivity(CustomersActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.customerRecyclerView);
        // Waits for an adapter holding exactly three rows and for row 0 to be laid out, so callers
        // can take a view holder without getting null.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    static int rowOf(RecyclerView list, String code) {
        // Reads the adapter's own list, so the index found matches the holder position. A missing
        // code fails the test instead of returning -1.
        List<gr.brivetia.core.objects.Customer> customers = ((CustomerRecy) list.getAdapter()).list;
        for (int i = 0; i < customers.size(); i++) {
            if (customers.get(i).getCode().equals(code)) {
                return i;
            }
        }
        throw new AssertionError("no row " + code);
    }

    @Test
    public void pickingACustomerStoresItAndLoadsItsRange() throws Exception {
        logInAndSync("S2001", "sell2001");
        RecyclerView list = openCustomers();

        // Clicks the C1001 row wherever the adapter placed it.
        list.findViewHolderForAdapterPosition(rowOf(list, "C1001")).itemView.performClick();

        // The pick is confirmed three ways: the client_code preference, the checked customer in
        // the database, and the range products stored for it.
        AppRun.waitUntil(() -> "C1001".equals(utils.getFromSharedPreferences(list.getContext(), "client_code")));
        assertEquals("C1001", new DBUtils().findIfHavePickUser(true).getCode());
        AppRun.waitUntil(() -> gamaCodes().equals(List.of("P1001", "P2001")));
        // The first get_customer_gama request must name the picked customer.
        assertEquals("C1001", server.received("api/get_customer_gama").get(0).get("customer").getAsString());
        // the range by category, and by mother category
        assertEquals("P1001", new DBUtils().getGamaProductByCategory("c-floor", true).get(0).getCode());
        assertEquals("P2001", new DBUtils().getGamaProductByMcategory("m-adhesives", true).get(0).getCode());
    }

    @Test
    public void customerDetailsShowItsDataAndItsOrders() throws Exception {
        logInAndSync("S2001", "sell2001");
        RecyclerView list = openCustomers();
        // The row's more button starts CustomerDetails. Robolectric only records the intent, so
        // the test builds the activity from it.
        list.findViewHolderForAdapterPosition(rowOf(list, "C1001")).itemView.findViewById(R.id.more).performClick();
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        CustomerDetails details = Robolectric.buildActivity(CustomerDetails.class, intent).setup().get();

        RecyclerView data = details.findViewById(R.id.customer_data);
        // The data list must contain the text 099887766.
        assertTrue(AppRun.texts(data).contains("099887766"));

        com.google.android.material.tabs.TabLayout tabs = details.findViewById(R.id.customer_tabs);
        // Selecting tab 1 must swap the data list's adapter for an OrderListLayout1Recy holding
        // one order.
        tabs.getTabAt(1).select();
        AppRun.waitUntil(() -> data.getAdapter() instanceof gr.brivetia.core.adapters.OrderListLayout1Recy
                && data.getAdapter().getItemCount() == 1);
    }

    /** NewCustomerActivity as login's signup button opens it. */
    private NewCustomerActivity openSignup() throws Exception {
        LoginActivity login = (LoginActivity) AppRun.launchLoaded();
        login.findViewById(gr.brivetia.loginfeature.R.id.signup).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        NewCustomerActivity form = Robolectric.buildActivity(NewCustomerActivity.class, intent).setup().get();
        RecyclerView fields = form.findViewById(R.id.recyclerView);
        // Waits until row 3 is bound, so type can reach rows 0 to 2 without a null holder.
        AppRun.waitUntil(() -> fields.findViewHolderForAdapterPosition(3) != null);
        return form;
    }

    /**
     * Sets a form row's input_edt. The row's holder must already be bound, or
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static void type(NewCustomerActivity form, int row, String text) {
        RecyclerView fields = form.findViewById(R.id.recyclerView);
        ((EditText) fields.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.input_edt)).setText(text);
    }

    @Test
    public void signupRequestIsSent() throws Exception {
        NewCustomerActivity form = openSignup();
        // Rows 0, 1 and 2 are filled. The request body is checked for the name from row 0 and the
        // afm from row 1.
        type(form, 0, "Κεραμικά Α.Ε.");
        type(form, 1, "800999111");
        type(form, 2, "info@keramika.example.gr");
        form.findViewById(R.id.saveButton).performClick();

        AppRun.waitUntil(() -> !server.received("api/customer").isEmpty());
        JsonObject sent = server.received("api/customer").get(0);
        assertEquals("800999111", sent.get("afm").getAsString());
        assertEquals("Κεραμικά Α.Ε.", sent.get("name").getAsString());
        // The success dialog must appear after the request is sent.
        AppRun.waitUntil(() -> AppRun.dialogText().contains("Η αίτησή σας καταχωρήθηκε με επιτυχία"));
    }

    /** As an admin, opens the details of the first user in the users list, C1001, with its form rows bound. */
    private static CustomerDetails openFirstUsersDetails() throws Exception {
        // Logs in as admin A4001, opens Users, checks that the first row shows C1001, then opens
        // that row's details from the recorded intent.
        MainActivity main = MainScreenTest.openMain("A4001", "admin4001");
        MainScreenTest.tapMenu(main, "Users");
        View row = MainScreenTest.firstRow(main.getWindow().getDecorView(), gr.brivetia.product.R.id.customerRecyclerView);
        assertTrue(AppRun.texts(row), AppRun.texts(row).contains("C1001"));
        row.findViewById(gr.brivetia.product.R.id.more).performClick();
        CustomerDetails details = Robolectric.buildActivity(CustomerDetails.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView form = details.findViewById(R.id.customer_data);
        // Row 6 being bound is taken as the sign that the form is ready to edit and save.
        AppRun.waitUntil(() -> form.getAdapter() != null && form.findViewHolderForAdapterPosition(6) != null);
        return details;
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp") // every form row bound: the save button reads the last one's spinner
    public void adminEditsAUserAndSeesTheUsersOrders() throws Exception {
        CustomerDetails details = openFirstUsersDetails();
        RecyclerView form = details.findViewById(R.id.customer_data);
        ((EditText) form.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.valueEdittext)).setText("Νίκος");
        details.findViewById(R.id.contbutton).performClick();

        AppRun.waitUntil(() -> AppRun.dialogText().contains("Ο χρήστης ενημερώθηκε με επιτυχία"));
        // The PATCH body must carry the user's id, the edited name and the unchanged type
        // t-customer.
        JsonObject sent = server.received("PATCH api/users/{id}").get(0);
        assertEquals("u-c1001", sent.get("id").getAsString());
        assertEquals("Νίκος", sent.get("name").getAsString());
        assertEquals("t-customer", sent.get("type").getAsString());

        // the user's own orders, not the admin's
        ((com.google.android.material.tabs.TabLayout) details.findViewById(R.id.customer_tabs)).getTabAt(1).select();
        AppRun.waitUntil(() -> form.getAdapter() instanceof gr.brivetia.core.adapters.OrderListLayout1Recy
                && form.getAdapter().getItemCount() == 2);
        // Only the getOrders request's userID, not the order count alone, shows that the listed
        // orders are the user's.
        assertEquals("u-c1001", server.received("api/getOrders").get(0).get("userID").getAsString());
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void adminSavesAUserAfterAFormRowIsBoundAgain() throws Exception {
        CustomerDetails details = openFirstUsersDetails();
        RecyclerView form = details.findViewById(R.id.customer_data);
        // the name row is bound again, as scrolling back to it does, after the type row
        form.getAdapter().notifyItemChanged(0);
        AppRun.waitUntil(() -> !form.isLayoutRequested());
        ((EditText) form.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.valueEdittext)).setText("Νίκος");
        details.findViewById(R.id.contbutton).performClick();

        AppRun.waitUntil(() -> AppRun.dialogText().contains("Ο χρήστης ενημερώθηκε με επιτυχία"));
        // After the rebind, the type must still be sent as t-customer.
        assertEquals("t-customer", server.received("PATCH api/users/{id}").get(0).get("type").getAsString());
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void aUserUpdateThatFailsIsNotShownAsSaved() throws Exception {
        CustomerDetails details = openFirstUsersDetails();
        RecyclerView form = details.findViewById(R.id.customer_data);
        // nothing listens at the server address now
        utils.saveInSharedPreferences("http://127.0.0.1:9/", "url", details);
        details.findViewById(R.id.contbutton).performClick();

        // The general_error dialog must appear and the success text must not.
        AppRun.waitUntil(() -> AppRun.dialogText().contains(details.getString(R.string.general_error)));
        assertFalse(AppRun.dialogText().contains("Ο χρήστης ενημερώθηκε με επιτυχία"));
    }

    @Test
    public void signupWithARequiredFieldEmptyShowsNotFill() throws Exception {
        NewCustomerActivity form = openSignup();
        // Row 1, the afm field, is left empty: the form must show not_fill and send no
        // api/customer request.
        type(form, 0, "Κεραμικά Α.Ε.");
        type(form, 2, "info@keramika.example.gr");
        form.findViewById(R.id.saveButton).performClick();

        AppRun.waitUntil(() -> AppRun.dialogText().contains(form.getString(R.string.not_fill)));
        assertTrue(server.received("api/customer").isEmpty());
    }
}
