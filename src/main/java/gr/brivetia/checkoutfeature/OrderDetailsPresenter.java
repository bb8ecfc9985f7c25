/*
 * Drives an order details screen. It loads a stored order from JSON or the local cart table, keeps
 * the cart rows in the shared list field, asks PriceManager for prices and stock balances in
 * batches of ten codes, and builds Order objects from the screen's inputs and the current rows.
 * The list field is the central state. Most methods read or replace it, and products_list is a
 * Product copy that findPricesAndBalances builds index by index from it. Database work goes
 * through ThreadInterface objects: task1 holds the database step and task2 the view step that uses
 * its result. Screen output goes only through the View callbacks.
 */
package gr.brivetia.checkoutfeature;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.mikhaellopez.circularimageview.CircularImageView;

import gr.brivetia.checkoutfeature.adapters.ProductOrderLayout4Recy;
import gr.brivetia.checkoutfeature.databinding.ActivityOrderDetailsBinding;
import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Address;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderDetailsPresenter {
    /**
     * Callbacks the hosting screen implements. The presenter never touches widgets through this
     * interface, only hands it strings, lists and numbers.
     */
    public interface View {
        void updateDateTextView(String date);

        void updateCommentsTextView(String comments);

        void updateShippingMethod(String shippingMethod);

        void updatePaymentMethod(String paymentMethod);

        void updateSpinnerAndAddress(List<Address> addresses);

        void load_listview(List<ProductOrder> product_orders);

        void updateAdapterPortion(List<ProductOrder> listPO);

        void setAdapterPortion(List<ProductOrder> list);

        void updatePrices(List<Product> products);

        void updateSumTextView(String s);

        void updateCleanTextView(String s);

        void updateVatTextView(String s);

        void updateVatSum(double v, double s);

        void updateAdapterPricesBackground(List<Product> products);

        void updateBalance(List<Product> products, int startFrom, int nextItemsPosition);
    }

    private final Context context;

    private final View view;

    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();

    /**
     * Read once in the constructor. When true, the rows in list are sorted by cart group and
     * interleaved with Header rows, so indexes into list count headers too.
     */
    private final boolean cartGrouping;

    private ActivityOrderDetailsBinding binding;

    private Order oldOrder;

    /**
     * Built by findPricesAndBalances with one Product per row of list at the same index. The price
     * and balance callbacks rely on that alignment.
     */
    private List<Product> products_list;
    private List<ProductOrder> list;
    /**
     * Not read anywhere in this class.
     */
    private final boolean balance_flag = false;

    private SimpleDateFormat sdf;

    public List<ProductOrder> getList() {
        return list;
    }

    public void setList(List<ProductOrder> list) {
        this.list = list;
    }

    private SettingsO setting;
    /**
     * Reloaded at the start of every getPriceForItems call, so a change to the remove-zero setting
     * applies from the next batch request onward.
     */
    private SettingsO remove_zero;
    /**
     * Set by findSumCalculated and read by createOrder when get_total is true. Until a calculation
     * arrives, createOrder writes 0 as the total.
     */
    private float sum = 0, clean_sum = 0, vat_sum = 0;

    public Order getOldOrder() {
        return oldOrder;
    }

    public OrderDetailsPresenter(View view, ActivityOrderDetailsBinding binding) {
        this.view = view;
        this.binding = binding;
        this.context = App.getAppContext();
        // Because this is read only here, a change to the cartGrouping setting shows only in a new
        // presenter.
        this.cartGrouping = utils.checkSettingStatus("cartGrouping");
    }

    public int getMinimumOrder() {
        return utils.checkForMinimumOrderSetting(dbUtils.getSetting("minimumOrder"));
    }

    public List<Product> getProducts() {
        return products_list;
    }

    /**
     * Empties the local cart table through ThreadInterface. The view is not told, and the
     * in-memory list is left as it is.
     */
    public void cleanPortions() {
        cleanPortions.run();
    }


    /**
     * Expects a JSON form of Order. A null getReceipt() would throw before any view update, since
     * equals is called on it.
     */
    public void load_data(String json) {
        oldOrder = new Gson().fromJson(json, new TypeToken<Order>() {
        }.getType());

        // Switches the screen to store pickup only when the deliveryOptions setting passes the
        // check and the stored receipt text equals the accept_store string exactly.
        if (utils.checkFoNotFoundSetting(dbUtils.getSetting("deliveryOptions"))
                && oldOrder.getReceipt().equals(App.getAppContext().getString(R.string.accept_store))) {
                binding.fromAddress.setChecked(false);
                binding.fromStorage.setChecked(true);
        }

        view.updateDateTextView(oldOrder.getDate());
        view.updateCommentsTextView(oldOrder.getComments());
        // Keeps the comment under "orderComment". sendOrder, saveOrderOffline and insertOrder
        // later reset this key to an empty string.
        utils.saveInSharedPreferences(oldOrder.getComments(), "orderComment", context);
        view.updateShippingMethod(oldOrder.getShipping_method());
        view.updatePaymentMethod(oldOrder.getPayment_method());
        try {

            // The spinner receives a one-element list holding only the order's own address. A
            // failure here is logged so that the product rows still load.
            ArrayList<Address> temp = new ArrayList<>();
            temp.add(oldOrder.getAddress());
            view.updateSpinnerAndAddress(temp);
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        list = utils.give_product_order_array(oldOrder.getProducts());
        // updateProducts replaces each row in the cart table, deleting and then inserting it, and
        // then runs loadProducts. As a result, list ends up as the database's view of the rows,
        // with headers when grouping is on.
        updateProducts.run();
    }

    /**
     * Online, the addresses come from PriceManager's callback. Offline, they come from the local
     * database. The statusCode is not checked, and the object is cast straight to a List of
     * Address.
     */
    public void loadAddresses() {
        if (utils.isNetworkAvailable(App.getAppContext())) {
            new PriceManager().getAddresses(App.getAppContext(), new ActivityInterface() {
                @Override
                public void activityStuff(Object object, int statusCode) {

                    view.updateSpinnerAndAddress((List<Address>) object);
                }
            });
        } else {
            view.updateSpinnerAndAddress(dbUtils.getAddresses());
        }
    }

    public void updateSpinnerAndAddressPresenterCallback(List<Address> addresses) {
        view.updateSpinnerAndAddress(addresses);
    }

    /**
     * img_address is used only as a flag: the given address is attached when the image view
     * exists, otherwise the address is null. Null comments, date, shipping or payment values
     * become empty strings. A null customer leaves the customer unset. An empty receipt leaves the
     * receipt unset, and receipt itself must not be null because isEmpty is called on it.
     */
    public Order createOrder(CircularImageView img_address, EditText comments, TextView date, Customer selectedCustomer, String receipt, boolean get_total, Address address,
                             String shipping_method, String payment_method) {
        Order o = new Order();
        if (img_address != null) {
            o.setAddress(address);
        } else {
            o.setAddress(null);
        }         //Address is not Selected
        if (comments != null) {
            o.setComments(comments.getText().toString());
        } else {
            o.setComments("");
        }                           //if comments EditText is missing
        if (date != null) {
            o.setDate(date.getText().toString());
        } else {
            o.setDate("");
        }                          //if date TextView is missing
        if (selectedCustomer != null) {
            o.setCustomer(selectedCustomer.getId());
        }
        if (!receipt.isEmpty()) {
            o.setReceipt(receipt);
        }
        if (get_total) {
            o.setTotal(sum);
        }

        if (shipping_method != null) {
            o.setShipping_method(shipping_method);
        } else {
            o.setShipping_method("");
        }
        if (payment_method != null) {
            o.setPayment_method(payment_method);
        } else {
            o.setPayment_method("");
        }
        // Products come from the current list, so with grouping on, any Header rows in list are
        // handed to give_product_array as well.
        o.setProducts(utils.give_product_array(getListProduct()));
        o.setTime_inserted(utils.format_date(new Date()));

        return o;
    }

    /**
     * Same as the overload above, and also stores the given clean_sum and vat strings unchanged on
     * the order.
     */
    public Order createOrder(CircularImageView img_address, EditText comments, TextView date, Customer selectedCustomer, String receipt, boolean get_total, Address address,
                             String shipping_method, String payment_method, String clean_sum, String vat) {
        Order o = new Order();
        if (img_address != null) {
            o.setAddress(address);
        } else {
            o.setAddress(null);
        }         //Address is not Selected
        if (comments != null) {
            o.setComments(comments.getText().toString());
        } else {
            o.setComments("");
        }                           //if comments EditText is missing
        if (date != null) {
            o.setDate(date.getText().toString());
        } else {
            o.setDate("");
        }                          //if date TextView is missing
        if (selectedCustomer != null) {
            o.setCustomer(selectedCustomer.getId());
        }
        if (!receipt.isEmpty()) {
            o.setReceipt(receipt);
        }
        if (get_total) {
            o.setTotal(sum);
        }

        if (shipping_method != null) {
            o.setShipping_method(shipping_method);
        } else {
            o.setShipping_method("");
        }
        if (payment_method != null) {
            o.setPayment_method(payment_method);
        } else {
            o.setPayment_method("");
        }
        o.setClean_sum(clean_sum);
        o.setVat(vat);
        o.setProducts(utils.give_product_array(getListProduct()));
        o.setTime_inserted(utils.format_date(new Date()));

        return o;
    }

    /**
     * Shows a dash with the currency sign in all three total fields. It then passes the current
     * vat_sum and sum fields to the view, which are 0 until findSumCalculated has run.
     */
    public void findSum2() {
        try {

            view.updateSumTextView("- " + utils.euroSing());
            view.updateCleanTextView("- " + utils.euroSing());
            view.updateVatTextView("- " + utils.euroSing());
            view.updateVatSum(vat_sum, sum);
        } catch (Exception e) {
            Log.e("exc", e.toString());
        }


    }

    /**
     * Rebuilds products_list from list, then requests prices in windows of ten. For 23 rows the
     * calls are (0,10), (10,20) and (20,23), so the last window is clipped to the list size. A
     * null list leaves products_list empty.
     */
    public void findPricesAndBalances() {
        products_list = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Product product = utils.give_product(list.get(i));
                products_list.add(product);
            }
            // Prices are requested in batches of 10 items
            for (int i = 0; i < list.size(); i += 10) {


                if ((i + 10) > list.size()) {
                    int size = list.size();
                    getPriceForItems(i, size);
                } else {

                    getPriceForItems(i, (i + 10));

                }
            }
        }

    }

    /**
     * The parameters are passed on in the order findSumCalculated expects (sum, vat_sum,
     * clean_sum). Any exception is printed and not rethrown.
     */
    public void setCalculateValues(float sum, float clean_sum, float vat_sum) {
        try {
            findSumCalculated(sum, vat_sum, clean_sum);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Only sum and clean_sum are stored. vat_sum is only displayed and passed to the view.
     */
    public void findSumCalculated(float sum, float vat_sum, float clean_sum) {
        this.sum = sum;
        this.clean_sum = clean_sum;
        view.updateSumTextView(String.format(Locale.ENGLISH, "%.02f", sum) + utils.euroSing());
        view.updateCleanTextView(String.format(Locale.ENGLISH, "%.02f", clean_sum) + utils.euroSing());
        
        // A negative clean sum leaves the VAT text as it was, while sum and clean sum are still
        // updated.
        if (clean_sum>=0){
            view.updateVatTextView(String.format(Locale.ENGLISH, "%.02f", vat_sum) + utils.euroSing());
        }

        view.updateVatSum(vat_sum, sum);
    }


    /**
     * Builds one request string from the codes in [start_point, end_point). The codes are joined
     * with a backslash and a comma, so codes A, B and C give "A\,B\,C". Nothing is sent when no
     * code was collected or when there is no network, and the view is not told in either case.
     */
    public void getBalanceForItems(int start_point, int end_point) {
        if (list.size() > 0) {

            String layout_codes = "";
            for (int i = start_point; i < end_point; i++) {
                // A window that runs past the end of list collects no codes at all, which keeps
                // list.get(i) in range.
                if (list.size() >= end_point) {
                    if (layout_codes.isEmpty()) {

                        // A null code is skipped only while the string is still empty. After that,
                        // getCode() is appended as it is.
                        if (list.get(i).getCode() != null)
                            layout_codes = list.get(i).getCode();

                    } else {
                        layout_codes += "\\," + list.get(i).getCode();
                    }
                }
            }
            if (!layout_codes.isEmpty()) {
                if (utils.isNetworkAvailable(App.getAppContext())) {

                    PriceManager priceManager = new PriceManager();
                    priceManager.getBalances(App.getAppContext(), layout_codes, products_list, (object, statusCode) -> {
                        if (statusCode == 200) {
                            JsonArray jsonArray = (JsonArray) object;
                            List<Product> list2 = utils.parse_for_balance(jsonArray, products_list);
                            // The availability is copied only where the parsed product at index i
                            // has the same code as row i. The copy is positional, so it depends on
                            // parse_for_balance keeping the order of products_list.
                            for (int i = start_point; i < end_point; i++) {
                                if (list2.get(i).getCode().equals(list.get(i).getCode())) {
                                    list.get(i).setAvail1(list2.get(i).getAvail1());
                                }
                            }

                            view.updateBalance(list2, start_point, end_point);
                        }
                    });
                }

            }

        }
    }

    /**
     * Same code collection as getBalanceForItems, but for prices. There is no offline path:
     * without a network the prices for this window are never requested.
     */
    public void getPriceForItems(int start_point, int end_point) {
        remove_zero = dbUtils.getSetting("remove-zero");
        if (list.size() > 0) {

            String layout_codes = "";
            for (int i = start_point; i < end_point; i++) {
                if (list.size() >= end_point) {
                    if (layout_codes.isEmpty()) {

                        if (list.get(i).getCode() != null)
                            layout_codes = list.get(i).getCode();

                    } else {
                        layout_codes += "\\," + list.get(i).getCode();
                    }
                }
            }
            if (!layout_codes.isEmpty()) {
                if (utils.isNetworkAvailable(App.getAppContext())) {

                    PriceManager priceManager = new PriceManager();
                    priceManager.getPrices(App.getAppContext(), layout_codes, products_list, new FragmentListener() {
                        @Override
                        public void onComplete(Object o, int statusCode) {
                            if (statusCode == 200) {

                                // With remove-zero on, each row of this window is checked against
                                // the raw response before parsing. Rows with no non-zero price get
                                // code "-" in products_list and price 0 in list.
                                if (remove_zero != null && remove_zero.getStatus()) {
                                    for (int i = start_point; i < end_point; i++) {
                                        checkArrayPrices(i, o);
                                    }
                                }

                                JsonArray jsonArray = (JsonArray) o;
                                // An empty response still refreshes the view with products_list.
                                // Any "-" marks from checkArrayPrices are then visible to the
                                // view.
                                if (jsonArray.size() == 0) {
                                    view.updatePrices(products_list);
                                } else {
                                    List<Product> list2 = utils.parse_for_prices(jsonArray, products_list);
                                    // The price is copied back into list only when the codes at
                                    // the same index agree. A row that checkArrayPrices renamed to
                                    // "-" therefore keeps the zero price it was given there.
                                    for (int i = start_point; i < end_point; i++) {
                                        if (list.size() != 0 && list2.size() != 0) {
                                            if (list2.get(i).getCode().equals(list.get(i).getCode())) {
                                                list.get(i).setPrice(list2.get(i).getPrice());
                                            }
                                        }
                                    }

                                    view.updatePrices(list2);
                                }

                            }
                        }

                        @Override
                        public void onCompleteAdapter(Object o, String data) {

                        }
                    });
                }


            }
        }


    }

    //With the removeZero setting on, marks the item as removed unless the response has a non-zero price for it
    private void checkArrayPrices(int number, Object response) {
        // The item is kept when the response has an entry with its ItemCode and a non-zero
        // WholeSale_Price. An empty response always marks the item.
        JsonArray jsonPrices = (JsonArray) response;
        if (jsonPrices.size() != 0) {
            for (JsonElement priceOne : jsonPrices) {
                if (priceOne.getAsJsonObject().has("ItemCode")) {
                    if (priceOne.getAsJsonObject().get("ItemCode").getAsString().equals(products_list.get(number).getCode())
                            && priceOne.getAsJsonObject().get("WholeSale_Price").getAsFloat() != 0) {
                        return;
                    }
                }
            }
            // The "-" code is the marker that updateAdapterPricesBackground later uses to delete
            // the matching row from the cart table.
            products_list.get(number).setCode("-");
            list.get(number).setPrice(0);
        } else {
            products_list.get(number).setCode("-");
            list.get(number).setPrice(0);
        }
    }

    /**
     * The delete before each insert keeps one row per product order in the table when the same
     * order is loaded again. task2 then reloads list from the table through loadProducts.
     */
    ThreadInterface updateProducts = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    for (int i = 0; i < list.size(); i++) {
                        dbUtils.deleteProductOrder(list.get(i));
                        dbUtils.insertProductOrder(list.get(i));
                    }

                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }

            };
        }

        @Override
        public Runnable task2() {

            return () -> {
                loadProducts.run();
            };
        }

    };

    /**
     * Reads the cart table into list. With grouping on and at least two distinct groups, rows are
     * grouped by cart group and groups are sorted by name, with the group_other group last. Each
     * group is preceded by a Header carrying its total. One group or fewer leaves the plain table
     * order without headers.
     */
    ThreadInterface loadProducts = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    if (!cartGrouping) {
                        list = dbUtils.getProductOrder();
                    } else {
                        String groupOther = context.getString(R.string.group_other);
                        List<ProductOrder> tempList = dbUtils.getProductOrder();
                        Map<String, List<ProductOrder>> map = new HashMap<>();
                        for (ProductOrder productOrder : tempList) {
                            // Rows without a cart group are collected under the localized
                            // group_other name, so they share one header.
                            String key = productOrder.hasCartGroup() ? productOrder.getCartGroup() : groupOther;
                            List<ProductOrder> orders = map.get(key);
                            if (orders == null) {
                                orders = new ArrayList<>();
                            }
                            orders.add(productOrder);
                            map.put(key, orders);
                        }
                        if (map.keySet().size() <= 1) {
                            list = tempList;
                        } else {
                            List<String> groups = new ArrayList<>(map.keySet());
                            // Taking group_other out before sorting and adding it back afterwards
                            // keeps it last, whatever its name sorts as.
                            boolean containsOtherGroup = groups.remove(groupOther);
                            Collections.sort(groups);
                            if (containsOtherGroup)
                                groups.add(groupOther);
                            list = new ArrayList<>();
                            for (String group : groups) {
                                List<ProductOrder> orders = map.get(group);
                                if (orders != null && !orders.isEmpty()) {
                                    list.add(new ProductOrderLayout4Recy.Header(group, getGroupTotal(orders)));
                                    list.addAll(orders);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }

            };
        }

        // Sum of price times portion over the group. For example, rows priced 2.5 with portion 4
        // and 1.0 with portion 3 give 13.0.
        private float getGroupTotal(List<ProductOrder> orders) {
            float result = 0;
            for (ProductOrder productOrder : orders) {
                result += productOrder.getPrice() * productOrder.getPortion();
            }
            return result;
        }

        @Override
        public Runnable task2() {
            return () -> {
                view.load_listview(list);
            };
        }

    };

    /**
     * The database step empties the cart table. The second runnable does nothing, so no view
     * refresh follows.
     */
    ThreadInterface cleanPortions = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    dbUtils.cleanTableProductOrder();


                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }

            };
        }

        @Override
        public Runnable task2() {
            return () -> {

            };
        }

    };

    /**
     * action is passed to checkForVariousPortionFields together with the row's multiple, minimum
     * and decimal settings to get the new portion. A positive result is stored, added to the group
     * header when grouping is on, shown, and written back to the table. A result of exactly 0
     * removes the row, but only when notify is true. A negative result, or 0 without notify,
     * changes nothing.
     */
    public void updatePortionAdapter(int position, boolean action, boolean notify) {
        try {
            float val = list.get(position).getPortion();
            val = utils.checkForVariousPortionFields(action, val, list.get(position).getMultiplePortion(),
                    list.get(position).getMinPortion(), list.get(position).isDecimalPortion());
            // The row and its old portion are captured before any change, so the header update can
            // still use the row's price and group after the row leaves the list.
            ProductOrder groupProduct = list.get(position);
            float oldPortion = groupProduct.getPortion();
            if (val > 0) {
                list.get(position).setPortion(val);
                if (cartGrouping) {
                    updateProductCategory(groupProduct, oldPortion, val);
                }
                view.updateAdapterPortion(list);
                new ThreadInterface(list.get(position)) {

                    @Override
                    public Runnable task1() {
                        return () -> {
                            dbUtils.insertProductOrder(paramsProductOrder[0]);
                        };
                    }

                    @Override
                    public Runnable task2() {
                        return () -> {

                        };
                    }
                }.run();
            } else if (val == 0 && notify) {
                list.get(position).setPortion(val);
                new ThreadInterface(list.get(position)) {
                    @Override
                    public Runnable task1() {
                        return () -> {
                            dbUtils.deleteProductOrder(paramsProductOrder[0]);
                        };
                    }

                    @Override
                    public Runnable task2() {
                        return () -> {

                        };
                    }
                }.run();
                dbUtils.deleteProductOrder(list.get(position));
                // The index is removed from list, so with grouping on it must be the row's index
                // counting headers.
                list.remove(position);
                if (cartGrouping) {
                    updateProductCategory(groupProduct, oldPortion, val);
                }
                view.updateAdapterPortion(list);
            }
        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }

    }

    /**
     * Moves the header total by the portion change times the price. For example, price 2 with the
     * portion going from 3 to 5 adds 4. Only the first matching header is changed. When the new
     * portion is 0 and the group has no item rows left, that header is dropped. A row with a null
     * cart group makes getCartGroup().equals throw, and the exception is logged.
     */
    private void updateProductCategory(ProductOrder productOrder, float oldPortion, float newPortion) {
        try {
            boolean foundHeader = false;
            for (ProductOrder header : list) {
                if (header instanceof ProductOrderLayout4Recy.Header
                        && (productOrder.getCartGroup().equals(((ProductOrderLayout4Recy.Header) header).name)
                        || (!productOrder.hasCartGroup() && ((ProductOrderLayout4Recy.Header) header).name.equals(context.getString(R.string.group_other))))) {
                    foundHeader = true;
                    ((ProductOrderLayout4Recy.Header) header).total -= oldPortion * productOrder.getPrice();
                    ((ProductOrderLayout4Recy.Header) header).total += newPortion * productOrder.getPrice();
                    if (newPortion == 0 && checkEmptyHeader((ProductOrderLayout4Recy.Header) header)) {
                        list.remove(header);
                    }
                }
                if (foundHeader)
                    break;
            }
        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }
    }

    /**
     * Returns false as soon as any non-header row belongs to the header's group, either by name or
     * as an ungrouped row under group_other. Rows whose group check throws are skipped.
     */
    private boolean checkEmptyHeader(ProductOrderLayout4Recy.Header header) {
        for (ProductOrder productOrder : list) {
            if (!(productOrder instanceof ProductOrderLayout4Recy.Header))
                try {
                    if (productOrder.getCartGroup().equals(header.name) || (!productOrder.hasCartGroup() && header.name.equals(context.getString(R.string.group_other)))) {
                        return false;
                    }
                } catch (Exception ignore) {
                }
        }
        return true;
    }

    /**
     * Sets an exact portion right away. The database step deletes the row when the value is 0 or
     * less and inserts it otherwise. The view step then drops the row from list, updates its
     * header and hands the whole list to setAdapterPortion.
     */
    public void setPortionAdapter(final int position, final float value) {
        ProductOrder groupProduct = list.get(position);
        float oldPortion = groupProduct.getPortion();
        list.get(position).setPortion(value);
        new ThreadInterface(list.get(position)) {

            @Override
            public Runnable task1() {
                return () -> {
                    if (value <= 0) {
                        dbUtils.deleteProductOrder(paramsProductOrder[0]);
                    } else {
                        dbUtils.insertProductOrder(paramsProductOrder[0]);
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    // position was captured when the call began, so it must still point at the
                    // same row when this runs.
                    if (value <= 0)
                        list.remove(position);
                    if (cartGrouping) {
                        updateProductCategory(groupProduct, oldPortion, value);
                    }
                    view.setAdapterPortion(list);
                };
            }
        }.run();

    }

    public void saveInDatabase(ProductOrder productOrder) {
        new ThreadInterface(productOrder) {
            @Override
            public Runnable task1() {
                return () -> {
                    dbUtils.insertProductOrder(paramsProductOrder[0]);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                };
            }
        }.run();
    }

    public void deleteInDatabase(ProductOrder productOrder) {
        new ThreadInterface(productOrder) {
            @Override
            public Runnable task1() {
                return () -> {
                    dbUtils.deleteProductOrder(paramsProductOrder[0]);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                };
            }
        }.run();
    }

    /**
     * Reloads list from the cart table, clears the saved order comment and then empties the table.
     * The order is not stored by this method.
     */
    public void sendOrder() {
        sendOrder.run();
    }

    ThreadInterface sendOrder = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    list = dbUtils.getProductOrder();
                    utils.saveInSharedPreferences("", "orderComment", context);
                    dbUtils.cleanTableProductOrder();


                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }

            };
        }

        @Override
        public Runnable task2() {
            return () -> {

            };
        }

    };

    /**
     * Stores the order locally, then clears the saved comment and empties the cart table, in that
     * order. If the insert throws, the later steps are skipped and the cart is kept.
     */
    public void saveOrderOffline(Order order) {
        new ThreadInterface(order) {
            @Override
            public Runnable task1() {
                return () -> {
                    try {
                        dbUtils.insertOrder(paramsOrder[0]);
                        utils.saveInSharedPreferences("", "orderComment", context);
                        dbUtils.cleanTableProductOrder();


                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }

                };
            }

            @Override
            public Runnable task2() {
                return () -> {


                };
            }

        }.run();
    }
    /**
     * Only element 0 of paramsOrder is deleted. Any further orders given are ignored.
     */
    public void removeOrder(Order... order) {
        new ThreadInterface(order) {
            @Override
            public Runnable task1() {
                return () -> {
                    try {
                        dbUtils.deleteOrder(paramsOrder[0]);


                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }

                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                };
            }

        }.run();
    }

    /**
     * Only the first id is deleted.
     */
    public void removeSavedOrder(Integer... saved_id) {
        new ThreadInterface(saved_id) {
            @Override
            public Runnable task1() {
                return () -> {
                    try {
                        dbUtils.deleteByIdOrder(paramsInteger[0]);


                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }

                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                };
            }

        }.run();
    }

    /**
     * For each row index of list, a "-" code at the same index of products_temp deletes every cart
     * row with that row's code. products_temp therefore has to be at least as long as list, or the
     * loop stops at the first missing index.
     */
    public void updateAdapterPricesBackground(List<Product> products_temp) {
        new ThreadInterface(products_temp) {
            @Override
            public Runnable task1() {
                return () -> {
                    try {
                        for (int i = 0; i < list.size(); i++) {
                            if (products_temp.get(i).getCode().equals("-")) {
                                dbUtils.deleteItemProductOrder(list.get(i).getCode());
                            }

                        }

                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }

                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    // The view is refreshed with products_temp even when the deletion loop stopped
                    // on an exception.
                    view.updateAdapterPricesBackground(products_temp);
                };
            }

        }.run();
    }

    public List<ProductOrder> getListProduct() {
        return list;
    }

    /**
     * Stores the order, then clears the saved comment and empties the cart table. If the insert
     * throws, the cart and the comment are kept.
     */
    public void insertOrder(Order order) {
        new ThreadInterface(order) {
            @Override
            public Runnable task1() {
                return () -> {
                    try {
                        dbUtils.insertOrder(paramsOrder[0]);
                        utils.saveInSharedPreferences("", "orderComment", context);
                        dbUtils.cleanTableProductOrder();


                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }

                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                };
            }

        }.run();
    }
}
