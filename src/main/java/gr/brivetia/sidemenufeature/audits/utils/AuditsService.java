package gr.brivetia.sidemenufeature.audits.utils;

import com.google.gson.JsonObject;

import gr.brivetia.sidemenufeature.audits.entities.Audit;
import gr.brivetia.sidemenufeature.audits.entities.Question;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The audit endpoints of the app's server. Every call is a POST; the plain values go as form parts.
 */
public interface AuditsService {

	// (AUDITS) The user's audits
	@Multipart
	@POST("api/getAudits")
	Call<List<Audit>> getAudits(@Part("userId") String userId);

	// (AUDITS) Save an audit
	@Headers("Content-Type: application/json")
	@POST("api/saveAudit")
	Call<Audit> saveAudit(@Body Audit audit);

	// (AUDITS) Delete an audit
	@Multipart
	@POST("api/deleteAudit")
	Call<ResponseBody> deleteAudit(@Part("auditId") String auditID, @Part("userId") String userId);

	// (AUDITS) Names of the lists an audit can be made from
	@Multipart
	@POST("api/getAuditLists")
	Call<List<String>> getLists(@Part("userId") String userId);

	// (AUDITS) The categories and questions of one list
	@Multipart
	@POST("api/getAuditList")
	Call<List<Question>> getList(@Part("list") String list, @Part("userId") String userId);

	// (AUDITS) Upload a photo or a signature
	@Multipart
	@POST("api/uploadAuditImage")
	Call<JsonObject> uploadImage(@Part("userId") String userId, @Part MultipartBody.Part image);
}
