/*
 * Sends one stock query for a single product and sortiment and hands the outcome to a listener
 * without blocking. getBalancesSortiment fills the shared json object with login values from
 * shared preferences and with the request values. It then builds the service from the stored url
 * and enqueues the call. The listener gets (body, 200), (null, HTTP code) or (null, -1) when no
 * response came at all.
 */
package gr.brivetia.core.managers;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ManagerService;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server about a single product. Reads token, userID, code and companyAlias from shared
 * preferences and passes the reply on as (data, code), like PriceManager.
 */
public class ProductManager {

    private final Utils utils = new Utils();
    private final Manager manager = new Manager();
    /**
     * Taken once from manager when the object is built; each call rewrites the same keys in this
     * one object, so values from an earlier call stay until they are overwritten.
     */
    private final JsonObject json = manager.getJson();

    /**
     * Stock of one sortiment (main and sub sortiment) of the product. The reply array's first
     * element carries the balance.
     */
    public void getBalancesSortiment(Context context, Product product, String mainSortiment, String subSortiment, ManagerCompleteListener managerCompleteListener) {
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
        json.addProperty("code", utils.getFromSharedPreferences(context, "code"));
        json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
        json.addProperty("codes", product.getCode());
        json.addProperty("mainSortiment", mainSortiment);
        json.addProperty("subSortiment", subSortiment);
        manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class)
                .findBalanceForProducts(json).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                // Both checks are needed. A 404 reply becomes onComplete(null, 404), and a 200
                // reply with a null body becomes onComplete(null, 200).
                if (response.code() == 200 && response.body() != null) {
                    managerCompleteListener.onComplete(response.body(), 200);
                } else {
                    managerCompleteListener.onComplete(null, response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                // -1 tells the listener that no HTTP status exists, as happens on a network error.
                managerCompleteListener.onComplete(null, -1);
            }
        });
    }
}
