/*
 * Sends one complaint and its photos as a chain of asynchronous requests, each started from the
 * callback of the one before. sendComplaintForm posts the form fields, the server's reply gives
 * the complaint id, and uploadImages then sends the paths in imgPath one by one, carrying the same
 * service and id forward. The shared Utils instance shows the progress bar at the start and hides
 * it on whichever branch ends the chain: the success dialog after the last photo, or failed on any
 * refusal or network error.
 */
package gr.brivetia.core.managers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

import gr.brivetia.core.R;
import gr.brivetia.core.interfaces.ManagerService;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the complaint form: api/saveComplaintsForm with the form's values, then, with the
 * complaint's "_id" from the reply, api/uploadComplaintsFormImage once per photo path. The
 * complaint_success dialog (which closes the screen) shows when everything is sent, complaint_fail
 * when a request is refused or fails.
 */
public class ComplaintManager {

    private final Utils utils = new Utils();
    /**
     * Builds the Retrofit service from the stored "url" and supplies the JSON body the form fields
     * are written into.
     */
    private final Manager manager = new Manager();
    /**
     * Filled in place by sendComplaintForm; each send writes the same nine keys again.
     */
    private final JsonObject json = manager.getJson();

    public void sendComplaintForm(Context context, String kind, String comments, String lot, String productCode,
                                  int images, ArrayList<String> imgPath) {
        // Without a network the Snackbar needs an Activity, so the context is cast; the method
        // returns before any progress bar is shown.
        if (!utils.isNetworkAvailable(context)) {
            utils.SnackbarDialog((Activity) context, context.getResources().getString(R.string.no_internet_connection));
            return;
        }
        utils.show_progressBar(context, context.getResources().getString(R.string.please_wait));
        ManagerService service = manager.buildCall(utils.getFromSharedPreferences(context, "url")).create(ManagerService.class);
        json.addProperty("token", utils.getFromSharedPreferences(context, "token"));
        json.addProperty("userID", utils.getFromSharedPreferences(context, "userID"));
        json.addProperty("code", utils.getFromSharedPreferences(context, "code"));
        json.addProperty("companyAlias", utils.getFromSharedPreferences(context, "branch-company"));
        json.addProperty("kind", kind);
        json.addProperty("comments", comments);
        json.addProperty("lot", lot);
        // A null product code is sent as an empty string.
        json.addProperty("productCode", productCode == null ? "" : productCode);
        // The count is sent as given; the number of uploads comes from the size of imgPath, not
        // from this value.
        json.addProperty("images", images);
        service.saveComplaintsForm(json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                Log.e("appDa4ta", call.request().url().toString());
                // A reply without "_id" counts as a failure, and no photo is sent.
                if (response.code() == 200 && response.body() != null && response.body().has("_id")) {
                    uploadImages(context, service, response.body().get("_id").getAsString(), imgPath, 0);
                } else {
                    failed(context);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                failed(context);
            }
        });
    }

    // One photo per call, numbered from 1, the next one after the previous has been answered.
    private void uploadImages(Context context, ManagerService service, String complaintID, ArrayList<String> imgPath, int index) {
        // The chain stops here: with two paths, calls with index 0 and 1 upload photos numbered
        // "1" and "2", and the call with index 2 shows success. A null or empty list shows success
        // straight after the form is saved.
        if (imgPath == null || index >= imgPath.size()) {
            utils.hide_progressBar();
            utils.AlertDialogSuccessOnSendComplaintForm(context, context.getResources().getString(R.string.complaint_success));
            return;
        }
        File file = new File(imgPath.get(index));
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        // The photo's number is its index plus one; the last argument is passed as is.
        service.uploadComplaintsFormImage(image, complaintID, String.valueOf(index + 1),
                utils.getFromSharedPreferences(context, "token"), "163").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("appDa4ta", String.valueOf(response.code()));
                if (response.code() == 200) {
                    // The next photo is sent only after a 200; any other code or a failure calls
                    // failed, and the remaining photos are not sent.
                    uploadImages(context, service, complaintID, imgPath, index + 1);
                } else {
                    failed(context);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("appDa4ta", String.valueOf(t.getMessage()));
                failed(context);
            }
        });
    }

    /**
     * Shared end of every failing branch: hides the progress bar before the failure dialog is
     * shown.
     */
    private void failed(Context context) {
        utils.hide_progressBar();
        utils.AlertDialog(context, context.getResources().getString(R.string.complaint_fail));
    }
}
