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
}
