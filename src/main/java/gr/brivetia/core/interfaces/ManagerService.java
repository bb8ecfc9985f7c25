package gr.brivetia.core.interfaces;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.objects.Tag;
import gr.brivetia.core.objects.Type;
import gr.brivetia.core.objects.User;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ManagerService {

	// Get url of current version
	@Headers("Content-Type: application/json")
	@POST("api/getApp")
	Call<JsonObject> getUrl(@Body JsonObject bodyRequest);

	// (LOGIN) Login user
	@Headers("Content-Type: application/json")
	@POST("auth/login")
	Call<JsonObject> login(@Body JsonObject bodyRequest);

	// (USER) Set user
	@Headers("Content-Type: application/json")
	@POST("api/users")
	Call<String> setUser(@Body JsonObject bodyRequest);

	// ( PROFILE ) Find user from database
	@Headers("Content-Type: application/json")
	@POST("api/profile")
	Call<JsonObject> profile(@Body JsonObject bodyRequest);

	// ( PROFILE ) Find user from Gama's database ( ONLINE )
	@Headers("Content-Type: application/json")
	@POST("api/getUserInfos")
	Call<JsonObject> profileOnline(@Body JsonObject bodyRequest);


	// (USERS) Get all users
	@GET("api/users")
	Call<JsonArray> getUsers();

	// (TAGS) Get user's tags
	@GET("api/tags")
	Call<List<Tag>> getUserTags();

	// (TYPEs) Get user's types
	@GET("api/usertypes")
	Call<List<Type>> getUsertypes();

	// (ORDERS) Get all orders
	@GET("api/orders")
	Call<JsonObject> getAdminOrders(
			@Query("_limit") int limit,
			@Query("_page") int page
	);

	// (BANK) Get bank data
	@Headers("Content-Type: application/json")
	@POST("api/getBankData")
	Call<JsonObject> getBankData(@Body JsonObject bodyRequest);

	// (PAYMENT) Get payment methods
	@Headers("Content-Type: application/json")
	@POST("api/getpayments")
	Call<JsonArray> getPaymentMethods(@Body JsonObject bodyRequest);

	// (OFFERS) Get special offers
	@Headers("Content-Type: application/json")
	@POST("api/getSpecialOffers")
	Call<JsonArray> getSpecialOffers(@Body JsonObject bodyRequest);

	// (ORDER) Set order
	@Headers("Content-Type: application/json")
	@POST("api/order2")
	Call<JsonObject> order(@Body JsonObject bodyRequest);

	// (POINTS) Get point system
	@Headers("Content-Type: application/json")
	@POST("api/getPointSystem")
	Call<JsonArray> getPointSystem(@Body JsonObject bodyRequest);


	// (NOTIFICATIONS) Send demo push notification
	@Headers("Content-Type: application/json")
	@POST("api/demoNotification")
	Call<JsonObject> demoPushNotification(@Body JsonObject bodyRequest);

	// (ORDER) Set order for calculation
	@Headers("Content-Type: application/json")
	@POST("api/Calcorder")
	Call<JsonObject> temp_order(@Body JsonObject bodyRequest);

	// (order) Check validity
	@Headers("Content-Type: application/json")
	@POST("api/valid_date")
	Call<JsonObject> validDate(@Body JsonObject bodyRequest);

	// (order) Sign up for the device in the gama app of the supplier
	@Headers("Content-Type: application/json")
	@POST("api/registerDevice")
	Call<JsonObject> registerDevice(@Body JsonObject bodyRequest);

	// (order) Sign up for the Customer in the gama app of the supplier
	@Headers("Content-Type: application/json")
	@POST("api/customer")
	Call<JsonObject> customer(@Body JsonObject bodyRequest);

	// (order) Send number of order
	@Headers("Content-Type: application/json")
	@POST("api/countOrder")
	Call<JsonObject> sendCountOrder(@Body JsonObject bodyRequest);

	// (settings) Sync Settings to Customer
	@Headers("Content-Type: application/json")
	@POST("api/syncCustomer")
	Call<JsonObject> sync_customer(@Body JsonObject bodyRequest);

	// (settings) Sync settings
	@Headers("Content-Type: application/json")
	@POST("api/sync_settings")
	Call<JsonObject> sync_settings(@Body JsonObject bodyRequest);

	// (customerscord) Get clients in order
	@Headers("Content-Type: application/json")
	@POST("api/customerscord")
	Call<JsonArray> get_customers(@Body JsonObject bodyRequest);

	// (customer) Get customer from gama
	@Headers("Content-Type: application/json")
	@POST("api/get_customer_gama")
	Call<JsonObject> get_customer_gama(@Body JsonObject bodyRequest);

	// (NEWS) Get news
	@Headers("Content-Type: application/json")
	@GET("api/news/{id}")
	Call<JsonObject> get_news_id(@Path("id") String  id);

	// (OFFERS) Get offer
	@Headers("Content-Type: application/json")
	@GET("api/offers/{id}")
	Call<JsonObject> get_offers_id(@Path("id") String  id);

	// (PRODUCTS) Get product
	@Headers("Content-Type: application/json")
	@POST("api/get_products")
	Call<JsonObject> get_products(@Body JsonObject bodyRequest);

	// (PRODUCTS) Get product ( temp , test )
	@Headers("Content-Type: application/json")
	@POST("api/get_products_dev2")
	Call<JsonObject> get_products_dev(@Body JsonObject bodyRequest);

	// (ORDERS) Get orders
	@Headers("Content-Type: application/json")
	@POST("api/getOrders")
	Call<JsonArray> getOrders(@Body JsonObject bodyRequest);

	// (FINANCIAL-TABLE) Get financial table
	@Headers("Content-Type: application/json")
	@POST("api/financial_table")
	Call<JsonArray> financial_table(@Body JsonObject bodyRequest);

	// (DISTRICT-TABLE) Get district table
	@Headers("Content-Type: application/json")
	@POST("api/district_table")
	Call<JsonArray> district_table(@Body JsonObject bodyRequest);

	// (VOLUME-TABLE) Get volume table
	@Headers("Content-Type: application/json")
	@POST("api/volume_table")
	Call<JsonArray> volume_table(@Body JsonObject bodyRequest);

	// (ACTIVEPRODUCTS) Get active products
	@Headers("Content-Type: application/json")
	@POST("api/activeProducts")
	Call<JsonArray> activeProducts(@Body JsonObject bodyRequest);

	// (SUPPLIERS) Get user suppliers
	@Headers("Content-Type: application/json")
	@POST("api/user_suppliers")
	Call<JsonArray> getSuppliers(@Body JsonObject bodyRequest);

	// (ADDRESSES) Get addresses
	@Headers("Content-Type: application/json")
	@POST("api/getAddressesOfUser")
	Call<JsonArray> getAddressesOfUser(@Body JsonObject bodyRequest);

	// (BALANCE) Find balance for product list
	@Headers("Content-Type: application/json")
	@POST("api/findBalanceForProducts")
	Call<JsonArray> findBalanceForProducts(@Body JsonObject bodyRequest);

	// (NOTIFICATIONS) Get notifications by user
	@Headers("Content-Type: application/json")
	@POST("api/getNotifications")
	Call<JsonArray> getNotifications(@Body JsonObject bodyRequest);

	// (INBOX) Get inbox by user
	@Headers("Content-Type: application/json")
	@POST("api/getInbox")
	Call<JsonArray> getInbox(@Body JsonObject bodyRequest);

	// (INBOX Single) Get single ( Inbox )
	@Headers("Content-Type: application/json")
	@GET("api/getInbox/{id}/{userID}")
	Call<JsonObject> getInboxSingle(@Path("id") String id, @Path("userID") String userID);

	// (POPUP) Get popup
	@Headers("Content-Type: application/json")
	@POST("api/getpopup")
	Call<JsonArray> getPopup(@Body JsonObject bodyRequest);

	// (NEWS) Get news
	@Headers("Content-Type: application/json")
	@POST("api/getnews")
	Call<JsonArray> getnews(@Body JsonObject bodyRequest);

	// (NEWS MODULE) Get news dropdown menu
	@Headers("Content-Type: application/json")
	@GET("api/getNewsModule")
	Call<JsonObject> getNewsModule();

	// (OFFERS) Get offers
	@Headers("Content-Type: application/json")
	@POST("api/getoffers")
	Call<JsonArray> getoffers(@Body JsonObject bodyRequest);

	// (FORGOT PASSWORD) Try to reset password
	@POST("api/resetPassUser")
	Call<JsonObject> forgotPassword(@Body JsonObject bodyRequest);


	/**
	 * There is no body parameter, so Retrofit sends this POST with an empty body, and no
	 * Content-Type header is declared either.
	 */
	@POST("api/getquestionnaires")
	Call<JsonArray> getQuestionnaires();

	// (get version) Get last version
	@Headers("Content-Type: application/json")
	@POST("api/get_version")
	Call<JsonArray> get_version(@Body JsonObject bodyRequest);

	// (meetings) Get Meetings
	@Headers("Content-Type: application/json")
	@POST("api/getMeetings")
	Call<JsonArray> getMeetings(@Body JsonObject bodyRequest);

	// (Add meetings) Add Meetings
	@Headers("Content-Type: application/json")
	@POST("api/addMeetings")
	Call<JsonObject> addMeeting(@Body JsonObject bodyRequest);

	// (Update meeting) Update Meeting
	@Headers("Content-Type: application/json")
	@PATCH("api/updateMeeting")
	Call<JsonObject> updateMeeting(@Body JsonObject bodyRequest);

	// (INBOX) Get inbox status
	@Headers("Content-Type: application/json")
	@POST("api/getInboxStatus")
	Call<Boolean> getInboxStatus(@Body JsonObject bodyRequest);

	// (INBOX) Mark inbox as read
	@Headers("Content-Type: application/json")
	@POST("api/setInboxRead")
	Call<Boolean> setInboxRead(@Body JsonObject bodyRequest);



	// (post answer) Post user's answer to gama app
	@Headers("Content-Type: application/json")
	@POST("api/postanswer")
	Call<JsonObject> postAnswer(@Body JsonObject bodyRequest);

	// (price list) Get Price List
	@Headers("Content-Type: application/json")
	@POST("api/getpriceList")
	Call<JsonArray> getpriceList(@Body JsonObject bodyRequest);

	// (attributes-related) Find attributes for product
	@Headers("Content-Type: application/json")
	@POST("api/findAttributesForProduct")
	Call<JsonArray> findAttributesForProduct(@Body JsonObject bodyRequest);

	// (price-related) Find price for product
	@Headers("Content-Type: application/json")
	@POST("api/findPriceForProduct")
	Call<JsonObject> findPriceForProduct(@Body JsonObject bodyRequest);

	// (ORDERS) Get pending orders
	@Headers("Content-Type: application/json")
	@POST("api/getPendingOrders")
	Call<JsonArray> getPendingOrders(@Body JsonObject bodyRequest);

	// (price-related) Find prices for categories
	@Headers("Content-Type: application/json")
	@POST("api/findPrices")
	Call<JsonArray> findPrices(@Body JsonObject bodyRequest);


	@Multipart
	@POST("api/uploadRmaImage")
	Call<ResponseBody> uploadRmaImage(
			@Part MultipartBody.Part image,
			@Part("orderID") String orderID,
			@Part("productCode") String productCode,
			@Part("token") String token,
			@Part("appID") String appID
	);


	@Headers("Content-Type: application/json")
	@POST("api/settingsPushNotifications")
	Call<JsonObject> settingsPushNotifications(@Body JsonObject bodyRequest);

	@Headers("Content-Type: application/json")
	@POST("api/getMotives")
	Call<JsonArray> getMotives(@Body JsonObject bodyRequest);

	@Headers("Content-Type: application/json")
	@POST("api/saveComplaintsForm")
	Call<JsonObject> saveComplaintsForm(@Body JsonObject bodyRequest);

	/**
	 * This uses the same part layout as uploadRmaImage, with complaintID and photoNumber as the
	 * text parts and one image per call. The response is converted to a String, so the body format
	 * must suit the configured converter.
	 */
	@Multipart
	@POST("api/uploadComplaintsFormImage")
	Call<String> uploadComplaintsFormImage(
			@Part MultipartBody.Part image,
			@Part("complaintID") String complaintID,
			@Part("photoNumber") String photoNumber,
			@Part("token") String token,
			@Part("appID") String appID
	);

	@Headers("Content-Type: application/json")
	@POST("api/checkHolidaysForMonth")
	Call<JsonObject> checkHolidaysForMonth(@Body JsonObject bodyRequest);

	// (update user) Update User
	@PATCH("api/users/{id}")
	Call<User> updateUser(@Body JsonObject bodyRequest, @Path("id") String  id);

}
