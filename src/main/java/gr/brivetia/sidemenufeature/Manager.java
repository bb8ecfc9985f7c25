/*
 * Sends the side-menu feature's requests to the server and routes each reply back to whoever
 * asked. Every public method follows one path: check the network, build a ManagerService from the
 * base URL stored in shared preferences, put the request fields into the one JsonObject held in
 * json, enqueue the call, then on reply hide the progress bar, log the code and URL, and hand a
 * 200 body to a listener, an activity or a dialog. Because json is reused, a key set by one
 * request stays in it for later requests unless a method overwrites or removes it. When the
 * network check fails, context is cast to Activity for the snackbar, so callers must pass an
 * Activity.
 */
package gr.brivetia.sidemenufeature;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ManagerService;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Question;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Manager {
    private final Utils utils;
    private final gr.brivetia.core.utils.Manager manager;
    /**
     * Taken once from the core manager in the constructor and shared by every method. addProperty
     * replaces the value of an existing key, so only keys a method neither sets nor removes carry
     * over; for example, after update_meeting the _id key remains until add_meeting removes it.
     */
    private final JsonObject json;
    private Context context_all;
    private final int timeout=900000000;
    /**
     * Used only by profile, to look up the customer a seller has picked.
     */
    private DBUtils dbUtils;
    ProgressDialog progress;


    /**
     * Creates its own helpers; the request object starts with whatever keys getJson returns from
     * the core manager.
     */
    public Manager() {
        utils = new Utils();
        manager = new gr.brivetia.core.utils.Manager();
        json = manager.getJson();
        dbUtils= new DBUtils();

    }

    /**
     * Fetches the profile for one customer code and passes a 200 body unchanged to
     * managerCompleteListener. No progress bar is shown here, though the reply still calls
     * hide_progressBar.
     */
    public void profile(final Context context, final View view,ManagerCompleteListener managerCompleteListener) {
        // Without a network nothing is sent and no callback ever runs; the user only sees the
        // snackbar in the else branch.
        if(utils.isNetworkAvailable(context)) {
            //SERVICE FOR CALL

            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            // a seller sends the code of the picked customer
            if(utils.getFromSharedPreferencesBooleanFalse(context,"seller")&&dbUtils.findIfHavePickUser(true)!=null){
                // The lookup runs a second time here to get the customer whose presence the
                // condition above checked.
                Customer customer= dbUtils.findIfHavePickUser(true);
                json.addProperty("code",customer.getCode());
            }
            else
            json.addProperty("code",utils.getFromSharedPreferences(context,"code"));
            json.addProperty("token",utils.getFromSharedPreferences(context,"token"));

            // The request is built from json as it stands now, so it also carries any keys left by
            // earlier requests through this Manager.
            Call<JsonObject> call=service.profile(json);
            // Retrofit on Android runs these callbacks on the main thread, so the dialogs and
            // listener calls below can touch the UI directly.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Hiding first means the bar goes away on every outcome, including the early
                    // return for a 2xx reply with no body.
                    utils.hide_progressBar();
                    int responseCodeInt = response.code();
                    // The code and request URL are logged at error level under the appDa4ta tag
                    // for every reply.
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    // Retrofit leaves body() null for any non-2xx response. Those codes go on to
                    // the server_error alert below; only a 2xx response without a body returns here.
                    if (response.body() == null && response.isSuccessful()) {
                        return;
                    }
                    // Only exactly 200 reaches the listener; another 2xx that carries a body, such
                    // as 201, gets the server_error alert instead.
                    if (responseCodeInt == 200) {
                        JsonObject object= response.body();
                        managerCompleteListener.onComplete(object,responseCodeInt);

                    } else {
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));

                    }
                }

                // Network errors and failures to convert the body land here; the listener is not
                // called, so the caller must not wait on it.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    utils.hide_progressBar();
                    utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                }
            });
        } else {
            // The cast needs context to be an Activity; any other Context throws
            // ClassCastException before the snackbar appears.
            utils.SnackbarDialog((Activity) context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
        }
    }
    /**
     * Loads the list of motives and hands the parsed result straight to the given activity instead
     * of a listener.
     */
    public void getMotives(final Context context, final Activity activity) {
        if(utils.isNetworkAvailable(context)) {
            // The bar is shown with the application context; every callback below hides it again.
            utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(gr.brivetia.core.R.string.please_wait));
            //SERVICE FOR CALL

            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            // code is overwritten here with the stored user code, replacing any picked-customer
            // code that profile put in json.
            json.addProperty("token", utils.getFromSharedPreferences(context,"token"));
            json.addProperty("code", utils.getFromSharedPreferences(context,"code"));

            Call<JsonArray> call=service.getMotives(json);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    utils.hide_progressBar();
                    int responseCodeInt = response.code();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    if (response.body() == null && response.isSuccessful()) {
                        return;
                    }
                    if (responseCodeInt == 200) {
                        // parse_motives turns the array into the list passed to fill_list_motives;
                        // the cast that follows throws ClassCastException unless activity is a
                        // NewsActivity.
                        JsonArray object=  response.body();
                        ((NewsActivity) activity).fill_list_motives(utils.parse_motives(context, object), context);
                    } else {
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));

                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    utils.hide_progressBar();
                    utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
        }
    }

    /**
     * Asks for the meetings of the stored userID, optionally filtered by location and a date
     * range, and passes a 200 array unchanged to completeListener. dateFrom, dateUntil and
     * location must not be null, since isEmpty is called on each.
     */
    public void get_meetings(final Context context, final String dateFrom,final String dateUntil,final String location,ManagerCompleteListener completeListener) {
        if (utils.isNetworkAvailable(context)) {
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            // An empty location removes the key, so a location filter left in the shared json by
            // an earlier call is not sent again.
            if(!location.isEmpty())
                json.addProperty("locations",location);
            else
                json.remove("locations");
            // The range is sent only when both ends are non-empty: with dateFrom set and dateUntil
            // empty, both from and until are removed and no date filter goes out.
            if(!dateFrom.isEmpty()&&!dateUntil.isEmpty()){
                json.addProperty("from",dateFrom);
                json.addProperty("until",dateUntil);}
            else {
                json.remove("from");
                json.remove("until");}

            Call<JsonArray> call = service.getMeetings(json);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    utils.hide_progressBar();
                    int responseCodeInt = response.code();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    // Only 200 is handled: any other code neither calls completeListener nor shows
                    // an alert, so the caller hears nothing. With no null-body check here, a 200
                    // without a body passes null to the listener.
                    if (responseCodeInt == 200) {
                        JsonArray object =  response.body();
                        completeListener.onComplete(object,responseCodeInt);

                    }

                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    utils.hide_progressBar();
                    utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
        }
    }
    /**
     * Sends a new date, time, status and comments for the meeting idMeeting. The outcome is shown
     * only as a dialog; nothing is returned to the caller.
     */
    public void update_meeting(final Context context, final String idMeeting,final String date,final String time,int status,String comment) {
        if (utils.isNetworkAvailable(context)) {
            //SERVICE FOR CALL
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            // _id stays in the shared json after this call; add_meeting removes it before building
            // its own request.
            json.addProperty("_id",idMeeting);
            json.addProperty("date",date);
            json.addProperty("time",time);
            // status goes out as a JSON number, while the other fields go out as strings.
            json.addProperty("status",status);
            json.addProperty("comments",comment);

            Call<JsonObject> call = service.updateMeeting(json);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    utils.hide_progressBar();
                    int responseCodeInt = response.code();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    // 200 shows update_success from this module's resources; any other code shows
                    // complaint_fail from the core resources.
                    if (responseCodeInt == 200) {
                        utils.hide_progressBar();
                        utils.AlertDialogSuccessOnSendComplaintForm(context, context.getString(R.string.update_success));
                    } else {
                        utils.hide_progressBar();
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.complaint_fail));
                    }
                }

                // On a network or conversion failure only the progress bar is hidden; the user
                // gets no message.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    utils.hide_progressBar();

                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
        }
    }

    /**
     * Creates a meeting for customer idCustomer with the given date, time, status and comments,
     * reporting the outcome only by dialog.
     */
    public void add_meeting(final Context context, String idCustomer, String date, String time, int status, String comment) {
        if (utils.isNetworkAvailable(context)) {
            //SERVICE FOR CALL
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
            // Removing _id keeps an id left by an earlier update_meeting out of this request. No
            // method here removes customerID, so that key stays in json after this call.
            json.remove("_id");
            json.addProperty("customerID",idCustomer);
            json.addProperty("date",date);
            json.addProperty("time",time);
            json.addProperty("status",status);
            json.addProperty("comments",comment);

            Call<JsonObject> call = service.addMeeting(json);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    utils.hide_progressBar();
                    int responseCodeInt = response.code();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    // Same split as update_meeting, with add_success as the success text.
                    if (responseCodeInt == 200) {
                        utils.hide_progressBar();
                        utils.AlertDialogSuccessOnSendComplaintForm(context, context.getString(R.string.add_success));
                    } else {
                        utils.hide_progressBar();
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.complaint_fail));
                    }
                }

                // As in update_meeting, a failure only hides the progress bar.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    utils.hide_progressBar();

                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
        }
    }

    /**
     * Fetches bank data with only the token added, and passes the result of parse_BankData for a
     * 200 reply to managerCompleteListener.
     */
    public void bankData(final Context context, final View view,ManagerCompleteListener managerCompleteListener) {
        if(utils.isNetworkAvailable(context)) {
            //SERVICE FOR CALL
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            json.addProperty("token",utils.getFromSharedPreferences(context,"token"));

            Call<JsonObject> call=service.getBankData(json);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    utils.hide_progressBar();
                    int responseCodeInt = response.code();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    // As in profile, only a 2xx reply without a body returns here, with no message
                    // and no listener call.
                    if (response.body() == null && response.isSuccessful()) {
                        return;
                    }
                    if (responseCodeInt == 200) {
                        JsonObject object= response.body();
                        managerCompleteListener.onComplete(utils.parse_BankData(context,object),responseCodeInt);

                    } else {
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    utils.hide_progressBar();
                    utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
        }
    }
    /**
     * Loads offers, parses them with parse_news and hands the result with the response code to
     * listener.activityStuff.
     */
    public void get_offersSideMenu(final Context context, final ActivityInterface listener) {
        if(utils.isNetworkAvailable(context)) {
            utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(gr.brivetia.core.R.string.please_wait));
            //SERVICE FOR CALL
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context,"token"));

            Call<JsonArray> call=service.getoffers(json);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    utils.hide_progressBar();
                    int responseCodeInt = response.code();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    if (response.body() == null && response.isSuccessful()) {
                        return;
                    }
                    if (responseCodeInt == 200) {
                        JsonArray object=  response.body();
                        // The listener gets the parsed list, not the raw array, unlike
                        // get_pointSystem and get_priceList.
                        listener.activityStuff(utils.parse_news(context,object),responseCodeInt);

                    } else {
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));

                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    utils.hide_progressBar();
                    utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
        }
    }
    /**
     * Requests the point system for the groups value stored in shared preferences and passes a 200
     * array unchanged to completeListener.
     */
    public void get_pointSystem(final Context context,ManagerCompleteListener completeListener) {
        if (utils.isNetworkAvailable(context)) {
            utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(gr.brivetia.core.R.string.please_wait));
            //SERVICE FOR CALL
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
            // groups is read as a string preference and sent as a string; no method here removes
            // it, so it also goes out with later requests.
            json.addProperty("groups", utils.getFromSharedPreferences(context, "groups"));


            Call<JsonArray> call = service.getPointSystem(json);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    utils.hide_progressBar();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    if (response.body() == null && response.isSuccessful()) {
                        return;
                    }

                    // The code is read only after the null-body check, which lets a non-2xx
                    // response on to the server_error alert.
                    int responseCodeInt = response.code();
                    if (responseCodeInt == 200) {
                        JsonArray object = response.body();
                        completeListener.onComplete(object,responseCodeInt);

                    } else {
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));

                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    utils.hide_progressBar();
                    utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
        }
    }
    /**
     * Same flow as get_pointSystem, with only the token added to the request.
     */
    public void get_priceList(final Context context, ManagerCompleteListener completeListener) {
        if (utils.isNetworkAvailable(context)) {
            utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(gr.brivetia.core.R.string.please_wait));
            //SERVICE FOR CALL
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
            json.addProperty("token", utils.getFromSharedPreferences(context, "token"));

            Call<JsonArray> call = service.getpriceList(json);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    utils.hide_progressBar();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    if (response.body() == null && response.isSuccessful()) {
                        return;
                    }
                    // As in get_pointSystem, the code is read after the null-body check, so a
                    // non-2xx reply gets the server_error alert.
                    int responseCodeInt = response.code();
                    if (responseCodeInt == 200) {
                        JsonArray object = response.body();
                        completeListener.onComplete(object,responseCodeInt);

                    } else {
                        utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));

                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    utils.hide_progressBar();
                    utils.AlertDialog(context, context.getResources().getString(gr.brivetia.core.R.string.server_error));
                }
            });
        } else {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(gr.brivetia.core.R.string.no_internet_connection));
        }
    }

    /**
     * Posts the answers in list for questionnaireID. Unlike the other methods it adds no token,
     * and the listener hears about every HTTP reply that has a body or a non-2xx code.
     */
    public void sendQuestionnaire(final Context context, List<Question> list, String questionnaireID, ManagerCompleteListener completeListener) {
        if(utils.isNetworkAvailable(context)) {
            // This bar uses the caller's context and this module's sendoffline text rather than
            // the application context.
            utils.show_progressBar(context,context.getResources().getString(R.string.sendoffline));
            //SERVICE FOR CALL
            ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context,"url")).create(ManagerService.class);

            json.addProperty("userID",utils.getFromSharedPreferences(context,"userID"));
            json.addProperty("questionnaireID",questionnaireID);
            // Gson turns list into JSON text that is stored as one string value, so data holds
            // something like "[{...}]" as a quoted string, not a nested array.
            json.addProperty("data",new Gson().toJson(list));
            // The alias comes from the branch-company preference.
            json.addProperty("companyAlias", utils.getFromSharedPreferences(context,"branch-company"));

            Call<JsonObject> call=service.postAnswer(json);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    utils.hide_progressBar();
                    Log.e("appDa4ta", String.valueOf(response.code()));
                    Log.e("appDa4ta", call.request().url().toString());
                    // A 2xx reply without a body returns here, so in that case the listener is
                    // never called.
                    if (response.body() == null && response.isSuccessful()) {
                        return;
                    }

                    int responseCodeInt = response.code();
                    if (responseCodeInt == 200) {
                        JsonObject object= response.body();
                        completeListener.onComplete(object,responseCodeInt);

                    } else {
                        // A code other than 200 still reaches the listener, but with a null
                        // object. Listeners must check the object before using it.
                        completeListener.onComplete(null,responseCodeInt);

                    }
                }

                // On a network or conversion failure the listener is not called; the user gets a
                // short toast with this module's server_error text rather than an alert dialog.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    utils.hide_progressBar();
                    Toast.makeText(context,context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    if(progress!=null)
                        progress.dismiss();

                }
            });
        } else {
            // Same Activity cast as in the other methods, but with this module's
            // no_internet_connection string.
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
        }


    }
}
