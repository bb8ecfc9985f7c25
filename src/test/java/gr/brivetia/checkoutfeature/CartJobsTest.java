/*
 * Drives the checkout screens from login onward against the local stub server. Each test logs in
 * through the real login screen and syncs the catalogue. It then fills the cart or counting table
 * directly, as the product lists would, and opens the cart, counting, item or return screen to act
 * on its views. Results are checked in three places: the JSON bodies the server recorded, rows
 * read back through DBUtils, and texts on screen or in dialogs. Every wait goes through
 * AppRun.waitUntil, which keeps running the main looper, so server replies and database callbacks
 * land before each assertion.
 */
package gr.brivetia.checkoutfeature;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.gson.Gson;

import gr.brivetia.AppRun;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Product;
import gr.brivetia.checkoutfeature.counting.OrderDetailsCountingActivity;
import gr.brivetia.checkoutfeature.counting.OrderSendCountingActivity;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.itemview.ItemView;
import gr.brivetia.itemview.ItemView3;
import gr.brivetia.rmafeature.RmaActivity;
import gr.brivetia.sidemenufeature.qrscan.activities.ScanBarcodeMultipleActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.loginfeature.LoginActivity;
import gr.brivetia.product.MainScreenTest;
import gr.brivetia.product.activities.MainActivity;
import stubserver.SupplierServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart as the app reaches it: log in, MainActivity, products added to the cart, the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * Started fresh for each test by startServer and stopped by stopServer; received(path) returns
     * the request bodies the app posted to that path.
     */
    private SupplierServer server;
    private DBUtils dbUtils;

    @Before
    public void startServer() throws Exception {
        server = AppRun.server();
        // The "tutorial" module is turned off on the server before any screen of this test starts.
        server.setModuleVisible("tutorial", false);
        dbUtils = new DBUtils();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as login does, starts the MainActivity it asked for and waits for the catalogue. */
    static LoginActivity openMain(String user, String password) throws Exception {
        LoginActivity login = (LoginActivity) AppRun.launchLoaded();
        AppRun.logIn(login, user, password);
        // Login finishes itself once it is accepted, so waiting for that ensures its MainActivity
        // intent is already queued before it is read.
        AppRun.waitUntil(login::isFinishing);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals("gr.brivetia.product.activities.MainActivity", intent.getComponent().getClassName());
        // The main screen is only checked, never built: syncCatalogue drains any other intents
        // login started, runs the product sync itself and waits until the sync starts the main
        // screen again.
        AppRun.syncCatalogue(login);
        return login;
    }

    /** Adds products to the cart as the product lists do: a products_order row per product. */
    static void addToCart(String code, float portion) throws Exception {
        DBUtils dbUtils = new DBUtils();
        // Every product with the code gets a cart row, so a code shared by two products adds two
        // lines, and an unknown code adds none without failing.
        for (Product product : products()) {
            if (product.getCode().equals(code)) {
                // The portion is set before conversion so the products_order row carries the
                // requested quantity.
                product.setPortion(portion);
                dbUtils.insertProductOrder(new Utils().give_product_order(product));
            }
        }
    }

    static List<Product> products() {
        // The catalogue as syncCatalogue stored it in this test's database.
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).productDao().getAllProducts();
    }

    static OrderDetailsActivity openCart() throws Exception {
        Intent intent = new Intent();
        // The class is named by string, as screens that open the cart by name do; buildActivity
        // then creates and resumes it.
        intent.setClassName(RuntimeEnvironment.getApplication(), "gr.brivetia.checkoutfeature.OrderDetailsActivity");
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void quantityChangeAndDeleteReachTheCartTable() throws Exception {
        OrderDetailsActivity cart = cartWith("P1001", 2);
        RecyclerView lines = cart.findViewById(R.id.order_products);
        // RecyclerView creates its row views only during layout, so the explicit measure and the
        // 1080 by 4000 layout are what make getChildAt(0) return the first line.
        AppRun.waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() >= 1);
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 4000);

        // One tap on the plus button turns the portion of 2 into 3 in the products_order table,
        // which portionOf reads back.
        lines.getChildAt(0).findViewById(R.id.addportion).performClick();
        AppRun.waitUntil(() -> portionOf("P1001") == 3f);

        // The adapter's delete callback is called on the activity directly, with the one row in
        // the table.
        cart.onDeleteProductOrderFromAdapter(dbUtils.getProductOrder().get(0));
        AppRun.waitUntil(() -> dbUtils.getProductOrder().isEmpty());
    }

    @Test
    public void aCartUnderTheMinimumOrderIsCalculatedButNotSent() throws Exception {
        OrderDetailsActivity cart = cartWith("P2001", 3);
        pickShippingAndPayment(cart);
        cart.findViewById(R.id.order_button).performClick();
        // The first tap on the order button only calculates, posting to api/Calcorder.
        AppRun.waitUntil(() -> !server.received("api/Calcorder").isEmpty());
        // 20.4 is three bags at 6.80 before VAT, below the minimum of 50.
        AppRun.waitUntil(() -> AppRun.texts(cart.getWindow().getDecorView()).contains("20.4"));
        // The second tap would send the order, but the cart shows the limit message instead.
        cart.findViewById(R.id.order_button).performClick();
        // the seed's "minimumOrder" setting: 50
        AppRun.waitUntil(() -> AppRun.dialogText().contains(cart.getString(R.string.order_limit, "50")));
        // No api/order2 request shows that the minimum is checked on the device, before anything
        // is sent.
        assertTrue(server.received("api/order2").isEmpty());
    }

    @Test
    public void scannedBarcodesGoIntoTheCart() throws Exception {
        OrderDetailsActivity cart = cartWith("P1001", 2);
        // The floating button opens the menu that holds the barcode entry.
        cart.findViewById(R.id.fab_more_products).performClick();
        cart.findViewById(R.id.barcode_scan).performClick();
        // The cart only records the scanner's intent; the test builds the scanner itself from that
        // intent.
        Intent scan = shadowOf(cart).getNextStartedActivity();
        assertEquals(ScanBarcodeMultipleActivity.class.getName(), scan.getComponent().getClassName());
        // The camera permission is granted before setup, so the scanner starts without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ScanBarcodeMultipleActivity scanner = Robolectric.buildActivity(ScanBarcodeMultipleActivity.class, scan).setup().get();
        // the scanner looks the text up in the descriptions, as search does
        scanner.handleResult(new Result("FixPro C1", null, null, BarcodeFormat.QR_CODE));
        scanner.handleResult(new Result("Marmo", null, null, BarcodeFormat.QR_CODE));
        // The counter shows 2 once both scanned texts have been matched to products.
        AppRun.waitUntil(() -> AppRun.texts(scanner.findViewById(R.id.products_count)).contains("2"));
        scanner.findViewById(R.id.contbutton).performClick();
        // Three rows: the P1001 line the cart already had plus one for each scanned product.
        AppRun.waitUntil(() -> dbUtils.getProductOrder().size() == 3);
    }

    @Test
    public void paidByCardOpensThePaymentScreenForTheSentOrder() throws Exception {
        OrderDetailsActivity cart = cartWithTwoLines();
        android.widget.RadioGroup means = cart.findViewById(R.id.payment_means_radiobutton_group);
        ((android.widget.RadioButton) means.findViewWithTag("card")).setChecked(true);
        // send picks courier and cash in their own groups, so the card choice in the separate
        // payment_means group stays as set.
        Intent payment = send(cart);
        assertEquals("gr.brivetia.paymentfeature.PaymentActivity", payment.getComponent().getClassName());
        // The orderID extra matches a stored online order, so the order was saved before the
        // payment screen opened.
        AppRun.waitUntil(() -> dbUtils.getOnlineOrder().stream()
                .anyMatch(order -> order.getOrder_id().equals(payment.getStringExtra("orderID"))));
    }

    @Test
    public void anOrderConfirmedOfflineIsSavedForLater() throws Exception {
        OrderDetailsActivity cart = cartWithTwoLines();
        pickShippingAndPayment(cart);
        TextView button = cart.findViewById(R.id.order_button);
        button.performClick();
        // The button shows the ordernow text once the calculation has come back, which makes its
        // next tap a send.
        AppRun.waitUntil(() -> button.getText().toString().equals(cart.getString(R.string.ordernow)));
        button.performClick();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager)
                cart.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The network is removed only after the online calculation, so the calculation has
        // succeeded and only the send sees no active network.
        shadowOf(network).setActiveNetworkInfo(null);
        confirm();

        AppRun.waitUntil(() -> AppRun.dialogText().contains(cart.getString(R.string.offline_order)));
        // Exactly one offline order row is left, and api/order2 stays untouched.
        AppRun.waitUntil(() -> dbUtils.getOfflineOrderCount() == 1);
        assertTrue(server.received("api/order2").isEmpty());
    }

    /** Logs in and opens the cart with one product. */
    static OrderDetailsActivity cartWith(String code, float portion) throws Exception {
        // Each cart helper logs in as the same seed customer.
        openMain("C1001", "demo1001");
        addToCart(code, portion);
        return openCart();
    }

    /** Opens the cart with P1001 x2 and P2001 x3 and waits until both lines show. */
    static OrderDetailsActivity cartWithTwoLines() throws Exception {
        openMain("C1001", "demo1001");
        addToCart("P1001", 2);
        addToCart("P2001", 3);
        OrderDetailsActivity cart = openCart();
        RecyclerView lines = cart.findViewById(R.id.order_products);
        // Waits for exactly two lines, so a missing or duplicated product fails here rather than
        // later.
        AppRun.waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        return cart;
    }

    /** Picks the courier and cash, as the seed's shipping and payment modules ask before calculating. */
    static void pickShippingAndPayment(OrderDetailsActivity cart) throws Exception {
        android.widget.RadioGroup shipping = cart.findViewById(R.id.shippingRadioGroup);
        android.widget.RadioGroup methods = cart.findViewById(R.id.paymentRadioGroup);
        // The radio groups are filled from the server after the cart opens; until then
        // findViewWithTag below would find no button.
        AppRun.waitUntil(() -> shipping.getChildCount() == 1 && methods.getChildCount() == 2);
        ((android.widget.RadioButton) shipping.findViewWithTag("courier")).setChecked(true);
        ((android.widget.RadioButton) methods.findViewWithTag("cash")).setChecked(true);
    }

    @Test
    public void calculateShowsTheServersTotals() throws Exception {
        OrderDetailsActivity cart = cartWithTwoLines();
        pickShippingAndPayment(cart);
        cart.findViewById(R.id.order_button).performClick();
        AppRun.waitUntil(() -> !server.received("api/Calcorder").isEmpty());
        TextView button = cart.findViewById(R.id.order_button);
        AppRun.waitUntil(() -> button.getText().toString().equals(cart.getString(R.string.ordernow)));
        // The calculation request carried both cart lines.
        assertEquals(2, server.received("api/Calcorder").get(0).getAsJsonArray("products").size());
        // 89.58 is 2 × 25.92 plus 3 × 6.80, that is 72.24 net, times 1.24 for VAT, giving 89.5776
        // to the cent.
        assertTrue(AppRun.texts(cart.getWindow().getDecorView()).contains("89.58"));
        // the order's supplier as the "suppliers" setting shows it
        AppRun.waitUntil(() -> AppRun.texts(cart.findViewById(R.id.suppliersSpinner)).contains("Ceramica Nova"));
    }

    @Test
    public void aLineInPalletsIsPricedPerPallet() throws Exception {
        OrderDetailsActivity cart = cartWithTwoLines();
        pickShippingAndPayment(cart);
        RecyclerView lines = cart.findViewById(R.id.order_products);
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 4000);
        android.widget.Spinner units = null;
        // The line is found by its text rather than by position; if several rows match, the last
        // one wins.
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (AppRun.texts(lines.getChildAt(i)).contains("Granito")) {
                units = lines.getChildAt(i).findViewById(R.id.price_spinner);
            }
        }
        // as a person picks the pallet: a touch, then the choice
        units.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Position 1 of the unit spinner is the pallet, as the stored currentPrice "pallet"
        // checked next confirms.
        units.setSelection(1);
        AppRun.waitUntil(() -> dbUtils.getProductOrder().stream().anyMatch(line -> "pallet".equals(line.getCurrentPrice())));
        cart.findViewById(R.id.order_button).performClick();
        // 2 × 40 × 25.92 is 2073.60 and 3 × 6.80 is 20.40, so 2094.00 net and 2596.56 after VAT.
        AppRun.waitUntil(() -> !server.received("api/Calcorder").isEmpty());
        // 2 pallets of 40 boxes at 25.92 and 3 bags at 6.80, with 24% VAT
        AppRun.waitUntil(() -> AppRun.texts(cart.getWindow().getDecorView()).contains("2596.56"));
    }

    @Test
    public void theChosenDeliveryDayIsCheckedByTheServer() throws Exception {
        OrderDetailsActivity cart = cartWithTwoLines();
        TextView date = cart.findViewById(R.id.date);
        // Opening the picker first asks the server for the month's holidays.
        date.performClick();
        AppRun.waitUntil(() -> !server.received("api/checkHolidaysForMonth").isEmpty()
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // today, as the picker opens on it: the server moves it to the next working day
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The message quotes the date field's new text, so the date the server moved to is already
        // written in the field.
        AppRun.waitUntil(() -> AppRun.dialogText().contains("Delivery moved to " + date.getText()));
        java.util.Calendar today = java.util.Calendar.getInstance();
        List<com.google.gson.JsonObject> asked = server.received("api/valid_date");
        // Calendar months count from zero, hence the +1, and month and day carry no leading zero.
        // The last request is compared because earlier valid_date requests may come first.
        assertEquals(today.get(java.util.Calendar.YEAR) + "/" + (today.get(java.util.Calendar.MONTH) + 1) + "/"
                + today.get(java.util.Calendar.DAY_OF_MONTH), asked.get(asked.size() - 1).get("date").getAsString());
    }

    @Test
    public void eachSortimentShowsItsOwnStock() throws Exception {
        openMain("C1001", "demo1001");
        // findFirst().get() throws when the catalogue holds no P2002.
        Product grout = products().stream().filter(product -> product.getCode().equals("P2002")).findFirst().get();
        // as the product lists open a product
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemView3.class);
        // The product travels as Gson JSON in the "item" extra, as the product lists send it.
        intent.putExtra("item", new Gson().toJson(grout));
        intent.putExtra("counting", false);
        ItemView3 item = Robolectric.buildActivity(ItemView3.class, intent).setup().get();
        // Waits for a balance request that names Γκρι as its main sortiment.
        AppRun.waitUntil(() -> server.received("api/findBalanceForProducts").stream()
                .anyMatch(sent -> sent.has("mainSortiment") && sent.get("mainSortiment").getAsString().equals("Γκρι")));
        RecyclerView sortiments = item.findViewById(gr.brivetia.itemview.R.id.sortiment_list);
        // Γκρι has none left (red), Λευκό plenty (green)
        AppRun.waitUntil(() -> statusOf(sortiments, "Γκρι") == gr.brivetia.itemview.R.drawable.status_red
                && statusOf(sortiments, "Λευκό") == gr.brivetia.itemview.R.drawable.status_green);
    }

    @Test
    public void aSizeWithBracketsInItsNameShowsItsOwnSortiments() throws Exception {
        openMain("C1001", "demo1001");
        Product grout = products().stream().filter(product -> product.getCode().equals("P2002")).findFirst().get();
        // the white grout comes in a size of its own, whose name holds brackets
        String json = new Gson().toJson(grout).replaceFirst("\"subSortiment\":\"5kg\"", "\"subSortiment\":\"5kg (Λευκό)\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemView3.class);
        intent.putExtra("item", json);
        intent.putExtra("counting", false);
        ItemView3 item = Robolectric.buildActivity(ItemView3.class, intent).setup().get();
        com.google.android.material.tabs.TabLayout sizes = item.findViewById(gr.brivetia.itemview.R.id.sortiment_tabs);
        // Two size tabs: the product's own size and the bracketed one.
        AppRun.waitUntil(() -> sizes.getTabCount() == 2);
        // Moving to the second tab and back makes the first tab's list load again after a switch,
        // rather than relying on the first load.
        sizes.getTabAt(1).select();
        sizes.getTabAt(0).select();

        RecyclerView sortiments = item.findViewById(gr.brivetia.itemview.R.id.sortiment_list);
        // Only one sortiment belongs to the bracketed size.
        AppRun.waitUntil(() -> sortiments.getAdapter().getItemCount() == 1);
    }

    /** The status drawable shown beside the sortiment with this name, 0 when none shows. */
    private static int statusOf(RecyclerView sortiments, String name) {
        for (int i = 0; i < sortiments.getChildCount(); i++) {
            android.view.View row = sortiments.getChildAt(i);
            // Every row is looked up, but only a row that holds the name and has a drawable set
            // gives an answer.
            android.widget.ImageView status = row.findViewById(gr.brivetia.itemview.R.id.balanceImage);
            if (AppRun.texts(row).contains(name) && status.getDrawable() != null) {
                // The shadow reports the resource id the drawable was created from, so it can be
                // compared with R.drawable values.
                return shadowOf(status.getDrawable()).getCreatedFromResId();
            }
        }
        // 0 also when the row has not been laid out yet, so waitUntil keeps polling.
        return 0;
    }

    /** Calculates, taps order now and confirms; returns the intent the cart started. */
    static Intent send(OrderDetailsActivity cart) throws Exception {
        pickShippingAndPayment(cart);
        TextView button = cart.findViewById(R.id.order_button);
        button.performClick();
        // The send starts only after the calculation has turned the button to ordernow.
        AppRun.waitUntil(() -> button.getText().toString().equals(cart.getString(R.string.ordernow)));
        button.performClick();
        confirm();
        // The confirmed send can start more than one screen; startedAfterMain skips the main
        // screen.
        return startedAfterMain(cart);
    }

    /** The emptied cart may open the main screen before the order's reply opens its own. */
    static Intent startedAfterMain(Activity cart) throws Exception {
        Intent started;
        // Each round waits up to thirty seconds for the next intent. If the queue holds MAIN and
        // then OrderSend, the first round drops MAIN and the second returns OrderSend; intents
        // without a component are dropped too.
        do {
            AppRun.waitUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
            started = shadowOf(cart).getNextStartedActivity();
        } while (started.getComponent() == null || Activities.MAIN.equals(started.getComponent().getClassName()));
        return started;
    }

    @Test
    public void sendLeavesAnOrdersRowAndOpensOrderSend() throws Exception {
        OrderDetailsActivity cart = cartWithTwoLines();
        Intent sent = send(cart);
        assertEquals(OrderSendActivity.class.getName(), sent.getComponent().getClassName());
        // The order request carried both lines.
        assertEquals(2, server.received("api/order2").get(0).getAsJsonArray("products").size());
        // The cart table is emptied and an online order row exists whose id ends the title of the
        // send screen.
        AppRun.waitUntil(() -> dbUtils.getProductOrder().isEmpty() && sentOrder(sent) != null);
    }

    @Test
    public void sendWithoutShippingShowsTheMessage() throws Exception {
        OrderDetailsActivity cart = cartWith("P2001", 3);
        // No shipping was picked, so the tap shows the message without calculating.
        cart.findViewById(R.id.order_button).performClick();
        AppRun.waitUntil(() -> AppRun.dialogText().contains(cart.getString(R.string.shipping_not_selected)));
        assertTrue(server.received("api/Calcorder").isEmpty());
    }

    @Test
    public void favouriteIsSavedAndReopensIntoTheCart() throws Exception {
        OrderDetailsActivity cart = cartWithTwoLines();
        pickShippingAndPayment(cart);
        cart.findViewById(R.id.heartbtn).performClick();
        // The neutral button of the dialog the heart opens is the one that saves the cart as a
        // favourite and empties it.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.neutral_button).performClick();
        AppRun.waitUntil(() -> dbUtils.getFavoritesOrder().size() == 1 && dbUtils.getProductOrder().isEmpty());

        Order favourite = dbUtils.getFavoritesOrder().get(0);
        // The comment is set on the in-memory favourite that is handed to the dialog call below.
        favourite.getProducts().get(0).setComments("Σπασμένο κιβώτιο");
        // The same call the order history makes for a saved order; confirming it makes the cart
        // start a new cart screen.
        new Utils().AlertDialogHistory(cart, "", 2, new Gson(), favourite, null);
        confirm();
        Intent reopen = shadowOf(cart).getNextStartedActivity();
        // The controller is kept so the reopened cart can be paused and resumed below.
        ActivityController<OrderDetailsActivity> reopening = Robolectric.buildActivity(OrderDetailsActivity.class, reopen).setup();
        RecyclerView lines = reopening.get().findViewById(R.id.order_products);
        AppRun.waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);

        // the product's comment is on the order's comment once, also after a resume loads it again
        String line = favourite.getProducts().get(0).getCode() + ": Σπασμένο κιβώτιο\n";
        TextView comments = reopening.get().findViewById(R.id.comments);
        AppRun.waitUntil(() -> comments.getText().toString().contains(line));
        RecyclerView.Adapter<?> loaded = lines.getAdapter();
        reopening.pause().resume();
        // A new adapter instance shows that the resume loaded the lines again.
        AppRun.waitUntil(() -> lines.getAdapter() != loaded);
        // split with -1 keeps a trailing empty piece, so a text holding the line once splits into
        // 2 pieces, and twice into 3.
        assertEquals(2, comments.getText().toString().split(line, -1).length);
    }

    /** Counts four P1001 tiles and opens the counting cart. */
    private OrderDetailsCountingActivity openCountingOfFourTiles() throws Exception {
        openMain("C1001", "demo1001");
        for (Product product : products()) {
            if (product.getCode().equals("P1001")) {
                product.setPortion(4);
                // A products_counting row with portion 4, the counting equivalent of addToCart.
                dbUtils.insertProductCounting(new Utils().give_product_counting(product));
            }
        }
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), Activities.ORDERDETAILSCOUNTING);
        OrderDetailsCountingActivity counting =
                Robolectric.buildActivity(OrderDetailsCountingActivity.class, intent).setup().get();
        return counting;
    }

    @Test
    public void countingIsSentAndOpensOrderSendCounting() throws Exception {
        OrderDetailsCountingActivity counting = openCountingOfFourTiles();
        // 4 x 25,92 + 24% VAT = 128,5632, to the nearest cent
        TextView sum = counting.findViewById(R.id.sumV);
        // The sum uses a decimal comma and the euro sign.
        AppRun.waitUntil(() -> sum.getText().toString().equals("128,56€"));
        // Counting has no calculation step: one tap asks for confirmation.
        counting.findViewById(R.id.order_button).performClick();
        confirm();
        Intent sent = startedAfterMain(counting);
        assertEquals(OrderSendCountingActivity.class.getName(), sent.getComponent().getClassName());
        // The counting request carried the single P1001 line.
        assertEquals(1, server.received("api/countOrder").get(0).getAsJsonArray("products").size());
        AppRun.waitUntil(() -> dbUtils.getProductCounting().isEmpty());
    }

    @Test
    public void countingPortionChangeBuildsTheGroupStatistics() throws Exception {
        OrderDetailsCountingActivity counting = openCountingOfFourTiles();
        RecyclerView lines = counting.findViewById(R.id.order_products);
        AppRun.waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 2000);
        // findViewHolderForAdapterPosition works only after the layout above has created the row.
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addportion).performClick();

        // the seed's groupStats setting is on
        RecyclerView stats = counting.findViewById(R.id.recyclerView_orderStats);
        AppRun.waitUntil(() -> stats.getAdapter() != null && stats.getAdapter().getItemCount() > 0);
    }

    @Test
    public void itemViewShowsItsTabsWhenThePriceCallFails() throws Exception {
        openMain("C1001", "demo1001");
        Product tile = products().stream().filter(product -> product.getCode().equals("P1001")).findFirst().get();
        // as a relative product opens its item view, with nothing listening at the server address
        new Utils().saveInSharedPreferences("http://127.0.0.1:9/", "url", RuntimeEnvironment.getApplication());
        // Opened by the class name Activities.ITEM holds, as the other screens open it.
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), Activities.ITEM);
        intent.putExtra("item", new Gson().toJson(tile));
        // findPrice makes the item view ask for a price, and the connection fails because nothing
        // listens at that address.
        intent.putExtra("findPrice", true);
        ItemView item = Robolectric.buildActivity(ItemView.class, intent).setup().get();

        ViewPager pages = item.findViewById(gr.brivetia.itemview.R.id.viewpagerItemView);
        // The pager is filled even though the price call failed.
        AppRun.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
    }

    @Test
    public void returnWithAPhotoOnItsSecondLineUploadsIt() throws Exception {
        MainActivity main = MainScreenTest.openMain("C1001", "demo1001");
        // the history's returns tab lists the synced orders open to a return (seed: 1001-24); a tap opens it
        AppRun.waitUntil(() -> !dbUtils.getRmaOrderUser().isEmpty());
        MainScreenTest.tapMenu(main, "Order history");
        // The history screen has five tabs, and index 4 is the returns tab.
        AppRun.waitUntil(() -> main.findViewById(R.id.tabsOrder) != null
                && ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabsOrder)).getTabCount() == 5);
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabsOrder)).getTabAt(4).select();
        // A one-element array lets the lambda hand the found row out.
        View[] row = {null};
        AppRun.waitUntil(() -> (row[0] = historyRow(main.getWindow().getDecorView(), "1001-24")) != null);
        // Tapping the row only records the return screen's intent; the test builds that screen
        // from it.
        row[0].performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Activities.RmaActivity, intent.getComponent().getClassName());
        RmaActivity rma = Robolectric.buildActivity(RmaActivity.class, intent).setup().get();
        RecyclerView lines = rma.findViewById(gr.brivetia.rmafeature.R.id.order_products);
        AppRun.waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 4000);
        // both lines returned, the photo on the second one only
        lines.getChildAt(0).findViewById(gr.brivetia.rmafeature.R.id.addportion).performClick();
        // Each tap changes the rows, so the looper runs and the list is laid out again before the
        // next row is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 4000);
        lines.getChildAt(1).findViewById(gr.brivetia.rmafeature.R.id.addportion).performClick();
        lines.getChildAt(1).findViewById(gr.brivetia.rmafeature.R.id.searchProductLayout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 4000);
        lines.getChildAt(1).findViewById(gr.brivetia.rmafeature.R.id.add_picker).performClick();

        // The rma screen asked for a result; the reply is delivered to that same request with the
        // photo file's Uri as its data.
        Intent picker = shadowOf(rma).getNextStartedActivityForResult().intent;
        File photo = new File(rma.getCacheDir(), "broken.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(rma).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        rma.findViewById(gr.brivetia.rmafeature.R.id.order_button).performClick();
        confirm();
        // Exactly one upload: only the second line has a photo.
        AppRun.waitUntil(() -> server.received("api/uploadRmaImage").size() == 1);
        // The order is sent flagged as a return, with both lines.
        assertTrue(server.received("api/order2").get(0).get("rma").getAsBoolean());
        assertEquals(2, server.received("api/order2").get(0).getAsJsonArray("products").size());
        // The upload names P2001, so the second line's product is the one photographed.
        assertTrue(server.received("api/uploadRmaImage").get(0).get("productCode").getAsString().contains("P2001"));
    }

    @Test
    public void itemView3TabsAndQuantity() throws Exception {
        openMain("C1001", "demo1001");
        Product tile = null;
        // If several products have the code, the last one wins; without any, tile stays null.
        for (Product product : products()) {
            if (product.getCode().equals("P1001")) {
                tile = product;
            }
        }
        // as the product lists open a product
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), "gr.brivetia.itemview.ItemView3");
        intent.putExtra("item", new Gson().toJson(tile));
        intent.putExtra("counting", false);
        ItemView3 item = Robolectric.buildActivity(ItemView3.class, intent).setup().get();
        RecyclerView tabs = item.findViewById(gr.brivetia.itemview.R.id.tabs);
        ViewPager pages = item.findViewById(gr.brivetia.itemview.R.id.viewpagerItemView);
        AppRun.waitUntil(() -> tabs.getAdapter() != null);
        // Two tabs; the second is tapped after it has been scrolled into place and laid out.
        assertEquals(2, tabs.getAdapter().getItemCount());
        tabs.scrollToPosition(1);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.waitUntil(() -> pages.getCurrentItem() == 1);

        item.findViewById(gr.brivetia.itemview.R.id.addportion).performClick();
        item.findViewById(gr.brivetia.itemview.R.id.addportion).performClick();
        // portionOf gives -1 while no row exists, so reaching 2 means the first tap created the
        // line and the second raised it.
        AppRun.waitUntil(() -> portionOf("P1001") == 2f);
    }

    /** The history row of this order, or null. */
    private static View historyRow(View view, String orderID) {
        // A row is a direct child of a RecyclerView whose adapter is OrderListLayout1Recy; such a
        // row is not searched further, and a row of another order yields null so the search goes
        // on with its siblings.
        if (view.getParent() instanceof RecyclerView
                && ((RecyclerView) view.getParent()).getAdapter() instanceof gr.brivetia.core.adapters.OrderListLayout1Recy) {
            return AppRun.texts(view).contains(orderID) ? view : null;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = historyRow(((android.view.ViewGroup) view).getChildAt(i), orderID);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The orders row of the order whose id the send screen shows in its title, or null. */
    Order sentOrder(Intent sent) {
        for (Order order : dbUtils.getOnlineOrder()) {
            // The title must end with a space and the order id, so an id that only ends another id
            // does not match.
            if (sent.getStringExtra("title").endsWith(" " + order.getOrder_id())) {
                return order;
            }
        }
        return null;
    }

    /** Taps the confirm button of the SweetAlertDialog shown last. */
    static void confirm() throws Exception {
        // Waits until the latest dialog is a SweetAlertDialog that shows, as earlier dialogs may
        // still be the latest while the reply is pending.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
    }

    static float portionOf(String code) {
        // The first row with the code answers; -1 when no row has it.
        for (gr.brivetia.core.objects.ProductOrder line : new DBUtils().getProductOrder()) {
            if (line.getCode().equals(code)) {
                return line.getPortion();
            }
        }
        return -1;
    }
}
