/*
 * Wraps six audit endpoints of a remote service behind callback methods. Each public method first
 * checks connectivity; without it, it shows a snackbar and never calls the listener. Otherwise it
 * builds a fresh Retrofit client from the base URL stored under the "url" preference and enqueues
 * the request, most of which carry the "userID" preference. The reply goes through onCallResponse
 * or onCallFailure, which report back on the main thread through ManagerListener.onComplete with a
 * result and a status code.
 */
package gr.brivetia.sidemenufeature.audits.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import gr.brivetia.core.R;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.audits.entities.Audit;
import gr.brivetia.sidemenufeature.audits.entities.Question;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuditsManager {
    private final Utils utils;
    /**
     * Connect timeout in milliseconds used by buildCall; read and write timeouts stay at OkHttp's
     * defaults.
     */
    private final int timeout;

    public AuditsManager() {
        utils = new Utils();
        // 15 * 60 * 1000 = 900,000 ms, i.e. 15 minutes.
        timeout = 15 * 60 * 1000;
    }
    /**
     * Builds a new OkHttp client and Retrofit instance on every call, so a changed base URL takes
     * effect on the next request. The url must be a full base URL ending in "/", since Retrofit's
     * builder throws IllegalArgumentException otherwise.
     */
    public Retrofit buildCall(Context context, String url){
        OkHttpClient okHttpClient = new OkHttpClient.Builder().
                connectTimeout(timeout, TimeUnit.MILLISECONDS).
                build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url)
                .client(okHttpClient)
                // as Manager: the host's Retrofit does not see Android, so replies are handed to
                // the main thread, where the callers' dialogs and views live
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        return retrofit;
    }

    /**
     * Reads the base URL from shared preferences each time and returns a fresh AuditsService
     * proxy; no client is kept between requests.
     */
    private AuditsService getAuditsService(Context context) {
        Retrofit retrofit = buildCall(context, utils.getFromSharedPreferences(context, "url"));
        return retrofit.create(AuditsService.class);
    }

    /**
     * Turns an HTTP reply into one onComplete call. Retrofit leaves body() null for non-2xx codes,
     * so errors land in the first branch with their real code. A body is passed on only for
     * exactly 200, so a 201 with a body is reported as (null, 201). The progress bar is hidden
     * before the listener runs.
     */
    private void onCallResponse(Call call, Response response, ManagerListener callback) {
        utils.hide_progressBar();

        int code = response.code();
        Log.e("appDa4ta", String.valueOf(response.code()));
        Log.e("appDa4ta", call.request().url().toString());

        if (response.body() == null) {
            callback.onComplete(null, code);
            return;
        }

        if (code == 200) callback.onComplete(response.body(), 200);
        else callback.onComplete(null, code);
    }


    /**
     * Any transport or conversion failure, such as a timeout or unparsable JSON, is reported as
     * code 404 with a null result, so listeners cannot tell it apart from a real 404 reply.
     */
    private void onCallFailure(Call call, Throwable t, ManagerListener callback) {
        Log.e("appDa4ta", call.request().url().toString());
        Log.e("appDa4ta", t.toString());

        callback.onComplete(null, 404);
    }


    /**
     * Fetches the audits of the stored user; on success the listener's result is a List<Audit>.
     */
    public void getAudits(@NonNull Context context, ManagerListener callback) {
        if (utils.isNetworkAvailable(context)) {
            AuditsService auditService = getAuditsService(context);
            Call<List<Audit>> call = auditService.getAudits(utils.getFromSharedPreferences(context, "userID"));
            call.enqueue(new Callback<List<Audit>>() {
                @Override
                public void onResponse(Call<List<Audit>> call, Response<List<Audit>> response) {
                    onCallResponse(call, response, callback);

                }

                @Override
                public void onFailure(Call<List<Audit>> call, Throwable t) {
                    onCallFailure(call, t, callback);
                }
            });
        }else {
            showNoInternetDialog(context);
        }
    }

    /**
     * Sends the given audit as the request body; the listener receives the Audit parsed from the
     * reply. Unlike the other calls, this one adds no user id.
     */
    public void saveAudit(@NonNull Context context, @NonNull Audit audit, ManagerListener callback) {
        if (utils.isNetworkAvailable(context)) {

            AuditsService auditsService = getAuditsService(context);
            Call<Audit> call = auditsService.saveAudit(audit);


            call.enqueue(new Callback<Audit>() {
                @Override
                public void onResponse(Call<Audit> call, Response<Audit> response) {
                    onCallResponse(call, response, callback);
                }

                @Override
                public void onFailure(Call<Audit> call, Throwable t) {
                    onCallFailure(call, t, callback);

                }
            });
        }else {
            showNoInternetDialog(context);
        }
    }

    /**
     * Deletes by audit id for the stored user; the result is the raw ResponseBody, whose content
     * is not read here.
     */
    public void deleteAudit(@NonNull Context context, @NonNull String auditID, ManagerListener callback) {
        /* Check if there is internet connection */
        if (utils.isNetworkAvailable(context)) {
            /* Get service */
            AuditsService auditService = getAuditsService(context);

            /* Call service */
            Call<ResponseBody> call = auditService.deleteAudit(auditID, utils.getFromSharedPreferences(context, "userID"));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    onCallResponse(call, response, callback);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    onCallFailure(call, t, callback);
                }
            });
        }else {
            showNoInternetDialog(context);
        }
    }

    /**
     * Fetches a List<String> for the stored user.
     */
    public void getLists(Context context, ManagerListener callback) {
        /* Check if there is internet connection */
        if (utils.isNetworkAvailable(context)) {
            /* Get service */
            AuditsService auditService = getAuditsService(context);

            /* Call service */
            Call<List<String>> call = auditService.getLists(utils.getFromSharedPreferences(context, "userID"));
            call.enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    onCallResponse(call, response, callback);

                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                    onCallFailure(call, t, callback);
                }
            });
        }else {
            showNoInternetDialog(context);
        }
    }

    /**
     * Fetches the questions of the named list for the stored user; the result is a List<Question>.
     */
    public void getList(@NonNull Context context, @NonNull String list, ManagerListener callback) {
        if (utils.isNetworkAvailable(context)) {
            /* Get service */
            AuditsService auditService = getAuditsService(context);

            /* Call service */
            Call<List<Question>> call = auditService.getList(list, utils.getFromSharedPreferences(context, "userID"));
            call.enqueue(new Callback<List<Question>>() {
                @Override
                public void onResponse(Call<List<Question>> call, Response<List<Question>> response) {
                    onCallResponse(call, response, callback);
                }

                @Override
                public void onFailure(Call<List<Question>> call, Throwable t) {
                    onCallFailure(call, t, callback);
                }
            });
        }else {
            showNoInternetDialog(context);
        }
    }

    /**
     * Uploads one image file as a multipart part and passes the reply on as a Gson JsonObject.
     */
    public void uploadImage(@NonNull Context context, @NonNull File file, ManagerListener callback) {
        if (utils.isNetworkAvailable(context)) {
            /* Get service */
            AuditsService auditService = getAuditsService(context);


            // The file is read from disk when the request is written, not here, so it must still
            // exist when the enqueued call runs.
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The server receives the file under the form field "user" with its own file name,
            // e.g. photo.jpg.
            MultipartBody.Part body = MultipartBody.Part.createFormData("user", file.getName(), reqFile);

            Call<JsonObject> call = auditService.uploadImage(utils.getFromSharedPreferences(context, "userID"),body);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    onCallResponse(call, response, callback);

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    onCallFailure(call, t, callback);

                }
            });
        }else {
            showNoInternetDialog(context);
        }
    }

    /**
     * The cast requires every public caller to pass an Activity context; an application or service
     * context throws ClassCastException here.
     */
    private void showNoInternetDialog(Context context) {

        utils.SnackbarDialog(
                (Activity) context,
                context.getResources().getString(R.string.no_internet_connection));
    }


    /**
     * result is the endpoint's parsed body, typed per method (List<Audit>, Audit, ResponseBody,
     * List<String>, List<Question> or JsonObject), or null, and callers cast it by what they
     * requested. responseCode is the HTTP code, or 404 for any failure.
     */
    public interface ManagerListener {
        void onComplete(Object result, int responseCode);
    }
}
