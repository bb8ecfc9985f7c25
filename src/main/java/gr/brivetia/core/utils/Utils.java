/*
 * Turns server JSON into the app's model objects and stores most of them through DBUtils. It also
 * shows themed SweetAlert dialogs, a progress dialog and notifications, reads and writes the
 * default SharedPreferences, loads images with Glide, and converts between Product, ProductOrder
 * and ProductCounting. Most parsers read each field through the nullCheck helpers, so a missing or
 * JSON-null value becomes "", 0, 0.0f, false or an empty array instead of throwing. Multi-language
 * text is kept as the raw JSON of its object and resolved later from the "language" preference,
 * where "el" or "1" selects Greek and anything else English. Theming reads the "layout" settings
 * row and its colors map, keyed by the string constants declared at the top. Each instance owns
 * its date formatters, its progress dialog and a DBUtils, while OLD_ORDER_JSON_STRING is static
 * and shared by all instances.
 */
package gr.brivetia.core.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import de.mateware.snacky.Snacky;

import gr.brivetia.core.App;
import gr.brivetia.core.R;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Address;
import gr.brivetia.core.objects.BankData;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Characteristics;
import gr.brivetia.core.objects.Company;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.Groups;
import gr.brivetia.core.objects.ModuleData;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.Motives;
import gr.brivetia.core.objects.News;
import gr.brivetia.core.objects.Notifications;
import gr.brivetia.core.objects.Offers;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Part;
import gr.brivetia.core.objects.PriceListForProducts;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductCounting;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Sortiment;
import gr.brivetia.core.objects.SortimentUnit;
import gr.brivetia.core.objects.Supplier;
import gr.brivetia.core.objects.Translation;
import gr.brivetia.core.objects.User;
import gr.brivetia.core.objects.Version;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Utils {
    /**
     * Integer codes exposed for other classes; nothing in this class reads them.
     */
    public static final int LOGIN_CODE = 1;
    public static final int UPDATER_CODE = 999;
    public static final int REQUESTCODE_PAYMENT = 3003;
    public static final int EXIT = 1222;
    /**
     * Keys into the colors map of a SettingsO row. parse_settings copies every entry of the
     * server's "colors" object under its own key, and the theming helpers below look values up
     * with these constants, for example settings.getColors().get(MAINCOLOR).
     */
    public static String BACKGROUNDCOLOR = "backgroundColor";
    public static String BACKGROUNDCOLORLOGIN = "backgroundColorLogin";
    public static String MAINCOLOR = "mainColor";
    public static String TEXTCOLOR = "textColor";
    public static String NEWSDATEBACKGROUNDCOLOR = "newsDateBackgroundColor";
    public static String NEWSDATETEXTCOLOR = "newsDateTextColor";
    public static String INDICATORCOLOR = "indicator_color";
    public static String ACTION_BAR = "action_bar";
    public static String SIDEMENU = "sidemenu";
    public static String ACTION_BAR_ITEM = "action_bar_item";
    public static String SAVE_BUTTON = "save_button";
    public static String CANCEL_BUTTON = "cancel_button";
    public static String ORDER_BUTTON = "order_button";
    public static String MORE_BUTTON = "more_button";
    public static String GENERAL_BUTTON = "general_button";
    public static String GENERAL_BUTTON_TEXT = "general_button_text";
    public static String ICONS_COLOR = "icons_color";
    public static String TABS = "tabs";
    public static String TABS_TEXT = "tabs_text";
    public static String TABS_TEXT_SELECTED = "tabs_text_selected";
    public static String DESCRIPTION_PRODUCT = "description_product";
    public static String CATEGORIES_TEXT = "categories_text";
    public static String CATEGORIES_BACKGROUND = "categories_background";
    public static String MCATEGORIES_TEXT = "mcategories_text";
    public static String MCATEGORIES_BACKGROUND = "mcategories_background";
    public static String LEVEL1_BACKGROUND = "level1_background";
    public static String LEVEL1_TEXT = "level1_text";
    public static String DATE_COLOR = "date_bg_color";
    public static String DATE_TEXT_COLOR = "date_text_color";
    /**
     * Holds the selected order as Gson JSON for the screen that AlertDialogHistory opens, because
     * the order is not put in the intent extras. Being static, it is shared by every Utils
     * instance and overwritten on each confirm.
     */
    public static String OLD_ORDER_JSON_STRING = "";
    /**
     * Greek locale used by the display formatters below.
     */
    private final Locale locale = new Locale("el");
    /**
     * Parses server timestamps of the form yyyy-MM-ddTHH:mm:ss.SSSZ. The Z is matched as a literal
     * letter, so this formatter reads the time in the device zone; format_string clones it and
     * sets UTC to read the same text as UTC. SimpleDateFormat is not thread-safe, so one
     * instance's formatters should be used from one thread at a time.
     */
    private final SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    /**
     * Day.month.year display format used for news, offers and order times.
     */
    private final SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy", locale);
    /**
     * Hour:minute display format, joined after sdf2 output as "date | time".
     */
    private final SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm", locale);
    /**
     * Slash-separated day/month/year format used only by formatDateOfferPopup.
     */
    private final SimpleDateFormat sdf4 = new SimpleDateFormat("dd/MM/yyyy", locale);
    /**
     * Day key for the once-a-day offline order reminder: checkForOfflineOrders parses the saved
     * "unsendDate" with it, and both reminder methods write today's date with it.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
    /**
     * The single progress dialog of this instance. show_progressBar creates it only when it is
     * null and hide_progressBar resets it, so one Utils never has two progress dialogs open at
     * once.
     */
    private ProgressDialog progress;
    /**
     * Database access shared by the parsers, dialogs and theming helpers of this instance; each
     * Utils creates its own DBUtils.
     */
    private final DBUtils dbUtils = new DBUtils();

    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network at all counts as offline, and so does a network that is present but not connected.
     */
    public boolean isNetworkAvailable(final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return !((cm.getActiveNetworkInfo() == null) || !cm.getActiveNetworkInfo().isConnected());
    }

    /**
     * Shows a warning dialog with a single OK button that only dismisses it. The dialog is tinted
     * by setColorInSweetAlert and made non-cancellable, so the back key and outside taps do not
     * close it.
     */
    public void AlertDialog(Context context, String Msg) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.warnig))
                .setContentText(Msg)
                .setConfirmText(context.getResources().getString(R.string.dialog_ok))
                .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
        // setColorInSweetAlert returns the same dialog object, so setCancelable applies to
        // alertDialog itself before it is shown.
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Warning dialog whose OK starts the customers activity and then dismisses itself.
     */
    public void AlertDialogCustomer(Context context, String Msg) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.warnig))
                .setContentText(Msg)
                .setConfirmText(context.getResources().getString(R.string.dialog_ok))
                .setConfirmClickListener(sDialog -> {
                    Intent intent = new Intent();
                    // The activity is addressed by a class name string, so it is resolved at run
                    // time and this class needs no compile-time reference to it.
                    intent.setClassName(context, "gr.brivetia.customerfeature.customers.CustomersActivity");
                    context.startActivity(intent);
                    sDialog.dismissWithAnimation();
                });
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Yes/No warning that, on Yes, opens either the RMA screen or the order details screen for the
     * given order. The choice depends on open, on the rma module and on whether the user is a
     * seller (the "seller" preference) with a picked customer. A seller without a picked customer
     * gets the choose-client warning instead. The order is passed as JSON in the static
     * OLD_ORDER_JSON_STRING, set just before each start.
     */
    public void AlertDialogHistory(final Context context, String Msg, int open, Gson gson, Order order, Modules rma) {
        registerEventinCrashlytics(context, "AlertDialogCancel in OrderDetailsFragment(utils)");
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.warnig))
                .setContentText(Msg)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener(sDialog -> {
                    // open values 0 and 4 lead to the RMA flow. When rma is null or not visible
                    // nothing is started and the dialog only closes.
                    if (open == 0 || open == 4) {
                        if (rma != null && rma.getVisible()) {
                            // Seller with a picked customer: the RMA screen opens with the order
                            // and the history flags.
                            if ((dbUtils.findIfHavePickUser(true)) != null && getFromSharedPreferencesBooleanFalse(context, "seller")) {
                                Intent intent = new Intent();
                                intent.setClassName(context, Activities.RmaActivity);
                                Utils.OLD_ORDER_JSON_STRING = gson.toJson(order);
                                intent.putExtra("orderDetails", true);
                                intent.putExtra("history", true);
                                intent.putExtra("open", open);
                                context.startActivity(intent);
                            } else if (!getFromSharedPreferencesBooleanFalse(context, "seller")) {
                                Intent intent = new Intent();
                                intent.setClassName(context, Activities.RmaActivity);
                                Utils.OLD_ORDER_JSON_STRING = gson.toJson(order);
                                intent.putExtra("orderDetails", true);
                                intent.putExtra("history", true);
                                intent.putExtra("open", open);
                                intent.putExtra("rma_click", true);
                                context.startActivity(intent);
                            } else {
                                // Seller without a picked customer: nothing opens and a second
                                // warning asks to choose a client.
                                AlertDialog(context, context.getResources().getString(R.string.choose_client));
                            }
                        }
                    } else {
                        // Any other open value opens order details, with the same seller and
                        // picked-customer check as the RMA branch.
                        if ((dbUtils.findIfHavePickUser(true)) != null && getFromSharedPreferencesBooleanFalse(context, "seller")) {
                            Intent intent = new Intent();
                            intent.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                            Utils.OLD_ORDER_JSON_STRING = gson.toJson(order);
                            intent.putExtra("orderDetails", true);
                            // open 1 only adds the history extra. Any other value sets the
                            // "updateOrderDetails" preference and saves the order id under
                            // "order_id" before the screen starts.
                            if (open == 1)
                                intent.putExtra("history", true);
                            if (open != 1) {
                                saveInSharedPreferencesBoolean(true, "updateOrderDetails", context);
                                saveInSharedPreferences(order.getId(), "order_id", context);
                            }
                            context.startActivity(intent);
                        } else if (!getFromSharedPreferencesBooleanFalse(context, "seller")) {
                            Intent intent = new Intent();
                            intent.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                            Utils.OLD_ORDER_JSON_STRING = gson.toJson(order);
                            intent.putExtra("orderDetails", true);
                            if (open == 1)
                                intent.putExtra("history", true);
                            if (open != 1) {
                                saveInSharedPreferencesBoolean(true, "updateOrderDetails", context);
                                saveInSharedPreferences(order.getId(), "order_id", context);
                            }
                            context.startActivity(intent);
                        } else {
                            AlertDialog(context, context.getResources().getString(R.string.choose_client));
                        }
                    }
                    // Dismissal happens after the chosen screen is started, whichever branch ran,
                    // including the branch that shows the choose-client warning.
                    sDialog.dismissWithAnimation();
                });
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows the price_alert layout in a plain AlertDialog with the price text and a status image.
     * Status 0, 1 and 2 select the red, yellow and green drawables; any other value leaves the
     * image from the layout.
     */
    public void showPriceAlert(Context context, String price, int status) {
        View view = LayoutInflater.from(context).inflate(R.layout.price_alert, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        dialog.show();
        // The size is set after show(), when the dialog window has been created; the width is 620
        // pixels and the height wraps the content.
        dialog.getWindow().setLayout(620, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView priceView = view.findViewById(R.id.price);
        priceView.setText(price);
        ImageView statusView = view.findViewById(R.id.status);
        if (status == 0) {
            statusView.setImageDrawable(context.getDrawable(R.drawable.status_red));
        } else if (status == 1) {
            statusView.setImageDrawable(context.getDrawable(R.drawable.status_yellow));
        } else if (status == 2) {
            statusView.setImageDrawable(context.getDrawable(R.drawable.status_green));
        }
        Button closeButton = view.findViewById(R.id.close_button);
        // The close button takes the layout setting's button color only when a layout row is
        // stored. Its background must be a GradientDrawable, as changeDrawbleColor casts it.
        SettingsO settings = dbUtils.getSetting("layout");
        if (settings != null) {
            changeDrawbleColor(closeButton, settings.getButtonColor());
        }
        closeButton.findViewById(R.id.close_button).setOnClickListener(d -> dialog.dismiss());
    }

    /**
     * Builds the same warning as AlertDialog but returns it without showing it, so the caller
     * decides when to call show().
     */
    public SweetAlertDialog AlertDialogDate(Context context, String Msg) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.warnig))
                .setContentText(Msg)
                .setConfirmText(context.getResources().getString(R.string.dialog_ok))
                .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        return alertDialog;
    }

    /**
     * Success dialog whose OK finishes the current activity. context must be an Activity, since
     * the click handler casts it.
     */
    public void AlertDialogSuccessOnSendComplaintForm(final Context context, String Msg) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(context.getResources().getString(R.string.complaint_entry))
                .setContentText(Msg)
                .setConfirmText(context.getResources().getString(R.string.dialog_ok))
                .setConfirmClickListener(sDialog -> ((Activity) context).finish());
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Success dialog with a caller-supplied title and OK listener. A confirm listener replaces the
     * library's default dismissal, so the listener has to close the dialog itself when needed, as
     * the listeners in this class do with dismissWithAnimation.
     */
    public void successDialog(final Context context, String title, String Msg, SweetAlertDialog.OnSweetClickListener listener) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(Msg)
                .setConfirmText(context.getResources().getString(R.string.dialog_ok))
                .setConfirmClickListener(listener);
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Error-type counterpart of successDialog, with the same rule that the listener handles
     * closing.
     */
    public void errorDialog(final Context context, String title, String Msg, SweetAlertDialog.OnSweetClickListener listener) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(title)
                .setContentText(Msg)
                .setConfirmText(context.getResources().getString(R.string.dialog_ok))
                .setConfirmClickListener(listener);
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Success dialog with an empty title whose OK starts the main activity as a fresh task and
     * finishes the current activity; context must be an Activity.
     */
    public void AlertDialogOrderID(final Context context, String Msg) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("")
                .setContentText(Msg)
                .setConfirmText(context.getResources().getString(R.string.dialog_ok))
                .setConfirmClickListener(sDialog -> {
                    Intent intent = new Intent();
                    intent.setClassName(context, Activities.MAIN);
                    // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK;
                    // combined they remove every activity of the task before the main activity
                    // starts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    sDialog.dismissWithAnimation();
                    context.startActivity(intent);
                    ((Activity) context).finish();
                });
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Exit confirmation: Yes dismisses the dialog and finishes this activity and every activity
     * below it in the task that shares its affinity.
     */
    public void AlertDialogCustom(final Context context, String Msg) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.exit))
                .setContentText(Msg)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    ((Activity) context).finishAffinity();
                    ((Activity) context).finish();
                });
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Yes/No confirmation that discards the current order. On Yes the "orderComment" preference is
     * removed, the dialog closes and delete_order empties the order products and leaves for the
     * main screen.
     */
    public void AlertDialogCancel(final Context context, String Msg) {
        registerEventinCrashlytics(context, "AlertDialogCancel in OrderDetailsFragment(utils)");
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.warnig))
                .setContentText(Msg)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener(sDialog -> {
                    removeFromSharedPreferences("orderComment", context);
                    sDialog.dismissWithAnimation();
                    delete_order(context);
                });
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Counting counterpart of AlertDialogCancel: Yes removes "commentsCounting", closes the dialog
     * and runs delete_order_counting.
     */
    public void AlertDialogCountingCancel(final Context context, String Msg) {
        registerEventinCrashlytics(context, "AlertDialogCancel in OrderDetailsFragment(utils)");
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.cancel))
                .setContentText(Msg)
                .setCancelText(context.getResources().getString(R.string.no))
                .setConfirmText(context.getResources().getString(R.string.yes))
                .showCancelButton(true)
                .setConfirmClickListener(sDialog -> {
                    removeFromSharedPreferences("commentsCounting", context);
                    sDialog.dismissWithAnimation();
                    delete_order_counting(context);
                });
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Blanks the "orderComment" preference, runs the cleanProducts task on the order products
     * table, then leaves through openCleanMain, which finishes the current activity.
     */
    public void delete_order(Context context) {
        saveInSharedPreferences("", "orderComment", context);
        cleanProducts.run();
        openCleanMain(context);
    }

    /**
     * Counting version of delete_order: blanks "orderCountingComment" and runs
     * cleanProductsCounting before openCleanMain.
     */
    public void delete_order_counting(Context context) {
        saveInSharedPreferences("", "orderCountingComment", context);
        cleanProductsCounting.run();
        openCleanMain(context);
    }

    /**
     * Sums the portion of every ProductOrder in a JSON array string, e.g. portions 2, 1.5 and 3
     * give 6.5, and an empty array gives 0. The text must be a JSON array; Gson returns null for
     * empty text and size() then throws.
     */
    public float getTotalPortions(String products) {
        float total_portion = 0.0f;
        // The anonymous TypeToken subclass captures the generic element type, so Gson builds
        // ProductOrder objects instead of generic maps.
        Type listType = new TypeToken<ArrayList<ProductOrder>>() {
        }.getType();
        List<ProductOrder> productOrders = new Gson().fromJson(products, listType);
        for (int i = 0; i < productOrders.size(); i++)
            total_portion += productOrders.get(i).getPortion();
        return total_portion;
    }

    /**
     * Creates the progress dialog only when none is held; a later call returns the existing dialog
     * and ignores the new text. If creation throws, the error is logged and null is returned, so
     * callers must accept a null result.
     */
    public ProgressDialog show_progressBar(Context context, String text) {
        try {
            if (progress == null) {
                progress = ProgressDialog.show(context, "", text, true);
            }
        } catch (Exception e) {
            Log.e("error on progress", e.toString());
            return null;
        }
        return progress;
    }

    /**
     * Dismisses the dialog and drops the reference so the next show_progressBar builds a new one.
     * A dialog that is held but no longer showing is kept, and show_progressBar keeps returning
     * it.
     */
    public void hide_progressBar() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress = null;
        }
    }

    /**
     * Builds the user's Type from a JSON object holding a name and permission flags, with any
     * absent flag read as false. cleanTableType runs first and insertType last, so the stored type
     * is replaced by the one from this call. checkUserType later reads these flags by field name.
     */
    public gr.brivetia.core.objects.Type parse_type(Context context, JsonObject json) {
        dbUtils.cleanTableType();
        gr.brivetia.core.objects.Type type = new gr.brivetia.core.objects.Type();
        try {
            type.setName(nullCheckString(json.get("name")));
            type.setSeller(nullCheckBoolean(json.get("seller")));
            type.setFinancialData(nullCheckBoolean(json.get("financialData")));
            type.setOrder(nullCheckBoolean(json.get("order")));
            type.setBalance(nullCheckBoolean(json.get("balance")));
            type.setCart(nullCheckBoolean(json.get("cart")));
            type.setComplaints(nullCheckBoolean(json.get("complaints")));
            type.setOffers(nullCheckBoolean(json.get("offers")));
            type.setNews(nullCheckBoolean(json.get("news")));
            type.setPrices(nullCheckBoolean(json.get("prices")));
            type.setMinPortion(nullCheckBoolean(json.get("minPortion")));
            type.setPortion(nullCheckBoolean(json.get("portion")));
            type.setAdmin(nullCheckBoolean(json.get("admin")));
        } catch (Exception e) {
            Log.e("exception parse_type", e.toString());
        }
        dbUtils.insertType(type);
        return type;
    }

    /**
     * Stores price lists from the array, each with its products kept as JSON array text. An empty
     * "syncDate" preference means no earlier sync, so rows are inserted directly; once a sync date
     * exists, the row with the same code is deleted first and the insert acts as a replacement. An
     * empty array, or one starting with JSON null, stores nothing.
     */
    public void parse_pricelistforproducts(JsonArray info) {
        PriceListForProducts priceListForProducts = new PriceListForProducts();
        String syncDate = getFromSharedPreferences(App.getAppContext(), "syncDate");
        // skip the array when its first element is JSON null
        if (info.size() > 0 && !info.get(0).isJsonNull()) {
            for (int i = 0; i < info.size(); i++) {
                try {
                    JsonObject item = info.get(i).getAsJsonObject();
                    priceListForProducts = new PriceListForProducts();
                    priceListForProducts.setCode(nullCheckString(item.get("code")));
                    priceListForProducts.setDesciption(nullCheckString(item.get("desciption")));
                    priceListForProducts.setPriceLists(nullCheckArrayToString2(item.get("products")));
                } catch (Exception e) {
                    Log.e("error2", e.toString());
                }
                // A failed item still reaches this point with whatever the new
                // PriceListForProducts holds.
                if (syncDate.isEmpty()) {
                    dbUtils.insertpricelistforproducts(priceListForProducts);
                } else {
                    dbUtils.deleteByCodePriceListForProducts(priceListForProducts.getCode());
                    dbUtils.insertpricelistforproducts(priceListForProducts);
                }
            }
        }
    }

    /**
     * Parses the product catalogue and stores each product, replacing rows with the same code once
     * a sync date exists, as in parse_pricelistforproducts. gama is written onto every product of
     * the call; parse_gama passes true. Multi-language fields are kept as JSON text, and fcode and
     * fdescription are lower-case, accent-free copies used as search keys.
     */
    public void parse_products(Context context, JsonArray info, boolean gama) {
        Product product = new Product();
        String syncDate = getFromSharedPreferences(App.getAppContext(), "syncDate");
        // skip the array when its first element is JSON null
        if (info.size() > 0 && !info.get(0).isJsonNull()) {
            for (int i = 0; i < info.size(); i++) {
                try {
                    JsonObject item = info.get(i).getAsJsonObject();
                    product = new Product();

                    product.setCode(nullCheckString(item.get("code")));

                    product.setCode2(nullCheckString(item.get("code2")));

                    product.setPack(nullCheckString(item.get("pack")));

                    product.setDimension(nullCheckString(item.get("dimension")));

                    // description keeps the whole multi-language JSON; the search keys below are
                    // derived from the code and from the translated description.
                    product.setDescription(saveMultipeLan(item.get("description")));
                    // Search key for the code, e.g. "Ab-12" becomes "ab-12". Locale.ROOT keeps
                    // lower-casing the same whatever the device language.
                    product.setFcode(removeAccent(nullCheckString(item.get("code"))).toLowerCase(Locale.ROOT));
                    // The searchable description is the text in the current language, falling back
                    // to the other one, with accents stripped. It therefore depends on the
                    // language in effect when the sync runs.
                    product.setFdescription(removeAccent(getTranlation(context, product.getDescription(), true)).toLowerCase(Locale.ROOT));
                    product.setUrl(nullCheckString(item.get("url")));
                    product.setGama(gama);
                    product.setAntigama(nullCheckBoolean(item.get("antigama")));

                    product.setBestSeller(nullCheckBoolean(item.get("bestSeller")));

                    // team and mcategory may arrive as an object with _id or as a plain id string;
                    // getNameFromObject accepts both.
                    product.setTeam(getNameFromObject(item.get("team")));

                    product.setMaster(getNameFromObject(item.get("mcategory")));

                    product.setBarcode(nullCheckString(item.get("barcode")));
                    product.setPrice(nullCheckFloat(item.get("price")));
                    product.setPrice_clean(nullCheckFloat(item.get("price_clean")));
                    product.setFpa(nullCheckString(item.get("fpa")));
                    product.setPallet(nullCheckInt(item.get("pallet")));
                    product.setBox(nullCheckInt(item.get("box")));
                    product.setType(nullCheckString(item.get("type")));
                    product.setTypeAlias(nullCheckString(item.get("typeAlias")));
                    product.setAvail1(nullCheckInt(item.get("availability")));
                    product.setBrand(nullCheckString(item.get("brand")));
                    product.setBrandCode(nullCheckString(item.get("brandCode")));
                    product.setLubricantsBrand(nullCheckString(item.get("lubricantsBrand")));
                    product.setCategoryDescr(nullCheckString(item.get("categoryDescr")));
                    product.setIxodesCriterio(nullCheckString(item.get("ixodesCriterio")));
                    // discount arrives as text: empty gives 0, otherwise it is parsed, e.g. "12.5"
                    // gives 12.5f. Text that is not a number throws into the catch below and stops
                    // this product's remaining fields.
                    float discount = nullCheckString(item.get("discount")).isEmpty() ? 0 : Float.parseFloat(nullCheckString(item.get("discount")));

                    product.setDiscount(discount);

                    product.setOrder(nullCheckInt(item.get("order")));
                    product.setDimension2(nullCheckString(item.get("dimension2")));
                    product.setFamilyCode(nullCheckString(item.get("familyCode")));
                    product.setGroupCode(nullCheckString(item.get("groupCode")));
                    product.setCategoryCode(nullCheckString(item.get("categoryCode")));
                    product.setSubcategoryCode(nullCheckString(item.get("subcategoryCode")));
                    product.setSpecialCategoryCode(nullCheckString(item.get("specialCategoryCode")));
                    product.setNeto(nullCheckString(item.get("neto")));
                    product.setMultiplePortion(nullCheckFloat(item.get("multiplePortion")));

                    product.setRelative(nullCheckString(item.get("relativeProducts")));
                    // These array fields are stored as JSON array text, "[]" when absent or not an
                    // array.
                    product.setDocuments(nullCheckArrayToString2(item.get("productFiles")));
                    product.setExtras(nullCheckArrayToString2(item.get("productExtras")));
                    product.setMinPortion(nullCheckFloat(item.get("minPortion")));

                    product.setExtraCharges(nullCheckString(item.get("extraCharges")));
                    product.setSpecialOfferPercentage(nullCheckString(item.get("specialOfferPercentage")));

                    // prices keeps the JsonArray itself, an empty array when the field is missing.
                    product.setPrices(nullCheckArray(item.get("prices")));
                    product.setCurrentPrice(nullCheckString(item.get("currentPrice")));
                    product.setLowstock(nullCheckBoolean(item.get("lowstock")));
                    product.setActive(nullCheckBoolean(item.get("active")));
                    product.setConsumption(nullCheckString(item.get("consumption")));
                    product.setWetGrip(nullCheckString(item.get("wetGrip")));
                    product.setNoise(nullCheckFloat(item.get("noise")));
                    product.setSpeedIndexCode(nullCheckString(item.get("speedIndexCode")));
                    product.setSpecialOffer(nullCheckBoolean(item.get("specialOffer")));
                    product.setCharacteristics(nullCheckArrayToString2(item.get("characteristics")));
                    product.setBrandUrl(nullCheckString(item.get("brandUrl")));
                    product.setItemGID(nullCheckString(item.get("ItemGID")));
                    product.setNew(nullCheckBoolean(item.get("is_new")));
                    product.setPosition(nullCheckString(item.get("position")));
                    product.setDetailDescription(nullCheckString(item.get("detailDescription")));
                    product.setPricePerType(nullCheckString(item.get("pricePerType")));
                    product.setHasSortiments(nullCheckBoolean(item.get("hasSortiments")));
                    product.setMainSortiment(nullCheckString(item.get("mainSortiment")));
                    product.setSubSortiment(nullCheckString(item.get("subSortiment")));
                    // The sortiment entries are keyed by the product's own mainSortiment and
                    // subSortiment values, so those two fields must be set before this call.
                    List<Sortiment> sortiments = parse_array_of_sortiments(nullCheckArray(item.get("sortiments")), product.getMainSortiment(), product.getSubSortiment());
                    product.setSortiments(sortiments);
                    product.setCartGroup(nullCheckString(item.get("cartGroup")));
                    product.setDecimalPortion(nullCheckBoolean(item.get("decimalPortion")));
                    product.setStatsMainCategory(nullCheckString(item.get("statsMainCategory")));
                    product.setStatsSubCategory(nullCheckString(item.get("statsSubCategory")));
                } catch (Exception e) {
                    Log.e("error2", e.toString());
                }
                // With a sync date the import is incremental: the stored row with the same code is
                // removed before the new one is inserted.
                if (!syncDate.isEmpty()) {
                    dbUtils.deleteByCodeProduct(product.getCode());
                }
                dbUtils.insertProduct(product);
            }
        }
    }

    /**
     * Reads each sortiment's main and sub values from the keys named by mSorting and sSorting,
     * which differ per product. For example with mSorting "color" and sSorting "size", the entry
     * {"color":"red","size":"L"} gives main "red" and sub "L". Entries that are not objects throw
     * before being added, so they are logged and skipped.
     */
    public List<Sortiment> parse_array_of_sortiments(JsonArray array, String mSorting, String sSorting) {
        List<Sortiment> sortiments = new ArrayList<>();

        for (int i = 0; i < array.size(); i++) {
            try {
                JsonObject item = array.get(i).getAsJsonObject();
                Sortiment sortiment = new Sortiment();
                sortiment.setMainSortiment(nullCheckString(item.get(mSorting)));
                sortiment.setSubSortiment(nullCheckString(item.get(sSorting)));
                sortiment.setPortion(nullCheckFloat(item.get("portion")));
                sortiment.setPortionType(nullCheckString(item.get("portionType")));
                sortiment.setUrl(nullCheckString(item.get("url")));
                sortiment.setSortimentUnits(parse_sortiment_units(nullCheckArray(item.get("sortimentUnits"))));
                sortiments.add(sortiment);
            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
        return sortiments;
    }

    /**
     * Parses the units of one sortiment. A missing array arrives here empty through
     * nullCheckArray, and entries that fail are logged and skipped.
     */
    public List<SortimentUnit> parse_sortiment_units(JsonArray array) {
        List<SortimentUnit> sortimentUnits = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            try {
                JsonObject item = array.get(i).getAsJsonObject();
                SortimentUnit unit = new SortimentUnit();
                unit.setType(nullCheckString(item.get("type")));
                unit.setDecimalPortion(nullCheckBoolean(item.get("decimalPortion")));
                unit.setMinPortion(nullCheckFloat(item.get("minPortion")));
                unit.setStep(nullCheckFloat(item.get("step")));
                sortimentUnits.add(unit);
            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
        return sortimentUnits;
    }

    /**
     * Parses the products embedded in an order, without storing them. os selects the description
     * key: "ios" orders carry description_title and "android" ones description, while any other
     * value leaves the description unset. A product whose parse throws is logged and left out of
     * the result.
     */
    public ArrayList<Product> parse_array_of_products(JsonArray info, String os) {
        ArrayList<Product> items = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            try {
                JsonObject item = info.get(i).getAsJsonObject();
                Product product = new Product();
                product.setCode(nullCheckString(item.get("code")));
                product.setCode2(nullCheckString(item.get("code2")));
                product.setDimension(nullCheckString(item.get("dimension")));
                product.setPack(nullCheckString(item.get("pack")));
                if (os.equals("ios")) {
                    product.setDescription(saveMultipeLan(item.get("description_title")));
                    product.setFdescription(removeAccent(nullCheckString(item.get("description_title"))).toLowerCase(Locale.ROOT));
                } else if (os.equals("android")) {
                    product.setDescription(saveMultipeLan(item.get("description")));
                    product.setFdescription(removeAccent(nullCheckString(item.get("description"))).toLowerCase(Locale.ROOT));
                }

                product.setBestSeller(nullCheckBoolean(item.get("bestSeller")));
                product.setFcode(removeAccent(nullCheckString(item.get("code"))).toLowerCase(Locale.ROOT));
                product.setUrl(nullCheckString(item.get("url")));
                // Products inside an order are never marked as gama.
                product.setGama(false);
                product.setAntigama(nullCheckBoolean(item.get("antigama")));
                product.setTeam(getNameFromObject(item.get("team")));

                product.setMaster(getNameFromObject(item.get("mcategory")));

                product.setBarcode(nullCheckString(item.get("barcode")));
                product.setPrice(nullCheckFloat(item.get("price")));
                product.setPrice_clean(nullCheckFloat(item.get("price_clean")));
                product.setPrices(nullCheckArray(item.get("prices")));
                product.setCurrentPrice(nullCheckString(item.get("currentPrice")));
                product.setFpa(nullCheckString(item.get("fpa")));
                product.setPallet(nullCheckInt(item.get("pallet")));
                product.setBox(nullCheckInt(item.get("box")));
                product.setType(nullCheckString(item.get("type")));
                product.setTypeAlias(nullCheckString(item.get("typeAlias")));
                product.setAvail1(nullCheckInt(item.get("availability")));
                product.setBrand(nullCheckString(item.get("brand")));
                product.setBrandCode(nullCheckString(item.get("brandCode")));
                product.setLubricantsBrand(nullCheckString(item.get("lubricantsBrand")));
                product.setCategoryDescr(nullCheckString(item.get("categoryDescr")));
                product.setIxodesCriterio(nullCheckString(item.get("ixodesCriterio")));
                float discount = nullCheckString(item.get("discount")).isEmpty() ? 0 : Float.parseFloat(nullCheckString(item.get("discount")));
                product.setDiscount(discount);

                product.setOrder(nullCheckInt(item.get("order")));
                product.setDimension2(nullCheckString(item.get("dimension2")));
                product.setFamilyCode(nullCheckString(item.get("familyCode")));
                product.setGroupCode(nullCheckString(item.get("groupCode")));
                product.setCategoryCode(nullCheckString(item.get("categoryCode")));
                product.setSubcategoryCode(nullCheckString(item.get("subcategoryCode")));
                product.setSpecialCategoryCode(nullCheckString(item.get("specialCategoryCode")));
                product.setNeto(nullCheckString(item.get("neto")));
                // Unlike catalogue products, order products carry the ordered portion.
                product.setPortion(nullCheckFloat(item.get("portion")));
                product.setMultiplePortion(nullCheckFloat(item.get("multiplePortion")));

                product.setMinPortion(nullCheckFloat(item.get("minPortion")));

                product.setExtraCharges(nullCheckString(item.get("extraCharges")));
                product.setSpecialOfferPercentage(nullCheckString(item.get("specialOfferPercentage")));

                product.setLowstock(nullCheckBoolean(item.get("lowstock")));
                product.setActive(nullCheckBoolean(item.get("active")));
                product.setConsumption(nullCheckString(item.get("consumption")));
                product.setWetGrip(nullCheckString(item.get("wetGrip")));
                product.setNoise(nullCheckFloat(item.get("noise")));
                product.setSpeedIndexCode(nullCheckString(item.get("speedIndexCode")));
                product.setSpecialOffer(nullCheckBoolean(item.get("specialOffer")));
                product.setCharacteristics(nullCheckArrayToString2(item.get("characteristics")));
                product.setBrandUrl(nullCheckString(item.get("brandUrl")));
                product.setItemGID(nullCheckString(item.get("ItemGID")));
                product.setNew(nullCheckBoolean(item.get("is_new")));
                product.setPosition(nullCheckString(item.get("position")));
                product.setDetailDescription(nullCheckString(item.get("detailDescription")));
                product.setPricePerType(nullCheckString(item.get("pricePerType")));
                product.setHasSortiments(nullCheckBoolean(item.get("hasSortiments")));
                product.setMainSortiment(nullCheckString(item.get("mainSortiment")));
                product.setSubSortiment(nullCheckString(item.get("subSortiment")));
                List<Sortiment> sortiments = parse_array_of_sortiments(nullCheckArray(item.get("sortiments")), product.getMainSortiment(), product.getSubSortiment());
                product.setSortiments(sortiments);
                product.setCartGroup(nullCheckString(item.get("cartGroup")));
                product.setDecimalPortion(nullCheckBoolean(item.get("decimalPortion")));
                product.setStatsMainCategory(nullCheckString(item.get("statsMainCategory")));
                product.setStatsSubCategory(nullCheckString(item.get("statsSubCategory")));
                items.add(product);
            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
        return items;
    }

    /**
     * Builds lightweight products from a price list response. Fields the response lacks
     * (dimension, consumption, wet grip, noise, image url and brand code) are copied from the
     * productNull template, so every result shares those values. Items that throw are skipped.
     */
    public ArrayList<Product> parse_and_return_products(JsonArray info, Product productNull) {
        ArrayList<Product> items = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            try {
                JsonObject item = info.get(i).getAsJsonObject();
                Product product = new Product();
                product.setCode(nullCheckString(item.get("code")));
                product.setPack(nullCheckString(item.get("pack")));
                product.setDescription(saveMultipeLan(item.get("description")));
                product.setFcode(removeAccent(nullCheckString(item.get("code"))).toLowerCase(Locale.ROOT));
                product.setFdescription(removeAccent(nullCheckString(item.get("description"))).toLowerCase(Locale.ROOT));
                product.setPrice(nullCheckFloat(item.get("price")));
                float discount = nullCheckString(item.get("discount")).isEmpty() ? 0 : Float.parseFloat(nullCheckString(item.get("discount")));
                product.setDiscount(discount);

                product.setDimension(productNull.getDimension());
                product.setConsumption(productNull.getConsumption());
                product.setWetGrip(productNull.getWetGrip());
                product.setNoise(productNull.getNoise());
                product.setUrl(productNull.getUrl());
                product.setBrandCode(productNull.getBrandCode());
                product.setBrandUrl(nullCheckString(item.get("brandUrl")));
                product.setItemGID(nullCheckString(item.get("ItemGID")));
                items.add(product);
            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
        return items;
    }

    /**
     * Updates prices in place on navigatorProducts and returns the same list. Two entry shapes are
     * accepted: ItemCode with WholeSale_Price and Discount, or code with price and price_clean.
     * Every entry is compared with every product, so the work is entries times products, and a
     * malformed pairing is logged while the loop continues.
     */
    public List<Product> parse_for_prices(JsonArray info, List<Product> navigatorProducts) {
        // animated is always false here, so each matched product has its animation flag cleared.
        Boolean animated = false;
        for (int i = 0; i < info.size(); i++) {
            for (int j = 0; j < navigatorProducts.size(); j++) {
                try {
                    JsonObject price = info.get(i).getAsJsonObject();
                    if (price != null) {
                        String code = null;
                        // ItemCode is checked first; an entry holding both keys is read in the
                        // first shape only, and an entry with neither is ignored.
                        if (price.has("ItemCode")) {
                            code = price.get("ItemCode").getAsString();
                            if (navigatorProducts.get(j).getCode().equals(code)) {
                                navigatorProducts.get(j).setAnimated(animated);
                                navigatorProducts.get(j).setPrice(price.get("WholeSale_Price").getAsFloat());
                                navigatorProducts.get(j).setDiscount(price.get("Discount").getAsFloat());
                            }
                        } else if (price.has("code")) {
                            code = price.get("code").getAsString();
                            if (navigatorProducts.get(j).getCode().equals(code)) {
                                navigatorProducts.get(j).setAnimated(animated);
                                navigatorProducts.get(j).setPrice(price.get("price").getAsFloat());
                                navigatorProducts.get(j).setPrice_clean(price.get("price_clean").getAsFloat());
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("error", e.toString());
                }
            }

        }
        return navigatorProducts;
    }

    /**
     * Copies stock data onto products whose code equals the entry's Code: status goes to avail1,
     * balance to avail2 and DeliveryDueDate to the delivery date. Products are changed in place
     * and the same list is returned; failures are logged per pairing.
     */
    public List<Product> parse_for_balance(JsonArray info, List<Product> navigatorProducts) {
        for (int i = 0; i < info.size(); i++) {

            for (int j = 0; j < navigatorProducts.size(); j++) {
                try {
                    JsonObject balance = info.get(i).getAsJsonObject();
                    String code = nullCheckString(balance.get("Code"));
                    if (navigatorProducts.get(j).getCode().equals(code)) {
                        navigatorProducts.get(j).setAvail1(nullCheckInt(balance.get("status")));
                        navigatorProducts.get(j).setAvail2(nullCheckInt(balance.get("balance")));
                        navigatorProducts.get(j).setDeliveryDate(nullCheckString(balance.get("DeliveryDueDate")));
                        Log.e("price LotBalanceWH11", String.valueOf(navigatorProducts.get(j).getAvail1()));
                        Log.e("price code", navigatorProducts.get(j).getCode());

                    }
                } catch (Exception e) {
                    Log.e("GreenFlagerror", e.toString());
                }
            }

        }
        return navigatorProducts;
    }

    /**
     * Euro sign written as a Unicode escape, so it does not depend on the source file's encoding.
     */
    public String euroSing() {
        return "\u20ac";
    }

    public String percentageSign() {
        return "%";
    }

    /**
     * Placeholder text for missing values; checkForEmpty returns it for null.
     */
    public String noValue() {
        return "-";
    }

    public String percentage() {
        return "%";
    }

    public String colon() {
        return ":";
    }

    /**
     * Parses orders, stores each one and returns them in input order. The stored row with the same
     * order id is deleted before the insert, so fetching an order again replaces it.
     * parseSingleOrder catches its own errors, so each item yields an order, possibly partly
     * filled.
     */
    public ArrayList<Order> parse_orders(Context context, JsonArray info) {
        ArrayList<Order> items = new ArrayList<>();
        Order Order = new Order();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Order = parseSingleOrder(item);
            } catch (Exception e) {
                Log.e("exception parse order", e.toString());
            }

            // The order is handed to ThreadInterface through its constructor and read back as
            // paramsOrder[0] in task1; task2 does nothing.
            ThreadInterface task = new ThreadInterface(Order) {
                @Override
                public Runnable task1() {
                    return () -> {
                        dbUtils.deleteOnlineOrder(paramsOrder[0].getOrder_id());
                        dbUtils.insertOrder(paramsOrder[0]);
                    };
                }

                @Override
                public Runnable task2() {
                    return ()->{

                    };
                }
            };
            task.run();
            items.add(Order);
        }
        return items;
    }

    /**
     * Same mapping as parseSingleOrder for the admin listing, except that customerID is an object
     * whose name is stored as the customer, and the shipping and payment methods are not read.
     */
    public Order parseSingleAdminOrder(JsonObject item) {
        Order Order = new Order();
        try {
            Order.setOrder_id(nullCheckString(item.get("order_id")));
            ArrayList<Product> products = parse_array_of_products(nullCheckArray(item.get("products")), nullCheckString(item.get("os")));
            Order.setProducts(products);
            Order.setDate(nullCheckString(item.get("date")));
            Order.setTime(nullCheckString(item.get("time")));
            Order.setRma(nullCheckBoolean(item.get("rma")));
            Order.setComments(nullCheckString(item.get("comments")));
            Order.setTime_inserted(format_string(nullCheckString(item.get("time_inserted"))));
            Address address =parseAddressSingle(item.get("address"));
            Order.setAddress(address);
            Order.setCreated_date(nullCheckString(item.get("created_date")));
            Order.setDelivery_date(nullCheckString(item.get("delivery_date")));
            Order.setProduct_name(nullCheckString(item.get("product_name")));
            // customerID must be an object here; a plain string makes getAsJsonObject throw, which
            // ends the parse with the fields set so far.
            if (item.get("customerID") != null)
                Order.setCustomer(nullCheckString(item.get("customerID").getAsJsonObject().get("name")));
            Order.setErp_id(nullCheckString(item.get("entersoft_id")));
            Order.setTotal(nullCheckFloat(item.get("total")));
            Order.setReceipt(nullCheckString(item.get("receipt")));
            Order.setQty(nullCheckInt(item.get("qty")));
            Order.setOrderStatus(nullCheckString(item.get("orderStatus")));
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return Order;
    }

    /**
     * Maps one order object. A non-empty countOrder_number is used as the order id in place of
     * order_id, e.g. a counting numbered 57 gets id "57". time_inserted is converted to
     * "dd.MM.yyyy | HH:mm" in device time, and parseAddressSingle also writes the address to the
     * address table.
     */
    public Order parseSingleOrder(JsonObject item) {
        Order Order = new Order();
        try {
            if (nullCheckString(item.get("countOrder_number")) != null && !nullCheckString(item.get("countOrder_number")).isEmpty()) {
                Order.setOrder_id(nullCheckString(item.get("countOrder_number")));
            } else {
                Order.setOrder_id(nullCheckString(item.get("order_id")));
            }
            ArrayList<Product> products = parse_array_of_products(nullCheckArray(item.get("products")), nullCheckString(item.get("os")));
            Order.setProducts(products);
            Order.setDate(nullCheckString(item.get("date")));
            Order.setTime(nullCheckString(item.get("time")));
            Order.setComments(nullCheckString(item.get("comments")));
            Order.setRma(nullCheckBoolean(item.get("rma")));
            Order.setTime_inserted(format_string(nullCheckString(item.get("time_inserted"))));
            Address address =parseAddressSingle(item.get("address"));
            Order.setAddress(address);
            Order.setCreated_date(nullCheckString(item.get("created_date")));
            Order.setDelivery_date(nullCheckString(item.get("delivery_date")));
            Order.setProduct_name(nullCheckString(item.get("product_name")));
            Order.setCustomer(nullCheckString(item.get("customerID")));
            Order.setErp_id(nullCheckString(item.get("entersoft_id")));
            Order.setTotal(nullCheckFloat(item.get("total")));
            Order.setReceipt(nullCheckString(item.get("receipt")));
            Order.setQty(nullCheckInt(item.get("qty")));
            Order.setOrderStatus(nullCheckString(item.get("orderStatus")));
            Order.setShipping_method(nullCheckString(item.get("shipping_method")));
            Order.setPayment_method(nullCheckString(item.get("payment_method")));
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return Order;
    }

    /**
     * Parses pending orders, which carry only summary fields, marks each as pending and stores it
     * with the same delete-then-insert replacement as parse_orders.
     */
    public ArrayList<Order> parse_pending_orders(Context context, JsonArray info) {
        ArrayList<Order> items = new ArrayList<>();
        Order Order = new Order();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Order = new Order();
                Order.setOrder_id(nullCheckString(item.get("order_id")));
                Order.setCreated_date(nullCheckString(item.get("created_date")));
                Order.setDelivery_date(nullCheckString(item.get("delivery_date")));
                Order.setProduct_name(nullCheckString(item.get("product_name")));
                Order.setOrderStatus(nullCheckString(item.get("orderStatus")));
                Order.setQty(nullCheckInt(item.get("qty")));
                Order.setPending(true);
            } catch (Exception e) {
                Log.e("exc parse pending ord", e.toString());
            }
            ThreadInterface task = new ThreadInterface(Order) {
                @Override
                public Runnable task1() {
                    return () -> {
                        dbUtils.deleteOnlineOrder(paramsOrder[0].getOrder_id());
                        dbUtils.insertOrder(paramsOrder[0]);
                    };
                }

                @Override
                public Runnable task2() {
                    return ()->{

                    };
                }
            };
            task.run();
            items.add(Order);
        }
        return items;
    }

    /**
     * Parses news items, stores each one through ThreadInterface and returns them in order.
     * time_inserted is shown as dd.MM.yyyy. An item with a brandID gets an image path built from
     * the "path" setting's logo value followed by the brand and ".png"; otherwise the item's own
     * image is used.
     */
    public ArrayList<News> parse_news(Context context, JsonArray info) {
        ArrayList<News> items = new ArrayList<>();
        News News = new News();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                News = new News();
                News.setTitle(saveMultipeLan(item.get("title")));
                News.setDesciption(saveMultipeLan(item.get("desciption")));
                String time = nullCheckString(item.get("time_inserted"));
                // An unparseable time ends this item's parse here; the item is still added and
                // stored with the title and description already set.
                Date date = sdfTime.parse(time);
                News.setTime_inserted(sdf2.format(date));
                News.setPdf(nullCheckString(item.get("pdf_url")));
                News.setBrand(nullCheckString(item.get("brandID")));
                if (!News.getBrand().isEmpty()) {
                    // For example brandID "B7" with logo base L gives the path L + "B7.png".
                    News.setImage(dbUtils.getSetting("path").getLogo() + News.getBrand() + ".png");
                } else {
                    News.setImage(nullCheckString(item.get("image")));
                }
            } catch (Exception e) {
                Log.e("exception parse_news", e.toString());
            }
            items.add(News);
            ThreadInterface task = new ThreadInterface(News) {
                @Override
                public Runnable task1() {
                    return () -> dbUtils.insertNews(paramsNews[0]);
                }

                @Override
                public Runnable task2() {
                    return () -> {

                    };
                }
            };
            task.run();
        }
        return items;
    }

    /**
     * Parses offers as parse_news does news. Both dates go through formatDateOffer, so an
     * unparseable date becomes "" instead of ending the item, and each offer is stored through
     * ThreadInterface.
     */
    public ArrayList<Offers> parse_offers(Context context, JsonArray info) {
        ArrayList<Offers> items = new ArrayList<>();
        Offers Offers = new Offers();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Offers = new Offers();
                Offers.setTitle(saveMultipeLan(item.get("title")));
                Offers.setDesciption(saveMultipeLan(item.get("desciption")));
                Offers.setTime_inserted(formatDateOffer(nullCheckString(item.get("time_inserted"))));
                Offers.setValid(formatDateOffer(nullCheckString(item.get("valid"))));
                Offers.setImage(nullCheckString(item.get("image")));
                Offers.setCodesProducts(saveMultipeLan(item.get("codesProducts")));
            } catch (Exception e) {
                Log.e("exception parse_offers", e.toString());
            }
            items.add(Offers);
            ThreadInterface task = new ThreadInterface(Offers) {
                @Override
                public Runnable task1() {
                    return () -> dbUtils.insertOffers(paramsOffers[0]);
                }

                @Override
                public Runnable task2() {
                    return () -> {

                    };
                }
            };
            task.run();
        }
        return items;
    }

    /**
     * Reformats a server timestamp to dd.MM.yyyy, or returns "" when it cannot be parsed,
     * including for empty text.
     */
    private String formatDateOffer(String time) {
        String date = "";
        try {
            Date dateFor = sdfTime.parse(time);
            date = sdf2.format(dateFor);
        } catch (Exception e) {
            return date;
        }
        return date;
    }

    /**
     * Stores each module with its name as multi-language JSON and its data as JSON array text. A
     * module whose parse throws is still inserted with the fields set before the failure.
     */
    public void parse_modules(JsonArray info) {
        Modules Modules = new Modules();

        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Modules = new Modules();
                Modules.setName(saveMultipeLan(item.get("name")));
                Modules.setVisible(nullCheckBoolean(item.get("visible")));
                Modules.setType(nullCheckString(item.get("type")));
                Modules.setOrdering(nullCheckInt(item.get("ordering")));
                Modules.setAlias(nullCheckString(item.get("alias")));
                Modules.setData(saveMultipeLanArray(item.get("data")));

            } catch (Exception e) {
                Log.e("exception parse_modules", e.toString());
            }
            dbUtils.insertModules(Modules);
        }
    }

    /**
     * Stores each company entry with its id, branch, company name and alias.
     */
    public void parse_companies(JsonArray info) {
        Company Company = new Company();

        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Company = new Company();
                Company.set_id(nullCheckString(item.get("_id")));
                Company.setBranch(nullCheckString(item.get("branch")));
                Company.setCompany(nullCheckString(item.get("company")));
                Company.setAlias(nullCheckString(item.get("alias")));
            } catch (Exception e) {
                Log.e("exception parse_filters", e.toString());
            }
            dbUtils.insertCompany(Company);
        }
    }

    /**
     * Stores the filter definitions. tdata keeps the filter's option array as JSON text, read back
     * later by GetDataFromItem, and title keeps the multi-language object as JSON.
     */
    public void parse_filters(JsonArray info) {
        Filters Filter = new Filters();

        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Filter = new Filters();
                Filter.setName(nullCheckString(item.get("name")));
                Filter.setAlias(nullCheckString(item.get("alias")));
                Filter.setCategory(nullCheckString(item.get("category")));
                Filter.setType(nullCheckString(item.get("type")));
                Filter.setExcludeFromCategory(nullCheckString(item.get("excludeFromCategory")));
                Filter.setOrdering(nullCheckInt(item.get("ordering")));
                Filter.setTdata(nullCheckArrayToString2(item.get("data")));
                Filter.setTitle(saveMultipeLan(item.get("title")));

            } catch (Exception e) {
                Log.e("exception parse_filters", e.toString());
            }
            dbUtils.insertFilters(Filter);
        }
    }

    /**
     * Maps the bank details object, stores it through ThreadInterface and returns it; the server's
     * "link" field becomes the url.
     */
    public BankData parse_BankData(Context context, JsonObject bankData) {
        BankData Data = new BankData();
        try {
            Data = new BankData();
            Data.setAccount(nullCheckString(bankData.get("account")));
            Data.setAlpha(nullCheckString(bankData.get("alpha")));
            Data.setEthiniki(nullCheckString(bankData.get("ethiniki")));
            Data.setEurobank(nullCheckString(bankData.get("eurobank")));
            Data.setPireus(nullCheckString(bankData.get("pireus")));
            Data.setCustomerID(nullCheckString(bankData.get("customerID")));
            Data.setUrl(nullCheckString(bankData.get("link")));
            Data.setBrand(nullCheckString(bankData.get("brand")));
        } catch (Exception e) {
            Log.e("in parse_BankData", e.toString());
        }
        new ThreadInterface(Data) {
            @Override
            public Runnable task1() {
                return () -> dbUtils.insertBankData(paramsBankData[0]);
            }

            @Override
            public Runnable task2() {
                return ()->{

                };
            }
        }.run();
        return Data;
    }

    /**
     * Stores one SettingsO row per array entry, chosen by company. Without a "branch-company"
     * preference every entry is stored. With one, entries with an empty companyAlias and entries
     * whose alias equals the preference are stored, and entries of any other company are skipped.
     * The three branches fill the same fields.
     */
    public void parse_settings(Context context, JsonArray info) {
        SettingsO Settings = new SettingsO();

        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Settings = new SettingsO();
                // No company chosen: the entry is taken whatever its companyAlias.
                if (getFromSharedPreferences(context, "branch-company").equals("")) {
                    Settings.setName(nullCheckString(item.get("name")));
                    Settings.setStatus(nullCheckBoolean(item.get("status")));
                    Settings.setLogo(nullCheckString(item.get("logo")));
                    Settings.setDiscount(nullCheckString(item.get("discount")));
                    Settings.setTime(nullCheckString(item.get("time")));
                    Settings.setPlusAftertime(nullCheckInt(item.get("plusAftertime")));
                    Settings.setPlusBeforetime(nullCheckInt(item.get("plusBeforetime")));
                    Settings.setEnable_text(nullCheckBoolean(item.get("enable_text")));
                    Settings.setEmail(nullCheckString(item.get("email")));
                    Settings.setMap(nullCheckString(item.get("map")));
                    Settings.setPhone(nullCheckString(item.get("phone")));
                    Settings.setSite(nullCheckString(item.get("site")));
                    Settings.setMainScreen(nullCheckInt(item.get("mainScreen")));
                    Settings.setTabIcons(nullCheckBoolean(item.get("tabIcons")));
                    Settings.setTabs(nullCheckInt(item.get("tabs")));
                    Settings.setHeader(nullCheckBoolean(item.get("header")));
                    Settings.setTabsMenu(nullCheckInt(item.get("tabsMenu")));
                    Settings.setLayout(nullCheckInt(item.get("layout")));
                    // levels is set only when the entry has a non-empty array; otherwise the
                    // SettingsO default stays.
                    if (nullCheckArray(item.get("levels")).size() > 0) {
                        JsonArray levelList = nullCheckArray(item.get("levels"));
                        List<String> levels = new ArrayList<>();
                        for (JsonElement arrayData : levelList) {
                            levels.add(arrayData.getAsString());
                        }
                        Settings.setLevels(levels);
                    }

                    // Each color entry is stored under its own key, which is how MAINCOLOR,
                    // TEXTCOLOR and the other constants find their values later.
                    if (item.get("colors") != null) {
                        for (Map.Entry<String, JsonElement> entry : item.get("colors").getAsJsonObject().entrySet()) {
                            Settings.setElementInColors(entry.getKey(), entry.getValue());
                        }
                    }
                    Settings.setFax(nullCheckString(item.get("fax")));
                    Settings.setAddress(saveMultipeLan(item.get("address")));
                    Settings.setFacebook(nullCheckString(item.get("facebook")));
                    Settings.setYoutube(nullCheckString(item.get("youtube")));
                    Settings.setInstagram(nullCheckString(item.get("instagram")));
                    Settings.setLinkedin(nullCheckString(item.get("linkedin")));
                    Settings.setMultiAddress(saveMultipeLanArray(item.get("multiAddress")));
                } else if (nullCheckString(item.get("companyAlias")).equals("")) {
                    Settings.setName(nullCheckString(item.get("name")));
                    Settings.setStatus(nullCheckBoolean(item.get("status")));
                    Settings.setLogo(nullCheckString(item.get("logo")));
                    Settings.setDiscount(nullCheckString(item.get("discount")));
                    Settings.setTime(nullCheckString(item.get("time")));
                    Settings.setPlusAftertime(nullCheckInt(item.get("plusAftertime")));
                    Settings.setPlusBeforetime(nullCheckInt(item.get("plusBeforetime")));
                    Settings.setEnable_text(nullCheckBoolean(item.get("enable_text")));
                    Settings.setEmail(nullCheckString(item.get("email")));
                    Settings.setMap(nullCheckString(item.get("map")));
                    Settings.setPhone(nullCheckString(item.get("phone")));
                    Settings.setSite(nullCheckString(item.get("site")));
                    Settings.setMainScreen(nullCheckInt(item.get("mainScreen")));
                    Settings.setTabIcons(nullCheckBoolean(item.get("tabIcons")));
                    Settings.setTabs(nullCheckInt(item.get("tabs")));
                    Settings.setHeader(nullCheckBoolean(item.get("header")));
                    Settings.setTabsMenu(nullCheckInt(item.get("tabsMenu")));
                    Settings.setLayout(nullCheckInt(item.get("layout")));
                    if (nullCheckArray(item.get("levels")).size() > 0) {
                        JsonArray levelList = nullCheckArray(item.get("levels"));
                        List<String> levels = new ArrayList<>();
                        for (JsonElement arrayData : levelList) {
                            levels.add(arrayData.getAsString());
                        }
                        Settings.setLevels(levels);
                    }

                    if (item.get("colors") != null) {
                        for (Map.Entry<String, JsonElement> entry : item.get("colors").getAsJsonObject().entrySet()) {
                            Settings.setElementInColors(entry.getKey(), entry.getValue());
                        }
                    }
                    Settings.setFax(nullCheckString(item.get("fax")));
                    Settings.setAddress(saveMultipeLan(item.get("address")));
                    Settings.setFacebook(nullCheckString(item.get("facebook")));
                    Settings.setYoutube(nullCheckString(item.get("youtube")));
                    Settings.setInstagram(nullCheckString(item.get("instagram")));
                    Settings.setLinkedin(nullCheckString(item.get("linkedin")));
                    Settings.setMultiAddress(saveMultipeLanArray(item.get("multiAddress")));
                } else {
                    // settings of another company are skipped and not stored
                    if (!nullCheckString(item.get("companyAlias")).equals(getFromSharedPreferences(context, "branch-company"))) {
                        // continue skips the insert below, so nothing is stored for another
                        // company's entry.
                        continue;
                    }
                    Settings.setName(nullCheckString(item.get("name")));
                    Settings.setStatus(nullCheckBoolean(item.get("status")));
                    Settings.setLogo(nullCheckString(item.get("logo")));
                    Settings.setDiscount(nullCheckString(item.get("discount")));
                    Settings.setTime(nullCheckString(item.get("time")));
                    Settings.setPlusAftertime(nullCheckInt(item.get("plusAftertime")));
                    Settings.setPlusBeforetime(nullCheckInt(item.get("plusBeforetime")));
                    Settings.setEnable_text(nullCheckBoolean(item.get("enable_text")));
                    Settings.setEmail(nullCheckString(item.get("email")));
                    Settings.setMap(nullCheckString(item.get("map")));
                    Settings.setPhone(nullCheckString(item.get("phone")));
                    Settings.setSite(nullCheckString(item.get("site")));
                    Settings.setMainScreen(nullCheckInt(item.get("mainScreen")));
                    Settings.setTabIcons(nullCheckBoolean(item.get("tabIcons")));
                    Settings.setTabs(nullCheckInt(item.get("tabs")));
                    Settings.setHeader(nullCheckBoolean(item.get("header")));
                    Settings.setTabsMenu(nullCheckInt(item.get("tabsMenu")));
                    Settings.setLayout(nullCheckInt(item.get("layout")));
                    if (nullCheckArray(item.get("levels")).size() > 0) {
                        JsonArray levelList = nullCheckArray(item.get("levels"));
                        List<String> levels = new ArrayList<>();
                        for (JsonElement arrayData : levelList) {
                            levels.add(arrayData.getAsString());
                        }
                        Settings.setLevels(levels);
                    }

                    if (item.get("colors") != null) {
                        for (Map.Entry<String, JsonElement> entry : item.get("colors").getAsJsonObject().entrySet()) {
                            Settings.setElementInColors(entry.getKey(), entry.getValue());
                        }
                    }
                    Settings.setFax(nullCheckString(item.get("fax")));
                    Settings.setAddress(saveMultipeLan(item.get("address")));
                    Settings.setFacebook(nullCheckString(item.get("facebook")));
                    Settings.setYoutube(nullCheckString(item.get("youtube")));
                    Settings.setInstagram(nullCheckString(item.get("instagram")));
                    Settings.setLinkedin(nullCheckString(item.get("linkedin")));
                    Settings.setMultiAddress(saveMultipeLanArray(item.get("multiAddress")));
                }
            } catch (Exception e) {
                Log.e("except parse_settings", e.toString());
            }
            // Every entry that is not skipped is inserted, including one whose parse threw
            // part-way.
            dbUtils.insertSettings(Settings);
        }
    }

    /**
     * Parses addresses, storing each one through ThreadInterface and returning them in order.
     */
    public List<Address> parse_address(Context context, JsonArray info) {
        List<Address> addresses = new ArrayList<>();
        Address address = new Address();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                address = new Address();
                address.setGid(nullCheckString(item.get("gid")));
                address.setName(nullCheckString(item.get("name")));
                address.setCity(nullCheckString(item.get("city")));
                address.setTk(nullCheckString(item.get("tk")));
                address.setPlace(nullCheckString(item.get("place")));
                address.setPhone(nullCheckString(item.get("phone")));
            } catch (Exception e) {
                Log.e("except parse_address", e.toString());
            }
            addresses.add(address);
            new ThreadInterface(address) {
                @Override
                public Runnable task1() {
                    return () -> dbUtils.insertAddress(paramsAddress[0]);
                }

                @Override
                public Runnable task2() {
                    return ()->{

                    };
                }
            }.run();
        }
        return addresses;
    }

    /**
     * Parses attribute name and value pairs for one product, tags each with ItemCode, stores it
     * and returns them all.
     */
    public List<Characteristics> parse_characteristics(Context context, JsonArray CharacteristicsArray, String ItemCode) {
        List<Characteristics> characteristics = new ArrayList<>();
        Characteristics Characteristics = new Characteristics();
        for (int i = 0; i < CharacteristicsArray.size(); i++) {
            JsonObject item = CharacteristicsArray.get(i).getAsJsonObject();
            try {
                Characteristics = new Characteristics();
                Characteristics.setItemCode(ItemCode);
                Characteristics.setName(nullCheckString(item.get("attributeName")));
                Characteristics.setValue(nullCheckString(item.get("attributeValue")));
            } catch (Exception e) {
                Log.e("exception parse_charac", e.toString());
            }
            characteristics.add(Characteristics);
            new ThreadInterface(Characteristics) {
                @Override
                public Runnable task1() {
                    return () -> dbUtils.insertCharacteristics(paramsCharacteristics[0]);
                }

                @Override
                public Runnable task2() {
                    return ()->{

                    };
                }
            }.run();
        }
        return characteristics;
    }

    /**
     * Parses version entries; an entry that throws part-way is still added with the fields set
     * before the failure.
     */
    public ArrayList<Version> parse_version(JsonArray info) {
        ArrayList<Version> items = new ArrayList<>();
        Version Version = new Version();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Version = new Version();
                Version.setVersion(nullCheckInt(item.get("version")));
                Version.setStatus(nullCheckBoolean(item.get("status")));
                Version.setType(nullCheckString(item.get("type")));
                items.add(Version);
            } catch (Exception e) {
                Log.e("exception parse_ver", e.toString());
                items.add(Version);
            }
        }
        return items;
    }

    /**
     * Parses categories. With gama false all categories are inserted in one batch after the loop.
     * With gama true nothing is inserted; each existing row is only flagged as gama through
     * updateCategory by _id.
     */
    public void parse_categories(Context context, JsonArray info, boolean gama) {
        List<Category> items = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            Category category = new Category();
            try {
                JsonObject item = info.get(i).getAsJsonObject();
                category.setName(saveMultipeLan(item.get("name")));
                // Only categories whose name is a multi-language object take an alias; a
                // plain-text name leaves the alias empty.
                if (item.get("name").isJsonObject()) {
                    category.setAlias(nullCheckString(item.get("alias")));
                } else {
                    category.setAlias("");
                }
                category.setOrdering(nullCheckInt(item.get("ordering")));
                category.set_id(nullCheckString(item.get("_id")));
                category.setType(nullCheckString(item.get("type")));
                category.setGama(gama);
                category.setOpen(nullCheckInt(item.get("open")));
                category.setMother(getNameFromObject(item.get("mother")));
                category.setImage(getNameFromObject(item.get("image")));
                category.setKeyID(nullCheckString(item.get("keyID")));
                category.setParentCode(nullCheckString(item.get("parentCode")));
                category.setActive(nullCheckBoolean(item.get("active")));

                if (gama) {
                    dbUtils.updateCategory(category.get_id(), true);
                }
            } catch (Exception e) {
                Log.e("exception parse_cat", e.toString());
            }
            items.add(category);
        }
        if (!gama) {
            dbUtils.insertAllCategory(items);
        }
    }

    /**
     * Returns a multi-language object as its JSON text, such as {"el":"...","en":"..."}, a
     * primitive as its plain string, and "" for a missing element. getTranlation later turns the
     * JSON back into one language.
     */
    private String saveMultipeLan(JsonElement obj) {
        JsonObject json = null;
        try {
            json = obj.getAsJsonObject();

            return new Gson().toJson(json);
        } catch (Exception e) {
            if (obj != null && obj.getAsString() != null) {
                return obj.getAsString();
            } else {
                return "";
            }
        }
    }

    /**
     * Array counterpart of saveMultipeLan: an array becomes its JSON text and any other element
     * its string value.
     */
    private String saveMultipeLanArray(JsonElement obj) {
        JsonArray json = null;
        try {
            json = obj.getAsJsonArray();

            return new Gson().toJson(json);
        } catch (Exception e) {
            return obj.getAsString();
        }
    }

    /**
     * Returns the _id of a referenced object, the text itself when the reference is a plain id,
     * and "" when it is missing or JSON null. For example {"_id":"a1"} and "a1" both give "a1".
     */
    private String getNameFromObject(JsonElement obj) {
        String _id = "";
        try {
            if (obj != null && !obj.isJsonNull()) {
                JsonObject json = obj.getAsJsonObject();
                _id = json.get("_id").getAsString();
            } else {
                _id = "";
            }
        } catch (Exception e) {
            return obj.getAsString();
        }
        return _id;
    }

    /**
     * Stores mother categories one by one when gama is false; with gama true only the existing
     * row's gama flag is updated by _id. A null array does nothing and a bad entry is logged and
     * skipped.
     */
    public void parse_mcategories(JsonArray info, boolean gama) {
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                try {
                    JsonObject item = info.get(i).getAsJsonObject();
                    MotherCategory category = new MotherCategory();
                    category.setName(saveMultipeLan(item.get("name")));
                    category.set_id(nullCheckString(item.get("_id")));
                    category.setType(nullCheckString(item.get("type")));
                    category.setGama(gama);
                    category.setMother(nullCheckString(item.get("mother")));
                    category.setOrdering(nullCheckInt(item.get("ordering")));
                    category.setImage(nullCheckString(item.get("image")));
                    category.setHint(saveMultipeLan(item.get("hint")));

                    category.setSubCategories(nullCheckBoolean(item.get("subCategories")));
                    category.setActive(nullCheckBoolean(item.get("active")));
                    category.setGroups(nullCheckString(item.get("groups")));
                    category.setAlias(nullCheckString(item.get("alias")));
                    if (!gama) {
                        dbUtils.insertMotherCategory(category);
                    } else {
                        dbUtils.updateMCategory(category.get_id(), gama);
                    }
                } catch (Exception e) {
                    Log.e("exception parse_mcat", e.toString());
                }
            }
        }
    }


    /**
     * Maps one address object and also stores it, so parsing an order records its address as well.
     * A value that is not an object is logged, and an empty Address is still stored and returned.
     */
    public Address parseAddressSingle(JsonElement item) {

        Address address = new Address();
        try {
            address = new Address();
            JsonObject addressObj = item.getAsJsonObject();
            address.setGid(nullCheckString(addressObj.get("gid")));
            address.setName(nullCheckString(addressObj.get("name")));
            address.setCity(nullCheckString(addressObj.get("city")));
            address.setTk(nullCheckString(addressObj.get("tk")));
            address.setPlace(nullCheckString(addressObj.get("place")));
            address.setPhone(nullCheckString(addressObj.get("phone")));
        } catch (Exception e) {
            Log.e("except parse_address", e.toString());
        }
        new ThreadInterface(address) {
            @Override
            public Runnable task1() {
                return () -> dbUtils.insertAddress(paramsAddress[0]);
            }

            @Override
            public Runnable task2() {
                return ()->{

                };
            }
        }.run();
        return address;
    }

    /**
     * Parses customers and inserts them all in one batch after the loop; an entry that throws is
     * still added with the fields set so far.
     */
    public void parse_customers(JsonArray info) {
        List<Customer> items = new ArrayList<>();
        Customer Customer = new Customer();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Customer = new Customer();
                Customer.setId(nullCheckString(item.get("_id")));
                Customer.setCode(nullCheckString(item.get("code")));
                Customer.setName(nullCheckString(item.get("name")));
                Customer.setAddress(nullCheckString(item.get("address")));
                Customer.setTime_inserted(nullCheckString(item.get("time_inserted")));
                Customer.setPostcode(nullCheckString(item.get("postcode")));
                Customer.setCity(nullCheckString(item.get("city")));
                Customer.setAfm(nullCheckString(item.get("afm")));
                Customer.setPerioxi(nullCheckString(item.get("perioxi")));
                Customer.setDoy(nullCheckString(item.get("doy")));
                Customer.setEmail(nullCheckString(item.get("email")));
                Customer.setPhone(nullCheckString(item.get("phone")));
                Customer.setMobile(nullCheckString(item.get("mobile")));
            } catch (Exception e) {
                Log.e("exception parse_cust", e.toString());
            }
            items.add(Customer);
        }
        dbUtils.insertAllCustomer(items);
    }

    /**
     * Parses motive entries for display only; nothing is stored.
     */
    public ArrayList<Motives> parse_motives(Context context, JsonArray info) {
        ArrayList<Motives> items = new ArrayList<>();
        Motives Motives = new Motives();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Motives = new Motives();
                Motives.setName(nullCheckString(item.get("name")));
                Motives.setVehicle(nullCheckString(item.get("vehicle")));
                Motives.setTarget(nullCheckString(item.get("target")));
                Motives.setThisYear(nullCheckString(item.get("thisYear")));
                Motives.setLastYear(nullCheckString(item.get("lastYear")));
            } catch (Exception e) {
                Log.e("exception parse_mot", e.toString());
            }

            items.add(Motives);
        }
        return items;
    }

    /**
     * Parses notifications, stamps each with the current time, marks it as not yet sent to the
     * server and stores it at once. An entry that throws before the insert is neither stored nor
     * returned.
     */
    public ArrayList<Notifications> parse_notifications(Context context, JsonArray info) {
        ArrayList<Notifications> items = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Notifications Notifications = new Notifications();
                Notifications.setDate(nullCheckString(item.get("date")));
                Notifications.set_id(nullCheckString(item.get("_id")));
                Notifications.setDescription(nullCheckString(item.get("Description")));
                Notifications.setReadStatus(nullCheckBoolean(item.get("readStatus")));
                Notifications.setSubject(nullCheckString(item.get("Subject")));
                Notifications.setTime_inserted(new Date());
                Notifications.setServerSend(false);
                dbUtils.insertNotifications(Notifications);
                items.add(Notifications);
            } catch (Exception e) {
                Log.e("exception parse_not", e.toString());
            }
        }

        return items;
    }

    /**
     * Parses product groups and stores the whole list in one ThreadInterface call; a null array
     * does nothing.
     */
    public void parse_groups(Context context, JsonArray info) {
        List<Groups> items = new ArrayList<>();
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                JsonObject item = info.get(i).getAsJsonObject();
                Groups Groups = new Groups();
                try {
                    Groups.setId(nullCheckString(item.get("_id")));
                    Groups.setName(saveMultipeLan(item.get("name")));
                    Groups.setCode(nullCheckString(item.get("code")));
                } catch (Exception e) {
                    Log.e("in parse_groups", e.toString());
                }
                items.add(Groups);
            }
            new ThreadInterface(items) {
                @Override
                public Runnable task1() {
                    // paramsList holds the list given to the constructor; the cast restores its
                    // element type for insertAllGroups.
                    return () -> dbUtils.insertAllGroups((List<Groups>) paramsList[0]);
                }

                @Override
                public Runnable task2() {
                    return ()->{

                    };
                }
            }.run();
        }
    }

    /**
     * Parses parts and stores them in batches of 1000. The size check runs before an item is
     * added, so a full batch is stored when the 1001st item arrives; 2500 parts are stored as
     * 1000, 1000 and then 500 after the loop.
     */
    public void parse_parts(Context context, JsonArray info) {
        List<Part> items = new ArrayList<>();
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                JsonObject item = info.get(i).getAsJsonObject();
                Part Part = new Part();
                try {
                    // store the parts in batches of 1000
                    if (items.size() == 1000) {
                        new ThreadInterface(items) {
                            @Override
                            public Runnable task1() {
                                return () -> dbUtils.insertAllParts((List<Part>) paramsList[0]);
                            }

                            @Override
                            public Runnable task2() {
                                return ()->{

                                };
                            }
                        }.run();
                        // A new list is started instead of clearing the old one, so the batch
                        // already handed to ThreadInterface is not changed.
                        items = new ArrayList<>();
                    }

                    Part.setId(nullCheckString(item.get("_id")));
                    Part.setItemCode(nullCheckString(item.get("itemCode")));
                    Part.setRelationCode(nullCheckString(item.get("relationCode")));
                    Part.setFactory(nullCheckString(item.get("factory")));
                    Part.setModel(nullCheckString(item.get("model")));
                    Part.setCc(nullCheckString(item.get("cc")));
                    Part.setYear(nullCheckString(item.get("year")));
                } catch (Exception e) {
                    Log.e("in parse_parts", e.toString());
                }
                items.add(Part);
            }
            // store the last, incomplete batch
            if (!items.isEmpty()) {
                new ThreadInterface(items) {
                    @Override
                    public Runnable task1() {
                        return () -> dbUtils.insertAllParts((List<Part>) paramsList[0]);
                    }

                    @Override
                    public Runnable task2() {
                        return ()->{

                        };
                    }
                }.run();
            }
        }
    }

    /**
     * JSON boolean, false for a missing or JSON-null element; Gson also reads text such as "true".
     */
    public boolean nullCheckBoolean(JsonElement item) {
        if (item != null && !item.isJsonNull())
            return item.getAsBoolean();
        else
            return false;
    }

    /**
     * Float value, 0.0f for a missing or JSON-null element; numeric text is parsed as well.
     */
    public Float nullCheckFloat(JsonElement item) {
        if (item != null && !item.isJsonNull())
            return item.getAsFloat();
        else
            return 0.0f;
    }

    /**
     * int value, 0 for a missing or JSON-null element.
     */
    public int nullCheckInt(JsonElement item) {
        if (item != null && !item.isJsonNull())
            return item.getAsInt();
        else
            return 0;
    }

    /**
     * Returns the element as an array, or a new empty array when it is missing, JSON null or not
     * an array, so loops over it run zero times.
     */
    public JsonArray nullCheckArray(JsonElement item) {
        try {
            return item.getAsJsonArray();
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /**
     * Flattens an array into comma-separated text, e.g. ["a","b"] gives a,b; quotes and brackets
     * inside the values are stripped too.
     */
    public String nullCheckArrayToString(JsonElement item) {
        if (item != null && !item.isJsonNull())
            return item.getAsJsonArray().toString().replace("\"", "").replace("[", "").replace("]", "");
        else
            return "";
    }

    /**
     * Array as JSON text, or "[]" when the element is missing or not an array.
     */
    public String nullCheckArrayToString2(JsonElement item) {
        try {
            return new Gson().toJson(item.getAsJsonArray());
        } catch (Exception e) {
            return "[]";
        }
    }

    /**
     * Converts an array of primitives to strings; a null array gives an empty list.
     */
    public List<String> nullCheckStringArray(JsonArray jsonArray) {
        if (jsonArray != null && !jsonArray.isJsonNull()) {
            List<String> codesProducts = new ArrayList<>();
            for (JsonElement arrayData : jsonArray) {
                codesProducts.add(arrayData.getAsString());
            }
            return codesProducts;
        } else
            return new ArrayList<>();
    }

    /**
     * Element as text with every double quote removed, e.g. he said "hi" becomes he said hi; a
     * missing or JSON-null element gives "".
     */
    public String nullCheckString(JsonElement item) {
        if (item != null && !item.isJsonNull())
            return item.getAsString().replace("\"", "");
        else
            return "";
    }

    /**
     * True when a non-empty "token" preference is stored.
     */
    public boolean check_for_token(Context context) {
        return !getFromSharedPreferences(context, "token").isEmpty();
    }

    /**
     * The save helpers write the default SharedPreferences with apply(), so the disk write happens
     * in the background while later reads in this process already see the new value.
     */
    public void saveInSharedPreferences(boolean value, String key, Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * True when the key exists, whatever its stored value.
     */
    public boolean containsKey(String key, Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return mPrefs.contains(key);
    }

    /**
     * Removes the key; same effect as removeFromSharedPreferences.
     */
    public void clean_temp(String key, Context context) {

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.remove(key);
        editor.apply();
    }

    public void saveInSharedPreferences(String value, String key, Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void saveInSharedPreferences(int value, String key, Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void saveInSharedPreferencesInt(int value, String key, Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void saveInSharedPreferencesBoolean(boolean value, String key, Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void removeFromSharedPreferences(String key, Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mPrefs.edit().remove(key).apply();
    }

    /**
     * A missing string key reads as "", which callers here treat as not set.
     */
    public String getFromSharedPreferences(Context context, String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        return mPrefs.getString(key, "");
    }

    // default 1
    public int getFromSharedPreferencesInt(Context context, String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        return mPrefs.getInt(key, 1);
    }

    // default 0
    public int getFromSharedPreferencesIntZero(Context context, String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        return mPrefs.getInt(key, 0);
    }

    // default true
    public boolean getFromSharedPreferencesBoolean(Context context, String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        return mPrefs.getBoolean(key, true);
    }

    // default false
    public boolean getFromSharedPreferencesBooleanFalse(Context context, String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        return mPrefs.getBoolean(key, false);
    }

    /**
     * Loads url into imageView at immediate priority and reports success or failure to listener.
     */
    public void loadImage(Context context, ImageView imageView, String url, RequestListener<Drawable> listener) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE);

        //load image on imageview with glide
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(url)
                .listener(listener)
                .into(imageView);
    }

    /**
     * Same load without a listener.
     */
    public void loadImageButton(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE);

        //load image on imageview with glide
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(url)
                .into(imageView);
    }

    /**
     * Shows a gray bitmap as wide as the screen and 600 pixels high while loading and after a
     * failure.
     */
    public void loadImageButton2(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .placeholder(getPlaceholderDrawable(context))
                .error(getPlaceholderDrawable(context));

        //load image on imageview with glide
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(url)
                .into(imageView);
    }

    /**
     * Same as loadImageButton2, but the placeholder shows the app logo.
     */
    public void loadImageButton3(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .placeholder(getPlaceholderDrawable2(context))
                .error(getPlaceholderDrawable2(context));

        //load image on imageview with glide
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(url)
                .into(imageView);
    }

    /**
     * Builds a gray bitmap as wide as the screen and 600 pixels high; a new bitmap is made on each
     * call, and loadImageButton2 calls it twice.
     */
    private Drawable getPlaceholderDrawable(Context context) {
        int w = context.getResources().getDisplayMetrics().widthPixels; // full screen width
        int h = 600;
        Bitmap placeholder = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(Color.GRAY);
        return new BitmapDrawable(context.getResources(), placeholder);
    }

    /**
     * The bitmap starts transparent; when R.drawable.logo is found it is stretched over the whole
     * area, otherwise the bitmap stays transparent.
     */
    private Drawable getPlaceholderDrawable2(Context context) {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = 600;

        // Δημιουργία bitmap με ανάλυση
        Bitmap placeholder = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // Δημιουργία Canvas στο bitmap
        Canvas canvas = new Canvas(placeholder);

        // Φόρτωση drawable από resources
        Drawable drawable = context.getDrawable(R.drawable.logo);
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }

        return new BitmapDrawable(context.getResources(), placeholder);
    }

    /**
     * Loads a circle-cropped image. When path holds several comma-separated urls only the first is
     * used, e.g. "a.jpg,b.jpg" loads "a.jpg".
     */
    public void loadImageButtonCircle(Context context, ImageView imageView, String path) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE);
        String url = path;
        if (path.contains(",")) {
            url = path.split(",")[0];
        }
        //load image on imageview with glide
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(url)
                .thumbnail(0.8f)
                .circleCrop()
                .fitCenter()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its usual way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Once the image is ready the background tint becomes transparent, leaving
                        // only the cropped image; returning false lets Glide still set the image.
                        imageView.setBackgroundTintList(context.getResources().getColorStateList(R.color.float_transparent));
                        return false;
                    }

                })
                .into(imageView);
    }

    /**
     * Load with the list_sample drawable shown until the image arrives.
     */
    public void loadImageButtonPlaceHolder(Context context, ImageView imageview, String path) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .placeholder(R.drawable.list_sample);
        //load image on imageview with glide
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(path)
                .into(imageview);
    }

    /**
     * Treats path as the name of a drawable resource, e.g. a name from findDrawableFromCode; an
     * unknown name gives id 0.
     */
    public void loadImageButtonFromFile(Context context, ImageView image, String path) {

        int drawableId = context.getResources().getIdentifier(path, "drawable", context.getPackageName());
        Glide.with(context)
                .load(drawableId)
                .into(image);
    }

    /**
     * Drawable name for a code, e.g. "123" gives "b123".
     */
    public String findDrawableFromCode(String code) {
        return "b" + code;
    }

    // reads the server time as UTC and formats it in the device time zone as "date | time"
    private String format_string(String date) {
        // For example a value at 10:15 UTC on a device at UTC+2 gives "dd.MM.yyyy | 12:15"; a
        // failure is logged and "" returned.
        String result = "";
        try {
            Calendar c = Calendar.getInstance();

            // The time is read as UTC, which the trailing 'Z' denotes. An unparseable input
            // returns "".
            SimpleDateFormat sdfUtc = (SimpleDateFormat) sdfTime.clone();
            sdfUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
            c.setTime(sdfUtc.parse(date));

            Date date1 = c.getTime();

            // sdf2 and sdf3 format in the device zone, which turns the UTC instant into local
            // time.
            result = sdf2.format(date1) + " | " + sdf3.format(date1);
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
        return result;

    }

    /**
     * Formats a Date as "dd.MM.yyyy | HH:mm" in device time, without any parsing.
     */
    public String format_date(Date date) {
        return sdf2.format(date) + " | " + sdf3.format(date);
    }

    /**
     * Copies a Product into a new ProductOrder through its long constructor. The arguments are
     * positional, so their order must match that constructor exactly when a field is added.
     */
    public ProductOrder give_product_order(Product product) {
        return new ProductOrder(product.getCode(),
                product.getDescription(),
                product.getPortion(),
                product.isLowstock(),
                product.getUrl(),
                product.getPrice(),
                product.getConsumption(),
                product.getWetGrip(),
                product.getNoise(),
                product.getBrandCode(),
                product.getDimension(),
                product.getType(),
                product.getTypeAlias(),
                product.getPallet(),
                product.getBox(),
                product.getPrice_clean(),
                product.getFpa(),
                product.getItemGID(),
                product.isNew(),
                product.getBrandUrl(),
                product.getAvail1(),
                product.getMultiplePortion(),
                product.getMinPortion(),
                product.getNeto(),
                product.getSpecialOfferPercentage(),
                product.isSpecialOffer(),
                product.getComments(),
                product.getPricePerType(),
                product.getFull(),
                product.getCode2(),
                product.hasSortiments(),
                product.getMainSortiment(),
                product.getSubSortiment(),
                product.getSortiments(),
                product.getCartGroup(),
                product.isDecimalPortion(),
                product.getStatsMainCategory(),
                product.getStatsSubCategory(),
                product.getMcategory(),
                product.getPrices(),
                product.getCurrentPrice(),
                product.getDiscount(),
                product.getPack(),
                product.getDiscountPrice1(),product.getDiscountPrice2(),
                product.isBestSeller(),product.getAvail2()



        );
    }

    /**
     * Copies a Product into a ProductCounting the same way, with a shorter argument list ending at
     * pack.
     */
    public ProductCounting give_product_counting(Product product) {
        return new ProductCounting(product.getCode(),
                product.getDescription(),
                product.getPortion(),
                product.isLowstock(),
                product.getUrl(),
                product.getPrice(),
                product.getConsumption(),
                product.getWetGrip(),
                product.getNoise(),
                product.getBrandCode(),
                product.getDimension(),
                product.getType(),
                product.getTypeAlias(),
                product.getPallet(),
                product.getBox(),
                product.getPrice_clean(),
                product.getFpa(),
                product.getItemGID(),
                product.isNew(),
                product.getBrandUrl(),
                product.getAvail1(),
                product.getMultiplePortion(),
                product.getMinPortion(),
                product.getNeto(),
                product.getSpecialOfferPercentage(),
                product.isSpecialOffer(),
                product.getComments(),
                product.getPricePerType(),
                product.getFull(),
                product.getCode2(),
                product.hasSortiments(),
                product.getMainSortiment(),
                product.getSubSortiment(),
                product.getSortiments(),
                product.getCartGroup(),
                product.isDecimalPortion(),
                product.getStatsMainCategory(),
                product.getStatsSubCategory(),
                product.getMcategory(),
                product.getPrices(),
                product.getCurrentPrice(),
                product.getDiscount(),
                product.getPack()

        );
    }

    /**
     * Turns a ProductOrder back into a Product; the arguments must follow the order of the
     * matching Product constructor.
     */
    public Product give_product(ProductOrder productOrder) {
        return new Product(productOrder.getCode(),
                productOrder.getDescription(),
                productOrder.getPortion(),
                productOrder.isLowstock(),
                productOrder.getUrl(),
                productOrder.getPrice(),
                productOrder.getConsumption(),
                productOrder.getWetGrip(),
                productOrder.getNoise(),
                productOrder.getBrandCode(),
                productOrder.getDimension(),
                productOrder.getType(),
                productOrder.getTypeAlias(),
                productOrder.getPallet(),
                productOrder.getBox(),
                productOrder.getPrice_clean(),
                productOrder.getFpa(),
                productOrder.getItemGID(),
                productOrder.isNew(),
                productOrder.getBrandUrl(),
                productOrder.getAvail1(),
                productOrder.getMultiplePortion(),
                productOrder.getMinPortion(),
                productOrder.getNeto(),
                productOrder.getSpecialOfferPercentage(),
                productOrder.isSpecialOffer(),
                productOrder.getComments(),
                productOrder.getPricePerType(),
                productOrder.getFull(),
                productOrder.hasSortiments(),
                productOrder.getMainSortiment(),
                productOrder.getSubSortiment(),
                productOrder.getSortiments(),
                productOrder.getCartGroup(),
                productOrder.isDecimalPortion(),
                productOrder.getStatsMainCategory(),
                productOrder.getStatsSubCategory(),
                productOrder.getMcategory(),
                productOrder.getPrices(),
                productOrder.getCurrentPrice(),
                productOrder.getDiscount(),
                productOrder.getPack(),
                productOrder.getDiscountPrice1(),productOrder.getDiscountPrice2(),
                productOrder.isBestSeller(),productOrder.getAvail2()


        );
    }

    /**
     * ProductCounting to Product, using the Product constructor that ends at pack.
     */
    public Product give_product_from_product_counting(ProductCounting productCounting) {
        return new Product(productCounting.getCode(),
                productCounting.getDescription(),
                productCounting.getPortion(),
                productCounting.isLowstock(),
                productCounting.getUrl(),
                productCounting.getPrice(),
                productCounting.getConsumption(),
                productCounting.getWetGrip(),
                productCounting.getNoise(),
                productCounting.getBrandCode(),
                productCounting.getDimension(),
                productCounting.getType(),
                productCounting.getTypeAlias(),
                productCounting.getPallet(),
                productCounting.getBox(),
                productCounting.getPrice_clean(),
                productCounting.getFpa(),
                productCounting.getItemGID(),
                productCounting.isNew(),
                productCounting.getBrandUrl(),
                productCounting.getAvail1(),
                productCounting.getMultiplePortion(),
                productCounting.getMinPortion(),
                productCounting.getNeto(),
                productCounting.getSpecialOfferPercentage(),
                productCounting.isSpecialOffer(),
                productCounting.getComments(),
                productCounting.getPricePerType(),
                productCounting.getFull(),
                productCounting.hasSortiments(),
                productCounting.getMainSortiment(),
                productCounting.getSubSortiment(),
                productCounting.getSortiments(),
                productCounting.getCartGroup(),
                productCounting.isDecimalPortion(),
                productCounting.getStatsMainCategory(),
                productCounting.getStatsSubCategory(),
                productCounting.getMcategory(),
                productCounting.getPrices(),
                productCounting.getCurrentPrice(),
                productCounting.getDiscount(),
                productCounting.getPack()

        );
    }

    /**
     * Converts each product in list order; the three list methods below do the same for the other
     * directions.
     */
    public List<ProductOrder> give_product_order_array(List<Product> products) {
        List<ProductOrder> productsOrder = new ArrayList<>();
        for (Product product : products) {
            productsOrder.add(give_product_order(product));
        }
        return productsOrder;
    }

    public List<Product> give_product_array(List<ProductOrder> products) {
        List<Product> productList = new ArrayList<>();
        for (ProductOrder product : products) {
            productList.add(give_product(product));
        }
        return productList;
    }

    public List<ProductCounting> give_product_counting_array(List<Product> products) {
        List<ProductCounting> productsCounting = new ArrayList<>();
        for (Product product : products) {
            productsCounting.add(give_product_counting(product));
        }
        return productsCounting;
    }

    public List<Product> give_product_array_product_counting(List<ProductCounting> products) {
        List<Product> productList = new ArrayList<>();
        for (ProductCounting product : products) {
            productList.add(give_product_from_product_counting(product));
        }
        return productList;
    }

    /**
     * Reverse of parse_array_of_sortiments. Each sortiment is serialised with Gson and its
     * mainSortiment and subSortiment fields are renamed to the product's key names, e.g. with
     * mainSortiment "color" the value red ends up as "color":"red". Sortiments without a main
     * value are left out, and the sub key is added only when present.
     */
    public JsonArray give_sortiments_array(ProductOrder productOrder) {
        Gson gson = new Gson();
        JsonArray sortiments = new JsonArray();
        for (Sortiment sortiment : productOrder.getSortiments()) {
            if (sortiment.hasMainSortiment()) {
                JsonElement curObj = gson.toJsonTree(sortiment);
                curObj.getAsJsonObject().addProperty(productOrder.getMainSortiment(), sortiment.getMainSortiment());
                curObj.getAsJsonObject().remove("mainSortiment");
                if (sortiment.hasSubSortiment()) {
                    curObj.getAsJsonObject().addProperty(productOrder.getSubSortiment(), sortiment.getSubSortiment());
                }
                // The generic field is removed even when no sub value was added, so only the
                // product-specific key carries it.
                curObj.getAsJsonObject().remove("subSortiment");
                sortiments.add(curObj);
            }

        }
        return sortiments;
    }

    /**
     * Exact match on lower-case "#ffffff"; "#FFFFFF" gives false.
     */
    public boolean checkForWhite(String color) {
        return color.equals("#ffffff");
    }

    /**
     * NFD splits each letter from its accent marks and the regex then deletes the marks, e.g. "é"
     * becomes "e".
     */
    public String removeAccent(String str) {
        str = Normalizer.normalize(str, Normalizer.Form.NFD);
        return str.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Logs one event with a single string parameter, only while the "analytics" preference is
     * true, which is its default.
     */
    public void registerEventinAnalytics(Context context, String event, String param, String data) {
        if (getFromSharedPreferencesBoolean(context, "analytics")) {
            Bundle bundle = new Bundle();
            bundle.putString(param, data);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.logEvent(event, bundle);
        }
    }

    public void registerEventinCrashlytics(Context context, String msg) {
        getFromSharedPreferencesBoolean(context, "crashLytics");
    }

    /**
     * Decides whether to remind about unsent offline orders, then always schedules the daily
     * service. "unsend" 1, its default, shows the reminder every time; 0 shows it at most once per
     * day using "unsendDate"; other values show nothing.
     */
    public void checkForOfflineOrders(Context context, ManagerCompleteListener managerCompleteListener) {
        int unsend = getFromSharedPreferencesInt(context, "unsend");
        if (unsend == 1) {
            ShowMessageForOfflineMessages(context, managerCompleteListener);
        } else if (unsend == 0) {
            String date = getFromSharedPreferences(context, "unsendDate");
            Date d = null;
            try {
                // A missing date is empty text, which throws ParseException, so the reminder is
                // shown.
                d = format.parse(date);
                boolean isToday = DateUtils.isToday(d.getTime());
                if (!isToday) {
                    ShowMessageForOfflineMessages(context, managerCompleteListener);
                }
            } catch (ParseException e) {

                e.printStackTrace();
                ShowMessageForOfflineMessages(context, managerCompleteListener);
            }
        }
        // schedule the offline orders service
        executeNotificationService(context);
    }

    /**
     * Saves today's date first, so the daily limit applies even when no dialog appears, then warns
     * only if offline orders exist. Yes reports completion to the listener with a null result and
     * code 200.
     */
    private void ShowMessageForOfflineMessages(Context context, ManagerCompleteListener managerCompleteListener) {
        saveInSharedPreferences(format.format(new Date()), "unsendDate", context);
        if (dbUtils.getOfflineOrderCount() > 0) {
            SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(context.getResources().getString(R.string.warnig))
                    .setContentText(context.getResources().getString(R.string.no_send_orders))
                    .setCancelText(context.getResources().getString(R.string.no))
                    .setConfirmText(context.getResources().getString(R.string.yes))
                    .showCancelButton(true)
                    .setConfirmClickListener(sDialog -> {
                        sDialog.dismissWithAnimation();
                        managerCompleteListener.onComplete(null, 200);
                    });
            setColorInSweetAlert(context, alertDialog).setCancelable(false);
            alertDialog.show();
        }
    }

    public void ShowNotificationForOfflineMessages(Context context) {
        // The date is saved first here as well, so a notification also counts as today's reminder
        // for checkForOfflineOrders.
        saveInSharedPreferences(format.format(new Date()), "unsendDate", context);
        // A notification is posted only when offline orders exist.
        if (dbUtils.getOfflineOrderCount() > 0) {
            NotificationCompat.Builder mbuilder = new
                    NotificationCompat.Builder(context.getApplicationContext(), "notify_001");
            Intent intent = new Intent();
            intent.setClassName(context.getApplicationContext(), Activities.MAIN);
            // Tapping the notification opens the main activity; FLAG_IMMUTABLE is required for
            // PendingIntents on newer Android versions.
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(context.getResources().getString(R.string.no_send_orders));
            bigText.setBigContentTitle(context.getResources().getString(R.string.warnig));
            bigText.setSummaryText(context.getResources().getString(R.string.no_send_orders));

            mbuilder.setContentIntent(pi);
            mbuilder.setSmallIcon(R.mipmap.ic_launcher_round);
            mbuilder.setContentTitle(context.getResources().getString(R.string.warnig));
            mbuilder.setContentText(context.getResources().getString(R.string.no_send_orders));
            mbuilder.setPriority(Notification.PRIORITY_MAX);
            mbuilder.setStyle(bigText);

            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist from Android 8.0; there the channel is created and its id replaces
            // the one given to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "Your_channel_id";
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(channel);
                mbuilder.setChannelId(channelId);
            }
            // Fixed id 0, so a later reminder replaces one that is still shown.
            mNotificationManager.notify(0, mbuilder.build());            // Add as notification
        }
    }

    /**
     * Schedules the offline orders service every day at the preferred time, only when that time is
     * still ahead today; e.g. at 10:00 with the default 08:59:59 nothing is scheduled. A repeating
     * alarm with an equal PendingIntent replaces the earlier one, so repeated calls keep a single
     * schedule.
     */
    public void executeNotificationService(Context context) {
        Calendar c = getCalendarInTimePreferance(context);
        Calendar calendar = Calendar.getInstance();
        // schedule only while the preferred time is still ahead
        if (c.after(calendar)) {

            Intent alarmIntent = new Intent();
            alarmIntent.setClassName(context, Activities.OfflineOrdersService);
            PendingIntent intent = PendingIntent.getService(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            manager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, intent);
        }
    }

    /**
     * Returns today at the preferred reminder time. An empty "timePrefB_Key" gives 08:59:59; a
     * value like "14:30" sets hour 14 and minute 30 and keeps the current second. If parsing
     * fails, the fields set before the failure stay.
     */
    public Calendar getCalendarInTimePreferance(Context context) {
        Calendar c = Calendar.getInstance();
        String gettime = getFromSharedPreferences(context, "timePrefB_Key");
        if (gettime.isEmpty()) {
            c.set(Calendar.AM_PM, Calendar.AM);
            c.set(Calendar.HOUR_OF_DAY, 8);
            c.set(Calendar.MINUTE, 59);
            c.set(Calendar.SECOND, 59);
        } else {
            try {
                String[] time = gettime.split(":");
                c.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
                c.set(Calendar.MINUTE, Integer.valueOf(time[1]));
                int date = c.get(Calendar.DATE);
                Log.e("error with parsing", " the date is " + date);
            } catch (Exception e) {
                Log.e("error with parsing", e.toString());
                return c;
            }
        }
        return c;
    }

    /**
     * Removes whitespace, double quotes and square brackets, e.g. ["a b"] becomes ab.
     */
    public String cleanText(String old) {
        String word = old;
        word = word.replaceAll("\\s+", "");
        word = word.replace("\"", "");
        word = word.replaceAll("\"", "\\\"");
        word = word.replace("[", "");
        word = word.replace("]", "");
        return word;
    }

    /**
     * Drops the last character, e.g. "a,b," gives "a,b"; null or empty text gives null.
     */
    public String removeLastCharacter(String str) {
        String result = null;
        if ((str != null) && (str.length() > 0)) {
            result = str.substring(0, str.length() - 1);
        }
        return result;
    }

    /**
     * Clears the saved value of every filter and user filter, keyed by alias, then records that
     * filters are off and search is on.
     */
    public void cancelFilters(Context context) {
        List<Filters> filters = new ArrayList<>();
        filters.addAll(dbUtils.getFilters("filter"));
        filters.addAll(dbUtils.getFilters("filter-user"));
        for (Filters filterName : filters) {
            removeFromSharedPreferences(filterName.getAlias(), context);
        }

        saveInSharedPreferencesBoolean(false, "applyFilters", context);
        saveInSharedPreferencesBoolean(true, "search", context);
    }

    public void changeBackgroundColor(TabLayout tabLayout, String backgroundColor) {
        tabLayout.setBackgroundColor(Color.parseColor(backgroundColor));
    }

    /**
     * Empties the filters, settings, modules and companies tables, which parse_filters,
     * parse_settings, parse_modules and parse_companies refill, so a new settings load does not
     * add to the old rows.
     */
    public void cleanForSettingsStart(Context context) {
        dbUtils.cleanTableFilters();
        dbUtils.cleanTableSettings();
        dbUtils.cleanTableModules();
        dbUtils.cleanTableCompanies();
    }

    /**
     * Parses products listed in an offer, without storing them; a product whose parse throws is
     * still returned with the fields set so far.
     */
    public ArrayList<Product> parse_products_offers(JsonArray info) {
        ArrayList<Product> items = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            Product product = new Product();
            try {
                product.setCode(nullCheckString(item.get("code")));
                product.setBestSeller(nullCheckBoolean(item.get("bestSeller")));
                product.setFcode(removeAccent(nullCheckString(item.get("code"))).toLowerCase(Locale.ROOT));
                product.setPack(nullCheckString(item.get("pack")));
                product.setFdescription(removeAccent(nullCheckString(item.get("description"))).toLowerCase(Locale.ROOT));
                product.setDimension(nullCheckString(item.get("dimension")));
                product.setDescription(saveMultipeLan(item.get("description")));
                product.setUrl(nullCheckString(item.get("url")));

                product.setTeam(getNameFromObject(item.get("team")));
                product.setMaster(getNameFromObject(item.get("mcategory")));

                product.setBarcode(nullCheckString(item.get("barcode")));
                product.setPrice(nullCheckFloat(item.get("price")));
                product.setPrice_clean(nullCheckFloat(item.get("price_clean")));
                product.setPrices(nullCheckArray(item.get("prices")));
                product.setCurrentPrice(nullCheckString(item.get("currentPrice")));
                product.setFpa(nullCheckString(item.get("fpa")));
                product.setPallet(nullCheckInt(item.get("pallet")));
                product.setBox(nullCheckInt(item.get("box")));
                product.setType(nullCheckString(item.get("type")));
                product.setTypeAlias(nullCheckString(item.get("typeAlias")));
                product.setAvail1(nullCheckInt(item.get("availability")));
                product.setBrand(nullCheckString(item.get("brand")));
                product.setBrandCode(nullCheckString(item.get("brandCode")));
                product.setLubricantsBrand(nullCheckString(item.get("lubricantsBrand")));
                product.setCategoryDescr(nullCheckString(item.get("categoryDescr")));
                product.setIxodesCriterio(nullCheckString(item.get("ixodesCriterio")));
                float discount = nullCheckString(item.get("discount")).isEmpty() ? 0 : Float.parseFloat(nullCheckString(item.get("discount")));
                product.setDiscount(discount);
                product.setDimension2(nullCheckString(item.get("dimension2")));
                product.setFamilyCode(nullCheckString(item.get("familyCode")));
                product.setGroupCode(nullCheckString(item.get("groupCode")));
                product.setCategoryCode(nullCheckString(item.get("categoryCode")));
                product.setSubcategoryCode(nullCheckString(item.get("subcategoryCode")));
                product.setSpecialCategoryCode(nullCheckString(item.get("specialCategoryCode")));
                product.setNeto(nullCheckString(item.get("neto")));
                product.setMultiplePortion(nullCheckFloat(item.get("multiplePortion")));
                product.setMinPortion(nullCheckFloat(item.get("minPortion")));
                product.setExtraCharges(nullCheckString(item.get("extraCharges")));
                product.setSpecialOfferPercentage(nullCheckString(item.get("specialOfferPercentage")));
                product.setRelative(nullCheckString(item.get("relativeProducts")));
                product.setDocuments(nullCheckArrayToString2(item.get("productFiles")));
                product.setExtras(nullCheckArrayToString2(item.get("productExtras")));
                product.setLowstock(nullCheckBoolean(item.get("lowstock")));
                product.setActive(nullCheckBoolean(item.get("active")));
                product.setConsumption(nullCheckString(item.get("consumption")));
                product.setWetGrip(nullCheckString(item.get("wetGrip")));
                product.setNoise(nullCheckFloat(item.get("noise")));
                product.setSpeedIndexCode(nullCheckString(item.get("speedIndexCode")));
                product.setSpecialOffer(nullCheckBoolean(item.get("specialOffer")));
                product.setCharacteristics(nullCheckArrayToString2(item.get("characteristics")));
                product.setBrandUrl(nullCheckString(item.get("brandUrl")));
                product.setItemGID(nullCheckString(item.get("ItemGID")));
                product.setNew(nullCheckBoolean(item.get("is_new")));
                product.setPosition(nullCheckString(item.get("position")));
                product.setDetailDescription(nullCheckString(item.get("detailDescription")));
            } catch (Exception e) {
                Log.e("parse_products_offers", e.toString());
            }

            items.add(product);
        }

        return items;
    }

    /**
     * Applies the gama payload: products are stored with the gama flag, while categories and
     * mother categories only have their existing rows flagged.
     */
    public void parse_gama(Context context, JsonObject payload) {
        JsonArray products = payload.getAsJsonArray("products");
        JsonArray categories = payload.getAsJsonArray("categories");
        JsonArray mcategories = payload.getAsJsonArray("mcategories");
        parse_products(context, products, true);
        parse_categories(context, categories, true);
        parse_mcategories(mcategories, true);
    }

    /**
     * Success dialog with an empty title; OK finishes the activity, so context must be an
     * Activity.
     */
    public void AlertDialogSuccess(final Context context, String Msg) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("")
                .setContentText(Msg)
                .setConfirmText(context.getResources().getString(R.string.dialog_ok))
                .setConfirmClickListener(sDialog -> ((Activity) context).finish());
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Short snackbar message on the given activity.
     */
    public void SnackbarDialog(Activity activity, String Msg) {
        Snacky.builder()
                .setActivity(activity)
                .setDuration(Snackbar.LENGTH_SHORT)
                .setText(Msg)
                .build()
                .show();
    }

    /**
     * Error dialog for an empty cart; OK finishes the activity.
     */
    public void emptyCart(Context context) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("")
                .setContentText(context.getString(R.string.empty_cart))
                .setConfirmText(context.getResources().getString(R.string.dialog_ok))
                .setConfirmClickListener(sDialog -> ((Activity) context).finish());
        setColorInSweetAlert(context, alertDialog).setCancelable(false);
        alertDialog.show();
    }

    /**
     * Returns the setting's time as an int: 0 when the setting is missing or off, or its time is
     * not a number; e.g. status on with time "30" gives 30.
     */
    public int checkForMinimumOrderSetting(SettingsO minimumOrderSetting) {
        if (minimumOrderSetting == null)
            return 0;
        int time = 0;
        try {
            if (minimumOrderSetting.getStatus())
                time = Integer.parseInt(minimumOrderSetting.getTime());
        } catch (Exception e) {
            time = 0;
        }
        return time;
    }

    /**
     * Parses suppliers for display; nothing is stored.
     */
    public ArrayList<Supplier> getSuppliers(Context context, JsonArray info) {
        ArrayList<Supplier> items = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            Supplier supplier = new Supplier();
            try {
                supplier.setName(nullCheckString(item.get("name")));
                supplier.setCode(nullCheckString(item.get("code")));
                supplier.setPhone(nullCheckString(item.get("phone")));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            items.add(supplier);
        }
        return items;
    }

    /**
     * Formats a server timestamp as dd/MM/yyyy, or "" when it cannot be parsed.
     */
    public String formatDateOfferPopup(String time) {
        String date = "";
        try {
            Date dateFor = sdfTime.parse(time);
            date = sdf4.format(dateFor);
        } catch (Exception e) {
            return date;
        }
        return date;
    }

    /**
     * Boolean preference with default false.
     */
    public boolean getFromSharedPreferencesBooleanCorrect(Context context, String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        return mPrefs.getBoolean(key, false);
    }

    /**
     * Leaves for the tutorial or the main screen and finishes the current activity, so context
     * must be an Activity. The tutorial opens only when "tutorial" is not true, the tutorial
     * module is visible and the user type is not admin.
     */
    public void openCleanMain(Context context) {
        boolean tutorial = getFromSharedPreferencesBooleanCorrect(context, "tutorial");
        Modules tutorialModule = AppDatabase.getAppDatabase(context).modulesDao().getModuleAlias("tutorial");
        boolean visibleTutorial = tutorialModule != null && tutorialModule.getVisible();
        if (!tutorial && visibleTutorial && !checkUserType("admin")) {
            try {
                // Class.forName throws when the tutorial class is not on the classpath; the error
                // is printed, nothing starts, and the activity still finishes below.
                Intent intent = new Intent(context, Class.forName("gr.brivetia.sidemenufeature.TutorialActivity"));
                intent.putExtra("title", context.getResources().getString(R.string.setting));
                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent();
            intent.setClassName(context, Activities.MAIN);
            context.startActivity(intent);
        }
        ((Activity) context).finish();
    }

    /**
     * Picks name_el or name_en from the object. The language is the "language" preference, or the
     * device language when unset, and "el" or "1" mean Greek; a missing key throws.
     */
    public String getTranslationMessage3(Context context, JsonObject element) {
        String language = getFromSharedPreferences(context, "language");
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        String translation_message = "";
        if (language.equals("el") || language.equals("1")) {
            translation_message = element.get("name_el").getAsString();
        } else {
            translation_message = element.get("name_en").getAsString();
        }
        return translation_message;
    }

    /**
     * Single-module version of parse_modules: returns the Modules without storing it, or null when
     * a field fails.
     */
    public Object parse_module(JsonObject item) {
        Modules Modules = new Modules();

        try {
            Modules = new Modules();
            Modules.setName(saveMultipeLan(item.get("name")));
            Modules.setVisible(nullCheckBoolean(item.get("visible")));
            Modules.setType(nullCheckString(item.get("type")));
            Modules.setOrdering(nullCheckInt(item.get("ordering")));
            Modules.setAlias(nullCheckString(item.get("alias")));
            Modules.setData(saveMultipeLanArray(item.get("data")));
            return Modules;
        } catch (Exception e) {
            Log.e("exception parse_modules", e.toString());
            return null;
        }
    }

    /**
     * Fills the view's GradientDrawable background with color2 and draws a 4-pixel border in
     * color; the background must be a GradientDrawable or the cast throws.
     */
    public void changeDrawbleStrokeColor(ImageView imageView, String color, int color2) {
        GradientDrawable gradientDrawable = (GradientDrawable) imageView.getBackground();
        gradientDrawable.setColor(color2);//inside of the rectangle color
        gradientDrawable.setStroke(4, Color.parseColor(color));//(a line with of background ,region border color)
    }

    /**
     * Same fill and border for a ConstraintLayout background.
     */
    public void changeDrawbleStrokeColor(ConstraintLayout constraintLayout, String color,
                                         int color2) {
        GradientDrawable gradientDrawable = (GradientDrawable) constraintLayout.getBackground();
        gradientDrawable.setColor(color2);//inside of the rectangle color
        gradientDrawable.setStroke(4, Color.parseColor(color));//(a line with of background ,region border color)
    }

    /**
     * Like getTranslationMessage3, reading the el and en keys.
     */
    public String getTranslationName(Context context, JsonObject element) {
        String language = getFromSharedPreferences(context, "language");
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        String translation_message = "";
        if (language.equals("el") || language.equals("1")) {
            translation_message = element.get("el").getAsString();
        } else {
            translation_message = element.get("en").getAsString();
        }
        return translation_message;
    }

    /**
     * Parses users without storing them; tags become comma-separated text and type is the _id of
     * the nested type object.
     */
    public List<User> parse_users(JsonArray info) {
        List<User> items = new ArrayList<>();
        User user = new User();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                user = new User();
                user.set_id(nullCheckString(item.get("_id")));
                user.setCode(nullCheckString(item.get("code")));
                user.setName(nullCheckString(item.get("name")));
                user.setSurname(nullCheckString(item.get("surname")));
                user.setPhone(nullCheckString(item.get("phone")));
                user.setTags(nullCheckArrayToString(item.get("tags")));
                user.setEmail(nullCheckString(item.get("email")));
                // A type that is not an object throws here, and the user is added with the fields
                // set before it.
                user.setType(nullCheckString(item.get("type").getAsJsonObject().get("_id")));
                user.setActive(nullCheckBoolean(item.get("active")));
            } catch (Exception e) {
                Log.e("exception parse_cust", e.toString());
            }
            items.add(user);
        }
        return items;
    }

    /**
     * Admin order list: each order is parsed with parseSingleAdminOrder and returned, with nothing
     * stored.
     */
    public List<Order> parse_Adminorders(Context context, JsonArray info) {
        ArrayList<Order> items = new ArrayList<>();
        Order Order = new Order();
        for (int i = 0; i < info.size(); i++) {
            JsonObject item = info.get(i).getAsJsonObject();
            try {
                Order = parseSingleAdminOrder(item);
            } catch (Exception e) {
                Log.e("exception parse order", e.toString());
            }
            items.add(Order);
        }
        return items;
    }

    /**
     * Focuses the field, then asks for the soft keyboard 200 ms later through the view's message
     * queue, after the focus change has been handled.
     */
    public void openKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        //open keyboard
        editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager keyboard = (InputMethodManager)
                                context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        keyboard.showSoftInput(editText, 0);
                    }
                }
                        ,200);

    }

    /**
     * Hides the keyboard for whichever view has focus; nothing happens when none has. The context
     * must be an Activity.
     */
    public void closeKeyboard(Context mActivity) {
        View view = ((Activity) mActivity).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // numeric input, decimal when allowed, at most 6 characters
    public EditText portionEditText(Context context, boolean decimalPortion) {
        EditText input = new EditText(context);
        int inputType = decimalPortion ? InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER;
        input.setInputType(inputType);
        // LengthFilter counts characters, so "12.345" already uses all six.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        openKeyboard(context, input);
        return input;
    }

    /**
     * Tints the confirm button with the layout MAINCOLOR and the neutral button with the same
     * color at 60% opacity, then returns the same dialog for chaining. Without a layout setting
     * the library colors stay.
     */
    public SweetAlertDialog setColorInSweetAlert(Context context, SweetAlertDialog sweetAlert) {
        SettingsO settings = dbUtils.getSetting("layout");
        if (settings != null) {
            int buttonsColorInt = Color.parseColor(settings.getColors().get(Utils.MAINCOLOR));

            sweetAlert.setConfirmButtonBackgroundColor(buttonsColorInt);
            sweetAlert.setNeutralButtonBackgroundColor(getColorWithAlpha(buttonsColorInt, 0.6f));
        }
        return sweetAlert;
    }

    /**
     * Scales only the alpha channel, e.g. an opaque 255 with ratio 0.6 gives 153, while red, green
     * and blue stay as they are.
     */
    private int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    /**
     * Clean-up of the order products table wrapped in a ThreadInterface and run by delete_order;
     * errors are logged, not thrown.
     */
    ThreadInterface cleanProducts = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    dbUtils.cleanTableProductOrder();
                } catch (Exception e) {
                    Log.e("cleanProducts", e.toString());
                }
            };
        }

        @Override
        public Runnable task2() {
            return () -> {

            };
        }
    };

    /**
     * Counting table version of cleanProducts, run by delete_order_counting.
     */
    ThreadInterface cleanProductsCounting = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    dbUtils.cleanTableProductCounting();
                } catch (Exception e) {
                    Log.e("cleanProducts", e.toString());
                }
            };
        }

        @Override
        public Runnable task2() {
            return ()->{

            };
        }
    };

    /**
     * Clears the cached content tables for cleanAll; a failure stops the remaining clean-ups and
     * is only logged.
     */
    ThreadInterface cleanAll = new ThreadInterface() {
        @Override
        public Runnable task1() {
            return () -> {
                try {
                    dbUtils.cleanTableProduct();
                    dbUtils.cleanTableProductOrder();
                    dbUtils.cleanTableNews();
                    dbUtils.cleanTableNotifications();
                    dbUtils.cleanTableOffers();
                    dbUtils.cleanTableSettings();
                    dbUtils.cleanTableModules();
                    dbUtils.cleanTableCategory();
                    dbUtils.cleanTableMotherCategory();
                    dbUtils.cleanTableCustomer();
                    dbUtils.cleanTableFilters();
                    dbUtils.cleanTableOrder();
                    dbUtils.cleanTableRecentSearch();
                } catch (Exception e) {
                    Log.e("log", e.toString());
                }
            };
        }

        @Override
        public Runnable task2() {
            return ()->{

            };
        }
    };

    /**
     * Clears the database tables and then the token, sync, login, tutorial, version and comment
     * preferences. With "syncDate" gone, the next product sync inserts without deleting first.
     */
    public void cleanAll(Context context) {
        cleanAll.run();
        clean_temp("token", context);
        clean_temp("syncDate", context);
        clean_temp("login", context);
        clean_temp("tutorial", context);
        clean_temp("logout_version", context);
        clean_temp("setting_version", context);
        clean_temp("version", context);
        clean_temp("orderComment", context);
    }

    /**
     * Null becomes "-" through noValue; empty text is kept as it is.
     */
    public String checkForEmpty(String check) {
        if (check == null)
            return noValue();
        return check;
    }

    /**
     * Distance in kilometres between "lat,lon" text and the given position, by the spherical law
     * of cosines. Whitespace is removed first, so "40.6, 22.9" reads as latitude 40.6 and
     * longitude 22.9. Returns 0.0 for null coordinates, a null own latitude or any failure in
     * parsing or computing.
     */
    public Double distanceFromMeWithCord(String coordinates, Double meLatitude, Double meLongitude) {
        Double distance = 0.0;
        if (coordinates != null) {
            try {
                String cleaned = coordinates.replaceAll("\\s+", "");
                double latitude = Double.parseDouble(cleaned.replaceAll(",.*", ""));
                double longitude = Double.parseDouble(cleaned.replaceAll(".*,", ""));
                PointLocation location = new PointLocation(latitude, longitude);
                if (meLatitude != null) {
                    double theta = location.longitude - meLongitude;
                    // Cosine of the central angle between the two points.
                    double dist = Math.sin(deg2rad(location.latitude)) * Math.sin(deg2rad(meLatitude))
                            + Math.cos(deg2rad(location.latitude)) * Math.cos(deg2rad(meLatitude)) * Math.cos(deg2rad(theta));
                    // acos gives the angle in radians; two points one degree of latitude apart end
                    // up at about 111.19 km.
                    dist = Math.acos(dist);
                    dist = rad2deg(dist);
                    // degrees to nautical miles to statute miles to kilometres
                    return dist * 60.0 * 1.1515 * 1.609344;
                }
            } catch (Exception e) {
            }
        }
        return distance;
    }

    /**
     * Like getTranslationMessage3, reading the message_el and message_en keys.
     */
    public String getTranslationMessage(Context context, JsonObject element) {
        String language = getFromSharedPreferences(context, "language");
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        String translation_message = "";
        if (language.equals("el") || language.equals("1")) {
            translation_message = element.get("message_el").getAsString();
        } else {
            translation_message = element.get("message_en").getAsString();
        }
        return translation_message;
    }

    /**
     * Parses the text as a JSON object first, then reads el or en; text that is not a JSON object
     * throws.
     */
    public String getTranslationMessage2(Context context, String message) {
        JsonObject element = new JsonParser().parse(message).getAsJsonObject();
        String language = getFromSharedPreferences(context, "language");
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        String translation_message = "";
        if (language.equals("el") || language.equals("1")) {
            translation_message = element.get("el").getAsString();
        } else {
            translation_message = element.get("en").getAsString();
        }
        return translation_message;
    }

    /**
     * Resolves stored multi-language JSON text to one language, optionally without accents. Greek
     * ("el" or "1") tries el, name_el, name_en, en in that order; English tries en, name_en,
     * name_el, el. Text that is not a JSON object, or an object with none of these fields, is
     * returned unchanged, and null gives "".
     */
    public String getTranlation(Context context, String name, boolean removeAccent) {
        if (name == null) {
            return "";
        }
        try {
            String language = getFromSharedPreferences(context, "language");
            Type translationType = new TypeToken<Translation>() {
            }.getType();
            Translation translation = new Gson().fromJson(name, translationType);
            if (language.isEmpty()) {
                language = Locale.getDefault().getLanguage();
            }
            if (language.equals("el") || language.equals("1")) {
                // Greek first, English as fallback
                if (removeAccent) {
                    if (translation.getEl() != null)
                        return removeAccent(translation.getEl());
                    if (translation.getName_el() != null)
                        return removeAccent(translation.getName_el());
                    if (translation.getName_en() != null)
                        return removeAccent(translation.getName_en());
                    if (translation.getEn() != null)
                        return removeAccent(translation.getEn());
                } else {
                    if (translation.getEl() != null)
                        return translation.getEl();
                    if (translation.getName_el() != null)
                        return translation.getName_el();
                    if (translation.getName_en() != null)
                        return translation.getName_en();
                    if (translation.getEn() != null)
                        return translation.getEn();
                }
            } else {
                // English first, Greek as fallback
                if (removeAccent) {
                    if (translation.getEn() != null)
                        return removeAccent(translation.getEn());
                    if (translation.getName_en() != null)
                        return removeAccent(translation.getName_en());
                    if (translation.getName_el() != null)
                        return removeAccent(translation.getName_el());
                    if (translation.getEl() != null)
                        return removeAccent(translation.getEl());
                } else {
                    if (translation.getEn() != null)
                        return translation.getEn();
                    if (translation.getName_en() != null)
                        return translation.getName_en();
                    if (translation.getName_el() != null)
                        return translation.getName_el();
                    if (translation.getEl() != null)
                        return translation.getEl();
                }
            }
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * ModuleData version without fallback: Greek returns el and any other language en, even when
     * that value is null.
     */
    public String getTranlation(Context context, ModuleData name) {
        if (name == null) {
            return "";
        }
        String language = getFromSharedPreferences(context, "language");
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        if (language.equals("el") || language.equals("1")) {
            return name.getEl();
        }
        return name.getEn();
    }

    /**
     * Same language choice for a Translation object; a null translation gives "".
     */
    public String findLan(Context context, Translation translation) {
        try {
            String language = getFromSharedPreferences(context, "language");
            if (language.isEmpty()) {
                language = Locale.getDefault().getLanguage();
            }
            if (language.equals("el") || language.equals("1")) {
                return translation.getEl();
            }
            return translation.getEn();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Alias from Translation JSON text; text that does not parse is cleaned with cleanText
     * instead.
     */
    public String getFilterAlias(Context context, String name) {
        try {
            Type translationType = new TypeToken<Translation>() {
            }.getType();
            Translation translation = new Gson().fromJson(name, translationType);
            return translation.getAlias();
        } catch (Exception e) {
            return cleanText(name);
        }
    }

    /**
     * Accent-free filter label in the current language. On failure a JSON object gives "" and a
     * primitive its own text.
     */
    public String getTranlationFilters(Context context, JsonElement name) {
        try {
            String language = getFromSharedPreferences(context, "language");
            Type translationType = new TypeToken<Translation>() {
            }.getType();
            Translation translation = new Gson().fromJson(name, translationType);
            if (language.isEmpty()) {
                language = Locale.getDefault().getLanguage();
            }
            if (language.equals("el") || language.equals("1")) {
                return removeAccent(translation.getEl());
            }
            return removeAccent(translation.getEn());
        } catch (Exception e) {
            if (name.isJsonObject()) {
                return "";
            }
            return name.getAsString();
        }
    }

    /**
     * Styles the action bar white with the title in the SIDEMENU color, tints the back arrow with
     * MAINCOLOR and turns the status bar white with dark icons.
     */
    public void colorActionBarNone(SettingsO settings, Activity activity, ActionBar actionBar, String title) {
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Html.fromHtml turns the font tag into the colored title text.
        actionBar.setTitle(Html.fromHtml("<font color='" + settings.getColors().get(SIDEMENU) + "'>" + title + "</font>"));
        Drawable upArrow = activity.getResources().getDrawable(R.drawable.arrow_back);
        // SRC_ATOP keeps the arrow's shape and replaces its color.
        upArrow.setColorFilter(Color.parseColor(settings.getColors().get(MAINCOLOR)), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        activity.getWindow().setStatusBarColor(Color.WHITE);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Action bar and status bar in the ACTION_BAR color, title in SIDEMENU, back arrow in
     * ACTION_BAR_ITEM.
     */
    public void colorActionBar(SettingsO settings, Activity activity, ActionBar actionBar, String title) {
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getColors().get(ACTION_BAR))));
        actionBar.setTitle(Html.fromHtml("<font color='" + settings.getColors().get(SIDEMENU) + "'>" + title + "</font>"));
        Drawable upArrow = activity.getResources().getDrawable(R.drawable.arrow_back);
        upArrow.setColorFilter(Color.parseColor(settings.getColors().get(ACTION_BAR_ITEM)), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        activity.getWindow().setStatusBarColor(Color.parseColor(settings.getColors().get(ACTION_BAR)));
    }

    /**
     * Same bar and title colors as colorActionBar, leaving the back arrow unchanged.
     */
    public void colorActionBar2(SettingsO settings, Activity activity, ActionBar actionBar, String title) {
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getColors().get(ACTION_BAR))));
        actionBar.setTitle(Html.fromHtml("<font color='" + settings.getColors().get(SIDEMENU) + "'>" + title + "</font>"));
        activity.getWindow().setStatusBarColor(Color.parseColor(settings.getColors().get(ACTION_BAR)));
    }

    /**
     * Sets the fill of a GradientDrawable background from hex text such as "#ff0000"; parseColor
     * throws on text it cannot read.
     */
    public void changeDrawbleColor(Button button, String color) {
        GradientDrawable drawable = (GradientDrawable) button.getBackground();
        drawable.setColor(Color.parseColor(color));
    }

    public void changeDrawbleColor(ImageView imageView, String color) {
        GradientDrawable drawable = (GradientDrawable) imageView.getBackground();
        drawable.setColor(Color.parseColor(color));
    }

    /**
     * Tints an EditText's state-list background: Android 10 and later take a BlendModeColorFilter,
     * earlier versions the PorterDuff mode.
     */
    public void changeDrawbleColor(EditText editText, String color) {
        StateListDrawable drawable = (StateListDrawable) editText.getBackground();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new BlendModeColorFilter(Color.parseColor(color), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void changeDrawbleColor(TextInputEditText editText, String color) {
        StateListDrawable drawable = (StateListDrawable) editText.getBackground();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new BlendModeColorFilter(Color.parseColor(color), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Same tint for a TextView whose background is a GradientDrawable.
     */
    public void changeDrawbleColor(TextView textView, String color) {
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new BlendModeColorFilter(Color.parseColor(color), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * mutate() gives this view its own drawable state, so other views using the same background
     * resource keep their color.
     */
    public void changeDrawbleColor1(TextView textView, String color) {
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        drawable.mutate().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        textView.setBackground(drawable);
    }

    /**
     * Sets the three portion controls to the layout TEXTCOLOR when a layout setting exists.
     */
    public void setPortionColors(Context context, TextView reduceportion, TextView addportion, TextView portion) {
        SettingsO settings = dbUtils.getSetting("layout");
        if (settings != null) {
            String textColor = settings.getColors().get(TEXTCOLOR);
            reduceportion.setTextColor(Color.parseColor(textColor));
            addportion.setTextColor(Color.parseColor(textColor));
            portion.setTextColor(Color.parseColor(textColor));
        }
    }

    public void setTitleColor(Context context, TextView title) {
        SettingsO settings = dbUtils.getSetting("layout");
        if (settings != null) {
            title.setTextColor(Color.parseColor(settings.getColors().get(TEXTCOLOR)));
        }
    }

    /**
     * True only when at least one category and at least one setting are stored.
     */
    public boolean checkForEmptyDatabase(Context context) {
        int catCount = dbUtils.getCatCount();
        int settingsCount = dbUtils.getSettingsCount();
        return catCount > 0 && settingsCount > 0;
    }

    /**
     * Shows the given layout in a dialog 600 pixels wide, sized after show().
     */
    public void showStatusAlert(Context context, int layout) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        dialog.show();
        dialog.getWindow().setLayout(600, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Reads a filter's option array back from the JSON text stored by parse_filters.
     */
    public JsonArray GetDataFromItem(Filters filter) {
        Type listType = new TypeToken<JsonArray>() {
        }.getType();
        return new Gson().fromJson(filter.getTdata(), listType);
    }

    /**
     * Any text containing "http", including "https", counts as a url.
     */
    public boolean checkForUrl(String url) {
        return url.contains("http");
    }

    // clears the filters that depend on the given one
    public void clearPartFilters(String type, Context context, boolean total) {
        // The part filters form the chain groups, factory, model, cc, year, and changing one
        // clears those after it, e.g. "model" clears cc and year. total also clears groups itself,
        // and an unknown type clears nothing.
        switch (type) {
            case "groups":
                if (total) {
                    removeFromSharedPreferences("groups", context);
                }
                removeFromSharedPreferences("factory", context);
                removeFromSharedPreferences("model", context);
                removeFromSharedPreferences("cc", context);
                removeFromSharedPreferences("year", context);
                break;
            case "factory":
                removeFromSharedPreferences("model", context);
                removeFromSharedPreferences("cc", context);
                removeFromSharedPreferences("year", context);
                break;
            case "cc":
                removeFromSharedPreferences("year", context);
                break;
            case "model":
                removeFromSharedPreferences("cc", context);
                removeFromSharedPreferences("year", context);
                break;
        }
    }

    /**
     * Null, empty text and the literal text "NULL" all display as "-".
     */
    public String checkForNull(String name) {
        if (name == null || name.equals("NULL") || name.isEmpty())
            return "-";
        return name;
    }

    /**
     * Clears the category, d_category and filter10 selections.
     */
    public void cleanFilters(Context context) {
        removeFromSharedPreferences("category", context);
        removeFromSharedPreferences("d_category", context);
        removeFromSharedPreferences("filter10", context);
    }

    /**
     * Builds a TextView with the given style; typeface is a style such as Typeface.BOLD applied to
     * the default family, and textSize is in sp.
     */
    public TextView createTextviewTitle(Context context, String title, LinearLayout.LayoutParams params, int color, int typeface, float textSize) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(params);
        textView.setTextColor(color);
        textView.setTypeface(null, typeface);
        textView.setTextSize(textSize);
        textView.setText(title);
        return textView;
    }

    /**
     * Translation text in the current language, or "" when that language's value is null; there is
     * no fallback to the other language.
     */
    public String getTranslationObject(Context context, Translation translation) {
        try {
            String language = getFromSharedPreferences(context, "language");
            if (language.isEmpty()) {
                language = Locale.getDefault().getLanguage();
            }
            if (language.equals("el") || language.equals("1")) {
                if (translation.getEl() != null)
                    return translation.getEl();
            } else {
                if (translation.getEn() != null)
                    return translation.getEn();
                return "";
            }
        } catch (Exception e) {
        }
        return "";
    }

    public String argumentNullCheker(String value) {
        if (value == null)
            return "";
        return value;
    }

    // names are stored as "greek/english"
    public String translateName(String name, Context context) {
        try {
            String language = getFromSharedPreferences(context, "language");
            if (language.isEmpty()) {
                language = Locale.getDefault().getLanguage();
            }
            if (language.equals("el") || language.equals("1")) {
                name = name.split("/")[0];
            } else {
                return name.split("/")[1];
            }
        } catch (Exception e) {
        }
        return name;
    }

    // reads the boolean field of the stored user type with the given name
    public boolean checkUserType(String type) {
        try {
            if (dbUtils.getType() != null) {
                Field field = dbUtils.getType().getClass().getDeclaredField(type);
                field.setAccessible(true);
                return field.getBoolean(dbUtils.getType());
            }
            return !type.equals("admin");
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
            return false;
        }
    }

    // rounds the portion up to the next multiple, never below the minimum
    public float checkForVariousPortionFields(float portion, float multiValue, float minValue, boolean decimalPortion) {
        float step = decimalPortion ? 0.1f : 1f;
        if (!(multiValue > 0)) {
            multiValue = step;
        }
        float value = portion % multiValue != 0 ? (int) Math.floor(portion / multiValue) * multiValue + multiValue : portion;
        return Math.max(minValue, value);
    }

    /**
     * German formatting uses a decimal comma, e.g. 2.5 gives "2,50"; whole portions are truncated,
     * e.g. 2.7 gives "2".
     */
    public String getPortionText(float value, boolean isDecimal) {
        if (isDecimal) {
            return String.format(Locale.GERMAN, "%.02f", value);
        }
        return String.format(Locale.GERMAN, "%d", (int) value);
    }

    /**
     * Status of a possibly missing setting; missing counts as false.
     */
    public boolean checkFoNotFoundSetting(SettingsO settingsO) {
        if (settingsO == null)
            return false;
        return settingsO.getStatus();
    }

    /**
     * Looks the setting up by name; a missing setting counts as off.
     */
    public boolean checkSettingStatus(String name) {
        if (dbUtils.getSetting(name) != null)
            return dbUtils.getSetting(name).getStatus();
        return false;
    }

    /**
     * A missing module counts as hidden.
     */
    public boolean checkModuleVisible(String alias) {
        Modules module = dbUtils.getModuleAlias(alias);
        return module != null && module.getVisible();
    }

    /**
     * Now minus two calendar days, at the same time of day.
     */
    public Date yesterday_2() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -2);
        return cal.getTime();
    }

    /**
     * Narrows products by every "filter" filter that has a saved value. A value holds
     * comma-separated ids; the matches for each id are joined and become the input of the next
     * filter, so different filters combine as AND and the ids of one filter as OR.
     */
    public List<Product> applyFilters(List<Product> filterfromdb) {
        List<Filters> filters = new ArrayList<>();
        filters.addAll(AppDatabase.getAppDatabase(App.getAppContext()).filtersDao().getFilters("filter"));
        for (int i = 0; i < filters.size(); i++) {
            String filterKey = filters.get(i).getAlias();
            String filterValue = getFromSharedPreferences(App.getAppContext(), filterKey);
            if (!filterValue.equals("")) {
                Log.e("filterKey", filterKey);
                Log.e("filterValue", filterValue);
                String[] ids = filterValue.split(",");
                List<Product> products = new ArrayList<>();
                for (String id : ids) {
                    products.addAll(filterList(id, filterKey, filterfromdb));
                }
                filterfromdb = products;
            }
        }
        return filterfromdb;
    }

    /**
     * Returns the products matching one filter value. Only "price_range" is handled, with id
     * "from-to" kept inclusive, e.g. "10-50" keeps prices from 10 to 50; any other type gives an
     * empty list.
     */
    public List<Product> filterList(String id, String type, List<Product> products) {
        List<Product> result = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            switch (type) {
                case "price_range":
                    // The range is parsed again for each product; a value without a dash throws.
                    String[] range = id.split("-");
                    float from = Float.valueOf(range[0]);
                    float to = Float.valueOf(range[1]);
                    if (products.get(i).getPrice()>=from && products.get(i).getPrice()<=to) {
                        result.add(products.get(i));
                    }
                    break;
            }

        }
        return result;
    }

    /**
     * Returns the top-level mother categories: those whose mother id matches no _id in the list.
     * For example with A (mother "") and B (mother A's id), only A is kept. Each category is
     * compared with all others, so the cost grows with the square of the count.
     */
    public List<MotherCategory> getFirstLevelMCategories(List<MotherCategory> mCategories) {
        List<MotherCategory> mparent = new ArrayList<>();
        for (int i = 0; i < mCategories.size(); i++) {
            boolean flag = true;
            for (int j = 0; j < mCategories.size(); j++) {
                if (mCategories.get(i).getMother().equals(mCategories.get(j).get_id())) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                mparent.add(mCategories.get(i));
            }
        }
        return mparent;
    }

    /**
     * Degrees to radians for the distance formula.
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    // steps the portion up or down; below the minimum it becomes the minimum when adding, 0 when removing
    public float checkForVariousPortionFields(boolean add, float portion, float multiValue, float minValue, boolean decimalPortion) {
        // For example adding with portion 4, multiple 3 and minimum 10 gives 7, below the minimum,
        // so 10 is returned; removing with portion 4, multiple 3 and minimum 2 gives 1, so 0 is
        // returned.
        float step = decimalPortion ? 0.1f : 1f;
        if (!(multiValue > 0)) {
            multiValue = step;
        }
        if (add) {
            portion += multiValue;
        } else if (portion > 0) {
            portion -= multiValue;
        }
        if (minValue > portion) {
            if (add)
                return minValue;
            return 0;
        }
        return portion;
    }

    /**
     * AsyncTask that replaces an order row: it deletes the stored order with the same id and
     * inserts the given one, like the task in parse_orders.
     */
    private class SaveOrders extends AsyncTask<Order, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(Order... params) {
            dbUtils.deleteOnlineOrder(params[0].getOrder_id());
            dbUtils.insertOrder(params[0]);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Inserts one news item in the background.
     */
    private class SaveNewsDatabase extends AsyncTask<News, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(News... params) {
            dbUtils.insertNews(params[0]);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Inserts one offer in the background.
     */
    private class SaveOffersDatabase extends AsyncTask<Offers, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(Offers... params) {
            dbUtils.insertOffers(params[0]);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Inserts one notification in the background.
     */
    private class SaveNotificationsDatabase extends AsyncTask<Notifications, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(Notifications... params) {
            dbUtils.insertNotifications(params[0]);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Clears the order products table in the background and logs any failure, like the
     * cleanProducts field.
     */
    private class cleanProducts extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                dbUtils.cleanTableProductOrder();
            } catch (Exception e) {
                Log.e("cleanProducts", e.toString());
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Inserts the bank details in the background.
     */
    private class SaveBankData extends AsyncTask<BankData, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(BankData... params) {
            dbUtils.insertBankData(params[0]);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Inserts a whole list of groups in the background.
     */
    private class SaveGroupstDatabase extends AsyncTask<List<Groups>, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(List<Groups>... params) {
            dbUtils.insertAllGroups(params[0]);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Inserts a whole list of parts in the background.
     */
    private class SavePartsDatabase extends AsyncTask<List<Part>, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(List<Part>... params) {
            dbUtils.insertAllParts(params[0]);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Inserts one address in the background.
     */
    private class SaveAddresses extends AsyncTask<Address, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(Address... params) {
            dbUtils.insertAddress(params[0]);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Inserts one characteristic in the background.
     */
    private class SaveCharacteristics extends AsyncTask<Characteristics, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(Characteristics... params) {
            dbUtils.insertCharacteristics(params[0]);
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }


}
