package gr.brivetia.core.managers;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.R;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.FragmentListener;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ManagerService;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for prices, stock, addresses and the report tables. Each method reads token,
 * userID, code and companyAlias from shared preferences. The list callers pass the reply on as
 * (data, code): the reply body with its HTTP status, or null with the status, and null with -1
 * on a failure. Codes of several products are joined by the callers with backslash and comma.
 */
public class PriceManager {

    private final Utils utils = new Utils();
    private final Manager manager = new Manager();
    private final JsonObject json = manager.getJson();

    private ManagerService service(Context context) {
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
        json.addProperty("code", utils.getFromSharedPreferences(context, "code"));
        json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
        return manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
    }

    /**
     * Prices of the products whose codes are given. The reply array is passed to
     * callback.onComplete; the callers merge it into their list with Utils.parse_for_prices.
     */
    public void getPrices(Context context, String codes, List<Product> list, FragmentListener callback) {
        json.addProperty("codes", codes);
        service(context).findPrices(json).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                if (response.code() == 200 && response.body() != null) {
                    callback.onComplete(response.body(), 200);
                } else {
                    callback.onComplete(null, response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                callback.onComplete(null, -1);
            }
        });
    }

    /**
     * Stock of the products whose codes are given. The reply array is passed on; the callers merge
     * it with Utils.parse_for_balance.
     */
    public void getBalances(Context context, String codes, List<Product> list, ManagerCompleteListener managerCompleteListener) {
        json.addProperty("codes", codes);
        enqueueArray(service(context).findBalanceForProducts(json), managerCompleteListener);
    }

    /**
     * The price of one product for the given quantity, shown in the price alert with its status
     * (0 red, 1 yellow, 2 green). Any other reply shows the server error dialog.
     */
    public void getSinglePrice(Context context, String productCode, float portion) {
        if (!utils.isNetworkAvailable(context)) {
            utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
            return;
        }
        utils.show_progressBar(context, context.getResources().getString(R.string.please_wait));
        json.addProperty("productCode", productCode);
        json.addProperty("portion", portion);
        service(context).findPriceForProduct(json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                utils.hide_progressBar();
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                if (response.code() == 200 && response.body() != null) {
                    JsonObject result = response.body();
                    String price = utils.nullCheckString(result.get("price")) + utils.euroSing();
                    utils.showPriceAlert(context, price, utils.nullCheckInt(result.get("status")));
                } else {
                    utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                utils.hide_progressBar();
                utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
            }
        });
    }

    /**
     * The user's delivery addresses, parsed and stored with Utils.parse_address. The callers use
     * the list whatever the code, so a failed request passes an empty list.
     */
    public void getAddresses(Context context, ActivityInterface activityInterface) {
        service(context).getAddressesOfUser(json).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                if (response.code() == 200 && response.body() != null) {
                    activityInterface.activityStuff(utils.parse_address(context, response.body()), 200);
                } else {
                    activityInterface.activityStuff(new ArrayList<>(), response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                activityInterface.activityStuff(new ArrayList<>(), -1);
            }
        });
    }

    // The district report's rows between the two dates (yyyy-MM-dd, "" for no limit).
    public void getDistrictTable(Context context, String fromDate, String toDate, ManagerCompleteListener managerCompleteListener) {
        json.addProperty("fromDate", fromDate);
        json.addProperty("toDate", toDate);
        enqueueArray(service(context).district_table(json), managerCompleteListener);
    }

    // The customer's sales per period.
    public void getVolumeTable(Context context, ManagerCompleteListener managerCompleteListener) {
        enqueueArray(service(context).volume_table(json), managerCompleteListener);
    }

    // The customer's ledger between the two dates (yyyy-MM-dd, "" for no limit).
    public void getFinancialTable(Context context, String fromDate, String toDate, ManagerCompleteListener managerCompleteListener) {
        json.addProperty("fromDate", fromDate);
        json.addProperty("toDate", toDate);
        enqueueArray(service(context).financial_table(json), managerCompleteListener);
    }

    private void enqueueArray(Call<JsonArray> request, ManagerCompleteListener managerCompleteListener) {
        request.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                if (response.code() == 200 && response.body() != null) {
                    managerCompleteListener.onComplete(response.body(), 200);
                } else {
                    managerCompleteListener.onComplete(null, response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                managerCompleteListener.onComplete(null, -1);
            }
        });
    }
}
