package gr.brivetia.core.managers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;

import gr.brivetia.core.R;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ManagerService;
import gr.brivetia.core.objects.User;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the requests of the login screen and of the online profile. Every method reads the server
 * address from the "url" preference that Manager.getUrl stores, and reports through
 * ManagerCompleteListener as (data, code). The calls that may end in SnackbarDialog cast their
 * context to Activity, so those callers must pass an Activity.
 */
public class LoginManager {

    private final Utils utils = new Utils();
    private final Manager manager = new Manager();
    /**
     * Every method writes into this one object for the life of the manager, as in the other
     * managers. A later request still carries keys an earlier call set and did not overwrite.
     */
    private final JsonObject json = manager.getJson();

    /**
     * Logs in with the user's region (the code typed on the login screen) and password, and the
     * company picked in the multicompany dialog ("branch-company", empty without one). A 200 with
     * a body stores the token and the user data (see saveUserData) and passes the body with 200;
     * if that body cannot be stored, a server error is shown and null is passed with -1.
     * Any other reply shows a server error and passes null with its code; a failure passes null
     * with -1.
     * <p>
     * Reply: {"token": "...", "user_data": {"_id", "code", "name", "surname", "email", "phone",
     * "afm", "address", "timokatalogos", "groups", "type": {"type", "seller", ...}}}
     */
    public void login(Context context, User user, ManagerCompleteListener managerCompleteListener) {
        if (utils.isNetworkAvailable(context)) {
            utils.show_progressBar(context, context.getResources().getString(R.string.please_wait));
            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("region", user.getRegion());
            json.addProperty("password", user.getPassword());
            json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
            managerService.login(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    utils.hide_progressBar();
                    int code = response.code();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    if (code == 200 && response.body() != null) {
                        JsonObject result = response.body();
                        try {
                            String token = result.get("token").getAsString();
                            saveUserData(context, result.getAsJsonObject("user_data"));
                            utils.saveInSharedPreferences(token, "token", context);
                            // Set here and cleared by the main screen once its data check passed.
                            utils.saveInSharedPreferences(true, "login", context);
                        } catch (Exception e) {
                            Log.e("error", e.toString());
                            utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                            managerCompleteListener.onComplete(null, -1);
                            return;
                        }
                        managerCompleteListener.onComplete(result, code);
                    } else {
                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                        managerCompleteListener.onComplete(null, code);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    utils.hide_progressBar();
                    Log.e("appDa4ta", String.valueOf(t.getMessage()));
                    utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                    managerCompleteListener.onComplete(null, -1);
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Asks the server to reset the password of the user's region (the code typed on the login
     * screen). Every reply reaches the listener with its body and code; a failure passes null
     * with -1.
     */
    public void forgotPassword(Context context, User user, ManagerCompleteListener managerCompleteListener) {
        if (utils.isNetworkAvailable(context)) {
            utils.show_progressBar(context, context.getResources().getString(R.string.please_wait));
            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("region", user.getRegion());
            managerService.forgotPassword(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    utils.hide_progressBar();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    managerCompleteListener.onComplete(response.body(), response.code());
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    utils.hide_progressBar();
                    Log.e("appDa4ta", String.valueOf(t.getMessage()));
                    managerCompleteListener.onComplete(null, -1);
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Fetches the settings before login. Unlike SyncManager.sync_settings nothing is parsed here:
     * every reply reaches the listener with its body and HTTP code, and the caller clears and
     * parses the settings itself. A failure passes null with -1.
     */
    public void sync_settings_for_login(Context context, ManagerCompleteListener managerCompleteListener) {
        if (utils.isNetworkAvailable(context)) {
            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
            managerService.sync_settings(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    managerCompleteListener.onComplete(response.body(), response.code());
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("appDa4ta", String.valueOf(t.getMessage()));
                    managerCompleteListener.onComplete(null, -1);
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Registers this device's push token for the user. Nothing is reported back; the reply is
     * only logged.
     */
    public void sendDeviceToken(Context context, String deviceToken) {
        if (utils.isNetworkAvailable(context)) {
            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            json.addProperty("deviceToken", deviceToken);
            json.addProperty("os", "android");
            managerService.registerDevice(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("appDa4ta", String.valueOf(t.getMessage()));
                }
            });
        }
    }

    /**
     * Refreshes the stored user data from the server. A 200 with a body stores its "user_data"
     * (same shape as in login) and passes the body with 200. A null body returns without calling
     * the listener; another code shows a server error.
     */
    public void profileOnline(Context context, ManagerCompleteListener managerCompleteListener) {
        if (utils.isNetworkAvailable(context)) {
            ManagerService managerService = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            json.addProperty("code", utils.getFromSharedPreferences(context, "code"));
            managerService.profileOnline(json).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    int code = response.code();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    if (response.body() == null) {
                        return;
                    }
                    if (code == 200) {
                        JsonObject result = response.body();
                        try {
                            saveUserData(context, result.getAsJsonObject("user_data"));
                        } catch (Exception e) {
                            Log.e("error", e.toString());
                        }
                        managerCompleteListener.onComplete(result, code);
                    } else {
                        utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("appDa4ta", String.valueOf(t.getMessage()));
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Stores the user under the preference keys the rest of the app reads, in the same forms as
     * SyncManager.sync_customer ("address" and "price_list" keep their JSON text). The type
     * object is also stored through Utils.parse_type, so checkUserType answers for this user.
     * Fields are saved one at a time, so a failure partway leaves the earlier ones saved.
     */
    private void saveUserData(Context context, JsonObject result) {
        utils.saveInSharedPreferences(utils.nullCheckString(result.get("_id")), "userID", context);
        utils.saveInSharedPreferences(utils.nullCheckString(result.get("code")), "code", context);
        utils.saveInSharedPreferences(utils.nullCheckString(result.get("name")) + " " + utils.nullCheckString(result.get("surname")), "name", context);
        utils.saveInSharedPreferences(utils.nullCheckString(result.get("email")), "user-email", context);
        utils.saveInSharedPreferences(utils.nullCheckString(result.get("phone")), "phone", context);
        utils.saveInSharedPreferences(utils.nullCheckString(result.get("afm")), "afm", context);
        JsonObject type = result.getAsJsonObject("type");
        utils.saveInSharedPreferences(utils.nullCheckString(type.get("type")), "type", context);
        utils.saveInSharedPreferences(utils.nullCheckBoolean(type.get("seller")), "seller", context);
        utils.parse_type(context, type);
        utils.saveInSharedPreferences(utils.nullCheckString(result.get("groups")), "groups", context);
        utils.saveInSharedPreferences(result.get("address").toString(), "address", context);
        utils.saveInSharedPreferences(result.get("timokatalogos").toString(), "price_list", context);
    }
}
