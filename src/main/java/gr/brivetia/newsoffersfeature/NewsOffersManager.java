/*
 * Wraps the news and offers endpoints of ManagerService behind callbacks. Each method builds a
 * Retrofit client from the "url" stored in shared preferences, sends the request asynchronously
 * and reports back through ActivityInterface or ManagerCompleteListener. The list calls check the
 * network first and show a progress bar while the request runs. They also add the stored token and
 * company alias to one JsonObject that every request of this instance reuses, so keys set by an
 * earlier call stay on it. The single-item calls skip the network check and progress bar and pass
 * the HTTP status through.
 */
package gr.brivetia.newsoffersfeature;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ManagerService;
import gr.brivetia.core.objects.News;
import gr.brivetia.core.objects.Offers;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NewsOffersManager {

    private final Utils utils = new Utils();
    private final Manager manager = new Manager();

    private final int timeout = 900000000;

    /**
     * Shared request body; each list call overwrites only the keys it sets.
     */
    private final JsonObject json = manager.getJson();

    ProgressDialog progress;

    private final String urlMain =  "https://licensing.example/v1/";
    private Context context_all;

    /**
     * Calls back only when the status is 200 and a body is present. With no body it returns
     * silently. onFailure hides the progress bar and shows the server error dialog.
     */
    public void get_news(Context context, View view, String tab, ActivityInterface activityInterface) {

        // Offline, the Snackbar needs an Activity, so context must be one or the cast throws
        // ClassCastException.
        if (utils.isNetworkAvailable(context)) {
            // The progress bar is hidden first thing in both onResponse and onFailure, so every
            // finished request clears it.
            utils.show_progressBar(App.getAppContext(), App.getAppContext().getResources().getString(gr.brivetia.core.R.string.please_wait));

            Retrofit httpClient = manager.buildCall(utils.getFromSharedPreferences(context, "url"));

            ManagerService service = httpClient.create(ManagerService.class);

            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
            json.addProperty("tab", tab);

            Call<JsonArray> call = service.getnews(json);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {

                    utils.hide_progressBar();

                    int statusCode = response.code();

                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());

                    // Retrofit leaves body() null for any non-2xx status, so those responses
                    // return here with no callback and no dialog. The else branch below is reached
                    // only for a 2xx status other than 200.
                    if (response.body() == null)
                        return;

                    if (statusCode == 200) {
                        JsonArray json = response.body();
                        // Items are parsed into News objects before the callback, unlike
                        // get_offers, which hands over the raw array.
                        activityInterface.activityStuff(utils.parse_news(context, json), 200);
                    }else{
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                    }

                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    utils.hide_progressBar();
                    utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                }
            });
        }else
            utils.SnackbarDialog((Activity)context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
    }

    /**
     * Reports (json, 200) on success and (null, 0) for a missing body, another status or a
     * failure. There is no callback when offline.
     */
    public void get_offers(Context context, final ManagerCompleteListener callback) {

        if (utils.isNetworkAvailable(context)) {
            utils.show_progressBar(App.getAppContext(), App.getAppContext().getResources().getString(gr.brivetia.core.R.string.please_wait));

            Retrofit httpClient = manager.buildCall(utils.getFromSharedPreferences(context, "url"));

            ManagerService service = httpClient.create(ManagerService.class);

            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));

            Call<JsonArray> call = service.getoffers(json);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {

                    utils.hide_progressBar();

                    int statusCode = response.code();

                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());

                    // A null body, which includes every non-2xx status, still reports (null, 0),
                    // so the listener hears back once for every completed request.
                    if (response.body() == null) {
                        callback.onComplete(null, 0);
                        return;
                    }

                    if (statusCode == 200) {
                        JsonArray json = response.body();
                        // The raw JsonArray is passed on, and parsing is left to the listener.
                        callback.onComplete(json,200);
                    }else {
                        callback.onComplete(null,0);
                    }

                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    utils.hide_progressBar();
                    callback.onComplete(null, 0);
                }
            });
        }else
            utils.SnackbarDialog((Activity)context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));

    }

    /**
     * No network check and no progress bar. The single object is wrapped in an array so
     * parse_offers can be reused, and the first result is returned with the actual status. If
     * parsing throws or yields an empty list, the exception is logged and (null, status) is
     * reported. A transport failure reports (null, -1).
     */
    public void get_item_offer(Context context, String id, final ManagerCompleteListener callback) {

        // Only the id goes into this request; nothing from the shared JsonObject is added.
        Retrofit httpClient = manager.buildCall(utils.getFromSharedPreferences(context, "url"));


        ManagerService service = httpClient.create(ManagerService.class);

        Call<JsonObject> call = service.get_offers_id(id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                int statusCode = response.code();

                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());

                try {
                    JsonArray jsonArray = new JsonArray();
                    jsonArray.add(response.body());
                    ArrayList<Offers> list = utils.parse_offers(context, jsonArray);
                    // The real status is passed even on success, so a caller can tell a 2xx other
                    // than 200 apart.
                    callback.onComplete(list.get(0), statusCode);
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                    callback.onComplete(null, statusCode);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                callback.onComplete(null, -1);
            }
        });
    }

    /**
     * Same flow as get_item_offer, for a single news item. The object is wrapped in an array for
     * parse_news, and the first News is reported with the HTTP status. A parse error or empty
     * result gives (null, status), and a transport failure gives (null, -1). There is no network
     * check or progress bar.
     */
    public void get_item_new(Context context, String id, final ManagerCompleteListener callback) {

        Retrofit httpClient = manager.buildCall(utils.getFromSharedPreferences(context, "url"));


        ManagerService service = httpClient.create(ManagerService.class);

        Call<JsonObject> call = service.get_news_id(id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                int statusCode = response.code();

                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());

                try {
                    JsonArray jsonArray = new JsonArray();
                    jsonArray.add(response.body());
                    ArrayList<News> list = utils.parse_news(context, jsonArray);
                    callback.onComplete(list.get(0), statusCode);
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                    callback.onComplete(null, statusCode);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                callback.onComplete(null, -1);
            }
        });
    }


    /**
     * Fetches the news module definition and passes the parsed Modules to the callback only on
     * status 200 with a body. Other outcomes show a dialog or return silently, so the callback may
     * never run.
     */
    public void get_NewsModule(Context context, ActivityInterface activityInterface) {

        if (utils.isNetworkAvailable(context)) {
            utils.show_progressBar(App.getAppContext(), App.getAppContext().getResources().getString(gr.brivetia.core.R.string.please_wait));

            Retrofit httpClient = manager.buildCall(utils.getFromSharedPreferences(context, "url"));

            ManagerService service = httpClient.create(ManagerService.class);

            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));

            Call<JsonObject> call = service.getNewsModule();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    utils.hide_progressBar();

                    int statusCode = response.code();

                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());

                    if (response.body() == null)
                        return;

                    if (statusCode == 200) {
                        activityInterface.activityStuff(utils.parse_module(response.body()), 200);
                    }else{
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    utils.hide_progressBar();
                    utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                }
            });
        }else
            utils.SnackbarDialog((Activity)context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
    }


}
