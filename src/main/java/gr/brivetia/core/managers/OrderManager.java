/*
 * Sends order-related requests to the server stored under the "url" preference and reports each
 * result through a ManagerCompleteListener, a dialog, or both. Most public methods check
 * connectivity first, add the token, userID and companyAlias preferences to the shared json body,
 * enqueue a Retrofit call, and turn the response code into a callback. order_now and
 * sendCountOrder build the body from an Order's products, address and totals. When their call
 * fails or the answer is unusable, they flag the order offline and offer, through AlertDialogSave,
 * to store it in the local database. After a successful RMA order, uploadRmaImageStart and
 * uploadRmaImage send each product's photos one at a time, each request started from the previous
 * one's callback.
 */
package gr.brivetia.core.managers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.App;
import gr.brivetia.core.R;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ManagerService;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderManager {


    /**
     * Context of the last order_now or sendCountOrder call that fell back to offline saving. It is
     * set just before AlertDialogSave opens. The offline_order alert shown after saving, in
     * AlertDialogSave's task2 and in saveOrderOffline, reads this field rather than a context of
     * its own.
     */
    private Context context_all;
    private final int timeout = (15 * 60 * 1000000);
    private final Utils utils = new Utils();
    /**
     * Supplies both the Retrofit builders used by every request (buildCall, buildCallLong) and the
     * initial json object below.
     */
    private final Manager manager = new Manager();
    /**
     * Every method writes into this one object for the life of the manager, and addProperty
     * replaces a key only when it is set again. A later request still carries keys an earlier call
     * set and did not overwrite. For example, temp_order after order_now still sends vatValue and
     * totalNoVat. sendCountOrder alone starts from a fresh object.
     */
    private JsonObject json = manager.getJson();
    ProgressDialog progress;
    private final DBUtils dbUtils = new DBUtils();

    /**
     * Fetches the order list for category. Admin users go through getAdminOrders(40, 1), which
     * takes no body, so the json keys set just before are not sent on that path, though they stay
     * in json for later calls. Other users post json with "order" set to category. When offline,
     * only a snackbar appears and cb is not called.
     */
    public void get_orders(final Context context, final View view, final String category, int timeout, final ManagerCompleteListener cb) {
        if (utils.isNetworkAvailable(context)) {
            // A new service is built on each call from the current "url" preference, so a changed
            // server address applies from the next request on.
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            json.addProperty("token",utils.getFromSharedPreferences(context,"token"));
            json.addProperty("userID",utils.getFromSharedPreferences(context,"userID"));
            json.addProperty("companyAlias",utils.getFromSharedPreferences(context,"branch-company"));
            json.addProperty("order", category);
            if (utils.checkUserType("admin")) {

                // On the admin path every outcome reaches cb: the "data" array of a 200 body, or
                // an empty ArrayList with 500 for a null body, an error code or a network failure.
                service.getAdminOrders(40,1).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        int code = response.code();
                        Log.e("appDa4ta",String.valueOf(response.code()));
                        Log.e("appDa4ta",call.request().url().toString());
                        // Retrofit leaves body() null for any code outside 2xx, so this check also
                        // catches server errors before the code test below. Those get the empty
                        // list with 500 but no server_error alert.
                        if (response.body() == null) {
                            cb.onComplete(new ArrayList<>(),500);
                            return;
                        }

                        if (code == 200) {

                            JsonObject result = response.body();
                            cb.onComplete(result.get("data").getAsJsonArray(),code);

                        } else {


                            // Reached only for a 2xx code other than 200, since other codes have a
                            // null body and have already returned above.
                            utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                            cb.onComplete(new ArrayList<>(),500);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        cb.onComplete(new ArrayList<>(),500);
                    }
                });
            } else {
                json.addProperty("companyAlias",utils.getFromSharedPreferences(context,"branch-company"));
                service.getOrders(json).enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        int code = response.code();
                        Log.e("appDa4ta",String.valueOf(response.code()));
                        Log.e("appDa4ta",call.request().url().toString());
                        // No callback on this path for a null body or a non-200 code. A failure
                        // passes an empty list.
                        if (response.body() == null) {
                            return;
                        }

                        if (code == 200) {

                            JsonArray result = response.body();
                            cb.onComplete(result,code);

                        } else {


                            // Only a 2xx code other than 200 with a body gets here, for example
                            // 201. The alert appears and cb is still not called.
                            utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        // A network failure reports an empty JsonArray with code 0, while the
                        // admin path reports 500 for the same case.
                        cb.onComplete(new JsonArray(), 0);
                    }
                });
            }
        } else {

            // The cast requires context to be an Activity; cb is never called on this path.
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Saves the current cart on the server as a temporary order. The body, including the local
     * database lookup for the customer, is built before the connectivity check, so that work runs
     * even offline. A 200 passes the response body and code, any other code shows server_error and
     * passes null with that code, and a failure passes null with 500. When offline, an alert
     * appears and cb is not called.
     */
    public void temp_order(final Context context, final Order order, final ManagerCompleteListener cb) {

        Gson gson = new Gson();

        // Each ProductOrder becomes a JSON tree exactly as Gson serializes it; unlike order_now
        // and sendCountOrder, no sortiments array is built here.
        List<ProductOrder> products = utils.give_product_order_array(order.getProducts());

        JsonArray array_products = new JsonArray();

        for (ProductOrder productOrder : products) {
            JsonElement jsonElement = gson.toJsonTree(productOrder);
            array_products.add(jsonElement);
        }

        json.addProperty("token",utils.getFromSharedPreferences(context,"token"));
        json.addProperty("userID",utils.getFromSharedPreferences(context,"userID"));
        json.addProperty("companyAlias",utils.getFromSharedPreferences(context,"branch-company"));
        json.add("products",array_products);
        json.add("address", gson.toJsonTree(order.getAddress()));
        json.addProperty("receipt",order.getReceipt());
        json.addProperty("date", order.getDate());
        // customerID starts as the order's own customer and may be replaced by the picked customer
        // below.
        json.addProperty("customerID", order.getCustomer());
        json.addProperty("total", order.getTotal());
        json.addProperty("rma",order.isRma());
        json.addProperty("comments", order.getComments());
        json.addProperty("shipping_method", order.getShipping_method());
        json.addProperty("payment_method", order.getPayment_method());
        json.addProperty("sendEmail",checkToSendEmail(context));
        json.addProperty("sendpdf",utils.getFromSharedPreferences(context,"order-pdf"));
        json.addProperty("os","android");
        // The database is opened directly here, while order_now and sendCountOrder reach the same
        // data through dbUtils.
        AppDatabase appDatabase = AppDatabase.getAppDatabase(context);
        Modules module = appDatabase.modulesDao().getModule("Customer");

        String userType = new Utils().getFromSharedPreferences(context, "type");

        // When a "Customer" module row exists, the stored user type is "0" or "3", and the module
        // is visible, the customer returned by findIfHavePickUser(true) replaces the customerID
        // set above. With no module row, another user type, or a hidden module, the order's own
        // customer stays.
        if (module != null && (userType.equals("0") || userType.equals("3"))) {
            if (module.getVisible()) {
                Customer customer;
                customer = appDatabase.customerDao().findIfHavePickUser(true);
                json.addProperty("customerID", customer.getId());
            }
        }

        if (utils.isNetworkAvailable(context)) {
            //show loading
            utils.show_progressBar(context,context.getResources().getString(R.string.please_wait));
            // buildCallLong is used for this request, where every other method here uses
            // buildCall.
            ManagerService service = manager.buildCallLong(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            service.temp_order(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    //hide loading
                    utils.hide_progressBar();
                    int code = response.code();
                    if (code == 200) {
                        JsonObject result = response.body();
                        cb.onComplete(result, code);

                    } else {

                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));

                        cb.onComplete(null, code);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    //hide loading
                    utils.hide_progressBar();
                    cb.onComplete(null, 500);
                }
            });
        } else {
            utils.AlertDialog(context, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Loads suppliers; a 200 passes them to cb after utils.getSuppliers converts the response
     * body.
     */
    public void getSuppliers(final Context context, final ManagerCompleteListener cb) {
        if (utils.isNetworkAvailable(context)) {
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            json.addProperty("token",utils.getFromSharedPreferences(context,"token"));
            json.addProperty("userID",utils.getFromSharedPreferences(context,"userID"));
            json.addProperty("companyAlias",utils.getFromSharedPreferences(context,"branch-company"));

            service.getSuppliers(json).enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    Log.e("appDa4ta",String.valueOf(response.code()));
                    Log.e("appDa4ta",call.request().url().toString());
                    // A null body on a successful answer returns without calling cb. A failure
                    // and the offline case both report null with code 0.
                    if (response.isSuccessful() && response.body() == null) {
                        return;
                    }
                    int code = response.code();
                    // A 2xx code other than 200 with a body, for example 201, lands in the else
                    // branch with a server_error alert and null with that code. Error codes have a
                    // null body but fail isSuccessful, so they also reach the else branch and
                    // report null with their own code.
                    if (code == 200) {

                        cb.onComplete(utils.getSuppliers(context, response.body()), code);

                    } else {

                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                        cb.onComplete(null, code);
                    }

                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {

                    cb.onComplete(null, 0);
                }
            });
        } else {
            cb.onComplete(null, 0);
        }
    }

    /**
     * Fetches pending orders for category and also sends the "code" preference. The progress bar
     * is shown on the application context rather than on the given one.
     */
    public void get_pending_orders(final Context context, final View view, final String category, int timeout, final ManagerCompleteListener cb) {



        if (utils.isNetworkAvailable(context)) {
            //show loading
            utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(R.string.please_wait));
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            json.addProperty("token",utils.getFromSharedPreferences(context,"token"));
            json.addProperty("userID",utils.getFromSharedPreferences(context,"userID"));
            json.addProperty("companyAlias",utils.getFromSharedPreferences(context,"branch-company"));
            json.addProperty("order", category);
            json.addProperty("code", utils.getFromSharedPreferences(context, "code"));
            service.getPendingOrders(json).enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    //hide loading
                    utils.hide_progressBar();
                    int code = response.code();
                    Log.e("appDa4ta",String.valueOf(response.code()));
                    Log.e("appDa4ta",call.request().url().toString());
                    // An error code leaves body() null, so it returns here with no callback and no
                    // alert; the progress bar has already been hidden above.
                    if (response.body() == null) {
                        return;
                    }

                    if (code == 200) {

                        cb.onComplete(response.body(), code);

                    } else {


                        // Only a 2xx code other than 200 with a body reaches this alert, and cb is
                        // not called.
                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    //hide loading
                    utils.hide_progressBar();
                    // A network failure reports an empty JsonArray with 500.
                    cb.onComplete(new JsonArray(), 500);
                }
            });
        } else {

            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Sends the codes of productOrderList as one comma-separated string under "products"; for
     * example, codes A1 and B2 become "A1,B2". Only token is set here, so every other key in json
     * is whatever earlier calls left in it. The order methods later replace this string with an
     * array under the same key.
     */
    public void activeProducts(Context context, List<ProductOrder> productOrderList, final ManagerCompleteListener cb){

        if (utils.isNetworkAvailable(context)) {
            //show loading
            utils.show_progressBar(context,context.getResources().getString(R.string.please_wait));
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            json.addProperty("token",utils.getFromSharedPreferences(context,"token"));

            List<String> productCodes = new ArrayList<>();
            for (ProductOrder productOrder: productOrderList) {
                productCodes.add(productOrder.getCode());
            }

            // TextUtils.join on an empty list gives an empty string, so an empty list still sends
            // the request.
            json.addProperty("products", TextUtils.join(",", productCodes));
            service.activeProducts(json).enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    //hide loading
                    utils.hide_progressBar();
                    int code = response.code();
                    Log.e("appDa4ta",String.valueOf(response.code()));
                    Log.e("appDa4ta",call.request().url().toString());
                    // Any response with a body goes to cb with its code, whether 200 or not. A
                    // null body, which includes every non-2xx code, returns without calling cb.
                    if (response.body() == null) {
                        return;
                    }
                    cb.onComplete(response.body(),response.code());

                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {

                    //hide loading
                    utils.hide_progressBar();
                    // A network failure reports null with 499.
                    cb.onComplete(null, 499);
                }
            });
        } else {

            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }


    }

    /**
     * Sends a final order. If the call fails, or the answer has no body and the code is not 499
     * or 500, the order is flagged offline and saved, and the user is asked whether to keep it in
     * the local queue. On 200 the
     * local temp order is cleared and, for RMA orders, image upload starts.
     */
    public  void order_now(final Context context, final Order order,final ManagerCompleteListener cb) {

        if (utils.isNetworkAvailable(context)) {
            //convert to json the object 
            Gson gson = new Gson();
            //show loading

            utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(R.string.please_wait));
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            String userID = utils.getFromSharedPreferences(context, "userID");

            // An empty userID preference ends the call before any request is made: the progress
            // bar is hidden and cb gets null with 404.
            if (userID.isEmpty()){
                utils.hide_progressBar();
                cb.onComplete(null, 404);
                return ;
            }

            Map<String, String> imageMap = new HashMap<>();
            Type orderType = new TypeToken<List<ProductOrder>>(){}.getType();
            //Parse and give only the product array
            List<ProductOrder> products = utils.give_product_order_array(order.getProducts());

            //in case of rma collect the photos and clear them from the order's products
            if (order.isRma()) {
                // The product list is parsed a second time for this loop. Its image lists are
                // emptied and the order's products are rebuilt from it, so an Order later saved
                // offline carries no image paths. The upload after a 200 reads images from
                // products, the list parsed above, not from this one.
                List<ProductOrder> rmaProducts = utils.give_product_order_array(order.getProducts());
                for (ProductOrder productOrder: rmaProducts) {
                    if (productOrder.getImages() != null && !productOrder.getImages().isEmpty())
                    for (String image : productOrder.getImages()) {
                        imageMap.put(productOrder.getCode(), image);
                    }
                    productOrder.setImages(new ArrayList<String>());
                }
                //update order object
                order.setProducts(utils.give_product_array(rmaProducts));
            }

            JsonArray array_products = new JsonArray();
            //Create the json array to put all the products in
            for (ProductOrder productOrder : products) {
                JsonElement jsonElement = gson.toJsonTree(productOrder);
                // Only a product with a non-null sortiments value gets the array built by
                // give_sortiments_array. JsonObject.add replaces any "sortiments" key the Gson
                // tree already had.
                if (productOrder.hasSortiments() && productOrder.getSortiments() != null) {
                    jsonElement.getAsJsonObject().add("sortiments", utils.give_sortiments_array(productOrder));
                }
                array_products.add(jsonElement);
            }

            json.addProperty("token",utils.getFromSharedPreferences(context,"token"));
            json.addProperty("userID",utils.getFromSharedPreferences(context,"userID"));
            json.addProperty("companyAlias",utils.getFromSharedPreferences(context,"branch-company"));
            json.add("products",array_products);
            json.add("address", gson.toJsonTree(order.getAddress()));
            json.addProperty("receipt",order.getReceipt());
            json.addProperty("date", order.getDate());
            json.addProperty("customerID", order.getCustomer());
            json.addProperty("total", order.getTotal());
            json.addProperty("rma",order.isRma());
            json.addProperty("comments", order.getComments());
            json.addProperty("shipping_method", order.getShipping_method());
            json.addProperty("payment_method", order.getPayment_method());
            json.addProperty("vatValue",order.getVat());
            json.addProperty("totalNoVat",order.getClean_sum());
            json.addProperty("sendEmail",checkToSendEmail(context));
            json.addProperty("sendpdf",utils.getFromSharedPreferences(context,"order-pdf"));
            json.addProperty("os","android");


            // get the version of the app
            try {
                // The installed package's versionCode is sent as "version". If the lookup fails,
                // the exception is only printed, and json keeps any "version" an earlier call set.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                json.addProperty("version", packageInfo.versionCode);

            } catch (PackageManager.NameNotFoundException e) {e.printStackTrace();}

            Modules module = dbUtils.getModule("Customer");
            String userType = new Utils().getFromSharedPreferences(context, "type");

            // The same customer override as in temp_order, here read through dbUtils.
            if (module != null && (userType.equals("0") || userType.equals("3"))) {
                if (module.getVisible()) {
                    Customer customer;
                    customer = dbUtils.findIfHavePickUser(true);
                    json.addProperty("customerID", customer.getId());
                }
            }



            service.order(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    //hide loading
                    utils.hide_progressBar();
                    int code = response.code();
                    Log.e("appDa4ta",String.valueOf(response.code()));
                    Log.e("appDa4ta",call.request().url().toString());


                    // Retrofit's body() is null for every non-2xx code, so this branch covers
                    // every error code except 499 and 500. For example, with 404 the order is
                    // flagged offline and saved and the save dialog opens, and then the else
                    // branch below also shows server_error. Codes 499 and 500 skip the save
                    // dialog.
                    if (response.body() == null && code != 499 && code != 500) {
                        context_all = context;
                        order.setOffline(true);
                        order.setSaved(true);
                        AlertDialogSave(context,context.getResources().getString(R.string.save_que_error),order);

                    }

                    // On 200 the local temp order is cleared before the body is parsed.
                    // parseSingleOrder supplies the server's order id, which each uploaded photo
                    // is filed under.
                    if (code == 200) {

                        utils.clean_temp("temp_order",context);

                        JsonObject result = response.body();
                        Order parsedOrder = utils.parseSingleOrder(result);

                        // The upload starts at product 0 and runs asynchronously, so cb below is
                        // called without waiting for any photo to finish.
                        if (order.isRma())
                        if (products != null && products.size() > 0)
                        uploadRmaImageStart(context, parsedOrder.getOrder_id(), products, products.size(), 0);


                        cb.onComplete(result, code);

                    } else if (code == 499) {

                        // A 499 carries a JSON error body whose "value" fills the order_limit
                        // message. If that body cannot be read or parsed, no alert appears, but cb
                        // still gets null with 499.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            utils.AlertDialog(context, context.getString(R.string.order_limit, jObjError.getString("value")));
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }

                        cb.onComplete(null, code);

                    }else {
                        // Any other code, including 500, shows server_error without calling cb; a
                        // code other than 500 has also opened the save dialog above.
                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure flags the order offline and saved and opens the save
                    // dialog; cb is not called.
                    context_all = context;
                    //hide loading
                    utils.hide_progressBar();
                    order.setOffline(true);
                    order.setSaved(true);
                    AlertDialogSave(context,context.getResources().getString(R.string.save_que_error),order);
                }
            });
        } else {
        // When offline, only the snackbar appears: the order is neither flagged nor saved, and cb
        // is not called.
        utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }
    }


    /**
     * Sends a count order: the same flow as order_now but without the userID check, RMA handling,
     * shipping, payment or VAT fields. A null body (but on 500) or a failure offers to save it
     * offline like order_now.
     */
    public  void sendCountOrder(final Context context, final Order order,final ManagerCompleteListener cb) {


        if (utils.isNetworkAvailable(context)) {
            //convert to json the object
            Gson gson = new Gson();
            //show loading

            utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(R.string.please_wait));
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);


            Map<String, String> imageMap = new HashMap<>();
            Type orderType = new TypeToken<List<ProductOrder>>(){}.getType();
             //Parse and give only the product array
            List<ProductOrder> products = utils.give_product_order_array(order.getProducts());

            JsonArray array_products = new JsonArray();
            //Create the json array to put all the products in
            for (ProductOrder productOrder : products) {
                JsonElement jsonElement = gson.toJsonTree(productOrder);
                if (productOrder.hasSortiments() && productOrder.getSortiments() != null) {
                    jsonElement.getAsJsonObject().add("sortiments", utils.give_sortiments_array(productOrder));
                }
                array_products.add(jsonElement);
            }

            // A fresh body, so no rma, VAT, shipping or payment key of an earlier order goes along.
            json = new JsonObject();
            // Because the field itself is replaced, later calls of the other methods add their
            // keys to this object. They keep this count order's products, address, receipt and the
            // like until they set those keys again.
            json.addProperty("token",utils.getFromSharedPreferences(context,"token"));
            json.addProperty("userID",utils.getFromSharedPreferences(context,"userID"));
            json.addProperty("companyAlias",utils.getFromSharedPreferences(context,"branch-company"));
            json.add("products",array_products);
            json.add("address", gson.toJsonTree(order.getAddress()));
            json.addProperty("receipt",order.getReceipt());
            json.addProperty("date", order.getDate());
            json.addProperty("customerID", order.getCustomer());
            json.addProperty("total", order.getTotal());
            json.addProperty("comments", order.getComments());
            json.addProperty("sendEmail",checkToSendEmail(context));
            json.addProperty("sendpdf",utils.getFromSharedPreferences(context,"order-pdf"));
            json.addProperty("os","android");


            // get the version of the app
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                json.addProperty("version", packageInfo.versionCode);

            } catch (PackageManager.NameNotFoundException e) {e.printStackTrace();}




            // The same customer override as in temp_order and order_now.
            Modules module = dbUtils.getModule("Customer");
            String userType = new Utils().getFromSharedPreferences(context, "type");

            if (module != null && (userType.equals("0") || userType.equals("3"))) {
                if (module.getVisible()) {
                    Customer customer;
                    customer = dbUtils.findIfHavePickUser(true);
                    json.addProperty("customerID", customer.getId());
                }
            }



            service.sendCountOrder(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    //hide loading
                    utils.hide_progressBar();
                    int code = response.code();
                    Log.e("appDa4ta",String.valueOf(response.code()));
                    Log.e("appDa4ta",call.request().url().toString());


                    // Only 500 skips the save dialog here, so a 499 count order, unlike in
                    // order_now, is offered for offline saving. Every other error code opens both
                    // the save dialog and, below, the server_error alert.
                    if (response.body() == null && code != 500) {
                        context_all = context;
                        order.setOffline(true);
                        order.setSaved(true);

                        AlertDialogSave(context,context.getResources().getString(R.string.save_que_error),order);

                    }

                    // On 200 cb gets the body; unlike order_now, the temp order is not cleared.
                    // Every other code shows server_error and does not call cb.
                    if (code == 200) {

                        JsonObject result = response.body();
                        Order parsedOrder = utils.parseSingleOrder(result);


                        cb.onComplete(result, code);

                    } else {
                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    context_all = context;
                    //hide loading
                    utils.hide_progressBar();
                    order.setOffline(true);
                    order.setSaved(true);
                    AlertDialogSave(context,context.getResources().getString(R.string.save_que_error),order);
                }
            });
        } else {

            // When offline, neither cb nor the save dialog runs.
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));


        }

    }


    /**
     * Walks products from index up to length - 1, one product at a time. products.get(index) runs
     * first, so index must be below the list's size. A product with images hands its list to
     * uploadRmaImage and moves on only from that upload's callback, while a product with a null or
     * empty list moves on at once. Example with 2, 0 and 1 images: product 0 sends two photos, its
     * callback moves to 1, which moves straight to 2, which sends one photo, and index 3 is not
     * below 3, so the walk stops. If an upload fails or the device is offline, that callback never
     * comes and later products are not sent.
     */
    public void uploadRmaImageStart(Context context, String orderID, List<ProductOrder> products, int length, int index){

        ArrayList<String> arrayList_images = products.get(index).getImages();
        String productCode = products.get(index).getCode();

        if (arrayList_images != null) {

            int size = arrayList_images.size();
            if (size > 0) {
                uploadRmaImage(context, productCode, arrayList_images,  0, size, orderID, (array, responseCode) -> {
                    if (index + 1 < length) {
                        uploadRmaImageStart(context, orderID, products, length, index + 1);
                    }
                });
                return;
            }
        }
        // a line without photos goes straight on to the next one
        if (index + 1 < length) {
            uploadRmaImageStart(context, orderID, products, length, index + 1);
        }
    }


    public void uploadRmaImage(final Context context, final String productCode,final ArrayList<String> arrayList_images, int index, int length, String orderID, ManagerCompleteListener cb){

        File image = new File(arrayList_images.get(index));
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("rmaPhoto", image.getName(), RequestBody.create(MediaType.parse("image/*"), image));

        if (utils.isNetworkAvailable(context)) {
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            service.uploadRmaImage(imagePart,orderID,productCode,utils.getFromSharedPreferences(context,"token"),"163").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.e("appDa4ta",String.valueOf(response.code()));
                    Log.e("appDa4ta",call.request().url().toString());




                    // Example with length 2: the response to image 0 starts image 1, and the
                    // response to image 1 calls cb.
                    if (index + 1 < length) {
                        uploadRmaImage(context, productCode, arrayList_images, index + 1, length, orderID, cb);
                        ResponseBody result = response.body();
                    } else {
                        cb.onComplete(null, 0);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("failed","to upload image rma");
                }
            });
        }else{
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }

    }


    /**
     * Chooses the address sent as "sendEmail": the "order-email" preference when it is not empty,
     * else the "user-email" preference when the "switch_email" flag is true, else an empty string.
     * For example, an empty order-email with switch_email true gives the user-email value.
     */
    private String checkToSendEmail (Context context) {

        String orderEmail = utils.getFromSharedPreferences(context, "order-email");
        String defaultEmail = "";

        if (!orderEmail.isEmpty()) {
            defaultEmail = orderEmail;
        }else if (utils.getFromSharedPreferencesBoolean(context, "switch_email")) {
            defaultEmail = utils.getFromSharedPreferences(context, "user-email");
        }

        return defaultEmail;
    }

    /**
     * Asks whether to save order to the local queue. Only Yes has a listener here: it dismisses
     * the dialog, task1 inserts the order and clears the product-order table, and task2 shows the
     * offline_order alert on context_all. No listener is set for No, so choosing No saves nothing.
     * setCancelable(false) keeps back presses and outside touches from closing the dialog.
     */
    private void AlertDialogSave(final Context context, String Msg, Order order) {
        SweetAlertDialog sweetAlertDialog =  new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(context.getResources().getString(R.string.save))
                .setContentText(Msg)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    new ThreadInterface(order){

                        @Override
                        public Runnable task1() {
                            return  () -> {
                                try {
                                    // A failure of either the insert or the table clear is only
                                    // logged.
                                    dbUtils.insertOrder(paramsOrder[0]);
                                    dbUtils.cleanTableProductOrder();
                                } catch (Exception e) {
                                    Log.e("log", e.toString());
                                }
                            };}


                        @Override
                        public Runnable task2() {
                            // context_all is the context order_now or sendCountOrder stored just
                            // before opening this dialog.
                            return  () -> utils.AlertDialogOrderID(context_all, context_all.getResources().getString(R.string.offline_order));
                        }
                    }.run();

                });

        // setColorInSweetAlert returns the dialog to show, so its result replaces the local
        // reference.
        sweetAlertDialog = utils.setColorInSweetAlert(context,sweetAlertDialog);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();


    }



    /**
     * An AsyncTask doing the same work as AlertDialogSave's Yes action: the insert and clear run
     * in doInBackground on a background thread, then onPostExecute shows the offline_order alert
     * on context_all on the UI thread. The returned empty string is not read.
     */
    class saveOrderOffline extends AsyncTask<Order, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Order... params) {

            try {

                dbUtils.insertOrder(params[0]);
                dbUtils.cleanTableProductOrder();

            } catch (Exception e) {
                Log.e("log", e.toString());
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String results) {
            utils.AlertDialogOrderID(context_all, context_all.getResources().getString(R.string.offline_order));
        }

    }



    /**
     * Runs the same insert and product-order table clear as saveOrderOffline, with no alert
     * afterwards.
     */
    class saveOrder extends AsyncTask<Order, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Order... params) {

            try {

                dbUtils.insertOrder(params[0]);
                dbUtils.cleanTableProductOrder();

            } catch (Exception e) {
                Log.e("log", e.toString());
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String results) {

        }

    }



}
