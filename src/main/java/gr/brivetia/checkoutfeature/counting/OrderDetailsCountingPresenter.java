/*
 * Drives the order-review screen for counted products: it holds the working list of
 * ProductCounting items, copies each change into the local product-counting table through DBUtils,
 * and reports results back through the View callbacks. Items arrive either as JSON in load_data,
 * which stores them and reloads them, or from the table through loadProducts, which can split them
 * into cart groups, each led by a header. findPricesAndBalances builds a Product list that runs
 * parallel to the working list and requests prices in batches, and findSum works out net, VAT and
 * gross totals for display. createCountOrder packs the screen's inputs and the last total into an
 * Order, and the order-finishing methods store or delete orders and clear the counting table and
 * the saved comment.
 */
package gr.brivetia.checkoutfeature.counting;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.mikhaellopez.circularimageview.CircularImageView;

import gr.brivetia.checkoutfeature.R;
import gr.brivetia.checkoutfeature.adapters.ProductCountingLayoutRecy;
import gr.brivetia.checkoutfeature.databinding.ActivityOrderDetailsCountingBinding;
import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.managers.PriceManager;
import gr.brivetia.core.objects.Address;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductCounting;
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

public class OrderDetailsCountingPresenter {
    private final View view;
    private final Context context;
    /**
     * Read once in the constructor; when true, the list is built with group headers and portion
     * changes also adjust the matching header total.
     */
    private final boolean cartGrouping;
    private SimpleDateFormat sdf;
    private final boolean balance_flag = false;
    private ActivityOrderDetailsCountingBinding binding;
    /**
     * Working list shared with the view; while cart grouping is on it can hold
     * ProductCountingLayoutRecy.Header entries between the real items, so index-based code sees
     * the headers as well.
     */
    private List<ProductCounting> list;
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private Order oldOrder;
    /**
     * Gross total written by findSum and read by createCountOrder, so a new findSum call must come
     * first for the order total to match the current portions.
     */
    private float sum = 0;
    private float clean_sum = 0;
    private float vat_sum = 0;
    private SettingsO setting;
    private SettingsO remove_zero;
    /**
     * Built by findPricesAndBalances with one Product for each entry of list, in the same order,
     * so the price and balance callbacks can match entries by index.
     */
    private List<Product> products_list;

    public OrderDetailsCountingPresenter(View view, ActivityOrderDetailsCountingBinding binding) {
        this.view = view;
        this.binding = binding;
        this.context = App.getAppContext();
        cartGrouping = utils.checkSettingStatus("cartGrouping");
    }

    public List<ProductCounting> getList() {
        return list;
    }

    public void setList(List<ProductCounting> list) {
        this.list = list;
    }

    public Order getOldOrder() {
        return oldOrder;
    }

    public int getMinimumOrder() {
        // The stored minimumOrder setting is passed to Utils to turn it into an int; the method
        // keeps no state of its own.
        return utils.checkForMinimumOrderSetting(dbUtils.getSetting("minimumOrder"));
    }

    public List<Product> getProducts() {
        return products_list;
    }

    public void cleanPortions(){
        // Runs a task that empties the product-counting table; an exception during the clear is
        // logged and not thrown.
        cleanPortions.run();
    }

    public void load_data(String info) {
        // The info string must hold a JSON Order; Gson builds it through a TypeToken, and a null
        // result would make the next line throw.
        oldOrder = new Gson().fromJson(info, new TypeToken<Order>() {
        }.getType());
        // When the deliveryOptions setting passes its check and the order's receipt equals the
        // store-pickup text, the two switches are set to show pickup from storage instead of
        // delivery.
        if (utils.checkFoNotFoundSetting(dbUtils.getSetting("deliveryOptions")) &&
                oldOrder.getReceipt().equals(App.getAppContext().getString(R.string.accept_store))) {
            ((Switch) binding.getRoot().findViewById(R.id.from_address)).setChecked(false);
            ((Switch) binding.getRoot().findViewById(R.id.from_storage)).setChecked(true);
        }

        view.updateDateTextView(oldOrder.getDate());
        view.updateCommentsTextView(oldOrder.getComments());
        // The comment is also saved under orderComment, and the order-finishing tasks later clear
        // that key to an empty string.
        utils.saveInSharedPreferences(oldOrder.getComments(), "orderComment", context);
        try {
            // The order carries a single address, so the spinner gets a one-item list; any failure
            // here is logged and loading goes on.
            List<Address> addresses = new ArrayList<>();
            addresses.add(oldOrder.getAddress());
            view.updateSpinnerAndAddress(addresses);
        } catch (Exception ex) {
            Log.e("exception", ex.toString());
        }

        // The order's products become counting items; updateProducts then writes them to the table
        // and reloads the list from there.
        list = utils.give_product_counting_array(oldOrder.getProducts());
        updateProducts.run();
    }

    public void loadAddresses() {
        if (utils.isNetworkAvailable(App.getAppContext())) {
            // When online, addresses come from PriceManager and the callback passes its object to
            // the view as a list without checking statusCode; when offline, the stored addresses
            // are used.
            new PriceManager().getAddresses(App.getAppContext(), new ActivityInterface() {
                @Override
                public void activityStuff(Object object, int statusCode) {
                    view.updateSpinnerAndAddress((List<Address>) object);
                }
            });
        } else {
            List<Address> addresses = dbUtils.getAddresses();
            view.updateSpinnerAndAddress(addresses);
        }
    }

    public void updateSpinnerAndAddressPresenterCallback(List<Address> addresses) {
        view.updateSpinnerAndAddress(addresses);
    }

    /**
     * Empties the product-counting table in its first task; its second task does nothing.
     */
    ThreadInterface cleanPortions = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    dbUtils.cleanTableProductCounting();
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

    public Order createCountOrder(CircularImageView imageView, EditText comments, TextView date,
                                  Customer customer, String receipt, boolean insert_total,
                                  Address address, String shipping, String pay_method) {
        Order order = new Order();

        // A non-null image view is the only condition for keeping the address, so passing null for
        // it leaves the order without an address even if one is given.
        if (imageView != null) {
            order.setAddress(address);
        } else {
            order.setAddress(null);
        }
        if (comments != null) {
            order.setComments(comments.getText().toString());
        } else {
            order.setComments("");
        }
        if (date != null) {
            order.setDate((date.getText().toString()));
        } else {
            order.setDate("");
        }
        // Only the customer's id is stored; with no customer, the order's customer field is left
        // unset.
        if (customer != null) {
            order.setCustomer((customer.getId()));
        }
        // receipt must not be null, since isEmpty is called on it; an empty receipt leaves the
        // order's receipt unset.
        if (!receipt.isEmpty()) {
            order.setReceipt((receipt));
        }

        if (insert_total) {

            // The total is the sum from the last findSum call, already rounded to the cent.
            order.setTotal((sum));
        }
        if (shipping != null) {
            order.setShipping_method((shipping));
        } else {
            order.setShipping_method("");
        }

        if (pay_method != null) {
            order.setPayment_method(pay_method);
        } else {
            order.setPayment_method("");
        }
        // The products come from the working list, which can include group headers while cart
        // grouping is on.
        order.setProducts((utils.give_product_array_product_counting(getListProduct())));
        order.setTime_inserted(utils.format_date(new Date()));
        return order;
    }

    /**
     * Sums every item in list: clean_sum adds price times portion, and sum adds the same amount
     * raised by the item's fpa percentage when that text is present. Example: price 10, portion 2
     * and fpa "24" add 20 to clean_sum, raise the price to 12.4 and add 24.8 to sum, so the VAT
     * comes to 4.8.
     */
    public void findSum() {
        try {
            // The three totals are reset here, so each call works from scratch and leaves no
            // amount from an earlier call.
            sum = 0f;
            clean_sum = 0f;
            vat_sum = 0f;
            float amount_sum = 0;
            float price = 0.0f;
            String fpa = null;
            float portion = 0;
            for (int i = 0; i < list.size(); i++) {
                try {
                    price = list.get(i).getPrice();
                    fpa = list.get(i).getFpa();
                    portion = list.get(i).getPortion();
                    // When the item has a price-per-type value, the unit price becomes getPrice
                    // divided by getPrice_clean instead of getPrice on its own.
                    if (!list.get(i).getPricePerType().isEmpty()) {
                        price = list.get(i).getPrice() / list.get(i).getPrice_clean();
                    }

                    amount_sum = price * portion;
                    this.clean_sum = this.clean_sum + amount_sum;
                    // A null or empty fpa means no VAT is added, and the net amount goes into sum
                    // unchanged.
                    if (fpa != null) {
                        if (!fpa.isEmpty()) {
                            price = price + ((Float.parseFloat(fpa) * price) / 100);
                            amount_sum = price * portion;
                            this.sum += amount_sum;
                        } else {
                            this.sum += amount_sum;
                        }
                    } else {
                        this.sum += amount_sum;
                    }
                } catch (Exception ignored) {

                }
            }
            vat_sum = sum - clean_sum;

            // Rounds the total to the nearest cent: 12.341 becomes round(1234.1) / 100
            // = 12.34. VAT was taken just above from the unrounded sum, so the shown net plus VAT
            // can differ from the shown total by up to a cent.
            sum = (float) Math.round(sum * 100) / 100;
            // Locale.GERMAN puts a comma in place of the decimal point, so 12.34 is shown as 12,34
            // followed by the euro sign from Utils.
            view.updateSumTextView(String.format(Locale.GERMAN, "%.02f", sum) + utils.euroSing());
            view.updateCleanTextView(String.format(Locale.GERMAN, "%.02f", clean_sum) + utils.euroSing());
            // The VAT text is refreshed only when the net total is not negative, while
            // updateVatSum below is always called.
            if (clean_sum >= 0) {
                view.updateVatTextView(String.format(Locale.GERMAN, "%.02f", vat_sum) + utils.euroSing());
            }
            // The view gets the unrounded VAT and the rounded gross total.
            view.updateVatSum(vat_sum, sum);
        }catch (Exception e){
            Log.e("exception", e.toString());
        }

    }

    public void findPricesAndBalances() {
        // Rebuilt on each call from the current list, so the Product entries line up with list by
        // index before any price reply arrives.
        products_list = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Product product = utils.give_product_from_product_counting(list.get(i));
                products_list.add(product);
            }

            // request prices in batches of ten items
            for (int i = 0; i < list.size(); ) {
                // Each batch covers the indices from i up to, but not including, i + 10, capped at
                // the list size; with 23 items the calls are (0,10), (10,20) and (20,23).
                int s = i + 10;
                if (s > list.size()) {
                    getPriceForItems(i, list.size());
                } else {
                    getPriceForItems(i, s);
                }
                i = s;
            }
        }
    }

    /**
     * Collects the codes of items index to index_2 - 1, asks PriceManager for their balances and,
     * on status 200, copies avail1 into list wherever the parsed product at the same index has the
     * same code.
     */
    public void getBalanceForItems(int index, int index_2) {
        if (list.size() > 0) {
            String codes = "";
            for (int i = index; i < index_2; i++) {
                // If the list is shorter than index_2, no codes are collected at all, so the
                // request is skipped.
                if (list.size() < index_2) {

                } else {
                    if (codes.isEmpty()) {
                        // A null code on the first item is not added, and the next code then
                        // starts the string; later codes are joined with a backslash and a comma.
                        if (list.get(i).getCode() != null) {
                            codes = list.get(i).getCode();
                        }
                    } else {
                        codes = codes + "\\," + list.get(i).getCode();
                    }

                }
            }
            if (!codes.isEmpty()) {
                // With no network, no request is sent and the view gets no balance update.
                if(utils.isNetworkAvailable(App.getAppContext())){
                    new PriceManager().getBalances(App.getAppContext(), codes, products_list, (data, status) -> {
                        if (status == 200) {
                            List<Product> prod = utils.parse_for_balance((JsonArray) data, products_list);
                            for (int k = index; k < index_2; k++) {
                                if (prod.get(k).getCode().equals(list.get(k).getCode())) {
                                    list.get(k).setAvail1(prod.get(k).getAvail1());
                                }
                            }
                            view.updateBalance(prod,index,index_2);
                        }
                    });
                }
            }
        }

    }

    public void getPriceForItems(int index, int index_2) {
        // Read again on each batch; the callback reads this field when the reply arrives, not a
        // copy taken at request time.
        remove_zero = dbUtils.getSetting("remove-zero");
        if (list.size() > 0) {
            String codes = "";
            for (int i = index; i < index_2; i++) {
                // Same range guard as in getBalanceForItems: if the list is shorter than index_2,
                // the batch sends nothing.
                if (list.size() < index_2) {

                } else {
                    if (codes.isEmpty()) {
                        if (list.get(i).getCode() != null) {
                            codes = list.get(i).getCode();
                        }
                    } else {
                        codes = codes + "\\," + list.get(i).getCode();
                    }

                }
            }
            if (!codes.isEmpty()) {

                if(utils.isNetworkAvailable(App.getAppContext())) {
                    new PriceManager().getPrices(App.getAppContext(), codes, products_list, new FragmentListener() {
                        @Override
                        public void onComplete(Object obj, int statusCode) {
                            if (statusCode == 200) {
                                // When the remove-zero setting is on, each item in the batch is
                                // checked against the reply before parsing, so items with no
                                // usable price are marked first.
                                if(remove_zero!=null && remove_zero.getStatus()){
                                    for (int j = index; j < index_2; j++) {
                                        checkArrayPrices(j, obj);
                                    }
                                }

                                JsonArray prices = (JsonArray) obj;

                                // An empty reply sends the view products_list as it stands, which
                                // includes any "-" codes set just above.
                                if(prices.size()==0){
                                    view.updatePrices(products_list);
                                }else {
                                    List<Product> prod = utils.parse_for_prices((JsonArray) obj, products_list);
                                    // Prices are copied by position: entry k of the parsed list is
                                    // compared with entry k of list by code, and the price is
                                    // copied only when the codes agree.
                                    for (int k = index; k < index_2; k++) {
                                        if (list.size() != 0 && prod.size() != 0)
                                            if (prod.get(k).getCode().equals(list.get(k).getCode())) {
                                                list.get(k).setPrice(prod.get(k).getPrice());
                                            }
                                    }
                                    view.updatePrices(prod);
                                }
                            }
                        }

                        @Override
                        public void onCompleteAdapter(Object obj, String operation) {

                        }
                    });
                }
            }

        }

    }

    /**
     * Looks for an element with an ItemCode equal to the product's code and a non-zero
     * WholeSale_Price; if none is found, or the reply is empty, the product's code becomes "-" and
     * the counting item's price becomes 0.
     */
    private void checkArrayPrices(int index, Object obj){
        JsonArray prices = (JsonArray) obj;
        boolean found = false;
        if(prices.size()!=0) {
            for (JsonElement jsonElement : prices) {
                if(jsonElement.getAsJsonObject().has("ItemCode")) {
                    if (jsonElement.getAsJsonObject().get("ItemCode").getAsString().equals(products_list.get(index).getCode())
                            && jsonElement.getAsJsonObject().get("WholeSale_Price").getAsFloat() != 0){
                        found = true;
                        break;
                    }
                }
            }
            if(!found){
                // Only products_list gets the "-" code, while list keeps the real code, which
                // updateAdapterPricesBackground later uses to delete the stored row.
                products_list.get(index).setCode("-");
                list.get(index).setPrice(0);
            }
        }else{
            products_list.get(index).setCode("-");
            list.get(index).setPrice(0);
        }

    }

    /**
     * The next portion is worked out by Utils from the current portion, the multiple and minimum
     * portion, the decimal flag and whether the step adds. A positive result is saved, and a zero
     * result with remove set deletes the item; any other result changes nothing.
     */
    public void updatePortionAdapter(int position, boolean add, boolean remove) {
        try {
            float portion = list.get(position).getPortion();
            float check_portion = utils.checkForVariousPortionFields(add, portion, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());

            // The item and its old portion are captured before any change, so the header total can
            // still be adjusted after the item leaves the list.
            ProductCounting current = list.get(position);
            float old = current.getPortion();

            if (check_portion > 0) {
                list.get(position).setPortion(check_portion);
                if(cartGrouping){
                    updateProductCategory(current,old, check_portion);
                }
                view.updateAdapterPortion(list);
                // Writes the updated item into the table with its new portion.
                ThreadInterface updater = new ThreadInterface(list.get(position)) {
                    @Override
                    public Runnable task1() {
                        return () -> {
                            dbUtils.insertProductCounting(paramsProductCounting[0]);
                        };
                    }

                    @Override
                    public Runnable task2() {
                        return () -> {

                        };
                    }
                };
                updater.run();

            } else if (check_portion == 0 && remove) {
                list.get(position).setPortion(check_portion);
                ThreadInterface updater = new ThreadInterface(list.get(position)) {
                    @Override
                    public Runnable task1() {
                        return () -> {
                            dbUtils.deleteProductCounting(paramsProductCounting[0]);
                        };
                    }

                    @Override
                    public Runnable task2() {
                        return () -> {

                        };
                    }
                };
                updater.run();

                dbUtils.deleteProductCounting(list.get(position));
                // The item is removed before updateProductCategory runs, so the empty-group check
                // no longer counts it and can drop its header.
                list.remove(position);

                if(cartGrouping){
                    updateProductCategory(current,old,check_portion);
                }

                view.updateAdapterPortion(list);
            }
        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }
    }

    /**
     * Finds the first header whose name equals the item's cart group, or the "other" header for an
     * item without a group, and moves its total by the portion change times the price. Example:
     * price 2.5 with the portion going from 4 to 6 adds 5 to the header total.
     */
    private void updateProductCategory(ProductCounting productCounting,float old,float check_portion) {
        try {
            for (ProductCounting p : list) {
                if (p instanceof ProductCountingLayoutRecy.Header) {
                    ProductCountingLayoutRecy.Header header = (ProductCountingLayoutRecy.Header) p;
                    if (productCounting.getCartGroup().equals(header.name) ||
                            (!productCounting.hasCartGroup() && header.name.equals(context.getString(R.string.group_other)))){
                        header.total = header.total - (old * productCounting.getPrice()) + (check_portion * productCounting.getPrice()) ;
                        // The header is dropped only when the new portion is zero and no
                        // non-header item of that group is left in the list.
                        if(check_portion == 0 && checkEmptyHeader(header)){
                            list.remove(header);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }
    }

    /**
     * A header counts as empty when no non-header entry belongs to its group; an entry whose group
     * check throws is treated as not belonging.
     */
    private boolean checkEmptyHeader(ProductCountingLayoutRecy.Header header){
        boolean empty = true;
        for(ProductCounting c : list){
            if(!(c instanceof ProductCountingLayoutRecy.Header)){
                try{
                    if (c.getCartGroup().equals(header.name) || (!c.hasCartGroup() && header.name.equals(context.getString(R.string.group_other)))){
                        empty = false;
                        break;
                    }
                }catch (Exception ignored){ }
            }
        }
        return empty;
    }

    /**
     * Sets the exact value with no Utils validation; a value of zero or less deletes the stored
     * row and removes the item, and any other value stores it.
     */
    public void setPortionAdapter(int position, float value) {

        ProductCounting productCounting = list.get(position);
        float old = productCounting.getPortion();
        // The portion changes in memory right away, before either task runs.
        list.get(position).setPortion(value);

        ThreadInterface updater = new ThreadInterface(list.get(position)) {
            @Override
            public Runnable task1() {
                return () -> {
                    if (value <= 0) {
                        dbUtils.deleteProductCounting(paramsProductCounting[0]);
                    } else {
                        dbUtils.insertProductCounting(paramsProductCounting[0]);
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    if (value <= 0) {
                        // The removal happens before updateProductCategory, so the empty-group
                        // check sees the list without this item.
                        list.remove(position);
                    }
                    if(cartGrouping){
                        updateProductCategory(productCounting,old,value);
                    }
                    view.setAdapterPortion(list);
                };
            }
        };
        updater.run();
    }

    public void saveInDatabase(ProductCounting in) {
        // Stores the given item in the product-counting table; nothing follows in the second task.
        ThreadInterface updater = new ThreadInterface(in) {
            @Override
            public Runnable task1() {
                return () -> {
                    dbUtils.insertProductCounting(paramsProductCounting[0]);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                };
            }
        };
        updater.run();
    }

    public void deleteInDatabase(ProductCounting delete) {
        // Deletes the given item's stored row; nothing follows in the second task.
        ThreadInterface updater = new ThreadInterface(delete) {
            @Override
            public Runnable task1() {
                return () -> {
                    dbUtils.deleteProductCounting(paramsProductCounting[0]);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                };
            }
        };
        updater.run();
    }

    ThreadInterface loadProducts = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    // Without cart grouping, the list is the stored rows in the order DBUtils
                    // returns them, with no headers.
                    if(!cartGrouping){
                        list = dbUtils.getProductCounting();
                        return;
                    }

                    String noGroup = context.getString(R.string.group_other);
                    List<ProductCounting> counting = dbUtils.getProductCounting();

                    Map<String,List<ProductCounting>> grouped = new HashMap<>();
                    for(ProductCounting p : counting){
                        String cat;
                        if(p.hasCartGroup()){
                            cat = p.getCartGroup();
                        }else{
                            cat = noGroup;
                        }
                        // get then put builds each group's list on first sight and keeps adding to
                        // it after that.
                        List<ProductCounting> temp = grouped.get(cat);
                        if(temp == null)
                            temp = new ArrayList<>();
                        temp.add(p);
                        grouped.put(cat,temp);
                    }

                    // With at most one group, no headers are added and the list stays flat.
                    if(grouped.keySet().size() <= 1){
                        list = counting;
                        return;
                    }

                    List<String> cats = new ArrayList<>(grouped.keySet());
                    // removed records whether an ungrouped bucket existed, so the "other" group is
                    // added back after sorting only in that case.
                    boolean removed = cats.remove(noGroup);

                    // ungrouped items are always listed last
                    Collections.sort(cats);
                    if(removed)
                        cats.add(noGroup);

                    list = new ArrayList<>();
                    for (String cat : cats){
                        List<ProductCounting> temp = grouped.get(cat);
                        if(temp==null || temp.isEmpty())
                            continue;
                        // Each group becomes a header that carries the group's total, followed by
                        // the group's items; groups Drinks, other and Bakery come out as Bakery,
                        // Drinks, then other, each header before its items.
                        list.add(new ProductCountingLayoutRecy.Header(cat, getGroupTotal(temp)));
                        list.addAll(temp);
                    }
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }

            };
        }

        // Net total of a group: price times portion for each item, with no VAT added and no
        // rounding.
        private float getGroupTotal(List<ProductCounting> group){
            float total = 0f;
            for (ProductCounting p : group)
                total += p.getPrice() * p.getPortion();
            return total;
        }

        @Override
        public Runnable task2() {
            return () -> {
                // Hands the rebuilt list to the view after the loading task.
                view.load_listview(list);
            };
        }
    };

    ThreadInterface updateProducts = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {

                    // Each item's stored row is deleted and then inserted again, so the table ends
                    // up holding the items just loaded.
                    for (int i = 0; i < list.size(); i++) {
                        dbUtils.deleteProductCounting(list.get(i));
                        dbUtils.insertProductCounting(list.get(i));
                    }
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }

            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                // Reloads from the table, which replaces list and regroups it when cart grouping
                // is on.
                loadProducts.run();
            };
        }
    };

    ThreadInterface sendOrder = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    // Clears the saved comment and the counting table without storing any order.
                    utils.saveInSharedPreferences("", "orderComment", context);
                    dbUtils.cleanTableProductCounting();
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

    public void sendOrder() {
        sendOrder.run();
    }

    public void saveOrderOffline(Order order){
        // Stores the order, then clears the saved comment and the counting table; an exception
        // stops the remaining steps and is only logged.
        ThreadInterface insert = new ThreadInterface(order) {
            @Override
            public Runnable task1() {
                return () -> {
                    try {
                        dbUtils.insertOrder(paramsOrder[0]);
                        utils.saveInSharedPreferences("", "orderComment", context);
                        dbUtils.cleanTableProductCounting();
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
        insert.run();
    }

    public void removeOrder(Order... orders) {
        // Only the entry read back as paramsOrder[0] is passed to deleteOrder.
        ThreadInterface delete = new ThreadInterface(orders) {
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
        };
        delete.run();
    }

    public void removeSavedOrder(Integer... id) {
        // Deletes the stored order whose id is read back as paramsInteger[0].
        ThreadInterface delete = new ThreadInterface(id) {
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
        };
        delete.run();
    }

    public void updateAdapterPricesBackground(List<Product> updateLIst) {
        ThreadInterface delete = new ThreadInterface(updateLIst) {
            @Override
            public Runnable task1() {
                return () -> {
                    try {
                        // Walks list and updateLIst by the same index, deleting the stored row of
                        // each item whose Product is marked "-"; an exception, such as updateLIst
                        // being shorter, stops the loop and is logged.
                        for (int i = 0; i < list.size(); i++) {
                            if(updateLIst.get(i).getCode().equals("-")){
                                dbUtils.deleteItemProductCounting(list.get(i).getCode());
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
                    // The view always gets the given Product list, whether or not any rows were
                    // deleted.
                    view.updateAdapterPricesBackground(updateLIst);
                };
            }
        };
        delete.run();
    }


    public List<ProductCounting> getListProduct() {
        return list;
    }

    public void insertOrder(Order order) {
        // Stores the order, clears the saved comment and empties the counting table, the same
        // steps as saveOrderOffline.
        ThreadInterface insert = new ThreadInterface(order) {
            @Override
            public Runnable task1() {
                return () -> {
                    try {
                        dbUtils.insertOrder(paramsOrder[0]);
                        utils.saveInSharedPreferences("", "orderComment", context);
                        dbUtils.cleanTableProductCounting();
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
        insert.run();
    }

    /**
     * Callbacks the presenter uses to update the screen; updateVatSum receives the unrounded VAT
     * and the rounded gross total from findSum.
     */
    public interface View {
        public void load_listview(List<ProductCounting> list);

        public void setAdapterPortion(List<ProductCounting> list);

        public void updateCommentsTextView(String text);

        public void updateDateTextView(String text);

        public void updateSpinnerAndAddress(List<Address> addresses);

        public void updateSumTextView(String text);

        public void updateCleanTextView(String text);

        public void updateVatTextView(String text);

        public void updateVatSum(double vat, double sum);

        public void updateBalance(List<Product> products,int start_index,int end_index);

        public void updatePrices(List<Product> products);

        public void updateAdapterPortion(List<ProductCounting> list);

        public void updateAdapterPricesBackground(List<Product> products);
    }
}
