/*
 * Wraps the inbox server calls: fetching new inbox items, fetching one item, reading the inbox
 * status flag and marking an item read. Each call builds a Retrofit client from the "url" in
 * shared preferences, fills the shared json object with credentials from the same store, and
 * enqueues the request. Results come back through the caller's listener with a status code, where
 * -1 marks a failed request. getInbox stores the fetched items through utils.parse_notifications
 * and reports only an empty list, so callers read the items from local storage afterwards.
 */
package gr.brivetia.inboxfeature;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ManagerService;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Notifications;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NotificationsManager {

    /**
     * Taken from manager.getJson once per instance and reused by every request method that sends a
     * body. addProperty replaces a key already present, so a later call overwrites token and
     * userID but keeps keys such as notificationID set by an earlier call on the same instance.
     */
    private final JsonObject json;
    private final String urlMain;
    private final Utils utils=new Utils();
    private final Manager manager = new Manager();
    private final int timeout = 900000000;

    private Context context_all;
    ProgressDialog progress;


    public NotificationsManager() {
        json = manager.getJson();
        urlMain = "https://api.vendor.example/v1/";
    }



    public void getInbox(String last_inbox_server, Context context, ActivityInterface activityInterface) {
        // Offline, only a snackbar is shown and the listener is never called; the context must be
        // an Activity for the cast.
        if(utils.isNetworkAvailable(context)){
            // Shown on the application context and hidden when the request completes.
            utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(gr.brivetia.core.R.string.please_wait));
            // The base URL is read from shared preferences on every call, so a changed URL applies
            // to the next request.
            Retrofit retrofit = manager.buildCall(utils.getFromSharedPreferences(context,"url"));
            ManagerService service = retrofit.create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context,"token"));
            json.addProperty("userID", utils.getFromSharedPreferences(context,"userID"));
            json.addProperty("companyAlias", utils.getFromSharedPreferences(context,"branch-company"));
            json.addProperty("notificationID", last_inbox_server);

            Call<JsonArray> inboxCall = service.getInbox(json);
            inboxCall.enqueue(new Callback<JsonArray>() {

                @Override
                public void onResponse(@NotNull Call<JsonArray> call, @NotNull retrofit2.Response<JsonArray> response) {
                    // The progress bar is hidden first on every response, before any branch
                    // returns.
                    utils.hide_progressBar();
                    int statusCode = response.code();
                    Log.e("appDa4ta",String.valueOf(response.code()));
                    Log.e("appDa4ta",call.request().url().toString());
                    // An empty body with 200 reports an empty list.
                    if (statusCode == 200 && response.body() == null) {
                        activityInterface.activityStuff(new ArrayList<Notifications>(),200);
                        return;
                    }
                    if(statusCode == 200){
                        JsonArray inboxItems = response.body();
                        // Parsing runs as task1 of a ThreadInterface, and task2 reports an empty
                        // list with 200 so the caller can reload from storage.
                        new ThreadInterface() {
                            @Override
                            public Runnable task1() {
                                return ()-> utils.parse_notifications(context, inboxItems);
                            }

                            @Override
                            public Runnable task2() {
                                return () -> activityInterface.activityStuff(new ArrayList<Notifications>(),200);
                            }

                        }.run();
                    }else {
                        // Non-200 responses show an alert and report an empty list with the status code.
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                        activityInterface.activityStuff(new ArrayList<Notifications>(),statusCode);
                    }

                }

                @Override
                public void onFailure(@NotNull Call<JsonArray> call, @NotNull Throwable t) {
                    utils.hide_progressBar();
                    // Network or conversion failures report an empty list with -1.
                    activityInterface.activityStuff(new ArrayList<Notifications>(),-1);
                }
            });
        }else{
            utils.SnackbarDialog((Activity) context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
        }

    }


    /**
     * Unlike the other calls, this one passes the item ID and user ID as separate arguments
     * instead of the shared json body, and shows no progress bar.
     */
    public void get_notification_item(Context context,String id, ManagerCompleteListener listener) {

        Retrofit retrofit = manager.buildCall(utils.getFromSharedPreferences(context,"url"));
        ManagerService service = retrofit.create(ManagerService.class);
        Call<JsonObject> itemCall = service.getInboxSingle(id,utils.getFromSharedPreferences(context,"userID"));
        itemCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                int statusCode = response.code();
                Log.e("appDa4ta",String.valueOf(response.code()));
                Log.e("appDa4ta",call.request().url().toString());
                try {
                    // The TypeToken gives Gson the Notifications type. A missing body, as on a
                    // non-2xx response, makes fromJson return null, so the listener gets null with
                    // the status code.
                    Type type = (new TypeToken<Notifications>() {
                    }).getType();
                    Notifications notification = (new Gson()).fromJson(response.body(), type);
                    listener.onComplete(notification,statusCode);
                } catch (Exception w) {
                    Log.e("exception", w.toString());
                }
            }

            @Override
            public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                Log.e("appDa4ta",String.valueOf(t.getMessage()));
                listener.onComplete(null,-1);
            }
        });
    }


    /**
     * Reports the server's boolean inbox status. No callback runs when the body is null, and a
     * non-200 response or a failed request both report false with 200, the same values as a real
     * false status.
     */
    public void getInboxStatus(Context context, ActivityInterface activityInterface) {

        utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(gr.brivetia.core.R.string.please_wait));
        Retrofit retrofit = manager.buildCall(utils.getFromSharedPreferences(context,"url"));
        ManagerService service = retrofit.create(ManagerService.class);
        json.addProperty("token", utils.getFromSharedPreferences(context,"token"));
        json.addProperty("userID", utils.getFromSharedPreferences(context,"userID"));
        json.addProperty("companyAlias", utils.getFromSharedPreferences(context,"branch-company"));
        Call<Boolean> statusCall = service.getInboxStatus(json);
        statusCall.enqueue(new Callback<Boolean>() {

            @Override
            public void onResponse(@NotNull Call<Boolean> call, @NotNull retrofit2.Response<Boolean> response) {
                utils.hide_progressBar();
                int statusCode = response.code();
                Log.e("appDa4ta",String.valueOf(response.code()));
                Log.e("appDa4ta",call.request().url().toString());
                if (response.body() == null) {
                    return;
                }
                if(statusCode == 200){
                    activityInterface.activityStuff(response.body(),200);
                }else {
                    activityInterface.activityStuff(false,200);
                }

            }

            @Override
            public void onFailure(@NotNull Call<Boolean> call, @NotNull Throwable t) {
                utils.hide_progressBar();
                activityInterface.activityStuff(false,200);
            }
        });



    }

    /**
     * Sends the notification ID under the notifications key along with token and userID.
     * companyAlias is not set here, so only a value left by an earlier call on this instance goes
     * with it.
     */
    public void setInboxRead(String id,Context context, ActivityInterface activityInterface) {

        utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(gr.brivetia.core.R.string.please_wait));
        Retrofit retrofit = manager.buildCall(utils.getFromSharedPreferences(context,"url"));
        ManagerService service = retrofit.create(ManagerService.class);
        json.addProperty("token", utils.getFromSharedPreferences(context,"token"));
        json.addProperty("userID", utils.getFromSharedPreferences(context,"userID"));
        json.addProperty("notifications", id);
        Call<Boolean> readCall = service.setInboxRead(json);
        readCall.enqueue(new Callback<Boolean>() {

            @Override
            public void onResponse(@NotNull Call<Boolean> call, @NotNull retrofit2.Response<Boolean> response) {
                utils.hide_progressBar();
                int statusCode = response.code();
                Log.e("appDa4ta",String.valueOf(response.code()));
                Log.e("appDa4ta",call.request().url().toString());
                // With a null body, even on 200, the method returns without calling the listener,
                // so the caller's read-marking callback does not run.
                if (response.body() == null) {
                    return;
                }
                if(statusCode == 200){
                    activityInterface.activityStuff(response.body(),200);
                }else {
                    // Non-200 reports false with 500; onFailure reports false with -1.
                    activityInterface.activityStuff(false,500);
                }

            }

            @Override
            public void onFailure(@NotNull Call<Boolean> call, @NotNull Throwable t) {
                utils.hide_progressBar();
                activityInterface.activityStuff(false,-1);
            }
        });



    }
}
