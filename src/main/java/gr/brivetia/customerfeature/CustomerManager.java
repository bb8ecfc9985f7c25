/*
 * Sends the customer screens' requests to the server and hands each reply to a
 * ManagerCompleteListener. Every request method except getUsers first empties one shared
 * JsonObject with clearJson. It then fills that object with values read from shared preferences
 * and, for the sign-up forms, with the form fields through fill. The object is posted through a
 * ManagerService that service builds against the stored "url". Replies arrive asynchronously
 * through Retrofit's enqueue, so the listener is called later from the callback.
 */
package gr.brivetia.customerfeature;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ManagerService;
import gr.brivetia.core.objects.SignupData;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server calls of the customer screens: a customer's product range, sign-up requests and the
 * users an admin manages. Every listener gets (body, status code); a failure gives (null, -1).
 */
public class CustomerManager {

    private final Utils utils = new Utils();
    private final Manager manager = new Manager();
    /**
     * One JsonObject is taken from the Manager once, when this object is built, and is reused as
     * the body of every request. Each request method clears it first so that keys from an earlier
     * request are not sent again.
     */
    private final JsonObject json = manager.getJson();

    /**
     * Builds a fresh ManagerService on each call, using the base address stored under "url", so a
     * changed address is used by the next request.
     */
    private ManagerService service(Context context) {
        return manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
    }

    /** api/get_customer_gama: the range of the customer with this code; the reply holds "gama". */
    public void get_customer_gama(Context context, String customerCode, ManagerCompleteListener listener) {
        clearJson();
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
        json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
        json.addProperty("customer", customerCode);
        service(context).get_customer_gama(json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                // Retrofit's body() is null for a non-2xx status, so the listener can get (null,
                // 401) as well as (null, -1). Callers tell the two apart by the code.
                listener.onComplete(response.body(), response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                listener.onComplete(null, -1);
            }
        });
    }

    /** api/customer: a sign-up request, each form field under its alias. */
    public void newCustomer(List<SignupData> list, Context context, ManagerCompleteListener listener) {
        clearJson();
        // The form fields go in first and companyAlias goes in after them, so a field whose alias
        // is "companyAlias" is replaced by the stored branch company.
        fill(list);
        json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
        service(context).customer(json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                listener.onComplete(response.body(), response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                listener.onComplete(null, -1);
            }
        });
    }

    /** api/users (POST): a new user made by an admin, each form field under its alias. */
    public void newUser(List<SignupData> list, Context context, ManagerCompleteListener listener) {
        clearJson();
        fill(list);
        // The token is added after fill, so the stored token wins over a form field aliased
        // "token". Unlike newCustomer, no companyAlias is sent.
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        service(context).setUser(json).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                listener.onComplete(response.body(), response.code());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                listener.onComplete(null, -1);
            }
        });
    }

    /** api/getOrders for the given user: the orders as a JsonArray. */
    public void getUserOldOrders(Context context, String userId, ManagerCompleteListener listener) {
        clearJson();
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        json.addProperty("userID", userId);
        json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
        service(context).getOrders(json).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                // Unlike the other methods, this one never passes null. A missing body (for
                // example on a 500) gives an empty JsonArray with the real code, and a failure
                // gives an empty JsonArray with -1.
                listener.onComplete(response.body() == null ? new JsonArray() : response.body(), response.code());
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                listener.onComplete(new JsonArray(), -1);
            }
        });
    }

    /** GET api/users: every user, as a JsonArray. */
    public void getUsers(Context context, ManagerCompleteListener listener) {
        // Sends no body, so the shared JsonObject is neither cleared nor filled here.
        service(context).getUsers().enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                listener.onComplete(response.body(), response.code());
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                listener.onComplete(null, -1);
            }
        });
    }

    /**
     * Adds each field as a string property named by its alias. A repeated alias keeps the last
     * value, and a null value is written as JSON null.
     */
    private void fill(List<SignupData> list) {
        for (SignupData data : list) {
            json.addProperty(data.getAlias(), data.getValue());
        }
    }

    /**
     * Collects the keys first and removes them in a second loop, because removing from the object
     * while iterating its entrySet would break that iteration.
     */
    private void clearJson() {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            keys.add(entry.getKey());
        }
        for (String key : keys) {
            json.remove(key);
        }
    }
}
