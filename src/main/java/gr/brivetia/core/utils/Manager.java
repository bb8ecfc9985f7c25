package gr.brivetia.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;

import gr.brivetia.core.App;
import gr.brivetia.core.R;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ManagerService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients every manager sends through, and asks the main server for the
 * address of this app's own server. Each manager keeps one Manager and takes its request body
 * from getJson.
 */
public class Manager {

    /**
     * The main server that getUrl asks. This Java system property wins when it is set; without
     * it the string resource main_server_url is used. Either value is a Retrofit base url, so it
     * must end with "/", e.g. http://127.0.0.1:8080/.
     */
    private static final String SERVER_PROPERTY = "brivetia.server";

    private final Utils utils = new Utils();
    private final JsonObject json = new JsonObject();

    /**
     * The one body object of this instance. Callers keep it in a field and fill it per request,
     * so keys set by an earlier request stay in later ones.
     */
    public JsonObject getJson() {
        return json;
    }

    // for the ordinary requests
    public Retrofit buildCall(String url) {
        return build(url, 60);
    }

    // for the requests that may take long on the server ( e.g. order calculation )
    public Retrofit buildCallLong(String url) {
        return build(url, 15 * 60);
    }

    private Retrofit build(String url, long timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // replies reach the callers on the main thread, where their dialogs and views live
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * Asks the main server (see SERVER_PROPERTY) for this app's server. A 200 with a body stores
     * its "url", with "/" appended, and its "imagesUrl" in shared preferences, then passes the body
     * with 200. Any other reply passes null with its code, and a failure passes null with -1.
     */
    public void getUrl(ManagerCompleteListener managerCompleteListener) {
        Context context = App.getAppContext();
        String server = System.getProperty(SERVER_PROPERTY, context.getString(R.string.main_server_url));
        ManagerService managerService = buildCall(server).create(ManagerService.class);
        // the same app id that uploadRmaImage sends
        json.addProperty("appID", "163");
        managerService.getUrl(json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                int code = response.code();
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                if (code == 200 && response.body() != null) {
                    JsonObject result = response.body();
                    try {
                        utils.saveInSharedPreferences(result.get("url").getAsString() + "/", "url", context);
                        utils.saveInSharedPreferences(result.get("imagesUrl").getAsString(), "imagesUrl", context);
                    } catch (Exception e) {
                        Log.e("error", e.toString());
                    }
                    managerCompleteListener.onComplete(result, code);
                } else {
                    managerCompleteListener.onComplete(null, code);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                managerCompleteListener.onComplete(null, -1);
            }
        });
    }

    // ---- product ----

    /**
     * The user's notifications (api/getNotifications), parsed and stored with
     * Utils.parse_notifications. The caller shows the list whatever the code, so any other reply
     * passes an empty list (with its code, -1 on a failure).
     */
    public void get_notifications(Context context, android.view.View view, ManagerCompleteListener managerCompleteListener) {
        ManagerService managerService = buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
        json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
        managerService.getNotifications(json).enqueue(new Callback<com.google.gson.JsonArray>() {
            @Override
            public void onResponse(Call<com.google.gson.JsonArray> call, Response<com.google.gson.JsonArray> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                if (response.code() == 200 && response.body() != null) {
                    managerCompleteListener.onComplete(utils.parse_notifications(context, response.body()), 200);
                } else {
                    managerCompleteListener.onComplete(new java.util.ArrayList<>(), response.code());
                }
            }

            @Override
            public void onFailure(Call<com.google.gson.JsonArray> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                managerCompleteListener.onComplete(new java.util.ArrayList<>(), -1);
            }
        });
    }

    /**
     * The special offers of a product (api/getSpecialOffers), as products parsed with
     * Utils.parse_products_offers. The caller shows the list whatever the code, so any other
     * reply passes an empty list (with its code, -1 on a failure).
     */
    public void specialOffers(Context context, android.view.View view, gr.brivetia.core.objects.Product item, ManagerCompleteListener managerCompleteListener) {
        ManagerService managerService = buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
        json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
        json.addProperty("productCode", item.getCode());
        managerService.getSpecialOffers(json).enqueue(new Callback<com.google.gson.JsonArray>() {
            @Override
            public void onResponse(Call<com.google.gson.JsonArray> call, Response<com.google.gson.JsonArray> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                if (response.code() == 200 && response.body() != null) {
                    managerCompleteListener.onComplete(utils.parse_products_offers(response.body()), 200);
                } else {
                    managerCompleteListener.onComplete(new java.util.ArrayList<>(), response.code());
                }
            }

            @Override
            public void onFailure(Call<com.google.gson.JsonArray> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                managerCompleteListener.onComplete(new java.util.ArrayList<>(), -1);
            }
        });
    }

    // ---- side menu ----

    /**
     * The customers whose coordinates lie inside the drawn area (MapDrawing's LOCATIONS string,
     * "[(lat|lng), ...]"), from api/customerscord. A 200 passes the reply array with 200; any other
     * reply, or a failure (-1), closes the wait dialog and passes an empty array with its code.
     */
    public void getCustomersByCord(Context context, String locations, ManagerCompleteListener managerCompleteListener) {
        ManagerService service = buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
        json.addProperty("coordinates", locations);
        service.get_customers(json).enqueue(new Callback<com.google.gson.JsonArray>() {
            @Override
            public void onResponse(Call<com.google.gson.JsonArray> call, Response<com.google.gson.JsonArray> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                if (response.code() == 200 && response.body() != null) {
                    managerCompleteListener.onComplete(response.body(), 200);
                } else {
                    utils.hide_progressBar();
                    managerCompleteListener.onComplete(new com.google.gson.JsonArray(), response.code());
                }
            }

            @Override
            public void onFailure(Call<com.google.gson.JsonArray> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                utils.hide_progressBar();
                managerCompleteListener.onComplete(new com.google.gson.JsonArray(), -1);
            }
        });
    }

    // ---- customers ----

    /**
     * The user types (GET api/usertypes) as a List of Type with the code; anything but a 200 with
     * a body, or a failure (-1), passes an empty list.
     */
    public void getUsertype(Context context, ManagerCompleteListener managerCompleteListener) {
        ManagerService service = buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
        service.getUsertypes().enqueue(new Callback<java.util.List<gr.brivetia.core.objects.Type>>() {
            @Override
            public void onResponse(Call<java.util.List<gr.brivetia.core.objects.Type>> call, Response<java.util.List<gr.brivetia.core.objects.Type>> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                managerCompleteListener.onComplete(response.body() != null ? response.body() : new java.util.ArrayList<>(), response.code());
            }

            @Override
            public void onFailure(Call<java.util.List<gr.brivetia.core.objects.Type>> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                managerCompleteListener.onComplete(new java.util.ArrayList<>(), -1);
            }
        });
    }

    /**
     * The user tags (GET api/tags) as a List of Tag with the code; anything but a 200 with a body,
     * or a failure (-1), passes an empty list.
     */
    public void getUserTags(Context context, ManagerCompleteListener managerCompleteListener) {
        ManagerService service = buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
        service.getUserTags().enqueue(new Callback<java.util.List<gr.brivetia.core.objects.Tag>>() {
            @Override
            public void onResponse(Call<java.util.List<gr.brivetia.core.objects.Tag>> call, Response<java.util.List<gr.brivetia.core.objects.Tag>> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                managerCompleteListener.onComplete(response.body() != null ? response.body() : new java.util.ArrayList<>(), response.code());
            }

            @Override
            public void onFailure(Call<java.util.List<gr.brivetia.core.objects.Tag>> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                managerCompleteListener.onComplete(new java.util.ArrayList<>(), -1);
            }
        });
    }

    /**
     * Sends the edited user (PATCH api/users/{id}, the user's fields as the body) and passes the
     * reply's User with the code; a failure passes null with -1.
     */
    public void updateUser(Context context, gr.brivetia.core.objects.User user, ManagerCompleteListener managerCompleteListener) {
        ManagerService service = buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
        JsonObject body = new com.google.gson.Gson().toJsonTree(user).getAsJsonObject();
        service.updateUser(body, user.get_id()).enqueue(new Callback<gr.brivetia.core.objects.User>() {
            @Override
            public void onResponse(Call<gr.brivetia.core.objects.User> call, Response<gr.brivetia.core.objects.User> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                managerCompleteListener.onComplete(response.body(), response.code());
            }

            @Override
            public void onFailure(Call<gr.brivetia.core.objects.User> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                managerCompleteListener.onComplete(null, -1);
            }
        });
    }

}
