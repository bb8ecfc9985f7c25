/*
 * Keeps the app's local data in step with a backend reached through Retrofit. It pulls settings,
 * modules and filters, full or paged product data, customer profile fields, payment methods, date
 * and holiday checks and version markers, and stores the results through Utils, DBUtils and shared
 * preferences. The request bodies built here all reuse one JsonObject taken from Manager at
 * construction, filled from stored preferences before each call, so a key stays in place until it
 * is overwritten or removed. Heavy parsing moves off the main thread through a plain Thread, an
 * AsyncTask or a ThreadInterface, and results return through ManagerCompleteListener as an HTTP
 * status or a local code such as -1, 0 or 1. auto_sync compares server version numbers with stored
 * ones and decides which of the other syncs to start.
 */
package gr.brivetia.core.managers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.App;
import gr.brivetia.core.R;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ManagerService;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.OfferPopup;
import gr.brivetia.core.objects.Version;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its only state is the shared request body and an optional progress dialog, so two requests
 * started on the same instance write into the same body.
 */
public class SyncManager {

    private final Utils utils = new Utils();
    private final Manager manager = new Manager();
    /**
     * Every method here adds properties to this object. It removes only seller and date, and each
     * only in one method. For example, a category key set by settingsPushNotifications is still
     * sent by a later auto_sync on the same instance.
     */
    private final JsonObject json = manager.getJson();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Optional dialog handed to SaveAll and saveAllFunction. Every use here checks it for null
     * before calling dismiss or setMessage.
     */
    ProgressDialog progress;

    /**
     * Fetches settings, modules and filters and replaces the stored copies. Once a request has
     * been sent, the listener receives null with the local code 1 on each outcome, never the HTTP
     * status.
     */
    public void sync_settings(Context context, ManagerCompleteListener managerCompleteListener) {

        // When offline, only a snackbar is shown and the listener is not called. The cast requires
        // the context to be an Activity.
        if (utils.isNetworkAvailable(context)) {
            // Reported as the code on every outcome below: after parsing, on a null body and on a
            // transport failure.
            int steps = 1;
            // The progress bar is shown with the application context, not the caller's. Each
            // completion path below hides it again.
            utils.show_progressBar(App.getAppContext(), App.getAppContext().getResources().getString(R.string.please_wait));
            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
            managerService.sync_settings(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    // Retrofit leaves the body null for non-success statuses. That case skips
                    // parsing and goes straight to hiding the bar and calling the listener.
                    if (response.body() != null) {
                        int code = response.code();
                        // Parsing and storing run on a new Thread so the database work stays off
                        // the main thread. The status is captured in a local so the lambda can use
                        // it.
                        Runnable syncSettingsProcess = () -> {
                                        if (code == 200) {
                                            // The clean-up runs only on a 200, so a server error
                                            // leaves the existing settings, modules and filters in
                                            // place.
                                            utils.cleanForSettingsStart(context);
                                            // Any exception from the three parsers is only logged.
                                            // Sections parsed before the failure stay stored, and
                                            // the listener is still called below.
                                            try {
                                                JsonObject result = response.body();
                                                utils.parse_settings(context, result.getAsJsonArray("settings"));
                                                utils.parse_modules(result.getAsJsonArray("modules"));
                                                utils.parse_filters(result.getAsJsonArray("filters"));
                                                Log.e("settings", result.toString());
                                            } catch (Exception e) {
                                                Log.e("exc", e.toString());
                                            }
                                        } else {
                                            utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                                        }
                            // This runnable executes on the worker thread, so hiding the progress
                            // bar and calling the listener are posted back to the UI thread of the
                            // Activity.
                            Runnable finish = ()->{
                                utils.hide_progressBar();
                                managerCompleteListener.onComplete(null, steps);

                            };
                            ((Activity) context).runOnUiThread(finish);




                        };
                        new Thread(syncSettingsProcess).start();
                    } else {
                        utils.hide_progressBar();
                        managerCompleteListener.onComplete(null, steps);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    utils.hide_progressBar();
                    managerCompleteListener.onComplete(null, steps);
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Sends the given date with the stored token and passes the raw body and HTTP status to the
     * callback. The body is null for non-success statuses, and a transport failure reports null
     * with -1. There is no network check and no progress bar.
     */
    public void validDate(Context context, String date, ManagerCompleteListener callback) {
        ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        json.addProperty("date", date);
        managerService.validDate(json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                int code = response.code();
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                callback.onComplete(response.body(), code);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                callback.onComplete(null, -1);
            }
        });
    }

    /**
     * Same flow as validDate against the holidays endpoint: body plus status on a response, null
     * with -1 on a transport failure.
     */
    public void checkHolidaysForMonth(Context context, String date, ManagerCompleteListener callback) {
        ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        json.addProperty("date", date);
        managerService.checkHolidaysForMonth(json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                int code = response.code();
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                callback.onComplete(response.body(), code);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                callback.onComplete(null, -1);
            }
        });
    }

    /**
     * Only a 200 reaches the callback, with the JsonArray body. Any other status hides the
     * progress bar and shows a server error without calling back. A transport failure hides the
     * bar and reports null with -1.
     */
    public void get_payment_methods(Context context, ManagerCompleteListener callback) {
        ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        // A stored client_code means a seller is acting for a client, so the client's code is sent
        // with seller=true. Otherwise the user's own code is sent, and this call removes the
        // seller key.
        if (!utils.getFromSharedPreferences(context, "client_code").isEmpty()) {
            json.addProperty("code", utils.getFromSharedPreferences(context, "client_code"));
            json.addProperty("seller", true);
        } else {
            json.addProperty("code", utils.getFromSharedPreferences(context, "code"));
            json.remove("seller");
        }
        // This endpoint answers with a JSON array, not an object, so the callback type differs
        // from the other calls.
        managerService.getPaymentMethods(json).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                int code = response.code();
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                if (code == 200) {
                    callback.onComplete(response.body(), code);
                } else {
                    utils.hide_progressBar();
                    utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                utils.hide_progressBar();
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                callback.onComplete(null, -1);
            }
        });
    }

    /**
     * Full product resync. It wipes six local tables, stores the server payload through SaveAll,
     * and then reopens the main screen. There is no listener, so the outcome is visible only
     * through the UI.
     */
    public void get_products_sync(Context context) {

        if (utils.isNetworkAvailable(context)) {
            // The sync_product text is shown with the application context while the request runs.
            utils.show_progressBar(App.getAppContext(), App.getAppContext().getResources().getString(R.string.sync_product));
            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("code", utils.getFromSharedPreferences(context, "code"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            managerService.get_products(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    // Only a non-null body with status 200 starts the wipe and save. A non-200
                    // body shows a server error.
                    if (response.body() != null) {
                        if (response.code() == 200) {
                            // SaveAll is an AsyncTask, which must be started on the UI thread, so
                            // this runnable is posted there. notification_sync false makes it
                            // reopen the main screen when it finishes.
                            Runnable saveAll = () -> new SaveAll(response.body(), progress, context, false).execute();
                            // Clear the local tables off the UI thread, then store the new data
                            Runnable cleanTables = () -> {
                                // The wipe runs on a worker thread before SaveAll is posted, so
                                // the new rows replace the old ones rather than adding to them.
                                dbUtils.cleanTableProduct();
                                dbUtils.cleanTableCustomer();
                                dbUtils.cleanTableCategory();
                                dbUtils.cleanTableMotherCategory();
                                dbUtils.cleanTableParts();
                                dbUtils.cleanTableGroups();
                                ((Activity) context).runOnUiThread(saveAll);
                            };
                            new Thread(cleanTables).start();
                        } else {
                            utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a transport failure, a toast is shown, the dialog is dismissed if present
                    // and the progress bar is hidden. No other state changes.
                    Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                    if (progress != null) progress.dismiss();
                    utils.hide_progressBar();
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * <p>Checks the versions reported by the server and triggers the matching sync actions</p>
     *
     * @param context               pass the context from where you call
     * @param managerCompleteListener pass the interface that receives (Object response , int code )
     */
    public void auto_sync(Context context, ManagerCompleteListener managerCompleteListener) {
        // Offline, only a snackbar is shown and the listener is not called.
        if (utils.isNetworkAvailable(context)) {
            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            managerService.get_version(json).enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    // A 401 ends the session. Stored data is cleared through cleanAll, and the
                    // login screen is opened before any body is read.
                    if (response.code() == 401) {
                        utils.cleanAll(context);
                        Intent intent = new Intent();
                        // The login screen is named by class name within the app's own package and
                        // resolved when the intent is started.
                        intent.setClassName(context.getPackageName(), "gr.brivetia.loginfeature.LoginActivity");
                        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back
                        // cannot return to screens of the cleared session.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    } else {
                        if (response.body() != null) {

                            if (response.code() == 200) {
                                JsonArray result = response.body();

                                // Any array element carrying a token replaces the stored token, so
                                // with several the last one wins. This runs before the version
                                // loop, so the syncs started below send the new token.
                                for (int i = 0; i < result.size(); i++) {
                                    JsonObject object = result.get(i).getAsJsonObject();
                                    if (object.get("token") != null) {
                                        utils.saveInSharedPreferences(object.get("token").getAsString(), "token", context);
                                    }
                                }

                                ArrayList<Version> versions = utils.parse_version(result);
                                // Each version entry is handled on its own, so one response can
                                // call the listener several times. For example, a changed content
                                // entry and a changed logout entry give 200 and -1.
                                for (int i = 0; i < versions.size(); i++) {
                                    switch (versions.get(i).getType()) {
                                        case "logout":
                                            // A raised logout version reports -1 to the listener,
                                            // which the caller treats as a request to sign out.
                                            if (checkVersion(versions.get(i).getVersion(), context, "logout_version", true))
                                                managerCompleteListener.onComplete(null, -1);

                                            break;

                                        case "status":
                                            // A true status opens a dialog that cannot be
                                            // cancelled. Its confirm button reports -1, the same
                                            // code as the logout case.
                                            if(versions.get(i).isStatus()){
                                                AlertDialogInvalidApp(context, context.getResources().getString(R.string.logout_required), new ActivityInterface() {
                                                    @Override
                                                    public void activityStuff(Object result, int statusCode) {
                                                        managerCompleteListener.onComplete(null, -1);
                                                    }
                                                });
                                            }

                                            break;
                                        case "content":

                                            // A raised content version only reports 200. Reloading
                                            // content is left to the listener.
                                            if (checkVersion(versions.get(i).getVersion(), context, "version", true))
                                                managerCompleteListener.onComplete(null, 200);

                                            break;

                                        case "settings":
                                            // A raised settings version starts sync_settings,
                                            // which later reports code 1 to the same listener.
                                            if (checkVersion(versions.get(i).getVersion(), context, "setting_version", true))
                                                sync_settings(context, managerCompleteListener);
                                            break;
                                        case "app":
                                            Version version = versions.get(i);
                                            break;
                                        case "customers":
                                            // A raised customers version refreshes the stored
                                            // profile fields through sync_customer. No listener is
                                            // involved.
                                            if (checkVersion(versions.get(i).getVersion(), context, "customers_version", true))
                                                sync_customer(context);
                                            break;

                                        case "url":
                                            // On a raised url version, the base URL and the images
                                            // URL are fetched again from Manager.getUrl while a
                                            // progress bar is shown.
                                            if (checkVersion(versions.get(i).getVersion(), context, "url_version", true)) {
                                                utils.show_progressBar(context, context.getString(R.string.please_wait));
                                                new Manager().getUrl((result1, code) -> {
                                                    utils.hide_progressBar();
                                                    if (code == 200) {
                                                        try {
                                                            JsonObject responseObject = (JsonObject) result1;
                                                            // A trailing slash is added to url before saving, so
                                                            // "api" is stored as "api/". imagesUrl is stored as
                                                            // received. A missing key throws and is only logged.
                                                            utils.saveInSharedPreferences(responseObject.get("url").getAsString() + "/", "url", context);
                                                            utils.saveInSharedPreferences(responseObject.get("imagesUrl").getAsString(), "imagesUrl", context);

                                                        } catch (Exception e) {
                                                            Log.e("error", e.toString());
                                                        }
                                                    } else if (code == 500) {
                                                        utils.AlertDialog(context, context.getResources().getString(R.string.logout_required));
                                                    } else
                                                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                                                });
                                            }

                                            break;
                                        default:
                                            // Every type not listed above shares the single
                                            // other_version key, and a rise in it also starts a
                                            // settings sync.
                                            if (checkVersion(versions.get(i).getVersion(), context, "other_version", true))
                                                sync_settings(context, managerCompleteListener);
                                            break;
                                    }
                                }
                            } else {
                                // A non-null body with a status other than 200 or 401 shows a
                                // server error, and no version is checked.
                                utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {

                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Refreshes the stored profile of the current user from user_data. It reports nothing back;
     * errors show only as a dialog or a log line.
     */
    private void sync_customer(Context context) {

        if (utils.isNetworkAvailable(context)) {
            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("code", utils.getFromSharedPreferences(context, "code"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            managerService.sync_customer(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The progress bar is hidden on every response, whatever its status.
                    utils.hide_progressBar();

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                // A missing or null field throws inside this try. Fields saved
                                // before it stay stored, and the later ones are skipped.
                                JsonObject result = response.body().getAsJsonObject("user_data");
                                Log.e("herr", result.toString());
                                utils.saveInSharedPreferences(result.get("_id").getAsString(), "userID", context);
                                utils.saveInSharedPreferences(result.get("code").getAsString(), "code", context);
                                // toString keeps the JSON form, so a string is stored with its
                                // quotes and an object as JSON text. The fields read with
                                // getAsString store the bare value.
                                utils.saveInSharedPreferences(result.get("timokatalogos").toString(), "price_list", context);
                                utils.saveInSharedPreferences(result.get("phone").getAsString(), "phone", context);
                                // Name and surname are joined by one space, so "First" and "Last"
                                // are stored as "First Last".
                                utils.saveInSharedPreferences(result.get("name").getAsString() + " " + result.get("surname").getAsString(), "name", context);
                                utils.saveInSharedPreferences(result.get("afm").getAsString(), "afm", context);
                                utils.saveInSharedPreferences(result.get("address").toString(), "address", context);
                                utils.saveInSharedPreferences(result.get("address").toString(), "address", context);
                                // The nested type object supplies its own type field, which is
                                // stored under the type key.
                                JsonObject type = result.getAsJsonObject("type");
                                utils.saveInSharedPreferences(type.get("type").getAsString(), "type", context);
                                result.getAsJsonObject("company");
                            } catch (Exception e) {
                                Log.e("error", e.toString());
                            }
                        }
                    } else {
                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }

    }

    /**
     * Asks Play Core for update information and, when an update is available and the immediate
     * type is allowed, starts the in-app update flow on the given Activity.
     */
    private void updateFromGoogle(Context context, Version v) {
        AppUpdateManager appUpdateManager;
        appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    // A true status starts the blocking immediate flow with request code 500,
                    // otherwise the flexible flow with 501. The Activity receives the outcome
                    // under these codes in onActivityResult.
                    if (v.isStatus())
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, (Activity) context, 500);
                    else
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, (Activity) context, 501);
                } catch (Exception e) {
                    Log.e("exception in update", e.toString());
                }
            }
        });
    }

    /**
     * Sends a push-notification preference, given as category and action, for the current user.
     */
    public void settingsPushNotifications(String category, String action, final ManagerCompleteListener managerCompleteListener, Context context) {

        // Offline, the listener gets null with 0, the same code as a transport failure. Unlike
        // most methods here, no snackbar is shown.
        if (utils.isNetworkAvailable(context)) {

            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            json.addProperty("category", category);
            json.addProperty("action", action);
            managerService.settingsPushNotifications(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    if (response.body() != null) {
                        int code = response.code();
                        // A 200 with a body reports an empty string and 200. Any other status
                        // shows a server error and reports null with that status.
                        if (code == 200) {
                            managerCompleteListener.onComplete("", code);
                        } else {
                            utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                            managerCompleteListener.onComplete(null, code);

                        }
                    } else {
                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                        managerCompleteListener.onComplete(null, response.code());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    managerCompleteListener.onComplete(null, 0);

                }
            });

        } else {
            managerCompleteListener.onComplete(null, 0);
        }

    }

    // A version seen for the first time is only stored, it does not count as an update
    private boolean checkVersion(int version, Context context, String type, boolean save) {
        // With save true, the new value is always written. Stored 5 and server 6 writes 6 and
        // returns true. Stored 6 and server 6 returns false. Stored 7 and server 6 writes 6 and
        // returns false, so the stored value can go down.
        int oldVersion = utils.getFromSharedPreferencesIntZero(context, type);

        if (oldVersion < version && oldVersion != 0) {
            // With save false, a raised version returns true without being recorded, so the same
            // rise is reported again on the next check.
            if (save) utils.saveInSharedPreferencesInt(version, type, context);
            return true;

        } else {
            utils.saveInSharedPreferencesInt(version, type, context);
            return false;

        }
    }

    /**
     * Shows the offer dialog described by the offer_popup module, if that module is stored and
     * visible.
     */
    public void showOfferPopup(Context context) {
        // The module is read from the Room database on the calling thread.
        Modules modules = AppDatabase.getAppDatabase(context).modulesDao().getModuleAlias("offer_popup");

        // A missing or hidden module shows nothing.
        if (modules != null && modules.getVisible()) {
            Type type = new TypeToken<ArrayList<OfferPopup>>() {
            }.getType();
            // The module's data field holds a JSON list of OfferPopup entries, which Gson maps
            // through the TypeToken to keep the element type.
            ArrayList<OfferPopup> data = new Gson().fromJson(modules.getData(), type);

            View contentView = LayoutInflater.from(context).inflate(R.layout.offer_popup, null);
            AlertDialog alert = new AlertDialog.Builder(context).create();
            alert.setView(contentView);
            alert.show();
            // getWindow is taken after show, when the dialog has a window. The window is sized to
            // wrap the content.
            Objects.requireNonNull(alert.getWindow()).setLayout(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);


            ConstraintLayout layout = contentView.findViewById(R.id.layout_root);
            // Clearing the tint lets the layout's own background show without a tint.
            layout.setBackgroundTintList(null);

            TextView title = contentView.findViewById(R.id.offerTitle);
            TextView subtitle = contentView.findViewById(R.id.offerSubtitle);
            TextView offerBody = contentView.findViewById(R.id.offerBody);
            TextView offerDate = contentView.findViewById(R.id.offerDate);

            // Entries are matched by their type. Unknown types are ignored, and a repeated type
            // overwrites the earlier text, so the last title entry wins.
            for (int i = 0; i < data.size(); i++) {
                switch (data.get(i).getType()) {
                    case "title":
                        title.setText(data.get(i).getName());
                        break;
                    case "subtitle":
                        subtitle.setText(data.get(i).getName());
                        break;
                    case "body":
                        offerBody.setText(data.get(i).getName());
                        break;
                    case "date":
                        // The date line is the until_date text, one space, then the date formatted
                        // by Utils.
                        offerDate.setText(context.getResources().getString(R.string.until_date) + " " + utils.formatDateOfferPopup(data.get(i).getDate()));
                        break;
                }
            }

            ImageButton closeIcon = contentView.findViewById(R.id.offerCloseIcon);
            // The close icon only dismisses the dialog. Nothing is stored, so the offer appears
            // again on the next call.
            closeIcon.setOnClickListener(v -> {

                alert.dismiss();

            });


        }

    }

    /**
     * Fetches one page of product data for a notification-driven sync and stores it without
     * leaving the current screen.
     */
    public void getProductsSyncNotification(int page, Context context, ManagerCompleteListener managerCompleteListener) {

        if (utils.isNetworkAvailable(context)) {
            String date = utils.getFromSharedPreferences(context, "syncDate");
            Log.e("date", date);
            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            // products true and the page number select a paged product download from the shared
            // endpoint that getOthersSyncNotification also uses.
            json.addProperty("products", true);
            json.addProperty("page", page);
            json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));

            // When no sync date was stored, this call removes the date key.
            if (!date.isEmpty()) {
                json.addProperty("date", utils.getFromSharedPreferences(context, "syncDate"));

            } else {
                json.remove("date");
            }
            // code and userID are written after the date decision. Their order in the body does
            // not change which keys are sent.
            json.addProperty("code", utils.getFromSharedPreferences(context, "code"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            managerService.get_products_dev(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    if (response.body() != null) {

                        int code = response.code();
                        if (code == 200) {

                            // notification_sync true keeps saveAllFunction from restarting the
                            // main screen. The listener receives the body and 200.
                            saveAllFunction(response.body(), progress, context, true, managerCompleteListener, code);
                        } else {
                            // A non-200 or null body reports null with the status, and nothing is
                            // stored.
                            managerCompleteListener.onComplete(null, code);
                        }
                    } else {
                        managerCompleteListener.onComplete(null, response.code());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                    if (progress != null) progress.dismiss();
                    managerCompleteListener.onComplete(null, -1);
                }
            });

        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }

    }

    /**
     * Fetches the non-product sections from the same endpoint with products false. No page or date
     * key is set or removed here.
     */
    public void getOthersSyncNotification(Context context, ManagerCompleteListener managerCompleteListener) {

        if (utils.isNetworkAvailable(context)) {

            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("products", false);

            json.addProperty("code", utils.getFromSharedPreferences(context, "code"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
            managerService.get_products_dev(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    if (response.body() != null) {

                        int code = response.code();
                        if (code == 200) {
                            // notification_sync false makes saveAllFunction reopen the main screen
                            // after storing.
                            saveAllFunction(response.body(), progress, context, false, managerCompleteListener, code);
                        } else {
                            managerCompleteListener.onComplete(null, code);
                        }
                    } else {
                        managerCompleteListener.onComplete(null, response.code());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                    if (progress != null) progress.dismiss();
                    managerCompleteListener.onComplete(null, -1);
                }
            });

        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }

    }

    /**
     * Stores every section present in the payload and then reports to the listener. Unlike SaveAll
     * it has no pricelist step and no progress messages.
     */
    private void saveAllFunction(JsonObject result, ProgressDialog progress, Context context, boolean notification_sync, ManagerCompleteListener managerCompleteListener, int code) {
        // task1 holds the parsing, and task2 holds the reporting and navigation. How the two are
        // scheduled is up to ThreadInterface.run.
        ThreadInterface threadInterface = new ThreadInterface() {
            @Override
            public Runnable task1() {
                return () -> {
                    try {
                        // Sections are parsed in a fixed order, and each is skipped when its key
                        // is absent.
                        if (result.has("categories"))
                            utils.parse_categories(context, result.getAsJsonArray("categories"), false);

                        if (result.has("mcategories"))
                            utils.parse_mcategories(result.getAsJsonArray("mcategories"), false);

                        if (result.has("news")) utils.parse_news(context, result.getAsJsonArray("news"));

                        if (result.has("offers"))
                            utils.parse_offers(context, result.getAsJsonArray("offers"));

                        if (result.has("products"))
                            utils.parse_products(context, result.getAsJsonArray("products"), false);

                        if (result.has("customers"))
                            utils.parse_customers(result.getAsJsonArray("customers"));

                        if (result.has("orders"))
                            utils.parse_orders(context, result.getAsJsonArray("orders"));

                        if (result.has("groups"))
                            utils.parse_groups(context, result.getAsJsonArray("groups"));

                        if (result.has("parts"))
                            utils.parse_parts(context, result.getAsJsonArray("parts"));

                        if (result.has("settings"))
                            utils.parse_settings(context, result.getAsJsonArray("settings"));

                        if (result.has("modules"))
                            utils.parse_modules(result.getAsJsonArray("modules"));

                        // A JSON null under gama fails the cast inside getAsJsonObject and lands
                        // in the catch below.
                        if (result.has("gama")) {
                            if (result.getAsJsonObject("gama") != null)
                                utils.parse_gama(context, result.getAsJsonObject("gama"));

                        }
                        if (result.has("type")) {
                            if (result.getAsJsonObject("type") != null)
                                utils.parse_type(context, result.getAsJsonObject("type"));
                        }

                        // Glide allows clearDiskCache only off the main thread, so this call
                        // belongs in the parsing task.
                        Glide.get(context).clearDiskCache();

                    } catch (Exception e) {
                        // A failure stops at the failing section. Sections stored before it
                        // remain, and the listener still gets the payload with the original
                        // status.
                        managerCompleteListener.onComplete(result, code);
                    }
                };
            }

            @Override
            public Runnable task2() {
                return () -> {

                    managerCompleteListener.onComplete(result, code);
                    // Glide allows clearMemory only on the main thread, so it sits in the
                    // reporting task.
                    Glide.get(context).clearMemory();
                    if (progress != null) {
                        progress.dismiss();
                    }

                    // Only non-notification syncs restart on the main screen, in a fresh task
                    // without the old back stack.
                    if (!notification_sync) {
                        Intent intent = new Intent();
                        intent.setClassName(context, Activities.MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                    Log.d("sync" + " onPostExecute", "" + result);
                };
            }
        };

        threadInterface.run();


    }

    /**
     * Shows a warning dialog with fixed title and confirm texts and the given message. Confirming
     * dismisses it and calls activityStuff with null and 200.
     */
    private void AlertDialogInvalidApp(Context context, String title, ActivityInterface activityInterface) {
        SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("\u03a0\u03a1\u039f\u03a3\u039f\u03a7\u0397")
                .setContentText(title)
                .setConfirmText("\u039f\u039a")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    activityInterface.activityStuff(null, 200);

                });
        // The dialog is shown only after Utils has applied its colours.
        SweetAlertDialog coloredAlert = utils.setColorInSweetAlert(context, alert);
        // Not cancellable, so Back or an outside touch cannot close it, and the callback runs only
        // through the confirm button.
        coloredAlert.setCancelable(false);
        coloredAlert.show();
    }

    /**
     * Background save of a full sync payload, with step messages shown in the optional progress
     * dialog.
     */
    class SaveAll extends AsyncTask<Void, Integer, String> {

        String TAG = getClass().getSimpleName();
        ProgressDialog progress;
        Context context;
        JsonObject result;
        String[] sync_messagesArray;
        boolean notification_sync;

        public SaveAll(JsonObject result, ProgressDialog progress, Context context, boolean notification_sync) {
            this.progress = progress;
            this.result = result;
            this.context = context;
            this.notification_sync = notification_sync;
            // The step messages are loaded once. Indices 0 to 9 are published, so the array needs
            // at least ten entries.
            sync_messagesArray = context.getResources().getStringArray(R.array.sync_messages);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Log.d(TAG + " PreExceute", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(Void... arg0) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");

            // Each publishProgress call pairs a message index with a percentage that
            // onProgressUpdate shows together.
            publishProgress(0, 10);
            if (result.has("categories")) {
                utils.parse_categories(context, result.getAsJsonArray("categories"), false);
                publishProgress(1, 20);

            }

            if (result.has("mcategories")) {
                utils.parse_mcategories(result.getAsJsonArray("mcategories"), false);
                publishProgress(2, 30);

            }

            if (result.has("news")) {
                utils.parse_news(context, result.getAsJsonArray("news"));
                publishProgress(3, 40);

            }

            if (result.has("offers")) {
                utils.parse_offers(context, result.getAsJsonArray("offers"));
                publishProgress(4, 50);

            }

            if (result.has("products")) {
                // The image disk cache is cleared before new products are stored. doInBackground
                // runs off the main thread, as Glide requires.
                Glide.get(context).clearDiskCache();

                utils.parse_products(context, result.getAsJsonArray("products"), false);
                publishProgress(5, 60);

            }

            if (result.has("customers")) {
                utils.parse_customers(result.getAsJsonArray("customers"));
                publishProgress(6, 70);

            }

            if (result.has("orders")) {
                utils.parse_orders(context, result.getAsJsonArray("orders"));
                publishProgress(7, 80);

            }

            if (result.has("groups")) {
                utils.parse_groups(context, result.getAsJsonArray("groups"));
                publishProgress(8, 90);

            }

            // Parts, pricelist, settings, modules, gama and type publish no step. The dialog keeps
            // the last message until the final 100 percent.
            if (result.has("parts")) {
                utils.parse_parts(context, result.getAsJsonArray("parts"));

            }

            if (result.has("pricelist")) {
                utils.parse_pricelistforproducts(result.getAsJsonArray("pricelist"));

            }

            if (result.has("settings")) {
                utils.parse_settings(context, result.getAsJsonArray("settings"));

            }

            if (result.has("modules")) {
                utils.parse_modules(result.getAsJsonArray("modules"));
            }


            if (result.has("gama")) {
                if (result.getAsJsonObject("gama") != null)
                    utils.parse_gama(context, result.getAsJsonObject("gama"));

            }
            if (result.has("type")) {
                // A JSON null under type is skipped here, because getAsJsonObject would fail its
                // cast on it.
                if (!result.get("type").isJsonNull()) {
                    if (result.getAsJsonObject("type") != null)
                        utils.parse_type(context, result.getAsJsonObject("type"));
                }
            }





            // 100 percent is published with the last message index whether or not any section was
            // present.
            publishProgress(9, 100);

            publishProgress(9, 100);
            Glide.get(context).clearDiskCache();

            return "You are at PostExecute";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            if (progress != null) {
                // For example, values 5 and 60 show message 5 followed by " - 60%".
                progress.setMessage(sync_messagesArray[values[0]] + " - " + values[1] + "%");

            }
            Log.d(TAG + " onProgressUpdate", "You are in progress update ... " + values[0]);

        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (progress != null) {
                progress.dismiss();

            }

            if (!notification_sync) {
                Glide.get(context).clearMemory();

                Intent intent = new Intent();
                intent.setClassName(context, Activities.MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }


            Log.d(TAG + " onPostExecute", "" + result);
        }
    }
}
